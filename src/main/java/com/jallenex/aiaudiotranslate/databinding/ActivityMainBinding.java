/*
 * Gives typed access to the activity_main layout: a FrameLayout root with eleven required views.
 * They include a BottomNavigationView, a ViewPager, a fragment container FrameLayout, an
 * ImageView, a MiniLoadingView and several LinearLayouts and buttons. The inflate methods create
 * the tree and delegate to bind. bind resolves each view by ID in field order and either returns a
 * complete binding or throws, naming the first missing view.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgFloatGuid;

  @NonNull
  public final LinearLayout mainViewpagerLayout;

  @NonNull
  public final LinearLayout rootBottomDeal;

  @NonNull
  public final Button rootFootBtnDeal;

  @NonNull
  public final ImageButton rootFootBtnDelete;

  @NonNull
  public final ImageButton rootFootBtnShare;

  @NonNull
  public final LinearLayout rootLayoutBottom;

  @NonNull
  public final MiniLoadingView rootLoading;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that only bind, after checking every lookup, can create an instance; callers never
   * receive a partly filled binding.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imgFloatGuid, @NonNull LinearLayout mainViewpagerLayout,
      @NonNull LinearLayout rootBottomDeal, @NonNull Button rootFootBtnDeal,
      @NonNull ImageButton rootFootBtnDelete, @NonNull ImageButton rootFootBtnShare,
      @NonNull LinearLayout rootLayoutBottom, @NonNull MiniLoadingView rootLoading,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.imgFloatGuid = imgFloatGuid;
    this.mainViewpagerLayout = mainViewpagerLayout;
    this.rootBottomDeal = rootBottomDeal;
    this.rootFootBtnDeal = rootFootBtnDeal;
    this.rootFootBtnDelete = rootFootBtnDelete;
    this.rootFootBtnShare = rootFootBtnShare;
    this.rootLayoutBottom = rootLayoutBottom;
    this.rootLoading = rootLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout parameters while keeping
    // attachment under the check below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every required view must exist; the first missing one is reported by field name.
    String id;
    // The eleven lookups run top to bottom. If, say, root_loading is absent, the first nine
    // succeed and the message ends with rootLoading.
    missingId: {
      BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        id = "bottomNavigation";
        break missingId;
      }

      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        id = "fragmentContainer";
        break missingId;
      }

      ImageView imgFloatGuid = rootView.findViewById(R.id.img_float_guid);
      if (imgFloatGuid == null) {
        id = "imgFloatGuid";
        break missingId;
      }

      LinearLayout mainViewpagerLayout = rootView.findViewById(R.id.main_viewpager_layout);
      if (mainViewpagerLayout == null) {
        id = "mainViewpagerLayout";
        break missingId;
      }

      LinearLayout rootBottomDeal = rootView.findViewById(R.id.root_bottom_deal);
      if (rootBottomDeal == null) {
        id = "rootBottomDeal";
        break missingId;
      }

      Button rootFootBtnDeal = rootView.findViewById(R.id.root_foot_btn_deal);
      if (rootFootBtnDeal == null) {
        id = "rootFootBtnDeal";
        break missingId;
      }

      ImageButton rootFootBtnDelete = rootView.findViewById(R.id.root_foot_btn_delete);
      if (rootFootBtnDelete == null) {
        id = "rootFootBtnDelete";
        break missingId;
      }

      ImageButton rootFootBtnShare = rootView.findViewById(R.id.root_foot_btn_share);
      if (rootFootBtnShare == null) {
        id = "rootFootBtnShare";
        break missingId;
      }

      LinearLayout rootLayoutBottom = rootView.findViewById(R.id.root_layout_bottom);
      if (rootLayoutBottom == null) {
        id = "rootLayoutBottom";
        break missingId;
      }

      // A view of another class under one of these IDs makes the typed assignment throw
      // ClassCastException rather than the named NullPointerException. So root_loading must hold a
      // MiniLoadingView or a subclass.
      MiniLoadingView rootLoading = rootView.findViewById(R.id.root_loading);
      if (rootLoading == null) {
        id = "rootLoading";
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        id = "viewPager";
        break missingId;
      }

      // Reached only with all eleven views found. The root must itself be a FrameLayout for this
      // cast.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigation, fragmentContainer,
          imgFloatGuid, mainViewpagerLayout, rootBottomDeal, rootFootBtnDeal, rootFootBtnDelete,
          rootFootBtnShare, rootLayoutBottom, rootLoading, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
