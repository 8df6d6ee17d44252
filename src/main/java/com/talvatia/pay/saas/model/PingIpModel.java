/*
 * Builds the text lines of a network ping log for one target ip. getStartOrEndStr writes a header
 * of app serial, cashier id, network type, ip and start and end times, prefixed by "#" and an MD5
 * of every field but the end time; getPingStr writes one result line per probe. Both reuse one
 * StringBuffer under the object lock and return a String copy, so later calls do not alter earlier
 * results.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.device.utils.NetworkUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.Convert;

public class PingIpModel {
	public String ip;
	public long timeS; //开始时间ms
	public long timeE; //结束时间ms
	
	
	public synchronized String getStartOrEndStr() {
		if(stringBuffer == null) {
			stringBuffer = new StringBuffer();
		}
		stringBuffer.setLength(0);
		
		UserModel userModel = LoginCtrl.getInstance().getUserModel();
		// #md5(appSn_操作员号_网络类型_ip_开始时间)_appSn_操作员号_网络类型_ip_开始时间_结束时间
		StringBuilder sb = new StringBuilder();
		sb.append(LMAppConfig.appSn)
				.append("_")
				.append(userModel.getCashierId())
				.append("_")
				.append(getNetworkType())
				.append("_")
				.append(ip)
				.append("_")
				.append(timeS);

		String md5 = Convert.MD5EncodeToHex(sb.toString());

		stringBuffer.append("#")
				.append(md5)
				.append("_")
				.append(sb)
				.append("_")
				.append(timeE).append("\n");

		return stringBuffer.toString();	
	}

	public String getNetworkType() {
		String eth = "" + NetworkUtils.getEthIP();
		String wifi = "" + NetworkUtils.getWifiIP();
		// Concatenating with "" turns a null address into the text "null", which is why that
		// string counts as no address alongside the empty one.
		boolean ethEnable = !TextUtils.isEmpty(eth) && !"null".equals(eth);
		boolean wifiEnable = !TextUtils.isEmpty(wifi) && !"null".equals(wifi);
		if(ethEnable && wifiEnable) {
			return "WIFI/ETH";
		}else if(wifiEnable) {
			return "WIFI";
		}else if(ethEnable) {
			return "ETH";
		}else{
			return "null";
		}
	}

	private String getCurIp(){
		String ip1 = "" + NetworkUtils.getEthIP();
		String ip2 = "" + NetworkUtils.getWifiIP();
		boolean ethEnable = !TextUtils.isEmpty(ip1) && !"null".equals(ip1);
		boolean wifiEnable = !TextUtils.isEmpty(ip2) && !"null".equals(ip2);
		String ip = "";
		if(ethEnable){
			ip = ip1;
		}
		if(wifiEnable){
			ip = ip2;
		}
		if(TextUtils.isEmpty(ip)){
			//无可用网络ip时使用默认地址
			ip = "203.0.113.10";
		}
		return ip;
	}

	private StringBuffer stringBuffer;

	public synchronized String getPingStr(int ms, boolean isSuccess, double rate) {
		if(stringBuffer == null) {
			stringBuffer = new StringBuffer();
		}
		stringBuffer.setLength(0);
		// For 35 ms, success and rate 0.5 this yields "\n*35_Y_0.5\n", the leading newline
		// separating it from the line before.
		stringBuffer.append("\n*")
				.append(ms)
				.append("_")
				.append(isSuccess ? "Y" : "N")
				.append("_")
				.append(rate).append("\n");
		return stringBuffer.toString();
	}
}
