/*
 * Binds a dialog layout with a RelativeLayout root to eighteen child views: text fields, labels,
 * images, a nested layout and two app views, PhoneAreaCodeTextView and UploadPicView, from other
 * packages. inflate creates the view tree and passes it to bind. bind looks up each child in a
 * fixed order and constructs the binding only when all are found. The app views are looked up by
 * id and typed like platform widgets, so the view at each id must match its declared class. A
 * missing id ends binding with an exception that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.UploadPicView;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

public final class DialogKeepWineInputBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which is the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText customerNameEt;

  @NonNull
  public final EditText dateEt;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final LinearLayout inputLy;

  /**
   * A RelativeLayout nested inside the tree and separate from rootView; it is found by id like any
   * other child.
   */
  @NonNull
  public final RelativeLayout keepWineLy;

  /**
   * Typed as the app class. If the view at this id were some other class, the typed assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final PhoneAreaCodeTextView phoneAreaView;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView successTv;

  @NonNull
  public final TextView successTxTv;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView titleCustomerName;

  @NonNull
  public final UploadPicView uploadPicView;

  /**
   * Private and called only from bind after all eighteen lookups succeeded, so every public field
   * is non-null.
   */
  private DialogKeepWineInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull EditText customerNameEt, @NonNull EditText dateEt, @NonNull ImageView imgIv,
      @NonNull LinearLayout inputLy, @NonNull RelativeLayout keepWineLy,
      @NonNull PhoneAreaCodeTextView phoneAreaView, @NonNull EditText phoneEt,
      @NonNull EditText remarkEt, @NonNull TextView successTv, @NonNull TextView successTxTv,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView titleCustomerName, @NonNull UploadPicView uploadPicView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.customerNameEt = customerNameEt;
    this.dateEt = dateEt;
    this.imgIv = imgIv;
    this.inputLy = inputLy;
    this.keepWineLy = keepWineLy;
    this.phoneAreaView = phoneAreaView;
    this.phoneEt = phoneEt;
    this.remarkEt = remarkEt;
    this.successTv = successTv;
    this.successTxTv = successTxTv;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleCustomerName = titleCustomerName;
    this.uploadPicView = uploadPicView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepWineInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepWineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the optional addView below does the attaching. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_keep_wine_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepWineInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break carries the first
    // missing id out of the block. With bottomView, cancelTv and confirmTv present but
    // customerNameEt absent, the exception names customerNameEt and the later lookups never run.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.customerNameEt;
      EditText customerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (customerNameEt == null) {
        break missingId;
      }

      id = R.id.dateEt;
      EditText dateEt = ViewBindings.findChildViewById(rootView, id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.inputLy;
      LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.keepWineLy;
      RelativeLayout keepWineLy = ViewBindings.findChildViewById(rootView, id);
      if (keepWineLy == null) {
        break missingId;
      }

      id = R.id.phoneAreaView;
      PhoneAreaCodeTextView phoneAreaView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.successTv;
      TextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.successTxTv;
      TextView successTxTv = ViewBindings.findChildViewById(rootView, id);
      if (successTxTv == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // The resource id is spelled title_customer_name, so a miss here is reported under that name
      // rather than the field name titleCustomerName.
      id = R.id.title_customer_name;
      TextView titleCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomerName == null) {
        break missingId;
      }

      id = R.id.uploadPicView;
      UploadPicView uploadPicView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogKeepWineInputBinding((RelativeLayout) rootView, bottomView, cancelTv,
          confirmTv, customerNameEt, dateEt, imgIv, inputLy, keepWineLy, phoneAreaView, phoneEt,
          remarkEt, successTv, successTxTv, title1, title2, title3, titleCustomerName,
          uploadPicView);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
