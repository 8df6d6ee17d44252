package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.InviteCodeModel;
import com.talvatia.pay.saas.model.ShopDataModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    private List<UnitModel> unitList;
    private HashMap<String, String> unitHash = new HashMap<>();

    public void updateTqTableConfig(final OnDataListener<ShopDataModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.TQ_UPDATE_TABLE_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success && status.obj != null) {
                    try {
                        //解析数据
                        ShopDataModel shopDataModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ShopDataModel.class);
                        //更新用户数据
                        UserModel userModel = LoginCtrl.getInstance().getUserModel();
                        // The user model is updated and saved only when both the logged-in user
                        // and the parsed config exist. Message 93 is posted only after the save.
                        if (userModel != null && shopDataModel != null) {
                            userModel.setTabletAdvertList(shopDataModel.getTabletAdvertList());
                            userModel.setTabletConfigList(shopDataModel.getTabletConfigList());
                            userModel.setChargePriceRuleList(shopDataModel.getChargePriceRuleList());
                            LoginCtrl.getInstance().saveUserInfo();
                            //发送配置更新通知
                            EventBusHelp.post(new BaseMessage(93));
                            XLog.i("台球配置更新成功，tabletAdvertList=" + (shopDataModel.getTabletAdvertList() == null ? 0 : shopDataModel.getTabletAdvertList().size()) + " tabletConfigList=" + (shopDataModel.getTabletConfigList() == null ? 0 : shopDataModel.getTabletConfigList().size()) + " chargePriceRuleList=" + (shopDataModel.getChargePriceRuleList() == null ? 0 : shopDataModel.getChargePriceRuleList().size()));
                        }
                        // obj is replaced with the parsed model, or null if the parse returned
                        // null, so OnDataListener<ShopDataModel> receives a ShopDataModel. If
                        // parsing throws, obj keeps the raw response instead.
                        status.obj = shopDataModel;
                    } catch (Exception e) {
                        XLog.e("解析台球配置失败", e);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (!status.success) {
                    XLog.e("更新台球配置失败：" + status.msg);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 获取商品促销列表
     */
    public void getGoodsPromotionList(final boolean showLoadDialog, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PROMOTION_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoadDialog) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                JSONObject jsonObject = null;
                String json = null;
                if (status.success) {
                    try {
                        json = status.obj.toString();
                        // The raw body is cached before the cast, so a body of an unexpected type
                        // is still stored and then re-parsed below.
                        MmkvUtil.put("goodsPromotionList", json);
                        jsonObject = (JSONObject) status.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    json = MmkvUtil.get("goodsPromotionList", null);
                }

                // The cache is re-read here when the request failed, or when a successful body
                // could not be cast to JSONObject. In the second case json already holds the fresh
                // body, so it is parsed from text instead of falling back to the older cached
                // copy.
                if (!TextUtils.isEmpty(json) && null == jsonObject) {
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != jsonObject) {
                    try {
                        AppCalcManager.getInstance().loadPromotionList(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //获取整单折扣列表
                getShopOrderDiscountList(showLoadDialog, null);
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showLoadDialog) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 获取整单折扣
     */
    public void getShopOrderDiscountList(final boolean showLoadDialog, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_ORDER_DISCOUNT_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoadDialog) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                JSONArray jsonArray = null;
                String json = null;
                if (status.success) {
                    try {
                        json = status.obj.toString();
                        MmkvUtil.put("shopOrderDiscountList", json);
                        jsonArray = (JSONArray) status.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    json = MmkvUtil.get("shopOrderDiscountList", null);
                }

                if (!TextUtils.isEmpty(json) && null == jsonArray) {
                    try {
                        jsonArray = new JSONArray(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != jsonArray) {
                    try {
                        AppCalcManager.getInstance().loadDiscountItemList(true, false, jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showLoadDialog) ActivityManager.getInstance().dismissDialog();
                //数据拉取完后，获取小程序抵扣规则
                getWxAppDiscountList(false, null);
                // 获取免税商品列表
                getShopTaxFreeList(false, null);
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 获取小程序限制抵扣规则
     */
    public void getWxAppDiscountList(final boolean showLoadDialog, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // This is the same endpoint as getShopOrderDiscountList, narrowed with onlyApplet. The
        // result is cached under its own key and loaded with flags (false, true) instead of (true,
        // false), so it does not overwrite the whole-order list.
        httpParams.put("onlyApplet", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ORDER_DISCOUNT_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoadDialog) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                JSONArray jsonArray = null;
                String json = null;
                if (status.success) {
                    try {
                        json = status.obj.toString();
                        MmkvUtil.put("getWxAppDiscountList", json);
                        jsonArray = (JSONArray) status.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    json = MmkvUtil.get("getWxAppDiscountList", null);
                }

                if (!TextUtils.isEmpty(json) && null == jsonArray) {
                    try {
                        jsonArray = new JSONArray(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != jsonArray) {
                    try {
                        AppCalcManager.getInstance().loadDiscountItemList(false, true, jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showLoadDialog) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }


    /**
     * 获取免税商品列表
     *
     * @param showLoading    是否显示加载框
     * @param onDataListener 接口返回回调
     */
    public void getShopTaxFreeList(final boolean showLoading, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_TAX_FREE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoading) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                JSONArray jsonArray = null;
                String json = null;
                if (status.success) {
                    try {
                        // A successful response with no body is stored as an empty array. That
                        // replaces the cache and clears the tax-free list, rather than falling
                        // back to stale cached data.
                        if (status.obj != null)
                            jsonArray = (JSONArray) status.obj;
                        else jsonArray = new JSONArray();
                        json = jsonArray.toString();
                        MmkvUtil.put("getShopTaxFreeList", json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    json = MmkvUtil.get("getShopTaxFreeList", null);
                }

                if (!TextUtils.isEmpty(json) && null == jsonArray) {
                    try {
                        jsonArray = new JSONArray(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (null != jsonArray) {
                    try {
                        AppCalcManager.getInstance().loadTaxFreeItemList(true, jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showLoading) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 拉取套餐过期商品列表
     */
    public synchronized void getGoodsExpireList(final boolean showLoadDialog, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_EXPIRE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoadDialog) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                String json;
                if (status.success) {
                    // On success obj is dereferenced without a null check, so a null body throws
                    // out of this callback. The cached copy is used only when the request failed.
                    json = status.obj.toString();
                    MmkvUtil.put("pkgGoodsExpireList", json);
                } else {
                    json = MmkvUtil.get("pkgGoodsExpireList", null);
                }
                if (json != null) {
                    try {
                        List<ProductExpireModel> expireList = null;
                        JSONArray jsonArray = new JSONArray(json);
                        // An empty array leaves expireList null, and null is still passed to
                        // saveOrUpdateProductExpireList.
                        if (jsonArray.length() > 0) {
                            expireList = new ArrayList<>(jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // optJSONObject returns null for non-object entries, and the next
                                // call would then throw. That exception is caught below, and the
                                // whole response is reported as a parse failure.
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                ProductExpireModel model = new ProductExpireModel();
                                model.setId(jsonObject.optLong("id"));
                                model.setGoodsId(jsonObject.optLong("packageGoodsId"));
                                model.setJson(jsonObject.toString());
                                expireList.add(model);
                            }
                        }

                        SqliteProductManager.getInstance().saveOrUpdateProductExpireList(expireList);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse or save failure turns the response into a failure carrying a
                        // localized message, even when the HTTP call succeeded.
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.jie_xi_xiao_shou_shi_duan_shu_ju_yi_chang);
                    }
                }

            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showLoadDialog) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    public void queryPrintTemplate(final boolean showLoadDialog, String invoiceType, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A null invoiceType means all templates are requested. It is sent as an empty string, and
        // isAll tells loadTemplast to treat the result as the full set.
        final boolean isAll = null == invoiceType;
        httpParams.put("invoiceType", isAll ? "" : invoiceType);
        HttpUtils.asyncWithUri(HttpUri.QUERY_PRINT_TEMLATE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoadDialog) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    String json = status.obj.toString();
                    try {
                        PrintTemplateManager.getTemplast().loadTemplast(json, isAll);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showLoadDialog) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 获取小票打印信息
     *
     * @param showLoading    是否显示loading
     * @param orderNo        订单号
     * @param onDataListener 接口响应信息
     */
    public void queryOrderTicket(final boolean showLoading, String orderNo, String ticketType, OnDataListener<String> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("orderNo", orderNo);
        httpParams.put("ticketType", ticketType);

        HttpUtils.asyncWithUri(HttpUri.QUERY_ORDER_TICKET, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoading) ActivityManager.getInstance().showDialog();
            }

            // 接口请求成功回调并处理数据回调
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // Clear obj and success before parsing so any early return or parse failure
                // reaches onResponse as a failure with no payload. Success is restored only when
                // parseReceiptTicket yields a ticket.
                super.onParseRspData(httpStatus);
                Object obj = httpStatus.obj;
                httpStatus.obj = null;
                httpStatus.success = false;
                if (null == obj) return;
                String json = obj.toString();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject resultJson = parseReceiptTicket(jsonObject);
                    if (resultJson != null) {
                        httpStatus.obj = resultJson.toString();
                        httpStatus.success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showLoading) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * Returns the "receiptTicket" object only when it has a non-empty "list" array, and null
     * otherwise. The value may arrive as a nested JSONObject or as a JSON string, and both forms
     * are accepted. A string that fails to parse is logged and treated as absent.
     */
    private static JSONObject parseReceiptTicket(JSONObject jsonObject) {
        if (null == jsonObject) return null;
        JSONObject jsonObjectVal = null;
        Object object = jsonObject.opt("receiptTicket");
        try {
            if (object instanceof JSONObject) {
                jsonObjectVal = (JSONObject) object;
            } else if (null != object) {
                jsonObjectVal = new JSONObject(String.valueOf(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == jsonObjectVal) return null;
        JSONArray jsonArray = jsonObjectVal.optJSONArray("list");
        if (null == jsonArray || jsonArray.length() == 0) return null;
        return jsonObjectVal;
    }

    /**
     * 密码校验
     *
     * @param menuId         菜单id
     * @param pwd            校验密码
     * @param onDataListener onDataListener
     */
    public void verifyShopPwd(final String menuId, String pwd, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri;
        // Cashier actions send only an MD5 hex digest of the password and no menuId. All other
        // actions send the menuId and the password as entered, to a different endpoint.
        final boolean isCashierVerify = VerifyAction.VERIFY_CASHIER_ACTIONS.contains(menuId);
        if (isCashierVerify) {
            httpUri = HttpUri.VERIFY_SHOP_CASHIER_PWD;
            httpParams.put("selfCashierPwd", Convert.MD5EncodeToHex(pwd));
        } else {
            httpUri = HttpUri.VERIFY_SHOP_PWD;
            httpParams.put("menuId", menuId);
            httpParams.put("shopPwd", pwd);
        }

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        if (!isCashierVerify) {
                            //查询后台数据是否需要同步
                            JSONObject jsonObject = (JSONObject) status.obj;
                            String syncVerifyMenu = jsonObject.optString("syncVerifyMenu");
                            // When the server answers "00", shop info is synced again after a
                            // successful non-cashier check. This sync runs before the caller's
                            // listener is invoked.
                            if ("00".equals(syncVerifyMenu)) {
                                //校验通过同步店铺信息
                                DataManager.this.syncShopInfo(true, false, null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 品类单位列表获取
     *
     * @param loadDesk       是否加载桌位数据
     * @param onDataListener 数据回调
     */
    public void loadProductUnitList(final boolean loadDesk, final boolean isAllSync, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("roleType", "0");

        // Before a shop is selected, the signed parameter shopId is set to "0".
        if (TextUtils.isEmpty(LMAppConfig.shopId))
            httpParams.putSignParam("shopId", "0");

        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_UNIT_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus status) {
                String json;
                if (status.success) {
                    json = status.obj.toString();
                    MmkvUtil.put("unitList", json);
                } else {
                    // The fallback order is the MMKV cache first, then the bundled units.json
                    // asset.
                    json = MmkvUtil.get("unitList", "");
                    try {
                        if (TextUtils.isEmpty(json))
                            json = StringUtil.getJson(CustomApplicaiton.applicaiton, "units.json");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (json != null && !json.isEmpty()) {
                    unitList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<UnitModel>>() {
                    });
                    if (unitList != null) {
                        // The lookup map is rebuilt only after a successful parse, so a failed
                        // parse keeps the previous units. It is keyed by unitEngId, and later
                        // duplicates overwrite earlier ones.
                        unitHash.clear();
                        for (UnitModel model : unitList) {
                            unitHash.put(model.getUnitEngId(), model.getUnitName());
                        }
                    }
                }
                //加载桌位数据
                if (loadDesk) {
                    // A heavy-business shop with no desks stored locally is forced to do a full
                    // desk-area load, even when isAllSync is false.
                    boolean fullDesk = isAllSync;
                    if (null != LoginCtrl.getInstance().getUserModel() && LoginCtrl.getInstance().getUserModel().isHeavyBusi())
                        if (SqliteProductManager.getInstance().findDeskCount(0L) < 1L)
                            fullDesk = true;
                    // onDataListener is passed on only to the desk load. If loadDesk is false, the
                    // caller is never called back.
                    if (fullDesk)
                        loadDeskArea(true, onDataListener);
                    else DeskStateManager.getInstance().refreshAllDesk(false, "syncShopInfo", onDataListener);
                }
            }
        });
    }


    /**
     * 通过邀请码获取姓名
     */
    public void getNameByInviteCode(String inviteCode, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getRegisterHttpParams();
        httpParams.put("inviteCode", inviteCode);

        HttpUtils.asyncAppStore(HttpUri.GET_NAME_BY_INVITE_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The listener always receives an InviteCodeModel, even on failure. Fields missing
                // from the response stay unset.
                InviteCodeModel inviteCodeModel = new InviteCodeModel();
                if (status.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(status.obj.toString());
                        if (jsonObject.has("userName")) {
                            inviteCodeModel.setUserName(jsonObject.optString("userName"));
                        }

                        if (jsonObject.has("userId")) {
                            inviteCodeModel.setUserId(jsonObject.optString("userId"));
                        }

                        if (jsonObject.has("fcInsCd")) {
                            inviteCodeModel.setFcInsCd(jsonObject.optString("fcInsCd"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                status.obj = inviteCodeModel;

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 登录获取验证码
     *
     * @param bizCode   bizCode
     * @param isEmail   是否邮箱
     * @param fcInscode 服务商编号
     */
    public void loginGetAuthCode(String mobileOrMail, String bizCode, boolean isEmail, String fcInscode, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getRegisterHttpParams();
        if (isEmail) {
            httpParams.put("email", mobileOrMail);
        } else {
            httpParams.put("mobile", mobileOrMail);
        }
        httpParams.put("bizCode", bizCode);

        // fcInsCd is sent only when a provider code is given.
        if (!TextUtils.isEmpty(fcInscode)) {
            httpParams.put("fcInsCd", fcInscode);
        }

        // The request is sent through the verification flow with false as its first argument.
        loginGetAuthCodeAliyunVerity(false, httpParams, onDataListener);
    }
}
