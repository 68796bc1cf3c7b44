/*
 * Click handler that flips Now2Activity's soundOn flag and saves the new value with
 * SettingsPrefs.setSound. Now2UiUpdater reads soundOn to decide whether to play a sound for each
 * rep.
 */
package com.seltavio.situpspro;

import android.view.View;
import com.seltavio.situpspro.utils.SettingsPrefs;

/*
    SoundToggleClickListener 是对当前 activity 的控制对象，点击之后就会切换声音状态，并继续存储，
*/
final class SoundToggleClickListener implements View.OnClickListener
{
    final Now2Activity activity;

    // 构造函数
    SoundToggleClickListener(Now2Activity activity)
    {
        this.activity = activity;
    }

    // 点击处理函数
    public final void onClick(View view)
    {
        if (activity.soundOn)
        {
            // 保存声音开关状态
            SettingsPrefs.setSound(activity, false);
            activity.soundOn = false;
        }
        else
        {
            SettingsPrefs.setSound(activity, true);
            activity.soundOn = true;
        }
    }

}
