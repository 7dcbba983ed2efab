/*
 * Collects the email login layout's LinearLayout root and ten typed children into one object.
 * Those children are a round button, two image views, a checkbox, a plain EditText, a
 * PasswordEditText and four alpha text views. Both inflate overloads build
 * R.layout.fragment_login_email and pass it to bind, and bind also accepts a tree inflated
 * elsewhere. bind resolves each child by ID in a fixed order, returning a complete instance or
 * throwing with the name of the first missing field. The references are final and set once, so the
 * object reflects only the tree it was bound to.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

public final class FragmentLoginEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so the layout root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnLogin;

  @NonNull
  public final ImageView btnLoginFacebook;

  @NonNull
  public final ImageView btnLoginGoogle;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * Declared as plain EditText, so any EditText subclass under this ID is accepted. The password
   * field instead must be a PasswordEditText or a subclass of it.
   */
  @NonNull
  public final EditText loginInputEmail;

  @NonNull
  public final PasswordEditText loginInputPassword;

  @NonNull
  public final XUIAlphaTextView tvForgetPassword;

  @NonNull
  public final XUIAlphaTextView tvLoginRegister;

  @NonNull
  public final XUIAlphaTextView tvPrivacyProtocol;

  @NonNull
  public final XUIAlphaTextView tvUserProtocol;

  /**
   * Private, so the only way to get an instance is through bind after all ten references are
   * checked.
   */
  private FragmentLoginEmailBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btnLogin,
      @NonNull ImageView btnLoginFacebook, @NonNull ImageView btnLoginGoogle,
      @NonNull CheckBox cbProtocol, @NonNull EditText loginInputEmail,
      @NonNull PasswordEditText loginInputPassword, @NonNull XUIAlphaTextView tvForgetPassword,
      @NonNull XUIAlphaTextView tvLoginRegister, @NonNull XUIAlphaTextView tvPrivacyProtocol,
      @NonNull XUIAlphaTextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.cbProtocol = cbProtocol;
    this.loginInputEmail = loginInputEmail;
    this.loginInputPassword = loginInputPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginRegister = tvLoginRegister;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent layout params and the returned
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens separately. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup runs in turn. The first null records that field's name and breaks out before the
    // constructor, so later views go unchecked once one is missing.
    missingId: {
      id = R.id.btn_login;
      // findViewById is generic and searches rootView and its descendants. A view with this ID
      // that is not a RoundButton throws ClassCastException on assignment rather than giving null.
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

      id = R.id.login_input_email;
      EditText loginInputEmail = rootView.findViewById(id);
      if (loginInputEmail == null) {
        missingId = "loginInputEmail";
        break missingId;
      }

      id = R.id.login_input_password;
      PasswordEditText loginInputPassword = rootView.findViewById(id);
      if (loginInputPassword == null) {
        missingId = "loginInputPassword";
        break missingId;
      }

      id = R.id.tv_forget_password;
      XUIAlphaTextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        missingId = "tvForgetPassword";
        break missingId;
      }

      id = R.id.tv_login_register;
      XUIAlphaTextView tvLoginRegister = rootView.findViewById(id);
      if (tvLoginRegister == null) {
        missingId = "tvLoginRegister";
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

      // Reached only when all ten lookups succeeded. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentLoginEmailBinding((LinearLayout) rootView, btnLogin, btnLoginFacebook,
          btnLoginGoogle, cbProtocol, loginInputEmail, loginInputPassword, tvForgetPassword,
          tvLoginRegister, tvPrivacyProtocol, tvUserProtocol);
    }
    // A missing R.id.tv_forget_password gives "Missing required view with ID: tvForgetPassword",
    // naming the field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
