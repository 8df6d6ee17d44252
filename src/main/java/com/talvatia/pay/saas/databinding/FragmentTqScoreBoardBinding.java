/*
 * Binds the fragment_tq_score_board layout: a ConstraintLayout root and one FrameLayout,
 * flContent, looked up under R.id.fl_content. bind needs that single lookup to succeed; otherwise
 * it throws a NullPointerException carrying the id's resource name.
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

public final class FragmentTqScoreBoardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Not a separate child: bind stores the root ConstraintLayout here too, so scoreRoot and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout scoreRoot;

    private FragmentTqScoreBoardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
            @NonNull ConstraintLayout scoreRoot) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.scoreRoot = scoreRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTqScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTqScoreBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tq_score_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTqScoreBoardBinding bind(@NonNull View rootView) {
        // On the first missing view, break out of the block with its id left in 'id'.
        int id;
        missingId: {
            // The layout id fl_content is stored in the field flContent; the two names differ only
            // in naming style.
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // Both root references come from one cast, so a root that is not a ConstraintLayout
            // fails here with a ClassCastException before the constructor is called.
            ConstraintLayout scoreRoot = (ConstraintLayout) rootView;

            return new FragmentTqScoreBoardBinding((ConstraintLayout) rootView, flContent, scoreRoot);
        }
        // fl_content is the only id that can be missing, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
