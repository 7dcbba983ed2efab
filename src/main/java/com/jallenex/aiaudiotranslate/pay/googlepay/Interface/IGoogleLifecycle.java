/*
 * Hooks for forwarding a screen's create, resume and destroy events.
 */
package com.jallenex.aiaudiotranslate.pay.googlepay.Interface;

public interface IGoogleLifecycle {
    void onCreate();

    void onResume();

    void onDestroy();
}
