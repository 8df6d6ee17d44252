/*
 * Holds direct, typed references to the views of R.layout.fragment_standard_open_table, so
 * fragment code can reach them without repeated lookups. A caller gets an instance from inflate,
 * which creates the view tree and hands its root to bind, or from bind alone on a tree that
 * already exists. bind looks up fifteen child views by id in a fixed order and builds the binding
 * only once every one is found. The first missing view ends the lookup with a NullPointerException
 * that names its resource. All references are final, so one instance points at the same views for
 * its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentStandardOpenTableBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts the passed view to
   * NestedScrollView, so the layout must have one at its root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView guestCountTitleTv;

  @NonNull
  public final TextView inputGuestCountTv;

  @NonNull
  public final TextView inputOpenCashierTv;

  @NonNull
  public final TextView inputRemarkTv;

  @NonNull
  public final TextView inputTimeTv;

  /**
   * menuGw and standardRw are the two RecyclerView children; the binding only holds them and sets
   * no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView menuGw;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final TextView openCashierTitleTv;

  /**
   * Declared as a TextView, so the element with this id must be a TextView or a subclass, or the
   * generic lookup in bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final TextView openTableBtn;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final RecyclerView standardRw;

  @NonNull
  public final TextView standardTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private FragmentStandardOpenTableBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeIv, @NonNull TextView guestCountTitleTv,
      @NonNull TextView inputGuestCountTv, @NonNull TextView inputOpenCashierTv,
      @NonNull TextView inputRemarkTv, @NonNull TextView inputTimeTv,
      @NonNull RecyclerView menuGw, @NonNull TextView menuTv,
      @NonNull TextView openCashierTitleTv, @NonNull TextView openTableBtn,
      @NonNull TextView remarkTitleTv, @NonNull RecyclerView standardRw,
      @NonNull TextView standardTv, @NonNull TextView timeTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.guestCountTitleTv = guestCountTitleTv;
    this.inputGuestCountTv = inputGuestCountTv;
    this.inputOpenCashierTv = inputOpenCashierTv;
    this.inputRemarkTv = inputRemarkTv;
    this.inputTimeTv = inputTimeTv;
    this.menuGw = menuGw;
    this.menuTv = menuTv;
    this.openCashierTitleTv = openCashierTitleTv;
    this.openTableBtn = openTableBtn;
    this.remarkTitleTv = remarkTitleTv;
    this.standardRw = standardRw;
    this.standardTv = standardTv;
    this.timeTitleTv = timeTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandardOpenTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to resolve
    // against; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardOpenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attachToRoot is
    // always false, so inflate returns the layout root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_standard_open_table, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so a non-null parent is required whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The found views are passed to the constructor by position, so the argument order there must
   * match the parameter list.
   */
  @NonNull
  public static FragmentStandardOpenTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a miss the break leaves id holding exactly the
      // view that failed.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.guestCountTitleTv;
      TextView guestCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (guestCountTitleTv == null) {
        break missingId;
      }

      id = R.id.inputGuestCountTv;
      TextView inputGuestCountTv = ViewBindings.findChildViewById(rootView, id);
      if (inputGuestCountTv == null) {
        break missingId;
      }

      id = R.id.inputOpenCashierTv;
      TextView inputOpenCashierTv = ViewBindings.findChildViewById(rootView, id);
      if (inputOpenCashierTv == null) {
        break missingId;
      }

      id = R.id.inputRemarkTv;
      TextView inputRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (inputRemarkTv == null) {
        break missingId;
      }

      id = R.id.inputTimeTv;
      TextView inputTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTimeTv == null) {
        break missingId;
      }

      id = R.id.menuGw;
      RecyclerView menuGw = ViewBindings.findChildViewById(rootView, id);
      if (menuGw == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.openCashierTitleTv;
      TextView openCashierTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (openCashierTitleTv == null) {
        break missingId;
      }

      id = R.id.openTableBtn;
      TextView openTableBtn = ViewBindings.findChildViewById(rootView, id);
      if (openTableBtn == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.standardRw;
      RecyclerView standardRw = ViewBindings.findChildViewById(rootView, id);
      if (standardRw == null) {
        break missingId;
      }

      id = R.id.standardTv;
      TextView standardTv = ViewBindings.findChildViewById(rootView, id);
      if (standardTv == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast last, so a wrong root
      // type throws a ClassCastException only after every child was found.
      return new FragmentStandardOpenTableBinding((NestedScrollView) rootView, closeIv,
          guestCountTitleTv, inputGuestCountTv, inputOpenCashierTv, inputRemarkTv, inputTimeTv,
          menuGw, menuTv, openCashierTitleTv, openTableBtn, remarkTitleTv, standardRw, standardTv,
          timeTitleTv, titleTv);
    }
    // Example: if closeIv is found but guestCountTitleTv is not, id is still
    // R.id.guestCountTitleTv here, and getResourceName gives a name of the form
    // package:id/guestCountTitleTv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
