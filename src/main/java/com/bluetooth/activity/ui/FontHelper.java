/*
 * Sets one typeface on groups of the control screen's labels, and replaces the text of single
 * buttons. A group comes either from a ButtonViews.getInstance(activity) array or from a list of
 * view ids found in the activity. The label setters index into the same ButtonViews arrays that
 * the font methods walk. Each array access fetches ButtonViews again through views(activity).
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;

/**
 * Sets the app's typeface on each group of the control screen's labels, and the text of buttons
 * addressed by their ButtonViews position.
 */
public class FontHelper {

	/**
	 * An empty array changes nothing, and only the typeface is set; text and size stay as they
	 * were.
	 */
	private static void apply(Typeface typeface, TextView[] views) {
		for (TextView view : views) {
			view.setTypeface(typeface);
		}
	}

	/**
	 * Each id must name a view in the activity's current layout that is a TextView or a subclass.
	 * An id that is not found gives null and throws NullPointerException; another view type throws
	 * ClassCastException.
	 */
	private static void apply(Activity activity, Typeface typeface, int... ids) {
		for (int id : ids) {
			((TextView) activity.findViewById(id)).setTypeface(typeface);
		}
	}

	private static ButtonViews views(Activity activity) {
		return ButtonViews.getInstance(activity);
	}

	public static void applyTopBarFont(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getTopTextViews());
	}

	public static void applyBaseFont(Activity activity, Typeface typeface) {
		// The transport keys and the info buttons are found by id, not through ButtonViews.
		apply(activity, typeface, R.id.iv_leftgo, R.id.iv_play, R.id.iv_pause, R.id.iv_rightgo,
				R.id.info_button1, R.id.info_button2, R.id.info_button3, R.id.info_button4, R.id.info_button5,
				R.id.info_botton_exit);
	}

	public static void applyVolumeFont(Activity activity, Typeface typeface) {
		apply(activity, typeface, R.id.iv_mute, R.id.iv_mute_seleted);
	}

	public static void applyAmFont(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getAmButtons());
	}

	public static void applyFmFont(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getFmButtons());
	}

	public static void applyWeatherFont(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getWeatherButtons());
	}

	/**
	 * The disc page takes three ButtonViews groups, for CD, CD-R and DVD, plus the CD-R albums and
	 * page labels by id.
	 */
	public static void applyDiscFont(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getDiscCdButtons());
		apply(typeface, views(activity).getDiscCdRButtons());
		apply(typeface, views(activity).getDiscDvdButtons());
		apply(activity, typeface, R.id.disc_cd_r_Albums, R.id.disc_cd_r_page);
	}

	public static void applySirius0Font(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getSirius0Buttons());
	}

	public static void applySirius1Font(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getSirius1Buttons());
	}

	public static void applySirius2Font(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getSirius2Buttons());
	}

	public static void applyUsbIpodFont(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getUsb1IpodButtons());
		// The iPod page mixes one group with three labels found by id.
		apply(activity, typeface, R.id.usb_ipod_Folder, R.id.usb_ipod_hits, R.id.usb_ipod_page);
	}

	public static void applyUsbFont(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getUsb1Buttons());
		apply(activity, typeface, R.id.usb1_Albums, R.id.usb_page);
	}

	public static void applyAudioFont(Activity activity, Typeface typeface) {
		apply(typeface, views(activity).getAudioButtons());
	}

	// The labels below set the text of the button at that position of a ButtonViews group.

	public static void setLabel(Activity activity, int index, String text) {
		// The index must be inside the group's array, or ArrayIndexOutOfBoundsException is thrown.
		// Only the text changes; the typeface set earlier stays.
		views(activity).getAudioButtons()[index].setText(text);
	}

	public static void setRepeatTrackLabel(Activity activity, int index, String text) {
		views(activity).getDiscCdButtons()[index].setText(text);
	}

	public static void setRepeatFileLabel(Activity activity, int index, String text) {
		views(activity).getDiscCdRButtons()[index].setText(text);
	}

	public static void setRepeatChapterLabel(Activity activity, int index, String text) {
		views(activity).getDiscDvdButtons()[index].setText(text);
	}

	public static void setRepeatFolderLabel(Activity activity, int index, String text) {
		views(activity).getUsb1Buttons()[index].setText(text);
	}

	public static void setRepeatListLabel(Activity activity, int index, String text) {
		views(activity).getUsb1IpodButtons()[index].setText(text);
	}

	public static void setAmPresetLabel(Activity activity, int index, String text) {
		views(activity).getAmButtons()[index].setText(text);
	}

	public static void setFmPresetLabel(Activity activity, int index, String text) {
		views(activity).getFmButtons()[index].setText(text);
	}
}
