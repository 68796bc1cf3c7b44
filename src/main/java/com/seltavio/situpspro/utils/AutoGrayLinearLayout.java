/*
 * Although named as a layout, this extends Button. Each background passed to setBackgroundDrawable
 * is wrapped in PressRedTintDrawable, which filters it to red while pressed and fades it when
 * disabled.
 */
package com.seltavio.situpspro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class AutoGrayLinearLayout extends Button {
	public AutoGrayLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoGrayLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
    @Override
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(new PressRedTintDrawable(this, d));
    }
}
