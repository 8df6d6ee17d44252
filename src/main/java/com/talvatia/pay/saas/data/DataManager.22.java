package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.model.CloudPrinterInfoModel;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.model.PayMentMode;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.TableCodeUrl;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.params.FyMessageParams;
import com.talvatia.pay.saas.params.HandleCouponParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.vip.VipChargeListParams;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data access for cashier features built on SPData. Each method builds request parameters, sends
 * them asynchronously, and hands the HttpStatus to the listener, often after turning the JSON in
 * obj into model objects.
 */
public class DataManager extends SPData implements DataInterface {

    /**
     * True while a log upload is running. Set and checked under the instance lock in appLogUpload
     * and cleared when that upload ends.
     */
    private boolean isUploadLog = false;

    /**
     * True while a statistics upload is running. Same rule as isUploadLog, for
     * appHttpStatisticalUpload.
     */
    private boolean isUploadHttpStatistical = false;

    /**
     * 根据OpenId查询充值明细
     *
     * @param pageParams
     * @param openId
     * @param queryType
     * @param onDataListener
     */
    public void rechargeDetailWithOpenId(PageParams pageParams, String openId, String queryType, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("pageSize", pageParams.pageSize);
        params.put("pageIndex", pageParams.pageIndex);//页码
        params.put("openId", openId);//微信openid
        params.put("queryType", queryType);//充值类型
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL_WITH_OPENID, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // On success, obj is replaced by a List of SingleRechargeModel. On failure,
                    // obj is passed through unchanged.
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<SingleRechargeModel>>() {
                            });
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取用户消费记录
     *
     * @param pageParams
     * @param openId
     * @param onDataListener
     */
    public void getUserConmeList(PageParams pageParams, String openId, final OnDataListener<UserConsumeModel> onDataListener) {
        HttpUri httpUri = HttpUri.GET_USER_CONSUME_LIST;
        HttpParams params = HttpUtils.getHttpParams();
        // openId and showType are signed parameters. The page fields are plain parameters.
        params.putSignParam("openId", openId);
        params.putSignParam("showType", "0");
        params.put("pageSize", pageParams.pageSize);
        params.put("pageNum", pageParams.pageIndex);//页码
        HttpUtils.asyncWithUri(httpUri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed whether the request succeeded or failed.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {

                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<UserConsumeModel>>() {
                    });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 充值记录
     *
     * @param params
     * @param onDataListener
     */
    public void rechargeDetail(VipChargeListParams params, final OnDataListener<List<RechargeModel>> onDataListener) {
        HttpUri httpUri = HttpUri.RECHARGE_DETAIL;
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<RechargeModel>>() {
                            });
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 上传文件
     *
     * @param httpFiles
     * @param listener
     */
    public void uploadFile(List<HttpFile> httpFiles, final OnDataListener listener) {
        // An empty fileType means the fileType parameter is left out of the upload.
        uploadFile(httpFiles, "", listener);
    }

    public void uploadFile(List<HttpFile> httpFiles, String fileType, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.UPLOAD_FILE;
        HttpParams params = HttpUtils.getSPBaseParams();
        if (!TextUtils.isEmpty(fileType)) {
            params.put("fileType", fileType);
        }
        // Every upload from this class is marked as coming from the cashier.
        params.put("isCashierUpload", "1");
        params.httpFiles = httpFiles;
        HttpUtils.asyncIpFileUploadWithUri(httpUri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 上传日志，上传进行中时不重复上传
     */
    public synchronized void appLogUpload( final OnDataListener onDataListener) {
        // The check and the set happen together inside this synchronized method, so two callers
        // cannot both start an upload.
        if (isUploadLog) return;
        isUploadLog = true;
        // Zipping the log and building the request run on a new thread, so the caller's thread is
        // not held by file work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUri httpUri = HttpUri.APP_LOG_UPLOAD;
                HttpParams params = HttpUtils.getSPBaseParams();
                String file = FULog.logToZipPath();
                // No zip means nothing to send. The flag is cleared so a later call can try again,
                // and the listener is never called on this path.
                if (file == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadLog = false;
                    return;
                }
                HttpFile httpFile = new HttpFile();
                httpFile.setKey("file");
                XLog.i( " file: " + file);
                httpFile.setFilePath(file);
                params.httpFiles = Arrays.asList(httpFile);
                HttpUtils.asyncIpFileUploadWithUri(httpUri, params, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        // Cleared before the listener runs, so the listener can start another
                        // upload right away.
                        isUploadLog = false;
                        if (onDataListener != null)
                            onDataListener.callBack(httpStatus);
                    }
                });
            }
        }).start();
    }

    /**
     * 上传网络请求统计数据，上传成功后重置统计
     */
    public synchronized void appHttpStatisticalUpload(final OnDataListener onDataListener) {
        if (isUploadHttpStatistical) return;
        isUploadHttpStatistical = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUri httpUri = HttpUri.APP_HTTP_STATISTICAL_UPLOAD;
                HttpParams params = HttpUtils.getSPBaseParams();
                String file = FUHttpStatistical.getInstance().logToZipPath();
                // No zip means nothing to send. The flag is cleared and the listener is not
                // called.
                if (file == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadHttpStatistical = false;
                    return;
                }
                HttpFile httpFile = new HttpFile();
                httpFile.setKey("file");
                httpFile.setFilePath(file);
                params.httpFiles = Arrays.asList(httpFile);
                HttpUtils.asyncIpFileUploadWithUri(httpUri, params, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        isUploadHttpStatistical = false;
                        // Counters are reset only after a successful upload. After a failure the
                        // collected data is kept and goes out with the next upload.
                        if (httpStatus.success){
                            FUHttpStatistical.getInstance().resetData();
                        }
                        if (onDataListener != null)
                            onDataListener.callBack(httpStatus);
                    }
                });
            }
        }).start();
    }

    /**
     * 手动使用优惠券
     */
    public void handUsdConpon(HandleCouponParams handleCouponParams, OnDataListener listener) {
        HttpUri httpUri = HttpUri.HAND_USE_COUPON;
        HttpParams params = HttpUtils.getHttpParams();
        // couponId is signed, while couponCode and the other optional fields are plain parameters.
        // Empty optional values are left out entirely.
        if (!TextUtils.isEmpty(handleCouponParams.couponId)) {
            params.putSignParam("couponId", handleCouponParams.couponId);//--优惠券ID
        }
        if (!TextUtils.isEmpty(handleCouponParams.couponCode)) {
            params.put("couponCode", handleCouponParams.couponCode);//--优惠券码
        }
        params.put("couponAmt", handleCouponParams.couponAmt);//--优惠券面值
        // openId is always part of the signed parameters. When it is missing, an empty string is
        // signed so the key is still present.
        if (TextUtils.isEmpty(handleCouponParams.openId)) { //没有openid时传空串
            params.putSignParam("openId", "");
        } else {
            params.putSignParam("openId", handleCouponParams.openId);
        }
        if (!TextUtils.isEmpty(handleCouponParams.userName)) {
            params.put("userName", handleCouponParams.userName);//--用户名
        }
        if (!TextUtils.isEmpty(handleCouponParams.phone)) {
            params.put("phone", handleCouponParams.phone);//--用户手机号
        }
        if (!TextUtils.isEmpty(handleCouponParams.offlineCardNo)) {
            params.put("offlineCardNo", handleCouponParams.offlineCardNo);//--离线卡号
        }
        if (!TextUtils.isEmpty(handleCouponParams.couponName)) {
            params.put("couponName", handleCouponParams.couponName);//--优惠券名称
        }
        // Each call applies exactly one coupon.
        params.put("couponNum", 1);//--优惠券使用数量
        HttpUtils.asyncWithUri(httpUri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void getRedirectURL(final boolean showProgress, String oriURL, final OnDataListener<HttpUrl> onDataListener) {
        // An empty or malformed URL fails at once with code "-1" and no network call.
        // onDataListener is called here without a null check.
        if (TextUtils.isEmpty(oriURL) || !StringUtil.isURL(oriURL)) {
            onDataListener.callBack(new HttpStatus<HttpUrl>("-1", I18nUtils.getString(R.string.urldi_zhi_bu_he_fa)));
            return;
        }
        // Final copy so the callback can log the URL that was requested.
        final String finalOriURL = oriURL;
        HttpManager.getInstance().getRedirectURL(oriURL, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // Shows the dialog only when asked, and onResponse dismisses it under the same
                // condition, so the show and dismiss stay paired.
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                HttpUrl httpUrl = null;
                if (httpStatus.success) {
                    try {
                        // Reading every query parameter makes a bad result fail here, inside the
                        // try. The request is then marked failed with a message, instead of
                        // passing an unusable HttpUrl to the listener.
                        httpUrl = (HttpUrl) httpStatus.obj;
                        for (String key : httpUrl.queryParameterNames()) {
                            httpUrl.queryParameter(key);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.urllian_jie_chu_li_shi_bai_i);
                    }

                }
                XLog.d("getRedirectURL=" + finalOriURL + "\nhttpUrl=" + httpUrl + " " + httpStatus.msg);
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取消息列表
     */
    public void getMessageList(FyMessageParams params, final OnDataListener<List<FyMessageModel>> onDataListener) {
        HttpUri httpUri = HttpUri.QUERY_NOTICE_LIST;
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        // No dialog is shown for this request.
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<FyMessageModel>>() {
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing fails, obj is null but success stays true. Listeners must
                        // handle a successful status with no list.
                        httpStatus.obj = null;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 标记消息已读
     */
    public void readMessageList(Set<Long> noticeIdList, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.READ_NOTICE_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The id set is sent as one parameter. An empty set is still sent.
        httpParams.put("noticeIdList", noticeIdList);
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 云打印测试
     */
    public void testCloudPrint(String tmTalvatiaId, final OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpUri httpUri = HttpUri.TEST_CLOUD_PRINT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The terminal id is sent nested inside a "printer" object, not as a top-level parameter.
        JSONObject object = new JSONObject();
        try {
            object.put("tmTalvatiaId", tmTalvatiaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpParams.put("printer", object);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 云打印删除
     */
    public void deleteCloudPrinter(String tmTalvatiaId, String userCd, String tmSerialNo, final OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpUri httpUri = HttpUri.DELETE_CLOUD_PRINTER;
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject object = new JSONObject();
        try {
            object.put("tmTalvatiaId", tmTalvatiaId);
            object.put("userCd", userCd);
            object.put("tmSerialNo", tmSerialNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpParams.put("printer", object);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取云打印机列表
     */
    public void getCloudPrinterList(String searchInfStr, final OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpUri httpUri = HttpUri.GET_CLOUD_PRINTER_LIST;
        HttpParams params = HttpUtils.getHttpParams();
        // An empty search string is left out, so the query is sent with no filter.
        if (!TextUtils.isEmpty(searchInfStr)) {
            params.put("searchInfStr", searchInfStr);
        }
        HttpUtils.asyncWithUri(httpUri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<CloudPrinterInfoModel>>() {
                            });
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 更新云打印机配置
     */
    public void upCloudPrintByTermParam(String tmSerialNo, String printOpType, String volume, boolean isAllCancel, final OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpUri httpUri = HttpUri.UP_CLOUD_PRINT_BY_TERM_PARAM;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The settings are sent nested under "oprData". isAllCancel is sent as a JSON boolean.
        JSONObject object = new JSONObject();
        try {
            object.put("printOpType", printOpType);
            object.put("volume", volume);
            object.put("isAllCancel", isAllCancel);
            object.put("tmSerialNo", tmSerialNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpParams.put("oprData", object);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 编辑云打印
     */
    public void editOrCreateCloudPrint(CloudPrinterInfoModel cloudPrinterInfoModel, OnDataListener listener) {
        HttpUri httpUri = HttpUri.EDIT_OR_ADD_CLOUD_PRINTER;
        HttpParams params = HttpUtils.getHttpParams();
        JSONObject mJSONObject;
        try {
            // The model goes through its JSON string to become a JSONObject nested under
            // "printer". If that fails, the listener gets code "-1" and no request is sent.
            String jsonModel = ObjectJsonMapper.toJson(cloudPrinterInfoModel);
            mJSONObject = new JSONObject(jsonModel);
            XLog.i( "  editOrCreateCloudPrint  参数 : " + cloudPrinterInfoModel.toString());
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            listener.callBack(new HttpStatus<>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)));
            return;
        }
        params.put("printer", mJSONObject);
        HttpUtils.asyncWithUri(httpUri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 新增支付方式
     */
    public void payTypeCreate(PayMentMode payMentMode, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.PAY_TYPE_CREATE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // If conversion fails, the request is still sent, just without a payType field.
        try {
            JSONObject jsonObject = new JSONObject(ObjectJsonMapper.toJson(payMentMode));
            httpParams.put("payType", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 编辑支付方式
     */
    public void payTypeEdit(PayMentMode payMentMode, OnDataListener onDataListener) {
        // A null mode is reported to the listener as a failure with a message, and no request is
        // sent.
        if (payMentMode == null) {
            if (onDataListener != null) {
                HttpStatus status = new HttpStatus<>();
                status.success = false;
                status.msg = I18nUtils.getString(R.string.shu_ju_you_wu_i);
                onDataListener.callBack(status);
            }
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        try {
            JSONObject jsonObject = new JSONObject(ObjectJsonMapper.toJson(payMentMode));
            // isExcludeFixGoods is sent only for the third-party sources in
            // SUPPORT_EXCLUDE_FIX_LIST. For every other source the field is removed from the
            // payload.
            if( !DataConstants.SrcThirdPay.SUPPORT_EXCLUDE_FIX_LIST.contains(payMentMode.getSrcThirdPay())){
                jsonObject.remove("isExcludeFixGoods");
            }
            httpParams.put("payType", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUri httpUri = HttpUri.PAY_TYPE_EDIT;
        // Types that are not user-defined go to the allocation edit endpoint. Only user-defined
        // types use PAY_TYPE_EDIT.
        if(!payMentMode.isDefinePayType()){
            httpUri = HttpUri.PAY_TYPE_EDIT_ALLOCATION;//分账。
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 删除支付方式
     */
    public void payTypeDetele(long payId, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.PAY_TYPE_DELETE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("payId", payId);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 支付方式 列表
     */
    public void loadPayTypeList(OnDataListener<List<PayMentMode>> onDataListener) {
        HttpUri httpUri = HttpUri.PAY_TYPE_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // Gets the full list, then keeps only the entries whose getSrcThirdPay is not in
                // NOT_SUPPORT_COUPON_LIST. Example: 5 types with 2 excluded leave 3.
                if (httpStatus.success) {
                    List<PayMentMode> allList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<PayMentMode>>() {
                            });
                    List<PayMentMode> filterInCash = new ArrayList<>();
                    for(PayMentMode payMentMode : allList){
                        //过滤掉 不支持的支付方式
                        if(!DataConstants.SrcThirdPay.NOT_SUPPORT_COUPON_LIST.contains(payMentMode.getSrcThirdPay())){
                            filterInCash.add(payMentMode);
                        }
                    }
                    httpStatus.obj = filterInCash;
                }
                // Called after obj is replaced, so the base parsing sees the filtered list.
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取桌台的二维码
     */
    public void getTableQRCodeUrl(long tableId, String qrCodeType, final OnDataListener<TableCodeUrl> onDataListener) {
        HttpUri httpUri = HttpUri.TABLE_BAR_CODE_GET;
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tableId", tableId);//桌台ID
        params.put("qrCodeType", qrCodeType);//二维码类型
        HttpUtils.asyncWithUri(httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // Dialog shown on start and dismissed first thing in onResponse, for both success
                // and failure.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // On success, obj becomes a single TableCodeUrl, not a list.
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), TableCodeUrl.class);
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

}
