/*
 * Contract for turning an int into display text, as TwoDigitNumberFormatter does.
 */
package com.seltavio.situpspro;

public interface NumberFormatter
{
    String format(int value);
}
