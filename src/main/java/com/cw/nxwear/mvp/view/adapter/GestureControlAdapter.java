/*
 * Backs a single-choice list of gesture options where each row shows a GestureControlBean's icon,
 * name and check mark. The selection state lives in the beans themselves. notifyItem toggles one
 * row, clears the rest and resubmits the list. getSelectedItem, isSelected and isCurrentSelected
 * read those same flags back.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.GestureControlBean;
import com.cw.nxwear.mvp.view.adapter.base.CommonAdapter;

import java.util.List;

public class GestureControlAdapter extends CommonAdapter {

    private Context context;

    public GestureControlAdapter(Context context) {
        super(R.layout.item_gesture_control);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        GestureControlBean bean = (GestureControlBean) o;
        // The check image follows the bean's flag, so each rebind shows the row's current
        // selection.
        baseViewHolder.getView(R.id.iv_check).setSelected(bean.isSelected());
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        baseViewHolder.setImageResource(R.id.iv_icon, bean.getIconRes());
    }

    /**
     * 清除所有选择
     */
    public void clearAll() {
        // Only the bean flags change here and no notify call is made, so rows show the cleared
        // state on their next bind.
        List<GestureControlBean> gestureControlBeans = getData();
        for (int i = 0; i < gestureControlBeans.size(); i++) {
            GestureControlBean bean = gestureControlBeans.get(i);
            bean.setSelected(false);
            gestureControlBeans.set(i, bean);
        }
    }

    /**
     * 获取当选中项
     *
     * @return 选中项
     */
    public GestureControlBean getSelectedItem() {
        GestureControlBean selectedBean = null;
        // Returns the first selected bean, or null when none is selected or the list is empty.
        for (GestureControlBean bean : (List<GestureControlBean>) getData()) {
            if (bean.isSelected()) {
                selectedBean = bean;
                break;
            }
        }
        return selectedBean;
    }

    /**
     * 获取当前是否选中当前条目
     */
    public boolean isCurrentSelected(int position) {
        // position must be a valid index into the data, otherwise get throws.
        return ((GestureControlBean) getData().get(position)).isSelected();
    }

    /**
     * 当前自否选中
     *
     * @return true 选中，false 未选中
     */
    public boolean isSelected() {
        boolean isSelected = false;
        for (GestureControlBean bean : (List<GestureControlBean>) getData()) {
            if (bean.isSelected()) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    public void notifyItem(int position) {
        List<GestureControlBean> gestureControlBeans = getData();
        for (int i = 0; i < gestureControlBeans.size(); i++) {
            GestureControlBean bean = gestureControlBeans.get(i);
            // Tapping the selected row unselects it, and tapping another selects it and clears the
            // rest; e.g. with index 1 selected, a tap on 3 leaves only 3 selected.
            if (position == i) {
                bean.setSelected(!bean.isSelected());
            } else {
                bean.setSelected(false);
            }
            gestureControlBeans.set(i, bean);
        }
        // Resubmitting the list makes the rows rebind with the new flags.
        setList(gestureControlBeans);
    }

}
