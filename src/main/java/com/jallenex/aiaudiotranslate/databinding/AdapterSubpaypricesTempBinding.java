/*
 * Wraps the layout adapter_subpayprices_temp as an object with typed references to its
 * LinearLayout root and two descendant views. inflate builds the view tree and hands it to bind;
 * bind can also be called directly on a tree built elsewhere. bind looks up each child by id and
 * either returns a fully filled instance or throws.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class AdapterSubpaypricesTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyItemLayout;

  @NonNull
  public final TextView buySubpaypricesDesc;

  private AdapterSubpaypricesTempBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyItemLayout, @NonNull TextView buySubpaypricesDesc) {
    this.rootView = rootView;
    this.buyItemLayout = buyItemLayout;
    this.buySubpaypricesDesc = buySubpaypricesDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubpaypricesTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubpaypricesTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root from it without adding it. Attaching is left to the lines below.
    View root = inflater.inflate(R.layout.adapter_subpayprices_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubpaypricesTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.buy_item_layout;
      missingId = "buyItemLayout";
      LinearLayout buyItemLayout = rootView.findViewById(id);
      if (buyItemLayout == null) {
        break missingId;
      }

      id = R.id.buy_subpayprices_desc;
      missingId = "buySubpaypricesDesc";
      TextView buySubpaypricesDesc = rootView.findViewById(id);
      if (buySubpaypricesDesc == null) {
        break missingId;
      }

      return new AdapterSubpaypricesTempBinding((LinearLayout) rootView, buyItemLayout,
          buySubpaypricesDesc);
    }
    // Example: if buy_item_layout is found but buy_subpayprices_desc is not, missingId still holds
    // "buySubpaypricesDesc" from the second step. That is the name that ends up in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
