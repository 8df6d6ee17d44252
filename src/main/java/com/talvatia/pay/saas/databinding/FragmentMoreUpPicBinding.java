/*
 * Gives typed access to the hint text, title bar, divider line and picture list of the
 * fragment_more_up_pic layout. Callers get an instance either from inflate, which builds the
 * layout and delegates to bind, or from bind on an existing view tree. bind checks the four
 * required children in order and throws a NullPointerException naming the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentMoreUpPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintTxtTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView picRw;

  private FragmentMoreUpPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintTxtTv, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull View line, @NonNull RecyclerView picRw) {
    this.rootView = rootView;
    this.hintTxtTv = hintTxtTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.line = line;
    this.picRw = picRw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreUpPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreUpPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. addView runs only when attachToParent
    // is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_up_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreUpPicBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hintTxtTv;
      TextView hintTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTxtTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      // The resource id include_title_bar_layout feeds the field includeTitleBarLayout. The found
      // view must be a TitleBarView, or the assignment fails with a ClassCastException.
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.picRw;
      RecyclerView picRw = ViewBindings.findChildViewById(rootView, id);
      if (picRw == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, and the root cast requires a
      // ConstraintLayout.
      return new FragmentMoreUpPicBinding((ConstraintLayout) rootView, hintTxtTv,
          includeTitleBarLayout, line, picRw);
    }
    // id holds whichever lookup failed. For example, a layout missing both line and picRw reports
    // line, because line is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
