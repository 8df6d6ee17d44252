/*
 * Ties the item_check_product layout to typed fields. A caller inflates the layout or passes an
 * existing root to bind. Bind fills six fields by id lookups made in constructor-parameter order
 * and returns a binding only if every one is found. Otherwise it throws and names the first id it
 * could not find.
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

public final class ItemCheckProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView checkCountTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final CheckBox selectIv;

  @NonNull
  public final TextView stockCountTv;

  private ItemCheckProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView barcodeTv,
      @NonNull TextView checkCountTv, @NonNull LinearLayout ll, @NonNull TextView productNameTv,
      @NonNull CheckBox selectIv, @NonNull TextView stockCountTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.checkCountTv = checkCountTv;
    this.ll = ll;
    this.productNameTv = productNameTv;
    this.selectIv = selectIv;
    this.stockCountTv = stockCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is built without parent layout params and is
    // never added by the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means bind always receives the item's own
    // root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_check_product, parent, false);
    // Reaching addView with a null parent would fail, so a true attachToParent needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckProductBinding bind(@NonNull View rootView) {
    // Each step below writes the id first and then looks it up, so a break leaves id holding the
    // failing view's id for the error message.
    int id;
    missingId: {
      id = R.id.barcodeTv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.checkCountTv;
      TextView checkCountTv = ViewBindings.findChildViewById(rootView, id);
      if (checkCountTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // findChildViewById is generic, so the match is cast to CheckBox on assignment; a view of
      // another class under selectIv throws ClassCastException here instead of taking the
      // missing-id path.
      CheckBox selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.stockCountTv;
      TextView stockCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCountTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root to be that type; the fields
      // themselves are already checked non-null.
      return new ItemCheckProductBinding((RelativeLayout) rootView, barcodeTv, checkCountTv, ll,
          productNameTv, selectIv, stockCountTv);
    }
    // The resource name, not the bare int, goes into the message, so the failure names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
