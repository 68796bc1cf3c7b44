// Stand-in for the chart library's XY dataset.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class b
{
	private final List<c> series = new ArrayList<c>();

	// Adds a series.
	public void a(c serie) {
		series.add(serie);
	}

	// Counts the series.
	public int a() {
		return series.size();
	}

	public c getSeries(int index) {
		return series.get(index);
	}
}
