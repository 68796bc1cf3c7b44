/*
 * Click handler that ends the current Now2Activity session and advances the stored level before it
 * opens IntroduceActivity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.view.View;
import com.seltavio.situpspro.utils.SettingsPrefs;

/*
    IntroduceClickListener 点击后保存当前次数、等级加一、重置计数并关闭数据库，然后跳转到 IntroduceActivity
*/
final class IntroduceClickListener implements View.OnClickListener
{
    /*
        activity 对象，指向之前的 Now2activity 对象
    */
    final Now2Activity activity;

    IntroduceClickListener(Now2Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, IntroduceActivity.class);
        // Reps are saved before the stored counted reps are zeroed and the counter is reset, so
        // the finished count is kept.
        activity.saveReps(activity.count);
        // When no level is stored, the default 0 is read, so the first advance writes 1.
        int level = SettingsPrefs.getLevel(activity, 0);

        SettingsPrefs.setLevel(activity, level + 1);
        SettingsPrefs.setCountedReps(activity, 0);
        activity.repCounter.reset();

        activity.dbHelper.close();
        activity.finish();
        activity.startActivity(intent);
    }
}
