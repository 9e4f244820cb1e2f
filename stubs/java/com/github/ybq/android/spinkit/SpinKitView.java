// Stand-in for SpinKit (com.github.ybq.android:SpinKit), which is not served here: a plain
// ProgressBar; the app only shows, hides and fades it.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
