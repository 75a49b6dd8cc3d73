package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.BluetoothList;

import java.util.ArrayList;
import java.util.Set;

/**
 * Activity for the main control screen. Views are sized and placed from ratios of designWidth and
 * designHeight, which default to 2560 by 1600, and can be stretched further by scale. The audio
 * page shows or disables controls according to which model name the paired device carries.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener {

    public static int designWidth = 2560;
    public static int designHeight = 1600;

    private Typeface typeface;

    public static ListView deviceList;

    private RelativeLayout infoLayout;
    private RelativeLayout audioLayout;
    private RelativeLayout leftLayout;

    private ArrayList<String> deviceAddresses;
    private ArrayList<String> deviceNames;

    public static PageLayoutController pageController = null;

    public static float scale = 1.0f;

    public static RelativeLayout firstPanel;
    public static RelativeLayout secondPanel;
    public static RelativeLayout thirdPanel;
    public static RelativeLayout fourthPanel;

    private boolean connectedFlag = true;
    private boolean reconnectPending = false;

    public static String[] sourceNames = {
            "Disc", "AM", "FM", "Weather", "Bluetooth", "USB", "Auxiliary 1",
            "Auxiliary 2", "Coaxial", "Optical", "ARC"
    };

    public static String connectedDeviceName = "";
    public static boolean zonesMuted = false;

    private ImageView audioModeIcon;

    private ImageView infoScrollBar;
    private ImageView audioScrollBar;
    private float scrollYMain;
    private ScrollView infoScrollView;
    private float scrollYInfo;
    private ImageView mainScrollBar;
    private ImageView listTabIcon;
    private ImageView backIcon;

    // Keeps asking for a reconnect every three seconds while one is pending.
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

    // Moves infoScrollBar along its track in proportion to how far infoScrollView has scrolled.
    private void updateInfoScrollBar(final ScrollView scrollView) {
        scrollYInfo = scrollView.getScrollY();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the default 2560 by 1600 design, the thumb is 13 px wide (2560 * 10 / 1920) and 112
        // px tall (1600 * 126 / 1800).
        params.width = (int) (designWidth * 10 / 1920.0f);
        params.height = (int) (designHeight * 126 / 1800.0f);
        float childHeight = scrollView.getChildAt(0).getMeasuredHeight();
        // The ratio runs from 0 at the top to 1 at full scroll, as long as the child is measured
        // and taller than the view.
        float ratio = scrollYInfo / (childHeight - scrollView.getHeight());
        // The left margin is 2560 * 0.9895833 = 2533, which is 1900/1920 of the width. The top
        // starts at 1600 * 220 / 1080 = 325 and travels up to 1600 * 0.54444444 = 871 px. Halfway
        // down gives 325 + 435 = 760.
        params.setMargins((int) (designWidth * 0.9895833f),
                (int) (designHeight * 220 / 1080.0f) + (int) (designHeight * 0.54444444f * ratio),
                0, 0);
        infoScrollBar.setLayoutParams(params);
    }

    // Refills both lists from scratch, so repeated calls never pile up entries. The two lists stay
    // index-aligned: name i belongs to address i. Returns true whenever any device is bonded, even
    // if no name matches.
    private boolean loadPairedDevices(BluetoothAdapter bluetoothAdapter) {
        deviceAddresses.clear();
        deviceNames.clear();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                String name = device.getName();
                // The match is a case-sensitive substring test, unlike applyDeviceModel and
                // applySourceList, which upper-case the name first.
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
                    deviceNames.add(device.getName());
                    deviceAddresses.add(device.getAddress());
                }
            }
            return true;
        }
        return false;
    }

    // Exactly one of the three sirius layouts ends up visible. State 0 shows layout 1, state 1
    // shows layout 2, and state 2 shows layout 0. Any other value leaves all three as they were.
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

    // With two or more matching devices, this opens BluetoothList with the names only and clears
    // reconnectPending. With zero or one, it only sets reconnectPending, and ReconnectThread then
    // broadcasts every three seconds. With no bonded devices at all, nothing changes.
    private void openDeviceList(BluetoothAdapter bluetoothAdapter) {
        if (loadPairedDevices(bluetoothAdapter)) {
            if (deviceAddresses == null || deviceAddresses.size() <= 1) {
                reconnectPending = true;
                return;
            }
            Intent intent = new Intent(this, BluetoothList.class);
            intent.putStringArrayListExtra("BLUE", deviceNames);
            startActivity(intent);
            connectedFlag = false;
            reconnectPending = false;
        }
    }

    // Width, height and left margin come from params. The top margin is taken from designHeight
    // instead. For example, params.width 2560 with widthRatio 0.25 gives 640 px.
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

    // This builds LinearLayout.LayoutParams, because the params type must match the view's parent.
    // Use the RelativeLayout variants only for children of a RelativeLayout.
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

    // Unlike the info bar, this thumb has no left margin, and its travel is multiplied by scale.
    // With scale 1 the thumb is 88 px tall (1600 * 100 / 1800) and travels up to 1600 * 0.6296296
    // = 1007 px.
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

    // The name is upper-cased, so the model test ignores case. Only the four models listed turn
    // zoneSelectMode on. Every other name turns it off, and the typeface is reapplied on every
    // call.
    private void applyDeviceModel(String deviceName) {
        String upperName = deviceName.toUpperCase();
        TypefaceHelper.applyTypeface(this, typeface);
        boolean hasZoneSelect = upperName.contains("JWM70A")
                || upperName.contains("JWM72A")
                || upperName.contains("JWM90A")
                || upperName.contains("JWM92A");
        if (hasZoneSelect) {
            com.bluetooth.AppState.zoneSelectMode = true;
        } else {
            com.bluetooth.AppState.zoneSelectMode = false;
        }
    }

    // Negative ids return at once. Values other than 1, 2 and 3 also change nothing. Each case
    // first hides all panels and resets views through pageController, so pageController must
    // already be set.
    private void showPanel(int panelId) {
        if (panelId < 0) {
            return;
        }
        switch (panelId) {
            case 1:
                hideAllPanels();
                pageController.resetViews(this);
                audioModeIcon.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.VISIBLE);

                // The branches test connectedDeviceName, which holds the last match found by
                // loadPairedDevices. Each branch only sets the controls it names, and any others
                // keep whatever an earlier call left.
                if (connectedDeviceName.contains("JWM70A")
                        || connectedDeviceName.contains("JWM72A")) {
                    layoutControls();
                    findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.VISIBLE);
                    findViewById(R.id.audio_scroll_bar_bg).setVisibility(View.VISIBLE);
                    findViewById(R.id.audio_scroll_bar).setVisibility(View.VISIBLE);
                    // Muting overrides the speaker bits. All three zones then show the mute
                    // drawable and hide their move icons.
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
                        // Bits 1, 2 and 4 stand for zones 1 to 3. A zone's move icon appears only
                        // if its level is above 0. When a bit is clear, that zone's views are left
                        // untouched.
                        if ((com.bluetooth.DeviceFlags.speakerBits & 1) > 0) {
                            findViewById(R.id.zones_dec1).setBackground(
                                    getResources().getDrawable(R.drawable.zone_dec));
                            if (com.bluetooth.DeviceFlags.zone1Level > 0) {
                                ((ImageView) findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
                            }
                        }
                        if ((com.bluetooth.DeviceFlags.speakerBits & 2) > 0) {
                            findViewById(R.id.zones_dec2).setBackground(
                                    getResources().getDrawable(R.drawable.zone_dec));
                            if (com.bluetooth.DeviceFlags.zone2Level > 0) {
                                ((ImageView) findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                            }
                        }
                        if ((com.bluetooth.DeviceFlags.speakerBits & 4) > 0) {
                            findViewById(R.id.zones_dec3).setBackground(
                                    getResources().getDrawable(R.drawable.zone_dec));
                            if (com.bluetooth.DeviceFlags.zone3Level > 0) {
                                ((ImageView) findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (connectedDeviceName.contains("JWM90A")
                        || connectedDeviceName.contains("JWM92A")) {
                    setupAudioLayout();
                    findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.VISIBLE);
                    findViewById(R.id.audio_scroll_bar_bg).setVisibility(View.VISIBLE);
                    findViewById(R.id.audio_scroll_bar).setVisibility(View.VISIBLE);
                } else if (connectedDeviceName.contains("JWM10A")
                        || connectedDeviceName.contains("JWM12A")) {
                    // Besides what the JWM1A branch does, these two models also hide audio_layout4
                    // and disable both fade buttons.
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

                audioLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
                leftLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
                // Each panel writes its own value here: 10 for panel 1, 11 for panel 2, 12 for
                // panel 3.
                com.bluetooth.AppState.volumeLevel = 10;
                break;

            case 2:
                hideAllPanels();
                pageController.resetViews(this);
                backIcon.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.info_scroll_bar_RL).setVisibility(View.VISIBLE);
                audioLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.INVISIBLE);
                leftLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
                com.bluetooth.AppState.volumeLevel = 11;
                break;

            case 3:
                hideAllPanels();
                pageController.resetViews(this);
                listTabIcon.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
                audioLayout.setVisibility(View.INVISIBLE);
                findViewById(R.id.audio_scroll_bar_RL).setVisibility(View.INVISIBLE);
                leftLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.list_scroll_bar_bg).setVisibility(View.VISIBLE);
                findViewById(R.id.list_scroll_bar).setVisibility(View.VISIBLE);
                findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
                findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
                com.bluetooth.AppState.volumeLevel = 12;
                break;
        }
    }

    // The top margin follows the measured height of the info scroll content. That height is 0
    // until the content has been measured, which pins the view to the top.
    private void placeViewBelowInfo(ViewGroup.LayoutParams params, View view,
                                    float widthRatio, float heightRatio,
                                    float leftRatio, float topRatio) {
        int childHeight = infoScrollView.getChildAt(0).getMeasuredHeight();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (int) (params.width * widthRatio);
        lp.height = (int) (params.height * heightRatio);
        lp.setMargins((int) (params.width * leftRatio),
                (int) (childHeight * topRatio), 0, 0);
        view.setLayoutParams(lp);
    }

    // Only the height is multiplied by scale. Width and both margins are not.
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

    // This moves audioScrollBar and overwrites scrollYMain, the same field updateMainScrollBar
    // uses. With the default design the thumb travels up to 871 px, with no offset.
    private void updateListScrollBar(ScrollView scrollView) {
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

    // Matching ignores case. JWM70A, JWM72A, JWM90A and JWM92A get the full source list and lock
    // the source. All other models get the list without zones and unlock it.
    private void applySourceList(String deviceName) {
        String upperName = deviceName.toUpperCase();
        if (upperName.contains("JWM70A") || upperName.contains("JWM72A")) {
            sourceNames = com.bluetooth.AppState.sourceNamesAll;
            com.bluetooth.AppState.sourceLocked = true;
        } else if (upperName.contains("JWM90A") || upperName.contains("JWM92A")) {
            sourceNames = com.bluetooth.AppState.sourceNamesAll;
            // Nothing here sets hideMuteIcon back to false, so it stays true after a later call
            // with another model.
            com.bluetooth.AppState.hideMuteIcon = true;
            com.bluetooth.AppState.sourceLocked = true;
        } else {
            sourceNames = com.bluetooth.AppState.sourceNamesNoZone;
            com.bluetooth.AppState.sourceLocked = false;
        }
        // The list is refreshed only after sourceNames has been swapped, so it shows the new set.
        refreshSources();
    }

    // Width is taken from params.height, not params.width, so width and height scale together. For
    // example, height 1600 with both ratios 0.1 and scale 1 gives a 160 by 160 px box.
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

    // Height and top margin are multiplied by scale. Width and left margin are not.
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

}
