/*
 * Collects the login layout's LinearLayout root and ten typed child views into one object. Those
 * children are two round buttons, two image views, a checkbox, two material edit texts, a frame
 * container and two alpha text views. Callers obtain it by inflating R.layout.fragment_login
 * through either inflate overload, or by passing an existing tree to bind. Both paths end in bind,
 * which resolves every child by ID in a fixed order and either returns a full instance or throws,
 * naming the first missing field. The fields are final, so a new binding is needed if the view
 * tree is replaced.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to this type, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnGetVerifyCode;

  @NonNull
  public final RoundButton btnLogin;

  @NonNull
  public final ImageView btnLoginFacebook;

  @NonNull
  public final ImageView btnLoginGoogle;

  /**
   * bind only checks that this checkbox exists; it neither reads nor sets its checked state.
   */
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final MaterialEditText etEmailAddress;

  @NonNull
  public final MaterialEditText etVerifyCode;

  @NonNull
  public final FrameLayout flVerifyCode;

  @NonNull
  public final XUIAlphaTextView tvPrivacyProtocol;

  @NonNull
  public final XUIAlphaTextView tvUserProtocol;

  /**
   * Private, so every instance has passed bind's non-null checks for all ten children.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnGetVerifyCode, @NonNull RoundButton btnLogin,
      @NonNull ImageView btnLoginFacebook, @NonNull ImageView btnLoginGoogle,
      @NonNull CheckBox cbProtocol, @NonNull MaterialEditText etEmailAddress,
      @NonNull MaterialEditText etVerifyCode, @NonNull FrameLayout flVerifyCode,
      @NonNull XUIAlphaTextView tvPrivacyProtocol, @NonNull XUIAlphaTextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.cbProtocol = cbProtocol;
    this.etEmailAddress = etEmailAddress;
    this.etVerifyCode = etVerifyCode;
    this.flVerifyCode = flVerifyCode;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent layout params and
    // the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done explicitly below. If
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets each failed lookup record its field name and break straight to the
    // throw. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_get_verify_code;
      // The same R.id.btn_get_verify_code constant is used by the find-password binding. The
      // lookup still finds the right view because findViewById searches only this rootView and its
      // descendants.
      RoundButton btnGetVerifyCode = rootView.findViewById(id);
      if (btnGetVerifyCode == null) {
        missingId = "btnGetVerifyCode";
        break missingId;
      }

      id = R.id.btn_login;
      // A view found under this ID that is not a RoundButton throws ClassCastException on
      // assignment, since findViewById's generic result is cast here.
      RoundButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        missingId = "btnLogin";
        break missingId;
      }

      id = R.id.btn_login_facebook;
      ImageView btnLoginFacebook = rootView.findViewById(id);
      if (btnLoginFacebook == null) {
        missingId = "btnLoginFacebook";
        break missingId;
      }

      id = R.id.btn_login_google;
      ImageView btnLoginGoogle = rootView.findViewById(id);
      if (btnLoginGoogle == null) {
        missingId = "btnLoginGoogle";
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        missingId = "cbProtocol";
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

      id = R.id.tv_privacy_protocol;
      XUIAlphaTextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        missingId = "tvPrivacyProtocol";
        break missingId;
      }

      id = R.id.tv_user_protocol;
      XUIAlphaTextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        missingId = "tvUserProtocol";
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, btnGetVerifyCode, btnLogin,
          btnLoginFacebook, btnLoginGoogle, cbProtocol, etEmailAddress, etVerifyCode, flVerifyCode,
          tvPrivacyProtocol, tvUserProtocol);
    }
    // If R.id.cb_protocol is absent, the message reads "Missing required view with ID:
    // cbProtocol", naming the field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
