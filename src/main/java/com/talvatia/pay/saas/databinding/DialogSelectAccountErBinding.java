/*
 * Binds the dialog_select_account_er layout to fields for a RecyclerView, a NoDataView, two
 * TextView buttons, a title and a search area. One child, searcLl, is an included layout, so it is
 * exposed as its own IncludeSearchProductLayoutBinding built from that subtree rather than as a
 * plain view. inflate creates the tree and delegates to bind, which resolves the children in order
 * and throws on the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * Constructed only in bind; all fields, including the nested binding, are set before the instance
 * is returned.
 */
public final class DialogSelectAccountErBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountRw;

  @NonNull
  public final LinearLayout bottomLy;

  /**
   * cancelBtn and submitBtn are TextViews here, not Buttons.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final FrameLayout searcFl;

  /**
   * Nested binding for the included search layout; its own fields reach the views inside that
   * include.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding searcLl;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogSelectAccountErBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountRw, @NonNull LinearLayout bottomLy, @NonNull TextView cancelBtn,
      @NonNull NoDataView noDataView, @NonNull FrameLayout searcFl,
      @NonNull IncludeSearchProductLayoutBinding searcLl, @NonNull TextView submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountRw = accountRw;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.noDataView = noDataView;
    this.searcFl = searcFl;
    this.searcLl = searcLl;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAccountErBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAccountErBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's top view, which bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_select_account_er, parent, false);
    // When attaching, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAccountErBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. For example, if searcFl is missing, the four
    // earlier lookups succeed and id is R.id.searcFl.
    missingId: {
      id = R.id.accountRw;
      RecyclerView accountRw = ViewBindings.findChildViewById(rootView, id);
      if (accountRw == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.searcFl;
      FrameLayout searcFl = ViewBindings.findChildViewById(rootView, id);
      if (searcFl == null) {
        break missingId;
      }

      id = R.id.searcLl;
      // Looked up as a plain View because it is wrapped by the nested binding below rather than
      // stored directly.
      View searcLl = ViewBindings.findChildViewById(rootView, id);
      if (searcLl == null) {
        break missingId;
      }
      // Runs before submitBtn and titleTv are looked up, so the include is bound even when a later
      // lookup fails and the whole binding is discarded.
      IncludeSearchProductLayoutBinding binding_searcLl = IncludeSearchProductLayoutBinding.bind(searcLl);

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogSelectAccountErBinding((ConstraintLayout) rootView, accountRw, bottomLy,
          cancelBtn, noDataView, searcFl, binding_searcLl, submitBtn, titleTv);
    }
    // Only reached through a break; gives the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
