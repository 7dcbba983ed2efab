/*
 * Binds the adapter_audioselect_item layout, a RelativeLayout root with eight child views. These
 * are a divider, text views for created time, duration, file name and size, a check box, a play
 * button and a SectorProgressView. inflate builds the tree and hands it to bind. bind resolves the
 * children in declaration order, throwing a NullPointerException naming the first one missing. The
 * three-argument inflate takes a parent so the root gets that parent's layout params without being
 * attached unless asked.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.SectorProgressView;

public final class AdapterAudioselectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fileListItemDivider;

  @NonNull
  public final TextView idFileselectCreatetime;

  @NonNull
  public final TextView idFileselectDuration;

  @NonNull
  public final TextView idFileselectFilename;

  @NonNull
  public final CheckBox idFileselectFun;

  @NonNull
  public final ImageButton indexListBtnPlay;

  @NonNull
  public final SectorProgressView indexListProgress;

  @NonNull
  public final TextView indexListTvSize;

  /**
   * Reached only from bind after all eight lookups succeed, so no field is ever null.
   */
  private AdapterAudioselectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View fileListItemDivider, @NonNull TextView idFileselectCreatetime,
      @NonNull TextView idFileselectDuration, @NonNull TextView idFileselectFilename,
      @NonNull CheckBox idFileselectFun, @NonNull ImageButton indexListBtnPlay,
      @NonNull SectorProgressView indexListProgress, @NonNull TextView indexListTvSize) {
    this.rootView = rootView;
    this.fileListItemDivider = fileListItemDivider;
    this.idFileselectCreatetime = idFileselectCreatetime;
    this.idFileselectDuration = idFileselectDuration;
    this.idFileselectFilename = idFileselectFilename;
    this.idFileselectFun = idFileselectFun;
    this.indexListBtnPlay = indexListBtnPlay;
    this.indexListProgress = indexListProgress;
    this.indexListTvSize = indexListTvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAudioselectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not built for any container type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAudioselectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_audioselect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAudioselectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Example: if id_fileselect_duration is missing, the divider and created-time views are found,
    // missingId becomes "idFileselectDuration", and the remaining five lookups are skipped.
    missingId: {
      missingId = "fileListItemDivider";
      View fileListItemDivider = rootView.findViewById(R.id.file_list_item_divider);
      if (fileListItemDivider == null) {
        break missingId;
      }

      missingId = "idFileselectCreatetime";
      TextView idFileselectCreatetime = rootView.findViewById(R.id.id_fileselect_createtime);
      if (idFileselectCreatetime == null) {
        break missingId;
      }

      missingId = "idFileselectDuration";
      TextView idFileselectDuration = rootView.findViewById(R.id.id_fileselect_duration);
      if (idFileselectDuration == null) {
        break missingId;
      }

      missingId = "idFileselectFilename";
      TextView idFileselectFilename = rootView.findViewById(R.id.id_fileselect_filename);
      if (idFileselectFilename == null) {
        break missingId;
      }

      missingId = "idFileselectFun";
      CheckBox idFileselectFun = rootView.findViewById(R.id.id_fileselect_fun);
      if (idFileselectFun == null) {
        break missingId;
      }

      missingId = "indexListBtnPlay";
      ImageButton indexListBtnPlay = rootView.findViewById(R.id.index_list_btn_play);
      if (indexListBtnPlay == null) {
        break missingId;
      }

      missingId = "indexListProgress";
      // Resolved like the platform widgets; a different class under this ID throws
      // ClassCastException at the assignment.
      SectorProgressView indexListProgress = rootView.findViewById(R.id.index_list_progress);
      if (indexListProgress == null) {
        break missingId;
      }

      missingId = "indexListTvSize";
      TextView indexListTvSize = rootView.findViewById(R.id.index_list_tv_size);
      if (indexListTvSize == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new AdapterAudioselectItemBinding((RelativeLayout) rootView, fileListItemDivider,
          idFileselectCreatetime, idFileselectDuration, idFileselectFilename, idFileselectFun,
          indexListBtnPlay, indexListProgress, indexListTvSize);
    }
    // Reached only through a break, so missingId names the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
