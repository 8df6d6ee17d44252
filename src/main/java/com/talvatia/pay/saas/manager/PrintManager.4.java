package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.ShiftChangeItemModel;
import com.talvatia.pay.saas.model.ShiftStatisticsItemModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the shift-change ticket from a CashierShiftStatisticsModel and hands it to the device
 * ticket task; only the order of addLineBean calls decides the printed layout.
 */
public class PrintManager {

    /**
     * Returns without printing on pad builds or when shiftModel is null; userModel may be null,
     * which drops the shop name and cashier lines and selects the non-desk summary branch.
     * unusedFlag is never read here.
     */
    public void printCashierShiftInfo(Context context, CashierShiftStatisticsModel shiftModel, UserModel userModel,
            boolean isCustomTime, boolean unusedFlag) {
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (shiftModel == null) {
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        // Each copy of the ticket repeats the whole line list, so the copy count comes from the
        // ticket config rather than from the caller.
        bean.setPrintCount(SSAppConfig.getTicketConfig().getShiftPrintCount());
        // "09" is the shift change ticket template
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("09");
        if (userModel != null) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER,
                    userModel.getShopName()));
        }
        // The title line is always printed, even without a user, so the ticket is never headed by
        // nothing.
        bean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER,
                getTicketString(R.string.ffjiao_jie_ban_da_yin_ff)));
        if (isCustomTime) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER,
                    getTicketString(R.string.shift_change_custom_time)));
        }
        // A single-space small-font line acts as vertical padding; an empty string here might
        // print nothing, so the space keeps the gap.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();
        if (userModel != null) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT,
                    getTicketString(R.string.shift_change_cashier) + PrinterUtil.getCashierName(userModel.getCashierId())));
        }
        bean.addLineBean(new SimpleLineBean(template.getTextSize("appSn"), TicketAlign.LEFT,
                getTicketString(R.string.shift_change_print_app_sn) + LMAppConfig.appSn));
        // Custom-time tickets relabel the same loginTimeStr and logoutTimeStr as start and end of
        // the chosen range instead of login and logout.
        if (isCustomTime) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("loginTime"), TicketAlign.LEFT,
                    getTicketString(R.string.shift_change_print_start_time) + shiftModel.loginTimeStr));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("logoutTime"), TicketAlign.LEFT,
                    getTicketString(R.string.shift_change_print_end_time) + shiftModel.logoutTimeStr));
        } else {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("loginTime"), TicketAlign.LEFT,
                    getTicketString(R.string.shift_change_print_login_time) + shiftModel.loginTimeStr));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("logoutTime"), TicketAlign.LEFT,
                    getTicketString(R.string.shift_change_print_logout_time) + shiftModel.logoutTimeStr));
        }
        bean.addLineStr();
        // Amounts are in fen and formatSymbolMoneyFen renders them with the currency symbol; the
        // original amount comes from totalOrderDisAmt, the paid amount from totalAmt.
        bean.addLineBean(new SimpleLineBean(template.getTextSize("orderAmt"), TicketAlign.LEFT,
                context.getString(R.string.origin_order_amt, StringHelp.formatSymbolMoneyFen(shiftModel.totalOrderDisAmt))));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("realAmt"), TicketAlign.LEFT,
                context.getString(R.string.real_collect_amt) + StringHelp.formatSymbolMoneyFen(shiftModel.totalAmt)));
        // Desk businesses show order count and average per order; all others show guest count and
        // the precomputed avgGuestsAmt.
        if (userModel != null && userModel.isDeskBusi()) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT,
                    context.getString(R.string.order_count, String.valueOf(shiftModel.totalCount))));
            // Guards the division below; with zero orders the average prints as zero instead of
            // throwing ArithmeticException.
            if (shiftModel.totalCount != 0L) {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("guestsAvgAmt"), TicketAlign.LEFT,
                        context.getString(R.string.order_average_amt,
                        StringHelp.formatSymbolMoneyFen(shiftModel.totalAmt / shiftModel.totalCount))));
            } else {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("guestsAvgAmt"),
                        TicketAlign.LEFT,
                        context.getString(R.string.order_average_amt, StringHelp.formatSymbolMoneyFen(0L))));
            }
        } else {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT,
                    context.getString(R.string.saas_heavy_people_count, String.valueOf(shiftModel.totalGuestsCount))));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("guestsAvgAmt"), TicketAlign.LEFT,
                    context.getString(R.string.saas_heavy_average_amt,
                    StringHelp.formatSymbolMoneyFen(shiftModel.avgGuestsAmt))));
        }
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        boolean showSalesCount = template.isShow("netSalesCnt");
        boolean showSalesAmt = template.isShow("netSalesAmt");
        template.isShow("salesRatio");
        boolean horizontalArrange;
        // Horizontal layout is chosen if count or amount is shown and marked horizontal, or if the
        // ratio field is marked horizontal regardless of its own show flag.
        if (showSalesCount && template.isHorizontalArrange("netSalesCnt")
                || showSalesAmt && template.isHorizontalArrange("netSalesAmt") || template.isHorizontalArrange("salesRatio")) {
            horizontalArrange = true;
        } else {
            horizontalArrange = false;
        }
        XLog.i("printCashierShiftInfo-isHorizontalArrange:" + horizontalArrange);
        // Horizontal mode prints one combined table; vertical mode prints separate count, amount
        // and ratio blocks. The ratio column or block is printed in both modes whether or not
        // "salesRatio" is shown.
        if (horizontalArrange) {
            // One table: pay way, optional count, optional amount, ratio
            try {
                // Widths, aligns and titles are filled in step so every column index lines up;
                // adding a column to one list and not the others would misalign the table. With
                // both optional columns the widths are 90, 90, 120, 100.
                List<Integer> widthList = new ArrayList<>();
                List<TicketAlign> alignList = new ArrayList<>();
                List<String> titleList = new ArrayList<>();
                widthList.add(Integer.valueOf(90));
                alignList.add(TicketAlign.LEFT);
                titleList.add(getTicketString(R.string.zhi_fu_fang_shi));
                if (showSalesCount) {
                    widthList.add(Integer.valueOf(90));
                    alignList.add(TicketAlign.CENTER);
                    titleList.add(getTicketString(R.string.shift_change_total_order));
                }
                if (showSalesAmt) {
                    widthList.add(Integer.valueOf(120));
                    alignList.add(TicketAlign.LEFT);
                    titleList.add(getTicketString(R.string.shift_change_total_sale));
                }
                widthList.add(Integer.valueOf(100));
                alignList.add(TicketAlign.RIGHT);
                titleList.add(getTicketString(R.string.shift_change_print_sale_percent));
                int[] widths = new int[widthList.size()];
                for (int i = 0; i < widthList.size(); i++) {
                    widths[i] = widthList.get(i);
                }
                // The same aligns and widths arrays are reused for every data row, so each row
                // must add exactly the columns the header added, in the same order.
                TicketAlign[] aligns = alignList.toArray(new TicketAlign[0]);
                String[] titles = titleList.toArray(new String[0]);
                bean.addLineBean(new ColumnLineBean(titles, aligns, widths));
                bean.addLineStr();
                // One list is reused and cleared for each item; toArray copies it into a fresh
                // array, so earlier rows are unaffected by the clear.
                List<String> rowList = new ArrayList<>();
                for (ShiftStatisticsItemModel item : shiftModel.getHorizontalArrangeList()) {
                    rowList.clear();
                    rowList.add(item.name);
                    if (showSalesCount) {
                        rowList.add("" + item.count);
                    }
                    if (showSalesAmt) {
                        // item.num is cast to Long before formatting, so it must hold a Long here
                        // or the cast throws.
                        rowList.add(StringHelp.formatSymbolMoneyFen(((Long) item.num).longValue()));
                    }
                    rowList.add(item.total + "%");
                    String[] row = rowList.toArray(new String[0]);
                    bean.addLineBean(new ColumnLineBean(row, aligns, widths));
                }
                bean.addLineStr();
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (showSalesCount) {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("netSalesCnt"), TicketAlign.LEFT,
                        getTicketString(R.string.jing_xiao_shou_dan_shu_b) + shiftModel.totalCount));
                bean.addLineStr();
                for (ShiftChangeItemModel item : shiftModel.getCountList()) {
                    bean.addLineBean(new ColumnLineBean(new String[]{item.name, "" + item.num},
                            new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
                }
                bean.addLineStr();
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            if (showSalesAmt) {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("netSalesAmt"), TicketAlign.LEFT,
                        getTicketString(R.string.jing_xiao_shou_jin_e_b)
                        + StringHelp.formatSymbolMoneyFen(shiftModel.totalAmt)));
                bean.addLineStr();
                for (ShiftChangeItemModel item : shiftModel.getAmtList()) {
                    // Rows in this section need item.num to be a Long for the cast; the count
                    // section above prints num as-is.
                    bean.addLineBean(new ColumnLineBean(new String[]{item.name,
                            "" + StringHelp.formatSymbolMoneyFen(((Long) item.num).longValue())},
                            new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
                }
                bean.addLineStr();
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            bean.addLineBean(new SimpleLineBean(template.getTextSize("salesRatio"), TicketAlign.LEFT,
                    getTicketString(R.string.xiao_shou_zhan_bi_b) + shiftModel.totalRate + "%"));
            bean.addLineStr();
            for (ShiftChangeItemModel item : shiftModel.getRateList()) {
                bean.addLineBean(new ColumnLineBean(new String[]{item.name, item.num + "%"},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
            }
            bean.addLineStr();
        }
        if (template.isShow("couponAmt")) {
            shiftModel.getDiscountList();
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("couponAmt"), TicketAlign.LEFT,
                    getTicketString(R.string.you_hui_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(shiftModel.discountAmt)));
            bean.addLineStr();
            for (ShiftChangeItemModel item : shiftModel.getDiscountList()) {
                // Discount rows use formatMoneyFen without the symbol, unlike the header total
                // above them.
                bean.addLineBean(new ColumnLineBean(new String[]{item.name,
                        StringHelp.formatMoneyFen(((Long) item.num).longValue())},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
            }
            // The closing rule is printed only if there were discount rows, so an empty list
            // doesn't leave two rules in a row.
            if (shiftModel.getDiscountList().size() > 0) {
                bean.addLineStr();
            }
        }
        // The recharge block needs the template flag, at least one recharge row and the permission
        // check; the permission check runs last, only when the first two pass.
        if (template.isShow("rechargeAmt") && shiftModel.getRechargeList().size() > 0
                && AppPermissionHelps.actionCheckPermission(Long.valueOf(700403020302L))) {
            shiftModel.getRechargeList();
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("rechargeAmt"), TicketAlign.LEFT,
                    getTicketString(R.string.chong_zhi_jin_e_b_1)
                    + StringHelp.formatSymbolMoneyFen(shiftModel.rechargeTotalAmt)));
            bean.addLineStr();
            for (ShiftChangeItemModel item : shiftModel.getRechargeList()) {
                bean.addLineBean(new ColumnLineBean(new String[]{item.name,
                        StringHelp.formatMoneyFen(((Long) item.num).longValue())},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
            }
            bean.addLineStr();
        }
        if (template.isShow("refund")) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("refund"), TicketAlign.LEFT,
                    getTicketString(R.string.refund)));
            bean.addLineStr();
            bean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.shift_change_print_refund_count),
                    "" + shiftModel.refundCount}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{100, 100}));
            bean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.tui_kuan_jin_e),
                    StringHelp.formatSymbolMoneyFen(shiftModel.refundAmt)},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
            bean.addLineStr();
        }
        // Only non-oil apps whose user isn't a new-gas business get the group statistics; a null
        // user counts as non-gas here.
        if (!LMAppConfig.isOilApp() && (userModel == null || !userModel.isBusiNewGas())) {
            if (template.isShow("groupStatistics")) {
                if (shiftModel.specDataList != null && shiftModel.specDataList.size() > 0) {
                    int[] widths = {200, 100, 100};
                    TicketAlign[] aligns = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
                    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("groupStatistics"), TicketAlign.LEFT,
                            getTicketString(R.string.shift_change_print_product_static)));
                    bean.addLineStr();
                    bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                            new String[]{getTicketString(R.string.fen_zu_ming_cheng), getTicketString(R.string.count),
                            getTicketString(R.string.shi_shou_jin_e)}, aligns, widths));
                    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    for (int i = 0; i < shiftModel.specDataList.size(); i++) {
                        SalesGoodsSpacModel goods = shiftModel.specDataList.get(i);
                        bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                                new String[]{goods.goodsName, "" + goods.goodsNumber,
                                StringHelp.formatSymbolMoneyFen(goods.totalGoodsPrice)}, aligns, widths));
                    }
                }
                // This rule prints whenever group statistics are enabled, even when specDataList
                // is empty and no table was added.
                bean.addLineStr();
            }
        } else {
            // Oil / gas business: oil variety and oil gun statistics
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.groupStatistics):"
                    + template.isShow("groupStatistics"));
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.commodity):"
                    + template.isShow("commodity"));
            if ((template.isShow("groupStatistics") || template.isShow("commodity")) && shiftModel.specDataList != null
                    && shiftModel.specDataList.size() > 0) {
                // Four narrow columns for name, count, discount and paid; they add up to 100,
                // unlike the wider tables elsewhere.
                int[] widths = {40, 14, 23, 23};
                TicketAlign[] aligns = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                // A positive total puts the amount on the section title line; otherwise the title
                // prints alone. groupStatistics wins over commodity when both are shown, for size
                // and placement.
                if (shiftModel.getTotalOilVarietyAmount() > 0L) {
                    if (template.isShow("groupStatistics")) {
                        bean.addLineBean(new ColumnLineBean(template.getTextSize("groupStatistics"),
                                new String[]{getTicketString(R.string.you_pin_tong_ji),
                                StringHelp.formatSymbolMoneyFen(shiftModel.getTotalOilVarietyAmount())},
                                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
                    } else if (template.isShow("commodity")) {
                        bean.addLineBean(new ColumnLineBean(template.getTextSize("commodity"),
                                new String[]{getTicketString(R.string.you_pin_tong_ji),
                                StringHelp.formatSymbolMoneyFen(shiftModel.getTotalOilVarietyAmount())},
                                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
                    }
                } else if (template.isShow("groupStatistics")) {
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("groupStatistics"), TicketAlign.LEFT,
                            getTicketString(R.string.you_pin_tong_ji)));
                } else if (template.isShow("commodity")) {
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("commodity"), TicketAlign.LEFT,
                            getTicketString(R.string.you_pin_tong_ji)));
                }
                bean.addLineStr();
                bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                        new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count),
                        getTicketString(R.string.you_hui_jin_e), getTicketString(R.string.shi_shou_jin_e)}, aligns, widths));
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                for (int i = 0; i < shiftModel.specDataList.size(); i++) {
                    SalesGoodsSpacModel goods = shiftModel.specDataList.get(i);
                    bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                            new String[]{goods.goodsName, "" + goods.goodsNumber,
                            StringHelp.formatSymbolMoneyFen(goods.totalOriginalPrice - goods.totalGoodsPrice),
                            StringHelp.formatSymbolMoneyFen(goods.totalGoodsPrice)}, aligns, widths));
                }
                bean.addLineStr();
            }
            // Oil gun rows come from tableDataList and reuse the four-column layout from the oil
            // variety table.
            if (template.isShow("tableStatistics") && shiftModel.tableDataList != null && shiftModel.tableDataList.size() > 0) {
                int[] widths = {40, 14, 23, 23};
                TicketAlign[] aligns = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                if (shiftModel.getTotalOilGunAmount() > 0L) {
                    bean.addLineBean(new ColumnLineBean(template.getTextSize("tableStatistics"),
                            new String[]{getTicketString(R.string.you_qiang_tong_ji),
                            StringHelp.formatSymbolMoneyFen(shiftModel.getTotalOilGunAmount())},
                            new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
                } else {
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("tableStatistics"), TicketAlign.LEFT,
                            getTicketString(R.string.you_qiang_tong_ji)));
                }
                bean.addLineStr();
                bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                        new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count),
                        getTicketString(R.string.you_hui_jin_e), getTicketString(R.string.shi_shou_jin_e)}, aligns, widths));
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                for (int i = 0; i < shiftModel.tableDataList.size(); i++) {
                    SalesGoodsSpacModel table = shiftModel.tableDataList.get(i);
                    bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                            new String[]{table.tableTermName, "" + table.goodsNumber,
                            StringHelp.formatSymbolMoneyFen(table.tableTotalOrderDisAmt - table.tableTotalPayAmt),
                            StringHelp.formatSymbolMoneyFen(table.tableTotalPayAmt)}, aligns, widths));
                }
                bean.addLineStr();
            }
        }
        // Free and returned goods lines need shiftGoodsSpecData, a non-null user and a non-retail
        // business; the oil or gas case only swaps the label strings.
        if (shiftModel.shiftGoodsSpecData != null) {
            if (template.isShow("feeAmt") && userModel != null && !userModel.isRetailBusi()) {
                if (!LMAppConfig.isOilApp() && !userModel.isBusiNewGas()) {
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("feeAmt"), TicketAlign.LEFT,
                            getTicketString(R.string.shift_change_print_free_num)
                            + shiftModel.shiftGoodsSpecData.totalFreeNum));
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("feeAmt"), TicketAlign.LEFT,
                            getTicketString(R.string.shift_change_print_free_amt)
                            + StringHelp.formatSymbolMoneyFen(shiftModel.shiftGoodsSpecData.totalFreeAmt)));
                } else {
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("feeAmt"), TicketAlign.LEFT,
                            getTicketString(R.string.zeng_song_shu_liang_b) + shiftModel.shiftGoodsSpecData.totalFreeNum));
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("feeAmt"), TicketAlign.LEFT,
                            getTicketString(R.string.zeng_song_jin_e_b_1)
                            + StringHelp.formatSymbolMoneyFen(shiftModel.shiftGoodsSpecData.totalFreeAmt)));
                }
            }
            if (template.isShow("refundAmt") && userModel != null && !userModel.isRetailBusi()) {
                if (!LMAppConfig.isOilApp() && !userModel.isBusiNewGas()) {
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT,
                            getTicketString(R.string.shift_change_print_back_num)
                            + shiftModel.shiftGoodsSpecData.totalBackNum));
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT,
                            getTicketString(R.string.shift_change_print_back_amt)
                            + StringHelp.formatSymbolMoneyFen(shiftModel.shiftGoodsSpecData.totalBackAmt)));
                } else {
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT,
                            getTicketString(R.string.tui_huo_shu_liang_b) + shiftModel.shiftGoodsSpecData.totalBackNum));
                    bean.addLineBean(new SimpleLineBean(template.getTextSize("refundAmt"), TicketAlign.LEFT,
                            getTicketString(R.string.tui_huo_jin_e_b)
                            + StringHelp.formatSymbolMoneyFen(shiftModel.shiftGoodsSpecData.totalBackAmt)));
                }
            }
        }
        // The ticket is printed only after every line has been added, so bean must not be changed
        // after this call.
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
}
