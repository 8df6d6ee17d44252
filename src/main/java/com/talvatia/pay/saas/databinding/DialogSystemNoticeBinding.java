/*
 * Holds typed references to the views of the dialog_system_notice layout, whose root is a
 * ConstraintLayout. inflate builds the layout from a LayoutInflater and passes its root to bind.
 * bind resolves the six child ids in declaration order and either builds an instance or throws
 * with the name of the first id that is absent. As a result, every public field is non-null on any
 * instance bind returns.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 系统公告
 */
public final class DialogSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView noticeDateTv;

  @NonNull
  public final TextView noticeTitleTv;

  @NonNull
  public final ScrollView scl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvIKonw;

  /**
   * Parameters follow the order bind looks the views up in, with the root first; keep the two
   * lists aligned when the layout gains a view.
   */
  private DialogSystemNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView noticeDateTv, @NonNull TextView noticeTitleTv, @NonNull ScrollView scl,
      @NonNull TextView titleTv, @NonNull TextView tvIKonw) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.noticeDateTv = noticeDateTv;
    this.noticeTitleTv = noticeTitleTv;
    this.scl = scl;
    this.titleTv = titleTv;
    this.tvIKonw = tvIKonw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemNoticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left either by the return after all six lookups succeed or by a break that
    // leaves id set to the lookup that failed.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.noticeDateTv;
      TextView noticeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeDateTv == null) {
        break missingId;
      }

      id = R.id.noticeTitleTv;
      TextView noticeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.scl;
      ScrollView scl = ViewBindings.findChildViewById(rootView, id);
      if (scl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The field name is the camel-case form of the layout id tv_i_konw, and the lookup has to
      // use that layout id.
      id = R.id.tv_i_konw;
      TextView tvIKonw = ViewBindings.findChildViewById(rootView, id);
      if (tvIKonw == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogSystemNoticeBinding((ConstraintLayout) rootView, contentTv, noticeDateTv,
          noticeTitleTv, scl, titleTv, tvIKonw);
    }
    // Example: if titleTv is absent, contentTv through scl have already been found, and the
    // message ends in "id/titleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
