/*
 * Binds the view_buy_code_temple_1 layout, a ConstraintLayout with a barcode image, its masks and
 * text, a table name, a card and two payment icons, to typed fields. Both inflate overloads
 * inflate and call bind, which resolves nine children by id in a fixed order and throws on the
 * first absent one. The root doubles as qrCodeCl, so getRoot and qrCodeCl return the same view.
 * Instances exist only after every lookup succeeds.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewBuyCodeTemple1Binding implements ViewBinding {
  /**
   * Same object as qrCodeCl; both are the ConstraintLayout root of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aliPayIv;

  @NonNull
  public final ImageView barCodeIv;

  /**
   * Typed as a plain View because bind needs only presence, not a widget-specific type.
   */
  @NonNull
  public final View barcodeMaskView;

  @NonNull
  public final View barcodeMaskView2;

  @NonNull
  public final TextView barcodeTxtTv;

  @NonNull
  public final TextView codeTv;

  /**
   * Refers to the root itself, not a child, so changes to it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout qrCodeCl;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final CardView view1;

  @NonNull
  public final ImageView wxPayIv;

  /**
   * Private so every instance comes from bind with all views already checked.
   */
  private ViewBuyCodeTemple1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aliPayIv, @NonNull ImageView barCodeIv, @NonNull View barcodeMaskView,
      @NonNull View barcodeMaskView2, @NonNull TextView barcodeTxtTv, @NonNull TextView codeTv,
      @NonNull ConstraintLayout qrCodeCl, @NonNull TextView tableNameTv, @NonNull CardView view1,
      @NonNull ImageView wxPayIv) {
    this.rootView = rootView;
    this.aliPayIv = aliPayIv;
    this.barCodeIv = barCodeIv;
    this.barcodeMaskView = barcodeMaskView;
    this.barcodeMaskView2 = barcodeMaskView2;
    this.barcodeTxtTv = barcodeTxtTv;
    this.codeTv = codeTv;
    this.qrCodeCl = qrCodeCl;
    this.tableNameTv = tableNameTv;
    this.view1 = view1;
    this.wxPayIv = wxPayIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyCodeTemple1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyCodeTemple1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.view_buy_code_temple_1, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyCodeTemple1Binding bind(@NonNull View rootView) {
    // Holds the id in progress so the failure path can report it by name.
    int id;
    // Each null result breaks out here; only a complete set of views reaches the return.
    missingId: {
      // Underscore ids such as this one and wx_pay_iv map to camel-case fields, so the id name and
      // field name differ.
      id = R.id.ali_pay_iv;
      ImageView aliPayIv = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIv == null) {
        break missingId;
      }

      id = R.id.barCodeIv;
      ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.barcodeMaskView;
      View barcodeMaskView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeMaskView == null) {
        break missingId;
      }

      id = R.id.barcodeMaskView2;
      View barcodeMaskView2 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeMaskView2 == null) {
        break missingId;
      }

      id = R.id.barcodeTxtTv;
      TextView barcodeTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTxtTv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      // qrCodeCl is the root itself, so it is cast directly instead of searched for and needs no
      // null check.
      ConstraintLayout qrCodeCl = (ConstraintLayout) rootView;

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.view1;
      CardView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.wx_pay_iv;
      ImageView wxPayIv = ViewBindings.findChildViewById(rootView, id);
      if (wxPayIv == null) {
        break missingId;
      }

      // The second ConstraintLayout cast repeats the one above on the same object and fails the
      // same way for a different root type.
      return new ViewBuyCodeTemple1Binding((ConstraintLayout) rootView, aliPayIv, barCodeIv,
          barcodeMaskView, barcodeMaskView2, barcodeTxtTv, codeTv, qrCodeCl, tableNameTv, view1,
          wxPayIv);
    }
    // Turns the missing id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
