/*
 * Wraps one inflated copy of the adapter_combos_temp layout, whose root is a FrameLayout, and
 * exposes six of its child views as typed fields so callers skip repeated lookups. Both inflate
 * methods lead into bind, which resolves every child by ID and only then builds the object through
 * the private constructor. An instance therefore never holds a null view.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class AdapterCombosTempBinding implements ViewBinding {
    public final TextView buyComboDiscountPrice;
    public final TextView buyComboInitialPrice;
    public final TextView buyComboName;
    public final TextView buyComboSubtitle;
    public final TextView buyCombosOff;
    public final LinearLayout buyItemLayout;
    /**
     * Kept private and reached only through getRoot, which returns the same view that was passed
     * to bind.
     */
    private final FrameLayout rootView;

    private AdapterCombosTempBinding(FrameLayout rootView, TextView buyComboDiscountPrice, TextView buyComboInitialPrice, TextView buyComboName, TextView buyComboSubtitle, TextView buyCombosOff, LinearLayout buyItemLayout) {
        this.rootView = rootView;
        this.buyComboDiscountPrice = buyComboDiscountPrice;
        this.buyComboInitialPrice = buyComboInitialPrice;
        this.buyComboName = buyComboName;
        this.buyComboSubtitle = buyComboSubtitle;
        this.buyCombosOff = buyCombosOff;
        this.buyItemLayout = buyItemLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout_* attributes are dropped. A container that later adds the view gives it default
     * params instead.
     */
    public static AdapterCombosTempBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AdapterCombosTempBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // the flag below, so a null parent with attachToParent true fails at addView.
        View root = layoutInflater.inflate(R.layout.adapter_combos_temp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and stop at the first missing ID. For example, a layout lacking
     * both name and subtitle reports only buyComboName in the exception message.
     */
    public static AdapterCombosTempBinding bind(View view) {
        TextView buyComboDiscountPrice = view.findViewById(R.id.buy_combo_discountPrice);
        if (buyComboDiscountPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyComboDiscountPrice"));
        }
        TextView buyComboInitialPrice = view.findViewById(R.id.buy_combo_initialPrice);
        if (buyComboInitialPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyComboInitialPrice"));
        }
        TextView buyComboName = view.findViewById(R.id.buy_combo_name);
        if (buyComboName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyComboName"));
        }
        TextView buyComboSubtitle = view.findViewById(R.id.buy_combo_subtitle);
        if (buyComboSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyComboSubtitle"));
        }
        TextView buyCombosOff = view.findViewById(R.id.buy_combos_off);
        if (buyCombosOff == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyCombosOff"));
        }
        LinearLayout buyItemLayout = view.findViewById(R.id.buy_item_layout);
        if (buyItemLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyItemLayout"));
        }
        // The cast runs only after all lookups succeed. If the layout's root stops being a
        // FrameLayout, this throws ClassCastException rather than the NullPointerException used
        // for missing children.
        return new AdapterCombosTempBinding((FrameLayout) view, buyComboDiscountPrice, buyComboInitialPrice, buyComboName, buyComboSubtitle, buyCombosOff, buyItemLayout);
    }
}
