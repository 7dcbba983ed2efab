// Stand-in for XUI's ViewUtils (library not served): view shortcuts.
package com.xuexiang.xui.utils;

import android.widget.CompoundButton;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Its check-change listener is told as usual. */
    public static void setChecked(CompoundButton button, boolean checked) {
        if (button != null) {
            button.setChecked(checked);
        }
    }
}
