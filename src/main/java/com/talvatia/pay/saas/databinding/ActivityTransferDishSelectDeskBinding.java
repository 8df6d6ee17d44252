/*
 * Binds the activity_transfer_dish_select_desk layout, a RelativeLayout root, to eight typed
 * children. They are a LinearLayout, three RecyclerViews, a plain View, a NoDataView, a TextView
 * and a TitleBarView. inflate builds the tree and passes its root to bind. bind finds each child
 * by id in a fixed order and passes them with the root to the private constructor. A missing child
 * stops the lookups and raises NullPointerException with that child's resource name, so no partly
 * filled binding can exist.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityTransferDishSelectDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  /**
   * One of three RecyclerViews in this binding. Nothing here sets an adapter or layout manager on
   * any of them.
   */
  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RecyclerView deskTypeListView;

  @NonNull
  public final View line;

  /**
   * Bound as required, so the layout must contain it even when it is hidden. Visibility does not
   * affect the id lookup.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final TextView sumbitTv;

  @NonNull
  public final TitleBarView titleBarView;

  private ActivityTransferDishSelectDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull RecyclerView deskGridView,
      @NonNull RecyclerView deskTypeListView, @NonNull View line, @NonNull NoDataView noDataView,
      @NonNull RecyclerView productRw, @NonNull TextView sumbitTv,
      @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.deskGridView = deskGridView;
    this.deskTypeListView = deskTypeListView;
    this.line = line;
    this.noDataView = noDataView;
    this.productRw = productRw;
    this.sumbitTv = sumbitTv;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout attributes get no parent to build
   * layout params from.
   */
  @NonNull
  public static ActivityTransferDishSelectDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferDishSelectDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only. With attachToParent true and parent null, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.activity_transfer_dish_select_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferDishSelectDeskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is bottomLy, deskGridView, deskTypeListView, line, noDataView, productRw, sumbitTv,
    // titleBarView. When several are missing, the earliest in this order is named.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      RecyclerView deskGridView = ViewBindings.findChildViewById(rootView, id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeListView;
      RecyclerView deskTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (deskTypeListView == null) {
        break missingId;
      }

      id = R.id.line;
      // A plain View lookup matches any class, so only an absent id makes it fail.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // A view with this id but of another class makes the assignment throw ClassCastException
      // rather than report a missing id.
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.productRw;
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
      if (sumbitTv == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ActivityTransferDishSelectDeskBinding((RelativeLayout) rootView, bottomLy,
          deskGridView, deskTypeListView, line, noDataView, productRw, sumbitTv, titleBarView);
    }
    // Example: if deskTypeListView is the first absent view, id is R.id.deskTypeListView and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
