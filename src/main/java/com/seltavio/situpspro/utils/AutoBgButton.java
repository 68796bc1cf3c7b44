/*
 * Routes each background drawable passed to setBackgroundDrawable through PressTintButtonDrawable,
 * so the button dims while pressed and turns translucent when disabled, all from a single
 * background image.
 */
package com.seltavio.situpspro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class AutoBgButton extends Button {
	public AutoBgButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoBgButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
    @Override
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(new PressTintButtonDrawable(this, d));
    }  
}
