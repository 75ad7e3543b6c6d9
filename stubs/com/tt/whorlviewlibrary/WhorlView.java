// Stand-in for the whorl library's busy indicator: a square that turns blue while started.
package com.tt.whorlviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WhorlView extends View {
    public WhorlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setBackgroundColor(0xFF2196F3);
    }

    public void stop() {
        setBackground(null);
    }
}
