/*
 * Holds typed references to the EditText descripe and the CheckBox labelName of
 * layout_print_set_item. inflate builds that layout and passes its root to bind. bind looks up
 * both children by ID and either constructs the binding or throws NullPointerException naming the
 * first ID not found.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.R;

public final class LayoutPrintSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descripe;

  @NonNull
  public final CheckBox labelName;

  private LayoutPrintSetItemBinding(@NonNull LinearLayout rootView, @NonNull EditText descripe,
      @NonNull CheckBox labelName) {
    this.rootView = rootView;
    this.descripe = descripe;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrintSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrintSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_print_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrintSetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descripe;
      EditText descripe = ViewBindings.findChildViewById(rootView, id);
      if (descripe == null) {
        break missingId;
      }

      id = R.id.label_name;
      // The ID is label_name, but the field is typed CheckBox, so a view of another class under
      // this ID throws ClassCastException on assignment.
      CheckBox labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      return new LayoutPrintSetItemBinding((LinearLayout) rootView, descripe, labelName);
    }
    // If descripe is missing, the lookup for label_name never runs, so only descripe's resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
