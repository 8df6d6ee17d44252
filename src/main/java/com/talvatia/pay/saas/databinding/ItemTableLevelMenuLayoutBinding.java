/*
 * Gives typed access to a layout whose root view is itself a single TextView. Both inflate
 * overloads end in bind, which casts that root, so getRoot and menuNameTv return the same object.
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

public final class ItemTableLevelMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView menuNameTv;

  private ItemTableLevelMenuLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView menuNameTv) {
    this.rootView = rootView;
    this.menuNameTv = menuNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableLevelMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableLevelMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand afterwards. That way bind always gets the layout root rather than the parent. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_table_level_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableLevelMenuLayoutBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is marked NonNull, so a null still fails with a
    // message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made here; a root of any class other than TextView fails with a
    // ClassCastException.
    TextView menuNameTv = (TextView) rootView;

    return new ItemTableLevelMenuLayoutBinding((TextView) rootView, menuNameTv);
  }
}
