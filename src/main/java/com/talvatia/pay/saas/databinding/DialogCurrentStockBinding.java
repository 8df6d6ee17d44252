/*
 * Binds the dialog_current_stock layout to typed fields for nine child views under a
 * ConstraintLayout root. Resource ids written with underscores map to camelCase fields, so
 * R.id.btn_cancel fills btnCancel. inflate produces the view tree and always passes it through
 * bind. bind either returns a fully populated object or throws on the first absent id. Nothing is
 * cached between calls, so each inflate gives a fresh tree and a fresh binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCurrentStockBinding implements ViewBinding {
  /**
   * Stored only to be returned by getRoot and is not exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnContinueStock;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnToAudit;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so the lookup for it accepts a view of any class. The other lookups throw
   * ClassCastException if the class differs.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind's null checks cannot be bypassed.
   */
  private DialogCurrentStockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnContinueStock, @NonNull TextView btnDelete, @NonNull Button btnToAudit,
      @NonNull LinearLayout buttonLayout, @NonNull TextView title, @NonNull LinearLayout titleBar,
      @NonNull TextView tvContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinueStock = btnContinueStock;
    this.btnDelete = btnDelete;
    this.btnToAudit = btnToAudit;
    this.buttonLayout = buttonLayout;
    this.title = title;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrentStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching stays under this method's control. The
    // parent is still passed so layout params are resolved against it.
    View root = inflater.inflate(R.layout.dialog_current_stock, parent, false);
    if (attachToParent) {
      // parent is declared nullable, but this line needs it non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrentStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked alphabetically, btn_cancel first and view_divider last. If several are
    // missing, the error names the earliest in that order.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue_stock;
      Button btnContinueStock = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueStock == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_to_audit;
      Button btnToAudit = ViewBindings.findChildViewById(rootView, id);
      if (btnToAudit == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new DialogCurrentStockBinding((ConstraintLayout) rootView, btnCancel, btnContinueStock,
          btnDelete, btnToAudit, buttonLayout, title, titleBar, tvContent, viewDivider);
    }
    // getResourceName gives the package-qualified name of the id, which is more readable in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
