/*
 * Binds the item_shop_keeper_server layout: a RelativeLayout root holding a RecyclerView and a
 * title TextView. inflate creates the tree and passes its root to bind. bind finds both children
 * by id and builds the binding only if both exist; otherwise it throws and names the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemShopKeeperServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list inside the item. Its adapter and layout manager are not set here and remain the
   * caller's job.
   */
  @NonNull
  public final RecyclerView funcRw;

  @NonNull
  public final TextView menuTitleTv;

  private ItemShopKeeperServerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView funcRw, @NonNull TextView menuTitleTv) {
    this.rootView = rootView;
    this.funcRw = funcRw;
    this.menuTitleTv = menuTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopKeeperServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopKeeperServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned. Attachment happens through addView when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_keeper_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * funcRw is looked up before menuTitleTv. If both are missing, only funcRw's id appears in the
   * error.
   */
  @NonNull
  public static ItemShopKeeperServerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.funcRw;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment.
      RecyclerView funcRw = ViewBindings.findChildViewById(rootView, id);
      if (funcRw == null) {
        break missingId;
      }

      id = R.id.menuTitleTv;
      TextView menuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTv == null) {
        break missingId;
      }

      // Reached only when both children are found. The cast requires the root to be a
      // RelativeLayout.
      return new ItemShopKeeperServerBinding((RelativeLayout) rootView, funcRw, menuTitleTv);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
