/*
 * Drives a product picker dialog that lists shop products by type, supports keyword search and a
 * filter panel, and returns the chosen products to a listener. The filter state sits in
 * screenProductParams and is passed to every product and type query, so changing it and then
 * reloading refreshes all three lists (types, products of the chosen type, and the full list used
 * for select-all). queryParams is one shared object that loadAllProducts, loadGoodsData and
 * queryGoods each overwrite before their request, so each of them must set every field it depends
 * on. handleProduct runs on every result page and fills tmpGoodsSn with a label that depends on
 * the host activity or on bindPrinter. complete checks the selection before it calls
 * selectListener.
 */
package com.talvatia.pay.saas.fragment.product

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BatchProductUpDownSellActivity
import com.talvatia.pay.saas.activity.EditEProductCodeActivity
import com.talvatia.pay.saas.activity.PayCodeActivity
import com.talvatia.pay.saas.activity.product.BactBindProductTypeActivity
import com.talvatia.pay.saas.activity.product.BactSellOutActivity
import com.talvatia.pay.saas.activity.product.BaseSelectProductsFragment
import com.talvatia.pay.saas.adapter.WebProductAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ScreenProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.ScreenProductParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch

class SelectSpShopProductWithScreenFragment : BaseSelectProductsFragment() {
    /**
     * Delegates to a lazy provider, but the init block reads this value, so it is first resolved
     * while the fragment is being constructed.
     */
    val mUserModel: UserModel? by lazy(SelectSpShopProductUserModelProvider)
    /**
     * When true, queries send isBindEcode, and handleProduct drops package, weighed and parent
     * products from the results.
     */
    var isQueryProductForBindEcode = false
    var mPrinterList: List<PrintDeviceModel>? = null
    /**
     * Turns on printer-name labels in handleProduct and the hint text. complete also requires
     * mPrinterList to be non-empty while this is set.
     */
    var bindPrinter = false
    /**
     * Created lazily on the first filter click and then reused, so the filter dialog and the clear
     * button work on the same instance.
     */
    var screenProduct: ScreenProductModel? = null
    var selectListener: SelectProductOrTypeListener? = null
    var dismissCallback: (() -> Unit)? = null
    var funcIds: List<Int> = ArrayList()
    lateinit var queryParams: ProductQueryParams
    /**
     * Filter fields sent with every product and type request. They are only rewritten by the clear
     * button or the filter callback.
     */
    var screenProductParams = ScreenProductParams()

