package com.bluetooth;

import com.bluetooth.activity.ui.MainControlActivity;

import java.util.List;
import java.util.Vector;

/**
 * Frames the app's requests and commands for the unit and writes them through
 * MainControlActivity.connectThread. A frame is 0xF8, length, payload, CRC, 0xFF, as BluetoothReadThread
 * reads it. The payload is REQUEST and a reply code, which asks the unit for the reply of that code,
 * or COMMAND, a command code and its argument bytes.
 */
public class CommandSender {
	public static final int REQUEST = 0x10, COMMAND = 0x20;

	// Command codes.
	public static final int VOLUME_UP = 1, VOLUME_DOWN = 2, VOLUME = 3, MUTE = 4, POWER = 5, PREVIOUS = 6, NEXT = 7,
			PLAY_PAUSE = 8, SEEK_BACK = 9, SEEK_FORWARD = 10, SOURCE = 11, ZONE_SWITCH = 12, AM = 13, FM = 14,
			SAVE_PRESET = 15, WEATHER = 16, CUT = 17, BOOST = 18, EQUALIZER = 19, LOUDNESS = 20, ALARM = 21, SLEEP = 22,
			ZONE_VOLUME = 23, ZONE = 24, INTRO = 25, REPEAT = 26, RANDOM = 27, MEDIA = 28, FOLDER = 29, PAGE = 30,
			BACK = 31, SELECT = 32, DVD_KEY = 33, CHAPTER = 34;

	// CUT and BOOST take 0 bass, 1 treble, 2 balance, 3 fade or SUB.
	public static final int SUB = 4;

	// DVD keys besides those the activity sends itself (3 delete, 4 enter, 0x12-0x15 arrows, 0x30-0x39 digits).
	public static final int DVD_SETUP = 0x40, DVD_MENU = 0x41, DVD_TITLE = 0x42, DVD_LANGUAGE = 0x43, DVD_SUBTITLE = 0x44;

	/**
	 * CRC-8 table, reflected polynomial 0x8C (Dallas/Maxim), initial value 0: the app's acknowledge
	 * F8 02 FF gets its CRC 0x0C.
	 */
	public static final int[] crcTable = new int[256];

	static {
		for (int i = 0; i < 256; i++) {
			int c = i;
			for (int k = 0; k < 8; k++) {
				c = (c & 1) != 0 ? (c >> 1) ^ 0x8C : c >> 1;
			}
			crcTable[i] = c;
		}
	}

	/**
	 * Request codes waiting to go out. sendRequests sends the first; each acknowledge from the unit
	 * (flush) sends the next.
	 */
	public final List<Integer> queue = new Vector<Integer>();

