package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.dao.TxtLanguage;
import com.jallenex.aiaudiotranslate.databinding.ActivityLanguageSelectBinding;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文字翻译语言选择: the text-language list of the translator, the selected code first, with a
 * search box. A tap hands the language to the callback and closes the popup.
 */
public class LanguagePopupWindow extends PopupWindow {
    private final ActivityLanguageSelectBinding binding;
    private final String selectedCode;
    private final List<TxtLanguage> languages = new ArrayList<>();
    private final BaseRecyclerAdapter<TxtLanguage> adapter;
    private LanguageSelectCallback mLanguageSelectCallback;

    public interface LanguageSelectCallback {
        void onCallback(TxtLanguage language);
    }

    public LanguagePopupWindow(Context context, String selectedCode) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.selectedCode = selectedCode;
        binding = ActivityLanguageSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        binding.idPopRootLayout.setOnClickListener(v -> dismiss());
        binding.idPopLayout.setClickable(true);

        adapter = new BaseRecyclerAdapter<TxtLanguage>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.adapter_languageselect_item;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, TxtLanguage item) {
                holder.text(R.id.txt_language_select, item.getName());
                holder.select(R.id.layout_language_select, item.getLanguage().equals(LanguagePopupWindow.this.selectedCode));
                holder.click(R.id.layout_language_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mLanguageSelectCallback != null) {
                            mLanguageSelectCallback.onCallback(item);
                        }
                        dismiss();
                    }
                });
            }
        };
        binding.languageSelectRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.languageSelectRecyclerView.setAdapter(adapter);

        binding.etLanguageSelectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });

        binding.selectFileLoading.setVisibility(View.VISIBLE);
        TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, context).getTextLanguages(selectedCode, new TranslatorCallBack() {
            @Override
            public void text2TextLanguagesCallback(int status, List<TxtLanguage> list) {
                binding.selectFileLoading.setVisibility(View.GONE);
                if (status == 1 && list != null) {
                    languages.clear();
                    languages.addAll(list);
                    filter(binding.etLanguageSelectSearch.getText().toString());
                }
            }
        });
    }

    public void setLanguageSelectCallback(LanguageSelectCallback callback) {
        mLanguageSelectCallback = callback;
    }

    /**
     * Keeps the languages whose name, native name or code holds the search text.
     */
    private void filter(String search) {
        String key = search.trim().toLowerCase(Locale.ROOT);
        List<TxtLanguage> shown = new ArrayList<>();
        for (TxtLanguage language : languages) {
            if (key.isEmpty() || (language.getName() + "\n" + language.getNativeName() + "\n" + language.getLanguage())
                    .toLowerCase(Locale.ROOT).contains(key)) {
                shown.add(language);
            }
        }
        adapter.refresh(shown);
    }
}
