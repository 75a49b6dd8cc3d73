/*
 * Runs the main control screen for a Bluetooth source unit. onCreate sizes every panel from the
 * real display using fraction-based layout helpers, binds this activity as click, long-click and
 * touch listener, and looks for a matching A2DP or bonded device to open a BluetoothConnectThread
 * to. Taps become CommandSender calls. A 50 ms TimerTask repeats held keys, polls the status
 * groups flagged in pendingReplyMask and sends keep-alive frames. StatusPollThread blinks
 * indicators and submits typed DVD chapters every 500 ms. ReconnectThread rebroadcasts a reconnect
 * action while reconnectPending is set, and the static handler carries all thread-to-UI work.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.BluetoothConnectThread;
import com.bluetooth.BluetoothList;
import com.bluetooth.CommandSender;
import com.bluetooth.ControlUtils;
import com.bluetooth.DeviceFlags;
import com.bluetooth.adapter.AudioState;
import com.bluetooth.adapter.DiscCdRListAdapter;
import com.bluetooth.adapter.ListAdapterHolder;
import com.bluetooth.adapter.PlaylistHolder;
import com.bluetooth.adapter.ScreenState;
import com.bluetooth.adapter.SearchListHolder;
import com.jalnovex.view.Title1TextView;
import com.jalnovex.view.Title2TextView;
import com.jalnovex.view.Title3TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance is the listener for most controls. onClick runs a chain of switch statements on the
 * view id, onLongClick starts repeats or saves presets, and onTouch ends repeats on ACTION_UP.
 * Most fields are static, so the handler, helper classes and the two background threads reach the
 * same values without holding a reference to this screen.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener,View.OnLongClickListener, View.OnTouchListener{

	// Every 3 seconds, asks for a reconnect while one is pending.
	private class ReconnectThread extends Thread
	{
		@Override
		public void run()
		{
			while(MainControlActivity.this.running)
			{
				// reconnectPending is cleared by connectDevice and by a successful link (0x99 or
				// connectReceiver), and set again by failures, disconnects and the first A2DP
				// lookup when nothing connected. So the broadcast stops only while an attempt is
				// running or the link is up.
				if(MainControlActivity.this.reconnectPending)
				{
					MainControlActivity.this.reconnectCount = 0;
					// The intent carries only the action. reconnectReceiver, registered in
					// onResume, answers it with scanA2dpProfiles, which refills connectedAddresses
					// and posts message 240 to try the saved address again.
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					MainControlActivity.this.sendBroadcast(intent);
				}
				try
				{
					Thread.sleep(3000L);
				}
				catch(InterruptedException ex){ex.printStackTrace();}
			}
		}
	}

	public static ListView categoryListView;
	public static ListView itemListView;
	public static ListView folderListView;
	public static ListView entryListView;
	public static ListView chapterListView;
	// sirius1Adapter and the other static adapters are created anew in bindViews, so they always
	// refer to the views of the screen built last.
	public static AudioState sirius1Adapter;
	public static ScreenState screenState;
	public static DiscCdRListAdapter discCdRListAdapter;
	public static ListAdapterHolder listAdapterHolder;
	public static SearchListHolder searchListHolder;
	// Multiplies heights and top margins in the centered and relative-container helpers.
	// Shared multiplier used by setScaledLayoutParams for both size and top margin. A value of 1.0
	// leaves sizes unscaled.
	public static float scale = 1.0F;
	// The root layout's params. initScreenLayout resizes them to the full real display size before
	// any other layout call. Every layout helper takes its fractions from these params, so they
	// must exist before the first helper runs.
	public static ViewGroup.LayoutParams layoutParams;
	private static String savedDeviceName;
	public static String statusText;
	// Created in onCreate on the main thread. Every branch of its handleMessage therefore runs on
	// the UI thread, and the Timer, StatusPollThread and broadcast receivers use it to change
	// views.
	public static Handler handler;
	// Replaced by connectDevice on each attempt. The TimerTask writes raw ack and keep-alive
	// frames to whatever thread is stored here and skips the write while it is null.
	public static BluetoothConnectThread connectThread;
	// Set when a source row sends its select command. The source cases in refreshSources set it
	// only when the row's source differs from the current zoneIndex.
	public static boolean busy;
	public static ProgressBar progressBar;

	public static ImageView bassIcon;
	public static ImageView rightImage;
	public static ImageView balIcon;

	public static RelativeLayout subMoveLayout;
	public static RelativeLayout bassMoveLayout;
	public static RelativeLayout trebleMoveLayout;
	public static RelativeLayout balMoveLayout;
	public static RelativeLayout fadeMoveLayout;
	public static RelativeLayout zone1MoveLayout;
	public static RelativeLayout sidePanel;
	public static RelativeLayout settingsPanel;
	public static ImageView backgroundImage;

	public static ImageView volumeAddIcon;
	public static ImageView zoneIcon;

	// The single command sender behind every button, the TimerTask repeats and the 1 s status
	// poll. The disconnect receiver clears its queue.
	public static CommandSender radioController = new CommandSender();
	public static boolean discMode = false;
	public static int modeIndex = 0;

	// linkReady is set only by handler message 0x99, while active (an instance field) is also set
	// by connectReceiver. The transport, volume and audio-tab actions check both, and the power
	// keys check only active.
	public static boolean linkReady = false;
	public static boolean powerOn = false;
	public static boolean pageLoaded = false;
	public static int ptyStatus = 0;
	public static Drawable background = null;
	public static Drawable discDrawable = null;
	public static Drawable bassDrawable = null;
	public static Drawable zone3Drawable = null;
	public static Drawable trebleDrawable = null;
	public static Drawable zone2Drawable = null;
	public static Drawable zone1Drawable = null;
	public static Drawable discPressedDrawable = null;
	public static Drawable fadeDrawable = null;

	public static ArrayList<String> categoryNames = new ArrayList<>();
	public static ArrayList<String> itemNames = new ArrayList<>();
	public static ArrayList<String> folderNames = new ArrayList<>();
	public static ArrayList<String> entryNames = new ArrayList<>();
	public static ArrayList<String> chapterNames = new ArrayList<>();
	// Replaced by applySourceList and by the disconnect receiver with arrays from AppState.
	// refreshSources copies whichever array is current into sourceItems. The switch in
	// refreshSources maps row positions to cases in this order.
	public static String[] sourceNames = { "Disc", "AM", "FM", "Weather",	"Bluetooth", "USB", "Auxiliary 1", "Auxiliary 2", "Coaxial", "Optical", "ARC" };
	public static String connectedDeviceName = "";

	public static int sourceIndex = 0;

	public static boolean connecting = false;
	// Six status-group bits, with 0x3F meaning all of them. Every 1 s poll in the TimerTask calls
	// requestStatus once for each set bit. The first 0x99 link-up after start or a disconnect
	// resets the mask to 63. For example, a mask of 0x0C requests only the groups for bits 4 and
	// 8.
	public static int pendingReplyMask = 0x3F;
	public static int selectedIndex = 0;

	public static boolean zonesMuted = false;
	public static boolean appActive = true;
	public static boolean shuffleEnabled = false;
	public static boolean firstConnect = true;
	public static String currentTrackName = "";
	public static boolean audioMode = false;
	public static boolean zoneSwitchRequested = false;

	public static int requestedPageReply = 0;
	static int screenWidth = 1920;
	public static int connectRetries = 0;
	// commandTicks counts 50 ms timer ticks since the last repeat of pendingCommand. Presetting it
	// to 4 makes the next tick fire at once. commandStep counts volume-down repeats since the
	// press, which decides when the faster drop starts.
	public static int commandTicks = 0;
	public static int commandStep = 0;
	public static int retryCount = 0;
	public static int tickCount = 0;
	static int savedX = 0;
	static int savedY = 0;
	static int savedWidth = 0;
	static int savedHeight = 0;
	// Base pixel size for the absolute layout and the list spacing.
	// These defaults (2560x1600, density 2.0, diagonal 100) hold until initScreenLayout overwrites
	// them with the real display values.
	public static int designWidth = 2560;
	public static int designHeight = 1600;
	public static int screenDiagonal = 100;
	public static float densityScale = 2.0F;
	// Chosen from the display density in applyScale. A density it does not list keeps the previous
	// value, which is 1.0 in a fresh process.
	public static float fontScale = 1.0F;
	Bitmap backgroundBitmap;
	Bitmap buttonBitmap;
	Bitmap iconBitmap;
	Bitmap panelBitmap;
	private ReconnectThread reconnectThread;
	private BroadcastReceiver disconnectReceiver;
	private BroadcastReceiver connectReceiver;
	private BroadcastReceiver stateReceiver;
	private Typeface typeface;
	private Button headerButton;
	TimerTask reconnectTask;
	Timer reconnectTimer;
	private ScrollView discCdRScroll;
	private ScrollView discCdDvdScroll;
	private ScrollView fmScroll;
	private ScrollView usbScroll;
	private ScrollView usbIpodScroll;
	private ScrollView infoScroll;
	private ScrollView audioZoneScroll;
	private ImageView arrowLeftImage;
	private ImageView arrowRightImage;
	private ImageView arrowUpImage;
	private ImageView arrowDownImage;
	private LinearLayout menuLayout;
	private LinearLayout sourceLayout;
	private LinearLayout volumeLayout;
	private LinearLayout zoneLayout;
	private LinearLayout listLayout;
	private LinearLayout pageLayout;
	private LinearLayout buttonLayout;
	private LinearLayout footerLayout;
	private RelativeLayout mainLayout;
	private RelativeLayout headerLayout;
	private RelativeLayout contentLayout;
	private Button leftButton;
	private Button rightButton;
	private Button upButton;
	private Button downButton;
	private TextView titleText;
	private ImageView homeIcon;
	private ImageView settingsIcon;
	private ImageView bluetoothIcon;
	private ImageView powerIcon;
	private ImageView muteIcon;
	private ImageView volumeUpIcon;
	private ImageView volumeDownIcon;
	private Button modeButton;
	private Button prevButton;
	private Button nextButton;
	private Button playButton;
	private Button stopButton;
	private Button muteButton;
	private ImageView pageLeftImage;
	private ImageView pageRightImage;
	private Button backButton;
	private ListView deviceListView;
	private RelativeLayout rootLayout;
	private BluetoothAdapter bluetoothAdapter;
	private float scrollYMain;
	private float scrollYInfo;
	private ControlUtils controlHelper;
	public ImageView signalImage;
	public ImageView linkImage;
	public ImageView stateImage;
	public ImageView modeImage;
	public ImageView lockImage;
	// Starts true. openDeviceList clears it while the device picker is in front, and
	// devicePickedReceiver sets it again once a valid pick arrives. onPause tears the app down
	// only while it is true.
	private boolean connectedFlag = true;
	private int connectedCount = 0;
	private int retryIndex = 0;
	// Read every 3 s by ReconnectThread. It is set on a failed attempt (0x98), on disconnect and
	// when the first lookup connects nothing, and cleared by connectDevice and by a link-up.
	private boolean reconnectPending = false;
	private boolean reconnectStarted = false;
	private BroadcastReceiver bondReceiver = null;
	private int listIndex = 0;
	private ArrayList<String> sourceItems = new ArrayList<>();
	private String[] discLines = {"", "", "", "", "", "", "", "", ""};
	private String[] radioLines = {"", "", "", "", "", "", "", ""};
	private String[] usbLines = {"", "", "", "", "", "", "", "", ""};
	private String[] bluetoothLines = {"", "", "", "", "", "", "", "", ""};
	private String[] auxLines = {"", "", "", "", "", "", "", "", ""};
	private String lastCommand = "";
	private Message pendingMessage = null;
	private int maxVolume = 15;
	private BluetoothDevice connectedDevice = null;
	private String deviceAddress = "";
	private BroadcastReceiver scanReceiver = null;
	private int layoutWidth = 1920;
	// Receives the A2DP proxy requested in onCreate and in scanA2dpProfiles. Only
	// onServiceConnected does work. It fills connectedAddresses and configures the source list and
	// zone mode for matching devices, and the 240 handler reads the result afterwards.
	private BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
		@Override
		public void onServiceConnected(int profileId, BluetoothProfile profile) {
			// connectedAddresses is cleared before each proxy request, so after this callback it
			// holds only the matches from this pass. A null proxy or a null device list leaves it
			// empty.
			if (profile != null) {
				List<BluetoothDevice> connectedDevices = profile.getConnectedDevices();
				if (connectedDevices != null) {
					for (int index = 0; index < connectedDevices.size(); index++) {
						BluetoothDevice device = connectedDevices.get(index);
						String name = device.getName();
						if (name == null) {
							continue;
						}
						// Only the device name is upper-cased. The entries of AppState.modelNames
						// are compared exactly as stored, with a case-sensitive contains.
						String deviceName = name.toUpperCase();
						for (String supportedName : AppState.modelNames) {
							if (deviceName.contains(supportedName)) {
								// applySourceList rebuilds the source list, adapter and
								// deviceManager, and applyDeviceModel recomputes zoneSelectMode.
								// With several matching devices, the last one processed decides
								// both.
								MainControlActivity.this.applySourceList(supportedName);
								MainControlActivity.this.applyDeviceModel(supportedName);
								MainControlActivity.this.connectedAddresses.add(device.getAddress());
								// break stops at the first model entry the name contains, so each
								// device's address is added at most once.
								break;
							}
						}
					}
				}
			}
		}

		@Override
		public void onServiceDisconnected(int profileId) {}
	};

	// Shared by all seven scroll views in bindViews. During a drag it moves the scroll bars at
	// once. On release it polls every 5 ms until getScrollY stops changing, so the bars catch up
	// after a fling.
	private View.OnTouchListener scrollTouchListener = new View.OnTouchListener()
	{
		// Belongs to the listener, not to any one view, and starts at 0. A settle check for a view
		// that has not moved since the last stored value finishes on the first poll.
		private int lastScrollY = 0;
		// Re-checks until the scroll position stops changing, then syncs the scroll views.
		private Handler scrollHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				View scrolledView = (View) msg.obj;
				if (msg.what == 1) {
					// Two readings 5 ms apart that agree mean scrolling has stopped. For example,
					// 420 then 420 syncs the bars, while 400 then 420 posts another check and
					// stores 420.
					if (lastScrollY == scrolledView.getScrollY()) {
						syncScrollViews(scrolledView);
					} else {
						scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(1, scrolledView), 5L);
						lastScrollY = scrolledView.getScrollY();
					}
				}
			}
		};

		private void syncScrollViews(Object view) {
			// zoneIndex picks which source panel's scroll view drives the main bar: 2, 3, 5, 9 or
			// 10. Other zones leave the main bar where it is. The audio and info bars are
			// recomputed every time, whichever view was touched.
			if (AppState.zoneIndex == 2) {
				updateMainScrollBar(discCdRScroll);
			} else if (AppState.zoneIndex == 3) {
				updateMainScrollBar(discCdDvdScroll);
			} else if (AppState.zoneIndex == 5) {
				updateMainScrollBar(fmScroll);
			} else if (AppState.zoneIndex == 9) {
				updateMainScrollBar(usbScroll);
			} else if (AppState.zoneIndex == 10) {
				updateMainScrollBar(usbIpodScroll);
			}
			MainControlActivity.this.updateAudioScrollBar(MainControlActivity.this.audioZoneScroll);
			MainControlActivity.this.updateInfoScrollBar(MainControlActivity.this.infoScroll);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction())
			{
			case MotionEvent.ACTION_UP:
			{
				// Release does not sync immediately. It hands the touched view to the settle loop,
				// which keeps polling while a fling is still moving.
				scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(1, v), 5L);
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				if (AppState.zoneIndex == 2) {
					updateMainScrollBar(discCdRScroll);
				} else if (AppState.zoneIndex == 3) {
					updateMainScrollBar(discCdDvdScroll);
				} else if (AppState.zoneIndex == 5) {
					updateMainScrollBar(fmScroll);
				} else if (AppState.zoneIndex == 9) {
					updateMainScrollBar(usbScroll);
				} else if (AppState.zoneIndex == 10) {
					updateMainScrollBar(usbIpodScroll);
				}
				MainControlActivity.this.updateAudioScrollBar(MainControlActivity.this.audioZoneScroll);
				MainControlActivity.this.updateInfoScrollBar(MainControlActivity.this.infoScroll);
				break;
			}
			default:
				break;
			}
			// Returning false leaves the event to the ScrollView, so it still scrolls and flings
			// normally.
			return false;
		}
	};
	private int reconnectCount = 0;
	// Holds the same action string that onCreate registers devicePickedReceiver for.
	private final String connectAction;
	// Zero until the first 0x99 link-up, which then sends the initial command and resets the
	// status mask. The disconnect receiver sets it back to 0 so the next link-up repeats that
	// step.
	private int connectAttempts;
	private boolean connectStarted;
	// connectedAddresses holds A2DP addresses from the proxy callback. deviceAddresses holds
	// matching bonded devices in the same order as pairedDeviceNames, so one index names one
	// device in both lists.
	private ArrayList<String> connectedAddresses;
	private ArrayList<String> deviceAddresses;
	private ArrayList<String> foundAddresses;
	private boolean running;
	private boolean scanning;
	private int clickCount;
	private int longClickCount;
	private int touchCount;
	private int refreshCount;

	// All instance state is set here. running starts false and becomes true in onCreate just
	// before ReconnectThread starts.
	public MainControlActivity() {
		connectAction = "com.connect.MY_ACTION";
		connectAttempts = 0;
		connectStarted = false;
		connectedAddresses = new ArrayList<>();
		deviceAddresses = new ArrayList<>();
		foundAddresses = new ArrayList<>();
		running = false;
		scanning = false;
		clickCount = 0;
		longClickCount = 0;
		touchCount = 0;
		refreshCount = 0;
	}

	// Three equal buttons in one row, placed with placeView, so widths follow the root width and
	// heights the root height, with no scale. On a 1080x1920 root each button is 142x130 px at
	// left 120, 416 and 706. initScreenLayout skips this call while skipFirstSection is set.
	private void layoutDiscCdButtons() {
		Button introButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_intro);
		placeView(layoutParams, introButton, 0.13148148F, 0.067708336F, 0.11111111F, 0.0F);
		Button randomButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_random);
		placeView(layoutParams, randomButton, 0.13148148F, 0.067708336F, 0.38518518F, 0.0F);
		Button repeatButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_repeat);
		placeView(layoutParams, repeatButton, 0.13148148F, 0.067708336F, 0.6537037F, 0.0F);
	}

	// Builds the CD-R panel top to bottom: mode row, folder strip with title and arrows, file-type
	// row, list, and page row. Containers use placeLinearLayout or placeRelativeLayout, buttons
	// use placeView and arrows use layoutSquareView, so nothing here follows scale except the
	// list.
	private void layoutDiscCdRPanel() {
		Button introButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_intro);
		placeView(layoutParams, introButton, 0.13148148F, 0.067708336F, 0.11111111F, 0.0F);
		Button randomButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_random);
		placeView(layoutParams, randomButton, 0.13148148F, 0.067708336F, 0.38518518F, 0.0F);
		Button repeatButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_repeat);
		placeView(layoutParams, repeatButton, 0.13148148F, 0.067708336F, 0.6537037F, 0.0F);
		LinearLayout firstRow = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_DISC_CD_R_L1);
		// Row top margins are fractions of the root height, so 0.02 of 1920 leaves a 38 px gap
		// above each row.
		placeLinearLayout(layoutParams, firstRow, 1.0F, 0.067708336F, 0.11111111F, 0.02F);
		RelativeLayout albumsLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_RL);
		placeRelativeLayout(layoutParams, albumsLayout, 0.77592593F, 0.067708336F, 0.0018518518F, 0.0F);
		TextView albumsText = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_Albums);
		placeView(layoutParams, albumsText, 0.32407406F, 0.041666668F, 0.09537037F, 0.013020833F);
		ImageButton folderLeftButton = (ImageButton) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_musicfloder_left);
		// Arrow sides come from the root height, a 130 px square at 1920. The right arrow's left
		// margin of 0.657 of the width puts it 710 px in on a 1080 root.
		layoutSquareView(layoutParams, folderLeftButton, 0.067708336F, 0.0025F, 0.0F);
		ImageButton folderRightButton = (ImageButton) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_musicfloder_right);
		layoutSquareView(layoutParams, folderRightButton, 0.067708336F, 0.6574074F, 0.0F);
		RelativeLayout secondRow = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_DISC_CD_R_L2);
		placeRelativeLayout(layoutParams, secondRow, 1.0F, 0.067708336F, 0.0F, 0.02F);
		Button audioButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_audio);
		placeView(layoutParams, audioButton, 0.13148148F, 0.067708336F, 0.11111111F, 0.0F);
		Button videoButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_video);
		placeView(layoutParams, videoButton, 0.13148148F, 0.067708336F, 0.38518518F, 0.0F);
		Button photoButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_photo);
		placeView(layoutParams, photoButton, 0.13148148F, 0.067708336F, 0.6537037F, 0.0F);
		ListView listView = (ListView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.listView_disc_cd_r);
		// Unlike the buttons, the list uses setScaledLayoutParams, so both sides derive from the
		// root height times scale. At 1920 and scale 1 that is 1813x1344 px.
		setScaledLayoutParams(layoutParams, listView, 0.9444444F, 0.7F, 0.027777778F, 0.0025F);
		LinearLayout thirdRow = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_DISC_CD_R_L3);
		placeLinearLayout(layoutParams, thirdRow, 1.0F, 0.067708336F, 0.11111111F, 0.02F);
		TextView pageText = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_page);
		placeView(layoutParams, pageText, 0.44074073F, 0.067708336F, 0.0F, 0.0F);
		ImageButton pageLeftButton = (ImageButton) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_page_left);
		layoutSquareView(layoutParams, pageLeftButton, 0.067708336F, 0.0025F, 0.0F);
		ImageButton pageRightButton = (ImageButton) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_page_right);
		layoutSquareView(layoutParams, pageRightButton, 0.067708336F, 0.6574074F, 0.0F);
	}


	public static int displayMode = 0;
	public static Drawable primaryDrawable = null;
	public static Drawable secondaryDrawable = null;
	public static Drawable tertiaryDrawable = null;
	public static Drawable quaternaryDrawable = null;



	// A three-column DVD keypad in rows L1 to L7. Buttons use placeViewScaledByHeight, so at scale
	// 1 on a 1920-high root each is 252x130 px at lefts of 0.111, 0.385 and 0.654 of the width.
	// Row containers come from layoutRelativeContainer with gaps of 0.02 or 0.04 of the root
	// height, which is 38 or 76 px.
	private void layoutDiscCdDvdControls()
	{
		Button cdSetup = (Button) findViewById(R.id.disc_cd_dvd_setup);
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
		// Up sits alone in the middle column. Left, center and right share L7. Down is placed last
		// with setScaledLayoutParams, so its 0.02 top margin is also multiplied by scale.
		Button cdUp = (Button) findViewById(R.id.disc_cd_dvd_up);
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
		setScaledLayoutParams(layoutParams, cdDown, 0.13148148148148148f, 0.06770833333333333f, 0.38518518518518513f, 0.02f);

	}


	// Same three-column pattern as the disc panels, followed by a folder strip with a title and
	// arrows, a file-type row, the list and a page row. The buttons scale with scale, while the
	// rows placed with placeLinearLayout do not.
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
		// The list's top margin is 0.00083 of the root height times scale, under 2 px at 1920.
		setScaledLayoutParams(layoutParams, listView1, 0.9444444444444444f, 0.7f, 0.027777777777777776f, 0.0008333333333333334f);
		LinearLayout layoutListLevel = (LinearLayout) findViewById(R.id.layout_USB1_L2);
		placeLinearLayout(layoutParams, layoutListLevel, 0.7685185185185185f, 0.06770833333333333f, 0.1111111111111111f, 0.01f);
		ImageButton ibPageLeftArrow = (ImageButton) findViewById(R.id.usb1_page_left);
		layoutSquareView(layoutParams, ibPageLeftArrow, 0.06770833333333333f, 0, 0);
		ImageButton ibPageRightArrow = (ImageButton) findViewById(R.id.usb1_page_right);
		layoutSquareView(layoutParams, ibPageRightArrow, 0.06770833333333333f, 0.6574074074074074f, 0);
	}


	// Same layout pattern as layoutUsb1Controls for the iPod panel, with a hits row 0.05 of the
	// root height above a list 0.625 high instead of 0.7. The folder strip is slightly taller at
	// 0.0698.
	private void layoutUsbIpodControls()
	{
		RelativeLayout ipodModeLayout = (RelativeLayout) findViewById(R.id.usb_ipod_L1);
		layoutRelativeContainer(layoutParams, ipodModeLayout, 1.0f, 0.06979166666666667f, 0.1111111111111111f, 0.02f);
		RelativeLayout ipodFolderLeft = (RelativeLayout) findViewById(R.id.usb_ipod_RL);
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
		// The hits row is 96 px high at 1920, with an unscaled 36 px gap above it.
		layoutRelativeContainer(layoutParams, ipodSearchLayout, 1.0f, 0.05f, 0, 0.01875f);
		ListView listViewipod = (ListView) findViewById(R.id.listView_usb1_ipod);
		setScaledLayoutParams(layoutParams, listViewipod, 0.9444444444444444f, 0.625f, 0.027777777777777776f, 0.0075f);
		LinearLayout layoutIpodListLevel = (LinearLayout) findViewById(R.id.usb_ipod_L2);
		placeLinearLayout(layoutParams, layoutIpodListLevel, 0.7685185185185185f, 0.06770833333333333f, 0.1111111111111111f, 0.01f);
		ImageButton ipodPageLeftArrow = (ImageButton) findViewById(R.id.usb1_ipod_page_left);
		layoutSquareView(layoutParams, ipodPageLeftArrow, 0.06770833333333333f, 0, 0);
		ImageButton ipodPageRightArrow = (ImageButton) findViewById(R.id.usb1_ipod_page_right);
		layoutSquareView(layoutParams, ipodPageRightArrow, 0.06770833333333333f, 0.6574074074074074f, 0);
	}


	// Four mode buttons step left by about 0.0729 of the root width, 78 px at 1080. Below them are
	// four keypad rows, each a LinearLayout 0.425 of the width. Each key uses
	// setScaledLayoutParams with a 0.01-width left margin, so keys sit side by side about 10 px
	// apart at 1080.
	private void layoutSiriusControls()
	{
		final Button categoriesButton = (Button) findViewById(R.id.sirius0_categories);
		placeViewScaledByHeight(layoutParams, categoriesButton, 0.1f, 0.05f, 0.072916664f, 0);

		Button presetsButton = (Button) findViewById(R.id.sirius0_presets);
		placeViewScaledByHeight(layoutParams, presetsButton, 0.1f, 0.05f, 0.14583333338f, 0);
		Button scanButton = (Button) findViewById(R.id.sirius0_scan);
		placeViewScaledByHeight(layoutParams, scanButton, 0.1f, 0.05f, 0.2187500f, 0);
		Button directButton = (Button) findViewById(R.id.sirius0_direct);
		placeViewScaledByHeight(layoutParams, directButton, 0.1f, 0.05f, 0.29166666666666663f, 0);
		LinearLayout keypadRow1 = (LinearLayout) findViewById(R.id.sirius0_L2);
		// The first keypad row's top margin is 0.079 of the root height, 152 px at 1920. Later
		// rows use about 0.015 of the height.
		placeLinearLayout(layoutParams, keypadRow1, 0.425f, 0.05f, 0.1f, 0.0791666666666667f);
		final Button digit1Button = (Button) findViewById(R.id.sirius0_1);
		setScaledLayoutParams(layoutParams, digit1Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit2Button = (Button) findViewById(R.id.sirius0_2);
		setScaledLayoutParams(layoutParams, digit2Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit3Button = (Button) findViewById(R.id.sirius0_3);
		setScaledLayoutParams(layoutParams, digit3Button, 0.1f, 0.05f, 0.01f, 0);
		LinearLayout keypadRow2 = (LinearLayout) findViewById(R.id.sirius0_L3);
		placeLinearLayout(layoutParams, keypadRow2, 0.425f, 0.05f, 0.1f, 0.0166666666666667f);
		Button digit4Button = (Button) findViewById(R.id.sirius0_4);
		setScaledLayoutParams(layoutParams, digit4Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit5Button = (Button) findViewById(R.id.sirius0_5);
		setScaledLayoutParams(layoutParams, digit5Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit6Button = (Button) findViewById(R.id.sirius0_6);
		setScaledLayoutParams(layoutParams, digit6Button, 0.1f, 0.05f, 0.01f, 0);
		LinearLayout keypadRow3 = (LinearLayout) findViewById(R.id.sirius0_L4);
		placeLinearLayout(layoutParams, keypadRow3, 0.425f, 0.05f, 0.1f, 0.015f);
		Button digit7Button = (Button) findViewById(R.id.sirius0_7);
		setScaledLayoutParams(layoutParams, digit7Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit8Button = (Button) findViewById(R.id.sirius0_8);
		setScaledLayoutParams(layoutParams, digit8Button, 0.1f, 0.05f, 0.01f, 0);
		Button digit9Button = (Button) findViewById(R.id.sirius0_9);
		setScaledLayoutParams(layoutParams, digit9Button, 0.1f, 0.05f, 0.01f, 0);
		LinearLayout keypadRow4 = (LinearLayout) findViewById(R.id.sirius0_L5);
		placeLinearLayout(layoutParams, keypadRow4, 0.425f, 0.055555556f, 0.1f, 0.0133333336f);
		Button deleteButton = (Button) findViewById(R.id.sirius0_delete);
		setScaledLayoutParams(layoutParams, deleteButton, 0.1f, 0.05f, 0.01f, 0);
		Button digit0Button = (Button) findViewById(R.id.sirius0_0);
		setScaledLayoutParams(layoutParams, digit0Button, 0.1f, 0.05f, 0.01f, 0.000625f);
		Button enterButton = (Button) findViewById(R.id.sirius0_enter);
		setScaledLayoutParams(layoutParams, enterButton, 0.1f, 0.05f, 0.01f, 0);
	}
    public static ListView discCdRListView;
    private ListView sourceListView;
    public static Drawable discDrawableH = null;

    public static ArrayList<String> sourceEntries = new ArrayList<>();

    public ImageView subMoveIcon;

    public ImageView bassMoveIcon;

    public static ListView usbListView;

    public ImageView trebleMoveIcon;

    public static ListAdapterHolder listAdapter;
    public static PageLayoutController deviceManager;
    Bitmap infoBitmap1;
    Bitmap infoBitmap2;
    Bitmap infoBitmap3;
    Bitmap infoBitmap4;
    public ImageView balMoveIcon;
    public ImageView fadeMoveIcon;
    public static ListView usbIpodListView;

    // Mode buttons as in layoutSiriusControls, then a left container, a folder strip with arrows
    // at 0.0025 and 0.18 of the width, three buttons with small left gaps, the list, and a page
    // strip.
    private void layoutSirius1()
    {
        Button siriusCategoriesButton = (Button)findViewById(R.id.sirius1_categories);
        placeViewScaledByHeight(layoutParams, siriusCategoriesButton, 0.1F, 0.05F, 0.072916664F, 0.0F);
        Button siriusPresetsButton = (Button)findViewById(R.id.sirius1_presets);
        placeViewScaledByHeight(layoutParams, siriusPresetsButton, 0.1F, 0.05F, 0.14583333F, 0.0F);
        Button siriusScanButton = (Button)findViewById(R.id.sirius1_scan);
        placeViewScaledByHeight(layoutParams, siriusScanButton, 0.1F, 0.05F, 0.21875F, 0.0F);
        Button siriusDirectButton = (Button)findViewById(R.id.sirius1_direct);
        placeViewScaledByHeight(layoutParams, siriusDirectButton, 0.1F, 0.05F, 0.29166666F, 0.0F);

        LinearLayout leftSiriusLayout = (LinearLayout)findViewById(R.id.sirius1_L1);
        placeLinearLayout(layoutParams, leftSiriusLayout, 0.71F, 0.05F, 0.0F, 0.08F);
        RelativeLayout relativeSiriusLayout = (RelativeLayout)findViewById(R.id.sirius1_RL);
        layoutRelativeContainer(layoutParams, relativeSiriusLayout, 0.209375F, 0.05F, 0.0F, 0.0F);

        ImageButton siriusFolderLeftButton = (ImageButton)findViewById(R.id.sirius1_folder_left);
        layoutSquareView(layoutParams, siriusFolderLeftButton, 0.05F, 0.0025F, 0.0F);
        ImageButton siriusFolderRightButton = (ImageButton)findViewById(R.id.sirius1_folder_right);
        layoutSquareView(layoutParams, siriusFolderRightButton, 0.05F, 0.18F, 0.0F);

        Button siriusAudioButton = (Button)findViewById(R.id.sirius1_audio);
        setScaledLayoutParams(layoutParams, siriusAudioButton, 0.1F, 0.05F, 0.00625F, 0.0F);
        Button siriusVideoButton = (Button)findViewById(R.id.sirius1_video);
        setScaledLayoutParams(layoutParams, siriusVideoButton, 0.1F, 0.05F, 0.009803922F, 0.0F);
        Button siriusInfoButton = (Button)findViewById(R.id.sirius1_info);
        setScaledLayoutParams(layoutParams, siriusInfoButton, 0.1F, 0.05F, 0.01F, 0.0F);

        ListView siriusListView = (ListView)findViewById(R.id.listView_sirius1);
        // The list is 0.683 x 0.33 of the root height times scale, 1312x633 px at 1920 and scale
        // 1, with a 24 px scaled top margin.
        setScaledLayoutParams(layoutParams, siriusListView, 0.68333334F, 0.33F, 0.0F, 0.0125F);

        LinearLayout bottomSiriusLayout = (LinearLayout)findViewById(R.id.layout_sirius1_L2);
        placeLinearLayout(layoutParams, bottomSiriusLayout, 0.209375F, 0.05F, 0.0F, 0.00375F);

        ImageButton siriusPageLeftButton = (ImageButton)findViewById(R.id.sirius1_page_left);
        layoutSquareView(layoutParams, siriusPageLeftButton, 0.05F, 0.0025F, 0.0F);
        ImageButton siriusPageRightButton = (ImageButton)findViewById(R.id.sirius1_page_right);
        layoutSquareView(layoutParams, siriusPageRightButton, 0.05F, 0.18F, 0.0F);
    }

    // Mirrors layoutSirius1 value for value on the sirius2 ids, so changing a ratio in one layout
    // needs the same change here to keep the two panels alike.
    private void layoutSirius2()
    {
        Button siriusCategoriesButton = (Button)findViewById(R.id.sirius2_categories);
        placeViewScaledByHeight(layoutParams, siriusCategoriesButton, 0.1F, 0.05F, 0.072916664F, 0.0F);
        Button siriusPresetsButton = (Button)findViewById(R.id.sirius2_presets);
        placeViewScaledByHeight(layoutParams, siriusPresetsButton, 0.1F, 0.05F, 0.14583333F, 0.0F);
        Button siriusScanButton = (Button)findViewById(R.id.sirius2_scan);
        placeViewScaledByHeight(layoutParams, siriusScanButton, 0.1F, 0.05F, 0.21875F, 0.0F);
        Button siriusDirectButton = (Button)findViewById(R.id.sirius2_direct);
        placeViewScaledByHeight(layoutParams, siriusDirectButton, 0.1F, 0.05F, 0.29166666F, 0.0F);

        LinearLayout leftSiriusLayout = (LinearLayout)findViewById(R.id.sirius2_L1);
        placeLinearLayout(layoutParams, leftSiriusLayout, 0.71F, 0.05F, 0.0F, 0.08F);
        RelativeLayout relativeSiriusLayout = (RelativeLayout)findViewById(R.id.sirius2_RL);
        layoutRelativeContainer(layoutParams, relativeSiriusLayout, 0.209375F, 0.05F, 0.0F, 0.0F);

        ImageButton siriusFolderLeftButton = (ImageButton)findViewById(R.id.sirius2_folder_left);
        layoutSquareView(layoutParams, siriusFolderLeftButton, 0.05F, 0.0025F, 0.0F);
        ImageButton siriusFolderRightButton = (ImageButton)findViewById(R.id.sirius2_folder_right);
        layoutSquareView(layoutParams, siriusFolderRightButton, 0.05F, 0.18F, 0.0F);

        Button siriusAudioButton = (Button)findViewById(R.id.sirius2_audio);
        setScaledLayoutParams(layoutParams, siriusAudioButton, 0.1F, 0.05F, 0.00625F, 0.0F);
        Button siriusVideoButton = (Button)findViewById(R.id.sirius2_video);
        setScaledLayoutParams(layoutParams, siriusVideoButton, 0.1F, 0.05F, 0.009803922F, 0.0F);
        Button siriusInfoButton = (Button)findViewById(R.id.sirius2_info);
        setScaledLayoutParams(layoutParams, siriusInfoButton, 0.1F, 0.05F, 0.01F, 0.0F);

        ListView siriusListView = (ListView)findViewById(R.id.listView_sirius2);
        setScaledLayoutParams(layoutParams, siriusListView, 0.68333334F, 0.33F, 0.0F, 0.0125F);

        LinearLayout bottomSiriusLayout = (LinearLayout)findViewById(R.id.layout_sirius2_L2);
        placeLinearLayout(layoutParams, bottomSiriusLayout, 0.209375F, 0.05F, 0.0F, 0.00375F);

        ImageButton siriusPageLeftButton = (ImageButton)findViewById(R.id.sirius2_page_left);
        layoutSquareView(layoutParams, siriusPageLeftButton, 0.05F, 0.0025F, 0.0F);
        ImageButton siriusPageRightButton = (ImageButton)findViewById(R.id.sirius2_page_right);
        layoutSquareView(layoutParams, siriusPageRightButton, 0.05F, 0.18F, 0.0F);
    }

    // Loads the four info images through BitmapLoader and keeps the bitmaps in fields, then places
    // the buttons. Their topRatio values exceed 1, so placeView puts them more than one root
    // height down: 1.276 of 1920 is a 2450 px margin.
    private void setupInfoScreen()
    {
        ImageView imageInfo1 = (ImageView)findViewById(R.id.info_imageView1);
        this.infoBitmap1 = BitmapLoader.loadBitmap(this, R.drawable.info_01);
        imageInfo1.setImageBitmap(this.infoBitmap1);

        ImageView imageInfo2 = (ImageView)findViewById(R.id.info_imageView2);
        this.infoBitmap2 = BitmapLoader.loadBitmap(this, R.drawable.info_02);
        imageInfo2.setImageBitmap(this.infoBitmap2);

        ImageView imageInfo3 = (ImageView)findViewById(R.id.info_imageView3);
        this.infoBitmap3 = BitmapLoader.loadBitmap(this, R.drawable.info_03);
        imageInfo3.setImageBitmap(this.infoBitmap3);

        ImageView imageInfo4 = (ImageView)findViewById(R.id.info_imageView4);
        this.infoBitmap4 = BitmapLoader.loadBitmap(this, R.drawable.info_04);
        imageInfo4.setImageBitmap(this.infoBitmap4);

        // The four info buttons are positioned only when openPanel is not 11.
        if (AppState.openPanel != 11) {
            Button infoButton1 = (Button)findViewById(R.id.info_button1);
            placeView(layoutParams, infoButton1, 0.5F, 0.13333334F, 0.18518518F, 1.2760416F);
            Button infoButton2 = (Button)findViewById(R.id.info_button2);
            placeView(layoutParams, infoButton2, 0.5F, 0.13333334F, 0.0046296297F, 1.5F);
            Button infoButton3 = (Button)findViewById(R.id.info_button3);
            placeView(layoutParams, infoButton3, 0.5F, 0.13333334F, 0.2777778F, 1.6354166F);
            Button infoButton4 = (Button)findViewById(R.id.info_button4);
            placeView(layoutParams, infoButton4, 0.5F, 0.13333334F, 0.0F, 1.75F);
        }
    }

    // Writes fixed frequency labels into ButtonViews' AM array at indexes 2 to 13. These are the
    // same numbers onClick passes to sendAmCommand for am_1 to am_12. The labels repeat in groups
    // of six, so indexes 2, 7, 8 and 13 all read 530.
    private void setAmPresetLabels()
    {
        Button[] amButtons = ButtonViews.getInstance(this).getAmButtons();
        amButtons[2].setText("530");
        amButtons[3].setText("600");
        amButtons[4].setText("1000");
        amButtons[5].setText("1400");
        amButtons[6].setText("1710");
        amButtons[7].setText("530");
        amButtons[8].setText("530");
        amButtons[9].setText("600");
        amButtons[10].setText("1000");
        amButtons[11].setText("1400");
        amButtons[12].setText("1710");
        amButtons[13].setText("530");
    }

    // Writes FM labels at indexes 3 to 20, matching the sendFmCommand numbers for fm_1 to fm_18.
    // The labels repeat in three groups of six, so indexes 3, 8, 9, 14, 15 and 20 read 87.5.
    private void setFmPresetLabels(){
        Button[] fmButtons = ButtonViews.getInstance(this).getFmButtons();
        fmButtons[3].setText("87.5");
        fmButtons[4].setText("90.1");
        fmButtons[5].setText("98.1");
        fmButtons[6].setText("106.1");
        fmButtons[7].setText("107.9");
        fmButtons[8].setText("87.5");
        fmButtons[9].setText("87.5");
        fmButtons[10].setText("90.1");
        fmButtons[11].setText("98.1");
        fmButtons[12].setText("106.1");
        fmButtons[13].setText("107.9");
        fmButtons[14].setText("87.5");
        fmButtons[15].setText("87.5");
        fmButtons[16].setText("90.1");
        fmButtons[17].setText("98.1");
        fmButtons[18].setText("106.1");
        fmButtons[19].setText("107.9");
        fmButtons[20].setText("87.5");
    }

    // Rebuilds the source list from the current sourceNames and replaces the static listAdapter
    // and deviceManager. It then wires row clicks to source commands and scroll events to the list
    // scroll bar. It is called from bindViews and from applySourceList, so each model change gets
    // a new adapter and a new PageLayoutController.
    private void refreshSources(){
        this.sourceItems.clear();
        for (int i = 0; i < sourceNames.length; i++) {
            sourceItems.add(sourceNames[i]);
        }

        this.sourceListView = ((ListView)findViewById(R.id.listView));
        // The divider is 1/50 of the design height, 38 px at 1920.
        this.sourceListView.setDividerHeight((int)(designHeight / 50.0F));

        this.sourceListView.setSelector(R.drawable.selecter);

        // A new adapter and PageLayoutController replace the static ones on every call.
        listAdapter = new ListAdapterHolder(this, this.sourceItems, this.typeface);
        this.sourceListView.setAdapter(listAdapter);
        deviceManager = new PageLayoutController(listAdapter, this);
        this.sourceListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){

                // Rows listed in ListAdapterHolder.hiddenItems ignore clicks. This is checked on
                // the raw row position, before any shift.
                if (ListAdapterHolder.hiddenItems.contains(Integer.valueOf(position)))
                    return;

                // With sourceLocked, every row shifts down one: row 0 becomes the zone switch (-1)
                // and row 3 selects case 2. Without it, positions map straight to the cases.
                if (AppState.sourceLocked)
                    position-=1;

                // The zone-switch row acts only while hideMuteIcon is set. applySourceList sets
                // sourceLocked for both zone groups but hideMuteIcon for only one of them.
                if (!AppState.hideMuteIcon && position == -1)
                    return;

                ((ImageView)MainControlActivity.this.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);
                ((RelativeLayout)MainControlActivity.this.findViewById(R.id.layout_audio)).setVisibility(View.INVISIBLE);

                // Cleared before the switch so only the zone-switch case leaves it true.
                MainControlActivity.zoneSwitchRequested = false;

                // Case numbers follow the order of sourceNames (0 Disc ... 10 ARC); reordering
                // that array changes which source each row selects. Each case sends its command
                // only when zoneIndex differs from its own value. It then zeroes openPanel and
                // sets busy.
                switch (position){

                    // The zone switch clears requestedPageReply before sending. Unlike the source
                    // cases, it leaves openPanel and busy unchanged.
                    case -1:
                        Log.d("debug", "switch Zone");
                        zoneSwitchRequested = true;
                        requestedPageReply = 0;
                        radioController.switchZone();
                        break;
                    case 0:
                        // Disc spans three zoneIndex values, 1, 2 and 3, so the select command is
                        // skipped while any of them is current.
                        if ((AppState.zoneIndex != 3) && (AppState.zoneIndex != 1) && (AppState.zoneIndex != 2)){
                            radioController.selectDiscSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }

                        break;
                    case 1:
                        if (AppState.zoneIndex != 4){
                            radioController.selectAmSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 2:
                        if (AppState.zoneIndex != 5){
                            radioController.selectFmSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 3:
                        if (AppState.zoneIndex != 7){
                            radioController.selectWeatherSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 4:
                        if (AppState.zoneIndex != 8){
                            radioController.selectBluetoothSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 5:
                        // USB spans zoneIndex 9 and 10. Selecting it while either is current sends
                        // nothing.
                        if ((AppState.zoneIndex != 9) && (AppState.zoneIndex != 10)){
                            radioController.selectUsbSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 6:
                        if ((AppState.zoneIndex != 12) && (radioController != null)){
                            radioController.selectAux1Source();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 7:
                        if ((AppState.zoneIndex != 13) && (radioController != null)){
                            radioController.selectAux2Source();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 8:
                        if (AppState.zoneIndex != 14){
                            radioController.selectCoaxialSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 9:
                        if (AppState.zoneIndex != 15){
                            radioController.selectOpticalSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 10:
                        if (AppState.zoneIndex != 16){
                            radioController.selectArcSource();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                    case 11:
                        if (AppState.zoneIndex != 17){
                            radioController.selectSource11();
                            AppState.openPanel = 0;
                            busy = true;
                        }
                        break;
                }
                // Cleared after any row that got past the early returns, even when no command went
                // out because that source was already current.
                audioMode = false;

            }
        });
        this.sourceListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
                // Records the first visible row and posts 113 (0x71). The handler then recomputes
                // listScrollBar's position from the list's scroll offset.
                MainControlActivity.this.listIndex = firstVisibleItem;
                Message message = new Message();
                message.what = 113;
                MainControlActivity.handler.sendMessage(message);
            }

            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Nothing happens while the finger drags. A fling also leaves the position alone.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
                    return;

                if (scrollState == SCROLL_STATE_IDLE){

                    // Snaps the list so the row stored in listIndex sits designHeight/220 px from
                    // the top, 8 px at 1920.
                    MainControlActivity.this.sourceListView.setSelectionFromTop(MainControlActivity.this.listIndex, (int)(MainControlActivity.designHeight / 220.0F));

                }
            }
        });
    }

    // Sets the AppState text sizes from a size in pixels and the display density. Each size is
    // fontScale × size / divisor, truncated. For a 1080-wide screen, screenDiagonal is 2202;
    // density 2.0 gives fontScale 1.5, so titleTextSize = (int)(1.5 × 2202 / 123.86) = 26 and
    // subTextSize = (int)(1.5 × 2202 / 89.5) = 36.
    private void applyScale(int size, float density){

        // Lower densities get a larger multiplier: 1.0 maps to 3.0, 1.5 to 2.0, 2.0 to 1.5 and 4.0
        // to 0.75. Densities such as 2.625 or 3.0 match no branch and keep the previous fontScale.
        if (density == 1.5D){
            fontScale = 2.0F;
        }else if (density == 2.0F){
            fontScale = 1.5F;
        }else if (density == 1.0F){
            fontScale = 3.0F;
        }else if (density == 4.0F) {
            fontScale = 0.75F;
        }

        float ratio = size / 123.86F;
        AppState.titleTextSize = (int)(fontScale * ratio);
        ratio = size / 160.73F;
        AppState.smallTextSize = (int)(fontScale * ratio);
        ratio = size / 121.6F;
        AppState.mediumTextSize = (int)(fontScale * ratio);
        ratio = size / 135.34F;
        AppState.largeTextSize = (int)(fontScale * ratio);
        ratio = size / 117.13F;
        AppState.xLargeTextSize = ((int)(fontScale * ratio));
        ratio = size / 137.63F;
        AppState.headerTextSize = (int)(fontScale * ratio);
        ratio = size / 89.5F;
        AppState.subTextSize = ((int)(fontScale * ratio));
    }

    // Looks the button up by id on each call, sets enabled, and shows white text when enabled and
    // gray when not. showPanel uses it to mark which audio features the connected model offers.
    private void setButtonEnabled(int buttonId, boolean enabled)
    {
        Button button = (Button)findViewById(buttonId);
        button.setEnabled(enabled);
        if (enabled){
            button.setTextColor(Color.WHITE);
        }else{
            button.setTextColor(Color.GRAY);
        }
    }

    // Sizes from the design width only. The width is designWidth × widthRatio, and the height
    // formula reduces to heightRatio × designWidth × 1920 / 1080. With designWidth 1080,
    // widthRatio 0.2407 and heightRatio 0.021875 the view is roughly 260 x 42 px. Margins use
    // designWidth and designHeight directly, and scale is ignored.
    private void layoutViewAbsolute(View view, float widthRatio, float heightRatio, float leftRatio, float topRatio){

        // Width and height are overwritten at once, so WRAP_CONTENT only seeds the object.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ((int)(designWidth * widthRatio));
        params.height = ((int)(heightRatio * 1920.0F / (widthRatio * 1080.0F) * designWidth * widthRatio));
        params.setMargins((int)(designWidth * leftRatio), (int)(designHeight * topRatio), 0, 0);
        view.setLayoutParams(params);
    }

    // Both sides come from the parent's height, so the view stays square whatever the width. A
    // height of 1920 with sizeRatio 0.0625 gives a 120 px square. The left margin uses the
    // parent's width and the top margin its height.
    private void layoutSquareView(ViewGroup.LayoutParams parentParams, View view, float sizeRatio, float leftRatio, float topRatio){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ((int)(parentParams.height * sizeRatio));
        params.height = ((int)(parentParams.height * sizeRatio));
        params.setMargins((int)(parentParams.width * leftRatio), (int)(parentParams.height * topRatio), 0, 0);
        view.setLayoutParams(params);
    }

    // Like the other helpers, but it adds the CENTER_VERTICAL rule. Height and top margin are
    // multiplied by scale, while width and left margin are not.
    private void layoutCenteredView(ViewGroup.LayoutParams parentParams, View view, float widthRatio, float heightRatio, float leftRatio, float topRatio){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ((int)(parentParams.width * widthRatio));
        params.height = ((int)(parentParams.height * heightRatio * scale));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins((int)(parentParams.width * leftRatio), (int)(topRatio * parentParams.height * scale), 0, 0);
        view.setLayoutParams(params);
    }

    // Unscaled fractions of the parent size with RelativeLayout params. In initScreenLayout, the
    // bottom bar background gets 1.0 x 0.1875 of a 1080x1920 root, which is 1080x360 px placed
    // 1582 px down.
    private void layoutLinearContainer(ViewGroup.LayoutParams parentParams, LinearLayout layout, float widthRatio, float heightRatio, float leftRatio, float topRatio){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ((int)(parentParams.width * widthRatio));
        params.height = ((int)(parentParams.height * heightRatio));
        params.setMargins((int)(parentParams.width * leftRatio), (int)(topRatio * parentParams.height), 0, 0);
        layout.setLayoutParams(params);
    }

    // Gives a RelativeLayout LinearLayout params. A view's params class follows its parent, so
    // this is for containers inside a LinearLayout. Only the height is multiplied by scale; the
    // top margin is not, unlike placeRelativeLayoutByHeight.
    private void layoutRelativeContainer(ViewGroup.LayoutParams parentParams, RelativeLayout layout, float widthRatio, float heightRatio, float leftRatio, float topRatio){

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ((int)(parentParams.width * widthRatio));
        params.height = ((int)(parentParams.height * heightRatio * scale));
        params.setMargins((int)(parentParams.width * leftRatio), (int)(topRatio * parentParams.height), 0, 0);
        layout.setLayoutParams(params);
    }

    private RelativeLayout infoLayout;
    private RelativeLayout audioLayout;
    private RelativeLayout leftLayout;
    private ArrayList<String> pairedDeviceNames = new ArrayList<>();

    public static RelativeLayout firstPanel;
    public static RelativeLayout secondPanel;
    public static RelativeLayout thirdPanel;
    public static RelativeLayout fourthPanel;

    private ImageView audioSelectIcon;

    private ImageView infoScrollBar;
    private ImageView audioScrollBar;
    private ImageView mainScrollBar;
    private ImageView settingSelectIcon;
    private ImageView infoIcon;

    // Moves infoScrollBar along its track in proportion to how far infoScroll has scrolled.
    private void updateInfoScrollBar(final ScrollView scrollView) {
        scrollYInfo = scrollView.getScrollY();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The thumb is 10/1920 of the design width by 126/1800 of the design height, 5 x 134 px on
        // a 1080x1920 display.
        params.width = (int) (designWidth * 10 / 1920.0f);
        params.height = (int) (designHeight * 126 / 1800.0f);
        float childHeight = scrollView.getChildAt(0).getMeasuredHeight();
        // The fraction is 0 at the top and 1 at the bottom, because the farthest a ScrollView can
        // scroll is the child height minus the view height. A 3000 px child in a 1300 px view
        // scrolled to 850 gives 0.5.
        float ratio = scrollYInfo / (childHeight - scrollView.getHeight());
        // The thumb starts 220/1080 of the design height down and travels 0.5444 of it. At 1920
        // and fraction 0.5 the top margin is 391 + 522 = 913 px, with the left margin fixed at
        // 0.9896 of the width.
        params.setMargins((int) (designWidth * 0.9895833f),
                (int) (designHeight * 220 / 1080.0f) + (int) (designHeight * 0.54444444f * ratio),
                0, 0);
        infoScrollBar.setLayoutParams(params);
    }

    // Refills deviceAddresses and pairedDeviceNames together, so index i in one list names the
    // same device as index i in the other; devicePickedReceiver relies on that pairing. It returns
    // true whenever any device is bonded, even if none matched, so callers also check the list
    // sizes.
    private boolean loadPairedDevices(BluetoothAdapter bluetoothAdapter) {
        deviceAddresses.clear();
        pairedDeviceNames.clear();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                String name = device.getName();
                // A device whose name is not known yet cannot be matched.
                if (name == null) {
                    continue;
                }
                // A case-sensitive substring test on the raw bonded name. The A2DP path
                // upper-cases first and uses AppState.modelNames instead of this inline list.
                if (name.contains("JWM1A")
                        || name.contains("JWM6A")
                        || name.contains("JWM9A")
                        || name.contains("MS2A")
                        || name.contains("MS3A")
                        || name.contains("JWM10A")
                        || name.contains("JWM12A")
                        || name.contains("JWM60A")
                        || name.contains("JWM62A")
                        || name.contains("JWM70A")
                        || name.contains("JWM72A")
                        || name.contains("JWM90A")
                        || name.contains("JWM92A")) {
                    // Keep the last matching paired device as connectedDeviceName.
                    connectedDeviceName = device.getName();
                    pairedDeviceNames.add(device.getName());
                    deviceAddresses.add(device.getAddress());
                }
            }
            return true;
        }
        return false;
    }

    // Shows exactly one of three layouts: state 0 shows layout_sirius_1, state 1 shows
    // layout_sirius_2 and state 2 shows layout_sirius_0. Any other value changes nothing. onClick
    // maps categories to 0, presets to 1 and direct to 2.
    private void showSiriusLayout(int state) {
        switch (state) {
            case 0:
                ((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.INVISIBLE);
                ((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.INVISIBLE);
                break;
            case 1:
                ((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.INVISIBLE);
                ((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.INVISIBLE);
                ((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.VISIBLE);
                break;
            case 2:
                ((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.INVISIBLE);
                ((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.INVISIBLE);
                break;
        }
    }

    // Starts the picker only when at least two bonded devices match. With one or none it sets
    // reconnectPending, so ReconnectThread keeps rescanning. Opening the picker clears
    // connectedFlag, so the onPause it causes does not tear the app down, and the choice comes
    // back through devicePickedReceiver.
    private void openDeviceList(BluetoothAdapter bluetoothAdapter) {
        if (loadPairedDevices(bluetoothAdapter)) {
            if (deviceAddresses == null || deviceAddresses.size() <= 1) {
                reconnectPending = true;
                return;
            }
            Intent intent = new Intent(this, BluetoothList.class);
            // The picker receives names only. The chosen index comes back in the blue_acc extra
            // and is looked up in deviceAddresses and pairedDeviceNames.
            intent.putStringArrayListExtra("BLUE", pairedDeviceNames);
            startActivity(intent);
            connectedFlag = false;
            reconnectPending = false;
        }
    }

    // Width and height are plain fractions of the given params, and the left margin comes from
    // params.width. The top margin uses designHeight rather than params.height; every caller
    // passes layoutParams, whose height equals designHeight, so the two agree. On 1080x1920,
    // ratios 0.5 x 0.1333 at left 0.185 give 540x256 px at 199 px in.
    private void placeView(ViewGroup.LayoutParams params, View view,
                           float widthRatio, float heightRatio,
                           float leftRatio, float topRatio) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (int) (params.width * widthRatio);
        lp.height = (int) (params.height * heightRatio);
        lp.setMargins((int) (params.width * leftRatio),
                (int) (designHeight * topRatio), 0, 0);
        view.setLayoutParams(lp);
    }

    // Unscaled LinearLayout params: size and both margins are fractions of the given params. Use
    // this where the parent is a LinearLayout.
    private void placeLinearLayout(ViewGroup.LayoutParams params, LinearLayout view,
                                   float widthRatio, float heightRatio,
                                   float leftRatio, float topRatio) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (int) (params.width * widthRatio);
        lp.height = (int) (params.height * heightRatio);
        lp.setMargins((int) (params.width * leftRatio),
                (int) (params.height * topRatio), 0, 0);
        view.setLayoutParams(lp);
    }

    // Same unscaled math as placeLinearLayout, but with RelativeLayout params for children of a
    // RelativeLayout. The top margin here comes from params.height, not designHeight.
    private void placeRelativeLayout(ViewGroup.LayoutParams params, RelativeLayout view,
                                     float widthRatio, float heightRatio,
                                     float leftRatio, float topRatio) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (int) (params.width * widthRatio);
        lp.height = (int) (params.height * heightRatio);
        lp.setMargins((int) (params.width * leftRatio),
                (int) (params.height * topRatio), 0, 0);
        view.setLayoutParams(lp);
    }

    // Uses the same scroll fraction as updateInfoScrollBar, but the thumb travels 0.6296 of the
    // design height times scale from the top of its parent. At 1920, fraction 0.25 and scale 1 the
    // margin is 302 px. The left margin stays 0, so the thumb's column comes from its container.
    private void updateMainScrollBar(final ScrollView scrollView) {
        scrollYMain = scrollView.getScrollY();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = (int) (designWidth * 10 / 1920.0f);
        params.height = (int) (designHeight * 100 / 1800.0f);
        float childHeight = scrollView.getChildAt(0).getMeasuredHeight();
        float ratio = scrollYMain / (childHeight - scrollView.getHeight());
        int topMargin = (int) (designHeight * 0.6296296f * ratio * scale);
        params.setMargins(0, topMargin, 0, 0);
        mainScrollBar.setLayoutParams(params);
    }

    // zoneSelectMode becomes true for the same four model strings applySourceList treats as zone
    // models. It is recomputed on every call, so a later non-matching device clears it. The audio
    // panel font is reapplied first with the current typeface.
    private void applyDeviceModel(String deviceName) {
        String upperName = deviceName.toUpperCase();
        FontHelper.applyAudioFont(this, typeface);
        com.bluetooth.AppState.zoneSelectMode = upperName.contains("JWM70A")
                || upperName.contains("JWM72A")
                || upperName.contains("JWM90A")
                || upperName.contains("JWM92A");
    }

    // Negative ids return at once. Values other than 1, 2 and 3 also change nothing. Each case
    // first hides all panels and resets views through deviceManager, so deviceManager must
    // already be set.
    private void showPanel(int panelId) {
        if (panelId < 0) {
            return;
        }
        switch (panelId) {
            case 1:
                // The selected-tab icons and every source layout are hidden first, and only this
                // panel's views are shown afterwards, so nothing from the previous page stays
                // visible.
                hideSelectedTabIcons();
                deviceManager.hideAllLayouts(this);
                audioSelectIcon.setVisibility(View.VISIBLE);
                infoIcon.setVisibility(View.VISIBLE);

                // The model branches are tested in order with contains on connectedDeviceName, so
                // a name is handled by the first branch it matches. The final else covers unknown
                // names and the empty initial value.
                if (connectedDeviceName.contains("JWM70A")
                        || connectedDeviceName.contains("JWM72A")) {
                    layoutControls();
                    findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.VISIBLE);
                    findViewById(R.id.audio_scroll_bar_bg).setVisibility(View.VISIBLE);
                    findViewById(R.id.audio_scroll_bar).setVisibility(View.VISIBLE);
                    // zonesMuted overrides speakerFlags: all three zones get the mute drawable and
                    // their level markers are hidden.
                    if (zonesMuted) {
                        ((ImageView) findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                        findViewById(R.id.zones_dec1).setBackground(
                                getResources().getDrawable(R.drawable.zone_mute));
                        ((ImageView) findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                        findViewById(R.id.zones_dec2).setBackground(
                                getResources().getDrawable(R.drawable.zone_mute));
                        ((ImageView) findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                        findViewById(R.id.zones_dec3).setBackground(
                                getResources().getDrawable(R.drawable.zone_mute));
                    } else {
                        // Bits 0x1, 0x2 and 0x4 of speakerFlags stand for zones 1 to 3. A set bit
                        // restores the normal decrease drawable, and the level marker appears only
                        // above level 0. A cleared bit leaves that zone's views as they were.
                        if ((com.bluetooth.DeviceFlags.speakerFlags & 1) > 0) {
                            findViewById(R.id.zones_dec1).setBackground(
                                    getResources().getDrawable(R.drawable.zone_dec));
                            if (com.bluetooth.DeviceFlags.zone1Level > 0) {
                                ((ImageView) findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
                            }
                        }
                        if ((com.bluetooth.DeviceFlags.speakerFlags & 2) > 0) {
                            findViewById(R.id.zones_dec2).setBackground(
                                    getResources().getDrawable(R.drawable.zone_dec));
                            if (com.bluetooth.DeviceFlags.zone2Level > 0) {
                                ((ImageView) findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                            }
                        }
                        if ((com.bluetooth.DeviceFlags.speakerFlags & 4) > 0) {
                            findViewById(R.id.zones_dec3).setBackground(
                                    getResources().getDrawable(R.drawable.zone_dec));
                            if (com.bluetooth.DeviceFlags.zone3Level > 0) {
                                ((ImageView) findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (connectedDeviceName.contains("JWM90A")
                        || connectedDeviceName.contains("JWM92A")) {
                    // setupAudioLayout keeps the subwoofer row that layoutControls hides, and
                    // shifts the remaining rows down one slot.
                    setupAudioLayout();
                    findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.VISIBLE);
                    findViewById(R.id.audio_scroll_bar_bg).setVisibility(View.VISIBLE);
                    findViewById(R.id.audio_scroll_bar).setVisibility(View.VISIBLE);
                } else if (connectedDeviceName.contains("JWM10A")
                        || connectedDeviceName.contains("JWM12A")) {
                    // These branches only enable, disable or hide views and do not re-place
                    // anything. The rows keep the positions last set, either from
                    // layoutAudioControls or an earlier zone layout.
                    setButtonEnabled(R.id.audio_SpeakersC, false);
                    setButtonEnabled(R.id.audio_EqualizerPop, false);
                    ((RelativeLayout) findViewById(R.id.audio_layout4)).setVisibility(View.INVISIBLE);
                    ((Button) findViewById(R.id.audio_cut_fade)).setEnabled(false);
                    ((Button) findViewById(R.id.audio_boost_fade)).setEnabled(false);
                    ((RelativeLayout) findViewById(R.id.audio_LL_sub)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
                } else if (connectedDeviceName.contains("JWM1A")) {
                    setButtonEnabled(R.id.audio_SpeakersC, false);
                    setButtonEnabled(R.id.audio_EqualizerPop, false);
                    ((RelativeLayout) findViewById(R.id.audio_LL_sub)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
                } else if (connectedDeviceName.contains("JWM60A")
                        || connectedDeviceName.contains("JWM62A")) {
                    setButtonEnabled(R.id.audio_Loudness, true);
                    setButtonEnabled(R.id.audio_EqualizerPop, false);
                    setButtonEnabled(R.id.audio_SpeakersA, true);
                    setButtonEnabled(R.id.audio_SpeakersB, true);
                    setButtonEnabled(R.id.audio_SpeakersC, true);
                    setButtonEnabled(R.id.audio_alarm, true);
                    setButtonEnabled(R.id.audio_sleep, true);
                    ((RelativeLayout) findViewById(R.id.audio_LL_sub)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
                } else if (connectedDeviceName.contains("MS3A")) {
                    setButtonEnabled(R.id.audio_Loudness, false);
                    setButtonEnabled(R.id.audio_EqualizerPop, false);
                    setButtonEnabled(R.id.audio_SpeakersA, false);
                    setButtonEnabled(R.id.audio_SpeakersB, false);
                    setButtonEnabled(R.id.audio_SpeakersC, false);
                    setButtonEnabled(R.id.audio_alarm, false);
                    setButtonEnabled(R.id.audio_sleep, false);
                    ((RelativeLayout) findViewById(R.id.audio_LL_sub)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
                } else if (connectedDeviceName.contains("MS2A")) {
                    setButtonEnabled(R.id.audio_Loudness, true);
                    setButtonEnabled(R.id.audio_EqualizerPop, true);
                    setButtonEnabled(R.id.audio_SpeakersA, false);
                    setButtonEnabled(R.id.audio_SpeakersB, false);
                    setButtonEnabled(R.id.audio_SpeakersC, false);
                    setButtonEnabled(R.id.audio_alarm, false);
                    setButtonEnabled(R.id.audio_sleep, false);
                    ((RelativeLayout) findViewById(R.id.audio_LL_sub)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
                } else {
                    setButtonEnabled(R.id.audio_Loudness, true);
                    setButtonEnabled(R.id.audio_EqualizerPop, true);
                    setButtonEnabled(R.id.audio_SpeakersA, true);
                    setButtonEnabled(R.id.audio_SpeakersB, true);
                    setButtonEnabled(R.id.audio_SpeakersC, true);
                    setButtonEnabled(R.id.audio_alarm, true);
                    setButtonEnabled(R.id.audio_sleep, true);
                    ((RelativeLayout) findViewById(R.id.audio_LL_sub)).setVisibility(View.INVISIBLE);
                    ((RelativeLayout) findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);
                }

                // Panel 1 ends with openPanel 10, the value configReceiver checks before it
                // resends the audio status request.
                audioLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
                leftLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
                com.bluetooth.AppState.openPanel = 10;
                break;

            case 2:
                hideSelectedTabIcons();
                deviceManager.hideAllLayouts(this);
                infoIcon.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.info_scroll_bar_RL).setVisibility(View.VISIBLE);
                audioLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.INVISIBLE);
                leftLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
                // openPanel 11 stops setupInfoScreen from re-placing the info buttons. The
                // info-open path in onClick places them against the content height instead.
                com.bluetooth.AppState.openPanel = 11;
                break;

            case 3:
                hideSelectedTabIcons();
                deviceManager.hideAllLayouts(this);
                settingSelectIcon.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
                audioLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.INVISIBLE);
                leftLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.list_scroll_bar_bg).setVisibility(View.VISIBLE);
                findViewById(R.id.list_scroll_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
                // Settings shows the left source list and its scroll bar and hides the main scroll
                // bar, leaving openPanel at 12.
                com.bluetooth.AppState.openPanel = 12;
                break;
        }
    }

    // The top margin is a fraction of the info content's measured height, not of the root, so the
    // buttons follow the content length. That height is 0 until infoScroll has been laid out. A
    // 3000 px content height with topRatio 0.6734 gives a 2020 px margin.
    private void placeViewBelowInfo(ViewGroup.LayoutParams params, View view,
                                    float widthRatio, float heightRatio,
                                    float leftRatio, float topRatio) {
        int childHeight = infoScroll.getChildAt(0).getMeasuredHeight();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (int) (params.width * widthRatio);
        lp.height = (int) (params.height * heightRatio);
        lp.setMargins((int) (params.width * leftRatio),
                (int) (childHeight * topRatio), 0, 0);
        view.setLayoutParams(lp);
    }

    // Only the height is multiplied by scale. Width and both margins are unscaled fractions of the
    // params.
    private void placeRelativeLayoutScaled(ViewGroup.LayoutParams params, RelativeLayout view,
                                           float widthRatio, float heightRatio,
                                           float leftRatio, float topRatio) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (int) (params.width * widthRatio);
        lp.height = (int) (params.height * heightRatio * scale);
        lp.setMargins((int) (params.width * leftRatio),
                (int) (params.height * topRatio), 0, 0);
        view.setLayoutParams(lp);
    }

    // Writes scrollYMain, the same field updateMainScrollBar uses; each method reads it back only
    // within the same call. The thumb travels 0.5444 of the design height with no start offset and
    // no scale.
    private void updateAudioScrollBar(ScrollView scrollView) {
        scrollYMain = scrollView.getScrollY();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = (int) (designWidth * 10 / 1920.0f);
        params.height = (int) (designHeight * 126 / 1800.0f);
        float childHeight = scrollView.getChildAt(0).getMeasuredHeight();
        float ratio = scrollYMain / (childHeight - scrollView.getHeight());
        params.setMargins(0, (int) (designHeight * 0.54444444f * ratio), 0, 0);
        audioScrollBar.setLayoutParams(params);
    }

    // Chooses the source array and the sourceLocked and hideMuteIcon flags from the model name,
    // then rebuilds the list. For the first zone group, hideMuteIcon keeps whatever value it
    // already had.
    private void applySourceList(String deviceName) {
        String upperName = deviceName.toUpperCase();
        if (upperName.contains("JWM70A") || upperName.contains("JWM72A")) {
            sourceNames = com.bluetooth.AppState.sourceNamesAll;
            com.bluetooth.AppState.sourceLocked = true;
        } else if (upperName.contains("JWM90A") || upperName.contains("JWM92A")) {
            sourceNames = com.bluetooth.AppState.sourceNamesAll;
            // A later model without zones sets hideMuteIcon back to false.
            com.bluetooth.AppState.hideMuteIcon = true;
            com.bluetooth.AppState.sourceLocked = true;
        } else {
            sourceNames = com.bluetooth.AppState.sourceNamesNoZone;
            com.bluetooth.AppState.sourceLocked = false;
            com.bluetooth.AppState.hideMuteIcon = false;
        }
        // Must run after sourceNames is replaced, because it copies the array as it is at that
        // moment.
        refreshSources();
    }

    // Width and height both come from params.height times scale, so buttons keep their shape on
    // any width, while margins use the unscaled params. At 1920 and scale 1, ratios 0.1315 x
    // 0.0677 give a 252x130 px button; at scale 0.8 they give 201x104 px.
    private void placeViewScaledByHeight(ViewGroup.LayoutParams params, View view,
                                         float widthRatio, float heightRatio,
                                         float leftRatio, float topRatio) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (int) (params.height * widthRatio * scale);
        lp.height = (int) (params.height * heightRatio * scale);
        lp.setMargins((int) (params.width * leftRatio),
                (int) (params.height * topRatio), 0, 0);
        view.setLayoutParams(lp);
    }

    // Height and top margin are multiplied by scale, width and left margin are not. An audio row
    // at 0.259375 sits 498 px down at 1920 and scale 1, and 398 px down at scale 0.8.
    private void placeRelativeLayoutByHeight(ViewGroup.LayoutParams params, RelativeLayout view,
                                             float widthRatio, float heightRatio,
                                             float leftRatio, float topRatio) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (int) (params.width * widthRatio);
        lp.height = (int) (params.height * heightRatio * scale);
        lp.setMargins((int) (params.width * leftRatio),
                (int) (params.height * topRatio * scale), 0, 0);
        view.setLayoutParams(lp);
    }
	public static RelativeLayout zone2MoveLayout;
	public static RelativeLayout zone3MoveLayout;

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
	public static ImageView volumeDecIcon;
	private Button infoExitButton;
	private RelativeLayout topLayout;
	private ImageView infoSelectIcon;
	private ImageView listScrollBar;
	public static ScreenState sirius2Adapter;
	public static PlaylistHolder usbListAdapter;
	public static SearchListHolder ipodListAdapter;

	public static DiscCdRListAdapter discCdRAdapter;
	private Button subBoostButton;
	private Button bassBoostButton;
	private Button trebleBoostButton;
	private Button balBoostButton;
	private Button fadeBoostButton;
	private TextView remindText;
	private ImageView audioIcon;
	private ImageView powerSelectIcon;

	private ImageView settingIcon;
	private ImageView volumeTouchImage;
	private Button previousButton;
	private Button pauseButton;
	private Button muteSelectedButton;
	public static Drawable subDrawable = null;
	public static Drawable balanceMoveDrawable = null;

	public static ArrayList<String> sirius2Names = new ArrayList<String>();
	public static ArrayList<String> ipodNames = new ArrayList<String>();
	private String[] discCdRNames = { "", "", "", "", "", "", "", "", "" };
	private String[] ipodLabels = { "", "", "", "", "", "", "", "" };
	private String[] usbLabels = { "", "", "", "", "", "", "", "", "" };
	private String[] sirius1Labels = { "", "", "", "", "", "", "", "", "" };
	private String[] sirius2Labels = { "", "", "", "", "", "", "", "", "" };

	// Sizes the view relative to the reference height and applies scaled top/left margins.
	private void setScaledLayoutParams(ViewGroup.LayoutParams p, View v, float widthRatio, float heightRatio, float leftRatio, float topRatio) {
		// The WRAP_CONTENT arguments are replaced on the next two lines, so only the margins
		// and the fixed sizes take effect.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Width and height both derive from the reference height, so the view keeps its aspect
		// ratio on any screen. For example, height 200, widthRatio 0.5 and scale 1.5 give a width of
		// 150. The int cast truncates.
		params.width = (int) (p.height * widthRatio * scale);
		params.height = (int) (p.height * heightRatio * scale);
		// Unlike placeViewScaledByHeight, the top margin is scaled too, so vertical gaps shrink
		// with the views. A height of 1920 with topRatio 0.0125 and scale 0.8 gives a 19 px
		// margin.
		params.setMargins((int) (p.width * leftRatio), (int) (p.height * topRatio * scale), 0, 0);
		v.setLayoutParams(params);
	}

	// Looks up the views initScreenLayout placed, attaches this activity as listener, builds the
	// list adapters and shows the power layout. It must follow setContentView, and typeface must
	// already be set because refreshSources and every adapter take it. refreshSources, called
	// inside, creates the deviceManager that the last lines use.
	private void bindViews() {
		this.infoIcon = findViewById(R.id.top_info_unable);
		this.infoSelectIcon = findViewById(R.id.top_info_able);
		this.infoIcon.setOnClickListener(this);
		this.infoSelectIcon.setOnClickListener(this);
		this.infoExitButton = findViewById(R.id.info_botton_exit);
		this.infoExitButton.setOnClickListener(this);
		this.mainScrollBar = findViewById(R.id.main_scroll_bar);
		this.listScrollBar = findViewById(R.id.list_scroll_bar);
		this.infoScrollBar = findViewById(R.id.info_scroll_bar);
		this.audioScrollBar = findViewById(R.id.audio_scroll_bar);
		this.discCdRScroll = findViewById(R.id.disc_cd_r_scroll);
		this.discCdDvdScroll = findViewById(R.id.disc_cd_dvd_scroll);
		this.fmScroll = findViewById(R.id.fm_scroll);
		this.usbScroll = findViewById(R.id.usb1_scroll);
		this.usbIpodScroll = findViewById(R.id.usb_ipod_scroll);
		this.infoScroll = findViewById(R.id.info_ScrollView);
		this.audioZoneScroll = findViewById(R.id.audio_zone_scroll);
		// All seven scroll views share scrollTouchListener, so scrolling any of them also
		// refreshes the audio and info bars.
		this.discCdRScroll.setOnTouchListener(this.scrollTouchListener);
		this.discCdDvdScroll.setOnTouchListener(this.scrollTouchListener);
		this.fmScroll.setOnTouchListener(this.scrollTouchListener);
		this.usbScroll.setOnTouchListener(this.scrollTouchListener);
		this.usbIpodScroll.setOnTouchListener(this.scrollTouchListener);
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
		setProgress(progressBar.getProgress() * 100);
		progressBar.setProgress(0);
		this.subMoveIcon = findViewById(R.id.audio_move_sub);
		this.bassMoveIcon = findViewById(R.id.audio_move_bass);
		this.trebleMoveIcon = findViewById(R.id.audio_move_treble);
		this.balMoveIcon = findViewById(R.id.audio_move_bal);
		this.fadeMoveIcon = findViewById(R.id.audio_move_fade);
		// The slider and zone artwork drawables are kept in statics so other code can change them
		// without looking up the views.
		subDrawable = this.subMoveIcon.getDrawable();
		bassDrawable = this.bassMoveIcon.getDrawable();
		trebleDrawable = this.trebleMoveIcon.getDrawable();
		balanceMoveDrawable = this.balMoveIcon.getDrawable();
		fadeDrawable = this.fadeMoveIcon.getDrawable();
		subMoveLayout = findViewById(R.id.audio_move_sub_RL);
		bassMoveLayout = findViewById(R.id.audio_move_bass_RL);
		trebleMoveLayout = findViewById(R.id.audio_move_treble_RL);
		balMoveLayout = findViewById(R.id.audio_move_bal_RL);
		fadeMoveLayout = findViewById(R.id.audio_move_fade_RL);
		zone1MoveLayout = findViewById(R.id.zones_move1_RL);
		zone2MoveLayout = findViewById(R.id.zones_move2_RL);
		zone3MoveLayout = findViewById(R.id.zones_move3_RL);
		// These three statics point to the same views as bassMoveIcon, trebleMoveIcon and balMoveIcon, so a
		// change through either reference affects the same view.
		bassIcon = findViewById(R.id.audio_move_bass);
		rightImage = findViewById(R.id.audio_move_treble);
		balIcon = findViewById(R.id.audio_move_bal);
		zone1Drawable = ((ImageView) findViewById(R.id.zones_move1)).getDrawable();
		zone2Drawable = ((ImageView) findViewById(R.id.zones_move2)).getDrawable();
		zone3Drawable = ((ImageView) findViewById(R.id.zones_move3)).getDrawable();
		// The boost sliders consume every touch event.
		this.subBoostButton = findViewById(R.id.audio_boost_sub_moving);
		// Every event returns true, so the moving boost knobs swallow all touches and fire no
		// click or long click.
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
		this.audioSelectIcon = findViewById(R.id.iv_audio_select);
		this.settingIcon = findViewById(R.id.iv_setting);
		this.settingSelectIcon = findViewById(R.id.iv_setting_select);
		this.previousButton = findViewById(R.id.iv_leftgo);
		this.playButton = findViewById(R.id.iv_play);
		this.pauseButton = findViewById(R.id.iv_pause);
		this.muteButton = findViewById(R.id.iv_mute);
		this.muteSelectedButton = findViewById(R.id.iv_mute_seleted);
		this.nextButton = findViewById(R.id.iv_rightgo);
		volumeDecIcon = findViewById(R.id.iv_volumel_dec);
		volumeAddIcon = findViewById(R.id.iv_volumel_add);
		backgroundImage = findViewById(R.id.iv_volumebg_select);
		this.volumeTouchImage = findViewById(R.id.iv_volumebg_touch);
		background = backgroundImage.getDrawable();
		this.powerIcon.setOnClickListener(this);
		this.powerSelectIcon.setOnClickListener(this);
		this.audioIcon.setOnClickListener(this);
		this.audioSelectIcon.setOnClickListener(this);
		this.settingIcon.setOnClickListener(this);
		this.settingSelectIcon.setOnClickListener(this);
		this.previousButton.setOnClickListener(this);
		this.playButton.setOnClickListener(this);
		this.pauseButton.setOnClickListener(this);
		this.muteButton.setOnClickListener(this);
		this.muteSelectedButton.setOnClickListener(this);
		this.nextButton.setOnClickListener(this);
		volumeDecIcon.setOnClickListener(this);
		volumeAddIcon.setOnClickListener(this);
		findViewById(R.id.top_ToIncommand).setOnClickListener(this);
		findViewById(R.id.iv_barlast).setOnClickListener(this);
		findViewById(R.id.iv_barnext).setOnClickListener(this);
		// Long clicks on transport and volume keys go to onLongClick. The volume keys also get
		// onTouch, whose ACTION_UP ends the repeat the long click started.
		this.previousButton.setOnLongClickListener(this);
		this.playButton.setOnLongClickListener(this);
		this.pauseButton.setOnLongClickListener(this);
		this.nextButton.setOnLongClickListener(this);
		volumeDecIcon.setOnLongClickListener(this);
		volumeAddIcon.setOnLongClickListener(this);
		volumeAddIcon.setOnTouchListener(this);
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
		bindAmListeners();
		bindFmListeners();
		bindWeatherListeners();
		bindUsbListeners();
		bindUsbIpodListeners();
		bindDiscCdrListeners();
		bindDiscCdListeners();
		bindDiscListeners();
		bindAudioListeners();
		bindSirius0Listeners();
		bindSirius1Listeners();
		bindSirius2Listeners();
		// Runs before the list setup below, so deviceManager exists by the time showPowerLayout is
		// called at the end.
		refreshSources();
		// The shared static lists are emptied first, so a rebuilt screen gets the same rows.
		categoryNames.clear();
		for (int index = 0; index < this.sirius1Labels.length; index++) {
			categoryNames.add(this.sirius1Labels[index]);
		}
		listSirius1 = findViewById(R.id.listView_sirius1);
		// Each adapter gets the shared static list it displays. The label arrays hold only empty
		// strings, so each list starts with that many blank rows.
		sirius1Adapter = new AudioState(this, categoryNames, this.typeface);
		listSirius1.setAdapter(sirius1Adapter);
		listSirius1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// pageTitles and pageValues are read in parallel by row position. A blank title
				// marks an empty slot, and clicking it sends nothing.
				if (DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageValues.get(position).intValue());
				}
			}
		});
		sirius2Names.clear();
		for (int index = 0; index < this.sirius2Labels.length; index++) {
			sirius2Names.add(this.sirius2Labels[index]);
		}
		listSirius2 = findViewById(R.id.listView_sirius2);
		sirius2Adapter = new ScreenState(this, sirius2Names, this.typeface);
		listSirius2.setAdapter(sirius2Adapter);
		listSirius2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageValues.get(position).intValue());
				}
			}
		});
		folderNames.clear();
		for (int index = 0; index < this.usbLabels.length; index++) {
			folderNames.add(this.usbLabels[index]);
		}
		usbListView = findViewById(R.id.listView_usb1);
		usbListAdapter = new PlaylistHolder(this, folderNames, this.typeface);
		usbListView.setAdapter(usbListAdapter);
		usbListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Only the USB list also checks the position against the size of pageTitles, so a
				// tap beyond it does nothing here.
				if (position < DeviceFlags.pageTitles.size() && DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageValues.get(position).intValue());
				}
			}
		});
		// Returns false for every event, so the list keeps its normal scrolling and item clicks.
		usbListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				switch (ev.getActionMasked()) {
					default:
						return false;
				}
			}
		});
		ipodNames.clear();
		for (int index = 0; index < this.ipodLabels.length; index++) {
			ipodNames.add(this.ipodLabels[index]);
		}
		usbIpodListView = findViewById(R.id.listView_usb1_ipod);
		ipodListAdapter = new SearchListHolder(this, ipodNames, this.typeface);
		usbIpodListView.setAdapter(ipodListAdapter);
		usbIpodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageValues.get(position).intValue());
				}
			}
		});
		usbIpodListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				switch (ev.getActionMasked()) {
					default:
						return false;
				}
			}
		});
		chapterNames.clear();
		for (int index = 0; index < this.discCdRNames.length; index++) {
			chapterNames.add(this.discCdRNames[index]);
		}
		discCdRListView = findViewById(R.id.listView_disc_cd_r);
		discCdRAdapter = new DiscCdRListAdapter(this, chapterNames, this.typeface);
		discCdRListView.setAdapter(discCdRAdapter);
		discCdRListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (DeviceFlags.pageTitles.get(position).length() > 0) {
					MainControlActivity.radioController.selectIndex(DeviceFlags.pageValues.get(position).intValue());
				}
			}
		});
		// Uses the deviceManager that refreshSources created above.
		deviceManager.showPowerLayout(true);
		// Draws the volume background through RemoteUiController using the drawable saved above.
		// onCreate repeats the same call after initScreenLayout.
		RemoteUiController.getInstance(this).setScaledImage(this, backgroundImage, background, 0, 40);
		// This rebuilds an identity mapping with one entry per device name, 0 to n-1. The list
		// stays empty when sourceItems is empty.
		ListAdapterHolder.indexList.clear();
		for (int position = 0; position < this.sourceItems.size(); position++) {
			ListAdapterHolder.indexList.add(Integer.valueOf(position));
		}
	}

    //--weather
    private void bindWeatherListeners() {
        // All seven weather keys go to onClick, which maps wx1 to wx7 to channels 0 to 6.
        findViewById(R.id.weather_wx1).setOnClickListener(this);
        findViewById(R.id.weather_wx2).setOnClickListener(this);
        findViewById(R.id.weather_wx3).setOnClickListener(this);
        findViewById(R.id.weather_wx4).setOnClickListener(this);
        findViewById(R.id.weather_wx5).setOnClickListener(this);
        findViewById(R.id.weather_wx6).setOnClickListener(this);
        findViewById(R.id.weather_wx7).setOnClickListener(this);
    }

    //--fm
    private void bindFmListeners() {
        // Presets fm_1 to fm_18 get both a click, which sends FM command 3 to 20, and a long
        // click, which saves preset 0 to 17. Autostore and preset scan only take clicks.
        findViewById(R.id.fm_autostore).setOnClickListener(this);
        findViewById(R.id.fm_presetscan).setOnClickListener(this);
        findViewById(R.id.fm_1).setOnClickListener(this);
        findViewById(R.id.fm_2).setOnClickListener(this);
        findViewById(R.id.fm_3).setOnClickListener(this);
        findViewById(R.id.fm_4).setOnClickListener(this);
        findViewById(R.id.fm_5).setOnClickListener(this);
        findViewById(R.id.fm_6).setOnClickListener(this);
        findViewById(R.id.fm_7).setOnClickListener(this);
        findViewById(R.id.fm_8).setOnClickListener(this);
        findViewById(R.id.fm_9).setOnClickListener(this);
        findViewById(R.id.fm_10).setOnClickListener(this);
        findViewById(R.id.fm_11).setOnClickListener(this);
        findViewById(R.id.fm_12).setOnClickListener(this);
        findViewById(R.id.fm_13).setOnClickListener(this);
        findViewById(R.id.fm_14).setOnClickListener(this);
        findViewById(R.id.fm_15).setOnClickListener(this);
        findViewById(R.id.fm_16).setOnClickListener(this);
        findViewById(R.id.fm_17).setOnClickListener(this);
        findViewById(R.id.fm_18).setOnClickListener(this);

        findViewById(R.id.fm_1).setOnLongClickListener(this);
        findViewById(R.id.fm_2).setOnLongClickListener(this);
        findViewById(R.id.fm_3).setOnLongClickListener(this);
        findViewById(R.id.fm_4).setOnLongClickListener(this);
        findViewById(R.id.fm_5).setOnLongClickListener(this);
        findViewById(R.id.fm_6).setOnLongClickListener(this);
        findViewById(R.id.fm_7).setOnLongClickListener(this);
        findViewById(R.id.fm_8).setOnLongClickListener(this);
        findViewById(R.id.fm_9).setOnLongClickListener(this);
        findViewById(R.id.fm_10).setOnLongClickListener(this);
        findViewById(R.id.fm_11).setOnLongClickListener(this);
        findViewById(R.id.fm_12).setOnLongClickListener(this);
        findViewById(R.id.fm_13).setOnLongClickListener(this);
        findViewById(R.id.fm_14).setOnLongClickListener(this);
        findViewById(R.id.fm_15).setOnLongClickListener(this);
        findViewById(R.id.fm_16).setOnLongClickListener(this);
        findViewById(R.id.fm_17).setOnLongClickListener(this);
        findViewById(R.id.fm_18).setOnLongClickListener(this);

    }

    //--am
    private void bindAmListeners() {
        // am_1 to am_12 get a click, which sends AM command 2 to 13, and a long click, which saves
        // preset 0 to 11. Autostore and preset scan only take clicks.
        findViewById(R.id.am_autostore).setOnClickListener(this);
        findViewById(R.id.am_presetscan).setOnClickListener(this);
        findViewById(R.id.am_1).setOnClickListener(this);
        findViewById(R.id.am_2).setOnClickListener(this);
        findViewById(R.id.am_3).setOnClickListener(this);
        findViewById(R.id.am_4).setOnClickListener(this);
        findViewById(R.id.am_5).setOnClickListener(this);
        findViewById(R.id.am_6).setOnClickListener(this);
        findViewById(R.id.am_7).setOnClickListener(this);
        findViewById(R.id.am_8).setOnClickListener(this);
        findViewById(R.id.am_9).setOnClickListener(this);
        findViewById(R.id.am_10).setOnClickListener(this);
        findViewById(R.id.am_11).setOnClickListener(this);
        findViewById(R.id.am_12).setOnClickListener(this);

        findViewById(R.id.am_1).setOnLongClickListener(this);
        findViewById(R.id.am_2).setOnLongClickListener(this);
        findViewById(R.id.am_3).setOnLongClickListener(this);
        findViewById(R.id.am_4).setOnLongClickListener(this);
        findViewById(R.id.am_5).setOnLongClickListener(this);
        findViewById(R.id.am_6).setOnLongClickListener(this);
        findViewById(R.id.am_7).setOnLongClickListener(this);
        findViewById(R.id.am_8).setOnLongClickListener(this);
        findViewById(R.id.am_9).setOnLongClickListener(this);
        findViewById(R.id.am_10).setOnLongClickListener(this);
        findViewById(R.id.am_11).setOnLongClickListener(this);
        findViewById(R.id.am_12).setOnLongClickListener(this);

    }

    //---usb/ipod
    private void bindUsbIpodListeners() {
        // The iPod panel's seven keys go to onClick, which shares repeat, random, folder and page
        // commands with the USB and CD-R panels.
        findViewById(R.id.usb1_ipod_folder_left).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_folder_right).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_return).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_random).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_repeat).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_page_left).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_page_right).setOnClickListener(this);
    }

    //---disc/cd
    private void bindDiscCdListeners() {
        // The three CD keys reuse the intro, random and repeat commands also bound on the USB and
        // CD-R panels.
        findViewById(R.id.disc_cd_intro).setOnClickListener(this);
        findViewById(R.id.disc_cd_random).setOnClickListener(this);
        findViewById(R.id.disc_cd_repeat).setOnClickListener(this);

    }

    //---disc/cdr
    private void bindDiscCdrListeners() {
        // The CD-R keys map in onClick to the same toggle, media-type, folder and page commands as
        // the USB panel.
        findViewById(R.id.disc_cd_r_intro).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_random).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_repeat).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_audio).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_video).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_photo).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_musicfloder_left).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_musicfloder_right).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_page_left).setOnClickListener(this);
        findViewById(R.id.disc_cd_r_page_right).setOnClickListener(this);

    }

    //--sirius 0
    private void bindSirius0Listeners() {
        ((Button) findViewById(R.id.sirius0_categories)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_presets)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_scan)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_direct)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_1)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_2)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_3)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_4)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_5)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_6)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_7)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_8)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_9)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_delete)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_0)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius0_enter)).setOnClickListener(this);

    }

    //--sirius 1
    private void bindSirius1Listeners() {
        ((Button) findViewById(R.id.sirius1_categories)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius1_presets)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius1_scan)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius1_direct)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius1_audio)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius1_video)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius1_info)).setOnClickListener(this);

        ((ImageButton) findViewById(R.id.sirius1_folder_left)).setOnClickListener(this);

        ((ImageButton) findViewById(R.id.sirius1_folder_right)).setOnClickListener(this);

        ((ImageButton) findViewById(R.id.sirius1_page_left)).setOnClickListener(this);

        ((ImageButton) findViewById(R.id.sirius1_page_right)).setOnClickListener(this);


    }

    //--sirius 2
    private void bindSirius2Listeners() {
        ((Button) findViewById(R.id.sirius2_categories)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius2_presets)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius2_scan)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius2_direct)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius2_audio)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius2_video)).setOnClickListener(this);

        ((Button) findViewById(R.id.sirius2_info)).setOnClickListener(this);

        ((ImageButton) findViewById(R.id.sirius2_folder_left)).setOnClickListener(this);

        ((ImageButton) findViewById(R.id.sirius2_folder_right)).setOnClickListener(this);

        ((ImageButton) findViewById(R.id.sirius2_page_left)).setOnClickListener(this);

        ((ImageButton) findViewById(R.id.sirius2_page_right)).setOnClickListener(this);

    }

    //--usb/1

    private void bindUsbListeners() {
        // The USB keys map in onClick to intro, media type, repeat, random, folder and page
        // commands.
        findViewById(R.id.usb1_intro).setOnClickListener(this);
        findViewById(R.id.usb1_random).setOnClickListener(this);
        findViewById(R.id.usb1_repeat).setOnClickListener(this);
        findViewById(R.id.usb1_audio).setOnClickListener(this);
        findViewById(R.id.usb1_video).setOnClickListener(this);
        findViewById(R.id.usb1_photo).setOnClickListener(this);
        findViewById(R.id.usb1_folder_left).setOnClickListener(this);
        findViewById(R.id.usb1_folder_right).setOnClickListener(this);
        findViewById(R.id.usb1_page_left).setOnClickListener(this);
        findViewById(R.id.usb1_page_right).setOnClickListener(this);

    }

    /// bind onclick

    private void bindAudioListeners() {
        // Cut/boost and zone keys get click, long click and touch. A tap steps once through
        // onClick, a long press sets pendingCommand for the TimerTask to repeat, and onTouch's
        // ACTION_UP clears it. Speaker, loudness, equalizer, alarm, sleep and zone-name buttons
        // only take clicks.
        findViewById(R.id.audio_Loudness).setOnClickListener(this);
        findViewById(R.id.audio_EqualizerPop).setOnClickListener(this);
        findViewById(R.id.audio_SpeakersA).setOnClickListener(this);
        findViewById(R.id.audio_SpeakersB).setOnClickListener(this);
        findViewById(R.id.audio_SpeakersC).setOnClickListener(this);
        findViewById(R.id.audio_cut_sub).setOnClickListener(this);
        findViewById(R.id.audio_boost_sub).setOnClickListener(this);
        findViewById(R.id.audio_cut_bass).setOnClickListener(this);
        findViewById(R.id.audio_boost_bass).setOnClickListener(this);
        findViewById(R.id.audio_cut_treble).setOnClickListener(this);
        findViewById(R.id.audio_boost_treble).setOnClickListener(this);
        findViewById(R.id.audio_cut_bal).setOnClickListener(this);
        findViewById(R.id.audio_boost_bal).setOnClickListener(this);
        findViewById(R.id.audio_cut_fade).setOnClickListener(this);
        findViewById(R.id.audio_boost_fade).setOnClickListener(this);
        findViewById(R.id.audio_alarm).setOnClickListener(this);
        findViewById(R.id.audio_sleep).setOnClickListener(this);
        findViewById(R.id.audio_ZoneA).setOnClickListener(this);
        findViewById(R.id.audio_ZoneB).setOnClickListener(this);
        findViewById(R.id.audio_ZoneC).setOnClickListener(this);
        findViewById(R.id.zones_dec1).setOnClickListener(this);
        findViewById(R.id.zones_inc1).setOnClickListener(this);
        findViewById(R.id.zones_dec2).setOnClickListener(this);
        findViewById(R.id.zones_inc2).setOnClickListener(this);
        findViewById(R.id.zones_dec3).setOnClickListener(this);
        findViewById(R.id.zones_inc3).setOnClickListener(this);

        findViewById(R.id.audio_cut_sub).setOnLongClickListener(this);
        findViewById(R.id.audio_boost_sub).setOnLongClickListener(this);
        findViewById(R.id.audio_cut_bass).setOnLongClickListener(this);
        findViewById(R.id.audio_boost_bass).setOnLongClickListener(this);
        findViewById(R.id.audio_cut_treble).setOnLongClickListener(this);
        findViewById(R.id.audio_boost_treble).setOnLongClickListener(this);
        findViewById(R.id.audio_cut_bal).setOnLongClickListener(this);
        findViewById(R.id.audio_boost_bal).setOnLongClickListener(this);
        findViewById(R.id.audio_cut_fade).setOnLongClickListener(this);
        findViewById(R.id.audio_boost_fade).setOnLongClickListener(this);

        findViewById(R.id.zones_dec1).setOnLongClickListener(this);
        findViewById(R.id.zones_inc1).setOnLongClickListener(this);
        findViewById(R.id.zones_dec2).setOnLongClickListener(this);
        findViewById(R.id.zones_inc2).setOnLongClickListener(this);
        findViewById(R.id.zones_dec3).setOnLongClickListener(this);
        findViewById(R.id.zones_inc3).setOnLongClickListener(this);

        findViewById(R.id.audio_cut_sub).setOnTouchListener(this);
        findViewById(R.id.audio_boost_sub).setOnTouchListener(this);
        findViewById(R.id.audio_cut_bass).setOnTouchListener(this);
        findViewById(R.id.audio_boost_bass).setOnTouchListener(this);
        findViewById(R.id.audio_cut_treble).setOnTouchListener(this);
        findViewById(R.id.audio_boost_treble).setOnTouchListener(this);
        findViewById(R.id.audio_cut_bal).setOnTouchListener(this);
        findViewById(R.id.audio_boost_bal).setOnTouchListener(this);
        findViewById(R.id.audio_cut_fade).setOnTouchListener(this);
        findViewById(R.id.audio_boost_fade).setOnTouchListener(this);

        findViewById(R.id.zones_dec1).setOnTouchListener(this);
        findViewById(R.id.zones_inc1).setOnTouchListener(this);
        findViewById(R.id.zones_dec2).setOnTouchListener(this);
        findViewById(R.id.zones_inc2).setOnTouchListener(this);
        findViewById(R.id.zones_dec3).setOnTouchListener(this);
        findViewById(R.id.zones_inc3).setOnTouchListener(this);

    }

    // All 23 DVD keys go to onClick. There, the digits, delete and enter keys either send a key
    // code or edit chapterInput, depending on deviceStatus.
    private void bindDiscListeners() {
        findViewById(R.id.disc_cd_dvd_setup).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_menu).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_repeat).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_titleChapter).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_subtitle).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_language).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_1).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_2).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_3).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_4).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_5).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_6).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_7).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_8).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_9).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_delete).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_0).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_enter).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_up).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_left).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_center).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_right).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_down).setOnClickListener(this);

    }

    // Clears both tab highlights. showPanel and showPage call it before showing their own icon, so
    // the tab just opened is the only one of these two that they leave highlighted.
    private void hideSelectedTabIcons() {
        audioSelectIcon.setVisibility(View.INVISIBLE);
        settingSelectIcon.setVisibility(View.INVISIBLE);
    }

    // Audio layout for the first zone group. Speaker buttons give way to zone buttons, the
    // subwoofer row is hidden and disabled, and rows stack 0.0854 of the root height apart from
    // 0.0885: audio rows LL1 to LL4 first, then the three zone rows at 0.430, 0.516 and 0.601,
    // then alarm and sleep at 0.686.
    private void layoutControls() {
        ((Button) findViewById(R.id.audio_SpeakersA)).setVisibility(View.INVISIBLE);
        ((Button) findViewById(R.id.audio_SpeakersB)).setVisibility(View.INVISIBLE);
        ((Button) findViewById(R.id.audio_SpeakersC)).setVisibility(View.INVISIBLE);

        ((Button) findViewById(R.id.audio_ZoneA)).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.audio_ZoneB)).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.audio_ZoneC)).setVisibility(View.VISIBLE);

        ///whole layout0 audio left top
        RelativeLayout audio_layout0 = (RelativeLayout) findViewById(R.id.audio_layout0);
        placeRelativeLayoutByHeight(layoutParams, audio_layout0, 1.0f, 0.067708336f, 0.0f, 0.0f);

        Button audio_Loudness = (Button) findViewById(R.id.audio_Loudness);
        placeViewScaledByHeight(layoutParams, audio_Loudness, 0.13148148f, 0.067708336f, 0.25f, 0.0f);
        Button audio_EqualizerPop = (Button) findViewById(R.id.audio_EqualizerPop);
        placeViewScaledByHeight(layoutParams, audio_EqualizerPop, 0.13148148f, 0.067708336f, 0.5185185f, 0.0f);

        ///whole layout : line
        RelativeLayout audio_LL1 = (RelativeLayout) findViewById(R.id.audio_LL1);
        placeRelativeLayoutByHeight(layoutParams, audio_LL1, 1.0f, 0.08229167f, 0.018518519f, 0.088541664f);
        RelativeLayout audio_LL2 = (RelativeLayout) findViewById(R.id.audio_LL2);
        placeRelativeLayoutByHeight(layoutParams, audio_LL2, 1.0f, 0.08229167f, 0.018518519f, 0.17395833f);
        RelativeLayout audio_LL3 = (RelativeLayout) findViewById(R.id.audio_LL3);
        placeRelativeLayoutByHeight(layoutParams, audio_LL3, 1.0f, 0.08229167f, 0.018518519f, 0.259375f);
        RelativeLayout audio_LL4 = (RelativeLayout) findViewById(R.id.audio_LL4);
        placeRelativeLayoutByHeight(layoutParams, audio_LL4, 1.0f, 0.08229167f, 0.018518519f, 0.34479168f);
        RelativeLayout zones_LL1 = (RelativeLayout) findViewById(R.id.zones_LL1);
        placeRelativeLayoutByHeight(layoutParams, zones_LL1, 1.0f, 0.08229167f, 0.018518519f, 0.43020833f);

        ///whole layout : zone volume
        Button audio_ZoneA = (Button) findViewById(R.id.audio_ZoneA);
        placeViewScaledByHeight(layoutParams, audio_ZoneA, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);
        RelativeLayout zones_layout1 = (RelativeLayout) findViewById(R.id.zones_layout1);
        placeRelativeLayoutByHeight(layoutParams, zones_layout1, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);
        Button zone_dec1 = (Button) findViewById(R.id.zones_dec1);
        placeViewScaledByHeight(layoutParams, zone_dec1, 0.08148148f, 0.08125f, 0.41666666f, 0.0f);
        Button zone_inc1 = (Button) findViewById(R.id.zones_inc1);
        placeViewScaledByHeight(layoutParams, zone_inc1, 0.08148148f, 0.08125f, 0.8037037f, 0.0f);
        // The zone level strip and its image use layoutViewAbsolute, so their size follows the
        // design width and ignores scale, unlike the buttons beside them.
        layoutViewAbsolute((RelativeLayout) findViewById(R.id.zones_move1_RL), 0.24074075f, 0.021875f, 0.1425926f, 0.0f);
        layoutViewAbsolute((ImageView) findViewById(R.id.zones_move1), 0.24074075f, 0.021875f, 0.0f, 0.0f);

        RelativeLayout zones_LL2 = (RelativeLayout) findViewById(R.id.zones_LL2);
        placeRelativeLayoutByHeight(layoutParams, zones_LL2, 1.0f, 0.08229167f, 0.018518519f, 0.515625f);
        Button audio_ZoneB = (Button) findViewById(R.id.audio_ZoneB);
        placeViewScaledByHeight(layoutParams, audio_ZoneB, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);
        RelativeLayout zones_layout2 = (RelativeLayout) findViewById(R.id.zones_layout2);
        placeRelativeLayoutByHeight(layoutParams, zones_layout2, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);
        Button zone_dec2 = (Button) findViewById(R.id.zones_dec2);
        placeViewScaledByHeight(layoutParams, zone_dec2, 0.08148148f, 0.08125f, 0.41666666f, 0.0f);
        Button zone_inc2 = (Button) findViewById(R.id.zones_inc2);
        placeViewScaledByHeight(layoutParams, zone_inc2, 0.08148148f, 0.08125f, 0.8037037f, 0.0f);
        layoutViewAbsolute((RelativeLayout) findViewById(R.id.zones_move2_RL), 0.24074075f, 0.021875f, 0.1425926f, 0.0f);
        layoutViewAbsolute((ImageView) findViewById(R.id.zones_move2), 0.24074075f, 0.021875f, 0.0f, 0.0f);

        RelativeLayout zones_LL3 = (RelativeLayout) findViewById(R.id.zones_LL3);
        placeRelativeLayoutByHeight(layoutParams, zones_LL3, 1.0f, 0.08229167f, 0.018518519f, 0.6010417f);
        Button audio_ZoneC = (Button) findViewById(R.id.audio_ZoneC);
        placeViewScaledByHeight(layoutParams, audio_ZoneC, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);
        RelativeLayout zones_layout3 = (RelativeLayout) findViewById(R.id.zones_layout3);
        placeRelativeLayoutByHeight(layoutParams, zones_layout3, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);
        Button zone_dec3 = (Button) findViewById(R.id.zones_dec3);
        placeViewScaledByHeight(layoutParams, zone_dec3, 0.08148148f, 0.08125f, 0.41666666f, 0.0f);
        Button zone_inc3 = (Button) findViewById(R.id.zones_inc3);
        placeViewScaledByHeight(layoutParams, zone_inc3, 0.08148148f, 0.08125f, 0.8037037f, 0.0f);
        layoutViewAbsolute((RelativeLayout) findViewById(R.id.zones_move3_RL), 0.24074075f, 0.021875f, 0.1425926f, 0.0f);
        layoutViewAbsolute((ImageView) findViewById(R.id.zones_move3), 0.24074075f, 0.021875f, 0.0f, 0.0f);

        zones_LL1.setVisibility(View.VISIBLE);
        zones_LL2.setVisibility(View.VISIBLE);
        zones_LL3.setVisibility(View.VISIBLE);

        ////////////////cut-boost
        ((RelativeLayout) findViewById(R.id.audio_LL_sub)).setVisibility(View.INVISIBLE);//whole layout :sub
        ((Button) findViewById(R.id.audio_cut_sub)).setEnabled(false);
        ((Button) findViewById(R.id.audio_boost_sub)).setEnabled(false);

        audio_LL1.setVisibility(View.VISIBLE);
        audio_LL2.setVisibility(View.VISIBLE);
        audio_LL3.setVisibility(View.VISIBLE);
        audio_LL4.setVisibility(View.VISIBLE);
        RelativeLayout audio_layout5 = (RelativeLayout) findViewById(R.id.audio_layout5);//whole layout : alarm and sleep
        placeRelativeLayoutByHeight(layoutParams, audio_layout5, 1.0f, 0.072916664f, 0.0f, 0.68645835f);
        ((Button) findViewById(R.id.audio_alarm)).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.audio_sleep)).setVisibility(View.VISIBLE);
    }

	// Like layoutControls, but it keeps the subwoofer row at 0.0885 and enables its buttons. That
	// pushes every later row down one slot: the audio rows start at 0.174, the zone rows land at
	// 0.516, 0.601 and 0.686, and alarm and sleep move to 0.772.
	private void setupAudioLayout()
	{
		Log.d("debug", "JWM90AAudio");

		Button a1 = findViewById(R.id.audio_SpeakersA);
		Button a2 = findViewById(R.id.audio_SpeakersB);
		Button a3 = findViewById(R.id.audio_SpeakersC);

		a1.setVisibility(View.INVISIBLE);
		a2.setVisibility(View.INVISIBLE);
		a3.setVisibility(View.INVISIBLE);

		a1 = findViewById(R.id.audio_ZoneA);
		a2 = findViewById(R.id.audio_ZoneB);
		a3 = findViewById(R.id.audio_ZoneC);

		a1.setVisibility(View.VISIBLE);
		a2.setVisibility(View.VISIBLE);
		a3.setVisibility(View.VISIBLE);

		RelativeLayout rl = findViewById(R.id.audio_layout0);
		placeRelativeLayoutByHeight(layoutParams, rl, 1f, 0.067708336f, 0f, 0f);

		Button but1 = findViewById(R.id.audio_Loudness);
		placeViewScaledByHeight(layoutParams, but1, 0.13148148f, 0.067708336f, 0.25f, 0f);

		but1 = findViewById(R.id.audio_EqualizerPop);
		placeViewScaledByHeight(layoutParams, but1, 0.13148148f, 0.067708336f, 0.5185185f, 0f);

		RelativeLayout ll1 = findViewById(R.id.audio_LL_sub);
		// The subwoofer row takes the first slot, the one layoutControls gives to the first audio
		// row.
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.088541664f);

		Button b1 = findViewById(R.id.audio_sub);
		placeViewScaledByHeight(layoutParams, b1, 0.09259259f, 0.067708336f, 0f, 0.009895833f);

		RelativeLayout rl1 = findViewById(R.id.audio_layout_sub);
		placeRelativeLayoutByHeight(layoutParams, rl1, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);

		b1 = findViewById(R.id.audio_cut_sub);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.15925926f, 0f);

		b1 = findViewById(R.id.audio_boost_sub);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.8037037f, 0f);

		RelativeLayout rl7 = findViewById(R.id.audio_move_sub_RL);
		placeRelativeLayoutByHeight(layoutParams, rl7, 0.5277778f, 0.021875f, 0.125f, 0.022916667f);

		ImageView img = findViewById(R.id.audio_move_sub);
		layoutViewAbsolute(img, 0.5277778f, 0.021875f, 0f, 0f);

		b1 = findViewById(R.id.audio_boost_sub_moving);
		// The moving sub knob is placed over the slider track. bindViews made it swallow all
		// touches.
		placeViewScaledByHeight(layoutParams, b1, 0.3037037f, 0.067708336f, 0.12037037f, 0f);

		ll1 = findViewById(R.id.audio_LL1);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.17395833f);

		ll1 = findViewById(R.id.audio_LL2);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.259375f);

		ll1 = findViewById(R.id.audio_LL3);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.34479168f);

		ll1 = findViewById(R.id.audio_LL4);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.43020833f);

		ll1 = findViewById(R.id.zones_LL1);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.515625f);

		b1 = findViewById(R.id.audio_ZoneA);
		placeViewScaledByHeight(layoutParams, b1, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);

		rl = findViewById(R.id.zones_layout1);
		placeRelativeLayoutByHeight(layoutParams, rl, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);

		b1 = findViewById(R.id.zones_dec1);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.41666666f, 0f);

		b1 = findViewById(R.id.zones_inc1);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.8037037f, 0f);

		rl = findViewById(R.id.zones_move1_RL);
		layoutViewAbsolute(rl, 0.24074075f, 0.021875f, 0.1425926f, 0f);

		img = findViewById(R.id.zones_move1);
		layoutViewAbsolute(img, 0.24074075f, 0.021875f, 0f, 0f);

		ll1 = findViewById(R.id.zones_LL2);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.6010417f);

		b1 = findViewById(R.id.audio_ZoneB);
		placeViewScaledByHeight(layoutParams, b1, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);

		rl = findViewById(R.id.zones_layout2);
		placeRelativeLayoutByHeight(layoutParams, rl, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);

		b1 = findViewById(R.id.zones_dec2);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.41666666f, 0f);

		b1 = findViewById(R.id.zones_inc2);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.8037037f, 0f);

		rl = findViewById(R.id.zones_move2_RL);
		layoutViewAbsolute(rl, 0.24074075f, 0.021875f, 0.1425926f, 0f);

		img = findViewById(R.id.zones_move2);
		layoutViewAbsolute(img, 0.24074075f, 0.021875f, 0f, 0f);

		ll1 = findViewById(R.id.zones_LL3);
		placeRelativeLayoutByHeight(layoutParams, ll1, 1f, 0.08229167f, 0.018518519f, 0.68645835f);

		b1 = findViewById(R.id.audio_ZoneC);
		placeViewScaledByHeight(layoutParams, b1, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);

		rl = findViewById(R.id.zones_layout3);
		placeRelativeLayoutByHeight(layoutParams, rl, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);

		b1 = findViewById(R.id.zones_dec3);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.41666666f, 0f);

		b1 = findViewById(R.id.zones_inc3);
		placeViewScaledByHeight(layoutParams, b1, 0.08148148f, 0.08125f, 0.8037037f, 0f);

		rl = findViewById(R.id.zones_move3_RL);
		layoutViewAbsolute(rl, 0.24074075f, 0.021875f, 0.1425926f, 0f);

		img = findViewById(R.id.zones_move3);
		layoutViewAbsolute(img, 0.24074075f, 0.021875f, 0f, 0f);

		ll1 = findViewById(R.id.zones_LL1);
		ll1.setVisibility(View.VISIBLE);					//ｚｏｎｅＡ　＇スタート

		ll1 = findViewById(R.id.zones_LL2);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.zones_LL3);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.audio_LL_sub);
		ll1.setVisibility(View.VISIBLE);

		// Enabled here. The other model branches in showPanel disable these buttons again.
		b1 = findViewById(R.id.audio_cut_sub);
		b1.setEnabled(true);

		b1 = findViewById(R.id.audio_boost_sub);
		b1.setEnabled(true);

		ll1 = findViewById(R.id.audio_LL1);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.audio_LL2);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.audio_LL3);
		ll1.setVisibility(View.VISIBLE);

		ll1 = findViewById(R.id.audio_LL4);
		ll1.setVisibility(View.VISIBLE);


		rl = findViewById(R.id.audio_layout5);
		// Alarm and sleep go one slot lower than in layoutControls because of the extra subwoofer
		// row.
		placeRelativeLayoutByHeight(layoutParams, rl, 1f, 0.072916664f, 0f, 0.771875f);


		a1 = findViewById(R.id.audio_alarm);
		a2 = findViewById(R.id.audio_sleep);

		a1.setVisibility(View.VISIBLE);
		a2.setVisibility(View.VISIBLE);

		// While muted, all three zones show the mute artwork and hide their indicator, whatever
		// speakerFlags holds.
		if(zonesMuted)
		{
			img = findViewById(R.id.zones_move1);
			img.setVisibility(View.INVISIBLE);

			b1 = findViewById(R.id.zones_dec1);
			b1.setBackground(getResources().getDrawable(R.drawable.zone_mute));

			img = findViewById(R.id.zones_move2);
			img.setVisibility(View.INVISIBLE);

			b1 = findViewById(R.id.zones_dec2);
			b1.setBackground(getResources().getDrawable(R.drawable.zone_mute));

			img = findViewById(R.id.zones_move3);
			img.setVisibility(View.INVISIBLE);

			b1 = findViewById(R.id.zones_dec3);
			b1.setBackground(getResources().getDrawable(R.drawable.zone_mute));

		}
		else
		{
			if ((DeviceFlags.speakerFlags & 0x01) > 0)
			{
				b1 = findViewById(R.id.zones_dec1);
				b1.setBackground(getResources().getDrawable(R.drawable.zone_dec));
				if (DeviceFlags.zone1Level > 0) {
					img = findViewById(R.id.zones_move1);
					img.setVisibility(View.VISIBLE);
				}
			}

			if ((DeviceFlags.speakerFlags & 0x02) > 0)
			{
				b1 = findViewById(R.id.zones_dec2);
				b1.setBackground(getResources().getDrawable(R.drawable.zone_dec));
				if (DeviceFlags.zone2Level > 0) {
					img = findViewById(R.id.zones_move2);
					img.setVisibility(View.VISIBLE);
				}
			}

			if ((DeviceFlags.speakerFlags & 0x04) > 0)
			{
				b1 = findViewById(R.id.zones_dec3);
				b1.setBackground(getResources().getDrawable(R.drawable.zone_dec));
				if (DeviceFlags.zone3Level > 0) {
					img = findViewById(R.id.zones_move3);
					img.setVisibility(View.VISIBLE);
				}
			}
		}

	}
	public static ImageView firstImage;
	public static ImageView secondImage;
	public static ImageView thirdImage;
	public static boolean skipFirstSection = false;

	// Measures the real display, stores it as designWidth and designHeight, derives scale,
	// screenDiagonal and the text sizes, then places every view. It must run after setContentView
	// and before bindViews. layoutParams is set here first because every layout helper reads it.
	@SuppressLint("NewApi")
	private void initScreenLayout() {
		DisplayMetrics realMetrics = new DisplayMetrics();
		// getRealMetrics reports the full panel including areas behind system bars, which matches
		// the immersive mode hideSystemUi sets.
		getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
		designWidth = realMetrics.widthPixels;
		designHeight = realMetrics.heightPixels;
		// width scaled to 16:9 relative to height
		scale = realMetrics.widthPixels * 1.7777778F / realMetrics.heightPixels;
		densityScale = realMetrics.density;
		// The diagonal uses the width only, as if the screen were 1080:1920, so the real height
		// plays no part. A width of 1080 gives sqrt(1080² + 1920²) ≈ 2202, which applyScale turns
		// into text sizes.
		screenDiagonal = (int) Math.sqrt(designWidth * designWidth
				+ designWidth * 1920.0F / 1080.0F * (designWidth * 1920.0F / 1080.0F));
		RelativeLayout rootLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.rl_layout);
		// layoutParams must be set and resized before any layout call, because each of those calls
		// takes its fractions of layoutParams.
		layoutParams = rootLayout.getLayoutParams();
		layoutParams.width = designWidth;
		layoutParams.height = designHeight;
		// The background bitmap is decoded at exactly the display size through BitmapLoader.
		// setBackground needs API 16, so older versions fall back to setBackgroundDrawable.
		BitmapDrawable mainBackground = new BitmapDrawable(getResources(),
				BitmapLoader.decodeScaled(this, com.asaelectronics.jaudtvapp.phone.R.drawable.main_bg, designWidth, designHeight));
		if (Build.VERSION.SDK_INT >= 16) {
			rootLayout.setBackground(mainBackground);
		} else {
			rootLayout.setBackgroundDrawable(mainBackground);
		}
		// Must come after screenDiagonal and densityScale are set above, since both are its
		// inputs.
		applyScale(screenDiagonal, densityScale);
		LinearLayout bottomBarBg = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_barbg);
		// The bottom block fills the lowest 18.75% of the root from 82.4% down. The transport row
		// inside it sits at 92.4% and the tab row at 83.3%.
		layoutLinearContainer(layoutParams, bottomBarBg, 1.0F, 0.1875F, 0.0F, 0.8240741F);
		LinearLayout bottomLayout = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom);
		layoutLinearContainer(layoutParams, bottomLayout, 1.0F, 0.067708336F, 0.0F, 0.92444444F);
		RelativeLayout powerLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_power);
		layoutRelativeContainer(layoutParams, powerLayout, 0.23148148F, 0.067708336F, 0.11111111F, 0.0F);
		RelativeLayout settingLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_setting);
		layoutRelativeContainer(layoutParams, settingLayout, 0.23148148F, 0.067708336F, 0.044444446F, 0.0F);
		RelativeLayout bottomAudioLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_audio);
		layoutRelativeContainer(layoutParams, bottomAudioLayout, 0.23148148F, 0.067708336F, 0.042592593F, 0.0F);
		RelativeLayout barLastLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_barlast);
		placeRelativeLayout(layoutParams, barLastLayout, 0.09259259F, 0.067708336F, 0.0F, 0.8796296F);
		RelativeLayout barNextLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_barnext);
		placeRelativeLayout(layoutParams, barNextLayout, 0.09259259F, 0.067708336F, 0.9166667F, 0.8796296F);
		LinearLayout bottomRightLayout = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_right);
		layoutLinearContainer(layoutParams, bottomRightLayout, 1.0F, 0.067708336F, 0.0F, 0.8333333F);
		RelativeLayout leftGoLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_leftgo);
		layoutRelativeContainer(layoutParams, leftGoLayout, 0.23148148F, 0.067708336F, 0.11111111F, 0.0F);
		RelativeLayout playLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_botton_play);
		layoutRelativeContainer(layoutParams, playLayout, 0.23148148F, 0.067708336F, 0.044444446F, 0.0F);
		RelativeLayout rightGoLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_botton_rightgo);
		layoutRelativeContainer(layoutParams, rightGoLayout, 0.23148148F, 0.067708336F, 0.042592593F, 0.0F);
		RelativeLayout volumeLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_bottom_volumel);
		// The volume bar's height and top margin are multiplied by scale. Its minus and plus keys
		// are squares 0.0625 of the root height, 120 px at 1920.
		placeRelativeLayoutByHeight(layoutParams, volumeLayout, 0.787037F, 0.07447917F, 0.107407406F, 0.92444444F);
		ImageView volumeDec = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.iv_volumel_dec);
		layoutSquareView(layoutParams, volumeDec, 0.0625F, 0.016666668F, 0.0020833334F);
		ImageView volumeAdd = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.iv_volumel_add);
		layoutSquareView(layoutParams, volumeAdd, 0.0625F, 0.65555555F, 0.0020833334F);
		// The volume level image uses design-width sizing from layoutViewAbsolute, like the zone
		// level strips.
		layoutViewAbsolute((ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.iv_volumebg_select), 0.50185186F, 0.021875F,
				0.1425926F, 0.022395832F);
		ImageView volumeTouch = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.iv_volumebg_touch);
		placeView(layoutParams, volumeTouch, 0.34444445F, 0.067708336F, 0.06481481F, 0.0F);
		RelativeLayout infoScrollBarLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_scroll_bar_RL);
		placeRelativeLayoutScaled(layoutParams, infoScrollBarLayout, 0.0052083335F, 0.68333334F, 0.9895833F, 0.0F);
		ImageView infoScrollBarBg = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_scroll_bar_bg);
		placeView(layoutParams, infoScrollBarBg, 0.0052083335F, 0.68333334F, 0.0F, 0.0F);
		ImageView infoScrollBar = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_scroll_bar);
		placeView(layoutParams, infoScrollBar, 0.0052083335F, 0.055555556F, 0.0F, 0.0F);
		RelativeLayout leftLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_left);
		placeRelativeLayout(layoutParams, leftLayout, 1.0F, 0.6F, 0.0F, 0.2175F);
		RelativeLayout topLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_top);
		placeRelativeLayout(layoutParams, topLayout, 1.0F, 0.2125F, 0.0F, 0.0F);
		ProgressBar loadProgressBar = (ProgressBar) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_loadProgressBar);
		placeView(layoutParams, loadProgressBar, 0.37857142F, 0.0075F, 0.16666667F, 0.15416667F);
		ImageView rssi = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_rssi);
		placeView(layoutParams, rssi, 0.04F, 0.013157895F, 0.8888889F, 0.17916666F);
		TextView rightTime = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_rTime);
		placeView(layoutParams, rightTime, 0.09F, 0.025F, 0.84444445F, 0.14583333F);
		TextView leftTime = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_lTime);
		placeView(layoutParams, leftTime, 0.09F, 0.025F, 0.0055555557F, 0.14583333F);
		ImageView lowBattery = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_Lowbattery);
		placeView(layoutParams, lowBattery, 0.08F, 0.025F, 0.87777776F, 0.114583336F);
		ImageView toIncommand = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_ToIncommand);
		placeView(layoutParams, toIncommand, 0.05185185F, 0.0421875F, 0.0055555557F, 0.07604167F);
		// only shown when the companion app is installed
		if (isPackageInstalled(this, "com.asaelectronics.ncsp3")) {
			toIncommand.setVisibility(View.VISIBLE);
		} else {
			toIncommand.setVisibility(View.INVISIBLE);
		}
		ImageView playbackStatus = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_playbackstatus);
		placeView(layoutParams, playbackStatus, 0.055555556F, 0.015625F, 0.023148147F, 0.12083333F);
		ImageView infoUnable = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_info_unable);
		placeView(layoutParams, infoUnable, 0.12F, 0.15F, 0.87777776F, 0.020833334F);
		ImageView infoAble = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_info_able);
		placeView(layoutParams, infoAble, 0.12F, 0.15F, 0.87777776F, 0.020833334F);
		TextView topName = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_name);
		placeView(layoutParams, topName, 0.2F, 0.04F, 0.32222223F, 0.165625F);
		TextView topNumber = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_number);
		placeView(layoutParams, topNumber, 0.125F, 0.025F, 0.82222223F, 0.175F);
		Title1TextView title1 = (Title1TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_title1);
		placeView(layoutParams, title1, 1.0F, 0.055F, 0.0F, 0.03125F);
		// The bound height 11/200 must equal the 0.055 passed to placeView just above, so change
		// both together. Example: a height of 1920 gives 105.6. The float divisor keeps the
		// fraction from being truncated.
		title1.setViewSize(layoutParams.width * 1, layoutParams.height * 11 / 200.0F);
		// The handler's 0x55 branch repeats stopScrolling, prepare and startScrolling after each
		// new text.
		title1.prepare();
		title1.startScrolling();
		Title2TextView title2 = (Title2TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_title2);
		placeView(layoutParams, title2, 1.0F, 0.05F, 0.0F, 0.072916664F);
		// As with title1, the bound height matches the placeView ratio: 5/100 here against 0.05,
		// and 4/100 for title3 against 0.04.
		title2.setViewSize(layoutParams.width * 1, layoutParams.height * 5 / 100.0F);
		title2.prepare();
		title2.startScrolling();
		Title3TextView title3 = (Title3TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_title3);
		placeView(layoutParams, title3, 1.0F, 0.04F, 0.0F, 0.1125F);
		title3.setViewSize(layoutParams.width * 1, layoutParams.height * 4 / 100.0F);
		title3.prepare();
		title3.startScrolling();
		TextView textRemind = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.top_text_remind);
		placeView(layoutParams, textRemind, 0.9259259F, 0.0625F, 0.0F, 0.06375F);
		RelativeLayout rightLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_right);
		placeRelativeLayout(layoutParams, rightLayout, 1.0F, 0.608F, 0.0F, 0.22F);
		RelativeLayout infoScrollLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_scrollview_layout);
		layoutRelativeContainer(layoutParams, infoScrollLayout, 1.0F, 0.6925926F, 0.0F, 0.22F);
		Button exitButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_botton_exit);
		// The exit button and its text get identical boxes, so the label sits exactly over the
		// button.
		setScaledLayoutParams(layoutParams, exitButton, 0.23148148F, 0.067708336F, 0.38425925F, 0.0F);
		TextView exitText = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.info_text_exit);
		setScaledLayoutParams(layoutParams, exitText, 0.23148148F, 0.067708336F, 0.38425925F, 0.0F);
		ImageView mainScrollBarBg = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.main_scroll_bar_bg);
		// Main and list scroll bars share one column at 0.9896 of the width. The main bar starts
		// 0.2037 of the height down and the list bar at the top of its parent.
		placeView(layoutParams, mainScrollBarBg, 0.0026041667F, 0.6111111F, 0.9895833F, 0.2037037F);
		ImageView mainScrollBar = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.main_scroll_bar);
		placeView(layoutParams, mainScrollBar, 0.0026041667F, 0.07F, 0.9895833F, 0.2037037F);
		ImageView listScrollBarBg = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.list_scroll_bar_bg);
		placeView(layoutParams, listScrollBarBg, 0.0026041667F, 0.6111111F, 0.9895833F, 0.0F);
		ImageView listScrollBar = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.list_scroll_bar);
		placeView(layoutParams, listScrollBar, 0.0026041667F, 0.07F, 0.9895833F, 0.0F);
		RelativeLayout audioScrollBarLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.audio_scroll_bar_RL);
		placeRelativeLayout(layoutParams, audioScrollBarLayout, 0.0052083335F, 0.68333334F, 0.9895833F, 0.0F);
		ImageView audioScrollBarBg = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.audio_scroll_bar_bg);
		placeView(layoutParams, audioScrollBarBg, 0.0052083335F, 0.68333334F, 0.0F, 0.0F);
		ImageView audioScrollBar = (ImageView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.audio_scroll_bar);
		placeView(layoutParams, audioScrollBar, 0.0052083335F, 0.055555556F, 0.0F, 0.0F);
		// skipFirstSection is static, so a value set elsewhere carries over to every later
		// instance. Only layoutDiscCdButtons can be skipped; all the others always run.
		if (!skipFirstSection) {
			layoutDiscCdButtons();
		}
		layoutDiscCdRPanel();
		layoutDiscCdDvdControls();
		layoutUsb1Controls();
		layoutUsbIpodControls();
		layoutSiriusControls();
		layoutSirius1();
		layoutSirius2();
		// setupInfoScreen reads AppState.openPanel, so at startup its result depends on whatever
		// value AppState holds then.
		setupInfoScreen();
		// AM, FM and weather are laid out before the preset labels. Keep this order unless the
		// dependencies between them are known.
		layoutAmControls();
		layoutFmButtons();
		layoutWeatherButtons();
		setAmPresetLabels();
		setFmPresetLabels();
		// Gives the default audio positions. showPanel(1) may later re-place rows through
		// layoutControls or setupAudioLayout for zone models.
		layoutAudioControls();
	}
	public static RelativeLayout layoutPanelW;

	// Default audio panel. It holds a speakers row, loudness and equalizer at 0.0885, four
	// cut/boost rows at 0.174 to 0.430, and alarm and sleep at 0.526. Each cut/boost row holds a
	// label, cut and boost buttons at 0.159 and 0.804 of the width, a level strip and a moving
	// knob. The three zone rows get the tops 0.0885, 0.174 and 0.259.
	private void layoutAudioControls() {
		Log.d("ContentValues", "AutoLayoutAudio");

		Button speakersA = (Button) findViewById(R.id.audio_SpeakersA);
		placeViewScaledByHeight(layoutParams, speakersA, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);
		Button speakersB = (Button) findViewById(R.id.audio_SpeakersB);
		placeViewScaledByHeight(layoutParams, speakersB, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);
		Button speakersC = (Button) findViewById(R.id.audio_SpeakersC);
		placeViewScaledByHeight(layoutParams, speakersC, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);

		RelativeLayout audioLayout0 = (RelativeLayout) findViewById(R.id.audio_layout0);
		placeRelativeLayoutByHeight(layoutParams, audioLayout0, 1.0f, 0.06770833333333334f, 0.0f, 0.08854166666666667f);

		Button loudness = (Button) findViewById(R.id.audio_Loudness);
		placeViewScaledByHeight(layoutParams, loudness, 0.13148148147342354f, 0.06770833333333334f, 0.25f, 0.0f);
		Button equalizerPop = (Button) findViewById(R.id.audio_EqualizerPop);
		placeViewScaledByHeight(layoutParams, equalizerPop, 0.13148148147342354f, 0.06770833333333334f, 0.5185185185185185f, 0.0f);
		RelativeLayout audioLl1 = (RelativeLayout) findViewById(R.id.audio_LL1);
		placeRelativeLayoutByHeight(layoutParams, audioLl1, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.17395833333333333f);

		Button bass1 = (Button) findViewById(R.id.audio_bass1);
		placeViewScaledByHeight(layoutParams, bass1, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout audioLayout1 = (RelativeLayout) findViewById(R.id.audio_layout1);
		placeRelativeLayoutByHeight(layoutParams, audioLayout1, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button cutBass = (Button) findViewById(R.id.audio_cut_bass);
		placeViewScaledByHeight(layoutParams, cutBass, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button boostBass = (Button) findViewById(R.id.audio_boost_bass);
		placeViewScaledByHeight(layoutParams, boostBass, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout moveBassRl = (RelativeLayout) findViewById(R.id.audio_move_bass_RL);
		// The strip container scales with placeRelativeLayoutByHeight, but the image inside uses
		// layoutViewAbsolute, so the image's size follows the design width only.
		placeRelativeLayoutByHeight(layoutParams, moveBassRl, 0.2638888888888889f, 0.021875f, 0.3888888888888889f, 0.02291666666666667f);

		ImageView moveBassImage = (ImageView) findViewById(R.id.audio_move_bass);
		layoutViewAbsolute(moveBassImage, 0.2638888888888889f, 0.021875f, 0.0f, 0.0f);

		Button boostBassMoving = (Button) findViewById(R.id.audio_boost_bass_moving);
		placeViewScaledByHeight(layoutParams, boostBassMoving, 0.30370370370370375f, 0.06770833333333334f, 0.12037037037037036f, 0.0f);

		RelativeLayout audioLl2 = (RelativeLayout) findViewById(R.id.audio_LL2);
		placeRelativeLayoutByHeight(layoutParams, audioLl2, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.259375f);

		Button bass2 = (Button) findViewById(R.id.audio_bass2);
		placeViewScaledByHeight(layoutParams, bass2, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout audioLayout2 = (RelativeLayout) findViewById(R.id.audio_layout2);
		placeRelativeLayoutByHeight(layoutParams, audioLayout2, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button cutTreble = (Button) findViewById(R.id.audio_cut_treble);
		placeViewScaledByHeight(layoutParams, cutTreble, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button boostTreble = (Button) findViewById(R.id.audio_boost_treble);
		placeViewScaledByHeight(layoutParams, boostTreble, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout moveTrebleRl = (RelativeLayout) findViewById(R.id.audio_move_treble_RL);
		placeRelativeLayoutByHeight(layoutParams, moveTrebleRl, 0.2638888888888889f, 0.021875f, 0.3888888888888889f, 0.02291666666666667f);

		ImageView moveTrebleImage = (ImageView) findViewById(R.id.audio_move_treble);
		layoutViewAbsolute(moveTrebleImage, 0.2638888888888889f, 0.021875f, 0.0f, 0.0f);

		Button boostTrebleMoving = (Button) findViewById(R.id.audio_boost_treble_moving);
		placeViewScaledByHeight(layoutParams, boostTrebleMoving, 0.30370370370370375f, 0.06770833333333334f, 0.12037037037037036f, 0.0f);

		RelativeLayout audioLl3 = (RelativeLayout) findViewById(R.id.audio_LL3);
		placeRelativeLayoutByHeight(layoutParams, audioLl3, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.34479166666666666f);

		Button bass3 = (Button) findViewById(R.id.audio_bass3);
		placeViewScaledByHeight(layoutParams, bass3, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout audioLayout3 = (RelativeLayout) findViewById(R.id.audio_layout3);
		placeRelativeLayoutByHeight(layoutParams, audioLayout3, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button cutBal = (Button) findViewById(R.id.audio_cut_bal);
		placeViewScaledByHeight(layoutParams, cutBal, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button boostBal = (Button) findViewById(R.id.audio_boost_bal);
		placeViewScaledByHeight(layoutParams, boostBal, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout moveBalRl = (RelativeLayout) findViewById(R.id.audio_move_bal_RL);
		placeRelativeLayoutByHeight(layoutParams, moveBalRl, 0.2638888888888889f, 0.021875f, 0.3888888888888889f, 0.02291666666666667f);

		ImageView moveBalImage = (ImageView) findViewById(R.id.audio_move_bal);
		layoutViewAbsolute(moveBalImage, 0.2638888888888889f, 0.021875f, 0.0f, 0.0f);

		Button boostBalMoving = (Button) findViewById(R.id.audio_boost_bal_moving);
		placeViewScaledByHeight(layoutParams, boostBalMoving, 0.30370370370370375f, 0.06770833333333334f, 0.12037037037037036f, 0.0f);

		RelativeLayout audioLl4 = (RelativeLayout) findViewById(R.id.audio_LL4);
		placeRelativeLayoutByHeight(layoutParams, audioLl4, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.43020833333333336f);

		Button bass4 = (Button) findViewById(R.id.audio_bass4);
		placeViewScaledByHeight(layoutParams, bass4, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout audioLayout4 = (RelativeLayout) findViewById(R.id.audio_layout4);
		placeRelativeLayoutByHeight(layoutParams, audioLayout4, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button cutFade = (Button) findViewById(R.id.audio_cut_fade);
		placeViewScaledByHeight(layoutParams, cutFade, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button boostFade = (Button) findViewById(R.id.audio_boost_fade);
		placeViewScaledByHeight(layoutParams, boostFade, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);
		RelativeLayout moveFadeRl = (RelativeLayout) findViewById(R.id.audio_move_fade_RL);
		placeRelativeLayoutByHeight(layoutParams, moveFadeRl, 0.2638888888888889f, 0.021875f, 0.3888888888888889f, 0.02291666666666667f);
		ImageView moveFadeImage = (ImageView) findViewById(R.id.audio_move_fade);
		layoutViewAbsolute(moveFadeImage, 0.2638888888888889f, 0.021875f, 0.0f, 0.0f);

		Button boostFadeMoving = (Button) findViewById(R.id.audio_boost_fade_moving);
		placeViewScaledByHeight(layoutParams, boostFadeMoving, 0.30370370370370375f, 0.06770833333333334f, 0.12037037037037036f, 0.0f);

		RelativeLayout audioLayout5 = (RelativeLayout) findViewById(R.id.audio_layout5);
		// Alarm and sleep sit right after the fourth cut/boost row in this default layout.
		placeRelativeLayoutByHeight(layoutParams, audioLayout5, 1.0f, 0.07291666666666667f, 0.0f, 0.5260416666666666f);

		Button alarm = (Button) findViewById(R.id.audio_alarm);
		placeViewScaledByHeight(layoutParams, alarm, 0.13148148147342354f, 0.06770833333333334f, 0.25f, 0.0f);
		Button sleep = (Button) findViewById(R.id.audio_sleep);
		placeViewScaledByHeight(layoutParams, sleep, 0.13148148147342354f, 0.06770833333333334f, 0.5185185185185185f, 0.0f);

		RelativeLayout zonesLl1 = (RelativeLayout) findViewById(R.id.zones_LL1);
		// The zone rows reuse the tops of the loudness row and the first two audio rows. The
		// zone-model layouts in showPanel move them further down.
		placeRelativeLayoutByHeight(layoutParams, zonesLl1, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.08854166666666667f);

		Button zonesText1 = (Button) findViewById(R.id.zones_text1);
		placeViewScaledByHeight(layoutParams, zonesText1, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout zonesLayout1 = (RelativeLayout) findViewById(R.id.zones_layout1);
		placeRelativeLayoutByHeight(layoutParams, zonesLayout1, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button zonesDec1 = (Button) findViewById(R.id.zones_dec1);
		placeViewScaledByHeight(layoutParams, zonesDec1, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button zonesInc1 = (Button) findViewById(R.id.zones_inc1);
		placeViewScaledByHeight(layoutParams, zonesInc1, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout zonesMove1Rl = (RelativeLayout) findViewById(R.id.zones_move1_RL);
		layoutViewAbsolute(zonesMove1Rl, 0.24074074074074076f, 0.021875f, 0.1425925925925926f, 0.0f);

		ImageView zonesMove1Image = (ImageView) findViewById(R.id.zones_move1);
		layoutViewAbsolute(zonesMove1Image, 0.24074074074074076f, 0.021875f, 0.0f, 0.0f);

		RelativeLayout zonesLl2 = (RelativeLayout) findViewById(R.id.zones_LL2);
		placeRelativeLayoutByHeight(layoutParams, zonesLl2, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.17395833333333333f);

		Button zonesText2 = (Button) findViewById(R.id.zones_text2);
		placeViewScaledByHeight(layoutParams, zonesText2, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout zonesLayout2 = (RelativeLayout) findViewById(R.id.zones_layout2);
		placeRelativeLayoutByHeight(layoutParams, zonesLayout2, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button zonesDec2 = (Button) findViewById(R.id.zones_dec2);
		placeViewScaledByHeight(layoutParams, zonesDec2, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button zonesInc2 = (Button) findViewById(R.id.zones_inc2);
		placeViewScaledByHeight(layoutParams, zonesInc2, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout zonesMove2Rl = (RelativeLayout) findViewById(R.id.zones_move2_RL);
		layoutViewAbsolute(zonesMove2Rl, 0.24074074074074076f, 0.021875f, 0.1425925925925926f, 0.0f);

		ImageView zonesMove2Image = (ImageView) findViewById(R.id.zones_move2);
		layoutViewAbsolute(zonesMove2Image, 0.24074074074074076f, 0.021875f, 0.0f, 0.0f);

		RelativeLayout zonesLl3 = (RelativeLayout) findViewById(R.id.zones_LL3);
		placeRelativeLayoutByHeight(layoutParams, zonesLl3, 1.0f, 0.08229166666666667f, 0.01851851851851852f, 0.259375f);

		Button zonesText3 = (Button) findViewById(R.id.zones_text3);
		placeViewScaledByHeight(layoutParams, zonesText3, 0.09259259259259259f, 0.06770833333333334f, 0.0f, 0.009895833333333333f);

		RelativeLayout zonesLayout3 = (RelativeLayout) findViewById(R.id.zones_layout3);
		placeRelativeLayoutByHeight(layoutParams, zonesLayout3, 0.7777777777777778f, 0.06770833333333334f, 0.16666666666666666f, 0.007291666666666667f);

		Button zonesDec3 = (Button) findViewById(R.id.zones_dec3);
		placeViewScaledByHeight(layoutParams, zonesDec3, 0.08148148148148149f, 0.08125f, 0.15925925925925924f, 0.0f);
		Button zonesInc3 = (Button) findViewById(R.id.zones_inc3);
		placeViewScaledByHeight(layoutParams, zonesInc3, 0.08148148148148149f, 0.08125f, 0.8037037037037037f, 0.0f);

		RelativeLayout zonesMove3Rl = (RelativeLayout) findViewById(R.id.zones_move3_RL);
		layoutViewAbsolute(zonesMove3Rl, 0.24074074074074076f, 0.021875f, 0.1425925925925926f, 0.0f);

		ImageView zonesMove3Image = (ImageView) findViewById(R.id.zones_move3);
		layoutViewAbsolute(zonesMove3Image, 0.24074074074074076f, 0.021875f, 0.0f, 0.0f);
	}

	// Autostore and preset scan sit on top at 0.25 and 0.524 of the width, then four rows of three
	// presets. The first row gap is 0.04 of the root height (76 px at 1920) and later gaps are
	// 0.02 (38 px).
	private void layoutAmControls() {
		Button amAutostore = (Button) findViewById(R.id.am_autostore);
		placeViewScaledByHeight(layoutParams, amAutostore, 0.13148148147342354f, 0.06770833333333334f, 0.25f, 0.0f);

		Button amPresetscan = (Button) findViewById(R.id.am_presetscan);
		placeViewScaledByHeight(layoutParams, amPresetscan, 0.13148148147342354f, 0.06770833333333334f, 0.5240740740740741f, 0.0f);

		RelativeLayout layoutAmL2 = (RelativeLayout) findViewById(R.id.layout_AM_L2);
		// layoutRelativeContainer scales the row height but not this gap.
		layoutRelativeContainer(layoutParams, layoutAmL2, 1.0f, 0.06770833333333334f, 0.0f, 0.040000000000000001f);

		Button am1 = (Button) findViewById(R.id.am_1);
		placeViewScaledByHeight(layoutParams, am1, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);

		Button am2 = (Button) findViewById(R.id.am_2);
		placeViewScaledByHeight(layoutParams, am2, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);

		Button am3 = (Button) findViewById(R.id.am_3);
		placeViewScaledByHeight(layoutParams, am3, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);

		RelativeLayout layoutAmL3 = (RelativeLayout) findViewById(R.id.layout_AM_L3);
		layoutRelativeContainer(layoutParams, layoutAmL3, 1.0f, 0.06770833333333334f, 0.0f, 0.020000000000000001f);

		Button am4 = (Button) findViewById(R.id.am_4);
		placeViewScaledByHeight(layoutParams, am4, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);

		Button am5 = (Button) findViewById(R.id.am_5);
		placeViewScaledByHeight(layoutParams, am5, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);

		Button am6 = (Button) findViewById(R.id.am_6);
		placeViewScaledByHeight(layoutParams, am6, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);


		RelativeLayout layoutAmL4 = (RelativeLayout) findViewById(R.id.layout_AM_L4);
		layoutRelativeContainer(layoutParams, layoutAmL4, 1.0f, 0.06770833333333334f, 0.0f, 0.020000000000000001f);

		Button am7 = (Button) findViewById(R.id.am_7);
		placeViewScaledByHeight(layoutParams, am7, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);

		Button am8 = (Button) findViewById(R.id.am_8);
		placeViewScaledByHeight(layoutParams, am8, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);

		Button am9 = (Button) findViewById(R.id.am_9);
		placeViewScaledByHeight(layoutParams, am9, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);

		RelativeLayout layoutAmL5 = (RelativeLayout) findViewById(R.id.layout_AM_L5);
		layoutRelativeContainer(layoutParams, layoutAmL5, 1.0f, 0.06770833333333334f, 0.0f, 0.020000000000000001f);

		Button am10 = (Button) findViewById(R.id.am_10);
		placeViewScaledByHeight(layoutParams, am10, 0.13148148147342354f, 0.06770833333333334f, 0.11111111111111110f, 0.0f);

		Button am11 = (Button) findViewById(R.id.am_11);
		placeViewScaledByHeight(layoutParams, am11, 0.13148148147342354f, 0.06770833333333334f, 0.38518518518518513f, 0.0f);

		Button am12 = (Button) findViewById(R.id.am_12);
		placeViewScaledByHeight(layoutParams, am12, 0.13148148147342354f, 0.06770833333333334f, 0.6537037037037037f, 0.0f);
	}

	// Set by message 0x99 and by connectReceiver, and cleared by the disconnect receiver. The
	// TimerTask does nothing while it is false, and StatusPollThread blinks the reminder text
	// instead of its other work.
	private boolean active = false;
	private static String connectedAddress;
	// statusPollTicks counts 50 ms ticks toward the 1 s status poll. pendingAcks counts ack frames
	// still to write. pendingCommand picks the command the TimerTask repeats while a key is held,
	// with 0 meaning none.
	public static int statusPollTicks = 0, pendingAcks = 0, pendingCommand = 0;
	TimerTask timerTask;

	// Estimates the list's pixel scroll from its first visible child: the rows above it times that
	// child's height, plus how far the child is cut off. First position 3, row height 100 and
	// child top -40 give 340. The result is exact only when all rows are the same height, and it
	// is 0 with no children.
	public int getScrollOffset(ListView listView) {
		View v = listView.getChildAt(0);
		if(v==null) {
			return 0;
		}
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		return -v.getTop() + firstVisiblePosition * v.getHeight();
	}
	
	
	
	// The height of the first child on screen, or 0 when the list has none. The 0x71 handler
	// treats it as the height of every row.
	public int getFirstItemHeight(ListView listView)
	{
		View v = listView.getChildAt(0);
		if(v==null) {
			return 0;
		}
		return v.getHeight();
	}

	// Restarts the A2DP lookup used for reconnecting. The list is cleared, the proxy callback
	// refills it, and message 240 reads it 100 ms later, so only devices added by then are seen.
	// synchronized shares this screen's lock with connectDevice.
	public synchronized void scanA2dpProfiles() {
		connectedAddresses.clear();
		bluetoothAdapter.getProfileProxy(this, serviceListener, BluetoothProfile.A2DP);
		handler.sendEmptyMessageDelayed(240, 100);
		Log.i("info", "RECONNECT_PORT scan a2dp..." + connectedAddress);
	}

	static int keepAliveTicks = 0, keepAliveSequence = 0;

	// Builds the task but does not schedule it; onCreate schedules it on pollTimer every 50 ms.
	// Each tick while active advances the counters. Then either a pending ack is written or the
	// held command repeats every fourth tick, and finally either the status poll or a keep-alive
	// frame goes out.
	public void createTimerTask() {

		timerTask = new TimerTask() {
			@Override
			public void run() {
				// The task runs on the Timer's own thread, not the UI thread. It reads and writes
				// the shared statics and the active field from there.
				if (active) {

					statusPollTicks++;
					keepAliveTicks++;
					commandTicks++;

					// A pending ack takes this tick's command slot. Raising statusPollTicks to at
					// least 18 makes the status poll follow within a few ticks. Two pending acks
					// are written on two consecutive ticks.
					if (pendingAcks > 0) {
						if (statusPollTicks < 18) {
							statusPollTicks = 18;
						}
						pendingAcks--;
						byte[] dataBuffer = {-8, 2, -1, 12, -1};
						// The frame is written only while a connection thread exists.
						if (connectThread != null) connectThread.write(dataBuffer);
					} else {
						// repeat the held command every fourth tick
						if (pendingCommand > 0) {
							// After a reset, commandTicks reaches 4 again on every fourth tick, so
							// a held key repeats every 200 ms. onLongClick presets it to 4 so the
							// first repeat comes on the very next tick.
							if (commandTicks >= 4) {
								commandTicks = 0;
								// Codes come from onLongClick: 1 is volume up, 2 to 9 are
								// cut/boost pairs for targets 0 to 3, 10 to 15 are zone
								// decrease/increase for zones 1 to 3, and 16/17 are subwoofer
								// cut/boost. Code 40 is volume down.
								switch (pendingCommand) {
									case 1:
                                        radioController.volumeUp();
										break;
                                    case 2:
                                        radioController.cutAudio(0);
                                        break;
                                    case 3:
                                        radioController.boostAudio(0);
                                        break;
                                    case 4:
                                        radioController.cutAudio(1);
                                        break;
                                    case 5:
                                        radioController.boostAudio(1);
                                        break;
                                    case 6:
                                        radioController.cutAudio(2);
                                        break;
                                    case 7:
                                        radioController.boostAudio(2);
                                        break;
                                    case 8:
                                        radioController.cutAudio(3);
                                        break;
                                    case 9:
                                        radioController.boostAudio(3);
                                        break;
                                    case 10:
                                        // A held zone decrease acts only in zone mode for a zone
                                        // ControlUtils reports enabled. With hideMuteIcon and the
                                        // zone at level 0 it sends the unmute command instead of
                                        // stepping. Without hideMuteIcon, each step is followed by
                                        // a status request for group 80 and sendRequests.
                                        if (AppState.zoneSelectMode && ControlUtils.isZoneEnabled(0)) {
                                            if (AppState.hideMuteIcon && DeviceFlags.zone1Level == 0) {
                                                radioController.unmuteZone1();
                                            } else {
                                                radioController.stepZoneVolume(0, 1);
                                                if (!AppState.hideMuteIcon) {
                                                    radioController.requestStatus(80);
                                                    radioController.sendRequests();
                                                }
                                            }
                                        }
                                        break;
                                    case 11:
                                        // The held zone increase steps with direction 0 and has no
                                        // zone-mode or zone-enabled check, unlike the decrease
                                        // case.
                                        radioController.stepZoneVolume(0, 0);
                                        if (!AppState.hideMuteIcon) {
                                            radioController.requestStatus(80);
                                            radioController.sendRequests();
                                        }
                                        break;
                                    case 12:
                                        if (AppState.zoneSelectMode && ControlUtils.isZoneEnabled(1)) {
                                            if (AppState.hideMuteIcon && DeviceFlags.zone2Level == 0) {
                                                radioController.unmuteZone2();
                                            } else {
                                                radioController.stepZoneVolume(1, 1);
                                                if (!AppState.hideMuteIcon) {
                                                    radioController.requestStatus(80);
                                                    radioController.sendRequests();
                                                }
                                            }
                                        }
                                        break;
                                    case 13:
                                        radioController.stepZoneVolume(1, 0);
                                        if (!AppState.hideMuteIcon) {
                                            radioController.requestStatus(80);
                                            radioController.sendRequests();
                                        }
                                        break;
                                    case 14:
                                        if (AppState.zoneSelectMode && ControlUtils.isZoneEnabled(2)) {
                                            if (AppState.hideMuteIcon && DeviceFlags.zone3Level == 0) {
                                                radioController.unmuteZone3();
                                            } else {
                                                radioController.stepZoneVolume(2, 1);
                                                if (!AppState.hideMuteIcon) {
                                                    radioController.requestStatus(80);
                                                    radioController.sendRequests();
                                                }
                                            }
                                        }
                                        break;
                                    case 15:
                                        radioController.stepZoneVolume(2, 0);
                                        if (!AppState.hideMuteIcon) {
                                            radioController.requestStatus(80);
                                            radioController.sendRequests();
                                        }
                                        break;
                                    case 16:
                                        radioController.cutSubwoofer();
                                        break;
                                    case 17:
                                        radioController.boostSubwoofer();
                                        break;
									// Volume-down is skipped when the mute icon is hidden and
									// volumeDecIcon is tagged with Integer 0.
									case 40:
										Log.d("debug", "vol down");
										if (AppState.hideMuteIcon && volumeDecIcon.getTag().equals(0)) {
											break;
										}
										// commandStep counts repeats since the press, and
										// onLongClick resets it to 0. At level 0 the at-zero
										// command goes out only if the current zone is enabled in
										// zone mode, or zones are not muted otherwise. Steps 1 to
										// 4 go down one at a time; from step 5 each repeat sets
										// the level 3 lower, floored at 0, so level 10 becomes 7.
										commandStep++;
										if (DeviceFlags.volumeLevel == 0) {
                                            if (active && linkReady) {
                                                if (AppState.zoneSelectMode ? ControlUtils.isCurrentZoneEnabled() : !zonesMuted) {
                                                    radioController.volumeDownAtZero();
                                                }
                                            }
                                        } else if (commandStep < 5) {
                                            if (active && linkReady) {
                                                radioController.volumeDown();
                                            }
                                        } else {
                                            // after a few steps, drop the volume faster
                                            int lowerVal = DeviceFlags.volumeLevel;
                                            if (lowerVal > 3) {
                                                lowerVal -= 3;
                                            } else {
                                                lowerVal = 0;
                                            }
                                            if (active && linkReady) {
                                                radioController.setVolume(lowerVal);
                                            }
                                        }
                                        break;
                                }
							}
						}
					}

					// every 20 ticks request the status groups flagged in the mask,
					// otherwise send a keep-alive frame
					if (statusPollTicks >= 20) {
						// With all six bits set, requestStatus runs six times and sendRequests
						// once. With mask 0 only sendRequests runs.
						statusPollTicks = 0;
						if ((pendingReplyMask & 63) > 0) {
							if ((pendingReplyMask & 4) > 0) {
								radioController.requestStatus(88);
							}
							if ((pendingReplyMask & 8) > 0) {
								radioController.requestStatus(80);
							}
							if ((pendingReplyMask & 1) > 0) {
								radioController.requestStatus(17);
							}
							if ((pendingReplyMask & 2) > 0) {
								radioController.requestStatus(19);
							}
							if ((pendingReplyMask & 32) > 0) {
								radioController.requestStatus(92);
							}
							// Bit 16 asks for a different group depending on zoneSelectMode, the
							// same split iv_audio uses when opening the audio panel.
							if ((pendingReplyMask & 16) > 0) {
								if (AppState.zoneSelectMode) {
									radioController.requestStatus(95);
								} else {
									radioController.requestStatus(81);
								}
							}
						}
						radioController.sendRequests();
					} else if (keepAliveTicks >= 20) {
						keepAliveTicks = 0;
                        // The last byte is a rolling counter. keepAliveSequence keeps growing as
                        // an int and & 255 wraps only what is sent, so 255 is followed by 0.
                        byte[] dataBuffer = {99, -100, (byte) (keepAliveSequence++ & 255)};
						if (connectThread != null) connectThread.write(dataBuffer);
                    }

                }
            }
        };
    }
	
	// Negative or unknown page numbers return before showBottomPage, so the visible panels stay as
	// they are. Pages 1–3 hide all panels first and then select the page for the current zone.
	public void showPage(int page) {

		if( page < 0 ){
			return ;
		}

		switch(page){

		case 1:{
			// Page 1 shows the plain audio icon so the audio tab can be opened again, and hides
			// the audio panel.
			hideSelectedTabIcons();
			audioIcon.setVisibility(View.VISIBLE);
			infoIcon.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
		
		}
		break;

		case 2:{

			hideSelectedTabIcons();
			infoIcon.setVisibility(View.VISIBLE);
			// The info layout is set GONE here rather than INVISIBLE as elsewhere, so it also
			// gives up its layout space.
			infoLayout.setVisibility(View.GONE); 

			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
			findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.INVISIBLE);

		}
		break;

		case 3:{
			hideSelectedTabIcons();
			infoIcon.setVisibility(View.VISIBLE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
			findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.INVISIBLE);

		}
		break;

		default:
			return ;
		}
		// zoneIndex tells deviceManager which source page to show. The settings path in onClick
		// passes -1 instead.
		deviceManager.showBottomPage(this,AppState.zoneIndex,true);
	}
	
	// Starts a new BluetoothConnectThread that is given the static handler. powerOn is set and the
	// retry count cleared first. synchronized shares this screen's lock with scanA2dpProfiles.
	public synchronized void connectDevice(BluetoothDevice device) {

		Log.i("info","Start connect...");
		// Clearing the flag stops ReconnectThread's broadcasts while this attempt runs. Message
		// 0x98 sets it again if the attempt fails.
		reconnectPending = false;
		AppState.powerOn = true;
		connectRetries = 0;
		// The new thread replaces connectThread, so later writes from the timer task go to this
		// connection.
		connectThread = new BluetoothConnectThread(device, this, bluetoothAdapter, handler);
		connectThread.start();
	}
	
	// Lists every installed package and checks for an exact name match. A null list counts as not
	// installed.
	public boolean isPackageInstalled(Context context, String packageName) {
	    PackageManager pm = context.getPackageManager();
	    List<PackageInfo> packs = pm.getInstalledPackages(0);
	    List<String> packSet = new ArrayList<>();
	    if (packs != null) {
	        for (int i = 0; i < packs.size(); i++) {
	          PackageInfo p = packs.get(i);
	          packSet.add(p.packageName);
	        }
	    }

		return packSet.contains(packageName);
	}

	// Closes the current connection if one exists. onPause and onDestroy call it during teardown.
	protected void cancelConnection() {
		if(this.connectThread == null)
		{
			return;
		}
		this.connectThread.close();
	}

	// On API 19 and up, sticky immersive mode hides the status and navigation bars; a swipe shows
	// them briefly and they hide again by themselves. It is called again in onResume and when the
	// help and exit dialogs close.
	protected void hideSystemUi() {
		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.GONE);
		} else if (Build.VERSION.SDK_INT >= 19) { //for new api versions.
			View decorView = getWindow().getDecorView();
			// Hide both the navigation bar and the status bar in sticky immersive mode.
			int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	// Three columns at 0.111, 0.385 and 0.654 of the width, with buttons sized from the root
	// height and scale. The row under the top buttons sits 0.04 of the height down and later rows
	// 0.02, as on the AM panel.
	private void layoutFmButtons() {

		Button btnText = (Button) findViewById(R.id.fm_autostore);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.fm_presetscan);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.38518518518518519f, 0);
		btnText = (Button) findViewById(R.id.fm_pty);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.653703704f, 0);
		RelativeLayout lineLayout = (RelativeLayout) findViewById(R.id.layout_FM_L2);
		layoutRelativeContainer(layoutParams, lineLayout, 1, 0.067708336f, 0, 0.04f);
		btnText = (Button) findViewById(R.id.fm_1);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.fm_2);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.38518518518518519f, 0);
		btnText = (Button) findViewById(R.id.fm_3);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.653703704f, 0);
		lineLayout = (RelativeLayout) findViewById(R.id.layout_FM_L3);
		layoutRelativeContainer(layoutParams, lineLayout, 1, 0.067708336f, 0, 0.02f);
		btnText = (Button) findViewById(R.id.fm_4);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.fm_5);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.38518518518518519f, 0);
		btnText = (Button) findViewById(R.id.fm_6);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.653703704f, 0);
		lineLayout = (RelativeLayout) findViewById(R.id.layout_FM_L4);
		layoutRelativeContainer(layoutParams, lineLayout, 1, 0.067708336f, 0, 0.02f);
		btnText = (Button) findViewById(R.id.fm_7);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.fm_8);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.38518518518518519f, 0);
		btnText = (Button) findViewById(R.id.fm_9);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.653703704f, 0);
		lineLayout = (RelativeLayout) findViewById(R.id.layout_FM_L5);
		layoutRelativeContainer(layoutParams, lineLayout, 1, 0.067708336f, 0, 0.02f);
		btnText = (Button) findViewById(R.id.fm_10);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.fm_11);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.38518518518518519f, 0);
		btnText = (Button) findViewById(R.id.fm_12);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.653703704f, 0);
		lineLayout = (RelativeLayout) findViewById(R.id.layout_FM_L6);
		layoutRelativeContainer(layoutParams, lineLayout, 1, 0.067708336f, 0, 0.02f);
		btnText = (Button) findViewById(R.id.fm_13);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.fm_14);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.38518518518518519f, 0);
		btnText = (Button) findViewById(R.id.fm_15);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.653703704f, 0);
		lineLayout = (RelativeLayout) findViewById(R.id.layout_FM_L7);
		layoutRelativeContainer(layoutParams, lineLayout, 1, 0.067708336f, 0, 0.02f);
		btnText = (Button) findViewById(R.id.fm_16);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.fm_17);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.38518518518518519f, 0);
		btnText = (Button) findViewById(R.id.fm_18);
		placeViewScaledByHeight(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.653703704f, 0);
	}

	// These buttons sit in LinearLayout rows and use setScaledLayoutParams, so each left margin is
	// a gap after the previous button rather than an offset from the row start. The gaps are 0.111
	// of the width before the first button and 0.037 between the next two, 120 and 40 px at 1080.
	// wx7 sits alone with a 410 px margin.
	private void layoutWeatherButtons() {

		Button btnText = (Button) findViewById(R.id.weather_wx1);
		setScaledLayoutParams(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.weather_wx2);
		setScaledLayoutParams(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.0370370370370370370f, 0);
		btnText = (Button) findViewById(R.id.weather_wx3);
		setScaledLayoutParams(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.0370370370370370370f, 0);
		LinearLayout lineLayout = (LinearLayout) findViewById(R.id.layout_Weather_L2);
		placeLinearLayout(layoutParams, lineLayout, 1, 0.067708336f, 0, 0.02f);
		btnText = (Button) findViewById(R.id.weather_wx4);
		setScaledLayoutParams(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.1111111111111111f, 0);
		btnText = (Button) findViewById(R.id.weather_wx5);
		setScaledLayoutParams(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.0370370370370370370f, 0);
		btnText = (Button) findViewById(R.id.weather_wx6);
		setScaledLayoutParams(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.0370370370370370370f, 0);
		lineLayout = (LinearLayout) findViewById(R.id.layout_Weather_L3);
		placeLinearLayout(layoutParams, lineLayout, 1, 0.067708336f, 0, 0.02f);
		btnText = (Button) findViewById(R.id.weather_wx7);
		setScaledLayoutParams(layoutParams, btnText, 0.13148148148148148f, 0.067708336f, 0.37962964f, 0);
	}
	public static ImageView firstIcon;
	public static RelativeLayout fifthPanel;
	public static RelativeLayout sixthPanel;
	public static RelativeLayout seventhPanel;
	public static ImageView secondIcon;
	public static int currentMode = 0;
	public static int powerState = 63;
	// Above 0, the DVD digit, delete and Enter keys send key codes to the unit. At 0 they edit
	// chapterInput locally instead.
	public static int deviceStatus = 0;
	public static boolean audioRefresh = false;
	// Chapter entry being typed on the DVD keypad: "Chapter" plus two spaces plus up to three
	// digits, e.g. "Chapter  42". It is empty when no entry is in progress and is built only while
	// deviceStatus is 0.
	private String chapterInput = "";
	// Set when an info link opens another app or screen, so the onPause that follows skips the
	// teardown. onResume clears it.
	private boolean infoOpened;
	// Counts 500 ms ticks since the last keypad edit. StatusPollThread submits the entry after 10
	// ticks (5 s), and a value of 100 marks it as handled.
	private int chapterIdleTicks;

	// Runs a chain of switch statements on the same id, and each id is handled in only one of
	// them, so a tap triggers one action. The audio-tab cases return early without a link, which
	// also skips every later switch.
	@SuppressLint({ "NewApi", "ShowToast" })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Leaving info undoes what opening it did: openPanel goes back to 0, page 2 is shown, the
		// info icons swap back and the bottom bar reappears.
		case R.id.info_botton_exit:
			AppState.openPanel = 0;
			showPage(2);
			this.infoSelectIcon.setVisibility(View.INVISIBLE);
			infoIcon.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_right).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barlast)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barnext)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barbg).setVisibility(View.VISIBLE);
			break;
		case R.id.info_button1:
			// Set before startActivity so the onPause this causes skips the teardown.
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
			// startActivity throws ActivityNotFoundException when no app handles mailto. The catch
			// shows a toast instead.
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
			AppState.openPanel = 0;
			showPage(2);
			this.infoSelectIcon.setVisibility(View.INVISIBLE);
			infoIcon.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_right).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barlast)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barnext)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_bottom_barbg).setVisibility(View.VISIBLE);
			break;
		// Opening info shows panel 2, sets openPanel 0x0b, swaps the info icons and hides the
		// bottom bar. top_info_able and info_botton_exit undo each of these steps.
		case R.id.top_info_unable:
			showPanel(2);
			AppState.openPanel = 0x0b;
			this.infoIcon.setVisibility(View.INVISIBLE);
			infoSelectIcon.setVisibility(View.VISIBLE);
			Button button = (Button) findViewById(R.id.info_button1);
			// The buttons are re-placed against the info content's measured height, which exists
			// only after that content has been laid out once.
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
			// Only the font of info_button5 is set when info opens; its position stays as laid
			// out.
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
			// getLaunchIntentForPackage returns null when the package is missing or has no
			// launcher activity, and the tap then does nothing.
			final Intent intent = getPackageManager()
					.getLaunchIntentForPackage("com.asaelectronics.ncsp3");
			if (intent != null) {
				startActivity(intent);
			}
			break;
		}
		// Stored as "1" when the volume bar is hidden and the tab buttons are enabled, and "0"
		// when the bar shows and they are disabled. onCreate reads it back at the next start.
		String barStatus = "";
		switch (v.getId()) {
		case R.id.iv_power_select:
			Log.d("info", "R= iv_power_select");
			// The power keys need active but not linkReady. The selected variant also zeroes
			// powerState and clears the status before toggling.
			if (active) {
				powerState = 0;
				radioController.clearStatus();
				radioController.togglePower();
			}
			break;
		case R.id.iv_power:
			Log.d("info", "R= iv_power");
			if (active) {
				radioController.togglePower();
				infoLayout.setVisibility(View.INVISIBLE);
				findViewById(R.id.info_scroll_bar_RL)
						.setVisibility(View.INVISIBLE);
				findViewById(R.id.audio_scroll_bar_RL).setVisibility(
						View.INVISIBLE);
			}
			break;
		case R.id.iv_audio_select:
			// The audio tab needs both flags, and the early return skips every later switch.
			if (!active || !linkReady) {
				return;
			}
			// Select variants go back to page view with openPanel 0. The unselected buttons open
			// a panel with a nonzero level: 0x0a for audio, 0x0b for info, 0x0c for settings.
			AppState.openPanel = 0;
			showPage(1);
			audioMode = false;
			audioRefresh = false;
			break;
		case R.id.iv_audio:
			if (!active || !linkReady) {
				return;
			}
			// Requests two status groups before opening the panel. The second depends on
			// zoneSelectMode, the same choice configReceiver makes when it resends.
			radioController.sendCommand(0x5c);
			if (AppState.zoneSelectMode) {
				radioController.sendCommand(0x5f);
			} else {
				radioController.sendCommand(0x51);
			}
			showPanel(1);
			AppState.openPanel = 0x0a;
			audioMode = true;
			audioRefresh = false;

			break;
		case R.id.iv_setting_select:
			AppState.openPanel = 0;
			showPage(3);
			deviceManager.showBottomPage(this, -1, true);
			findViewById(R.id.iv_setting_select).setVisibility(View.INVISIBLE);
			findViewById(R.id.iv_setting).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_left).setVisibility(View.INVISIBLE);
			audioMode = false;
			break;
		case R.id.iv_setting:
			showPanel(3);
			AppState.openPanel = 0x0c;
			deviceManager.showBottomPage(this, -1, true);
			findViewById(R.id.iv_setting).setVisibility(View.INVISIBLE);
			findViewById(R.id.iv_setting_select).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_left).setVisibility(View.VISIBLE);
			findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			audioMode = false;
			break;
		case R.id.iv_mute:
		case R.id.iv_mute_seleted:
			// The mute command needs a link, but the volume bar opens, the tab buttons are
			// disabled and "0" is stored either way.
			if (active && linkReady) {
				radioController.toggleMute();
			}
			// Muting also brings up the volume bar
			findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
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
			// Tap volume-down is blocked, in order, by: a disabled current zone in zone mode, a
			// volumeDecIcon tag of 0 while hideMuteIcon is set, zonesMuted, and a missing link. At
			// level 0 it toggles mute instead of stepping.
			if (AppState.zoneSelectMode) {
				if (!ControlUtils.isCurrentZoneEnabled()) {
					break;
				}
			}
			if ((AppState.hideMuteIcon && volumeDecIcon.getTag().equals(0))) {
				break;
			}
			if (zonesMuted) {
				break;
			}
			if (!active || !linkReady) {
				break;
			}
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
			// For zoneIndex 4, 5 and 7, play also opens a hidden volume bar, as mute does. In
			// every zone it then toggles play/pause if linked.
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
			// Both bar arrows toggle the volume bar. Hiding it enables the tab buttons and stores
			// "1"; showing it disables them and stores "0".
			if (findViewById(R.id.layout_bottom_volumel).getVisibility() == View.VISIBLE) {
				findViewById(R.id.layout_bottom_volumel).setVisibility(View.INVISIBLE);
				findViewById(R.id.iv_power).setEnabled(true);
				findViewById(R.id.iv_power_select).setEnabled(true);
				findViewById(R.id.iv_audio).setEnabled(true);
				findViewById(R.id.iv_audio_select).setEnabled(true);
				findViewById(R.id.iv_setting).setEnabled(true);
				findViewById(R.id.iv_setting_select).setEnabled(true);
				barStatus = "1";
			} else {
				findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_power).setEnabled(false);
				findViewById(R.id.iv_power_select).setEnabled(false);
				findViewById(R.id.iv_audio).setEnabled(false);
				findViewById(R.id.iv_audio_select).setEnabled(false);
				findViewById(R.id.iv_setting).setEnabled(false);
				findViewById(R.id.iv_setting_select).setEnabled(false);
				barStatus = "0";
			}
			ControlUtils.putStringPref(MainControlActivity.this,"jControl_Phone_EUL","jControl_Phone_BarStatus", barStatus);
			break;
		case R.id.audio_EqualizerPop:
			radioController.selectEqualizer();
			break;
		case R.id.audio_cut_bass:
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
			// Zone increase steps with direction 0. Unless hideMuteIcon is set, it follows with
			// command 0x50 and a status refresh, like the long-press path's requestStatus(80).
			radioController.adjustZoneVolume(0, 0);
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
			// Zone decrease acts only in zone mode for an enabled zone. With hideMuteIcon set and
			// the zone at level 0, it toggles the zone instead of stepping.
			if (AppState.zoneSelectMode
					&& (ControlUtils.isZoneEnabled(0) == true)) {
				if ((!AppState.hideMuteIcon) || (DeviceFlags.zone1Level != 0)) {
					radioController.adjustZoneVolume(0, 1);
					if (!AppState.hideMuteIcon) {
						radioController.sendCommand(0x50);
						radioController.refreshStatus();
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
		// Speaker and zone buttons share one command each, so whichever pair is visible toggles
		// the same target.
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
		case R.id.am_1:
			// am_1 to am_12 send 2 to 13, and autostore and scan send 0 and 1, the same numbering
			// as the label indexes in setAmPresetLabels.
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
		// fm_1 to fm_18 send 3 to 20, and autostore and preset scan send 0 and 1, matching the
		// indexes setFmPresetLabels writes.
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
			// The same toggle commands go out from the CD, CD-R, USB and iPod panels.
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
			// The categories, presets and direct buttons of all three sirius panels call
			// showSiriusLayout with 0, 1 and 2.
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
		// Center always sends key 4, the same code Enter sends while deviceStatus is above 0.
		case R.id.disc_cd_dvd_center:
			radioController.sendDvdKey(4);
			break;
		case R.id.disc_cd_dvd_enter:
			// With deviceStatus above 0, Enter acts as the center key and leaves chapterInput as it
			// is; the entry is cleared only on the keypad path below.
			if (deviceStatus > 0) {
				radioController.sendDvdKey(4);
				break;
			}
			// substring(7) drops "Chapter" and trim drops the two spaces, so "Chapter  42" gives
			// 42. Setting chapterIdleTicks to 100 marks the entry as done so StatusPollThread does
			// not send it again.
			if (!TextUtils.isEmpty(chapterInput)) {
				String chapStr = chapterInput.substring(7, chapterInput.length())
						.trim();
				if (!TextUtils.isEmpty(chapStr)) {
					int chapter = Integer.parseInt(chapStr);
					radioController.gotoChapter(chapter);
					chapterIdleTicks = 100;
				}
			} else {
				// With nothing typed, Enter only refreshes the DVD display.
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
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x31);
			} else {
				// A limit of 12 allows "Chapter  " plus three digits. The first digit creates
				// "Chapter  1" (10 characters), two more reach 12, and further digits are ignored
				// and do not reset the idle count. Each accepted digit restarts the 5 s wait.
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "1";
					} else {
						chapterInput = "Chapter  1";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_2:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x32);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "2";
					} else {
						chapterInput = "Chapter  2";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_3:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x33);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "3";
					} else {
						chapterInput = "Chapter  3";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_4:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x34);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "4";
					} else {
						chapterInput = "Chapter  4";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_5:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x35);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "5";
					} else {
						chapterInput = "Chapter  5";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_6:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x36);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "6";
					} else {
						chapterInput = "Chapter  6";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_7:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x37);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "7";
					} else {
						chapterInput = "Chapter  7";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_8:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x38);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "8";
					} else {
						chapterInput = "Chapter  8";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_9:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x39);
			} else {
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "9";
					} else {
						chapterInput = "Chapter  9";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_0:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(0x30);
			} else {
				// Zero never starts an entry, so a chapter number cannot begin with 0;
				// chapterIdleTicks is still reset.
				if (chapterInput.length() < 12) {
					if (chapterInput.indexOf("Chapter") >= 0) {
						chapterInput += "0";
					}
					chapterIdleTicks = 0;
				}
				radioController.refreshDvdDisplay();
			}
			break;
		case R.id.disc_cd_dvd_delete:
			if (deviceStatus > 0) {
				radioController.sendDvdKey(3);
			} else {
				// Delete removes one character while any digit remains, and at 9 characters or
				// fewer it clears the entry. "Chapter  4" becomes "Chapter  ", and a second delete
				// gives "".
				if (chapterInput.length() > 9) {
					chapterInput = chapterInput.substring(0,
							chapterInput.length() - 1);
					chapterIdleTicks = 0;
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
	// Runs timerTask every 50 ms from onCreate. onPause and onDestroy cancel it.
	Timer pollTimer;
	private BroadcastReceiver devicePickedReceiver = null;
	// Counts failed attempts reported by message 0x98. The disconnect receiver resets it.
	private int connectFailures = 0;
	// Counts connections started from the 240 handler and the picker. devicePickedReceiver
	// connects only while it is 0.
	private int connectCount;
	public static ImageView statusIcon;

	// True from onCreate until onPause tears down. StatusPollThread loops only while it is true.
	public static boolean initialized = false;

	public static ImageView blueToothIcon;
	private StatusPollThread statusPollThread;
	public static ArrayList<String> nameList = new ArrayList<String>();
	public static String selectedAddress;
	private int screenHeight = 1920;
	private boolean pollRunning;

	// Setup runs in this order: default configuration, content view, real-size layout, timer,
	// typeface, handler, views, polling thread, fonts, saved bar state, Bluetooth receivers, then
	// the first A2DP lookup. bindViews needs the typeface and handler created before it, and
	// message 240 needs the proxy request sent just before it.
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideSystemUi();
		
		Resources res = super.getResources();
		// A default Configuration sets fontScale to 1, so the system font-size setting does not
		// change the text sizes computed from the display.
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		setContentView(R.layout.control_main);

		RelativeLayout leftParentLayout = (RelativeLayout) this.findViewById(R.id.rl_layout);

		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

		// Set here and again, to the same value, in initScreenLayout.
		MainControlActivity.scale = 1.7777778f * metrics.widthPixels
				/ metrics.heightPixels;
		
		// configReceiver compares the height in its broadcast with this value to decide whether
		// anything changed.
		this.screenHeight = metrics.heightPixels;

		initScreenLayout();

		createTimerTask();
		pollTimer = new Timer();
		// The task starts at once but does nothing until a link-up sets active.
		pollTimer.schedule(timerTask, 0, 50);

		this.findViewById(R.id.layout_left).setVisibility(View.VISIBLE);

		RemoteUiController.getInstance(this).setScaledImage(this,
				MainControlActivity.backgroundImage, background, 0, 40);
		this.typeface = Typeface.createFromAsset(getBaseContext().getAssets(),
				"fonts/helveticamedium.ttf");
		
		 // Created on the main thread, so every branch runs there. Codes come from this screen's
		 // threads, timers and receivers, and the handler is also passed to each
		 // BluetoothConnectThread.
		 handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
				// 0xFFF0 is posted once, 10 s after onCreate. The help dialog appears only if no
				// link has set active by then.
				if (msg.what == 0xFFF0) {
					// still not connected: show the connection help dialog
					if (!active) {
						
						
						new AlertDialogBuilder(MainControlActivity.this)  
					      .init()  
					      .setMessage("App is unable to connect to\r\nNordwave source unit.")  
					      .setDetail("  1. Check the Bluetooth settings on \r\n" +
					      "  this device and verify Bluetooth is on \r\n" +
					      "  and connected to the Nordwave head unit. \r\n"+
					      "  2. Verify you are within appropriate \r\n" +
					      "  range of the Nordwave head unit.\r\n" +
					      "  3. Try turning your device's Bluetooth \r\n" +
					      "  off and back on again and reconnect \r\n" +
					      "  to the Nordwave headunit.")                  
	                      .setLink(Html.fromHtml("Refer to the <a href=\"https://www.vendor.example/downloads/guide.pdf\">jControl Guide</a>"))
					      .setButton("Close", new View.OnClickListener() {  
					          @Override  
					          public void onClick(View v) {  
					        	  hideSystemUi();
					          }  							  
					      })  
					      .show();  
					}
					
				} else if (msg.what == 240) {
					// The first 240 connects straight to the first matching A2DP device, or falls
					// back to bonded devices when there is none. Later 240s come from
					// scanA2dpProfiles and only reconnect to connectedAddress.
					if (firstConnect) {
						if (connectedAddresses.size() > 0) {

							connectedDevice = bluetoothAdapter
									.getRemoteDevice(connectedAddresses
											.get(0));
							Log.i("info", "A2DP_DEVICE Start connect...");
							connectDevice(connectedDevice);
							connectCount++;
							selectedAddress = connectedDevice.getAddress();
							connectedAddress = selectedAddress;
							Log.i("info", "A2DP Connect:"
									+ connectedDevice.getName() + ":"
									+ connectedAddresses.get(0));
						} else {

							if (loadPairedDevices(bluetoothAdapter)) {
								// A single bonded match is recorded but not connected. The
								// reconnectPending set below makes ReconnectThread rescan, and a
								// later 240 connects if that address appears in the A2DP list.
								if (deviceAddresses.size() == 1) {
									selectedAddress = deviceAddresses.get(0);
									connectedAddress = selectedAddress;
									connectedDeviceName = pairedDeviceNames.get(0);
								} else {

									// Two or more matches open the picker. With none, the address
									// stays unset.
									openDeviceList(bluetoothAdapter);
								}

							}
							reconnectPending = true;
						}

						firstConnect = false;
					} else {

						for (int i = 0; i < connectedAddresses.size(); i++) {
							Log.i("info", "A2DP_DEVICE:" + connectedAddresses.get(i));
							// Until a device is picked there is no address to look for.
							if (connectedAddress != null && connectedAddresses.get(i).contains(connectedAddress)) {
								connectedDevice = bluetoothAdapter
										.getRemoteDevice(connectedAddresses
												.get(i));
								Log.i("info",
										"A2DP_DEVICE 222 Start connect...");

								connectDevice(connectedDevice);
								connectCount++;
								selectedAddress = connectedDevice.getAddress();
								connectedAddress = selectedAddress;
								connectedDeviceName = connectedDevice.getName();
								Log.i("info", "A2DP Connect 222:"
										+ connectedDevice.getName() + ":"
										+ connectedAddresses.get(0));

								// Stops at the first A2DP address that contains connectedAddress.
								break;
							}
						}

					}
				} else if (msg.what == 0x71) {

					// Places listScrollBar by the source list's scroll fraction, the offset over
					// total height minus visible height, times 782/1080 of the root height. With
					// 11 rows of 120 px and a 38 px divider the total is 1738; at offset 219 in a
					// 1300 px list the fraction is 0.5 and the bar sits 695 px down.
					float pos = getScrollOffset(sourceListView);
					int deviceNum = sourceItems.size();

					int dividerSize = sourceListView.getDividerHeight();

					int itemHeight = getFirstItemHeight(sourceListView);
					float maxScrollValue = (itemHeight + dividerSize)
							* deviceNum;

					// An empty list or unmeasured rows give a total of 0 or less and end the
					// branch before the division.
					if (maxScrollValue <= 0)
						return;

					float percentage = pos
							/ (maxScrollValue - sourceListView.getMeasuredHeight());
					int top = (int) (((782 * 1f / 1080) * percentage) * layoutParams.height);

					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Both thumb sides come from the root height: 5/1920 and 126/1800 of it, 5 x
					// 134 px at 1920.
					params.width = (int) (5f / 1920 * layoutParams.height);
					params.height = (int) (126f / 1800 * layoutParams.height);

					params.setMargins(
							(int) (1900f / 1920 * layoutParams.width), top, 0,
							0);
					// Equal params would lay the list out again, and its onScroll would post 113 again.
					RelativeLayout.LayoutParams old = (RelativeLayout.LayoutParams) listScrollBar.getLayoutParams();
					if (old.topMargin != top || old.height != params.height || old.leftMargin != params.leftMargin)
						listScrollBar.setLayoutParams(params);

				}
				// 0x99 marks the link as ready. disconnectCount returns to 0 so the next
				// disconnect resets the screen again. The first link-up after start or a
				// disconnect sends command 0, asks for all six status groups and sets zoneIndex to
				// -1.
				if (msg.what == 0x99) {
					AppState.disconnectCount = 0;
					((Button) findViewById(R.id.iv_leftgo)).setEnabled(true);
					((Button) findViewById(R.id.iv_rightgo)).setEnabled(true);
					active = true;
					linkReady = true;
					reconnectPending = false;
					msg = new Message();
					msg.what = 0x57;
					handler.sendMessage(msg);

					if (connectAttempts < 1) {
						if (radioController != null) {
							
							radioController.sendCommand(0);
														   
							pendingReplyMask = 63;
							AppState.zoneIndex = -1;
						}
						connectAttempts++;
					}

				} else if (msg.what == 0x98) {
					connectFailures++;
					reconnectPending = true;
				} else if (msg.what == 0x8A) {
					
					radioController.flush();
				} else if (msg.what == 0x89) {

					// 0x89 carries an int array in obj, which goes to DeviceFlags.handleMessage
					// together with the current connection thread.
					int[] cmdArray = (int[]) msg.obj;

					DeviceFlags.handleMessage(MainControlActivity.this,
							MainControlActivity.connectThread, cmdArray);
				} else if (msg.what == 0x56) {
					// 0x56 and 0x57 (86 and 87) show and hide the reminder text. StatusPollThread
					// alternates them every 500 ms while there is no link, and 0x99 and
					// connectReceiver send 0x57 to hide it.
					remindText.setVisibility(View.VISIBLE);
					remindText.setTextSize(AppState.headerTextSize);
				} else if (msg.what == 0x57) {
					// The next branches form blink pairs for StatusPollThread. 0x55/0x54 (85/84)
					// show chapterInput in top_title3 and hide it while zoneIndex is 3. 0x53/0x52
					// (83/82) show and hide the low-battery icon while AppState.standbyFlag is
					// set.
					remindText.setVisibility(View.INVISIBLE);
				} else if (msg.what == 0x55) {
					((Title3TextView) findViewById(R.id.top_title3))
							.setText(chapterInput);
					((Title3TextView) findViewById(R.id.top_title3)).stopScrolling();
					((Title3TextView) findViewById(R.id.top_title3)).prepare();
					((Title3TextView) findViewById(R.id.top_title3))
							.startScrolling();
					((TextView) findViewById(R.id.top_title3))
							.setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.top_title3))
							.setTextSize(AppState.titleTextSize);
				} else if (msg.what == 0x54) {

					((TextView) findViewById(R.id.top_title3))
							.setVisibility(View.INVISIBLE);
				} else if (msg.what == 0x53) {

					((ImageView) findViewById(R.id.top_Lowbattery))
							.setVisibility(View.VISIBLE);
				} else if (msg.what == 0x52) {

					((ImageView) findViewById(R.id.top_Lowbattery))
							.setVisibility(View.INVISIBLE);
				}
			}
		};

		// Must come after the handler and typeface above. It also creates deviceManager through
		// refreshSources.
		bindViews();
		// Must be true before StatusPollThread starts, or its loop ends at once.
		initialized = true;
		statusPollThread = new StatusPollThread();
		statusPollThread.start();

		FontHelper.applyTopBarFont(this, typeface);
		FontHelper.applyBaseFont(this, typeface);
		FontHelper.applyVolumeFont(this, typeface);
		FontHelper.applyAmFont(this, typeface);
		FontHelper.applyFmFont(this, typeface);
		FontHelper.applyWeatherFont(this, typeface);
		FontHelper.applyDiscFont(this, typeface);

		FontHelper.applySirius0Font(this, typeface);
		FontHelper.applySirius1Font(this, typeface);
		FontHelper.applySirius2Font(this, typeface);

		FontHelper.applyUsbIpodFont(this, typeface);
		FontHelper.applyUsbFont(this, typeface);
		FontHelper.applyAudioFont(this, typeface);

		((TextView) findViewById(R.id.info_ver))
				.setTextSize(AppState.smallTextSize);
		((TextView) findViewById(R.id.info_ver)).setTypeface(typeface);

		((TextView) findViewById(R.id.info_text_exit))
				.setTextSize(AppState.smallTextSize);
		((TextView) findViewById(R.id.info_text_exit)).setTypeface(typeface);

		((Button) findViewById(R.id.iv_leftgo)).setEnabled(false);
		((Button) findViewById(R.id.iv_rightgo)).setEnabled(false);
		// Restores the volume-bar state saved by onClick. "1" hides the bar and enables the tab
		// buttons, and any other non-empty value shows the bar and disables them. The value is
		// written back as "1" or "0". With nothing saved, the layout defaults stay.
		String barStatus = ControlUtils.getStringPref(this, "jControl_Phone_EUL",
				"jControl_Phone_BarStatus");
		
		if (!TextUtils.isEmpty(barStatus)) {
			String newBarStatus = "0";
			if (barStatus.equals("1")) {
				this.findViewById(R.id.layout_bottom_volumel).setVisibility(
						View.INVISIBLE);
				this.findViewById(R.id.iv_power).setEnabled(true);
				this.findViewById(R.id.iv_power_select).setEnabled(true);
				this.findViewById(R.id.iv_audio).setEnabled(true);
				this.findViewById(R.id.iv_audio_select).setEnabled(true);
				this.findViewById(R.id.iv_setting).setEnabled(true);
				this.findViewById(R.id.iv_setting_select).setEnabled(true);
				newBarStatus = "1";
			} else {
				this.findViewById(R.id.layout_bottom_volumel).setVisibility(
						View.VISIBLE);
				this.findViewById(R.id.iv_power).setEnabled(false);
				this.findViewById(R.id.iv_power_select).setEnabled(false);
				this.findViewById(R.id.iv_audio).setEnabled(false);
				this.findViewById(R.id.iv_audio_select).setEnabled(false);
				this.findViewById(R.id.iv_setting).setEnabled(false);
				this.findViewById(R.id.iv_setting_select).setEnabled(false);
				newBarStatus = "0";
			}
			ControlUtils.putStringPref(this, "jControl_Phone_EUL",
					"jControl_Phone_BarStatus", newBarStatus);

		}

		this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Without a Bluetooth adapter the screen closes here, before any receiver is registered or
		// the A2DP lookup starts.
		if (this.bluetoothAdapter == null) {
			Toast.makeText(this, "not support bluetooth", Toast.LENGTH_LONG)
					.show();
			this.finish();
			return;
		}
		// Sets active but not linkReady, so the actions that check both still wait for message
		// 0x99.
		connectReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				((Button) findViewById(R.id.iv_leftgo)).setEnabled(true);
				((Button) findViewById(R.id.iv_rightgo)).setEnabled(true);
				active = true;
				reconnectPending = false;
				Message msg = new Message();
				msg.what = 0x57;
				handler.sendMessage(msg);

			}
		};
		IntentFilter intentConnect = new IntentFilter(
				"com.bluetooth.connect.action");
		registerReceiver(this.connectReceiver, intentConnect);

		disconnectReceiver = new BroadcastReceiver() {

			@SuppressLint("NewApi")
			@Override
			public void onReceive(Context context, Intent intent) {

				// Until an address has been chosen, every disconnect is ignored. After that, only
				// a device whose address contains the chosen one counts.
				if(TextUtils.isEmpty(connectedAddress)) return;
				
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				Log.i("info", "device disconnected:" + device.getName() + "|"
						+ device.getAddress());

				if (device.getAddress().contains(connectedAddress)) {

					connectAttempts = 0;
					connectFailures = 0;

					 if(deviceAddresses != null && deviceAddresses.size() > 0) deviceAddresses.clear();

					// Lets the reset run once per connection. The count is incremented at the end,
					// and only 0x99 sets it back to 0.
					if (AppState.disconnectCount < 1) {
						((ImageView) findViewById(R.id.iv_volumebg_select))
								.setVisibility(View.INVISIBLE);
						((ImageView) findViewById(R.id.iv_power_select))
								.setVisibility(View.INVISIBLE);
						((ImageView) findViewById(R.id.iv_audio_select))
								.setVisibility(View.INVISIBLE);
						findViewById(R.id.iv_setting_select).setVisibility(
								View.INVISIBLE);
						findViewById(R.id.iv_setting).setVisibility(
								View.VISIBLE);
						((Button) findViewById(R.id.iv_pause))
								.setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.iv_play))
								.setVisibility(View.VISIBLE);
						((Button) findViewById(R.id.iv_mute_seleted))
								.setVisibility(View.INVISIBLE);

						((Button) findViewById(R.id.iv_mute))
								.setVisibility(View.INVISIBLE);
						((Button) findViewById(R.id.iv_leftgo))
								.setVisibility(View.VISIBLE);
						((Button) findViewById(R.id.iv_rightgo))
								.setVisibility(View.VISIBLE);

						((Button) findViewById(R.id.iv_leftgo))
								.setEnabled(false);
						((Button) findViewById(R.id.iv_rightgo))
								.setEnabled(false);

						((ImageView) findViewById(R.id.iv_volumel_dec))
								.setImageResource(R.drawable.volumel);

						((ImageView) findViewById(R.id.top_Lowbattery))
								.setVisibility(View.INVISIBLE);

						((ImageView) findViewById(R.id.top_playbackstatus))
								.setVisibility(View.INVISIBLE);

						// The source list returns to the no-zone names, and every row index is
						// added to checkedPositions, skipping ones already there, before the
						// adapter redraws.
						sourceNames = AppState.sourceNamesNoZone;
						sourceItems.clear();
						for (int i = 0; i < sourceNames.length; i++) {
							sourceItems.add(sourceNames[i]);
						}

						ListAdapterHolder.items = sourceItems;
						for (int i = 0; i < sourceItems.size(); i++) {
							if(!ListAdapterHolder.checkedPositions.contains(i)) 
								ListAdapterHolder.checkedPositions.add(i);
						}

						listAdapter.notifyDataSetChanged();

						
						// The link flags drop before the thread is closed, and the command queue
						// is cleared so commands queued for the old link are dropped.
						active = false;
						linkReady = false;
						if (connectThread != null) {
							connectThread.close();
						}

						findViewById(R.id.layout_left).setVisibility(
								View.VISIBLE);

						connectAttempts = 0;
						reconnectPending = true;
						AppState.zoneIndex = 0;
						radioController.queue.clear();
						
						deviceManager.showPowerLayout(true);
						AppState.disconnectCount++;
					}

				}

			}
		};

		IntentFilter disconnectFilter = new IntentFilter(
				BluetoothDevice.ACTION_ACL_DISCONNECTED);
		registerReceiver(disconnectReceiver, disconnectFilter);

		devicePickedReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				// The index is checked against both lists before use, so a missing extra (-1) or a
				// stale index does nothing.
				int index = intent.getIntExtra("blue_acc", -1);
				if(index >= 0 && deviceAddresses != null && pairedDeviceNames != null
						&& index < deviceAddresses.size() && index < pairedDeviceNames.size()) {
					selectedAddress = deviceAddresses.get(index);
					connectedAddress = selectedAddress;
					connectedDeviceName = pairedDeviceNames.get(index);
					if (!TextUtils.isEmpty(selectedAddress) && bluetoothAdapter != null) {
						// Only the first connection starts from here. Later picks update the
						// address and name, which the 240 handler uses when it reconnects.
						if (connectCount == 0) {
							connectedDevice = bluetoothAdapter
									.getRemoteDevice(connectedAddress);
							connectDevice(connectedDevice);
							connectCount++;
						}
						connectedFlag = true;
					}
				}
			}

		};
		IntentFilter pickedFilter = new IntentFilter("com.connect.MY_ACTION");
		registerReceiver(devicePickedReceiver, pickedFilter);

		// The first A2DP lookup: the list is cleared, the proxy is requested, and message 240
		// reads the result 200 ms later.
		connectedAddresses.clear();
		this.bluetoothAdapter.getProfileProxy(MainControlActivity.this,
				serviceListener, BluetoothProfile.A2DP);

		handler.sendEmptyMessageDelayed(240, 200);
		// running must be true before ReconnectThread starts, or its loop ends immediately.
		running = true;
		reconnectThread = new ReconnectThread();
		reconnectThread.start();
		handler.sendEmptyMessageDelayed(0xFFF0, 10000);

	}
    public static RelativeLayout topPanel;
    public static RelativeLayout middlePanel;
    public static ArrayList<String> textItems = new ArrayList<>();
    public static boolean inForeground = true;
    private BroadcastReceiver configReceiver = null;
    private BroadcastReceiver reconnectReceiver;
    // Parity counters for StatusPollThread. An even value sends the show message and an odd value
    // the hide message for the reminder, low-battery icon and chapter entry.
    private int blinkTick;
    private int lowBatteryBlinkTick;
    private int chapterBlinkTick;

    // A screen that the system rebuilds, or that closes early, ends the threads, the timer, the
    // link and the receivers that it started; the pause that ends the app never gets here.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false;
        if (pollTimer != null)
            pollTimer.cancel();
        cancelConnection();
        if (disconnectReceiver != null)
            unregisterReceiver(disconnectReceiver);
        if (devicePickedReceiver != null)
            unregisterReceiver(devicePickedReceiver);
        if (connectReceiver != null)
            unregisterReceiver(connectReceiver);
        if (reconnectReceiver != null)
            unregisterReceiver(reconnectReceiver);
        if (configReceiver != null)
            unregisterReceiver(configReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back does not finish the activity directly; it shows a dialog. The positive button,
            // labelled with message_cancel, dismisses it and restores immersive mode. The negative
            // button, labelled with message_ok, ends the process with System.exit. Other keys get
            // the default handling.
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MainControlActivity.this);
            builder.setMessage(getString(R.string.message_tip))
                    .setCancelable(false)
                    .setPositiveButton(
                            getString(R.string.message_cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    hideSystemUi();
                                }
                            })
                    .setNegativeButton(getString(R.string.message_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    System.exit(0);
                                }
                            });
            builder.create().show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // Returns true in every case, so no click follows the long press. Transport keys seek. The
    // volume, cut/boost and zone keys start a repeat by setting pendingCommand and commandTicks.
    // AM and FM presets call savePreset with slots 0 to 11 and 0 to 17.
    @Override
    public boolean onLongClick(View source) {
        int id = source.getId();
        if (id == R.id.iv_leftgo) {
            if (active && linkReady) {
                radioController.seekBackward();
            }
            return true;
        } else if (id == R.id.iv_rightgo) {
            if (active && linkReady) {
                radioController.seekForward();
            }
            return true;
        } else if (id == R.id.iv_volumel_add) {
            pendingCommand = 1;
            commandTicks = 4;
            return true;
        } else if (id == R.id.iv_volumel_dec) {
            Log.d("debug", "vol down press " + zonesMuted);
            // A volume-down repeat is refused while zones are muted, or while hideMuteIcon is set
            // and volumeDecIcon is tagged 0. commandStep starts at 0, so the first four repeats
            // step by one.
            if (zonesMuted) return true;
            if (AppState.hideMuteIcon) {
                if (volumeDecIcon.getTag().equals(0)) return true;
            }
            pendingCommand = 40;
            commandStep = 0;
            commandTicks = 4;
            return true;
        }

        switch (source.getId()) {
            case R.id.am_1: {
                radioController.savePreset(0);
                break;
            }
            case R.id.am_2: {
                radioController.savePreset(1);
                break;
            }
            case R.id.am_3: {
                radioController.savePreset(2);
                break;
            }
            case R.id.am_4: {
                radioController.savePreset(3);
                break;
            }
            case R.id.am_5: {
                radioController.savePreset(4);
                break;
            }
            case R.id.am_6: {
                radioController.savePreset(5);
                break;
            }
            case R.id.am_7: {
                radioController.savePreset(6);
                break;
            }
            case R.id.am_8: {
                radioController.savePreset(7);
                break;
            }
            case R.id.am_9: {
                radioController.savePreset(8);
                break;
            }
            case R.id.am_10: {
                radioController.savePreset(9);
                break;
            }
            case R.id.am_11: {
                radioController.savePreset(10);
                break;
            }
            case R.id.am_12: {
                radioController.savePreset(11);
                break;
            }
            default:
                break;
        }


        switch (source.getId()) {
            case R.id.fm_1: {
                radioController.savePreset(0);
                break;
            }
            case R.id.fm_2: {
                radioController.savePreset(1);
                break;
            }
            case R.id.fm_3: {
                radioController.savePreset(2);
                break;
            }
            case R.id.fm_4: {
                radioController.savePreset(3);
                break;
            }
            case R.id.fm_5: {
                radioController.savePreset(4);
                break;
            }
            case R.id.fm_6: {
                radioController.savePreset(5);
                break;
            }
            case R.id.fm_7: {
                radioController.savePreset(6);
                break;
            }
            case R.id.fm_8: {
                radioController.savePreset(7);
                break;
            }
            case R.id.fm_9: {
                radioController.savePreset(8);
                break;
            }
            case R.id.fm_10: {
                radioController.savePreset(9);
                break;
            }
            case R.id.fm_11: {
                radioController.savePreset(10);
                break;
            }
            case R.id.fm_12: {
                radioController.savePreset(11);
                break;
            }
            case R.id.fm_13: {
                radioController.savePreset(12);
                break;
            }
            case R.id.fm_14: {
                radioController.savePreset(13);
                break;
            }
            case R.id.fm_15: {
                radioController.savePreset(14);
                break;
            }
            case R.id.fm_16: {
                radioController.savePreset(15);
                break;
            }
            case R.id.fm_17: {
                radioController.savePreset(16);
                break;
            }
            case R.id.fm_18: {
                radioController.savePreset(17);
                break;
            }


            default:
                break;
        }

        // These codes are the ones the TimerTask switch handles. A view matching none returns at
        // default, so only these set commandTicks to 4; AM and FM presets also end at that
        // default.
        switch (source.getId()) {
            case R.id.audio_cut_bass: {
                pendingCommand = 2;
                break;
            }
            case R.id.audio_cut_sub: {
                pendingCommand = 0x10;
                break;
            }
            case R.id.audio_cut_treble: {
                pendingCommand = 4;
                break;
            }
            case R.id.audio_cut_bal: {
                pendingCommand = 6;
                break;
            }
            case R.id.audio_cut_fade: {
                pendingCommand = 8;
                break;
            }

            case R.id.audio_boost_bass: {
                pendingCommand = 3;
                break;
            }
            case R.id.audio_boost_sub: {
                pendingCommand = 0x11;
                break;
            }
            case R.id.audio_boost_treble: {
                pendingCommand = 5;
                break;
            }
            case R.id.audio_boost_bal: {
                pendingCommand = 7;
                break;
            }
            case R.id.audio_boost_fade: {
                pendingCommand = 9;
                break;
            }

            case R.id.zones_dec1: {
                pendingCommand = 10;
                break;
            }
            case R.id.zones_inc1: {
                pendingCommand = 11;
                break;
            }


            case R.id.zones_dec2: {
                pendingCommand = 12;
                break;
            }
            case R.id.zones_inc2: {
                pendingCommand = 13;
                break;
            }


            case R.id.zones_dec3: {
                pendingCommand = 14;
                break;
            }
            case R.id.zones_inc3: {
                pendingCommand = 15;
                break;
            }

            default:
                return true;
        }
        commandTicks = 4;


        return true;
    }

    // Ends the app when it leaves the foreground, except when the screen is off, a call is ringing
    // or active, or an info link or the device picker is open. In the remaining case the timer,
    // connection and receivers are released and System.exit ends the process.
    @Override
    protected void onPause() {
        super.onPause();

        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);

        // With the screen off nothing is released, so locking the phone keeps the link and timers
        // running.
        if (!pm.isScreenOn()) {
            return;
        }

        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        // An active or ringing call also keeps everything running, so the link survives the call
        // screen.
        int callState = tm.getCallState();
        if (callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING)
            return;
        if (!infoOpened && connectedFlag) {
            running = false;
            initialized = false;
            AppState.powerOn = false;
            inForeground = false;
            reconnectPending = false;
            // timerTask and pollTimer are nulled after cancel. Clearing running and initialized
            // stops both background loops on their next pass.
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
            }
            cancelConnection();
            if (disconnectReceiver != null)
                unregisterReceiver(disconnectReceiver);
            if (devicePickedReceiver != null)
                unregisterReceiver(devicePickedReceiver);
            if (connectReceiver != null)
                unregisterReceiver(connectReceiver);
            if (reconnectReceiver != null)
                unregisterReceiver(reconnectReceiver);
            if (configReceiver != null)
                unregisterReceiver(configReceiver);
            System.exit(0);
        }
    }

    // Registers the reconnect and configuration receivers once; the null checks keep a second
    // onResume from registering them again. Clearing infoOpened means the next pause tears down
    // unless another info link is opened.
    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi();
        infoOpened = false;
        if (reconnectReceiver == null) {
            reconnectReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // This action comes from ReconnectThread every 3 s while reconnectPending is
                    // set.
                    if (action.equals("com.reconnect.land")) {
                        scanA2dpProfiles();
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.reconnect.land");
            registerAppReceiver(reconnectReceiver, filter);
        }
        if (configReceiver == null) {
            configReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // A missing extra reads as 0, which counts as a change unless screenHeight is
                    // already 0.
                    int screenHeightNew = intent.getIntExtra("NewHegiht", 0);
                    if (screenHeight != screenHeightNew) {
                        screenHeight = screenHeightNew;
                        // Only at openPanel 10 is a command resent, and zoneSelectMode picks
                        // which one.
                        if (AppState.openPanel == 10) {
                            if (AppState.zoneSelectMode) {
                                radioController.sendCommand(0x5f);
                            } else {
                                radioController.sendCommand(0x51);
                            }
                        }
                    }
                    Log.i("info", "Main Refresh end");
                }
            };
            IntentFilter filter = new IntentFilter(
                    "com.asaelectronics.ConfigUIChange");
            registerAppReceiver(configReceiver, filter);
            // DisplayHeightSync is attached only on the first resume, together with
            // configReceiver.
            DisplayHeightSync.attach(findViewById(android.R.id.content), this);
        }
    }

    // From API 33 the receiver is registered as not exported, so only broadcasts from this app
    // reach it. Older versions take no such flag.
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    // Asks the system to turn Bluetooth on when it is off. The request uses code 0.
    @Override
    protected void onStart() {
        super.onStart();
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 0);
        }
    }

    // Only ACTION_UP matters. It clears pendingCommand for the volume, cut/boost and zone keys,
    // ending the repeat a long press started. Returning false leaves the event to the view, so
    // clicks and long clicks still fire.
    @Override
    public boolean onTouch(View source, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                int id = source.getId();
                if (id == R.id.iv_volumel_add || id == R.id.iv_volumel_dec) {
                    pendingCommand = 0;
                    break;
                }

                switch (source.getId()) {
                    case R.id.audio_cut_bass:
                    case R.id.audio_cut_sub:
                    case R.id.audio_cut_treble:
                    case R.id.audio_cut_bal:
                    case R.id.audio_cut_fade:
                    case R.id.audio_boost_bass:
                    case R.id.audio_boost_sub:
                    case R.id.audio_boost_treble:
                    case R.id.audio_boost_bal:
                    case R.id.audio_boost_fade: {
                        pendingCommand = 0;
                        break;
                    }
                }
                switch (source.getId()) {
                    case R.id.zones_dec1:
                    case R.id.zones_dec2:
                    case R.id.zones_dec3:
                    case R.id.zones_inc1:
                    case R.id.zones_inc2:
                    case R.id.zones_inc3: {
                        pendingCommand = 0;
                        break;
                    }
                }
                break;
            }
        }
        return false;
    }

    // Every 500 ms toggles the blinking indicators and submits typed chapter input once it has settled.
    private class StatusPollThread extends Thread {
        @Override
        public void run() {
            // The loop runs until onPause clears initialized or this screen is destroyed.
            while (initialized && !isDestroyed()) {
                if (!active) {
                    // Without a link the loop only blinks the reminder: even ticks send 86 (show)
                    // and odd ticks 87 (hide).
                    handler.removeMessages(86);
                    Message msg;
                    if (blinkTick % 2 == 0) {
                        msg = new Message();
                        msg.what = 86;
                    } else {
                        msg = new Message();
                        msg.what = 87;
                    }
                    handler.sendMessage(msg);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    blinkTick++;
                } else {
                    // While standbyFlag is set, 83 and 82 alternate. Once it clears after any
                    // blinking, one 82 hides the icon and the counter resets to 0.
                    if (AppState.standbyFlag) {
                        Message msg;
                        if (lowBatteryBlinkTick % 2 == 0) {
                            handler.removeMessages(83);
                            msg = new Message();
                            msg.what = 83;
                            handler.sendMessage(msg);
                        } else if (lowBatteryBlinkTick % 2 != 0) {
                            handler.removeMessages(82);
                            msg = new Message();
                            msg.what = 82;
                            handler.sendMessage(msg);
                        }
                        lowBatteryBlinkTick++;
                    } else if (lowBatteryBlinkTick > 0) {
                        lowBatteryBlinkTick = 0;
                        handler.removeMessages(82);
                        Message msg = new Message();
                        msg.what = 82;
                        handler.sendMessage(msg);
                    }
                    // zoneIndex 3 blinks the chapter entry every tick and advances the idle count.
                    if (AppState.zoneIndex == 3) {
                        chapterIdleTicks++;
                        Message msg;
                        if (chapterBlinkTick % 2 == 0) {
                            handler.removeMessages(85);
                            msg = new Message();
                            msg.what = 85;

                        } else {
                            handler.removeMessages(84);
                            msg = new Message();
                            msg.what = 84;

                        }

                        handler.sendMessage(msg);
                        chapterBlinkTick++;

                        // chapterIdleTicks counts 500 ms ticks while zoneIndex is 3 and is clamped
                        // at 100 so it cannot grow without bound.
                        if (chapterIdleTicks >= 100) {
                            chapterIdleTicks = 100;
                        }
                        // Ten ticks (5 s) without a keypad edit submits the typed chapter through
                        // selectChapter and clears it; Enter uses gotoChapter instead. Since the
                        // count is then held at 100, this branch runs on every later tick and
                        // keeps chapterInput empty until a digit resets the count.
                        if (chapterIdleTicks >= 10) {
                            chapterIdleTicks = 100;
                            if (!TextUtils.isEmpty(chapterInput)) {
                                String chapStr = chapterInput.substring(
                                        7, chapterInput.length()).trim();
                                if (!TextUtils.isEmpty(chapStr)) {
                                    int chapter = Integer
                                            .parseInt(chapStr);
                                    radioController.selectChapter(chapter);
                                }
                            }
                            chapterInput = "";
                        }
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

    }
}
