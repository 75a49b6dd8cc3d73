package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.CommandSender;
import com.bluetooth.DeviceFlags;
import com.bluetooth.adapter.AudioState;
import com.bluetooth.adapter.DiscCdRListAdapter;
import com.bluetooth.adapter.ListAdapterHolder;
import com.bluetooth.adapter.PlaylistHolder;
import com.bluetooth.adapter.ScreenState;
import com.bluetooth.adapter.SearchListHolder;

import java.util.ArrayList;

@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
	// Broadcasts a reconnect request every three seconds while a reconnect is pending.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			while (running) {
				if (reconnectPending) {
					// The counter is zeroed on every broadcast, so it never builds up while a
					// reconnect stays pending.
					reconnectCount = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					sendBroadcast(intent);
				}
				try {
					// The thread always sleeps, even when nothing is pending, so a new pending
					// request is noticed within three seconds.
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private RelativeLayout leftLayout;
	private RelativeLayout audioLayout;
	private RelativeLayout infoLayout;
	public static RelativeLayout controlLayout;
	public static RelativeLayout audioLayout2;
	public static RelativeLayout discLayout;
	public static RelativeLayout audioPanel;
	public static RelativeLayout bottomPanel;
	public static RelativeLayout bottomPanel2;
	public static RelativeLayout layoutFour;
	public static RelativeLayout zone3Layout;

	private LinearLayout weatherLayout;
	private LinearLayout amLayout;
	private LinearLayout fmLayout;
	private LinearLayout usb1Layout;
	private LinearLayout usbIpodLayout;
	private LinearLayout discCdRLayout;
	private LinearLayout discCdLayout;
	private LinearLayout discCdDvdLayout;
	private LinearLayout setupLayout;

	public static ListView listSirius1;
	public static ListView listSirius2;
	private Typeface typeface;
	// Shared multiplier used by setScaledLayoutParams for both size and top margin. A value of 1.0
	// leaves sizes unscaled.
	public static float scale = 1.0f;
	public static ProgressBar progressBar;
	public static ImageView volumeDecIcon;
	private Button infoExitButton;
	private RelativeLayout topLayout;
	public static ImageView batteryIcon;
	private ImageView connectedIcon;
	private ImageView disconnectedIcon;
	public static boolean busy = false;
	private ImageView mainScrollBar;
	private ImageView listScrollBar;
	private ImageView infoScrollBar;
	private ImageView audioScrollBar;
	private ScrollView discCdRScroll;
	private ScrollView discCdDvdScroll;
	private ScrollView fmScroll;
	private ScrollView scrollPlaylist;
	private ScrollView scrollSearch;
	private ScrollView infoScroll;
	private ScrollView audioZoneScroll;
	public static ListView discListView;
	public static ListView audioListView;
	public static ListView deviceList;
	public static AudioState audioState;
	public static ScreenState folderListHolder;
	public static PlaylistHolder usbListAdapter;
	public static SearchListHolder playlistHolder;

	public static DiscCdRListAdapter discCdRAdapter;
	public static PageLayoutController deviceManager;
	public static ImageView backgroundImage;

	public static ImageView bassIcon;
	public static ImageView rightImage;
	public static ImageView balIcon;
	private Button subBoostButton;
	private Button bassBoostButton;
	private Button trebleBoostButton;
	private Button balBoostButton;
	private Button fadeBoostButton;
	private TextView remindText;
	private ImageView audioIcon;
	private ImageView powerIcon;
	private ImageView powerSelectIcon;
	private ImageView audioModeIcon;

	private ImageView settingIcon;
	private ImageView settingSelectIcon;
	private ImageView volumeTouchImage;
	private Button previousButton;
	private Button playButton;
	private Button pauseButton;
	private Button muteButton;
	private Button muteSelectedButton;
	private Button nextButton;
	public static CommandSender radioController = new CommandSender();

	public static int displayMode = 0;
	public static Drawable background = null;
	public static Drawable subDrawable = null;
	public ImageView fmImage;
	public static Drawable bassDrawable = null;
	public ImageView amImage;
	public static Drawable buttonBackgroundSelected = null;
	public ImageView iconThree;
	public static Drawable balDrawable = null;
	public ImageView balMoveIcon;
	public static Drawable buttonBackgroundPressed = null;
	public static Drawable dimmedDrawable = null;
	public ImageView discCdrImage;
	public static Drawable balanceMoveDrawable = null;
	public static Drawable activeDrawable = null;

	public static ArrayList<String> categoryNames = new ArrayList<String>();

	public static ArrayList<String> sirius2Names = new ArrayList<String>();

	public static ArrayList<String> folderNames = new ArrayList<String>();
	public static ArrayList<String> ipodNames = new ArrayList<String>();
	private ArrayList<String> deviceNames = new ArrayList<String>();
	public static ArrayList<String> chapterNames = new ArrayList<String>();
	// Each blank entry becomes one placeholder row in its list. The iPod list gets eight rows and
	// the others get nine.
	private String[] discCdRNames = { "", "", "", "", "", "", "", "", "" };
	private String[] ipodLabels = { "", "", "", "", "", "", "", "" };
	private String[] usbLabels = { "", "", "", "", "", "", "", "", "" };
	private String[] sirius1Labels = { "", "", "", "", "", "", "", "", "" };
	private String[] sirius2Labels = { "", "", "", "", "", "", "", "", "" };

	// Sizes the view relative to the reference height and applies scaled top/left margins.
	private void setScaledLayoutParams(ViewGroup.LayoutParams p, View v, float hRatio, float wRatio, float xOffset, float yOffset) {
		// The -2 arguments (WRAP_CONTENT) are replaced on the next two lines, so only the margins
		// and the fixed sizes take effect.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
		// Width and height both derive from the reference height, so the view keeps its aspect
		// ratio on any screen. For example, height 200, hRatio 0.5 and scale 1.5 give a width of
		// 150. The int cast truncates.
		params.width = (int) (p.height * hRatio * scale);
		params.height = (int) (p.height * wRatio * scale);
		// The left margin uses the reference width and is not multiplied by scale. The top margin
		// uses the height and is scaled.
		params.setMargins((int) (p.width * xOffset), (int) (p.height * yOffset * scale), 0, 0);
		v.setLayoutParams(params);
	}

	// This must run after the content view is set and after typeface is assigned, because the
	// typeface goes into the reminder text and into every list adapter.
	private void bindViews() {
		this.connectedIcon = findViewById(R.id.top_info_unable);
		this.disconnectedIcon = findViewById(R.id.top_info_able);
		this.connectedIcon.setOnClickListener(this);
		this.disconnectedIcon.setOnClickListener(this);
		this.infoExitButton = findViewById(R.id.info_botton_exit);
		this.infoExitButton.setOnClickListener(this);
		this.mainScrollBar = findViewById(R.id.main_scroll_bar);
		this.listScrollBar = findViewById(R.id.list_scroll_bar);
		this.infoScrollBar = findViewById(R.id.info_scroll_bar);
		this.audioScrollBar = findViewById(R.id.audio_scroll_bar);
		this.discCdRScroll = findViewById(R.id.disc_cd_r_scroll);
		this.discCdDvdScroll = findViewById(R.id.disc_cd_dvd_scroll);
		this.fmScroll = findViewById(R.id.fm_scroll);
		this.scrollPlaylist = findViewById(R.id.usb1_scroll);
		this.scrollSearch = findViewById(R.id.usb_ipod_scroll);
		this.infoScroll = findViewById(R.id.info_ScrollView);
		this.audioZoneScroll = findViewById(R.id.audio_zone_scroll);
		this.discCdRScroll.setOnTouchListener(this.scrollTouchListener);
		this.discCdDvdScroll.setOnTouchListener(this.scrollTouchListener);
		this.fmScroll.setOnTouchListener(this.scrollTouchListener);
		this.scrollPlaylist.setOnTouchListener(this.scrollTouchListener);
		this.scrollSearch.setOnTouchListener(this.scrollTouchListener);
		this.audioZoneScroll.setOnTouchListener(this.scrollTouchListener);
		this.infoScroll.setOnTouchListener(this.scrollTouchListener);
		findViewById(R.id.info_button1).setOnClickListener(this);
		findViewById(R.id.info_button2).setOnClickListener(this);
		findViewById(R.id.info_button3).setOnClickListener(this);
		findViewById(R.id.info_button4).setOnClickListener(this);
		findViewById(R.id.info_button5).setOnClickListener(this);
		this.remindText = findViewById(R.id.top_text_remind);
		this.remindText.setTypeface(this.typeface);
		this.remindText.getPaint().setFakeBoldText(true);
		progressBar = findViewById(R.id.top_loadProgressBar);
		// The bar's current value is read before it is reset to zero. Swapping these two lines
		// would always pass 0.
		setProgress(progressBar.getProgress() * 100);
		progressBar.setProgress(0);
		this.fmImage = findViewById(R.id.audio_move_sub);
		this.amImage = findViewById(R.id.audio_move_bass);
		this.iconThree = findViewById(R.id.audio_move_treble);
		this.balMoveIcon = findViewById(R.id.audio_move_bal);
		this.discCdrImage = findViewById(R.id.audio_move_fade);
		subDrawable = this.fmImage.getDrawable();
		bassDrawable = this.amImage.getDrawable();
		balDrawable = this.iconThree.getDrawable();
		balanceMoveDrawable = this.balMoveIcon.getDrawable();
		activeDrawable = this.discCdrImage.getDrawable();
		controlLayout = findViewById(R.id.audio_move_sub_RL);
		audioLayout2 = findViewById(R.id.audio_move_bass_RL);
		discLayout = findViewById(R.id.audio_move_treble_RL);
		audioPanel = findViewById(R.id.audio_move_bal_RL);
		bottomPanel = findViewById(R.id.audio_move_fade_RL);
		bottomPanel2 = findViewById(R.id.zones_move1_RL);
		layoutFour = findViewById(R.id.zones_move2_RL);
		zone3Layout = findViewById(R.id.zones_move3_RL);
		// These three statics point to the same views as amImage, iconThree and balMoveIcon, so a
		// change through either reference affects the same view.
		bassIcon = findViewById(R.id.audio_move_bass);
		rightImage = findViewById(R.id.audio_move_treble);
		balIcon = findViewById(R.id.audio_move_bal);
		dimmedDrawable = ((ImageView) findViewById(R.id.zones_move1)).getDrawable();
		buttonBackgroundPressed = ((ImageView) findViewById(R.id.zones_move2)).getDrawable();
		buttonBackgroundSelected = ((ImageView) findViewById(R.id.zones_move3)).getDrawable();
		// The boost sliders consume every touch event.
		this.subBoostButton = findViewById(R.id.audio_boost_sub_moving);
		// Because onTouch returns true, these buttons never receive a click or long click from
		// normal touch input.
		this.subBoostButton.setOnTouchListener(new View.OnTouchListener() {
			int state = 0;

			@Override
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					default:
						return true;
				}
			}
		});
		this.bassBoostButton = findViewById(R.id.audio_boost_bass_moving);
		this.bassBoostButton.setOnTouchListener(new View.OnTouchListener() {
			int state = 0;

			@Override
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					default:
						return true;
				}
			}
		});
		this.trebleBoostButton = findViewById(R.id.audio_boost_treble_moving);
		this.trebleBoostButton.setOnTouchListener(new View.OnTouchListener() {
			int state = 0;

			@Override
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					default:
						return true;
				}
			}
		});
		this.balBoostButton = findViewById(R.id.audio_boost_bal_moving);
		this.balBoostButton.setOnTouchListener(new View.OnTouchListener() {
			int state = 0;

			@Override
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					default:
						return true;
				}
			}
		});
		this.fadeBoostButton = findViewById(R.id.audio_boost_fade_moving);
		this.fadeBoostButton.setOnTouchListener(new View.OnTouchListener() {
			int state = 0;

			@Override
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					default:
						return true;
				}
			}
		});
		this.powerIcon = findViewById(R.id.iv_power);
		this.powerSelectIcon = findViewById(R.id.iv_power_select);
		this.audioIcon = findViewById(R.id.iv_audio);
		this.audioModeIcon = findViewById(R.id.iv_audio_select);
		this.settingIcon = findViewById(R.id.iv_setting);
		this.settingSelectIcon = findViewById(R.id.iv_setting_select);
		this.previousButton = findViewById(R.id.iv_leftgo);
		this.playButton = findViewById(R.id.iv_play);
		this.pauseButton = findViewById(R.id.iv_pause);
		this.muteButton = findViewById(R.id.iv_mute);
		this.muteSelectedButton = findViewById(R.id.iv_mute_seleted);
		this.nextButton = findViewById(R.id.iv_rightgo);
		volumeDecIcon = findViewById(R.id.iv_volumel_dec);
		batteryIcon = findViewById(R.id.iv_volumel_add);
		backgroundImage = findViewById(R.id.iv_volumebg_select);
		this.volumeTouchImage = findViewById(R.id.iv_volumebg_touch);
		background = backgroundImage.getDrawable();
		this.powerIcon.setOnClickListener(this);
		this.powerSelectIcon.setOnClickListener(this);
		this.audioIcon.setOnClickListener(this);
		this.audioModeIcon.setOnClickListener(this);
		this.settingIcon.setOnClickListener(this);
		this.settingSelectIcon.setOnClickListener(this);
		this.previousButton.setOnClickListener(this);
		this.playButton.setOnClickListener(this);
		this.pauseButton.setOnClickListener(this);
		this.muteButton.setOnClickListener(this);
		this.muteSelectedButton.setOnClickListener(this);
		this.nextButton.setOnClickListener(this);
		volumeDecIcon.setOnClickListener(this);
		batteryIcon.setOnClickListener(this);
		findViewById(R.id.top_ToIncommand).setOnClickListener(this);
		findViewById(R.id.iv_barlast).setOnClickListener(this);
		findViewById(R.id.iv_barnext).setOnClickListener(this);
		this.previousButton.setOnLongClickListener(this);
		this.playButton.setOnLongClickListener(this);
		this.pauseButton.setOnLongClickListener(this);
		this.nextButton.setOnLongClickListener(this);
		volumeDecIcon.setOnLongClickListener(this);
		batteryIcon.setOnLongClickListener(this);
		// On these two icons the activity's onTouch runs before the view's own handling. If it
		// returns true, the click and long-click listeners on them are skipped.
		batteryIcon.setOnTouchListener(this);
		volumeDecIcon.setOnTouchListener(this);
		this.amLayout = findViewById(R.id.layout_am);
		this.fmLayout = findViewById(R.id.layout_fm);
		this.weatherLayout = findViewById(R.id.layout_weather);
		this.usb1Layout = findViewById(R.id.layout_usb1);
		this.usbIpodLayout = findViewById(R.id.layout_usb_ipod);
		this.discCdRLayout = findViewById(R.id.layout_disc_cd_r);
		this.discCdLayout = findViewById(R.id.layout_disc_cd);
		this.discCdDvdLayout = findViewById(R.id.layout_disc_cd_dvd);
		this.audioLayout = findViewById(R.id.layout_audio);
		this.setupLayout = findViewById(R.id.layout_setup);
		this.leftLayout = findViewById(R.id.layout_left);
		this.infoLayout = findViewById(R.id.layout_info);
		this.topLayout = findViewById(R.id.top_layout);
		initAmLayout();
		initFmLayout();
		initWeatherLayout();
		initUsbLayout();
		initIpodLayout();
		initDiscCdRLayout();
		initDiscCdLayout();
		initDiscDvdLayout();
		initAudioLayout();
		initSetupLayout();
		initLeftLayout();
		initInfoLayout();
		refreshSources();
		// Entries are appended to a shared static list that is not cleared here, so it also keeps
		// whatever earlier calls added.
		for (int index = 0; index < this.sirius1Labels.length; index++) {
			categoryNames.add(this.sirius1Labels[index]);
		}
		listSirius1 = findViewById(R.id.listView_sirius1);
		audioState = new AudioState(this, categoryNames, this.typeface);
		listSirius1.setAdapter(audioState);
		listSirius1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// pageTitles and pageCounts are read in parallel by row position. A blank title
				// marks an empty slot, and clicking it sends nothing.
				if (DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageCounts.get(position).intValue());
				}
			}
		});
		for (int index = 0; index < this.sirius2Labels.length; index++) {
			sirius2Names.add(this.sirius2Labels[index]);
		}
		listSirius2 = findViewById(R.id.listView_sirius2);
		folderListHolder = new ScreenState(this, sirius2Names, this.typeface);
		listSirius2.setAdapter(folderListHolder);
		listSirius2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageCounts.get(position).intValue());
				}
			}
		});
		for (int index = 0; index < this.usbLabels.length; index++) {
			folderNames.add(this.usbLabels[index]);
		}
		discListView = findViewById(R.id.listView_usb1);
		usbListAdapter = new PlaylistHolder(this, folderNames, this.typeface);
		discListView.setAdapter(usbListAdapter);
		discListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Rows beyond the end of pageTitles are ignored, in addition to rows with a blank
				// title.
				if (position < DeviceFlags.pageTitles.size() && DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageCounts.get(position).intValue());
				}
			}
		});
		// Returning false leaves scrolling and item clicks to the ListView itself.
		discListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				switch (ev.getActionMasked()) {
					default:
						return false;
				}
			}
		});
		for (int index = 0; index < this.ipodLabels.length; index++) {
			ipodNames.add(this.ipodLabels[index]);
		}
		audioListView = findViewById(R.id.listView_usb1_ipod);
		playlistHolder = new SearchListHolder(this, ipodNames, this.typeface);
		audioListView.setAdapter(playlistHolder);
		audioListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageCounts.get(position).intValue());
				}
			}
		});
		audioListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				switch (ev.getActionMasked()) {
					default:
						return false;
				}
			}
		});
		for (int index = 0; index < this.discCdRNames.length; index++) {
			chapterNames.add(this.discCdRNames[index]);
		}
		deviceList = findViewById(R.id.listView_disc_cd_r);
		discCdRAdapter = new DiscCdRListAdapter(this, chapterNames, this.typeface);
		deviceList.setAdapter(discCdRAdapter);
		deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageCounts.get(position).intValue());
				}
			}
		});
		// deviceManager is static and is not assigned in this method, so it must be set before
		// bindViews runs.
		deviceManager.showPowerPage(true);
		RemoteUiController.getInstance(this).setScaledImage(this, backgroundImage, background, 0, 40);
		// This rebuilds an identity mapping with one entry per device name, 0 to n-1. The list
		// stays empty when deviceNames is empty.
		ListAdapterHolder.indexList.clear();
		for (int position = 0; position < this.deviceNames.size(); position++) {
			ListAdapterHolder.indexList.add(Integer.valueOf(position));
		}
	}
}
