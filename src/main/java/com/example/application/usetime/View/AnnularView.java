/*
 * Draws a pie chart of per-app usage times, with a white disc over its middle so the slices show
 * as a ring, app-name labels outside it and today's total in the centre. setData turns the times
 * into angles and, when asked to animate, starts a background thread that posts frame messages to
 * a Handler; the Handler's invalidate calls drive onDraw. onDraw draws up to visibleCount separate
 * slices and folds the remaining entries into one combined slice. It then covers the centre and
 * writes the total time there, using the sizes recorded in onMeasure.
 */
package com.example.application.usetime.View;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

import util.DisplayUtil;

import launcher.launcher.note.R;

public class AnnularView extends View {

    /**
     * blackPaint is shared: each slice sets its colour before filling, and onDraw turns it white
     * for the centre disc.
     */
    private Paint blackPaint,whitePaint,strokePaint,labelPaint,totalTimePaint,detailPaint;
    private Rect textBounds;

    private int viewWidth;
    private int viewHeight;
    private float outerDiameter;
    private float outerRadius;
    private int ringWidth;

    private int sliceColor;
    /**
     * Unscaled angles of the slice being drawn, in degrees clockwise from the positive x axis;
     * onDraw sets them before each drawLabel call, which reads them to pick the label side.
     */
    private Float startAngle=0f,sweepAngle=0f;
    private float remainingSweep;

    private Context context;
    private long totalTime;
    private int usedMinutes;
    /**
     * Times in milliseconds, matched to packageNames by index; setData stores the caller's lists
     * directly.
     */
    ArrayList<Long> usageTimes;
    ArrayList<String> packageNames;
    private Float[] sliceAngles;

