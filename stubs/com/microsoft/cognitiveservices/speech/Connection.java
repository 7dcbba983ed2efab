// Stand-in for the Microsoft Speech SDK (no service here): there is nothing to connect to; opening and closing only raise the events.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.UUID;

public class Connection {
    public final EventHandlerImpl<ConnectionEventArgs> connected = new EventHandlerImpl<>();
    public final EventHandlerImpl<ConnectionEventArgs> disconnected = new EventHandlerImpl<>();
    private final String sessionId = UUID.randomUUID().toString().replace("-", "");
    private boolean open;

    private Connection() {
    }

    public static Connection fromSpeechSynthesizer(SpeechSynthesizer synthesizer) {
        return new Connection();
    }

    public void openConnection(boolean forContinuousRecognition) {
        if (!open) {
            open = true;
            connected.fireEvent(this, new ConnectionEventArgs(sessionId));
        }
    }

    public void close() {
        if (open) {
            open = false;
            disconnected.fireEvent(this, new ConnectionEventArgs(sessionId));
        }
    }
}
