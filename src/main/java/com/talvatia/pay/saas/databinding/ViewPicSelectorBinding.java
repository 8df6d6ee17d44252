/*
 * Binds the view_pic_selector layout: a LinearLayout root with four TextViews. inflate creates the
 * tree and delegates to bind. bind looks up each TextView by id in order, and either returns a
 * binding holding all four or throws naming the first id that was not found.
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

/**
 * @noinspection ALL
 */
public final class ViewPicSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView galleryTv;

  @NonNull
  public final TextView netPictureTv;

  @NonNull
  public final TextView takePicTv;

  /**
   * Private, so a binding exists only after bind has found all four TextViews.
   */
  private ViewPicSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView galleryTv, @NonNull TextView netPictureTv, @NonNull TextView takePicTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.galleryTv = galleryTv;
    this.netPictureTv = netPictureTv;
    this.takePicTv = takePicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent is used only for layout params. The explicit
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pic_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPicSelectorBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out with its id.
    int id;
    // Lookup order is cancelTv, galleryTv, netPictureTv, takePicTv. If galleryTv and takePicTv are
    // both absent, id is R.id.galleryTv at the break and only galleryTv appears in the message.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.galleryTv;
      TextView galleryTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryTv == null) {
        break missingId;
      }

      id = R.id.netPictureTv;
      TextView netPictureTv = ViewBindings.findChildViewById(rootView, id);
      if (netPictureTv == null) {
        break missingId;
      }

      id = R.id.takePicTv;
      TextView takePicTv = ViewBindings.findChildViewById(rootView, id);
      if (takePicTv == null) {
        break missingId;
      }

      return new ViewPicSelectorBinding((LinearLayout) rootView, cancelTv, galleryTv, netPictureTv,
          takePicTv);
    }
    // The id becomes its resource name so the message identifies the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
