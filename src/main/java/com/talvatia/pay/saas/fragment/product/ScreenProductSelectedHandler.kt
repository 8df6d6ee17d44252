/*
 * Applies a chosen screening model to the product-selection fragment: it stores the model, shows
 * or hides its summary row, copies its flags into screenProductParams and then reloads the lists.
 * Each yes/no flag becomes "1" when set and null when not, and price bounds and sell states become
 * strings. All parameters are written before the reload calls, so those queries see the new
 * filter.
 */
package com.talvatia.pay.saas.fragment.product

import android.text.TextUtils
import android.view.View

import com.talvatia.pay.saas.model.ScreenProductModel

internal class ScreenProductSelectedHandler(
    private val fragment: SelectSpShopProductWithScreenFragment,
) : (ScreenProductModel) -> Unit {
    override fun invoke(it: ScreenProductModel) {
        fragment.screenProduct = it
        // The summary text varies with is31WhiteMchntFlag of the user model; a null user model
        // counts as false.
        val showScreenStr = it.getShowScreenStr(fragment.mUserModel?.is31WhiteMchntFlag() == true)
        // An empty summary clears the text and hides the whole row.
        if (!TextUtils.isEmpty(showScreenStr)) {
            fragment.binding.screenContentTv.text = showScreenStr
            fragment.binding.screenContentRl.visibility = View.VISIBLE
        } else {
            fragment.binding.screenContentTv.text = ""
            fragment.binding.screenContentRl.visibility = View.GONE
        }
        fragment.screenProductParams.source=it.source
        if (it.isDuoGuiGe) {
            fragment.screenProductParams.isConfSpecGoods = "1"
        } else
            fragment.screenProductParams.isConfSpecGoods = null
        if (it.isWeightProduct) {
            fragment.screenProductParams.isWeighGoods = "1"
        } else
            fragment.screenProductParams.isWeighGoods = null
        if (it.isBiXuan) {
            fragment.screenProductParams.isDefGoods = "1"
        } else
            fragment.screenProductParams.isDefGoods = null
        if (it.isTimePrice) {
            fragment.screenProductParams.isChangePrice = "1"
        } else
            fragment.screenProductParams.isChangePrice = null
        if (it.isFixedPriceGoods) {
            fragment.screenProductParams.isFixedPriceGoods = "1"
        } else
            fragment.screenProductParams.isFixedPriceGoods = null

        if (it.hasAddFeeding) {
            fragment.screenProductParams.hasGoodsFeeding = "1"
        } else
            fragment.screenProductParams.hasGoodsFeeding = null

        if (it.hasShuXing) {
            fragment.screenProductParams.hasGoodsAttr = "1"
        } else
            fragment.screenProductParams.hasGoodsAttr = null
        if (it.isSellOut) {
            fragment.screenProductParams.isSellOut = "1"
        } else
            fragment.screenProductParams.isSellOut = null
        if (it.canPrintMarkPrint) {
            fragment.screenProductParams.markPrint = "1"
        } else
            fragment.screenProductParams.markPrint = null
        if (it.hasBackPrint) {
            fragment.screenProductParams.isBindPrint = "1"
        } else
            fragment.screenProductParams.isBindPrint = null

        // A negative price means no bound and is stored as an empty string; otherwise the number
        // is written as text, so 1500 becomes "1500".
        if (it.minPrice < 0L) {
            fragment.screenProductParams.minDiscountPrice = ""
        } else
            fragment.screenProductParams.minDiscountPrice = it.minPrice.toString()

        if (it.maxPrice < 0L) {
            fragment.screenProductParams.maxDiscountPrice = ""
        } else
            fragment.screenProductParams.maxDiscountPrice = it.maxPrice.toString()

        // cashierSellState is "01" for sold, "00" for not sold and empty for neither, and
        // cashierSell wins when both flags are set; sellState below follows the same rule.
        if (it.cashierSell) {
            fragment.screenProductParams.cashierSellState = "01"
        } else if (it.cashierNotSell) {
            fragment.screenProductParams.cashierSellState = "00"
        } else {
            fragment.screenProductParams.cashierSellState = ""
        }
        if (it.miniSell) {
            fragment.screenProductParams.sellState = "01"
        } else if (it.miniNotSell) {
            fragment.screenProductParams.sellState = "00"
        } else {
            fragment.screenProductParams.sellState = ""
        }
        // The goods search reruns only while its panel is visible; the type list and the full
        // product list reload every time.
        if (fragment.binding.searchGoodsFl.visibility == View.VISIBLE) {
            fragment.queryGoods()
        }
        fragment.loadGoodsType()
        fragment.loadAllProducts()
    }
}
