/*
 * Plays a track chosen by the caller through a shared music service and mirrors the service's
 * state on screen. The track arrives in the launch bundle. initViews hands it to the service
 * binder taken from the application and registers a listener, which then drives the play icon, the
 * rotating cover, the seek bar and the timer label. Taps reach onClick and call either the binder
 * or the presenter, and the presenter reports the collection state back through
 * refreshCollectStatus. The timer dialog saves the chosen value in shared preferences and restarts
 * the service timer, and onDestroy pauses playback and unregisters the listener.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.bumptech.glide.Glide;
import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.MusicBean;
import com.cw.nxwear.databinding.ActivityMusicPlayBinding;
import com.cw.nxwear.mvp.presenter.MusicPlayPresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IMusicPlayView;
import com.cw.nxwear.services.MusicService;
import com.cw.nxwear.utils.NetworkUtils;
import com.cw.nxwear.widget.RotateAnimator;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;

/**
 * 播放界面
 */

public class NMusicPlayerActivity extends MultipleActivity<IMusicPlayView, MusicPlayPresenter<IMusicPlayView>> implements IMusicPlayView {

    /**
     * Track passed in under the "CURRENT_MUSIC" key; its state field is the collection flag, where
     * 0 means not collected, and refreshCollectStatus updates it.
     */
    private MusicBean currentMusic;
    private RotateAnimator rotateAnimator;
    /**
     * Binder that belongs to the application rather than to this screen; every playback, seek and
     * timer call on this screen goes through it.
     */
    private MusicService.MusicServiceBinder serviceBinder;
    /**
     * Both the dialog and the picker are rebuilt each time showTimeDialog runs, and the
     * sure-button handler reads the chosen value from ppv.
     */
    private CustomBottomSheetDialog timeIntervalDialog;
    private PlanPickerView ppv;
    private ActivityMusicPlayBinding binding;

    @Override
    public MusicPlayPresenter<IMusicPlayView> createPresenter() {
        return new MusicPlayPresenter<>(this);
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        // If the key is missing, currentMusic stays null, and setMusicInfo tolerates that.
        currentMusic = (MusicBean) bundle.getSerializable("CURRENT_MUSIC");
    }

