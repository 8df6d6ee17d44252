/*
 * Holds the product rules for the cashier screens, keeping no state of its own and reading shared
 * data from SqliteProductManager and DataManager. It checks whether a product or a package can be
 * sold by looking up its sale window and the sell-out state of its items, telling the cashier why
 * through a toast. It clamps spec item counts to a spec's limit and decides whether a service
 * charge covers a product by its goods scope. It also runs the edit, price and sell-out actions:
 * each calls the server through DataManager, copies the result into the shown model and refreshes
 * one adapter row. It also builds barcodes, detects weight units and disables view trees.
 */
package com.talvatia.pay.saas.utils

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.ArrayUtils
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.product.AddNewProductActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.DggProductBatchFragment
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.ServiceChargeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.tax.model.TaxInfo

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object ProductUtils {

    @JvmStatic
    fun isCanBuy(productModel: ProductModel?): Boolean {
        if (productModel == null) {
            return false
        }
        if (productModel.isPackage) {
            val promotionModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.goodsId)
            if (promotionModel != null && !PromotionHelp.isProductExpire(promotionModel)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.package_sell_over_time))
                return false
            }

            val promotionModel1 = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.relateGoodsId)
            if (promotionModel1 != null && !PromotionHelp.isProductExpire(promotionModel1)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tao_can_bu_zai_xiao_shou_shi_jian_fan_wei_e))
                return false
            }

            // The package JSON must be parsed before specList is read, so that each spec item
            // carries its productModel.
            productModel.parsePckJSON()
            var productNameList = StringBuffer()
            for (specModel:ProductSpecModel in productModel.specList) {
                if (specModel.isMust) {
                    for (specItem in specModel.specItemList) {
                        var product = specItem.productModel
                        if (product != null&&product.isNotSell) {
                            // A newline goes in only once the buffer holds more than one
                            // character, so the names after the first each start on a new line.
                            if (productNameList.length > 1) {
                                productNameList.append("\n")
                            }
                            productNameList.append(product.getProductSpecName())
                                .append(I18nUtils.getString(R.string.x_sell_out))
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(productNameList)) {
                AppInfoUtils.toast(productNameList.toString())
                return false
            }

        } else {
            val promotionModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.goodsId)
            if (promotionModel != null && !PromotionHelp.isProductExpire(promotionModel)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.product_sell_over_time))
                return false
            }

            val promotionModel1 = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.relateGoodsId)
            if (promotionModel1 != null && !PromotionHelp.isProductExpire(promotionModel1)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_bu_zai_xiao_shou_shi_jian_fan_wei_e))
                return false
            }
        }
        return true
    }

    /**
     * Checks the items the cashier actually picked in a package, across every spec and not only
     * the required ones. Non-package products always pass here with no lookup.
     */
    fun isItemCanBuy(productModel: ProductModel) :Boolean{
        if (productModel.isPackage) {
            if(productModel.selectSpecItems==null){
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_tao_can_shang_pin_xia_mei_you_shang_pin_dqing_lian_xi_men_dian_guan_li_yuan_e))
                return false
            }
            val productNameList = StringBuffer()
            val iterator: Iterator<MutableList<SpecItemModel>> =
                productModel.selectSpecItems.values.iterator()
            while (iterator.hasNext()) {
                for (specItem in iterator.next()) {
                    val product = specItem.productModel
                    if (product != null&&product.isNotSell) {
                        if (productNameList.length > 1) {
                            productNameList.append("\n")
                        }
                        productNameList.append(product.productSpecName)
                            .append(I18nUtils.getString(R.string.x_sell_out))
                    }
                }
            }
            if (!TextUtils.isEmpty(productNameList)) {
                AppInfoUtils.toast(productNameList.toString())
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun specItemsFindModel(list:List<SpecItemModel>?, specItemModel: SpecItemModel?) : SpecItemModel?{
        if(list!=null&&list.isNotEmpty()){

            var index = list.indexOf(specItemModel)
            if(index in 0..<list.size){
                return list[index]
            }
        }
        return null
    }

    @JvmStatic
    fun isSpecItemsExists( list:List<SpecItemModel>?,specDetailId:Long):Boolean{
        if(list!=null&&list.isNotEmpty()) {
            for( model in list){
                if(model.specDetailId==specDetailId){
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun specItemCountUpdate(specModel: ProductSpecModel,specItems:MutableList<SpecItemModel>?,mustItemModel:SpecItemModel?){

        if(specItems!=null&&specItems.isNotEmpty()) {
            var maxCount = specModel.maxCount
            var selectCount=0

            var hasMustItem = mustItemModel != null

            if(hasMustItem) {
                if (mustItemModel!!.count > 0.0 && !mustItemModel!!.isOverSell) {
                    if (mustItemModel!!.count > maxCount) {
                        mustItemModel!!.count = maxCount.toDouble()
                    }
                    // Counts are doubles but the total is an Int, so fractional parts are dropped
                    // from selectCount.
                    selectCount += mustItemModel!!.count.toInt()
                } else {
                    if (mustItemModel!!.isOverSell) {
                        AppInfoUtils.toast(mustItemModel!!.detailDescMainLanguage + I18nUtils.getString(R.string.yi_bei_gu_qing_le_i))
                    }
                    specItems.remove(mustItemModel)
                    hasMustItem=false
                }
            }
            var iterator= specItems.iterator()
            // A Kotlin Iterator is its own iterator, so this loop walks the same object and
            // iterator.remove() is allowed during the walk.
            for(item in iterator){
                if(hasMustItem&&item==mustItemModel) {
                    item.count = mustItemModel!!.count
                    continue
                }
                else if(!specModel.isMultiChoice()){
                    iterator.remove()
                    continue
                }
                if(item.count<= 0 ||selectCount>=maxCount){
                    iterator.remove()
                }else{
                    if(selectCount+item.count>maxCount){
                        item.count = (maxCount-selectCount).toDouble()
                    }
                    selectCount+=item.count.toInt()
                }
            }
            specModel.currentCount = selectCount

        }
    }

    /**
     * The model must be an SpProductModel and the activity non-null, because the cast and the !!
     * below throw otherwise. The goods id is passed as a string.
     */
    fun prouctEditAction(activity:BaseActivity?, model: ProductModel, index:Int, shopMenuId:Long){
        ActivityManager.getInstance().showDialog()
        AddNewProductActivity.toThere(activity!!, "" + model.goodsId, index, shopMenuId, (model as SpProductModel).mftName,false, model)

    }

    /**
     * Opens the price editor, and the edited model comes back to the lambda. The caller's callback
     * runs first. The shown model then takes the price, discount, member price, barcode and raw
     * JSON only when the goods ids match, and its row is redrawn. Exceptions are printed and not
     * rethrown.
     */
    fun prouctEditPriceAction(activity:BaseActivity?, model: ProductModel, productAdapter: RecyclerView.Adapter<*>?, index: Int,callBack:((ProductModel)->Unit)?={}) {
        DialogUtils.showProductEditPrice(activity,model,{

            try {

            callBack?.let { call ->

                call.invoke(it)
            }

                if(model.goodsId==it.goodsId) {
                    model.discountPrice=it.discountPrice
                    model.cashierDisAmt=it.cashierDisAmt
                    model.setMemberPrice(it.getMemberPrice())
                    model.setBarCode(it.getBarCode())
                    // Stores the JSON without parsing it again, so the fields copied above stay as
                    // they are.
                    model.setJsonNoParse(it.getJson())
                }

                if (productAdapter != null) {
                    productAdapter!!.notifyItemChanged(index)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        })
    }

    /**
     * A parent product with spec children opens the batch fragment instead of a single toggle.
     * Otherwise this flips the sell-out state: "0" is sent when the product is already not for
     * sale, "1" when it is. The local model changes only after the server reports success.
     */
    fun prouctSellOutAction(manager:FragmentManager,model: SpProductModel, productAdapter: RecyclerView.Adapter<*>?, index: Int,callBack:((ProductModel)->Unit)?={}) {

        if(model.isParentProduct&&model.specGoodsInfoVOList!=null&&model.specGoodsInfoVOList!!.isNotEmpty()){
            val fragment =DggProductBatchFragment.newInstance().apply {
                productModel=model
                productIndex=index
                this.callBack = callBack
            }
            fragment.show(manager,"dgg_product_sell_out")
        }else{
            ActivityManager.getInstance().showDialog()
            var status="1"
            if (model.isNotSell()) {
                status="0"
            }

            var goodIds= ArrayList<Long>()
            goodIds.add(model.goodsId)
            // The linked single-shop goods id is sent in the same request when it is positive, so
            // both records change together.
            if(model.tmpSingleShopGoodsId>0){
                goodIds.add(model.tmpSingleShopGoodsId)
            }
            val finalSellOutStatus = status
            DataManager.getInstance().sellOutProduct(goodIds,status) {
                // The progress dialog is closed before the result is checked, so it also closes on
                // failure. The server message is shown on both paths.
                ActivityManager.getInstance().dismissDialog()
                if (it.success) {
                    try {
                        model.isSellOut=finalSellOutStatus

                        callBack?.let {
                            it.invoke(model)
                        }

                        // The local copy is saved after the callback has run, and then the tab
                        // refresh event is posted.
                        SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(model)

                        if (productAdapter != null) {
                            productAdapter!!.notifyItemChanged(index)
                        }
                        EventBus.getDefault().post(BaseMessage(MessageType.UPDATE_TAB))
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                AppInfoUtils.toast(it.msg)
            }
        }


    }

    @JvmStatic
    fun isCanCustomerCoupon(payAmt: Long,couponModel: MemberCouponInfo):Boolean{
        // The payable amount must reach the coupon's orderAmt; an equal amount qualifies.
        return payAmt>=couponModel!!.orderAmt
    }

    /**
     * Passes status and limit straight to the server. The given row is redrawn only on success,
     * and the server message is always shown.
     */
    fun sellOutProduct(model:ProductModel?, status:String?, saleCopiesLimit:Double, productAdapter: RecyclerView.Adapter<*>?, index: Int) {

        DataManager.getInstance().sellOutProduct(model,status,saleCopiesLimit) {
            if (it.success) {
                if (productAdapter != null) {
                    try{
                        productAdapter!!.notifyItemChanged(index)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            AppInfoUtils.toast(it.msg)
        }
    }

    /**
     * A product that is not for sale is restored by sending "0" with a limit of -1.0. Otherwise a
     * keypad asks for a sale limit with up to three decimals, between 0 and 1000000.
     */
    fun productSellCount(model: ProductModel, productAdapter: RecyclerView.Adapter<*>?, index: Int) {
        if (model.isNotSell()) {
            sellOutProduct(model, "0", -1.0,productAdapter,index)

        } else {
            val dialog = KeyBoardDialog(ActivityManager.getInstance().getCurrentActivity())
            dialog.changeSceneType(SceneType.RETURN_PRODUCT).creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(I18nUtils.getString(if (model.isPayDone) R.string.xin_zeng_xian_liang else R.string.xian_liang_gu_qing))
                .showKeyboardTitleLayout(true)
                .showSecondTitleRightLayout(false).setGravity(Gravity.CENTER)
                .setDecimalDigits(3)
                .setMaxNumber("1000000").setMinNumber("0")
                .hideSoftInputMethod().setConfirmClickListener { dialog ->
                    dialog.dismissWithAnimation()

                    var saleCopiesLimit =
                        AmtHelps.strToBigDecimal(dialog.secondTitleLeftBottomNum)
                            .toDouble()
                    // Zero or a negative entry is rejected and the keypad is already closed, so
                    // the cashier must open it again.
                    if (saleCopiesLimit <= 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_xian_liang_shu_liang))
                        return@setConfirmClickListener
                    }
                    // For a paid product that already has a limit, the input is added to the
                    // existing number. Example: limit 5, input 2, sent 7.
                    if (model.isPayDone && model.isSellCount) {
                        saleCopiesLimit += model.saleCopiesLimitNum
                    }

                    DataManager.getInstance().sellOutProduct(model,"0",saleCopiesLimit) {

                        if (it.success) {
                            if (productAdapter != null) {
                                productAdapter!!.notifyItemChanged(index)
                            }
                        }
                        AppInfoUtils.toast(it.msg)
                    }
                }.show()

            // The caption is set after show(), so it replaces what the keypad put there while
            // being built.
            dialog.tvSecondTitleLeftTop.text= I18nUtils.getString(R.string.xian_liang_shu_liang)
        }
    }
    @JvmStatic
    fun isUseProductList(chargeModel: ServiceChargeModel, goodsId:Long):Boolean {
        // With relateGoodsId 0, only the product's own id is tested against the goods lists.
        return isUseProductList(chargeModel,goodsId,0L)
    }
    @JvmStatic
    fun isUseProductList(chargeModel: ServiceChargeModel, goodsId:Long,relateGoodsId:Long):Boolean {
        var goodsScopeWhite=false
        var goodsScopblack=false
        goodsScopeWhite="01"==chargeModel.goodsScope
        goodsScopblack="02"==chargeModel.goodsScope


        var isProductType= chargeModel.isProductTypeMode

        if(goodsScopeWhite){
            if(chargeModel.isHasBlackGoods){
                if( chargeModel.getChargeBlackGoodsList().contains(goodsId)){
                    return false
                }
            }
        }else if("00"==chargeModel.goodsScope){
            return true
        }

        var chargeGoodsList=chargeModel.getChargeBlackGoodsList()
        // In type mode the product's bound type ids are tested against the charge's type list. For
        // "01", a product must pass that test and neither id may be on the black goods list. For
        // "02", a product that fails the test is covered. A product that passes is refused unless
        // one of its ids is on the black goods list.
        if(isProductType){
            var productTypeIds=SqliteProductManager.getInstance().getBindProductTypeIdsByProductId(goodsId)
            if(goodsScopeWhite){
                if(!ArrayUtils.setContains(productTypeIds,chargeModel.getChargeTypeList())){
                    return false
                }else if(chargeGoodsList.contains(goodsId)||chargeGoodsList.contains(relateGoodsId)){
                    return false
                }
            }else if(goodsScopblack){
                if(!ArrayUtils.setContains(productTypeIds,chargeModel.getChargeTypeList())){
                    return true
                }else if(!chargeGoodsList.contains(goodsId)&&!chargeGoodsList.contains(relateGoodsId)) {
                    return false
                }
            }

        }else {

            //无法使用指定商品
            if(goodsScopeWhite){
                if(!ArrayUtils.setContains(chargeModel.getChargeGoodsList(), goodsId)&&!ArrayUtils.setContains(chargeModel.getChargeGoodsList(), relateGoodsId)){
                    return false
                }
            }else if(goodsScopblack){
                if(ArrayUtils.setContains(chargeModel.getChargeGoodsList(), goodsId)||ArrayUtils.setContains(chargeModel.getChargeGoodsList(), relateGoodsId)){
                    return false
                }
            }
        }

        return true
    }
    @JvmStatic
    fun isFeeProduct(detailType: String?):Boolean{
        if(TextUtils.isEmpty(detailType)){
            return false
        }
        when(detailType){
            "CUS_TIMEFEE", "CUS_NEW_TAXFEE", "CUS_SERFEE","CUS_TAXFEE","CUS_MINCOST"->{
                return true
            }
            else->{
                return false
            }
        }
    }

   // 生产唯一码
    fun generateBarcode(length: Int, maxGoodsBarcode7: String?=null): String {
      if(length==7 && !TextUtils.isEmpty(maxGoodsBarcode7) && TextUtils.isDigitsOnly(maxGoodsBarcode7)){
          return incrementLetters(maxGoodsBarcode7!!)
      }

        val codeStr = System.currentTimeMillis().toString()
        if (codeStr.length < length) {
            return codeStr
        }
        val subStr = codeStr.substring(
            codeStr.length - length + 2,
            codeStr.length
        )
        return "22$subStr"
    }

    /**
     * 数字字符串加1
     * @param orginStr
     * @return
     */
    fun incrementLetters(orginStr: String): String {

        if(orginStr==""){
            return orginStr
        }
        var crr_level = '0'  //当前数字
        var chk_doJW = false  //是否执行进位
        var code = orginStr.toCharArray().toMutableList()
        var tmpIndex = 0
        //首先对整体进行遍历
        for (level in code.size - 1 downTo -1+ 1) {

            //如果执行进位
            if (chk_doJW == true || level == code.size - 1) {
                crr_level = code[level] + 1

                if (crr_level > '9') {       //超过9则置0并进位
                    tmpIndex += 1
                    code[level] = '0'
                    chk_doJW = true

                    // tmpIndex counts carried digits. They run unbroken from the end, so reaching
                    // the length means every digit was 9.
                    if (tmpIndex == code.size) {
                        return "1"+code.joinToString("")
                    }
                } else {

                   if( code[level] in '0'..<'9'){
                       code[level] = code[level] + 1
                       chk_doJW = false
                   }

                }
            }
        }
        return code.joinToString("")
    }

    /**
     * No seed, so the barcode always comes from the timestamp path.
     */
    fun generateBarcode(i: Int):String{
        return generateBarcode(i,null)
    }

    /**
     * The configured unit list is checked first by unitEngId and its weight flag. After that, a
     * fixed set of unit names is matched ignoring case. Null or empty is never a weight unit.
     */
    fun isWeightUnit(unint:String?):Boolean{
        if(TextUtils.isEmpty(unint)){
            return false
        }
        for( model in DataManager.getInstance().getUnitList()){
            if( unint==model.unitEngId && model.isWeight()){
               return true
            }
        }
        if("g".equals(unint,true)||"kg".equals(unint,true)
            ||"jin".equals(unint,true)||"bang".equals(unint,true)
            ||"jin".equals(unint,true)||"liang".equals(unint,true)
        ){
            return true
        }
        return false

    }


    /**
     * Walks every descendant but leaves the given group itself enabled. Children tagged "no" stay
     * enabled. Children tagged "hide" become INVISIBLE, so they still take up their space. Text
     * views also lose their compound drawables.
     */
    fun viewEndable(view: ViewGroup?, l: Int) {

        if (view == null) {
            return
        }
        for (i in 0 until view.childCount) {
            val childAt = view.getChildAt(i)
            if ("no" != childAt.tag) {
                childAt.isEnabled = false
            }

            if("hide" == childAt.tag){
                childAt.visibility = View.INVISIBLE
            }
            if (childAt is TextView) {
                (childAt as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (childAt is ViewGroup) {
                viewEndable(childAt, l + 1)
            }
        }
    }

    @JvmStatic
    fun getTaxGoodsIdList(goodsId: Long, list: List<TaxInfo>?): List<Long> {
        if (list.isNullOrEmpty()) {
            return ArrayList<Long>(0)
        }
        val arrayList = ArrayList<Long>(list.size)
        for (taxInfo in list) {
            if (taxInfo.goodsIdList != null && !taxInfo.goodsIdList.isEmpty() && taxInfo.goodsIdList.contains(
                    goodsId
                )
            ) {
                arrayList.add(taxInfo.getTaxTypeId())
            }
        }
        return arrayList
    }
}
