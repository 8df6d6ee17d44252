/*
 * Gives typed, non-null access to the views of item_vp_fast_pay, which are grouped as fields
 * suffixed 1 to 3, each suffix having a FrameLayout, a logo ImageView, a name TextView and a
 * content TextView. Either inflate call ends in bind, which resolves all twelve ids in turn and
 * builds the instance only when none is missing; otherwise it throws, naming the first absent id.
 * The root must be a ConstraintLayout, which bind casts to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the item layout R.layout.item_vp_fast_pay
 *
 * Rather than instantiating instances of this class manually, use the static {@link #inflate}
 * and {@link #bind} methods provided. These will automatically handle inflating, assigning, and binding
 * views to their properties.
 */
public final class ItemVpFastPayBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, final and assigned once; bind has checked it non-null
   * before construction.
   */
  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final TextView contentTv2;

  @NonNull
  public final TextView contentTv3;

  @NonNull
  public final ImageView logoIv1;

  @NonNull
  public final ImageView logoIv2;

  @NonNull
  public final ImageView logoIv3;

  @NonNull
  public final TextView nameTv1;

  @NonNull
  public final TextView nameTv2;

  @NonNull
  public final TextView nameTv3;

  @NonNull
  public final FrameLayout payTypeFl1;

  @NonNull
  public final FrameLayout payTypeFl2;

  @NonNull
  public final FrameLayout payTypeFl3;

  /**
   * Only bind calls this, after all lookups succeed, so no argument is null.
   */
  private ItemVpFastPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv1,
      @NonNull TextView contentTv2, @NonNull TextView contentTv3, @NonNull ImageView logoIv1,
      @NonNull ImageView logoIv2, @NonNull ImageView logoIv3, @NonNull TextView nameTv1,
      @NonNull TextView nameTv2, @NonNull TextView nameTv3, @NonNull FrameLayout payTypeFl1,
      @NonNull FrameLayout payTypeFl2, @NonNull FrameLayout payTypeFl3) {
    this.rootView = rootView;
    this.contentTv1 = contentTv1;
    this.contentTv2 = contentTv2;
    this.contentTv3 = contentTv3;
    this.logoIv1 = logoIv1;
    this.logoIv2 = logoIv2;
    this.logoIv3 = logoIv3;
    this.nameTv1 = nameTv1;
    this.nameTv2 = nameTv2;
    this.nameTv3 = nameTv3;
    this.payTypeFl1 = payTypeFl1;
    this.payTypeFl2 = payTypeFl2;
    this.payTypeFl3 = payTypeFl3;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so layout_ attributes on the root are not applied as layout
   * params, and the result stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static ItemVpFastPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpFastPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, because inflating with attach true
    // would return the parent, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.item_vp_fast_pay, parent, false);
    // A null parent together with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view from this layout; a root of another class throws
   * ClassCastException at the cast below.
   */
  @NonNull
  public static ItemVpFastPayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Checks go contentTv1 to 3, logoIv1 to 3, nameTv1 to 3, then payTypeFl1 to 3; if only nameTv2
    // and payTypeFl1 were missing, the block exits at nameTv2 and that id is reported.
    missingId: {
      id = R.id.contentTv1;
      // The lookup is among rootView's descendants; the generic return adapts to the declared
      // type.
      TextView contentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.contentTv2;
      TextView contentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv2 == null) {
        break missingId;
      }

      id = R.id.contentTv3;
      TextView contentTv3 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv3 == null) {
        break missingId;
      }

      id = R.id.logoIv1;
      ImageView logoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (logoIv1 == null) {
        break missingId;
      }

      id = R.id.logoIv2;
      ImageView logoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (logoIv2 == null) {
        break missingId;
      }

      id = R.id.logoIv3;
      ImageView logoIv3 = ViewBindings.findChildViewById(rootView, id);
      if (logoIv3 == null) {
        break missingId;
      }

      id = R.id.nameTv1;
      TextView nameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (nameTv1 == null) {
        break missingId;
      }

      id = R.id.nameTv2;
      TextView nameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (nameTv2 == null) {
        break missingId;
      }

      id = R.id.nameTv3;
      TextView nameTv3 = ViewBindings.findChildViewById(rootView, id);
      if (nameTv3 == null) {
        break missingId;
      }

      id = R.id.payTypeFl1;
      FrameLayout payTypeFl1 = ViewBindings.findChildViewById(rootView, id);
      if (payTypeFl1 == null) {
        break missingId;
      }

      id = R.id.payTypeFl2;
      FrameLayout payTypeFl2 = ViewBindings.findChildViewById(rootView, id);
      if (payTypeFl2 == null) {
        break missingId;
      }

      id = R.id.payTypeFl3;
      FrameLayout payTypeFl3 = ViewBindings.findChildViewById(rootView, id);
      if (payTypeFl3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ItemVpFastPayBinding((ConstraintLayout) rootView, contentTv1, contentTv2,
          contentTv3, logoIv1, logoIv2, logoIv3, nameTv1, nameTv2, nameTv3, payTypeFl1, payTypeFl2,
          payTypeFl3);
    }
    // Turns the int id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
