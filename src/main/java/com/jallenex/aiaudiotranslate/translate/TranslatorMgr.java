package com.jallenex.aiaudiotranslate.translate;

import android.content.Context;

import com.jallenex.aiaudiotranslate.translate.microsoft.TranslatorMicrosoft;

/**
 * Creates the Translator of a provider.
 */
public class TranslatorMgr {
    private static TranslatorMgr gInstance = null;

    public static TranslatorMgr getInstance() {
        if (gInstance == null) {
            gInstance = new TranslatorMgr();
        }
        return gInstance;
    }

    /**
     * The translator keeps the application context, so a page that ends is not held.
     */
    public Translator create(TranslatorProvider provider, Context context) {
        switch (provider) {
            case Microsoft:
            default:
                return new TranslatorMicrosoft(context.getApplicationContext());
        }
    }
}
