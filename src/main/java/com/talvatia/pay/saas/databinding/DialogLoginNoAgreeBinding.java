/*
 * Binds the dialog_login_no_agree layout, a CardView root holding a LinearLayout, a content text
 * and two TextView buttons, to named fields. bind resolves btnLayout, contentTv and noArgeeBtn by
 * id, takes rootCard straight from the root, and then resolves submitBtn. A missing id stops bind
 * with a NullPointerException naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogLoginNoAgreeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView noArgeeBtn;

  /**
   * Refers to the same CardView object as rootView, since bind sets both from the root passed in.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView submitBtn;

  private DialogLoginNoAgreeBinding(@NonNull CardView rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView contentTv, @NonNull TextView noArgeeBtn, @NonNull CardView rootCard,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.contentTv = contentTv;
    this.noArgeeBtn = noArgeeBtn;
    this.rootCard = rootCard;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginNoAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginNoAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the CardView root. Attaching happens
    // below and needs a non-null parent when it is requested.
    View root = inflater.inflate(R.layout.dialog_login_no_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginNoAgreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.noArgeeBtn;
      TextView noArgeeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noArgeeBtn == null) {
        break missingId;
      }

      // No lookup here: rootCard is taken as the root itself, so id is not reassigned and this
      // step cannot break to the error. A root that is not a CardView throws ClassCastException
      // instead.
      CardView rootCard = (CardView) rootView;

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new DialogLoginNoAgreeBinding((CardView) rootView, btnLayout, contentTv, noArgeeBtn,
          rootCard, submitBtn);
    }
    // If submitBtn is missing, id still holds R.id.submitBtn, because the rootCard step did not
    // change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
