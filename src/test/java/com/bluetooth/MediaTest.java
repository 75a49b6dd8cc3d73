/*
 * Puts the stub on one source and medium, then checks each media page's title fields, lit buttons
 * and list rows against the stub's state and the command counts. lit decides highlighting only by
 * the background's resource id. row and tap address list children by slot on the shown page. CD-R
 * and USB lists show nine rows a page and iPod eight, so 20 tracks make three pages. click waits
 * 300 ms and tap 500 ms so replies land before each check.
 */
package com.bluetooth;

import static com.bluetooth.CommandSender.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;

import org.junit.Test;

/**
 * The CD, CD-R, DVD, USB, iPod and Sirius pages with the stand-in on that source, and
 * the rules they rest on (list paging and slots, repeat labels, the DVD chapter entry).
 */
public class MediaTest extends LauncherRun {

	// The unit on the Disc source (disc 0 CD, 2 CD-R, 6 DVD) or on USB (usb 3 USB, 1 iPod).
	private void on(int source, int disc, int usb) throws Exception {
		ReceiverStub stub = new ReceiverStub("JWM90A");
		stub.source = source;
		stub.disc = disc;
		stub.usb = usb;
		connect(stub);
	}

	private boolean lit(View v) {
		// False when there is no background. True only when the background was created from
		// button_rm_select.
		return v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == R.drawable.button_rm_select;
	}

	private boolean lit(int id) {
		return lit(screen.findViewById(id));
	}

	private void clicks(int... ids) throws InterruptedException {
		for (int id : ids) {
			click(id);
		}
	}

	private TextView row(int list, int i) {
		// i is the child index, which is the slot on the current page.
		return (TextView) ((ListView) screen.findViewById(list)).getChildAt(i);
	}

	private void tap(int list, int i) throws InterruptedException {
		((ListView) screen.findViewById(list)).performItemClick(null, i, i);
		ReceiverStub.pass(500);
	}

	@Test
	public void cdPlayModesTrackAndTimes() throws Exception {
		on(0, 0, 3);
		assertEquals("Disc: CD", text(R.id.top_name));
		assertEquals("Track 1", text(R.id.top_title2));
		assertEquals("1/20", text(R.id.top_number));
		assertEquals("0:30", text(R.id.top_lTime));
		assertEquals("-2:50", text(R.id.top_rTime));
		clicks(R.id.disc_cd_intro, R.id.disc_cd_random, R.id.disc_cd_repeat);
		assertTrue(unit.intro && unit.random && unit.repeat == 2);
		assertTrue(lit(R.id.disc_cd_intro) && lit(R.id.disc_cd_random) && lit(R.id.disc_cd_repeat));
		// Repeat value 2 on a CD is labelled "Repeat\nTrack".
		assertEquals("Repeat\nTrack", text(R.id.disc_cd_repeat));
	}

	@Test
	public void cdRModesMediaFoldersPagesAndRowSelect() throws Exception {
		on(0, 2, 3);
		assertEquals("Disc: CD-R", text(R.id.top_name));
		assertEquals("Folder 1", text(R.id.disc_cd_r_Albums));
		assertEquals("Page 1/3", text(R.id.disc_cd_r_page));
		assertTrue(lit(row(R.id.listView_disc_cd_r, 0)) && lit(R.id.disc_cd_r_audio));
		// Video becomes the lit media kind in place of audio, and the stub's kind becomes 2.
		clicks(R.id.disc_cd_r_intro, R.id.disc_cd_r_random, R.id.disc_cd_r_repeat, R.id.disc_cd_r_video);
		assertTrue(unit.intro && unit.random && unit.kind == 2);
		assertTrue(lit(R.id.disc_cd_r_intro) && lit(R.id.disc_cd_r_random) && lit(R.id.disc_cd_r_video));
		assertFalse(lit(R.id.disc_cd_r_audio));
		assertEquals("Repeat\nFile", text(R.id.disc_cd_r_repeat));
		click(R.id.disc_cd_r_photo);
		assertTrue(lit(R.id.disc_cd_r_photo) && !lit(R.id.disc_cd_r_video));
		clicks(R.id.disc_cd_r_audio, R.id.disc_cd_r_musicfloder_right);
		assertEquals("Folder 2", text(R.id.disc_cd_r_Albums));
		click(R.id.disc_cd_r_page_right);
		assertEquals("Page 2/3", text(R.id.disc_cd_r_page));
		// With nine rows a page, page 2 holds tracks 10 to 18, so slot 1 selects track 11.
		assertEquals("Track 10", row(R.id.listView_disc_cd_r, 0).getText().toString());
		tap(R.id.listView_disc_cd_r, 1);
		assertEquals(11, unit.track);
		assertEquals("Track 11", text(R.id.top_title1));
		assertTrue(lit(row(R.id.listView_disc_cd_r, 1)));
		clicks(R.id.disc_cd_r_page_left, R.id.disc_cd_r_musicfloder_left);
		assertEquals("Folder 1", text(R.id.disc_cd_r_Albums));
		assertEquals("Page 1/3", text(R.id.disc_cd_r_page));
	}

