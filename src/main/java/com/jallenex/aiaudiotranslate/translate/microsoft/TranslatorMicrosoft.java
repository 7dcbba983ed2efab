/*
 * Implements the Translator interface for the Microsoft services by passing each call to a
 * singleton in this package for that feature. getInstance creates one shared instance with XUI's
 * context, which the file and microphone calls pass on. The static apiUrl helper rewrites the host
 * of the service URLs that Text2Text and TextLanguages request.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import android.content.Context;

import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.translate.Translator;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.xuexiang.xui.XUI;

import java.util.regex.Matcher;

public class TranslatorMicrosoft implements Translator{
    private static TranslatorMicrosoft gInstance = null;
    /**
     * This context is what the audio file and microphone services receive; the other operations
     * don't use it.
     */
    Context context;

    public TranslatorMicrosoft(Context context){
        this.context = context;
    }

    /**
     * The shared instance is built on the first call with XUI.getContext(), so XUI has to be set
     * up before this runs.
     */
    public static TranslatorMicrosoft getInstance(){
        if (gInstance == null){
            gInstance = new TranslatorMicrosoft(XUI.getContext());
        }
        return gInstance;
    }

    /**
     * A service URL with the scheme and host of the microsoft_api_host setting; its path and
     * query stay.
     */
    static String apiUrl(String url){
        String host = AudioToolApp.getInstance().getString(R.string.microsoft_api_host);
        return url.replaceFirst("^https?://[^/]+", Matcher.quoteReplacement(host));
    }

    @Override
    public void initLanguage(){
        // The language list is loaded before the speaker list.
        Languages.init();
        Speakers.init();
    }
    @Override
    public void getTextLanguages(String lan, TranslatorCallBack translatorCallBack){
        TextLanguages.getInstance().getLanguages(lan, translatorCallBack);
    }
    @Override
    public void text2Text(String from,String to,String text, TranslatorCallBack translatorCallBack){
        Text2Text.getInstance().translate(from, to, text, translatorCallBack);
    }

    @Override
    public void file2Text(String filePath, String from, String to, int type, int tranType, TranslatorCallBack translatorCallBack){
        AudioFile2Text.getInstance().translate(context, filePath, from, to, type, tranType, translatorCallBack);
    }

    @Override
    public void microphone2Text(String from, String to, int type, int tranType, TranslatorCallBack translatorCallBack){
        AudioStream2Text audioStream2Text = AudioStream2Text.getInstance();
        // The microphone singleton is given the context and the language pair again on every call,
        // before translate starts.
        audioStream2Text.init(context,from,to);
        audioStream2Text.translate(from, to, type, tranType, translatorCallBack);
    }

    @Override
    public void text2Audio(String voiceName, String moodCode, String text, int type, int tranType, TranslatorCallBack translatorCallBack){
        Text2Audio text2Audio = Text2Audio.getInstance();
        // init runs before each synthesis so the singleton picks up the current voice, mood
        // and callback.
        text2Audio.init(voiceName,moodCode,translatorCallBack);
        text2Audio.synthesis(voiceName,moodCode,text,type,tranType,translatorCallBack);
    }

    @Override
    public void picture2Text(String from, String to, String path, TranslatorCallBack translatorCallBack){
        PictureToText.getInstance().translate(from,to,path,translatorCallBack);
    }
}
