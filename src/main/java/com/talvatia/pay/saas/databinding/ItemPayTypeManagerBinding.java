/*
 * Binds the pay type manager item, a CardView, to its name text, icon image and disable text.
 * inflate creates the view tree and passes it to bind, which resolves the three ids in order and
 * returns the holder, or throws with the name of the first id not present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemPayTypeManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so callers can use card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView disableTv;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final TextView payTypeNameTv;

  private ItemPayTypeManagerBinding(@NonNull CardView rootView, @NonNull TextView disableTv,
      @NonNull ImageView payTypeIv, @NonNull TextView payTypeNameTv) {
    this.rootView = rootView;
    this.disableTv = disableTv;
    this.payTypeIv = payTypeIv;
    this.payTypeNameTv = payTypeNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ItemPayTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_type_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in order disableTv, payTypeIv, payTypeNameTv; each null skips the rest and
   * the constructor, leaving id at that view's id for the message.
   */
  @NonNull
  public static ItemPayTypeManagerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.disableTv;
      TextView disableTv = ViewBindings.findChildViewById(rootView, id);
      if (disableTv == null) {
        break missingId;
      }

      id = R.id.payTypeIv;
      ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIv == null) {
        break missingId;
      }

      id = R.id.payTypeNameTv;
      TextView payTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeNameTv == null) {
        break missingId;
      }

      return new ItemPayTypeManagerBinding((CardView) rootView, disableTv, payTypeIv, payTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
