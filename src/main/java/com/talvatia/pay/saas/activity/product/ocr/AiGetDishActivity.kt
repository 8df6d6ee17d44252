/*
 * Shows the dishes from a menu recognition step as editable groups, lets the user fix them, and
 * then publishes them as products. initViews fills `list` from three sources: the intent's JSON, a
 * draft saved in MMKV under OCR_SAVE, and the manual type ids and `id=name` strings used for
 * grouping. That list is grouped into `groupList`, which the adapter renders and edits. After each
 * edit, updateListFromGroups rebuilds `list`. Publishing runs bacthAddGoodsInfo, then
 * createMissingTypes one group at a time, then doBatchAddGoods. "Save and continue" instead writes
 * the products to MMKV and finishes, so the next launch merges them back in.
 */
package com.talvatia.pay.saas.activity.product.ocr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.product.CreateProductNavigationActivity
import com.talvatia.pay.saas.activity.product.ProductManagerActivity
import com.talvatia.pay.saas.adapter.OCRGroupProductAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityAiGetDishBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.model.OCRGroupModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class AiGetDishActivity : BaseActivity() {

    /**
     * Inflated in onCreate, and every view access in the class goes through this binding.
     */
    lateinit var binding: ActivityAiGetDishBinding
    /**
     * Flat list of all dishes across groups. It decides the empty view at init and the first check
     * in bacthAddGoodsInfo, and it is only resynced from groupList by updateListFromGroups.
     */
    var list: MutableList<OCRDishModel> = mutableListOf()
    /**
     * MMKV key of the draft. Save-and-continue writes it, initViews reads and empties it, and a
     * successful publish resets it.
     */
    val OCR_SAVE = "save_ocr_data"

    var groupAdapter: OCRGroupProductAdapter? = null
    /**
     * Handed to the adapter at construction. Every in-place change to it here is followed by
     * refreshData, and it is also read directly by the save paths.
     */
    var groupList: MutableList<OCRGroupModel> = mutableListOf()
    /**
     * Filled from the launching intent and passed with manualTypeNameMap to
     * OCRGroupModel.groupFromList.
     */
    var manualTypeIds: MutableList<Long> = mutableListOf()
    var manualTypeNameMap: MutableMap<Long, String> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiGetDishBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    var pickImgDetegate: PickImgDetegate? = null
    /**
     * Set when a product's picture is tapped and read by the image listener, so only the most
     * recently tapped product receives the picked URL.
     */
    private var currentPicProductModel: OCRDishModel? = null  // 当前正在选择图片的产品

    /**
     * 创建不存在的分组，然后批量添加商品
     */
    private fun bacthAddGoodsInfo() {
        // Stops before any validation or dialog when nothing was recognised or restored.
        if (list.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cai_pin_yao_ti_jiao_iii))
            return
        }
        // 1.检验数据完整性
        val goodsNames = mutableSetOf<String>()
        // Reused across products and cleared for each one. Spec names therefore only need to be
        // unique within one product, while goodsNames spans every group. Example: two products
        // each with spec "Large" pass, but one product with two "Large" specs fails.
        var childGoodsNames: MutableSet<String> = mutableSetOf()
        for (g in groupList) {
            // A group still flagged needInputName, or one with an empty typeName, blocks the whole
            // submit.
            if (g.needInputName || TextUtils.isEmpty(g.typeName)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_fen_zu_ming_cheng_ii))
                return
            }
            for (gp in g.products) {
                if (TextUtils.isEmpty(gp.name)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.you_shang_pin_wei_shu_ru_ming_cheng_dqing_shu_ru_ii))
                    return
                }
                if (!goodsNames.add(gp.name!!)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.you_shang_pin_ming_cheng_zhong_fu_dqing_xiu_gai_ii))
                    return
                }
                childGoodsNames.clear()
                gp.specProductList?.let { l ->
                    for (s in l) {
                        if (TextUtils.isEmpty(s.specName)) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.you_zi_gui_ge_shang_pin_wei_shu_ru_ming_cheng_dqing_shu_ru_ii))
                            return
                        }
                        if (!childGoodsNames.add(s.specName!!)) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.you_zi_gui_ge_shang_pin_ming_cheng_zhong_fu_dqing_xiu_gai_ii))
                            return
                        }
                    }
                }
            }
        }
        // Shown only after validation passes. Every later failure path must dismiss it, either in
        // the callback below or inside doBatchAddGoods.
        ActivityManager.getInstance().showDialog()

        // 2. 收集需要创建的新分组（typeId == 0 且 typeName 非空）
        val newGroupsToCreate = groupList.filter { it.typeId == 0L && it.typeName.isNotEmpty() && it.typeIdList.isEmpty() }

        if (newGroupsToCreate.isNotEmpty()) {
            // 有新建分组需要先创建
            createMissingTypes(newGroupsToCreate, 0) { allSuccess ->
                if (allSuccess) {
                    doBatchAddGoods()
                } else {
                    ActivityManager.getInstance().dismissDialog()
                }
            }
        } else {
            // 没有新建分组，直接发布商品
            doBatchAddGoods()
        }
    }

    /**
     * 递归创建缺失的分组，全部完成后回调
     */
    private fun createMissingTypes(groups: List<OCRGroupModel>, index: Int, onComplete: (Boolean) -> Unit) {
        // Past the end, the chain reports success, so an empty list completes at once. Requests
        // run strictly one after another, because the next index starts only inside the previous
        // callback.
        if (index >= groups.size) {
            onComplete.invoke(true)
            return
        }
        val group = groups[index]
        // The first failure stops the chain and reports false. Groups created before it keep the
        // new ids written below.
        DataManager.getInstance().createProductType(group.typeName) { status ->
            if (status.success) {
                // A success without a positive Long id leaves the group and its products untouched
                // but still moves on to the next group.
                val typeId = status.obj as Long?
                if (typeId != null && typeId > 0) {
                    // 更新分组和对应商品的 typeId
                    group.newTypeId = true
                    group.typeId = typeId
                    group.typeIdList = mutableListOf(typeId)
                    // 同步更新该分组下所有商品的 typeId
                    for (p in group.products) {
                        p.typeId = typeId
                        p.typeIds = mutableListOf(typeId)
                    }
                }
                createMissingTypes(groups, index + 1, onComplete)
            } else {
                AppInfoUtils.toast(status.msg ?: I18nUtils.getString(R.string.chuang_jian_fen_zu_shi_bai))
                onComplete.invoke(false)
            }
        }
    }

    /**
     * 批量添加商品（所有分组都已有 typeId）
     */
    private fun doBatchAddGoods() {
        // Repeats the name uniqueness check across all groups. The dialog was opened by the
        // caller, so each early return dismisses it.
        val g = mutableSetOf<String>()
        val activity = this
        val addDataList = mutableListOf<AddProductData>()
        val allProducts = mutableListOf<OCRDishModel>()
        for (grp in groupList) {
            for (gp in grp.products) {
                allProducts.add(gp)
            }
        }
        for (v in allProducts) {
            var name = v.name
            if (TextUtils.isEmpty(name)) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_ming_cheng_bu_neng_wei_kong_dqing_shu_ru_i))
                return
            }
            if (!g.add(name!!)) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.cai_pin_bu_neng_zhong_fu_dqing_zhong_xin_bian_ji_i))
                return
            }

            // The unit is checked only here, so a missing unit is reported after any new groups
            // have already been created.
            if (TextUtils.isEmpty(v.unit)) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_cai_pin_mei_you_she_zhi_dan_wei_dqing_jian_cha_i))
                return
            }

            addDataList.add(AddProductData.newInstanceForBatch(v))
        }

        // All products go in a single request. status.msg is toasted immediately on both success
        // and failure.
        DataManager.getInstance().bacthAddGoodsInfo(addDataList) { status ->
            if (status.success) {
                // Two delayed steps run on the RecyclerView's handler: the product refresh at 500
                // ms, then at 1500 ms the cleanup and navigation.
                binding.productRw.postDelayed({
                    // 通知主页面刷新商品列表
                    ProductSyncManager.getInstance().nowUpdateProduct()
                }, 500L)
                binding.productRw.postDelayed({
                    ActivityManager.getInstance().dismissDialog()
                    // 清除缓存
                    MmkvUtil.setJson(OCR_SAVE, "")
                    // 移除创建相关的Activity，显示商品管理
                    ActivityManager.getInstance().removeActivity(CreateProductNavigationActivity::class.java)
                    ActivityManager.getInstance().removeActivity(AiHintActivity::class.java)
                    ActivityManager.getInstance().removeActivity(AiSetecltProductTypeActivity::class.java)
                    // Product management is reopened only if it was already in the stack, by
                    // removing the old instance and starting a new one. Otherwise no screen is
                    // started before this one finishes.
                    if (ActivityManager.getInstance().hasTheActivity(ProductManagerActivity::class.java)) {
                        ActivityManager.getInstance().removeActivity(ProductManagerActivity::class.java)
                        // 再打开商品管理
                        activity.startActivity(ProductManagerActivity::class.java)
                    }
                    // 关闭AI识别结果 -- AiGetDishActivity
                    activity.finish()
                }, 1500L)
            } else {
                ActivityManager.getInstance().dismissDialog()
            }
            AppInfoUtils.toast(status.msg)
        }
    }

    override fun initViews() {
        // Hides the keyboard as soon as the user starts dragging the list, so an open edit field
        // does not cover rows.
        binding.productRw.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    KeyboardUtils.hideInput(binding.editEt, getActivity())
                }
            }
        })
        val activity = this
        // The continue button stays visible only while the returned count is below 10. For
        // example, 9 shows it and 10 hides it. On failure the layout's default visibility stays.
        DataManager.getInstance().recognizeMenuTimes { status ->
            if (status.success) {
                val count = status.obj as Int?
                val times = count?.toString()?.toIntOrNull() ?: 0
                if (times < 10) {
                    binding.saveAndContinueBtn.visibility = View.VISIBLE
                } else {
                    binding.saveAndContinueBtn.visibility = View.GONE
                }
            }
        }

        // 1. 从 Intent 获取手动选中的分组ID和选中名称
        val manualIds = intent.getLongArrayExtra(INTENT_MANUAL_TYPE_IDS)
        if (manualIds != null) {
            manualTypeIds.addAll(manualIds.toList())
        }
        // 从 Intent 获取 typeId->typeName 映射
        val typeNameMapStrings = intent.getStringArrayListExtra(INTENT_TYPE_NAME_MAP)
        if (typeNameMapStrings != null) {
            for (entry in typeNameMapStrings) {
                // With limit 2, "12=Soup=Hot" gives key "12" and name "Soup=Hot". A non-numeric
                // key becomes 0L, and entries without "=" are skipped. This mirrors the format
                // written by toThere.
                val parts = entry.split("=", limit = 2)
                if (parts.size == 2) {
                    manualTypeNameMap[parts[0].toLongOrNull() ?: 0L] = parts[1]
                }
            }
        }

        // 2. 从 Intent 获取 OCR 结果列表数据
        val jsonStr = intent.getStringExtra(INTENT_GOODS_LIST)
        // A parse failure is only logged, so the screen continues with whatever the draft adds.
        try {
            val curList = ObjectJsonMapper.parseJsonList<OCRDishModel>(jsonStr, OcrResultListType())
            list.addAll(curList)
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.i("  parse OCR list exception   " + e.message)
        }

        // 3. 从 MMKV 获取 OCR 暂存数据
        try {
            // The draft is appended after the intent results and emptied right after reading, so
            // it is restored only once.
            val cacheData = MmkvUtil.get(OCR_SAVE, "")
            if (!TextUtils.isEmpty(cacheData)) {
                val curList = ObjectJsonMapper.parseJsonList<OCRDishModel>(cacheData, OcrDraftListType())
                list.addAll(curList)
                MmkvUtil.put(OCR_SAVE, "")  // 清空缓存
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 4. 构建分组列表
        groupList.clear()
        // Grouping runs on the merged list of intent and draft dishes.
        groupList.addAll(OCRGroupModel.groupFromList(list, manualTypeIds, manualTypeNameMap))

        // Crop is turned off. The first selected path, or an empty string when none is selected,
        // is written to the tapped product, then the adapter is redrawn.
        pickImgDetegate = PickImgDetegate(this).apply {
            setEnableCrop(false)
            setSelectImgListener { picList, _ ->
                val url = if (picList.isNotEmpty()) picList[0] else ""
                currentPicProductModel?.picUrl = url
                groupAdapter?.refreshData()
            }
        }
        RecyclerViewUitl.setVertcal(binding.productRw)
        groupAdapter = OCRGroupProductAdapter(this, groupList)
        binding.productRw.setAdapter(groupAdapter)

        // 设置分组列表交互监听
        groupAdapter?.actionListener = object : OCRGroupProductAdapter.ActionListener {
            override fun onGroupDelete(groupPosition: Int) {
                // Refuses to delete the only group. The dialog text receives the neighbour's name
                // and the deleted group's name. The neighbour is the next group, or the previous
                // one when deleting the last; with 3 groups, index 2 pairs with 1 and index 0
                // pairs with 1.
                if (groupPosition < groupList.size) {
                    val group = groupList[groupPosition]
                    // 至少保留一个分组
                    if (groupList.size <= 1) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_shao_bao_liu_yi_ge_fen_zu))
                        return
                    }
                    // 先取下一个或上一个分组的名称
                    val nextIdx = if (groupPosition < groupList.size - 1) groupPosition + 1 else groupPosition - 1
                    val nextGroup = groupList[nextIdx]
                    DialogUtil.showHintDialog(
                        this@AiGetDishActivity,
                        I18nUtils.getString(R.string.tips),
                        I18nUtils.getString(R.string.shan_chu_fen_zu_hou_de_shang_pin_jiang_yi_dao_myisnfen_zu_zhong_dqing_que_ren_yao_shan_chu_mersnfen_zu_ma, nextGroup.typeName, group.typeName),
                        I18nUtils.getString(R.string.confirm),
                        I18nUtils.getString(R.string.cancel),
                        GroupDeleteConfirmHandler(nextGroup, group, this@AiGetDishActivity, groupPosition)
                    )
                }
            }

            override fun onGroupEdit(groupPosition: Int, groupModel: OCRGroupModel) {
                // Opens an input dialog prefilled with the current name; GroupRenameHandler
                // receives the group model and this activity.
                DialogUtil.showInputStrDialog(
                    this@AiGetDishActivity,
                    groupModel.typeName,
                    "",
                    20,
                    I18nUtils.getString(R.string.bian_ji_fen_zu),
                    1,
                    GroupRenameHandler(groupModel, this@AiGetDishActivity)
                )
            }

            // Removing a group's last product removes the group too. Unlike group deletion, this
            // path can leave groupList empty.
            override fun onProductDelete(groupPosition: Int, productPosition: Int) {
                if (groupPosition < groupList.size) {
                    val group = groupList[groupPosition]
                    if (productPosition < group.products.size) {
                        group.products.removeAt(productPosition)
                        // 如果分组下的商品为空，移除分组
                        if (group.products.isEmpty()) {
                            groupList.removeAt(groupPosition)
                        }
                        updateListFromGroups()
                        groupAdapter?.refreshData()
                        updateHint()
                    }
                }
            }

            override fun onProductPicClick(groupPosition: Int, productPosition: Int, model: OCRDishModel) {
                // Stores the target for the image listener and resets customPopWindow before
                // showing the selector.
                currentPicProductModel = model
                pickImgDetegate?.customPopWindow = null
                pickImgDetegate?.showPicSelectorWindow(
                    this@AiGetDishActivity,
                    binding.root,
                    model.name ?: "",
                    model.picUrl ?: "",
                    true,
                    110
                )
            }

            // Called after in-adapter edits, so `list` and the hint stay in step with the groups.
            override fun onDataChanged() {
                updateListFromGroups()
                updateHint()
            }
        }

        // The double-click guard keeps a second tap from starting a second submit.
        binding.save.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            bacthAddGoodsInfo()
        }
        binding.saveAndContinueBtn.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The working prices tmPrice and tmMemberPrice are copied into price and memberPrice
            // before serialising. Products are flattened in group order, and the screen closes
            // after 500 ms.
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_bao_cun_shu_ju))
            val curList: MutableList<OCRDishModel> = mutableListOf<OCRDishModel>()
            for (grp in groupList) {
                for (gp in grp.products) {
                    gp.price = gp.tmPrice
                    gp.memberPrice = gp.tmMemberPrice
                    curList.add(gp)
                }
            }
            val dataJson = ObjectJsonMapper.toJson(curList)
            MmkvUtil.put(OCR_SAVE, dataJson)
            binding.productRw.postDelayed({
                ActivityManager.getInstance().dismissDialog()
                finish()
            }, 500L)
        }
        // Decided once from the initial list. Later deletions do not switch back to the empty
        // view.
        if (list.isEmpty()) {
            binding.emptyDataView.visibility = View.VISIBLE
            binding.productRw.visibility = View.GONE
        } else {
            binding.emptyDataView.visibility = View.GONE
            binding.productRw.visibility = View.VISIBLE
        }
        // The refresh layout only hosts the list here, so both pull gestures are disabled.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setEnableRefresh(false)

        // 批量操作-单位
        binding.batchOperateTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Opens the unit picker with no preselected unit. The result is handled by
            // BatchUnitSelectListener, which receives this activity.
            val fragment = SelectUnitFragment.newInstance(null)
            fragment.listener = BatchUnitSelectListener(this)
            fragment.showNow(supportFragmentManager, "batch_select_unit")
        }

        updateHint()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so images chosen through PickImgDetegate reach the select listener
        // above.
        pickImgDetegate?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 更新提示文本
     */
    internal fun updateHint() {
        // Sums productCount over all groups rather than reading list.size.
        var hintNum = 0
        for (g in groupList) {
            hintNum += g.productCount
        }
        binding.hintTv.text = getString(R.string.ai_edit_products_hint, hintNum.toString())
    }

    /**
     * 从分组列表同步回 list
     */
    internal fun updateListFromGroups() {
        // Rebuilds `list` in group order. Callers run this after every structural change to
        // groupList.
        list.clear()
        for (g in groupList) {
            list.addAll(g.products)
        }
    }

    companion object {

        // Intent 参数 key
        const val INTENT_GOODS_LIST = "intent_goods_list"
        const val INTENT_MANUAL_TYPE_IDS = "intent_manual_type_ids"
        const val INTENT_TYPE_NAME_MAP = "intent_type_name_map"

        /**
         * 启动页面
         *
         * @param activity 调用页面，进行启动
         * @param listJson 解析的商品 json
         * @param manualTypeIds AI 识别后手动选中的分组ID
         * @param typeNameMap typeId->typeName 映射
         */
        fun toThere(activity: Activity, listJson: String, manualTypeIds: List<Long> = emptyList(), typeNameMap: Map<Long, String> = emptyMap()) {
            // The map is flattened to "key=value" strings because it travels as a string list
            // extra, and initViews splits it back. With the defaults, both extras carry empty
            // arrays.
            val intent = Intent()
            intent.putExtra(INTENT_GOODS_LIST, listJson)
            intent.putExtra(INTENT_MANUAL_TYPE_IDS, manualTypeIds.toLongArray())
            // 传递 typeId->typeName 映射
            intent.putStringArrayListExtra(INTENT_TYPE_NAME_MAP, ArrayList(typeNameMap.map { "${it.key}=${it.value}" }))
            intent.setClass(activity, AiGetDishActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
