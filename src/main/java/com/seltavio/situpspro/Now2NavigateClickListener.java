/*
 * Click handler that leaves Now2Activity and discards the count in progress: it closes the
 * database, zeroes the stored counted reps, resets the rep counter and finishes the activity. A
 * stored level of 0, which is also the default when none is saved, leads to NowActivity; any other
 * level leads to MainActivity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;
import com.seltavio.situpspro.utils.SettingsPrefs;

/*
    Now2NavigateClickListener 转向
*/
final class Now2NavigateClickListener implements View.OnClickListener
{
    final Now2Activity activity;

    Now2NavigateClickListener(Now2Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // 如果等级是 0，转向 NowActivity，否则转回 MainActivity
        if (SettingsPrefs.getLevel(activity, 0) == 0)
        {
            Intent intent = new Intent(activity, NowActivity.class);
            activity.dbHelper.close();
            // The counted reps are zeroed and the counter reset without calling saveReps.
            SettingsPrefs.setCountedReps(activity, 0);
            activity.repCounter.reset();
            activity.finish();
            activity.startActivity(intent);
        }
        else
        {
            // Same cleanup as the level-0 branch; only the target activity differs.
            Intent intent = new Intent(activity, MainActivity.class);
            activity.dbHelper.close();
            SettingsPrefs.setCountedReps(activity, 0);
            activity.repCounter.reset();
            activity.finish();
            activity.startActivity(intent);
        }
    }
}
