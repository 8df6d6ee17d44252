/*
 * Gives typed access to the views of the fragment_add_small_spec layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up eleven child views by id in a fixed
 * order, stops at the first one that is absent, and hands all of them to the private constructor.
 * Every reference is final, so the object describes the view tree only as it stood when bind ran.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentAddSmallSpecBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the view it is given to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText addPriceEt;

  @NonNull
  public final TextView addPriceTitleTv;

  @NonNull
  public final AppCompatEditText bigSpecNameEt;

  @NonNull
  public final TextView bigSpecNameTv;

  /**
   * Held as a FrameLayout despite its name, so only View and FrameLayout methods are available on
   * it without a cast.
   */
  @NonNull
  public final FrameLayout bindProductBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final TextView smallSpecTitleTv;

  @NonNull
  public final EditText sortEt;

  @NonNull
  public final TextView sortTitleTv;

  @NonNull
  public final TextView specxingTv;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private FragmentAddSmallSpecBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText addPriceEt, @NonNull TextView addPriceTitleTv,
      @NonNull AppCompatEditText bigSpecNameEt, @NonNull TextView bigSpecNameTv,
      @NonNull FrameLayout bindProductBtn, @NonNull ImageView closeIv,
      @NonNull TextView completeBtn, @NonNull TextView smallSpecTitleTv, @NonNull EditText sortEt,
      @NonNull TextView sortTitleTv, @NonNull TextView specxingTv) {
    this.rootView = rootView;
    this.addPriceEt = addPriceEt;
    this.addPriceTitleTv = addPriceTitleTv;
    this.bigSpecNameEt = bigSpecNameEt;
    this.bigSpecNameTv = bigSpecNameTv;
    this.bindProductBtn = bindProductBtn;
    this.closeIv = closeIv;
    this.completeBtn = completeBtn;
    this.smallSpecTitleTv = smallSpecTitleTv;
    this.sortEt = sortEt;
    this.sortTitleTv = sortTitleTv;
    this.specxingTv = specxingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSmallSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSmallSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is left to addView below so
    // that bind gets the inflated root, because LayoutInflater returns the parent instead when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_add_small_spec, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSmallSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, and the
    // return inside is reached only when all eleven views were found.
    missingId: {
      id = R.id.add_price_et;
      // The generic lookup is cast to the local's type, so a view with this id but of another
      // class fails with ClassCastException instead of taking the break.
      AppCompatEditText addPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (addPriceEt == null) {
        break missingId;
      }

      id = R.id.add_price_title_tv;
      TextView addPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.big_spec_name_et;
      AppCompatEditText bigSpecNameEt = ViewBindings.findChildViewById(rootView, id);
      if (bigSpecNameEt == null) {
        break missingId;
      }

      id = R.id.big_spec_name_tv;
      TextView bigSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bigSpecNameTv == null) {
        break missingId;
      }

      id = R.id.bind_product_btn;
      FrameLayout bindProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindProductBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.small_spec_title_tv;
      TextView smallSpecTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecTitleTv == null) {
        break missingId;
      }

      id = R.id.sort_et;
      EditText sortEt = ViewBindings.findChildViewById(rootView, id);
      if (sortEt == null) {
        break missingId;
      }

      id = R.id.sort_title_tv;
      TextView sortTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleTv == null) {
        break missingId;
      }

      id = R.id.specxingTv;
      TextView specxingTv = ViewBindings.findChildViewById(rootView, id);
      if (specxingTv == null) {
        break missingId;
      }

      return new FragmentAddSmallSpecBinding((RelativeLayout) rootView, addPriceEt, addPriceTitleTv,
          bigSpecNameEt, bigSpecNameTv, bindProductBtn, closeIv, completeBtn, smallSpecTitleTv,
          sortEt, sortTitleTv, specxingTv);
    }
    // Example: with add_price_et and add_price_title_tv present but big_spec_name_et absent, id
    // holds R.id.big_spec_name_et and its full resource name ends the message. Views checked later
    // are never tried, so only the first absence is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
