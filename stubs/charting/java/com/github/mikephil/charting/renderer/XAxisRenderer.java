// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void computeAxis(float min, float max) {
        computeAxisValues(min, max);
    }

    protected void computeAxisValues(float min, float max) {
        double range = max - min;
        if (range <= 0) {
            mXAxis.mEntries = new float[0];
            return;
        }
        double raw = range / mXAxis.getLabelCount();
        double mag = Math.pow(10, 1 - (int) Math.ceil(Math.log10(raw)));
        double interval = Math.round(raw * mag) / mag;
        if (mXAxis.isGranularityEnabled()) {
            interval = Math.max(interval, mXAxis.getGranularity());
        }
        double first = Math.ceil(min / interval) * interval;
        int n = Math.max(0, (int) Math.floor((max - first) / interval + 1e-6) + 1);
        mXAxis.mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mXAxis.mEntries[i] = (float) (first + i * interval);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        for (float v : mXAxis.mEntries) {
            float[] pt = {v, 0f};
            mTrans.pointValuesToPixel(pt);
            drawLabel(c, mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), pt[0], pt[1]);
        }
    }

    /**
     * Always draws the label below the content area and unrotated, ignoring the axis position (TOP
     * by default) and the label rotation angle that the library applies.
     */
    protected void drawLabel(Canvas c, String label, float x, float y) {
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        c.drawText(label, x, mViewPortHandler.getContentRect().bottom + mXAxis.getTextSize() + 4, mAxisLabelPaint);
    }
}
