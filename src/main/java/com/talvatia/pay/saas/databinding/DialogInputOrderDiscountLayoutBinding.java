/*
 * Gives typed, direct access to twenty-one views of a dialog layout: a close image, a confirm text
 * view, two radio groups, seven radio buttons, a Flow helper, several other text views and a
 * keyboard view. The inflate overloads build the tree and call bind. bind resolves twenty children
 * by ID in alphabetical order and stops at the first one absent with an exception that names it.
 * Otherwise it passes every view to the private constructor. The binding keeps no state beyond
 * these final references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogInputOrderDiscountLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also exposed as fullView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RadioButton discount0Rb;

  @NonNull
  public final RadioButton discount50Rb;

  @NonNull
  public final RadioButton discount60Rb;

  @NonNull
  public final RadioButton discount80Rb;

  @NonNull
  public final RadioButton discountAmtRb;

  @NonNull
  public final RadioGroup discountRadioAndAmtGp;

  @NonNull
  public final RadioButton discountRatioRb;

  @NonNull
  public final RadioGroup discountRg;

  @NonNull
  public final TextView editText;

  /**
   * The ConstraintLayout Flow helper, which positions the views it references instead of holding
   * them as children.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView resultMsgTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RadioButton totalAmtRb;

  @NonNull
  public final TextView typeSwitch;

  /**
   * Only bind calls this, after every lookup passed, so no field is ever null in a constructed
   * binding.
   */
  private DialogInputOrderDiscountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView confirmBtn, @NonNull RadioButton discount0Rb,
      @NonNull RadioButton discount50Rb, @NonNull RadioButton discount60Rb,
      @NonNull RadioButton discount80Rb, @NonNull RadioButton discountAmtRb,
      @NonNull RadioGroup discountRadioAndAmtGp, @NonNull RadioButton discountRatioRb,
      @NonNull RadioGroup discountRg, @NonNull TextView editText, @NonNull Flow flow,
      @NonNull LinearLayout fullView, @NonNull LinearLayout inputLy, @NonNull TextView msgTv,
      @NonNull NumKeyboardView numKeyboardView, @NonNull TextView resultMsgTv,
      @NonNull TextView symbolTv, @NonNull TextView titleTv, @NonNull RadioButton totalAmtRb,
      @NonNull TextView typeSwitch) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.discount0Rb = discount0Rb;
    this.discount50Rb = discount50Rb;
    this.discount60Rb = discount60Rb;
    this.discount80Rb = discount80Rb;
    this.discountAmtRb = discountAmtRb;
    this.discountRadioAndAmtGp = discountRadioAndAmtGp;
    this.discountRatioRb = discountRatioRb;
    this.discountRg = discountRg;
    this.editText = editText;
    this.flow = flow;
    this.fullView = fullView;
    this.inputLy = inputLy;
    this.msgTv = msgTv;
    this.numKeyboardView = numKeyboardView;
    this.resultMsgTv = resultMsgTv;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
    this.totalAmtRb = totalAmtRb;
    this.typeSwitch = typeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOrderDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and its layout_* attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOrderDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the new root, which
    // bind requires, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_input_order_discount_layout, parent, false);
    // A true flag needs a non-null parent; the root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOrderDiscountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order and each overwrites id first, so the first absent
      // view decides the message and later views are never searched.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.discount0Rb;
      RadioButton discount0Rb = ViewBindings.findChildViewById(rootView, id);
      if (discount0Rb == null) {
        break missingId;
      }

      id = R.id.discount50Rb;
      RadioButton discount50Rb = ViewBindings.findChildViewById(rootView, id);
      if (discount50Rb == null) {
        break missingId;
      }

      id = R.id.discount60Rb;
      RadioButton discount60Rb = ViewBindings.findChildViewById(rootView, id);
      if (discount60Rb == null) {
        break missingId;
      }

      id = R.id.discount80Rb;
      RadioButton discount80Rb = ViewBindings.findChildViewById(rootView, id);
      if (discount80Rb == null) {
        break missingId;
      }

      id = R.id.discountAmtRb;
      RadioButton discountAmtRb = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtRb == null) {
        break missingId;
      }

      id = R.id.discountRadioAndAmtGp;
      RadioGroup discountRadioAndAmtGp = ViewBindings.findChildViewById(rootView, id);
      if (discountRadioAndAmtGp == null) {
        break missingId;
      }

      id = R.id.discountRatioRb;
      RadioButton discountRatioRb = ViewBindings.findChildViewById(rootView, id);
      if (discountRatioRb == null) {
        break missingId;
      }

      id = R.id.discountRg;
      RadioGroup discountRg = ViewBindings.findChildViewById(rootView, id);
      if (discountRg == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flow;
      // The generic lookup casts to Flow on assignment, so a view with this ID of another class
      // throws ClassCastException instead of breaking out.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The root, by cast: findChildViewById looks only below the root, so it could not find the
      // root by ID.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.inputLy;
      LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.numKeyboardView;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.resultMsgTv;
      TextView resultMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (resultMsgTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalAmtRb;
      RadioButton totalAmtRb = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtRb == null) {
        break missingId;
      }

      // Last lookup; a typeSwitch absence is reported only after all nineteen earlier views were
      // found.
      id = R.id.typeSwitch;
      TextView typeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typeSwitch == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the root is cast again for rootView, the same object as
      // fullView.
      return new DialogInputOrderDiscountLayoutBinding((LinearLayout) rootView, closeIv, confirmBtn,
          discount0Rb, discount50Rb, discount60Rb, discount80Rb, discountAmtRb,
          discountRadioAndAmtGp, discountRatioRb, discountRg, editText, flow, fullView, inputLy,
          msgTv, numKeyboardView, resultMsgTv, symbolTv, titleTv, totalAmtRb, typeSwitch);
    }
    // Example: with every view present except discountRg, the nine lookups before it pass, id
    // holds R.id.discountRg, and the exception message ends with a name such as
    // package:id/discountRg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
