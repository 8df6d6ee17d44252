/*
 * Inflates the activity_stock_query_dialog layout and returns one object with its LinearLayout
 * root, two LinearLayouts, a RecyclerView and an EditText as final fields. bind finds the four ids
 * in declared order and builds the instance only when all are present; otherwise it throws, naming
 * the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityStockQueryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clear;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchQuery;

  private ActivityStockQueryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clear, @NonNull LinearLayout closeBtn, @NonNull RecyclerView list,
      @NonNull EditText searchQuery) {
    this.rootView = rootView;
    this.clear = clear;
    this.closeBtn = closeBtn;
    this.list = list;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQueryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; the addView below does it, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_query_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQueryDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.clear;
      // clear and close_btn are looked up as LinearLayout, so a view of another class under either
      // id throws ClassCastException at the assignment.
      LinearLayout clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close_btn;
      LinearLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_query;
      EditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      // Cast requires rootView to be a LinearLayout.
      return new ActivityStockQueryDialogBinding((LinearLayout) rootView, clear, closeBtn, list,
          searchQuery);
    }
    // With clear and list present but close_btn absent, id is R.id.close_btn here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
