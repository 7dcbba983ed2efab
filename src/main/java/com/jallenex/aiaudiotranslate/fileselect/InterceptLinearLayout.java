package com.jallenex.aiaudiotranslate.fileselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Row that keeps every touch from its children (a switch or check box inside), so the row's own
 * click listener decides what happens. setIntercept(false) lets the children have their touches.
 */
public class InterceptLinearLayout extends LinearLayout {
    private boolean intercept = true;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
