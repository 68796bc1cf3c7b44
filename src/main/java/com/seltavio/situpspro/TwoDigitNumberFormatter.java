/*
 * Formats ints with %02d, so 7 becomes 07 and 123 stays 123. One buffer, Formatter and argument
 * array are reused across calls.
 */
package com.seltavio.situpspro;

import java.util.Formatter;

final class TwoDigitNumberFormatter implements NumberFormatter
{
    final StringBuilder buffer = new StringBuilder();

    final Formatter formatter = new Formatter(this.buffer);

    final Object[] args = new Object[1];

    public final String format(int value)
    {
        this.args[0] = Integer.valueOf(value);
        // The Formatter appends to the buffer, so it must be cleared first. Without this,
        // formatting 7 then 8 would return 0708.
        this.buffer.delete(0, this.buffer.length());
        this.formatter.format("%02d", this.args);
        return this.formatter.toString();
    }
}
