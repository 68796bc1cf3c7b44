/*
 * View click listener bound to one AlertDialog; each click dismisses that dialog. It also keeps
 * the Now2Activity it was built with.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.view.View;

/*
    DismissDialogClickListener 点击后关闭对话框
*/
final class DismissDialogClickListener implements View.OnClickListener
{
    final Now2Activity activity;

    private final AlertDialog dialog;

    // 构造函数
    DismissDialogClickListener(Now2Activity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
