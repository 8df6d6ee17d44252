/*
 * Binds layout_footer_loading: a LinearLayout root holding the ContentLoadingProgressBar
 * footerLoading and the TextView footerLoadingText. inflate hands the new tree to bind, which
 * looks both up by id and returns the binding, or throws naming the first absent id.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ui.R;

public final class LayoutFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar footerLoading;

  @NonNull
  public final TextView footerLoadingText;

  private LayoutFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar footerLoading, @NonNull TextView footerLoadingText) {
    this.rootView = rootView;
    this.footerLoading = footerLoading;
    this.footerLoadingText = footerLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The found view is assigned to a ContentLoadingProgressBar variable, so a view with id
    // footer_loading of another class fails with ClassCastException rather than breaking to the
    // throw.
    missingId: {
      id = R.id.footer_loading;
      ContentLoadingProgressBar footerLoading = ViewBindings.findChildViewById(rootView, id);
      if (footerLoading == null) {
        break missingId;
      }

      id = R.id.footer_loading_text;
      TextView footerLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (footerLoadingText == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new LayoutFooterLoadingBinding((LinearLayout) rootView, footerLoading,
          footerLoadingText);
    }
    // With footer_loading present but footer_loading_text absent, id is R.id.footer_loading_text
    // and the message ends in id/footer_loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
