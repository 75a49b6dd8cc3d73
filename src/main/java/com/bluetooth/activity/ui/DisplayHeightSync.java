/*
 * Watches a view's layout passes and measures the height of the window's visible frame. Whenever
 * that height changes, it writes the height into the view's layout params and broadcasts it under
 * the config-change action with the extra "NewHegiht". attach is the only entry point.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class DisplayHeightSync {

	private View watchedView;
	private ViewGroup.LayoutParams layoutParams;
	private int lastHeight;
	private Activity activity;

	private DisplayHeightSync(View content, Activity activity) {

		watchedView = content;
		this.activity=activity;
		watchedView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						updateHeight(getVisibleHeight());
					}
				});
		layoutParams = watchedView.getLayoutParams();
	}

	private int getVisibleHeight() {

		Rect rect = new Rect();
        watchedView.getWindowVisibleDisplayFrame(rect);
        // The height of the visible frame: for example, top 72 and bottom 1920 give 1848.
        return rect.bottom - rect.top;
	}

	private void updateHeight(int newHeight) {
		// lastHeight starts at 0, so the first nonzero height is broadcast.
		if (newHeight != lastHeight) {
			layoutParams.height = newHeight;
			lastHeight=newHeight;
			Intent intent = new Intent();
			intent.setAction("com.asaelectronics.ConfigUIChange");
			intent.putExtra("NewHegiht", newHeight);
			activity.sendBroadcast(intent);


		}
	}

	public static void attach(View content,Activity activity) {
		new DisplayHeightSync(content,activity);
	}


}
