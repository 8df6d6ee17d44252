/*
 * Wraps the table-setting layout, whose root is a LinearLayout, and holds typed references to its
 * two TextViews so callers need no findViewById. Both inflate overloads turn the layout resource
 * into views and pass the root to bind. Bind looks up each child once and throws if any is absent.
 * The resulting object only keeps those references and never looks them up again.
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

public final class LayoutTableSettingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchDownloadTv;

  /**
   * This is the same object as the root view: bind sets it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout contentTv;

  @NonNull
  public final TextView sendEmailTv;

  private LayoutTableSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchDownloadTv, @NonNull LinearLayout contentTv,
      @NonNull TextView sendEmailTv) {
    this.rootView = rootView;
    this.batchDownloadTv = batchDownloadTv;
    this.contentTv = contentTv;
    this.sendEmailTv = sendEmailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. Attaching happens below only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_table_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableSettingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path, skipping the
    // constructor.
    missingId: {
      id = R.id.batchDownloadTv;
      TextView batchDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (batchDownloadTv == null) {
        break missingId;
      }

      LinearLayout contentTv = (LinearLayout) rootView;

      id = R.id.sendEmailTv;
      TextView sendEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailTv == null) {
        break missingId;
      }

      return new LayoutTableSettingViewBinding((LinearLayout) rootView, batchDownloadTv, contentTv,
          sendEmailTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