    @Override
    public View createContentView() {
        // Every binding field used elsewhere exists only after this has run.
        binding = ActivityMusicPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public View getStatusView() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        serviceBinder = MyApplication.getInstance().getServiceBinder();
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic setProgress calls as well as for drags, so the
                // elapsed-time label follows both playback and the user's thumb.
                binding.currentTime.setText(TimeUtil.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released, so a drag issues one seekTo
                // with its final position instead of one per step.
                serviceBinder.seekTo(seekBar.getProgress());
            }
        });
        rotateAnimator = new RotateAnimator(this, binding.imageView, binding.ivNeedle);
        rotateAnimator.set_Needle();
        // List-loop mode is applied again each time this screen opens, replacing any mode set
        // earlier on the shared binder.
        serviceBinder.setPlayMode(MusicService.PLAY_MODE_LIST_LOOP);
        // The timer label starts as the none text. The listener and the play icon are set up
        // before any playback call below, so state changes caused by those calls reach this
        // screen.
        binding.tvPlayTime.setText(R.string.none);
        // 注册音乐播放状态监听器
        serviceBinder.registerOnStateChangeListener(listenr);
        // 设置播放状态图片
        binding.playOrPause.setImageResource(serviceBinder.isPlaying() ? R.mipmap.ic_pause : R.mipmap.ic_play);
        // 设置音乐详情信息
        setMusicInfo(currentMusic);
        // 获取当前音乐是否被收藏
        mPresenter.getWhetherCollectionMusic(currentMusic.getMusicId());
        // 当前没有播放或正在播放的和需要播放的不是同一首，则添加到播放队列，否则切换播放/暂停
        if (serviceBinder.getCurrentMusic() != null) {
            // Tracks are compared by file URL. A different URL queues currentMusic and starts the
            // disc animation, while the same URL toggles the service between play and pause. If
            // the service has nothing loaded, a non-null currentMusic is queued.
            if (!serviceBinder.getCurrentMusic().getFileUrl().equals(currentMusic.getFileUrl())) {
                serviceBinder.addPlayList(currentMusic);
                rotateAnimator.playAnimator();
            } else {
                serviceBinder.playOrPause();
            }
        } else if (currentMusic != null) {
            serviceBinder.addPlayList(currentMusic);
            rotateAnimator.playAnimator();
        }
    }

    /**
     * 设置音乐信息
     *
     * @param musicInfo 音乐信息
     */
    private void setMusicInfo(MusicBean musicInfo) {
        if (musicInfo != null) {
            binding.tvMusicName.setText(musicInfo.getMusicName());
            // The same image URL feeds both a blurred background and a circular cover, and the
            // cover falls back to the default music image.
            GlideUtils.loadImageBlurTrans(mContext, musicInfo.getImgUrl(), binding.ivBg);
            GlideUtils.loadCircleImage(mContext, musicInfo.getImgUrl(), binding.imageView, com.cw.nxwear.R.mipmap.defult_music_img);
            binding.labeView.setLabels(musicInfo.getSubiectList());
            // A price of exactly 0 shows the free label; any other value is shown after a dollar
            // sign.
            binding.tvFree.setText(musicInfo.getPrice() == 0 ? WordUtil.getString(R.string.free) : ("$" + musicInfo.getPrice()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({com.cw.nxwear.R.id.tv_back, com.cw.nxwear.R.id.iv_collect, com.cw.nxwear.R.id.play_pre, com.cw.nxwear.R.id.play_or_pause, com.cw.nxwear.R.id.play_next, com.cw.nxwear.R.id.ll_play_time})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case com.cw.nxwear.R.id.tv_back:
                onBackPressed();
                break;
            case com.cw.nxwear.R.id.iv_collect:
                // The icon changes before the request is sent. State 0 shows the collected icon
                // and asks the presenter to collect; any other state shows the uncollected icon
                // and cancels. The stored state changes only when refreshCollectStatus runs.
                binding.ivCollect.setImageResource(currentMusic.getState() == 0 ? R.mipmap.ic_collected : R.mipmap.ic_un_collect);
                if (currentMusic.getState() == 0) {
                    mPresenter.musicCollection(currentMusic.getMusicId());
                } else {
                    mPresenter.cancelMusicCollection(currentMusic.getMusicId());
                }
                break;
            case com.cw.nxwear.R.id.play_pre:
                serviceBinder.playPre();
                break;
            case com.cw.nxwear.R.id.ll_play_time:
                showTimeDialog();
                break;
            case com.cw.nxwear.R.id.play_or_pause:
                // A network is required only to start playback. While playing, the tap always
                // pauses; when paused and offline, it shows a network-error toast and plays
                // nothing.
                if (!NetworkUtils.hasNetworkConnection(mContext) && !serviceBinder.isPlaying()) {
                    ToastUtil.show(WordUtil.getString(R.string.Comment_netWorkError));
                } else {
                    serviceBinder.playOrPause();
                }
                break;
            case com.cw.nxwear.R.id.play_next:
                serviceBinder.playNext();
                break;

        }
    }

    /**时间单位文本*/
    public TextView unit = null;
    /**
     * Skips the unit-visibility update on the first picker change this activity sees. Once it is
     * false it stays false, so every later change in any dialog updates the unit text.
     */
    public boolean first = true;


    /**
     * 弹出定时关闭弹框
     */
    private void showTimeDialog() {
        timeIntervalDialog = DialogHelper.getBottomSheetDialog(mContext, com.cw.nxwear.R.layout.bottom_time);
        View customLayout = timeIntervalDialog.getCustomLayout();
        ppv = customLayout.findViewById(com.cw.nxwear.R.id.npv_select_single);
        TextView textView = customLayout.findViewById(com.cw.nxwear.R.id.tv_time_title);
        unit = customLayout.findViewById(com.cw.nxwear.R.id.tv_unit);
        textView.setText(R.string.timer_dialog);
        // The presenter's timeList supplies the entries with index 5 preselected; further down,
        // the saved timer overrides that choice before the dialog is shown.
        ppv.setDisplayedValuesAndPickedIndex(mPresenter.timeList.toArray(new String[mPresenter.timeList.size()]), 5, true);
        ppv.setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                if (!first) {
                    // Index 0 is treated as the no-timer entry, so the unit is hidden there and
                    // shown for any other entry.
                    unit.setVisibility(newVal==0? View.INVISIBLE : View.VISIBLE);
                }
                first = false;
            }
        });
        timeIntervalDialog.setOnCancelClickListener(v -> timeIntervalDialog.dismiss());
        timeIntervalDialog.setOnSureClickListener(v -> {
            // Any running timer is closed before the new value is applied.
            serviceBinder.closeTimer();
            timeIntervalDialog.dismiss();
            String contentByCurrValue = ppv.getContentByCurrValue();
            // The localized none label becomes "0", which is both saved and passed to startTimer.
            // Every other entry must parse as an integer or parseInt throws. For example, picking
            // "30" saves "30", starts the timer with 30 and shows "30".
            if(WordUtil.getString(R.string.none).equals(contentByCurrValue)){
                contentByCurrValue = "0";
            }

            CEBlueSharedPreference.setSleepAidTimer(contentByCurrValue);

            binding.tvPlayTime.setText(contentByCurrValue);
            serviceBinder.startTimer(Integer.parseInt(contentByCurrValue));
            // This replaces the text set just before startTimer and turns "0" back into the none
            // label.
            binding.tvPlayTime.setText("0".equals(contentByCurrValue)? WordUtil.getString(R.string.none) : contentByCurrValue);

        });
        int sleepAidTimer = CEBlueSharedPreference.getSleepAidTimer();
        // The saved value is matched by its decimal string against timeList to restore the picker
        // position.
        ppv.setPickedIndexRelativeToRaw(mPresenter.timeList.indexOf(sleepAidTimer + ""));
        // The unit is shown only when the restored entry is not the first one and the saved value
        // is non-zero.
        unit.setVisibility(mPresenter.timeList.indexOf(sleepAidTimer + "") != 0 && sleepAidTimer != 0?View.VISIBLE:View.INVISIBLE);
        timeIntervalDialog.show();
    }

    @Override
    public void refreshCollectStatus(int state) {
        // The presenter's answer is stored so the next collect tap branches on it; 0 shows the
        // uncollected icon.
        currentMusic.setState(state);
        binding.ivCollect.setImageResource(state == 0 ? R.mipmap.ic_un_collect : R.mipmap.ic_collected);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback pauses when the screen goes away. The listener is removed so the service stops
        // calling into this destroyed screen's views.
        if (serviceBinder.isPlaying()) {
            serviceBinder.playOrPause();
        }
        serviceBinder.unregisterOnStateChangeListener(listenr);
        rotateAnimator.pauseAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(false);
    }

    /**
     * Registered in initViews and removed in onDestroy. Each callback only updates views and the
     * disc animator, except onFinish, which pauses playback.
     */
    private MusicService.OnStateChangeListenr listenr = new MusicService.OnStateChangeListenr() {

        @Override
        public void onPlay(MusicBean music) {
            binding.playOrPause.setImageResource(R.mipmap.ic_pause);
            rotateAnimator.playAnimator();
            // Only online tracks reload the cover here, from imgUrl, with the default image as
            // placeholder and on error.
            if (music.isOnlineMusic) {
                Glide.with(getApplicationContext()).load(music.imgUrl).placeholder(com.cw.nxwear.R.mipmap.defult_music_img).error(com.cw.nxwear.R.mipmap.defult_music_img).into(binding.imageView);
            }
        }

        @Override
        public void onPause() {
            binding.playOrPause.setImageResource(R.mipmap.ic_play);
            rotateAnimator.pauseAnimator();
        }

        @Override
        public void onPlayProgressChange(long progress, long duration) {
            // The maximum is set before the progress so setProgress is not clamped to an old
            // maximum; both long values are narrowed to int for the seek bar.
            binding.seekbar.setMax((int) duration);
            binding.totalTime.setText(TimeUtil.formatTime(duration));
            binding.currentTime.setText(TimeUtil.formatTime(progress));
            binding.seekbar.setProgress((int) progress);
        }

        @Override
        public void onTick(long ms) {
            // Each tick from the service timer replaces the timer label with the formatted value.
            binding.tvPlayTime.setText(TimeUtil.formatTime(ms));
        }

        @Override
        public void onFinish() {
            // When the timer ends, playback is paused if it is still playing.
            if (serviceBinder.isPlaying()) serviceBinder.playOrPause();
        }
    };
}
