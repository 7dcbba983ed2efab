/*
 * Gives typed access to the title and subtitle text views of one inflated
 * adapter_item_simple_list_2 row, whose root is a LinearLayout. inflate delegates to bind, which
 * throws a NullPointerException naming the first missing child before any instance is built.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class AdapterItemSimpleList2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    private AdapterItemSimpleList2Binding(LinearLayout rootView, TextView tvSubTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared to return LinearLayout instead of View, which Java's covariant return types allow,
     * so callers need no cast to use it as a LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterItemSimpleList2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AdapterItemSimpleList2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.adapter_item_simple_list_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * tvSubTitle is checked before tvTitle, so a layout missing both reports tvSubTitle.
     */
    public static AdapterItemSimpleList2Binding bind(View view) {
        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvSubTitle"));
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }
        return new AdapterItemSimpleList2Binding((LinearLayout) view, tvSubTitle, tvTitle);
    }
}
