/*
 * Connects TranslationActivity's @BindView fields and its click method to views found in a layout
 * tree for ButterKnife. The constructor looks up each required view by id and casts it to the
 * field's type. For the seven clickable ids it installs a DebouncingOnClickListener that forwards
 * to target.click and keeps the view in a private field. unbind reverses this by clearing the
 * target's view fields and detaching the stored listeners, and it may succeed only once.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;

public class TranslationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private TranslationActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can detach their listeners.
   */
  private View btnTranslationToView;

  private View btnTranslationFromView;

  private View btnCopyTranslationToView;

  private View btnCopyTranslationToBottomView;

  private View btnActionGotoHomeView;

  private View btnActionCloseView;

  private View btnTranslationReversalView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window.
   */
  public TranslationActivity_ViewBinding(TranslationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranslationActivity_ViewBinding(final TranslationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has a different type.
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.text_translation_to, "field 'tv_to'", EditText.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.text_translation_from, "field 'tv_from'", EditText.class);
    // Views that are both fields and click targets are looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_translation_to, "field 'bt_to' and method 'click'");
    target.bt_to = Utils.castView(view, R.id.btn_translation_to, "field 'bt_to'", TextView.class);
    btnTranslationToView = view;
    // The debouncing listener drops clicks that come too soon after the previous one, before
    // target.click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_translation_from, "field 'bt_from' and method 'click'");
    target.bt_from = Utils.castView(view, R.id.btn_translation_from, "field 'bt_from'", TextView.class);
    btnTranslationFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_translation_to, "field 'bt_copy_to' and method 'click'");
    target.bt_copy_to = Utils.castView(view, R.id.btn_copy_translation_to, "field 'bt_copy_to'", ImageButton.class);
    btnCopyTranslationToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_translation_to_bottom, "field 'bt_copy_to_bottom' and method 'click'");
    target.bt_copy_to_bottom = Utils.castView(view, R.id.btn_copy_translation_to_bottom, "field 'bt_copy_to_bottom'", Button.class);
    btnCopyTranslationToBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.float_loading, "field 'loading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_action_goto_home, "field 'btn_gohome' and method 'click'");
    target.btn_gohome = Utils.castView(view, R.id.btn_action_goto_home, "field 'btn_gohome'", Button.class);
    btnActionGotoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_close, "field 'btn_close' and method 'click'");
    target.btn_close = Utils.castView(view, R.id.btn_action_close, "field 'btn_close'", Button.class);
    btnActionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lay_close = Utils.findRequiredViewAsType(source, R.id.layout_float_action_close, "field 'lay_close'", LinearLayout.class);
    target.tvCharCount = Utils.findRequiredViewAsType(source, R.id.textvoice_et_char_count, "field 'tvCharCount'", TextView.class);
    // The swap button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_translation_reversal, "method 'click'");
    btnTranslationReversalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the target's fields still be cleared after this.target is set to null.
    TranslationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to = null;
    target.tv_from = null;
    target.bt_to = null;
    target.bt_from = null;
    target.bt_copy_to = null;
    target.bt_copy_to_bottom = null;
    target.loading = null;
    target.btn_gohome = null;
    target.btn_close = null;
    target.lay_close = null;
    target.tvCharCount = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // them.
    btnTranslationToView.setOnClickListener(null);
    btnTranslationToView = null;
    btnTranslationFromView.setOnClickListener(null);
    btnTranslationFromView = null;
    btnCopyTranslationToView.setOnClickListener(null);
    btnCopyTranslationToView = null;
    btnCopyTranslationToBottomView.setOnClickListener(null);
    btnCopyTranslationToBottomView = null;
    btnActionGotoHomeView.setOnClickListener(null);
    btnActionGotoHomeView = null;
    btnActionCloseView.setOnClickListener(null);
    btnActionCloseView = null;
    btnTranslationReversalView.setOnClickListener(null);
    btnTranslationReversalView = null;
  }
}
