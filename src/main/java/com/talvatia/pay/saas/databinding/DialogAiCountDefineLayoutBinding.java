/*
 * Wraps the views of the dialog_ai_count_define_layout resource in typed final fields, so callers
 * reach them without doing their own lookups. Either inflate method builds the view tree and hands
 * its root to bind. bind finds each required child by id, casts the root to LinearLayout and
 * passes everything to the private constructor. The root also serves as fullView, so getRoot() and
 * fullView return one object. A missing child ends in a NullPointerException naming the first id
 * not found, and no instance is built.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAiCountDefineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Flow amt1Fw;

  @NonNull
  public final TextView amt1TitleTv;

  @NonNull
  public final EditText amt1Tv;

  @NonNull
  public final Flow amt2Fw;

  @NonNull
  public final TextView amt2TitleTv;

  @NonNull
  public final EditText amt2Tv;

  @NonNull
  public final Flow amt3Fw;

  @NonNull
  public final TextView amt3TitleTv;

  @NonNull
  public final EditText amt3Tv;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * Holds the same LinearLayout object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout fullView;

  @NonNull
  public final TextView titleTv;

  private DialogAiCountDefineLayoutBinding(@NonNull LinearLayout rootView, @NonNull Flow amt1Fw,
      @NonNull TextView amt1TitleTv, @NonNull EditText amt1Tv, @NonNull Flow amt2Fw,
      @NonNull TextView amt2TitleTv, @NonNull EditText amt2Tv, @NonNull Flow amt3Fw,
      @NonNull TextView amt3TitleTv, @NonNull EditText amt3Tv, @NonNull FrameLayout bottomLayout,
      @NonNull LinearLayout fullView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amt1Fw = amt1Fw;
    this.amt1TitleTv = amt1TitleTv;
    this.amt1Tv = amt1Tv;
    this.amt2Fw = amt2Fw;
    this.amt2TitleTv = amt2TitleTv;
    this.amt2Tv = amt2Tv;
    this.amt3Fw = amt3Fw;
    this.amt3TitleTv = amt3TitleTv;
    this.amt3Tv = amt3Tv;
    this.bottomLayout = bottomLayout;
    this.fullView = fullView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiCountDefineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container supplies layout params and the
    // caller adds getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it without a check.
   */
  @NonNull
  public static DialogAiCountDefineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent, if given, to build the root's layout params
    // without attaching it. The branch below then attaches the root only when asked, so it is
    // added once at most.
    View root = inflater.inflate(R.layout.dialog_ai_count_define_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, from amt1Fw to titleTv, and stop at the first missing view.
   * ViewBindings.findChildViewById searches the descendants of rootView, never rootView itself.
   */
  @NonNull
  public static DialogAiCountDefineLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.amt1Fw;
      // The generic lookup is cast to the declared type here, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      Flow amt1Fw = ViewBindings.findChildViewById(rootView, id);
      if (amt1Fw == null) {
        break missingId;
      }

      id = R.id.amt1TitleTv;
      TextView amt1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amt1TitleTv == null) {
        break missingId;
      }

      id = R.id.amt1Tv;
      EditText amt1Tv = ViewBindings.findChildViewById(rootView, id);
      if (amt1Tv == null) {
        break missingId;
      }

      id = R.id.amt2Fw;
      Flow amt2Fw = ViewBindings.findChildViewById(rootView, id);
      if (amt2Fw == null) {
        break missingId;
      }

      id = R.id.amt2TitleTv;
      TextView amt2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amt2TitleTv == null) {
        break missingId;
      }

      id = R.id.amt2Tv;
      EditText amt2Tv = ViewBindings.findChildViewById(rootView, id);
      if (amt2Tv == null) {
        break missingId;
      }

      id = R.id.amt3Fw;
      Flow amt3Fw = ViewBindings.findChildViewById(rootView, id);
      if (amt3Fw == null) {
        break missingId;
      }

      id = R.id.amt3TitleTv;
      TextView amt3TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amt3TitleTv == null) {
        break missingId;
      }

      id = R.id.amt3Tv;
      EditText amt3Tv = ViewBindings.findChildViewById(rootView, id);
      if (amt3Tv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast runs before titleTv is looked up, so a root that is not a LinearLayout fails with
      // ClassCastException even when titleTv is also missing.
      LinearLayout fullView = (LinearLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogAiCountDefineLayoutBinding((LinearLayout) rootView, amt1Fw, amt1TitleTv,
          amt1Tv, amt2Fw, amt2TitleTv, amt2Tv, amt3Fw, amt3TitleTv, amt3Tv, bottomLayout, fullView,
          titleTv);
    }
    // Say six views are found and amt2Tv is absent: id still holds R.id.amt2Tv, and its full
    // package:type/entry resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
