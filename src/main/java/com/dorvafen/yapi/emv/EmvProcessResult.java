/*
 * String keys for EMV processing output: the EMV log, the script command results (with the
 * application identifier when there is one) and the electronic cash balance.
 */
package com.dorvafen.yapi.emv;

public class EmvProcessResult {
	public static final String EMVLOG = "emvLog";
	/**
	 *<strong>emv脚本执行【8071】指令返回结果及(如果有)【4F】应用标识；返回格式=8072指令结果+数据标识[2]+数据标识数据长度[2]+数据内容</strong>
	 */
	public static final String SCRIPTRESULT = "scriptResult";

	/**
	 *<strong>电子现金余额(数字格式)</strong>
	 */
	public static final String ECBALANCE = "ecBalance";

}
