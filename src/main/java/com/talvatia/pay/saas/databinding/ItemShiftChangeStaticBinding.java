/*
 * Gives typed access to the item_shift_change_static layout, a LinearLayout root holding two
 * ImageViews and eleven TextViews. Both inflate overloads inflate the layout and hand its root to
 * bind, which can also be called on a view inflated elsewhere. bind searches for the thirteen
 * children one by one in field order, and the private constructor runs only once all of them are
 * found. Every public field of a returned binding therefore refers to a child found under getRoot,
 * and a layout lacking any of them makes bind throw instead of returning a partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemShiftChangeStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView amtIv;

  @NonNull
  public final TextView amtTopTv;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final TextView peopleAmtTitleTv;

  @NonNull
  public final TextView peopleAmtTv;

  @NonNull
  public final TextView peopleTitleTv;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final ImageView priceIv;

  @NonNull
  public final TextView priceTopTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView refundAmtTv;

  @NonNull
  public final TextView refundNumTv;

  @NonNull
  public final TextView userTv;

  /**
   * Private, so instances come only from bind, which has already found each argument under the
   * root.
   */
  private ItemShiftChangeStaticBinding(@NonNull LinearLayout rootView, @NonNull ImageView amtIv,
      @NonNull TextView amtTopTv, @NonNull TextView amtTv, @NonNull TextView peopleAmtTitleTv,
      @NonNull TextView peopleAmtTv, @NonNull TextView peopleTitleTv, @NonNull TextView peopleTv,
      @NonNull ImageView priceIv, @NonNull TextView priceTopTv, @NonNull TextView priceTv,
      @NonNull TextView refundAmtTv, @NonNull TextView refundNumTv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.amtIv = amtIv;
    this.amtTopTv = amtTopTv;
    this.amtTv = amtTv;
    this.peopleAmtTitleTv = peopleAmtTitleTv;
    this.peopleAmtTv = peopleAmtTv;
    this.peopleTitleTv = peopleTitleTv;
    this.peopleTv = peopleTv;
    this.priceIv = priceIv;
    this.priceTopTv = priceTopTv;
    this.priceTv = priceTv;
    this.refundAmtTv = refundAmtTv;
    this.refundNumTv = refundNumTv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than plain View, so callers can use
    // LinearLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemShiftChangeStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root's layout_ attributes yield no layout parameters
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftChangeStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so parent only supplies layout parameters. Attaching is
    // the separate addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shift_change_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftChangeStaticBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break leaves the block, id names exactly
      // the view that came back null.
      id = R.id.amtIv;
      ImageView amtIv = ViewBindings.findChildViewById(rootView, id);
      if (amtIv == null) {
        break missingId;
      }

      id = R.id.amtTopTv;
      TextView amtTopTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTopTv == null) {
        break missingId;
      }

      id = R.id.amtTv;
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.peopleAmtTitleTv;
      TextView peopleAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.peopleAmtTv;
      TextView peopleAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleAmtTv == null) {
        break missingId;
      }

      id = R.id.peopleTitleTv;
      TextView peopleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleTitleTv == null) {
        break missingId;
      }

      id = R.id.peopleTv;
      TextView peopleTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleTv == null) {
        break missingId;
      }

      // priceIv is checked only after the seven views above it succeed. The first missing view in
      // this sequence is the one reported, even if several are absent.
      id = R.id.priceIv;
      ImageView priceIv = ViewBindings.findChildViewById(rootView, id);
      if (priceIv == null) {
        break missingId;
      }

      id = R.id.priceTopTv;
      TextView priceTopTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTopTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmtTv == null) {
        break missingId;
      }

      id = R.id.refundNumTv;
      TextView refundNumTv = ViewBindings.findChildViewById(rootView, id);
      if (refundNumTv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root element to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ItemShiftChangeStaticBinding((LinearLayout) rootView, amtIv, amtTopTv, amtTv,
          peopleAmtTitleTv, peopleAmtTv, peopleTitleTv, peopleTv, priceIv, priceTopTv, priceTv,
          refundAmtTv, refundNumTv, userTv);
    }
    // Example: a layout missing both refundNumTv and userTv breaks at refundNumTv, so the message
    // ends with package:id/refundNumTv and userTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
