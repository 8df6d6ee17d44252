/*
 * Catalogues relative request paths as enum constants, each holding a path string and a
 * high-priority flag. Every constant is built through one of two constructors: the one-argument
 * form sets only the path, the two-argument form also sets the flag to the given boolean. The
 * overridden toString hands back the stored path, so printing a constant or concatenating it into
 * a string yields the path text rather than the constant name. The flag has no accessor and is
 * read through the package-private field by classes in this package. Nothing here builds a full
 * URL; the stored value is only the path part that follows a base address.
 */
package com.talvatia.pay.saas.http;

/**
 * Constants are declared in one flat list, so ordinal() and values() follow this declaration
 * order. Inserting a constant in the middle shifts the ordinal of every constant after it, while
 * appending before the closing semicolon leaves existing ordinals unchanged. Path strings are not
 * unique across constants: SCANAPP_ORDER_REFUND and SAAS_ORDER_REFUND both hold "refund.action",
 * and ELE_ORDER_SELF_FINFISH and ELE_ORDER_FINISH share one path. So a path string cannot be
 * mapped back to a single constant, and any lookup keyed on toString would merge such pairs. The
 * constant names, by contrast, are unique, as the language requires.
 */
public enum HttpUri {

    /**
     * Built with the one-argument constructor, so highRequest stays false. Its path "heartbeat"
     * carries no ".action" suffix and no folder prefix, and toString returns it exactly as
     * written. As the first constant, HEART_BEAT.ordinal() is 0. GET_KEY on the next line is 1 and
     * GET_TOKEN is 2, and so on down the list, which is why reordering these lines changes every
     * later ordinal.
     */
    HEART_BEAT("heartbeat"),
    /**
     * Here the two views of a constant part ways. GET_KEY.name() is "GET_KEY", but
     * GET_KEY.toString(), and any expression like "" + GET_KEY, gives "getTermKey.action".
     * HttpUri.valueOf("GET_KEY") finds this constant. HttpUri.valueOf("getTermKey.action") throws
     * IllegalArgumentException, because valueOf matches on the declared name and not on the stored
     * path. The one-argument constructor leaves the priority flag false.
     */
    GET_KEY("getTermKey.action"),
    /**
     * 获取token
     */
    GET_TOKEN("getSpToken.action"),
    /**
     * sass获取配置
     */
    SAAS_CONFIG("getSaasConfig.action"),
    /**
     * 扫码登录获取用户信息
     */
    HANDLE_SCAN_LOGIN_INFO("handleScanLoginInfo.action"),

    /**
     * 获取mqtt参数
     */
    MQTT_CONFIG("getMqttAuthParams.action"),
    /**
     * 登录
     */
    LOGIN("cashierLoginParam.action"),
    /**
     * 登出校验
     */
    LOGIN_OUT_CHECK("cashierLoginOutCheck.action"),
    /**
     * 更改店铺业务模式
     */
    SHOP_CHANGE_BUSI_MODEL("saveShopBusiModel.action"),
    /**
     * 同步店铺数据
     */
    SHOP_SYNC_DATA("cashierSyncMerInfo.action"),
    /**
     * 获取店铺所有功能权限信息
     */
    SHOP_CASHIER_MENU_LIST("menu/shopMenuList.action"),
    /**
     * 获取商家团购券数据
     */
    SHOP_GROUP_COUPON_DATA("getShopGroupCouponList.action"),
    /**
     * 查询打印模板信息
     */
    QUERY_PRINT_TEMLATE("queryPrintTemplate.action"),
    /**
     * 校验店铺密码
     */
    VERIFY_SHOP_PWD("verifyMenuInfo.action"),
    /**
     * 估清列表
     */
    GET_GOODS_EXPIRE_LIST("getGoodsExpireList.action",true),
    /**
     * 获取商品促销列表
     */
    GET_GOODS_PROMOTION_LIST("getNewGoodsPromotionList.action"),

    /**
     * 获取订单折扣列表
     */
    GET_ORDER_DISCOUNT_LIST("getDiscountList.action"),
    /**
     * 获取税费规则列表
     */
    GET_SHOP_TAX_FREE_LIST("getTaxFeeRuleList.action"),

    /**
     * 获取店铺可打印机具信息
     */
    QUERY_SHOP_PRINT_CONFIG("queryShopPrintConfig.action"),
    /**
     * 修改订单备注
     */
    SAAS_ORDER_UPDATE_ACCOUNT_MEMO("modifyOrderAccountMemo.action"),
    /**
     * 获取技师配置
     */
    SHOP_MECHANIC_LIST("getShopMechanicList.action"),
    /**
     * 批量获取配方列表
     */
    GET_FORMULA_INFO_LIST("batchQueryFormulaInfoList.action"),
    /**
     * 获取账户汇总信息
     */
    QUERY_ACCOUNTS_INFO("queryAccountsInfo.action"),
    /**
     * 获取账户详情信息
     */
    QUERY_ACCOUNTS_DETAIL_INFO("queryAccountsDetailInfo.action"),
    /**
     * 获取店铺机具列表
     */
    SHOP_TERM_LIST("getShopTermList.action"),
    /**
     * 更新平板信息
     */
    UPDATE_PAD_INFO("updatePadInfo.action"),
    /**
     * tpay下单
     */
    ORDER_TPAY_START("createTPayUrl.action"),
    /**
     * TPAY 关闭二维码
     */
    ORDER_TPAY_END("deleteTPayUrl.action"),
    /**
     * 查询商户通知列表
     */
    QUERY_NOTICE_LIST("queryMchntNoticeList.action"),
    /**
     * 标记已读
     */
    READ_NOTICE_LIST("updateMchntNotice.action"),
    /**
     * 删除商品类型
     */
    DELETE_GOODS_TYPE("deleteGoodsType.action"),
    /**
     * 更新店铺信息
     */
    UPDATE_SHOP_INFO("updateShopInfo.action"),
    /**
     * 查询店铺信息
     */
    GET_SHOP_INFO("getShopInfo.action"),
    /**
     * 获取店铺收银员列表
     */
    SHOP_CASHIER_LIST("getShopCashierList.action"),
    /**
     * 校验指定收银员工号密码
     */
    VERIFY_SHOP_CASHIER_PWD("verifySelfCashierPwd.action"),
    /**
     * 检查机具是否可以绑定
     */
    CHECK_TERM_BINDNG("checkTermBinding.action"),
    /**
     * 语音生成
     */
    TEXT_TO_SPEECH("textToSpeech.action"),
    /**
     * 获取绑定的KDS机具列表
     */
    KDS_GET_BIND_KDS_INFO_LIST("getBindKdsTerm.action"),
    /**
     * 订单挂账确认
     */
    ORDER_CREDIT_CONFIRM("chargeOffDis.action"),
    /**
     * 分页获取商品列表
     */
    PRODUCT_LIST_PAGE("getGoodsInfoListByPage.action",true),
    /**
     * 查询商品库zip包
     */
    PRODUCT_LIST_ZIP("getGoodsInfoListByZip.action",true),
    /**
     * 查询店铺打印机列表
     */
    GET_ADD_PRINT_DEVICE_LIST("queryShopPrinterList.action"),
    /**
     * 取消已受理订单
     */
    SCANAPP_ORDER_CANCEL("cashierOrdercancel.action"),
    /**
     * 订单完结
     */
    SCANAPP_ORDER_FINISH("directReceive.action"),
    /**
     * 扫码开单退款
     */
    SCANAPP_ORDER_REFUND("refund.action"),
    /**
     * 处理扫码点单订单
     */
    SCANAPP_ORDER_DEAL("cashierOrderDeal.action"),
    /**
     * 获取扫码点单配送日志
     */
    SCANAPP_ORDER_COURIER_LOG("cashierExpressOrderLogs.action"),
    /**
     * 获取骑手定位信息
     */
    SCANAPP_COURIER_LOCATION("cashierExpressPosition.action"),
    /**
     * 取消扫码点单配送
     */
    SCANAPP_ORDER_COURIER_CANCEL("cashierExpresscancel.action"),
    /**
     * 校验指定收银员工号密码
     */
    VERIFY_OTHER_CASHIER_PWD("verifyDishCashierPwdPwd.action"),
    /**
     * 获取网络图片列表
     */
    GET_NET_PIC("getGoodsCommonPicPageList.action"),
    /**
     * The path keeps its mixed case, "getWxAuthinfo.action" with a lower-case i in "info", and
     * toString returns it with no case change. The one-argument constructor leaves highRequest at
     * false, as it does for every constant written without a second argument.
     */
    GET_WX_AUTH_INFO("getWxAuthinfo.action"),
    /**
     * 订单是否可以打印
     */
    ORDER_COULD_PRINT("cashierPrint.action"),
    /**
     * 打印交接单
     */
    PRINT_CASHIER_SHFT_INFO("printCashierShiftInfo.action"),
    /**
     * 查询订单汇总
     */
    QUERY_ORDER_TOTAL("queryOrderTotal.action"),
    /**
     * 查询订单优惠
     */
    QUERY_ORDER_DIS("queryOrderDis.action"),
    /**
     * 获取自定义口味类型
     */
    PRODUCT_CUSTOM_PRACTICE_INFOS("getCustomPracticeInfos.action"),
    /**
     * 更新口味模板
     */
    EDIT_SPEC_TEMP("updateSpecTemp.action"),
    /**
     * 保存口味模板
     */
    ADD_SPEC_TEMP("addSpecTemp.action"),
    /**
     * 保存口味明细
     */
    ADD_SPEC_DETAIL_TEMP("addSpecDetailTemp.action"),
    /**
     * 查询口味模板绑定的商品
     */
    QUERY_SPEC_TEMP_BIND_GOODS("querySpecTempBindGoods.action"),
    /**
     * 查询所有商品名称列表
     */
    GET_GOODS_MENU_LIST("getGoodsMenuList.action"),
    /**
     * 查询口味模板
     */
    QUERY_SPEC_TEMP_WHIT_DETAIL("querySpecTempWithDetail.action"),
    /**
     * 分页查询口味模板列表
     */
    QUERY_SPEC_TEMP_PAGE_LIST("querySpecTempPageList.action"),
    /**
     * 批量更新口味模板
     */
    BATCH_UPDATE_SPEC_TEMP("batchUpdateSpecTemp.action"),
    /**
     * 查询商品类型关联
     */
    QUERY_GOODS_TYPE_LINK("queryGoodsTypeLink.action"),
    /**
     * 按条件分页查询商品列表
     */
    GET_GOODS_INFO_PAGE_LIST_BY_TYPE_ID("getGoodsInfoPageListByParams.action"),
    /**
     * 口味模板绑定商品
     */
    SPEC_TEMP_BIND_GOODS("specTempBindGoods.action"),
    /**
     * 删除口味模板明细
     */
    DELETE_DETAIL_TEMP("deleteSpecDetailTemp.action"),
    /**
     * 添加临时商品
     */
    ADD_TEMP_GOODS("addTempGoodsInfo.action"),
    /**
     * 更新商品类型信息
     */
    UPDATE_GOODS_TYPE("updateGoodsType.action"),
    /**
     * 新增商品类型信息
     */
    ADD_GOODS_TYPE("addGoodsType.action"),
    /**
     * 批量创建商品信息
     */
    BATCH_ADD_GOODS_INFO("batchAddGoodsInfo.action"),
    /**
     * 更新菜品数量
     */
    SAAS_HEAVY_ORDER_UPDATE_COUNT("changeDishCount.action"),

