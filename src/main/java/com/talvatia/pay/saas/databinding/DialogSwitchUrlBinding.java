/*
 * Wraps the dialog_switch_url layout in a holder that keeps one typed, non-null reference per
 * child view, plus the LinearLayout root. Callers get one in two ways: inflate builds the layout
 * from a LayoutInflater and hands its root to bind, or they call bind directly on an existing
 * view. bind looks up every child id in a fixed order. It either returns a fully populated
 * instance or throws, naming the first id it could not find, so a returned binding never holds a
 * null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSwitchUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView currentUrlTv;

  @NonNull
  public final RadioButton grayUrlRb;

  @NonNull
  public final RadioButton proUrlRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RadioButton testUrlRb;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final RadioGroup urlTypeRg;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private DialogSwitchUrlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLv,
      @NonNull Button cancelBtn, @NonNull TextView currentUrlTv, @NonNull RadioButton grayUrlRb,
      @NonNull RadioButton proUrlRb, @NonNull Button submitBtn, @NonNull RadioButton testUrlRb,
      @NonNull TextView topTv, @NonNull RadioGroup urlTypeRg) {
    this.rootView = rootView;
    this.bottomLv = bottomLv;
    this.cancelBtn = cancelBtn;
    this.currentUrlTv = currentUrlTv;
    this.grayUrlRb = grayUrlRb;
    this.proUrlRb = proUrlRb;
    this.submitBtn = submitBtn;
    this.testUrlRb = testUrlRb;
    this.topTv = topTv;
    this.urlTypeRg = urlTypeRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the explicit addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_switch_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUrlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block: when every lookup succeeds the code returns from inside it, so the lines
    // after it run only after a break, with id still holding the resource id that failed.
    missingId: {
      id = R.id.bottomLv;
      LinearLayout bottomLv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.currentUrlTv;
      TextView currentUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (currentUrlTv == null) {
        break missingId;
      }

      id = R.id.grayUrlRb;
      RadioButton grayUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (grayUrlRb == null) {
        break missingId;
      }

      id = R.id.proUrlRb;
      RadioButton proUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (proUrlRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.testUrlRb;
      RadioButton testUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (testUrlRb == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.urlTypeRg;
      RadioGroup urlTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (urlTypeRg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException here instead of the missing-view exception.
      return new DialogSwitchUrlBinding((LinearLayout) rootView, bottomLv, cancelBtn,
          currentUrlTv, grayUrlRb, proUrlRb, submitBtn, testUrlRb, topTv, urlTypeRg);
    }
    // Turns the numeric id into its resource name; for example, a missing cancelBtn gives a
    // message ending in "id/cancelBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
