/*
 * Binds the fragment_order_screen layout, rooted in a ConstraintLayout, to twelve typed children:
 * three RecyclerViews, a RadioGroup, two RadioButtons fetched by their own ids, an ImageView and
 * five TextViews. Either inflate overload creates the view tree and passes its root to bind; bind
 * can also be called directly on an already inflated view. bind fills every field or throws on the
 * first id it cannot find, so a returned instance never has an unset child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Use the {@link FragmentOrderScreenBinding#inflate} static method to create an
 * instance of this class.
 */
public final class FragmentOrderScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields share the RecyclerView type (casiherRw, payTypeRw, recyclerView), so only their
   * ids tell them apart; a mixed-up id in the layout would still bind.
   */
  @NonNull
  public final RecyclerView casiherRw;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final ImageView closeIv;

  /**
   * The RadioGroup and its two RadioButtons are looked up independently; bind does not check that
   * localQueryRb and shopQueryRb sit inside dataSourceRb.
   */
  @NonNull
  public final RadioGroup dataSourceRb;

  @NonNull
  public final RadioButton localQueryRb;

  @NonNull
  public final TextView orderFromTv;

  @NonNull
  public final RecyclerView payTypeRw;

  @NonNull
  public final TextView payTypeTv;

  /**
   * Declared as TextView, so the layout may use TextView or any subclass of it here; an unrelated
   * view class fails the typed lookup with ClassCastException.
   */
  @NonNull
  public final TextView reSetBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RadioButton shopQueryRb;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private FragmentOrderScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView casiherRw, @NonNull TextView channelTv, @NonNull ImageView closeIv,
      @NonNull RadioGroup dataSourceRb, @NonNull RadioButton localQueryRb,
      @NonNull TextView orderFromTv, @NonNull RecyclerView payTypeRw, @NonNull TextView payTypeTv,
      @NonNull TextView reSetBtn, @NonNull RecyclerView recyclerView, @NonNull TextView saveBtn,
      @NonNull RadioButton shopQueryRb) {
    this.rootView = rootView;
    this.casiherRw = casiherRw;
    this.channelTv = channelTv;
    this.closeIv = closeIv;
    this.dataSourceRb = dataSourceRb;
    this.localQueryRb = localQueryRb;
    this.orderFromTv = orderFromTv;
    this.payTypeRw = payTypeRw;
    this.payTypeTv = payTypeTv;
    this.reSetBtn = reSetBtn;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.shopQueryRb = shopQueryRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, and the layout_ attributes of
    // the XML root are dropped because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater, since an attaching inflate returns parent and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_order_screen, parent, false);
    if (attachToParent) {
      // A true flag with a null parent ends in NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderScreenBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order and each null breaks out with id still set; if both
    // closeIv and saveBtn are absent, the message names closeIv.
    missingId: {
      id = R.id.casiherRw;
      RecyclerView casiherRw = ViewBindings.findChildViewById(rootView, id);
      if (casiherRw == null) {
        break missingId;
      }

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dataSourceRb;
      RadioGroup dataSourceRb = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceRb == null) {
        break missingId;
      }

      id = R.id.localQueryRb;
      RadioButton localQueryRb = ViewBindings.findChildViewById(rootView, id);
      if (localQueryRb == null) {
        break missingId;
      }

      id = R.id.orderFromTv;
      TextView orderFromTv = ViewBindings.findChildViewById(rootView, id);
      if (orderFromTv == null) {
        break missingId;
      }

      id = R.id.payTypeRw;
      RecyclerView payTypeRw = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRw == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.reSetBtn;
      TextView reSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (reSetBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shopQueryRb;
      RadioButton shopQueryRb = ViewBindings.findChildViewById(rootView, id);
      if (shopQueryRb == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentOrderScreenBinding((ConstraintLayout) rootView, casiherRw, channelTv,
          closeIv, dataSourceRb, localQueryRb, orderFromTv, payTypeRw, payTypeTv, reSetBtn,
          recyclerView, saveBtn, shopQueryRb);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
