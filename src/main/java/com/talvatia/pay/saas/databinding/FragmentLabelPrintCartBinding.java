/*
 * Binds the seven required child views of fragment_label_print_cart, whose root is a
 * RelativeLayout, to public final fields. Callers reach it through inflate, or call bind on a tree
 * they already inflated. Either way, bind checks the children in declaration order and stops at
 * the first one that is missing. It then throws a NullPointerException carrying that id's resource
 * name, so a partly matching layout never yields a half-filled binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentLabelPrintCartBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after every child is found; a root of another type
   * throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  /**
   * A plain ListView reference; any adapter has to be set by the caller.
   */
  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final LinearLayout title;

  /**
   * Private constructor that only stores the arguments. bind is the only path to it, and it passes
   * non-null views.
   */
  private FragmentLabelPrintCartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView, @NonNull Button clearBtn,
      @NonNull View lineView, @NonNull LinearLayout nextLayout, @NonNull TextView numberTv,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.clearBtn = clearBtn;
    this.lineView = lineView;
    this.nextLayout = nextLayout;
    this.numberTv = numberTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelPrintCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root's layout_* attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelPrintCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater does not attach; the explicit addView
    // below attaches only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_label_print_cart, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelPrintCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The break target: each null lookup exits here with id set to the failing view's id,
    // bypassing the constructor call.
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      // The lookup is generic, so the cast to Button is checked at this assignment; a view of
      // another type under this id throws ClassCastException instead of breaking out.
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentLabelPrintCartBinding((RelativeLayout) rootView, amtLayout, cartListView,
          clearBtn, lineView, nextLayout, numberTv, title);
    }
    // Resolves id to its full resource name for the message; for example, a missing clearBtn
    // yields a message ending in id/clearBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