    /**
     * 轻量版外卖订单取消
     */
    ELE_ORDER_CANCEL("cancelOrderLite.action"),
    /**
     * 饿了么外卖呼叫配送
     */
    ELE_ORDER_CALL_COURIER("eleCallDelivery.action"),
    /**
     * 饿了么外卖订单完结(轻量版和重点版通用)
     */
    ELE_ORDER_SELF_FINFISH("eleCompleteDeliveryBySelf.action"),
    /**
     * 轻量版饿了么外卖订单受理
     */
    ELE_ORDER_DEAL("eleReceiptOrder.action"),
    /**
     * 轻量版饿了么退款拒绝
     */
    ELE_CANCEL_REJECT("disagreeRefundLite.action"),
    /**
     * 轻量版饿了么退款同意
     */
    ELE_CANCEL_AGREE("agreeRefundLite.action"),
    /**
     * 饿了么已取餐(轻量版和重点版通用,重点版未拆分接口)
     */
    ELE_ORDER_FINISH("eleCompleteDeliveryBySelf.action"),
    /**
     * 饿了么配送日志(轻量版和重点版通用,重点版未拆分接口)
     */
    ELE_ORDER_COURIER_LOG("eleExpressLogs.action"),

    /**
     * 饿了么已出餐(轻量版和重点版通用,重点版未拆分接口)
     */
    ELE_ORDER_OUT_FOOD("eleSetOrderPrepared.action"),
    /**
     * 抖音订单受理(轻量版)
     */
    DOUYIN_ORDER_DEAL("douyinReceiptOrder.action"),
    /**
     * 抖音订单拒绝(带02)(轻量版)
     */
    DOUYIN_ORDER_CANCEL_WITH_02("douyinRejectOrder.action"),
    /**
     * 抖音订单拒绝(不带02)(轻量版)
     */
    DOUYIN_ORDER_CANCEL("douyinCancelOrder.action"),
    /**
     * 抖音订单呼叫(轻量版)
     */
    DOUYIN_ORDER_CALL_COURIER("douyinCallDelivery.action"),
    /**
     * 抖音订单完结
     */
    DOUYIN_ORDER_SELF_FINFISH("douyinCompleteDeliveryBySelf.action"),
    /**
     * 抖音轻量版退款拒绝
     */
    DOUYIN_CANCEL_REJECT("douyinDisagreeRefundLite.action"),
    /**
     * 抖音轻量版退款同意
     */
    DOUYIN_CANCEL_AGREE("douyinAgreeRefundLite.action"),
    /**
     * 抖音订单配送日志
     */
    DOUYIN_ORDER_COURIER_LOG(""),
    /**
     * 抖音订单通知出餐
     */
    DOUYIN_ORDER_OUT_FOOD("douyinConfirmPrepared.action"),
    /**
     * 抖音改版订单受理
     */
    DOUYIN_HOUR_ORDER_DEAL("takeout/doudian/acceptOrder.action"),
    /**
     * 抖音改版订单拒绝 (带02)
     */
    DOUYIN_HOUR_ORDER_CANCEL_WITH_02("takeout/doudian/rejectOrder.action"),
    /**
     * 抖音改版订单拒绝 (不带02)
     */
    DOUYIN_HOUR_ORDER_CANCEL("takeout/doudian/rejectOrder.action"),
    /**
     * 抖音改版订单呼叫
     */
    DOUYIN_HOUR_ORDER_CALL_COURIER("takeout/doudian/createDelivery.action"),
    /**
     * 抖音改版订单配送完成
     */
    DOUYIN_HOUR_ORDER_SELF_FINFISH(""),
    /**
     * 抖音改版退款拒绝
     */
    DOUYIN_HOUR_CANCEL_REJECT("takeout/doudian/afterSaleOperateRefuse.action"),
    /**
     * 抖音改版退款同意
     */
    DOUYIN_HOUR_CANCEL_AGREE("takeout/doudian/afterSaleOperateAgree.action"),
    /**
     * 抖音改版配送日志
     */
    DOUYIN_HOUR_ORDER_COURIER_LOG(""),
    /**
     * 抖音改版订单通知出餐
     */
    DOUYIN_HOUR_ORDER_OUT_FOOD("takeout/doudian/notifyPickingStatus.action"),
    /**
     * 京东外卖订单受理接口
     */
    JD_ORDER_DEAL("takeout/jd/ReceiptOrder.action"),
    /**
     * 京东外卖订单拒绝 (带02)
     */
    JD_ORDER_CANCEL_WITH_02("takeout/jd/RejectOrder.action"),
    /**
     * 京东外卖订单拒绝 (不带02)
     */
    JD_ORDER_CANCEL("takeout/jd/CancelOrder.action"),
    /**
     * 京东外卖订单呼叫配送
     */
    JD_ORDER_CALL_COURIER("takeout/jd/callDelivery.action"),
    /**
     * 京东外卖订单配送完成
     */
    JD_ORDER_SELF_FINFISH("takeout/jd/completeDelivery.action"),
    /**
     * 京东外卖退款拒绝
     */
    JD_CANCEL_REJECT("takeout/jd/disagreeRefundLite.action"),
    /**
     * 京东外卖退款同意
     */
    JD_CANCEL_AGREE("takeout/jd/agreeRefundLite.action"),
    /**
     * 京东外卖配送日志
     */
    JD_ORDER_COURIER_LOG(""),
    /**
     * 京东订单通知出餐
     */
    JD_ORDER_OUT_FOOD("takeout/jd/confirmPrepared.action"),
    /**
     * 美团订单受理
     */
    MT_ORDER_DEAL("mtuanReceiptOrder.action"),
    /**
     * 美团订单完结
     */
    MT_ORDER_CONFIRM_FINISH("mtuanOrderArrived.action"),
    /**
     * 美团拒绝订单
     */
    MT_ORDER_CANCEL("mtuanCancel.action"),
    /**
     * 美团订单呼叫配送
     */
    MT_ORDER_CALL_COURIER("mtuanCallDelivery.action"),
    /**
     * 美团订单配送日志
     */
    MT_ORDER_COURIER_LOG("mtuanExpLogs.action"),
    /**
     * 即呗朋拒绝订单
     */
    JBP_ORDER_CANCEL("jbpCanCelOrder.action"),
    /**
     * 即呗朋受理订单
     */
    JBP_ORDER_CONFIRM("jbpConfirmOrder.action"),
    /**
     * 即呗朋呼叫配送
     */
    JBP_ORDER_DISPATCH("jbpDispatchShip.action"),
    /**
     * 即呗朋配送完成
     */
    JBP_ORDER_COMPLETED("jbpSelfDeliveringCompleted.action"),
    /**
     * 即呗朋出餐完成
     */
    JBP_ORDER_OUT_FOOD("jbpPreMealComplete.action"),
    /**
     * 哎啊米订单拒绝 (带02)
     */
    AM_ORDER_CANCEL_WITH_02("takeout/aomi/refuseOrder.action"),
    /**
     * 哎啊米订单拒绝 (不带02)
     */
    AM_ORDER_CANCEL("takeout/aomi/refundApply.action"),
    /**
     * 哎啊米订单受理
     */
    AM_ORDER_CONFIRM("takeout/aomi/confirmOrder.action"),
    /**
     * 哎啊米订单呼叫
     */
    AM_ORDER_DISPATCH(""),
    /**
     * 哎啊米订单配送完成
     */
    AM_ORDER_COMPLETED("takeout/aomi/finishOrder.action"),
    /**
     * 哎啊米订单通知出餐
     */
    AM_ORDER_OUT_FOOD("takeout/aomi/deliveringOrder.action"),
    /**
     * 哎啊米退订拒绝
     */
    AM_CANCEL_REJECT("takeout/aomi/refundRefuse.action"),
    /**
     * 哎啊米退订同意
     */
    AM_CANCEL_AGREE("takeout/aomi/refundAgree.action"),
    /**
     * 哎啊米接单备餐
     */
    AM_PREPARE_ORDER("takeout/aomi/prepareOrder.action"),
    /**
     * 美团外卖接口-本地接单
     */
    MTSG_ORDER_CONFIRM("takeout/mtsg/confirmOrder.action"),
    /**
     * 美团外卖接口-本地取消
     */
    MTSG_ORDER_CANCEL("takeout/mtsg/cancelOrder.action"),
    /**
     * 美团外卖接口-本地配送
     */
    MTSG_ORDER_DISPATCH("takeout/mtsg/selfDeliveringOrder.action"),
    /**
     * 美团外卖接口-本地配送完成
     */
    MTSG_ORDER_COMPLETED("takeout/mtsg/selfDeliveringArrivedOrder.action"),
    /**
     * 美团外卖接口-备餐完成
     */
    MTSG_ORDER_OUT_FOOD("takeout/mtsg/preparationMealCompleteOrder.action"),
    /**
     * 美团拒绝退款
     */
    MTSG_CANCEL_REJECT("takeout/mtsg/rejectRefund.action"),
    /**
     * 美团同意退款
     */
    MTSG_CANCEL_AGREE("takeout/mtsg/agreeRefund.action"),
    /**
     * 饿了么零售接口-新本地订单确认
     */
    ELE_LS_ORDER_CONFIRM("takeout/eleRetail/confirmOrder.action"),
    /**
     * 饿了么零售接口-新本地订单取消
     */
    ELE_LS_ORDER_CANCEL("takeout/eleRetail/cancelOrder.action"),
    /**
     * 饿了么零售接口-新本地订单配送
     */
    ELE_LS_ORDER_DISPATCH("takeout/eleRetail/switchselfdelivery.action"),
    /**
     * 饿了么零售接口-新本地订单完成
     */
    ELE_LS_ORDER_COMPLETED("takeout/eleRetail/finishOrder.action"),
    /**
     * 饿了么零售接口-新出餐完毕
     */
    ELE_LS_ORDER_OUT_FOOD("takeout/eleRetail/pickcomplete.action"),
    /**
     * 饿了么拒绝退款
     */
    ELE_LS_CANCEL_REJECT("takeout/eleRetail/rejectRefund.action"),
    /**
     * 饿了么同意退款
     */
    ELE_LS_CANCEL_AGREE("takeout/eleRetail/agreeRefund.action"),
    /**
     * KeeTa订单接单接口
     */
    KT_ORDER_CONFIRM("takeout/keeta/confirmOrder.action"),
    /**
     * KeeTa订单拒单接口
     */
    KT_ORDER_CANCEL("takeout/keeta/cancelOrder.action"),
    /**
     * KeeTa接口无呼叫配送
     */
    KT_ORDER_DISPATCH(""),
    /**
     * KeeTa订单取货
     */
    KT_ORDER_COMPLETED("takeout/keeta/orderCollect.action"),
    /**
     * KeeTa订单通知出餐
     */
    KT_ORDER_OUT_FOOD("takeout/keeta/prepareOrder.action"),
    /**
     * KeeTa拒绝退款
     */
    KT_CANCEL_REJECT("takeout/keeta/refundRefuse.action"),
    /**
     * KeeTa同意退款
     */
    KT_CANCEL_AGREE("takeout/keeta/refundAgree.action"),
    /**
     * 扫码开单退款审核
     */
    REFUND_APPROVAL("refundApproval.action"),
    /**
     * 查询商品条码
     */
    PRODUCT_QUERY_BARCODE("queryGoodsBarcodes.action"),

