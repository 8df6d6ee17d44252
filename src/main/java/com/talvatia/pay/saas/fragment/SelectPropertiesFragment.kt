/*
 * Shows a full-screen dialog with two lists: groups (ShopSpecModel) on the left and the items
 * (ShopSpecItemModel) of the current group on the right, where the user ticks items per group. All
 * choices live in selectMap, keyed by group. Each click handler edits that map, then calls
 * handleNoView and notifies the adapters, so the counters, the per-group toggle text and the check
 * boxes are redrawn from it. When the permission and merchant checks pass, a marker item carrying
 * defaultId is appended to the right list and drawn as an add button. Submit asks for
 * confirmation, fills missing choice settings on each selected group and passes the groups that
 * have items to OnComfirmListener.
 */
package com.talvatia.pay.saas.fragment

import android.annotation.SuppressLint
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
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.databinding.FragmentSelectProductPropertiesBinding
import com.talvatia.pay.saas.fragment.product.AddSmallSpecFragment
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.talvatia.pay.saas.constants.MenuId

/**
 * Selections seeded through setList show up only for loaded groups that match their keys by
 * equals/hashCode, because selectMap is a plain map.
 */
class SelectPropertiesFragment : AppCompatDialogFragment() {
    private var listener: OnComfirmListener? = null
    lateinit var binding: FragmentSelectProductPropertiesBinding
    /**
     * Non-null only when the permission and merchant checks in onViewCreated pass;
     * addDataToRightList appends it after the real items.
     */
    private var defaultRightModel: ShopSpecItemModel? = null
    /**
     * Built under the same conditions as defaultRightModel; the load step does not auto-select a
     * first group that carries defaultId.
     */
    var defaultLeftModel: ShopSpecModel? = null
    /**
     * Backs the left SpecGroupAdapter; it is read only after the loader coroutine has been
     * awaited.
     */
    var mlist: MutableList<ShopSpecModel> = mutableListOf()
    var currentParentModel: ShopSpecModel? = null
    private var adapter: QuickAdapter<ShopSpecModel>? = null
    /**
     * Backs the right adapter; whether it is empty decides between the list and the no-data view
     * in handleNoView.
     */
    private val detialList = mutableListOf<ShopSpecItemModel>()
    var detailAdapter: QuickAdapter<ShopSpecItemModel>? = null
    /**
     * Compared with selectMap.size to set the global select-all check box; select-all puts every
     * entry of this list into selectMap.
     */
    var allDatas: MutableList<ShopSpecModel> = mutableListOf()

    /**
     * The item click handler removes a key once its list becomes empty, so after item clicks the
     * size counts groups with at least one chosen item.
     */
    var selectMap: MutableMap<ShopSpecModel, LinkedList<ShopSpecItemModel>> = mutableMapOf()

    /**
     * The toggle's current state is read back by comparing textSw.text with these two strings.
     */
    val ALL_SELECT_TXT = I18nUtils.getString(R.string.quan_xuan)
    val CANCEL_ALL_SELECT_TXT = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
    fun setListener(listener: OnComfirmListener?) {
        this.listener = listener
    }

    /**
     * Each value is a new LinkedList copy, so adding or removing items here does not change the
     * caller's detailList collections; a null set just leaves the map empty.
     */
    fun setList(cacheSet: Set<ShopSpecModel>?) {
        selectMap.clear()
        cacheSet?.forEach {
            selectMap[it.clone()] = LinkedList<ShopSpecItemModel>(it.detailList)
        }
    }

    /**
     * Marks the synthetic add entries; any item with this detailTempId is drawn as an add button
     * instead of a selectable row.
     */
    val defaultId = 1000000000L

