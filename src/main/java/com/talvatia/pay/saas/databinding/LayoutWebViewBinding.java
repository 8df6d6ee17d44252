/*
 * Binds a web page layout rooted at a ConstraintLayout: a CustomWebView, a ProgressBar, a refresh
 * ImageView and a TitleBarView from the app's own views package. The inflate overloads inflate the
 * layout, optionally attach it, and then pass the root to bind. Bind resolves the four children in
 * order and throws on the first absent one, so each public field is non-null once an instance
 * exists.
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

public final class LayoutWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CustomWebView; the view registered under R.id.cWebView must be of that
   * class, or bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final CustomWebView cWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TitleBarView titleBar;

  private LayoutWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomWebView cWebView,
      @NonNull ProgressBar progressBar, @NonNull ImageView refreshBtn,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.cWebView = cWebView;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-suited layout params without attaching it;
    // attaching is done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is cWebView, progressBar, refreshBtn, then titleBar. Whichever is null first is
    // the one reported, and the remaining ids are not checked.
    missingId: {
      id = R.id.cWebView;
      CustomWebView cWebView = ViewBindings.findChildViewById(rootView, id);
      if (cWebView == null) {
        break missingId;
      }

      // This looks up R.id.progressBar, whereas LayoutWebViewNewBinding looks up
      // R.id.web_view_progress_bar for its progress bar. Each binding therefore fits only its own
      // layout.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new LayoutWebViewBinding((ConstraintLayout) rootView, cWebView, progressBar,
          refreshBtn, titleBar);
    }
    // id names the view whose lookup came back null; getResourceName converts it to a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
