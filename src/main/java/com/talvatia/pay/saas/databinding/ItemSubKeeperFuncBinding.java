/*
 * Binds the item_sub_keeper_func layout: a RelativeLayout root holding an ImageView, six TextViews
 * and the LinearLayout btnLl. inflate creates the view tree and passes its root to bind, which
 * looks up the eight children by id in the order the fields are declared. The binding is built
 * only when every one is present. The public fields let callers set text, images and listeners
 * without further lookups.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSubKeeperFuncBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind and returned by getRoot for adding to a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView actionBtn2;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final TextView funcNameTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView menuDescTv;

  @NonNull
  public final TextView openStateTv;

  /**
   * Only bind calls this, so all nine arguments are non-null by the time it runs.
   */
  private ItemSubKeeperFuncBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView actionBtn2, @NonNull LinearLayout btnLl, @NonNull TextView funcNameTv,
      @NonNull TextView hintTv, @NonNull ImageView iconIv, @NonNull TextView menuDescTv,
      @NonNull TextView openStateTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionBtn2 = actionBtn2;
    this.btnLl = btnLl;
    this.funcNameTv = funcNameTv;
    this.hintTv = hintTv;
    this.iconIv = iconIv;
    this.menuDescTv = menuDescTv;
    this.openStateTv = openStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubKeeperFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubKeeperFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; with attaching it would return the
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.item_sub_keeper_func, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubKeeperFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so a break leaves it at the failing id; for example,
    // if actionBtn and actionBtn2 are found but btnLl is absent, the block exits with id equal to
    // R.id.btnLl.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.actionBtn2;
      TextView actionBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn2 == null) {
        break missingId;
      }

      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of reaching the break.
      id = R.id.btnLl;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.funcNameTv;
      TextView funcNameTv = ViewBindings.findChildViewById(rootView, id);
      if (funcNameTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.menuDescTv;
      TextView menuDescTv = ViewBindings.findChildViewById(rootView, id);
      if (menuDescTv == null) {
        break missingId;
      }

      id = R.id.openStateTv;
      TextView openStateTv = ViewBindings.findChildViewById(rootView, id);
      if (openStateTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is some other kind of
      // view.
      return new ItemSubKeeperFuncBinding((RelativeLayout) rootView, actionBtn, actionBtn2, btnLl,
          funcNameTv, hintTv, iconIv, menuDescTv, openStateTv);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
