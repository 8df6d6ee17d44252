/*
 * Inflates the layout_dialog_print resource and wraps its root LinearLayout together with six
 * views below it: a RecyclerView, an EditText, a nested LinearLayout and three TextViews. inflate
 * builds the view tree, and bind resolves every view by id and hands them all to the private
 * constructor in one step. An instance therefore exists only when all six were found. The public
 * fields are final, giving callers a fixed set of typed handles with no repeated searching.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.R;

public final class LayoutDialogPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView labelMenu;

  @NonNull
  public final TextView printTitle;

  @NonNull
  public final LinearLayout remark;

  /**
   * Typed EditText, so this field accepts input and its text can change at any time, while
   * remarkText is a plain TextView.
   */
  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView tagsCount;

  private LayoutDialogPrintBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView labelMenu, @NonNull TextView printTitle,
      @NonNull LinearLayout remark, @NonNull EditText remarkEdit, @NonNull TextView remarkText,
      @NonNull TextView tagsCount) {
    this.rootView = rootView;
    this.labelMenu = labelMenu;
    this.printTitle = printTitle;
    this.remark = remark;
    this.remarkEdit = remarkEdit;
    this.remarkText = remarkText;
    this.tagsCount = tagsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view to it happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPrintBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, from label_menu through tags_count. If both remark and
    // tags_count are absent, id still holds R.id.remark at the break, so only remark is reported.
    // If rootView is not a ViewGroup, findChildViewById returns null and the very first lookup
    // breaks.
    missingId: {
      id = R.id.label_menu;
      RecyclerView labelMenu = ViewBindings.findChildViewById(rootView, id);
      if (labelMenu == null) {
        break missingId;
      }

      id = R.id.print_title;
      TextView printTitle = ViewBindings.findChildViewById(rootView, id);
      if (printTitle == null) {
        break missingId;
      }

      id = R.id.remark;
      LinearLayout remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tags_count;
      TextView tagsCount = ViewBindings.findChildViewById(rootView, id);
      if (tagsCount == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is any other type.
      return new LayoutDialogPrintBinding((LinearLayout) rootView, labelMenu, printTitle, remark,
          remarkEdit, remarkText, tagsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
