/*
 * Gives code driving the floating translator layout a single object with non-null, typed
 * references to eleven of its child views plus the LinearLayout root. Both inflate overloads build
 * the tree from R.layout.fragment_float_tranlator and pass it to bind. bind can also be applied to
 * a tree that was inflated elsewhere. bind checks every child in a fixed order and either returns
 * a complete instance or throws, naming the first field it could not find. All fields are final
 * and are set once in the private constructor, so the object never refreshes its references.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.fileselect.InterceptLinearLayout;
import com.jallenex.aiaudiotranslate.view.FitButtonView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class FragmentFloatTranlatorBinding implements ViewBinding {
  /**
   * Top of the tree, handed out by getRoot. bind casts the given view to LinearLayout, so the
   * layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTranslationReversal;

  /**
   * Banner view from the Google Mobile Ads library. This class only locates it by ID, and nothing
   * here loads an ad into it.
   */
  @NonNull
  public final AdView googleBanneradView;

  @NonNull
  public final ImageView imgDragguidetranslationTips1;

  @NonNull
  public final ImageButton indexBtnUc;

  @NonNull
  public final FitButtonView indexTvRecharge;

  /**
   * Custom container class from the app's own fileselect package. The view carrying this ID in the
   * layout must be that class or a subclass, since the lookup result is assigned to this type.
   */
  @NonNull
  public final InterceptLinearLayout layoutFloatSbState;

  @NonNull
  public final LinearLayout layoutFloatViewAd;

  @NonNull
  public final LinearLayout layoutFloatViewHelp;

  @NonNull
  public final SwitchButton txtFloatSbState;

  @NonNull
  public final TextView txtFloatViewFrom;

  @NonNull
  public final TextView txtFloatViewTo;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven references are
   * known to be non-null.
   */
  private FragmentFloatTranlatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTranslationReversal, @NonNull AdView googleBanneradView,
      @NonNull ImageView imgDragguidetranslationTips1, @NonNull ImageButton indexBtnUc,
      @NonNull FitButtonView indexTvRecharge,
      @NonNull InterceptLinearLayout layoutFloatSbState, @NonNull LinearLayout layoutFloatViewAd,
      @NonNull LinearLayout layoutFloatViewHelp, @NonNull SwitchButton txtFloatSbState,
      @NonNull TextView txtFloatViewFrom, @NonNull TextView txtFloatViewTo) {
    this.rootView = rootView;
    this.btnTranslationReversal = btnTranslationReversal;
    this.googleBanneradView = googleBanneradView;
    this.imgDragguidetranslationTips1 = imgDragguidetranslationTips1;
    this.indexBtnUc = indexBtnUc;
    this.indexTvRecharge = indexTvRecharge;
    this.layoutFloatSbState = layoutFloatSbState;
    this.layoutFloatViewAd = layoutFloatViewAd;
    this.layoutFloatViewHelp = layoutFloatViewHelp;
    this.txtFloatSbState = txtFloatSbState;
    this.txtFloatViewFrom = txtFloatViewFrom;
    this.txtFloatViewTo = txtFloatViewTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatTranlatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent layout params for the root's layout_
    // attributes, and the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatTranlatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attachment is done separately below. When
    // attachToParent is true, parent must be non-null because addView is invoked on it.
    View root = inflater.inflate(R.layout.fragment_float_tranlator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatTranlatorBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run top to bottom in this labeled block. The first null stores that field's name and
    // jumps past the return, so later views are never searched once one is missing.
    missingId: {
      id = R.id.btn_translation_reversal;
      // findViewById is generic and searches rootView and its descendants. A view with this ID
      // whose class does not match the declared type throws ClassCastException here rather than
      // giving null.
      ImageView btnTranslationReversal = rootView.findViewById(id);
      if (btnTranslationReversal == null) {
        missingId = "btnTranslationReversal";
        break missingId;
      }

      id = R.id.google_bannerad_view;
      AdView googleBanneradView = rootView.findViewById(id);
      if (googleBanneradView == null) {
        missingId = "googleBanneradView";
        break missingId;
      }

      id = R.id.img_dragguidetranslation_tips1;
      ImageView imgDragguidetranslationTips1 = rootView.findViewById(id);
      if (imgDragguidetranslationTips1 == null) {
        missingId = "imgDragguidetranslationTips1";
        break missingId;
      }

      id = R.id.index_btn_uc;
      ImageButton indexBtnUc = rootView.findViewById(id);
      if (indexBtnUc == null) {
        missingId = "indexBtnUc";
        break missingId;
      }

      id = R.id.index_tv_recharge;
      FitButtonView indexTvRecharge = rootView.findViewById(id);
      if (indexTvRecharge == null) {
        missingId = "indexTvRecharge";
        break missingId;
      }

      id = R.id.layout_float_sb_state;
      InterceptLinearLayout layoutFloatSbState = rootView.findViewById(id);
      if (layoutFloatSbState == null) {
        missingId = "layoutFloatSbState";
        break missingId;
      }

      id = R.id.layout_float_view_ad;
      LinearLayout layoutFloatViewAd = rootView.findViewById(id);
      if (layoutFloatViewAd == null) {
        missingId = "layoutFloatViewAd";
        break missingId;
      }

      id = R.id.layout_float_view_help;
      LinearLayout layoutFloatViewHelp = rootView.findViewById(id);
      if (layoutFloatViewHelp == null) {
        missingId = "layoutFloatViewHelp";
        break missingId;
      }

      id = R.id.txt_float_sb_state;
      SwitchButton txtFloatSbState = rootView.findViewById(id);
      if (txtFloatSbState == null) {
        missingId = "txtFloatSbState";
        break missingId;
      }

      id = R.id.txt_float_view_from;
      TextView txtFloatViewFrom = rootView.findViewById(id);
      if (txtFloatViewFrom == null) {
        missingId = "txtFloatViewFrom";
        break missingId;
      }

      id = R.id.txt_float_view_to;
      TextView txtFloatViewTo = rootView.findViewById(id);
      if (txtFloatViewTo == null) {
        missingId = "txtFloatViewTo";
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The LinearLayout cast throws
      // ClassCastException if bind was handed a different root type.
      return new FragmentFloatTranlatorBinding((LinearLayout) rootView, btnTranslationReversal,
          googleBanneradView, imgDragguidetranslationTips1, indexBtnUc, indexTvRecharge,
          layoutFloatSbState, layoutFloatViewAd, layoutFloatViewHelp, txtFloatSbState,
          txtFloatViewFrom, txtFloatViewTo);
    }
    // If R.id.txt_float_view_to is absent, the message becomes "Missing required view with ID:
    // txtFloatViewTo", naming the Java field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
