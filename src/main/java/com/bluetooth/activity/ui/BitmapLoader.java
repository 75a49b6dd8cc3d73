package com.bluetooth.activity.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes drawable resources into bitmaps.
 */
public class BitmapLoader {

	public static Bitmap loadBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * The resource scaled to width x height pixels.
	 */
	public static Bitmap decodeScaled(Context context, int resId, int width, int height) {
		return Bitmap.createScaledBitmap(loadBitmap(context, resId), width, height, true);
	}
}
