/*
 * Binds the fragment_small_spec_bind_product layout to twelve typed child views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each view by id in the
 * order the fields are declared. bind records the id before each lookup and breaks out at the
 * first null so the exception can name it. Only when all twelve are found does it call the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentSmallSpecBindProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so any TextView subclass under the addProductBtn id is accepted.
   */
  @NonNull
  public final TextView addProductBtn;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final FrameLayout allSelectFl;

  @NonNull
  public final TextView alreadySelectCountTv;

  @NonNull
  public final RecyclerView bindProductRw;

  @NonNull
  public final TextView bindProductTitleTv;

  @NonNull
  public final CardView bottomBindProductView;

  @NonNull
  public final TextView btachUnBindTv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView smallSpecNameTv;

  /**
   * TitleBarView is a project class; the view with this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TitleBarView titleBaseView;

  @NonNull
  public final Button unbindBtn;

  /**
   * Private and unchecked: it relies on bind to pass twelve non-null views in this parameter
   * order.
   */
  private FragmentSmallSpecBindProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addProductBtn, @NonNull CheckBox allSelectCb,
      @NonNull FrameLayout allSelectFl, @NonNull TextView alreadySelectCountTv,
      @NonNull RecyclerView bindProductRw, @NonNull TextView bindProductTitleTv,
      @NonNull CardView bottomBindProductView, @NonNull TextView btachUnBindTv,
      @NonNull TextView saveBtn, @NonNull TextView smallSpecNameTv,
      @NonNull TitleBarView titleBaseView, @NonNull Button unbindBtn) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.allSelectCb = allSelectCb;
    this.allSelectFl = allSelectFl;
    this.alreadySelectCountTv = alreadySelectCountTv;
    this.bindProductRw = bindProductRw;
    this.bindProductTitleTv = bindProductTitleTv;
    this.bottomBindProductView = bottomBindProductView;
    this.btachUnBindTv = btachUnBindTv;
    this.saveBtn = saveBtn;
    this.smallSpecNameTv = smallSpecNameTv;
    this.titleBaseView = titleBaseView;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallSpecBindProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallSpecBindProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but returns
    // the root itself. The optional addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_small_spec_bind_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallSpecBindProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup means the break leaves with the id that failed. Example: if
      // the first six views exist but bottomBindProductView does not, id is
      // R.id.bottomBindProductView, the remaining five lookups never run, and the exception names
      // that id.
      id = R.id.addProductBtn;
      TextView addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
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

      id = R.id.bindProductRw;
      RecyclerView bindProductRw = ViewBindings.findChildViewById(rootView, id);
      if (bindProductRw == null) {
        break missingId;
      }

      id = R.id.bindProductTitleTv;
      TextView bindProductTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bindProductTitleTv == null) {
        break missingId;
      }

      id = R.id.bottomBindProductView;
      CardView bottomBindProductView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBindProductView == null) {
        break missingId;
      }

      id = R.id.btachUnBindTv;
      TextView btachUnBindTv = ViewBindings.findChildViewById(rootView, id);
      if (btachUnBindTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.smallSpecNameTv;
      TextView smallSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecNameTv == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twelve views were found.
      id = R.id.unbindBtn;
      Button unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other class throws
      // ClassCastException.
      return new FragmentSmallSpecBindProductBinding((ConstraintLayout) rootView, addProductBtn,
          allSelectCb, allSelectFl, alreadySelectCountTv, bindProductRw, bindProductTitleTv,
          bottomBindProductView, btachUnBindTv, saveBtn, smallSpecNameTv, titleBaseView, unbindBtn);
    }
    // Converts the id to its package:id/entry name for the message, for example ending in
    // :id/bottomBindProductView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
