/*
 * Binds the fragment_select_product_properties layout to typed fields so fragment code can use the
 * views directly. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind resolves fourteen child ids one after another, and
 * each result feeds the private constructor. Lookup stops at the first absent view with a
 * NullPointerException carrying that view's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * Immutable holder: all fields are final and set once by the private constructor, which only bind
 * calls.
 */
public final class FragmentSelectProductPropertiesBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout because bind casts the passed view to that class before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final FrameLayout allSelectFl;

  @NonNull
  public final TextView alreadySelectCountTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View line;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView propertBigRw;

  @NonNull
  public final RecyclerView propertiesRw;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textSw;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Argument order mirrors the lookup order in bind, which is also the order the fields are
   * declared.
   */
  private FragmentSelectProductPropertiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allSelectCb, @NonNull FrameLayout allSelectFl,
      @NonNull TextView alreadySelectCountTv, @NonNull ImageView backIv,
      @NonNull CardView bottomLy, @NonNull TextView countTv, @NonNull View line,
      @NonNull NoDataView noDataView, @NonNull RecyclerView propertBigRw,
      @NonNull RecyclerView propertiesRw, @NonNull Button submitBtn, @NonNull TextView textSw,
      @NonNull TextView titleTv, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.allSelectCb = allSelectCb;
    this.allSelectFl = allSelectFl;
    this.alreadySelectCountTv = alreadySelectCountTv;
    this.backIv = backIv;
    this.bottomLy = bottomLy;
    this.countTv = countTv;
    this.line = line;
    this.noDataView = noDataView;
    this.propertBigRw = propertBigRw;
    this.propertiesRw = propertiesRw;
    this.submitBtn = submitBtn;
    this.textSw = textSw;
    this.titleTv = titleTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so no ViewGroup is touched.
   */
  @NonNull
  public static FragmentSelectProductPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProductPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root, not the parent;
    // bind must receive that root for its child lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_select_product_properties, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProductPropertiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check leaves id at the value just tried. For example, a layout lacking
    // noDataView produces an error naming noDataView, after seven successful lookups.
    missingId: {
      id = R.id.allSelectCb;
      CheckBox allSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.allSelectFl;
      FrameLayout allSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (allSelectFl == null) {
        break missingId;
      }

      id = R.id.alreadySelectCountTv;
      TextView alreadySelectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectCountTv == null) {
        break missingId;
      }

      // Layout id back_iv is bound to the field backIv.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget class with this id is accepted; only its absence takes
      // the missing-id path.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.propertBigRw;
      RecyclerView propertBigRw = ViewBindings.findChildViewById(rootView, id);
      if (propertBigRw == null) {
        break missingId;
      }

      id = R.id.propertiesRw;
      RecyclerView propertiesRw = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRw == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textSw;
      TextView textSw = ViewBindings.findChildViewById(rootView, id);
      if (textSw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null result already broke out of the
      // block.
      return new FragmentSelectProductPropertiesBinding((ConstraintLayout) rootView, allSelectCb,
          allSelectFl, alreadySelectCountTv, backIv, bottomLy, countTv, line, noDataView,
          propertBigRw, propertiesRw, submitBtn, textSw, titleTv, topLl);
    }
    // The resource name replaces the raw integer so the failure message points at a layout id
    // someone can search for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
