/*
 * Custom View that draws a chart over months: a grid built from a HeightWeightData list, an
 * optional filled band between each month's min and max, and a user curve decoded from JSON into
 * DrawEditData points, drawn as a filled area, a line and dots. setData must run before the first
 * draw, because onDraw reads every field it sets. getPositionY maps values to pixel y, and
 * getPositionXEdit maps curve x to pixels measured from column 2. Drawing the curve records each
 * point's pixel x in editList, which caleX later compares with a touched x while reporting a
 * day/month label, the interpolated min-max range and nearby points through HintCallback.
 */
package com.zy.recordchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.chartBean.HeightWeightData;
import com.zy.recordchart.inteface.HintCallback;

import java.util.ArrayList;

public class ChartView extends View {

    /**
     * Receives the label, index and range text produced by caleX.
     */
    private HintCallback hintCallback;
    /**
     * One entry per vertical grid column; months label the axis, and min/max feed the band and
     * caleX.
     */
    private ArrayList<HeightWeightData> list;
    /**
     * Pixel width of one column; column i sits at x = stepX * i.
     */
    private int stepX;
    private int stepY;
    /**
     * Always list.size(), assigned in setData.
     */
    private int countX;
    private int countY;
    /**
     * Pixel y of each horizontal grid line; the last entry is used as the chart's bottom line.
     */
    private ArrayList<Integer> yPositionList;
    private int heightY;
    /**
     * Baseline where vertical lines end, month labels hang, and curve areas close.
     */
    private int bottomYLine;
    //最小单位x
    private int minCutX;

    //最小的提示----（Y轴）
    private int minBaseY;

    //最小单位Y，换算到停止基数的hight/停止跨度的height
    private int minCutY;
    /**
     * Scale applied to values before rounding in getPositionY, so values resolve to steps of
     * 1/floatStep.
     */
    private int floatStep;
    private int editLineColor;
    private int polygonColor;
    private String jsonEditStr;
    /**
     * Pixel x of drawn curve points in curve order, one per distinct x; filled during onDraw and
     * emptied only by setData.
     */
    private ArrayList<Integer> editList = new ArrayList<>();
    private boolean isShowStandard = true;
    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(HintCallback hintCallback,ArrayList<HeightWeightData> list, int stepX, ArrayList<Integer> yPositionList, int stepY, int countY, int heightY, int minBaseY, int polygonColor, String jsonEditStr, int editLineColor, int floatStep,boolean isShowStandard) {
        // Drops point positions from the previous data so caleX matches only the new curve once it
        // has been drawn.
        editList.clear();
        this.hintCallback = hintCallback;
        this.list = list;
        this.stepX = stepX;
        // list must be non-empty here, and yPositionList below as well, since its last entry is
        // read.
        this.countX = list.size();

        this.yPositionList = yPositionList;
        this.stepY = stepY;
        this.countY = countY;

        this.heightY = heightY;
        this.minBaseY = minBaseY;

        this.polygonColor = polygonColor;
        this.jsonEditStr = jsonEditStr;
        this.editLineColor = editLineColor;

        this.floatStep = floatStep;

        this.isShowStandard = isShowStandard;

        // Treats one column as thirty x units: stepX 90 gives 3 px per unit, while stepX below 30
        // gives 0 and makes caleX divide by zero.
        minCutX = stepX / 30;
        // Multiplied before dividing to keep integer precision: heightY 600, floatStep 10, stepY
        // 5, countY 12 gives 6000 / 60 = 100.
        minCutY = heightY * floatStep / (stepY * countY);

        bottomYLine = yPositionList.get(yPositionList.size() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isShowStandard){
            //绘制标准范围的填充区域
            drawPolygon(canvas);
        }

        //绘制x坐标
        for (int i = 0; i < yPositionList.size(); i++) {
            // Each horizontal line spans all columns, from x 0 to stepX * countX.
            drawLine(canvas, 0, yPositionList.get(i), stepX * (countX), yPositionList.get(i));
        }
        //绘制y坐标
        for (int i = 0; i < countX; i++) {
            drawLine(canvas, stepX * i, 0, stepX * i, bottomYLine);
            // Month -1 gets a grid line but no label; month 0 is labelled 出生.
            if(list.get(i).getMonth()!=-1){
                if (list.get(i).getMonth() == 0) {
                    drawBottomText(canvas, stepX * i, bottomYLine, "出生");
                } else {
                    drawBottomText(canvas, stepX * i, bottomYLine, list.get(i).getMonth() + "个月");
                }
            }
        }

        // The JSON is parsed again on every draw; a null or empty result leaves only the grid and
        // band.
        ArrayList<DrawEditData> data = new Gson().fromJson(jsonEditStr, new TypeToken<ArrayList<DrawEditData>>() {
        }.getType());
        if (data == null || data.size() == 0) return;

        //绘制面积
        drawPolygonEdit(canvas, data);

        // Index -1 draws a zero-length segment at the first point, only so drawLineEdit records
        // its x; each later index draws from point i to i+1 and records the end x.
        for (int i = -1; i < data.size() - 1; i++) {
            if (i == -1) {
                int startX = getPositionXEdit(data, 0);
                int startY = getPositionY(data.get(0).getY());
                drawLineEdit(canvas, startX, startY,startX,startY);
            } else {
                int startX = getPositionXEdit(data, i);
                int startY = getPositionY(data.get(i).getY());

                int stopX = getPositionXEdit(data, i + 1);
                int stopY = getPositionY(data.get(i + 1).getY());

                drawLineEdit(canvas, startX, startY, stopX, stopY);
            }
        }
        // drawCircle centres on the stop point, so index -1 places the first dot and each later
        // index the dot at i+1, one per point; drawn after the lines so dots sit on top.
        for (int i = -1; i < data.size() - 1; i++) {
            if (i == -1) {
                int startX = getPositionXEdit(data, 0);
                int startY = getPositionY(data.get(0).getY());
                drawCircle(canvas, startX, startY,startX,startY);
            } else {
                int startX = getPositionXEdit(data, i);
                int startY = getPositionY(data.get(i).getY());

                int stopX = getPositionXEdit(data, i + 1);
                int stopY = getPositionY(data.get(i + 1).getY());

                drawCircle(canvas, startX, startY, stopX, stopY);
            }
        }
    }

