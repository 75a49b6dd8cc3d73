/*
 * Provides static helpers: SharedPreferences get and put for strings and ints in private mode,
 * visibility toggles for the mute icons and the background image, and zone checks that read
 * AppState.currentZone against the DeviceFlags.speakerFlags bitmask.
 */
package com.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;

public class ControlUtils {

	public static void putStringPref(Context context, String pref, String key, String value) {
		// commit() writes synchronously before returning.
		SharedPreferences sp = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
		SharedPreferences.Editor sedt = sp.edit();
		sedt.putString(key, value);
		sedt.commit();
	}

	/**
	 * A missing key returns an empty string; getIntPref likewise returns 0.
	 */
	public static String getStringPref(Context context, String pref, String key) {
		SharedPreferences sp = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	public static void putIntPref(Context context, String pref, String key, int value) {
		SharedPreferences sp = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
		SharedPreferences.Editor sedt = sp.edit();
		sedt.putInt(key, value);
		sedt.commit();
	}

	public static int getIntPref(Context context, String pref, String key) {
		SharedPreferences sp = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
		return sp.getInt(key, 0);
	}

	public static void setMuteIcon(Activity act, boolean isMute) {
		// The icons change only when one of the two mute views is already visible, so a hidden
		// mute control stays hidden. Otherwise exactly one of the pair becomes visible.
		if (act.findViewById(R.id.iv_mute_seleted).getVisibility() == View.VISIBLE
				|| act.findViewById(R.id.iv_mute).getVisibility() == View.VISIBLE) {
			if (isMute) {
				act.findViewById(R.id.iv_mute).setVisibility(View.INVISIBLE);
				act.findViewById(R.id.iv_mute_seleted).setVisibility(View.VISIBLE);
			} else {
				act.findViewById(R.id.iv_mute).setVisibility(View.VISIBLE);
				act.findViewById(R.id.iv_mute_seleted).setVisibility(View.INVISIBLE);
			}
		}
	}

	public static void setZoneVisible(boolean isZoneUnlock) {
		// The background shows only when hideMuteIcon is true and isZoneUnlock is false; every
		// other combination hides it.
		if (AppState.hideMuteIcon && !isZoneUnlock) {
			MainControlActivity.backgroundImage.setVisibility(View.VISIBLE);
		} else {
			MainControlActivity.backgroundImage.setVisibility(View.INVISIBLE);
		}
	}

	public static boolean isSourceAvailable() {

		// In zone-select mode the result is the inverse of the current zone's enable bit; outside
		// it, the result is MainControlActivity.zonesMuted.
		if (AppState.zoneSelectMode) {
			return !isCurrentZoneEnabled();
		} else {
			if (MainControlActivity.zonesMuted) {
				return true;
			} else {
				return false;
			}
		}

	}

	public static boolean isCurrentZoneEnabled() {
		// Zone n is enabled when bit n of speakerFlags is set. For example, 0x05 enables zones 0
		// and 2. Any other zone is never enabled.
		if (AppState.currentZone == 0 && (DeviceFlags.speakerFlags & 0x01) > 0) {
			return true;
		} else if (AppState.currentZone == 1 && (DeviceFlags.speakerFlags & 0x02) > 0) {
			return true;
		} else if (AppState.currentZone == 2 && (DeviceFlags.speakerFlags & 0x04) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Tests the same bits as isCurrentZoneEnabled, but for the given index. For speakerFlags 0x06,
	 * zone 0 is false and zones 1 and 2 are true, and any index outside 0 to 2 is false.
	 */
	public static boolean isZoneEnabled(int zoneIndex) {
		switch (zoneIndex) {
			case 0 :
				return (DeviceFlags.speakerFlags & 0x01) > 0;
			case 1 :
				return (DeviceFlags.speakerFlags & 0x02) > 0;
			case 2 :
				return (DeviceFlags.speakerFlags & 0x04) > 0;
		}
		return false;
	}
}
