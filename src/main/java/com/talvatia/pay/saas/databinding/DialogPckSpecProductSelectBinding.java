/*
 * Wraps the dialog_pck_spec_product_select layout in one object holding its root ConstraintLayout
 * and five child views, among them a RecyclerView and two TextViews. The inflate overloads create
 * the tree and pass it to bind, which looks up every child by id and builds the binding only when
 * all five exist. Callers then reach the views through the final fields instead of searching the
 * tree again.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPckSpecProductSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView titleTv;

  private DialogPckSpecProductSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionLine, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectCountTv, @NonNull TextView submit, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionLine = actionLine;
    this.recyclerView = recyclerView;
    this.selectCountTv = selectCountTv;
    this.submit = submit;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPckSpecProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPckSpecProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root for bind to
    // search; attachment, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pck_spec_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPckSpecProductSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in a fixed order and stop at the first null. Because id is updated
    // before each lookup, a layout lacking both recyclerView and submit reports recyclerView.
    missingId: {
      id = R.id.actionLine;
      // actionLine is typed as plain View, so any widget with this id satisfies the lookup.
      View actionLine = ViewBindings.findChildViewById(rootView, id);
      if (actionLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new DialogPckSpecProductSelectBinding((ConstraintLayout) rootView, actionLine,
          recyclerView, selectCountTv, submit, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
