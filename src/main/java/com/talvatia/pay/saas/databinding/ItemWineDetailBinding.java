/*
 * Gives typed access to the fifteen views of the item_wine_detail layout: a RelativeLayout root,
 * three FrameLayouts, two LinearLayouts, one EditText and seven TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind, which resolves each child by id in a fixed order.
 * If any id is absent, bind stops at the first missing view and throws instead of returning a
 * partial object. The root is bound twice, once as rootView and once as itemRootView, so both
 * fields point at the same RelativeLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWineDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout addFl;

    @NonNull
    public final TextView alreadyGetTv;

    @NonNull
    public final LinearLayout bottomCountLl;

    @NonNull
    public final TextView canGetCountTv;

    @NonNull
    public final LinearLayout countLy;

    @NonNull
    public final FrameLayout decFl;

    /**
     * item 的根布局*
     */
    @NonNull
    public final RelativeLayout itemRootView;

    @NonNull
    public final TextView keepNumTv;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final TextView productNameTv;

    @NonNull
    public final FrameLayout rightFl;

    @NonNull
    public final EditText selectCountTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView unitTv;

    private ItemWineDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout addFl,
            @NonNull TextView alreadyGetTv, @NonNull LinearLayout bottomCountLl,
            @NonNull TextView canGetCountTv, @NonNull LinearLayout countLy,
            @NonNull FrameLayout decFl, @NonNull RelativeLayout itemRootView,
            @NonNull TextView keepNumTv, @NonNull TextView numTv, @NonNull TextView productNameTv,
            @NonNull FrameLayout rightFl, @NonNull EditText selectCountTv,
            @NonNull TextView statusTv, @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.addFl = addFl;
        this.alreadyGetTv = alreadyGetTv;
        this.bottomCountLl = bottomCountLl;
        this.canGetCountTv = canGetCountTv;
        this.countLy = countLy;
        this.decFl = decFl;
        this.itemRootView = itemRootView;
        this.keepNumTv = keepNumTv;
        this.numTv = numTv;
        this.productNameTv = productNameTv;
        this.rightFl = rightFl;
        this.selectCountTv = selectCountTv;
        this.statusTv = statusTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated with no container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWineDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the parent only shapes layout params, and the
        // optional attach happens below. A true attachToParent with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.item_wine_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWineDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.addFl;
            // Each lookup searches below rootView and yields null when the id is absent. The
            // inferred cast means a child of the wrong class throws ClassCastException instead.
            FrameLayout addFl = ViewBindings.findChildViewById(rootView, id);
            if (addFl == null) {
                break missingId;
            }

            id = R.id.alreadyGetTv;
            TextView alreadyGetTv = ViewBindings.findChildViewById(rootView, id);
            if (alreadyGetTv == null) {
                break missingId;
            }

            id = R.id.bottomCountLl;
            LinearLayout bottomCountLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomCountLl == null) {
                break missingId;
            }

            id = R.id.canGetCountTv;
            TextView canGetCountTv = ViewBindings.findChildViewById(rootView, id);
            if (canGetCountTv == null) {
                break missingId;
            }

            id = R.id.countLy;
            LinearLayout countLy = ViewBindings.findChildViewById(rootView, id);
            if (countLy == null) {
                break missingId;
            }

            id = R.id.decFl;
            FrameLayout decFl = ViewBindings.findChildViewById(rootView, id);
            if (decFl == null) {
                break missingId;
            }

            // The root itself is used here rather than a child lookup, so this step can never
            // break out. id still holds R.id.decFl at this point, but no break follows until id is
            // reassigned.
            RelativeLayout itemRootView = (RelativeLayout) rootView;

            id = R.id.keepNumTv;
            TextView keepNumTv = ViewBindings.findChildViewById(rootView, id);
            if (keepNumTv == null) {
                break missingId;
            }

            id = R.id.numTv;
            TextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            id = R.id.productNameTv;
            TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break missingId;
            }

            id = R.id.rightFl;
            FrameLayout rightFl = ViewBindings.findChildViewById(rootView, id);
            if (rightFl == null) {
                break missingId;
            }

            id = R.id.selectCountTv;
            // Bound as an EditText, so the layout's view under this id must be an EditText or one
            // of its subclasses.
            EditText selectCountTv = ViewBindings.findChildViewById(rootView, id);
            if (selectCountTv == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            // The root is cast a second time for rootView. Both casts throw ClassCastException if
            // the top view is not a RelativeLayout.
            return new ItemWineDetailBinding((RelativeLayout) rootView, addFl, alreadyGetTv,
                    bottomCountLl, canGetCountTv, countLy, decFl, itemRootView, keepNumTv, numTv,
                    productNameTv, rightFl, selectCountTv, statusTv, unitTv);
        }
        // Only a break reaches this line. For example, a tree lacking statusTv passes twelve
        // lookups, leaves id as R.id.statusTv, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
