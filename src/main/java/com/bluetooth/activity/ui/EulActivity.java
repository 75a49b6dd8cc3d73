/*
 * Shows the licence consent screen full-screen, with six background images and two buttons sized
 * from the real screen size. Accept stores a timestamp in preferences, resets the warning counter,
 * opens WarningActivity and closes the screen; decline only closes it. While resumed, it listens
 * for the height broadcast from DisplayHeightSync and rebuilds the views when the reported height
 * differs from the last one. Pausing before the screen has finished ends the process.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.ControlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class EulActivity extends Activity implements View.OnClickListener {


	private Button acceptButton;
	private Button declineButton;



	private BroadcastReceiver configReceiver = null;
	/**
	 * The last known height. initViews overwrites it with the real screen height, and the receiver
	 * overwrites it with broadcast heights.
	 */
	private int lastHeight = 1920;

	/**
	 * Sizes a view as fractions of the parent's width and height, with the left and top margins
	 * also given as fractions; the right and bottom margins are zero. For a 1080 by 1920 parent, w
	 * 0.23148148 gives a width of about 250, and h 117/1728 gives a height of about 130.
	 */
	private void layoutView(ViewGroup.LayoutParams params, View view, float w, float h,
			float l, float t) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.width = (int) (params.width * w);
		layoutParams.height = (int) (params.height * h);
		layoutParams.setMargins((int) (params.width * l),
				(int) (params.height * t), 0, 0);
		view.setLayoutParams(layoutParams);
	}


    private ImageView backgroundImage1;
    private ImageView backgroundImage2;
    private ImageView backgroundImage3;
    private ImageView backgroundImage4;
    private ImageView backgroundImage5;
    private ImageView backgroundImage6;
    private Bitmap backgroundBitmap1;
    private Bitmap backgroundBitmap2;
    private Bitmap backgroundBitmap3;
    private Bitmap backgroundBitmap4;
    private Bitmap backgroundBitmap5;
    private Bitmap backgroundBitmap6;

	/**
	 * Reads the full display size through getRealMetrics, stretches the root layout to it, loads
	 * each background bitmap and sizes both buttons from it. The receiver calls this again, which
	 * reloads all six bitmaps.
	 */
	private void initViews() {

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		lastHeight = height;

        backgroundImage1 = (ImageView) findViewById(R.id.eul_imageView1);
        backgroundImage2 = (ImageView) findViewById(R.id.eul_imageView2);
        backgroundImage3 = (ImageView) findViewById(R.id.eul_imageView3);
        backgroundImage4 = (ImageView) findViewById(R.id.eul_imageView4);
        backgroundImage5 = (ImageView) findViewById(R.id.eul_imageView5);
        backgroundImage6 = (ImageView) findViewById(R.id.eul_imageView6);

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

		LinearLayout layout = (LinearLayout) findViewById(R.id.eul_layout);
		ViewGroup.LayoutParams layoutparams = layout.getLayoutParams();
		layoutparams.width = width;
		layoutparams.height = height;
		acceptButton = (Button) findViewById(R.id.eul_bt1);
		declineButton = (Button) findViewById(R.id.eul_bt2);

		// Both buttons get the same size and a left margin of width times 0.018518519, which is
		// about 20 px on a 1080 px screen.
		layoutView(layoutparams, acceptButton, 0.23148148F, 117f / 1728f, 0.018518519F,
				 0.0F);
		layoutView(layoutparams, declineButton, 0.23148148F, 117f / 1728f, 0.018518519F,
				 0.0F);

		Typeface mTypeface = Typeface.createFromAsset(getBaseContext()
				.getAssets(), "fonts/helveticamedium.ttf");
		acceptButton.setTypeface(mTypeface);
		declineButton.setTypeface(mTypeface);

		acceptButton.setOnClickListener(this);
		declineButton.setOnClickListener(this);
	}

	// 设置为全屏
	protected void applyFullscreen() {
		// Below API 12 nothing changes. From API 19 the status and navigation bars are hidden in
		// sticky immersive mode. onResume calls this, so it is applied again each time the screen
		// returns.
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
			case R.id.eul_bt1:
				// The stored value has six underscore-separated fields, which EulActivityInfo
				// splits apart again for display. WelcomeActivity treats any non-empty value as
				// consent given.
				String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(System.currentTimeMillis()));
				ControlUtils.putStringPref(this, "jControl_Phone_EUL", "jControl_Phone_EUL", time);
				Log.i("test", "---EulActivity---Constant.waringCount = " + AppState.warningCount);
				startActivity(new Intent(this, WarningActivity.class));
				// Accepting resets the launch counter that WelcomeActivity increments.
				ControlUtils.putIntPref(this, "jControl_Phone_Waring", "waring", 0);
				// falls through: accepting also closes this screen
			case R.id.eul_bt2:

				finish();
				break;

		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Replaces the resources' configuration with defaults before the layout is inflated, so
		// values such as font scale start from their defaults.
		Resources resources = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		resources.updateConfiguration(config, resources.getDisplayMetrics());
		setContentView(R.layout.eul_aml);


         initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (configReceiver != null) {
			unregisterReceiver(configReceiver);
		}
		// Leaving the consent unanswered ends the whole process; a button's finish() does not.
		if (!isFinishing())
			System.exit(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		applyFullscreen();
		// The receiver and the height watcher are created only while configReceiver is null.
		if (configReceiver == null) {
			configReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					int height = intent.getIntExtra("NewHegiht", 0);
					Log.i("info", "EUL ConfigChangeReceiver=" + action
							+ ",hegiht=" + height);
					// Rebuilds only when the broadcast height differs from the stored one; a
					// missing extra reads as 0.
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
