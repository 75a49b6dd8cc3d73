/*
 * A launch screen that decides where to go next, based on the stored consent timestamp and a
 * launch counter kept in preferences. The button goes straight to the main screen or the consent
 * screen. Otherwise a background thread waits 800 ms and does the same, adding one to the counter.
 * The exception is when consent exists and the counter has reached 29: the thread then resets the
 * counter and shows the warning panel instead of leaving.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.ControlUtils;

public class WelcomeActivity extends Activity {

	private Button welcomeButton;


	@SuppressLint("HandlerLeak")
	private Handler warningHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 0xFF is the only message handled; it makes the warning panel visible.
			if (msg.what == 0xFF) {
				findViewById(R.id.welcome_warning_RL).setVisibility(View.VISIBLE);
			}
		}
	};

	// 设置为全屏
	protected void applyFullscreen() {
		// Below API 12 nothing changes. From API 19 both bars are hidden in sticky immersive mode.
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

		Resources resources = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		resources.updateConfiguration(config, resources.getDisplayMetrics());
		setContentView(R.layout.welcome);

		welcomeButton = (Button) findViewById(R.id.welcome_button);
		welcomeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String eulData = ControlUtils.getStringPref(WelcomeActivity.this, "jControl_Phone_EUL",
						"jControl_Phone_EUL");
				// A non-empty timestamp means consent was given, so the consent screen is skipped.
				if (!TextUtils.isEmpty(eulData)) {
					startActivity(new Intent(WelcomeActivity.this,
							MainControlActivity.class));
				} else {
					startActivity(new Intent(WelcomeActivity.this,
							EulActivity.class));
				}
				finish();
			}
		});

		// The counter is loaded once here. The thread writes back this value plus one, so each
		// automatic launch adds one.
		AppState.warningCount=ControlUtils.getIntPref(this,"jControl_Phone_Waring","waring");

		Log.i("test", "--welcome --- Constant.waringCount = " + AppState.warningCount);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(800);
					// The user left the screen meanwhile: nothing opens and nothing is counted.
					if (isFinishing())
						return;
					String eulData = ControlUtils.getStringPref(WelcomeActivity.this, "jControl_Phone_EUL",
							"jControl_Phone_EUL");
					if (!TextUtils.isEmpty(eulData)) {
						// Example: a stored 28 opens the main screen and saves 29. On the next
						// launch, 29 saves 0 and keeps this screen open with the warning showing.
						if (AppState.warningCount >= 29) {
							ControlUtils.putIntPref(WelcomeActivity.this, "jControl_Phone_Waring", "waring", 0);
							warningHandler.sendEmptyMessage(0xFF);
						} else {
							startActivity(new Intent(WelcomeActivity.this,
									MainControlActivity.class));
							ControlUtils.putIntPref(WelcomeActivity.this, "jControl_Phone_Waring", "waring", AppState.warningCount + 1);
							finish();
						}


					} else {
						ControlUtils.putIntPref(WelcomeActivity.this, "jControl_Phone_Waring", "waring", AppState.warningCount + 1);
						startActivity(new Intent(WelcomeActivity.this,
								EulActivity.class));
						finish();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	@Override
	protected void onResume() {
		super.onResume();
		applyFullscreen();

	}
}
