/*
 * Wraps the item_text_view_tag layout, whose whole content is a single CheckedTextView, as a view
 * binding. inflate creates the view and passes it to bind, which casts the root once and stores it
 * in both rootView and txtTv, so the two fields always point at the same view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemTextViewTagBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView txtTv;

  private ItemTextViewTagBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView txtTv) {
    this.rootView = rootView;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextViewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the view is attached by addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextViewTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast replaces a child lookup, since the root is the text view; any other root type
    // throws ClassCastException.
    CheckedTextView txtTv = (CheckedTextView) rootView;

    return new ItemTextViewTagBinding((CheckedTextView) rootView, txtTv);
  }
}
