/*
 * Holds typed references to the seventeen named child views of the item_ai_count_cart layout so
 * callers can reach them without their own lookups. Either inflate overload creates the layout and
 * hands the new root to bind. bind resolves every child ID under that root, casts the root to
 * ConstraintLayout and passes everything to the private constructor. Instances are made only
 * through bind, so every public field is set once and is never null. A layout lacking any of the
 * IDs makes bind throw instead of returning a partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CircleView;

public final class ItemAiCountCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; its declared type
   * matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout countColorFl;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final TextView countTitleTv;

  /**
   * Typed as EditText, so unlike the plain TextView fields this view accepts user input and its
   * text must be read back from it.
   */
  @NonNull
  public final EditText countTv;

  @NonNull
  public final FrameLayout decFl;

  @NonNull
  public final TextView definePrice1Tv;

  @NonNull
  public final TextView definePrice2Tv;

  @NonNull
  public final TextView definePrice3Tv;

  @NonNull
  public final ImageView deteleIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView relateGoodsTv;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView unitTv;

  /**
   * Stores the views exactly as bind found them and performs no checks of its own, which is why it
   * stays private behind bind.
   */
  private ItemAiCountCartBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout addFl,
      @NonNull CircleView circleView, @NonNull FrameLayout countColorFl,
      @NonNull LinearLayout countLy, @NonNull TextView countTitleTv, @NonNull EditText countTv,
      @NonNull FrameLayout decFl, @NonNull TextView definePrice1Tv,
      @NonNull TextView definePrice2Tv, @NonNull TextView definePrice3Tv,
      @NonNull ImageView deteleIv, @NonNull TextView nameTv, @NonNull EditText priceEt,
      @NonNull TextView priceTitleTv, @NonNull TextView relateGoodsTv, @NonNull View topView,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.circleView = circleView;
    this.countColorFl = countColorFl;
    this.countLy = countLy;
    this.countTitleTv = countTitleTv;
    this.countTv = countTv;
    this.decFl = decFl;
    this.definePrice1Tv = definePrice1Tv;
    this.definePrice2Tv = definePrice2Tv;
    this.definePrice3Tv = definePrice3Tv;
    this.deteleIv = deteleIv;
    this.nameTv = nameTv;
    this.priceEt = priceEt;
    this.priceTitleTv = priceTitleTv;
    this.relateGoodsTv = relateGoodsTv;
    this.topView = topView;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemAiCountCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because a true value leads straight
   * to parent.addView.
   */
  @NonNull
  public static ItemAiCountCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflated root itself is returned; parent, if
    // given, still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_ai_count_cart, parent, false);
    if (attachToParent) {
      // Attaching here keeps the value handed to bind the item root rather than the parent, which
      // is what bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child ID under rootView in a fixed order; rootView must be a ConstraintLayout
   * containing all seventeen IDs, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemAiCountCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recently looked-up ID, so when a lookup returns null and the block
    // is left, the throw below names exactly that view; lookups after the first failure are never
    // attempted.
    missingId: {
      id = R.id.addFl;
      FrameLayout addFl = ViewBindings.findChildViewById(rootView, id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.countColorFl;
      FrameLayout countColorFl = ViewBindings.findChildViewById(rootView, id);
      if (countColorFl == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = ViewBindings.findChildViewById(rootView, id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.countTitleTv;
      TextView countTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (countTitleTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      EditText countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.decFl;
      FrameLayout decFl = ViewBindings.findChildViewById(rootView, id);
      if (decFl == null) {
        break missingId;
      }

      id = R.id.definePrice1Tv;
      TextView definePrice1Tv = ViewBindings.findChildViewById(rootView, id);
      if (definePrice1Tv == null) {
        break missingId;
      }

      id = R.id.definePrice2Tv;
      TextView definePrice2Tv = ViewBindings.findChildViewById(rootView, id);
      if (definePrice2Tv == null) {
        break missingId;
      }

      id = R.id.definePrice3Tv;
      TextView definePrice3Tv = ViewBindings.findChildViewById(rootView, id);
      if (definePrice3Tv == null) {
        break missingId;
      }

      id = R.id.deteleIv;
      ImageView deteleIv = ViewBindings.findChildViewById(rootView, id);
      if (deteleIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.priceTitleTv;
      TextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.relateGoodsTv;
      TextView relateGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (relateGoodsTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ItemAiCountCartBinding((ConstraintLayout) rootView, addFl, circleView, countColorFl,
          countLy, countTitleTv, countTv, decFl, definePrice1Tv, definePrice2Tv, definePrice3Tv,
          deteleIv, nameTv, priceEt, priceTitleTv, relateGoodsTv, topView, unitTv);
    }
    // Turns the numeric ID into its resource name, so a layout without countTv yields a message
    // ending in id/countTv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
