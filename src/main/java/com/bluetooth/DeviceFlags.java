/*
 * Decodes reply frames from a connected audio device and mirrors them into shared static state and
 * the views of the Activity passed in. handleMessage is the entry point. It first clears the
 * reply's bit in MainControlActivity.pendingReplyMask, then switches on rx[0], and for each reply
 * code it stores values in the fields here and in AppState, updates views looked up by id, and
 * often sends follow-up requests through MainControlActivity.radioController. Source changes reset
 * the panels, show the new page and then set AppState.zoneIndex, and later replies branch on that
 * zoneIndex, so the order in which replies arrive decides what each one does. updateZoneButtons
 * redraws the speaker and zone controls from speakerFlags and the zone levels, and it runs as the
 * last step of a powered status reply and of reply 0x5f.
 */
package com.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.activity.ui.FontHelper;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.RemoteUiController;
import com.bluetooth.adapter.ListAdapterHolder;
import com.jalnovex.view.Title1TextView;
import com.jalnovex.view.Title2TextView;
import com.jalnovex.view.Title3TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Every member is static, so the decoded levels, flags and page buffers form one shared copy for
 * the whole process. The Activity passed to each method only supplies the views to update, and a
 * new Activity instance sees the values left behind by earlier replies.
 */
public class DeviceFlags {
    /**
     * Bit mask read by updateZoneButtons: 0x1, 0x2 and 0x4 drive the first, second and third
     * speaker or zone row. Reply 0x50 loads it from rx[5] and, for some device names, clears it
     * entirely or clears just bit 0x4. In zone-select mode without hideMuteIcon, reply 0x5f keeps
     * a bit only when the matching zone level is positive.
     */
    public static int speakerFlags;
    /**
     * Loaded from rx[16] of reply 0x5f. Bits 0x1, 0x2 and 0x4 each hide one zone handle
     * (zones_move1 to zones_move3) and skip that zone's slider update for that reply.
     */
    public static int zoneFlags;
    /**
     * Holds 0, 1 or 2 after mode 1, 2 or 3 of reply 0x60 or 0x61 arrives on page 2. Reply 0x53
     * shows the remaining time on page 2 only while this is 0 or below. Because it starts at 0,
     * that page shows remaining time until mode 2 or 3 is reported.
     */
    private static int modeIndex;
    /**
     * Folder number from rx[2..3] of reply 0x60, where −1 means no folder number is known. Reply
     * 0x53 highlights a list entry on pages 9 and 2 only when this equals its chapterNo, and it
     * resets this to −1 when page 9 is entered, so highlighting there waits for the next 0x60.
     */
    private static int folderIndex = -1;
    /**
     * Tone levels decoded from reply 0x51 (rx[2..5]) and reply 0x5f (rx[11..15]). Bass, treble,
     * balance and fade are converted to signed values before they reach the sliders; mid is stored
     * as received.
     */
    private static int bassLevel;
    private static int midLevel;
    private static int trebleLevel;
    private static int balanceLevel;
    private static int fadeLevel;
    /**
     * Zone levels and sources from reply 0x5f. A level above 0 shows that zone's slider handle in
     * updateZoneButtons and in reply 0x50, and a level of 0 hides it. The levels also decide which
     * speakerFlags bits survive the narrowing step in reply 0x5f.
     */
    public static int zone1Level;
    public static int zone1Source;
    public static int zone2Level;
    public static int zone2Source;
    public static int zone3Level;
    public static int zone3Source;
    /**
     * This level comes from replies 0x51 and 0x5f and is separate from
     * MainControlActivity.pendingReplyMask and AppState.openPanel. It scales the volume background
     * against volumeMax.
     */
    public static int volumeLevel;
    /**
     * Sub level from rx[2] of reply 0x5f. It is drawn on the sub slider only for the two device
     * names tested there, and only while the current zone is 0.
     */
    public static int subLevel;
    /**
     * Full-scale value passed with volumeLevel to setScaledImage for the volume background; reply
     * 0x5c sets it back to 40.
     */
    public static int volumeMax = 40;
    /**
     * Feature bit mask. Reply 0x58 replaces the starting value with the 32-bit big-endian value of
     * rx[1..4]. Each bit it tests then adds or removes one menu position in
     * ListAdapterHolder.selectedPositions.
     */
    public static int featureFlags = 16385;
    /**
     * Previous sub position, used by reply 0x5f as the old value for the sub slider. As a char it
     * is unsigned, so the greater-than-128 test there is what turns 129..255 into −127..−1.
     */
    public static char subPosition;
    public static char subDefault = 40;
    /**
     * Tone positions and defaults are written by reply 0x5c from rx[11..20] as chars and read by
     * replies 0x51 and 0x5f. A position becomes the old value, after the same signed conversion as
     * the levels, and a default becomes the last argument to updateSlideImageDirectional. extraA
     * and extraB hold rx[13] and rx[14].
     */
    public static char bassPosition;
    public static char bassDefault = 7;
    public static char extraA;
    public static char extraB = 7;
    public static char treblePosition;
    public static char trebleDefault = 7;
    public static char balancePosition;
    public static char balanceDefault = 7;
    public static char fadePosition;
    public static char fadeDefault = 7;
    /**
     * Zone slider defaults from rx[3], rx[5] and rx[7] of reply 0x5c. Reply 0x5f turns a 0
     * received there back into 40 before passing these values to updateSlideImage.
     */
    public static char zone1Default = 40;
    public static char zone2Default = 40;
    public static char zone3Default = 40;
    /**
     * These are parallel buffers for the list page being received by reply 0x61. Each slot holds a
     * title, an item index and an item value. They are always cleared and refilled together to pageSize
     * entries, so index k is valid in all three whenever it is valid in pageTitles.
     */
    public static ArrayList<String> pageTitles = new ArrayList<String>();
    /**
     * Item index of each slot, taken from rx[6..9] of reply 0x61 and counted from 1; a 0 marks a
     * slot that is still blank. Reply 0x53 searches this list for the current track number.
     */
    public static ArrayList<Integer> pageIndexes = new ArrayList<Integer>();
    /**
     * Item value from rx[2..5] of reply 0x61, stored in the same slot as its title and index.
     */
    public static ArrayList<Integer> pageValues = new ArrayList<Integer>();
    /**
     * Reset to −1 by reply 0x53 whenever it enters page 10, 2 or 9.
     */
    private static int lastTrackIndex = -1;
    private static int titleMode = 0;

