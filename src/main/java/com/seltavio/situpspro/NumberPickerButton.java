/*
 * Image button that steps an attached NumberPicker. The release of a touch or trackball gesture,
 * or the key-up of DPAD center or Enter, calls increment or decrement, chosen by whether the
 * view's id is increment or decrement.
 */
package com.seltavio.situpspro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class NumberPickerButton extends ImageButton {
    private NumberPicker picker;

    public NumberPickerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * setPicker must have been called first; a button with any other id does nothing.
     */
    private void fireAction() {
        if (R.id.increment == getId()) {
            picker.increment();
        } else if (R.id.decrement == getId()) {
            picker.decrement();
        }
    }

    public final void setPicker(NumberPicker picker){
        this.picker = picker;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER) {
            fireAction();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleRelease(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        handleRelease(event);
        return super.onTrackballEvent(event);
    }

    /**
     * ACTION_CANCEL fires too, so a gesture cancelled mid-press still steps the value once.
     */
    private void handleRelease(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            fireAction();
        }
    }
}