    //画一条线
    public void drawLine(Canvas canvas, int startX, int startY, int stopX, int stopY) {
        // A fresh gray Paint per call with the default hairline stroke.
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    public void drawLineEdit(Canvas canvas, int startX, int startY, int stopX, int stopY) {
        Paint paint = new Paint();
        paint.setColor(editLineColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
        // The contains check stops repeated onDraw calls from growing the list, so indexOf in
        // caleX yields the curve position of the first point at that x.
        if(!editList.contains(stopX)){
            editList.add(stopX);
        }
    }

    //绘制圆点
    public void drawCircle(Canvas canvas, int startX, int startY, int stopX, int stopY) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(editLineColor);
        // Only the stop point is used; the radius is 8 px.
        canvas.drawCircle(stopX, stopY, 8, paint);
    }


    //画底部文字
    public void drawBottomText(Canvas canvas, int x, int y, String text) {
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setAntiAlias(true);
        paint.setTextSize(30);
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.setColor(Color.BLACK);
        // Centres the text on x by subtracting half its measured width and puts the baseline two
        // text heights below y.
        canvas.drawText(text, (x - bounds.width() / 2), y + bounds.height() * 2, paint);
    }

    //绘制阴影
    public void drawPolygon(Canvas canvas) {

        // From API 28 (P) the band is a single path; earlier versions use compatibleModel's two
        // paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            normalModel(canvas);
        } else {
            compatibleModel(canvas);
        }
    }

