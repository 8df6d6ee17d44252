/*
 * Binds the item_store_wine_left layout: a LinearLayout root holding two TextViews, numTv and
 * statusTv. The root can be reached twice, through getRoot via the private rootView_ field and
 * through the public rootView field, and bind fills both with the same object. inflate creates the
 * view and passes it to bind, which throws NullPointerException naming the first child id it
 * cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemStoreWineLeftBinding implements ViewBinding {
  /**
   * Backing field for getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView numTv;

  /**
   * The view for this field is the root itself, so it holds the same LinearLayout as rootView_; a
   * change made through one is seen through the other.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusTv;

  /**
   * Only bind calls this, passing the same view as both rootView_ and rootView.
   */
  private ItemStoreWineLeftBinding(@NonNull LinearLayout rootView_, @NonNull TextView numTv,
      @NonNull LinearLayout rootView, @NonNull TextView statusTv) {
    this.rootView_ = rootView_;
    this.numTv = numTv;
    this.rootView = rootView;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemStoreWineLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreWineLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_store_wine_left, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreWineLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // No search here: the view for this field is the root, so it is cast rather than looked up,
      // and unlike the children it cannot be missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The first argument fills rootView_ for getRoot and the local rootView_ fills the public
      // rootView, so both fields refer to one object.
      return new ItemStoreWineLeftBinding((LinearLayout) rootView, numTv, rootView_, statusTv);
    }
    // Reached only through a break; id names whichever of numTv or statusTv was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
