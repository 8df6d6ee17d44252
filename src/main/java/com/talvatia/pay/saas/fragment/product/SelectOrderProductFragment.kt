package com.talvatia.pay.saas.fragment.product

import android.view.View
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.AppConst

/**
 * 选择商品（简版）
 *
 * Product picker of SelectOrderProductActivity in its simple mode: the shop's order products by
 * category and search, and a tap hands the product straight to the listener (for example to
 * correct a dish the AI count recognised). Picking the product chosen before closes the picker
 * without calling the listener, so the pick stays as it was.
 */
class SelectOrderProductFragment : BaseProductTypeFragment() {

    /**
     * Told the picked product.
     */
    interface OnSelectListener {
        fun onConfirm(product: ProductModel?)
    }

    private var selectedGoodsId: Long = -1L
    private var onSelectListener: OnSelectListener? = null

    /**
     * The goods id chosen before, or -1 for none.
     */
    fun setSelectedGoodsId(goodsId: Long) {
        selectedGoodsId = goodsId
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        onSelectListener = listener
    }

    // The same order-product scene as the order screen, so the same products are offered.
    override val scenesType: Int
        get() = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES

    override fun initView() {
        super.initView()
        binding?.titleTv?.text = I18nUtils.getString(R.string.xuan_ze_shang_pin)
        binding?.couponConsumeTv?.visibility = View.GONE
    }

    override fun getProductQueryParams(typeId: Long, queryTxt: String?): ProductQueryParams {
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        val params = productQueryParams!!
        params.limitTypeIds = LoginCtrl.getInstance().userModel?.goodsTypeIdList
        params.type = typeId
        params.seachText = queryTxt
        params.sceneType = scenesType
        params.hasTempGoods = !AppPermissionHelps.hasVerityAction(VerifyAction.NO_TEMP_DISH)
        return params
    }

    override fun onClickModel(productModel: ProductModel?) {
        val model = productModel ?: return
        if (model.goodsId == selectedGoodsId) {
            getMainActivity().finish()
            return
        }
        onSelectListener?.onConfirm(model)
    }

    override fun onClickModel(productModel: ProductModel?, isCartAdd: Boolean) {
        // The +/- buttons pick the product as well; this picker keeps no cart.
        if (isCartAdd) {
            onClickModel(productModel)
        }
    }

    /**
     * Back leaves the picker once the list has nothing left to step back from.
     */
    override fun onBackAction(): Boolean {
        if (super.onBackAction()) {
            getMainActivity().finish()
        }
        return true
    }
}
