package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.CommandSender;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {
    public static ImageView muteIcon;
    public static ImageView bassIcon;
    public static ImageView batteryIcon;
    public static RelativeLayout topPanel;
    public static RelativeLayout middlePanel;
    public static RelativeLayout bottomPanel;
    public static ArrayList<String> textItems = new ArrayList<>();
    public static boolean zonesMuted = false;
    public static boolean inForeground = true;

    public static int displayMode = 0;
    private boolean connectedFlag = true;
    private boolean reconnectPending = false;

    private boolean active = false;
    private BroadcastReceiver configReceiver = null;
    private int reconnectCount = 0;
    private boolean infoOpened;
    private BluetoothAdapter bluetoothAdapter;
    private BroadcastReceiver profileReceiver = null;
    private BroadcastReceiver adapterReceiver;
    private BroadcastReceiver connectReceiver;
    private boolean running;
    private boolean initialized;
    public static boolean linkReady = false;
    public static CommandSender radioController = new CommandSender();
    public static Handler handler;
    public static int pendingCommand = 0;
    static int commandTicks = 0;
    static int commandStep = 0;
    public ImageView amImage;
    Timer pollTimer;
    TimerTask timerTask;
    public ImageView discCdrImage;
    private BroadcastReceiver reconnectReceiver;
    private int blinkTick;
    private int scrollTick;
    private int progressTick;
    private int pendingChapter;
    private String chapterInput = "";
    private int screenHeight = 1920;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MainControlActivity.this);
            builder.setMessage(getString(R.string.message_tip))
                    .setCancelable(false)
                    .setPositiveButton(
                            getString(R.string.message_cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    // The positive button has the cancel label and only closes the
                                    // dialog, then hides the system bars again.
                                    dialog.cancel();
                                    hideSystemUi();
                                }
                            })
                    .setNegativeButton(getString(R.string.message_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The negative button, labeled OK, ends the whole process.
                                    System.exit(0);
                                }
                            });
            AlertDialog alert = builder.create();

            alert.show();
            // Returning true consumes Back, so the activity is never finished by the default
            // handler.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onLongClick(View source) {
        int id = source.getId();
        if (id == R.id.iv_leftgo) {
            // Seeking needs both an active source and a ready link, but the long press is always
            // consumed.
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
            // Volume up arms command 1; it stays set until the finger is lifted.
            pendingCommand = 1;
            commandTicks = 4;
            return true;
        } else if (id == R.id.iv_volumel_dec) {
            Log.d("debug", "vol down press " + zonesMuted);
            // Volume down is ignored while zones are muted, or while the mute icon is hidden and
            // its tag equals 0.
            if (zonesMuted) return true;
            if (AppState.hideMuteIcon) {
                if (muteIcon.getTag().equals(0)) return true;
            }
            // A long press arms a repeating command with a fresh step; the ACTION_UP branch in
            // onTouch sets pendingCommand back to 0 to stop it.
            pendingCommand = 40;
            commandStep = 0;
            commandTicks = 4;
            return true;
        }

        // Preset slots are zero-based: am_1 saves slot 0 and am_12 saves slot 11.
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


        // FM has 18 slots, fm_1 to fm_18, saved as 0 to 17.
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

            // Ids with no command here, including the AM and FM presets handled above, return at
            // once without arming commandTicks.
            default:
                return true;
        }
        // Audio and zone long presses share the same tick count as volume.
        commandTicks = 4;


        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        String Service = Context.POWER_SERVICE;
        PowerManager pm = (PowerManager) this.getSystemService(Service);

        // With the screen off the activity is only paused, not torn down, so locking the phone
        // keeps the session alive.
        if (!pm.isScreenOn()) {
            return;
        }

        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        int callState = tm.getCallState();
        // A ringing or active call also keeps the session, so it survives the call screen.
        if (callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING)
            return;
        // Teardown runs only when the info screen was not opened and connectedFlag is set;
        // otherwise the pause is left alone.
        if (!infoOpened && connectedFlag) {
            // Clearing running and initialized first lets ReconnectThread and StatusPollThread
            // leave their loops before the process exits.
            running = false;
            initialized = false;
            AppState.powerOn = false;
            inForeground = false;
            reconnectPending = false;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
            }
            cancelConnection();
            if (adapterReceiver != null)
                unregisterReceiver(adapterReceiver);
            if (profileReceiver != null)
                unregisterReceiver(profileReceiver);
            if (connectReceiver != null)
                unregisterReceiver(connectReceiver);
            if (reconnectReceiver != null)
                unregisterReceiver(reconnectReceiver);
            if (configReceiver != null)
                unregisterReceiver(configReceiver);
            System.exit(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi();
        infoOpened = false;
        // The null checks mean each receiver is registered once per instance, however often
        // onResume runs.
        if (reconnectReceiver == null) {
            reconnectReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction().toString();
                    if (action.equals("com.reconnect.land")) {
                        // The broadcast from ReconnectThread comes back here and starts a new A2DP
                        // profile scan.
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
                    int screenHeightNew = intent.getIntExtra("NewHegiht", 0);
                    // The command is resent only when the height really changes; a broadcast
                    // without the extra reads as height 0 and also counts as a change.
                    if (screenHeight != screenHeightNew) {
                        screenHeight = screenHeightNew;
                        // Only at volumeLevel 10 is a command resent, and zoneSelectMode picks
                        // which one.
                        if (AppState.volumeLevel == 10) {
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
            DisplayHeightSync.attach(findViewById(android.R.id.content), this);
        }
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The RECEIVER_NOT_EXPORTED flag exists from API 33; it stops other apps from sending
        // these actions to the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // bluetoothAdapter must be non-null here; if Bluetooth is off the user is asked to turn it
        // on, with request code 0.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 0);
        }
    }

    @Override
    public boolean onTouch(View source, MotionEvent event) {
        // Only ACTION_UP matters: lifting a volume, audio or zone button stops the repeat its long
        // press started.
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
        // Returning false leaves the event unconsumed, so click and long-click handling still run.
        return false;
    }

    // Every 500 ms toggles the blinking indicators and submits typed chapter input once it has settled.
    private class StatusPollThread extends Thread {
        @Override
        public void run() {
            // The loop runs until onPause clears initialized.
            while (initialized) {
                if (!active) {
                    // Removing queued messages of the same kind before each send keeps the handler
                    // queue from piling up.
                    handler.removeMessages(86);
                    Message msg;
                    // When not active, messages 86 and 87 alternate every 500 ms.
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
                    // In standby, messages 83 and 82 alternate each tick.
                    if (AppState.standbyFlag) {
                        Message msg;
                        if (scrollTick % 2 == 0) {
                            handler.removeMessages(83);
                            msg = new Message();
                            msg.what = 83;
                            handler.sendMessage(msg);
                        } else if (scrollTick % 2 != 0) {
                            handler.removeMessages(82);
                            msg = new Message();
                            msg.what = 82;
                            handler.sendMessage(msg);
                        }
                        scrollTick++;
                    } else if (scrollTick > 0) {
                        scrollTick = 0;
                        handler.removeMessages(82);
                        Message msg = new Message();
                        msg.what = 82;
                        handler.sendMessage(msg);
                    }
                    if (AppState.zoneIndex == 3) {
                        pendingChapter++;
                        Message msg;
                        if (progressTick % 2 == 0) {
                            handler.removeMessages(85);
                            msg = new Message();
                            msg.what = 85;

                        } else {
                            handler.removeMessages(84);
                            msg = new Message();
                            msg.what = 84;

                        }

                        handler.sendMessage(msg);
                        progressTick++;

                        // pendingChapter counts 500 ms ticks while zoneIndex is 3 and is clamped
                        // at 100 so it cannot grow without bound.
                        if (pendingChapter >= 100) {
                            pendingChapter = 100;
                        }
                        // After 10 ticks, about 5 s, the counter is pinned at 100, so from then on
                        // any typed chapter is sent on the next tick and the input is cleared.
                        if (pendingChapter >= 10) {
                            pendingChapter = 100;
                            if (!TextUtils.isEmpty(chapterInput)) {
                                // A non-empty chapterInput must hold at least seven characters;
                                // the first seven are dropped and only the trimmed rest is parsed
                                // as the chapter number, so a blank rest sends nothing.
                                String temchapterInput = chapterInput.substring(
                                        7, chapterInput.length()).trim();
                                if (!TextUtils.isEmpty(temchapterInput)) {
                                    int chapter = Integer
                                            .parseInt(temchapterInput);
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

    // Broadcasts a reconnect request every 3 s while one is pending.
    private class ReconnectThread extends Thread {
        @Override
        public void run() {
            // The loop runs until onPause clears running and checks the pending flag every 3 s
            // whether or not a request is due.
            while (running) {
                if (reconnectPending) {
                    // reconnectCount starts again from 0 with each broadcast.
                    reconnectCount = 0;
                    Intent rebIntent = new Intent();
                    rebIntent.setAction("com.reconnect.land");
                    sendBroadcast(rebIntent);
                }
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

}
