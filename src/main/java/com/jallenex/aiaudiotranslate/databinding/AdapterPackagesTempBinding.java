/*
 * Holds typed references to seven child views of one inflated adapter_packages_temp item, rooted
 * at a LinearLayout: an item layout, five text views and a check box. inflate creates the view and
 * hands it to bind, which checks each ID in field order and throws a NullPointerException naming
 * the first missing one. The root cast and the private constructor run only after all seven are
 * found. Two of these IDs, buy_item_layout and id_fileselect_fun, are also used by other item
 * layouts in this package.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class AdapterPackagesTempBinding implements ViewBinding {
    /**
     * Looked up by the same buy_item_layout ID that the combos item layout uses; each binding
     * resolves it within its own inflated tree.
     */
    public final LinearLayout buyItemLayout;
    public final TextView buyPackagesDiscountPrice;
    public final TextView buyPackagesInitialPrice;
    public final TextView buyPackagesName;
    public final TextView buyPackagesOff;
    public final TextView buyPackagesSubtitle;
    /**
     * Named after the id_fileselect_fun ID it is looked up by, which this layout shares with the
     * file-select item. findViewById searches only this item's view tree, so the two bindings
     * never resolve to each other's check box.
     */
    public final CheckBox idFileselectFun;
    private final LinearLayout rootView;

    private AdapterPackagesTempBinding(LinearLayout rootView, LinearLayout buyItemLayout, TextView buyPackagesDiscountPrice, TextView buyPackagesInitialPrice, TextView buyPackagesName, TextView buyPackagesOff, TextView buyPackagesSubtitle, CheckBox idFileselectFun) {
        this.rootView = rootView;
        this.buyItemLayout = buyItemLayout;
        this.buyPackagesDiscountPrice = buyPackagesDiscountPrice;
        this.buyPackagesInitialPrice = buyPackagesInitialPrice;
        this.buyPackagesName = buyPackagesName;
        this.buyPackagesOff = buyPackagesOff;
        this.buyPackagesSubtitle = buyPackagesSubtitle;
        this.idFileselectFun = idFileselectFun;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent means the inflater drops the root's layout_* attributes and attaches nothing.
     */
    public static AdapterPackagesTempBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params. Passing attachToParent true with a null parent throws at addView.
     */
    public static AdapterPackagesTempBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.adapter_packages_temp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, removing buy_packages_off from the layout makes this throw "Missing required
     * view with ID: buyPackagesOff" after four successful lookups.
     */
    public static AdapterPackagesTempBinding bind(View view) {
        LinearLayout buyItemLayout = view.findViewById(R.id.buy_item_layout);
        if (buyItemLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyItemLayout"));
        }
        TextView buyPackagesDiscountPrice = view.findViewById(R.id.buy_packages_discountPrice);
        if (buyPackagesDiscountPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyPackagesDiscountPrice"));
        }
        TextView buyPackagesInitialPrice = view.findViewById(R.id.buy_packages_initialPrice);
        if (buyPackagesInitialPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyPackagesInitialPrice"));
        }
        TextView buyPackagesName = view.findViewById(R.id.buy_packages_name);
        if (buyPackagesName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyPackagesName"));
        }
        TextView buyPackagesOff = view.findViewById(R.id.buy_packages_off);
        if (buyPackagesOff == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyPackagesOff"));
        }
        TextView buyPackagesSubtitle = view.findViewById(R.id.buy_packages_subtitle);
        if (buyPackagesSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("buyPackagesSubtitle"));
        }
        CheckBox idFileselectFun = view.findViewById(R.id.id_fileselect_fun);
        // The last check returns on success with the throw after it; the result matches the
        // earlier null tests.
        if (idFileselectFun != null) {
            return new AdapterPackagesTempBinding((LinearLayout) view, buyItemLayout, buyPackagesDiscountPrice, buyPackagesInitialPrice, buyPackagesName, buyPackagesOff, buyPackagesSubtitle, idFileselectFun);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("idFileselectFun"));
    }
}
