/*
 * Runnable that flips the activity's instructionsShown flag and sets the matching instructions
 * image. It then reposts the activity's toggleRunnable on its handler after one second. The loop
 * keeps going until toggleRunnable is removed from the handler, as StopAnimationDismissListener
 * and ResetAndDismissClickListener do.
 */
package com.seltavio.situpspro;

/*
    InstructionsToggleTask 每秒切换一次说明图片
*/
final class InstructionsToggleTask implements Runnable
{
    // 传入一个 activity 对象
    final Now2Activity activity;

    // 构建函数，传入一个 activity 对象
    InstructionsToggleTask(Now2Activity activity)
    {
        this.activity = activity;
    }

    // 变幻 activity 的 instructionShown 状态
    public final void run()
    {
        activity.instructionsShown = !activity.instructionsShown;
        if (activity.instructionsShown)
        {
            activity.instructionsView.setBackgroundResource(R.drawable.instructions2);
        }
        else
        {
            activity.instructionsView.setBackgroundResource(R.drawable.instructions);
        }
        activity.handler.postDelayed(activity.toggleRunnable, 1000L);
    }
}
