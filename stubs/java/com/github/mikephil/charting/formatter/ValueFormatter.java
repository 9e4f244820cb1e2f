// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which is not served here.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    @Deprecated
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /**
     * Calls the deprecated overload, while MPAndroidChart's calls getFormattedValue(value)
     * directly.
     */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value, axis);
    }
}
