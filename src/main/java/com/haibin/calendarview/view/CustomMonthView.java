/*
 * Draws each day cell of a month grid: an optional colored disc, the day number, a short tip line,
 * top and bottom divider lines and small status icons, plus a selection frame built from four
 * corner bitmaps. All paints and bitmaps are created once in the constructor and shared by every
 * cell. onPreviewHook derives mRadius from the current cell size, and both onDrawSelected and
 * onDrawText use it for the disc and the frame, so it must run before them. mensDayPaint and
 * bottomTipPaint are recolored for every cell, so no color carries over from the previous day.
 */
package com.haibin.calendarview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.R;

/**
 * 自定义MonthView
 */

public class CustomMonthView extends MonthView {

    /**
     * 文本的画笔
     */
    private Paint mTextPaint = new Paint();
    /**
     * 农历文本的画笔
     */
    private Paint mSolarTermTextPaint = new Paint();
    /**
     * 标记的画笔
     */
    private Paint mPointPaint = new Paint();

    /**
     * 今天的背景色
     */
    private Paint mCurrentDayPaint = new Paint();

    /**
     * Fill paint for the background disc; onDrawText sets its color for each cell before drawing.
     */
    private Paint mensDayPaint = new Paint();
    /**
     * 水平的分隔线画笔
     */
    private Paint dividerHorLinePaint = new Paint();
    /**
     * 底部提示画笔
     */
    private Paint bottomTipPaint = new Paint();

    /**
     * 日期 范围背景
     */
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * Offset from a disc's top to its text baseline. The constructor computes it once from the
     * font metrics of mSchemeBasicPaint.
     */
    private float mSchemeBaseLine;

    /**
     * 7dp in pixels; in this class it feeds only the mSchemeBaseLine calculation.
     */
    private float mCircleRadius;
    private float mPointRadius;
    private int mPadding;
    /**
     * Set in onPreviewHook. It is the radius of the background disc and half the side of the
     * square whose corners hold the selection bitmaps.
     */
    private int mRadius;
    /**
     * Decoded once in the constructor and reused for every cell. Each may be null if decoding
     * fails, so every draw checks for null first.
     */
    private Bitmap bitmapLeftTop;
    private Bitmap bitmapLeftBottom;
    private Bitmap bitmapRightTop;
    private Bitmap bitmapRightBottom;
    private Bitmap bitmapOvu;
    private Bitmap bitmapMensStar;
    private Bitmap bitmapRecord;

