/*
 * Draws one cycle as a ring of day icons that fade in one after another, marks menstrual,
 * ovulation-window and safe days relative to today, adds dated arrow labels at four phase
 * boundaries, and reports today's phase to a StarCallBack. setData must run before drawing: it
 * fills the day positions and, through getTimeText, the label strings that onDraw reads. Each
 * onDraw draws every day with paintAnim and showArrow, then advances mIndex and schedules another
 * invalidate until the fade is done. getDaySub turns dates into day indices counted from the start
 * date.
 */
package com.jaldera.star;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.jaldera.womanhelper.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class StarView extends View {
    /**
     * Animation frame number; setData resets it to 0 so the fade replays, and each onDraw raises
     * it by one.
     */
    private int mIndex = 0;
    private int paintTime = 10;
    private float step = 255f / paintTime;
    /**
     * With step 25.5, viewCount is 10 frames per icon fade and viewPre is 9, so each day starts
     * fading one frame (viewCount - viewPre) after the day before it.
     */
    private int viewCount = Math.round(255f / step);
    private long viewPre = Math.round(viewCount * 0.9);

    private String ovuTimeStr;
    private int width;
    // 画布绘制数据
    //开始时间--月经期
    private String startTimeStr;
    //月经期--安全期
    private String safeTimeStr;
    //安全期--排卵期
    private String safeTimeStr2;



    /**
     * 一个月经周期的天数
     */
    private  int circleDays;
    /**
     * 经期的天数
     */
    private  int days;

    /**
     * 排卵期的起始时间--以第一次月经的第一天为起始
     */
    private  int ovuStartPosition;
    /**
     * 排卵期的结束时间
     */
    private  int ovuEndPosition;

    /**
     * 排卵期的排卵时间
     */
    private  int ovuPosition;
    /**
     * 排卵期的天数
     */

    private  int ovuCircle;

    /**
     * Today's index within the cycle; when it is negative or at least circleDays, no icon gets a
     * today image and the callback never fires.
     */
    private int todayPosition;

    private StarCallBack callBack;


    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化日历界面
     * @param starTime  第一次月经开始的第一天
     * @param days 经期天数
     * @param circleDays 月经周期
     * @param width 视图宽度
     */
    public void setData(String starTime, int days, int circleDays, int width,StarCallBack callBack){
        this.days = days;
        this.circleDays = circleDays;
        this.width = width;
        this.callBack = callBack;
        // getLayoutParams() returns null until the view has layout params, and this line would
        // then throw, so setData must come after that.
        this.getLayoutParams().height = width + 50;
        this.mIndex = 0;
        Date timeNow = null;
        try {
            SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd");
            timeNow = ff.parse(starTime);
        } catch (Exception e) {
            // If the start date fails to parse, circleDays is cleared so nothing is drawn, no
            // field after this point is updated, and getTimeText is not called.
            Log.i("异常15",""+e);
            this.circleDays = 0;
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeNow);
        // Calendar is lenient, so a day past the month's end rolls over: starting on the 20th of a
        // 31-day month with a 28-day cycle sets day 34, which becomes the 3rd of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + circleDays - 14);
        ovuPosition = getDaySub(calendar.getTime(),starTime);
        // The window spans ovuPosition - 5 to ovuPosition + 4, ten days; for a 28-day cycle
        // ovuPosition is 14 and the window is days 9 to 18.
        ovuStartPosition = ovuPosition - 5;
        ovuEndPosition = ovuPosition + 4;
        ovuCircle = 10;
        //计算今天是第几天
        todayPosition = getDaySub(new Date(),starTime);
        getTimeText(starTime,days);
    }


    public  void getTimeText(String starTime, int days){

        Date timeNow = null;
        try {
            SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd");
            timeNow = ff.parse(starTime);
        } catch (Exception e) {
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeNow);
        //得到开始时间的月份和天数
        startTimeStr = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);

        //得到安全期到排卵期的时间
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + circleDays - 14);
        ovuTimeStr = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);

        //得到排卵期到安全期之间的时间
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 5);
        safeTimeStr2 = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);

        //最后得到月经期到安全期之间的时间
        calendar.setTime(timeNow);
        // Start plus days is index days, the first day after menstruation, where onDraw places
        // this label.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + days);
        safeTimeStr = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
    }




    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

       // One Paint serves icons and labels; showArrow's setColor replaces its alpha, so paintAnim
       // must set alpha again before every icon, and labels keep their color's alpha instead of
       // fading.
       final Paint paint = new Paint();

       //中心点
        int cX = width/2;
        //设置外围圆环的半径
        int r = cX - 20;
        //获取每天的角度
        float oneDayA = 360f / circleDays;
        float angle = 0;
        int x = 0;
        int y = 0;
        for(int i = 0;i < circleDays;i++){
            //转换角度
            angle = 270 + (i*oneDayA);
            // Angle 270 puts day 0 at the top, and because screen y grows downward the days run
            // clockwise; in a 28-day cycle day 7 is at angle 360, giving x = 2r + 50, y = r + 25,
            // the bitmap's top-left corner.
            x = (int)(r * Math.cos(angle*Math.PI/180)) + r + 50;
            y = (int)(r*Math.sin(angle*Math.PI/180) + r + 25);

            Bitmap bitmap = null;
            //根据数据选择经期、排卵期、安全期的图标
            if(i < days){
                if(i == todayPosition){
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_mens_yes_today);
                    // Sent from inside onDraw, so the listener gets the same result on every
                    // animation frame, circleDays + 10 times per setData.
                    setDataToCallBack(0);
                }else {
                    bitmap = (i < todayPosition) ? BitmapFactory.decodeResource(this.getResources(),R.drawable.star_mens_no) : BitmapFactory.decodeResource(this.getResources(),R.drawable.star_mens_yes);
                }
            }else {
                if(i >= ovuStartPosition && i <= ovuEndPosition){
                    if(i == todayPosition){
                        bitmap = (i == ovuPosition) ? BitmapFactory.decodeResource(this.getResources(),R.drawable.star_ovu_day_yes_today) : BitmapFactory.decodeResource(this.getResources(),R.drawable.star_ovu_yes_today);
                        setDataToCallBack(2);
                    }else {
                        if(i < todayPosition){
                            bitmap = (i == ovuPosition) ? BitmapFactory.decodeResource(this.getResources(),R.drawable.star_ovu_day_no) : BitmapFactory.decodeResource(this.getResources(),R.drawable.star_ovu_no);
                        }else {
                            bitmap = (i == ovuPosition) ? BitmapFactory.decodeResource(this.getResources(),R.drawable.star_ovu_day_yes) : BitmapFactory.decodeResource(this.getResources(),R.drawable.star_ovu_yes);
                        }
                    }
                }else {

                    if(i == todayPosition){
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_safe_yes_today);
                        // With 5 menstrual days in a 28-day cycle the gap is 9 - 5 = 4: days 5 to
                        // 8 report 1, days 19 and 20 report 3, and days 21 to 27 report 4 because
                        // circleDays - i is then 7 or less.
                        if(ovuStartPosition - days >= 2){
                            //排卵期距离上次月经期有2天以上是还是安全期
                            if(i >= days && i < ovuStartPosition){
                                //安全期
                                setDataToCallBack(1);
                            }else {
                                if(circleDays - i <= 7){
                                    //快来月经
                                    setDataToCallBack(4);
                                }else {
                                    //排卵期后还剩几天
                                    setDataToCallBack(3);
                                }
                            }
                        }else {
                            if(circleDays - i <= 7){
                                //快来月经
                                setDataToCallBack(4);
                            }else {
                                //排卵期后还剩几天
                                setDataToCallBack(3);
                            }
                        }
                    }else {
                        bitmap = (i < todayPosition) ? BitmapFactory.decodeResource(this.getResources(),R.drawable.star_safe_no) : BitmapFactory.decodeResource(this.getResources(),R.drawable.star_safe_yes);
                    }
                }
            }
            paintAnim(bitmap,x,y,paint,canvas, mIndex, i);

            //缩小箭头的显示位置
            int xXiao = ((x*(cX-70))/r)+70;
            int yXiao = ((y*(cX-70))/r)+80;

            if(i == 0){
                showArrow(canvas,xXiao,yXiao,paint,angle,0,startTimeStr);
            }
            // The end-of-menstruation label follows the same two-day gap rule as the callback, so
            // it is skipped when the window starts almost at once.
            if(ovuStartPosition - days >= 2){
                if(i == days){
                    showArrow(canvas,xXiao,yXiao,paint,angle,1,safeTimeStr);
                }
            }
            if(i == ovuPosition){
                showArrow(canvas,xXiao,yXiao,paint,angle,2,ovuTimeStr);
            }
            if(i == (ovuEndPosition  + 1)){
                showArrow(canvas,xXiao,yXiao,paint,angle,3,safeTimeStr2);
            }

        }

        //绘制完毕，如果动画未结束，则继续绘制
        mIndex += 1;
        // The animation runs circleDays + 10 frames: viewCount*circleDays minus
        // (circleDays-1)*viewPre is 10n - 9(n-1), plus one final frame. For a 28-day cycle that
        // is 38 frames, after which the last day has reached full alpha.
        if (mIndex <= viewCount*circleDays - ((circleDays - 1) * viewPre)) {
            // Posting the invalidate lets this draw finish and runs the next frame 1 ms later.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            }, 1);
        }
    }

    public void paintAnim(Bitmap bitmap, int x, int y, Paint paint, Canvas canvas, int mIndex,int i){
        double endNum = Math.ceil(step);
        //修改透明值
        long l = (mIndex) < i*viewCount - i*viewPre ? 0 : (mIndex) - i*viewCount + i*viewPre;
        int alpha = (int)(endNum * l);
        if (alpha > 255) { //防止意外
            alpha = 255;
        } else if (alpha < 0) {
            alpha = 0;
        }
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public void showArrow(Canvas canvas,int x,int y,Paint paint,float angle,int flag,String name){
        // Angles from onDraw lie between 270 and 630, so one subtraction brings them into 0 to
        // 360; exactly 360 stays and falls in the right sector.
        if(angle > 360){
            angle = angle - 360;
        }
        // Sectors: top 240 to 300, right 300 through 0 to 60, bottom 60 to 120, left the rest;
        // each picks its arrow drawable and where the text sits.
        if((angle >= 240 && angle < 300)){
            //top
            if(angle >= 240 && angle <= 270){
                // sub nudges the arrow diagonally by its distance from the sector's middle; at
                // 260, sub = round(3) * 2 = 6, moving it 6 left and 6 down.
                int sub = (int)(Math.round((270-angle) *0.3) * 2);
                x = x - sub;
                y = y + sub;
            }else {
                int sub = (int)(Math.round((angle-270) *0.3) * 2);
                x = x + sub;
                y = y + sub;
            }
            Rect rect = new Rect();
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            paint.getTextBounds(name,0,name.length(),rect);
            paint.setColor(getColorFromFlag(flag));
            canvas.drawText(name,x - rect.width()/2,y + rect.height()*2,paint);
            Bitmap bitmapArrow = BitmapFactory.decodeResource(getResources(), R.drawable.star_arrow_top);
            canvas.drawBitmap(bitmapArrow,x,y,paint);

        }else if((angle >= 300 || angle < 60)){
            //right
            if(angle >= 300 && angle <= 360){
                int sub = (int)(Math.round((360-angle) *0.3) * 2);
                x = x - sub;
                y = y - sub;
            }else {
                int sub = (int)(Math.round((angle-0) *0.3) * 2);
                x = x - sub;
                y = y + sub;
            }
            y = y - 10;
            Rect rect = new Rect();
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            paint.getTextBounds(name,0,name.length(),rect);
            paint.setColor(getColorFromFlag(flag));
            canvas.drawText(name,x-rect.width() - 10,y+rect.height()/2,paint);
            Bitmap bitmapArrow = BitmapFactory.decodeResource(getResources(), R.drawable.star_arrow_right);
            canvas.drawBitmap(bitmapArrow,x,y - 5,paint);
        } else if (angle >= 60 && angle < 120){
            //bottom
            if(angle >= 60 && angle <= 90){
                int sub = (int)(Math.round((90-angle) *0.33) * 2);
                x = x + sub;
                y = y - sub;
            }else {
                int sub = (int)(Math.round((angle-90) *0.38) * 2);
                x = x - sub;
                y = y - sub;
            }
            Rect rect = new Rect();
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            paint.getTextBounds(name,0,name.length(),rect);
            paint.setColor(getColorFromFlag(flag));
            canvas.drawText(name,x-rect.width()/2,y - rect.height(),paint);
            Bitmap bitmapArrow = BitmapFactory.decodeResource(getResources(), R.drawable.star_arrow_down);
            canvas.drawBitmap(bitmapArrow,x,y,paint);
        }else {
            Log.i("234243"," " + angle);
            //left
            int textX;
            // The left sector splits at 170, not 180; below it the text anchor is 10 px left of x,
            // above it 10 px right.
            if(angle >= 120 && angle <= 170){
                int sub = (int)(Math.round((170-angle) *0.2) * 2);
                x = x + sub;
                y = y + sub;
                textX = x - 10;
            }else {
                int sub = (int)(Math.round((angle-170) *0.3) * 2);
                x = x + sub;
                y = y - sub;
                textX = x + 10;
            }
            Rect rect = new Rect();
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            paint.getTextBounds(name,0,name.length(),rect);
            paint.setColor(getColorFromFlag(flag));
            canvas.drawText(name,textX+rect.width()/2,y+rect.height()/2 + 10,paint);
            Bitmap bitmapArrow = BitmapFactory.decodeResource(getResources(), R.drawable.star_arrow_left);
            canvas.drawBitmap(bitmapArrow,x-10,y,paint);
        }
    }

    /**
     * 得到与某个时间相差几天
     */
    public int getDaySub(Date date1,String date2){
        int sub = 0;
        try {
            SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd");
            Date date3 = ff.parse(date2);
            long d = date1.getTime() - date3.getTime();
            // Adding the zone offset difference counts in local time, so a daylight-saving change
            // between the dates does not shift the result by an hour.
            d += TimeZone.getDefault().getOffset(date1.getTime()) - TimeZone.getDefault().getOffset(date3.getTime());
            // The long division already truncates, so ceil changes nothing: 2.5 days gives 2, and
            // a moment less than a day before the start gives 0.
            sub = (int) Math.ceil((d / (24 * 3600 * 1000)));
            return sub;
        }catch (Exception e){
            // An unparsable date2 gives 0, the same as the start day itself.
            return 0;
        }
    }

    public int getColorFromFlag(int i){
        int color = 0;
        // Flags 0 and unknown values use pink9, safe-day labels 1 and 3 green, and the ovulation
        // label 2 red.
        switch (i){
            case 0:
                color = getResources().getColor(R.color.pink9);
                break;
            case 1:
            case 3:
                color = Color.GREEN;
                break;
            case 2:
                color = Color.RED;
                break;
            default:
                color = getResources().getColor(R.color.pink9);
        }
        return color;
    }

    public void setDataToCallBack(int state){
        if(callBack != null){
            callBack.getPosition(todayPosition,state);
        }
    }
}
