/*
 * Binds item_acount, a ConstraintLayout row with two text views and an image. inflate builds the
 * row, and bind resolves the three children by ID before handing them to the private constructor.
 * bind either returns a complete binding or throws naming the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemAcountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView mchntNameTv;

  @NonNull
  public final ImageView mnImgIv;

  private ItemAcountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountTv,
      @NonNull TextView mchntNameTv, @NonNull ImageView mnImgIv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.mchntNameTv = mchntNameTv;
    this.mnImgIv = mnImgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to here, so the row's own root is what
    // bind receives; attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_acount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcountBinding bind(@NonNull View rootView) {
    int id;
    // Checks accountTv, mchntNameTv and mnImgIv in that order. The first null jumps to the error
    // path with id still set to that view's ID.
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.mchntNameTv;
      TextView mchntNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntNameTv == null) {
        break missingId;
      }

      id = R.id.mnImgIv;
      ImageView mnImgIv = ViewBindings.findChildViewById(rootView, id);
      if (mnImgIv == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new ItemAcountBinding((ConstraintLayout) rootView, accountTv, mchntNameTv, mnImgIv);
    }
    // Resolves the int ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
