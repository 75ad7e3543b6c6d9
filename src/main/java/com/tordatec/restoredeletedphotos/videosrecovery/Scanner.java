package com.tordatec.restoredeletedphotos.videosrecovery;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cleveroad.androidmanimation.LoadingAnimationView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Walks external storage, hidden folders included, for picture files, showing the count and
 * total size as it goes; then offers the show button, which opens the found pictures. A limit of
 * 0 collects every picture, any other limit stops there.
 */
public class Scanner extends AsyncTask<Void, Long, ArrayList<String>> {
    private static final String[] PICTURE_ENDINGS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    private final Activity activity;
    private final TextView numberText;
    private final ImageView showButton;
    private final View showLayout;
    private final int limit;
    private final LoadingAnimationView loadingView;
    private long totalSize;

    public Scanner(Activity activity, TextView numberText, ImageView showButton, View showLayout,
                   ImageView quickButton, LoadingAnimationView progressBar, TextView showText,
                   TextView text2, int limit, LoadingAnimationView loadingView) {
        this.activity = activity;
        this.numberText = numberText;
        this.showButton = showButton;
        this.showLayout = showLayout;
        this.limit = limit;
        this.loadingView = loadingView;
    }

    @Override
    protected ArrayList<String> doInBackground(Void... params) {
        ArrayList<String> found = new ArrayList<String>();
        walk(Environment.getExternalStorageDirectory(), found);
        return found;
    }

    private void walk(File folder, ArrayList<String> found) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (limit > 0 && found.size() >= limit) {
                return;
            }
            if (file.isDirectory()) {
                walk(file, found);
            } else if (isPicture(file.getName())) {
                found.add(file.getPath());
                totalSize += file.length();
                publishProgress((long) found.size(), totalSize);
            }
        }
    }

    private static boolean isPicture(String name) {
        String lower = name.toLowerCase(Locale.US);
        for (String ending : PICTURE_ENDINGS) {
            if (lower.endsWith(ending)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        numberText.setText("Detected images: " + values[0] + " Picture ("
                + Formatter.formatFileSize(activity, values[1]) + ")");
    }

    @Override
    protected void onPostExecute(final ArrayList<String> found) {
        stopBusyView();
        showLayout.setVisibility(View.VISIBLE);
        showButton.setVisibility(View.VISIBLE);
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ImagesActivity.class)
                        .putStringArrayListExtra(ImagesActivity.EXTRA_PATHS, found)
                        .putExtra(ImagesActivity.EXTRA_RESTORE_DIR, restoreDir()));
            }
        });
    }

    void stopBusyView() {
        loadingView.stopAnimation();
        loadingView.setVisibility(View.GONE);
    }

    String restoreDir() {
        return MainActivity.RESTORE_DIR;
    }
}
