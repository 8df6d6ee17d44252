/*
 * Picks the cloud-print template label: one translated string for OEMKM builds and another
 * resource string, read through FyRes, for all other builds.
 */
package com.talvatia.pay.saas;

import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.baselibrary.util.FyRes;

public class LMAppStringConfig {

    /**云打印判断字符*/
    public static String getNetPrintTemplateTypeText(){
        if(LMAppConfig.isOEMKMApp()){
            return I18nUtils.getString(com.talvatia.pay.saas.R.string.yun_da_yin_axiang_duo_mi_piao_ju_yang_shi_guan_li);
        }

        return FyRes.INSTANCE.getString(com.talvatia.pay.saas.R.string.yun_da_yin_azhang_zhong_bao_piao_ju_yang_shi_guan_li);
    }

}
