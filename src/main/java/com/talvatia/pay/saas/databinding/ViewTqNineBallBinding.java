/*
 * Binds the nine children of the view_tq_nine_ball layout: a FlexboxLayout plus eight text views.
 * inflate requires a parent, puts the layout's content directly into it and binds that parent, so
 * the binding's root is the caller's container. bind checks each child in field order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise all nine references are kept
 * in final fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewTqNineBallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as FlexboxLayout, so the view with id ll_points must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout llPoints;

  @NonNull
  public final TextView tvBigGold;

  @NonNull
  public final TextView tvFoul;

  @NonNull
  public final TextView tvGoldNine;

  @NonNull
  public final TextView tvHandicap;

  @NonNull
  public final TextView tvLittleGold;

  @NonNull
  public final TextView tvNormalWin;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPoint;

  private ViewTqNineBallBinding(@NonNull View rootView, @NonNull FlexboxLayout llPoints,
      @NonNull TextView tvBigGold, @NonNull TextView tvFoul, @NonNull TextView tvGoldNine,
      @NonNull TextView tvHandicap, @NonNull TextView tvLittleGold, @NonNull TextView tvNormalWin,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerPoint) {
    this.rootView = rootView;
    this.llPoints = llPoints;
    this.tvBigGold = tvBigGold;
    this.tvFoul = tvFoul;
    this.tvGoldNine = tvGoldNine;
    this.tvHandicap = tvHandicap;
    this.tvLittleGold = tvLittleGold;
    this.tvNormalWin = tvNormalWin;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPoint = tvPlayerPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTqNineBallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since the view tree is built
    // inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the content to parent itself.
    inflater.inflate(R.layout.view_tq_nine_ball, parent);
    // Because parent is bound, getRoot later returns the same object the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewTqNineBallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If tv_foul is the first id not found, the block exits there and the exception names
      // tv_foul, even if later ids are also missing.
      id = R.id.ll_points;
      FlexboxLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.tv_big_gold;
      TextView tvBigGold = ViewBindings.findChildViewById(rootView, id);
      if (tvBigGold == null) {
        break missingId;
      }

      id = R.id.tv_foul;
      TextView tvFoul = ViewBindings.findChildViewById(rootView, id);
      if (tvFoul == null) {
        break missingId;
      }

      id = R.id.tv_gold_nine;
      TextView tvGoldNine = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNine == null) {
        break missingId;
      }

      id = R.id.tv_handicap;
      TextView tvHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvHandicap == null) {
        break missingId;
      }

      id = R.id.tv_little_gold;
      TextView tvLittleGold = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleGold == null) {
        break missingId;
      }

      id = R.id.tv_normal_win;
      TextView tvNormalWin = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalWin == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_point;
      TextView tvPlayerPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPoint == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view type may serve as root.
      return new ViewTqNineBallBinding(rootView, llPoints, tvBigGold, tvFoul, tvGoldNine,
          tvHandicap, tvLittleGold, tvNormalWin, tvPlayerName, tvPlayerPoint);
    }
    // The failure surfaces as a NullPointerException carrying the resource name of the last id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
