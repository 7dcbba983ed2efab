// Stand-in for the Microsoft Speech SDK (no service here): names the measured timings of an espeak-ng synthesis.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    SpeechServiceResponse_SynthesisFirstByteLatencyMs,
    SpeechServiceResponse_SynthesisFinishLatencyMs
}
