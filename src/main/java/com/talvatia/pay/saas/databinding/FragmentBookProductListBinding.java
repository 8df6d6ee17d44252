/*
 * Holds typed references to seven views of the fragment_book_product_list layout, among them a
 * ListView, a Button and three LinearLayout containers. inflate creates the layout, optionally
 * attaches it, and passes its root to bind. bind checks each id in a fixed order and constructs
 * the object only once all seven views are found; otherwise it throws naming the first one
 * missing.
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

public final class FragmentBookProductListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the child fields are public and final.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final View lineView;

  /**
   * Declared as LinearLayout, so the view with id next_step must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout title;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private FragmentBookProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView, @NonNull Button clearBtn,
      @NonNull View lineView, @NonNull LinearLayout nextStep, @NonNull TextView number,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.clearBtn = clearBtn;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, while parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_book_product_list, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Setting id before each lookup means a break leaves it at the missing view; if next_step is
    // absent, the four lookups before it succeeded and the message names next_step.
    missingId: {
      id = R.id.amtLayout;
      // findChildViewById searches below rootView, not rootView itself.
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
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_step;
      LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, the type getRoot returns.
      return new FragmentBookProductListBinding((RelativeLayout) rootView, amtLayout, cartListView,
          clearBtn, lineView, nextStep, number, title);
    }
    // Reached only after a break; resolves the numeric id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
