package com.tordatec.restoredeletedphotos.videosrecovery;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the restore-folder setting: whether the user chose a folder of their own, and which.
 */
public class SessionManagement {
    private static final String KEY_CHECKED = "checked", KEY_PATH = "path";
    private final SharedPreferences preferences;

    public SessionManagement(Context context) {
        preferences = context.getSharedPreferences("restore_folder", Context.MODE_PRIVATE);
    }

    public boolean isChecked() {
        return preferences.getBoolean(KEY_CHECKED, false);
    }

    public String getPath() {
        return preferences.getString(KEY_PATH, null);
    }

    public void savePath(boolean checked, String path) {
        preferences.edit().putBoolean(KEY_CHECKED, checked).putString(KEY_PATH, path).apply();
    }
}
