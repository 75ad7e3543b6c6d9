package com.tordatec.restoredeletedphotos.videosrecovery;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Lets the user choose the folder that restored pictures go to.
 */
public class Settings extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final SessionManagement session = new SessionManagement(getApplicationContext());
        final CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox_path);
        final EditText editPath = (EditText) findViewById(R.id.edit_path);
        checkBox.setChecked(session.isChecked());
        String path = session.getPath();
        editPath.setText(path != null ? path
                : Environment.getExternalStorageDirectory().toString() + "/Restored Photos/");
        findViewById(R.id.button_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String folder = editPath.getText().toString().trim();
                if (checkBox.isChecked() && folder.isEmpty()) {
                    Toast.makeText(Settings.this, "Enter a restore folder", Toast.LENGTH_SHORT).show();
                    return;
                }
                session.savePath(checkBox.isChecked(), folder);
                finish();
            }
        });
    }
}
