/*
 * Binds the item_bind_child_term card, whose only child field is termNoTv under a CardView root;
 * inflate builds the tree, and bind returns a binding or throws when that view is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemBindChildTermBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView termNoTv;

  private ItemBindChildTermBinding(@NonNull CardView rootView, @NonNull TextView termNoTv) {
    this.rootView = rootView;
    this.termNoTv = termNoTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindChildTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindChildTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_bind_child_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindChildTermBinding bind(@NonNull View rootView) {
    // With a single view to check, no labelled block is needed: the lookup is followed directly by
    // the null check that throws.
    int id = R.id.termNoTv;
    TextView termNoTv = ViewBindings.findChildViewById(rootView, id);
    if (termNoTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a CardView.
    return new ItemBindChildTermBinding((CardView) rootView, termNoTv);
  }
}
