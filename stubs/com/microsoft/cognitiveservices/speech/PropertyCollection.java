// Stand-in for the Microsoft Speech SDK (no service here): the properties of a synthesis result ("" when not set).
package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;
import java.util.Map;

public class PropertyCollection {
    private final Map<PropertyId, String> values = new EnumMap<>(PropertyId.class);

    void setProperty(PropertyId id, String value) {
        values.put(id, value);
    }

    public String getProperty(PropertyId id) {
        String value = values.get(id);
        return value == null ? "" : value;
    }
}
