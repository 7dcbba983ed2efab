package com.jallenex.aiaudiotranslate.translate;

/**
 * 翻译服务: text, speech and picture translation of one provider.
 */
public interface Translator {
    /**
     * Fills the voice-language, speaker and mood catalogs in the system language.
     */
    void initLanguage();

    /**
     * The text-language list, with the code lan first, through text2TextLanguagesCallback.
     */
    void getTextLanguages(String lan, TranslatorCallBack translatorCallBack);

    void text2Text(String from, String to, String text, TranslatorCallBack translatorCallBack);

    /**
     * Audio file to text: type 1 starts, 2 stops.
     */
    void file2Text(String filePath, String from, String to, int type, int tranType, TranslatorCallBack translatorCallBack);

    /**
     * Microphone to text: type 1 starts or pauses, 0 halts, 2 finishes, 3 discards.
     */
    void microphone2Text(String from, String to, int type, int tranType, TranslatorCallBack translatorCallBack);

    /**
     * Text to speech: type 1 starts, 2 stops, 3 cancels.
     */
    void text2Audio(String voiceName, String moodCode, String text, int type, int tranType, TranslatorCallBack translatorCallBack);

    void picture2Text(String from, String to, String imagePath, TranslatorCallBack translatorCallBack);
}
