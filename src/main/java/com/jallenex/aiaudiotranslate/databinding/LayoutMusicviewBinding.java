/*
 * Binds the music view layout: inflate loads R.layout.layout_musicview and passes the root to
 * bind. bind finds a ProgressBar and two TextViews by id and keeps them with the RelativeLayout
 * root. An instance is built only when all three exist, and getRoot returns the view to attach.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class LayoutMusicviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbarMusic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutMusicviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbarMusic, @NonNull TextView tvName,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.progressbarMusic = progressbarMusic;
    this.tvName = tvName;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes produce no LayoutParams; the caller must set
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_musicview, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks progressbar_music, tv_name and tv_total_time in that order. If tv_name is missing, the
   * message names "tvName" and tv_total_time is not searched.
   */
  @NonNull
  public static LayoutMusicviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "progressbarMusic";
      ProgressBar progressbarMusic = rootView.findViewById(R.id.progressbar_music);
      if (progressbarMusic == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTotalTime";
      TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutMusicviewBinding((RelativeLayout) rootView, progressbarMusic, tvName,
          tvTotalTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
