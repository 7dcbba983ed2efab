/*
 * Binds the activity_splash layout to fields for its logo LinearLayout, its FrameLayout container
 * and its RelativeLayout main area, all under a FrameLayout root. inflate creates the tree and
 * passes it to bind. bind looks the three children up in a fixed order, and the first missing one
 * ends the search. So only that name appears in the exception, even if later views are missing
 * too.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appLogo;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final RelativeLayout splashMain;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout appLogo,
      @NonNull FrameLayout splashContainer, @NonNull RelativeLayout splashMain) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.splashContainer = splashContainer;
    this.splashMain = splashMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Example: if app_logo and splash_main are both absent, the message names only appLogo,
    // because lookup order decides which miss is reported.
    missingId: {
      missingId = "appLogo";
      LinearLayout appLogo = rootView.findViewById(R.id.app_logo);
      if (appLogo == null) {
        break missingId;
      }

      missingId = "splashContainer";
      FrameLayout splashContainer = rootView.findViewById(R.id.splash_container);
      if (splashContainer == null) {
        break missingId;
      }

      missingId = "splashMain";
      RelativeLayout splashMain = rootView.findViewById(R.id.splash_main);
      if (splashMain == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout or this cast throws ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, appLogo, splashContainer,
          splashMain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
