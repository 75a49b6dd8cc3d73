// A stand-in for the receiver unit, for the tests and the start; not the real device.
package com.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * A bonded unit on Robolectric's Bluetooth shadows. It reads the app's frames, acknowledges each
 * with F8 02 FF 0C FF, answers each request with the reply of that code as DeviceFlags reads it,
 * and changes its state on the app's commands (CommandSender's codes), then reports the new state.
 * The socket hook is UnitSocket, which must be an enabled shadow (robolectric.properties
 * "shadows=com.bluetooth.ReceiverStub$UnitSocket" or @Config(shadows = ReceiverStub.UnitSocket.class)).
 */
public class ReceiverStub {
	// The unit that sockets connecting to its address attach to.
	public static volatile ReceiverStub unit;

	public String name, address = "00:11:22:33:44:55";
	public boolean a2dp = true, failConnect;
	public int connects;
	// The payloads the app sent, acknowledges left out.
	public final List<int[]> received = new Vector<int[]>();

	// Source rows in the order of AppState.sourceNamesNoZone; 0x50 reports them as these source numbers.
	static final int[] SOURCE_NUMBER = { 3, 1, 1, 2, 8, 4, 7, 7, 11, 12, 13, 14 };

	public boolean power = true, mute, loudness, alarm, autostore, scan, playing = true, intro, random;
	public int source = 2, volume = 12, eq, sleep, speakers = 7, zone, pty, features = 0x00FE418F;
	public int[] tone = new int[5], zones = { 10, 10, 10 }, amPresets = new int[12], fmPresets = new int[18];
	public int amFreq = 540, fmFreq = 98100, amPreset, fmPreset, weather = 1, signal = 3;
	// disc: 0 CD, 2 CD-R, 6 DVD; usb: 3 USB, 1 iPod; kind: 1 audio, 2 video, 3 photo.
	public int disc = 0, usb = 3, kind = 1, folder = 1, page, track = 1, time = 30, length = 200, repeat, title = 1,
			chapter = 1, dvdState;
	public String artist = "Artist", album = "Album";
	public List<String> list = new ArrayList<String>();

	private OutputStream toApp;
	private boolean namesSent;

	public ReceiverStub() {
		this("JWM90A");
	}

	public ReceiverStub(String name) {
		this.name = name;
		for (int i = 0; i < 18; i++) {
			if (i < 12) {
				amPresets[i] = 540 + 100 * i;
			}
			fmPresets[i] = 88100 + 1000 * i;
		}
		for (int i = 1; i <= 20; i++) {
			list.add("Track " + i);
		}
	}

