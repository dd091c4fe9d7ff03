package com.galretix.jcbindia.campaign;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Puts one axis entry on every bar index 0..labelCount-1, so each day gets its label even past the
 * library's 25-label limit.
 */
public class CustomXAxisRendererHorizontalBarChart extends XAxisRendererHorizontalBarChart {

    private int labelCount;

    public CustomXAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart, int labelCount) {
        super(viewPortHandler, xAxis, trans, chart);
        this.labelCount = labelCount;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        mXAxis.mEntries = new float[labelCount];
        for (int i = 0; i < labelCount; i++) {
            mXAxis.mEntries[i] = i;
        }
    }
}
