/*
 * Runs the per-line actions a cashier can take on a cart line: edit, wait-for-call and its cancel,
 * delete, discount, giveaway and its cancel, and remark. Each action receives the line's cart
 * index and its CartProductModel. Wait actions change the product's dishHasHurried flag and post a
 * ShopCartMessage on EventBus. Discount and giveaway build a ProductAmtCale from the line's
 * goodsSpecsPrice and cashierDisAmt and pass it to checkZeroPermission, which may ask for
 * verification before updateProductAmt writes the values back and has ShopCartManager refresh the
 * line. Giveaway cancel calls updateProductAmt directly.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ProductInfoActivity
import com.talvatia.pay.saas.activity.WaitRingActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.amount.ProductAmtCale
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.message.ShopCartMessage
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.RemarkPopWindow
import com.talvatia.pay.translate.I18nUtils

import java.math.BigDecimal
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus

object CartActionManager {

    /**
     * The checks run in order and the first match wins, so a product that is both price-changeable
     * and a temp good gets the time-product dialog. A line with no productModel does nothing.
     */
    fun onNewProductEditAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productModel = cartProductModel.productModel ?: return
        if (productModel.isChangePriceProduct) {
            DialogUtils.showTimeProductDialog(
                ActivityManager.getInstance().currentActivity,
                cartProductModel,
                cartIndex
            )
            return
        }
        if (productModel.isTempGood) {
            DialogUtils.showTempProductDialog(
                ActivityManager.getInstance().currentActivity,
                cartProductModel,
                cartIndex
            )
            return
        }
        ProductInfoActivity.toThere(cartIndex, cartProductModel, false)
    }

    /**
     * A line already in wait-call state only gets a toast. A non-package product gets
     * dishHasHurried "2", and a type-0 ShopCartMessage is posted carrying cartIndex.
     */
    fun onNewProductWaitAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productModel = cartProductModel.productModel ?: return
        if (productModel.isWaitCall) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_cai_pin_yi_shi_deng_jiao_zhuang_tai_i))
            return
        }
        if (productModel.isPackage) {
            // A package opens WaitRingActivity with the position that indexOf finds in the cart
            // list, not with cartIndex; indexOf gives -1 when the model is absent, and then
            // nothing is launched.
            var index = ShopCartManager.getInstance().productList.indexOf(cartProductModel)
            if (index < 0) return
            WaitRingActivity.launch(1, index)
        } else {
            productModel.dishHasHurried = "2"
            EventBus.getDefault().post(ShopCartMessage(0, productModel).apply {
                index = cartIndex
            })
        }
    }

    /**
     * Works only on lines already in wait-call state. For a package it also resets every sub-item,
     * so no sub-item keeps its flag; a null pckProductList counts as empty.
     */
    fun onNewProductWaitCancelAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productModel = cartProductModel.productModel ?: return
        if (productModel.isWaitCall) {
            productModel.dishHasHurried = "0"
            if (productModel.isPackage) {
                for (model in cartProductModel.pckProductList ?: emptyList()) {
                    model.productModel?.let {
                        it.dishHasHurried = "0"
                    }
                }
            }

            EventBus.getDefault().post(ShopCartMessage(0, productModel).apply {
                index = cartIndex
            })
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_cai_pin_bu_shi_deng_jiao_zhuang_tai_i))
        }
    }

    fun onNewProductDeleteAction(cartIndex: Int, cartProductModel: CartProductModel) {
        // Removal goes by cartIndex alone, so the index must match the line's current position in
        // ShopCartManager.
        ShopCartManager.getInstance().removeIndexProduct(cartIndex)
    }

    /**
     * The dialog is seeded from the line's unit price and cashier discount. Its result is passed
     * on only if discountAmt, taken as a Long, differs from its value before the dialog opened; a
     * result that leaves it equal is dropped.
     */
    fun onNewProductDiscountAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productModel = cartProductModel.productModel ?: return
        val productAmtCale = ProductAmtCale()
        productAmtCale.productAmt = BigDecimal.valueOf(cartProductModel.goodsSpecsPrice)
        productAmtCale.discountAmt = BigDecimal.valueOf(cartProductModel.cashierDisAmt)

        val beforeAmt: Long = productAmtCale.discountAmt.toLong()
        DialogUtil.showInputDiscountAmtDialog(
            ActivityManager.getInstance().currentActivity,
            2L,
            productAmtCale.productAmt.toLong(),
            productAmtCale.maxDisAmt,
            (productAmtCale.disAmt / 100.0).toString(),
            cartProductModel.count,
            productAmtCale.discountPctStr,
            false,
        ) { inputType, isAvg, valueFen, valuePct ->
            if (inputType == 2L) {
                // setScale(2) turns an entered 500 into 500.00. divide then keeps scale 2, so with
                // isAvg and a count of 3 the result is 166.67 under HALF_EVEN rounding.
                var discountAmt = BigDecimal.valueOf(valueFen.toLong()).setScale(2)
                if (isAvg) {
                    discountAmt =
                        discountAmt.divide(BigDecimal.valueOf(cartProductModel.count),RoundingMode.HALF_EVEN)
                }
                // In type 2 the entered value becomes the new amount. It replaces productAmt for
                // price-changeable products and discountAmt for all others.
                if (productModel.isChangePriceProduct) {
                    productAmtCale.productAmt = discountAmt
                } else {
                    productAmtCale.discountAmt = discountAmt
                }
            } else if (inputType == 0L) {
                var discountAmt = BigDecimal.valueOf(valueFen.toLong()).setScale(2)
                if (isAvg) {
                    // Example: if goodsTotalAmt gives 3000 for a count of 3 and 600 is entered,
                    // then (3000 - 600) / 3 gives a per-unit value of 800.00.
                    val productAmt: BigDecimal = BigDecimal.valueOf(
                        AmtHelps.goodsTotalAmt(
                            productAmtCale.productAmt.toLong(),
                            cartProductModel.count
                        )
                    )
                    discountAmt = productAmt.subtract(discountAmt)
                    discountAmt = discountAmt.divide(
                        BigDecimal.valueOf(cartProductModel.count),
                        RoundingMode.HALF_EVEN
                    )

                    if (productModel.isChangePriceProduct) {
                        productAmtCale.productAmt = discountAmt
                    } else {
                        productAmtCale.discountAmt = discountAmt
                    }
                } else {
                    if (productModel.isChangePriceProduct) {
                        // Without isAvg, the entered amount is taken off the unit productAmt. For
                        // products whose price can't be changed, the result goes into discountAmt
                        // and productAmt stays as it was.
                        productAmtCale.productAmt = productAmtCale.productAmt.subtract(discountAmt)
                    } else {
                        productAmtCale.discountAmt = productAmtCale.productAmt.subtract(discountAmt)
                    }
                }
            } else {
                // Any other input type stores the dialog's percentage as a string.
                productAmtCale.discountPctStr = valuePct.toString()
            }
            if (beforeAmt != productAmtCale.discountAmt.toLong()) {
                checkZeroPermission(productAmtCale, cartIndex, cartProductModel)
            }
        }
    }

    fun onNewProductGiveAwayAction(cartIndex: Int, cartProductModel: CartProductModel) {
        // Same seeding as the discount dialog, but the percentage is forced to "0.0" and the
        // result always goes through the zero-amount check.
        val productAmtCale = ProductAmtCale()
        productAmtCale.productAmt = BigDecimal.valueOf(cartProductModel.goodsSpecsPrice)
        productAmtCale.discountAmt = BigDecimal.valueOf(cartProductModel.cashierDisAmt)
        productAmtCale.discountPctStr = "0.0"
        checkZeroPermission(productAmtCale, cartIndex, cartProductModel)
    }

    fun onNewProductGiveAwayCancelAction(cartIndex: Int, cartProductModel: CartProductModel) {
        // Restores the percentage to "100" and writes at once, with no verification step.
        val productAmtCale = ProductAmtCale()
        productAmtCale.productAmt = BigDecimal.valueOf(cartProductModel.goodsSpecsPrice)
        productAmtCale.discountAmt = BigDecimal.valueOf(cartProductModel.cashierDisAmt)
        productAmtCale.discountPctStr = "100"

        updateProductAmt(cartIndex, cartProductModel, productAmtCale)
    }

    internal fun checkZeroPermission(
        productAmtCale: ProductAmtCale,
        cartIndex: Int,
        cartProductModel: CartProductModel,
    ) {
        // toLong truncates, so a discountAmt of 0.99 counts as 0 and needs ProductDiscountZero
        // verification. If verification fails, nothing is written and the ProductAmtCale is
        // discarded.
        if (productAmtCale.discountAmt.toLong() < 1) {
            ActivityManager.getInstance().verifyMenuAction(
                VerifyAction.ProductDiscountZero
            ) { isSuccess, verifyAction, any ->
                if (isSuccess) {
                    updateProductAmt(cartIndex, cartProductModel, productAmtCale)
                }
            }
        } else {
            updateProductAmt(cartIndex, cartProductModel, productAmtCale)
        }
    }


    private fun updateProductAmt(
        cartIndex: Int,
        cartProductModel: CartProductModel,
        productAmtCale: ProductAmtCale,
    ) {
        val productModel = cartProductModel.productModel ?: return
        productModel.cashierDiscount = StringHelp.getMinDiscount(productAmtCale.discountPctStr)
        if (productModel.isChangePriceProduct) {
            // Example: a discountAmt of 800 with a totalItemAmt of 200 gives 600, while 150 gives
            // -50, which is clamped to 0. discountPrice and memberPrice both get the same value.
            var discountPrice = productAmtCale.discountAmt.toLong() - productModel.totalItemAmt
            if (discountPrice < 0) {
                discountPrice = 0
            }
            productModel.discountPrice = discountPrice
            productModel.memberPrice = discountPrice
        }
        productModel.cashierDisAmt = productAmtCale.discountAmt.toLong()
        productModel.updateGoodsExtraDisPrice()
        if (productAmtCale.disAmt != 0L) {
            // 如果有折扣，清空营销折扣依据
            productModel.promotionModel = null
        }
        // The refresh comes last so ShopCartManager sees every field set above.
        ShopCartManager.getInstance().refreshProduct(cartIndex, cartProductModel)
    }

    fun onNewProductRemarkAction(cartIndex: Int, cartProductModel: CartProductModel) {
        // Popup type 1 opens prefilled with the existing memo, or with an empty string. On confirm
        // it stores the text and refreshes the line.
        RemarkPopWindow(
            1,
            cartProductModel.productModel.dishCashierMemo
                ?: ""
        ) {
            cartProductModel.productModel.dishCashierMemo = it
            ShopCartManager.getInstance().refreshProduct(cartIndex, cartProductModel)
        }.show()
    }
}
