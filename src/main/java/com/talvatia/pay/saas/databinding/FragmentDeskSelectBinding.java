/*
 * Holds direct references to the views of the fragment_desk_select layout, so callers can use them
 * without repeated id lookups. Either inflate overload builds the view tree from the layout and
 * passes its root to bind. bind can also be called alone on a tree that already exists. It finds
 * each of the twenty-two required views by id, wraps the searchLy include in its own binding, and
 * builds the object through the private constructor. Any id that is not found stops binding with a
 * NullPointerException naming that id, so a binding that is returned has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentDeskSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final FrameLayout allSelectFl;

  @NonNull
  public final TextView alreadySelectCountTv;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final TextView clearScreenBtn;

  @NonNull
  public final NoDataView emptySearchDataView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout productRwLl;

  @NonNull
  public final RelativeLayout screenContentRl;

  @NonNull
  public final TextView screenContentTv;

  @NonNull
  public final TextView screenTv;

  @NonNull
  public final LinearLayout searchFl;

  @NonNull
  public final FrameLayout searchGoodsFl;

  /**
   * Not a view but the binding object for the layout included under id searchLy, so the included
   * layout's inner views are reached through this field's own members.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding searchLy;

  @NonNull
  public final RecyclerView searchRw;

  @NonNull
  public final Button selectedBtn;

  @NonNull
  public final RecyclerView tableRw;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final RelativeLayout topShowRl;

  @NonNull
  public final TextView typeAllSelectTv;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final RecyclerView typeRw;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * constructor itself only stores references and checks nothing.
   */
  private FragmentDeskSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allSelectCb,
      @NonNull FrameLayout allSelectFl, @NonNull TextView alreadySelectCountTv,
      @NonNull CardView bottomLy, @NonNull TextView clearScreenBtn,
      @NonNull NoDataView emptySearchDataView, @NonNull LinearLayout mainView,
      @NonNull LinearLayout productRwLl, @NonNull RelativeLayout screenContentRl,
      @NonNull TextView screenContentTv, @NonNull TextView screenTv,
      @NonNull LinearLayout searchFl, @NonNull FrameLayout searchGoodsFl,
      @NonNull IncludeSearchProductLayoutBinding searchLy, @NonNull RecyclerView searchRw,
      @NonNull Button selectedBtn, @NonNull RecyclerView tableRw, @NonNull TitleBarView titleBarView,
      @NonNull RelativeLayout topShowRl, @NonNull TextView typeAllSelectTv,
      @NonNull TextView typeNameTv, @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.allSelectCb = allSelectCb;
    this.allSelectFl = allSelectFl;
    this.alreadySelectCountTv = alreadySelectCountTv;
    this.bottomLy = bottomLy;
    this.clearScreenBtn = clearScreenBtn;
    this.emptySearchDataView = emptySearchDataView;
    this.mainView = mainView;
    this.productRwLl = productRwLl;
    this.screenContentRl = screenContentRl;
    this.screenContentTv = screenContentTv;
    this.screenTv = screenTv;
    this.searchFl = searchFl;
    this.searchGoodsFl = searchGoodsFl;
    this.searchLy = searchLy;
    this.searchRw = searchRw;
    this.selectedBtn = selectedBtn;
    this.tableRw = tableRw;
    this.titleBarView = titleBarView;
    this.topShowRl = topShowRl;
    this.typeAllSelectTv = typeAllSelectTv;
    this.typeNameTv = typeNameTv;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; with no container given, the inflater builds no
    // parent layout params for the root, and the caller must place the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; attachment, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_desk_select, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attachment, on the same root view either way, so lookups are
    // unaffected by whether the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeskSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below with id still holding the id just tried. For example, if allSelectCb is found
    // but allSelectFl is not, id equals R.id.allSelectFl when the block is left.
    missingId: {
      id = R.id.allSelectCb;
      CheckBox allSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.allSelectFl;
      FrameLayout allSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (allSelectFl == null) {
        break missingId;
      }

      id = R.id.alreadySelectCountTv;
      TextView alreadySelectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectCountTv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.clearScreenBtn;
      TextView clearScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearScreenBtn == null) {
        break missingId;
      }

      id = R.id.emptySearchDataView;
      NoDataView emptySearchDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchDataView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.productRwLl;
      LinearLayout productRwLl = ViewBindings.findChildViewById(rootView, id);
      if (productRwLl == null) {
        break missingId;
      }

      id = R.id.screenContentRl;
      RelativeLayout screenContentRl = ViewBindings.findChildViewById(rootView, id);
      if (screenContentRl == null) {
        break missingId;
      }

      id = R.id.screenContentTv;
      TextView screenContentTv = ViewBindings.findChildViewById(rootView, id);
      if (screenContentTv == null) {
        break missingId;
      }

      id = R.id.screenTv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      // The id resource is search_fl while the field is searchFl, and selected_btn below maps to
      // selectedBtn, so finding these views in the layout needs the underscored names.
      id = R.id.search_fl;
      LinearLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchGoodsFl;
      FrameLayout searchGoodsFl = ViewBindings.findChildViewById(rootView, id);
      if (searchGoodsFl == null) {
        break missingId;
      }

      id = R.id.searchLy;
      // Looked up as a plain View because only the include's root is needed here;
      // IncludeSearchProductLayoutBinding.bind then binds the included layout's contents from that
      // root.
      View searchLy = ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }
      IncludeSearchProductLayoutBinding binding_searchLy = IncludeSearchProductLayoutBinding.bind(searchLy);

      id = R.id.searchRw;
      RecyclerView searchRw = ViewBindings.findChildViewById(rootView, id);
      if (searchRw == null) {
        break missingId;
      }

      id = R.id.selected_btn;
      Button selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.tableRw;
      RecyclerView tableRw = ViewBindings.findChildViewById(rootView, id);
      if (tableRw == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.topShowRl;
      RelativeLayout topShowRl = ViewBindings.findChildViewById(rootView, id);
      if (topShowRl == null) {
        break missingId;
      }

      id = R.id.typeAllSelectTv;
      TextView typeAllSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (typeAllSelectTv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = ViewBindings.findChildViewById(rootView, id);
      if (typeRw == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast assumes the view passed in is
      // a RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentDeskSelectBinding((RelativeLayout) rootView, allSelectCb, allSelectFl,
          alreadySelectCountTv, bottomLy, clearScreenBtn, emptySearchDataView, mainView,
          productRwLl, screenContentRl, screenContentTv, screenTv, searchFl, searchGoodsFl,
          binding_searchLy, searchRw, selectedBtn, tableRw, titleBarView, topShowRl, typeAllSelectTv,
          typeNameTv, typeRw);
    }
    // Turns the numeric id into its resource name so the message says which view is absent;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, following the lookup order above: if both screenTv and
    // typeRw are missing, the message names screenTv alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
