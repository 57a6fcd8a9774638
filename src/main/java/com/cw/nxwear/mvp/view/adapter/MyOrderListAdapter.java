/*
 * Renders order history rows: a display name, order number, price with currency symbol, creation
 * time, a status label coloured by state, and a logo image. Membership orders get a name built
 * from localized strings, and other orders keep the name stored on the bean. The status text is
 * picked from three string resources by the state string.
 */
package com.cw.nxwear.mvp.view.adapter;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.OrderListBean;
import com.cw.nxwear.mvp.view.adapter.base.CommonAdapter;
import com.cw.nxwear.utils.GlideApp.GlideAppUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;

public class MyOrderListAdapter extends CommonAdapter {

    public MyOrderListAdapter() {
        super(R.layout.item_order_list);
    }

    private String getOrderName(OrderListBean bean) {
        // Types 1, 2, 3 and 5 are named as member plus card kind; e.g. type "2" gives the member
        // string, "·", then the quarter-card string. Any other type, including "4" or null, falls
        // back to getOrderName().
        if ("1".equals(bean.getOrderType())) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.motion_game_member) +
                    "·" +
                    WordUtil.getString(com.nortaro.commonlib.R.string.monthly_card);
        } else if ("2".equals(bean.getOrderType())) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.motion_game_member) +
                    "·" +
                    WordUtil.getString(com.nortaro.commonlib.R.string.quarter_card);
        } else if ("3".equals(bean.getOrderType())) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.motion_game_member) +
                    "·" +
                    WordUtil.getString(com.nortaro.commonlib.R.string.year_card);
        } else if ("5".equals(bean.getOrderType())) {
            return WordUtil.getString(com.nortaro.commonlib.R.string.motion_game_member) +
                    "·" +
                    WordUtil.getString(com.nortaro.commonlib.R.string.permanent);
        }
        return bean.getOrderName();
    }

    private int getStateName(OrderListBean bean) {
        // PAID maps to complete and PENDING to not paid; every other state, null included, shows
        // cancelled.
        return "PAID".equals(bean.getState()) ? com.nortaro.commonlib.R.string.complete :
                "PENDING".equals(bean.getState()) ? com.nortaro.commonlib.R.string.not_paid : com.nortaro.commonlib.R.string.cancelled;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        OrderListBean bean = (OrderListBean) o;
        baseViewHolder.setText(R.id.tv_order_name, getOrderName(bean));
        baseViewHolder.setText(R.id.tv_order_number, bean.getOrderNumber());
        // Symbol and price are joined as plain text, so a symbol "$" and price 9.9 give "$9.9".
        baseViewHolder.setText(R.id.tv_price, bean.getGamePriceSymbol() + bean.getPrice());
        baseViewHolder.setText(R.id.tv_order_time, DateUtils.formatDataTime(bean.getCreatedAt(), "yyyy-MM-dd HH:mm"));
        baseViewHolder.setText(R.id.tv_status, getStateName(bean));
        // Only PENDING orders use the C194 colour; completed and cancelled orders share the yellow
        // one.
        baseViewHolder.setTextColor(R.id.tv_status, "PENDING".equals(bean.getState()) ?
                getContext().getColor(com.nortaro.commonlib.R.color.C194) : getContext().getColor(R.color.act_main_bottom_yellow));

        // The VIP logo is passed for both fallback image slots.
        GlideAppUtils.loadImage(getContext(), bean.getImgUrl(), baseViewHolder.getView(R.id.iv_logo),
                com.nortaro.commonlib.R.mipmap.ic_vip_logo, com.nortaro.commonlib.R.mipmap.ic_vip_logo);
    }

}
