/*
 * Builds the cashier's printed tickets as TicketPrintBean line lists and hands each finished bean
 * to SSDeviceManager, either to the local ticket task or as NetTicketBean jobs for network
 * printers. The tickets include checkout and pre-checkout bills, refund slips, kitchen and
 * customer dish tickets, shift summaries, member recharge and point slips, stock documents, wine
 * storage slips and test prints. Callers reach the one instance through getInstance. Order bills
 * run on a private single-thread executor, so they are built one at a time in submission order.
 * Shared state is small: cached logo and advert-QR image lines, and the order number whose invoice
 * QR code should be skipped once.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.label.AbstractLabelAction;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.ChangeOrderProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.OfferPriceModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PricePayTypeModel;
import com.talvatia.pay.saas.model.PriceTitleModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.ShiftChangeItemModel;
import com.talvatia.pay.saas.model.ShiftStatisticsItemModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject;
import com.talvatia.pay.saas.model.vip.GiftPackPrintItem;
import com.talvatia.pay.saas.model.vip.PointModel;
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel;
import com.talvatia.pay.saas.model.vip.VipCouponPkgPrintModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.template.TemplateTicketOrder;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.BitmapUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.config.SettingConst;

/**************************************************
 * 小票打印管理类.
 *
 ***************************************************/

/**
 * 打印管理器
 */
public class PrintManager {

    /**
     * Cached, centered image line holding the shop logo. It is created lazily by
     * getTicketImageBean and the same object is added to many tickets, so setting its image
     * changes what every later ticket shows. Tickets test image != null before adding it, so a
     * null image just drops the logo.
     */
    private TicketImageBean ticketImageBean;
    /**
     * Cached, centered image line for the merchant advert QR code. loadTicketQrcode fills it and
     * clearLogo empties it. addProductInfo appends this shared object near the end of checkout
     * bills when the advert URL, the image and the mchntQRCode template switch are all present.
     */
    private TicketImageBean ticketQrBean;

    /**
     * Lazy singleton accessor. It is synchronized on the class, so two threads calling it at the
     * same moment cannot each create a PrintManager and end up with separate executors and
     * separate cached images.
     */
    public static synchronized PrintManager getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }

    //打印任务在单线程中异步执行
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Set once by getInstance and never reset, so every caller shares one executor and one pair of
     * cached image lines.
     */
    private static PrintManager instance = null;
    /**
     * Log tag. printLabel's error log is its only use.
     */
    private static final String TAG = "PrintManager";
    /**
     * Starts at -1 as a value meaning no order number is set.
     */
    //不打印发票的订单号
    public long notPrintFapiaoTicketOrderNo = -1L;

    /**
     * Creates the logo line on first use, centered. Code that reads ticketImageBean directly, such
     * as clearLogo and loadTicketLogo, calls this first so the field is never null at that point.
     */
    private TicketImageBean getTicketImageBean() {
        if (ticketImageBean == null) {
            ticketImageBean = new TicketImageBean();
            ticketImageBean.align = TicketAlign.CENTER;
        }
        return ticketImageBean;
    }

    /**
     * Same lazy creation as the logo line, for the advert QR line. It must run before ticketQrBean
     * is touched directly.
     */
    private TicketImageBean getTicketQrBean() {
        if (ticketQrBean == null) {
            ticketQrBean = new TicketImageBean();
            ticketQrBean.align = TicketAlign.CENTER;
        }
        return ticketQrBean;
    }


    /**
     * Makes sure both cached lines exist and then removes their images. After this, bills skip the
     * logo and the advert QR code, because each check requires a non-null image, until
     * loadTicketLogo or loadTicketQrcode runs again.
     */
    public void clearLogo() {
        getTicketImageBean();
        getTicketQrBean();
        ticketImageBean.image = null;
        ticketQrBean.image = null;
    }

    /**
     * Reloads the logo image from the shop picture file, scaled through BitmapUtils.getImage with
     * 250 by 250 limits. A receipt-logo setting of length 0 or 1 clears the image instead, so a
     * stale logo is not kept after the setting is emptied.
     */
    public void loadTicketLogo() {
        getTicketImageBean();
        if (LoginCtrl.getInstance().getUserModel().getReceiptLogo().length() > 1) {
            String picName = FileUtils.getShopPic(ProductConst.ShopPicType.logo);
            ticketImageBean.image = BitmapUtils.getImage(picName, false, 250, 250);
        } else {
            ticketImageBean.image = null;
        }
    }

    /**
     * Generates a 200 by 200 QR code from the user's receipt advert URL. When the user model is
     * null or the URL is empty, nothing is assigned, so any image from an earlier call stays in
     * place; clearLogo is what removes it.
     */
    public void loadTicketQrcode() {
        getTicketQrBean();
        UserModel model = LoginCtrl.getInstance().getUserModel();
        if (model != null && !model.getReceiptAdUrl().isEmpty()) {
            ticketQrBean.image = FyAbility.INSTANCE.generateQRCode(model.getReceiptAdUrl(), 200, 200);
        }
    }


    /**
     * Convenience overload: the number of copies comes from PrintHelps.getTicketCount for this
     * order rather than from the caller.
     */
    public void printOrder(final OrderModel orderModel, final boolean autoPrint) {
        printOrder(orderModel, PrintHelps.getTicketCount(orderModel), autoPrint);
    }


    /**
     * Logs the ticket settings that shape the bill (width and copy counts), then queues the real
     * work on the print thread. needPrint is read inside the task, not here, so a change to it
     * before the task starts still decides whether anything prints.
     */
    public void printOrder(final OrderModel orderModel, final int ticketCount, final boolean autoPrint) {
        XLog.d("start printOrder: " + orderModel.needPrint + ",ticketCount:" + ticketCount);
        XLog.d("打印宽度: " + SSAppConfig.getTicketConfig().getWidth());
        XLog.d("结账单/预结单张数: " + SSAppConfig.getTicketConfig().getPrintCount());
        XLog.d("小程序订单打印张数: " + SSAppConfig.getTicketConfig().getMiniAppPrintCount());
        XLog.d("外卖小票打印张数: " + SSAppConfig.getTicketConfig().getExpressReceiptPrintCount());
        // In the oil app, refund orders have needPrint forced to true before queuing, so their
        // refund slip prints even when the caller had the flag off.
        if (LMAppConfig.isOilApp() && orderModel.isRefundOrder()) {
            // 油站退款单默认打印
            orderModel.needPrint = true;
        }
        // The task runs on the single print thread. printTicket's exceptions are logged and
        // swallowed here, so a failing order does not stop jobs queued after it.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                if (orderModel.needPrint) {
                    try {
                        printTicket(orderModel, ticketCount, autoPrint);
                    } catch (Exception e) {
                        XLog.d("exception:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Overload for callers without a detail button. isDetailBtn is false, which matters only for
     * the gas-business check on refunds waiting for audit.
     */
    public void printTicket(OrderModel orderModel, int ticketCount, boolean autoPrint) throws Exception {
        printTicket(orderModel, ticketCount, autoPrint, false);
    }

    /**
     * Queues another task on the same single-thread executor and returns at once. When reached
     * from printOrder's task, the new task runs only after that task finishes and after any jobs
     * already waiting. Refund orders go to printRefundTicket with a fixed single copy; all other
     * orders go to printPayTicket with ticketCount.
     */
    public void printTicket(final OrderModel orderModel, final int ticketCount, final boolean autoPrint, boolean isDetailBtn) throws Exception {
        XLog.d("printTicket refund:" + orderModel.isRefundOrder());
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                if (orderModel.isRefundOrder()) {
                    // The refund slip count is hard-coded to 1 here; the ticketCount argument only
                    // applies to the pay-ticket branch.
                    printRefundTicket(orderModel, 1, autoPrint);
                } else {
                    PrintManager.this.printPayTicket(orderModel, ticketCount, autoPrint, isDetailBtn);
                }
            }
        });
    }


    //打印结账单/预结单
    public void printPayTicket(OrderModel orderModel, int ticketCount, boolean autoPrint, boolean isDetailBtn) {
        // In the desk project, checkout and pre-checkout bills print only on a POS device that
        // also has the local order-ticket switch on. Any other combination logs the two values and
        // returns before the print state is touched.
        if (LMAppConfig.isDeskProject() && (!CustomApplicaiton.isPosDevice || !SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket())) {
            XLog.d("点餐宝不打印机结账单/预结单  pos：" + CustomApplicaiton.isPosDevice + " 本机打印结账单开关: " + SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket());
            return;
        }

        // Whether the order is eat-first-pay-later drives the title choice, the opener and payer
        // lines, and the flag passed down to addProductInfo.
        boolean isHeavy = orderModel.isHeavyOrder();

        // Print state is stored per order number and per ticket kind. This bill uses kind 0,
        // refund slips use 3 and sub-bill vouchers use 4, so each kind is tracked on its own.
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(orderModel.getOrderNo(), 0);
        // Only automatic prints are blocked when the stored state says the ticket was already
        // printed. A manual reprint passes through and bumps the print index again.
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            XLog.i("自动打印小票已拦截，防止重复打印");
            return;
        }

        // The index is read before printAddIndex, so printTimes is the stored count from before
        // this print. The state is saved as printed before the ticket is built; an early return or
        // failure further down still leaves it recorded.
        int printTimes = printStateModel.getPrintIndex();
        printStateModel.setState("2");
        printStateModel.printAddIndex();
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        // Template "07" is cast to TemplateTicketOrder. Its field switches and text sizes decide
        // which header and item lines appear.
        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");
        TicketPrintBean ticket = new TicketPrintBean();
        // This initial copy count from settings is overwritten later, when addProductInfo calls
        // setPrintCount(total) with this method's ticketCount.
        ticket.setPrintCount(SSAppConfig.getTicketConfig().getPrintCount());

        // The shared logo line is added only when an image is loaded and the template shows
        // mchntLogo.
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            ticket.addLineBean(getTicketImageBean());
        }
        // An optional top remark from the template, using the field's own alignment. It is skipped
        // when the field is missing or its text is empty.
        PrintField field = template.getField("topRemark");
        if (field != null && !TextUtils.isEmpty(field.text)) {
            ticket.addLineBean(new SimpleLineBean(template.getTextSize("topRemark"), field.align, field.text));
        }

        //店铺名称
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        // Starts from the settle-list setting. The pre-checkout branch below switches to the
        // advance-list setting. The result reaches addProductInfo as hideDelete, which drops
        // deleted goods from the item list.
        boolean hideRefundGoods = SSAppConfig.getTicketConfig().isSettleListHideRefundGoods();
        String msg;
        // Title choice for eat-first orders. A paid order gets the checkout title. An unpaid order
        // with allTicketPrint set that was anti-checked-out gets the anti-checkout title. Anything
        // else is a pre-checkout bill.
        if (isHeavy) {
            //先吃后付
            if (!orderModel.isNotPay()) {
                msg = getTicketString(R.string.ffjie_zhang_dan_ff);
                // With level-product pay tickets on, paid eat-first bills are not printed at all.
                // The return happens after the print state was already saved as printed.
                if (SSAppConfig.getLocalConfig().isLevelProductPayTicket()) {
                    XLog.i("餐标打印开启，不打印结账单。");
                    return;
                }
            } else if (orderModel.allTicketPrint && orderModel.isAntiCheckouted()) {
                msg = getTicketString(R.string.fffan_jie_zhang_ff);
            } else {
                msg = getTicketString(R.string.ffyu_jie_dan_ff);
                hideRefundGoods = SSAppConfig.getTicketConfig().isAdvanceListHideRefundGoods();
            }
        } else {
            //先付后吃结账单
            if (orderModel.isThirdOrder()) {
                msg = ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType(), orderModel.isUserMemoCell());
            } else {
                if (LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
                    int titleId = "01".equals(orderModel.getChannelType()) ? R.string.ff_xia_dan_ping_tiao_ff : R.string.order_print_title_channel_wx_program;
                    msg = getTicketString(titleId);
                } else {
                    String orderStr = ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType(), orderModel.isUserMemoCell());
                    msg = getTicketString(R.string.ffxia_dan_ping_tiao) + orderStr + ")--";
                }
            }

        }

        // Gas businesses replace whatever title was chosen above: a waiting credit order, a
        // settled credit order, or the plain checkout title.
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            if (orderModel.isCreditPayWait()) {
                msg = getTicketString(R.string.ffgua_zhang_dan_ff);
            } else if (orderModel.isCreditPayDone()) {
                msg = getTicketString(R.string.ffxiao_zhang_dan_ff);
            } else {
                msg = getTicketString(R.string.ffjie_zhang_dan_ff);
            }
            //非手动确认退款不打印
            if (orderModel.isRefundWaitAudit() && !isDetailBtn) {
                return;
            }
        }

        // The centered title line, then a separator line.
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, msg));
        ticket.addLineStr();

        //打印次数
        if (printTimes > 1 && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.order_print_print_time_start_text) + printTimes + getTicketString(R.string.order_print_print_time_end_text)));
        }
        //账单号
        addOrderNo(template, orderModel, ticket);
        //订单号 桌号 就餐人数
        addOrdeNoAndGuests(template, orderModel, ticket);

        //操作人
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            String mechanicId = "";
            for (OrderProductModel model : orderModel.getDetailList()) {
                //油枪商品
                if (model.getGoodsNameMainLanguage().endsWith(getTicketString(R.string.hao_you_qiang)) || model.getGoodsNameMainLanguage().endsWith(getTicketString(R.string.hao_qiang))) {
                    mechanicId = model.getDishUserId();
                    break;
                }
            }
            if (!TextUtils.isEmpty(mechanicId)) {
                String dishUserName = getCashierName(mechanicId);
                ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.jia_you_yuan_b) + dishUserName));
            }
        } else {
            // Despite its name, cashierId holds the resolved display name. Orders from the
            // FyMinApp channel show the guest self-order label instead. An empty result produces
            // no operator line.
            String cashierId = getCashierName(orderModel.getCashierId());
            if (DataConstants.ChannelType.FyMinApp.equals(orderModel.getChannelType())) {
                cashierId = getTicketString(R.string.order_print_add_dish_channel_guests);
            }
            if (!TextUtils.isEmpty(cashierId)) {
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, getTicketString(R.string.order_print_opera_people) + cashierId));
            }
            // 先吃后付
            if (isHeavy) {
                if (!TextUtils.isEmpty(orderModel.getOpenCashierId())) {
                    ticket.addLineBean(new SimpleLineBean(template.getTextSize("openStage"), TicketAlign.LEFT, getTicketString(R.string.kai_tai_ren_b_1) + getCashierName(orderModel.getOpenCashierId())));
                }
                // 已结账
                if (!orderModel.isNotPay() && !TextUtils.isEmpty(orderModel.getPayCashierId())) {
                    ticket.addLineBean(new SimpleLineBean(template.getTextSize("checkOut"), TicketAlign.LEFT, getTicketString(R.string.jie_zhang_ren_b) + getCashierName(orderModel.getPayCashierId())));
                }
            }
            // Pay-first orders show a shopping-guide line. It uses the first detail's dish cashier
            // id looked up in DataManager; no match prints nothing.
            if (!isHeavy) {
                //导购员
                if (!orderModel.getDetailList().isEmpty() && !TextUtils.isEmpty(orderModel.getDetailList().get(0).getDishCashierId())) {
                    String dishCashierId = orderModel.getDetailList().get(0).getDishCashierId();
                    MechanicModel mechanicModel = DataManager.getInstance().getMechanicModelById(dishCashierId);
                    if (mechanicModel != null) {
                        ticket.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.dao_gou_yuan_b) + mechanicModel.getUserName()));
                    }
                }
            }

            // The goods total line appears only outside gas businesses, using formatDoubleCount on
            // the order's product count.
            ticket.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"), TicketAlign.LEFT,
                    getTicketString(R.string.order_print_goods_total_num) + StringHelp.formatDoubleCount(orderModel.getProductCount())));
        }
        //下单时间
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT, getTicketString(R.string.order_print_crt_tm) + orderModel.getCrtTmStr()));
        //结账时间
        if (!orderModel.isNotPay()) {
            ticket.addLineBean(new SimpleLineBean(template.getTextSize("settleTime"), TicketAlign.LEFT, getTicketString(R.string.jie_zhang_shi_jian_b) + orderModel.getPayTm()));
        }
        //打印时间
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("printTime"), TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b) + StringHelp.currentDateAndTime() + (autoPrint ? "。" : ".")));

        // 备注
        if (!TextUtils.isEmpty(orderModel.getUserMemo())) {
            // The whole-order memo uses the template's userMemo size, except third-party orders,
            // which always use the big font.
            TicketTextSize userMemo = template.getTextSize("userMemo");
            if (orderModel.isThirdOrder()) {
                userMemo = TicketTextSize.FONT_SIZE_BIG;
            }
            ticket.addLineBean(new SimpleLineBean(userMemo, TicketAlign.LEFT, getTicketString(R.string.zheng_dan_bei_zhu_b) + orderModel.getUserMemo()));
        }

        ticket.addLineStr();

        // The item list, price rows, member block, QR codes, footer and dispatch all happen in
        // addProductInfo. ticketCount becomes the final copy count, showRefund is false so payment
        // rows show net amounts, and hideRefundGoods decides whether deleted goods are listed.
        addProductInfo(autoPrint, template, isHeavy, orderModel, ticket, ticketCount, false, hideRefundGoods);
    }

    /**
     * Turns a cashier id into a display name through DeskActionWorkManager. The pay, refund and
     * change-desk tickets all use it for operator lines.
     */
    private String getCashierName(String key) {
        return DeskActionWorkManager.getInstance().getDishCashierName(key);
    }

    /**
     * Overload that takes its copy count from PrintHelps.getTicketCount; the work is done by the
     * three-argument version.
     */
    public synchronized boolean printRefundTicket(OrderModel orderModel, boolean autoPrint) {
        return printRefundTicket(orderModel, PrintHelps.getTicketCount(orderModel), autoPrint);
    }

    /**
     * 退款订单或撤销订单
     **/
    public boolean printRefundTicket(OrderModel orderModel, int ticketCount, boolean autoPrint) {
        // Refund slips keep their own print state under kind 3. Only automatic prints are blocked
        // on duplicates, and that is the only path that returns false. The state is set to printed
        // but printAddIndex is not called, so the index does not grow for refund slips.
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(orderModel.getOrderNo(), 3);
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            //自动打印时防止重复打印
            return false;
        }
        printStateModel.setState("2");
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        TicketPrintBean ticket = new TicketPrintBean();
        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");

        // Logo
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            ticket.addLineBean(getTicketImageBean());
        }

        //名字
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        // Order state "00" switches the word used in the title and in the operation time and
        // reason lines from the refund label to the cancel label.
        String name = getTicketString(R.string.refund);
        if ("00".equals(orderModel.getOrderState())) {
            name = getTicketString(R.string.cancel);
        }

        String msg;
        // The oil app title is just the label plus a suffix. Other apps add the order-type text
        // and a closing ")--", matching the pay-ticket style.
        if (LMAppConfig.isOilApp()) {
            msg = "--" + name + getTicketString(R.string.dan_ff);
        } else {
            String orderStr = ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType(), orderModel.isUserMemoCell());
            msg = "--" + name + getTicketString(R.string.dan) + orderStr + ")--";
        }
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, msg));
        ticket.addLineStr();

        //账单号
        addOrderNo(template, orderModel, ticket);

        // 操作人
        String cashierId = getCashierName(orderModel.getCashierId());
        // Unlike the pay ticket, the operator line is added even when the resolved name is empty.
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, getTicketString(R.string.order_print_opera_people) + cashierId));

        //订单号 桌号 就餐人数
        addOrdeNoAndGuests(template, orderModel, ticket);

        //商品总数
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"), TicketAlign.LEFT, getTicketString(R.string.order_print_goods_total_num) + StringHelp.formatDoubleCount(orderModel.getProductCount())));

        //操作时间
        ticket.addLineBean(new SimpleLineBean(TicketAlign.LEFT, name + getTicketString(R.string.shi_jian_b) + orderModel.getRecUpdTm()));
        //操作原因
        ticket.addLineBean(new SimpleLineBean(TicketAlign.LEFT, name + getTicketString(R.string.yuan_yin_b) + orderModel.getOrderCancelReason()));
        ticket.addLineStr();

        // showRefund is true, so payment rows show the paid amount with the refunded part in
        // brackets. hideDelete is false, so deleted goods stay listed with their refund amounts.
        addProductInfo(autoPrint, template, orderModel.isHeavyOrder(), orderModel, ticket, ticketCount, true, false);

        // True means the slip was built and passed to addProductInfo for dispatch. It does not
        // report whether a printer accepted it.
        return true;
    }

    /**
     * Adds the identification block shared by bills, dish tickets and refund slips. The order
     * barcode appears when the template shows orderBarCode. Gas businesses get only the terminal
     * or table name. Others get the meal serial number and table name, each shown only when
     * present.
     */
    private void addOrderNo(BaseTemplate template, OrderModel orderModel, TicketPrintBean ticket) {
        //账单号
        if (template.isShow("orderBarCode")) {
            ticket.addLineBean(new BarCodeBean(orderModel.getOrderNoStr()));
        }

        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            if (!TextUtils.isEmpty(orderModel.getTableTermName()))
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.CENTER, orderModel.getTableTermName()));
        } else {
            // A meal serial number of 0 or less counts as unset and prints nothing.
            if (orderModel.getMealSerNo() > 0) {
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("mealSerNo"), TicketAlign.CENTER, getTicketString(R.string.ding_dan_xu_hao_b) + orderModel.getMealSerNo()));
            }
            if (!orderModel.getDeskName().isEmpty()) {
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.CENTER, getTicketString(R.string.zhuo_tai_b_1) + orderModel.getDeskName()));
            }

        }
        // The meal code, when present, prints centered with a leading "#", for example "#A12".
        if (orderModel.getMealCodeStr().length() > 0) {
            ticket.addLineBean(new SimpleLineBean(template.getTextSize("mealCode"), TicketAlign.CENTER, "#" + orderModel.getMealCodeStr()));
        }

        // 退款单没有外卖
        if (!orderModel.isRefundOrder()) {
            if (!TextUtils.isEmpty(orderModel.getDeliverTm())) {
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("expectDeliverTime"), TicketAlign.LEFT, getTicketString(R.string.order_print_expect_deliver_time) + orderModel.getDeliverTm()));
            }
            // Meal time is skipped for third-party orders. Delivery (cell) orders label it as a
            // delivery time and other orders as a pickup time.
            if (!TextUtils.isEmpty(orderModel.getMealTm()) && !orderModel.isThirdOrder()) {
                String title;
                if (orderModel.isCellOrder()) {
                    title = getTicketString(R.string.order_print_deliver_time);
                } else {
                    title = getTicketString(R.string.order_print_self_time);
                }
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("expectDeliverTime"), TicketAlign.LEFT, title + orderModel.getMealTm()));
            }
            // 自取信息
            if (!TextUtils.isEmpty(orderModel.getOrderSelfDeliveryPoint())) {
                ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.zi_qu_dian_b_1) + orderModel.getOrderSelfDeliveryPoint()));
            }
        }

        //加入第三方订单
        if (orderModel.getThirdOrderNo().length() > 0) {
            ticket.addLineBean(new SimpleLineBean(template.getTextSize("otherOrderNO"), TicketAlign.LEFT, ConstHelps.getChannelTypeStr(orderModel.getChannelType()) + getTicketString(R.string.history_order_item_order_no) + orderModel.getThirdOrderNo()));
        }
    }


    /**
     * Guest text is empty for gas businesses or when the guest count is 0. For 3 guests it reads
     * label + "3" + unit. On 58 mm paper the order number and the guest text go on two separate
     * lines, and the second may be blank. Wider paper puts both in one two-column line built by
     * PrintHelps.getDoubleColum.
     */
    private void addOrdeNoAndGuests(BaseTemplate template, OrderModel model, TicketPrintBean bean) {
        String stringBuilder = "";
        if (!LoginCtrl.getInstance().getUserModel().isBusiGas() && model.getGuestsCount() > 0) {
            stringBuilder = getTicketString(R.string.order_print_guests_count) + model.getGuestsCount()
                    + getTicketString(R.string.day_order_people_unit);
        }
        if (bean.getWidth() == SettingConst.TicketWidth.WIDTH_58) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("orderNo"), TicketAlign.LEFT,
                    getTicketString(R.string.history_order_item_order_no) + model.getOrderNoStr()));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, stringBuilder));
        } else {
            bean.addLineBean(PrintHelps.getDoubleColum(template, "orderNo", "guestsCount"
                    , getTicketString(R.string.history_order_item_order_no) + model.getOrderNoStr(), stringBuilder));
        }
    }

    /**
     * Order number and guests, then a payment line and a goods total. The payment line, skipped
     * when isAllTicket is true, joins the main pay type and the extra type with "+" when the extra
     * text is not empty.
     */
    private void addPayInfo(TemplateTicketOrder template, OrderModel model, TicketPrintBean bean, boolean isAllTicket) {
        addOrdeNoAndGuests(template, model, bean);
        String payTypeExtra = ConstHelps.getPayTypeStr(model.getPayTypeExtra());
        if (!isAllTicket) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("payType"), TicketAlign.LEFT, getTicketString(R.string.zhi_fu_fang_shi_b) +
                    ConstHelps.getPayTypeStr(model.getPayType()) + (payTypeExtra.length() > 0 ? "+" + payTypeExtra : "")));
        }
        bean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"), TicketAlign.LEFT,
                getTicketString(R.string.shang_pin_zong_shu_b_2) + StringHelp.formatDoubleCount(model.getProductCount())));
    }

    /**
     * Builds everything below the header of a bill or refund slip and then dispatches it. The
     * steps are: item table, price rows taken from the order's price list, member block, contact
     * and shop lines, QR codes, closing remark and version. It then sets copies, type and action
     * id and routes the bean to local or network printers.
     */
    private void addProductInfo(boolean showGoodsUnitPrice, BaseTemplate template, boolean isNetTicket, OrderModel model,
                                TicketPrintBean bean, int total, boolean showRefund, boolean hideDelete) {
        // 价格列表从商品明细数之后开始读取
        int i = model.getDetailList().size();
        // True only for orders that are not third-party and can still be paid. It gates the
        // member-savings line and the pay QR code further down.
        boolean showDiscountDetail = !model.isThirdOrder() && model.isCanPay();
        //单列配置
        PrintColumnModel columnModel = PrintHelps.getColumnModel(template
                , new String[]{"goodsName", "goodsUnitPrice", "goodsNumber", "goodsBeforePrice", "goodsAmt"});
        // Both switches are passed to the TicketHelps grouping calls. Group names print as
        // separator lines only when isShowGroupName is not hidden.
        final boolean showGroupName = template.getTextSize("isShowGroupName") != TicketTextSize.HIDE;
        TicketTextSize goodsDisPercentage = template.getTextSize("goodsDisPercentage");
        final boolean mergeSameGoods = template.getTextSize("isMergeSameGoods") != TicketTextSize.HIDE;
        if (!columnModel.keys.isEmpty()) {
            bean.addLineBean(PrintHelps.getColumnBean(template, columnModel
                    , new String[]{getTicketString(R.string.ming_cheng)
                            , getTicketString(R.string.price)
                            , getTicketString(R.string.count)
                            , I18nUtils.getString(R.string.zhe_qian)
                            , getTicketString(R.string.amount)}));
            // Basket grouping prints one section per basket key. Each section has a starred
            // separator with its position, then the order number, then grouped items. With baskets
            // A and B the separators read "A(1/2)" and "B(2/2)".
            if (model.isThirdIsBasketsGroup()) {
                Map<String, Map<Long, TypeProductListModel>> basketProductTypeList = TicketHelps.productListToBasketMap(showGroupName, mergeSameGoods, model.getDetailList());
                int pageNum = 1;
                Set<String> keySet = basketProductTypeList.keySet();
                for (String key : keySet) {
                    bean.addLineStr(key + "(" + pageNum + "/" + keySet.size() + ")", "*");
                    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                            getTicketString(R.string.history_order_item_order_no) + model.getOrderNoStr()));
                    Map<Long, TypeProductListModel> typeProductListModelMap = basketProductTypeList.get(key);
                    Collection<TypeProductListModel> values = typeProductListModelMap.values();
                    for (TypeProductListModel value : values) {
                        if (showGroupName) {
                            bean.addLineStr(value.typeModel.getTypeNameMainLanguage());
                        }
                        for (OrderProductModel item : value.list) {
                            // With hideDelete set, goods already deleted or refunded are left out
                            // of the list entirely.
                            if (hideDelete && item.isDelete()) {
                                continue;
                            }
                            // A package prints its own row, then one row per child with
                            // isOnlyShowShopPrice set. Child rows carry a "-" tag and empty money
                            // columns, so package prices are not counted twice on paper.
                            if (item.isPackage()) {
                                addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                        , template, columnModel, isNetTicket, item, bean, false);
                                List<OrderProductModel> packageDetailList = item.getPackageDetailList();
                                for (OrderProductModel orderProductModel : packageDetailList) {
                                    addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                            , template, columnModel, isNetTicket, orderProductModel, bean, true);
                                }
                            } else {
                                addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                        , template, columnModel, isNetTicket, item, bean, false);
                            }
                        }
                    }
                    // A blank line separates baskets; none follows the last one.
                    if (pageNum < keySet.size()) {
                        bean.addEmptyLine();
                    }
                    pageNum++;
                }
            } else {
                // Regular grouping by product type. A null map from TicketHelps leaves the item
                // area empty after the header.
                Map<Long, TypeProductListModel> productListModelMap = TicketHelps.productListToTypeMap(showGroupName, mergeSameGoods, model.getDetailList());
                if (productListModelMap != null) {
                    Collection<TypeProductListModel> values = productListModelMap.values();
                    for (TypeProductListModel value : values) {
                        if (showGroupName) {
                            bean.addLineStr(value.typeModel.getTypeNameMainLanguage());
                        }
                        for (OrderProductModel item : value.list) {
                            if (hideDelete && item.isDelete()) {
                                continue;
                            }
                            if (item.isPackage()) {
                                addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                        , template, columnModel, isNetTicket, item, bean, false);
                                List<OrderProductModel> packageDetailList = item.getPackageDetailList();
                                for (OrderProductModel orderProductModel : packageDetailList) {
                                    addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                            , template, columnModel, isNetTicket, orderProductModel, bean, true);
                                }
                            } else {
                                addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                        , template, columnModel, isNetTicket, item, bean, false);
                            }
                        }
                    }
                }
            }
        }
        //小票的售价等信息
        TicketTextSize payType = template.getTextSize("payType");
        // True for anti-checked-out orders paid with several methods. In that case the payment
        // title and every type 5 payment row are left out.
        final boolean isPayTypeMultiPay = model.isAntiCheckouted() && model.isPayTypeMultiPay();
        for (; i < model.getPriceList().size(); i++) {
            PriceModel priceModel = model.getPriceList().get(i);
            // Type 5 rows are read as PricePayTypeModel, type 2 as OfferPriceModel and type 0 as
            // PriceTitleModel, and type 1 rows print nothing. Any other type throws, which stops
            // the rest of this ticket from being built or sent.
            switch (priceModel.getType()) {
                default: {
                    throw new IllegalStateException("Unexpected value: " + priceModel.getType());
                }
                case 5: {
                    if (isPayTypeMultiPay) { // 不打印 多支付方式结账，内部明细
                        break;
                    }
                    PricePayTypeModel payTypeModel = (PricePayTypeModel) priceModel;
                    // A null order pay model reads as an amount of 0 and falls through to the else
                    // branch.
                    long orderAmt = payTypeModel.getOrderPayModel() != null ? payTypeModel.getOrderPayModel().getPayAmt() : 0L;
                    // A payment with a refund on it. On refund slips the row shows the paid amount
                    // with the refund in brackets, in 50/50 columns. On bills it shows the net
                    // amount. For example, paid 1000 and refunded 300 prints 700. A full refund
                    // gives 0 and no row.
                    if (payTypeModel.getOrderPayModel() != null && payTypeModel.getOrderPayModel().getRefundAmt() > 0L) {
                        if (showRefund) {
                            String priceValue = StringHelp.formatSymbolMoneyFen(orderAmt) +
                                    getTicketString(R.string.tui_b) + StringHelp.formatSymbolMoneyFen(payTypeModel.getOrderPayModel().getRefundAmt()) + ")";
                            bean.addLineBean(new ColumnLineBean(payType, new String[]{payTypeModel.getPrintName(), priceValue}
                                    , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{50, 50}));
                        } else {//退款之后实际金额付款金额
                            orderAmt -= payTypeModel.getOrderPayModel().getRefundAmt();
                            if (orderAmt > 0L) {
                                String priceValue = StringHelp.formatSymbolMoneyFen(orderAmt);
                                bean.addLineBean(new ColumnLineBean(payType, new String[]{payTypeModel.getPrintName(), priceValue}
                                        , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                            }
                        }
                    } else {
                        String priceValue = StringHelp.formatSymbolMoneyFen(orderAmt);
                        bean.addLineBean(new ColumnLineBean(payType, new String[]{payTypeModel.getPrintName(), priceValue}
                                , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                    }
                }
                break;
                // Offer rows use the template size named by the row's key, or normal size when the
                // key is null. A key the template hides yields HIDE, which the line bean receives
                // as its size.
                case 2: {
                    OfferPriceModel offerPriceModel = (OfferPriceModel) priceModel;
                    TicketTextSize infoSize = TicketTextSize.FONT_SIZE_NORMAL;
                    if (offerPriceModel.getKey() != null) {
                        infoSize = template.getTextSize(offerPriceModel.getKey());
                    }

                    bean.addLineBean(new ColumnLineBean(infoSize, new String[]{offerPriceModel.getPrintName(), offerPriceModel.getValue()}
                            , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                }
                break;
                case 1:
                    break;
                // Section titles. The payType title needs payType to be visible and the order not
                // to be a multi-pay anti-checkout. Other keyed titles print unless the template
                // hides that key. A title with no key always prints.
                case 0: {
                    PriceTitleModel priceTitle = (PriceTitleModel) priceModel;
                    if (priceTitle.getKey() != null) {
                        if (("payType".equals(priceTitle.getKey())) && (payType != TicketTextSize.HIDE)) {
                            if (!isPayTypeMultiPay) {
                                bean.addLineStr(priceTitle.getPrintTitle());
                            }
                        } else if (template.getTextSize(priceTitle.getKey()) != TicketTextSize.HIDE) {
                            bean.addLineStr(priceTitle.getPrintTitle());
                        }
                    } else {
                        bean.addLineStr(priceTitle.getPrintTitle());
                    }
                }
                break;
            }
        }
        //挂账备注
        if (!TextUtils.isEmpty(model.getAccountMemo()) && model.getAccountMemo().length() > 3) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, getTicketString(R.string.order_print_account_memo_people) + model.getAccountMemo()));
        }

        // 主账户赠送账户金额
        if (model.isDoneOrder() && "YFK".equals(model.getPayType()) && template.isShow("memberGiveAccountConsumption")) {
            String mainAmtTitle = getTicketString(R.string.zhu_zhang_hu_b);
            String mainAmt = StringHelp.formatSymbolMoneyFen(model.getMainAccountAmt());
            String integralTitle = getTicketString(R.string.zeng_song_zhang_hu_b);
            String integral = StringHelp.formatSymbolMoneyFen(model.getGiftAmt());
            bean.addEmptyLine();
            bean.addLineBean(new SimpleLineBean(template.getTextSize("memberGiveAccountConsumption"), TicketAlign.RIGHT,
                    mainAmtTitle + mainAmt + " " + integralTitle + integral));
        }

        bean.addLineStr();
        // Member block for finished or completable orders: balance for "YFK" payments, member
        // name, points earned and the member phone, then a separator.
        if (model.isDoneOrder() || model.isCanComplete()) {
            if ("YFK".equals(model.getPayType())) {// 余额
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, getTicketString(R.string.hui_yuan_ka_yu_e_b) + StringHelp.formatSymbolMoneyFen(model.getUserBalance())));
            }
            //会员昵称
            if (!TextUtils.isEmpty(model.getMemberNickName()) && template.isShow("memberName")) {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("memberName")
                        , TicketAlign.RIGHT, getTicketString(R.string.hui_yuan_ming_cheng_b) + model.getMemberNickName()));
            }
            //本次获得积分
            if (!TextUtils.isEmpty(model.getOpenid())) {
                PrintField integral = template.getField("integral");
                if (integral != null && integral.show) {
                    try {
                        HttpStatus<PointModel> pointModelHttpStatus = DataManager.getInstance().countOrderPoint(CountPointParams.getInstance(model));
                        if (pointModelHttpStatus.success) {
                            PointModel pointModel = pointModelHttpStatus.obj;
                            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT,
                                    getTicketString(R.string.ben_ci_zeng_jia_ji_fen_b) + pointModel.getAddPointStr()));
                            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT,
                                    getTicketString(R.string.sheng_yu_ji_fen_b) + pointModel.getTotalPointStr()));
                        }
                    } catch (Exception e1) {
                        XLog.i("  打印小票 本次积分 ： " + e1.getMessage());
                        e1.printStackTrace();
                    }
                }
            }

            // A memberPhone field text of "0" sends the number through keepPhoneScreat before
            // printing. Any other text prints the number as stored.
            if (!TextUtils.isEmpty(model.getMemberPhone())) {
                PrintField memberPhone = template.getField("memberPhone");
                if (memberPhone.show) {
                    String phone = model.getMemberPhone();
                    if ("0".equals(memberPhone.text)) {
                        phone = StringHelp.keepPhoneScreat(phone, true);
                    }
                    bean.addLineBean(new SimpleLineBean(template.getTextSize(memberPhone), TicketAlign.RIGHT, getTicketString(R.string.hui_yuan_shou_ji_hao_b) + phone));
                }
            }

            bean.addLineStr();
        }
