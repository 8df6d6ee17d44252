/*
 * Shows a product picker for a shop and returns the chosen goods ids and names to selectListener.
 * The base fragment drives it through loadGoodsType, loadGoodsData, queryGoods and complete, and
 * each of these routes its fetch through getSpProductList. One shared queryParams object is
 * changed in place before every request, so each call inherits whatever fields the previous one
 * left. Selection lives in selectGoodsMap, selectGoodsInfoMap and selectGoodsSpecMap; the
 * adapters, the select-all control and mListener all read and update those maps. handleProduct
 * labels or filters every fetched page before it reaches goodsList or searchGoodsList.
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
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch

//选择商品弹框
class SelectSpShopProductFragment : BaseSelectProductsFragment() {
    /**
     * When true, every query sends isBindEcode, and handleProduct drops package, weighed and
     * parent products (unless bindPrinter is also set, which takes precedence).
     */
    var isQueryProductForBindEcode = false//是否查询电子码商品
    var selectListener: SelectProductOrTypeListener? = null//数据回调
    /**
     * Read only by handleProduct when bindPrinter is true, to label each product with the printers
     * bound to it.
     */
    var mPrinterList:List<PrintDeviceModel>?=null
    //这个接口用来通知所有fragment选中的数量 实时刷新
    var mListener: WebProductAdapter.OnSelectListener = object : WebProductAdapter.OnSelectListener {
        // The select-all checkbox is checked exactly when the selection count equals the number of
        // loaded goods; for example 3 selected of 3 loaded checks it, and 2 of 3 clears it.
        override fun callback() {
            binding.allSelectCb.isChecked =
                selectGoodsMap.size == allGoodsList.size
            binding.alreadySelectCountTv.text =
                I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
        }
    }
    /**
     * Runs after the base dialog's own onDismiss handling has finished.
     */
    var dismissCallback:(()->Unit)?=null


    /**
     * Takes precedence over every other labelling branch in handleProduct.
     */
    var bindPrinter=false//是否绑定打印机界面查询

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dismissDialog calls in the loadGoodsType, loadGoodsData and queryGoods callbacks
        // close this dialog.
        ActivityManager.getInstance().showDialog()
    }

    /**
     * Chooses between the typed listing call and the plain shop listing in getSpProductList.
     */
    var showSpecProduct=false
    //网络请求获取商品列表
    private fun getSpProductList(productQueryParams: ProductQueryParams,isShowSingleShopGoodsId:String,onDataListener: OnDataListener<MutableList<SpProductModel>>){
        // Both branches hand onDataListener a HttpStatus holding a mutable list, so callers never
        // need to know which endpoint was used.
        if(showSpecProduct){
            DataManager.getInstance().getSpProductListByType(productQueryParams,true){
                onDataListener.callBack(it as HttpStatus<MutableList<SpProductModel>>)
            }
        }else{
            //普通商品
            (DataManager.getInstance() as SPData).getSpProductList(productQueryParams,isShowSingleShopGoodsId){ it: HttpStatus<Pair<Long, List<SpProductModel>>> ->
                val spStatus=HttpStatus<MutableList<SpProductModel>>()
                spStatus.success=it.success
                // Only the list part of the Pair is kept; its Long first element is dropped here.
                spStatus.obj=it.obj.second.toMutableList()
                spStatus.msg=it.msg
                onDataListener.callBack(spStatus)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //查询参数
        val spProductQuert = queryParams
        spProductQuert.seachText = ""
        spProductQuert.type = 0
        spProductQuert.isBindEcode = isQueryProductForBindEcode//是否绑定电子码查询商品
        // This first fetch is capped at 500 items; the result fills allGoodsList, which the
        // select-all control and mListener compare against.
        spProductQuert.pageCount = 500
        spProductQuert.channelType = ""
        // The second argument is "1" only when the host is BactSellOutActivity or
        // BactBindProductTypeActivity, and "0" otherwise; queryGoods and loadGoodsData pick it the
        // same way.
        getSpProductList(spProductQuert,if(activity is BactSellOutActivity||activity is BactBindProductTypeActivity) "1" else "0") {
            // The reply can arrive after the fragment has been removed, and without this check the
            // code below would touch binding on a detached fragment.
            if (!isAdded) {
                return@getSpProductList
            }
            if (it.success) {
                allGoodsList.clear()
                it.obj.forEach {
                    // For goods that are already selected, the stored model is replaced with the
                    // freshly fetched one, while the selected name stays as it was.
                    if (selectGoodsMap.containsKey(it.goodsId)) {
                        //这里商品一样的
                        selectGoodsInfoMap[it.goodsId] = it
                    }
                    allGoodsList.add(it)
                }
                if (allGoodsList.isNotEmpty() && allGoodsList.size <= 500) {
                    binding.allSelectFl.visibility = View.VISIBLE
                }
            }
        }
        binding.allSelectFl.visibility = View.VISIBLE
        binding.allSelectFl.setOnClickListener {
            // The click toggles from the checkbox's current state: if it is checked, all three
            // selection maps are cleared; otherwise every item in allGoodsList is selected.
            val isCanSelect = if (binding.allSelectCb.isChecked) {
                //全都不选 清空
                selectGoodsMap.clear()
                selectGoodsInfoMap.clear()
                selectGoodsSpecMap.clear()
                false
            } else {
                //全选
                allGoodsList.forEach {
                    selectGoodsMap[it.goodsId] = it.goodsName
                    selectGoodsInfoMap[it.goodsId] = it
                    // Spec entries are recorded only for parent products when isNeedSelectSpec is
                    // set, and a missing spec list becomes an empty list.
                    if (it.isParentProduct && isNeedSelectSpec && it is SpProductModel) {
                        //父商品 需要选择规格
                        selectGoodsSpecMap[it.goodsId] =
                            it.specGoodsInfoVOList ?: ArrayList()
                    }
                }
                true
            }

            binding.alreadySelectCountTv.text =
                I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
            // Set after the maps change so the checkbox matches the new selection; both adapters
            // are then redrawn.
            binding.allSelectCb.isChecked = isCanSelect
            (goodsAdapter as? WebProductAdapter)?.notifyDataSetChanged()
            (searchGoodsAdapter as? WebProductAdapter)?.notifyDataSetChanged()
        }
        (goodsAdapter as? WebProductAdapter)?.mListener=mListener
        (searchGoodsAdapter as? WebProductAdapter)?.mListener=mListener
        binding.selectedBtn.text = btnTxt
        binding.alreadySelectCountTv.visibility = View.VISIBLE
    }
    //获取类型
    override fun loadGoodsType(){
        // Fetches the categories with their counts; on success it selects the first category and
        // loads its goods.
        ActivityManager.getInstance().showDialog()
        lifecycleScope.launch {
            (DataManager.getInstance() as SPData).getSpProductTypeListWithCount { it: HttpStatus<List<ProductTypeModel>> ->
                if (!isAdded) {
                    return@getSpProductTypeListWithCount
                }
                // The loading dialog is closed in every case, and a failure also shows its
                // message.
                handler.post {
                    if (!it.success) {
                        handler.post {
                            AppInfoUtils.toast(it.msg)
                        }
                    }
                    ActivityManager.getInstance().dismissDialog()
                }

                if (it.success) {
                    // Appends to typeList without clearing it first, and a null obj adds nothing.
                    typeList.addAll(it.obj ?: mutableListOf())
                }
                if (typeList.isEmpty()) {
                    binding.topShowRl.visibility = View.GONE
                    binding.typeRw.visibility = View.GONE
                    binding.typeAllSelectTv.visibility = View.INVISIBLE
                } else {
                    binding.typeAllSelectTv.visibility = View.INVISIBLE
                    binding.topShowRl.visibility = View.VISIBLE
                    // Selecting typeList[0] must happen before loadGoodsData, because that method
                    // reads selectTypeModel to build the query.
                    selectTypeModel = typeList[0]
                    loadGoodsData(false)
                }
                typeAdapter?.notifyDataSetChanged()
            }
        }
    }
    //完成选择
    override fun complete() {
        // Rejects an empty selection; otherwise it passes the selected ids, the id-to-name map and
        // true to selectListener.
        if (selectGoodsMap.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i))
        } else {
            // Only PayCodeActivity and EditEProductCodeActivity cap the selection, at 10; for
            // example 11 selected shows the toast and 10 goes through.
            if((activity is PayCodeActivity || activity is EditEProductCodeActivity)&&selectGoodsMap.size>10){
                AppInfoUtils.toast(I18nUtils.getString(R.string.bang_ding_de_shang_pin_bu_neng_chao_guo_yilingge_i))
            }else{
                selectListener?.selectedCallback(
                    selectGoodsMap.keys.toMutableList(),
                    selectGoodsMap, true
                )
            }
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
    override fun queryGoods(
        queryTxt: String,
        isScan: Boolean
    ) {
        // Empty text clears previous results and shows the empty view without sending a request.
        if (TextUtils.isEmpty(queryTxt)) {
            searchGoodsList.clear()
            (searchGoodsAdapter as? WebProductAdapter)?.notifyDataSetChanged()
            binding.searchRw.visibility = View.GONE
            binding.emptySearchDataView.visibility = View.VISIBLE
        } else {
            val spProductQuert = queryParams
            spProductQuert.seachText = queryTxt
            // Resetting to page 1 makes the success branch below clear searchGoodsList. pageCount
            // is not set here, so the value left by an earlier load still applies.
            spProductQuert.pageIndex = 1
            spProductQuert.type = 0
            spProductQuert.isBindEcode = isQueryProductForBindEcode//是否绑定电子码查询商品
            spProductQuert.channelType = ""
            getSpProductList(spProductQuert, if(activity is BactSellOutActivity||activity is BactBindProductTypeActivity) "1" else "0") {
                // Closes the loading dialog before the isAdded check, so it is closed even when
                // the fragment is gone.
                ActivityManager.getInstance().dismissDialog()
                if (!isAdded) {
                    return@getSpProductList
                }
                if (it.success) {
                    if (queryParams.pageIndex <= 1) {
                        searchGoodsList.clear()
                    }
                } else {
                    AppInfoUtils.toast(it.msg)
                }
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                if (it.success) {
                    // Search results pass through the same labelling and filtering as category
                    // listings.
                    val ownerModelList = handleProduct(it.obj)
                    //判断搜索结数量
                    searchGoodsList.addAll(ownerModelList)
                }
                if (searchGoodsList.isEmpty()) {
                    binding.searchRw.visibility = View.GONE
                    binding.emptySearchDataView.visibility = View.VISIBLE
                    binding.selectedBtn.visibility = View.GONE
                    binding.bottomLy.visibility = View.GONE
                } else {
                    // A scan auto-selects only when scanSearchAutoSelect is set and exactly one
                    // product matched. The spec map is not filled for that product, and
                    // mListener.callback then refreshes the count.
                    if (isScan) {
                        //扫码进来的
                        if (scanSearchAutoSelect) {
                            //可自动选择
                            if (searchGoodsList.size == 1) {
                                //可自动选择
                                val model = searchGoodsList[0]
                                selectGoodsMap[model.getGoodsId()] = model.getGoodsName()
                                selectGoodsInfoMap[model.goodsId] = model
                                //这里扫码进来选中数量一致
                                mListener.callback()
                            }
                        }

                    }
                    binding.searchRw.visibility = View.VISIBLE
                    binding.emptySearchDataView.visibility = View.GONE
                    binding.selectedBtn.visibility = View.VISIBLE
                    binding.bottomLy.visibility = View.VISIBLE
                }
                (searchGoodsAdapter as? WebProductAdapter)?.notifyDataSetChanged()
            }

        }
    }


    /**
     * Mutates each model in place by resetting tmpGoodsSn and then setting a label. Only the first
     * matching branch applies, and only the electronic-code branch removes items from the result.
     */
    private fun handleProduct(list: List<SpProductModel>): MutableList<SpProductModel> {
        val result = mutableListOf<SpProductModel>()
        list.forEach {
            val builder=StringBuilder()
            it.tmpGoodsSn = ""
            if (bindPrinter) {
                //这里查询有标识 要判断 状态 打印机绑定了商品并且不为打印机
                mPrinterList?.forEach{ printer ->
                    printer.typesIdList.remove("-1")
                    printer.goodsList.remove("-1")
                    // A printer matches when its bindType is "00" and either its goodsList is
                    // empty or the list contains the product's goodsId, or its positive
                    // relateGoodsId, or its positive tmpSingleShopGoodsId, compared as strings.
                    if("00"==printer.bindType&& (printer.goodsList.isEmpty() || printer.goodsList?.contains(it.goodsId.toString())==true||(it.relateGoodsId>0&&printer.goodsList?.contains(it.relateGoodsId.toString())==true)||(it.tmpSingleShopGoodsId>0&&printer.goodsList?.contains(it.tmpSingleShopGoodsId.toString())==true))){
                        // Joins matched printer names with commas; for example, printers A and B
                        // give "A,B".
                        if(!TextUtils.isEmpty(builder.toString())){
                            builder.append(",")
                        }
                        builder.append(printer.tmNameCn)
                    }
                }
                if(!TextUtils.isEmpty(builder.toString())){
                    it.tmpGoodsSn = I18nUtils.getString(R.string.da_yin_ji_byis,builder)
                }
            }else if(isQueryProductForBindEcode){
                //绑定电子码 为过滤掉组合,称重,打包商品
                if(it.isPackage || it.isWeighGoods || it.isParentProduct){
                    // Returning from forEach skips result.add, so the product is left out of the
                    // list.
                    return@forEach
                }
            }else if(activity is BactSellOutActivity){
                //展示沽清状态
                it.tmpGoodsSn = if(it.isNotSell) "沽清" else "沽清正常"
            }else if(activity is BactBindProductTypeActivity){
                //展示分组
                it.tmpGoodsSn = I18nUtils.getString(R.string.fen_zu_byis,it.goodsTypeName)
            }else if(activity is BatchProductUpDownSellActivity){
                //批量上下架界面,展示售卖渠道
                //展示销售渠道
                if(!it.isSYCashierSellState()&&!it.isXcxSellState()){
                   it.tmpGoodsSn =I18nUtils.getString(R.string.yi_ting_shou)
                }else if(!it.isSYCashierSellState()){
                    it.tmpGoodsSn=I18nUtils.getString(R.string.shou_yin_ji_ting_shou_3)
                }else if(!it.isXcxSellState()){
                    it.tmpGoodsSn=I18nUtils.getString(R.string.xiao_cheng_xu_ting_shou_3)
                }
            }
            result.add(it)

        }
        return result
    }

    //加载更多数据
    override fun loadGoodsData(isLoad: Boolean) {
        // The loading dialog is skipped while the search box has focus.
        if (!searchBinding.searchEt.isFocused) {
            ActivityManager.getInstance().showDialog()
        }
        if (isLoad) {
            queryParams.pageIndex++
        } else {
            queryParams.pageIndex = 1
        }
        // Category listings request up to 5000 items per page; this value stays in queryParams for
        // later searches.
        queryParams.pageCount = 5000
        selectTypeModel?.let {
            binding.typeNameTv.text = it.typeName
        }
        queryParams.seachText = ""
        //过滤所有二级分类的
        if (LMAppConfig.isRetailApp()) {
            queryParams.typeTempIdList = ""
            if (selectSubTypeModel != null) {
                queryParams.type = selectSubTypeModel!!.typeId
            } else {
                //如果有二级分类查询所有子分类数据
                if (selectTypeModel?.subTypeList.isNullOrEmpty()) {
                    //一级分类无子分类
                    queryParams.type = selectTypeModel!!.typeId
                } else {
                    //一级分类 包含子分类
                    queryParams.type = selectTypeModel!!.typeId
                    // joinToString uses ", " as its separator, so subcategories 3 and 7 give "3,
                    // 7".
                    queryParams.typeTempIdList =//这里传入所有分类数据
                        selectTypeModel?.subTypeList?.let {
                            it.map {
                                it.typeId
                            }.joinToString()
                        } ?: ""
                }
            }
        } else {
            // Only type is set here, so typeTempIdList keeps whatever value an earlier retail
            // query left.
            selectTypeModel?.let {
                queryParams.type = it.typeId
            }
        }
        queryParams.isBindEcode = isQueryProductForBindEcode//是否绑定电子码查询商品
        queryParams.channelType = ""

        getSpProductList(queryParams,if(activity is BactSellOutActivity||activity is BactBindProductTypeActivity) "1" else "0") {
            if (!isAdded) {
                return@getSpProductList
            }
            if (it.success) {
                // Only a first-page load replaces goodsList; later pages are appended.
                if (queryParams.pageIndex <= 1) {
                    goodsList.clear()
                }
            } else {
                if (isLoad) {
                    queryParams.pageIndex--
                }
                AppInfoUtils.toast(it.msg)
            }
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                // The rows are labelled and filtered before they are added.
                goodsList.addAll(handleProduct(it.obj))
            }
            binding.bottomLy.visibility = View.VISIBLE
            if (goodsList.isNotEmpty()) {
                binding.typeAllSelectTv.visibility = View.VISIBLE
                binding.goodsRw.visibility = View.VISIBLE
                binding.emptyDataView.visibility = View.GONE
                // Despite its name, isNotSelect stays true only if every loaded goods id is
                // already in selectGoodsMap.
                var isNotSelect = true
                //全选逻辑
                goodsList.forEach {
                    if (!selectGoodsMap.containsKey(it.goodsId)) {
                        isNotSelect = false
                        return@forEach
                    }
                }
                if (isNotSelect) {
                    //全为选中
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
            binding.srf.finishRefresh();
            binding.srf.finishLoadMore();
            goodsAdapter?.notifyDataSetChanged()
        }
    }


    companion object {
        /**
         * Attaches an empty arguments Bundle; all configuration is set through the public vars.
         */
        fun newInstance(): SelectSpShopProductFragment {
            val fragment = SelectSpShopProductFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    //默认传入所有商品
    var queryParams:ProductQueryParams=ProductQueryParams().apply {
        hasPKGProduct=false
        // Merchant-level roles send "0" when the user has no shopId, and their own shopId
        // otherwise; other roles send the user's shopId as it is. This is evaluated once, when the
        // fragment is constructed.
        shopId=if(LoginCtrl.getInstance().getUserModel()?.isMchntLevelRole==true) {
            if(TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel()?.shopId)){
                "0"
            }else{
                //有门店传入门店ID
                LoginCtrl.getInstance().getUserModel()?.shopId
            }
        }else{
            LoginCtrl.getInstance().getUserModel()?.shopId
        }
    }

}
