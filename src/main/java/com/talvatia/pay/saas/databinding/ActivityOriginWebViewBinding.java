/*
 * Wraps the activity_origin_web_view layout in a typed holder: inflate builds the view tree and
 * passes its root to bind, which finds the WebView and the TitleBarView by id and casts the root
 * to RelativeLayout. A tree that already exists can be bound directly through bind. On either path
 * a missing view raises an exception rather than leaving a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityOriginWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView fyWebView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RelativeLayout webLayout;

  private ActivityOriginWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView fyWebView, @NonNull TitleBarView titleBar,
      @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.fyWebView = fyWebView;
    this.titleBar = titleBar;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters, and attaching is done by addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_origin_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fyWebView;
      WebView fyWebView = ViewBindings.findChildViewById(rootView, id);
      if (fyWebView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      RelativeLayout webLayout = (RelativeLayout) rootView;

      return new ActivityOriginWebViewBinding((RelativeLayout) rootView, fyWebView, titleBar,
          webLayout);
    }
    // Only the first missing view is named: if both fyWebView and titleBar are absent, the block
    // is left before titleBar is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
