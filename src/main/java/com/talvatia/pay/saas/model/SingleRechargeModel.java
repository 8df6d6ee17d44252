/*
 * Record of one payment or recharge order as shown in order history, carrying its state codes and
 * amounts. The helper methods turn the code fields into checks and display text. getPayStateTxt
 * uses isReturnAuditing, and isCanPrintInvoiceBarcode uses isMakeInvoiceComplete together with the
 * logged-in user's invoice support. Text lookups go through I18nUtils and DBConstHelps.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.translate.I18nUtils;

public class SingleRechargeModel extends BaseModel {

    /**
     * 原订单号
     */
    public String mchntOrderNo;

    /**
     * 支付类型 00扫码 02微信 03支付宝 08银联卡
     */
    public String payType;

    /**
     * 支付状态 00 02支付中 03 超时
     */
    public String payState;
    /**
     * 发起交易日期yyyyMMdd
     */
    public String payTime;
    /**
     * 订单金额
     */
    public long orderAmt;


    /**
     * 退款金额（分）退款免手续费
     */
    public long refundFreeAmt;

    /**
     * 退款金额（分）
     * */
    public long refundAmt;

    /**
     * 开具发票状态 00未开发 只显示条形码
     01 已开发 不显示条形码和开具发票按钮
     */
    public String invoiceState = "00";

    /**
     * 是否打出过小条
     */
    public boolean isInvoiceFlag;

    public String memberCardNo;

    public String openId;
    public String phone;
    /***
     * 订单余额
     */
    public long balance;

    /**
     * Only "08" is tested, by isReturnAuditing, so the default "01" counts as not under refund
     * audit.
     */
    public String auditState = "01";

    public boolean isMakeInvoiceComplete() {
        // Only the exact string "1" gives true, so the default "00" reads as not yet invoiced.
        return "1".equals(invoiceState);
    }

    /***
     * 是否能打印发票
     * @return
     */
    public boolean isCanPrintInvoiceBarcode() {
        // The three checks short-circuit, so the login singleton is only reached when no invoice
        // has been issued and isInvoiceFlag is true.
        return !isMakeInvoiceComplete() && isInvoiceFlag && LoginCtrl.getInstance().getUserModel().isSupportInvoice();
    }

    public boolean isPaySuccess() {
        return "00".equals(payState);
    }

    /***
     * 退款审核中
     * @return
     */
    public boolean isReturnAuditing() {
        return "08".equals(auditState);
    }

    public String getPayStateTxt() {
        // The audit check comes first, so a paid order whose refund is under audit shows the audit
        // text rather than success.
        if (isReturnAuditing()) {
            return I18nUtils.getString(R.string.tui_kuan_shen_he_zhong);
        }
        // Every payState other than "00" falls into the error text, including null.
        return "00".equals(payState) ? I18nUtils.getString(R.string.zhi_fu_cheng_gong) : I18nUtils.getString(R.string.history_order_status_error);
    }

    public String getPayTypeTxt() {
        return DBConstHelps.getPayTypeStr(payType);
    }
}
