/*
 * Gives typed access to the views of the item_expiration_notice layout: five text views under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads or
 * hand an existing root to bind. bind looks up each child by id and, only if all five are found,
 * builds the immutable holder. The fields are set once in the private constructor and read
 * directly afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemExpirationNoticeBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvProduceDate;

  @NonNull
  public final TextView tvRemainDays;

  private ItemExpirationNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBatchNo, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvGoodsName, @NonNull TextView tvProduceDate,
      @NonNull TextView tvRemainDays) {
    this.rootView = rootView;
    this.tvBatchNo = tvBatchNo;
    this.tvExpirationDate = tvExpirationDate;
    this.tvGoodsName = tvGoodsName;
    this.tvProduceDate = tvProduceDate;
    this.tvRemainDays = tvRemainDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpirationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpirationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params for the root. Attaching is then done by addView below, which means passing
    // true for attachToParent also needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expiration_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpirationNoticeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run in the order of the fields, and the first view not found exits the block with id
    // still set to it, so the views after it are not checked. For example, if tv_goods_name is
    // absent, tv_batch_no and tv_expiration_date resolve, the block exits at the third check, and
    // the exception names tv_goods_name.
    missingId: {
      id = R.id.tv_batch_no;
      TextView tvBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNo == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_produce_date;
      TextView tvProduceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceDate == null) {
        break missingId;
      }

      id = R.id.tv_remain_days;
      TextView tvRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDays == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemExpirationNoticeBinding((ConstraintLayout) rootView, tvBatchNo,
          tvExpirationDate, tvGoodsName, tvProduceDate, tvRemainDays);
    }
    // Only reached through a break, so id is the view that failed. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
