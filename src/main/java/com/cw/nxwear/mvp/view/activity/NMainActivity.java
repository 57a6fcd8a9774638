/*
 * Hosts the app's main screen: a ViewPager2 of four tab pages driven by a TabLayout, plus app-wide
 * startup work. initView asks MainPresenter for the fragments and then builds the tabs, binds
 * MusicService and hands its binder to MyApplication, checks the app version and registers the
 * presenter. loadFragment, an IMainView callback, installs a fragment list as the pager adapter,
 * and updateApp and showEquipmentUpgradeDialog show dialogs from presenter results. onDestroy
 * undoes the registration and the service binding made in initView.
 */
package com.cw.nxwear.mvp.view.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.AppInfoBean;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.databinding.ActivityMainBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.MainPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.adapter.MainFragmentAdapter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.IMainView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.UserInfoTb;
import com.cw.nxwear.services.MusicService;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.utils.GlideApp.GlideAppUtils;
import com.cw.nxwear.utils.MarketUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class NMainActivity extends MultipleActivity implements IMainView {


    private TextView mTvName;
    private TextView mTvUserId;
    private ImageView mIvHead;
    public CustomDialogV2 otaDialog;
    private BaseFragmentAdapter fragmentAdapter;
    private ActivityMainBinding mainBinding;
    private List<Fragment> fragmentList = new ArrayList<>();
    private MainFragmentAdapter mainFragmentAdapter;

    public static final int defaultTab = 0;
    private CustomDialogV2 appDialog;
    private boolean isWxFbLogin;
/**
 * Receives the MusicService binder; the cast only holds when the service returns a
 * MusicServiceBinder in this process. The binder is kept in MyApplication, and nothing is cleared
 * when the service disconnects.
 */
private ServiceConnection mServiceConnection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        MusicService.MusicServiceBinder musicServiceBinder = (MusicService.MusicServiceBinder) ibinder;
        MyApplication.getInstance().setServiceBinder(musicServiceBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
};
    @Override
    public int getLayoutId() {
        // The screen's view is inflated through ActivityMainBinding in createContentView, so no
        // layout id is supplied here.
        return 0;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MainPresenter<>(this);
    }


    // 初始化TAB
    private void initTab() {
        mainBinding.tabLayout.removeAllTabs();
        mainBinding.tabLayout.setBackgroundColor(getResources().getColor(isDarkMode()?R.color.black:R.color.white));

        setTab();
        // TabLayoutMediator.attach removes and recreates the tabs from the ViewPager2 adapter, so
        // the four tabs added by setTab are replaced while the selection listener it registered
        // stays. attach also throws IllegalStateException when the pager has no adapter yet, so
        // loadFragment must have installed one before this runs.
        new TabLayoutMediator(mainBinding.tabLayout, mainBinding.contentViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions 0 to 3 get the home, sleep, fitness and life views; any further page
                // would get a tab with no custom view.
                switch (position) {
                    case 0:
                        tab.setCustomView(getTabView(com.nortaro.commonlib.R.string.tab_home, com.nortaro.commonlib.R.drawable.selector_icon_tabbar_home, 0));
                        break;
                    case 1:
                        tab.setCustomView(getTabView(com.nortaro.commonlib.R.string.tab_sleep, com.nortaro.commonlib.R.drawable.selector_icon_tabbar_sleep, 1));
                        break;
                    case 2:
                        tab.setCustomView(getTabView(com.nortaro.commonlib.R.string.tab_fitness, com.nortaro.commonlib.R.drawable.selector_icon_tabbar_fitness, 2));
                        break;
                    case 3:
                        tab.setCustomView(getTabView(com.nortaro.commonlib.R.string.tab_life, com.nortaro.commonlib.R.drawable.selector_icon_tabbar_life, 3));
                        break;
                }
            }
        }).attach();

    }

