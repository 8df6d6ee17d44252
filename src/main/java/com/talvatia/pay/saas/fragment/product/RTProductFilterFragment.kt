/*
 * Shows a full-screen dialog where the user edits a retail product filter held in filterParams and
 * hands it back through callBack. The caller sets filterParams and callBack after getNewInstance
 * and before the view is built. onViewCreated builds two four-column grids for finance types and
 * counters, which getOptions fills asynchronously. It wires the checkboxes so at most one box of
 * each group is checked, then calls updateView to copy filterParams into the widgets. Taps on grid
 * options write into filterParams at once, while the checkboxes and producer text are written only
 * when submit is pressed, just before callBack runs and the dialog closes.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentRtProductFilterBinding
import com.talvatia.pay.saas.model.CounterModel
import com.talvatia.pay.saas.model.FinanceTypeModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.RTProductFilterParams
import com.talvatia.pay.saas.utils.ClickUtils

/**
 *
 *  零售商品列表 搜索项
 */
class RTProductFilterFragment : AppCompatDialogFragment() {

    companion object {
        /**
         * Returns a bare instance with no arguments, so filterParams and callBack must be assigned
         * on it by the caller.
         */
        fun getNewInstance(): RTProductFilterFragment {
            return RTProductFilterFragment()
        }
    }

    lateinit var binding: FragmentRtProductFilterBinding
    /**
     * When this is null, updateView leaves every widget as inflated, option taps record nothing,
     * and submit skips the callback but still dismisses.
     */
    var filterParams: RTProductFilterParams? = null
    /**
     * This is lateinit, so pressing submit while filterParams is non-null and this was never
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callBack: ((RTProductFilterParams) -> Unit)

    lateinit var financeOptionAdapter: QuickAdapter<KeyValueModel>
    /**
     * The same list object is handed to the adapter, so getOptions clears and refills it in place
     * rather than replacing it, keeping the adapter pointed at the live data.
     */
    var financeTypeOptions: MutableList<KeyValueModel> = ArrayList()

