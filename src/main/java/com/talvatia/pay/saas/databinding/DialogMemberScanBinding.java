/*
 * Binds the member scan dialog layout, whose root is a CardView, to three typed children: a close
 * icon, the RelativeLayout around it and a MemberDisInfoView. inflate creates the tree and
 * delegates to bind. bind either returns a binding holding every child or throws an exception
 * naming the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberDisInfoView;

public final class DialogMemberScanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout closeRl;

  @NonNull
  public final MemberDisInfoView memberInfoView;

  /**
   * Only bind calls this, once all three lookups have returned non-null views.
   */
  private DialogMemberScanBinding(@NonNull CardView rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout closeRl, @NonNull MemberDisInfoView memberInfoView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.closeRl = closeRl;
    this.memberInfoView = memberInfoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching happens
    // separately so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_member_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order closeIv, closeRl, memberInfoView. If closeIv is absent, the later
    // two are never searched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.closeRl;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      MemberDisInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new DialogMemberScanBinding((CardView) rootView, closeIv, closeRl, memberInfoView);
    }
    // Converts the failing ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
