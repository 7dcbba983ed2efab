/*
 * Binds the fragment_main layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree from R.layout.fragment_main and passes the
 * root to bind. Callers may also pass an already inflated tree straight to bind. bind looks up
 * nineteen child views by resource ID in a fixed order and passes them, with the root cast to
 * FrameLayout, to the private constructor. Each instance holds final references set at
 * construction, so its fields stay tied to the one tree they were found in, and a new tree needs a
 * new binding.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.FitButtonView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it as
   * the concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout indexAdText1;

  @NonNull
  public final TextView indexAdTextTimer;

  @NonNull
  public final Button indexBtnDeal;

  @NonNull
  public final ImageButton indexBtnUc;

  @NonNull
  public final LinearLayout indexHeadFixedParent;

  @NonNull
  public final FrameLayout indexLayoutAd;

  @NonNull
  public final LinearLayout indexLayoutAdbanner;

  @NonNull
  public final RelativeLayout indexLayoutInsideFixed;

  @NonNull
  public final SwipeRecyclerView indexRecyclerView;

  @NonNull
  public final NestedScrollView indexScroll;

  @NonNull
  public final LinearLayout indexScrollHead;

  @NonNull
  public final Button indexToolBtnImport;

  @NonNull
  public final Button indexToolBtnRealtime;

  @NonNull
  public final Button indexToolBtnTextvoice;

  @NonNull
  public final TextView indexTvListCount;

  @NonNull
  public final FitButtonView indexTvRecharge;

  @NonNull
  public final LinearLayout insideFixedBarParent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final UltraViewPager ultraViewPager;

  /**
   * Private so that bind is the only way to build an instance, which means every field was checked
   * non-null before assignment; arguments map one to one onto the same-named fields.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout indexAdText1,
      @NonNull TextView indexAdTextTimer, @NonNull Button indexBtnDeal,
      @NonNull ImageButton indexBtnUc, @NonNull LinearLayout indexHeadFixedParent,
      @NonNull FrameLayout indexLayoutAd, @NonNull LinearLayout indexLayoutAdbanner,
      @NonNull RelativeLayout indexLayoutInsideFixed, @NonNull SwipeRecyclerView indexRecyclerView,
      @NonNull NestedScrollView indexScroll, @NonNull LinearLayout indexScrollHead,
      @NonNull Button indexToolBtnImport, @NonNull Button indexToolBtnRealtime,
      @NonNull Button indexToolBtnTextvoice, @NonNull TextView indexTvListCount,
      @NonNull FitButtonView indexTvRecharge, @NonNull LinearLayout insideFixedBarParent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull UltraViewPager ultraViewPager) {
    this.rootView = rootView;
    this.indexAdText1 = indexAdText1;
    this.indexAdTextTimer = indexAdTextTimer;
    this.indexBtnDeal = indexBtnDeal;
    this.indexBtnUc = indexBtnUc;
    this.indexHeadFixedParent = indexHeadFixedParent;
    this.indexLayoutAd = indexLayoutAd;
    this.indexLayoutAdbanner = indexLayoutAdbanner;
    this.indexLayoutInsideFixed = indexLayoutInsideFixed;
    this.indexRecyclerView = indexRecyclerView;
    this.indexScroll = indexScroll;
    this.indexScrollHead = indexScrollHead;
    this.indexToolBtnImport = indexToolBtnImport;
    this.indexToolBtnRealtime = indexToolBtnRealtime;
    this.indexToolBtnTextvoice = indexToolBtnTextvoice;
    this.indexTvListCount = indexTvListCount;
    this.indexTvRecharge = indexTvRecharge;
    this.insideFixedBarParent = insideFixedBarParent;
    this.refreshLayout = refreshLayout;
    this.ultraViewPager = ultraViewPager;
  }

  /**
   * Returns the FrameLayout that bind cast from its argument, the top of the tree that all the
   * public fields live in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container until it is added to one.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater can still build layout params from parent but returns
    // the layout's own root rather than parent, which bind needs because it casts that root to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Attaching here, after inflation, instead of through the inflater keeps root as the returned
    // view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any child ID is absent, so an incomplete layout never yields a binding.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants, so the views may sit at any
   * depth. rootView must be a FrameLayout, but that cast runs only after all nineteen lookups
   * pass, so a wrong root type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below with missingId
    // already naming the failing field, with no separate flag needed.
    missingId: {
      // missingId is set before each lookup, not after, so at the moment of a break it names the
      // view that was just found absent.
      missingId = "indexAdText1";
      LinearLayout indexAdText1 = rootView.findViewById(R.id.index_ad_text1);
      if (indexAdText1 == null) {
        break missingId;
      }

      missingId = "indexAdTextTimer";
      TextView indexAdTextTimer = rootView.findViewById(R.id.index_ad_text_timer);
      if (indexAdTextTimer == null) {
        break missingId;
      }

      missingId = "indexBtnDeal";
      Button indexBtnDeal = rootView.findViewById(R.id.index_btn_deal);
      if (indexBtnDeal == null) {
        // Example: if index_btn_deal is absent, the first two lookups succeed, missingId is
        // "indexBtnDeal", and bind throws "Missing required view with ID: indexBtnDeal" without
        // trying the sixteen later lookups.
        break missingId;
      }

      missingId = "indexBtnUc";
      ImageButton indexBtnUc = rootView.findViewById(R.id.index_btn_uc);
      if (indexBtnUc == null) {
        break missingId;
      }

      missingId = "indexHeadFixedParent";
      LinearLayout indexHeadFixedParent = rootView.findViewById(R.id.index_head_fixed_parent);
      if (indexHeadFixedParent == null) {
        break missingId;
      }

      missingId = "indexLayoutAd";
      FrameLayout indexLayoutAd = rootView.findViewById(R.id.index_layout_ad);
      if (indexLayoutAd == null) {
        break missingId;
      }

      missingId = "indexLayoutAdbanner";
      LinearLayout indexLayoutAdbanner = rootView.findViewById(R.id.index_layout_adbanner);
      if (indexLayoutAdbanner == null) {
        break missingId;
      }

      missingId = "indexLayoutInsideFixed";
      RelativeLayout indexLayoutInsideFixed = rootView.findViewById(R.id.index_layout_inside_fixed);
      if (indexLayoutInsideFixed == null) {
        break missingId;
      }

      missingId = "indexRecyclerView";
      SwipeRecyclerView indexRecyclerView = rootView.findViewById(R.id.index_recycler_view);
      if (indexRecyclerView == null) {
        break missingId;
      }

      missingId = "indexScroll";
      NestedScrollView indexScroll = rootView.findViewById(R.id.index_scroll);
      if (indexScroll == null) {
        break missingId;
      }

      missingId = "indexScrollHead";
      LinearLayout indexScrollHead = rootView.findViewById(R.id.index_scroll_head);
      if (indexScrollHead == null) {
        break missingId;
      }

      missingId = "indexToolBtnImport";
      Button indexToolBtnImport = rootView.findViewById(R.id.index_tool_btn_import);
      if (indexToolBtnImport == null) {
        break missingId;
      }

      missingId = "indexToolBtnRealtime";
      Button indexToolBtnRealtime = rootView.findViewById(R.id.index_tool_btn_realtime);
      if (indexToolBtnRealtime == null) {
        break missingId;
      }

      missingId = "indexToolBtnTextvoice";
      Button indexToolBtnTextvoice = rootView.findViewById(R.id.index_tool_btn_textvoice);
      if (indexToolBtnTextvoice == null) {
        break missingId;
      }

      missingId = "indexTvListCount";
      TextView indexTvListCount = rootView.findViewById(R.id.index_tv_list_count);
      if (indexTvListCount == null) {
        break missingId;
      }

      missingId = "indexTvRecharge";
      FitButtonView indexTvRecharge = rootView.findViewById(R.id.index_tv_recharge);
      if (indexTvRecharge == null) {
        break missingId;
      }

      missingId = "insideFixedBarParent";
      LinearLayout insideFixedBarParent = rootView.findViewById(R.id.inside_fixed_bar_parent);
      if (insideFixedBarParent == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // This ID is camelCase unlike the others here; FragmentMineBinding looks up the same
      // R.id.refreshLayout, but each lookup is scoped to its own rootView.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "ultraViewPager";
      UltraViewPager ultraViewPager = rootView.findViewById(R.id.ultra_view_pager);
      if (ultraViewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views, so the constructor
      // receives no null argument.
      return new FragmentMainBinding((FrameLayout) rootView, indexAdText1, indexAdTextTimer,
          indexBtnDeal, indexBtnUc, indexHeadFixedParent, indexLayoutAd, indexLayoutAdbanner,
          indexLayoutInsideFixed, indexRecyclerView, indexScroll, indexScrollHead,
          indexToolBtnImport, indexToolBtnRealtime, indexToolBtnTextvoice, indexTvListCount,
          indexTvRecharge, insideFixedBarParent, refreshLayout, ultraViewPager);
    }
    // Reached only through a break; the message carries the Java field name held in missingId, not
    // the XML resource name, e.g. "indexScroll" rather than "index_scroll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
