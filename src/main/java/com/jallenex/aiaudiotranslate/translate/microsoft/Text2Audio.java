/*
 * Turns text into speech through the Speech SDK and hands the raw audio to the callback in chunks,
 * without playing it. On type 1, synthesis rebuilds the config, synthesizer and connection in init
 * and queues a SynthesisRunnable on one single-thread executor. Types 2 and 3 ask the synthesizer
 * to stop and set stopped, which ends the runnable's read loop. A non-empty mood makes the
 * runnable send SSML that names the voice and style, while an empty mood puts the voice on the
 * config and sends plain text. The runnable pulls 24 kHz, 16-bit mono PCM in 2400-byte chunks and
 * reports each chunk and the milliseconds produced, until the stream runs out or stopped is set.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import android.os.Build;
import android.util.Log;

import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.Connection;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Text2Audio {
    private static Text2Audio gInstance = null;
    private String txtContent = "";
    private static final String TAG = Text2Audio.class.getSimpleName();
    public static Text2Audio getInstance() {
        if(gInstance == null){
            gInstance = new Text2Audio();
        }
        return gInstance;
    }
    private SpeechConfig speechConfig;
    private SpeechSynthesizer synthesizer;
    /**
     * Connection of the current synthesizer, opened before each run is queued.
     */
    private Connection connection;
    private ExecutorService singleThreadExecutor;
    /**
     * Guards stopped, which is written by the synthesis call and by stop or cancel callers, and read
     * by the synthesis thread.
     */
    private final Object synchronizedObj = new Object();
    /**
     * Being volatile lets the read loop see a stop without taking the lock.
     */
    private volatile boolean stopped = false;
    private  SynthesisRunnable synthesisRunnable;
    /**
     * Bytes of audio handed on in the current run; reset at the start of each run and turned into
     * milliseconds by dividing by 48.
     */
    private int synthesisLength = 0;

    /**
     *
     * @param txtContent
     * @param type 1 synthesize, 2 stop, 3 cancel
     */
    public void synthesis(String voiceName, String mood,String txtContent, int type, int tranType, TranslatorCallBack callBack){
        // Only tranType 1 is handled, and types other than 1, 2 and 3 do nothing.
        if(tranType == 1) {
            if (type == 1) {
                this.txtContent = txtContent;
                synthesisSDK(voiceName, mood, txtContent, callBack);
            } else if (type == 2) {//stopped
                stopSynthesizing(callBack);
            } else if (type == 3) {//canceled
                canceledSynthesizing(callBack);
            }
        }
    }
    private void synthesisSDK(String voiceName,String mood, String txtContent, TranslatorCallBack callback){
        // One single-thread executor serves every call, so runs follow one another. Each call gets
        // a new runnable. init then rebuilds the config, synthesizer and connection.
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        synthesisRunnable = new SynthesisRunnable();
        init(voiceName,mood,callback);
        if (connection == null) {
            callback.translatorFial("Please initialize the speech synthesizer first\n");
            return;
        }

        if (synthesizer == null) {
            callback.translatorFial("Please initialize the speech synthesizer first\n");
            return;
        }

        // The connection is opened before the run is queued, so the service session can be ready
        // when synthesis begins.
        connection.openConnection(true);
        synthesisRunnable.setContent(voiceName,mood,txtContent,callback);
        // Clears any earlier stop here, not on the worker, so a stop that comes before the run
        // starts still ends it.
        synchronized (synchronizedObj) {
            stopped = false;
        }
        // Queued behind any earlier run and any close task that init added, so those finish first.
        singleThreadExecutor.execute(synthesisRunnable);
    }
    /**
     * Reports a stop only when a synthesizer exists, but sets stopped either way; the read loop
     * ends at its next check, so a chunk already being read is still delivered.
     */
    private void stopSynthesizing(TranslatorCallBack callback){
        if(synthesizer != null){
            synthesizer.StopSpeakingAsync();
            callback.translatorStopped(true,null);
        }
        synchronized (synchronizedObj) {
            stopped = true;
        }
    }
    /**
     * Same as stopSynthesizing, but reports through synthesisCanceled with empty text.
     */
    private void canceledSynthesizing(TranslatorCallBack callback){
        if(synthesizer != null){
            synthesizer.StopSpeakingAsync();
            callback.synthesisCanceled("");
        }
        synchronized (synchronizedObj) {
            stopped = true;
        }
    }
    public void init(String voiceName,String mood, TranslatorCallBack callBack) {
        // Closes the previous config and synthesizer before building new ones, on the synthesis
        // thread, so a run still reading from them ends first. The old connection is closed only
        // below API 30.
        if(synthesizer != null){
            SpeechConfig oldConfig = speechConfig;
            SpeechSynthesizer oldSynthesizer = synthesizer;
            Connection oldConnection = connection;
            Runnable closeOld = () -> {
                oldConfig.close();
                oldSynthesizer.close();
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                    oldConnection.close();
                }
            };
            if (singleThreadExecutor != null) {
                singleThreadExecutor.execute(closeOld);
            } else {
                closeOld.run();
            }
        }
        // Raw PCM with no header: 24000 samples a second times 2 bytes is 48000 bytes a second, or
        // 48 bytes a millisecond, the figure the progress values divide by.
        speechConfig = SpeechConfig.fromSubscription(Constants.MICROSOFT_SUBSCRIPTION_KEY, Constants.MICROSOFT_REGION);
        speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw24Khz16BitMonoPcm);


        // With a mood, the SSML names the voice itself, so the voice is set on the config only for
        // plain text.
        if(StringUtils.isEmpty(mood)){
            speechConfig.setSpeechSynthesisVoiceName(voiceName);
        }
        // No audio config is given, so nothing is played; the runnable reads the audio from the
        // result instead.
        synthesizer = new SpeechSynthesizer(speechConfig, null);
        connection = Connection.fromSpeechSynthesizer(synthesizer);
        connection.connected.addEventListener((o, connectionEventArgs) -> {
            Log.i(TAG, "Connection established.");
        });

        connection.disconnected.addEventListener((o, connectionEventArgs) -> {
            Log.i(TAG, "Disconnected.");
        });
        // Each event args object is closed after logging to free its native resources.
        synthesizer.SynthesisStarted.addEventListener((o, speechSynthesisEventArgs) -> {
            Log.i(TAG, String.format("Synthesis started. Result Id: %s.\n", speechSynthesisEventArgs.getResult().getResultId()));
            speechSynthesisEventArgs.close();
        });
        synthesizer.Synthesizing.addEventListener((o, speechSynthesisEventArgs) -> {
            Log.i(TAG, String.format("Synthesizing. received %d bytes.\n", speechSynthesisEventArgs.getResult().getAudioLength()));
            speechSynthesisEventArgs.close();
        });
        synthesizer.SynthesisCompleted.addEventListener((o, speechSynthesisEventArgs) -> {
            Log.i(TAG, "Synthesis finished.\n");
            Log.i(TAG, "\tFirst byte latency: " + speechSynthesisEventArgs.getResult().getProperties().getProperty(PropertyId.SpeechServiceResponse_SynthesisFirstByteLatencyMs) + " ms.\n");
            Log.i(TAG, "\tFinish latency: " + speechSynthesisEventArgs.getResult().getProperties().getProperty(PropertyId.SpeechServiceResponse_SynthesisFinishLatencyMs) + " ms.\n");
            speechSynthesisEventArgs.close();
        });
        synthesizer.SynthesisCanceled.addEventListener((o, speechSynthesisEventArgs) -> {
            String cancellationDetails = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisEventArgs.getResult()).toString();
            Log.i(TAG, "Error synthesizing. Result ID: " + speechSynthesisEventArgs.getResult().getResultId() + ". Error detail: " + System.lineSeparator() + cancellationDetails + System.lineSeparator() + "Did you update the subscription info?\n");
            speechSynthesisEventArgs.close();
        });

        // Audio offsets are in 100-nanosecond ticks, so dividing by 10000 gives milliseconds:
        // 25,000,000 ticks becomes 2500 ms. Progress is reported here as well as from the read
        // loop.
        synthesizer.WordBoundary.addEventListener((o, wordBoundaryEventArgs) -> {
            Log.i(TAG, String.format("Word boundary. Text offset %d, length %d; audio offset %d ms.\n", wordBoundaryEventArgs.getTextOffset(), wordBoundaryEventArgs.getWordLength(), wordBoundaryEventArgs.getAudioOffset() / 10000));
            callBack.synthesising("",wordBoundaryEventArgs.getAudioOffset()/10000);
        });
    }
    /**
     * Holds one run's text, mood, callback and synthesizer; a new instance is made for each
     * synthesize call.
     */
    class SynthesisRunnable implements Runnable {
        private String content;
        private TranslatorCallBack callBack;
        private String mood;
        // The synthesizer of this run: init may replace the shared one while this run reads.
        private SpeechSynthesizer synthesizer;
        /**
         * With mood "cheerful", the content is passed through Utils.escapeXml and placed inside a
         * prosody element, within express-as style "cheerful", under a voice element named
         * voiceName, with the document language fixed to en-US. An empty mood leaves the content
         * as plain text.
         */
        public void setContent(String voiceName,String mood, String content, TranslatorCallBack callBack) {
            this.synthesizer = Text2Audio.this.synthesizer;
            this.mood = mood;
            this.content = content;
            this.callBack = callBack;
            if(!StringUtils.isEmpty(this.mood)) {
                this.content = Utils.escapeXml(this.content);
                this.content = "<speak xmlns=\"http://www.w3.org/2001/10/synthesis\" xmlns:mstts=\"http://www.w3.org/2001/mstts\" xmlns:emo=\"http://www.w3.org/2009/10/emotionml\" version=\"1.0\" xml:lang=\"en-US\"><voice name=\"" +
                        voiceName +
                        "\"><mstts:express-as style=\"" +
                        this.mood +
                        "\" ><prosody rate=\"0%\" pitch=\"0%\">" +
                        this.content +
                        " </prosody></mstts:express-as></voice></speak>";
            }
        }

        @Override
        public void run() {
            try {
                // Reports the start before any audio, with no file.
                callBack.translatorStarted(null);
                synthesisLength = 0;

                SpeechSynthesisResult result = null;
                // Each get returns once synthesis has started, so audio can be read while the rest
                // is still being produced.
                if(!StringUtils.isEmpty(this.mood)) {
                     result = synthesizer.StartSpeakingSsmlAsync(this.content).get();
                }
                else{
                     result = synthesizer.StartSpeakingTextAsync(this.content).get();
                }
                // A canceled synthesis (a voice or text the service refuses, no network) has no
                // audio: unless it was stopped, it is reported as a failure, not read to a success.
                if (!stopped && result.getReason() == ResultReason.Canceled) {
                    callBack.translatorFial(SpeechSynthesisCancellationDetails.fromResult(result).toString());
                    return;
                }
                // The result's audio is read as a stream in fixed-size chunks.
                AudioDataStream stream = AudioDataStream.fromResult(result);
                int size = 2400;// 每次读取 50ms 的 24kHz 16bit 单声道音频
                // 24000 samples times 2 bytes times 0.05 s gives the 2400-byte chunk.
                byte[] tempBuffer = new byte[size];
                while(!stopped) {
                    // readData fills up to the buffer's length and returns 0 only when the audio
                    // is used up; success is reported only then, not when stopped ends the loop.
                    final long readLength = stream.readData(tempBuffer);
                    if(readLength == 0) {
                        callBack.synthesisSuccess();
                        break;
                    }
                    // Only the first readLength bytes of tempBuffer are valid; the buffer is
                    // reused for the next chunk.
                    callBack.synthesisRead(tempBuffer,readLength);
                    // the length of the audio handed on so far: 48 bytes a millisecond
                    synthesisLength += readLength;
                    // After five full chunks, for example, synthesisLength is 12000 and 250 ms is
                    // reported.
                    callBack.synthesising("", synthesisLength / 48);
                }
                // Closed whether the loop used up the audio or was stopped.
                stream.close();

            } catch (Exception ex) {
                // Any exception, including a failed get, ends the run with translatorFial and the
                // message.
                Log.e("Speech Synthesis", "unexpected " + ex.getMessage());
                ex.printStackTrace();
                callBack.translatorFial(ex.getMessage());
            }
        }
    }
}
