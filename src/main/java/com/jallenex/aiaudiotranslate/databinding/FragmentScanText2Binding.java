/*
 * Binds the fragment_scan_text2 layout to typed fields for two buttons, a FrameLayout and a
 * RelativeLayout under a LinearLayout root. The inflate overloads inflate the layout and hand the
 * root to bind. bind resolves the four ids in field order and either returns the binding or throws
 * naming the first one missing. Unlike FragmentScanTextBinding in this document, it has no
 * floatScanLoading or scanImgChoosed fields.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

/**
 * 扫描文字视图绑定
 */
public final class FragmentScanText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button scanBtnCopy;

  /**
   * The field name follows the resource id scan_btn_tranlate; renaming one without the other
   * breaks the lookup in bind.
   */
  @NonNull
  public final Button scanBtnTranlate;

  @NonNull
  public final FrameLayout scanFramenMain;

  @NonNull
  public final RelativeLayout scanRelativeFoot;

  private FragmentScanText2Binding(@NonNull LinearLayout rootView, @NonNull Button scanBtnCopy,
      @NonNull Button scanBtnTranlate, @NonNull FrameLayout scanFramenMain,
      @NonNull RelativeLayout scanRelativeFoot) {
    this.rootView = rootView;
    this.scanBtnCopy = scanBtnCopy;
    this.scanBtnTranlate = scanBtnTranlate;
    this.scanFramenMain = scanFramenMain;
    this.scanRelativeFoot = scanRelativeFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but never attaches inside the inflater;
    // attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanText2Binding bind(@NonNull View rootView) {
    // Holds the name of the current lookup, so a failed lookup names the view in the exception.
    String missingId;
    missingId: {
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

      // Example: if scan_framen_main is missing, missingId is "scanFramenMain" at the break, and
      // scanRelativeFoot is never looked up.
      missingId = "scanFramenMain";
      FrameLayout scanFramenMain = rootView.findViewById(R.id.scan_framen_main);
      if (scanFramenMain == null) {
        break missingId;
      }

      missingId = "scanRelativeFoot";
      RelativeLayout scanRelativeFoot = rootView.findViewById(R.id.scan_relative_foot);
      if (scanRelativeFoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentScanText2Binding((LinearLayout) rootView, scanBtnCopy, scanBtnTranlate,
          scanFramenMain, scanRelativeFoot);
    }
    // Reached only by a break from a null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
