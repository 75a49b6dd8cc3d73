/*
 * Holds process-wide mutable state as public static fields that the activities, the Bluetooth read
 * thread and ControlUtils read and write directly, with no synchronization. The read thread keeps
 * looping only while powerOn is true, and currentZone selects which speakerFlags bit ControlUtils
 * tests.
 */
package com.bluetooth;

public class AppState {
	public static boolean powerOn = true;
	public static int disconnectCount;
	public static int sourceIndex;
	public static int zoneIndex;
	public static int openPanel;
	public static int maxVolume = 30;
	public static boolean muteFlag;

	public static int titleTextSize = 14;
	public static int smallTextSize = 8;
	public static int mediumTextSize = 10;
	public static int largeTextSize = 12;
	public static int xLargeTextSize = 13;
	public static int headerTextSize = 14;
	public static int subTextSize = 14;

	public static boolean hideVolume;

	public static boolean standbyFlag;

	public static int warningCount;

	public static int currentSource;

	public final static String[] modelNames = { "JWM1A", "JWM6A", "JWM9A", "JWM10A", "JWM12A", "JWM60A", "JWM62A", "JWM70A", "JWM72A", "JWM90A", "JWM92A", "MS2A", "MS3A" };

	public static boolean zoneSelectMode = false;

	public static boolean sourceLocked = false;

	public static boolean hideMuteIcon = false;
	
	/**
	 * Index 0 is "Zone", and the remaining entries match sourceNamesNoZone in the same order, so
	 * the entry at index i here is at i - 1 there.
	 */
	public static String[] sourceNamesAll = { "Zone", "Disc", "AM",
		"FM", "Weather", "Bluetooth", "USB",
		"Auxiliary 1", "Auxiliary 2", "Coaxial", "Optical", "ARC",
		"HDMI IN" };

	public static String[] sourceNamesNoZone = { "Disc", "AM", "FM",
		"Weather", "Bluetooth", "USB", "Auxiliary 1", "Auxiliary 2",
		"Coaxial", "Optical", "ARC", "HDMI IN" };

	public static int currentZone = 0;
	
	public static String[] zoneNames = new String[] {"Zone A", "Zone B", "Zone C", "Zone D"};
	
	public static boolean zoneSwitching = false;
	
	public static int lastZone = 0;
}
