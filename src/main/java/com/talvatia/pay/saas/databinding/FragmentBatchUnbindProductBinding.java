/*
 * Binds the views of the fragment_batch_unbind_product layout to typed fields. inflate produces
 * the layout and passes its root to bind. bind looks up seven required children in a fixed order,
 * throws on the first absent one, and otherwise passes all of them to the private constructor. The
 * root must be a ConstraintLayout, since bind casts it.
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

public final class FragmentBatchUnbindProductBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final FrameLayout allSelectFl;

  @NonNull
  public final TextView alreadySelectCountTv;

  @NonNull
  public final RecyclerView bindProductRw;

  @NonNull
  public final CardView bottomBindProductView;

  @NonNull
  public final TitleBarView titleBaseView;

  @NonNull
  public final Button unbindBtn;

  /**
   * Only bind constructs this class, so each argument has already been checked for null there; the
   * constructor itself checks nothing.
   */
  private FragmentBatchUnbindProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allSelectCb, @NonNull FrameLayout allSelectFl,
      @NonNull TextView alreadySelectCountTv, @NonNull RecyclerView bindProductRw,
      @NonNull CardView bottomBindProductView, @NonNull TitleBarView titleBaseView,
      @NonNull Button unbindBtn) {
    this.rootView = rootView;
    this.allSelectCb = allSelectCb;
    this.allSelectFl = allSelectFl;
    this.alreadySelectCountTv = alreadySelectCountTv;
    this.bindProductRw = bindProductRw;
    this.bottomBindProductView = bottomBindProductView;
    this.titleBaseView = titleBaseView;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchUnbindProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root unattached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchUnbindProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; addView attaches the root afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_unbind_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchUnbindProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks the view up, and on null breaks out of this block past the return.
    // The throw then reports the id still held, e.g. R.id.bindProductRw when only that view is
    // missing.
    missingId: {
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

      id = R.id.bottomBindProductView;
      CardView bottomBindProductView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBindProductView == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      id = R.id.unbindBtn;
      Button unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new FragmentBatchUnbindProductBinding((ConstraintLayout) rootView, allSelectCb,
          allSelectFl, alreadySelectCountTv, bindProductRw, bottomBindProductView, titleBaseView,
          unbindBtn);
    }
    // Resolves the stored id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
