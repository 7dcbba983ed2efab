package com.jallenex.aiaudiotranslate.adapter.base;

/**
 * The saved-audio list adapter; the voice adapters name it for their log tag only.
 */
public class AudioAdapter {
}