    /**
     * 获取所有商品多语言信息
     */
    PRODUCT_ALL_GOODS_LANG_INFO("getAllGoodsLangInfo.action"),
    /**
     * Built with the one-argument constructor, so it is not marked high priority. The constant
     * just below, ALL_PRODUCT_SPEC_LIST, passes true. The flag is set separately for each
     * constant; position in the list or closeness to a flagged entry has no effect on it. Its path
     * "getAllGoodsSpecDetailLangInfo.action" is a single segment with the usual suffix.
     */
    PRODUCT_ALL_GOODS_SPEC_LANG_INFO("getAllGoodsSpecDetailLangInfo.action"),
    /**
     * 获取所有商品规格列表
     */
    ALL_PRODUCT_SPEC_LIST("getAllGoodsSpecList.action",true),
    /**
     * Sits between ALL_PRODUCT_SPEC_LIST, which passes true, and ADD_NEW_PRODUCT. It uses the
     * one-argument form, so highRequest is false even though its neighbour above is flagged. The
     * path "queryAllSpecTempBySellOut.action" is returned unchanged by toString.
     */
    QUERY_SPEC_SELL_OUT("queryAllSpecTempBySellOut.action"),
    /**
     * 存储新商品
     */
    ADD_NEW_PRODUCT("addGoodsInfo.action"),
    /**
     * 获取商品详情
     */
    QUERY_PRODUCT_INFO("querySpGoodsDetail.action"),
    /**
     * 更新商品信息
     */
    EDIT_PRODUCT_INFO("updateGoodsInfo.action"),
    /**
     * 更新商品库中价格信息
     */
    EDIT_PRODUCT_PRICE("changeGoodsPrice.action"),
    /**
     * 更新商品库中商品分类
     */
    UPDATE_PRODUCT_TYPE_SORT("batchUpdateGoodsType.action"),

    /**
     * 富民订单状态推送
     */
    FM_ORDER_DEAL("fmaUpOutOrderStatus"),
    /**
     * 富民订单退货
     */
    FM_ORDER_CANCEL_REJECT("fmaRefundOutOrder"),
    /**
     * 富民订单取消
     */
    FM_ORDER_CANCEL("fmaCancelOutOrder"),
    /**
     * 富民订单配送日志
     */
    FM_ORDER_COURIER_LOG("selectFmaExpressLogList"),
    /**
     * 根据付款码查询用户
     */
    QUERY_CUSTOMER_BY_MULTI_PAY("queryUserByMultPay.action"),
    /**
     * 退出会员优惠
     */
    ORDER_EXIT_CUSTOMER("backMemberDis.action"),
    /**
     * 订单记录会员
     */
    ORDER_CUSTOMER_RECORD("recordMember.action"),
    /**
     * openId查询用户信息
     */
    QUERY_USER_INFO_BY_OPEN_ID("queryUserInfo.action"),
    /**
     * 扫码开单取消订单
     */
    SAAS_ORDER_CANCEL("cancelOrder.action"),
    /**
     * 扫码开单完成订单
     */
    SAAS_ORDER_FINISH("completeOrder.action"),
    /**
     * 扫码开单异常单退款
     */
    SAAS_ERROR_ORDER_REFUND("refundErrorOrder.action"),
    /**
     * 扫码开单退款
     */
    SAAS_ORDER_REFUND("refund.action"),
    /**
     * 扫码开单反结账
     */
    SAAS_ORDER_ANTI_CHECKOUT("backToPreOrder.action"),
    /**
     * 获取商品类型列表
     */
    PRODUCT_TYPE_LIST("getGoodsTypeList.action",true),
    /**
     * 获取商品列表
     */
    PRODUCT_LIST("getGoodsInfoList.action",true),
    /**
     * 获取商品规格列表
     */

