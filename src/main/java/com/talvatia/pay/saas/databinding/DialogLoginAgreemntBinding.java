/*
 * Wraps the dialog_login_agreemnt layout, rooted in a CardView, in an object whose fields point at
 * its seven named child views. Callers either go through an inflate overload or pass an
 * already-inflated root to bind. bind checks each id in declaration order. It either returns a
 * complete instance or throws a NullPointerException with the resource name of the first missing
 * id, so a returned binding never holds a null field.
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

public final class DialogLoginAgreemntBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView infoAgreementTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView noArgeeBtn;

  @NonNull
  public final TextView privacyAgreementTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogLoginAgreemntBinding(@NonNull CardView rootView, @NonNull TextView content1,
      @NonNull TextView infoAgreementTv, @NonNull LinearLayout ll, @NonNull TextView noArgeeBtn,
      @NonNull TextView privacyAgreementTv, @NonNull TextView submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.content1 = content1;
    this.infoAgreementTv = infoAgreementTv;
    this.ll = ll;
    this.noArgeeBtn = noArgeeBtn;
    this.privacyAgreementTv = privacyAgreementTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreemntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView root, which bind needs; a true flag
    // here would return the parent instead. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_login_agreemnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreemntBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.infoAgreementTv;
      TextView infoAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (infoAgreementTv == null) {
        break missingId;
      }

      id = R.id.ll;
      // The generic lookup result is cast on assignment, so a view of another type under this id
      // throws ClassCastException instead of breaking to the error below.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.noArgeeBtn;
      TextView noArgeeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noArgeeBtn == null) {
        break missingId;
      }

      id = R.id.privacyAgreementTv;
      TextView privacyAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast requires the layout's top
      // element to be a CardView.
      return new DialogLoginAgreemntBinding((CardView) rootView, content1, infoAgreementTv, ll,
          noArgeeBtn, privacyAgreementTv, submitBtn, titleTv);
    }
    // Runs only after a break. At that point id holds the last id assigned, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
