/*
 * Binds the item_table_for_qr_code layout: a RelativeLayout root holding two ImageViews,
 * editQrcodeTv and qrCodeIv, a LinearLayout righLl and two TextViews, tableNameTv and tagTv.
 * inflate creates the views and hands the root to bind. bind looks up the five children by id in
 * declaration order and builds the binding only when all exist. If one is missing, it throws
 * NullPointerException carrying that id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTableForQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared ImageView despite its name, so it is found and cast as an ImageView; the lookup
   * throws ClassCastException if the view with this id is another class.
   */
  @NonNull
  public final ImageView editQrcodeTv;

  @NonNull
  public final ImageView qrCodeIv;

  /**
   * The LinearLayout with id righLl, found under the root like the other children.
   */
  @NonNull
  public final LinearLayout righLl;

  @NonNull
  public final TextView tableNameTv;

  @NonNull
  public final TextView tagTv;

  /**
   * Only bind calls this, with all six views non-null.
   */
  private ItemTableForQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editQrcodeTv, @NonNull ImageView qrCodeIv, @NonNull LinearLayout righLl,
      @NonNull TextView tableNameTv, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.editQrcodeTv = editQrcodeTv;
    this.qrCodeIv = qrCodeIv;
    this.righLl = righLl;
    this.tableNameTv = tableNameTv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableForQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableForQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_table_for_qr_code, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableForQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so a break leaves it at the failing child; for example, a
    // missing righLl ends the search after editQrcodeTv and qrCodeIv.
    missingId: {
      id = R.id.editQrcodeTv;
      ImageView editQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (editQrcodeTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      // Cast to LinearLayout at assignment; a view of another class under this id throws
      // ClassCastException.
      id = R.id.righLl;
      LinearLayout righLl = ViewBindings.findChildViewById(rootView, id);
      if (righLl == null) {
        break missingId;
      }

      id = R.id.tableNameTv;
      TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTableForQrCodeBinding((RelativeLayout) rootView, editQrcodeTv, qrCodeIv,
          righLl, tableNameTv, tagTv);
    }
    // Reached only through a break; the failing id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
