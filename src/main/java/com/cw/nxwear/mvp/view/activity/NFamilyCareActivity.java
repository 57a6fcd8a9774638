/*
 * Care screen that shows pending friend applications above the list of associated friends. Loading
 * is chained: loadUserApplicationList fills the application adapter and only then calls
 * loadFriendsList, which uses both lists to choose between the empty view and the scroll
 * container. It reloads on each onResume, on pull-to-refresh, after an ignore or pass review, and
 * from the retry button and the cancellation dialog. Tapping a friend first checks the link with
 * the presenter, then either opens the health dashboard or shows a dialog saying health sharing
 * was cancelled.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.databinding.ActivityFamilyCareBinding;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.FamilyFriendsCarePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.FriendsApplyAdapter;
import com.cw.nxwear.mvp.view.adapter.FriendsListAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.cw.nxwear.network.config.BaseEntity;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV4;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.widget.PopWindowMoreAdd;

import java.util.List;

/****
 * 好友关怀
 */
public class NFamilyCareActivity extends MultipleActivity implements IFamilyFriendsCareView, OnRefreshListener {
    private ActivityFamilyCareBinding binding;

    /**
     * Built lazily and set back to null after every dismissal, so each showing after a menu choice
     * creates a new popup.
     */
    private PopWindowMoreAdd popWindowMore;
    private FriendsApplyAdapter friendsApplyAdapter;
    private FriendsListAdapter friendsListAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.family_care));
        setRightButton("", R.mipmap.ic_right_more, 0);
        // Pull-to-refresh calls back onRefresh on this activity.
        binding.refreshLayout.setOnRefreshListener(this);

        friendsApplyAdapter = new FriendsApplyAdapter();
        friendsListAdapter = new FriendsListAdapter();

        binding.recyclerViewNew.setAdapter(friendsApplyAdapter);
        binding.recyclerViewList.setAdapter(friendsListAdapter);

        // The friend's id is sent as a string; on success the whole UserInfo at that position goes
        // to the dashboard as a Serializable under "USERINFO", and on failure the cancellation
        // dialog appears. Code errors are ignored.
        friendsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ((FamilyFriendsCarePresenter) presenter).findCorrelationUserData(friendsListAdapter.getItem(position).getUserId() + "", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {//校验成功
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("USERINFO", friendsListAdapter.getItem(position));
                        readyGo(NHealthDataDashboardActivity.class, bundle);
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {

                    }

                    @Override
                    public void onFailure() {
                        showCancelledDialog();
                    }
                });
            }
        });

        // Ignore sends review status "2" and pass sends "1" for the applicant's id; a success
        // reloads both lists, and errors leave the screen unchanged.
        friendsApplyAdapter.setListener(new FriendsApplyAdapter.OnClickListener() {
            @Override
            public void onIgnore(UserInfo userInfo) {
                ((FamilyFriendsCarePresenter) presenter).applicationReviewUsers(userInfo.getUserId() + "", "2", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadUserApplicationList();
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }

            @Override
            public void onPass(UserInfo userInfo) {
                ((FamilyFriendsCarePresenter) presenter).applicationReviewUsers(userInfo.getUserId() + "", "1", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadUserApplicationList();
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        });
        ((FamilyFriendsCarePresenter) presenter).updCorrelationStatus(null);
    }

    /**
     * Called only after the application list has been set, because the empty check reads
     * friendsApplyAdapter. For example, 0 friends and 0 applications shows llEmptyView and hides
     * the container, while 0 friends and 2 applications keeps the container and hides just the
     * friends header.
     */
    private void loadFriendsList() {
        ((FamilyFriendsCarePresenter) presenter).findAssociatedList(new OnLoadDataListener<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
                
                binding.tvFriendsList.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                if (data.isEmpty() && friendsApplyAdapter.getData().isEmpty()) {
                    binding.llEmptyView.setVisibility(View.VISIBLE);
                    binding.nsvContainer.setVisibility(View.GONE);
                } else {
                    binding.llEmptyView.setVisibility(View.GONE);
                    binding.nsvContainer.setVisibility(View.VISIBLE);
                }
                friendsListAdapter.setList(data);
            }

            @Override
            public void onCodeError(BaseEntity<List<UserInfo>> entity) {

            }

            @Override
            public void onFailure() {
                // A failed load swaps the refresh layout for the no-network panel; a later success
                // restores it.
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Head of the load chain; loadFriendsList runs only when this request succeeds, so a failure
     * here leaves the friends list unchanged.
     */
    private void loadUserApplicationList() {
        ((FamilyFriendsCarePresenter) presenter).findUserApplication(new OnLoadDataListener<List<UserInfo>>() {
            @Override
            public void onCodeError(BaseEntity<List<UserInfo>> entity) {

            }

            @Override
            public void onFailure() {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<UserInfo> data) {
                friendsApplyAdapter.setList(data);
                binding.tvNewFriends.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                loadFriendsList();
            }
        });
    }

    @Override
    public void onRestoreState(@NonNull Bundle savedInstanceState) {
    }

    /**
     * The annotation binds only the three button ids. The tv_left and tv_rightadd cases handle ids
     * whose clicks are registered by other means.
     */
    @OnClick({com.cw.nxwear.R.id.bt_add_family, com.cw.nxwear.R.id.bt_qr_code, com.cw.nxwear.R.id.bt_refresh})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.cw.nxwear.R.id.tv_left:
                onBackPressed();
                // Hides any open keyboard after leaving the screen.
                SystemUtils.hideKeyboardSafe(context);
                break;
            case com.cw.nxwear.R.id.tv_rightadd: {
                showFriendsDevicePopWindow(rightView);
            }
            break;
            case com.cw.nxwear.R.id.bt_add_family:
                readyGo(NAddFamilyFriendsActivity.class);
                break;
            case com.cw.nxwear.R.id.bt_qr_code:
                readyGo(NMyQRCodeActivity.class);
                break;
            case com.cw.nxwear.R.id.bt_refresh:
                // Retry from the no-network panel reloads both lists and calls the presenter's
                // correlation-status update again, as initView does.
                loadUserApplicationList();
                ((FamilyFriendsCarePresenter) presenter).updCorrelationStatus(null);
                break;
            default:
                break;
        }
    }


    /***
     * 显示添加弹窗<br/>
     */
    private void showFriendsDevicePopWindow(View view) {
        if (popWindowMore == null) {
            popWindowMore = new PopWindowMoreAdd(context);
            // Position 1 opens add-friend and 2 opens the QR code; the popup is dismissed and
            // dropped first, and any other position does nothing.
            popWindowMore.setOnItemListener(position -> {
                dismissAddDevicePopWindow();
                switch (position) {
                    case 1://添加好友
                        readyGo(NAddFamilyFriendsActivity.class);
                        break;
                    case 2://我的二维码
                        readyGo(NMyQRCodeActivity.class);
                        break;
                }
            });
        }
        // Prevents a second show while the popup is already visible.
        if (!popWindowMore.isShowing()) {
            popWindowMore.showPopupWindow(view);
        }
    }

    /***
     * 关闭添加弹窗
     */
    private void dismissAddDevicePopWindow() {
        if (popWindowMore != null) {
            if (popWindowMore.isShowing()) {
                popWindowMore.dismissPopupWindow();
            }
            popWindowMore = null;
        }
    }

    /***
     * 是否取消过关怀模式
     */
    private CustomDialogV4 cancelledDialog;

    private void showCancelledDialog() {
        // The dialog is created once and reused; its button closes it and reloads the lists, so
        // the cancelled friend drops out after the server responds.
        if (cancelledDialog == null) {
            cancelledDialog = DialogHelper.showInfoDialogV4(context, getString(R.string.cancelled_health_sharing));
            cancelledDialog.setOnBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelledDialog.dismiss();
                    loadUserApplicationList();
                }
            });
        }
        cancelledDialog.show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadUserApplicationList();
        // Finishes the refresh indicator at once instead of waiting for the asynchronous load to
        // complete.
        binding.refreshLayout.finishRefresh();
    }


    @Override
    public BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public View getContentRoot() {
        return binding.llRoot;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View inflateRootView() {
        binding = ActivityFamilyCareBinding.inflate(getLayoutInflater());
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
    public void onResume() {
        super.onResume();
        // Reloading here also covers returning from the add-friend, QR code and dashboard screens.
        loadUserApplicationList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
