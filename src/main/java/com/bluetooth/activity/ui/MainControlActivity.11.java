package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.BluetoothConnectThread;
import com.bluetooth.CommandSender;
import com.bluetooth.ControlUtils;
import com.bluetooth.DeviceFlags;
import com.bluetooth.model.AudioState;
import com.bluetooth.model.ListAdapterHolder;
import com.bluetooth.model.ScreenState;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity  implements  View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	private BluetoothAdapter bluetoothAdapter = null;
	public static ListAdapterHolder listAdapter;
	
	private ArrayList<String> connectedAddresses;

	private boolean reconnectPending, active = false;
	private static String connectedAddress;

	public static AudioState audioState;
	public static ScreenState folderListHolder;
	public static PageLayoutController deviceManager;
	public static ViewGroup.LayoutParams layoutParams;
	public static Handler handler;
	public static BluetoothConnectThread appState;
	public static ProgressBar progressBar;
	public static RelativeLayout audioLayout2, discLayout, audioPanel, bottomPanel, bottomPanel2;
	private RelativeLayout audioLayout, infoLayout;
	private ImageView audioIcon, imageBackB, connectedIcon;
	public static ImageView batteryIcon, iconZ;
	public ImageView amImage, iconThree, balMoveIcon;
	public static CommandSender radioController = new CommandSender();
	public static int displayMode = 0, volumeLevel = 63, connectRetries = 0, scrollOffsetC = 0,
			pendingCommands = 0, pendingCommand = 0;
	public static boolean zonesMuted = false, linkReady = false;
	TimerTask timerTask;

	// Pixel scroll offset of the list, assuming every row is as tall as the first visible child.
	// Returns 0 when no rows are laid out. Example: first visible position 3, row height 50, top
	// at -20 gives 20 + 150 = 170.
	public int getScrollOffset(ListView listView) {
		View v = listView.getChildAt(0);
		if(v==null) {
			return 0;
		}
		int firstVisiblePosition = listView.getFirstVisiblePosition();
		return -v.getTop() + firstVisiblePosition * v.getHeight();
	}
	
	
	
	public int getFirstItemHeight(ListView listView)
	{
		View v = listView.getChildAt(0);
		if(v==null) {
			return 0;
		}
		int height = v.getHeight();
	    return height;
	}

	// The list is cleared before the A2DP proxy is requested, so the service listener fills it
	// with the current connections only; message 240 follows 100 ms later.
	public synchronized void scanA2dpProfiles() {
		connectedAddresses.clear();
		bluetoothAdapter.getProfileProxy(this, serviceListener, BluetoothProfile.A2DP);
		handler.sendEmptyMessageDelayed(240, 100);
		Log.i("info", "RECONNECT_PORT scan a2dp..." + connectedAddress);
	}

	static int layoutWidthA = 0, layoutWidthB = 0, commandTicks = 0, commandStep = 0;

	// Builds the periodic task; nothing runs and no counter moves while active is false.
	public void createTimerTask() {

		timerTask = new TimerTask() {
			@Override
			public void run() {
				if (active) {

					scrollOffsetC++;
					layoutWidthA++;
					commandTicks++;

					// While frames are queued, one is sent per tick and the status tick is pulled
					// forward to at least 18. Example: a queue of three gives 18, 19, then 20,
					// when status is requested. A frame is still counted as sent when no
					// connection thread exists.
					if (pendingCommands > 0) {
						if (scrollOffsetC < 18) {
							scrollOffsetC = 18;
						}
						pendingCommands--;
						byte[] dataBuffer = {-8, 2, -1, 12, -1};
						if (appState != null) appState.write(dataBuffer);
					} else {
						// repeat the held command every fourth tick
						if (pendingCommand > 0) {
							// commandTicks keeps counting while queued frames are sent, so the
							// first repeat after them can fire at once.
							if (commandTicks >= 4) {
								commandTicks = 0;
								switch (pendingCommand) {
									case 1:
                                        radioController.volumeUp();
										break;
                                    case 2:
                                        radioController.increaseLevel(0);
                                        break;
                                    case 3:
                                        radioController.decreaseLevel(0);
                                        break;
                                    case 4:
                                        radioController.increaseLevel(1);
                                        break;
                                    case 5:
                                        radioController.decreaseLevel(1);
                                        break;
                                    case 6:
                                        radioController.increaseLevel(2);
                                        break;
                                    case 7:
                                        radioController.decreaseLevel(2);
                                        break;
                                    case 8:
                                        radioController.increaseLevel(3);
                                        break;
                                    case 9:
                                        radioController.decreaseLevel(3);
                                        break;
                                    // Up-steps for zones 0–2 act only in zone-select mode on an
                                    // enabled zone. With the mute icon hidden, a zone at level 0
                                    // is unmuted instead of stepped.
                                    case 10:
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
                                    // Down-steps are not gated by zone-select mode. A status 80
                                    // request follows each step only while the mute icon is shown.
                                    case 11:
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
                                        radioController.seekUp();
                                        break;
                                    case 17:
                                        radioController.seekDown();
                                        break;
									// Volume-down is skipped when the mute icon is hidden and
									// iconZ is tagged with Integer 0.
									case 40:
										Log.d("debug", "vol down");
										if (AppState.hideMuteIcon && iconZ.getTag().equals(0)) {
											break;
										}
										// Counts repeats of this command; the fifth and later
										// repeats take the faster path below.
										commandStep++;
										// At volume 0 only the at-zero command is sent, and only
										// when the current zone is enabled (zone-select mode) or
										// the zones are not muted.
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
					if (scrollOffsetC >= 20) {
						scrollOffsetC = 0;
						if ((volumeLevel & 63) > 0) {
							if ((volumeLevel & 4) > 0) {
								radioController.requestStatus(88);
							}
							if ((volumeLevel & 8) > 0) {
								radioController.requestStatus(80);
							}
							if ((volumeLevel & 1) > 0) {
								radioController.requestStatus(17);
							}
							if ((volumeLevel & 2) > 0) {
								radioController.requestStatus(19);
							}
							if ((volumeLevel & 32) > 0) {
								radioController.requestStatus(92);
							}
							if ((volumeLevel & 16) > 0) {
								if (AppState.zoneSelectMode) {
									radioController.requestStatus(95);
								} else {
									radioController.requestStatus(81);
								}
							}
						}
						radioController.sendRequests();
					} else if (layoutWidthA >= 20) {
						layoutWidthA = 0;
                        // The third byte is a rolling sequence masked to 0–255, so 256 is sent as
                        // 0. The mask keeps it in range even after the int counter overflows.
                        byte[] dataBuffer = {99, -100, (byte) (layoutWidthB++ & 255)};
						if (appState != null) appState.write(dataBuffer);
                    }

                }
            }
        };
    }

	// Polls every 3 seconds and broadcasts the reconnect action on every poll while
	// reconnectPending is set, resetting reconnectCount each time.
	private class ReconnectThread extends Thread
	{
		
		@Override
		public void run()
		{
			while(running)
			{
				if(reconnectPending)
				{
					reconnectCount = 0;
					Intent reconnectIntent = new Intent();
					reconnectIntent.setAction("com.reconnect.land");
			        sendBroadcast(reconnectIntent);
				}
				// An interrupt is only logged; the loop keeps going until running becomes false.
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	// Negative or unknown page numbers return before selectPage, so the visible panels stay as
	// they are. Pages 1–3 hide all panels first and then select the page for the current zone.
	public void showPage(int vPager) {

		if( vPager < 0 ){
			return ;
		}

		switch(vPager){

		case 1:{
			hideAllPanels();
			audioIcon.setVisibility(View.VISIBLE);
			imageBackB.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
		
		}
		break;

		case 2:{

			hideAllPanels();
			imageBackB.setVisibility(View.VISIBLE);
			infoLayout.setVisibility(View.GONE); 

			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
			findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.INVISIBLE);

		}
		break;

		case 3:{
			hideAllPanels();
			imageBackB.setVisibility(View.VISIBLE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
			findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.INVISIBLE);

		}
		break;

		default:
			return ;
		}
		deviceManager.selectPage(this,AppState.zoneIndex,true);
	}
	
	public synchronized void connectDevice(BluetoothDevice device) {

		Log.i("info","Start connect...");
		// Clearing reconnectPending first stops the reconnect thread from broadcasting while this
		// connection attempt runs.
		reconnectPending = false;
		AppState.powerOn = true;
		connectRetries = 0;
		// The new thread replaces appState, so later writes from the timer task go to this
		// connection.
		appState = new BluetoothConnectThread(device, this, bluetoothAdapter, handler);
		appState.start();
	}
	
	// Walks every installed package name; a null package list yields false.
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

	// No-op when no connection thread has been created.
	protected void cancelConnection() {
		if(this.appState == null)
		{
			return;
		}
		this.appState.close();
	}

	protected void hideSystemUi() {
		// API 11 and below change nothing here. From API 19 the bars are hidden in sticky
		// immersive mode.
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

	// Each row places three buttons with the same size fractions at offsets 0.111, 0.385 and
	// 0.654. The row containers after the first row get a 0.04 fraction, the later ones 0.02.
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

	// Rows here use LinearLayout containers. The first button takes offset 0.111, the next two
	// 0.037 each, and the single last button 0.380.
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

}
