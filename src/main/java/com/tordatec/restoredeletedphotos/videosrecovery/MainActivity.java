/*
 * Runs the full-screen start page. The banner ad and a static icon swap visibility depending on
 * whether the ad loads, and two buttons hide the menu and start panels, start the
 * LoadingAnimationView and run a Scanner task with the value 0 (full) or 100 (quick). Click
 * listeners are attached in onResume, so they are reattached every time the screen returns. One
 * interstitial ad is requested in onCreate; it is shown and then requested again when About or
 * Settings is opened and when back is pressed, which also opens an exit confirmation. RESTORE_DIR
 * is set from SessionManagement in onCreate and refreshed in onResume.
 */
package com.tordatec.restoredeletedphotos.videosrecovery;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cleveroad.androidmanimation.LoadingAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    AdRequest adRequest2;
    LinearLayout images_layout;
    private TextView number_text, show_text;
    private ImageView scan_icon, show_Quickbutton, show_button;
    ImageView icon;
    /**
     * Filled in onCreate from the theme through getResColor, which yields 0 when an attribute
     * cannot be resolved.
     */
    public int mTextColor, mAccentColor, mBgColor;
    TextView tv1,tv2;

    String TAG = "Language";
    private LoadingAnimationView loadingView;
    private Random mRandom;
    private SmoothProgressBar progressbar2;
    public Typeface mTypefaceLight, mTypefaceBold;
    /**
     * Independent of Main2Activity's static fields of the same names; each class keeps its own
     * copy.
     */
    public static String RESTORE_DIR, PKG;
    private RelativeLayout loadingPanel;
    private Toolbar toolbar;
    ImageView icon_more, icon_setting, icon_about, icon_share, icon_rate;
    RelativeLayout scanLayout, showbutton_layout;
    LinearLayout menulayout;
    InterstitialAd mInterstitialAd;

    private LoadingAnimationView progressBar;
    private AdView mAdView;
    private NativeAd nativeAd, nativeAd2;

    private LinearLayout nativeAdContainer, nativeAdContainer2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_new);
        mAdView = (AdView) findViewById(R.id.adView);
        icon = (ImageView) findViewById(R.id.icon);
        // The listener is set before loadAd below, so the outcome of the first load reaches it. A
        // loaded ad replaces the icon, and a failed load restores the icon.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }

        });
        mTextColor = getResColor(android.R.attr.textColor);
        mBgColor = getResColor(android.R.attr.windowBackground);
        mAccentColor = ContextCompat.getColor(this, R.color.colorAccent);

        mTypefaceLight = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        mTypefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        PKG = "gpaddy.com.restoreimage";
        mRandom = new Random();
        adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);
        scanLayout = (RelativeLayout) findViewById(R.id.scanlayout);
        menulayout = (LinearLayout) findViewById(R.id.menulayout);
        showbutton_layout = (RelativeLayout) findViewById(R.id.ShowButton_layout);
        // Built once and loaded with the shared request. The show() calls in the click handlers
        // and in onBackPressed all use this instance.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest2);
        loadingView = (LoadingAnimationView) findViewById(R.id.content);
        icon_about = (ImageView) findViewById(R.id.icon_about);
        icon_more = (ImageView) findViewById(R.id.icon_more);
        icon_share = (ImageView) findViewById(R.id.icon_share);
        icon_rate = (ImageView) findViewById(R.id.icon_rate);
        icon_setting = (ImageView) findViewById(R.id.icon_setting);
        images_layout = (LinearLayout) findViewById(R.id.images_layout);
        loadingPanel = (RelativeLayout) findViewById(R.id.loadingPanel);
        number_text = (TextView) findViewById(R.id.number_text);
        show_text = (TextView) findViewById(R.id.show_text);
        scan_icon = (ImageView) findViewById(R.id.scan_icon);
        show_button = (ImageView) findViewById(R.id.show_button);
        show_Quickbutton = (ImageView) findViewById(R.id.show_Quickbutton);
        tv1=(TextView)findViewById(R.id.text1);
        tv2=(TextView)findViewById(R.id.text2);
        // Same choice as in onResume: the saved custom path if the session flag is set, otherwise
        // the default folder under external storage.
        SessionManagement session = new SessionManagement(getApplicationContext());
        number_text.setVisibility(View.VISIBLE);
        if (session.isChecked()) {
            RESTORE_DIR = session.getPath();
        } else {
            RESTORE_DIR = Environment.getExternalStorageDirectory().toString() + "/Restored Photos/";
        }
    }

    @Override
    protected void onResume() {

        try {
            getClass().getName();
        } catch (Exception e) {

        }

        number_text.setVisibility(View.VISIBLE);

        // A fresh listener instance of each inner class is attached on every resume, replacing the
        // previous one.
        icon_about.setOnClickListener(new AboutClick());
        icon_more.setOnClickListener(new MoreClick());
        icon_rate.setOnClickListener(new RateClick());
        icon_share.setOnClickListener(new ShareClick());
        icon_setting.setOnClickListener(new SettingClick());
        scan_icon.setOnClickListener(new ScanClick());
        show_Quickbutton.setOnClickListener(new ScanQuick());
        SessionManagement session = new SessionManagement(getApplicationContext());
        if (session.isChecked()) {
            RESTORE_DIR = session.getPath();
        } else {
            RESTORE_DIR = Environment.getExternalStorageDirectory().toString() + "/Restored Photos/";
        }

        super.onResume();
    }

    /**
     * resolveAttribute with resolveRefs true follows references down to a final value, whose data
     * holds the packed ARGB int for a color. If the attribute is missing or the lookup throws, it
     * returns 0, which is fully transparent black.
     */
    private int getResColor(int attr) {
        try {
            TypedValue typedValue = new TypedValue();

            if (getTheme().resolveAttribute(attr, typedValue, true)) {
                return typedValue.data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Starts a full scan: it collapses the menu and scan panels, disables both scan buttons and
     * shows the loading animation before launching Scanner.
     */
    class ScanClick implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            scanLayout.setVisibility(View.GONE);
            menulayout.setVisibility(View.GONE);
            // Disabling both buttons before hiding them stops further taps from launching a second
            // Scanner while this one runs.
            scan_icon.setEnabled(false);
            show_Quickbutton.setEnabled(false);
            show_Quickbutton.setVisibility(View.INVISIBLE);
            scan_icon.setVisibility(View.INVISIBLE);
            images_layout.setVisibility(View.INVISIBLE);
            tv1.setVisibility(View.GONE);
            number_text.setVisibility(View.VISIBLE);
            number_text.setText("Detected images: 0 " + "Picture" + " (0 B)");
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation();

            // The ninth argument 0 selects the full scan; ScanQuick passes 100 instead. The label
            // and button views are handed over so Scanner can update them as it runs.
            new Scanner(MainActivity.this, number_text, show_button, showbutton_layout, show_Quickbutton, progressBar, show_text,tv2, 0, loadingView).execute();
        }
    }


    /**
     * Follows ScanClick, but among the two buttons it disables and hides only show_Quickbutton,
     * and it passes 100.
     */
    class ScanQuick implements View.OnClickListener {


        @Override
        public void onClick(View v) {

            scanLayout.setVisibility(View.GONE);
            menulayout.setVisibility(View.GONE);
            show_Quickbutton.setEnabled(false);
            show_Quickbutton.setVisibility(View.INVISIBLE);
            images_layout.setVisibility(View.INVISIBLE);
            tv1.setVisibility(View.GONE);
            number_text.setVisibility(View.VISIBLE);
            number_text.setText("Detected images: 0 " + "Picture" + " (0 B)");
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation();


            new Scanner(MainActivity.this, number_text, show_button, showbutton_layout, show_Quickbutton, progressBar, show_text,tv2, 100, loadingView).execute();
        }
    }

    class AboutClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //Load interstitial ads
            startActivity(new Intent(MainActivity.this, AboutActivity.class));
            // The About screen is started first and the ad is shown over it. An interstitial can
            // be shown only once per load, so loadAd then prepares the next one.
            mInterstitialAd.show();
            mInterstitialAd.loadAd(adRequest2);
        }
    }

    class MoreClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
        }
    }

    class RateClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")));

        }
    }

    class ShareClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Restore deleted photo");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
    }

    class SettingClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //Load interstitial ads
            mInterstitialAd.show();
            mInterstitialAd.loadAd(adRequest2);
            startActivity(new Intent(MainActivity.this, Settings.class));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back never closes the activity directly; only
        // the dialog's yes button finishes it.
        mInterstitialAd.show();
        mInterstitialAd.loadAd(adRequest2);
        viewExitDialog();
    }

    void viewExitDialog() {
        // Builds a cancelable three-button dialog: yes finishes the activity and ends the process
        // with System.exit(0), the neutral button opens the developer's store page, and no cancels
        // the dialog. setCancelable(true) also lets back dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(
                MainActivity.this, 3).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setTitle("Confirm");

        dialog.setIcon(getResources().getDrawable(R.drawable.main_icon));
        dialog.setMessage("Do you want to exit this application?");

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources()
                .getText(R.string.title_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);

            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getText(R.string.more_apps),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));

                    }
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources()
                        .getText(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
        dialog.show();

    }
}
