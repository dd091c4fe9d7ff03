// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.utils;

/** Maps chart values (x, y) to pixels: px = a*x + b*y + c, py = d*x + e*y + f. */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float a = 1, b, c, d, e = 1, f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void setMatrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float x = pts[i], y = pts[i + 1];
            pts[i] = a * x + b * y + c;
            pts[i + 1] = d * x + e * y + f;
        }
    }
}
