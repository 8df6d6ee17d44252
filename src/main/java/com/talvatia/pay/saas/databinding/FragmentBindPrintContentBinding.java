/*
 * Holds typed references to the fifteen views of the fragment_bind_print_content layout that
 * callers work with. inflate builds the layout, optionally adds it to a parent, and passes its
 * root to bind. bind is the single point where the views are looked up: it checks each id in a
 * fixed order and constructs the object only when all fifteen are present. If any is missing, it
 * throws with that view's resource name, so a layout missing one of these ids fails as soon as it
 * is bound rather than later when the field is used.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentBindPrintContentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; unlike the child fields it is private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aleardyBindCountv;

  @NonNull
  public final RadioButton bindParacticeRb;

  @NonNull
  public final RadioButton bindProductRb;

  @NonNull
  public final RadioButton bindProductTypeRb;

  @NonNull
  public final RadioButton bindStallRb;

  @NonNull
  public final RadioGroup bindTypeRg;

  @NonNull
  public final TextView bindTypeTitleTv;

  /**
   * Declared as TextView, so the view with this id only has to be a TextView or a subclass of one.
   */
  @NonNull
  public final TextView goToBindBtn;

  @NonNull
  public final FrameLayout goToBindFl;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView printerNameTv;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final TextView saveBtn;

  /**
   * Typed as plain View, so the lookup for this id accepts any view class.
   */
  @NonNull
  public final View view1;

  /**
   * Private; instances come only from bind, after each view has been found, so none of the fields
   * is null.
   */
  private FragmentBindPrintContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aleardyBindCountv, @NonNull RadioButton bindParacticeRb,
      @NonNull RadioButton bindProductRb, @NonNull RadioButton bindProductTypeRb,
      @NonNull RadioButton bindStallRb, @NonNull RadioGroup bindTypeRg,
      @NonNull TextView bindTypeTitleTv, @NonNull TextView goToBindBtn,
      @NonNull FrameLayout goToBindFl, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull NoDataView noDataView, @NonNull TextView printerNameTv, @NonNull RecyclerView rw,
      @NonNull TextView saveBtn, @NonNull View view1) {
    this.rootView = rootView;
    this.aleardyBindCountv = aleardyBindCountv;
    this.bindParacticeRb = bindParacticeRb;
    this.bindProductRb = bindProductRb;
    this.bindProductTypeRb = bindProductTypeRb;
    this.bindStallRb = bindStallRb;
    this.bindTypeRg = bindTypeRg;
    this.bindTypeTitleTv = bindTypeTitleTv;
    this.goToBindBtn = goToBindBtn;
    this.goToBindFl = goToBindFl;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.printerNameTv = printerNameTv;
    this.rw = rw;
    this.saveBtn = saveBtn;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPrintContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root carries no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPrintContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root; with true the inflater would return
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_bind_print_content, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPrintContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before every lookup so that a break leaves it holding the id that failed; if
    // noDataView is missing, the ten lookups before it succeeded and the exception names the
    // noDataView resource.
    missingId: {
      id = R.id.aleardyBindCountv;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView aleardyBindCountv = ViewBindings.findChildViewById(rootView, id);
      if (aleardyBindCountv == null) {
        break missingId;
      }

      id = R.id.bindParacticeRb;
      RadioButton bindParacticeRb = ViewBindings.findChildViewById(rootView, id);
      if (bindParacticeRb == null) {
        break missingId;
      }

      id = R.id.bindProductRb;
      RadioButton bindProductRb = ViewBindings.findChildViewById(rootView, id);
      if (bindProductRb == null) {
        break missingId;
      }

      id = R.id.bindProductTypeRb;
      RadioButton bindProductTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (bindProductTypeRb == null) {
        break missingId;
      }

      id = R.id.bindStallRb;
      RadioButton bindStallRb = ViewBindings.findChildViewById(rootView, id);
      if (bindStallRb == null) {
        break missingId;
      }

      id = R.id.bindTypeRg;
      RadioGroup bindTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (bindTypeRg == null) {
        break missingId;
      }

      id = R.id.bindTypeTitleTv;
      TextView bindTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.goToBindBtn;
      TextView goToBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToBindBtn == null) {
        break missingId;
      }

      id = R.id.goToBindFl;
      FrameLayout goToBindFl = ViewBindings.findChildViewById(rootView, id);
      if (goToBindFl == null) {
        break missingId;
      }

      // The resource id here is include_title_bar_layout, while the field is
      // includeTitleBarLayout; the layout must use the underscored id.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.printerNameTv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new FragmentBindPrintContentBinding((ConstraintLayout) rootView, aleardyBindCountv,
          bindParacticeRb, bindProductRb, bindProductTypeRb, bindStallRb, bindTypeRg,
          bindTypeTitleTv, goToBindBtn, goToBindFl, includeTitleBarLayout, noDataView, printerNameTv,
          rw, saveBtn, view1);
    }
    // Only reached by a break; the numeric id is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
