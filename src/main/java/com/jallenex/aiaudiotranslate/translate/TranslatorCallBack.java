package com.jallenex.aiaudiotranslate.translate;

import com.jallenex.aiaudiotranslate.dao.TxtLanguage;

import java.io.File;
import java.util.List;

/**
 * Results of a Translator. Every method does nothing by default; callers override the ones their
 * job gives.
 */
public abstract class TranslatorCallBack {
    /**
     * The translated text, or "error" (request failed) or "exception" (reply unreadable).
     */
    public void text2TextCallback(String result) {
    }

    /**
     * status 1 with the list, or 0 and null when it could not be fetched.
     */
    public void text2TextLanguagesCallback(int status, List<TxtLanguage> list) {
    }

    /**
     * The OCR result JSON, or "error" / "exception".
     */
    public void pic2TextCallback(String result) {
    }

    public void translatorStarted(File file) {
    }

    /**
     * A partial result: the text so far and its translation.
     */
    public void translatoring(String text, String translation) {
    }

    /**
     * A finished segment and its translation.
     */
    public void translatored(String text, String translation) {
    }

    public void translatorFial(String msg) {
    }

    public void translatorStopped(boolean result, File file) {
    }

    public void translatorPause(boolean paused) {
    }

    /**
     * Raw PCM read from the microphone.
     */
    public void onFftData(byte[] data) {
    }

    public void synthesising(String taskId, long millisecond) {
    }

    public void synthesisSuccess() {
    }

    public void synthesisCanceled(String cancelDetail) {
    }

    public void synthesisRead(byte[] data, long len) {
    }

    /**
     * A file job began (type 1 start).
     */
    public void onStart(int type) {
    }

    /**
     * Conversion progress in percent, with the duration of the file in ms.
     */
    public void onProgress(int progress, long total) {
    }

    public void converSuccess() {
    }

    public void converFail() {
    }
}
