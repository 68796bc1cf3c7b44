/*
 * Builds an achartengine line chart View of sit-up counts from lists of x and y values.
 * buildChartView fills one XYSeries per title from the matching inner lists, styles one renderer
 * per color, and derives a y-axis ceiling from the first value list. It then wraps a LineChart in
 * a GraphicalView bound to the stored Context. The dates and values arguments are lists of lists
 * of Double, indexed the same way as titles.
 */
package com.seltavio.situpspro;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.chart.LineChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 用来绘制仰卧起坐次数图表
 * */

public final class ChartViewFactory
{
    // 上下文引用
    private Context ctx;

    public ChartViewFactory(Context ctx)
    {
        this.ctx = ctx;
    }

    /*
        buildChartView 是包含整体操作的函数
    */
    public final View buildChartView(List dates, List values, boolean longer)
    {
        String[] titles = new String[] { "Situps"};

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        for (int i = 0; i < titles.length; i++)
        {
            // 每个标题对应一组数据点
            XYSeries serie = new XYSeries(titles[i]);
            // dates and values must each hold at least titles.length inner lists. count comes from
            // the dates list only, so the matching values list needs at least as many elements.
            List singleDate = (List) dates.get(i);
            List singleValue = (List) values.get(i);
            int count = singleDate.size();

            for (int k = 0; k < count; k++)
            {
                // Each element is cast to Double, so an element of any other type throws
                // ClassCastException here.
                serie.add((Double) singleDate.get(k), (Double) singleValue.get(k));
            }
            dataset.addSeries(serie);
        }

        // 自定义图表的颜色
        int[] colors = new int[] { Color.argb(255, 228, 134, 0) };
        // 自定义图表的数据点风格
        PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE };
        // 渲染器容器
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        for (int i = 0; i < colors.length; i++) {
            // 设置一条线的绘制属性
            XYSeriesRenderer r = new XYSeriesRenderer();
            r.setColor(colors[i]);
            r.setPointStyle(styles[i]);
            r.i();
            r.m();
            renderer.addSeriesRenderer(r);
        }

        // The ceiling is taken over the first value list only and starts at 0, so an empty list or
        // all-negative values leave it at 0 before the rounding below.
        List serieValue = (List) values.get(0);
        double maxCount = 0;

        for (int i = 0; i < serieValue.size(); i++)
        {
            if (maxCount > (Double) serieValue.get(i))
            {
                continue;
            }
            maxCount = (Double) serieValue.get(i);
        }

        // 纵轴上限向上取整到 50 的倍数
        if (!longer)
        {
            // In the shorter mode the ceiling is at least 100, and anything above rounds up to the
            // next multiple of 50. For example, 130 gives (floor(2.6) + 1) * 50 = 150, while 150
            // stays 150.
            if (maxCount <= 100)
            {
                maxCount = 100;
            }
            else
            {
                if (maxCount % 50 != 0)
                {
                    maxCount = (Math.floor(maxCount / 50) + 1) * 50;
                }
            }
        }
        else if (maxCount <= 50)
        {
            // In the longer mode the floor is 50 instead, so 40 becomes 50, and 60 becomes
            // (floor(1.2) + 1) * 50 = 100 through the rounding branch.
            maxCount = 50;
        }
        else
        {
            if (maxCount % 50 != 0)
            {
                maxCount = (Math.floor(maxCount / 50) + 1) * 50;
            }
        }

        // 设置图表的各种属性
        renderer.g();
        renderer.setChartTitle(titles[0]);
        renderer.P();
        renderer.Q();
        renderer.R();
        renderer.setYAxisMax(maxCount);
        renderer.r();
        renderer.i();

        renderer.k();

        renderer.T();
        renderer.W();
        // 设置透明颜色
        renderer.setMarginsColor(Color.argb(0, 255, 0, 0));
        renderer.ac();
        renderer.Z();
        renderer.m();
        renderer.c();

        // With one title and one color the counts are equal. Adding a title without a matching
        // color, or a color without a title, makes this throw; styles must also grow with colors.
        if (dataset.getSeriesCount() != renderer.getSeriesRendererCount()) {
            // dataset 与 renderer 必须要保持一致，不然就会触发这个错误
            throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
        }

        // 创建图表并包装成 View
        LineChart chart = new LineChart(dataset, renderer);
        // The view is created with ctx, the Context passed to the constructor.
        return new GraphicalView(ctx, chart);

    }
}
