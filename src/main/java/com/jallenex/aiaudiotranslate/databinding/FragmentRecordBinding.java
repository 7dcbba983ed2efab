/*
 * Binds the fragment_record layout, whose root is a RelativeLayout, to eight typed child views.
 * inflate builds the tree and hands it to bind, which looks each child up by ID and throws on the
 * first one absent, so a returned binding never holds null fields.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.AudioView;
import com.jallenex.aiaudiotranslate.view.FontTextViewOne;

public final class FragmentRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete RelativeLayout; bind's cast requires the root to be that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioView realtimeAudioView;

  @NonNull
  public final ImageView realtimeIvOk;

  @NonNull
  public final ImageView realtimeIvReload;

  @NonNull
  public final ImageButton recordBtnRecord;

  @NonNull
  public final RelativeLayout recordLayoutRoot;

  @NonNull
  public final FontTextViewOne recordTvHour;

  @NonNull
  public final FontTextViewOne recordTvMinute;

  @NonNull
  public final FontTextViewOne recordTvSecond;

  /**
   * Called only from bind, after all eight lookups succeed.
   */
  private FragmentRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioView realtimeAudioView, @NonNull ImageView realtimeIvOk,
      @NonNull ImageView realtimeIvReload, @NonNull ImageButton recordBtnRecord,
      @NonNull RelativeLayout recordLayoutRoot, @NonNull FontTextViewOne recordTvHour,
      @NonNull FontTextViewOne recordTvMinute, @NonNull FontTextViewOne recordTvSecond) {
    this.rootView = rootView;
    this.realtimeAudioView = realtimeAudioView;
    this.realtimeIvOk = realtimeIvOk;
    this.realtimeIvReload = realtimeIvReload;
    this.recordBtnRecord = recordBtnRecord;
    this.recordLayoutRoot = recordLayoutRoot;
    this.recordTvHour = recordTvHour;
    this.recordTvMinute = recordTvMinute;
    this.recordTvSecond = recordTvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, with layout params built
    // from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Any failed lookup breaks out here with missingId naming that field, skipping the return.
    missingId: {
      missingId = "realtimeAudioView";
      AudioView realtimeAudioView = rootView.findViewById(R.id.realtime_audioView);
      if (realtimeAudioView == null) {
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

      missingId = "recordBtnRecord";
      ImageButton recordBtnRecord = rootView.findViewById(R.id.record_btn_record);
      if (recordBtnRecord == null) {
        break missingId;
      }

      missingId = "recordLayoutRoot";
      // findViewById also matches rootView itself, so if the layout's root carries
      // record_layout_root, this field is the same object as getRoot().
      RelativeLayout recordLayoutRoot = rootView.findViewById(R.id.record_layout_root);
      if (recordLayoutRoot == null) {
        break missingId;
      }

      missingId = "recordTvHour";
      FontTextViewOne recordTvHour = rootView.findViewById(R.id.record_tv_hour);
      if (recordTvHour == null) {
        break missingId;
      }

      missingId = "recordTvMinute";
      FontTextViewOne recordTvMinute = rootView.findViewById(R.id.record_tv_minute);
      if (recordTvMinute == null) {
        break missingId;
      }

      missingId = "recordTvSecond";
      FontTextViewOne recordTvSecond = rootView.findViewById(R.id.record_tv_second);
      if (recordTvSecond == null) {
        // Example: if only record_tv_second is absent, the first seven lookups pass and bind
        // throws "Missing required view with ID: recordTvSecond".
        break missingId;
      }

      return new FragmentRecordBinding((RelativeLayout) rootView, realtimeAudioView, realtimeIvOk,
          realtimeIvReload, recordBtnRecord, recordLayoutRoot, recordTvHour, recordTvMinute,
          recordTvSecond);
    }
    // The message names the Java field, such as "realtimeAudioView", not the resource name
    // realtime_audioView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
