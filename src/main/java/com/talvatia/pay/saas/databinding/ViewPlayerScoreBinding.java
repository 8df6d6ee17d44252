/*
 * Wraps the view_player_score layout and exposes its id'd children as final fields beneath a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each required child by
 * id in a fixed order and builds the instance only when every lookup succeeds. If any child is
 * absent, bind throws a NullPointerException naming the first missing id, so a caller gets either
 * a fully populated binding or an exception, never a partial one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewPlayerScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final TextView btnSub;

    @NonNull
    public final ImageView ivEditName;

    @NonNull
    public final LinearLayout llPlayerName;

    @NonNull
    public final LinearLayout llScoreModify;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final TextView tvPlayerScore;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument it
     * passes in.
     */
    private ViewPlayerScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
            @NonNull TextView btnSub, @NonNull ImageView ivEditName,
            @NonNull LinearLayout llPlayerName, @NonNull LinearLayout llScoreModify,
            @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerScore) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnSub = btnSub;
        this.ivEditName = ivEditName;
        this.llPlayerName = llPlayerName;
        this.llScoreModify = llScoreModify;
        this.tvPlayerName = tvPlayerName;
        this.tvPlayerScore = tvPlayerScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlayerScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot set to false, so it only supplies LayoutParams
        // for the root and attaching is left to the explicit addView below. Attaching here would
        // make inflate return the parent instead of the layout root, and bind would then search
        // the wrong view.
        View root = inflater.inflate(R.layout.view_player_score, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayerScoreBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks past the return to the throw below, with id
        // still holding the lookup that failed.
        missingId: {
            id = R.id.btnAdd;
            TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnSub;
            TextView btnSub = ViewBindings.findChildViewById(rootView, id);
            if (btnSub == null) {
                break missingId;
            }

            id = R.id.ivEditName;
            ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
            if (ivEditName == null) {
                break missingId;
            }

            id = R.id.llPlayerName;
            LinearLayout llPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (llPlayerName == null) {
                break missingId;
            }

            id = R.id.llScoreModify;
            LinearLayout llScoreModify = ViewBindings.findChildViewById(rootView, id);
            if (llScoreModify == null) {
                break missingId;
            }

            id = R.id.tvPlayerName;
            TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerName == null) {
                break missingId;
            }

            id = R.id.tvPlayerScore;
            TextView tvPlayerScore = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerScore == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new ViewPlayerScoreBinding((ConstraintLayout) rootView, btnAdd, btnSub,
                    ivEditName, llPlayerName, llScoreModify, tvPlayerName, tvPlayerScore);
        }
        // Converts the numeric id to its resource name for the message. For example, if btnAdd is
        // found but btnSub is not, id still holds R.id.btnSub, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
