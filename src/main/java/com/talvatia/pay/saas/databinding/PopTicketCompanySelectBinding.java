/*
 * Binds the pop_ticket_company_select layout, rooted in a LinearLayout, to two TextViews, a second
 * LinearLayout and a ScrollView. inflate creates the tree and passes its root to bind. bind
 * resolves the four ids in order and builds the instance through the private constructor, or
 * throws NullPointerException naming the first id it could not find. After construction the fields
 * never change.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class PopTicketCompanySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout optionContainerLl;

  @NonNull
  public final ScrollView optionScrollSl;

  @NonNull
  public final TextView selectTitleTv;

  /**
   * Private, so bind is the only path to an instance, and it passes only non-null views.
   */
  private PopTicketCompanySelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull LinearLayout optionContainerLl,
      @NonNull ScrollView optionScrollSl, @NonNull TextView selectTitleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.optionContainerLl = optionContainerLl;
    this.optionScrollSl = optionScrollSl;
    this.selectTitleTv = selectTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTicketCompanySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTicketCompanySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is a separate step below so
    // that bind sees the inflated root.
    View root = inflater.inflate(R.layout.pop_ticket_company_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTicketCompanySelectBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // On a failed lookup the break leaves id set to the view being searched for. For example, if
    // cancelTv and optionContainerLl resolve but optionScrollSl does not, id equals
    // R.id.optionScrollSl and selectTitleTv is never looked up.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.optionContainerLl;
      LinearLayout optionContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (optionContainerLl == null) {
        break missingId;
      }

      id = R.id.optionScrollSl;
      ScrollView optionScrollSl = ViewBindings.findChildViewById(rootView, id);
      if (optionScrollSl == null) {
        break missingId;
      }

      id = R.id.selectTitleTv;
      TextView selectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleTv == null) {
        break missingId;
      }

      // Casting to LinearLayout matches the type getRoot returns; a layout with a different root
      // type fails here with ClassCastException.
      return new PopTicketCompanySelectBinding((LinearLayout) rootView, cancelTv,
          optionContainerLl, optionScrollSl, selectTitleTv);
    }
    // The id left from the block becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
