/*
 * Binds the scan table code screen's layout to typed view references. The inflate overloads
 * inflate R.layout.activity_scan_table_code and hand the root to bind. bind resolves all eight
 * child views by id in field order and throws a NullPointerException naming the first one it
 * cannot find. Instances never change after construction, and getRoot returns the RelativeLayout
 * at the top of the tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityScanTableCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView albumBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView scanCompleteBtn;

  @NonNull
  public final TextView scanHint;

  @NonNull
  public final RecyclerView tableCodeRw;

  private ActivityScanTableCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView albumBtn, @NonNull ImageView backIv, @NonNull FrameLayout container,
      @NonNull ImageView flushBtn, @NonNull ImageView scanArea, @NonNull TextView scanCompleteBtn,
      @NonNull TextView scanHint, @NonNull RecyclerView tableCodeRw) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.backIv = backIv;
    this.container = container;
    this.flushBtn = flushBtn;
    this.scanArea = scanArea;
    this.scanCompleteBtn = scanCompleteBtn;
    this.scanHint = scanHint;
    this.tableCodeRw = tableCodeRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTableCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container, and the root stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTableCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout's own root rather than the parent;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_scan_table_code, parent, false);
    // parent must be non-null on this path, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTableCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.albumBtn;
      TextView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      // Several ids here are snake_case (back_iv, flush_btn, scan_area, scan_hint) while the
      // fields are camelCase; it is the id, not the field name, that must match the layout.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scanCompleteBtn;
      TextView scanCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanCompleteBtn == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      TextView scanHint = ViewBindings.findChildViewById(rootView, id);
      if (scanHint == null) {
        break missingId;
      }

      // If only this final lookup fails, id holds R.id.tableCodeRw and the message names it, even
      // though the seven earlier views were found.
      id = R.id.tableCodeRw;
      RecyclerView tableCodeRw = ViewBindings.findChildViewById(rootView, id);
      if (tableCodeRw == null) {
        break missingId;
      }

      return new ActivityScanTableCodeBinding((RelativeLayout) rootView, albumBtn, backIv,
          container, flushBtn, scanArea, scanCompleteBtn, scanHint, tableCodeRw);
    }
    // getResourceName reads the name from rootView's resources; if id were not in the resource
    // table, it would throw Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
