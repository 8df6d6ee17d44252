/*
 * String keys and integer values that describe an online authorisation request. The keys name the
 * PIN, the card number, the field 55 transaction data, the cardholder verification method flag and
 * the signature data. The EMV_CVMFLAG constants (0, 2, 3 and 5) are the values that the method
 * flag can hold.
 */
package com.dorvafen.yapi.emv;

public class EmvOnlineRequest
{
	/**
	 *<strong>密码</strong>
	 */
	public static final String PIN = "pin";
	/**
	 *<strong>卡号</strong>
	 */
	public static final String CARDSN = "cardSN";
	/**
	 *<strong>emv交易结果，55域数据</strong>
	 */
	public static final String EMV_TRANS_RESULT="emvTranResult";	
	
	/**
	 *<strong>持卡可交验方式；</strong>
	 */
	public static final String CVM_FLAG="cvmFlag";	
	/**
	 *<strong>签名数据；</strong>
	 */
	public static final String CVM_SIGNATURE="cvm_signature";	
	
	/**
	 * <strong>持卡人身份认证类型：不支持任何认证</strong>
	 */
	public static final int EMV_CVMFLAG_NOCVM = 0;
	/**
	 * <strong>持卡人身份认证类型：联机密码</strong>
	 */
	public static final int EMV_CVMFLAG_ONLINEPIN = 2;
	/**
	 * <strong>持卡人身份认证类型：签名</strong>
	 */    
	public static final int EMV_CVMFLAG_SIGNATURE = 3;
	/**
	 * <strong>持卡人身份认证类型：手机号码</strong>
	 */
	public static final int EMV_CVMFLAG_ODV = 5;
}
