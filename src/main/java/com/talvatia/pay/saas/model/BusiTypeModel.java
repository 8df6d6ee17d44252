/*
 * Holds a business mode's name and string type code. When no icon was set, it derives a drawable
 * resource for the icon from that code.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;

public class BusiTypeModel {
	private String busiModelType;
	public String getBusiModelName() {
		return busiModelName;
	}

	public void setBusiModelName(String busiModelName) {
		this.busiModelName = busiModelName;
	}

	//业务模式名称
	private String busiModelName;
	
	private int icon;


	public BusiTypeModel(){}

	public BusiTypeModel(String busiModelName, String busiModelType) {
		this.busiModelName = busiModelName;
		this.busiModelType = busiModelType;
	}

	/**
	 * Any value below 1 counts as unset and triggers the lookup; an unknown type yields 0, which
	 * stays below 1 and is looked up again on the next call.
	 */
	public int getIcon() {
		if (icon < 1) {
			icon = getIconByType();
		}
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getBusiModelType() {
		return busiModelType;
	}

	public void setBusiModelType(String busiModelType) {
		this.busiModelType = busiModelType;
	}

	private int getIconByType() {
		// Guards the switch, which would throw NullPointerException on a null string.
		if (TextUtils.isEmpty(busiModelType)) {
			return 0;
		}
		// Codes "1" and "7" share an icon, as do "6" and "11"; e.g. "7" returns the same resource
		// as "1", and "13" falls through to 0.
		switch (busiModelType) {
			case "1":
			case "7":
				return R.mipmap.busi_model_qingcan;
			case "2":
				return R.mipmap.busi_model_zhongcan;
			case "3":
				return R.mipmap.busi_model_jiuba;
			case "4":
				return R.mipmap.busi_model_shitang;
			case "5":
				return R.mipmap.busi_model_lingshou;
			case "6":
			case "11":
				return R.mipmap.busi_model_jiayou;
			case "8":
				return R.mipmap.busi_model_meiye;
			case "9":
				return R.mipmap.busi_model_shengxian;
			case "10":
				return R.mipmap.busi_model_chayin;
			case "12":
				return R.mipmap.icon_qi_pai;
			default:
				break;
		}
		return 0;
	}
}
