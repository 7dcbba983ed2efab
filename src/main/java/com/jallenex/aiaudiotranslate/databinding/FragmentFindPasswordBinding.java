/*
 * Wraps the find-password layout tree in one object whose public final fields hold non-null, typed
 * references to eight child views plus the LinearLayout root, so callers never repeat findViewById
 * or casts. Both inflate overloads build the tree from R.layout.fragment_find_password and hand it
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks up
 * each required child by ID in a fixed order and either returns a complete instance or throws,
 * naming the first field it could not find. After construction the object only holds references
 * and does no further lookups.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public final class FragmentFindPasswordBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. bind casts the supplied view to LinearLayout, so the
   * layout's root element must be that type or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnGetVerifyCode;

  @NonNull
  public final RoundButton btnUpdatepwd;

  @NonNull
  public final MaterialEditText etEmailAddress;

  @NonNull
  public final MaterialEditText etVerifyCode;

  @NonNull
  public final FrameLayout flVerifyCode;

  @NonNull
  public final PasswordEditText inputConfirmPwd;

  @NonNull
  public final PasswordEditText inputNewPwd;

  @NonNull
  public final AppCompatImageView loginPageHeader;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnGetVerifyCode, @NonNull RoundButton btnUpdatepwd,
      @NonNull MaterialEditText etEmailAddress, @NonNull MaterialEditText etVerifyCode,
      @NonNull FrameLayout flVerifyCode, @NonNull PasswordEditText inputConfirmPwd,
      @NonNull PasswordEditText inputNewPwd, @NonNull AppCompatImageView loginPageHeader) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnUpdatepwd = btnUpdatepwd;
    this.etEmailAddress = etEmailAddress;
    this.etVerifyCode = etVerifyCode;
    this.flVerifyCode = flVerifyCode;
    this.inputConfirmPwd = inputConfirmPwd;
    this.inputNewPwd = inputNewPwd;
    this.loginPageHeader = loginPageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to build layout params from, so the root's layout_
    // attributes are not applied and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while leaving
    // attachment to the explicit addView below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup runs in order inside this labeled block. The first null result records that
    // field's name and breaks out past the constructor call, so only one missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.btn_get_verify_code;
      // findViewById is generic and searches rootView and its descendants. A view found under this
      // ID whose class is not RoundButton throws ClassCastException on assignment rather than
      // yielding null.
      RoundButton btnGetVerifyCode = rootView.findViewById(id);
      if (btnGetVerifyCode == null) {
        missingId = "btnGetVerifyCode";
        break missingId;
      }

      id = R.id.btn_updatepwd;
      RoundButton btnUpdatepwd = rootView.findViewById(id);
      if (btnUpdatepwd == null) {
        missingId = "btnUpdatepwd";
        break missingId;
      }

      id = R.id.et_email_address;
      MaterialEditText etEmailAddress = rootView.findViewById(id);
      if (etEmailAddress == null) {
        missingId = "etEmailAddress";
        break missingId;
      }

      id = R.id.et_verify_code;
      MaterialEditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        missingId = "etVerifyCode";
        break missingId;
      }

      id = R.id.fl_verify_code;
      FrameLayout flVerifyCode = rootView.findViewById(id);
      if (flVerifyCode == null) {
        missingId = "flVerifyCode";
        break missingId;
      }

      id = R.id.input_confirm_pwd;
      PasswordEditText inputConfirmPwd = rootView.findViewById(id);
      if (inputConfirmPwd == null) {
        missingId = "inputConfirmPwd";
        break missingId;
      }

      id = R.id.input_new_pwd;
      PasswordEditText inputNewPwd = rootView.findViewById(id);
      if (inputNewPwd == null) {
        missingId = "inputNewPwd";
        break missingId;
      }

      id = R.id.login_page_header;
      AppCompatImageView loginPageHeader = rootView.findViewById(id);
      if (loginPageHeader == null) {
        missingId = "loginPageHeader";
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new FragmentFindPasswordBinding((LinearLayout) rootView, btnGetVerifyCode,
          btnUpdatepwd, etEmailAddress, etVerifyCode, flVerifyCode, inputConfirmPwd, inputNewPwd,
          loginPageHeader);
    }
    // If no view with R.id.et_verify_code exists, the message reads "Missing required view with
    // ID: etVerifyCode", naming the field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
