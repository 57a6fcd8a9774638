/*
 * Base activity that runs one fixed setup sequence in onCreate. It creates the presenter and
 * registers it on the lifecycle, sets the content view from a layout id or from the first non-null
 * view factory, and binds ButterKnife. It then finds the title-bar buttons, applies edge-to-edge
 * status-bar padding, hands intent extras to the parsing hooks, and calls the view and data hooks
 * in order. Subclasses override only the hooks they need; most hooks do nothing or return null by
 * default. Title-bar clicks are routed by leftAction and rightAction, which the button setters
 * record. onDestroy undoes the manager, ButterKnife and presenter registrations.
 */
package com.cw.nxwear.mvp.view.activity.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类: 建P层, 建布局, 标题栏(title_view: tv_left / tv_title / tv_rightadd), 状态栏, 各初始化钩子
 */
public abstract class MultipleActivity<V, P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    /**
     * The three activity fields and the three context fields all point at this instance once
     * onCreate starts, and are null before that.
     */
    public AppCompatActivity mActivity;
    public AppCompatActivity activity;
    public AppCompatActivity selfActivity;
    public Context mContext;
    public Context context;
    public Context selfContext;
    /**
     * mPresenter and presenter hold the same instance returned by createPresenter, or are both
     * null.
     */
    public P mPresenter;
    public P presenter;
    public View rightView;
    private TextView leftView;
    private TextView titleView;
    private Unbinder unbinder;
    //标题栏左右按钮点击后调用的钩子
    private int leftAction;
    /**
     * Both default to 0: the left button then goes Back and the right button calls both feedback
     * and calendar hooks. The setters change them to 1 or 2.
     */
    private int rightAction;

    /**
     * Return null for screens without a presenter. A non-null result is added as a lifecycle
     * observer and detached in onDestroy.
     */
    public abstract BasePresenter createPresenter();

    /**
     * Return 0 to build the content view in code through createView and the other view factories.
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set first so that every hook called later in onCreate can use them.
        mActivity = activity = selfActivity = this;
        mContext = context = selfContext = this;
        // Registered here and removed again in onDestroy.
        ActivityManager.getAppManager().addActivity(this);
        mPresenter = presenter = (P) createPresenter();
        // Registered as an observer so the presenter receives this activity's lifecycle events.
        if (mPresenter != null)
            getLifecycle().addObserver(mPresenter);

        // A non-zero id wins. Otherwise the four factories are tried in order and the first
        // non-null view is used. If all of them return null, no content view is set, so the
        // title-bar lookups below find nothing.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            View root = createView();
            if (root == null)
                root = createContentView();
            if (root == null)
                root = inflateContentView();
            if (root == null)
                root = inflateRootView();
            if (root != null)
                setContentView(root);
        }
        // Binding must follow setContentView so the annotated views already exist.
        unbinder = ButterKnife.bind(this);
        // The title-bar lookup also needs the content view. Its ids are optional, and a missing
        // one leaves its field null.
        initTitleBar();
        initImmersion();

        // Extras go to four parse hooks in this order, all before initView, so fields they set
        // (for example WebViewActivity's url) are ready when views are built.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            initExtras(extras);
            readExtras(extras);
            readArguments(extras);
            parseArguments(extras);
        }
        // Saved state takes priority over extras. When both are null an empty Bundle is passed, so
        // onRestoreState never receives null.
        Bundle state = savedInstanceState != null ? savedInstanceState : extras;
        onRestoreState(state != null ? state : new Bundle());

        // The view hooks run in this fixed order. initData then receives the extras or an empty
        // Bundle, not savedInstanceState.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupViews(savedInstanceState);
        initPage(savedInstanceState);
        initData(extras != null ? extras : new Bundle());
    }

    private void initTitleBar() {
        leftView = findViewById(R.id.tv_left);
        titleView = findViewById(R.id.tv_title);
        rightView = findViewById(R.id.tv_rightadd);
        // Both buttons route through onClick below.
        if (leftView != null)
            leftView.setOnClickListener(this);
        if (rightView != null)
            rightView.setOnClickListener(this);
    }

    //沉浸式状态栏: 内容延伸到状态栏下, 标题栏加上状态栏高度的上边距
    private void initImmersion() {
        // The first non-null view from these six getters gets the padding. If all are null, the
        // window keeps its default system-window fitting and status-bar colour.
        View statusView = getTitleView();
        if (statusView == null)
            statusView = getTitleBarView();
        if (statusView == null)
            statusView = getTopLayout();
        if (statusView == null)
            statusView = getContentRoot();
        if (statusView == null)
            statusView = getStatusView();
        if (statusView == null)
            statusView = getEmptyView();
        if (statusView == null)
            return;
        // Content now draws behind the status bar, which is why the chosen view needs extra top
        // padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Looks up the platform dimen by name. If it is not found, resId is 0 and no padding is
        // added.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        // Adds to the existing padding instead of replacing it: a top padding of 16px with a 72px
        // status bar becomes 88px.
        statusView.setPadding(statusView.getPaddingLeft(), statusView.getPaddingTop() + statusBarHeight,
                statusView.getPaddingRight(), statusView.getPaddingBottom());
        // Uses dark status-bar icons in light mode and light icons in dark mode.
        setStatusBarDarkFont(!isDarkMode());
    }

    /**
     * Content-view factories, consulted in order only when getLayoutId returns 0.
     */
    public View createView() {
        return null;
    }

    public View createContentView() {
        return null;
    }

    public View inflateContentView() {
        return null;
    }

    public View inflateRootView() {
        return null;
    }

    /**
     * Status-bar padding targets, tried from this one down to getEmptyView.
     */
    public View getTitleView() {
        return null;
    }

    public View getTitleBarView() {
        return null;
    }

    public View getTopLayout() {
        return null;
    }

    public View getContentRoot() {
        return null;
    }

    public View getStatusView() {
        return null;
    }

    public View getEmptyView() {
        return null;
    }

    /**
     * Extras hooks, called in declaration order and only when the launching intent has extras.
     */
    public void initExtras(@NonNull Bundle extras) {
    }

    public void readExtras(@NonNull Bundle extras) {
    }

    public void readArguments(@NonNull Bundle extras) {
    }

    public void parseArguments(@NonNull Bundle extras) {
    }

    /**
     * Receives savedInstanceState, else the intent extras, else an empty Bundle.
     */
    public void onRestoreState(@NonNull Bundle bundle) {
    }

    /**
     * Called from onSaveInstanceState after the superclass has written its own state.
     */
    public void saveInstanceState(@NonNull Bundle outState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void initPage(Bundle savedInstanceState) {
    }

    public void initData(Bundle bundle) {
    }

    public void onSaveClick(View view) {
    }

    public void onFeedbackClick(View view) {
    }

    public void onCalendarClick(View view) {
    }

    /**
     * Hook for leftAction 1. By default it hides the keyboard and goes back.
     */
    public void onResetClick(View view) {
        onBackClick();
    }

    /**
     * Hook for leftAction 2. By default it behaves the same as Back.
     */
    public void jumpToMainActivity(View view) {
        onBackClick();
    }

    private void onBackClick() {
        // The keyboard is hidden first, then the normal Back handling runs.
        SystemUtils.hideKeyboardSafe(context);
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // After setLeftButton, leftAction is 1, so the left button calls onResetClick. With no
        // setter called it stays 0 and goes Back.
        if (view.getId() == R.id.tv_left) {
            if (leftAction == 1) {
                onResetClick(view);
            } else if (leftAction == 2) {
                jumpToMainActivity(view);
            } else {
                onBackClick();
            }
        } else if (view.getId() == R.id.tv_rightadd) {
            if (rightAction == 1) {
                onSaveClick(view);
            } else {
                // With rightAction 0 or 2, both hooks run in turn; each one is empty unless a
                // subclass overrides it.
                onFeedbackClick(view);
                onCalendarClick(view);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Manager removal, ButterKnife unbinding and presenter detach all run after
        // super.onDestroy.
        super.onDestroy();
        ActivityManager.getAppManager().removeActivity(this);
        if (unbinder != null)
            unbinder.unbind();
        if (mPresenter != null) {
            // Undoes the observer registration from onCreate, then detaches the presenter from
            // this view.
            getLifecycle().removeObserver(mPresenter);
            mPresenter.detachView();
        }
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * A null bundle starts the activity with no extras, so the target's parse hooks are skipped.
     */
    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        // No extras are attached here.
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /* ---------------- 标题栏 ---------------- */

    public void setTitleText(String title) {
        // Does nothing when the layout has no tv_title.
        if (titleView != null)
            titleView.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the window title and the custom title-bar text in step.
        setTitleText(String.valueOf(title));
    }

    @Override
    public void setTitle(int titleId) {
        // Goes through the CharSequence overload so the title bar is updated too.
        setTitle(getText(titleId));
    }

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }

    private void setButton(View view, String text, int iconRes, int drawablePadding) {
        // Ignored when the view is missing or is not a TextView. The calling setter still records
        // its action flag.
        if (!(view instanceof TextView))
            return;
        TextView button = (TextView) view;
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // The icon goes on the start side. An iconRes of 0 shows no icon.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        // The padding is given in dp and converted to pixels: 4dp at density 2.0 becomes 8px.
        button.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, drawablePadding, getResources().getDisplayMetrics()));
    }

    //右侧按钮, 点击调用onSaveClick
    public void setRightTitle(String text, int iconRes, int drawablePadding) {
        setButton(rightView, text, iconRes, drawablePadding);
        // onClick reads this flag, and it stays set for the rest of the activity's life.
        rightAction = 1;
    }

    //右侧按钮, 点击调用onFeedbackClick / onCalendarClick
    public void setRightButton(String text, int iconRes, int drawablePadding) {
        setButton(rightView, text, iconRes, drawablePadding);
        rightAction = 2;
    }

    //左侧按钮, 点击调用onResetClick
    public void setLeftButton(String text, int iconRes, int drawablePadding) {
        setButton(leftView, text, iconRes, drawablePadding);
        leftAction = 1;
    }

    //左侧按钮, 点击调用jumpToMainActivity
    public void showLeftAction(String text, int iconRes, int drawablePadding) {
        setButton(leftView, text, iconRes, drawablePadding);
        leftAction = 2;
    }

    //左侧返回按钮换样式, 点击仍是返回
    public void setTitleLeft(String text, int iconRes, int drawablePadding) {
        // Changes only the appearance; leftAction keeps its current value.
        setButton(leftView, text, iconRes, drawablePadding);
    }

    public void setTitleBarColor(int colorRes) {
        //include 时标题栏根布局的id是 include 的id, 所以取标题的父布局
        if (titleView == null)
            return;
        // colorRes is a resource id, resolved to an ARGB colour here.
        int color = ContextCompat.getColor(this, colorRes);
        ((View) titleView.getParent()).setBackgroundColor(color);
        //不透明的深色标题栏用白字
        if (Color.alpha(color) == 0xFF && ColorUtils.calculateLuminance(color) < 0.5)
            titleView.setTextColor(Color.WHITE);
    }

    public void setTitleBgColor(int colorRes) {
        setTitleBarColor(colorRes);
    }

    public void setToolbarBackground(int colorRes) {
        setTitleBarColor(colorRes);
    }

    public void setTitleTextColor(int colorRes) {
        if (titleView != null)
            titleView.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    public void setTitleTextSize(float size) {
        if (titleView != null)
            titleView.setTextSize(size);
    }

    /* ---------------- 状态栏 ---------------- */

    public void setStatusBarDarkFont(boolean darkFont) {
        // Passing true requests dark icons, which suit a light status bar.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(darkFont);
    }

    public boolean isDarkMode() {
        // Tests only the night bits of the current configuration's uiMode.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    //前台服务已开启后记下标志, 以后启动直接初始化
    public void requestForegroundService() {
        SPUtils.putBoolean("STARTFOREGROUNDSERVICE", true);
        MyApplication.getInstance().init();
    }
}
