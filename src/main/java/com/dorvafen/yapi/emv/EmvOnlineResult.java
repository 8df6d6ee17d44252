/*
 * Outcome codes and result keys for an online authorisation. Approval is 0 and each failure kind
 * has its own negative number. The string keys name the authorisation code, the field 55 issuer
 * authentication data and the reject code.
 */
package com.dorvafen.yapi.emv;

public class EmvOnlineResult
{
	/**
	 * session状态-联机失败
	 */
	public static final int EMV_ONLINE_FAIL			=-1;
	/**
	 * session状态-交易拒绝
	 */
	public static final int EMV_ONLINE_DENIAL			=-2;	
	/**
	 * session状态-交易中止
	 */
	public static final int EMV_ONLINE_ABORT		=-3;	 
	/**
	 * session状态-交易成功
	 */
	public static final int EMV_ONLINE_APPROVE		=0;		
	
	/**
	 * <strong>授权码</strong>
	 */
	public static final String AUTHCODE = "authCode";
	/**
	 * <strong>EMV 发卡行认证数据，55域数据</strong>
	 */
	public static final String RECVARPC_DATA = "recv_ARPC_data";	
	/**
	 * <strong>拒绝原因码</strong>
	 */
	public static final String REJCODE = "rejCode";
}
