// Stand-in for the chart library's titled XY series.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class c
{
	private final String title;
	private final List<double[]> points = new ArrayList<double[]>();

	public c(String title) {
		this.title = title;
	}

	// Adds a point.
	public void a(double x, double y) {
		points.add(new double[] { x, y });
	}

	public String getTitle() {
		return title;
	}

	public int getPointCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
