/*
 * Binds the fragment_view_view layout, a FrameLayout root holding one CordovaView from the Apache
 * Cordova library, stored in the field corovaView. bind resolves that single view and otherwise
 * throws a NullPointerException naming the id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

import org.apache.cordova.CordovaView;

public final class FragmentViewViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the view reference is kept. Starting, loading or destroying the Cordova view is up to
     * whoever holds the binding.
     */
    @NonNull
    public final CordovaView corovaView;

    private FragmentViewViewBinding(@NonNull FrameLayout rootView, @NonNull CordovaView corovaView) {
        this.rootView = rootView;
        this.corovaView = corovaView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewViewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out of the block with its id left in 'id'.
        int id;
        missingId: {
            // The id and the field are both spelled corovaView, so the lookup depends on the
            // layout using that exact spelling.
            id = R.id.corovaView;
            CordovaView corovaView = ViewBindings.findChildViewById(rootView, id);
            if (corovaView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; another root type fails here with a
            // ClassCastException.
            return new FragmentViewViewBinding((FrameLayout) rootView, corovaView);
        }
        // With one lookup, the message can only name corovaView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
