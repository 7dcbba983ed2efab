/*
 * Connects a RechargeCombosActivity to its views. The package list and the price details list are
 * looked up into recyclerView and recyclerViewinfo. The close, pay and repair buttons get click
 * listeners that all call the activity's onClick, which picks the action by view id, and unbind()
 * undoes all of it once.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RechargeCombosActivity_ViewBinding implements Unbinder {
  private RechargeCombosActivity target;

  private View rechargeBtnCloseView;

  private View buyBtnPayView;

  private View repairBtnPayView;

  /**
   * Searches the whole window's decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public RechargeCombosActivity_ViewBinding(RechargeCombosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCombosActivity_ViewBinding(final RechargeCombosActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.buy_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    // Both lists are required: a missing id or a view that is not a SwipeRecyclerView throws here.
    // The activity's onCreate configures both lists at once, so they must be bound first.
    target.recyclerViewinfo = Utils.findRequiredViewAsType(source, R.id.info_recycler_view, "field 'recyclerViewinfo'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn_close, "method 'onClick'");
    rechargeBtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn_pay, "method 'onClick'");
    buyBtnPayView = view;
    // Debounced against taps on pay arriving together, each of which would otherwise call
    // createOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_btn_pay, "method 'onClick'");
    repairBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target first makes a repeat call throw. Removing the listeners stops the buttons from
   * keeping the activity reachable after it is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeCombosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewinfo = null;

    rechargeBtnCloseView.setOnClickListener(null);
    rechargeBtnCloseView = null;
    buyBtnPayView.setOnClickListener(null);
    buyBtnPayView = null;
    repairBtnPayView.setOnClickListener(null);
    repairBtnPayView = null;
  }
}
