/*
 * Owns the streams of a connected socket. write() sends raw bytes, and run() reads, cuts the byte
 * stream into frames and posts each valid payload to MainControlActivity.handler. Bytes collect in
 * a list until a whole frame is present, so a frame split across reads is joined. At end of stream
 * it posts 51 and stops, and an IOException closes the input stream and ends the loop.
 */
package com.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.os.Message;
import android.util.Log;

import com.bluetooth.activity.ui.MainControlActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 蓝牙数据读取线程
 * 
 * 
 */
public class BluetoothReadThread extends Thread {
	private BluetoothSocket socket = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;

	private Message message;

	public BluetoothReadThread() {
	}

	public BluetoothReadThread(BluetoothSocket socket) {
		this.socket = socket;
		InputStream inputStream = null;
		OutputStream outputStream = null;

		try {
			inputStream = this.socket.getInputStream();
			outputStream = this.socket.getOutputStream();
		} catch (IOException e) {
		}

		this.inputStream = inputStream;
		this.outputStream = outputStream;
	}

	/**
	 * Formats each byte as two hex digits, high nibble first; for example, {0x0A, (byte) 0xF3}
	 * becomes "0AF3".
	 */
	public static String toHexString(byte[] b) {
		StringBuffer buffer = new StringBuffer(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			buffer.append(Character.forDigit((b[i] & 240) >> 4, 16));
			buffer.append(Character.forDigit(b[i] & 15, 16));
		}
		return buffer.toString().toUpperCase();
	}

	public void write(byte[] buffer) {
		if (this.socket == null) {
			return;
		}
		// The flush sits in finally, so it runs even after a failed write.
		try {
			Log.i("info", "W=" + toHexString(buffer));
			if (outputStream != null)
				outputStream.write(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (outputStream != null)
					outputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void run() {
		byte[] buffer = new byte[1024];
		int read;
		ArrayList<Integer> alreadyReadBytes = new ArrayList<Integer>();

		while (AppState.powerOn) {
			try {
				if ((read = inputStream.read(buffer)) > 0) {
					for (int i = 0; i < read; i++) {
						alreadyReadBytes.add(buffer[i] & 255);
					}

					// Frame: 0xF8, length, payload (length - 1 bytes), CRC over the preceding bytes, 0xFF
					while (alreadyReadBytes.size() > 3) {
						int index = alreadyReadBytes.size();

						int startIdx = 0;

						// Scans from the front for the first 0xF8. After the loop, index counts
						// the bytes still after it, so 0 means the start byte is the last byte
						// buffered.
						while (index-- > 0) {
							if ((alreadyReadBytes.get(startIdx) & 255) == 248) {
								break;
							}
							startIdx++;
						}

						// No start byte yet, or it is the last byte read: wait for more bytes.
						if (index == 0)
							break;
						if (++startIdx >= alreadyReadBytes.size()) {
							break;
						}

						int length = alreadyReadBytes.get(startIdx);

						// The trailer sits at startIdx + 1 + length. For F8 03 A B crc FF,
						// startIdx is 1, length is 3 and the trailer is at index 5, so six bytes
						// must be buffered.
						if (startIdx + 1 + length >= alreadyReadBytes.size()) {
							break;
						}

						if (length > 1 && (alreadyReadBytes.get(startIdx + 1 + length) & 255) == 255) {
							int check = 0;

							// The CRC folds length + 1 bytes through crcTable, starting at the
							// start byte (start, length and payload, so F8 03 A B in the example),
							// and is compared with the byte just before the trailer.
							for (int i = 0; i < (length + 1); i++) {
								check = CommandSender.crcTable[(check ^ alreadyReadBytes.get(i + startIdx - 1)) & 0xff] & 0xff;
							}

							if (check == (alreadyReadBytes.get(startIdx + length) & 0xff)) {

								int[] payload = new int[length - 1];
								for (int i = 0; i < (length - 1); i++) {
									payload[i] = alreadyReadBytes.get(i + startIdx + 1);
								}

								// A one-byte payload of 0xFF is posted as 138. Every other payload
								// is posted as 137 and counted in pendingAcks.
								if ((payload[0] & 0xff) == 0xff && payload.length == 1) {
									message = new Message();
									message.obj = payload;
									message.what = 138;
									MainControlActivity.handler.sendMessage(message);
								} else {
									MainControlActivity.pendingAcks++;

									message = new Message();
									message.obj = payload;
									message.what = 137;

									MainControlActivity.handler.sendMessage(message);
								}
							}

							// The whole frame is removed whether or not the CRC matched, so a
							// corrupt frame is discarded and not retried.
							alreadyReadBytes.subList(0, startIdx + length + 2).clear();
						} else {
							// Without a valid trailer, only the bytes up to and including this
							// start byte are removed, so the next scan resumes at the length byte
							// that followed it.
							alreadyReadBytes.subList(0, startIdx).clear();
						}
					}
				} else {
					message = new Message();
					message.obj = "no data";
					message.what = 51;
					MainControlActivity.handler.sendMessage(message);
					break;
				}
			} catch (IOException e) {
				try {
					if (inputStream != null) {
						inputStream.close();
					}

					break;
				} catch (IOException e1) {
					e1.printStackTrace();
					break;
				}
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
		}

		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

}
