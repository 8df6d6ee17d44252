/*
 * Binds the views of the R.layout.item_customer_layout layout to typed, final fields. inflate
 * creates the layout and hands its root to bind. bind looks up twenty-six child views by id, in
 * declaration order, and passes them with the root to the private constructor. Callers then read
 * fields such as nameTv or balanceTv directly instead of calling findViewById again. bind stops at
 * the first id it cannot find and throws, so an instance exists only when every listed view is
 * present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * Holds one reference per required child view, plus the root. Every field is final and set once in
 * the constructor, so a binding never points at a different view tree after bind returns.
 */
public final class ItemCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView birdayTv;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final TextView couponCountTitleTv;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final TextView integerTitleTv;

  @NonNull
  public final TextView integerTv;

  /**
   * Unlike most fields this is an ImageView, so bind casts its lookup to ImageView rather than
   * TextView. If the layout changes this view's type, this declaration must change too, or the
   * cast in bind fails.
   */
  @NonNull
  public final ImageView itemCheckIv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView registDateTitleTv;

  @NonNull
  public final TextView registDateTv;

  /**
   * The seven viewLine fields are typed as plain View, so bind stores whatever view carries each
   * id without any cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Private, so the only way to get an instance is through bind, which checks that every argument
   * is non-null before calling here.
   */
  private ItemCustomerLayoutBinding(@NonNull CardView rootView, @NonNull TextView addressTitleTv,
      @NonNull TextView addressTv, @NonNull TextView balanceTitleTv, @NonNull TextView balanceTv,
      @NonNull TextView birdayTv, @NonNull TextView cardNoTv, @NonNull TextView cardTitleTv,
      @NonNull TextView couponCountTitleTv, @NonNull TextView couponCountTv,
      @NonNull TextView integerTitleTv, @NonNull TextView integerTv, @NonNull ImageView itemCheckIv,
      @NonNull TextView levelTv, @NonNull ImageView logoIv, @NonNull TextView nameTv,
      @NonNull TextView phoneTitleTv, @NonNull TextView phoneTv, @NonNull TextView registDateTitleTv,
      @NonNull TextView registDateTv, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.addressTitleTv = addressTitleTv;
    this.addressTv = addressTv;
    this.balanceTitleTv = balanceTitleTv;
    this.balanceTv = balanceTv;
    this.birdayTv = birdayTv;
    this.cardNoTv = cardNoTv;
    this.cardTitleTv = cardTitleTv;
    this.couponCountTitleTv = couponCountTitleTv;
    this.couponCountTv = couponCountTv;
    this.integerTitleTv = integerTitleTv;
    this.integerTv = integerTv;
    this.itemCheckIv = itemCheckIv;
    this.levelTv = levelTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneTv = phoneTv;
    this.registDateTitleTv = registDateTitleTv;
    this.registDateTv = registDateTv;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument overload when the view will be placed into a specific ViewGroup.
   */
  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the inflater can build layout
    // params for the root, and any attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.item_customer_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it. With false,
    // the caller must add getRoot() to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated. findViewById searches rootView and its
   * descendants, and each result is cast to the declared field type.
   */
  @NonNull
  public static ItemCustomerLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing one.
    int id;
    // Labeled block that acts as a single failure exit: every null lookup breaks out to the throw
    // below, while the success path returns from inside the block.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported. For example, if addressTv and phoneTv are both absent, the message
      // names addressTv.
      id = R.id.addressTitleTv;
      TextView addressTitleTv = (TextView) rootView.findViewById(id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = (TextView) rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.balanceTitleTv;
      TextView balanceTitleTv = (TextView) rootView.findViewById(id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = (TextView) rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.birdayTv;
      TextView birdayTv = (TextView) rootView.findViewById(id);
      if (birdayTv == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = (TextView) rootView.findViewById(id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.cardTitleTv;
      TextView cardTitleTv = (TextView) rootView.findViewById(id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCountTitleTv;
      TextView couponCountTitleTv = (TextView) rootView.findViewById(id);
      if (couponCountTitleTv == null) {
        break missingId;
      }

      id = R.id.couponCountTv;
      TextView couponCountTv = (TextView) rootView.findViewById(id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.integerTitleTv;
      TextView integerTitleTv = (TextView) rootView.findViewById(id);
      if (integerTitleTv == null) {
        break missingId;
      }

      id = R.id.integerTv;
      TextView integerTv = (TextView) rootView.findViewById(id);
      if (integerTv == null) {
        break missingId;
      }

      id = R.id.itemCheckIv;
      ImageView itemCheckIv = (ImageView) rootView.findViewById(id);
      if (itemCheckIv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = (TextView) rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = (ImageView) rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = (TextView) rootView.findViewById(id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = (TextView) rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.registDateTitleTv;
      TextView registDateTitleTv = (TextView) rootView.findViewById(id);
      if (registDateTitleTv == null) {
        break missingId;
      }

      id = R.id.registDateTv;
      TextView registDateTv = (TextView) rootView.findViewById(id);
      if (registDateTv == null) {
        break missingId;
      }

      // This id and the following view_line ids use underscores in the resource while the fields
      // use camel case, so a rename in the layout must update these R.id references.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = rootView.findViewById(id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. Casting rootView to CardView throws
      // ClassCastException if the layout root is another type.
      return new ItemCustomerLayoutBinding((CardView) rootView, addressTitleTv, addressTv,
          balanceTitleTv, balanceTv, birdayTv, cardNoTv, cardTitleTv, couponCountTitleTv,
          couponCountTv, integerTitleTv, integerTv, itemCheckIv, levelTv, logoIv, nameTv,
          phoneTitleTv, phoneTv, registDateTitleTv, registDateTv, viewLine, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine5, viewLine6);
    }
    // getResourceName returns the full package:type/entry form, so a missing nameTv gives a
    // message ending in :id/nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
