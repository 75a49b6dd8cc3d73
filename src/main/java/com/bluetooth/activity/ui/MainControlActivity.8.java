package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.DeviceFlags;

@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity
implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener
{

	// Static and shared by every instance; setupAudioLayout passes it to each placement call, so
	// it is expected to be set before that method runs.
	public static ViewGroup.LayoutParams layoutParams;

	// Static, so the mute state outlives a single activity instance; setupAudioLayout reads it to
	// pick the mute or decrement artwork for all three zones.
	public static boolean zonesMuted = false;

	public static RelativeLayout bottomPanel2;

	// Asks for a reconnect every 3 seconds while one is pending
	private class ReconnectThread extends Thread
	{
		@Override
		public void run()
		{
			// The flag is checked only once per pass, so stopping can take up to one full 3000 ms
			// sleep.
			while (running)
			{
				if (reconnectPending)
				{
					// The count is reset on every broadcast sent, not only on the first one.
					reconnectCount = 0;
					Intent reconnect = new Intent();
					reconnect.setAction("com.reconnect.land");
					sendBroadcast(reconnect);
				}

				try
				{
					Thread.sleep(3000);
				}
				catch (InterruptedException e)
				{
					// An interrupt neither ends the loop nor is re-raised, so clearing running is
					// the only way to stop this thread.
					e.printStackTrace();
				}
			}
		}
	}

	// Hides the speaker buttons and shows the zone buttons in their place, then sizes and
	// positions every row of the audio and zone panel from the shared layoutParams. The visibility
	// of the zone volume indicators is set last and depends on the mute flag and the per-zone
	// state in DeviceFlags.
	private void setupAudioLayout()
	{
		Log.d("debug", "JWM90AAudio");

		Button a1 = findViewById(R.id.audio_SpeakersA);
		Button a2 = findViewById(R.id.audio_SpeakersB);
		Button a3 = findViewById(R.id.audio_SpeakersC);

		a1.setVisibility(View.INVISIBLE);
		a2.setVisibility(View.INVISIBLE);
		a3.setVisibility(View.INVISIBLE);

		a1 = findViewById(R.id.audio_ZoneA);
		a2 = findViewById(R.id.audio_ZoneB);
		a3 = findViewById(R.id.audio_ZoneC);

		a1.setVisibility(View.VISIBLE);
		a2.setVisibility(View.VISIBLE);
		a3.setVisibility(View.VISIBLE);

		RelativeLayout rl = findViewById(R.id.audio_layout0);
		placeRelativeLayoutByHeight(layoutParams, rl, 1f, 0.067708336f, 0f, 0f);

		Button but1 = findViewById(R.id.audio_Loudness);
		placeViewScaledByHeight(layoutParams, but1, 0.13148148f, 0.067708336f, 0.25f, 0f);

		but1 = findViewById(R.id.audio_EqualizerPop);
		placeViewScaledByHeight(layoutParams, but1, 0.13148148f, 0.067708336f, 0.5185185f, 0f);

		RelativeLayout ll1 = findViewById(R.id.audio_LL_sub);
		// The rows below step by 0.08541667 in the last argument, for example 0.17395833 -
		// 0.088541664. That is 0.003125 more than the 0.08229167 row height, which leaves a small
		// gap between rows.
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.088541664f);

		Button b1 = findViewById(R.id.audio_sub);
		placeViewScaledByHeight(layoutParams, b1, 0.09259259f, 0.067708336f, 0f, 0.009895833f);

		RelativeLayout rl1 = findViewById(R.id.audio_layout_sub);
		placeRelativeLayoutByHeight(layoutParams, rl1, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);

