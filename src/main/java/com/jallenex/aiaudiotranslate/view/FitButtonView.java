package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

/**
 * Button whose text shrinks to fit its size (the recharge, buy, login and register buttons).
 */
public class FitButtonView extends AppCompatButton {

    public FitButtonView(Context context) {
        this(context, null);
    }

    public FitButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
