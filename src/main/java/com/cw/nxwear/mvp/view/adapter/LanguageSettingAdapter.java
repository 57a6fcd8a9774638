/*
 * Language picker list that marks one row as checked by index, starting from the index
 * LanguageUtils reports for the given context.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.commonlib.utils.LanguageUtils;

public class LanguageSettingAdapter extends CommonAdapter {

    private int checkPosition;

    private Context mContext;

    public LanguageSettingAdapter(Context context) {
        super(R.layout.item_language);
        mContext = context;
        checkPosition = LanguageUtils.getLanguageIndex(context);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        String item = (String) o;
        // The row's index is looked up from the string itself and then compared with the stored
        // check index.
        baseViewHolder.getView(R.id.iv_check).setSelected(checkPosition == getItemPosition(item));
        baseViewHolder.setText(R.id.tv_title, item);
    }

    public void notifyItem(int position) {
        // Only the index changes, and rebinding every row clears the old check.
        checkPosition = position;
        notifyDataSetChanged();
    }

}
