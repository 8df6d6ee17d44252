/*
 * Forwards the mini-program channel view's picture request to the product activity as a
 * storage-permission request.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.views.ProductSettingXcxChannelView

/**
 * 小程序属性监听
 */
class XcxChannelSettingListener(private val activity: AddNewProductActivity) :
    ProductSettingXcxChannelView.ActionListener {

    /**
     * Request code 120 keeps this picture result apart from the main picture's 110.
     */
    override fun selectPic() {
        // Uses the same permissions and prompt as the main picture's request; only the request
        // code differs, so the activity can tell which picture the result is for.
        activity.appRequestPermissions(
            activity.permissions,
            FyRes.getString(R.string.permission_prompt_image_storage),
            AddNewProductActivity.REQUEST_CODE_FOR_MORE_PIC
        )
    }

}
