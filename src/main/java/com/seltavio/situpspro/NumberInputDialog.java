/*
 * AlertDialog that shows a NumberPicker set to currentNumber, with a set button and a cancel
 * button. The set button is handled by NumberInputOkListener, which reads the picker and listener
 * through this dialog's package fields. The cancel button closes the dialog without a callback.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class NumberInputDialog extends AlertDialog
{
    NumberSelectionCallback listener;

    NumberPicker picker;

    protected NumberInputDialog(Context context, NumberSelectionCallback listener, int currentNumber)
    {
        super(context);

        this.listener = listener;

        setTitle(R.string.number_input_title);
        View view = LayoutInflater.from(context).inflate(R.layout.number_picker_dialog, null);

        // number_picker_dialog 中的数字选择器
        this.picker = ((NumberPicker) view.findViewById(R.id.number_picker));
        this.picker.setValue(currentNumber);

        setView(view);
        setButton(context.getString(R.string.set), new NumberInputOkListener(this));

        setButton2(context.getString(R.string.cancel), new NumberInputCancelListener(this));
    }
}
