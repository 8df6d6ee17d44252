package com.talvatia.pay.saas.fragment.config

import com.talvatia.pay.saas.model.MchntInfoModel

/**
 * 支付宝二级类目回调
 */
internal class MoreFragmentInitDataClosure1x1x2x1(private val fragment: MoreFragment) : (String) -> Unit {
    override fun invoke(sec: String) {
        // Only alipaySecCategory changes; every other field is resent from the current info so the
        // save keeps them.
        fragment.saveMnhInfo(MchntInfoModel().apply {
            alipaySecCategory = sec
            mchntShopName = fragment.mMchntInfoModel?.mchntShopName.toString()
            // If mMchntInfoModel is null, fields become the text "null".
            busiModel = fragment.mMchntInfoModel?.busiModel.toString()
            merLogo = fragment.mMchntInfoModel?.merLogo.toString()
            syncOrderToFzg = fragment.mMchntInfoModel?.syncOrderToFzg.toString()
            receiptLogo = fragment.mMchntInfoModel?.receiptLogo.toString()
            merDesc = fragment.mMchntInfoModel?.merDesc.toString()
            deccaUnsaasSync = fragment.mMchntInfoModel?.deccaUnsaasSync.toString()
        })
    }
}
