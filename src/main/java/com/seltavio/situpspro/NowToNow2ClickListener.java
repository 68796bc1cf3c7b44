/*
 * Click handler that moves from NowActivity to Now2Activity. It closes the NowActivity database
 * helper and finishes that activity before starting the next one.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;

final class NowToNow2ClickListener implements View.OnClickListener
{
    final NowActivity activity;

    NowToNow2ClickListener(NowActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, Now2Activity.class);
        activity.dbHelper.close();
        activity.finish();
        activity.startActivity(intent);
    }
}
