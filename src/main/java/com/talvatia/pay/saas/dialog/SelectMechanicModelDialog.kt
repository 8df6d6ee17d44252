/*
 * A dialog lets the user pick at most one mechanic from a shop's list, shown as a two-column grid,
 * and returns the choice through a listener. newInstance puts an optional preselected model in the
 * arguments. onViewCreated reads that model back, binds the adapter to the shared list and starts
 * the load. historyList keeps every loaded entry, while list holds only the rows on screen. Search
 * text, delayed through the handler, rebuilds list from historyList. Submit passes the current
 * pick, which may be null, to the listener and dismisses; cancel only dismisses.
 */
package com.talvatia.pay.saas.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogSelectAccountErBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl

/**
 * 选择导购
 */
class SelectMechanicModelDialog : DialogFragment() {

    lateinit var binding: DialogSelectAccountErBinding
    lateinit var searchBinding: IncludeSearchProductLayoutBinding
    /**
     * The current pick. Rows are matched to it by mechanicId, not by reference, so a preselected
     * copy restored from arguments still highlights its row. Null means nothing is selected.
     */
    var selectModel: MechanicModel? = null
    var adapter: QuickAdapter<MechanicModel>? = null
    /**
     * The adapter's backing list. It is cleared and refilled in place and then notified, so the
     * adapter keeps the same instance.
     */
    var list: MutableList<MechanicModel> = mutableListOf()
    /**
     * Every entry from the last load. Searches filter from here, so clearing the search text
     * brings back the full set.
     */
    var historyList: MutableList<MechanicModel> = mutableListOf()

    var listener: SelectMechanicModelDialog.SelectMechanicModelListener? = null

    interface SelectMechanicModelListener {
        fun callBack(mechanicModel: MechanicModel?)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            // For example, a 1080x2000 screen gives a 972x1400 window, if ViewHelps reports pixel
            // sizes.
            it.setLayout((ViewHelps.widthPs * 0.9).toInt(), (ViewHelps.heightPs * 0.7).toInt())
            it.setGravity(Gravity.CENTER)
        }


        binding = DialogSelectAccountErBinding.inflate(inflater)
        searchBinding = binding.searcLl
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RecyclerViewUitl.setGrid(binding.accountRw, 2)

        arguments?.let { bundle ->
            var serializable: Any? = bundle.getSerializable(SelectMechanicModelDialog.INTENT_NAME)
            serializable?.apply {
                selectModel = serializable as MechanicModel
            }
        }

        searchBinding.searchEt.hint = "请输入导购员名称"
        adapter = object : QuickAdapter<MechanicModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_select_accounter
            }

            override fun convert(holder: VH?, data: MechanicModel, position: Int) {
                val phoneT = holder?.getView<TextView>(R.id.accountPhoneTv)
                val nameT = holder?.getView<TextView>(R.id.accountNameTv)
                data.run {
                    nameT?.text = userName
                    phoneT?.text = showPhone
                    // Selection is worked out again on every bind. The notifyDataSetChanged below
                    // therefore redraws both the row that was selected before and the row selected
                    // now.
                    val select = mechanicId == selectModel?.mechanicId
                    holder?.itemView?.isSelected = select
                    phoneT?.isSelected = select
                    nameT?.isSelected = select
                    holder?.itemView?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        // Tapping the selected row clears it, and tapping any other row replaces
                        // it, so no more than one row is selected at a time.
                        if (mechanicId == selectModel?.mechanicId) {
                            selectModel = null
                        } else {
                            selectModel = data
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
        binding.accountRw.adapter = adapter
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // If the user cleared the pick, selectModel is null here, so callBack can receive
            // null.
            listener?.callBack(selectModel)
            dismiss()
        }
        binding.cancelBtn.setOnClickListener { dismiss() }
        searchBinding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            searchBinding.searchEt.setText("")
        }
        searchBinding.searchEt.addTextChangedListener(textChangeListener)
        loadShopMechanicList()
    }

    /**
     * All messages run the same search, whatever their content. Only the delay set by the text
     * listener decides when the search happens.
     */
    var handler = Handler {
        searchAccount()
        true
    }

    var textChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(text: String?) {
            // Each change cancels the pending message 0 and posts a new one 800 ms later. The
            // search runs only after typing stops for 800 ms.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, 800)
        }
    }


    private fun searchAccount() {
        val string = searchBinding.searchEt.text.toString()
        list.clear()
        if (!TextUtils.isEmpty(string)) {
            historyList.forEach {
                it.apply {
                    // This is a case-sensitive substring match on userName, so "Li" matches "Lisa"
                    // but not "lisa".
                    if (userName.contains(string)) {
                        list.add(this)
                    }
                }
            }
        } else {
            list.addAll(historyList)
        }
        adapter?.notifyDataSetChanged()
    }


    private fun loadShopMechanicList() {
        // Each response replaces both lists. If the call fails, both lists stay empty and the
        // empty-state view is shown. Search does not change this visibility.
        DataManager.getInstance().shopMechanicList(true, "01") {
            list.clear()
            historyList.clear()
            if (it.success) {
                historyList.addAll(it.obj as MutableList<MechanicModel>)
                list.addAll(historyList)
            }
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
        // The listener is removed before the text is cleared, so setText("") does not schedule
        // another search after the dialog has closed.
        searchBinding.searchEt.removeTextChangedListener(textChangeListener)
        searchBinding.searchEt.setText("")
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    companion object {
        const val INTENT_NAME: String = "intent_user_id"
        fun newInstance(selectModel: MechanicModel?): SelectMechanicModelDialog {
            val args = Bundle()
            // The key is written only when a model is given, so without one onViewCreated finds
            // nothing and leaves selectModel null.
            selectModel?.apply {
                args.putSerializable(INTENT_NAME, selectModel)
            }

            val fragment = SelectMechanicModelDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
