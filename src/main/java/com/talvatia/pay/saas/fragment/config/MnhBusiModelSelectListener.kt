/*
 * Saves a newly confirmed business model into the merchant info held by MoreFragment. Only the
 * first selected entry is read, and nothing is saved when its value equals the current busiModel.
 * For the value "12", the second-category dialog opens first, and the save runs in its callback
 * with the category just chosen. Any other value saves at once and keeps the existing Alipay
 * second category. Both paths build a fresh MchntInfoModel and hand it to saveMnhInfo.
 */
package com.talvatia.pay.saas.fragment.config

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.MchntInfoModel

/***
 * 确认业务改变
 */
class MnhBusiModelSelectListener internal constructor(private val fragment: MoreFragment) :
    SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        // An empty selection does nothing.
        if (models.isNotEmpty()) {
            // The first entry must be a KeyValueModel or this cast throws.
            var kv = models.first() as KeyValueModel
            // With no current info the comparison is against null, so any non-null value goes on
            // to be saved.
            if (kv.value == fragment.mMchntInfoModel?.busiModel) {
                return
            }
            if (kv.value == "12") {
                // 需先选择支付宝二级类目再保存
                fragment.selectSecondClassisDialog("12") { sec ->
                    fragment.saveMnhInfo(MchntInfoModel().apply {
                        // The newly chosen category replaces the old one here, while the branch
                        // below copies the existing one.
                        alipaySecCategory = sec
                        // Other fields are copied from the current info; a missing one keeps the
                        // new model's default.
                        fragment.mMchntInfoModel?.mchntShopName?.let { mchntShopName = it }
                        busiModel = kv.value as String
                        fragment.mMchntInfoModel?.merLogo?.let { merLogo = it }
                        fragment.mMchntInfoModel?.syncOrderToFzg?.let { syncOrderToFzg = it }
                        fragment.mMchntInfoModel?.receiptLogo?.let { receiptLogo = it }
                        fragment.mMchntInfoModel?.merDesc?.let { merDesc = it }
                        fragment.mMchntInfoModel?.deccaUnsaasSync?.let { deccaUnsaasSync = it }
                    })
                }
            } else {
                fragment.saveMnhInfo(MchntInfoModel().apply {
                    // No new category is chosen on this path, so the current one is carried over.
                    fragment.mMchntInfoModel?.alipaySecCategory?.let { alipaySecCategory = it }
                    fragment.mMchntInfoModel?.mchntShopName?.let { mchntShopName = it }
                    busiModel = kv.value as String
                    fragment.mMchntInfoModel?.merLogo?.let { merLogo = it }
                    fragment.mMchntInfoModel?.syncOrderToFzg?.let { syncOrderToFzg = it }
                    fragment.mMchntInfoModel?.receiptLogo?.let { receiptLogo = it }
                    fragment.mMchntInfoModel?.merDesc?.let { merDesc = it }
                    fragment.mMchntInfoModel?.deccaUnsaasSync?.let { deccaUnsaasSync = it }
                })
            }
        }
    }

}
