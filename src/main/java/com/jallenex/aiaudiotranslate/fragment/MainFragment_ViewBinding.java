/*
 * Binds a MainFragment's fields to views found under a layout root and sends clicks from seven
 * views to the fragment's one onClick(View) method, then undoes all of it in unbind. The
 * constructor looks up each view by id, casts it where the fragment keeps a field, and keeps every
 * clickable view in its own field so its listener can be removed later. unbind clears the
 * fragment's view fields and the listeners, and may run only once per binding.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainFragment target;

  /**
   * Each of these seven fields keeps a clickable view only so unbind can detach its listener; five
   * of them have no matching field on the fragment.
   */
  private View btnDealView;

  private View layoutAdView;

  private View realtimeView;

  private View textvoiceView;

  private View ucView;

  private View rechargeView;

  private View importView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, with the
    // quoted text naming the field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.index_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.mListCount = Utils.findRequiredViewAsType(source, R.id.index_tv_list_count, "field 'mListCount'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.index_scroll, "field 'scrollView'", NestedScrollView.class);
    target.llFixed = Utils.findRequiredViewAsType(source, R.id.index_head_fixed_parent, "field 'llFixed'", LinearLayout.class);
    target.insideFixedBarParent = Utils.findRequiredViewAsType(source, R.id.inside_fixed_bar_parent, "field 'insideFixedBarParent'", LinearLayout.class);
    target.rlInsideFixed = Utils.findRequiredViewAsType(source, R.id.index_layout_inside_fixed, "field 'rlInsideFixed'", RelativeLayout.class);
    target.scrollHead = Utils.findRequiredViewAsType(source, R.id.index_scroll_head, "field 'scrollHead'", LinearLayout.class);
    // Views that are both a field and a click target are found once, then cast and stored, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.index_btn_deal, "field 'btnDeal' and method 'onClick'");
    target.btnDeal = Utils.castView(view, R.id.index_btn_deal, "field 'btnDeal'", Button.class);
    btnDealView = view;
    // The debouncing wrapper drops clicks that come in quick succession, then passes the tapped
    // view to onClick, where the fragment tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_view_pager, "field 'ultraViewPager'", UltraViewPager.class);
    target.layoutAdBanner = Utils.findRequiredViewAsType(source, R.id.index_layout_adbanner, "field 'layoutAdBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.index_layout_ad, "field 'layoutAd' and method 'onClick'");
    target.layoutAd = Utils.castView(view, R.id.index_layout_ad, "field 'layoutAd'", FrameLayout.class);
    layoutAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only bindings: the description names just the method, since the fragment keeps no
    // field for these views.
    view = Utils.findRequiredView(source, R.id.index_tool_btn_realtime, "method 'onClick'");
    realtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_tool_btn_textvoice, "method 'onClick'");
    textvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_btn_uc, "method 'onClick'");
    ucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_tool_btn_import, "method 'onClick'");
    importView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind call hits the check above and
    // throws instead of touching the fields again.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its layout is gone.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.mListCount = null;
    target.scrollView = null;
    target.llFixed = null;
    target.insideFixedBarParent = null;
    target.rlInsideFixed = null;
    target.scrollHead = null;
    target.btnDeal = null;
    target.ultraViewPager = null;
    target.layoutAdBanner = null;
    target.layoutAd = null;

    // Removing each listener breaks the link from the view back to the fragment, which the
    // anonymous listeners captured.
    btnDealView.setOnClickListener(null);
    btnDealView = null;
    layoutAdView.setOnClickListener(null);
    layoutAdView = null;
    realtimeView.setOnClickListener(null);
    realtimeView = null;
    textvoiceView.setOnClickListener(null);
    textvoiceView = null;
    ucView.setOnClickListener(null);
    ucView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    importView.setOnClickListener(null);
    importView = null;
  }
}