	@Test
	public void dvdKeysMenusAndChapterEntry() throws Exception {
		on(0, 6, 3);
		assertEquals("Disc: DVD", text(R.id.top_name));
		assertEquals("Title 1", text(R.id.top_title1));
		assertEquals("Chapter 1", text(R.id.top_title2));
		click(R.id.disc_cd_dvd_setup);
		assertEquals("Setup", text(R.id.top_title2));
		assertTrue(lit(R.id.disc_cd_dvd_setup));
		clicks(R.id.disc_cd_dvd_center, R.id.disc_cd_dvd_titleChapter);
		assertEquals("Title", text(R.id.top_title2));
		assertFalse(lit(R.id.disc_cd_dvd_setup));
		clicks(R.id.disc_cd_dvd_menu, R.id.disc_cd_dvd_subtitle, R.id.disc_cd_dvd_language, R.id.disc_cd_dvd_up,
				R.id.disc_cd_dvd_down, R.id.disc_cd_dvd_left, R.id.disc_cd_dvd_right, R.id.disc_cd_dvd_repeat);
		// Expected key values in click order: setup, center (4), title, menu, subtitle, language,
		// then up, down, left, right and repeat. Each must be sent exactly once.
		int[] keys = { DVD_SETUP, 4, DVD_TITLE, DVD_MENU, DVD_SUBTITLE, DVD_LANGUAGE, 0x13, 0x15, 0x12, 0x14 };
		for (int key : keys) {
			assertEquals(1, unit.count(COMMAND, DVD_KEY, key));
		}
		assertEquals("Repeat\nChapter", text(R.id.disc_cd_dvd_repeat));
		clicks(R.id.disc_cd_dvd_1, R.id.disc_cd_dvd_2);
		// The entry line uses two spaces, unlike the one space in top_title2.
		assertEquals("Chapter  12", text(R.id.top_title3));
		// Delete removes the last digit, so 12 becomes 1 and then 13.
		clicks(R.id.disc_cd_dvd_delete, R.id.disc_cd_dvd_3, R.id.disc_cd_dvd_enter);
		assertEquals(13, unit.chapter);
		assertEquals("Chapter 13", text(R.id.top_title2));
		assertEquals("13/20", text(R.id.top_number));
	}

	@Test
	public void usbModesMediaFoldersPagesAndPlayingRow() throws Exception {
		on(5, 0, 3);
		assertEquals("USB", text(R.id.top_name));
		assertEquals("Folder 1", text(R.id.usb1_Albums));
		assertEquals("Page 1/3", text(R.id.usb_page));
		assertTrue(lit(row(R.id.listView_usb1, 0)) && lit(R.id.usb1_audio));
		clicks(R.id.usb1_intro, R.id.usb1_random, R.id.usb1_repeat, R.id.usb1_video);
		assertTrue(unit.intro && unit.random && unit.kind == 2);
		assertTrue(lit(R.id.usb1_intro) && lit(R.id.usb1_random) && lit(R.id.usb1_video) && !lit(R.id.usb1_audio));
		assertEquals("Repeat\nFile", text(R.id.usb1_repeat));
		click(R.id.usb1_photo);
		assertTrue(lit(R.id.usb1_photo) && !lit(R.id.usb1_video));
		clicks(R.id.usb1_audio, R.id.usb1_folder_right);
		assertEquals("Folder 2", text(R.id.usb1_Albums));
		click(R.id.usb1_folder_left);
		assertEquals("Folder 1", text(R.id.usb1_Albums));
		click(R.id.usb1_page_right);
		assertEquals("Page 2/3", text(R.id.usb_page));
		// Page 2 starts at track 10, so slot 2 plays track 12. Back on page 1, neither slot 0 nor
		// slot 2 is lit, because track 12 is not on that page.
		tap(R.id.listView_usb1, 2);
		assertEquals(12, unit.track);
		assertTrue(lit(row(R.id.listView_usb1, 2)) && !lit(row(R.id.listView_usb1, 0)));
		click(R.id.usb1_page_left);
		assertEquals("Track 1", row(R.id.listView_usb1, 0).getText().toString());
		assertFalse(lit(row(R.id.listView_usb1, 0)) || lit(row(R.id.listView_usb1, 2)));
	}

