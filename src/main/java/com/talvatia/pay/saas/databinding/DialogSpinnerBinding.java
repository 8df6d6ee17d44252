/*
 * Provides typed fields for the dialog_spinner layout: a LinearLayout root, cancel and submit
 * Buttons, a ListView named spinListView, and a NoDataView. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds all four children by id before building the
 * binding, and throws with the first missing view's resource name if any lookup fails.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final ListView spinListView;

  @NonNull
  public final Button submitBtn;

  /**
   * Private; bind is the single creator and passes only views it has found.
   */
  private DialogSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull NoDataView noDataView, @NonNull ListView spinListView, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.noDataView = noDataView;
    this.spinListView = spinListView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, because attachToRoot is false.
    // addView runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks cancelBtn, noDataView, spinListView, submitBtn in turn. If noDataView is missing, id
    // is R.id.noDataView at the break and the last two are skipped.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // The found view is cast to NoDataView on assignment, so a different view class under this
      // id throws ClassCastException.
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.spinListView;
      ListView spinListView = ViewBindings.findChildViewById(rootView, id);
      if (spinListView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogSpinnerBinding((LinearLayout) rootView, cancelBtn, noDataView, spinListView,
          submitBtn);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
