/*
 * Binds the views of the activity_stock layout to typed final fields. The root is a RelativeLayout
 * holding a title bar, a classic ViewPager and a bottom bar with cart counts, hint text and a
 * submit control. inflate creates the layout and passes the root to bind. bind resolves eight
 * child IDs in a fixed order and builds the instance only if all of them exist. Otherwise it
 * throws a NullPointerException that names the first missing resource, so no field of a returned
 * binding is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * 库存界面的视图绑定
 */
public final class ActivityStockBinding implements ViewBinding {
    /**
     * Unlike the other screens' roots this is a RelativeLayout; bind's cast and getRoot's return
     * type both depend on that.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bottomCartHintTv;

    @NonNull
    public final LinearLayout btninfoll;

    @NonNull
    public final TextView cartProductCountTv;

    @NonNull
    public final TextView cartProductStockCountTv;

    /**
     * The field is a TitleBarView taken directly from the include_title_bar_layout ID, not a
     * nested binding object.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final TextView stockOpertaTxtTv;

    @NonNull
    public final TextView submitProductBtn;

    /**
     * This is androidx.viewpager's ViewPager, not ViewPager2, so it takes a PagerAdapter rather
     * than a RecyclerView adapter.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private constructor reached only from bind, after all of its arguments have passed their
     * null checks.
     */
    private ActivityStockBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bottomCartHintTv, @NonNull LinearLayout btninfoll,
            @NonNull TextView cartProductCountTv, @NonNull TextView cartProductStockCountTv,
            @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView stockOpertaTxtTv,
            @NonNull TextView submitProductBtn, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomCartHintTv = bottomCartHintTv;
        this.btninfoll = btninfoll;
        this.cartProductCountTv = cartProductCountTv;
        this.cartProductStockCountTv = cartProductStockCountTv;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.stockOpertaTxtTv = stockOpertaTxtTv;
        this.submitProductBtn = submitProductBtn;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller is responsible for placing getRoot()
     * on screen.
     */
    @NonNull
    public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false deliberately, so the returned view is always the layout root;
        // attaching, if requested, happens through addView below.
        View root = inflater.inflate(R.layout.activity_stock, parent, false);
        // A true flag together with a null parent would call addView on null, so callers that
        // attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup leaves this labeled block early with id set to the failing ID; a full
        // pass falls through to the return and never reaches the throw.
        missingId: {
            // The order of these blocks decides which ID is reported. For example, if both
            // btninfoll and viewPager are absent, the exception names btninfoll because it is
            // checked first.
            id = R.id.bottomCartHintTv;
            TextView bottomCartHintTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomCartHintTv == null) {
                break missingId;
            }

            id = R.id.btninfoll;
            LinearLayout btninfoll = ViewBindings.findChildViewById(rootView, id);
            if (btninfoll == null) {
                break missingId;
            }

            id = R.id.cartProductCountTv;
            TextView cartProductCountTv = ViewBindings.findChildViewById(rootView, id);
            if (cartProductCountTv == null) {
                break missingId;
            }

            id = R.id.cartProductStockCountTv;
            TextView cartProductStockCountTv = ViewBindings.findChildViewById(rootView, id);
            if (cartProductStockCountTv == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.stockOpertaTxtTv;
            TextView stockOpertaTxtTv = ViewBindings.findChildViewById(rootView, id);
            if (stockOpertaTxtTv == null) {
                break missingId;
            }

            id = R.id.submitProductBtn;
            TextView submitProductBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitProductBtn == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ActivityStockBinding((RelativeLayout) rootView, bottomCartHintTv,
                    btninfoll, cartProductCountTv, cartProductStockCountTv, includeTitleBarLayout,
                    stockOpertaTxtTv, submitProductBtn, viewPager);
        }
        // The numeric ID is mapped back to its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
