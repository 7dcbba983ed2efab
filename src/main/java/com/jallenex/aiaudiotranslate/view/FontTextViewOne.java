package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for the record clock's digits, in a fixed-width face so the digits do not shift.
 */
public class FontTextViewOne extends TextView {

    public FontTextViewOne(Context context) {
        this(context, null);
    }

    public FontTextViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
    }
}
