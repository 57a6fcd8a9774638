/*
 * Presenter for the language setting screen; it reads the language list from app resources through
 * the view's activity.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.R;
import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.ILanguageSettingView;

import java.util.Arrays;
import java.util.List;

public class LanguageSettingPresenter<T extends ILanguageSettingView> extends BaseBlueTooth<T> {
    public LanguageSettingPresenter(T view) {
        super(view);
    }

    /**
     * 获取语言列表
     */
    public List<String> getLanguageList() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(viewReference.get().getSelfActivity().getResources().getStringArray(R.array.language));
    }
}
