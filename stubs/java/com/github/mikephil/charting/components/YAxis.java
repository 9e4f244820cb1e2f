// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which is not served here.
package com.github.mikephil.charting.components;

/**
 * No padding is added above or below the data here, unlike the library's default of ten percent.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine;

    public YAxis(AxisDependency position) { axisDependency = position; }

    public AxisDependency getAxisDependency() { return axisDependency; }
    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
}
