/*
 * Connects the activity_member_dis_info layout's root LinearLayout and its four required children
 * to typed final fields. inflate hands the inflated root to bind, which looks up each id in turn
 * and builds the instance only when all four exist; otherwise it throws with the name of the first
 * missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberDisInfoView;

public final class ActivityMemberDisInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MemberDisInfoView memberInfoView;

  @NonNull
  public final TextView queryTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final EditText searchEt;

  /**
   * Private, so instances come only from bind, and the argument order must match the call there.
   */
  private ActivityMemberDisInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MemberDisInfoView memberInfoView, @NonNull TextView queryTv,
      @NonNull ImageView rightIv, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.memberInfoView = memberInfoView;
    this.queryTv = queryTv;
    this.rightIv = rightIv;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind; attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_member_dis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break leaves the first missing one in id. Example:
   * if queryTv is absent, the message ends in id/queryTv and rightIv is not searched.
   */
  @NonNull
  public static ActivityMemberDisInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.memberInfoView;
      MemberDisInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.queryTv;
      TextView queryTv = ViewBindings.findChildViewById(rootView, id);
      if (queryTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // All four children were found; the cast fails with a ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivityMemberDisInfoBinding((LinearLayout) rootView, memberInfoView, queryTv,
          rightIv, searchEt);
    }
    // getResourceName makes the id readable in the message and throws Resources.NotFoundException
    // for an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
