/*
 * Wraps dialog_busi_model_layout, giving typed access to a LinearLayout, a RecyclerView, two
 * Buttons and the RelativeLayout root. inflate creates the views and calls bind. bind looks up
 * btnLayout, busiGridView, cancelBtn and submitBtn in that order and throws a NullPointerException
 * naming the first one absent. Otherwise it casts the root and constructs the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogBusiModelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  /**
   * Only the RecyclerView instance is bound here; its adapter and layout manager are not set and
   * remain the caller's job.
   */
  @NonNull
  public final RecyclerView busiGridView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button submitBtn;

  private DialogBusiModelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull RecyclerView busiGridView,
      @NonNull Button cancelBtn, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.busiGridView = busiGridView;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusiModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusiModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached by the inflater, so when attachToParent is true the single addView below is
    // the only attach; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_busi_model_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusiModelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      // busiGridView is looked up anywhere below the root, so it can sit inside btnLayout or
      // elsewhere without changes to this code.
      id = R.id.busiGridView;
      RecyclerView busiGridView = ViewBindings.findChildViewById(rootView, id);
      if (busiGridView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new DialogBusiModelLayoutBinding((RelativeLayout) rootView, btnLayout, busiGridView,
          cancelBtn, submitBtn);
    }
    // Example: with btnLayout and busiGridView found but cancelBtn absent, id holds
    // R.id.cancelBtn, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
