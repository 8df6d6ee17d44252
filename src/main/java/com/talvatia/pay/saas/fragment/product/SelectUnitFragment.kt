/*
 * Dialog for picking a unit from the unit list held by DataManager, with a debounced text search
 * and a weight-only check box. Arguments supply the preselected unit and whether the product is
 * weighed, and onViewCreated loads the units into list and binds the grid adapter to adapterList.
 * Text edits and check-box changes post a delayed message to a main-looper Handler, which calls
 * queryProductType to refill adapterList in place. Submitting hands the adapter's selected unit to
 * listener and dismisses.
 */
package com.talvatia.pay.saas.fragment.product

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.UnitSelectAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSelectUnitBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class SelectUnitFragment : AppCompatDialogFragment(), View.OnClickListener {

    companion object {
        const val INTENT_SELECT_UNIT = "intent_select_unit"

        const val INTENT_IS_WEIGHT = "intent_WEIGHT_PRODUCT"

        /**
         * Java callers may omit isWeightProduct, which then defaults to false; selectUnit may be
         * null.
         */
        @JvmOverloads
        fun newInstance(selectUnit: UnitModel?, isWeightProduct: Boolean = false): SelectUnitFragment {
            val args = Bundle()
            args.putSerializable(INTENT_SELECT_UNIT, selectUnit)
            args.putBoolean(INTENT_IS_WEIGHT, isWeightProduct)
            val fragment = SelectUnitFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentSelectUnitBinding

    private var mSelectUnitModel: UnitModel? = null

    lateinit var searchBinding: IncludeSearchProductLayoutBinding

    private var adapter: UnitSelectAdapter? = null

    var isWeightProduct: Boolean = false

    /**
     * list holds every loaded unit and is never filtered; adapterList is the shown subset, cleared
     * and refilled in place rather than replaced.
     */
    private var list: MutableList<UnitModel> = mutableListOf()

    private var adapterList: MutableList<UnitModel> = mutableListOf()

    private val SEARCH_TYPE = 1

    /**
     * Runs queryProductType when a SEARCH_TYPE message comes due; senders remove pending ones
     * first, so only the last change in a burst queries.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == SEARCH_TYPE) {
                queryProductType()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = dialog?.window

        binding = FragmentSelectUnitBinding.inflate(inflater)
        searchBinding = binding.inclueSearch
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The window is 95% of ViewHelps.widthPs by 90% of heightPs, so 1080 by 2000 gives 1026 by
        // 1800.
        window?.setLayout((ViewHelps.widthPs * 0.95).toInt(),
            (ViewHelps.heightPs * 0.9).toInt())
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    /**
     * Rebuilds adapterList from list in three passes: it keeps only weight units when the box is
     * ticked, moves the preselected unit first, then keeps units whose unitEngId or unitName
     * contains the keyword ignoring case, so "KG" matches "kg".
     */
    @Synchronized
    fun queryProductType() {
        val keyWord = binding.inclueSearch.searchEt.text.toString()
        var isWight = false
        if (binding.weigtUnitCb.isChecked) {
            isWight = true
        }
        // The currently selected unit is moved to the top of the list
        val newList = mutableListOf<UnitModel>()
        list.filter {
            if (isWight) {
                isWight && it.isWeight
            } else true
        }.forEach {
            // Units are matched by id, so [kg, g, pcs] with g preselected becomes [g, kg, pcs].
            if (mSelectUnitModel?.id == it.id) {
                newList.add(0, it)
            } else {
                newList.add(it)
            }
        }

        if (TextUtils.isEmpty(keyWord)) {
          adapterList.clear()
            adapterList.addAll(newList)
        } else {
            adapterList.clear()
            //过滤
            val nokNambers: MutableList<UnitModel> = mutableListOf()
            for (ok in newList) {
                if (ok.unitEngId.contains(keyWord, true) || ok.unitName.contains(keyWord, true)) {
                    nokNambers.add(ok)
                }
            }
            adapterList.clear()
            adapterList.addAll(nokNambers)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSelectUnitModel = arguments?.getSerializable(INTENT_SELECT_UNIT) as UnitModel?
        isWeightProduct = arguments?.getBoolean(INTENT_IS_WEIGHT, false) ?: false
        // A weighed product forces the weight filter on and hides the box so it cannot be cleared;
        // this runs before the change listener is attached, so it posts no search.
        if(isWeightProduct){
            binding.weigtUnitCb.isChecked=true
            binding.weigtUnitCb.visibility=View.GONE
        }else{
            binding.weigtUnitCb.isChecked=false
            binding.weigtUnitCb.visibility=View.VISIBLE
        }
        adapter = UnitSelectAdapter(context, adapterList)
        binding.unitGv.adapter = adapter
        // The highlight is keyed by unitEngId, while the ordering in queryProductType uses id.
        adapter?.setSelectUnit(mSelectUnitModel?.unitEngId)

        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                if (TextUtils.isEmpty(text)) {
                    searchBinding.searchDeleteIv.visibility = View.INVISIBLE
                } else {
                    searchBinding.searchDeleteIv.visibility = View.VISIBLE
                }
                // Each edit replaces the pending search with one 800 ms out, so quick typing
                // yields one query.
                handler.removeMessages(SEARCH_TYPE)
                handler.sendEmptyMessageDelayed(SEARCH_TYPE, 800)
            }
        })
        searchBinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        searchBinding.searchEt.hint =I18nUtils.getString(R.string.qing_shu_ru_dan_wei_zhong_gying_wen_ming_cheng) ;
        binding.cancelBtn.setOnClickListener(this)
        binding.closeIv.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        binding.unitGv.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            if (position >= adapterList!!.size) {
                return@OnItemClickListener
            }
            val unitCode = adapterList[position].unitEngId
            // A tap only marks the selection in the adapter; nothing is returned until submit.
            this.adapter!!.setSelectUnit(unitCode)
        }
        searchBinding.searchDeleteIv.setOnClickListener{
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Clearing the text fires the text listener, which schedules a fresh query.
            searchBinding.searchEt.setText("")
        }

        // A box change uses 500 ms and cancels any pending text search, losing nothing because
        // queryProductType reads both the keyword and the box when it runs.
        binding.weigtUnitCb.setOnCheckedChangeListener { buttonView, isChecked ->
            handler.removeMessages(SEARCH_TYPE)
            handler.sendEmptyMessageDelayed(SEARCH_TYPE, 500)
        }
        // A null unit list leaves list empty; the direct call below fills the grid at once without
        // waiting for a debounce.
        DataManager.getInstance().unitList?.let {
            list.addAll(it)
        }
        queryProductType()
    }


    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == binding.cancelBtn.id || viewId == binding.closeIv.id) {
            dismiss()
        } else if (viewId == binding.submitBtn.id) {
            submit()
        }
    }

    private fun submit() {
        // With no listener the choice is dropped, but the dialog still closes.
        listener?.callback(adapter?.selectUnit)
        dismiss()
    }

    interface OnComfirmListener {
        fun callback(unitModel: UnitModel?)
    }

    var listener: OnComfirmListener? = null

    /**
     * Cancel, close and submit all come through here, so the keyboard is hidden from the search
     * field before closing.
     */
    override fun dismiss() {
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
        super.dismiss()
    }
}
