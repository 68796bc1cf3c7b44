/*
 * Click handler that stops the instructions animation by removing the pending toggleRunnable from
 * the activity's handler, then dismisses the dialog. Unlike ResetAndDismissClickListener, it
 * writes no preference.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

/*
    响应 toggle 状态的对话框
*/
final class StopAnimationDismissListener implements View.OnClickListener
{
    final Now2Activity activity;

    private final AlertDialog dialog;

    // 构造函数，传入一个当前的 activity 对象以及一个 dialog 对象
    StopAnimationDismissListener(Now2Activity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    // 移除 toggleRunnable 并关闭对话框
    public final void onClick(View view)
    {
        activity.handler.removeCallbacks(activity.toggleRunnable);
        dialog.dismiss();
    }
}
