/*
 * Checks that CommandSender.frame builds frames that pass the CRC the reader computes, and that
 * the payload parses back out unchanged.
 */
package com.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommandSenderTest {

	// The check BluetoothReadThread makes: CRC over 0xF8, the length and the payload.
	private static int crc(byte[] frame, int count) {
		int check = 0;
		for (int i = 0; i < count; i++) {
			check = CommandSender.crcTable[(check ^ frame[i]) & 0xff] & 0xff;
		}
		return check;
	}

	@Test
	public void acknowledgeFrameGetsItsCrc() {
		// As signed bytes, F8 02 FF 0C FF reads -8, 2, -1, 12, -1.
		assertArrayEquals(new byte[] { -8, 2, -1, 12, -1 }, CommandSender.frame(0xFF));
	}

	@Test
	public void framesPassTheReadCheckAndParseBack() {
		// The 0xF8 inside the payload must survive the round trip. Six payload bytes give a length
		// of 7, so the CRC sits at index 8 and covers indexes 0..7, and the closing 0xFF sits at
		// index 9.
		int[] payload = { CommandSender.COMMAND, CommandSender.SELECT, 0, 1, 2, 0xF8 };
		byte[] f = CommandSender.frame(payload);
		int length = f[1] & 0xff;
		assertEquals(0xF8, f[0] & 0xff);
		assertEquals(0xFF, f[length + 2] & 0xff);
		assertEquals(crc(f, length + 1), f[length + 1] & 0xff);
		int[] back = new int[length - 1];
		for (int i = 0; i < back.length; i++) {
			back[i] = f[i + 2] & 0xff;
		}
		assertArrayEquals(payload, back);
		assertEquals("2020000102F8", CommandSender.formatBytes(back));
	}
}
