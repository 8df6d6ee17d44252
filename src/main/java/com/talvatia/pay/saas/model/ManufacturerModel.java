/*
 * Plain holder of manufacturer fields on top of KeyValueModel; it adds only public fields, which
 * stay null until assigned.
 */
package com.talvatia.pay.saas.model;

public class ManufacturerModel extends KeyValueModel {

    public Long id;
    public String mchntCd;
    public String mftName;
    public String mftState;
    public String createTime;
    public String updateTime;
    public String reserve1;
    public String reserve2;
    public String reserve3;
    public String mftAddress;
    public String mftPhone;
    public String mftMail;
}
