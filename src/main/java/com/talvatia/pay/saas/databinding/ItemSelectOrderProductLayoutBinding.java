/*
 * Binds the order-product selection item, whose ConstraintLayout root holds five text views, a
 * LinearLayout and a ConstraintLayout Flow helper. The inflate overloads produce the view tree and
 * pass it to bind, which resolves all seven children in a fixed order. The first missing child
 * aborts binding with an exception that names it, so a constructed binding always holds every
 * field as non-null, and those fields never change afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSelectOrderProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * A Flow is a ConstraintLayout helper that arranges the views it references, so it is looked up
   * like any other child even though it draws nothing itself.
   */
  @NonNull
  public final Flow infoFLow;

  @NonNull
  public final TextView nameLanguageTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView specTv;

  private ItemSelectOrderProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull Flow infoFLow, @NonNull TextView nameLanguageTv,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv, @NonNull TextView selectCountTv,
      @NonNull TextView specTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.infoFLow = infoFLow;
    this.nameLanguageTv = nameLanguageTv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.selectCountTv = selectCountTv;
    this.specTv = specTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is returned detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOrderProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the result is the inflated ConstraintLayout and not the container. The
    // manual addView below attaches it and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_select_order_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOrderProductLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // The lookup uses the id spelled infoFLow exactly as declared; the field name matches it so
      // both stay in step.
      id = R.id.infoFLow;
      Flow infoFLow = ViewBindings.findChildViewById(rootView, id);
      if (infoFLow == null) {
        break missingId;
      }

      id = R.id.nameLanguageTv;
      TextView nameLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (nameLanguageTv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSelectOrderProductLayoutBinding((ConstraintLayout) rootView, countTv, infoFLow,
          nameLanguageTv, nameLayout, nameTv, selectCountTv, specTv);
    }
    // Lookups run in declaration order, so only the first gap is reported. For example, if countTv
    // and infoFLow resolve but nameLanguageTv does not, id is R.id.nameLanguageTv here, and the
    // remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
