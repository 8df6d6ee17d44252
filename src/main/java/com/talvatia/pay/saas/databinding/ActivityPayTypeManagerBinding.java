/*
 * Holds the activity_pay_type_manager layout, which has a ConstraintLayout root and five required
 * children: a CardView, a TitleBarView, a NoDataView, a RecyclerView and a SmartRefreshLayout.
 * inflate creates the tree and delegates to bind. bind searches the tree for each id in turn. It
 * either builds the holder from all five views or throws, naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPayTypeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView createPayTypeBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView payTypeRw;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Takes views already resolved by bind and performs no checks of its own, so it relies on bind
   * to pass only views that were found.
   */
  private ActivityPayTypeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView createPayTypeBtn, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull NoDataView noDataView, @NonNull RecyclerView payTypeRw,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.createPayTypeBtn = createPayTypeBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.payTypeRw = payTypeRw;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) delegates here with parent null and attachToParent false, so both public
    // entry points end in bind.
    View root = inflater.inflate(R.layout.activity_pay_type_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTypeManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the value that failed.
    missingId: {
      id = R.id.createPayTypeBtn;
      CardView createPayTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (createPayTypeBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.payTypeRw;
      RecyclerView payTypeRw = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRw == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // Checked last: if only smartRefreshLayout is missing, the four earlier lookups succeed and
      // their results are discarded when the exception is thrown.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityPayTypeManagerBinding((ConstraintLayout) rootView, createPayTypeBtn,
          includeTitleBarLayout, noDataView, payTypeRw, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
