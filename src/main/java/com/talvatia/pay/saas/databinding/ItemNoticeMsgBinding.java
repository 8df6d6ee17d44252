/*
 * Binds the item_notice_msg layout, a RelativeLayout root, to five TextViews and one view stored
 * as a plain View. inflate builds the tree, optionally attaches it to a parent, and passes the
 * root to bind. bind resolves contentTv, dateTv, noticeTitleTv, orderNoTv, readStatusView and
 * shopNameTv in that order. If every one is found, bind returns a binding with all six fields set;
 * if one is missing, it throws NullPointerException naming the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemNoticeMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView noticeTitleTv;

  @NonNull
  public final TextView orderNoTv;

  /**
   * Typed as View, so the lookup succeeds whatever view class the layout uses under
   * readStatusView.
   */
  @NonNull
  public final View readStatusView;

  @NonNull
  public final TextView shopNameTv;

  private ItemNoticeMsgBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView dateTv, @NonNull TextView noticeTitleTv, @NonNull TextView orderNoTv,
      @NonNull View readStatusView, @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.noticeTitleTv = noticeTitleTv;
    this.orderNoTv = orderNoTv;
    this.readStatusView = readStatusView;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; if it were true, the parent
    // would come back and bind would look for children in the wrong tree.
    View root = inflater.inflate(R.layout.item_notice_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.noticeTitleTv;
      TextView noticeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.readStatusView;
      View readStatusView = ViewBindings.findChildViewById(rootView, id);
      if (readStatusView == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; another type throws ClassCastException once all six
      // lookups have succeeded.
      return new ItemNoticeMsgBinding((RelativeLayout) rootView, contentTv, dateTv, noticeTitleTv,
          orderNoTv, readStatusView, shopNameTv);
    }
    // Converted to a name so the message identifies the view, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
