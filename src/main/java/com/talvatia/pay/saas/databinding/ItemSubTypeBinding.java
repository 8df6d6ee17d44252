/*
 * Binds the item_sub_type layout: a RelativeLayout root whose ten referenced children are two
 * ImageViews, three LinearLayouts, four TextViews and one EditText. inflate builds the views and
 * passes the root to bind, which finds each child by id in the order the fields are declared. The
 * binding is constructed only when all ten exist. The first absent id ends the search and is named
 * in a NullPointerException message; the binding holds no state beyond these view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSubTypeBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout productCountLl;

  @NonNull
  public final TextView productCountTv;

  /**
   * Declared as TextView, and bind looks it up with that same type.
   */
  @NonNull
  public final TextView sortNoEt;

  @NonNull
  public final LinearLayout sortNoLl;

  @NonNull
  public final TextView sortNotv;

  @NonNull
  public final ImageView sortUpIv;

  /**
   * Declared as EditText, so callers can read typed input through getText; the lookup throws
   * ClassCastException if the view with this id is a plain TextView.
   */
  @NonNull
  public final EditText subTypeNameEt;

  @NonNull
  public final TextView subTypeNameTv;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ItemSubTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull LinearLayout productCountLl, @NonNull TextView productCountTv,
      @NonNull TextView sortNoEt, @NonNull LinearLayout sortNoLl, @NonNull TextView sortNotv,
      @NonNull ImageView sortUpIv, @NonNull EditText subTypeNameEt,
      @NonNull TextView subTypeNameTv, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.productCountLl = productCountLl;
    this.productCountTv = productCountTv;
    this.sortNoEt = sortNoEt;
    this.sortNoLl = sortNoLl;
    this.sortNotv = sortNotv;
    this.sortUpIv = sortUpIv;
    this.subTypeNameEt = subTypeNameEt;
    this.subTypeNameTv = subTypeNameTv;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_sub_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the ten lookups; a break leaves it at the child that was
    // missing, and no later lookup runs.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.productCountLl;
      LinearLayout productCountLl = ViewBindings.findChildViewById(rootView, id);
      if (productCountLl == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      // Looked up as a TextView; any TextView subclass at this id is accepted.
      id = R.id.sortNoEt;
      TextView sortNoEt = ViewBindings.findChildViewById(rootView, id);
      if (sortNoEt == null) {
        break missingId;
      }

      id = R.id.sortNoLl;
      LinearLayout sortNoLl = ViewBindings.findChildViewById(rootView, id);
      if (sortNoLl == null) {
        break missingId;
      }

      id = R.id.sortNotv;
      TextView sortNotv = ViewBindings.findChildViewById(rootView, id);
      if (sortNotv == null) {
        break missingId;
      }

      id = R.id.sortUpIv;
      ImageView sortUpIv = ViewBindings.findChildViewById(rootView, id);
      if (sortUpIv == null) {
        break missingId;
      }

      // For example, if the nine earlier lookups succeed but this one returns null, the block
      // exits with id equal to R.id.subTypeNameEt.
      id = R.id.subTypeNameEt;
      EditText subTypeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (subTypeNameEt == null) {
        break missingId;
      }

      id = R.id.subTypeNameTv;
      TextView subTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subTypeNameTv == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSubTypeBinding((RelativeLayout) rootView, deleteIv, productCountLl,
          productCountTv, sortNoEt, sortNoLl, sortNotv, sortUpIv, subTypeNameEt, subTypeNameTv,
          topLy);
    }
    // Reached only through a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
