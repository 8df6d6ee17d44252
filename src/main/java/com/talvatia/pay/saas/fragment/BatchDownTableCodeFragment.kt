/*
 * Shows a full-screen dialog where the user picks tables area by area and then saves their code
 * images once storage permission is granted. The caller fills mAreaList and originTableList before
 * the view is created. initViews then selects the first area, and loadTableList copies that area's
 * tables into mTableList, which backs the table adapter. Taps toggle tables in selectTableList, a
 * set that spans all areas. textShow rebuilds the count, the global checkbox and the per-area
 * label from that set, and the save button reaches sumbit through the permission callbacks.
 */
package com.talvatia.pay.saas.fragment

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentBatchDownTableCodeBinding
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FileUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.util.FyRes

import java.util.Arrays

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.EasyPermissions

/**
 * Also serves as the dialog key listener and the EasyPermissions callback, so both the back key
 * and permission results come back into this class.
 */
class BatchDownTableCodeFragment: AppCompatDialogFragment(), DialogInterface.OnKeyListener,
        EasyPermissions.PermissionCallbacks {
    private var mAreaAdapter: QuickAdapter<EditAreaModel>? = null
    lateinit var binding: FragmentBatchDownTableCodeBinding
    var listener: BatchDeleteTableFragment.OnDeteleListener? = null
    internal var adapter: QuickAdapter<TableInfoModel>? = null
    val MEG_QUERY_GOODS = 100
    /**
     * Holds only the current area's tables. The table adapter is built over this same list object,
     * so loadTableList clears and refills it in place.
     */
    private val mTableList = mutableListOf<TableInfoModel>()
    //选中的分区
    private var mCurrentAreaModel: EditAreaModel? = null

    // 传入的所有餐桌
    var originTableList = mutableListOf<TableInfoModel>()

    // 已选择的餐桌
    internal val selectTableList = mutableSetOf<TableInfoModel>()
    var btnTxt = I18nUtils.getString(R.string.que_ding)
    /**
     * The area label shows one of these two texts, and its click handler picks add or remove by
     * comparing the current text with allText.
     */
    val allText = I18nUtils.getString(R.string.ben_zu_quan_xuan)
    val cancelSelectTxt = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
    var mAreaList = mutableListOf<EditAreaModel>()
    var allmTableList = mutableSetOf<Long>()


    /**
     * Runs on each start to make the dialog window transparent and full screen.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    companion object {
        fun newInstance(): BatchDownTableCodeFragment {
            return BatchDownTableCodeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through the fragment's own layoutInflater with no parent, not through the
        // passed inflater. Padding is cleared on the root and the window decor so the content
        // reaches the window edges.
        binding = FragmentBatchDownTableCodeBinding.inflate(layoutInflater)
        val window = dialog?.window
        binding.root.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    fun initViews() {

        // typeRw lists the areas and Rw lists the current area's tables.
        RecyclerViewUitl.setVertcal(binding.typeRw)
        RecyclerViewUitl.setVertcal(binding.Rw)


        adapter = object : QuickAdapter<TableInfoModel>(mTableList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_select
            }

            // The icon's selected state mirrors membership in selectTableList. The downloaded text
            // appears only when loadTableList has set picIsExist to true.
            override fun convert(holder: VH?, data: TableInfoModel, position: Int) {
                holder?.setText(R.id.shopNameTv, data.tableNm)
                val selectIv = holder?.getView<ImageView>(R.id.selectIv)
                val downTxt = holder?.getView<TextView>(R.id.downTxt)
                if (data.picIsExist) {
                    selectIv?.visibility = View.VISIBLE
                    downTxt?.text = I18nUtils.getString(R.string.yi_xia_zai)
                } else {
                    downTxt?.text = ""
                    selectIv?.visibility = View.VISIBLE
                }
                selectIv?.isSelected = selectTableList.contains(data)
                holder?.itemView?.setOnClickListener {
                    // Set.add returns false when the table is already present, so the same tap
                    // removes it instead. For example, an unselected table is added on the first
                    // tap and removed on the second.
                    if (!selectTableList.add(data)) {
                        selectTableList.remove(data)
                    }
                    textShow()
                    notifyItemChanged(position)
                }

            }

        }
        binding.Rw.adapter = adapter


        binding.includeTitleBarLayout.setLeftClickListener {
            dismiss()
        }



        binding.typeAllSelectTv.text=allText
        binding.typeAllSelectTv.setTextColor(FyRes.getColor(R.color.nav_color))
        binding.typeAllSelectTv.setOnClickListener {
            if(!ClickUtils.isFastDoubleClick()&&!isDetached){
                // Acts only on the current area: every table in mTableList is either added or
                // removed, and selections in other areas stay as they are. textShow then flips the
                // label to match the new state.
                if(allText==binding.typeAllSelectTv.text.toString()){
                    selectTableList.addAll(mTableList)
                }else{
                    mTableList.forEach {
                        selectTableList.remove(it)
                    }
                }
                adapter?.notifyDataSetChanged()
                textShow()
                binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge,
                        selectTableList.size)
            }
        }

        mAreaAdapter = object : QuickAdapter<EditAreaModel>(mAreaList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_area
            }

            // Area rows are bound as plain TextViews. A row is highlighted when its areaId equals
            // the current area's areaId.
            override fun convert(holder: VH?, data: EditAreaModel, position: Int) {
                val tv = holder?.itemView as TextView
                tv.text = data.areaName
                tv.isSelected = mCurrentAreaModel != null && data.areaId == mCurrentAreaModel?.areaId
                tv.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // Rebinds every row so the highlight moves, then reloads mTableList for the
                    // newly chosen area.
                    mCurrentAreaModel = data
                    notifyDataSetChanged()
                    loadTableList()
                    textShow()
                }
            }
        }
        binding.typeRw.adapter = mAreaAdapter
        // Works only if mAreaList was filled before the view was created; with an empty list, no
        // area is chosen and no tables load. typeNameTv is set only here, not on later area
        // clicks.
        if (mAreaList.isNotEmpty()) {
            mCurrentAreaModel = mAreaList.first()
            binding.typeNameTv.text = mCurrentAreaModel?.areaName
            if (mCurrentAreaModel != null) {
                loadTableList()
            }
        }


        binding.includeTitleBarLayout.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            back()
        }
        binding.allSelectFl.setOnClickListener {
            // The global checkbox covers all of originTableList across every area. If it is
            // checked, the whole selection is cleared; otherwise all tables are added and the area
            // label switches to cancelSelectTxt.
            val select = if (binding.allSelectCb.isChecked) {
                selectTableList.clear()
                false
            } else {
                selectTableList.addAll(originTableList)
                binding.typeAllSelectTv.text = cancelSelectTxt
                binding.typeAllSelectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_c11))
                true
            }
            binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge, selectTableList.size)
            binding.allSelectCb.isChecked = select
            adapter?.notifyDataSetChanged()
            mAreaAdapter?.notifyDataSetChanged()
        }
        binding.selectedBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // sumbit runs only through onPermissionsGranted. That happens immediately when storage
            // permission is already held, or after the user grants it.
            appRequestPermissions(permissions, I18nUtils.getString(R.string.bao_cun_tu_pian_dxu_yao_cun_chu_quan_xian), 0)
        }
    }

    protected var permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    fun appRequestPermissions(perms: Array<String>, prompt: String?, requestCode: Int) {
        // When every perm is already held, the grant callback is called directly with the same
        // list, so both cases end in the same place. Otherwise EasyPermissions asks the user, and
        // the answer returns through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            onPermissionsGranted(requestCode, Arrays.asList(*perms))
        } else {
            EasyPermissions.requestPermissions(this, prompt!!, requestCode, *perms)
        }
    }


    /**
     * 按当前分区筛选餐桌并刷新列表
     */
    private fun loadTableList() {
        // Runs in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed. Each matching table's picIsExist flag is refreshed from a file named tableNm
        // plus _code.jpg; a table named A1 is checked as A1_code.jpg. The flag is written onto the
        // shared model objects in originTableList.
        lifecycleScope.launch {
            mTableList.clear()
            originTableList.forEach {
                if (mCurrentAreaModel?.areaId == it.areaId) {
                    it.picIsExist = FileUtils.hasFile(context, it.tableNm + "_code.jpg")
                    mTableList.add(it)
                }
            }
            // An empty area shows emptyDataView in place of the list. A non-empty area scrolls
            // back to the top, because the list content has been replaced.
            if (mTableList.isEmpty()) {
                binding.emptyDataView.visibility = View.VISIBLE
                binding.Rw.visibility = View.GONE
            } else {
                binding.Rw.smoothScrollToPosition(0)
                binding.emptyDataView.visibility = View.GONE
                binding.Rw.visibility = View.VISIBLE
            }
            textShow()
            adapter?.notifyDataSetChanged()
        }
    }


    fun sumbit() {
        // An empty selection stops here with a toast, before any dialog is shown.
        if (selectTableList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_zhuo_tai_i))
            return
        }
        ActivityManager.getInstance().showDialog()
        lifecycleScope.launch {
            // flow runs TableCodeImageSaver as the emitting block, and exceptions from it go to
            // TableCodeSaveErrorLogger. TableCodeSaveCompletionHandler runs when the flow ends,
            // whether normally or after the catch step, and SavedTableCodeCollector receives each
            // emitted value.
            flow(TableCodeImageSaver(this@BatchDownTableCodeFragment))
                .catch(TableCodeSaveErrorLogger())
                .onCompletion(TableCodeSaveCompletionHandler(this@BatchDownTableCodeFragment))
                .collect(SavedTableCodeCollector(this@BatchDownTableCodeFragment))
        }
    }

    fun back() {
        dismiss()
    }

    internal fun textShow() {
        // all ends true only when the current area has tables and every one of them is selected.
        // For example, 3 of 3 selected shows cancelSelectTxt, while 2 of 3, or an empty area,
        // shows allText.
        var all = mTableList.isNotEmpty()
        mTableList.forEach {
            if (!selectTableList.contains(it)) {
                all = false;
                return@forEach
            }
        }
        // The global checkbox compares sizes only: 10 selected out of 10 tables in originTableList
        // checks it, whichever areas they came from.
        if (selectTableList.size == originTableList.size) {
            binding.allSelectCb.isChecked = true
        } else {
            binding.allSelectCb.isChecked = false
        }
        binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge,
                selectTableList.size)

        if (all) {
            binding.typeAllSelectTv.text = cancelSelectTxt
            binding.typeAllSelectTv.setTextColor(FyRes.getColor(R.color.color_c11))
        } else {
            binding.typeAllSelectTv.text = allText
            binding.typeAllSelectTv.setTextColor(FyRes.getColor(R.color.nav_color))

        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the dialog and the key is consumed; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Reached both from appRequestPermissions and after a grant, making this the single entry
        // point into sumbit.
        sumbit()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }
}
