/*
 * Binds the desk 4 item layout, whose root is a FrameLayout, and gives typed access to its labels,
 * state and print icons and inner containers. Either inflate method inflates the layout and
 * delegates to bind, and bind can also wrap a root the caller already has. bind searches for
 * eleven children in a fixed order and constructs the binding only if all are present; otherwise
 * it throws, naming the first id it could not find. The fields mirror ItemLayoutDesk2Binding's
 * exactly, and only the layout resource differs.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDesk4Binding implements ViewBinding {
  /**
   * The root FrameLayout, kept private and reachable through getRoot; it differs from the inner
   * selectLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView countTv;

  /**
   * A TextView field; the layout's view at this id must be a TextView or subclass, or bind fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ImageView lockStateIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final ImageView printStateIv;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so bind is the only way to build one, and bind passes only references it has already
   * checked for null.
   */
  private ItemLayoutDesk4Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView countTv, @NonNull TextView lineTv,
      @NonNull ImageView lockStateIv, @NonNull TextView nameTv, @NonNull TextView orderAmtTv,
      @NonNull ImageView printStateIv, @NonNull FrameLayout selectLayout,
      @NonNull LinearLayout stateLayout, @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.countTv = countTv;
    this.lineTv = lineTv;
    this.lockStateIv = lockStateIv;
    this.nameTv = nameTv;
    this.orderAmtTv = orderAmtTv;
    this.printStateIv = printStateIv;
    this.selectLayout = selectLayout;
    this.stateLayout = stateLayout;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDesk4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the inflater never attaches, so
   * bind receives the item root itself, and addView below runs only when attachToParent is true.
   */
  @NonNull
  public static ItemLayoutDesk4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using this layout resource is the sole difference from ItemLayoutDesk2Binding.
    View root = inflater.inflate(R.layout.item_layout_desk_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDesk4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it identifies the failed view. If only
    // stateTv and timeTv are missing, stateTv is reported, because it is searched first.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.lockStateIv;
      ImageView lockStateIv = ViewBindings.findChildViewById(rootView, id);
      if (lockStateIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.printStateIv;
      ImageView printStateIv = ViewBindings.findChildViewById(rootView, id);
      if (printStateIv == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; casting the root throws ClassCastException if it
      // is not a FrameLayout.
      return new ItemLayoutDesk4Binding((FrameLayout) rootView, bottomLayout, countTv, lineTv,
          lockStateIv, nameTv, orderAmtTv, printStateIv, selectLayout, stateLayout, stateTv,
          timeTv);
    }
    // Converts the failing numeric id into its resource name so the message is readable; this path
    // always ends in the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
