/*
 * Binds the view_vip_buy_oil_card_list layout: a LinearLayout root with two lists, a NoDataView, a
 * nested LinearLayout and a title. Inflation goes through one of two overloads that end in bind.
 * bind looks up five required children in a fixed order and either returns them together or throws
 * a NullPointerException naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.ui.relecyclerViewGrallery.SpeedRecyclerView;

public final class ViewVipBuyOilCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain RecyclerView here, while tmCardRw is a SpeedRecyclerView; each id must match its
   * declared class.
   */
  @NonNull
  public final RecyclerView cadrRuleRw;

  @NonNull
  public final LinearLayout cardRuleLl;

  /**
   * The binding only holds this view; nothing here shows or hides it.
   */
  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final TextView ruleTitleTv;

  @NonNull
  public final SpeedRecyclerView tmCardRw;

  private ViewVipBuyOilCardListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cadrRuleRw, @NonNull LinearLayout cardRuleLl,
      @NonNull NoDataView emptyDataView, @NonNull TextView ruleTitleTv,
      @NonNull SpeedRecyclerView tmCardRw) {
    this.rootView = rootView;
    this.cadrRuleRw = cadrRuleRw;
    this.cardRuleLl = cardRuleLl;
    this.emptyDataView = emptyDataView;
    this.ruleTitleTv = ruleTitleTv;
    this.tmCardRw = tmCardRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipBuyOilCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipBuyOilCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so attachToParent alone decides
    // whether parent gains the root.
    View root = inflater.inflate(R.layout.view_vip_buy_oil_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipBuyOilCardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If cadrRuleRw is absent, the block exits here before any other child is checked, and the
      // message names cadrRuleRw.
      id = R.id.cadrRuleRw;
      RecyclerView cadrRuleRw = ViewBindings.findChildViewById(rootView, id);
      if (cadrRuleRw == null) {
        break missingId;
      }

      id = R.id.cardRuleLl;
      LinearLayout cardRuleLl = ViewBindings.findChildViewById(rootView, id);
      if (cardRuleLl == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.ruleTitleTv;
      TextView ruleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitleTv == null) {
        break missingId;
      }

      id = R.id.tmCardRw;
      // The view with id tmCardRw must be a SpeedRecyclerView, or the assignment throws
      // ClassCastException.
      SpeedRecyclerView tmCardRw = ViewBindings.findChildViewById(rootView, id);
      if (tmCardRw == null) {
        break missingId;
      }

      return new ViewVipBuyOilCardListBinding((LinearLayout) rootView, cadrRuleRw, cardRuleLl,
          emptyDataView, ruleTitleTv, tmCardRw);
    }
    // Reached only through a break, so id is always the id that was just not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
