/*
 * Binds the product feeding layout, whose root is a ConstraintLayout, to fourteen typed fields.
 * These fields cover platform widgets and the app's own NoDataView and TitleBarView. inflate
 * creates the tree and hands its root to bind, which checks each required child by ID in a fixed
 * order. The first absent child stops the checks and raises an exception naming that ID, so a
 * returned binding always holds every view. The fields are final and set once by the private
 * constructor, so callers only read them after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

public final class FragmentProductFeedingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so passing any other root type ends in
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout arrtriMainRl;

  @NonNull
  public final TextView arrtriTlTv;

  @NonNull
  public final RecyclerView attriListView;

  @NonNull
  public final RelativeLayout attributeLl;

  /**
   * Typed only as View, so callers get no widget-specific methods from it; the field named view is
   * typed the same way.
   */
  @NonNull
  public final View line;

  /**
   * Uses the platform android.widget.Switch, so its checked state is read and set through that
   * class's API.
   */
  @NonNull
  public final Switch mustCb;

  @NonNull
  public final LinearLayout mustLinearL;

  @NonNull
  public final TextView mustTv;

  /**
   * An app-defined view found by the same ID lookup as the platform widgets; its own behaviour
   * lives in its class.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView selectPropertiesBtn;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View view;

  /**
   * Private, so only bind builds it, and only once all fourteen children have been found.
   */
  private FragmentProductFeedingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout arrtriMainRl, @NonNull TextView arrtriTlTv,
      @NonNull RecyclerView attriListView, @NonNull RelativeLayout attributeLl, @NonNull View line,
      @NonNull Switch mustCb, @NonNull LinearLayout mustLinearL, @NonNull TextView mustTv,
      @NonNull NoDataView noDataView, @NonNull TextView saveBtn,
      @NonNull TextView selectPropertiesBtn, @NonNull TextView sortTv,
      @NonNull TitleBarView titleBar, @NonNull View view) {
    this.rootView = rootView;
    this.arrtriMainRl = arrtriMainRl;
    this.arrtriTlTv = arrtriTlTv;
    this.attriListView = attriListView;
    this.attributeLl = attributeLl;
    this.line = line;
    this.mustCb = mustCb;
    this.mustLinearL = mustLinearL;
    this.mustTv = mustTv;
    this.noDataView = noDataView;
    this.saveBtn = saveBtn;
    this.selectPropertiesBtn = selectPropertiesBtn;
    this.sortTv = sortTv;
    this.titleBar = titleBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFeedingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here because attaching inside inflate would return the parent instead
    // of the layout root; the root is added by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_product_feeding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFeedingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can report exactly which view was absent.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return, and falls through to
    // the throw below.
    missingId: {
      id = R.id.arrtriMainRl;
      RelativeLayout arrtriMainRl = ViewBindings.findChildViewById(rootView, id);
      if (arrtriMainRl == null) {
        break missingId;
      }

      id = R.id.arrtriTlTv;
      TextView arrtriTlTv = ViewBindings.findChildViewById(rootView, id);
      if (arrtriTlTv == null) {
        break missingId;
      }

      id = R.id.attriListView;
      RecyclerView attriListView = ViewBindings.findChildViewById(rootView, id);
      if (attriListView == null) {
        break missingId;
      }

      id = R.id.attributeLl;
      RelativeLayout attributeLl = ViewBindings.findChildViewById(rootView, id);
      if (attributeLl == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view type carrying this ID satisfies the lookup, since the target type is plain View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mustCb;
      Switch mustCb = ViewBindings.findChildViewById(rootView, id);
      if (mustCb == null) {
        break missingId;
      }

      id = R.id.mustLinearL;
      LinearLayout mustLinearL = ViewBindings.findChildViewById(rootView, id);
      if (mustLinearL == null) {
        break missingId;
      }

      id = R.id.mustTv;
      TextView mustTv = ViewBindings.findChildViewById(rootView, id);
      if (mustTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selectPropertiesBtn;
      TextView selectPropertiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPropertiesBtn == null) {
        break missingId;
      }

      // The resource ID sort_tv is spelled differently from the field sortTv, so a change to that
      // ID in the layout must be matched here.
      id = R.id.sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, where several are the same type, so a
      // swapped pair would still compile.
      return new FragmentProductFeedingBinding((ConstraintLayout) rootView, arrtriMainRl, arrtriTlTv,
          attriListView, attributeLl, line, mustCb, mustLinearL, mustTv, noDataView, saveBtn,
          selectPropertiesBtn, sortTv, titleBar, view);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
