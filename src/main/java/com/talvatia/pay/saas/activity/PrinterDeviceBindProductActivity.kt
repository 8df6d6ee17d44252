/*
 * Lets the user choose what the cloud printer with id tmTalvatiaId is bound to: products ("00"),
 * product types ("01"), stalls ("02") or practices ("03"). The choice is then saved to the server.
 * onCreate reads the printer id and the starting type. initViews loads the existing binding into
 * originList and checks the matching radio button. The radio group listener swaps mList with four
 * per-type lists, so each tab keeps its own picks while the user moves between tabs. The
 * go-to-bind button opens a picker for the current type, seeded from mList, and the save button
 * sends mList's ids after a confirm dialog.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentBindPrintContentBinding
import com.talvatia.pay.saas.fragment.SelectParcticeFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.StallModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class PrinterDeviceBindProductActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra key for the starting bind type; the printer id travels under the separate
         * "scan_id" key.
         */
        const val TM_BIND_TYPE = "bindType"

        /**
         * Starts this screen with the printer id and the starting bind type as extras; onCreate
         * finishes the screen at once if the id turns out empty.
         */
        fun newInstance(activity: Activity, tmTalvatiaId: String, bindType: String) {
            val intent = Intent()
            intent.setClass(activity, PrinterDeviceBindProductActivity::class.java)
            intent.putExtra("scan_id", tmTalvatiaId)
            intent.putExtra(TM_BIND_TYPE, bindType)
            activity.startActivity(intent)
        }
    }

    /**
     * Built in initViews over mList, so any in-place change to mList needs a notifyDataSetChanged,
     * which updateUi does.
     */
    var adapter: QuickAdapter<CloudPrinterInfoModel.BindDetialModel>?=null

    lateinit var binding: FragmentBindPrintContentBinding

    /**
     * Code of the tab now shown, as set by the radio group listener. It chooses the save payload,
     * which picker opens and which labels updateUi writes.
     */
    var bindType = "00"
    var tmTalvatiaId = ""
    /**
     * Type of the binding as first requested. initViews copies it back into bindType after the
     * detail load, using "00" when both the result and the requested type are empty.
     */
    var originType = "00"
    /**
     * Binding detail as returned by loadPrintDetail; updateUi reads it to decide on the all-goods
     * label for the products tab.
     */
    var originList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>()
    /**
     * Working list for the current tab and the list handed to the adapter; the code only changes
     * it in place with clear/addAll and never reassigns it.
     */
    internal var mList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>()
    /**
     * Per-tab lists: the radio group listener stores mList into the list of the tab being left and
     * reloads mList from the list of the tab being entered.
     */
    private var mProductList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>();//商品绑定列表
    private var mStallList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>();//档口绑定列表
    private var mProductTypeList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>();//分组绑定列表
    private var mPacticeList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>()//做法绑定

    /**
     * Passed to loadStallList and set to false once the first stall reply arrives.
     */
    private var isFirst = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBindPrintContentBinding.inflate(layoutInflater)
        // A missing extra becomes an empty string here, and that empty value is what initViews
        // later checks.
        bindType = intent.getStringExtra(PrinterDeviceBindProductActivity.TM_BIND_TYPE)?: ""
        tmTalvatiaId = intent.getStringExtra("scan_id")?:""
        HiStatusBar.setStatusBar(this, false, 0, false)
        // When a "params" JSON extra is present, its bindType and tmTalvatiaId replace the intent
        // extras read above. A key missing from the JSON becomes an empty string.
        if (intent.hasExtra("params")) {
            //解析参数
            val json = JSONObject(intent.getStringExtra("params"))
            // JSONObject throws JSONException if the "params" extra is not valid JSON.
            bindType = json.optString("bindType")
            tmTalvatiaId = json.optString("tmTalvatiaId")

        }

        // Runs after the "params" override, so an id given by either source is enough to stay
        // open.
        if (TextUtils.isEmpty(tmTalvatiaId)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.que_shao_shu_ju_i))
            finish()
            return
        }

        // Keeps the requested type before initViews loads the detail and may replace bindType.
        originType = bindType
        setContentView(binding.root)
    }

    /**
     * Turns the callback-based queryPrintBindDetail into a suspend call: the coroutine waits until
     * the callback resumes cont, then the list is copied into a new MutableList.
     */
    suspend fun loadPrintDetail(
        talvatiaId: String,
        bindType: String
    ): MutableList<CloudPrinterInfoModel.BindDetialModel> {
        return suspendCancellableCoroutine<List<CloudPrinterInfoModel.BindDetialModel>> { cont ->
            DataManager.getInstance().queryPrintBindDetail(
                talvatiaId,
                bindType,
                PrinterDeviceBindProductActivityLoadPrintDetailCallback(cont)
            )
        }.toMutableList()
    }

    fun initListener() {
        binding.includeTitleBarLayout.setLeftClickListener {
            finish()
        }
        // ClickUtils.isFastDoubleClick drops repeated taps so that only one confirm dialog opens.
        binding.saveBtn.setOnClickListener({
            btnView->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // An empty selection is refused for types 01, 03 and 02, each with its own toast. For
            // "00" an empty list still reaches the confirm dialog and sends empty id strings.
            if (mList.isEmpty()) {
                if ("01" == bindType) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_yao_bang_ding_de_fen_zu_i))
                    return@setOnClickListener
                }
                if ("03" == bindType) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_yao_bang_ding_de_zuo_fa_i))
                    return@setOnClickListener
                }
                if ("02" == bindType) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_yao_bang_ding_de_dang_kou_i))
                    return@setOnClickListener
                }
            }

            val dialog = CommomDialog(
                activity,
                I18nUtils.getString(R.string.que_ren_bao_cun_ci_ci_bang_ding_ma_j)
            )
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel))
            // The same callback handles both buttons; only the positive one builds and sends the
            // request.
            dialog.setListener { dialog, isPositive ->
                if (isPositive) {
                    //拼接要绑定的ID
                    val strIds = StringBuilder()
                    val strNoFuncGoods = StringBuilder()
                    val strFuncGoods = StringBuilder()


                    // For practices the ids are split by isDefineParctice() into strFuncGoods
                    // (true) and strNoFuncGoods (false), and strIds stays empty. Every other type
                    // puts all ids into strIds and leaves the other two empty. Example: ids 4 and
                    // 9, with only 9 custom, give strNoFuncGoods "4" and strFuncGoods "9".
                    if("03" == bindType){

                        for (model in mList) {

                            if(model.isDefineParctice()){
                                // A comma goes in only before the second and later ids, so ids 3,
                                // 5 and 8 become "3,5,8" with no trailing separator.
                                if (!TextUtils.isEmpty(strFuncGoods.toString())) {
                                    strFuncGoods.append(",")
                                }
                                strFuncGoods.append(model.id)
                            }else{
                                if (!TextUtils.isEmpty(strNoFuncGoods.toString())) {
                                    strNoFuncGoods.append(",")
                                }
                                strNoFuncGoods.append(model.id)
                            }
                        }
                    }else{
                        for (model in mList) {
                            if (!TextUtils.isEmpty(strIds.toString())) {
                                strIds.append(",")
                            }
                            strIds.append(model.id)
                        }
                    }
                    // The progress dialog shown here is dismissed in the request callback whatever
                    // the outcome.
                    ActivityManager.getInstance().showDialog()
                    DataManager.getInstance().batchGoodsToPrinter(
                        tmTalvatiaId,
                        bindType,
                        strIds.toString(),
                            strNoFuncGoods.toString(),
                        strFuncGoods.toString()
                    )
                    { dataResult ->
                        AppInfoUtils.toast(dataResult.msg)
                        ActivityManager.getInstance().dismissDialog()
                        // Only on success is JS_CALLBACK_MSG posted on the event bus and the
                        // screen closed. On failure the server message is toasted and the user
                        // stays on the screen to retry.
                        if (dataResult.success) {
                            EventBusHelp.post(BaseMessage(MessageType.JS_CALLBACK_MSG))
                            finish()
                        }
                    }
                }
                // Dismisses the confirm dialog for both buttons, even while the save request is
                // still running.
                dialog.dismiss()
            }
            dialog.show()
        })


        // This runs while bindType still holds the tab being left, so the first branch saves mList
        // into that tab's list. Example: leave stalls with 3 picked, switch to groups, then come
        // back, and the same 3 stalls return.
        binding.bindTypeRg.setOnCheckedChangeListener { group, checkedId ->
            if("02" == bindType){
                mStallList.clear()
                mStallList.addAll(mList)
            }else if("03" == bindType){
                mPacticeList.clear()
                mPacticeList.addAll(mList)
            }else if("01" == bindType){
                mProductTypeList.clear()
                mProductTypeList.addAll(mList)
            }else{
                mProductList.clear()
                mProductList.addAll(mList)
            }
            if (checkedId == binding.bindProductRb.id) {
                bindType = "00"
                mList.clear()
                // Entries with id -1 are dropped when entering the products tab, so such an entry
                // from the server never enters mList or its count.
                mList.addAll(mProductList.filter{ it.id != -1L })
                updateUi()
            } else if (checkedId == binding.bindStallRb.id) {
                bindType = "02"
                mList.clear()
                mList.addAll(mStallList)
                updateUi()
            } else if (checkedId == binding.bindProductTypeRb.id) {
                bindType = "01"
                mList.clear()
                mList.addAll(mProductTypeList)
                updateUi()
            }else if (checkedId == binding.bindParacticeRb.id) {
                bindType = "03"
                mList.clear()
                mList.addAll(mPacticeList)
                updateUi()
            }
        }
        binding.goToBindBtn.setOnClickListener({
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            when (bindType) {
                "00" ->lifecycleScope.launch(block = PrinterDeviceBindProductActivitySelectProductsTask(this@PrinterDeviceBindProductActivity))
                "01" -> {
                    //选择分组
                    val fragment = SelectProductTypeFragment.newInstance(true)
                    fragment.showSubType = false
                    fragment.canNoSelect = false
                    fragment.filterNoGoods = "1"
                    // Current picks are turned into ProductTypeModel (id to typeId, name to
                    // typeName) in a LinkedHashSet that keeps mList order, and this set is handed
                    // to setSelectSet.
                    val selectSets = LinkedHashSet<ProductTypeModel>()
                    for (state in mList) {
                        val model = ProductTypeModel()
                        model.typeId = state.id
                        model.typeName = state.name
                        selectSets.add(model)
                    }
                    fragment.setSelectSet(selectSets)
                    fragment.show(supportFragmentManager, "select_type_fragment")
                    fragment.listener = PrinterDeviceBindProductActivityProductTypesSelectedListener(this@PrinterDeviceBindProductActivity)
                }
                "02" -> {
                    //选择档口
                    DataManager.getInstance().loadStallList(isFirst) { product ->
                        ActivityManager.getInstance().dismissDialog()
                        isFirst = false
                        if (product.success) {
                            val lists = product.obj as List<StallModel>
                            // A shop with no stalls gets a toast, and no picker opens.
                            if (lists.isEmpty()) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.product_shop_no_stall_info))
                            } else {
                                val title = I18nUtils.getString(R.string.please_product_select_stall)
                                val fragment = SelectFragment.newInstance(true, title, false)
                                val selectList: MutableList<StallModel> =
                                    java.util.ArrayList<StallModel>()
                                // Each mList id is matched against stallNo. The break keeps at
                                // most one stall per mList entry, and ids with no matching stall
                                // are left out of the selection.
                                for (state in mList) {
                                    for (cardInfo in lists) {
                                        if (cardInfo.stallNo == state.id) {
                                            selectList.add(cardInfo)
                                            break
                                        }
                                    }
                                }
                                fragment.setData(lists, selectList)
                                fragment.listener = PrinterDeviceBindProductActivityStallsSelectedListener(this@PrinterDeviceBindProductActivity)
                                fragment.show(supportFragmentManager, "select_fragment")
                            }
                        } else {
                            AppInfoUtils.toast(product.msg)
                        }
                    }
                }

                "03"->{
                    //选择做法
                    val fragment = SelectParcticeFragment.instance
                    // Current picks are rebuilt as ShopSpecItemModel objects, keeping each entry's
                    // custom flag so the picker can tell the two kinds of practice apart.
                    val select = mutableListOf<ShopSpecItemModel>()
                    for (p in mList){
                        val model = ShopSpecItemModel()
                        model.detailTempId = p.id
                        model.detailDesc = p.name
                        model.isDefineParctice = p.isDefineParctice()
                        select.add(model)
                    }
                    fragment.setList(select.toMutableSet())
                    fragment.setListener(PrinterDeviceBindProductActivityPracticesSelectedListener(this@PrinterDeviceBindProductActivity))
                    // showNow commits the fragment transaction at once instead of queueing it.
                    fragment.showNow(supportFragmentManager,"select_fragment")
                }
            }
        })
    }

    /**
     * Wires the listeners and the adapter first, then hides the practice tab for gas, retail and
     * meiye users before the saved binding loads.
     */
    override fun initViews() {
        initListener()
        RecyclerViewUitl.setVertcal(binding.rw)
        adapter = PrinterDeviceBindProductActivityBindDetailAdapter(this, mList)
        binding.rw.setAdapter(adapter)

        val userModel: UserModel = LoginCtrl.getInstance().userModel
        if(userModel.isBusiGas
            || userModel.isRetailBusi
            || userModel.isMeiyeBusi){
//            已加油、零售、美业 去掉做法绑定打印机
            binding.bindParacticeRb.visibility = View.GONE
        }else{
            binding.bindParacticeRb.visibility = View.VISIBLE
        }

        lifecycleScope.launch {
            originList = loadPrintDetail(tmTalvatiaId,bindType)
            // originType falls back to "00" only when no rows came back and no type was requested.
            // If the requested type was "" but rows did come back, originType stays "" and the
            // else branch below treats the rows as products.
            if(originList.isEmpty() && TextUtils.isEmpty(bindType)){
                originType = "00"
            }
            bindType = originType
            // check() notifies the radio group listener when the selection changes, and that
            // listener clears mList and reloads it from a per-type list. So
            // mList.addAll(originList) comes after check() in every branch, which keeps the loaded
            // rows.
            if("02" == bindType){
                binding.bindTypeRg.check(binding.bindStallRb.id)
                mStallList.clear()
                mStallList.addAll(originList)
                mList.addAll(originList)
            }else if("01" == bindType){
                mProductTypeList.clear()
                mProductTypeList.addAll(originList)
                binding.bindTypeRg.check(binding.bindProductTypeRb.id)
                mList.addAll(originList)
            }else if("03" == bindType){
                mPacticeList.clear()
                mPacticeList.addAll(originList)
                binding.bindTypeRg.check(binding.bindParacticeRb.id)
                mList.addAll(originList)
            }else{

                //绑定商品
                binding.bindTypeRg.check(binding.bindProductRb.id)
                mProductList.clear()
                mProductList.addAll(originList)
                // A result of exactly one entry with id -1 is kept in mProductList and originList
                // but not in mList. updateUi then shows the all-goods label with no rows, e.g.
                // originList [id -1] gives mList empty and isShow false.
                if(originList.size != 1 || originList.first().id != -1L){
                    mList.addAll(originList)

                }
            }

            // Refreshes the labels and the list once after the initial load; until then the
            // adapter shows an empty mList.
            updateUi()
        }





        // The printer name is fetched only while bindType is empty, and only the success reply
        // shows printerNameTv.
        if (!TextUtils.isEmpty(tmTalvatiaId) && TextUtils.isEmpty(bindType)) {
            //查询打印机信息并显示名称
            DataManager.getInstance().loadBackPrinterDetail(tmTalvatiaId,printerDetailListener@{ dataResult->
                if (dataResult.success) {

                    binding.printerNameTv.visibility = View.VISIBLE
                    // Shows the display name followed by the printer id in parentheses, for
                    // example "Kitchen(P01)".
                    binding.printerNameTv.text = (dataResult.obj as CloudPrinterInfoModel).getShowName() + "("+(dataResult.obj as CloudPrinterInfoModel).tmTalvatiaId+")"

                } else {
                    binding.printerNameTv.visibility = View.GONE
                }
            })
        }
    }
    /**
     * Redraws from bindType and mList: it sets the button text, a label with the highlighted
     * count, the empty view and the adapter. Call it after every change to either of them.
     */
    internal fun updateUi(){
        var isShow = true

        when (bindType) {
            "00" ->{
                binding.goToBindBtn.text = I18nUtils.getString(R.string.hbang_ding_shang_pin)
                val selectedCountSpannableString = SpannableStringBuilder(I18nUtils.getString(R.string.yi_xuan_shang_pin_b));
                // The products tab shows the all-goods text instead of a count only when mList is
                // empty and originList is exactly one entry with id -1.
                if(mList.isEmpty() && originList.size == 1 && originList.first().id == -1L){
                    selectedCountSpannableString.append(I18nUtils.getString(R.string.productlist_all_goods), ForegroundColorSpan(ContextCompat.getColor(this,R.color.orange_hign)) ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Clearing isShow keeps the list visible instead of the no-data view, even
                    // though mList is empty.
                    isShow = false

                }else{
                    selectedCountSpannableString.append(mList.size.toString(), ForegroundColorSpan(ContextCompat.getColor(this,R.color.orange_hign)) ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.aleardyBindCountv.text = selectedCountSpannableString

            }
            "01" -> {
                binding.goToBindBtn.text = I18nUtils.getString(R.string.hbang_ding_fen_zu)
                val selectedCountSpannableString = SpannableStringBuilder(I18nUtils.getString(R.string.yi_bang_fen_zu_b));
                selectedCountSpannableString.append(mList.size.toString(), ForegroundColorSpan(ContextCompat.getColor(this,R.color.orange_hign)) ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.aleardyBindCountv.text = selectedCountSpannableString
            }
            "02" -> {
                binding.goToBindBtn.text = I18nUtils.getString(R.string.hbang_ding_dang_kou)
                val selectedCountSpannableString = SpannableStringBuilder(I18nUtils.getString(R.string.yi_bang_dang_kou_b));
                selectedCountSpannableString.append(mList.size.toString(), ForegroundColorSpan(ContextCompat.getColor(this,R.color.orange_hign)) ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.aleardyBindCountv.text = selectedCountSpannableString

            }
            "03"->{
                binding.goToBindBtn.text = I18nUtils.getString(R.string.hbang_ding_zuo_fa)
                val selectedCountSpannableString = SpannableStringBuilder(I18nUtils.getString(R.string.yi_bang_zuo_fa_b));
                selectedCountSpannableString.append(mList.size.toString(), ForegroundColorSpan(ContextCompat.getColor(this,R.color.orange_hign)) ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.aleardyBindCountv.text = selectedCountSpannableString
            }

        }
        // INVISIBLE keeps the list's layout space while the no-data view is shown.
        if (mList.isEmpty() && isShow) {
            binding.rw.visibility = View.INVISIBLE
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.rw.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Same suspend bridge as loadPrintDetail, but for loadBackPrinterList; the result is returned
     * as the callback delivers it, without a copy.
     */
    suspend fun loadPrinterList(): List<PrintDeviceModel> {
        return suspendCancellableCoroutine<List<PrintDeviceModel>> { cont ->
            DataManager.getInstance().loadBackPrinterList(
                listener = PrinterDeviceBindProductActivityLoadPrinterListCallback(cont)
            )
        }
    }
}
