/*
 * Binds the layout_search_vip view tree to typed fields. inflate builds the view from
 * R.layout.layout_search_vip and hands it to bind. bind looks up four children by id, wraps the
 * searchLy child in its own IncludeSearchVipLayoutBinding, and passes everything with the root
 * RelativeLayout to the private constructor. Each field is final and set once there, so a binding
 * keeps pointing at the views found when bind ran.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutSearchVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView relatedSearchRw;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final IncludeSearchVipLayoutBinding searchLy;

  @NonNull
  public final RelativeLayout topRL;

  private LayoutSearchVipBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView relatedSearchRw, @NonNull FrameLayout searchFl,
      @NonNull IncludeSearchVipLayoutBinding searchLy, @NonNull RelativeLayout topRL) {
    this.rootView = rootView;
    this.relatedSearchRw = relatedSearchRw;
    this.searchFl = searchFl;
    this.searchLy = searchLy;
    this.topRL = topRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout root rather than the parent, so bind
    // receives the view it expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_search_vip, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchVipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.relatedSearchRw;
      RecyclerView relatedSearchRw = ViewBindings.findChildViewById(rootView, id);
      if (relatedSearchRw == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchLy;
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      // searchLy is an included layout, so it is bound through its own binding class instead of
      // being stored as a raw View; that class's bind does its own lookups inside searchLy.
      IncludeSearchVipLayoutBinding binding_searchLy = IncludeSearchVipLayoutBinding.bind(searchLy);

      id = R.id.topRL;
      RelativeLayout topRL = ViewBindings.findChildViewById(rootView, id);
      if (topRL == null) {
        break missingId;
      }

      // Reached only after every child was found; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new LayoutSearchVipBinding((RelativeLayout) rootView, relatedSearchRw, searchFl,
          binding_searchLy, topRL);
    }
    // Reached only through a break, with id still holding the first missing child's resource id.
    // For example, if searchFl is absent, id is R.id.searchFl and the message names it. Lookups
    // stop at the first failure, so only one id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
