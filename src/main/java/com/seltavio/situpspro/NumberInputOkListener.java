/*
 * Set-button handler for NumberInputDialog: it commits the picker's input, passes the picker's
 * value to the dialog's NumberSelectionCallback, then cancels the dialog.
 */
package com.seltavio.situpspro;

import android.content.DialogInterface;

final class NumberInputOkListener implements DialogInterface.OnClickListener
{
    final NumberInputDialog dialog;

    NumberInputOkListener(NumberInputDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // The commit runs before getValue, so the value that is read reflects it.
        this.dialog.picker.commitInput();

        // 把选中的数值回调给监听者
        this.dialog.listener.onNumberSelected(this.dialog.picker.getValue());

        // 关闭当前 dialog
        dialogInterface.cancel();
    }
}
