/*
 * Binds the activity_ai_get_dish layout, whose root is a RelativeLayout, to eleven final fields,
 * one per child view, including an EditText, a RecyclerView and a SmartRefreshLayout from the
 * smartrefresh library. inflate builds the view tree and passes it to bind, the single place that
 * resolves the children and calls the private constructor; a missing child ends binding with a
 * NullPointerException naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAiGetDishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchOperateTv;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final EditText editEt;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView productRw;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView saveAndContinueBtn;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Reached only from bind once all eleven views were found, so none of the fields is null.
   */
  private ActivityAiGetDishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchOperateTv, @NonNull CardView bottomLy, @NonNull EditText editEt,
      @NonNull NoDataView emptyDataView, @NonNull TextView hintTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull RecyclerView productRw,
      @NonNull TextView save, @NonNull TextView saveAndContinueBtn, @NonNull SmartRefreshLayout srf,
      @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.batchOperateTv = batchOperateTv;
    this.bottomLy = bottomLy;
    this.editEt = editEt;
    this.emptyDataView = emptyDataView;
    this.hintTv = hintTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.productRw = productRw;
    this.save = save;
    this.saveAndContinueBtn = saveAndContinueBtn;
    this.srf = srf;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiGetDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiGetDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while returning
    // the inflated view itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_ai_get_dish, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView is called on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiGetDishBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each check must precede the next assignment to id, since the message reads whichever id
      // was assigned last; a missing editEt, for example, leaves id at R.id.editEt.
      id = R.id.batchOperateTv;
      TextView batchOperateTv = ViewBindings.findChildViewById(rootView, id);
      if (batchOperateTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.editEt;
      EditText editEt = ViewBindings.findChildViewById(rootView, id);
      if (editEt == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.productRw;
      RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
      if (productRw == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The resource id save_and_continue_btn maps to the field saveAndContinueBtn, while the
      // error text uses the underscore name.
      id = R.id.save_and_continue_btn;
      TextView saveAndContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAndContinueBtn == null) {
        break missingId;
      }

      id = R.id.srf;
      // srf is a SmartRefreshLayout from the scwang smartrefresh library and is required like the
      // platform views.
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding any other root type throws
      // ClassCastException.
      return new ActivityAiGetDishBinding((RelativeLayout) rootView, batchOperateTv, bottomLy,
          editEt, emptyDataView, hintTv, includeTitleBarLayout, productRw, save, saveAndContinueBtn,
          srf, topLy);
    }
    // Runs only after a break, so id is always the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