    /**
     * Only the colors and sizes that never change between cells are set here. Sizes are converted
     * from dp to pixels so they look the same on every screen density.
     */
    public CustomMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xFF489DFF);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xFFFFF5E0);

        mensDayPaint.setAntiAlias(true);
        mensDayPaint.setStyle(Paint.Style.FILL);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xFFFF0000);

        dividerHorLinePaint = new Paint();
        dividerHorLinePaint.setAntiAlias(true);
        dividerHorLinePaint.setColor(0xfff0f0f0);

        bottomTipPaint = new Paint();
        bottomTipPaint.setAntiAlias(true);
        bottomTipPaint.setStyle(Paint.Style.FILL);
        bottomTipPaint.setTextAlign(Paint.Align.CENTER);
        bottomTipPaint.setFakeBoldText(true);
        bottomTipPaint.setTextSize(dipToPx(context, 10));

        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 3);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The baseline is the circle radius, minus the descent, plus half the full font height,
        // plus 1dp. This places the text roughly centered in a circle drawn from the same top.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

        bitmapLeftTop = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_left_top);
        bitmapLeftBottom = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_left_bottom);
        bitmapRightTop = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_right_top);
        bitmapRightBottom = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_right_bottom);
        bitmapOvu = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_tt_small);
        bitmapMensStar = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_mens_star);
        bitmapRecord = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_record);
    }

    @Override
    protected void onPreviewHook() {
        // Keeps the solar-term text the same size as the inherited lunar text paint, whose size is
        // read at this point.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());//改变字体大小
        // Integer division truncates before the multiply. For a 120x90 cell, min is 90, 90/12 is
        // 7, and 7*4 gives a radius of 28, slightly under a third of the shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 12 * 4;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        Bitmap find1 = bitmapLeftTop;
        Bitmap find2 = bitmapLeftBottom;
        Bitmap find3 = bitmapRightTop;
        Bitmap find4 = bitmapRightBottom;
        // If any corner bitmap is missing, no frame is drawn, but the cell still counts as drawn.
        if (find1 != null && find2 != null && find3 != null && find4 != null) {
            // The size of find1 is used to center all four corners, so they line up only if the
            // four images share its size.
            int looWidth = find1.getWidth();
            int looHeight = find1.getHeight();
            // The corners near icons are left out. With flag 1 and the ovulation or star tag set,
            // for example, only the two bottom corners are drawn, because onDrawText places those
            // icons near the top right and the record icon near the top left.
            if (calendar.getFlag() == 1 && (calendar.getIsOvuDay() == 1 || calendar.getMensStarEndTag() == 1|| calendar.getMensStarEndTag() == 2)) {
                canvas.drawBitmap(find2, cx - mRadius - looWidth / 2, cy + mRadius - looHeight / 2, mPointPaint);
                canvas.drawBitmap(find4, cx + mRadius - looWidth / 2, cy + mRadius - looHeight / 2, mPointPaint);
            } else if (calendar.getFlag() == 1) {
                canvas.drawBitmap(find2, cx - mRadius - looWidth / 2, cy + mRadius - looHeight / 2, mPointPaint);
                canvas.drawBitmap(find3, cx + mRadius - looWidth / 2, cy - mRadius - looHeight / 2, mPointPaint);
                canvas.drawBitmap(find4, cx + mRadius - looWidth / 2, cy + mRadius - looHeight / 2, mPointPaint);
            } else if (calendar.getIsOvuDay() == 1 || calendar.getMensStarEndTag() == 1|| calendar.getMensStarEndTag() == 2) {
                canvas.drawBitmap(find1, cx - mRadius - looWidth / 2, cy - mRadius - looHeight / 2, mPointPaint);
                canvas.drawBitmap(find2, cx - mRadius - looWidth / 2, cy + mRadius - looHeight / 2, mPointPaint);
                canvas.drawBitmap(find4, cx + mRadius - looWidth / 2, cy + mRadius - looHeight / 2, mPointPaint);
            } else {
                canvas.drawBitmap(find1, cx - mRadius - looWidth / 2, cy - mRadius - looHeight / 2, mPointPaint);
                canvas.drawBitmap(find2, cx - mRadius - looWidth / 2, cy + mRadius - looHeight / 2, mPointPaint);
                canvas.drawBitmap(find3, cx + mRadius - looWidth / 2, cy - mRadius - looHeight / 2, mPointPaint);
                canvas.drawBitmap(find4, cx + mRadius - looWidth / 2, cy + mRadius - looHeight / 2, mPointPaint);
            }
        }
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {


    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // The cell center anchors the disc and the horizontally centered texts.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // A disc is drawn only when the zone tag is 0. The forecast color takes precedence over
        // the period color.
        if (calendar.isForecast() && calendar.getZonePositionTag() == 0) {
            //画预测地区背景色
            mensDayPaint.setColor(calendar.getForecastBgColor());
            canvas.drawCircle(cx, cy, mRadius, mensDayPaint);
        } else if (calendar.getZonePositionTag() == 0) {
            //画经期范围
            mensDayPaint.setColor(calendar.getBgColorMens());
            canvas.drawCircle(cx, cy, mRadius, mensDayPaint);
        }
        // A scheme color of 0 is fully transparent, so light gray is used instead to keep the day
        // number visible.
        if (calendar.getSchemeColor() == 0) {
            mSelectTextPaint.setColor(Color.LTGRAY);
        } else {
            mSelectTextPaint.setColor(calendar.getSchemeColor());
        }

        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                mTextBaseLine + y,
                mSelectTextPaint);

        // Lines are drawn along both the top and bottom edge of each cell, so edges shared by
        // stacked cells are drawn twice at the same spot.
        canvas.drawLine(x, y, x + mItemWidth, y, dividerHorLinePaint);
        canvas.drawLine(x, y + mItemHeight, x + mItemWidth, y + mItemHeight, dividerHorLinePaint);
        // This reduces to: today, and either the zone tag is not 2 or the cell is selected. So an
        // unselected today with tag 2 falls through to its bottom text, if it has any.
        if ((calendar.isCurrentDay() && calendar.getZonePositionTag() != 2)||(calendar.isCurrentDay() && isSelected)) {
            bottomTipPaint.setColor(calendar.getSchemeColor());
            canvas.drawText("今天",
                    cx,
                    y + mItemHeight / 5,
                    bottomTipPaint);
        } else if (calendar.getBottomText() != null) {
            bottomTipPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getBottomText(),
                    cx,
                    y + mItemHeight / 5,
                    bottomTipPaint);
        }

        // The left edge is one fifth of the width in from the right edge. For a 120px cell that is
        // x+96, and the ovulation icon sits one sixth of the height down.
        if (calendar.getIsOvuDay() == 1) {
            if (bitmapOvu != null) {
                canvas.drawBitmap(bitmapOvu, x + mItemWidth - (int) (mItemWidth / 5f), y + mItemHeight / 6, mPointPaint);
            }
        }

        // The star icon shares that left edge but sits at the cell top, above the ovulation icon.
        if (calendar.getMensStarEndTag() == 1 || calendar.getMensStarEndTag() == 2) {
            if (bitmapMensStar != null) {
                canvas.drawBitmap(bitmapMensStar, x + mItemWidth - (int) (mItemWidth / 5f), y, mPointPaint);
            }
        }
        // The record icon is inset one tenth of the width and height from the cell's top left.
        if (calendar.getFlag() == 1) {
            if (bitmapRecord != null) {
                canvas.drawBitmap(bitmapRecord, x + mItemWidth / 10, y + mItemHeight / 10, mPointPaint);
            }
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values. For
        // example, 8dp at density 2.75 gives 22.5, which becomes 22.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
