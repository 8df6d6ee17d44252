/*
 * Lets the user pick product groups, then choose or take an image whose dishes are recognized and
 * handed to the next screen. initViews sets up the refresh layout and the image picker. Refreshing
 * loads the group list into the shared list that the adapter shows. Picking an image shows a
 * loading overlay and calls ocrRecognizeDish. Results are filtered, merged by name so spec
 * variants sit under one parent, serialized to JSON and passed on with the selected group ids and
 * their names.
 */
package com.talvatia.pay.saas.activity.product.ocr

import android.os.Bundle
import android.text.TextUtils
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityAiSelectProductTypeBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.talvatia.pay.saas.constants.MenuId

class AiSetecltProductTypeActivity : BaseActivity() {
    lateinit var binding: ActivityAiSelectProductTypeBinding


    var adapter: QuickAdapter<ProductTypeModel>? = null
    var pickImgDetegate: PickImgDetegate? = null
    /**
     * The same instance is given to the adapter in initViews, so loadData clears and refills it in
     * place and then notifies the adapter rather than replacing it.
     */
    var list = mutableListOf<ProductTypeModel>()
    /**
     * Checked by the take-dish button, sent with the recognition request, and copied onto merged
     * dishes that have no group name.
     */
    var typeIds = mutableListOf<Long>() // 选择的分组
    /**
     * True while the recognition overlay is up; showOcrLoading returns early when it is set, so
     * the animation is not restarted.
     */
    private var isOcrLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiSelectProductTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // 图片选择忽略size判断
        MIN_IGNORE_BY_SIZE = 1024 * 2
        RecyclerViewUitl.setVertcal(binding.typeRw)

        adapter = AiTypeAdapter(this@AiSetecltProductTypeActivity, list)
        binding.typeRw.adapter = adapter


