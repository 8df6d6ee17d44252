package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpStatus;

/**
 * data回调
 */
public interface OnDataListener<T1> {

	/**
	 * 回调
	 * @param response 请求结果
	 */
	void callBack(HttpStatus<T1> response);

}
