/*
 * Binds the second web page layout, rooted at a ConstraintLayout, holding a CustomWebView, a
 * refresh ImageView, a TitleBarView and a ProgressBar. Its children match those of
 * LayoutWebViewBinding, but the progress bar is found under R.id.web_view_progress_bar and exposed
 * as webViewProgressBar. The inflate overloads inflate this layout and pass the root to bind,
 * which resolves the four children in order and throws on the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.webView.CustomWebView;

public final class LayoutWebViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWebView cWebView;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Bound from the id web_view_progress_bar; code written against LayoutWebViewBinding's
   * progressBar field must use this name instead.
   */
  @NonNull
  public final ProgressBar webViewProgressBar;

  private LayoutWebViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomWebView cWebView, @NonNull ImageView refreshBtn,
      @NonNull TitleBarView titleBar, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.cWebView = cWebView;
    this.refreshBtn = refreshBtn;
    this.titleBar = titleBar;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this line with a null parent and false. With a parent, the
    // root gets matching layout params and is attached only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_web_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so any break leaves id pointing at the view that was null.
    // For example, if cWebView and refreshBtn are found but titleBar is not, id is R.id.titleBar.
    missingId: {
      id = R.id.cWebView;
      CustomWebView cWebView = ViewBindings.findChildViewById(rootView, id);
      if (cWebView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This is the last lookup, so a null here means the other three children were all found.
      id = R.id.web_view_progress_bar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Only the root cast can fail at this point; a root that is not a ConstraintLayout throws
      // ClassCastException even though all four children exist.
      return new LayoutWebViewNewBinding((ConstraintLayout) rootView, cWebView, refreshBtn, titleBar,
          webViewProgressBar);
    }
    // The exception is a NullPointerException carrying the resource name, so a layout lacking one
    // of these ids fails at bind time rather than when the field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
