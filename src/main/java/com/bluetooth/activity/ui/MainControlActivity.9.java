package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalnovex.view.Title1TextView;
import com.jalnovex.view.Title2TextView;
import com.jalnovex.view.Title3TextView;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	public static ListView firstListView;
	public static ListView secondListView;
	public static float aspectScale = 1.0F;
	public static ViewGroup.LayoutParams rootParams;
	public static RelativeLayout firstPanel;
	public static RelativeLayout secondPanel;
	public static ImageView firstImage;
	public static ImageView secondImage;
	public static ImageView thirdImage;
	public static Drawable firstDrawable = null;
	public static Drawable secondDrawable = null;
	public static Drawable thirdDrawable = null;
	public static Drawable fourthDrawable = null;
	public static Drawable fifthDrawable = null;
	public static Drawable sixthDrawable = null;
	public static Drawable seventhDrawable = null;
	public static Drawable eighthDrawable = null;
	public static Drawable ninthDrawable = null;
	public static boolean skipFirstSection = false;
	// These defaults (2560x1600, density 2.0, diagonal 100) hold until initScreenLayout overwrites
	// them with the real display values.
	public static int screenWidth = 2560;
	public static int screenHeight = 1600;
	public static int screenDiagonal = 100;
	public static float screenDensity = 2.0F;

	// Every 3 seconds, while running, asks for a reconnect when one is pending
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			// Only threadRunning turning false ends the loop. It is checked once per pass, so the
			// thread can keep running for up to 3 seconds after the flag is cleared.
			while (MainControlActivity.this.threadRunning) {
				if (MainControlActivity.this.reconnectEnabled) {
					// The attempt counter is reset before each broadcast while reconnectEnabled
					// stays true.
					MainControlActivity.this.reconnectAttempts = 0;
					Intent intent = new Intent();
					// The action string must match the receiver's filter exactly, or the broadcast
					// reaches no one.
					intent.setAction("com.reconnect.land");
					MainControlActivity.this.sendBroadcast(intent);
				}
				try {
					Thread.sleep(3000L);
				} catch (InterruptedException e) {
					// An interrupt only cuts the current wait short. The loop continues, and no
					// reconnect is skipped.
					e.printStackTrace();
				}
			}
		}
	}

	// The NewApi suppression covers getRealMetrics and setBackground. Only setBackground has a
	// version check below.
	@SuppressLint("NewApi")
	private void initScreenLayout() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		// screen diagonal in tenths of an inch; the result is not used
		Math.round(Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2.0)
				+ Math.pow(metrics.heightPixels / metrics.ydpi, 2.0)) * 10.0);
		DisplayMetrics realMetrics = new DisplayMetrics();
		// getRealMetrics reports the full display, including system bars. Every size below is
		// derived from these pixels, not from the usable window area.
		getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
		screenWidth = realMetrics.widthPixels;
		screenHeight = realMetrics.heightPixels;
		// width scaled to 16:9 relative to height
		aspectScale = realMetrics.widthPixels * 1.7777778F / realMetrics.heightPixels;
		screenDensity = realMetrics.density;
		// This uses only the width, treating the height as width * 1920 / 1080. Example: a width
		// of 1080 gives sqrt(1080² + 1920²) ≈ 2202.9, which is truncated to 2202.
		screenDiagonal = (int) Math.sqrt(screenWidth * screenWidth
				+ screenWidth * 1920.0F / 1080.0F * (screenWidth * 1920.0F / 1080.0F));
		// setContentView must already have run. Otherwise findViewById returns null and
		// getLayoutParams throws. The cast also requires rl_layout to be a RelativeLayout.
		RelativeLayout rootLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.rl_layout);
		// rootParams must be set and resized before any fit call, because each of those calls
		// takes its fractions of rootParams.
		rootParams = rootLayout.getLayoutParams();
		rootParams.width = screenWidth;
		rootParams.height = screenHeight;
		// The background is decoded at the screen's pixel size, so a larger display costs a larger
		// bitmap.
		BitmapDrawable background = new BitmapDrawable(getResources(),
				BitmapLoader.decodeScaled(this, com.asaelectronics.jaudtvapp.phone.R.drawable.main_bg, screenWidth, screenHeight));
		// setBackground exists from API 16. setBackgroundDrawable is the older equivalent.
		if (Build.VERSION.SDK_INT >= 16) {
			rootLayout.setBackground(background);
		} else {
			rootLayout.setBackgroundDrawable(background);
		}
		// This receives the width-derived diagonal from above and the real density.
		applyScreenMetrics(screenDiagonal, screenDensity);
		LinearLayout bottomBarBg = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_barbg);
		fitLinearLayout(rootParams, bottomBarBg, 1.0F, 0.1875F, 0.0F, 0.8240741F);
		LinearLayout bottomLayout = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom);
		fitLinearLayout(rootParams, bottomLayout, 1.0F, 0.067708336F, 0.0F, 0.92444444F);
		RelativeLayout powerLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_power);
		fitRelativeLayoutInRow(rootParams, powerLayout, 0.23148148F, 0.067708336F, 0.11111111F, 0.0F);
		RelativeLayout settingLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_setting);
		fitRelativeLayoutInRow(rootParams, settingLayout, 0.23148148F, 0.067708336F, 0.044444446F, 0.0F);
		RelativeLayout audioLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_audio);
		fitRelativeLayoutInRow(rootParams, audioLayout, 0.23148148F, 0.067708336F, 0.042592593F, 0.0F);
		RelativeLayout barLastLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_barlast);
		fitRelativeLayout(rootParams, barLastLayout, 0.09259259F, 0.067708336F, 0.0F, 0.8796296F);
		RelativeLayout barNextLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_barnext);
		fitRelativeLayout(rootParams, barNextLayout, 0.09259259F, 0.067708336F, 0.9166667F, 0.8796296F);
		LinearLayout bottomRightLayout = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_right);
		fitLinearLayout(rootParams, bottomRightLayout, 1.0F, 0.067708336F, 0.0F, 0.8333333F);
		RelativeLayout leftGoLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_leftgo);
		fitRelativeLayoutInRow(rootParams, leftGoLayout, 0.23148148F, 0.067708336F, 0.11111111F, 0.0F);
		RelativeLayout playLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_botton_play);
		fitRelativeLayoutInRow(rootParams, playLayout, 0.23148148F, 0.067708336F, 0.044444446F, 0.0F);
		RelativeLayout rightGoLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_botton_rightgo);
		fitRelativeLayoutInRow(rootParams, rightGoLayout, 0.23148148F, 0.067708336F, 0.042592593F, 0.0F);
		RelativeLayout volumeLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_volumel);
		fitRelativeLayoutWithMargins(rootParams, volumeLayout, 0.787037F, 0.07447917F, 0.107407406F, 0.92444444F);
		ImageView volumeDec = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.iv_volumel_dec);
		fitSquareView(rootParams, volumeDec, 0.0625F, 0.016666668F, 0.0020833334F);
		ImageView volumeAdd = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.iv_volumel_add);
		fitSquareView(rootParams, volumeAdd, 0.0625F, 0.65555555F, 0.0020833334F);
		resizeView((ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.iv_volumebg_select), 0.50185186F, 0.021875F,
				0.1425926F, 0.022395832F);
		ImageView volumeTouch = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.iv_volumebg_touch);
		fitViewAt(rootParams, volumeTouch, 0.34444445F, 0.067708336F, 0.06481481F, 0.0F);
		RelativeLayout infoScrollBarLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_scroll_bar_RL);
		fitRelativeLayoutAt(rootParams, infoScrollBarLayout, 0.0052083335F, 0.68333334F, 0.9895833F, 0.0F);
		ImageView infoScrollBarBg = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_scroll_bar_bg);
		fitViewAt(rootParams, infoScrollBarBg, 0.0052083335F, 0.68333334F, 0.0F, 0.0F);
		ImageView infoScrollBar = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_scroll_bar);
		fitViewAt(rootParams, infoScrollBar, 0.0052083335F, 0.055555556F, 0.0F, 0.0F);
		RelativeLayout leftLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_left);
		fitRelativeLayout(rootParams, leftLayout, 1.0F, 0.6F, 0.0F, 0.2175F);
		RelativeLayout topLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_top);
		fitRelativeLayout(rootParams, topLayout, 1.0F, 0.2125F, 0.0F, 0.0F);
		ProgressBar loadProgressBar = (ProgressBar) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_loadProgressBar);
		fitViewAt(rootParams, loadProgressBar, 0.37857142F, 0.0075F, 0.16666667F, 0.15416667F);
		ImageView rssi = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_rssi);
		fitViewAt(rootParams, rssi, 0.04F, 0.013157895F, 0.8888889F, 0.17916666F);
		TextView rightTime = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_rTime);
		fitViewAt(rootParams, rightTime, 0.09F, 0.025F, 0.84444445F, 0.14583333F);
		TextView leftTime = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_lTime);
		fitViewAt(rootParams, leftTime, 0.09F, 0.025F, 0.0055555557F, 0.14583333F);
		ImageView lowBattery = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_Lowbattery);
		fitViewAt(rootParams, lowBattery, 0.08F, 0.025F, 0.87777776F, 0.114583336F);
		ImageView toIncommand = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_ToIncommand);
		fitViewAt(rootParams, toIncommand, 0.05185185F, 0.0421875F, 0.0055555557F, 0.07604167F);
		// only shown when the companion app is installed
		if (isAppInstalled(this, "com.asaelectronics.ncsp3")) {
			toIncommand.setVisibility(View.VISIBLE);
		} else {
			toIncommand.setVisibility(View.INVISIBLE);
		}
		ImageView playbackStatus = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_playbackstatus);
		fitViewAt(rootParams, playbackStatus, 0.055555556F, 0.015625F, 0.023148147F, 0.12083333F);
		ImageView infoUnable = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_info_unable);
		fitViewAt(rootParams, infoUnable, 0.12F, 0.15F, 0.87777776F, 0.020833334F);
		ImageView infoAble = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_info_able);
		fitViewAt(rootParams, infoAble, 0.12F, 0.15F, 0.87777776F, 0.020833334F);
		TextView topName = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_name);
		fitViewAt(rootParams, topName, 0.2F, 0.04F, 0.32222223F, 0.165625F);
		TextView topNumber = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_number);
		fitViewAt(rootParams, topNumber, 0.125F, 0.025F, 0.82222223F, 0.175F);
		Title1TextView title1 = (Title1TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_title1);
		fitViewAt(rootParams, title1, 1.0F, 0.055F, 0.0F, 0.03125F);
		// The bound height 11/200 must equal the 0.055 passed to fitViewAt just above, so change
		// both together. Example: a height of 1920 gives 105.6. The float divisor keeps the
		// fraction from being truncated.
		title1.setTitleBounds(rootParams.width * 1, rootParams.height * 11 / 200.0F);
		// These calls run in the order set bounds, apply, refresh, each on the title view that was
		// just sized.
		title1.applyTitleBounds();
		title1.refreshTitle();
		Title2TextView title2 = (Title2TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_title2);
		fitViewAt(rootParams, title2, 1.0F, 0.05F, 0.0F, 0.072916664F);
		// 5/100 must stay equal to the 0.05 height fraction above.
		title2.setTitleBounds(rootParams.width * 1, rootParams.height * 5 / 100.0F);
		title2.applyTitleBounds();
		title2.refreshTitle();
		Title3TextView title3 = (Title3TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_title3);
		fitViewAt(rootParams, title3, 1.0F, 0.04F, 0.0F, 0.1125F);
		// 4/100 must stay equal to the 0.04 height fraction above.
		title3.setTitleBounds(rootParams.width * 1, rootParams.height * 4 / 100.0F);
		title3.applyTitleBounds();
		title3.refreshTitle();
		TextView textRemind = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_text_remind);
		fitViewAt(rootParams, textRemind, 0.9259259F, 0.0625F, 0.0F, 0.06375F);
		RelativeLayout rightLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_right);
		fitRelativeLayout(rootParams, rightLayout, 1.0F, 0.608F, 0.0F, 0.22F);
		RelativeLayout infoScrollLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_scrollview_layout);
		fitRelativeLayoutInRow(rootParams, infoScrollLayout, 1.0F, 0.6925926F, 0.0F, 0.22F);
		Button exitButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_botton_exit);
		fitViewInRow(rootParams, exitButton, 0.23148148F, 0.067708336F, 0.38425925F, 0.0F);
		TextView exitText = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_text_exit);
		fitViewInRow(rootParams, exitText, 0.23148148F, 0.067708336F, 0.38425925F, 0.0F);
		ImageView mainScrollBarBg = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.main_scroll_bar_bg);
		fitViewAt(rootParams, mainScrollBarBg, 0.0026041667F, 0.6111111F, 0.9895833F, 0.2037037F);
		ImageView mainScrollBar = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.main_scroll_bar);
		fitViewAt(rootParams, mainScrollBar, 0.0026041667F, 0.07F, 0.9895833F, 0.2037037F);
		ImageView listScrollBarBg = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.list_scroll_bar_bg);
		fitViewAt(rootParams, listScrollBarBg, 0.0026041667F, 0.6111111F, 0.9895833F, 0.0F);
		ImageView listScrollBar = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.list_scroll_bar);
		fitViewAt(rootParams, listScrollBar, 0.0026041667F, 0.07F, 0.9895833F, 0.0F);
		RelativeLayout audioScrollBarLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.audio_scroll_bar_RL);
		fitRelativeLayout(rootParams, audioScrollBarLayout, 0.0052083335F, 0.68333334F, 0.9895833F, 0.0F);
		ImageView audioScrollBarBg = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.audio_scroll_bar_bg);
		fitViewAt(rootParams, audioScrollBarBg, 0.0052083335F, 0.68333334F, 0.0F, 0.0F);
		ImageView audioScrollBar = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.audio_scroll_bar);
		fitViewAt(rootParams, audioScrollBar, 0.0052083335F, 0.055555556F, 0.0F, 0.0F);
		// skipFirstSection is static, so a value set elsewhere carries over to every later
		// instance. Only the first section can be skipped; all the others always run.
		if (!skipFirstSection) {
			setupFirstSection();
		}
		setupSecondSection();
		setupThirdSection();
		setupFourthSection();
		setupFifthSection();
		setupSixthSection();
		setupSeventhSection();
		setupEighthSection();
		setupNinthSection();
		// The thirteenth through fifteenth sections run before the tenth through twelfth. Keep
		// this order unless the dependencies between sections are known.
		setupThirteenthSection();
		setupFourteenthSection();
		setupFifteenthSection();
		setupTenthSection();
		setupEleventhSection();
		setupTwelfthSection();
	}
}
