package com.seltavio.situpspro;

/**
 * Receives the picker value when Set is pressed. It is not called on Cancel.
 */
public abstract interface NumberSelectionCallback
{
    public abstract void onNumberSelected(int number);
}
