/*
 * Binds the views of the fragment_batch_delete_table layout to typed fields so callers can reach
 * them without their own lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up each required child by id and throws on the first one absent, and only
 * then does the private constructor store the views. The root is cast to ConstraintLayout, so the
 * layout's top element must be that type. All fields are final, so one object always refers to the
 * views of a single inflation.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class FragmentBatchDeleteTableBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView Rw;

  @NonNull
  public final TextView areaNmTv;

  @NonNull
  public final RecyclerView areaRw;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView groupSelectTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Only bind calls this constructor, and it does no null checks of its own, so the non-null
   * promise on every field rests on the lookups bind performs first.
   */
  private FragmentBatchDeleteTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView Rw, @NonNull TextView areaNmTv, @NonNull RecyclerView areaRw,
      @NonNull LinearLayout bottomView, @NonNull TextView cancelBtn,
      @NonNull TextView groupSelectTv, @NonNull TextView hintTv, @NonNull NoDataView noDataView,
      @NonNull TextView submitBtn, @NonNull TitleBarView titleBar, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.Rw = Rw;
    this.areaNmTv = areaNmTv;
    this.areaRw = areaRw;
    this.bottomView = bottomView;
    this.cancelBtn = cancelBtn;
    this.groupSelectTv = groupSelectTv;
    this.hintTv = hintTv;
    this.noDataView = noDataView;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchDeleteTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchDeleteTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when a parent is given, so the parent only supplies
    // layout params and attaching is left to the addView below; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_batch_delete_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchDeleteTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching and breaks out of this labeled block on
    // null, which skips the return, so id still holds the first id not found. For example, if
    // every view up to titleBar is present but titleBar is not, id is R.id.titleBar when the throw
    // below runs.
    missingId: {
      id = R.id.Rw;
      RecyclerView Rw = ViewBindings.findChildViewById(rootView, id);
      if (Rw == null) {
        break missingId;
      }

      id = R.id.areaNmTv;
      TextView areaNmTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNmTv == null) {
        break missingId;
      }

      id = R.id.areaRw;
      RecyclerView areaRw = ViewBindings.findChildViewById(rootView, id);
      if (areaRw == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.groupSelectTv;
      TextView groupSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all eleven child lookups succeed.
      return new FragmentBatchDeleteTableBinding((ConstraintLayout) rootView, Rw, areaNmTv, areaRw,
          bottomView, cancelBtn, groupSelectTv, hintTv, noDataView, submitBtn, titleBar, topView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // id/titleBar instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
