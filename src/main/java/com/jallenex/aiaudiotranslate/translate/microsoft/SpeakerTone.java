/*
 * Enumerates named speaking styles; each constant carries only its name and declaration order.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

public enum SpeakerTone {
    newscast_formal,
    newscast_casual,
    narration_professional,
    customerservice,
    chat,
    cheerful,
    empathetic,
    assistant,
    newscast,
    sad,
    angry,
    calm,
    fearful,
    disgruntled,
    serious,
    affectionate,
    gentle,
    lyrical,
    depressed,
    embarrassed,
    ;
}
