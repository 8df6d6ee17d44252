/*
 * Binds the dialog_select_order_product_layout layout, exposing a ConstraintLayout root and seven
 * children. These are a select-all checkbox, a Flow helper, two buttons, an inner
 * ConstraintLayout, a product GridView and a title. Both inflate overloads lead to bind, which
 * looks up every child by ID and constructs the binding only when all of them exist. The root and
 * the fields are final, so one binding always refers to the same view instances.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectOrderProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allCheckBox;

  @NonNull
  public final Flow bottomBtnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * Found by its own ID, so it is a separate view from the root even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final GridView productGridView;

  @NonNull
  public final TextView titleTv;

  private DialogSelectOrderProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allCheckBox, @NonNull Flow bottomBtnLayout, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull ConstraintLayout contentView,
      @NonNull GridView productGridView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allCheckBox = allCheckBox;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentView = contentView;
    this.productGridView = productGridView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater's return value as the layout root that bind needs. When a
    // parent is given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_order_product_layout, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOrderProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched. A break therefore reports the first absent view in
    // the order allCheckBox, bottomBtnLayout, cancelBtn, confirmBtn, contentView, productGridView,
    // titleTv.
    missingId: {
      id = R.id.allCheckBox;
      CheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      // The Flow is looked up like any other child, so the layout must give it the ID
      // bottomBtnLayout as a real view.
      Flow bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.productGridView;
      GridView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout, and the constructor receives the
      // eight views in its parameter order.
      return new DialogSelectOrderProductLayoutBinding((ConstraintLayout) rootView, allCheckBox,
          bottomBtnLayout, cancelBtn, confirmBtn, contentView, productGridView, titleTv);
    }
    // Only a break reaches this point. The resource name of the saved ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
