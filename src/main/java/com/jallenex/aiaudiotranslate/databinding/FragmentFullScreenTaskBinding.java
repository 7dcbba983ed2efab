/*
 * Binds the full-screen task layout to its LinearLayout root and four typed children: a close
 * image button, a LinearLayout container and two text views. The inflate overloads build
 * R.layout.fragment_full_screen_task and delegate to bind. bind checks each child in order and
 * throws, naming the first one that is absent.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class FragmentFullScreenTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton taskBtnClose;

  @NonNull
  public final LinearLayout taskLayoutAd;

  @NonNull
  public final TextView taskTxtTime;

  @NonNull
  public final TextView taskVideoProgress;

  /**
   * Private, so instances exist only after bind has verified all four children.
   */
  private FragmentFullScreenTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton taskBtnClose, @NonNull LinearLayout taskLayoutAd,
      @NonNull TextView taskTxtTime, @NonNull TextView taskVideoProgress) {
    this.rootView = rootView;
    this.taskBtnClose = taskBtnClose;
    this.taskLayoutAd = taskLayoutAd;
    this.taskTxtTime = taskTxtTime;
    this.taskVideoProgress = taskVideoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, leaving placement of the returned root
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built from it. A true attachToParent needs
    // a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_full_screen_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenTaskBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first failed lookup stores its field name and breaks out of this block, skipping the
    // constructor; later children are not searched.
    missingId: {
      id = R.id.task_btn_close;
      ImageButton taskBtnClose = rootView.findViewById(id);
      if (taskBtnClose == null) {
        missingId = "taskBtnClose";
        break missingId;
      }

      id = R.id.task_layout_ad;
      LinearLayout taskLayoutAd = rootView.findViewById(id);
      if (taskLayoutAd == null) {
        missingId = "taskLayoutAd";
        break missingId;
      }

      id = R.id.task_txt_time;
      TextView taskTxtTime = rootView.findViewById(id);
      if (taskTxtTime == null) {
        missingId = "taskTxtTime";
        break missingId;
      }

      id = R.id.task_video_progress;
      TextView taskVideoProgress = rootView.findViewById(id);
      if (taskVideoProgress == null) {
        missingId = "taskVideoProgress";
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentFullScreenTaskBinding((LinearLayout) rootView, taskBtnClose, taskLayoutAd,
          taskTxtTime, taskVideoProgress);
    }
    // A missing R.id.task_video_progress yields "Missing required view with ID:
    // taskVideoProgress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
