package com.jallenex.aiaudiotranslate;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Reads the on-screen text that the floating icon is dropped on.
 */
public class TranslateAccessibilityService extends AccessibilityService {

    private static TranslateAccessibilityService instance;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * @return the text of the innermost node of the active window at the screen point, or "" when
     * there is none or the service is not connected
     */
    public static String getTextAt(int x, int y) {
        if (instance == null) {
            return "";
        }
        CharSequence text = findText(instance.getRootInActiveWindow(), x, y);
        return text == null ? "" : text.toString();
    }

    private static CharSequence findText(AccessibilityNodeInfo node, int x, int y) {
        if (node == null) {
            return null;
        }
        Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        if (!bounds.contains(x, y)) {
            return null;
        }
        for (int i = node.getChildCount() - 1; i >= 0; i--) {
            CharSequence text = findText(node.getChild(i), x, y);
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return node.getText();
    }
}
