/*
 * Binds the item_search_result layout, a LinearLayout holding group, icon, name and tag views, to
 * typed public fields. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It either builds the binding from all four views or throws, naming the first one
 * that is absent. A holder can keep the returned instance and read its fields instead of searching
 * the view tree again.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tagTv;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView groupTv,
      @NonNull ImageView iconIv, @NonNull TextView nameTv, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.groupTv = groupTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A real parent with attachToRoot false still gives the root the parent's layout params.
    // Because addView is called by hand afterwards, a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labelled block with id still set to that view. For example, if
    // groupTv and iconIv are found but nameTv is not, the exception carries the resource name of
    // nameTv.
    missingId: {
      id = R.id.groupTv;
      TextView groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // This cast expects the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemSearchResultBinding((LinearLayout) rootView, groupTv, iconIv, nameTv, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