	// An MS2A has no media-kind buttons, but its list still lights the playing row.
	@Test
	public void ms2aUsbListLightsThePlayingRow() throws Exception {
		ReceiverStub stub = new ReceiverStub("MS2A");
		stub.source = 5;
		connect(stub);
		assertEquals("USB", text(R.id.top_name));
		assertTrue(lit(row(R.id.listView_usb1, 0)));
	}

	@Test
	public void ipodReturnModesFoldersPagesAndRowSelect() throws Exception {
		// usb value 1 puts the USB source in iPod mode.
		on(5, 0, 1);
		assertEquals("USB iPod", text(R.id.top_name));
		assertEquals("Page 1/3", text(R.id.usb_ipod_page));
		clicks(R.id.usb1_ipod_random, R.id.usb1_ipod_repeat, R.id.usb1_ipod_folder_right);
		assertTrue(unit.random && lit(R.id.usb1_ipod_random) && lit(R.id.usb1_ipod_repeat));
		assertEquals("Repeat\nFile", text(R.id.usb1_ipod_repeat));
		assertEquals("Folder 2", text(R.id.usb_ipod_Folder));
		click(R.id.usb1_ipod_return);
		assertEquals("Folder 1", text(R.id.usb_ipod_Folder));
		click(R.id.usb1_ipod_page_right);
		// eight rows a page here
		assertEquals("Page 2/3", text(R.id.usb_ipod_page));
		// With eight rows a page, page 2 starts at track 9.
		assertEquals("Track 9", row(R.id.listView_usb1_ipod, 0).getText().toString());
		tap(R.id.listView_usb1_ipod, 0);
		assertEquals(9, unit.track);
		assertEquals("Track 9", text(R.id.top_title1));
		assertTrue(lit(row(R.id.listView_usb1_ipod, 0)));
		clicks(R.id.usb1_ipod_page_left, R.id.usb1_ipod_folder_left);
		// Page left and folder left each send their command with value 0 exactly once.
		assertEquals(1, unit.count(COMMAND, PAGE, 0));
		assertEquals(1, unit.count(COMMAND, FOLDER, 0));
	}

	@Test
	public void siriusButtonsSwitchItsThreePages() throws Exception {
		connect(new ReceiverStub("JWM90A"));
		int sent = unit.count(COMMAND);
		// Each pair is a button and the index of the page expected to be VISIBLE; the other two
		// must be INVISIBLE.
		int[][] steps = { { R.id.sirius0_categories, 1 }, { R.id.sirius1_presets, 2 }, { R.id.sirius2_direct, 0 },
				{ R.id.sirius0_presets, 2 }, { R.id.sirius2_categories, 1 }, { R.id.sirius1_direct, 0 } };
		int[] pages = { R.id.layout_sirius_0, R.id.layout_sirius_1, R.id.layout_sirius_2 };
		for (int[] step : steps) {
			click(step[0]);
			for (int p = 0; p < 3; p++) {
				assertEquals(p == step[1] ? View.VISIBLE : View.INVISIBLE, screen.findViewById(pages[p]).getVisibility());
			}
		}
		// Switching Sirius pages is handled on screen only and sends no command.
		assertEquals(sent, unit.count(COMMAND));
	}

