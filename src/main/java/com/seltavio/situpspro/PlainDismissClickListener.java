/*
 * View click listener that only dismisses the AlertDialog given at construction and leaves the
 * stored Now2Activity alone. By contrast, ResetAndDismissClickListener also calls markFirstDone
 * and stops toggleRunnable.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

/*
    普通的 PlainDismissClickListener
*/
final class PlainDismissClickListener implements View.OnClickListener
{
    final Now2Activity activity;

    private final AlertDialog dialog;

    // 构建函数，传入两个参数
    PlainDismissClickListener(Now2Activity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    // 重载 onClick 函数，普通的就是 dialog 直接关闭
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
