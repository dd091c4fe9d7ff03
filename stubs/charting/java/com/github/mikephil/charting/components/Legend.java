// Stand-in for the MPAndroidChart chart library (v3.0 API), written for this app.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