    PRODUCT_SPEC_LIST("getGoodsSpecList.action",true),
    /**
     * PRODUCT_SPEC_LIST just above and PRODUCT_UPDATE just below both pass true, as does
     * PRODUCT_LIST_ZIP earlier in the list. This constant passes only a path, so its highRequest
     * is false. Code that branches on the flag therefore treats "getGoodsPhotoZip.action" as an
     * ordinary request while treating those neighbours as high priority.
     */
    PRODUCT_PIC_ZIP("getGoodsPhotoZip.action"),
    /**
     * 更新商品库
     */
    PRODUCT_UPDATE("getUpdateGoods.action",true),
    /**
     * 大模型食谱/菜单图片生成商品信息
     */
    OCR_RECOGNIZE_DISH_LLM("recognizeMenuByLLM.action"),
    /**
     * 食谱/菜单图片生成商品信息
     */
    OCR_RECOGNIZE_DISH("recognizeMenu.action"),
    /**
     * 查询图片命令可识别次数
     */
    RECOGNIZE_MENU_TIMES("recognizeMenuTimes.action"),
    /**
     * 扫码开单生成订单
     */
    SAAS_CREATE_ORDER("createOrder.action"),
    /**
     * 多人重点订单提交结账
     */
    SAAS_HEAVY_ORDER_MULTI_CREATE("confirmOrder.action"),
    /**
     * 创建并确认订单
     */
    SAAS_LIGHT_CREATE_ORDER("createAndConfirmOrder.action"),
    /**
     * 跳转扫码支付
     */
    PAY_GO("goPay.action"),
    /**
     * 获取邀请码名称
     */
    GET_NAME_BY_INVITE_CODE("getNameByInviteCode.action"),
    /**
     * APP
     * 获取登录验证码
     */
    LOGIN_GET_SMS_CODE("getAuthCode.action"),
    /**
     * 是否需要完善信息
     */
    isShouldCompleteInfo("isShouldCompleteInfo.action"),
    /**
     * 变更邀请码
     */
    CHANG_INVITE_OPERATE("changeInviteOper.action"),
    /**
     * APP
     * 获取邀请码
     */
    LOGIN_GET_INIVITE_CODE("getInviteCode.action"),
    /**
     * APP
     * 注册账号
     */
    REGISITER("register.action"),
    /**
     * APP
     * 获取忘记密码的图形验证码
     */
    GET_IMGCODE("public/getImgCode.action"),
    /**
     * APP
     * 发送验证码
     */
    SEND_SMS("public/sendSms.action"),
    /**
     * APP
     * 重置密码
     */
    RESET_PWD("public/resetPwd.action"),
    /**
     * APP
     * 支付状态查询
     */
    PAY_STATE_QUERY("queryPayState.action"),
    /**
     * APP
     * 同步订单信息
     */
    CALL_PAY_SYNC("synOrder.action"),
    /**
     * APP
     * 查询附加值服务剩余量
     */
    RECOGNITION_COUNT("recognitionCount.action"),
    /**
     * APP
     * 根据订单号获取订单信息
     */
    SAAS_ORDER_INFO("queryOrderByNo.action"),
    /**
     * APP
     * 获取所有待结账订单
     */
    SAAS_ORDER_LIST("getOrderList.action"),
    /**
     * 开台
     */
    SAAS_HEAVY_ORDER_OPEN_DESK("openTable.action"),
    /**
     * APP
     * 查询桌台状态列表
     */
    SAAS_HEAVY_QUERY_DESK_STATE("getTableTermStateList.action"),
    /**
     * APP
     * 查询桌台开台规则
     */
    SAAS_HEAVY_QUERY_DESK_FEE_RULE("getTableChargeRuleListByTermId.action"),
    /**
     * APP
     * 生成重餐订单交易流水号
     */
    SAAS_HEAVY_ORDER_PRE_CREATE("preAddHeavyMealOrder.action"),
    /**
     * APP
     * 重餐订单商品添加
     */
    SAAS_HEAVY_ORDER_ADD_GOODS("addDishes.action"),
    /**
     * 批量添加或修改菜品
     */
    SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH("batchAddOrChangeDish.action"),
    /**
     * APP
     * 重餐订单商品退菜
     */
    SAAS_HEAVY_ORDER_REMOVE_GOODS("removeDishes.action"),
    /**
     * APP
     * 重餐订单商品优惠
     */
    SAAS_HEAVY_ORDER_DISCOUNT_GOODS("discountDishes.action"),
    /**
     * APP
     * 拆分菜品
     */
    SAAS_HEAVY_ORDER_SPLIT_DISH("splitDish.action"),
    /**
     * APP
     * 绑定押金单
     */
    SAAS_HEAVY_ORDER_BIND_DEPOSIT("bindCashPledgeOrder.action"),
    /**
     * APP
     * 生成重点订单
     */
    SAAS_HEAVY_ORDER_CREATE("confirmAddHeavyMealOrder.action"),
    /**
     * APP
     * 取消订单
     */
    SAAS_HEAVY_ORDER_CANCEL("cancelHeavyMealOrder.action"),
    /**
     * APP
     * 退款接口
     */
    SAAS_MULIT_ORDER_REFUND("refund4Cart.action"),
    /**
     * APP
     * 多人点餐退款
     */
    SAAS_HEAVY_ORDER_MULTI_REFUND("multiPayRefund.action"),
    /**
     * APP
     * 多人点单完成订单
     */
    SAAS_HEAVY_ORDER_MULTI_COMPLETE("multiPayComplete.action"),
    /**
     * APP
     * 多人点餐支付列表
     */
    SAAS_HEAVY_ORDER_MULTI_PAY_LIST("queryOrderPayList.action"),
    /**
     * APP
     * 换台
     */
    SAAA_HEAVY_ORDER_CHANGE_TABLE("changeTable.action"),
    /**
     * APP
     * 并单
     */
    SAAA_HEAVY_ORDER_MERGE_ORDER("mergeOrder.action"),
    /**
     * APP
     * 菜品转台
     */
    SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE("dishMoveTable.action"),
    /**
     * APP
     * 更新菜品完成状态
     */
    SAAS_HEAVY_DISH_FINISH_STATE("updateDishFinishState.action"),
    /**
     * APP
     * 退部分商品
     */
    SAAS_HEAVY_ORDER_REMOVE_PART_GOODS("backPartDishes.action"),
    /**
     * APP
     * 更新押金支持状态
     */
    SAAS_HEAVY_ORDER_PAY_UPDATE_DEPOSIT("updateSupportDeposit.action"),
    /**
     * APP
     * 修改订单基础信息
     */
    SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO("modifyOrderBaseInfo.action"),
    /**
     * 桌台绑定新收银员
     */
    SAAS_HEAVY_ORDER_MODIFY_CASHIER_ID("updateOpenCashierId.action"),
    /**
     * APP
     * 催菜
     */
    SAAS_HEAVY_ORDER_HURRY_DISH("hurryDish.action"),
    /**
     * APP
     * 叫菜
     */
    SAAS_HEAVY_ORDER_CALL_DISH("callDish.action"),
    /**
     * APP
     * 删除菜品
     */
    SAAS_HEAVY_ORDER_DELETE_GOODS("deleteDishes.action"),
    /**
     * APP
     * 更新菜品厨打状态
     */
    ORDER_UPDATE_DISH_PRINT("updateDishPrintState.action"),
    /**
     * 确认加菜
     */
    SAAS_HEAVY_ORDER_DISH_CONFIRM("dishConfirm.action"),
    /**
     * APP
     * 查询预定桌列表
     */
    DESK_RESERVE_LIST("reserve/reserveList.action"),
    /**
     * APP
     * 新建预定桌台
     */
    DESK_ADD_RESERVE("reserve/addReserve.action"),
    /**
     * APP
     * 更新预定桌台
     */
    DESK_UPDATE_RESERVE("reserve/batchUpdateReserveInfo.action"),
    /**
     * 获取批次列表
     */
    GET_GOODS_BATCH_LIST("getGoodsBatchList.action"),
    /**
     * 获取仓库商品列表
     */
    GET_REPOSITORY_GOODS_LIST("getRepositoryGoodsList.action"),

    /**
     * 获取开票链接
     */
    GET_DRAW_INVOICE("getDrawInvoiceUrl.action"),
    /**
     * 查询当前发票开具状态
     */
    QUERY_INVOICE("queryInvoiceState.action"),
    /**
     * 查询发票类型列表
     */
    GET_INVOICE_TYPE_LIST("getOrderInvoiceTypeList.action"),
    /**
     * 保存系统配置信息
     */
    SAVE_SETTING_CONFIG("saveCashierSetInfo.action"),
    /**
     * 查询系统配置信息
     */
    GET_SETTING_CONFIG("getCashierSetInfo.action"),
    /**
     * 查询打印类型
     */
    GET_PRINT_DEVICE_PD_TYPES("queryPrintAndGdTypes.action"),
    /**
     * 更新打印机具
     */
    UPDATE_PRINT_DEVICE_LIST("updatePrintInfo.action"),
    /**
     * 版本号检查
     */
    VERSION_CHECK("getLastVersion.action"),
    /**
     * 盘点库存
     */
    TAKE_STOCK("takeStock.action"),
    /**
     * 设置商品售完(暂停/自动恢复)
     */
    SELL_OUT("goodsSellOut.action"),
    /**
     * 批量设置商品售完(暂停/自动恢复)
     */
    BATCH_SELL_OUT("batchGoodsSellOut.action"),
    /**
     * 获取油站机具列表
     */
    GET_GAS_TERM_LIST("getShopOliList.action"),
    /**
     * 获取交接班数据
     */
    CASHIER_SHIFT_INFO("cashierShiftInfo.action",true),
    /**
     * 收银员登出
     */
    CASHIER_LOGOUT("cashierLogout.action",true),
    /**
     * 获取常用备注列表
     */
    GET_COMMON_REMARK_LIST("getCommonRemarkList.action"),
    /**
     * 获取商品销售统计数据
     */
    GET_SALES_GOODS_LIST("goodsStatis.action",true),
    /**
     * 获取规格销售统计数据
     */
    GET_SALES_GOODS_SPAC_LIST("specStatis.action"),
    /**
     * 获取异常单列表
     */
    GET_ERROR_ORDER_LIST("getErrorOrderList.action"),

    /**
     * 刷新异常单状态
     */
    REFRESH_ERROR_ORDER("refreshErrorOrder.action"),
    /**
     * 异常单状态变更为成功，更新金额
     */
    REFRESH_ERROR_ORDER_AMT("updateErrorOrderAmt.action"),
    /**
     * 获取供应商列表
     */
    GET_MANUFACTURER_LIST("getManufacturerList.action"),
    /**
     * 创建采购单
     */
    PRODUCT_STOCK("createPurchaseOrder.action"),
    /**
     * 创建加工单
     */
    MAKE_PRODUCT("produceGoods.action"),
    /**
     * 获取采购单列表
     */
    GET_GOODS_PURCHASE_LIST("getGoodsPurchaseList.action"),
    /**
     * 处理采购单
     */
    DEAL_GOODS_PURCHASE("dealGoodsPurchase.action"),
    /**
     * 获取商品库存
     */
    GET_GOODS_STOCK("getGoodsStock.action"),
    /**
     * 库存报废
     */
    PRODUCT_SCRAP("goodsScrap.action"),
    /**
     * 获取商品单位列表
     */
    GET_GOODS_UNIT_LIST("getGoodsUnitList.action"),
    /**
     * 子店铺列表
     */
    GET_SHOP_LIST("getShopList.action"),

