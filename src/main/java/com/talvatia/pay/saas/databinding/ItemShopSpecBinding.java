/*
 * Wraps the item_shop_spec layout so its RelativeLayout root and six child views can be reached
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind, and
 * bind can also take a view inflated elsewhere. It checks every child and then builds the instance
 * through the private constructor, so every public field is non-null once an instance exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemShopSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // 添加小分类
  @NonNull
  public final ImageView addSmallSpecIv;

  // 修改大分类
  @NonNull
  public final ImageView editSpecIv;

  @NonNull
  public final TextView sourceTypeTv;

  @NonNull
  public final TextView specDetailTv;

  @NonNull
  public final TextView specNameTv;

  // 排序
  @NonNull
  public final ImageView specSortIv;

  private ItemShopSpecBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addSmallSpecIv,
      @NonNull ImageView editSpecIv, @NonNull TextView sourceTypeTv,
      @NonNull TextView specDetailTv, @NonNull TextView specNameTv,
      @NonNull ImageView specSortIv) {
    this.rootView = rootView;
    this.addSmallSpecIv = addSmallSpecIv;
    this.editSpecIv = editSpecIv;
    this.sourceTypeTv = sourceTypeTv;
    this.specDetailTv = specDetailTv;
    this.specNameTv = specNameTv;
    this.specSortIv = specSortIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes take effect only when some container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards still lets parent shape the
    // LayoutParams. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_shop_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSpecBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this block with id still set to the ID just tried. If edit_spec_iv
    // and spec_sort_iv are both missing, edit_spec_iv is reported because it is checked first, and
    // spec_sort_iv shows up only after that is fixed.
    missingId: {
      id = R.id.addSmallSpecIv;
      ImageView addSmallSpecIv = ViewBindings.findChildViewById(rootView, id);
      if (addSmallSpecIv == null) {
        break missingId;
      }

      id = R.id.edit_spec_iv;
      ImageView editSpecIv = ViewBindings.findChildViewById(rootView, id);
      if (editSpecIv == null) {
        break missingId;
      }

      id = R.id.sourceTypeTv;
      TextView sourceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeTv == null) {
        break missingId;
      }

      id = R.id.specDetailTv;
      TextView specDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (specDetailTv == null) {
        break missingId;
      }

      id = R.id.specNameTv;
      TextView specNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specNameTv == null) {
        break missingId;
      }

      id = R.id.spec_sort_iv;
      ImageView specSortIv = ViewBindings.findChildViewById(rootView, id);
      if (specSortIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed to bind is not a RelativeLayout.
      return new ItemShopSpecBinding((RelativeLayout) rootView, addSmallSpecIv, editSpecIv,
          sourceTypeTv, specDetailTv, specNameTv, specSortIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
