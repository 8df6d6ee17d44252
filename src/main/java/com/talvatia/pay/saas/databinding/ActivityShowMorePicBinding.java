/*
 * Binds the views of the activity_show_more_pic layout, a ConstraintLayout with a title bar, a
 * ViewPager2 and several text and image controls, to typed final fields. Both inflate overloads
 * inflate that layout and pass the root to bind. bind looks up each child by ID in a fixed order
 * and builds the instance only when all eight are found. If any lookup fails, bind throws a
 * NullPointerException naming the missing resource, so a constructed binding holds no null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

/**
 * 查看大图界面的视图绑定
 */
public final class ActivityShowMorePicBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot; bind casts it to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SelectImageView backBtn;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView reCropTv;

    @NonNull
    public final TextView selectPicTv;

    @NonNull
    public final RelativeLayout titleBarRl;

    @NonNull
    public final TextView titleTv;

    /**
     * This is the androidx ViewPager2, not the older ViewPager used by other screens, so any
     * adapter given to it must be a RecyclerView.Adapter.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views that have
     * already passed its null checks.
     */
    private ActivityShowMorePicBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectImageView backBtn, @NonNull TextView contentTv,
            @NonNull ImageView deleteIv, @NonNull TextView reCropTv, @NonNull TextView selectPicTv,
            @NonNull RelativeLayout titleBarRl, @NonNull TextView titleTv,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.contentTv = contentTv;
        this.deleteIv = deleteIv;
        this.reCropTv = reCropTv;
        this.selectPicTv = selectPicTv;
        this.titleBarRl = titleBarRl;
        this.titleTv = titleTv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and the result is left detached.
     */
    @NonNull
    public static ActivityShowMorePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowMorePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params; the
        // explicit addView below does the attaching, which keeps the returned view the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_show_more_pic, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowMorePicBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any missing view breaks out of this labeled block with id still holding the ID that
        // failed, skipping the constructor and reaching the error path below.
        missingId: {
            // Setting id before each lookup lets the error path name the failing view. The lookups
            // run in this order, so only the first absent view is reported: if both contentTv and
            // titleTv are missing, the message names contentTv.
            id = R.id.backBtn;
            SelectImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.reCropTv;
            TextView reCropTv = ViewBindings.findChildViewById(rootView, id);
            if (reCropTv == null) {
                break missingId;
            }

            id = R.id.selectPicTv;
            TextView selectPicTv = ViewBindings.findChildViewById(rootView, id);
            if (selectPicTv == null) {
                break missingId;
            }

            id = R.id.titleBarRl;
            RelativeLayout titleBarRl = ViewBindings.findChildViewById(rootView, id);
            if (titleBarRl == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the given view is not a ConstraintLayout.
            return new ActivityShowMorePicBinding((ConstraintLayout) rootView, backBtn, contentTv,
                    deleteIv, reCropTv, selectPicTv, titleBarRl, titleTv, viewPager);
        }
        // Turns the numeric ID into its full resource name, in the form package:type/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
