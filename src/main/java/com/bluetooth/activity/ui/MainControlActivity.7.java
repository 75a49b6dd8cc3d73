package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.phone.R;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {

    private ImageView audioModeIcon;
    private ImageView imageKa;
    public static RelativeLayout audioLayout2;
    public static RelativeLayout discLayout;

    public static ViewGroup.LayoutParams layoutParams;
    public static RelativeLayout audioPanel;
    public static RelativeLayout bottomPanel;

    // Broadcasts a reconnect request every 3 seconds while a reconnect is pending.
    private class ReconnectThread extends Thread {
        @Override
        public void run() {
            // Only running ends the loop. It is checked after the sleep, so the thread can live up
            // to 3 seconds after running turns false.
            while (running) {
                if (reconnectPending) {
                    // This is zeroed before each broadcast. The loop never clears
                    // reconnectPending, so the broadcast repeats on every pass until other code
                    // clears it.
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

    /// bind onclick

    private void bindAudioListeners() {
        // Every id must exist in the current content view, or findViewById returns null and the
        // call throws. Call this only after setContentView.
        findViewById(R.id.audio_Loudness).setOnClickListener(this);
        findViewById(R.id.audio_EqualizerPop).setOnClickListener(this);
        // The speaker buttons are bound here but hidden by layoutControls. An INVISIBLE view
        // receives no taps.
        findViewById(R.id.audio_SpeakersA).setOnClickListener(this);
        findViewById(R.id.audio_SpeakersB).setOnClickListener(this);
        findViewById(R.id.audio_SpeakersC).setOnClickListener(this);
        // layoutControls disables the sub buttons. A disabled view gets no click, long-click or
        // touch-listener callbacks, so these bindings stay inert.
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

        // The cut/boost and zone step buttons also get long-click and touch callbacks. One press
        // can reach onTouch, onLongClick and onClick, so those handlers must agree.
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

    private void bindDiscListeners() {
        // Disc keys handle plain clicks only, with no long-press or touch handling.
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

    private void hideAllPanels() {
        // Both fields must be assigned before this runs, or it throws. Only these two images
        // change; the panels keep their visibility.
        audioModeIcon.setVisibility(View.INVISIBLE);
        imageKa.setVisibility(View.INVISIBLE);
    }

    // Sizes and places the audio screen's rows through the static layoutParams, then sets which
    // controls show. It needs the audio views already inflated. Each lookup casts, so changing a
    // view's type in the layout throws ClassCastException.
    private void layoutControls() {
        Button audio_SpeakersA;
        Button audio_SpeakersB;
        Button audio_SpeakersC;

        audio_SpeakersA = (Button) findViewById(R.id.audio_SpeakersA);
        audio_SpeakersB = (Button) findViewById(R.id.audio_SpeakersB);
        audio_SpeakersC = (Button) findViewById(R.id.audio_SpeakersC);

        // The speaker buttons stay hidden, and the zone buttons are shown in their place.
        audio_SpeakersA.setVisibility(View.INVISIBLE);
        audio_SpeakersB.setVisibility(View.INVISIBLE);
        audio_SpeakersC.setVisibility(View.INVISIBLE);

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
        // These rows all use 0.08229167 as the second value, and the last value steps by about
        // 0.0854 each time: 0.0885, 0.1740, 0.2594, 0.3448, 0.4302, then the zone rows at 0.5156
        // and 0.6010. That leaves a gap of 0.003125. Adding or removing a row means shifting every
        // later value.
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
        // The zone A, B and C rows repeat these exact values. Change all three rows together.
        placeViewScaledByHeight(layoutParams, audio_ZoneA, 0.13148148f, 0.067708336f, 0.16666667f, 0.0072916667f);
        RelativeLayout zones_layout1 = (RelativeLayout) findViewById(R.id.zones_layout1);
        placeRelativeLayoutByHeight(layoutParams, zones_layout1, 0.5277778f, 0.067708336f, 0.41666666f, 0.0072916667f);
        Button zone_dec1 = (Button) findViewById(R.id.zones_dec1);
        placeViewScaledByHeight(layoutParams, zone_dec1, 0.08148148f, 0.08125f, 0.41666666f, 0.0f);
        Button zone_inc1 = (Button) findViewById(R.id.zones_inc1);
        placeViewScaledByHeight(layoutParams, zone_inc1, 0.08148148f, 0.08125f, 0.8037037f, 0.0f);
        // The image gets the same size values as its holder, with zero for the last two.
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

        // The rows are made visible only after all of them have been placed.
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
        // 0.68645835 comes after the last zone row (0.6010417 + 0.08229167 ≈ 0.6833). Moving the
        // zone rows means checking this value.
        placeRelativeLayoutByHeight(layoutParams, audio_layout5, 1.0f, 0.072916664f, 0.0f, 0.68645835f);
        Button audio_alarm = (Button) findViewById(R.id.audio_alarm);
        Button audio_sleep = (Button) findViewById(R.id.audio_sleep);
        audio_alarm.setVisibility(View.VISIBLE);
        audio_sleep.setVisibility(View.VISIBLE);
    }

}
