// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which is not served here:
// a plain view that keeps the data, axes, legend and formatters it is given, draws the lines with
// x labels from the x-axis formatter, and hands a selection (highlightValue or a tap) to the
// OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private boolean mHighlightPerDrag = true;
    private float mDragDecelerationFrictionCoef = 0.9f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }
    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    /**
     * Here both y axes take one range covering all sets together; the library fits each axis only
     * to the sets bound to it.
     */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    /**
     * Drag, scale, pinch, grid and friction settings are stored but never used here; the library
     * pans, zooms and flings with them.
     */
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDrag = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }
    /**
     * This only redraws; the library animates the lines in over the given time.
     */
    public void animateX(int durationMillis) { invalidate(); }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public Highlight getHighlighted() { return mHighlight; }

    /** Selects the entry of the given data set nearest to x, as a tap on it would. */
    public void highlightValue(float x, int dataSetIndex) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry nearest = null;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
            }
        }
        if (nearest == null) {
            mHighlight = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mHighlight = new Highlight(nearest.getX(), nearest.getY(), dataSetIndex);
            if (mSelectionListener != null) mSelectionListener.onValueSelected(nearest, mHighlight);
        }
        invalidate();
    }

    /**
     * Here only lifting a finger selects; the library also highlights while a finger drags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || getWidth() == 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float span = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
            highlightValue(mXAxis.mAxisMinimum + span * event.getX() / getWidth(), 0);
        }
        return true;
    }

    /**
     * Draws only straight segments in each set's color and a label at each whole x. Circles, fill,
     * line width, grid, y labels, legend and description, which the library draws, are left out.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || getWidth() == 0 || getHeight() == 0) return;
        float w = getWidth(), h = getHeight() - mXAxis.getTextSize() * 3;
        float xSpan = Math.max(mXAxis.mAxisMaximum - mXAxis.mAxisMinimum, 1f);
        for (ILineDataSet set : mData.getDataSets()) {
            YAxis axis = getAxis(set.getAxisDependency());
            float ySpan = Math.max(axis.mAxisMaximum - axis.mAxisMinimum, 1f);
            mPaint.setColor(set.getColor());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine(w * (a.getX() - mXAxis.mAxisMinimum) / xSpan, h - h * (a.getY() - axis.mAxisMinimum) / ySpan,
                        w * (b.getX() - mXAxis.mAxisMinimum) / xSpan, h - h * (b.getY() - axis.mAxisMinimum) / ySpan, mPaint);
            }
        }
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(mXAxis.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
        for (float x = (float) Math.ceil(mXAxis.mAxisMinimum); x <= mXAxis.mAxisMaximum; x++) {
            canvas.drawText(mXAxis.getFormattedLabel(x), w * (x - mXAxis.mAxisMinimum) / xSpan, getHeight() - mXAxis.getTextSize(), mPaint);
        }
    }
}
