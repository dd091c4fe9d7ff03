// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[0];
    protected boolean mDrawGridLines = true;
    protected int mLabelCount = 6;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected float mAxisMinimum;
    protected boolean mCustomAxisMin = false;
    protected IAxisValueFormatter mValueFormatter;

    /**
     * Only stored, since these stub charts draw no grid lines, whereas the library draws them by
     * default.
     */
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }
    public int getLabelCount() { return mLabelCount; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }
    public float getGranularity() { return mGranularity; }
    public boolean isGranularityEnabled() { return mGranularityEnabled; }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
        mCustomAxisMin = true;
    }
    public float getAxisMinimum() { return mAxisMinimum; }
    public boolean isAxisMinCustom() { return mCustomAxisMin; }

    public void setValueFormatter(IAxisValueFormatter f) { mValueFormatter = f; }
    public IAxisValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            final DecimalFormat df = new DecimalFormat("0.#");
            return (value, axis) -> df.format(value);
        }
        return mValueFormatter;
    }
}
