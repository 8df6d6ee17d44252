/*
 * Shows a dialog that collects a phone number, contact name, shop name and city, then requests an
 * invite code through DataManager. newInstance puts the prefilled mobile and area code into the
 * arguments. initView binds the layout, starts AliyunVerityCodeManager on the root view, prefills
 * the fields and wires both buttons. submitInfo validates the fields and sends the request.
 * onDismiss releases the manager and then runs dismissCallback, so dismissCallback must be
 * assigned before the dialog can close.
 */
package com.talvatia.pay.saas.fragment.member

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DalogRecommendationCodeBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

import org.devio.hi.ui.cityselector.Province

/**
 * 获取推荐码页面
 */
class GetRecommendationCodeFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        val INTENT_MOBILE = "intent_mobile"
        val INTENT_MOBILE_AREA_CODE = "intent_mobile_area_code"

        /**
         * The area code defaults to "86" when the caller passes none.
         */
        fun newInstance(
            mobile: String?,
            mobileAreaCode: String = "86"
        ): GetRecommendationCodeFragment {
            val args = Bundle().apply {
                putString(INTENT_MOBILE, mobile)
                putString(INTENT_MOBILE_AREA_CODE, mobileAreaCode)
            }
            return GetRecommendationCodeFragment().apply {
                arguments = args
            }
        }
    }

    init {
        isCanKeyBoard = true
    }

    override fun contentViewId(): Int = R.layout.dalog_recommendation_code

    lateinit var binding: DalogRecommendationCodeBinding

    /**
     * This is lateinit and is invoked unconditionally in onDismiss, so dismissing before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dismissCallback: () -> Unit

    override fun initView() {
        binding = DalogRecommendationCodeBinding.bind(rootView)
        AliyunVerityCodeManager.getInstance().init(binding.root)
        val mobile: String? = arguments?.getString(INTENT_MOBILE, "")
        // Falls back to "86" when there are no arguments or the key is absent, matching the
        // newInstance default.
        val mobileAreaCode: String = arguments?.getString(INTENT_MOBILE_AREA_CODE) ?: "86"
        mobile?.let {
            if (!TextUtils.isEmpty(it)) {
                binding.phoneEt.setText(it)
                binding.phoneEt.setSelection(it.length)
            }
        }

        binding.phoneAreaView.setPhoneAreaCode(mobileAreaCode)

        binding.submitBtn.setOnClickListener {
            // Swallows rapid repeat taps so that one press sends only one invite-code request.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            submitInfo()
        }
        binding.cancelBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            if (it == binding.cancelBtn) {
                dismiss()
            }
        }
    }


    var provices: List<Province>? = null


    var selectProvince: Province? = null


    private fun submitInfo() {
        val mobile = binding.phoneEt.text.toString()
        if (TextUtils.isEmpty(mobile)) {
            AppInfoUtils.toast(binding.phoneEt.hint.toString())
            return
        }

        // For "86" only the bare mobile is sent; any other code is prefixed, e.g. "852" with
        // "12345678" becomes "85212345678".
        var areaCode = binding.phoneAreaView.phoneAreaCode
        if (areaCode != "86") {
            areaCode += mobile
        } else {
            areaCode = mobile
        }

        // Fields are checked in order and the first empty one shows its own hint as a toast and
        // aborts, so no request is sent with a blank field.
        val contactMan = binding.contactManEt.text.toString()

        if (TextUtils.isEmpty(contactMan)) {
            AppInfoUtils.toast(binding.contactManEt.hint.toString())
            return
        }

        val shopName = binding.shopNameEt.text.toString()
        if (TextUtils.isEmpty(shopName)) {
            AppInfoUtils.toast(binding.shopNameEt.hint.toString())
            return
        }

        val city = binding.cityEt.text.toString()
        if (TextUtils.isEmpty(city)) {
            AppInfoUtils.toast(binding.cityEt.hint.toString())
            return
        }
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .getInviteCode(
                areaCode,
                contactMan,
                shopName,
                city
            ) { result ->
                ActivityManager.getInstance().dismissDialog()
                // A null result only hides the loading dialog; otherwise the server message is
                // always shown and the dialog closes only on success, so the user can correct
                // input and retry.
                result?.run {
                    AppInfoUtils.toast(msg)
                    if (success) {
                        dismiss()
                    }
                }
            }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Releases the verification manager before the caller's callback runs.
        AliyunVerityCodeManager.getInstance().release()
        dismissCallback()
        super.onDismiss(dialog)
    }

}
