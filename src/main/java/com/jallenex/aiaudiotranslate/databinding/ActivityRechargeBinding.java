/*
 * Gives typed access to the activity_recharge layout. Its ScrollView root contains a Button, a
 * SwipeRecyclerView, a close ImageButton and a TextView bound as repairBtnPay. The inflate methods
 * create the tree and pass it to bind. bind resolves all four views by ID before constructing the
 * binding, so no field is ever null.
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

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buyBtnPay;

  /**
   * Because this field is typed as SwipeRecyclerView, the view under buy_recycler_view must be
   * that class or a subclass. Otherwise the lookup's assignment fails with ClassCastException
   * rather than the named NullPointerException.
   */
  @NonNull
  public final SwipeRecyclerView buyRecyclerView;

  @NonNull
  public final ImageButton rechargeBtnClose;

  @NonNull
  public final TextView repairBtnPay;

  private ActivityRechargeBinding(@NonNull ScrollView rootView, @NonNull Button buyBtnPay,
      @NonNull SwipeRecyclerView buyRecyclerView, @NonNull ImageButton rechargeBtnClose,
      @NonNull TextView repairBtnPay) {
    this.rootView = rootView;
    this.buyBtnPay = buyBtnPay;
    this.buyRecyclerView = buyRecyclerView;
    this.rechargeBtnClose = rechargeBtnClose;
    this.repairBtnPay = repairBtnPay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind runs on this root alone. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Every required view must exist; the first missing one is reported by field name.
    String id;
    // Lookups stop at the first absent view. For example, buyRecyclerView is reported when
    // buy_recycler_view is missing, even if the later views exist.
    missingId: {
      Button buyBtnPay = rootView.findViewById(R.id.buy_btn_pay);
      if (buyBtnPay == null) {
        id = "buyBtnPay";
        break missingId;
      }

      SwipeRecyclerView buyRecyclerView = rootView.findViewById(R.id.buy_recycler_view);
      if (buyRecyclerView == null) {
        id = "buyRecyclerView";
        break missingId;
      }

      ImageButton rechargeBtnClose = rootView.findViewById(R.id.recharge_btn_close);
      if (rechargeBtnClose == null) {
        id = "rechargeBtnClose";
        break missingId;
      }

      TextView repairBtnPay = rootView.findViewById(R.id.repair_btn_pay);
      if (repairBtnPay == null) {
        id = "repairBtnPay";
        break missingId;
      }

      // The root given to bind must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityRechargeBinding((ScrollView) rootView, buyBtnPay, buyRecyclerView,
          rechargeBtnClose, repairBtnPay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
