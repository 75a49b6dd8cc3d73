/*
 * Draws a horizontal bar as two stacked colored bands across the view, and over them, unless
 * hidden, two matching bands that fill from the left in proportion to progress over maxProgress.
 * Callers set values through setProgress and toggle the fill with showProgress and hideProgress;
 * each of these only stores state and posts a redraw. onDraw recomputes all geometry from the
 * measured size on every pass, so the view keeps no layout state between draws.
 */
package com.bluetooth.activity.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VolumeSeekBar extends View {

    private Paint colorPaint1;
    private Paint colorPaint2;
    private Paint colorPaint3;
    private Paint colorPaint4;

    /**
     * Reassigned in onDraw to the track width (view width minus twice padding), which drawProgress
     * scales by.
     */
    private int viewWidth;

    private int viewHeight;

    // the top y position
    private float trackHeight;

    // the bottom y position
    private float trackBottom;
    private float trackEndX;

    private float padding = 0;
    private float trackStartX;

    /**
     * With these defaults the fill has zero length until setProgress is first called.
     */
    private int progress=0;
    private int maxProgress=40;

    private boolean progressHidden =false;

    //回调接口
    public interface ProgressCallBackListener {
    }

    public VolumeSeekBar(Context context,  AttributeSet attrs) {
        super(context,  attrs);

        initPaints();
    }
    private void drawProgress(Canvas canvas) {
        // The end x is computed in integer arithmetic before becoming a float: width 400, progress
        // 10 and max 40 give 4000 / 40 = 100. A maxProgress of 0 throws ArithmeticException, and
        // progress is not clamped to the track.
        float newStopX = (viewWidth * progress) / maxProgress;
        // The fill bands reuse the background bands' y positions and stroke width, so they cover
        // them exactly.
        float newStopY = trackHeight/ 2 - (colorPaint1.getStrokeWidth() / 2);
        float newstartY = newStopY;
        canvas.drawLine(trackStartX, newstartY, newStopX, newStopY, colorPaint1);
        newstartY = trackHeight/ 2 + (colorPaint1.getStrokeWidth() / 2);
        newStopY = newstartY;
        canvas.drawLine(trackStartX, newstartY, newStopX, newStopY, colorPaint2);
    }
    /**
     * All four paints share the x21 stroke width, which drawLine uses as line thickness, so the
     * fill and background bands have equal height.
     */
    private void initPaints() {
        colorPaint1 = new Paint();
        colorPaint1.setColor(getContext().getResources().getColor(com.asaelectronics.jaudtvapp.phone.R.color.seekbar_ipanema_1_color));
        colorPaint1.setStyle(Paint.Style.FILL);
        colorPaint1.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x21));
        colorPaint1.setAntiAlias(true);

        colorPaint2 = new Paint();
        colorPaint2.setColor(getContext().getResources().getColor(com.asaelectronics.jaudtvapp.phone.R.color.seekbar_ipanema_2_color));
        colorPaint2.setStyle(Paint.Style.FILL);
        colorPaint2.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x21));
        colorPaint2.setAntiAlias(true);

        colorPaint3 = new Paint();
        colorPaint3.setColor(getContext().getResources().getColor(com.asaelectronics.jaudtvapp.phone.R.color.seekbar_ipanema_3_color));
        colorPaint3.setStyle(Paint.Style.FILL);
        colorPaint3.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x21));
        colorPaint3.setAntiAlias(true);

        colorPaint4 = new Paint();
        colorPaint4.setColor(getContext().getResources().getColor(com.asaelectronics.jaudtvapp.phone.R.color.seekbar_ipanema_4_color));
        colorPaint4.setStyle(Paint.Style.FILL);
        colorPaint4.setStrokeWidth(getContext().getResources().getDimension(com.asaelectronics.jaudtvapp.phone.R.dimen.x21));
        colorPaint4.setAntiAlias(true);
    }

    /**
     * 设置进度
     * @param progress  设置的进度值
     * @param maxProgress 设置的最大进度值
     */
    public void setProgress(int progress, int maxProgress){
        // Neither value is checked here; postInvalidate lets this be called from a thread other
        // than the UI thread.
        this.maxProgress=maxProgress;
        this.progress =progress;
        this.postInvalidate();
    }

    public void showProgress(){
        this.progressHidden=false;
        this.postInvalidate();
    }

    /**
     * Only the fill is skipped; the background bands are still drawn.
     */
    public void hideProgress(){
        this.progressHidden=true;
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

        // Each band sits half a stroke from the vertical middle so the two meet there: height 100
        // and stroke 20 put the top band at y=40, spanning 30 to 50, and the bottom band at y=60,
        // spanning 50 to 70.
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

        if (!progressHidden){
            drawProgress(canvas);
        }

    }
    public void setOnProgressCallBackListener(VolumeSeekBar.ProgressCallBackListener progressCallBackListener) {
    }
}
