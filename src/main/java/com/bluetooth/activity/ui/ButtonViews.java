/*
 * Looks up the buttons and text views of each remote screen by resource id and returns them as
 * arrays in a fixed order, so callers such as RemoteUiController reach a button by its array
 * index. One shared instance and one static activity back every getter. getInstance must have
 * received a non-null activity before any getter runs, or the lookup dereferences a null activity.
 * Each getter calls findViewById again, so it sees the views of whichever activity was stored
 * last. An id missing from that activity's layout yields a null entry, not an error at lookup
 * time.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;

/**
 * Has no instance fields; all state lives in the two statics below, so every caller of getInstance
 * shares it.
 */
public class ButtonViews {
	/**
	 * Created on the first getInstance call and never replaced afterwards.
	 */
	private static ButtonViews instance;
	/**
	 * Every findViewById call below goes through this reference, which each non-null activity
	 * passed to getInstance overwrites.
	 */
	private static Activity activity;

	/**
	 * The latest activity passed is kept, so a rebuilt screen gets its own views. The instance and
	 * activity are plain statics with no locking.
	 */
	public static ButtonViews getInstance(Activity activity) {
		if (instance == null) {
			instance = new ButtonViews();
		}

		// A null argument keeps the earlier activity. RemoteUiController passes its own static
		// field, which may be null, and this check keeps that call from erasing the stored screen.
		if (activity != null) {
			ButtonViews.activity = activity;
		}

		return instance;
	}

