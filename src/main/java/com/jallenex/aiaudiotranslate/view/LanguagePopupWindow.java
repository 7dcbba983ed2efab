/*
 * Text-language picker for translation. It shows a spinner while the translator built for
 * TranslatorProvider.Microsoft loads the languages, then fills the shared list and applies the
 * search.
 */
package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.view.View;

import com.jallenex.aiaudiotranslate.dao.TxtLanguage;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;

import java.util.List;

/**
 * 文字翻译语言选择: the text-language list of the translator, the selected code first, with a
 * search box. A tap hands the language to the callback and closes the popup.
 */
public class LanguagePopupWindow extends LanguageListPopupWindow<TxtLanguage> {
    public interface LanguageSelectCallback extends LanguageListPopupWindow.LanguageSelectCallback<TxtLanguage> {
    }

    public LanguagePopupWindow(Context context, String selectedCode) {
        super(context, selectedCode);
        // Stays visible until the language callback arrives.
        binding.selectFileLoading.setVisibility(View.VISIBLE);
        TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, context).getTextLanguages(selectedCode, new TranslatorCallBack() {
            @Override
            public void text2TextLanguagesCallback(int status, List<TxtLanguage> list) {
                binding.selectFileLoading.setVisibility(View.GONE);
                // Status 1 with a list is the only case that changes the list; otherwise the
                // spinner hides over an empty list.
                if (status == 1 && list != null) {
                    languages.clear();
                    languages.addAll(list);
                    // The current search text is reapplied, so anything typed while loading still
                    // filters the result.
                    filter(binding.etLanguageSelectSearch.getText().toString());
                }
            }
        });
    }

    @Override
    protected String[] names(TxtLanguage language) {
        return new String[]{language.getLanguage(), language.getName(), language.getNativeName()};
    }
}
