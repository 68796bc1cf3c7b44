package com.seltavio.situpspro;

/*
    一个空的 NumberPickerMarker
*/
public interface NumberPickerMarker
{
}
