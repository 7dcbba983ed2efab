/*
 * Wraps an inflated fragment_edit layout so callers reach its child views through typed final
 * fields instead of repeated findViewById calls. Both inflate overloads lead to bind: inflate
 * builds the view tree from R.layout.fragment_edit, adds it to a parent if asked, and passes the
 * root to bind. bind looks up every required child by id in a fixed order. It then either hands
 * all of them to the private constructor or throws as soon as one is absent, so a constructed
 * instance never holds a partial set of views.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.CsScrollView;
import com.jallenex.aiaudiotranslate.view.WaveShapeView;

/**
 * Instances are fixed sets of view references: the fields are final and assigned once, so
 * replacing a child in the tree later does not update the binding.
 */
public final class FragmentEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null by construction, because bind throws before calling the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final ImageButton clipBtnCopy;

  @NonNull
  public final Button clipBtnDelete;

  @NonNull
  public final ImageButton clipBtnPlay;

  @NonNull
  public final ImageButton clipBtnShare;

  @NonNull
  public final Button clipBtnStay;

  @NonNull
  public final Button clipBtnTochar;

  @NonNull
  public final ImageButton clipEndmarker;

  @NonNull
  public final EditText clipEtResult;

  @NonNull
  public final EditText clipEtResultTrans;

  @NonNull
  public final LinearLayout clipFoot;

  @NonNull
  public final ImageView clipIvNextfile;

  @NonNull
  public final ImageView clipIvPer10icon;

  @NonNull
  public final ImageView clipIvPerfile;

  @NonNull
  public final ImageView clipIvPointer;

  @NonNull
  public final RelativeLayout clipLayoutDo;

  @NonNull
  public final LinearLayout clipLayoutPointer;

  @NonNull
  public final LinearLayout clipLayoutResult;

  @NonNull
  public final LinearLayout clipLayoutWave;

  @NonNull
  public final LinearLayout clipMask;

  @NonNull
  public final LinearLayout clipMaskParent;

  @NonNull
  public final ImageButton clipStartmarker;

  @NonNull
  public final TextView clipTargetLanguage;

  @NonNull
  public final LinearLayout clipTimecounter;

  @NonNull
  public final TextView clipTransLanguage;

  @NonNull
  public final TextView clipTvCurrenttime;

  @NonNull
  public final TextView clipTvStarttime;

  @NonNull
  public final TextView clipTvTotaltime;

  /**
   * Declared as the project's CsScrollView, so the element with id clip_wave_scroll must be that
   * class or a subclass; otherwise the typed lookup in bind fails with a ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final CsScrollView clipWaveScroll;

  @NonNull
  public final LinearLayout clipWaveframe;

  /**
   * Same typing rule as clipWaveScroll: the clip_waveshapeview element has to be a WaveShapeView
   * or subclass.
   */
  @NonNull
  public final WaveShapeView clipWaveshapeview;

  @NonNull
  public final ImageView icClipNext10icon;

  /**
   * Looked up by id like the other children; findViewById also tests the view it is called on, so
   * this can resolve to the root itself if the root carries this id.
   */
  @NonNull
  public final RelativeLayout recordLayoutRoot;

  /**
   * Private so that bind is the only way to create an instance; it stores the arguments without
   * checks and relies on bind having verified each one. Many parameters share a type (several
   * LinearLayouts, TextViews and ImageButtons), so a swapped argument in the call from bind would
   * still compile and silently wire the wrong view.
   */
  private FragmentEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton clipBtnCopy,
      @NonNull Button clipBtnDelete, @NonNull ImageButton clipBtnPlay,
      @NonNull ImageButton clipBtnShare, @NonNull Button clipBtnStay, @NonNull Button clipBtnTochar,
      @NonNull ImageButton clipEndmarker, @NonNull EditText clipEtResult,
      @NonNull EditText clipEtResultTrans, @NonNull LinearLayout clipFoot,
      @NonNull ImageView clipIvNextfile, @NonNull ImageView clipIvPer10icon,
      @NonNull ImageView clipIvPerfile, @NonNull ImageView clipIvPointer,
      @NonNull RelativeLayout clipLayoutDo, @NonNull LinearLayout clipLayoutPointer,
      @NonNull LinearLayout clipLayoutResult, @NonNull LinearLayout clipLayoutWave,
      @NonNull LinearLayout clipMask, @NonNull LinearLayout clipMaskParent,
      @NonNull ImageButton clipStartmarker, @NonNull TextView clipTargetLanguage,
      @NonNull LinearLayout clipTimecounter, @NonNull TextView clipTransLanguage,
      @NonNull TextView clipTvCurrenttime, @NonNull TextView clipTvStarttime,
      @NonNull TextView clipTvTotaltime, @NonNull CsScrollView clipWaveScroll,
      @NonNull LinearLayout clipWaveframe, @NonNull WaveShapeView clipWaveshapeview,
      @NonNull ImageView icClipNext10icon, @NonNull RelativeLayout recordLayoutRoot) {
    this.rootView = rootView;
    this.clipBtnCopy = clipBtnCopy;
    this.clipBtnDelete = clipBtnDelete;
    this.clipBtnPlay = clipBtnPlay;
    this.clipBtnShare = clipBtnShare;
    this.clipBtnStay = clipBtnStay;
    this.clipBtnTochar = clipBtnTochar;
    this.clipEndmarker = clipEndmarker;
    this.clipEtResult = clipEtResult;
    this.clipEtResultTrans = clipEtResultTrans;
    this.clipFoot = clipFoot;
    this.clipIvNextfile = clipIvNextfile;
    this.clipIvPer10icon = clipIvPer10icon;
    this.clipIvPerfile = clipIvPerfile;
    this.clipIvPointer = clipIvPointer;
    this.clipLayoutDo = clipLayoutDo;
    this.clipLayoutPointer = clipLayoutPointer;
    this.clipLayoutResult = clipLayoutResult;
    this.clipLayoutWave = clipLayoutWave;
    this.clipMask = clipMask;
    this.clipMaskParent = clipMaskParent;
    this.clipStartmarker = clipStartmarker;
    this.clipTargetLanguage = clipTargetLanguage;
    this.clipTimecounter = clipTimecounter;
    this.clipTransLanguage = clipTransLanguage;
    this.clipTvCurrenttime = clipTvCurrenttime;
    this.clipTvStarttime = clipTvStarttime;
    this.clipTvTotaltime = clipTvTotaltime;
    this.clipWaveScroll = clipWaveScroll;
    this.clipWaveframe = clipWaveframe;
    this.clipWaveshapeview = clipWaveshapeview;
    this.icClipNext10icon = icClipNext10icon;
    this.recordLayoutRoot = recordLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view handed to bind, so after inflate this is the freshly inflated layout
    // root, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate parent-specific layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent rather than
    // the layout root, and bind needs the layout root. The parent is still passed so the root
    // receives layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here; when attachToParent was true, the root has already
    // been added to the parent by then.
    return bind(root);
  }

  /**
   * Requires rootView to be the fragment_edit root, a RelativeLayout. Returns a fully populated
   * binding, or throws NullPointerException naming the first field whose view is absent.
   */
  @NonNull
  public static FragmentEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so their last values survive a break and are available to
    // the throw below; only missingName ends up in the message.
    int id;
    String missingName;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw;
    // reaching the end of the block means every lookup succeeded.
    missingId: {
      // id and missingName are updated before each lookup, so at a break they name the view that
      // failed. For example, if clip_btn_copy and clip_btn_delete are found but clip_btn_play is
      // not, the break leaves missingName as clipBtnPlay.
      id = R.id.clip_btn_copy;
      missingName = "clipBtnCopy";
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type, so a view of the wrong class under this id throws ClassCastException here rather
      // than breaking to the missing-view path.
      ImageButton clipBtnCopy = rootView.findViewById(id);
      if (clipBtnCopy == null) {
        break missingId;
      }

      id = R.id.clip_btn_delete;
      missingName = "clipBtnDelete";
      Button clipBtnDelete = rootView.findViewById(id);
      if (clipBtnDelete == null) {
        break missingId;
      }

      id = R.id.clip_btn_play;
      missingName = "clipBtnPlay";
      ImageButton clipBtnPlay = rootView.findViewById(id);
      if (clipBtnPlay == null) {
        break missingId;
      }

      id = R.id.clip_btn_share;
      missingName = "clipBtnShare";
      ImageButton clipBtnShare = rootView.findViewById(id);
      if (clipBtnShare == null) {
        break missingId;
      }

      id = R.id.clip_btn_stay;
      missingName = "clipBtnStay";
      Button clipBtnStay = rootView.findViewById(id);
      if (clipBtnStay == null) {
        break missingId;
      }

      id = R.id.clip_btn_tochar;
      missingName = "clipBtnTochar";
      Button clipBtnTochar = rootView.findViewById(id);
      if (clipBtnTochar == null) {
        break missingId;
      }

      id = R.id.clip_endmarker;
      missingName = "clipEndmarker";
      ImageButton clipEndmarker = rootView.findViewById(id);
      if (clipEndmarker == null) {
        break missingId;
      }

      id = R.id.clip_et_result;
      missingName = "clipEtResult";
      EditText clipEtResult = rootView.findViewById(id);
      if (clipEtResult == null) {
        break missingId;
      }

      id = R.id.clip_et_result_trans;
      missingName = "clipEtResultTrans";
      EditText clipEtResultTrans = rootView.findViewById(id);
      if (clipEtResultTrans == null) {
        break missingId;
      }

      id = R.id.clip_foot;
      missingName = "clipFoot";
      LinearLayout clipFoot = rootView.findViewById(id);
      if (clipFoot == null) {
        break missingId;
      }

      id = R.id.clip_iv_nextfile;
      missingName = "clipIvNextfile";
      ImageView clipIvNextfile = rootView.findViewById(id);
      if (clipIvNextfile == null) {
        break missingId;
      }

      id = R.id.clip_iv_per10icon;
      missingName = "clipIvPer10icon";
      ImageView clipIvPer10icon = rootView.findViewById(id);
      if (clipIvPer10icon == null) {
        break missingId;
      }

      id = R.id.clip_iv_perfile;
      missingName = "clipIvPerfile";
      ImageView clipIvPerfile = rootView.findViewById(id);
      if (clipIvPerfile == null) {
        break missingId;
      }

      id = R.id.clip_iv_pointer;
      missingName = "clipIvPointer";
      ImageView clipIvPointer = rootView.findViewById(id);
      if (clipIvPointer == null) {
        break missingId;
      }

      // clipLayoutDo is typed RelativeLayout, unlike the neighbouring LinearLayout lookups, so the
      // layout must keep that container type for clip_layout_do.
      id = R.id.clip_layout_do;
      missingName = "clipLayoutDo";
      RelativeLayout clipLayoutDo = rootView.findViewById(id);
      if (clipLayoutDo == null) {
        break missingId;
      }

      id = R.id.clip_layout_pointer;
      missingName = "clipLayoutPointer";
      LinearLayout clipLayoutPointer = rootView.findViewById(id);
      if (clipLayoutPointer == null) {
        break missingId;
      }

      id = R.id.clip_layout_result;
      missingName = "clipLayoutResult";
      LinearLayout clipLayoutResult = rootView.findViewById(id);
      if (clipLayoutResult == null) {
        break missingId;
      }

      id = R.id.clip_layout_wave;
      missingName = "clipLayoutWave";
      LinearLayout clipLayoutWave = rootView.findViewById(id);
      if (clipLayoutWave == null) {
        break missingId;
      }

      id = R.id.clip_mask;
      missingName = "clipMask";
      LinearLayout clipMask = rootView.findViewById(id);
      if (clipMask == null) {
        break missingId;
      }

      id = R.id.clip_mask_parent;
      missingName = "clipMaskParent";
      LinearLayout clipMaskParent = rootView.findViewById(id);
      if (clipMaskParent == null) {
        break missingId;
      }

      id = R.id.clip_startmarker;
      missingName = "clipStartmarker";
      ImageButton clipStartmarker = rootView.findViewById(id);
      if (clipStartmarker == null) {
        break missingId;
      }

      id = R.id.clip_target_language;
      missingName = "clipTargetLanguage";
      TextView clipTargetLanguage = rootView.findViewById(id);
      if (clipTargetLanguage == null) {
        break missingId;
      }

      id = R.id.clip_timecounter;
      missingName = "clipTimecounter";
      LinearLayout clipTimecounter = rootView.findViewById(id);
      if (clipTimecounter == null) {
        break missingId;
      }

      id = R.id.clip_trans_language;
      missingName = "clipTransLanguage";
      TextView clipTransLanguage = rootView.findViewById(id);
      if (clipTransLanguage == null) {
        break missingId;
      }

      id = R.id.clip_tv_currenttime;
      missingName = "clipTvCurrenttime";
      TextView clipTvCurrenttime = rootView.findViewById(id);
      if (clipTvCurrenttime == null) {
        break missingId;
      }

      id = R.id.clip_tv_starttime;
      missingName = "clipTvStarttime";
      TextView clipTvStarttime = rootView.findViewById(id);
      if (clipTvStarttime == null) {
        break missingId;
      }

      id = R.id.clip_tv_totaltime;
      missingName = "clipTvTotaltime";
      TextView clipTvTotaltime = rootView.findViewById(id);
      if (clipTvTotaltime == null) {
        break missingId;
      }

      // Lookup for the custom scroll view; the clipWaveScroll field states the type requirement it
      // enforces.
      id = R.id.clip_wave_scroll;
      missingName = "clipWaveScroll";
      CsScrollView clipWaveScroll = rootView.findViewById(id);
      if (clipWaveScroll == null) {
        break missingId;
      }

      id = R.id.clip_waveframe;
      missingName = "clipWaveframe";
      LinearLayout clipWaveframe = rootView.findViewById(id);
      if (clipWaveframe == null) {
        break missingId;
      }

      id = R.id.clip_waveshapeview;
      missingName = "clipWaveshapeview";
      WaveShapeView clipWaveshapeview = rootView.findViewById(id);
      if (clipWaveshapeview == null) {
        break missingId;
      }

      id = R.id.ic_clip_next10icon;
      missingName = "icClipNext10icon";
      ImageView icClipNext10icon = rootView.findViewById(id);
      if (icClipNext10icon == null) {
        break missingId;
      }

      // Last lookup; only if it succeeds does control reach the constructor call.
      id = R.id.record_layout_root;
      missingName = "recordLayoutRoot";
      RelativeLayout recordLayoutRoot = rootView.findViewById(id);
      if (recordLayoutRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. It runs only after all lookups pass,
      // so a root of another type fails with ClassCastException even when every child is present.
      // The argument order must match the constructor's parameter order exactly.
      return new FragmentEditBinding((RelativeLayout) rootView, clipBtnCopy, clipBtnDelete,
          clipBtnPlay, clipBtnShare, clipBtnStay, clipBtnTochar, clipEndmarker, clipEtResult,
          clipEtResultTrans, clipFoot, clipIvNextfile, clipIvPer10icon, clipIvPerfile, clipIvPointer,
          clipLayoutDo, clipLayoutPointer, clipLayoutResult, clipLayoutWave, clipMask, clipMaskParent,
          clipStartmarker, clipTargetLanguage, clipTimecounter, clipTransLanguage, clipTvCurrenttime,
          clipTvStarttime, clipTvTotaltime, clipWaveScroll, clipWaveframe, clipWaveshapeview,
          icClipNext10icon, recordLayoutRoot);
    }
    // Reached only through a break. The message carries the camelCase field name, not the resource
    // name, e.g. "Missing required view with ID: clipBtnPlay" for the clip_btn_play case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
