/*
 * Describes one payment method offered at checkout and answers most questions about it: its kind,
 * found by matching payId or srcThirdPay against fixed codes and DataConstants lists, whether it
 * is enabled, whether it carries a discount, and which goods are excluded from discounts. For
 * new-style coupon data it expands its discount items into one child PayTypeModel per item, cached
 * after the first build, and looks children up by coupon ID. payId and payType start equal in both
 * filling constructors, but the kind checks read payId, and isPayPoint rewrites payId and types to
 * "KPAY" as a side effect, so isEnable and hasDiscount can change the model.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PayTypeModel extends BaseModel {

	/**
	 * 支付的业务类型
	 * <p/>
	 * 00：普通支付 01：普通退货 02：无卡退货 03：免密支付 04：指令支付 40：会员储值 41：复合支付 06：
	 * 微信第三方积分支付 07：微信第三方优惠券支付 08：支付宝口碑第三方优惠券支付 09：支付宝口碑第三方积分支付
	 * 10：支付宝口碑第三方使用上次结算支付
	 */
	private String types;
	/**
	 * 充值标志
	 * 01：支持充值
	 * 00：不支持充值
	 */
	public String supportRecharge = "01";
	/**
	// 'SCAN':'扫码支付','CASH':'现金','account':'挂单','BRUSHCARD':'刷卡支付','WECHAT':'微信支付','ZFB':'支付宝支付','ZFBWAP':'支付宝wap'
	// 'YFK':'余付款','ZFBKOUBEI':'支付宝口碑','YMSS':'预授权','MTPOSS':'美团直连','YMSS':'富掌柜','MTORDER':'美团订单','commodity':'商品','scan':'线上支付','wechat':'微信公众号','UNHPAY':'银联无感支付','FYMT':'富友美团','BDPAY':'百度钱包','BDAGG':'百度活动','BDTY':'天印麦麦','BDJK':'钧康'
	 */
	private String payType = null;
	private String payChannel = "";
	private String qrScanPayFlag = "";
	/**
	 * Defaults to "0", which isEnable and isCustomGroup treat as the internal discount source.
	 */
	private String srcThirdPay = "0";
	/**
	 * 是否除开折扣商品 01：折扣计算不排除
	 * 02：展示型排除
	 * 03：计算型排除
	 * 04：高级排除
	 * {@link DataConstants#GroupDisType}
	 */
	private String isExcludeFixGoods = "";
	/**
	 * 除开的ID列表
	 */
	private List<Long> unDiscountGoodsIdList = new ArrayList<>();
	/**
	 * 是否为新优惠券数据
	 */
	private String newCoupon = "";
	/**
	 * 00：系统支付方式（非自定义支付方式）
	 * 01：自定义 支付方式
	 * {@link DataConstants#PayTypeFlag}
	 */
	private String payTypeFlag = "00";
	/**
	 * 是否是常用支付
     */
	private boolean commondPay;
	/**
	 * 支付方式ID
     */
	private String payId;
	/**
	 * discountList holds every discount item of this method; selectDiscountList is kept
	 * separately, and resetDiscountSelect does not touch it.
	 */
	private List<DiscountItemModel> discountList = new LinkedList<>();
	private List<DiscountItemModel> selectDiscountList = new LinkedList<>();
	public boolean check;
	private String state;
	/**
	 * 优惠券信息
	 */
	private DiscountItemModel couponModel;
	/**
	 * 构建新的优惠券支付
	 */
	private List<PayTypeModel> couponPayTypeList;
	/**
	 * Lookup from item UUID to item, built lazily by getDiscountItemModel from discountList.
	 */
	private HashMap<String, DiscountItemModel> discountMap;
	/**
	 * When set, isPosPay is true whatever payId holds.
	 */
	private boolean isExtPosType = false;
	/** 是否支持e点宝标识 00：否 01：是 */
	private String supportDcb = "01";
	public String errorMsg;
	public int icon = 0;
	public String content;
	public boolean disable = false;
	/**
	 * 展示菜单位置
	 */
	public int index = 0;
	public boolean isClickEnable = true;
	private String picUrl;

	public PayTypeModel() {

	}

	public PayTypeModel(String type, String name) {
		// The same code serves as both ID and channel type; the name is stored as given.
		this.payId = this.payType = type;
		this.payName = name;
	}

	public PayTypeModel(PayTypeNameModel info) {
		this.payId = this.payType = info.payType;
		this.payName = info.payName;
		this.payChannel = info.payChannel;
		this.qrScanPayFlag = info.qrScanPayFlag;
		this.payTypeFlag = info.payTypeFlag;
		// Recharge is switched off ("00") when the source says the member module is hidden, that
		// is mScanPayFlag "02"; otherwise it is "01".
		this.supportRecharge = info.isMemberGone() ? "00" : "01";
		// A null icon becomes an empty string, so picUrl is not null after this constructor.
		this.picUrl = info.payTypeIcon != null ? info.payTypeIcon : "";
	}

	/**
	 * 是否是常用支付
	 */
	public boolean isCommondPay() {
		return commondPay;
	}

	/**
	 * 是否是常用支付
	 * @param commondPay boolean
     */
	public void setCommondPay(boolean commondPay) {
		this.commondPay = commondPay;
	}

	/**
	 * 获取支付方式ID
	 *
	 * @return
	 */
	public String getPayId() {
		return payId;
	}

	/**
	 * 设置支付方式ID
	 *
	 * @param payId
	 */
	public void setPayId(String payId) {
		this.payId = payId;
	}

	private String payName;

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	/**
	 * @return the supportDcb
	 */
	public String getSupportDcb() {
		return supportDcb;
	}

	/**
	 * @param supportDcb
	 *            the supportDcb to set
	 */
	public void setSupportDcb(String supportDcb) {
		this.supportDcb = supportDcb;
	}

	/**
	 * 是否支持e点宝 01-支持 00-不支持
	 * 
	 * @return
	 */
	public boolean isSupportDcb() {
		return "01".equals(supportDcb);
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getSrcThirdPay() {
		return srcThirdPay;
	}

	public void setSrcThirdPay(String srcThirdPay) {
		this.srcThirdPay = srcThirdPay;
	}

	/**
	 * 获取支付的业务类型
	 * <p/>
	 * 00：普通支付 01：普通退货 02：无卡退货 03：免密支付 04：指令支付 40：会员储值 41：复合支付 06：
	 * 微信第三方积分支付 07：微信第三方优惠券支付 08：支付宝口碑第三方优惠券支付 09：支付宝口碑第三方积分支付
	 * 10：支付宝口碑第三方使用上次结算支付
	 *
	 * @return
	 */
	public String getTypes() {
		return types;
	}

	/**
	 * 设置支付的业务类型
	 * <p/>
	 * 00：普通支付 01：普通退货 02：无卡退货 03：免密支付 04：指令支付 40：会员储值 41：复合支付 06：
	 * 微信第三方积分支付 07：微信第三方优惠券支付 08：支付宝口碑第三方优惠券支付 09：支付宝口碑第三方积分支付
	 * 10：支付宝口碑第三方使用上次结算支付
	 *
	 * @param types
	 */
	public void setTypes(String types) {
		this.types = types;
	}

	public String getIsExcludeFixGoods() {
		return isExcludeFixGoods;
	}

	/**
	 * 设置是否折扣商品排除
	 * {@link DataConstants.GroupDisType}
	 * @param isExcludeFixGoods
	 */
	public void setIsExcludeFixGoods(String isExcludeFixGoods) {
		this.isExcludeFixGoods = isExcludeFixGoods;
	}

	/**
	 * 获取不支持折扣的商品列表
	 */
	public List<Long> getUnDiscountGoodsIdList() {
		// Lazy guard so this getter never returns null, even after the field was cleared.
		if(unDiscountGoodsIdList == null) {
			unDiscountGoodsIdList = new ArrayList<>();
		}
		return unDiscountGoodsIdList;
	}

	/**
	 * 设置不支持折扣的商品列表
	 * @param unDiscountGoodsIdList
	 */
	public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) {
		// Null is stored as an empty list, keeping the getter's non-null result.
		this.unDiscountGoodsIdList = unDiscountGoodsIdList == null ? new ArrayList<Long>() : unDiscountGoodsIdList;
	}

	/**
	 * 该支付方式是否可用
	 * @return  true用, false 不可用
	 */
	public boolean isEnable() {
		// Requires state "01" and then one allowed discount source, tested left to right with
		// short-circuit: empty srcThirdPay, new coupon data, internal "0", a ticket-coupon source,
		// then a points source. isPayPoint is reached only when the earlier tests fail, and on a
		// match it also sets types and payId to "KPAY". Example: state "01" with srcThirdPay "0"
		// is enabled without calling isPayPoint; state "00" is disabled whatever the source.
		return !TextUtils.isEmpty(state) && "01".equals(state) && (TextUtils.isEmpty(srcThirdPay)// 老版数据
				|| isNewCoupon()// 新版优惠券
				|| "0".equals(srcThirdPay)// 内部优惠
				|| isPayGroupCoupon()// 开放平台及第三方优惠
				|| isPayPoint() // 积分异化
				);
	}

	/**
	 * 判断是小票优惠
	 * @return true是小票优惠,false不是小票优惠
	 */
	public boolean isPayGroupCoupon() {
		return DataConstants.SrcThirdPay.COUPON_LIST.contains(srcThirdPay);
	}

	/**
	 * 新的自定义优惠
	 * @return
     */
	public boolean isNewCustomCoupon() {
		return "Z".equals(srcThirdPay);
	}

	/**
	 * 是否为积分异化
	 * @return
	 */
	public boolean isPayPoint() {
		// A match rewrites types and payId to "KPAY" before returning true, so later checks that
		// read payId see "KPAY"; payType is left unchanged.
		if (DataConstants.SrcThirdPay.POINT_LIST.contains(srcThirdPay)) {
			setTypes("KPAY");
			setPayId("KPAY");
			return true;
		}
		return false;
	}

	/**
	 * 判断是满减优惠
	 * 
	 * @return true代表是满减优惠，false不是满减优惠
	 */
	public boolean isCustomGroup() {
		// Needs both the internal source "0" and at least one discount item.
		return "0".equals(srcThirdPay) && hasDiscountList();
	}

	/**
	 * 是否有选中优惠项
	 * 
	 * @return
	 */
	public boolean hasDiscountList() {
		return discountList != null && !discountList.isEmpty();
	}

	/**
	 * 扫码支付
	 *
	 * @return true是需要扫码的支付，false不是扫码的支付
	 */
	public boolean isScanPay() {
		// Covers both "SCAN" and "scte"; isMainScanPay and isScanOther each test only one of them.
		return "SCAN".equals(payId) || "scte".equals(payId);
	}

    /**
     * 是否是人脸支付方式
     * @return true 是人脸支付方式
     */
    public boolean isFacePay() {
        return "FACE".equals(payId);
    }

    public boolean isAliSmilePay() {
		return "SMILEPAY".equals(payId);
	}

	/**
	 * 在线等待接口
	 * @return
     */
	public boolean isOnlineWaitPay() {
		return DataConstants.SSPayType.ONLINE_WAIT_PAY_LIST.contains(payId);
	}

	/**
	 * 现金支付
	 * 
	 * @return true是现金支付，false不是现金支付
	 */
	public boolean isCashPay() {
		return "CASH".equals(payId);
	}

	/**
	 * 其他扫码支付
	 * 
	 * @return true是其他扫码支付，false不是
	 */
	public boolean isScanOther() {
		return "scte".equals(payId);
	}

	/**
	 * 挂单
	 * 
	 * @return true是挂单，false不是挂单
	 */
	public boolean isCreditPay() {
		return "account".equals(payId);
	}

	/**
	 * 判断是不是预授权
	 * 
	 * @return true 是预授权,false 不是预授权
	 */
	public boolean isPosPay() {
		return isExtPosType || "YMSS".equals(payId);
	}

	/**
	 * 刷银行卡 用这个判断
	 * @return 如果是刷银行卡 返回true 否则返回false
	 */
	public boolean isBankCardPay() {
		return "BRUSHCARD".equals(payId);
	}

	/**
	 * 余付款
	 * @return true 是余付款，false 不是余付款
	 */
	public boolean isBalance() {
		return "YFK".equals(payId);
	}

	/**
	 * 主扫
	 * @return true 是主扫，false 不是主扫
	 */
	public boolean isMainScanPay() {
		return "SCAN".equals(payId);
	}

	/**
	 * 获取优惠项列表
	 * 
	 * @return 优惠项列表
	 */
	public List<DiscountItemModel> getDiscountList() {
		return discountList;
	}

	/**
	 * 设置优惠项列表
	 * 
	 * @param discountList
	 *            列表
	 */
	public void setDiscountList(List<DiscountItemModel> discountList) {
		this.discountList = discountList;
	}

	/**
	 * 获取 选中优惠项
	 * 
	 * @return 选中的列表
	 */
	public List<DiscountItemModel> getSelectDiscountList() {
		return selectDiscountList;
	}

	/**
	 * 设置优惠项选中列表
	 * 
	 * @param selectDiscountList
	 *            列表
	 */
	public void setSelectDiscountList(List<DiscountItemModel> selectDiscountList) {
		this.selectDiscountList = selectDiscountList;
	}



	/**
	 * 通道号
	 * <p/>
	 * 天印WX：WX 天印ALI：ALI 天印YHK：YHK 富友AGG：AGG 富友YMT：YMT 富友LKL：LKL
	 * 
	 * @return
	 */
	public String getPayType() {
		return payType;
	}

	/**
	 * 通道号
	 * <p/>
	 * 天印WX：WX 天印ALI：ALI 天印YHK：YHK 富友AGG：AGG 富友YMT：YMT 富友LKL：LKL
	 * 
	 * @param payType
	 */
	public void setPayType(String payType) {
		this.payType = payType;
	}

    /**
	 * 是否有优惠
     * @return
     */
	public boolean hasDiscount() {
		// Stops at the first match; isPayPoint runs only when the custom group and coupon source
		// checks fail, and it may rewrite payId.
		return isCustomGroup() || isPayGroupCoupon() || isPayPoint() || isNewCoupon();
	}

	/**
	 * 获取支持充值标志
	 * 01：支持充值
	 * 00：不支持充值
     * @return
     */
	public String getSupportRecharge() {
		return supportRecharge;
	}

	/**
	 * 设置支持充值标志
	 * 01：支持充值
	 * 00：不支持充值
	 * @param supportRecharge
     */
	public void setSupportRecharge(String supportRecharge) {
		this.supportRecharge = supportRecharge;
	}

	/**
	 * 是否支持充值
	 * @return
     */
	public boolean isSupportRecharge() {
		return "01".equals(supportRecharge);
	}

	/**
	 * 是否是普通自定义支付方式
	 * @return
     */
	public boolean isNormalDefinePayType() {
		return "00".equals(types) && "0".equals(srcThirdPay);
	}

	/**
	 * 是否是免单支付方式
	 * @return
     */
	public boolean isFreePayType() {
		return "03".equals(types);
	}

	/**
	 * 核销券
	 * @return
	 */
	public boolean isCouponVerity() {
		return "verityCP".equals(payId);
	}

	/**
	 * 重置优惠项选中信息
	 */
	public void resetDiscountSelect() {
		if(discountList == null || discountList.isEmpty()) {
			return;
		}
		for(DiscountItemModel info : discountList) {
			// Clears each item's select count and computed discount amount, leaving the item list
			// itself unchanged.
			info.setSelectCount(0);
			info.calcDisAmt = 0;
		}
	}

	/**
	 * 获取对应的支付方式Title
	 * @return
	 */
	public String getPayTitle() {
		return payName + "：";
	}

	/**
	 * 是否有特殊的商品类型时间计费
	 * @return true为限时商品处理 false为全商品处理
     */
	public boolean isGroupGoodsList() {
		return DataConstants.GroupDisType.GROUP_GOODS_LIST.contains(isExcludeFixGoods);
	}

	/**
	 * 是否是新优惠券数据
	 * @return
	 */
	public boolean isNewCoupon() {
		return "1".equals(newCoupon);
	}

	/**
	 * 有优惠券信息时返回其ID，否则返回支付方式ID
	 * @return
	 */
	public String getUuid() {
		// Children built by getCouponPayTypeList carry an item, so their ID is the item's UUID
		// rather than the payId they share with the parent.
		if (couponModel != null) {
			return couponModel.getUuid();
		}
		return payId;
	}

	/**
	 * 是否是新的自定义优惠数据，包括自定义优惠项 自定义折扣
	 * @return
     */
	public boolean isCouponInfo() {
		return couponModel != null;
	}

	/**
	 * 返回优惠券信息
	 * @return
	 */
	public DiscountItemModel getCouponModel() {
		return couponModel;
	}

	/**
	 * 构建新的优惠支付
	 * @return
	 */
	public List<PayTypeModel> getCouponPayTypeList() {
		// Children exist only for new coupon data ("1") with a non-empty item list; otherwise null
		// is returned and nothing is cached.
		if (isNewCoupon() && discountList != null && !discountList.isEmpty()) {
			// Built once and cached; later changes to discountList or to the exclusion settings do
			// not rebuild the children.
			if (couponPayTypeList == null) {
				couponPayTypeList = new ArrayList<>(discountList.size());
				for(DiscountItemModel info : this.discountList) {
					PayTypeModel payType = new PayTypeModel(payId, info.getDisName());
					payType.newCoupon = newCoupon;

					// Item rule "04" becomes "02" on the child, which gets a copy of the item's
					// own excluded goods.
					if(TextUtils.equals(info.getIsExcludeFixGoods(), "04")) {
						// 如果自定义支付方式设置为高级优惠 则全部忽略， 避免多层判断
						payType.isExcludeFixGoods = "02";// 使用时按照过滤处理
						payType.unDiscountGoodsIdList = new ArrayList<>(info.getUnDiscountGoodsIdList());
					} else {
						// Unified items take the parent's exclusion rule and goods list: both the
						// item and the child are updated, each with its own copy of the list, so a
						// later edit to one list does not reach the others.
						if (info.isUnifiedCouponRule()) {
							// 统一设置为支付方式组
							info.setIsExcludeFixGoods(isExcludeFixGoods);
							info.setUnDiscountGoodsIdList(new ArrayList<>(getUnDiscountGoodsIdList()));

							payType.isExcludeFixGoods = isExcludeFixGoods;
							payType.unDiscountGoodsIdList = new ArrayList<>(getUnDiscountGoodsIdList());
						} else {
							// Otherwise the child copies the item's own rule and excluded goods.
							payType.isExcludeFixGoods = info.getIsExcludeFixGoods();
							payType.unDiscountGoodsIdList = new ArrayList<>(info.getUnDiscountGoodsIdList());
						}
					}

					payType.srcThirdPay = srcThirdPay;
					// Linking the item makes the child's getUuid and isCouponInfo reflect it; the
					// child's discountList holds only this one item.
					payType.couponModel = info;
					payType.discountList.add(info);

					couponPayTypeList.add(payType);
				}
			}
			return couponPayTypeList;
		}
		return null;
	}

	/**
	 * 获取新的优惠券支付方式
	 * @param couponId
	 * @return
	 */
	public PayTypeModel getNewGroupPayType(long couponId) {
		List<PayTypeModel> couponList = getCouponPayTypeList();
		if (couponList == null || couponList.isEmpty()) {
			return this;
		}
		PayTypeModel payType = null;
		for (PayTypeModel info : couponList) {
			// Matches the numeric coupon ID and the first match wins; with no match, or no
			// children at all, the parent itself is returned rather than null.
			if (info.couponModel != null && couponId == info.couponModel.getCouponId()) {
				payType = info;
				break;
			}
		}
		return payType == null ? this : payType;
	}

	/**
	 * 获取 优惠券对应的
	 * @param couponId
	 * @return
	 */
	public PayTypeModel getPayTypeWithCouponId(String couponId) {
		// Unlike getNewGroupPayType, this returns null when the ID is empty or when no child
		// matches the third-party coupon ID.
		if (TextUtils.isEmpty(couponId)) {
			return null;
		}
		PayTypeModel payType = null;
		List<PayTypeModel> couponList = getCouponPayTypeList();
		if (couponList != null) {
			for (PayTypeModel info: couponList) {
				if (info.couponModel != null && couponId.equals(info.couponModel.getThirdCouponId())) {
					payType = info;
					break;
				}
			}
		}
		return payType;
	}

	public DiscountItemModel getDiscountItemModel(String uuid) {
		// The map is built once from discountList; items with equal UUIDs collapse to the last
		// one, and items added later are not found.
		if (discountMap == null) {
			discountMap = new HashMap<>();
			for (DiscountItemModel item : discountList) {
				discountMap.put(item.getUuid(), item);
			}
		}
		return discountMap.get(uuid);
	}

	public String getNewCoupon() {
		return newCoupon;
	}

	public void setNewCoupon(String newCoupon) {
		this.newCoupon = newCoupon;
	}

	public void setCouponModel(DiscountItemModel couponModel) {
		this.couponModel = couponModel;
	}

	public boolean isScanListPay() {
		return DataConstants.SSPayType.SCAN_PAY_LIST.contains(payId);
	}

	/**
	 * 是否是现金或自定义支付方式
	 * @return
	 */
	public boolean isCashOrCustomPay() {
		// Cash qualifies at once; any other method qualifies only when it is none of balance,
		// free, pre-authorisation, scan list, discounted or credit.
		if (isCashPay()) {
			return true;
		}
		// The hasDiscount call here may reach isPayPoint and rewrite payId to "KPAY".
		return !isBalance() && !isFreePayType() && !isPosPay() && !isScanListPay()
				&& !hasDiscount() && !isCreditPay();
	}

	/**
	 * 获取自定义支付方式标志
	 * @return
	 */
	public String getPayTypeFlag() {
		return payTypeFlag;
	}

	public void setPayTypeFlag(String payTypeFlag) {
		this.payTypeFlag = payTypeFlag;
	}

	public void setExtPosType(boolean isExtPosType) {
		this.isExtPosType = isExtPosType;
	}

	public boolean isExtPosType() {
		return isExtPosType;
	}

	@Override
	public String toString() {
		// Shows only the ID, type, name and check flag.
		return "PayTypeModel{" +
				"payId='" + payId + '\'' +
				", payType='" + payType + '\'' +
				", payName='" + payName + '\'' +
				", check=" + check +
				'}';
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

}
