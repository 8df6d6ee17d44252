/*
 * Binds the fragment_tq_product layout, whose root is a ConstraintLayout, to a nested binding for
 * the bottom view and a FrameLayout content container. bind resolves bottomRL first and wraps it
 * with TqBottomViewBinding, then finds contentFl. Any missing id ends in a NullPointerException
 * naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentTqProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TqBottomViewBinding bottomRL;

    @NonNull
    public final FrameLayout contentFl;

    /**
     * Public alias of the root: bind passes the same ConstraintLayout object as both rootLayout
     * and this field, so rootView and getRoot() return one object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    private FragmentTqProductBinding(@NonNull ConstraintLayout rootLayout, @NonNull TqBottomViewBinding bottomRL,
            @NonNull FrameLayout contentFl, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootLayout;
        this.bottomRL = bottomRL;
        this.contentFl = contentFl;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTqProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTqProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tq_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTqProductBinding bind(@NonNull View rootView) {
        // On the first missing view, break out of the block with its id left in 'id'.
        int id;
        missingId: {
            // bottomRL is fetched as a plain View because it is handed on to
            // TqBottomViewBinding.bind and not stored directly.
            id = R.id.bottomRL;
            View bottomRL = ViewBindings.findChildViewById(rootView, id);
            if (bottomRL == null) {
                break missingId;
            }
            // The nested bind runs before contentFl is looked up, so whatever it does happens
            // ahead of that lookup.
            TqBottomViewBinding binding_bottomRL = TqBottomViewBinding.bind(bottomRL);

            id = R.id.contentFl;
            FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
            if (contentFl == null) {
                break missingId;
            }

            // Same cast as the first constructor argument, giving two references to one object.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;
            return new FragmentTqProductBinding((ConstraintLayout) rootView, binding_bottomRL, contentFl, rootView_);
        }
        // Reached only through a break, with id holding bottomRL or contentFl, whichever was found
        // absent first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
