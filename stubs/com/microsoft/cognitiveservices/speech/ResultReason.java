// Stand-in for the Microsoft Speech SDK (no service here): why a recognition result of the pocketsphinx recognizers was raised, or how a synthesis by espeak-ng went.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch,
    Canceled,
    RecognizingSpeech,
    RecognizedSpeech,
    TranslatingSpeech,
    TranslatedSpeech,
    SynthesizingAudioStarted
}
