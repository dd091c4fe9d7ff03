// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    protected BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        mChart = chart;
    }

    /**
     * Ignores the axis position, while the library puts these labels right of the content for TOP.
     */
    @Override
    protected void drawLabel(Canvas c, String label, float x, float y) {
        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(label, mViewPortHandler.getContentRect().left - 5, y + mXAxis.getTextSize() / 3, mAxisLabelPaint);
    }
}
