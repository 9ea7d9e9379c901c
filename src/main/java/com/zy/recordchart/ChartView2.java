/*
 * Draws a record chart on a canvas: horizontal grid lines at given pixel heights, optional
 * vertical column lines with date labels, and, for five or more parsed entries, a filled area,
 * connecting segments and dots. setData must run before drawing, because onDraw reads the grid
 * positions, step sizes and the entry list that setData parses from JSON. Entry i sits at x = i *
 * stepX and a value maps to a pixel height through getPositionY, so all drawing helpers share one
 * coordinate scheme. Segments drawn in onDraw record their end x in editList, which caleX matches
 * against a scroll offset to report one entry's value and date through the hint callback.
 */
package com.zy.recordchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.recordchart.chartBean.DrawEditData;
import com.zy.recordchart.chartBean.HeightWeightData;
import com.zy.recordchart.inteface.HintComCallback;

import java.util.ArrayList;
import java.util.Calendar;

public class ChartView2 extends View {
    /**
     * Pixel width of one entry column; entry i is drawn at x = i * stepX.
     */
    private int stepX;
    /**
     * Value difference between two neighbouring horizontal grid lines, used to turn values into
     * pixel heights.
     */
    private float stepY;
    private int heightY;
    private int countX = 0;
    private int countY = 0;
    /**
     * Value that lands exactly on the bottom grid line; smaller values are drawn below it.
     */
    private float minBaseY;
    /**
     * Pixel y of the last grid line, taken from the end of yPositionList; it is the floor of the
     * filled area and the reference for date labels.
     */
    private float bottomYLine;

    private HintComCallback hintCallback;
    private ArrayList<DrawEditData> drawEditList;
    /**
     * Pixel y of each horizontal grid line from top to bottom; the last element must be the bottom
     * line.
     */
    private ArrayList<Float> yPositionList;

    private int polygonColor;
    private int editLineColor;
    private String jsonEditStr;
    //浮点精度系数
    private int floatStep;
    //最小截取点
    private int minCutX;
    private int minCutY;

    /**
     * Cleared in setData, so caleX never matches x positions left over from an earlier data set.
     */
    private ArrayList<Integer> editList = new ArrayList<>();
    /**
     * When false, onDraw also draws vertical column lines and date labels.
     */
    private boolean isShowStandard = true;

    public ChartView2(Context context) {
        super(context);
    }

