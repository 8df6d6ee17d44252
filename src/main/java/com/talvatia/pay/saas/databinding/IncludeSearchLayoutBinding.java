/*
 * Binds the search bar layout include_search_layout. inflate builds the tree, and bind resolves
 * four views by ID under a LinearLayout root: the delete container, the edit field, the search
 * icon and the delete icon. bind returns a binding only when all four are found; otherwise it
 * throws a NullPointerException naming the first missing ID. The views are public final fields,
 * set once by the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class IncludeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchDeleteFl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView searchIvDelete;

  private IncludeSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchDeleteFl, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull ImageView searchIvDelete) {
    this.rootView = rootView;
    this.searchDeleteFl = searchDeleteFl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchIvDelete = searchIvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; the addView below attaches the layout, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.include_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order search_delete_fl, search_et, searchIv, search_iv_delete. If
    // search_et and searchIv were both missing, the error names search_et, because the block exits
    // at the first null.
    missingId: {
      id = R.id.search_delete_fl;
      FrameLayout searchDeleteFl = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteFl == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new IncludeSearchLayoutBinding((LinearLayout) rootView, searchDeleteFl, searchEt,
          searchIv, searchIvDelete);
    }
    // id still holds the failed lookup's ID, and getResourceName maps it to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
