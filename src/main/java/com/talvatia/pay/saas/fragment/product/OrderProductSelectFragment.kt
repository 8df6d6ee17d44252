/*
 * Lets the user pick products for an order and hands the picks back as a JSON string. The caller
 * sets areaIds, detailListJson and onConfirmListener before initView runs. The picks live in the
 * shared ShopCartManager singleton: a saved list is loaded into it at start, "+" and "-" change
 * it, and "confirm" serializes it. The bottom bar is built in code, added to the root layout, and
 * redrawn whenever a SHOP_CART message arrives.
 */
package com.talvatia.pay.saas.fragment.product

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.AppConst

/**
 * 点餐 “选品”页
 *
 * 相对父类 [BaseProductTypeFragment]：
 *  - 按所选区域绑定的分组限制商品分组（areaTypes）；
 *  - 隐藏 couponConsumeTv，底部为「合计」+「清空」+「确定」；
 *  - 「+」加入购物车后保持当前页；「-」减到 0 或低于起售份数才移除；
 *  - 「确定」将已选商品的 DetailList 转为 JSON 字符串回传。
 */
class OrderProductSelectFragment : BaseProductTypeFragment() {

    /** 选品区域ID */
    var areaIds: List<Long>? = null

    /** 已选商品数据 JSON（List<ProductParam>） */
    var detailListJson: String? = null

    /**
     * Created in addBottomBar. It stays null until then, and updateBottomBar does nothing while it
     * is null.
     */
    private var infoTv: TextView? = null

    /** 确定回调：回传 DetailList 的 JSON 字符串 */
    var onConfirmListener: OnConfirmListener? = null

    /**
     * Order matters. areaTypes is filled before the parent's initView runs. The cart is restored
     * before the bar exists, so any refresh during restore finds infoTv null. That is why
     * updateBottomBar is called explicitly at the end.
     */
    override fun initView() {
        // 按区域限制商品分组
        applyAreaTypes()
        super.initView()
        binding?.titleTv?.text = I18nUtils.getString(R.string.xuan_ze_shang_pin)
        binding?.couponConsumeTv?.visibility = View.GONE
        binding?.addProductManagerBottomLayout?.visibility = View.VISIBLE

        restoreFromJson()
        addBottomBar()
        updateBottomBar()
    }

    /** 根据区域ID，解析该区域绑定的分组ID（AreaTypeIds） */
    private fun applyAreaTypes() {
        val ids = areaIds ?: return
        val distinct = ids.distinct()
        // Example: areaIds [3,3,5] becomes [3,5]. If area 3 has groups [10,11] and area 5 has
        // [11,12], resolved is [10,11,11,12] and areaTypes gains [10,11,12]. Areas that are not
        // found are skipped.
        if (distinct.isEmpty()) return
        val resolved = ArrayList<Long>()
        for (id in distinct) {
            val area: DeskAreaModel? = SqliteProductManager.getInstance().findDeskArea(id)
            if (area == null) {
                XLog.i("选品区域不存在，跳过 areaId=$id")
                continue
            }
            val typeIds = area.areaTypeIds
            if (typeIds.isNullOrEmpty()) {
                // 任一区域未绑定分组 => 整体不限制分组
                XLog.i("选品区域未绑定分组，不限制分组 areaIds=$distinct")
                // Returning here drops any groups collected from earlier areas, so areaTypes gains
                // nothing.
                return
            }
            resolved.addAll(typeIds)
        }
        // This is reached only when every area lookup failed.
        if (resolved.isEmpty()) {
            XLog.i("选品区域均未查到，不限制分组 areaIds=$distinct")
            return
        }
        val distinctResolved = resolved.distinct()
        // Appends to the list held by the parent. Nothing in this method clears it first.
        areaTypes.addAll(distinctResolved)
        XLog.i("选品按区域限制分组 areaIds=$distinct areaTypes=$areaTypes")
    }

