/*
 * Lets the user choose and order home cards. The default card list is split by its show flag into
 * a displayed list and an addable list, and each list has its own adapter. The delete and add
 * callbacks move a card between the two lists and flip its show flag, while dragging in the
 * displayed list renumbers the sort order. Saving, from the title button or the back-press dialog,
 * stores the displayed cards followed by the hidden ones under "HOMEITEMLIST", posts that list to
 * editCardLiveData and closes. hasChange records any edit so that back asks whether to save.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ce.com.cenewbluesdk.uitl.Logger;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cw.nxwear.bean.HomeItemBean;
import com.cw.nxwear.databinding.ActivityEdithomecardBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.EditHomeCardInfoPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.AddCarAdapter;
import com.cw.nxwear.mvp.view.adapter.EditCarAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IEditHomeCardView;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class NEditHomeCardActivity extends MultipleActivity implements IEditHomeCardView {
    private ActivityEdithomecardBinding editHomeCardBinding;
    private EditCarAdapter editCarAdapter;
    private AddCarAdapter addCarAdapter;
    /**
     * Cards with show set to true, in display order. After a drag ends it becomes the same list
     * object as tempList.
     */
    private List<HomeItemBean> displayItemList = new ArrayList<>();
    private List<HomeItemBean> addItemList = new ArrayList<>();
    /**
     * Empty until a drag ends, then holds the dragged order. The save paths fill it from
     * displayItemList only while it is still empty.
     */
    private List<HomeItemBean> tempList = new ArrayList<>();
    private boolean hasChange;
    private CustomDialogV2 saveDialog;

    /**
     * Full card list from AppUtils.getDefaultCard. It is split once in initView and cut down to
     * the cards not displayed when saving.
     */
    private List<HomeItemBean> homeItemList;

    @Override
    public BasePresenter createPresenter() {
        return new EditHomeCardInfoPresenter(this);
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public View getTitleBarView() {
        return editHomeCardBinding.include.llMyTitle;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView() {
        editHomeCardBinding = ActivityEdithomecardBinding.inflate(getLayoutInflater());
        return editHomeCardBinding.getRoot();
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
        setTitleText(WordUtil.getString(R.string.edit_card));
        setRightTitle("",R.mipmap.ic_home_card_save,4);

        editCarAdapter = new EditCarAdapter();
        addCarAdapter = new AddCarAdapter();

        //拖拽事件的封装类
        editCarAdapter.getDraggableModule().setDragEnabled(true);
        editCarAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        editHomeCardBinding.recyclerView.setAdapter(editCarAdapter);
        editHomeCardBinding.addRecyclerView.setAdapter(addCarAdapter);

        homeItemList = AppUtils.getDefaultCard();

        // Example: cards A (shown), B (hidden) and C (shown) give a displayed list [A, C] and an
        // addable list [B].
        for (HomeItemBean homeItemBean : homeItemList){
            if (homeItemBean.isShow()){
                displayItemList.add(homeItemBean);
            }else {
                addItemList.add(homeItemBean);
            }
        }
        editCarAdapter.setList(displayItemList);
        addCarAdapter.setList(addItemList);
        editCarAdapter.setDelClick(new EditCarAdapter.OnDelClick() {
            @Override
            public void onDel(HomeItemBean itemBean) {
               // Deleting moves the card to the end of the addable list and marks it hidden. Both
               // section headers are then rechecked, so removing the last displayed card hides
               // tvDisplayed.
               hasChange =true;
               itemBean.setShow(false);
               displayItemList.remove(itemBean);
               editCarAdapter.setList(displayItemList);
               addItemList.add(itemBean);
               addCarAdapter.setList(addItemList);
               editHomeCardBinding.tvDisplayed.setVisibility(displayItemList.isEmpty() ? View.GONE : View.VISIBLE);
               editHomeCardBinding.tvAdd.setVisibility(addItemList.isEmpty() ? View.GONE:View.VISIBLE);
            }
        });

        addCarAdapter.setAddClick(new AddCarAdapter.OnAddClick() {
            @Override
            public void onAdd(HomeItemBean itemBean) {
                // Adding marks the card shown and appends it to the end of the displayed list. It
                // comes after any dragged order and has no sort number until the next drag.
                hasChange = true;
                itemBean.setShow(true);
                addItemList.remove(itemBean);
                addCarAdapter.setList(addItemList);
                displayItemList.add(itemBean);
                editCarAdapter.setList(displayItemList);
                editHomeCardBinding.tvDisplayed.setVisibility(displayItemList.isEmpty() ? View.GONE : View.VISIBLE);
                editHomeCardBinding.tvAdd.setVisibility(addItemList.isEmpty() ? View.GONE:View.VISIBLE);
            }
        });

        // Sets the initial header visibility, since the callbacks only update it after an edit.
        editHomeCardBinding.tvDisplayed.setVisibility(displayItemList.isEmpty() ? View.GONE : View.VISIBLE);
        editHomeCardBinding.tvAdd.setVisibility(addItemList.isEmpty() ? View.GONE:View.VISIBLE);
    }

    @Override
    public void onSaveClick(View view){
        SystemUtils.hideKeyboardSafe(context);
        // Builds the saved order. With displayed [A, C] and homeItemList [A, B, C], tempList
        // becomes [A, C], homeItemList shrinks to [B], and [A, C, B] is saved. After a drag,
        // tempList already holds the dragged order, so it is not refilled.
        if (tempList.isEmpty()){
            tempList.addAll(displayItemList);
        }
        homeItemList.removeAll(displayItemList);
        tempList.addAll(homeItemList);
        SPUtils.saveObject("HOMEITEMLIST",tempList);
        MyLiveData.getInstance().editCardLiveData.postValue(tempList);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only an edit (delete, add or finished drag) triggers the save prompt; otherwise back
        // leaves directly.
        if (hasChange){
            showSaveDialog();
        }else {
            super.onBackPressed();
        }
    }

    private void showSaveDialog(){
        // The dialog is built once and reused, and its text and both listeners are set again each
        // time it is shown.
        if (saveDialog == null) {
            saveDialog = DialogHelper.showDoubleDialog1(context, WordUtil.getString(R.string.prompt), WordUtil.getString(R.string.save_card_tip)
                    , WordUtil.getString(R.string.cancel), WordUtil.getString(R.string.save));
        }
        saveDialog.setContent(WordUtil.getString(R.string.save_card_tip));
        saveDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
                // Repeats the save steps of onSaveClick, so the saved list and the LiveData value
                // match.
                if (tempList.isEmpty()){
                    tempList.addAll(displayItemList);
                }
                homeItemList.removeAll(displayItemList);
                tempList.addAll(homeItemList);
                SPUtils.saveObject("HOMEITEMLIST",tempList);
                MyLiveData.getInstance().editCardLiveData.postValue(tempList);
                finish();
            }
        });

        saveDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without storing or posting anything, which drops the edits.
                saveDialog.dismiss();
                finish();
            }
        });
        saveDialog.show();
    }

    public OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Logger.i("Drag","drag start="+pos);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Logger.i("Drag","drag Moving="+to);

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // Takes the adapter's current data as the new order and numbers sort from 1. For
            // example, after dragging to [C, A], C gets sort 1 and A gets sort 2. displayItemList
            // is pointed at the same list so that later deletes and adds act on the dragged order.
            hasChange = true;
            tempList =  editCarAdapter.getData();
            displayItemList = tempList;
            editCarAdapter.setList(tempList);
            for (int i = 0;i < tempList.size();i++){
                tempList.get(i).setSort(i+1);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
