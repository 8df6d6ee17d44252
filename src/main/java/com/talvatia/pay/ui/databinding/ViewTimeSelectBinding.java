package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ui.R;

/**
 * Holds the two time TextViews and the delete icon of view_time_select. The layout is a merge, so the root is the
 * parent the views were inflated into.
 */
public final class ViewTimeSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView startTimeTv;

  private ViewTimeSelectBinding(@NonNull View rootView, @NonNull ImageView deleteIv,
      @NonNull TextView endTimeTv, @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.endTimeTv = endTimeTv;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a parent, which then becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_time_select, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTimeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      return new ViewTimeSelectBinding(rootView, deleteIv, endTimeTv, startTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
