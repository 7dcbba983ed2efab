/*
 * Binds the activity_reward_ad layout, whose FrameLayout root holds a single loading view. inflate
 * builds the tree and calls bind. bind finds the loading view by ID and either returns the binding
 * or throws a NullPointerException naming rewardAdTaskLoading.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public final class ActivityRewardAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MiniLoadingView rewardAdTaskLoading;

  private ActivityRewardAdBinding(@NonNull FrameLayout rootView,
      @NonNull MiniLoadingView rewardAdTaskLoading) {
    this.rootView = rootView;
    this.rewardAdTaskLoading = rewardAdTaskLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root. It is
    // added to parent afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reward_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardAdBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "rewardAdTaskLoading";
      MiniLoadingView rewardAdTaskLoading = rootView.findViewById(R.id.reward_ad_task_loading);
      if (rewardAdTaskLoading == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new ActivityRewardAdBinding((FrameLayout) rootView, rewardAdTaskLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
