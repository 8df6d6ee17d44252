/*
 * Sets up the product screen for an opened product and builds its "more" bubble menu. In view-only
 * mode it disables the form's input sections; in edit mode it hides the view-mode bottom bar.
 * Whether the "edit" entry or a no-permission hint appears depends on the edit permission. The
 * menu rebuilds its rows on every open and each row acts through the activity, a fragment or
 * ProductUtils; changes to shelf state, sell-out or price end by calling callback. formProduct is
 * read from the cache before the init block runs, so the sell-out and price rows and the edit
 * button see it from the start.
 */
package com.talvatia.pay.saas.activity.product

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.fragment.SellStateSettingFragment
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.MenuId

/**
 * 商品查看模式气泡菜单 + 只读/查看模式 UI 委托
 *
 * [callback] 会在商品信息（上下架、售罄、改价）变更后被调用
 */
class ProductViewOnlyDelegate(
    var activity: AddNewProductActivity,
    var productIndex: Int,
    var product: AddProductData,
    var viewOnly: Boolean,
    var callback: () -> Unit
) {

    /**
     * Holds the bubble currently on screen, so a row click can close it and reopening the menu
     * first closes the previous one.
     */
    private var viewModeMorePopupWindow: BubblePopupWindow? = null
    private val binding: ActivityAddNewProductBinding = activity.binding
    /**
     * Taken from the cache once, at construction; stays null when the entry is missing, holds
     * another type or the read throws, and then the sell-out and price rows are never added.
     */
    var formProduct: ProductModel? = loadFormProductFromCache()

    init {
        // 禁用编辑模式 UI
        disableViewEditMode()
    }

    /**
     * Returns the cached object only when it is a ProductModel and then deletes the key, so a
     * later delegate gets null. An entry of another type is left in the cache, and any exception
     * is logged and turned into null.
     */
    private fun loadFormProductFromCache(): ProductModel? {
        return try {
            val cached = FyStorage.getCache<Any>("extra_cache_key")
            if (cached is ProductModel) {
                XLog.d("从缓存读取SpProductModel成功")
                FyStorage.deleteCache("extra_cache_key")
                cached
            } else null
        } catch (e: Exception) {
            XLog.e("读取缓存SpProductModel失败: ${e.message}")
            null
        }
    }

    /**
     * Builds a new vertical layout on each call, so the labels and the set of rows follow the
     * current formProduct and permissions. Rows are added in this order: delete, shelf state,
     * sell-out, change price.
     */
    private fun showViewModeMoreMenu(anchor: View) {
        val popupLayout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(ViewHelps.dipToPx(12f), ViewHelps.dipToPx(10f), ViewHelps.dipToPx(12f), ViewHelps.dipToPx(10f))
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Local helper that appends one row with a start icon. A click first dismisses the bubble
        // and then runs the action, passing the row's own TextView so the action can relabel it.
        fun addAction(title: String, iconRes: Int, onClick: (TextView) -> Unit): TextView {
            val item = TextView(activity).apply {
                text = title
                setTextColor(Color.parseColor("white"))
                textSize = 16f
                compoundDrawablePadding = ViewHelps.dipToPx(10f)
                setPadding(ViewHelps.dipToPx(12f), ViewHelps.dipToPx(10f), ViewHelps.dipToPx(12f), ViewHelps.dipToPx(10f))
                isClickable = true
                setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
                isFocusable = true
                setOnClickListener {
                    viewModeMorePopupWindow?.dismiss()
                    onClick(this)
                }
            }
            popupLayout.addView(item, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            return item
        }

        // 删除
        var actionTitle = I18nUtils.getString(R.string.delete)
        var iconRes = R.mipmap.icon_delete_product
        // The delete row is always added and its permission is checked only when tapped; the rows
        // below are left out entirely when their permission is missing.
        addAction(actionTitle, iconRes) {
            if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_DELETE_ID)) {
                // The double-click guard runs only after the permission check passes, so a denied
                // tap always shows the toast.
                if (ClickUtils.isFastDoubleClick()) return@addAction
                val commomDialog = CommomDialog(activity, I18nUtils.getString(
                    R.string.que_ren_shi_fou_shan_chu_gai_shang_pin_j))
                commomDialog.setPositiveButton(FyRes.getString(R.string.confirm))
                commomDialog.setNegativeButton(FyRes.getString(R.string.cancel))
                // which is true for the positive button; deletion needs goodsId and goodsName to
                // be non-null, or the `!!` throws.
                commomDialog.setListener { dialog, which ->
                    if (which) {
                        // 确定按钮
                        // 同步门店接口
                        activity.deleteProductWithSyncShop(
                            product.goodsId!!,
                            product.goodsName!!,
                            productIndex
                        )
                    }
                    // Runs for both buttons, so the dialog closes whether or not the product was
                    // deleted.
                    dialog.dismiss()
                }
                commomDialog.show()
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_shan_chu_shang_pin_quan_xian_dwu_fa_shan_chu_shang_pin))
            }
        }
        // 上下架
        if (AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_UP_DOWN_SHELF_ID)) {
            actionTitle = I18nUtils.getString(R.string.shang_xia_jia)
            iconRes = R.mipmap.icon_up_down
            // The fragment works on this same product instance, and its callBack is forwarded
            // straight to this delegate's callback.
            addAction(actionTitle, iconRes) {
                val fragment = SellStateSettingFragment.newInstance().apply {
                    this.product = this@ProductViewOnlyDelegate.product
                    this.callBack = { callback() }
                }
                fragment.show(activity.supportFragmentManager, "sell_state_setting")
            }
        }

        // 售罄/售罄解锁
        if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_SELL_OUT__ID) && formProduct != null) {
            // When isNotSell is true the row offers to cancel sell-out; when it is false it offers
            // to mark the product sold out.
            actionTitle = if (formProduct?.isNotSell == true) I18nUtils.getString(R.string.productlist_cancel_sell_out)
            else I18nUtils.getString(R.string.function_inventory)
            iconRes = R.mipmap.icon_sell_out
            addAction(actionTitle, iconRes) { tv ->
                if (ClickUtils.isFastDoubleClick()) return@addAction
                formProduct?.let {
                    // Requires formProduct to be an SpProductModel at run time, because of the
                    // cast.
                    ProductUtils.prouctSellOutAction(
                        activity.supportFragmentManager,
                        it as SpProductModel,
                        null,
                        productIndex
                    ) { newProduct ->
                        formProduct = newProduct
                        // Relabels the row from the returned state; formProduct is updated first,
                        // so the next menu build also picks the matching label.
                        tv.text = if (newProduct.isNotSell) I18nUtils.getString(R.string.productlist_cancel_sell_out)
                        else I18nUtils.getString(R.string.function_inventory)
                        callback()
                    }
                }
            }
        }

        // 改价
        if (formProduct != null && AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_CHANGE_PRICE_MANAGER_ID) &&
            AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_EDIT_PRICE) &&
            AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_EDIT_ID) &&
            product.isConfSpecGoods != "1"
        ) {
            // Added only when formProduct is non-null, the user has both the price-manager and
            // product-edit permissions plus the edit-price verify action, and isConfSpecGoods is
            // not "1".
            actionTitle = I18nUtils.getString(R.string.gai_jia)
            iconRes = R.mipmap.icon_change_price
            addAction(actionTitle, iconRes) {
                ProductUtils.prouctEditPriceAction(
                    activity as BaseActivity,
                    formProduct!!,
                    null,
                    0
                ) { newProduct ->
                    formProduct = newProduct
                    // Copies the returned prices into product so the activity's data matches
                    // formProduct; either info block is skipped when it is null.
                    product.price = newProduct.price
                    product.cashierInfo?.memberPrice = newProduct.memberPrice
                    product.goodsInfo?.memberPrice = newProduct.memberPrice
                    product.cashierInfo?.discountPrice = newProduct.discountPrice
                    product.goodsInfo?.discountPrice = newProduct.discountPrice

                    callback()
                }
            }
        }

        // Closes any bubble still showing before a new one is created, so at most one is tracked
        // and visible.
        viewModeMorePopupWindow?.dismiss()
        val window = BubblePopupWindow(activity)
        window.isDebug = false
        window.setWhiteBg(false)
        window.setBubbleView(popupLayout)
        window.setInDialog(false)
        window.setBubbleOffset(0)
        // Moves the bubble 20dp (converted to pixels) toward the left of the anchor.
        window.setAxisXOffset(ViewHelps.dipToPx(-20f))
        window.show(anchor)
        viewModeMorePopupWindow = window
    }

    /**
     * Called from init, so every view change here happens once, when the delegate is constructed.
     */
    private fun disableViewEditMode() {
        binding.deleteIv.visibility = View.GONE
        // In view mode, each listed section is passed to viewEndable with 0, the pic-upload
        // control is disabled and the bottom save bar is hidden.
        if (viewOnly) {
            // 查看模式
            ProductUtils.viewEndable(binding.topLinearLayout as ViewGroup, 0)
            ProductUtils.viewEndable(activity.backPrintView as? ViewGroup, 0)
            ProductUtils.viewEndable(binding.weightLl as? ViewGroup, 0)
            ProductUtils.viewEndable(activity.selectSellTimeVIew as ViewGroup, 0)
            ProductUtils.viewEndable(binding.bidianSetView, 0)
            ProductUtils.viewEndable(binding.moreSettingLl, 0)
            binding.addProductPicUp.isEnabled = false
            binding.bottomLy.visibility = View.GONE
            // Set after the viewEndable calls, so these two containers end up enabled whatever
            // those calls did to them.
            binding.moreSettingLl.isEnabled = true
            binding.hideRelativeLayout.isEnabled = true
        } else {
            binding.viewModeBottomLy.visibility = View.GONE
        }

        // 编辑入口权限：决定「编辑资料」按钮是否显示
        if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_EDIT_ID)) {
            // With edit permission, the edit bar is shown only in view mode and hidden in edit
            // mode.
            if (viewOnly) {
                binding.viewModeBottomLy.visibility = View.VISIBLE
                binding.editModeTv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // Reopens this screen with false in place of viewOnly and passes formProduct
                    // along, which may be null.
                    AddNewProductActivity.toThere(
                        activity, product.goodsId.toString(), productIndex,
                        activity.mCurrentShopMenuId, activity.mCurrentMft, false, formProduct
                    )
                }
            } else {
                binding.viewModeBottomLy.visibility = View.GONE
            }
        } else {
            // Without edit permission the edit bar is hidden in both modes and a hint explains why
            // editing is unavailable.
            binding.viewModeBottomLy.visibility = View.GONE
            binding.hintTv.visibility = View.VISIBLE
            binding.hintTv.text = I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_bian_ji_shang_pin_quan_xian_dwu_fa_xiu_gai_shang_pin_xin_xi)
        }

        // 查看模式气泡菜单
        binding.moreTv.visibility = View.VISIBLE
        // The more button is visible in both modes; each click rebuilds the menu anchored to this
        // button.
        binding.moreTv.setOnClickListener {
            showViewModeMoreMenu(it)
        }
    }
}
