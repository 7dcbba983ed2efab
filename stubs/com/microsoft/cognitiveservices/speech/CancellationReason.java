// Stand-in for the Microsoft Speech SDK (no service here): why the stand-in's recognizer or synthesizer canceled.
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    /** An engine (pocketsphinx, espeak-ng, the translator) or the audio input failed; see the error details. */
    Error,
    /** Not raised here: the end of a stream or file raises sessionStopped. */
    EndOfStream
}
