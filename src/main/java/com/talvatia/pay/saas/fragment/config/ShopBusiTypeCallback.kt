/*
 * Handles a chosen business type. When it differs from the user's current busiModel, the shop's
 * business is updated through quickUpdateShopBusi. Type "12" first asks for a second category and
 * passes that on, while any other type passes an empty string.
 */
package com.talvatia.pay.saas.fragment.config

import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.model.BusiTypeModel

/**
 * 选择业务后回调
 *
 */
class ShopBusiTypeCallback internal constructor(private val fragment: MoreFragment) :
    Callback<BusiTypeModel> {
    override fun onCallback(isSuccess: Boolean, msg: String?, t: BusiTypeModel?) {
        if (t?.busiModelType != fragment.mUserModel?.busiModel) {
            if ("12" == t?.busiModelType) {
                // 业务二级分类选中后更新
                fragment.selectSecondClassisDialog("12") { secClassBusi ->
                    fragment.quickUpdateShopBusi(t?.busiModelType!!, secClassBusi)
                }
            } else {
                fragment.quickUpdateShopBusi(t?.busiModelType!!, "")
            }
        }
    }
}
