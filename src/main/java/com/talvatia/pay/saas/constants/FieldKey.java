/*
 * String keys naming the fields of order, payment, member, shift and statistics data, with one
 * block marked for the dish print template; the Chinese notes give each field's meaning. Every
 * value equals its constant's name except currentPoint, whose value is "editPoint", the same
 * string as editPoint. Those two keys therefore reach the same entry. The interface holds only
 * constants and no behaviour.
 */
package com.talvatia.pay.saas.constants;

/**
 * Fields declared in an interface are implicitly public, static and final, and these initialisers
 * are compile-time constants. Code that uses them copies the string in when it is compiled, so it
 * must be rebuilt after a value changes.
 */
public interface FieldKey {
    /**
     * 店名
     */
    String shopName = "shopName";
    /**
     * 店铺编号
     */
    String appSn = "appSn";
    /**
     * 订单类型
     */
    String orderType = "orderType";

    /**
     * 台桌名
     */
    String tableName = "tableName";
    /**
     * 原台桌名
     */
    String orgTableName = "orgTableName";

    /**
     * 累计积分
     */
    String integral = "integral";

    /**
     * 菜品名
     */
    String goodsName = "goodsName";
    /**
     * 商品单价
     */
    String goodsUnitPrice = "goodsUnitPrice";
    /**
     * 菜品数量
     */
    String goodsNumber = "goodsNumber";

    /**
     * 总份数
     */
    String goodsTotalNumber = "goodsTotalNumber";

    /**
     * 菜品单位
     */
    String unit = "unit";

    /**
     * 备注
     */
    String remark = "remark";
    /**
     * 规格
     */
    String formulaSpec = "formulaSpec";
    /**
     * 加菜停菜或者改价的标记
     */
    String goodsClose = "goodsClose";

    /**
     * 菜品总价
     */
    String goodsAmt = "goodsAmt";
    /**
     * 折后菜品总价
     */
    String goodsTotalAmt = "goodsTotalAmt";

    /**
     * 支付类型
     */
    String payType = "payType";

    /**
     * 打印时间
     */
    String printTime = "printTime";

    /**
     * 取餐号
     */
    String mealCode = "mealCode";

    /**
     * 原订单金额
     */
    String totalAmt = "totalAmt";

    /**
     * orderNo
     */
    String orderNo = "orderNo";

    /**
     * 服务费
     */
    String feeAmt = "feeAmt";

    /**
     * 退款金额
     */
    String refundAmt = "refundAmt";
    /**
     * 优惠金额
     */
    String couponAmt = "couponAmt";

    /**
     * 规格额外金额
     */
    String attrs = "attrs";

    /**
     * 预计送达时间
     */
    String expectDeliverTime = "expectDeliverTime";

    /**
     * 用户名
     */
    String consigneeName = "consigneeName";

    /**
     * 联系电话
     */
    String consigneePhone = "consigneePhone";

    /**
     * 地址
     */
    String address = "address";

    /**
     * 打印机
     */
    String printerName = "printerName";

    /**
     * 流水号
     */
    String serialNo = "serialNo";

    /**
     * 收银员id
     */
    String cashierId = "cashierId";

    /**
     * 登录时间
     */
    String loginTime = "loginTime";

    /**
     * 退出登录时间
     */
    String logoutTime = "logoutTime";

    /**
     * 开台时间
     */
    String openTableTm = "openTableTm";
    /**
     * 账单支付二维码
     */
    String billQRCode = "billQRCode";
    /**
     * 简称:账单 二维码支付
     * 配置了付款二维码的情况下 账单是二维码付款
     * 未配置付款二维码的情况下 账单是现金付款
     * 打印出来二维码适用于 手机版
     */
    String payQRCode = "payQRCode";

    /**
     * 商家Logo
     */
    String mchntLogo = "mchntLogo";
    /**
     * 门店电话
     */
    String shopPhone = "shopPhone";
    /**
     * 门店地址
     */
    String shopAddr = "shopAddr";

    /**
     * 商家二维码
     */
    String mchntQRCode = "mchntQRCode";

    /**
     * 手机号码
     */
    String phone = "phone";

    /**
     * 会员卡号
     */
    String memberCard = "memberCard";

    /**
     * 可用积分
     */
    String currentPoint = "editPoint";

    /**
     * 应扣积分
     */
    String oldPoint = "oldPoint";

    /**
     * 优惠规则文字
     */
    String preferentialRemind = "preferentialRemind";

    /**
     * 修改原因
     */
    String editReason = "editReason";

    /**
     * 外部流水号
     */
    String orderBarCode = "orderBarCode";

    /**
     * 交易类型(正扫退)
     */
    String channelType = "channelType";

