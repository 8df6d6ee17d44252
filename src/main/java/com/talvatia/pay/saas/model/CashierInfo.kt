/*
 * Product data for the cashier side: category lists, prices in cents, spec settings and logo
 * fields. Two private lists of simple type models each feed two outputs. getShowTypeName and
 * getShowFinanceTypeName join the type names with semicolons for display. tmTypeInfoList and
 * financeTypeInfoList copy the same entries into ProductTypeModel objects held in the public
 * tmList and tmFinanceList fields.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import java.io.Serializable

open class CashierInfo : Serializable {
    /**
     * 业务配置商品分类列表
     */
    private var typeInfoList: List<ProductTypeSimpleModel>? = null
    var practiceSpecInfoList:List<ShopSpecModel>? = null
    /**
     * 金融分类
     */
    private var financeTypeInfoList: List<ProductTypeSimpleModel>? = null
    /**
     * 商品行业分类ID
     */
    var financeTypeId: Long? = null
    /**
     * 商品分类ID
     */
    var typeIdArr: List<Long>? = null
    /**
     * 商品logo缩略图
     */
    var goodsPicTiny: String? = null
    /**
     * 商品logo列表
     */
    var goodsLogoList: String = ""
    var memberPrice: Long = 0
    /**
     * 会员折扣出售价,单位：分
     */
    var discountPrice: Long = 0
    /**
     * 商品是否需要配置属性
     */
    var specFlag: String? = null
    var specInfoList: List<ShopSpecModel>? = null
    /**
     * 商品是否需要选择配置，必选，非必选
     */
    var isRequiredAttr: String? = null
    /**
     * 加积分
     */
    var memberPoints: Long = 0
    /**
     * 显示的行业分类
     */
    fun getShowTypeName(): String {
        val stringBuilder = StringBuilder()
        if (typeInfoList != null) {
            for (productTypeSimpleModel in typeInfoList!!) {
                // A separator goes before every name except the first, checked by whether the
                // builder is still empty. Names A and B give "A;B", and a null list gives an empty
                // string. An empty first name delays the separator, so "" and B give "B".
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(";")
                }

                stringBuilder.append(productTypeSimpleModel.typeName)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 显示的金融分类
     */
    fun getShowFinanceTypeName(): String {
        // Same joining rule as getShowTypeName, applied to financeTypeInfoList.
        val stringBuilder = StringBuilder()
        if (financeTypeInfoList != null) {
            for (productTypeSimpleModel in financeTypeInfoList!!) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(";")
                }

                stringBuilder.append(productTypeSimpleModel.typeName)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Target list for tmTypeInfoList. It starts null and is created by the first call.
     */
    var tmList: MutableList<ProductTypeModel>? = null

    /**
     * Appends one ProductTypeModel per typeInfoList entry, copying typeId, pid and typeName. It
     * returns tmList itself, so the caller and later calls share one list. A null source gives an
     * empty list, never null.
     */
    fun tmTypeInfoList(): List<ProductTypeModel>? {
        if (tmList == null) {
            tmList = ArrayList<ProductTypeModel>()
        }
        if (typeInfoList != null) {
            for (productTypeSimpleModel in typeInfoList!!) {
                val productTypeModel = ProductTypeModel()
                productTypeModel.typeId = productTypeSimpleModel.typeId
                productTypeModel.pid = productTypeSimpleModel.pid
                productTypeModel.typeName = productTypeSimpleModel.typeName
                tmList?.add(productTypeModel)

            }
        }
        return tmList
    }

    /**
     * Target list for financeTypeInfoList. It starts null and is created by the first call.
     */
    var tmFinanceList: MutableList<ProductTypeModel>? = null

    /**
     * Mirrors tmTypeInfoList for financeTypeInfoList, filling and returning the shared
     * tmFinanceList. It returns an empty list rather than null when the source is null.
     */
    fun financeTypeInfoList(): List<ProductTypeModel?>? {
        if (tmFinanceList == null) {
            tmFinanceList = ArrayList()
        }
        if (financeTypeInfoList != null) {
            for (productTypeSimpleModel in financeTypeInfoList!!) {
                val productTypeModel = ProductTypeModel()
                productTypeModel.typeId = productTypeSimpleModel.typeId
                productTypeModel.pid = productTypeSimpleModel.pid
                productTypeModel.typeName = productTypeSimpleModel.typeName
                tmFinanceList?.add(productTypeModel)
            }
        }
        return tmFinanceList
    }
}
