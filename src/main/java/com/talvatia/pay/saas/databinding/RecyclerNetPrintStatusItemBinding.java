/*
 * Holds typed references to the views of the recycler_net_print_status_item layout, a CardView
 * holding thirteen TextViews. Both inflate overloads create the view tree and end in bind, and
 * callers holding an already-inflated view can call bind directly. bind looks up each TextView by
 * id in a fixed order and calls the private constructor only after every lookup has returned a
 * view, so a returned binding has every field set. If any lookup fails, no binding is made and a
 * NullPointerException names the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class RecyclerNetPrintStatusItemBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; each public field below is a view found by id
   * under it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bindProductBtn;

  @NonNull
  public final TextView cloudPrintSettingBtn;

  @NonNull
  public final TextView cloudPrintTypeTv;

  @NonNull
  public final TextView cutTypeTv;

  @NonNull
  public final TextView netPrintStatusItemIpTv;

  @NonNull
  public final TextView netPrintStatusItemIsConnectTv;

  @NonNull
  public final TextView netPrintStatusItemModifyTv;

  @NonNull
  public final TextView netPrintStatusItemNameTv;

  @NonNull
  public final TextView netPrintStatusItemSnTv;

  @NonNull
  public final TextView netPrintStatusItemTestTv;

  @NonNull
  public final TextView netPrintStatusItemTitleTv;

  @NonNull
  public final TextView netPrintStatusItemUnbindTv;

  @NonNull
  public final TextView printTypeTv;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all fields are set.
   */
  private RecyclerNetPrintStatusItemBinding(@NonNull CardView rootView,
      @NonNull TextView bindProductBtn, @NonNull TextView cloudPrintSettingBtn,
      @NonNull TextView cloudPrintTypeTv, @NonNull TextView cutTypeTv,
      @NonNull TextView netPrintStatusItemIpTv, @NonNull TextView netPrintStatusItemIsConnectTv,
      @NonNull TextView netPrintStatusItemModifyTv, @NonNull TextView netPrintStatusItemNameTv,
      @NonNull TextView netPrintStatusItemSnTv, @NonNull TextView netPrintStatusItemTestTv,
      @NonNull TextView netPrintStatusItemTitleTv, @NonNull TextView netPrintStatusItemUnbindTv,
      @NonNull TextView printTypeTv) {
    this.rootView = rootView;
    this.bindProductBtn = bindProductBtn;
    this.cloudPrintSettingBtn = cloudPrintSettingBtn;
    this.cloudPrintTypeTv = cloudPrintTypeTv;
    this.cutTypeTv = cutTypeTv;
    this.netPrintStatusItemIpTv = netPrintStatusItemIpTv;
    this.netPrintStatusItemIsConnectTv = netPrintStatusItemIsConnectTv;
    this.netPrintStatusItemModifyTv = netPrintStatusItemModifyTv;
    this.netPrintStatusItemNameTv = netPrintStatusItemNameTv;
    this.netPrintStatusItemSnTv = netPrintStatusItemSnTv;
    this.netPrintStatusItemTestTv = netPrintStatusItemTestTv;
    this.netPrintStatusItemTitleTv = netPrintStatusItemTitleTv;
    this.netPrintStatusItemUnbindTv = netPrintStatusItemUnbindTv;
    this.printTypeTv = printTypeTv;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use CardView methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes produce no layout parameters.
   */
  @NonNull
  public static RecyclerNetPrintStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNetPrintStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // the view bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.recycler_net_print_status_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNetPrintStatusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup being tried, so a break leaves it naming the first view
    // not found and skips the remaining lookups.
    missingId: {
      id = R.id.bindProductBtn;
      // findChildViewById returns null when no view with this id lies under rootView; a view of
      // another class with this id fails at the assignment with ClassCastException.
      TextView bindProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindProductBtn == null) {
        break missingId;
      }

      id = R.id.cloudPrintSettingBtn;
      TextView cloudPrintSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudPrintSettingBtn == null) {
        break missingId;
      }

      id = R.id.cloudPrintTypeTv;
      TextView cloudPrintTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPrintTypeTv == null) {
        break missingId;
      }

      id = R.id.cutTypeTv;
      TextView cutTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cutTypeTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemIpTv;
      TextView netPrintStatusItemIpTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintStatusItemIpTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemIsConnectTv;
      TextView netPrintStatusItemIsConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintStatusItemIsConnectTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemModifyTv;
      TextView netPrintStatusItemModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintStatusItemModifyTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemNameTv;
      TextView netPrintStatusItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintStatusItemNameTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemSnTv;
      TextView netPrintStatusItemSnTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintStatusItemSnTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemTestTv;
      TextView netPrintStatusItemTestTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintStatusItemTestTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemTitleTv;
      TextView netPrintStatusItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintStatusItemTitleTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemUnbindTv;
      TextView netPrintStatusItemUnbindTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintStatusItemUnbindTv == null) {
        break missingId;
      }

      id = R.id.printTypeTv;
      TextView printTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (printTypeTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a CardView.
      return new RecyclerNetPrintStatusItemBinding((CardView) rootView, bindProductBtn,
          cloudPrintSettingBtn, cloudPrintTypeTv, cutTypeTv, netPrintStatusItemIpTv,
          netPrintStatusItemIsConnectTv, netPrintStatusItemModifyTv, netPrintStatusItemNameTv,
          netPrintStatusItemSnTv, netPrintStatusItemTestTv, netPrintStatusItemTitleTv,
          netPrintStatusItemUnbindTv, printTypeTv);
    }
    // Example: if the first three views exist but cutTypeTv does not, id here is R.id.cutTypeTv
    // and the message ends with id/cutTypeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
