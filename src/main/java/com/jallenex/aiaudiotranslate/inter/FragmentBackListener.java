/*
 * Lets a fragment handle a back key event, returning whether it did.
 */
package com.jallenex.aiaudiotranslate.inter;

import android.view.KeyEvent;

public interface FragmentBackListener {
    boolean onBack(int keyCode, KeyEvent event);
}