    companion object {
        fun newInstance(): SelectSpShopProductWithScreenFragment {
            return SelectSpShopProductWithScreenFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Builds the default query when the fragment is constructed, so queryParams is ready before
     * any load method runs.
     */
    init {
        val params = ProductQueryParams()
        params.hasPKGProduct = false
        // A merchant-level role with no shop id queries shop "0". Otherwise the user's own shop id
        // is used, which is null if there is no user.
        if((mUserModel?.isMchntLevelRole == true) && TextUtils.isEmpty(mUserModel?.shopId)){
            params.shopId = "0"
        }else{
            params.shopId = mUserModel?.shopId
        }

        queryParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the global loading dialog at once. The load callbacks dismiss it later.
        ActivityManager.getInstance().showDialog()
    }

    /**
     * Fetches the whole product list, ignoring type and search, so the select-all toggle can mark
     * every product and not only the current page.
     */
    internal fun loadAllProducts(){
        val data = DataManager.getInstance() as SPData
        queryParams.seachText = ""
        queryParams.type = 0
        queryParams.pageIndex = 1
        // One more than the select-all limit, so an oversized list can be detected
        queryParams.pageCount = 501
        queryParams.channelType = ""
        // The callback can arrive after the fragment is detached, so it returns early rather than
        // touch the binding.
        data.getSpProductList(queryParams, "1", screenProductParams) { resp: HttpStatus<Pair<Long, List<SpProductModel>>> ->
            if (!isAdded){
                return@getSpProductList
            }
            if (resp.success){
                allGoodsList.clear()
                // The result is replaced, not appended, so repeated reloads after a filter change
                // never build up duplicates.
                allGoodsList.addAll(handleProduct(resp.obj.second))
                // The size check uses the raw server list, before handleProduct filters it. For
                // example, 501 returned rows hide the select-all control even if filtering leaves
                // fewer.
                if (resp.obj.second.size > 500){
                    binding.allSelectFl.visibility = View.GONE
                }else if (allGoodsList.isNotEmpty()){
                    // The box is checked only when every product is selected. The isNotEmpty guard
                    // stops an empty selection from counting as "all selected".
                    binding.allSelectCb.isChecked = selectGoodsMap.size == allGoodsList.size && selectGoodsMap.isNotEmpty()
                    binding.allSelectFl.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAllProducts()
        binding.selectedBtn.visibility = View.VISIBLE
        // Works as a toggle. A checked box clears the whole selection, and an unchecked one
        // selects every product in allGoodsList.
        binding.allSelectFl.setOnClickListener {
            var isSelectAll = false
            if (binding.allSelectCb.isChecked) {
                binding.typeAllSelectTv.text = type_all_select
                binding.typeAllSelectTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.nav_color
                    )
                )
                // Both maps are cleared together so no spec entry is left behind without its
                // product.
                selectGoodsMap.clear()
                selectGoodsSpecMap.clear()
            } else {
                allGoodsList.forEach {
                    selectGoodsMap[it.goodsId] = it.goodsName
                    // Parent products also store their spec list when specs must be picked. A null
                    // spec list is stored as an empty list.
                    if (it.isParentProduct && isNeedSelectSpec && it is SpProductModel) {
                        val specList = it.specGoodsInfoVOList ?: ArrayList()
                        selectGoodsSpecMap[it.goodsId] = specList
                    }
                }
                isSelectAll = true
            }
            // The counter counts products in selectGoodsMap, not spec entries.
            binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge,selectGoodsMap.size)
            binding.allSelectCb.isChecked = isSelectAll
            // Both adapters are refreshed because the search list and the type list may show the
            // same products.
            goodsAdapter?.notifyDataSetChanged()
            searchGoodsAdapter?.notifyDataSetChanged()
        }
        goodsAdapter?.mListener = mListener
        searchGoodsAdapter?.mListener = mListener
        binding.selectedBtn.text = btnTxt
        if (bindPrinter) {
            binding.hintTv.visibility = View.VISIBLE
        }
        // Resets the shared filter model, then copies each of its flags into the request params:
        // true becomes "1" and false becomes null.
        binding.clearScreenBtn.setOnClickListener {
            screenProduct?.reSet()
            screenProduct?.let { it->
                screenProductParams.source = it.source
                if (it.isDuoGuiGe){
                    screenProductParams.isConfSpecGoods = "1"
                }else{
                    screenProductParams.isConfSpecGoods = null
                }
                if (it.isWeightProduct){
                    screenProductParams.isWeighGoods = "1"
                }else{
                    screenProductParams.isWeighGoods = null
                }
                if (it.isBiXuan){
                    screenProductParams.isDefGoods = "1"
                }else{
                    screenProductParams.isDefGoods = null
                }
                if (it.isTimePrice){
                    screenProductParams.isChangePrice = "1"
                }else{
                    screenProductParams.isChangePrice = null
                }
                if (it.isFixedPriceGoods){
                    screenProductParams.isFixedPriceGoods = "1"
                }else{
                    screenProductParams.isFixedPriceGoods = null
                }

                if (it.hasAddFeeding){
                    screenProductParams.hasGoodsFeeding = "1"
                }else{
                    screenProductParams.hasGoodsFeeding = null
                }
                if (it.hasShuXing){
                    screenProductParams.hasGoodsAttr = "1"
                }else{
                    screenProductParams.hasGoodsAttr = null
                }
                if (it.isSellOut){
                    screenProductParams.isSellOut = "1"
                }else{
                    screenProductParams.isSellOut = null
                }
                if (it.canPrintMarkPrint){
                    screenProductParams.markPrint = "1"
                }else{
                    screenProductParams.markPrint = null
                }
                if (it.hasBackPrint){
                    screenProductParams.isBindPrint = "1"
                }else{
                    screenProductParams.isBindPrint = null
                }
                // A negative price bound is sent as an empty string. For example, minPrice -1
                // becomes "" and minPrice 5 becomes "5".
                if (it.minPrice < 0){
                    screenProductParams.minDiscountPrice = ""
                }else{
                    screenProductParams.minDiscountPrice = it.minPrice.toString()
                }

                if (it.maxPrice < 0){
                    screenProductParams.maxDiscountPrice = ""
                }else{
                    screenProductParams.maxDiscountPrice = it.maxPrice.toString()
                }

                // Cashier-sell sets channel "01" with state "01", and cashier-not-sell sets
                // channel "01" with state "00". With neither, both fields are empty strings.
                // Cashier-sell wins if both flags are set.
                if (it.cashierSell){
                    screenProductParams.channelType = "01"
                    screenProductParams.sellState = "01"
                }else if (it.cashierNotSell){
                    screenProductParams.channelType = "01"
                    screenProductParams.sellState = "00"
                }else{
                    screenProductParams.channelType = ""
                    screenProductParams.sellState = ""
                }
            }
            binding.screenContentTv.text = ""
            binding.screenContentRl.visibility = View.GONE
            // Search results are reloaded only while the search panel is showing. The type list
            // and the full list are always reloaded.
            if(binding.searchGoodsFl.visibility == View.VISIBLE){
                queryGoods()
            }
            loadGoodsType()
            loadAllProducts()
        }
        binding.alreadySelectCountTv.visibility = View.VISIBLE
        binding.screenTv.visibility = View.VISIBLE
        binding.screenTv.setOnClickListener {
            // Ignores fast repeated taps so the filter dialog is not opened twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val newInstance = ScreenProductFragment.getNewInstance()
            if (screenProduct == null){
                // The model is reset once when it is created, so the first dialog opens with
                // default values.
                screenProduct = ScreenProductModel().apply {
                    this.reSet()
                }
            }
            newInstance.screenProductModel = screenProduct
            newInstance.showNow(childFragmentManager, "screen_fragment")
            // The callback is set after showNow. The dialog can only report a selection through it
            // after the user acts.
            newInstance.callBack = ScreenProductSelectedHandler(this)
        }
    }

    /**
     * Reloads the type list with counts under the current filters, then selects the first type and
     * loads its first page of products.
     */
    override fun loadGoodsType() {
        ActivityManager.getInstance().showDialog()
        lifecycleScope.launch {
            (DataManager.getInstance() as SPData).getSpProductTypeListWithCountByScreen(
                screenProductParams
            ) { status ->
                if (!isAdded) {
                    return@getSpProductTypeListWithCountByScreen
                }
                // The loading dialog and any error toast are posted to the handler, while the list
                // and view updates below run directly inside the callback.
                handler.post {
                    if (!status.success) {
                        handler.post { AppInfoUtils.toast(status.msg) }
                    }
                    ActivityManager.getInstance().dismissDialog()
                }
                if (status.success) {
                    typeList.clear()
                    status.obj?.let {
                        typeList.addAll(it)
                    }
                    // With no types, the product list is cleared and the empty view is shown. No
                    // product request is made in this case.
                    if (typeList.isEmpty()) {
                        goodsList.clear()
                        binding.emptyDataView.visibility = View.VISIBLE
                        binding.topShowRl.visibility = View.GONE
                        binding.typeRw.visibility = View.GONE
                        binding.typeAllSelectTv.visibility = View.INVISIBLE
                    } else {
                        binding.typeAllSelectTv.visibility = View.INVISIBLE
                        binding.topShowRl.visibility = View.VISIBLE
                        binding.typeRw.visibility = View.VISIBLE
                        // Always selects the first type after a reload, so a type chosen earlier
                        // is lost whenever the filters change.
                        selectTypeModel = typeList.first()
                        loadGoodsData(false)
                    }
                    typeAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The adapters call this after each item toggle to re-sync the select-all box and the counter
     * with selectGoodsMap.
     */
    var mListener: WebProductAdapter.OnSelectListener = object : WebProductAdapter.OnSelectListener {
        override fun callback() {
            // Unlike loadAllProducts, this check has no emptiness guard, so an empty selection
            // against an empty full list shows the box as checked.
            binding.allSelectCb.isChecked = selectGoodsMap.size == allGoodsList.size
            binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge,selectGoodsMap.size)
        }
    }

    /**
     * Runs the checks in order: a selection must exist, the selection is capped for some hosts,
     * and printer binding needs printers. Only then does it pass the ids and the map to the
     * listener.
     */
    override fun complete() {
        if (selectGoodsMap.isEmpty()){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i))
            return
        }
        if (((activity is PayCodeActivity || activity is EditEProductCodeActivity))){
            // In the PayCodeActivity and EditEProductCodeActivity hosts, a selection of 11 or more
            // products is rejected with a toast.
            if (selectGoodsMap.size > 10){
                AppInfoUtils.toast(I18nUtils.getString(R.string.bang_ding_de_shang_pin_bu_neng_chao_guo_yilingge_i))
                return
            }
        }
        if (bindPrinter && mPrinterList.isNullOrEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_bang_ding_de_hou_chu_da_yin_ji_dqing_dao_spping_tai_tian_jia_i))
            return
        }
        selectListener?.selectedCallback(selectGoodsMap.keys.toMutableList(),selectGoodsMap,true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the host run its own clean-up after the dialog closes, whatever way it was
        // dismissed.
        dismissCallback?.invoke()
    }

    /**
     * Loads products of the selected type. isLoad asks for the next page (page + 1), otherwise it
     * starts again at page 1. Each page holds 500 rows.
     */
    override fun loadGoodsData(isLoad: Boolean) {
        // The loading dialog is skipped while the search box has focus, so it does not cover the
        // keyboard.
        if (!searchBinding.searchEt.isFocused) {
            ActivityManager.getInstance().showDialog()
        }
        if (isLoad) {
            queryParams.pageIndex++
        } else {
            queryParams.pageIndex = 1
        }
        queryParams.pageCount = 500
        selectTypeModel?.also {
            binding.typeNameTv.text = it.typeName
        }
        val data = DataManager.getInstance() as SPData
        queryParams.seachText = ""
        // Retail apps pick the most specific type. A chosen sub-type wins. Otherwise the parent
        // type is sent, plus its sub-type ids when it has any.
        if (LMAppConfig.isRetailApp()) {
            queryParams.typeTempIdList = ""
            if (selectSubTypeModel != null) {
                queryParams.type = selectSubTypeModel!!.typeId
            } else if (selectTypeModel?.subTypeList.isNullOrEmpty()) {
                queryParams.type = selectTypeModel!!.typeId
            } else {
                queryParams.type = selectTypeModel!!.typeId
                // joinToString uses its default ", " separator. For example, sub-types 3 and 4
                // send "3, 4".
                queryParams.typeTempIdList = selectTypeModel?.subTypeList?.map { it.typeId }
                    ?.joinToString() ?: ""
            }
        } else {
            selectTypeModel?.also {
                queryParams.type = it.typeId
            }
        }
        queryParams.isBindEcode = isQueryProductForBindEcode
        queryParams.channelType = ""
        data.getSpProductList(queryParams, "1", screenProductParams) { status: HttpStatus<Pair<Long, List<SpProductModel>>> ->
            if (!isAdded) {
                return@getSpProductList
            }
            if (status.success) {
                // Page 1 replaces the list, and later pages are added to it.
                if (queryParams.pageIndex <= 1) {
                    goodsList.clear()
                }
            } else {
                // A failed load-more steps pageIndex back, so the next pull asks for the same page
                // again rather than skipping it.
                if (isLoad) {
                    queryParams.pageIndex--
                }
                AppInfoUtils.toast(status.msg)
            }
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                val resultGoodsList: List<SpProductModel> = status.obj.second
                goodsList.addAll(handleProduct(resultGoodsList))
            }
            binding.bottomLy.visibility = View.VISIBLE
            if (goodsList.isNotEmpty()) {
                binding.typeAllSelectTv.visibility = View.VISIBLE
                binding.goodsRw.visibility = View.VISIBLE
                binding.emptyDataView.visibility = View.GONE
                // Checks only the loaded products of this type. If all of them are selected, the
                // header offers to unselect them in red, otherwise it offers select-all.
                var selectAll = true
                for (model in goodsList) {
                    if (!selectGoodsMap.containsKey(model.goodsId)) {
                        selectAll = false
                        break
                    }
                }
                if (selectAll) {
                    binding.typeAllSelectTv.text = no_type_all_select
                    binding.typeAllSelectTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red
                        )
                    )
                } else {
                    binding.typeAllSelectTv.text = type_all_select
                    binding.typeAllSelectTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.nav_color
                        )
                    )
                }
            } else {
                binding.goodsRw.visibility = View.GONE
                binding.typeAllSelectTv.visibility = View.INVISIBLE
                binding.emptyDataView.visibility = View.VISIBLE
            }
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
            goodsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Searches all types (type 0) by keyword, page 1 only, with up to 500 rows. Empty text clears
     * the results and sends no request.
     */
    override fun queryGoods(queryTxt: String, isScan: Boolean) {
        if (TextUtils.isEmpty(queryTxt)) {
            searchGoodsList.clear()
            searchGoodsAdapter?.notifyDataSetChanged()
            binding.searchRw.visibility = View.GONE
            binding.emptySearchDataView.visibility = View.VISIBLE
            return
        }
        val data = DataManager.getInstance() as SPData
        queryParams.seachText = queryTxt
        queryParams.type = 0
        queryParams.pageIndex = 1
        queryParams.pageCount = 500
        queryParams.isBindEcode = isQueryProductForBindEcode
        queryParams.channelType = ""
        data.getSpProductList(queryParams, "1", screenProductParams) { status: HttpStatus<Pair<Long, List<SpProductModel>>> ->
            ActivityManager.getInstance().dismissDialog()
            if (!isAdded) {
                return@getSpProductList
            }
            if (status.success) {
                if (queryParams.pageIndex <= 1) {
                    searchGoodsList.clear()
                }
            } else {
                AppInfoUtils.toast(status.msg)
            }
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
            if (status.success) {
                val resultGoodsList: List<SpProductModel> = status.obj.second
                searchGoodsList.addAll(handleProduct(resultGoodsList))
            }
            // With no matches, the confirm button and the bottom bar are hidden as well, so
            // nothing can be confirmed from an empty search.
            if (searchGoodsList.isEmpty()) {
                binding.searchRw.visibility = View.GONE
                binding.emptySearchDataView.visibility = View.VISIBLE
                binding.selectedBtn.visibility = View.GONE
                binding.bottomLy.visibility = View.GONE
            } else {
                binding.searchRw.visibility = View.VISIBLE
                binding.emptySearchDataView.visibility = View.GONE
                binding.selectedBtn.visibility = View.VISIBLE
                binding.bottomLy.visibility = View.VISIBLE
            }
            searchGoodsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds a new list and writes a display label into each product's tmpGoodsSn. The label
     * source is chosen in order: printer binding, then e-code binding, then the host activity
     * type.
     */
    private fun handleProduct(list: List<SpProductModel>): List<SpProductModel> {
        val tempList = mutableListOf<SpProductModel>()
        list.forEach {
            val stringBuilder = StringBuilder()
            // The label is cleared first so a value from an earlier pass does not stay on a reused
            // model.
            it.tmpGoodsSn = ""
            if (bindPrinter) {
                // The "-1" entries are removed from each printer's own lists, which changes the
                // shared mPrinterList on every call.
                mPrinterList?.forEach { printer ->
                    printer.typesIdList.remove("-1")
                    printer.goodsList.remove("-1")
                    // Only printers with bindType "00" are matched. Such a printer applies when
                    // its goods list is empty or contains the goods id, the related id or the
                    // single-shop id.
                    if ("00" == printer.bindType) {
                        var isSetMatched = it.relateGoodsId > 0 && printer.goodsList.contains(it.relateGoodsId.toString())
                        if (printer.goodsList.isNullOrEmpty() || printer.goodsList.contains(it.goodsId.toString()) || isSetMatched || (it.tmpSingleShopGoodsId > 0 && printer.goodsList.contains(it.tmpSingleShopGoodsId.toString()))) {
                            // Printer names are joined with commas. For example, matches on
                            // printers A and B give "A,B", which is then put into the formatted
                            // label.
                            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                stringBuilder.append(",")
                            }
                            stringBuilder.append(printer.tmNameCn)
                        }
                    }
                }
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    it.tmpGoodsSn = I18nUtils.getString(R.string.da_yin_ji_byis,stringBuilder)
                }
            } else if (isQueryProductForBindEcode) {
                // These products are left out of the returned list, so they never appear when
                // choosing products for e-code binding.
                if (it.isPackage || it.isWeighGoods || it.isParentProduct) {
                    return@forEach
                }
            } else if (activity is BactSellOutActivity) {
                // A fixed label is set for each of the two sell states.
                if (it.isNotSell) {
                    it.tmpGoodsSn = "沽清"
                } else {
                    it.tmpGoodsSn = "沽清正常"
                }
            } else if (activity is BactBindProductTypeActivity) {
                it.tmpGoodsSn = I18nUtils.getString(R.string.fen_zu_byis,it.goodsTypeName)
            } else if (activity is BatchProductUpDownSellActivity) {
                // The label shows which channels have stopped selling: both, cashier only, or the
                // other channel only. When both channels sell, the label stays empty.
                if (!it.isSYCashierSellState() && !it.isXcxSellState()) {
                    it.tmpGoodsSn = I18nUtils.getString(R.string.yi_ting_shou)
                } else if (!it.isSYCashierSellState()) {
                    it.tmpGoodsSn = I18nUtils.getString(R.string.shou_yin_ji_ting_shou_3)
                } else if (!it.isXcxSellState()) {
                    it.tmpGoodsSn = I18nUtils.getString(R.string.xiao_cheng_xu_ting_shou_3)
                }
            }
            tempList.add(it)
        }
        return tempList
    }
}
