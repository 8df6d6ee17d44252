/*
 * Shows a two-column list of on-account payers, lets the user narrow it with a search box and pick
 * at most one entry, then hands the pick to a listener. The full result of the last load is kept
 * in historyList, while list holds the rows being shown and is the same instance the adapter draws
 * from, so both lists are edited in place and followed by notifyDataSetChanged. Typing is
 * debounced through the handler before searchAccount rebuilds list. The initial selection can come
 * from the name and phone arguments set by newInstance. Submit refuses to close until something is
 * selected.
 */
package com.talvatia.pay.saas.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogSelectAccountErBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import android.content.DialogInterface
import android.widget.TextView

/**
 * description: 选择挂账人 弹窗
 */
class SelectAccountDialog : DialogFragment() {

    /**
     * Created in onViewCreated, so it stays null until then; each refresh goes through the ?.
     * call.
     */
    var adapter: QuickAdapter<OrderAccountModel>? = null

    lateinit var binding: DialogSelectAccountErBinding

    lateinit var searchBinding: IncludeSearchProductLayoutBinding

    /**
     * Passed by reference to QuickAdapter, so it must be cleared and refilled, never reassigned,
     * or the adapter would keep drawing the old list.
     */
    var list: MutableList<OrderAccountModel> = mutableListOf()

    /**
     * Unfiltered source for searches; only replaced when loadAccounter's callback runs.
     */
    var historyList: MutableList<OrderAccountModel> = mutableListOf()

    companion object {
        const val INTENT_NAME = "intent_name"
        const val INTENT_PHONE = "intent_phone"
        // Empty or null values are left out of the bundle, so onViewCreated reads its "" default
        // for them.
        fun newInstance(name: String?, phone: String?) = SelectAccountDialog().apply {
            val args = Bundle()
            if (!TextUtils.isEmpty(name)) {
                args.putString(INTENT_NAME, name)
            }
            if (!TextUtils.isEmpty(phone)) {
                args.putString(INTENT_PHONE, phone)
            }
            arguments = args
        }
    }

    /**
     * Set by the caller; if it is null, submit still dismisses but reports nothing.
     */
    var listener: SelectAccountListener? = null

    /**
     * Null means no row is chosen; rows compare against it with ==, so the highlight follows
     * OrderAccountModel's equality.
     */
    var selectModel: OrderAccountModel? = null

    /**
     * Any message runs a search; returning true marks it handled.
     */
    var handler = Handler {
        searchAccount()
        true
    }
    var textChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(text: String?) {
            // Debounce: each change cancels the pending message and reposts it, so typing three
            // characters 200 ms apart triggers one search 800 ms after the third.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, 800)
        }
    }

    private fun searchAccount() {
        // Case-sensitive substring match on name or phone; an empty key restores every loaded
        // account.
        val searchKey = searchBinding.searchEt.text.toString()
        list.clear()
        if (!TextUtils.isEmpty(searchKey)) {
            historyList.forEach {
                if (it.accountName.contains(searchKey) || it.accountPhone.contains(searchKey)) {
                    list.add(it)
                }
            }
        } else {
            list.addAll(historyList)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is sized to 90% of ViewHelps.widthPs and 70% of heightPs; if the window is
        // null these calls are skipped.
        val window = dialog?.window
        binding = DialogSelectAccountErBinding.inflate(inflater)
        searchBinding = binding.searcLl
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        //控制对话框尺寸
        window?.setLayout(
            (ViewHelps.widthPs * 0.9).toInt(), (ViewHelps.heightPs * 0.7).toInt()
        )
        //设置居中
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RecyclerViewUitl.setGrid(binding.accountRw, 2)
        // A missing key yields "", so a selection is preset when either the name or the phone was
        // passed.
        val name = arguments?.getString(INTENT_NAME, "")
        val phone = arguments?.getString(INTENT_PHONE, "")
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone)) {
            // This preset carries only a name and a phone, so it highlights a row only if ==
            // counts such a model equal to the loaded one.
            selectModel = OrderAccountModel().also {
                it.accountName = name
                it.accountPhone = phone
            }
        }
        binding.titleTv.text = I18nUtils.getString(R.string.xuan_ze_gua_zhang_ren)
        searchBinding.searchEt.hint = I18nUtils.getString(R.string.qing_shu_ru_gua_zhang_ren_ming_cheng_huo_shou_ji_hao)
        adapter = object : QuickAdapter<OrderAccountModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_select_accounter
            }

            override fun convert(holder: VH?, data: OrderAccountModel?, position: Int) {
                val accountPhone = holder?.getView(R.id.accountPhoneTv) as TextView?
                val accountName = holder?.getView(R.id.accountNameTv) as TextView?
                data ?: return
                accountName?.text = data.accountName
                accountPhone?.text = data.accountPhone
                // Accounts without a phone show "--" instead of an empty field.
                if (TextUtils.isEmpty(data.accountPhone)) {
                    accountPhone?.text = "--"
                }
                // 控制选中状态
                holder?.itemView?.isSelected = data == selectModel
                accountPhone?.isSelected = data == selectModel
                accountName?.isSelected = data == selectModel
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Tapping the selected row clears the choice, and tapping another row moves
                    // it; the full refresh that follows redraws the old row unhighlighted.
                    selectModel = if (data == selectModel) {
                        null
                    } else {
                        data
                    }
                    notifyDataSetChanged()
                }
            }
        }
        binding.accountRw.adapter = adapter
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Submit without a selection only shows a toast and keeps the dialog open.
            if (selectModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_gua_zhang_ren_i))
                return@setOnClickListener
            }
            // The listener is called before dismiss.
            listener?.callBack(selectModel!!)
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        // Removed again in onDismiss.
        searchBinding.searchEt.addTextChangedListener(textChangeListener)

        loadAccounter()

    }

    private fun loadAccounter() {
        DataManager.getInstance().getOrderAccountList {
            // Both lists are cleared first, so a failed response leaves nothing shown and switches
            // to the no-data view.
            list.clear()
            historyList.clear()
            if (it.success) {
                val data = it.obj
                historyList.addAll(data)
                list.addAll(historyList)
            }
            // Visibility is decided only here, after a load; filtering in searchAccount never
            // toggles the no-data view.
            if (list.isEmpty()) {
                binding.accountRw.visibility = View.INVISIBLE
                binding.noDataView.visibility = View.VISIBLE
            } else {
                binding.accountRw.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is detached before the text is cleared, so clearing it does not post
        // another search.
        searchBinding.searchEt.removeTextChangedListener(textChangeListener)
        searchBinding.searchEt.setText("")
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
    }

    /**
     * Receives the chosen account when submit succeeds.
     */
    interface SelectAccountListener {
        fun callBack(model: OrderAccountModel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