    /**
     * Callers set speakerFlags, the zone levels and the AppState zone fields first, which is why
     * replies 0x50 and 0x5f call this as their last step. The method works in two passes. The
     * first pass draws the three rows, either as zone rows (buttons 7 to 9 and zones_layout1 to 3)
     * in zone-select mode or as speaker buttons 2 to 4 otherwise. The second pass sets the volume
     * icons and, outside zone-select mode, re-checks the speaker buttons. Each id looked up must
     * exist in the Activity's layout: findViewById returns null otherwise, and the call on the
     * cast result fails.
     */
    public static void updateZoneButtons(Activity activity) {
        // Rescales the volume background first, so it reflects the latest volumeLevel even when
        // later branches hide the image.
        RemoteUiController.getInstance(activity).setScaledImage(activity, MainControlActivity.backgroundImage, MainControlActivity.background, volumeLevel, volumeMax);
        Log.d("Allen", "speakStatus " + speakerFlags);

        // Bit 0x1 drives row 1. Buttons 7 to 9 are labelled Mute, so in zone-select mode a set bit
        // clears button 7 and enables the row. Outside zone-select mode the same bit selects
        // speaker button 2, so the two button groups carry opposite meanings for one bit.
        if (((speakerFlags & 1) > 0)) {
            if (AppState.zoneSelectMode) {
                RemoteUiController.getInstance(activity).clearAudioButton(7);

                FontHelper.setLabel(activity, 7, "Mute");

                ((RelativeLayout) activity.findViewById(R.id.zones_layout1)).setEnabled(true);
                ((Button) activity.findViewById(R.id.zones_dec1)).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));

                // The handle is shown only for a positive level. A level of 0 hides it while the
                // row stays enabled at full opacity, so an active but silent zone looks different
                // from a muted one.
                if (zone1Level > 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                }
                ((ImageView) activity.findViewById(R.id.zones_move1)).setAlpha(1.00F);
            } else {
                RemoteUiController.getInstance(activity).setAudioSelected(2);

                FontHelper.setLabel(activity, 2, "Speakers\nA");
            }
        } else {
            // Bit 0x1 clear: in zone-select mode row 1 is disabled, its handle is dimmed to 0.25
            // and its decrease button gets the mute background. Outside zone-select mode only
            // button 2 is cleared.
            if (AppState.zoneSelectMode) {
                RemoteUiController.getInstance(activity).setAudioSelected(7);

                FontHelper.setLabel(activity, 7, "Mute");

                ((RelativeLayout) activity.findViewById(R.id.zones_layout1)).setEnabled(false);
                ((ImageView) activity.findViewById(R.id.zones_move1)).setAlpha(0.25F);
                ((Button) activity.findViewById(R.id.zones_dec1)).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));

            } else {
                RemoteUiController.getInstance(activity).clearAudioButton(2);

                FontHelper.setLabel(activity, 2, "Speakers\nA");
            }
        }

        // During a reported zone switch, rows 2 and 3 follow lastZone instead of bits 0x2 and 0x4.
        // lastZone 1 mutes both rows; lastZone 2 lets bit 0x2 decide row 2 and mutes row 3; any
        // other nonzero value leaves both rows as they were. Speaker buttons 3 and 4 are not
        // touched on this path, and the path does not check zoneSelectMode itself.
        if (AppState.zoneSwitching && (AppState.lastZone != 0)) {

            if (AppState.lastZone == 1) {
                RemoteUiController.getInstance(activity).setAudioSelected(8);

                FontHelper.setLabel(activity, 8, "Mute");

                ((RelativeLayout) activity.findViewById(R.id.zones_layout2)).setEnabled(false);
                ((ImageView) activity.findViewById(R.id.zones_move2)).setAlpha(0.25F);
                ((Button) activity.findViewById(R.id.zones_dec2)).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));

                RemoteUiController.getInstance(activity).setAudioSelected(9);

                FontHelper.setLabel(activity, 9, "Mute");

                ((RelativeLayout) activity.findViewById(R.id.zones_layout3)).setEnabled(false);
                ((ImageView) activity.findViewById(R.id.zones_move3)).setAlpha(0.25F);
                ((Button) activity.findViewById(R.id.zones_dec3)).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
            }

            if (AppState.lastZone == 2) {
                if (((speakerFlags & 2) > 0)) {

                    RemoteUiController.getInstance(activity).clearAudioButton(8);

                    FontHelper.setLabel(activity, 8, "Mute");

                    ((RelativeLayout) activity.findViewById(R.id.zones_layout2)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.zones_dec2)).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));
                    if (zone2Level > 0) {
                        ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                    }
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setAlpha(1.00F);
                } else {
                    RemoteUiController.getInstance(activity).setAudioSelected(8);

                    FontHelper.setLabel(activity, 8, "Mute");

                    ((RelativeLayout) activity.findViewById(R.id.zones_layout2)).setEnabled(false);
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setAlpha(0.25F);
                    ((Button) activity.findViewById(R.id.zones_dec2)).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                }

                // Row 3 is muted for lastZone 2 whatever bit 0x4 holds.
                RemoteUiController.getInstance(activity).setAudioSelected(9);

                FontHelper.setLabel(activity, 9, "Mute");

                ((RelativeLayout) activity.findViewById(R.id.zones_layout3)).setEnabled(false);
                ((ImageView) activity.findViewById(R.id.zones_move3)).setAlpha(0.25F);
                ((Button) activity.findViewById(R.id.zones_dec3)).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
            }
        } else {
            // No switch in progress: rows 2 and 3 follow bits 0x2 and 0x4 just as row 1 follows
            // 0x1. They use zone buttons 8 and 9 in zone-select mode and speaker buttons 3 and 4
            // otherwise.
            if (((speakerFlags & 2) > 0)) {

                if (AppState.zoneSelectMode) {
                    RemoteUiController.getInstance(activity).clearAudioButton(8);

                    FontHelper.setLabel(activity, 8, "Mute");

                    ((RelativeLayout) activity.findViewById(R.id.zones_layout2)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.zones_dec2)).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));

                    if (zone2Level > 0) {
                        ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                    }
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setAlpha(1.00F);
                } else {
                    RemoteUiController.getInstance(activity).setAudioSelected(3);

                    FontHelper.setLabel(activity, 3, "Speakers\nB");
                }
            } else {
                if (AppState.zoneSelectMode) {
                    RemoteUiController.getInstance(activity).setAudioSelected(8);

                    FontHelper.setLabel(activity, 8, "Mute");

                    ((RelativeLayout) activity.findViewById(R.id.zones_layout2)).setEnabled(false);
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setAlpha(0.25F);
                    ((Button) activity.findViewById(R.id.zones_dec2)).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                } else {
                    RemoteUiController.getInstance(activity).clearAudioButton(3);

                    FontHelper.setLabel(activity, 3, "Speakers\nB");
                }
            }

            // Bit 0x4 drives row 3 through button 9 or speaker button 4. After reply 0x50 clears
            // this bit for some device names, row 3 takes the cleared branch until speakerFlags is
            // loaded again with the bit set.
            if (((speakerFlags & 4) > 0)) {

                if (AppState.zoneSelectMode) {
                    RemoteUiController.getInstance(activity).clearAudioButton(9);

                    FontHelper.setLabel(activity, 9, "Mute");

                    ((RelativeLayout) activity.findViewById(R.id.zones_layout3)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.zones_dec3)).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));

                    if (zone3Level > 0) {
                        ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                    }
                    ((ImageView) activity.findViewById(R.id.zones_move3)).setAlpha(1.00F);
                } else {
                    RemoteUiController.getInstance(activity).setAudioSelected(4);

                    FontHelper.setLabel(activity, 4, "Speakers\nC");
                }
            } else {
                if (AppState.zoneSelectMode) {
                    RemoteUiController.getInstance(activity).setAudioSelected(9);

                    FontHelper.setLabel(activity, 9, "Mute");

                    ((RelativeLayout) activity.findViewById(R.id.zones_layout3)).setEnabled(false);
                    ((ImageView) activity.findViewById(R.id.zones_move3)).setAlpha(0.25F);
                    ((Button) activity.findViewById(R.id.zones_dec3)).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                } else {
                    RemoteUiController.getInstance(activity).clearAudioButton(4);

                    FontHelper.setLabel(activity, 4, "Speakers\nC");
                }
            }
        }

        // Second pass: the volume icons. Zone-select mode with hideMuteIcon, which reply 0x5f sets
        // when its frame carries a current zone, applies the current-zone rules. Zone-select mode
        // without it greys both volume buttons. Outside zone-select mode the speaker buttons are
        // re-evaluated instead.
        if (AppState.zoneSelectMode) {

            if (AppState.hideMuteIcon) {

                // The volume icons are greyed, and the mute icon shown, when a nonzero
                // current zone is being switched from zone 1 or is the zone being switched.
                if (AppState.zoneSwitching && (AppState.currentZone != 0) && ((AppState.lastZone == 1) || (AppState.lastZone == AppState.currentZone))) {
                    // backgroundImage is hidden here and in the zone-select branch without
                    // hideMuteIcon. Only the branch outside zone-select mode at the end of this
                    // method shows it again.
                    MainControlActivity.backgroundImage.setVisibility(View.INVISIBLE);
                    MainControlActivity.volumeDecIcon.setImageResource(R.drawable.volumel);
                    MainControlActivity.volumeDecIcon.setEnabled(false);
                    MainControlActivity.volumeAddIcon.setEnabled(false);
                    MainControlActivity.volumeDecIcon.setAlpha(0.4F);
                    MainControlActivity.volumeAddIcon.setAlpha(0.4F);

                    ControlUtils.setMuteIcon(activity, true);

                } else {
                    MainControlActivity.volumeDecIcon.setEnabled(true);
                    // The tag follows the image: it is 1 while the icon is volumel and 0 when the
                    // mute_left image is set below.
                    MainControlActivity.volumeDecIcon.setTag(1);

                    MainControlActivity.volumeAddIcon.setEnabled(true);
                    MainControlActivity.volumeDecIcon.setAlpha(1F);
                    MainControlActivity.volumeAddIcon.setAlpha(1F);

                    // isCurrentZoneEnabled chooses between two states: the normal volume icon with
                    // the mute icon off, or the mute_left icon with the mute icon on.
                    if (ControlUtils.isCurrentZoneEnabled()) {

                        MainControlActivity.volumeDecIcon.setImageResource(R.drawable.volumel);
                        MainControlActivity.volumeDecIcon.setAlpha(1F);

                        // Each clause repeats isZoneEnabled(currentZone) and pairs currentZone 0,
                        // 1 and 2 with zone1Level, zone2Level and zone3Level. A positive level for
                        // the current zone calls setZoneVisible(false); a level of 0, or a
                        // currentZone outside 0..2, calls setZoneVisible(true). Example:
                        // currentZone 1 with zone2Level 12 takes the first path.
                        if (((ControlUtils.isZoneEnabled(AppState.currentZone)) && (AppState.currentZone == 0) && (zone1Level > 0)) ||
                                ((ControlUtils.isZoneEnabled(AppState.currentZone)) && (AppState.currentZone == 1) && (zone2Level > 0)) ||
                                ((ControlUtils.isZoneEnabled(AppState.currentZone)) && (AppState.currentZone == 2) && (zone3Level > 0))) {
                            ControlUtils.setZoneVisible(false);
                        } else {
                            ControlUtils.setZoneVisible(true);
                        }
                        ControlUtils.setMuteIcon(activity, false);
                    } else {
                        MainControlActivity.volumeDecIcon.setImageResource(R.drawable.mute_left);
                        MainControlActivity.volumeDecIcon.setTag(0);

                        ControlUtils.setZoneVisible(true);

                        ControlUtils.setMuteIcon(activity, true);
                    }
                }
            } else {
                // Zone-select mode without hideMuteIcon: both volume buttons are disabled and
                // dimmed to 0.4, and the mute icon simply mirrors zonesMuted from the last status
                // reply.
                MainControlActivity.volumeDecIcon.setImageResource(R.drawable.volumel);
                MainControlActivity.backgroundImage.setVisibility(View.INVISIBLE);
                MainControlActivity.volumeDecIcon.setEnabled(false);
                MainControlActivity.volumeAddIcon.setEnabled(false);
                MainControlActivity.volumeDecIcon.setAlpha(0.4F);
                MainControlActivity.volumeAddIcon.setAlpha(0.4F);

                if (MainControlActivity.zonesMuted) {
                    ControlUtils.setMuteIcon(activity, true);
                } else {
                    ControlUtils.setMuteIcon(activity, false);
                }
            }
        } else {
            // Outside zone-select mode a speaker button is selected only if its bit is set and the
            // button is enabled. A button that reply 0x11 disabled for the connected name
            // therefore stays cleared even when its bit is set. This overrides the selection the
            // first pass made on buttons 2 to 4.
            if (((speakerFlags & 1) > 0) && ((Button) activity.findViewById(R.id.audio_SpeakersA)).isEnabled()) {
                RemoteUiController.getInstance(activity).setAudioSelected(2);
            } else {
                RemoteUiController.getInstance(activity).clearAudioButton(2);
            }
            FontHelper.setLabel(activity, 2, "Speakers\nA");

            if (((speakerFlags & 2) > 0) && ((Button) activity.findViewById(R.id.audio_SpeakersB)).isEnabled()) {
                RemoteUiController.getInstance(activity).setAudioSelected(3);
            } else {
                RemoteUiController.getInstance(activity).clearAudioButton(3);
            }
            FontHelper.setLabel(activity, 3, "Speakers\nB");

            if (((speakerFlags & 4) > 0) && ((Button) activity.findViewById(R.id.audio_SpeakersC)).isEnabled()) {
                RemoteUiController.getInstance(activity).setAudioSelected(4);
            } else {
                RemoteUiController.getInstance(activity).clearAudioButton(4);
            }
            FontHelper.setLabel(activity, 4, "Speakers\nC");

            // zonesMuted comes from rx[2] of reply 0x50 (a value of 7 sets it), so the volume
            // background is hidden while muted and shown otherwise.
            if (MainControlActivity.zonesMuted) {
                MainControlActivity.backgroundImage.setVisibility(View.INVISIBLE);
            } else {
                MainControlActivity.backgroundImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Closes the audio, info and left panels and shows the unselected tab icons. Nothing changes
     * while a zone switch is requested or audio mode is active. It also clears busy and
     * AppState.openPanel, which reply 0x53 requires to be false and 0 before it shows a source
     * layout.
     */
    public static void closePanels(Activity activity) {

        Log.d("20171214", "HiddleButtomBtn " + MainControlActivity.zoneSwitchRequested + AppState.openPanel);

        // handleMessage calls this before deviceManager.showBottomPage on most page changes, so
        // the tab icons and side panels are reset first; the 0x0c and 0x12 loading states call
        // showBottomPage without it. While a zone switch is requested or audio mode is on, the new
        // page is shown with the panels left as they were.
        if (!MainControlActivity.zoneSwitchRequested && !MainControlActivity.audioMode) {
            MainControlActivity.busy = false;
            ((ImageView) activity.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);
            ((ImageView) activity.findViewById(R.id.top_info_able)).setVisibility(View.INVISIBLE);
            ((ImageView) activity.findViewById(R.id.iv_setting_select)).setVisibility(View.INVISIBLE);

            ((ImageView) activity.findViewById(R.id.iv_audio)).setVisibility(View.VISIBLE);
            ((ImageView) activity.findViewById(R.id.top_info_unable)).setVisibility(View.VISIBLE);
            ((ImageView) activity.findViewById(R.id.iv_setting)).setVisibility(View.VISIBLE);
            AppState.openPanel = 0x00;
            ((RelativeLayout) activity.findViewById(R.id.layout_audio)).setVisibility(View.INVISIBLE);
            ((RelativeLayout) activity.findViewById(R.id.layout_info)).setVisibility(View.INVISIBLE);
            ((RelativeLayout) activity.findViewById(R.id.info_scroll_bar_RL)).setVisibility(View.INVISIBLE);
            ((RelativeLayout) activity.findViewById(R.id.layout_left)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The seconds are padded by testing the length of their decimal string: (3, 7) gives "3:07"
     * and (12, 45) gives "12:45". Minutes are neither padded nor capped, so 75 minutes stays
     * "75:..". Negative seconds are not padded either, so (3, −5) gives "3:-5".
     */
    public static String formatTime(int min, int sec) {
        return Integer.toString(min) + ((Integer.toString(sec).length() == 1) ?
                (":0" + Integer.toString(sec)) : (":" + Integer.toString(sec)));
    }

    /**
     * Dispatches one reply frame. rx[0] is the reply code and rx[1..] its payload, with each
     * element handled as an unsigned byte value 0..255 (payload bytes are combined with
     * multipliers of 256 and tested against 128). Each case reads fixed indexes, so a frame
     * shorter than the highest index its case reads throws ArrayIndexOutOfBoundsException. The
     * text replies 0x56, 0x60 and 0x61 also write '_' into rx in place of filtered bytes. Views
     * are changed directly, which Android allows only on the thread that created them, so frames
     * must be handled on the UI thread.
     */
    @SuppressLint("NewApi")
    public static void handleMessage(Activity activity, BluetoothConnectThread btThread, int[] rx) {
        // Logs the raw frame before any state changes, so a frame that later throws still appears
        // in the log.
        Log.i("info", "R=" + CommandSender.formatBytes(rx));

        // MainControlActivity.pendingReplyMask has a bit for each reply still awaited. Power-on in
        // reply 0x50 loads it with 63 (0x3F, six bits). Each reply code below then clears its own
        // bit: 0x11 → 0x01, 0x13 → 0x02, 0x58 → 0x04, 0x50 → 0x08, 0x51 or 0x5f → 0x10, 0x5c →
        // 0x20. The value reaches 0 once each of those replies has arrived at least once since
        // power-on. When it is already 0, nothing is masked.
        if (MainControlActivity.pendingReplyMask > 0) {
            if (rx[0] == 0x50) {
                // The masks are eight bits wide, so they also clear anything above 0xff. The 0x50
                // reply that loads 63 is masked before it loads, so bit 0x08 stays set until a
                // later 0x50 arrives. Example: 63 followed by another 0x50 gives 63 & 0xf7 = 55,
                // and once 0x11, 0x13, 0x58, 0x51 and 0x5c have followed, the mask reaches 0.
                MainControlActivity.pendingReplyMask &= 0xf7;
            }
            if (rx[0] == 0x58) {
                MainControlActivity.pendingReplyMask &= 0xfb;
            }
            if (rx[0] == 0x13) {
                MainControlActivity.pendingReplyMask &= 0xfd;
            }
            if (rx[0] == 0x11) {
                MainControlActivity.pendingReplyMask &= 0xfe;
            }
            if (rx[0] == 0x51 || rx[0] == 0x5f) {
                MainControlActivity.pendingReplyMask &= 0xef;
            }
            if (rx[0] == 0x5c) {
                MainControlActivity.pendingReplyMask &= 0xdf;
            }
        }

        // A code with no case leaves all state unchanged, and so does a code the mask step above
        // does not list.
        switch (rx[0]) {
            // Identification reply. Three 16-byte fields start at rx[9], rx[25] and rx[41]; only
            // the third, up to its first 0 byte, becomes connectedDeviceName. A status reply 0x50
            // is then requested, and the audio and source buttons are adjusted by substring tests
            // on the name.
            case 0x11: {
                for (int rc = 1; rc < 8 + 1; rc++) {
                    int r = rx[rc];
                }

                // the first two 16-byte fields are only scanned up to their terminator
                int length1 = 0;
                // A field with no 0 byte is scanned to its full 16 bytes, so these loops never
                // read past rx[56]. The frame must still reach that far unless a 0 ends the name
                // field earlier.
                while (length1 < 16 && rx[9 + length1] != 0x0) {
                    length1++;
                }
                int length2 = 0;
                while (length2 < 16 && rx[25 + length2] != 0x0) {
                    length2++;
                }
                int nameLength = 0;
                while (nameLength < 16 && rx[41 + nameLength] != 0x0) {
                    nameLength++;
                }
                byte nameBytes[] = new byte[nameLength];
                // An empty name (rx[41] is 0) keeps connectedDeviceName from the previous
                // identification, so the tests below then use the earlier name.
                if (nameLength > 0) {
                    for (int j = 0; j < nameLength; j++) {
                        nameBytes[j] = (byte) rx[41 + j];
                    }
                    String deviceName;
                    try {
                        // Bytes above 127 pass through the byte cast and are decoded as UTF-8,
                        // with malformed sequences becoming replacement characters instead of
                        // throwing. The catch only covers an unknown charset name, and every Java
                        // platform must support UTF-8.
                        deviceName = new String(nameBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();

                        deviceName = "";
                    }
                    MainControlActivity.connectedDeviceName = deviceName;
                }
                // 0x50 is requested for every 0x11 reply, before the name tests and whatever they
                // decide.
                MainControlActivity.radioController.sendCommand(0x50);
                // The tests run top to bottom and stop at the first contains() match, so a name
                // containing two tested strings takes the earlier branch. Branches that end in
                // return skip the sub-control reset after the chain. The others fall through to
                // it, which hides audio_layout_sub and disables its cut and boost buttons.
                if (MainControlActivity.connectedDeviceName.contains("JWM1A")) {
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.GRAY);
                } else if (MainControlActivity.connectedDeviceName.contains("JWM10A") || MainControlActivity.connectedDeviceName.contains("JWM12A")) {
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.GRAY);
                    ((RelativeLayout) activity.findViewById(R.id.audio_LL4)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_fade)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_fade)).setEnabled(false);
                } else if (MainControlActivity.connectedDeviceName.contains("JWM70A") || MainControlActivity.connectedDeviceName.contains("JWM72A")) {
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneA)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneB)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneC)).setVisibility(View.VISIBLE);
                } else if (MainControlActivity.connectedDeviceName.contains("JWM90A") || MainControlActivity.connectedDeviceName.contains("JWM92A")) {
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneA)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneB)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_ZoneC)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(true);
                    // The return keeps audio_layout_sub visible and its buttons enabled for this
                    // group; the reset after the chain would otherwise undo the three lines above.
                    return;
                } else if (MainControlActivity.connectedDeviceName.contains("JWM60A") || MainControlActivity.connectedDeviceName.contains("JWM62A")) {
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.button_rm);
                } else if (MainControlActivity.connectedDeviceName.contains("MS3A")) {
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_alarm)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_alarm)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_alarm)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_sleep)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_sleep)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_sleep)).setBackgroundResource(R.drawable.button_rm);

                    // Hides preset rows 4 and 5 on the AM page and rows 4 to 7 on the FM page.
                    // These views are used through the View type because only their visibility is
                    // set.
                    activity.findViewById(R.id.layout_AM_L4).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_AM_L5).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L4).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L5).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L6).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.layout_FM_L7).setVisibility(View.INVISIBLE);

                    ((Button) activity.findViewById(R.id.usb1_intro)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_intro)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_intro)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_random)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_random)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_random)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_repeat)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_repeat)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_audio)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_video)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_video)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_photo)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setBackgroundResource(R.drawable.button_rm);

                    // The USB list, its page label and both page arrows are disabled, the label is
                    // blanked and the arrows are dimmed to 0.3. Reply 0x61 also keeps this label
                    // blank for the same name test.
                    activity.findViewById(R.id.listView_usb1).setEnabled(false);
                    ((TextView) activity.findViewById(R.id.usb_page)).setText("");
                    activity.findViewById(R.id.usb1_page_left).setEnabled(false);
                    activity.findViewById(R.id.usb1_page_right).setEnabled(false);
                    activity.findViewById(R.id.usb1_page_left).setAlpha(0.3f);
                    activity.findViewById(R.id.usb1_page_right).setAlpha(0.3f);
                    return;
                } else if (MainControlActivity.connectedDeviceName.contains("MS2A")) {
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.audio_Loudness)).setTextColor(Color.WHITE);

                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.audio_EqualizerPop)).setTextColor(Color.WHITE);

                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersA)).setBackgroundResource(R.drawable.button_rm);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersB)).setBackgroundResource(R.drawable.button_rm);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_SpeakersC)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_alarm)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_alarm)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_alarm)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.audio_sleep)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_sleep)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.audio_sleep)).setBackgroundResource(R.drawable.button_rm);

                    ((Button) activity.findViewById(R.id.usb1_intro)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.usb1_intro)).setTextColor(Color.WHITE);
                    ((Button) activity.findViewById(R.id.usb1_random)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.usb1_random)).setTextColor(Color.WHITE);
                    ((Button) activity.findViewById(R.id.usb1_repeat)).setEnabled(true);
                    ((Button) activity.findViewById(R.id.usb1_repeat)).setTextColor(Color.WHITE);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_audio)).setBackgroundResource(R.drawable.button_rm);
                    ((Button) activity.findViewById(R.id.usb1_video)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_video)).setBackgroundResource(R.drawable.button_rm);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);
                    ((Button) activity.findViewById(R.id.usb1_photo)).setBackgroundResource(R.drawable.button_rm);
                    // This branch enables loudness, equalizer, intro, random and repeat with white
                    // text. That undoes any grey state a branch for another name left on the same
                    // views, and the branch then returns before the sub reset.
                    return;
                } else {
                    // A name that matches no test changes no buttons here and also skips the sub
                    // reset, so the buttons keep whatever state an earlier identification left.
                    return;
                }
                ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);
                // Only the first, second, third and fifth branches of the chain reach the lines
                // above this break.
                break;
            }

            // Reply 0x13 keeps rx[1] in ptyStatus and, on the AM or FM page (zoneIndex 4 or 5),
            // requests 0x5d, whose reply fills the preset labels. The fm_pty button is greyed and
            // disabled for every 0x13, whatever rx[1] holds.
            case 0x13:
                MainControlActivity.ptyStatus = rx[1];
                if ((AppState.zoneIndex == 4) || (AppState.zoneIndex == 5)) {
                    MainControlActivity.radioController.sendCommand(0x5d);
                }

                ((Button) activity.findViewById(R.id.fm_pty)).setEnabled(false);
                ((Button) activity.findViewById(R.id.fm_pty)).setTextColor(Color.GRAY);
                break;

            // Status reply. A source from 1 to 14 in rx[1] counts as power on. That path runs, in
            // order, the source switch, the rx[2] state display, the rx[3..5] flags and
            // updateZoneButtons. A source of 0, 15 and above, or a negative value takes the
            // power-off branch at the end.
            case 0x50: {
                Log.d("Allen", "0x50 speakstatus" + rx[5]);
                int source = rx[1];
                if (source > 0 && source < 15) {
                    ((ImageView) activity.findViewById(R.id.iv_power)).setVisibility(View.INVISIBLE);
                    ((ImageView) activity.findViewById(R.id.iv_power_select)).setVisibility(View.VISIBLE);
                    // This block runs only on the off-to-on change: the pending mask is loaded,
                    // 0x58 is requested and polling starts. powerOn is set right after, so later
                    // status replies while the device is on skip this block.
                    if (!MainControlActivity.powerOn) {
                        MainControlActivity.pendingReplyMask = 63;
                        MainControlActivity.radioController.sendCommand(0x58);
                        MainControlActivity.radioController.startPolling();
                    }
                    MainControlActivity.powerOn = true;
                    // Maps the reported source to a zoneIndex and shows its page. Sources 1, 3, 4
                    // and 7 only set requestedPageReply and request their page reply (0x52, 0x53 or 0x54),
                    // which then picks the zone. Sources 9 and 10 change nothing here.
                    switch (source) {
                        case 1:
                            // Already on an AM or FM page (zoneIndex 4 or 5): requestedPageReply is set,
                            // but no new 0x52 request goes out.
                            if (AppState.zoneIndex != 4 && AppState.zoneIndex != 5) {
                                MainControlActivity.requestedPageReply = 0x52;
                                Log.d("debug", "previousComm 0x52");
                                MainControlActivity.radioController.sendCommand(0x52);
                            } else {
                                MainControlActivity.requestedPageReply = 0x52;
                                Log.d("debug", "previousComm 0x52");
                            }
                            break;
                        // Cases 2, 5, 6, 8 and 11 to 14 share one pattern. If zoneIndex is not yet
                        // the target page, they close the panels, show the page and its title, set
                        // the arrow buttons and request follow-up replies; then they set zoneIndex
                        // either way. The guard keeps a steady stream of identical status replies
                        // from rebuilding the page or re-sending requests. Source 2 targets page 7
                        // and asks for 0x52.
                        case 2:
                            if (AppState.zoneIndex != 7) {
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 7, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 7);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.radioController.sendCommand(0x52);
                            }
                            AppState.zoneIndex = 7;
                            break;
                        // Sources 3 and 4 send 0x53 on every status reply, with no page guard, and
                        // leave zoneIndex for the disc mode in the 0x53 reply to set.
                        case 3:
                        case 4:
                            MainControlActivity.requestedPageReply = 0x53;
                            MainControlActivity.radioController.sendCommand(0x53);
                            break;
                        // Page 6. When the requested status reply comes back with source 5 again,
                        // zoneIndex is already 6, so it neither rebuilds the page nor requests
                        // again.
                        case 5:
                            if (AppState.zoneIndex != 6) {
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 6, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 6);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.radioController.sendCommand(0x50);
                                MainControlActivity.radioController.sendCommand(0x52);
                            }
                            AppState.zoneIndex = 6;
                            break;
                        // Page 10, requesting 0x50, 0x56, 0x60 and 0x61: the same set reply 0x53
                        // sends when disc mode 1 enters page 10.
                        case 6:
                            if (AppState.zoneIndex != 10) {
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 10, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 10);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.radioController.sendCommand(0x50);
                                MainControlActivity.radioController.sendCommand(0x56);
                                MainControlActivity.radioController.sendCommand(0x60);
                                MainControlActivity.radioController.sendCommand(0x61);
                            }
                            AppState.zoneIndex = 10;
                            break;
                        // Source 7 defers to reply 0x54, whose rx[1] picks page 12, 13 or 9.
                        case 7:
                            MainControlActivity.requestedPageReply = 0x54;
                            MainControlActivity.radioController.sendCommand(0x54);
                            break;
                        // Page 8, requesting 0x50, 0x53 and 0x56.
                        case 8:
                            if (AppState.zoneIndex != 8) {
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 8, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 8);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                                MainControlActivity.radioController.sendCommand(0x50);
                                MainControlActivity.radioController.sendCommand(0x53);
                                MainControlActivity.radioController.sendCommand(0x56);
                            }
                            AppState.zoneIndex = 8;
                            break;
                        // Sources 11 to 14 map to pages 14 to 17, disable both arrow buttons and
                        // request only 0x50.
                        case 11:
                            if (AppState.zoneIndex != 14) {
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 14, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 14);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                                MainControlActivity.radioController.sendCommand(0x50);
                            }
                            AppState.zoneIndex = 14;
                            break;
                        case 12:
                            if (AppState.zoneIndex != 15) {
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 15, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 15);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                                MainControlActivity.radioController.sendCommand(0x50);
                            }
                            AppState.zoneIndex = 15;
                            break;
                        case 13:
                            if (AppState.zoneIndex != 16) {
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 16, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 16);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                                MainControlActivity.radioController.sendCommand(0x50);
                            }
                            AppState.zoneIndex = 16;
                            break;
                        case 14:
                            if (AppState.zoneIndex != 17) {
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 17, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 17);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                                MainControlActivity.radioController.sendCommand(0x50);
                            }
                            AppState.zoneIndex = 17;
                            break;
                        default:
                            break;
                    }

                    // An rx[2] of 7 is handled as the muted state further down. Any other value
                    // shows the unmuted mute button on pages 4, 5 and 12 to 17, resets the volume
                    // icon and clears zonesMuted, then redraws the zone rows.
                    if (rx[2] != 7) {
                        if (AppState.zoneIndex == 12 || AppState.zoneIndex == 13 || AppState.zoneIndex == 14 || AppState.zoneIndex == 15 ||
                                AppState.zoneIndex == 16 || AppState.zoneIndex == 17 || AppState.zoneIndex == 4 || AppState.zoneIndex == 5) {
                            ((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                        }

                        ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
                        // This volumeLevel is this class's field, set by replies 0x51 and 0x5f. It
                        // is not MainControlActivity.pendingReplyMask.
                        if (volumeLevel > 0)
                            ((ImageView) activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.VISIBLE);
                        MainControlActivity.zonesMuted = false;
                        // In zone-select mode every zone row gets its normal background and a
                        // handle only for a positive level. The volume icon becomes mute_left when
                        // the current zone is not enabled. Unlike updateZoneButtons, this step
                        // ignores speakerFlags.
                        if (AppState.zoneSelectMode) {

                            if (zone1Level > 0) {
                                ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
                            } else {
                                ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                            }

                            activity.findViewById(R.id.zones_dec1).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));

                            if (zone2Level > 0) {
                                ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                            } else {
                                ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                            }

                            activity.findViewById(R.id.zones_dec2).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));

                            if (zone3Level > 0) {
                                ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
                            } else {
                                ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                            }

                            activity.findViewById(R.id.zones_dec3).setBackground(activity.getResources().getDrawable(R.drawable.zone_dec));

                            if (!ControlUtils.isCurrentZoneEnabled()) {
                                ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
                            } else {
                                ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
                            }
                        } else {
                            ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
                        }
                    }
                    // titleMode survives only while rx[2] is 31, 32 or 34 (0x1f, 0x20 and 0x22),
                    // the three states that set it below; any other state clears it before the
                    // switch runs.
                    if (rx[2] != 31 && rx[2] != 32 && rx[2] != 34) {
                        titleMode = 0;
                    }
                    // DVD button 0 is set to normal on every powered status reply; state 0x20
                    // reselects it below.
                    RemoteUiController.getInstance(activity).setDiscDvdNormal(0);
                    switch (rx[2]) {
                        case 0x0: {
                            String title2Text = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                            if (!TextUtils.isEmpty(title2Text)) {
                                if (title2Text.equals("Title") || title2Text.equals("Setup") || title2Text.equals("Loading") || title2Text.equals("Upgrading") || title2Text.equals("USB Loading")) {
                                    ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                                    ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
                                    ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                                    ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                                    ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                                }
                            }
                            break;
                        }
                        // State 7 shows the selected mute button on the same pages as above,
                        // switches to the mute_left icon and hides the volume background. In
                        // zone-select mode it also draws every zone row as muted.
                        case 0x7:
                            if (AppState.zoneIndex == 12 || AppState.zoneIndex == 13 || AppState.zoneIndex == 14 || AppState.zoneIndex == 15 ||
                                    AppState.zoneIndex == 16 || AppState.zoneIndex == 17 || AppState.zoneIndex == 4 || AppState.zoneIndex == 5) {
                                ((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                                ((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
                            }
                            ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.mute_left);
                            ((ImageView) activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.INVISIBLE);
                            MainControlActivity.zonesMuted = true;
                            if (AppState.zoneSelectMode) {
                                ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                                activity.findViewById(R.id.zones_dec1).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                                ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                                activity.findViewById(R.id.zones_dec2).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                                ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                                activity.findViewById(R.id.zones_dec3).setBackground(activity.getResources().getDrawable(R.drawable.zone_mute));
                            }
                            // On pages 4, 5 and 7, if the bottom volume bar is hidden, the bar is
                            // shown, the power, audio and setting tabs are disabled, and bar
                            // status "0" is saved to preferences. The visibility test makes this
                            // run once per hidden-to-shown change rather than on every muted
                            // reply.
                            if ((AppState.zoneIndex == 4 || AppState.zoneIndex == 5 || AppState.zoneIndex == 7)
                                    && activity.findViewById(R.id.layout_bottom_volumel).getVisibility() == View.INVISIBLE) {
                                activity.findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
                                activity.findViewById(R.id.iv_power).setEnabled(false);
                                activity.findViewById(R.id.iv_power_select).setEnabled(false);
                                activity.findViewById(R.id.iv_audio).setEnabled(false);
                                activity.findViewById(R.id.iv_audio_select).setEnabled(false);
                                activity.findViewById(R.id.iv_setting).setEnabled(false);
                                activity.findViewById(R.id.iv_setting_select).setEnabled(false);
                                ControlUtils.putStringPref(activity, "jControl_Phone_EUL", "jControl_Phone_BarStatus", "0");
                            }
                            break;

                        case 0x0b:
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Upgrading");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            MainControlActivity.deviceManager.showDefaultLayout(activity);
                            break;

                        case 0x0c:
                            AppState.zoneIndex = -1;
                            MainControlActivity.deviceManager.showBottomPage(activity, 3, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 3);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            activity.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Disc Loading");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                            ((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                            ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);

                            MainControlActivity.radioController.sendCommand(0x58);
                            break;

                        // State 0x0e shows a loading text, switches to the default layout, closes
                        // the panels and opens page 10 with its progress bar hidden and reset to
                        // 0; the source switch above is not involved.
                        case 0x0e:
                            AppState.zoneIndex = -1;
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("iPod Loading");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            MainControlActivity.deviceManager.showDefaultLayout(activity);
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 10, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 10);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            AppState.zoneIndex = 10;
                            ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                            MainControlActivity.progressBar.setProgress(0);
                            break;

                        // Like state 0x0c but for page 9. zoneIndex −1 makes the next 0x53 reply
                        // with disc mode 3 do its full page setup, the usb1 layout is hidden while
                        // "USB Loading" shows, and 0x58 is requested.
                        case 0x12:
                            AppState.zoneIndex = -1;
                            MainControlActivity.deviceManager.showBottomPage(activity, 9, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 9);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            activity.findViewById(R.id.layout_usb1).setVisibility(View.INVISIBLE);
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("USB Loading");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                            ((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                            ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);

                            MainControlActivity.radioController.sendCommand(0x58);
                            break;

                        case 0x13:
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("USB Error");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            MainControlActivity.deviceManager.showDefaultLayout(activity);
                            break;

                        case 0x1f:
                            titleMode = 0x1f;
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Title");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                            break;

                        case 0x20:
                            titleMode = 0x20;
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Setup");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                            // The Setup state also reselects DVD button 0, undoing the
                            // setDiscDvdNormal(0) applied before this switch.
                            RemoteUiController.getInstance(activity).setDiscDvdSelected(0);
                            break;

                        // The Loading state also enables both arrow buttons.
                        case 0x22:
                            titleMode = 0x22;
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Loading");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            break;

                        default:
                            break;
                    }

                    // rx[3] and rx[4] are masked per model before use. For the models matched
                    // next, bit 0x2 of statusFlags, all speaker bits and the sleep byte are forced
                    // to 0. Button 5 then stays cleared, the label reads "Sleep" and every speaker
                    // shows off.
                    int statusFlags = rx[3];
                    int sleepTimer = rx[4];
                    // speakerFlags is written before the masking below, so updateZoneButtons at
                    // the end sees the masked value.
                    speakerFlags = rx[5];
                    if ((MainControlActivity.connectedDeviceName.contains("MS3A") || MainControlActivity.connectedDeviceName.contains("MS2A"))) {
                        // 0xfd clears only bit 0x2, so statusFlags 7 becomes 5.
                        statusFlags &= 0xfd;
                        speakerFlags = 0;
                        sleepTimer = 0;
                    }
                    if ((MainControlActivity.connectedDeviceName.contains("JWM10A") || MainControlActivity.connectedDeviceName.contains("JWM12A"))) {
                        // 0xfb clears only bit 0x4, so speakerFlags 7 becomes 3. These are the
                        // names for which reply 0x11 disables the third speaker button.
                        speakerFlags &= 0xfb;
                    }
                    // Bit 0x2 of statusFlags selects audio button 5.
                    if ((statusFlags & 2) > 0) {
                        RemoteUiController.getInstance(activity).setAudioSelected(5);
                    } else {
                        RemoteUiController.getInstance(activity).clearAudioButton(5);
                    }

                    // Bit 0x4 sets standbyFlag. Only the clear case hides the low-battery icon, so
                    // a set bit leaves that icon as it was.
                    if ((statusFlags & 4) > 0) {
                        AppState.standbyFlag = true;
                    } else {
                        AppState.standbyFlag = false;
                        ((ImageView) activity.findViewById(R.id.top_Lowbattery)).setVisibility(View.INVISIBLE);
                    }

                    String sleepLabel = null;
                    // A sleepTimer of 0 to 4 picks the label and the state of button 6. Any other
                    // value changes neither, so the label from an earlier reply stays.
                    switch (sleepTimer) {
                        case 0x0:
                            RemoteUiController.getInstance(activity).clearAudioButton(6);
                            sleepLabel = "Sleep";
                            break;
                        case 0x1:
                            RemoteUiController.getInstance(activity).setAudioSelected(6);
                            sleepLabel = "Sleep 15";
                            break;
                        case 0x2:
                            RemoteUiController.getInstance(activity).setAudioSelected(6);
                            sleepLabel = "Sleep 30";
                            break;
                        case 0x3:
                            RemoteUiController.getInstance(activity).setAudioSelected(6);
                            sleepLabel = "Sleep 45";
                            break;
                        case 0x4:
                            RemoteUiController.getInstance(activity).setAudioSelected(6);
                            sleepLabel = "Sleep 60";
                            break;
                        default:
                            break;
                    }
                    if (sleepLabel != null) {
                        FontHelper.setLabel(activity, 6, sleepLabel);
                    }
                    // Runs last so it reads the speakerFlags decoded above.
                    updateZoneButtons(activity);
                } else {
                    // Power-off branch. It resets the power state and the pending-reply bits, sets
                    // zoneIndex to −1 so the next source counts as new, and disables the sources.
                    // It also adds every menu position 0..sourceNames.length − 1 to
                    // selectedPositions, with contains() keeping each position at most once.
                    MainControlActivity.powerOn = false;
                    // A mask of 0 turns off the masking step at the top of handleMessage until the
                    // next power-on loads 63.
                    MainControlActivity.pendingReplyMask = 0;
                    ((ImageView) activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.INVISIBLE);
                    ((ImageView) activity.findViewById(R.id.iv_power_select)).setVisibility(View.INVISIBLE);
                    ((ImageView) activity.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);
                    ((ImageView) activity.findViewById(R.id.iv_setting)).setVisibility(View.VISIBLE);
                    AppState.zoneIndex = -1;
                    AppState.standbyFlag = false;
                    ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                    ((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setImageResource(R.drawable.volumel);
                    ((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
                    ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                    MainControlActivity.deviceManager.showPowerLayout(true);
                    for (int k = 0; k < MainControlActivity.sourceNames.length; k++) {
                        if (!ListAdapterHolder.selectedPositions.contains(k)) {
                            ListAdapterHolder.selectedPositions.add(Integer.valueOf(k));
                        }
                    }
                    // One refresh after the loop covers every position it added.
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                }
                break;
            }

            // Tone reply. rx[1] is the volume, rx[2..5] bass, treble, balance and fade as signed
            // bytes, rx[6] loudness and rx[7] the EQ preset.
            case 0x51: {
                // This sets this class's volumeLevel, which is separate from
                // MainControlActivity.pendingReplyMask and AppState.openPanel.
                volumeLevel = rx[1];
                bassLevel = rx[2];
                trebleLevel = rx[3];
                balanceLevel = rx[4];
                fadeLevel = rx[5];
                int loudness = rx[6];
                int eqPreset = rx[7];
                // Converts an unsigned byte to signed only above 128: 250 becomes −6 and 129
                // becomes −127, while 128 itself stays 128. The same rule is applied to treble,
                // balance and fade.
                if (bassLevel > 128) {
                    bassLevel -= 256;
                }
                if (trebleLevel > 128) {
                    trebleLevel -= 256;
                }
                if (balanceLevel > 128) {
                    balanceLevel -= 256;
                }
                if (fadeLevel > 128) {
                    fadeLevel -= 256;
                }
                // The volume background is rescaled on every tone reply, against volumeMax.
                RemoteUiController.getInstance(activity).setScaledImage(activity, MainControlActivity.backgroundImage, MainControlActivity.background, volumeLevel, volumeMax);
                // The background is shown only when not muted and the volume is nonzero. Otherwise
                // this hides iv_volumebg_select by id and leaves backgroundImage as it was.
                if (!MainControlActivity.zonesMuted && volumeLevel != 0) {
                    MainControlActivity.backgroundImage.setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.iv_volumebg_select)).setVisibility(View.INVISIBLE);
                }
                // The previous positions come from the char fields written by reply 0x5c and get
                // the same signed conversion. Each slider call takes the new level, this old value
                // and the default from 0x5c.
                int bassOld = bassPosition;
                if (bassOld > 128) {
                    bassOld -= 256;
                }
                int trebleOld = treblePosition;
                if (trebleOld > 128) {
                    trebleOld -= 256;
                }
                int balanceOld = balancePosition;
                if (balanceOld > 128) {
                    balanceOld -= 256;
                }
                int fadeOld = fadePosition;
                if (fadeOld > 128) {
                    fadeOld -= 256;
                }

                RemoteUiController.getInstance(activity).updateSlideImageDirectional(activity, MainControlActivity.bassMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_bass),
                        MainControlActivity.bassDrawable, bassLevel, bassOld, bassDefault);
                RemoteUiController.getInstance(activity).updateSlideImageDirectional(activity, MainControlActivity.trebleMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_treble),
                        MainControlActivity.trebleDrawable, trebleLevel, trebleOld, trebleDefault);
                RemoteUiController.getInstance(activity).updateSlideImageDirectional(activity, MainControlActivity.balMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_bal),
                        MainControlActivity.balanceMoveDrawable, balanceLevel, balanceOld, balanceDefault);
                // For the two names tested here the fade row is hidden and its buttons disabled
                // instead of updating the fade slider, as reply 0x11 does for them.
                if (MainControlActivity.connectedDeviceName.contains("JWM10A") || MainControlActivity.connectedDeviceName.contains("JWM12A")) {
                    ((RelativeLayout) activity.findViewById(R.id.audio_LL4)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_fade)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_fade)).setEnabled(false);
                } else {
                    RemoteUiController.getInstance(activity).updateSlideImageDirectional(activity, MainControlActivity.fadeMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_fade),
                            MainControlActivity.fadeDrawable, fadeLevel, fadeOld, fadeDefault);
                }
                // Every name except the two tested here hides the sub row and disables its buttons
                // on each tone reply.
                if (!MainControlActivity.connectedDeviceName.contains("JWM90A") && !MainControlActivity.connectedDeviceName.contains("JWM92A")) {
                    ((RelativeLayout) activity.findViewById(R.id.audio_layout_sub)).setVisibility(View.INVISIBLE);
                    ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                    ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);
                }

                // eqLabel is set on every path that reaches setLabel. The first two branches use
                // Flat, and the preset switch returns for presets outside 0 to 4, which skips the
                // label update.
                String eqLabel;
                // For this name buttons 0 and 1 are both cleared, whatever loudness and eqPreset
                // hold.
                if (MainControlActivity.connectedDeviceName.contains("MS3A")) {
                    RemoteUiController.getInstance(activity).clearAudioButton(0);
                    RemoteUiController.getInstance(activity).clearAudioButton(1);
                    eqLabel = "Equalizer\nFlat";
                } else {
                    // Loudness 1 selects button 0; any other value clears it.
                    if (loudness == 1) {
                        RemoteUiController.getInstance(activity).setAudioSelected(0);
                    } else {
                        RemoteUiController.getInstance(activity).clearAudioButton(0);
                    }

                    // For these four names the preset byte is ignored and the equalizer always
                    // shows Flat.
                    if (MainControlActivity.connectedDeviceName.contains("JWM60A") || MainControlActivity.connectedDeviceName.contains("JWM62A") ||
                            MainControlActivity.connectedDeviceName.contains("JWM10A") || MainControlActivity.connectedDeviceName.contains("JWM12A")) {
                        RemoteUiController.getInstance(activity).clearAudioButton(1);
                        eqLabel = "Equalizer\nFlat";
                    } else {
                        switch (eqPreset) {
                            case 0:
                                RemoteUiController.getInstance(activity).clearAudioButton(1);
                                eqLabel = "Equalizer\nFlat";
                                break;
                            case 1:
                                RemoteUiController.getInstance(activity).setAudioSelected(1);
                                eqLabel = "Equalizer\nRock";
                                break;
                            case 2:
                                RemoteUiController.getInstance(activity).setAudioSelected(1);
                                eqLabel = "Equalizer\nClassical";
                                break;
                            case 3:
                                RemoteUiController.getInstance(activity).setAudioSelected(1);
                                eqLabel = "Equalizer\nPop";
                                break;
                            case 4:
                                RemoteUiController.getInstance(activity).setAudioSelected(1);
                                eqLabel = "Equalizer\nUser";
                                break;
                            default:
                                return;
                        }
                    }
                }
                FontHelper.setLabel(activity, 1, eqLabel);
                break;
            }

            // Tuner reply. rx[1] picks the page: 0 and 2 → zoneIndex 4, 1 and 3 → zoneIndex 5, 4 →
            // zoneIndex 7, and other values change nothing. The following bytes carry the bank,
            // preset, button flags, frequency and signal level.
            case 0x52:
                switch (rx[1]) {
                    case 0:
                    case 0x02: {
                        // Entering page 4 requests 0x50, the preset names with 0x5d, and either
                        // 0x5f in zone-select mode or 0x51 otherwise, then rebuilds the page.
                        // Later 0x52 replies on the same page only refresh the fields below.
                        if (AppState.zoneIndex != 4) {
                            MainControlActivity.radioController.sendCommand(0x50);
                            MainControlActivity.radioController.sendCommand(0x5d);
                            if (AppState.zoneSelectMode) {
                                MainControlActivity.radioController.sendCommand(0x5f);
                            } else {
                                MainControlActivity.radioController.sendCommand(0x51);
                            }
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 4, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 4);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        AppState.zoneIndex = 4;
                        // The bank byte counts from 1, so presetBank is 0 for the first bank and
                        // −1 when the byte is 0.
                        int presetBank = (rx[2] - 1);
                        int presetIndex = rx[3];
                        int presetScan = rx[4];
                        int presetAuto = rx[5];
                        // The frequency is a big-endian 32-bit value in rx[6..9], shown in kHz.
                        // Example: rx[6..9] = 0, 0, 3, 252 gives 3 × 256 + 252 = 1020, shown as
                        // "1020 kHz".
                        int presetFreq = 256 * (256 * (256 * rx[6] + rx[7]) + rx[8]) + (rx[9] & 0xff);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText(String.format("%d kHz", presetFreq));
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        int signalLevel = rx[11];

                        // presetAuto 4 selects AM button 0 and presetScan 1 selects button 1;
                        // other values clear them.
                        if (presetAuto == 4) {
                            RemoteUiController.getInstance(activity).setAmSelected(0);
                        } else {
                            RemoteUiController.getInstance(activity).clearAmButton(0);
                        }
                        if (presetScan == 1) {
                            RemoteUiController.getInstance(activity).setAmSelected(1);
                        } else {
                            RemoteUiController.getInstance(activity).clearAmButton(1);
                        }
                        // Signal levels outside 0..3 are ignored.
                        if ((signalLevel >= 0) && (signalLevel < 4)) {
                            MainControlActivity.deviceManager.setSignalStrength(signalLevel);
                        }
                        // presetIndex 0 clears all preset highlights; otherwise the preset button
                        // is presetIndex + 6 × bank + 1. Example: bank byte 2 (bank 1) with index
                        // 3 gives 3 + 6 + 1 = 10. A bank byte of 0 makes the sum 0 or less for
                        // indexes up to 6, and then nothing changes.
                        if (presetIndex == 0) {
                            RemoteUiController.getInstance(activity).clearAmHighlights();
                        } else if ((presetIndex + (presetBank * 6)) > 0) {
                            RemoteUiController.getInstance(activity).setAmPresetSelected(presetIndex + (presetBank * 6) + 1);
                        }
                        break;
                    }
                    // The FM page follows the same steps as page 4, with zoneIndex 5.
                    case 0x01:
                    case 0x03: {
                        if (AppState.zoneIndex != 5) {
                            MainControlActivity.radioController.sendCommand(0x50);
                            MainControlActivity.radioController.sendCommand(0x5d);
                            if (AppState.zoneSelectMode) {
                                MainControlActivity.radioController.sendCommand(0x5f);
                            } else {
                                MainControlActivity.radioController.sendCommand(0x51);
                            }
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 5, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 5);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        AppState.zoneIndex = 5;
                        int presetBank = (rx[2] - 1);
                        int presetIndex = rx[3];
                        int presetScan = rx[4];
                        int presetAuto = rx[5];
                        int presetFreq = 256 * (256 * (256 * rx[6] + rx[7]) + rx[8]) + rx[9];
                        // rx[1] 1 shows one decimal and 3 shows two: 98100 gives "98.1 MHz" and
                        // 87650 gives "87.65 MHz".
                        if (rx[0x01] == 0x01) {
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText(String.format("%.1f MHz", presetFreq / 1000f));

                        } else if (rx[0x01] == 0x03) {
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText(String.format("%.2f MHz", presetFreq / 1000f));

                        }
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        int signalLevel = rx[11];
                        if (presetAuto == 4) {
                            RemoteUiController.getInstance(activity).setFmSelected(0);
                        } else {
                            RemoteUiController.getInstance(activity).clearFmButton(0);
                        }
                        if (presetScan == 1) {
                            RemoteUiController.getInstance(activity).setFmSelected(1);
                        } else {
                            RemoteUiController.getInstance(activity).clearFmButton(1);
                        }
                        if ((signalLevel >= 0) && (signalLevel < 4)) {
                            MainControlActivity.deviceManager.setSignalStrength(signalLevel);
                        }
                        // FM presets are offset by 2 instead of 1: bank byte 1 (bank 0) with index
                        // 4 gives 4 + 0 + 2 = 6.
                        if (presetIndex == 0) {
                            RemoteUiController.getInstance(activity).clearFmHighlights();
                        } else if ((presetIndex + (presetBank * 6)) > 0) {
                            RemoteUiController.getInstance(activity).setFmPresetSelected(presetIndex + (presetBank * 6) + 2);
                        }
                        break;
                    }
                    // Page 7 requests no preset names and shows the frequency with three decimals
                    // (162550 gives "162.550 MHz"). presetNo n selects weather button n − 1.
                    case 0x04: {
                        if (AppState.zoneIndex != 7) {
                            MainControlActivity.radioController.sendCommand(0x50);
                            if (AppState.zoneSelectMode) {
                                MainControlActivity.radioController.sendCommand(0x5f);
                            } else {
                                MainControlActivity.radioController.sendCommand(0x51);
                            }
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 7, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 7);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        AppState.zoneIndex = 7;
                        int presetNo = rx[3];
                        int frequency = 256 * (256 * (256 * rx[6] + rx[7]) + rx[8]) + (rx[9] & 0xff);
                        int signalLevel = rx[11];
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText(String.format("%.3f MHz", frequency / 1000f));
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();

                        if ((signalLevel >= 0) && (signalLevel < 4)) {
                            MainControlActivity.deviceManager.setSignalStrength(signalLevel);
                        }
                        // presetNo 0 clears the weather highlights, and a negative presetNo
                        // changes nothing.
                        if (presetNo == 0) {
                            RemoteUiController.getInstance(activity).clearWeatherHighlights();
                        } else if (presetNo > 0) {
                            RemoteUiController.getInstance(activity).setWeatherSelected(presetNo - 1);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;

            case 0x53: {
                // Elapsed and total times are big-endian 32-bit values in rx[1..4] and rx[5..8],
                // shown below as minutes and seconds, so 185 reads "3:05".
                int elapsedTime = 256 * (256 * (256 * rx[1] + rx[2]) + rx[3]) + rx[4];
                int totalTime = 256 * (256 * (256 * rx[5] + rx[6]) + rx[7]) + rx[8];
                int repeatMode = rx[9];
                int shuffleMode = rx[10];
                int listMode = rx[11];
                // Track number and count are 16-bit big-endian values in rx[12..13] and
                // rx[14..15]; title and chapter come from rx[18..19] and rx[22..23].
                int trackNo = 256 * rx[12] + rx[13];
                int trackCount = 256 * rx[14] + rx[15];
                int playState = rx[16];
                int discMode = rx[17];
                int discTitle = 256 * rx[18] + rx[19];
                int chapterNo = 256 * rx[22] + rx[23];
                int discChapters = 256 * rx[24] + rx[25];
                // discMode picks the page: 0 gives page 1 (only while requestedPageReply is 0x53),
                // 1 page 10, 2 page 2, 3 page 9, 5 page 8 and 6 page 3. Other values keep the
                // current page, and the repeat, shuffle and time handling below then runs for that
                // page.
                switch (discMode) {
                    case 0x0:
                        // Disc mode 0 is acted on only while requestedPageReply is 0x53, as set after a
                        // status reply with source 3 or 4. The non-seeking path at the end of this
                        // reply sets requestedPageReply back to 0.
                        if (MainControlActivity.requestedPageReply == 0x53) {
                            // Page 1 is built only when arriving from another page, and it
                            // requests only 0x50.
                            if (AppState.zoneIndex != 1) {
                                MainControlActivity.radioController.sendCommand(0x50);
                                closePanels(activity);
                                MainControlActivity.deviceManager.showBottomPage(activity, 1, false);
                                MainControlActivity.deviceManager.showSourceTitle(activity, 1);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            }
                            // The page layout becomes visible only once closePanels has
                            // cleared busy and AppState.openPanel. Until then only the source is
                            // selected.
                            if (!MainControlActivity.busy && AppState.openPanel == 0) {
                                activity.findViewById(R.id.layout_disc_cd).setVisibility(View.VISIBLE);
                                ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                                ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            }
                            ((TextView) activity.findViewById(R.id.top_name)).setText("Disc: CD");
                            AppState.zoneIndex = 1;
                        }
                        break;
                    case 0x1:
                        // Entering page 10 resets lastTrackIndex and requests 0x50, 0x56, 0x60 and
                        // 0x61. The source label and zoneIndex are updated whether or not the
                        // layout could be shown.
                        if (AppState.zoneIndex != 10) {
                            lastTrackIndex = -1;
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 10, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 10);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.radioController.sendCommand(0x50);
                            MainControlActivity.radioController.sendCommand(0x56);
                            MainControlActivity.radioController.sendCommand(0x60);
                            MainControlActivity.radioController.sendCommand(0x61);
                        }
                        if (!MainControlActivity.busy && AppState.openPanel == 0) {
                            activity.findViewById(R.id.layout_usb_ipod).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        ((TextView) activity.findViewById(R.id.top_name)).setText("USB iPod");
                        AppState.zoneIndex = 10;
                        break;
                    case 0x2:
                        // Page 2 follows the same steps and also shows the scroll bar and its
                        // background.
                        if (AppState.zoneIndex != 2) {
                            lastTrackIndex = -1;
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 2, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 2);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.radioController.sendCommand(0x50);
                            MainControlActivity.radioController.sendCommand(0x56);
                            MainControlActivity.radioController.sendCommand(0x60);
                            MainControlActivity.radioController.sendCommand(0x61);

                        }
                        if (!MainControlActivity.busy && AppState.openPanel == 0) {
                            activity.findViewById(R.id.layout_disc_cd_r).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        ((TextView) activity.findViewById(R.id.top_name)).setText("Disc: CD-R");
                        AppState.zoneIndex = 2;
                        break;
                    case 0x3:
                        // Page 9 also resets folderIndex to −1, so the list highlight below waits
                        // for a fresh folder number from 0x60.
                        if (AppState.zoneIndex != 9) {
                            lastTrackIndex = -1;
                            folderIndex = -1;
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 9, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 9);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.radioController.sendCommand(0x50);
                            MainControlActivity.radioController.sendCommand(0x56);
                            MainControlActivity.radioController.sendCommand(0x60);
                            MainControlActivity.radioController.sendCommand(0x61);
                        }
                        if (!MainControlActivity.busy && AppState.openPanel == 0) {
                            activity.findViewById(R.id.layout_usb1).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        AppState.zoneIndex = 9;
                        ((TextView) activity.findViewById(R.id.top_name)).setText("USB");
                        break;

                    // Disc mode 5 switches to page 8 and requests 0x50 and 0x56, with no layout or
                    // label step.
                    case 0x5:
                        if (AppState.zoneIndex != 8) {
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 8, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 8);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.radioController.sendCommand(0x50);
                            MainControlActivity.radioController.sendCommand(0x56);
                        }
                        AppState.zoneIndex = 8;
                        break;

                    // Page 3 requests only 0x50 and, like page 2, shows the scroll bar.
                    case 0x6:
                        if (AppState.zoneIndex != 3) {
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 3, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 3);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.radioController.sendCommand(0x50);

                        }
                        if (!MainControlActivity.busy && AppState.openPanel == 0) {
                            activity.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                        }
                        AppState.zoneIndex = 3;
                        ((TextView) activity.findViewById(R.id.top_name)).setText("Disc: DVD");
                        break;
                    default:
                        break;
                }
                // For this name the three USB buttons are cleared, the repeat label is reset and
                // folderIndex is set to −1 on every 0x53 reply. The repeat, shuffle and list modes
                // are skipped.
                if (MainControlActivity.connectedDeviceName.contains("MS3A")) {
                    RemoteUiController.getInstance(activity).clearUsb1Button(0);
                    RemoteUiController.getInstance(activity).clearUsb1Button(1);
                    RemoteUiController.getInstance(activity).clearUsb1Button(2);
                    FontHelper.setRepeatFolderLabel(activity, 2, "Repeat");
                    folderIndex = -1;
                } else {
                    // repeatMode sets button 2 and its label for the current page. 2 shows the
                    // single-item label (Track, File or Chapter), 3 Folder, 4 All, and 5 Title on
                    // page 3 only; 0, 1 and any other value clear it. Each page has its own
                    // FontHelper method.
                    switch (repeatMode) {
                        case 0x02:
                            if (AppState.zoneIndex == 1) {
                                RemoteUiController.getInstance(activity).setDiscCdSelected(2);

                                FontHelper.setRepeatTrackLabel(activity, 2, "Repeat\nTrack");

                            } else if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(2);

                                FontHelper.setRepeatFileLabel(activity, 2, "Repeat\nFile");

                            } else if (AppState.zoneIndex == 3) {
                                RemoteUiController.getInstance(activity).setDiscDvdSelected(2);

                                FontHelper.setRepeatChapterLabel(activity, 2, "Repeat\nChapter");

                            } else if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1Selected(2);

                                FontHelper.setRepeatFolderLabel(activity, 2, "Repeat\nFile");

                            } else if (AppState.zoneIndex == 10) {
                                RemoteUiController.getInstance(activity).setUsb1IpodSelected(2);

                                FontHelper.setRepeatListLabel(activity, 2, "Repeat\nFile");

                            }
                            break;
                        case 0x03:
                            if (AppState.zoneIndex == 1) {
                                RemoteUiController.getInstance(activity).setDiscCdSelected(2);

                                FontHelper.setRepeatTrackLabel(activity, 2, "Repeat\nFolder");

                            } else if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(2);

                                FontHelper.setRepeatFileLabel(activity, 2, "Repeat\nFolder");

                            } else if (AppState.zoneIndex == 3) {
                                RemoteUiController.getInstance(activity).setDiscDvdSelected(2);

                                FontHelper.setRepeatChapterLabel(activity, 2, "Repeat\nFolder");

                            } else if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1Selected(2);

                                FontHelper.setRepeatFolderLabel(activity, 2, "Repeat\nFolder");

                            } else if (AppState.zoneIndex == 10) {
                                RemoteUiController.getInstance(activity).setUsb1IpodSelected(2);

                                FontHelper.setRepeatListLabel(activity, 2, "Repeat\nFolder");

                            }
                            break;
                        case 0x04:
                            if (AppState.zoneIndex == 1) {
                                RemoteUiController.getInstance(activity).setDiscCdSelected(2);

                                FontHelper.setRepeatTrackLabel(activity, 2, "Repeat\nAll");

                            } else if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(2);

                                FontHelper.setRepeatFileLabel(activity, 2, "Repeat\nAll");

                            } else if (AppState.zoneIndex == 3) {
                                RemoteUiController.getInstance(activity).setDiscDvdSelected(2);

                                FontHelper.setRepeatChapterLabel(activity, 2, "Repeat\nAll");

                            } else if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1Selected(2);

                                FontHelper.setRepeatFolderLabel(activity, 2, "Repeat\nAll");

                            } else if (AppState.zoneIndex == 10) {
                                RemoteUiController.getInstance(activity).setUsb1IpodSelected(2);

                                FontHelper.setRepeatListLabel(activity, 2, "Repeat\nAll");

                            }
                            break;
                        // Value 5 acts on page 3 only; other pages keep button 2 and its label as
                        // they were.
                        case 0x05:
                            if (AppState.zoneIndex == 3) {
                                RemoteUiController.getInstance(activity).setDiscDvdSelected(2);

                                FontHelper.setRepeatChapterLabel(activity, 2, "Repeat\nTitle");

                            }
                            break;
                        default:
                            if (AppState.zoneIndex == 1) {
                                RemoteUiController.getInstance(activity).clearDiscCd(2);

                                FontHelper.setRepeatTrackLabel(activity, 2, "Repeat");

                            } else if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(2);

                                FontHelper.setRepeatFileLabel(activity, 2, "Repeat");

                            } else if (AppState.zoneIndex == 3) {
                                RemoteUiController.getInstance(activity).setDiscDvdNormal(2);

                                FontHelper.setRepeatChapterLabel(activity, 2, "Repeat");

                            } else if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).clearUsb1Button(2);

                                FontHelper.setRepeatFolderLabel(activity, 2, "Repeat");

                            } else if (AppState.zoneIndex == 10) {
                                RemoteUiController.getInstance(activity).clearUsb1IpodButton(2);

                                FontHelper.setRepeatListLabel(activity, 2, "Repeat");

                            }
                            break;
                    }
                    // Shuffle selects button 0 on pages 1, 2, 3 and 9; page 10 is not handled
                    // here.
                    if (shuffleMode > 0) {
                        if (AppState.zoneIndex == 1) {
                            RemoteUiController.getInstance(activity).setDiscCdSelected(0);
                        } else if (AppState.zoneIndex == 2) {
                            RemoteUiController.getInstance(activity).setDiscCdRSelected(0);
                        } else if (AppState.zoneIndex == 3) {
                            RemoteUiController.getInstance(activity).setDiscDvdSelected(0);
                        } else if (AppState.zoneIndex == 9) {
                            RemoteUiController.getInstance(activity).setUsb1Selected(0);
                        }
                    } else {
                        if (AppState.zoneIndex == 1) {
                            RemoteUiController.getInstance(activity).clearDiscCd(0);
                        } else if (AppState.zoneIndex == 2) {
                            RemoteUiController.getInstance(activity).setDiscCdRNormal(0);
                        } else if (AppState.zoneIndex == 3) {
                            RemoteUiController.getInstance(activity).setDiscDvdNormal(0);
                        } else if (AppState.zoneIndex == 9) {
                            RemoteUiController.getInstance(activity).clearUsb1Button(0);
                        }
                    }
                    // listMode sets or clears button 1 on the CD, CD-R, USB and page-10 button
                    // groups at once, whatever the current page is.
                    if (listMode > 0) {
                        RemoteUiController.getInstance(activity).setDiscCdSelected(1);
                        RemoteUiController.getInstance(activity).setDiscCdRSelected(1);
                        RemoteUiController.getInstance(activity).setUsb1Selected(1);
                        RemoteUiController.getInstance(activity).setUsb1IpodSelected(1);
                    } else {
                        RemoteUiController.getInstance(activity).clearDiscCd(1);
                        RemoteUiController.getInstance(activity).setDiscCdRNormal(1);
                        RemoteUiController.getInstance(activity).clearUsb1Button(1);
                        RemoteUiController.getInstance(activity).clearUsb1IpodButton(1);
                    }
                }

                // playState 0 shows the pause button and removes a "STOP" or "PRE STOP"
                // placeholder. 1 shows the play button. 4 and 6 write one of those placeholders,
                // clear both times and show the play button. 2 and 3 are handled after this
                // switch.
                switch (playState) {
                    case 0x0: {
                        ((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                        ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.VISIBLE);
                        ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                        String title2Text = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                        if (!TextUtils.isEmpty(title2Text)) {
                            if (title2Text.equals("STOP") || title2Text.equals("PRE STOP")) {
                                ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                                ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
                                ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                                ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                                ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            }
                        }
                        break;
                    }
                    case 0x1:
                        ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                        ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                        break;
                    case 0x4:
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("STOP");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.top_lTime)).setText("");
                        ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                        ((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                        ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                        ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                        ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                        break;
                    case 0x6:
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("PRE STOP");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.top_lTime)).setText("");
                        ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                        ((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                        ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                        ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                        ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                // On page 3 the titleMode from the last status reply is reapplied: 0x20 redraws
                // "Setup" and reselects DVD button 0, 0x1f redraws "Title", and any other value
                // restores the header text size.
                if (AppState.zoneIndex == 3) {
                    if (titleMode == 0x20) {
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Setup");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        RemoteUiController.getInstance(activity).setDiscDvdSelected(0);
                    } else if (titleMode == 0x1f) {
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Title");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                    }
                }
                // playState 2 and 3 show the forward and backward icons; every other state hides
                // the icon.
                if (playState == 0x2) {
                    ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setImageResource(R.drawable.forward);
                    ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.VISIBLE);
                } else if (playState == 0x3) {
                    ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setImageResource(R.drawable.backward);
                    ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.INVISIBLE);
                }
                // In state 2 or 3 only the times change: elapsed on the left, and remaining on
                // pages 1, 2, 10 and 8. Example: total 245 with elapsed 65 gives "1:05" and
                // "-3:00". The other states take the path below, which also updates titles, list
                // highlight and progress and clears requestedPageReply.
                if (playState == 0x2 || playState == 0x3) {
                    ((TextView) activity.findViewById(R.id.top_lTime)).setText(formatTime(elapsedTime / 60, elapsedTime % 60));
                    ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.VISIBLE);
                    if ((AppState.zoneIndex == 1) || (AppState.zoneIndex == 2) || (AppState.zoneIndex == 10) || (AppState.zoneIndex == 8)) {
                        ((TextView) activity.findViewById(R.id.top_rTime)).setText("-" + formatTime((totalTime - elapsedTime) / 60, (totalTime - elapsedTime) % 60));
                        ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                    }
                } else {
                    if (AppState.zoneIndex == 3) {
                        if (discTitle == 0 && chapterNo == 0) {
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) activity.findViewById(R.id.top_number)).setText(String.format("%d/%d", chapterNo, discChapters));
                            ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.VISIBLE);
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("Title " + Integer.toString(discTitle));
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Chapter " + Integer.toString(chapterNo));
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        }
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.INVISIBLE);
                        // Any stored placeholder state keeps both title lines visible.
                        if (titleMode > 0) {
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (AppState.zoneIndex == 1) {
                            ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.INVISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.subTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("Track " + trackNo);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.VISIBLE);
                        }
                        ((TextView) activity.findViewById(R.id.top_number)).setText(String.format("%d/%d", trackNo, trackCount));
                        ((TextView) activity.findViewById(R.id.top_number)).setVisibility(View.VISIBLE);
                    }
                    // Highlighting needs a positive track number and a page marked complete by
                    // reply 0x61.
                    if (trackNo > 0 && MainControlActivity.pageLoaded) {
                        String s1 = ((Title1TextView) activity.findViewById(R.id.top_title1)).getText().toString();
                        boolean matched = false;
                        // highlight the first list entry whose file index is the current track
                        for (int k = 0; k < 9; k++) {
                            // Slots past the buffer, or holding another index, are skipped. The
                            // first slot whose index equals trackNo ends the loop through the
                            // break below, matched or not, so at most one slot is tested.
                            if (pageTitles.size() <= k || pageIndexes.get(k).intValue() != trackNo) {
                                continue;
                            }
                            if (AppState.zoneIndex == 10) {
                                if (TextUtils.isEmpty(s1) || !s1.equals(pageTitles.get(k))) {
                                    MainControlActivity.ipodListAdapter.setSelection(-1);
                                    MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                                    matched = false;
                                } else {
                                    MainControlActivity.ipodListAdapter.setSelection(k);
                                    MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                                    matched = true;
                                }
                            } else if (folderIndex == chapterNo && AppState.zoneIndex == 9) {
                                MainControlActivity.usbListAdapter.setSelection(k);
                                MainControlActivity.usbListAdapter.notifyDataSetChanged();
                                matched = true;
                            } else if (folderIndex == chapterNo && AppState.zoneIndex == 2) {
                                MainControlActivity.discCdRAdapter.setSelection(k);
                                MainControlActivity.discCdRAdapter.notifyDataSetChanged();
                                matched = true;
                            } else {
                                matched = false;
                            }
                            break;
                        }
                        // With no match, or no slot holding trackNo, the selection is cleared on
                        // pages 10, 9 and 2.
                        if (!matched) {
                            if (AppState.zoneIndex == 10) {
                                MainControlActivity.ipodListAdapter.setSelection(-1);
                                MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                            } else if (AppState.zoneIndex == 9) {
                                MainControlActivity.usbListAdapter.setSelection(-1);
                                MainControlActivity.usbListAdapter.notifyDataSetChanged();
                            } else if (AppState.zoneIndex == 2) {
                                MainControlActivity.discCdRAdapter.setSelection(-1);
                                MainControlActivity.discCdRAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    ((TextView) activity.findViewById(R.id.top_lTime)).setText(formatTime(elapsedTime / 60, elapsedTime % 60));
                    ((TextView) activity.findViewById(R.id.top_lTime)).setVisibility(View.VISIBLE);
                    // Remaining time shows on pages 1, 10 and 8. On page 2 it shows only while
                    // modeIndex is 0 or less, that is after mode 1 of reply 0x60 or 0x61, or
                    // before any mode has arrived.
                    if ((AppState.zoneIndex == 1) || (AppState.zoneIndex == 10) || (AppState.zoneIndex == 8)
                            || ((AppState.zoneIndex == 2) && (modeIndex <= 0))) {
                        ((TextView) activity.findViewById(R.id.top_rTime)).setText("-" + formatTime((totalTime - elapsedTime) / 60, (totalTime - elapsedTime) % 60));
                    } else {
                        ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                    }
                    ((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);
                    // The progress bar shows on page 10 only, as elapsed over total in percent: 90
                    // of 360 gives 25. A total of 0 makes the float division infinite or NaN,
                    // which the int cast turns into Integer.MAX_VALUE or 0.
                    if (AppState.zoneIndex == 10) {
                        ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.VISIBLE);
                        MainControlActivity.progressBar.setProgress((int) (((float) elapsedTime / totalTime) * 100.0f));
                    } else {
                        ((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                    }

                    // Clearing requestedPageReply makes a later disc mode 0 wait until a status reply asks
                    // for page 0x53 again.
                    MainControlActivity.requestedPageReply = 0x0;
                }
                break;
            }

            // rx[1] picks the page: 0 gives page 12, 1 page 13 and 3 page 9; other values do
            // nothing. Pages 12 and 13 disable the arrows and page 9 enables them, and each
            // requests 0x50 only when the page changes.
            case 0x54:
                switch (rx[1]) {
                    case 0x0:
                        if (AppState.zoneIndex != 12) {
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 12, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 12);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                            MainControlActivity.radioController.sendCommand(0x50);
                        }
                        AppState.zoneIndex = 12;
                        break;
                    case 0x1:
                        if (AppState.zoneIndex != 13) {
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 13, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 13);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(false);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(false);
                            MainControlActivity.radioController.sendCommand(0x50);
                        }
                        AppState.zoneIndex = 13;
                        break;
                    case 0x3:
                        if (AppState.zoneIndex != 9) {
                            closePanels(activity);
                            MainControlActivity.deviceManager.showBottomPage(activity, 9, false);
                            MainControlActivity.deviceManager.showSourceTitle(activity, 9);
                            ((Button) activity.findViewById(R.id.iv_leftgo)).setEnabled(true);
                            ((Button) activity.findViewById(R.id.iv_rightgo)).setEnabled(true);
                            MainControlActivity.radioController.sendCommand(0x50);
                        }
                        AppState.zoneIndex = 9;
                        break;
                    default:
                        break;
                }
                break;

            case 0x56: {
                int fieldType = rx[1] * 256 + rx[2];
                String s = "";
                // A frame of three bytes or fewer gives an empty string, which still replaces a
                // line whose text is not already empty.
                int textLength = rx.length - 3;
                if (textLength > 0) {
                    byte textBytes[] = new byte[textLength];
                    int k = 3;
                    while (k < rx.length) {
                        // Every byte outside 32 to 125, and each of ! # $ % & * @ ^, is replaced
                        // by '_' both in textBytes and in rx itself, so the text is plain ASCII.
                        // For example, 'A', '&', 'B' decode to "A_B".
                        if ((rx[k] < 32) || (rx[k] > 126) || (rx[k] == 126) || (rx[k] == 33) || (rx[k] == 64) || (rx[k] == 35) || (rx[k] == 36) ||
                                (rx[k] == 37) || (rx[k] == 94) || (rx[k] == 38) || (rx[k] == 42)) {
                            rx[k] = '_';
                        }
                        textBytes[k - 3] = (byte) rx[k];
                        k++;
                    }
                    try {
                        s = new String(textBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();

                        s = "";
                    }

                }
                String s2 = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                if (!TextUtils.isEmpty(s2)) {
                    if (s2.equals("Title") || s2.equals("Setup") || s2.equals("Loading") || s2.equals("Upgrading") ||
                            s2.equals("USB Loading") || s2.equals("STOP") || s2.equals("PRE STOP")) {
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                    }
                }
                switch (fieldType) {
                    case 0: {
                        String s1 = ((Title1TextView) activity.findViewById(R.id.top_title1)).getText().toString();
                        // Each line is rewritten only when the text differs, so repeated replies
                        // do not restart its scrolling.
                        if (s1.equals(s)) {
                            break;
                        }
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).setText(s);
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                        ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title1)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                        break;
                    }
                    case 0x1:
                        s2 = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                        if (s2.equals(s)) {
                            break;
                        }
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).setText(s);
                        ((TextView) activity.findViewById(R.id.top_title2)).setVisibility(View.VISIBLE);
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                        ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                        break;
                    case 0x2: {
                        String s3 = ((Title3TextView) activity.findViewById(R.id.top_title3)).getText().toString();
                        if (s3.equals(s)) {
                            break;
                        }
                        ((TextView) activity.findViewById(R.id.top_title3)).setText(s);
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                        ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                        ((TextView) activity.findViewById(R.id.top_title3)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                        break;
                    }
                    // Type 6 is used only on page 10; on other pages it is dropped.
                    case 0x6:
                        if (AppState.zoneIndex == 10) {
                            ((TextView) activity.findViewById(R.id.usb_ipod_hits)).setText(s);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }

            case 0x58: {
                Log.d("Co-debug", "0x58");
                // featureFlags is the big-endian value of rx[1..4] with the low byte masked; for
                // example, rx[1..4] = 0, 0x40, 0, 3 gives 0x400003.
                featureFlags = 256 * (256 * (256 * rx[1] + rx[2]) + rx[3]) + (rx[4] & 0xff);
                // With sourceLocked, position 0 is removed and r becomes 1, which shifts every
                // position below by one: bit 0x2 then governs position 4 instead of 3. Throughout
                // this case a set bit removes its position from selectedPositions and a clear bit
                // adds it. This is the same set that power-off fills with every position.
                int r = 0;
                if (AppState.sourceLocked) {
                    ListAdapterHolder.selectedPositions.remove(Integer.valueOf(0));
                    r = 1;
                }
                // For the two names tested here, compared in upper case, bits 0x400000 and
                // 0x800000 govern positions r+1 and r+2 separately. For every other name, bit 0x1
                // governs both together.
                if (MainControlActivity.connectedDeviceName.toUpperCase().contains("JWM90A") || MainControlActivity.connectedDeviceName.toUpperCase().contains("JWM92A")) {
                    if ((featureFlags & 0x400000) > 0) {
                        if (ListAdapterHolder.selectedPositions.contains(r + 1)) {
                            ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 1));
                        }
                    } else {
                        if (!ListAdapterHolder.selectedPositions.contains(r + 1)) {
                            ListAdapterHolder.selectedPositions.add(r + 1);
                        }
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                    if ((featureFlags & 0x800000) > 0) {
                        if (ListAdapterHolder.selectedPositions.contains(r + 2)) {
                            ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 2));
                        }
                    } else {
                        if (!ListAdapterHolder.selectedPositions.contains(r + 2)) {
                            ListAdapterHolder.selectedPositions.add(r + 2);
                        }
                    }
                } else {
                    if ((featureFlags & 1) > 0) {
                        if (ListAdapterHolder.selectedPositions.contains(r + 1)) {
                            ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 1));
                        }
                        if (ListAdapterHolder.selectedPositions.contains(r + 2)) {
                            ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 2));
                        }
                    } else {
                        if (!ListAdapterHolder.selectedPositions.contains(r + 1)) {
                            ListAdapterHolder.selectedPositions.add(r + 1);
                        }
                        if (!ListAdapterHolder.selectedPositions.contains(r + 2)) {
                            ListAdapterHolder.selectedPositions.add(r + 2);
                        }
                    }
                }
                MainControlActivity.listAdapter.notifyDataSetChanged();
                // Bit 0x2 governs position r+3, and the list is refreshed after each change.
                if ((featureFlags & 2) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 3)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 3));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 3)) {
                        ListAdapterHolder.selectedPositions.add(r + 3);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                // Bit 0x4 governs position r+0, which is position 1 while the source is locked.
                if ((featureFlags & 4) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 0)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 0));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 0)) {
                        ListAdapterHolder.selectedPositions.add(r + 0);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                // Bit 0x4000 governs position r+4.
                if ((featureFlags & 0x4000) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 4)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 4));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 4)) {
                        ListAdapterHolder.selectedPositions.add(r + 4);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                // Position r+5 is removed if either 0x8 or 0x40 is set, and added only when both
                // are clear.
                if (((featureFlags & 8) > 0) || ((featureFlags & 0x40) > 0)) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 5)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 5));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 5)) {
                        ListAdapterHolder.selectedPositions.add(r + 5);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                // The remaining bits each govern one position: 0x80 r+6, 0x100 r+7, 0x20000 r+8,
                // 0x40000 r+9, 0x80000 r+10 and 0x100000 r+11.
                if ((featureFlags & 0x80) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 6)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 6));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 6)) {
                        ListAdapterHolder.selectedPositions.add(r + 6);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                if ((featureFlags & 0x100) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 7)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 7));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 7)) {
                        ListAdapterHolder.selectedPositions.add(r + 7);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                if ((featureFlags & 0x20000) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 8)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 8));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 8)) {
                        ListAdapterHolder.selectedPositions.add(r + 8);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                if ((featureFlags & 0x40000) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 9)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 9));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 9)) {
                        ListAdapterHolder.selectedPositions.add(r + 9);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                if ((featureFlags & 0x80000) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 10)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 10));
                    }
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                } else {
                    if (!ListAdapterHolder.selectedPositions.contains(r + 10)) {
                        ListAdapterHolder.selectedPositions.add(r + 10);
                        MainControlActivity.listAdapter.notifyDataSetChanged();
                    }
                }
                if ((featureFlags & 0x100000) > 0) {
                    if (ListAdapterHolder.selectedPositions.contains(r + 11)) {
                        ListAdapterHolder.selectedPositions.remove(Integer.valueOf(r + 11));
                    }
                } else {
                    // When bit 0x100000 is clear and r+11 is already in the set, the method
                    // returns here, before the final refresh; the refreshes above have already run
                    // for the other positions.
                    if (ListAdapterHolder.selectedPositions.contains(r + 11)) {
                        return;
                    }
                    ListAdapterHolder.selectedPositions.add(r + 11);
                }
                MainControlActivity.listAdapter.notifyDataSetChanged();
                break;
            }

            // Reply 0x5c resets volumeMax to 40 and stores, as chars, the zone defaults from
            // rx[3], rx[5] and rx[7] and the tone positions and defaults from rx[11..20]. They
            // take effect at the next 0x51 or 0x5f reply, which reads them as old positions and
            // defaults.
            case 0x5c:
                volumeMax = 40;
                zone1Default = (char) rx[3];
                zone2Default = (char) rx[5];
                zone3Default = (char) rx[7];
                bassPosition = (char) rx[11];
                bassDefault = (char) rx[12];
                extraA = (char) rx[13];
                extraB = (char) rx[14];
                treblePosition = (char) rx[15];
                trebleDefault = (char) rx[16];
                balancePosition = (char) rx[17];
                balanceDefault = (char) rx[18];
                fadePosition = (char) rx[19];
                fadeDefault = (char) rx[20];
                break;

            // Preset-name reply: rx[1] is the band (0 or 2 for AM, 1 or 3 for FM), rx[3] the
            // preset number and rx[7..] the name, trimmed. AM names go to preset button presetNo +
            // 1 and FM names to presetNo + 2, the same offsets reply 0x52 uses.
            case 0x5d: {
                Log.d("debug", "preset " + rx[3]);
                int band = rx[1];
                if (band == 0 || band == 2) {
                    int presetNo = rx[3];
                    String s = "";
                    int textLength = rx.length - 7;
                    // A frame of seven bytes or fewer sets an empty label; the bytes here are not
                    // filtered the way reply 0x56 filters them.
                    if (textLength > 0) {
                        byte textBytes[] = new byte[textLength];
                        for (int k = 7; k < rx.length; k++) {
                            textBytes[k - 7] = (byte) rx[k];
                        }
                        try {
                            s = new String(textBytes, "UTF-8").trim();
                            Log.d("debug", "preset content AM " + s);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    FontHelper.setAmPresetLabel(activity, presetNo + 1, s);
                    // Only AM preset 12 and FM preset 18 reach queueCommand(0x5d) below; every
                    // other preset returns, as does any other band.
                    if (presetNo != 12) {
                        return;
                    }
                } else if (band == 1 || band == 3) {
                    int presetNo = rx[3];
                    String s = "";
                    int textLength = rx.length - 7;
                    if (textLength > 0) {
                        byte textBytes[] = new byte[textLength];
                        for (int k = 7; k < rx.length; k++) {
                            textBytes[k - 7] = (byte) rx[k];
                        }
                        try {
                            s = new String(textBytes, "UTF-8").trim();
                            Log.d("debug", "preset content FM " + s);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    FontHelper.setFmPresetLabel(activity, presetNo + 2, s);
                    if (presetNo != 18) {
                        return;
                    }
                } else {
                    return;
                }
                MainControlActivity.radioController.queueCommand(0x5d);
                break;
            }

            // On page 8 only, rx[2] 1 shows the play button and 2 shows the pause button; other
            // values and other pages change nothing.
            case 0x5e:
                if (AppState.zoneIndex == 8) {
                    switch (rx[2]) {
                        case 1:
                            ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                            ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.VISIBLE);
                            ((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                break;

            // Zone reply carrying the volume, the sub and three zone levels and sources, the tone
            // levels, zone flags, mode flags and EQ mode, with an optional current zone at rx[21]
            // and last zone at rx[22]. A frame shorter than 21 bytes throws, since rx[20] is
            // always read.
            case 0x5f: {
                // As in reply 0x58, a locked source drops position 0 from selectedPositions.
                if (AppState.sourceLocked && ListAdapterHolder.selectedPositions.contains(0)) {
                    ListAdapterHolder.selectedPositions.remove(Integer.valueOf(0));
                }
                volumeLevel = rx[1];
                subLevel = rx[2];
                zone1Level = rx[3];
                zone1Source = rx[4];
                zone2Level = rx[5];
                zone2Source = rx[6];
                zone3Level = rx[7];
                zone3Source = rx[8];
                bassLevel = rx[11];
                midLevel = rx[12];
                trebleLevel = rx[13];
                balanceLevel = rx[14];
                fadeLevel = rx[15];
                zoneFlags = rx[16];
                int statusByte = rx[17];
                int modeFlags = rx[18];
                int eqMode = rx[19];
                int spare = rx[20];
                // currentZone is reset to 0 on each reply and only rx[21] sets it, so a 21-byte
                // frame means zone 0. In zone-select mode hideMuteIcon is set by a frame carrying
                // rx[21] but not cleared by a shorter one, so it stays set until a reply arrives
                // outside zone-select mode.
                AppState.currentZone = 0;
                if (AppState.zoneSelectMode) {
                    if (rx.length > 21) {
                        AppState.currentZone = rx[21];
                        AppState.hideMuteIcon = true;
                    }
                    if (rx.length > 22) {
                        AppState.lastZone = rx[22];
                        AppState.zoneSwitching = true;
                    } else {
                        AppState.zoneSwitching = false;
                    }
                } else {
                    AppState.hideMuteIcon = false;
                    AppState.zoneSwitching = false;
                }
                // Bass, treble, balance and fade get the same signed conversion as in reply 0x51.
                if (bassLevel > 128) {
                    bassLevel -= 256;
                }
                if (trebleLevel > 128) {
                    trebleLevel -= 256;
                }
                if (balanceLevel > 128) {
                    balanceLevel -= 256;
                }
                if (fadeLevel > 128) {
                    fadeLevel -= 256;
                }
                // Mode bit 0x1 selects audio button 0.
                if ((modeFlags & 1) > 0) {
                    RemoteUiController.getInstance(activity).setAudioSelected(0);
                } else {
                    RemoteUiController.getInstance(activity).clearAudioButton(0);
                }
                // A 0 default from reply 0x5c is replaced by 40 before the zone sliders use it.
                if (zone1Default == 0x0) {
                    zone1Default = 40;
                }
                if (zone2Default == 0x0) {
                    zone2Default = 40;
                }
                if (zone3Default == 0x0) {
                    zone3Default = 40;
                }
                // A set zoneFlags bit hides that zone's handle and skips its slider update. A
                // clear bit shows the handle for a positive level and redraws the slider with an
                // old value of 0.
                if ((zoneFlags & 1) > 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                } else {
                    if (zone1Level > 0) {
                        ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) activity.findViewById(R.id.zones_move1)).setVisibility(View.INVISIBLE);
                    }
                    RemoteUiController.getInstance(activity).updateSlideImage(activity, MainControlActivity.zone1MoveLayout, (ImageView) activity.findViewById(R.id.zones_move1),
                            MainControlActivity.zone1Drawable, zone1Level, 0, zone1Default);
                }
                if ((zoneFlags & 2) > 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                } else {
                    if (zone2Level > 0) {
                        ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) activity.findViewById(R.id.zones_move2)).setVisibility(View.INVISIBLE);
                    }
                    RemoteUiController.getInstance(activity).updateSlideImage(activity, MainControlActivity.zone2MoveLayout, (ImageView) activity.findViewById(R.id.zones_move2),
                            MainControlActivity.zone2Drawable, zone2Level, 0, zone2Default);
                }
                if ((zoneFlags & 4) > 0) {
                    ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                } else {
                    if (zone3Level > 0) {
                        ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) activity.findViewById(R.id.zones_move3)).setVisibility(View.INVISIBLE);
                    }
                    RemoteUiController.getInstance(activity).updateSlideImage(activity, MainControlActivity.zone3MoveLayout, (ImageView) activity.findViewById(R.id.zones_move3),
                            MainControlActivity.zone3Drawable, zone3Level, 0, zone3Default);
                }
                // The old positions come from the char fields of reply 0x5c with the same signed
                // conversion; subOld only feeds the sub slider below.
                int subOld = subPosition;
                if (subOld > 128) {
                    subOld -= 256;
                }
                int bassOld = bassPosition;
                if (bassOld > 128) {
                    bassOld -= 256;
                }
                int trebleOld = treblePosition;
                if (trebleOld > 128) {
                    trebleOld -= 256;
                }
                int balanceOld = balancePosition;
                if (balanceOld > 128) {
                    balanceOld -= 256;
                }
                int fadeOld = fadePosition;
                if (fadeOld > 128) {
                    fadeOld -= 256;
                }
                RemoteUiController.getInstance(activity).updateSlideImageDirectional(activity, MainControlActivity.bassMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_bass),
                        MainControlActivity.bassDrawable, bassLevel, bassOld, bassDefault);
                RemoteUiController.getInstance(activity).updateSlideImageDirectional(activity, MainControlActivity.trebleMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_treble),
                        MainControlActivity.trebleDrawable, trebleLevel, trebleOld, trebleDefault);
                RemoteUiController.getInstance(activity).updateSlideImageDirectional(activity, MainControlActivity.balMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_bal),
                        MainControlActivity.balanceMoveDrawable, balanceLevel, balanceOld, balanceDefault);
                RemoteUiController.getInstance(activity).updateSlideImageDirectional(activity, MainControlActivity.fadeMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_fade),
                        MainControlActivity.fadeDrawable, fadeLevel, fadeOld, fadeDefault);
                // For the two names tested here, the sub controls work only while the current zone
                // is 0. Any other zone disables them, dims them to 0.4, hides the handle and
                // changes the sub label's text colour.
                if (MainControlActivity.connectedDeviceName.toUpperCase().contains("JWM90A") || MainControlActivity.connectedDeviceName.toUpperCase().contains("JWM92A")) {
                    if (AppState.currentZone != 0) {
                        ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(false);
                        ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(false);
                        ((Button) activity.findViewById(R.id.audio_cut_sub)).setAlpha(0.4F);
                        ((Button) activity.findViewById(R.id.audio_boost_sub)).setAlpha(0.4F);
                        ((ImageView) activity.findViewById(R.id.audio_move_sub)).setVisibility(View.INVISIBLE);
                        ((Button) activity.findViewById(R.id.audio_sub)).setTextColor(Color.parseColor("#40505c"));
                    } else {
                        ((Button) activity.findViewById(R.id.audio_cut_sub)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.audio_boost_sub)).setEnabled(true);
                        ((Button) activity.findViewById(R.id.audio_cut_sub)).setAlpha(1.00F);
                        ((Button) activity.findViewById(R.id.audio_boost_sub)).setAlpha(1.00F);
                        ((ImageView) activity.findViewById(R.id.audio_move_sub)).setVisibility(View.VISIBLE);
                        RemoteUiController.getInstance(activity).updateSlideImage(activity, MainControlActivity.subMoveLayout, (ImageView) activity.findViewById(R.id.audio_move_sub),
                                MainControlActivity.subDrawable, subLevel, subOld, subDefault);
                        ((Button) activity.findViewById(R.id.audio_sub)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                // eqMode 0 to 4 updates button 1 and its label. Other values leave both as they
                // were, without the early return that reply 0x51 uses.
                switch (eqMode) {
                    case 0:
                        RemoteUiController.getInstance(activity).clearAudioButton(1);
                        FontHelper.setLabel(activity, 1, "Equalizer\nFlat");
                        break;
                    case 1:
                        RemoteUiController.getInstance(activity).setAudioSelected(1);
                        FontHelper.setLabel(activity, 1, "Equalizer\nRock");
                        break;
                    case 2:
                        RemoteUiController.getInstance(activity).setAudioSelected(1);
                        FontHelper.setLabel(activity, 1, "Equalizer\nClassical");
                        break;
                    case 3:
                        RemoteUiController.getInstance(activity).setAudioSelected(1);
                        FontHelper.setLabel(activity, 1, "Equalizer\nPop");
                        break;
                    case 4:
                        RemoteUiController.getInstance(activity).setAudioSelected(1);
                        FontHelper.setLabel(activity, 1, "Equalizer\nUser");
                        break;
                    default:
                        break;
                }
                // With hideMuteIcon and either sourceLocked or zoneSelectMode, the list item shows
                // zoneNames[currentZone], so rx[21] must be a valid index into zoneNames.
                if (AppState.hideMuteIcon && (AppState.sourceLocked || AppState.zoneSelectMode)) {
                    MainControlActivity.listAdapter.setItem(AppState.zoneNames[AppState.currentZone]);
                    MainControlActivity.listAdapter.notifyDataSetChanged();
                }
                // Zone-select mode without hideMuteIcon keeps a speakerFlags bit only when that
                // zone's level is positive: flags 7 with levels 10, 0 and 5 give 1 + 4 = 5.
                if (AppState.zoneSelectMode && !AppState.hideMuteIcon) {
                    int activeFlags = 0;
                    if ((zone1Level > 0) && ((speakerFlags & 1) > 0)) {
                        activeFlags = 1;
                    }
                    if ((zone2Level > 0) && ((speakerFlags & 2) > 0)) {
                        activeFlags += 2;
                    }
                    if ((zone3Level > 0) && ((speakerFlags & 4) > 0)) {
                        activeFlags += 4;
                    }
                    speakerFlags = activeFlags;
                }
                // Runs after speakerFlags is narrowed, so the zone rows match it.
                updateZoneButtons(activity);
                break;
            }

            // Folder reply: rx[1] is the mode, rx[2..3] the folder number and rx[10..] the name,
            // filtered as in reply 0x56. The name goes to the folder label of page 10, 2 or 9.
            case 0x60: {
                int mode = rx[1];
                // folderIndex is stored on every 0x60 reply, whatever the page; reply 0x53
                // compares it with chapterNo for its list highlight.
                folderIndex = 256 * rx[2] + rx[3];
                String folderName = "";
                int textLength = rx.length - 10;
                if (textLength > 0) {
                    byte textBytes[] = new byte[textLength];
                    for (int k = 10; k < rx.length; k++) {
                        if ((rx[k] < 32) || (rx[k] > 126) || (rx[k] == 126) || (rx[k] == 33) || (rx[k] == 64) || (rx[k] == 35) || (rx[k] == 36) ||
                                (rx[k] == 37) || (rx[k] == 94) || (rx[k] == 38) || (rx[k] == 42)) {
                            rx[k] = '_';
                        }
                        textBytes[k - 10] = (byte) rx[k];
                    }
                    try {
                        folderName = new String(textBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();

                        folderName = "";
                    }
                }
                if (AppState.zoneIndex == 10) {
                    ((TextView) activity.findViewById(R.id.usb_ipod_Folder)).setText(folderName);
                } else if (AppState.zoneIndex == 2) {
                    ((TextView) activity.findViewById(R.id.disc_cd_r_Albums)).setText(folderName);
                } else if (AppState.zoneIndex == 9) {
                    ((TextView) activity.findViewById(R.id.usb1_Albums)).setText(folderName);
                }
                String title2Text = ((Title2TextView) activity.findViewById(R.id.top_title2)).getText().toString();
                if (!TextUtils.isEmpty(title2Text)) {
                    if (!title2Text.equals("Title") && !title2Text.equals("Setup") && !title2Text.equals("Loading") && !title2Text.equals("Upgrading") && !title2Text.equals("USB Loading") &&
                            !title2Text.equals("STOP") && !title2Text.equals("PRE STOP")) {
                        if (mode > 0x01) {
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).stopScrolling();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).prepare();
                            ((Title1TextView) activity.findViewById(R.id.top_title1)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_title2)).setTextSize(AppState.headerTextSize);
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).stopScrolling();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).prepare();
                            ((Title2TextView) activity.findViewById(R.id.top_title2)).startScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).stopScrolling();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).prepare();
                            ((Title3TextView) activity.findViewById(R.id.top_title3)).startScrolling();
                            ((TextView) activity.findViewById(R.id.top_rTime)).setText("");
                            ((TextView) activity.findViewById(R.id.top_lTime)).setText("");
                        }
                    }
                }

                // For the two names tested here, buttons 3 to 5 are cleared whatever the mode.
                if ((MainControlActivity.connectedDeviceName.contains("MS2A") || MainControlActivity.connectedDeviceName.contains("MS3A"))) {
                    RemoteUiController.getInstance(activity).clearUsb1Button(3);
                    RemoteUiController.getInstance(activity).clearUsb1Button(4);
                    RemoteUiController.getInstance(activity).clearUsb1Button(5);
                } else {
                    // Modes 1 to 3 select one of buttons 3 to 5 and clear the other two. On page 9
                    // the case ends there; on page 2 modeIndex records 0 to 2 for the
                    // remaining-time rule in reply 0x53.
                    switch (mode) {
                        case 0x1:
                            if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1ItemSelected(3);
                                RemoteUiController.getInstance(activity).clearUsb1Button(4);
                                RemoteUiController.getInstance(activity).clearUsb1Button(5);
                                return;
                            }
                            if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(3);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(4);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(5);
                                modeIndex = 0;
                            }
                            break;

                        case 0x2:
                            if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1ItemSelected(4);
                                RemoteUiController.getInstance(activity).clearUsb1Button(3);
                                RemoteUiController.getInstance(activity).clearUsb1Button(5);
                                return;
                            }
                            if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(4);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(3);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(5);
                                modeIndex = 1;
                            }
                            break;

                        case 0x3:
                            if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1ItemSelected(5);
                                RemoteUiController.getInstance(activity).clearUsb1Button(3);
                                RemoteUiController.getInstance(activity).clearUsb1Button(4);
                                return;
                            }
                            if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(5);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(3);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(4);
                                modeIndex = 2;
                            }
                            break;

                        default:
                            break;
                    }
                }

                break;
            }

            // List entry reply. rx[1] is the mode, rx[2..5] the item value, rx[6..9] the item
            // index counted from 1, rx[10..13] the total, and the name runs from rx[14] to the
            // end, filtered like reply 0x56. Entries arrive one per reply and land in the page
            // buffers at slot (index − 1) mod pageSize.
            case 0x61: {
                int mode = rx[1];
                // Each field is a big-endian 32-bit value: rx[6..9] = 0, 0, 0, 12 gives itemIndex
                // 12.
                int itemValue = 256 * (256 * (256 * rx[2] + rx[3]) + rx[4]) + rx[5];
                int itemIndex = 256 * (256 * (256 * rx[6] + rx[7]) + rx[8]) + rx[9];
                int itemTotal = 256 * (256 * (256 * rx[10] + rx[11]) + rx[12]) + rx[13];
                Log.d("20171221", "fileindex " + itemIndex);
                String itemName = "";
                // The name is filtered as in reply 0x56; a frame of 14 bytes or fewer gives an
                // empty name.
                int textLength = rx.length - 14;
                if (textLength > 0) {
                    byte textBytes[] = new byte[textLength];
                    for (int k = 14; k < rx.length; k++) {
                        if ((rx[k] < 32) || (rx[k] > 126) || (rx[k] == 126) || (rx[k] == 33) || (rx[k] == 64) || (rx[k] == 35) || (rx[k] == 36) ||
                                (rx[k] == 37) || (rx[k] == 94) || (rx[k] == 38) || (rx[k] == 42)) {
                            rx[k] = '_';
                        }
                        textBytes[k - 14] = (byte) rx[k];
                    }
                    try {
                        itemName = new String(textBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();

                        itemName = "";
                    }
                }

                // The page size is 8 on page 10 and 9 elsewhere; it sets both the page label and
                // the buffer slot.
                int pageSize = 9;
                if (AppState.zoneIndex == 10)
                    pageSize = 8;

                int pageCount;
                // These are ceiling divisions. With total 20 and pageSize 9 there are 3 pages, and index
                // 10 is on page 2 ("Page 2/3"). Index 0 gives page 0, and total 0 gives "Page
                // 0/0".
                if (itemTotal % pageSize > 0) {
                    pageCount = (itemTotal / pageSize) + 1;
                } else {
                    pageCount = itemTotal / pageSize;
                }
                int pageNo;
                if (itemIndex % pageSize > 0) {
                    pageNo = (itemIndex / pageSize) + 1;
                } else {
                    pageNo = itemIndex / pageSize;
                }
                String pageLabel = "Page " + Integer.toString(pageNo) + "/" + Integer.toString(pageCount);

                if (AppState.zoneIndex == 10)
                    ((TextView) activity.findViewById(R.id.usb_ipod_page)).setText(pageLabel);
                else if (AppState.zoneIndex == 2)
                    ((TextView) activity.findViewById(R.id.disc_cd_r_page)).setText(pageLabel);
                else if (AppState.zoneIndex == 9) {
                    // For this name the USB page label stays blank, as reply 0x11 leaves it.
                    if (MainControlActivity.connectedDeviceName.contains("MS3A")) {
                        ((TextView) activity.findViewById(R.id.usb_page)).setText("");
                    } else {
                        ((TextView) activity.findViewById(R.id.usb_page)).setText(pageLabel);
                    }

                }

                int pageSlot;
                // Index 0 counts as slot 0 and so starts a fresh buffer, but it is not stored
                // below, because only positive indexes are. With size 9, index 10 gives slot 0 (a
                // new page) and index 14 gives slot 4.
                if (itemIndex != 0x0) {
                    pageSlot = (itemIndex - 1) % pageSize;
                } else {
                    pageSlot = 0x0;
                }

                // the first entry of a page starts a fresh page buffer
                if (pageSlot == 0x0) {
                    // The three buffers are refilled with pageSize blank entries together, which keeps
                    // their sizes equal. The highlight code in reply 0x53 relies on that.
                    pageTitles.clear();
                    pageIndexes.clear();
                    pageValues.clear();
                    // Blank slots hold "", 0 and 0, so a blank slot's index never equals the
                    // positive trackNo that reply 0x53 searches for.
                    for (int k = 0; k < pageSize; k++) {
                        pageTitles.add("");
                        pageIndexes.add(0);
                        pageValues.add(0);
                    }

                    // A new page drops the list highlight on pages 10 and 9; page 2 keeps its
                    // selection.
                    if (AppState.zoneIndex == 10) {
                        MainControlActivity.ipodListAdapter.setSelection(-1);
                        MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                    } else if (AppState.zoneIndex == 9) {
                        MainControlActivity.usbListAdapter.setSelection(-1);
                        MainControlActivity.usbListAdapter.notifyDataSetChanged();
                    }
                }

                Log.d("debug", "file index " + itemIndex);
                if (itemIndex > 0) {
                    int slot = (itemIndex - 1) % pageSize;
                    // The size check covers a buffer filled under another page size: after a
                    // page-10 buffer of 8 entries, a page-9 entry for slot 8 is dropped.
                    if (slot < pageTitles.size()) {
                        pageTitles.set(slot, itemName);
                        pageIndexes.set(slot, itemIndex);
                        pageValues.set(slot, itemValue);
                    }
                }

                // On pages 9, 10 and 2 the whole buffer is copied into the page's name list, its
                // adapter is refreshed and 0x53 is requested. Each received entry therefore asks
                // for a fresh 0x53 reply, whose handling can rerun the track highlight.
                if (AppState.zoneIndex == 9) {
                    // folderNames, ipodNames and chapterNames must already hold 9, 8 and 9
                    // entries. set() replaces entries but never grows a list.
                    for (int k = 0; k < 9; k++) {
                        if (k < pageTitles.size()) {
                            MainControlActivity.folderNames.set(k, pageTitles.get(k));
                        }
                    }

                    MainControlActivity.usbListAdapter.notifyDataSetChanged();
                    MainControlActivity.radioController.sendCommand(0x53);

                } else if (AppState.zoneIndex == 10) {
                    // Page 10 copies 8 entries.
                    for (int k = 0; k < 8; k++) {
                        if (k < pageTitles.size()) {
                            MainControlActivity.ipodNames.set(k, pageTitles.get(k));
                        }
                    }

                    MainControlActivity.ipodListAdapter.notifyDataSetChanged();
                    MainControlActivity.radioController.sendCommand(0x53);

                } else if (AppState.zoneIndex == 2) {
                    for (int k = 0; k < 9; k++) {
                        if (k < pageTitles.size()) {
                            MainControlActivity.chapterNames.set(k, pageTitles.get(k));
                        }
                    }
                    MainControlActivity.discCdRAdapter.notifyDataSetChanged();
                    MainControlActivity.radioController.sendCommand(0x53);

                }

                if ((MainControlActivity.connectedDeviceName.contains("MS2A") || MainControlActivity.connectedDeviceName.contains("MS3A"))) {
                    RemoteUiController.getInstance(activity).clearUsb1Button(3);
                    RemoteUiController.getInstance(activity).clearUsb1Button(4);
                    RemoteUiController.getInstance(activity).clearUsb1Button(5);
                } else {
                    // Same mode mapping as reply 0x60, but without the early end on page 9, so the
                    // page-complete check below always runs.
                    switch (mode) {
                        case 0x1:
                            if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1ItemSelected(3);
                                RemoteUiController.getInstance(activity).clearUsb1Button(4);
                                RemoteUiController.getInstance(activity).clearUsb1Button(5);
                            }
                            if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(3);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(4);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(5);
                                modeIndex = 0;
                            }
                            break;
                        case 0x2:
                            if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1ItemSelected(4);
                                RemoteUiController.getInstance(activity).clearUsb1Button(3);
                                RemoteUiController.getInstance(activity).clearUsb1Button(5);
                            }
                            if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(4);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(3);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(5);
                                modeIndex = 1;
                            }
                            break;
                        case 0x3:
                            if (AppState.zoneIndex == 9) {
                                RemoteUiController.getInstance(activity).setUsb1ItemSelected(5);
                                RemoteUiController.getInstance(activity).clearUsb1Button(3);
                                RemoteUiController.getInstance(activity).clearUsb1Button(4);
                            }
                            if (AppState.zoneIndex == 2) {
                                RemoteUiController.getInstance(activity).setDiscCdRSelected(5);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(3);
                                RemoteUiController.getInstance(activity).setDiscCdRNormal(4);
                                modeIndex = 2;
                            }
                            break;

                        default:
                            break;

                    }
                }

                // the list is complete once the last entry of a full page (or of the list) has arrived
                if ((AppState.zoneIndex == 9) || (AppState.zoneIndex == 2)) {
                    // With size 9 and total 20, full pages end at 18, so indexes 9 and 18 mark the
                    // page complete. Index 20, the last entry of the partial page, does too, while
                    // 19 and other indexes clear it. A total of 0 marks the page complete only for
                    // index 0.
                    if (itemIndex <= (itemTotal - (itemTotal % 9))) {
                        if (itemIndex % 9 == 0) {
                            MainControlActivity.pageLoaded = true;
                        } else {
                            MainControlActivity.pageLoaded = false;
                        }
                    } else {
                        if (itemIndex == itemTotal) {
                            MainControlActivity.pageLoaded = true;
                        } else {
                            MainControlActivity.pageLoaded = false;
                        }
                    }
                }

                if ((AppState.zoneIndex == 10)) {
                    // Page 10 uses the same rule with pages of 8: a total of 20 completes at 8, 16
                    // and 20.
                    if (itemIndex <= (itemTotal - (itemTotal % 8))) {
                        if (itemIndex % 8 == 0) {
                            MainControlActivity.pageLoaded = true;
                        } else {
                            MainControlActivity.pageLoaded = false;
                        }
                    } else {
                        if (itemIndex == itemTotal) {
                            MainControlActivity.pageLoaded = true;
                        } else {
                            MainControlActivity.pageLoaded = false;
                        }
                    }
                }

                break;
            }

            case 0x62:
                // Reply 0x62 only stores rx[1] in deviceStatus.
                MainControlActivity.deviceStatus = rx[1];
                break;

            default:
                break;
        }
    }
}
