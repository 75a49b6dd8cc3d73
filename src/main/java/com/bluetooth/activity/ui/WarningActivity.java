/*
 * A full-screen warning page with one button, sized and placed from the real display size, that
 * opens MainControlActivity and closes this screen.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.phone.R;

public class WarningActivity extends Activity {

	private Button warningButton;

	/**
	 * Fraction-based sizing that produces RelativeLayout params; the right and bottom margins are
	 * zero.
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

	// 设置为全屏
	protected void applyFullscreen() {
		// Below API 12 nothing changes. From API 19 the status and navigation bars are hidden in
		// sticky immersive mode, applied again on each resume.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resets the resource configuration to defaults before the layout is inflated.
		Resources resources = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		resources.updateConfiguration(config, resources.getDisplayMetrics());
		setContentView(R.layout.warning);
		// getRealMetrics reports the whole display, including the system bar areas, so the layout
		// fills the screen in full-screen mode.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

		LinearLayout warningLayout = (LinearLayout) findViewById(R.id.warning_layout);
		ViewGroup.LayoutParams layoutparams = warningLayout.getLayoutParams();
		layoutparams.width = displayMetrics.widthPixels;
		layoutparams.height = displayMetrics.heightPixels;

		warningButton = (Button) findViewById(R.id.warning_button);
		// On a 1080 by 1920 screen this gives a width of about 250, a height of about 130, a left
		// margin of about 415 and a top margin of 1350/1728 of 1920, which is 1500.
		layoutView(layoutparams, warningButton, 0.23148148F, 117f / 1728f,
				0.38425925F, 1350f / 1728f);
		warningButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(new Intent(WarningActivity.this,
						MainControlActivity.class));
				// Finishing removes this page from the back stack, so pressing Back on the main
				// screen does not return here.
				finish();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		applyFullscreen();
	}
}
