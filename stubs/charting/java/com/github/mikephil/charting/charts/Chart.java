// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    /**
     * These stub charts never draw the legend, whereas the library draws one by default.
     */
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected OnChartValueSelectedListener mSelectionListener;
    protected int mAnimationMillisX, mAnimationMillisY;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() { return mData; }
    public void setDescription(Description desc) { mDescription = desc; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public void animateY(int durationMillis) {
        animateXY(0, durationMillis);
    }

    /**
     * Only stores the durations and redraws once, so no animation runs, whereas the library
     * animates the values in over the given times.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimationMillisX = durationMillisX;
        mAnimationMillisY = durationMillisY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        mPaint.setColor(Color.BLACK);
        if (mData == null) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(20f);
            c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        String text = mDescription.getText();
        if (mDescription.isEnabled() && text != null && text.length() > 0) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setTextSize(mDescription.getTextSize());
            c.drawText(text, getWidth() - 10, getHeight() - 10, mPaint);
        }
    }
}
