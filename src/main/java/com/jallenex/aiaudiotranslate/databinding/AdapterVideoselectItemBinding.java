/*
 * Keeps typed references to the FrameLayout root and three descendants of layout
 * adapter_videoselect_item. inflate builds the tree, adds it to a parent if asked, and hands it to
 * bind. bind checks the checkbox, duration and image ids in that order and returns an instance
 * only if all three are present.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class AdapterVideoselectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox idVideoselectCheckbox;

  @NonNull
  public final TextView idVideoselectDuration;

  @NonNull
  public final ImageView idVideoselectImg;

  /**
   * Private, so instances come only from bind, and every public field of a returned object is
   * non-null and never reassigned.
   */
  private AdapterVideoselectItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox idVideoselectCheckbox, @NonNull TextView idVideoselectDuration,
      @NonNull ImageView idVideoselectImg) {
    this.rootView = rootView;
    this.idVideoselectCheckbox = idVideoselectCheckbox;
    this.idVideoselectDuration = idVideoselectDuration;
    this.idVideoselectImg = idVideoselectImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoselectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. With a null parent the inflater has nothing to
    // build layout params from, so the root's layout_ attributes from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoselectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_videoselect_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView is called on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoselectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.id_videoselect_checkbox;
      missingId = "idVideoselectCheckbox";
      CheckBox idVideoselectCheckbox = rootView.findViewById(id);
      if (idVideoselectCheckbox == null) {
        break missingId;
      }

      id = R.id.id_videoselect_duration;
      missingId = "idVideoselectDuration";
      TextView idVideoselectDuration = rootView.findViewById(id);
      if (idVideoselectDuration == null) {
        break missingId;
      }

      id = R.id.id_videoselect_img;
      missingId = "idVideoselectImg";
      ImageView idVideoselectImg = rootView.findViewById(id);
      if (idVideoselectImg == null) {
        break missingId;
      }

      // The cast comes last, after all three lookups. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new AdapterVideoselectItemBinding((FrameLayout) rootView, idVideoselectCheckbox,
          idVideoselectDuration, idVideoselectImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
