/*
 * Shows a full-screen dialog that lists areas, each row with two switches that edit the applet and
 * channel flags of the matching AreaModelSet in mList in place. Save sends the whole list with
 * mShopId through DataManager.saveAreaSets. Callers must set mList and mShopId before the view is
 * created, because the adapter is built on that list in onViewCreated. A row's channel can only be
 * "1" while its applet is "1", and turning applet off forces channel back to "0".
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
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentEditAreaSetBinding
import com.talvatia.pay.saas.model.AreaModelSet
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl

class AreaPrePaySetFragment : AppCompatDialogFragment() {

    lateinit var binding: FragmentEditAreaSetBinding
    var mAdapter: QuickAdapter<AreaModelSet>? = null
    lateinit var callBack: () -> Unit
    /**
     * Shared with the adapter and passed as-is to saveAreaSets, so switch changes edit these
     * objects directly and are what gets saved.
     */
    var mList: MutableList<AreaModelSet> = arrayListOf()

    var mShopId = ""

    override fun onStart() {
        super.onStart()
        // Transparent background plus match-parent layout make the dialog window fill the screen;
        // the window exists here, after the dialog is created.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating against the window's content view lets the root's layout params resolve
        // against it; attachToRoot is false because the dialog fragment attaches the returned view
        // itself.
        var newContainer: ViewGroup? = container
        dialog?.window?.let { window ->
            window.findViewById<ViewGroup?>(android.R.id.content)?.let {
                newContainer = it
            }
        }
        val rootView: View = inflater.inflate(R.layout.fragment_edit_area_set, newContainer, false)
        rootView.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentEditAreaSetBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setVertcal(binding.rw)
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        mAdapter = object : QuickAdapter<AreaModelSet>(mList) {
            override fun getLayoutId(viewType: Int) = R.layout.item_area_pre_pay_check

            override fun convert(holder: VH?, data: AreaModelSet?, position: Int) {
                val miniAppSw = holder?.getView<Switch>(R.id.miniAppSw)
                val cashierSw = holder?.getView<Switch>(R.id.cashierSw)
                val miniAppFl = holder?.getView<View>(R.id.miniAppFl)
                val cashierSwFl = holder?.getView<View>(R.id.cashierSwFl)
                val nameTv = holder?.getView<TextView?>(R.id.nameTv)
                // Listeners from the recycled holder's previous row are cleared first, so setting
                // isChecked below cannot write into the old row's data.
                cashierSw?.setOnCheckedChangeListener(null)
                miniAppSw?.setOnCheckedChangeListener(null)
                miniAppSw?.setOnClickListener(null)
                cashierSw?.setOnClickListener(null)
                if (data != null) {
                    nameTv?.text = data.areaName
                    miniAppSw?.isChecked = ("1" == data.applet)
                    // The cashier switch is only usable while the mini app switch is on
                    if (miniAppSw?.isChecked == true) {
                        cashierSwFl?.isEnabled = true
                        cashierSw?.isEnabled = true
                    } else {
                        cashierSwFl?.isEnabled = false
                        cashierSw?.isEnabled = false
                        // Binding also fixes the data: with applet "0" and channel "1", channel
                        // becomes "0", so the cashier switch shows unchecked and disabled.
                        data.channel = "0"
                    }
                    cashierSw?.isChecked = ("1" == data.channel)
                    cashierSw?.setOnCheckedChangeListener { buttonView, isChecked ->
                        data.channel = (if (isChecked) "1" else "0")
                    }
                    miniAppSw?.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            data.applet = "1"
                            cashierSwFl?.isEnabled = true
                            cashierSw?.isEnabled = true
                        } else {
                            data.applet = "0"
                            data.channel = "0"
                            // Unchecking here fires the cashier listener set above, which writes
                            // channel "0" again.
                            cashierSw?.isChecked = false
                            cashierSwFl?.isEnabled = false
                            cashierSw?.isEnabled = false
                        }
                    }
                    // Toggling from the row containers goes through the checked-change listeners;
                    // a disabled cashierSwFl does not deliver its click, so the cashier cannot be
                    // toggled while the applet is off.
                    miniAppFl?.setOnClickListener {
                        miniAppSw?.toggle()
                    }
                    cashierSwFl?.setOnClickListener {
                        cashierSw?.toggle()
                    }
                }
            }
        }
        binding.rw.adapter = mAdapter
        binding.saveTv.setOnClickListener {
            // Skips repeated taps so one save does not send several requests.
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            DataManager.getInstance()
                .saveAreaSets(mList, mShopId) {
                    // Runs on every result, then closes this fragment only on success; the message
                    // is toasted either way.
                    ActivityManager.getInstance().dismissDialog()
                    if (it.success) {
                        dismiss()
                    }
                    AppInfoUtils.toast(it.msg)
                }
        }
    }

    companion object {
        /**
         * Returns a fragment with an empty list and shop id; the caller fills both before showing
         * it.
         */
        fun newStance(): AreaPrePaySetFragment = AreaPrePaySetFragment()
    }
}
