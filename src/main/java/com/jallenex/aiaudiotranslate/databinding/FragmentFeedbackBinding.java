/*
 * Binds the fragment_feedback layout. inflate builds the tree from R.layout.fragment_feedback, and
 * bind resolves its four required children by id in order, throwing NullPointerException with the
 * field name of the first one missing.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Typed as the XUI library's MultiLineEditText, so feedback_et_content must be that class in the
   * layout, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MultiLineEditText feedbackEtContent;

  @NonNull
  public final Button feedbackSubmit;

  @NonNull
  public final LinearLayout fileLayoutImport;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneNumber,
      @NonNull MultiLineEditText feedbackEtContent, @NonNull Button feedbackSubmit,
      @NonNull LinearLayout fileLayoutImport) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.feedbackEtContent = feedbackEtContent;
    this.feedbackSubmit = feedbackSubmit;
    this.fileLayoutImport = fileLayoutImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; the parent only
    // supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A null lookup breaks to the throw with missingName still naming that view, e.g.
    // feedbackSubmit when feedback_submit is absent.
    missingId: {
      id = R.id.et_phone_number;
      missingName = "etPhoneNumber";
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.feedback_et_content;
      missingName = "feedbackEtContent";
      MultiLineEditText feedbackEtContent = rootView.findViewById(id);
      if (feedbackEtContent == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      missingName = "feedbackSubmit";
      Button feedbackSubmit = rootView.findViewById(id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.file_layout_import;
      missingName = "fileLayoutImport";
      LinearLayout fileLayoutImport = rootView.findViewById(id);
      if (fileLayoutImport == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and fails with ClassCastException
      // otherwise.
      return new FragmentFeedbackBinding((LinearLayout) rootView, etPhoneNumber, feedbackEtContent,
          feedbackSubmit, fileLayoutImport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
