package com.seltavio.situpspro;

/**
 * Turns a picker value into the text that is shown for it.
 */
public abstract interface NumberFormatter
{
    public abstract String format(int value);
}
