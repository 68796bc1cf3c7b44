/*
 * Negative-button handler for NumberInputDialog. It cancels the dialog without reading the picker,
 * so no value reaches the NumberSelectionCallback.
 */
package com.seltavio.situpspro;

import android.content.DialogInterface;

final class NumberInputCancelListener implements DialogInterface.OnClickListener
{
    final NumberInputDialog dialog;

    NumberInputCancelListener(NumberInputDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
}
