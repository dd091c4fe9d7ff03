/*
 * Both constructors reapply the view's current typeface with the BOLD style, so a family set in
 * XML is kept and only its style changes.
 */
package com.galretix.ui.views.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** Bold text view (system font in bold). */
public class TextViewtTtilliumBold extends TextView {

    public TextViewtTtilliumBold(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public TextViewtTtilliumBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
