/*
 * Gives a LinearLayout press feedback by wrapping each drawable handed to setBackgroundDrawable in
 * PressTintLinearDrawable, which tints it grey while pressed and lowers its alpha when disabled.
 */
package com.seltavio.situpspro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoBgLinearLayout extends LinearLayout {

	
	public AutoBgLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoBgLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(new PressTintLinearDrawable(this, d));
    }
}
