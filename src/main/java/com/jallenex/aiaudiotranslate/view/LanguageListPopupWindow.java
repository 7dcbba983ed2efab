/*
 * Base for the full-screen language pickers. The constructor inflates the shared layout, sets up a
 * RecyclerView adapter and a search box. Subclasses fill languages and call filter, which copies
 * the matches into the adapter. names() maps each item to its code, shown name and other name,
 * used for display, selection marking and search. A row tap gives the item to the callback and
 * then dismisses the popup.
 */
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
import com.jallenex.aiaudiotranslate.databinding.ActivityLanguageSelectBinding;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the two language pickers share: the languages in a full-screen list, the selected code
 * marked, with a search box. A tap hands the language on and closes the popup.
 */
public abstract class LanguageListPopupWindow<T> extends PopupWindow {
    protected final ActivityLanguageSelectBinding binding;
    /**
     * Full list owned by subclasses; the adapter only ever gets filtered copies, so clearing the
     * search restores everything.
     */
    protected final List<T> languages = new ArrayList<>();
    private final String selectedCode;
    private final BaseRecyclerAdapter<T> adapter;
    private LanguageSelectCallback<T> mLanguageSelectCallback;

    public interface LanguageSelectCallback<T> {
        void onCallback(T language);
    }

    protected LanguageListPopupWindow(Context context, String selectedCode) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.selectedCode = selectedCode;
        binding = ActivityLanguageSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setFocusable(true);
        // Transparent background, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        // A tap on the root, outside the panel, dismisses the popup.
        binding.idPopRootLayout.setOnClickListener(v -> dismiss());
        // Making the panel clickable consumes taps inside it, so they never reach the root's
        // dismiss listener.
        binding.idPopLayout.setClickable(true);

        adapter = new BaseRecyclerAdapter<T>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.adapter_languageselect_item;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, T item) {
                String[] names = names(item);
                holder.text(R.id.txt_language_select, names[1]);
                // A row is marked when its code equals the code given to the constructor; a null
                // selectedCode marks nothing.
                holder.select(R.id.layout_language_select, names[0].equals(LanguageListPopupWindow.this.selectedCode));
                holder.click(R.id.layout_language_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mLanguageSelectCallback != null) {
                            mLanguageSelectCallback.onCallback(item);
                        }
                        // Dismisses even with no callback set, so a tap always closes the picker.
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
                // The list is filtered again on every edit of the search text.
                filter(editable.toString());
            }
        });
    }

    public void setLanguageSelectCallback(LanguageSelectCallback<T> callback) {
        mLanguageSelectCallback = callback;
    }

    /**
     * The language's code, its shown name and another name that the search looks in too.
     */
    protected abstract String[] names(T language);

    /**
     * Keeps the languages whose name, other name or code holds the search text.
     */
    protected void filter(String search) {
        // Trimmed and lowered with Locale.ROOT, so matching ignores case and does not depend on
        // the device language.
        String key = search.trim().toLowerCase(Locale.ROOT);
        List<T> shown = new ArrayList<>();
        for (T language : languages) {
            String[] names = names(language);
            // The names are joined with newlines, so a key only matches inside one name; e.g. key
            // "en" matches code "en". An empty key keeps every language.
            if (key.isEmpty() || (names[1] + "\n" + names[2] + "\n" + names[0]).toLowerCase(Locale.ROOT).contains(key)) {
                shown.add(language);
            }
        }
        // Replaces the adapter's rows with the filtered list.
        adapter.refresh(shown);
    }
}
