// Stand-in for the Microsoft Speech SDK (no service here): speech recognised with pocketsphinx (see Recognizer), then translated per target language by the local server's MachineTranslator.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.MachineTranslator;

public final class TranslationRecognizer extends Recognizer {
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    private final List<String> targetLanguages;

    public TranslationRecognizer(SpeechTranslationConfig speechTranslationConfig, AudioConfig audioConfig) {
        super(speechTranslationConfig, audioConfig);
        targetLanguages = speechTranslationConfig.targetLanguages;
    }

    @Override
    protected void raise(String text, boolean isFinal) {
        Map<String, String> translations = new LinkedHashMap<>();
        if (!text.isEmpty()) {
            for (String to : targetLanguages) {
                translations.put(to, MachineTranslator.translate(text, language, to));
            }
        }
        if (!isFinal) {
            recognizing.fireEvent(this, new TranslationRecognitionEventArgs(sessionId,
                    new TranslationRecognitionResult(text, ResultReason.TranslatingSpeech, translations)));
        } else {
            recognized.fireEvent(this, new TranslationRecognitionEventArgs(sessionId,
                    new TranslationRecognitionResult(text, text.isEmpty() ? ResultReason.NoMatch : ResultReason.TranslatedSpeech, translations)));
        }
    }

    @Override
    protected void raiseCanceled(String errorDetails) {
        // Every cancellation raised here carries reason Error, never EndOfStream, which the Speech
        // SDK reports when the audio input ends.
        canceled.fireEvent(this, new TranslationRecognitionCanceledEventArgs(sessionId, CancellationReason.Error, errorDetails));
    }
}
