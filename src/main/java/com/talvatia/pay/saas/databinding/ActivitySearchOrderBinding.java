/*
 * Gives typed access to the views of the order search layout, one of which is optional. inflate
 * builds R.layout.activity_search_order and passes the root to bind. bind resolves the six
 * required views by id and throws a NullPointerException naming the first absent one, while
 * filterTypeTv is looked up without a check and may be null. getRoot returns the ConstraintLayout
 * root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivitySearchOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backTv;

  /**
   * Unlike the other view fields, this one can be null, so callers must check it before use.
   */
  @Nullable
  public final TextView filterTypeTv;

  @NonNull
  public final RecyclerView memberListRw;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final AutoCompleteTextView searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout titleBaseView;

  /**
   * Only bind calls this; filterTypeTv is the one argument that may be null.
   */
  private ActivitySearchOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backTv,
      @Nullable TextView filterTypeTv, @NonNull RecyclerView memberListRw,
      @NonNull ImageView scanIv, @NonNull AutoCompleteTextView searchEt,
      @NonNull LinearLayout searchLayout, @NonNull RelativeLayout titleBaseView) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.filterTypeTv = filterTypeTv;
    this.memberListRw = memberListRw;
    this.scanIv = scanIv;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root, not the parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      TextView filterTypeTv = ViewBindings.findChildViewById(rootView, R.id.filterTypeTv);

      // The optional lookup above passes its id directly instead of assigning id, so id still
      // holds R.id.backTv at this point. That is harmless, because a null optional result never
      // triggers a break.
      id = R.id.memberListRw;
      RecyclerView memberListRw = ViewBindings.findChildViewById(rootView, id);
      if (memberListRw == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      // The local is typed AutoCompleteTextView, so the searchEt entry must be that class or a
      // subclass; otherwise the assignment throws ClassCastException rather than taking the
      // missing-id path.
      AutoCompleteTextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      // filterTypeTv is passed through even when null. The cast assumes the root is a
      // ConstraintLayout.
      return new ActivitySearchOrderBinding((ConstraintLayout) rootView, backTv, filterTypeTv,
          memberListRw, scanIv, searchEt, searchLayout, titleBaseView);
    }
    // The message names only the first missing required view; an absent filterTypeTv never reaches
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