	/**
	 * Hex of the received payload values, as toHexString gives for written bytes.
	 */
	public static String formatBytes(int[] values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			b[i] = (byte) values[i];
		}
		return BluetoothReadThread.toHexString(b);
	}

	static byte[] frame(int... payload) {
		byte[] f = new byte[payload.length + 4];
		f[0] = (byte) 0xF8;
		f[1] = (byte) (payload.length + 1);
		for (int i = 0; i < payload.length; i++) {
			f[i + 2] = (byte) payload[i];
		}
		int check = 0;
		for (int i = 0; i < f.length - 2; i++) {
			check = crcTable[(check ^ f[i]) & 0xff];
		}
		f[f.length - 2] = (byte) check;
		f[f.length - 1] = (byte) 0xFF;
		return f;
	}

	// Writes made while there is no connection thread are dropped.
	private void send(int... payload) {
		BluetoothConnectThread link = MainControlActivity.connectThread;
		if (link != null) {
			link.write(frame(payload));
		}
	}

	private void command(int... codeAndArgs) {
		int[] payload = new int[codeAndArgs.length + 1];
		payload[0] = COMMAND;
		System.arraycopy(codeAndArgs, 0, payload, 1, codeAndArgs.length);
		send(payload);
	}

	// Asks the unit for the reply with this code.
	public void sendCommand(int code) {
		send(REQUEST, code);
	}

	public void requestStatus(int code) {
		synchronized (queue) {
			if (!queue.contains(code)) {
				queue.add(code);
			}
		}
	}

	public void queueCommand(int code) {
		requestStatus(code);
	}

	public void sendRequests() {
		synchronized (queue) {
			if (!queue.isEmpty()) {
				sendCommand(queue.remove(0));
			}
		}
	}

	// The unit acknowledged a frame: the next queued request goes.
	public void flush() {
		sendRequests();
	}

	public void refreshStatus() {
		sendRequests();
	}

	// Status requests still queued are dropped.
	public void clearStatus() {
		queue.clear();
	}

	// The unit is on again: the timer asks for the missing replies on its next tick.
	public void startPolling() {
		MainControlActivity.statusPollTicks = 20;
	}

	// Draws the chapter being typed (handler message 0x55).
	public void refreshDvdDisplay() {
		MainControlActivity.handler.sendEmptyMessage(0x55);
	}

	public void volumeUp() {
		command(VOLUME_UP);
	}

	public void volumeDown() {
		command(VOLUME_DOWN);
	}

	// Held volume down at level 0: the unit mutes on a step down from 0.
	public void volumeDownAtZero() {
		volumeDown();
	}

	public void setVolume(int level) {
		command(VOLUME, level);
	}

	public void toggleMute() {
		command(MUTE);
	}

	public void togglePower() {
		command(POWER);
	}

	public void goLeft() {
		command(PREVIOUS);
	}

	public void goRight() {
		command(NEXT);
	}

	public void playPause() {
		command(PLAY_PAUSE);
	}

	public void seekBackward() {
		command(SEEK_BACK);
	}

	public void seekForward() {
		command(SEEK_FORWARD);
	}

	// The source rows in the order of AppState.sourceNamesNoZone.
	public void selectDiscSource() {
		command(SOURCE, 0);
	}

	public void selectAmSource() {
		command(SOURCE, 1);
	}

	public void selectFmSource() {
		command(SOURCE, 2);
	}

	public void selectWeatherSource() {
		command(SOURCE, 3);
	}

	public void selectBluetoothSource() {
		command(SOURCE, 4);
	}

	public void selectUsbSource() {
		command(SOURCE, 5);
	}

	public void selectAux1Source() {
		command(SOURCE, 6);
	}

	public void selectAux2Source() {
		command(SOURCE, 7);
	}

	public void selectCoaxialSource() {
		command(SOURCE, 8);
	}

	public void selectOpticalSource() {
		command(SOURCE, 9);
	}

	public void selectArcSource() {
		command(SOURCE, 10);
	}

	public void selectSource11() {
		command(SOURCE, 11);
	}

	public void switchZone() {
		command(ZONE_SWITCH);
	}

	// AM button index: 0 autostore, 1 preset scan, 2..13 presets 1..12.
	public void sendAmCommand(int button) {
		command(AM, button);
	}

	// FM button index: 0 autostore, 1 preset scan, 3..20 presets 1..18.
	public void sendFmCommand(int button) {
		command(FM, button);
	}

	// Zero-based slot of the band playing.
	public void savePreset(int slot) {
		command(SAVE_PRESET, slot);
	}

	public void selectWeatherChannel(int channel) {
		command(WEATHER, channel);
	}

	public void cutAudio(int tone) {
		command(CUT, tone);
	}

	public void boostAudio(int tone) {
		command(BOOST, tone);
	}

	public void cutSubwoofer() {
		cutAudio(SUB);
	}

	public void boostSubwoofer() {
		boostAudio(SUB);
	}

	public void selectEqualizer() {
		command(EQUALIZER);
	}

	public void toggleLoudness() {
		command(LOUDNESS);
	}

	public void toggleAlarm() {
		command(ALARM);
	}

	public void toggleSleep() {
		command(SLEEP);
	}

	// Zone 0..2; direction 0 up, 1 down.
	public void adjustZoneVolume(int zone, int direction) {
		command(ZONE_VOLUME, zone, direction);
	}

	public void stepZoneVolume(int zone, int direction) {
		adjustZoneVolume(zone, direction);
	}

	public void toggleZoneA() {
		command(ZONE, 0);
	}

	public void toggleZoneB() {
		command(ZONE, 1);
	}

	public void toggleZoneC() {
		command(ZONE, 2);
	}

	// Held zone minus at level 0 (timer cases 10, 12, 14).
	public void unmuteZone1() {
		toggleZoneA();
	}

	public void unmuteZone2() {
		toggleZoneB();
	}

	public void unmuteZone3() {
		toggleZoneC();
	}

	public void toggleIntro() {
		command(INTRO);
	}

	public void toggleRepeat() {
		command(REPEAT);
	}

	public void toggleRandom() {
		command(RANDOM);
	}

	// Media 1 audio, 2 video, 3 photo, as reply 0x60 reports them.
	public void selectAudio() {
		command(MEDIA, 1);
	}

	public void selectVideo() {
		command(MEDIA, 2);
	}

	public void selectPhoto() {
		command(MEDIA, 3);
	}

	// FOLDER and PAGE take 0 for previous, 1 for next.
	public void previousFolder() {
		command(FOLDER, 0);
	}

	public void nextFolder() {
		command(FOLDER, 1);
	}

	public void previousPage() {
		command(PAGE, 0);
	}

	public void nextPage() {
		command(PAGE, 1);
	}

	public void goBack() {
		command(BACK);
	}

	// The item value of a list entry (reply 0x61 rx[2..5]), big-endian.
	public void selectIndex(int value) {
		command(SELECT, value >> 24, value >> 16, value >> 8, value);
	}

	public void sendDvdKey(int key) {
		command(DVD_KEY, key);
	}

	public void dvdSetup() {
		sendDvdKey(DVD_SETUP);
	}

	public void dvdMenu() {
		sendDvdKey(DVD_MENU);
	}

	public void dvdTitleChapter() {
		sendDvdKey(DVD_TITLE);
	}

	public void dvdLanguage() {
		sendDvdKey(DVD_LANGUAGE);
	}

	public void dvdSubtitle() {
		sendDvdKey(DVD_SUBTITLE);
	}

	public void gotoChapter(int chapter) {
		command(CHAPTER, chapter >> 8, chapter);
	}

	// The typed chapter sent by itself after about 5 s.
	public void selectChapter(int chapter) {
		gotoChapter(chapter);
	}
}
