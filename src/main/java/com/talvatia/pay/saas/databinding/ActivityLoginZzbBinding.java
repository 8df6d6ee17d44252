/*
 * Holds typed references to the views of the activity_login_zzb layout, so callers reach its
 * inputs, buttons and groups without repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. Only when every
 * lookup succeeds does it build the instance through the private constructor; otherwise it throws
 * with the name of the first id it could not find. Every reference is final, so one instance
 * always points at one view tree for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after each lookup has returned a view.
 */
public final class ActivityLoginZzbBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which the ViewBinding interface requires, with
     * its ConstraintLayout type kept.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.account_pass_et, whose spelling differs from the field name, so search the
     * layout by that id rather than by the field.
     */
    @NonNull
    public final EditText accountPassEt;

    /**
     * A ConstraintLayout Group: changing its visibility changes every view it references in the
     * layout at once, so showing or hiding one referenced view on its own can be overridden by the
     * group.
     */
    @NonNull
    public final Group accountPwdLoginGp;

    /**
     * An AutoCompleteTextView, so it can show a suggestion dropdown when given an adapter; the
     * field and its id both use the spelling acountEt.
     */
    @NonNull
    public final AutoCompleteTextView acountEt;

    @NonNull
    public final ImageView agreeIv;

    /**
     * 是否同意按钮
     */
    @NonNull
    public final LinearLayout agreeLl;

    @NonNull
    public final TextView agreeTitle1Tv;

    @NonNull
    public final TextView agreeTitleTv;

    /**
     * 简介
     */
    @NonNull
    public final TextView appIntoTv;

    /**
     * 应用名称
     */
    @NonNull
    public final TextView appNameTv;

    /**
     * 环境显示
     */
    @NonNull
    public final TextView buildTypeTv;

    /**
     * 记住密码布局
     */
    @NonNull
    public final RelativeLayout checkboxRememPass;

    /**
     * Typed as Button, while createShopBtn2 below is only a TextView, so the two do not expose the
     * same API.
     */
    @NonNull
    public final Button createShopBtn;

    @NonNull
    public final TextView createShopBtn2;

    /**
     * 去账号密码登陆
     */
    @NonNull
    public final TextView goAccountLoginBtn;

    /**
     * 跳转微信登陆
     */
    @NonNull
    public final FrameLayout goWxLoginBtn;

    @NonNull
    public final FrameLayout inputFl;

    @NonNull
    public final TextView lastLogionHintTv;

    /**
     * Bound from R.id.login_id_text; the field name is the camel-case form of that id.
     */
    @NonNull
    public final TextView loginIdText;

    @NonNull
    public final ImageView loginMnImgIv;

    @NonNull
    public final TextView loginMnhNameTv;

    @NonNull
    public final ImageView logoBgIv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView logoTv;

    /**
     * 其他登陆方式
     */
    @NonNull
    public final TextView otherLoginTv;

    /**
     * Declared with the custom PhoneAreaCodeTextView class, so the view behind R.id.phoneAreaView
     * must be that class or a subclass, or the lookup in bind fails with a cast error.
     */
    @NonNull
    public final PhoneAreaCodeTextView phoneAreaView;

    @NonNull
    public final AutoCompleteTextView phoneEt;

    @NonNull
    public final ImageView phoneIv;

    @NonNull
    public final RelativeLayout phoneLoginRl;

    @NonNull
    public final RelativeLayout phoneLoginTitleRl;

    /**
     * 手机号登陆按钮 标题
     */
    @NonNull
    public final TextView phoneLoginTv;

    /**
     * Held only as a plain View, so callers get the base View API and no text or image methods.
     */
    @NonNull
    public final View phoneLoginView;

    @NonNull
    public final LinearLayout phoneRegisitLl;

    /**
     * 手机号注册
     */
    @NonNull
    public final TextView phoneRegisterTv;

    @NonNull
    public final RelativeLayout phoneRl;

    /**
     * Another ConstraintLayout Group; its visibility applies to each view it references, in the
     * same way as accountPwdLoginGp.
     */
    @NonNull
    public final Group posGoneViewGp;

    /**
     * Held as a TextView despite the Iv suffix in its name, so callers get text methods and no
     * image methods.
     */
    @NonNull
    public final TextView pwdIconIv;

    @NonNull
    public final ImageView pwdIv;

    /**
     * 密码登陆
     */
    @NonNull
    public final RelativeLayout pwdLoginRl;

    @NonNull
    public final RelativeLayout pwdLoginTitleRl;

    @NonNull
    public final TextView pwdLoginTv;

    @NonNull
    public final View pwdLoginView;

    @NonNull
    public final RelativeLayout pwdRl;

    @NonNull
    public final TextView resetPasswordTv;

    @NonNull
    public final ImageView saveIv;

    @NonNull
    public final ImageView seeIv;

    /**
     * A FrameLayout around the password-visibility content; listeners set on it receive touches on
     * the whole frame, not only on a child image.
     */
    @NonNull
    public final FrameLayout seePwdFl;

    /**
     * 切换用户
     */
    @NonNull
    public final SelectImageView selectUserIv;

    /**
     * 获取短信验证码
     */
    @NonNull
    public final SmsButton smsCodeBtn;

    /**
     * A plain EditText, unlike phoneEt and acountEt, so it offers no suggestion dropdown.
     */
    @NonNull
    public final EditText smsCodeEt;

    @NonNull
    public final ImageView smsCodeIv;

    @NonNull
    public final RelativeLayout smsCodeRl;

    /**
     * 切换登陆方式
     */
    @NonNull
    public final LinearLayout tabLayout;

    /**
     * 立即登陆
     */
    @NonNull
    public final Button userLogon;

    @NonNull
    public final RelativeLayout userRl;

    /**
     * 微信登陆
     */
    @NonNull
    public final SelectImageView wechatLoginIv;

    /**
     * Third Group in the layout; like the others it controls the visibility of the views it
     * references together.
     */
    @NonNull
    public final Group wxLoginGp;

    @NonNull
    public final ImageView wxLogo;

    /**
     * Reached only from bind; the arguments are positional and many neighbours share a type, so
     * two TextViews swapped in bind's call would still compile yet bind the wrong views.
     */
    private ActivityLoginZzbBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText accountPassEt, @NonNull Group accountPwdLoginGp,
            @NonNull AutoCompleteTextView acountEt, @NonNull ImageView agreeIv,
            @NonNull LinearLayout agreeLl, @NonNull TextView agreeTitle1Tv,
            @NonNull TextView agreeTitleTv, @NonNull TextView appIntoTv, @NonNull TextView appNameTv,
            @NonNull TextView buildTypeTv, @NonNull RelativeLayout checkboxRememPass,
            @NonNull Button createShopBtn, @NonNull TextView createShopBtn2,
            @NonNull TextView goAccountLoginBtn, @NonNull FrameLayout goWxLoginBtn,
            @NonNull FrameLayout inputFl, @NonNull TextView lastLogionHintTv,
            @NonNull TextView loginIdText, @NonNull ImageView loginMnImgIv,
            @NonNull TextView loginMnhNameTv, @NonNull ImageView logoBgIv,
            @NonNull ImageView logoIv, @NonNull TextView logoTv, @NonNull TextView otherLoginTv,
            @NonNull PhoneAreaCodeTextView phoneAreaView, @NonNull AutoCompleteTextView phoneEt,
            @NonNull ImageView phoneIv, @NonNull RelativeLayout phoneLoginRl,
            @NonNull RelativeLayout phoneLoginTitleRl, @NonNull TextView phoneLoginTv,
            @NonNull View phoneLoginView, @NonNull LinearLayout phoneRegisitLl,
            @NonNull TextView phoneRegisterTv, @NonNull RelativeLayout phoneRl,
            @NonNull Group posGoneViewGp, @NonNull TextView pwdIconIv, @NonNull ImageView pwdIv,
            @NonNull RelativeLayout pwdLoginRl, @NonNull RelativeLayout pwdLoginTitleRl,
            @NonNull TextView pwdLoginTv, @NonNull View pwdLoginView,
            @NonNull RelativeLayout pwdRl, @NonNull TextView resetPasswordTv,
            @NonNull ImageView saveIv, @NonNull ImageView seeIv, @NonNull FrameLayout seePwdFl,
            @NonNull SelectImageView selectUserIv, @NonNull SmsButton smsCodeBtn,
            @NonNull EditText smsCodeEt, @NonNull ImageView smsCodeIv,
            @NonNull RelativeLayout smsCodeRl, @NonNull LinearLayout tabLayout,
            @NonNull Button userLogon, @NonNull RelativeLayout userRl,
            @NonNull SelectImageView wechatLoginIv, @NonNull Group wxLoginGp,
            @NonNull ImageView wxLogo) {
        // The root is stored separately from the child views; it is the object getRoot returns.
        this.rootView = rootView;
        this.accountPassEt = accountPassEt;
        this.accountPwdLoginGp = accountPwdLoginGp;
        this.acountEt = acountEt;
        this.agreeIv = agreeIv;
        this.agreeLl = agreeLl;
        this.agreeTitle1Tv = agreeTitle1Tv;
        this.agreeTitleTv = agreeTitleTv;
        this.appIntoTv = appIntoTv;
        this.appNameTv = appNameTv;
        this.buildTypeTv = buildTypeTv;
        this.checkboxRememPass = checkboxRememPass;
        this.createShopBtn = createShopBtn;
        this.createShopBtn2 = createShopBtn2;
        this.goAccountLoginBtn = goAccountLoginBtn;
        this.goWxLoginBtn = goWxLoginBtn;
        this.inputFl = inputFl;
        this.lastLogionHintTv = lastLogionHintTv;
        this.loginIdText = loginIdText;
        this.loginMnImgIv = loginMnImgIv;
        this.loginMnhNameTv = loginMnhNameTv;
        this.logoBgIv = logoBgIv;
        this.logoIv = logoIv;
        this.logoTv = logoTv;
        this.otherLoginTv = otherLoginTv;
        this.phoneAreaView = phoneAreaView;
        this.phoneEt = phoneEt;
        this.phoneIv = phoneIv;
        this.phoneLoginRl = phoneLoginRl;
        this.phoneLoginTitleRl = phoneLoginTitleRl;
        this.phoneLoginTv = phoneLoginTv;
        this.phoneLoginView = phoneLoginView;
        this.phoneRegisitLl = phoneRegisitLl;
        this.phoneRegisterTv = phoneRegisterTv;
        this.phoneRl = phoneRl;
        this.posGoneViewGp = posGoneViewGp;
        this.pwdIconIv = pwdIconIv;
        this.pwdIv = pwdIv;
        this.pwdLoginRl = pwdLoginRl;
        this.pwdLoginTitleRl = pwdLoginTitleRl;
        this.pwdLoginTv = pwdLoginTv;
        this.pwdLoginView = pwdLoginView;
        this.pwdRl = pwdRl;
        this.resetPasswordTv = resetPasswordTv;
        this.saveIv = saveIv;
        this.seeIv = seeIv;
        this.seePwdFl = seePwdFl;
        this.selectUserIv = selectUserIv;
        this.smsCodeBtn = smsCodeBtn;
        this.smsCodeEt = smsCodeEt;
        this.smsCodeIv = smsCodeIv;
        this.smsCodeRl = smsCodeRl;
        this.tabLayout = tabLayout;
        this.userLogon = userLogon;
        this.userRl = userRl;
        this.wechatLoginIv = wechatLoginIv;
        this.wxLoginGp = wxLoginGp;
        this.wxLogo = wxLogo;
    }

    /**
     * Performs no lookup; it returns the object bind received, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and nothing is attached; the caller must place the returned root itself.
     */
    @NonNull
    public static ActivityLoginZzbBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false keeps the addView branch from running, so the null parent is never used.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it; when
     * it is false, parent only supplies layout parameters.
     */
    @NonNull
    public static ActivityLoginZzbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes LayoutInflater return the layout's own root instead of the
        // parent, which bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_login_zzb, parent, false);
        // Attaching only after inflation keeps the layout parameters that the parent generated
        // during inflation.
        if (attachToParent) {
            // addView appends the root as the parent's last child.
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so the lookups search only this
        // layout's tree.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the expected ids, including a root inflated elsewhere;
     * that rootView is a ConstraintLayout is checked only by the cast at the end.
     */
    @NonNull
    public static ActivityLoginZzbBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one ends in the exception below.
        int id;
        // A break leaves this labeled block, skips the return, and falls through to the error code
        // with id still holding its last assigned value.
        missingId: {
            // id is set before each lookup so that, on a break, it names the failing one: if
            // agreeIv were absent, id would hold R.id.agreeIv and the error message would name
            // that id.
            id = R.id.account_pass_et;
            // findChildViewById returns null when no view has the id; the generic result is cast
            // to EditText on assignment, so a view of an unrelated class under this id throws
            // ClassCastException instead of reaching the break.
            EditText accountPassEt = ViewBindings.findChildViewById(rootView, id);
            if (accountPassEt == null) {
                break missingId;
            }

            id = R.id.accountPwdLoginGp;
            Group accountPwdLoginGp = ViewBindings.findChildViewById(rootView, id);
            if (accountPwdLoginGp == null) {
                break missingId;
            }

            id = R.id.acountEt;
            AutoCompleteTextView acountEt = ViewBindings.findChildViewById(rootView, id);
            if (acountEt == null) {
                break missingId;
            }

            id = R.id.agreeIv;
            ImageView agreeIv = ViewBindings.findChildViewById(rootView, id);
            if (agreeIv == null) {
                break missingId;
            }

            id = R.id.agreeLl;
            LinearLayout agreeLl = ViewBindings.findChildViewById(rootView, id);
            if (agreeLl == null) {
                break missingId;
            }

            id = R.id.agreeTitle1Tv;
            TextView agreeTitle1Tv = ViewBindings.findChildViewById(rootView, id);
            if (agreeTitle1Tv == null) {
                break missingId;
            }

            id = R.id.agreeTitleTv;
            TextView agreeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (agreeTitleTv == null) {
                break missingId;
            }

            id = R.id.appIntoTv;
            TextView appIntoTv = ViewBindings.findChildViewById(rootView, id);
            if (appIntoTv == null) {
                break missingId;
            }

            id = R.id.appNameTv;
            TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appNameTv == null) {
                break missingId;
            }

            id = R.id.buildTypeTv;
            TextView buildTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (buildTypeTv == null) {
                break missingId;
            }

            // Bound from R.id.checkbox_remem_pass; several ids here use underscores where their
            // fields use camel case.
            id = R.id.checkbox_remem_pass;
            RelativeLayout checkboxRememPass = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRememPass == null) {
                break missingId;
            }

            id = R.id.createShopBtn;
            Button createShopBtn = ViewBindings.findChildViewById(rootView, id);
            if (createShopBtn == null) {
                break missingId;
            }

            // Typed as TextView, so a Button under this id would also pass, since Button extends
            // TextView.
            id = R.id.createShopBtn2;
            TextView createShopBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (createShopBtn2 == null) {
                break missingId;
            }

            id = R.id.goAccountLoginBtn;
            TextView goAccountLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (goAccountLoginBtn == null) {
                break missingId;
            }

            id = R.id.goWxLoginBtn;
            FrameLayout goWxLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (goWxLoginBtn == null) {
                break missingId;
            }

            id = R.id.inputFl;
            FrameLayout inputFl = ViewBindings.findChildViewById(rootView, id);
            if (inputFl == null) {
                break missingId;
            }

            id = R.id.lastLogionHintTv;
            TextView lastLogionHintTv = ViewBindings.findChildViewById(rootView, id);
            if (lastLogionHintTv == null) {
                break missingId;
            }

            id = R.id.login_id_text;
            TextView loginIdText = ViewBindings.findChildViewById(rootView, id);
            if (loginIdText == null) {
                break missingId;
            }

            id = R.id.loginMnImgIv;
            ImageView loginMnImgIv = ViewBindings.findChildViewById(rootView, id);
            if (loginMnImgIv == null) {
                break missingId;
            }

            id = R.id.loginMnhNameTv;
            TextView loginMnhNameTv = ViewBindings.findChildViewById(rootView, id);
            if (loginMnhNameTv == null) {
                break missingId;
            }

            id = R.id.logoBgIv;
            ImageView logoBgIv = ViewBindings.findChildViewById(rootView, id);
            if (logoBgIv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.logoTv;
            TextView logoTv = ViewBindings.findChildViewById(rootView, id);
            if (logoTv == null) {
                break missingId;
            }

            id = R.id.otherLoginTv;
            TextView otherLoginTv = ViewBindings.findChildViewById(rootView, id);
            if (otherLoginTv == null) {
                break missingId;
            }

            // The cast here targets the custom PhoneAreaCodeTextView class, so a plain TextView
            // under this id would fail.
            id = R.id.phoneAreaView;
            PhoneAreaCodeTextView phoneAreaView = ViewBindings.findChildViewById(rootView, id);
            if (phoneAreaView == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            AutoCompleteTextView phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.phoneIv;
            ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
            if (phoneIv == null) {
                break missingId;
            }

            id = R.id.phoneLoginRl;
            RelativeLayout phoneLoginRl = ViewBindings.findChildViewById(rootView, id);
            if (phoneLoginRl == null) {
                break missingId;
            }

            id = R.id.phoneLoginTitleRl;
            RelativeLayout phoneLoginTitleRl = ViewBindings.findChildViewById(rootView, id);
            if (phoneLoginTitleRl == null) {
                break missingId;
            }

            id = R.id.phoneLoginTv;
            TextView phoneLoginTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneLoginTv == null) {
                break missingId;
            }

            // Typed as View, so any view class under this id passes the lookup.
            id = R.id.phoneLoginView;
            View phoneLoginView = ViewBindings.findChildViewById(rootView, id);
            if (phoneLoginView == null) {
                break missingId;
            }

            id = R.id.phoneRegisitLl;
            LinearLayout phoneRegisitLl = ViewBindings.findChildViewById(rootView, id);
            if (phoneRegisitLl == null) {
                break missingId;
            }

            id = R.id.phoneRegisterTv;
            TextView phoneRegisterTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneRegisterTv == null) {
                break missingId;
            }

            id = R.id.phoneRl;
            RelativeLayout phoneRl = ViewBindings.findChildViewById(rootView, id);
            if (phoneRl == null) {
                break missingId;
            }

            id = R.id.posGoneViewGp;
            Group posGoneViewGp = ViewBindings.findChildViewById(rootView, id);
            if (posGoneViewGp == null) {
                break missingId;
            }

            // A TextView type check; an ImageView under this id would throw ClassCastException,
            // not report a missing id.
            id = R.id.pwdIconIv;
            TextView pwdIconIv = ViewBindings.findChildViewById(rootView, id);
            if (pwdIconIv == null) {
                break missingId;
            }

            id = R.id.pwdIv;
            ImageView pwdIv = ViewBindings.findChildViewById(rootView, id);
            if (pwdIv == null) {
                break missingId;
            }

            id = R.id.pwdLoginRl;
            RelativeLayout pwdLoginRl = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginRl == null) {
                break missingId;
            }

            id = R.id.pwdLoginTitleRl;
            RelativeLayout pwdLoginTitleRl = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginTitleRl == null) {
                break missingId;
            }

            id = R.id.pwdLoginTv;
            TextView pwdLoginTv = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginTv == null) {
                break missingId;
            }

            id = R.id.pwdLoginView;
            View pwdLoginView = ViewBindings.findChildViewById(rootView, id);
            if (pwdLoginView == null) {
                break missingId;
            }

            id = R.id.pwdRl;
            RelativeLayout pwdRl = ViewBindings.findChildViewById(rootView, id);
            if (pwdRl == null) {
                break missingId;
            }

            id = R.id.resetPasswordTv;
            TextView resetPasswordTv = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordTv == null) {
                break missingId;
            }

            id = R.id.saveIv;
            ImageView saveIv = ViewBindings.findChildViewById(rootView, id);
            if (saveIv == null) {
                break missingId;
            }

            id = R.id.seeIv;
            ImageView seeIv = ViewBindings.findChildViewById(rootView, id);
            if (seeIv == null) {
                break missingId;
            }

            id = R.id.seePwdFl;
            FrameLayout seePwdFl = ViewBindings.findChildViewById(rootView, id);
            if (seePwdFl == null) {
                break missingId;
            }

            id = R.id.selectUserIv;
            SelectImageView selectUserIv = ViewBindings.findChildViewById(rootView, id);
            if (selectUserIv == null) {
                break missingId;
            }

            id = R.id.smsCodeBtn;
            SmsButton smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeBtn == null) {
                break missingId;
            }

            id = R.id.smsCodeEt;
            EditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeEt == null) {
                break missingId;
            }

            id = R.id.smsCodeIv;
            ImageView smsCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeIv == null) {
                break missingId;
            }

            id = R.id.smsCodeRl;
            RelativeLayout smsCodeRl = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeRl == null) {
                break missingId;
            }

            // Bound from R.id.tab_layout, whose underscore form differs from the field tabLayout.
            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Bound from R.id.user_logon.
            id = R.id.user_logon;
            Button userLogon = ViewBindings.findChildViewById(rootView, id);
            if (userLogon == null) {
                break missingId;
            }

            id = R.id.userRl;
            RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
            if (userRl == null) {
                break missingId;
            }

            id = R.id.wechatLoginIv;
            SelectImageView wechatLoginIv = ViewBindings.findChildViewById(rootView, id);
            if (wechatLoginIv == null) {
                break missingId;
            }

            id = R.id.wxLoginGp;
            Group wxLoginGp = ViewBindings.findChildViewById(rootView, id);
            if (wxLoginGp == null) {
                break missingId;
            }

            // Last lookup in the chain; reaching the return below means every earlier id was found
            // with a compatible type.
            id = R.id.wxLogo;
            ImageView wxLogo = ViewBindings.findChildViewById(rootView, id);
            if (wxLogo == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after every lookup succeeded, so a root of
            // another class throws ClassCastException here rather than the missing-view message;
            // the argument order must match the constructor's parameters one for one.
            return new ActivityLoginZzbBinding((ConstraintLayout) rootView, accountPassEt,
                    accountPwdLoginGp, acountEt, agreeIv, agreeLl, agreeTitle1Tv, agreeTitleTv,
                    appIntoTv, appNameTv, buildTypeTv, checkboxRememPass, createShopBtn,
                    createShopBtn2, goAccountLoginBtn, goWxLoginBtn, inputFl, lastLogionHintTv,
                    loginIdText, loginMnImgIv, loginMnhNameTv, logoBgIv, logoIv, logoTv,
                    otherLoginTv, phoneAreaView, phoneEt, phoneIv, phoneLoginRl, phoneLoginTitleRl,
                    phoneLoginTv, phoneLoginView, phoneRegisitLl, phoneRegisterTv, phoneRl,
                    posGoneViewGp, pwdIconIv, pwdIv, pwdLoginRl, pwdLoginTitleRl, pwdLoginTv,
                    pwdLoginView, pwdRl, resetPasswordTv, saveIv, seeIv, seePwdFl, selectUserIv,
                    smsCodeBtn, smsCodeEt, smsCodeIv, smsCodeRl, tabLayout, userLogon, userRl,
                    wechatLoginIv, wxLoginGp, wxLogo);
        }
        // getResourceName turns the int id into its package:type/entry form, for example a name
        // ending in id/phoneEt when phoneEt was the failing lookup; an id unknown to the resources
        // would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException whose message is the fixed
        // prefix followed by the resource name, so only the first missing id is named even if
        // several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