    lateinit var counterOptionAdapter: QuickAdapter<KeyValueModel>
    var counterOptions: MutableList<KeyValueModel> = ArrayList()
    val mUserModel: UserModel by lazy(RTProductFilterUserModelProvider)

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The transparent background and MATCH_PARENT layout are applied in onStart, once the
        // dialog window exists, so the layout fills the screen instead of a default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        val resId = R.layout.fragment_rt_product_filter
        // Inflating against the dialog's content view, or the container when there is no window,
        // gives the root proper layout params; attachToRoot is false because the fragment attaches
        // the returned view itself.
        val viewRoot =
            inflater.inflate(resId, window?.findViewById(android.R.id.content) ?: container, false)
        // Padding is cleared on both the root and the window decor so the content reaches the
        // screen edges.
        viewRoot.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentRtProductFilterBinding.bind(viewRoot)
        return viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        financeOptionAdapter =
            object : QuickAdapter<KeyValueModel>(financeTypeOptions) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_rt_product_filter_option
                }

                override fun convert(holder: VH, data: KeyValueModel, position: Int) {
                    val tvStoreType = holder.getView(R.id.optionCb) as TextView
                    tvStoreType.text = data.key
                    // Selection is recomputed from filterParams on every bind, not kept from
                    // earlier taps. For example, an id list of "3,7" marks the options whose value
                    // prints as "3" or "7". The string comparison means the value's text form must
                    // match exactly.
                    data.isHandle = if (filterParams?.financialTypeIdList != null) {
                        filterParams?.financialTypeIdList!!.split(",").contains("${data.value}")
                    } else {
                        false
                    }
                    tvStoreType.isSelected = data.isHandle
                    tvStoreType.setOnClickListener {
                        // A tap toggles this option. Turning it on clears the others and stores
                        // only this single id, replacing any comma list. Turning it off nulls the
                        // id. notifyDataSetChanged then rebinds every row from filterParams, which
                        // is what actually fixes the shown selection.
                        data.isHandle = !data.isHandle
                        if (data.isHandle) {
                            for (model in financeTypeOptions) {
                                if (model != data) {
                                    model.isHandle = false
                                }
                            }
                            filterParams?.financialTypeIdList = "${data.value}"
                        } else {
                            filterParams?.financialTypeIdList = null
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        // Four options per row.
        binding.rvFinanceTypes.layoutManager = GridLayoutManager(context, 4)
        binding.rvFinanceTypes.adapter = financeOptionAdapter

        counterOptionAdapter =
            object : QuickAdapter<KeyValueModel>(counterOptions) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_rt_product_filter_option
                }

                override fun convert(holder: VH, data: KeyValueModel, position: Int) {
                    val tvStoreType = holder.getView(R.id.optionCb) as TextView
                    tvStoreType.text = data.key
                    // Counter selection is a single exact string match, unlike the comma-split
                    // finance list.
                    data.isHandle = if (filterParams?.counterId != null) {
                        filterParams?.counterId == "${data.value}"
                    } else {
                        false
                    }
                    tvStoreType.isSelected = data.isHandle
                    tvStoreType.setOnClickListener {
                        data.isHandle = !data.isHandle
                        if (data.isHandle) {
                            for (model in counterOptions) {
                                if (model != data) {
                                    model.isHandle = false
                                }
                            }
                            // Mirrors the finance grid: one counter id at most, written straight
                            // into filterParams.
                            filterParams?.counterId = "${data.value}"
                        } else {
                            filterParams?.counterId = null
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        binding.rvCounterList.layoutManager = GridLayoutManager(context, 4)
        binding.rvCounterList.adapter = counterOptionAdapter

        // getOptions returns before the lists arrive, so updateView here only syncs the checkboxes
        // and producer text. The grids bind from filterParams when each list lands and notifies
        // its adapter.
        getOptions()
        updateView()

        binding.reSetTv.setOnClickListener {
            // After reSet, updateView rebinds both grids and reassigns every checkbox and the
            // producer field from the new filterParams values.
            filterParams?.reSet()
            updateView()
        }
        //返回
        binding.includeTitleBarLayout.setLeftClickListener {
            dismiss()
        }

        // Checking one goods-type box unchecks the other three, whose listeners then fire with
        // false and do nothing, so there is no feedback loop. Unchecking leaves all four clear,
        // which submit maps to null.
        binding.normalProductCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.duoGuigeCb.isChecked = false
                binding.packageCb.isChecked = false
                binding.zipCb.isChecked = false
            }
        }
        binding.duoGuigeCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.normalProductCb.isChecked = false
                binding.packageCb.isChecked = false
                binding.zipCb.isChecked = false
            }
        }
        binding.packageCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.normalProductCb.isChecked = false
                binding.duoGuigeCb.isChecked = false
                binding.zipCb.isChecked = false
            }
        }
        binding.zipCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.normalProductCb.isChecked = false
                binding.duoGuigeCb.isChecked = false
                binding.packageCb.isChecked = false
            }
        }

        // Each pair below follows the same pattern: checking one unchecks its partner, and both
        // may be clear.
        binding.hasPicCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.noPicCb.isChecked = false
            }
        }
        binding.noPicCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.hasPicCb.isChecked = false
            }
        }
        binding.fixedPriceCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.noFixedPriceCb.isChecked = false
            }
        }
        binding.noFixedPriceCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.fixedPriceCb.isChecked = false
            }
        }
        binding.overSoldCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.noOverSoldCb.isChecked = false
            }
        }
        binding.noOverSoldCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.overSoldCb.isChecked = false
            }
        }
        binding.stockTypeCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.noStockTypeCb.isChecked = false
            }
        }
        binding.noStockTypeCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.stockTypeCb.isChecked = false
            }
        }
        binding.miniSellCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.miniSellOffCb.isChecked = false
            }
        }
        binding.miniSellOffCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.miniSellCb.isChecked = false
            }
        }
        binding.cashierSellCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cashierSellOffCb.isChecked = false
            }
        }
        binding.cashierSellOffCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.cashierSellCb.isChecked = false
            }
        }

        //搜索
        binding.sumbitTv.setOnClickListener {
            // Drops rapid repeat taps so the callback and dismiss do not run twice.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Each group is encoded as a code string, or null when no box is checked. For example,
            // noPicCb checked gives "00", and neither box checked gives null.
            filterParams?.hasPicture =
                if (binding.hasPicCb.isChecked) "01" else if (binding.noPicCb.isChecked) "00" else null
            // Goods type maps to "00", "01", "02" or "03" in box order. The if-chain order only
            // matters if more than one box were checked, which the listeners prevent.
            filterParams?.goodsType =
                if (binding.normalProductCb.isChecked) "00"
                else if (binding.duoGuigeCb.isChecked) "01"
                else if (binding.packageCb.isChecked) "02"
                else if (binding.zipCb.isChecked) "03"
                else null

            filterParams?.isFixedPriceGoods =
                if (binding.fixedPriceCb.isChecked) "1" else if (binding.noFixedPriceCb.isChecked) "0" else null

            filterParams?.overSold = if (binding.overSoldCb.isChecked) "1"
            else if (binding.noOverSoldCb.isChecked) "0" else null
            // The no-stock-type box maps to "03", not "00", and updateView reads it back the same
            // way.
            filterParams?.stockType = if (binding.stockTypeCb.isChecked) "01"
            else if (binding.noStockTypeCb.isChecked) "03" else null
            filterParams?.cashierSellState =
                if (binding.cashierSellCb.isChecked) "01" else if (binding.cashierSellOffCb.isChecked) "00" else null

            filterParams?.sellState =
                if (binding.miniSellCb.isChecked) "01" else if (binding.miniSellOffCb.isChecked) "00" else null


            val producerStr = binding.produceAddressEt.text.toString()
            // Blank text is stored as null so the producer filter is dropped rather than matched
            // against an empty string.
            if (!TextUtils.isEmpty(producerStr)) {
                filterParams?.producer = producerStr
            } else {
                filterParams?.producer = null
            }
           

            filterParams?.apply {
                // The callback receives the same filterParams object that the grids and checkboxes
                // wrote into.
                callBack.invoke(filterParams!!)
            }
            dismiss()
        }
    }

    /**
     * Must run after both adapters are assigned, because the callbacks call notifyDataSetChanged
     * on them. On a failed result the existing options are left as they were.
     */
    private fun getOptions() {
        //查询财务类型
        DataManager.getInstance().getFinanceTypeList {
            if (it.success) {
                // it.obj is cast to the model list without a check, and each item becomes a
                // KeyValueModel with the name as the key and the id as the value.
                val list = (it.obj as List<FinanceTypeModel>).map { item ->
                    KeyValueModel(item.typeName, item.typeId)
                }
                financeTypeOptions.clear()
                financeTypeOptions.addAll(list)
                financeOptionAdapter.notifyDataSetChanged()
            }
        }
        DataManager.getInstance().getCounterList {
            if (it.success) {
                val list = (it.obj as List<CounterModel>).map { item ->
                    KeyValueModel(item.counterName, item.counterId)
                }
                counterOptions.clear()
                counterOptions.addAll(list)
                counterOptionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebinding the adapters makes both grids reread their selection from filterParams. The
     * checkboxes are then assigned from the stored codes. Each pair's codes differ, so at most one
     * box of each pair ends up checked. Every box is assigned explicitly, which also clears boxes
     * left over from earlier edits.
     */
    private fun updateView() {

        financeOptionAdapter.notifyDataSetChanged()
        counterOptionAdapter.notifyDataSetChanged()

        filterParams?.apply {
            // A null producer clears the field.
            binding.produceAddressEt.setText(this.producer)
            binding.hasPicCb.isChecked = this.hasPicture == "01"
            binding.noPicCb.isChecked = this.hasPicture == "00"

            binding.fixedPriceCb.isChecked = this.isFixedPriceGoods == "1"
            binding.noFixedPriceCb.isChecked = this.isFixedPriceGoods == "0"

            binding.overSoldCb.isChecked = this.overSold == "1"
            binding.noOverSoldCb.isChecked = this.overSold == "0"

            binding.stockTypeCb.isChecked = this.stockType == "01"
            binding.noStockTypeCb.isChecked = this.stockType == "03"

            binding.miniSellCb.isChecked = this.sellState == "01"
            binding.miniSellOffCb.isChecked = this.sellState == "00"

            binding.cashierSellCb.isChecked = this.cashierSellState == "01"
            binding.cashierSellOffCb.isChecked = this.cashierSellState == "00"

            // Each goods-type box is set from goodsType, so all four are cleared when it is null,
            // such as after reset.
            binding.normalProductCb.isChecked = this.goodsType == "00"
            binding.duoGuigeCb.isChecked = this.goodsType == "01"
            binding.packageCb.isChecked = this.goodsType == "02"
            binding.zipCb.isChecked = this.goodsType == "03"
        }

    }

}
