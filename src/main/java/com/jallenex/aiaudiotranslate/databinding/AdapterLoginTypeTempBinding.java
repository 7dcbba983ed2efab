/*
 * Binds one inflated adapter_login_type_temp item, rooted at a LinearLayout, to its single image
 * view so callers can set the image without looking it up. bind throws if the image ID is absent,
 * so loginAdapterImage is never null on a built instance.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class AdapterLoginTypeTempBinding implements ViewBinding {
    public final ImageView loginAdapterImage;
    private final LinearLayout rootView;

    private AdapterLoginTypeTempBinding(LinearLayout rootView, ImageView loginAdapterImage) {
        this.rootView = rootView;
        this.loginAdapterImage = loginAdapterImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterLoginTypeTempBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params. If attachToParent is true, viewGroup must be
     * non-null, since addView is called on it directly.
     */
    public static AdapterLoginTypeTempBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.adapter_login_type_temp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AdapterLoginTypeTempBinding bind(View view) {
        ImageView loginAdapterImage = view.findViewById(R.id.login_adapter_image);
        if (loginAdapterImage != null) {
            // The root is cast to LinearLayout only after the lookup succeeds.
            return new AdapterLoginTypeTempBinding((LinearLayout) view, loginAdapterImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("loginAdapterImage"));
    }
}
