/*
 * LinearLayout subclass that adds no behavior; each constructor passes its arguments straight to
 * the matching LinearLayout constructor.
 */
package com.raltebex.up.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLL extends LinearLayout {
    public MyLL(Context context) {
        super(context);
    }

    public MyLL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
