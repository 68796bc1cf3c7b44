/*
 * Receives the number chosen in NumberInputDialog when its set button is pressed.
 */
package com.seltavio.situpspro;

public interface NumberSelectionCallback
{
    void onNumberSelected(int number);
}
