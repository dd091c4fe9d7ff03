/*
 * A RadioButton with the constructors used from code and from XML inflation; neither sets a
 * typeface, so the layout or theme decides it.
 */
package com.galretix.ui.views.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RadioButtonTtillium extends RadioButton {

    public RadioButtonTtillium(Context context) {
        super(context);
    }

    public RadioButtonTtillium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
