// Stand-in for the Microsoft Speech SDK (no service here): an event that calls its listeners in order on the raising thread.
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventHandlerImpl<T> {
    private final List<EventHandler<T>> listeners = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> listener) {
        listeners.add(listener);
    }

    /** Raised by the stand-in's recognizers and synthesizer; a listener that throws does not stop the others. */
    public void fireEvent(Object sender, T e) {
        for (EventHandler<T> listener : listeners) {
            try {
                listener.onEvent(sender, e);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }
}
