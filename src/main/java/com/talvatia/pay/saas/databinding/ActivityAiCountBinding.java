/*
 * Binds the activity_ai_count layout, whose root is a ConstraintLayout, to thirteen final fields,
 * one per child view, ranging from amount texts and buttons to a title bar, an empty-data view and
 * a RecyclerView. Instances come only from inflate and bind: inflate builds the view tree and
 * hands it to bind, which looks every child up in a fixed order and either constructs the binding
 * or throws naming the first absent view. Once built, the binding only holds references; it adds
 * no listeners and sets no text.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityAiCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amtUintTv;

  @NonNull
  public final CardView butRl;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView defineAmtTv;

  @NonNull
  public final Button goPayBtn;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ImageView previewImageIv;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final TextView totalAmtTitleTv;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Private and called only from bind after all thirteen lookups returned non-null, so every field
   * holds a real view.
   */
  private ActivityAiCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amtUintTv,
      @NonNull CardView butRl, @NonNull Button continueBtn, @NonNull TextView defineAmtTv,
      @NonNull Button goPayBtn, @NonNull Group group, @NonNull Guideline guideline,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noDataView,
      @NonNull ImageView previewImageIv, @NonNull RecyclerView rw, @NonNull TextView totalAmtTitleTv,
      @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.amtUintTv = amtUintTv;
    this.butRl = butRl;
    this.continueBtn = continueBtn;
    this.defineAmtTv = defineAmtTv;
    this.goPayBtn = goPayBtn;
    this.group = group;
    this.guideline = guideline;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.previewImageIv = previewImageIv;
    this.rw = rw;
    this.totalAmtTitleTv = totalAmtTitleTv;
    this.totalAmtTv = totalAmtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is attached nowhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params while
    // still returning the inflated view rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_ai_count, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView is called on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCountBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if amtUintTv is found but butRl is
      // not, id still holds R.id.butRl and only butRl is named.
      id = R.id.amtUintTv;
      TextView amtUintTv = ViewBindings.findChildViewById(rootView, id);
      if (amtUintTv == null) {
        break missingId;
      }

      id = R.id.butRl;
      CardView butRl = ViewBindings.findChildViewById(rootView, id);
      if (butRl == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.defineAmtTv;
      TextView defineAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (defineAmtTv == null) {
        break missingId;
      }

      id = R.id.goPayBtn;
      Button goPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (goPayBtn == null) {
        break missingId;
      }

      id = R.id.group;
      // Group and Guideline are ConstraintLayout helpers, yet they are required here like any
      // other child, so a layout lacking either fails to bind.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The field is named includeTitleBarLayout but the id is include_title_bar_layout, so an
      // error for this view shows the underscore form.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.preview_image_iv;
      ImageView previewImageIv = ViewBindings.findChildViewById(rootView, id);
      if (previewImageIv == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.totalAmtTitleTv;
      TextView totalAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new ActivityAiCountBinding((ConstraintLayout) rootView, amtUintTv, butRl, continueBtn,
          defineAmtTv, goPayBtn, group, guideline, includeTitleBarLayout, noDataView,
          previewImageIv, rw, totalAmtTitleTv, totalAmtTv);
    }
    // getResourceName returns the full package:id/name form, so a missing totalAmtTv yields a
    // message ending in id/totalAmtTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
