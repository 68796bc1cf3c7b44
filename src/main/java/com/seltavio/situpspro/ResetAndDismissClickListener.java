/*
 * Click handler for a Now2Activity dialog. It calls SettingsPrefs.markFirstDone, stops the
 * toggleRunnable loop by removing it from the activity's handler, then dismisses the dialog.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;
import com.seltavio.situpspro.utils.SettingsPrefs;

final class ResetAndDismissClickListener implements View.OnClickListener
{
    final Now2Activity activity;

    private final AlertDialog dialog;

    ResetAndDismissClickListener(Now2Activity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        SettingsPrefs.markFirstDone(activity);
        activity.handler.removeCallbacks(activity.toggleRunnable);
        dialog.dismiss();
    }
}
