/*
 * Binds the views of the select-oil layout to typed fields so callers reach them without repeated
 * lookups. Both inflate overloads end in bind. bind resolves eleven child ids in a fixed order and
 * hands the views to the private constructor, or throws a NullPointerException naming the first id
 * it cannot find. The resulting object never changes after construction, and getRoot returns its
 * ConstraintLayout root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.ui.views.MaskView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object is returned.
 */
public final class FragmentSelectOilBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectImageView closeIv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final View oilBg;

  @NonNull
  public final RecyclerView oilGunRw;

  @NonNull
  public final TextView oilGunTitleTv;

  @NonNull
  public final RecyclerView oilRw;

  @NonNull
  public final TextView oilTitleTv;

  @NonNull
  public final NestedScrollView productView;

  @NonNull
  public final TextView sumbitBtn;

  /**
   * Stores the views as given, without checks; bind is the only caller and passes only lookups
   * that succeeded.
   */
  private FragmentSelectOilBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectImageView closeIv, @NonNull Guideline guideline, @NonNull MaskView maskView,
      @NonNull NoDataView noDataView, @NonNull View oilBg, @NonNull RecyclerView oilGunRw,
      @NonNull TextView oilGunTitleTv, @NonNull RecyclerView oilRw, @NonNull TextView oilTitleTv,
      @NonNull NestedScrollView productView, @NonNull TextView sumbitBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.guideline = guideline;
    this.maskView = maskView;
    this.noDataView = noDataView;
    this.oilBg = oilBg;
    this.oilGunRw = oilGunRw;
    this.oilGunTitleTv = oilGunTitleTv;
    this.oilRw = oilRw;
    this.oilTitleTv = oilTitleTv;
    this.productView = productView;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's own
   * layout_ attributes are not applied until the caller attaches it somewhere.
   */
  @NonNull
  public static FragmentSelectOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams can be built from it, but the inflater is never told to
    // attach. That way the returned view is the layout root that bind expects; with attachment on,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_select_oil, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectOilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if closeIv and guideline resolve but maskView does not, the break runs with id
    // equal to R.id.maskView, and the eight lookups after it never happen.
    missingId: {
      id = R.id.closeIv;
      // findChildViewById is generic, so the declared type acts as a cast: a view with this id of
      // another class throws ClassCastException instead of breaking out.
      SelectImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.oilBg;
      View oilBg = ViewBindings.findChildViewById(rootView, id);
      if (oilBg == null) {
        break missingId;
      }

      id = R.id.oilGunRw;
      RecyclerView oilGunRw = ViewBindings.findChildViewById(rootView, id);
      if (oilGunRw == null) {
        break missingId;
      }

      id = R.id.oilGunTitleTv;
      TextView oilGunTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (oilGunTitleTv == null) {
        break missingId;
      }

      id = R.id.oilRw;
      RecyclerView oilRw = ViewBindings.findChildViewById(rootView, id);
      if (oilRw == null) {
        break missingId;
      }

      id = R.id.oilTitleTv;
      TextView oilTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (oilTitleTv == null) {
        break missingId;
      }

      id = R.id.productView;
      NestedScrollView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      return new FragmentSelectOilBinding((ConstraintLayout) rootView, closeIv, guideline, maskView,
          noDataView, oilBg, oilGunRw, oilGunTitleTv, oilRw, oilTitleTv, productView, sumbitBtn);
    }
    // Converts the failing id to its full resource name in package:type/entry form, so the message
    // ends with something like :id/maskView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
