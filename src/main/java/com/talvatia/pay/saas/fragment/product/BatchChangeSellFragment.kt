/*
 * Dialog for picking a set of goods and setting two on/off sale states for all of them at once.
 * The goods ids live in selectGoodsIdList. Tapping view1 opens SelectSpShopProductFragment seeded
 * with those ids, and its callback replaces the list and refreshes the count label. Submitting
 * passes only the two switch states to listener, and the dialog stays open until it is dismissed
 * elsewhere.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentBatchChangeProductSellBinding
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * desc   : 批量修改上下架状态
 */
class BatchChangeSellFragment : AppCompatDialogFragment() {

    lateinit var binding: FragmentBatchChangeProductSellBinding
    /**
     * Ids counted in selectNmTv. Fill this before the view is created: the label reads its size
     * once in onViewCreated, and after that only when a picker callback runs.
     */
    var selectGoodsIdList = mutableListOf<Long>()
    var listener:OnActionListener? = null

    companion object {
        fun newInstance(): BatchChangeSellFragment {
            val args = Bundle()
            val mFragment = BatchChangeSellFragment().apply { arguments = args }
            return mFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        binding = FragmentBatchChangeProductSellBinding.inflate(inflater)
        // 这里继续做window的配置
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // -1 is MATCH_PARENT, so the transparent window covers the screen and the layout's root
        // draws the visible panel.
        window?.setLayout(-1, -1)
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick())return@setOnClickListener
            // Only the two switch states go out. The chosen ids stay in selectGoodsIdList, and
            // this click does not dismiss the dialog.
            listener?.callBack(binding.cashierSellStateSw.isChecked,binding.xcxSellStateSw.isChecked)
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.titleBar.setLeftClickListener {
            dismiss()
        }
        binding.selectNmTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick())return@setOnClickListener

        }
        binding.selectNmTv.text = I18nUtils.getString(R.string.yi_bang_yisjian_shang_pin,selectGoodsIdList.size)
        binding.view1.setOnClickListener {
            // isAdded is checked because childFragmentManager, used below to show the picker, is
            // only usable while this fragment is attached.
            if (!ClickUtils.isFastDoubleClick() && isAdded){
                val select = SelectSpShopProductFragment.newInstance()
                select.inActivity = false
                select.btnTxt = I18nUtils.getString(R.string.xuan_hao_le)
                // The current ids are seeded as keys of the picker's selectGoodsMap before it is
                // shown.
                for (l in selectGoodsIdList){
                    select.selectGoodsMap[l] = ""
                }
                select.selectListener = object : SelectProductOrTypeListener {
                    override fun selectedCallback(
                        selectIdList: MutableList<Long>,
                        goodsIdMap: MutableMap<Long, String>,
                        isGoodsId: Boolean
                    ) {
                        // The picker's list replaces the old one rather than merging with it, so
                        // ids left unchosen there are dropped here too.
                        selectGoodsIdList.clear()
                        selectGoodsIdList.addAll(selectIdList)
                        binding.selectNmTv.text = I18nUtils.getString(R.string.yi_bang_yisjian_shang_pin,selectGoodsIdList.size)
                        select.dismiss()
                    }
                }
                select.showNow(childFragmentManager,"scan_e_code_fragment_bind_product")
            }
        }
        binding.xcxSellStateGp.setOnClickListener {
            // Tapping anywhere on the row group flips its switch, the same as tapping the switch
            // itself.
            binding.xcxSellStateSw.isChecked = !binding.xcxSellStateSw.isChecked
        }
        binding.cashierSellStateGp.setOnClickListener {
            binding.cashierSellStateSw.isChecked = !binding.cashierSellStateSw.isChecked
        }
    }

    interface OnActionListener{
        fun callBack(isCashierSell:Boolean,isXcxSell:Boolean)
    }
}
