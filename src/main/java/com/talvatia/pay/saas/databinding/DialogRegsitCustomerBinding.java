/*
 * Binds the customer registration dialog layout, whose root is a LinearLayout, to eight typed
 * views: three EditTexts, four TextViews and one ImageView. Both inflate overloads route through
 * bind, which resolves all eight IDs in field order. Bind constructs the instance only when each
 * view is found, and otherwise throws, naming the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding for the layout file {@code dialog_regsit_customer.xml}.
 */
public final class DialogRegsitCustomerBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot and obtained in bind by casting its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final EditText cardNoEt;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView subitTextView;

  /**
   * Private; only bind calls it, after all eight lookups succeed, which keeps every public field
   * non-null.
   */
  private DialogRegsitCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull EditText cardNoEt, @NonNull TextView cashierTv,
      @NonNull ImageView closeIv, @NonNull EditText nameEt, @NonNull TextView nameTv,
      @NonNull EditText phoneEt, @NonNull TextView subitTextView) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.cardNoEt = cardNoEt;
    this.cashierTv = cashierTv;
    this.closeIv = closeIv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.phoneEt = phoneEt;
    this.subitTextView = subitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegsitCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root carries no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegsitCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below so that the inflated root, not the parent,
    // is what bind receives.
    View root = inflater.inflate(R.layout.dialog_regsit_customer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegsitCustomerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancelTextview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.cardNoEt;
      EditText cardNoEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNoEt == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.subitTextView;
      TextView subitTextView = ViewBindings.findChildViewById(rootView, id);
      if (subitTextView == null) {
        break missingId;
      }

      // RootView must be the LinearLayout at the top of this layout; any other view type fails the
      // cast.
      return new DialogRegsitCustomerBinding((LinearLayout) rootView, cancelTextview, cardNoEt,
          cashierTv, closeIv, nameEt, nameTv, phoneEt, subitTextView);
    }
    // Id holds the ID whose lookup failed; for a missing phoneEt the message ends with a name of
    // the form package:id/phoneEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
