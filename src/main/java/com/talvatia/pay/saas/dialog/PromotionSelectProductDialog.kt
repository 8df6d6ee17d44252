/*
 * Lists the goods of an exchange-buy promotion and lets the user pick quantities up to a total
 * limit, then hands the picked goods to ShopCartManager. On create, loadProductList builds
 * dataList by pairing a CartProductModel with its ExchangeActivityDetailData for each sellable
 * local product, restoring counts saved in the cart manager. totalCount mirrors the sum of all row
 * counts. updateCount and clearCount change counts and totalCount together, then refresh the whole
 * adapter and the selected-count line through updateData. Submitting sends only rows with a
 * positive count back to the manager.
 */
package com.talvatia.pay.saas.dialog

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.DialogPromotionSelectProductLayoutBinding
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeActivityDetailData
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData
import android.app.Dialog

/**
 * 优惠选品界面
 */

class PromotionSelectProductDialog(private val context: AppCompatActivity, private val buyActivityData: ExchangeBuyActivityData) : Dialog(context,R.style.fullDialog) {

    private lateinit var mBinding: DialogPromotionSelectProductLayoutBinding
    private lateinit var mAdapter : QuickAdapter<Pair<CartProductModel,ExchangeActivityDetailData>>
    val dataList = mutableListOf<Pair<CartProductModel,ExchangeActivityDetailData>>()
    /**
     * Running sum of every row's count, kept in step by loadProductList, updateCount and
     * clearCount; the add buttons compare it against totalExchangeGoodsNum.
     */
    var totalCount = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogPromotionSelectProductLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        window?.run {
            attributes?.apply {
                width = (ViewHelps.widthPs * 0.9).toInt()
                window?.attributes = this
            }
        }

        mBinding.titleTv.text = buyActivityData.exchangeBuyName
        // Type "17" builds the tip from exchangeStartNum and type "18" from exchangeStartAmt
        // formatted as money; any other type leaves amtTipTv as laid out.
        if ("17" == buyActivityData.promotionType){
            mBinding.amtTipTv.text =  I18nUtils.getString(R.string.man_1) + buyActivityData.exchangeStartNum + I18nUtils.getString(R.string.jian_dke_jia_jia_gou)
        }else if ("18" == buyActivityData.promotionType){
            mBinding.amtTipTv.text =  I18nUtils.getString(R.string.man_1) + StringHelp.formatSymbolMoneyFen(buyActivityData.exchangeStartAmt) + I18nUtils.getString(R.string.yuan_dke_jia_jia_gou)
        }


        mBinding.cancelBtn.setOnClickListener {
            dismiss()
        }
        mBinding.clearTv.setOnClickListener {
            clearCount()
        }
        mBinding.submitBtn.setOnClickListener {
            // dismiss runs first, but submitData still reads dataList, which this dialog keeps
            // holding.
            dismiss()
            submitData()
        }

