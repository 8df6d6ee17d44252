/*
 * Binds the layout_dialog_input_phone layout, a LinearLayout root holding a TextView, two buttons,
 * four EditText fields and a plain View. The inflate overloads create the tree and pass it to
 * bind, which must find all eight descendants before the private constructor runs. Otherwise it
 * throws, naming the first one that is missing. Fields are final and set once from bind's results.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutDialogInputPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText firstIPfield;

  @NonNull
  public final EditText fourthIPfield;

  @NonNull
  public final EditText secondIPfield;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText thirdIPfield;

  @NonNull
  public final TextView title;

  /**
   * Bound as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View viewLine;

  private LayoutDialogInputPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText firstIPfield, @NonNull EditText fourthIPfield,
      @NonNull EditText secondIPfield, @NonNull Button submit, @NonNull EditText thirdIPfield,
      @NonNull TextView title, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.firstIPfield = firstIPfield;
    this.fourthIPfield = fourthIPfield;
    this.secondIPfield = secondIPfield;
    this.submit = submit;
    this.thirdIPfield = thirdIPfield;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root itself. If attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_dialog_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInputPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order, cancel through viewLine. If both secondIPfield and title
    // are missing, id stops at R.id.secondIPfield and only that name is reported.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.firstIPfield;
      EditText firstIPfield = ViewBindings.findChildViewById(rootView, id);
      if (firstIPfield == null) {
        break missingId;
      }

      id = R.id.fourthIPfield;
      EditText fourthIPfield = ViewBindings.findChildViewById(rootView, id);
      if (fourthIPfield == null) {
        break missingId;
      }

      id = R.id.secondIPfield;
      EditText secondIPfield = ViewBindings.findChildViewById(rootView, id);
      if (secondIPfield == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.thirdIPfield;
      EditText thirdIPfield = ViewBindings.findChildViewById(rootView, id);
      if (thirdIPfield == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The resource id here is view_line, not viewLine. Renaming the id in the layout needs this
      // line changed to match.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new LayoutDialogInputPhoneBinding((LinearLayout) rootView, cancel, firstIPfield,
          fourthIPfield, secondIPfield, submit, thirdIPfield, title, viewLine);
    }
    // Only reached through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
