/*
 * Key listener for a NumberPicker's text field. It accepts only the picker's acceptedChars with a
 * numeric input type, and rejects any edit whose resulting value is above the picker's maxValue.
 */
package com.seltavio.situpspro;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

final class NumberPickerKeyListener extends NumberKeyListener {
    final NumberPicker picker;

    NumberPickerKeyListener(NumberPicker picker) {
        this.picker = picker;
    }

    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        // A null from the superclass means the source is accepted unchanged, so the raw source
        // range is used to build the result.
        if (filtered == null) {
            filtered = source.subSequence(start, end);
        }

        String result = dest.subSequence(0, dstart) + filtered.toString() + dest.subSequence(dend, dest.length());

        // An empty result is let through, so the field can be cleared without being parsed.
        // Otherwise the full text is parsed: if parseValue yields 56 and maxValue is 50, the edit
        // is replaced by an empty string.
        if ("".equals(result)) {
            return result;
        } else {
            int val = NumberPicker.parseValue(picker, result);

            return val > this.picker.maxValue ? "" : filtered;
        }
    }

    protected final char[] getAcceptedChars() {
        return NumberPicker.acceptedChars;
    }

    public final int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }
}
