/*
 * Wraps an inflated fragment_create_edit_spec layout and holds typed, non-null references to its
 * ten named child views plus the RelativeLayout root. Callers either use an inflate overload,
 * which inflates the layout and passes the tree to bind, or call bind directly on a view tree they
 * already have. bind looks up every id before the private constructor runs, so a built instance
 * never has a null field; if any view is absent it throws instead of returning.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentCreateEditSpecBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied view to RelativeLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addSpecBtn;

  @NonNull
  public final TextView associatedBtn;

  @NonNull
  public final EditText bigSpecNameEt;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final Button completeBtn;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RecyclerView smallSpecRw;

  @NonNull
  public final TextView smallSpecTitleTv;

  @NonNull
  public final TextView sortBtn;

  @NonNull
  public final TitleBarView titleBaseView;

  private FragmentCreateEditSpecBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addSpecBtn, @NonNull TextView associatedBtn,
      @NonNull EditText bigSpecNameEt, @NonNull LinearLayout bottomLl, @NonNull Button completeBtn,
      @NonNull ImageView deleteIv, @NonNull RecyclerView smallSpecRw,
      @NonNull TextView smallSpecTitleTv, @NonNull TextView sortBtn,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.addSpecBtn = addSpecBtn;
    this.associatedBtn = associatedBtn;
    this.bigSpecNameEt = bigSpecNameEt;
    this.bottomLl = bottomLl;
    this.completeBtn = completeBtn;
    this.deleteIv = deleteIv;
    this.smallSpecRw = smallSpecRw;
    this.smallSpecTitleTv = smallSpecTitleTv;
    this.sortBtn = sortBtn;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateEditSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is attached nowhere and its layout params are not
    // resolved against a parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEditSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent; parent is still passed so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.fragment_create_edit_spec, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateEditSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a search returns null the break
    // leaves id naming exactly that view; checks stop at the first miss, e.g. if both deleteIv and
    // sortBtn are absent, only deleteIv's id is reported.
    missingId: {
      id = R.id.addSpecBtn;
      TextView addSpecBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSpecBtn == null) {
        break missingId;
      }

      id = R.id.associatedBtn;
      TextView associatedBtn = ViewBindings.findChildViewById(rootView, id);
      if (associatedBtn == null) {
        break missingId;
      }

      id = R.id.big_spec_name_et;
      EditText bigSpecNameEt = ViewBindings.findChildViewById(rootView, id);
      if (bigSpecNameEt == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      Button completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.small_spec_rw;
      RecyclerView smallSpecRw = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecRw == null) {
        break missingId;
      }

      id = R.id.small_spec_title_tv;
      TextView smallSpecTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecTitleTv == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      TextView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the RelativeLayout cast is the last check, so
      // a wrong root type is reported only after every child was found.
      return new FragmentCreateEditSpecBinding((RelativeLayout) rootView, addSpecBtn, associatedBtn,
          bigSpecNameEt, bottomLl, completeBtn, deleteIv, smallSpecRw, smallSpecTitleTv, sortBtn,
          titleBaseView);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName itself
    // throws if the id has no entry in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
