/*
 * Inflates the activity_func_search layout, or wraps a view already inflated from it, and exposes
 * its LinearLayout root and twelve child views as final fields. Both inflate overloads end in
 * bind. bind looks up each required view by ID in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. After construction the binding only holds
 * references. It never queries the hierarchy again, so views added or replaced later are not
 * reflected in its fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.dialog.flowlayout.TagFlowLayout;
import com.talvatia.pay.saas.R;

public final class ActivityFuncSearchBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, so callers get the typed LinearLayout rather than a
     * plain View. bind casts the root to this type, so a layout whose root is any other class
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView clearIv;

    @NonNull
    public final ScrollView contentSv;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView emptyResultTv;

    @NonNull
    public final LinearLayout historyCardLl;

    /**
     * TagFlowLayout is a project class, so the XML must declare that class (or a subclass) under
     * this ID. A plain ViewGroup with the same ID would make the generic assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final TagFlowLayout historyFlowLayout;

    @NonNull
    public final TextView moreTv;

    @NonNull
    public final FrameLayout resultFl;

    @NonNull
    public final RecyclerView resultRv;

    @NonNull
    public final TextView searchBtnTv;

    @NonNull
    public final EditText searchEt;

    /**
     * Private, and bind is the only caller. bind calls it only after every lookup has returned
     * non-null, so none of these arguments is ever null.
     */
    private ActivityFuncSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
            @NonNull ImageView clearIv, @NonNull ScrollView contentSv, @NonNull ImageView deleteIv,
            @NonNull TextView emptyResultTv, @NonNull LinearLayout historyCardLl,
            @NonNull TagFlowLayout historyFlowLayout, @NonNull TextView moreTv,
            @NonNull FrameLayout resultFl, @NonNull RecyclerView resultRv, @NonNull TextView searchBtnTv,
            @NonNull EditText searchEt) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.clearIv = clearIv;
        this.contentSv = contentSv;
        this.deleteIv = deleteIv;
        this.emptyResultTv = emptyResultTv;
        this.historyCardLl = historyCardLl;
        this.historyFlowLayout = historyFlowLayout;
        this.moreTv = moreTv;
        this.resultFl = resultFl;
        this.resultRv = resultRv;
        this.searchBtnTv = searchBtnTv;
        this.searchEt = searchEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuncSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the layout params declared on the XML root are
        // not resolved against any container. Use the three-argument overload when the root will
        // go into a known parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFuncSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards. This way the
        // returned root is the inflated layout itself and not the parent, while passing parent
        // still gives the root layout params built for that container.
        View root = inflater.inflate(R.layout.activity_func_search, parent, false);
        if (attachToParent) {
            // Precondition: if attachToParent is true, parent must be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFuncSearchBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // view that was not found.
        int id;
        // Lookups run in field order, and the first null skips the rest. For example, if both
        // clearIv and searchEt are absent, the message names clearIv only.
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.clearIv;
            ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
            if (clearIv == null) {
                break missingId;
            }

            id = R.id.contentSv;
            ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
            if (contentSv == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.emptyResultTv;
            TextView emptyResultTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyResultTv == null) {
                break missingId;
            }

            id = R.id.historyCardLl;
            LinearLayout historyCardLl = ViewBindings.findChildViewById(rootView, id);
            if (historyCardLl == null) {
                break missingId;
            }

            id = R.id.historyFlowLayout;
            TagFlowLayout historyFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyFlowLayout == null) {
                break missingId;
            }

            id = R.id.moreTv;
            TextView moreTv = ViewBindings.findChildViewById(rootView, id);
            if (moreTv == null) {
                break missingId;
            }

            id = R.id.resultFl;
            FrameLayout resultFl = ViewBindings.findChildViewById(rootView, id);
            if (resultFl == null) {
                break missingId;
            }

            id = R.id.resultRv;
            RecyclerView resultRv = ViewBindings.findChildViewById(rootView, id);
            if (resultRv == null) {
                break missingId;
            }

            id = R.id.searchBtnTv;
            TextView searchBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (searchBtnTv == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast additionally requires the
            // layout root to be a LinearLayout.
            return new ActivityFuncSearchBinding((LinearLayout) rootView, backIv, clearIv, contentSv,
                    deleteIv, emptyResultTv, historyCardLl, historyFlowLayout, moreTv, resultFl,
                    resultRv, searchBtnTv, searchEt);
        }
        // Converts the numeric ID into its package:type/name form, so the exception names the
        // missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
