/*
 * Hosts one of two product-selection fragments in contentFl, chosen by the simple-mode extra, and
 * hands the result back through an observer kept in the companion object rather than through an
 * activity result. Each toThere overload stores its observer and then starts the activity; the
 * fragment's confirm callback calls that observer and finishes. In cart mode the shared
 * ShopCartManager cart is saved and emptied in initViews and put back in onDestroy, so the
 * fragment starts from an empty cart and the caller's cart comes back afterwards. The observers
 * are cleared only when the activity is finishing.
 */
package com.talvatia.pay.saas.activity.product.ocr

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.fragment.product.OrderProductSelectFragment
import com.talvatia.pay.saas.fragment.product.SelectOrderProductFragment
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.baselibrary.util.FyRes

/**
 * @Description 订单商品选择统一入口Activity
 * 支持两种模式：
 * 【模式A】simpleMode=false：OrderProductSelectFragment（购物车模式）
 * 【模式B】simpleMode=true：SelectOrderProductFragment（简版，点击直接返回ProductModel）
 *
 * 使用方式：
 * 模式A:
 *   SelectOrderProductActivity.setDetailObserver(observer)
 *   SelectOrderProductActivity.toThere(activity, detailListJson, observer)
 * 模式B:
 *   SelectOrderProductActivity.setSelectObserver(observer)
 *   SelectOrderProductActivity.toThere(activity, selectedGoodsId, observer)
 */
class SelectOrderProductActivity : BaseActivity() {

    companion object {
        /**
         * These static fields outlive any one activity instance, and the last set or toThere call
         * wins, so a second launch replaces the first caller's observer.
         */
        private var sSelectObserver: Observer<ProductModel>? = null
        private var sDetailObserver: Observer<String>? = null

        const val INTENT_SIMPLE_MODE = "intent_simple_mode"
        const val INTENT_DETAIL_LIST_JSON = "intent_detail_list_json"
        const val INTENT_SELECTED_GOODS_ID = "intent_selected_goods_id"
        const val INTENT_AREA_IDS = "intent_area_ids"

        /** 设置简版模式选择结果监听 */
        @JvmStatic
        fun setSelectObserver(observer: Observer<ProductModel>?) {
            sSelectObserver = observer
        }

        @JvmStatic
        fun clearSelectObserver() {
            sSelectObserver = null
        }

        /** 设置购物车模式详情结果监听 */
        @JvmStatic
        fun setDetailObserver(observer: Observer<String>?) {
            sDetailObserver = observer
        }

        @JvmStatic
        fun clearDetailObserver() {
            sDetailObserver = null
        }

        /** 简版模式：启动Activity，点击商品后将选中的ProductModel回调 */
        @JvmStatic
        fun toThere(activity: Activity, selectedGoodsId: Long, observer: Observer<ProductModel>) {
            // The observer is stored before startActivity, so it is in place before the fragment
            // can confirm.
            sSelectObserver = observer
            val intent = Intent(activity, SelectOrderProductActivity::class.java)
            intent.putExtra(INTENT_SIMPLE_MODE, true)
            intent.putExtra(INTENT_SELECTED_GOODS_ID, selectedGoodsId)
            activity.startActivity(intent)
        }

        /** 购物车模式快捷入口（无区域限制） */
        @JvmStatic
        fun toThere(activity: Activity, detailListJson: String?, observer: Observer<String>) {
            toThere(activity, detailListJson, null, observer)
        }

        /** 购物车模式：启动Activity，选择完成后将详情JSON回调 */
        @JvmStatic
        fun toThere(activity: Activity, detailListJson: String?, areaIds: List<Long>?, observer: Observer<String>) {
            sDetailObserver = observer
            val intent = Intent(activity, SelectOrderProductActivity::class.java)
            intent.putExtra(INTENT_SIMPLE_MODE, false)
            intent.putExtra(INTENT_DETAIL_LIST_JSON, detailListJson)
            // A null or empty list puts no extra on the intent, so getLongArrayExtra returns null
            // and fragment.areaIds ends up null, the same as with the shorter overload.
            if (!areaIds.isNullOrEmpty()) {
                intent.putExtra(INTENT_AREA_IDS, areaIds.toLongArray())
            }
            activity.startActivity(intent)
        }
    }

    private var simpleMode = false
    /**
     * Overwritten by snapshotCart in cart mode; restoreCart writes it back into ShopCartManager.
     */
    private var savedSceneType: Int = 1
    /**
     * Holds the caller's cart items while the fragment uses the shared cart.
     */
    private val savedCart = ArrayList<CartProductModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, FyRes.getColor(R.color.home_pager_top_color_1), false)
        setContentView(R.layout.activity_select_order_product)
    }

    override fun initViews() {
        simpleMode = intent.getBooleanExtra(INTENT_SIMPLE_MODE, false)

        // 购物车模式需要快照保护购物车
        if (!simpleMode) {
            snapshotCart()
        }

        if (simpleMode) {
            // A missing id reads as -1.
            val selectedId = intent.getLongExtra(INTENT_SELECTED_GOODS_ID, -1L)
            val fragment = SelectOrderProductFragment()
            fragment.setSelectedGoodsId(selectedId)
            fragment.setOnSelectListener(object : SelectOrderProductFragment.OnSelectListener {
                override fun onConfirm(product: ProductModel?) {
                    // The product may be null and is passed on as it is; the finish call that
                    // follows leads to onDestroy's cleanup.
                    sSelectObserver?.onChanged(product)
                    finish()
                }
            })
            // commitAllowingStateLoss lets the fragment be attached even if the activity's state
            // has already been saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentFl, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        } else {
            val detailListJson = intent.getStringExtra(INTENT_DETAIL_LIST_JSON)
            val fragment = OrderProductSelectFragment()
            fragment.detailListJson = detailListJson
            // 提取区域IDs
            val areaIdsArray = intent.getLongArrayExtra(INTENT_AREA_IDS)
            // The long array is turned back into a list, or stays null when no area extra was
            // sent.
            fragment.areaIds = areaIdsArray?.toList()
            fragment.onConfirmListener = object : OrderProductSelectFragment.OnConfirmListener {
                override fun onConfirm(detailJson: String?) {
                    sDetailObserver?.onChanged(detailJson)
                    finish()
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentFl, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /** 购物车模式：保存当前购物车并清空 */
    private fun snapshotCart() {
        // The scene type and the current items are copied first, because clearProducts empties the
        // shared cart right after.
        savedSceneType = ShopCartManager.getInstance().sceneType
        savedCart.clear()
        savedCart.addAll(ShopCartManager.getInstance().newProductList)
        ShopCartManager.getInstance().clearProducts(false)
    }

    /** 购物车模式：恢复之前保存的购物车 */
    private fun restoreCart() {
        // Simple mode never took a snapshot, so there is nothing to put back.
        if (simpleMode) return
        // Whatever the fragment left in the cart is cleared before the saved items are re-added,
        // so cart-mode picks don't mix with the caller's cart; notifyChange fires once, after all
        // adds and the scene type are restored.
        ShopCartManager.getInstance().clearProducts(false)
        for (item in savedCart) {
            ShopCartManager.getInstance().addProduct(item, false)
        }
        ShopCartManager.getInstance().sceneType = savedSceneType
        ShopCartManager.getInstance().notifyChange()
    }

    override fun onDestroy() {
        // The restore runs on every destroy, whether or not the activity is finishing.
        restoreCart()
        // When the destroy is not a finish, the observers stay set, so a new instance can still
        // reach the caller.
        if (isFinishing) {
            clearSelectObserver()
            clearDetailObserver()
        }
        super.onDestroy()
    }

}
