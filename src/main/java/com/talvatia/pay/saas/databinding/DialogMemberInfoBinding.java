/*
 * Gives typed access to two custom views, a MemberInfoUView and a TitleBarView, inside the
 * CardView-rooted dialog_member_info layout. bind finds memberInfoView and then titleBaseView,
 * then builds the binding. If one is absent, it throws a NullPointerException with the resource
 * name of the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class DialogMemberInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MemberInfoUView memberInfoView;

  @NonNull
  public final TitleBarView titleBaseView;

  private DialogMemberInfoBinding(@NonNull CardView rootView,
      @NonNull MemberInfoUView memberInfoView, @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.memberInfoView = memberInfoView;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView root comes back for bind. The parent only provides
    // layout params, and attaching through addView requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.memberInfoView;
      // The result is cast to MemberInfoUView on assignment, so a different view type under this
      // id throws ClassCastException instead of the missing-view error.
      MemberInfoUView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Reached only when both views are found; the root cast needs a CardView.
      return new DialogMemberInfoBinding((CardView) rootView, memberInfoView, titleBaseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
