// Stand-in for the chart library's series renderer.
package org.achartengine.c;

public class f
{
	private int color = 0xFF000000;
	private org.achartengine.a.d pointStyle;

	// Sets the line colour.
	public void a(int color) {
		this.color = color;
	}

	// Sets the point style.
	public void a(org.achartengine.a.d style) {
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

	public org.achartengine.a.d getPointStyle() {
		return pointStyle;
	}
}
