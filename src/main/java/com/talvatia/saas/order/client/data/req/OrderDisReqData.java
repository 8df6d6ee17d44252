/*
 * Collects every input that a discount calculation for one order needs into one mutable,
 * serializable bean: the order number, chosen promotions, member data and flags, pay-type limits,
 * tax, tip and surcharge settings, and diner counts. Every getter returns the held reference
 * itself, so a caller that edits a returned list or object changes this request. Four members
 * start as fresh instances, and the other references stay null until they are set. reset() clears
 * the per-pass boolean flags and the two flag objects so one request can be reused, but it leaves
 * ids, amounts and lists as they are.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.DinerInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.LimitDisTypeData;
import com.talvatia.saas.order.client.data.MemberInfo;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.config.MemberRuleData;
import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.surcharge.model.SurchargeRuleInfo;
import com.talvatia.saas.order.client.tax.model.ManualModifyTaxData;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;
import com.talvatia.saas.order.client.tip.model.TipConfig;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDisReqData implements Serializable {

	/**
	 * Kept fixed so that a serialized form still deserializes after compatible field changes.
	 * VerifyWholeDiscountReqData uses the same value, which has no effect because the number is
	 * checked per class.
	 */
	private static final long serialVersionUID = 5521667099624356263L;
	// 订单号
	private long orderNo;
	// 用户指定促销ID（价格阶梯ID）
	private List<AppointPromotionData> appointPromotionList;
	// 传入的指定使用哪种促销价格 2-会员折扣价格 3-会员价格 5-阶梯价格
	private AppointPromotionReq appointPromotionReq;

	/**
	 * Null until setPromotionList is called, so callers must check it before iterating.
	 */
	private List<GoodsPromotionData> promotionList;
	// 到店选择及修改商品，走智能挑选 有改商品或开关时false
	private boolean notAutoSelectFullOrderDis;
	// 会员重新优选
	private boolean needAutoSelectMemberDis;
	// 是否是餐饮订单
	private String isMealOrder;
	// 是否包含下单立减 优惠
	private MemberFlagData memberFlagData = new MemberFlagData();
	// 追加商品ID
	private long addGoodsId;
	// 临时商品ID
	private long tmpGoodsId;
	// 订单总会员优惠额
	private long totalMemberDisAmt;
	// 不用重新计算优惠，只要重设优惠去掉
	private boolean reFreshFullOrderDis;
	// 是否用户指定优惠类型
	private boolean preCalcMember;
	// 临时加商品 不可改价，改数量，取消全单
	private boolean notRemain;
	// 代客点单，需要全单优惠信息
	private List<ScteDiscountInfo> discountInfList;
	/**
	 * Null until set. Nothing here ties it to the member flag below.
	 */
	private MemberInfo memberInfo;
	// 商品优惠明细
	private List<ItemDisDetailData> detailDataList = new ArrayList<>();
	/**
	 * Null until set.
	 */
	private UserRequireDisData userRequireDisData;
	/**
	 * 使用哪种支付类型不允许使用优惠信息
	 */
	private PayInfoReq payInfo;
	/**
	 * 是否是会员日
	 */
	private boolean holiday;
	/**
	 * 收银员不能使用优惠，会员可以用
	 */
	private LimitDisTypeData limitDisTypeData = new LimitDisTypeData();
	/**
	 * A plain flag kept beside memberInfo. reset() sets it back to false but keeps memberInfo.
	 */
	private boolean member;
	// 本地已有积分规则
	private MemberRuleData memberRuleData;
	/**
	 * 规则树map
	 */
	private Map<String, List<TaxRuleInfo>> taxRuleMap;
	/**
	 * 税费规则集合
	 */
	private List<TaxRuleInfo> taxRuleList;
	/**
	 * 门店信息
	 */
	private ShopInfoReq shopInfoReq = new ShopInfoReq();
	/**
	 * 旧商户权益优惠额
	 */
	private BigDecimal oldWeakDisRatio;
	/**
	 * 小费配置
	 */
	private TipConfig tipConfig;

	// 人工修改税率
	private List<ManualModifyTaxData> manualModifyTaxList;


	//就餐人数信息
	private List<DinerInfo> dinerInfoList;
	/**
	 * Defaults to 0 and is set on its own. This class never computes it from dinerInfoList or the
	 * list from it.
	 */
	private int totalDinerCount;
	/**
	 * Null until set, like the tax and tip settings.
	 */
	private List<SurchargeRuleInfo> surchargeRuleList;

	/**
	 * A primitive, so it reads as 0 when never set rather than null.
	 */
	public long getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
	}

	public String getIsMealOrder() {
		return isMealOrder;
	}

	public void setIsMealOrder(String isMealOrder) {
		this.isMealOrder = isMealOrder;
	}

	public long getTotalMemberDisAmt() {
		return totalMemberDisAmt;
	}

	public void setTotalMemberDisAmt(long totalMemberDisAmt) {
		this.totalMemberDisAmt = totalMemberDisAmt;
	}

	public UserRequireDisData getUserRequireDisData() {
		return userRequireDisData;
	}

	public void setUserRequireDisData(UserRequireDisData userRequireDisData) {
		this.userRequireDisData = userRequireDisData;
	}

	/**
	 * Returns the list created at construction, or whatever setDetailDataList last stored,
	 * including null.
	 */
	public List<ItemDisDetailData> getDetailDataList() {
		return detailDataList;
	}

	/**
	 * Replaces the reference instead of copying into the existing list, so later edits through the
	 * passed list show up here.
	 */
	public void setDetailDataList(List<ItemDisDetailData> detailDataList) {
		this.detailDataList = detailDataList;
	}

	public MemberInfo getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(MemberInfo memberInfo) {
		this.memberInfo = memberInfo;
	}

	public MemberFlagData getMemberFlagData() {
		return memberFlagData;
	}

	public void setMemberFlagData(MemberFlagData memberFlagData) {
		this.memberFlagData = memberFlagData;
	}

	public MemberRuleData getMemberRuleData() {
		return memberRuleData;
	}

	public void setMemberRuleData(MemberRuleData memberRuleData) {
		this.memberRuleData = memberRuleData;
	}

	public List<GoodsPromotionData> getPromotionList() {
		return promotionList;
	}

	public void setPromotionList(List<GoodsPromotionData> promotionList) {
		this.promotionList = promotionList;
	}

	public List<ScteDiscountInfo> getDiscountInfList() {
		return discountInfList;
	}

	public void setDiscountInfList(List<ScteDiscountInfo> discountInfList) {
		this.discountInfList = discountInfList;
	}

	public LimitDisTypeData getLimitDisTypeData() {
		return limitDisTypeData;
	}

	public void setLimitDisTypeData(LimitDisTypeData limitDisTypeData) {
		this.limitDisTypeData = limitDisTypeData;
	}

	public boolean isMember() {
		return member;
	}

	public void setMember(boolean member) {
		this.member = member;
	}

	public boolean isHoliday() {
		return holiday;
	}

	public void setHoliday(boolean holiday) {
		this.holiday = holiday;
	}

	public long getAddGoodsId() {
		return addGoodsId;
	}

	public void setAddGoodsId(long addGoodsId) {
		this.addGoodsId = addGoodsId;
	}

	/**
	 * Returns the calculation flags to their defaults: the seven booleans become false, and the
	 * limit and member-flag objects clear their own state. The order number, goods ids,
	 * totalMemberDisAmt, lists, tax, tip and pay data are not touched, so a caller reusing the
	 * request for a different order must set those again.
	 */
	public void reset() {
		this.holiday = false;
		this.preCalcMember = false;
		this.member = false;
		this.notRemain = false;
		this.reFreshFullOrderDis = false;
		this.notAutoSelectFullOrderDis = false;
		this.needAutoSelectMemberDis = false;
		// Guards because setLimitDisTypeData can replace the default instance with null. Without
		// the check, reset() would throw NullPointerException.
		if (limitDisTypeData != null) {
			limitDisTypeData.reset();
		}
		// Same guard for memberFlagData. Note that the method it calls is named reSet, not reset.
		if(memberFlagData != null) {
			memberFlagData.reSet();
		}

	}

	public boolean isPreCalcMember() {
		return preCalcMember;
	}

	public void setPreCalcMember(boolean preCalcMember) {
		this.preCalcMember = preCalcMember;
	}

	public boolean isNotRemain() {
		return notRemain;
	}

	public void setNotRemain(boolean notRemain) {
		this.notRemain = notRemain;
	}

	public PayInfoReq getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(PayInfoReq payInfo) {
		this.payInfo = payInfo;
	}

	public List<AppointPromotionData> getAppointPromotionList() {
		return appointPromotionList;
	}

	public void setAppointPromotionList(List<AppointPromotionData> appointPromotionList) {
		this.appointPromotionList = appointPromotionList;
	}

	public AppointPromotionReq getAppointPromotionReq() {
		return appointPromotionReq;
	}

	public void setAppointPromotionReq(AppointPromotionReq appointPromotionReq) {
		this.appointPromotionReq = appointPromotionReq;
	}

	public boolean isReFreshFullOrderDis() {
		return reFreshFullOrderDis;
	}

	public void setReFreshFullOrderDis(boolean reFreshFullOrderDis) {
		this.reFreshFullOrderDis = reFreshFullOrderDis;
	}

	public boolean isNotAutoSelectFullOrderDis() {
		return notAutoSelectFullOrderDis;
	}

	public void setNotAutoSelectFullOrderDis(boolean notAutoSelectFullOrderDis) {
		this.notAutoSelectFullOrderDis = notAutoSelectFullOrderDis;
	}

	public boolean isNeedAutoSelectMemberDis() {
		return needAutoSelectMemberDis;
	}

	public void setNeedAutoSelectMemberDis(boolean needAutoSelectMemberDis) {
		this.needAutoSelectMemberDis = needAutoSelectMemberDis;
	}

	public List<TaxRuleInfo> getTaxRuleList() {
		return taxRuleList;
	}

	public void setTaxRuleList(List<TaxRuleInfo> taxRuleList) {
		this.taxRuleList = taxRuleList;
	}

	/**
	 * The map and the flat taxRuleList are held separately. Nothing here builds one from the
	 * other.
	 */
	public Map<String, List<TaxRuleInfo>> getTaxRuleMap() {
		return taxRuleMap;
	}

	public void setTaxRuleMap(Map<String, List<TaxRuleInfo>> taxRuleMap) {
		this.taxRuleMap = taxRuleMap;
	}

	public long getTmpGoodsId() {
		return tmpGoodsId;
	}

	public void setTmpGoodsId(long tmpGoodsId) {
		this.tmpGoodsId = tmpGoodsId;
	}

	/**
	 * Starts as an empty ShopInfoReq, so this is non-null unless a caller stored null.
	 */
	public ShopInfoReq getShopInfoReq() {
		return shopInfoReq;
	}

	public void setShopInfoReq(ShopInfoReq shopInfoReq) {
		this.shopInfoReq = shopInfoReq;
	}

	/**
	 * Kept apart from shopInfoReq.oldWeakDis. This class never copies one into the other.
	 */
	public BigDecimal getOldWeakDisRatio() {
		return oldWeakDisRatio;
	}

	public void setOldWeakDisRatio(BigDecimal oldWeakDisRatio) {
		this.oldWeakDisRatio = oldWeakDisRatio;
	}

	public TipConfig getTipConfig() {
		return tipConfig;
	}

	public void setTipConfig(TipConfig tipConfig) {
		this.tipConfig = tipConfig;
	}

	public List<ManualModifyTaxData> getManualModifyTaxList() {
		return manualModifyTaxList;
	}

	public void setManualModifyTaxList(List<ManualModifyTaxData> manualModifyTaxList) {
		this.manualModifyTaxList = manualModifyTaxList;
	}

	public List<DinerInfo> getDinerInfoList() {
		return dinerInfoList;
	}

	public void setDinerInfoList(List<DinerInfo> dinerInfoList) {
		this.dinerInfoList = dinerInfoList;
	}

	public int getTotalDinerCount() {
		return totalDinerCount;
	}

	public void setTotalDinerCount(int totalDinerCount) {
		this.totalDinerCount = totalDinerCount;
	}

	public List<SurchargeRuleInfo> getSurchargeRuleList() {
		return surchargeRuleList;
	}

	public void setSurchargeRuleList(List<SurchargeRuleInfo> surchargeRuleList) {
		this.surchargeRuleList = surchargeRuleList;
	}



}