    /**
     * 店铺列表
     */
    QUERY_SHOP_LIST("getTransShopList.action"),

    /**
     * 桌台区域列表
     */
    DESK_AREA_LIST("getShopAreaList.action"),
    /**
     * 桌台列表
     */
    DESK_INFO_LIST("getTableTermList.action"),
    /**
     * 获取子桌台信息
     */
    DESK_SUB_ADD_OR_LIST("getSubTableInfo.action"),
    /**
     * 桌台清台
     */
    DESK_CLEAR("cleanTable.action"),
    /**
     * 获取MQTT待推送订单列表
     */
    @Deprecated
    SAAS_MQTT_NO_SEND_ORDER("getMqttNeedPushOrderList.action"),
    /**
     * MQTT订单推送完成
     */
    @Deprecated
    SAAS_MQTT_SEND_SUCCESS("mqttOrderCompleted.action"),
    /**
     * MQTT 查询所有已发送并未完成回复的消息
     */
    MQTT_QUERY_WAIT_LIST("queryWaitReplyList.action",true),
    /**
     * MQTT更新消息状态
     */
    MQTT_UPDATE_MSG_STATE("updateReplyState.action",true),

    /**
     * 发送消息给收银台
     */
    SEND_MESSAGE_TO_CASHIER("sendMessageToCashier.action"),
    /**
     * VIP 通过劵的code获取劵信息
     */
    QUERY_COUPON_INFO_BY_CODE("queryCouponByCode.action"),
    /**
     * VIP 校验免密支付
     */
    VIP_VERIFY_NO_PWD_PAY("verifyNoPwdPay.action"),
    /**
     * VIP 校验验证码
     */
    VERIFY_SMS_CODE("verifySmsCode.action"),
    /**
     * VIP 校验储值金额
     */
    VERIFY_BALANCE_PAY_AMT("calYfkAmt.action"),
    /**
     * VIP 验证客户密码是否正确
     */
    VERIFY_CUSTOMER_PWD("checkUserPwd.action"),
    /**
     * VIP 获取可领取的和已领取的优惠劵列表
     */
    GET_MORE_COUPONS("queryMoreCoupon.action"),
    /**
     * VIP 获取会员消费列表
     */
    GET_USER_CONSUME_LIST("queryUserTradeList.action"),
    /**
     * VIP 会员规则查询
     */
    GET_MER_RULE("getMerRule.action"),
    /**
     * VIP 充值下单
     */
    RECHARGE_PAY("rechargePay.action"),
    /**
     * VIP 充值付款查询
     */
    RECHARGE_QUERY("rechargeQuery.action"),
    /**
     * APP
     * 查询客户信息
     */
    QUERY_CUSTOMER_BY_PHONE("queryConsumeUserByPhone.action"),
    /**
     * APP
     * 查询客户优惠劵信息
     */
    QUERY_CUSTOMER_COUPON_BY_PHONE("getUserCouponByPhone.action"),
    /**
     * APP
     * 查询结账查询客户信息-扫付款码查询
     */
    QUERY_CUSTOMER("getUserInfoByAliUserId.action"),
    /**
     * APP
     * 查询商户保留字段
     */
    QUERY_MCHNT_RESERVE_FIELDS("queryMchntReserveFields.action"),
    /**
     * APP
     * 手动核销劵
     */
    HAND_USE_COUPON("handUseCoupon.action"),
    /**
     * APP
     * 会员注册
     */
    REGSIT_CUSTOMER("registerUser.action"),
    /**
     * APP
     * 会员完善信息
     */
    CUSTONER_EDIT("supplementMemInfo.action"),
    /**
     * APP
     * 获取会员充值详情
     */
    RECHARGE_DETAIL_WITH_OPENID("rechargeList.action"),
    /**
     * APP
     * 会员充值退款
     */
    CUSTOMER_REFUND("rechargeRefund.action"),
    /**
     * APP
     * 获取业务员列表
     */
    GET_SHOP_PROMOTER_LIST("getShopPromoterList.action"),
    /**
     * APP
     * 计次卡查询
     */
    GET_MER_CARD_LIST("getMerCardList.action"),
    /**
     * APP
     * 购买计次卡
     */
    GO_BUY_CARD("goBuyCard.action"),
    /**
     * APP
     * 购买计次卡查询支付状态
     */
    BUY_CARD_QUERY("buyCardQuery.action"),
    /**
     * APP
     * 查询用户拥有的计次卡列表
     */
    GET_USER_CARD_LIST("getUserCardList.action"),
    /**
     * APP
     * 查询油卡信息
     */
    QUERY_OIL_CARD_INFO("queryOilCardInfo.action"),
    /**
     * APP
     * 查询会员等级列表
     */
    QUERT_MEMLEVEL_INFO_LIST("queryMemLevelInfoList.action"),
    /**
     * APP
     * 获取油站充值列表
     */
    OIL_REWCHARG_LIST("oilRechargeList.action"),
    /**
     * APP
     * 解绑会员手机号
     */
    UNBIND_VIP_PHONE("unbindPhone.action"),
    /**
     * APP
     * 充值开票
     */
    RECHARGE_INVOCICING("rechargeInvoicing.action"),
    /**
     * APP
     * 查询充值开票状态查询
     */
    QUERY_RECHARGE_INVOCICING("getRechargeInvoiceState.action"),
    /**
     * 查询次数卡列表
     */
    LOAD_USER_TIMES_CARD_LIST("userTimesCardList.action"),
    /**
     * 找回会员密码
     */
    FIND_NEW_VIP_PWD("findNewPwd.action"),
    /**
     * 查询会员详细信息
     */
    GET_SHOP_MEMBER_INFO("getShopMemInfo.action"),
    /**
     * APP
     * 查询商户保留字段(数字默认为0)
     */
    QUERY_MCHNT_RESERVE_FIELDS_BACK("queryMchntReserveFieldsBack.action"),
    /**
     * APP
     * 查询会员等级
     */
    GET_MEMBER_LEVEL_INFO("getMemberLevelInfo.action"),
    /**
     * APP
     * 购买会员等级
     */
    BUY_MEMBER_LEVEL("buyLevel.action"),
    /**
     * APP
     * 支付状态查询
     */
    QUERY_BUY_MEMBER_STATUS("queryBuyLevelResult.action"),
    /**
     * APP
     * 查询会员等级购买记录
     */
    LOAD_BUY_VIP_LEVEL_LIST("getBuyLevelRecord.action"),
    /**
     * APP
     * 创建会员充值二维码
     */
    CREATE_URL_BY_MAIN_SCAN("createUrlByMainScan.action"),
    /**
     * APP
     * 计算订单积分
     */
    PRINT_ORDER_ADD_VIP_POINT("countOrderPoint.action"),
    /**
     * APP
     * 查询手机号
     */
    QUERY_BY_SHORYT_PHONE("queryByShortPhone.action"),
    /**
     * APP
     * 获取充值详情
     */
    RECHARGE_DETAIL("rechargeDetail.action"),
    /**
     * APP
     * 获取订单充值详情
     */
    GET_ORDER_RECHARGE_DETAIL("orderRechargeDetail.action"),
    /**
     * APP
     * 获取套餐列表
     */
    GET_COUPON_PACK_LIST("getCouponPackList.action"),
    /**
     * APP
     * 套餐购买
     */
    PAY_COUPON_PACK("payCouponPack.action"),
    /**
     * APP
     * 查询会员套餐购买结果
     */
    QUERY_BUY_PAY_COUPON_RESULT("queryPayCouponResult.action"),
    /**
     * APP
     * 券退款
     */
    REFUND_COUPON("refundByCoupon.action"),
    /**
     * APP
     * 查询套餐购买列表
     */
    BUY_COUPON_LIST("buyCouponList.action"),
    /**
     * APP
     * 储酒
     */
    KEEP_WINE("keepWine.action"),
    /**
     * APP
     * 查询储酒列表
     */
    GET_KEEP_WINE_LIST("getKeepWineList.action"),
    /**
     * APP
     * 取酒
     */
    TAKE_WINE("takeWine.action"),

    /**
     * APP
     * 查询储酒位置
     */
    GET_KEEP_WINE_POSITION("getShopWineCabinetList.action"),
    /**
     * APP
     * 获取短信验证码
     */
    GET_SMS_CODE("getSmsCode.action"),

