/*
 * Binds R.layout.fragment_stock_product_list to eleven typed view references under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks each id up
 * in order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding never holds a null view. An instance holds nothing but these final references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentStockProductListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the given view to RelativeLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final RadioButton applyStorageRb;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final TextView chooseTradeTv;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final RadioButton inStorageRb;

  /**
   * Typed as a plain View, so any element type carrying this id passes the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * The field is camel case, but bind looks it up as R.id.next_step, so the layout id must stay
   * next_step.
   */
  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final RadioGroup storageRg;

  @NonNull
  public final LinearLayout title;

  private FragmentStockProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull RadioButton applyStorageRb,
      @NonNull ListView cartListView, @NonNull TextView chooseTradeTv, @NonNull Button clearBtn,
      @NonNull RadioButton inStorageRb, @NonNull View lineView, @NonNull LinearLayout nextStep,
      @NonNull TextView number, @NonNull RadioGroup storageRg, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.applyStorageRb = applyStorageRb;
    this.cartListView = cartListView;
    this.chooseTradeTv = chooseTradeTv;
    this.clearBtn = clearBtn;
    this.inStorageRb = inStorageRb;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.storageRg = storageRg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, comes back and goes to bind; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_stock_product_list, parent, false);
    if (attachToParent) {
      // Attaching happens through addView after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss; the views found are then passed to
   * the constructor by position, so both lists must stay aligned.
   */
  @NonNull
  public static FragmentStockProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.applyStorageRb;
      RadioButton applyStorageRb = ViewBindings.findChildViewById(rootView, id);
      if (applyStorageRb == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.chooseTradeTv;
      TextView chooseTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTradeTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.inStorageRb;
      RadioButton inStorageRb = ViewBindings.findChildViewById(rootView, id);
      if (inStorageRb == null) {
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

      id = R.id.storageRg;
      RadioGroup storageRg = ViewBindings.findChildViewById(rootView, id);
      if (storageRg == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root cast comes last, so a root of the
      // wrong type throws a ClassCastException only after the children pass.
      return new FragmentStockProductListBinding((RelativeLayout) rootView, amtLayout, applyStorageRb,
          cartListView, chooseTradeTv, clearBtn, inStorageRb, lineView, nextStep, number,
          storageRg, title);
    }
    // Example: if the first seven views are present but next_step is missing, id is R.id.next_step
    // here, and the message ends in id/next_step, the resource name rather than the field name
    // nextStep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
