package com.seltavio.situpspro;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/*
    LayoutHeightAdjuster 根据屏幕尺寸调整布局高度
*/
public final class LayoutHeightAdjuster
{
    // 一个 activity 对象，指向当前的 activity
    private Activity activity;

    /*
        构建函数，传入一个 activity
    */
    public LayoutHeightAdjuster(Activity activity)
    {
        this.activity = activity;
    }

    /*
        调整布局高度参数的函数，传入一个线性布局 LinearLayout
        切换线性布局的高度
    */
    public final void adjustLayoutHeight(LinearLayout layout)
    {
        // 定义 DisplayMetrics 类，属于 android 自身的一种屏幕尺寸信息
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 通过 activity 的 WindowManager 获取屏幕尺寸信息，写入 displayMetrics
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // This default is always replaced below, because the four branches together cover every
        // width.
        int newHeight = ViewGroup.LayoutParams.MATCH_PARENT;

        // 根据不同的屏幕宽度指定 layout 的 height
        if (screenWidth <= 240)
        {
            // 50 * 0.74 = 37.0, which the cast makes 37 pixels.
            newHeight = (int) (50 * 0.74);
        }

        else if (screenWidth > 240 && screenWidth <= 320)
        {
            newHeight = 50;
        }

        else if (screenWidth > 320 && screenHeight <= 855)
        {
            // This branch tests height, not width. A screen wider than 320 and at most 855 tall
            // gets 75; a taller one falls through to 100.
            newHeight = (int) (100 * 0.75);
        }

        else if (screenWidth > 320)
        {
            newHeight = 100;
        }

        // 获取 layout 的布局参数，设定 height，然后重新设置给 layout
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = newHeight;
        layout.setLayoutParams(params);
    }
}
