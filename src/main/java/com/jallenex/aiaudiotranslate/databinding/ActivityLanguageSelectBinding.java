/*
 * Gives typed access to the activity_language_select layout. It has a RelativeLayout root with a
 * search EditText, the id_pop_layout and id_pop_root_layout containers, a RecyclerView and the
 * select_file_loading container. Construction always goes through bind, which callers reach
 * directly or through the two inflate methods. So every stored field points at a view found under
 * the given root. The fields are final: a binding keeps the same views, and inflating again yields
 * a new binding.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class ActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etLanguageSelectSearch;

  @NonNull
  public final LinearLayout idPopLayout;

  @NonNull
  public final RelativeLayout idPopRootLayout;

  @NonNull
  public final RecyclerView languageSelectRecyclerView;

  /**
   * This uses the same select_file_loading ID that ActivityAudioSelectBinding binds, so the ID
   * alone does not tell which layout a view belongs to.
   */
  @NonNull
  public final RelativeLayout selectFileLoading;

  private ActivityLanguageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etLanguageSelectSearch, @NonNull LinearLayout idPopLayout,
      @NonNull RelativeLayout idPopRootLayout, @NonNull RecyclerView languageSelectRecyclerView,
      @NonNull RelativeLayout selectFileLoading) {
    this.rootView = rootView;
    this.etLanguageSelectSearch = etLanguageSelectSearch;
    this.idPopLayout = idPopLayout;
    this.idPopRootLayout = idPopRootLayout;
    this.languageSelectRecyclerView = languageSelectRecyclerView;
    this.selectFileLoading = selectFileLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so bind always receives the layout's own root. Attaching
    // afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    // Every required view must exist; the first missing one is reported by field name.
    String id;
    // For example, a root missing id_pop_root_layout gets two successful lookups and then throws
    // "Missing required view with ID: idPopRootLayout".
    missingId: {
      EditText etLanguageSelectSearch = rootView.findViewById(R.id.et_language_select_search);
      if (etLanguageSelectSearch == null) {
        id = "etLanguageSelectSearch";
        break missingId;
      }

      LinearLayout idPopLayout = rootView.findViewById(R.id.id_pop_layout);
      if (idPopLayout == null) {
        id = "idPopLayout";
        break missingId;
      }

      RelativeLayout idPopRootLayout = rootView.findViewById(R.id.id_pop_root_layout);
      if (idPopRootLayout == null) {
        id = "idPopRootLayout";
        break missingId;
      }

      RecyclerView languageSelectRecyclerView = rootView.findViewById(R.id.language_select_recyclerView);
      if (languageSelectRecyclerView == null) {
        id = "languageSelectRecyclerView";
        break missingId;
      }

      RelativeLayout selectFileLoading = rootView.findViewById(R.id.select_file_loading);
      if (selectFileLoading == null) {
        id = "selectFileLoading";
        break missingId;
      }

      // The cast requires the root view itself to be a RelativeLayout.
      return new ActivityLanguageSelectBinding((RelativeLayout) rootView, etLanguageSelectSearch,
          idPopLayout, idPopRootLayout, languageSelectRecyclerView, selectFileLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
