/*
 * Binds the view_vip_times_card_list layout, a LinearLayout root holding a title, a NoDataView and
 * a SpeedRecyclerView. Either inflate overload creates the tree and passes the root to bind. bind
 * fails with a NullPointerException naming the first child it cannot find, so every field of a
 * returned binding refers to a real view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.ui.relecyclerViewGrallery.SpeedRecyclerView;

public final class ViewVipTimesCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyCardTitleTv;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final SpeedRecyclerView tmCardRw;

  private ViewVipTimesCardListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyCardTitleTv, @NonNull NoDataView emptyDataView,
      @NonNull SpeedRecyclerView tmCardRw) {
    this.rootView = rootView;
    this.buyCardTitleTv = buyCardTitleTv;
    this.emptyDataView = emptyDataView;
    this.tmCardRw = tmCardRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipTimesCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root, reached through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipTimesCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.view_vip_times_card_list, parent, false);
    // Passing true with a null parent throws NullPointerException here, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipTimesCardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With three lookups, a missing emptyDataView stops the search before tmCardRw is checked.
    missingId: {
      id = R.id.buyCardTitleTv;
      TextView buyCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCardTitleTv == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.tmCardRw;
      SpeedRecyclerView tmCardRw = ViewBindings.findChildViewById(rootView, id);
      if (tmCardRw == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that root type; binding a different root throws
      // ClassCastException.
      return new ViewVipTimesCardListBinding((LinearLayout) rootView, buyCardTitleTv, emptyDataView,
          tmCardRw);
    }
    // getResourceName gives the readable name of the missing id for the message; it throws if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