    override fun onStart() {
        super.onStart()

        // A transparent background and match_parent layout let the fragment's own layout fill the
        // whole screen.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    var mSpecType: String = "00"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            // Falls back to "00" when no SPEC_TYPE argument was given.
            mSpecType = it.getString(SPEC_TYPE, "00")
        }
        // The dialog content view is used only for layout params; attachToRoot is false, so the
        // view is returned unattached.
        val view =inflater.inflate(
            R.layout.fragment_select_product_properties,
            dialog?.window?.findViewById(android.R.id.content) ?: container,
            false
        )
        view.setPadding(0, 0, 0, 0)
        // Removes the window decor padding so the full-screen layout reaches the edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentSelectProductPropertiesBinding.bind(view)
        return view
    }

    /**
     * Resolved lazily through the provider on first access, which happens in the permission checks
     * below.
     */
    val mUserModel: UserModel by lazy(SelectPropertiesUserModelProvider)

    /**
     * "02" selects the other branch for the title, the permission id, the marker texts and the
     * default settings applied on submit.
     */
    fun isFeeding(): Boolean{
        return "02" == mSpecType
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.alreadySelectCountTv.visibility = View.VISIBLE
        RecyclerViewUitl.setVertcal(binding.propertBigRw)
        RecyclerViewUitl.setVertcal(binding.propertiesRw)
        if(isFeeding()){
            binding.titleTv.text = I18nUtils.getString(R.string.qing_xuan_ze_jia_liao)
            // Marker entries exist only when the menu permission holds and either merchant flag is
            // true or the shop id is empty; otherwise no add button appears.
            if(AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_ADD_FEEDING_MANAGER_ID) && (mUserModel.isWhiteMchntFlag() || mUserModel.is31WhiteMchntFlag() || TextUtils.isEmpty(
                    mUserModel.getShopId()
                ))){
                defaultLeftModel = ShopSpecModel()
                defaultLeftModel?.let {
                    it.specTempId = defaultId
                    it.specName = I18nUtils.getString(R.string.xin_zeng_da_lei)
                }
                defaultRightModel = ShopSpecItemModel().also {
                    it.detailTempId = defaultId
                    it.detailDesc =  I18nUtils.getString(R.string.xin_zeng_xiao_lei)
                }
            }
        }else{
            binding.titleTv.text =  I18nUtils.getString(R.string.qing_xuan_ze_shu_xing)
            if(AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_FREATURE_MANAGER_ID) && (mUserModel.isWhiteMchntFlag() || mUserModel.is31WhiteMchntFlag() || TextUtils.isEmpty(
                    mUserModel.getShopId()
                ))){
                defaultLeftModel = ShopSpecModel()
                defaultLeftModel?.let {
                    it.specTempId = defaultId
                    it.specName = I18nUtils.getString(R.string.xin_zeng_shu_xing)
                }
                defaultRightModel = ShopSpecItemModel().also {
                    it.detailTempId = defaultId
                    it.detailDesc =  I18nUtils.getString(R.string.xin_zeng_shu_xing_xi_fen)
                }
            }
        }
        adapter = SpecGroupAdapter(this, mlist)
        binding.propertBigRw.adapter = adapter
        //右边适配器
        detailAdapter = object : QuickAdapter<ShopSpecItemModel>(detialList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_small_properties
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: QuickAdapter.VH?, data: ShopSpecItemModel?, position: Int) {
                holder?.setText(R.id.nameTv, data?.detailDesc)
                val checkBox = holder?.getView<CheckBox>(R.id.selectCb)
                val rootView = holder?.getView<View>(R.id.rootView)
                val addBtn = holder?.getView<TextView>(R.id.addBtn)
                // A marker row hides the normal row and shows the add button, labelled with a "+"
                // prefix.
                if (data != null && data.detailTempId == defaultId) {
                    rootView?.visibility = View.GONE
                    addBtn?.visibility = View.VISIBLE
                    addBtn?.text = "+ ${data.detailDesc}"
                    addBtn?.setOnClickListener { v ->
                        onConvertClick(position, data, v)

                    }
                } else {
                    rootView?.visibility = View.VISIBLE
                    addBtn?.visibility = View.GONE
                    // Reset first because view holders are recycled; otherwise a box checked for
                    // an earlier item would stay checked.
                    checkBox?.isChecked = false
                    if (selectMap.containsKey(currentParentModel)) {
                        val list = selectMap[currentParentModel]
                        // contains relies on ShopSpecItemModel equality to find the item in the
                        // current group's selection.
                        checkBox?.isChecked = list?.contains(data) == true
                    }

                    // Each tap flips membership of this item based on the check box's current
                    // state.
                    if (data != null) holder?.itemView?.setOnClickListener {
                        // 防止连续点击
                        if (ClickUtils.isFastDoubleClick(100)) return@setOnClickListener
                        val checked = checkBox?.isChecked
                        // A group without an entry gets a new list, which is stored only if it
                        // ends up non-empty.
                        val list = selectMap[currentParentModel] ?: LinkedList()
                        if (checked == false) {
                            list.add(data)
                            checkBox?.isChecked = true
                        } else {
                            list.remove(data)
                            checkBox?.isChecked = false
                        }
                        // Dropping empty lists keeps the map free of groups with no choices.
                        if (list.isEmpty()) {
                            currentParentModel?.let { model ->
                                selectMap.remove(model)
                            }
                        } else {
                            currentParentModel?.let { model ->
                                selectMap[model] = list
                            }
                        }
                        // handleNoView below recomputes textSw from currentParentModel.detailList,
                        // so when a group is current its result is the text that stays.
                        if (detialList.size == list.size && detialList.isNotEmpty()) {
                            binding.textSw.text = CANCEL_ALL_SELECT_TXT
                        } else {
                            binding.textSw.text = ALL_SELECT_TXT
                        }
                        handleNoView()
                        // For example, three groups in allDatas and three keys in selectMap give a
                        // checked box.
                        binding.allSelectCb.isChecked = selectMap.size == allDatas.size
                        // The left list is refreshed so each group's display reflects the changed
                        // selection.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }


            // Opens AddSmallSpecFragment for the current group with the row position and marker
            // text, after the permission check; nothing opens when no group is current.
            private fun onConvertClick(position: Int, model: ShopSpecItemModel?, v: View) {
                if (ClickUtils.isFastDoubleClick()) return
                //权限控制
                if (!AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_PORERTIEA_MANAGER)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.men_dian_quan_xian_wei_kai_qi_dqing_lian_xi_guan_li_yuan_pei_zhi))
                    return
                }
                val small = currentParentModel?.run {
                    AddSmallSpecFragment.newInstance(
                        specTempId,
                        position,
                        model?.detailDesc,
                        false
                    )
                }
                // showNow commits at once, before setCallBack attaches NewSpecItemHandler to
                // receive the new item.
                small?.showNow(
                    childFragmentManager, "small_spec"
                )
                small?.setCallBack(NewSpecItemHandler(this@SelectPropertiesFragment))
            }
        }
        binding.propertiesRw.adapter = detailAdapter
        //右边数据
        lifecycleScope.launch {
            // The loader runs on the Default dispatcher; await suspends, so the code below resumes
            // in lifecycleScope after it finishes.
            async(Dispatchers.Default, block = SpecGroupLoader(this@SelectPropertiesFragment)).await()

            if (mlist.isEmpty()) {
                binding.propertBigRw.visibility = View.INVISIBLE
            } else {
                binding.propertBigRw.visibility = View.VISIBLE
                detialList.clear()
                // A first group carrying defaultId is not auto-selected, so the right list stays
                // cleared and handleNoView shows the no-data view.
                if (mlist.first().specTempId != defaultId) {
                    currentParentModel = mlist.first()
                    addDataToRightList(currentParentModel?.detailList)
                }
            }
            handleNoView()
            adapter?.notifyDataSetChanged()
            detailAdapter?.notifyDataSetChanged()
        }

        binding.apply {
            backIv.setOnClickListener {
                this@SelectPropertiesFragment.dismiss()
            }
            // 提交
            submitBtn.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Both buttons close both dialogs; only the positive button builds and sends the
                // result.
                CommomDialog(activity,I18nUtils.getString(R.string.que_ren_ci_ci_bian_ji_j))
                    .setPositiveButton( I18nUtils.getString(R.string.que_ding))
                    .setNegativeButton( I18nUtils.getString(R.string.cancel))
                    .setListener { dialog, which ->
                        if (which) {
                            val firstList = mutableListOf<ShopSpecModel?>()
                            selectMap.forEach { (spec, itemList) ->
                                spec.detailList = itemList
                                // Defaults apply only when multiChoice is empty; groups that
                                // already have settings keep them.
                                val isEmptyProductType = TextUtils.isEmpty(spec.multiChoice)
                                if(isEmptyProductType){//若是无商品分类信息
                                    if(isFeeding()){
                                        spec.multiChoice = "01"
                                        spec.isSupportMulChoice = true
                                        spec.maxChoiceCopies = -1
                                        spec.markupType = "01"
                                        spec.requiredCopies = 0
                                        spec.isRepeatSelect = "0"
                                    }else{
                                        spec.multiChoice = "00"
                                        spec.isSupportMulChoice = true
                                        spec.maxChoiceCopies = 1
                                        spec.markupType = "01"
                                        spec.requiredCopies = 1
                                        spec.isRepeatSelect = "0"
                                    }
                                }


                                // Groups with empty lists are left out, such as a group with no
                                // items added by select-all.
                                if (!itemList.isNullOrEmpty()) {
                                    spec.isRequired = "0"
                                    firstList.add(spec)
                                }
                            }
                            // filterNotNull also turns the list into the non-null type the
                            // listener expects.
                            listener?.selectCallBack(firstList.filterNotNull())
                        }
                        dismiss()
                        dialog.dismiss()
                    }.show()
            }

            // 全选
            allSelectFl.setOnClickListener {
                // The current box state picks the action: checked clears everything; unchecked
                // maps every group to a copy of its detailList.
                var selected = if (binding.allSelectCb.isChecked) {
                    selectMap.clear()
                    binding.textSw.text = ALL_SELECT_TXT
                    false
                } else {
                    // The progress dialog wraps a loop that runs on the main thread.
                    ActivityManager.getInstance().showDialog()
                    allDatas.forEach { p ->
                        selectMap[p] = LinkedList<ShopSpecItemModel>(p.detailList)
                    }
                    ActivityManager.getInstance().dismissDialog()
                    true
                }
                binding.allSelectCb.isChecked = selected
                handleNoView()
                adapter?.notifyDataSetChanged()
                detailAdapter?.notifyDataSetChanged()
            }
            //全选本行
            textSw.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (currentParentModel == null) return@setOnClickListener
                // The button text stands for the state: the select text means this group is not
                // yet fully chosen.
                if (ALL_SELECT_TXT == binding.textSw.text) {
                    currentParentModel?.let {
                        val list = LinkedList<ShopSpecItemModel>(it.detailList)
                        selectMap[it] = list
                        binding.textSw.text = CANCEL_ALL_SELECT_TXT
                        // The global box becomes checked only when every group now has an entry.
                        if (selectMap.size == allDatas.size) {
                            binding.allSelectCb.isChecked = true
                        }
                    }
                } else {
                    currentParentModel?.let {
                        selectMap.remove(it)
                        binding.textSw.text = ALL_SELECT_TXT
                        binding.allSelectCb.isChecked = false
                    }
                }
                adapter?.notifyDataSetChanged()
                detailAdapter?.notifyDataSetChanged()
                handleNoView()
            }
        }
    }


    /**
     * Syncs layout visibility, the current group's count and toggle, and the total selected count
     * with selectMap.
     */
    fun handleNoView() {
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
            binding.countTv.text = I18nUtils.getString(R.string.gong_yisge, it.detailList.size)
            val list = selectMap[it]
            // Full means equal sizes; for example, four items with four chosen gives the cancel
            // text in the orange colour.
            val result = list?.let { l ->
                it.detailList.size == l.size
            } ?: false
            if (!result) {
                binding.textSw.text = ALL_SELECT_TXT
                binding.textSw.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_c12))
            } else {
                binding.textSw.text = CANCEL_ALL_SELECT_TXT
                binding.textSw.setTextColor(ContextCompat.getColor(requireContext(),R.color.orange_hign))
            }
        }

        var count = 0
        // Sums across all groups; for example, groups holding 2 and 3 chosen items show 5.
        selectMap.values.forEach {
            count += it.size
        }
        binding.alreadySelectCountTv.text =
            I18nUtils.getString(R.string.yi_xuan_yisge, count)
    }

    /**
     * The marker goes last, so the add button renders below the items; a null list leaves only the
     * marker, if any.
     */
    fun addDataToRightList(list: MutableList<ShopSpecItemModel>?) {
        detialList.clear()
        list?.let {
            detialList.addAll(it)
        }
        defaultRightModel?.let {
            detialList.add(it)
        }
    }


    override fun onDetach() {
        super.onDetach()
    }

    interface OnComfirmListener {
        //返回当前列表下所选数据
        fun selectCallBack(selectList: List<ShopSpecModel>)
    }

    override fun dismiss() {
        super.dismiss()
    }
    companion object{
        const val SPEC_TYPE = "spec_type"
        /**
         * Stores specType in the arguments, where onCreateView reads it back into mSpecType.
         */
        fun getInstance(specType: String = "00"): SelectPropertiesFragment {
            return SelectPropertiesFragment().also {
                val bundle = Bundle()
                bundle.putString(SPEC_TYPE,specType)
                it.arguments = bundle
            }
        }
    }
}
