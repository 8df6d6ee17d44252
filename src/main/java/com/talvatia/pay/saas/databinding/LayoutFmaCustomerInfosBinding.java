/*
 * Binds the layout_fma_customer_infos layout, with a LinearLayout root, to four child views: a
 * GridView, a LinearLayout, a CustomerInfoFrom view and a FrameLayout. inflate creates the layout
 * and hands its root to bind. bind finds the views in declaration order and throws with the first
 * missing id's name if any is absent, so a returned binding always holds four non-null children.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CustomerInfoFrom;

public final class LayoutFmaCustomerInfosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the GridView reference is held; the caller must set its adapter before it shows entries.
   */
  @NonNull
  public final GridView conponGridView;

  @NonNull
  public final LinearLayout couponRl;

  @NonNull
  public final CustomerInfoFrom customerInfoFrom;

  @NonNull
  public final FrameLayout customerInfoLy;

  private LayoutFmaCustomerInfosBinding(@NonNull LinearLayout rootView,
      @NonNull GridView conponGridView, @NonNull LinearLayout couponRl,
      @NonNull CustomerInfoFrom customerInfoFrom, @NonNull FrameLayout customerInfoLy) {
    this.rootView = rootView;
    this.conponGridView = conponGridView;
    this.couponRl = couponRl;
    this.customerInfoFrom = customerInfoFrom;
    this.customerInfoLy = customerInfoLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFmaCustomerInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFmaCustomerInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root. A true attachToParent
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_fma_customer_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFmaCustomerInfosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.conponGridView;
      GridView conponGridView = (GridView) rootView.findViewById(id);
      if (conponGridView == null) {
        break missingId;
      }

      id = R.id.couponRl;
      LinearLayout couponRl = (LinearLayout) rootView.findViewById(id);
      if (couponRl == null) {
        break missingId;
      }

      id = R.id.customerInfoFrom;
      // The cast requires the view under this id to be a CustomerInfoFrom or a subclass. A
      // different type throws ClassCastException rather than reaching the missing-view message.
      CustomerInfoFrom customerInfoFrom = (CustomerInfoFrom) rootView.findViewById(id);
      if (customerInfoFrom == null) {
        break missingId;
      }

      id = R.id.customerInfoLy;
      FrameLayout customerInfoLy = (FrameLayout) rootView.findViewById(id);
      if (customerInfoLy == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutFmaCustomerInfosBinding((LinearLayout) rootView, conponGridView, couponRl,
          customerInfoFrom, customerInfoLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
