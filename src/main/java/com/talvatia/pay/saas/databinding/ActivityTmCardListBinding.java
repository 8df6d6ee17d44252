/*
 * Binds the activity_tm_card_list layout, rooted in a RelativeLayout, to four typed child views: a
 * FrameLayout, a VipTimesCardListView, a TextView and a TitleBarView. inflate creates the tree
 * from R.layout.activity_tm_card_list and passes the root to bind. bind finds each child by id and
 * builds the binding only if all four are present. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipTimesCardListView;

public final class ActivityTmCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnFl;

  @NonNull
  public final VipTimesCardListView cardListView;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final TitleBarView titleBaseView;

  private ActivityTmCardListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnFl,
      @NonNull VipTimesCardListView cardListView, @NonNull TextView sumbitBtn,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.btnFl = btnFl;
    this.cardListView = cardListView;
    this.sumbitBtn = sumbitBtn;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTmCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, so bind receives the tree
    // it expects.
    View root = inflater.inflate(R.layout.activity_tm_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmCardListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order btnFl, cardListView, sumbitBtn, titleBaseView decides which id is reported
    // when more than one is missing.
    missingId: {
      id = R.id.btnFl;
      FrameLayout btnFl = ViewBindings.findChildViewById(rootView, id);
      if (btnFl == null) {
        break missingId;
      }

      id = R.id.cardListView;
      VipTimesCardListView cardListView = ViewBindings.findChildViewById(rootView, id);
      if (cardListView == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView's own class is not RelativeLayout.
      return new ActivityTmCardListBinding((RelativeLayout) rootView, btnFl, cardListView,
          sumbitBtn, titleBaseView);
    }
    // id still holds the value of the lookup that failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
