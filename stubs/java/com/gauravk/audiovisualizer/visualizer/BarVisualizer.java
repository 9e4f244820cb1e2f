// Stand-in for audiovisualizer (com.gauravk.audiovisualizer), which is not served here; audio
// capture ends at a device: holds an android.media.audiofx.Visualizer on the given session
// and frees it on release.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    public Visualizer visualizer;

    public BarVisualizer(Context context) {
        super(context);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioSessionId(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) visualizer.release();
        visualizer = null;
    }
}
