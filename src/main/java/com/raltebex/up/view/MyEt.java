/*
 * Single-line EditText that ignores every touch by returning false from onTouchEvent. Taps
 * therefore neither focus it nor move the cursor. Only the attribute-set constructor forces
 * single-line mode.
 */
package com.raltebex.up.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyEt extends EditText {
    public MyEt(Context context) {
        super(context);
    }

    public MyEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public MyEt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
