/*
 * Wraps the view tree of the dialog_hint layout, whose root is a CardView, and keeps direct
 * references to its twelve named child views so callers need not look them up by id. Callers get
 * an instance from an inflate overload, which builds the tree and hands it to bind, or they call
 * bind on a tree they already hold. bind resolves the children in a fixed order and either returns
 * a binding with every field set or throws, naming the first id it could not find. All fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogHintBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as CardView, so callers can use card methods without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout couponInfoLayout;

  @NonNull
  public final TextView couponInfoTitleTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView midBtn;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView verifyDateTv;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already checked
   * for null.
   */
  private DialogHintBinding(@NonNull CardView rootView, @NonNull TextView cancelBtn,
      @NonNull TextView contentTv, @NonNull LinearLayout couponInfoLayout,
      @NonNull TextView couponInfoTitleTv, @NonNull ImageView iconIv, @NonNull View line,
      @NonNull TextView midBtn, @NonNull TextView shopNameTv, @NonNull TextView submitBtn,
      @NonNull TextView title1Tv, @NonNull TextView titleTv, @NonNull TextView verifyDateTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.couponInfoLayout = couponInfoLayout;
    this.couponInfoTitleTv = couponInfoTitleTv;
    this.iconIv = iconIv;
    this.line = line;
    this.midBtn = midBtn;
    this.shopNameTv = shopNameTv;
    this.submitBtn = submitBtn;
    this.title1Tv = title1Tv;
    this.titleTv = titleTv;
    this.verifyDateTv = verifyDateTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the step below, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root CardView; the children are searched for beneath it.
   */
  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break skips the return and falls through to the exception, with id still holding the
    // failed lookup; for example, if cancelBtn and contentTv are found but couponInfoLayout is
    // not, the block is left with id equal to R.id.couponInfoLayout.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.couponInfoLayout;
      LinearLayout couponInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoLayout == null) {
        break missingId;
      }

      id = R.id.couponInfoTitleTv;
      TextView couponInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.midBtn;
      TextView midBtn = ViewBindings.findChildViewById(rootView, id);
      if (midBtn == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title1Tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verifyDateTv;
      TextView verifyDateTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyDateTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new DialogHintBinding((CardView) rootView, cancelBtn, contentTv, couponInfoLayout,
          couponInfoTitleTv, iconIv, line, midBtn, shopNameTv, submitBtn, title1Tv, titleTv,
          verifyDateTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
