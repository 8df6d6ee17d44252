/*
 * Gives typed access to the twenty-three child views of the fragment_batch_add_table layout, whose
 * root is a ConstraintLayout. inflate inflates the layout and always ends in bind. bind resolves
 * each id in turn, leaves the labeled block at the first absent view, and otherwise builds the
 * object through the private constructor. After that the object only stores references, and
 * callers reach the views through its public fields and getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentBatchAddTableBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout, and getRoot returns this
   * same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTitleTv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText endFlagEt;

  /**
   * A FrameLayout, like endNmUpTv, startNmDownTv and startNmUpTv, although each name ends in Tv,
   * so none of them offers TextView methods.
   */
  @NonNull
  public final FrameLayout endNmDownTv;

  @NonNull
  public final TextView endNmTitleTv;

  @NonNull
  public final FrameLayout endNmUpTv;

  @NonNull
  public final EditText endNumEt;

  @NonNull
  public final TextView hzTitleTv;

  @NonNull
  public final EditText nameQzEt;

  @NonNull
  public final TextView no13Tv;

  @NonNull
  public final TextView noFourTv;

  @NonNull
  public final TextView noSevenTv;

  @NonNull
  public final TextView notNumTitleTv;

  @NonNull
  public final TextView qzTqzTitleTv;

  @NonNull
  public final EditText seatNmEt;

  @NonNull
  public final TextView selectAreaTv;

  @NonNull
  public final FrameLayout startNmDownTv;

  @NonNull
  public final TextView startNmTitleTv;

  @NonNull
  public final FrameLayout startNmUpTv;

  @NonNull
  public final EditText startNumEt;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tableNmTitleTv;

  /**
   * Typed as TitleBarView, so the layout must declare that class or a subclass under this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TitleBarView titleBar;

  /**
   * Takes the root first, then the children in the same order as the lookups in bind. Most
   * parameters share the type TextView, so a swapped argument in the call from bind would still
   * compile but bind the wrong view to a field.
   */
  private FragmentBatchAddTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaTitleTv, @NonNull TextView cancelBtn, @NonNull EditText endFlagEt,
      @NonNull FrameLayout endNmDownTv, @NonNull TextView endNmTitleTv,
      @NonNull FrameLayout endNmUpTv, @NonNull EditText endNumEt, @NonNull TextView hzTitleTv,
      @NonNull EditText nameQzEt, @NonNull TextView no13Tv, @NonNull TextView noFourTv,
      @NonNull TextView noSevenTv, @NonNull TextView notNumTitleTv, @NonNull TextView qzTqzTitleTv,
      @NonNull EditText seatNmEt, @NonNull TextView selectAreaTv,
      @NonNull FrameLayout startNmDownTv, @NonNull TextView startNmTitleTv,
      @NonNull FrameLayout startNmUpTv, @NonNull EditText startNumEt, @NonNull TextView submitBtn,
      @NonNull TextView tableNmTitleTv, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.areaTitleTv = areaTitleTv;
    this.cancelBtn = cancelBtn;
    this.endFlagEt = endFlagEt;
    this.endNmDownTv = endNmDownTv;
    this.endNmTitleTv = endNmTitleTv;
    this.endNmUpTv = endNmUpTv;
    this.endNumEt = endNumEt;
    this.hzTitleTv = hzTitleTv;
    this.nameQzEt = nameQzEt;
    this.no13Tv = no13Tv;
    this.noFourTv = noFourTv;
    this.noSevenTv = noSevenTv;
    this.notNumTitleTv = notNumTitleTv;
    this.qzTqzTitleTv = qzTqzTitleTv;
    this.seatNmEt = seatNmEt;
    this.selectAreaTv = selectAreaTv;
    this.startNmDownTv = startNmDownTv;
    this.startNmTitleTv = startNmTitleTv;
    this.startNmUpTv = startNmUpTv;
    this.startNumEt = startNumEt;
    this.submitBtn = submitBtn;
    this.tableNmTitleTv = tableNmTitleTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time rather than doing a fresh lookup, which is the same
    // view that inflate created.
    return rootView;
  }

  @NonNull
  public static FragmentBatchAddTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent, so the inflater creates no LayoutParams
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchAddTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. With attachToParent true, addView below adds the root
    // and needs a non-null parent, and bind still receives the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_batch_add_table, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater already built for the root from this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchAddTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: any break skips the return and reaches the error path
    // with id naming the lookup that failed.
    missingId: {
      id = R.id.areaTitleTv;
      // findChildViewById searches beneath rootView, and its generic result is cast to TextView on
      // assignment, so a view of the wrong class raises ClassCastException rather than taking the
      // break.
      TextView areaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.endFlagEt;
      EditText endFlagEt = ViewBindings.findChildViewById(rootView, id);
      if (endFlagEt == null) {
        break missingId;
      }

      id = R.id.end_nm_down_tv;
      FrameLayout endNmDownTv = ViewBindings.findChildViewById(rootView, id);
      if (endNmDownTv == null) {
        break missingId;
      }

      id = R.id.end_nm_title_tv;
      TextView endNmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (endNmTitleTv == null) {
        break missingId;
      }

      id = R.id.end_nm_up_tv;
      FrameLayout endNmUpTv = ViewBindings.findChildViewById(rootView, id);
      if (endNmUpTv == null) {
        break missingId;
      }

      id = R.id.endNumEt;
      EditText endNumEt = ViewBindings.findChildViewById(rootView, id);
      if (endNumEt == null) {
        break missingId;
      }

      id = R.id.hz_title_tv;
      TextView hzTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hzTitleTv == null) {
        break missingId;
      }

      id = R.id.name_qz_et;
      EditText nameQzEt = ViewBindings.findChildViewById(rootView, id);
      if (nameQzEt == null) {
        break missingId;
      }

      id = R.id.no13Tv;
      TextView no13Tv = ViewBindings.findChildViewById(rootView, id);
      if (no13Tv == null) {
        break missingId;
      }

      id = R.id.noFourTv;
      TextView noFourTv = ViewBindings.findChildViewById(rootView, id);
      if (noFourTv == null) {
        break missingId;
      }

      id = R.id.noSevenTv;
      TextView noSevenTv = ViewBindings.findChildViewById(rootView, id);
      if (noSevenTv == null) {
        break missingId;
      }

      id = R.id.notNumTitleTv;
      TextView notNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (notNumTitleTv == null) {
        break missingId;
      }

      id = R.id.qz_tqz_title_tv;
      TextView qzTqzTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qzTqzTitleTv == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent the one reported is the
      // earliest here. For example, if both seatNmEt and submitBtn are gone, the message names
      // seatNmEt.
      id = R.id.seatNmEt;
      EditText seatNmEt = ViewBindings.findChildViewById(rootView, id);
      if (seatNmEt == null) {
        break missingId;
      }

      id = R.id.selectAreaTv;
      TextView selectAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaTv == null) {
        break missingId;
      }

      id = R.id.start_nm_down_tv;
      FrameLayout startNmDownTv = ViewBindings.findChildViewById(rootView, id);
      if (startNmDownTv == null) {
        break missingId;
      }

      id = R.id.start_nm_title_tv;
      TextView startNmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (startNmTitleTv == null) {
        break missingId;
      }

      id = R.id.start_nm_up_tv;
      FrameLayout startNmUpTv = ViewBindings.findChildViewById(rootView, id);
      if (startNmUpTv == null) {
        break missingId;
      }

      id = R.id.startNumEt;
      EditText startNumEt = ViewBindings.findChildViewById(rootView, id);
      if (startNumEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tableNmTitleTv;
      TextView tableNmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNmTitleTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed, and the cast throws ClassCastException if the
      // layout root is some other class.
      return new FragmentBatchAddTableBinding((ConstraintLayout) rootView, areaTitleTv, cancelBtn,
          endFlagEt, endNmDownTv, endNmTitleTv, endNmUpTv, endNumEt, hzTitleTv, nameQzEt,
          no13Tv, noFourTv, noSevenTv, notNumTitleTv, qzTqzTitleTv, seatNmEt, selectAreaTv,
          startNmDownTv, startNmTitleTv, startNmUpTv, startNumEt, submitBtn, tableNmTitleTv,
          titleBar);
    }
    // getResourceName turns the failing id back into its package:type/entry name. The exception
    // type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
