/*
 * Draws its text rotated 270 degrees clockwise about the centre of its measured box. Measurement
 * and layout still use the unrotated width and height.
 */
package com.seltavio.situpspro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView
{
	
	public RotateTextView(Context context, AttributeSet attr)
	{
		super(context, attr);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.rotate(270, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		super.onDraw(canvas);
	}
}
