package com.talvatia.pay.saas.params;

/**
 * Invoice request body. invoiceAmt is a long, unlike the string tax rate.
 */
public class OrderInvoiceParams extends BaseParams {

    public String cashier; //收银员
    public String checker; //校验码
    public long invoiceAmt; //发票总金额
    public String invoiceFySpbm;//开票项目
    public String invoiceRate;//发票税率
    public String drawer; //开票员
}
