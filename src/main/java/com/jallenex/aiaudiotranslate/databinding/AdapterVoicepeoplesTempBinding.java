/*
 * Wraps layout adapter_voicepeoples_temp. It exposes the LinearLayout root and eleven named
 * descendants, among them the custom types InterceptLinearLayout, ExpandableLayout and
 * SwipeRecyclerView. inflate creates the tree and, if asked, adds it to a parent before calling
 * bind. bind resolves the eleven ids one after another and builds the object only when all are
 * found. The instance holds only references, so changes made through its fields act on the views
 * in the tree itself.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.fileselect.InterceptLinearLayout;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class AdapterVoicepeoplesTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the spelling of the id voicepeole_layout_item, so callers must use it exactly
   * as written.
   */
  @NonNull
  public final LinearLayout voicepeoleLayoutItem;

  @NonNull
  public final ImageView voicepeopleIvListHead;

  @NonNull
  public final CheckBox voicepeopleListFileselectFun;

  @NonNull
  public final InterceptLinearLayout voicepeopleListFunParent;

  @NonNull
  public final TextView voicepeopleTvListLanguage;

  @NonNull
  public final TextView voicepeopleTvListName;

  @NonNull
  public final TextView voicepeopleTvListType;

  @NonNull
  public final ExpandableLayout voicepeoplesExpandableLayout;

  @NonNull
  public final SwipeRecyclerView voicepeoplesItemRecyclerview;

  @NonNull
  public final LinearLayout voicepeoplesListLayoutItem;

  @NonNull
  public final TextView voicepeoplesTxtMood;

  /**
   * Parameters follow the order in which bind checks the ids, which is alphabetical by id name.
   * Adding a view means changing the fields, this parameter list and bind together.
   */
  private AdapterVoicepeoplesTempBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout voicepeoleLayoutItem, @NonNull ImageView voicepeopleIvListHead,
      @NonNull CheckBox voicepeopleListFileselectFun,
      @NonNull InterceptLinearLayout voicepeopleListFunParent,
      @NonNull TextView voicepeopleTvListLanguage, @NonNull TextView voicepeopleTvListName,
      @NonNull TextView voicepeopleTvListType,
      @NonNull ExpandableLayout voicepeoplesExpandableLayout,
      @NonNull SwipeRecyclerView voicepeoplesItemRecyclerview,
      @NonNull LinearLayout voicepeoplesListLayoutItem, @NonNull TextView voicepeoplesTxtMood) {
    // The fields are final, so callers can read them but never swap in other views. Only the
    // views' own state can change.
    this.rootView = rootView;
    this.voicepeoleLayoutItem = voicepeoleLayoutItem;
    this.voicepeopleIvListHead = voicepeopleIvListHead;
    this.voicepeopleListFileselectFun = voicepeopleListFileselectFun;
    this.voicepeopleListFunParent = voicepeopleListFunParent;
    this.voicepeopleTvListLanguage = voicepeopleTvListLanguage;
    this.voicepeopleTvListName = voicepeopleTvListName;
    this.voicepeopleTvListType = voicepeopleTvListType;
    this.voicepeoplesExpandableLayout = voicepeoplesExpandableLayout;
    this.voicepeoplesItemRecyclerview = voicepeoplesItemRecyclerview;
    this.voicepeoplesListLayoutItem = voicepeoplesListLayoutItem;
    this.voicepeoplesTxtMood = voicepeoplesTxtMood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoicepeoplesTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoicepeoplesTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root by the parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.adapter_voicepeoples_temp, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoicepeoplesTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // Lookups stop at the first miss. A layout lacking several of these ids reports only the
      // earliest one in this order.
      id = R.id.voicepeole_layout_item;
      missingId = "voicepeoleLayoutItem";
      LinearLayout voicepeoleLayoutItem = rootView.findViewById(id);
      if (voicepeoleLayoutItem == null) {
        break missingId;
      }

      id = R.id.voicepeople_iv_list_head;
      missingId = "voicepeopleIvListHead";
      ImageView voicepeopleIvListHead = rootView.findViewById(id);
      if (voicepeopleIvListHead == null) {
        break missingId;
      }

      id = R.id.voicepeople_list_fileselect_fun;
      missingId = "voicepeopleListFileselectFun";
      // A view with this id that is not a CheckBox fails the typed assignment with
      // ClassCastException before the null check runs. The same holds for every lookup in this
      // method.
      CheckBox voicepeopleListFileselectFun = rootView.findViewById(id);
      if (voicepeopleListFileselectFun == null) {
        break missingId;
      }

      id = R.id.voicepeople_list_fun_parent;
      missingId = "voicepeopleListFunParent";
      InterceptLinearLayout voicepeopleListFunParent = rootView.findViewById(id);
      if (voicepeopleListFunParent == null) {
        break missingId;
      }

      id = R.id.voicepeople_tv_list_language;
      missingId = "voicepeopleTvListLanguage";
      TextView voicepeopleTvListLanguage = rootView.findViewById(id);
      if (voicepeopleTvListLanguage == null) {
        break missingId;
      }

      id = R.id.voicepeople_tv_list_name;
      missingId = "voicepeopleTvListName";
      TextView voicepeopleTvListName = rootView.findViewById(id);
      if (voicepeopleTvListName == null) {
        break missingId;
      }

      id = R.id.voicepeople_tv_list_type;
      missingId = "voicepeopleTvListType";
      TextView voicepeopleTvListType = rootView.findViewById(id);
      if (voicepeopleTvListType == null) {
        break missingId;
      }

      id = R.id.voicepeoples_expandable_layout;
      missingId = "voicepeoplesExpandableLayout";
      ExpandableLayout voicepeoplesExpandableLayout = rootView.findViewById(id);
      if (voicepeoplesExpandableLayout == null) {
        break missingId;
      }

      id = R.id.voicepeoples_item_recyclerview;
      missingId = "voicepeoplesItemRecyclerview";
      SwipeRecyclerView voicepeoplesItemRecyclerview = rootView.findViewById(id);
      if (voicepeoplesItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.voicepeoples_list_layout_item;
      missingId = "voicepeoplesListLayoutItem";
      LinearLayout voicepeoplesListLayoutItem = rootView.findViewById(id);
      if (voicepeoplesListLayoutItem == null) {
        break missingId;
      }

      id = R.id.voicepeoples_txt_mood;
      missingId = "voicepeoplesTxtMood";
      TextView voicepeoplesTxtMood = rootView.findViewById(id);
      if (voicepeoplesTxtMood == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views. The root must also be a LinearLayout,
      // or this cast throws ClassCastException.
      return new AdapterVoicepeoplesTempBinding((LinearLayout) rootView, voicepeoleLayoutItem,
          voicepeopleIvListHead, voicepeopleListFileselectFun, voicepeopleListFunParent,
          voicepeopleTvListLanguage, voicepeopleTvListName, voicepeopleTvListType,
          voicepeoplesExpandableLayout, voicepeoplesItemRecyclerview, voicepeoplesListLayoutItem,
          voicepeoplesTxtMood);
    }
    // Example: if every id up to voicepeoples_item_recyclerview is found but
    // voicepeoples_list_layout_item is not, the message names "voicepeoplesListLayoutItem".
    // voicepeoples_txt_mood is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
