/*
 * Extends ProductModel with fields read from one goods JSON object, and builds a list of localized
 * display tags from them. parseWithJSON reads the inherited json string and fills both inherited
 * fields and the ones declared here, copying each chosen price into several fields at once.
 * getTagList combines the parsed flags, the two sell-state checks and a UserModel into labels,
 * builds them once and keeps them in list. Call parseWithJSON first, or the tags reflect default
 * field values.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

open class SpProductModel : ProductModel() {

    /**
     * Only getTagList reads this, comparing it with the shopMenuId argument and with -2;
     * parseWithJSON never sets it.
     */
    var menuId: Int = 0

    /**
     * 是否有属性
     */
    var hasGoodsAttr: Boolean = false

    /**
     * 是否有加料
     */
    var hasGoodsFeeding: Boolean = false

    /**
     * 是否有标签
     */
    var hasGoodsLabel: Boolean = false

    /**
     * Stays null until a parse finds a specGoodsInfoVOList key; later parses with that key clear
     * and refill this same list.
     */
    var specGoodsInfoVOList: MutableList<SpecGoodsInfo>? = null

    var goodsSpecCnt: Int = 0

    /**
     * 收银机出售状态
     */
    var cashierSellState: String = "00"

    /**
     * 总库存
     */
    var tmTotalCount: Long = 0

    /**
     * 排序
     */
    var tmSortNm: Int = 0

    /**
     * 商品标签
     */
    var list: MutableList<String> = mutableListOf()

    var canEdit = true

    var createDate: String = ""

    var financeTypeName: String = ""

    var goodsTypeName: String = ""

    var logoUrl: String = ""

    /**
     * 菜单名称
     */
    var menuName: String = ""


    var mftName: String = ""


    /**
     * 商品子类型名称
     */
    var subGoodsTypeName: String = ""

    /**
     * 收银台是否出售
     */
    var supportCashier: String = ""

   

    var supportOrdering: String = ""

    

    var unitName: String = ""

    var cashierDiscountPrice:Long = 0

    /**
     * 团购价格
     */
    var grouponPrice = 0L

    var cashierMemberPrice = 0L

    var cashierMemberPoints = 0L

    /**
     * Exceptions are printed and swallowed, so fields assigned before a failing step keep their
     * new values and the rest keep their old ones; if json is not a JSON object, the first line
     * throws and nothing changes.
     */
    override fun parseWithJSON() {
        try {
            val jsonObject = JSONObject(json)
            fixedPriceGoods = jsonObject.optString("isFixedPriceGoods", "0")
            confSpecGoods = jsonObject.optString("isConfSpecGoods", "0")
            sellState = jsonObject.optString("sellState", "01")
            specialGoodsType = jsonObject.optString("specialGoodsType")
            goodsType = jsonObject.optString("goodsType")
            subGoodsTypeName = jsonObject.optString("subGoodsTypeName")

            supportCashier = jsonObject.optString("supportCashier")
            supportOrdering = jsonObject.optString("supportOrdering")
            stockZhUnit = jsonObject.optString("unitName")


            goodsSpecCnt = jsonObject.optInt("goodsSpecCnt")
            menuName = jsonObject.optString("menuName")
            mftName = jsonObject.optString("mftName")

            relateGoodsId = jsonObject.optLong("relateGoodsId")

            goodsPicTiny = jsonObject.optString("logoUrl")
            hasGoodsFeeding = jsonObject.optBoolean("hasGoodsFeeding")
            hasGoodsAttr = jsonObject.optBoolean("hasGoodsAttr")
            hasGoodsLabel = jsonObject.optBoolean("hasGoodsLabel")
            logoUrl = goodsPicTiny
            // The cashier key wins even when discountPrice is present:
            // {"cashierDiscountPrice":1200,"discountPrice":1500} sets price to 1200. With neither
            // key, price is 0. The result is then copied into the three fields below.
            if (jsonObject.has("cashierDiscountPrice")) {
                price = jsonObject.optLong("cashierDiscountPrice")
            } else {
                price = jsonObject.optLong("discountPrice")
            }
            cashierDiscountPrice = price
            cashierDisAmt = price
            discountPrice = price
            isPackageGoods = jsonObject.optString("isPackageGoods")
            isSellOut = jsonObject.optString("isSellOut")

            // Same precedence as price, except that the fallback key memberPrice1 defaults to -1,
            // so with neither key memberPrice and cashierMemberPrice are -1 rather than 0.
            if (jsonObject.has("cashierMemberPrice")){
                memberPrice = jsonObject.optLong("cashierMemberPrice")
            }else{
                memberPrice = jsonObject.optLong("memberPrice1",-1L)
            }
            cashierMemberPrice = memberPrice

           memberPoints = jsonObject.optLong("cashierMemberPoints")
            cashierMemberPoints = memberPoints

            cashierSellState = jsonObject.optString("cashierSellState")
            goodsTypeName = jsonObject.optString("goodsTypeName")


            goodsName = jsonObject.optString("goodsName")
            // Called before the spec loop below, which reads isHasSpecStockConvert when deciding
            // whether the main spec's stockUnit replaces stockZhUnit.
            setHasSpecStockConvert(jsonObject.optString("hasSpecStockConvert"))

            monthSaleCnt = jsonObject.optDouble("monthSaleCnt")

            goodsCount = jsonObject.optDouble("goodsCount")
            barCode = jsonObject.optString("barCode")
            articleNumber = jsonObject.optString("articleNumber")
            goodsId = jsonObject.optLong("goodsId")


            goodsSn = jsonObject.optLong("goodsSn")
            grouponPrice = jsonObject.optLong("grouponPrice")
            // Without a reserve1 key, tmpSingleShopGoodsId keeps whatever value it had before this
            // parse.
            if (jsonObject.has("reserve1")) {
                tmpSingleShopGoodsId = jsonObject.optLong("reserve1")
            }


            // The key alone resets the list, so an empty specGoodsInfoVOList value leaves an empty
            // list and keeps goodsCount from the goodsCount key.
            if (jsonObject.has("specGoodsInfoVOList")) {
                if (specGoodsInfoVOList == null) {
                    specGoodsInfoVOList = mutableListOf()
                } else {
                    specGoodsInfoVOList!!.clear()
                }
                val specJson = jsonObject.optString("specGoodsInfoVOList")
                if (!TextUtils.isEmpty(specJson)) {
                    val specGoodsInfoVOList = ObjectJsonMapper.parseJsonList(
                        specJson, object : TypeToken<List<SpecGoodsInfo>>() {}
                    )
                    this.specGoodsInfoVOList?.addAll(specGoodsInfoVOList)
                    // When specs are present, the top-level goodsCount read earlier is discarded
                    // and replaced by the sum of the spec counts; for example, specs holding 2.0
                    // and 3.5 give 5.5.
                    goodsCount = 0.0
                    specGoodsInfoVOList.forEach {
                        if (isHasSpecStockConvert && it.isMainSpecProduct()) {
                            // 主规格的库存单位作为换算单位
                            stockZhUnit = it.stockUnit
                        }
                        goodsCount += it.goodsCount
                    }
                }
            }

            // Only ever switches isWeighGoods on; a value that is already true stays true even if
            // this JSON says otherwise.
            if (!isWeighGoods && "1" == jsonObject.optString("isWeighGoods")) {
                isWeighGoods = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isXcxSellState(): Boolean {
        return "01" == sellState
    }

    /**
     * 商品是否收银机出售
     */
    fun isSYCashierSellState(): Boolean {
        return "01" == cashierSellState
    }


    /**
     * Tags are built only while list is empty and are reused after that, so later flag changes or
     * different arguments have no effect. If no tag applies, the list stays empty and is rebuilt
     * on the next call.
     */
    fun getTagList(
        userModel: UserModel?, shopMenuId: Int,
    ): MutableList<String> {

        if (list.isEmpty()) {
            // Source and menu tags are considered only for a non-null user whose shopId is
            // non-empty and not "0" and who is not a single shop; at most one of the branches
            // below runs.
            if (userModel != null && !TextUtils.isEmpty(userModel.shopId) && userModel.shopId != "0"
                && !userModel.isSingleShop
            ) {
                if (shopMenuId == menuId && userModel.isWhiteMchntFlag()) {
                    //门店商户 菜单来源为门店 标注门店来源
                    list.add(I18nUtils.getString(R.string.men_dian_lai_yuan))
                } else if (userModel.is31WhiteMchntFlag() && goodsId == relateGoodsId) {
                    list.add(I18nUtils.getString(R.string.men_dian_lai_yuan))
                } else if (userModel.is31WhiteMchntFlag() || userModel.isWhiteMchntFlag()) {
                    canEdit = true
                } else if (menuId == -2) {
                    list.add(I18nUtils.getString(R.string.lin_shi_cai_dan))
                }
            }
            if (isWeighGoods) {
                list.add(I18nUtils.getString(R.string.cheng_zhong))
            }

            if (hasGoodsAttr) {
                list.add(I18nUtils.getString(R.string.you_shu_xing))
            }
            if (hasGoodsFeeding) {
                list.add(I18nUtils.getString(R.string.you_jia_liao))
            }
            //普通商品的子商品
            if (isChildProduct) {
                list.add(I18nUtils.getString(R.string.zi_shang_pin))
            }
            //规格商品
            if (isParentProduct) {
                // A parent product gets exactly one of these two tags: bao_zhuang_shang_pin only
                // in the retail app with goodsType "02", and duo_gui_ge otherwise.
                if (LMAppConfig.isRetailApp()&&goodsType=="02") {
                    list.add(I18nUtils.getString(R.string.bao_zhuang_shang_pin))
                }else{
                    list.add(I18nUtils.getString(R.string.duo_gui_ge))
                }
            }
            if (LMAppConfig.isRetailApp()&&goodsType=="03") {
                list.add(I18nUtils.getString(R.string.zu_he_shang_pin))
            }

            if (isPackage && !LMAppConfig.isRetailApp()) {
                list.add(I18nUtils.getString(R.string.tao_can_2))
            }

            if (isFixedPriceGoods) {
                list.add(I18nUtils.getString(R.string.gu_jia))
            }
            if (isGasProduct) {
                list.add(I18nUtils.getString(R.string.you_pin))
            }
            if (hasGoodsLabel) {
                list.add(I18nUtils.getString(R.string.biao_qian))
            }

            // At most one sell-state tag is added. Both states not "01" gives yi_ting_shou; only
            // cashierSellState not "01" gives shou_yin_ji_ting_shou; only sellState not "01" gives
            // xiao_cheng_xu_ting_shou; both "01" adds nothing.
            if (!isSYCashierSellState() && !isXcxSellState()) {
                list.add(I18nUtils.getString(R.string.yi_ting_shou))
            } else if (!isSYCashierSellState()) {
                list.add(I18nUtils.getString(R.string.shou_yin_ji_ting_shou))
            } else if (!isXcxSellState()) {
                list.add(I18nUtils.getString(R.string.xiao_cheng_xu_ting_shou))
            }
        }

        // Returns the cached list itself, so callers that modify it change what later calls
        // return.
        return list
    }

}
