/*
 * Wraps the label-print preview item layout, a LinearLayout root holding two TextViews and an
 * ImageView. inflate creates item_layout_label_print_preview and calls bind. bind fetches countTv,
 * editIv and nameTv by id in that order and throws, naming the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutLabelPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView nameTv;

  private ItemLayoutLabelPrintPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView editIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.editIv = editIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLabelPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_label_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLabelPrintPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if countTv is present but editIv is missing, id is left at R.id.editIv, so nameTv
    // is never searched and the message names editIv.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.editIv;
      // The lookup is typed by the variable. A view with this id that is not an ImageView throws
      // ClassCastException on assignment rather than reaching the null check.
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemLayoutLabelPrintPreviewBinding((LinearLayout) rootView, countTv, editIv,
          nameTv);
    }
    // The id number is turned into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
