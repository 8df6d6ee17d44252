/*
 * Binds the activity_system_config layout to six view fields under a ConstraintLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each child by id,
 * returns an instance only when all six are present, and otherwise throws a NullPointerException
 * naming the first absent id. The instance's fields are final and never reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivitySystemConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configFragmentTitle;

  /**
   * The snake-case id config_ll_fragment maps to this camel-case field; it must be a
   * RelativeLayout to bind.
   */
  @NonNull
  public final RelativeLayout configLlFragment;

  @NonNull
  public final RecyclerView configRecyclerConfigs;

  @NonNull
  public final TextView configTvBack;

  @NonNull
  public final TextView configTvHelp;

  /**
   * Bound from config_tv_title and required to be a RelativeLayout, whatever its name suggests.
   */
  @NonNull
  public final RelativeLayout configTvTitle;

  /**
   * Private; bind calls it only once every child has been found.
   */
  private ActivitySystemConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configFragmentTitle, @NonNull RelativeLayout configLlFragment,
      @NonNull RecyclerView configRecyclerConfigs, @NonNull TextView configTvBack,
      @NonNull TextView configTvHelp, @NonNull RelativeLayout configTvTitle) {
    this.rootView = rootView;
    this.configFragmentTitle = configFragmentTitle;
    this.configLlFragment = configLlFragment;
    this.configRecyclerConfigs = configRecyclerConfigs;
    this.configTvBack = configTvBack;
    this.configTvHelp = configTvHelp;
    this.configTvTitle = configTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivitySystemConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, addView does it afterwards, and
   * parent must then be non-null.
   */
  @NonNull
  public static ActivitySystemConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this fixed order, so when several views are absent, the earliest in the list is
   * the one reported.
   */
  @NonNull
  public static ActivitySystemConfigBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // A break here means the view for the current id was not found; the success path returns from
    // inside the block.
    missingId: {
      id = R.id.config_fragment_title;
      TextView configFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (configFragmentTitle == null) {
        break missingId;
      }

      id = R.id.config_ll_fragment;
      RelativeLayout configLlFragment = ViewBindings.findChildViewById(rootView, id);
      if (configLlFragment == null) {
        break missingId;
      }

      id = R.id.config_recycler_configs;
      RecyclerView configRecyclerConfigs = ViewBindings.findChildViewById(rootView, id);
      if (configRecyclerConfigs == null) {
        break missingId;
      }

      id = R.id.config_tv_back;
      TextView configTvBack = ViewBindings.findChildViewById(rootView, id);
      if (configTvBack == null) {
        break missingId;
      }

      id = R.id.config_tv_help;
      TextView configTvHelp = ViewBindings.findChildViewById(rootView, id);
      if (configTvHelp == null) {
        break missingId;
      }

      id = R.id.config_tv_title;
      // findChildViewById does not match the root itself, so this id must sit on a descendant of
      // the root.
      RelativeLayout configTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root is of another
      // type.
      return new ActivitySystemConfigBinding((ConstraintLayout) rootView, configFragmentTitle,
          configLlFragment, configRecyclerConfigs, configTvBack, configTvHelp, configTvTitle);
    }
    // If config_tv_back is the first absent view, id is R.id.config_tv_back and the name has the
    // form package:id/config_tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