    public void drawPolygonEdit(Canvas canvas, ArrayList<DrawEditData> data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            normalModelEdit(canvas, data);
        } else {
            compatibleModelEdit(canvas, data);
        }
    }

    public void normalModel(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(polygonColor);
        paint.setStyle(Paint.Style.FILL);
        // The band starts at column 2, follows getMax forward to the last column, then follows
        // getMin back to column 2 before closing, so list needs at least three entries.
        int startX = stepX * 2;
        int startY = getPositionY(list.get(2).getMax());
        Path path = new Path();
        path.moveTo(startX, startY);
        for (int i = 3; i < list.size(); i++) {
            int stopX = stepX * i;
            int stopY = getPositionY(list.get(i).getMax());
            path.lineTo(stopX, stopY);
        }
        for (int i = list.size() - 1; i > 1; i--) {
            int stopX = stepX * i;
            int stopY = getPositionY(list.get(i).getMin());
            path.lineTo(stopX, stopY);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    public void compatibleModel(Canvas canvas) {
        // Splits at column 39: the first path covers columns 2 to 39 and the second runs from 39
        // to the end, so they meet without a gap; list.get(39) needs at least 40 entries.
        int cutIndex = 40;

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(polygonColor);
        paint1.setStyle(Paint.Style.FILL);
        int startX1 = stepX * 2;
        int startY1 = getPositionY(list.get(2).getMax());
        Path path1 = new Path();
        path1.moveTo(startX1, startY1);
        for (int i = 3; i < cutIndex; i++) {
            int stopX = stepX * i;
            int stopY = getPositionY(list.get(i).getMax());
            path1.lineTo(stopX, stopY);
        }
        for (int i = cutIndex - 1; i > 1; i--) {
            int stopX1 = stepX * i;
            int stopY1 = getPositionY(list.get(i).getMin());
            path1.lineTo(stopX1, stopY1);
        }
        path1.close();
        canvas.drawPath(path1, paint1);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(polygonColor);
        paint.setStyle(Paint.Style.FILL);
        int startX = stepX * (cutIndex - 1);
        int startY = getPositionY(list.get(cutIndex - 1).getMax());
        Path path = new Path();
        path.moveTo(startX, startY);
        for (int i = cutIndex; i < list.size(); i++) {
            int stopX = stepX * i;
            int stopY = getPositionY(list.get(i).getMax());
            path.lineTo(stopX, stopY);
        }
        for (int i = list.size() - 1; i >= cutIndex - 1; i--) {
            int stopX = stepX * i;
            int stopY = getPositionY(list.get(i).getMin());
            path.lineTo(stopX, stopY);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    public void normalModelEdit(Canvas canvas, ArrayList<DrawEditData> data) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(polygonColor);
        // Alpha 100 of 255 lets the grid and band show through the curve area.
        paint.setAlpha(100);
        paint.setStyle(Paint.Style.FILL);

        int startX = getPositionXEdit(data, 0);
        int startY = getPositionY(data.get(0).getY());
        Path path = new Path();
        path.moveTo(startX, startY);
        for (int i = 1; i < data.size(); i++) {
            path.lineTo(getPositionXEdit(data, i), getPositionY(data.get(i).getY()));
        }
        // Dropping to bottomYLine at the last x and returning along it to the first x encloses the
        // area under the curve.
        path.lineTo(getPositionXEdit(data, data.size() - 1), bottomYLine);
        path.lineTo(getPositionXEdit(data, 0), bottomYLine);

        path.close();
        canvas.drawPath(path, paint);
    }

    public void compatibleModelEdit(Canvas canvas, ArrayList<DrawEditData> data) {

        // Curves of up to 37 points use the single path; longer ones split at index 37, which both
        // paths include so the fills join.
        if (data.size() <= 37) {
            normalModelEdit(canvas, data);
            return;
        }

        int cutIndex = 38;

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(polygonColor);
        paint1.setAlpha(100);
        paint1.setStyle(Paint.Style.FILL);

        int startX1 = getPositionXEdit(data, 0);
        int startY1 = getPositionY(data.get(0).getY());
        Path path1 = new Path();
        path1.moveTo(startX1, startY1);
        for (int i = 1; i < cutIndex; i++) {
            path1.lineTo(getPositionXEdit(data, i), getPositionY(data.get(i).getY()));
        }
        path1.lineTo(getPositionXEdit(data, cutIndex - 1), bottomYLine);
        path1.lineTo(getPositionXEdit(data, 0), bottomYLine);

        path1.close();
        canvas.drawPath(path1, paint1);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(polygonColor);
        paint.setAlpha(100);
        paint.setStyle(Paint.Style.FILL);

        int startX = getPositionXEdit(data, cutIndex - 1);
        int startY = getPositionY(data.get(cutIndex - 1).getY());
        Path path = new Path();
        path.moveTo(startX, startY);
        for (int i = cutIndex; i < data.size(); i++) {
            path.lineTo(getPositionXEdit(data, i), getPositionY(data.get(i).getY()));
        }
        path.lineTo(getPositionXEdit(data, data.size() - 1), bottomYLine);
        path.lineTo(getPositionXEdit(data, cutIndex - 1), bottomYLine);

        path.close();
        canvas.drawPath(path, paint);
    }

    public int getPositionY(float value) {
        // Example with heightY 600, floatStep 10, stepY 5, minBaseY 450, minCutY 100 and value
        // 50.0: round(500) - 450 + 5 = 55, then 55 * 100 / 10 = 550, giving 600 - 550 = 50 px;
        // larger values land higher because screen y grows downward.
        return heightY - (Math.round(value * floatStep) - minBaseY + stepY) * minCutY / floatStep;
    }

    public int getPositionXEdit(ArrayList<DrawEditData> data, int i) {
        // x counts minCutX units from column 2: stepX 90, minCutX 3 and x 45 give 180 + 135 = 315.
        return stepX * 2 + data.get(i).getX() * minCutX;
    }

    /**
     * x is in pixels measured from column 2, the same origin getPositionXEdit uses.
     */
    public void caleX(int x) {
        float a = 0, b = 0, c = 0, d = 0;
        // With minCutX 3 and x 100: minOffset 33, dayOffset 3, monthOffset 1, so the text is
        // 1个月3天; x 90 gives 30 and just 1个月.
        int minOffset = x / minCutX;
        int dayOffset = minOffset % 30;
        int monthOffset;
        String leftText;
        if (dayOffset == 0) {
            monthOffset = minOffset / 30;
            if (monthOffset == 0) {
                leftText = "0天";
            } else {
                leftText = monthOffset + "个月";
            }
            dayOffset = 0;
        } else {
            monthOffset = minOffset / 30;
            if (monthOffset == 0) {
                leftText = dayOffset + "天";
            } else {
                leftText = monthOffset + "个月" + dayOffset + "天";
            }
        }
        // Looks for the first entry whose month equals monthOffset; if none matches before the
        // last entry, the method returns there with no callback, while an empty list skips the
        // loop and reports 0.0-0.0.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                return;
            }
            if (list.get(i).getMonth() == monthOffset) {
                // Slopes per pixel across one column, so the range can be interpolated at
                // dayOffset * minCutX pixels into that column.
                a = (list.get(i + 1).getMax() - list.get(i).getMax()) / stepX;
                b = list.get(i).getMax();

                c = (list.get(i + 1).getMin() - list.get(i).getMin()) / stepX;
                d = list.get(i).getMin();

                break;
            }
        }

        // Multiplying by 10, rounding and dividing by 10.0f keeps one decimal place.
        float maxValue = Math.round((a * dayOffset * minCutX + b) * 10) / 10.0f;
        float minValue = Math.round((c * dayOffset * minCutX + d) * 10) / 10.0f;
        // Index -1 reports only the label and range, with no point.
        hintCallback.hint(leftText, -1, minValue + "-" + maxValue);
        for (Integer editX : editList) {
            // A recorded point matches when its x lies strictly within 7 px of stepX * 2 + x; each
            // match sends a further hint carrying that point's index in editList.
            if (stepX * 2 + x + 7 > editX && stepX * 2 + x - 7 < editX) {
                hintCallback.hint(leftText, editList.indexOf(editX), minValue + "-" + maxValue);
            }
        }
    }
}
