/*
 * Tints the single wrapped background of an AutoBgLinearLayout grey while it is enabled and
 * pressed, and fades it when disabled. Both looks are recomputed from scratch on every state
 * change.
 */
package com.seltavio.situpspro.utils;

import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class PressTintLinearDrawable extends LayerDrawable {

	final AutoBgLinearLayout layout;
	protected ColorFilter pressedColorFilter = new LightingColorFilter(0xFF858585,1);
    protected int disabledAlpha = 100;
    
    public PressTintLinearDrawable(AutoBgLinearLayout layout, Drawable normal) {
        super(new Drawable[] { normal });
		this.layout = layout;
    }

    @Override
    public final boolean isStateful() {
        // Returning true makes the view pass its drawable state to onStateChange; without this,
        // the press tint would never be applied.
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
        // Calling the LayerDrawable implementation afterwards forwards the states to the wrapped
        // layer, so that layer's own state selectors still update.
        return super.onStateChange(states);
    }
}
