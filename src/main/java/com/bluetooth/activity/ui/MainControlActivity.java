package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.bluetooth.AppState;
import com.bluetooth.BluetoothConnectThread;
import com.bluetooth.CommandSender;
import com.bluetooth.model.AudioState;
import com.bluetooth.model.DiscCdRListAdapter;
import com.bluetooth.model.ListAdapterHolder;
import com.bluetooth.model.PlaylistHolder;
import com.bluetooth.model.ScreenState;
import com.bluetooth.model.SearchListHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener,View.OnLongClickListener, View.OnTouchListener{

	// Every 3 seconds, asks for a reconnect while one is pending.
	private class ReconnectThread extends Thread
	{
		@Override
		public void run()
		{
			// The loop ends only when running turns false. It starts false, so a thread started
			// before running is set true returns at once.
			while(MainControlActivity.this.running)
			{
				if(MainControlActivity.this.reconnectPending)
				{
					// The count is zeroed every time a reconnect request goes out, so it never
					// carries over from one request to the next.
					MainControlActivity.this.reconnectCount = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					MainControlActivity.this.sendBroadcast(intent);
				}
				try
				{
					// An interrupt only cuts this sleep short. It is caught and printed, and the
					// loop carries on, so interrupting the thread does not stop it.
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
	public static PlaylistHolder playlistHolder;
	public static AudioState audioState;
	public static ScreenState screenState;
	public static DiscCdRListAdapter discCdRListAdapter;
	public static ListAdapterHolder listAdapterHolder;
	public static SearchListHolder searchListHolder;
	public static ControlPanel controlPanel;
	public static float scale = 1.0F;
	public static ViewGroup.LayoutParams layoutParams;
	private static String savedDeviceName;
	public static String statusText;
	public static Handler uiHandler;
	public static BluetoothConnectThread appState;
	public static boolean busy;
	public static ProgressBar progressBar;

	public static ImageView bassIcon;
	public static ImageView rightImage;
	public static ImageView balIcon;

	public static RelativeLayout controlLayout;
	public static RelativeLayout audioLayout2;
	public static RelativeLayout discLayout;
	public static RelativeLayout audioPanel;
	public static RelativeLayout bottomPanel;
	public static RelativeLayout bottomPanel2;
	public static RelativeLayout sidePanel;
	public static RelativeLayout settingsPanel;
	public static ImageView backgroundImage;

	public static ImageView batteryIcon;
	public static ImageView zoneIcon;

	public static CommandSender radioController = new CommandSender();
	public static boolean discMode = false;
	public static int modeIndex = 0;

	public static boolean linkReady = false;
	public static Drawable background = null;
	public static Drawable discDrawable = null;
	public static Drawable bassDrawable = null;
	public static Drawable buttonBackgroundSelected = null;
	public static Drawable balDrawable = null;
	public static Drawable buttonBackgroundPressed = null;
	public static Drawable dimmedDrawable = null;
	public static Drawable discPressedDrawable = null;
	public static Drawable activeDrawable = null;

	public static ArrayList<String> categoryNames = new ArrayList<>();
	public static ArrayList<String> itemNames = new ArrayList<>();
	public static ArrayList<String> folderNames = new ArrayList<>();
	public static ArrayList<String> entryNames = new ArrayList<>();
	public static ArrayList<String> chapterNames = new ArrayList<>();
	// This array has eleven entries, indices 0 to 10. Any index into it depends on this order.
	public static String[] sourceNames = { "Disc", "AM", "FM", "Weather",	"Bluetooth", "USB", "Auxiliary 1", "Auxiliary 2", "Coaxial", "Optical", "ARC" };
	public static String connectedDeviceName = "";

	public static int sourceIndex = 0;

	public static boolean connecting = false;
	public static int volumeLevel = 0x3F;
	public static int selectedIndex = 0;

	public static boolean zonesMuted = false;
	public static boolean appActive = true;
	public static boolean shuffleEnabled = false;
	public static boolean firstConnect = true;
	public static String currentTrackName = "";
	public static boolean audioMode = false;
	public static boolean pairingFlag = false;

	public static int pageIndex = 0;
	static int screenWidth = 1920;
	public static int connectRetries = 0;
	public static int commandTicks = 0;
	public static int commandStep = 0;
	public static int retryCount = 0;
	public static int tickCount = 0;
	static int savedX = 0;
	static int savedY = 0;
	static int savedWidth = 0;
	static int savedHeight = 0;
	public static int designWidth = 2560;
	public static int designHeight = 1600;
	public static int designDpi = 100;
	public static float densityScale = 2.0F;
	public static float fontScale = 1.0F;
	Bitmap backgroundBitmap;
	Bitmap buttonBitmap;
	Bitmap iconBitmap;
	Bitmap panelBitmap;
	private ReconnectThread reconnectThread;
	private BroadcastReceiver adapterReceiver;
	private BroadcastReceiver connectReceiver;
	private BroadcastReceiver stateReceiver;
	private Typeface typeface;
	private Button headerButton;
	TimerTask reconnectTask;
	Timer reconnectTimer;
	private ScrollView discCdRScroll;
	private ScrollView discCdDvdScroll;
	private ScrollView fmScroll;
	private ScrollView scrollPlaylist;
	private ScrollView scrollSearch;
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
	private LinearLayout infoLayout;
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
	private ControlHelper controlHelper;
	public ImageView signalImage;
	public ImageView linkImage;
	public ImageView stateImage;
	public ImageView modeImage;
	public ImageView lockImage;
	private boolean connectedFlag = true;
	private int connectedCount = 0;
	private int retryIndex = 0;
	private boolean reconnectPending = false;
	private boolean reconnectStarted = false;
	private BroadcastReceiver bondReceiver = null;
	private int listIndex = 0;
	private ArrayList<String> deviceNames = new ArrayList<>();
	// radioLines has eight slots and the other line arrays have nine, so index bounds differ
	// between them.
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
	private BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
		@Override
		public void onServiceConnected(int profileId, BluetoothProfile profile) {
			if (profile != null) {
				List<BluetoothDevice> connectedDevices = profile.getConnectedDevices();
				if (connectedDevices != null) {
					for (int index = 0; index < connectedDevices.size(); index++) {
						BluetoothDevice device = connectedDevices.get(index);
						String name = device.getName();
						// A device whose name is null cannot be matched, so it is skipped rather
						// than upper-cased.
						if (name == null) {
							continue;
						}
						// The reported name is upper-cased before the substring test. A supported
						// name containing lower-case letters can therefore never match.
						String deviceName = name.toUpperCase();
						for (String supportedName : AppState.supportedDeviceNames) {
							// This is a substring test, so a supported name matches any device
							// name that contains it. The supported name, not the full device name,
							// is what gets shown and saved.
							if (deviceName.contains(supportedName)) {
								MainControlActivity.this.showDeviceName(supportedName);
								MainControlActivity.this.saveDeviceName(supportedName);
								// The list does not check for duplicates. If a later callback
								// reports the same device again, its address is added again.
								MainControlActivity.this.connectedAddresses.add(device.getAddress());
								// Only the first supported name that matches counts for each
								// device, so a device adds one address per callback at most.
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

	private View.OnTouchListener scrollTouchListener = new View.OnTouchListener()
	{
		private int lastScrollY = 0;
		// Re-checks until the scroll position stops changing, then syncs the scroll views.
		private Handler scrollHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				View scrolledView = (View) msg.obj;
				if (msg.what == 1) {
					// Syncing happens once two readings in a row agree. That includes the very
					// first reading after a gesture, if it equals where the last gesture settled.
					if (lastScrollY == scrolledView.getScrollY()) {
						syncScrollViews(scrolledView);
					} else {
						// While the view is still moving, this polls again every 5 ms. The new
						// position is recorded only after the next poll is queued.
						scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(1, scrolledView), 5L);
						lastScrollY = scrolledView.getScrollY();
					}
				}
			}
		};

		private void syncScrollViews(Object view) {
			MainControlActivity activity;
			ScrollView scrollView;
			// Only zones 2, 3, 5, 9 and 10 have a list scroll view to sync. For any other zone
			// only the zone and info views below are synced.
			if (AppState.zoneIndex == 2) {
				activity = MainControlActivity.this;
				scrollView = MainControlActivity.this.discCdRScroll;
				activity.syncListScroll(scrollView);
			} else if (AppState.zoneIndex == 3) {
				activity = MainControlActivity.this;
				scrollView = MainControlActivity.this.discCdDvdScroll;
				activity.syncListScroll(scrollView);
			} else if (AppState.zoneIndex == 5) {
				activity = MainControlActivity.this;
				scrollView = MainControlActivity.this.fmScroll;
				activity.syncListScroll(scrollView);
			} else if (AppState.zoneIndex == 9) {
				activity = MainControlActivity.this;
				scrollView = MainControlActivity.this.scrollPlaylist;
				activity.syncListScroll(scrollView);
			} else if (AppState.zoneIndex == 10) {
				activity = MainControlActivity.this;
				scrollView = MainControlActivity.this.scrollSearch;
				activity.syncListScroll(scrollView);
			}
			// The zone and info scroll views are synced for every zone, after the list view.
			MainControlActivity.this.syncZoneScroll(MainControlActivity.this.audioZoneScroll);
			MainControlActivity.this.syncInfoScroll(MainControlActivity.this.infoScroll);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// getAction() is compared without masking. Secondary pointer events therefore never
			// match these cases and fall to default.
			switch (event.getAction())
			{
			case MotionEvent.ACTION_UP:
			{
				// The view may keep flinging after the finger lifts. The poll started here syncs
				// once it settles, instead of syncing at the lift position.
				scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(1, v), 5L);
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				MainControlActivity activity;
				ScrollView scrollView;
				if (AppState.zoneIndex == 2) {
					activity = MainControlActivity.this;
					scrollView = MainControlActivity.this.discCdRScroll;
					activity.syncListScroll(scrollView);
				} else if (AppState.zoneIndex == 3) {
					activity = MainControlActivity.this;
					scrollView = MainControlActivity.this.discCdDvdScroll;
					activity.syncListScroll(scrollView);
				} else if (AppState.zoneIndex == 5) {
					activity = MainControlActivity.this;
					scrollView = MainControlActivity.this.fmScroll;
					activity.syncListScroll(scrollView);
				} else if (AppState.zoneIndex == 9) {
					activity = MainControlActivity.this;
					scrollView = MainControlActivity.this.scrollPlaylist;
					activity.syncListScroll(scrollView);
				} else if (AppState.zoneIndex == 10) {
					activity = MainControlActivity.this;
					scrollView = MainControlActivity.this.scrollSearch;
					activity.syncListScroll(scrollView);
				}
				MainControlActivity.this.syncZoneScroll(MainControlActivity.this.audioZoneScroll);
				MainControlActivity.this.syncInfoScroll(MainControlActivity.this.infoScroll);
				break;
			}
			default:
				break;
			}
			// Returning false leaves the event to the view's own handling. Returning true would
			// stop the touched scroll view from scrolling.
			return false;
		}
	};
	// ReconnectThread sets this back to 0 each time it broadcasts a reconnect.
	private int reconnectCount = 0;
	private final String connectAction;
	private int connectAttempts;
	private boolean connectStarted;
	// Filled by serviceListener with the address of each matched connected device, duplicates
	// included.
	private ArrayList<String> connectedAddresses;
	private ArrayList<String> pairedAddresses;
	private ArrayList<String> foundAddresses;
	// This is the loop condition of ReconnectThread.
	private boolean running;
	private boolean scanning;
	private int clickCount;
	private int longClickCount;
	private int touchCount;
	private int refreshCount;

	// connectAction is fixed here and cannot change afterwards because it is final. Every list
	// starts empty and every counter at zero.
	public MainControlActivity() {
		connectAction = "com.connect.MY_ACTION";
		connectAttempts = 0;
		connectStarted = false;
		connectedAddresses = new ArrayList<>();
		pairedAddresses = new ArrayList<>();
		foundAddresses = new ArrayList<>();
		running = false;
		scanning = false;
		clickCount = 0;
		longClickCount = 0;
		touchCount = 0;
		refreshCount = 0;
	}

	// These three buttons use the same size and offset fractions as the intro, random and repeat
	// buttons in layoutDiscCdRPanel. Change both together to keep them matched.
	private void layoutDiscCdButtons() {
		Button introButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_intro);
		placeView(layoutParams, introButton, 0.13148148F, 0.067708336F, 0.11111111F, 0.0F);
		Button randomButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_random);
		placeView(layoutParams, randomButton, 0.13148148F, 0.067708336F, 0.38518518F, 0.0F);
		Button repeatButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_repeat);
		placeView(layoutParams, repeatButton, 0.13148148F, 0.067708336F, 0.6537037F, 0.0F);
	}

	private void layoutDiscCdRPanel() {
		Button introButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_intro);
		placeView(layoutParams, introButton, 0.13148148F, 0.067708336F, 0.11111111F, 0.0F);
		Button randomButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_random);
		placeView(layoutParams, randomButton, 0.13148148F, 0.067708336F, 0.38518518F, 0.0F);
		Button repeatButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_repeat);
		placeView(layoutParams, repeatButton, 0.13148148F, 0.067708336F, 0.6537037F, 0.0F);
		LinearLayout firstRow = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_DISC_CD_R_L1);
		// Both row layouts use the same fractions: full width 1.0, the same height and offset, and
		// 0.02 in the last place.
		placeLinearLayout(layoutParams, firstRow, 1.0F, 0.067708336F, 0.11111111F, 0.02F);
		RelativeLayout albumsLayout = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_RL);
		placeRelativeLayout(layoutParams, albumsLayout, 0.77592593F, 0.067708336F, 0.0018518518F, 0.0F);
		TextView albumsText = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_Albums);
		placeView(layoutParams, albumsText, 0.32407406F, 0.041666668F, 0.09537037F, 0.013020833F);
		ImageButton folderLeftButton = (ImageButton) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_musicfloder_left);
		// The arrow buttons are placed square, so one size fraction serves for both sides. The
		// left arrow sits at 0.0025 and the right at 0.6574074 in both the folder row and the page
		// row.
		placeSquareView(layoutParams, folderLeftButton, 0.067708336F, 0.0025F, 0.0F);
		ImageButton folderRightButton = (ImageButton) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_musicfloder_right);
		placeSquareView(layoutParams, folderRightButton, 0.067708336F, 0.6574074F, 0.0F);
		RelativeLayout secondRow = (RelativeLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_DISC_CD_R_L2);
		placeRelativeLayout(layoutParams, secondRow, 1.0F, 0.067708336F, 0.0F, 0.02F);
		Button audioButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_audio);
		placeView(layoutParams, audioButton, 0.13148148F, 0.067708336F, 0.11111111F, 0.0F);
		Button videoButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_video);
		placeView(layoutParams, videoButton, 0.13148148F, 0.067708336F, 0.38518518F, 0.0F);
		Button photoButton = (Button) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_photo);
		placeView(layoutParams, photoButton, 0.13148148F, 0.067708336F, 0.6537037F, 0.0F);
		ListView listView = (ListView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.listView_disc_cd_r);
		// The list's height fraction of 0.7 is about ten times the 0.067708336 row height used by
		// the buttons and rows around it.
		placeListView(layoutParams, listView, 0.9444444F, 0.7F, 0.027777778F, 0.0025F);
		LinearLayout thirdRow = (LinearLayout) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.layout_DISC_CD_R_L3);
		placeLinearLayout(layoutParams, thirdRow, 1.0F, 0.067708336F, 0.11111111F, 0.02F);
		TextView pageText = (TextView) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_page);
		placeView(layoutParams, pageText, 0.44074073F, 0.067708336F, 0.0F, 0.0F);
		ImageButton pageLeftButton = (ImageButton) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_page_left);
		placeSquareView(layoutParams, pageLeftButton, 0.067708336F, 0.0025F, 0.0F);
		ImageButton pageRightButton = (ImageButton) findViewById(com.asaelectronics.jaudtvapp.phone.R.id.disc_cd_r_page_right);
		placeSquareView(layoutParams, pageRightButton, 0.067708336F, 0.6574074F, 0.0F);
	}
}
