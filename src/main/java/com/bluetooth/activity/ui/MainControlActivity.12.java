package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.CommandSender;
import com.bluetooth.ControlUtils;
import com.bluetooth.DeviceFlags;
import com.bluetooth.adapter.FifthListAdapter;
import com.bluetooth.adapter.FirstListAdapter;
import com.bluetooth.adapter.FourthListAdapter;
import com.bluetooth.adapter.SecondListAdapter;
import com.bluetooth.adapter.SixthListAdapter;
import com.bluetooth.adapter.ThirdListAdapter;

/**
 * Main control screen. Views, adapters, list contents and device state are static, so every
 * instance shares them and they live as long as the class. Device commands are gated on active and
 * linkReady.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
	public static ListView firstListView;
	public static ListView secondListView;
	public static ListView thirdListView;
	public static ListView fourthListView;
	public static ListView fifthListView;
	public static FirstListAdapter firstListAdapter;
	public static SecondListAdapter secondListAdapter;
	public static ThirdListAdapter thirdListAdapter;
	public static FourthListAdapter fourthListAdapter;
	public static FifthListAdapter fifthListAdapter;
	public static SixthListAdapter sixthListAdapter;
	public static DeviceManager deviceManager;
	public static ViewGroup.LayoutParams layoutParams;
	public static ProgressBar progressBar;
	public static ImageView firstIcon;
	public static RelativeLayout firstPanel;
	public static RelativeLayout secondPanel;
	public static RelativeLayout thirdPanel;
	public static RelativeLayout fourthPanel;
	public static RelativeLayout fifthPanel;
	public static RelativeLayout sixthPanel;
	public static RelativeLayout seventhPanel;
	public static ImageView secondIcon;
	public static ImageView muteIcon;
	public static CommandSender radioController = new CommandSender();
	public static int currentMode = 0;
	public static boolean linkReady = false;
	public static Drawable firstDrawable = null;
	public static Drawable secondDrawable = null;
	public static Drawable thirdDrawable = null;
	public static Drawable fourthDrawable = null;
	public static Drawable fifthDrawable = null;
	public static Drawable sixthDrawable = null;
	public static Drawable seventhDrawable = null;
	public static Drawable eighthDrawable = null;
	public static Drawable ninthDrawable = null;
	public static ArrayList<String> firstListItems = new ArrayList<>();
	public static ArrayList<String> secondListItems = new ArrayList<>();
	public static ArrayList<String> thirdListItems = new ArrayList<>();
	public static ArrayList<String> fourthListItems = new ArrayList<>();
	public static ArrayList<String> fifthListItems = new ArrayList<>();
	public static int powerState = 63;
	public static int dvdState = 0;
	public static boolean zonesMuted = false;
	public static boolean audioMode = false;
	public static boolean audioRefresh = false;
	private RelativeLayout infoLayout;
	private ImageView connectedIcon;
	private ImageView disconnectedIcon;
	public ImageView firstImage;
	public ImageView secondImage;
	public ImageView thirdImage;
	private boolean active = false;
	// Chapter entry being typed on the DVD keypad: "Chapter" plus two spaces plus up to three
	// digits, e.g. "Chapter  42". It is empty when no entry is in progress and is built only while
	// dvdState is 0.
	private String chapterInput = "";
	private boolean infoOpened;
	// Set to 0 while a chapter number is being typed or trimmed, and to 100 once a chapter jump
	// has been sent.
	private int pendingChapter;

	// Polls every 3 s while running. Each pass with reconnectPending set resets reconnectCount and
	// broadcasts "com.reconnect.land". An interrupt only cuts the current sleep short and is
	// logged, so the loop ends only when running becomes false.
	private class ReconnectThread extends java.lang.Thread {
		public void run() {
			while (running) {

				if (reconnectPending == true) {
					reconnectCount = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					sendBroadcast(intent);
				}

				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@SuppressLint({ "NewApi", "ShowToast" })
	@Override
	public void onClick(View v) {
		// The switches below run in sequence on the same id. Only the early returns in the audio
		// cases stop the later ones from being tested.
		switch (v.getId()) {
		case R.id.info_botton_exit:
			AppState.volumeLevel = 0;
			showPage(2);
			this.disconnectedIcon.setVisibility(View.INVISIBLE);
			connectedIcon.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_right).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barlast)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barnext)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barbg).setVisibility(View.VISIBLE);
			break;
		case R.id.info_button1:
			infoOpened = true;
			Uri uri = Uri
					.parse("http://vendor.example/manuals-guides");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;
		case R.id.info_button2:
			Intent intent1 = new Intent();
			infoOpened = true;
			intent1.setClass(MainControlActivity.this, EulActivityInfo.class);
			startActivity(intent1);
			break;
		case R.id.info_button3:
			infoOpened = true;
			Intent mail = new Intent(Intent.ACTION_SENDTO);
			// startActivity throws ActivityNotFoundException when no app handles mailto. It is
			// caught here so a toast is shown instead.
			try {
				mail.setData(Uri.parse("mailto:info@vendor.example"));
				startActivity(mail);
			} catch (Exception e) {
				Toast.makeText(MainControlActivity.this,
						"There are no email clients installed.",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.info_button4:
			infoOpened = true;
			uri = Uri.parse("https://www.vendor.example");
			it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;
		case R.id.info_button5:
			infoOpened = true;
			uri = Uri
					.parse("https://www.vendor.example/index.php/downloads/dl/file/id/927/jcontrol_guide_android_phone.pdf");
			it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;

		}

		switch (v.getId()) {
		case R.id.top_info_able:
			AppState.volumeLevel = 0;
			showPage(2);
			this.disconnectedIcon.setVisibility(View.INVISIBLE);
			connectedIcon.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_right).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barlast)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barnext)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barbg).setVisibility(View.VISIBLE);
			break;
		// Opening info shows panel 2, sets level 0x0b, swaps the connection icons and hides the
		// bottom bar. top_info_able and info_botton_exit undo each of these steps.
		case R.id.top_info_unable:
			showPanel(2);
			AppState.volumeLevel = 0x0b;
			this.connectedIcon.setVisibility(View.INVISIBLE);
			disconnectedIcon.setVisibility(View.VISIBLE);
			Button button = (Button) findViewById(R.id.info_button1);
			placeViewBelowInfo(layoutParams, button, 0.5f,
					0.13333334f, 0.18518518f,
					0.67344695f);
			button = (Button) findViewById(R.id.info_button2);

			placeViewBelowInfo(layoutParams, button, 0.5f,
					0.13333334f, 0.0046296297f,
					0.79164374f);
			button = (Button) findViewById(R.id.info_button3);
			placeViewBelowInfo(layoutParams, button, 0.50f,
					0.13333334f, 0.2777778f,
					0.8631116f);
			button = (Button) findViewById(R.id.info_button4);
			placeViewBelowInfo(layoutParams, button, 0.50f,
					0.13333334f, 0.0f,
					0.9235844f);
			button = (Button) findViewById(R.id.info_button5);
			button.setTypeface(Typeface.createFromAsset(getBaseContext()
					.getAssets(), "fonts/helveticamedium.ttf"));

			findViewById(R.id.layout_bottom_right).setVisibility(View.INVISIBLE);
			findViewById(R.id.layout_bottom_barlast)
					.setVisibility(View.INVISIBLE);
			findViewById(R.id.layout_bottom_barnext)
					.setVisibility(View.INVISIBLE);
			findViewById(R.id.layout_bottom_barbg).setVisibility(
					View.INVISIBLE);

			break;
		}

		switch (v.getId()) {
		case R.id.top_ToIncommand:
			// getLaunchIntentForPackage returns null when that package is not installed, and the
			// button then does nothing.
			final Intent intent = getPackageManager()
					.getLaunchIntentForPackage("com.asaelectronics.ncsp3");
			if (intent != null) {
				startActivity(intent);
			}
			break;
		}
		// Holds the value the bar toggle writes to BarStatus. It is written only in that case.
		String ifAutoConnect = "";
		switch (v.getId()) {
		case R.id.iv_power_select:
			Log.d("info", "R= iv_power_select");
			if (active) {
				// powerState is zeroed and the status cleared before power is toggled.
				powerState = 0;
				radioController.clearStatus();
				radioController.togglePower();
			}
			break;
		case R.id.iv_power:
			Log.d("info", "R= iv_power");
			if (active) {
				radioController.togglePower();
				// After toggling, the info layout and both scroll bars are hidden.
				infoLayout.setVisibility(View.INVISIBLE);
				findViewById(R.id.info_scroll_bar_RL)
						.setVisibility(View.INVISIBLE);
				findViewById(R.id.audio_scroll_bar_RL).setVisibility(
						View.INVISIBLE);
			}
			break;
		case R.id.iv_audio_select:
			// Returning here skips every later switch in this method, not only this case.
			if (!active || !linkReady) {
				return;
			}
			// Select variants go back to page view with volumeLevel 0. The unselected buttons open
			// a panel with a nonzero level: 0x0a for audio, 0x0b for info, 0x0c for settings.
			AppState.volumeLevel = 0;
			showPage(1);
			audioMode = false;
			audioRefresh = false;
			break;
		case R.id.iv_audio:
			if (!active || !linkReady) {
				return;
			}
			// 0x5c goes first, then 0x5f in zone-select mode or 0x51 otherwise, before the panel
			// is shown.
			radioController.sendCommand(0x5c);
			if (AppState.zoneSelectMode) {
				radioController.sendCommand(0x5f);
			} else {
				radioController.sendCommand(0x51);
			}
			showPanel(1);
			AppState.volumeLevel = 0x0a;
			audioMode = true;
			audioRefresh = false;

			break;
		case R.id.iv_setting_select:
			AppState.volumeLevel = 0;
			showPage(3);
			deviceManager.selectPage(this, -1, true);
			// The two settings buttons swap visibility. After select, iv_setting shows and the
			// left layout hides; iv_setting does the reverse.
			findViewById(R.id.iv_setting_select).setVisibility(View.INVISIBLE);
			findViewById(R.id.iv_setting).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_left).setVisibility(View.INVISIBLE);
			audioMode = false;
			break;
		case R.id.iv_setting:
			showPanel(3);
			AppState.volumeLevel = 0x0c;
			deviceManager.selectPage(this, -1, true);
			findViewById(R.id.iv_setting).setVisibility(View.INVISIBLE);
			findViewById(R.id.iv_setting_select).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_left).setVisibility(View.VISIBLE);
			findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			audioMode = false;
			break;
		case R.id.iv_mute:
		case R.id.iv_mute_seleted:
			if (active && linkReady) {
				radioController.toggleMute();
			}
			// Muting also brings up the volume bar
			findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
			// The buttons are locked and "0" is stored even when the bar was already showing, and
			// even when no mute command went out because the link is down.
			findViewById(R.id.iv_power).setEnabled(false);
			findViewById(R.id.iv_power_select).setEnabled(false);
			findViewById(R.id.iv_audio).setEnabled(false);
			findViewById(R.id.iv_audio_select).setEnabled(false);
			findViewById(R.id.iv_setting).setEnabled(false);
			findViewById(R.id.iv_setting_select).setEnabled(false);
			ControlUtils.putStringPref(MainControlActivity.this,"jControl_Phone_EUL","jControl_Phone_BarStatus", "0");
			break;
		case R.id.iv_volumel_add:
			if (active && linkReady) {
				radioController.volumeUp();
			}
			break;
		case R.id.iv_volumel_dec:
			// Any of these guards drops the press without sending anything: a disabled zone in
			// zone-select mode, a hidden mute icon whose tag is 0, all zones muted, or no active
			// link.
			if (AppState.zoneSelectMode) {
				if (!ControlUtils.isCurrentZoneEnabled()) {
					break;
				}
			}
			// getTag() is compared with a boxed Integer 0, so this matches only when the tag was
			// stored as an Integer.
			if ((AppState.hideMuteIcon && muteIcon.getTag().equals(0))) {
				break;
			}
			if (zonesMuted) {
				break;
			}
			if (!active || !linkReady) {
				break;
			}
			// At level 0 a further press mutes instead of lowering, so this button never asks for
			// a level below 0.
			if (DeviceFlags.volumeLevel > 0) {
				radioController.volumeDown();
			} else {
				radioController.toggleMute();
			}
			break;
		case R.id.iv_leftgo:
			if (active && linkReady) {
				radioController.goLeft();
			}
			break;
		case R.id.iv_rightgo:
			if (active && linkReady) {
				radioController.goRight();
			}
			break;
		case R.id.iv_play:
			// For zone indexes 4, 5 and 7, play also opens a hidden volume bar with the same
			// button lock and pref write. Play/pause itself still needs active and linkReady.
			if (AppState.zoneIndex == 4 || AppState.zoneIndex == 5 || AppState.zoneIndex == 7) {
				if (findViewById(R.id.layout_bottom_volumel).getVisibility() == View.INVISIBLE) {
					findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
					findViewById(R.id.iv_power).setEnabled(false);
					findViewById(R.id.iv_power_select).setEnabled(false);
					findViewById(R.id.iv_audio).setEnabled(false);
					findViewById(R.id.iv_audio_select).setEnabled(false);
					findViewById(R.id.iv_setting).setEnabled(false);
					findViewById(R.id.iv_setting_select).setEnabled(false);
					
					ControlUtils.putStringPref(MainControlActivity.this,"jControl_Phone_EUL","jControl_Phone_BarStatus", "0");
				}
			}
			if (active && linkReady) {
				radioController.playPause();
			}
			break;
			
		case R.id.iv_pause:
			if (active && linkReady) {
				radioController.playPause();
			}
			break;
		case R.id.iv_barnext:
		case R.id.iv_barlast:
			// The volume bar, the six navigation buttons and the BarStatus pref change together.
			// Bar shown means the buttons are disabled and "0" is stored; bar hidden means they
			// are enabled and "1" is stored. Changing one without the others leaves them out of
			// step.
			if (findViewById(R.id.layout_bottom_volumel).getVisibility() == View.VISIBLE) {
				findViewById(R.id.layout_bottom_volumel).setVisibility(View.INVISIBLE);
				findViewById(R.id.iv_power).setEnabled(true);
				findViewById(R.id.iv_power_select).setEnabled(true);
				findViewById(R.id.iv_audio).setEnabled(true);
				findViewById(R.id.iv_audio_select).setEnabled(true);
				findViewById(R.id.iv_setting).setEnabled(true);
				findViewById(R.id.iv_setting_select).setEnabled(true);
				ifAutoConnect = "1";
			} else {
				findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_power).setEnabled(false);
				findViewById(R.id.iv_power_select).setEnabled(false);
				findViewById(R.id.iv_audio).setEnabled(false);
				findViewById(R.id.iv_audio_select).setEnabled(false);
				findViewById(R.id.iv_setting).setEnabled(false);
				findViewById(R.id.iv_setting_select).setEnabled(false);
				ifAutoConnect = "0";
			}
			ControlUtils.putStringPref(MainControlActivity.this,"jControl_Phone_EUL","jControl_Phone_BarStatus", ifAutoConnect);
			break;
		case R.id.audio_EqualizerPop:
			radioController.selectEqualizer();
			break;
		case R.id.audio_cut_bass:
			// cutAudio and boostAudio take 0 for bass, 1 for treble, 2 for balance and 3 for fade;
			// the subwoofer has its own calls.
			radioController.cutAudio(0);
			break;
		case R.id.audio_cut_treble:
			radioController.cutAudio(0x01);
			break;
		case R.id.audio_cut_bal:
			radioController.cutAudio(0x02);
			break;
		case R.id.audio_cut_fade:
			radioController.cutAudio(0x03);
			break;
		case R.id.audio_cut_sub:
			radioController.cutSubwoofer();
			break;
		case R.id.audio_boost_bass:
			radioController.boostAudio(0);
			break;
		case R.id.audio_boost_treble:
			radioController.boostAudio(0x01);
			break;
		case R.id.audio_boost_bal:
			radioController.boostAudio(0x02);
			break;
		case R.id.audio_boost_fade:
			radioController.boostAudio(0x03);
			break;
		case R.id.audio_boost_sub:
			radioController.boostSubwoofer();
			break;
		case R.id.zones_inc1:
			radioController.adjustZoneVolume(0, 0);
			// 0x50 and a status refresh follow the zone change only while the mute icon is shown.
			if (!AppState.hideMuteIcon) {
				radioController.sendCommand(0x50);
				radioController.refreshStatus();
			}
			break;
		case R.id.zones_inc2:
			radioController.adjustZoneVolume(1, 0);
			if (!AppState.hideMuteIcon) {
				radioController.sendCommand(0x50);
				radioController.refreshStatus();
			}
			break;
		case R.id.zones_inc3:
			radioController.adjustZoneVolume(2, 0);
			if (!AppState.hideMuteIcon) {
				radioController.sendCommand(0x50);
				radioController.refreshStatus();
			}
			break;
		case R.id.zones_dec1:
			// Zone decrease acts only in zone-select mode for an enabled zone. With the mute icon
			// hidden and the zone already at 0, it toggles the zone instead of lowering it.
			if (AppState.zoneSelectMode
					&& (ControlUtils.isZoneEnabled(0) == true)) {
				if ((!AppState.hideMuteIcon) || (DeviceFlags.zone1Level != 0)) {
					radioController.adjustZoneVolume(0, 1);
					if (!AppState.hideMuteIcon) {
						radioController.sendCommand(0x50);
					}
				} else {
					radioController.toggleZoneA();
				}
			}
			break;
		case R.id.zones_dec2:
			if (AppState.zoneSelectMode
					&& (ControlUtils.isZoneEnabled(1) == true)) {
				if ((!AppState.hideMuteIcon) || (DeviceFlags.zone2Level != 0)) {
					radioController.adjustZoneVolume(1, 1);
					if (!AppState.hideMuteIcon) {
						radioController.sendCommand(0x50);
						radioController.refreshStatus();
					}
				} else {
					radioController.toggleZoneB();
				}
			}
			break;
		case R.id.zones_dec3:
			if (AppState.zoneSelectMode
					&& (ControlUtils.isZoneEnabled(2) == true)) {
				if ((!AppState.hideMuteIcon) || (DeviceFlags.zone3Level != 0)) {
					radioController.adjustZoneVolume(2, 1);
					if (!AppState.hideMuteIcon) {
						radioController.sendCommand(0x50);
						radioController.refreshStatus();
					}
				} else {
					radioController.toggleZoneC();
				}
			}
			break;

		case R.id.audio_Loudness:
			radioController.toggleLoudness();
			break;
		case R.id.audio_SpeakersA:
		case R.id.audio_ZoneA:
			radioController.toggleZoneA();
			break;
		case R.id.audio_SpeakersB:
		case R.id.audio_ZoneB:
			radioController.toggleZoneB();
			break;
		case R.id.audio_SpeakersC:
		case R.id.audio_ZoneC:
			radioController.toggleZoneC();
			break;

		case R.id.audio_alarm:
			radioController.toggleAlarm();
			break;
		case R.id.audio_sleep:
			radioController.toggleSleep();
			break;
		}

		switch (v.getId()) {
		// am_N sends N+1, e.g. am_1 sends 2 and am_12 sends 13. Autostore sends 0 and preset scan
		// sends 1.
		case R.id.am_1:
			radioController.sendAmCommand(2);
			break;
		case R.id.am_2:
			radioController.sendAmCommand(3);
			break;
		case R.id.am_3:
			radioController.sendAmCommand(4);
			break;
		case R.id.am_4:
			radioController.sendAmCommand(5);
			break;
		case R.id.am_5:
			radioController.sendAmCommand(6);
			break;
		case R.id.am_6:
			radioController.sendAmCommand(7);
			break;
		case R.id.am_7:
			radioController.sendAmCommand(8);
			break;
		case R.id.am_8:
			radioController.sendAmCommand(9);
			break;
		case R.id.am_9:
			radioController.sendAmCommand(10);
			break;
		case R.id.am_10:
			radioController.sendAmCommand(11);
			break;
		case R.id.am_11:
			radioController.sendAmCommand(12);
			break;
		case R.id.am_12:
			radioController.sendAmCommand(13);
			break;
		case R.id.am_autostore:
			radioController.sendAmCommand(0);
			break;
		case R.id.am_presetscan:
			radioController.sendAmCommand(1);
			break;
		}


		switch (v.getId()) {
		// fm_N sends N+2, e.g. fm_1 sends 3 and fm_18 sends 20. Autostore sends 0, preset scan
		// sends 1, and 2 is never sent from here.
		case R.id.fm_1:
			radioController.sendFmCommand(3);
			break;
		case R.id.fm_2:
			radioController.sendFmCommand(4);
			break;
		case R.id.fm_3:
			radioController.sendFmCommand(5);
			break;
		case R.id.fm_4:
			radioController.sendFmCommand(6);
			break;
		case R.id.fm_5:
			radioController.sendFmCommand(7);
			break;
		case R.id.fm_6:
			radioController.sendFmCommand(8);
			break;
		case R.id.fm_7:
			radioController.sendFmCommand(9);
			break;
		case R.id.fm_8:
			radioController.sendFmCommand(10);
			break;
		case R.id.fm_9:
			radioController.sendFmCommand(11);
			break;
		case R.id.fm_10:
			radioController.sendFmCommand(12);
			break;
		case R.id.fm_11:
			radioController.sendFmCommand(13);
			break;
		case R.id.fm_12:
			radioController.sendFmCommand(14);
			break;
		case R.id.fm_13:
			radioController.sendFmCommand(15);
			break;
		case R.id.fm_14:
			radioController.sendFmCommand(16);
			break;
		case R.id.fm_15:
			radioController.sendFmCommand(17);
			break;
		case R.id.fm_16:
			radioController.sendFmCommand(18);
			break;
		case R.id.fm_17:
			radioController.sendFmCommand(19);
			break;
		case R.id.fm_18:
			radioController.sendFmCommand(20);
			break;
		case R.id.fm_autostore:
			radioController.sendFmCommand(0);
			break;
		case R.id.fm_presetscan:
			radioController.sendFmCommand(1);
			break;
		}

		switch (v.getId()) {
		case R.id.disc_cd_intro:
			radioController.toggleIntro();
			break;
		case R.id.disc_cd_repeat:
			radioController.toggleRepeat();
			break;
		case R.id.disc_cd_random:
			radioController.toggleRandom();
			break;
		}

		switch (v.getId()) {
		case R.id.usb1_intro:
			radioController.toggleIntro();
			break;
		case R.id.usb1_audio:
			radioController.selectAudio();
			break;
		case R.id.usb1_video:
			radioController.selectVideo();
			break;
		case R.id.usb1_photo:
			radioController.selectPhoto();
			break;
		case R.id.usb1_repeat:
			radioController.toggleRepeat();
			break;
		case R.id.usb1_random:
			radioController.toggleRandom();
			break;
		case R.id.usb1_folder_left:
			radioController.previousFolder();
			break;
		case R.id.usb1_folder_right:
			radioController.nextFolder();
			break;
		case R.id.usb1_page_left:
			radioController.previousPage();
			break;
		case R.id.usb1_page_right:
			radioController.nextPage();
			break;
		}

		switch (v.getId()) {

		case R.id.usb1_ipod_repeat:
			radioController.toggleRepeat();
			break;
		case R.id.usb1_ipod_random:
			radioController.toggleRandom();
			break;
		case R.id.usb1_ipod_folder_left:
			radioController.previousFolder();
			break;
		case R.id.usb1_ipod_folder_right:
			radioController.nextFolder();
			break;
		case R.id.usb1_ipod_page_left:
			radioController.previousPage();
			break;
		case R.id.usb1_ipod_page_right:
			radioController.nextPage();
			break;
		case R.id.usb1_ipod_return:
			radioController.goBack();
			break;
		}

		switch (v.getId()) {
		case R.id.disc_cd_r_intro:
			radioController.toggleIntro();
			break;
		case R.id.disc_cd_r_repeat:
			radioController.toggleRepeat();
			break;
		case R.id.disc_cd_r_random:
			radioController.toggleRandom();
			break;
		case R.id.disc_cd_r_video:
			radioController.selectVideo();
			break;
		case R.id.disc_cd_r_audio:
			radioController.selectAudio();
			break;
		case R.id.disc_cd_r_photo:
			radioController.selectPhoto();
			break;
		case R.id.disc_cd_r_page_left:
			radioController.previousPage();
			break;
		case R.id.disc_cd_r_page_right:
			radioController.nextPage();
			break;
		case R.id.disc_cd_r_musicfloder_left:
			radioController.previousFolder();
			break;
		case R.id.disc_cd_r_musicfloder_right:
			radioController.nextFolder();
			break;
		}

		switch (v.getId()) {
		// weather_wxN selects channel N-1, so the range is 0 to 6.
		case R.id.weather_wx1:
			radioController.selectWeatherChannel(0);
			break;
		case R.id.weather_wx2:
			radioController.selectWeatherChannel(1);
			break;
		case R.id.weather_wx3:
			radioController.selectWeatherChannel(2);
			break;
		case R.id.weather_wx4:
			radioController.selectWeatherChannel(3);
			break;
		case R.id.weather_wx5:
			radioController.selectWeatherChannel(4);
			break;
		case R.id.weather_wx6:
			radioController.selectWeatherChannel(5);
			break;
		case R.id.weather_wx7:
			radioController.selectWeatherChannel(6);
			break;
		}

		switch (v.getId()) {
		case R.id.sirius0_0:
			break;
		case R.id.sirius0_1:
			break;
		case R.id.sirius0_2:
			break;
		case R.id.sirius0_3:
			break;
		case R.id.sirius0_4:
			break;
		case R.id.sirius0_5:
			break;
		case R.id.sirius0_6:
			break;
		case R.id.sirius0_7:
			break;
		case R.id.sirius0_8:
			break;
		case R.id.sirius0_9:
			break;
		case R.id.sirius0_categories:
			// Layout 0 is categories, 1 presets and 2 direct, the same in all three sirius groups.
			showSiriusLayout(0);
			break;
		case R.id.sirius0_presets:
			showSiriusLayout(1);
			break;
		case R.id.sirius0_direct:
			showSiriusLayout(2);
			break;
		}
		switch (v.getId()) {
		case R.id.sirius1_categories:
			showSiriusLayout(0);
			break;
		case R.id.sirius1_presets:
			showSiriusLayout(1);
			break;
		case R.id.sirius1_direct:
			showSiriusLayout(2);
			break;
		}
		switch (v.getId()) {
		case R.id.sirius2_categories:
			showSiriusLayout(0);
			break;
		case R.id.sirius2_presets:
			showSiriusLayout(1);
			break;
		case R.id.sirius2_direct:
			showSiriusLayout(2);
			break;
		}

		// DVD
		switch (v.getId()) {
		case R.id.disc_cd_dvd_center:
			radioController.sendDvdKey(4);
			break;
		case R.id.disc_cd_dvd_enter:
			// With dvdState above 0, Enter acts as the center key and leaves chapterInput as it
			// is; the entry is cleared only on the keypad path below.
			if (dvdState > 0) {
				radioController.sendDvdKey(4);
				break;
			}
			if (!TextUtils.isEmpty(chapterInput)) {
				// substring(7) drops the seven letters of "Chapter" and trim removes the two
				// spaces, so "Chapter  42" gives "42". Only digits are ever appended, at most
				// three, so parseInt cannot overflow; a bare "Chapter  " gives an empty string and
				// sends no jump.
				String chapStr = chapterInput.substring(7, chapterInput.length())
						.trim();
				if (!TextUtils.isEmpty(chapStr)) {
					int chapter = Integer.parseInt(chapStr);
					radioController.gotoChapter(chapter);
					pendingChapter = 100;
				}
			} else {
				radioController.refreshDvdDisplay();
			}
			chapterInput = "";
			break;
		case R.id.disc_cd_dvd_up:
			radioController.sendDvdKey(0x13);
			break;
		case R.id.disc_cd_dvd_down:
			radioController.sendDvdKey(0x15);
			break;
		case R.id.disc_cd_dvd_left:
			radioController.sendDvdKey(0x12);
			break;
		case R.id.disc_cd_dvd_right:
			radioController.sendDvdKey(0x14);
			break;
		case R.id.disc_cd_dvd_1:
			if (dvdState > 0) {
				// In key mode each digit button sends 0x30 plus its digit: 0x31 for 1 through 0x39
				// for 9, and 0x30 for 0.
				radioController.sendDvdKey(0x31);
			} else {
				// "Chapter  1" is 10 characters, and appending while under 12 caps the entry at
				// three digits, e.g. "Chapter  123". A digit with no entry in progress starts a
				// new one.
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "1";
					} else {
						chapterInput = "Chapter  1";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_2:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x32);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "2";
					} else {
						chapterInput = "Chapter  2";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_3:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x33);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "3";
					} else {
						chapterInput = "Chapter  3";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_4:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x34);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "4";
					} else {
						chapterInput = "Chapter  4";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_5:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x35);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "5";
					} else {
						chapterInput = "Chapter  5";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_6:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x36);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "6";
					} else {
						chapterInput = "Chapter  6";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_7:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x37);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "7";
					} else {
						chapterInput = "Chapter  7";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_8:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x38);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "8";
					} else {
						chapterInput = "Chapter  8";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_9:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x39);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "9";
					} else {
						chapterInput = "Chapter  9";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_0:
			if (dvdState > 0) {
				radioController.sendDvdKey(0x30);
			} else {
				// Zero never starts an entry, so a chapter number cannot begin with 0;
				// pendingChapter is still reset.
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "0";
					}
					pendingChapter = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_delete:
			if (dvdState > 0) {
				// Delete in key mode sends key 3 and leaves chapterInput untouched.
				radioController.sendDvdKey(3);
			} else {
				// Above 9 characters there is at least one digit to drop, so "Chapter  1" becomes
				// "Chapter  ". The next delete then clears the entry to "".
				if (chapterInput.length() > 9) {
					chapterInput = chapterInput.substring(0,
							chapterInput.length() - 1);
					pendingChapter = 0;
				} else {
					chapterInput = "";
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_setup:
			radioController.dvdSetup();
			break;
		case R.id.disc_cd_dvd_repeat:
			radioController.toggleRepeat();
			break;
		case R.id.disc_cd_dvd_menu:
			radioController.dvdMenu();
			break;
		case R.id.disc_cd_dvd_titleChapter:
			radioController.dvdTitleChapter();
			break;
		case R.id.disc_cd_dvd_language:
			radioController.dvdLanguage();
			break;
		case R.id.disc_cd_dvd_subtitle:
			radioController.dvdSubtitle();
			break;

		}

	}

}
