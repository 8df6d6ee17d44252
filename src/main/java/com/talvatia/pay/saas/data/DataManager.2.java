package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DetailTempBindGoodsParams;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.SortSpecParam;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.model.vip.VipCouponPkgModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    public void specTempBindGoods(DetailTempBindGoodsParams detailTempBindGoodsParams, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(detailTempBindGoodsParams);
        HttpUtils.asyncWithUri(HttpUri.SPEC_TEMP_BIND_GOODS, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed here, but this method never shows it; the caller is
                // expected to have opened it.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void deleteDetiaTemp(long specTempId, List<Long> idList, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("specTempId", Long.valueOf(specTempId));
        httpParams.put("detailTempIdList", idList);
        HttpUtils.asyncWithUri(HttpUri.DELETE_DETAIL_TEMP, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    public void querySpecTempWhitDetail(Long specTempId, OnDataListener<ShopSpecModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("specTempId", specTempId);
        httpParams.put("showBindGoods", "1");
        HttpUtils.asyncWithUri(HttpUri.QUERY_SPEC_TEMP_WHIT_DETAIL, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // The body is parsed only on success; on failure obj keeps whatever the base
                // parser left there.
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShopSpecModel.class);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void querySpecTempPageList(String specType, String sourceType, String queryParam, PageParams pageParams, OnDataListener<List<ShopSpecModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("specType", specType);
        httpParams.put("pageNum", pageParams.pageIndex);
        httpParams.put("pageSize", pageParams.pageSize);
        httpParams.put("sourceType", sourceType);
        // queryParam is only sent when it is non-empty, so an empty search sends no filter.
        if (!TextUtils.isEmpty(queryParam)) httpParams.put("queryParam", queryParam);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SPEC_TEMP_PAGE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The list is parsed in onResponse here, unlike the other queries which parse in
                // onParseRspData.
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<ShopSpecModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void batchUpdateSpecTemp(List<SortSpecParam> sortSpecParamList, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONArray jsonArray;
        try {
            String strJson = ObjectJsonMapper.toJson(sortSpecParamList);
            // The list is turned into a JSON string and then into a JSONArray so it goes out as a
            // JSON array instead of a serialized Java object.
            jsonArray = new JSONArray(strJson);
        } catch (Exception e) {
            // onDataListener is not null-checked on this path, unlike in the network callback
            // below.
            onDataListener.callBack(new HttpStatus<>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)));
            return;
        }
        httpParams.put("goodsSpecTempList", jsonArray);
        HttpUtils.asyncWithUri(HttpUri.BATCH_UPDATE_SPEC_TEMP, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryCouponInfoByCouponCode(String couponCode, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("couponCode", couponCode);
        HttpUtils.asyncWithUri(HttpUri.QUERY_COUPON_INFO_BY_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // A mapping failure is turned into a failed status with a localized
                        // message instead of passing on the raw string.
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), MemberCouponInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void vipCheckNoPwd(String openId, long orderAmt, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        httpParams.put("orderAmt", Long.valueOf(orderAmt));
        HttpUtils.asyncWithUri(HttpUri.VIP_VERIFY_NO_PWD_PAY, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                boolean canNoPwd = false;
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                        // The field checkPwd equal to "1" means payment without a password is
                        // allowed; a missing field, any other value or unparsable JSON gives
                        // false.
                        canNoPwd = "1".equals(jsonObject.optString("checkPwd", ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // On failure obj is replaced by false too, so the listener always receives a
                // Boolean in obj.
                httpStatus.obj = canNoPwd;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void verifyCustomerPwd(String openId, String pwd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        httpParams.put("verifyType", "pwd");
        httpParams.put("userPw", pwd);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_CUSTOMER_PWD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The loading dialog is shown when the request starts and dismissed in onResponse,
                // so each start is paired with one dismiss.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void verifyLoginOutPwd(String pwd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The cashier id is taken from the logged-in user and added as a signed parameter, so a
        // user must be logged in before this call.
        httpParams.putSignParam("cashierId", LoginCtrl.getInstance().getUserModel().getCashierId());
        httpParams.put("pwd", pwd);
        httpParams.put("configEnv", "MX");
        HttpUtils.asyncWithUri(HttpUri.LOGIN_OUT_CHECK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getVipCouponPkgList(String openId, OnDataListener<List<VipCouponPkgModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_COUPON_PACK_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<VipCouponPkgModel>>() {
                    });
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void buyVipGiftPack(BaseVipChargeParams.VipBuyCouponPkgParams buyCouponPkgParams, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri uri = HttpUri.PAY_COUPON_PACK;
        httpParams.put("paySsn", buyCouponPkgParams.mchntOrderNo);
        httpParams.put("openId", buyCouponPkgParams.openId);
        try {
            // If packList cannot be converted to a JSON array, the request is still sent without a
            // packList field.
            httpParams.put("packList", new JSONArray(ObjectJsonMapper.toJson(buyCouponPkgParams.packList)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpParams.put("payAmt", buyCouponPkgParams.payAmt);
        // When payType is set, barCode is sent as an empty string instead of being left out.
        if (!TextUtils.isEmpty(buyCouponPkgParams.payType)) {
            httpParams.put("payType", buyCouponPkgParams.payType);
            httpParams.put("barCode", "");
        }
        // A non-empty barCode wins over payType: this block runs after the payType block and
        // blanks payType, so only one of the two is ever sent with a value.
        if (!TextUtils.isEmpty(buyCouponPkgParams.barCode)) {
            httpParams.put("barCode", buyCouponPkgParams.barCode);
            httpParams.put("payType", "");
        }
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void queryVipGiftPack(BaseVipChargeParams.VipBuyCouponPkgParams buyCouponPkgParams, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri uri = HttpUri.QUERY_BUY_PAY_COUPON_RESULT;
        // The order number queried depends on how the payment was started: the main-scan order
        // number when isUseMainScan is true, otherwise the merchant order number used by
        // buyVipGiftPack.
        httpParams.put("paySsn", buyCouponPkgParams.isUseMainScan ? buyCouponPkgParams.mainScanOrderNo : buyCouponPkgParams.mchntOrderNo);
        httpParams.put("openId", buyCouponPkgParams.openId);
        // packList is put in as the list object itself, while buyVipGiftPack converts it to a
        // JSONArray first.
        httpParams.put("packList", buyCouponPkgParams.packList);
        httpParams.put("payAmt", buyCouponPkgParams.payAmt);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 新增临时商品
     *
     * @param onDataListener
     */
    public void addTempGoods(OnDataListener<ProductModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.ADD_TEMP_GOODS, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // The raw JSON is also kept on the model before it is saved locally.
                        ProductModel productModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ProductModel.class);
                        productModel.setJson(httpStatus.obj.toString());
                        httpStatus.obj = productModel;
                        //保存
                        SqliteProductManager.getInstance().saveOrUpdateProduct(productModel);
                        //临时商品-刷新商品ID
                        SqliteProductManager.getInstance().loadTempProductId();

                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  添加临时商品报错 ！ ：" + e.getMessage());
                        // A parse or save failure marks the whole call as failed, even though the
                        // server did add the goods.
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.tian_jia_lin_shi_shang_pin_shi_bai_dqing_tong_bu_men_dian_shang_pin_ii);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // obj is cleared on failure so listeners never receive a raw response or a partly
                // built model.
                if (!httpStatus.success) {
                    httpStatus.obj = null;
                }
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getUserCardList(String orderNo, String openIds, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.putSignParam("openId", openIds);
        HttpUtils.asyncWithUri(HttpUri.GET_USER_CARD_LIST, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    UserCardModel thirdCardModel = null;
                    try {
                        thirdCardModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), UserCardModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If parsing fails, the call still reports success but obj is null, so
                    // listeners must null-check the card model.
                    httpStatus.obj = thirdCardModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderPayTypeMultiComplete(boolean isShowDialog, OrderModel orderModel, long wipeZeroAmt, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is converted to a string and sent as a signed parameter.
        httpParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParams.put("wipeZeroAmt", Long.valueOf(wipeZeroAmt));
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_COMPLETE, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown and dismissed only when isShowDialog is true, so a silent
                // completion never closes a dialog it did not open.
                if (isShowDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // The order number is stored before the success check, so it is written even when
                // the call fails or parsing throws.
                MmkvUtil.put("dcb_print_order", orderModel.getOrderNoStr());
                try {
                    if (httpStatus.success) {
                        // Any exception thrown while parsing the order turns the response into a
                        // failure with a localized message, so the listener never sees a
                        // half-parsed success.
                        parseOrderInfo(null, httpStatus, false, true, 1);
                    }
                } catch (Exception e) {
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.wan_cheng_ding_dan_chu_li_shu_ju_yi_chang_dqing_shao_hou_zhong_shi);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (isShowDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


}
