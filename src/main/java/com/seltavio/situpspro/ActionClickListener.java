/*
 * Click listener that holds a Now2Activity; each click calls that activity's showCompleteDialog,
 * so the dialog logic stays in the activity.
 */
package com.seltavio.situpspro;

import android.view.View;

/*
    点击响应事件
*/
final class ActionClickListener implements View.OnClickListener
{
    final Now2Activity activity;

    ActionClickListener(Now2Activity activity)
    {
        this.activity = activity;
    }

    // 执行 activity 内部的 showCompleteDialog 函数
    public final void onClick(View view)
    {
        activity.showCompleteDialog();
    }
}