//打印价格之间的空行
        bean.beginEmptyLine();
        // For payable non-third-party orders with a positive member-price discount, a big-font
        // line tells a non-member how much membership would save.
        if (showDiscountDetail && model.getMemberPriceDisAmt() > 0) {
            addMemberAmt(bean, model);
            bean.autoAddEmptyLine();
        }
//联系电话
        if (!TextUtils.isEmpty(model.getContactMobile())) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("orderPhone")
                    , TicketAlign.LEFT, getTicketString(R.string.day_order_order_book_phone) + model.getContactMobile()));
        }

//地址部分
        if (model.isCellOrder() && model.getOrderAddressInfo() != null) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("address"), TicketAlign.LEFT, model.getAddress()));
            TicketTextSize contacterSize = template.getTextSize("consigneeName");
            TicketTextSize phoneSize = template.getTextSize("consigneePhone");
            TicketTextSize finalLabelSize = null;
            String label = null;
            // When both name and phone are shown they share one line separated by a space; if only
            // the phone is shown the label starts empty. The size used is the contact-name size,
            // or the phone size when the contact name is hidden.
            if (contacterSize != TicketTextSize.HIDE) {
                label = model.getOrderAddressInfo().getContacterName();
                finalLabelSize = contacterSize;
            }
            if (phoneSize != TicketTextSize.HIDE) {
                if (label != null) {
                    label += " ";
                } else {
                    label = "";
                }
                label += model.getOrderAddressInfo().getPhone();
                finalLabelSize = contacterSize != TicketTextSize.HIDE ? contacterSize : phoneSize;
            }
            if (label != null) {
                bean.addLineBean(new SimpleLineBean(finalLabelSize, TicketAlign.LEFT, label));
            }
            bean.autoAddEmptyLine();
        }

//打印商家地址信息
        if (!LoginCtrl.getInstance().getUserModel().getAddress().isEmpty()) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("shopAddr"), TicketAlign.LEFT, getTicketString(R.string.order_print_shop_addr)
                    + LoginCtrl.getInstance().getUserModel().getAddress()));
        }

        //打印商家电话信息
        if (!LoginCtrl.getInstance().getUserModel().getPhone().isEmpty()) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("shopPhone"), TicketAlign.LEFT, getTicketString(R.string.order_print_shop_phone)
                    + LoginCtrl.getInstance().getUserModel().getPhone()));
        }

//结账码
        //打印小票时根据当前用户条码抵扣功能打开才设置qrCode
        if (showDiscountDetail && !LoginCtrl.getInstance().getUserModel().isNotPayBarcode() && template.isShow("payQRCode")) {
            if (!model.allTicketPrint || !model.isAntiCheckouted()) {
                TicketImageBean ticketQrBean = new TicketImageBean();
                HttpStatus<String> status = DataManager.getInstance().getPayQrcode(model, model.getScanPay(), model.isMorePay());
                if (status.success) {
                    ticketQrBean.image = FyAbility.INSTANCE.generateQRCode(status.obj, 200, 200);
                    bean.addLineBean(ticketQrBean);
                    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.order_print_end_scan_pay)));
                }
            }
        }

//发票码
        //打印时根据当前用户是否支持电子发票，发票金额大于1元显示发票二维码
        if (notPrintFapiaoTicketOrderNo != model.getOrderNo()) {
            if (LoginCtrl.getInstance().getUserModel().isSupportInvoice() && (model.getOrderInAmt() - model.getRefundAmt()) > 100 && template.isShow("billQRCode")
                    && (model.isDoneOrder() || model.isCanComplete()) && !model.isCreditPayWait()) {
                TicketImageBean ticketQrBean = new TicketImageBean();
                String drawInvoiceURL = LMAppConfig.getDrawInvoiceURL(model.getOrderNo());
                ticketQrBean.image = FyAbility.INSTANCE.generateQRCode(drawInvoiceURL, 200, 200);
                bean.addLineBean(ticketQrBean);
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.order_print_end_scan_invoice)));
            }
        } else {
            XLog.i("  订单 ：" + notPrintFapiaoTicketOrderNo + "  不打印发票");
            notPrintFapiaoTicketOrderNo = -1L;
        }

//会员积分
        if (model.isAddPointFlag() && template.isShow("integralQrCode") && LoginCtrl.getInstance().getUserModel().isCanUsePoint()) {
            TicketImageBean ticketQrBean = new TicketImageBean();
            String memberPointsURL = LMAppConfig.getMemberPointsURL(model.getOrderNo());
            ticketQrBean.image = FyAbility.INSTANCE.generateQRCode(memberPointsURL, 200, 200);
            bean.addLineBean(ticketQrBean);
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.scan_and_point)));
        }

