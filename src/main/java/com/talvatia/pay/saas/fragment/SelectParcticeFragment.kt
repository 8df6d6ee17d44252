/*
 * Shows a full-screen dialog for picking items from a two-level list, with groups on the left and
 * the current group's items on the right. getData fills mlist with the groups and allDatas with a
 * flat list of every item, and tapping a group copies its items into detialList. Every pick lives
 * in the single selectSet, which the left badges, right checkboxes, per-group toggle, global
 * toggle and counters all read. After each change, handleNoView recomputes the counters and toggle
 * text, and then the adapters are refreshed. When the user confirms, the listener gets the picked
 * items; setList only seeds selectSet and does not redraw anything.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSelectParcticeBinding
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 选择做法
 */
class SelectParcticeFragment : AppCompatDialogFragment() {

    companion object {
        /**
         * Each read builds a new fragment, so two reads never give the same instance.
         */
        val instance: SelectParcticeFragment
            get() = SelectParcticeFragment()

    }

    lateinit var binding: FragmentSelectParcticeBinding
    private var listener: OnComfirmListener? = null
    /**
     * Groups behind the left list; filled once by the load coroutine.
     */
    private val mlist = mutableListOf<ShopSpecModel>()
    private var adapter: QuickAdapter<ShopSpecModel>? = null
    private var detailAdapter: QuickAdapter<ShopSpecItemModel>? = null
    /**
     * Items of the current group behind the right list; cleared and refilled by
     * addDataToRightList.
     */
    private val detialList = mutableListOf<ShopSpecItemModel>()
    private var currentParentModel: ShopSpecModel? = null
    /**
     * Every item across all groups; the global all-select state is judged by comparing selectSet's
     * size to this list's size.
     */
    private val allDatas = mutableListOf<ShopSpecItemModel>()
    /**
     * Picks from all groups in one set; a set keeps re-adding an item from select-all harmless.
     */
    private val selectSet = mutableSetOf<ShopSpecItemModel>()
    val ALL_SELECT_TXT = I18nUtils.getString(R.string.quan_xuan)
    val CANCEL_ALL_SELECT_TXT = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
    /**
     * Lazily created on first use, which happens in the left adapter's convert when deciding
     * whether to show the source label.
     */
    val mUserModel: UserModel by lazy(SelectParcticeUserModelProvider)

    interface OnComfirmListener {
        fun selectCallBack(selectList: List<ShopSpecItemModel>)
    }

    fun setListener(listener: OnComfirmListener?) {
        this.listener = listener
    }

    /**
     * Replaces the whole selection with the given set, and a null set leaves it empty; views only
     * show it on their next bind or refresh.
     */
    fun setList(cacheSet: Set<ShopSpecItemModel>?) {
        selectSet.clear()
        if (cacheSet != null) {
            selectSet.addAll(cacheSet)
        }

    }

