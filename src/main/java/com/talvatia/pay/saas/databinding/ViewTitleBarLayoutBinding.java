/*
 * Binds the view_title_bar_layout layout, a RelativeLayout root whose left and right groups each
 * hold a LinearLayout container, an ImageView and a TextView, plus the titleBarTitle TextView. The
 * inflate overloads build the tree and pass it to bind. bind looks up seven children by id in a
 * fixed order, takes titleBarParent from the root itself, and throws with the name of the first id
 * it cannot find. Fields are final, so the holder stays tied to the tree it was bound with.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewTitleBarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final ImageView leftImgView;

    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final ImageView rightImgView;

    @NonNull
    public final TextView rightTitle;

    /**
     * An alias of rootView rather than a separate child, so reading it or calling getRoot() yields
     * the same view.
     */
    @NonNull
    public final RelativeLayout titleBarParent;

    @NonNull
    public final TextView titleBarTitle;

    /**
     * Several parameters share a type (three TextViews, two ImageViews, two LinearLayouts, two
     * RelativeLayouts), so the arguments must follow the order used in bind. A swap compiles yet
     * binds the wrong view.
     */
    private ViewTitleBarLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout leftContainer, @NonNull ImageView leftImgView,
            @NonNull TextView leftTitle, @NonNull LinearLayout rightContainer,
            @NonNull ImageView rightImgView, @NonNull TextView rightTitle,
            @NonNull RelativeLayout titleBarParent, @NonNull TextView titleBarTitle) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.leftImgView = leftImgView;
        this.leftTitle = leftTitle;
        this.rightContainer = rightContainer;
        this.rightImgView = rightImgView;
        this.rightTitle = rightTitle;
        this.titleBarParent = titleBarParent;
        this.titleBarTitle = titleBarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so inflate returns the inflated RelativeLayout; passing the parent
        // still gives it matching layout parameters before any manual attach.
        View root = inflater.inflate(R.layout.view_title_bar_layout, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBarLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Left-side views are resolved before right-side ones. The first null lookup breaks
            // out with id naming that view, so later ids are never searched.
            id = R.id.leftContainer;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.leftImgView;
            ImageView leftImgView = ViewBindings.findChildViewById(rootView, id);
            if (leftImgView == null) {
                break missingId;
            }

            id = R.id.leftTitle;
            TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftTitle == null) {
                break missingId;
            }

            id = R.id.rightContainer;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.rightImgView;
            ImageView rightImgView = ViewBindings.findChildViewById(rootView, id);
            if (rightImgView == null) {
                break missingId;
            }

            id = R.id.rightTitle;
            TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightTitle == null) {
                break missingId;
            }

            // The root layout itself serves as titleBarParent
            RelativeLayout titleBarParent = (RelativeLayout) rootView;

            // id still holds rightTitle's id here, since the titleBarParent step sets nothing; it
            // changes only now, before the last search.
            id = R.id.titleBarTitle;
            TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (titleBarTitle == null) {
                break missingId;
            }

            return new ViewTitleBarLayoutBinding((RelativeLayout) rootView, leftContainer, leftImgView,
                    leftTitle, rightContainer, rightImgView, rightTitle, titleBarParent, titleBarTitle);
        }
        // Example: if leftContainer and leftImgView resolve but leftTitle does not, the message
        // gives leftTitle's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
