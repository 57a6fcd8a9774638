/*
 * Shows one game's detail screen. It builds a swipeable banner of images and videos from the
 * game's comma-separated URL list, shows the game's instructions, and shows either a pay view or a
 * start button depending on the purchase state the server reports. The game comes from the saved
 * state under "BEAN", and initPage closes the screen if it is missing. Banner videos are ExoPlayer
 * instances fetched from SMPlayerManagerFactory under a per-screen key. The adapter's play, pause
 * and mute callbacks drive them, and onDestroy releases them. Buying goes through a presenter
 * dialog in China and through Google Play elsewhere; after a successful server sync, and on every
 * change of the shared pay LiveData, the purchase state is checked again.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.Lg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.GameSMBuyStateBean;
import com.cw.nxwear.databinding.ActivitySmGameDetailBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.ShiMiGamePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.BannerAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IShiMiGameView;
import com.cw.nxwear.network.config.BaseEntity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.pay.GooglePayUtils;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;
import com.tenmeter.smlibrary.utils.KLog;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.tenmeter.smlibrary.utils.SMPlayerManagerFactory;
import com.tenmeter.smlibrary.widget.SMRoundPlayerView;
import com.tenmeter.smlibrary.widget.viewpagerlayout.CenterSnapHelper;
import com.tenmeter.smlibrary.widget.viewpagerlayout.ScaleLayoutManager;
import com.tenmeter.smlibrary.widget.viewpagerlayout.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NSMGameDetailActivity extends MultipleActivity implements IShiMiGameView, GooglePayUtils.GooglePayCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Key for SMPlayerManagerFactory. initPage sets it to a fixed prefix plus a random UUID, so
     * each open screen gets its own set of players.
     */
    private String from;
    private ActivitySmGameDetailBinding smGameDetailBinding;
    private BannerAdapter bannerAdapter;

    private CenterSnapHelper mCenterSnapHelper;
    private ScaleLayoutManager mBannerLayoutManager;

    /**
     * The game shown here. onRestoreState fills it and nearly every method dereferences it, which
     * is why initPage finishes the screen when it is null.
     */
    private SMGameInfo smGameInfo;
    /**
     * Only created outside China; the buy button itself goes through the shared
     * GooglePayUtils.getINS() instance.
     */
    private GooglePayUtils payUtils;
    /**
     * Starts muted. mute() reads this field to choose volume 0 or 1, so callers must change it
     * before calling mute().
     */
    private boolean isMute = true;
    /**
     * Ids, as strings, of banners the user paused. A play tap removes the id and a pause tap adds
     * it once.
     */
    private List<String> bannerPauseIds = new ArrayList<>();
    /**
     * Players that already have the end listener, so a second play tap adds no other.
     */
    private Set<ExoPlayer> endListenedPlayers = new HashSet<>();


    /**
     * Index of the video banner most recently loaded by loadVideoForPosition.
     */
    private int curPosition = 0;


    @Override
    public void onRestoreState(@NonNull Bundle savedInstanceState) {
        // Reads the game parcelable stored under "BEAN"; smGameInfo is set nowhere else in this
        // class.
        smGameInfo = savedInstanceState.getParcelable("BEAN");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getTitleView() {
        // Reads the included title bar from the binding, so it only works after createContentView
        // has inflated it.
        return smGameDetailBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        // Every later binding access depends on this inflate having run first.
        smGameDetailBinding = ActivitySmGameDetailBinding.inflate(getLayoutInflater());
        return smGameDetailBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return this.selfContext;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        // Every later step reads smGameInfo, so a missing game ends the screen here, with a toast,
        // before any view or player is set up.
        if (smGameInfo == null) {
            ToastUtil.showToast("finish");
            finish();
            return;
        }
        // A fresh UUID per screen keeps this screen's players separate from those of any other
        // screen that uses the same factory.
        from = "FROM_FRAGMENT_BANNER" + UUID.randomUUID().toString();
        // A Google Play helper is built and bound to this callback only outside China; in China,
        // buying goes through the presenter dialog instead.
        if (!SystemUtils.isChina()) {
            payUtils = new GooglePayUtils(selfActivity);
            payUtils.setPayCallback(selfActivity, this);
        }
        setTitle(smGameInfo.getGname());
        smGameDetailBinding.tvInstructions.setText(smGameInfo.getDetails());
        setTitleBgColor(com.cw.nxwear.R.color.black);
        setTitleLeft("", R.mipmap.icon_black_back2, 0);
        // Banners are built before the purchase check, which is asynchronous and only toggles the
        // pay and start views.
        initRecyclerView();
        checkBuyStatus();

        //订阅更新购买状态
        MyLiveData.getInstance().payLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                checkBuyStatus();
            }
        });
    }

    /**
     * Asks the presenter for the purchase state of this game id and picks which controls to show.
     * A VIP gets the start button, a non-VIP with state "1" gets the pay view with the price, and
     * any other state gets the start button. On failure or an error code the views stay as they
     * were.
     */
    private void checkBuyStatus() {
        ((ShiMiGamePresenter) presenter).sensoryGameCharge(smGameInfo.getGid() + "", new OnLoadDataListener<GameSMBuyStateBean>() {
            @Override
            public void onSuccess(GameSMBuyStateBean bean) {
                if (bean.isVip()) {//是会员
                    smGameDetailBinding.llPayView.setVisibility(View.GONE);
                    smGameDetailBinding.btStartGame.setVisibility(View.VISIBLE);
                } else {
                    if ("1".equals(bean.getState())) {//付费游戏
                        // The raw price is kept as the button tag so the China buy dialog in
                        // onClick can read it separately from the display text. For example,
                        // symbol "$" and price "1.99" give text "$1.99" and tag "1.99".
                        smGameDetailBinding.btBuy.setTag(bean.getGamePrice());
                        smGameDetailBinding.btBuy.setText(bean.getSymbol() + bean.getGamePrice());
                        smGameDetailBinding.llPayView.setVisibility(View.VISIBLE);
                    } else {
                        smGameDetailBinding.llPayView.setVisibility(View.GONE);
                        smGameDetailBinding.btStartGame.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {

            }
        });
    }

    /**
     * Returns the text between "key=" and the first comma in source. For example, source "a=1,b=2"
     * with key "a" finds prefix "a=" at index 0, so substring(2, 3) returns "1".
     */
    private String gatValue(String source, String key) {
        String prefix = key + "=";
        int prefixIndex = source.indexOf(prefix);
        return source.substring(prefix.length() + prefixIndex, source.indexOf(","));
    }

    private void initRecyclerView() {
        // A minimum scale of 1 keeps side pages at full size. Looping is turned off further down
        // when there is only one banner.
        mBannerLayoutManager = new ScaleLayoutManager.Builder(this, 0)
                .setMinScale(1f)
                .build();
        mBannerLayoutManager.setInfinite(true);
        smGameDetailBinding.bannerNew.setLayoutManager(mBannerLayoutManager);
        mCenterSnapHelper = new CenterSnapHelper();
        // Snaps each swipe so that one banner settles in the centre; the page-change listener then
        // reports that page to the indicator.
        mCenterSnapHelper.attachToRecyclerView(smGameDetailBinding.bannerNew);
        bannerAdapter = new BannerAdapter(selfContext, new ArrayList<>(), new BannerAdapter.IGameListItemClick() {
            @Override
            public void itemClick(SMGameListBannerParent smGameListBannerParent) {
                // A banner whose redirect is empty or the literal text "null" opens nothing.
                if (smGameListBannerParent.getRedirectUrl().isEmpty() || smGameListBannerParent.getRedirectUrl().equals("null")) {
                    return;
                }
                SMGameClient.getInstance().startWebActivity(smGameListBannerParent.getRedirectUrl(), selfActivity);
            }

            @Override
            public void muteClick(ImageView ivPlayOrPause, ImageView ivMute, SMGameListBannerParent smGameListBannerParent) {
                // The mute icon's tag holds the state: "mute" means currently muted, so this tap
                // unmutes. isMute is set before mute() because mute() reads it.
                if (ivMute.getTag().toString().equals("mute")) {
                    isMute = false;
                    mute(SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(smGameListBannerParent.getVideo()), !ivPlayOrPause.getTag().toString().equals("play"));
                    ivMute.setTag("noMute");
                    ivMute.setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.mute_close));
                } else {
                    isMute = true;
                    mute(SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(smGameListBannerParent.getVideo()), !ivPlayOrPause.getTag().toString().equals("play"));
                    ivMute.setTag("mute");
                    ivMute.setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.mute_open));
                }
            }

            @Override
            public void playOrPauseClick(ImageView ivPlayOrPause, SMGameListBannerParent parent) {
                if (ivPlayOrPause.getTag().toString().equals("play")) {
                    ExoPlayer player = SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(parent.getVideo());
                    // Set.add returns false for a player already in the set, so each player gets
                    // exactly one end listener however often play is tapped.
                    if (endListenedPlayers.add(player)) player.addListener(new Player.Listener() {
                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                            KLog.a("onPlayerStateChanged++++" + playbackState);
                            // When playback ends, the banner's player is released and removed from
                            // the factory. indexOf(parent) then finds the banner's position, and
                            // that position is reloaded with a fresh player shown in the paused
                            // state.
                            if (playbackState == ExoPlayer.STATE_ENDED) {
                                SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).release(bannerAdapter.getData().get(bannerAdapter.getData().indexOf(parent)).getVideo());
                                SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).removePlay(bannerAdapter.getData().get(bannerAdapter.getData().indexOf(parent)).getVideo());
                                processLoadVideoForEnd(bannerAdapter.getData().indexOf(parent));
                            }

                        }
                    });
                    // A banner that is playing again no longer counts as paused.
                    if (bannerPauseIds.contains(parent.getId() + "")) {
                        bannerPauseIds.remove(parent.getId() + "");
                    }
                    // Volume follows isMute before playback starts.
                    mute(SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(parent.getVideo()), false);
                    SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(parent.getVideo()).play();
                    // The "pause" tag now marks the video as playing, so the next tap takes the
                    // else branch.
                    ivPlayOrPause.setTag("pause");
                    ivPlayOrPause.setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.sm_pause_icon));
                } else {
                    // The id is added only once, so repeated pauses leave no duplicates.
                    if (!bannerPauseIds.contains(parent.getId() + "")) {
                        bannerPauseIds.add(parent.getId() + "");
                    }
                    SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(parent.getVideo()).pause();
                    ivPlayOrPause.setTag("play");
                    ivPlayOrPause.setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.ic_sm_play_icon));
                }
            }
        });
        smGameDetailBinding.bannerNew.setAdapter(bannerAdapter);
        mBannerLayoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                smGameDetailBinding.circleIndicator.animatePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                KLog.a("onPageScrollStateChanged+++++" + state);
            }
        });
        // Each comma-separated URL becomes one banner. A URL containing ".mp4" becomes a video
        // banner with its video URL set; any other URL becomes type 0 with only an image. For
        // example, "a.jpg,b.mp4" gives an image banner followed by a video banner.
        List<String> urlsList = Arrays.asList(smGameInfo.getUrls().split(","));
        List<SMGameListBannerParent> banners = new ArrayList<>();
        for (String item : urlsList) {
            SMGameListBannerParent banner = new SMGameListBannerParent();
            banner.setBannerImage(item);
            if (item.contains(".mp4")) {
                banner.setVideo(item);
            }
            banner.setBannerType(item.contains(".mp4") ? BannerAdapter.TYPE_VIDEO : 0);
            banners.add(banner);
        }
        bannerAdapter.setData(banners);
        // Two or more banners get that many indicator dots, starting at 0. A single banner gets no
        // dots and the pager stops looping.
        if (banners.size() > 1) {
            smGameDetailBinding.circleIndicator.createIndicators(banners.size(), 0);
        } else {
            mBannerLayoutManager.setInfinite(false);
        }
    }



    /**
     * Sets the volume to 0 when isMute is true and to 1 otherwise.
     */
    private void mute(ExoPlayer player, boolean isNotify) {
        player.setVolume(isMute ? 0f : 1f);
    }

    /**
     * Posting to the banner view defers the reload until the current callback has returned, while
     * the indicator moves at once. Any throwable is only printed.
     */
    private void processLoadVideoForEnd(int pos) {
        try {
            smGameDetailBinding.bannerNew.post(() -> {
                loadVideoForPosition(pos);
            });
            smGameDetailBinding.circleIndicator.animatePageSelected(pos);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Pauses every player under this screen's key. For a video banner it then records the position
     * and, if the item view is laid out, resets the icon and tag to "play" and attaches the player
     * from getPlayer. If findViewByPosition returns null, only curPosition changes.
     */
    private void loadVideoForPosition(int position) {
        try {
            SMPlayerManagerFactory.factory(selfContext, from).pauseAll();
            if (bannerAdapter.getData().get(position).getBannerType() == BannerAdapter.TYPE_VIDEO) {
                curPosition = position;
                View itemView = mBannerLayoutManager.findViewByPosition(position);
                if (itemView != null) {
                    ((ImageView) itemView.findViewById(com.cw.nxwear.R.id.ivPlayOrPause)).setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.ic_sm_play_icon));
                    itemView.findViewById(com.cw.nxwear.R.id.ivPlayOrPause).setTag("play");
                    ((SMRoundPlayerView) itemView.findViewById(com.cw.nxwear.R.id.videoView)).setPlayer(SMPlayerManagerFactory.factory(selfContext, from).getPlayer(bannerAdapter.getData().get(position).getVideo(), false));
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The other methods cast presenter to ShiMiGamePresenter, which holds because that is the
        // presenter created here.
        return new ShiMiGamePresenter(this);
    }

    @Override
    public void showBanner(List<SMGameListBannerParent> list) {

    }

    @Override
    public void showTypeGamesList(Map<String, List<SMGameInfo>> data) {
    }

    @Override
    public void showTypeGamesList(List<SMGameInfo> data) {
    }

    @Override
    public void onCallback(int errorCode, String message) {
        // All handling is posted with runOnUiThread, so toasts and the presenter call run on the
        // UI thread whatever thread the pay helper calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes 100 and 200 carry purchase JSON. Its orderId, price in micros and currency
                // are sent to the server together with the game's id, name, URLs and the literal
                // type "4".
                if (errorCode == 100 || errorCode == 200) {
                    JSONObject jsonObject = JSON.parseObject(message);
                    String purchaseToken = jsonObject.getString("purchaseToken");
                    String priceAmountMicros = jsonObject.getString("priceAmountMicros");
                    String currency = jsonObject.getString("priceCurrencyCode");
                    String orderId = jsonObject.getString("orderId");
                    Lg.e_file(selfActivity, "GooglePay", "支付 核销后同步服务端", "GooglePay.log", true);
                    ((ShiMiGamePresenter) presenter).googleCreateOrder(orderId, smGameInfo.getGname(), priceAmountMicros, smGameInfo.getGid() + "",
                            smGameInfo.getUrls(), "4", currency, new OnLoadDataListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    ToastUtil.showToast(WordUtil.getString(2131886922));
                                    // After the server accepts the order, the purchase token is
                                    // consumed only when the code is not 200, which inside this
                                    // branch means 100. Both codes then recheck the purchase
                                    // state.
                                    if (errorCode != 200) {
                                        GooglePayUtils.getINS().consumePurchase(purchaseToken);
                                    }
                                    checkBuyStatus();
                                    Lg.e_file(selfActivity, "GooglePay", "同步服务端完成 orderId =" + orderId + ",Gid = " + smGameInfo.getGid(), "GooglePay.log", true);
                                }

                                @Override
                                public void onFailure() {
                                    Lg.e_file(selfActivity, "GooglePay", "同步服务端失败 orderId =" + orderId + ",Gid = " + smGameInfo.getGid(), "GooglePay.log", true);
                                    ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                                }

                                @Override
                                public void onCodeError(BaseEntity baseEntity) {
                                    ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                                }
                            });
                } else if (errorCode == 0) {
                    ToastUtil.showToast(WordUtil.getString(2131886922));
                } else if (errorCode == -2) {
                    ToastUtil.showToast(WordUtil.getString(2131886920));
                } else if (errorCode == -4) {
                    ToastUtil.showToast("NO_PRODUCTS");
                } else if (errorCode == -3) {
                    ToastUtil.showToast(message);
                } else if (errorCode == -1) {
                    ToastUtil.showToast(WordUtil.getString(2131886921));
                } else if (errorCode == -5) {
                    ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                } else {
                    // Any code not matched above is shown raw, together with its message.
                    ToastUtil.showToast("errorCode: " + errorCode + "==" + message);
                }
            }
        });
    }

    @OnClick({com.cw.nxwear.R.id.bt_buy, com.cw.nxwear.R.id.bt_membership, com.cw.nxwear.R.id.bt_start_game})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // In China, the presenter's dialog receives the price from the button tag set in
        // checkBuyStatus and the button's display text. Elsewhere, the presenter supplies an order
        // id and the shared pay helper starts the purchase with this screen as the callback.
        if (id == com.cw.nxwear.R.id.bt_buy) {
            if (SystemUtils.isChina()) {
                ((ShiMiGamePresenter) presenter).showBuyDialog(selfActivity, smGameInfo.getGid() + "", "4"
                        , (String) smGameDetailBinding.btBuy.getTag(), smGameDetailBinding.btBuy.getText().toString(), smGameInfo.getGname(), smGameInfo.getBackground());
            } else {
                String orderId = ((ShiMiGamePresenter) presenter).getOrderId(smGameInfo.getGid() + "");
                GooglePayUtils.getINS().setPayCallback(selfActivity, this).pay(orderId, "luckring.one.cards");
            }
        } else if (id == com.cw.nxwear.R.id.bt_membership) {
            readyGo(NSMGameVipActivity.class);
        } else if (id == com.cw.nxwear.R.id.bt_start_game) {
            SMGameClient.getInstance().startGame(smGameInfo, selfActivity);
        }
    }


    @Override
    public void onPayResult(int resultStatus, String resultInfo, String orderNo) {
        ToastUtil.showToast(resultInfo);
        // Every result's text is shown first; only status 6000 also passes the order number to the
        // presenter's cancelZfbOrder.
        if (6000 == resultStatus) {
            ((ShiMiGamePresenter) presenter).cancelZfbOrder(orderNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The players live under this screen's own key, so they are released with the screen.
        if (bannerAdapter != null) {
            // Each banner's player is released and then removed from the factory, the same order
            // used when playback ends.
            for (SMGameListBannerParent parent : bannerAdapter.getData()) {
                SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).release(parent.getVideo());
                SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).removePlay(parent.getVideo());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app configuration is applied again before the two labels are reloaded, so they are
        // read in the current language each time the screen resumes.
        LanguageUtils.updateConfiguration(MyApplication.getInstance());
        setStatusBarDarkFont(true);
        smGameDetailBinding.btStartGame.setText(WordUtil.getString(R.string.start_game));

        smGameDetailBinding.tvGameInstructions.setText(WordUtil.getString(R.string.game_instructions));
    }
}
