/*
 * Holds typed references to the views of the dialog_temp_product layout, so callers can use them
 * without their own findViewById calls. A caller gets an instance from one of the two inflate
 * methods, which build the layout and pass its root to bind, or calls bind directly on a root it
 * already has. bind looks up each of the thirty-one required child views in turn. It either
 * returns a binding holding them all or throws on the first one it cannot find. Every reference is
 * final and set once in the private constructor, so one instance stays tied to the one view tree
 * it was bound to.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductPracticeView;
import com.talvatia.pay.saas.views.SelectImageView;

public final class DialogTempProductBinding implements ViewBinding {
  /**
   * The layout's own root, a FrameLayout, returned by getRoot. The trailing underscore keeps it
   * apart from the public rootView field below, which is a child LinearLayout with the id
   * rootView.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Public final fields give direct access: callers can use each view but cannot replace it.
   */
  @NonNull
  public final SelectImageView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final EditText barcodeEt;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final CheckBox customWeightCheck;

  @NonNull
  public final ImageView deleteEtIv;

  @NonNull
  public final CheckBox fixdCb;

  @NonNull
  public final LinearLayout historyArrowIv;

  @NonNull
  public final LinearLayout historyRowLl;

  @NonNull
  public final LinearLayout kitchenDeviceLl;

  @NonNull
  public final LinearLayout kitchenDeviceSelectLL;

  @NonNull
  public final TextView pdNameTitle;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final TextView printerNameTv;

  @NonNull
  public final EditText productNameEt;

  @NonNull
  public final ProductPracticeView productPracticeView;

  @NonNull
  public final LinearLayout recentHistoryLl;

  @NonNull
  public final TextView remarkIv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final EditText remarkTxtEt;

  @NonNull
  public final CheckBox rememberCb;

  @NonNull
  public final SelectImageView removeCountTv;

  /**
   * A child LinearLayout whose id is rootView, distinct from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectKdsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout unitLy;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final CheckBox weightCheckRb;

  /**
   * Only bind calls this, after checking that every view is non-null, so each public field always
   * holds a real view.
   */
  private DialogTempProductBinding(@NonNull FrameLayout rootView_,
      @NonNull SelectImageView addCountTv, @NonNull LinearLayout addLy, @NonNull EditText barcodeEt,
      @NonNull LinearLayout btnLayout, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull EditText countEt, @NonNull CheckBox customWeightCheck,
      @NonNull ImageView deleteEtIv, @NonNull CheckBox fixdCb,
      @NonNull LinearLayout historyArrowIv, @NonNull LinearLayout historyRowLl,
      @NonNull LinearLayout kitchenDeviceLl, @NonNull LinearLayout kitchenDeviceSelectLL,
      @NonNull TextView pdNameTitle, @NonNull EditText priceEt, @NonNull TextView printerNameTv,
      @NonNull EditText productNameEt, @NonNull ProductPracticeView productPracticeView,
      @NonNull LinearLayout recentHistoryLl, @NonNull TextView remarkIv,
      @NonNull LinearLayout remarkLayout, @NonNull EditText remarkTxtEt,
      @NonNull CheckBox rememberCb, @NonNull SelectImageView removeCountTv,
      @NonNull LinearLayout rootView, @NonNull TextView selectKdsTv, @NonNull TextView titleTv,
      @NonNull LinearLayout unitLy, @NonNull TextView unitTv, @NonNull CheckBox weightCheckRb) {
    // Each reference is stored as given; the assignments copy no view and check nothing again.
    this.rootView_ = rootView_;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.barcodeEt = barcodeEt;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.customWeightCheck = customWeightCheck;
    this.deleteEtIv = deleteEtIv;
    this.fixdCb = fixdCb;
    this.historyArrowIv = historyArrowIv;
    this.historyRowLl = historyRowLl;
    this.kitchenDeviceLl = kitchenDeviceLl;
    this.kitchenDeviceSelectLL = kitchenDeviceSelectLL;
    this.pdNameTitle = pdNameTitle;
    this.priceEt = priceEt;
    this.printerNameTv = printerNameTv;
    this.productNameEt = productNameEt;
    this.productPracticeView = productPracticeView;
    this.recentHistoryLl = recentHistoryLl;
    this.remarkIv = remarkIv;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.rememberCb = rememberCb;
    this.removeCountTv = removeCountTv;
    this.rootView = rootView;
    this.selectKdsTv = selectKdsTv;
    this.titleTv = titleTv;
    this.unitLy = unitLy;
    this.unitTv = unitTv;
    this.weightCheckRb = weightCheckRb;
  }

  /**
   * Returns the FrameLayout that bind received, the top of the bound tree and the same object on
   * every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogTempProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and is used only to build the root's layout parameters.
   */
  @NonNull
  public static DialogTempProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs as its argument. Attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_temp_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Checks the required children in the order below and throws NullPointerException naming the
   * first one absent. For example, if addCountTv and addLy are found but barcodeEt is not, id
   * still holds R.id.barcodeEt when the block is left, so the message carries that view's resource
   * name. The final cast throws ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static DialogTempProductBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addCountTv;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this id but of another class fails here with ClassCastException rather than returning
      // null.
      SelectImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.barcodeEt;
      EditText barcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (barcodeEt == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.customWeightCheck;
      CheckBox customWeightCheck = ViewBindings.findChildViewById(rootView, id);
      if (customWeightCheck == null) {
        break missingId;
      }

      id = R.id.deleteEtIv;
      ImageView deleteEtIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteEtIv == null) {
        break missingId;
      }

      id = R.id.fixdCb;
      CheckBox fixdCb = ViewBindings.findChildViewById(rootView, id);
      if (fixdCb == null) {
        break missingId;
      }

      id = R.id.historyArrowIv;
      LinearLayout historyArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (historyArrowIv == null) {
        break missingId;
      }

      id = R.id.historyRowLl;
      LinearLayout historyRowLl = ViewBindings.findChildViewById(rootView, id);
      if (historyRowLl == null) {
        break missingId;
      }

      id = R.id.kitchenDeviceLl;
      LinearLayout kitchenDeviceLl = ViewBindings.findChildViewById(rootView, id);
      if (kitchenDeviceLl == null) {
        break missingId;
      }

      id = R.id.kitchenDeviceSelectLL;
      LinearLayout kitchenDeviceSelectLL = ViewBindings.findChildViewById(rootView, id);
      if (kitchenDeviceSelectLL == null) {
        break missingId;
      }

      id = R.id.pdNameTitle;
      TextView pdNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdNameTitle == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.printerNameTv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      id = R.id.productNameEt;
      EditText productNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productNameEt == null) {
        break missingId;
      }

      id = R.id.productPracticeView;
      ProductPracticeView productPracticeView = ViewBindings.findChildViewById(rootView, id);
      if (productPracticeView == null) {
        break missingId;
      }

      id = R.id.recentHistoryLl;
      LinearLayout recentHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (recentHistoryLl == null) {
        break missingId;
      }

      id = R.id.remarkIv;
      TextView remarkIv = ViewBindings.findChildViewById(rootView, id);
      if (remarkIv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      EditText remarkTxtEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.rememberCb;
      CheckBox rememberCb = ViewBindings.findChildViewById(rootView, id);
      if (rememberCb == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      SelectImageView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // The local is named innerRootView because the parameter already takes the name rootView.
      // This child goes into the public rootView field, while the parameter becomes rootView_.
      id = R.id.rootView;
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.selectKdsTv;
      TextView selectKdsTv = ViewBindings.findChildViewById(rootView, id);
      if (selectKdsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitLy;
      LinearLayout unitLy = ViewBindings.findChildViewById(rootView, id);
      if (unitLy == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Last lookup; only after it passes is the constructor reached.
      id = R.id.weightCheckRb;
      CheckBox weightCheckRb = ViewBindings.findChildViewById(rootView, id);
      if (weightCheckRb == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order, since many arguments share a type, such as the five EditTexts, and a swap
      // would still compile.
      return new DialogTempProductBinding((FrameLayout) rootView, addCountTv, addLy, barcodeEt,
          btnLayout, cancelBtn, confirmBtn, countEt, customWeightCheck, deleteEtIv, fixdCb,
          historyArrowIv, historyRowLl, kitchenDeviceLl, kitchenDeviceSelectLL, pdNameTitle,
          priceEt, printerNameTv, productNameEt, productPracticeView, recentHistoryLl, remarkIv,
          remarkLayout, remarkTxtEt, rememberCb, removeCountTv, innerRootView, selectKdsTv, titleTv,
          unitLy, unitTv, weightCheckRb);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is returned, so no caller ever holds one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
