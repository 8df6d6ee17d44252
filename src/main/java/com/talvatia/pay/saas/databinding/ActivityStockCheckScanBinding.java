/*
 * Binds the views of the activity_stock_check_scan layout to typed final fields. The root is a
 * FrameLayout that stacks a scan frame view, an inner container, a product list, a flash-style
 * image button and two buttons for continuing and stopping a scan. inflate creates the layout and
 * passes its root to bind. bind finds six IDs in order and builds the binding only when all of
 * them exist, throwing a NullPointerException with the missing resource's name otherwise.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.ability.scan.ScanFrameView;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.StockProductListView;

/**
 * 扫码盘点界面的视图绑定
 */
public final class ActivityStockCheckScanBinding implements ViewBinding {
    /**
     * Unlike most screens here the root is a FrameLayout, and bind's cast relies on that.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button conScanBbtn;

    /**
     * A FrameLayout nested inside the root FrameLayout, distinct from the root itself, which
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final StockProductListView cpListView;

    @NonNull
    public final ImageView flushBtn;

    /**
     * Widget type from the com.talvatia.pay.ability.scan package, bound here like any other view.
     */
    @NonNull
    public final ScanFrameView scanFrameView;

    @NonNull
    public final Button stopScanBtn;

    /**
     * Private constructor; instances come only from bind, after every argument has passed its null
     * check.
     */
    private ActivityStockCheckScanBinding(@NonNull FrameLayout rootView,
            @NonNull Button conScanBbtn, @NonNull FrameLayout container,
            @NonNull StockProductListView cpListView, @NonNull ImageView flushBtn,
            @NonNull ScanFrameView scanFrameView, @NonNull Button stopScanBtn) {
        this.rootView = rootView;
        this.conScanBbtn = conScanBbtn;
        this.container = container;
        this.cpListView = cpListView;
        this.flushBtn = flushBtn;
        this.scanFrameView = scanFrameView;
        this.stopScanBtn = stopScanBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityStockCheckScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockCheckScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView means the returned view is always the
        // layout root, never the parent.
        View root = inflater.inflate(R.layout.activity_stock_check_scan, parent, false);
        // Attaching calls addView on parent, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockCheckScanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any lookup that returns null exits this labeled block with id still set to the ID that
        // failed.
        missingId: {
            id = R.id.conScanBbtn;
            Button conScanBbtn = ViewBindings.findChildViewById(rootView, id);
            if (conScanBbtn == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.cpListView;
            StockProductListView cpListView = ViewBindings.findChildViewById(rootView, id);
            if (cpListView == null) {
                break missingId;
            }

            id = R.id.flush_btn;
            ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
            if (flushBtn == null) {
                break missingId;
            }

            id = R.id.scanFrameView;
            ScanFrameView scanFrameView = ViewBindings.findChildViewById(rootView, id);
            if (scanFrameView == null) {
                break missingId;
            }

            id = R.id.stopScanBtn;
            Button stopScanBtn = ViewBindings.findChildViewById(rootView, id);
            if (stopScanBtn == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new ActivityStockCheckScanBinding((FrameLayout) rootView, conScanBbtn,
                    container, cpListView, flushBtn, scanFrameView, stopScanBtn);
        }
        // Converts the failing ID into its resource name for the exception message, for example
        // turning R.id.stopScanBtn into a name ending in id/stopScanBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
