/*
 * Shows the device names passed in the "BLUE" intent extra as a list and hands the chosen position
 * back by broadcast. A tap does not reply directly. It broadcasts "BLUE_POSITION", this activity's
 * own receiver picks that up, re-broadcasts the position as "blue_acc" under
 * com.connect.MY_ACTION, and then finishes. The receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.bluetooth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.adapter.BluetoothDeviceAdapter;
import com.bluetooth.activity.ui.MainControlActivity;

import java.util.ArrayList;

public class BluetoothList extends Activity {

	private ListView listView;
	private BluetoothDeviceAdapter adapter;

	private final String action = "com.connect.MY_ACTION";
	public ArrayList<String> devices = new ArrayList<String>();

	private BroadcastReceiver receiver = null;

	/**
	 * Hides the system bars. On API 12 to 18 it passes View.GONE to setSystemUiVisibility. On 19
	 * and above it uses the hide-navigation, fullscreen and sticky immersive flags, so the bars
	 * come back only briefly after a swipe.
	 */
	protected void hideSystemUi() {
		// Set the IMMERSIVE flag.

		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
																		// api
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.GONE);
		} else if (Build.VERSION.SDK_INT >= 19) {
			// for new api versions.
			View decorView = getWindow()
					.getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Disable zoom
		Resources res = super.getResources();
		// A default Configuration has a font scale of 1.0, so applying it makes text sizes ignore
		// the user's system font-size setting.
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		res.updateConfiguration(configuration, res.getDisplayMetrics());
		setContentView(R.layout.bluetoothlist);
		hideSystemUi();
		listView = (ListView) findViewById(R.id.bluetooth_list);
		// Sizes scale with MainControlActivity's design dimensions; for example, a designHeight of
		// 1600 gives 20 px dividers and a 12 px top margin (1600 / 132 truncated).
		listView.setDividerHeight((int) (MainControlActivity.designHeight / 80f));
		listView.setSelector(R.drawable.selecter);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.width = MainControlActivity.designWidth / 2;
		params.setMargins(0, (int) (MainControlActivity.designHeight / 132f), 0, 0);
		listView.setLayoutParams(params);

		Typeface typeFace = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/helveticamedium.ttf");

		((TextView) findViewById(R.id.blue_textTitle)).setTypeface(typeFace);
		((TextView) findViewById(R.id.blue_textTitle)).setTextSize(AppState.titleTextSize);

		devices = this.getIntent().getStringArrayListExtra("BLUE");

		adapter = new BluetoothDeviceAdapter(this, devices, typeFace);
		listView.setAdapter(adapter);

		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// -1 marks a missing extra, which is ignored; any position of 0 or more closes the
				// list.
				int position = intent.getIntExtra("Blue_value", -1);

				if (position > -1) {
					Intent intent1 = new Intent();
					intent1.setAction(action);
					intent1.putExtra("blue_acc", position);
					sendBroadcast(intent1);
					BluetoothList.this.finish();
				}
			}
		};

		IntentFilter f = new IntentFilter("BLUE_POSITION");
		registerReceiver(receiver, f);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				sendBroadcast(new Intent("BLUE_POSITION").putExtra("Blue_value", position));
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that is not registered throws, so the failure is caught and
		// only logged.
		try {
			if (this.receiver != null)
				this.unregisterReceiver(this.receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
