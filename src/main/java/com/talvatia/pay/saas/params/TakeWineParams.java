/*
 * Holds a request to take out stored wine: phone, record number, check code and the items with
 * amounts.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class TakeWineParams {

	public String phone = "";
	public String keepNo = "";
	public String checkCode = "";
	public boolean ignoreCheckCode = false;// 是否跳过验证码验证

	public List<TakeWine> keepWineDetail = new ArrayList<>();

	/**
	 * ignoreCheckCode is not reset and keeps its last value.
	 */
	public void clear() {
		phone = "";
		keepNo = "";
		checkCode = "";
		keepWineDetail.clear();
	}

	public static class TakeWine {

		public long goodsId;
		public long detailNo;
		public double takeNumber;
	}

}
