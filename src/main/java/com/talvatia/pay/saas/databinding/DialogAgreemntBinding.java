/*
 * Exposes the children of the dialog_agreemnt layout, whose root is a CardView, as seven TextViews
 * and one ImageView. The inflate overloads create the tree and delegate to bind, the only caller
 * of the private constructor. bind resolves each ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DialogAgreemntBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView noArgeeBtn;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAgree;

  private DialogAgreemntBinding(@NonNull CardView rootView, @NonNull TextView content1,
      @NonNull TextView content2, @NonNull TextView hintTv, @NonNull TextView noArgeeBtn,
      @NonNull ImageView selectIv, @NonNull TextView submitBtn, @NonNull TextView titleTv,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.hintTv = hintTv;
    this.noArgeeBtn = noArgeeBtn;
    this.selectIv = selectIv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreemntBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is deferred to
    // the check below, which needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_agreemnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreemntBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only route to the throw after it; a normal run leaves
    // through the return at its end.
    missingId: {
      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.noArgeeBtn;
      TextView noArgeeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noArgeeBtn == null) {
        break missingId;
      }

      // selectIv is the single ImageView lookup; a view with this ID of another class causes a
      // ClassCastException on assignment.
      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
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

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even with all eight
      // children present.
      return new DialogAgreemntBinding((CardView) rootView, content1, content2, hintTv, noArgeeBtn,
          selectIv, submitBtn, titleTv, tvAgree);
    }
    // For example, a layout lacking hintTv gets past content1 and content2 and breaks at the third
    // lookup, so the message names hintTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
