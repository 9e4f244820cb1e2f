// Stand-in for TimePickerWithSeconds (com.ikovac.timepickerwithseconds), which is not served
// here: an AlertDialog with hour, minute and second pickers that reports them on OK.
package com.ikovac.timepickerwithseconds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

public class MyTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public interface OnTimeSetListener {
        void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds);
    }

    private final OnTimeSetListener callback;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;

    /**
     * is24HourView is ignored: hours always run 0 to 23, while the library's dialog can show
     * 12-hour time.
     */
    public MyTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, int seconds, boolean is24HourView) {
        super(context);
        callback = callBack;
        LinearLayout layout = new LinearLayout(context);
        hourPicker = picker(context, layout, 23, hourOfDay);
        minutePicker = picker(context, layout, 59, minute);
        secondPicker = picker(context, layout, 59, seconds);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
    }

    private static NumberPicker picker(Context context, LinearLayout layout, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        layout.addView(picker);
        return picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The view passed is always null, while the library passes its own picker.
        if (callback != null)
            callback.onTimeSet(null, hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue());
    }
}
