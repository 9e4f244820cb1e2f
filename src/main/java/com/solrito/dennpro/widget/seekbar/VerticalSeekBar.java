/*
 * A SeekBar laid on its side: measurement and size changes swap width and height, drawing is
 * rotated a quarter turn, and touches are turned into progress from the Y coordinate rather than
 * X. Layout, drawing and touch share only the listener field and the base class's progress and
 * max. After any progress change, onSizeChanged is called again so the base class places its track
 * and thumb for the new value. A touch sequence reports start, then one change per distinct
 * progress value, then stop, to the listener set through setOnSeekBarChangeListener.
 */
package com.solrito.dennpro.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and touched vertically: the bottom is 0 and the top is getMax().
 */
public class VerticalSeekBar extends SeekBar {

    /**
     * Kept here because the base class does not hand its listener back, and the touch code must
     * call it directly and re-attach it.
     */
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are passed swapped, so the base measures a horizontal bar as wide as the given
        // height; a 48 by 300 spec is measured as 300 by 48, then set back to 48 by 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped so the base class lays its track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        // Rotating by -90 and then shifting left by the height moves the horizontal drawing into
        // the view, so progress grows from bottom to top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume the touch, so it can reach views behind it.
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                setPressed(true);
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_UP:
                setProgressFromY(event.getY());
                setPressed(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    private void setProgressFromY(float y) {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding fills the height, there is no track, so the touch is
        // ignored rather than divided by zero.
        if (available <= 0) return;
        // With height 200 and padding 10 at top and bottom, available is 180, and y = 100 gives 1
        // - 90/180 = 0.5, which is 50 when max is 100.
        float scale = 1f - (y - getPaddingTop()) / available;
        // Touches above the top padding clamp to 1 and touches below the bottom padding clamp to
        // 0.
        scale = Math.max(0f, Math.min(1f, scale));
        int progress = Math.round(scale * getMax());
        if (progress != getProgress()) {
            // The change is reported once, as from the user.
            super.setOnSeekBarChangeListener(null);
            super.setProgress(progress);
            super.setOnSeekBarChangeListener(listener);
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            if (listener != null) listener.onProgressChanged(this, progress, true);
        }
    }
}
