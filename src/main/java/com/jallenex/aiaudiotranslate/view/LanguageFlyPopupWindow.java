package com.jallenex.aiaudiotranslate.view;

import android.content.Context;

import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;

import org.litepal.LitePal;

/**
 * 语音语言选择: the speech languages (VoiceLanguage), the most recently used first, with a search
 * box. A tap hands the language to the callback and closes the popup.
 */
public class LanguageFlyPopupWindow extends LanguageListPopupWindow<VoiceLanguage> {
    public interface LanguageSelectCallback extends LanguageListPopupWindow.LanguageSelectCallback<VoiceLanguage> {
    }

    public LanguageFlyPopupWindow(Context context, String selectedCode) {
        super(context, selectedCode);
        // AppDevice.setAudiolanguage ranks the latest choice highest
        languages.addAll(LitePal.order("sort desc,id").find(VoiceLanguage.class));
        filter("");
    }

    @Override
    protected String[] names(VoiceLanguage language) {
        return new String[]{language.getLanguage(), language.getName(), language.getBasename()};
    }
}
