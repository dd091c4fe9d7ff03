// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mTrans = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTrans);
    private boolean mScaleEnabled = true;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    /**
     * Stored but never read, so this stub chart cannot be pinch-zoomed or dragged, whereas the
     * library enables scaling by default.
     */
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }
    public Transformer getTransformer(YAxis.AxisDependency which) { return mTrans; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }

    protected boolean isHorizontal() { return false; }

    /**
     * No Y axis labels, grid lines or legend are drawn, and taps select nothing, whereas the
     * library draws all three and highlights tapped bars by default.
     */
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f, half = mData.getBarWidth() / 2;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) xMin = xMax = 0f;
        if (mFitBars) {
            xMin -= half;
            xMax += half;
        }
        if (mXAxis.isAxisMinCustom()) xMin = mXAxis.getAxisMinimum();
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;
        boolean hz = isHorizontal();
        float w = getWidth(), h = getHeight(), xr = xMax - xMin, yr = yMax - yMin;
        float l = hz ? w / 4 : 10f, t = 10f, r = hz ? w - 60f : w - 10f, b = hz ? h - 10f : h - mXAxis.getTextSize() - 14f;
        mViewPortHandler.setContentRect(l, t, r, b);
        if (hz) {
            mTrans.setMatrix(0f, (r - l) / yr, l - yMin * (r - l) / yr, (b - t) / xr, 0f, t - xMin * (b - t) / xr);
        } else {
            mTrans.setMatrix((r - l) / xr, 0f, l - xMin * (r - l) / xr, 0f, -(b - t) / yr, b + yMin * (b - t) / yr);
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] p = {e.getX() - half, 0f, e.getX() + half, e.getY(), e.getX(), e.getY()};
                mTrans.pointValuesToPixel(p);
                mPaint.setColor(set.getColor(i));
                c.drawRect(Math.min(p[0], p[2]), Math.min(p[1], p[3]), Math.max(p[0], p[2]), Math.max(p[1], p[3]), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(set.getValueTextSize());
                    mPaint.setTextAlign(hz ? Paint.Align.LEFT : Paint.Align.CENTER);
                    String v = set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler);
                    c.drawText(v, hz ? p[4] + 5 : p[4], hz ? p[5] + set.getValueTextSize() / 3 : p[5] - 5, mPaint);
                }
            }
        }
        mXAxisRenderer.computeAxis(xMin, xMax);
        mXAxisRenderer.renderAxisLabels(c);
    }
}
