/*
 * Gives typed access to the views of the product properties layout. An inflate method creates the
 * view tree and hands its root to bind, or a caller binds an existing root directly. Bind checks
 * twelve required children in a fixed order and throws on the first one absent; otherwise it
 * returns an instance whose final fields never change.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class FragmentProductPropertiesBinding implements ViewBinding {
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

  @NonNull
  public final TextView batchActionTv;

  @NonNull
  public final View line;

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
   * Called only from bind with non-null views. Parameters follow the field order and several share
   * a type, so the argument order in bind must match this list.
   */
  private FragmentProductPropertiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout arrtriMainRl, @NonNull TextView arrtriTlTv,
      @NonNull RecyclerView attriListView, @NonNull RelativeLayout attributeLl,
      @NonNull TextView batchActionTv, @NonNull View line, @NonNull NoDataView noDataView,
      @NonNull TextView saveBtn, @NonNull TextView selectPropertiesBtn, @NonNull TextView sortTv,
      @NonNull TitleBarView titleBar, @NonNull View view) {
    this.rootView = rootView;
    this.arrtriMainRl = arrtriMainRl;
    this.arrtriTlTv = arrtriTlTv;
    this.attriListView = attriListView;
    this.attributeLl = attributeLl;
    this.batchActionTv = batchActionTv;
    this.line = line;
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
  public static FragmentProductPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only provides layout parameters. Attaching happens
   * through addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentProductPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it holds the id of the first view not found
   * under rootView. For example, if only sortTv is absent, nine lookups succeed and the message
   * names the sort_tv resource.
   */
  @NonNull
  public static FragmentProductPropertiesBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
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

      id = R.id.batchActionTv;
      TextView batchActionTv = ViewBindings.findChildViewById(rootView, id);
      if (batchActionTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // This lookup and the one for line are typed only as View, so any widget with the matching
      // id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed. A root of another type that still
      // contains every id passes the checks and then fails here with ClassCastException.
      return new FragmentProductPropertiesBinding((ConstraintLayout) rootView, arrtriMainRl,
          arrtriTlTv, attriListView, attributeLl, batchActionTv, line, noDataView, saveBtn,
          selectPropertiesBtn, sortTv, titleBar, view);
    }
    // Reached only through a break; the full resource name of the failed id is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
