package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the layout "layout_pop.xml".  This class holds references to any views in that
 * layout that have been assigned IDs by the user.
 */
public final class LayoutPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Root of the layout.
   */
  @NonNull
  public final FrameLayout brlBackground;

  @NonNull
  public final TextView contentTv;

  private LayoutPopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout brlBackground,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.brlBackground = brlBackground;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout from XML.
   */
  @NonNull
  public static LayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root element are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout from XML.
   * <p>
   * When {@code attachToParent} is {@code true}, the inflated hierarchy is attached to
   * {@code parent}.
   */
  @NonNull
  public static LayoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand, so bind() always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_pop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null; callers must
      // pass a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to an already-inflated view hierarchy.
   */
  @NonNull
  public static LayoutPopBinding bind(@NonNull View rootView) {
    // The root view itself is this binding's root, so rootView and brlBackground hold the same
    // FrameLayout instance.
    FrameLayout brlBackground = (FrameLayout) rootView;

    int id;
    // Each required child is looked up in turn; the first one missing breaks out with id still set
    // to it, so the error names exactly that view.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new LayoutPopBinding((FrameLayout) rootView, brlBackground, contentTv);
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
