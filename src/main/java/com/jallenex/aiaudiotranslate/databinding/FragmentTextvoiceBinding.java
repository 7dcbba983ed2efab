/*
 * Binds the fragment_textvoice layout to typed references. bind resolves fifteen child views by
 * resource id under a RelativeLayout root and passes them to the private constructor. Both inflate
 * overloads build the view tree first and then route it through bind. Every public field is final
 * and set once, so a returned binding never holds a null view. A lookup that fails ends in a
 * NullPointerException rather than a partly filled object.
 */
package com.jallenex.aiaudiotranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.view.AudioView;

public final class FragmentTextvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTextvoiceDoing;

  @NonNull
  public final Button btnTextvoiceOver;

  @NonNull
  public final Button btnTextvoiceStart;

  @NonNull
  public final Button btnTextvoiceStart2;

  /**
   * The lookup's declared type must match the element the layout inflates, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AudioView textvoiceAudioView;

  @NonNull
  public final Button textvoiceBtnPeople;

  @NonNull
  public final Button textvoiceBtnPeoplemood;

  @NonNull
  public final TextView textvoiceEtCharCount;

  @NonNull
  public final EditText textvoiceEtResult;

  @NonNull
  public final LinearLayout textvoiceFoot;

  @NonNull
  public final ImageView textvoiceIvHead;

  @NonNull
  public final LinearLayout textvoiceLayoutHead;

  /**
   * Found by id like the others; because findViewById also tests the view it is called on, this
   * resolves whether the id sits on the root itself or on a descendant.
   */
  @NonNull
  public final RelativeLayout textvoiceLayoutRoot;

  @NonNull
  public final View textvoiceLine;

  @NonNull
  public final TextView textvoiceTvCurrenttime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references.
   */
  private FragmentTextvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTextvoiceDoing, @NonNull Button btnTextvoiceOver,
      @NonNull Button btnTextvoiceStart, @NonNull Button btnTextvoiceStart2,
      @NonNull AudioView textvoiceAudioView, @NonNull Button textvoiceBtnPeople,
      @NonNull Button textvoiceBtnPeoplemood, @NonNull TextView textvoiceEtCharCount,
      @NonNull EditText textvoiceEtResult, @NonNull LinearLayout textvoiceFoot,
      @NonNull ImageView textvoiceIvHead, @NonNull LinearLayout textvoiceLayoutHead,
      @NonNull RelativeLayout textvoiceLayoutRoot, @NonNull View textvoiceLine,
      @NonNull TextView textvoiceTvCurrenttime) {
    this.rootView = rootView;
    this.btnTextvoiceDoing = btnTextvoiceDoing;
    this.btnTextvoiceOver = btnTextvoiceOver;
    this.btnTextvoiceStart = btnTextvoiceStart;
    this.btnTextvoiceStart2 = btnTextvoiceStart2;
    this.textvoiceAudioView = textvoiceAudioView;
    this.textvoiceBtnPeople = textvoiceBtnPeople;
    this.textvoiceBtnPeoplemood = textvoiceBtnPeoplemood;
    this.textvoiceEtCharCount = textvoiceEtCharCount;
    this.textvoiceEtResult = textvoiceEtResult;
    this.textvoiceFoot = textvoiceFoot;
    this.textvoiceIvHead = textvoiceIvHead;
    this.textvoiceLayoutHead = textvoiceLayoutHead;
    this.textvoiceLayoutRoot = textvoiceLayoutRoot;
    this.textvoiceLine = textvoiceLine;
    this.textvoiceTvCurrenttime = textvoiceTvCurrenttime;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout params from the XML are not applied and the view is
   * left detached for the caller to add.
   */
  @NonNull
  public static FragmentTextvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentTextvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without adding the view yet. The explicit addView below does the attaching, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_textvoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the RelativeLayout root of this layout, or the final cast
   * throws ClassCastException even when every child is found.
   */
  @NonNull
  public static FragmentTextvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingId;
    // The labeled block gives a single exit: each break skips past the return straight to the
    // throw, carrying the name last stored in missingId.
    missingId: {
      missingId = "btnTextvoiceDoing";
      Button btnTextvoiceDoing = rootView.findViewById(R.id.btn_textvoice_doing);
      if (btnTextvoiceDoing == null) {
        break missingId;
      }

      missingId = "btnTextvoiceOver";
      Button btnTextvoiceOver = rootView.findViewById(R.id.btn_textvoice_over);
      if (btnTextvoiceOver == null) {
        break missingId;
      }

      missingId = "btnTextvoiceStart";
      Button btnTextvoiceStart = rootView.findViewById(R.id.btn_textvoice_start);
      if (btnTextvoiceStart == null) {
        break missingId;
      }

      // Example: if btn_textvoice_start2 is absent, missingId already holds "btnTextvoiceStart2"
      // when the break fires. The message then reads "Missing required view with ID:
      // btnTextvoiceStart2", which is the field name, not the resource name.
      missingId = "btnTextvoiceStart2";
      Button btnTextvoiceStart2 = rootView.findViewById(R.id.btn_textvoice_start2);
      if (btnTextvoiceStart2 == null) {
        break missingId;
      }

      missingId = "textvoiceAudioView";
      AudioView textvoiceAudioView = rootView.findViewById(R.id.textvoice_audioView);
      if (textvoiceAudioView == null) {
        break missingId;
      }

      missingId = "textvoiceBtnPeople";
      Button textvoiceBtnPeople = rootView.findViewById(R.id.textvoice_btn_people);
      if (textvoiceBtnPeople == null) {
        break missingId;
      }

      missingId = "textvoiceBtnPeoplemood";
      Button textvoiceBtnPeoplemood = rootView.findViewById(R.id.textvoice_btn_peoplemood);
      if (textvoiceBtnPeoplemood == null) {
        break missingId;
      }

      missingId = "textvoiceEtCharCount";
      TextView textvoiceEtCharCount = rootView.findViewById(R.id.textvoice_et_char_count);
      if (textvoiceEtCharCount == null) {
        break missingId;
      }

      missingId = "textvoiceEtResult";
      EditText textvoiceEtResult = rootView.findViewById(R.id.textvoice_et_result);
      if (textvoiceEtResult == null) {
        break missingId;
      }

      missingId = "textvoiceFoot";
      LinearLayout textvoiceFoot = rootView.findViewById(R.id.textvoice_foot);
      if (textvoiceFoot == null) {
        break missingId;
      }

      missingId = "textvoiceIvHead";
      ImageView textvoiceIvHead = rootView.findViewById(R.id.textvoice_iv_head);
      if (textvoiceIvHead == null) {
        break missingId;
      }

      missingId = "textvoiceLayoutHead";
      LinearLayout textvoiceLayoutHead = rootView.findViewById(R.id.textvoice_layout_head);
      if (textvoiceLayoutHead == null) {
        break missingId;
      }

      missingId = "textvoiceLayoutRoot";
      RelativeLayout textvoiceLayoutRoot = rootView.findViewById(R.id.textvoice_layout_root);
      if (textvoiceLayoutRoot == null) {
        break missingId;
      }

      missingId = "textvoiceLine";
      View textvoiceLine = rootView.findViewById(R.id.textvoice_line);
      if (textvoiceLine == null) {
        break missingId;
      }

      missingId = "textvoiceTvCurrenttime";
      TextView textvoiceTvCurrenttime = rootView.findViewById(R.id.textvoice_tv_currenttime);
      if (textvoiceTvCurrenttime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; on any failure the views found so
      // far are discarded.
      return new FragmentTextvoiceBinding((RelativeLayout) rootView, btnTextvoiceDoing,
          btnTextvoiceOver, btnTextvoiceStart, btnTextvoiceStart2, textvoiceAudioView,
          textvoiceBtnPeople, textvoiceBtnPeoplemood, textvoiceEtCharCount, textvoiceEtResult,
          textvoiceFoot, textvoiceIvHead, textvoiceLayoutHead, textvoiceLayoutRoot, textvoiceLine,
          textvoiceTvCurrenttime);
    }
    // Thrown instead of returning null, so callers never receive a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