	/**
	 * Returns 23 entries in this order: 0 to 5 are setup, menu, repeat, title/chapter, subtitle
	 * and language; 6 to 14 are digits 1 to 9; 15 is delete; 16 is digit 0; 17 is enter; 18 to 22
	 * are up, left, center, right and down. RemoteUiController relies on this order and gives
	 * index 18, 19, 21 and 22 arrow drawables while index 20 keeps the round one.
	 */
	public Button[] getDiscDvdButtons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.disc_cd_dvd_setup),
				(Button) activity.findViewById(R.id.disc_cd_dvd_menu),
				(Button) activity.findViewById(R.id.disc_cd_dvd_repeat),
				(Button) activity.findViewById(R.id.disc_cd_dvd_titleChapter),
				(Button) activity.findViewById(R.id.disc_cd_dvd_subtitle),
				(Button) activity.findViewById(R.id.disc_cd_dvd_language),
				(Button) activity.findViewById(R.id.disc_cd_dvd_1),
				(Button) activity.findViewById(R.id.disc_cd_dvd_2),
				(Button) activity.findViewById(R.id.disc_cd_dvd_3),
				(Button) activity.findViewById(R.id.disc_cd_dvd_4),
				(Button) activity.findViewById(R.id.disc_cd_dvd_5),
				(Button) activity.findViewById(R.id.disc_cd_dvd_6),
				(Button) activity.findViewById(R.id.disc_cd_dvd_7),
				(Button) activity.findViewById(R.id.disc_cd_dvd_8),
				(Button) activity.findViewById(R.id.disc_cd_dvd_9),
				(Button) activity.findViewById(R.id.disc_cd_dvd_delete),
				(Button) activity.findViewById(R.id.disc_cd_dvd_0),
				(Button) activity.findViewById(R.id.disc_cd_dvd_enter),
				(Button) activity.findViewById(R.id.disc_cd_dvd_up),
				(Button) activity.findViewById(R.id.disc_cd_dvd_left),
				(Button) activity.findViewById(R.id.disc_cd_dvd_center),
				(Button) activity.findViewById(R.id.disc_cd_dvd_right),
				(Button) activity.findViewById(R.id.disc_cd_dvd_down) };
	}

	/**
	 * Six entries: intro, random, repeat, then audio, video and photo at indices 3 to 5.
	 * setDiscCdRSelected and setDiscCdRNormal use these indices directly.
	 */
	public Button[] getDiscCdRButtons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.disc_cd_r_intro),
				(Button) activity.findViewById(R.id.disc_cd_r_random),
				(Button) activity.findViewById(R.id.disc_cd_r_repeat),
				(Button) activity.findViewById(R.id.disc_cd_r_audio),
				(Button) activity.findViewById(R.id.disc_cd_r_video),
				(Button) activity.findViewById(R.id.disc_cd_r_photo) };
	}

	/**
	 * Three entries, indices 0 to 2, as used by setDiscCdSelected.
	 */
	public Button[] getDiscCdButtons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.disc_cd_intro),
				(Button) activity.findViewById(R.id.disc_cd_random),
				(Button) activity.findViewById(R.id.disc_cd_repeat) };
	}

	/**
	 * Fourteen entries: autostore at 0, preset scan at 1, then presets 1 to 12 at indices 2 to 13.
	 * Loops that clear AM presets start at 2 so the two function buttons keep their look; for
	 * example, preset 4 is index 5.
	 */
	public Button[] getAmButtons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.am_autostore),
				(Button) activity.findViewById(R.id.am_presetscan),

				(Button) activity.findViewById(R.id.am_1),
				(Button) activity.findViewById(R.id.am_2),
				(Button) activity.findViewById(R.id.am_3),
				(Button) activity.findViewById(R.id.am_4),
				(Button) activity.findViewById(R.id.am_5),
				(Button) activity.findViewById(R.id.am_6),
				(Button) activity.findViewById(R.id.am_7),
				(Button) activity.findViewById(R.id.am_8),
				(Button) activity.findViewById(R.id.am_9),
				(Button) activity.findViewById(R.id.am_10),
				(Button) activity.findViewById(R.id.am_11),
				(Button) activity.findViewById(R.id.am_12)
		};
	}

	/**
	 * Twenty-one entries: autostore, preset scan and PTY at 0 to 2, then presets 1 to 18 at
	 * indices 3 to 20. The FM preset loops start at 3 for that reason; for example, fm_13 sits at
	 * index 15.
	 */
	public Button[] getFmButtons() {
		return new Button[]{
				(Button) activity.findViewById(R.id.fm_autostore),
				(Button) activity.findViewById(R.id.fm_presetscan),
				(Button) activity.findViewById(R.id.fm_pty),
				
				(Button) activity.findViewById(R.id.fm_1),
				(Button) activity.findViewById(R.id.fm_2),
				(Button) activity.findViewById(R.id.fm_3),
				(Button) activity.findViewById(R.id.fm_4),
				(Button) activity.findViewById(R.id.fm_5),
				(Button) activity.findViewById(R.id.fm_6),
				(Button) activity.findViewById(R.id.fm_7),
				(Button) activity.findViewById(R.id.fm_8),
				(Button) activity.findViewById(R.id.fm_9),
				(Button) activity.findViewById(R.id.fm_10),
				(Button) activity.findViewById(R.id.fm_11),
				(Button) activity.findViewById(R.id.fm_12),
				
				(Button) activity.findViewById(R.id.fm_13),
				(Button) activity.findViewById(R.id.fm_14),
				(Button) activity.findViewById(R.id.fm_15),
				(Button) activity.findViewById(R.id.fm_16),
				(Button) activity.findViewById(R.id.fm_17),
				(Button) activity.findViewById(R.id.fm_18)
		};
	}

	/**
	 * Seven entries, wx1 at index 0 through wx7 at index 6. setWeatherSelected resets all of them
	 * before it highlights one.
	 */
	public Button[] getWeatherButtons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.weather_wx1),
				(Button) activity.findViewById(R.id.weather_wx2),
				(Button) activity.findViewById(R.id.weather_wx3),
				(Button) activity.findViewById(R.id.weather_wx4),
				(Button) activity.findViewById(R.id.weather_wx5),
				(Button) activity.findViewById(R.id.weather_wx6),
				(Button) activity.findViewById(R.id.weather_wx7) };
	}

	/**
	 * Sixteen entries: four mode buttons at 0 to 3, digits 1 to 9 at 4 to 12, delete at 13, digit
	 * 0 at 14 and enter at 15, in keypad order.
	 */
	public Button[] getSirius0Buttons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.sirius0_categories),
				(Button) activity.findViewById(R.id.sirius0_presets),
				(Button) activity.findViewById(R.id.sirius0_scan),
				(Button) activity.findViewById(R.id.sirius0_direct),

				(Button) activity.findViewById(R.id.sirius0_1),
				(Button) activity.findViewById(R.id.sirius0_2),
				(Button) activity.findViewById(R.id.sirius0_3),
				(Button) activity.findViewById(R.id.sirius0_4),
				(Button) activity.findViewById(R.id.sirius0_5),
				(Button) activity.findViewById(R.id.sirius0_6),
				(Button) activity.findViewById(R.id.sirius0_7),
				(Button) activity.findViewById(R.id.sirius0_8),
				(Button) activity.findViewById(R.id.sirius0_9),
				(Button) activity.findViewById(R.id.sirius0_delete),
				(Button) activity.findViewById(R.id.sirius0_0),
				(Button) activity.findViewById(R.id.sirius0_enter)

		};
	}

	/**
	 * Seven entries: the same four mode buttons at 0 to 3 as the other screens, then audio, video
	 * and info at 4 to 6.
	 */
	public Button[] getSirius1Buttons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.sirius1_categories),
				(Button) activity.findViewById(R.id.sirius1_presets),
				(Button) activity.findViewById(R.id.sirius1_scan),
				(Button) activity.findViewById(R.id.sirius1_direct),

				(Button) activity.findViewById(R.id.sirius1_audio),
				(Button) activity.findViewById(R.id.sirius1_video),
				(Button) activity.findViewById(R.id.sirius1_info) };
	}

	/**
	 * Same seven-entry layout as getSirius1Buttons, built from the sirius2 ids.
	 */
	public Button[] getSirius2Buttons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.sirius2_categories),
				(Button) activity.findViewById(R.id.sirius2_presets),
				(Button) activity.findViewById(R.id.sirius2_scan),
				(Button) activity.findViewById(R.id.sirius2_direct),
				(Button) activity.findViewById(R.id.sirius2_audio),
				(Button) activity.findViewById(R.id.sirius2_video),
				(Button) activity.findViewById(R.id.sirius2_info) };
	}

	/**
	 * Six entries: intro, random and repeat at 0 to 2, then audio, video and photo at 3 to 5.
	 * setUsb1ItemSelected resets only the last three.
	 */
	public Button[] getUsb1Buttons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.usb1_intro),
				(Button) activity.findViewById(R.id.usb1_random),
				(Button) activity.findViewById(R.id.usb1_repeat),
				(Button) activity.findViewById(R.id.usb1_audio),
				(Button) activity.findViewById(R.id.usb1_video),
				(Button) activity.findViewById(R.id.usb1_photo) };
	}

	/**
	 * Three entries, return, random and repeat, indexed 0 to 2.
	 */
	public Button[] getUsb1IpodButtons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.usb1_ipod_return),
				(Button) activity.findViewById(R.id.usb1_ipod_random),
				(Button) activity.findViewById(R.id.usb1_ipod_repeat) };
	}

	/**
	 * Thirty-four entries. 0 to 6 are toggles from loudness through sleep, 7 to 9 are zones A to
	 * C, 10 to 24 are the sub, bass, treble, balance and fade cut/boost group with its bass
	 * labels, 25 to 27 are zone texts, 28 to 30 are zone decrements and 31 to 33 are zone
	 * increments. setAudioSelected and clearAudioButton act only on indices below 10.
	 */
	public Button[] getAudioButtons() {
		return new Button[] {
				(Button) activity.findViewById(R.id.audio_Loudness),
				(Button) activity.findViewById(R.id.audio_EqualizerPop),
				(Button) activity.findViewById(R.id.audio_SpeakersA),
				(Button) activity.findViewById(R.id.audio_SpeakersB),
				(Button) activity.findViewById(R.id.audio_SpeakersC),
				(Button) activity.findViewById(R.id.audio_alarm),
				(Button) activity.findViewById(R.id.audio_sleep),

				(Button) activity.findViewById(R.id.audio_ZoneA),
				(Button) activity.findViewById(R.id.audio_ZoneB),
				(Button) activity.findViewById(R.id.audio_ZoneC),

				(Button) activity.findViewById(R.id.audio_sub),
				(Button) activity.findViewById(R.id.audio_cut_sub),
				(Button) activity.findViewById(R.id.audio_boost_sub),
				(Button) activity.findViewById(R.id.audio_bass1),

				(Button) activity.findViewById(R.id.audio_cut_bass),
				(Button) activity.findViewById(R.id.audio_boost_bass),
				(Button) activity.findViewById(R.id.audio_bass2),

				(Button) activity.findViewById(R.id.audio_cut_treble),
				(Button) activity.findViewById(R.id.audio_boost_treble),
				(Button) activity.findViewById(R.id.audio_bass3),

				(Button) activity.findViewById(R.id.audio_cut_bal),
				(Button) activity.findViewById(R.id.audio_boost_bal),
				(Button) activity.findViewById(R.id.audio_bass4),

				(Button) activity.findViewById(R.id.audio_cut_fade),
				(Button) activity.findViewById(R.id.audio_boost_fade),

				(Button) activity.findViewById(R.id.zones_text1),
				(Button) activity.findViewById(R.id.zones_text2),
				(Button) activity.findViewById(R.id.zones_text3),

				(Button) activity.findViewById(R.id.zones_dec1),
				(Button) activity.findViewById(R.id.zones_dec2),
				(Button) activity.findViewById(R.id.zones_dec3),

				(Button) activity.findViewById(R.id.zones_inc1),
				(Button) activity.findViewById(R.id.zones_inc2),
				(Button) activity.findViewById(R.id.zones_inc3)
		};
	}

	/**
	 * Eight text views in this order: remind, left time, three titles, name, number and right
	 * time. A new array is built on each call.
	 */
	public TextView[] getTopTextViews() {
		return new TextView[] {
				(TextView) activity.findViewById(R.id.top_text_remind),
				(TextView) activity.findViewById(R.id.top_lTime),
				(TextView) activity.findViewById(R.id.top_title1),
				(TextView) activity.findViewById(R.id.top_title2),
				(TextView) activity.findViewById(R.id.top_title3),
				(TextView) activity.findViewById(R.id.top_name),
				(TextView) activity.findViewById(R.id.top_number),
				(TextView) activity.findViewById(R.id.top_rTime)
		};
	}
}
