/*
 * Binds the dialog_order_time_card layout, rooted at a LinearLayout, to typed fields. The inflate
 * methods produce the root and pass it to bind. Bind resolves nine children by id in a fixed
 * order, takes fullView directly from the root, and builds the binding through the private
 * constructor. Any absent child stops bind with a NullPointerException naming the first missing
 * id, so callers never get a binding with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOrderTimeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final Button confirmBtn;

  /**
   * Refers to the same object as the root returned by getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView levelNameTv;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView phoneTv;

  private DialogOrderTimeCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button cancelBtn, @NonNull TextView cardNameTv,
      @NonNull Button confirmBtn, @NonNull LinearLayout fullView, @NonNull GridView gridView,
      @NonNull TextView levelNameTv, @NonNull View line1, @NonNull View line2,
      @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelBtn = cancelBtn;
    this.cardNameTv = cardNameTv;
    this.confirmBtn = confirmBtn;
    this.fullView = fullView;
    this.gridView = gridView;
    this.levelNameTv = levelNameTv;
    this.line1 = line1;
    this.line2 = line2;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root that bind needs;
    // parent, if given, only supplies layout params until the addView below. Passing
    // attachToParent as true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_order_time_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTimeCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break leaves id set to the lookup that failed, and the code after the block turns that
    // id into a resource name.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardNameTv;
      TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // fullView is the root itself, taken by cast instead of a lookup, because findChildViewById
      // searches only the root's children and their descendants and never returns the root. At
      // this point in the sequence, a root that is not a LinearLayout throws ClassCastException
      // before gridView is looked up.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      // If line1 and phoneTv are both missing, the line1 lookup fails first and the message names
      // id/line1.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // This cast repeats the one made for fullView, so the first and sixth constructor arguments
      // are the same object.
      return new DialogOrderTimeCardBinding((LinearLayout) rootView, bottomLayout, cancelBtn,
          cardNameTv, confirmBtn, fullView, gridView, levelNameTv, line1, line2, phoneTv);
    }
    // Only reached through a break, so id holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
