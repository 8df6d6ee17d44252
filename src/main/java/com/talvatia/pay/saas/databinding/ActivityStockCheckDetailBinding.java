/*
 * Binds the views of the activity_stock_check_detail layout to typed final fields. The root is a
 * ConstraintLayout with a title bar, a tab strip, summary texts, a pull-to-refresh product list
 * with an empty-state view, and a plain bottom view. inflate creates the layout and passes the
 * root to bind. bind walks ten IDs in a fixed order and calls the private constructor only when
 * every one is found. The first absent ID becomes a NullPointerException naming that resource, so
 * a returned binding has no null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 盘点详情界面的视图绑定
 */
public final class ActivityStockCheckDetailBinding implements ViewBinding {
    /**
     * Root of the layout, cast in bind and handed back by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so code using it gets no widget-specific methods without a cast of its
     * own.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView countInfoTv;

    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final RecyclerView productRw;

    @NonNull
    public final TextView profitInfoTv;

    @NonNull
    public final SmartRefreshLayout srf;

    /**
     * Declared with its fully qualified name, although the type is the same CommonTabLayout that
     * is imported above and used in the constructor.
     */
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;

    @NonNull
    public final LinearLayout titleLl;

    @NonNull
    public final TextView tvTitleProfit;

    /**
     * Private; bind is the sole caller, and it passes only views that are already non-null.
     */
    private ActivityStockCheckDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomView, @NonNull TextView countInfoTv,
            @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noDataView,
            @NonNull RecyclerView productRw, @NonNull TextView profitInfoTv,
            @NonNull SmartRefreshLayout srf, @NonNull CommonTabLayout tabLayout,
            @NonNull LinearLayout titleLl, @NonNull TextView tvTitleProfit) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.countInfoTv = countInfoTv;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.noDataView = noDataView;
        this.productRw = productRw;
        this.profitInfoTv = profitInfoTv;
        this.srf = srf;
        this.tabLayout = tabLayout;
        this.titleLl = titleLl;
        this.tvTitleProfit = tvTitleProfit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to resolve the root's layout params against.
     */
    @NonNull
    public static ActivityStockCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view manually keeps the returned view the
        // layout root instead of the parent.
        View root = inflater.inflate(R.layout.activity_stock_check_detail, parent, false);
        // Requires a non-null parent whenever the flag is true, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockCheckDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A missing view breaks out of this labeled block, carrying the failing ID in id to the
        // error path after it.
        missingId: {
            // The resource IDs mix styles, for example bottom_view and countInfoTv; the fields
            // always use the camel-cased form, such as bottomView.
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.countInfoTv;
            TextView countInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (countInfoTv == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            // The resource ID noDataView also appears in other layouts; each lookup is scoped to
            // this root's subtree, so only this layout's view is found.
            id = R.id.noDataView;
            NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.product_rw;
            RecyclerView productRw = ViewBindings.findChildViewById(rootView, id);
            if (productRw == null) {
                break missingId;
            }

            id = R.id.profitInfoTv;
            TextView profitInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (profitInfoTv == null) {
                break missingId;
            }

            id = R.id.srf;
            SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
            if (srf == null) {
                break missingId;
            }

            // The lookup result is typed from the assignment, so a view with this ID that is not a
            // CommonTabLayout would throw ClassCastException instead of being reported as missing.
            id = R.id.tabLayout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_ll;
            LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
            if (titleLl == null) {
                break missingId;
            }

            id = R.id.tv_title_profit;
            TextView tvTitleProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleProfit == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root cast throws ClassCastException
            // if the view is not a ConstraintLayout.
            return new ActivityStockCheckDetailBinding((ConstraintLayout) rootView, bottomView,
                    countInfoTv, includeTitleBarLayout, noDataView, productRw, profitInfoTv, srf,
                    tabLayout, titleLl, tvTitleProfit);
        }
        // Converts the numeric ID to a resource name so the thrown message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
