/*
 * Holds typed references to the views of one goods row whose root is a LinearLayout. A caller gets
 * an instance either from inflate, which builds the layout resource and passes the new root to
 * bind, or by calling bind on a root it already has. bind looks up each required child by id and
 * throws on the first one it cannot find, so every public field is non-null once an instance
 * exists. The fields are final and are set only by the private constructor, which bind calls after
 * all lookups succeed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NumberCountInputLayout;

public final class ItemLayoutLogisticsManageGoodsNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgTitleTv;

  @NonNull
  public final LinearLayout firstly;

  @NonNull
  public final TextView incomeCountTitleTv;

  @NonNull
  public final TextView incomeCountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NumberCountInputLayout ncl;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout secondLy;

  @NonNull
  public final TextView unitTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemLayoutLogisticsManageGoodsNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cfgTitleTv, @NonNull LinearLayout firstly,
      @NonNull TextView incomeCountTitleTv, @NonNull TextView incomeCountTv,
      @NonNull TextView nameTv, @NonNull NumberCountInputLayout ncl, @NonNull TextView numTv,
      @NonNull LinearLayout priceLl, @NonNull TextView priceTitleTv, @NonNull TextView priceTv,
      @NonNull LinearLayout secondLy, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.cfgTitleTv = cfgTitleTv;
    this.firstly = firstly;
    this.incomeCountTitleTv = incomeCountTitleTv;
    this.incomeCountTv = incomeCountTv;
    this.nameTv = nameTv;
    this.ncl = ncl;
    this.numTv = numTv;
    this.priceLl = priceLl;
    this.priceTitleTv = priceTitleTv;
    this.priceTv = priceTv;
    this.secondLy = secondLy;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLogisticsManageGoodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the inflated root
    // rather than the parent, and bind receives the right view; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_layout_logistics_manage_goods_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id, so only one missing view is
   * reported: if both priceLl and unitTv are absent, id still holds R.id.priceLl when the break
   * happens, and the message names priceLl.
   */
  @NonNull
  public static ItemLayoutLogisticsManageGoodsNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.cfgTitleTv;
      TextView cfgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cfgTitleTv == null) {
        break missingId;
      }

      id = R.id.firstly;
      LinearLayout firstly = ViewBindings.findChildViewById(rootView, id);
      if (firstly == null) {
        break missingId;
      }

      id = R.id.incomeCountTitleTv;
      TextView incomeCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeCountTitleTv == null) {
        break missingId;
      }

      id = R.id.incomeCountTv;
      TextView incomeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeCountTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ncl;
      NumberCountInputLayout ncl = ViewBindings.findChildViewById(rootView, id);
      if (ncl == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.priceTitleTv;
      TextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.secondLy;
      LinearLayout secondLy = ViewBindings.findChildViewById(rootView, id);
      if (secondLy == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new ItemLayoutLogisticsManageGoodsNewBinding((LinearLayout) rootView, cfgTitleTv,
          firstly, incomeCountTitleTv, incomeCountTv, nameTv, ncl, numTv, priceLl, priceTitleTv,
          priceTv, secondLy, unitTv);
    }
    // getResourceName gives the full package:type/entry name, which is more readable in a crash
    // log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
