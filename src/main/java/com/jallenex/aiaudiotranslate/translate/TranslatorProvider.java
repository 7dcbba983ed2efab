/*
 * Names the translation providers that TranslatorMgr.create switches on to build a Translator.
 */
package com.jallenex.aiaudiotranslate.translate;

/**
 * 翻译服务提供方
 */
public enum TranslatorProvider {
    /**
     * The only provider; create builds a TranslatorMicrosoft for it.
     */
    Microsoft
}
