/*
 * Bar chart of one day's blood-oxygen readings with 24 columns, one per hour. onMeasure fixes the
 * canvas size and derives the gridline and column spacing that onDraw reads, so drawing relies on
 * a measure pass having run first. onDraw paints four dashed gridlines, then an empty track for
 * each hour, then a colored bar for every reading in the list given to loadData, scaled so a value
 * of 100 fills the full height.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cw.nxwear.room.table.BloodOxygenTb;
import com.nortaro.commonlib.R;

import java.util.List;

public class BloodOxygenView extends View {

    private Context context;

    private int mWidth, mHeight;//画布的宽高
    private Paint dashedLinePaint,colPaint,colDefPaint;
    private Path cirPain, defCirPain;
    /**
     * Set by loadData, which keeps the caller's list itself and requests a redraw; while null or
     * empty, only the grid and empty tracks are drawn.
     */
    private List<BloodOxygenTb> boDatas;

    /**
     * 柱子宽度
     */
    private int columnWidth = 18;
    /**
     * 柱子之间的间隔
     */
    private int columnSpacing;

    /**
     * 每条线之间的高度
     */
    private int lineSpacing;

    public BloodOxygenView(Context context) {
        this(context, null);
    }

    public BloodOxygenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodOxygenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        dashedLinePaint = new Paint();
        dashedLinePaint.setColor(getResources().getColor(R.color.C27));
        dashedLinePaint.setStrokeWidth(2);
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        PathEffect pathEffect = new DashPathEffect(new float[]{10, 10},0);
        dashedLinePaint.setPathEffect(pathEffect);

        colDefPaint = new Paint();
        colDefPaint.setColor(getResources().getColor(R.color.C28));
        colDefPaint.setStyle(Paint.Style.FILL);
        // Stroke width equals columnWidth, so each vertical line drawn in onDraw is one column
        // wide, and the round cap rounds both ends of the bar.
        colDefPaint.setStrokeWidth(columnWidth);
        colDefPaint.setStrokeCap(Paint.Cap.ROUND);

        colPaint = new Paint();
        colPaint.setColor(getResources().getColor(R.color.C29));
        colPaint.setStyle(Paint.Style.FILL);
        colPaint.setStrokeWidth(columnWidth);
        colPaint.setStrokeCap(Paint.Cap.ROUND);

        defCirPain = new Path();
    }

    public void loadData(List<BloodOxygenTb> boDatas){
        this.boDatas = boDatas;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Only an exact size is taken from the parent; any other mode, including AT_MOST, falls
        // back to 800 by 300 pixels.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = 800;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = 300;
        }

        // Height 300 gives 75, placing the dashed lines at y = 300, 225, 150 and 75.
        lineSpacing = mHeight/4;
        // Splits the width left after 24 columns into 23 gaps with integer division; width 800
        // gives (800 - 432) / 23 = 16, so column centers sit at 9 + 34 * i, from 9 to 791. A width
        // under 432 makes the gap negative and the columns overlap.
        columnSpacing = (mWidth - columnWidth*24)/23;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawLine(0, mHeight,mWidth,mHeight, dashedLinePaint);
        canvas.drawLine(0, mHeight-lineSpacing,mWidth,mHeight-lineSpacing, dashedLinePaint);
        canvas.drawLine(0, mHeight-lineSpacing*2,mWidth,mHeight-lineSpacing*2, dashedLinePaint);
        canvas.drawLine(0, mHeight-lineSpacing*3,mWidth,mHeight-lineSpacing*3, dashedLinePaint);

        for(int i = 0; i < 24; i++){
            // Empty tracks run from the bottom up to a tenth of the height, which is y = 30 for a
            // 300-pixel view.
            canvas.drawLine(columnWidth/2 + (columnSpacing + columnWidth) * i,
                    mHeight,
                    columnWidth/2 + (columnSpacing + columnWidth) * i,
                    mHeight/10, colDefPaint);

        }

        if(boDatas != null && boDatas.size() > 0){
            for(int j = 0; j < boDatas.size(); j++){

                for(int i = 0; i < 24; i++){
                    // A reading is drawn in the column equal to its hour, so hours outside 0 to 23
                    // are not drawn, and several readings for one hour are painted over each other
                    // with the later one on top.
                    if(boDatas.get(j).getBoHour() == i){
                        // The bar top is mHeight minus the value's percent of mHeight in integer
                        // arithmetic; with height 300, a value of 95 gives 300 - 285 = 15, above
                        // the empty track's top.
                        canvas.drawLine(columnWidth/2 + (columnSpacing + columnWidth) * i,
                                mHeight,
                                columnWidth/2 + (columnSpacing + columnWidth) * i,
                                mHeight - (mHeight * boDatas.get(j).getBoValue() / 100), colPaint);
                    }
                }

            }
        }


    }

}