    public ChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param list         原始数据
     * @param stepX        x轴间隔
     * @param yPositionList y轴坐标位置
     * @param stepY        y轴间隔值
     * @param countY       y轴数量
     * @param heightY      图表view高度
     * @param minBaseY     最小基准值
     */
    public void setData(HintComCallback hintCallBack, ArrayList<HeightWeightData> list, int stepX, ArrayList<Float> yPositionList, float stepY, int countY, int heightY, float minBaseY, int polygonColor, String jsonEditStr, int editLineColor, int floatStep, boolean isShowStandard) {
        // Dropping the old segment positions first means caleX only sees positions drawn for the
        // new data.
        editList.clear();
        this.hintCallback = hintCallBack;
        this.stepX = stepX;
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

        //绘制点数据解析
        drawEditList = new Gson().fromJson(jsonEditStr, new TypeToken<ArrayList<DrawEditData>>() {
        }.getType());
        // Gson gives null for a null or empty JSON string, and onDraw then draws nothing. minCutX
        // is the column width divided by 30 with integer truncation, e.g. 100 px gives 3.
        minCutX = stepX / 30;
        // minCutY is the view height times floatStep over the value span of all rows, truncated,
        // e.g. 1300 * 10 / (100 * 14) = 9.28 gives 9. yPositionList must not be empty, since its
        // last element becomes bottomYLine.
        minCutY = (int) (heightY * floatStep / (stepY * countY));
        //底部线距离
        bottomYLine = yPositionList.get(yPositionList.size() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has produced a non-null entry list.
        if (drawEditList == null) {
            return;
        }
        // The grid always spans at least six columns, so a short list still gets a chart 6 * stepX
        // wide.
        int count = drawEditList.size() < 6 ? 6 : drawEditList.size();
        //绘制横线
        for (int i = 0; i < yPositionList.size(); i++) {
            drawLine(canvas, 0, yPositionList.get(i), count * stepX, yPositionList.get(i));
        }

        if (!isShowStandard) {
            //绘制竖线
            int vercount = drawEditList.size() < 6 ? 6 : drawEditList.size();
            for (int i = 0; i < vercount; i++) {
                drawLine(canvas, i * stepX, 0, i * stepX, bottomYLine);
                // Entries whose time is "-1" get a column line but no date label; columns past the
                // end of the list only get the line.
                if (i < drawEditList.size() && !"-1".equals(drawEditList.get(i).getTime())) {
                    drawBottomText(canvas, i * stepX, bottomYLine, drawEditList.get(i).getTime());
                }
            }
        }

        //绘制记录点
        if (drawEditList != null && drawEditList.size() != 0 && drawEditList.size() > 4) {
            // The filled area is painted first so the segments and dots drawn after it sit on top.
            drawPolygonEdit(canvas, drawEditList);
            // With i = -1 a zero-length segment is drawn at entry 2, which only registers entry
            // 2's x in editList; after that each pair i, i + 1 gets a segment when neither time is
            // "-1", including the pair of entries 0 and 1.
            for (int i = -1; i < drawEditList.size() - 1; i++) {
                if (i == -1) {
                    drawLineEdit(canvas, getPositionXEdit(drawEditList, 2), getPositionY(drawEditList.get(2).getY()), getPositionXEdit(drawEditList, 2), getPositionY(drawEditList.get(2).getY()));
                } else {
                    if (!"-1".equals(drawEditList.get(i).getTime()) && !"-1".equals(drawEditList.get(i + 1).getTime())) {
                        drawLineEdit(canvas, getPositionXEdit(drawEditList, i), getPositionY(drawEditList.get(i).getY()), getPositionXEdit(drawEditList, i + 1), getPositionY(drawEditList.get(i + 1).getY()));
                    }
                }
            }
            // Dots follow the same pass: entry 2 first, then entry i + 1 whenever its time is not
            // "-1", so entry 0 never gets a dot and entry 2 gets two. With 8 entries and stepX
            // 100, dots land at x = 200, then 100 through 700.
            for (int i = -1; i < drawEditList.size() - 1; i++) {
                if (i == -1) {
                    drawCircle(canvas, getPositionXEdit(drawEditList, 2), getPositionY(drawEditList.get(2).getY()), getPositionXEdit(drawEditList, 2), getPositionY(drawEditList.get(2).getY()));
                } else {
                    if (!"-1".equals(drawEditList.get(i + 1).getTime())) {
                        drawCircle(canvas, getPositionXEdit(drawEditList, i), getPositionY(drawEditList.get(i).getY()), getPositionXEdit(drawEditList, i + 1), getPositionY(drawEditList.get(i + 1).getY()));
                    }
                }
            }
        } else {
            // With four or fewer entries the callback gets "0.0" and today's date; any exception
            // here, such as one from an unset callback, is swallowed so drawing still finishes.
            try {
                String dateStr = "" + DateFormat.format("yyyy'-'MM'-'dd", Calendar.getInstance());
                hintCallback.hint("0.0", dateStr, "");
            } catch (Exception e) {
            }
        }

        // Reports the entry at the unscrolled position each time the view is drawn; with no
        // recorded positions this does nothing.
        caleX(0);
    }

    /**
     * Grey grid line; a new Paint keeps the default stroke width of zero, which Android draws as a
     * one-pixel hairline.
     */
    public void drawLine(Canvas canvas, int startX, float startY, int stopX, float stopY) {
        Paint paint = new Paint();
        paint.setColor(0xFF888888);
        paint.setAntiAlias(true);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    /**
     * Highlighted segment, 4 px wide in editLineColor.
     */
    public void drawLineEdit(Canvas canvas, int startX, float startY, int stopX, float stopY) {
        Paint paint = new Paint();
        paint.setColor(editLineColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4);
        canvas.drawLine(startX, startY, stopX, stopY, paint);

        // editList keeps each segment's end x once, in first-drawn order; caleX maps each x back
        // to its data entry.
        if (!editList.contains(stopX)) {
            editList.add(stopX);
        }
    }

    /**
     * Only the stop point is used, as the centre of a filled dot of radius 8; the start arguments
     * are ignored.
     */
    public void drawCircle(Canvas canvas, int startX, float startY, int stopX, float stopY) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(editLineColor);
        canvas.drawCircle(stopX, stopY, 8, paint);
    }

    public void drawBottomText(Canvas canvas, int x, float y, String text) {
        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.setAntiAlias(true);
        paint.setTextSize(30);
        paint.getTextBounds(text, 0, text.length(), rect);
        paint.setColor(Color.BLACK);
        canvas.drawText(text, x - rect.width() / 2, y + rect.height() * 2, paint);
    }

    /**
     * From API 28 the whole list is filled as one path; older versions go through
     * compatibleModelEdit, which splits long lists.
     */
    public void drawPolygonEdit(Canvas canvas, ArrayList<DrawEditData> drawEditList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            normalModelEdit(canvas, drawEditList);
        } else {
            compatibleModelEdit(canvas, drawEditList);
        }
    }

