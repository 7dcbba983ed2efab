// Stand-in for the Microsoft Speech SDK (no service here): why a recognition result of the pocketsphinx recognizers was raised.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch,
    Canceled,
    RecognizingSpeech,
    RecognizedSpeech,
    TranslatingSpeech,
    TranslatedSpeech
}
