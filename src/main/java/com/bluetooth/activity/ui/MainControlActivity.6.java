package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.phone.R;

/**
 * Turns off the ShowToast and SimpleDateFormat lint checks for the whole class, so those warnings
 * will not show for any member added here later.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {

    // These four are static, so one reference is shared by every instance of this activity, and a
    // newly created instance replaces what an earlier one stored.
    public static ImageView fmImage;
    public static ImageView amImage;
    public static ImageView discCdrImage;
    public static RelativeLayout controlLayout;
    // Unlike the static fields above, these belong to each instance.
    public ImageView rightImage;
    public ImageView bassIcon;
    public ImageView iconThree;
    public ImageView balIcon;
    public ImageView balMoveIcon;

    //--weather
    private void bindWeatherListeners() {
        // Each bind method looks views up in the current content view, so it must run only after
        // setContentView has loaded a layout holding these ids. findViewById returns null for a
        // missing id, and the chained call then throws NullPointerException. Every control
        // registers this activity itself, so onClick has to tell the seven weather buttons apart
        // by view id.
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
        // Autostore and preset scan take only a normal click and get no long-press handling.
        findViewById(R.id.fm_autostore).setOnClickListener(this);
        findViewById(R.id.fm_presetscan).setOnClickListener(this);
        // Presets 1 to 18 are registered twice: here for a click and below for a long press.
        // Setting a click listener also marks the view clickable.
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

        // Setting a long-click listener marks each preset long-clickable. Whether the ordinary
        // click still fires after a long press depends on the value onLongClick returns.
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
        // The AM band follows the FM pattern with 12 presets instead of 18, and autostore and
        // preset scan again take only a click.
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

        // Long press is wired for exactly the 12 AM presets bound above. A preset added to one
        // list and not the other would react to only one gesture.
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
        // These ids belong to the USB iPod screen and are separate from the usb1_ ids bound in
        // bindUsbListeners, so both sets need registering.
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
        // The CD screen offers only intro, random and repeat. The CD-R screen below adds media
        // type, folder and page controls.
        findViewById(R.id.disc_cd_intro).setOnClickListener(this);
        findViewById(R.id.disc_cd_random).setOnClickListener(this);
        findViewById(R.id.disc_cd_repeat).setOnClickListener(this);

    }

    //---disc/cdr
    private void bindDiscCdrListeners() {
        // Click only; no control on this screen gets a long-press listener.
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
        // These are the same ten controls as the CD-R screen under usb1_ ids, and onClick tells
        // them apart from the disc_cd_r_ buttons by id alone.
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


}
