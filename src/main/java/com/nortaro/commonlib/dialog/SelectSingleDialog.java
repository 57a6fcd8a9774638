/*
 * Shows a single-choice picker dialog with a label, a unit and two buttons. The setters store
 * values and listeners, and buildDialog then inflates the layout, sets up the PlanPickerView and
 * passes the view to DialogBuilder to create the Dialog. buildDialog must run before show,
 * dismiss, getRightTv, setSelectedTextColor or setTitleBg, because dialog, builder and
 * planPickerView are only assigned there. Unit, title and button texts only take effect if set
 * before buildDialog. setContent also updates the label after it. A button click dismisses the
 * dialog, then hands the picker's current content and the click position to that side's listener.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.widget.PlanPickerView;

public class SelectSingleDialog {
    private Context context;
    private DialogBuilder builder;
    private TextView unitContent;
    private String unit;
    private PlanPickerView planPickerView;
    private TextView topInfo;
    private String content;

    private String leftText;
    private String rightText;
    private View dialogView;
    private Dialog dialog;
    private String title;
    /**
     * No setter exists for these private fields, so the picker always shows 5 rows and the builder
     * always gets 2 as its show number.
     */
    private int showCount = 5;
    private int showNum = 2;

    private OnSingleDialogClickListener onLeftClickListener;
    private OnSingleDialogClickListener onRightClickListener;

    public SelectSingleDialog(Context context) {
        this.context = context;
    }

    public SelectSingleDialog setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public SelectSingleDialog setContent(String content) {
        this.content = content;
        if (topInfo != null) {
            topInfo.setText(content);
        }
        return this;
    }

    public SelectSingleDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    /**
     * Only one or two listeners are accepted; zero or three or more returns with the existing
     * listeners unchanged. A single listener replaces only the left one and keeps any earlier
     * right listener.
     */
    public SelectSingleDialog setOnBtnClick(OnSingleDialogClickListener... listeners) {
        if (listeners.length < 1 || listeners.length > 2) {
            return this;
        }
        if (listeners.length == 1) {
            //只有一个是默认左边事件
            onLeftClickListener = listeners[0];
        } else if (listeners.length == 2) {
            onLeftClickListener = listeners[0];
            onRightClickListener = listeners[1];
        }
        return this;
    }

    public SelectSingleDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * The dialog is dismissed before the listener runs; the listener reads the picker's value at
     * click time, and the position comes from DialogBuilder's callback.
     */
    private void handleLeftClick(DialogInterface dialog, int position) {
        dialog.dismiss();
        if (onLeftClickListener != null) {
            onLeftClickListener.onDialogBtnClick(planPickerView.getContentByCurrValue(), position);
        }
    }

    private void handleRightClick(DialogInterface dialog, int position) {
        dialog.dismiss();
        if (onRightClickListener != null) {
            onRightClickListener.onDialogBtnClick(planPickerView.getContentByCurrValue(), position);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void buildDialog() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_single, null);
        topInfo = dialogView.findViewById(R.id.tv_top);
        topInfo.setText(content);
        unitContent = dialogView.findViewById(R.id.tv_right);
        unitContent.setText(unit);
        planPickerView = dialogView.findViewById(R.id.npv_select_single);
        planPickerView.setShowCount(showCount);
        planPickerView.setNormalTextColor(R.color.C72);
        planPickerView.setSelectedTextColor(R.color.C67);

        builder = new DialogBuilder(context);
        dialog = builder.setShowNum(showNum)
                .setContentView(dialogView)
                .setTip(title)
                .setLeftText(leftText)
                .setRightText(rightText)
                .addLeftClick(SelectSingleDialog.this::handleLeftClick)
                .addRightClick(SelectSingleDialog.this::handleRightClick)
                .create();
        // Overrides the C72 normal colour set above with gray_aa, so the final picker colours are
        // gray_aa and C67.
        setSelectedTextColor(R.color.C67);
        // Colours the right button's text with the resolved colour value, unlike the picker
        // setters, which take the resource id.
        getRightTv().setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.C67));
    }

    public TextView getRightTv() {
        return builder.getRightTv();
    }


    /**
     * Every call also resets the normal text colour to gray_aa; color is passed on as a resource
     * id, not a resolved colour.
     */
    public SelectSingleDialog setSelectedTextColor(int color) {
        planPickerView.setNormalTextColor(R.color.gray_aa);
        planPickerView.setSelectedTextColor(color);
        return this;
    }

    /**
     * Before buildDialog the picker is null and the data is silently dropped, so call this after
     * building.
     */
    public void setSelectData(String[] data, int pickIndex) {
        if (planPickerView != null) {
            planPickerView.setDisplayedValuesAndPickedIndex(data, pickIndex, true);
        }
    }

    public SelectSingleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * builder is assigned only in buildDialog, so calling this earlier throws a
     * NullPointerException.
     */
    public void setTitleBg(int bg) {
        builder.setTitleBg(bg);
    }

}
