// Stand-in for the chart library's XY chart renderer.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer
{
	private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	private String title = "";
	/**
	 * Set to 100 by default here. AChartEngine leaves the Y maximum unset and derives it from the
	 * data.
	 */
	private double yAxisMax = 100.0D;
	private int marginsColor = 0;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public void setChartTitle(String title) {
		this.title = title;
	}

	public void setYAxisMax(double max) {
		this.yAxisMax = max;
	}

	public void setMarginsColor(int color) {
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

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public String getChartTitle() {
		return title;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public int getMarginsColor() {
		return marginsColor;
	}
}
