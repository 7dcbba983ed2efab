/*
 * Binds the fragment_filetext layout, exposing its buttons, AudioView, result frames and editable
 * result fields as typed final fields. inflate creates the tree from R.layout.fragment_filetext,
 * adds it to a parent if asked and passes the root to bind, which resolves every child by id in a
 * fixed order. The first lookup that returns null aborts binding with a NullPointerException
 * naming that field, so an instance always has all of its views.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.AudioView;

/**
 * Instances come only from bind, so each public field holds a view from the same tree that getRoot
 * returns.
 */
public final class FragmentFiletextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCopyTranslationFrom;

  @NonNull
  public final ImageButton btnCopyTranslationTo;

  @NonNull
  public final Button btnFiletextDoing;

  @NonNull
  public final Button btnFiletextOver;

  @NonNull
  public final Button btnFiletextStart;

  @NonNull
  public final Button btnFiletxtLanguage;

  @NonNull
  public final Button btnFiletxtLanguageTranslation;

  /**
   * Typed as the project's AudioView; the element with id filetext_audioView must be that class or
   * a subclass.
   */
  @NonNull
  public final AudioView filetextAudioView;

  @NonNull
  public final LinearLayout filetextLayoutCurrenttime;

  @NonNull
  public final RelativeLayout filetextLayoutDo;

  @NonNull
  public final FrameLayout frameFiletxtResult;

  @NonNull
  public final FrameLayout frameFiletxtResultTrans;

  @NonNull
  public final LinearLayout realtimeFoot;

  /**
   * Typed as plain View, so any widget carrying realtime_line satisfies the lookup; the same holds
   * for viewLine.
   */
  @NonNull
  public final View realtimeLine;

  @NonNull
  public final TextView tvFiletxtCurrenttime;

  /**
   * Declared as EditText, so the element with id tv_filetxt_result must be an EditText or
   * subclass; the same applies to tvFiletxtResultTrans.
   */
  @NonNull
  public final EditText tvFiletxtResult;

  @NonNull
  public final EditText tvFiletxtResultTrans;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this. Several parameters share a type (two ImageButtons, five Buttons, two
   * FrameLayouts, two EditTexts, two Views), so reordering arguments would still compile and bind
   * the wrong widgets.
   */
  private FragmentFiletextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCopyTranslationFrom, @NonNull ImageButton btnCopyTranslationTo,
      @NonNull Button btnFiletextDoing, @NonNull Button btnFiletextOver,
      @NonNull Button btnFiletextStart, @NonNull Button btnFiletxtLanguage,
      @NonNull Button btnFiletxtLanguageTranslation, @NonNull AudioView filetextAudioView,
      @NonNull LinearLayout filetextLayoutCurrenttime, @NonNull RelativeLayout filetextLayoutDo,
      @NonNull FrameLayout frameFiletxtResult, @NonNull FrameLayout frameFiletxtResultTrans,
      @NonNull LinearLayout realtimeFoot, @NonNull View realtimeLine,
      @NonNull TextView tvFiletxtCurrenttime, @NonNull EditText tvFiletxtResult,
      @NonNull EditText tvFiletxtResultTrans, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCopyTranslationFrom = btnCopyTranslationFrom;
    this.btnCopyTranslationTo = btnCopyTranslationTo;
    this.btnFiletextDoing = btnFiletextDoing;
    this.btnFiletextOver = btnFiletextOver;
    this.btnFiletextStart = btnFiletextStart;
    this.btnFiletxtLanguage = btnFiletxtLanguage;
    this.btnFiletxtLanguageTranslation = btnFiletxtLanguageTranslation;
    this.filetextAudioView = filetextAudioView;
    this.filetextLayoutCurrenttime = filetextLayoutCurrenttime;
    this.filetextLayoutDo = filetextLayoutDo;
    this.frameFiletxtResult = frameFiletxtResult;
    this.frameFiletxtResultTrans = frameFiletxtResultTrans;
    this.realtimeFoot = realtimeFoot;
    this.realtimeLine = realtimeLine;
    this.tvFiletxtCurrenttime = tvFiletxtCurrenttime;
    this.tvFiletxtResult = tvFiletxtResult;
    this.tvFiletxtResultTrans = tvFiletxtResultTrans;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFiletextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-generated layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiletextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout root. Attaching, if requested,
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filetext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to the parent stays attached.
    return bind(root);
  }

  /**
   * rootView must be the fragment_filetext root, a RelativeLayout, and must contain every required
   * id.
   */
  @NonNull
  public static FragmentFiletextBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Any null lookup breaks out of this block to the throw, with missingName naming that view;
    // e.g. if only btn_filetext_over is absent, the message ends with btnFiletextOver.
    missingId: {
      // Lookups run in field order; setting id and missingName first is what lets a break report
      // the right view.
      id = R.id.btn_copy_translation_from;
      missingName = "btnCopyTranslationFrom";
      ImageButton btnCopyTranslationFrom = rootView.findViewById(id);
      if (btnCopyTranslationFrom == null) {
        break missingId;
      }

      id = R.id.btn_copy_translation_to;
      missingName = "btnCopyTranslationTo";
      ImageButton btnCopyTranslationTo = rootView.findViewById(id);
      if (btnCopyTranslationTo == null) {
        break missingId;
      }

      id = R.id.btn_filetext_doing;
      missingName = "btnFiletextDoing";
      Button btnFiletextDoing = rootView.findViewById(id);
      if (btnFiletextDoing == null) {
        break missingId;
      }

      id = R.id.btn_filetext_over;
      missingName = "btnFiletextOver";
      Button btnFiletextOver = rootView.findViewById(id);
      if (btnFiletextOver == null) {
        break missingId;
      }

      id = R.id.btn_filetext_start;
      missingName = "btnFiletextStart";
      Button btnFiletextStart = rootView.findViewById(id);
      if (btnFiletextStart == null) {
        break missingId;
      }

      id = R.id.btn_filetxt_language;
      missingName = "btnFiletxtLanguage";
      Button btnFiletxtLanguage = rootView.findViewById(id);
      if (btnFiletxtLanguage == null) {
        break missingId;
      }

      id = R.id.btn_filetxt_language_translation;
      missingName = "btnFiletxtLanguageTranslation";
      Button btnFiletxtLanguageTranslation = rootView.findViewById(id);
      if (btnFiletxtLanguageTranslation == null) {
        break missingId;
      }

      // A view found under this id that is not an AudioView fails with ClassCastException on this
      // assignment, not with the missing-view exception.
      id = R.id.filetext_audioView;
      missingName = "filetextAudioView";
      AudioView filetextAudioView = rootView.findViewById(id);
      if (filetextAudioView == null) {
        break missingId;
      }

      id = R.id.filetext_layout_currenttime;
      missingName = "filetextLayoutCurrenttime";
      LinearLayout filetextLayoutCurrenttime = rootView.findViewById(id);
      if (filetextLayoutCurrenttime == null) {
        break missingId;
      }

      id = R.id.filetext_layout_do;
      missingName = "filetextLayoutDo";
      RelativeLayout filetextLayoutDo = rootView.findViewById(id);
      if (filetextLayoutDo == null) {
        break missingId;
      }

      id = R.id.frame_filetxt_result;
      missingName = "frameFiletxtResult";
      FrameLayout frameFiletxtResult = rootView.findViewById(id);
      if (frameFiletxtResult == null) {
        break missingId;
      }

      id = R.id.frame_filetxt_result_trans;
      missingName = "frameFiletxtResultTrans";
      FrameLayout frameFiletxtResultTrans = rootView.findViewById(id);
      if (frameFiletxtResultTrans == null) {
        break missingId;
      }

      id = R.id.realtime_foot;
      missingName = "realtimeFoot";
      LinearLayout realtimeFoot = rootView.findViewById(id);
      if (realtimeFoot == null) {
        break missingId;
      }

      // No type constraint beyond View here, so only the absence of realtime_line can fail this
      // lookup.
      id = R.id.realtime_line;
      missingName = "realtimeLine";
      View realtimeLine = rootView.findViewById(id);
      if (realtimeLine == null) {
        break missingId;
      }

      id = R.id.tv_filetxt_currenttime;
      missingName = "tvFiletxtCurrenttime";
      TextView tvFiletxtCurrenttime = rootView.findViewById(id);
      if (tvFiletxtCurrenttime == null) {
        break missingId;
      }

      id = R.id.tv_filetxt_result;
      missingName = "tvFiletxtResult";
      EditText tvFiletxtResult = rootView.findViewById(id);
      if (tvFiletxtResult == null) {
        break missingId;
      }

      id = R.id.tv_filetxt_result_trans;
      missingName = "tvFiletxtResultTrans";
      EditText tvFiletxtResultTrans = rootView.findViewById(id);
      if (tvFiletxtResultTrans == null) {
        break missingId;
      }

      // Final lookup; success leads straight to the constructor call.
      id = R.id.view_line;
      missingName = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout; the
      // argument order must follow the constructor's parameters.
      return new FragmentFiletextBinding((RelativeLayout) rootView, btnCopyTranslationFrom,
          btnCopyTranslationTo, btnFiletextDoing, btnFiletextOver, btnFiletextStart,
          btnFiletxtLanguage, btnFiletxtLanguageTranslation, filetextAudioView,
          filetextLayoutCurrenttime, filetextLayoutDo, frameFiletxtResult, frameFiletxtResultTrans,
          realtimeFoot, realtimeLine, tvFiletxtCurrenttime, tvFiletxtResult, tvFiletxtResultTrans,
          viewLine);
    }
    // Reached only via break; the message uses the field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
