// Stand-in for XUI's MaterialEditText (library not served): an EditText that checks its text (not empty, and the layout's met_regexp if given).
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {
    private String regexp;
    private String errorMessage = "Invalid input";

    public MaterialEditText(Context context) {
        this(context, null);
    }

    /**
     * Reads the layout attributes met_regexp and met_errorMessage (as plain strings) when present.
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("met_regexp".equals(name)) {
                    regexp = attrs.getAttributeValue(i);
                } else if ("met_errorMessage".equals(name)) {
                    errorMessage = attrs.getAttributeValue(i);
                }
            }
        }
    }

    /** The text without surrounding blanks. */
    public String getEditValue() {
        return getText().toString().trim();
    }

    /**
     * @return true when the text is not empty and matches met_regexp; otherwise shows the error
     */
    public boolean validate() {
        String value = getEditValue();
        boolean valid = !value.isEmpty() && (regexp == null || value.matches(regexp));
        setError(valid ? null : errorMessage);
        return valid;
    }
}
