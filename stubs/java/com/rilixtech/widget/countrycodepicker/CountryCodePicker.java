// Stand-in for CountryCodePicker (com.rilixtech:ccp), which is not served here: a spinner of
// dialling codes; only the selected code with its plus is read.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {
    /**
     * A short fixed list, where the library offers every country; with nothing selected, the first
     * code is returned.
     */
    private static final String[] CODES = {"7", "375", "380", "77", "996", "998", "992", "374", "994", "995", "373", "1", "44", "49"};

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
        String[] labels = new String[CODES.length];
        for (int i = 0; i < CODES.length; i++) labels[i] = "+" + CODES[i];
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public String getSelectedCountryCodeWithPlus() {
        int position = getSelectedItemPosition();
        return "+" + CODES[position < 0 ? 0 : position];
    }
}
