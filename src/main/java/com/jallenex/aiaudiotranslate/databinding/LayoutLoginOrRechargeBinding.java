/*
 * Binds the login-or-recharge layout: inflate loads R.layout.layout_login_or_recharge and passes
 * its root to bind. bind finds seven children by id, namely a buy button, an icon, a close image,
 * a task container, a progress label, an AutoFitTextView description and a title label, and stores
 * them with the LinearLayout root. An instance exists only when all seven were found, and getRoot
 * returns the view to show.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

/**
 * The private constructor is called only from bind after every null check, so each public field is
 * non-null.
 */
public final class LayoutLoginOrRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDailogRechargeBuy;

  @NonNull
  public final ImageView imgDailogLoginRechargeIcon;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final LinearLayout layoutDailogRechargeTask;

  @NonNull
  public final TextView taskVideoProgress;

  /**
   * Typed as the XUI AutoFitTextView; a plain TextView under this id makes bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AutoFitTextView tvDailogRechargeDescribe;

  @NonNull
  public final TextView tvDailogRechargeTitleCoin;

  private LayoutLoginOrRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDailogRechargeBuy, @NonNull ImageView imgDailogLoginRechargeIcon,
      @NonNull ImageView imgDialogClose, @NonNull LinearLayout layoutDailogRechargeTask,
      @NonNull TextView taskVideoProgress, @NonNull AutoFitTextView tvDailogRechargeDescribe,
      @NonNull TextView tvDailogRechargeTitleCoin) {
    this.rootView = rootView;
    this.btnDailogRechargeBuy = btnDailogRechargeBuy;
    this.imgDailogLoginRechargeIcon = imgDailogLoginRechargeIcon;
    this.imgDialogClose = imgDialogClose;
    this.layoutDailogRechargeTask = layoutDailogRechargeTask;
    this.taskVideoProgress = taskVideoProgress;
    this.tvDailogRechargeDescribe = tvDailogRechargeDescribe;
    this.tvDailogRechargeTitleCoin = tvDailogRechargeTitleCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginOrRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no LayoutParams from a parent, so the code that adds it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginOrRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, so bind searches the right
    // tree; parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_login_or_recharge, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and stop at the first null. If img_dialog_close is absent, the
   * message names "imgDialogClose", and the four ids after it are never searched.
   */
  @NonNull
  public static LayoutLoginOrRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "btnDailogRechargeBuy";
      // findViewById searches rootView and its descendants and returns the first view with this
      // id.
      Button btnDailogRechargeBuy = rootView.findViewById(R.id.btn_dailog_recharge_buy);
      if (btnDailogRechargeBuy == null) {
        break missingId;
      }

      missingId = "imgDailogLoginRechargeIcon";
      ImageView imgDailogLoginRechargeIcon = rootView.findViewById(R.id.img_dailog_login_recharge_icon);
      if (imgDailogLoginRechargeIcon == null) {
        break missingId;
      }

      missingId = "imgDialogClose";
      ImageView imgDialogClose = rootView.findViewById(R.id.img_dialog_close);
      if (imgDialogClose == null) {
        break missingId;
      }

      missingId = "layoutDailogRechargeTask";
      LinearLayout layoutDailogRechargeTask = rootView.findViewById(R.id.layout_dailog_recharge_task);
      if (layoutDailogRechargeTask == null) {
        break missingId;
      }

      missingId = "taskVideoProgress";
      TextView taskVideoProgress = rootView.findViewById(R.id.task_video_progress);
      if (taskVideoProgress == null) {
        break missingId;
      }

      missingId = "tvDailogRechargeDescribe";
      AutoFitTextView tvDailogRechargeDescribe = rootView.findViewById(R.id.tv_dailog_recharge_describe);
      if (tvDailogRechargeDescribe == null) {
        break missingId;
      }

      missingId = "tvDailogRechargeTitleCoin";
      TextView tvDailogRechargeTitleCoin = rootView.findViewById(R.id.tv_dailog_recharge_title_coin);
      if (tvDailogRechargeTitleCoin == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutLoginOrRechargeBinding((LinearLayout) rootView, btnDailogRechargeBuy,
          imgDailogLoginRechargeIcon, imgDialogClose, layoutDailogRechargeTask, taskVideoProgress,
          tvDailogRechargeDescribe, tvDailogRechargeTitleCoin);
    }
    // Only a break reaches this line, so missingId names the failed field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
