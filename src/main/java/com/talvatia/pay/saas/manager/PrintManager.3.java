package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.text.TextUtils;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.vip.GiftPackPrintItem;
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel;
import com.talvatia.pay.saas.model.vip.VipCouponPkgPrintModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;

public class PrintManager {

    /**
     * 打印核销优惠券
     */
    public void printHandelCoupon(MemberInfoModel member, MemberCouponInfo coupon) {
        // Without a coupon there is nothing to print, so no ticket is sent; the member is optional
        // and checked separately below.
        if (coupon == null) {
            return;
        }

        TicketPrintBean task = new TicketPrintBean();
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.vip_print_write_off_coupons)));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));

        task.addLineStr();
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.he_xiao_men_dian_b) + LoginCtrl.getInstance().getUserModel().getShopName()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_yin_yuan_b_1) + this.getCurrentCashierName()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.he_xiao_shi_jian_b) + StringHelp.currentDateAndTime()));
        task.addLineStr();

        // 核销人
        if (member != null) {
            // Member lines appear only when a member is given. The masked phone number is shown
            // when present, otherwise the offline card number.
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ming_cheng_b) + member.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag())));
            if (!TextUtils.isEmpty(member.getPhone())) {
                task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_2) + StringHelp.keepPhoneScreat(member.getPhone(), true)));
            } else {
                task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shi_ti_ka_hao_b) + member.getOfflineCardNo()));
            }
        }

        // 优惠券
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.you_hui_quan_lei_xing_b) + coupon.getCouponTypeName()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.you_hui_quan_ming_cheng_b) + coupon.getCouponName()));
        // Coupons whose favbType is "02" print no deduction amount line; every other type prints
        // the coupon fee, formatted from fen.
        if (!"02".equals(coupon.favbType)) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.di_kou_jin_e_b) + StringHelp.formatSymbolMoneyFen(coupon.getCouponFee())));
        }

        // The ticket is built fully before it is handed to the device task, so line order on paper
        // is the order of the addLineBean calls above.
        SSDeviceManager.getInstance().getTicketTask().execute(task);
    }

    /**
     * 添加单个商品信息
     *
     * @param productModel
     * @param task
     */
    private void addTicketOrderProduct(boolean isShowTag, TicketTextSize disSize, BaseTemplate template, PrintColumnModel defColumn, boolean isPayment, OrderProductModel productModel, TicketPrintBean task, boolean isOnlyShowShopPrice) {
        // The quantity column is shown as "x" plus the formatted count, e.g. 2.0 prints as "x"
        // followed by whatever formatDoubleCount yields for 2.0.
        String number = "x" + StringHelp.formatDoubleCount(productModel.getTotalGoodsNumber());
        String paySumPrice = "";// 小计
        String discountPrice = "";// 折扣
        String dishUserMemo = null;// 商品备注
        String disPrice = null;// 优惠标签—单项优惠-会员价-组合商品折扣
        // A refunded product is labelled with the refund tag. Its discount column shows the
        // refunded amount rather than the discount, and its cashier memo is never printed.
        if (productModel.isDelete()) {
            // 已经退款的商品
            disPrice = getTicketString(R.string.tui_2);
            paySumPrice = StringHelp.formatSymbolMoneyFen(productModel.getGoodsTotalPrice());
            discountPrice = StringHelp.formatSymbolMoneyFen(productModel.getGoodsTotalRefundAmt());
        } else {
            //非退款商品
            if (isOnlyShowShopPrice) {
                // In shop-price-only mode the subtotal and discount columns stay empty strings, so
                // the row carries only name, unit price and quantity, prefixed with "-".
                disPrice = "-";
                // 折扣率、单项折扣、商品价隐藏的情况下，只打印数量
            } else {
                paySumPrice = StringHelp.formatSymbolMoneyFen(productModel.getGoodsTotalPrice());
                discountPrice = StringHelp.formatSymbolMoneyFen(productModel.getTotalDisAmt());
                // 如果折扣率不隐藏，则计算折扣率，如果隐藏就打印金额
                String amtDiscount = disSize != TicketTextSize.HIDE ? ConstHelps.getAmtDiscount(productModel.getTotalDiscount()) :
                        ConstHelps.getAmtDisPriceTag(productModel.getGoodsPrice(), productModel.getCashierDisPrice());
                // A null tag yields an empty prefix rather than "()" or "null" in front of the
                // product name.
                disPrice = amtDiscount != null ? "(" + amtDiscount + ")" : "";
            }
            dishUserMemo = productModel.getDishCashierMemo();
        }
        //属性隐藏时用规格名称，否则用商品名称
        boolean isHideSpec = template.getTextSize("attrs") == TicketTextSize.HIDE;
        String discountSpecPrice = StringHelp.formatSymbolMoneyFen(productModel.getCashierDisPrice());//实收单价
        String proName = isHideSpec ? productModel.getProductSpecNameMainLanguage() : productModel.getGoodsNameMainLanguage();
        // Line breaks are stripped so a multi-line name cannot break the column layout of its row.
        // This assumes the chosen name is non-null.
        proName = proName.replaceAll("[\\r\\n]", "");

        AbstractLineBean columnBean;
        // Column order is name-with-tag, actual unit price, quantity, subtotal, discount, and it
        // must match the column definition passed in.
        columnBean = PrintHelps.getColumnBean(template, defColumn, new String[]{disPrice + proName,
                        discountSpecPrice, number, paySumPrice, discountPrice
                }
        );

        // Whether the row is rendered as an image comes from ticket config and applies to every
        // product row.
        columnBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
        task.addLineBean(columnBean);

        if (!TextUtils.isEmpty(dishUserMemo)) {
            // The memo uses the "dishUserMemo" size from the template and is closed with "]" after
            // the labelled prefix.
            task.addLineBean(new SimpleLineBean(template.getTextSize("dishUserMemo"), TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + dishUserMemo + "]"));
        }
    }

    /**
     * 会员价可节省金额
     *
     * @param task
     * @param order
     */
    private void addMemberAmt(TicketPrintBean task, OrderModel order) {
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,
                TicketAlign.LEFT, getTicketString(R.string.ru_guo_nin_shi_shang_jia_hui_yuan_dke_xiang_shou_shang_pin_hui_yuan_jia_dci_dan_zui_da_ke_wei_nin_jie_sheng_b) + StringHelp.formatSymbolMoneyFen(order.getMemberPriceDisAmt())));

    }

    public void printVipGiftPack(VipCouponPkgPrintModel info, boolean isFirstPrint) {
        if (info == null) {
            return;
        }

        TicketPrintBean task = new TicketPrintBean();
        // A gift pack ticket always prints exactly one copy, unlike times-card recharge, which
        // uses the configured count.
        task.setPrintCount(1);
        // Reprints carry a small "printed again" header line at the top.
        if (!isFirstPrint) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, getTicketString(R.string.vip_print_once_more)));
        }

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.hui_yuan_fgou_mai_li_bao)));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));

        task.addLineStr();
        // Phone and card number lines are printed only when non-empty; the member name line is
        // always printed.
        if (!TextUtils.isEmpty(info.getPhone())) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_shou_ji_hao_b) + info.getPhone()));
        }

        if (!TextUtils.isEmpty(info.getVipNo())) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_shi_ti_ka_hao_b) + info.getVipNo()));
        }

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ming_cheng_b) + info.getVipName()));

        task.addLineStr();

        task.addLineBean(new ColumnLineBean(new String[]{FyRes.INSTANCE.getString(R.string.li_bao_ming_cheng), FyRes.INSTANCE.getString(R.string.gou_mai_fen_shu)},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 50}));
        // getPacks() is iterated directly, so it must not be null.
        for (GiftPackPrintItem item : info.getPacks()) {
            task.addLineBean(new ColumnLineBean(new String[]{item.getName(), item.num + ""},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 50}));
        }

        task.addLineStr();
        task.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.gou_mai_fen_shu) + getTicketString(R.string.byifen)));
        task.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.fy_pay_amount) + StringHelp.formatSymbolMoneyFen(info.getPayPrice())));
        task.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.zhi_fu_fang_shi) + ":" + info.getPayName()));
        task.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.zhi_fu_shi_jian) + ":" + info.getPaytime()));
        task.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.gou_mai_men_dian_b) + LoginCtrl.getInstance().getUserModel().getShopName()));
        task.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.gou_mai_qu_dao) + ":" + FyRes.INSTANCE.getString(R.string.app_name)));

        SSDeviceManager.getInstance().getTicketTask().execute(task);
    }


    public void printRechargeInvoice(SingleRechargeModel order, MemberInfoModel infoModel, String qrUrl) {
        // The QR code is the purpose of this ticket, so an empty URL prints nothing. order and
        // infoModel are not checked and must be non-null.
        if (TextUtils.isEmpty(qrUrl)) {
            return;
        }
        TicketPrintBean task = new TicketPrintBean();
        task.setPrintCount(1);
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + infoModel.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag())));
        // The phone is masked before printing.
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(infoModel.getPhone(), true)));

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + order.mchntOrderNo));
        // The amount is formatted from fen without a currency symbol, unlike the other tickets
        // here.
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.shift_change_recharge_total_cash) + ":" + StringHelp.formatMoneyFen(order.orderAmt)));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.card_print_time) + ":" + StringHelp.formatDateSDF10(System.currentTimeMillis())));

        TicketImageBean bit = new TicketImageBean();
        // The QR image is generated at 300x300 and added as its own line between the details and
        // the scan hint.
        bit.image = FyAbility.INSTANCE.generateQRCode(qrUrl, 300, 300);
        task.addLineBean(bit);

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, ConfigResHelper.getString(R.string.scan_and_invoice)));

        SSDeviceManager.getInstance().getTicketTask().execute(task);
    }


    public void printTimesCardRechargeInfo(TimesCardRechargeModel model, boolean isReprint) {
        if (model == null) {
            return;
        }
        TicketPrintBean task = new TicketPrintBean();
        // The copy count follows the member recharge print-count setting.
        task.setPrintCount(SSAppConfig.getTicketConfig().getVipChargePrintCount());
        if (isReprint) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, getTicketString(R.string.vip_print_once_more)));
        }
        // One method serves both card kinds; isTimesCard picks the title, and every other line is
        // shared.
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(model.isTimesCard ? R.string.vip_print_times_card_recharge_ticket : R.string.vip_print_oil_card_recharge_ticket)));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        task.addLineStr();
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.chong_zhi_men_dian_b) + LoginCtrl.getInstance().getUserModel().getShopName()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_yin_yuan_b_1) + PrinterUtil.getCashierName(LoginCtrl.getInstance().getUserModel().getCashierId())));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.chong_zhi_shi_jian_b) + model.payTime));
        task.addLineStr();
        if (!TextUtils.isEmpty(model.vipName)) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ming_cheng_b) + model.vipName));
        }
        if (!TextUtils.isEmpty(model.phone)) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_3) + StringHelp.keepPhoneScreat(model.phone, true)));
        }
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.chong_zhi_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        // Reprints omit the bonus amount and card name lines. The bonus line is also skipped when
        // freeAmt is empty.
        if (!isReprint) {
            if (!TextUtils.isEmpty(model.freeAmt)) {
                task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.zeng_song_jin_e_b_1) + model.freeAmt));
            }
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.ka_ming_b) + model.cardName));
        }
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.zhi_fu_fang_shi_b_3) + model.getPayTypeTxt()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.chong_zhi_qu_dao_b) + model.getOrderSourceTxt()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.history_order_item_order_no) + model.mchntOrderNo));
        // A trailing empty line is added before sending, so the last field is not flush with the
        // cut.
        task.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(task);
    }

    public void printCashierShiftInfo(Context ctx,
                                      CashierShiftStatisticsModel statisticsModel,
                                      UserModel userModel, boolean isPrintDetail) {
        // Delegates to the five-argument overload, always passing false for the flag ahead of
        // isPrintDetail.
        printCashierShiftInfo(ctx, statisticsModel, userModel, false, isPrintDetail);
    }
}
