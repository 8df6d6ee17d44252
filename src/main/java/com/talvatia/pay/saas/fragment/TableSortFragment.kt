/*
 * Shows a full-screen dialog that lays out the tables in mTableList in a three-column grid, where
 * they are reordered by dragging. setTableList fills the list before the view exists, and the drag
 * callback and adapter are both given that list. On submit, the new order is sent through
 * DataManager.sortTable. Only a successful reply reaches listener and closes the dialog, while the
 * reply's message is toasted in every case.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSortTableBinding
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.params.TableSortParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback

class TableSortFragment : AppCompatDialogFragment() {

    private val mTableList = mutableListOf<TableInfoModel>()
    private var adapter: QuickAdapter<TableInfoModel>? = null
    private lateinit var binding: FragmentSortTableBinding
    var mAreaList: List<EditAreaModel> = mutableListOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        val contentView = inflater.inflate(
            R.layout.fragment_sort_table,
            window?.findViewById(android.R.id.content) ?: container, false
        )
        contentView.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentSortTableBinding.bind(contentView)
        return contentView
    }

    /**
     * Copies the entries and notifies no adapter, so it belongs before the view is created.
     */
    fun setTableList(tableList: MutableList<TableInfoModel>) {
        mTableList.clear()
        mTableList.addAll(tableList)
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {

        RecyclerViewUitl.setGrid(binding.Rw, 3)

        adapter = object : QuickAdapter<TableInfoModel>(mTableList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_sort
            }

            override fun convert(holder: VH?, data: TableInfoModel, position: Int) {
                holder?.setText(R.id.shopNameTv, data.tableNm)
            }
        }
        binding.Rw.adapter = adapter


        val co = ItemDragCallback(adapter, mTableList)
        val helper = ItemTouchHelper(co)
        helper.attachToRecyclerView(binding.Rw)

        binding.apply {


            titleBar.setLeftClickListener {
                dismiss()
            }

            cancelBtn.setOnClickListener {
                dismiss()
            }

            submitBtn.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                sumbit()
            }

        }
    }


    private fun sumbit() {

        val list = mutableListOf<TableSortParams>()
        // Each table's sn is its zero-based index in the current order, so the fourth cell in the
        // grid (row 2, column 1) sends sn 3.
        mTableList.forEachIndexed { index, it ->

            val item = TableSortParams()
            item.tableId = it.tableId
            item.sn = index
            // Sent as a string flag: "0" when subTableInfoList is null or empty, and "1" when it
            // holds at least one entry.
            item.hasSubTable = if (it.subTableInfoList.isNullOrEmpty()) "0" else "1"
            item.termId = it.termId

            list.add(item)

        }

        DataManager.getInstance().sortTable(list) {
            if (it.success) {

                // The listener receives the fragment's own list in its submitted order, not a
                // copy.
                listener?.sortComplete(mTableList)

                dismiss()
            }

            // Runs on both outcomes, so a failed sort shows its message and leaves the dialog open
            // for another try.
            AppInfoUtils.toast(it.msg)
        }

    }


    companion object {
        /**
         * Takes no arguments; tables and listener are set on the returned instance.
         */
        fun newInstance(): TableSortFragment {
            return TableSortFragment()
        }
    }

    /**
     * If left null, a successful sort still dismisses the dialog but reports the order to no one.
     */
    var listener: OnSortListener? = null

    interface OnSortListener {
        fun sortComplete(list: List<TableInfoModel>)
    }


}
