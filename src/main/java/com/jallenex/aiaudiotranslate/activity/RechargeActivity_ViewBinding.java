/*
 * Wires a RechargeActivity to its layout. The constructor looks up the purchase list by id into
 * the activity's recyclerView field. It gives the close, pay and repair buttons click listeners
 * that all forward to the activity's onClick(View), and unbind() reverses all of this. The button
 * views are kept in fields so that unbind can detach their listeners later.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View rechargeBtnCloseView;

  private View buyBtnPayView;

  private View repairBtnPayView;

  /**
   * With no root given, lookups search the whole window's decor view, so the activity's layout
   * must already be set when this runs.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.buy_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    // A required lookup throws if the id is absent, so a layout missing any of these three buttons
    // fails while binding rather than on the first click.
    view = Utils.findRequiredView(source, R.id.recharge_btn_close, "method 'onClick'");
    rechargeBtnCloseView = view;
    // Debounced, so that taps arriving together are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn_pay, "method 'onClick'");
    buyBtnPayView = view;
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
   * Nulling target first makes a second call throw. Removing the listeners stops the buttons from
   * keeping the activity reachable after it is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    rechargeBtnCloseView.setOnClickListener(null);
    rechargeBtnCloseView = null;
    buyBtnPayView.setOnClickListener(null);
    buyBtnPayView = null;
    repairBtnPayView.setOnClickListener(null);
    repairBtnPayView = null;
  }
}
