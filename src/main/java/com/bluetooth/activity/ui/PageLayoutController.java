/*
 * Switches the panels, the top status strip and the bottom transport controls of the main control
 * screen to match the selected audio source. showBottomPage takes a source id and maps it to an
 * adapter source index. It then shows the matching source panel through a show*Layout helper and
 * sets the play, pause, skip, mute and volume views. Each show*Layout helper starts with
 * hideAllLayouts, which hides the source, info, audio and setup panels and resets
 * AppState.openPanel to 0, so openPanel must be read before any of them runs. showSourceTitle and
 * clearTopLayout fill the top strip through the static mainActivity, and several branches disable
 * or hide controls when connectedDeviceName contains "MS3A" or "MS2A".
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.ControlUtils;
import com.jalnovex.view.Title1TextView;
import com.jalnovex.view.Title2TextView;
import com.jalnovex.view.Title3TextView;

public class PageLayoutController {

    /**
     * Static, so every instance uses the activity passed to the most recent two-argument
     * constructor, and it is null until one runs. clearTopLayout, setSignalStrength,
     * showSourceTitle, showPowerLayout and the usb_page line of showUsb1Layout read it instead of
     * an activity parameter.
     */
    private static Activity mainActivity;

    /**
     * Holds four icons at indexes 0 to 3, looked up directly by the level passed to
     * setSignalStrength.
     */
    private int[] signalStrengthIcons = new int[]{R.drawable.radio_streng0, R.drawable.radio_streng1, R.drawable.radio_streng2, R.drawable.radio_streng3};

    /**
     * Receives the selected flag and a source index from showBottomPage, setListSelected and
     * showPowerLayout. Each change is followed by notifyDataSetChanged, either at once or in the
     * shared tail of showBottomPage, so the list redraws.
     */
    private com.bluetooth.adapter.ListAdapterHolder adapter;

    /**
     * Leaves adapter null and mainActivity unchanged, so any method that touches the adapter needs
     * an instance built with the two-argument constructor.
     */
    public PageLayoutController() {

    }

    /**
     * Overwrites the shared static mainActivity, so the newest instance decides which activity all
     * instances write their top-strip changes to.
     */
    public PageLayoutController(com.bluetooth.adapter.ListAdapterHolder adapter, Activity mainActivity) {
        super();
        this.adapter = adapter;
        PageLayoutController.mainActivity = mainActivity;
    }

    /**
     * Shows exactly one of the two mute buttons and swaps the volume icon to match. It sets both
     * button views on each call, so earlier visibility never leaks through.
     */
    private void updateMuteButtons(Activity activity){
        boolean isMuted = false;

        // In zone select mode only the speaker bits and currentZone decide, and zonesMuted is
        // ignored.
        if (com.bluetooth.AppState.zoneSelectMode) {
            // Muted unless the current zone has its speaker bit set
            isMuted = true;
            // Bit n of speakerFlags belongs to zone n, for zones 0 to 2. For example, speakerFlags 5
            // (binary 101) unmutes zone 0 and zone 2 but leaves zone 1 muted. A currentZone
            // outside 0 to 2 always shows as muted.
            if ((com.bluetooth.DeviceFlags.speakerFlags & 1) > 0 && com.bluetooth.AppState.currentZone == 0) isMuted = false;
            else if ((com.bluetooth.DeviceFlags.speakerFlags & 2) > 0 && com.bluetooth.AppState.currentZone == 1) isMuted = false;
            else if ((com.bluetooth.DeviceFlags.speakerFlags & 4) > 0 && com.bluetooth.AppState.currentZone == 2) isMuted = false;
        }
        else {
            // Outside zone select mode only MainControlActivity.zonesMuted counts, and false
            // leaves isMuted false.
            if (MainControlActivity.zonesMuted) isMuted = true;
        }

        // Muted shows iv_mute_seleted with the mute_left icon; unmuted shows iv_mute with the
        // volumel icon. Example: zone select mode, speakerFlags 2 and currentZone 1 give unmuted,
        // while the same flags with currentZone 0 give muted.
        if (isMuted){
            ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
            ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
            ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.mute_left);
        }
        else{
            ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
            ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
            ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);
        }
    }

    /*****************************
    Top Layout
    ******************************/

    public void clearTopLayout() {
        ((TextView)mainActivity.findViewById(R.id.top_lTime)).setText("");

        ((Title1TextView)mainActivity.findViewById(R.id.top_title1)).setText("");
        ((Title1TextView)mainActivity.findViewById(R.id.top_title1)).stopScrolling();
        ((Title1TextView)mainActivity.findViewById(R.id.top_title1)).prepare();
        ((Title1TextView)mainActivity.findViewById(R.id.top_title1)).startScrolling();

        ((Title2TextView)mainActivity.findViewById(R.id.top_title2)).setText("");
        ((Title2TextView)mainActivity.findViewById(R.id.top_title2)).stopScrolling();
        ((Title2TextView)mainActivity.findViewById(R.id.top_title2)).prepare();
        ((Title2TextView)mainActivity.findViewById(R.id.top_title2)).startScrolling();

        ((Title3TextView)mainActivity.findViewById(R.id.top_title3)).setText("");
        ((Title3TextView)mainActivity.findViewById(R.id.top_title3)).stopScrolling();
        ((Title3TextView)mainActivity.findViewById(R.id.top_title3)).prepare();
        ((Title3TextView)mainActivity.findViewById(R.id.top_title3)).startScrolling();
        ((TextView)mainActivity.findViewById(R.id.top_name)).setText("");
        ((TextView)mainActivity.findViewById(R.id.top_number)).setText("");

        ((TextView)mainActivity.findViewById(R.id.top_rTime)).setText("");

        ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
        ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
        ((TextView)mainActivity.findViewById(R.id.top_title2)).setTextSize(com.bluetooth.AppState.headerTextSize);

        ((ImageView)mainActivity.findViewById(R.id.top_playbackstatus)).setVisibility(View.INVISIBLE);
    }

    /**
     * level outside 0 to 3 throws ArrayIndexOutOfBoundsException. The icon is set as the view's
     * background, not its image.
     */
    public void setSignalStrength(int level) {
        (mainActivity.findViewById(R.id.top_rssi)).setBackgroundResource(signalStrengthIcons[level]);
    }

    // AMLayout
    public void showAmLayout(Activity activity) {
        // Resets every panel first, which also sets openPanel to 0, so only the AM panel is
        // visible afterwards.
        hideAllLayouts(activity);
        // On an MS3A connection, rows L4 and L5 of the AM panel are hidden. Nothing in this class
        // sets them visible again, so they stay hidden for later calls on the same view hierarchy.
        if(MainControlActivity.connectedDeviceName.contains("MS3A")) {
            activity.findViewById(R.id.layout_AM_L4).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.layout_AM_L5).setVisibility(View.INVISIBLE);
        }
        (activity.findViewById(R.id.layout_am)).setVisibility(View.VISIBLE);
    }

    /**
     * Fills the top strip for a source type. Each known type first calls clearTopLayout, then
     * writes a label to top_name and sets the signal icon and the load progress bar. Types 0, 6
     * and 11, negatives and anything above 17 reach default and leave the strip exactly as it was.
     */
    public void showSourceTitle(Activity activity, int type) {

        // All views in this switch are looked up on the static mainActivity rather than on the
        // activity argument.
        switch (type) {
            // Sources with a signal icon (7, 4 and 5) show top_rssi and set top_title2 to
            // subTextSize, because clearTopLayout has just reset it to headerTextSize.
            case 7:
                // clearTopLayout must run before the label is written, because it blanks top_name
                // and hides top_rssi.
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Weather");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                ((TextView)mainActivity.findViewById(R.id.top_title2)).setTextSize(com.bluetooth.AppState.subTextSize);
                break;
            // Types 12 to 17, 8, 9 and 1 to 3 follow one pattern: label only, signal icon and
            // progress bar hidden, and title2 left at headerTextSize.
            case 12:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Auxiliary 1");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            case 13:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Auxiliary 2");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            case 14:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Coaxial");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            case 15:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Optical");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            case 16:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("ARC");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            case 8:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Bluetooth");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            case 9:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("USB");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            // Only type 10 shows top_rTime and the load progress bar. clearTopLayout only blanks
            // the text of top_rTime, so this line makes its visibility explicit.
            case 10:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("USB iPod");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((TextView)mainActivity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                break;
            case 17:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("HDMI IN");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            // Same treatment as type 7: signal icon shown and title2 at subTextSize.
            case 4:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("AM");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                ((TextView)mainActivity.findViewById(R.id.top_title2)).setTextSize(com.bluetooth.AppState.subTextSize);
                break;
            case 5:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("FM");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                ((TextView)mainActivity.findViewById(R.id.top_title2)).setTextSize(com.bluetooth.AppState.subTextSize);
                break;
            case 1:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Disc: CD");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            case 2:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Disc: CD-R");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            case 3:
                clearTopLayout();
                ((TextView)mainActivity.findViewById(R.id.top_name)).setText("Disc: DVD");
                ((TextView)mainActivity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
                ((ImageView)mainActivity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
                ((ProgressBar)mainActivity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }


    /**
     * Pushes the selected flag to the adapter and redraws the list at once. showPowerLayout passes
     * its power state through here.
     */
    public void setListSelected(boolean selected) {
        adapter.setSelected(selected);
        adapter.notifyDataSetChanged();
    }

    // Shows the page and bottom controls for the given source
    @SuppressLint("NewApi")
    public void showBottomPage(Activity activity, int id, boolean isPlaying) {
        // Negative ids return before any view or adapter state changes.
        if (id <0) return;

        // Must be computed before any branch below calls hideAllLayouts or a show*Layout method,
        // because those reset AppState.openPanel to 0 and the check would then always fail.
        boolean isSomeTemplateDisplayed = false;

        // Check if old left / right layout displayed
        if (com.bluetooth.AppState.openPanel == 12
                || com.bluetooth.AppState.openPanel == 10
                || com.bluetooth.AppState.openPanel == 11) {
            // An open panel with openPanel 10, 11 or 12 stays on screen. Each case below then
            // skips its hideAllLayouts or show*Layout call and changes only the adapter and the
            // bottom controls. Any other openPanel value hides the left list and both scroll bars
            // up front.
            isSomeTemplateDisplayed = true;
        }
        else {
            (activity.findViewById(R.id.layout_left)).setVisibility(View.INVISIBLE);
            (activity.findViewById(R.id.list_scroll_bar_bg)).setVisibility(View.INVISIBLE);
            (activity.findViewById(R.id.list_scroll_bar)).setVisibility(View.INVISIBLE);

            (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.INVISIBLE);
            (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.INVISIBLE);
        }

        // Logs openPanel before the switch, which is the value that set isSomeTemplateDisplayed.
        Log.d("debug", "Bottom Page " + com.bluetooth.AppState.openPanel);

        // Maps id to the adapter source: ids 1 to 3 give 0, 4 gives 1, 5 gives 2, 7 gives 3 and 8
        // gives 4. Ids 9 and 10 both give 5, and ids 12 to 17 give id minus 6, so 14 gives 8.
        // Cases up to 10 return on their own, while 12 to 17 break to the shared tail.
        switch (id) {
            case 1:
                // Cases 1 to 3 are the disc sources. They clear the selection and set source 0
                // before touching any view.
                adapter.setSelected(false);
                adapter.setSource(0);
                adapter.notifyDataSetChanged();

                // hideAllLayouts resets openPanel to 0, so a second showBottomPage after this
                // would no longer treat a panel as displayed.
                if (!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                    (activity.findViewById(R.id.layout_disc_cd)).setVisibility(View.VISIBLE);
                }

                // Only the not-playing state is applied: play shown and pause hidden. When
                // isPlaying is true, both buttons keep whatever visibility they had.
                if(!isPlaying) {
                    ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                }
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

                ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

                // Unlike updateMuteButtons, this picks the icon from
                // ControlUtils.isSourceAvailable: false gives volumel and true gives mute_left.
                // Both mute buttons stay hidden either way.
                if (!ControlUtils.isSourceAvailable()) ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);
                else ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.mute_left);

                // Returning here skips the shared tail, which would hide the play, pause and skip
                // buttons just set.
                return;
            case 2:
                adapter.setSelected(false);
                adapter.setSource(0);
                adapter.notifyDataSetChanged();

                // CD-R also shows the main scroll bar and its background, which CD does not.
                if (!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                    (activity.findViewById(R.id.layout_disc_cd_r)).setVisibility(View.VISIBLE);

                    (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.VISIBLE);
                    (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.VISIBLE);
                }
                if(!isPlaying) {
                    ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                }
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

                ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

                if (!ControlUtils.isSourceAvailable()) ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);
                else ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.mute_left);

                return;
            case 3:
                adapter.setSelected(false);
                adapter.setSource(0);
                adapter.notifyDataSetChanged();

                // DVD follows the CD-R steps with its own panel.
                if(!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                    (activity.findViewById(R.id.layout_disc_cd_dvd)).setVisibility(View.VISIBLE);

                    (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.VISIBLE);
                    (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.VISIBLE);
                }
                if(!isPlaying) {
                    ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                }
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);

                ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

                if (!ControlUtils.isSourceAvailable()) ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);
                else ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.mute_left);

                return;
            case 4:
                // AM goes through showAmLayout, which calls hideAllLayouts itself.
                if (!isSomeTemplateDisplayed) {
                    showAmLayout(activity);
                }
                adapter.setSelected(false);
                adapter.setSource(1);
                adapter.notifyDataSetChanged();
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
                // The radio cases hide play and pause and let updateMuteButtons pick the mute
                // buttons and icon from zone state. The disc and media cases instead hide both
                // mute buttons.
                updateMuteButtons(activity);
                return;
            case 5:
                if (!isSomeTemplateDisplayed) {
                    // showFmLayout has already hidden the scroll bars and may have placed
                    // main_scroll_bar. The block below decides whether they are shown.
                    showFmLayout(activity);
                    // Only non-MS3A devices can show the bar. When the first child of fm_scroll
                    // measures taller than the scroll view, for example 900 against 600, the bar
                    // and its background become visible. Otherwise, and always on MS3A, they stay
                    // hidden.
                    if(!MainControlActivity.connectedDeviceName.contains("MS3A")) {
                        ScrollView scrollview =((ScrollView) activity.findViewById(R.id.fm_scroll));
                        if (scrollview.getChildAt(0).getMeasuredHeight() > scrollview.getHeight()) {
                            (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.VISIBLE);
                            (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.VISIBLE);
                        } else {
                            (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.INVISIBLE);
                            (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.INVISIBLE);
                        }
                    }else{
                        (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.INVISIBLE);
                        (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.INVISIBLE);
                    }
                }
                adapter.setSelected(false);
                adapter.setSource(2);
                adapter.notifyDataSetChanged();
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
                updateMuteButtons(activity);
                return;
            // The weather source always shows play and hides pause, whatever isPlaying is.
            case 7:
                if(!isSomeTemplateDisplayed) {
                    showWeatherLayout(activity);

                }
                adapter.setSelected(false);
                adapter.setSource(3);
                adapter.notifyDataSetChanged();
                ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

                if (!ControlUtils.isSourceAvailable()) ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);
                else ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.mute_left);

                return;
            // showDefaultLayout only hides all panels, so source 8 leaves the centre area empty
            // and sets only the bottom controls.
            case 8:
                if(!isSomeTemplateDisplayed) {
                    showDefaultLayout(activity);
                }
                adapter.setSelected(false);
                adapter.setSource(4);
                adapter.notifyDataSetChanged();
                if(!isPlaying) {
                    ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                }
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

                if (!ControlUtils.isSourceAvailable()) ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);
                else ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.mute_left);

                return;
            case 9:
                // Concatenates the flag and openPanel with no separator, so true with panel 11
                // prints as "USB1 true11".
                Log.d("20171214", "USB1 " + isSomeTemplateDisplayed + com.bluetooth.AppState.openPanel);

                // The main scroll bar is shown unconditionally here, after showUsb1Layout has
                // placed it with layoutScrollBar.
                if(!isSomeTemplateDisplayed) {
                    showUsb1Layout(activity);

                    (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.VISIBLE);
                    (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.VISIBLE);
                }
                adapter.setSelected(false);
                adapter.setSource(5);
                adapter.notifyDataSetChanged();
                if(!isPlaying) {
                    ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                }
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

                if (!ControlUtils.isSourceAvailable()) ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);
                else ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.mute_left);

                return;
            // The iPod source shares adapter source 5 with case 9, so the adapter receives the
            // same index for both.
            case 10:
                if(!isSomeTemplateDisplayed) {
                    showUsbIpodLayout(activity);

                    (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.VISIBLE);
                    (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.VISIBLE);
                }
                adapter.setSelected(false);
                adapter.setSource(5);
                adapter.notifyDataSetChanged();
                if(!isPlaying) {
                    ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
                    ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
                }
                ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
                ((Button)activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
                ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);

                if (!ControlUtils.isSourceAvailable()) ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);
                else ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.mute_left);
                return;
            // Cases 12 to 17 only hide panels and set the adapter. They break rather than return,
            // so the shared tail below sets the bottom controls.
            case 12:
                if(!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                }
                // There is no notifyDataSetChanged here; the tail issues one for all six cases.
                adapter.setSelected(false);
                adapter.setSource(6);
                break;
            case 13:
                if(!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                }
                adapter.setSelected(false);
                adapter.setSource(7);
                break;
            case 14:
                if(!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                }
                adapter.setSelected(false);
                adapter.setSource(8);
                break;
            case 15:
                if(!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                }
                adapter.setSelected(false);
                adapter.setSource(9);
                break;
            case 16:
                if(!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                }
                adapter.setSelected(false);
                adapter.setSource(10);
                break;
            case 17:
                if(!isSomeTemplateDisplayed) {
                    hideAllLayouts(activity);
                }
                adapter.setSelected(false);
                adapter.setSource(11);
                break;
            // Id 0 hides only the main scroll bar and its background, leaving the panels and the
            // adapter as they were.
            case 0:
            case -1:
                (activity.findViewById(R.id.main_scroll_bar_bg)).setVisibility(View.INVISIBLE);
                (activity.findViewById(R.id.main_scroll_bar)).setVisibility(View.INVISIBLE);
                return;

            // Unhandled ids such as 6 and 11 return after at most the hiding done above the
            // switch.
            default:
                return;
        }
        // Needed because the breaking cases changed the adapter without redrawing it.
        adapter.notifyDataSetChanged();

        ((Button)activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
        ((Button)activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
        ((Button)activity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
        ((Button)activity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);

        ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
        ((ImageView)activity.findViewById(R.id.iv_volumel_dec)).setImageResource(com.asaelectronics.jaudtvapp.phone.R.drawable.volumel);

        // Runs last so it can replace the volumel icon set just above with mute_left when the zone
        // is muted, and so it sets the mute buttons.
        updateMuteButtons(activity);
    }


    /**
     * Sizes and places main_scroll_bar from fixed values scaled by MainControlActivity.designWidth
     * and designHeight.
     */
    public void layoutScrollBar(Activity activity, ScrollView sv) {
        // Base values are a width of 10 against 1920, a height of 126 against 1800 and a top
        // margin of 220 against 1080.
        int srcHeight = 126;
        int srcWidth = 10;
        int srcTopMargin = 220;

        // A new RelativeLayout.LayoutParams replaces the bar's old params on each call, so any
        // placement rules the bar had before are dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Calculate new size of width and height by current display
        srcWidth = (int) (srcWidth * MainControlActivity.designWidth / 1920.0F);
        // With designHeight 1080, the height is 126 * 1080 / 1800 = 75.6, truncated to 75, and the
        // top margin stays 220. With designWidth 1920, the width stays 10.
        srcHeight = (int) (srcHeight * MainControlActivity.designHeight / 1800.0F);
        srcTopMargin = (int) (srcTopMargin * MainControlActivity.designHeight / 1080.0F);
        params.width = srcWidth;
        params.height = srcHeight;
        // The left margin is designWidth times about 0.99. With designWidth 1920 the bar starts
        // near x 1900, leaving room for its 10-pixel width before the right edge.
        params.setMargins((int) (MainControlActivity.designWidth * 0.9895833F),
                srcTopMargin, 0, 0);
        (activity.findViewById(R.id.main_scroll_bar)).setLayoutParams(params);
    }

    // FMLayout
    public void showFmLayout(Activity activity) {
        // hideAllLayouts comes first, so the FM panel is the only source panel left and openPanel
        // is 0.
        hideAllLayouts(activity);
        // MS3A hides rows L4 to L7, and nothing in this class shows them again.
        if(MainControlActivity.connectedDeviceName.contains("MS3A")) {
            activity.findViewById(R.id.layout_FM_L4).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.layout_FM_L5).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.layout_FM_L6).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.layout_FM_L7).setVisibility(View.INVISIBLE);
        }
        (activity.findViewById(R.id.layout_fm)).setVisibility(View.VISIBLE);
        // The scroll view is reset to the top and the bar placed only when its content is taller
        // than the view. Otherwise main_scroll_bar keeps its previous params.
        ScrollView scrollview =((ScrollView) activity.findViewById(R.id.fm_scroll));
        if (scrollview.getChildAt(0).getMeasuredHeight() > scrollview.getHeight()) {
            ((ScrollView) activity.findViewById(R.id.fm_scroll)).scrollTo(0, 0);
            layoutScrollBar(activity, (ScrollView) activity.findViewById(R.id.fm_scroll));
        }
    }

    // Weather Layout
    public void showWeatherLayout(Activity activity) {
        // Hides everything, then shows only the weather panel.
        hideAllLayouts(activity);
        (activity.findViewById(R.id.layout_weather)).setVisibility(View.VISIBLE);
    }

    // DefaultLayout
    public void showDefaultLayout(Activity activity) {
        // Hides every panel without showing one, leaving only the bottom bar that hideAllLayouts
        // makes visible.
        hideAllLayouts(activity);
    }

    // USB1Layout
    public void showUsb1Layout(Activity activity) {
        // hideAllLayouts runs first; each branch below shows layout_usb1 again after setting its
        // buttons.
        hideAllLayouts(activity);
        // The file list and page arrows start enabled and opaque; only the MS3A branch disables them.
        activity.findViewById(R.id.listView_usb1).setEnabled(true);
        activity.findViewById(R.id.usb1_page_left).setEnabled(true);
        activity.findViewById(R.id.usb1_page_right).setEnabled(true);
        activity.findViewById(R.id.usb1_page_left).setAlpha(1f);
        activity.findViewById(R.id.usb1_page_right).setAlpha(1f);

        // MS3A is checked before MS2A, so a name containing both substrings takes the MS3A branch.
        // MS3A disables and greys all six mode buttons, MS2A disables only audio, video and photo,
        // and any other name enables all six in white.
        if (MainControlActivity.connectedDeviceName.contains("MS3A"))  {
            ((Button)activity.findViewById(R.id.usb1_intro)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_intro)).setTextColor(Color.GRAY);

            ((Button)activity.findViewById(R.id.usb1_random)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_random)).setTextColor(Color.GRAY);

            ((Button)activity.findViewById(R.id.usb1_repeat)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_repeat)).setTextColor(Color.GRAY);

            ((Button)activity.findViewById(R.id.usb1_audio)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);

            ((Button)activity.findViewById(R.id.usb1_video)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);

            ((Button)activity.findViewById(R.id.usb1_photo)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);

            (activity.findViewById(R.id.layout_usb1)).setVisibility(View.VISIBLE);
            // On MS3A the file list and page arrows are disabled and dimmed to 0.3 alpha.
            activity.findViewById(R.id.listView_usb1).setEnabled(false);

            ((TextView)mainActivity.findViewById(R.id.usb_page)).setText("");
            // The page arrows enabled at the top of this method are disabled again here. usb_page
            // is blanked through the static mainActivity, not the activity argument.
            activity.findViewById(R.id.usb1_page_left).setEnabled(false);
            activity.findViewById(R.id.usb1_page_right).setEnabled(false);

            activity.findViewById(R.id.usb1_page_left).setAlpha(0.3f);
            activity.findViewById(R.id.usb1_page_right).setAlpha(0.3f);

        } else if (MainControlActivity.connectedDeviceName.contains("MS2A")) {
            ((Button)activity.findViewById(R.id.usb1_intro)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_intro)).setTextColor(Color.WHITE);

            ((Button)activity.findViewById(R.id.usb1_random)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_random)).setTextColor(Color.WHITE);

            ((Button)activity.findViewById(R.id.usb1_repeat)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_repeat)).setTextColor(Color.WHITE);

            ((Button)activity.findViewById(R.id.usb1_audio)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);

            ((Button)activity.findViewById(R.id.usb1_video)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);

            ((Button)activity.findViewById(R.id.usb1_photo)).setEnabled(false);
            ((Button)activity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);

            (activity.findViewById(R.id.layout_usb1)).setVisibility(View.VISIBLE);

        } else {
            ((Button)activity.findViewById(R.id.usb1_intro)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_intro)).setTextColor(Color.WHITE);

            ((Button)activity.findViewById(R.id.usb1_random)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_random)).setTextColor(Color.WHITE);

            ((Button)activity.findViewById(R.id.usb1_repeat)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_repeat)).setTextColor(Color.WHITE);

            ((Button)activity.findViewById(R.id.usb1_audio)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_audio)).setTextColor(Color.WHITE);

            ((Button)activity.findViewById(R.id.usb1_video)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_video)).setTextColor(Color.WHITE);

            ((Button)activity.findViewById(R.id.usb1_photo)).setEnabled(true);
            ((Button)activity.findViewById(R.id.usb1_photo)).setTextColor(Color.WHITE);

            (activity.findViewById(R.id.layout_usb1)).setVisibility(View.VISIBLE);
        }
        ((ScrollView) activity.findViewById(R.id.usb1_scroll)).scrollTo(0, 0);
        // Every branch ends here: the list scrolls to the top and main_scroll_bar is placed,
        // whether or not the content overflows.
        layoutScrollBar(activity, (ScrollView) activity.findViewById(R.id.usb1_scroll));
    }

    // USBIpodLayout
    public void showUsbIpodLayout(Activity activity) {
        // Follows the weather panel steps, plus a scroll reset and bar placement for
        // usb_ipod_scroll.
        hideAllLayouts(activity);
        (activity.findViewById(R.id.layout_usb_ipod)).setVisibility(View.VISIBLE);
        ((ScrollView) activity.findViewById(R.id.usb_ipod_scroll)).scrollTo(0, 0);
        layoutScrollBar(activity, (ScrollView) activity.findViewById(R.id.usb_ipod_scroll));
    }

    // Set Power Layout
    public void showPowerLayout(boolean isPower) {
        // clearTopLayout and hideAllLayouts both work on the static mainActivity, so this method
        // needs no activity argument.
        clearTopLayout();
        hideAllLayouts(mainActivity);
        // isPower becomes the list's selected flag and is redrawn immediately.
        setListSelected(isPower);
        ((ImageView)mainActivity.findViewById(R.id.iv_power)).setVisibility(View.VISIBLE);
        ((ImageView)mainActivity.findViewById(R.id.iv_power_select)).setVisibility(View.INVISIBLE);
    }

    // Hide all source, info, audio and setup layouts
    public void hideAllLayouts(Activity activity) {
        // Reset first because showBottomPage reads openPanel to decide whether to keep the current
        // panel, so any show*Layout call clears that decision.
        com.bluetooth.AppState.openPanel = 0;
        (activity.findViewById(R.id.layout_bottom_right)).setVisibility(View.VISIBLE);
        // The bottom bar, its last and next parts and its background are made visible on every
        // reset.
        activity.findViewById(R.id.layout_bottom_barlast).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.layout_bottom_barnext).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.layout_bottom_barbg).setVisibility(View.VISIBLE);

        // The audio and setting selection highlights are dropped, and the info toggle switches to
        // its unable state.
        activity.findViewById(R.id.iv_audio_select).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.top_info_able).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.top_info_unable).setVisibility(View.VISIBLE);

        activity.findViewById(R.id.iv_setting_select).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.iv_setting).setVisibility(View.VISIBLE);

        activity.findViewById(R.id.layout_left).setVisibility(View.INVISIBLE);
        // Source panels use GONE, so they take no space. The info and audio panels below use
        // INVISIBLE and keep their space, while setup uses GONE.
        activity.findViewById(R.id.layout_am).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_fm).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_weather).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_usb1).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_usb_ipod).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_disc_cd_r).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_disc_cd).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.GONE);

        activity.findViewById(R.id.layout_info).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);

        // Both sets of scroll bars are hidden here, so a caller that wants one must show it after
        // this call, as showBottomPage does for cases 2, 3, 9 and 10.
        activity.findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);

        activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);

        activity.findViewById(R.id.layout_audio).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.layout_setup).setVisibility(View.GONE);
    }
}
