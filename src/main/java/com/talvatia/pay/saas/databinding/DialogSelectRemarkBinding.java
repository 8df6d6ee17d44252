/*
 * Binds the dialog_select_remark layout, a RelativeLayout root with eight children. These are a
 * cancel container, a checkbox, a text field with an image beside it, a ScrollView, a submit
 * button, a TagFlowLayout and a title. Both inflate overloads end in bind, which finds each child
 * by ID and builds the binding only after all eight are found. The public final fields let callers
 * read the typed input and the checkbox state directly, with no further lookups.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSelectRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout, not Button, so the element carrying this ID must be a
   * RelativeLayout or one of its subclasses.
   */
  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText defineEt;

  @NonNull
  public final ImageView defineIv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  private DialogSelectRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull CheckBox checkBox, @NonNull EditText defineEt,
      @NonNull ImageView defineIv, @NonNull ScrollView scrollView, @NonNull Button submit,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkBox = checkBox;
    this.defineEt = defineEt;
    this.defineIv = defineIv;
    this.scrollView = scrollView;
    this.submit = submit;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so its return value is the layout root rather than
    // the parent. That root is what the cast in bind relies on.
    View root = inflater.inflate(R.layout.dialog_select_remark, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and needs a non-null parent, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first missing child. The order
    // is cancel, checkBox, defineEt, defineIv, scrollView, submit, tagFlowLayout, titleTv.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.defineEt;
      // The found view is converted to EditText on assignment, so a plain TextView under this ID
      // throws ClassCastException instead of breaking out.
      EditText defineEt = ViewBindings.findChildViewById(rootView, id);
      if (defineEt == null) {
        break missingId;
      }

      id = R.id.defineIv;
      ImageView defineIv = ViewBindings.findChildViewById(rootView, id);
      if (defineIv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the nine arguments must follow the
      // constructor's parameter order.
      return new DialogSelectRemarkBinding((RelativeLayout) rootView, cancel, checkBox, defineEt,
          defineIv, scrollView, submit, tagFlowLayout, titleTv);
    }
    // Only a break leads here. The missing ID is turned into its resource entry name so the thrown
    // message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
