package com.seltavio.situpspro;

/*
    切换上方的显示图片
*/

final class NowInstructionsToggleTask implements Runnable
{
    final NowActivity activity;

    NowInstructionsToggleTask(NowActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        // 在两个图片之中切换
        activity.instructionsShown = !activity.instructionsShown;
        if (activity.instructionsShown)
        {
            activity.instructionsView.setBackgroundResource(R.drawable.instructions2);
        }
        else
        {
            activity.instructionsView.setBackgroundResource(R.drawable.instructions);
        }
        // Reposts hideRunnable each second. The loop ends only when hideRunnable is removed
        // from handler.
        activity.handler.postDelayed(activity.hideRunnable, 1000L);
    }
}
