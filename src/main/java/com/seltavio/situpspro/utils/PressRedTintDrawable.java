/*
 * Wraps one drawable as a single-layer LayerDrawable and restyles it on each state change. It
 * applies a red colour filter while enabled and pressed, drops alpha to 100 when disabled, and
 * otherwise leaves the drawable plain.
 */
package com.seltavio.situpspro.utils;

import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class PressRedTintDrawable extends LayerDrawable {

	final AutoGrayLinearLayout layout;
	/**
	 * Keeps red at full strength (0xFF/255 = 1) and multiplies green and blue by 0, so the pressed
	 * look shows only the red channel.
	 */
	protected ColorFilter pressedColorFilter = new LightingColorFilter(0xFFFF0000,1);
    protected int disabledAlpha = 100;
    
    public PressRedTintDrawable(AutoGrayLinearLayout layout, Drawable normal) {
        super(new Drawable[] { normal });
		this.layout = layout;
    }

    @Override
    public final boolean isStateful() {
        return true;
    }
    
    @Override
    protected final boolean onStateChange(int[] states) {
        boolean enabled = false;
        boolean pressed = false;
 
        for (int state : states) {
        	if (state == android.R.attr.state_enabled)
                enabled = true;
            else if (state == android.R.attr.state_pressed)
                pressed = true;
        }
 
        // Mutating first keeps the filter and alpha off other drawables that share this constant
        // state. Resetting alpha to 255 stops an earlier disabled fade from persisting after
        // re-enabling.
        mutate();
        setAlpha(255);
 
	    if (enabled && pressed)
	        setColorFilter(pressedColorFilter);
	    else if (!enabled) {
	        setColorFilter(null);
	        setAlpha(disabledAlpha);
	    } else {
	        setColorFilter(null);
	    }
        invalidateSelf();
        return super.onStateChange(states);
    }
}
