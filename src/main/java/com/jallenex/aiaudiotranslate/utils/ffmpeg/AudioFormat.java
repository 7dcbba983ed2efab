package com.jallenex.aiaudiotranslate.utils.ffmpeg;

/**
 * Target formats of audioconverter: the file extension and the ffmpeg output options.
 */
public enum AudioFormat {
    MP3("mp3", "-codec:a", "libmp3lame", "-q:a", "2"),
    /** 16 kHz mono 16-bit PCM, the input of speech recognition */
    WAV("wav", "-ar", "16000", "-ac", "1", "-codec:a", "pcm_s16le");

    private final String format;
    private final String[] options;

    AudioFormat(String format, String... options) {
        this.format = format;
        this.options = options;
    }

    public String getFormat() {
        return format;
    }

    String[] getOptions() {
        return options;
    }
}
