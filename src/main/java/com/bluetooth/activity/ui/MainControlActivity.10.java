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

/**
 * Handles clicks, long clicks and touches for its controls. It places each control by passing four
 * fractions along with the shared layoutParams. In the sibling calls, the third fraction changes
 * along a row and the fourth changes down the screen.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// These fields are static, so every instance of this activity shares them. Both layout methods
	// pass layoutParams to every placement call, so each call reads whatever it holds at that
	// moment.
	public static ViewGroup.LayoutParams layoutParams;
	public static RelativeLayout layoutPanelW;
	public static ImageView backgroundImage;

	// Needs the content view already set, because every control is looked up by id and cast to the
	// type the layout is expected to give it.
	private void layoutAudioControls() {
		Log.d("ContentValues", "AutoLayoutAudio");

		// Three-column rows put their buttons at 0.1111, 0.3852 and 0.6537, which are 0.2741
		// apart. Each button is 0.1315 wide. Changing one column without the others breaks the
		// even spacing.
		Button speakersA = (Button) findViewById(R.id.audio_SpeakersA);
		placeViewScaledByHeight(layoutParams, speakersA, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);
		Button speakersB = (Button) findViewById(R.id.audio_SpeakersB);
		placeViewScaledByHeight(layoutParams, speakersB, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);
		Button speakersC = (Button) findViewById(R.id.audio_SpeakersC);
		placeViewScaledByHeight(layoutParams, speakersC, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);

		RelativeLayout audioLayout0 = (RelativeLayout) findViewById(R.id.audio_layout0);
		placeRelativeLayoutByHeight(layoutParams, audioLayout0, 1.0f, 0.06770833333333334f, 0.0f, 0.08854166666666667f);

		Button loudness = (Button) findViewById(R.id.audio_Loudness);
		// Two-button rows use 0.25 and 0.5185, 0.2685 apart, with the same button size as the
		// three-column rows.
		placeViewScaledByHeight(layoutParams, loudness, 0.13148148147342354f, 0.06770833333333334f, 0.25f, 0.0f);
		Button equalizerPop = (Button) findViewById(R.id.audio_EqualizerPop);
		placeViewScaledByHeight(layoutParams, equalizerPop, 0.13148148147342354f, 0.06770833333333334f, 0.5185185185185185f, 0.0f);
		RelativeLayout audioLl1 = (RelativeLayout) findViewById(R.id.audio_LL1);
		// The audio rows step down by 0.0854167 each: layout0 at 0.0885417, then LL1 to LL4 at
		// 0.1739583, 0.259375, 0.3447917 and 0.4302083. A new row has to keep this step or it will
		// overlap its neighbours.
		placeRelativeLayoutByHeight(layoutParams, audioLl1, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.17395833333333333f);

		Button bass1 = (Button) findViewById(R.id.audio_bass1);
		// The row label sits at the left edge, with a small 0.0099 top offset inside a row 0.0823
		// high.
		placeViewScaledByHeight(layoutParams, bass1, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout audioLayout1 = (RelativeLayout) findViewById(R.id.audio_layout1);
		// The inner layout starts at 0.1667, to the right of the 0.0926-wide label, and is 0.7778
		// wide.
		placeRelativeLayoutByHeight(layoutParams, audioLayout1, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button cutBass = (Button) findViewById(R.id.audio_cut_bass);
		// The cut and boost buttons sit at 0.1593 and 0.8037, each 0.0815 wide. The track between
		// them runs from 0.3889 to 0.6528, so the two ends stay clear of it.
		placeViewScaledByHeight(layoutParams, cutBass, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button boostBass = (Button) findViewById(R.id.audio_boost_bass);
		placeViewScaledByHeight(layoutParams, boostBass, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout moveBassRl = (RelativeLayout) findViewById(R.id.audio_move_bass_RL);
		// The bass, treble, balance and fade tracks all share the size 0.2639 × 0.021875 and the
		// same offsets. Editing one alone makes the sliders misalign.
		placeRelativeLayoutByHeight(layoutParams, moveBassRl, 0.2638888888888889f, 0.021875f, 0.3888888888888889f, 0.02291666666666667f);

		ImageView moveBassImage = (ImageView) findViewById(R.id.audio_move_bass);
		// The image gets the same size as its track container with zero offsets, so it fills the
		// track exactly.
		layoutViewAbsolute(moveBassImage, 0.2638888888888889f, 0.021875f, 0.0f, 0.0f);

		Button boostBassMoving = (Button) findViewById(R.id.audio_boost_bass_moving);
		// The moving button is 0.3037 wide at 0.1204, the same in all four slider rows.
		placeViewScaledByHeight(layoutParams, boostBassMoving, 0.30370370370370375f, 0.06770833333333334f, 0.12037037037037036f, 0.0f);

		RelativeLayout audioLl2 = (RelativeLayout) findViewById(R.id.audio_LL2);
		placeRelativeLayoutByHeight(layoutParams, audioLl2, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.259375f);

		Button bass2 = (Button) findViewById(R.id.audio_bass2);
		placeViewScaledByHeight(layoutParams, bass2, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout audioLayout2 = (RelativeLayout) findViewById(R.id.audio_layout2);
		placeRelativeLayoutByHeight(layoutParams, audioLayout2, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button cutTreble = (Button) findViewById(R.id.audio_cut_treble);
		placeViewScaledByHeight(layoutParams, cutTreble, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button boostTreble = (Button) findViewById(R.id.audio_boost_treble);
		placeViewScaledByHeight(layoutParams, boostTreble, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout moveTrebleRl = (RelativeLayout) findViewById(R.id.audio_move_treble_RL);
		placeRelativeLayoutByHeight(layoutParams, moveTrebleRl, 0.2638888888888889f, 0.021875f, 0.3888888888888889f, 0.02291666666666667f);

		ImageView moveTrebleImage = (ImageView) findViewById(R.id.audio_move_treble);
		layoutViewAbsolute(moveTrebleImage, 0.2638888888888889f, 0.021875f, 0.0f, 0.0f);

		Button boostTrebleMoving = (Button) findViewById(R.id.audio_boost_treble_moving);
		placeViewScaledByHeight(layoutParams, boostTrebleMoving, 0.30370370370370375f, 0.06770833333333334f, 0.12037037037037036f, 0.0f);

		RelativeLayout audioLl3 = (RelativeLayout) findViewById(R.id.audio_LL3);
		placeRelativeLayoutByHeight(layoutParams, audioLl3, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.34479166666666666f);

		Button bass3 = (Button) findViewById(R.id.audio_bass3);
		placeViewScaledByHeight(layoutParams, bass3, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout audioLayout3 = (RelativeLayout) findViewById(R.id.audio_layout3);
		placeRelativeLayoutByHeight(layoutParams, audioLayout3, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button cutBal = (Button) findViewById(R.id.audio_cut_bal);
		placeViewScaledByHeight(layoutParams, cutBal, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button boostBal = (Button) findViewById(R.id.audio_boost_bal);
		placeViewScaledByHeight(layoutParams, boostBal, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout moveBalRl = (RelativeLayout) findViewById(R.id.audio_move_bal_RL);
		placeRelativeLayoutByHeight(layoutParams, moveBalRl, 0.2638888888888889f, 0.021875f, 0.3888888888888889f, 0.02291666666666667f);

		ImageView moveBalImage = (ImageView) findViewById(R.id.audio_move_bal);
		layoutViewAbsolute(moveBalImage, 0.2638888888888889f, 0.021875f, 0.0f, 0.0f);

		Button boostBalMoving = (Button) findViewById(R.id.audio_boost_bal_moving);
		placeViewScaledByHeight(layoutParams, boostBalMoving, 0.30370370370370375f, 0.06770833333333334f, 0.12037037037037036f, 0.0f);

		RelativeLayout audioLl4 = (RelativeLayout) findViewById(R.id.audio_LL4);
		placeRelativeLayoutByHeight(layoutParams, audioLl4, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.43020833333333336f);

		Button bass4 = (Button) findViewById(R.id.audio_bass4);
		placeViewScaledByHeight(layoutParams, bass4, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout audioLayout4 = (RelativeLayout) findViewById(R.id.audio_layout4);
		placeRelativeLayoutByHeight(layoutParams, audioLayout4, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button cutFade = (Button) findViewById(R.id.audio_cut_fade);
		placeViewScaledByHeight(layoutParams, cutFade, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button boostFade = (Button) findViewById(R.id.audio_boost_fade);
		placeViewScaledByHeight(layoutParams, boostFade, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);
		RelativeLayout moveFadeRl = (RelativeLayout) findViewById(R.id.audio_move_fade_RL);
		placeRelativeLayoutByHeight(layoutParams, moveFadeRl, 0.2638888888888889f, 0.021875f, 0.3888888888888889f, 0.02291666666666667f);
		ImageView moveFadeImage = (ImageView) findViewById(R.id.audio_move_fade);
		layoutViewAbsolute(moveFadeImage, 0.2638888888888889f, 0.021875f, 0.0f, 0.0f);

		Button boostFadeMoving = (Button) findViewById(R.id.audio_boost_fade_moving);
		placeViewScaledByHeight(layoutParams, boostFadeMoving, 0.30370370370370375f, 0.06770833333333334f, 0.12037037037037036f, 0.0f);

		RelativeLayout audioLayout5 = (RelativeLayout) findViewById(R.id.audio_layout5);
		// The last audio row is 0.0729 high, not 0.0823, and sits 0.0958 below LL4 rather than the
		// usual 0.0854.
		placeRelativeLayoutByHeight(layoutParams, audioLayout5, 1.0f, 0.07291666666666667f, 0.0f, 0.5260416666666666f);

		Button alarm = (Button) findViewById(R.id.audio_alarm);
		placeViewScaledByHeight(layoutParams, alarm, 0.13148148147342354f, 0.06770833333333334f, 0.25f, 0.0f);
		Button sleep = (Button) findViewById(R.id.audio_sleep);
		placeViewScaledByHeight(layoutParams, sleep, 0.13148148147342354f, 0.06770833333333334f, 0.5185185185185185f, 0.0f);

		RelativeLayout zonesLl1 = (RelativeLayout) findViewById(R.id.zones_LL1);
		// The zones rows reuse the audio row tops from 0.0885417 onward, with the same 0.0854167
		// step.
		placeRelativeLayoutByHeight(layoutParams, zonesLl1, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.08854166666666667f);

		Button zonesText1 = (Button) findViewById(R.id.zones_text1);
		placeViewScaledByHeight(layoutParams, zonesText1, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout zonesLayout1 = (RelativeLayout) findViewById(R.id.zones_layout1);
		placeRelativeLayoutByHeight(layoutParams, zonesLayout1, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button zonesDec1 = (Button) findViewById(R.id.zones_dec1);
		placeViewScaledByHeight(layoutParams, zonesDec1, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button zonesInc1 = (Button) findViewById(R.id.zones_inc1);
		placeViewScaledByHeight(layoutParams, zonesInc1, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout zonesMove1Rl = (RelativeLayout) findViewById(R.id.zones_move1_RL);
		// Zones tracks are placed through layoutViewAbsolute with a 0.1426 left offset and a
		// narrower 0.2407 width, unlike the audio tracks.
		layoutViewAbsolute(zonesMove1Rl, 0.24074074074074076f, 0.021875f, 0.1425925925925926f, 0.0f);

		ImageView zonesMove1Image = (ImageView) findViewById(R.id.zones_move1);
		layoutViewAbsolute(zonesMove1Image, 0.24074074074074076f, 0.021875f, 0.0f, 0.0f);

		RelativeLayout zonesLl2 = (RelativeLayout) findViewById(R.id.zones_LL2);
		placeRelativeLayoutByHeight(layoutParams, zonesLl2, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.17395833333333333f);

		Button zonesText2 = (Button) findViewById(R.id.zones_text2);
		placeViewScaledByHeight(layoutParams, zonesText2, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout zonesLayout2 = (RelativeLayout) findViewById(R.id.zones_layout2);
		placeRelativeLayoutByHeight(layoutParams, zonesLayout2, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button zonesDec2 = (Button) findViewById(R.id.zones_dec2);
		placeViewScaledByHeight(layoutParams, zonesDec2, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button zonesInc2 = (Button) findViewById(R.id.zones_inc2);
		placeViewScaledByHeight(layoutParams, zonesInc2, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout zonesMove2Rl = (RelativeLayout) findViewById(R.id.zones_move2_RL);
		layoutViewAbsolute(zonesMove2Rl, 0.24074074074074076f, 0.021875f, 0.1425925925925926f, 0.0f);

		ImageView zonesMove2Image = (ImageView) findViewById(R.id.zones_move2);
		layoutViewAbsolute(zonesMove2Image, 0.24074074074074076f, 0.021875f, 0.0f, 0.0f);

		RelativeLayout zonesLl3 = (RelativeLayout) findViewById(R.id.zones_LL3);
		placeRelativeLayoutByHeight(layoutParams, zonesLl3, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.259375f);

		Button zonesText3 = (Button) findViewById(R.id.zones_text3);
		placeViewScaledByHeight(layoutParams, zonesText3, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout zonesLayout3 = (RelativeLayout) findViewById(R.id.zones_layout3);
		placeRelativeLayoutByHeight(layoutParams, zonesLayout3, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button zonesDec3 = (Button) findViewById(R.id.zones_dec3);
		placeViewScaledByHeight(layoutParams, zonesDec3, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button zonesInc3 = (Button) findViewById(R.id.zones_inc3);
		placeViewScaledByHeight(layoutParams, zonesInc3, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout zonesMove3Rl = (RelativeLayout) findViewById(R.id.zones_move3_RL);
		layoutViewAbsolute(zonesMove3Rl, 0.24074074074074076f, 0.021875f, 0.1425925925925926f, 0.0f);

		ImageView zonesMove3Image = (ImageView) findViewById(R.id.zones_move3);
		layoutViewAbsolute(zonesMove3Image, 0.24074074074074076f, 0.021875f, 0.0f, 0.0f);
	}

	private void layoutAmControls() {
		Button amAutostore = (Button) findViewById(R.id.am_autostore);
		placeViewScaledByHeight(layoutParams, amAutostore, 0.13148148147342354f, 0.06770833333333334f, 0.25f, 0.0f);

		Button amPresetscan = (Button) findViewById(R.id.am_presetscan);
		placeViewScaledByHeight(layoutParams, amPresetscan, 0.13148148147342354f, 0.06770833333333334f, 0.5240740740740741f, 0.0f);

		RelativeLayout layoutAmL2 = (RelativeLayout) findViewById(R.id.layout_AM_L2);
		// L2 passes a 0.04 top and L3 to L5 each pass 0.02. These rows are not given rising tops
		// as the audio rows are, so their vertical places depend on how the container stacks them.
		layoutRelativeContainer(layoutParams, layoutAmL2, 1.0f, 0.06770833333333334f, 0.0f, 0.040000000000000001f);

		Button am1 = (Button) findViewById(R.id.am_1);
		placeViewScaledByHeight(layoutParams, am1, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);

		Button am2 = (Button) findViewById(R.id.am_2);
		placeViewScaledByHeight(layoutParams, am2, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);

		Button am3 = (Button) findViewById(R.id.am_3);
		placeViewScaledByHeight(layoutParams, am3, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);

		RelativeLayout layoutAmL3 = (RelativeLayout) findViewById(R.id.layout_AM_L3);
		layoutRelativeContainer(layoutParams, layoutAmL3, 1.0f, 0.06770833333333334f, 0.0f, 0.020000000000000001f);

		Button am4 = (Button) findViewById(R.id.am_4);
		placeViewScaledByHeight(layoutParams, am4, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);

		Button am5 = (Button) findViewById(R.id.am_5);
		placeViewScaledByHeight(layoutParams, am5, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);

		Button am6 = (Button) findViewById(R.id.am_6);
		placeViewScaledByHeight(layoutParams, am6, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);


		RelativeLayout layoutAmL4 = (RelativeLayout) findViewById(R.id.layout_AM_L4);
		layoutRelativeContainer(layoutParams, layoutAmL4, 1.0f, 0.06770833333333334f, 0.0f, 0.020000000000000001f);

		Button am7 = (Button) findViewById(R.id.am_7);
		placeViewScaledByHeight(layoutParams, am7, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);

		Button am8 = (Button) findViewById(R.id.am_8);
		placeViewScaledByHeight(layoutParams, am8, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);

		Button am9 = (Button) findViewById(R.id.am_9);
		placeViewScaledByHeight(layoutParams, am9, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);

		RelativeLayout layoutAmL5 = (RelativeLayout) findViewById(R.id.layout_AM_L5);
		layoutRelativeContainer(layoutParams, layoutAmL5, 1.0f, 0.06770833333333334f, 0.0f, 0.020000000000000001f);

		Button am10 = (Button) findViewById(R.id.am_10);
		placeViewScaledByHeight(layoutParams, am10, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);

		Button am11 = (Button) findViewById(R.id.am_11);
		placeViewScaledByHeight(layoutParams, am11, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);

		Button am12 = (Button) findViewById(R.id.am_12);
		placeViewScaledByHeight(layoutParams, am12, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);
	}



	// Broadcasts a reconnect request every three seconds while a reconnect is pending.
	private class ReconnectThread extends Thread
	{
		/**
		 * Each pass sends at most one broadcast, then sleeps. A pending reconnect is broadcast at
		 * once on the first pass and then about every 3000 ms for as long as the flag stays set.
		 */
		@Override
		public void run()
		{
			// Only running ends the loop. It is checked once per pass, so a stop can take up to
			// one full sleep to take effect.
			while(running) {

				if(reconnectPending) {

					// The count is reset before every broadcast, so it is back at zero each time a
					// reconnect request goes out.
					reconnectCount = 0;
					Intent intst=new Intent();
					// Receivers must register for this exact action string to get the request.
					intst.setAction("com.reconnect.land");
					sendBroadcast(intst);

				}
				try {
					Thread.sleep(3000);
				} catch(InterruptedException e){
					e.printStackTrace();
				}
			}
		}
	}
}
