/*
 * Builds the printer model choice list: each call returns a new insertion-ordered map from model
 * code to label, with the generic entry first and most labels looked up through I18nUtils at call
 * time.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.LinkedHashMap;

public final class TmModelTypeHelper {
    private TmModelTypeHelper()
    {

    }

    /**
     * 打印机型号对应的显示名称，空字符串为通用型
     */
    public static LinkedHashMap<String, String> deviceTypeMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("", I18nUtils.getString(R.string.tong_yong_xing));
        map.put("LAN-JB-CD-ZDJ", I18nUtils.getString(R.string.jia_bo));//加博
        map.put("LAN-XY-CD-ZDJ", I18nUtils.getString(R.string.xin_ye));//新业
        map.put("LAN-MHT-CD-ZDJ", I18nUtils.getString(R.string.mei_heng_tong));//美亨通
        map.put("LAN-HY-CD-ZDJ", I18nUtils.getString(R.string.han_yin));//汉印
        map.put("LAN-XBY-CD-ZDJ", I18nUtils.getString(R.string.xin_bei_yang));//新北洋
        map.put("LAN-SM-CD-ZDJ", I18nUtils.getString(R.string.shang_mi));//商米
        // The last two labels are fixed text and are not passed through I18nUtils.
        map.put("LAN-EPSON-CD-ZDJ", "EPSON Printer");
        map.put("LAN-STAR-CD-ZDJ", "Star Printer");
        return map;
    }

}
