/*
 * Wraps the frament_batch_setting layout in a typed holder with four required children: a
 * TitleBarView, a Button, a TextView and a RecyclerView. The inflate overloads build the tree and
 * delegate to bind, which finds each child by id and calls the private constructor only when all
 * four are present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FramentBatchSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView selectMoreSettingTv;

  @NonNull
  public final RecyclerView settingRw;

  private FramentBatchSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull Button nextBtn,
      @NonNull TextView selectMoreSettingTv, @NonNull RecyclerView settingRw) {
    this.rootView = rootView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.nextBtn = nextBtn;
    this.selectMoreSettingTv = selectMoreSettingTv;
    this.settingRw = settingRw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentBatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentBatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape the root's layout params; attaching is left to addView below,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.frament_batch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentBatchSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the error code after the block with id still set. The first missing
    // id in the order include_title_bar_layout, nextBtn, selectMoreSettingTv, settingRw is the one
    // named.
    missingId: {
      // The view under this id is assigned straight to a TitleBarView variable, so it must itself
      // be a TitleBarView or the assignment throws ClassCastException.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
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

      id = R.id.settingRw;
      RecyclerView settingRw = ViewBindings.findChildViewById(rootView, id);
      if (settingRw == null) {
        break missingId;
      }

      return new FramentBatchSettingBinding((ConstraintLayout) rootView, includeTitleBarLayout,
          nextBtn, selectMoreSettingTv, settingRw);
    }
    // For example, a missing settingRw yields a message ending in package:id/settingRw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
