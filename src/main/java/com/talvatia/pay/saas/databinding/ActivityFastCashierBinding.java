/*
 * Gives typed access to the views of the fast cashier layout, so a screen can use them without its
 * own findViewById calls. The two inflate methods build the view tree from
 * R.layout.activity_fast_cashier and hand its root to bind. bind looks up each required child by
 * id in a fixed order. It either passes every view it found to the private constructor or throws
 * once the first id is absent, so a binding never exists with a view unset. The root must be a
 * ConstraintLayout, since bind casts it before building the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CalculatorView;

public final class ActivityFastCashierBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout amtDesLl;

  @NonNull
  public final LinearLayout amtLl;

  @NonNull
  public final CalculatorView calculatorView;

  @NonNull
  public final LinearLayout disAmtLl;

  @NonNull
  public final TextView disAmtTv;

  /**
   * A ConstraintLayout Group, which applies visibility changes made on it to the views it
   * references.
   */
  @NonNull
  public final Group discountGp;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View discountLl;

  @NonNull
  public final RecyclerView discountRw;

  @NonNull
  public final TextView firstDiscountCb;

  @NonNull
  public final TextView inputAmtTv;

  @NonNull
  public final TextView memberDisAmtTv;

  @NonNull
  public final LinearLayout memberFl;

  @NonNull
  public final ImageView memberImgIv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final LinearLayout payTypeFl;

  @NonNull
  public final ViewPager2 payTypeVp;

  @NonNull
  public final TextView paytitleTv;

  @NonNull
  public final LinearLayout realAmtLl;

  @NonNull
  public final TextView realAmtTv;

  /**
   * Bound as an ImageView, so callers can set images on it but not text.
   */
  @NonNull
  public final ImageView remarkTv;

  @NonNull
  public final EditText remarkTxtEt;

  @NonNull
  public final LinearLayout selectMemberLl;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenterTv;

  @NonNull
  public final ImageView titleLeftIv;

  /**
   * Private, so bind is the only way to create a binding; it stores its arguments unchanged and
   * checks nothing itself.
   */
  private ActivityFastCashierBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout amtDesLl, @NonNull LinearLayout amtLl,
      @NonNull CalculatorView calculatorView, @NonNull LinearLayout disAmtLl,
      @NonNull TextView disAmtTv, @NonNull Group discountGp, @NonNull View discountLl,
      @NonNull RecyclerView discountRw, @NonNull TextView firstDiscountCb,
      @NonNull TextView inputAmtTv, @NonNull TextView memberDisAmtTv,
      @NonNull LinearLayout memberFl, @NonNull ImageView memberImgIv,
      @NonNull TextView memberNameTv, @NonNull LinearLayout payTypeFl,
      @NonNull ViewPager2 payTypeVp, @NonNull TextView paytitleTv,
      @NonNull LinearLayout realAmtLl, @NonNull TextView realAmtTv, @NonNull ImageView remarkTv,
      @NonNull EditText remarkTxtEt, @NonNull LinearLayout selectMemberLl, @NonNull TextView symbolTv,
      @NonNull RelativeLayout title, @NonNull TextView titleCenterTv,
      @NonNull ImageView titleLeftIv) {
    this.rootView = rootView;
    this.amtDesLl = amtDesLl;
    this.amtLl = amtLl;
    this.calculatorView = calculatorView;
    this.disAmtLl = disAmtLl;
    this.disAmtTv = disAmtTv;
    this.discountGp = discountGp;
    this.discountLl = discountLl;
    this.discountRw = discountRw;
    this.firstDiscountCb = firstDiscountCb;
    this.inputAmtTv = inputAmtTv;
    this.memberDisAmtTv = memberDisAmtTv;
    this.memberFl = memberFl;
    this.memberImgIv = memberImgIv;
    this.memberNameTv = memberNameTv;
    this.payTypeFl = payTypeFl;
    this.payTypeVp = payTypeVp;
    this.paytitleTv = paytitleTv;
    this.realAmtLl = realAmtLl;
    this.realAmtTv = realAmtTv;
    this.remarkTv = remarkTv;
    this.remarkTxtEt = remarkTxtEt;
    this.selectMemberLl = selectMemberLl;
    this.symbolTv = symbolTv;
    this.title = title;
    this.titleCenterTv = titleCenterTv;
    this.titleLeftIv = titleLeftIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, so changes made through it affect the live hierarchy.
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller must add getRoot()
   * to a view hierarchy itself.
   */
  @NonNull
  public static ActivityFastCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, when given, only supplies layout
    // params, and the add happens in the next step.
    View root = inflater.inflate(R.layout.activity_fast_cashier, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root stays attached to
    // the parent when the exception leaves.
    return bind(root);
  }

  /**
   * Checks the views in the order the fields are declared and stops at the first lookup that
   * returns null; nothing is looked up after that point.
   */
  @NonNull
  public static ActivityFastCashierBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in {@code id}.
    int id;
    missingId: {
      id = R.id.amtDesLl;
      // findChildViewById searches below rootView, so an id placed on the root itself would not be
      // found here.
      RelativeLayout amtDesLl = ViewBindings.findChildViewById(rootView, id);
      if (amtDesLl == null) {
        break missingId;
      }

      id = R.id.amtLl;
      LinearLayout amtLl = ViewBindings.findChildViewById(rootView, id);
      if (amtLl == null) {
        break missingId;
      }

      id = R.id.calculatorView;
      CalculatorView calculatorView = ViewBindings.findChildViewById(rootView, id);
      // Example: if amtDesLl and amtLl are found but no calculatorView exists, id still holds
      // R.id.calculatorView at this break. The error message then names that view, and disAmtLl
      // onward are never looked up.
      if (calculatorView == null) {
        break missingId;
      }

      id = R.id.disAmtLl;
      LinearLayout disAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (disAmtLl == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.discountGp;
      Group discountGp = ViewBindings.findChildViewById(rootView, id);
      if (discountGp == null) {
        break missingId;
      }

      id = R.id.discountLl;
      View discountLl = ViewBindings.findChildViewById(rootView, id);
      if (discountLl == null) {
        break missingId;
      }

      id = R.id.discountRw;
      RecyclerView discountRw = ViewBindings.findChildViewById(rootView, id);
      if (discountRw == null) {
        break missingId;
      }

      id = R.id.firstDiscountCb;
      TextView firstDiscountCb = ViewBindings.findChildViewById(rootView, id);
      if (firstDiscountCb == null) {
        break missingId;
      }

      id = R.id.inputAmtTv;
      TextView inputAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (inputAmtTv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtTv;
      TextView memberDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      id = R.id.memberFl;
      LinearLayout memberFl = ViewBindings.findChildViewById(rootView, id);
      if (memberFl == null) {
        break missingId;
      }

      id = R.id.memberImgIv;
      ImageView memberImgIv = ViewBindings.findChildViewById(rootView, id);
      if (memberImgIv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.payTypeFl;
      LinearLayout payTypeFl = ViewBindings.findChildViewById(rootView, id);
      if (payTypeFl == null) {
        break missingId;
      }

      id = R.id.payTypeVp;
      ViewPager2 payTypeVp = ViewBindings.findChildViewById(rootView, id);
      if (payTypeVp == null) {
        break missingId;
      }

      id = R.id.paytitleTv;
      TextView paytitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paytitleTv == null) {
        break missingId;
      }

      id = R.id.realAmtLl;
      LinearLayout realAmtLl = ViewBindings.findChildViewById(rootView, id);
      if (realAmtLl == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      ImageView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      // The declared type must match the view actually in the layout; a view of another class
      // under this id fails at this assignment with ClassCastException rather than the
      // missing-view error.
      EditText remarkTxtEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.selectMemberLl;
      LinearLayout selectMemberLl = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberLl == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenterTv;
      TextView titleCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTv == null) {
        break missingId;
      }

      id = R.id.titleLeftIv;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      // Reached only when all 26 child lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityFastCashierBinding((ConstraintLayout) rootView, amtDesLl, amtLl,
          calculatorView, disAmtLl, disAmtTv, discountGp, discountLl, discountRw, firstDiscountCb,
          inputAmtTv, memberDisAmtTv, memberFl, memberImgIv, memberNameTv, payTypeFl, payTypeVp,
          paytitleTv, realAmtLl, realAmtTv, remarkTv, remarkTxtEt, selectMemberLl, symbolTv, title,
          titleCenterTv, titleLeftIv);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that handle missing views must catch that type;
    // the message carries the name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