        // Only pull-to-refresh is used; load more is disabled below, so onLoadMore is left empty.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
        val userModel = LoginCtrl.getInstance().userModel
        // A null user model counts as not limited here, so the button then depends only on the
        // add-type action.
        if (userModel?.isGoodsTypeLimit != true && AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_ADD_TYPE)) {
            // 商品分组数据不超限制时候，可以添加分组
            binding.addDishType.visibility = View.VISIBLE
            val activity = this

            binding.addDishType.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                DialogUtils.showAddTypeDialog(
                    activity.getActivity(),
                    activity.supportFragmentManager,
                    AddedTypeRefreshListener(activity)
                )
            }
        } else {
            binding.addDishType.visibility = View.GONE
        }

        binding.srf.setEnableLoadMore(false)

        // autoRefresh fires onRefresh, which performs the first loadData without a separate call.
        binding.srf.autoRefresh()

        pickImgDetegate = PickImgDetegate(this)
        pickImgDetegate?.apply {
            aspect_ratio_x = 0
            aspect_ratio_y = 0
            setEnableCrop(true)
            setIgnoreSize(1024)
        }
        val activity = this
        // Only the first returned picture is recognized. The overlay shows at once, and
        // recognition is posted 200 ms later on the refresh layout's view, so it runs on the main
        // thread.
        pickImgDetegate?.setSelectImgListener { pics, isSelectedAll ->
            var picPath = ""
            if (pics.isNotEmpty()) {
                picPath = pics.first()
            }
            activity.showOcrLoading()
            binding.srf.postDelayed({
                ocrRecognizeDish(picPath)
            }, 200)

        }
        // This check runs after the branch above, so the menu permission decides the button's
        // final visibility; the click listener set earlier stays attached either way.
        val isVisComponent = AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_TYPE_MANAGER_ID)
        if (isVisComponent) {
            binding.addDishType.visibility = View.VISIBLE
        } else {
            binding.addDishType.visibility = View.GONE
        }


        binding.aiTakeDishBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Taking a dish photo needs at least one selected group; the auto-recognize button
            // below opens the same selector without this check.
            if (typeIds.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_fen_zu))
                return@setOnClickListener
            }
            pickImgDetegate?.customPopWindow = null
            pickImgDetegate?.showPicSelectorWindow()
        }

        binding.aiAutoRecognizeBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            pickImgDetegate?.customPopWindow = null
            pickImgDetegate?.showPicSelectorWindow()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded so the picker can finish the flows it started, which end in
        // the select listener set in initViews.
        pickImgDetegate?.onActivityResult(requestCode, resultCode, data)
    }

    fun ocrRecognizeDish(path: String) {
        val activity = this@AiSetecltProductTypeActivity

        // The request gets a copy of the selected ids; the callback hides the overlay first, for
        // success and failure alike.
        DataManager.getInstance().ocrRecognizeDish(path, typeIds.toList()) {
            dismissOcrLoading()
            if (it.success) {
                @Suppress("UNCHECKED_CAST")
                val responseData = it.obj as Pair<List<OCRDishModel>, *>

                val list=ArrayList<OCRDishModel>()
                // Entries with an empty name are dropped and an empty unit becomes "copy", so the
                // merge below groups only named dishes.
                responseData.first.forEach { m ->
                    if (!TextUtils.isEmpty(m.name)) {
                        if (TextUtils.isEmpty(m.unit)) {
                            m.unit = "copy"
                        }
                        list.add(m)
                    }
                }

                val orc_goods = mergeSpecProducts(list)
                // The next screen opens only if something survives filtering and merging;
                // otherwise the response message is replaced by the no-dishes string and shown.
                if (orc_goods.isNotEmpty()) {
                    val gson = ObjectJsonMapper.toJson(orc_goods)
                    val typeIdNames = mutableMapOf<Long, String>()

                    // this.list is the activity's loaded group list, not the local dish list.
                    // Names are collected for selected ids on parents and one level of subgroups,
                    // with a missing name stored as empty.
                    this.list.forEach { parent ->
                        if (typeIds.contains(parent.typeId)) {
                            typeIdNames.put(parent.typeId, parent.typeName ?: "")
                        }
                        val childs = parent.subTypeList
                        if (!childs.isNullOrEmpty()) {
                            childs.forEach { child ->
                                if (typeIds.contains(child.typeId)) {
                                    typeIdNames.put(child.typeId, child.typeName ?: "")
                                }
                            }
                        }

                    }
                    AiGetDishActivity.toThere(
                        activity.getActivity(),
                        gson,
                        typeIds.toList(),
                        typeIdNames
                    )
                } else {
                    it.msg = I18nUtils.getString(R.string.wei_shi_bie_dao_cai_pin)
                    AppInfoUtils.toast(it.msg)
                }

            } else {
                // 失败
                AppInfoUtils.toast(it.msg)
            }

        }
    }


    /**
     * Rows with a spec name are grouped by dish name. Rows without one become parents and take
     * their matching group as specProductList. Example: plain A, A/large, A/small, B/hot gives
     * groups {A: [large, small], B: [hot]}. A takes [large, small]. B has no plain row, so it
     * becomes a new parent, and the result is [A, new B].
     */
    private fun mergeSpecProducts(orc_goods: ArrayList<OCRDishModel>): List<OCRDishModel> {
        val finalResult = mutableListOf<OCRDishModel>()

        val groups = mutableMapOf<String, MutableList<OCRDishModel>>()
        val list = mutableListOf<OCRDishModel>()
        orc_goods.forEach { p ->
            val specName = p.specName
            if (!TextUtils.isEmpty(specName)) {
                val key = p.name ?: ""
                groups.getOrPut(key) { mutableListOf() }.add(p)
            } else {
                list.add(p)
            }
        }


        list.forEach { p ->
            val key = p.name ?: ""
            if (groups.containsKey(key)) {
                // remove gives the group only to the first plain row with that name. A later plain
                // row with the same name keeps its own specProductList. Groups still left go to
                // the loop below.
                p.specProductList = groups.remove(key)
            }
            finalResult.add(p)
        }



        // Builds a parent for a spec group with no plain row. Price and member price are 0. Unit,
        // group fields and picture come from the first variant, with defaults when absent.
        groups.forEach { (key, list) ->

            val m = OCRDishModel().apply {
                name = key
                unit = list.firstOrNull()?.unit ?: "copy"
                price = 0
                memberPrice = 0
                hasSameGoods = list.firstOrNull()?.hasSameGoods ?: "0"
                typeId = list.firstOrNull()?.typeId ?: 0
                typeName = list.firstOrNull()?.typeName ?: ""
                // Inside apply this typeIds is the new model's property, not the activity's
                // selection.
                typeIds = list.firstOrNull()?.typeIds ?: arrayListOf()
                picUrl = list.firstOrNull()?.picUrl ?: ""
                specProductList = list
            }
            finalResult += m


        }

        // Here typeIds is the activity's selection; each result with an empty group name gets its
        // own copy of it.
        if (typeIds.isNotEmpty()) {
            finalResult.forEach { m ->
                if (TextUtils.isEmpty(m.typeName)) {
                    m.typeIds = typeIds.toMutableList()
                }
            }
        }
        return finalResult
    }


    private fun loadData() {
        // Runs in lifecycleScope, so the coroutine is cancelled with the activity. A null result
        // from getDatas is treated like an empty list and shows the no-data view.
        lifecycleScope.launch {
            list.clear()
            val datas = getDatas("")
            if (datas != null) {
                list.addAll(datas)
            }
            if (list.isEmpty()) {
                binding.typeRw.visibility = View.GONE
                binding.noDataView.visibility = View.VISIBLE
            } else {
                binding.typeRw.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
            adapter?.notifyDataSetChanged()
            // The refresh header is finished with a 1000 ms delay after the data is applied.
            binding.srf.finishRefresh(1 * 1000)
        }
    }

    private suspend fun getDatas(text: String): List<ProductTypeModel>? {
        // Turns the callback request into a suspend call. Success resumes with obj cast to a list,
        // and failure resumes with null. text is passed through as the third argument.
        return suspendCancellableCoroutine { continuation ->
            val onDataListener = OnDataListener<List<ProductTypeModel?>?> {
                if (it.success) {
                    @Suppress("UNCHECKED_CAST") val datalist = it.obj as List<ProductTypeModel>?
                    continuation.resume(datalist)
                } else {
                    continuation.resume(null)
                }
            }
            val dataManager: DataManager = DataManager.getInstance()
            dataManager.getSpProductTypeListWithCount(
                "00", "01", text, "0", "", false, onDataListener
            )
        }
    }


    override fun onDestroy() {
        // Stops the animation and hides the overlay so neither is left running when the activity
        // goes away.
        dismissOcrLoading()
        super.onDestroy()
    }

    private fun showOcrLoading() {
        if (isOcrLoading) {
            return
        }

        isOcrLoading = true

        binding.ocrLoadingOverlay.visibility = View.VISIBLE
        binding.lottieLoadingView.playAnimation()
    }

    private fun dismissOcrLoading() {
        // The flag is not checked here, so this works from both the recognition callback and
        // onDestroy even when no overlay is showing.
        isOcrLoading = false
        binding.lottieLoadingView.cancelAnimation()
        binding.ocrLoadingOverlay.visibility = View.GONE
    }
}
