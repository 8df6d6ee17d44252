/*
 * Wraps the item_search_history_tag layout, whose root is a single TextView, so the same view
 * serves as both the root and tagNameTv. Callers either inflate through an inflate overload, which
 * ends in bind, or pass an already inflated view straight to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemSearchHistoryTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagNameTv;

  private ItemSearchHistoryTagBinding(@NonNull TextView rootView, @NonNull TextView tagNameTv) {
    this.rootView = rootView;
    this.tagNameTv = tagNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryTagBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this check gives a named exception for a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up by id, because the tag text is the root itself.
    TextView tagNameTv = (TextView) rootView;

    return new ItemSearchHistoryTagBinding((TextView) rootView, tagNameTv);
  }
}