    /**
     * Fills the area under the entries with polygonColor at alpha 100 of 255. The outline starts
     * at entry 2, runs through each later entry whose time is not "-1", drops to the bottom line
     * at the x of entry size - 3 and returns along it to entry 2; with 10 entries and stepX 100
     * the top runs from x 200 to 900 and the bottom from 700 back to 200.
     */
    public void normalModelEdit(Canvas canvas, ArrayList<DrawEditData> drawEditList) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(polygonColor);
        paint.setAlpha(100);
        paint.setStyle(Paint.Style.FILL);
        int startX = getPositionXEdit(drawEditList, 2);
        float startY = getPositionY(drawEditList.get(2).getY());
        Path path = new Path();
        //绘制结构
        path.moveTo(startX, startY);
        for (int i = 3; i < drawEditList.size(); i++) {
            if (!"-1".equals(drawEditList.get(i).getTime())) {
                path.lineTo(getPositionXEdit(drawEditList, i), getPositionY(drawEditList.get(i).getY()));
            }
        }
        path.lineTo(getPositionXEdit(drawEditList, drawEditList.size() - 3), bottomYLine);
        path.lineTo(getPositionXEdit(drawEditList, 2), bottomYLine);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void compatibleModelEdit(Canvas canvas, ArrayList<DrawEditData> drawEditList) {
        // Up to 38 entries are filled as one path; longer lists are split at the last real entry up
        // to 37 into two polygons.
        if (drawEditList.size() <= 37) {
            normalModelEdit(canvas, drawEditList);
        } else {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(polygonColor);
            paint.setAlpha(100);
            paint.setStyle(Paint.Style.FILL);
            int startX = getPositionXEdit(drawEditList, 2);
            float startY = getPositionY(drawEditList.get(2).getY());
            Path path = new Path();
            //绘制结构
            path.moveTo(startX, startY);
            // This first half skips "-1" entries, like normalModelEdit.
            int lastX = startX;
            float lastY = startY;
            // The first polygon covers entries 2 to 37 and closes straight down from the last real
            // entry it reached; if entries 3 to 37 are all "-1", that is entry 2 itself.
            for (int i = 3; i < 38; i++) {
                if (!"-1".equals(drawEditList.get(i).getTime())) {
                    lastX = getPositionXEdit(drawEditList, i);
                    lastY = getPositionY(drawEditList.get(i).getY());
                    path.lineTo(lastX, lastY);
                }
            }
            path.lineTo(lastX, bottomYLine);
            path.lineTo(getPositionXEdit(drawEditList, 2), bottomYLine);
            path.close();
            canvas.drawPath(path, paint);

            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(polygonColor);
            paint2.setAlpha(100);
            paint2.setStyle(Paint.Style.FILL);
            // The second polygon starts at the point where the first one ended, so both fills
            // share that vertical edge, and it closes at entry size - 3 on the bottom line.
            int startX2 = lastX;
            float startY2 = lastY;
            Path path2 = new Path();
            //绘制结构
            path2.moveTo(startX2, startY2);
            for (int i = 38; i < drawEditList.size(); i++) {
                if (!"-1".equals(drawEditList.get(i).getTime())) {
                    path2.lineTo(getPositionXEdit(drawEditList, i), getPositionY(drawEditList.get(i).getY()));
                }
            }
            path2.lineTo(getPositionXEdit(drawEditList, drawEditList.size() - 3), bottomYLine);
            path2.lineTo(startX2, bottomYLine);
            path2.close();
            canvas.drawPath(path2, paint2);
        }
    }

    /**
     * Takes the grid lines as evenly spaced from 0 down to bottomYLine: baseDistance is the pixel
     * pitch and stepY the value per pitch. E.g. bottomYLine 1200 with 13 positions gives 100 px;
     * stepY 10, minBaseY 40 and value 65 give 1200 - 10 * 25 = 950. yPositionList needs at least
     * two elements.
     */
    public float getPositionY(float value) {
        float baseDistance = bottomYLine / (yPositionList.size() - 1);
        float positionY = bottomYLine - (baseDistance / stepY * (value - minBaseY));
        return positionY;
    }

    /**
     * Column x of entry i as an int, so segment ends compare exactly in editList and caleX can
     * divide back by stepX.
     */
    public int getPositionXEdit(ArrayList<DrawEditData> drawEditList, int i) {
        return i * stepX;
    }

    /**
     * Looks for a recorded x strictly within 7 px of scrollX + 2 * stepX, the third column from
     * the visible left edge, and reports that entry's value and date, using today's date for a
     * "-1" entry. E.g. with stepX 100 and scrollX 200 the target 400 matches x 400, so entry 4 is
     * reported; scrollX 150 gives 350 and nothing is reported.
     */
    public void caleX(int scrollX) {
        for (int stopX : editList) {
            if (stepX * 2 + scrollX + 7 > stopX && stepX * 2 + scrollX - 7 < stopX) {
                int i = stopX / stepX;
                // Each x is index * stepX, so the entry index is recovered from it.
                String dateStr = "" + drawEditList.get(i).getTime();
                if ("-1".equals(dateStr)) {
                    dateStr = "" + DateFormat.format("yyyy'-'MM'-'dd", Calendar.getInstance());
                }
                hintCallback.hint("" + drawEditList.get(i).getY(), dateStr, "");
            }
        }
    }
}
