/*
 * Saves a newly chosen Alipay second category through MoreFragment.saveMnhInfo. It builds a fresh
 * MchntInfoModel that takes the category from the argument and copies the other fields from the
 * fragment's current info.
 */
package com.talvatia.pay.saas.fragment.config

import com.talvatia.pay.saas.model.MchntInfoModel

/**
 * 支付宝二级类目回调
 */
internal class MnhSecCategoryHandler(private val fragment: MoreFragment) : (String) -> Unit {
    override fun invoke(sec: String) {
        fragment.saveMnhInfo(MchntInfoModel().apply {
            // Only this field comes from the argument, so it is set even when the current info is
            // null.
            alipaySecCategory = sec
            fragment.mMchntInfoModel?.mchntShopName?.let { mchntShopName = it.toString() }
            // If mMchntInfoModel or a field is null, that field keeps the new model's default.
            fragment.mMchntInfoModel?.busiModel?.let { busiModel = it.toString() }
            fragment.mMchntInfoModel?.merLogo?.let { merLogo = it.toString() }
            fragment.mMchntInfoModel?.syncOrderToFzg?.let { syncOrderToFzg = it.toString() }
            fragment.mMchntInfoModel?.receiptLogo?.let { receiptLogo = it.toString() }
            fragment.mMchntInfoModel?.merDesc?.let { merDesc = it.toString() }
            fragment.mMchntInfoModel?.deccaUnsaasSync?.let { deccaUnsaasSync = it.toString() }
        })
    }
}
