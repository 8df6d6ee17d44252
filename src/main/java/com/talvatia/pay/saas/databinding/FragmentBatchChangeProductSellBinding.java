/*
 * Gives typed access to the eighteen child views of the fragment_batch_change_product_sell layout,
 * whose root is a RelativeLayout. Either inflate overload builds the view tree and passes its root
 * to bind. bind fetches each child by id, jumps to the error path at the first one not found, and
 * otherwise constructs the object with every reference set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentBatchChangeProductSellBinding implements ViewBinding {
  /**
   * Not exposed as a field; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout cashierSellStateGp;

  /**
   * An android.widget.Switch, so the view under this id must be that class or a subclass; a switch
   * from another class hierarchy fails the cast in bind.
   */
  @NonNull
  public final Switch cashierSellStateSw;

  @NonNull
  public final TextView cashierTv;

  /**
   * Plain View, so the lookup for it accepts any view class, and only its absence can make bind
   * fail.
   */
  @NonNull
  public final View line;

  /**
   * Held as a TextView despite the Rb ending in its name, so checked-state methods need a cast
   * through this field.
   */
  @NonNull
  public final TextView noCashierSellStateRb;

  @NonNull
  public final TextView selectNmTv;

  @NonNull
  public final TextView sellStateTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView titleTv;

  /**
   * view1 and view2 are RelativeLayout containers, and like every field here they are final and
   * fixed at bind time.
   */
  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final LinearLayout xcxSellStateGp;

  @NonNull
  public final Switch xcxSellStateSw;

  @NonNull
  public final TextView xcxTv;

  private FragmentBatchChangeProductSellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allSelectTv, @NonNull LinearLayout bottomLy, @NonNull Button cancelBtn,
      @NonNull LinearLayout cashierSellStateGp, @NonNull Switch cashierSellStateSw,
      @NonNull TextView cashierTv, @NonNull View line, @NonNull TextView noCashierSellStateRb,
      @NonNull TextView selectNmTv, @NonNull TextView sellStateTv, @NonNull Button submitBtn,
      @NonNull TitleBarView titleBar, @NonNull TextView titleTv, @NonNull RelativeLayout view1,
      @NonNull RelativeLayout view2, @NonNull LinearLayout xcxSellStateGp,
      @NonNull Switch xcxSellStateSw, @NonNull TextView xcxTv) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.cashierSellStateGp = cashierSellStateGp;
    this.cashierSellStateSw = cashierSellStateSw;
    this.cashierTv = cashierTv;
    this.line = line;
    this.noCashierSellStateRb = noCashierSellStateRb;
    this.selectNmTv = selectNmTv;
    this.sellStateTv = sellStateTv;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.view1 = view1;
    this.view2 = view2;
    this.xcxSellStateGp = xcxSellStateGp;
    this.xcxSellStateSw = xcxSellStateSw;
    this.xcxTv = xcxTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchChangeProductSellBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: passes a null parent and false, so the root is neither attached nor
    // given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchChangeProductSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams, and attaching happens in the next
    // step, so inflate returns the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_batch_change_product_sell, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchChangeProductSellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends in a return, so control cannot fall through it. Code after the block runs
    // only after a break, with id holding the id of the view that was not found.
    missingId: {
      id = R.id.allSelectTv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierSellStateGp;
      LinearLayout cashierSellStateGp = ViewBindings.findChildViewById(rootView, id);
      if (cashierSellStateGp == null) {
        break missingId;
      }

      id = R.id.cashierSellStateSw;
      Switch cashierSellStateSw = ViewBindings.findChildViewById(rootView, id);
      if (cashierSellStateSw == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noCashierSellStateRb;
      TextView noCashierSellStateRb = ViewBindings.findChildViewById(rootView, id);
      if (noCashierSellStateRb == null) {
        break missingId;
      }

      id = R.id.selectNmTv;
      TextView selectNmTv = ViewBindings.findChildViewById(rootView, id);
      if (selectNmTv == null) {
        break missingId;
      }

      id = R.id.sellStateTv;
      TextView sellStateTv = ViewBindings.findChildViewById(rootView, id);
      if (sellStateTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      // Here submitBtn must be a Button, whereas the batch-add-table binding reads the same id
      // name as a TextView, so each layout has to match its own binding's type.
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.xcxSellStateGp;
      LinearLayout xcxSellStateGp = ViewBindings.findChildViewById(rootView, id);
      if (xcxSellStateGp == null) {
        break missingId;
      }

      id = R.id.xcxSellStateSw;
      Switch xcxSellStateSw = ViewBindings.findChildViewById(rootView, id);
      if (xcxSellStateSw == null) {
        break missingId;
      }

      id = R.id.xcxTv;
      TextView xcxTv = ViewBindings.findChildViewById(rootView, id);
      if (xcxTv == null) {
        break missingId;
      }

      // Example: if every child except xcxTv is found, the last break fires and this line is
      // skipped. When all 18 resolve, the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root class.
      return new FragmentBatchChangeProductSellBinding((RelativeLayout) rootView, allSelectTv,
          bottomLy, cancelBtn, cashierSellStateGp, cashierSellStateSw, cashierTv, line,
          noCashierSellStateRb, selectNmTv, sellStateTv, submitBtn, titleBar, titleTv, view1, view2,
          xcxSellStateGp, xcxSellStateSw, xcxTv);
    }
    // The message carries the full resource name, for the case above one ending in id/xcxTv, which
    // points to the id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