    /**
     * APP
     * 新增或者修改酒柜
     */
    CREATE_WINE_CABINET("createWineCabinet.action"),
    /**
     * APP
     * 删除酒柜
     */
    DETELE_WINE_CABINET("deleteWineCabinet.action"),
    /**
     * APP
     * ping日志上传
     */
    PING_LOG_UPLOAD("file/pingFileInfo.action"),
    /**
     * APP
     * 上传文件
     */
    UPLOAD_FILE("file/uploadFile.action"),
    /**
     * APP
     * 日志开启后上传文件
     */
    APP_LOG_UPLOAD("file/uploadCashierLogFile.action"),
    /**
     * APP
     * 上传请求统计数据
     */
    APP_HTTP_STATISTICAL_UPLOAD("file/cashReqStatistics.action"),
    /**
     * APP
     * 根据商户券生成商品信息,并关联到收银台
     */
    PAY_COUPON_PRODUCT_PREPAR("prepareQueryCoupon.action"),
    /**
     * 构建聚合券核销订单
     */
    PAY_COUPON_PAY("couponConsume.action"),
    /**
     * 快捷核销券交易
     */
    PAY_COUPON_PAY_LIGHT("couponQuicklyPay.action"),
    /**
     * 获取所有商家所有团购券信息
     */
    GROUP_COUPON_SYNC("syncGroupCoupon.action"),
    /**
     * pad版同步团购券信息
     */
    PAD_GROUP_COUPON_SYNC("padSyncGroupCoupon.action"),
    /**
     * 手动退商户券(快捷)
     */
    REFUND_THIRD_COUPON_LIGHT("refundThirdCouponNoOrderNo.action"),
    /**
     * 手动退商户券(订单)
     */
    REFUND_THIRD_COUPON_ORDER("refundThirdCouponOnline.action"),
    /**
     * 抖音链接解析
     */
    PAY_COUPON_DOUYIN_URL_PARSE("getDouyinCouponCode.action"),
    /**
     * 根据订单获取已核销凭证列表
     */
    PAY_COUPONS_QUERY_BY_ORDER("coupon/queryCouponConsumeList.action"),
    /**
     * 查询现金券是否可以核销
     */
    QUERY_GROUP_VOUCHER("queryGroupVoucher.action"),
    /**
     * 快捷核销订单绑定
     */
    QUICK_CONSUME_ORDER_BIND("quickConsumeOrderBind.action"),
    /**
     * 兴民付扫码支付
     */
    XMF_PAY_SCANCODE("getBankPayParam.action"),
    /**
     * 获取云打印机列表
     */
    GET_CLOUD_PRINTER_LIST("getCloudTermInfoList.action"),
    /**
     * 按机具参数更新云打印
     */
    UP_CLOUD_PRINT_BY_TERM_PARAM("upCloudPrintByTermParam.action"),
    /**
     * 编辑或添加云打印机
     */
    EDIT_OR_ADD_CLOUD_PRINTER("insertOrUpdateCloudTerm.action"),
    /**
     * 删除云打印机
     */
    DELETE_CLOUD_PRINTER("deleteCloudTermInfo.action"),
    /**
     * 云打印机测试打印
     */
    TEST_CLOUD_PRINT("cloudTermTestPrint.action"),
    /**
     * 效期打印
     */
    VALID_DATE_PRINT("validDatePrint.action"),
    /**
     * 查询机具绑定商品详情
     */
    SP_QUERY_BIND_GOOD_DETAIL("term/queryBindGoodDetail.action"),
    /**
     * 批量机具商品绑定权限批量修改
     */
    SP_BATCH_BIND_GOOD("term/batchBindGood.action"),
    /**
     * 查询摊位列表
     */
    SP_QUERY_STALL_LINK("stall/queryStallLink.action"),
    /**
     * 查询机具与口味模板关联
     */
    SP_LOAD_PARCTICE_LINK("specTemp/queryHandSpecLink.action"),

    /**
     * 创建支付方式
     */
    PAY_TYPE_CREATE("insertPayType.action"),
    /**
     * 获取支付方式列表
     */
    PAY_TYPE_LIST("getPayTypeList.action"),
    /**
     * 编辑支付方式
     */
    PAY_TYPE_EDIT("updatePayType.action"),
    /**
     * 更新支付方式分配门店权限
     */
    PAY_TYPE_EDIT_ALLOCATION("allocationPayType.action"),
    /**
     * 删除支付方式
     */
    PAY_TYPE_DELETE("deletePayType.action"),
    /**
     * 查询支付方式详情 - 获取支付方式关联的门店列表
     */
    SP_PAY_TYPE_DETAIL("payType/queryPayTypeDetail.action"),
    /**
     * 获取桌台二维码链接
     */
    TABLE_BAR_CODE_GET("getQRCodeUrl.action"),
    /**
     * 更新桌台信息
     */
    TABLE_BAR_CODE_EDIT("updateTableTerm.action"),

    /**
     * 查询桌台二维码列表
     */
    GET_TABLE_QR_CODE_LIST("getTableQrCodeList.action"),
    /**
     * 生成桌台二维码
     */
    TABLE_QR_CODE_CREATE("addTableTerm.action"),
    /**
     * 删除桌台
     */
    TABLE_DELETE("deleteTableTerm.action"),
    /**
     * 获取文件内容
     */
    SP_LOGIN_SHOW("pda/getFileContent.action"),
    /**
     * 消息已读
     */
    SP_MSG_UPDATE_STATE("msg/updateState.action "),

    /**
     * 查询基本设置
     */
    SP_LOAD_BASIC_CONFIG("shop/selectBasicSetUp.action"),
    /**
     * 保存基本设置
     */
    SP_UPDATE_BASIC_CONFIG("shop/updateBasicSetUp.action"),

    /**
     * 交班
     */
    SP_CASHIER_SHIFT_IN("cashierShift/cashierShiftIn.action"),

