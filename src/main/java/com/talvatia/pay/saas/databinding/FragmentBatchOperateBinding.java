/*
 * Binds the views of the fragment_batch_operate layout to typed fields. Both inflate overloads end
 * in bind, which looks up seven required children in order and throws, naming the first one
 * absent. Only when all seven are found does the private constructor store them. This layout's top
 * element must be a RelativeLayout rather than a ConstraintLayout, since bind casts the root to
 * that type.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentBatchOperateBinding implements ViewBinding {
  /**
   * Stored with its RelativeLayout type, which getRoot returns as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Reached only from bind, whose null checks are the sole source of the non-null guarantee on
   * these fields.
   */
  private FragmentBatchOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allSelectTv, @NonNull LinearLayout bottomLy, @NonNull Button cancelBtn,
      @NonNull View line, @NonNull RecyclerView productRw, @NonNull Button submitBtn,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.line = line;
    this.productRw = productRw;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, no parent and so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, and a null result breaks out past the return, so the
    // throw below reports that id. If only productRw is missing, for example, the message names
    // productRw.
    missingId: {
      id = R.id.allSelectTv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.productRw;
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentBatchOperateBinding((RelativeLayout) rootView, allSelectTv, bottomLy,
          cancelBtn, line, productRw, submitBtn, titleBar);
    }
    // getResourceName gives the readable name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
