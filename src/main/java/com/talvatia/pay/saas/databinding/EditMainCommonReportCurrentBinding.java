/*
 * Gives typed access to R.layout.edit_main_common_report_current, whose LinearLayout root must
 * contain one RecyclerView with id funRecycler. inflate builds the tree and calls bind, which
 * finds that view, casts the root and stores both. If the view is missing, bind throws a
 * NullPointerException naming the id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class EditMainCommonReportCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView funRecycler;

  private EditMainCommonReportCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView funRecycler) {
    this.rootView = rootView;
    this.funRecycler = funRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMainCommonReportCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMainCommonReportCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives correct layout params and returns the layout root;
    // it is added to the parent only when asked.
    View root = inflater.inflate(R.layout.edit_main_common_report_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMainCommonReportCurrentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view the block has one exit, so on failure id is always R.id.funRecycler.
    missingId: {
      id = R.id.funRecycler;
      RecyclerView funRecycler = ViewBindings.findChildViewById(rootView, id);
      if (funRecycler == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a LinearLayout.
      return new EditMainCommonReportCurrentBinding((LinearLayout) rootView, funRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
