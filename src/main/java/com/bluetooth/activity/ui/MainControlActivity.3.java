package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.asaelectronics.jaudtvapp.phone.R;
import com.bluetooth.AppState;
import com.bluetooth.CommandSender;
import com.bluetooth.adapter.ListAdapterHolder;

import java.util.ArrayList;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener
{
    // Created once with the class and shared by every instance; the null checks below can never
    // fail unless it is reassigned.
    public static CommandSender radioController = new CommandSender();
    public static ListView deviceList;
    // Multiplies heights and top margins in the centered and relative-container helpers.
    public static float scale = 1.0F;
    private ListView sourceListView;
    public static ViewGroup.LayoutParams layoutParams;
    private ArrayList<String> deviceNames = new ArrayList<>();
    public static Handler handler;
    public static boolean busy;

    public static RelativeLayout bottomPanel;
    public static RelativeLayout audioPanel;
    public static RelativeLayout controlLayout;
    public static int displayMode = 0;

    public static Drawable activeDrawable = null;
    public static Drawable discDrawableH = null;
    public static Drawable dimmedDrawable = null;
    public static ImageView rightImage;
    public static ImageView bassIcon;
    public static ImageView balIcon;

    public static ArrayList<String> sourceEntries = new ArrayList<>();
    public static String[] sourceNames = { "Disc", "AM", "FM", "Weather", "Bluetooth",
            "USB", "Auxiliary 1", "Auxiliary 2", "Coaxial", "Optical", "ARC" };
    public static boolean audioMode = false;
    public static boolean pairingFlag = false;
    public static int pageIndex = 0;

    public ImageView fmImage;

    public ImageView amImage;

    public static ListView discListView;

    public ImageView iconThree;

    public static ListAdapterHolder listAdapter;
    public static Navigator deviceManager;
    Bitmap bitmapA;
    Bitmap bitmapB;
    Bitmap bitmapC;
    Bitmap bitmapD;
    public ImageView balMoveIcon;
    public ImageView discCdrImage;
    public static ListView audioListView;
    private Typeface typeface;
    // Base pixel size for the absolute layout and the list spacing.
    public static int designWidth = 2560;

    public static int designHeight = 1600;
    public static float fontScale = 1.0F;
    private int listIndex = 0;

    // All sizes are ratios of the static layoutParams, which must be set before this runs. Buttons
    // use the height-based helper; the folder and page arrows are square.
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
        setScaledLayoutParams(layoutParams, siriusListView, 0.68333334F, 0.33F, 0.0F, 0.0125F);

        LinearLayout bottomSiriusLayout = (LinearLayout)findViewById(R.id.layout_sirius1_L2);
        placeLinearLayout(layoutParams, bottomSiriusLayout, 0.209375F, 0.05F, 0.0F, 0.00375F);

        ImageButton siriusPageLeftButton = (ImageButton)findViewById(R.id.sirius1_page_left);
        layoutSquareView(layoutParams, siriusPageLeftButton, 0.05F, 0.0025F, 0.0F);
        ImageButton siriusPageRightButton = (ImageButton)findViewById(R.id.sirius1_page_right);
        layoutSquareView(layoutParams, siriusPageRightButton, 0.05F, 0.18F, 0.0F);
    }

    // Same ratios as layoutSirius1, applied to the sirius2 view ids.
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

    private void setupInfoScreen()
    {
        ImageView imageInfo1 = (ImageView)findViewById(R.id.info_imageView1);
        // Each call loads fresh bitmaps and replaces the ones held in these fields.
        this.bitmapA = BitmapLoader.loadBitmap(this, R.drawable.info_01);
        imageInfo1.setImageBitmap(this.bitmapA);

        ImageView imageInfo2 = (ImageView)findViewById(R.id.info_imageView2);
        this.bitmapB = BitmapLoader.loadBitmap(this, R.drawable.info_02);
        imageInfo2.setImageBitmap(this.bitmapB);

        ImageView imageInfo3 = (ImageView)findViewById(R.id.info_imageView3);
        this.bitmapC = BitmapLoader.loadBitmap(this, R.drawable.info_03);
        imageInfo3.setImageBitmap(this.bitmapC);

        ImageView imageInfo4 = (ImageView)findViewById(R.id.info_imageView4);
        this.bitmapD = BitmapLoader.loadBitmap(this, R.drawable.info_04);
        imageInfo4.setImageBitmap(this.bitmapD);

        // The four info buttons are positioned only when volumeLevel is not 11.
        if (AppState.volumeLevel != 11) {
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

    private void setAmPresetLabels()
    {
        // Labels start at index 2, so the array needs at least 14 entries; entries 0 and 1 keep
        // their text. The six frequencies repeat per group.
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

    private void setFmPresetLabels(){
        // Starts at index 3 and needs at least 21 entries; the same six frequencies repeat in
        // three groups.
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

    private void refreshSources(){
        // Cleared first so repeated calls don't append the source names twice.
        this.deviceNames.clear();
        int i;
        for (i = 0; i < sourceNames.length; i++) {
            deviceNames.add(sourceNames[i]);
        }

        this.sourceListView = ((ListView)findViewById(R.id.listView));
        // 1600 / 50 gives a 32 px divider.
        this.sourceListView.setDividerHeight((int)(designHeight / 50.0F));

        this.sourceListView.setSelector(R.drawable.selecter);

        // A new adapter and Navigator replace the static ones on every call.
        listAdapter = new ListAdapterHolder(this, this.deviceNames, this.typeface);
        this.sourceListView.setAdapter(listAdapter);
        deviceManager = new Navigator(listAdapter, this);
        this.sourceListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){

                // Hidden rows are checked against the raw row index, before the shift below.
                if (ListAdapterHolder.hiddenItems.contains(Integer.valueOf(position)))
                    return;

                // With the source locked the list's rows are shifted down by one, so the first row
                // becomes -1 (zone switch).
                if (AppState.sourceLocked)
                    position-=1;

                // Row -1 is acted on only when hideMuteIcon is set; otherwise the click is
                // ignored.
                if (!AppState.hideMuteIcon && position == -1)
                    return;

                ((ImageView)MainControlActivity.this.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);
                ((RelativeLayout)MainControlActivity.this.findViewById(R.id.layout_audio)).setVisibility(View.INVISIBLE);
                ((ImageView)MainControlActivity.this.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);
                ((RelativeLayout)MainControlActivity.this.findViewById(R.id.layout_audio)).setVisibility(View.INVISIBLE);

                // Cleared on every handled click; only the zone switch sets it back to true.
                MainControlActivity.pairingFlag = false;

                // Case numbers follow the order of sourceNames (0 Disc ... 10 ARC); reordering
                // that array changes which source each row selects. Each case sends its command
                // only when zoneIndex differs from its own value. It then zeroes volumeLevel and
                // sets busy.
                switch (position){

                    case -1:
                        Log.d("debug", "switch Zone");
                        pairingFlag = true;
                        pageIndex = 0;
                        radioController.switchZone();
                        break;
                    case 0:
                        if ((AppState.zoneIndex != 3) && (AppState.zoneIndex != 1) && (AppState.zoneIndex != 2)){
                            radioController.selectDiscSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }

                        break;
                    case 1:
                        if (AppState.zoneIndex != 4){
                            radioController.selectAmSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 2:
                        if (AppState.zoneIndex != 5){
                            radioController.selectFmSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 3:
                        if (AppState.zoneIndex != 7){
                            radioController.selectWeatherSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 4:
                        if (AppState.zoneIndex != 8){
                            radioController.selectBluetoothSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 5:
                        if ((AppState.zoneIndex != 9) && (AppState.zoneIndex != 10)){
                            radioController.selectUsbSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 6:
                        if ((AppState.zoneIndex != 12) && (radioController != null)){
                            radioController.selectAux1Source();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 7:
                        if ((AppState.zoneIndex != 13) && (radioController != null)){
                            radioController.selectAux2Source();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 8:
                        if (AppState.zoneIndex != 14){
                            radioController.selectCoaxialSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 9:
                        if (AppState.zoneIndex != 15){
                            radioController.selectOpticalSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 10:
                        if (AppState.zoneIndex != 16){
                            radioController.selectArcSource();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                    case 11:
                        if (AppState.zoneIndex != 17){
                            radioController.selectSource11();
                            AppState.volumeLevel = 0;
                            busy = true;
                        }
                        break;
                }
                // Reached even when the guard skipped the command, but not after the early returns
                // above.
                audioMode = false;

            }
        });
        this.sourceListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
                // Every scroll callback posts what=113 to the static handler, so handler must be
                // assigned before the list can scroll.
                MainControlActivity.this.listIndex = firstVisibleItem;
                Message message = new Message();
                message.what = 113;
                MainControlActivity.handler.sendMessage(message);
            }

            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // 1 is SCROLL_STATE_TOUCH_SCROLL: nothing happens while the finger drags. A fling
                // (2) also leaves the position alone.
                if (scrollState == 1)
                    return;

                // On SCROLL_STATE_IDLE the first visible row snaps to the top, offset by
                // designHeight / 220 (7 px at 1600).
                if (scrollState == 0){

                    MainControlActivity.this.sourceListView.setSelectionFromTop(MainControlActivity.this.listIndex, (int)(MainControlActivity.designHeight / 220.0F));

                }
            }
        });
    }

    private void applyScale(int size, float density){

        // Only these four densities set fontScale; any other density keeps the previous value, 1.0
        // by default. Lower density gets a larger scale. Comparing against 1.5D is exact because
        // 1.5 is representable as a float.
        if (density == 1.5D){
            fontScale = 2.0F;
        }else if (density == 2.0F){
            fontScale = 1.5F;
        }else if (density == 1.0F){
            fontScale = 3.0F;
        }else if (density == 4.0F) {
            fontScale = 0.75F;
        }

        // Each size is fontScale * size / divisor, truncated. For example, size 1080 at density
        // 2.0 gives titleTextSize (int)(1.5 * 8.72) = 13.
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

    private void setButtonEnabled(int buttonId, boolean enabled)
    {
        // The id must name a Button in the current layout.
        Button button = (Button)findViewById(buttonId);
        button.setEnabled(enabled);
        if (enabled){
            // -1 is opaque white; -7829368 is 0xFF888888, opaque gray, for disabled buttons.
            button.setTextColor(-1);
        }else{
            button.setTextColor(-7829368);
        }
    }

    private void layoutViewAbsolute(View view, float widthRatio, float heightRatio, float leftRatio, float topRatio){

        // -2 is WRAP_CONTENT; width and height are overwritten at once, so it only seeds the
        // object.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.width = ((int)(designWidth * widthRatio));
        // widthRatio cancels out, so the height is heightRatio * designWidth * 1920 / 1080. For
        // example, 0.05 on 2560 gives 227 px whatever widthRatio is. A widthRatio of 0 yields NaN,
        // which casts to a height of 0.
        params.height = ((int)(heightRatio * 1920.0F / (widthRatio * 1080.0F) * designWidth * widthRatio));
        params.setMargins((int)(designWidth * leftRatio), (int)(designHeight * topRatio), 0, 0);
        view.setLayoutParams(params);
    }

    private void layoutSquareView(ViewGroup.LayoutParams parentParams, View view, float sizeRatio, float leftRatio, float topRatio){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        // Both sides come from the parent's height, so the view stays square; the left margin
        // comes from the parent's width. For example, 0.05 of 1600 gives 80 px, and leftRatio 0.18
        // of 2560 gives 460 px.
        params.width = ((int)(parentParams.height * sizeRatio));
        params.height = ((int)(parentParams.height * sizeRatio));
        params.setMargins((int)(parentParams.width * leftRatio), (int)(parentParams.height * topRatio), 0, 0);
        view.setLayoutParams(params);
    }

    private void layoutCenteredView(ViewGroup.LayoutParams parentParams, View view, float widthRatio, float heightRatio, float leftRatio, float topRatio){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.width = ((int)(parentParams.width * widthRatio));
        // Height and top margin are multiplied by scale, width and left margin are not.
        params.height = ((int)(parentParams.height * heightRatio * scale));
        // Rule 15 is CENTER_VERTICAL.
        params.addRule(15);
        params.setMargins((int)(parentParams.width * leftRatio), (int)(topRatio * parentParams.height * scale), 0, 0);
        view.setLayoutParams(params);
    }

    private void layoutLinearContainer(ViewGroup.LayoutParams parentParams, LinearLayout layout, float widthRatio, float heightRatio, float leftRatio, float topRatio){

        // RelativeLayout params, so the layout's parent must be a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.width = ((int)(parentParams.width * widthRatio));
        params.height = ((int)(parentParams.height * heightRatio));
        params.setMargins((int)(parentParams.width * leftRatio), (int)(topRatio * parentParams.height), 0, 0);
        layout.setLayoutParams(params);
    }

    private void layoutRelativeContainer(ViewGroup.LayoutParams parentParams, RelativeLayout layout, float widthRatio, float heightRatio, float leftRatio, float topRatio){

        // LinearLayout params, so the target's parent must be a LinearLayout. Only the height is
        // multiplied by scale.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.width = ((int)(parentParams.width * widthRatio));
        params.height = ((int)(parentParams.height * heightRatio * scale));
        params.setMargins((int)(parentParams.width * leftRatio), (int)(topRatio * parentParams.height), 0, 0);
        layout.setLayoutParams(params);
    }

    // Broadcasts a reconnect request every three seconds while running.
    private class ReconnectThread extends Thread
    {
        public void run()
        {
            // Only running ends the loop, and it is checked at most every three seconds.
            while (MainControlActivity.this.running){
                if (MainControlActivity.this.isReconnect)
                {
                    // The counter is reset each time a broadcast goes out.
                    MainControlActivity.this.reconnectCounter = 0;
                    Intent intent = new Intent();
                    intent.setAction("com.reconnect.land");
                    MainControlActivity.this.sendBroadcast(intent);
                }
                try
                {
                    sleep(3000L);
                }
                catch (InterruptedException ex)
                {
                    // An interrupt does not stop the thread; the loop carries on to the next check
                    // of running.
                    ex.printStackTrace();
                }
            }
        }
    }

}
