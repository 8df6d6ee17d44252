/*
 * Binds the item_bind_term card, exposing two EditTexts, a ConstraintLayout Group and nine
 * TextViews from under a CardView root. Both inflate overloads produce the view tree and hand it
 * to bind. bind resolves all twelve children in field order and throws NullPointerException naming
 * the first id it cannot find. Only when every lookup succeeds does the private constructor run,
 * so each public field of a returned binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBindTermBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Read as a TextView, so the layout's view with this id must be a TextView or subclass; a Button
   * qualifies.
   */
  @NonNull
  public final TextView addAreaBtn;

  @NonNull
  public final TextView generateTableNmTv;

  @NonNull
  public final EditText inputSeatNmEt;

  @NonNull
  public final EditText inputTableNameEt;

  @NonNull
  public final TextView redHintTv;

  /**
   * A ConstraintLayout Group, which refers to other views by id rather than containing them; it is
   * still found by id like the other children, and bind fails if it is absent.
   */
  @NonNull
  public final Group seatGp;

  @NonNull
  public final TextView seatNmTitleTv;

  @NonNull
  public final TextView selecetAreaTv;

  @NonNull
  public final TextView selectAreaTitleTv;

  @NonNull
  public final TextView tableNameTitleTv;

  @NonNull
  public final TextView tableNmErrorTv;

  @NonNull
  public final TextView termNoTv;

  /**
   * Private, so bindings come only from bind; the parameters follow the same order as the lookups
   * there.
   */
  private ItemBindTermBinding(@NonNull CardView rootView, @NonNull TextView addAreaBtn,
      @NonNull TextView generateTableNmTv, @NonNull EditText inputSeatNmEt,
      @NonNull EditText inputTableNameEt, @NonNull TextView redHintTv, @NonNull Group seatGp,
      @NonNull TextView seatNmTitleTv, @NonNull TextView selecetAreaTv,
      @NonNull TextView selectAreaTitleTv, @NonNull TextView tableNameTitleTv,
      @NonNull TextView tableNmErrorTv, @NonNull TextView termNoTv) {
    this.rootView = rootView;
    this.addAreaBtn = addAreaBtn;
    this.generateTableNmTv = generateTableNmTv;
    this.inputSeatNmEt = inputSeatNmEt;
    this.inputTableNameEt = inputTableNameEt;
    this.redHintTv = redHintTv;
    this.seatGp = seatGp;
    this.seatNmTitleTv = seatNmTitleTv;
    this.selecetAreaTv = selecetAreaTv;
    this.selectAreaTitleTv = selectAreaTitleTv;
    this.tableNameTitleTv = tableNameTitleTv;
    this.tableNmErrorTv = tableNmErrorTv;
    this.termNoTv = termNoTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and without attaching; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the check below attaches when requested and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bind_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindTermBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.addAreaBtn;
      TextView addAreaBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAreaBtn == null) {
        break missingId;
      }

      id = R.id.generateTableNmTv;
      TextView generateTableNmTv = ViewBindings.findChildViewById(rootView, id);
      if (generateTableNmTv == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields use camel case; the id, not the field
      // name, is what must match the layout.
      id = R.id.input_seat_nm_et;
      EditText inputSeatNmEt = ViewBindings.findChildViewById(rootView, id);
      if (inputSeatNmEt == null) {
        break missingId;
      }

      id = R.id.input_table_name_et;
      EditText inputTableNameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputTableNameEt == null) {
        break missingId;
      }

      id = R.id.redHintTv;
      TextView redHintTv = ViewBindings.findChildViewById(rootView, id);
      if (redHintTv == null) {
        break missingId;
      }

      id = R.id.seatGp;
      Group seatGp = ViewBindings.findChildViewById(rootView, id);
      if (seatGp == null) {
        break missingId;
      }

      id = R.id.seat_nm_title_tv;
      TextView seatNmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNmTitleTv == null) {
        break missingId;
      }

      id = R.id.selecet_area_tv;
      TextView selecetAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (selecetAreaTv == null) {
        break missingId;
      }

      id = R.id.select_area_title_tv;
      TextView selectAreaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaTitleTv == null) {
        break missingId;
      }

      id = R.id.table_name_title_tv;
      TextView tableNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNameTitleTv == null) {
        break missingId;
      }

      id = R.id.tableNmErrorTv;
      TextView tableNmErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (tableNmErrorTv == null) {
        break missingId;
      }

      id = R.id.termNoTv;
      TextView termNoTv = ViewBindings.findChildViewById(rootView, id);
      if (termNoTv == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast requires the root to be a CardView.
      return new ItemBindTermBinding((CardView) rootView, addAreaBtn, generateTableNmTv,
          inputSeatNmEt, inputTableNameEt, redHintTv, seatGp, seatNmTitleTv, selecetAreaTv,
          selectAreaTitleTv, tableNameTitleTv, tableNmErrorTv, termNoTv);
    }
    // id names the first failed lookup, e.g. R.id.seatGp when the five ids before it were found
    // but the group was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
