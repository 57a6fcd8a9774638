/*
 * Shows the app's language choices in a list and lets the user switch the app language after
 * confirming in a dialog. The list comes from the presenter, and a row's position is used as the
 * language index both when saving and when restoring the highlight. So row order must match the
 * indexing used by LanguageUtils. A confirmed change is saved and applied, announced on the shared
 * MyLiveData, and the screen closes.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cw.nxwear.MyApplication;
import com.cw.nxwear.R;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.LanguageSettingPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.LanguageSettingAdapter;
import com.cw.nxwear.mvp.view.viewInterface.ILanguageSettingView;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.NoTitleCustomDialog;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.WordUtil;

/**
 * 语言设置界面
 *
 */

public class NLanguageSettingActivity extends MultipleActivity implements ILanguageSettingView, OnItemClickListener {

    /**
     * Bound by id from the layout by the view-binding class; it is the view returned by
     * getTitleView.
     */
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;

    /**
     * Created in initView; the click handler and dialog callbacks rely on it being set there.
     */
    private LanguageSettingAdapter mAdapter;

    @BindView(R.id.rv_content)
    public RecyclerView recyclerView;

    @Override
    public BasePresenter createPresenter() {
        // initView casts the presenter to LanguageSettingPresenter, so this must keep returning
        // that type or the cast will throw.
        return new LanguageSettingPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(com.nortaro.commonlib.R.string.system_language));
        mAdapter = new LanguageSettingAdapter(activity);
        recyclerView.setAdapter(mAdapter);
        // The row positions of this list are the language indexes passed to saveLocal and compared
        // with getLanguageIndex.
        mAdapter.setList(((LanguageSettingPresenter) presenter).getLanguageList());
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row is marked before the user confirms. Closing the dialog puts the mark back on the
        // stored language.
        mAdapter.notifyItem(position);
        // The tapped row's item is formatted into the localized question, so the dialog names the
        // language being chosen.
        showConfirmToast(context, String.format(getString(com.nortaro.commonlib.R.string.change_system_language), mAdapter.getItem(position)), position);
    }

    public NoTitleCustomDialog showConfirmToast(Context context, String text, int position) {
        // The left and right button labels are read through WordUtil by resource id.
        NoTitleCustomDialog dialog = DialogHelper.getNoTitleCustomDialog(
                context,  text, "",
                WordUtil.getString(2131886081),
                WordUtil.getString(2131886147),
                2);
        // Cancel only dismisses; the dismiss listener below then moves the highlight back.
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        // The confirm button also dismisses, so this runs on every way the dialog closes, not only
        // on cancel.
        dialog.setOnDismissListener(d -> mAdapter.notifyItem(LanguageUtils.getLanguageIndex(context)));
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
            // Stores the row position as the chosen language index, then applies it to the
            // application-wide configuration.
            LanguageUtils.saveLocal(MyApplication.getInstance(), position, false);
            LanguageUtils.updateConfiguration(MyApplication.getInstance());
            // postValue hands the value to observers on the main thread later, so other screens
            // can refresh for the new language.
            MyLiveData.getInstance().changeLanguageLiveData.postValue(true);
            // Closing this screen leaves the rest of the app to react to the language signal.
            finish();
        });
        dialog.show();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_setting;
    }
}
