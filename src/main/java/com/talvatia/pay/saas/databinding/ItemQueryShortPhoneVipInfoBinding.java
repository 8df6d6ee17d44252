/*
 * Holds direct references to the seven child views of R.layout.item_query_short_phone_vip_info,
 * whose root is a RelativeLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemQueryShortPhoneVipInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final TextView vipPhoneTv;

  private ItemQueryShortPhoneVipInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceTv, @NonNull ImageView imgIv, @NonNull LinearLayout leftLayout,
      @NonNull TextView levelNameTv, @NonNull LinearLayout rightLayout,
      @NonNull TextView vipNameTv, @NonNull TextView vipPhoneTv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.imgIv = imgIv;
    this.leftLayout = leftLayout;
    this.levelNameTv = levelNameTv;
    this.rightLayout = rightLayout;
    this.vipNameTv = vipNameTv;
    this.vipPhoneTv = vipPhoneTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes only take effect once the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_query_short_phone_vip_info, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryShortPhoneVipInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup its id is stored in id, so a break leaves that id set for the code after
    // the block. For example, if balanceTv and imgIv are found but leftLayout is not, id still
    // holds R.id.leftLayout and the exception names it.
    missingId: {
      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.vipNameTv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.vipPhoneTv;
      TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPhoneTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, so any other root type fails here even
      // when all seven children exist.
      return new ItemQueryShortPhoneVipInfoBinding((RelativeLayout) rootView, balanceTv, imgIv,
          leftLayout, levelNameTv, rightLayout, vipNameTv, vipPhoneTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
