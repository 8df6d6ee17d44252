/*
 * Binds the item_layout_product_type_test layout to typed fields. inflate builds the tree and
 * calls bind, which finds six required children by id: an arrow ImageView, a plain View, an inner
 * RelativeLayout, a RecyclerView, a CheckBox and a count TextView. It then builds the instance
 * from them. The RecyclerView is only bound here; no adapter or layout manager is set in this
 * code.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTypeTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivSubArrow;

  /**
   * Typed as plain View, so any widget carrying the id R.id.line is accepted without a narrower
   * type requirement.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvProductSubType;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutProductTypeTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubArrow, @NonNull View line, @NonNull RelativeLayout rootView1,
      @NonNull RecyclerView rvProductSubType, @NonNull CheckBox topBtn,
      @NonNull TextView topCountTv) {
    this.rootView_ = rootView;
    this.ivSubArrow = ivSubArrow;
    this.line = line;
    this.rootView = rootView1;
    this.rvProductSubType = rvProductSubType;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutProductTypeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so no layout params are taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductTypeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself only when asked; passing a null
    // parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_layout_product_type_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTypeTestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in a fixed order and jumps out at the first missing view,
    // leaving that view's id in id for the error below.
    missingId: {
      id = R.id.ivSubArrow;
      ImageView ivSubArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rootView;
      RelativeLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      // The field rvProductSubType is looked up under the resource id rv_product_sub_type;
      // renaming that id in the layout requires changing this line.
      id = R.id.rv_product_sub_type;
      RecyclerView rvProductSubType = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSubType == null) {
        break missingId;
      }

      id = R.id.topBtn;
      CheckBox topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = ViewBindings.findChildViewById(rootView, id);
      if (topCountTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException.
      return new ItemLayoutProductTypeTestBinding((LinearLayout) rootView, ivSubArrow, line,
          rootView1, rvProductSubType, topBtn, topCountTv);
    }
    // The resource name makes the exception identify which required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
