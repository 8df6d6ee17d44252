/*
 * Shows a centered dialog with one row per spec of the product, or one row for the product itself,
 * where each row has a cashierSellState switch and a sellState switch. The caller must set
 * product, and may set callBack, before the dialog is shown. onViewCreated builds itemList from
 * product, and the switch listeners edit those rows in place. The submit button sends every row in
 * one batchSoldOut call. On success the states are written back into the specs and product,
 * callBack runs and the dialog closes; the response message is toasted in every case.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.databinding.FragmentSellStateSettingBinding
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

/**
 * 商品"显示设置"弹窗。
 *
 * 入参：[product] 当前编辑的 AddProductData
 * 出参：提交成功后在本地同步 product 的 sellState/cashierSellState，再通过 [callBack] 回调
 */
class SellStateSettingFragment : AppCompatDialogFragment() {

    companion object {
        fun newInstance(): SellStateSettingFragment {
            return SellStateSettingFragment()
        }
    }

    /**
     * One editable row. goodsId is the key used both in the payload and in the write-back lookup,
     * so specs whose null ids both default to 0 would all match the first such row.
     */
    data class SellStateItem(
        val name: String,
        val goodsId: Long,
        var cashierSellState: String, // "01"=显示, "00"=隐藏
        var sellState: String
    )

    lateinit var binding: FragmentSellStateSettingBinding
    private var mAdapter: QuickAdapter<SellStateItem>? = null
    /**
     * This is the one list shared by the adapter, the switch listeners and submitSellState; rows
     * are mutated, never replaced.
     */
    private val itemList = mutableListOf<SellStateItem>()

    lateinit var product: AddProductData

    /**
     * Runs only after a successful submit, once product has been updated and just before dismiss.
     */
    var callBack: (() -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        binding = FragmentSellStateSettingBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Sizes the dialog to 85% of ViewHelps.widthPs and 70% of heightPs; for example, 1080 ×
        // 1920 gives 918 × 1344.
        window?.setLayout(
            (ViewHelps.widthPs * 0.85).toInt(),
            (ViewHelps.heightPs * 0.7).toInt()
        )
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller must set product before the fragment is shown; a dialog recreated by the
        // system without it closes at once. A product with no goodsId closes the dialog at once
        // with an error toast.
        if (!::product.isInitialized) {
            dismiss()
            return
        }
        if (product.goodsId == null) {
            dismiss()
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_2))
            return
        }


        RecyclerViewUitl.setVertcal(binding.productRw)
        initItemList()
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.submitBtn.setOnClickListener {
            // Ignores rapid repeat taps so the same batch is not submitted twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            submitSellState()
        }


        mAdapter = object : QuickAdapter<SellStateItem>(itemList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_sell_state_setting
            }

            // A recycled holder still carries the listeners from the row it showed before. Setting
            // isChecked below therefore fires the old listener, and the isPressed check stops that
            // programmatic change from writing into the previous row's data; only real user
            // touches update data.
            override fun convert(holder: QuickAdapter.VH?, data: SellStateItem?, position: Int) {
                val nameTv = holder?.getView<TextView>(R.id.nameTv)
                val cashierSw = holder?.getView<Switch>(R.id.cashierSw)
                val xcxSw = holder?.getView<Switch>(R.id.xcxSw)
                nameTv?.text = data?.name
                cashierSw?.isChecked = data?.cashierSellState == "01"
                // Reads as unchecked when data is null; any value other than "01" also reads as
                // off.
                xcxSw?.isChecked = (data?.sellState ?: "00") == "01"
                cashierSw?.setOnCheckedChangeListener { _, checked ->
                    if (cashierSw.isPressed) {
                        data?.cashierSellState = if (checked) "01" else "00"
                    }
                }
                xcxSw?.setOnCheckedChangeListener { _, checked ->
                    if (xcxSw.isPressed) {
                        data?.sellState = if (checked) "01" else "00"
                    }
                }
            }
        }
        binding.productRw.adapter = mAdapter
    }

    // ============ Private ============

    /** 多规格：每个 SpecGoodsInfo 一行；非多规格：商品本身一行 */
    private fun initItemList() {
        // With no specs, the product becomes the single row, with goodsId defaulting to 0. With
        // specs, each spec gives one row in list order, and a null spec goodsId also becomes 0.
        val specs = product.specGoodsInfoVOList
        if (specs.isNullOrEmpty()) {
            itemList.add(
                SellStateItem(
                    name = product.goodsName ?: "",
                    goodsId = product.goodsId ?: 0L,
                    cashierSellState = product.cashierSellState,
                    sellState = product.sellState
                )
            )
        } else {
            for (spec in specs) {
                itemList.add(
                    SellStateItem(
                        name = spec.specName,
                        goodsId = spec.goodsId ?: 0L,
                        cashierSellState = spec.isShowCashier,
                        sellState = spec.isShow
                    )
                )
            }
        }
    }

    /** 把每一行的显示状态一次性提交给 batchSoldOut 接口 */
    private fun submitSellState() {
        // Every row is sent, changed or not, as a map of goodsId, sellState and cashierSellState.
        val payload = itemList.map {
            mapOf(
                "goodsId" to it.goodsId,
                "sellState" to it.sellState,
                "cashierSellState" to it.cashierSellState

            )
        }

        SPData().batchSoldOut(payload) { status ->
            if (status.success) {
                // 回写到 product：多规格情况下把各 spec 的 state 同步回 specs，
                // 外层商品级（[product]）按 OR 聚合
                val specs = product.specGoodsInfoVOList
                // For each spec, the row with the same goodsId is copied back, and the
                // product-level state becomes "01" if any matched spec is "01". For example,
                // cashier states 01 and 00 give product cashierSellState 01. A spec with no
                // matching row keeps its values and is left out of the OR.
                if (!specs.isNullOrEmpty()) {
                    var anyCashierShow = false
                    var anyMiniShow = false
                    for (spec in specs) {
                        val st = itemList.firstOrNull { it.goodsId == spec.goodsId }
                        if (st != null) {
                            spec.isShow = st.sellState
                            if (spec.isShow == "01") anyMiniShow = true
                            spec.isShowCashier = st.cashierSellState
                            if (spec.isShowCashier == "01") anyCashierShow = true
                        }
                    }
                    product.sellState = if (anyMiniShow) "01" else "00"
                    product.cashierSellState = if (anyCashierShow) "01" else "00"
                } else {
                    // For a product without specs, the single row's states are copied straight
                    // onto product.
                    val st = itemList.firstOrNull()
                    if (st != null) {
                        product.sellState = st.sellState
                        product.cashierSellState = st.cashierSellState
                    }
                }
                callBack?.invoke()
                dismiss()
            }

            // Runs after the success branch has dismissed the dialog, and also on failure, where
            // the dialog stays open so the user can retry.
            AppInfoUtils.toast(status.msg)
        }
    }


}