		b1 = findViewById(R.id.audio_cut_sub);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.15925926f, 0f);

		b1 = findViewById(R.id.audio_boost_sub);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.8037037f, 0f);

		RelativeLayout rl7 = findViewById(R.id.audio_move_sub_RL);
		placeRelativeLayoutByHeight(layoutParams, rl7, 0.5277778f, 0.021875f, 0.125f, 0.022916667f);

		ImageView img = findViewById(R.id.audio_move_sub);
		// Same size as its container audio_move_sub_RL, with zero offsets, so the image fills it.
		layoutViewAbsolute(img, 0.5277778f, 0.021875f, 0f, 0f);

		b1 = findViewById(R.id.audio_boost_sub_moving);
		placeViewScaledByHeight(layoutParams, b1, 0.3037037f, 0.067708336f, 0.12037037f, 0f);

		ll1 = findViewById(R.id.audio_LL1);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.17395833f);

		ll1 = findViewById(R.id.audio_LL2);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.259375f);

		ll1 = findViewById(R.id.audio_LL3);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.34479168f);

		ll1 = findViewById(R.id.audio_LL4);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.43020833f);

		ll1 = findViewById(R.id.zones_LL1);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.515625f);

		b1 = findViewById(R.id.audio_ZoneA);
		placeViewScaledByHeight(layoutParams, b1, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);

		rl = findViewById(R.id.zones_layout1);
		placeRelativeLayoutByHeight(layoutParams, rl, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);

		b1 = findViewById(R.id.zones_dec1);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.41666666f, 0f);

		b1 = findViewById(R.id.zones_inc1);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.8037037f, 0f);

		rl = findViewById(R.id.zones_move1_RL);
		// Placed with layoutViewAbsolute rather than the layoutParams-based helpers; the image
		// inside has the same size and zero offsets.
		layoutViewAbsolute(rl, 0.24074075f, 0.021875f, 0.1425926f, 0f);

		img = findViewById(R.id.zones_move1);
		layoutViewAbsolute(img, 0.24074075f, 0.021875f, 0f, 0f);

		ll1 = findViewById(R.id.zones_LL2);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.6010417f);

		b1 = findViewById(R.id.audio_ZoneB);
		placeViewScaledByHeight(layoutParams, b1, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);

		rl = findViewById(R.id.zones_layout2);
		placeRelativeLayoutByHeight(layoutParams, rl, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);

		b1 = findViewById(R.id.zones_dec2);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.41666666f, 0f);

		b1 = findViewById(R.id.zones_inc2);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.8037037f, 0f);

		rl = findViewById(R.id.zones_move2_RL);
		layoutViewAbsolute(rl, 0.24074075f, 0.021875f, 0.1425926f, 0f);

		img = findViewById(R.id.zones_move2);
		layoutViewAbsolute(img, 0.24074075f, 0.021875f, 0f, 0f);

		ll1 = findViewById(R.id.zones_LL3);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.68645835f);

		b1 = findViewById(R.id.audio_ZoneC);
		placeViewScaledByHeight(layoutParams, b1, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);

		rl = findViewById(R.id.zones_layout3);
		placeRelativeLayoutByHeight(layoutParams, rl, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);

		b1 = findViewById(R.id.zones_dec3);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.41666666f, 0f);

		b1 = findViewById(R.id.zones_inc3);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.8037037f, 0f);

		rl = findViewById(R.id.zones_move3_RL);
		layoutViewAbsolute(rl, 0.24074075f, 0.021875f, 0.1425926f, 0f);

		img = findViewById(R.id.zones_move3);
		layoutViewAbsolute(img, 0.24074075f, 0.021875f, 0f, 0f);

		ll1 = findViewById(R.id.zones_LL1);
		ll1.setVisibility(View.VISIBLE);					//ｚｏｎｅＡ　＇スタート

		ll1 = findViewById(R.id.zones_LL2);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.zones_LL3);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.audio_LL_sub);
		ll1.setVisibility(View.VISIBLE);

		b1 = findViewById(R.id.audio_cut_sub);
		b1.setEnabled(true);

		b1 = findViewById(R.id.audio_boost_sub);
		b1.setEnabled(true);

		ll1 = findViewById(R.id.audio_LL1);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.audio_LL2);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.audio_LL3);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.audio_LL4);
		ll1.setVisibility(View.VISIBLE);


		rl = findViewById(R.id.audio_layout5);
		placeRelativeLayoutByHeight(layoutParams, rl, 1f, 0.072916664f, 0f, 0.771875f);


		a1 = findViewById(R.id.audio_alarm);
		a2 = findViewById(R.id.audio_sleep);

		a1.setVisibility(View.VISIBLE);
		a2.setVisibility(View.VISIBLE);

		// While muted, all three zones show the mute artwork and hide their indicator, whatever
		// speakerBits holds.
		if(zonesMuted)
		{
			img = findViewById(R.id.zones_move1);
			img.setVisibility(View.INVISIBLE);

			b1 = findViewById(R.id.zones_dec1);
			b1.setBackground(getResources().getDrawable(R.drawable.zone_mute));

			img = findViewById(R.id.zones_move2);
			img.setVisibility(View.INVISIBLE);

			b1 = findViewById(R.id.zones_dec2);
			b1.setBackground(getResources().getDrawable(R.drawable.zone_mute));

			img = findViewById(R.id.zones_move3);
			img.setVisibility(View.INVISIBLE);

			b1 = findViewById(R.id.zones_dec3);
			b1.setBackground(getResources().getDrawable(R.drawable.zone_mute));

		}
		else
		{
			// Bits 0x01, 0x02 and 0x04 select zones 1, 2 and 3. If a bit is clear, that zone's
			// button and indicator are left as they were.
			if ((DeviceFlags.speakerBits & 0x01) > 0)
			{
				b1 = findViewById(R.id.zones_dec1);
				b1.setBackground(getResources().getDrawable(R.drawable.zone_dec));
				// When the level is zero or below, the indicator is not touched, so it stays
				// hidden if an earlier muted call hid it.
				if (DeviceFlags.zone1Level > 0) {
					img = findViewById(R.id.zones_move1);
					img.setVisibility(View.VISIBLE);
				}
			}

			if ((DeviceFlags.speakerBits & 0x02) > 0)
			{
				b1 = findViewById(R.id.zones_dec2);
				b1.setBackground(getResources().getDrawable(R.drawable.zone_dec));
				if (DeviceFlags.zone2Level > 0) {
					img = findViewById(R.id.zones_move2);
					img.setVisibility(View.VISIBLE);
				}
			}

			if ((DeviceFlags.speakerBits & 0x04) > 0)
			{
				b1 = findViewById(R.id.zones_dec3);
				b1.setBackground(getResources().getDrawable(R.drawable.zone_dec));
				if (DeviceFlags.zone3Level > 0) {
					img = findViewById(R.id.zones_move3);
					img.setVisibility(View.VISIBLE);
				}
			}
		}

	}

}