        loadProductList()

    }

    private fun loadProductList() {
        ShopCartManager.getInstance().isShowBuyActivity = false

        val selectMap = ShopCartManager.getInstance().buyActivitySelectCount
        buyActivityData.exchangeActivityList.forEach {
            val product = SqliteProductManager.getInstance().findProduct(it.goodsId)
            // Goods missing from the local product table or flagged isNotSell are left out, so
            // dataList can be shorter than exchangeActivityList and adapter positions index
            // dataList, not the activity list.
            if (product != null && !product.isNotSell) {
                // Counts saved in buyActivitySelectCount are restored per goodsId, defaulting to
                // 0.0, so reopening shows earlier picks and totalCount starts at their sum.
                val count = selectMap.get(it.goodsId) ?: 0.0
                dataList.add(Pair(CartProductModel(count, product),it))
                totalCount += count
            }
        }

        mAdapter = object : QuickAdapter<Pair<CartProductModel,ExchangeActivityDetailData>>(dataList){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.recycler_promotion_select_product_item
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                // The strike-through is set once when a holder is created, so recycled rows keep
                // it without convert having to redo it.
                val vh = super.onCreateViewHolder(parent, viewType)
                (vh.getView(R.id.goodsOldPriceTv) as TextView).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                return vh
            }

            override fun convert(holder: VH?, data: Pair<CartProductModel,ExchangeActivityDetailData>?, position: Int) {
                holder ?: return
                data ?: return

                (holder.getView(R.id.goodsNameTv) as TextView).setText(data.first.productModel.goodsNameMainLanguage)

                (holder.getView(R.id.goodsOldPriceTv) as TextView).run {
                    setText(StringHelp.formatSymbolMoneyFen(data.first.productModel.discountPrice))
                }

                (holder.getView(R.id.goodsNewPriceTv) as TextView).run {
                    setText(StringHelp.formatSymbolMoneyFen(data.second.goodsDisPrice))
                }

                (holder.getView(R.id.countTv) as TextView).let {
                    it.visibility = if (data.first.count > 0) View.VISIBLE else View.GONE
                    it.setText( StringHelp.formatDoubleCount(data.first.count))
                }

                (holder.getView<View>(R.id.descBtn)).apply {
                    // At zero the minus button is dimmed and its listener removed, so a row's
                    // count cannot go below zero from this screen.
                    alpha = if (data.first.count > 0) 1.0f else 0.2f
                    setOnClickListener(if (data.first.count > 0) View.OnClickListener { updateCount(position,-1) } else null)
                }

                (holder.getView<View>(R.id.addBtn)).apply {
                    // Every row's plus button depends on the shared totalCount. With a limit of 3
                    // and a totalCount of 3, all plus buttons are dimmed and inert. A decrement to
                    // 2 re-enables them after the full refresh in updateCount.
                    alpha = if (totalCount < buyActivityData.totalExchangeGoodsNum) 1.0f else 0.2f
                    setOnClickListener(if (totalCount < buyActivityData.totalExchangeGoodsNum) View.OnClickListener { updateCount(position,1) } else null)
                }

            }
        }
        mBinding.recyclerView.adapter = mAdapter

        updateData()
    }


    /**
     * Adds count (+1 or -1) to the row and to totalCount together, and a position outside dataList
     * is ignored. The whole adapter is refreshed rather than one item because every row's plus
     * button reads totalCount.
     */
    private fun updateCount(position: Int,count : Int){
        dataList.getOrNull(position)?.apply {
            first.count += count
            totalCount += count
            mAdapter?.notifyDataSetChanged()
            updateData()
        }
    }

    /**
     * Zeroes every row and the total together so the sum still matches; the saved counts in
     * ShopCartManager are not touched here.
     */
    private fun clearCount(){
        dataList.forEach {
            it.first.count = 0.0
        }
        totalCount = 0.0
        mAdapter.notifyDataSetChanged()
        updateData()
    }


    private fun updateData(){
        val builder = SpannableStringBuilder()
        // The format string receives totalExchangeGoodsNum as the limit. The current total is then
        // appended in red through StringHelp.hignStr, followed by the R.string.ge text.
        builder.append(I18nUtils.getString(R.string.qing_xuan_ze_you_hui_cai_pin_dzui_duo_ke_xuan_yis_ge_dyi_xuan,buyActivityData.totalExchangeGoodsNum))
        StringHelp.hignStr(builder,StringHelp.formatDoubleCount(totalCount),Color.RED)
        builder.append(I18nUtils.getString(R.string.ge))
        mBinding.selectTv.text = builder
    }



    private fun submitData(){
        // totalExchangeGoodsNum only sets the list's initial capacity; the list gets one entry per
        // row with a positive count.
        val arrayList = ArrayList<CartProductModel>(buyActivityData.totalExchangeGoodsNum.toInt())
        dataList.forEach {
            if (it.first.count>0){
                // Rows whose model has an empty thirdDetailNo get a new one from
                // CartHelps.newThirdDetailNo before being handed over, and existing values are
                // kept.
                if (it.first.productModel != null && TextUtils.isEmpty(it.first.productModel.thirdDetailNo)){
                    it.first.productModel.thirdDetailNo = CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.xuan_ze_huo_dong_shang_pin  ))
                }
                arrayList.add(it.first)
            }
        }
        // The picked models, carrying their counts, are passed to
        // ShopCartManager.updateBuyActivityData, and rows with a zero count are not included.
        ShopCartManager.getInstance().updateBuyActivityData(arrayList)
    }

}
