/*
 * Draws one line of white text that either sits still or, when it is wider than the usable width,
 * scrolls leftwards from the right edge three pixels per frame and starts over once it has fully
 * left. Callers must pass the size to setViewSize, then call prepare to measure the text, then
 * call startScrolling. Each onDraw moves the offset and asks for another draw, which keeps the
 * loop running. The scroll flag and offset are kept across state save and restore by SavedState.
 */
package com.jalnovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class Title1TextView extends TextView {

	private float textWidth     = 0;
	private float viewWidth     = 0;
	private float viewHeight    = 0;	
	private float scrollOffset  = 0; 		
	private float baselineY     = 0; 
	private float startX        = 0;  
	private float endX          = 0;
	
	public boolean scrolling    = false;
	
	private Paint  paint 	    = null; 	
	private String text			= "";
	
	public Title1TextView(Context context) {
		super(context);
	}

	public Title1TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Title1TextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
		
	public void prepare() {		
		paint = getPaint();
		paint.setColor(Color.WHITE);			
		text  = getText().toString();	
		textWidth = paint.measureText(text);
		// The usable width is viewWidth less a fifth of its integer part, so a width of 500 gives
		// 400. Text narrower than that is centred, and wider text is left-aligned so it can
		// scroll.
		if(textWidth < viewWidth - (int)viewWidth / 5) {
			paint.setTextAlign(Paint.Align.CENTER);
		} else {
			paint.setTextAlign(Paint.Align.LEFT);		
		}		
		scrollOffset = 0;				
		startX 		 = viewWidth;
		endX         = viewWidth + textWidth;				
		// Ascent is negative, so this centres the glyph box vertically: with height 60, ascent -28
		// and descent 7 the baseline is (60 - 7 + 28) / 2 = 40.5.
		baselineY = (viewHeight - paint.getFontMetrics().descent - paint.getFontMetrics().ascent)/2;
	}
	
	public void setViewSize(float width, float height) {
		this.viewWidth = width;
		this.viewHeight = height;
	}
	
	/**
	 * @brief 开始滚动文字
	 */
	public void startScrolling() {
		if(textWidth > viewWidth - (int)viewWidth / 5) {
			scrolling = true;
			invalidate();			
		}
	}
	
	/**
	 * @brief 停止滚动文字
	 */
	public void stopScrolling() {
		scrolling = false;
		invalidate();		
	}
			
	@Override
	protected void onDraw(Canvas canvas) {
		if(textWidth < viewWidth - (int) viewWidth / 5 ) {
			canvas.drawText(text, (viewWidth-(int) viewWidth / 5) / 2, baselineY, paint);	
		} else {
			// The text starts at startX, which is viewWidth, just past the right edge, and moves
			// left as scrollOffset grows.
			canvas.drawText(text, startX - scrollOffset,baselineY, paint);		
		}			
		if(!scrolling) {
			return;
		}
		scrollOffset += 3;
		// With viewWidth 500 and textWidth 600, endX is 1100. Past that point the text is drawn
		// left of x = -600, wholly off the left edge, so the offset goes back to 0.
		if(scrollOffset > endX) {
			scrollOffset = 0;
		}		
		// Asking for another draw from inside onDraw keeps the animation going, so the scroll
		// speed depends on the frame rate.
		invalidate();				
	}	
	
	// Insets the frame horizontally by a tenth of the view width on each side
	@Override
	protected boolean setFrame(int l, int t, int r, int b) {			
		return super.setFrame(l + (int) viewWidth / 10, t, r - (int) viewWidth / 10, b);
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state)
	{		
		if(!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		
	    SavedState ss = (SavedState) state;
	    super.onRestoreInstanceState(ss.getSuperState());
	    scrollOffset = ss.scrollOffset;
	    scrolling    = ss.scrolling;
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
	    Parcelable superState = super.onSaveInstanceState();
	    SavedState ss = new SavedState(superState);
	    
	    ss.scrollOffset = scrollOffset;
	    ss.scrolling    = scrolling;
	    
	    return ss;
	}

	public static class SavedState extends View.BaseSavedState {
	  public boolean scrolling 	 = false;
	  public float   scrollOffset  = 0;

	  /**
	   * The fields must be read in the same order that writeToParcel writes them: a one-element
	   * boolean array, then the float.
	   */
	  private SavedState(Parcel in) {
	    super(in);
	    boolean[] bs = new boolean[1];
	    in.readBooleanArray(bs);
	    scrolling = bs[0];
	    scrollOffset = in.readFloat();
	  }
	  
	  SavedState(Parcelable superState) {
	    super(superState);
	  }

	  @Override
	  public void writeToParcel(Parcel out, int flags)
	  {
	    super.writeToParcel(out, flags);
	    boolean[] bs = new boolean[1];
	    bs[0] = scrolling;
	    out.writeBooleanArray(bs);
	    out.writeFloat(scrollOffset);
	  }

	  public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
	    public SavedState createFromParcel(Parcel in) {
	      return new SavedState(in);
	    }

	    public SavedState[] newArray(int size) {
	      return new SavedState[size];
	    }
	  };
	}	
	
	
}
