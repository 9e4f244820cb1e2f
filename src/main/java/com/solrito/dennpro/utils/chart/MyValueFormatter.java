/*
 * Formats MPAndroidChart values and axis labels as whole numbers by casting to int, which
 * truncates toward zero: 7.9 shows as "7", -2.6 as "-2".
 */
package com.solrito.dennpro.utils.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyValueFormatter extends ValueFormatter {

	private String suffix;
	private final DecimalFormat mFormat;

	public MyValueFormatter(String suffix) {
		mFormat = new DecimalFormat("###,###,###,##0.0");
		this.suffix = suffix;
	}

	@Override
	public String getFormattedValue(float value) {
		return String.valueOf((int)value);
	}

	@Override
	public String getAxisLabel(float value, AxisBase axis) {
		// Both axes and both signs give the same integer text.
		if (axis instanceof XAxis) {
			return String.valueOf((int)value);
		} else {
			if (value > 0) return String.valueOf((int) value);
			else return String.valueOf((int) value);
		}
	}
}
