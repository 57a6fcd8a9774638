/*
 * Flow layout of TextView labels built from a data list. setLabels replaces all children and fills
 * labelDatas in the same order, so child i maps to labelDatas[i]. A click toggles the label's
 * selection, then reports the label, its data and its position. getSelectLabelDatas collects the
 * data of the selected children. onMeasure and onLayout wrap rows with the same rule, using a 10dp
 * gap both between labels and between rows.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nortaro.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局: 一行放不下就换行. 点标签切换选中 (可多选), 然后回调 OnLabelClickListener
 */
public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Parallel to the child views by index; getSelectLabelDatas and the click callbacks rely on
     * this.
     */
    private final List<Object> labelDatas = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private int space;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        space = dp2px(10);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public <T> void setLabels(List<T> labels) {
        removeAllViews();
        labelDatas.clear();
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            labelDatas.add(data);
            TextView label = new TextView(getContext());
            // The label text is String.valueOf(data), so a null entry shows as "null".
            label.setText(String.valueOf(data));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.label_text_selector));
            label.setBackgroundResource(R.drawable.bg_label_selector);
            label.setPadding(dp2px(14), dp2px(6), dp2px(14), dp2px(6));
            final int position = i;
            label.setOnClickListener(v -> {
                // Selection flips before the callback, so the listener sees the new state.
                label.setSelected(!label.isSelected());
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, labelDatas.get(position), position);
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    /**
     * 选中标签的数据, 按标签顺序
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                // T must match the element type given to setLabels; the cast itself checks
                // nothing.
                list.add((T) labelDatas.get(i));
            }
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A label wraps only if the row already holds one, so a label wider than maxWidth
            // still gets a row of its own. For example, with maxWidth 300, space 30 and labels of
            // 120 each: the first row is 120, then 270, and the third label gives 420 > 300 and
            // wraps.
            if (lineWidth > 0 && lineWidth + space + w > maxWidth) {
                height += lineHeight + space;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The gap is added only between labels, never before the first label of a row.
            lineWidth += (lineWidth > 0 ? space : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            // usedWidth is the widest row, which becomes the wrap_content width.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row's height; each earlier row was added at its wrap, together with the
        // gap.
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in local coordinates, so the wrap test uses the final laid-out width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > left padding means the row is not empty. Since x already includes the trailing
            // gap, this matches onMeasure's lineWidth + space + w test.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
