/*
 * Binds the seven required child views of the layout dialog_discount_list to typed fields under a
 * RelativeLayout root. Callers use inflate, which builds the tree and passes its root to bind, or
 * call bind on a tree they already have. bind resolves every child by ID in declaration order, and
 * the first one that is missing aborts construction with a NullPointerException that names it. The
 * instance holds nothing but these references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogDiscountListBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root to RelativeLayout only after every child lookup
   * succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  /**
   * Typed as TextView, which the lookup casts to, so a layout that uses a TextView subclass such
   * as Button for this ID still binds, while an unrelated view type throws ClassCastException.
   */
  @NonNull
  public final TextView discountListCancelBtn;

  @NonNull
  public final TextView discountListConfirmBtn;

  @NonNull
  public final ListView discountListListView;

  /**
   * A custom view from the app's views package, found and cast the same way as the platform
   * widgets.
   */
  @NonNull
  public final NoDataView discountListNoDataView;

  @NonNull
  public final TextView discountListTitleTv;

  @NonNull
  public final TextView infoMsgTv;

  private DialogDiscountListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull TextView discountListCancelBtn,
      @NonNull TextView discountListConfirmBtn, @NonNull ListView discountListListView,
      @NonNull NoDataView discountListNoDataView, @NonNull TextView discountListTitleTv,
      @NonNull TextView infoMsgTv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.discountListCancelBtn = discountListCancelBtn;
    this.discountListConfirmBtn = discountListConfirmBtn;
    this.discountListListView = discountListListView;
    this.discountListNoDataView = discountListNoDataView;
    this.discountListTitleTv = discountListTitleTv;
    this.infoMsgTv = infoMsgTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into
    // LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields correctly typed LayoutParams; attaching, if
    // requested, happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so when a lookup returns null and breaks out, id still
    // holds that missing view's ID for the message below; if discountListListView and infoMsgTv
    // are both absent, discountListListView is reported.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.discountListCancelBtn;
      TextView discountListCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountListCancelBtn == null) {
        break missingId;
      }

      id = R.id.discountListConfirmBtn;
      TextView discountListConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountListConfirmBtn == null) {
        break missingId;
      }

      id = R.id.discountListListView;
      ListView discountListListView = ViewBindings.findChildViewById(rootView, id);
      if (discountListListView == null) {
        break missingId;
      }

      id = R.id.discountListNoDataView;
      NoDataView discountListNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (discountListNoDataView == null) {
        break missingId;
      }

      id = R.id.discountListTitleTv;
      TextView discountListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountListTitleTv == null) {
        break missingId;
      }

      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new DialogDiscountListBinding((RelativeLayout) rootView, bottomLy,
          discountListCancelBtn, discountListConfirmBtn, discountListListView,
          discountListNoDataView, discountListTitleTv, infoMsgTv);
    }
    // The ID is turned into its full resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
