/*
 * Binds the item_ai_sub_type layout: a RelativeLayout root holding an ImageView and a TextView,
 * reached through selectSubTypeIv and subTypeNameTv. inflate creates the layout and delegates to
 * bind, which looks up both IDs and throws if either is missing. A returned binding therefore
 * always has both fields set.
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

/**
 * AI商品分类
 */
public final class ItemAiSubTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectSubTypeIv;

  @NonNull
  public final TextView subTypeNameTv;

  private ItemAiSubTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectSubTypeIv, @NonNull TextView subTypeNameTv) {
    this.rootView = rootView;
    this.selectSubTypeIv = selectSubTypeIv;
    this.subTypeNameTv = subTypeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemAiSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_sub_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up selectSubTypeIv first and subTypeNameTv second; if both are missing, the message
   * names selectSubTypeIv, because the block is left at the first failure.
   */
  @NonNull
  public static ItemAiSubTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.selectSubTypeIv;
      ImageView selectSubTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (selectSubTypeIv == null) {
        break missingId;
      }

      id = R.id.subTypeNameTv;
      TextView subTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subTypeNameTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, or ClassCastException is thrown here.
      return new ItemAiSubTypeBinding((RelativeLayout) rootView, selectSubTypeIv, subTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
