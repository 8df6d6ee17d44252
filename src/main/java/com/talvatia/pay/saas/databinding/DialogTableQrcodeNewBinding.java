/*
 * Binds the views of dialog_table_qrcode_new, a FrameLayout root with seven required children,
 * into a holder of final fields. inflate builds the tree from a LayoutInflater and passes it to
 * bind. bind looks up closeBtn, qrCodeFl, radioBtn, radioCv, saveToPhoneBtn, saveView and titleTv
 * in that order, and builds the holder only when all of them are found. A missing child ends the
 * process with a NullPointerException carrying the resource name of the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogTableQrcodeNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final RadioGroup radioBtn;

  @NonNull
  public final CardView radioCv;

  /**
   * Here saveToPhoneBtn is a CardView rather than a Button, and bind's lookup is typed to match.
   */
  @NonNull
  public final CardView saveToPhoneBtn;

  /**
   * Here saveView is an ImageView found directly. In DialogTableQrcodeBinding the same id is
   * wrapped in a nested binding instead.
   */
  @NonNull
  public final ImageView saveView;

  @NonNull
  public final TextView titleTv;

  private DialogTableQrcodeNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull FrameLayout qrCodeFl, @NonNull RadioGroup radioBtn,
      @NonNull CardView radioCv, @NonNull CardView saveToPhoneBtn, @NonNull ImageView saveView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.qrCodeFl = qrCodeFl;
    this.radioBtn = radioBtn;
    this.radioCv = radioCv;
    this.saveToPhoneBtn = saveToPhoneBtn;
    this.saveView = saveView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableQrcodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableQrcodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching with addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_table_qrcode_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableQrcodeNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Returning from inside the block skips the throw; any break falls through to it with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.qrCodeFl;
      FrameLayout qrCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      RadioGroup radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.radioCv;
      CardView radioCv = ViewBindings.findChildViewById(rootView, id);
      if (radioCv == null) {
        break missingId;
      }

      id = R.id.saveToPhoneBtn;
      CardView saveToPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhoneBtn == null) {
        break missingId;
      }

      id = R.id.saveView;
      ImageView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException here.
      return new DialogTableQrcodeNewBinding((FrameLayout) rootView, closeBtn, qrCodeFl, radioBtn,
          radioCv, saveToPhoneBtn, saveView, titleTv);
    }
    // Example: if radioCv is absent, the message ends in "id/radioCv" and saveToPhoneBtn, saveView
    // and titleTv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
