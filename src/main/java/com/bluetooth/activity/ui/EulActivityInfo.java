/*
 * Shows when the licence was accepted, read back from the timestamp EulActivity stores, over the
 * same six backgrounds and with one confirm button. Confirming sets the static exitRequested flag
 * and finishes the screen; any other pause exits the process. onPause also unregisters the height
 * receiver and recycles the background bitmaps. initViews loads those bitmaps again on each
 * rebuild that a height broadcast triggers.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.ControlUtils;

public class EulActivityInfo extends Activity implements View.OnClickListener {

	private Button confirmButton;
	/**
	 * Static, so it outlives instances. onCreate clears it, the confirm button sets it, and
	 * onPause reads it to decide whether to exit.
	 */
	static boolean exitRequested;
	private TextView infoText;

	private BroadcastReceiver configReceiver = null;
	/**
	 * Compared with broadcast heights. Unlike in EulActivity, initViews here does not update it.
	 */
	private int lastHeight = 1920;


	private ImageView backgroundImage1;
	private ImageView backgroundImage2;
	private ImageView backgroundImage3;
	private ImageView backgroundImage4;
	private ImageView backgroundImage5;
	private ImageView backgroundImage6;
	private Bitmap backgroundBitmap1 = null;
	private Bitmap backgroundBitmap2 = null;
	private Bitmap backgroundBitmap3 = null;
	private Bitmap backgroundBitmap4 = null;
	private Bitmap backgroundBitmap5 = null;
	private Bitmap backgroundBitmap6 = null;

	/**
	 * Uses the same fraction-based sizing as EulActivity, but builds RelativeLayout params instead
	 * of LinearLayout ones.
	 */
	private void layoutView(ViewGroup.LayoutParams params, View view, float w, float h,
						    float l, float t) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.width = (int) (params.width * w);
		layoutParams.height = (int) (params.height * h);
		layoutParams.setMargins((int) (params.width * l),
				(int) (params.height * t), 0, 0);
		view.setLayoutParams(layoutParams);
	}

	private void initViews() {

		// Stretches the root layout to the full display size, loads the six backgrounds and
		// positions the confirm button, then fills in the acceptance text.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
		LinearLayout eulInfoLayout = (LinearLayout) findViewById(R.id.eul_info_layout);
		ViewGroup.LayoutParams layoutparams = eulInfoLayout.getLayoutParams();
		layoutparams.width = displayMetrics.widthPixels;
		layoutparams.height = displayMetrics.heightPixels;
		infoText = (TextView) findViewById(R.id.eul_info_tv);

		backgroundImage1 = (ImageView) findViewById(R.id.eulinfo_imageView1);
		backgroundImage2 = (ImageView) findViewById(R.id.eulinfo_imageView2);
		backgroundImage3 = (ImageView) findViewById(R.id.eulinfo_imageView3);
		backgroundImage4 = (ImageView) findViewById(R.id.eulinfo_imageView4);
		backgroundImage5 = (ImageView) findViewById(R.id.eulinfo_imageView5);
		backgroundImage6 = (ImageView) findViewById(R.id.eulinfo_imageView6);

		backgroundBitmap1 = BitmapLoader.loadBitmap(this, R.drawable.eul_bg);
		backgroundImage1.setImageBitmap(backgroundBitmap1);
		backgroundBitmap2 = BitmapLoader.loadBitmap(this, R.drawable.eul_bg2);
		backgroundImage2.setImageBitmap(backgroundBitmap2);
		backgroundBitmap3 = BitmapLoader.loadBitmap(this, R.drawable.eul_bg3);
		backgroundImage3.setImageBitmap(backgroundBitmap3);
		backgroundBitmap4 = BitmapLoader.loadBitmap(this, R.drawable.eul_bg4);
		backgroundImage4.setImageBitmap(backgroundBitmap4);
		backgroundBitmap5 = BitmapLoader.loadBitmap(this, R.drawable.eul_bg5);
		backgroundImage5.setImageBitmap(backgroundBitmap5);
		backgroundBitmap6 = BitmapLoader.loadBitmap(this, R.drawable.eul_bg6);
		backgroundImage6.setImageBitmap(backgroundBitmap6);

		confirmButton = (Button) findViewById(R.id.eul_info_button);
		// On a 1080 by 1920 layout, the left margin is 1125/1620 of 1080, which is 750 px, and the
		// top margin is 27/1728 of 1920, which is 30 px. The width and height match the
		// EulActivity buttons.
		layoutView(layoutparams, confirmButton, 0.23148148F, 117f / 1728f,
				1125f / 1620f, 27f / 1728f);
		confirmButton.setTextSize(AppState.smallTextSize);
		confirmButton.setOnClickListener(this);

		// An empty or absent timestamp leaves the text and fonts untouched.
		String time = ControlUtils.getStringPref(this, "jControl_Phone_EUL", "jControl_Phone_EUL");
		if (!TextUtils.isEmpty(time)) {
			// Requires at least the six fields written by EulActivity: year, month, day, hour,
			// minute and second. They are rejoined as a date with hyphens and a time with colons.
			String[] timeStr = time.split("_");
			infoText = (TextView) findViewById(R.id.eul_info_tv);
			infoText.setText("Accepted: " + timeStr[0] + "-" + timeStr[1] + "-" + timeStr[2] + " " + timeStr[3] + ":" + timeStr[4] + ":" + timeStr[5]);
			infoText.setTextSize(AppState.smallTextSize);

			Typeface mTypeface = Typeface.createFromAsset(getBaseContext()
					.getAssets(), "fonts/helveticamedium.ttf");
			infoText.setTypeface(mTypeface);
			confirmButton.setTypeface(mTypeface);
		}

	}

	// 设置为全屏
	protected void applyFullscreen() {
		// Below API 12 nothing changes. From API 19 both system bars are hidden in sticky
		// immersive mode.
		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
			View view = getWindow().getDecorView();
			view.setSystemUiVisibility(8);
		} else if (Build.VERSION.SDK_INT >= 19) {
			// ------ 4.4以上全屏的做法 -----
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.eul_info_button:
				// Set before finish, so onPause sees a deliberate exit and keeps the process
				// alive.
				exitRequested = true;
				finish();
				break;

		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Cleared before anything else, so a flag left set by an earlier instance cannot skip the
		// exit check.
		exitRequested = false;
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Resources resources = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		resources.updateConfiguration(config, resources.getDisplayMetrics());
		setContentView(R.layout.eul_aml_info);

		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (configReceiver != null) {
			unregisterReceiver(configReceiver);
		}
		// The isRecycled check and the nulling of each field make a later pause skip bitmaps that
		// are already freed.
		if (backgroundBitmap1 != null && !backgroundBitmap1.isRecycled()){
			backgroundBitmap1.recycle();
			backgroundBitmap1 = null;
		}
		if (backgroundBitmap2 != null && !backgroundBitmap2.isRecycled()){
			backgroundBitmap2.recycle();
			backgroundBitmap2 = null;
		}
		if (backgroundBitmap3 != null && !backgroundBitmap3.isRecycled()){
			backgroundBitmap3.recycle();
			backgroundBitmap3 = null;
		}
		if (backgroundBitmap4 != null && !backgroundBitmap4.isRecycled()){
			backgroundBitmap4.recycle();
			backgroundBitmap4 = null;
		}
		if (backgroundBitmap5 != null && !backgroundBitmap5.isRecycled()){
			backgroundBitmap5.recycle();
			backgroundBitmap5 = null;
		}
		if (backgroundBitmap6 != null && !backgroundBitmap6.isRecycled()){
			backgroundBitmap6.recycle();
			backgroundBitmap6 = null;
		}

		// Any pause not caused by the confirm button ends the whole process.
		if (!exitRequested)
			System.exit(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		applyFullscreen();
		// Created once per instance, on the first resume.
		if (configReceiver == null) {
			configReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					int height = intent.getIntExtra("NewHegiht", 0);
					Log.i("info", "EUL ConfigChangeReceiver=" + action
							+ ",hegiht=" + height);
					// A height equal to the stored one, including a broadcast matching the initial
					// 1920, causes no rebuild; a missing extra reads as 0.
					if (lastHeight != height) {
						initViews();
						lastHeight = height;
					}
					Log.i("info", "EUL Refresh end");
				}
			};
			IntentFilter filter = new IntentFilter("com.asaelectronics.ConfigUIChange");
			registerReceiver(configReceiver, filter);
			DisplayHeightSync.attach(findViewById(android.R.id.content), this);
		}
	}
}
