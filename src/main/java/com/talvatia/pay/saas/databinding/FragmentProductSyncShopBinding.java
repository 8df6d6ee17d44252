/*
 * Binds the views of the fragment_product_sync_shop layout to typed final fields, so callers reach
 * each switch, label, row, list and button without their own findViewById calls. A caller either
 * inflates the layout through one of the inflate overloads, which both end in bind, or passes an
 * already inflated root straight to bind. bind resolves every id in a fixed order and builds the
 * object only when all are present. Otherwise it throws, naming the first id it could not find.
 * Once built, the object holds no other state, and each field keeps pointing at the same view for
 * the life of the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Holds one reference per id-bearing view in the layout plus the root. All are assigned once in
 * the private constructor, which only bind calls, so a bound object never has a null view field.
 */
public final class FragmentProductSyncShopBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the passed
     * view to ConstraintLayout, so a layout whose root is another type fails with a
     * ClassCastException rather than a missing-view error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn widget: setting its visibility
     * applies to every view it references in the layout.
     */
    @NonNull
    public final Group allSelectGp;

    @NonNull
    public final ImageView allSelectIv;

    @NonNull
    public final TextView allSelectTv;

    @NonNull
    public final View bottomV;

    @NonNull
    public final ImageView cancelIv;

    /**
     * The settings come as three fields each: a LinearLayout row (Ll), a TextView label (Tv) and a
     * Switch. The Switch is the platform android.widget.Switch, so its state is read with
     * isChecked and changed with setChecked, independently of the row's visibility.
     */
    @NonNull
    public final Switch coverCostPriceCb;

    @NonNull
    public final LinearLayout coverCostPriceLl;

    @NonNull
    public final TextView coverCostPriceTv;

    @NonNull
    public final LinearLayout coverDefGoodsLl;

    @NonNull
    public final Switch coverDefGoodsSb;

    @NonNull
    public final TextView coverDefGoodsTv;

    @NonNull
    public final Switch coverGoodsPicCb;

    @NonNull
    public final LinearLayout coverGoodsPicLl;

    @NonNull
    public final TextView coverGoodsPicTv;

    @NonNull
    public final FrameLayout downHideBtn;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout offOnLl;

    @NonNull
    public final FrameLayout otherBtn;

    @NonNull
    public final FrameLayout otherOperateFl;

    @NonNull
    public final TextView refreshShopCountTv;

    @NonNull
    public final Switch refreshShopCountTvCb;

    @NonNull
    public final LinearLayout refreshShopCountTvLl;

    @NonNull
    public final LinearLayout refreshShopPriceLl;

    @NonNull
    public final TextView refreshShopPriceTv;

    @NonNull
    public final Switch refreshShopPriceTvCb;

    @NonNull
    public final LinearLayout refreshShopSortLl;

    /**
     * Nothing in this class sets an adapter or layout manager on the RecyclerView, so the owning
     * code must attach both before it can show any items.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final GridLayout settingCbGrid;

    /**
     * Typed as TextView rather than Button, so taps are handled through setOnClickListener, which
     * every View supports.
     */
    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final Switch syncAttributeCb;

    @NonNull
    public final LinearLayout syncAttributeLl;

    @NonNull
    public final TextView syncAttributeTv;

    @NonNull
    public final Switch syncFeedingCb;

    @NonNull
    public final LinearLayout syncFeedingLl;

    @NonNull
    public final TextView syncFeedingTv;

    @NonNull
    public final Switch syncSortcb;

    @NonNull
    public final TextView titleTv;

    /**
     * Stores each view as given and performs no checks itself. The non-null guarantee of the
     * fields comes from bind, which calls this only after every lookup has succeeded.
     */
    private FragmentProductSyncShopBinding(@NonNull ConstraintLayout rootView, @NonNull Group allSelectGp,
                                           @NonNull ImageView allSelectIv, @NonNull TextView allSelectTv,
                                           @NonNull View bottomV, @NonNull ImageView cancelIv,
                                           @NonNull Switch coverCostPriceCb, @NonNull LinearLayout coverCostPriceLl,
                                           @NonNull TextView coverCostPriceTv, @NonNull LinearLayout coverDefGoodsLl,
                                           @NonNull Switch coverDefGoodsSb, @NonNull TextView coverDefGoodsTv,
                                           @NonNull Switch coverGoodsPicCb, @NonNull LinearLayout coverGoodsPicLl,
                                           @NonNull TextView coverGoodsPicTv, @NonNull FrameLayout downHideBtn,
                                           @NonNull View line, @NonNull View line1, @NonNull LinearLayout offOnLl,
                                           @NonNull FrameLayout otherBtn, @NonNull FrameLayout otherOperateFl,
                                           @NonNull TextView refreshShopCountTv, @NonNull Switch refreshShopCountTvCb,
                                           @NonNull LinearLayout refreshShopCountTvLl, @NonNull LinearLayout refreshShopPriceLl,
                                           @NonNull TextView refreshShopPriceTv, @NonNull Switch refreshShopPriceTvCb,
                                           @NonNull LinearLayout refreshShopSortLl, @NonNull RecyclerView rv,
                                           @NonNull GridLayout settingCbGrid, @NonNull TextView submitBtn,
                                           @NonNull Switch syncAttributeCb, @NonNull LinearLayout syncAttributeLl,
                                           @NonNull TextView syncAttributeTv, @NonNull Switch syncFeedingCb,
                                           @NonNull LinearLayout syncFeedingLl, @NonNull TextView syncFeedingTv,
                                           @NonNull Switch syncSortcb, @NonNull TextView titleTv) {
        // The fields are final, so this is the only place they are ever assigned.
        this.rootView = rootView;
        this.allSelectGp = allSelectGp;
        this.allSelectIv = allSelectIv;
        this.allSelectTv = allSelectTv;
        this.bottomV = bottomV;
        this.cancelIv = cancelIv;
        this.coverCostPriceCb = coverCostPriceCb;
        this.coverCostPriceLl = coverCostPriceLl;
        this.coverCostPriceTv = coverCostPriceTv;
        this.coverDefGoodsLl = coverDefGoodsLl;
        this.coverDefGoodsSb = coverDefGoodsSb;
        this.coverDefGoodsTv = coverDefGoodsTv;
        this.coverGoodsPicCb = coverGoodsPicCb;
        this.coverGoodsPicLl = coverGoodsPicLl;
        this.coverGoodsPicTv = coverGoodsPicTv;
        this.downHideBtn = downHideBtn;
        this.line = line;
        this.line1 = line1;
        this.offOnLl = offOnLl;
        this.otherBtn = otherBtn;
        this.otherOperateFl = otherOperateFl;
        this.refreshShopCountTv = refreshShopCountTv;
        this.refreshShopCountTvCb = refreshShopCountTvCb;
        this.refreshShopCountTvLl = refreshShopCountTvLl;
        this.refreshShopPriceLl = refreshShopPriceLl;
        this.refreshShopPriceTv = refreshShopPriceTv;
        this.refreshShopPriceTvCb = refreshShopPriceTvCb;
        this.refreshShopSortLl = refreshShopSortLl;
        this.rv = rv;
        this.settingCbGrid = settingCbGrid;
        this.submitBtn = submitBtn;
        this.syncAttributeCb = syncAttributeCb;
        this.syncAttributeLl = syncAttributeLl;
        this.syncAttributeTv = syncAttributeTv;
        this.syncFeedingCb = syncFeedingCb;
        this.syncFeedingLl = syncFeedingLl;
        this.syncFeedingTv = syncFeedingTv;
        this.syncSortcb = syncSortcb;
        this.titleTv = titleTv;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, which Java allows as a
     * covariant override, so callers get the layout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater cannot build
     * layout params for the root, so its layout_ attributes from the XML are dropped, and a
     * container that later adds the view supplies default params.
     */
    @NonNull
    public static FragmentProductSyncShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while always giving false lets it build the root's layout
     * params from the parent's type without attaching. The view is then added by hand only when
     * attachToParent is true, which requires a non-null parent. In both cases the result comes
     * from bind, so a missing id throws even after the view has been added.
     */
    @NonNull
    public static FragmentProductSyncShopBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_sync_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root inflated elsewhere as well as on one from inflate. Each lookup searches the
     * views beneath rootView rather than rootView itself. The returned fields are the very views
     * in that tree, so setting text through a field changes what is on screen.
     */
    @NonNull
    public static FragmentProductSyncShopBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception
        int id;
        // The labeled block is the single failure exit. Each null lookup breaks out to the throw
        // below, while success returns from inside the block, so the code after the block runs
        // only when some view is missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first failure. For example, if both
            // rv and titleTv were absent, rv is checked first, so the exception names rv and
            // titleTv is never looked up.
            id = R.id.allSelectGp;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view with this id but of another class fails here with a
            // ClassCastException instead of being treated as missing.
            Group allSelectGp = ViewBindings.findChildViewById(rootView, id);
            if (allSelectGp == null) {
                break missingId;
            }

            id = R.id.allSelectIv;
            ImageView allSelectIv = ViewBindings.findChildViewById(rootView, id);
            if (allSelectIv == null) {
                break missingId;
            }

            id = R.id.allSelectTv;
            TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (allSelectTv == null) {
                break missingId;
            }

            id = R.id.bottomV;
            View bottomV = ViewBindings.findChildViewById(rootView, id);
            if (bottomV == null) {
                break missingId;
            }

            id = R.id.cancelIv;
            ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelIv == null) {
                break missingId;
            }

            id = R.id.coverCostPriceCb;
            Switch coverCostPriceCb = ViewBindings.findChildViewById(rootView, id);
            if (coverCostPriceCb == null) {
                break missingId;
            }

            id = R.id.coverCostPriceLl;
            LinearLayout coverCostPriceLl = ViewBindings.findChildViewById(rootView, id);
            if (coverCostPriceLl == null) {
                break missingId;
            }

            id = R.id.coverCostPriceTv;
            TextView coverCostPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (coverCostPriceTv == null) {
                break missingId;
            }

            id = R.id.coverDefGoodsLl;
            LinearLayout coverDefGoodsLl = ViewBindings.findChildViewById(rootView, id);
            if (coverDefGoodsLl == null) {
                break missingId;
            }

            id = R.id.coverDefGoodsSb;
            Switch coverDefGoodsSb = ViewBindings.findChildViewById(rootView, id);
            if (coverDefGoodsSb == null) {
                break missingId;
            }

            id = R.id.coverDefGoodsTv;
            TextView coverDefGoodsTv = ViewBindings.findChildViewById(rootView, id);
            if (coverDefGoodsTv == null) {
                break missingId;
            }

            id = R.id.coverGoodsPicCb;
            Switch coverGoodsPicCb = ViewBindings.findChildViewById(rootView, id);
            if (coverGoodsPicCb == null) {
                break missingId;
            }

            id = R.id.coverGoodsPicLl;
            LinearLayout coverGoodsPicLl = ViewBindings.findChildViewById(rootView, id);
            if (coverGoodsPicLl == null) {
                break missingId;
            }

            id = R.id.coverGoodsPicTv;
            TextView coverGoodsPicTv = ViewBindings.findChildViewById(rootView, id);
            if (coverGoodsPicTv == null) {
                break missingId;
            }

            id = R.id.downHideBtn;
            FrameLayout downHideBtn = ViewBindings.findChildViewById(rootView, id);
            if (downHideBtn == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.offOnLl;
            LinearLayout offOnLl = ViewBindings.findChildViewById(rootView, id);
            if (offOnLl == null) {
                break missingId;
            }

            id = R.id.otherBtn;
            FrameLayout otherBtn = ViewBindings.findChildViewById(rootView, id);
            if (otherBtn == null) {
                break missingId;
            }

            id = R.id.otherOperateFl;
            FrameLayout otherOperateFl = ViewBindings.findChildViewById(rootView, id);
            if (otherOperateFl == null) {
                break missingId;
            }

            id = R.id.refreshShopCountTv;
            TextView refreshShopCountTv = ViewBindings.findChildViewById(rootView, id);
            if (refreshShopCountTv == null) {
                break missingId;
            }

            id = R.id.refreshShopCountTvCb;
            Switch refreshShopCountTvCb = ViewBindings.findChildViewById(rootView, id);
            if (refreshShopCountTvCb == null) {
                break missingId;
            }

            id = R.id.refreshShopCountTvLl;
            LinearLayout refreshShopCountTvLl = ViewBindings.findChildViewById(rootView, id);
            if (refreshShopCountTvLl == null) {
                break missingId;
            }

            id = R.id.refreshShopPriceLl;
            LinearLayout refreshShopPriceLl = ViewBindings.findChildViewById(rootView, id);
            if (refreshShopPriceLl == null) {
                break missingId;
            }

            id = R.id.refreshShopPriceTv;
            TextView refreshShopPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (refreshShopPriceTv == null) {
                break missingId;
            }

            id = R.id.refreshShopPriceTvCb;
            Switch refreshShopPriceTvCb = ViewBindings.findChildViewById(rootView, id);
            if (refreshShopPriceTvCb == null) {
                break missingId;
            }

            id = R.id.refreshShopSortLl;
            LinearLayout refreshShopSortLl = ViewBindings.findChildViewById(rootView, id);
            if (refreshShopSortLl == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.settingCbGrid;
            GridLayout settingCbGrid = ViewBindings.findChildViewById(rootView, id);
            if (settingCbGrid == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.syncAttributeCb;
            Switch syncAttributeCb = ViewBindings.findChildViewById(rootView, id);
            if (syncAttributeCb == null) {
                break missingId;
            }

            id = R.id.syncAttributeLl;
            LinearLayout syncAttributeLl = ViewBindings.findChildViewById(rootView, id);
            if (syncAttributeLl == null) {
                break missingId;
            }

            id = R.id.syncAttributeTv;
            TextView syncAttributeTv = ViewBindings.findChildViewById(rootView, id);
            if (syncAttributeTv == null) {
                break missingId;
            }

            id = R.id.syncFeedingCb;
            Switch syncFeedingCb = ViewBindings.findChildViewById(rootView, id);
            if (syncFeedingCb == null) {
                break missingId;
            }

            id = R.id.syncFeedingLl;
            LinearLayout syncFeedingLl = ViewBindings.findChildViewById(rootView, id);
            if (syncFeedingLl == null) {
                break missingId;
            }

            id = R.id.syncFeedingTv;
            TextView syncFeedingTv = ViewBindings.findChildViewById(rootView, id);
            if (syncFeedingTv == null) {
                break missingId;
            }

            id = R.id.syncSortcb;
            Switch syncSortcb = ViewBindings.findChildViewById(rootView, id);
            if (syncSortcb == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all 38 lookups found a view, so every argument here is non-null.
            // This is also where rootView, declared as plain View, is required to be a
            // ConstraintLayout.
            return new FragmentProductSyncShopBinding((ConstraintLayout) rootView, allSelectGp, allSelectIv,
                    allSelectTv, bottomV, cancelIv, coverCostPriceCb, coverCostPriceLl, coverCostPriceTv,
                    coverDefGoodsLl, coverDefGoodsSb, coverDefGoodsTv, coverGoodsPicCb, coverGoodsPicLl,
                    coverGoodsPicTv, downHideBtn, line, line1, offOnLl, otherBtn, otherOperateFl,
                    refreshShopCountTv, refreshShopCountTvCb, refreshShopCountTvLl, refreshShopPriceLl,
                    refreshShopPriceTv, refreshShopPriceTvCb, refreshShopSortLl, rv, settingCbGrid, submitBtn,
                    syncAttributeCb, syncAttributeLl, syncAttributeTv, syncFeedingCb, syncFeedingLl,
                    syncFeedingTv, syncSortcb, titleTv);
        }
        // id still holds the id whose lookup failed, because it is reassigned just before each
        // lookup. getResourceName turns it into the full package:type/entry form, so the message
        // shows a readable resource name rather than a raw integer.
        String missingName = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, and nothing is
        // returned. Callers that want to recover must catch that exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
