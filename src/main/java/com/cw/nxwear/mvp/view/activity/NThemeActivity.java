/*
 * Lets the user choose follow-system, dark or light appearance, applied through AppCompatDelegate
 * night modes. The stored THEME_MODE preference decides which row is ticked. Tapping a row opens a
 * confirm dialog, and only confirming stores the mode, re-ticks the rows and applies the mode.
 * Confirming then restarts the interface by finishing NMainActivity and this screen and starting
 * NSplashActivity. The static setThemeMode applies the stored mode without needing this screen.
 */
package com.cw.nxwear.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.OnClick;

import com.cw.nxwear.R;
import com.cw.nxwear.databinding.ActivityThemeBinding;
import com.cw.nxwear.mvp.presenter.ThemePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IThemeView;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.NoTitleCustomDialog;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;

public class NThemeActivity extends MultipleActivity implements IThemeView {
    private ActivityThemeBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return new ThemePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the content comes from createContentView.
        return 0;
    }

    @Override
    public View getTitleView() {
        return binding.llRoot;
    }

    @Override
    public View createContentView() {
        binding = ActivityThemeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(WordUtil.getString(com.nortaro.commonlib.R.string.theme));
        // setDefaultNightMode reads binding, so it has to run after createContentView has set
        // binding.
        setDefaultNightMode();
    }

    /**
     * Ticks the one row that matches the stored mode. A stored value outside the three modes this
     * screen writes ticks no row.
     */
    private void setDefaultNightMode() {
        // An unset key reads as MODE_NIGHT_FOLLOW_SYSTEM, so no choice and follow-system both
        // tick the first row.
        int themeMode = SPUtils.getInt("THEME_MODE", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        binding.ivFollowSystem.setSelected(themeMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        binding.ivDarkMode.setSelected(themeMode == AppCompatDelegate.MODE_NIGHT_YES);
        binding.ivLightMode.setSelected(themeMode == AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * NO and YES are applied as stored; every other value, an unset key included, becomes
     * FOLLOW_SYSTEM.
     */
    public static void setThemeMode() {
        int themeMode = SPUtils.getInt("THEME_MODE", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        //设置主题主动方法
        if (themeMode == AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @OnClick({R.id.ll_follow_system, R.id.ll_dark_mode, R.id.ll_light_mode})
    @Override
    public void onClick(View view) {
        // Each row only asks for confirmation; nothing is stored until the dialog's right button
        // is pressed.
        switch (view.getId()) {
            case R.id.ll_follow_system:
                showThemeToast(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case R.id.ll_dark_mode:
                showThemeToast(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case R.id.ll_light_mode:
                showThemeToast(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case R.id.tv_left:
                onBackPressed();
                SystemUtils.hideKeyboardSafe(context);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows the confirm dialog for one mode. The left button only dismisses it, and the
     * right button commits the mode. The dialog is also returned to the caller.
     */
    public NoTitleCustomDialog showThemeToast(int nightMode) {
        NoTitleCustomDialog dialog = DialogHelper.getNoTitleCustomDialog(context, WordUtil.getString(com.nortaro.commonlib.R.string.theme_mode_restart), "", WordUtil.getString(2131886081),
                WordUtil.getString(2131886147),
                2);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The mode is saved before refreshNightMode, which reads the preference back to
                // re-tick the rows.
                SPUtils.putInt("THEME_MODE", nightMode);
                refreshNightMode(NThemeActivity.this);
                // The new mode becomes the app-wide default. The main screen and this one are then
                // finished, and the splash screen is started, so the interface is rebuilt under
                // that mode.
                AppCompatDelegate.setDefaultNightMode(nightMode);
                ActivityManager.getAppManager().finishActivity(NMainActivity.class);
                finish();
                readyGo(NSplashActivity.class);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * A static entry point that re-ticks the given screen's rows from the stored mode.
     */
    public static void refreshNightMode(NThemeActivity activity) {
        activity.setDefaultNightMode();
    }

    /**
     * Starts the package's launch activity with CLEAR_TOP and no animation, then kills the current
     * process. When the package has no launch intent, nothing happens at all.
     */
    public static void restartApp(Activity activity) {
        Intent restartIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (restartIntent != null) {
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(restartIntent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
