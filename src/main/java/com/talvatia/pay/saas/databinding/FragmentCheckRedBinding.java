/*
 * Gives typed access to the fragment_check_red layout, which holds a StockProductListView and an
 * EditText under a FrameLayout root. inflate produces the tree, and bind resolves both children in
 * order before returning the holder. If either child is missing, bind throws, naming the first one
 * it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.StockProductListView;

public final class FragmentCheckRedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's own StockProductListView, so the view under R.id.checkProductLv must be
   * that class for the holder to be usable.
   */
  @NonNull
  public final StockProductListView checkProductLv;

  @NonNull
  public final EditText editText;

  private FragmentCheckRedBinding(@NonNull FrameLayout rootView,
      @NonNull StockProductListView checkProductLv, @NonNull EditText editText) {
    this.rootView = rootView;
    this.checkProductLv = checkProductLv;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and any attaching is done explicitly afterwards, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_check_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckRedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If checkProductLv is found but editText is not, id holds R.id.editText when the break fires,
    // and the message reports that name.
    missingId: {
      id = R.id.checkProductLv;
      StockProductListView checkProductLv = ViewBindings.findChildViewById(rootView, id);
      if (checkProductLv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentCheckRedBinding((FrameLayout) rootView, checkProductLv, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
