/*
 * Shows the remote's state on screen in two ways. It highlights buttons by swapping their
 * background between a normal and a select drawable, and it draws level bars by scaling a drawable
 * to part of an ImageView's width. Button arrays come from ButtonViews on each call, and the index
 * conventions documented there decide which entry a number reaches. Most highlight methods touch
 * only the button they are given, so the caller must clear the previous one. The preset and
 * weather variants reset their whole group first. The bar methods reposition the bar's layout
 * through a margin derived from a 1920-wide design.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.phone.R;

/**
 * Shares the lazy static-singleton pattern of ButtonViews; its only state is the two statics
 * below.
 */
public class RemoteUiController {
	private static RemoteUiController instance;
	/**
	 * Passed on to ButtonViews.getInstance. When it is null, ButtonViews falls back to the
	 * activity it stored earlier.
	 */
	private static Activity activity;

	/**
	 * As in ButtonViews, the latest activity passed is kept.
	 */
	public static RemoteUiController getInstance(Activity activity) {
		if (instance == null) {
			instance = new RemoteUiController();
		}

		// A null argument leaves the stored activity unchanged, so later calls without an activity
		// keep working.
		if (activity != null) {
			RemoteUiController.activity = activity;
		}

		return instance;
	}

	/**
	 * Renders the drawable at its intrinsic size into a new bitmap. It picks ARGB_8888 when the
	 * drawable is not opaque, to keep alpha, and RGB_565 otherwise, at half the bytes per pixel.
	 * Bitmap.createBitmap rejects a width or height of zero or less, so drawables without an
	 * intrinsic size cannot pass through here.
	 */
	private Bitmap toBitmap(Drawable drawable) {
		int width = drawable.getIntrinsicWidth(); 
		int height = drawable.getIntrinsicHeight(); 
		Bitmap bitmap = Bitmap.createBitmap(width, height, drawable
				.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// draw paints into the drawable's bounds, so the bounds are set to the full bitmap first;
		// otherwise the result could be empty or cropped.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Returns a new drawable stretched to width × height. For example, a 200×20 image with target
	 * 50×20 gives scales 0.25 and 1.0 and a 50×20 bitmap.
	 */
	private Drawable scaleDrawable(Drawable drawable, int width, int height) {
		int bitWidth = drawable.getIntrinsicWidth(); // 图片的大小
		int bitHeight = drawable.getIntrinsicHeight(); // 图片的长宽
		Bitmap bitmap = toBitmap(drawable);
		Matrix matrix = new Matrix();
		// A zero width would give a zero scale and an empty bitmap, which createBitmap rejects, so
		// width is raised to 1.
		if (width == 0)
			width = 1;
		float scaleWidth = ((float) width / bitWidth);
		float scaleHeight = ((float) height / bitHeight);
		matrix.postScale(scaleWidth, scaleHeight);// 产生缩放后的Bitmap对象
		Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitWidth,
				bitHeight, matrix, true);
		return new BitmapDrawable(null, scaledBitmap);
	}

	/**
	 * Starts at index 2 so autostore and preset scan keep their look; only presets 1 to 12 return
	 * to normal.
	 */
	public void clearAmHighlights() {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getAmButtons();
		int length = buttons.length;
		for (int i = 2; i < length; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
		}
	}

	public void setDiscDvdSelected(int nIndex) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getDiscDvdButtons();
		int length = buttons.length;

		// Out-of-range indices are ignored, so this method never throws for a bad index.
		if (nIndex < 0 || nIndex >= length) {
			return;
		}

		// Indices 0 to 17 and the center key at 20 use the round select drawable, and each arrow
		// key gets its own. For example, 19 gives arrow_left_select.
		if (nIndex < 18 || nIndex == 20) {
			buttons[nIndex].setBackgroundResource(R.drawable.button_rm_select);
		} else if (nIndex == 18) {
			buttons[nIndex]
					.setBackgroundResource(R.drawable.button_arrow_up_select);
		} else if (nIndex == 19) {
			buttons[nIndex]
					.setBackgroundResource(R.drawable.button_arrow_left_select);
		} else if (nIndex == 21) {
			buttons[nIndex]
					.setBackgroundResource(R.drawable.button_arrow_right_select);
		} else if (nIndex == 22) {
			buttons[nIndex]
					.setBackgroundResource(R.drawable.button_arrow_down_select);
		}
	}

