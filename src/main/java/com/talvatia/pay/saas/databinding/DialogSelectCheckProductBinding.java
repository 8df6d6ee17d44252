/*
 * Wraps the dialog_select_check_product layout so callers get its RelativeLayout root and seven
 * child views as typed fields: three radio buttons, a radio group, two buttons and a title text.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor.
 * Every instance therefore has all of its fields resolved before anyone sees it. Callers show
 * getRoot and use the public fields to attach listeners or read the checked state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectCheckProductBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton allProductRb;

  @NonNull
  public final RadioGroup blanceRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton productsRb;

  @NonNull
  public final RadioButton rawMaterialRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView title;

  private DialogSelectCheckProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton allProductRb, @NonNull RadioGroup blanceRg, @NonNull Button cancelBtn,
      @NonNull RadioButton productsRb, @NonNull RadioButton rawMaterialRb,
      @NonNull Button submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.allProductRb = allProductRb;
    this.blanceRg = blanceRg;
    this.cancelBtn = cancelBtn;
    this.productsRb = productsRb;
    this.rawMaterialRb = rawMaterialRb;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCheckProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must place it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCheckProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the layout root itself, which
    // bind needs. With attaching on, it would return the parent instead. The parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_select_check_product, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a true flag needs a non-null parent or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCheckProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding exactly the
    // missing one. Lookups run in field order, so if both cancelBtn and title are absent,
    // cancelBtn is the one reported.
    missingId: {
      id = R.id.allProductRb;
      RadioButton allProductRb = ViewBindings.findChildViewById(rootView, id);
      if (allProductRb == null) {
        break missingId;
      }

      id = R.id.blanceRg;
      RadioGroup blanceRg = ViewBindings.findChildViewById(rootView, id);
      if (blanceRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.productsRb;
      RadioButton productsRb = ViewBindings.findChildViewById(rootView, id);
      if (productsRb == null) {
        break missingId;
      }

      id = R.id.rawMaterialRb;
      RadioButton rawMaterialRb = ViewBindings.findChildViewById(rootView, id);
      if (rawMaterialRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and any other root type fails
      // here with ClassCastException.
      return new DialogSelectCheckProductBinding((RelativeLayout) rootView, allProductRb, blanceRg,
          cancelBtn, productsRb, rawMaterialRb, submitBtn, title);
    }
    // Reached only through a break. The numeric ID is turned into its resource entry name so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
