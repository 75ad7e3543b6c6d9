package com.tordatec.restoredeletedphotos.videosrecovery;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shows the pictures that a scan found; tapping one copies it into the restore folder.
 */
public class ImagesActivity extends AppCompatActivity {
    public static final String EXTRA_PATHS = "paths", EXTRA_RESTORE_DIR = "restore_dir";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        final ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        final int size = (int) (100 * getResources().getDisplayMetrics().density);
        GridView grid = (GridView) findViewById(R.id.images_grid);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setBackgroundColor(0xFFBDBDBD);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(getItem(position), options);
                options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
                options.inJustDecodeBounds = false;
                view.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                restore(new File(paths.get(position)));
            }
        });
    }

    private void restore(File picture) {
        File folder = new File(getIntent().getStringExtra(EXTRA_RESTORE_DIR));
        File copy = new File(folder, picture.getName());
        folder.mkdirs();
        try (InputStream in = new FileInputStream(picture); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            Toast.makeText(this, "Restored to " + copy.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not restore " + picture.getName(), Toast.LENGTH_SHORT).show();
        }
    }
}
