/*
 * Binds the statistics row layout: a LinearLayout with a name TextView, a number TextView and a
 * ProgressBar. inflate builds the tree from R.layout.item_layout_statistics and hands it to bind,
 * which requires all three children by id and then builds the instance.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final ProgressBar progress;

  private ItemLayoutStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView num, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.name = name;
    this.num = num;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent only on request. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order name, num, progress. The first missing one breaks out with its id
    // kept for the message.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ItemLayoutStatisticsBinding((LinearLayout) rootView, name, num, progress);
    }
    // Converts the missing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
