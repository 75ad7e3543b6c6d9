package com.tordatec.restoredeletedphotos.videosrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final File storage = Environment.getExternalStorageDirectory();

    private File write(String path, int size) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Before
    public void runScansInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    private static String scan(Activity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.number_text)).getText().toString();
    }

    private String pictures() throws IOException {
        write("DCIM/a.jpg", 1000);
        write("DCIM/.thumbnails/b.PNG", 2500);
        write("c.webp", 500);
        write("notes.txt", 7000);
        return "Detected images: 3 Picture (" + Formatter.formatFileSize(Robolectric.setupActivity(Activity.class), 4000) + ")";
    }

    private static Intent restoreFirst(Activity home) {
        home.findViewById(R.id.show_images).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
        ((GridView) images.findViewById(R.id.images_grid)).performItemClick(null, 0, 0);
        return intent;
    }

    @Test
    public void main2FullScanCountsPicturesAndRestoresThem() throws IOException {
        String expected = pictures();
        Main2Activity home = Robolectric.setupActivity(Main2Activity.class);
        assertEquals(expected, scan(home, R.id.scan));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ShowButton_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ScanButton_layout).getVisibility());

        Main2Activity.RESTORE_DIR = new File(storage, "notes.txt/folder").getPath();
        restoreFirst(home);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not restore"));

        Main2Activity.RESTORE_DIR = new File(storage, "Restored Photos").getPath();
        File picture = new File(restoreFirst(home).getStringArrayListExtra(ImagesActivity.EXTRA_PATHS).get(0));
        File copy = new File(Main2Activity.RESTORE_DIR, picture.getName());
        assertEquals(picture.length(), copy.length());
        assertEquals("Restored to " + copy.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickScanStopsAtAHundred() throws IOException {
        for (int i = 0; i <= 100; i++) {
            write("p" + i + ".jpg", 1);
        }
        String text = scan(Robolectric.setupActivity(Main2Activity.class), R.id.Quickscan);
        assertTrue(text, text.startsWith("Detected images: 100 Picture"));
    }

    @Test
    public void mainFullScanRunsThroughScanner() throws IOException {
        String expected = pictures();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertEquals(expected, scan(home, R.id.scan_icon));
        assertEquals(View.VISIBLE, home.findViewById(R.id.show_button).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.content).getVisibility());
        home.findViewById(R.id.show_button).performClick();
        assertEquals(MainActivity.RESTORE_DIR, shadowOf(home).getNextStartedActivity().getStringExtra(ImagesActivity.EXTRA_RESTORE_DIR));
    }
}
