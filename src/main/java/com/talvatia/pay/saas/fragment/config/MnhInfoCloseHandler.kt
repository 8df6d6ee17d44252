/*
 * Forwards a merchant info model to MoreFragment.saveMnhInfo, and ignores a null model.
 */
package com.talvatia.pay.saas.fragment.config

import com.talvatia.pay.saas.model.MchntInfoModel

/***
 * 保存商户信息
 */
internal class MnhInfoCloseHandler(private val fragment: MoreFragment) :
    (MchntInfoModel?) -> Unit {
    override fun invoke(model: MchntInfoModel?) {
        model?.let {
            fragment.saveMnhInfo(model)
        }
    }

}