    /**
     * How many entries onDraw may draw as separate slices. It starts at 0, so until showTopTen
     * sets it to 10 the whole circle is the single combined slice; onDraw also lowers it for later
     * draws when it meets a slice under 17 degrees.
     */
    private int visibleCount;
    /**
     * Current animation step, 1..maxFrames; every angle drawn is scaled by animFrame/maxFrames so
     * the slices grow from 0 to full size. Without the animation setData sets it to maxFrames.
     */
    private int animFrame=1;
    /**
     * Colours by slice index. The combined slice takes index visibleCount, which is at most 10, so
     * the array needs all 11 entries.
     */
    private String[] sliceColors =new String[]{"#FF5885C1","#FFB14643","#FFECB831","#FF319A6E","#FF884F90","#FFE27F61","#FF29A9B5"
            ,"#FF9EA449","#FF04F414","#FFEDD606","#cccccc"};
    private int maxFrames =150;
    private Boolean animating=false;
    private int frameDelay=5;
    /**
     * Runs the animation once: for frames 1..150 it posts message 0x10 and sets animFrame,
     * stopping early once animating is false. 150*7/8 is 131 in integer math, so from frame 133
     * each sleep is 1 ms longer than the last, reaching 23 ms at frame 150.
     */
    private Thread anim=new Thread(new Runnable() {
        @Override
        public void run() {
            for (int i=1;i<=maxFrames;i++){
                animHandler.sendEmptyMessage(0x10);
                if (animating){
                    animFrame=i;
                }else {
                    break;
                }
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (i>maxFrames*7/8){
                    frameDelay++;
                }

            }
        }
    });
    /**
     * Built with the no-argument constructor, it belongs to the looper of the thread that creates
     * the view, so invalidate runs there rather than on the animation thread.
     */
    Handler animHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0x10){
                invalidate();
            }
        }
    };
    public AnnularView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        // 空心圆
        blackPaint =new Paint();
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setStrokeWidth(1);
        blackPaint.setAntiAlias(true);
        whitePaint =new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setStrokeWidth(5);
        whitePaint.setAntiAlias(true);
        strokePaint =new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth((float) 2.2);
        strokePaint.setAntiAlias(true);
        //中心时间
        totalTimePaint =new Paint();
        totalTimePaint.setColor(Color.BLACK);
        totalTimePaint.setStyle(Paint.Style.FILL);
        totalTimePaint.setTextSize(DisplayUtil.spToPx(this.context, 38));
        totalTimePaint.setAntiAlias(true);
        totalTimePaint.setStrokeWidth((float) 0.8);
        detailPaint =new Paint();
        detailPaint.setColor(0xff166dde);
        detailPaint.setStyle(Paint.Style.FILL);
        detailPaint.setTextSize(DisplayUtil.spToPx(this.context, 30));
        detailPaint.setAntiAlias(true);
        detailPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        detailPaint.setStrokeWidth((float) 0.8);
        textBounds =new Rect();
        // 标签尺寸
        labelPaint =new Paint();
        labelPaint.setAntiAlias(true);  //去锯齿
        labelPaint.setStyle(Paint.Style.FILL);//绘充满
        labelPaint.setTextSize(DisplayUtil.spToPx(this.context,30));   //字体大小
        labelPaint.setColor(this.context.getResources().getColor(R.color.text_dark_gray));  //采用的颜色
        labelPaint.setAntiAlias(true);
        labelPaint.setStrokeWidth(2);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view's centre, so every radius and label position below is
        // relative to it.
        canvas.translate(viewWidth/2,viewHeight/2);
        if (sliceAngles==null){
            return;
        }
        RectF outerRect = new RectF();
        Float lastAngle=0f;
        // Labels sit at 0.4 of this length from the centre: with the 412 dp diameter, 0.4 × 612 dp
        // is about 245 dp, outside the 206 dp slice radius.
        float labelLength= (float) (outerDiameter+DisplayUtil.dpToPx(context,200));
        // Runs over min(visibleCount, entries) and reads sliceAngles and packageNames at the same
        // indexes as usageTimes.
        for (int index=0;index< (visibleCount<usageTimes.size()?visibleCount:usageTimes.size());index++) {
            // Slices are laid end to end clockwise from -90 degrees, the top: angles 270 and 90
            // give starts -90 and 180.
            lastAngle= index>0?(lastAngle+sliceAngles[index-1]) :-90f;
            startAngle=lastAngle;
            sweepAngle=sliceAngles[index];
            // The first slice under 17 degrees ends the loop and fixes visibleCount at its index,
            // so it and every later entry go into the combined slice.
            if (sweepAngle<17){
                visibleCount=index;
                break;
            }
            sliceColor= Color.parseColor(sliceColors[index]);
            // Start and sweep are both scaled by animFrame/maxFrames, so at frame 75 a slice with
            // start -90 and sweep 270 is drawn from -45 sweeping 135; labels use the unscaled
            // fields and stay in their final place.
            Float startAngle=this.startAngle*animFrame/maxFrames;
            Float sweepAngle=this.sweepAngle*animFrame/maxFrames;
            outerRect.set(-outerRadius, -outerRadius, outerRadius, outerRadius);
            // 底部进度背景
            drawSlice(canvas,outerRect,startAngle,sweepAngle,sliceColor);

            PackageManager packageMgr = context.getPackageManager();
            try {
                // A package that can't be found is only logged and gets no label; its slice has
                // already been drawn.
                ApplicationInfo appInfo = packageMgr.getApplicationInfo(this.packageNames.get(index), PackageManager.GET_META_DATA);
                String appname = packageMgr.getApplicationLabel(appInfo).toString();
                // Names under 12 characters are shown whole; longer ones become their first 10
                // characters plus three dots.
                if (appname.length()<12){
                    drawLabel(canvas,appname, (float) (Math.cos(Math.toRadians(this.startAngle +this.sweepAngle/2))*labelLength*4/10),(float) (Math.sin(Math.toRadians(this.startAngle +this.sweepAngle/2))*labelLength*4/10));
                }else {
                    String name=appname.substring(0,10)+"...";
                    drawLabel(canvas,name, (float) (Math.cos(Math.toRadians(this.startAngle +this.sweepAngle/2))*labelLength*4/10),(float) (Math.sin(Math.toRadians(this.startAngle +this.sweepAngle/2))*labelLength*4/10));
                }

            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        // Entries not drawn above are summed into one slice that starts where the last drawn slice
        // ends: the slices fill the circle from -90 degrees, so the rest ends at 270.
        if (visibleCount<usageTimes.size()){
            // Sums the angles from visibleCount on; with visibleCount 0 this is the full 360
            // degrees, so the combined slice starts at -90 and fills the circle.
            remainingSweep=0f;
            for (int i=visibleCount;i<usageTimes.size();i++){
                remainingSweep=remainingSweep+sliceAngles[i];
            }
            startAngle=270f-remainingSweep;
            sweepAngle=remainingSweep;
            sliceColor= Color.parseColor(sliceColors[visibleCount]);
            Float startAngle=this.startAngle*animFrame/maxFrames;
            Float sweepAngle=this.sweepAngle*animFrame/maxFrames;
            outerRect.set(-outerRadius, -outerRadius, outerRadius, outerRadius);
            // 底部进度背景
            drawSlice(canvas,outerRect,startAngle,sweepAngle,sliceColor);

            String name=getResources().getString(R.string.use_other);
            drawLabel(canvas,name, (float) (Math.cos(Math.toRadians(this.startAngle +this.sweepAngle/2))*labelLength*4/10),(float) (Math.sin(Math.toRadians(this.startAngle +this.sweepAngle/2))*labelLength*4/10));

        }
        // 中心白色空心圆
        blackPaint.setColor(Color.WHITE);
        // Radius 0.474 × diameter, about 195 dp against the 206 dp slice radius, so only an outer
        // band of each slice stays visible.
        canvas.drawCircle(0,0,(outerDiameter*3/10*1.58f),blackPaint);
        String st="";
        // Above 60 minutes the total is split into hours and minutes, e.g. 135 gives 2 hours 15
        // minutes; exactly 60 stays as 60 minutes.
        if (usedMinutes>60){
            st=usedMinutes/60+" "+getResources().getString(R.string.use_hour)+" "+usedMinutes%60+" "+getResources().getString(R.string.use_mins);
        }else {
            st=usedMinutes+" "+getResources().getString(R.string.use_mins)+" ";
        }
        drawCenterText(canvas, st);
    }

    /**
     * 画扇形
     * @param canvas 画布
     * @param rect   圆环
     * @param start  起始角度
     * @param sweep  跨越角度
     * @param color  颜色
     */
    private void drawSlice(Canvas canvas, RectF rect, float start, float sweep, int color) {
        Path slicePath = new Path();
        slicePath.moveTo((float) (Math.cos(Math.toRadians(start)) * outerDiameter/4), (float) (Math.sin(Math.toRadians(start)) * outerDiameter/4));
        slicePath.lineTo((float) (Math.cos(Math.toRadians(start))*(outerRadius+ringWidth)), (float) (Math.sin(Math.toRadians(start))*(outerRadius+ringWidth)));
        RectF ring = new RectF(-outerRadius-ringWidth, -outerRadius-ringWidth, outerRadius+ringWidth, outerRadius+ringWidth);
        slicePath.addArc(ring,start,sweep);
        slicePath.lineTo((float) (Math.cos(Math.toRadians(start)) * outerDiameter/4), (float) (Math.sin(Math.toRadians(start)) * outerDiameter/4));
        slicePath.close();
        slicePath.computeBounds(ring, true);
        blackPaint.setColor(color);
        // The filled wedge reaches the centre (useCenter true) and is followed by a white outline
        // from strokePaint, which draws the lines between neighbouring slices.
        canvas.drawArc(rect, start, sweep, true, blackPaint);
        canvas.drawArc(rect, start, sweep, true, strokePaint);
    }
    /**
     *
     * @param canvas 画布
     * @param labelText 文本内容
     * @param x 横坐标
     * @param y 纵坐标
     */
    private void drawLabel(Canvas canvas, String labelText, Float x, Float y) {

        labelPaint.getTextBounds(labelText, 0, labelText.length(), textBounds);

        // Negative width, so adding it moves the text's start left by its full length.
        float labelSizeWidth = - labelPaint.measureText(labelText);
        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
        int offset = -fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) /2;
        // 标签位于扇形左侧时，向左、向下偏移
        if (!(startAngle<90&&(!((startAngle+sweepAngle)>90)||(180-startAngle)>(startAngle+sweepAngle)))){
            x=x+labelSizeWidth;
            y=y+offset;
        }
        canvas.drawText(labelText, x, y, labelPaint);
    }

    /**
     * 画圆心文字
     * @param canvas 画布
     * @param allMinutes 时长文字
     */
    private void drawCenterText(Canvas canvas, String allMinutes) {
        String fullText =allMinutes;
        String useToday=getResources().getString(R.string.use_today);
        String useDetail=getResources().getString(R.string.use_detail);
        totalTimePaint.getTextBounds(fullText, 0, fullText.length(), textBounds);
        // Half the width, negated, centres each line horizontally on the origin.
        float x = - totalTimePaint.measureText(fullText) / 2;
        Paint.FontMetricsInt fontMetrics = totalTimePaint.getFontMetricsInt();
        // A baseline at minus descent puts the bottom of the total time on the centre line; the
        // next two lines follow, each one line height of the larger total-time font lower.
        int offset = -fontMetrics.descent ;
        int yHours = offset;
        labelPaint.getTextBounds(useToday, 0, useToday.length(), textBounds);
        float xUseToday = - labelPaint.measureText(useToday) / 2;
        int yUseToday = offset+(fontMetrics.bottom - fontMetrics.top);
        detailPaint.getTextBounds(useDetail, 0, useDetail.length(), textBounds);
        float xUseDetail = - detailPaint.measureText(useDetail) / 2;
        int yUseDetail = yUseToday+(fontMetrics.bottom - fontMetrics.top);
        canvas.drawText(fullText, x, yHours, totalTimePaint);
        canvas.drawText(useToday, xUseToday, yUseToday, labelPaint);
        canvas.drawText(useDetail, xUseDetail, yUseDetail, detailPaint);
    }

    /**
     * Angles are each time's share of totalTime times 360, e.g. 30 and 10 minutes give 270 and 90
     * degrees. sliceAngles is allocated again when the number of times changes.
     */
    public void setData(ArrayList useTimes,ArrayList pkgNames,Boolean animate){
        this.usageTimes=useTimes;
        this.packageNames=pkgNames;
        try {
            if (sliceAngles==null||sliceAngles.length!=useTimes.size()){
                sliceAngles=new Float[useTimes.size()];
            }
            totalTime=0;
            for (int i=0;i<useTimes.size();i++){
                totalTime=totalTime + (Long)useTimes.get(i);
            }
            // Integer division truncates to whole minutes, e.g. 90,500 ms gives 1.
            usedMinutes= (int) (totalTime/ (60*1000));
            for (int i=0;i<useTimes.size();i++){
                // Float division gives each share; a totalTime of 0 gives NaN or infinite angles.
                sliceAngles[i]=(float)(Long)useTimes.get(i)/totalTime*360;
            }
            // setData does not redraw by itself: with animate the thread's messages do, otherwise
            // the next invalidate, such as showTopTen's.
            animating=animate;
            if (animate){
                anim.start();
            }else {
                animFrame=maxFrames;
            }

        }catch (Exception e){

        }

    }

    /**
     * Allows up to ten separate slices and redraws; onDraw may still lower the count because of
     * slices under 17 degrees.
     */
    public void showTopTen(){
        visibleCount=10;
        invalidate();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取视图宽度
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        //获取视图高度
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        //外圆直径，半径
        outerDiameter=DisplayUtil.dpToPx(context,412);
        outerRadius=outerDiameter/2;
        ringWidth=DisplayUtil.dpToPx(context,60);

    }
}
