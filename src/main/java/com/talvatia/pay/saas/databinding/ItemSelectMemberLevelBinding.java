/*
 * Binds the member-level row, a RelativeLayout that holds a level-name text view and a selection
 * image view. Both inflate paths finish in bind, which looks up the name view before the image
 * view. If either is absent, bind throws a NullPointerException that names the missing id, so
 * callers never receive a binding with null fields.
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

public final class ItemSelectMemberLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memberLevelNameTv;

  @NonNull
  public final ImageView selectIv;

  private ItemSelectMemberLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView memberLevelNameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.memberLevelNameTv = memberLevelNameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the value returned here is the inflated root rather
    // than the parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_member_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMemberLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.memberLevelNameTv;
      TextView memberLevelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; a different root type makes this cast throw
      // ClassCastException.
      return new ItemSelectMemberLevelBinding((RelativeLayout) rootView, memberLevelNameTv,
          selectIv);
    }
    // id holds whichever lookup broke out of the block; if memberLevelNameTv is missing, selectIv
    // is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
