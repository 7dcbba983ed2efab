/*
 * Binds one inflated adapter_languageselect_item row, rooted at a LinearLayout, to its flag image,
 * an inner layout and a label text view. Callers inflate through either inflate overload or bind
 * an existing view. bind fails with a NullPointerException on the first child it cannot find, so
 * an instance always has all three.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class AdapterLanguageselectItemBinding implements ViewBinding {
    public final ImageView imgLanguageSelectFlag;
    public final LinearLayout layoutLanguageSelect;
    private final LinearLayout rootView;
    public final TextView txtLanguageSelect;

    private AdapterLanguageselectItemBinding(LinearLayout rootView, ImageView imgLanguageSelectFlag, LinearLayout layoutLanguageSelect, TextView txtLanguageSelect) {
        this.rootView = rootView;
        this.imgLanguageSelectFlag = imgLanguageSelectFlag;
        this.layoutLanguageSelect = layoutLanguageSelect;
        this.txtLanguageSelect = txtLanguageSelect;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterLanguageselectItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AdapterLanguageselectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the row itself. bind's cast to
        // LinearLayout would fail if the parent were returned instead.
        View root = layoutInflater.inflate(R.layout.adapter_languageselect_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run flag, inner layout, then label, and stop at the first gap. A layout with only
     * the label removed throws after two successful lookups.
     */
    public static AdapterLanguageselectItemBinding bind(View view) {
        ImageView imgLanguageSelectFlag = view.findViewById(R.id.img_language_select_flag);
        if (imgLanguageSelectFlag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgLanguageSelectFlag"));
        }
        LinearLayout layoutLanguageSelect = view.findViewById(R.id.layout_language_select);
        if (layoutLanguageSelect == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("layoutLanguageSelect"));
        }
        TextView txtLanguageSelect = view.findViewById(R.id.txt_language_select);
        // The final check returns on success and throws after the if, giving the same result as
        // the earlier null tests.
        if (txtLanguageSelect != null) {
            return new AdapterLanguageselectItemBinding((LinearLayout) view, imgLanguageSelectFlag, layoutLanguageSelect, txtLanguageSelect);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("txtLanguageSelect"));
    }
}
