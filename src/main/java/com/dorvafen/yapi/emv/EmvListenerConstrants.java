/*
 * Integer event codes a listener receives: check the contactless card again at once, or show the
 * user a message.
 */
package com.dorvafen.yapi.emv;

public interface EmvListenerConstrants
{
	/**
	 * 需立即再检查一次卡情况用户提示信息
	 */
	public static final int NEED_CHECK_CONTACTLESS_CARD_AGAIN = 3;
	/**
	 * 发出用户提示信息
	 */
	public static final int NEED_PROMPT_USER_MESSAGE = 4;
}
