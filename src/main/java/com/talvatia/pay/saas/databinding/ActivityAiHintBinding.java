/*
 * Binds the activity_ai_hint layout, whose root is a LinearLayout, to eleven final fields: a plain
 * View, four numbered pairs of ImageView and TextView, a button and a title bar. inflate creates
 * the tree and defers to bind, which resolves the children one by one and builds the binding only
 * when none is missing, otherwise throwing with the missing view's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityAiHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView hint1Iv;

  @NonNull
  public final TextView hint1Tv;

  @NonNull
  public final ImageView hint2Iv;

  @NonNull
  public final TextView hint2Tv;

  @NonNull
  public final ImageView hint3Iv;

  @NonNull
  public final TextView hint3Tv;

  @NonNull
  public final ImageView hint4Iv;

  @NonNull
  public final TextView hint4Tv;

  @NonNull
  public final Button iKnowBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Only bind calls this, after every lookup succeeded, so all eleven fields are non-null.
   */
  private ActivityAiHintBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull ImageView hint1Iv, @NonNull TextView hint1Tv, @NonNull ImageView hint2Iv,
      @NonNull TextView hint2Tv, @NonNull ImageView hint3Iv, @NonNull TextView hint3Tv,
      @NonNull ImageView hint4Iv, @NonNull TextView hint4Tv, @NonNull Button iKnowBtn,
      @NonNull TitleBarView includeTitleBarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hint1Iv = hint1Iv;
    this.hint1Tv = hint1Tv;
    this.hint2Iv = hint2Iv;
    this.hint2Tv = hint2Tv;
    this.hint3Iv = hint3Iv;
    this.hint3Tv = hint3Tv;
    this.hint4Iv = hint4Iv;
    this.hint4Tv = hint4Tv;
    this.iKnowBtn = iKnowBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to the LinearLayout root.
    return rootView;
  }

  @NonNull
  public static ActivityAiHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while returning
    // the inflated view itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_ai_hint, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView is called on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHintBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      // emptyView is typed as a plain View, so any view class carrying this id satisfies the
      // lookup.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The four hints are checked in pairs, image then text; with hint2Iv present and hint2Tv
      // absent, id ends at R.id.hint2Tv and the message names it.
      id = R.id.hint1Iv;
      ImageView hint1Iv = ViewBindings.findChildViewById(rootView, id);
      if (hint1Iv == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.hint2Iv;
      ImageView hint2Iv = ViewBindings.findChildViewById(rootView, id);
      if (hint2Iv == null) {
        break missingId;
      }

      id = R.id.hint2Tv;
      TextView hint2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint2Tv == null) {
        break missingId;
      }

      id = R.id.hint3Iv;
      ImageView hint3Iv = ViewBindings.findChildViewById(rootView, id);
      if (hint3Iv == null) {
        break missingId;
      }

      id = R.id.hint3Tv;
      TextView hint3Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint3Tv == null) {
        break missingId;
      }

      id = R.id.hint4Iv;
      ImageView hint4Iv = ViewBindings.findChildViewById(rootView, id);
      if (hint4Iv == null) {
        break missingId;
      }

      id = R.id.hint4Tv;
      TextView hint4Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint4Tv == null) {
        break missingId;
      }

      id = R.id.iKnowBtn;
      Button iKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (iKnowBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new ActivityAiHintBinding((LinearLayout) rootView, emptyView, hint1Iv, hint1Tv,
          hint2Iv, hint2Tv, hint3Iv, hint3Tv, hint4Iv, hint4Tv, iKnowBtn, includeTitleBarLayout);
    }
    // getResourceName gives the package:id/name form, so a missing iKnowBtn yields a message
    // ending in id/iKnowBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
