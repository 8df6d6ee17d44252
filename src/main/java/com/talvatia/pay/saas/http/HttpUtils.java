/*
 * Builds request parameter sets for the SaaS, SP data, register, scan and app-store endpoints,
 * signs them, and sends them through the shared HttpManager singleton. init installs a response
 * hook that reacts to server business codes. Session-expiry codes force a re-login. A sign-key
 * failure either drops the key, refetches it, or calls appErrorRestart once a failure counter
 * reaches three. The builders read and write static fields on LMAppConfig such as appSn, signKey
 * and shopId, so their output depends on the login state held by LoginCtrl.
 */
package com.talvatia.pay.saas.http;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.OnNetworkChangeListener;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
  /**
   * Counts sign-key failures (code 100001) that are not from the login request and not raised
   * while a key request is running. The final else branch in httpResponse resets it to zero.
   */
  private static volatile long keyErrorCount = 0;

  /**
   * Only httpResponse does anything; the three network-change callbacks are empty. The listener is
   * registered before HttpManager is initialised with the context.
   */
  public static void init(Context context) {
    HttpManager.getInstance().setOnNetworkChangeListener(new OnNetworkChangeListener() {
      @Override
      public void onNetworkChange(boolean connected, boolean isEth) {
      }

      @Override
      public void onNetworkEthChange(boolean connected) {
      }

      @Override
      public void onNetworkHttpWifi(boolean b) {

      }

      @Override
      public void httpResponse(HttpStatus status) {
        // A negative httpCode skips all handling, including the DoubleConnectManager server-error
        // clear.
        if (status.httpCode >= 0) {
          DoubleConnectManager.getInstance().serverErrorClear();
          // TK04 and TK06 trigger appReLogin with a localized message and leave keyErrorCount
          // unchanged.
          if ("TK04".equals(status.code) || "TK06".equals(status.code)) {
            ActivityManager.getInstance().appReLogin(I18nUtils.getString(R.string.deng_lu_xin_xi_yi_shi_xiao_dqing_zhong_xin_deng_lu_i));
          }
          //KEY验签错误
          else if ("100001".equals(status.code)) {
            // A 100001 on the login request sets the in-memory key to null and returns without
            // counting. getSignKey treats null as empty, so the next signing reloads the key from
            // MMKV.
            if(HttpUri.LOGIN.value.equals(status.tag)){
              LMAppConfig.signKey = null;
              return;
            }

            // While a key request is in flight, failures are not counted, so replies to requests
            // signed with the old key do not push the counter toward three.
            if (UserLoginManager.INSTANCE.isKeyRequesting()) {
              return;
            }

            // Example: with the counter at 2, the next counted failure makes it 3 and
            // appErrorRestart runs. From 1 it only reaches 2, and the key is refetched instead.
            ++keyErrorCount;
            //3次验签错误，注销重登录
            if (keyErrorCount >= 3L) {
              XLog.e("---------------验签失败超过【" + keyErrorCount + "】次，注销登录信息，关闭程序---------------");
              ActivityManager.getInstance().appErrorRestart(true, I18nUtils.getString(R.string.ying_yong_cheng_xu_xu_yao_zhong_qi_dqing_zhong_xin_da_kai_ying_yong_emcuo_wu_yuan_yin_bkeyerrorn));
            } else {
              //重新获取KEY
              if (LMAppConfig.isPadProject()) {
                // The device serial is refreshed before refetching. Pad builds store the device
                // UUID in padAppSn; other builds store getAppSN in appSn.
                LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(CustomApplicaiton.applicaiton);
              } else {
                LMAppConfig.appSn = AppInfoUtils.getAppSN();
              }
              // The counter is not reset here; only a later response that reaches the final else
              // branch clears it.
              UserLoginManager.INSTANCE.getKeyNoCheck(false ,null);
            }
          } else if ("SAAS100004".equals(status.code)
                  || "400001".equals(status.code)) {
            // For SAAS100004 and 400001, the server's message is shown when it is present,
            // otherwise a localized fallback.
            String msg = status.msg;
            if (TextUtils.isEmpty(msg)) {
              msg = I18nUtils.getString(com.talvatia.pay.saas.R.string.qing_zhong_xin_da_kai_ying_yong_bing_deng_lu_i);
            }
            ActivityManager.getInstance().appErrorRestart(true, msg);
          } else {
            // The key-error limit therefore counts failures since the last response that landed in
            // this branch.
            keyErrorCount = 0;
          }
        }
      }
    });
    HttpManager.getInstance().init(context);
  }

  /**
   * A null base falls back to the SaaS host chosen by uri.highRequest, and uri.toString() is
   * appended as the path. The body is sent as JSON.
   */
  public static void asyncWithUri(String base, HttpUri uri, HttpParams params, HttpCallback callback) {
    params.tag = uri.value;
    String url = (base == null ? LMAppConfig.getSaasUrl(uri.highRequest) : base) + uri.toString();
    XLog.i("asyncWithUri  url :  " + url);
    params.tag = uri.value;
    // MAC signing happens only when enableSign is true. Builders that set it false, such as
    // packageHttpParamJSON, have either signed already or are sent unsigned.
    if (params.enableSign) params.calcMacSign(getSignKey());
    // When getHttpParams could not use a real term id, tmTalvatiaId holds the "termKeySP"
    // placeholder. The sign field is then overwritten with the same placeholder, replacing any
    // value set just above.
    if (params.keySet().contains("tmTalvatiaId")) {
      Object value = params.get("tmTalvatiaId");
      if ("termKeySP".equals(value)) {
        params.put("sign", "termKeySP");
      }
    }
    HttpManager.getInstance().fyPostJsonAsync(url, params, callback);
  }

  /**
   * Unlike asyncWithUri, this path does no signing and sends through fyPostAsync. A blank base
   * falls back to getSpDataUrl, and then to oldSpDataUrl if that is also blank.
   */
  public static void asyncWithUriForSP(String base, HttpUri uri, HttpParams params, HttpCallback callback) {
    params.tag = uri.value;

    if (TextUtils.isEmpty(base)) {
      base = LMAppConfig.getSpDataUrl();
    }

    if (TextUtils.isEmpty(base)) {
      base = LMAppConfig.oldSpDataUrl();
    }

    String url = base + uri.toString();
    HttpManager.getInstance().fyPostAsync(url, params, callback);
  }

  /**
   * Passing null makes the overload above resolve the SP data host.
   */
  public static void asyncWithUriForSP(HttpUri uri, HttpParams params, HttpCallback callback) {
    params.tag = uri.value;
    asyncWithUriForSP(null,uri, params, callback);
  }

  /**
   * Adds configEnv MX and goes through asyncWithUri, so the shop-register host gets the same
   * signing and placeholder handling as SaaS requests.
   */
  public static void asyncAppStore(HttpUri uri, HttpParams params, HttpCallback callback) {
    params.tag = uri.value;
    params.put("configEnv", "MX");
    String url = LMAppConfig.getShopRegisterUrl();
    asyncWithUri(url, uri, params, callback);
  }

  /**
   * Unlike asyncWithUriForSP, this reaches the SP data host through asyncWithUri, so it is sent as
   * JSON and signed when enableSign is set.
   */
  public static void asyncIpFileUploadWithUri(HttpUri uri, HttpParams params, HttpCallback callback) {
    params.tag = uri.value;
    String url = LMAppConfig.getSpDataUrl();
    asyncWithUri(url, uri, params, callback);
  }

  public static void asyncSPWithUri(HttpUri uri, HttpParams params, HttpCallback callback){
    params.tag = uri.value;

    String url = LMAppConfig.getSpDataUrl();
    asyncWithUri(url, uri, params , callback);
  }

  /**
   * Same result as passing a null base, since the SaaS host is resolved the same way.
   */
  public static void asyncWithUri(HttpUri uri, HttpParams params, HttpCallback callback) {
    params.tag = uri.value;
    asyncWithUri(LMAppConfig.getSaasUrl(uri.highRequest), uri, params, callback);
  }

  public static void changeHttpConfig() {
  }

  /**
   * Blocking counterpart of asyncWithUri. Here base must be the full URL, not just a host. It
   * returns the HttpStatus from fyPostSync with POST_JSON.
   */
  public static HttpStatus syncWithUri(String base, HttpParams params) {
    if (params.enableSign) params.calcMacSign(getSignKey());
    if (params.keySet().contains("tmTalvatiaId")) {
      Object value = params.get("tmTalvatiaId");
      if ("termKeySP".equals(value)) {
        params.put("sign", "termKeySP");
      }
    }
    return HttpManager.getInstance().fyPostSync(base, HttpMethod.POST_JSON, params);
  }

  /**
   * Joins the SaaS host and the path because the overload above expects a complete URL.
   */
  public static HttpStatus syncWithUri(HttpUri uri, HttpParams params) {
    params.tag = uri.value;
    return syncWithUri(LMAppConfig.getSaasUrl(uri.highRequest) + uri.toString(), params);
  }

  /**
   * Side effect: this may overwrite LMAppConfig.appSn, from the user on desk builds or with a
   * fixed fallback serial when it is empty.
   */
  public static HttpParams getSPBaseParams() {
    HttpParams params = new HttpParams();
    UserModel user = LoginCtrl.getInstance().getUserModel();

    params.put("mchntCd", LMAppConfig.mchntCd);
    if (LMAppConfig.isDeskProject() && user != null) {
      LMAppConfig.appSn = user.getAppSn();
    }
    if (TextUtils.isEmpty(LMAppConfig.appSn)) {
      LMAppConfig.appSn = "199WBC704286";
    }
    // On desk builds tmSerialNo carries padAppSn rather than the appSn just prepared.
    params.put("tmSerialNo", LMAppConfig.isDeskProject() ? LMAppConfig.padAppSn : LMAppConfig.appSn);
    params.put("appVersion", LMAppConfig.appVersion);
    params.put("appType", LMAppConfig.appTypeParam);
    params.put("systemType", "Android");
    params.put("shopId", LMAppConfig.shopId);

    addDefaultParams(params);

    // This requires getUserModel to be non-null whenever isLogin is true, because user is
    // dereferenced without a check.
    if (LoginCtrl.getInstance().isLogin()) {
      params.put("cashierId", user.getCashierId());
      params.put("ticket", user.getTicket());
    }

    params.enableSign = false;
    return params;
  }

  /**
   * Attached entries are merged into httpParams as top-level keys. packageHttpParamJSON later
   * removes the attachMap field from the serialized object, so the values are not sent twice.
   */
  public static HttpParams getBaseParamJSON(HttpParams httpParams, BaseParams params) {
    if (params.getAttachMap() != null) {
      if (httpParams == null) {
        httpParams = getHttpParams();
      }
      httpParams.putAll(params.getAttachMap());
    }
    return packageHttpParamJSON(httpParams, params);
  }

  public static HttpParams getSPHttpParams() {
    return getSPHttpParams(false);
  }

  /**
   * User fields are added only when a user model exists. Without one, the request carries only
   * device and app data.
   */
  public static HttpParams getSPHttpParams(boolean needSign) {
    HttpParams params = new HttpParams();
    UserModel user = LoginCtrl.getInstance().getUserModel();
    if (LMAppConfig.isRetailApp()) {
      params.put("softwareType", "03");
    } else if (LMAppConfig.isQsbApp()) {
      params.put("softwareType", "05");
    }
    String deviceId = FyAbility.INSTANCE.getDeviceId();
    if (!TextUtils.isEmpty(deviceId)) {
      params.put("deviceId", deviceId);
    }
    if (LMAppConfig.isOEMKMApp()) {
      params.put("techChlType", "km");
    }
    params.put("oprByPad", LMAppConfig.isPadProject());
    params.put("appType", LMAppConfig.appTypeParam);
    params.put("systemType", "Android");
    params.put("systemVersion", android.os.Build.VERSION.RELEASE);
    params.put("channelType", "01");
    params.put("reqSys", "0006");
    params.put("version", LMAppConfig.appVersion);

    if (user != null) {
      params.put("roleType", user.getRoleType());
      if (!TextUtils.isEmpty(user.getShopId())) {
        params.put("shopId", user.getShopId());
      }
      params.put("mchntCd", user.getMchntCd());
      params.put("loginId", user.getCashierId());
      params.put("chainFlag", user.getChainFlag());
      params.put("token", user.getToken());
      params.put("timestamp", user.getTimestamp());
    }

    if(TextUtils.isEmpty(LMAppConfig.appSn) && user != null){
      LMAppConfig.appSn = user.getAppSn();
    }
    params.put("appSn", LMAppConfig.appSn);

    addDefaultParams(params);

    params.put("timezoneId", TimeZone.getDefault().getID());
    params.fixResponseTimeZone();

    if (needSign) {
      // The key is the current milliseconds plus a random 0–99. For example, 1000 plus
      // (int)(0.42*100) gives 1042. It is put before calcSpMd5Sign so that it is present when the
      // signature is computed.
      params.put("key", System.currentTimeMillis() + (int) (Math.random() * 100));
      params.calcSpMd5Sign("YOUR_SP_SIGN_SALT");
    }
    return params;
  }

  public static HttpParams getHttpParams(String cashierId, boolean needTmTalvatiaId) {
    return getHttpParams(null, cashierId, needTmTalvatiaId);
  }

  //region getHttpParams
  public static HttpParams getHttpParams(UserModel user, String cashierId, boolean needTmTalvatiaId) {
    // Core builder used by the other getHttpParams overloads and by packageHttpParamJSON.
    HttpParams params = new HttpParams();

    // A null user falls back to the logged-in model, which may itself be null.
    user = user == null ? LoginCtrl.getInstance().getUserModel() : user;
    // Phone-POS builds always request the term id, overriding the caller's flag.
    if (LMAppConfig.isPhonePosProject()) {
      needTmTalvatiaId = true;
    }

    if (TextUtils.isEmpty(LMAppConfig.appSn) && user != null) {
      LMAppConfig.appSn = user.getAppSn();
    }

    // The term id is only sent once a sign key is present; otherwise the SP placeholder is used
    String tmTalvatiaId = "termKeySP";
    if (user != null) {
      if (TextUtils.isEmpty(cashierId)) {
        cashierId = user.getCashierId();
      }
      if (needTmTalvatiaId && !TextUtils.isEmpty(user.getTermId())) {
        String termId = user.getTermId();
        // This reads LMAppConfig.signKey directly, not getSignKey, so a key held only in MMKV
        // still leaves the placeholder in place.
        if (!TextUtils.isEmpty(LMAppConfig.signKey)) {
          tmTalvatiaId = termId;
        }
      }

      if (user.isNewRetailModel()) {
        params.put("businessModel", "RETAIL");
      }
      String oemType = LMAppConfig.getOemType();
      if (!TextUtils.isEmpty(oemType)) {
        params.put("getOemType",oemType);
      }

      params.put("roleType", user.getRoleType());

      // Token and timestamp are sent only as a pair; if either is empty, neither is sent.
      if (!TextUtils.isEmpty(user.getToken()) && !TextUtils.isEmpty(user.getTimestamp())) {
        params.put("token", user.getToken());
        params.put("timestamp", user.getTimestamp());
      }
    }

    // These identity fields go through putSignParam, unlike the plain put calls used for the rest.
    params.putSignParam("cashierId", cashierId);
    params.putSignParam("appSn", LMAppConfig.appSn);
    params.putSignParam("channelType", "01");
    params.putSignParam("mchntCd", LMAppConfig.mchntCd);
    if (LMAppConfig.isRetailApp()) {
      params.put("businessModel", "RETAIL");
    }
    String oemType = LMAppConfig.getOemType();
    if (!TextUtils.isEmpty(oemType)) {
      params.put("getOemType", oemType);
    }

    // Merchant-level roles send shopId "0" when no shop is set. Everyone else sends
    // LMAppConfig.shopId as it is, even when empty.
    if (user != null && user.isMchntLevelRole()) {
      if (TextUtils.isEmpty(LMAppConfig.shopId)) {
        params.putSignParam("shopId", "0");
      } else {
        params.putSignParam("shopId", LMAppConfig.shopId);
      }
    } else {
      params.putSignParam("shopId", LMAppConfig.shopId);
    }

    // Pad builds omit tmTalvatiaId and send reqSys 04, so the placeholder-sign override never
    // applies to their parameters.
    if (!LMAppConfig.isPadProject()) {
      params.put("tmTalvatiaId", tmTalvatiaId);
    }

    if (LMAppConfig.isPadProject()) {
      params.put("reqSys", "04");
    }

    params.put("version", LMAppConfig.appVersion);
    params.put("systemType", "Android");
    params.put("systemVersion", android.os.Build.VERSION.RELEASE);
    params.put("appType", LMAppConfig.appTypeParam);
    addDefaultParams(params);
    return params;
  }

  public static HttpParams getHttpParams(String cashierId) {
    return getHttpParams(cashierId, true);
  }

  public static HttpParams getHttpParams(boolean needTmTalvatiaId) {
    return getHttpParams("", needTmTalvatiaId);
  }

  public static HttpParams getHttpParams() {
    // On mobile POS builds with a user, the flag is cleared when the term id or signKey is empty.
    // The builder still forces it back to true on phone-POS builds.
    boolean needTmTalvatiaId = true;
    if (LMAppConfig.isPosProjectForMoblie()) {
      UserModel userInfo = LoginCtrl.getInstance().getUserModel();
      if (LoginCtrl.getInstance().getUserModel() != null) {
        if (TextUtils.isEmpty(userInfo.getTermId()) || TextUtils.isEmpty(LMAppConfig.signKey))
          needTmTalvatiaId = false;
      }
    }

    return getHttpParams("", needTmTalvatiaId);
  }
  //endregion

  public static HttpParams getRegisterHttpParams() {
    // Carries no user or session data and skips addDefaultParams. osVersion holds the app version
    // and osType holds appTypeParam.
    HttpParams params = new HttpParams();
    params.put("appSn", LMAppConfig.appSn);
    params.put("osVersion", LMAppConfig.appVersion);
    params.put("version", LMAppConfig.appVersion);
    params.put("systemType", "Android");
    if(LMAppConfig.isRetailApp()){
      params.put("businessModel", "RETAIL");
    }

    if (LMAppConfig.isQsbApp()) {
      params.put("softwareType", "05");
    }

    String oemType = LMAppConfig.getOemType();
    if (!TextUtils.isEmpty(oemType)) {
      params.put("getOemType", oemType);
    }
    params.put("systemVersion", android.os.Build.VERSION.RELEASE);
    params.put("osType", LMAppConfig.appTypeParam);
    return params;
  }

  /**
   * Sent unsigned. Like getSPBaseParams, it needs a non-null user model whenever isLogin is true.
   */
  public static HttpParams getScanAppBaseParams() {
    HttpParams params = new HttpParams();
    UserModel user = LoginCtrl.getInstance().getUserModel();
    params.put("mchntCd", LMAppConfig.mchntCd);
    params.put("appSn", LMAppConfig.appSn);
    params.put("appVersion", LMAppConfig.appVersion);
    params.put("shopId", LMAppConfig.shopId);
    params.put("appType", LMAppConfig.appTypeParam);
    params.put("systemType", "Android");
    params.put("systemVersion", android.os.Build.VERSION.RELEASE);

    addDefaultParams(params);

    if (LoginCtrl.getInstance().isLogin()) {
      params.put("cashierId", user.getCashierId());
      params.put("ticket", user.getTicket());
    }

    params.enableSign = false;
    return params;
  }

  /**
   * oprByPad is always sent; padAppSn is sent only on pad builds.
   */
  public static void addDefaultParams(HttpParams params) {
    params.put("oprByPad", LMAppConfig.isPadProject());
    if (LMAppConfig.isPadProject()) {
      params.put("padAppSn", LMAppConfig.padAppSn);
    }
  }

  public static HttpParams getHttpParamJSON(Object jsonObject) {
    return getHttpParamJSON(null, jsonObject);
  }

  public static HttpParams getHttpParamJSON(HttpParams params, Object jsonObject) {
    return packageHttpParamJSON(params, jsonObject);
  }

  /**
   * Signs unconditionally and then relies on enableSign being false, so asyncWithUri and
   * syncWithUri do not sign again. A null params falls back to getHttpParams().
   */
  private static HttpParams packageHttpParamJSON(HttpParams params, Object jsonObject) {
    if (params == null) {
      params = getHttpParams();
    }
    params.enableSign = false;
    params.calcMacSign(getSignKey());
    if (params.keySet().contains("tmTalvatiaId")) {
      Object value = params.get("tmTalvatiaId");
      if ("termKeySP".equals(value)) {
        params.put("sign", "termKeySP");
      }
    }

    try {
      JSONObject

          object = new JSONObject(ObjectJsonMapper.toJson(jsonObject));

      // Time zone conversion is skipped when the object already carries timeZoneParamsFixed.
      if (!object.has("timeZoneParamsFixed")) {
        TimeZoneUtils.workTimeZoneByJson(object, params.getTimeZoneParamsFields(), params.getTimeZoneParamsWhiteFields(), true);
      }
      object.remove("attachMap");
      // Param values overwrite same-named fields of the object. For example, an object shopId of
      // "5" and a param shopId of "7" send "7".
      Set<String> set = params.keySet();
      for (String key : set) {
        object.put(key, params.get(key));
      }
      params.setJson(object.toString());
    } catch (JSONException e) {
      // On a JSONException the trace is printed and the params are returned without setJson having
      // been called.
      e.printStackTrace();
    }
    return params;
  }

  private static String getSignKey() {
    // When MMKV holds no key, the empty default is stored, and every later call reads MMKV again.
    if (TextUtils.isEmpty(LMAppConfig.signKey)) {
      LMAppConfig.signKey = MmkvUtil.get("signKey", "");
    }
    return LMAppConfig.signKey;
  }

  /**
   * Clears both the in-memory and the stored copy, so getSignKey returns empty until a new key is
   * saved.
   */
  private static void clearSignKey() {
    LMAppConfig.signKey = "";
    MmkvUtil.remove("signKey");
  }

  public static void addGoodsParams(HttpParams params) {
    // supportGoodsLangVer is added only while SettingConst.isChangeLanguage is set.
    if (SettingConst.isChangeLanguage) {
      params.put("supportGoodsLangVer", "1");
    }
  }
}
