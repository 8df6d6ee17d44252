/*
 * Gives typed access to the seven child views of R.layout.fragment_ticket_config under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks up each id
 * in turn and fails with a NullPointerException naming the first one it cannot find. The binding
 * holds the views only and sets up none of them.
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
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class FragmentTicketConfigBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the passed view to RelativeLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * Typed as the app's ListViewForScrollView, so the element with this id must be that class or a
   * subclass; otherwise the generic lookup in bind fails with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ListViewForScrollView otherRw;

  @NonNull
  public final RelativeLayout otherSetRl;

  @NonNull
  public final TextView otherTitleTv;

  @NonNull
  public final TextView printContentTv;

  @NonNull
  public final RelativeLayout printSizeRl;

  /**
   * printSizeRw is a RecyclerView while otherRw is a ListViewForScrollView, so code that fills
   * them must treat them as different view types.
   */
  @NonNull
  public final RecyclerView printSizeRw;

  private FragmentTicketConfigBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ListViewForScrollView otherRw, @NonNull RelativeLayout otherSetRl,
      @NonNull TextView otherTitleTv, @NonNull TextView printContentTv,
      @NonNull RelativeLayout printSizeRl, @NonNull RecyclerView printSizeRw) {
    this.rootView = rootView;
    this.line = line;
    this.otherRw = otherRw;
    this.otherSetRl = otherSetRl;
    this.otherTitleTv = otherTitleTv;
    this.printContentTv = printContentTv;
    this.printSizeRl = printSizeRl;
    this.printSizeRw = printSizeRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back rather than parent; parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_ticket_config, parent, false);
    if (attachToParent) {
      // Attaching is done through addView, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The views found are passed to the constructor by position, so its argument order must match
    // the order of its parameters.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.otherRw;
      ListViewForScrollView otherRw = ViewBindings.findChildViewById(rootView, id);
      if (otherRw == null) {
        break missingId;
      }

      id = R.id.otherSetRl;
      RelativeLayout otherSetRl = ViewBindings.findChildViewById(rootView, id);
      if (otherSetRl == null) {
        break missingId;
      }

      id = R.id.otherTitleTv;
      TextView otherTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (otherTitleTv == null) {
        break missingId;
      }

      id = R.id.printContentTv;
      TextView printContentTv = ViewBindings.findChildViewById(rootView, id);
      if (printContentTv == null) {
        break missingId;
      }

      id = R.id.printSizeRl;
      RelativeLayout printSizeRl = ViewBindings.findChildViewById(rootView, id);
      if (printSizeRl == null) {
        break missingId;
      }

      id = R.id.printSizeRw;
      RecyclerView printSizeRw = ViewBindings.findChildViewById(rootView, id);
      if (printSizeRw == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root is cast last, so a wrong root type
      // is reported only after the children pass.
      return new FragmentTicketConfigBinding((RelativeLayout) rootView, line, otherRw, otherSetRl,
          otherTitleTv, printContentTv, printSizeRl, printSizeRw);
    }
    // Example: if line and otherRw are present but otherSetRl is missing, id holds R.id.otherSetRl
    // here, and the message ends in id/otherSetRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
