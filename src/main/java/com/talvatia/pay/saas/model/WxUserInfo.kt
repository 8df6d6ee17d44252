/*
 * Describes one account entry, such as the items in WxLoginInfo.bindMchntList, with the merchant,
 * shop and role kept as string codes. The predicate methods decode chainFlag, shopId and roleType.
 * getShowName combines them with the first entry of shopInfoList to build a display label.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils

import java.io.Serializable

class WxUserInfo :Serializable{
    var mchntCd = ""//商户号
    var account = ""//账户
    /**
     * 昵称
     */
    var nickName = ""
    /**
     * 昵称 encode
     */
    var nickNameEncode = ""
    /**
     * 头像
     */
    var headImg = ""
    /**
     * 商户logo
     */
    var mchntImg = ""
    /**
     * 商户名称
     */
    var mchntName = ""
    /**
     * 商户版本 01 品牌商 02单门店
     */
    var chainFlag = ""

    /**
     * 门店ID 为空或为0表示未绑定 有值表示绑定
     */
    var shopId = ""
    var shopName = ""
    var openId = ""
    var roleType = ""

    /**
     * Only the first element is read by getShowName.
     */
    var shopInfoList:List<ShopInfoModel> = arrayListOf()

    var countyName = ""
    var provNm = ""
    var regionNm = ""

    /**
     * 是否单门店
     */
    open fun isSingleShop() :Boolean{
        return "02" == chainFlag
    }

    /**
     * Example: a single-shop merchant "A" whose first shop is "B" gives "A(B)", a shop-bound
     * account gives "B", and any other account gives "A".
     */
    fun getShowName():String{
        val builder = StringBuilder()
        if (isSingleShop()) {//单门店
            builder.append(mchntName)
            if(shopInfoList.isNotEmpty()) {
                val shop = shopInfoList.first()
                if (!TextUtils.isEmpty(shop.shopName)) {
                    builder.append("(").append(shop.shopName).append(")")
                }
            }
        } else if (isBindShop()) { //绑定门店
            // If the list is non-empty but the first shopName is empty, the label stays empty
            // instead of using mchntName.
            if(shopInfoList.isNotEmpty()){
                val shop = shopInfoList.first()
                if (!TextUtils.isEmpty(shop.shopName)) {
                    builder.append(shop.shopName)
                }
            }else{
                builder.append(mchntName)
            }
        } else {//整个商户
            builder.append(mchntName)
        }
        return builder.toString()
    }

    /**
     * 是否绑定门店 （值为0或空为未绑定 其他为绑定）
     */
    fun isBindShop() : Boolean{
        // Example: "0" and "" are unbound and "12" is bound, while "00" also counts as bound
        // because only the exact "0" is excluded.
        return "0" != shopId && !TextUtils.isEmpty(shopId)
    }


    /**
     * 是否收银员角色
     */
    fun isCashierRole():Boolean{
        return "1" == roleType
    }

    /**
     * 商户级别、商户老板
     */
    fun isMchntLevelRole():Boolean{
        // Code "0" also satisfies isBossRoleType, so a boss is always merchant-level too.
        return "0" == roleType || "4" == roleType
    }

    /**
     * 是否区域角色
     */
    fun isAreaRole():Boolean{
        return "5" == roleType
    }

    /**
     * 老板
     */
    fun isBossRoleType():Boolean{
        return "0" == roleType
    }

    /**
     * 门店相关角色
     */
    fun isShopRole():Boolean{
        // Codes "1" and "2" count as shop roles, so a cashier is always a shop role.
        return isCashierRole()||"2" == roleType
    }

}
