/*
 * Identifies a customer display device by its serial number and id. equals and hashCode both use
 * only these two fields, so equal devices also hash alike in sets and maps.
 */
package com.talvatia.pay.saas.model;

import java.util.Objects;

public class CasherDeviceModel extends BaseModel{
	/**
	 * 用户是否添加过客显设备，添加过就用添加过设备的fuiou_id
	 * 用户没有添加过设备，就用标识
	 */
	public String tmTalvatiaId;
	public String tmSerialNo;


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CasherDeviceModel that = (CasherDeviceModel) o;
		return Objects.equals(tmSerialNo, that.tmSerialNo) &&
				Objects.equals(tmTalvatiaId, that.tmTalvatiaId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(tmSerialNo, tmTalvatiaId);
	}
}
