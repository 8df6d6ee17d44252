/*
 * Binds the views of the fragment_batch_goods_sort layout to typed fields. inflate builds the
 * layout and passes the root to bind. bind looks up eight required children in order and throws on
 * the first missing one, naming it; the private constructor then keeps them in final fields. The
 * root must be a ConstraintLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentBatchGoodsSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final TextView deleteTv;

  /**
   * line and view are typed as plain View, so callers get only View methods on them unless they
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View view;

  /**
   * Called only by bind after every lookup returned non-null; it adds no checks of its own.
   */
  private FragmentBatchGoodsSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allSelectTv, @NonNull TextView deleteTv, @NonNull View line,
      @NonNull NoDataView noDataView, @NonNull RecyclerView recyclerView, @NonNull TextView saveBtn,
      @NonNull TitleBarView titleBar, @NonNull View view) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.deleteTv = deleteTv;
    this.line = line;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.titleBar = titleBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchGoodsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_goods_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchGoodsSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block past the return while id still holds the id just
    // tried. For instance, a layout lacking only saveBtn leaves id at R.id.saveBtn, which the
    // throw then reports.
    missingId: {
      id = R.id.allSelectTv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eight children were found by this point; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBatchGoodsSortBinding((ConstraintLayout) rootView, allSelectTv, deleteTv,
          line, noDataView, recyclerView, saveBtn, titleBar, view);
    }
    // Turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
