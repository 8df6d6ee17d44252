/*
 * Binds the recycler_config_title_item layout: a LinearLayout root with one TextView found by id.
 * Both inflate overloads end in bind. bind throws NullPointerException with the resource name of
 * title_item_tv when that view is absent.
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

public final class RecyclerConfigTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleItemTv;

  private RecyclerConfigTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleItemTv) {
    this.rootView = rootView;
    this.titleItemTv = titleItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerConfigTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerConfigTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_config_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerConfigTitleItemBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: the failure is handled inline, and otherwise
    // the method goes straight to the constructor.
    int id = R.id.title_item_tv;
    TextView titleItemTv = ViewBindings.findChildViewById(rootView, id);
    if (titleItemTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root.
    return new RecyclerConfigTitleItemBinding((LinearLayout) rootView, titleItemTv);
  }
}