    /** 将传入的 DetailList JSON 还原为购物车 */
    private fun restoreFromJson() {
        val json = detailListJson
        // A null or empty string means there is nothing to restore.
        if (json.isNullOrEmpty()) return
        val list: List<OrderParams.ProductParam?>? =
            ObjectJsonMapper.parseJsonList(
                json,
                object : TypeToken<List<OrderParams.ProductParam?>?>() {})
        if (list.isNullOrEmpty()) return
        for (param in list) {
            val cartModel = CartHelps.getCartModelByProductParam(param)
            // Params that yield no cart model are skipped silently.
            if (cartModel == null) continue
            if (cartModel.productModel.isWeighGoods) cartModel.productModel.useWeightNum()
            ShopCartManager.getInstance().addProduct(cartModel, false)
        }
        // Called once after all items are added, not once per item.
        ShopCartManager.getInstance().notifyChange()
    }

    // sceneType 固定为 1
    override val scenesType: Int
        get() = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES

    /**
     * A single ProductQueryParams instance is reused, and every field is overwritten on each call.
     * limitTypeIds is null when no user model is present. Temporary goods are included unless the
     * user holds the NO_TEMP_DISH verify action.
     */
    override fun getProductQueryParams(typeId: Long, queryTxt: String?): ProductQueryParams {
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        val params = productQueryParams!!
        val menuIds: MutableList<Long>? = LoginCtrl.getInstance().userModel?.goodsTypeIdList
        params.limitTypeIds = menuIds
        params.type = typeId
        params.seachText = queryTxt
        params.sceneType = this.scenesType
        params.hasTempGoods = !AppPermissionHelps.hasVerityAction(VerifyAction.NO_TEMP_DISH)
        return params
    }

    override fun onClickModel(model: ProductModel?) {
        if (!isAlive || model == null) return
        if (model.isTempGood) {
            // Temporary goods take the type currently shown as a string, e.g. typeId 7 becomes
            // "7".
            model.typeId = "" + this.typeId
        }
        // 加入购物车，保持当前选品页不跳转
        CartHelps.addProductToCart(this.getMainActivity(), model, false, 0.0)
    }

    /**
     * Only the delete variant acts here; calls with isDelete false are ignored.
     */
    override fun onClickModel(model: ProductModel?, isDelete: Boolean) {
        if (!isDelete || model == null) return
        // 按加售数量减少，减到 0 或低于起售份数则移除该商品
        val list: MutableList<CartProductModel> = ShopCartManager.getInstance().getNewProductList()
        var index = -1
        if (list.isNotEmpty()) {
            // The loop does not break early, so if several cart rows share the product id, the
            // last one is used.
            for (i in list.indices) {
                if (list[i].productModel.id == model.id) {
                    index = i
                }
            }
        }
        if (index == -1) return
        val cartModel = list[index]
        // Example: count 3, addSaleNum 1, startSellCopies 2 gives 2, and the row is kept at 2. The
        // next tap gives 1, which is below 2, so the row is removed.
        val num = cartModel.count - cartModel.productModel.addSaleNum
        if (num <= 0 || num < cartModel.productModel.startSellCopies) {
            ShopCartManager.getInstance().removeIndexProduct(index)
        } else {
            cartModel.count = num
            ShopCartManager.getInstance().refreshProduct(index, cartModel)
        }
    }

