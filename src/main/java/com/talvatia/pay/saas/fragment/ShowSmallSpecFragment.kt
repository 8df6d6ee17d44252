/*
 * Shows a centered dialog that lists a spec's sub-items, each with a radio pair that sets whether
 * the item can be sold. The caller assigns model, and optionally listener, before the view is
 * created. onViewCreated copies model's detailList into list, sorts it, and binds it to a
 * QuickAdapter. Each radio change calls specTempSellState, which sends that one item to
 * DataManager and, on success, updates the item's sellState in list and refreshes the adapter.
 * Closing the dialog reaches onDismiss, which notifies listener.
 */
package com.talvatia.pay.saas.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentShowSpecBinding
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class ShowSmallSpecFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentShowSpecBinding
    /**
     * The adapter is built on this instance, and specTempSellState searches it by detailTempId, so
     * it is refilled in place rather than reassigned.
     */
    var list: MutableList<ShopSpecItemModel> = ArrayList()
    var listener: ActionListener? = null
    var mAdapter: QuickAdapter<ShopSpecItemModel>? = null
    /**
     * Read in onViewCreated and specTempSellState; if it is still null at view creation, the list
     * stays empty.
     */
    var model: ShopSpecModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no dialog, window is null, so inflation falls back to container and the window
        // styling below is skipped.
        val window = dialog?.window
        // Inflate into the dialog's content area when available
        val contentView = inflater.inflate(
            R.layout.fragment_show_spec,
            window?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT) ?: container,
            false
        )
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView?.setBackgroundColor(Color.TRANSPARENT)
            // Width is 90% of ViewHelps.widthPs, truncated: a widthPs of 1080 gives 972, with
            // height wrapping the content.
            setLayout((ViewHelps.widthPs * 0.9).toInt(),  ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.CENTER)
        }
        // binding is lateinit, so touching it before onCreateView runs throws.
        binding = FragmentShowSpecBinding.bind(contentView)
        return contentView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setVertcal(binding.smallSpecRw)
        model?.run {
            binding.bigSpecNameTv.setText(specName)
            // If the view is created again on the same instance, clearing first keeps detailList
            // from being appended twice.
            if (list.isNotEmpty()) {
                list.clear()
            }
            list.addAll(detailList)
            // Ascending by detailSn; a single item needs no sort.
            if (list.size > 1) {
                list.sortBy {
                    it.detailSn
                }
            }
        }
        val adapter = object : QuickAdapter<ShopSpecItemModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_small_spec_sell_status
            }

            override fun convert(holder: VH?, data: ShopSpecItemModel, position: Int) {
                holder?.setText(R.id.nameTv, data.detailDesc)
                val statusGp = holder?.getView<RadioGroup>(R.id.statusGp)
                statusGp?.apply {
                    // Detaching first keeps the programmatic check below, on a recycled row, from
                    // firing a sell-state request for that row's item.
                    setOnCheckedChangeListener(null)
                    if (data.isCanSell) {
                        check(R.id.canSellRb)
                    } else {
                        check(R.id.notCanSellRb)
                    }
                    // The new listener captures this row's data, so a toggle sends the item shown
                    // at that position.
                    setOnCheckedChangeListener { group, checkedId ->
                        specTempSellState(
                            checkedId == R.id.canSellRb,
                            data
                        )

                    }
                }

            }
        }
        binding.smallSpecRw.setAdapter(adapter)
        mAdapter = adapter
        binding.saveTv.setOnClickListener {
            // Rapid repeat taps are ignored; a single tap only closes the dialog.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }


    }


    fun specTempSellState(isSellState: Boolean, smallModel: ShopSpecItemModel) {
        // An invalid parent spec toasts and returns before any loading dialog is shown.
        if (model?.specTempId == null || TextUtils.isEmpty(model?.specName)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu))
            return
        }
        // The loading dialog is closed in the callback whether or not the request succeeded.
        ActivityManager.getInstance().showDialog()
        // The item must have non-null detailDesc and detailTempId, or !! throws
        // NullPointerException.
        val detailDesc = mutableListOf<String>(smallModel.detailDesc!!)
        val smallSpecTempIds = mutableListOf<Long>(smallModel.detailTempId!!)
        DataManager.getInstance().spSpecTempSellState(
            model?.specName!!,
            model?.specTempId!!,
            smallSpecTempIds,
            detailDesc,
            isSellState
        ) { status ->
            if (status.success) {
                // Each id updates only its first match in list, writing "01" when sellable and
                // "00" otherwise.
                smallSpecTempIds.forEach { id ->
                    for (innerModel in list) {
                        if (id == innerModel.detailTempId) {
                            if (isSellState) {
                                innerModel.sellState = "01"
                            } else {
                                innerModel.sellState = "00"
                            }


                            break
                        }
                    }
                }

                // A full refresh rebinds every row, which redraws the radios from the updated
                // items.
                mAdapter?.notifyDataSetChanged()
            }
            ActivityManager.getInstance().dismissDialog()
            // status.msg is shown for both success and failure.
            AppInfoUtils.toast(status.msg)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host hears about every close of the dialog, whether through saveTv, closeIv, or a
        // dismissal by the system.
        listener?.dismiss()
    }

    interface ActionListener {
        fun dismiss()
        fun delete()
    }

    companion object {
        /**
         * Takes no arguments; callers assign model and listener on the returned instance.
         */
        fun newInstance(): ShowSmallSpecFragment = ShowSmallSpecFragment()

    }
}
