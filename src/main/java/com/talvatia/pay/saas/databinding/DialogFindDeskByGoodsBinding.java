/*
 * Exposes the child views of the layout dialog_find_desk_by_goods as typed fields on top of a
 * LinearLayout root. inflate creates the tree and hands its root to bind, which resolves six
 * children by ID in order and throws naming the first missing one. The root is stored both in the
 * private rootView_ that getRoot returns and in the public rootView field, so the two are the same
 * object. parentView is an ordinary child found by ID, not the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogFindDeskByGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView findDeskRy;

  @NonNull
  public final EditText goodsNameEt;

  @NonNull
  public final NoDataView noDataView;

  /**
   * A LinearLayout found by ID inside the root, so it is a different view from rootView, which is
   * the root itself.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * Taken from the root passed to bind rather than searched for, so it adds no missing-view check.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView searchTv;

  private DialogFindDeskByGoodsBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView closeIv, @NonNull RecyclerView findDeskRy, @NonNull EditText goodsNameEt,
      @NonNull NoDataView noDataView, @NonNull LinearLayout parentView,
      @NonNull LinearLayout rootView, @NonNull TextView searchTv) {
    this.rootView_ = rootView_;
    this.closeIv = closeIv;
    this.findDeskRy = findDeskRy;
    this.goodsNameEt = goodsNameEt;
    this.noDataView = noDataView;
    this.parentView = parentView;
    this.rootView = rootView;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogFindDeskByGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes do not become LayoutParams until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindDeskByGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the real attach is the addView below, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_find_desk_by_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindDeskByGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so after a break it names the missing view; with closeIv and
    // searchTv both absent, closeIv is reported because it is searched first.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.findDeskRy;
      RecyclerView findDeskRy = ViewBindings.findChildViewById(rootView, id);
      if (findDeskRy == null) {
        break missingId;
      }

      id = R.id.goodsNameEt;
      EditText goodsNameEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameEt == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after parentView is found and before searchTv is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // The cast root fills rootView_ and the local rootView_ fills the public rootView field; the
      // names cross over, but both are the same view.
      return new DialogFindDeskByGoodsBinding((LinearLayout) rootView, closeIv, findDeskRy,
          goodsNameEt, noDataView, parentView, rootView_, searchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
