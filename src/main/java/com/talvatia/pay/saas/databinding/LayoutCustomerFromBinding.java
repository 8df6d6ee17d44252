/*
 * Binds the layout_customer_from layout to one final field per child. The layout has a
 * LinearLayout root holding text views, an image button, a RecyclerView, a nested LinearLayout and
 * seven CustomerFromItem views. inflate creates the layout and delegates to bind. bind checks the
 * seventeen ids in declaration order and returns an instance only when all are found; otherwise it
 * throws with the first missing id's name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CustomerFromItem;

/**
 * Every field is final and non-null once bind succeeds. The CustomerFromItem fields point at the
 * view instances that exist in the inflated tree.
 */
public final class LayoutCustomerFromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton applyCustomerInfoIv;

  @NonNull
  public final TextView birdayTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final View lineBlance;

  @NonNull
  public final View lineMark;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout markLL;

  /**
   * Only a reference to the list is held. The binding sets no adapter or layout manager, so the
   * caller must supply both before the list shows items.
   */
  @NonNull
  public final RecyclerView markListView1;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * bind casts the looked-up view to CustomerFromItem, so the layout must declare that class or a
   * subclass under each vip*Cfm id.
   */
  @NonNull
  public final CustomerFromItem vipAddressCfm;

  @NonNull
  public final CustomerFromItem vipBlanceCfm;

  @NonNull
  public final CustomerFromItem vipCouponCfm;

  @NonNull
  public final CustomerFromItem vipIdCfm;

  @NonNull
  public final CustomerFromItem vipMobileCfm;

  @NonNull
  public final CustomerFromItem vipPointCfm;

  @NonNull
  public final CustomerFromItem vipRegistDataCfm;

  /**
   * Private; bind is the only caller and passes the views in the same order as the fields are
   * declared.
   */
  private LayoutCustomerFromBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton applyCustomerInfoIv, @NonNull TextView birdayTv,
      @NonNull TextView levelTv, @NonNull View lineBlance, @NonNull View lineMark,
      @NonNull ImageView logoIv, @NonNull LinearLayout markLL,
      @NonNull RecyclerView markListView1, @NonNull TextView nameTv, @NonNull TextView titleTv,
      @NonNull CustomerFromItem vipAddressCfm, @NonNull CustomerFromItem vipBlanceCfm,
      @NonNull CustomerFromItem vipCouponCfm, @NonNull CustomerFromItem vipIdCfm,
      @NonNull CustomerFromItem vipMobileCfm, @NonNull CustomerFromItem vipPointCfm,
      @NonNull CustomerFromItem vipRegistDataCfm) {
    this.rootView = rootView;
    this.applyCustomerInfoIv = applyCustomerInfoIv;
    this.birdayTv = birdayTv;
    this.levelTv = levelTv;
    this.lineBlance = lineBlance;
    this.lineMark = lineMark;
    this.logoIv = logoIv;
    this.markLL = markLL;
    this.markListView1 = markListView1;
    this.nameTv = nameTv;
    this.titleTv = titleTv;
    this.vipAddressCfm = vipAddressCfm;
    this.vipBlanceCfm = vipBlanceCfm;
    this.vipCouponCfm = vipCouponCfm;
    this.vipIdCfm = vipIdCfm;
    this.vipMobileCfm = vipMobileCfm;
    this.vipPointCfm = vipPointCfm;
    this.vipRegistDataCfm = vipRegistDataCfm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes that depend on a container are not turned
   * into layout params.
   */
  @NonNull
  public static LayoutCustomerFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind always receives the layout root itself, not the
    // parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.layout_customer_from, parent, false);
    // Manual attach; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerFromBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing one.
    int id;
    // Any missing id breaks out of this labeled block to the throw at its end. The success path
    // returns from inside, so control never reaches the throw after a full match.
    missingId: {
      id = R.id.applyCustomerInfoIv;
      // First lookup. Because lookups run in a fixed order, if both applyCustomerInfoIv and
      // vipRegistDataCfm were absent, the exception would name only applyCustomerInfoIv.
      ImageButton applyCustomerInfoIv = (ImageButton) rootView.findViewById(id);
      if (applyCustomerInfoIv == null) {
        break missingId;
      }

      id = R.id.birdayTv;
      TextView birdayTv = (TextView) rootView.findViewById(id);
      if (birdayTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = (TextView) rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.lineBlance;
      View lineBlance = rootView.findViewById(id);
      if (lineBlance == null) {
        break missingId;
      }

      id = R.id.lineMark;
      View lineMark = rootView.findViewById(id);
      if (lineMark == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = (ImageView) rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.markLL;
      LinearLayout markLL = (LinearLayout) rootView.findViewById(id);
      if (markLL == null) {
        break missingId;
      }

      id = R.id.markListView1;
      // A wrong view type under this id surfaces as ClassCastException, not as the missing-view
      // exception, since only null results are checked.
      RecyclerView markListView1 = (RecyclerView) rootView.findViewById(id);
      if (markListView1 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipAddressCfm;
      CustomerFromItem vipAddressCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipAddressCfm == null) {
        break missingId;
      }

      id = R.id.vipBlanceCfm;
      CustomerFromItem vipBlanceCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipBlanceCfm == null) {
        break missingId;
      }

      id = R.id.vipCouponCfm;
      CustomerFromItem vipCouponCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipCouponCfm == null) {
        break missingId;
      }

      id = R.id.vipIdCfm;
      CustomerFromItem vipIdCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipIdCfm == null) {
        break missingId;
      }

      id = R.id.vipMobileCfm;
      CustomerFromItem vipMobileCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipMobileCfm == null) {
        break missingId;
      }

      id = R.id.vipPointCfm;
      CustomerFromItem vipPointCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipPointCfm == null) {
        break missingId;
      }

      id = R.id.vipRegistDataCfm;
      CustomerFromItem vipRegistDataCfm = (CustomerFromItem) rootView.findViewById(id);
      if (vipRegistDataCfm == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCustomerFromBinding((LinearLayout) rootView, applyCustomerInfoIv, birdayTv,
          levelTv, lineBlance, lineMark, logoIv, markLL, markListView1, nameTv, titleTv,
          vipAddressCfm, vipBlanceCfm, vipCouponCfm, vipIdCfm, vipMobileCfm, vipPointCfm,
          vipRegistDataCfm);
    }
    // Resolves the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