    /**
     * 管理权限
     */
    SP_MANAGE_PERMISSION("menu/permission.action"),
    /**
     * 判断是否有小程序配置信息
     */
    SP_SHOP_RETAIL_AUTH("miniComponent/shopRetailAuth.action"),
    /**
     * 登录
     */
    SP_LOGIN("public/loginTerm.action"),
    /**
     * 首页汇总收款
     */
    SP_HOME_PAGE_PAY_RECEIPT("saleReport/volaCenterBaby/getBusiPayReceipts.action"),
    /**
     * 登出
     */
    SP_LOGOUT("public/logoutTerm.action"),
    /**
     * 查询全部外卖授权信息
     */
    SP_QUERY_TAKE_OUT("takeout/queryTakeoutAuth.action"),
    /**
     * 前往美团授权
     */
    SP_GOTO_METTUAN_AUTH("takeout/mtuanAuth.action"),
    /**
     * 校验验证码
     */
    SP_CHECH_CODE("/pda/checkCode.action"),
    /**
     * 前往抖音外卖授权
     */
    SP_GOTO_DOUYIN_TAKE_OUT_AUTH("takeout/genDouyinCouponAuthUrl.action"),
    /**
     * 前往抖音团购券授权
     */
    SP_GOTO_DOUYIN_COUPON_AUTH("/takeout/genDouyinCouponAuthUrl.action"),
    /**
     * 前往抖音OneBuy授权
     */
    SP_GOTO_DOUYIN_BUY_AUTH("/takeout/getDouyinOneBuyUrl.action"),
    /**
     * 取消抖音团购券授权
     */
    SP_CANCEL_DOUYIN_COUPON_AUTH("/takeout/douyinCouponAuthCancel.action"),
    /**
     * 取消抖音外卖授权
     */
    SP_CANCEL_DOUYIN_TAKE_OUT_AUTH("/takeout/douyinTakeoutAuthCancel.action"),
    /**
     * 取消抖音OneBuy授权
     */
    SP_CANCEL_DOUYIN_ONE_BUY("/takeout/douyinOneBuyCancel.action"),
    /**
     * 美团解除授权
     */
    SP_CANCEL_METTUAN_AUTH("takeout/mtuanRevokeAuth.action"),
    /**
     * 三方业务流量授权
     */
    SP_GOTO_THIRD_BUSINESS_GOLD_AUTH("store/thirdBusinessGold.action"),
    /**
     * 饿了么授权
     */
    SP_GOTO_ELE_AUTH("takeout/elmeAuth.action"),
    /**
     * 前往美团团购授权
     */
    SP_GOTO_MT_TG_AUTH("takeout/mtuanCouponAuth.action"),
    /**
     * 保存装修信息
     */
    SP_SAVE_DECORATION_DATA("app/decoration/save.action"),
    /**
     * 查询装修信息
     */
    SP_QUERY_DECORATION_DATA("app/decoration/query.action"),
    /**
     * 检查是否在白名单中
     */
    SP_WHITE_LIST_MCHNT("whiteList/isWhiteListMchnt.action"),
    /**
     * 根据机具id获取桌台
     */
    SP_GET_TABLE_BY_TERM_ID("tableTerm/getTableByTermId.action"),
    /**
     * 获取可扫码点单桌台信息
     */
    SP_LOAD_KSMD_CODE_LIST("tableTerm/queryKSMDTableList.action"),
    /**
     * 检查桌台名称是否存在
     */
    SP_CHECK_TABLE_NAME("tableTerm/queryExistTableName.action"),
    /**
     * 查询后打印信息
     */
    SP_LOAD_BACK_PRINT_DETAIL("term/getTermDetail.action"),
    /**
     * 编辑或者创建后打印
     */
    SP_EDIT_OR_CREATE_BACK_PRINT("term/insertOrUpdatePrintTerm.action"),
    /**
     * 查询机具厂商
     */
    SP_QURY_TERM_PRODUCER("term/queryTermProducer.action"),
    /**
     * 查询二屏广告
     */
    SP_GET_SHOP_SECOND_ADVERT("advertInfo/getShopSecondaryAdvert.action"),
    /**
     * 保存二屏广告
     */
    SP_SAVE_SHOP_SECOND_ADVERT("advertInfo/saveShopSecondaryAdvert.action"),
    /**
     * 微信扫码登录
     */
    SP_LOGIN_QUERY_WX_BINDUSER("nocheck/queryWxBindUser.action"),
    /**
     * 微信扫码登录查询多门店列表
     */
    SP_LOGIN_QUERY_WX_SHOP_DISTURBTION("nocheck/queryWxBindUserShopDistrubtion.action"),
    /**
     * 微信扫码登录切换微信用户
     */
    SP_LOGIN_CHANGE_WX_USER("nocheck/changeUserLogin.action"),
    /**
     * 获取微信小程序accessToken 和JsApiTicket
     */
    SP_GET_WX_TOKEN_AND_TICKETS("/nocheck/getZzbAcessTokenAndTicket.action"),
    /**
     * 获取场景列表
     */
    SP_ECODE_E_CODE_PAGE_LIST("/eCode/eCodePageList.action"),
    /**
     * 保存场景码到小程序
     */
    SP_ECODE_SAVE_CODE("/eCode/saveECode.action"),
    /**
     * 桌台批量绑定
     */
    SP_TABLE_BATCH_BIND("tableTerm/batchBindTable.action"),
    /**
     * 绑定扫码点单机具
     */
    SP_BIND_SED_TERM("term/bindKSMDTerm.action"),
    /**
     * 修改场景名称
     */
    SP_ECODE_UPDATE_ECODE_NAME("/eCode/updateECodeName.action"),
    /**
     * 删除场景码
     */
    SP_ECODE_DELETE_ECODE("/eCode/deleteECode.action"),
    /**
     * 查询场景码详情
     */
    SP_QUERY_DETAIL_ECODE("/eCode/queryDetail.action"),
    /**
     * 场景码校验
     */
    SP_ECODE_CHECK("/eCode/checkECode.action"),
    /**
     * 获取开票对象列表
     */
    SP_SELECT_OBJECT_LIST("invoice/selectInvoiceList.action"),
    /**
     * 前往京东外卖授权链接
     */
    SP_GOTO_JD_TAKE_OUT_AUTH_URL("jdTakeout/authUrl.action"),
    /**
     * 京东外卖取消授权-将京东外卖参数置为失效状态
     */
    SP_GOTO_JD_TAKE_OUT_AUTH_SHOP_CANCEL("jdTakeout/authCancel.action"),
    /**
     * 京东外卖查询京东门店列表
     */
    SP_GOTO_JD_TAKE_OUT_JD_SHOP_LIST("jdTakeout/pageJdShop.action"),
    /**
     * 京东外卖查询授权后的Token信息
     */
    SP_GOTO_JD_TAKE_OUT_JD_TOKEN("jdTakeout/pageJdToken.action"),
    /**
     * 京东授权
     */
    SP_GOTO_JD_TAKE_OUT_AUTH("/jdTakeout/auth.action"),
    /**
     * 创建门店
     */
    SP_CREATE_SHOP("/shop/saveShopInfo.action"),
    /**
     * 获取新增门店页面数据
     */
    SP_LOAD_SHOP_SN_LIST("/shop/shopAddView.action"),
    /**
     * 获取小程序登录码
     */
    SP_GET_ZZB_APP_WX_LOGIN_INF("nocheck/getZzbAppWxLoginInf.action"),
    /**
     * 微信绑定账号
     */
    SP_WX_BIND_ACCOUNT("nocheck/bindAccount.action"),
    /**
     * 更新餐盒费配置
     */
    SP_UPDATE_LUNCHBOX_FEE("goods/updateLunchBoxGoods.action"),
    /**
     * 查询餐盒费配置
     */
    SP_QUERY_LUNCHBOX_FEE("goods/queryLunchBoxGoods.action"),
    /**
     * 更新门店信息
     */
    SP_UPDATE_STORE_INFO("store/updateStore.action"),
    /**
     * 查询门店信息
     */
    SP_QUERY_STORE_INFO("store/queryStoreInfo.action"),
    /**
     * 快速更新店铺信息
     */
    SP_QUICK_UPDATE_SHOP_INGO("shop/quickUpdateShopInf.action"),
    /**
     * 查询消息设置
     */
    SP_QUERY_MSG_SET("msg/queryMsgSet.action"),
    /**
     * 更新消息设置
     */
    SP_UPDATE_MSG_SET("msg/updateState.action"),
    /**
     * 保存机具登陆人信息
     */
    SP_MSG_LOGIN_USER_INFO("public/saveTermLoginUserInfo.action"),
    /**
     * 门店切换
     */
    SP_CHANGE_SHOP("pda/changeShop.action"),
    /**
     * 查询门店区域列表
     */
    AREA_LOAD_AREA_INFO_LIST("shopAreaInfo/queryShopAreaInfoHandList.action"),
    /**
     * 保存店铺大区
     */
    SP_SAVE_SHOP_AREA_INFO("shopAreaInfo/saveShopAreaHandInfo.action"),
    /**
     * 批量删除大区
     */
    SP_DELETE_SHOP_AREA_INFO("shopAreaInfo/deleteShopAreaInfo.action"),
    /**
     * 查询大区详情
     */
    SP_AREA_PER_PAY_DETAIL("shopAreaInfo/queryShopAreaInfoDetail.action"),
    /**
     * 保存大区渠道信息
     */
    SP_SAVE_AREW_DETAIL("shopAreaInfo/saveShopAreaInfoDetail.action"),
    /**
     * 查询门店桌台区域
     */
    SP_TABLE_SETTING_LOAD_AREA_LIST("shopAreaInfo/queryShopAreaInfoPageList.action"),
    /**
     * 查询门店桌台列表
     */
    SP_TABLE_SETTING_LOAD_TABLE_LIST("tableTerm/getInfoList.action"),

    /**
     * 批量添加桌台
     */
    SP_TABLE_SETTING_BATCH_ADD_TABLE("tableTerm/batchAddTableTerm.action"),
    /**
     * 批量删除桌台
     */
    SP_TABLE_SETTING_BATCH_DETELE_TABLE("tableTerm/deleteTableTerm.action"),
    /**
     * 批量排序桌台
     */
    SP_TABLE_SETTING_SORT_TABLE("tableTerm/tableSort.action"),
    /**
     * 邮箱发送图片
     */
    SP_TABLE_SEND_EMAIL("tableTerm/batchCreateQRCodeSendMail.action"),
    /**
     * 获取最大商品编码
     */
    SP_QUERYMAXSN("/goods/queryGoodsMaxSn.action"),

    /**
     * 获取最大商品条码
     */
    SP_QUERYMAXBARCODE("/goods/queryMaxBarCode.action"),

    /**
     * 迁移门店菜单
     */
    SP_SYNC_MENU_GOODS("menuTemp/syncMenuTempGoods.action"),

    /**
     * 获取供应商列表
     */
    SP_GET_ALL_MANUFACTURER_LIST("manufacturerInfo/getAllManufacturerInfo.action"),

    /**
     * 获取摊位列表
     */
    SP_LOAD_STALL_LIST("stall/queryStallPageList.action"),

    /**
     * 创建商品,绑定门店
     */
    SP_PRODUCT_CREATE_GOODS("pda/insertGoodsInfo.action"),


    /**
     * 修改商品,绑定门店
     */
    SP_PRODUCT_UPDATE_GOODS("pda/updateGoodsInfo.action"),

    /**
     * 查询商品详情
     */
    SP_PRODUCT_QUERY_GOODS_INFO("pda/queryGoodsDetail.action"),

    /**
     * 修改口味售卖状态
     */
    SP_SPECTEMP_SELLSTATE("specTemp/sellState.action"),
    /**
     * 查询商户门店列表
     */
    SP_SHOP_LIST("shopGroup/selectList.action"),
    /**
     * 商品列表
     */
    SP_GOODS_PAGE_LIST("goods/goodsPageList.action"),

    /**
     * 查询商品分类
     */
    SP_QUERY_PRODUCT_TYPE_WITH_COUNT("type/queryTypeGoodsCount.action"),
    /**
     * 查询子分类关联
     */
    SP_QUERY_PRODUCT_TYPE_SELCT("type/querySubTypeLink.action"),
    /**
     * 删除商品
     */
    SP_PRODUCT_DELETE("goods/deleteGoods.action"),

