/*
 * Gives typed access to the views of R.layout.fee_detail_dialog, a ConstraintLayout root with
 * sixteen required children. The inflate overloads build the tree and pass it to bind. bind looks
 * up each child by id in declaration order, stops at the first one missing, and otherwise passes
 * all of them with the cast root to the private constructor. The fields are final and public, so
 * callers read and change views through them but cannot swap which view a field holds. Any change
 * to the layout's ids or view types must be matched here, in the fields, the constructor and bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FeeDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Declared as Button, so the view with id confirmTv must be a Button or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button confirmTv;

  @NonNull
  public final TextView feeDetailDescTv;

  @NonNull
  public final TextView feeTitleTv;

  /**
   * Both scroll views are required children; the layout needs a view with each of the two ids even
   * if only one is used.
   */
  @NonNull
  public final NestedScrollView nestedScrollView5;

  @NonNull
  public final NestedScrollView nestedScrollView6;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final TextView orderAmtStr;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView serviceNoticeTv;

  @NonNull
  public final TextView unUseFeeAmtTv;

  @NonNull
  public final TextView unUseFeeTitleTv;

  /**
   * Bound to its own id, R.id.usUseFeeStrTv, which is separate from useFeeStrTv below; renaming
   * either id in the layout requires a change here.
   */
  @NonNull
  public final TextView usUseFeeStrTv;

  @NonNull
  public final TextView useFeeAmtTv;

  @NonNull
  public final TextView useFeeStrTv;

  @NonNull
  public final TextView useFeeTitleTv;

  /**
   * All seventeen arguments are positional and thirteen are TextView, so a reordering in bind
   * still compiles but fills the wrong fields; the order here and in bind must match.
   */
  private FeeDetailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull Button confirmTv, @NonNull TextView feeDetailDescTv, @NonNull TextView feeTitleTv,
      @NonNull NestedScrollView nestedScrollView5, @NonNull NestedScrollView nestedScrollView6,
      @NonNull ImageView noticeIv, @NonNull TextView orderAmtStr, @NonNull TextView orderAmtTv,
      @NonNull TextView serviceNoticeTv, @NonNull TextView unUseFeeAmtTv,
      @NonNull TextView unUseFeeTitleTv, @NonNull TextView usUseFeeStrTv,
      @NonNull TextView useFeeAmtTv, @NonNull TextView useFeeStrTv,
      @NonNull TextView useFeeTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.feeDetailDescTv = feeDetailDescTv;
    this.feeTitleTv = feeTitleTv;
    this.nestedScrollView5 = nestedScrollView5;
    this.nestedScrollView6 = nestedScrollView6;
    this.noticeIv = noticeIv;
    this.orderAmtStr = orderAmtStr;
    this.orderAmtTv = orderAmtTv;
    this.serviceNoticeTv = serviceNoticeTv;
    this.unUseFeeAmtTv = unUseFeeAmtTv;
    this.unUseFeeTitleTv = unUseFeeTitleTv;
    this.usUseFeeStrTv = usUseFeeStrTv;
    this.useFeeAmtTv = useFeeAmtTv;
    this.useFeeStrTv = useFeeStrTv;
    this.useFeeTitleTv = useFeeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // and returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fee_detail_dialog, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a result is null the break leaves id set to
    // that view; for example, if noticeIv is missing, the nine lookups after it are skipped.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      Button confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.feeDetailDescTv;
      TextView feeDetailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailDescTv == null) {
        break missingId;
      }

      id = R.id.feeTitleTv;
      TextView feeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTitleTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView5;
      // findChildViewById returns the view already cast to the declared type, so a view of another
      // type under this id fails here rather than at the null check.
      NestedScrollView nestedScrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView5 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView6;
      NestedScrollView nestedScrollView6 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView6 == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.orderAmtStr;
      TextView orderAmtStr = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtStr == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.serviceNoticeTv;
      TextView serviceNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNoticeTv == null) {
        break missingId;
      }

      id = R.id.unUseFeeAmtTv;
      TextView unUseFeeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (unUseFeeAmtTv == null) {
        break missingId;
      }

      id = R.id.unUseFeeTitleTv;
      TextView unUseFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unUseFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.usUseFeeStrTv;
      TextView usUseFeeStrTv = ViewBindings.findChildViewById(rootView, id);
      if (usUseFeeStrTv == null) {
        break missingId;
      }

      id = R.id.useFeeAmtTv;
      TextView useFeeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (useFeeAmtTv == null) {
        break missingId;
      }

      id = R.id.useFeeStrTv;
      TextView useFeeStrTv = ViewBindings.findChildViewById(rootView, id);
      if (useFeeStrTv == null) {
        break missingId;
      }

      id = R.id.useFeeTitleTv;
      TextView useFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (useFeeTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FeeDetailDialogBinding((ConstraintLayout) rootView, closeIv, confirmTv,
          feeDetailDescTv, feeTitleTv, nestedScrollView5, nestedScrollView6, noticeIv,
          orderAmtStr, orderAmtTv, serviceNoticeTv, unUseFeeAmtTv, unUseFeeTitleTv, usUseFeeStrTv,
          useFeeAmtTv, useFeeStrTv, useFeeTitleTv);
    }
    // Reached only by a break, so id names the first missing view; getResourceName formats it as
    // package:id/entry, for example a name ending in ":id/closeIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
