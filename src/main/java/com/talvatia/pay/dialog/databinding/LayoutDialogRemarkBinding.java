/*
 * Wraps layout_dialog_remark and exposes its root LinearLayout, an EditText and a TextView as
 * final fields. Both inflate overloads defer to bind, which performs the two lookups and either
 * returns a complete instance or throws NullPointerException naming the absent view.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.R;

public final class LayoutDialogRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so it accepts input, unlike remarkTitle.
   */
  @NonNull
  public final EditText remarkText;

  @NonNull
  public final TextView remarkTitle;

  private LayoutDialogRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText remarkText,
      @NonNull TextView remarkTitle) {
    this.rootView = rootView;
    this.remarkText = remarkText;
    this.remarkTitle = remarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRemarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // remark_text is checked first, so when both views are absent the message names remark_text
    // and remark_title is never searched.
    missingId: {
      id = R.id.remark_text;
      EditText remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise a ClassCastException is thrown.
      return new LayoutDialogRemarkBinding((LinearLayout) rootView, remarkText, remarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
