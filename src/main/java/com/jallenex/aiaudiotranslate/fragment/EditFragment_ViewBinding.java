/*
 * Connects an EditFragment's inflated layout to its view fields and click handlers, and later
 * undoes that connection. The constructor finds each view by id in the source view and casts it to
 * the field's type. For twelve clickable views it keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls a no-argument method on the target. unbind may run only
 * once: it clears the target's view fields, removes those listeners and drops its own references,
 * so the fragment stops holding views once its view is torn down.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.CsScrollView;
import com.jallenex.aiaudiotranslate.view.WaveShapeView;

public class EditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; it also serves as the bound flag, non-null until unbind clears
   * it.
   */
  private EditFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the last six (pre10View
   * through copyView) have no matching field on the target.
   */
  private View btnPlayView;
  private View btnStayView;
  private View btnDeleteView;
  private View txtTargetView;
  private View txtTransView;
  private View btnToCharView;
  private View pre10View;
  private View next10View;
  private View preFileView;
  private View nextFileView;
  private View shareView;
  private View copyView;

  public EditFragment_ViewBinding(EditFragment target, View source) {
    this.target = target;

    // Reused for every clickable control: it holds the found view through the find, cast, store
    // and listener steps.
    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has a different type.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.record_layout_root, "field 'layoutRoot'", RelativeLayout.class);
    target.mLayoutWave = Utils.findRequiredViewAsType(source, R.id.clip_layout_wave, "field 'mLayoutWave'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.clip_wave_scroll, "field 'mScrollView'", CsScrollView.class);
    target.mWaveformView = Utils.findRequiredViewAsType(source, R.id.clip_waveshapeview, "field 'mWaveformView'", WaveShapeView.class);
    target.timeLine = Utils.findRequiredViewAsType(source, R.id.clip_timecounter, "field 'timeLine'", LinearLayout.class);
    target.mMaskParent = Utils.findRequiredViewAsType(source, R.id.clip_mask_parent, "field 'mMaskParent'", LinearLayout.class);
    target.mMask = Utils.findRequiredViewAsType(source, R.id.clip_mask, "field 'mMask'", LinearLayout.class);
    target.sMarker = Utils.findRequiredViewAsType(source, R.id.clip_startmarker, "field 'sMarker'", ImageButton.class);
    target.eMarker = Utils.findRequiredViewAsType(source, R.id.clip_endmarker, "field 'eMarker'", ImageButton.class);
    target.mPointer = Utils.findRequiredViewAsType(source, R.id.clip_iv_pointer, "field 'mPointer'", ImageView.class);
    target.mLayoutPointer = Utils.findRequiredViewAsType(source, R.id.clip_layout_pointer, "field 'mLayoutPointer'", LinearLayout.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.clip_tv_currenttime, "field 'mCurrentTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.clip_tv_starttime, "field 'mTvStartTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.clip_tv_totaltime, "field 'mTotalTime'", TextView.class);
    // Clickable controls take two steps: findRequiredView returns an untyped View, castView
    // narrows it for the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.clip_btn_play, "field 'mBtnPlay' and method 'play'");
    target.mBtnPlay = Utils.castView(view, R.id.clip_btn_play, "field 'mBtnPlay'", ImageButton.class);
    btnPlayView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a fast
    // double tap calls play once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_btn_stay, "field 'btnStay' and method 'stay'");
    target.btnStay = Utils.castView(view, R.id.clip_btn_stay, "field 'btnStay'", Button.class);
    btnStayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stay();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_btn_delete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = Utils.castView(view, R.id.clip_btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_target_language, "field 'txtTarget' and method 'onClickTitle'");
    target.txtTarget = Utils.castView(view, R.id.clip_target_language, "field 'txtTarget'", TextView.class);
    txtTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_trans_language, "field 'txtTrans' and method 'onClickTitleFiles'");
    target.txtTrans = Utils.castView(view, R.id.clip_trans_language, "field 'txtTrans'", TextView.class);
    txtTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleFiles();
      }
    });
    // The two editable result fields get plain lookups with no listener.
    target.etResult = Utils.findRequiredViewAsType(source, R.id.clip_et_result, "field 'etResult'", EditText.class);
    target.etResultTrans = Utils.findRequiredViewAsType(source, R.id.clip_et_result_trans, "field 'etResultTrans'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clip_btn_tochar, "field 'btnToChar' and method 'clickToChar'");
    target.btnToChar = Utils.castView(view, R.id.clip_btn_tochar, "field 'btnToChar'", Button.class);
    btnToCharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToChar();
      }
    });
    // From here on the controls only trigger methods and get no field on the target; their views
    // are held only by this binding.
    view = Utils.findRequiredView(source, R.id.clip_iv_per10icon, "method 'pre'");
    pre10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pre();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_clip_next10icon, "method 'next'");
    next10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_iv_perfile, "method 'prefile'");
    preFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prefile();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_iv_nextfile, "method 'nextfile'");
    nextFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_btn_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_btn_copy, "method 'copy'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the rest of the method reach the fragment after the field is cleared,
    // and a second call finds null and throws IllegalStateException.
    EditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field the constructor filled in, so the fragment keeps no references to
    // views from the destroyed layout.
    target.layoutRoot = null;
    target.mLayoutWave = null;
    target.mScrollView = null;
    target.mWaveformView = null;
    target.timeLine = null;
    target.mMaskParent = null;
    target.mMask = null;
    target.sMarker = null;
    target.eMarker = null;
    target.mPointer = null;
    target.mLayoutPointer = null;
    target.mCurrentTime = null;
    target.mTvStartTime = null;
    target.mTotalTime = null;
    target.mBtnPlay = null;
    target.btnStay = null;
    target.btnDelete = null;
    target.txtTarget = null;
    target.txtTrans = null;
    target.etResult = null;
    target.etResultTrans = null;
    target.btnToChar = null;

    // Each listener captures the target, so it is removed before the view reference is dropped.
    // Otherwise a view that is still alive would keep the fragment reachable.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnStayView.setOnClickListener(null);
    btnStayView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    txtTargetView.setOnClickListener(null);
    txtTargetView = null;
    txtTransView.setOnClickListener(null);
    txtTransView = null;
    btnToCharView.setOnClickListener(null);
    btnToCharView = null;
    pre10View.setOnClickListener(null);
    pre10View = null;
    next10View.setOnClickListener(null);
    next10View = null;
    preFileView.setOnClickListener(null);
    preFileView = null;
    nextFileView.setOnClickListener(null);
    nextFileView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
