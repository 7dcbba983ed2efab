/*
 * Gives typed access to the five text views of the fragment_about layout, whose root is a
 * LinearLayout. inflate builds the layout and passes the root to bind; bind can also take a root
 * that already exists. bind looks up each text view by ID, in declaration order, and builds the
 * binding only when all five are present. Otherwise it throws, naming the first one missing.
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

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutFeedback;

  @NonNull
  public final TextView aboutProtocolPrivacy;

  @NonNull
  public final TextView aboutProtocolUser;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only from bind, so each TextView argument has been found and cast.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutFeedback,
      @NonNull TextView aboutProtocolPrivacy, @NonNull TextView aboutProtocolUser,
      @NonNull TextView tvCopyright, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutFeedback = aboutFeedback;
    this.aboutProtocolPrivacy = aboutProtocolPrivacy;
    this.aboutProtocolUser = aboutProtocolUser;
    this.tvCopyright = tvCopyright;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent never attaches the root inside inflate,
    // and the method can return bind's result on the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A lookup returns null when no view with that ID exists in the root or its descendants, and
    // that null sends control past the block to the throw.
    missingId: {
      id = R.id.about_feedback;
      TextView aboutFeedback = rootView.findViewById(id);
      if (aboutFeedback == null) {
        missingId = "aboutFeedback";
        break missingId;
      }

      id = R.id.about_protocol_privacy;
      TextView aboutProtocolPrivacy = rootView.findViewById(id);
      if (aboutProtocolPrivacy == null) {
        missingId = "aboutProtocolPrivacy";
        break missingId;
      }

      id = R.id.about_protocol_user;
      TextView aboutProtocolUser = rootView.findViewById(id);
      if (aboutProtocolUser == null) {
        missingId = "aboutProtocolUser";
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        missingId = "tvCopyright";
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        missingId = "tvVersion";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutFeedback, aboutProtocolPrivacy,
          aboutProtocolUser, tvCopyright, tvVersion);
    }
    // For example, if about_protocol_user is absent, the message ends with aboutProtocolUser, and
    // tv_copyright and tv_version are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
