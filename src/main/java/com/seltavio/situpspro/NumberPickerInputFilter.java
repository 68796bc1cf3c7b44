/*
 * InputFilter for a NumberPicker's text field. When the picker has no displayed values, the filter
 * defers to the picker's numberFilter. Otherwise it accepts an edit only if the resulting text is
 * a case-insensitive prefix of some displayed value.
 */
package com.seltavio.situpspro;

import android.text.InputFilter;
import android.text.Spanned;

final class NumberPickerInputFilter implements InputFilter
{
    final NumberPicker picker;

    NumberPickerInputFilter(NumberPicker picker)
    {
        this.picker = picker;
    }
    // 实现过滤功能
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        if (this.picker.displayedValues == null)
        {
            return this.picker.numberFilter.filter(source, start, end, dest, dstart, dend);
        }

        String input = String.valueOf(source.subSequence(start, end));

        // 拼出输入后的完整文本，忽略大小写与显示值做前缀匹配
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        String searchedText = result.toLowerCase();
        String[] valueText = this.picker.displayedValues;
        int j = valueText.length;

        // For example, with displayed values Jan and Feb, typing j into empty text gives j, which
        // is a prefix of jan, so j is kept. Typing x matches nothing and is dropped.
        for (int i = 0; i < j; i++)
        {
            if (valueText[i].toLowerCase().startsWith(searchedText))
            {
                return input;
            }
        }

        // Returning an empty string discards the typed characters and leaves dest unchanged.
        return "";
    }
}
