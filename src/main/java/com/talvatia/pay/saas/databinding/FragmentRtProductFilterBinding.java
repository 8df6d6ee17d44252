/*
 * Inflates or wraps the fragment_rt_product_filter layout and keeps typed references to its views,
 * so callers do not need repeated findViewById calls. Both inflate overloads lead into bind. bind
 * looks up every required child by id under the given root. If all are found it builds the binding
 * through the private constructor; otherwise it throws and names the first id it could not find.
 * An instance holds nothing but those final references, so one binding matches exactly one
 * inflated view tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * generic code reach the root through getRoot.
 */
public final class FragmentRtProductFilterBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. Its ConstraintLayout type comes from the
   * cast in bind, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read together with cashierSellOffCb. Nothing in this class ties their checked states together,
   * so any rule that at most one of them is checked must live in the caller.
   */
  @NonNull
  public final CheckBox cashierSellCb;

  @NonNull
  public final CheckBox cashierSellOffCb;

  @NonNull
  public final TextView counterTitleTv;

  @NonNull
  public final CheckBox duoGuigeCb;

  @NonNull
  public final TextView financeTitleTv;

  /**
   * Like the cashier pair, this and noFixedPriceCb are bound independently, and no shared listener
   * or group is set here.
   */
  @NonNull
  public final CheckBox fixedPriceCb;

  /**
   * Paired by name with noPicCb, but bind only finds both views and sets no state on either.
   */
  @NonNull
  public final CheckBox hasPicCb;

  /**
   * Found under the id include_title_bar_layout, while the field name drops the underscores. The
   * view must be a TitleBarView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Bound independently of miniSellOffCb; as with the other pairs, keeping their checked states
   * consistent is left to the caller.
   */
  @NonNull
  public final CheckBox miniSellCb;

  @NonNull
  public final CheckBox miniSellOffCb;

  @NonNull
  public final CheckBox noFixedPriceCb;

  @NonNull
  public final CheckBox noOverSoldCb;

  @NonNull
  public final CheckBox noPicCb;

  @NonNull
  public final CheckBox noStockTypeCb;

  @NonNull
  public final CheckBox normalProductCb;

  /**
   * overSoldCb and noOverSoldCb, like stockTypeCb and noStockTypeCb, are separate views with no
   * link set in this class.
   */
  @NonNull
  public final CheckBox overSoldCb;

  @NonNull
  public final CheckBox packageCb;

  /**
   * The only EditText among the fields. bind checks that it is present but leaves its text and
   * listeners untouched.
   */
  @NonNull
  public final EditText produceAddressEt;

  @NonNull
  public final TextView produceAddressTv;

  /**
   * bind checks only that this container exists; it does not look at what the container holds.
   */
  @NonNull
  public final FlexboxLayout propertyFlexLayout;

  @NonNull
  public final TextView propertyTitleTv;

  @NonNull
  public final TextView reSetTv;

  /**
   * Bound from rv_counter_list. bind sets no adapter or layout manager on this view or on
   * rvFinanceTypes, so the caller must set both before any items can show.
   */
  @NonNull
  public final RecyclerView rvCounterList;

  @NonNull
  public final RecyclerView rvFinanceTypes;

  @NonNull
  public final FlexboxLayout sellStatusFlexLayout;

  @NonNull
  public final TextView sellStatusTitleTv;

  @NonNull
  public final CheckBox stockTypeCb;

  @NonNull
  public final TextView sumbitTv;

  @NonNull
  public final FlexboxLayout typeFlexLayout;

  @NonNull
  public final TextView typeTitleTv;

  @NonNull
  public final CheckBox zipCb;

  /**
   * Private, so the only way in is through bind, which passes views already checked for null. Many
   * parameters share the types CheckBox or TextView, so two swapped arguments would still compile.
   * Keep this parameter order in step with the call at the end of bind.
   */
  private FragmentRtProductFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cashierSellCb, @NonNull CheckBox cashierSellOffCb,
      @NonNull TextView counterTitleTv, @NonNull CheckBox duoGuigeCb,
      @NonNull TextView financeTitleTv, @NonNull CheckBox fixedPriceCb, @NonNull CheckBox hasPicCb,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull CheckBox miniSellCb,
      @NonNull CheckBox miniSellOffCb, @NonNull CheckBox noFixedPriceCb,
      @NonNull CheckBox noOverSoldCb, @NonNull CheckBox noPicCb, @NonNull CheckBox noStockTypeCb,
      @NonNull CheckBox normalProductCb, @NonNull CheckBox overSoldCb, @NonNull CheckBox packageCb,
      @NonNull EditText produceAddressEt, @NonNull TextView produceAddressTv,
      @NonNull FlexboxLayout propertyFlexLayout, @NonNull TextView propertyTitleTv,
      @NonNull TextView reSetTv, @NonNull RecyclerView rvCounterList,
      @NonNull RecyclerView rvFinanceTypes, @NonNull FlexboxLayout sellStatusFlexLayout,
      @NonNull TextView sellStatusTitleTv, @NonNull CheckBox stockTypeCb,
      @NonNull TextView sumbitTv, @NonNull FlexboxLayout typeFlexLayout,
      @NonNull TextView typeTitleTv, @NonNull CheckBox zipCb) {
    this.rootView = rootView;
    this.cashierSellCb = cashierSellCb;
    this.cashierSellOffCb = cashierSellOffCb;
    this.counterTitleTv = counterTitleTv;
    this.duoGuigeCb = duoGuigeCb;
    this.financeTitleTv = financeTitleTv;
    this.fixedPriceCb = fixedPriceCb;
    this.hasPicCb = hasPicCb;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.miniSellCb = miniSellCb;
    this.miniSellOffCb = miniSellOffCb;
    this.noFixedPriceCb = noFixedPriceCb;
    this.noOverSoldCb = noOverSoldCb;
    this.noPicCb = noPicCb;
    this.noStockTypeCb = noStockTypeCb;
    this.normalProductCb = normalProductCb;
    this.overSoldCb = overSoldCb;
    this.packageCb = packageCb;
    this.produceAddressEt = produceAddressEt;
    this.produceAddressTv = produceAddressTv;
    this.propertyFlexLayout = propertyFlexLayout;
    this.propertyTitleTv = propertyTitleTv;
    this.reSetTv = reSetTv;
    this.rvCounterList = rvCounterList;
    this.rvFinanceTypes = rvFinanceTypes;
    this.sellStatusFlexLayout = sellStatusFlexLayout;
    this.sellStatusTitleTv = sellStatusTitleTv;
    this.stockTypeCb = stockTypeCb;
    this.sumbitTv = sumbitTv;
    this.typeFlexLayout = typeFlexLayout;
    this.typeTitleTv = typeTitleTv;
    this.zipCb = zipCb;
  }

  /**
   * Returns the very view bind received, narrowed to ConstraintLayout by the covariant return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The root's layout_ attributes therefore get no
   * LayoutParams until the view is added to a container later.
   */
  @NonNull
  public static FragmentRtProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams suited to it. Passing false keeps inflate
    // returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rt_product_filter, parent, false);
    // Attaching by hand keeps the binding rooted at the inflated view. parent must be non-null
    // when attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated; it runs the lookups below and never inflates
   * anything itself.
   */
  @NonNull
  public static FragmentRtProductFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block acts as a forward jump. Any break skips the return at its end and falls
    // through to the error path, with id still holding the id that failed.
    missingId: {
      // Lookup order decides the message when several views are absent. For example, if both
      // hasPicCb and zipCb are missing, the throw names hasPicCb, because it is checked seventh
      // and the block is left at once.
      id = R.id.cashierSellCb;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but a different class throws ClassCastException here instead of
      // yielding null.
      CheckBox cashierSellCb = ViewBindings.findChildViewById(rootView, id);
      if (cashierSellCb == null) {
        break missingId;
      }

      id = R.id.cashierSellOffCb;
      CheckBox cashierSellOffCb = ViewBindings.findChildViewById(rootView, id);
      if (cashierSellOffCb == null) {
        break missingId;
      }

      id = R.id.counterTitleTv;
      TextView counterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTitleTv == null) {
        break missingId;
      }

      id = R.id.duoGuigeCb;
      CheckBox duoGuigeCb = ViewBindings.findChildViewById(rootView, id);
      if (duoGuigeCb == null) {
        break missingId;
      }

      id = R.id.financeTitleTv;
      TextView financeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (financeTitleTv == null) {
        break missingId;
      }

      id = R.id.fixedPriceCb;
      CheckBox fixedPriceCb = ViewBindings.findChildViewById(rootView, id);
      if (fixedPriceCb == null) {
        break missingId;
      }

      id = R.id.hasPicCb;
      CheckBox hasPicCb = ViewBindings.findChildViewById(rootView, id);
      if (hasPicCb == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.miniSellCb;
      CheckBox miniSellCb = ViewBindings.findChildViewById(rootView, id);
      if (miniSellCb == null) {
        break missingId;
      }

      id = R.id.miniSellOffCb;
      CheckBox miniSellOffCb = ViewBindings.findChildViewById(rootView, id);
      if (miniSellOffCb == null) {
        break missingId;
      }

      id = R.id.noFixedPriceCb;
      CheckBox noFixedPriceCb = ViewBindings.findChildViewById(rootView, id);
      if (noFixedPriceCb == null) {
        break missingId;
      }

      id = R.id.noOverSoldCb;
      CheckBox noOverSoldCb = ViewBindings.findChildViewById(rootView, id);
      if (noOverSoldCb == null) {
        break missingId;
      }

      id = R.id.noPicCb;
      CheckBox noPicCb = ViewBindings.findChildViewById(rootView, id);
      if (noPicCb == null) {
        break missingId;
      }

      id = R.id.noStockTypeCb;
      CheckBox noStockTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (noStockTypeCb == null) {
        break missingId;
      }

      id = R.id.normalProductCb;
      CheckBox normalProductCb = ViewBindings.findChildViewById(rootView, id);
      if (normalProductCb == null) {
        break missingId;
      }

      id = R.id.overSoldCb;
      CheckBox overSoldCb = ViewBindings.findChildViewById(rootView, id);
      if (overSoldCb == null) {
        break missingId;
      }

      id = R.id.packageCb;
      CheckBox packageCb = ViewBindings.findChildViewById(rootView, id);
      if (packageCb == null) {
        break missingId;
      }

      id = R.id.produceAddressEt;
      EditText produceAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (produceAddressEt == null) {
        break missingId;
      }

      id = R.id.produceAddressTv;
      TextView produceAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (produceAddressTv == null) {
        break missingId;
      }

      id = R.id.propertyFlexLayout;
      FlexboxLayout propertyFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyFlexLayout == null) {
        break missingId;
      }

      id = R.id.propertyTitleTv;
      TextView propertyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitleTv == null) {
        break missingId;
      }

      id = R.id.reSetTv;
      TextView reSetTv = ViewBindings.findChildViewById(rootView, id);
      if (reSetTv == null) {
        break missingId;
      }

      id = R.id.rv_counter_list;
      RecyclerView rvCounterList = ViewBindings.findChildViewById(rootView, id);
      if (rvCounterList == null) {
        break missingId;
      }

      id = R.id.rv_finance_types;
      RecyclerView rvFinanceTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvFinanceTypes == null) {
        break missingId;
      }

      id = R.id.sellStatusFlexLayout;
      FlexboxLayout sellStatusFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellStatusFlexLayout == null) {
        break missingId;
      }

      id = R.id.sellStatusTitleTv;
      TextView sellStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sellStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.stockTypeCb;
      CheckBox stockTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (stockTypeCb == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
      if (sumbitTv == null) {
        break missingId;
      }

      id = R.id.typeFlexLayout;
      FlexboxLayout typeFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeFlexLayout == null) {
        break missingId;
      }

      id = R.id.typeTitleTv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      id = R.id.zipCb;
      CheckBox zipCb = ViewBindings.findChildViewById(rootView, id);
      if (zipCb == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast assumes the layout root
      // is a ConstraintLayout, and the argument order mirrors the constructor.
      return new FragmentRtProductFilterBinding((ConstraintLayout) rootView, cashierSellCb,
          cashierSellOffCb, counterTitleTv, duoGuigeCb, financeTitleTv, fixedPriceCb, hasPicCb,
          includeTitleBarLayout, miniSellCb, miniSellOffCb, noFixedPriceCb, noOverSoldCb, noPicCb,
          noStockTypeCb, normalProductCb, overSoldCb, packageCb, produceAddressEt, produceAddressTv,
          propertyFlexLayout, propertyTitleTv, reSetTv, rvCounterList, rvFinanceTypes,
          sellStatusFlexLayout, sellStatusTitleTv, stockTypeCb, sumbitTv, typeFlexLayout,
          typeTitleTv, zipCb);
    }
    // id is whatever was assigned just before the break, so getResourceName turns that one id into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is ever half-built: the exception escapes before the constructor runs. Both
    // inflate overloads end in bind, so their callers see it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
