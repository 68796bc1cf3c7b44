/*
 * Gives AutoBgButton its pressed and disabled looks on top of a single wrapped layer, recomputing
 * both from the full state set on each change.
 */
package com.seltavio.situpspro.utils;

import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class PressTintButtonDrawable extends LayerDrawable {

	final AutoBgButton button;
	/**
	 * Scales each channel by 0x85/255, about 0.52, so a white pixel becomes a grey of roughly 0x85
	 * while pressed.
	 */
	protected ColorFilter pressedColorFilter = new LightingColorFilter(0xFF858585,1);
    protected int disabledAlpha = 100;
    
    public PressTintButtonDrawable(AutoBgButton button, Drawable normal) {
        super(new Drawable[] { normal });
		this.button = button;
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
 
        mutate();
        setAlpha(255);
 
	    // Disabled takes priority over pressed. A state set without state_enabled gets no filter
	    // and an alpha of 100 out of 255, about 39% opaque, even if state_pressed is present.
	    if (enabled && pressed)
	        setColorFilter(pressedColorFilter);
	    else if (!enabled) {
	        setColorFilter(null);
	        setAlpha(disabledAlpha);
	    } else 
	        setColorFilter(null);

        invalidateSelf();
        return super.onStateChange(states);
    }
}
