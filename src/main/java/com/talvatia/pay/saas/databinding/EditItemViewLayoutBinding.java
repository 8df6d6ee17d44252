/*
 * Gives typed access to the views of R.layout.edit_item_view_layout. The inflate overloads build
 * the tree and defer to bind, which looks up eight child views by id and pairs them with the root
 * in final fields. The field ll is not looked up and always holds the root itself. bind leaves the
 * root uncast, so getRoot and ll are typed as plain View and any root type is accepted. A missing
 * child stops binding with a NullPointerException that names the missing resource.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class EditItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Switch checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final View contentLL;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object that getRoot returns, because bind assigns rootView here directly.
   */
  @NonNull
  public final View ll;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView unbindTv;

  /**
   * Every argument is positional and several share a type, so swapping two TextView arguments
   * still compiles but puts views in the wrong fields; the call in bind must keep this order.
   */
  private EditItemViewLayoutBinding(@NonNull View rootView, @NonNull Switch checkbox,
      @NonNull TextView content, @NonNull View contentLL, @NonNull ImageView icon,
      @NonNull View ll, @NonNull TextView testTv, @NonNull TextView title,
      @NonNull TextView title2Tv, @NonNull TextView unbindTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.contentLL = contentLL;
    this.icon = icon;
    this.ll = ll;
    this.testTv = testTv;
    this.title = title;
    this.title2Tv = title2Tv;
    this.unbindTv = unbindTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params without attaching, so the returned view is
    // the layout root; it is attached afterwards only when requested.
    View root = inflater.inflate(R.layout.edit_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are found in declaration order, and the first null exits the block with id still
    // holding that view's id, so later lookups are skipped.
    missingId: {
      id = R.id.checkbox;
      Switch checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLL;
      View contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup and no null check: ViewBindings.findChildViewById searches below the root, so
      // the root is bound as it is and ll can never cause the exception below.
      View ll = rootView;

      id = R.id.testTv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2Tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.unbindTv;
      TextView unbindTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindTv == null) {
        break missingId;
      }

      return new EditItemViewLayoutBinding(rootView, checkbox, content, contentLL, icon, ll, testTv,
          title, title2Tv, unbindTv);
    }
    // getResourceName gives package:type/entry form, so a missing title2Tv yields a message ending
    // in ":id/title2Tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
