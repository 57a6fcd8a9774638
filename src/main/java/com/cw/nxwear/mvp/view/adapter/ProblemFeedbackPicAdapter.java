/*
 * Grid adapter for picking up to four feedback pictures, with mList holding image paths. While
 * fewer than four paths are set, setDataList appends an empty string as a placeholder, and that
 * entry renders as an add button that calls openAlbum. Real entries show the image and a delete
 * button that calls delImage with the grid position. getAddCount and getAddImages skip the
 * placeholder, and getCount shows at most four cells.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cw.nxwear.R;
import com.cw.nxwear.utils.GlideApp.GlideAppUtils;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedbackPicAdapter extends BaseAdapter {
    private String CLASS_TAG = getClass().getCanonicalName();
    public LayoutInflater inflater;
    private List<String> mList = new ArrayList();
    private Context mContext;
    private ItemOnClickListener listener;

    public ProblemFeedbackPicAdapter(Context context, ItemOnClickListener listener) {
        mContext = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void addItem(String item) {
        if (null == mList) {
            mList = new ArrayList<>();
        }
        // Inserts just before the last entry, which is the placeholder after setDataList, so the
        // add button stays last; e.g. ["a", "b", ""] becomes ["a", "b", "c", ""].
        mList.add(mList.size() - 1, item);
        notifyDataSetChanged();
    }

    /**
     * Counts only non-empty paths, so the placeholder is not counted.
     */
    public int getAddCount() {
        List<String> _list = new ArrayList<>();
        for (String str : mList) {
            if (!TextUtils.isEmpty(str)) {
                _list.add(str);
            }
        }
        return _list.size();
    }

    public List<String> getAddImages() {
        List<String> _list = new ArrayList<>();
        for (String str : mList) {
            if (!TextUtils.isEmpty(str)) {
                _list.add(str);
            }
        }
        return _list;
    }

    @Override
    public int getCount() {
        // After a fourth image is added before the placeholder, the list holds five entries, so
        // capping at four hides the add cell once the grid is full.
        if (mList.size() > 4) {
            return 4;
        }
        return mList.size();
    }

    public List<String> getDataList() {
        return mList;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final String item = (String) getItem(i);
        view = inflater.inflate(R.layout.pro_feed_pic_gridview, null);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        ImageView ivAdd = view.findViewById(R.id.ivAdd);
        ivImage.setVisibility(TextUtils.isEmpty(item) ? View.GONE : View.VISIBLE);
        ivAdd.setVisibility(TextUtils.isEmpty(item) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(item)) {
            GlideAppUtils.loadImage(mContext, item, ivImage, R.mipmap.test, R.mipmap.test);
        } else {
            ivImage.setImageResource(com.nortaro.commonlib.R.mipmap.ic_add_pic);
        }
        ImageView iv_del = view.findViewById(R.id.iv_del);//删除
        iv_del.setVisibility(TextUtils.isEmpty(item) ? View.GONE : View.VISIBLE);

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is fixed at bind time, so only the placeholder cell opens the album.
                if (TextUtils.isEmpty(item) && listener != null) {
                    listener.openAlbum();
                }
            }
        });

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // i is also the index in mList, because getItem reads mList directly.
                    listener.delImage(i);
                }
            }
        });
        return view;
    }

    public void removeItemByPosition(int position) {
        if (null == mList) {
            mList = new ArrayList<>();
        }
        // position must be a valid index, otherwise remove throws.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void setDataList(List<String> list) {
        if (null == mList) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        // A placeholder is added only below four images, so a list of four gets no add cell.
        if (mList.size() < 4) {
            mList.add("");
        }
        notifyDataSetChanged();
    }

    public interface ItemOnClickListener {
        void openAlbum();

        void delImage(int position);
    }
}