    /**
     * Makes the dialog window transparent, full-screen and centred, so the layout draws its own
     * background.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog's content view, or the container, is passed only so layout params resolve;
        // false keeps the view unattached because the dialog attaches it.
        val window = dialog?.window
        val view = inflater.inflate(
            R.layout.fragment_select_parctice,
            window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false
        )
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentSelectParcticeBinding.bind(view)
        return view
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.alreadySelectCountTv.visibility = View.VISIBLE
        RecyclerViewUitl.setVertcal(binding.propertBigRw)
        RecyclerViewUitl.setVertcal(binding.propertiesRw)
        binding.titleTv.text = I18nUtils.getString(R.string.qing_xuan_ze_zuo_fa)
        //数据类型
        val specAdapter = object : QuickAdapter<ShopSpecModel>(mlist) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_layout_web_product_type
            }

            override fun convert(
                holder: VH?,
                data: ShopSpecModel,
                position: Int
            ) {
                val topCountTv = holder?.getView<TextView>(R.id.topCountTv)//数量
                val topBtn = holder?.getView<CheckBox>(R.id.topBtn)
                val line = holder?.getView<View>(R.id.line)
                val sourceType = holder?.getView<TextView>(R.id.sourceType)//来源类型
                val root = holder?.getView<View>(R.id.rootView)
                val addBtn = holder?.getView<TextView>(R.id.addBtn)
                root?.visibility = View.VISIBLE
                addBtn?.visibility = View.GONE
                topBtn?.text = data.specName
                holder?.getView<TextView>(R.id.typeNameTv)?.text = data.specName
                // Highlights only the row whose group is currently shown on the right.
                root?.isSelected = data == currentParentModel
                //重置
                topCountTv?.visibility = View.GONE
                //有选中
                val size = data.detailList?.count { selectSet.contains(it) } ?: 0

                if (size > 0) {
                    topCountTv?.visibility = View.VISIBLE
                    topCountTv?.text = size.toString()
                }

                sourceType?.visibility = View.GONE
                //白名单是否展示来源
                if (mUserModel.isWhiteMchntFlag && !TextUtils.isEmpty(mUserModel.shopId) && !mUserModel.isSingleShop && !data.tmDefinePracticeType) {
                    sourceType?.visibility = View.VISIBLE
                    if (data.isHQSource()) {
                        sourceType?.text = I18nUtils.getString(R.string.zong_bu_lai_yuan)
                    } else {
                        sourceType?.text = I18nUtils.getString(R.string.men_dian_lai_yuan)
                    }
                }

                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Re-tapping the current group does nothing, which skips rebuilding the right
                    // list.
                    if (data == currentParentModel) {
                        return@setOnClickListener
                    }
                    // currentParentModel must be set before handleNoView, because that method
                    // reads it for the group count and toggle text.
                    currentParentModel = data
                    addDataToRightList(data.detailList)
                    handleNoView()
                    notifyDataSetChanged()
                    detailAdapter?.notifyDataSetChanged()
                }
            }
        }

        binding.propertBigRw.adapter = specAdapter
        adapter = specAdapter
        val detailAdapterLocal = object : QuickAdapter<ShopSpecItemModel>(detialList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_small_properties
            }

            override fun convert(
                holder: VH?,
                data: ShopSpecItemModel?,
                position: Int
            ) {
                holder?.setText(R.id.nameTv, data?.detailDesc)
                val selectCb = holder?.getView<CheckBox>(R.id.selectCb)
                val root = holder?.getView<View>(R.id.rootView)
                val addBtn = holder?.getView<TextView>(R.id.addBtn)
                val sourceTypeTv = holder?.getView<TextView>(R.id.sourceTypeTv)//属性来源标识
                root?.visibility = View.VISIBLE
                addBtn?.visibility = View.GONE

                //選中状态
                selectCb?.isChecked = false
                // A recycled row can carry an old checked state, so the state is always set again
                // from selectSet.
                selectCb?.isChecked = selectSet.contains(data)
                if (data != null) {
                    holder?.itemView?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick(100)) {
                            return@setOnClickListener
                        }
                        // The toggle follows the checkbox's displayed state: unchecked adds the
                        // item to selectSet, and checked removes it.
                        if (selectCb?.isChecked == false) {
                            data.let { it1 -> selectSet.add(it1) }
                            selectCb?.isChecked = true
                        } else {
                            data.let { it1 -> selectSet.remove(it1) }
                            selectCb?.isChecked = false
                        }
                        handleNoView()
                        // Only sizes are compared, so with 3 items in total, 3 picks mark the
                        // global box and 2 clear it.
                        binding.allSelectCb.isChecked = selectSet.size == allDatas.size
                        // The left list is redrawn so its badge counts follow the new pick.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.propertiesRw.adapter = detailAdapterLocal
        detailAdapter = detailAdapterLocal

        // Loads only when mlist is empty, so a view rebuilt on the same fragment reuses the groups
        // it already has.
        lifecycleScope.launch {//数据重置
            if (mlist.isEmpty()) {
                ActivityManager.getInstance().showDialog()
                allDatas.clear()
                getData().apply {
                    mlist.addAll(first)
                    allDatas.addAll(second)
                }
                if (allDatas.isNotEmpty()) {
                    // The global select-all bar is shown only when there is at least one item.
                    binding.allSelectCb.post { binding.allSelectFl.visibility = View.VISIBLE }
                }

            }

            if (mlist.isEmpty()) {
                binding.propertBigRw.visibility = View.INVISIBLE
            } else {
                binding.propertBigRw.visibility = View.VISIBLE
                detialList.clear()
                // The first group starts as current, so the right list is filled as soon as data
                // arrives.
                currentParentModel = mlist.first()
                addDataToRightList(currentParentModel?.detailList)
            }

            handleNoView()
            adapter?.notifyDataSetChanged()
            detailAdapter?.notifyDataSetChanged()
        }

        binding.backIv.setOnClickListener {
            dismiss()
        }

        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Asks for confirmation; the listener is called only on the positive button, but both
            // buttons close this fragment.
            val commomDialog = CommomDialog(activity, I18nUtils.getString(R.string.que_ren_ci_ci_bian_ji_j))
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.que_ding)).setNegativeButton(I18nUtils.getString(R.string.cancel)).setListener { dialog, which ->
                if (which) {
                    // A new list is handed out, so the receiver does not hold selectSet itself.
                    listener?.selectCallBack(selectSet.toMutableList())
                }

                dismiss()
                dialog.dismiss()
            }
            commomDialog.show()
        }

        // Works across all groups: if the box is checked, every pick is cleared; otherwise every
        // item from allDatas is added.
        binding.allSelectFl.setOnClickListener {
            if (binding.allSelectCb.isChecked) {
                selectSet.clear()
                binding.textSw.text = ALL_SELECT_TXT
                binding.allSelectCb.isChecked = false
            } else {
                ActivityManager.getInstance().showDialog()
                selectSet.addAll(allDatas)
                binding.textSw.text = CANCEL_ALL_SELECT_TXT
                ActivityManager.getInstance().dismissDialog()
                binding.allSelectCb.isChecked = true
            }
            handleNoView()
            adapter?.notifyDataSetChanged()
            detailAdapter?.notifyDataSetChanged()
        }

        binding.textSw.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (currentParentModel == null) {
                return@setOnClickListener
            }

            // The toggle's current text picks the action, and handleNoView keeps that text in line
            // with whether the current group is fully picked.
            if (ALL_SELECT_TXT == binding.textSw.text) {//當前全選;否則取消全選
                currentParentModel.apply {
                    // Only the items of the current group are added, so picks in other groups stay
                    // as they are.
                    detialList.forEach {
                        selectSet.add(it)
                    }
                }

                binding.textSw.text = CANCEL_ALL_SELECT_TXT
                // Marks the global box only once this group's items complete the whole set, for
                // example when picking the last 4 of 10 items.
                if (selectSet.size == allDatas.size) {
                    binding.allSelectCb.isChecked = true
                }

            } else {
                currentParentModel.apply {
                    detialList.forEach {
                        selectSet.remove(it)
                    }
                }
                binding.textSw.text = ALL_SELECT_TXT
                // Removing any items means not everything is picked, so the global box is always
                // cleared.
                binding.allSelectCb.isChecked = false
            }
            adapter?.notifyDataSetChanged()
            detailAdapter?.notifyDataSetChanged()
            handleNoView()
        }
    }


    /** 第二级添加数据 **/
    private fun addDataToRightList(list: MutableList<ShopSpecItemModel>?) {
        // With a null list this leaves detialList empty, and handleNoView then shows the no-data
        // view.
        detialList.clear()
        list?.apply { detialList.addAll(this) }
    }

