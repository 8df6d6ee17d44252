/*
 * Binds the fragment_select_times layout, giving callers final fields for the cancelBtn, sumbtBtn
 * and titleTv text views, the emptyIv image, the emptyView container and the selectTimeRw
 * RecyclerView. Both inflate overloads end in bind, which resolves every child by id and either
 * builds the binding or throws naming the first id it could not find.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ui.R;

public final class FragmentSelectTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView selectTimeRw;

  @NonNull
  public final TextView sumbtBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentSelectTimesBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ImageView emptyIv, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView selectTimeRw, @NonNull TextView sumbtBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emptyIv = emptyIv;
    this.emptyView = emptyView;
    this.selectTimeRw = selectTimeRw;
    this.sumbtBtn = sumbtBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSelectTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root that bind expects; parent only
    // supplies layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the throw, with id left at the failed lookup;
    // the return is reached only if all six views exist.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.selectTimeRw;
      RecyclerView selectTimeRw = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeRw == null) {
        break missingId;
      }

      id = R.id.sumbtBtn;
      TextView sumbtBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbtBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentSelectTimesBinding((RelativeLayout) rootView, cancelBtn, emptyIv,
          emptyView, selectTimeRw, sumbtBtn, titleTv);
    }
    // getResourceName yields a name of the form package:id/entry, so a layout lacking emptyIv
    // fails with a message ending in id/emptyIv, after cancelBtn has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