private void setTab() {
    TabLayout.Tab homeTab = mainBinding.tabLayout.newTab();
    mainBinding.tabLayout.addTab(homeTab);
    TabLayout.Tab sleepTab = mainBinding.tabLayout.newTab();
    mainBinding.tabLayout.addTab(sleepTab);
    TabLayout.Tab fitnessTab = mainBinding.tabLayout.newTab();
    mainBinding.tabLayout.addTab(fitnessTab);
    TabLayout.Tab lifeTab = mainBinding.tabLayout.newTab();
    mainBinding.tabLayout.addTab(lifeTab);

    mainBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Jumps without a smooth scroll; a position outside 0 to 3 leaves the pager where it
            // is.
            switch (tab.getPosition()) {
                case 0:
                    mainBinding.contentViewPager.setCurrentItem(0,false);
                    break;
                case 1:
                    mainBinding.contentViewPager.setCurrentItem(1,false);
                    break;
                case 2:
                    mainBinding.contentViewPager.setCurrentItem(2,false);
                    break;
                case 3:
                    mainBinding.contentViewPager.setCurrentItem(3,false);
                    break;
            }

            ((MultipleFragment) mainFragmentAdapter.createFragment(tab.getPosition())).onHiddenChanged(false);

            // Runs after every tab selection, including ones made by the mediator, and re-enables
            // K6BlueTools data transfer while a connection is up. The cast just above requires
            // createFragment to return a MultipleFragment for the selected position.
            if (K6BlueTools.isConnectOk()){
                K6BlueTools.setEnableGsDataTrans(true);
            }
        }


        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    });
}

    @Override
    public void initExtras(@NonNull Bundle extras) {
        // getBoolean yields false when the extra is absent, so only callers that pass
        // IS_WX_FB_LOGIN as true trigger the activity cleanup in initView.
        isWxFbLogin = extras.getBoolean("IS_WX_FB_LOGIN");
    }

    @Override
    public View getTopLayout() {
        return mainBinding.rlTop;
    }


    @Override
    public View createContentView() {
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mainBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * With a stored userId it loads that user's row and clears its first_login flag. It then shows
     * the avatar with a male or female placeholder, the nickname (or the app name when empty), and
     * the unique id instead of the row id for tourists. Without a userId it shows the default icon
     * and the login prompt.
     */
    private void setUserInfo() {

        if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {

            String userId = SPUtils.getString("userId", "");
            UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
            SPUtils.putBoolean("first_login_" + userInfo.getUserId(), false);
            GlideAppUtils.loadCircleImage(mContext, userInfo.getHeadIcon(), mIvHead, userInfo.getSex() == Constants.USERSEX.MALE ? com.nortaro.commonlib.R.mipmap.icon_gender_male : com.nortaro.commonlib.R.mipmap.icon_gender_female);
            mTvName.setText(TextUtils.isEmpty(userInfo.getNickName()) ? getString(R.string.app_name) : userInfo.getNickName());

            if (AppUtils.isTourist()) {
                mTvUserId.setText("ID: " + AppUtils.getUserIdOrUniqueId());
            } else {
                mTvUserId.setText("ID: " + userInfo.getUserId());

            }
        } else {
            mIvHead.setImageResource(com.nortaro.commonlib.R.mipmap.icon_female);
            mTvName.setText(com.nortaro.commonlib.R.string.register_login);
        }
    }

    /**
     * Text colour comes from a ColorStateList, so the label changes with the tab's selected state
     * just as the selector icon does.
     */
    public View getTabView(int title, int resId, int position) {

        View v = View.inflate(mContext, com.nortaro.commonlib.R.layout.tab_item_view, null);
        TextView tv = v.findViewById(com.nortaro.commonlib.R.id.textview);
        tv.setText(WordUtil.getString(title));
        ImageView img = v.findViewById(com.nortaro.commonlib.R.id.imageview);
        img.setImageResource(resId);
        tv.setTextColor(ContextCompat.getColorStateList(mContext, com.nortaro.commonlib.R.color.tab_item_color));
        return v;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //加载Fragment
        ((MainPresenter) mPresenter).initFragment();
        //初始化Tab
        initTab();
        startMusicService();
        //检查APP版本
        ((MainPresenter) mPresenter).checkAppVersion();
        //初始化前台service
        boolean status = SPUtils.getBoolean("STARTFOREGROUNDSERVICE", false);
        // A missing STARTFOREGROUNDSERVICE flag reads as false, which leads to
        // requestForegroundService instead of MyApplication.init.
        if (!status) {
            requestForegroundService();
        } else {
            MyApplication.getInstance().init();
        }
        ((MainPresenter) mPresenter).register(mContext);
        try {
            //bugly异常捕获注册
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // LiveData replays its latest value to a new observer, so after restarting through
        // NWelcomeActivity the flag is posted back to false. Otherwise the next NMainActivity
        // would receive true as soon as it observes and restart again.
        MyLiveData.getInstance().changeLanguageLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ActivityManager.getAppManager().finishActivity(NWelcomeActivity.class);
                    readyGo(NWelcomeActivity.class, null);
                    finish();
                    MyLiveData.getInstance().changeLanguageLiveData.postValue(false);

                }
            }
        });

        BluetoothHelper.getInstance().init();
        if (isWxFbLogin) {
            ActivityManager.getAppManager().finishActivityNoByCls(NMainActivity.class);
        }

        // After 5000 ms, starts the phone-state listener only if READ_PHONE_STATE is granted, and
        // sets connectStatusLastData to its own current value. LiveData dispatches even an
        // unchanged value, so every active observer runs again with the last connection status.
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (XXPermissions.isHasPermission(getSelfContext(), Manifest.permission.READ_PHONE_STATE)) {
                    K6BlueTools.startPhoneStateListener();
                }
                if (((MainPresenter) mPresenter).mainModel.connectStatusLastData.getValue() != null) {
                    ((MainPresenter) mPresenter).mainModel.connectStatusLastData.setValue(((MainPresenter) mPresenter).mainModel.connectStatusLastData.getValue());
                }
            }
        },5000);
        // After 1000 ms, picks dark status-bar icons in light mode and light icons in dark mode.
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setStatusBarDarkFont(!isDarkMode());
            }
        },1000);

    }

    @Override
    public void loadFragment(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        // The list is stored even when null or empty; in those cases no adapter is installed and
        // the pager stays empty.
        if (fragmentList == null) {
            return;
        }
        if (fragmentList.size() <= 0) {
            return;
        }
        mainBinding.contentViewPager.setOffscreenPageLimit(3);

        mainFragmentAdapter = new MainFragmentAdapter(this);
        mainFragmentAdapter.addFragment(this.fragmentList);

        // The offscreen limit equals the page count, for example 4 for four fragments, so every
        // page stays created; this replaces the 3 set just above.
        mainBinding.contentViewPager.setOffscreenPageLimit(this.fragmentList.size());
        mainBinding.contentViewPager.setAdapter(mainFragmentAdapter);
        mainBinding.contentViewPager.setCurrentItem(0);
        // Swiping is disabled, so pages change only through tab selection.
        mainBinding.contentViewPager.setUserInputEnabled(false);


    }


    @Override
    public void onDestroy() {
        // Pairs with register(mContext) and the music service binding in initView.
        super.onDestroy();
        ((MainPresenter) mPresenter).unRegister(mContext);
        unbindService(mServiceConnection);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app language configuration on every resume, so strings loaded afterwards
        // follow a language change.
        LanguageUtils.updateConfiguration(MyApplication.getInstance());

    }


    @Override
    public void showEquipmentUpgradeDialog(String softwareVer) {
        // Stores the reported version first, then builds a dialog only when none exists or the
        // last one is closed, so repeated reports never stack dialogs.
        SPUtils.putString("SOFTWAREVER", softwareVer);
        if (otaDialog == null ||!otaDialog.isShowing()) {
            otaDialog = AppUtils.showOtaUpgradeDialog(this);
        }
    }

    @Override
    public void updateApp(AppInfoBean appInfoBean) {
        // AppUtils.isShowUpdateApp is a shared flag cleared after the first showing, so later
        // version results stay silent until something sets it true again.
        if (AppUtils.isShowUpdateApp) {
            showUpdateAppDialog(appInfoBean);
            AppUtils.isShowUpdateApp = false;
        }
    }

    private void showUpdateAppDialog(AppInfoBean appInfoBean) {
        if (appInfoBean == null) {
            return;
        }
        // The dialog is built once and reused; later calls refresh only its text and listeners,
        // and a call while it is showing changes nothing.
        if (appDialog == null) {
            appDialog = DialogHelper.showDoubleDialog1(mContext, WordUtil.getString(com.nortaro.commonlib.R.string.found_new_version), String.format(WordUtil.getString(com.nortaro.commonlib.R.string.upgrade_content), appInfoBean.getVersion()), WordUtil.getString(com.nortaro.commonlib.R.string.not_update), WordUtil.getString(com.nortaro.commonlib.R.string.update_now));
        }
        if (appDialog.isShowing()) {
            return;
        }
        appDialog.setContent(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.upgrade_content), appInfoBean.getVersion()));
        appDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDialog.dismiss();
                MarketUtils.getTools().startMarket(mContext);

            }
        });
        appDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDialog.dismiss();
            }
        });
        appDialog.show();
    }

    private void startMusicService() {
        Intent service = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE creates the service on demand and keeps it alive while this activity
        // stays bound; the binder arrives later in onServiceConnected.
        bindService(service, mServiceConnection, BIND_AUTO_CREATE);
    }
}
