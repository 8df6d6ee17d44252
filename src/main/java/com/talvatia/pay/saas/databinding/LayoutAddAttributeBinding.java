/*
 * Exposes the views of a layout rooted in a LinearLayout as final typed fields: two TextViews, two
 * layout containers, an ImageView, a SpecOffOnSettingView and a RecyclerView. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves all seven ids in the
 * order the fields are declared and builds the binding only when all are present. Otherwise it
 * reports the first missing id by its resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SpecOffOnSettingView;

public final class LayoutAddAttributeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attriSpinnerTx;

  @NonNull
  public final LinearLayout conentLL;

  @NonNull
  public final ImageView moveDelTx;

  @NonNull
  public final SpecOffOnSettingView offOnView;

  @NonNull
  public final TextView sourceTypeTv;

  @NonNull
  public final RecyclerView specItemListview;

  @NonNull
  public final RelativeLayout upLl;

  /**
   * Private, so instances come only from bind after it has found every argument. The parameter
   * order must match the argument order in bind's return statement.
   */
  private LayoutAddAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attriSpinnerTx, @NonNull LinearLayout conentLL,
      @NonNull ImageView moveDelTx, @NonNull SpecOffOnSettingView offOnView,
      @NonNull TextView sourceTypeTv, @NonNull RecyclerView specItemListview,
      @NonNull RelativeLayout upLl) {
    this.rootView = rootView;
    this.attriSpinnerTx = attriSpinnerTx;
    this.conentLL = conentLL;
    this.moveDelTx = moveDelTx;
    this.offOnView = offOnView;
    this.sourceTypeTv = sourceTypeTv;
    this.specItemListview = specItemListview;
    this.upLl = upLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAttributeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.attriSpinnerTx;
      // findChildViewById returns a generic type inferred from this assignment. A view that exists
      // under this id but is not a TextView therefore fails here with ClassCastException rather
      // than reaching the missing-view path.
      TextView attriSpinnerTx = ViewBindings.findChildViewById(rootView, id);
      if (attriSpinnerTx == null) {
        break missingId;
      }

      id = R.id.conentLL;
      LinearLayout conentLL = ViewBindings.findChildViewById(rootView, id);
      if (conentLL == null) {
        break missingId;
      }

      id = R.id.moveDelTx;
      ImageView moveDelTx = ViewBindings.findChildViewById(rootView, id);
      if (moveDelTx == null) {
        break missingId;
      }

      id = R.id.offOnView;
      SpecOffOnSettingView offOnView = ViewBindings.findChildViewById(rootView, id);
      if (offOnView == null) {
        break missingId;
      }

      id = R.id.sourceTypeTv;
      TextView sourceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeTv == null) {
        break missingId;
      }

      id = R.id.specItemListview;
      RecyclerView specItemListview = ViewBindings.findChildViewById(rootView, id);
      if (specItemListview == null) {
        break missingId;
      }

      id = R.id.upLl;
      RelativeLayout upLl = ViewBindings.findChildViewById(rootView, id);
      if (upLl == null) {
        break missingId;
      }

      return new LayoutAddAttributeBinding((LinearLayout) rootView, attriSpinnerTx, conentLL,
          moveDelTx, offOnView, sourceTypeTv, specItemListview, upLl);
    }
    // Reached only through a break, with id holding the last identifier tried. getResourceName
    // turns it into a package:type/entry name; for example, a missing upLl is reported only after
    // the six earlier ids all resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
