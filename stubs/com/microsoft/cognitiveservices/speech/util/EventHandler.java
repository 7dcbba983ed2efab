// Stand-in for the Microsoft Speech SDK (no service here): the listener type of the stand-in's events.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
