/*
 * A full-screen dialog for picking tables area by area and deleting them in one batch. The caller
 * fills mAreaList and originTableList before the view is created. initViews then builds an area
 * list and a table list, and each area tap filters originTableList into mTableList through
 * loadTableList. Picks are kept in selectTableList across area switches, so tables chosen in
 * several areas are deleted together. Submit asks for confirmation, then sumbit sends the picks to
 * DataManager and calls listener on success.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentBatchDeleteTableBinding
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.util.FyRes
import kotlinx.coroutines.launch

class BatchDeleteTableFragment : AppCompatDialogFragment() {
    companion object {
        fun newInstance(): BatchDeleteTableFragment {
            return BatchDeleteTableFragment()
        }
    }

    /**
     * Table-row adapter wrapping the mTableList instance, so that list must be changed in place,
     * never reassigned.
     */
    private var adapter: QuickAdapter<TableInfoModel>? = null
    private lateinit var binding: FragmentBatchDeleteTableBinding
    var listener: OnDeteleListener? = null

    var pickImgDetegate: PickImgDetegate? = null

    private var mAreaAdapter: QuickAdapter<EditAreaModel>? = null
    private var mCurrentAreaModel: EditAreaModel? = null
    /**
     * Tables of the current area only, rebuilt by loadTableList on every area change.
     */
    private var mTableList: MutableList<TableInfoModel> = mutableListOf()
    /**
     * Every table across all areas. It is only read here, so it must be set before an area is
     * selected.
     */
    var originTableList: MutableList<TableInfoModel> = mutableListOf()
    /**
     * Selection spanning all areas; a set, so tapping a table twice cannot add it twice.
     */
    private var selectTableList: MutableSet<TableInfoModel> = mutableSetOf()
    /**
     * groupSelectTv's current text decides what its click does, so allText and cancelSelectTxt
     * must differ.
     */
    val allText = I18nUtils.getString(R.string.ben_zu_quan_xuan)
    val cancelSelectTxt = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
    /**
     * Read once in initViews to pick the first area, so it must be filled before the view is
     * created.
     */
    var mAreaList: MutableList<EditAreaModel> = mutableListOf()

    interface OnDeteleListener {
        fun onDetele()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflating against the dialog's content view gives the root proper layout params; attach
        // is false because the fragment adds the view itself.
        val window = dialog?.window
        val contentView = if (window != null) {
            window.findViewById<ViewGroup>(android.R.id.content) ?: container
        } else container
        val view =
            inflater.inflate(R.layout.fragment_batch_delete_table, contentView, false)
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentBatchDeleteTableBinding.bind(view)
        return view
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set in onStart because the dialog window is sized by then; the dialog fills the screen
        // over a transparent background.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        RecyclerViewUitl.setVertcal(binding.areaRw)
        RecyclerViewUitl.setVertcal(binding.Rw)
        adapter = object : QuickAdapter<TableInfoModel>(mTableList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_select
            }

            override fun convert(holder: VH?, data: TableInfoModel, position: Int) {
                holder?.setText(R.id.shopNameTv, data.tableNm)
                (holder?.getView(R.id.selectIv) as? ImageView)
                    ?.isSelected = selectTableList.contains(data)
                holder?.itemView?.setOnClickListener {
                    // add returns false when the table is already selected, so a second tap
                    // removes it, giving a toggle.
                    if (!selectTableList.add(data)) {
                        selectTableList.remove(data)
                    }
                    textShow()
                    notifyItemChanged(position)
                }
            }

        }
        binding.Rw.adapter = adapter

        // This local shadows the table adapter field; inside the lambdas below, this.adapter still
        // means the field.
        val adapter = object : QuickAdapter<EditAreaModel>(mAreaList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_area
            }

            override fun convert(holder: VH?, data: EditAreaModel, position: Int) {
                (holder?.itemView as TextView).run {
                    this.text = data.areaName
                    this.isSelected =
                        mCurrentAreaModel != null && data.areaId == mCurrentAreaModel?.areaId
                    // Redrawing every row clears the previous area's highlight, then the tables
                    // are refiltered for the new area.
                    setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        mCurrentAreaModel = data
                        notifyDataSetChanged()
                        loadTableList()
                        textShow()
                    }
                }
            }
        }
        binding.areaRw.adapter = adapter
        mAreaAdapter = adapter

        // With no areas, nothing is selected and the table list and noDataView are left untouched.
        if (mAreaList.isNotEmpty()) {
            mCurrentAreaModel = mAreaList.first()
            binding.areaNmTv.text = mCurrentAreaModel?.areaName
            if (mCurrentAreaModel != null) loadTableList()
        }
        binding.groupSelectTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val text = binding.groupSelectTv.text.toString()
            // 全选 or 取消全选
            if (cancelSelectTxt == text) {
                // Clearing removes only this area's tables, so picks in other areas survive;
                // select-all likewise adds only this area's tables.
                this@BatchDeleteTableFragment.mTableList.forEach {
                    this.selectTableList.remove(it)
                }
            } else {
                this.selectTableList.addAll(this.mTableList)
            }
            textShow()
            this.adapter?.notifyDataSetChanged()
        }
        binding.groupSelectTv.text = allText
        binding.groupSelectTv.setTextColor(FyRes.getColor(R.color.nav_color))
        binding.titleBar.setLeftClickListener {
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (selectTableList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_shan_chu_de_zhuo_tai_i))
                return@setOnClickListener
            }
            CommomDialog(
                context,
                I18nUtils.getString(R.string.que_ren_shi_fou_shan_chu_suo_xuan_fen_zu_j)
            ).apply {
                setPositiveButton(I18nUtils.getString(R.string.confirm))
                setNegativeButton(I18nUtils.getString(R.string.cancel))
                // which is true only for the positive button; the dialog is dismissed either way.
                setListener { dialog, which ->
                    if (which) sumbit()
                    dialog.dismiss()
                }
            }.show()
        }
    }

    // 根据当前区域桌台是否已全部选中，更新全选按钮的文字和颜色
    private fun textShow() {
        // Starts false for an empty area, so it shows the select-all text. return@forEach only
        // skips to the next item, but any unselected table still sets false. Example: 3 tables
        // with 2 selected gives false, so allText is shown.
        var flag = mTableList.isNotEmpty()
        this.mTableList.forEach { model ->
            if (!selectTableList.contains(model)) {
                flag = false
                return@forEach
            }
        }
        // Keeps the area title in step, since area taps call this without setting areaNmTv
        // themselves.
        binding.areaNmTv.text = mCurrentAreaModel?.areaName
        if (flag) {
            binding.groupSelectTv.text = cancelSelectTxt
            binding.groupSelectTv.setTextColor(FyRes.getColor(R.color.color_c11))
        } else {
            binding.groupSelectTv.text = allText
            binding.groupSelectTv.setTextColor(FyRes.getColor(R.color.nav_color))
        }
    }

    private fun loadTableList() {
        // Runs on the main thread within the view's lifecycle. It keeps the tables whose areaId
        // equals the current area's, and a null current area matches only tables with a null
        // areaId.
        lifecycleScope.launch {
            mTableList.clear()
            originTableList.forEach { it ->
                if (mCurrentAreaModel?.areaId == it.areaId) {
                    mTableList.add(it)
                }
            }
            if (mTableList.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.Rw.visibility = View.GONE
            } else {
                // Returns to the top so a new area's list does not open at the previous scroll
                // offset.
                binding.Rw.smoothScrollToPosition(0)
                binding.noDataView.visibility = View.GONE
                binding.Rw.visibility = View.VISIBLE
            }
            textShow()
            // The area-row lambda calls this.adapter, which resolves to the table adapter field,
            // so this refresh reaches the table rows.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun sumbit() {
        // The callback gets a list copy of the selection, and status.msg is toasted on success and
        // failure alike.
        DataManager.getInstance()
            .batchDeteleTable(selectTableList.toMutableList()) { status ->
                if (status.success) {
                    // The listener is told before dismiss, so the caller can refresh its tables
                    // while this dialog closes.
                    listener?.onDetele()
                    dismiss()
                }
                AppInfoUtils.toast(status.msg)
            }
    }

}
