/*
 * Maps a printer status or error code to a localized message through I18nUtils string resources.
 * PrinterHelper uses it to attach text to the codes it passes to DeviceCallback.onError, and the
 * negative codes match values that PrinterHelper itself produces.
 */
package com.talvatia.pay.a8device.printer;

import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;

public class PrinterErrorMsg {

    public static String getErrorMsg(int errorCode) {
        String msg;
        // Each listed code looks up its own string resource at call time, so the message follows
        // the current I18nUtils language rather than one fixed when the class loads.
        switch (errorCode) {
            case 248:
                msg = I18nUtils.getString(R.string.hei_biao_tan_ce_qi_jian_ce_dao_hei_se_xin_hao);
                break;
            case 245:
                msg = I18nUtils.getString(R.string.huan_chong_mo_shi_xia_suo_cao_zuo_de_wei_zhi_chao_chu_fan_wei);

                break;
            case 240:
                msg = I18nUtils.getString(R.string.que_zhi_dbu_neng_da_yin);
                break;
            case 252:
                msg = I18nUtils.getString(R.string.zi_dong_ding_wei_mei_you_zhao_dao_dui_qi_wei_zhi_dzhi_zhang_hui_dao_yuan_lai_wei_zhi);
                break;
            case 177:
                msg = I18nUtils.getString(R.string.zhi_cang_bei_da_kai);
                break;
            case 176:
                msg = I18nUtils.getString(R.string.qie_zhi_dao_ka_dao);
                break;
            case 178:
                msg = I18nUtils.getString(R.string.zhi_cang_du_zhi_dxu_qing_li_zhi_cang);
                break;
            case 179:
                msg = I18nUtils.getString(R.string.qie_zhi_dao_gu_zhang);
                break;
            case 238:
                msg = I18nUtils.getString(R.string.ka_zhi);
                break;
            case 246:
                msg = I18nUtils.getString(R.string.mei_you_zhao_dao_hei_biao);
                break;
            case 243:
                msg = I18nUtils.getString(R.string.da_yin_tou_guo_re);
                break;
            case 225:
                msg = I18nUtils.getString(R.string.di_ya_bao_hu);
                break;
            case 224:
                msg = I18nUtils.getString(R.string.da_yin_tou_tai_qi);
                break;
            case 242:
                msg = I18nUtils.getString(R.string.ying_jian_cuo_wu);
                break;
            case 244:
                msg = I18nUtils.getString(R.string.zhi_zhang_jiang_yao_yong_jin_dhai_yun_xu_da_yin);
                break;
            case 226:
                msg = I18nUtils.getString(R.string.qie_zhi_dao_bu_zai_yuan_wei);
                break;
            case 227:
                msg = I18nUtils.getString(R.string.di_wen_bao_hu_huo_adchu_cuo);
                break;
            case 247:
                msg = I18nUtils.getString(R.string.da_yin_ji_chu_yu_mang_zhuang_tai);
                break;
            case 230:
                msg = I18nUtils.getString(R.string.da_yin_ji_dian_yuan_chu_yu_da_kai_zhuang_tai);
                break;
            case 251:
                msg = I18nUtils.getString(R.string.da_yin_ji_xin_gu_zhang);
                break;
            // Code 0 yields a message too, so a non-empty result does not by itself mean an error
            // occurred.
            case 0:
                msg = I18nUtils.getString(R.string.normal);
                break;
            // -10 is the code PrinterHelper.startPrint reports when the remote startPrint call
            // throws RemoteException.
            case -10:
                msg = I18nUtils.getString(R.string.wei_zhi_cuo_wu_dxiang_qing_qing_cha_kan_logri_zhi);
                break;
            // -1 is the value PrinterHelper.getStatus returns when the remote status call fails.
            case -1:
                msg = I18nUtils.getString(R.string.lian_jie_fu_wu_shi_bai);
                break;
            // Unlisted codes give an empty string rather than null, so callers can display or
            // concatenate the result without a null check.
            default:
                msg = "";
                break;
        }
        return msg;
    }
}
