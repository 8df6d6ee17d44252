/*
 * Binds the dialog_show_spec_bind_product layout: a RelativeLayout root holding a close TextView,
 * a title TextView and the specBindRw RecyclerView. The inflate overloads create the view tree and
 * hand it to bind. bind resolves the three children by id and either returns a fully populated
 * binding or throws, naming the first child it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogShowSpecBindProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RecyclerView specBindRw;

  @NonNull
  public final TextView titleTv;

  /**
   * Callers cannot construct this directly; bind supplies views it has already checked.
   */
  private DialogShowSpecBindProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeTv, @NonNull RecyclerView specBindRw, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.specBindRw = specBindRw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowSpecBindProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowSpecBindProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The parent, if given, is used only for
    // layout params, and addView below must not be reached with a null parent.
    View root = inflater.inflate(R.layout.dialog_show_spec_bind_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowSpecBindProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run closeTv, specBindRw, then titleTv. If closeTv is missing, the block exits at once
    // with id set to R.id.closeTv and the other two lookups are skipped.
    missingId: {
      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.specBindRw;
      // The result is cast to RecyclerView on assignment, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      RecyclerView specBindRw = ViewBindings.findChildViewById(rootView, id);
      if (specBindRw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout.
      return new DialogShowSpecBindProductBinding((RelativeLayout) rootView, closeTv, specBindRw,
          titleTv);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
