/*
 * Runs one file-to-text job at a time as a singleton. translate posts start or stop to the main
 * thread; start runs the audio conversion, and its success hands the WAV to recognize, which
 * builds a SpeechRecognizer or a TranslationRecognizer. All job state lives in fields touched on
 * the main thread. Each converter or SDK event is posted there and checked against the current job
 * before it acts, so events of a replaced or finished job are dropped. finish and close release
 * the recognizer and its config.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.AudioFormat;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.IConvertCallback;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.audioconverter;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.util.Map;

/**
 * 音频文件转文字: the file (any audio or video) is converted to a 16 kHz mono 16-bit WAV, which the
 * Speech SDK then recognises, or translates when the languages differ. Callbacks come on the main
 * thread in this order: onStart, onProgress, converSuccess (or converFail), translatorStarted,
 * translatoring / translatored, then translatorStopped at the end of the file or after a stop, or
 * synthesisCanceled with the engine's error.
 */
public class AudioFile2Text {
    private static final String TAG = AudioFile2Text.class.getSimpleName();
    private static AudioFile2Text gInstance = null;
    /**
     * Job state changes and callbacks run through this main-thread handler, so the fields need no
     * locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The running job: a conversion, then a recognizer. Read and written on the main thread.
     */
    private audioconverter converter;
    /**
     * The speechConfig and recognizer pair or the speechTranslationConfig and
     * translationRecognizer pair is set, chosen by whether the two languages match.
     */
    private SpeechConfig speechConfig;
    private SpeechTranslationConfig speechTranslationConfig;
    private SpeechRecognizer recognizer;
    private TranslationRecognizer translationRecognizer;
    /**
     * Callback of the latest start; stop and finish report to it.
     */
    private TranslatorCallBack callBack;
    /**
     * Every job uses the same cache path, so a new conversion overwrites the previous WAV.
     */
    private File wavFile;

    public static AudioFile2Text getInstance() {
        if (gInstance == null) {
            gInstance = new AudioFile2Text();
        }
        return gInstance;
    }

    /**
     * Only tranType 1 does anything. type 1 starts on the file, 2 stops the running job.
     */
    public void translate(Context context, String filePath, String fromLang, String toLang, int type, int tranType, TranslatorCallBack callBack) {
        // Any other tranType is ignored without a callback.
        if (tranType != 1) {
            return;
        }
        // Posting keeps start and stop on the main thread even when translate is called from
        // another thread; a type other than 1 or 2 does nothing.
        if (type == 1) {
            handler.post(() -> start(context, filePath, fromLang, toLang, callBack));
        } else if (type == 2) {
            handler.post(this::stop);
        }
    }

