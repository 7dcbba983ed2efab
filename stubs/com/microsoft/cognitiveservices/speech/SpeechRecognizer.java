// Stand-in for the Microsoft Speech SDK (no service here): speech to text with Debian's pocketsphinx on the app's audio (see Recognizer).
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

/**
 * Turns the engine's text into events: partial text fires recognizing, final text fires recognized
 * (NoMatch when empty), and a failure fires canceled with reason Error.
 */
public final class SpeechRecognizer extends Recognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();

    public SpeechRecognizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        super(speechConfig, audioConfig);
    }

    @Override
    protected void raise(String text, boolean isFinal) {
        if (!isFinal) {
            recognizing.fireEvent(this, new SpeechRecognitionEventArgs(sessionId, new SpeechRecognitionResult(text, ResultReason.RecognizingSpeech)));
        } else {
            recognized.fireEvent(this, new SpeechRecognitionEventArgs(sessionId,
                    new SpeechRecognitionResult(text, text.isEmpty() ? ResultReason.NoMatch : ResultReason.RecognizedSpeech)));
        }
    }

    @Override
    protected void raiseCanceled(String errorDetails) {
        canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(sessionId, CancellationReason.Error, errorDetails));
    }
}
