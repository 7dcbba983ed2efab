/*
 * Binds the fragment_mine layout to typed fields. inflate builds the tree from
 * R.layout.fragment_mine and passes its root to bind. bind finds nineteen child views by resource
 * ID in the order the fields are declared and passes them, with the root cast to FrameLayout, to
 * the private constructor. Binding fails as a whole if any one view is absent, so every public
 * field of a returned instance is non-null. The references are final and belong to the single tree
 * they were found in.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.FitButtonView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FitButtonView mineBtnBuy;

  @NonNull
  public final ImageView mineImgVip;

  @NonNull
  public final LinearLayout mineLayoutTask;

  @NonNull
  public final RelativeLayout mineListAbout;

  @NonNull
  public final RelativeLayout mineListDelete;

  @NonNull
  public final RelativeLayout mineListFeedback;

  @NonNull
  public final RelativeLayout mineListLogout;

  @NonNull
  public final RelativeLayout mineListWxKefu;

  @NonNull
  public final TextView mineTvVersion;

  @NonNull
  public final TextView mineUserType;

  @NonNull
  public final TextView mineUserValidPeriod;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView taskVideoProgress;

  @NonNull
  public final FitButtonView ucBtnLogin;

  @NonNull
  public final FitButtonView ucBtnRegin;

  @NonNull
  public final RadiusImageView ucImgHead;

  @NonNull
  public final LinearLayout ucLayoutBtn;

  @NonNull
  public final TextView ucTxtNickname;

  @NonNull
  public final TextView ucTxtUserid;

  /**
   * Only bind calls this, after checking each view, so no field can hold null.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull FitButtonView mineBtnBuy,
      @NonNull ImageView mineImgVip, @NonNull LinearLayout mineLayoutTask,
      @NonNull RelativeLayout mineListAbout, @NonNull RelativeLayout mineListDelete,
      @NonNull RelativeLayout mineListFeedback, @NonNull RelativeLayout mineListLogout,
      @NonNull RelativeLayout mineListWxKefu, @NonNull TextView mineTvVersion,
      @NonNull TextView mineUserType, @NonNull TextView mineUserValidPeriod,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView taskVideoProgress,
      @NonNull FitButtonView ucBtnLogin, @NonNull FitButtonView ucBtnRegin,
      @NonNull RadiusImageView ucImgHead, @NonNull LinearLayout ucLayoutBtn,
      @NonNull TextView ucTxtNickname, @NonNull TextView ucTxtUserid) {
    this.rootView = rootView;
    this.mineBtnBuy = mineBtnBuy;
    this.mineImgVip = mineImgVip;
    this.mineLayoutTask = mineLayoutTask;
    this.mineListAbout = mineListAbout;
    this.mineListDelete = mineListDelete;
    this.mineListFeedback = mineListFeedback;
    this.mineListLogout = mineListLogout;
    this.mineListWxKefu = mineListWxKefu;
    this.mineTvVersion = mineTvVersion;
    this.mineUserType = mineUserType;
    this.mineUserValidPeriod = mineUserValidPeriod;
    this.refreshLayout = refreshLayout;
    this.taskVideoProgress = taskVideoProgress;
    this.ucBtnLogin = ucBtnLogin;
    this.ucBtnRegin = ucBtnRegin;
    this.ucImgHead = ucImgHead;
    this.ucLayoutBtn = ucLayoutBtn;
    this.ucTxtNickname = ucTxtNickname;
    this.ucTxtUserid = ucTxtUserid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container-derived layout params until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, since root is added to it with addView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // and uses parent only to build its layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root, not parent, as the view that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches rootView and any descendant, so views are found at any nesting depth. The
   * FrameLayout cast runs only after every lookup succeeds, so a wrong root type throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A break from anywhere inside this labeled block skips the return and lands on the throw,
    // with missingId still naming the last view attempted.
    missingId: {
      missingId = "mineBtnBuy";
      FitButtonView mineBtnBuy = rootView.findViewById(R.id.mine_btn_buy);
      if (mineBtnBuy == null) {
        break missingId;
      }

      missingId = "mineImgVip";
      ImageView mineImgVip = rootView.findViewById(R.id.mine_img_vip);
      if (mineImgVip == null) {
        break missingId;
      }

      missingId = "mineLayoutTask";
      LinearLayout mineLayoutTask = rootView.findViewById(R.id.mine_layout_task);
      if (mineLayoutTask == null) {
        break missingId;
      }

      missingId = "mineListAbout";
      RelativeLayout mineListAbout = rootView.findViewById(R.id.mine_list_about);
      if (mineListAbout == null) {
        break missingId;
      }

      missingId = "mineListDelete";
      RelativeLayout mineListDelete = rootView.findViewById(R.id.mine_list_delete);
      if (mineListDelete == null) {
        break missingId;
      }

      missingId = "mineListFeedback";
      RelativeLayout mineListFeedback = rootView.findViewById(R.id.mine_list_feedback);
      if (mineListFeedback == null) {
        break missingId;
      }

      missingId = "mineListLogout";
      RelativeLayout mineListLogout = rootView.findViewById(R.id.mine_list_logout);
      if (mineListLogout == null) {
        break missingId;
      }

      missingId = "mineListWxKefu";
      RelativeLayout mineListWxKefu = rootView.findViewById(R.id.mine_list_wx_kefu);
      if (mineListWxKefu == null) {
        break missingId;
      }

      missingId = "mineTvVersion";
      TextView mineTvVersion = rootView.findViewById(R.id.mine_tv_version);
      if (mineTvVersion == null) {
        break missingId;
      }

      missingId = "mineUserType";
      TextView mineUserType = rootView.findViewById(R.id.mine_user_type);
      if (mineUserType == null) {
        break missingId;
      }

      missingId = "mineUserValidPeriod";
      // This ID has a camelCase part in an otherwise snake_case name; it must match the layout's
      // spelling exactly, or bind reports "mineUserValidPeriod" as missing.
      TextView mineUserValidPeriod = rootView.findViewById(R.id.mine_user_validPeriod);
      if (mineUserValidPeriod == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // Same R.id.refreshLayout as in FragmentMainBinding; the search is confined to this
      // rootView, so it finds only this layout's view.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "taskVideoProgress";
      TextView taskVideoProgress = rootView.findViewById(R.id.task_video_progress);
      if (taskVideoProgress == null) {
        break missingId;
      }

      missingId = "ucBtnLogin";
      FitButtonView ucBtnLogin = rootView.findViewById(R.id.uc_btn_login);
      if (ucBtnLogin == null) {
        break missingId;
      }

      missingId = "ucBtnRegin";
      // Example: if uc_btn_regin is absent, the fourteen earlier lookups succeed, missingId is
      // "ucBtnRegin", and bind throws "Missing required view with ID: ucBtnRegin" without checking
      // the remaining four.
      FitButtonView ucBtnRegin = rootView.findViewById(R.id.uc_btn_regin);
      if (ucBtnRegin == null) {
        break missingId;
      }

      missingId = "ucImgHead";
      RadiusImageView ucImgHead = rootView.findViewById(R.id.uc_img_head);
      if (ucImgHead == null) {
        break missingId;
      }

      missingId = "ucLayoutBtn";
      LinearLayout ucLayoutBtn = rootView.findViewById(R.id.uc_layout_btn);
      if (ucLayoutBtn == null) {
        break missingId;
      }

      missingId = "ucTxtNickname";
      TextView ucTxtNickname = rootView.findViewById(R.id.uc_txt_nickname);
      if (ucTxtNickname == null) {
        break missingId;
      }

      missingId = "ucTxtUserid";
      TextView ucTxtUserid = rootView.findViewById(R.id.uc_txt_userid);
      if (ucTxtUserid == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found, so none of the constructor arguments is
      // null.
      return new FragmentMineBinding((FrameLayout) rootView, mineBtnBuy, mineImgVip,
          mineLayoutTask, mineListAbout, mineListDelete, mineListFeedback, mineListLogout,
          mineListWxKefu, mineTvVersion, mineUserType, mineUserValidPeriod, refreshLayout,
          taskVideoProgress, ucBtnLogin, ucBtnRegin, ucImgHead, ucLayoutBtn, ucTxtNickname,
          ucTxtUserid);
    }
    // The message holds the Java field name, such as "ucTxtUserid", not the resource name
    // uc_txt_userid.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
