/*
 * Binds the coach item layout, whose root is a CardView, to nine typed child fields. Both inflate
 * overloads end in bind, which looks up the children in field order and stops at the first absent
 * id to report it. Otherwise it passes all of them to the private constructor. Underscored layout
 * ids such as tv_coach_status appear here as camelCase fields such as tvCoachStatus, so a search
 * for a field name should also try the id spelling.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutTqCoachBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as a TextView, so the layout element with this id must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView orderedCountImage;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final LinearLayout pirceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvCoachStatus;

  @NonNull
  public final TextView tvCoachType;

  @NonNull
  public final TextView tvNotWork;

  @NonNull
  public final TextView tvUnit;

  private ItemLayoutTqCoachBinding(@NonNull CardView rootView, @NonNull TextView nameTv,
      @NonNull TextView orderedCountImage, @NonNull ImageView picIv,
      @NonNull LinearLayout pirceLl, @NonNull TextView priceTv, @NonNull TextView tvCoachStatus,
      @NonNull TextView tvCoachType, @NonNull TextView tvNotWork, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.orderedCountImage = orderedCountImage;
    this.picIv = picIv;
    this.pirceLl = pirceLl;
    this.priceTv = priceTv;
    this.tvCoachStatus = tvCoachStatus;
    this.tvCoachType = tvCoachType;
    this.tvNotWork = tvNotWork;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTqCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTqCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching turned off lets the container supply layout params, while the
    // add itself is left to the line below. A null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.item_layout_tq_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTqCoachBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // Nine required lookups run in order. For example, if tv_coach_status is absent, the five
    // lookups before it succeed, id becomes R.id.tv_coach_status, and the thrown message ends in
    // id/tv_coach_status, the layout spelling rather than the field name.
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderedCountImage;
      TextView orderedCountImage = ViewBindings.findChildViewById(rootView, id);
      if (orderedCountImage == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pirceLl;
      LinearLayout pirceLl = ViewBindings.findChildViewById(rootView, id);
      if (pirceLl == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_coach_status;
      TextView tvCoachStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachStatus == null) {
        break missingId;
      }

      id = R.id.tv_coach_type;
      TextView tvCoachType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachType == null) {
        break missingId;
      }

      id = R.id.tvNotWork;
      TextView tvNotWork = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWork == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to CardView here. A root of any other type throws ClassCastException at
      // this point, after every lookup has already passed.
      return new ItemLayoutTqCoachBinding((CardView) rootView, nameTv, orderedCountImage, picIv,
          pirceLl, priceTv, tvCoachStatus, tvCoachType, tvNotWork, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
