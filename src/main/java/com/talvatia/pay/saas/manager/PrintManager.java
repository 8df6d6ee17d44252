package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.template.TemplateTicketOrder;
import com.talvatia.pay.saas.utils.BitmapUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintManager {

    private TicketImageBean ticketImageBean;
    private TicketImageBean ticketQrBean;

    public static synchronized PrintManager getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }

    //打印任务在单线程中异步执行
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private static PrintManager instance = null;
    private static final String TAG = "PrintManager";
    /**
     * Starts at -1 as a value meaning no order number is set.
     */
    public long notPrintFapiaoTicketOrderNo = -1L;

    /**
     * Created on first use and reused afterwards; the logo image is set on this shared instance
     * and every ticket adds the same bean.
     */
    private TicketImageBean getTicketImageBean() {
        if (ticketImageBean == null) {
            ticketImageBean = new TicketImageBean();
            ticketImageBean.align = TicketAlign.CENTER;
        }
        return ticketImageBean;
    }

    private TicketImageBean getTicketQrBean() {
        if (ticketQrBean == null) {
            ticketQrBean = new TicketImageBean();
            ticketQrBean.align = TicketAlign.CENTER;
        }
        return ticketQrBean;
    }


    /**
     * Creates both beans if needed so the image fields can be cleared without a null check.
     */
    public void clearLogo() {
        getTicketImageBean();
        getTicketQrBean();
        ticketImageBean.image = null;
        ticketQrBean.image = null;
    }

    public void loadTicketLogo() {
        getTicketImageBean();
        // A receipt logo of length 0 or 1 counts as no logo, and the image is cleared.
        if (LoginCtrl.getInstance().getUserModel().getReceiptLogo().length() > 1) {
            String picName = FileUtils.getShopPic(ProductConst.ShopPicType.logo);
            ticketImageBean.image = BitmapUtils.getImage(picName, false, 250, 250);
        } else {
            ticketImageBean.image = null;
        }
    }

    public void loadTicketQrcode() {
        getTicketQrBean();
        UserModel model = LoginCtrl.getInstance().getUserModel();
        // When there is no ad URL the previously loaded QR image is kept, not cleared.
        if (model != null && !model.getReceiptAdUrl().isEmpty()) {
            ticketQrBean.image = FyAbility.INSTANCE.generateQRCode(model.getReceiptAdUrl(), 200, 200);
        }
    }


    /**
     * Uses the ticket count worked out from the order by PrintHelps.
     */
    public void printOrder(final OrderModel orderModel, final boolean autoPrint) {
        printOrder(orderModel, PrintHelps.getTicketCount(orderModel), autoPrint);
    }


    public void printOrder(final OrderModel orderModel, final int ticketCount, final boolean autoPrint) {
        XLog.d("start printOrder: " + orderModel.needPrint + ",ticketCount:" + ticketCount);
        XLog.d("打印宽度: " + SSAppConfig.getTicketConfig().getWidth());
        XLog.d("结账单/预结单张数: " + SSAppConfig.getTicketConfig().getPrintCount());
        XLog.d("小程序订单打印张数: " + SSAppConfig.getTicketConfig().getMiniAppPrintCount());
        XLog.d("外卖小票打印张数: " + SSAppConfig.getTicketConfig().getExpressReceiptPrintCount());
        // Oil station refund orders always print, so needPrint is forced on before the task is
        // queued.
        if (LMAppConfig.isOilApp() && orderModel.isRefundOrder()) {
            // 油站退款单默认打印
            orderModel.needPrint = true;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // needPrint is read when the task runs, not when it is queued, so a change made in
                // between still counts.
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

    public void printTicket(OrderModel orderModel, int ticketCount, boolean autoPrint) throws Exception {
        printTicket(orderModel, ticketCount, autoPrint, false);
    }

    public void printTicket(final OrderModel orderModel, final int ticketCount, final boolean autoPrint, boolean isDetailBtn) throws Exception {
        XLog.d("printTicket refund:" + orderModel.isRefundOrder());
        // The work is queued on the same single-thread executor as printOrder, so when printOrder
        // calls here from its own task the print runs as a later task, never nested; tasks from
        // one PrintManager run one at a time in submit order.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Refund tickets always print one copy here, whatever ticketCount the caller
                // passed.
                if (orderModel.isRefundOrder()) {
                    printRefundTicket(orderModel, 1, autoPrint);
                } else {
                    PrintManager.this.printPayTicket(orderModel, ticketCount, autoPrint, isDetailBtn);
                }
            }
        });
    }


    //打印结账单/预结单
    public void printPayTicket(OrderModel orderModel, int ticketCount, boolean autoPrint, boolean isDetailBtn) {
        // Desk projects print no pay ticket unless the device is a POS and the local print switch
        // is on; either condition failing returns here.
        if (LMAppConfig.isDeskProject() && (!CustomApplicaiton.isPosDevice || !SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket())) {
            XLog.d("点餐宝不打印机结账单/预结单  pos：" + CustomApplicaiton.isPosDevice + " 本机打印结账单开关: " + SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket());
            return;
        }

        boolean isHeavy = orderModel.isHeavyOrder();

        // Print state type 0 is used for pay tickets and type 3 for refund tickets, so the two
        // kinds of ticket for one order are tracked separately.
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(orderModel.getOrderNo(), 0);
        // Only automatic prints are blocked by the saved state; a manual reprint always goes ahead
        // and raises the print count.
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            XLog.i("自动打印小票已拦截，防止重复打印");
            return;
        }

        // printTimes is read before printAddIndex, so it holds the count from before this print;
        // the reprint line below appears only when it is above 1.
        int printTimes = printStateModel.getPrintIndex();
        // The state is saved as printed before any line is built, so a later return or exception
        // in this method still leaves the order marked and blocks a repeat auto print.
        printStateModel.setState("2");
        printStateModel.printAddIndex();
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setPrintCount(SSAppConfig.getTicketConfig().getPrintCount());

        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            ticket.addLineBean(getTicketImageBean());
        }
        PrintField field = template.getField("topRemark");
        if (field != null && !TextUtils.isEmpty(field.text)) {
            ticket.addLineBean(new SimpleLineBean(template.getTextSize("topRemark"), field.align, field.text));
        }

        //店铺名称
        ticket.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        boolean hideRefundGoods = SSAppConfig.getTicketConfig().isSettleListHideRefundGoods();
        String msg;
        // The title depends on the order flow: eat-first orders get checkout, anti-checkout or
        // pre-checkout titles, and pay-first orders get a title built from channel and order type.
        if (isHeavy) {
            //先吃后付
            if (!orderModel.isNotPay()) {
                msg = getTicketString(R.string.ffjie_zhang_dan_ff);
                // This return comes after the print state was already saved, so the order counts
                // as printed even though no ticket is produced.
                if (SSAppConfig.getLocalConfig().isLevelProductPayTicket()) {
                    XLog.i("餐标打印开启，不打印结账单。");
                    return;
                }
            } else if (orderModel.allTicketPrint && orderModel.isAntiCheckouted()) {
                msg = getTicketString(R.string.fffan_jie_zhang_ff);
            } else {
                msg = getTicketString(R.string.ffyu_jie_dan_ff);
                // Pre-checkout tickets use their own hide-refund-goods switch instead of the
                // settle list one read above.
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

        // For gas businesses this replaces whatever title was chosen above, based only on the
        // credit pay state.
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
            // The attendant is taken from the first detail line whose main-language name ends with
            // one of the two pump suffixes; if none match, no attendant line is printed.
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
            String cashierId = getCashierName(orderModel.getCashierId());
            // Orders from the FyMinApp channel show the guest label instead of a cashier name.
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
            TicketTextSize userMemo = template.getTextSize("userMemo");
            // Third-party orders always print the memo in the big font, overriding the template
            // size.
            if (orderModel.isThirdOrder()) {
                userMemo = TicketTextSize.FONT_SIZE_BIG;
            }
            ticket.addLineBean(new SimpleLineBean(userMemo, TicketAlign.LEFT, getTicketString(R.string.zheng_dan_bei_zhu_b) + orderModel.getUserMemo()));
        }

        ticket.addLineStr();

        addProductInfo(autoPrint, template, isHeavy, orderModel, ticket, ticketCount, false, hideRefundGoods);
    }

    private String getCashierName(String key) {
        return DeskActionWorkManager.getInstance().getDishCashierName(key);
    }

    public synchronized boolean printRefundTicket(OrderModel orderModel, boolean autoPrint) {
        return printRefundTicket(orderModel, PrintHelps.getTicketCount(orderModel), autoPrint);
    }

    /**
     * 退款订单或撤销订单
     **/
    public boolean printRefundTicket(OrderModel orderModel, int ticketCount, boolean autoPrint) {
        // Unlike the pay ticket, the refund path does not raise the print index, so repeated
        // manual refund prints do not count up.
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(orderModel.getOrderNo(), 3);
        // Returns false only when an automatic print is blocked; every other path returns true.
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

        String name = getTicketString(R.string.refund);
        // Order state "00" prints as a cancel ticket; any other state prints as a refund.
        if ("00".equals(orderModel.getOrderState())) {
            name = getTicketString(R.string.cancel);
        }

        String msg;
        // Oil app titles leave out the order type text used by other apps.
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
        // The operator line is always added here, even when the name is empty, unlike the pay
        // ticket which skips an empty name.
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

        // The refund flag passed as true and hide-refund-goods as false keep every item on a
        // refund ticket.
        addProductInfo(autoPrint, template, orderModel.isHeavyOrder(), orderModel, ticket, ticketCount, true, false);

        return true;
    }

    /**
     * Adds the order number header lines: bar code, then table or meal number, meal code, delivery
     * details and the third-party number. The pay and refund tickets both call this.
     */
    private void addOrderNo(BaseTemplate template, OrderModel orderModel, TicketPrintBean ticket) {
        //账单号
        if (template.isShow("orderBarCode")) {
            ticket.addLineBean(new BarCodeBean(orderModel.getOrderNoStr()));
        }

        // Gas businesses show only the terminal table name; other businesses show the meal serial
        // number when above 0 and the desk name when not empty.
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            if (!TextUtils.isEmpty(orderModel.getTableTermName()))
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.CENTER, orderModel.getTableTermName()));
        } else {
            if (orderModel.getMealSerNo() > 0) {
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("mealSerNo"), TicketAlign.CENTER, getTicketString(R.string.ding_dan_xu_hao_b) + orderModel.getMealSerNo()));
            }
            if (!orderModel.getDeskName().isEmpty()) {
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.CENTER, getTicketString(R.string.zhuo_tai_b_1) + orderModel.getDeskName()));
            }

        }
        if (orderModel.getMealCodeStr().length() > 0) {
            ticket.addLineBean(new SimpleLineBean(template.getTextSize("mealCode"), TicketAlign.CENTER, "#" + orderModel.getMealCodeStr()));
        }

        // 退款单没有外卖
        if (!orderModel.isRefundOrder()) {
            if (!TextUtils.isEmpty(orderModel.getDeliverTm())) {
                ticket.addLineBean(new SimpleLineBean(template.getTextSize("expectDeliverTime"), TicketAlign.LEFT, getTicketString(R.string.order_print_expect_deliver_time) + orderModel.getDeliverTm()));
            }
            // Third-party orders do not print the meal time line; its title depends on whether the
            // order is a cell order.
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

}
