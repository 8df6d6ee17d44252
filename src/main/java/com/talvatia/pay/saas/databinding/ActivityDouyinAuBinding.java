/*
 * Binds the views of one inflated activity layout to typed fields so callers can reach them
 * without their own findViewById calls. Callers get an instance either from inflate, which builds
 * the layout from its resource and then delegates to bind, or from bind directly on a view that
 * already exists. Bind resolves every required child by ID and builds the object only when all of
 * them are present. Otherwise it throws at the first missing one. Fields are final, so a binding
 * always points at the views found at bind time.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to get an
 * instance.
 */
public final class ActivityDouyinAuBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView douyinIdTitleTv;

  @NonNull
  public final TextView hint1Tv;

  @NonNull
  public final TextView hint2Tv;

  @NonNull
  public final TextView hint3Tv;

  @NonNull
  public final TextView hintTitleTv;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final EditText printerNameEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private ActivityDouyinAuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView douyinIdTitleTv, @NonNull TextView hint1Tv, @NonNull TextView hint2Tv,
      @NonNull TextView hint3Tv, @NonNull TextView hintTitleTv, @NonNull ImageView imgIv,
      @NonNull TextView lookTv, @NonNull EditText printerNameEt, @NonNull TextView titleTv,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.douyinIdTitleTv = douyinIdTitleTv;
    this.hint1Tv = hint1Tv;
    this.hint2Tv = hint2Tv;
    this.hint3Tv = hint3Tv;
    this.hintTitleTv = hintTitleTv;
    this.imgIv = imgIv;
    this.lookTv = lookTv;
    this.printerNameEt = printerNameEt;
    this.titleTv = titleTv;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDouyinAuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDouyinAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach set it would return the parent rather
    // than the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_douyin_au, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDouyinAuBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block, skipping the return and falling through to the throw below,
    // with id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.douyinIdTitleTv;
      TextView douyinIdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (douyinIdTitleTv == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.hint2Tv;
      TextView hint2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint2Tv == null) {
        break missingId;
      }

      id = R.id.hint3Tv;
      TextView hint3Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint3Tv == null) {
        break missingId;
      }

      id = R.id.hintTitleTv;
      TextView hintTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.lookTv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.printerNameEt;
      EditText printerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (printerNameEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is called on a view from another layout.
      return new ActivityDouyinAuBinding((ConstraintLayout) rootView, backIv, douyinIdTitleTv,
          hint1Tv, hint2Tv, hint3Tv, hintTitleTv, imgIv, lookTv, printerNameEt, titleTv, viewTop);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the exception
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
