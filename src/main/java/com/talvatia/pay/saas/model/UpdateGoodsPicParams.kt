/*
 * Serializable request for changing goods logos across shops and channels; goodsLogoList maps each
 * channel type to its uploaded address.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

open class UpdateGoodsPicParams : Serializable {
    var goodsIdList = mutableListOf<Long>() // 要更新商品logo商品id集合，64位
    var syncShopIdList: MutableList<Long>? = mutableListOf() // 要更新同步商户id集合，64位
    var channelTypeList = mutableListOf<String>() // 渠道类型：LOCAL表示本地 WECHAT表示微信  MEITUAN表示美团，默认邮件本地
    var goodsLogo = ""// 商品logo 图片原始本地路径或地址：微信等渠道最终会使用后台存储地址，本地使用通用icon
    var goodsLogoList = mutableMapOf<String, String>() // Key为channelType Value为上传后地址
}
