/*
 * Holds typed references to the views of the fragment_recordrealtime layout, so callers read
 * fields instead of calling findViewById again. Both inflate overloads inflate the layout and then
 * hand the root to bind. bind looks up every required id in a fixed order and builds the object
 * through the private constructor. Every field is final and set once, so a binding keeps pointing
 * at the views it was built from even if the hierarchy changes later.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.AudioView;

/**
 * 实时视图绑定
 */
public final class FragmentRecordrealtimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to RelativeLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCopyTranslationFrom;

  @NonNull
  public final ImageButton btnCopyTranslationTo;

  @NonNull
  public final FrameLayout frameFiletxtResult;

  @NonNull
  public final FrameLayout frameFiletxtResultTrans;

  @NonNull
  public final AudioView realtimeAudioView;

  @NonNull
  public final ImageButton realtimeBtnRecord;

  @NonNull
  public final EditText realtimeEtResult;

  @NonNull
  public final EditText realtimeEtResultTrans;

  @NonNull
  public final LinearLayout realtimeFoot;

  @NonNull
  public final ImageView realtimeIvOk;

  @NonNull
  public final ImageView realtimeIvReload;

  @NonNull
  public final LinearLayout realtimeLayoutCurrenttime;

  @NonNull
  public final RelativeLayout realtimeLayoutDo;

  /**
   * Typed as plain View, so callers get only View methods from it unless they cast.
   */
  @NonNull
  public final View realtimeLine;

  @NonNull
  public final TextView realtimeTvCurrenttime;

  @NonNull
  public final Button recordBtnLanguage;

  @NonNull
  public final Button recordBtnLanguageTranslation;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed bind's
   * null checks; the constructor itself only stores its arguments.
   */
  private FragmentRecordrealtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCopyTranslationFrom, @NonNull ImageButton btnCopyTranslationTo,
      @NonNull FrameLayout frameFiletxtResult, @NonNull FrameLayout frameFiletxtResultTrans,
      @NonNull AudioView realtimeAudioView, @NonNull ImageButton realtimeBtnRecord,
      @NonNull EditText realtimeEtResult, @NonNull EditText realtimeEtResultTrans,
      @NonNull LinearLayout realtimeFoot, @NonNull ImageView realtimeIvOk,
      @NonNull ImageView realtimeIvReload, @NonNull LinearLayout realtimeLayoutCurrenttime,
      @NonNull RelativeLayout realtimeLayoutDo, @NonNull View realtimeLine,
      @NonNull TextView realtimeTvCurrenttime, @NonNull Button recordBtnLanguage,
      @NonNull Button recordBtnLanguageTranslation, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCopyTranslationFrom = btnCopyTranslationFrom;
    this.btnCopyTranslationTo = btnCopyTranslationTo;
    this.frameFiletxtResult = frameFiletxtResult;
    this.frameFiletxtResultTrans = frameFiletxtResultTrans;
    this.realtimeAudioView = realtimeAudioView;
    this.realtimeBtnRecord = realtimeBtnRecord;
    this.realtimeEtResult = realtimeEtResult;
    this.realtimeEtResultTrans = realtimeEtResultTrans;
    this.realtimeFoot = realtimeFoot;
    this.realtimeIvOk = realtimeIvOk;
    this.realtimeIvReload = realtimeIvReload;
    this.realtimeLayoutCurrenttime = realtimeLayoutCurrenttime;
    this.realtimeLayoutDo = realtimeLayoutDo;
    this.realtimeLine = realtimeLine;
    this.realtimeTvCurrenttime = realtimeTvCurrenttime;
    this.recordBtnLanguage = recordBtnLanguage;
    this.recordBtnLanguageTranslation = recordBtnLanguageTranslation;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so its layout attributes
   * take effect only once the caller adds the root to a container.
   */
  @NonNull
  public static FragmentRecordrealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordrealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build LayoutParams
    // of the parent's type from the root's layout attributes; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_recordrealtime, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException;
    // because the root is added before bind runs, a failed bind leaves it already inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordrealtimeBinding bind(@NonNull View rootView) {
    // Set to a field name just before each lookup, so when a lookup returns null it names the view
    // that was missing.
    String missingId;
    // Control leaves this labelled block either through the return at its end or through a break,
    // and every break falls through to the throw below.
    missingId: {
      missingId = "btnCopyTranslationFrom";
      // findViewById searches the root and all of its descendants and returns null when no view
      // carries the id.
      ImageButton btnCopyTranslationFrom = rootView.findViewById(R.id.btn_copy_translation_from);
      if (btnCopyTranslationFrom == null) {
        break missingId;
      }

      missingId = "btnCopyTranslationTo";
      ImageButton btnCopyTranslationTo = rootView.findViewById(R.id.btn_copy_translation_to);
      if (btnCopyTranslationTo == null) {
        break missingId;
      }

      missingId = "frameFiletxtResult";
      FrameLayout frameFiletxtResult = rootView.findViewById(R.id.frame_filetxt_result);
      if (frameFiletxtResult == null) {
        break missingId;
      }

      missingId = "frameFiletxtResultTrans";
      FrameLayout frameFiletxtResultTrans = rootView.findViewById(R.id.frame_filetxt_result_trans);
      if (frameFiletxtResultTrans == null) {
        break missingId;
      }

      missingId = "realtimeAudioView";
      AudioView realtimeAudioView = rootView.findViewById(R.id.realtime_audioView);
      if (realtimeAudioView == null) {
        break missingId;
      }

      missingId = "realtimeBtnRecord";
      ImageButton realtimeBtnRecord = rootView.findViewById(R.id.realtime_btn_record);
      if (realtimeBtnRecord == null) {
        break missingId;
      }

      missingId = "realtimeEtResult";
      // Example: if realtime_et_result is absent while the six earlier ids resolve, missingId is
      // "realtimeEtResult" when the break runs, and the later ids are never looked up.
      EditText realtimeEtResult = rootView.findViewById(R.id.realtime_et_result);
      if (realtimeEtResult == null) {
        break missingId;
      }

      missingId = "realtimeEtResultTrans";
      EditText realtimeEtResultTrans = rootView.findViewById(R.id.realtime_et_result_trans);
      if (realtimeEtResultTrans == null) {
        break missingId;
      }

      missingId = "realtimeFoot";
      LinearLayout realtimeFoot = rootView.findViewById(R.id.realtime_foot);
      if (realtimeFoot == null) {
        break missingId;
      }

      missingId = "realtimeIvOk";
      ImageView realtimeIvOk = rootView.findViewById(R.id.realtime_iv_ok);
      if (realtimeIvOk == null) {
        break missingId;
      }

      missingId = "realtimeIvReload";
      ImageView realtimeIvReload = rootView.findViewById(R.id.realtime_iv_reload);
      if (realtimeIvReload == null) {
        break missingId;
      }

      missingId = "realtimeLayoutCurrenttime";
      LinearLayout realtimeLayoutCurrenttime = rootView.findViewById(R.id.realtime_layout_currenttime);
      if (realtimeLayoutCurrenttime == null) {
        break missingId;
      }

      missingId = "realtimeLayoutDo";
      RelativeLayout realtimeLayoutDo = rootView.findViewById(R.id.realtime_layout_do);
      if (realtimeLayoutDo == null) {
        break missingId;
      }

      missingId = "realtimeLine";
      View realtimeLine = rootView.findViewById(R.id.realtime_line);
      if (realtimeLine == null) {
        break missingId;
      }

      missingId = "realtimeTvCurrenttime";
      TextView realtimeTvCurrenttime = rootView.findViewById(R.id.realtime_tv_currenttime);
      if (realtimeTvCurrenttime == null) {
        break missingId;
      }

      missingId = "recordBtnLanguage";
      Button recordBtnLanguage = rootView.findViewById(R.id.record_btn_language);
      if (recordBtnLanguage == null) {
        break missingId;
      }

      missingId = "recordBtnLanguageTranslation";
      Button recordBtnLanguageTranslation = rootView.findViewById(R.id.record_btn_language_translation);
      if (recordBtnLanguageTranslation == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when all the ids are found.
      return new FragmentRecordrealtimeBinding((RelativeLayout) rootView, btnCopyTranslationFrom,
          btnCopyTranslationTo, frameFiletxtResult, frameFiletxtResultTrans, realtimeAudioView,
          realtimeBtnRecord, realtimeEtResult, realtimeEtResultTrans, realtimeFoot, realtimeIvOk,
          realtimeIvReload, realtimeLayoutCurrenttime, realtimeLayoutDo, realtimeLine,
          realtimeTvCurrenttime, recordBtnLanguage, recordBtnLanguageTranslation, viewLine);
    }
    // Reached only through a break, so it reports the first missing view in lookup order; the
    // message holds the field name, such as realtimeBtnRecord, not the resource name
    // realtime_btn_record.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
