/*
 * Binds the three required children of the fragment_operate layout to final fields over a
 * LinearLayout root: a LinearLayout, a RecyclerView and a SmartRefreshLayout. inflate builds the
 * view tree and hands its root to bind. bind checks the children in order and throws, naming the
 * first id it cannot find. A binding object therefore exists only when all three children were
 * found.
 */
package com.talvatia.pay.order.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.order.phone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonFunctionFl;

  @NonNull
  public final RecyclerView operateRw;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  private FragmentOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonFunctionFl, @NonNull RecyclerView operateRw,
      @NonNull SmartRefreshLayout refreshRl) {
    this.rootView = rootView;
    this.commonFunctionFl = commonFunctionFl;
    this.operateRw = operateRw;
    this.refreshRl = refreshRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view, with the parent only supplying layout
    // params. attachToParent is handled by the addView call below.
    View root = inflater.inflate(R.layout.fragment_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.commonFunctionFl;
      LinearLayout commonFunctionFl = ViewBindings.findChildViewById(rootView, id);
      if (commonFunctionFl == null) {
        break missingId;
      }

      id = R.id.operateRw;
      RecyclerView operateRw = ViewBindings.findChildViewById(rootView, id);
      if (operateRw == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      SmartRefreshLayout refreshRl = ViewBindings.findChildViewById(rootView, id);
      if (refreshRl == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // all three children were found.
      return new FragmentOperateBinding((LinearLayout) rootView, commonFunctionFl, operateRw,
          refreshRl);
    }
    // id still holds the id of the failed lookup. For example, it is R.id.operateRw when
    // commonFunctionFl was found but operateRw was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
