/*
 * Gives typed access to the activity_fileselect layout. Its LinearLayout root holds an import
 * Button, two ImageButtons, a folder-path TextView and a ListView. The inflate methods build the
 * tree and pass it to bind. bind finds each view by ID, stores it in a final field, and throws a
 * NullPointerException naming the first absent one. The IDs file_btn_import, file_btn_list_back,
 * file_btn_list_close and fileselect_listview are also required by ActivityAudioSelectBinding, so
 * both layouts must define them.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

public final class ActivityFileselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fileBtnImport;

  @NonNull
  public final ImageButton fileBtnListBack;

  @NonNull
  public final ImageButton fileBtnListClose;

  @NonNull
  public final TextView fileselectFolderpath;

  @NonNull
  public final ListView fileselectListview;

  private ActivityFileselectBinding(@NonNull LinearLayout rootView, @NonNull Button fileBtnImport,
      @NonNull ImageButton fileBtnListBack, @NonNull ImageButton fileBtnListClose,
      @NonNull TextView fileselectFolderpath, @NonNull ListView fileselectListview) {
    this.rootView = rootView;
    this.fileBtnImport = fileBtnImport;
    this.fileBtnListBack = fileBtnListBack;
    this.fileBtnListClose = fileBtnListClose;
    this.fileselectFolderpath = fileselectFolderpath;
    this.fileselectListview = fileselectListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; it is added with addView only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fileselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileselectBinding bind(@NonNull View rootView) {
    // Every required view must exist; the first missing one is reported by field name.
    String id;
    // Lookups run in field order and stop at the first gap. With fileselect_folderpath absent, the
    // first three views are found and the exception names fileselectFolderpath.
    missingId: {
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

      TextView fileselectFolderpath = rootView.findViewById(R.id.fileselect_folderpath);
      if (fileselectFolderpath == null) {
        id = "fileselectFolderpath";
        break missingId;
      }

      ListView fileselectListview = rootView.findViewById(R.id.fileselect_listview);
      if (fileselectListview == null) {
        id = "fileselectListview";
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new ActivityFileselectBinding((LinearLayout) rootView, fileBtnImport, fileBtnListBack,
          fileBtnListClose, fileselectFolderpath, fileselectListview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
