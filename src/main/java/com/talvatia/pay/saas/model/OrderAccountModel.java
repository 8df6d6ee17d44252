/*
 * Holds a credit account's identity and its credit limits, fills the limit fields from a JSON
 * detail object, and derives a usage percentage, an on/off check and a name-phone label.
 * parseWithDetail writes only the four credit fields, so id, name, phone, remark, source and
 * expiry type keep whatever was set before.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class OrderAccountModel extends BaseModel {

    private long id = 0;
    
    /**
     * 账户名称	
     */
    private String accountName = "";

    /**
     * 账户电话	
     */
    private String accountPhone = "";
    
    /**
     * 挂账备注	
     */
    private String remark = "";

    /**
     * 订单来源,
     * 00收银端买单，01pc网页卡券买单，02卡券包内点击买单, 03卡券包内点击充值，04微信公众号卡券包充值，05网络确权
     */
    private String source = "00";
    
    /**
     * 过期类型,
     * 01:指定时间过期 00:永久有效
     */
    private String expireType = "00";
    
    
    /**
     * 挂账配置,
     * 00:未开启； 01:开启
     */
    public String openCreditSetting = "";
    
    /**
     * 已经使用的金额	10
     */
    private long useCreditAmt = 0L;

    /**
     * 总额度	10
     */
    private long totalCreditAmt = 0L;

    /**
     * 剩余额度	10
     */
    private long residualCreditAmt = 0L;


	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountPhone() {
		return accountPhone;
	}

	public void setAccountPhone(String accountPhone) {
		this.accountPhone = accountPhone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getExpireType() {
		return expireType;
	}

	public void setExpireType(String expireType) {
		this.expireType = expireType;
	}

	public String getOpenCreditSetting() {
		return openCreditSetting;
	}

	public void setOpenCreditSetting(String openCreditSetting) {
		this.openCreditSetting = openCreditSetting;
	}

	public long getUseCreditAmt() {
		return useCreditAmt;
	}

	public void setUseCreditAmt(long useCreditAmt) {
		this.useCreditAmt = useCreditAmt;
	}

	public long getTotalCreditAmt() {
		return totalCreditAmt;
	}

	public void setTotalCreditAmt(long totalCreditAmt) {
		this.totalCreditAmt = totalCreditAmt;
	}

	public long getResidualCreditAmt() {
		return residualCreditAmt;
	}

	public void setResidualCreditAmt(long residualCreditAmt) {
		this.residualCreditAmt = residualCreditAmt;
	}

	public void parseWithDetail(JSONObject object) {
        if (object == null) {
            return;
        }
        // A missing key gives an empty string here and zero for the amounts, so isCheckProgress
        // then reports false.
        openCreditSetting = object.optString("openCreditSetting");
        useCreditAmt = object.optLong("useCreditAmt");
        totalCreditAmt = object.optLong("totalCreditAmt");
        residualCreditAmt = object.optLong("residualCreditAmt");
    }
    
    /**
     * Percentage of the limit used, truncated toward zero: 3333 used of 10000 gives 33. A zero
     * limit returns 100 instead of dividing by zero; the result is not capped, so use above the
     * limit gives more than 100.
     */
    public int getProgress(){
    	if(totalCreditAmt == 0){
    		return 100;
    	}
    	return (int) (useCreditAmt * 100f / (totalCreditAmt * 1f));
    }
    
    /**
     * Only the exact code "01" counts as on; empty or any other value is off.
     */
    public boolean isCheckProgress(){
    	return "01".equals(openCreditSetting);
    }
    
    /**
     * With the default empty fields this yields just "-".
     */
    public String getAccountMemo(){
    	return accountName +"-" + accountPhone;
    }
}
