/*
 * Gives typed access to the four TextViews of the stock_check_pop_menu layout under a LinearLayout
 * root. Either inflate overload creates the view tree and calls bind. bind looks the TextViews up
 * in the order keyboardInputTv, menuTv, redLightScanTv, scanInputTv and builds the binding only
 * when all four exist. A missing view stops the lookups and raises a NullPointerException naming
 * its id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class StockCheckPopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyboardInputTv;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final TextView redLightScanTv;

  @NonNull
  public final TextView scanInputTv;

  /**
   * Only bind calls this, and only with four non-null TextViews and a root already cast to
   * LinearLayout.
   */
  private StockCheckPopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keyboardInputTv, @NonNull TextView menuTv, @NonNull TextView redLightScanTv,
      @NonNull TextView scanInputTv) {
    this.rootView = rootView;
    this.keyboardInputTv = keyboardInputTv;
    this.menuTv = menuTv;
    this.redLightScanTv = redLightScanTv;
    this.scanInputTv = scanInputTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCheckPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCheckPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout itself, with layout parameters from parent
    // when parent is non-null; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_check_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockCheckPopMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if menuTv is missing, keyboardInputTv is found, the break leaves id as R.id.menuTv,
    // and the message ends in id/menuTv even if later views are missing too.
    missingId: {
      id = R.id.keyboardInputTv;
      TextView keyboardInputTv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardInputTv == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.redLightScanTv;
      TextView redLightScanTv = ViewBindings.findChildViewById(rootView, id);
      if (redLightScanTv == null) {
        break missingId;
      }

      id = R.id.scanInputTv;
      TextView scanInputTv = ViewBindings.findChildViewById(rootView, id);
      if (scanInputTv == null) {
        break missingId;
      }

      return new StockCheckPopMenuBinding((LinearLayout) rootView, keyboardInputTv, menuTv,
          redLightScanTv, scanInputTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
