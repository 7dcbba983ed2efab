/*
 * Captures microphone audio and turns it into text through the Speech SDK. When the source and
 * target languages match it only recognizes speech; when they differ it also translates, and
 * either way it keeps the raw recording. translate picks the path, and the type argument picks the
 * action: 0 stops a running session, 2 stops and merges every session recording into one file made
 * into a WAV, 3 stops and deletes those recordings, and any other value pauses a running session
 * or else starts one. Each start opens a MicrophoneStream that writes PCM to a new temp file and
 * feeds the recognizer as pull input, and each completed stop moves that file into files. SDK
 * futures are awaited on a shared cached thread pool, so the started and stopped callbacks arrive
 * on pool threads.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import android.content.Context;
import android.util.Log;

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
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AudioStream2Text {
    private static final String TAG = AudioStream2Text.class.getSimpleName();
    /**
     * Recognition config, made in init when the languages match or on the first recognition start,
     * then kept and reused by later sessions.
     */
    private SpeechConfig speechConfig;
    /**
     * Translation config, built from the second subscription key and region, in init when the
     * languages differ or on the first translation start.
     */
    private SpeechTranslationConfig speechTranslationConfig;
    /**
     * Static pool shared by every instance; its threads block on SDK futures so the caller's
     * thread never waits.
     */
    private static ExecutorService s_executorService = Executors.newCachedThreadPool();
    /**
     * Becomes true only once a start future completes and false once a stop completes; it decides
     * whether an action other than 0, 2 or 3 pauses or starts.
     */
    private boolean continuousListeningStarted = false;
    private SpeechRecognizer recognizer;
    private TranslationRecognizer translationRecognizer = null;
    private Context context;
    /**
     * The stream of the current session; at most one exists, since creating a new one closes the
     * old one first.
     */
    private MicrophoneStream microphoneStream;
    private AudioConfig audioInput = null;
    /**
     * Temp recording of the running session; the stop that completes moves it into files and
     * clears it.
     */
    private File tmpFile = null;
    /**
     * Holds the temp recording of every finished session, in recording order. Type 2 merges these
     * files and type 3 deletes them; both empty the list.
     */
    private List<File> files = new ArrayList<>();
    private static AudioStream2Text gInstance = null;
    /**
     * Lazily creates one shared instance on first call, so sessions and recordings carry over
     * between callers.
     */
    public static AudioStream2Text getInstance() {
        if(gInstance == null){
            gInstance = new AudioStream2Text();
        }
        return gInstance;
    }
    /**
     * 初始化SDK
     * @param context
     */
    public void init(Context context, String fromLang, String toLang){
        this.context = context;
        // Only the config the chosen path needs is built here; the other is created at start if it
        // is still null.
        if(fromLang.equals(toLang)) {
            speechConfig = SpeechConfig.fromSubscription(Constants.MICROSOFT_SUBSCRIPTION_KEY, Constants.MICROSOFT_REGION);
        }
        else{
            speechTranslationConfig = SpeechTranslationConfig.fromSubscription(Constants.MICROSOFT_SUBSCRIPTION_KEY_HK, Constants.MICROSOFT_REGION_HK);
        }

    }
    /**
     * Closing the old stream stops and releases its recorder and closes its file before a new
     * recorder is opened; the new stream starts recording in its constructor.
     */
    private MicrophoneStream createMicrophoneStream(File tmpFile, TranslatorCallBack callBack) {
        if (microphoneStream != null) {
            microphoneStream.close();
            microphoneStream = null;
        }

        microphoneStream = new MicrophoneStream(tmpFile, callBack);
        return microphoneStream;
    }

    public void translate(String fromLang, String toLang, int type, int tranType, TranslatorCallBack callBack) {
        // Only tranType 1 is handled and any other value does nothing. For example, fromLang and
        // toLang both "en-US" go to recognizerSDK, while "en-US" to "de-DE" goes to translateSDK.
        if(tranType == 1) {
            if (fromLang.equals(toLang))
                recognizerSDK(fromLang, toLang, type, callBack);
            else
                translateSDK(fromLang, toLang, type, callBack);
        }
    }
    /**
     * 语音识别转文本
     * @param fromLang 语音语言
     */
    public void recognizerSDK(String fromLang, String toLang, int type, final TranslatorCallBack callBack) {
        // Type 0 stops only a running session and reports nothing to the callback.
        if (type == 0) {
            //stop
            if (continuousListeningStarted) {
                pauseRecognizer(null);
            }
            return;
        }else if(type == 2){
            // The merge waits for the stop to complete, so the running session's temp file is
            // already in files when it is merged.
            pauseRecognizer(new OnPauseTranslateListener() {
                @Override
                public void onCompleted() {
                    File file = new File(Utils.getFilePath(context));
                    Logger.iTag(TAG,"====================result="+(true)+",this.files="+(AudioStream2Text.this.files != null)+",this.files.size="+AudioStream2Text.this.files.size());
                    // Joins the session PCM files, in recording order, into the target file; on
                    // false no WAV is made, but the callback still gets the file with result
                    // false.
                    boolean result = Utils.mergePcmFiles(file,AudioStream2Text.this.files);
                    // The list is emptied whatever the merge outcome, so the next recording starts
                    // a new set.
                    files.clear();
                    if(result){
                        Utils.makeWav(file);
                    }
                    callBack.translatorStopped(result,file);
                }
            });
            return;
        }else if(type == 3){
            // Waits for the stop, then deletes every kept recording, the running one included, and
            // reports success with no file.
            pauseRecognizer(new OnPauseTranslateListener() {
                @Override
                public void onCompleted() {
                    if(files != null){
                        for(int i = 0;i< files.size();i++){
                            File file = files.get(i);
                            file.delete();
                        }
                        files.clear();
                    }
                    callBack.translatorStopped(true,null);
                }
            });
            return;
        }
        else if (continuousListeningStarted) {
            // Any other type toggles: a running session is paused and reported, leaving its file
            // in files for a later merge or delete.
            pauseRecognizer(null);
            callBack.translatorPause(true);
            return;
        }

        try {
            if (speechConfig == null) {
                speechConfig = SpeechConfig.fromSubscription(Constants.MICROSOFT_SUBSCRIPTION_KEY, Constants.MICROSOFT_REGION);
            }
            // Set on every start, so each session may use a different source language with the
            // same kept config.
            speechConfig.setSpeechRecognitionLanguage(fromLang);


            // Each session records to a new temp file, so pausing and resuming yields one file per
            // segment.
            tmpFile = new File(Utils.getTempFilePath(context));
            // The previous session's recognizer and audio config are released before new ones
            // replace them.
            if (recognizer != null) {
                recognizer.close();
            }
            if (audioInput != null) {
                audioInput.close();
            }
            // The recognizer pulls audio from the microphone stream, which copies every chunk it
            // hands over into tmpFile.
            audioInput = AudioConfig.fromStreamInput(createMicrophoneStream(tmpFile, callBack));
            recognizer = new SpeechRecognizer(speechConfig, audioInput);
            // Interim hypotheses go to translatoring with an empty translation.
            recognizer.recognizing.addEventListener((o, speechRecognitionResultEventArgs) -> {
                final String text = speechRecognitionResultEventArgs.getResult().getText();
                System.out.println("RECOGNIZING in : Text=" + text);
                callBack.translatoring(text,"");
            });
            recognizer.recognized.addEventListener((o, speechRecognitionResultEventArgs) -> {
                // Only final results with recognized speech reach translatored; NoMatch shows a
                // toast, and any other reason is ignored.
                if (speechRecognitionResultEventArgs.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    final String text = speechRecognitionResultEventArgs.getResult().getText();
                    System.out.println("RECOGNIZED in : Text=" + text);
                    callBack.translatored(text,"");
                } else if (speechRecognitionResultEventArgs.getResult().getReason() == ResultReason.NoMatch) {
                    System.out.println("NOMATCH: Speech could not be recognized.");
                    AudioToolApp.getInstance().showToast(R.string.voice_to_txt_nomath);
                }
            });
            Future<Void> task = recognizer.startContinuousRecognitionAsync();
            // The started flag and translatorStarted are set only after the SDK start completes,
            // on a pool thread; until then another call still sees the session as not started.
            setOnTaskCompletedListener(task, result -> {
                continuousListeningStarted = true;
                callBack.translatorStarted(tmpFile);
            });
        } catch (Exception ex) {
            // Any failure while building or starting the session is reported through
            // translatorFial with the exception message.
            System.out.println(ex.getMessage());
            callBack.translatorFial(ex.getMessage());
        }
    }

    /**
     * 翻译
     * @param fromLang
     * @param toLang
     */
    public void translateSDK(String fromLang, String toLang, int type, TranslatorCallBack callBack){
        // Same action handling as recognizerSDK, but the translation recognizer is paused through
        // pauseTranslate.
        if (type == 0) {
            //stop
            if (continuousListeningStarted) {
                pauseTranslate(null);
            }
            return;
        }else if(type == 2){
            pauseTranslate(new OnPauseTranslateListener() {
                @Override
                public void onCompleted() {
                    File file = new File(Utils.getFilePath(context));
                    Logger.iTag(TAG,"====================result="+(true)+",this.files="+(AudioStream2Text.this.files != null)+",this.files.size="+AudioStream2Text.this.files.size());
                    boolean result = Utils.mergePcmFiles(file,AudioStream2Text.this.files);
                    files.clear();
                    if(result){
                        Utils.makeWav(file);
                    }
                    callBack.translatorStopped(result,file);
                }
            });
            return;
        }else if(type == 3){
            pauseTranslate(new OnPauseTranslateListener() {
                @Override
                public void onCompleted() {
                    if(files != null){
                        for(int i = 0;i< files.size();i++){
                            File file = files.get(i);
                            file.delete();
                        }
                        files.clear();
                    }
                    callBack.translatorStopped(true,null);
                }
            });
            return;
        }
        else if (continuousListeningStarted) {
            pauseTranslate(null);
            callBack.translatorPause(true);
            return;
        }

        try {
            if (speechTranslationConfig == null){
                speechTranslationConfig = SpeechTranslationConfig.fromSubscription(Constants.MICROSOFT_SUBSCRIPTION_KEY_HK, Constants.MICROSOFT_REGION_HK);
            }
            speechTranslationConfig.setSpeechRecognitionLanguage(fromLang);
            speechTranslationConfig.addTargetLanguage(toLang);


            tmpFile = new File(Utils.getTempFilePath(context));
            if (translationRecognizer != null) {
                translationRecognizer.close();
            }
            if (audioInput != null) {
                audioInput.close();
            }
            audioInput = AudioConfig.fromStreamInput(createMicrophoneStream(tmpFile, callBack));
            translationRecognizer = new TranslationRecognizer(speechTranslationConfig, audioInput);
            translationRecognizer.recognizing.addEventListener((o, translationRecognitionEventArgs) -> {
                final String text = translationRecognitionEventArgs.getResult().getText();
                Log.i(TAG, "Intermediate result received: " + text);
                System.out.println("RECOGNIZING in : Text=" + text);
                Map<String, String> translations = translationRecognitionEventArgs.getResult().getTranslations();
                // Every target's text is appended with no separator; with one target language the
                // result is just that translation.
                StringBuilder stringBuilder = new StringBuilder();
                for (String key : translations.keySet()) {
                    System.out.println("    TRANSLATED into '" + key + "'': " + translations.get(key));
                    stringBuilder.append(translations.get(key));
                }
                // Interim source text goes out together with the joined interim translations.
                callBack.translatoring(text,stringBuilder.toString());
            });
            // Unlike the recognition path, every recognized event is passed on, whatever its
            // reason, with its text and joined translations.
            translationRecognizer.recognized.addEventListener((o, translationRecognitionEventArgs) -> {
            final String text = translationRecognitionEventArgs.getResult().getText();
            System.out.println("RECOGNIZED in : Text=" + text);
            Map<String, String> translations = translationRecognitionEventArgs.getResult().getTranslations();
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : translations.keySet()) {
                System.out.println("    TRANSLATED into '" + key + "'': " + translations.get(key));
                stringBuilder.append(translations.get(key));
            }
            callBack.translatored(text,stringBuilder.toString());
            });
            Future<Void> task = translationRecognizer.startContinuousRecognitionAsync();
            setOnTaskCompletedListener(task, result -> {
                continuousListeningStarted = true;
                callBack.translatorStarted(tmpFile);
            });
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            callBack.translatorFial(ex.getMessage());
        }
    }

    /**
     * 停止
     */
    public void pauseRecognizer(OnPauseTranslateListener listener){
        Future<Void> task;
        if (recognizer != null) {
            // The bookkeeping below runs on a pool thread once the SDK has stopped.
            task = recognizer.stopContinuousRecognitionAsync();
            setOnTaskCompletedListener(task, result -> {
                Log.i(TAG, "Continuous recognition stopped.");
                Logger.iTag(TAG,"====================this.tmpFile="+(this.tmpFile != null));
                // The null check moves a file in only once, so a second stop does not add it
                // again.
                if(this.tmpFile != null){
                    files.add(this.tmpFile);
                    this.tmpFile = null;
                    Logger.iTag(TAG,"====================this.files.size="+files.size());
                }
                continuousListeningStarted = false;
                // Closing the stream stops the recorder and closes the file, so the recording is
                // complete before a listener merges it.
                if (microphoneStream != null) {
                    microphoneStream.close();
                    microphoneStream = null;
                }
                // The listener runs last, after files already holds the session's file.
                if(listener !=null){
                    listener.onCompleted();
                }
            });
        } else {
            // Without a recognizer there is nothing to stop: the flag is cleared and the listener
            // runs at once on the caller's thread.
            continuousListeningStarted = false;
            if(listener !=null){
                listener.onCompleted();
            }
        }
    }

    /**
     * Mirrors pauseRecognizer for the translation recognizer. After the stop completes it moves
     * the temp file into files, closes the microphone stream, clears the started flag and then
     * runs the listener.
     */
    public void pauseTranslate(OnPauseTranslateListener listener){
        if (translationRecognizer != null) {
            Future<Void> task = translationRecognizer.stopContinuousRecognitionAsync();
            setOnTaskCompletedListener(task, result -> {
                Log.i(TAG, "Continuous recognition stopped.");
                Logger.iTag(TAG,"====================this.tmpFile="+(this.tmpFile != null));
                if(this.tmpFile != null){
                    files.add(this.tmpFile);
                    this.tmpFile = null;
                    Logger.iTag(TAG,"====================this.files.size="+files.size());
                }
                continuousListeningStarted = false;
                if (microphoneStream != null) {
                    microphoneStream.close();
                    microphoneStream = null;
                }
                if(listener !=null){
                    listener.onCompleted();
                }
            });
        } else {
            continuousListeningStarted = false;
            if(listener !=null){
                listener.onCompleted();
            }
        }
    }
    /**
     * Waits for the future on a pool thread and passes its value to the listener. The lambda
     * returns a value, so it is submitted as a Callable, which may throw the checked exceptions of
     * get; when get throws, the listener is not run.
     */
    private <T> void setOnTaskCompletedListener(Future<T> task, OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            T result = task.get();
            listener.onCompleted(result);
            return null;
        });
    }
    /**
     * Receives the value of a completed SDK future, on a pool thread.
     */
    private interface OnTaskCompletedListener<T> {
        void onCompleted(T taskResult);
    }
    /**
     * Runs after a stop completes, or at once when there was no recognizer.
     */
    private interface OnPauseTranslateListener{
        void onCompleted();
    }
}
