// Stand-in for the chart library's XY chart renderer.
package org.achartengine.c;

import java.util.ArrayList;
import java.util.List;

public class d
{
	private final List<f> renderers = new ArrayList<f>();
	private String title = "";
	private double yAxisMax = 100.0D;
	private int marginsColor = 0;

	// Adds a series renderer.
	public void a(f renderer) {
		renderers.add(renderer);
	}

	// Counts the series renderers.
	public int d() {
		return renderers.size();
	}

	// Sets the title.
	public void a(String title) {
		this.title = title;
	}

	// Sets the y axis' top.
	public void a(double max) {
		this.yAxisMax = max;
	}

	// Sets the margin colour.
	public void l(int color) {
		this.marginsColor = color;
	}

	// The calls below have no effect here.
	public void g() {
	}

	public void P() {
	}

	public void Q() {
	}

	public void R() {
	}

	public void r() {
	}

	public void i() {
	}

	public void k() {
	}

	public void T() {
	}

	public void W() {
	}

	public void ac() {
	}

	public void Z() {
	}

	public void m() {
	}

	public void c() {
	}

	public f getRenderer(int index) {
		return renderers.get(index);
	}

	public String getTitle() {
		return title;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public int getMarginsColor() {
		return marginsColor;
	}
}
