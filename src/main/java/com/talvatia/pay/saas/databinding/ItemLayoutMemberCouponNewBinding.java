/*
 * Holds typed references to the fourteen views of a coupon row whose root is a LinearLayout, with
 * count controls, a check box and an input field. A caller obtains an instance through inflate,
 * which builds the layout resource, adds the root to a parent only if asked, and passes it to
 * bind. bind resolves each child by id in field order and throws NullPointerException naming the
 * first absent id, so no field of a returned instance is null. The rlCuspon field is the root
 * itself, not a child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutMemberCouponNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final View canCombinationUseView;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView cusponDateTv;

  @NonNull
  public final TextView cusponName;

  @NonNull
  public final TextView cusponTxt;

  @NonNull
  public final EditText inputCountEt;

  @NonNull
  public final ConstraintLayout inputCountLl;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rlCuspon;

  @NonNull
  public final TextView typeTv;

  /**
   * Private; only bind creates instances, after all thirteen lookups have returned views.
   */
  private ItemLayoutMemberCouponNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCountTv, @NonNull TextView amountTv,
      @NonNull View canCombinationUseView, @NonNull CheckBox checkRb,
      @NonNull TextView cusponDateTv, @NonNull TextView cusponName, @NonNull TextView cusponTxt,
      @NonNull EditText inputCountEt, @NonNull ConstraintLayout inputCountLl,
      @NonNull View lineView, @NonNull TextView removeCountTv, @NonNull FrameLayout rightFy,
      @NonNull LinearLayout rlCuspon, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.amountTv = amountTv;
    this.canCombinationUseView = canCombinationUseView;
    this.checkRb = checkRb;
    this.cusponDateTv = cusponDateTv;
    this.cusponName = cusponName;
    this.cusponTxt = cusponTxt;
    this.inputCountEt = inputCountEt;
    this.inputCountLl = inputCountLl;
    this.lineView = lineView;
    this.removeCountTv = removeCountTv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMemberCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMemberCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false so that it returns the new root instead of
    // the parent; bind needs the root.
    View root = inflater.inflate(R.layout.item_layout_member_coupon_new, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because each check breaks out at once, only the first missing view is reported: if cusponName
   * and typeTv are both absent, id is R.id.cusponName at the break and the message names that id
   * alone.
   */
  @NonNull
  public static ItemLayoutMemberCouponNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.canCombinationUseView;
      // Declared as a plain View, so any view type with this id satisfies the check.
      View canCombinationUseView = ViewBindings.findChildViewById(rootView, id);
      if (canCombinationUseView == null) {
        break missingId;
      }

      id = R.id.checkRb;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a CheckBox throws ClassCastException instead of the missing-view message; the same
      // holds for the EditText, ConstraintLayout and FrameLayout lookups.
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.cusponDateTv;
      TextView cusponDateTv = ViewBindings.findChildViewById(rootView, id);
      if (cusponDateTv == null) {
        break missingId;
      }

      id = R.id.cusponName;
      TextView cusponName = ViewBindings.findChildViewById(rootView, id);
      if (cusponName == null) {
        break missingId;
      }

      id = R.id.cusponTxt;
      TextView cusponTxt = ViewBindings.findChildViewById(rootView, id);
      if (cusponTxt == null) {
        break missingId;
      }

      id = R.id.inputCountEt;
      EditText inputCountEt = ViewBindings.findChildViewById(rootView, id);
      if (inputCountEt == null) {
        break missingId;
      }

      id = R.id.inputCountLl;
      ConstraintLayout inputCountLl = ViewBindings.findChildViewById(rootView, id);
      if (inputCountLl == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
      if (rightFy == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's descendants, so the root's own id is handled
      // by a cast; a root that is not a LinearLayout throws ClassCastException here, before typeTv
      // is checked.
      LinearLayout rlCuspon = (LinearLayout) rootView;

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemLayoutMemberCouponNewBinding((LinearLayout) rootView, addCountTv, amountTv,
          canCombinationUseView, checkRb, cusponDateTv, cusponName, cusponTxt, inputCountEt,
          inputCountLl, lineView, removeCountTv, rightFy, rlCuspon, typeTv);
    }
    // Reached only after a break, with id set to the lookup that returned null; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
