/*
 * Holds the views of the activity_recharge_combo layout: a ScrollView root, a pay button, two
 * swipe lists, a close button and a text view. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each child by ID and stops at the first one that is absent,
 * throwing an exception that names it. Otherwise it returns a binding whose fields stay tied to
 * that one tree.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityRechargeComboBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buyBtnPay;

  @NonNull
  public final SwipeRecyclerView buyRecyclerView;

  @NonNull
  public final SwipeRecyclerView infoRecyclerView;

  @NonNull
  public final ImageButton rechargeBtnClose;

  @NonNull
  public final TextView repairBtnPay;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ActivityRechargeComboBinding(@NonNull ScrollView rootView, @NonNull Button buyBtnPay,
      @NonNull SwipeRecyclerView buyRecyclerView, @NonNull SwipeRecyclerView infoRecyclerView,
      @NonNull ImageButton rechargeBtnClose, @NonNull TextView repairBtnPay) {
    this.rootView = rootView;
    this.buyBtnPay = buyBtnPay;
    this.buyRecyclerView = buyRecyclerView;
    this.infoRecyclerView = infoRecyclerView;
    this.rechargeBtnClose = rechargeBtnClose;
    this.repairBtnPay = repairBtnPay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recharge_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeComboBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // The labeled block lets a failed lookup jump straight to the throw below, carrying the name
    // stored just before it.
    missingId: {
      missingId = "buyBtnPay";
      Button buyBtnPay = rootView.findViewById(R.id.buy_btn_pay);
      if (buyBtnPay == null) {
        break missingId;
      }

      missingId = "buyRecyclerView";
      SwipeRecyclerView buyRecyclerView = rootView.findViewById(R.id.buy_recycler_view);
      if (buyRecyclerView == null) {
        break missingId;
      }

      missingId = "infoRecyclerView";
      SwipeRecyclerView infoRecyclerView = rootView.findViewById(R.id.info_recycler_view);
      if (infoRecyclerView == null) {
        break missingId;
      }

      missingId = "rechargeBtnClose";
      ImageButton rechargeBtnClose = rootView.findViewById(R.id.recharge_btn_close);
      if (rechargeBtnClose == null) {
        break missingId;
      }

      missingId = "repairBtnPay";
      TextView repairBtnPay = rootView.findViewById(R.id.repair_btn_pay);
      if (repairBtnPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ScrollView, even when every
      // child was found.
      return new ActivityRechargeComboBinding((ScrollView) rootView, buyBtnPay, buyRecyclerView,
          infoRecyclerView, rechargeBtnClose, repairBtnPay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
