/*
 * Binds the fragment_query_fma_vip layout to typed fields. The inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind finds each required child by id and
 * either returns a binding that holds all of them or throws. Two fields, customerPayView and
 * searchLy, are nested bindings rather than views: each is made by passing the found child view to
 * that layout's own bind. Callers keep the binding and get the top view from getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentQueryFmaVipBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout customerListRL;

  @NonNull
  public final LayoutFmaCustomerInfosBinding customerPayView;

  @NonNull
  public final NoDataView noDataViewListView;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final Button registCustomserBtn;

  @NonNull
  public final IncludeSearchLayoutBinding searchLy;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final RelativeLayout titleBaseView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentQueryFmaVipBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customerListRL, @NonNull LayoutFmaCustomerInfosBinding customerPayView,
      @NonNull NoDataView noDataViewListView, @NonNull Button queryBtn,
      @NonNull Button registCustomserBtn, @NonNull IncludeSearchLayoutBinding searchLy,
      @NonNull Button testBtn, @NonNull RelativeLayout titleBaseView) {
    this.rootView = rootView;
    this.customerListRL = customerListRL;
    this.customerPayView = customerPayView;
    this.noDataViewListView = noDataViewListView;
    this.queryBtn = queryBtn;
    this.registCustomserBtn = registCustomserBtn;
    this.searchLy = searchLy;
    this.testBtn = testBtn;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryFmaVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryFmaVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false, so the inflater can size the root's layout
    // parameters from parent while attaching is left to addView below; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_query_fma_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryFmaVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customerListRL;
      RelativeLayout customerListRL = rootView.findViewById(id);
      if (customerListRL == null) {
        break missingId;
      }

      id = R.id.customerPayView;
      // Looked up as a plain View because only its children matter; the nested bind on the next
      // step reads them.
      View customerPayView = rootView.findViewById(id);
      if (customerPayView == null) {
        break missingId;
      }
      LayoutFmaCustomerInfosBinding binding_customerPayView = LayoutFmaCustomerInfosBinding.bind(customerPayView);

      id = R.id.noDataViewListView;
      NoDataView noDataViewListView = rootView.findViewById(id);
      if (noDataViewListView == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = rootView.findViewById(id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.registCustomserBtn;
      Button registCustomserBtn = rootView.findViewById(id);
      if (registCustomserBtn == null) {
        break missingId;
      }

      id = R.id.searchLy;
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

      id = R.id.testBtn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new FragmentQueryFmaVipBinding((LinearLayout) rootView, customerListRL,
          binding_customerPayView, noDataViewListView, queryBtn, registCustomserBtn,
          binding_searchLy, testBtn, titleBaseView);
    }
    // Reached only through a break, so id still holds the lookup that returned null; if queryBtn
    // and testBtn are both absent, the message names queryBtn because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
