/*
 * Wraps the view tree of the fragment_about_us layout in an object holding a typed, non-null
 * reference to each of thirty views by id, plus the root ConstraintLayout. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or call bind directly on a
 * tree inflated elsewhere. bind looks up every id in a fixed order and throws at the first one
 * that is absent, so a partly filled binding is never returned. The constructor is private, so
 * bind is the only path that creates instances, and each final field is set exactly once there.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentAboutUsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it
     * is the very view passed to bind, not a copy or a fresh lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id among the root's descendants, so it is a container inside the root and a
     * different object from the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout aboutUsCl;

    @NonNull
    public final RelativeLayout aboutUsLlAppSn;

    @NonNull
    public final RelativeLayout aboutUsLlPadSn;

    @NonNull
    public final LinearLayout aboutUsLlPrivacyPolicy;

    @NonNull
    public final RelativeLayout aboutUsLlUpdata;

    @NonNull
    public final LinearLayout aboutUsLlUserAgreement;

    /**
     * Each field's declared type is the type its lookup in bind is assigned to, so changing a
     * view's class in the layout means changing both the field here and the local variable in
     * bind.
     */
    @NonNull
    public final TextView aboutUsTvAppSn;

    @NonNull
    public final TextView aboutUsTvEmailTitle;

    @NonNull
    public final TextView aboutUsTvHelp;

    @NonNull
    public final TextView aboutUsTvHelpTitle;

    @NonNull
    public final TextView aboutUsTvName;

    @NonNull
    public final TextView aboutUsTvPadSn;

    @NonNull
    public final TextView aboutUsTvPhoneTitle;

    @NonNull
    public final TextView aboutUsTvUpdataVersion;

    @NonNull
    public final TextView aboutUsTvVersion;

    @NonNull
    public final TextView aboutUsTvWebsite;

    @NonNull
    public final TextView aboutUsTvWebsiteTitle;

    @NonNull
    public final TextView aboutUsUserAgreementTitle;

    @NonNull
    public final TextView beianTv;

    @NonNull
    public final TextView deviceInfoTv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final ImageView redPointIv;

    @NonNull
    public final TextView tvAboutUsPrivacyPolicy;

    @NonNull
    public final TextView tvAboutUsPrivacyPolicyTitle;

    @NonNull
    public final TextView tvAboutUsUserAgreement;

    @NonNull
    public final TextView tvCellHelp;

    @NonNull
    public final TextView tvEmailHelp;

    @NonNull
    public final TextView upgradeTitleTv;

    @NonNull
    public final RelativeLayout uploadLogRl;

    @NonNull
    public final TextView uploadLogTitleTv;

    private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout aboutUsCl, @NonNull RelativeLayout aboutUsLlAppSn,
            @NonNull RelativeLayout aboutUsLlPadSn,
            @NonNull LinearLayout aboutUsLlPrivacyPolicy,
            @NonNull RelativeLayout aboutUsLlUpdata,
            @NonNull LinearLayout aboutUsLlUserAgreement, @NonNull TextView aboutUsTvAppSn,
            @NonNull TextView aboutUsTvEmailTitle, @NonNull TextView aboutUsTvHelp,
            @NonNull TextView aboutUsTvHelpTitle, @NonNull TextView aboutUsTvName,
            @NonNull TextView aboutUsTvPadSn, @NonNull TextView aboutUsTvPhoneTitle,
            @NonNull TextView aboutUsTvUpdataVersion, @NonNull TextView aboutUsTvVersion,
            @NonNull TextView aboutUsTvWebsite, @NonNull TextView aboutUsTvWebsiteTitle,
            @NonNull TextView aboutUsUserAgreementTitle, @NonNull TextView beianTv,
            @NonNull TextView deviceInfoTv, @NonNull ImageView logoIv,
            @NonNull ImageView redPointIv, @NonNull TextView tvAboutUsPrivacyPolicy,
            @NonNull TextView tvAboutUsPrivacyPolicyTitle,
            @NonNull TextView tvAboutUsUserAgreement, @NonNull TextView tvCellHelp,
            @NonNull TextView tvEmailHelp, @NonNull TextView upgradeTitleTv,
            @NonNull RelativeLayout uploadLogRl, @NonNull TextView uploadLogTitleTv) {
        this.rootView = rootView;
        this.aboutUsCl = aboutUsCl;
        this.aboutUsLlAppSn = aboutUsLlAppSn;
        this.aboutUsLlPadSn = aboutUsLlPadSn;
        this.aboutUsLlPrivacyPolicy = aboutUsLlPrivacyPolicy;
        this.aboutUsLlUpdata = aboutUsLlUpdata;
        this.aboutUsLlUserAgreement = aboutUsLlUserAgreement;
        this.aboutUsTvAppSn = aboutUsTvAppSn;
        this.aboutUsTvEmailTitle = aboutUsTvEmailTitle;
        this.aboutUsTvHelp = aboutUsTvHelp;
        this.aboutUsTvHelpTitle = aboutUsTvHelpTitle;
        this.aboutUsTvName = aboutUsTvName;
        this.aboutUsTvPadSn = aboutUsTvPadSn;
        this.aboutUsTvPhoneTitle = aboutUsTvPhoneTitle;
        this.aboutUsTvUpdataVersion = aboutUsTvUpdataVersion;
        this.aboutUsTvVersion = aboutUsTvVersion;
        this.aboutUsTvWebsite = aboutUsTvWebsite;
        this.aboutUsTvWebsiteTitle = aboutUsTvWebsiteTitle;
        this.aboutUsUserAgreementTitle = aboutUsUserAgreementTitle;
        this.beianTv = beianTv;
        this.deviceInfoTv = deviceInfoTv;
        this.logoIv = logoIv;
        this.redPointIv = redPointIv;
        this.tvAboutUsPrivacyPolicy = tvAboutUsPrivacyPolicy;
        this.tvAboutUsPrivacyPolicyTitle = tvAboutUsPrivacyPolicyTitle;
        this.tvAboutUsUserAgreement = tvAboutUsUserAgreement;
        this.tvCellHelp = tvCellHelp;
        this.tvEmailHelp = tvEmailHelp;
        this.upgradeTitleTv = upgradeTitleTv;
        this.uploadLogRl = uploadLogRl;
        this.uploadLogTitleTv = uploadLogTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root on every call; nothing is looked up again.
        return rootView;
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root's layout_ attributes produce no layout
        // params here and the caller must place the returned root in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attach is
        // false because with true inflate would return the parent instead of the layout root and
        // bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
        // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
        // true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Does no inflation of its own; it works on any tree whose top view is a ConstraintLayout with
     * all thirty ids somewhere below it.
     */
    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View rootView) {
        // Each lookup leaves its id in id, so a break reports the missing view.
        int id;
        // The labeled block lets any failed lookup skip the return and reach the shared error path
        // with a single break; the label and the String missingId further down sit in separate
        // Java namespaces, so reusing the name causes no clash.
        missingId: {
            // Lookups run in this fixed order and stop at the first null: if about_us_tv_help and
            // logoIv were both absent, only about_us_tv_help would be reported, because it is
            // checked first.
            id = R.id.about_us_cl;
            // ViewBindings.findChildViewById returns null when no descendant has the id; its
            // return type is inferred from the variable, so a view of another class carrying this
            // id fails here with ClassCastException instead of a null.
            ConstraintLayout aboutUsCl = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsCl == null) {
                break missingId;
            }

            id = R.id.about_us_ll_app_sn;
            RelativeLayout aboutUsLlAppSn = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLlAppSn == null) {
                break missingId;
            }

            id = R.id.about_us_ll_pad_sn;
            RelativeLayout aboutUsLlPadSn = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLlPadSn == null) {
                break missingId;
            }

            id = R.id.about_us_ll_privacy_policy;
            LinearLayout aboutUsLlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLlPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.about_us_ll_updata;
            RelativeLayout aboutUsLlUpdata = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLlUpdata == null) {
                break missingId;
            }

            id = R.id.about_us_ll_user_agreement;
            LinearLayout aboutUsLlUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLlUserAgreement == null) {
                break missingId;
            }

            id = R.id.about_us_tv_app_sn;
            TextView aboutUsTvAppSn = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvAppSn == null) {
                break missingId;
            }

            id = R.id.about_us_tv_email_title;
            TextView aboutUsTvEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvEmailTitle == null) {
                break missingId;
            }

            id = R.id.about_us_tv_help;
            TextView aboutUsTvHelp = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvHelp == null) {
                break missingId;
            }

            id = R.id.about_us_tv_help_title;
            TextView aboutUsTvHelpTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvHelpTitle == null) {
                break missingId;
            }

            id = R.id.about_us_tv_name;
            TextView aboutUsTvName = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvName == null) {
                break missingId;
            }

            id = R.id.about_us_tv_pad_sn;
            TextView aboutUsTvPadSn = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvPadSn == null) {
                break missingId;
            }

            id = R.id.about_us_tv_phone_title;
            TextView aboutUsTvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.about_us_tv_updata_version;
            TextView aboutUsTvUpdataVersion = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvUpdataVersion == null) {
                break missingId;
            }

            id = R.id.about_us_tv_version;
            TextView aboutUsTvVersion = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvVersion == null) {
                break missingId;
            }

            id = R.id.about_us_tv_website;
            TextView aboutUsTvWebsite = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvWebsite == null) {
                break missingId;
            }

            id = R.id.about_us_tv_website_title;
            TextView aboutUsTvWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTvWebsiteTitle == null) {
                break missingId;
            }

            id = R.id.about_us_user_agreement_title;
            TextView aboutUsUserAgreementTitle = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsUserAgreementTitle == null) {
                break missingId;
            }

            // From here on the ids use a different naming style from the ones above; each is used
            // exactly as written in R.id.
            id = R.id.beianTv;
            TextView beianTv = ViewBindings.findChildViewById(rootView, id);
            if (beianTv == null) {
                break missingId;
            }

            id = R.id.deviceInfoTv;
            TextView deviceInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfoTv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.redPointIv;
            ImageView redPointIv = ViewBindings.findChildViewById(rootView, id);
            if (redPointIv == null) {
                break missingId;
            }

            id = R.id.tv_about_us_privacy_policy;
            TextView tvAboutUsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUsPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_about_us_privacy_policy_title;
            TextView tvAboutUsPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUsPrivacyPolicyTitle == null) {
                break missingId;
            }

            id = R.id.tv_about_us_user_agreement;
            TextView tvAboutUsUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUsUserAgreement == null) {
                break missingId;
            }

            id = R.id.tv_cell_help;
            TextView tvCellHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvCellHelp == null) {
                break missingId;
            }

            id = R.id.tv_email_help;
            TextView tvEmailHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailHelp == null) {
                break missingId;
            }

            id = R.id.upgradeTitleTv;
            TextView upgradeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (upgradeTitleTv == null) {
                break missingId;
            }

            id = R.id.uploadLogRl;
            RelativeLayout uploadLogRl = ViewBindings.findChildViewById(rootView, id);
            if (uploadLogRl == null) {
                break missingId;
            }

            id = R.id.uploadLogTitleTv;
            TextView uploadLogTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (uploadLogTitleTv == null) {
                break missingId;
            }

            // Reached only when all thirty lookups found a view; the cast of rootView to
            // ConstraintLayout is where a root of any other class fails, and that happens only
            // after the child lookups have passed.
            return new FragmentAboutUsBinding((ConstraintLayout) rootView, aboutUsCl,
                    aboutUsLlAppSn, aboutUsLlPadSn, aboutUsLlPrivacyPolicy, aboutUsLlUpdata,
                    aboutUsLlUserAgreement, aboutUsTvAppSn, aboutUsTvEmailTitle, aboutUsTvHelp,
                    aboutUsTvHelpTitle, aboutUsTvName, aboutUsTvPadSn, aboutUsTvPhoneTitle,
                    aboutUsTvUpdataVersion, aboutUsTvVersion, aboutUsTvWebsite,
                    aboutUsTvWebsiteTitle, aboutUsUserAgreementTitle, beianTv, deviceInfoTv,
                    logoIv, redPointIv, tvAboutUsPrivacyPolicy, tvAboutUsPrivacyPolicyTitle,
                    tvAboutUsUserAgreement, tvCellHelp, tvEmailHelp, upgradeTitleTv, uploadLogRl,
                    uploadLogTitleTv);
        }
        // Reached only through a break, with id still holding the id of the lookup that failed;
        // getResourceName turns it into a name in package:type/entry form, so a missing
        // about_us_tv_help gives a message ending in id/about_us_tv_help.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException with that name in its message, so code
        // that wants to catch a binding failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
