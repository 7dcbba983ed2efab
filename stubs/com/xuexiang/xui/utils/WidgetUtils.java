// Stand-in for XUI's WidgetUtils (library not served): builds the small loading dialog.
package com.xuexiang.xui.utils;

import android.content.Context;

import com.xuexiang.xui.widget.progress.loading.IMessageLoader;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingDialog;

public final class WidgetUtils {
    private WidgetUtils() {
    }

    public static IMessageLoader getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context, "");
    }

    public static IMessageLoader getMiniLoadingDialog(Context context, String message) {
        return new MiniLoadingDialog(context, message);
    }
}
