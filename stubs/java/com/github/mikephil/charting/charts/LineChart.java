// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry here serves: the members the app calls.
// A plain View that draws its LineData on a Canvas: axes with labels, grid, lines (straight or cubic), fill, points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Never drawn or read in this stub, so settings made through getAxisRight change nothing on
     * screen, whereas MPAndroidChart draws a right axis by default and shows those settings there.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Neither the legend nor the description is ever drawn in this stub, while MPAndroidChart
     * draws both by default.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final float density;

    private LineData data;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawBorders;
    private int borderColor = 0xFF000000;
    // Zoom on x comes only from setScaleMinima; pinch and auto-scale gestures are not rebuilt.
    private float zoomX = 1f;
    private float viewLeft = Float.NaN;
    private float visibleX = 1f;
    private float yMin;
    private float yMax = 1f;
    private float lastTouchX;
    private boolean dragged;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        // Only the x factor is used here and scaleY is ignored, whereas MPAndroidChart also
        // applies a minimum y scale.
        zoomX = Math.max(1f, Math.min(scaleX, viewPortHandler.getMaximumScaleX()));
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * The argument is ignored: computeRanges always takes the y range from every entry, even while
     * scrolled. MPAndroidChart with this enabled rescales y to the entries in the visible x range
     * whenever the viewport changes.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /** Scrolls so that x is the leftmost value shown (only matters while zoomed in). */
    public void moveViewToX(float x) {
        viewLeft = x;
        invalidate();
    }

    /** Works out the shown x window and y range, and the content rectangle; false when there is nothing to draw. */
    private boolean computeRanges() {
        if (data == null)
            return false;
        float xLo = Float.MAX_VALUE, xHi = -Float.MAX_VALUE, yLo = Float.MAX_VALUE, yHi = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xLo = Math.min(xLo, e.getX());
                xHi = Math.max(xHi, e.getX());
                yLo = Math.min(yLo, e.getY());
                yHi = Math.max(yHi, e.getY());
            }
        }
        if (xLo > xHi)
            return false;
        float full = Math.max(xHi - xLo, 1f);
        visibleX = full / zoomX;
        float left = Float.isNaN(viewLeft) ? xLo : viewLeft;
        viewLeft = Math.max(xLo, Math.min(left, xLo + full - visibleX));
        float[] r = axisLeft.range(yLo, yHi);
        yMin = r[0];
        yMax = r[1];

        float text = paint.getTextSize();
        float labelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (int i = 0; i < axisLeft.getLabelCount(); i++)
                labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.format(yValue(i))));
            labelWidth += 4 * density;
        }
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xRoom = xAxis.isEnabled() ? text + 6 * density : 0;
        content.set(getPaddingLeft() + labelWidth + 4 * density,
                getPaddingTop() + 6 * density + (xBottom ? 0 : xRoom),
                getWidth() - getPaddingRight() - 8 * density,
                getHeight() - getPaddingBottom() - 4 * density - (xBottom ? xRoom : 0));
        return content.width() > 0 && content.height() > 0;
    }

    private float yValue(int i) {
        return yMin + i * (yMax - yMin) / (axisLeft.getLabelCount() - 1);
    }

    private float px(float x) {
        return content.left + (x - viewLeft) / visibleX * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        if (!computeRanges()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF7C96A);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(content.left, content.top - 8 * density, content.right, content.bottom);
        List<ILineDataSet> sets = data.getDataSets();
        for (ILineDataSet set : sets)
            drawSet(canvas, set);
        if (highlight != null && highlight.getDataSetIndex() < sets.size()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(sets.get(highlight.getDataSetIndex()).getHighLightColor());
            // Only a vertical highlight line is drawn here, whereas MPAndroidChart line data sets
            // also draw a horizontal highlight line by default.
            float hx = px(highlight.getX());
            canvas.drawLine(hx, content.top, hx, content.bottom, paint);
        }
        canvas.restore();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(borderColor);
            canvas.drawRect(content, paint);
        }
    }

    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled())
            return;
        paint.setStrokeWidth(density);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < axisLeft.getLabelCount(); i++) {
            float v = yValue(i);
            float y = py(v);
            if (axisLeft.isDrawGridLines()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axisLeft.getGridColor());
                paint.setPathEffect(axisLeft.getGridDash());
                canvas.drawLine(content.left, y, content.right, y, paint);
                paint.setPathEffect(null);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.format(v), content.left - 4 * density, y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(axisLeft.getAxisLineColor());
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled())
            return;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        float textY = bottom ? content.bottom + paint.getTextSize() + 3 * density : content.top - 3 * density;
        paint.setStrokeWidth(density);
        paint.setTextAlign(Paint.Align.CENTER);
        int n = xAxis.getLabelCount();
        float lastRight = -Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            float v = xAxis.snap(viewLeft + i * visibleX / (n - 1));
            float x = px(v);
            if (xAxis.isDrawGridLines()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.getGridColor());
                paint.setPathEffect(xAxis.getGridDash());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
                paint.setPathEffect(null);
            }
            String label = xAxis.format(v);
            if (label == null || label.isEmpty())
                continue;
            float half = paint.measureText(label) / 2;
            if (x - half < lastRight)
                continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, x, textY, paint);
            lastRight = x + half + 2 * density;
        }
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty())
            return;
        path.reset();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX()), y = py(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (x - prevX) / 2;
                path.cubicTo(prevX + mid, prevY, x - mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        float radius = set.getCircleRadius() * density;
        for (Entry e : entries) {
            float x = px(e.getX()), y = py(e.getY());
            if (radius > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
            }
            if (data.isDrawValues()) {
                paint.setColor(set.getColor());
                paint.setTextAlign(Paint.Align.CENTER);
                float size = paint.getTextSize();
                paint.setTextSize(data.getValueTextSize() * density);
                canvas.drawText(String.format("%.1f", e.getY()), x, y - radius - 2 * density, paint);
                paint.setTextSize(size);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !computeRanges())
            return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                if (dragEnabled && zoomX > 1f && (dragged || Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    viewLeft -= dx / content.width() * visibleX;
                    lastTouchX = event.getX();
                    dragged = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged)
                    select(event.getX());
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the entry nearest to the touched x and tells the listener. */
    private void select(float touchX) {
        float x = viewLeft + (touchX - content.left) / content.width() * visibleX;
        Entry best = null;
        int bestSet = -1;
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            if (!sets.get(s).isHighlightEnabled())
                continue;
            for (Entry e : sets.get(s).getEntries()) {
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        highlight = best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
        invalidate();
        if (listener == null)
            return;
        if (best == null)
            listener.onNothingSelected();
        else
            listener.onValueSelected(best, highlight);
    }
}
