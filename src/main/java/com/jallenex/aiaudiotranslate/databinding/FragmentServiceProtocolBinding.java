/*
 * Binds the fragment_service_protocol layout, a LinearLayout root holding one TextView with id
 * tv_protocol_text. Both inflate overloads inflate the layout and pass the root to bind. bind
 * checks that the single required id is present and either returns the binding or throws a
 * NullPointerException naming the missing field.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;

/**
 * 服务协议视图绑定
 */
public final class FragmentServiceProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProtocolText;

  private FragmentServiceProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProtocolText) {
    this.rootView = rootView;
    this.tvProtocolText = tvProtocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; a true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_service_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceProtocolBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvProtocolText";
      TextView tvProtocolText = rootView.findViewById(R.id.tv_protocol_text);
      if (tvProtocolText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when the text
      // view is found.
      return new FragmentServiceProtocolBinding((LinearLayout) rootView, tvProtocolText);
    }
    // Only reachable when tv_protocol_text is absent, so the message always names tvProtocolText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
