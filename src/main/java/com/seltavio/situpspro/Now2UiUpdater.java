package com.seltavio.situpspro;

import android.widget.TextView;
import com.seltavio.situpspro.utils.SettingsPrefs;

/*
    runnable 对象，更新信息的 runnable
*/
final class Now2UiUpdater implements Runnable
{
    // activity 对象，获取到传入的 now2acitivity 对象
    final Now2Activity activity;

    // 构建函数，传入一个当前的 activity 对象
    Now2UiUpdater(Now2Activity activity)
    {
        this.activity = activity;
    }

    // 重载 run 函数
    public final void run()
    {
        // 更新计数，通过 countText 以及 repCounter 的数量
        activity.count = activity.repCounter.getCount();
        // count is stored first, so the sound check below uses this same value.
        activity.countView.setText(String.valueOf(activity.repCounter.getCount()));

        // 更新总次数，通过 totalText
        activity.totalView.setText(String.valueOf(activity.repCount + activity.repCounter.getCount()));

        // 通过 prefs 保存当前计数
        SettingsPrefs.setCountedReps(activity, activity.repCounter.getCount());

        // 判定是否声音选择，如果选择，则发送特定个数的声音
        if (activity.soundOn)
        {
            // 如果不是 10 的倍数
            if (activity.count % 10 != 0)
            {
                // Reps such as 7 or 13 play sound 1. Multiples of ten, including 0, play sound 0.
                SoundPlayer.getInstance(activity.getApplicationContext()).playSound(1);
            }
            // 如果是 10 的倍数
            else
            {
                SoundPlayer.getInstance(activity.getApplicationContext()).playSound(0);
            }
        }
    }
}
