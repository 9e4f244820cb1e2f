// Stand-in for pinedittextfield (com.poovam:pin-edittext-field), which is not served here: an
// EditText limited to a 4-digit code that reports a completed code to its listener.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class PinField extends EditText {
    public interface OnTextCompleteListener {
        boolean onTextComplete(String enteredText);
    }

    /**
     * Fixed at four, while the library takes the field count from layout attributes.
     */
    private final int numberOfFields = 4;
    /**
     * Both colors are kept but never drawn, while the library paints its fields with them.
     */
    private int fieldColor;
    private int highlightPaintColor;
    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == numberOfFields && onTextCompleteListener != null)
                    onTextCompleteListener.onTextComplete(s.toString());
            }
        });
    }

    public void setFieldColor(int color) {
        fieldColor = color;
        invalidate();
    }

    public void setHighlightPaintColor(int color) {
        highlightPaintColor = color;
        invalidate();
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }
}
