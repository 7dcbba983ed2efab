/*
 * Wires RecordRealTimeFragment to its layout: the constructor finds fourteen required views by id
 * and assigns them to the fragment. For seven of them (reload, record, ok, both language buttons
 * and both copy buttons) it installs a debounced listener that forwards to the fragment's one
 * onViewClicked, which must tell them apart by view id. Those seven views are also stored here so
 * unbind can detach their listeners after it nulls every fragment field. Unbind runs once and
 * throws on a second call.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.AudioView;

public class RecordRealTimeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; it is null after unbind and serves as the already-cleared
   * marker.
   */
  private RecordRealTimeFragment target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners, because the matching
   * fragment fields are nulled before that happens.
   */
  private View ivReloadView;

  private View btnRecordView;

  private View ivOkView;

  private View btnLanguageView;

  private View btnLanguageTransView;

  private View btnCopyToView;

  private View btnCopyFromView;

  public RecordRealTimeFragment_ViewBinding(final RecordRealTimeFragment target, View source) {
    this.target = target;

    View view;
    target.audioView = Utils.findRequiredViewAsType(source, R.id.realtime_audioView, "field 'audioView'", AudioView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.realtime_tv_currenttime, "field 'tvCurrentTime'", TextView.class);
    // For clickable views the raw View is looked up first and then cast to the field type, so the
    // same instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.realtime_iv_reload, "field 'ivReload' and method 'onViewClicked'");
    target.ivReload = Utils.castView(view, R.id.realtime_iv_reload, "field 'ivReload'", ImageView.class);
    ivReloadView = view;
    // Captures the final target parameter; every listener calls the same handler with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realtime_btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.realtime_btn_record, "field 'btnRecord'", ImageButton.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realtime_iv_ok, "field 'ivOk' and method 'onViewClicked'");
    target.ivOk = Utils.castView(view, R.id.realtime_iv_ok, "field 'ivOk'", ImageView.class);
    ivOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both result areas are bound as EditText, so the layout must declare that type at these ids
    // or the lookup fails.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.realtime_et_result, "field 'tvResult'", EditText.class);
    target.tvResultTrans = Utils.findRequiredViewAsType(source, R.id.realtime_et_result_trans, "field 'tvResultTrans'", EditText.class);
    view = Utils.findRequiredView(source, R.id.record_btn_language, "field 'btnLanguage' and method 'onViewClicked'");
    target.btnLanguage = Utils.castView(view, R.id.record_btn_language, "field 'btnLanguage'", Button.class);
    btnLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_btn_language_translation, "field 'btnLanguageTrans' and method 'onViewClicked'");
    target.btnLanguageTrans = Utils.castView(view, R.id.record_btn_language_translation, "field 'btnLanguageTrans'", Button.class);
    btnLanguageTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLine is taken as a plain View, so any view type at this id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.btn_copy_translation_to, "field 'bt_copy_to' and method 'onViewClicked'");
    target.bt_copy_to = Utils.castView(view, R.id.btn_copy_translation_to, "field 'bt_copy_to'", ImageButton.class);
    btnCopyToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_translation_from, "field 'bt_copy_from' and method 'onViewClicked'");
    target.bt_copy_from = Utils.castView(view, R.id.btn_copy_translation_from, "field 'bt_copy_from'", ImageButton.class);
    btnCopyFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame containers are bound last; a missing id here still aborts binding after the
    // earlier listeners are already attached.
    target.frameResult = Utils.findRequiredViewAsType(source, R.id.frame_filetxt_result, "field 'frameResult'", FrameLayout.class);
    target.frameResultTrans = Utils.findRequiredViewAsType(source, R.id.frame_filetxt_result_trans, "field 'frameResultTrans'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecordRealTimeFragment target = this.target;
    // A second unbind throws here because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fourteen fields lets the fragment outlive its view hierarchy without holding on
    // to it.
    target.audioView = null;
    target.tvCurrentTime = null;
    target.ivReload = null;
    target.btnRecord = null;
    target.ivOk = null;
    target.tvResult = null;
    target.tvResultTrans = null;
    target.btnLanguage = null;
    target.btnLanguageTrans = null;
    target.vLine = null;
    target.bt_copy_to = null;
    target.bt_copy_from = null;
    target.frameResult = null;
    target.frameResultTrans = null;

    // Each listener refers to the fragment, so it is removed before the stored view is dropped.
    ivReloadView.setOnClickListener(null);
    ivReloadView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    ivOkView.setOnClickListener(null);
    ivOkView = null;
    btnLanguageView.setOnClickListener(null);
    btnLanguageView = null;
    btnLanguageTransView.setOnClickListener(null);
    btnLanguageTransView = null;
    btnCopyToView.setOnClickListener(null);
    btnCopyToView = null;
    btnCopyFromView.setOnClickListener(null);
    btnCopyFromView = null;
  }
}
