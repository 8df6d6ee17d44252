/*
 * Holds one merchant's and machine's settings as TitleItem groups, the input
 * LocalToNetAdapter.adapte converts.
 */
package com.talvatia.pay.saas.config.adapter;

import com.talvatia.pay.saas.config.item.TitleItem;

import java.util.List;

/**
 * 本地配置对象
 */
public class NativeConfigModel {
    public String mchntCd;// 商户号
    public String appSn;// 机器编号
    public String configVersion;// 商户配置版本号
    public List<TitleItem> configInfos;// 配置信息
}
