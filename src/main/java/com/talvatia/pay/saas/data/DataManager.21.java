package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.PayTypeNameModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;
import com.talvatia.pay.saas.model.PaySupportModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.model.oldModels.ExtendPayTypeModelObject;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    private List<PayTypeModel> payTypeList;
    private List<DiscountItemModel> discountList;
    private List<UnitModel> unitList;

    public synchronized List<PayTypeModel> getFastCasiherPayTypeList() {
        List<PayTypeModel> payTypeModels = new ArrayList<>();
        List<PayTypeModel> mPayTypeList = getPayTypeList();
        for (PayTypeModel payTypeModel : mPayTypeList) {
            // 打折支付、自由支付及不支持快速收银的支付方式排除在外
            if (payTypeModel.hasDiscount() || payTypeModel.isFreePayType() ||
                    DataConstants.SSPayType.FAST_PAY_LIST_NOT_SUPPORT.contains(payTypeModel.getPayId())) {
                continue;
            }
            // 我扫客人调整到第二位
            if (TextUtils.equals("scte", payTypeModel.getPayId())) {
                payTypeModels.add(0, payTypeModel);
            } else if (TextUtils.equals("CASH", payTypeModel.getPayId())) {
                // 如果是现金支付第一个
                payTypeModels.add(0, payTypeModel);
            } else {
                // 第三方支付渠道过滤
                if (ThirdPayEnum.THIRD_YEAH.payId.equals(payTypeModel.getPayChannel())) {
                    continue;
                }
                payTypeModels.add(payTypeModel);
            }
        }
        return payTypeModels;
    }


    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();// 后厨打印机列表
    private HashMap<String, PrintDeviceModel> printCloudBackDeviceHash = new HashMap<>();// 后厨SPOS云小票打印机列表
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();//收台小票打印机列表
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();//交接班打印机列表
    // 支付方式缓存使用
    private HashMap<String, String> payTypeHash = new HashMap<>();

    private HashMap<String, PayTypeModel> payTypeModelMap = new HashMap<>();

    private HashMap<Long, String> discountHash = new HashMap<>();

    private List<Long> stockOrderList = new ArrayList<>();

    private HashMap<String, String> unitHash = new HashMap<>();

    // 获取注册商户的支付方式列表
    public synchronized List<PayTypeModel> getPayTypeList() {
        if (payTypeList == null) {
            payTypeList = new Vector<>(12);
        }
        Vector<PayTypeModel> vector = new Vector<>(12);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (payTypeList.size() < 1) {
            payTypeHash.put("DIGICCY", I18nUtils.getString(R.string.shu_zi_ren_min_bi));
            payTypeHash.put("GC", I18nUtils.getString(R.string.qi_you_ka_zhi_fu));
            payTypeHash.put("TC", I18nUtils.getString(R.string.ci_ka_zhi_fu));
            payTypeHash.put("DC", I18nUtils.getString(R.string.chai_you_ka_zhi_fu));
            payTypeHash.put("NC", I18nUtils.getString(R.string.tian_ran_qi_ka_zhi_fu));
            payTypeHash.put("YTYPAY", I18nUtils.getString(R.string.yi_tong_yun_zhi_fu));
            if (userModel.isSupportScanPay()) {
                // 加入扫码支付类型
                payTypeList.addAll(getScanCodePay());
            } else {
                payTypeHash.put("SCAN", I18nUtils.getString(R.string.sao_ma_zhi_fu));

            }
            // pos端的支付方式
            if (userModel.getSelectPosPayType() != null && userModel.getSelectPosPayType().size() > 0) {
                for (PayTypeNameModel ptn : userModel.getSelectPosPayType()) {
                    PayTypeModel payTypeModel = new PayTypeModel(ptn);
                    payTypeModel.setExtPosType(ptn.payTypeFlag.equals("01"));
                    payTypeList.add(payTypeModel);

                }
            }
            if (userModel.getRealPosPayType() != null && userModel.getRealPosPayType().size() > 0) {
                for (PayTypeNameModel ptn : userModel.getRealPosPayType()) {
                    payTypeHash.put(ptn.payType, ptn.payName);
                }
            }

            // 现金支付
            if ((!LMAppConfig.isDeskProject() && userModel.isSupportCashPay()) || ((LMAppConfig.isDeskProject() && userModel.isSupportCashPay() && userModel.isSupportDcbCashPay()))) {
                payTypeList.add(getCashPay());
            } else {
                payTypeHash.put("CASH", I18nUtils.getString(R.string.xian_jin_zhi_fu));
            }
            //刷卡支付
            if (isSupportShowBankCardType()) {
                payTypeList.add(getCardPay());
            } else {
                payTypeHash.put("BRUSHCARD", I18nUtils.getString(R.string.poszhi_fu));
            }

            for (PayTypeModel payTypeModel : payTypeList) {
                if (!"SCAN".equals(payTypeModel.getPayType())) {
                    // 非条码支付默认不给充值
                    payTypeModel.setSupportRecharge("00");
                } else {
                    // 00:不给充值 01:可以给充值
                    payTypeModel.setSupportRecharge(userModel.isShowRechargeBarcode() ? "01" : "00");
                }
            }

            //是否支持充值/是否支持储值卡支付
            if (userModel.getShopPayTypeList() != null && !userModel.getShopPayTypeList().isEmpty()) {
                for (PaySupportModel payType : userModel.getShopPayTypeList()) {
                    for (PayTypeModel model : payTypeList) {
                        if (model.getPayType().equalsIgnoreCase(payType.getPayType())) {
                            model.setSupportRecharge(payType.getSupportRecharge());
                            model.setSupportDcb(payType.getSupportDcb());
                            break;
                        }
                    }
                }
            }

            for (PayTypeModel payTypeModel : payTypeList) {
                payTypeHash.put(payTypeModel.getPayId(), payTypeModel.getPayName());
            }
            //自定义支付
            if (userModel.getPayTypeList() != null) {
                for (PayTypeModel p : userModel.getPayTypeList()) {
                    payTypeHash.put(p.getPayId(), p.getPayName());
                    if (p.isEnable() && !ExtendPayTypeModelObject.INSTANCE.isNotSupportPayGroupCoupon(p)) {
                        if (p.isNormalDefinePayType()) p.setCommondPay(true);
                        payTypeList.add(p);
                    }
                }
            }
            // 手机POS或油站应用，支持时加入挂账支付方式
            if (LMAppConfig.isPhonePosProject() || LMAppConfig.isOilApp()) {
                if (userModel.isSupportAccountPay()) {
                    PayTypeModel payTypeModel = new PayTypeModel("account", I18nUtils.getString(R.string.shift_charge_account));
                    payTypeModel.setPayType("account");
                    payTypeModel.setTypes("00");
                    payTypeModel.setSupportRecharge("00");
                    payTypeList.add(payTypeModel);
                }
                payTypeHash.put("account", I18nUtils.getString(R.string.shift_charge_account));
            }

            payTypeModelMap.clear();
            for (PayTypeModel payTypeModel : payTypeList) {
                payTypeModelMap.put(payTypeModel.getPayId(), payTypeModel);
            }

            DBConstHelps.setPayTypeHash(payTypeHash);
        }
        for (PayTypeModel payTypeModel : payTypeList) {
            if (payTypeModel.isSupportDcb() || !LMAppConfig.isDeskProject()) {
                payTypeModel.disable = false;
                payTypeModel.check = false;
                payTypeModel.resetDiscountSelect();
                vector.add(0, payTypeModel);
            }
        }
        Collections.reverse(vector);
        return vector;
    }

    /**
     * 确保是POS设备且已安装对应应用，才展示该支付方式
     */
    public boolean isSupportShowBankCardType() {
        return CustomApplicaiton.isPosDevice && LMAppConfig.IS_INSTALLFZG;
    }

    /*构造刷卡支付类型*/
    public PayTypeModel getCardPay() {
        PayTypeModel cardPay = new PayTypeModel("BRUSHCARD", I18nUtils.getString(R.string.shua_ka_zhi_fu));
        cardPay.setPayType("BRUSHCARD");
        cardPay.setCommondPay(true);
        cardPay.setSupportRecharge("00");
        return cardPay;
    }

    /*构造现金支付类型*/
    public PayTypeModel getCashPay() {
        PayTypeModel cashPay = new PayTypeModel("CASH", I18nUtils.getString(R.string.xian_jin_zhi_fu));
        cashPay.setPayType("CASH");
        cashPay.setCommondPay(true);
        cashPay.setSupportRecharge("01");
        return cashPay;
    }


    /*构造扫码支付类型*/
    public List<PayTypeModel> getScanCodePay() {
        List<PayTypeModel> payTypes = new ArrayList<>();
        PayTypeModel scanqrCodePay = new PayTypeModel("scte", I18nUtils.getString(R.string.wo_sao_ke_ren));
        scanqrCodePay.setPayType("scte");
        scanqrCodePay.setCommondPay(true);
        scanqrCodePay.setSupportRecharge("01");
        payTypes.add(scanqrCodePay);//我扫客人
        //不支持付款码时没有客人扫我
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null && !userModel.isNotPayBarcode()) {
            PayTypeModel scanBarCodePay = new PayTypeModel("SCAN", I18nUtils.getString(R.string.ke_ren_sao_wo));
            scanBarCodePay.setPayType("SCAN");
            scanBarCodePay.setCommondPay(true);
            scanBarCodePay.setSupportRecharge("01");
            payTypes.add(scanBarCodePay);//客人扫我
        }
        return payTypes;
    }

    public synchronized void clearPayTypes() {
        if (payTypeList != null) {
            payTypeList.clear();
        }
        payTypeHash.clear();
        if (discountList != null) {
            discountList.clear();
            discountHash.clear();
            discountList = null;
        }
    }

    public List<UnitModel> getUnitList() {
        if (this.unitList == null || this.unitList.isEmpty()) {
            String unitStr = MmkvUtil.get("unitList", "");
            try {
                if (TextUtils.isEmpty(unitStr)) {
                    unitStr = StringUtil.getJson(CustomApplicaiton.applicaiton, "units.json");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (unitStr != null && unitStr.length() > 0) {
                this.unitList = ObjectJsonMapper.parseJsonList(unitStr, new TypeToken<List<UnitModel>>() {
                });
                if (this.unitList != null) {
                    unitHash.clear();
                    for (UnitModel u : unitList) {
                        unitHash.put(u.getUnitEngId(), u.getUnitName());
                    }
                } else {
                    this.unitList = new ArrayList<>();
                }

            }
        }
        return unitList;
    }

    public List<DiscountItemModel> getDiscountList() {
        if (discountList == null) {
            discountList = new ArrayList<>();
            if (LoginCtrl.getInstance().getUserModel().getDiscountList() == null) return discountList;
            for (DiscountItemModel d : LoginCtrl.getInstance().getUserModel().getDiscountList()) {
                discountHash.put(d.getDisId(), d.getDisName());
                if (d.isEnable()) {
                    discountList.add(d);
                }
            }
        }
        return discountList;
    }

    public List<DiscountItemModel> getDiscountList(BigDecimal payAmt) {
        getDiscountList();
        //处理折扣优惠
        List<DiscountItemModel> dis = new ArrayList<>();
        if (discountList == null || discountList.size() <= 0) return dis;
        long orderAmt = payAmt.longValue();
        for (DiscountItemModel d : discountList) {
            if (orderAmt >= d.getUseInitAmt() && PromotionHelp.isDiscountItemSupport(d)) {
                d.setSelectCount(0);
                dis.add(d);
            }
        }
        return dis;
    }

    public void mqttStockOrders(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            stockOrderList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.optJSONObject(i);
                stockOrderList.add(jo.optLong("orderNo"));
            }
        }
    }

    public List<Long> getStockOrderList() {
        return stockOrderList;
    }

    /**
     * 后厨小票打印机列表
     */
    public HashMap<String, PrintDeviceModel> getPrintBackDeviceHash() {
        if (printBackDeviceHash == null || printBackDeviceHash.isEmpty()) {
            handlePrintList("");
        }
        return printBackDeviceHash;
    }

    /**
     * 【后厨小票】【SPOS云打印】支撑的打印机设备列表
     */
    public HashMap<String, PrintDeviceModel> getPrintCloudBackDeviceHash() {
        if (printCloudBackDeviceHash == null || printCloudBackDeviceHash.isEmpty()) {
            handlePrintList("");
        }
        return printCloudBackDeviceHash;
    }

    /**
     * 收台小票打印机列表
     */
    public HashMap<String, PrintDeviceModel> getPrintTicketDeviceHash() {
        if (printTicketDeviceHash == null || printTicketDeviceHash.isEmpty()) {
            handlePrintList("");
        }
        return printTicketDeviceHash;
    }

    /**
     * 交接班打印机列表
     */
    public HashMap<String, PrintDeviceModel> getPrintCellDeviceHash() {
        if (printCellDeviceHash == null || printCellDeviceHash.isEmpty()) {
            handlePrintList("");
        }
        return printCellDeviceHash;
    }

    public void applementMemInfo(UpdateMemberInfoParams params, String openId, String mchntCustId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);
        HttpUtils.asyncWithUri(HttpUri.CUSTONER_EDIT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus retObj) {
                if (onDataListener != null) onDataListener.callBack(retObj);
            }
        });
    }

    public void regsiterCustomer(RegsiterCustomerParams tempCustomer, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        StringBuilder signSrbuilder = new StringBuilder();
        signSrbuilder.append(LMAppConfig.mchntCd).append("|");
        if (!TextUtils.isEmpty(tempCustomer.phone)) {
            signSrbuilder.append(tempCustomer.phone);
            httpParams.put("phone", tempCustomer.phone);
        }
        signSrbuilder.append("|");
        if (!TextUtils.isEmpty(tempCustomer.offlineCardNo)) {
            signSrbuilder.append(tempCustomer.offlineCardNo);
            httpParams.put("offlineCardNo", tempCustomer.offlineCardNo);
        }
        String baseString = signSrbuilder.append("|YOUR_REGISTER_SIGN_KEY").toString();
        String signSrc = Convert.MD5EncodeToHex(baseString);
        httpParams.put("registerSign", signSrc);
        httpParams = HttpUtils.getBaseParamJSON(httpParams, tempCustomer);
        HttpUtils.asyncWithUri(HttpUri.REGSIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus retObj) {
                if (listener != null) listener.callBack(retObj);
            }

        });
    }

    //实时根据支付金额，查询客户真实的余额/积分等信息
    public void verityBalancePayAmt(boolean showProgress, OrderParams paras, OnDataListener onDataListener) {
        HttpParams apiParams = HttpUtils.getHttpParamJSON(paras);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_BALANCE_PAY_AMT, apiParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus retObj) {
                super.onParseRspData(retObj);
                if (!retObj.success) { // 后台业务数据返回错误
                    return;
                }
                try {
                    VerityBalanceModel mode = ObjectJsonMapper.parseJsonObject(retObj.obj.toString(), VerityBalanceModel.class);
                    retObj.obj = mode;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    retObj.success = false;
                    retObj.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
                }
            }

            @Override
            public void onResponse(HttpStatus retObj) {
                if (showProgress) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(retObj);
            }
        });
    }

    public void queryMchntReserveFields(OnDataListener<List<MchntReserveFieldModel>> listener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_MCHNT_RESERVE_FIELDS, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus retObj) {
                List<MchntReserveFieldModel> mlist = new ArrayList<>();
                if (retObj.success) {
                    mlist.addAll(ObjectJsonMapper.parseJsonList(retObj.obj.toString(), new TypeToken<List<MchntReserveFieldModel>>() {
                    }));
                }
                retObj.obj = mlist;
                if (listener != null) listener.callBack(retObj);
            }
        });
    }

    public void rechargeRefund(final String openId, final SingleRechargeModel rechargeModel, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.CUSTOMER_RECHARGE_RUFUND, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isVerifySuc, String cashierCode, VerifyMenuModel action) {
                if (isVerifySuc) {
                    ActivityManager.getInstance().showDialog();
                    rechargeRefundNoVerify(openId, rechargeModel, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus("-2", cashierCode));
                }
            }
        });
    }

    public void rechargeRefundNoVerify(String openId, SingleRechargeModel rechargeModel, OnDataListener onDataListener) {
        HttpParams apiParams = HttpUtils.getHttpParams();
        apiParams.putSignParam("mchntOrderNo", rechargeModel.mchntOrderNo);
        apiParams.putSignParam("openId", openId);
        //有会员卡号时才传
        if (rechargeModel.memberCardNo != null && !rechargeModel.memberCardNo.isEmpty()) {
            apiParams.put("memberCardNo", rechargeModel.memberCardNo);
        }
        if (rechargeModel.phone != null && !rechargeModel.phone.isEmpty()) {
            apiParams.put("phone", rechargeModel.phone);
        }
        apiParams.put("chargeAmt", String.valueOf(rechargeModel.orderAmt));
        HttpUtils.asyncWithUri(HttpUri.CUSTOMER_REFUND, apiParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus retObj) {
                if (retObj.success) {
                    retObj.obj = ObjectJsonMapper.parseJsonObject(retObj.obj.toString(), SingleRechargeModel.class);
                }
                if (onDataListener != null) onDataListener.callBack(retObj);
            }
        });
    }

    public void getSpToken(OnDataListener listener) {
        getSpToken(null, listener);
    }

    //获取sp-token
    public void getSpToken(UserModel u, OnDataListener onDataListener) {
        HttpParams getToken = HttpUtils.getHttpParams(u, u == null ? "" : u.getCashierId(), true);
        HttpUtils.asyncWithUri(HttpUri.GET_TOKEN, getToken, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus retObj) {
                ActivityManager.getInstance().dismissDialog();
                if (retObj.success && onDataListener != null) {
                    onDataListener.callBack(retObj);
                }
            }
        });
    }
}
