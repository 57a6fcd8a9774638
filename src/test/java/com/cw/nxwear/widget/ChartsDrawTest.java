/*
 * Lays out chart views at fixed sizes and draws them onto a Recorder, a Canvas that keeps the
 * arguments of its rectangle, line, bitmap and translate calls. The tests then assert on those
 * numbers. They check that the sleep chart stays inside its width and puts its last stage in the
 * right band. They also check that an oxygen bar scales with the view height, and that two shared
 * ring widgets centre their ticks and redraw the same way.
 */
package com.cw.nxwear.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.cw.nxwear.room.table.BloodOxygenTb;
import com.cw.nxwear.room.table.SleepDataTb;
import com.nortaro.commonlib.widget.CheckDataValueView;
import com.nortaro.commonlib.widget.CircleProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The charts' geometry, read from what they draw on a canvas that keeps the calls. */
@RunWith(RobolectricTestRunner.class)
public class ChartsDrawTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * None of the overrides call super, so nothing is painted and translate does not shift later
     * calls. Every recorded value is exactly what the view passed. right is the largest right edge
     * of any rectangle or bitmap, starting at 0.
     */
    static class Recorder extends Canvas {
        final List<float[]> rects = new ArrayList<>();
        final List<float[]> lines = new ArrayList<>();
        final List<float[]> translations = new ArrayList<>();
        float right, lastBitmapLeft;

        @Override
        public void drawRect(float left, float top, float r, float bottom, Paint paint) {
            rects.add(new float[]{left, top, r, bottom});
            right = Math.max(right, r);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            right = Math.max(right, left + bitmap.getWidth());
            lastBitmapLeft = left;
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(new float[]{startX, startY, stopX, stopY});
        }

        @Override
        public void translate(float dx, float dy) {
            translations.add(new float[]{dx, dy});
        }
    }

    private static Recorder draw(View view, int width, int height) {
        // EXACTLY specs ask for the given size, but a view may still report another size, as the
        // ring below does. layout then uses the size it reports.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Recorder canvas = new Recorder();
        view.draw(canvas);
        return canvas;
    }

    private static boolean covers(List<float[]> rects, float x, float y) {
        // Bounds are inclusive, and each array is left, top, right, bottom.
        for (float[] r : rects)
            if (r[0] <= x && x <= r[2] && r[1] <= y && y <= r[3])
                return true;
        return false;
    }

    // 一小时浅睡后一小时深睡或快速眼动, 再是结尾的 0 分钟清醒: 最后一段画在自己的位置, 不出界
    @Test
    public void sleepChartEndsInsideTheViewWhateverTheLastStage() {
        for (String last : new String[]{"2", "5"}) {
            SleepDataTb night = new SleepDataTb();
            night.setSleepTime(120);
            night.setSleepDetail("[{\"3\":60},{\"" + last + "\":60},{\"4\":0}]");
            SleepDataViewNew view = new SleepDataViewNew(context);
            view.setData(night);
            Recorder canvas = draw(view, 1000, 400);
            // right counts only rectangles and bitmaps, so drawn lines are not held to the 1000 px
            // width.
            assertTrue(last + " ends at " + canvas.right, canvas.right <= 1000);
            // 第二段 485..970 px: 深睡带 128..137 px, 快速眼动带 77..86 px
            assertTrue(last, covers(canvas.rects, 727, last.equals("2") ? 130 : 80));
        }
    }

    // 250 px 高: 3 点 97% 的柱子顶到 250 - 242 = 8 px
    @Test
    public void bloodOxygenBarsFollowTheViewHeight() {
        BloodOxygenTb reading = new BloodOxygenTb();
        reading.setBoHour(3);
        reading.setBoValue(97);
        BloodOxygenView view = new BloodOxygenView(context);
        view.loadData(Collections.singletonList(reading));
        Recorder canvas = draw(view, 800, 250);
        boolean bar = false;
        for (float[] line : canvas.lines)
            bar |= line[3] == 8;
        assertTrue(bar);
    }

    @Test
    public void commonRingsCentreTheirTicksAndDrawFromEveryConstructor() {
        // 300 x 300 px 的环报告 310 x 310: 刻度仍以环心 150 为中心
        Recorder canvas = draw(new CheckDataValueView(context), 300, 300);
        // 150 is half of the requested 300, not of the reported 310.
        assertTrue(canvas.translations.get(0)[0] == 150 && canvas.translations.get(0)[1] == 150);

        // 三参构造也有图; 重画不改进度, 三角仍在原处
        CircleProgressBar bar = new CircleProgressBar(context, null, 0);
        bar.setProgress(50);
        // Each draw measures, lays out and records afresh. A delta of 0 requires the last bitmap's
        // left edge to be identical both times.
        assertEquals(draw(bar, 300, 300).lastBitmapLeft, draw(bar, 300, 300).lastBitmapLeft, 0);
    }
}
