/*
 * Binds the item_poi layout, which has a RelativeLayout root holding two TextViews and one
 * ImageView, to typed fields. Both inflate overloads build the tree and pass its root to bind,
 * which searches the root's descendants by id in a fixed order. When every lookup succeeds, bind
 * creates the holder; otherwise it throws, naming the first id that was not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView poiAdressTv;

  @NonNull
  public final TextView poiNmTv;

  @NonNull
  public final ImageView selectIv;

  private ItemPoiBinding(@NonNull RelativeLayout rootView, @NonNull TextView poiAdressTv,
      @NonNull TextView poiNmTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.poiAdressTv = poiAdressTv;
    this.poiNmTv = poiNmTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params that fit
    // that parent; addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.item_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poiAdressTv;
      TextView poiAdressTv = ViewBindings.findChildViewById(rootView, id);
      if (poiAdressTv == null) {
        break missingId;
      }

      id = R.id.poiNmTv;
      TextView poiNmTv = ViewBindings.findChildViewById(rootView, id);
      if (poiNmTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemPoiBinding((RelativeLayout) rootView, poiAdressTv, poiNmTv, selectIv);
    }
    // Only reached through a break, with id set to the view that failed, e.g. selectIv when it is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
