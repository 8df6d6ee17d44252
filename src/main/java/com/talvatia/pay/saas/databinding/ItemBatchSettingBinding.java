/*
 * Binds the item_batch_setting card layout: a CheckBox, two TextViews and an ImageView under a
 * CardView root. inflate creates the tree from the layout, and bind resolves the four children in
 * the order checkBox, nameTv, rightIv, tipsTv. bind throws NullPointerException naming the first
 * absent id, so a returned binding has no null fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBatchSettingBinding implements ViewBinding {
  /**
   * The CardView root; the cast in bind means the layout's top element must be a CardView or
   * subclass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView tipsTv;

  private ItemBatchSettingBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TextView nameTv, @NonNull ImageView rightIv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameTv = nameTv;
    this.rightIv = rightIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachment happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_batch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new ItemBatchSettingBinding((CardView) rootView, checkBox, nameTv, rightIv, tipsTv);
    }
    // Only reached via break; getResourceName turns the numeric id into a readable
    // package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
