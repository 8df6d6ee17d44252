/*
 * Binds the four children of the layout for sending a table code by email, under a
 * ConstraintLayout root, to typed, non-null fields. inflate creates the tree and passes its root
 * to bind. bind finds each child by id in order and throws on the first one absent. The private
 * constructor stores the results in final fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentSendTableCodeToEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText sendEmailEt;

  @NonNull
  public final TextView sendEmailTv;

  /**
   * Typed as the app's TitleBarView, so the layout must place that class, or a subclass, under
   * titleBar.
   */
  @NonNull
  public final TitleBarView titleBar;

  private FragmentSendTableCodeToEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintTv, @NonNull EditText sendEmailEt, @NonNull TextView sendEmailTv,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.sendEmailEt = sendEmailEt;
    this.sendEmailTv = sendEmailTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendTableCodeToEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendTableCodeToEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root. A parent, when given, only
    // sets its layout params.
    View root = inflater.inflate(R.layout.fragment_send_table_code_to_email, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendTableCodeToEmailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.sendEmailEt;
      EditText sendEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailEt == null) {
        break missingId;
      }

      id = R.id.sendEmailTv;
      TextView sendEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The assignment casts to TitleBarView. Another view class under this id throws
      // ClassCastException instead of breaking out.
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentSendTableCodeToEmailBinding((ConstraintLayout) rootView, hintTv,
          sendEmailEt, sendEmailTv, titleBar);
    }
    // For example, if sendEmailEt is absent, the hintTv check passes and id stays
    // R.id.sendEmailEt. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