	/**
	 * Bonds the unit to the default adapter (enabled), A2DP-connected when a2dp is set, and makes it
	 * the unit sockets attach to.
	 */
	public ReceiverStub start() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = adapter.getRemoteDevice(address);
		shadowOf(device).setName(name);
		shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
		BluetoothA2dp proxy = Shadow.newInstanceOf(BluetoothA2dp.class);
		if (a2dp) {
			shadowOf(proxy).addDevice(device, BluetoothProfile.STATE_CONNECTED);
		}
		shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, proxy);
		unit = this;
		return this;
	}

	/**
	 * Lets real time pass for the app's threads while the main looper runs what they post.
	 */
	public static void pass(long ms) throws InterruptedException {
		for (long t = 0; t < ms; t += 10) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
	}

	// Frames received whose payload starts with these values, e.g. count(CommandSender.COMMAND, CommandSender.MUTE).
	public int count(int... start) {
		int n = 0;
		for (int[] p : received.toArray(new int[0][])) {
			if (p.length >= start.length && Arrays.equals(Arrays.copyOf(p, start.length), start)) {
				n++;
			}
		}
		return n;
	}

	// Raw bytes to the app, e.g. a frame with a bad CRC.
	public synchronized void send(byte[] bytes) {
		if (toApp == null) {
			return;
		}
		try {
			toApp.write(bytes);
			toApp.flush();
		} catch (IOException e) {
		}
	}

	private void write(int... payload) {
		send(CommandSender.frame(payload));
	}

	private void text(String s, int... head) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		int[] p = Arrays.copyOf(head, head.length + b.length);
		for (int i = 0; i < b.length; i++) {
			p[head.length + i] = b[i];
		}
		write(p);
	}

	@Implements(BluetoothSocket.class)
	public static class UnitSocket extends ShadowBluetoothSocket {
		@RealObject
		BluetoothSocket socket;

		@Override
		@Implementation
		protected void connect() throws IOException {
			ReceiverStub stub = unit;
			boolean ours = stub != null && stub.address.equals(socket.getRemoteDevice().getAddress());
			if (ours && stub.failConnect) {
				throw new IOException("the unit does not answer");
			}
			super.connect();
			if (ours) {
				stub.connects++;
				stub.toApp = getInputStreamFeeder();
				InputStream fromApp = getOutputStreamSink();
				Thread listener = new Thread(() -> stub.listen(fromApp, socket));
				listener.setDaemon(true);
				listener.start();
			}
		}
	}

	private void listen(InputStream in, BluetoothSocket socket) {
		List<Integer> b = new ArrayList<Integer>();
		try {
			while (socket.isConnected() && unit == this) {
				if (in.available() == 0) {
					Thread.sleep(5);
					continue;
				}
				b.add(in.read());
				// The raw keep-alive 63 9C seq is skipped; a frame is taken when whole and its CRC checks.
				while (!b.isEmpty()) {
					if (b.get(0) == 0x63) {
						if (b.size() < 3) {
							break;
						}
						b.subList(0, 3).clear();
					} else if (b.get(0) == 0xF8) {
						if (b.size() < 2 || b.size() < b.get(1) + 3) {
							break;
						}
						int length = b.get(1), check = 0;
						for (int i = 0; i <= length; i++) {
							check = CommandSender.crcTable[check ^ b.get(i)];
						}
						if (length < 2 || b.get(length + 1) != check || b.get(length + 2) != 0xFF) {
							b.remove(0);
							continue;
						}
						int[] p = new int[length - 1];
						for (int i = 0; i < p.length; i++) {
							p[i] = b.get(i + 2);
						}
						b.subList(0, length + 3).clear();
						handle(p);
					} else {
						b.remove(0);
					}
				}
			}
		} catch (IOException | InterruptedException e) {
		}
	}

	private void handle(int[] p) {
		if (p.length == 1 && p[0] == 0xFF) {
			return;
		}
		received.add(p);
		write(0xFF);
		if (p.length > 1 && p[0] == CommandSender.REQUEST) {
			reply(p[1]);
		} else if (p.length > 1 && p[0] == CommandSender.COMMAND && (power || p[1] == CommandSender.POWER)) {
			command(p);
		}
	}

	// 0 AM, 1 FM, 4 Weather, -1 not a tuner source.
	private int band() {
		return source == 1 ? 0 : source == 2 ? 1 : source == 3 ? 4 : -1;
	}

	private int media() {
		return source == 0 ? disc : source == 5 ? usb : source == 4 ? 5 : 0xFF;
	}

	private int pageSize() {
		return source == 5 && usb == 1 ? 8 : 9;
	}

	private boolean modelHas(String... models) {
		for (String m : models) {
			if (name.contains(m)) {
				return true;
			}
		}
		return false;
	}

	// Zone models are asked for 0x5f, the others for 0x51.
	private int toneReply() {
		return modelHas("JWM70A", "JWM72A", "JWM90A", "JWM92A") ? 0x5f : 0x51;
	}

	private void presetName(int band, int preset) {
		int f = band == 0 ? amPresets[preset - 1] : fmPresets[preset - 1];
		text(band == 0 ? String.valueOf(f) : String.format(Locale.US, "%.1f", f / 1000f), 0x5d, band, 0, preset, 0, 0, 0);
	}

	/** Sends the reply of this code, built from the state. */
	public void reply(int code) {
		int band = band(), n = list.size();
		switch (code) {
		case 0x11: {
			int[] p = new int[57];
			p[0] = 0x11;
			byte[] b = name.getBytes(StandardCharsets.UTF_8);
			for (int i = 0; i < b.length && i < 16; i++) {
				p[41 + i] = b[i];
			}
			write(p);
			break;
		}
		case 0x13:
			write(0x13, pty);
			break;
		case 0x50:
			write(0x50, power ? SOURCE_NUMBER[source] : 0, mute ? 7 : dvdState, alarm ? 2 : 0, sleep, speakers);
			break;
		case 0x51:
			write(0x51, volume, tone[0], tone[1], tone[2], tone[3], loudness ? 1 : 0, eq);
			break;
		case 0x52: {
			if (band < 0) {
				break;
			}
			int p = band == 0 ? amPreset : band == 1 ? fmPreset : weather;
			int f = band == 0 ? amFreq : band == 1 ? fmFreq : 162400 + 25 * (weather - 1);
			boolean banked = band != 4 && p > 0;
			write(0x52, band, banked ? (p - 1) / 6 + 1 : 1, banked ? (p - 1) % 6 + 1 : p, scan ? 1 : 0, autostore ? 4 : 0,
					f >> 24, f >> 16, f >> 8, f, 0, signal);
			break;
		}
		case 0x53: {
			// a DVD in its setup or title menu reports no title and chapter
			int c = media() == 6 ? (dvdState != 0 ? 0 : chapter) : folder, t = dvdState != 0 ? 0 : title;
			write(0x53, time >> 24, time >> 16, time >> 8, time, length >> 24, length >> 16, length >> 8, length, repeat,
					intro ? 1 : 0, random ? 1 : 0, track >> 8, track, n >> 8, n, playing ? 0 : 1, media(), t >> 8, t,
					0, 0, c >> 8, c, n >> 8, n);
			break;
		}
		case 0x54:
			write(0x54, source == 7 ? 1 : 0);
			break;
		case 0x56:
			text(track > 0 && track <= n ? list.get(track - 1) : "", 0x56, 0, 0);
			text(artist, 0x56, 0, 1);
			text(album, 0x56, 0, 2);
			break;
		case 0x58:
			write(0x58, features >> 24, features >> 16, features >> 8, features);
			break;
		case 0x5e:
			// Bluetooth play state: 1 paused, 2 playing
			write(0x5e, 0, playing ? 2 : 1);
			break;
		case 0x5c: {
			// zone maximum 40; bass, mid, treble, balance and fade from -7 to 7
			int[] p = new int[21];
			p[0] = 0x5c;
			p[3] = p[5] = p[7] = 40;
			for (int i = 11; i < 21; i += 2) {
				p[i] = -7;
				p[i + 1] = 7;
			}
			write(p);
			break;
		}
		case 0x5d:
			// The app asks again after the last name; that request ends the list.
			if (namesSent) {
				namesSent = false;
			} else if (band == 0 || band == 1) {
				for (int i = 1; i <= (band == 0 ? 12 : 18); i++) {
					presetName(band, i);
				}
				namesSent = true;
			}
			break;
		case 0x5f: {
			int[] p = { 0x5f, volume, tone[4], zones[0], 0, zones[1], 0, zones[2], 0, 0, 0, tone[0], 0, tone[1], tone[2],
					tone[3], 0, 0, loudness ? 1 : 0, eq, 0, zone };
			// Only these models report the zone being controlled (rx[21]).
			write(modelHas("JWM90A", "JWM92A") ? p : Arrays.copyOf(p, 21));
			break;
		}
		case 0x60:
			text("Folder " + folder, 0x60, kind, folder >> 8, folder, 0, 0, 0, 0, 0, 0);
			break;
		case 0x61: {
			int size = pageSize();
			for (int i = page * size + 1; i <= Math.min(n, (page + 1) * size); i++) {
				text(list.get(i - 1), 0x61, kind, i >> 24, i >> 16, i >> 8, i, i >> 24, i >> 16, i >> 8, i, n >> 24, n >> 16,
						n >> 8, n);
			}
			break;
		}
		default:
			break;
		}
	}

	private static int limit(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	// Changes the state on a command, then reports 0x50 and the replies the command changed.
	private void command(int[] p) {
		int a = p.length > 2 ? p[2] : 0, b = p.length > 3 ? p[3] : 0, band = band(), n = list.size();
		int[] then = {};
		switch (p[1]) {
		case CommandSender.VOLUME_UP:
			volume = Math.min(volume + 1, 40);
			mute = false;
			then = new int[] { toneReply() };
			break;
		case CommandSender.VOLUME_DOWN:
			// a step down from 0 mutes
			mute = mute || volume == 0;
			volume = Math.max(volume - 1, 0);
			then = new int[] { toneReply() };
			break;
		case CommandSender.VOLUME:
			volume = limit(a, 0, 40);
			then = new int[] { toneReply() };
			break;
		case CommandSender.MUTE:
			mute = !mute;
			break;
		case CommandSender.POWER:
			power = !power;
			break;
		case CommandSender.PREVIOUS:
		case CommandSender.NEXT: {
			int d = p[1] == CommandSender.NEXT ? 1 : -1;
			if (band == 0) {
				amFreq += 10 * d;
				amPreset = 0;
			} else if (band == 1) {
				fmFreq += 100 * d;
				fmPreset = 0;
			} else if (band == 4) {
				weather = limit(weather + d, 1, 7);
			} else if (n > 0) {
				track = (track - 1 + d + n) % n + 1;
				time = 0;
			}
			then = band < 0 ? new int[] { 0x53, 0x56 } : new int[] { 0x52 };
			break;
		}
		case CommandSender.PLAY_PAUSE:
			playing = !playing;
			then = new int[] { 0x53 };
			break;
		case CommandSender.SEEK_BACK:
		case CommandSender.SEEK_FORWARD:
			time = limit(time + (p[1] == CommandSender.SEEK_FORWARD ? 10 : -10), 0, length);
			then = new int[] { 0x53 };
			break;
		case CommandSender.SOURCE:
			source = limit(a, 0, 11);
			page = 0;
			// AM and FM share source 1, so the band goes out with the status
			then = band() < 0 ? then : new int[] { 0x52 };
			break;
		case CommandSender.ZONE_SWITCH:
			zone = (zone + 1) % 3;
			then = new int[] { toneReply() };
			break;
		case CommandSender.AM:
		case CommandSender.FM: {
			boolean fm = p[1] == CommandSender.FM;
			if (a == 0) {
				autostore = !autostore;
			} else if (a == 1) {
				scan = !scan;
			} else if (!fm) {
				amPreset = a - 1;
				amFreq = amPresets[a - 2];
			} else if (a > 2) {
				fmPreset = a - 2;
				fmFreq = fmPresets[a - 3];
			}
			then = new int[] { 0x52 };
			break;
		}
		case CommandSender.SAVE_PRESET:
			if (band == 0) {
				amPresets[a] = amFreq;
				amPreset = a + 1;
			} else if (band == 1) {
				fmPresets[a] = fmFreq;
				fmPreset = a + 1;
			}
			if (band == 0 || band == 1) {
				presetName(band, a + 1);
			}
			then = new int[] { 0x52 };
			break;
		case CommandSender.WEATHER:
			weather = limit(a + 1, 1, 7);
			then = new int[] { 0x52 };
			break;
		case CommandSender.CUT:
		case CommandSender.BOOST:
			// the sub level is unsigned, 0 to 40, as 0x5f reports it
			tone[a] = limit(tone[a] + (p[1] == CommandSender.BOOST ? 1 : -1), a == CommandSender.SUB ? 0 : -7, a == CommandSender.SUB ? 40 : 7);
			then = new int[] { toneReply() };
			break;
		case CommandSender.EQUALIZER:
			eq = (eq + 1) % 5;
			then = new int[] { toneReply() };
			break;
		case CommandSender.LOUDNESS:
			loudness = !loudness;
			then = new int[] { toneReply() };
			break;
		case CommandSender.ALARM:
			alarm = !alarm;
			break;
		case CommandSender.SLEEP:
			sleep = (sleep + 1) % 5;
			break;
		case CommandSender.ZONE_VOLUME:
			zones[a] = limit(zones[a] + (b == 0 ? 1 : -1), 0, 40);
			then = new int[] { toneReply() };
			break;
		case CommandSender.ZONE:
			speakers ^= 1 << a;
			break;
		case CommandSender.INTRO:
			intro = !intro;
			then = new int[] { 0x53 };
			break;
		case CommandSender.REPEAT:
			// off, then 2 track/file, 3 folder, 4 all
			repeat = repeat == 0 ? 2 : repeat >= 4 ? 0 : repeat + 1;
			then = new int[] { 0x53 };
			break;
		case CommandSender.RANDOM:
			random = !random;
			then = new int[] { 0x53 };
			break;
		case CommandSender.MEDIA:
			kind = a;
			then = new int[] { 0x60, 0x61 };
			break;
		case CommandSender.FOLDER:
		case CommandSender.BACK:
			folder = p[1] == CommandSender.BACK ? 1 : Math.max(folder + (a == 1 ? 1 : -1), 1);
			page = 0;
			then = new int[] { 0x60, 0x61 };
			break;
		case CommandSender.PAGE:
			page = limit(page + (a == 1 ? 1 : -1), 0, Math.max((n + pageSize() - 1) / pageSize() - 1, 0));
			then = new int[] { 0x61 };
			break;
		case CommandSender.SELECT:
			track = a << 24 | b << 16 | p[4] << 8 | p[5];
			time = 0;
			playing = true;
			then = new int[] { 0x53, 0x56 };
			break;
		case CommandSender.DVD_KEY:
			// setup and title/chapter open the unit's menus; any key leaves an open one
			dvdState = dvdState != 0 ? 0 : a == CommandSender.DVD_SETUP ? 0x20 : a == CommandSender.DVD_TITLE ? 0x1f : 0;
			break;
		case CommandSender.CHAPTER:
			chapter = a << 8 | b;
			time = 0;
			then = new int[] { 0x53 };
			break;
		default:
			break;
		}
		reply(0x50);
		for (int code : then) {
			reply(code);
		}
	}
}