    /**
     * When the parent handles the back press (returns true), the hosting activity is finished.
     * This method returns true in both cases, so the press never goes further.
     */
    override fun onBackAction(): Boolean {
        if (super.onBackAction()) {
            getMainActivity().finish()
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        // Other message types are left to the parent's handler.
        if (message.what == MessageType.SHOP_CART) {
            updateBottomBar()
        }
    }

    /** 清空：清空所有已选商品，并更新底部状态 */
    private fun clearSelected() {
        val list: MutableList<CartProductModel?> = ShopCartManager.getInstance().getNewProductList()
        // An empty cart returns early, so no clear or redraw happens.
        if (list.isEmpty()) return
        ShopCartManager.getInstance().clearProducts()
        updateBottomBar()
    }

    /** 确定：将已选数据转为json字符串回传 */
    private fun confirm() {
        // The cart rows are converted into a fresh OrderParams, and only its detailList is
        // serialized. If no listener is set, the JSON is discarded.
        val params = OrderParams()
        CartHelps.orderProductToParams(ShopCartManager.getInstance().getNewProductList(), params)
        val json = ObjectJsonMapper.toJson(params.detailList)
        onConfirmListener?.onConfirm(json)
    }

    private fun updateBottomBar() {
        val tv = infoTv ?: return
        val cart = ShopCartManager.getInstance()
        val totalCount = StringHelp.formatDoubleCount(cart.totalCount)
        val total = StringHelp.formatSymbolMoneyFen(cart.newDisAmt)
        // The text is the formatted selected count, two spaces, the "total" label, and the
        // formatted newDisAmt amount.
        tv.text = I18nUtils.getString(R.string.yi_xuan_yisge, totalCount) +
                "  " + I18nUtils.getString(R.string.he_ji_b) + total
    }

    /**
     * 添加底部栏：「合计」+「清空」+「确定」
     * 「确定」采用导航栏配色（nav_color）
     */
    private fun addBottomBar() {
        // The bar is added only when the root is a ConstraintLayout. Otherwise infoTv stays null
        // and the summary is never shown.
        val root = binding?.root as? ConstraintLayout ?: return
        val context: Context = requireContext()
        val density = resources.displayMetrics.density

        // 合计文本
        val textView = TextView(context)
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_c11))
        textView.textSize = 14f
        textView.gravity = Gravity.CENTER_VERTICAL
        // Converts dp to pixels: 12 × density, e.g. density 2.0 gives 24 px of left padding.
        textView.setPadding((12 * density).toInt(), 0, 0, 0)
        infoTv = textView

        // 按钮区域：[ 合计 ] [ 清空 ] [ 确定 ]
        val actions = LinearLayout(context)
        actions.orientation = LinearLayout.HORIZONTAL
        actions.gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 makes the summary take the space the two buttons leave over.
        actions.addView(textView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))

        val clearTxt = I18nUtils.getString(R.string.qing_kong)
        actions.addView(
            buildActionBtn(
                clearTxt,
                ContextCompat.getColor(context, R.color.color_c12),
                ContextCompat.getColor(context, R.color.main_bg)
            ) { clearSelected() })

        val confirmTxt = I18nUtils.getString(R.string.que_ding)
        actions.addView(
            buildActionBtn(
                confirmTxt,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.nav_color)
            ) { confirm() })

        // 外层：上分隔线 + 操作区
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.VERTICAL
        bar.setBackgroundColor(Color.WHITE)

        val line = View(context)
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.line))
        // The divider is 1 pixel high, not 1 dp.
        line.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        bar.addView(line)

        // Height 0 with weight 1 lets the actions row fill the bar's height below the divider.
        bar.addView(
            actions,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )

        // The bar is 46 dp high (138 px at density 3). Only its bottom is constrained, pinning it
        // to the bottom of the root.
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            (46 * density).toInt()
        )
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        root.addView(bar, lp)
    }

    private fun buildActionBtn(text: String, textColor: Int, bgColor: Int, onClick: () -> Unit): TextView {
        val density = resources.displayMetrics.density
        val tv = TextView(requireContext())
        tv.text = text
        tv.textSize = 16f
        tv.setTypeface(Typeface.DEFAULT_BOLD)
        tv.gravity = Gravity.CENTER
        tv.setTextColor(textColor)
        tv.setBackgroundColor(bgColor)
        tv.setPadding(
            (24 * density).toInt(),
            0, (24 * density).toInt(), 0
        )
        tv.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        tv.setOnClickListener {
            // Rapid repeat taps are dropped, so clear or confirm does not run twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            onClick()
        }
        return tv
    }

    /** 确定回调接口 */
    fun interface OnConfirmListener {
        /** @param json 已选商品 DetailList 的 json 字符串 */
        fun onConfirm(json: String?)
    }
}
