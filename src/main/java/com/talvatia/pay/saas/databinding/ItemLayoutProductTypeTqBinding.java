/*
 * Binds the item_layout_product_type_tq layout, which holds a CheckBox and count TextView inside a
 * RelativeLayout, plus two plain View separators. inflate builds the tree and delegates to bind.
 * bind collects the five required children by id and fails with a NullPointerException naming the
 * first one it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTypeTqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View line;

  @NonNull
  public final View lineRight;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutProductTypeTqBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View lineRight, @NonNull RelativeLayout rootView1, @NonNull CheckBox topBtn,
      @NonNull TextView topCountTv) {
    this.rootView_ = rootView;
    this.line = line;
    this.lineRight = lineRight;
    this.rootView = rootView1;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutProductTypeTqBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductTypeTqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater apply the parent's layout params
    // without attaching; addView then attaches only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_layout_product_type_tq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTypeTqBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are ordered line, line_right, rootView, topBtn, topCountTv. The first null
    // breaks out with id still set to that view's resource.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The resource id line_right is bound to the Java field lineRight.
      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.rootView;
      RelativeLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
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

      // The cast requires the root element to be a LinearLayout.
      return new ItemLayoutProductTypeTqBinding((LinearLayout) rootView, line, lineRight, rootView1,
          topBtn, topCountTv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
