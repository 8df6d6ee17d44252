/*
 * Gives typed references to the views of the activity_confirm layout, so callers need no
 * findViewById lookups of their own. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up every required child by id in a fixed order, then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Each
 * view field is set once in that constructor, and getRoot returns the top ConstraintLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.OrderPayTypeListView;

/**
 * Instances are made only by bind, so every field refers to a view that was present in the
 * hierarchy when bind ran.
 */
public final class ActivityConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated or bound hierarchy, exposed only through getRoot; it is typed
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout bottomBtnLl;

  @NonNull
  public final TextView cancePayTv;

  @NonNull
  public final TextView confirmPayTv;

  @NonNull
  public final ImageView deleteExtPayIv;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final TextView disAmtNameTv;

  @NonNull
  public final RelativeLayout disAmtRl;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final TextView disountNameTv;

  @NonNull
  public final TextView doneOrderBtn;

  @NonNull
  public final TextView extPayAmtTv;

  @NonNull
  public final RelativeLayout extPayRl;

  @NonNull
  public final TextView extPayTitleTv;

  @NonNull
  public final CheckBox fapiaoCb;

  @NonNull
  public final TextView fapiaoHint1Tv;

  @NonNull
  public final TextView fapiaoHintTv;

  /**
   * Declared as a plain View rather than a widget subclass, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final TextView manualDisAmtTv;

  @NonNull
  public final RelativeLayout manualDisRl;

  @NonNull
  public final TextView memberDisAmtTv;

  @NonNull
  public final TextView memberDisInfoAmtTv;

  @NonNull
  public final TextView memberDisNameTv;

  @NonNull
  public final RelativeLayout memberDisRl;

  @NonNull
  public final ImageView memberImgIv;

  @NonNull
  public final TextView orderCreateTv;

  @NonNull
  public final TextView payAmtTv;

  /**
   * The project's own view type; bind fetches it with the same generic lookup, so a layout element
   * with this id but of another class fails with a ClassCastException in bind rather than here.
   */
  @NonNull
  public final OrderPayTypeListView payTypeView;

  @NonNull
  public final ImageView paybigIv;

  @NonNull
  public final TextView productNumTv;

  @NonNull
  public final TextView realPayAmtTitleTv;

  @NonNull
  public final TextView realPayAmtTv;

  /**
   * The only editable widget in the binding; as an EditText, its getText returns an Editable that
   * callers can change in place.
   */
  @NonNull
  public final EditText redIntEt;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView seatNumTv;

  @NonNull
  public final TextView selectDisBtnTv;

  @NonNull
  public final FrameLayout selectMemberLl;

  @NonNull
  public final TextView selectMemberTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLl;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ImageView totalPayAmtArrowIv;

  @NonNull
  public final RelativeLayout totalPayAmtRl;

  @NonNull
  public final TextView totalPayAmtTv;

  @NonNull
  public final TextView xdTipTv;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null; the arguments follow the same order as the lookups in bind and the field declarations.
   */
  private ActivityConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout bottomBtnLl, @NonNull TextView cancePayTv,
      @NonNull TextView confirmPayTv, @NonNull ImageView deleteExtPayIv,
      @NonNull TextView deskNameTv, @NonNull TextView disAmtNameTv, @NonNull RelativeLayout disAmtRl,
      @NonNull TextView disAmtTv, @NonNull TextView disountNameTv, @NonNull TextView doneOrderBtn,
      @NonNull TextView extPayAmtTv, @NonNull RelativeLayout extPayRl,
      @NonNull TextView extPayTitleTv, @NonNull CheckBox fapiaoCb, @NonNull TextView fapiaoHint1Tv,
      @NonNull TextView fapiaoHintTv, @NonNull View lineTv, @NonNull TextView manualDisAmtTv,
      @NonNull RelativeLayout manualDisRl, @NonNull TextView memberDisAmtTv,
      @NonNull TextView memberDisInfoAmtTv, @NonNull TextView memberDisNameTv,
      @NonNull RelativeLayout memberDisRl, @NonNull ImageView memberImgIv,
      @NonNull TextView orderCreateTv, @NonNull TextView payAmtTv,
      @NonNull OrderPayTypeListView payTypeView, @NonNull ImageView paybigIv,
      @NonNull TextView productNumTv, @NonNull TextView realPayAmtTitleTv,
      @NonNull TextView realPayAmtTv, @NonNull EditText redIntEt, @NonNull ImageView rightImg,
      @NonNull TextView seatNumTv, @NonNull TextView selectDisBtnTv,
      @NonNull FrameLayout selectMemberLl, @NonNull TextView selectMemberTv,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLl, @NonNull RelativeLayout topView,
      @NonNull ImageView totalPayAmtArrowIv, @NonNull RelativeLayout totalPayAmtRl,
      @NonNull TextView totalPayAmtTv, @NonNull TextView xdTipTv) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomBtnLl = bottomBtnLl;
    this.cancePayTv = cancePayTv;
    this.confirmPayTv = confirmPayTv;
    this.deleteExtPayIv = deleteExtPayIv;
    this.deskNameTv = deskNameTv;
    this.disAmtNameTv = disAmtNameTv;
    this.disAmtRl = disAmtRl;
    this.disAmtTv = disAmtTv;
    this.disountNameTv = disountNameTv;
    this.doneOrderBtn = doneOrderBtn;
    this.extPayAmtTv = extPayAmtTv;
    this.extPayRl = extPayRl;
    this.extPayTitleTv = extPayTitleTv;
    this.fapiaoCb = fapiaoCb;
    this.fapiaoHint1Tv = fapiaoHint1Tv;
    this.fapiaoHintTv = fapiaoHintTv;
    this.lineTv = lineTv;
    this.manualDisAmtTv = manualDisAmtTv;
    this.manualDisRl = manualDisRl;
    this.memberDisAmtTv = memberDisAmtTv;
    this.memberDisInfoAmtTv = memberDisInfoAmtTv;
    this.memberDisNameTv = memberDisNameTv;
    this.memberDisRl = memberDisRl;
    this.memberImgIv = memberImgIv;
    this.orderCreateTv = orderCreateTv;
    this.payAmtTv = payAmtTv;
    this.payTypeView = payTypeView;
    this.paybigIv = paybigIv;
    this.productNumTv = productNumTv;
    this.realPayAmtTitleTv = realPayAmtTitleTv;
    this.realPayAmtTv = realPayAmtTv;
    this.redIntEt = redIntEt;
    this.rightImg = rightImg;
    this.seatNumTv = seatNumTv;
    this.selectDisBtnTv = selectDisBtnTv;
    this.selectMemberLl = selectMemberLl;
    this.selectMemberTv = selectMemberTv;
    this.titleTv = titleTv;
    this.topLl = topLl;
    this.topView = topView;
    this.totalPayAmtArrowIv = totalPayAmtArrowIv;
    this.totalPayAmtRl = totalPayAmtRl;
    this.totalPayAmtTv = totalPayAmtTv;
    this.xdTipTv = xdTipTv;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching, so the root gets no
   * layout parameters from a container and must be placed by the caller.
   */
  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and optionally attaches in two separate steps; when attachToParent is true, parent
   * must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so LayoutInflater can build layout parameters
    // for the root from the parent's type while still returning the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_confirm, parent, false);
    // Attaching here instead of through inflate keeps root pointing at the inflated layout, which
    // bind needs as its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any absent child that bind detects surfaces from here as the NullPointerException thrown at
    // the end of bind.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains all forty-five ids, not only one made by inflate;
   * the root must also be a ConstraintLayout, or the cast at the end throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code;
    // the block's only normal exit is the return, so reaching the lines after it always means a
    // lookup failed.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed; the checks
      // run in this fixed order, so when several views are absent only the first one in this order
      // is reported.
      id = R.id.backIv;
      // findChildViewById is generic in its return type, so assigning its result to ImageView
      // carries a cast; a view with this id but of another class throws ClassCastException here
      // instead of breaking out.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      RelativeLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.cancePayTv;
      TextView cancePayTv = ViewBindings.findChildViewById(rootView, id);
      if (cancePayTv == null) {
        break missingId;
      }

      id = R.id.confirmPayTv;
      TextView confirmPayTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayTv == null) {
        break missingId;
      }

      id = R.id.deleteExtPayIv;
      ImageView deleteExtPayIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteExtPayIv == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.disAmtNameTv;
      TextView disAmtNameTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtNameTv == null) {
        break missingId;
      }

      id = R.id.disAmtRl;
      RelativeLayout disAmtRl = ViewBindings.findChildViewById(rootView, id);
      if (disAmtRl == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.disountNameTv;
      TextView disountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (disountNameTv == null) {
        break missingId;
      }

      id = R.id.doneOrderBtn;
      TextView doneOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneOrderBtn == null) {
        break missingId;
      }

      id = R.id.extPayAmtTv;
      TextView extPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (extPayAmtTv == null) {
        break missingId;
      }

      id = R.id.extPayRl;
      RelativeLayout extPayRl = ViewBindings.findChildViewById(rootView, id);
      if (extPayRl == null) {
        break missingId;
      }

      id = R.id.extPayTitleTv;
      TextView extPayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (extPayTitleTv == null) {
        break missingId;
      }

      id = R.id.fapiaoCb;
      CheckBox fapiaoCb = ViewBindings.findChildViewById(rootView, id);
      if (fapiaoCb == null) {
        break missingId;
      }

      id = R.id.fapiaoHint1Tv;
      TextView fapiaoHint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (fapiaoHint1Tv == null) {
        break missingId;
      }

      id = R.id.fapiaoHintTv;
      TextView fapiaoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (fapiaoHintTv == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class with this id satisfies the check.
      id = R.id.lineTv;
      View lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.manualDisAmtTv;
      TextView manualDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (manualDisAmtTv == null) {
        break missingId;
      }

      id = R.id.manualDisRl;
      RelativeLayout manualDisRl = ViewBindings.findChildViewById(rootView, id);
      if (manualDisRl == null) {
        break missingId;
      }

      id = R.id.memberDisAmtTv;
      TextView memberDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      id = R.id.memberDisInfoAmtTv;
      TextView memberDisInfoAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisInfoAmtTv == null) {
        break missingId;
      }

      id = R.id.memberDisNameTv;
      TextView memberDisNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDisNameTv == null) {
        break missingId;
      }

      id = R.id.memberDisRl;
      RelativeLayout memberDisRl = ViewBindings.findChildViewById(rootView, id);
      if (memberDisRl == null) {
        break missingId;
      }

      id = R.id.memberImgIv;
      ImageView memberImgIv = ViewBindings.findChildViewById(rootView, id);
      if (memberImgIv == null) {
        break missingId;
      }

      id = R.id.orderCreateTv;
      TextView orderCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      OrderPayTypeListView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.paybigIv;
      ImageView paybigIv = ViewBindings.findChildViewById(rootView, id);
      if (paybigIv == null) {
        break missingId;
      }

      id = R.id.productNumTv;
      TextView productNumTv = ViewBindings.findChildViewById(rootView, id);
      if (productNumTv == null) {
        break missingId;
      }

      id = R.id.realPayAmtTitleTv;
      TextView realPayAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (realPayAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.realPayAmtTv;
      TextView realPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (realPayAmtTv == null) {
        break missingId;
      }

      id = R.id.redIntEt;
      EditText redIntEt = ViewBindings.findChildViewById(rootView, id);
      if (redIntEt == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.seatNumTv;
      TextView seatNumTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumTv == null) {
        break missingId;
      }

      id = R.id.selectDisBtnTv;
      TextView selectDisBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDisBtnTv == null) {
        break missingId;
      }

      id = R.id.selectMemberLl;
      FrameLayout selectMemberLl = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberLl == null) {
        break missingId;
      }

      id = R.id.selectMemberTv;
      TextView selectMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      ConstraintLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.totalPayAmtArrowIv;
      ImageView totalPayAmtArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayAmtArrowIv == null) {
        break missingId;
      }

      id = R.id.totalPayAmtRl;
      RelativeLayout totalPayAmtRl = ViewBindings.findChildViewById(rootView, id);
      if (totalPayAmtRl == null) {
        break missingId;
      }

      id = R.id.totalPayAmtTv;
      TextView totalPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayAmtTv == null) {
        break missingId;
      }

      // Last of the forty-five checks; control reaches the constructor call only when this one
      // passes too.
      id = R.id.xdTipTv;
      TextView xdTipTv = ViewBindings.findChildViewById(rootView, id);
      if (xdTipTv == null) {
        break missingId;
      }

      // Every local is non-null by this point; the cast of rootView is the one step not yet
      // checked and fails for a root of another class.
      return new ActivityConfirmBinding((ConstraintLayout) rootView, backIv, bottomBtnLl,
          cancePayTv, confirmPayTv, deleteExtPayIv, deskNameTv, disAmtNameTv, disAmtRl, disAmtTv,
          disountNameTv, doneOrderBtn, extPayAmtTv, extPayRl, extPayTitleTv, fapiaoCb, fapiaoHint1Tv,
          fapiaoHintTv, lineTv, manualDisAmtTv, manualDisRl, memberDisAmtTv, memberDisInfoAmtTv,
          memberDisNameTv, memberDisRl, memberImgIv, orderCreateTv, payAmtTv, payTypeView, paybigIv,
          productNumTv, realPayAmtTitleTv, realPayAmtTv, redIntEt, rightImg, seatNumTv,
          selectDisBtnTv, selectMemberLl, selectMemberTv, titleTv, topLl, topView,
          totalPayAmtArrowIv, totalPayAmtRl, totalPayAmtTv, xdTipTv);
    }
    // Example: if the lookups up to deleteExtPayIv succeed and deskNameTv is absent, id holds
    // R.id.deskNameTv, and getResourceName returns a name of the form package:id/deskNameTv, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never returns null and its callers need no null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
