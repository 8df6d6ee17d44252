/*
 * Binds the layout for choosing a unit: a RelativeLayout root, eight plain child views, and one
 * nested binding for an included search layout. inflate builds the view tree and passes its root
 * to bind. bind resolves the children by id in declaration order and wraps the included view in
 * its own binding as soon as it is found. The first absent id ends binding with an error that
 * names it. The constructor stores everything in final fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentSelectUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * This field holds a nested binding, not a view, so the views inside the included layout are
   * reached through it.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final RelativeLayout searchFl;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final GridView unitGv;

  @NonNull
  public final CheckBox weigtUnitCb;

  private FragmentSelectUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull Button cancelBtn, @NonNull ImageView closeIv,
      @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull RelativeLayout searchFl,
      @NonNull Button submitBtn, @NonNull TextView titleTv, @NonNull GridView unitGv,
      @NonNull CheckBox weigtUnitCb) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.inclueSearch = inclueSearch;
    this.searchFl = searchFl;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.unitGv = unitGv;
    this.weigtUnitCb = weigtUnitCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always this layout's root,
    // which bind needs. A given parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_select_unit, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectUnitBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Each typed assignment below casts the looked-up view. A wrong class under a listed id
      // throws ClassCastException instead of breaking out.
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      // The included layout is first found as a plain View under R.id.inclue_search. A null here
      // breaks out like any other missing child.
      View inclueSearch = ViewBindings.findChildViewById(rootView, id);
      if (inclueSearch == null) {
        break missingId;
      }
      // The nested binding is built right after the lookup, before searchFl is checked. If its own
      // bind throws, that error reaches the caller in place of a missing-id report for any later
      // child.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.searchFl;
      RelativeLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitGv;
      GridView unitGv = ViewBindings.findChildViewById(rootView, id);
      if (unitGv == null) {
        break missingId;
      }

      id = R.id.weigtUnitCb;
      CheckBox weigtUnitCb = ViewBindings.findChildViewById(rootView, id);
      if (weigtUnitCb == null) {
        break missingId;
      }

      // The given root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSelectUnitBinding((RelativeLayout) rootView, bottomLy, cancelBtn, closeIv,
          binding_inclueSearch, searchFl, submitBtn, titleTv, unitGv, weigtUnitCb);
    }
    // For example, if unitGv is absent, the first seven lookups and the nested bind succeed, then
    // id holds R.id.unitGv. Its resource name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
