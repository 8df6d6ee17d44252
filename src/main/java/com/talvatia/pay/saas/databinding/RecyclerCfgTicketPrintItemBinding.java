/*
 * Holds typed references to the views of the recycler_cfg_ticket_print_item layout, whose root is
 * a LinearLayout. inflate creates the view tree and hands it to bind. bind resolves each child by
 * id in field order and fills llTicketPrint with the root itself. It throws NullPointerException
 * naming the first id it fails to find, so a returned binding has all ten public fields set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class RecyclerCfgTicketPrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNetPrintBtn;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView isConnectStatusTv;

  /**
   * Refers to the same LinearLayout as rootView; bind does not search for it by id.
   */
  @NonNull
  public final LinearLayout llTicketPrint;

  @NonNull
  public final Switch switchPrinter;

  @NonNull
  public final TextView tvModfiy;

  @NonNull
  public final TextView tvPrintContent;

  @NonNull
  public final TextView tvPrintTest;

  @NonNull
  public final TextView tvPrintTitle;

  @NonNull
  public final TextView tvPrintUnbind;

  private RecyclerCfgTicketPrintItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNetPrintBtn, @NonNull RelativeLayout bottomRl,
      @NonNull TextView isConnectStatusTv, @NonNull LinearLayout llTicketPrint,
      @NonNull Switch switchPrinter, @NonNull TextView tvModfiy, @NonNull TextView tvPrintContent,
      @NonNull TextView tvPrintTest, @NonNull TextView tvPrintTitle,
      @NonNull TextView tvPrintUnbind) {
    this.rootView = rootView;
    this.addNetPrintBtn = addNetPrintBtn;
    this.bottomRl = bottomRl;
    this.isConnectStatusTv = isConnectStatusTv;
    this.llTicketPrint = llTicketPrint;
    this.switchPrinter = switchPrinter;
    this.tvModfiy = tvModfiy;
    this.tvPrintContent = tvPrintContent;
    this.tvPrintTest = tvPrintTest;
    this.tvPrintTitle = tvPrintTitle;
    this.tvPrintUnbind = tvPrintUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and parent only supplies layout params. The addView below attaches
    // the root when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_cfg_ticket_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgTicketPrintItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the missing view; the constructor call at the
    // end runs only when every lookup has succeeded.
    missingId: {
      id = R.id.addNetPrintBtn;
      TextView addNetPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNetPrintBtn == null) {
        break missingId;
      }

      id = R.id.bottomRl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.isConnectStatusTv;
      TextView isConnectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (isConnectStatusTv == null) {
        break missingId;
      }

      // Takes the root as is, so the root must be a LinearLayout. No id is set for this step, so a
      // failure later in the block still reports the id of a child.
      LinearLayout llTicketPrint = (LinearLayout) rootView;

      id = R.id.switch_printer;
      Switch switchPrinter = ViewBindings.findChildViewById(rootView, id);
      if (switchPrinter == null) {
        break missingId;
      }

      id = R.id.tv_modfiy;
      TextView tvModfiy = ViewBindings.findChildViewById(rootView, id);
      if (tvModfiy == null) {
        break missingId;
      }

      id = R.id.tv_print_content;
      TextView tvPrintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintContent == null) {
        break missingId;
      }

      id = R.id.tv_print_test;
      TextView tvPrintTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTest == null) {
        break missingId;
      }

      id = R.id.tv_print_title;
      TextView tvPrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_unbind;
      TextView tvPrintUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintUnbind == null) {
        break missingId;
      }

      return new RecyclerCfgTicketPrintItemBinding((LinearLayout) rootView, addNetPrintBtn,
          bottomRl, isConnectStatusTv, llTicketPrint, switchPrinter, tvModfiy, tvPrintContent,
          tvPrintTest, tvPrintTitle, tvPrintUnbind);
    }
    // Example: if switch_printer is missing, addNetPrintBtn, bottomRl and isConnectStatusTv are
    // found. id then becomes R.id.switch_printer, the block breaks, and its resource name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
