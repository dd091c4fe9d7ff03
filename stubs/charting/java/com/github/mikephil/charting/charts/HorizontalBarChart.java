// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
        init();
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * This stub replaces only the x-axis renderer, while MPAndroidChart also swaps in horizontal
     * transformers, y-axis and bar renderers and a highlighter.
     */
    private void init() {
        setXAxisRenderer(new XAxisRendererHorizontalBarChart(getViewPortHandler(), getXAxis(),
                getTransformer(YAxis.AxisDependency.LEFT), this));
    }

    @Override
    protected boolean isHorizontal() { return true; }
}
