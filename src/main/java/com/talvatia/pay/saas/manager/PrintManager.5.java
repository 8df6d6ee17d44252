package com.talvatia.pay.saas.manager;
import android.text.TextUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.List;

public class PrintManager {


    public void printRechargeRufundInfo(SingleRechargeModel model, MemberInfoModel memberModel) {
        if (model == null) {
            return;
        }
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_refund_ticket)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + model.mchntOrderNo));
        // The phone line is skipped when the phone is empty and masked when it is present.
        // memberModel itself is not null-checked, so a null member throws here even though a null
        // model returns early.
        if (!TextUtils.isEmpty(memberModel.getPhone())) {
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(memberModel.getPhone(), true)));
        }
        // The abroad-merchant flag of the logged-in user decides which form of the member's name
        // is shown.
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + memberModel.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag())));

        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_shop) + ":" + LoginCtrl.getInstance().getUserModel().getShopName()));
        // Refund amount, gift amount and balance are in fen and formatted with the currency
        // symbol.
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_amt) + ":" + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_gift_amt) + ":" + StringHelp.formatSymbolMoneyFen(model.refundFreeAmt)));

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_balance_after_refund) + ":" + StringHelp.formatSymbolMoneyFen(model.balance)));

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":" + model.getPayTypeTxt()));

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + model.payTime));
        // The refund time is the moment of printing, while the recharge time is taken from the
        // order.
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_time) + ":" + StringHelp.currentDateAndTime()));

        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }


    /**
     * Prints a scrap ticket listing each product's stock count beside its scrapped count. A null
     * or empty list prints nothing.
     */
    public void printsStrapGoodsInfo(List<CartProductModel> cartProdModels, String remark) {
        if (cartProdModels == null || cartProdModels.size() < 1) {
            return;
        }
        TicketPrintBean printBean = new TicketPrintBean();
        // Column widths for name, stock and scrap. The header row and every product row must use
        // the same widths so the columns line up.
        int[] widths = new int[]{200, 100, 100};

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.print_strap_ticket)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));

        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.dialogs_cashier) + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shi_jian_b_1) + StringHelp.currentDateAndTime()));
        printBean.addLineStr();

        printBean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.shang_pin_ming), getTicketString(R.string.yuan_ku_cun), getTicketString(R.string.function_scrap)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, widths));
        printBean.addLineStr();
        double oldProductCount;
        double productCount;
        for (CartProductModel cpModel : cartProdModels) {
            oldProductCount = cpModel.getOldProductCount();
            productCount = cpModel.getCount();

            ColumnLineBean columnLineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{cpModel.getProductModel().getGoodsNameMainLanguage(), StringHelp.formatDoubleCount(oldProductCount), StringHelp.formatDoubleCount(productCount)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, widths);
            // Whether product names are printed as images follows the ticket config. It is set
            // only on product rows and not on the header.
            columnLineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            printBean.addLineBean(columnLineBean);
        }
        printBean.addLineStr();
        // The count is the number of list entries, which is the number of products, not the sum of
        // their quantities.
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.bao_sun_b) + cartProdModels.size() + getTicketString(R.string.kuan)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.bao_sun_yuan_yin_b) + remark));

        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }


    /**
     * Prints a stocktake ticket with each product's stock count beside its counted value, and a
     * footer giving the total number of products and how many of them changed. A null or empty
     * list prints nothing.
     */
    public void printCheckGoodsInfo(List<CartProductModel> cartProdModels) {
        if (cartProdModels == null || cartProdModels.size() < 1) {
            return;
        }
        int[] widths = new int[]{200, 100, 100};
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.print_check_ticket)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));

        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.dialogs_cashier) + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shi_jian_b_1) + StringHelp.currentDateAndTime()));
        printBean.addLineStr();

        printBean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.shang_pin_ming), getTicketString(R.string.yuan_ku_cun), getTicketString(R.string.print_after_checking)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, widths));
        printBean.addLineStr();
        double oldProductCount;
        double productCount;

        int changeNum = 0;

        for (CartProductModel cpModel : cartProdModels) {
            oldProductCount = cpModel.getOldProductCount();
            productCount = cpModel.getCount();
            // A product counts as changed only when its counted quantity differs from the stock
            // quantity. The comparison is exact on doubles, so any difference in the stored values
            // counts.
            if (oldProductCount != productCount) {
                changeNum++;
            }
            // Unlike the scrap ticket, these rows never set image printing for the product name.
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{cpModel.getProductModel().getGoodsNameMainLanguage(), StringHelp.formatDoubleCount(oldProductCount), StringHelp.formatDoubleCount(productCount)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, widths));
        }

        printBean.addLineStr();
        // This footer uses its own two-column widths {100, 150} rather than the three-column
        // widths of the product table above it.
        printBean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.pan_dian_b) + cartProdModels.size() + getTicketString(R.string.kuan), getTicketString(R.string.bian_geng_b) + changeNum + getTicketString(R.string.kuan)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 150}));
        printBean.addEmptyLine();

        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }


    /**
     * @param salesGoodsSpacStatisModel
     * @param isClose                   是否打印收银员及设备序列号
     * @param detail                    明细 or 汇总
     * @param totalGoodsAmt             总销量
     * @param totalGoodsPrice           总销售额
     */
    public void printSalesGoodsSpacStatis(SalesGoodsStatisModel salesGoodsSpacStatisModel, boolean isClose, boolean detail, double totalGoodsAmt, long totalGoodsPrice) {
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        int[] widths = new int[]{200, 100, 100};

        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        String text;
        if (detail) {
            text = getTicketString(R.string.ffshang_pin_xiao_shou_bao_biao_ming_xi_ff);
        } else {
            text = getTicketString(R.string.ffshang_pin_xiao_shou_bao_biao_hui_zong_ff);
        }
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, text));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));

        printBean.addLineStr();
        // isClose adds the cashier and device serial lines, which belong on a shift-close ticket.
        if (isClose) {
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_cashier) + getCurrentCashierName()));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.she_bei_xu_lie_hao_b) + LMAppConfig.appSn));
        }
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_sales_start_time) + salesGoodsSpacStatisModel.loginTimeStr));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_end_time) + salesGoodsSpacStatisModel.logoutTimeStr));

        // The total quantity is a double concatenated as it is, so a whole number still prints
        // with a decimal, such as "3.0".
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_sales_total_num) + totalGoodsAmt));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_sales_total_amt) + StringHelp.formatSymbolMoneyFen(totalGoodsPrice)));


        printBean.addLineStr();
        // The summary view has no column header, so its rows follow the rule directly.
        if (detail) {
            printBean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count), getTicketString(R.string.amount)}, aligns, widths));
            printBean.addLineStr();
        }
        ColumnLineBean columnLineBean;
        String goodsNum;
        for (int i = 0; i < salesGoodsSpacStatisModel.specDataList.size(); i++) {
            SalesGoodsSpacModel spacModel = salesGoodsSpacStatisModel.specDataList.get(i);
            String specDesc = spacModel.getSpecDescList();
            // Statistics rows and rows with no spec text get no suffix; otherwise the spec is
            // appended in parentheses, so "Tea" with spec "Large" prints as "Tea(Large)".
            if (TextUtils.isEmpty(specDesc) || spacModel.isStatis) {
                specDesc = "";
            } else {
                specDesc = "(" + specDesc + ")";
            }
            // In the detail view a statistics row is set off by two small blank lines above it,
            // and by a rule below unless it is the last row; the summary view prints all rows
            // without these separators.
            if (spacModel.isStatis && detail) {
                printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            // goodsNumber is printed raw, not passed through formatDoubleCount like the counts on
            // the other tickets.
            goodsNum = "" + spacModel.goodsNumber;
            columnLineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{spacModel.goodsName + specDesc, goodsNum, StringHelp.formatSymbolMoneyFen(spacModel.totalGoodsPrice)}, aligns, widths);
            columnLineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            printBean.addLineBean(columnLineBean);
            if (spacModel.isStatis && detail && i != salesGoodsSpacStatisModel.specDataList.size() - 1) {
                printBean.addLineStr();
            }
        }
        // The free and returned totals are printed only for merchants that are not retail
        // businesses.
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            printBean.addLineStr();
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_free_num) + salesGoodsSpacStatisModel.totalFreeNum));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_free_amt) + StringHelp.formatSymbolMoneyFen(salesGoodsSpacStatisModel.totalFreeAmt)));

            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_back_num) + salesGoodsSpacStatisModel.totalBackNum));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_back_amt) + StringHelp.formatSymbolMoneyFen(salesGoodsSpacStatisModel.totalBackAmt)));

        }

        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }


    /**
     * Prints a single copy of a supplier return ticket. orderModel and its detailList are used
     * without null checks.
     */
    private void printLogisticsGoodsInfoReturn(LogisticsManageOrderModel orderModel) {
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.print_return_ticket)));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cao_zuo_ren_b) + orderModel.applyId));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.gong_huo_shang_b) + orderModel.mftName));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shang_pin_zong_shu_b_2) + StringHelp.formatDoubleCount(orderModel.orderCount)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.zong_jia_b) + StringHelp.formatSymbolMoneyFen(orderModel.orderAmt)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cao_zuo_shi_jian_b) + orderModel.finshTm));
        // This ticket uses wider columns {360, 120, 240} than the other tickets. Header and rows
        // share the same widths.
        int[] widths = new int[]{360, 120, 240};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};

        printBean.addLineStr();
        printBean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.shang_pin_ming), getTicketString(R.string.count), getTicketString(R.string.logistics_return_price)}, aligns, widths));
        printBean.addLineStr();

        for (LogistiscManageGoodsModel model : orderModel.detailList) {
            // The stock unit is appended in parentheses only when it is not empty. Price is
            // formatted in fen without the currency symbol, unlike the total above.
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{model.goodsName + (StringHelp.isEmpty(model.stockUnit) ? "" : ("(" + StringHelp.getUnitName(model.stockUnit) + ")")), StringHelp.formatDoubleCount(model.incomeCount), StringHelp.formatMoneyFen(model.incomePrice)}, aligns, widths));
        }
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b) + orderModel.getRemarks()));

        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

}
