/*
 * Keys and type codes for RuPay callbacks. A result travels under KEY_RET_CODE and its data under
 * KEY_DATA. TYPE constants 1 to 4 tell which event is being raised, and RUPAY_DATA_OUT names the
 * data sent to the card after going online.
 */
package com.dorvafen.yapi.emv;

public class EmvRupayCallback
{
	/** 
	 *<strong>返回值</strong>
	 */
	public static final String KEY_RET_CODE = "KEY_RET_CODE";
	/** 
	 *<strong>数据</strong>
	 */
	public static final String KEY_DATA = "KEY_DATA";	
	
	/** 
	 *<strong>商户接收交易记录不一致的回调</strong>
	 */
	public static final int TYPE_TORN_RECORD_MISMATCH = 1;
	/** 
	 *<strong>接受TAA返回数据，处理L1的回复</strong>
	 */
	public static final int TYPE_TAA_AC_TYPE = 2;
	
	/** 
	 *<strong>商户接口发送服务号的CallbackId</strong>
	 */
	public static final int TYPE_SET_SERVICE_ID = 3;	 
	/** 
	 *<strong>商户接口上送参数中,没有提供卡片HASH值的回调</strong>
	 */
	public static final int TYPE_GET_CARD_HASH = 4;
	/** 
	 *<strong>联机后上送给卡片的数据</strong>
	 */
	public static final String RUPAY_DATA_OUT = "RUPAY_DATA_OUT";
}
