/*
 * Binds the activity_voicepeople layout: a LinearLayout root holding a ViewPager, a TabSegment
 * from the xui library and a close button. inflate builds the tree and passes it to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first one
 * missing, or else builds the binding. Wiring the tab bar to the pager is not done here.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class ActivityVoicepeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final TabSegment tabSegment;

  @NonNull
  public final ImageButton voiceBtnListClose;

  private ActivityVoicepeopleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull TabSegment tabSegment,
      @NonNull ImageButton voiceBtnListClose) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.tabSegment = tabSegment;
    this.voiceBtnListClose = voiceBtnListClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicepeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicepeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add to parent is done below, when requested.
    View root = inflater.inflate(R.layout.activity_voicepeople, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicepeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "contentViewPager";
      // A view of another class under this ID makes this cast throw ClassCastException before the
      // null check runs. A null result passes the cast and is caught by the check.
      ViewPager contentViewPager = (ViewPager) rootView.findViewById(R.id.contentViewPager);
      if (contentViewPager == null) {
        break missingId;
      }

      missingId = "tabSegment";
      TabSegment tabSegment = (TabSegment) rootView.findViewById(R.id.tabSegment);
      if (tabSegment == null) {
        break missingId;
      }

      missingId = "voiceBtnListClose";
      ImageButton voiceBtnListClose = (ImageButton) rootView.findViewById(R.id.voice_btn_list_close);
      if (voiceBtnListClose == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout or this cast throws.
      return new ActivityVoicepeopleBinding((LinearLayout) rootView, contentViewPager, tabSegment,
          voiceBtnListClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
