/*
 * Runnable that, while the picker's incrementing or decrementing flag is set, steps the value by
 * one and reposts itself on the picker's handler after repeatDelay. incrementing is checked first.
 * Once both flags are clear, it stops rescheduling.
 */
package com.seltavio.situpspro;

final class NumberPickerRepeatTask implements Runnable
{
    final NumberPicker picker;

    NumberPickerRepeatTask(NumberPicker picker)
    {
        this.picker = picker;
    }

    // 按住时通过 handler 重复增减数值
    public final void run()
    {
        if (this.picker.incrementing)
        {
            this.picker.changeValue(1 + this.picker.value);
            this.picker.handler.postDelayed(this, this.picker.repeatDelay);
        }
        else if (this.picker.decrementing)
        {
            this.picker.changeValue(-1 + this.picker.value);
            this.picker.handler.postDelayed(this, this.picker.repeatDelay);
        }
    }
}