    /** 处理状态 **/
    private fun handleNoView() {
        // An empty right list hides the header and the list and shows the placeholder instead.
        if (detialList.isEmpty()) {
            binding.topLl.visibility = View.GONE
            binding.noDataView.visibility = View.VISIBLE
            binding.propertiesRw.visibility = View.INVISIBLE
        } else {
            binding.topLl.visibility = View.VISIBLE
            binding.propertiesRw.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }

        currentParentModel?.let {
            //右侧顶部
            binding.countTv.text =
                I18nUtils.getString(R.string.gong_yisge, it.detailList.size)
            //選中状态
            val size1 = it.detailList.count { selectSet.contains(it) }

            if (it.detailList.size != size1) {//未全部选中時显示全选
                binding.textSw.text = ALL_SELECT_TXT
                binding.textSw.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_c12
                    )
                )
            } else {
                binding.textSw.text = CANCEL_ALL_SELECT_TXT
                binding.textSw.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_hign
                    )
                )
            }
        }

        //已经选择
        binding.alreadySelectCountTv.text =
            I18nUtils.getString(R.string.yi_xuan_yisge, selectSet.size)

    }

    /**
     * The coroutine suspends until the handler holding its continuation resumes it, and returns
     * the groups first and the flat item list second.
     */
    suspend fun getData(): Pair<List<ShopSpecModel>, List<ShopSpecItemModel>> {
        return suspendCancellableCoroutine {
            DataManager.getInstance().loadParcticeData(LoadParcticeDataHandler(it))
        }

    }
}
