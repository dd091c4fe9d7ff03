/*
 * A TextView with the constructors used from code and from XML inflation; neither sets a typeface,
 * so the layout or theme decides it.
 */
package com.galretix.ui.views.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewTtillium extends TextView {

    public TextViewTtillium(Context context) {
        super(context);
    }

    public TextViewTtillium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
