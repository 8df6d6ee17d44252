/*
 * String keys for an EMV error code, whose values come from EmvErrorCode, and a flow jump code.
 */
package com.dorvafen.yapi.emv;

public interface EmvErrorConstrants
{
	/**
	 *<strong>交易返回码，由EmvErrorCode类定义</strong>
	 */
	public static final String EMV_ERROR_CODE ="EMV ERROR CODE";
	/**
	 *<strong>交易流程跳转错误码</strong>
	 */
	public static final String EMV_GOTO_CODE ="EMV_GOTO_CODE";
}