	// Nine rows a page: the last page of 20 holds 19 and 20, its empty slots send nothing.
	@Test
	public void lastListPageFillsItsSlotsAndEmptyRowsSendNothing() throws Exception {
		on(0, 2, 3);
		clicks(R.id.disc_cd_r_page_right, R.id.disc_cd_r_page_right);
		assertEquals("Page 3/3", text(R.id.disc_cd_r_page));
		// Page 3 covers tracks 19 to 27, so slots 0 and 1 hold 19 and 20 and slot 2 is blank.
		assertEquals("Track 20", row(R.id.listView_disc_cd_r, 1).getText().toString());
		assertEquals("", row(R.id.listView_disc_cd_r, 2).getText().toString());
		tap(R.id.listView_disc_cd_r, 2);
		assertEquals(0, unit.count(COMMAND, SELECT));
		tap(R.id.listView_disc_cd_r, 1);
		assertEquals(20, unit.track);
		assertTrue(lit(row(R.id.listView_disc_cd_r, 1)));
	}

	// Repeat runs Chapter, Folder, All, off on the DVD; Title (5) is the DVD's own.
	@Test
	public void repeatLabelsFollowTheUnitThroughItsModes() throws Exception {
		on(0, 6, 3);
		String[] labels = { "Repeat\nChapter", "Repeat\nFolder", "Repeat\nAll", "Repeat" };
		for (String label : labels) {
			click(R.id.disc_cd_dvd_repeat);
			assertEquals(label, text(R.id.disc_cd_dvd_repeat));
			// Every label except plain "Repeat" lights the button.
			assertEquals(!label.equals("Repeat"), lit(R.id.disc_cd_dvd_repeat));
		}
		// Value 5 is not reached by cycling, only when the unit reports it.
		unit.repeat = 5;
		unit.reply(0x53);
		ReceiverStub.pass(300);
		assertEquals("Repeat\nTitle", text(R.id.disc_cd_dvd_repeat));
	}

	// Each digit restarts the wait; the entry goes by itself after about 5 s.
	@Test
	public void typedChapterGoesByItselfAfterAboutFiveSeconds() throws Exception {
		on(0, 6, 3);
		click(R.id.disc_cd_dvd_1);
		ReceiverStub.pass(3000);
		click(R.id.disc_cd_dvd_2);
		ReceiverStub.pass(3000);
		// Six seconds after the first digit but only three after the second, nothing has been
		// sent. The next three seconds send it, so the wait counts from the last digit.
		assertEquals(0, unit.count(COMMAND, CHAPTER));
		assertEquals("Chapter  12", text(R.id.top_title3));
		ReceiverStub.pass(3000);
		assertEquals(1, unit.count(COMMAND, CHAPTER));
		assertEquals(12, unit.chapter);
		assertEquals("Chapter 12", text(R.id.top_title2));
	}

	// 0 starts no entry, an entry holds three digits, and once the unit reports 0x62 the keypad sends keys.
	@Test
	public void chapterDigitsAndKeyMode() throws Exception {
		on(0, 6, 3);
		click(R.id.disc_cd_dvd_0);
		// A leading 0 shows nothing. A fourth digit is dropped, so 4, 5, 6, 7 shows 456.
		assertEquals("", text(R.id.top_title3));
		clicks(R.id.disc_cd_dvd_4, R.id.disc_cd_dvd_5, R.id.disc_cd_dvd_6, R.id.disc_cd_dvd_7);
		assertEquals("Chapter  456", text(R.id.top_title3));
		// Three deletes empty the entry, and enter on an empty entry sends no CHAPTER.
		clicks(R.id.disc_cd_dvd_delete, R.id.disc_cd_dvd_delete, R.id.disc_cd_dvd_delete, R.id.disc_cd_dvd_enter);
		assertEquals(0, unit.count(COMMAND, CHAPTER));
		unit.send(CommandSender.frame(0x62, 1));
		ReceiverStub.pass(300);
		// After that frame, digit 5, delete and enter are sent as DVD_KEY values 0x35, 3 and 4
		// instead of building an entry.
		clicks(R.id.disc_cd_dvd_5, R.id.disc_cd_dvd_delete, R.id.disc_cd_dvd_enter);
		assertEquals(1, unit.count(COMMAND, DVD_KEY, 0x35));
		assertEquals(1, unit.count(COMMAND, DVD_KEY, 3));
		assertEquals(1, unit.count(COMMAND, DVD_KEY, 4));
		assertEquals(0, unit.count(COMMAND, CHAPTER));
	}
}
