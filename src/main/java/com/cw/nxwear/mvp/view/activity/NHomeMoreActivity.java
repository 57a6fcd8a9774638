/*
 * Builds the "more" menu at runtime. Each addRow call appends a TextView that opens its activity
 * through readyGo, so rows appear in the order of the calls.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;

/**
 * 更多: 关于, 语言, 账号
 */
public class NHomeMoreActivity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.more));
        LinearLayout content = findViewById(R.id.ll_content);
        addRow(content, R.string.about, NAboutActivity.class);
        addRow(content, R.string.system_language, NLanguageSettingActivity.class);
        addRow(content, R.string.account_manage, NAccountManageActivity.class);
    }

    private void addRow(LinearLayout content, int title, Class<?> clazz) {
        TextView row = new TextView(this);
        row.setText(title);
        // Padding is in pixels, not dp: 32 px above and below the text.
        row.setPadding(0, 32, 0, 32);
        // Each row captures its own class, so one helper serves every entry.
        row.setOnClickListener(v -> readyGo(clazz));
        content.addView(row);
    }
}
