package com.tordatec.restoredeletedphotos.videosrecovery;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;
import com.tt.whorlviewlibrary.WhorlView;

/**
 * Main2Activity's scan: the same walk as Scanner, with the whorl view as its busy view, and the
 * scan button shown again when it ends.
 */
public class ScannerNew extends Scanner {
    private final LinearLayout scanButtonLayout;
    private final WhorlView whorlView;

    public ScannerNew(Activity activity, TextView numberText, LinearLayout scanButtonLayout,
                      LinearLayout showLayout, ImageView showButton, int limit,
                      RippleBackground rippleBackground, WhorlView whorlView) {
        super(activity, numberText, showButton, showLayout, null, null, null, null, limit, null);
        this.scanButtonLayout = scanButtonLayout;
        this.whorlView = whorlView;
    }

    @Override
    void stopBusyView() {
        whorlView.stop();
        whorlView.setVisibility(View.GONE);
        scanButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    String restoreDir() {
        return Main2Activity.RESTORE_DIR;
    }
}
