/*
 * Draws a three-bar chart over horizontal grid lines, scaling the bars so that the largest value
 * reaches nearly the full height. setValues and onSizeChanged run the same scaling. setValues uses
 * the stored size, and onSizeChanged recomputes with the new size and the stored values, so the
 * bars come out right whichever of the two runs last. onDraw only reads the computed heights.
 */
package com.seltavio.situpspro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ChartView extends View
{
 private float width;
 private float height;
 private float cellHeight;
 /**
  * A quarter of a grid cell; the tallest bar stops this far below the top edge.
  */
 private float barInset;
 private float firstBarHeight;
 private float secondBarHeight;
 private float thirdBarHeight;
 private float firstValue;
 private float secondValue;
 private float thirdValue;
 /**
  * Index of the largest of the three values; ties go to the earlier one, because each test uses
  * >=.
  */
 private int maxIndex;
 private Paint gridPaint = new Paint();
 private Paint barPaint;
 public ChartView(Context context, AttributeSet attrs)
 {
  super(context, attrs);
  gridPaint.setAntiAlias(true);
  gridPaint.setColor(0xFF888888);
  gridPaint.setStrokeWidth(0.10f);
  barPaint = new Paint();
  barPaint.setAntiAlias(true);
  barPaint.setColor(0xFF519008);
  barPaint.setStrokeWidth(1.00f);
 }
 
 public final void setValues(float x, float y, float z)
 {

  this.firstValue = x;
  this.secondValue = y;
  this.thirdValue = z;
  
  // All-zero input sets every bar to 0 instead of dividing by a zero maximum.
  if(firstValue == 0f && secondValue == 0f && thirdValue == 0f)
  {
	  firstBarHeight = 0f;
	  secondBarHeight = 0f;
	  thirdBarHeight = 0f;
  }
  else
  {
	  this.barInset = cellHeight / 4;
	  
	  if(this.firstValue >= y && this.firstValue >= z)
	  {
		  maxIndex = 0;
	  }
	  else
	  {
		  if(this.secondValue >= x && this.secondValue >= z)
		  {
			  maxIndex = 1;
		  }
		  else
		  {
			  if(this.thirdValue >= x && this.thirdValue >= y)
			  {
				  maxIndex = 2;
			  }
		  }
	  }
	  
	  switch(maxIndex)
	  {
	  // With height 200: cellHeight is 40 and the inset is 10, so values 30, 15 and 0 give bars of
	  // 190, 95 and 0.
	  case 0:
		  firstBarHeight = height - barInset;
		  secondBarHeight = y / firstValue * (height- barInset);
		  thirdBarHeight = z / firstValue *  (height- barInset);
		  break;
	  case 1:
		  secondBarHeight = height - barInset;
		  firstBarHeight = firstValue / secondValue * (height- barInset);
		  thirdBarHeight = z / secondValue * (height- barInset);
		  break;
	  case 2:
		  thirdBarHeight = height - barInset;
		  firstBarHeight = firstValue / thirdValue * (height- barInset);
		  secondBarHeight = secondValue / thirdValue * (height- barInset);
		  break;
	  }
  }
  
  invalidate();
 }
 
 
 @Override
 protected void onDraw(Canvas canvas)
 {
  super.onDraw(canvas);

  // Six lines at multiples of height/5, running from the top edge down to the bottom edge.
  for (int i = 0; i < 6; i++)
  {
   canvas.drawLine(0, 0f + i * cellHeight, width, 0f + i
     * cellHeight, gridPaint);
  }

  // Each bar is width/5 wide, is centred at 14%, 50% or 86% of the width, and grows up from the
  // bottom.
  canvas.drawRect(width*0.14f - width/10, height - firstBarHeight, width*0.14f + width/10, height, barPaint);
  canvas.drawRect(width*0.50f - width/10, height - secondBarHeight, width*0.50f + width/10, height, barPaint);
  canvas.drawRect(width - width*0.14f - width/10, height - thirdBarHeight, width - width*0.14f + width/10, height, barPaint);
 }

 
 @Override
 protected void onSizeChanged(int w, int h, int oldw, int oldh)
 {
  super.onSizeChanged(w, h, oldw, oldh);
  this.width = w;
  this.height = h;
  // Recomputed here, because setValues has only the real sizes after the first layout pass.
  this.cellHeight = h / 5.0f;
  barInset = cellHeight / 4;
  if(firstValue == 0f && secondValue == 0f && thirdValue == 0f)
  {
	  firstBarHeight = 0f;
	  secondBarHeight = 0f;
	  thirdBarHeight = 0f;
  }
  else
  {

	  
	  if(this.firstValue >= secondValue && this.firstValue >= thirdValue)
	  {
		  maxIndex = 0;
	  }
	  else
	  {
		  if(this.secondValue >= firstValue && this.secondValue >= thirdValue)
		  {
			  maxIndex = 1;
		  }
		  else
		  {
			  if(this.thirdValue >= firstValue && this.thirdValue >= secondValue)
			  {
				  maxIndex = 2;
			  }
		  }
	  }
	  
	  switch(maxIndex)
	  {
	  case 0:
		  firstBarHeight = height - barInset;
		  secondBarHeight = secondValue / firstValue * (height- barInset);
		  thirdBarHeight = thirdValue / firstValue * (height- barInset);
		  break;
	  case 1:
		  secondBarHeight = height - barInset;
		  firstBarHeight = firstValue / secondValue * (height- barInset);
		  thirdBarHeight = thirdValue / secondValue * (height- barInset);
		  break;
	  case 2:
		  thirdBarHeight = height - barInset;
		  firstBarHeight = firstValue / thirdValue * (height- barInset);
		  secondBarHeight = secondValue / thirdValue * (height- barInset);
		  break;
	  }
  }
  invalidate();
 }
}