//打印商户二维码
        if (!LoginCtrl.getInstance().getUserModel().getReceiptAdUrl().isEmpty() && getTicketQrBean().image != null && template.isShow("mchntQRCode")) {
            bean.addLineBean(ticketQrBean);
        }

        //打印单据结束语
        PrintField endText = template.getField("remark");
        if (endText != null) {
            if (TextUtils.isEmpty(endText.text)) {
                endText.text = getTicketString(R.string.order_print_end_welcome);
            }
            bean.addLineBean(new SimpleLineBean(template.getTextSize(endText), endText.align, endText.text));
        }
        //版本号
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, "V" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"));
        // The copy count set here replaces the one set by the caller. Print type and action id are
        // copied from the template and the order.
        bean.setPrintCount(total);
        bean.setPrintType(template.getType());
        bean.setActionId(model.getActionId());


        // Desk-printed orders confirmed on a pad are marked usePadPrint before
        // TicketHelps.getPrintId reads the model.
        if (model.useDeskPrint && model.isPadConfirm()) {
            model.usePadPrint = true;
        }
        List<String> printList = TicketHelps.getPrintId(model);
        XLog.d("提交小票打印:" + model.getOrderNoStr() + " useDeskPrint: " + model.useDeskPrint + " printIds: " + " " + printList);
        // Desk-printed orders outside the desk project go to each printer id from
        // TicketHelps.getPrintId. Non-main ids receive a NetTicketBean, and the main id prints
        // locally. If no main id was listed, the bill still prints locally once. Otherwise it
        // prints locally only. All targets share the same bean object.
        if (model.useDeskPrint && !LMAppConfig.isDeskProject()) {
            boolean mainTicketPrint = false;
            for (String print : printList) {
                if (!TicketHelps.isMainTicket(print)) {
                    XLog.d("isMainticket false");
                    NetTicketBean netTicketBean = new NetTicketBean(print, bean);
                    SSDeviceManager.getInstance().printTicket(netTicketBean);
                } else {
                    XLog.d("isMainticket true");
                    SSDeviceManager.getInstance().getTicketTask().execute(bean);
                    mainTicketPrint = true;
                }
            }
            if (!mainTicketPrint) {//没有主小票时走本机打印
                SSDeviceManager.getInstance().getTicketTask().execute(bean);
            }
        } else {
            SSDeviceManager.getInstance().getTicketTask().execute(bean);
        }
    }


    /**
     * 打印核销优惠券
     */
    public void printHandelCoupon(MemberInfoModel member, MemberCouponInfo coupon) {
        // Coupon write-off slip. A null coupon prints nothing. A null member just omits the member
        // lines.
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
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ming_cheng_b) + member.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag())));
            // A member with a phone shows it masked by keepPhoneScreat. Otherwise the offline card
            // number is printed in its place.
            if (!TextUtils.isEmpty(member.getPhone())) {
                task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_2) + StringHelp.keepPhoneScreat(member.getPhone(), true)));
            } else {
                task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shi_ti_ka_hao_b) + member.getOfflineCardNo()));
            }
        }

        // 优惠券
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.you_hui_quan_lei_xing_b) + coupon.getCouponTypeName()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.you_hui_quan_ming_cheng_b) + coupon.getCouponName()));
        // The deduction amount line is left out for coupons whose favbType is "02".
        if (!"02".equals(coupon.favbType)) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.di_kou_jin_e_b) + StringHelp.formatSymbolMoneyFen(coupon.getCouponFee())));
        }

        // Printed on the local ticket task with the bean's default copy count, since setPrintCount
        // is not called.
        SSDeviceManager.getInstance().getTicketTask().execute(task);
    }

    /**
     * 添加单个商品信息
     *
     * @param productModel
     * @param task
     */
    private void addTicketOrderProduct(boolean isShowTag, TicketTextSize disSize, BaseTemplate template, PrintColumnModel defColumn, boolean isPayment, OrderProductModel productModel, TicketPrintBean task, boolean isOnlyShowShopPrice) {
        // Builds one item row with five values in header order: tag plus name, real unit price,
        // "x" count, amount before discount, and amount. PrintHelps.getColumnBean then lays them
        // out under defColumn. A deleted item gets the refund tag and puts its refund amount in
        // the last column. A package child gets a "-" tag and empty money values.
        String number = "x" + StringHelp.formatDoubleCount(productModel.getTotalGoodsNumber());
        String paySumPrice = "";// 小计
        String discountPrice = "";// 折扣
        String dishUserMemo = null;// 商品备注
        String disPrice = null;// 优惠标签—单项优惠-会员价-组合商品折扣
        if (productModel.isDelete()) {
            // 已经退款的商品
            disPrice = getTicketString(R.string.tui_2);
            paySumPrice = StringHelp.formatSymbolMoneyFen(productModel.getGoodsTotalPrice());
            discountPrice = StringHelp.formatSymbolMoneyFen(productModel.getGoodsTotalRefundAmt());
        } else {
            //非退款商品
            if (isOnlyShowShopPrice) {
                disPrice = "-";
                // 折扣率、单项折扣、商品价隐藏的情况下，只打印数量
            } else {
                paySumPrice = StringHelp.formatSymbolMoneyFen(productModel.getGoodsTotalPrice());
                discountPrice = StringHelp.formatSymbolMoneyFen(productModel.getTotalDisAmt());
                // 如果折扣率不隐藏，则计算折扣率，如果隐藏就打印金额
                String amtDiscount = disSize != TicketTextSize.HIDE ? ConstHelps.getAmtDiscount(productModel.getTotalDiscount()) :
                        ConstHelps.getAmtDisPriceTag(productModel.getGoodsPrice(), productModel.getCashierDisPrice());
                disPrice = amtDiscount != null ? "(" + amtDiscount + ")" : "";
            }
            dishUserMemo = productModel.getDishCashierMemo();
        }
        //属性隐藏时用规格名称，否则用商品名称
        boolean isHideSpec = template.getTextSize("attrs") == TicketTextSize.HIDE;
        String discountSpecPrice = StringHelp.formatSymbolMoneyFen(productModel.getCashierDisPrice());//实收单价
        String proName = isHideSpec ? productModel.getProductSpecNameMainLanguage() : productModel.getGoodsNameMainLanguage();
        // Carriage returns and line feeds are removed, so a multi-line product name cannot break
        // the column row.
        proName = proName.replaceAll("[\\r\\n]", "");

        AbstractLineBean columnBean;
        columnBean = PrintHelps.getColumnBean(template, defColumn, new String[]{disPrice + proName,
                        discountSpecPrice, number, paySumPrice, discountPrice
                }
        );

        // The image-print flag from settings is copied to each row. Whether the row is rendered as
        // an image depends on the printing layer.
        columnBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
        task.addLineBean(columnBean);

        // Only non-deleted items set dishUserMemo, so deleted goods never get a memo line. The
        // memo text is closed with "]".
        if (!TextUtils.isEmpty(dishUserMemo)) {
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
        // One big-font line with the savings message followed by the order's member-price discount
        // amount.
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,
                TicketAlign.LEFT, getTicketString(R.string.ru_guo_nin_shi_shang_jia_hui_yuan_dke_xiang_shou_shang_pin_hui_yuan_jia_dci_dan_zui_da_ke_wei_nin_jie_sheng_b) + StringHelp.formatSymbolMoneyFen(order.getMemberPriceDisAmt())));

    }

    /**
     * Gift-pack purchase slip, one copy. A null model prints nothing, and a reprint gets a small
     * "printed again" marker at the top.
     */
    public void printVipGiftPack(VipCouponPkgPrintModel info, boolean isFirstPrint) {
        if (info == null) {
            return;
        }

        TicketPrintBean task = new TicketPrintBean();
        task.setPrintCount(1);
        if (!isFirstPrint) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, getTicketString(R.string.vip_print_once_more)));
        }

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.hui_yuan_fgou_mai_li_bao)));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));

        task.addLineStr();
        if (!TextUtils.isEmpty(info.getPhone())) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_shou_ji_hao_b) + info.getPhone()));
        }

        if (!TextUtils.isEmpty(info.getVipNo())) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_shi_ti_ka_hao_b) + info.getVipNo()));
        }

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ming_cheng_b) + info.getVipName()));

        task.addLineStr();

        // Two columns weighted 100 to 50: pack name and quantity bought, one row per pack in the
        // model's order.
        task.addLineBean(new ColumnLineBean(new String[]{FyRes.INSTANCE.getString(R.string.li_bao_ming_cheng), FyRes.INSTANCE.getString(R.string.gou_mai_fen_shu)},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 50}));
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


    /**
     * Recharge invoice slip. It is built only when a QR URL is given, which becomes a 300 by 300
     * code. The amount uses formatMoneyFen, the form without the currency symbol used on other
     * slips.
     */
    public void printRechargeInvoice(SingleRechargeModel order, MemberInfoModel infoModel, String qrUrl) {
        if (TextUtils.isEmpty(qrUrl)) {
            return;
        }
        TicketPrintBean task = new TicketPrintBean();
        task.setPrintCount(1);
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + infoModel.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag())));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(infoModel.getPhone(), true)));

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + order.mchntOrderNo));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.shift_change_recharge_total_cash) + ":" + StringHelp.formatMoneyFen(order.orderAmt)));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.card_print_time) + ":" + StringHelp.formatDateSDF10(System.currentTimeMillis())));

        TicketImageBean bit = new TicketImageBean();
        bit.image = FyAbility.INSTANCE.generateQRCode(qrUrl, 300, 300);
        task.addLineBean(bit);

        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, ConfigResHelper.getString(R.string.scan_and_invoice)));

        SSDeviceManager.getInstance().getTicketTask().execute(task);
    }


    /**
     * Times-card or oil-card recharge slip, copy count from the member-charge setting. A null
     * model prints nothing.
     */
    public void printTimesCardRechargeInfo(TimesCardRechargeModel model, boolean isReprint) {
        if (model == null) {
            return;
        }
        TicketPrintBean task = new TicketPrintBean();
        task.setPrintCount(SSAppConfig.getTicketConfig().getVipChargePrintCount());
        if (isReprint) {
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, getTicketString(R.string.vip_print_once_more)));
        }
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
        // Reprints leave out the free amount and card name lines. First prints show the free
        // amount only when it is non-empty.
        if (!isReprint) {
            if (!TextUtils.isEmpty(model.freeAmt)) {
                task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.zeng_song_jin_e_b_1) + model.freeAmt));
            }
            task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.ka_ming_b) + model.cardName));
        }
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.zhi_fu_fang_shi_b_3) + model.getPayTypeTxt()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.chong_zhi_qu_dao_b) + model.getOrderSourceTxt()));
        task.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.history_order_item_order_no) + model.mchntOrderNo));
        task.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(task);
    }

    /**
     * Overload without a custom time range. isPrintDetail is passed through as the final flag,
     * which the full method does not read.
     */
    public void printCashierShiftInfo(Context ctx,
                                      CashierShiftStatisticsModel statisticsModel,
                                      UserModel userModel, boolean isPrintDetail) {
        printCashierShiftInfo(ctx, statisticsModel, userModel, false, isPrintDetail);
    }


    /**
     * Shift handover ticket. It is skipped entirely on pads and for a null model. A null userModel
     * only removes the shop name and cashier lines, and the later business-type checks then take
     * their non-desk, non-retail paths.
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
        bean.setPrintCount(SSAppConfig.getTicketConfig().getShiftPrintCount());
        // "09" is the shift change ticket template
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("09");
        if (userModel != null) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER,
                    userModel.getShopName()));
        }
        bean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER,
                getTicketString(R.string.ffjiao_jie_ban_da_yin_ff)));
        // A custom time range adds a centered marker and relabels the two times as start and end
        // instead of login and logout.
        if (isCustomTime) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER,
                    getTicketString(R.string.shift_change_custom_time)));
        }
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();
        if (userModel != null) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT,
                    getTicketString(R.string.shift_change_cashier) + PrinterUtil.getCashierName(userModel.getCashierId())));
        }
        bean.addLineBean(new SimpleLineBean(template.getTextSize("appSn"), TicketAlign.LEFT,
                getTicketString(R.string.shift_change_print_app_sn) + LMAppConfig.appSn));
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
        // Original order amount and actual collected amount, with labels from context resources
        // rather than getTicketString.
        bean.addLineBean(new SimpleLineBean(template.getTextSize("orderAmt"), TicketAlign.LEFT,
                context.getString(R.string.origin_order_amt, StringHelp.formatSymbolMoneyFen(shiftModel.totalOrderDisAmt))));
        bean.addLineBean(new SimpleLineBean(template.getTextSize("realAmt"), TicketAlign.LEFT,
                context.getString(R.string.real_collect_amt) + StringHelp.formatSymbolMoneyFen(shiftModel.totalAmt)));
        // Desk businesses show order count and average per order. The average uses integer
        // division: 10000 over 3 orders prints 3333. A count of 0 prints 0 instead of dividing.
        if (userModel != null && userModel.isDeskBusi()) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT,
                    context.getString(R.string.order_count, String.valueOf(shiftModel.totalCount))));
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
            // Other businesses show guest count and the model's precomputed average per guest.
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
        // && binds tighter than ||, so the table layout is chosen when count is shown and
        // horizontal, or amount is shown and horizontal, or salesRatio is horizontal whether or
        // not it is shown.
        boolean horizontalArrange;
        if (showSalesCount && template.isHorizontalArrange("netSalesCnt")
                || showSalesAmt && template.isHorizontalArrange("netSalesAmt") || template.isHorizontalArrange("salesRatio")) {
            horizontalArrange = true;
        } else {
            horizontalArrange = false;
        }
        XLog.i("printCashierShiftInfo-isHorizontalArrange:" + horizontalArrange);
        // One table with a pay-way column (90, left), an optional count column (90, center), an
        // optional amount column (120, left) and a ratio column (100, right). With both options
        // shown the widths are 90, 90, 120, 100; with neither they are 90, 100. Header and rows
        // share the same arrays, so columns stay aligned.
        if (horizontalArrange) {
            // One table: pay way, optional count, optional amount, ratio
            try {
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
                TicketAlign[] aligns = alignList.toArray(new TicketAlign[0]);
                String[] titles = titleList.toArray(new String[0]);
                bean.addLineBean(new ColumnLineBean(titles, aligns, widths));
                bean.addLineStr();
                List<String> rowList = new ArrayList<>();
                for (ShiftStatisticsItemModel item : shiftModel.getHorizontalArrangeList()) {
                    // The row list is reused; clearing it first keeps cells from an earlier row
                    // out of the next one.
                    rowList.clear();
                    rowList.add(item.name);
                    if (showSalesCount) {
                        rowList.add("" + item.count);
                    }
                    if (showSalesAmt) {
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
        // Discount section when enabled. The closing separator is added only when the discount
        // list has entries.
        if (template.isShow("couponAmt")) {
            shiftModel.getDiscountList();
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("couponAmt"), TicketAlign.LEFT,
                    getTicketString(R.string.you_hui_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(shiftModel.discountAmt)));
            bean.addLineStr();
            for (ShiftChangeItemModel item : shiftModel.getDiscountList()) {
                bean.addLineBean(new ColumnLineBean(new String[]{item.name,
                        StringHelp.formatMoneyFen(((Long) item.num).longValue())},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{100, 100}));
            }
            if (shiftModel.getDiscountList().size() > 0) {
                bean.addLineStr();
            }
        }
        // The recharge section needs the template switch, at least one recharge entry and the
        // shift-change recharge permission for the current user.
        if (template.isShow("rechargeAmt") && shiftModel.getRechargeList().size() > 0
                && AppPermissionHelps.actionCheckPermission(Long.valueOf(MenuId.CASHIER_PA_SHIFT_CHANGE_RECHARGE_ID))) {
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
        // Refund section: one row for the refund count and one for the refund amount, 100 to 100
        // columns.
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
        // Product-group statistics for businesses that are neither the oil app nor new gas. Rows
        // appear only when specDataList has entries, but the trailing separator is added whenever
        // groupStatistics is shown.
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
                bean.addLineStr();
            }
        } else {
            // Oil / gas business: oil variety and oil gun statistics
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.groupStatistics):"
                    + template.isShow("groupStatistics"));
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.commodity):"
                    + template.isShow("commodity"));
            // The heading uses the groupStatistics size when that is shown, otherwise commodity.
            // It carries the total amount when above 0. Each row's discount is original minus
            // paid: 5000 original and 4500 paid shows 500.
            if ((template.isShow("groupStatistics") || template.isShow("commodity")) && shiftModel.specDataList != null
                    && shiftModel.specDataList.size() > 0) {
                int[] widths = {40, 14, 23, 23};
                TicketAlign[] aligns = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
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
            // Fuel-nozzle table with the same four columns. The discount is the table's order
            // amount minus its paid amount, and the heading shows the nozzle total when above 0.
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
        // Free-goods and returned-goods totals for non-retail users when shift goods data exists.
        // The oil app and new-gas users get different labels for the same numbers.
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
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


    /**
     * Member recharge refund slip. A null model prints nothing. The phone line is masked and
     * omitted when empty, and the refund time is the current time.
     */
    public void printRechargeRufundInfo(SingleRechargeModel model, MemberInfoModel memberModel) {
        if (model == null) {
            return;
        }
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_refund_ticket)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + model.mchntOrderNo));
        if (!TextUtils.isEmpty(memberModel.getPhone())) {
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(memberModel.getPhone(), true)));
        }
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + memberModel.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag())));

        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_shop) + ":" + LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_amt) + ":" + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_gift_amt) + ":" + StringHelp.formatSymbolMoneyFen(model.refundFreeAmt)));

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_balance_after_refund) + ":" + StringHelp.formatSymbolMoneyFen(model.balance)));

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":" + model.getPayTypeTxt()));

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + model.payTime));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_refund_time) + ":" + StringHelp.currentDateAndTime()));

        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }


    /**
     * Scrap report. A null or empty list prints nothing. Each row shows name, stock before and
     * scrapped count in 200/100/100 columns. The operator line prints the raw cashier id, not a
     * name, and the footer counts kinds as the list size.
     */
    public void printsStrapGoodsInfo(List<CartProductModel> cartProdModels, String remark) {
        if (cartProdModels == null || cartProdModels.size() < 1) {
            return;
        }
        TicketPrintBean printBean = new TicketPrintBean();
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
            columnLineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            printBean.addLineBean(columnLineBean);
        }
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.bao_sun_b) + cartProdModels.size() + getTicketString(R.string.kuan)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.bao_sun_yuan_yin_b) + remark));

        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }


    /**
     * Stock-check report with the same layout. changeNum counts items whose checked count differs
     * from the old count by exact double comparison. For 3 items where one went from 10 to 9, the
     * footer reads 3 kinds and 1 changed.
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
            if (oldProductCount != productCount) {
                changeNum++;
            }
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{cpModel.getProductModel().getGoodsNameMainLanguage(), StringHelp.formatDoubleCount(oldProductCount), StringHelp.formatDoubleCount(productCount)}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT}, widths));
        }

        printBean.addLineStr();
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
        if (isClose) {
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_cashier) + getCurrentCashierName()));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.she_bei_xu_lie_hao_b) + LMAppConfig.appSn));
        }
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_sales_start_time) + salesGoodsSpacStatisModel.loginTimeStr));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_end_time) + salesGoodsSpacStatisModel.logoutTimeStr));

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_sales_total_num) + totalGoodsAmt));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shift_change_print_sales_total_amt) + StringHelp.formatSymbolMoneyFen(totalGoodsPrice)));


        printBean.addLineStr();
        if (detail) {
            printBean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count), getTicketString(R.string.amount)}, aligns, widths));
            printBean.addLineStr();
        }
        ColumnLineBean columnLineBean;
        String goodsNum;
        for (int i = 0; i < salesGoodsSpacStatisModel.specDataList.size(); i++) {
            SalesGoodsSpacModel spacModel = salesGoodsSpacStatisModel.specDataList.get(i);
            String specDesc = spacModel.getSpecDescList();
            // Entries flagged isStatis drop their spec text. Other entries with a spec get it
            // appended in parentheses, for example "Tea(Large)".
            if (TextUtils.isEmpty(specDesc) || spacModel.isStatis) {
                specDesc = "";
            } else {
                specDesc = "(" + specDesc + ")";
            }
            // In detail mode an isStatis entry gets two small blank lines before it and a
            // separator after it, except when it is the last entry.
            if (spacModel.isStatis && detail) {
                printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            goodsNum = "" + spacModel.goodsNumber;
            columnLineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{spacModel.goodsName + specDesc, goodsNum, StringHelp.formatSymbolMoneyFen(spacModel.totalGoodsPrice)}, aligns, widths);
            columnLineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            printBean.addLineBean(columnLineBean);
            if (spacModel.isStatis && detail && i != salesGoodsSpacStatisModel.specDataList.size() - 1) {
                printBean.addLineStr();
            }
        }
        // Non-retail users get free and returned goods totals after a separator.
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
     * Return-order ticket for a logistics order, reached from printLogisticsInfo for order type
     * "02". Columns are weighted 360/120/240, and a stock unit is shown in parentheses after the
     * goods name.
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
        int[] widths = new int[]{360, 120, 240};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};

        printBean.addLineStr();
        printBean.addLineBean(new ColumnLineBean(new String[]{getTicketString(R.string.shang_pin_ming), getTicketString(R.string.count), getTicketString(R.string.logistics_return_price)}, aligns, widths));
        printBean.addLineStr();

        for (LogistiscManageGoodsModel model : orderModel.detailList) {
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{model.goodsName + (StringHelp.isEmpty(model.stockUnit) ? "" : ("(" + StringHelp.getUnitName(model.stockUnit) + ")")), StringHelp.formatDoubleCount(model.incomeCount), StringHelp.formatMoneyFen(model.incomePrice)}, aligns, widths));
        }
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b) + orderModel.getRemarks()));

        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }


    /**
     * 商品退货小票打印
     * @param params
     * @param supplyName 供货商名字
     */
    public void printLogisticsInfo(StockProductParams params,String supplyName) {
        // Return ticket built from stock parameters instead of a stored order. The operator is the
        // current cashier id and the time is now. A null params prints nothing.
        if(params == null )return;

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,getTicketString(R.string.print_return_ticket)));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.cao_zuo_ren_b) +LoginCtrl.getInstance().getUserModel().getCashierId()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.gong_huo_shang_b)+supplyName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shang_pin_zong_shu_b_2)+ StringHelp.formatDoubleCount(params.orderCount)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.zong_jia_b)+StringHelp.formatSymbolMoneyFen(params.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.cao_zuo_shi_jian_b)+StringHelp.currentDateAndTime()));


        int[] percents = {360,120,240};
        TicketAlign[] aligns = {TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        bean.addLineStr();
        String[] titles = new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.count), getTicketString(R.string.logistics_return_price)};
        bean.addLineBean(new ColumnLineBean(titles,aligns,percents));
        bean.addLineStr();
        for(StockProductParams.StockProduct model : params.detailList){
            String[] vaules = new String[]{model.goodsName+(StringHelp.isEmpty(model.stockUnit)?"":"("+StringHelp.getUnitName(model.stockUnit)+")"), StringHelp.formatDoubleCount(model.incomeCount), StringHelp.formatMoneyFen(model.incomePrice)};
            bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,vaules,aligns,percents));
        }
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.bei_zhu_b)+params.remarks));

        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }


    /**
     * Prints the checked label fields, one "name:value" line each, count times on the label
     * printer. Runs on the print thread; a missing printer is reported through its action callback.
     */
    public void printLabel(final List<LabelModel> labelModels, final int count) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                AbstractLabelAction labelAction = SSDeviceManager.getInstance().getLabelAction();
                for (int i = 0; i < count; i++) {
                    for (LabelModel labelModel : labelModels) {
                        if (!labelModel.isCheck()) {
                            continue;
                        }
                        try {
                            labelAction.doPrint(labelModel.getLabelName() + ":" + labelModel.getVal());
                        } catch (Exception e) {
                            XLog.e(TAG + " printLabel error " + e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * 物流订单小票打印
     * @param model
     */
    public void printLogisticsInfo(LogisticsManageOrderModel model) {
        // Routes logistics orders by type: "03" and "05" to the transfer or booking ticket, "01"
        // to the stock-in ticket, "02" to the return ticket. Other types, a null model, or an
        // empty detail list print nothing.
        if(model == null || model.detailList == null || model.detailList.size()<1)return;

        switch (model.orderType){
            case "05":
            case "03":
                //调拨订货
                printLogisticsInfoShift(model);
                break;
            case "01":
                //进货订单
                printLogisticsInfoStock(model);
                break;
            case "02":
                //退货订单
                printLogisticsGoodsInfoReturn(model);
                break;
        }


    }


    /**
     * 调拨订货小票
     * @param model
     */
    private void printLogisticsInfoShift(LogisticsManageOrderModel model){
        // "03" gets the transfer title and price header. Any other type reaching here, which is
        // "05" from the router, gets the booking ones.
        String typeName="";
        String shiftName = "";
        if("03".equals(model.orderType)){
            typeName = getTicketString(R.string.print_shift_ticket);
            shiftName = getTicketString(R.string.logistics_refect_shift_price);
        }else{
            typeName = getTicketString(R.string.print_book_ticket);
            shiftName = getTicketString(R.string.logistics_book_price);
        }

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);

        int[] percents = {250,100,200};
        TicketAlign[] aligns = {TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,typeName));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_ren_b)+ model.applyId));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_men_dian_b)+model.shopName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.chu_huo_fang_b)+model.transShopName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shang_pin_zong_shu_b_2)+StringHelp.formatDoubleCount(model.cfmOrderCount)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.zong_jia_b_2)+StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_shi_jian_b)+model.crtTm));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.day_order_finish_time)+model.finshTm));
        bean.addLineStr();
        String[] titles = new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.count),shiftName};
        bean.addLineBean(new ColumnLineBean(titles,aligns,percents));
        bean.addLineStr();
        for(LogistiscManageGoodsModel goodsModel:model.detailList){
            // Goods bought by purchase type "02" have their price converted through
            // AmtHelps.getConverNumByMultiply with goodsConvertScale and then truncated to a whole
            // number by longValue.
            double price = goodsModel.incomePrice;
            if("02".equals(goodsModel.goodPurchaseType)){//箱
                price = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale).longValue();
            }
            String[] vaules = new String[]{goodsModel.goodsName+(StringHelp.isEmpty(goodsModel.stockUnit)?"":"("+StringHelp.getUnitName(goodsModel.stockUnit)+")"), StringHelp.formatDoubleCount(goodsModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(price)};
            bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,vaules,aligns,percents));
        }
        SSDeviceManager.getInstance().getTicketTask().execute(bean);

    }

    /**
     * 进货订单小票打印
     * @param model
     */
    private void printLogisticsInfoStock(LogisticsManageOrderModel model){
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        // Works on a copy of the detail list, because matched goods are removed from it below. The
        // order's own list is left untouched.
        List<LogistiscManageGoodsModel> goodsModelList = new ArrayList<>();
        goodsModelList.addAll(model.detailList);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,getTicketString(R.string.print_stock_ticket)));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_ren_b)+ model.applyId));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.gong_huo_shang_b)+model.mftName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shang_pin_zong_shu_b_2)+StringHelp.formatDoubleCount(model.cfmOrderCount)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.zong_jia_b)+StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.yu_fu_jin_e_b)+StringHelp.formatSymbolMoneyFen(model.advancePayment)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.shen_qing_shi_jian_b)+model.crtTm));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.day_order_finish_time)+model.finshTm));
        bean.addLineStr();


        int[] percents = {300,100,200};
        TicketAlign[] aligns = {TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        String[] titles = new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.shi_shou_1), getTicketString(R.string.jin_huo_dan_jia)};
        bean.addLineBean(new ColumnLineBean(titles,aligns,percents));
        bean.addLineStr();


        //按商品分类分组打印
        LinkedHashMap<String,List<ColumnLineBean>> productMap = new LinkedHashMap<>();
        // Product types from the local database. Type id 0 is skipped, and goods that match no
        // remaining type end up in the no-group section.
        List<ProductTypeModel> typeList = SqliteProductManager.getInstance().findProductTypesWithSceneType(0,0L);
        for(ProductTypeModel typeModel:typeList){
            if(typeModel.getTypeId() == 0)continue;
            List<ColumnLineBean> pLBList = null;
            // Two types with the same main-language name share one list, so their goods print
            // under a single heading.
            if(productMap.containsKey(typeModel.getTypeNameMainLanguage())){
                pLBList = productMap.get(typeModel.getTypeNameMainLanguage());
            }else{
                pLBList = new ArrayList<>();
            }
            // Each matched goods line is removed from the working copy and i is stepped back so
            // the next element is not skipped. A goods item with several types is listed once,
            // under the first matching type in database order.
            for(int i=0;i<goodsModelList.size();i++){
                LogistiscManageGoodsModel gModel = goodsModelList.get(i);
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(gModel.goodsId);
                if(productModel == null)continue;
                long[] productTypeIds = productModel.getTypeIdArray();
                if(productTypeIds == null)continue;
                List<Long> productTypeIdList = ArrayUtils.arrayToList(productTypeIds);
                if(productTypeIdList == null || !productTypeIdList.contains(typeModel.getTypeId()))continue;
                double price = gModel.incomePrice;
                if("02".equals(gModel.goodPurchaseType)){//箱
                    price = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(gModel.incomePrice),gModel.goodsConvertScale).longValue();
                }
                String[] vaules = new String[]{gModel.goodsName+(StringHelp.isEmpty(gModel.stockUnit)?"":"("+StringHelp.getUnitName(gModel.stockUnit)+")"), StringHelp.formatDoubleCount(gModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(price)};
                ColumnLineBean lineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,vaules,aligns,percents);
                lineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
                pLBList.add(lineBean);
                goodsModelList.remove(i);
                i--;
            }
            if(pLBList.size()>0){
                productMap.put(typeModel.getTypeNameMainLanguage(),pLBList);
            }
        }


        // Prints groups in insertion order, each with its heading and rows. A blank line follows
        // each group while more groups or ungrouped goods remain.
        while (productMap.keySet().size()>0){

            String key = (String) productMap.keySet().toArray()[0];
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,key));
            bean.addLineBeanList((List) productMap.get(key));
            productMap.remove(key);
            if(productMap.size()>0 || goodsModelList.size()>0){
                bean.addEmptyLine();
            }
        }


        // Goods left in the working copy print under the no-group heading. These rows do not get
        // the image-print flag.
        if(goodsModelList.size()>0){

            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.print_no_group_product)));
            for(LogistiscManageGoodsModel goodsModel:goodsModelList){
                double price = goodsModel.incomePrice;
                if("02".equals(goodsModel.goodPurchaseType)){//箱
                    price = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(goodsModel.incomePrice),goodsModel.goodsConvertScale).longValue();
                }
                String[] vaules = new String[]{goodsModel.goodsName+(StringHelp.isEmpty(goodsModel.stockUnit)?"":"("+StringHelp.getUnitName(goodsModel.stockUnit)+")"), StringHelp.formatDoubleCount(goodsModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(price)};
                bean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,vaules,aligns,percents));
            }

        }
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,getTicketString(R.string.bei_zhu_b)+model.getRemarks()));
        SSDeviceManager.getInstance().getTicketTask().execute(bean);

    }


    /**
     * 大订单打印小票
     * @param orderModel
     */
    public void printHeavyOrder(OrderModel orderModel){
        // Default entry with event "ca_9" and no detail filter.
        printHeavyOrder("ca_9",orderModel);
    }
    /**
     * 大订单打印小票
     * @param orderModel
     * @param uuid
     */
    public void printHeavyOrder(String uuid,OrderModel orderModel) {
        // No detail id filter, and tempFastPrint false.
        printHeavyOrder(uuid,orderModel,null,false);
    }



    /**
     * 制作单/客单/加菜单/撤单/催菜单打印
     *
     * @param event                    打印事件
     * @param model                    订单
     * @param reBackPrintDishDetailIds 需要打印的菜品明细号，为空时按订单菜品打印
     */
    public synchronized void printHeavyOrder(String event, OrderModel model, List<Long> reBackPrintDishDetailIds, boolean tempFastPrint) {
        // Kitchen and customer dish tickets for an order event. It is synchronized, so concurrent
        // calls build one at a time. It first decides which dish changes to print, then builds one
        // customer ticket and, through addBackPrint, per-printer kitchen tickets, and finally
        // sends them. It returns quietly when the desk device may not print or the model is null.
        if (!LMAppConfig.isDCBCanPosPrint()) {
            XLog.d(" 点餐宝pos 不去打印  :");
            return;
        }
        if (model == null) {
            return;
        }
        boolean isHeavyOrder = model.isHeavyOrder();
        // 点餐宝下单：才判断是否是 当前设备下单校验
        String localTermId = LoginCtrl.getInstance().getUserModel().getTermId();
        BaseTemplate customerDishTemplate = PrintTemplateManager.getTemplast().getTemplate("02");
        StringBuffer packageLog = new StringBuffer();
        DeviceLogUtils.packageLogStart(packageLog, "制作单/客单/加菜单/撤单/崔菜单打印。");
        boolean isFirstUpdate;
        // isFirstUpdate decides between the first make ticket and an add-dish ticket. It is true
        // when the record was never updated after creation (update time equals creation time), or
        // for prepaid flows when the order is in its first after-eat payment. Light orders always
        // count as first.
        if (isHeavyOrder) {
            if (!model.isAllBefourPay()
                    && (!model.isOnlyWxBefourPay()
                    || !"00".equals(model.getChannelType()))) {
                isFirstUpdate = model.getRecUpdTm().equals(model.getCrtTmStr());
            } else {
                isFirstUpdate = model.isAfterEatFirstPay();
            }
        } else {
            isFirstUpdate = true;
        }
        // 只打印当前设备下单的菜品
        boolean justMerger = true;
        //吧台模式 只有下单人才去打印
        if (isHeavyOrder && LoginCtrl.getInstance().getUserModel().isBarBusi()
                && "01".equals(model.getMealConfirmChannel())) {
            if (!localTermId.equals(model.getTmTalvatiaId())) {//如果不是下单人，则不去打印
                return;
            }
            // If justMerger stays true, the product loop below skips every dish whose
            // getDishTalvatiaId() differs from this terminal's id.
            justMerger = false;
        }
        // needPrintProductModels holds the dish changes to print. Type 1 marks added dishes and
        // type 2 removed or refunded ones; only the first entry's type decides the template and
        // titles below.
        List<ChangeOrderProductModel> needPrintProductModels = null;
        boolean printCustomerTicket = false, printBackTicket = false;
        boolean isCheckGoodsList = false;
        // 是否退单打印
        boolean isRefundPrint = false;
        // 是否重打制作单
        boolean makeAgain = false;
        // 传给 getOrderProductCashier 的操作人取值方式
        boolean cashierByOrder = false;
        // Orders in a third-party refund state print cancel tickets when that setting is on and
        // the order is not merged. Bar-mode cancelled orders and heavy orders in state "99" are
        // skipped, and light orders print only for third-party orders.
        if (DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState())) {//退单
            DeviceLogUtils.packageLog(packageLog, "撤单打印小票");
            if (!SSAppConfig.getTicketConfig().isCancelPrintReceipt()) {//不打印
                DeviceLogUtils.packageLogEnd(packageLog, "撤单不打印菜单【设置isCancelPrintReceipt = false】");
                return;
            }
            if (model.isMergeOrder()) {
                DeviceLogUtils.packageLogEnd(packageLog, "撤单不打印菜单【合单】");
                return;
            }
            boolean allProduct = false;
            if (isHeavyOrder) {
                if (ConstHelps.isBarBusiOrder(model)) {
                    if (model.isCancelOrder()) {
                        DeviceLogUtils.packageLogEnd(packageLog, "撤单不打印菜单【酒吧模式撤单不打单】");
                        return;
                    }
                    allProduct = true;
                } else if (tempFastPrint) {
                    allProduct = true;
                } else {
                    if ("99".equals(model.getOrderState())) {//重餐退款不打单
                        DeviceLogUtils.packageLogEnd(packageLog, "撤单不打印菜单【重餐退款不打单】");
                        return;
                    }
                }
            } else {
                if (!model.isThirdOrder() && model.isCancelOrder()) {//仅打印第三方
                    DeviceLogUtils.packageLogEnd(packageLog, "轻餐取消订单不打印");
                    return;
                }
                allProduct = true;
            }
            boolean isThirdOrder = model.isThirdOrder() || model.isFyThirdOrder();
            List<ChangeOrderProductModel> allList = new ArrayList<>(model.getDetailList().size());
            // With allProduct set, only deleted dishes, or every dish of a third-party order, are
            // kept, narrowed to reBackPrintDishDetailIds when that list is given. Without
            // allProduct, non-deleted dishes are kept, or exactly the listed detail numbers. Every
            // kept entry is type 2.
            for (OrderProductModel orderProductModel : model.getDetailList()) {
                if (allProduct) {
                    if (orderProductModel.isDelete() || isThirdOrder) {//已删除菜品或者第三方订单
                        if (reBackPrintDishDetailIds == null || reBackPrintDishDetailIds.isEmpty()) {
                        } else {
                            if (reBackPrintDishDetailIds.contains(orderProductModel.getDetailNo())) {
                                allList.add(new ChangeOrderProductModel(orderProductModel, 2));
                            }
                            continue;
                        }
                        allList.add(new ChangeOrderProductModel(orderProductModel, 2));
                    }
                    continue;
                }
                if (reBackPrintDishDetailIds == null || reBackPrintDishDetailIds.isEmpty()) {
                    if (!orderProductModel.isDelete()) {//未删除
                        allList.add(new ChangeOrderProductModel(orderProductModel, 2));
                    }
                } else {
                    if (reBackPrintDishDetailIds.contains(orderProductModel.getDetailNo())) {
                        allList.add(new ChangeOrderProductModel(orderProductModel, 2));
                    }
                }
            }
            isRefundPrint = true;
            printCustomerTicket = true;
            printBackTicket = true;
            needPrintProductModels = allList;
        } else {
            // Event "ca_10" prints only the customer ticket for whatever
            // ExtendOrderModelObject.checkGoodsUpdate reports as changed, with the operator taken
            // from the order.
            if ("ca_10".equals(event)) {
                needPrintProductModels = null;
                isCheckGoodsList = true;
                printCustomerTicket = true;
                printBackTicket = false;
                cashierByOrder = true;
            } else if ("ca_3".equals(event) || "ca_4".equals(event)) {
                needPrintProductModels = new ArrayList<>(model.getDetailList().size());
                for (OrderProductModel orderProductModel : model.getDetailList()) {
                    if (!orderProductModel.isCanPrint()) {
                        DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                        continue;
                    }
                    if (!orderProductModel.isDelete()) {
                        needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                    }
                }
                if ("ca_4".equals(event)) {
                    printCustomerTicket = false;
                    printBackTicket = true;
                    makeAgain = true;
                } else {
                    printCustomerTicket = true;
                    printBackTicket = false;
                }
                cashierByOrder = true;
            } else if ("ca_5".equals(event)) {
                needPrintProductModels = new ArrayList<>(model.getDetailList().size());
                for (OrderProductModel orderProductModel : model.getDetailList()) {
                    if (!orderProductModel.isCanPrint()) {
                        DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                        continue;
                    }
                    if (!orderProductModel.isDelete()) {
                        needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                    }
                }
                isFirstUpdate = true;
                printCustomerTicket = false;
                printBackTicket = true;
                cashierByOrder = true;
            } else if ("ca_6".equals(event)) {// 换桌后打印
                needPrintProductModels = new ArrayList<>(model.getDetailList().size());
                for (OrderProductModel orderProductModel : model.getDetailList()) {
                    if (!orderProductModel.isCanPrint()) {
                        DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                        continue;
                    }
                    if (!orderProductModel.isDelete()) {
                        needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                    }
                }
                printCustomerTicket = false;
                printBackTicket = true;
            } else if (CartAction.PRODUCT_EXPEDTED.equals(event) || "ca_23".equals(event)) {
                needPrintProductModels = new ArrayList<>(model.getDetailList().size());
                if (reBackPrintDishDetailIds != null && !reBackPrintDishDetailIds.isEmpty()) {
                    for (OrderProductModel orderProductModel : model.getDetailList()) {
                        if (!orderProductModel.isCanPrint()) {
                            DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                            continue;
                        }
                        if (!orderProductModel.isDelete()) {
                            if (orderProductModel.isContainsId(reBackPrintDishDetailIds, null)) {
                                needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                            }
                        }
                    }
                } else {
                    for (OrderProductModel orderProductModel : model.getDetailList()) {
                        if (!orderProductModel.isCanPrint()) {
                            DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                            continue;
                        }
                        if (!orderProductModel.isDelete()) {
                            needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                        }
                    }
                }
                isFirstUpdate = false;
                justMerger = false;
                printCustomerTicket = false;
                printBackTicket = true;
            } else {
                // Any other event prints both tickets for the changes found by checkGoodsUpdate.
                needPrintProductModels = null;
                isCheckGoodsList = true;
                printCustomerTicket = true;
                printBackTicket = true;
                cashierByOrder = true;
            }
            if (isCheckGoodsList) {
                // If computing the changed goods fails, the message is shown as a toast and
                // nothing prints for this event.
                try {
                    needPrintProductModels = ExtendOrderModelObject.INSTANCE.checkGoodsUpdate(model);
                } catch (Exception e) {
                    e.printStackTrace();
                    DeviceLogUtils.packageLogEnd(packageLog, " 制作单/客单/加菜单/撤单/崔菜单打印。 异常 " + e.getMessage());
                    AppInfoUtils.toast(e.getMessage());
                    return;
                }
            }
            //如果设置客单打印份数为0 就不打印客单
            if (printCustomerTicket) {
                if (SSAppConfig.getTicketConfig().getCustomerPintCount() < 1) {
                    printCustomerTicket = false;
                }
            }

            DeviceLogUtils.packageLog(packageLog, "打印内容状态和数量：printBackTicket="
                    + printBackTicket
                    + " printCustomerTicket=" + printCustomerTicket
                    + " list.size=" + needPrintProductModels.size()
            );

            // When both tickets are turned off, the method returns before any bean is built.
            if (!printBackTicket && !printCustomerTicket) {
                DeviceLogUtils.packageLogEnd(packageLog, "设置不打印后厨和客单，无打印内容 ");
                return;
            }
        }

        if (needPrintProductModels == null || needPrintProductModels.size() < 1) {
            DeviceLogUtils.packageLogEnd(packageLog, "没有可打印的内容");
            return;
        }

        // The order memo, with the channel name appended for third-party channels, is split on
        // commas. The parts are merged into each dish's own memo later.
        StringBuilder orderMenoSb = getOrderMenoSb(model);
        String[] dishMemoSb = null;
        if (!TextUtils.isEmpty(orderMenoSb)) {
            String orderMemo = orderMenoSb.toString();
            dishMemoSb = orderMemo.split(",");
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        if (getTicketImageBean().image != null && customerDishTemplate.isShow("mchntLogo")) {
            ticketPrintBean.addLineBean(getTicketImageBean());
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(customerDishTemplate.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        // The first listed change decides, for the whole call, whether this is an add ticket (type
        // 1) or a refund ticket.
        ChangeOrderProductModel changeOrderProductModel = needPrintProductModels.get(0); //首个打印菜品的类型
        boolean isNewAdd = changeOrderProductModel.type == 1;//是否是新增加菜
        boolean isHurryTicket;
        BaseTemplate template;
        String title;
        // Template choice: "03" with the make title for a first update, "06" with the hurry title
        // for expedite events, "06" with the order-dish title for "ca_23", "05" with the add title
        // otherwise. Refunds and fast prints use "04". makeAgain and "ca_6" change only the title,
        // not the template.
        if (!isRefundPrint && isNewAdd && !tempFastPrint) {
            String templateType;
            if (isNewAdd && isFirstUpdate) {
                templateType = "03";
                title = getTicketString(R.string.order_print_ticket_make);
                isHurryTicket = false;
            } else if (CartAction.PRODUCT_EXPEDTED.equals(event)) {
                templateType = "06";
                title = getTicketString(R.string.order_print_ticket_hurry);
                isHurryTicket = true;
            } else {
                if ("ca_23".equals(event)) {
                    templateType = "06";
                    title = getTicketString(R.string.order_print_order_dish);
                } else {
                    templateType = "05";
                    title = getTicketString(R.string.order_print_ticket_add_make);
                }
                isHurryTicket = false;
            }
            if (makeAgain) {
                title = getTicketString(R.string.order_print_ticket_make_again);
            } else if (event.equals("ca_6")) {
                title = getTicketString(R.string.order_print_ticket_change_desk);
            }
            template = PrintTemplateManager.getTemplast().getTemplate(templateType);
        } else {
            template = PrintTemplateManager.getTemplast().getTemplate("04");
            title = getTicketString(R.string.order_print_ticket_refund);
            isHurryTicket = false;
        }


        ticketPrintBean.addLineStr();
        addOrderNo(customerDishTemplate, model, ticketPrintBean);
        addOrdeNoAndGuests(customerDishTemplate, model, ticketPrintBean);

        // For additions the order memo is built twice: one copy sized by the customer template,
        // added now, and one sized by the kitchen template, handed to addBackPrint for kitchen
        // headers.
        SimpleLineBean printMemo = null;
        if (!TextUtils.isEmpty(orderMenoSb) && isNewAdd) {
            SimpleLineBean printMemo_ = new SimpleLineBean(customerDishTemplate.getTextSize("userMemo"),
                    TicketAlign.LEFT, getTicketString(R.string.order_print_user_memo) + orderMenoSb, false);
            printMemo = new SimpleLineBean(template.getTextSize("userMemo"),
                    TicketAlign.LEFT, getTicketString(R.string.order_print_user_memo) + orderMenoSb, false);
            ticketPrintBean.addLineBean(printMemo_);
        }

        if (!TextUtils.isEmpty(model.getOrderCancelReason())) {
            ticketPrintBean.addLineBean(new SimpleLineBean(customerDishTemplate.getTextSize("dishCancelReason"),
                    TicketAlign.LEFT, getTicketString(R.string.order_print_dish_cancel_reason) + model.getOrderCancelReason(), false));
        }

        ticketPrintBean.addLineStr();
        // The kitchen header line. Heavy orders show table and guest count in two columns; light
        // orders show "#" plus the meal code and, if present, the table name.
        AbstractLineBean tableNameLine = null;
        if (isHeavyOrder) {
            tableNameLine = PrintHelps
                    .getDoubleColumNotByWeight(template,
                            "tableName", "guestsCount",
                            getTicketString(R.string.zhuo_tai_b_1) + model.getDeskName(),
                            getTicketString(R.string.order_print_guests_count) + model.getGuestsCount() + getTicketString(R.string.day_order_people_unit));
        } else {
            tableNameLine = new SimpleLineBean(
                    template.getTextSize("tableName"),
                    TicketAlign.CENTER, "#" + model.getMealCodeStr()
                    + (!TextUtils.isEmpty(model.getDeskName()) ? getTicketString(R.string.zhuo_tai_b_3) + model.getDeskName() : ""));
        }
        SimpleLineBean crtTm = new SimpleLineBean(customerDishTemplate.getTextSize("crtTm"),
                TicketAlign.LEFT,
                getTicketString(R.string.order_print_crt_time) + model.getRecUpdTm());
        // The operator text is shared by the customer cashier line and the kitchen footer's
        // order-number line.
        String cashierIdStr = getTicketString(R.string.order_print_opera_people)
                + PrinterUtil.getOrderProductCashier(cashierByOrder, model, changeOrderProductModel.model);
        SimpleLineBean cashierId = new SimpleLineBean(customerDishTemplate.getTextSize("cashierId"), TicketAlign.LEFT, cashierIdStr);
        AbstractLineBean orderNo = PrintHelps.getDoubleColum(template, "orderNo", "cashierId",
                getTicketString(R.string.history_order_item_order_no) + model.getOrderNo(),
                cashierIdStr);

        // When the goodsClose field is not shown, blank lines surround the customer header and
        // follow each dish row.
        boolean showLine = !customerDishTemplate.getField("goodsClose").show;

        PrintColumnModel goodsColm = PrintHelps.getColumnModel(customerDishTemplate,
                new String[]{"goodsName", "goodsNumber", "goodsAmt"});

        if (showLine) ticketPrintBean.addEmptyLine();
        ticketPrintBean.addLineBean(PrintHelps.getColumnBean(customerDishTemplate,
                goodsColm,
                new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count), getTicketString(R.string.amount)}));

        if (showLine) ticketPrintBean.addEmptyLine();

        TicketTextSize dishUserMemo = customerDishTemplate.getTextSize("dishUserMemo");
        TicketTextSize goodsName = template.getTextSize("goodsName");
        TicketTextSize goodsNumber = template.getTextSize("goodsNumber");
        template.getTextSize("userMemo");
        TicketTextSize backDishUserMemo = template.getTextSize("dishUserMemo");
        TicketTextSize dishCancelReason_ = template.getTextSize("dishCancelReason");
        TicketTextSize title_ = template.getTextSize("invoiceName");
        // Unit prices on kitchen lines follow the kitchen template's goodsUnitPrice switch. The
        // header's count title gains a unit-price prefix when it is on.
        boolean printPrice = template.getField("goodsUnitPrice").show;
        // 双列式菜名、菜品数量布局 如 :辣椒    单价10.00 数量2
        AbstractLineBean productHead = PrintHelps.getDoubleColum(template,
                goodsName,
                goodsNumber,
                getTicketString(R.string.cai_pin),
                (printPrice ? getTicketString(R.string.dan_jia_12) : "") + getTicketString(R.string.count));
        // The kitchen column header is forced to normal size whatever the template says. A null
        // header is left as is.
        if (productHead != null) {
            productHead.textSize = TicketTextSize.FONT_SIZE_NORMAL;
        }

        //后厨打印机
        HashMap<String, PrintDeviceModel> deviceModelMap = TicketHelps.getPrintDeviceMap(model);
        HashMap<String, NetTicketBean> netTicketBeanMap = new HashMap<>(deviceModelMap.size());
        // 打印菜品总数（含套餐明细）
        int productCount = needPrintProductModels.size();
        TicketTextSize printScanTitleSize = template.getTextSize("isShowGroupName");

        List<Long> needFindDetailIds = new ArrayList<>(needPrintProductModels.size() + 10);
        List<OrderProductModel> packageOrderPrint = new ArrayList<>();
        boolean hasNeedPrint = false;
        long totalPayAmt = 0;//小票总付款金额
        for (int y = 0; y < needPrintProductModels.size(); y++) {
            ChangeOrderProductModel changeModel = needPrintProductModels.get(y);
            String sign = changeModel.isDeleteProduct() ? "-" : "x";
            OrderProductModel orderProductModel = changeModel.model;
            // For heavy orders, unless bar mode or an expedite event cleared justMerger, dishes
            // ordered on another terminal are skipped. This keeps two terminals from printing the
            // same dish.
            if (isHeavyOrder && justMerger) {
                if (!orderProductModel.getDishTalvatiaId().equals(localTermId)) {
                    continue;
                }
            }
            if (!hasNeedPrint) {
                hasNeedPrint = true;
            }
            // Only added dishes count toward the detail ids marked printed and the customer
            // ticket's total amount.
            if (changeModel.type == 1) {
                needFindDetailIds.add(orderProductModel.getDetailNo());
                totalPayAmt += changeModel.model.getTotalDisAmt();
            }

            List<OrderProductModel> modelList = new ArrayList<>();
            // 检查 产品的组合情况
            modelList.add(orderProductModel);
            if (orderProductModel.isPackage()) {
                modelList.addAll(orderProductModel.getPackageDetailList());
                productCount += orderProductModel.getPackageDetailList().size();
            }
            // One customer row per dish and per package child. The name gets a "-" for children, a
            // free-goods tag in front, and a wait mark for hurried dishes in change lists. The
            // count gets "x" or "-" and the stock unit. Children leave the amount blank.
            for (OrderProductModel productModel : modelList) {
                ProductModel productModel_ = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
                String goodsUnit = !TextUtils.isEmpty(productModel.getStockZhUnit()) ? "/" + productModel.getStockZhUnit() : "";

                String productName_ = "";
                if (productModel.isPckProduct()) {
                    productName_ = "-";
                }
                String freeName = ConstHelps.getFreeProductTag(productModel);
                if (!TextUtils.isEmpty(freeName)) {
                    productName_ = freeName + productName_;
                }
                boolean isHurry = "2".equals(productModel.getDishHasHurried());
                if (isCheckGoodsList && isHurry) {
                    productName_ = getTicketString(R.string.deng_3) + productName_;
                }

                String print = productModel.isPckProduct() ? " " : StringHelp.formatSymbolMoneyFen(productModel.getTotalDisAmt());
                String productName_2 = productModel.getProductSpecNameMainLanguage().replaceAll("[\\r\\n]", "");
                AbstractLineBean productModel__ = PrintHelps.getColumnBean(customerDishTemplate,
                        goodsColm,
                        new String[]{productName_ + productName_2,
                                sign + StringHelp.formatDoubleCount(Double.valueOf(productModel.getGoodsNumber())) + goodsUnit,
                                print});
                productModel__.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
                ticketPrintBean.addLineBean(productModel__);

                if (showLine) ticketPrintBean.addEmptyLine();


                SimpleLineBean hasMemo = null;
                // For added dishes, remakeProductOrderOne stores the dish memo merged with the
                // order memo parts. When the dish has no memo it stores the order memo alone, and
                // when there is neither it stores null. A customer memo replaces the cashier-memo
                // line on the customer ticket. For removals, the cancel reason is shown instead.
                if (changeModel.type == 1) {
                    if (!productModel.getDishCashierMemo().isEmpty()) {
                        StringBuilder productOrderMemo = getProductOrderMemo(productModel.getDishCashierMemo(), dishMemoSb);
                        hasMemo = new SimpleLineBean(dishUserMemo, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + productModel.getDishCashierMemo() + "]", false);
                        productModel.remakeProductOrderOne = productOrderMemo.toString();
                    } else if (!TextUtils.isEmpty(orderMenoSb)) {
                        productModel.remakeProductOrderOne = orderMenoSb.toString();
                    } else {
                        productModel.remakeProductOrderOne = null;
                    }
                    if (!productModel.getDishUserMemo().isEmpty()) {
                        hasMemo = new SimpleLineBean(dishUserMemo, TicketAlign.LEFT, getTicketString(R.string.gu_ke_bei_zhu_b) + productModel.getDishUserMemo() + "]");
                    }
                } else if (changeModel.type == 2) {
                    if (productModel.getDishCancelReason().length() > 0) {
                        hasMemo = new SimpleLineBean(dishUserMemo, TicketAlign.LEFT, getTicketString(R.string.tui_cai_yuan_yin_b) + productModel.getDishCancelReason() + "]");
                    }
                }
                if (hasMemo != null) {
                    ticketPrintBean.addLineBean(hasMemo);
                }
                // Only non-package rows, that is plain dishes and package children, are queued for
                // kitchen tickets, each carrying the product record looked up above.
                if (!productModel.isPackage() && printBackTicket) {
                    productModel.productModell = productModel_;
                    packageOrderPrint.add(productModel);// 制作单
                }
            }
        }
        // Starts with every added detail id. Ids are removed as addBackPrint finds a printer for
        // them, so what is left is logged as not linked to any kitchen printer.
        List<Long> allProductEd = new ArrayList<>();
        allProductEd.addAll(needFindDetailIds);
        if (printBackTicket && !packageOrderPrint.isEmpty()) {
            // With sort-by-goods on, kitchen items are ordered by OrderProductModel.compareTo in
            // reverse.
            if (packageOrderPrint.size() > 1 && LoginCtrl.getInstance().getUserModel().isDishTicketSortByGoods()) {
                Collections.sort(packageOrderPrint, new Comparator<OrderProductModel>() {
                    @Override
                    public int compare(OrderProductModel o1, OrderProductModel o2) {

                        return o2.compareTo(o1);
                    }
                });
            }
            List<OrderProductModel> packageOrderPrint_ = new LinkedList<>();
            // Items whose kitchen-print flag is off are logged and left off kitchen tickets.
            for (OrderProductModel orderProductModel : packageOrderPrint) {
                if (!orderProductModel.isKitchenPrint()) {
                    DeviceLogUtils.packageLog(packageLog, "制作单/加菜单,下单不打单" + orderProductModel.getDetailNo()
                            + " " + orderProductModel.getThirdDetailNo() + " kitchenPrint=" + orderProductModel.isKitchenPrint());
                    continue;
                }
                packageOrderPrint_.add(orderProductModel);

                if (orderProductModel.isPackage()) {
                    orderProductModel.packageGoodsTypeIdList.clear();
                    for (OrderProductModel model_ : orderProductModel.getPackageDetailList()) {
                        model_.packageProductModel = orderProductModel;
                        packageOrderPrint_.add(model_);
                        if (model_.productModell != null && model_.productModell.getOneTypeId() > 0) {
                            orderProductModel.packageGoodsTypeIdList.add(model_.productModell.getOneTypeId());
                        }
                    }
                }
            }
            packageOrderPrint = packageOrderPrint_;

            int index = 0;
            for (OrderProductModel orderProductModel : packageOrderPrint) {
                boolean isHurry = "2".equals(orderProductModel.getDishHasHurried());
                // The count sign depends on the ticket type, not on the item: every line of an add
                // ticket shows "x" and every line of a refund ticket shows "-".
                String sign = isNewAdd ? "x" : "-";
                String suffix = "";

                if (isCheckGoodsList && isHurry) {
                    suffix = getTicketString(R.string.deng_3);
                }

                // The title variable is reassigned here and read by addBackPrint only when it
                // opens a new ticket. A hurried item on an expedite ticket, or any item in hurry
                // state "4", therefore changes the heading of tickets opened from that item on.
                if (isHurryTicket && isHurry) {
                    if (isHurry) {//加急
                        suffix = getTicketString(R.string.jiao);
                        title = getTicketString(R.string.order_print_order_dish);
                    } else {
                        title = getTicketString(R.string.order_print_ticket_hurry);
                    }
                } else if ("4".equals(orderProductModel.getDishHasHurried())) {
                    suffix = getTicketString(R.string.jiao);
                    title = getTicketString(R.string.order_print_order_dish);
                }
                String freeName = ConstHelps.getFreeProductTag(orderProductModel);
                if (!TextUtils.isEmpty(freeName)) {
                    suffix = freeName + suffix;
                }
                suffix += orderProductModel.isPckProduct() ? getTicketString(R.string.tao) : "";
                ProductModel productModel = orderProductModel.productModell;
                String goodsNumberS = TextUtils.isEmpty(orderProductModel.getStockZhUnit()) ? "" : "/" + orderProductModel.getStockZhUnit();
                // Weighed goods whose weight is not confirmed show the weigh label instead of a
                // count. Others show sign, count and optional stock unit, for example "x2/kg".
                String goodsNumberHasDw = orderProductModel.isWeighNoConfirm() ? getTicketString(R.string.cheng) :
                        sign + StringHelp.formatDoubleCount(Double.valueOf(orderProductModel.getGoodsNumber())) + goodsNumberS;

                String cashierDisPrice2 = printPrice && !orderProductModel.isPckProduct() ? StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice()) : "";

                AbstractLineBean infoLineBean = PrintHelps.getDoubleColum(template,
                        goodsName,
                        goodsNumber,
                        suffix + orderProductModel.getProductSpecNameMainLanguage(),
                        cashierDisPrice2 + " " + goodsNumberHasDw, false, false);

                // A null line means the kitchen template shows neither goods column, so the item
                // is logged and skipped.
                if (infoLineBean == null) {
                    DeviceLogUtils.packageLog(packageLog, "后厨打印模版 没勾选商品");
                    continue;
                }


                SimpleLineBean printMemo1 = null;
                if (!TextUtils.isEmpty(orderProductModel.getDishCashierMemo())) {
                    printMemo1 = new SimpleLineBean(backDishUserMemo, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + orderProductModel.getDishCashierMemo() + "]", false);
                }

                SimpleLineBean printMemo2 = null;
                if (!TextUtils.isEmpty(orderProductModel.remakeProductOrderOne)) {
                    printMemo2 = new SimpleLineBean(backDishUserMemo, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + orderProductModel.remakeProductOrderOne + "]", false);
                }

                SimpleLineBean printMemo3 = null;
                // Refund tickets give every item a cancel-reason line, even when the reason text
                // is empty.
                if (!isNewAdd) {//撤单原因
                    printMemo3 = new SimpleLineBean(dishCancelReason_, TicketAlign.LEFT, getTicketString(R.string.tui_cai_yuan_yin_b) + orderProductModel.getDishCancelReason() + "]");
                }

                // infoId records the detail number on the printer ticket. The goodsAmt tag and
                // value let the network footer add up each ticket's total.
                infoLineBean.infoId = String.valueOf(orderProductModel.getDetailNo());
                // 统计小票总金额
                infoLineBean.tag = "goodsAmt";
                infoLineBean.tagValue = orderProductModel.getTotalDisAmt();
                int type = changeOrderProductModel.type;
                // When addBackPrint finds at least one printer for the item, its detail number is
                // removed from the not-linked list.
                boolean needUpdateThreeState = addBackPrint(template, model, printScanTitleSize, title_, index, productCount, type,
                        title, productModel, orderProductModel, deviceModelMap, netTicketBeanMap, infoLineBean, tableNameLine, productHead, printMemo1, printMemo2, printMemo, printMemo3);
                if (needUpdateThreeState) {
                    allProductEd.remove(Long.valueOf(orderProductModel.getDetailNo()));
                }
                index += 1;
            }
        }

        // When every dish was filtered out by terminal, nothing is sent and the built kitchen
        // beans are dropped.
        if (!hasNeedPrint) {
            DeviceLogUtils.packageLogEnd(packageLog, "没有可打印的内容 needPrint（localTermId=" + localTermId + " dishTalvatiaId=" + changeOrderProductModel.model.getDishTalvatiaId() + "）");
            return;
        }

        // Diagnostic log of known printers, the order's printers, all added detail ids and the
        // ones left without a printer. Logging errors are swallowed.
        if (!needFindDetailIds.isEmpty()) {
            try {
                DeviceLogUtils.packageLog(packageLog, "当前网络打印机列表(堂食)：" + DataManager.getInstance().getPrintBackDeviceHash().keySet().toString());
                DeviceLogUtils.packageLog(packageLog, "当前网络打印机列表(外卖)：" + DataManager.getInstance().getPrintCellDeviceHash().keySet().toString());

                DeviceLogUtils.packageLog(packageLog, "后厨打印 订单号:" + model.getOrderNoStr() + " 后厨列表:" + deviceModelMap.keySet().toString());
                DeviceLogUtils.packageLog(packageLog, "后厨打印 订单号:" + model.getOrderNoStr() + " 全部的DetailNo:" + needFindDetailIds.toString());
                DeviceLogUtils.packageLog(packageLog, "后厨打印 订单号:" + model.getOrderNoStr() + " 未关联的DetailNo:" + allProductEd.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DeviceLogUtils.packageLogEnd(packageLog);//打印后厨的日志
        // Customer tickets are printed only for heavy orders.
        if (isHeavyOrder) {//轻餐的客单都不需要打印
            if (printCustomerTicket) {
                ticketPrintBean.addLineStr();
                String ticketTitle = "";
                // Add tickets take their copy count from settings and add a total of the added
                // dishes, summed as totalPayAmt, plus open-table time, order time and operator.
                if (changeOrderProductModel.type == 1) {
                    ticketTitle = getTicketString(R.string.order_print_title_customer);
                    ticketPrintBean.setPrintCount(SSAppConfig.getTicketConfig().getCustomerPintCount());//设置打印份数

                    if (customerDishTemplate.getTextSize("totalAmt") != TicketTextSize.HIDE) {
                        ticketPrintBean.addLineBean(PrintHelps
                                .getDoubleColum(customerDishTemplate,
                                        "totalAmt",
                                        "totalAmt",
                                        getTicketString(R.string.order_print_total_amt),
                                        StringHelp.formatSymbolMoneyFen(totalPayAmt)));
                        ticketPrintBean.addLineStr();
                    }
                    DeskInfoModel info = SqliteProductManager.getInstance().findDeskInfo(model.getTableTalvatiaId());
                    if (info != null) {
                        ticketPrintBean.addLineBean(new SimpleLineBean(customerDishTemplate.getTextSize("openTableTm"),
                                TicketAlign.LEFT, getTicketString(R.string.order_print_open_table_tm) + info.getOpenTm()));
                    }
                    ticketPrintBean.addLineBean(new SimpleLineBean(customerDishTemplate.getTextSize("crtTm"),
                            TicketAlign.LEFT, getTicketString(R.string.order_print_crt_tm) + model.getRecUpdTm()));
                    ticketPrintBean.addLineBean(cashierId);
                }
                // Refund tickets get the cancel or refund title with the order time and operator.
                if (changeOrderProductModel.type == 2) {
                    ticketTitle = getTicketString(model.isCancelOrder() ? R.string.order_print_title_cancel : R.string.order_print_title_refund);
                    ticketPrintBean.addLineBean(crtTm);
                    ticketPrintBean.addLineBean(cashierId);
                }
                // The title is inserted at position 1, right after the first line: the logo when
                // it was added, otherwise the shop name.
                ticketPrintBean.insertLineBean(1, new SimpleLineBean(customerDishTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, ticketTitle));
                ticketPrintBean.setPrintType(customerDishTemplate.getType());
                // The target printers come from the last listed change's dish. Each non-main id
                // gets a network job and a main id prints locally; in the desk project it always
                // prints locally.
                List<String> printIds = TicketHelps.getPrintId(model, needPrintProductModels.get(needPrintProductModels.size() - 1).model);
                if (LMAppConfig.isDeskProject()) {
                    SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
                } else {
                    for (String printId : printIds) {
                        if (!TicketHelps.isMainTicket(printId)) {
                            NetTicketBean param = new NetTicketBean(printId, ticketPrintBean);
                            SSDeviceManager.getInstance().printTicket(param);//网络
                        } else {
                            SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);//本地
                        }
                    }
                }
            }
        }

        // Network kitchen tickets. The order's detail ids are first marked as printed locally.
        // Then each ticket gets a footer and is sent per printer.
        if (!LMAppConfig.isDeskProject() && !netTicketBeanMap.isEmpty()) {
            DataManager.getInstance().orderUpdatePrintState(model.getOrderNo(), needFindDetailIds, null);//本地更新已打印后厨

            crtTm.textSize = template.getTextSize("crtTm");
            for (NetTicketBean netBean : netTicketBeanMap.values()) {
                PrintDeviceModel model_ = deviceModelMap.get(netBean.printId);
                // For add tickets on printers whose print type is not "03", a total line sums the
                // goodsAmt tags already on that ticket. Items of 1200 and 800 give 2000.
                boolean addPrintState = isNewAdd && model_ != null;
                for (TicketPrintBean childBean : netBean.beans.values()) {
                    childBean.addLineStr();
                    if (addPrintState &&
                            !"03".equals(model_.getPrintType())) {
                        long totalDisAmt = 0;
                        for (AbstractLineBean lineBean : childBean.getLineList()) {
                            if (lineBean.tag == null) {
                                continue;
                            }
                            if ("goodsAmt".equals(lineBean.tag)) {
                                totalDisAmt += (Long) lineBean.tagValue;
                            }
                        }
                        childBean.addLineBean(PrintHelps
                                .getDoubleColum(template,
                                        "totalAmt",
                                        "totalAmt",
                                        getTicketString(R.string.order_print_total_amt),
                                        StringHelp.formatSymbolMoneyFen(totalDisAmt)));
                    }
                    // Every kitchen ticket ends with the order number and operator, the order time
                    // at the kitchen template's size, the print type, and the printer's name from
                    // addPrintEnd.
                    childBean.addLineBean(orderNo);
                    childBean.addLineBean(crtTm);
                    childBean.setPrintType(template.getType());
                    addPrintEnd(childBean, template, netBean.printId);
                }
                SSDeviceManager.getInstance().printNetTicket(netBean);
            }
        }
    }

    /**
     * 添加打印机名称及区分
     */
    private void addPrintEnd(TicketPrintBean ticketPrintBean,BaseTemplate baseTemplate,String serialNo){
        // Appends the kitchen printer's name, right-aligned, so staff can tell which station a
        // ticket is for. A serial missing from the back-printer map adds nothing.
        PrintDeviceModel printDeviceModel = DataManager.getInstance().getPrintBackDeviceHash().get(serialNo);
        if(null == printDeviceModel)
            return;

        TicketTextSize textSize = baseTemplate.getTextSize("printerName");
        SimpleLineBean simpleLineBean = new SimpleLineBean(textSize,TicketAlign.RIGHT,printDeviceModel.getTmNameCn());
        ticketPrintBean.addLineBean(simpleLineBean);
    }

    /**
     * Starts from the order's user memo. For third-party channels it appends the channel name,
     * with a comma only when a memo exists: "no ice" becomes "no ice,channel" and an empty memo
     * becomes just "channel".
     */
    private StringBuilder getOrderMenoSb(OrderModel orderModel){
        StringBuilder orderMemo = new StringBuilder(orderModel.getUserMemo());

        //第三方渠道订单 备注添加渠道信息
        if(DataConstants.ChannelType.ThridChannels.contains(orderModel.getChannelType()) ) {
            if (!TextUtils.isEmpty(orderMemo)) {
                orderMemo.append(",");
            }
            orderMemo.append(ConstHelps.getChannelTypeStr(orderModel.getChannelType()));
        }
        return orderMemo;
    }

    /**
     * 多规格 多口味折叠 :合并属性备注
     */
    public StringBuilder getProductOrderMemo(String filed,String[] productStatus_){

        // 合并各规格口味 备注
        StringBuilder productMemo = new StringBuilder(filed);
        if(productStatus_!=null){
            for (String st:productStatus_){
                if(!productMemo.toString().contains(st)){
                    productMemo.append(",");
                    productMemo.append(st);
                }
            }
        }
        return productMemo;
    }

    /**
     * 将商品行加入其对应的后厨打印机票据，无可用打印机时返回 false
     */
    private boolean addBackPrint(BaseTemplate baseTemplate, OrderModel orderModel, TicketTextSize printTextSize, TicketTextSize itemTitleTextSize, int i, int size, int ticketType, String title, ProductModel productModel, OrderProductModel orderProductModel, Map<String, PrintDeviceModel> productBackDeviceHash, HashMap<String, NetTicketBean> tmpTicketPrintMap, AbstractLineBean mainInfo, AbstractLineBean mainInfo2, AbstractLineBean chef_sub2, SimpleLineBean chef_sub1, SimpleLineBean simpleBundingLine, SimpleLineBean simpleBundingLine2, SimpleLineBean simpleBundingLine3) {
        // Routes one kitchen line to the right printers and inserts it into their tickets. It
        // returns true when at least one printer was found. The caller then no longer lists the
        // item as unlinked.
        List<PrintDeviceModel> deviceList;
        if (!TextUtils.isEmpty(orderProductModel.getPrintSerialNo())) {
            // 商品指定了打印机，KDS 设备不走打印
            String[] serialNos = orderProductModel.getPrintSerialNo().split(",");
            deviceList = new ArrayList<>();
            for (String serialNo : serialNos) {
                if (!serialNo.startsWith("KDS")) {
                    PrintDeviceModel deviceModel = productBackDeviceHash.get(serialNo);
                    if (deviceModel != null) {
                        deviceList.add(deviceModel);
                    }
                }
            }
        } else {
            deviceList = getPrintDeviceList(orderProductModel, orderProductModel.productModell, productBackDeviceHash);
        }
        if (deviceList != null && !deviceList.isEmpty()) {
            ColumnLineBean columnMainInfo;
            // Only a line of type 1 is treated as a ColumnLineBean, which split-by-count tickets
            // copy below. Other line types cannot be split.
            if (mainInfo.getType() == 1) {
                columnMainInfo = (ColumnLineBean) mainInfo;
            } else {
                columnMainInfo = null;
            }
            // Split-by-count applies only under templates "05" and "03".
            boolean isSplitTemplate = "05".equals(baseTemplate.getType()) || "03".equals(baseTemplate.getType());
            for (PrintDeviceModel deviceModel : deviceList) {
                long groupTypeId = 0L;
                TicketPrintBean ticketPrintBean = null;
                AbstractLineBean lineBean = null;
                boolean isSingleTicket = false;
                boolean splitByCount = false;
                switch (deviceModel.getPrintType()) {
                    // Print type "00" shares one ticket per printer and change type, keyed -2.
                    // When group names are shown, a groupMap is created and the item is grouped by
                    // its first product type id.
                    case "00":
                        ticketPrintBean = getTicketPrintBean(orderModel.getOrderNo(), ticketType, -2L, deviceModel.getUUID(), tmpTicketPrintMap);
                        if (ticketPrintBean != null && printTextSize != TicketTextSize.HIDE) {
                            // 按商品分类分组打印
                            if (ticketPrintBean.groupMap == null) {
                                ticketPrintBean.groupMap = new HashMap<>();
                            }
                            if (productModel != null) {
                                long[] typeIdArray = productModel.getTypeIdArray();
                                if (typeIdArray != null && typeIdArray.length > 0) {
                                    groupTypeId = typeIdArray[0];
                                }
                            }
                        }
                        break;
                    // Types "01" and "03" give each item a fresh ticket. Type "03" under a split
                    // template, for non-weighed goods, copies the column line with the count
                    // replaced by "X1", or "-1" when a cancel-reason line is present. That ticket
                    // is stored per copy further down, not here.
                    case "01":
                    case "03":
                        {
                            // 一菜一单
                            ticketPrintBean = new TicketPrintBean();
                            ticketPrintBean.setActionId(orderModel.getActionId());
                            NetTicketBean netTicketBean = tmpTicketPrintMap.get(deviceModel.getUUID());
                            if (netTicketBean == null) {
                                netTicketBean = new NetTicketBean();
                                netTicketBean.printId = deviceModel.getUUID();
                                tmpTicketPrintMap.put(netTicketBean.printId, netTicketBean);
                            }
                            isSingleTicket = true;
                            splitByCount = !orderProductModel.isWeighGoods() && isSplitTemplate && "03".equals(deviceModel.getPrintType());
                            if (splitByCount && columnMainInfo != null) {
                                // 按份拆分时每张票数量固定为 1
                                String unit = !TextUtils.isEmpty(orderProductModel.getStockZhUnit()) ? "/" + orderProductModel.getStockZhUnit()
                                        : "";
                                String countText = (simpleBundingLine3 != null ? "-" : "X") + "1" + unit;
                                ColumnLineBean columnLineBean = new ColumnLineBean();
                                columnLineBean.aligns = columnMainInfo.aligns;
                                columnLineBean.isByWidthsPrintLine = columnMainInfo.isByWidthsPrintLine;
                                columnLineBean.textEmphasized = columnMainInfo.textEmphasized;
                                columnLineBean.widths = columnMainInfo.widths;
                                columnLineBean.texts = new String[columnMainInfo.texts.length];
                                System.arraycopy(columnMainInfo.texts, 0, columnLineBean.texts, 0, columnMainInfo.texts.length);
                                columnLineBean.texts[1] = countText;
                                columnLineBean.infoId = columnMainInfo.infoId;
                                lineBean = columnLineBean;
                                break;
                            }
                            netTicketBean.put(i, -1L, ticketPrintBean);
                            break;
                        }
                    case "02":
                        {
                            // Type "02" shares one ticket per printer for each first product type
                            // id; goods without a type use 0.
                            long[] typeIdArray;
                            long typeId;
                            if (productModel != null && (typeIdArray = productModel.getTypeIdArray()) != null
                                    && typeIdArray.length > 0) {
                                typeId = typeIdArray[0];
                            } else {
                                typeId = 0L;
                            }
                            ticketPrintBean = getTicketPrintBean(orderModel.getOrderNo(), ticketType, typeId, deviceModel.getUUID(), tmpTicketPrintMap);
                            break;
                        }
                    default:
                        break;
                }
                if (lineBean == null) {
                    lineBean = mainInfo;
                }
                if (ticketPrintBean == null) {
                    continue;
                }
                if (ticketPrintBean.getInfoIdList() == null) {
                    ticketPrintBean.setInfoIdList(new ArrayList<>(10));
                }
                // A ticket with no lines gets its header: printer width, one copy, the title, the
                // order type in brackets, then table line and column header. Shared tickets also
                // get the order memo and cancel reason once at the top.
                if (ticketPrintBean.getLineList().isEmpty()) {
                    // 票据头部
                    ticketPrintBean.setWidth(deviceModel.getWidth());
                    ticketPrintBean.setPrintCount(1);
                    ticketPrintBean.addLineBean(new SimpleLineBean(itemTitleTextSize, TicketAlign.CENTER, title));
                    TicketTextSize textSize = baseTemplate.getTextSize("orderType");
                    ticketPrintBean.addLineBean(new SimpleLineBean(textSize, TicketAlign.CENTER,
                            "\u3010" + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType(),
                            orderModel.isUserMemoCell()) + "\u3011"));
                    if (!isSingleTicket) {
                        if (simpleBundingLine2 != null) {
                            ticketPrintBean.addLineBean(simpleBundingLine2);
                        }
                        if (simpleBundingLine3 != null) {
                            ticketPrintBean.addLineBean(simpleBundingLine3);
                        }
                    }
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(mainInfo2);
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(chef_sub2);
                    ticketPrintBean.addLineStr();
                }
                // Grouped tickets insert each item at the index stored for its group. A group not
                // seen yet, whose lookup throws and is caught, gets a blank line and a heading at
                // the end. For example, a 10-line ticket gets heading lines, the item lands at the
                // new end, and the index after it is stored for the next item of that group.
                int insertIndex;
                if (ticketPrintBean.groupMap != null) {
                    insertIndex = 0;
                    try {
                        // 分组尚未出现时取不到插入位置
                        insertIndex = ticketPrintBean.groupMap.get(groupTypeId).intValue();
                    } catch (Exception e) {}
                    if (insertIndex < 1) {
                        ProductTypeModel productTypeModel = SqliteProductManager.getInstance().findProductType(groupTypeId);
                        ticketPrintBean.addEmptyLine();
                        if (productTypeModel != null) {
                            ticketPrintBean.addLineStr(productTypeModel.getTypeNameMainLanguage());
                        } else {
                            ticketPrintBean.addLineStr(getTicketString(R.string.print_no_group_product));
                        }
                        insertIndex = ticketPrintBean.getLineList().size();
                    }
                } else {
                    insertIndex = ticketPrintBean.getLineList().size();
                }
                int nextIndex = insertIndex + 1;
                ticketPrintBean.insertLineBean(insertIndex, lineBean);
                ticketPrintBean.getInfoIdList().add(Long.valueOf(lineBean.infoId));
                // Single-item tickets carry the merged memo, or else the dish memo, or else the
                // order memo, followed by any cancel reason. Shared tickets carry only the dish
                // memo next to the item.
                if (isSingleTicket) {
                    if (simpleBundingLine != null) {
                        ticketPrintBean.insertLineBean(nextIndex, simpleBundingLine);
                        nextIndex++;
                    } else if (chef_sub1 != null) {
                        ticketPrintBean.insertLineBean(nextIndex, chef_sub1);
                        nextIndex++;
                    } else if (simpleBundingLine2 != null) {
                        ticketPrintBean.insertLineBean(nextIndex, simpleBundingLine2);
                        nextIndex++;
                    }
                    if (simpleBundingLine3 != null) {
                        ticketPrintBean.insertLineBean(nextIndex, simpleBundingLine3);
                        nextIndex++;
                    }
                } else if (chef_sub1 != null) {
                    ticketPrintBean.insertLineBean(nextIndex, chef_sub1);
                    nextIndex++;
                }
                if (ticketPrintBean.groupMap != null) {
                    ticketPrintBean.groupMap.put(groupTypeId, nextIndex);
                } else {
                    // On ungrouped shared tickets a separator follows each item except the last,
                    // judged by i against size.
                    if (!isSingleTicket && i < size - 1) {
                        ticketPrintBean.addLineStr();
                    }
                    // Each portion gets its own ticket. goodsNumber 2.5 rounds up to 3 copies
                    // stored under keys -10, -11 and -12; a count of 1 or less stores the original
                    // under -10.
                    if (splitByCount) {
                        // 每份商品单独一张票
                        NetTicketBean netTicketBean = tmpTicketPrintMap.get(deviceModel.getUUID());
                        int count = (int) Math.ceil(orderProductModel.getGoodsNumber());
                        int ticketKey = -10;
                        if (count > 1) {
                            for (; count > 0; count--) {
                                TicketPrintBean copyBean = new TicketPrintBean();
                                copyBean.copy(ticketPrintBean);
                                netTicketBean.put(i, ticketKey, copyBean);
                                ticketKey--;
                            }
                        } else {
                            netTicketBean.put(i, -10, ticketPrintBean);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 打印 取酒单
     * @param printModel
     */
    public void printTakeWineOrder(PrintTakeWineModel printModel){

        // Wine pickup slip, one copy. A null model prints nothing.
        if( printModel == null )
            return;

        TicketPrintBean mTicketPrintBean = new TicketPrintBean();
        // 设置打印张数
        mTicketPrintBean.setPrintCount(1);

        // 餐厅标题
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, printModel.shopName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 票据名称
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,printModel.ticketName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 手机号
        {
            // The phone is masked with the one-argument keepPhoneScreat overload.
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_4) + StringHelp.keepPhoneScreat(printModel.phone));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 操作人
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cao_zuo_ren_b_7) + printModel.opertarName + getTicketString(R.string.dian_can_bao));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        //客户名称
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.gu_ke_ming_cheng_b) + printModel.customerName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 存放位置
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cun_fang_wei_zhi_b) + printModel.keepPosition);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 取出总数
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.qu_chu_zong_shu_b) + printModel.totalCount);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 取出时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.qu_chu_shi_jian_b) + printModel.takeTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 失效时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.dao_qi_shi_jian_b) + printModel.overTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 打印时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b_1) + printModel.printerTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // enter 换行
        mTicketPrintBean.addLineStr();

        // 商品 剩余量  领取量
        int[] widthsMax = new int[]{300,150,150};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        {
            ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.wine_surplus),getTicketString(R.string.wine_take)},aligns, widthsMax);
            mTicketPrintBean.addLineBean(columnLineBean);
        }

        // 一行
        mTicketPrintBean.addLineStr();

        // One row per wine: name with its unit in parentheses, remaining count and count taken, in
        // 300/150/150 columns with the image-print flag from settings.
        for( PrintTakeWineModel.Wine temp : printModel.list )
        {
            ColumnLineBean columnLineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,new String[]{temp.productName + "("+ temp.unint+")",temp.residueCount,temp.takeCount},aligns, widthsMax);
            columnLineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            mTicketPrintBean.addLineBean(columnLineBean);
        }

        // enter 换行
        mTicketPrintBean.addLineStr();

        SSDeviceManager.getInstance().getTicketTask().execute(mTicketPrintBean);
    }

    /**
     * 打印 存酒单
     */
    public void printWineOrder(PrintTakeWineModel printModel) {

        // Wine storage slip, one copy. A null model prints nothing, and a late print starts with a
        // reprint marker.
        if( printModel == null )
            return;

        TicketPrintBean mTicketPrintBean = new TicketPrintBean();
        // 设置打印张数
        mTicketPrintBean.setPrintCount(1);

        if( printModel.isLatePlay )
        {
            // 补打标记
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.mbu_da_n));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 手机号
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_4) + StringHelp.keepPhoneScreat(printModel.phone));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 餐厅标题
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, printModel.shopName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 票据名称
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, printModel.ticketName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 手机号
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_4) + StringHelp.keepPhoneScreat(printModel.phone));
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 操作人
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cao_zuo_ren_b_7) + printModel.opertarName);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 存放位置
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cun_fang_wei_zhi_b) + printModel.keepPosition);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 存放时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.cun_fang_shi_jian_b_1) + printModel.keepTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 失效时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.dao_qi_shi_jian_b) + printModel.overTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // 打印时间
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b_1) + printModel.printerTime);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }

        // enter 换行
        mTicketPrintBean.addLineStr();

        // 商品 单位 数量
        int[] widthsMax = new int[]{300,100,200};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        {
            ColumnLineBean columnLineBean = new ColumnLineBean(new String[]{getTicketString(R.string.shang_pin_ming),getTicketString(R.string.dan_wei),getTicketString(R.string.count)},aligns, widthsMax);
            mTicketPrintBean.addLineBean(columnLineBean);
        }

        // 一行
        mTicketPrintBean.addLineStr();

        // One row per stored wine: name, unit and count, in 300/100/200 columns.
        for( PrintTakeWineModel.Wine temp : printModel.list )
        {
            ColumnLineBean columnLineBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,new String[]{temp.productName,temp.unint,temp.residueCount},aligns, widthsMax);
            columnLineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            mTicketPrintBean.addLineBean(columnLineBean);
        }

        // enter 换行
        mTicketPrintBean.addLineStr();

        //备注：
        {
            SimpleLineBean simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_14) + printModel.remark);
            mTicketPrintBean.addLineBean(simpleLineBean);
        }
        SSDeviceManager.getInstance().getTicketTask().execute(mTicketPrintBean);

    }


    /**
     * Customer dish ticket for a whole heavy order, printed locally. It is skipped for null or
     * empty orders and for light orders, and returns before printing when no detail is printable.
     */
    public void printCustomerOrder(OrderModel order) {
        if (order == null)
            return;
        if (order.getDetailList().isEmpty()) {
            return;
        }

        if (!order.isHeavyOrder()) {
            XLog.i(" printCustomerOrder  轻餐不用打印客单 ！！！");
            return;
        }

        boolean hasCanPrintProduct = false;
        SimpleLineBean cashierBean = null;
        String orderMemoStr = order.getUserMemo();
        String[] orderMemoArr = null;
        if (!TextUtils.isEmpty(orderMemoStr)) {
            orderMemoArr = orderMemoStr.split(",");
        }

        TicketPrintBean customerOrderBean = new TicketPrintBean();
        customerOrderBean.setPrintCount(SSAppConfig.getTicketConfig().getCustomerPintCount());
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("02");
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            customerOrderBean.addLineBean(getTicketImageBean());
        }

        SimpleLineBean simpleLineBean = new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName());
        customerOrderBean.addLineBean(simpleLineBean);
        customerOrderBean.addLineStr();
        addOrderNo(template, order, customerOrderBean);
        addOrdeNoAndGuests(template, order, customerOrderBean);
        // The whole-order memo uses the template's userMemo size. The cancel reason is shown only
        // for cancelled orders.
        if (!TextUtils.isEmpty(orderMemoStr)) {
            simpleLineBean = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT,
                    getTicketString(R.string.zheng_dan_bei_zhu_b) + orderMemoStr, false);
            customerOrderBean.addLineBean(simpleLineBean);
        }
        if (!TextUtils.isEmpty(order.getOrderCancelReason()) && order.isCancelOrder()) {
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                    getTicketString(R.string.che_dan_bei_zhu_b) + order.getOrderCancelReason(), false);
            customerOrderBean.addLineBean(simpleLineBean);
        }
        customerOrderBean.addLineStr();
        PrintColumnModel printColumnModel = PrintHelps.getColumnModel(template,
                new String[]{"goodsName", "goodsNumber", "goodsAmt"});
        AbstractLineBean columnBean = PrintHelps.getColumnBean(template, printColumnModel,
                new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count), getTicketString(R.string.amount)});
        customerOrderBean.addLineBean(columnBean);

        for (OrderProductModel orderProduct : order.getDetailList()) {
            // The operator line is taken from the first detail, before its printable check. Dishes
            // added through the FyMinApp channel show the guest self-order label, and others the
            // raw cashier id.
            if (cashierBean == null) {
                String cashierStr = "";
                if(DataConstants.ChannelType.FyMinApp.contains(orderProduct.getAddDishChannel())){
                    cashierStr = getTicketString(R.string.cao_zuo_ren_bgu_ke_zi_zhu_xia_dan);
                }else {
                    cashierStr = getTicketString(R.string.cao_zuo_ren_b)+ order.getCashierId();
                }
                cashierBean = new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT,
                        cashierStr);
            }
            if (!orderProduct.isCanPrint()) {
                XLog.i(orderProduct.getGoodsNameMainLanguage() + "   商品不支持打印，不进行打印 ！！！");
                continue;
            }
            addCustomProduct(template, printColumnModel, customerOrderBean, orderProduct, orderMemoArr);
            hasCanPrintProduct = true;
        }

        if (!hasCanPrintProduct) {
            XLog.i("   没有商品不支持打印，不进行打印客单 ！！！");
            return;
        }

        customerOrderBean.addLineStr();
        // Total amount from the order's goods discount amount, shown unless the template hides
        // totalAmt.
        if (template.getTextSize("totalAmt") != TicketTextSize.HIDE) {
            String amt = StringHelp.formatSymbolMoneyFen(order.getGoodsDisAmt());
            customerOrderBean.addLineBean(PrintHelps.getDoubleColum(template, "totalAmt", "totalAmt",
                    getTicketString(R.string.order_print_total_amt), amt));
            customerOrderBean.addLineStr();
        }

        String printTitle = getTicketString(R.string.order_print_title_customer);

        String openTm = "";
        DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(order.getTableTalvatiaId());
        if (deskInfo != null) {
            openTm = getTicketString(R.string.kai_tai_shi_jian_b_1) + deskInfo.getOpenTm();
            simpleLineBean = new SimpleLineBean(template.getTextSize("openTableTm"), TicketAlign.LEFT,
                    openTm);
            customerOrderBean.addLineBean(simpleLineBean);
        }
        simpleLineBean = new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT,
                getTicketString(R.string.xia_dan_shi_jian_b_2) + order.getRecUpdTm());
        customerOrderBean.addLineBean(simpleLineBean);

        customerOrderBean.addLineBean(cashierBean);
        simpleLineBean = new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, printTitle);
        // The customer title goes in at position 1, after the logo when one was added, otherwise
        // after the shop name.
        customerOrderBean.insertLineBean(1, simpleLineBean);
        customerOrderBean.setPrintType("02");
        customerOrderBean.setActionId(order.getActionId());
        SSDeviceManager.getInstance().getTicketTask().execute(customerOrderBean);
    }

    /**
     * Adds one dish row and recurses into package children. Deleted dishes get the refund prefix
     * and children get "-". Children receive a null memo array, so no order memo is merged into
     * their lines.
     */
    private void addCustomProduct(BaseTemplate template, PrintColumnModel printColumnModel,
                                  TicketPrintBean customerOrderBean, OrderProductModel orderProduct,
                                  String[] orderMemoArr) {
        String unitStr = (!TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "/" + orderProduct.getStockZhUnit() : "");

        String prefix = "";
        if (orderProduct.isDelete()) {
            prefix = getTicketString(R.string.tui_2);
        } else if (orderProduct.isPckProduct()) {
            prefix += "-";
        }

        AbstractLineBean lineBean = PrintHelps.getColumnBean(template, printColumnModel,
                new String[]{
                        prefix + orderProduct.getProductSpecNameMainLanguage().replaceAll("[\\r\\n]", ""),
                        "X" + StringHelp.formatDoubleCount(Double.valueOf(orderProduct.getGoodsNumber())) + unitStr,
                        StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())
                });
        if (lineBean != null) {
            lineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            customerOrderBean.addLineBean(lineBean);
        }

        if (orderProduct.isPackage()) {//套餐处理
            for (OrderProductModel packageSonPrint : orderProduct.getPackageDetailList()) {
                // When Build.MANUFACTURER equals the fixed string checked here, the blank line
                // before each child is left out and a debug log is written instead.
                if ("SUNMI".equals(Build.MANUFACTURER)) {
                    XLog.d("sunmi print");
                } else {
                    customerOrderBean.addEmptyLine();
                }
                addCustomProduct(template, printColumnModel, customerOrderBean, packageSonPrint, null);
            }
        }

        // A customer memo replaces the dish memo line when both exist. The chosen line takes the
        // template's dishUserMemo size.
        SimpleLineBean productLineBean = null;
        if (orderProduct.getDishCashierMemo().length() > 0) {
            StringBuilder sb = new StringBuilder(orderProduct.getDishCashierMemo());
            if (orderMemoArr != null) {
                for (String memo : orderMemoArr) {
                    if (!sb.toString().contains(memo)) {
                        sb.append(",");
                        sb.append(memo);
                    }
                }
            }
            productLineBean = new SimpleLineBean(TicketAlign.LEFT,
                    getTicketString(R.string.bei_zhu_b_15) + orderProduct.getDishCashierMemo() + "]", false);
        } else
            productLineBean = null;

        if (orderProduct.getDishUserMemo().length() > 0) {
            productLineBean = new SimpleLineBean(TicketAlign.LEFT,
                    getTicketString(R.string.gu_ke_bei_zhu_b_1) + orderProduct.getDishUserMemo() + "]");
        }

        if (productLineBean != null) {
            productLineBean.textSize = template.getTextSize("dishUserMemo");
            customerOrderBean.addLineBean(productLineBean);
        }

        // A blank line follows each non-child dish, except on the device maker matched above.
        if (!orderProduct.isPckProduct()) {
            if ("SUNMI".equals(Build.MANUFACTURER)) {
                XLog.d("sunmi print");
            } else {
                customerOrderBean.addEmptyLine();
            }
        }
    }

    /**
     * Tickets for one dish. printType 2 builds a refund dish ticket with template "04" and "-"
     * counts; any other value uses template "06" with "x". Kitchen lines go through addBackPrint,
     * and a local customer copy prints only for heavy-order refunds.
     */
    public void printOrderProduct(int printType, OrderModel order, OrderProductModel orderProduct) {
        // In the desk project only POS devices print. The state of the dish is then checked:
        // heavy-order dishes not yet printable are skipped.
        if (LMAppConfig.isDeskProject() && !CustomApplicaiton.isPosDevice) {
            XLog.d("点餐宝 非pos设备不打印 ");
            return;
        }

        if (orderProduct == null || order == null) {
            return;
        }

        if (order.isHeavyOrder()&&!orderProduct.isCanPrint()) {
            XLog.i(orderProduct.getGoodsNameMainLanguage() + " 不打印  "+orderProduct.isBefourPay());
            return;
        }

        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("02");
        BaseTemplate printProductTemplate;
        String opsignal;
        boolean isCancelTicket = false;
        if (printType == 2) {//退菜单
            printProductTemplate = PrintTemplateManager.getTemplast().getTemplate("04");
            opsignal = "-";
            isCancelTicket = true;
        } else {//点餐单
            printProductTemplate = PrintTemplateManager.getTemplast().getTemplate("06");
            opsignal = "x";
        }

        boolean isHeavyOrder = order.isHeavyOrder();
        StringBuilder orderMenoStr = getOrderMenoSb(order);
        String[] orderMemoArr = null;
        if (!TextUtils.isEmpty(orderMenoStr)) {
            orderMemoArr = orderMenoStr.toString().split(",");
        }
        TicketPrintBean customerOrderBean = new TicketPrintBean();
        customerOrderBean.setPrintCount(1);
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            customerOrderBean.addLineBean(getTicketImageBean());
        }
        String shopName = LoginCtrl.getInstance().getUserModel().getShopName();
        customerOrderBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, shopName));
        customerOrderBean.addLineStr();
        // 订单号
        addOrderNo(template, order, customerOrderBean);
        addOrdeNoAndGuests(template, order, customerOrderBean);
        customerOrderBean.addLineStr();

        // Kitchen header line: table and guests for heavy orders, "#" plus meal code for light
        // ones.
        AbstractLineBean tableBean;
        if (isHeavyOrder) {
            String guestsCountStr = getTicketString(R.string.order_print_guests_count) + order.getGuestsCount() + getTicketString(R.string.day_order_people_unit);
            tableBean = PrintHelps.getDoubleColumNotByWeight(printProductTemplate, "tableName", "guestsCount",
                    getTicketString(R.string.zhuo_tai_b_1) + order.getDeskName(), guestsCountStr);
        } else {
            tableBean = new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.CENTER, "#" + order.getMealCodeStr());
        }

        SimpleLineBean productLine = null;
        SimpleLineBean addLineBean = new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT,
                getTicketString(R.string.order_print_crt_time) + StringHelp.currentDateAndTime());

        // Dishes entered from a pad get a suffix on the operator text.
        String pdaOrder = "";
        if (orderProduct.isOprByPad()) {
            pdaOrder = getTicketString(R.string.dian_can_bao_3);
        }
        String cashierStr = getTicketString(R.string.order_print_opera_people)
                + getCashierName(order.getCashierId()) + pdaOrder;

        PrintColumnModel printColumnModel = PrintHelps.getColumnModel(template,
                new String[]{"goodsName", "goodsNumber", "goodsAmt"});
        AbstractLineBean columnBean = PrintHelps.getColumnBean(template, printColumnModel,
                new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count), getTicketString(R.string.amount)});
        customerOrderBean.addLineBean(columnBean);

        TicketTextSize userMemoTicketSize = template.getTextSize("dishUserMemo");

        TicketTextSize dishNameSize = printProductTemplate.getTextSize("goodsName");
        TicketTextSize dishCountSize = printProductTemplate.getTextSize("goodsNumber");
        TicketTextSize dishUserMemoSize = printProductTemplate.getTextSize("userMemo");
        TicketTextSize dishUserMemSize = printProductTemplate.getTextSize("dishUserMemo");
        TicketTextSize cateReasonSize = printProductTemplate.getTextSize("dishCancelReason");
        TicketTextSize groupNameSize = printProductTemplate.getTextSize("invoiceName");
        boolean isShowUnitPrice = printProductTemplate.getField("goodsUnitPrice").show;

        String priceTitle = isShowUnitPrice ? getTicketString(R.string.dan_jia_12) : "";

        AbstractLineBean orderLineModel = PrintHelps.getDoubleColum(printProductTemplate,
                dishNameSize, dishCountSize, getTicketString(R.string.cai_pin), priceTitle + getTicketString(R.string.count));

        if (orderLineModel != null)
            orderLineModel.textSize = TicketTextSize.FONT_SIZE_NORMAL;

        String unitStr;
        AbstractLineBean productLineHomePc1;
        // Two operator lines: a plain one for the customer refund copy, and an
        // order-number-plus-operator line for kitchen footers.
        SimpleLineBean productLineHomePc = new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, cashierStr);
        productLineHomePc1 = PrintHelps.getDoubleColum(printProductTemplate,
                "orderNo", "cashierId", getTicketString(R.string.history_order_item_order_no) + order.getOrderNo(),
                cashierStr);

        unitStr = (!TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "/" + orderProduct.getStockZhUnit() : "");

        String ticketNumStr;
        String dishProductNameStr;
        String freeTick = ConstHelps.getFreeProductTag(orderProduct);
        dishProductNameStr = TextUtils.isEmpty(freeTick) ? "" : freeTick;
        dishProductNameStr +=   orderProduct.getProductSpecNameMainLanguage().replaceAll("[\\r\\n]", "");
        ticketNumStr = opsignal + StringHelp.formatDoubleCount(Double.valueOf(orderProduct.getGoodsNumber())) + unitStr;

        // Customer row for the dish itself, with free tag, name, signed count and amount.
        AbstractLineBean columnBean1 = PrintHelps.getColumnBean(template, printColumnModel,
                new String[]{dishProductNameStr, ticketNumStr, StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())});
        columnBean1.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
        customerOrderBean.addLineBean(columnBean1);
        List<OrderProductModel> productList = new ArrayList<>();
        productList.add(orderProduct);
        if (orderProduct.isPackage()) {
            productList.addAll(orderProduct.getPackageDetailList());
        }

        HashMap<String, PrintDeviceModel> printDeviceMap = TicketHelps.getPrintDeviceMap(order);
        HashMap<String, NetTicketBean> netTicketBeanHashMap = new HashMap<String, NetTicketBean>(printDeviceMap.size());
        String dishIsHurry = "";
        // The heading for order-dish prints depends on the hurry state: "2" gives the order-dish
        // title and a hurry prefix on names, anything else gives the hurry title. Refund prints
        // use the refund title.
        boolean isBatch = "2".equals(orderProduct.getDishHasHurried());
        boolean isOrderDish = printType == 1;
        if (isOrderDish) {
            dishIsHurry = isBatch ? getTicketString(R.string.order_print_order_dish)
                    : getTicketString(R.string.order_print_ticket_hurry);
        } else {
            dishIsHurry = getTicketString(R.string.order_print_ticket_refund);
        }


        SimpleLineBean orderUserMemoSimpleLineModel = null;
        SimpleLineBean printOrderUserMemoSimpleLineModel = null;
        if (!TextUtils.isEmpty(orderMenoStr)) {
            orderUserMemoSimpleLineModel = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT,
                    getTicketString(R.string.order_print_user_memo) + orderMenoStr, false);
            printOrderUserMemoSimpleLineModel = new SimpleLineBean(printProductTemplate.getTextSize("userMemo"),
                    TicketAlign.LEFT,
                    getTicketString(R.string.order_print_user_memo) + orderMenoStr, false);
            customerOrderBean.addLineBean(orderUserMemoSimpleLineModel);
        }
        String cateReason;
        TicketTextSize isShowGroupNameSize = printProductTemplate.getTextSize("isShowGroupName");
        SimpleLineBean productLine1 = null;
        SimpleLineBean productLineBean = null;
        int size = productList.size();
        SimpleLineBean cancelReasonBean = null;
        for (int i = 0; i < size; i++) {
            OrderProductModel productModel = productList.get(i);
            if (!productModel.isPckProduct()) {
                // Order-dish memos. productLine (dish memo, kitchen size) and productLineBean
                // (dish memo merged with order memo parts) go to addBackPrint. productLine1 is the
                // customer version, replaced by the customer memo when one exists.
                if (isOrderDish) {//点菜单
                    if (productModel.getDishCashierMemo().length() > 0) {
                        StringBuilder sb = getProductOrderMemo(productModel.getDishCashierMemo(), orderMemoArr);
                        productLine = new SimpleLineBean(dishUserMemSize, TicketAlign.LEFT,
                                getTicketString(R.string.bei_zhu_b_7) + productModel.getDishCashierMemo() + "]", false);
                        productLine1 = new SimpleLineBean(TicketAlign.LEFT,
                                getTicketString(R.string.bei_zhu_b_7) + productModel.getDishCashierMemo() + "]", false);
                        productLineBean = new SimpleLineBean(dishUserMemSize,
                                TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + sb + "]", false);
                    } else if (!TextUtils.isEmpty(orderMenoStr)) {
                        productLine1 = null;
                        productLine = null;
                        productLineBean = new SimpleLineBean(dishUserMemoSize, TicketAlign.LEFT,
                                getTicketString(R.string.bei_zhu_b_7) + orderMenoStr + "]", false);
                    } else {
                        productLine = null;
                        productLine1 = null;
                        productLineBean = null;
                    }

                    if (productModel.getDishUserMemo().length() > 0) {
                        productLine1 = new SimpleLineBean(dishUserMemoSize, TicketAlign.LEFT,
                                getTicketString(R.string.gu_ke_bei_zhu_b) + productModel.getDishUserMemo() + "]");
                    }
                    if (productLine1 != null) {
                        productLine1.textSize = userMemoTicketSize;
                        customerOrderBean.addLineBean(productLine1);
                    }

                } else {
                    // Refund prints use the parent dish's cancel reason for the parent and every
                    // package child. The line is added to the customer copy and passed on to
                    // kitchen tickets.
                    cateReason = getTicketString(R.string.tui_cai_yuan_yin_b)
                            + orderProduct.getDishCancelReason() + "]";
                    cancelReasonBean = new SimpleLineBean(template.getTextSize("dishCancelReason"),
                            TicketAlign.LEFT, cateReason);
                    customerOrderBean.addLineBean(cancelReasonBean);
                }
            }

            // Package parents get no kitchen line; their children follow in the list.
            if (productModel.isPackage()) {
                continue;
            }

            if(cancelReasonBean!=null)
            cancelReasonBean.textSize =cateReasonSize;

            ProductModel productInfo = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
            unitStr = (!TextUtils.isEmpty(productModel.getStockZhUnit()) ? "/" + productModel.getStockZhUnit() : "");
            dishProductNameStr = "";
            if (isOrderDish && isBatch)
                dishProductNameStr += getTicketString(R.string.jiao);

            dishProductNameStr += productModel.isPckProduct() ? getTicketString(R.string.tao) : "";

            freeTick = ConstHelps.getFreeProductTag(productModel);
            if (!TextUtils.isEmpty(freeTick)) dishProductNameStr = freeTick + dishProductNameStr;

            ticketNumStr = productModel.isWeighNoConfirm()
                    ? getTicketString(R.string.cheng)
                    : opsignal + StringHelp.formatDoubleCount(Double.valueOf(productModel.getGoodsNumber())) + unitStr;

            // The unit price is shown only when the kitchen template enables it and the line is
            // not a package child.
            String totalPriceStr = isShowUnitPrice && !productModel.isPckProduct() ? StringHelp.formatSymbolMoneyFen(productModel.getCashierDisPrice()) : "";
            AbstractLineBean columnBean2 = PrintHelps.getDoubleColum(printProductTemplate,
                    dishNameSize, dishCountSize, dishProductNameStr + productModel.getProductSpecNameMainLanguage().replaceAll("[\\r\\n]", ""),
                    totalPriceStr + " " + ticketNumStr, false, false);
            if (columnBean2 == null) {
                continue;
            }
            columnBean2.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            columnBean2.infoId = String.valueOf(productModel.getDetailNo());

            // Passes i and the list size so shared tickets get separators between items. The
            // non-null cancel-reason line on refunds also makes split copies show "-1".
            addBackPrint(printProductTemplate, order, isShowGroupNameSize, groupNameSize, i, size, printType,
                    dishIsHurry, productInfo, productModel, printDeviceMap, netTicketBeanHashMap, columnBean2,
                    tableBean, orderLineModel, productLine, productLineBean, printOrderUserMemoSimpleLineModel,
                    cancelReasonBean);

        }

        // Refund customer copy for heavy orders: separator, time and operator, the refund title at
        // position 1, then local print.
        if (isCancelTicket && isHeavyOrder && !isOrderDish) {//退菜单
            customerOrderBean.addLineStr();
            String printTitle = getTicketString(R.string.order_print_title_refund);
            customerOrderBean.addLineBean(addLineBean);
            customerOrderBean.addLineBean(productLineHomePc);
            customerOrderBean.setPrintType(template.getType());

            SimpleLineBean keyModel = new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER,
                    printTitle);
            customerOrderBean.insertLineBean(1, keyModel);
            customerOrderBean.setActionId(order.getActionId());
            SSDeviceManager.getInstance().getTicketTask().execute(customerOrderBean);
        }

        // Pauses the calling thread for 100 ms between the local customer copy and the network
        // kitchen tickets. An interrupt is only logged.
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the desk project, each printer's tickets get the order and operator line, the
        // time at kitchen size, the printer name and the print type, and are then sent.
        if (!LMAppConfig.isDeskProject() && !netTicketBeanHashMap.isEmpty()) {//网络打印
            addLineBean.textSize = printProductTemplate.getTextSize("crtTm");
            for (NetTicketBean netTicketBean : netTicketBeanHashMap.values()) {
                for (TicketPrintBean ticketBean : netTicketBean.beans.values()) {
                    ticketBean.addLineStr();
                    ticketBean.addLineBean(productLineHomePc1);
                    ticketBean.addLineBean(addLineBean);
                    addPrintEnd(ticketBean, printProductTemplate, netTicketBean.printId);
                    ticketBean.setPrintType(printProductTemplate.getType());
                }
                SSDeviceManager.getInstance().printNetTicket(netTicketBean);
            }
        }

    }

    //----------------------------打印税费详情---------------------
    private void printTaxFeeDetail(LinkedList<AbstractLineBean> lineBeans, TicketPrintBean printBean, PrintField basePrintField, OrderModel orderModel) {
        int[] colum = new int[]{75, 25};
        TicketAlign[] alignLeft = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
        if (orderModel.getOrderTaxInfoMap().isEmpty()) {
            //没有税费则不打印
            return;
        }
        List<OrderTaxInfoModel> taxModelList = new ArrayList<>(orderModel.getOrderTaxInfoMap().values());
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel.isJapan()) {
            //日本：每个税率打印两行，不含税金额和税额
            lineBeans.add(printBean.getLineBean(getTicketString(R.string.tax_fee_list)));
            for (OrderTaxInfoModel taxInfoModel : taxModelList) {
                long feeAmt = 0;
                if (taxInfoModel.isTaxOut()) {
                    feeAmt = taxInfoModel.getPreTaxAmt();
                } else {
                    feeAmt = taxInfoModel.getAfterTaxAmt();
                }
                String textRateT = "[" + StringHelp.formatDoubleCount(taxInfoModel.getTaxRate()) + "%" + ConstHelps.getTaxFreeTypePrintStr(taxInfoModel.getTaxType()) + "]" + I18nUtils.getString(R.string.bu_han_shui);
                String textRateTValue = StringHelp.formatSymbolMoneyFen(feeAmt);
                String textTax = "[" + StringHelp.formatDoubleCount(taxInfoModel.getTaxRate()) + "%" + ConstHelps.getTaxFreeTypePrintStr(taxInfoModel.getTaxType()) + "]" + I18nUtils.getString(R.string.shui_2);
                String textTaxValue = StringHelp.formatSymbolMoneyFen(taxInfoModel.getTaxAmount());
                lineBeans.add(new ColumnLineBean(basePrintField.printTextSize, new String[]{textRateT, textRateTValue},
                        alignLeft, colum));
                lineBeans.add(new ColumnLineBean(basePrintField.printTextSize, new String[]{textTax, textTaxValue},
                        alignLeft, colum));

            }
        } else if (userModel.isUSA()) {
            //税种名称(税率) 税额
            for (OrderTaxInfoModel taxInfoModel : taxModelList) {
                String taxVal = taxInfoModel.getTaxTypeName() + "(" + StringHelp.formatDoubleCount(taxInfoModel.getTaxRate()) + "%)";
                lineBeans.add(new ColumnLineBean(basePrintField.printTextSize, new String[]{taxVal,
                        StringHelp.formatSymbolMoneyFen(taxInfoModel.getTaxAmount())}, alignLeft, colum));
            }
        } else {
            //每个税一行：[税率免税类型]税种名称 税额
            for (OrderTaxInfoModel taxInfoModel : taxModelList) {
                String textRateT = "[" + StringHelp.formatDoubleCount(taxInfoModel.getTaxRate()) + "%" + ConstHelps.getTaxFreeTypePrintStr(taxInfoModel.getTaxType()) + "]" + taxInfoModel.getTaxTypeName();
                String textRateTValue = StringHelp.formatSymbolMoneyFen(taxInfoModel.getTaxAmount());
                lineBeans.add(new ColumnLineBean(basePrintField.printTextSize, new String[]{textRateT, textRateTValue},
                        alignLeft, colum));
            }
        }
    }

    /**
     * 获取当前收银员名称
     */
    private String getCurrentCashierName() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        String name = DeskActionWorkManager.getInstance().getDishCashierName(userModel.getCashierId());
        return name;
    }

    /**
     * 打印会员储值单
     */
    public void printRechargeInfo(RechargeModel printInfo) {
        if (printInfo == null) {
            return;
        }
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, getTicketString(R.string.vip_print_once_more)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("invoiceName"),
                TicketAlign.CENTER, getTicketString(R.string.vip_print_recharge_ticket)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();
        if (!TextUtils.isEmpty(printInfo.getPhone())) {
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("phone"), TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_3)
                    + StringHelp.keepPhoneScreat(printInfo.getPhone(), true)));
        }
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberName"), TicketAlign.LEFT,
                getTicketString(R.string.hui_yuan_ming_cheng_b) + printInfo.getUserName()));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("shopName"), TicketAlign.LEFT, getTicketString(R.string.chong_zhi_men_dian_b)
                + LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("rechargeAmt"), TicketAlign.LEFT, getTicketString(R.string.chong_zhi_jin_e_b_1)
                + StringHelp.formatSymbolMoneyFen(printInfo.getChargeAmt())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("donationAmt"), TicketAlign.LEFT, getTicketString(R.string.zeng_song_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(printInfo.getFreeAmt())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("donationPoint"), TicketAlign.LEFT, getTicketString(R.string.zeng_song_ji_fen_b_1) + printInfo.getFreeFoint()));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("currBalance"), TicketAlign.LEFT,
                getTicketString(R.string.dang_qian_yu_e_b) + StringHelp.formatSymbolMoneyFen(printInfo.getBalance())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("rechargeTime"), TicketAlign.LEFT, getTicketString(R.string.chong_zhi_shi_jian_b) + printInfo.getPayTimeStr()));
        // Two localized scan-direction words in the pay type text are replaced by the plain pay
        // word.
        String payTypeStr = printInfo.getPayTypeStr();
        if (!TextUtils.isEmpty(payTypeStr)) {
            payTypeStr = payTypeStr.replace(getTicketString(R.string.bei_sao), getTicketString(R.string.pay));
            payTypeStr = payTypeStr.replace(getTicketString(R.string.zhu_sao), getTicketString(R.string.pay));
        }
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("payType"), TicketAlign.LEFT, getTicketString(R.string.zhi_fu_fang_shi_b_3) + payTypeStr));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("promoter"), TicketAlign.LEFT, getTicketString(R.string.tui_guang_yuan_b) + printInfo.getPromoterNameTxt()));
        printBean.setPrintType(baseTemplate.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 打印会员储值单
     */
    public void printRechargeInfo(RechargePrintModel printInfo) {
        if (printInfo == null) {
            return;
        }
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(SSAppConfig.getTicketConfig().getVipChargePrintCount());
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("invoiceName"),
                TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberName"), TicketAlign.LEFT,
                getTicketString(R.string.hui_yuan_ming_cheng_b) + printInfo.name));
        if (!TextUtils.isEmpty(printInfo.cardNo)) {
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberCard"), TicketAlign.LEFT,
                    getTicketString(R.string.hui_yuan_shi_ti_ka_hao_b) + printInfo.cardNo));
        }
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("phone"), TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(printInfo.phone, true)));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("shopName"), TicketAlign.LEFT, ConfigResHelper
                .getString(R.string.vip_recharge_shop) + ":" + printInfo.shop));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("rechargeAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_amt)
                + ":" + StringHelp.formatSymbolMoneyFen(printInfo.charge)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("donationAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_amt)
                + ":" + StringHelp.formatSymbolMoneyFen(printInfo.free)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("donationPoint"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_point) + ":" + printInfo.freePoint));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("currBalance"), TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_current_blance) + ":" + StringHelp.formatSymbolMoneyFen(printInfo.curMoney)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("rechargeTime"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time)
                + ":" + printInfo.time));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("payType"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":"
                + ConstHelps.getPayTypeStr(printInfo.payType)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("promoter"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_promoter) + ":"
                + printInfo.getPromoter()));
        printBean.setPrintType(baseTemplate.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 打印积分调整
     */
    public void printPointEditInfo(MemberInfoModel memberInfoModel, long points, String reason) {
        if (memberInfoModel == null) {
            return;
        }
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("13");
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(SSAppConfig.getTicketConfig().getVipPointPrintCount());// 打印联数
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, getTicketString(R.string.hui_yuan_fji_fen_dan)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("cashierId"), TicketAlign.LEFT, getTicketString(R.string.shift_change_cashier) + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("printTime"), TicketAlign.LEFT, getTicketString(R.string.order_print_crt_time) + StringHelp.currentDateAndTime()));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberName"), TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ming_cheng_b) + memberInfoModel.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("phone"), TicketAlign.LEFT, getTicketString(R.string.hui_yuan_shou_ji_b) + StringHelp.keepPhoneScreat(memberInfoModel.getPhone(), true)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberCard"), TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ka_hao_b) + memberInfoModel.getCardNum()));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("editPoint"), TicketAlign.LEFT, getTicketString(R.string.ben_ci_diao_zheng_ji_fen_b) + (points - memberInfoModel.getTotalPoint())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("oldPoint"), TicketAlign.LEFT, getTicketString(R.string.diao_zheng_qian_ji_fen_b) + memberInfoModel.getTotalPoint()));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("editPoint"), TicketAlign.LEFT, getTicketString(R.string.diao_zheng_hou_ji_fen_b) + points));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("editReason"), TicketAlign.LEFT, getTicketString(R.string.diao_zheng_yuan_yin_b_1) + reason));
        printBean.setPrintType(baseTemplate.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 打印转台单,打印新台单
     */
    public void printChangeDeskTicket(String orgTbName, OrderModel orderModel) {
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (orderModel == null) {
            return;
        }
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("08");
        boolean isPrintFullName = SSAppConfig.getTicketConfig().isPrintBackOrderFullName();
        boolean isPrintMainUnit = baseTemplate.getTextSize("goodsUnitPrice") != TicketTextSize.HIDE;
        TicketTextSize dishSize = baseTemplate.getTextSize("goodsName");
        TicketTextSize dishCntSize = baseTemplate.getTextSize("goodsNumber");
        TicketTextSize dishCookMemoSize = baseTemplate.getTextSize("dishUserMemo");
        TicketTextSize dishCookUserMemoSize = baseTemplate.getTextSize("userMemo");
        TicketTextSize orderMemoSize = baseTemplate.getTextSize("dishUserMemo");
        SimpleLineBean orderMeno = null;
        StringBuilder orderMemoSb = getOrderMenoSb(orderModel);
        if (!TextUtils.isEmpty(orderMemoSb)) {
            orderMeno = new SimpleLineBean(baseTemplate.getTextSize("userMemo"), TicketAlign.LEFT, getTicketString(R
                    .string.order_print_user_memo) + orderMemoSb, false);
        }
        // Finished and deleted dishes are removed from the order's own detail list through its
        // iterator, so the caller's model is shorter afterwards.
        List<OrderProductModel> tmpList = orderModel.getDetailList();
        Iterator<OrderProductModel> iterator = tmpList.iterator();
        //菜品列表，先将当前的菜品列表放进来
        List<OrderProductModel> dishSourceList = new ArrayList<>(tmpList.size() + 10);
        while (iterator.hasNext()) {
            OrderProductModel dishDetailsModel = iterator.next();
            if (dishDetailsModel.isFinshStateDish() || dishDetailsModel.isDelete()) {
                //从订单明细中移除已完成或已删除的菜品
                iterator.remove();
            }
            dishSourceList.add(dishDetailsModel);
            if (dishDetailsModel.isPackage()) {
                //将套餐明细加入到套餐列表
                dishSourceList.addAll(dishDetailsModel.getPackageDetailList());
            }
        }
        HashMap<String, PrintDeviceModel> deviceMap = TicketHelps.getPrintDeviceMap(orderModel);
        //打印机为空，则直接退出
        if (deviceMap.isEmpty()) {
            return;
        }
        Collection<PrintDeviceModel> deviceValues = deviceMap.values();
        TicketPrintBean printBean;
        for (PrintDeviceModel dishPrintDeviceModel : deviceValues) {
            printBean = new TicketPrintBean();
            printBean.setWidth(SettingConst.TicketWidth.WIDTH_80);//打印宽度80

            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.turntable_ticket)));
            printBean.addLineStr();

            //原台和新台
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("orgTableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_original_table_name) + orgTbName));
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("tableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_new_table_name) + orderModel.getDeskName()));
            //打印人数
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("guestsCount"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_guests_count) + orderModel.getGuestsCount()));
            //打印订单备注
            if (orderMeno != null) {
                printBean.addLineBean(orderMeno);
            }
            printBean.addLineStr();
            //产品列表
            if (tmpList != null && tmpList.size() > 0) {
                // For each printer, only dishes routed to it by goods id are listed. Each shows
                // name tags, a unit price unless it is a package child or the template hides
                // prices, and the count or a weigh label.
                for (OrderProductModel dishModel : tmpList) {
                    if (!hasGoodPrintDevice(dishModel.getGoodsId(), dishPrintDeviceModel)) {
                        continue;
                    }
                    String strSpec = "";
                    if (!TextUtils.isEmpty(dishModel.getStockZhUnit())) {
                        strSpec = "/" + dishModel.getStockZhUnit();
                    }
                    String dishTag = "";
                    if (dishModel.isPckProduct()) {
                        if (isPrintFullName) {
                            dishTag += "[" + dishModel.getPackageName() + "]";
                        } else {
                            dishTag += "[" + ConfigResHelper.getString(R.string.order_print_tag_tao) + "]";
                        }
                    }
                    String freeProductTag = ConstHelps.getFreeProductTag(dishModel);
                    if (!TextUtils.isEmpty(freeProductTag) && !dishModel.isPckProduct()) {
                        //赠送的菜品给标记
                        dishTag += freeProductTag + dishTag;
                    }
                    String strCrtTm = "";
                    if (dishModel.isWeighNoConfirm()) {
                        //称重未确认的菜品不显示数量
                        strCrtTm = "(" + ConfigResHelper.getString(R.string.order_print_tag_weight) + ")";
                    } else {
                        strCrtTm = "X" + StringHelp.formatDoubleCount(dishModel
                                .getGoodsNumber()) + strSpec;
                    }
                    String strPrice = "";
                    if (isPrintMainUnit && !dishModel.isPckProduct()) {
                        //套餐不显示单价
                        strPrice = StringHelp.formatSymbolMoneyFen(dishModel.getCashierDisPrice());
                    }
                    String dishName = dishTag + dishModel.getProductSpecNameMainLanguage();
                    printBean.addLineBean(PrintHelps.getDoubleColum(baseTemplate, dishSize, dishCntSize, dishName,
                            strPrice + " " + strCrtTm, false, false));

                    // Non-child dishes also get the customer memo line, sized by the template's
                    // dishUserMemo, followed by the sales memo line.
                    if (!dishModel.isPckProduct()) {
                        SimpleLineBean dishMemo = null;
                        if (dishModel.getDishCashierMemo().length() > 0) {
                            StringBuilder tmp = getProductOrderMemo(dishModel.getDishCashierMemo(), null);
                            String tmpString = "[" + ConfigResHelper.getString(R.string.order_print_sale_memo) + tmp +
                                    "]";
                            dishMemo = new SimpleLineBean(dishCookMemoSize, TicketAlign.LEFT, tmpString, false);
                        }
                        SimpleLineBean cookMemo = null;
                        if (dishModel.getDishUserMemo().length() > 0) {
                            cookMemo = new SimpleLineBean(dishCookUserMemoSize, TicketAlign.LEFT, "[" +
                                    ConfigResHelper.getString(R.string.order_print_guests_remark) + ":" + dishModel
                                    .getDishUserMemo() + "]");
                        }
                        if (cookMemo != null) {
                            cookMemo.textSize = orderMemoSize;
                            printBean.addLineBean(cookMemo);
                        }
                        if (dishMemo != null) {
                            printBean.addLineBean(dishMemo);
                        }
                    }
                }
                printBean.addLineStr();
            }
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("orderNo"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + orderModel.getOrderNo()));
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("cashierId"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.print_operator) + ":" + getCashierName(orderModel.getCashierId())));
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("crtTm"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.operation_time) + ":" + orderModel.getRecUpdTm()));
            printBean.setPrintType(baseTemplate.getType());
            printBean.setActionId(orderModel.getActionId());
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(dishPrintDeviceModel.getUUID(), printBean));
        }
    }

    /**
     * A printer with an empty goods list prints all goods. Otherwise the goods id must appear in
     * the list as its decimal string, for example "1024".
     */
    private boolean hasGoodPrintDevice(long goodsId, PrintDeviceModel printDeviceModel) {
        String goodsIDStr = "" + goodsId;
        // 为空表示打印全部商品
        if (printDeviceModel.getGoodsList().isEmpty()) {
            return true;
        } else if (printDeviceModel.getGoodsList().contains(goodsIDStr)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取商品项可以使用的打印机列表，未属于任何打印分组的商品均打印
     */
    public static List<PrintDeviceModel> getPrintDeviceList(OrderProductModel productOrderModel,
                                                            ProductModel dishesModel, Map<String, PrintDeviceModel> printDeviceMap) {
        List<PrintDeviceModel> printDeviceList = new ArrayList<>(printDeviceMap.size());
        String goodsIDStr = "" + productOrderModel.getGoodsId();
        for (PrintDeviceModel printDeviceModel : printDeviceMap.values()) {
            if (printDeviceModel.isTypeBindPrinter()) {
                if (printDeviceModel.isProductTypePrint(dishesModel, productOrderModel)) {
                    printDeviceList.add(printDeviceModel);
                }
            } else {
                if (printDeviceModel.getGoodsList().isEmpty()) {
                    // 为空表示打印全部商品
                    printDeviceList.add(printDeviceModel);
                } else if (productOrderModel.isPackage() && printDeviceModel.isCutOrder()
                        && productOrderModel.packageGoodsIdList.size() > 0) {
                    // 分单打印，套餐需要判断下子菜是否是属于该打印设备打印
                    for (String packageGoodsID : productOrderModel.packageGoodsIdList) {
                        if (printDeviceModel.getGoodsList().contains(packageGoodsID)) {
                            printDeviceList.add(printDeviceModel);
                            break;
                        }
                    }
                } else if (printDeviceModel.getGoodsList().contains(goodsIDStr)) {
                    printDeviceList.add(printDeviceModel);
                }
            }
        }
        return printDeviceList;
    }

    /**
     * Finds the ticket stored for this printer under (templateType, detailIndex), creating the
     * printer's NetTicketBean and the ticket if missing. New tickets get the given id as action
     * id, and print type "05" when templateType is 1, otherwise "04".
     */
    private TicketPrintBean getTicketPrintBean(long actionId, int templateType, long detailIndex, String netPrinterID, HashMap<String,
            NetTicketBean> netPrinterMap) {
        NetTicketBean netTicketBean = netPrinterMap.get(netPrinterID);
        TicketPrintBean ticketPrintBean = null;
        if (netTicketBean != null) {
            ticketPrintBean = netTicketBean.get(templateType, detailIndex);
        } else {
            netTicketBean = new NetTicketBean();
            netTicketBean.printId = netPrinterID;
            netPrinterMap.put(netTicketBean.printId, netTicketBean);
        }
        if (ticketPrintBean == null) {
            ticketPrintBean = new TicketPrintBean();
            ticketPrintBean.setActionId("" + actionId);
            ticketPrintBean.setPrintType(1 == templateType ? "05" : "04");
            netTicketBean.put(templateType, detailIndex, ticketPrintBean);
        }
        return ticketPrintBean;
    }

    /**
     * Test ticket body: device serial, the host when given, and the print time.
     */
    private TicketPrintBean getTestPrintContent(String printHost) {
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL
                , TicketAlign.LEFT, getTicketString(R.string.she_bei_xu_lie_hao_b_1) + LMAppConfig.appSn));
        if (!TextUtils.isEmpty(printHost)) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL
                    , TicketAlign.LEFT, getTicketString(R.string.ce_shi_da_yin_b) + printHost));
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL
                , TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b_3) + StringHelp.currentDateAndTime()));
        return ticketPrintBean;
    }

    /**
     * 测试打印机
     */
    public void testPrint(NetworkTicketPrint networkTicketPrint) {
        TicketPrintBean ticketPrintBean = getTestPrintContent(networkTicketPrint.getHost());
        if (networkTicketPrint.getId() == null) {
            try {
                List<TicketPrintBean> testPrint = new ArrayList<>(1);
                testPrint.add(ticketPrintBean);
                SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(ticketPrintBean));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(networkTicketPrint.getId(), ticketPrintBean));
        }
        AppInfoUtils.toast(getTicketString(R.string.toast_print_test_finish));
    }

    /**
     * 网络打印机的测试
     */
    public void testNetPrint(String host) {
        if (TextUtils.isEmpty(host)) {
            AppInfoUtils.toast(getTicketString(R.string.mei_you_da_yin_ji_ji_ipi));
            return;
        }
        TicketPrintBean ticketPrintBean = getTestPrintContent(host);
        ticketPrintBean.printId = NetworkTicketPrint.TEST_NET_TICKET;
        ticketPrintBean.printerHost = host;
        NetTicketBean netTicketBean = new NetTicketBean(NetworkTicketPrint.TEST_NET_TICKET, ticketPrintBean);
        netTicketBean.printerHost = host;
        SSDeviceManager.getInstance().printNetTicket(netTicketBean);
        AppInfoUtils.toast(getTicketString(R.string.toast_print_test_finish));
    }

    /**
     * Local test ticket for the chosen connection type, with a fixed barcode, a text line, the
     * logo when loaded, and the configured paper width in mm.
     */
    public void testTicketPrint(DeviceConnectType deviceType) {
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.deviceType=deviceType;
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.order_print_test_ticket)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new BarCodeBean("123456789"));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, StringHelp.currentDateAndTime()));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineStr(I18nUtils.getString(R.string.ni_hao_de_fa));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, StringHelp.currentDateAndTime()));
        if (getTicketImageBean().image != null) {
            ticketPrintBean.addLineBean(getTicketImageBean());
        }

        int width = SSAppConfig.getTicketConfig().getWidth();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT,
                getTicketString(R.string.she_zhi_de_da_yin_kuan_du_b) + width + " mm "));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }
    /**
     * Invoice slip with a 300 by 300 QR code. An empty code prints nothing.
     */
    public void printOrderInvoice(OrderModel orderModel,String qrCode){
        if(TextUtils.isEmpty(qrCode)){
            return;
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.ffkai_piao_dan) + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType(),orderModel.isUserMemoCell()) + ")--"));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.ding_dan_hao_b) + orderModel.getOrderNo()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.xia_dan_shi_jian_b_2) + orderModel.getCrtTmStr()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.jie_zhang_shi_jian_b) + orderModel.getPayTm()));
        TicketImageBean imageBean = new TicketImageBean();
        imageBean.image = FyAbility.INSTANCE.generateQRCode(qrCode, 300, 300);
        ticketPrintBean.addLineBean(imageBean);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.order_print_end_scan_invoice)));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }
    /**
     * Member-points slip whose QR code points at LMAppConfig's member points URL for the order. A
     * null order prints nothing.
     */
    public void printMemberPoint(OrderModel orderModel) {
        if(orderModel==null){
            return;
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.vip_print_piont_code)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.ding_dan_hao_b) + orderModel.getOrderNo()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.xia_dan_shi_jian_b_2) + orderModel.getCrtTmStr()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.jie_zhang_shi_jian_b) + orderModel.getPayTm()));

        TicketImageBean imageBean = new TicketImageBean();
        imageBean.image = FyAbility.INSTANCE.generateQRCode(LMAppConfig.getMemberPointsURL(orderModel.getOrderNo()), 300, 300);
        ticketPrintBean.addLineBean(imageBean);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.scan_and_point)));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * Table self-order QR slip. The code text comes from CartHelps.getQrCodeUrl for the table.
     */
    public void printTableCustomQrCode(DeskInfoModel deskInfoModel) {
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.gu_ke_dian_can_ma)));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT, getTicketString(R.string.zhuo_tai_b_1) + deskInfoModel.getTableNm()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b_3) + StringHelp.currentDateAndTime()));
        ticketPrintBean.addLineStr();
        // 店内自定义码
        String codeUrl = CartHelps.getQrCodeUrl(deskInfoModel);
        TicketImageBean imageBean = new TicketImageBean();
        imageBean.image = FyAbility.INSTANCE.generateQRCode(codeUrl, 300, 300);
        ticketPrintBean.addLineBean(imageBean);
        ticketPrintBean.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * 打印子账单支付凭证
     */
    public void printLevelProductPayTicket(OrderModel orderModel) {
        String printTitle = getTicketString(R.string.zi_zhu_jie_zhang_dan);
        DeskStateManager.getInstance().getDeskInfoModel(orderModel.getTableTalvatiaId());
        List<OrderProductModel> dishList = new ArrayList<>(orderModel.getDetailList().size());
        for (OrderProductModel orderProductModel : new ArrayList<>(orderModel.getDetailList())) {
            if (orderProductModel.isDelete()) {
                continue;
            } else if (orderProductModel.isTableLevel()) {
                dishList.add(orderProductModel);
            }
        }
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(orderModel.getOrderNo(), 4);
        if (!PrintStateModel.isCanPrint(printStateModel)) {
            XLog.i("自动打印小票已拦截，防止重复打印 ticketActionType=4");
            return;
        }
        // 先保存打印状态再打印小票
        printStateModel.setState("2");
        printStateModel.printAddIndex();
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, printTitle));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT,
                getTicketString(R.string.zhuo_tai_b_1) + orderModel.getDeskName()));
        ticketPrintBean.addLineStr();
        String standardStr = ConstHelps.getOrderStandardStr(orderModel);
        if (!TextUtils.isEmpty(standardStr)) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT,
                    getTicketString(R.string.dang_kou_b) + standardStr));
        }
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                getTicketString(R.string.history_order_item_order_no) + orderModel.getOrderNoStr()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                getTicketString(R.string.order_print_crt_tm) + orderModel.getCrtTmStr()));
        ticketPrintBean.addLineStr();
        for (int i = 0; i < dishList.size(); i++) {
            OrderProductModel orderProductModel = dishList.get(i);
            String goodsName = orderProductModel.getGoodsNameMainLanguage();
            String count = StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber());
            // Each row shows "n. name x count" and the unit cashier price with a unit suffix, in
            // 70/30 columns.
            String money = StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice()) + getTicketString(R.string.gren);
            String cell = (i + 1) + ". " + goodsName + " x " + count;
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{cell, money},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{70, 30}));
        }
        ticketPrintBean.addLineStr();
        // Price rows are read from the number of listed dishes onward, and only type 5 payment
        // rows are printed.
        for (int i = dishList.size(); i < orderModel.getPriceList().size(); i++) {
            PriceModel priceModel = orderModel.getPriceList().get(i);
            String name, price;
            // 5：支付方式
            if (priceModel.getType() == 5) {
                PricePayTypeModel pricePayTypeModel = (PricePayTypeModel) priceModel;
                name = pricePayTypeModel.getPrintName();
                long amt = pricePayTypeModel.getOrderPayModel().getPayAmt();
                price = StringHelp.formatSymbolMoneyFen(amt);
            } else {
                continue;
            }
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{name, price},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{60, 40}));
        }
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, "V" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"));
        ticketPrintBean.setActionId(orderModel.getActionId());

        XLog.d("PrintManager 提交 printActionTicket " + printTitle + " templateType= orderModel=" + orderModel);
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * Ticket text comes from the ticket settings' getTicketString, not from a Context, so language
     * and strings follow the ticket configuration.
     */
    private String getTicketString(int resID) {
        return SSAppConfig.getTicketConfig().getTicketString(resID);
    }

    /**
     * Same lookup with format arguments passed through to the ticket settings.
     */
    private String getTicketString(int resID, Object... formatArgs) {
        return SSAppConfig.getTicketConfig().getTicketString(resID, formatArgs);
    }
}
