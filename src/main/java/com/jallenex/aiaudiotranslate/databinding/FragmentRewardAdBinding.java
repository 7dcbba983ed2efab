/*
 * Binds the fragment_reward_ad layout, which needs only a FrameLayout root holding a
 * MiniLoadingView with id reward_ad_task_loading. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks that single id and either returns the binding or throws
 * naming the missing field.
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

/**
 * 激励广告任务视图绑定
 */
public final class FragmentRewardAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MiniLoadingView rewardAdTaskLoading;

  private FragmentRewardAdBinding(@NonNull FrameLayout rootView,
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
  public static FragmentRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is attached separately, and a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reward_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardAdBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "rewardAdTaskLoading";
      MiniLoadingView rewardAdTaskLoading = rootView.findViewById(R.id.reward_ad_task_loading);
      if (rewardAdTaskLoading == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if the root is of another type.
      return new FragmentRewardAdBinding((FrameLayout) rootView, rewardAdTaskLoading);
    }
    // Only reachable when the loading view lookup returned null, so missingId is always
    // "rewardAdTaskLoading" here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
