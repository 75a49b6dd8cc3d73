package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.BluetoothConnectThread;
import com.bluetooth.CommandSender;
import com.bluetooth.ControlUtils;
import com.bluetooth.DeviceFlags;
import com.bluetooth.adapter.ListAdapterHolder;
import com.jalnovex.view.Title3TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {

	public static CommandSender radioController = new CommandSender();


	private ReconnectThread reconnectThread;
	private BroadcastReceiver adapterReceiver;
	private Typeface typeface;
	private TextView remindText;
	public ImageView balMoveIcon;
	public ImageView amImage;
	public ImageView fmImage;
	public ImageView discCdrImage;
	public ImageView bassIcon;

	private BluetoothAdapter bluetoothAdapter;
	TimerTask timerTask;
	private boolean connectedFlag = true;
	Timer pollTimer;

	private BroadcastReceiver connectReceiver;
	private BroadcastReceiver profileReceiver = null;

	private ImageView imageL;
	
	private ListView sourceListView;
	private ArrayList<String> deviceNames = new ArrayList<String>();
	private ArrayList<String> deviceNames2;
	
	public static ViewGroup.LayoutParams layoutParams;
	
	public static PageLayoutController deviceManager;
	public static RelativeLayout layoutFour;

	private int connectAttempts = 0;
	private int pendingTargetB = 0;
	private int connectCount;
	private boolean reconnectPending = false;
	
	public static int displayMode = 0;
	public static ImageView backgroundImage;
	public static Drawable background = null;
	public static ImageView statusIcon;

	public static Handler handler;
	public static BluetoothConnectThread appState;

	public static boolean initialized = false;

	public static ImageView blueToothIcon;

	private boolean active = false;

	private ArrayList<String> deviceAddresses;

	private ArrayList<String> connectedAddresses;
	private String chapterInput = "";
	private StatusPollThread settingsHolder;
	public static String[] sourceNames = {
			"Disc", "AM", "FM", "Weather",
			"Bluetooth", "USB",
			"Auxiliary 1", "Auxiliary 2",
			"Coaxial", "Optical", "ARC"};
	public static ListAdapterHolder listAdapter;

	public static boolean busy;

	public static float scale = 1f;
	public static String connectedDeviceName = "";
	public static ArrayList<String> nameList = new ArrayList<String>();
	public static int volumeLevel = 63;
	public static boolean firstConnect = true;
	private static String connectedAddress;
	public static String currentTitle;
	private BluetoothDevice connectedDevice = null;
	private int screenHeight = 1920;
	private boolean running;
	private boolean pollRunning;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideSystemUi();
		
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		setContentView(R.layout.control_main);

		RelativeLayout leftParentLayout = (RelativeLayout) this.findViewById(R.id.rl_layout);

		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		MainControlActivity.scale = 1.7777778f * metrics.widthPixels
				/ metrics.heightPixels;
		
		this.screenHeight = height;

		setupScreenLayout();

		createTimerTask();
		pollTimer = new Timer();
		pollTimer.schedule(timerTask, 0, 50);

		this.findViewById(R.id.layout_left).setVisibility(View.VISIBLE);

		RemoteUiController.getInstance(this).setScaledImage(this,
				MainControlActivity.backgroundImage, background, 0, 40);
		this.typeface = Typeface.createFromAsset(getBaseContext().getAssets(),
				"fonts/helveticamedium.ttf");
		
		 handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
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
					if (firstConnect) {
						if (connectedAddresses.size() > 0) {

							connectedDevice = bluetoothAdapter
									.getRemoteDevice(connectedAddresses
											.get(0));
							Log.i("info", "A2DP_DEVICE Start connect...");
							connectDevice(connectedDevice);
							connectCount++;
							currentTitle = connectedDevice.getAddress();
							connectedAddress = currentTitle;
							Log.i("info", "A2DP Connect:"
									+ connectedDevice.getName() + ":"
									+ connectedAddresses.get(0));
						} else {

							if (loadPairedDevices(bluetoothAdapter)) {
								if (deviceAddresses.size() == 1) {
									currentTitle = deviceAddresses.get(0);
									connectedAddress = currentTitle;
									connectedDeviceName = deviceNames2.get(0);
								} else {

									openDeviceList(bluetoothAdapter);
								}

							}
							reconnectPending = true;
						}

						firstConnect = false;
					} else {

						for (int i = 0; i < connectedAddresses.size(); i++) {
							Log.i("info", "A2DP_DEVICE:" + connectedAddresses.get(i));
							if (connectedAddresses.get(i).contains(connectedAddress)) {
								connectedDevice = bluetoothAdapter
										.getRemoteDevice(connectedAddresses
												.get(i));
								Log.i("info",
										"A2DP_DEVICE 222 Start connect...");

								connectDevice(connectedDevice);
								connectCount++;
								currentTitle = connectedDevice.getAddress();
								connectedAddress = currentTitle;
								connectedDeviceName = connectedDevice.getName();
								Log.i("info", "A2DP Connect 222:"
										+ connectedDevice.getName() + ":"
										+ connectedAddresses.get(0));

								break;
							}
						}

					}
				} else if (msg.what == 0x71) {

					float pos = getScrollOffset(sourceListView);
					int deviceNum = deviceNames.size();

					int dividerSize = sourceListView.getDividerHeight();

					int itemHeight = getFirstItemHeight(sourceListView);
					float maxScrollValue = (itemHeight + dividerSize)
							* deviceNum;

					if (maxScrollValue <= 0)
						return;

					float percentage = (float) pos
							/ (maxScrollValue - sourceListView.getMeasuredHeight());
					int top = (int) (((782 * 1f / 1080) * percentage) * layoutParams.height);

					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.width = (int) (5f / 1920 * layoutParams.height);
					params.height = (int) (126f / 1800 * layoutParams.height);

					params.setMargins(
							(int) (1900f / 1920 * layoutParams.width), top, 0,
							0);
					imageL.setLayoutParams(params);

				}
				if (msg.what == 0x99) {
					AppState.inputIndex = 0;
					((Button) findViewById(R.id.iv_leftgo)).setEnabled(true);
					((Button) findViewById(R.id.iv_rightgo)).setEnabled(true);
					active = true;
					reconnectPending = false;
					msg = new Message();
					msg.what = 0x57;
					handler.sendMessage(msg);

					if (connectAttempts < 1) {
						if (radioController != null) {
							
							radioController.sendCommand(0);
														   
							volumeLevel = 63;
							AppState.zoneIndex = -1;
						}
						connectAttempts++;
					}

				} else if (msg.what == 0x98) {
					pendingTargetB++;
					reconnectPending = true;
				} else if (msg.what == 0x8A) {
					
					radioController.flush();
				} else if (msg.what == 0x89) {

					int[] cmdArray = (int[]) msg.obj;

					DeviceFlags.handleMessage(MainControlActivity.this,
							MainControlActivity.appState, cmdArray);
				} else if (msg.what == 0x56) {
					remindText.setVisibility(View.VISIBLE);
					remindText.setTextSize(AppState.headerTextSize);
				} else if (msg.what == 0x57) {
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

		bindViews();
		pollRunning = true;
		settingsHolder = new StatusPollThread();
		settingsHolder.start();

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
		String eulKey = ControlUtils.getStringPref(this, "jControl_Phone_EUL",
				"jControl_Phone_BarStatus");
		
		if (!TextUtils.isEmpty(eulKey)) {
			String eulAgreeValue = "0";
			if (eulKey.equals("1")) {
				this.findViewById(R.id.layout_bottom_volumel).setVisibility(
						View.INVISIBLE);
				this.findViewById(R.id.iv_power).setEnabled(true);
				this.findViewById(R.id.iv_power_select).setEnabled(true);
				this.findViewById(R.id.iv_audio).setEnabled(true);
				this.findViewById(R.id.iv_audio_select).setEnabled(true);
				this.findViewById(R.id.iv_setting).setEnabled(true);
				this.findViewById(R.id.iv_setting_select).setEnabled(true);
				eulAgreeValue = "1";
			} else {
				this.findViewById(R.id.layout_bottom_volumel).setVisibility(
						View.VISIBLE);
				this.findViewById(R.id.iv_power).setEnabled(false);
				this.findViewById(R.id.iv_power_select).setEnabled(false);
				this.findViewById(R.id.iv_audio).setEnabled(false);
				this.findViewById(R.id.iv_audio_select).setEnabled(false);
				this.findViewById(R.id.iv_setting).setEnabled(false);
				this.findViewById(R.id.iv_setting_select).setEnabled(false);
				eulAgreeValue = "0";
			}
			ControlUtils.putStringPref(this, "jControl_Phone_EUL",
					"jControl_Phone_BarStatus", eulAgreeValue);

		}

		this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (this.bluetoothAdapter == null) {
			Toast.makeText(this, "not support bluetooth", Toast.LENGTH_LONG)
					.show();
			this.finish();
			return;
		}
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

		adapterReceiver = new BroadcastReceiver() {

			@SuppressLint("NewApi")
			@Override
			public void onReceive(Context arg0, Intent arg1) {

				if(TextUtils.isEmpty(connectedAddress)) return;
				
				BluetoothDevice device = arg1
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				Log.i("info", "device disconnected:" + device.getName() + "|"
						+ device.getAddress());

				if (device.getAddress().contains(connectedAddress)) {

					connectAttempts = 0;
					pendingTargetB = 0;

					 if(deviceAddresses != null && deviceAddresses.size() > 0) deviceAddresses.clear();

					if (AppState.inputIndex < 1) {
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

						sourceNames = AppState.sourceNamesNoZone;
						deviceNames.clear();
						for (int i = 0; i < sourceNames.length; i++) {
							deviceNames.add(sourceNames[i]);
						}

						ListAdapterHolder.items = deviceNames;
						for (int i = 0; i < deviceNames.size(); i++) {
							if(!ListAdapterHolder.checkedPositions.contains(i)) 
								ListAdapterHolder.checkedPositions.add(i);
						}

						listAdapter.notifyDataSetChanged();

						
						active = false;
						if (appState != null) {
							appState.close();
						}

						findViewById(R.id.layout_left).setVisibility(
								View.VISIBLE);

						connectAttempts = 0;
						reconnectPending = true;
						AppState.zoneIndex = 0;
						radioController.queue.clear();
						
						deviceManager.showPowerPage(true);
						AppState.inputIndex++;
					}

				}

			}
		};

		IntentFilter adapterFilter = new IntentFilter(
				"android.bluetooth.device.action.ACL_DISCONNECTED");
		registerReceiver(adapterReceiver, adapterFilter);

		profileReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				int index = intent.getIntExtra("blue_acc", -1);
				if(index >= 0 && deviceAddresses != null && deviceNames2 != null
						&& index < deviceAddresses.size() && index < deviceNames2.size()) {
					currentTitle = deviceAddresses.get(index);
					connectedAddress = currentTitle;
					connectedDeviceName = deviceNames2.get(index);
					if (!TextUtils.isEmpty(currentTitle) && bluetoothAdapter != null) {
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
		IntentFilter intentProfile = new IntentFilter("com.connect.MY_ACTION");
		registerReceiver(profileReceiver, intentProfile);

		connectedAddresses.clear();
		this.bluetoothAdapter.getProfileProxy(MainControlActivity.this,
				serviceListener, BluetoothProfile.A2DP);

		handler.sendEmptyMessageDelayed(240, 200);
		running = true;
		reconnectThread = new ReconnectThread();
		reconnectThread.start();
		initialized = true;
		handler.sendEmptyMessageDelayed(0xFFF0, 10000);

	}

	// while a reconnect is pending, asks for a reconnect every 3 seconds
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			while (running) {
				if (reconnectPending) {
					reconnectCount = 0;
					Intent intent = new Intent();
					intent.setAction("com.reconnect.land");
					sendBroadcast(intent);
				}

				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
