/*
 * Wraps the dialog_pay_pos_wait layout in one object holding its root LinearLayout and seven child
 * views. Both inflate overloads build the view tree and pass it to bind, which finds each child by
 * id and hands all of them to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. The fields are final, so a binding stays tied to the one tree it was made
 * from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPayPosWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView paySsnTv;

  @NonNull
  public final TextView titleTv;

  private DialogPayPosWaitBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull Button cancelBtn, @NonNull ImageView gifIv, @NonNull ImageView logoIv,
      @NonNull TextView orderNoTv, @NonNull TextView paySsnTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cancelBtn = cancelBtn;
    this.gifIv = gifIv;
    this.logoIv = logoIv;
    this.orderNoTv = orderNoTv;
    this.paySsnTv = paySsnTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPosWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPosWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, because with true the inflater would return the
    // parent, and bind would then search the wrong view. A true attachToParent with a null parent
    // reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pay_pos_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPosWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it set to the first missing one.
    // If amtTv is found but cancelBtn is not, the message names cancelBtn and the later ids are
    // never searched.
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.gifIv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.paySsnTv;
      TextView paySsnTv = ViewBindings.findChildViewById(rootView, id);
      if (paySsnTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all seven
      // children were found.
      return new DialogPayPosWaitBinding((LinearLayout) rootView, amtTv, cancelBtn, gifIv, logoIv,
          orderNoTv, paySsnTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