	/**
	 * Shows img across range/maxRange of the view's width in integer pixels. For example, a width
	 * of 300 with range 2 and maxRange 5 gives 600/5 = 120. A range of zero or less hides the
	 * view, and a range above maxRange leaves it unchanged. A maxRange of zero or less with a
	 * positive range takes that early return, so the division never sees zero.
	 */
	public void setScaledImage(Activity activity, ImageView view, Drawable img,
			int range, int maxRange) {
		if (img == null) {
			return;
		}

		if (range <= 0) {
			scaleDrawable(img, 1, 1);
			view.setVisibility(View.INVISIBLE);
			return;
		}

		if (range > maxRange) {
			return;
		}

		Drawable scaledDrawable = scaleDrawable(img, view.getWidth()
				* range / maxRange, view.getHeight());
		if (scaledDrawable != null) {
			view.setImageDrawable(scaledDrawable);
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the bar's left margin to 750/1920 of MainControlActivity.designWidth, truncated; a
	 * designWidth of 1080 gives 421. The layout params must be RelativeLayout params, meaning the
	 * bar's parent is a RelativeLayout, or the cast throws.
	 */
	public void setWideLeftMargin(Activity activity, RelativeLayout barLayout) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barLayout
				.getLayoutParams();
		layoutParams.leftMargin = (int) (MainControlActivity.designWidth * 750 / 1920f);
		// Setting the params again makes the new margin take effect on the next layout pass.
		barLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Fills the view in proportion to nCurrent over the span nMax - nMin, computed in float and
	 * truncated. For example, a width of 400 with current 15 and span 40 gives 150. Values outside
	 * ±span are ignored. When nMax equals nMin, only nCurrent 0 passes the check, and its 0/0 NaN
	 * truncates to 0, so the view is hidden.
	 */
	public void updateSlideImage(Activity activity, RelativeLayout barLayout,
			ImageView view, Drawable img, int nCurrent, int nMin, int nMax) {
		if (img == null) {
			return;
		}

		if (Math.abs(nCurrent) > nMax - nMin) {
			return;
		}

		int barWidth = (int) ((float) view.getWidth() * nCurrent / (nMax - nMin));
		if (nCurrent > 0 && barWidth > 0) {
			Drawable scaledDrawable = scaleDrawable(img, barWidth,
					view.getHeight());
			if (scaledDrawable != null) {
				view.setImageDrawable(scaledDrawable);
				view.setVisibility(View.VISIBLE);
			}
		} else {
			scaleDrawable(img, 1, view.getHeight());
			view.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Starts at index 3 so the three FM function buttons are left alone; only presets 1 to 18 are
	 * reset.
	 */
	public void clearFmHighlights() {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getFmButtons();
		int length = buttons.length;
		for (int i = 3; i < length; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
		}
	}

	/**
	 * Mirrors setDiscDvdSelected but has no range check, so callers must keep nIndex within 0 to
	 * 22.
	 */
	public void setDiscDvdNormal(int nIndex) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getDiscDvdButtons();

		if (nIndex < 18 || nIndex == 20) {
			buttons[nIndex].setBackgroundResource(R.drawable.button_rm);
		} else if (nIndex == 18) {
			buttons[nIndex].setBackgroundResource(R.drawable.button_arrow_up);
		} else if (nIndex == 19) {
			buttons[nIndex].setBackgroundResource(R.drawable.button_arrow_left);
		} else if (nIndex == 21) {
			buttons[nIndex].setBackgroundResource(R.drawable.button_arrow_right);
		} else if (nIndex == 22) {
			buttons[nIndex].setBackgroundResource(R.drawable.button_arrow_down);
		}
	}

	/**
	 * Sets the left margin to 240/1920 of designWidth, truncated; a designWidth of 1080 gives 135.
	 */
	public void setNarrowLeftMargin(Activity activity, RelativeLayout barLayout) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barLayout
				.getLayoutParams();
		layoutParams.leftMargin = (int) (MainControlActivity.designWidth * 240 / 1920f);
		barLayout.setLayoutParams(layoutParams);
	}

	/**
	 * For values centered on zero, the range is half the span, using integer division. For
	 * example, min -7 and max 7 give nRange 7, and nCurrent -3 becomes 3, so a width of 280 gives
	 * 280×3/7 = 120. Positive values use the wide margin with FIT_START. Negative values use the
	 * narrow margin with FIT_END. Zero hides the view and returns before any division, so an
	 * nRange of 0 never divides.
	 */
	public void updateSlideImageDirectional(Activity activity,
			RelativeLayout barLayout, ImageView view, Drawable img,
			int nCurrent, int nMin, int nMax) {
		if (img == null) {
			return;
		}

		int nRange = (nMax - nMin) / 2;
		if (Math.abs(nCurrent) > nRange) {
			return;
		}

		if (nCurrent > 0) {
			setWideLeftMargin(activity, barLayout);
			view.setScaleType(ImageView.ScaleType.FIT_START);
		} else {
			if (nCurrent < 0) {
				nCurrent = -nCurrent;
				setNarrowLeftMargin(activity, barLayout);
				view.setScaleType(ImageView.ScaleType.FIT_END);
			} else {
				scaleDrawable(img, 1, view.getHeight());
				view.setVisibility(View.INVISIBLE);
				return;
			}
		}

		Drawable scaledDrawable = scaleDrawable(img, view.getWidth() * nCurrent
				/ nRange, view.getHeight());
		if (scaledDrawable != null) {
			view.setImageDrawable(scaledDrawable);
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Resets all seven weather buttons, with no index range to skip.
	 */
	public void clearWeatherHighlights() {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getWeatherButtons();
		for (Button btn : buttons)
			btn.setBackgroundResource(R.drawable.button_rm);
	}
	
	/**
	 * Changes only the given button; any earlier selection stays until setDiscCdRNormal clears it.
	 */
	public void setDiscCdRSelected(int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getDiscCdRButtons();
		int length = buttons.length;

		if (index < 0 || index >= length) {
			return;
		}

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}
	
	/**
	 * Ignores indices outside 0 to 5.
	 */
	public void setDiscCdRNormal(int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getDiscCdRButtons();
		int length = buttons.length;

		if (index < 0 || index >= length) {
			return;
		}

		buttons[index].setBackgroundResource(R.drawable.button_rm);
	}
	
	/**
	 * Bounds-checked against the three CD buttons; other buttons keep their state.
	 */
	public void setDiscCdSelected(int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getDiscCdButtons();
		int length = buttons.length;

		if (index < 0 || index >= length) {
			return;
		}

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}
	
	public void clearDiscCd(int index){
		// Resets the button at index to normal; index is not range-checked.
		Button[] buttons= ButtonViews.getInstance(activity).getDiscCdButtons();
		int length=buttons.length;
		
		for(int i=0;i<length;i++){
			buttons[index].setBackgroundResource(R.drawable.button_rm);
		}
	}

	/**
	 * No range check, and other AM buttons are not cleared, unlike setAmPresetSelected.
	 */
	public void setAmSelected( int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getAmButtons();

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}

	/**
	 * Clears presets 2 to 13 first, so at most one preset stays highlighted. An index below 2 or
	 * above 13 leaves all presets cleared. For example, 5 highlights preset 4.
	 */
	public void setAmPresetSelected(int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getAmButtons();
		int length = buttons.length;
		for (int i = 2; i < length; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
		}

		if (index < 2 || index >= length) {
			return;
		}

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}
	
	//Clear amButton
	public void clearAmButton(int index){
		// Only the upper bound is checked; a negative index reaches the array access.
		Button[] buttons=ButtonViews.getInstance(activity).getAmButtons();
		int length=buttons.length;
		
		if(index>=length)
			return;
		
		buttons[index].setBackgroundResource(R.drawable.button_rm);
	}
	

	/**
	 * No range check; earlier FM highlights stay until cleared.
	 */
	public void setFmSelected(int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getFmButtons();
		
		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}
	
	//clear fmButton mark
	public void clearFmButton(int index){
		// No range check; callers must pass an index within 0 to 20.
		Button[] buttons=ButtonViews.getInstance(activity).getFmButtons();
		buttons[index].setBackgroundResource(R.drawable.button_rm);
	}


	/**
	 * Resets presets 3 to 20, then highlights nIndex if it is a preset. For example, 3 highlights
	 * fm_1, and 2 only clears.
	 */
	public void setFmPresetSelected(int nIndex) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getFmButtons();
		int length = buttons.length;
		for (int i = 3; i < length; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
		}

		if (nIndex < 3 || nIndex >= length) {
			return;
		}

		buttons[nIndex].setBackgroundResource(R.drawable.button_rm_select);
	}

	/**
	 * Resets all seven buttons first, so one stays highlighted for an index in range, and -1
	 * clears every button.
	 */
	public void setWeatherSelected(int nIndex) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getWeatherButtons();
		int length = buttons.length;
		for (int i = 0; i < length; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
		}

		if (nIndex < 0 || nIndex >= length) {
			return;
		}

		buttons[nIndex].setBackgroundResource(R.drawable.button_rm_select);
	}

	/**
	 * No range check and no clearing of the other USB buttons.
	 */
	public void setUsb1Selected(int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getUsb1Buttons();
		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}
	
	//clear modeButton
	public void clearUsb1Button(int index){
		// Callers must pass an index within 0 to 5.
		Button[] buttons=ButtonViews.getInstance(activity).getUsb1Buttons();
		buttons[index].setBackgroundResource(R.drawable.button_rm);
	}

	/**
	 * Resets only the media buttons at 3 to 5, so intro, random and repeat keep their look. The
	 * range check allows 0 to 5; for example, 4 highlights video.
	 */
	public void setUsb1ItemSelected(int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getUsb1Buttons();
		int length = buttons.length;
		for (int i = 3; i < length; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
		}

		if (index < 0 || index >= length) {
			return;
		}

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}

	/**
	 * Bounds-checked against the three iPod buttons; others keep their state.
	 */
	public void setUsb1IpodSelected( int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getUsb1IpodButtons();
		int length = buttons.length;

		if (index < 0 || index >= length) {
			return;
		}

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}
	
	//clear usbButton
	public void clearUsb1IpodButton( int index){
		// Same bounds check as setUsb1IpodSelected.
		Button[] buttons=ButtonViews.getInstance(activity).getUsb1IpodButtons();
		int length=buttons.length;
		
		if(index<0||index>=length)
			return;
		
		buttons[index].setBackgroundResource(R.drawable.button_rm);
	}

	/**
	 * Acts only on indices below 10, the toggles and zone buttons; the cut/boost group and zone
	 * controls are ignored. Negative values are not filtered.
	 */
	public void setAudioSelected(int index) {
		Button[] buttons = ButtonViews.getInstance(this.activity)
				.getAudioButtons();
		if(index<10)
				buttons[index].setBackgroundResource(R.drawable.button_rm_select);
	}
	
	//clear audio
	public void clearAudioButton(int index){
		// Uses the same below-10 limit as setAudioSelected, so selecting and clearing cover the
		// same buttons.
		Button[] buttons=ButtonViews.getInstance(activity).getAudioButtons();
		
		if(index<10)
			buttons[index].setBackgroundResource(R.drawable.button_rm);
	}
}
