/*
 * Binds the views of the fragment_batch_down_table_code layout, including one nested layout, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * sixteen required children in a fixed order and throws on the first one absent, and only after
 * all of them succeed does the private constructor store them. The tableCodeView child is not kept
 * as a plain view; it is wrapped in a ViewTableQrCodeBinding, and callers reach it through that
 * field. The root must be a ConstraintLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentBatchDownTableCodeBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView Rw;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final FrameLayout allSelectFl;

  @NonNull
  public final TextView alreadySelectCountTv;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final NoDataView emptyDataView;

  /**
   * The field is camel case but its id is include_title_bar_layout, so a search for the field name
   * will not find it in the layout.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout rightRwLl;

  /**
   * Likewise looked up by the id selected_btn rather than by a name matching the field.
   */
  @NonNull
  public final Button selectedBtn;

  @NonNull
  public final FrameLayout tableCodeFl;

  /**
   * Unlike the other fields, this holds a ViewTableQrCodeBinding built from the tableCodeView
   * element rather than the element itself as a View.
   */
  @NonNull
  public final ViewTableQrCodeBinding tableCodeView;

  @NonNull
  public final RelativeLayout topShowRl;

  @NonNull
  public final TextView typeAllSelectTv;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final RecyclerView typeRw;

  /**
   * Reached only from bind; it copies its arguments without checking them, so every field is
   * non-null only because bind rejected each null lookup first.
   */
  private FragmentBatchDownTableCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView Rw, @NonNull CheckBox allSelectCb, @NonNull FrameLayout allSelectFl,
      @NonNull TextView alreadySelectCountTv, @NonNull CardView bottomLy,
      @NonNull NoDataView emptyDataView, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull LinearLayout mainView, @NonNull LinearLayout rightRwLl, @NonNull Button selectedBtn,
      @NonNull FrameLayout tableCodeFl, @NonNull ViewTableQrCodeBinding tableCodeView,
      @NonNull RelativeLayout topShowRl, @NonNull TextView typeAllSelectTv,
      @NonNull TextView typeNameTv, @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.Rw = Rw;
    this.allSelectCb = allSelectCb;
    this.allSelectFl = allSelectFl;
    this.alreadySelectCountTv = alreadySelectCountTv;
    this.bottomLy = bottomLy;
    this.emptyDataView = emptyDataView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.mainView = mainView;
    this.rightRwLl = rightRwLl;
    this.selectedBtn = selectedBtn;
    this.tableCodeFl = tableCodeFl;
    this.tableCodeView = tableCodeView;
    this.topShowRl = topShowRl;
    this.typeAllSelectTv = typeAllSelectTv;
    this.typeNameTv = typeNameTv;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchDownTableCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that has no parent-derived layout params;
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchDownTableCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params; the addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_down_table_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchDownTableCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first and leaves this labeled block on null, jumping past the return.
    // id therefore names the first missing child: if Rw through selectedBtn are found but
    // tableCodeFl is not, id is R.id.tableCodeFl at the throw.
    missingId: {
      id = R.id.Rw;
      RecyclerView Rw = ViewBindings.findChildViewById(rootView, id);
      if (Rw == null) {
        break missingId;
      }

      id = R.id.allSelectCb;
      CheckBox allSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.allSelectFl;
      FrameLayout allSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (allSelectFl == null) {
        break missingId;
      }

      id = R.id.alreadySelectCountTv;
      TextView alreadySelectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectCountTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.rightRwLl;
      LinearLayout rightRwLl = ViewBindings.findChildViewById(rootView, id);
      if (rightRwLl == null) {
        break missingId;
      }

      id = R.id.selected_btn;
      Button selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.tableCodeFl;
      FrameLayout tableCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (tableCodeFl == null) {
        break missingId;
      }

      id = R.id.tableCodeView;
      // Fetched as a plain View because only the ViewTableQrCodeBinding wrapper made from it is
      // stored.
      View tableCodeView = ViewBindings.findChildViewById(rootView, id);
      if (tableCodeView == null) {
        break missingId;
      }
      // The nested bind runs here, between the tableCodeView and topShowRl lookups. Any exception
      // it throws leaves this method directly and never reaches the missingId message below.
      ViewTableQrCodeBinding binding_tableCodeView = ViewTableQrCodeBinding.bind(tableCodeView);

      id = R.id.topShowRl;
      RelativeLayout topShowRl = ViewBindings.findChildViewById(rootView, id);
      if (topShowRl == null) {
        break missingId;
      }

      id = R.id.typeAllSelectTv;
      TextView typeAllSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (typeAllSelectTv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = ViewBindings.findChildViewById(rootView, id);
      if (typeRw == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // ConstraintLayout; this runs only once all sixteen lookups have passed.
      return new FragmentBatchDownTableCodeBinding((ConstraintLayout) rootView, Rw, allSelectCb,
          allSelectFl, alreadySelectCountTv, bottomLy, emptyDataView, includeTitleBarLayout,
          mainView, rightRwLl, selectedBtn, tableCodeFl, binding_tableCodeView, topShowRl,
          typeAllSelectTv, typeNameTv, typeRw);
    }
    // The resource name, rather than the raw int, goes into the message, so it ends in id/ plus
    // the entry name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
