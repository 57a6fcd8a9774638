/*
 * Shows music entries as a name plus a rounded cover image. Tapping a row opens
 * NMusicPlayerActivity with the tapped MusicBean passed in the extras under the "CURRENT_MUSIC"
 * key.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.MusicBean;
import com.cw.nxwear.mvp.view.activity.NMusicPlayerActivity;
import com.cw.nxwear.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.commonlib.utils.GlideUtils;

public class MusicSubItemAdapter extends CommonAdapter {
    public final static int DEFAULT_TYPE = 0;

    public MusicSubItemAdapter() {
        super(R.layout.item_music);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MusicBean bean = (MusicBean) o;
        baseViewHolder.setText(R.id.tv_music_name, bean.getMusicName());
        GlideUtils.loadRoundedImage2(getContext(), bean.getImgUrl(), baseViewHolder.findView(R.id.iv_cover));

        baseViewHolder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DEFAULT_TYPE is a constant, so this switch always runs the single case below.
                switch (DEFAULT_TYPE) {
                    case DEFAULT_TYPE:
                        Context context = getContext();
                        Intent intent = new Intent(context, NMusicPlayerActivity.class);
                        // Starting an activity from a Context that is not an Activity requires
                        // NEW_TASK, and getContext() is not limited to an Activity here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        // 直接传一个实体类
                        bundle.putSerializable("CURRENT_MUSIC", bean);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                        break;
                }
            }
        });
    }
}