    private void start(Context context, String filePath, String fromLang, String toLang, TranslatorCallBack callBack) {
        this.callBack = callBack;
        callBack.onStart(1);
        wavFile = new File(context.getCacheDir(), "file2text.wav");
        // The job is captured so each converter event can check that it is still the current
        // conversion; events of a replaced or finished one are ignored.
        final audioconverter job = audioconverter.with(context);
        converter = job;
        job.setFile(new File(filePath))
                .setOutFile(wavFile)
                .setFormat(AudioFormat.WAV)
                .setCallback(new IConvertCallback() {
                    @Override
                    public void onProgress(int progress, long estimatedDuration) {
                        handler.post(() -> {
                            if (converter == job) {
                                callBack.onProgress(progress, estimatedDuration);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(File convertedFile, int type) {
                        handler.post(() -> {
                            if (converter == job) {
                                // Clearing converter before recognize makes a later stop target
                                // the recognizer instead of the finished conversion.
                                converter = null;
                                callBack.converSuccess();
                                recognize(fromLang, toLang);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Exception error) {
                        // The error is logged where it arrives; the caller gets only converFail,
                        // with no detail.
                        Logger.eTag(TAG, String.valueOf(error));
                        handler.post(() -> {
                            if (converter == job) {
                                converter = null;
                                callBack.converFail();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        handler.post(() -> {
                            if (converter == job) {
                                converter = null;
                                // A canceled conversion reports a stop with result false and no
                                // file, unlike a finished recognition, which gives true and the
                                // WAV.
                                callBack.translatorStopped(false, null);
                            }
                        });
                    }
                })
                .convert();
    }

    /**
     * Same language: recognition; otherwise translation into toLang.
     */
    private void recognize(String fromLang, String toLang) {
        // cb is captured so SDK events reach this job's callback even if callBack changes later.
        final TranslatorCallBack cb = callBack;
        try {
            AudioConfig audioInput = AudioConfig.fromWavFileInput(wavFile.getPath());
            // Codes are compared exactly, e.g. en-US and en-US only recognise, while en-US and
            // zh-Hans translate.
            if (fromLang.equals(toLang)) {
                // Recognition and translation use different subscription keys and regions from
                // Constants.
                speechConfig = SpeechConfig.fromSubscription(Constants.MICROSOFT_SUBSCRIPTION_KEY, Constants.MICROSOFT_REGION);
                speechConfig.setSpeechRecognitionLanguage(fromLang);
                final SpeechRecognizer r = new SpeechRecognizer(speechConfig, audioInput);
                recognizer = r;
                r.recognizing.addEventListener((o, e) -> {
                    String text = e.getResult().getText();
                    // In the recognition-only branch, partial and final results carry an empty
                    // translation.
                    handler.post(() -> cb.translatoring(text, ""));
                });
                r.recognized.addEventListener((o, e) -> {
                    if (e.getResult().getReason() == ResultReason.RecognizedSpeech) {
                        String text = e.getResult().getText();
                        handler.post(() -> cb.translatored(text, ""));
                    } else if (e.getResult().getReason() == ResultReason.NoMatch) {
                        // A segment with no speech shows a toast and gives no callback; this call
                        // is not posted to the handler.
                        AudioToolApp.getInstance().showToast(R.string.voice_to_txt_nomath);
                    }
                });
                r.canceled.addEventListener((o, e) -> {
                    // Cancellations for any other reason are not acted on here.
                    if (e.getReason() == CancellationReason.Error) {
                        String detail = e.getErrorDetails();
                        // r is passed so finish can tell whether this recognizer is still the
                        // current one.
                        handler.post(() -> finish(r, false, detail));
                    }
                });
                // sessionStopped fires at the end of the file and after
                // stopContinuousRecognitionAsync, and both are reported as a successful stop.
                r.sessionStopped.addEventListener((o, e) -> handler.post(() -> finish(r, true, null)));
                r.startContinuousRecognitionAsync();
            } else {
                speechTranslationConfig = SpeechTranslationConfig.fromSubscription(Constants.MICROSOFT_SUBSCRIPTION_KEY_HK, Constants.MICROSOFT_REGION_HK);
                speechTranslationConfig.setSpeechRecognitionLanguage(fromLang);
                speechTranslationConfig.addTargetLanguage(toLang);
                final TranslationRecognizer r = new TranslationRecognizer(speechTranslationConfig, audioInput);
                translationRecognizer = r;
                r.recognizing.addEventListener((o, e) -> {
                    String text = e.getResult().getText();
                    // The translation joins the target-language texts; with the single target
                    // added above, it is just that language's text.
                    String translation = join(e.getResult().getTranslations());
                    handler.post(() -> cb.translatoring(text, translation));
                });
                r.recognized.addEventListener((o, e) -> {
                    if (e.getResult().getReason() == ResultReason.TranslatedSpeech) {
                        String text = e.getResult().getText();
                        String translation = join(e.getResult().getTranslations());
                        handler.post(() -> cb.translatored(text, translation));
                    } else if (e.getResult().getReason() == ResultReason.NoMatch) {
                        AudioToolApp.getInstance().showToast(R.string.voice_to_txt_nomath);
                    }
                });
                r.canceled.addEventListener((o, e) -> {
                    if (e.getReason() == CancellationReason.Error) {
                        String detail = e.getErrorDetails();
                        handler.post(() -> finish(r, false, detail));
                    }
                });
                r.sessionStopped.addEventListener((o, e) -> handler.post(() -> finish(r, true, null)));
                r.startContinuousRecognitionAsync();
            }
            // Events are posted to the main thread, so they all come after this.
            cb.translatorStarted(wavFile);
        } catch (Exception ex) {
            Logger.eTag(TAG, String.valueOf(ex));
            // A failure while building the recognizer releases whatever was created and reports
            // through synthesisCanceled with the exception message, or "null" when it has none.
            close();
            cb.synthesisCanceled(String.valueOf(ex.getMessage()));
        }
    }

    /**
     * Ends the job of the given recognizer once: the end of the file or a stop gives
     * translatorStopped, an engine error synthesisCanceled.
     */
    private void finish(Object r, boolean stopped, String detail) {
        // A second event for the same recognizer, e.g. sessionStopped after an error cancel, finds
        // the fields already cleared by close and returns.
        if (r != recognizer && r != translationRecognizer) {
            return;
        }
        TranslatorCallBack cb = callBack;
        // cb is read before close so the report still reaches this job's caller; close leaves
        // callBack unchanged.
        close();
        if (stopped) {
            // close leaves wavFile set, so the caller still gets the converted file.
            cb.translatorStopped(true, wavFile);
        } else {
            cb.synthesisCanceled(detail);
        }
    }

    /**
     * type 2: a conversion is canceled, a recognition stopped; the job then ends as it reports.
     */
    private void stop() {
        // Only the running stage is stopped: a conversion then reports through onCancel, a
        // recognition through sessionStopped, both posted back.
        if (converter != null) {
            converter.cancel();
        } else if (recognizer != null) {
            recognizer.stopContinuousRecognitionAsync();
        } else if (translationRecognizer != null) {
            translationRecognizer.stopContinuousRecognitionAsync();
        } else if (callBack != null) {
            callBack.translatorStopped(false, null);
        }
    }

    /**
     * Closes the recognizers before the configs they were built from, and nulls each one so finish
     * can tell that the job has ended.
     */
    private void close() {
        if (recognizer != null) {
            recognizer.close();
            recognizer = null;
        }
        if (translationRecognizer != null) {
            translationRecognizer.close();
            translationRecognizer = null;
        }
        if (speechConfig != null) {
            speechConfig.close();
            speechConfig = null;
        }
        if (speechTranslationConfig != null) {
            speechTranslationConfig.close();
            speechTranslationConfig = null;
        }
    }

    /**
     * Concatenates the values with no separator, in the map's iteration order, e.g. {de: Hallo}
     * gives Hallo.
     */
    private static String join(Map<String, String> translations) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : translations.keySet()) {
            stringBuilder.append(translations.get(key));
        }
        return stringBuilder.toString();
    }
}
