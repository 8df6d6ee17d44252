/*
 * Binds the dialog_change_desk layout into eleven typed fields, including two RecyclerViews, an
 * EditText, a CheckBox and a NoDataView from the project's views package. Callers get an instance
 * through either inflate overload, both of which end in bind, or call bind directly on a tree they
 * inflated themselves. bind looks each id up in a fixed order and throws on the first absent one,
 * so a returned instance never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogChangeDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView cancelTv;

  /**
   * Bound from R.id.confrimTv, spelled exactly as shown; code that refers to this view must use
   * the same spelling.
   */
  @NonNull
  public final TextView confrimTv;

  /**
   * Only the EditText is bound here; the binding does no parsing, so empty or non-numeric text
   * reaches whatever caller reads it.
   */
  @NonNull
  public final EditText countEt;

  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RecyclerView deskTypeListView;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * Typed as the project's NoDataView, so the layout must declare that class, not a plain View,
   * under R.id.noDataView, or the cast in bind fails.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final CheckBox printCb;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Stores the root and eleven view references in the order bind passes them; keep this list, the
   * fields and the call in bind in step when a view is added.
   */
  private DialogChangeDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull TextView cancelTv,
      @NonNull TextView confrimTv, @NonNull EditText countEt, @NonNull RecyclerView deskGridView,
      @NonNull RecyclerView deskTypeListView, @NonNull TextView goodsNameTv,
      @NonNull NoDataView noDataView, @NonNull CheckBox printCb, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.cancelTv = cancelTv;
    this.confrimTv = confrimTv;
    this.countEt = countEt;
    this.deskGridView = deskGridView;
    this.deskTypeListView = deskTypeListView;
    this.goodsNameTv = goodsNameTv;
    this.noDataView = noDataView;
    this.printCb = printCb;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; with true,
    // LayoutInflater would return parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.dialog_change_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's id.
    // If addCountTv, addLy and cancelTv are present but confrimTv is missing, id ends as
    // R.id.confrimTv and the message names it.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = (TextView) rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = (LinearLayout) rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confrimTv;
      TextView confrimTv = (TextView) rootView.findViewById(id);
      if (confrimTv == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = (EditText) rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      RecyclerView deskGridView = (RecyclerView) rootView.findViewById(id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeListView;
      RecyclerView deskTypeListView = (RecyclerView) rootView.findViewById(id);
      if (deskTypeListView == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = (TextView) rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = (NoDataView) rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = (CheckBox) rootView.findViewById(id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = (TextView) rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      return new DialogChangeDeskBinding((ConstraintLayout) rootView, addCountTv, addLy, cancelTv,
          confrimTv, countEt, deskGridView, deskTypeListView, goodsNameTv, noDataView, printCb,
          removeCountTv);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
