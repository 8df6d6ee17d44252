/*
 * Holds typed, final references to the views of the fragment_edit_small_spec layout, whose root
 * must be a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each of the nineteen child views by id in a fixed order and calls the
 * private constructor only when every lookup has returned a view. The first missing view stops the
 * lookups and raises a NullPointerException naming that view's resource, so an instance never
 * holds a null field. Callers use getRoot as the content view and the public fields to reach
 * single widgets.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentEditSmallSpecBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind casts the root it is given to
   * ConstraintLayout, so the layout's root element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPriceTitleTv;

  @NonNull
  public final TextView baseInfoTv;

  @NonNull
  public final TextView bigSpecNameTv;

  @NonNull
  public final TextView bindProductCountTv;

  @NonNull
  public final TextView bindProductTitleTv;

  @NonNull
  public final RelativeLayout bindproductsRl;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final Switch sellStatusCb;

  @NonNull
  public final RelativeLayout sellStatusRl;

  @NonNull
  public final EditText smallSpecNameEt;

  @NonNull
  public final TextView smallSpecTitleTv;

  @NonNull
  public final EditText sortEt;

  @NonNull
  public final TextView sortNmTitleTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final View topView;

  private FragmentEditSmallSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPriceTitleTv, @NonNull TextView baseInfoTv,
      @NonNull TextView bigSpecNameTv, @NonNull TextView bindProductCountTv,
      @NonNull TextView bindProductTitleTv, @NonNull RelativeLayout bindproductsRl,
      @NonNull CardView bottomLy, @NonNull ImageView deleteIv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull EditText priceEt,
      @NonNull TextView saveTv, @NonNull Switch sellStatusCb, @NonNull RelativeLayout sellStatusRl,
      @NonNull EditText smallSpecNameEt, @NonNull TextView smallSpecTitleTv,
      @NonNull EditText sortEt, @NonNull TextView sortNmTitleTv, @NonNull TextView statusTv,
      @NonNull View topView) {
    this.rootView = rootView;
    this.addPriceTitleTv = addPriceTitleTv;
    this.baseInfoTv = baseInfoTv;
    this.bigSpecNameTv = bigSpecNameTv;
    this.bindProductCountTv = bindProductCountTv;
    this.bindProductTitleTv = bindProductTitleTv;
    this.bindproductsRl = bindproductsRl;
    this.bottomLy = bottomLy;
    this.deleteIv = deleteIv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.priceEt = priceEt;
    this.saveTv = saveTv;
    this.sellStatusCb = sellStatusCb;
    this.sellStatusRl = sellStatusRl;
    this.smallSpecNameEt = smallSpecNameEt;
    this.smallSpecTitleTv = smallSpecTitleTv;
    this.sortEt = sortEt;
    this.sortNmTitleTv = sortNmTitleTv;
    this.statusTv = statusTv;
    this.topView = topView;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout instead of plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater cannot build
   * layout params for the root, so layout_width and layout_height on the root element are not
   * applied from this call.
   */
  @NonNull
  public static FragmentEditSmallSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSmallSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so parent only supplies the
    // root's layout params, and root is the inflated layout itself rather than the parent an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_edit_small_spec, parent, false);
    // Attaching is done here by hand; calling with attachToParent true and a null parent fails on
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSmallSpecBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break, id still names the view that
      // was not found; only the first missing view is reported. If deleteIv is absent, the seven
      // lookups before it succeed, id holds R.id.deleteIv and the eleven after it never run.
      id = R.id.addPriceTitleTv;
      // findChildViewById searches below rootView and returns null when nothing there has the id;
      // its result is assigned to the declared type unchecked, so an id on a view of another class
      // throws ClassCastException here instead of breaking.
      TextView addPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.baseInfoTv;
      TextView baseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTv == null) {
        break missingId;
      }

      id = R.id.big_spec_name_tv;
      TextView bigSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bigSpecNameTv == null) {
        break missingId;
      }

      id = R.id.bindProductCountTv;
      TextView bindProductCountTv = ViewBindings.findChildViewById(rootView, id);
      if (bindProductCountTv == null) {
        break missingId;
      }

      id = R.id.bind_product_title_tv;
      TextView bindProductTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bindProductTitleTv == null) {
        break missingId;
      }

      id = R.id.bindproductsRl;
      RelativeLayout bindproductsRl = ViewBindings.findChildViewById(rootView, id);
      if (bindproductsRl == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.sellStatusCb;
      Switch sellStatusCb = ViewBindings.findChildViewById(rootView, id);
      if (sellStatusCb == null) {
        break missingId;
      }

      id = R.id.sellStatusRl;
      RelativeLayout sellStatusRl = ViewBindings.findChildViewById(rootView, id);
      if (sellStatusRl == null) {
        break missingId;
      }

      id = R.id.smallSpecNameEt;
      EditText smallSpecNameEt = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecNameEt == null) {
        break missingId;
      }

      id = R.id.smallSpecTitleTv;
      TextView smallSpecTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecTitleTv == null) {
        break missingId;
      }

      id = R.id.sortEt;
      EditText sortEt = ViewBindings.findChildViewById(rootView, id);
      if (sortEt == null) {
        break missingId;
      }

      id = R.id.sortNmTitleTv;
      TextView sortNmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sortNmTitleTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentEditSmallSpecBinding((ConstraintLayout) rootView, addPriceTitleTv,
          baseInfoTv, bigSpecNameTv, bindProductCountTv, bindProductTitleTv, bindproductsRl,
          bottomLy, deleteIv, includeTitleBarLayout, priceEt, saveTv, sellStatusCb, sellStatusRl,
          smallSpecNameEt, smallSpecTitleTv, sortEt, sortNmTitleTv, statusTv, topView);
    }
    // Reached only through a break; getResourceName turns the stored id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
