package com.bluetooth.activity.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal two-tone track with a fill that grows left or right from the center and a short white
 * marker at the center. All geometry is recomputed from the measured size on every draw.
 */
public class ToneSeekBar extends View {

    private Paint colorPaint1;
    private Paint colorPaint2;
    private Paint colorPaint3;
    private Paint colorPaint4;
    private Paint thumbPaint;

    private int viewWidth;

    private int viewHeight;

    // the location of the line
    private float trackStartX;
    private float trackEndX;
    private float trackCenterX;

    private float trackCenterY;

    // the top y position
    private float trackHeight;

    // the bottom y position
    private float trackBottom;

    private float padding = 0;

    private int progress;

    /**
     * A progress of plus or minus maxProgress / 2 reaches an end of the track, so the default of
     * 14 gives a range of -7 to 7.
     */
    private int maxProgress = 14;
    //回调接口
    public interface ProgressCallBackListener {
    }

    public ToneSeekBar(Context context,  AttributeSet attrs) {
        super(context,  attrs);

        initPaints();
    }
    /**
     * All operands of the offset are ints, so each division truncates. With viewWidth 280,
     * progress 3 and maxProgress 14, the offset is 140 * 3 / 7 = 60 px right of center, and a
     * negative progress goes left. A maxProgress below 2 makes the divisor 0 and throws
     * ArithmeticException.
     */
    private void drawProgress(Canvas canvas) {
        // the px of current progress, counted from the center of the track (integer arithmetic)
        float progressPx = viewWidth / 2 * progress / (maxProgress / 2);
        float newStopX = trackCenterX + progressPx;
        // trackCenterY equals the view height, so halving it gives the vertical middle. The two
        // bands sit just above and just below that middle, each one stroke wide.
        float newStopY = trackCenterY/ 2 - (colorPaint1.getStrokeWidth() / 2);
        float newstartY = newStopY;
        canvas.drawLine(trackCenterX, newstartY, newStopX, newStopY, colorPaint1);
        newstartY = trackCenterY/ 2 + (colorPaint1.getStrokeWidth() / 2);
        newStopY = newstartY;
        canvas.drawLine(trackCenterX, newstartY, newStopX, newStopY, colorPaint2);
    }
    private void initPaints() {
        colorPaint1 = new Paint();
        colorPaint1.setColor(getContext().getResources().getColor(com.asaelectronics.jaudtvapp.phone.R.color.seekbar_ipanema_1_color));
        colorPaint1.setStyle(Paint.Style.FILL);
        colorPaint1.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x20));
        colorPaint1.setAntiAlias(true);

        colorPaint2 = new Paint();
        colorPaint2.setColor(getContext().getResources().getColor(com.asaelectronics.jaudtvapp.phone.R.color.seekbar_ipanema_2_color));
        colorPaint2.setStyle(Paint.Style.FILL);
        colorPaint2.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x20));
        colorPaint2.setAntiAlias(true);

        colorPaint3 = new Paint();
        colorPaint3.setColor(getContext().getResources().getColor(com.asaelectronics.jaudtvapp.phone.R.color.seekbar_ipanema_3_color));
        colorPaint3.setStyle(Paint.Style.FILL);
        colorPaint3.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x20));
        colorPaint3.setAntiAlias(true);

        colorPaint4 = new Paint();
        colorPaint4.setColor(getContext().getResources().getColor(com.asaelectronics.jaudtvapp.phone.R.color.seekbar_ipanema_4_color));
        colorPaint4.setStyle(Paint.Style.FILL);
        colorPaint4.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x20));
        colorPaint4.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x80));
        thumbPaint.setAntiAlias(true);
    }

    /**
     * 设置进度
     * @param progress  设置的进度值
     * @param maxProgress 设置的最大进度值
     */
    public void setProgress(int progress, int maxProgress){
        // Both values are stored without checks. postInvalidate lets this be called off the UI
        // thread.
        this.maxProgress=maxProgress;
        this.progress =progress;
        this.postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // get the width of the view
        viewWidth = getMeasuredWidth();
        // get the height of the view
        viewHeight = getMeasuredHeight();
        // track start x will always be `padding`
        trackStartX = padding;
        // track height is always the height of the view
        trackHeight = viewHeight;
        // track endX will be the width minus padding
        trackEndX = viewWidth - padding;

        // track bottom is always the height of the view
        trackBottom = viewHeight;

        // the track's width
        viewWidth = (int) (viewWidth - padding * 2);
        // center X of the track
        trackCenterX = (trackStartX + trackEndX) / 2;
        // center Y of the track
        trackCenterY = (trackHeight + trackBottom) / 2;

        float startX = trackStartX;
        float startY = trackHeight / 2 - (colorPaint3.getStrokeWidth() / 2);
        float stopX = trackEndX;
        float stopY = trackBottom / 2 - (colorPaint3.getStrokeWidth() / 2);
        // draw top line
        canvas.drawLine(startX, startY, stopX, stopY, colorPaint3);

        startY = trackHeight / 2 + (colorPaint3.getStrokeWidth() / 2);
        stopY = trackBottom / 2 + (colorPaint3.getStrokeWidth() / 2);
        // draw bottom line
        canvas.drawLine(startX, startY, stopX, stopY, colorPaint4);

        // This reads viewWidth after it has been reduced to the track width above. It is drawn
        // after the background bands so the fill covers them, and before the marker so the marker
        // stays visible.
        drawProgress(canvas);
        //draw middle of track
        startX = trackCenterX-2;
        startY = trackCenterY/2;
        stopX = trackCenterX+2;
        stopY = trackCenterY/2;
        // A stroke 4 px wide and as tall as the x80 dimension, giving a short vertical tick at the
        // track center.
        canvas.drawLine(startX, startY, stopX, stopY, thumbPaint);
    }
    public void setOnProgressCallBackListener(ToneSeekBar.ProgressCallBackListener progressCallBackListener) {
    }
}
