/*
 * Wraps the activity_product_batch_setting layout, rooted in a ConstraintLayout, in typed
 * references. inflate creates the tree and passes it to bind. bind searches six children in order:
 * a back ImageView, a next button, a TextView, a RecyclerView, a RelativeLayout and a title
 * TextView. It returns only when all six are found; otherwise it throws with the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityProductBatchSettingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView selectMoreSettingTv;

  @NonNull
  public final RecyclerView settingMenuRw;

  @NonNull
  public final RelativeLayout titleLy;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind, so every field holds a view that was actually found.
   */
  private ActivityProductBatchSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull Button nextBtn, @NonNull TextView selectMoreSettingTv,
      @NonNull RecyclerView settingMenuRw, @NonNull RelativeLayout titleLy,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.nextBtn = nextBtn;
    this.selectMoreSettingTv = selectMoreSettingTv;
    this.settingMenuRw = settingMenuRw;
    this.titleLy = titleLy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes get no LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_product_batch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBatchSettingBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.back_iv;
      // Each lookup's declared type must match the layout. If the view under back_iv is not an
      // ImageView, the assignment throws ClassCastException instead of reaching the missing-view
      // path.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.selectMoreSettingTv;
      TextView selectMoreSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (selectMoreSettingTv == null) {
        break missingId;
      }

      id = R.id.settingMenuRw;
      RecyclerView settingMenuRw = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuRw == null) {
        break missingId;
      }

      id = R.id.titleLy;
      // A container is looked up like any leaf view. titleTv below is still searched from
      // rootView, wherever it sits in the tree, not from titleLy.
      RelativeLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new ActivityProductBatchSettingBinding((ConstraintLayout) rootView, backIv, nextBtn,
          selectMoreSettingTv, settingMenuRw, titleLy, titleTv);
    }
    // Turns the failing id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
