package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;

/**
 * These two lint checks are off for the whole class, so new code added here is not flagged for
 * them either.
 */
@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener, View.OnLongClickListener
{

	// Static fields are shared by every instance of this activity and keep their values while the
	// process runs, even after the activity is recreated.
	public static int displayMode = 0;
	// Every layout method below passes this to the helpers, so it must be assigned before any of
	// them runs.
	public static ViewGroup.LayoutParams layoutParams;
	public static Drawable primaryDrawable = null;
	public static Drawable secondaryDrawable = null;
	public static Drawable tertiaryDrawable = null;
	public static Drawable quaternaryDrawable = null;



	// Rows are laid out top to bottom: the buttons of each row first, then the RelativeLayout for
	// that row.
	private void layoutDiscCdDvdControls()
	{
		Button cdSetup = (Button) findViewById(R.id.disc_cd_dvd_setup);
		// The column values 0.1111, 0.3852 and 0.6537 repeat in every row below, which keeps the
		// columns lined up, so change all rows together. With width 0.1315 the first column ends
		// at 0.2426.
		placeViewScaledByHeight(layoutParams, cdSetup, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button cdMenu = (Button) findViewById(R.id.disc_cd_dvd_menu);
		placeViewScaledByHeight(layoutParams, cdMenu, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button cdRepeat = (Button) findViewById(R.id.disc_cd_dvd_repeat);
		placeViewScaledByHeight(layoutParams, cdRepeat, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		RelativeLayout cdLine1 = (RelativeLayout) findViewById(R.id.disc_cd_dvd_L1);
		layoutRelativeContainer(layoutParams, cdLine1, 1.0f, 0.06770833333333333f, 0, 0.02f);
		Button cdTitle = (Button) findViewById(R.id.disc_cd_dvd_titleChapter);
		placeViewScaledByHeight(layoutParams, cdTitle, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button cdSubtitle = (Button) findViewById(R.id.disc_cd_dvd_subtitle);
		placeViewScaledByHeight(layoutParams, cdSubtitle, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button cdLanguage = (Button) findViewById(R.id.disc_cd_dvd_language);
		placeViewScaledByHeight(layoutParams, cdLanguage, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		RelativeLayout cdLine2 = (RelativeLayout) findViewById(R.id.disc_cd_dvd_L2);
		// L2 and L6 take 0.04 as their last value where the other rows take 0.02, which sets those
		// two rows further from the row above.
		layoutRelativeContainer(layoutParams, cdLine2, 1.0f, 0.06770833333333333f, 0, 0.04f);
		Button cd1 = (Button) findViewById(R.id.disc_cd_dvd_1);
		placeViewScaledByHeight(layoutParams, cd1, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button cd2 = (Button) findViewById(R.id.disc_cd_dvd_2);
		placeViewScaledByHeight(layoutParams, cd2, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button cd3 = (Button) findViewById(R.id.disc_cd_dvd_3);
		placeViewScaledByHeight(layoutParams, cd3, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		RelativeLayout cdLine3 = (RelativeLayout) findViewById(R.id.disc_cd_dvd_L3);
		layoutRelativeContainer(layoutParams, cdLine3, 1.0f, 0.06770833333333333f, 0, 0.02f);
		Button cd4 = (Button) findViewById(R.id.disc_cd_dvd_4);
		placeViewScaledByHeight(layoutParams, cd4, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button cd5 = (Button) findViewById(R.id.disc_cd_dvd_5);
		placeViewScaledByHeight(layoutParams, cd5, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button cd6 = (Button) findViewById(R.id.disc_cd_dvd_6);
		placeViewScaledByHeight(layoutParams, cd6, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		RelativeLayout cdLine4 = (RelativeLayout) findViewById(R.id.disc_cd_dvd_L4);
		layoutRelativeContainer(layoutParams, cdLine4, 1.0f, 0.06770833333333333f, 0, 0.02f);
		Button cd7 = (Button) findViewById(R.id.disc_cd_dvd_7);
		placeViewScaledByHeight(layoutParams, cd7, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button cd8 = (Button) findViewById(R.id.disc_cd_dvd_8);
		placeViewScaledByHeight(layoutParams, cd8, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button cd9 = (Button) findViewById(R.id.disc_cd_dvd_9);
		placeViewScaledByHeight(layoutParams, cd9, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		RelativeLayout cdLine5 = (RelativeLayout) findViewById(R.id.disc_cd_dvd_L5);
		layoutRelativeContainer(layoutParams, cdLine5, 1.0f, 0.06770833333333333f, 0, 0.02f);
		Button cdDelete = (Button) findViewById(R.id.disc_cd_dvd_delete);
		placeViewScaledByHeight(layoutParams, cdDelete, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button cd0 = (Button) findViewById(R.id.disc_cd_dvd_0);
		placeViewScaledByHeight(layoutParams, cd0, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button cdEnter = (Button) findViewById(R.id.disc_cd_dvd_enter);
		placeViewScaledByHeight(layoutParams, cdEnter, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		RelativeLayout cdLine6 = (RelativeLayout) findViewById(R.id.disc_cd_dvd_L6);
		layoutRelativeContainer(layoutParams, cdLine6, 1.0f, 0.06770833333333333f, 0, 0.04f);
		Button cdUp = (Button) findViewById(R.id.disc_cd_dvd_up);
		// This row holds only the middle column value, 0.3852, so up lines up with center and
		// down.
		placeViewScaledByHeight(layoutParams, cdUp, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		RelativeLayout cdLine7 = (RelativeLayout) findViewById(R.id.disc_cd_dvd_L7);
		layoutRelativeContainer(layoutParams, cdLine7, 1.0f, 0.06770833333333333f, 0, 0.02f);
		Button cdLeft = (Button) findViewById(R.id.disc_cd_dvd_left);
		placeViewScaledByHeight(layoutParams, cdLeft, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button cdCenter = (Button) findViewById(R.id.disc_cd_dvd_center);
		placeViewScaledByHeight(layoutParams, cdCenter, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button cdRight = (Button) findViewById(R.id.disc_cd_dvd_right);
		placeViewScaledByHeight(layoutParams, cdRight, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		Button cdDown = (Button) findViewById(R.id.disc_cd_dvd_down);
		// Down goes through setScaledLayoutParams with a last value of 0.02, not the call with 0
		// used for every other button, so it does not follow the same placement rules.
		setScaledLayoutParams(layoutParams, cdDown, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0.02f);

	}


	// The mode row, the folder bar, the file-type row, the list and the page bar are each sized
	// here; all rows use the same height 0.0677.
	private void layoutUsb1Controls()
	{
		Button introButton = (Button) findViewById(R.id.usb1_intro);
		placeViewScaledByHeight(layoutParams, introButton, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button randomButton = (Button) findViewById(R.id.usb1_random);
		placeViewScaledByHeight(layoutParams, randomButton, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button repeatButton = (Button) findViewById(R.id.usb1_repeat);
		placeViewScaledByHeight(layoutParams, repeatButton, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		LinearLayout modeLayout = (LinearLayout) findViewById(R.id.usb1_L1);
		placeLinearLayout(layoutParams, modeLayout, 1.0f, 0.06770833333333333f, 0.1111111111111111f, 0.02f);
		RelativeLayout layoutFolderLeft = (RelativeLayout) findViewById(R.id.usb1_RL);
		layoutRelativeContainer(layoutParams, layoutFolderLeft, 0.77592593f, 0.06770833333333333f, 0.0018518518518518518f, 0);
		TextView folderText = (TextView) findViewById(R.id.usb1_Albums);
		placeViewScaledByHeight(layoutParams, folderText, 0.32407406f, 0.041666666666666664f, 0.09537037037037037f, 0.013020833333333334f);
		ImageButton ibFolderLeftArrow = (ImageButton) findViewById(R.id.usb1_folder_left);
		// The single size 0.0677 equals the row height, so each arrow is as tall as its row. The
		// right arrow starts at 0.6574 and ends at 0.7251, inside the 0.7759-wide container.
		layoutSquareView(layoutParams, ibFolderLeftArrow, 0.06770833333333333f, 0, 0);
		ImageButton ibFolderRightArrow = (ImageButton) findViewById(R.id.usb1_folder_right);
		layoutSquareView(layoutParams, ibFolderRightArrow, 0.06770833333333333f, 0.6574074074074074f, 0);
		RelativeLayout layoutFileTypes = (RelativeLayout) findViewById(R.id.usb1_L0);
		layoutRelativeContainer(layoutParams, layoutFileTypes, 1.0f, 0.06770833333333333f, 0, 0.02f);
		Button audioButton = (Button) findViewById(R.id.usb1_audio);
		placeViewScaledByHeight(layoutParams, audioButton, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button videoButton = (Button) findViewById(R.id.usb1_video);
		placeViewScaledByHeight(layoutParams, videoButton, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button photoButton = (Button) findViewById(R.id.usb1_photo);
		placeViewScaledByHeight(layoutParams, photoButton, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		ListView listView1 = (ListView) findViewById(R.id.listView_usb1);
		setScaledLayoutParams(layoutParams, listView1, 0.9444444444444444f, 0.7f, 0.027777777777777776f, 0.0008333333333333334f);
		LinearLayout layoutListLevel = (LinearLayout) findViewById(R.id.layout_USB1_L2);
		placeLinearLayout(layoutParams, layoutListLevel, 0.7685185185185185f, 0.06770833333333333f, 0.1111111111111111f, 0.01f);
		ImageButton ibPageLeftArrow = (ImageButton) findViewById(R.id.usb1_page_left);
		layoutSquareView(layoutParams, ibPageLeftArrow, 0.06770833333333333f, 0, 0);
		ImageButton ibPageRightArrow = (ImageButton) findViewById(R.id.usb1_page_right);
		layoutSquareView(layoutParams, ibPageRightArrow, 0.06770833333333333f, 0.6574074074074074f, 0);
	}


	private void layoutUsbIpodControls()
	{
		RelativeLayout ipodModeLayout = (RelativeLayout) findViewById(R.id.usb_ipod_L1);
		layoutRelativeContainer(layoutParams, ipodModeLayout, 1.0f, 0.06979166666666667f, 0.1111111111111111f, 0.02f);
		RelativeLayout ipodFolderLeft = (RelativeLayout) findViewById(R.id.usb_ipod_RL);
		// This folder bar is placed with placeRelativeLayout, where the USB page uses
		// layoutRelativeContainer, and its left value is 0.0037 rather than 0.0019.
		placeRelativeLayout(layoutParams, ipodFolderLeft, 0.77592593f, 0.06979166666666667f, 0.0037037037037037037f, 0);
		TextView ipodFolderText = (TextView) findViewById(R.id.usb_ipod_Folder);
		placeViewScaledByHeight(layoutParams, ipodFolderText, 0.32407406f, 0.041666666666666664f, 0.09537037037037037f, 0.013020833333333334f);
		ImageButton ipodFolderLeftArrow = (ImageButton) findViewById(R.id.usb1_ipod_folder_left);
		layoutSquareView(layoutParams, ipodFolderLeftArrow, 0.06770833333333333f, 0, 0);
		ImageButton ipodFolderRightArrow = (ImageButton) findViewById(R.id.usb1_ipod_folder_right);
		layoutSquareView(layoutParams, ipodFolderRightArrow, 0.06770833333333333f, 0.6574074074074074f, 0);
		RelativeLayout rlIpodReturn = (RelativeLayout) findViewById(R.id.usb_ipod_L0);
		layoutRelativeContainer(layoutParams, rlIpodReturn, 1.0f, 0.06770833333333333f, 0, 0);
		Button ipodReturnButton = (Button) findViewById(R.id.usb1_ipod_return);
		placeViewScaledByHeight(layoutParams, ipodReturnButton, 0.13148148148148148f, 0.06770833333333333f, 0.1111111111111111f, 0);
		Button ipodRandomButton = (Button) findViewById(R.id.usb1_ipod_random);
		placeViewScaledByHeight(layoutParams, ipodRandomButton, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0);
		Button ipodRepeatButton = (Button) findViewById(R.id.usb1_ipod_repeat);
		placeViewScaledByHeight(layoutParams, ipodRepeatButton, 0.13148148148148148f, 0.06770833333333333f, 0.6537037037037037f, 0);
		TextView ipodSearchHits = (TextView) findViewById(R.id.usb_ipod_hits);
		RelativeLayout ipodSearchLayout = (RelativeLayout) findViewById(R.id.usb_ipod_layout_hits);
		layoutRelativeContainer(layoutParams, ipodSearchLayout, 1.0f, 0.05f, 0, 0.01875f);
		ListView listViewipod = (ListView) findViewById(R.id.listView_usb1_ipod);
		// This list is 0.625 high against 0.7 on the USB page. The 0.075 it gives up matches the
		// hits row (0.05 high, 0.01875 top) plus this list's larger top value (0.0075 against
		// 0.00083) to within 0.0004.
		setScaledLayoutParams(layoutParams, listViewipod, 0.9444444444444444f, 0.625f, 0.027777777777777776f, 0.0075f);
		LinearLayout layoutIpodListLevel = (LinearLayout) findViewById(R.id.usb_ipod_L2);
		placeLinearLayout(layoutParams, layoutIpodListLevel, 0.7685185185185185f, 0.06770833333333333f, 0.1111111111111111f, 0.01f);
		ImageButton ipodPageLeftArrow = (ImageButton) findViewById(R.id.usb1_ipod_page_left);
		layoutSquareView(layoutParams, ipodPageLeftArrow, 0.06770833333333333f, 0, 0);
		ImageButton ipodPageRightArrow = (ImageButton) findViewById(R.id.usb1_ipod_page_right);
		layoutSquareView(layoutParams, ipodPageRightArrow, 0.06770833333333333f, 0.6574074074074074f, 0);
	}


	private void layoutSiriusControls()
	{
		final Button categoriesButton = (Button) findViewById(R.id.sirius0_categories);
		placeViewScaledByHeight(layoutParams, categoriesButton, 0.1f, 0.05f, 0.072916664f, 0);

		Button presetsButton = (Button) findViewById(R.id.sirius0_presets);
		// The four left values in this row are 1, 2, 3 and 4 times 0.0729167, so the buttons step
		// evenly; keep that multiple when moving or adding one.
		placeViewScaledByHeight(layoutParams, presetsButton, 0.1f, 0.05f, 0.14583333338f, 0);
		Button scanButton = (Button) findViewById(R.id.sirius0_scan);
		placeViewScaledByHeight(layoutParams, scanButton, 0.1f, 0.05f, 0.2187500f, 0);
		Button directButton = (Button) findViewById(R.id.sirius0_direct);
		placeViewScaledByHeight(layoutParams, directButton, 0.1f, 0.05f, 0.29166666666666663f, 0);
		LinearLayout layoutSirius1 = (LinearLayout) findViewById(R.id.sirius0_L2);
		placeLinearLayout(layoutParams, layoutSirius1, 0.425f, 0.05f, 0.1f, 0.0791666666666667f);
		final Button digit1Button = (Button) findViewById(R.id.sirius0_1);
		// Every keypad button gets the same values, so its place in a row comes from its
		// LinearLayout and the order of that layout's children, not from these calls.
		setScaledLayoutParams(layoutParams, digit1Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit2Button = (Button) findViewById(R.id.sirius0_2);
		setScaledLayoutParams(layoutParams, digit2Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit3Button = (Button) findViewById(R.id.sirius0_3);
		setScaledLayoutParams(layoutParams, digit3Button, 0.1f, 0.05f, 0.01f, 0);
		LinearLayout layoutSirius2 = (LinearLayout) findViewById(R.id.sirius0_L3);
		placeLinearLayout(layoutParams, layoutSirius2, 0.425f, 0.05f, 0.1f, 0.0166666666666667f);
		Button digit4Button = (Button) findViewById(R.id.sirius0_4);
		setScaledLayoutParams(layoutParams, digit4Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit5Button = (Button) findViewById(R.id.sirius0_5);
		setScaledLayoutParams(layoutParams, digit5Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit6Button = (Button) findViewById(R.id.sirius0_6);
		setScaledLayoutParams(layoutParams, digit6Button, 0.1f, 0.05f, 0.01f, 0);
		LinearLayout layoutSirius3 = (LinearLayout) findViewById(R.id.sirius0_L4);
		placeLinearLayout(layoutParams, layoutSirius3, 0.425f, 0.05f, 0.1f, 0.015f);
		Button digit7Button = (Button) findViewById(R.id.sirius0_7);
		setScaledLayoutParams(layoutParams, digit7Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit8Button = (Button) findViewById(R.id.sirius0_8);
		setScaledLayoutParams(layoutParams, digit8Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit9Button = (Button) findViewById(R.id.sirius0_9);
		setScaledLayoutParams(layoutParams, digit9Button, 0.1f, 0.05f, 0.01f, 0);
		LinearLayout layoutSirius4 = (LinearLayout) findViewById(R.id.sirius0_L5);
		// This fourth keypad row is 0.0556 high, taller than the 0.05 of the other rows.
		placeLinearLayout(layoutParams, layoutSirius4, 0.425f, 0.055555556f, 0.1f, 0.0133333336f);
		Button delete = (Button) findViewById(R.id.sirius0_delete);
		setScaledLayoutParams(layoutParams, delete, 0.1f, 0.05f, 0.01f, 0);
		Button digit0Button = (Button) findViewById(R.id.sirius0_0);
		// Only 0 gets a nonzero last value, 0.000625; delete and enter in the same row use 0.
		setScaledLayoutParams(layoutParams, digit0Button, 0.1f, 0.05f, 0.01f, 0.000625f);
		Button enter = (Button) findViewById(R.id.sirius0_enter);
		setScaledLayoutParams(layoutParams, enter, 0.1f, 0.05f, 0.01f, 0);
	}



	// Every 3 seconds, while running, asks for a reconnect when one is pending.
	private class ReconnectThread extends Thread
	{
		@Override
		public void run()
		{
			while (running)
			{
				if (reconnectPending)
				{
					// reconnectPending is not cleared here, so while it stays set the broadcast
					// repeats every 3 seconds and reconnectCount goes back to 0 each time.
					reconnectCount = 0;
					Intent sendIntent = new Intent();
					// Only receivers whose filter lists exactly this action string get the
					// broadcast.
					sendIntent.setAction("com.reconnect.land");
					sendBroadcast(sendIntent);
				}

				try
				{
					// The sleep comes after the check, so a pending reconnect is broadcast as soon
					// as the thread starts, not 3 seconds later.
					Thread.sleep(3000);
				}
				catch (InterruptedException e)
				{
					// The interrupt is caught and logged and the loop carries on, so interrupt()
					// alone never ends this thread; only running turning false does, and that is
					// seen at the next pass.
					e.printStackTrace();
				}
			}
		}
	}

}
