/*
 * Draws each day cell of a month grid on top of the calendar library's MonthView, and how a cell
 * looks depends on the day's scheme string. onPreviewHook sets the ring radius and the text
 * paints. onDrawScheme paints bands, rounded caps or icons, onDrawSelected paints a band and a
 * stroked ring for the selected day, and onDrawText draws the day number or "今". Scheme strings
 * are the token constants joined by "、", with START or END appended straight onto a token. They
 * are matched by exact equals chains and by substring helpers. The draw methods share shapePath,
 * mSelectedPaint and mRadius, so each branch resets the path and sets the paint colour before it
 * draws, and mRadius must already be set by onPreviewHook.
 */
package com.cw.nxwear.widget.CalenderView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.cw.nxwear.MyApplication;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;

/**
 * Uses the protected MonthView fields mItemWidth, mItemHeight and mTextBaseLine, plus the library
 * paints, which the methods below recolour on every call.
 */
public class SimpleMonthMCView extends MonthView {


    /**
     * Kept so that SystemUtils.isDarkMode can be asked again at each draw, so the default text
     * colour follows the current theme.
     */
    private Context mContext;
    /**
     * Decoded and scaled once here and reused for every cell: odBitmap for schemes that contain
     * O_DAY, and pmpBitmap for PMP.
     */
    private Bitmap odBitmap, pmpBitmap;

