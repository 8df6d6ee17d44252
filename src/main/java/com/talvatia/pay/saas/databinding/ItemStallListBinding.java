/*
 * Binds the item_stall_list row, whose ConstraintLayout root carries an edit ImageView and two
 * TextViews. Both inflate overloads inflate the layout unattached and hand the root to bind. bind
 * resolves each child by ID and throws on the first absent one. stallCl is not a child: bind
 * reuses the root itself, so stallCl and getRoot return the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemStallListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the others set in the constructor are final and non-null for the life of the
     * binding.
     */
    @NonNull
    public final ImageView editIv;

    @NonNull
    public final TextView productNmTv;

    @NonNull
    public final ConstraintLayout stallCl;

    @NonNull
    public final TextView stallNameTv;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * stallCl.
     */
    private ItemStallListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editIv,
                                 @NonNull TextView productNmTv, @NonNull ConstraintLayout stallCl,
                                 @NonNull TextView stallNameTv) {
        this.rootView = rootView;
        this.editIv = editIv;
        this.productNmTv = productNmTv;
        this.stallCl = stallCl;
        this.stallNameTv = stallNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStallListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStallListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false applies its layout parameters without attaching; a
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_stall_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStallListBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so the error after the block names the child that
        // broke out of it.
        int id;
        missingId:
        {
            id = R.id.editIv;
            ImageView editIv = ViewBindings.findChildViewById(rootView, id);
            if (editIv == null) {
                break missingId;
            }

            id = R.id.productNmTv;
            TextView productNmTv = ViewBindings.findChildViewById(rootView, id);
            if (productNmTv == null) {
                break missingId;
            }

            // No lookup happens here and id is left unchanged, so stallCl can never be the reason
            // for a missing-view error; a root that is not a ConstraintLayout throws
            // ClassCastException at this cast, before stallNameTv is looked up.
            ConstraintLayout stallCl = (ConstraintLayout) rootView;

            id = R.id.stallNameTv;
            TextView stallNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stallNameTv == null) {
                break missingId;
            }

            // rootView and stallCl are the same object, so changing one, such as its padding or
            // click listener, changes the other.
            return new ItemStallListBinding((ConstraintLayout) rootView, editIv, productNmTv, stallCl,
                    stallNameTv);
        }
        // Example: with editIv found but productNmTv absent, the block exits at the second check
        // and the message ends with package:id/productNmTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
