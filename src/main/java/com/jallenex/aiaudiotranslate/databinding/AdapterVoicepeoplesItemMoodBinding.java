/*
 * Binds layout adapter_voicepeoples_item_mood, whose LinearLayout root must contain a TextView
 * with id mood_text_item. inflate inflates the tree and optionally attaches it before passing it
 * to bind, which returns an instance or throws.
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

public final class AdapterVoicepeoplesItemMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moodTextItem;

  private AdapterVoicepeoplesItemMoodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moodTextItem) {
    this.rootView = rootView;
    this.moodTextItem = moodTextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicepeoplesItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicepeoplesItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_voicepeoples_item_mood, parent, false);
    // The view is added here rather than by the inflater. With attachToRoot false, inflate returns
    // the inflated root itself, not the parent, so bind gets the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicepeoplesItemMoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.mood_text_item;
      missingId = "moodTextItem";
      // The search covers the root and all its descendants. It returns null when no view carries
      // the id, which sends control to the throw below.
      TextView moodTextItem = rootView.findViewById(id);
      if (moodTextItem == null) {
        break missingId;
      }

      return new AdapterVoicepeoplesItemMoodBinding((LinearLayout) rootView, moodTextItem);
    }
    // With only one lookup, the message can only name "moodTextItem".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