    public SimpleMonthMCView(Context context) {
        super(context);
        mContext = context;
        // The reference is replaced by the scaled copy on the next line, so only the 24-pixel
        // version is kept in the field.
        odBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_ovulation_date);
        // The bitmaps are scaled to fixed pixel sizes (24 and 100), so their size does not follow
        // screen density. The drawing offsets in onDrawScheme() assume these sizes.
        odBitmap = Bitmap.createScaledBitmap(odBitmap, 24, 24, true);
        pmpBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_predicting_period_calender);
        pmpBitmap = Bitmap.createScaledBitmap(pmpBitmap, 100, 100, true);

    }

    /**
     * Stays 0 until onPreviewHook runs. It sets the ring radius and, through 2 * mRadius + 30, the
     * band height in every band branch.
     */
    private int mRadius;

    /**
     * These tokens are combined by concatenation, so FP + "、" + O_DAY is compared as the literal
     * "易孕期、排卵日".
     */
    public static final String FP = "易孕期";

    /**
     * Used only for the selection ring in onDrawSelected, which sets its colour, STROKE style and
     * width on every call.
     */
    public Paint textPaint = new Paint();

    public static final String M = "经期";

    public static final String PMP = "预测经期";

    public static final String O_DAY = "排卵日";
    /**
     * Appended with no separator, so M + START is "经期START", and the helpers further down find it
     * by substring search.
     */
    public static final String START = "START";
    public static final String END = "END";
    /**
     * The colours are ARGB ints. The 0x4D alpha is about 30% opacity and 0x40 is about 25%, so the
     * bands stay translucent over the grid.
     */
    private int FP_BG_COLOR = 0x4D6AB1FF;
    private int FP_TEXT_COLOR = 0xFF5EADFF;
    private int M_BG_COLOR = 0x40FF5390;
    private int M_TEXT_COLOR = 0xFFFF5390;
    /**
     * Used only for the number of an unselected PMP day in the current month.
     */
    private int PMP_COLOR = 0xFF5F2C56;
    private int DEFAULT_COLOR = 0xFF333333;
    /**
     * Used in place of DEFAULT_COLOR whenever SystemUtils.isDarkMode reports dark mode.
     */
    private int DEFAULT_NIGHt_COLOR = 0xFFFFFFFF;

    @Override
    public void onPreviewHook() {
        // The division happens before the multiply. If the smaller of mItemWidth and mItemHeight is 100, then 100 / 5
        // * 2 = 40. If it is 12, then 12 / 5 * 2 = 4, not 4.8.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        //设置背景色
        mSchemePaint.setStyle(Paint.Style.FILL);
        // The theme is read each time this hook runs, so the default colours take effect from the
        // next call.
        mCurMonthTextPaint.setColor(SystemUtils.isDarkMode(mContext) ? DEFAULT_NIGHt_COLOR : DEFAULT_COLOR);
        mSelectTextPaint.setColor(SystemUtils.isDarkMode(mContext) ? DEFAULT_NIGHt_COLOR : DEFAULT_COLOR);
        // The scheme paint colour comes from a resource looked up through the application instance
        // rather than through mContext.
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(2131099796));
        // All three text paints get the same dimension in pixels, so scheme, selected and plain
        // days keep one text size.
        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // cx is the horizontal centre of the cell. The icons are placed relative to it.
        int cx = x + mItemWidth / 2;
        // cy is shifted down by 60 here, while onDrawSelected() keeps cy unshifted and adds 60 inside its
        // rectangles. Both bands therefore cover the same rows. With y = 0, mItemHeight = 120 and mRadius =
        // 40, the band runs from 20 to 130 in both methods.
        int cy = y + mItemHeight / 2 + 60;
        /**
         * 设置背景
         */
        mSchemePaint.setStyle(Paint.Style.FILL);
        // This is an else-if chain, so the first match wins. A plain O_DAY draws only the icon and
        // no band. The 24-pixel icon spans cx - 10 to cx + 14, and with cy = 120 its top sits at
        // 0.
        if (O_DAY.equals(calendar.getScheme())) {//排卵日
            canvas.drawBitmap(odBitmap, cx - 10, cy - 120, mSchemePaint);

        } else if (PMP.equals(calendar.getScheme())) {//预测经期
            // cx - 50 centres the 100-pixel bitmap exactly. No band is drawn for PMP.
            canvas.drawBitmap(pmpBitmap, cx - 50, cy - 110, mSchemePaint);
        } else if (M.equals(calendar.getScheme()) ||
                (FP + "、" + M + "、" + M).equals(calendar.getScheme()) ||
                (FP + "、" + O_DAY + START + START).equals(calendar.getScheme())
                || (M + "、" + FP).equals(calendar.getScheme()) ||
                (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())
                || (M + "、" + M + START).equals(calendar.getScheme()) || (M + "、" + M).equals(calendar.getScheme())
                || (M + END + "、" + M).equals(calendar.getScheme())
                || (FP + START + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + M).equals(calendar.getScheme())
                || isMScheme(calendar)) {
            // mSelectedPaint is the library's selection paint, recoloured here. The colour it is
            // left with carries over until the next setColor.
            mSelectedPaint.setColor(M_BG_COLOR);
            // This full-width band runs from cy - 2 * mRadius - 20 to cy + 10. That is 2 * mRadius
            // + 30 high, for example 110 when mRadius is 40.
            canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth, cy + 10, mSelectedPaint);

        } else if ((FP + "、" + O_DAY).equals(calendar.getScheme())) {//易孕期排卵日
            // The band is drawn before the icon so that the icon sits on top. Here the icon top is
            // cy - 110, 10 pixels lower than in the plain O_DAY branch.
            mSelectedPaint.setColor(FP_BG_COLOR);
            canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth, cy + 10, mSelectedPaint);
            canvas.drawBitmap(odBitmap, cx - 10, cy - 110, mSchemePaint);
        } else if (FP.equals(calendar.getScheme()) || (FP + END + "、" + FP).equals(calendar.getScheme())) {
            //易孕期
            mSelectedPaint.setColor(FP_BG_COLOR);
            // Covers both plain FP and the FP-END-then-FP compound with the same flat band.
            canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth, cy + 10, mSelectedPaint);
        } else if ((FP + "、" + O_DAY + START).equals(calendar.getScheme())) {
            //排卵日
            mSelectedPaint.setColor(FP_BG_COLOR);
            // Only the left half gets a rounded outline, with 40-pixel corners here against 60 in
            // start(). The right half stays a plain rectangle.
            RectF rect2 = new RectF(x, cy - mRadius * 2 - 20, x + mItemWidth / 2, cy + 10);
            // The flat right half is filled first. The rounded left half is filled afterwards from
            // shapePath with the same paint.
            canvas.drawRect(x + mItemWidth / 2, cy - mRadius * 2 - 20, x + mItemWidth, cy + 10, mSelectedPaint);
            // shapePath is a shared field, so without this reset the outline of an earlier cell
            // would be added to this fill.
            shapePath.reset();
            shapePath.moveTo(rect2.left + 40, rect2.top);
            shapePath.lineTo(rect2.right - 0, rect2.top);
            shapePath.quadTo(rect2.right, rect2.top, rect2.right, rect2.top + 0);
            shapePath.lineTo(rect2.right, rect2.bottom - 0);
            shapePath.quadTo(rect2.right, rect2.bottom, rect2.right - 0, rect2.bottom);
            shapePath.lineTo(rect2.left + 40, rect2.bottom);
            // Each quadTo uses the corner itself as the control point, with end points 40 pixels
            // away along both edges, which curves the corner.
            shapePath.quadTo(rect2.left, rect2.bottom, rect2.left, rect2.bottom - 40);
            shapePath.lineTo(rect2.left, rect2.top + 40);
            shapePath.quadTo(rect2.left, rect2.top, rect2.left + 40, rect2.top);
            shapePath.close();
            canvas.drawPath(shapePath, mSelectedPaint);
            canvas.drawBitmap(odBitmap, cx - 10, cy - 110, mSchemePaint);
        } else if ((FP + "、" + O_DAY + END).equals(calendar.getScheme())) {
            //排卵日
            mSelectedPaint.setColor(FP_BG_COLOR);
            // Mirrors the START variant above: the flat half is on the left and the right corners
            // are rounded, as in end().
            RectF rect2 = new RectF(x + mItemWidth / 2, cy - mRadius * 2 - 20, x + mItemWidth, cy + 10);
            // The left half is filled flat, and the path below rounds only the right-hand corners
            // of rect2.
            canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth / 2, cy + 10, mSelectedPaint);
            shapePath.reset();
            shapePath.moveTo(rect2.left + 0, rect2.top);
            shapePath.lineTo(rect2.right - 40, rect2.top);
            shapePath.quadTo(rect2.right, rect2.top, rect2.right, rect2.top + 40);
            shapePath.lineTo(rect2.right, rect2.bottom - 40);
            shapePath.quadTo(rect2.right, rect2.bottom, rect2.right - 40, rect2.bottom);
            shapePath.lineTo(rect2.left + 0, rect2.bottom);
            shapePath.quadTo(rect2.left, rect2.bottom, rect2.left, rect2.bottom - 0);
            shapePath.lineTo(rect2.left, rect2.top + 0);
            shapePath.quadTo(rect2.left, rect2.top, rect2.left + 0, rect2.top);
            shapePath.close();
            canvas.drawPath(shapePath, mSelectedPaint);
            canvas.drawBitmap(odBitmap, cx - 10, cy - 110, mSchemePaint);
        } else if ((FP + START).equals(calendar.getScheme()) || (M + START).equals(calendar.getScheme())
                || (FP + START + "、" + M + "、" + M).equals(calendar.getScheme())
                || (M + START + "、" + FP).equals(calendar.getScheme())
                || (M + START + "、" + M + START).equals(calendar.getScheme()) || isMStartScheme(calendar)) {
            //经期或易孕期首天
            if ((FP + START).equals(calendar.getScheme())) {
                // Only the exact FP + START string gets the FP colour. Every other string that
                // reaches this branch, including compounds that start with FP, gets the M colour.
                mSelectedPaint.setColor(FP_BG_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
            }
            // mSelectedPaint must be coloured before start(), because start() draws the flat right half with mSelectedPaint
            // at once. The caller then fills the rounded left half from shapePath.
            start(canvas, x, cy);
            // start() leaves the outline in shapePath without drawing it, so this call is what
            // fills the rounded half.
            canvas.drawPath(shapePath, mSelectedPaint);

        } else if ((FP + END).equals(calendar.getScheme()) || (M + END).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                || (M + END + "、" + FP).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                || (M + END + "、" + M + END).equals(calendar.getScheme())
                || (FP + "、" + M + END).equals(calendar.getScheme()) || isMEndScheme(calendar)) {
            //经期或易孕期尾天
            if ((FP + END).equals(calendar.getScheme())) {
                // As in the start branch, only exact FP + END is coloured FP. The rest, including
                // the FP + O_DAY compounds, use M_BG_COLOR.
                mSelectedPaint.setColor(FP_BG_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
            }
            // end() fills the flat left half immediately with the colour just set, then builds the
            // right outline for the next line to draw.
            end(canvas, x, cy);
            canvas.drawPath(shapePath, mSelectedPaint);
        }

    }

    /**
     * Builds the outline of the right half with 60-pixel rounded outer corners and draws the flat
     * left half at once with mSelectedPaint. The caller must set the colour first and draw
     * shapePath afterwards.
     */
    private void end(Canvas canvas, int x, int cy) {
        //经期尾天

        RectF rect = new RectF(x + mItemWidth / 2, cy - mRadius * 2 - 20, x + mItemWidth, cy + 10);
        // The flat half is drawn here rather than by the caller, so this rectangle takes whatever
        // colour mSelectedPaint has on entry.
        canvas.drawRect(x, cy - mRadius * 2 - 20, x + mItemWidth / 2, cy + 10, mSelectedPaint);
        shapePath.reset();
        shapePath.moveTo(rect.left + 0, rect.top);
        shapePath.lineTo(rect.right - 60, rect.top);
        // The control point at the top-right corner, with end points 60 pixels from it, gives the
        // rounded corner. The same holds for the bottom-right corner below.
        shapePath.quadTo(rect.right, rect.top, rect.right, rect.top + 60);
        shapePath.lineTo(rect.right, rect.bottom - 60);
        shapePath.quadTo(rect.right, rect.bottom, rect.right - 60, rect.bottom);
        shapePath.lineTo(rect.left + 0, rect.bottom);
        shapePath.quadTo(rect.left, rect.bottom, rect.left, rect.bottom - 0);
        shapePath.lineTo(rect.left, rect.top + 0);
        shapePath.quadTo(rect.left, rect.top, rect.left + 0, rect.top);
        shapePath.close();
    }

    /**
     * One Path is reused for every rounded cap. Each builder resets it first, and its contents are
     * valid only until the next reset.
     */
    public Path shapePath = new Path();

    /**
     * Builds a band whose left end has 60-pixel rounded corners and whose right half is a plain
     * rectangle, so it joins the next cell. The "+ 0" and "- 0" terms give square inner corners.
     * The corners fit without overlapping only when the band height (2 * mRadius + 30) is at least
     * 120 and mItemWidth / 2 is at least 60.
     */
    private void start(Canvas canvas, int x, int cy) {
        //经期首天

        RectF rect2 = new RectF(x, cy - mRadius * 2 - 20, x + mItemWidth / 2, cy + 10);
        canvas.drawRect(x + mItemWidth / 2, cy - mRadius * 2 - 20, x + mItemWidth, cy + 10, mSelectedPaint);
        shapePath.reset();
        // The outline runs clockwise from 60 pixels right of the top-left corner, and closing it
        // returns to that point after the last rounded corner.
        shapePath.moveTo(rect2.left + 60, rect2.top);
        shapePath.lineTo(rect2.right - 0, rect2.top);
        shapePath.quadTo(rect2.right, rect2.top, rect2.right, rect2.top + 0);
        shapePath.lineTo(rect2.right, rect2.bottom - 0);
        shapePath.quadTo(rect2.right, rect2.bottom, rect2.right - 0, rect2.bottom);
        shapePath.lineTo(rect2.left + 60, rect2.bottom);
        shapePath.quadTo(rect2.left, rect2.bottom, rect2.left, rect2.bottom - 60);
        shapePath.lineTo(rect2.left, rect2.top + 60);
        shapePath.quadTo(rect2.left, rect2.top, rect2.left + 60, rect2.top);
        shapePath.close();

    }


    /**
     * Draws the selected-day look: an optional band, then a ring around the day. textPaint's
     * colour follows the scheme, and the band colour goes into mSelectedPaint.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Unlike onDrawScheme, cy here is the true cell centre. The ring is centred on it and the
        // bands add 60 explicitly.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
/*如果当天有经期，设置背景*/
        if (PMP.equals(calendar.getScheme())) {
            mSelectedPaint.setColor(M_BG_COLOR);
            textPaint.setColor(M_TEXT_COLOR);
        } else if (FP.equals(calendar.getScheme()) ||
                M.equals(calendar.getScheme())
                || (FP + "、" + O_DAY).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + START).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                || (M + "、" + FP).equals(calendar.getScheme())
                || (M + END + "、" + FP).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())
                || (M + "、" + M + START).equals(calendar.getScheme())
                || (M + "、" + M).equals(calendar.getScheme())
                || (M + END + "、" + M).equals(calendar.getScheme())
                || (FP + START + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + M).equals(calendar.getScheme())
                || (FP + END + "、" + FP).equals(calendar.getScheme())
                || isMScheme(calendar)) {
            // The inner list repeats the outer one except for FP, FP + O_DAY, FP + O_DAY + START
            // and FP + END + "、" + FP. Those four get FP colours and every other match gets M
            // colours, for example FP + O_DAY + END.
            if (M.equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                    || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + "、" + FP).equals(calendar.getScheme())
                    || (M + END + "、" + FP).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())
                    || (M + "、" + M + START).equals(calendar.getScheme())
                    || (M + "、" + M).equals(calendar.getScheme())
                    || (M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + START + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + M).equals(calendar.getScheme())
                    || isMScheme(calendar)) {
                mSelectedPaint.setColor(M_BG_COLOR);
                textPaint.setColor(M_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(FP_BG_COLOR);
                textPaint.setColor(FP_TEXT_COLOR);
            }
            // Same vertical span as the full band in onDrawScheme(), just expressed from the unshifted cy.
            canvas.drawRect(x, cy + 60 - mRadius * 2 - 20, x + mItemWidth, cy + 70, mSelectedPaint);
        } else if ((FP + START).equals(calendar.getScheme()) || (M + START).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme())
                || (M + START + "、" + FP).equals(calendar.getScheme())
                || (M + START + "、" + M + START).equals(calendar.getScheme())
                || isMStartScheme(calendar)) {
            if ((FP + START).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                textPaint.setColor(FP_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
                textPaint.setColor(M_TEXT_COLOR);
            }
            // This repeats start()'s 60-pixel left cap inline, because the band must sit 60 pixels
            // below this method's unshifted cy.
            RectF rect = new RectF(x, cy + 60 - mRadius * 2 - 20, x + mItemWidth / 2, cy + 70);
            canvas.drawRect(x + mItemWidth / 2, cy + 60 - mRadius * 2 - 20, x + mItemWidth, cy + 70, mSelectedPaint);
            shapePath.reset();
            shapePath.moveTo(rect.left + 60, rect.top);
            shapePath.lineTo(rect.right - 0, rect.top);
            shapePath.quadTo(rect.right, rect.top, rect.right, rect.top + 0);
            shapePath.lineTo(rect.right, rect.bottom - 0);
            shapePath.quadTo(rect.right, rect.bottom, rect.right - 0, rect.bottom);
            shapePath.lineTo(rect.left + 60, rect.bottom);
            shapePath.quadTo(rect.left, rect.bottom, rect.left, rect.bottom - 60);
            shapePath.lineTo(rect.left, rect.top + 60);
            shapePath.quadTo(rect.left, rect.top, rect.left + 60, rect.top);
            shapePath.close();
            canvas.drawPath(shapePath, mSelectedPaint);
        } else if ((FP + END).equals(calendar.getScheme()) || (M + END).equals(calendar.getScheme())
                || (M + END + "、" + M + END).equals(calendar.getScheme())
                || (FP + "、" + M + END).equals(calendar.getScheme())
                || isMEndScheme(calendar)) {
            // Only exact FP + END uses the FP colours. M + END, the compounds and anything
            // isMEndScheme accepts use the M colours.
            if ((FP + END).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                textPaint.setColor(FP_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
                textPaint.setColor(M_TEXT_COLOR);
            }
            // (mItemHeight / 2 + y) equals cy in this method, so this band lines up with the START branch.
            RectF rect = new RectF(x + mItemWidth / 2, (mItemHeight / 2 + y) + 60 - mRadius * 2 - 20, x + mItemWidth, (mItemHeight / 2 + y) + 70);
            // The left half is filled flat before the rounded right outline is built, the same
            // order as in end().
            canvas.drawRect(x, (mItemHeight / 2 + y) + 60 - mRadius * 2 - 20, x + mItemWidth / 2, (mItemHeight / 2 + y) + 70, mSelectedPaint);
            shapePath.reset();
            shapePath.moveTo(rect.left + 0, rect.top);
            shapePath.lineTo(rect.right - 60, rect.top);
            shapePath.quadTo(rect.right, rect.top, rect.right, rect.top + 60);
            shapePath.lineTo(rect.right, rect.bottom - 60);
            shapePath.quadTo(rect.right, rect.bottom, rect.right - 60, rect.bottom);
            shapePath.lineTo(rect.left + 0, rect.bottom);
            shapePath.quadTo(rect.left, rect.bottom, rect.left, rect.bottom - 0);
            shapePath.lineTo(rect.left, rect.top + 0);
            shapePath.quadTo(rect.left, rect.top, rect.left + 0, rect.top);
            shapePath.close();
            canvas.drawPath(shapePath, mSelectedPaint);
        } else {
            // No band is drawn and mSelectedPaint is left with the colour from its last use. Only
            // the ring colour falls back to the theme default.
            textPaint.setColor(SystemUtils.isDarkMode(mContext) ? DEFAULT_NIGHt_COLOR : DEFAULT_COLOR);
        }
        //设置边框
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(5);
        canvas.drawCircle(cx, cy, mRadius, textPaint);
        // In this calendar library, returning false stops MonthView from also running onDrawScheme
        // for the selected day, so the band drawn here stands on its own.
        return false;
    }

    /**
     * A scheme holding both 经期START and 经期END satisfies both helpers. onDrawScheme() and onDrawSelected() test the start
     * branch first, so the start cap wins.
     */
    public boolean isMEndScheme(Calendar calendar) {
        // TextUtils.isEmpty covers both null and "". The match is by substring, so "经期END、经期"
        // counts as an end day.
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains(M + END);
    }

    public boolean isMStartScheme(Calendar calendar) {
        // Like the end helper, this searches for "经期START" anywhere in the scheme, so any compound
        // that holds it is treated as a start day.
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains(M + START);
    }

    /**
     * True when M appears with neither marker. PMP's "预测经期" also contains M and would pass, but
     * every caller tests PMP earlier in its chain.
     */
    public boolean isMScheme(Calendar calendar) {
        return !TextUtils.isEmpty(calendar.getScheme()) && !calendar.getScheme().contains(M + START) &&
                !calendar.getScheme().contains(M + END) && calendar.getScheme().contains(M);
    }

    /**
     * Matches any scheme containing M, including START, END and PMP forms. onDrawText uses it as
     * the catch-all for the M text colour.
     */
    public boolean isMSEScheme(Calendar calendar) {
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains(M);
    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is a per-cell offset, and adding the cell's y places the text in the right
        // row.
        float baselineY = mTextBaseLine + y;

        int cx = x + mItemWidth / 2;
        // Selection takes precedence over hasScheme. A selected day always uses mSelectTextPaint, whether or not
        // it is in the current month.
        if (isSelected) {
            // A selected day in the FP family takes FP_TEXT_COLOR for its number, which matches
            // the FP ring colour set in onDrawSelected for most of these strings.
            if (FP.equals(calendar.getScheme()) ||
                    (FP + START).equals(calendar.getScheme()) ||
                    (FP + END).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY + START).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY + END).equals(calendar.getScheme()) ||
                    (FP + END + "、" + FP).equals(calendar.getScheme())
            ) {
                mSelectTextPaint.setColor(FP_TEXT_COLOR);
            } else if (M.equals(calendar.getScheme()) ||
                    (M + START).equals(calendar.getScheme()) ||
                    (M + END).equals(calendar.getScheme()) ||
                    (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme()) ||
                    (FP + "、" + M + "、" + M).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme()) ||
                    (M + "、" + FP).equals(calendar.getScheme()) ||
                    (M + END + "、" + FP).equals(calendar.getScheme()) ||
                    (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme()) ||
                    (M + "、" + M + START).equals(calendar.getScheme()) ||
                    (M + END + "、" + M).equals(calendar.getScheme()) ||
                    (M + "、" + M).equals(calendar.getScheme()) ||
                    (M + END + "、" + M + END).equals(calendar.getScheme()) ||
                    (M + START + "、" + FP).equals(calendar.getScheme()) ||
                    (M + START + "、" + M + START).equals(calendar.getScheme()) ||
                    (FP + START + "、" + M).equals(calendar.getScheme()) ||
                    (FP + "、" + M).equals(calendar.getScheme()) ||
                    (FP + "、" + M + END).equals(calendar.getScheme())
                    || isMSEScheme(calendar)
            ) {
                // Any scheme that contains M and is not in the FP list lands here through
                // isMSEScheme, even compounds the list does not name.
                mSelectTextPaint.setColor(M_TEXT_COLOR);
            } else {
                // Selected days with no scheme, or an unmatched one, fall back to the theme
                // default colour.
                mSelectTextPaint.setColor(SystemUtils.isDarkMode(mContext) ? DEFAULT_NIGHt_COLOR : DEFAULT_COLOR);

            }
            // "今" replaces the number only for today, and only when BleSystemUtils reports
            // Chinese. Otherwise the day number is drawn.
            if (calendar.isCurrentDay() && BleSystemUtils.isChinese()) {
                canvas.drawText("今", cx, baselineY, mSelectTextPaint);
            } else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // PMP must be tested before the M list, because "预测经期" contains M and isMSEScheme
            // would otherwise give it M_TEXT_COLOR.
            if (PMP.equals(calendar.getScheme())) {

                mSchemeTextPaint.setColor(PMP_COLOR);
                // Days outside the current month are drawn with mOtherMonthTextPaint, so the scheme colour set on mSchemeTextPaint
                // only shows for current-month days.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else if (FP.equals(calendar.getScheme()) ||
                    (FP + START).equals(calendar.getScheme()) ||
                    (FP + END).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY + START).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY + END).equals(calendar.getScheme()) ||
                    (FP + END + "、" + FP).equals(calendar.getScheme())
            ) {

                // The colour is set even for days outside the current month, but there the text
                // uses mOtherMonthTextPaint instead.
                mSchemeTextPaint.setColor(FP_TEXT_COLOR);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else if (M.equals(calendar.getScheme()) ||
                    (M + START).equals(calendar.getScheme()) ||
                    (M + END).equals(calendar.getScheme()) ||
                    (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme()) ||
                    (FP + "、" + M + "、" + M).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme()) ||
                    (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme()) ||
                    (M + "、" + FP).equals(calendar.getScheme()) ||
                    (M + END + "、" + FP).equals(calendar.getScheme()) ||
                    (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme()) ||
                    (M + "、" + M + START).equals(calendar.getScheme()) ||
                    (M + "、" + M).equals(calendar.getScheme()) ||
                    (M + END + "、" + M).equals(calendar.getScheme()) ||
                    (M + END + "、" + M + END).equals(calendar.getScheme()) ||
                    (M + START + "、" + FP).equals(calendar.getScheme()) ||
                    (M + START + "、" + M + START).equals(calendar.getScheme()) ||
                    (FP + START + "、" + M).equals(calendar.getScheme()) ||
                    (FP + "、" + M).equals(calendar.getScheme()) ||
                    (FP + "、" + M + END).equals(calendar.getScheme())
                    || isMSEScheme(calendar)) {

                // This covers every remaining scheme that contains M, through the explicit list or
                // isMSEScheme.
                mSchemeTextPaint.setColor(M_TEXT_COLOR);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                // A scheme that contains neither token set, for example a plain O_DAY, gets the
                // theme default colour.
                mSchemeTextPaint.setColor(SystemUtils.isDarkMode(mContext) ? DEFAULT_NIGHt_COLOR : DEFAULT_COLOR);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }
        } else {
            // Days without a scheme skip all colour logic and use mCurMonthTextPaint or mOtherMonthTextPaint as already configured by
            // onPreviewHook().
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Left empty, so no per-cell state is prepared before the draw callbacks run.
     */
    @Override
    public void onLoopStart(int x, int y) {
    }

}
