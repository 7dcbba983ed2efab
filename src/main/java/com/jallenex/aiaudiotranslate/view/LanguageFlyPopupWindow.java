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
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
import com.jallenex.aiaudiotranslate.databinding.ActivityLanguageSelectBinding;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语音语言选择: the speech languages (VoiceLanguage), the most recently used first, with a search
 * box. A tap hands the language to the callback and closes the popup.
 */
public class LanguageFlyPopupWindow extends PopupWindow {
    private final String selectedCode;
    private final List<VoiceLanguage> languages;
    private final BaseRecyclerAdapter<VoiceLanguage> adapter;
    private LanguageSelectCallback mLanguageSelectCallback;

    public interface LanguageSelectCallback {
        void onCallback(VoiceLanguage voiceLanguage);
    }

    public LanguageFlyPopupWindow(Context context, String selectedCode) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.selectedCode = selectedCode;
        ActivityLanguageSelectBinding binding = ActivityLanguageSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        binding.idPopRootLayout.setOnClickListener(v -> dismiss());
        binding.idPopLayout.setClickable(true);

        adapter = new BaseRecyclerAdapter<VoiceLanguage>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.adapter_languageselect_item;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, VoiceLanguage item) {
                holder.text(R.id.txt_language_select, item.getName());
                holder.select(R.id.layout_language_select, item.getLanguage().equals(LanguageFlyPopupWindow.this.selectedCode));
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
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });

        // AppDevice.setAudiolanguage ranks the latest choice highest
        languages = LitePal.order("sort desc,id").find(VoiceLanguage.class);
        filter("");
    }

    public void setLanguageSelectCallback(LanguageSelectCallback callback) {
        mLanguageSelectCallback = callback;
    }

    /**
     * Keeps the languages whose name, base name or code holds the search text.
     */
    private void filter(String search) {
        String key = search.trim().toLowerCase(Locale.ROOT);
        List<VoiceLanguage> shown = new ArrayList<>();
        for (VoiceLanguage language : languages) {
            if (key.isEmpty() || (language.getName() + "\n" + language.getBasename() + "\n" + language.getLanguage())
                    .toLowerCase(Locale.ROOT).contains(key)) {
                shown.add(language);
            }
        }
        adapter.refresh(shown);
    }
}
