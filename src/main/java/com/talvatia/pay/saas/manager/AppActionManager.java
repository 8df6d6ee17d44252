/*
 * Builds operation-log records (AppActionModel) for orders, payments, refunds, tables, products,
 * clicks and device events, each with a type code and a localized message, and stores them through
 * SqliteProductManager. Most public methods build the message from I18nUtils strings, fields of
 * the models passed in and the HttpStatus msg, then hand the model to saveAction. One instance,
 * created when the class loads, is reached through getInstance.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import com.talvatia.pay.saas.constants.AppConst;

public class AppActionManager {
    private static final String TAG = "AppActionManager";
    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static AppActionManager instance = new AppActionManager();

    public static AppActionManager getInstance() {
        return instance;
    }

    private AppActionManager() {
    }

    /**
     * The request path picks both the message heading and the type. The type starts as the
     * light-create code, so both create paths keep it, and any path not listed gets type 0 with no
     * heading; status must be non-null because its msg is read directly.
     */
    public void actionOrder(HttpUri path, OrderParams params, OrderModel value, HttpStatus status) {
        StringBuffer stringBuffer = new StringBuffer();
        int type = AppConst.AppActionType.ORDER_LIGHT_CREATE;
        switch (path) {
            case SAAS_CREATE_ORDER:
                stringBuffer.append(I18nUtils.getString(R.string.mqing_can_chuang_jian_ding_dan_n)).toString();
                break;
            case SAAS_LIGHT_CREATE_ORDER:
                stringBuffer.append(I18nUtils.getString(R.string.mhui_yuan_qian_zhi_qing_can_chuang_jian_ding_dan_n)).toString();
                break;
            case SAAS_HEAVY_ORDER_PRE_CREATE:
                stringBuffer.append(I18nUtils.getString(R.string.mzhong_can_fchuang_jian_ding_dan_n)).toString();
                type = AppConst.AppActionType.ORDER_HEAVY_PRE;
                break;
            case SAAS_HEAVY_ORDER_CREATE:
            case SAAS_HEAVY_ORDER_MULTI_CREATE:
                stringBuffer.append(I18nUtils.getString(R.string.mzhong_can_que_ren_ding_dan_n)).toString();
                type = AppConst.AppActionType.ORDER_HEAVY_CONFRM;
                break;
            case SAAS_ORDER_FINISH:
                stringBuffer.append(I18nUtils.getString(R.string.mding_dan_wan_cheng_n)).toString();
                type = AppConst.AppActionType.ORDER_FINISH;
                break;
            default:
                type = 0;
                break;
        }
        AppActionModel actionModel = new AppActionModel(type);
        // Fields from the response model win over the request params; params are read only when
        // value is null, and then only table id and name, with no order numbers.
        if (value != null) {
            actionModel.setTalvatiaTableId(value.getTableTalvatiaId());
            actionModel.setActionId(value.getOrderNoStr());
            // The table name is added only when non-empty, while order number and third order
            // number are always added once value exists.
            if (!TextUtils.isEmpty(value.getTableTermName())) {
                stringBuffer.append(I18nUtils.getString(R.string.zhuo_tai_k) + value.getTableTermName() + "} ");
            }
            stringBuffer.append(I18nUtils.getString(R.string.ding_dan_hao_k) + value.getOrderNo() + I18nUtils.getString(R.string.l_liu_shui_hao_k) + value.getThirdOrderNo() + "}");
        } else if (params != null) {
            actionModel.setTalvatiaTableId(params.getTableTalvatiaId());
            if (!TextUtils.isEmpty(params.getTableTermName())) {
                stringBuffer.append(I18nUtils.getString(R.string.zhuo_tai_k) + params.getTableTermName() + "} ");
            }
        }

        stringBuffer.append(I18nUtils.getString(R.string.cao_zuo_jie_guo_b) + status.msg);
        actionModel.setMsg(stringBuffer.toString());
        saveAction(actionModel);

    }

    public void actionOrder(int type, OrderModel value, HttpStatus status) {
        if (value == null) return;
        AppActionModel actionModel = new AppActionModel(type);
        if (value != null) {
            actionModel.setTalvatiaTableId(value.getTableTalvatiaId());
            actionModel.setActionId(value.getOrderNoStr());
        }
    }

    public void actionOrderPay(HttpParams params, HttpStatus status, MemberInfoModel memberInfoModel) {
        // Values are read by key from the request params; if partPayAmt is missing or not a
        // number, the parse fails and par stays 0, which leaves out the amount section.
        String orderId = params.get("orderNo");
        String payType = params.get("payType");
        String payAmt = params.get("partPayAmt");
        long par = 0;
        try {
            par = Long.parseLong(payAmt);
        } catch (Exception exception) {

        }
        AppActionModel actionModel = new AppActionModel(AppConst.AppActionType.ORDER_PAY);
        actionModel.setActionId("" + orderId);

        StringBuffer msgBuffer = new StringBuffer(I18nUtils.getString(R.string.mding_dan_zhi_fu_nding_dan_hao_k) + orderId
                + "} ");
        // For example, "1250" parses to 1250 and is passed to formatSymbolMoneyFen; zero or
        // negative amounts are not written.
        if (par > 0) {
            msgBuffer.append(I18nUtils.getString(R.string.zhi_fu_jin_e_b) + StringHelp.formatSymbolMoneyFen(par) + " }");
        }
        // With a member model, its string form replaces the pay-type and result part; otherwise
        // the pay type text from ConstHelps and the status msg are added.
        if (memberInfoModel != null) {
            msgBuffer.append(I18nUtils.getString(R.string.fan_hui_hui_yuan_xin_xi_b) + memberInfoModel);
        } else {
            msgBuffer.append(I18nUtils.getString(R.string.zhi_fu_fang_shi_bk) + ConstHelps.getPayTypeStr(payType) + I18nUtils.getString(R.string.l_jie_guo_b)
                    + status.msg);
        }

        actionModel.setMsg(msgBuffer.toString());
        saveAction(actionModel);
    }

    /**
     * model, params and status must all be non-null; the action id comes from params.orderNo, and
     * refundAmt goes through formatSymbolMoneyFen.
     */
    public void actionOrder(OrderModel model, RufendOrderParams params, HttpStatus status) {
        AppActionModel actionModel = new AppActionModel(AppConst.AppActionType.ORDER_REFUND_AMT);
        actionModel.setTalvatiaTableId(model.getTableTalvatiaId());
        actionModel.setActionId(params.orderNo);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(I18nUtils.getString(R.string.mtui_kuan_nding_dan_hao_k) + params.orderNo + I18nUtils.getString(R.string.l_tui_kuan_b)
                + StringHelp.formatSymbolMoneyFen(params.refundAmt) + I18nUtils.getString(R.string.jie_guo_b_1) + status.msg).toString();

        actionModel.setMsg(stringBuffer.toString());
        saveAction(actionModel);
    }

    /**
     * path is both the record type and the switch key; a null table returns before anything is
     * saved, and the table id comes from getTermId.
     */
    public void actionTable(int path, DeskInfoModel value, List<OrderProductModel> productModels, HttpStatus status) {
        if (value == null) return;
        StringBuffer stringBuffer = new StringBuffer();
        AppActionModel actionModel = new AppActionModel(path);
        actionModel.setTalvatiaTableId(value.getTermId());
        switch (path) {
            case AppConst.AppActionType.TABLE_OPEN:
                stringBuffer.append(I18nUtils.getString(R.string.mkai_tai_nk) + value.getTableNm() + I18nUtils.getString(R.string.ldjie_guo_b)
                        + status.msg).toString();
                break;
            case AppConst.AppActionType.TABLE_CLEAR:
                stringBuffer.append(I18nUtils.getString(R.string.mqing_tai_nk) + value.getTableNm()
                        + I18nUtils.getString(R.string.l_liu_shui_hao_bk) + value.getThirdOrderNo() + I18nUtils.getString(R.string.ldjie_guo_b)
                        + status.msg).toString();
                break;
            case AppConst.AppActionType.TABLE_CANCEL:
                stringBuffer.append(I18nUtils.getString(R.string.mche_dan_nk) + value.getTableNm()
                        + I18nUtils.getString(R.string.l_liu_shui_hao_bk) + value.getThirdOrderNo() + I18nUtils.getString(R.string.ldjie_guo_b)
                        + status.msg).toString();
                break;
        }
        // 仅开台、清台、撤单类型记录消息
        if (stringBuffer.length() > 0) {
            actionModel.setMsg(stringBuffer.toString());
        }
        // Saved even for other types, in which case no message was set on the model.
        saveAction(actionModel);
    }

    /**
     * The whole body is inside try, so a null list or a null element is printed instead of thrown,
     * and nothing is saved in that case.
     */
    public void actionTable(int path, List<DeskInfoModel> value, HttpStatus status) {
        try {
            AppActionModel actionModel = new AppActionModel(path);
            StringBuffer stringBuffer = new StringBuffer();
            // Only TABLE_OPEN_LIST gets a heading; each table name is then wrapped in braces one
            // after another.
            if (path == AppConst.AppActionType.TABLE_OPEN_LIST) {
                stringBuffer.append(I18nUtils.getString(R.string.mpi_liang_kai_tai_n));
            }
            StringBuffer ids = new StringBuffer();
            for (DeskInfoModel item : value) {
                stringBuffer.append("{" + item.getTableNm() + "}");
                // Term ids are joined with no separator, since append("") adds nothing; ids 12 and
                // 34 give "1234".
                ids.append(item.getTermId()).append("");
            }
            stringBuffer.append(I18nUtils.getString(R.string.djie_guo_b_3) + status.msg).toString();
            actionModel.setMsg(stringBuffer.toString());
            actionModel.setTalvatiaTableId(ids.toString());
            saveAction(actionModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record is tied to the source table's id; a null table or status throws inside try, is
     * printed, and nothing is saved.
     */
    public void actionTableChange(DeskInfoModel value, DeskInfoModel targetValue, HttpStatus status) {
        try {
            AppActionModel actionModel = new AppActionModel(AppConst.AppActionType.TABLE_CHANGE);
            actionModel.setTalvatiaTableId(value.getTermId());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(I18nUtils.getString(R.string.mhuan_zhuo_nyuan_zhuo_tai_k) + value.getTableNm()
                    + I18nUtils.getString(R.string.ldmu_biao_zhuo_tai_k) + targetValue.getTableNm() + I18nUtils.getString(R.string.ldjie_guo_b)
                    + status.msg).toString();
            actionModel.setMsg(stringBuffer.toString());
            saveAction(actionModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts a localized heading before the clicked name and saves it under the CLICK type.
     */
    public void click(String name) {
        String msg = I18nUtils.getString(R.string.myong_hu_dian_ji_n) + name;
        actionApp(AppConst.AppActionType.CLICK, msg);
    }

    public void printLog() {

    }

    /*APP DEVICE ACTION*/

    /**
     * @param value 扫描枪输入
     */
    public void appDeviceInput(String value) {
        // The raw scanner input is added after a localized heading with no escaping or trimming.
        String msg = I18nUtils.getString(R.string.sao_ma_qiang_shu_ru) + value;
        AppActionModel actionModel = new AppActionModel(AppConst.AppActionType.APP_DEVICE_INPUT);
        actionModel.setMsg(msg);
        saveAction(actionModel);
    }

    public void actionUser() {

    }

    /**
     * Overload that saves a record with an empty message.
     */
    public void actionApp(int type) {
        actionApp(type, "");
    }

    public void actionApp(int type, String msg) {
        AppActionModel actionModel = new AppActionModel(type);
        actionModel.setMsg(msg);
        saveAction(actionModel);
    }

    /**
     * Only four product types produce a message; any other type leaves msg empty and returns
     * without saving. The add, edit and delete cases need value and its product model to be
     * non-null.
     */
    public void actionProduct(int type, CartProductModel value) {
        String msg = "";
        switch (type) {
            case AppConst.AppActionType.PRODUCT_ADD:
                msg = I18nUtils.getString(R.string.jia_gou_shang_pin_k) + value.getProductModel().getGoodsName() + "}";
                break;
            case AppConst.AppActionType.PRODUCT_EDIT_COUNT:
                msg = I18nUtils.getString(R.string.xiu_gai_shang_pin_shu_liang_k) + value.getProductModel().getGoodsName() + "}"
                        + I18nUtils.getString(R.string.shu_liang_k) + value.getCount() + "}";
                break;
            case AppConst.AppActionType.PRODUCT_DELETE:
                msg = I18nUtils.getString(R.string.shan_chu_shang_pin_k) + value
                        .getProductModel().getGoodsName() + "}";
                break;
            case AppConst.AppActionType.PRODUCT_LIST_CLEAR:
                msg = I18nUtils.getString(R.string.qing_kong_gou_wu_che);
                break;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        AppActionModel actionModel = new AppActionModel(type);
        actionModel.setMsg(msg);
        saveAction(actionModel);
    }

    public void deviceAction(String msg) {
        // Passes type code 12 directly to actionApp rather than a named constant.
        actionApp(12, msg);
    }

    /**
     * Uses type code 6 directly; value true picks the scan source text and false the
     * manual-operation text, both placed after the host.
     */
    public void actionOfflineHost(boolean value, String host) {
        AppActionModel actionModel = new AppActionModel(6);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(I18nUtils.getString(R.string.mli_xian_nqie_huan_zhu_ji_ipdi_zhi_b));
        stringBuilder.append(host);
        stringBuilder.append(I18nUtils.getString(R.string.dxiu_gai_lai_yuan_b));
        stringBuilder.append(value ? I18nUtils.getString(R.string.ksao_miao_l) : I18nUtils.getString(R.string.kren_gong_cao_zuo_l));
        actionModel.setMsg(stringBuilder.toString());
        saveAction(actionModel);
    }


    /**
     * Shared last step of the methods that save: the model is logged through XLog, then passed to
     * SqliteProductManager's saveOrUpdateAppActionModel.
     */
    public void saveAction(AppActionModel actionModel) {
        XLog.d("AppActionManager 保存事件：" + actionModel);
        SqliteProductManager.getInstance().saveOrUpdateAppActionModel(actionModel);
    }
}
