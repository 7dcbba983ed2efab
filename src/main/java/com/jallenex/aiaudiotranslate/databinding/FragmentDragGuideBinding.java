/*
 * Binds the fragment_drag_guide layout, a LinearLayout root holding two image views. inflate
 * builds that layout and passes its root to bind, which finds both images by ID before creating
 * the object. If either image is absent, bind throws instead of returning a partial binding.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class FragmentDragGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDragguidetranslationTips1;

  @NonNull
  public final ImageView imgDragguidetranslationTips2;

  private FragmentDragGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDragguidetranslationTips1,
      @NonNull ImageView imgDragguidetranslationTips2) {
    this.rootView = rootView;
    this.imgDragguidetranslationTips1 = imgDragguidetranslationTips1;
    this.imgDragguidetranslationTips2 = imgDragguidetranslationTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDragGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDragGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drag_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDragGuideBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first image is checked before the second, so if both are absent only
    // imgDragguidetranslationTips1 is reported.
    missingId: {
      id = R.id.img_dragguidetranslation_tips1;
      ImageView imgDragguidetranslationTips1 = rootView.findViewById(id);
      if (imgDragguidetranslationTips1 == null) {
        missingId = "imgDragguidetranslationTips1";
        break missingId;
      }

      id = R.id.img_dragguidetranslation_tips2;
      ImageView imgDragguidetranslationTips2 = rootView.findViewById(id);
      if (imgDragguidetranslationTips2 == null) {
        missingId = "imgDragguidetranslationTips2";
        break missingId;
      }

      return new FragmentDragGuideBinding((LinearLayout) rootView, imgDragguidetranslationTips1,
          imgDragguidetranslationTips2);
    }
    // Runs only after a break, when missingId holds the field name of the first image not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
