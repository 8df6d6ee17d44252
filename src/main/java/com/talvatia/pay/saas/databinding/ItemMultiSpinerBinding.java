/*
 * Binds the item_multi_spiner layout to typed fields. Either inflate builds the view tree from
 * that layout and hands its root to bind, or a caller passes an already inflated tree to bind
 * directly. bind looks up each required child by id, then either builds the binding or throws. The
 * root RelativeLayout is returned by getRoot and is also stored as multidropRl, so both name the
 * same view. All fields are final and are set once, in the private constructor that bind calls.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemMultiSpinerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mulDropCb;

  @NonNull
  public final TextView mulDropTextView;

  @NonNull
  public final RelativeLayout multidropRl;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rightIv;

  @NonNull
  public final ListViewForScrollView secondListView;

  private ItemMultiSpinerBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox mulDropCb,
      @NonNull TextView mulDropTextView, @NonNull RelativeLayout multidropRl,
      @NonNull ImageView rightIcon, @NonNull RelativeLayout rightIv,
      @NonNull ListViewForScrollView secondListView) {
    this.rootView = rootView;
    this.mulDropCb = mulDropCb;
    this.mulDropTextView = mulDropTextView;
    this.multidropRl = multidropRl;
    this.rightIcon = rightIcon;
    this.rightIv = rightIv;
    this.secondListView = secondListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSpinerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSpinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, because attaching through
    // it would return the parent instead of the layout root; the parent is still passed so the
    // root gets matching layout parameters.
    View root = inflater.inflate(R.layout.item_multi_spiner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSpinerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mulDropCb;
      CheckBox mulDropCb = ViewBindings.findChildViewById(rootView, id);
      if (mulDropCb == null) {
        break missingId;
      }

      id = R.id.mulDropTextView;
      TextView mulDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (mulDropTextView == null) {
        break missingId;
      }

      // Here the root is cast rather than looked up, so a root that is not a RelativeLayout fails
      // with ClassCastException instead of the missing-view exception.
      RelativeLayout multidropRl = (RelativeLayout) rootView;

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightIv;
      RelativeLayout rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.secondListView;
      ListViewForScrollView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      return new ItemMultiSpinerBinding((RelativeLayout) rootView, mulDropCb, mulDropTextView,
          multidropRl, rightIcon, rightIv, secondListView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
