/*
 * Holds three free time allowances, each 60 * 1000 = 60000 by default. toString writes them as
 * JSON by concatenation, e.g. {"audioFileTime":60000,"textVoiceTime":60000,"voiceTextTime":60000}.
 * The values are not checked, so any int, including zero or a negative, is kept as given.
 */
package com.jallenex.aiaudiotranslate.adapter.entity;

public class NonVipFree {
    private int audioFileTime = 60 * 1000;
    private int textVoiceTime = 60 * 1000;
    private int voiceTextTime = 60 * 1000;

    public int getAudioFileTime() {
        return audioFileTime;
    }

    public void setAudioFileTime(int audioFileTime) {
        this.audioFileTime = audioFileTime;
    }

    public int getVoiceTextTime() {
        return voiceTextTime;
    }

    public void setTextVoiceTime(int textVoiceTime) {
        this.textVoiceTime = textVoiceTime;
    }

    public int getTextVoiceTime() {
        return textVoiceTime;
    }

    public void setVoiceTextTime(int voiceTextTime) {
        this.voiceTextTime = voiceTextTime;
    }

    @Override
    public String toString() {
        // The keys are typed literally and must stay in step with the field names.
        return "{" +
                "\"audioFileTime\":" + audioFileTime + "," +
                "\"textVoiceTime\":" + textVoiceTime + "," +
                "\"voiceTextTime\":" + voiceTextTime +
                '}';
    }
}
