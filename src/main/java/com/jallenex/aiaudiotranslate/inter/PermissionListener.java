/*
 * Reports whether a requested permission was granted.
 */
package com.jallenex.aiaudiotranslate.inter;

public interface PermissionListener {
    void onCallback(boolean granted);
}
