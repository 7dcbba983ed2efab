/*
 * Binds the fragment_register layout: two inflate overloads and bind give typed access to its
 * register button, checkbox, email field, two password fields and two alpha text views. Both
 * inflate overloads end in bind, which resolves each required id in order and either returns a
 * fully populated instance or throws for the first id it cannot find. Fields are final, so each
 * binding stays tied to a single inflated hierarchy.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

/**
 * 注册视图绑定
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnRegister;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText registerInputEmail;

  /**
   * Both password fields use the XUI library's PasswordEditText type, so callers reach that
   * class's own methods without casting.
   */
  @NonNull
  public final PasswordEditText registerInputPwd;

  @NonNull
  public final PasswordEditText registerInputPwdAgain;

  @NonNull
  public final XUIAlphaTextView tvPrivacyProtocol;

  @NonNull
  public final XUIAlphaTextView tvUserProtocol;

  /**
   * Private, so only bind constructs instances, and only after all seven lookups succeed.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btnRegister,
      @NonNull CheckBox cbProtocol, @NonNull EditText registerInputEmail,
      @NonNull PasswordEditText registerInputPwd,
      @NonNull PasswordEditText registerInputPwdAgain,
      @NonNull XUIAlphaTextView tvPrivacyProtocol, @NonNull XUIAlphaTextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbProtocol = cbProtocol;
    this.registerInputEmail = registerInputEmail;
    this.registerInputPwd = registerInputPwd;
    this.registerInputPwdAgain = registerInputPwdAgain;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  /**
   * Returns the LinearLayout root, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from its layout
    // attributes, while the caller decides whether to attach it.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // If attachToParent is true, parent must not be null; the root is added before bind, so a bind
    // failure still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Records the field being looked up, so the exception below names the first view that
    // findViewById could not find.
    String missingId;
    missingId: {
      missingId = "btnRegister";
      RoundButton btnRegister = rootView.findViewById(R.id.btn_register);
      if (btnRegister == null) {
        break missingId;
      }

      missingId = "cbProtocol";
      CheckBox cbProtocol = rootView.findViewById(R.id.cb_protocol);
      if (cbProtocol == null) {
        break missingId;
      }

      missingId = "registerInputEmail";
      EditText registerInputEmail = rootView.findViewById(R.id.register_input_email);
      if (registerInputEmail == null) {
        break missingId;
      }

      missingId = "registerInputPwd";
      PasswordEditText registerInputPwd = rootView.findViewById(R.id.register_input_pwd);
      if (registerInputPwd == null) {
        break missingId;
      }

      missingId = "registerInputPwdAgain";
      PasswordEditText registerInputPwdAgain = rootView.findViewById(R.id.register_input_pwd_again);
      // Example: a layout lacking register_input_pwd_again but holding the four earlier ids stops
      // here with missingId "registerInputPwdAgain", and the two text-view lookups never run.
      if (registerInputPwdAgain == null) {
        break missingId;
      }

      missingId = "tvPrivacyProtocol";
      XUIAlphaTextView tvPrivacyProtocol = rootView.findViewById(R.id.tv_privacy_protocol);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      missingId = "tvUserProtocol";
      XUIAlphaTextView tvUserProtocol = rootView.findViewById(R.id.tv_user_protocol);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnRegister, cbProtocol,
          registerInputEmail, registerInputPwd, registerInputPwdAgain, tvPrivacyProtocol,
          tvUserProtocol);
    }
    // Reached only by a break; concat appends the field name to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
