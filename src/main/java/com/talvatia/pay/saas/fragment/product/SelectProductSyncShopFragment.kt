/*
 * Shows a full-screen dialog where the user picks entries from a multi-select list and toggles a
 * set of sync and overwrite options. setData fills the candidate and preselected lists, which the
 * ChooseListAdapter is built from in onViewCreated; calling setData later refreshes the adapter in
 * place. Clicking an option row flips its checkbox. The all-select icon switches between selecting
 * every candidate and clearing the selection. On submit, the checked entries and checkbox states
 * are packed into a SyncParams and handed to listener, and the dialog closes unless
 * sumitAndDismiss is false.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.ChooseListAdapter
import com.talvatia.pay.saas.databinding.FragmentProductSyncShopBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class SelectProductSyncShopFragment : AppCompatDialogFragment(), View.OnClickListener {
    lateinit var binding: FragmentProductSyncShopBinding
    private var mAdapter: ChooseListAdapter? = null
    /**
     * setData clears and refills this list instead of reassigning it, so the reference given to
     * the adapter in onViewCreated stays the same.
     */
    private var chooseList = mutableListOf<KeyValueModel>()
    /**
     * Preselected entries, given to the adapter as its check list. If its size equals chooseList's
     * when the view is created, the all-select icon starts selected.
     */
    private var selectList = mutableListOf<KeyValueModel>()
    /**
     * Read only in onViewCreated, so it must be set before the view is created. When true, the
     * other-operations area is hidden.
     */
    var hideOnOFF = false

    @JvmOverloads
    fun setData(list: List<KeyValueModel>, sList: List<KeyValueModel>? = null) {
        this.chooseList.clear()
        this.chooseList.addAll(list)
        selectList.clear()
        sList?.let { selectList.addAll(it) }
        mAdapter?.setCheckList(selectList)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = dialog
        val window = dialog?.window
        // All window calls are null-safe, so when there is no dialog only the layout is inflated.
        binding = FragmentProductSyncShopBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        binding.root.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        binding.allSelectGp.visibility = View.VISIBLE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setVertcal(binding.rv)
        mAdapter = ChooseListAdapter(chooseList, R.layout.item_choose)
        mAdapter?.setCheckList(selectList)
        binding.rv.adapter = mAdapter
        mAdapter?.setMuliple(true)
        // A row click forwards only its position to setClickPosition; the data and adapter
        // arguments are not used.
        mAdapter?.setOnItemClick { positon, dataBean, adapter ->
            mAdapter?.setClickPosition(positon)
        }
        binding.titleTv.text = I18nUtils.getString(R.string.tong_bu_men_dian)
        binding.submitBtn.setOnClickListener(this)
        binding.cancelIv.setOnClickListener(this)
        binding.allSelectGp.visibility = View.VISIBLE
        val userModel = LoginCtrl.getInstance().getUserModel()
        if (userModel?.isOpenBatch == "1") {
            // With batch mode on, the third option in the grid is removed
            binding.settingCbGrid.removeViewAt(2)
        }
        binding.allSelectTv.setOnClickListener(this)
        binding.allSelectIv.setOnClickListener(this)
        // Only the counts are compared, so two empty lists also start with the icon selected.
        if (selectList.size == chooseList.size) {
            binding.allSelectIv.isSelected = true
        }
        binding.refreshShopCountTvLl.setOnClickListener(this)
        binding.refreshShopPriceLl.setOnClickListener(this)
        binding.refreshShopSortLl.setOnClickListener(this)
        binding.syncFeedingLl.setOnClickListener(this)
        binding.syncAttributeLl.setOnClickListener(this)
        binding.coverDefGoodsLl.setOnClickListener(this)
        binding.coverCostPriceLl.setOnClickListener(this)
        binding.coverGoodsPicLl.setOnClickListener(this)
        binding.otherBtn.setOnClickListener {
            binding.otherBtn.visibility = View.GONE
            binding.offOnLl.visibility = View.VISIBLE
        }

        binding.downHideBtn.setOnClickListener {
            binding.otherBtn.visibility = View.VISIBLE
            binding.offOnLl.visibility = View.GONE
        }

        if (hideOnOFF){
            binding.otherOperateFl.visibility=View.GONE
        }else{
            binding.otherOperateFl.visibility=View.VISIBLE
            // callOnClick runs otherBtn's listener, so the options row starts expanded and
            // otherBtn starts hidden.
            binding.otherBtn.callOnClick()
        }

    }

    /**
     * Each option row inverts its own checkbox, which makes the whole row act as the toggle.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.refreshShopCountTvLl.id -> {
                binding.refreshShopCountTvCb.isChecked =
                    binding.refreshShopCountTvCb.isChecked == false
            }

            binding.syncAttributeLl.id -> {
                binding.syncAttributeCb.isChecked =
                    binding.syncAttributeCb.isChecked == false
            }

            binding.syncFeedingLl.id -> {
                binding.syncFeedingCb.isChecked = binding.syncFeedingCb.isChecked == false
            }

            binding.refreshShopPriceLl.id -> {
                binding.refreshShopPriceTvCb.isChecked =
                    binding.refreshShopPriceTvCb.isChecked == false
            }

            binding.refreshShopSortLl.id -> {
                binding.syncSortcb.isChecked = binding.syncSortcb.isChecked == false
            }

            binding.syncFeedingLl.id -> {
                binding.syncFeedingCb.isChecked = binding.syncFeedingCb.isChecked == false
            }

            binding.syncAttributeLl.id -> {
                binding.syncAttributeCb.isChecked =
                    binding.syncAttributeCb.isChecked == false
            }

            binding.coverDefGoodsLl.id -> {
                binding.coverDefGoodsSb.isChecked =
                    binding.coverDefGoodsSb.isChecked == false
            }

            binding.coverCostPriceLl.id -> {
                binding.coverCostPriceCb.isChecked =
                    binding.coverCostPriceCb.isChecked == false
            }

            binding.coverGoodsPicLl.id -> {
                binding.coverGoodsPicCb.isChecked =
                    binding.coverGoodsPicCb.isChecked == false
            }

            binding.cancelIv.id -> {
                this.dismiss()
            }

            binding.submitBtn.id -> {
                submit()
            }

            binding.allSelectIv.id, binding.allSelectTv.id -> {
                // Fast repeat taps are dropped, leaving the selection as the first tap set it.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // Example: if the icon is unselected, the checks and selectList are cleared,
                // selectList is refilled with every candidate, and the icon becomes selected. If
                // the icon is selected, both are cleared, nothing is re-added, and the icon
                // becomes unselected.
                val selected = binding.allSelectIv.isSelected
                mAdapter?.checks?.clear()
                selectList.clear()
                if (selected == false) {
                    selectList.addAll(chooseList)
                    mAdapter?.setCheckList(selectList)
                }
                mAdapter?.notifyDataSetChanged()
                binding.allSelectIv.isSelected = !selected
            }
        }

    }

    /**
     * Receives the SyncParams on submit. When it is null, nothing is built, but the dialog still
     * closes if sumitAndDismiss is true.
     */
    var listener: OnComfirmListener? = null
        set(value) {
            field = value
        }

    interface OnComfirmListener {
        fun callback(params: SyncParams)
    }

    /**
     * When false, the dialog stays open after submit, leaving it to the caller to dismiss.
     */
    var sumitAndDismiss = true
    private fun submit() {
        mAdapter?.let { adapter ->
            listener?.also {
                val sy = SyncParams()
                // The cast makes no copy, so models refers to the adapter's own checks object and
                // reflects any later change to it.
                sy.models = adapter.checks as MutableList<Any>
                sy.isCoverSalePrice = binding.refreshShopPriceTvCb.isChecked
                // Each flag copies one checkbox. The sort row's checkbox feeds isCoverSn, and the
                // count row's checkbox feeds isCoverGoodsCnt.
                sy.isCoverSn = binding.syncSortcb.isChecked
                sy.isCoverGoodsCnt = binding.refreshShopCountTvCb.isChecked
                sy.isSyncAttribute = binding.syncAttributeCb.isChecked
                sy.isSyncFeeding = binding.syncFeedingCb.isChecked
                sy.isCoverDefGoods = binding.coverDefGoodsSb.isChecked
                sy.isCoverCostPrice = binding.coverCostPriceCb.isChecked
                sy.isCoverGoodsPic = binding.coverGoodsPicCb.isChecked
                it.callback(sy)
            }
        }
        if (sumitAndDismiss) {
            this.dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Every flag defaults to true, but submit overwrites each one from its checkbox, so the
     * defaults matter only for instances that submit does not fill.
     */
    class SyncParams {
        var models = mutableListOf<Any>()
        var isCoverSalePrice = true
        var isCoverSn = true
        var isCoverGoodsCnt = true
        var isSyncFeeding = true
        var isSyncAttribute = true
        var isCoverDefGoods = true
        var isCoverCostPrice = true
        var isCoverGoodsPic = true
    }

    companion object {
        /**
         * The arguments bundle is empty. Data, hideOnOFF, listener and sumitAndDismiss must be set
         * on the returned instance directly.
         */
        fun newInstance(): SelectProductSyncShopFragment {
            val bundle = Bundle()
            val fragment = SelectProductSyncShopFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