    /**
     * 查询商品销量
     */
    SP_GOODS_SELL_COUNT("statistics/getGoodsSellCount.action"),
    /**
     * 商品图片批量更新
     */
    PRODUCT_BATCH_UPDATE("goods/batchUpdateGoodsPic.action"),
    /**
     * 利用商品类型ID查询商品列表
     */
    SP_QUERY_GOODS_BY_TYPE("goods/queryGoodsInfoByTypeId.action"),
    /**
     * 商品排序
     */
    SP_SORT_GOODSINFO("goods/sortGoodsInfo.action"),
    /**
     * 查询商品
     */
    SP_QUERY_GOODS_FOR_PROERTIES("/goods/queryGoodsInfoNew.action"),
    /**
     * 批量修改
     */
    SP_BATCH_BIND_GOODS_TYPE("term/batchBindGoodsTypeNew.action"),
    /**
     * 获取商品库菜品
     */
    SP_LOAD_GOODS_MENU_LIST("goodsMenu/queryPageList.action"),
    /**
     * 获取店铺商品菜单
     */
    SP_LOAD_SHOP_GOODS_MENU("goodsMenu/getShopGoodsMenu.action"),
    /**
     * 查询后打印机具列表
     */
    SP_LOAD_BACK_PRINTER("term/getTermInfoListNew.action"),
    /**
     * 商品批量分组
     */
    SP_PRODUCT_BIND_TYPE("goods/batchGroup.action"),
    /**
     * 修改售罄状态
     */
    SP_PRODUCT_SELL_OUT("goods/sellOut.action"),
    /**
     * 删除口味
     */
    SP_DELETE_SPEC_TEMP("specTemp/deleteSpecTemp.action"),
    /**
     * 同步更新商品字段
     */
    SP_SYNC_UPDATE_GOODS_FILED("sync/syncUpdateGoodsFiled.action"),
    /**
     * 批量售罄商品
     */
    SP_BATCH_SOLD_OUT("goods/batchSoldOut.action"),
    /**
     * 根据商品名称模糊查询商品信息
     */
    SP_GOODS_QUERY_BY_GOODS_NAME("/goods/queryByGoodsName.action"),
    /**
     * 查询设备管理消息
     */
    SP_MSG_QUERY_SHOP_MSG("msg/queryShopMsg.action"),
    /**
     * 更新设备消息状态
     */
    SP_MSG_UPDATE_DEVICE_MSG_STATE("msg/updateDeviceMsgState.action"),
    /**
     * 商品摊位创建
     */
    SP_STALL_CREATE("stall/insertHandStall.action"),
    /**
     * 商品摊位更新
     */
    SP_STALL_UPDATE("stall/updateHandStall.action"),
    /**
     * 批量设置摊位
     */
    SP_STALL_BATCH_UPDATE("stall/updateHandBatchStall.action"),
    /**
     * 查询摊位内商品
     */
    SP_STALL_GOODS_DETAIL("stall/queryBindStallGoods.action"),
    /**
     * 删除摊位
     */
    SP_STALL_DELETE("stall/deleteStall.action"),
    /**
     * 查询分类下拉列表
     */
    SP_GET_FINANCE_TYPES("type/queryTypeSelect.action"),
    /**
     * 获取柜台列表
     */
    SP_GET_COUNTER_OPTIONS("counter/selectCounterPageList.action"),

    /**
     * 查询会员积分
     */
    SP_QUERY_USER_POINT("member/queryUserPoint.action"),
    /**
     * 编辑会员积分
     */
    SP_EDIT_MEMBER_POINT("member/editMemberPoint.action"),
    /**
     * 新增分类
     */
    SP_ADD_TYPE("type/insertType.action"),
    /**
     * 查询零售分类
     */
    RT_QUERY_PRODUCT_SORT("type/queryRtTypeTreeList.action"),
    /**
     * 查询零售商品
     */
    RT_QUERY_GOODS_LIST("rtGoods/queryRtGoodsPageList.action"),
    /**
     * 创建盘点计划
     */
    MT_STOCK_PLAN_CREATE("takeStock/createTakeStockPlan.action"),
    /**
     * 查询盘点计划列表
     */
    MT_STOCK_PLAN_LIST("takeStock/pageTakeStockPlan.action"),
    /**
     * 查询盘点计划详情
     */
    MT_STOCK_PLAN_DETAIL("takeStock/queryTakeStockPlan.action"),
    /**
     * 删除盘点计划
     */
    MT_STOCK_PLAN_DELETE("takeStock/delTakeStockPlan.action"),
    /**
     * 审核盘点计划
     */
    MT_STOCK_PLAN_AUDIT("takeStock/auditTakeStockPlan.action"),
    /**
     * 查询盘点单列表
     */
    MT_STOCK_SHEET_LIST("takeStock/pageTakeStock.action"),
    /**
     * 创建盘点单
     */
    MT_STOCK_SHEET_CREATE("takeStock/createTakeStock.action"),
    /**
     * 批量创建盘点单
     */
    MT_STOCK_ADD_PRE_SHEET("takeStock/createTakeStockBatch.action"),
    /**
     * 删除盘点单
     */
    MT_STOCK_SHEET_DELETE("takeStock/delTakeStock.action"),
    /**
     * 查询盘点单详情
     */
    MT_STOCK_SHEET_DETAIL("takeStock/pageTakeStockDetail.action"),
    /**
     * 查询盘点单概况
     */
    MT_STOCK_STATISTICS_DETAIL("takeStock/statisticsTakeStockDetail.action"),
    /**
     * 查询仓库商品列表
     */
    MT_STOCK_GOODS_LIST("takeStock/pageGoodsInfo.action"),
    /**
     * 查询盘点统计单商品列表
     */
    MT_STOCK_PLAN_GOODS("takeStock/pageTakeStockDetailMerge.action"),
    /**
     * 更新盘点单状态
     */
    MT_STOCK_SHEET_SUBMIT("takeStock/updateTakeStockStatus.action"),


    /**
     * 移动端发送消息给收银台
     */
    SAAS_SEND_MESSAGE_TO_CASHIER("mobileSendMessageToCashier.action"),
    /**
     * 查询门店班次信息
     */
    SP_CHECK_IN_SHIFT_LIST("attendance/getShopConfig.action"),

    /**
     * 查询当前最新的用户打卡
     */
    SP_CHECK_IN_USER_ATTENDANCE_STATUS("attendance/getUserAttendanceStatus.action"),
    /**
     * 打卡上下班
     */
    SP_CHECK_IN_SUBMIT("attendance/check.action"),
    /**
     * 发送消息给服务员
     */
    SEND_MESSAGE_CALL_ASSIT("sendMessageToAttendant.action"),


    /**
     * 查询平板开单配置
     */
    TQ_UPDATE_TABLE_CONFIG("getTabletConfigData.action"),
    /**
     * 测试离线状态
     */
    OFFLINE_TEST_STATE("testOffline.action"),
    /**
     * 推送离线订单信息
     */
    OFFLINE_PUSH_ORDER_INFO("pushOrderInfo.action"),
    /**
     * 查询离线消息（离线消息补偿）
     */
    OFFLINE_NOTIFY_MESSAGE_LIST("getOfflineNotifyMessageList.action"),
    /**
     * 查询小程序二维码
     */
    GET_MINI_PROGRAM_QR_CODE("/miniComponent/getMiniProgramQRCode.action"),
    /**
     * 获取国家代码
     */
    SP_REGION_GET_COUNTRY_CD("region/getCountryCd.action"),
    /**
     * 获取集团通道配置数据
     */
    GET_THIRD_PAY_CONFIG("getThirdChannelPayConfig.action"),
    /**
     * 保存终端机具携带参数
     */
    SAVE_TERM_POS_CONFIG("saveTermAndTerminal.action"),

    /**
     * 视频审核-提交视频和商品图
     */
    VIDEO_AUDIT_UPLOAD("videoAudit/upload.action"),
    /**
     * 视频审核-驳回后重新上传
     */
    VIDEO_AUDIT_REUPLOAD("videoAudit/reUpload.action"),
    /**
     * 视频审核-查询提交记录详情
     */
    VIDEO_AUDIT_DETAIL("videoAudit/detail.action"),
    /**
     * 视频审核-重新同步商家素材
     */
    VIDEO_AUDIT_RESYNC_MATERIALS("videoAudit/reSyncMaterials.action"),
    /**
     * 查询订单小票
     */
    QUERY_ORDER_TICKET("queryOrderTicket.action"),

    /**
     * The semicolon closes the constant list; the comma after QUERY_ORDER_TICKET is a trailing
     * comma that Java accepts before it. New constants go above this line. The constructors,
     * fields and methods have to come after it, because an enum body must list its constants
     * first.
     */
    ;


    /**
     * Used by constants that pass a second argument, such as GET_GOODS_EXPIRE_LIST, PRODUCT_LIST,
     * CASHIER_LOGOUT and MQTT_UPDATE_MSG_STATE; in the shown list every one of them passes true.
     * An enum constructor is implicitly private, so these calls inside the constant list are the
     * only way to create instances. The parameter is spelled hightRequest and is stored into the
     * field highRequest.
     */
    HttpUri(String value, boolean hightRequest) {
        // The path is assigned as given, with no trimming, no slash added or removed, and no
        // suffix appended. Whatever literal the constant declares is exactly what toString returns
        // later.
        this.value = value;
        this.highRequest = hightRequest;
    }

    /**
     * Used by most constants. It sets only the path. highRequest is never assigned here, so it
     * keeps the Java default for a boolean field, false. A constant written with one argument
     * therefore always reports highRequest as false.
     */
    HttpUri(String value) {
        // Same assignment as in the two-argument constructor. Each constant in the list passes a
        // string literal, so value is never null once construction finishes.
        this.value = value;
    }

    /**
     * Holds the relative path for this constant, in several shapes. Some are a bare segment such
     * as "getShopInfo.action". Some have a folder prefix such as "takeout/jd/ReceiptOrder.action".
     * Some start with a slash, such as "/pda/checkCode.action". A few, such as
     * "fmaCancelOutOrder", lack the ".action" suffix. The field has package access, so classes in
     * this package can read it directly without calling toString.
     */
    String value;

    /**
     * 是否高优先级请求
     */
    boolean highRequest;

    /**
     * Replaces Enum.toString, which would otherwise return name(). As a result, string
     * concatenation, String.valueOf and logging all show the path instead of the constant name.
     * Code that needs the identifier must call name(). This override does not change valueOf or
     * switch statements, which still work on the constants themselves.
     */
    @Override
    public String toString() {
        // Returns the stored field as it is, so two constants that share a path return equal
        // strings here. For example, both refund constants yield "refund.action", and the two
        // shared Douyin reject constants yield the same "takeout/doudian/rejectOrder.action".
        return value;
    }
}
