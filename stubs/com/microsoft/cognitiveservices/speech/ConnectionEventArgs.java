// Stand-in for the Microsoft Speech SDK (no service here): raised when the stand-in's connection opens or closes.
package com.microsoft.cognitiveservices.speech;

public class ConnectionEventArgs extends SessionEventArgs {
    ConnectionEventArgs(String sessionId) {
        super(sessionId);
    }
}
