// Stand-in for the chart library's series renderer.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer
{
	private int color = 0xFF000000;
	private PointStyle pointStyle;

	public void setColor(int color) {
		this.color = color;
	}

	public void setPointStyle(PointStyle style) {
		this.pointStyle = style;
	}

	// No effect here.
	public void i() {
	}

	// No effect here.
	public void m() {
	}

	public int getColor() {
		return color;
	}

	public PointStyle getPointStyle() {
		return pointStyle;
	}
}
