// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mEntryLabelColor = Color.WHITE;
    private boolean mDrawEntryLabels = true;
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public void setCenterTextSize(float size) { mCenterTextSize = size; }
    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    private float total(PieDataSet set) {
        float total = 0f;
        for (PieEntry e : set.getValues()) total += e.getY();
        return total;
    }

    private void layoutOval() {
        float r = Math.min(getWidth(), getHeight()) * 0.4f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null) return;
        PieDataSet set = mData.getDataSet();
        float total = total(set), angle = 270f;
        layoutOval();
        float r = mOval.width() / 2, cx = mOval.centerX(), cy = mOval.centerY();
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / total * 360f;
            mPaint.setColor(set.getColor(i));
            c.drawArc(mOval, angle, sweep, true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * r * 0.75f, y = cy + (float) Math.sin(mid) * r * 0.75f;
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize());
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, 0, mViewPortHandler), x, y, mPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(12f);
                c.drawText(e.getLabel(), x, y + 14f, mPaint);
            }
            angle += sweep;
        }
        // Only the hole is drawn here, while the library also draws a semi-transparent ring around
        // it by default.
        mPaint.setColor(Color.WHITE);
        c.drawCircle(cx, cy, r * 0.5f, mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(mCenterTextSize);
        c.drawText(mCenterText.toString(), cx, cy, mPaint);
    }

    /** Index of the slice under a point, or -1. Slices start at the top and run clockwise. */
    private int indexAt(float x, float y) {
        layoutOval();
        float dx = x - mOval.centerX(), dy = y - mOval.centerY();
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        if (total <= 0 || Math.hypot(dx, dy) > mOval.width() / 2) return -1;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle -= set.getEntryForIndex(i).getY() / total * 360f;
            if (angle < 0) return i;
        }
        return -1;
    }

    /**
     * Only reports taps to the listener; the slice is not highlighted and dragging does not rotate
     * the pie, unlike the library, where both are on by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && mData != null && mSelectionListener != null) {
            int i = indexAt(ev.getX(), ev.getY());
            if (i < 0) {
                mSelectionListener.onNothingSelected();
            } else {
                PieEntry e = mData.getDataSet().getEntryForIndex(i);
                mSelectionListener.onValueSelected(e, new Highlight(i, e.getY(), 0));
            }
        }
        return true;
    }
}
