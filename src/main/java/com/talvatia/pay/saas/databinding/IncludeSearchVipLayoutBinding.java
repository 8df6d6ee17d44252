/*
 * Binds include_search_vip_layout, a LinearLayout row with a filter label, a scan area with its
 * icon, and a search field with a delete area and icon. inflate builds the tree and passes the
 * root to bind, which resolves six views by ID in a fixed order and hands them to the private
 * constructor. A missing view stops bind with a NullPointerException naming its ID, so an instance
 * always has every field filled.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class IncludeSearchVipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTypeTv;

  @NonNull
  public final FrameLayout scanFl;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final FrameLayout searchDeleteFl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIvDelete;

  private IncludeSearchVipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterTypeTv, @NonNull FrameLayout scanFl, @NonNull ImageView scanIv,
      @NonNull FrameLayout searchDeleteFl, @NonNull EditText searchEt,
      @NonNull ImageView searchIvDelete) {
    this.rootView = rootView;
    this.filterTypeTv = filterTypeTv;
    this.scanFl = scanFl;
    this.scanIv = scanIv;
    this.searchDeleteFl = searchDeleteFl;
    this.searchEt = searchEt;
    this.searchIvDelete = searchIvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. The addView below does the attaching, so bind
    // always gets this layout's root.
    View root = inflater.inflate(R.layout.include_search_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order: filterTypeTv, scanFl, scanIv, search_delete_fl, search_et, search_iv_delete. The
    // first null breaks out; for example, if scanIv is absent, the last three lookups never run
    // and the error names scanIv.
    missingId: {
      id = R.id.filterTypeTv;
      TextView filterTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeTv == null) {
        break missingId;
      }

      id = R.id.scanFl;
      FrameLayout scanFl = ViewBindings.findChildViewById(rootView, id);
      if (scanFl == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      // IncludeSearchLayoutBinding looks up the same three IDs. Because each lookup is scoped to
      // the given root, the two layouts can share these IDs without finding each other's views.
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

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout as the layout's top element.
      return new IncludeSearchVipLayoutBinding((LinearLayout) rootView, filterTypeTv, scanFl,
          scanIv, searchDeleteFl, searchEt, searchIvDelete);
    }
    // id still holds the ID of the lookup that failed, and it is mapped to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
