// Stand-in for the chart library's point style.
package org.achartengine.chart;

public enum PointStyle
{
	CIRCLE
}
