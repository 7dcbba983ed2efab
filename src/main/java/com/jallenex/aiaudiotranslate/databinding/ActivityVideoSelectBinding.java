/*
 * Binds the activity_video_select layout, a RelativeLayout root with ten child views. These are an
 * import button and its container, back and close buttons, a ListView, a RecyclerView, a header, a
 * loading area and two titles. inflate creates the tree without attaching it, optionally adds it
 * to the given parent, and passes it to bind. bind checks the ten IDs one at a time in declaration
 * order, and a miss ends the search with a NullPointerException naming that field. Each inflate
 * call yields a new tree and a new, separate binding.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class ActivityVideoSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fileBtnImport;

  @NonNull
  public final ImageButton fileBtnListBack;

  @NonNull
  public final ImageButton fileBtnListClose;

  @NonNull
  public final LinearLayout fileLayoutImport;

  /**
   * Both a ListView and a RecyclerView are bound. This class sets no visibility on either, so
   * whichever is shown depends on code outside it.
   */
  @NonNull
  public final ListView fileselectListview;

  @NonNull
  public final RelativeLayout selectFileHead;

  @NonNull
  public final RelativeLayout selectFileLoading;

  @NonNull
  public final RecyclerView videoSelectRecyclerView;

  @NonNull
  public final TextView videoSelectTitle;

  @NonNull
  public final TextView videoSelectTitleFiles;

  private ActivityVideoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fileBtnImport, @NonNull ImageButton fileBtnListBack,
      @NonNull ImageButton fileBtnListClose, @NonNull LinearLayout fileLayoutImport,
      @NonNull ListView fileselectListview, @NonNull RelativeLayout selectFileHead,
      @NonNull RelativeLayout selectFileLoading, @NonNull RecyclerView videoSelectRecyclerView,
      @NonNull TextView videoSelectTitle, @NonNull TextView videoSelectTitleFiles) {
    this.rootView = rootView;
    this.fileBtnImport = fileBtnImport;
    this.fileBtnListBack = fileBtnListBack;
    this.fileBtnListClose = fileBtnListClose;
    this.fileLayoutImport = fileLayoutImport;
    this.fileselectListview = fileselectListview;
    this.selectFileHead = selectFileHead;
    this.selectFileLoading = selectFileLoading;
    this.videoSelectRecyclerView = videoSelectRecyclerView;
    this.videoSelectTitle = videoSelectTitle;
    this.videoSelectTitleFiles = videoSelectTitleFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params matching the
    // parent's type without adding it. The add happens on the next line, and only when requested.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Example: if file_btn_list_close is absent, the first two buttons are found and missingId
    // becomes "fileBtnListClose". The break then skips the constructor, and the message reads
    // "Missing required view with ID: fileBtnListClose".
    missingId: {
      missingId = "fileBtnImport";
      Button fileBtnImport = rootView.findViewById(R.id.file_btn_import);
      if (fileBtnImport == null) {
        break missingId;
      }

      missingId = "fileBtnListBack";
      ImageButton fileBtnListBack = rootView.findViewById(R.id.file_btn_list_back);
      if (fileBtnListBack == null) {
        break missingId;
      }

      missingId = "fileBtnListClose";
      ImageButton fileBtnListClose = rootView.findViewById(R.id.file_btn_list_close);
      if (fileBtnListClose == null) {
        break missingId;
      }

      missingId = "fileLayoutImport";
      LinearLayout fileLayoutImport = rootView.findViewById(R.id.file_layout_import);
      if (fileLayoutImport == null) {
        break missingId;
      }

      missingId = "fileselectListview";
      ListView fileselectListview = rootView.findViewById(R.id.fileselect_listview);
      if (fileselectListview == null) {
        break missingId;
      }

      missingId = "selectFileHead";
      RelativeLayout selectFileHead = rootView.findViewById(R.id.select_file_head);
      if (selectFileHead == null) {
        break missingId;
      }

      missingId = "selectFileLoading";
      RelativeLayout selectFileLoading = rootView.findViewById(R.id.select_file_loading);
      if (selectFileLoading == null) {
        break missingId;
      }

      missingId = "videoSelectRecyclerView";
      RecyclerView videoSelectRecyclerView = rootView.findViewById(R.id.video_select_recyclerView);
      if (videoSelectRecyclerView == null) {
        break missingId;
      }

      missingId = "videoSelectTitle";
      TextView videoSelectTitle = rootView.findViewById(R.id.video_select_title);
      if (videoSelectTitle == null) {
        break missingId;
      }

      missingId = "videoSelectTitleFiles";
      TextView videoSelectTitleFiles = rootView.findViewById(R.id.video_select_title_files);
      if (videoSelectTitleFiles == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout. The children may sit anywhere beneath it, since
      // findViewById searches the whole subtree.
      return new ActivityVideoSelectBinding((RelativeLayout) rootView, fileBtnImport,
          fileBtnListBack, fileBtnListClose, fileLayoutImport, fileselectListview,
          selectFileHead, selectFileLoading, videoSelectRecyclerView, videoSelectTitle,
          videoSelectTitleFiles);
    }
    // Reached only through a break, so missingId holds the name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
