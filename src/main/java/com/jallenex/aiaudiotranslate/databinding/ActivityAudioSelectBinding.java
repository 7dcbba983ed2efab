/*
 * Gives typed access to the activity_audio_select layout: a RelativeLayout root plus ten required
 * views. They include a RecyclerView, a ListView, two title TextViews, an import Button, two
 * ImageButtons and the select_file_head and select_file_loading containers. The static inflate
 * methods create the tree and hand it to bind. bind can also take a root inflated elsewhere. It
 * finds every view by ID in a fixed order and stores each in a final field, so a binding keeps the
 * same view references for its whole life.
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

public final class ActivityAudioSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView audioSelectRecyclerView;

  @NonNull
  public final TextView audioSelectTitle;

  @NonNull
  public final TextView audioSelectTitleFiles;

  @NonNull
  public final Button fileBtnImport;

  @NonNull
  public final ImageButton fileBtnListBack;

  @NonNull
  public final ImageButton fileBtnListClose;

  @NonNull
  public final LinearLayout fileLayoutImport;

  @NonNull
  public final ListView fileselectListview;

  @NonNull
  public final RelativeLayout selectFileHead;

  @NonNull
  public final RelativeLayout selectFileLoading;

  /**
   * The constructor is private, so an instance only comes from bind, which has already checked
   * that none of these arguments is null.
   */
  private ActivityAudioSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView audioSelectRecyclerView, @NonNull TextView audioSelectTitle,
      @NonNull TextView audioSelectTitleFiles, @NonNull Button fileBtnImport,
      @NonNull ImageButton fileBtnListBack, @NonNull ImageButton fileBtnListClose,
      @NonNull LinearLayout fileLayoutImport, @NonNull ListView fileselectListview,
      @NonNull RelativeLayout selectFileHead, @NonNull RelativeLayout selectFileLoading) {
    this.rootView = rootView;
    this.audioSelectRecyclerView = audioSelectRecyclerView;
    this.audioSelectTitle = audioSelectTitle;
    this.audioSelectTitleFiles = audioSelectTitleFiles;
    this.fileBtnImport = fileBtnImport;
    this.fileBtnListBack = fileBtnListBack;
    this.fileBtnListClose = fileBtnListClose;
    this.fileLayoutImport = fileLayoutImport;
    this.fileselectListview = fileselectListview;
    this.selectFileHead = selectFileHead;
    this.selectFileLoading = selectFileLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters for the inflated root. Use the
    // three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from that parent without adding it. The addView below then attaches it only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSelectBinding bind(@NonNull View rootView) {
    // Every required view must exist; the first missing one is reported by field name.
    String id;
    // Each lookup either yields its view or records its field name and jumps to the throw after
    // the block. For example, a layout lacking file_btn_list_close passes the first five checks
    // and then fails with "Missing required view with ID: fileBtnListClose".
    missingId: {
      RecyclerView audioSelectRecyclerView = rootView.findViewById(R.id.audio_select_recyclerView);
      if (audioSelectRecyclerView == null) {
        id = "audioSelectRecyclerView";
        break missingId;
      }

      TextView audioSelectTitle = rootView.findViewById(R.id.audio_select_title);
      if (audioSelectTitle == null) {
        id = "audioSelectTitle";
        break missingId;
      }

      TextView audioSelectTitleFiles = rootView.findViewById(R.id.audio_select_title_files);
      if (audioSelectTitleFiles == null) {
        id = "audioSelectTitleFiles";
        break missingId;
      }

      Button fileBtnImport = rootView.findViewById(R.id.file_btn_import);
      if (fileBtnImport == null) {
        id = "fileBtnImport";
        break missingId;
      }

      ImageButton fileBtnListBack = rootView.findViewById(R.id.file_btn_list_back);
      if (fileBtnListBack == null) {
        id = "fileBtnListBack";
        break missingId;
      }

      ImageButton fileBtnListClose = rootView.findViewById(R.id.file_btn_list_close);
      if (fileBtnListClose == null) {
        id = "fileBtnListClose";
        break missingId;
      }

      LinearLayout fileLayoutImport = rootView.findViewById(R.id.file_layout_import);
      if (fileLayoutImport == null) {
        id = "fileLayoutImport";
        break missingId;
      }

      ListView fileselectListview = rootView.findViewById(R.id.fileselect_listview);
      if (fileselectListview == null) {
        id = "fileselectListview";
        break missingId;
      }

      RelativeLayout selectFileHead = rootView.findViewById(R.id.select_file_head);
      if (selectFileHead == null) {
        id = "selectFileHead";
        break missingId;
      }

      RelativeLayout selectFileLoading = rootView.findViewById(R.id.select_file_loading);
      if (selectFileLoading == null) {
        id = "selectFileLoading";
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast demands that the given root itself
      // be a RelativeLayout, otherwise ClassCastException is thrown.
      return new ActivityAudioSelectBinding((RelativeLayout) rootView, audioSelectRecyclerView,
          audioSelectTitle, audioSelectTitleFiles, fileBtnImport, fileBtnListBack, fileBtnListClose,
          fileLayoutImport, fileselectListview, selectFileHead, selectFileLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
