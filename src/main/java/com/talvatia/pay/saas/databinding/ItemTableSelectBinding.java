/*
 * Binds a RelativeLayout-rooted item layout to the text views downTxt and shopNameTv and the
 * ImageView selectIv. inflate creates the item and forwards its root to bind. bind resolves the
 * three ids in order and throws on the first one that is absent, so every field of a returned
 * binding is non-null.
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

public final class ItemTableSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downTxt;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView shopNameTv;

  private ItemTableSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView downTxt,
      @NonNull ImageView selectIv, @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.downTxt = downTxt;
    this.selectIv = selectIv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload; the item is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after a detached inflate so bind gets the item root. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_table_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableSelectBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.downTxt;
      // A null result from the lookup means no view with this id exists under the root.
      TextView downTxt = ViewBindings.findChildViewById(rootView, id);
      if (downTxt == null) {
        break missingId;
      }

      id = R.id.selectIv;
      // Typed as ImageView; if the layout puts a different view class at this id, this assignment
      // throws ClassCastException.
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // All three children were found. The cast still requires the root to be a RelativeLayout.
      return new ItemTableSelectBinding((RelativeLayout) rootView, downTxt, selectIv, shopNameTv);
    }
    // If both downTxt and shopNameTv are absent, only downTxt is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
