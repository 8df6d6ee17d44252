/*
 * Binds R.layout.item_remark, a LinearLayout root holding one TextView, txtTv. inflate creates the
 * tree and calls bind. bind looks up txtTv by id and either wraps it with the root or throws.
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

public final class ItemRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTv;

  private ItemRemarkBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remark, parent, false);
    // When attachToParent is true a null parent fails here, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, id holds R.id.txtTv whenever the break runs, so the exception always
    // names that view.
    missingId: {
      id = R.id.txtTv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a found txtTv under another root type still fails
      // here.
      return new ItemRemarkBinding((LinearLayout) rootView, txtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
