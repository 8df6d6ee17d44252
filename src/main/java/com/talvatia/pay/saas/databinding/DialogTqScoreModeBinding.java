/*
 * Binds the dialog_tq_score_mode layout, a LinearLayout root with four required TextViews exposed
 * as public final fields. inflate builds the tree and passes it to bind. bind finds the four ids
 * in order and either constructs the binding or throws, naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogTqScoreModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModeEightBall;

  @NonNull
  public final TextView tvModeNineBall2;

  @NonNull
  public final TextView tvModeNineBall3;

  @NonNull
  public final TextView tvModeNineBall4;

  /**
   * All four views are TextViews, so argument order alone decides which field gets which view;
   * bind must pass them in this order.
   */
  private DialogTqScoreModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModeEightBall, @NonNull TextView tvModeNineBall2,
      @NonNull TextView tvModeNineBall3, @NonNull TextView tvModeNineBall4) {
    this.rootView = rootView;
    this.tvModeEightBall = tvModeEightBall;
    this.tvModeNineBall2 = tvModeNineBall2;
    this.tvModeNineBall3 = tvModeNineBall3;
    this.tvModeNineBall4 = tvModeNineBall4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTqScoreModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTqScoreModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps the layout root as the view
    // handed to bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tq_score_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all four lookups succeed, so a missing id is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static DialogTqScoreModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_mode_eight_ball;
      TextView tvModeEightBall = ViewBindings.findChildViewById(rootView, id);
      if (tvModeEightBall == null) {
        break missingId;
      }

      id = R.id.tv_mode_nine_ball2;
      TextView tvModeNineBall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeNineBall2 == null) {
        break missingId;
      }

      id = R.id.tv_mode_nine_ball3;
      TextView tvModeNineBall3 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeNineBall3 == null) {
        break missingId;
      }

      id = R.id.tv_mode_nine_ball4;
      TextView tvModeNineBall4 = ViewBindings.findChildViewById(rootView, id);
      if (tvModeNineBall4 == null) {
        break missingId;
      }

      return new DialogTqScoreModeBinding((LinearLayout) rootView, tvModeEightBall, tvModeNineBall2,
          tvModeNineBall3, tvModeNineBall4);
    }
    // With tv_mode_eight_ball and tv_mode_nine_ball2 found but tv_mode_nine_ball3 absent, id still
    // holds tv_mode_nine_ball3 here, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
