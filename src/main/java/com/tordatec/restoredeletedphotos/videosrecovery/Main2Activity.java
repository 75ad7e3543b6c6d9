/*
 * Runs the scan screen. A toggle picks whether the full-scan or the quick-scan button is shown,
 * and tapping either one hides the controls, starts the spinning WhorlView and hands the count
 * label, results layout and picture view to a ScannerNew task that updates them. Header icons and
 * the options menu open Settings, AboutActivity, the store listing, a share sheet or an info
 * dialog. A banner ad is requested once in onCreate. The public static RESTORE_DIR is recomputed
 * from SessionManagement in both onCreate and onResume, so a folder chosen in Settings takes
 * effect as soon as this screen returns to the front.
 */
package com.tordatec.restoredeletedphotos.videosrecovery;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.skyfishjy.library.RippleBackground;
import com.tt.whorlviewlibrary.WhorlView;

public class Main2Activity extends AppCompatActivity  {
    ImageView Scan, ShowPicture;
    LinearLayout ScanButtonLayout,QuickScanButtonLayout;
    LinearLayout ShowButtonLayout1;
    private Switch switch1;
    private TextView number_text;
    private RippleBackground rippleBackground;
    ImageView ScanButton,QuickScan;
    /**
     * Static, so these values belong to the class rather than to one activity instance.
     * RESTORE_DIR is overwritten on every onCreate and onResume.
     */
    public static String PKG,RESTORE_DIR;
    public Typeface mTypefaceLight,mTypefaceBold;
    AdRequest adRequest2;
    private AdView mAdView;
    RelativeLayout MainLayout;
    WhorlView whorlView;
    LabeledSwitch labeledSwitch;
    ImageView more,setting,about,rate;
    LinearLayout panel1,panel2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Scan and ScanButton (set below) both look up R.id.scan, so they are the same ImageView;
        // the scan click listener is attached through Scan.
        Scan = (ImageView) findViewById(R.id.scan);
        ShowPicture = (ImageView) findViewById(R.id.show_images);
        ScanButtonLayout = (LinearLayout) findViewById(R.id.ScanButton_layout);
        QuickScanButtonLayout = (LinearLayout) findViewById(R.id.QuickScanButton_layout);
        switch1 = (Switch)findViewById(R.id.switch1);
        ShowButtonLayout1 = (LinearLayout) findViewById(R.id.ShowButton_layout);
        number_text = (TextView) findViewById(R.id.number_text);
        rippleBackground=(RippleBackground)findViewById(R.id.content);
        // Hidden from the start; it is only passed on to ScannerNew.
        rippleBackground.setVisibility(View.GONE);
        ScanButton = (ImageView) findViewById(R.id.scan);
        QuickScan = (ImageView) findViewById(R.id.Quickscan);
        mTypefaceLight=Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        mTypefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        // This single request object is reused for the banner load further down.
        adRequest2 = new AdRequest.Builder()
                .build();
        MainLayout=(RelativeLayout)findViewById(R.id.activity_main2);
        more=(ImageView)findViewById(R.id.icon_more);
        setting=(ImageView)findViewById(R.id.icon_setting);
        about=(ImageView)findViewById(R.id.icon_about);
        rate=(ImageView)findViewById(R.id.icon_rate);
        panel1=(LinearLayout)findViewById(R.id.panel1);
        panel2=(LinearLayout)findViewById(R.id.panel2);
        whorlView=(WhorlView)findViewById(R.id.whorl2);
        labeledSwitch = (LabeledSwitch) findViewById(R.id.switch2);
        // On shows the full-scan layout and hides the quick-scan one; off does the reverse.
        // INVISIBLE keeps the hidden layout's space, so the visible button does not shift
        // position.
        labeledSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch1, boolean isOn) {
                if (isOn) {
                    QuickScanButtonLayout.setVisibility(View.INVISIBLE);
                    ScanButtonLayout.setVisibility(View.VISIBLE);

                } else if (!isOn) {
                    QuickScanButtonLayout.setVisibility(View.VISIBLE);
                    ScanButtonLayout.setVisibility(View.INVISIBLE);

                }
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this,Settings.class));

            }
        });
        about.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this,AboutActivity.class));

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The store link is built from getPackageName(), so it points at whatever package
                // this build is installed as.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")));
            }
        });
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest2);
        // Reassigned to the same fixed package string on every onCreate.
        PKG="gpaddy.com.restoreimage";
        Scan.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Unlike the toggle's INVISIBLE, GONE removes both scan buttons from the layout,
                // so neither can be tapped again while this scan runs. The panels and both toggles
                // are hidden for the same reason.
                ScanButtonLayout.setVisibility(View.GONE);
                QuickScanButtonLayout.setVisibility(View.GONE);
                panel1.setVisibility(View.INVISIBLE);
                panel2.setVisibility(View.INVISIBLE);
                switch1.setVisibility(View.INVISIBLE);
                whorlView.setVisibility(View.VISIBLE);
                whorlView.start();
                labeledSwitch.setVisibility(View.INVISIBLE);
                number_text.setVisibility(View.VISIBLE);
                // Resets the label to a zero count before the task starts updating it.
                number_text.setText("Detected images: 0 "+"Picture"+" (0 B)");

                // The full scan passes 0 as the sixth argument and the quick scan below passes
                // 100; ScannerNew interprets the value. execute() starts the task with the views
                // it will update.
                new ScannerNew(Main2Activity.this, number_text, ScanButtonLayout, ShowButtonLayout1, ShowPicture, 0, rippleBackground,whorlView).execute();


            }
        });

        QuickScan.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                ScanButtonLayout.setVisibility(View.GONE);
                QuickScanButtonLayout.setVisibility(View.GONE);
                panel1.setVisibility(View.INVISIBLE);
                panel2.setVisibility(View.INVISIBLE);
                whorlView.setVisibility(View.VISIBLE);
                whorlView.start();
                labeledSwitch.setVisibility(View.INVISIBLE);
                switch1.setVisibility(View.INVISIBLE);
                number_text.setVisibility(View.VISIBLE);
                number_text.setText("Detected images: 0 "+"Picture"+" (0 B)");


                // Identical to the full-scan handler except for the value 100 and the order in
                // which views are hidden.
                new ScannerNew(Main2Activity.this, number_text, ScanButtonLayout, ShowButtonLayout1, ShowPicture, 100, rippleBackground,whorlView).execute();


            }
        });

        // If the session flag is set, the user's saved path is used. Otherwise the default is a
        // "Restored Photos" folder under the external storage root, which ends with a slash.
        SessionManagement session = new SessionManagement(getApplicationContext());
        if (session.isChecked())
        {
            RESTORE_DIR =session.getPath();
        }else
        {
            RESTORE_DIR= Environment.getExternalStorageDirectory().toString() + "/Restored Photos/";
        }
        // Drives the same two layouts as labeledSwitch, so whichever toggle changed last decides
        // which scan button is visible.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    QuickScanButtonLayout.setVisibility(View.INVISIBLE);
                    ScanButtonLayout.setVisibility(View.VISIBLE);

                }
                else if(!isChecked){
                    QuickScanButtonLayout.setVisibility(View.VISIBLE);
                    ScanButtonLayout.setVisibility(View.INVISIBLE);

                }
            }
        });
    }
    @Override
    protected void onResume() {

        // Repeats the onCreate lookup so that a path changed in Settings is picked up when the
        // user comes back.
        SessionManagement session = new SessionManagement(getApplicationContext());
        if (session.isChecked())
        {
            RESTORE_DIR =session.getPath();
        }else
        {
            RESTORE_DIR= Environment.getExternalStorageDirectory().toString() + "/Restored Photos/";
        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings is checked before the switch; any id not matched by either falls through to the
        // superclass, which leaves the item unhandled.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(Main2Activity.this,Settings.class));
            return true;
        }
        switch (id) {
            case R.id.action_rateme:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")));
                return true;
            case R.id.action_aboutus:
                startActivity(new Intent(Main2Activity.this,AboutActivity.class));
                return true;
            case R.id.action_share:
            {
                // Plain-text ACTION_SEND carrying the store link; the system resolves which app
                // receives it.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Restore deleted photo");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
            return true;
            case R.id.action_info:
            {
                // A single neutral OK button only dismisses the dialog; the message text comes
                // from R.string.info_text.
                AlertDialog alertDialog = new AlertDialog.Builder(
                        Main2Activity.this).create();
                alertDialog.setTitle("Info");
                alertDialog
                        .setMessage(getResources().getString(R.string.info_text));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();

            }
            return true;
            case R.id.action_more:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
