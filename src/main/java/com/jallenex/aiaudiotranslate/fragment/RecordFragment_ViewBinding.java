/*
 * Connects RecordFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields, and sends clicks on the reload, record and ok views to
 * the fragment's one onViewClicked handler. The three clickable views are also kept here so unbind
 * can detach their listeners. Construction comes first and unbind may run only once; after it the
 * fragment holds no view references.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.AudioView;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private RecordFragment target;

  private View ivReloadView;

  private View btnRecordView;

  private View ivOkView;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view has another type, so the layout and the field types must agree.
    target.audioView = Utils.findRequiredViewAsType(source, R.id.realtime_audioView, "field 'audioView'", AudioView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.record_tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.record_tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.record_tv_second, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realtime_iv_reload, "field 'ivReload' and method 'onViewClicked'");
    target.ivReload = Utils.castView(view, R.id.realtime_iv_reload, "field 'ivReload'", ImageView.class);
    ivReloadView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.record_btn_record, "field 'btnRecord'", ImageButton.class);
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
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // Copying target to a local and clearing the field before any other work makes a repeated call
    // fail here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioView = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.ivReload = null;
    target.btnRecord = null;
    target.ivOk = null;

    // Removing the listeners breaks the link from each view back to the fragment.
    ivReloadView.setOnClickListener(null);
    ivReloadView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    ivOkView.setOnClickListener(null);
    ivOkView = null;
  }
}
