/*
 * Binds the fragment_scan_text layout, giving typed access to its loading image, chosen-image
 * view, copy and translate buttons, main FrameLayout and foot RelativeLayout under a LinearLayout
 * root. The inflate overloads inflate the layout and pass the root to bind. bind checks all six
 * ids in a fixed order, starting with float_scan_loading, and throws on the first one it cannot
 * find. It repeats the four views of FragmentScanText2Binding under the same ids and adds the two
 * ImageViews, so a layout meant for one binding can fail bind on the other.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

/**
 * 扫描文字视图绑定
 */
public final class FragmentScanTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatScanLoading;

  @NonNull
  public final Button scanBtnCopy;

  @NonNull
  public final Button scanBtnTranlate;

  @NonNull
  public final FrameLayout scanFramenMain;

  @NonNull
  public final ImageView scanImgChoosed;

  @NonNull
  public final RelativeLayout scanRelativeFoot;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private FragmentScanTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatScanLoading, @NonNull Button scanBtnCopy,
      @NonNull Button scanBtnTranlate, @NonNull FrameLayout scanFramenMain,
      @NonNull ImageView scanImgChoosed, @NonNull RelativeLayout scanRelativeFoot) {
    this.rootView = rootView;
    this.floatScanLoading = floatScanLoading;
    this.scanBtnCopy = scanBtnCopy;
    this.scanBtnTranlate = scanBtnTranlate;
    this.scanFramenMain = scanFramenMain;
    this.scanImgChoosed = scanImgChoosed;
    this.scanRelativeFoot = scanRelativeFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; a true attachToParent needs a non-null parent, and
    // the root is added before bind can fail.
    View root = inflater.inflate(R.layout.fragment_scan_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanTextBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception names the first view that findViewById returned as
    // null.
    String missingId;
    missingId: {
      // Looked up first, so a layout lacking both float_scan_loading and scan_img_choosed reports
      // only "floatScanLoading".
      missingId = "floatScanLoading";
      ImageView floatScanLoading = rootView.findViewById(R.id.float_scan_loading);
      if (floatScanLoading == null) {
        break missingId;
      }

      missingId = "scanBtnCopy";
      Button scanBtnCopy = rootView.findViewById(R.id.scan_btn_copy);
      if (scanBtnCopy == null) {
        break missingId;
      }

      missingId = "scanBtnTranlate";
      Button scanBtnTranlate = rootView.findViewById(R.id.scan_btn_tranlate);
      if (scanBtnTranlate == null) {
        break missingId;
      }

      missingId = "scanFramenMain";
      FrameLayout scanFramenMain = rootView.findViewById(R.id.scan_framen_main);
      if (scanFramenMain == null) {
        break missingId;
      }

      missingId = "scanImgChoosed";
      ImageView scanImgChoosed = rootView.findViewById(R.id.scan_img_choosed);
      if (scanImgChoosed == null) {
        break missingId;
      }

      missingId = "scanRelativeFoot";
      RelativeLayout scanRelativeFoot = rootView.findViewById(R.id.scan_relative_foot);
      if (scanRelativeFoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentScanTextBinding((LinearLayout) rootView, floatScanLoading, scanBtnCopy,
          scanBtnTranlate, scanFramenMain, scanImgChoosed, scanRelativeFoot);
    }
    // Reached only by a break; the message holds the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
