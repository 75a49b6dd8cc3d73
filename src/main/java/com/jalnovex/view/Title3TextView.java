/*
 * Shows a single line of white text: text that fits is drawn centred, and longer text runs from
 * right to left and wraps around for as long as scrolling is on. The order of calls matters:
 * setViewSize stores the size, prepare derives the text width, alignment, scroll bounds and
 * baseline from it, and startScrolling begins the redraw loop in onDraw. Only the scrolling flag
 * and the offset are saved and restored, through SavedState.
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

public class Title3TextView extends TextView {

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
	
	public Title3TextView(Context context) {
		super(context);
	}

	public Title3TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Title3TextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
		
	public void prepare() {		
		
		paint = getPaint();
		paint.setColor(Color.WHITE);			
		text  = getText().toString();	
		textWidth = paint.measureText(text);
		if(textWidth < viewWidth - (int)viewWidth / 5) {
			paint.setTextAlign(Paint.Align.CENTER);
		} else {
			paint.setTextAlign(Paint.Align.LEFT);		
		}		
		scrollOffset = 0;				
		startX 		 = viewWidth;
		endX         = viewWidth + textWidth;				
		// Subtracting both font metrics and halving places the text's vertical centre at the
		// middle of the view height.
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
		// Scrolling only starts when the text is wider than the usable width, so short, centred
		// text never moves.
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
			canvas.drawText(text, startX - scrollOffset,baselineY, paint);		
		}			
		if(!scrolling) {
			return;
		}
		// Three pixels per frame; for text 600 wide in a view 500 wide, one full pass takes about
		// 1100 / 3, roughly 367 frames.
		scrollOffset += 3;
		if(scrollOffset > endX) {
			scrollOffset = 0;
		}		
		invalidate();		
	}	
	
	// Insets the frame horizontally by a tenth of the view width on each side
	@Override
	protected boolean setFrame(int l, int t, int r, int b) {			
		// The inset is worked out from the stored viewWidth rather than from l and r.
		return super.setFrame(l + (int) viewWidth / 10, t, r - (int) viewWidth / 10, b);
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state){	
		if(!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		
	    SavedState ss = (SavedState) state;
	    super.onRestoreInstanceState(ss.getSuperState());
	    // prepare does not run here, and calling it later resets scrollOffset to 0.
	    scrollOffset = ss.scrollOffset;
	    scrolling    = ss.scrolling;
	}

	@Override
	public Parcelable onSaveInstanceState(){	    
		Parcelable superState = super.onSaveInstanceState();
	    SavedState ss = new SavedState(superState);	    
	    ss.scrollOffset = scrollOffset;
	    ss.scrolling    = scrolling;
	    return ss;
	}

	public static class SavedState extends View.BaseSavedState {
	  public boolean scrolling 	 = false;
	  public float   scrollOffset  = 0;

	  private SavedState(Parcel in) {
	    super(in);
	    boolean[] bs = new boolean[1];
	    // The read order, a boolean array and then a float, matches the write order in
	    // writeToParcel.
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
