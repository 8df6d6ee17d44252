/*
 * Wraps a popup layout with a RelativeLayout root in a typed holder for an ImageView, three
 * TextViews, a WebView and a nested LayoutContentLoadingViewBinding. The inflate overloads build
 * the tree and pass its root to bind. bind finds six required children by id in field order and
 * builds the holder only when all are present. The first absent child is named in a
 * NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.databinding.LayoutContentLoadingViewBinding;

public final class FyPopAliyunVerityCodeBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot returns that type and bind casts the received root to
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LayoutContentLoadingViewBinding loaddingView;

  @NonNull
  public final TextView warnIv;

  @NonNull
  public final TextView warnTipsIv;

  @NonNull
  public final WebView webView;

  private FyPopAliyunVerityCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView errorTv,
      @NonNull LayoutContentLoadingViewBinding loaddingView, @NonNull TextView warnIv,
      @NonNull TextView warnTipsIv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.errorTv = errorTv;
    this.loaddingView = loaddingView;
    this.warnIv = warnIv;
    this.warnTipsIv = warnTipsIv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyPopAliyunVerityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyPopAliyunVerityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that addView below does the attaching; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fy_pop_aliyun_verity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyPopAliyunVerityCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks here to the error code below, leaving id at the id that failed.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      // loaddingView is bound through LayoutContentLoadingViewBinding from com.talvatia.pay.ui. That
      // bind may throw for views missing inside the include.
      id = R.id.loaddingView;
      View loaddingView = ViewBindings.findChildViewById(rootView, id);
      if (loaddingView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding exists before warnIv,
      // warnTipsIv and webView are looked up. The loading view's children are then reached through
      // binding_loaddingView.
      LayoutContentLoadingViewBinding binding_loaddingView = LayoutContentLoadingViewBinding.bind(loaddingView);

      id = R.id.warnIv;
      TextView warnIv = ViewBindings.findChildViewById(rootView, id);
      if (warnIv == null) {
        break missingId;
      }

      id = R.id.warnTipsIv;
      TextView warnTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (warnTipsIv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new FyPopAliyunVerityCodeBinding((RelativeLayout) rootView, closeIv, errorTv,
          binding_loaddingView, warnIv, warnTipsIv, webView);
    }
    // For example, a missing webView gives a message ending in package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
