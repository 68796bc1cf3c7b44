// Stand-in for the chart library's line chart: a plain drawing of points joined by lines.
package org.achartengine.chart;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import android.graphics.Canvas;
import android.graphics.Paint;

public class LineChart
{
	/**
	 * X is fixed at 1 to 31 here. AChartEngine takes each axis range from the renderer or, when
	 * that is unset, from the data.
	 */
	private static final double FIRST_DAY = 1.0D;
	private static final double LAST_DAY = 31.0D;

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint();

	public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		this.dataset = dataset;
		this.renderer = renderer;
		paint.setAntiAlias(true);
	}

	/**
	 * Draws only the title, the lines and the circle points. AChartEngine also draws axes, labels
	 * and a legend.
	 */
	public void draw(Canvas canvas, int width, int height) {
		// Background in the margin colour.
		canvas.drawColor(renderer.getMarginsColor());
		if (width <= 0 || height <= 0) {
			return;
		}

		float textSize = Math.max(12f, height / 16f);
		float pad = textSize;
		float left = pad;
		float right = width - pad;
		float top = textSize * 2f;
		float bottom = height - pad;

		// Title at the top.
		String title = renderer.getChartTitle();
		if (title != null && title.length() > 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xFFCCCCCC);
			paint.setTextSize(textSize);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(title, width / 2f, textSize * 1.25f, paint);
		}

		double yMax = renderer.getYAxisMax();
		if (right <= left || bottom <= top || yMax <= 0) {
			return;
		}

		int count = Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
		for (int i = 0; i < count; i++) {
			XYSeries series = dataset.getSeriesAt(i);
			XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(i);
			paint.setColor(seriesRenderer.getColor());
			paint.setStrokeWidth(Math.max(2f, height / 150f));
			float radius = Math.max(3f, height / 80f);

			boolean previousShown = false;
			float previousX = 0f;
			float previousY = 0f;
			for (int k = 0; k < series.getItemCount(); k++) {
				double x = series.getX(k);
				double y = series.getY(k);
				// Points off the chart are not drawn, nor are lines to them.
				if (x < FIRST_DAY || x > LAST_DAY || y < 0 || y > yMax) {
					previousShown = false;
					continue;
				}
				float px = (float) (left + (x - FIRST_DAY) / (LAST_DAY - FIRST_DAY) * (right - left));
				float py = (float) (bottom - y / yMax * (bottom - top));
				if (previousShown) {
					paint.setStyle(Paint.Style.STROKE);
					canvas.drawLine(previousX, previousY, px, py, paint);
				}
				if (seriesRenderer.getPointStyle() == PointStyle.CIRCLE) {
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(px, py, radius, paint);
				}
				previousShown = true;
				previousX = px;
				previousY = py;
			}
		}
	}
}