    /**
     * 退款原订单号
     */
    String otherOrderNO = "otherOrderNO";

    /**
     * 分组统计
     */
    String groupStatistics = "groupStatistics";

    /**
     * 服务员
     */
    String custom = "custom";

    /**
     * 备注
     */
    String userMemo = "userMemo";

    /**
     * 展示组名字
     */
    String isShowGroupName = "isShowGroupName";

    /**
     * 展示单份价格
     */
    String price = "price";

    /**
     * 现金实付金额
     */
    String cashRealAmt = "cashRealAmt";

    /**
     * 支付总金额
     */
    String orderRealAmt = "orderRealAmt";

    /**
     * 交易流水号
     */
    String thirdOrderNo = "thirdOrderNo";

    /**
     * 赠送余额算上消费
     */
    String memberGiveAccountConsumption = "memberGiveAccountConsumption";

    /**
     * 是否合并相同商品
     */
    String isMergeSameGoods = "isMergeSameGoods";

    /**
     * 充值赠送积分
     */
    String donationPoint = "donationPoint";

    /**
     * 充值赠送金额
     */
    String donationAmt = "donationAmt";

    /**
     * 充值金额
     */
    String rechargeAmt = "rechargeAmt";

    /**
     * 累计可用余额
     */
    String currBalance = "currBalance";

    /**
     * 充值时间
     */
    String rechargeTime = "rechargeTime";

    /**
     * 积分二维码
     */
    String integralQrCode = "integralQrCode";

    /**
     * 结账
     */
    String checkOut = "checkOut";

    /**
     * 促销人员
     */
    String promoter = "promoter";
    /**
     * 会员电话
     */
    String memberPhone = "memberPhone";
    /**
     * 下单时间
     */
    String crtTm = "crtTm";
    /**
     * 已退金额
     */
    String refund = "refund";
    /**
     * 实收
     */
    String realAmt = "realAmt";

    /**
     * 用餐阶段
     */
    String openStage = "openStage";
    /**
     * 用餐时段
     */
    String dinnerTime = "dinnerTime";

    /**
     * Key for the member's name. The other member keys, such as memberCard, memberPhone and
     * oldPoint, are spread through the interface rather than grouped here.
     */
    String memberName = "memberName";
    /**
     * 客户总数
     */
    String guestsCount = "guestsCount";

    /**
     * 人均金额 单位元
     */
    String guestsAvgAmt = "guestsAvgAmt";

    /**
     * 营业日/天各种统计
     */
    String commodity = "commodity";

    /**
     * Net sales amount, net sales ratio and net sales count keys, which sit next to the commodity
     * statistics key above. Renaming a constant keeps its string, but editing the string changes
     * the key itself.
     */
    String netSalesAmt = "netSalesAmt";
    String salesRatio = "salesRatio";
    String netSalesCnt = "netSalesCnt";

    /**
     * Keys for per-table statistics and for topRemark. topRemark is a separate string from remark,
     * userMemo and dishUserMemo, so each of these reaches its own entry.
     */
    String tableStatistics = "tableStatistics";
    String topRemark = "topRemark";

    /**
     * 折扣百分比
     */
    String goodsDisPercentage = "goodsDisPercentage";
    /**
     * 餐盒费
     */
    String taxFee = "taxFee";

    /**
     * ------------菜品打印模板------------
     */

    /**
     * 菜品打印结账时间
     */
    String settleTime = "settleTime";

    /**
     * 菜品打印原价
     */
    String goodsBeforePrice = "goodsBeforePrice";

    /**
     * 餐序号
     */
    String mealSerNo = "mealSerNo";

    /**
     * 开桌类型
     */
    String tower = "tower";

    /**
     * 配送相关
     */
    String deliverTime = "deliverTime";

    /**
     * Order phone key, placed after deliverTime under the delivery note. It is distinct from
     * phone, memberPhone, consigneePhone and shopPhone, which each name their own field.
     */
    String orderPhone = "orderPhone";

    /**
     * 赠送前单价
     */
    String goodsBeforeUnitPrice = "goodsBeforeUnitPrice";

    /**
     * 取消原因
     */
    String dishCancelReason = "dishCancelReason";
    /**
     * 操作人
     */
    String dishCashierMemo = "dishCashierMemo";
    /**
     * 点餐人
     */
    String dishUserMemo = "dishUserMemo";
    /**
     * 修改oldPoint后的编辑积分
     */
    String editPoint = "editPoint";

    /**
     * Order amount key, a separate string from totalAmt, orderRealAmt, realAmt and goodsAmt, so a
     * value stored under one of them is not found under the others.
     */
    String orderAmt = "orderAmt";
}
