/*
 * Connects a FiletextFragment's layout to its fields: an audio view, two language buttons, two
 * result EditTexts with their frames, start, doing and over buttons, a divider and two copy
 * buttons. Six of these controls send clicks to a single onViewClicked(View), passing the clicked
 * view so the fragment can tell them apart by id. unbind runs once, clearing the fields and
 * detaching those six listeners.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.AudioView;

public class FiletextFragment_ViewBinding implements Unbinder {
  private FiletextFragment target;

  /**
   * The six clickable views whose listeners unbind must remove. Only these views need references
   * kept here.
   */
  private View languageView;
  private View languageTransView;
  private View startView;
  private View overView;
  private View copyToView;
  private View copyFromView;

  public FiletextFragment_ViewBinding(FiletextFragment target, View source) {
    this.target = target;

    View view;
    // Non-clickable views are fetched and cast in one call, and no view reference is kept for
    // them.
    target.audioView = Utils.findRequiredViewAsType(source, R.id.filetext_audioView, "field 'audioView'", AudioView.class);
    view = Utils.findRequiredView(source, R.id.btn_filetxt_language, "field 'btnFiletxtLanguage' and method 'onViewClicked'");
    target.btnFiletxtLanguage = Utils.castView(view, R.id.btn_filetxt_language, "field 'btnFiletxtLanguage'", Button.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through, so one handler serves every button and branches
        // on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filetxt_language_translation, "field 'btnFiletxtLanguageTrans' and method 'onViewClicked'");
    target.btnFiletxtLanguageTrans = Utils.castView(view, R.id.btn_filetxt_language_translation, "field 'btnFiletxtLanguageTrans'", Button.class);
    languageTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_filetxt_result, "field 'tvResult'", EditText.class);
    target.tvResultTrans = Utils.findRequiredViewAsType(source, R.id.tv_filetxt_result_trans, "field 'tvResultTrans'", EditText.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_filetxt_currenttime, "field 'tvCurrentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_filetext_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_filetext_start, "field 'btnStart'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as a field; clicks on this button are not routed to the fragment.
    target.btnDoing = Utils.findRequiredViewAsType(source, R.id.btn_filetext_doing, "field 'btnDoing'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_filetext_over, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = Utils.castView(view, R.id.btn_filetext_over, "field 'btnOver'", Button.class);
    overView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses findRequiredView without a cast because the target field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.btn_copy_translation_to, "field 'bt_copy_to' and method 'onViewClicked'");
    target.bt_copy_to = Utils.castView(view, R.id.btn_copy_translation_to, "field 'bt_copy_to'", ImageButton.class);
    copyToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_translation_from, "field 'bt_copy_from' and method 'onViewClicked'");
    target.bt_copy_from = Utils.castView(view, R.id.btn_copy_translation_from, "field 'bt_copy_from'", ImageButton.class);
    copyFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameResult = Utils.findRequiredViewAsType(source, R.id.frame_filetxt_result, "field 'frameResult'", FrameLayout.class);
    target.frameResultTrans = Utils.findRequiredViewAsType(source, R.id.frame_filetxt_result_trans, "field 'frameResultTrans'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear the field first; a repeated call then throws
    // IllegalStateException.
    FiletextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioView = null;
    target.btnFiletxtLanguage = null;
    target.btnFiletxtLanguageTrans = null;
    target.tvResult = null;
    target.tvResultTrans = null;
    target.tvCurrentTime = null;
    target.btnStart = null;
    target.btnDoing = null;
    target.btnOver = null;
    target.vLine = null;
    target.bt_copy_to = null;
    target.bt_copy_from = null;
    target.frameResult = null;
    target.frameResultTrans = null;

    // Listeners reference the target, so they are detached before the views are released.
    languageView.setOnClickListener(null);
    languageView = null;
    languageTransView.setOnClickListener(null);
    languageTransView = null;
    startView.setOnClickListener(null);
    startView = null;
    overView.setOnClickListener(null);
    overView = null;
    copyToView.setOnClickListener(null);
    copyToView = null;
    copyFromView.setOnClickListener(null);
    copyFromView = null;
  }
}
