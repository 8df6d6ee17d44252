package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.CasherDeviceModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;
import com.talvatia.pay.saas.model.GoodsMenuModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.QueryGoodsParams;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.SpecTempParams;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import android.util.Log;
import android.util.Pair;
import com.google.gson.Gson;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeNameModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.OrderPayManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.BatchModel;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.CloudPrinterInfoModel;
import com.talvatia.pay.saas.model.CoordXY;
import com.talvatia.pay.saas.model.DeleteTypeModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskFeeRuleModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.DetailTempBindGoodsParams;
import com.talvatia.pay.saas.model.ErrorOrderModel;
import com.talvatia.pay.saas.model.FileModel;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.HurryDishParam;
import com.talvatia.pay.saas.model.InviteCodeModel;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;
import com.talvatia.pay.saas.model.OCRDishModel;
import com.talvatia.pay.saas.model.OilMainInfoModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.PayMentMode;
import com.talvatia.pay.saas.model.PaySupportModel;
import com.talvatia.pay.saas.model.PreSheetAddResult;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.ProductLangInfo;
import com.talvatia.pay.saas.model.ProductSpecLangInfo;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeLangInfo;
import com.talvatia.pay.saas.model.PromoterModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.RegisterModel;
import com.talvatia.pay.saas.model.RemoveDetail;
import com.talvatia.pay.saas.model.SalesGoodsModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.SearchBarcodeProductModel;
import com.talvatia.pay.saas.model.ShopDataModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.model.ShouldCompleteInfo;
import com.talvatia.pay.saas.model.SimpleGoodInfoModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.SortSpecParam;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.StockCheckGoods;
import com.talvatia.pay.saas.model.StockPageParams;
import com.talvatia.pay.saas.model.StockPlanModel;
import com.talvatia.pay.saas.model.StockRemarkModel;
import com.talvatia.pay.saas.model.StockSheetGoods;
import com.talvatia.pay.saas.model.StockSheetModel;
import com.talvatia.pay.saas.model.TableCodeUrl;
import com.talvatia.pay.saas.model.TableInfoModel;
import com.talvatia.pay.saas.model.UpgradeAppVersionModel;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.model.oldModels.ExtendPayTypeModelObject;
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel;
import com.talvatia.pay.saas.model.vip.PointModel;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.model.vip.ShopVipInfoModel;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.model.vip.VipCouponPkgModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.AddTypeParams;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.DealGoodsPurchaseParams;
import com.talvatia.pay.saas.params.DeskReserveListParams;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.params.FyMessageParams;
import com.talvatia.pay.saas.params.GoodChangeDeskParams;
import com.talvatia.pay.saas.params.GoodsTypeData;
import com.talvatia.pay.saas.params.HandleCouponParams;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.params.NetTicketUpdateParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderChangeStandardParams;
import com.talvatia.pay.saas.params.OrderDetailParams;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.params.ProductTypeSortModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.params.RegisterParams;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.params.TranferDishMsgParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.params.vip.VipChargeListParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ChargingMemoUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StockUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 数据业务层
 */
/**
 * 各种数据管理啊啊啊
 */
/**
 * Client-side data layer: every request method posts through HttpUtils and hands the HttpStatus to
 * the listener, after the callback has replaced obj with parsed models or set success to false on
 * a parse failure.
 */
/**
 * Data access for cashier features built on SPData. Each method builds request parameters, sends
 * them asynchronously, and hands the HttpStatus to the listener, often after turning the JSON in
 * obj into model objects.
 */
/**
 * Singleton holding cached data and the network-backed data operations for members, cards,
 * devices, specs, goods and menus.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class DataManager extends SPData implements DataInterface {

    /**
     * Lazily created by getInstance(); the constructor is private, so this is the only instance.
     */
    private static DataManager instance = null;
    private static final String TAG = "DataManager";
    private static final String ZZTQ_STOP_CHARGING_REFUND_KEY_PREFIX = "zztq_stop_charging_refund_";
    // Filled either by loadFormulaList or lazily by getFormulaList.
    private List<FormulaInfoModel> formulaList;//配方列表
    private List<UnitModel> unitList;//单位列表
    private DeviceStateParams deviceStateParams;
    private List<DiscountItemModel> discountList;
    private List<PayTypeModel> payTypeList;

    private final Set<String> zztqStopChargingRefundKeys = new HashSet<>();
	/**
	 * Printer lookups keyed by device UUID, rebuilt on every handlePrintList call. A cloud printer
	 * bound to back printing goes only into the cloud map and is never added to the other three.
	 */
    // 后厨打印机列表
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    // 后厨SPOS云小票打印机列表
    private HashMap<String, PrintDeviceModel> printCloudBackDeviceHash = new HashMap<>();
    //收台小票打印机列表
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    //交接班打印机列表
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    /**
     * LinkedHashMap keeps cashiers in the order they were added, so iterating gives insertion
     * order. The initial capacity of 8 is only a sizing hint.
     */
    /**
     * 收银员列表
     */
    private LinkedHashMap<String, CashierInfoModel> cashierInfoMap = new LinkedHashMap<>(8);
    /**
     * 技师列表
     */
    private LinkedHashMap<String, MechanicModel> mechanicMap = new LinkedHashMap<>(8);
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private HashMap<String, List<String>> remarkMap = new HashMap<>();
    // 支付方式缓存使用
    private HashMap<String, String> payTypeHash = new HashMap<>();
    private HashMap<Long, String> discountHash = new HashMap<>();
	/**
	 * Unit code to name cache. It is filled lazily the first time getUnitName finds it empty.
	 */
    private HashMap<String, String> unitHash = new HashMap<>();
    private List<Long> stockOrderList = new ArrayList<>();

    private DataManager() {
    }

    /**
     * Synchronized so two threads calling this at the same time cannot each create their own
     * instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }


    //允许上传日志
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


    public void queryMemLevelInfoList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.QUERT_MEMLEVEL_INFO_LIST;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                // If parsing fails, status.obj keeps the raw response. The listener is still
                // called, so callers must not assume obj is a List even when success is true.
                if (status.success) {
                    try {
                        status.obj.toString();
                        List<MemberLevelInfo> memberLevelInfos = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<MemberLevelInfo>>() {
                        });
                        status.obj = memberLevelInfos;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });

    }

    public void getMoreCoupons(PageParams pageParams, String memberCardNo, String openId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageParams.pageSize);
        httpParams.put("pageNum", pageParams.pageIndex);
        httpParams.put("orderNo", memberCardNo);
        httpParams.putSignParam("openId", openId);
        HttpUri httpUri = HttpUri.GET_MORE_COUPONS;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                // Only the first member in the response is used. An empty or null list leaves
                // status.obj null while success stays true.
                if (status.success) {
                    try {
                        List<MemberInfoModel> tmpList = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                        MemberInfoModel memberInfoModel = tmpList != null && !tmpList.isEmpty() ? tmpList.get(0) : null;
                        // The listener receives that member's usable coupon list, not the member
                        // model itself.
                        status.obj = memberInfoModel != null ? memberInfoModel.getCanUseCouponList() : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    /**
     * 验证其他收银员密码
     *
     * @param dishCashierId      收银员 id
     * @param dishCashierPwd     收银员密码
     * @param onDataListener 回调
     */
    public void verifyOtherCashierPwd(String dishCashierId, final String dishCashierPwd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.VERIFY_OTHER_CASHIER_PWD;
        httpParams.put("dishCashierId", dishCashierId);
        // The password is sent as a lowercase hex MD5 digest, never as plain text. The server has
        // to compare against the same lowercase form.
        httpParams.put("dishCashierPwd", Convert.MD5EncodeToHex(dishCashierPwd).toLowerCase());
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // This parses whether or not the request succeeded. A null parse result marks the
                // status failed with a data-error message. An exception leaves the status exactly
                // as the server returned it.
                try {
                    UserModel user = ObjectJsonMapper.parseJsonObject(status.obj.toString(), UserModel.class);

                    if (user != null) {
                        status.obj = user;
                    } else {
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.toast_data_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is outside the try block, so the dialog opened in onHttpStart is dismissed
                // even when parsing throws.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * This is a synchronous call, so it blocks the calling thread until the response arrives.
     */
    public HttpStatus productCustomProcticeInfos() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.PRODUCT_CUSTOM_PRACTICE_INFOS;
        HttpStatus httpStatus = HttpUtils.syncWithUri(httpUri, httpParams);
        if (httpStatus.success) {
            List<PayTypeModel> datas = new ArrayList<>();
            try {
                //存储操作做
                String rspVal = httpStatus.obj.toString();
                // The raw response is kept in MMKV under "productProcticeJson", the same key
                // getProductPracticeListModel reads.
                MmkvUtil.put("productProcticeJson", rspVal);
                // Clearing the cached model makes the next getProductPracticeListModel call
                // re-parse the newly stored JSON.
                productPracticeListModel = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success, callers always get an empty list here. The actual data is only available
            // through getProductPracticeListModel.
            httpStatus.obj = datas;
        }
        return httpStatus;
    }

    public PayTypeModel getMemberPayModel() {
        PayTypeModel productPracticeModel = new PayTypeModel("YFK", I18nUtils.getString(R.string.vip_member_pay));
        productPracticeModel.setSupportRecharge("00");
        return productPracticeModel;
    }

    private ProductPracticeListModel productPracticeListModel;

    /**
     * Lazily loaded from MMKV. The method returns null when nothing is stored or the stored model
     * fails isVaild(). In that case it reads storage again on every call until a valid model is
     * cached.
     */
    public ProductPracticeListModel getProductPracticeListModel() {
        if (productPracticeListModel == null) {
            String productProcticeJson = MmkvUtil.get("productProcticeJson", "");
            if (!TextUtils.isEmpty(productProcticeJson)) {
                productPracticeListModel = ObjectJsonMapper.parseJsonObject(productProcticeJson, ProductPracticeListModel.class);
            }
            // Invalid models are dropped rather than cached, so a bad stored value is never handed
            // out.
            if (productPracticeListModel != null && !productPracticeListModel.isVaild()) {
                productPracticeListModel = null;
            }
        }
        return productPracticeListModel;
    }

    public void getChargeOrderDetail(String mchntOrderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.GET_ORDER_RECHARGE_DETAIL;
        httpParams.put("mchntOrderNo", mchntOrderNo);
        httpParams.put("printFlag", "1");
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // There is no success check here: a failed response that still parses to a
                // RechargeModel is passed on with success left false.
                try {
                    RechargeModel rechargeDetailModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), RechargeModel.class);
                    if (rechargeDetailModel != null) {
                        status.obj = rechargeDetailModel;
                    } else {
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.toast_data_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This always runs after parsing, so the dialog opened in onHttpStart is closed on
                // every path.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void getGasCardList(String openId, final OnDataListener<List<LocalTimesCardInfo>> onDataListener) {
        // This delegates to getMerCardList with card type "01", as the inline note says.
        getMerCardList("01", openId, onDataListener);//获取类型为加油的卡
    }


    public void getShopTremList(String shopId, String cashierId, final OnDataListener onDataListener) {
        // This uses a fresh HttpParams instead of HttpUtils.getHttpParams(), so every identifying
        // field is set explicitly here. Fields added with putSignParam go into the signature;
        // fields added with put do not.
        HttpParams params = new HttpParams();
        params.putSignParam("cashierId", cashierId);
        params.putSignParam("appSn",  LMAppConfig.appSn);
        params.putSignParam("channelType", "01");
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("shopId", shopId);
        params.put("systemType", "Android");
        params.put("appType", LMAppConfig.appTypeParam);
        params.put("version", LMAppConfig.appVersion);
        params.put("oprByPad", LMAppConfig.IS_PAD);
        params.put("padAppSn", LMAppConfig.padAppSn);
        HttpUtils.asyncWithUri(HttpUri.SHOP_TERM_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The response is parsed without a try block, so a parse exception propagates out
                // of this callback.
                if (status.success) {
                    status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<CasherDeviceModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void bingCashierSn(String shopId, String cashierId, String targetBindAppSn,  final OnDataListener onDataListener) {
        // This builds the same base parameters as getShopTremList. Keep the two in step if the
        // signed fields change.
        HttpParams params = new HttpParams();
        params.putSignParam("cashierId", cashierId);
        params.putSignParam("appSn",  LMAppConfig.appSn);
        params.putSignParam("channelType", "01");
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("shopId", shopId);
        params.put("systemType", "Android");
        params.put("appType", LMAppConfig.appTypeParam);
        params.put("version", LMAppConfig.appVersion);
        params.put("oprByPad", LMAppConfig.IS_PAD);
        params.put("padAppSn", LMAppConfig.padAppSn);
        params.put("targetBindAppSn", targetBindAppSn);
        // This flag, together with targetBindAppSn, is what distinguishes this UPDATE_PAD_INFO
        // call.
        params.put("changeBindAppSnByPad", "1");
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PAD_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void getMerCardList(String channelType, String openId, final OnDataListener<List<LocalTimesCardInfo>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A null or empty channelType sends no cardType at all, rather than an empty one.
        if (!TextUtils.isEmpty(channelType)) {
            httpParams.put("cardType", channelType);
        }
        httpParams.put("openId", openId);
        HttpUri httpUri = HttpUri.GET_MER_CARD_LIST;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed here even though this method never shows one, so a
                // dialog opened by the caller is closed when the response arrives.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        // If parsing fails, status.obj stays the raw response while success is
                        // still true, despite the listener's List type.
                        status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<LocalTimesCardInfo>>() {
                        });
                    } catch (Exception e) {
                        XLog.i(" 获取门店次卡 解析失败 ： " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    private HashMap<String, PayTypeModel> payTypeModelMap = new HashMap<>();

    public HashMap<String, PayTypeModel> getPayTypeModelMap() {
        return payTypeModelMap;
    }

    public void addSpecDetailTemp(long specTempId, String detailDesc, long price, Long detailSn, OnDataListener<ShopSpecModel> onDataListener) {
        SpecTempParams.DetailTempParams detailTempParams = new SpecTempParams.DetailTempParams();
        detailTempParams.setDetailDesc(detailDesc);
        detailTempParams.setDetailSn(detailSn);
        detailTempParams.setPrice(price);
        // A single detail is wrapped into a one-element list, so single and batch additions go
        // through the same request.
        addSpecDetailTempBatch(specTempId, Arrays.asList(detailTempParams), onDataListener);
    }

    public void addSpecDetailTempBatch(long specTempId, List<SpecTempParams.DetailTempParams> detailTempList, final OnDataListener<ShopSpecModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.ADD_SPEC_DETAIL_TEMP;
        httpParams.put("specTempId", specTempId);
        String specTempDetailListJson = ObjectJsonMapper.toJson(detailTempList);
        try {
            // This is wrapped in a JSONArray so the field is sent as an array, not a quoted
            // string. If the JSON cannot be built, the request is still sent without
            // detailTempList.
            httpParams.put("detailTempList", new JSONArray(specTempDetailListJson));
        } catch (JSONException e) {
            e.printStackTrace();
            XLog.i("  " + e.getMessage());
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed before parsing, so it closes even if parseJsonObject
                // throws.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    ShopSpecModel shopSpecModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ShopSpecModel.class);
                    status.obj = shopSpecModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    public void addOrEditSpecTemp(boolean isEdit, SpecTempParams specTempParams, final OnDataListener<ShopSpecModel> onDataListener) {
        // This mutates the caller's SpecTempParams object; newVer stays "1" on it after the call
        // returns.
        specTempParams.setNewVer("1");
        HttpParams httpParams = HttpUtils.getHttpParamJSON(specTempParams);
        // The two sync flags are only sent on edit, because adding a new template has no existing
        // goods to sync.
        if (!isEdit) {
            httpParams.remove("syncGoodsSpecPrice");
            httpParams.remove("syncGoodsSellState");
        }
        // The same parameters go to a different endpoint depending on isEdit.
        HttpUri httpUri = isEdit ? HttpUri.EDIT_SPEC_TEMP : HttpUri.ADD_SPEC_TEMP;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    ShopSpecModel shopSpecModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ShopSpecModel.class);
                    status.obj = shopSpecModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void queryGoodsTypeLink(long menuId, List<String> channelTypeList, final OnDataListener<List<ProductTypeModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A menuId of -100 or lower is treated as "no menu" and omitted from the request.
        if (menuId > -100) {
            httpParams.put("menuId", menuId);
        }
        httpParams.put("channelTypeList", channelTypeList);
        httpParams.put("isPackageGoods", "0");
        httpParams.put("isFormulaGoods", "0");
        httpParams.put("isConfSpecGoods", "0");
        HttpUri httpUri = HttpUri.QUERY_GOODS_TYPE_LINK;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        List<ProductTypeModel> tmpList = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<ProductTypeModel>>() {
                        });
                        status.obj = tmpList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    public void getGoodsInfoPageListByTypeId(QueryGoodsParams gParams, final OnDataListener<List<ProductModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Here the cutoff is different from queryGoodsTypeLink: a null menuId, or one of -10 or
        // lower, is omitted.
        if (gParams.getMenuId() != null && gParams.getMenuId() > -10L) {
            httpParams.put("menuId", gParams.getMenuId());
        }
        // A non-empty queryParam takes precedence: when it is set, typeId is not sent even if it
        // is present.
        if (!TextUtils.isEmpty(gParams.getQueryParam())) {
            httpParams.put("queryParam", gParams.getQueryParam());
        } else if (gParams.getTypeId() != null) {
            httpParams.put("typeId", gParams.getTypeId());
        }
        httpParams.put("channelTypeList", gParams.getChannelTypeList());
        // pageIndex is sent as pageNum, so the caller's page numbering passes through unchanged.
        httpParams.put("pageNum", gParams.pageIndex);
        httpParams.put("pageSize", gParams.pageSize);
        httpParams.put("isPackageGoods", "0");
        httpParams.put("isFormulaGoods", "0");
        httpParams.put("isConfSpecGoods", "0");
        HttpUri httpUri = HttpUri.GET_GOODS_INFO_PAGE_LIST_BY_TYPE_ID;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        List<ProductModel> tmpList = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<ProductModel>>() {
                        });
                        status.obj = tmpList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void getGoodsMenuList(final OnDataListener<List<GoodsMenuModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.GET_GOODS_MENU_LIST;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    // If the array fails partway through, the models parsed before the error are
                    // still delivered, because status.obj is set after the catch.
                    List<GoodsMenuModel> dataList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String jsonStr = jsonArray.optString(i);
                            GoodsMenuModel goodsMenuModel = ObjectJsonMapper.parseJsonObject(jsonStr, GoodsMenuModel.class);
                            // The key/value pair is filled from the menu name and menu id for each
                            // menu.
                            goodsMenuModel.setKeyAndValue(goodsMenuModel.getMenuName(), goodsMenuModel.getMenuId());
                            dataList.add(goodsMenuModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    status.obj = dataList;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    public void bacthAddGoodsInfo(List<AddProductData> goodsList, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.BATCH_ADD_GOODS_INFO;
        JSONArray jsonArray = null;
        try {
            String jsonStr = ObjectJsonMapper.toJson(goodsList);
            jsonArray = new JSONArray(jsonStr);
        } catch (Exception e) {
            // When serialization fails, the listener gets a "-1" status straight away and no
            // request is sent.
            HttpStatus httpStatus = new HttpStatus<>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai));
            onDataListener.callBack(httpStatus);
            return;
        }
        // Sent as a JSONArray so the server receives a real array of goods.
        httpParams.put("batchGoodsList", jsonArray);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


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


    /**
     * Parses order detail pushes and responses, stores them locally, and decides per order whether to
     * auto-print, announce by voice, auto-accept, print refunds, update desk state and stop charging
     * ports.
     */

    /**
     * lastModel may be null; it is then loaded from the local database by action id. pushType 1
     * marks a single push, which several channels require before they auto-print. saveNoCheck
     * stores the order with no version comparison and no printing or voice.
     */
    public void parseOrderInfo(OrderModel lastModel, HttpStatus status, boolean saveNoCheck, boolean newOrderVoice, int pushType) {
        if (status.success) {
            StringBuffer logBuffer = new StringBuffer();
            try {
                String sourceString = status.obj.toString();

                OrderModel model = ObjectJsonMapper.parseJsonObject(sourceString, OrderModel.class);

                boolean isSinglePush = pushType == 1;


                String orderNo = model.getOrderNoStr();
                model.setHasPckList(true);
                model.setJson(sourceString);

                SqliteProductManager.getInstance().deleteErrorInfoById(model.getActionId());


                boolean isHeavyOrder = model.isHeavyOrder();
                boolean isOrderCancel = model.isCancelOrder();


                DeviceLogUtils.packageLogStart(logBuffer, "【订单详情】orderNo=" + model.getOrderNo() + " thirdOrderNo=" + model.getThirdOrderNo());

                boolean isBarOrder = ConstHelps.isBarBusiOrder(model);
                model.isCellOrder();
                boolean isCreditOrder = model.isCreditOrder();

                boolean isNeedCheckCredit = model.isCreditPayWait();

                if (isHeavyOrder) {
                    if (model.isDoneOrder() || isOrderCancel) {
                        //取餐号
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(model.getActionId());
                    }
                }
                DeviceLogUtils.packageLog(logBuffer, "isHeavy=" + isHeavyOrder + " channelType=" + model.getChannelType() + " orderState=" + model.getOrderState() + " orderVersion=" + model.getOrderVersion()
                        + " offlineOrderVersion=" + model.getOfflineOrderVersion() + " updTm=" + model.getRecUpdTm() + " isOrderCancel=" + isOrderCancel + " isBarOrder=" + isBarOrder + "  saveNoCheck :" + saveNoCheck);


                // On the desk project, a saveNoCheck call for the order number cached under
                // "dcb_print_order" is forced through the full check path with voice enabled, so
                // that this order can still print.
                if (LMAppConfig.isDeskProject() && saveNoCheck) {
                    String cacheOrderNo = MmkvUtil.get("dcb_print_order", "");
                    boolean isTheLastTimeOrder = !TextUtils.isEmpty(cacheOrderNo) && model.getOrderNoStr().equals(cacheOrderNo);
                    if (isTheLastTimeOrder) {
                        DeviceLogUtils.packageLog(logBuffer, "点餐宝  saveNoCheck = true isTheOrder：" + isTheLastTimeOrder);
                        saveNoCheck = false;
                        newOrderVoice = true;
                    }
                }

                //不需要校验版本，直接保存
                if (saveNoCheck) {
                    DeskStateManager.getInstance().updateOrderModel(model, true);
                    SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                } else {
                    // The local copy must be read before saveOrUpdateOrder below overwrites it,
                    // because every "hasLocalOrder" and "lastModel" comparison needs the previous
                    // state.
                    if (null == lastModel) {
                        lastModel = SqliteProductManager.getInstance().findOrder(model.getActionId());
                    }

                    boolean hasLocalOrder = lastModel != null;
                    //保存订单详情
                    SqliteProductManager.getInstance().saveOrUpdateOrder(model);

                    boolean isCheckState;
                    boolean tmFid = LoginCtrl.getInstance().getUserModel().getTermId().equals(model.getTmTalvatiaId());


                    //比对数据版本
                    if (isHeavyOrder) {

                        if (hasLocalOrder) {
                            // Heavy orders are only processed when this comparison holds. Offline
                            // requests also pass, through the fallback below. Light orders always
                            // pass.
                            isCheckState = lastModel.getRecUpdTm().equals(model.getRecUpdTm())
                                    || lastModel.getMultiTotalPayAmt() != model.getMultiTotalPayAmt()
                                    || lastModel.getOrderVersion() != model.getOrderVersion()
                                    || lastModel.getOfflineOrderVersion() != model.getOfflineOrderVersion();
                        } else {
                            isCheckState = true;
                        }

                        if (!isCheckState) {
                            isCheckState = status.offlineRequest;
                        }

                    } else {
                        isCheckState = true;
                    }

                    //是否允许打印后厨单
                    boolean newPrintState;
                    if (isCreditOrder) {
                        // Credit orders print to the kitchen only on this terminal, only while
                        // waiting for credit payment, and only when the stored copy was not yet a
                        // credit order. That limits the kitchen ticket to a single print when an
                        // order first turns into credit. Non-credit orders print unless they are
                        // deposits.
                        newPrintState = tmFid && isNeedCheckCredit && hasLocalOrder && !lastModel.isCreditOrder();
                    } else {
                        newPrintState = !model.isDeposit();
                    }

                    // Nothing below runs unless the caller asked for voice. When newOrderVoice is
                    // false on entry, the order is only saved and never printed or announced.
                    if (isCheckState && newOrderVoice) {
                        boolean isPay = model.getOrderState().equals("02");

                        //本地有订单且允许支付
                        boolean isLocalCanPay = hasLocalOrder && lastModel.isCanPay();

                        String channelType = model.getChannelType();
                        boolean isNeedAutoPrint;

                        switch (channelType) {
                            case "01":
                                if (isHeavyOrder) {
                                    // A heavy order prints once, on its transition into done.
                                    // Either the stored copy was not done and the new one is, or
                                    // the order is new here and already done.
                                    isNeedAutoPrint = (hasLocalOrder && !lastModel.isDoneOrder() && model.isDoneOrder()) || (!hasLocalOrder && model.isDoneOrder());
                                    //仅本终端的订单播报
                                    newOrderVoice = isNeedAutoPrint && model.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());

                                    DeviceLogUtils.packageLog(logBuffer, "收银机重餐渠道订单   hasLocal ：" + hasLocalOrder + " lastModel.getOrderState: " + (hasLocalOrder ? lastModel.getOrderState() : null) + "  !model.isNotPay() " + model.isNotPay());

                                } else {
                                    DeviceLogUtils.packageLog(logBuffer, "收银机轻餐渠道订单   hasLocal ：" + hasLocalOrder + " lastModel.getOrderState: " + (hasLocalOrder ? lastModel.getOrderState() : null) + "  !model.isNotPay() " + model.isNotPay());
                                    // A light order prints when a stored payable order is no
                                    // longer unpaid, or when a single push brings a new order that
                                    // is already done or whose account id is "verityCP".
                                    isNeedAutoPrint = ((hasLocalOrder && lastModel.isCanPay() && !model.isNotPay()) || (!hasLocalOrder && isSinglePush && model.isDoneOrder()) || (!hasLocalOrder && isSinglePush && "verityCP".equals(model.getAccountId())));
                                    newOrderVoice = isNeedAutoPrint;
                                }
                                // Credit-done overrides the result above. It prints only on a
                                // single push, and only for a new order or one stored as waiting
                                // for credit payment.
                                if (model.isCreditPayDone()) {
                                    isNeedAutoPrint = isSinglePush && (!hasLocalOrder || lastModel.isCreditPayWait());
                                    newOrderVoice = isNeedAutoPrint;
                                }
                                break;

                            case "03":
                                // State "00" never prints or speaks on this channel.
                                if (!model.getOrderState().equals("00")) {
                                    boolean isCanPay = !hasLocalOrder && isPay;
                                    boolean isNewOrderState03 = !hasLocalOrder && model.getOrderState().equals("03");
                                    boolean isNewOrderState05 = !hasLocalOrder && model.getOrderState().equals("05");


                                    newOrderVoice = !hasLocalOrder || isCanPay || isNewOrderState03 || isNewOrderState05;

                                    // Prints either for a new order in "03" or on the stored "02"
                                    // to new "03" transition. The null check makes the second
                                    // branch apply only when a local copy exists.
                                    isNeedAutoPrint = (isNewOrderState03 || lastModel != null && lastModel.getOrderState().equals("02") && model.getOrderState().equals("03"));

                                    DeviceLogUtils.packageLog(logBuffer, orderNo + "  美团下单 打印 ：" + isNeedAutoPrint + " 语音播报 ：  " + newOrderVoice + "  hasLocal ： " + hasLocalOrder);
                                } else {
                                    isNeedAutoPrint = false;
                                    newOrderVoice = false;
                                }
                                break;

                            case "04":
                            case "17":
                            case "02":
                            case "09":
                            case "15":
                            case "16":
                            case "14":
                                if (!isOrderCancel) {


                                    boolean newOrderState03 = model.getOrderState().equals("03");
                                    boolean newOrderState04 = model.getOrderState().equals("04");

                                    // Voice plays for any order new to this terminal, and for a
                                    // paid order that arrives as a single push.
                                    newOrderVoice = !hasLocalOrder || (isSinglePush && isPay);

                                    boolean localOrderStatePay = hasLocalOrder && lastModel.getOrderState().equals("02");

                                    boolean isLocalStateMatch = (hasLocalOrder && newOrderState03 && "03".equals(lastModel.getOrderState()))
                                            || (hasLocalOrder && newOrderState04 && "05".equals(lastModel.getOrderState()));

                                    // The non-short-circuit "&" still evaluates isSinglePush, so
                                    // the result is true only on a single push. It prints for a
                                    // new order in "03"/"04", for a repeated "03"/"03" or
                                    // "05"/"04" state pair, or for stored "02" moving to
                                    // "03"/"04".
                                    isNeedAutoPrint = (!hasLocalOrder && (newOrderState03 || newOrderState04) || isLocalStateMatch
                                            || localOrderStatePay && (newOrderState03 || newOrderState04)) & isSinglePush;


                                    boolean isEleChannel = "02".equals(channelType);
                                    boolean isMTChannel = "04".equals(channelType) || "17".equals(channelType);
                                    boolean isDouYinChannel = "09".equals(channelType);
                                    boolean isJdChannel = "16".equals(channelType);
                                    boolean isAomiChannel = "14".equals(channelType);
                                    boolean isDouyinHourChannel = "15".equals(channelType);

                                    if (isEleChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "淘宝闪购渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderELM());
                                    } else if (isMTChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "美团渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderMT());
                                    } else if (isDouYinChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "抖音渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderDouyin());
                                    } else if (isDouyinHourChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "抖音小时达渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderDouyinHour());
                                    } else if (isJdChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "京东渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderJd());
                                    } else if (isAomiChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "澳觅渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderAomi());
                                    }

                                    //已支付且对应渠道开启自动接单
                                    if (isPay && ((SSAppConfig.getSpShopInfoConfig().isAutoOrderELM() && isEleChannel) || (SSAppConfig.getSpShopInfoConfig().isAutoOrderMT() && isMTChannel)
                                            || (SSAppConfig.getSpShopInfoConfig().isAutoOrderDouyin() && isDouYinChannel) || (SSAppConfig.getSpShopInfoConfig().isAutoOrderDouyinHour() && isDouyinHourChannel) || (SSAppConfig.getSpShopInfoConfig().isAutoOrderJd() && isJdChannel)
                                            || (SSAppConfig.getSpShopInfoConfig().isAutoOrderAomi() && isAomiChannel))) {

                                        orderHandle(model, true, "01", null);
                                    }
                                } else {
                                    isNeedAutoPrint = false;
                                    newOrderVoice = false;
                                }
                                break;

                            default:
                                if (isHeavyOrder) {
                                    newOrderVoice = (hasLocalOrder && !lastModel.isDoneOrder() && model.isDoneOrder()) || (!hasLocalOrder && model.isDoneOrder());
                                    DeviceLogUtils.packageLog(logBuffer, "小程序重餐渠道订单");
                                    isNeedAutoPrint = newOrderVoice;
                                } else {

                                    // A light mini-program order speaks for a new order, for a
                                    // paid order while auto-accept is off, or on auto-accept or
                                    // completion. It stays silent whenever the new order is still
                                    // unpaid.
                                    boolean isPayWithoutAutoOrder = !SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() && isPay;
                                    boolean autoOrderWXMiNi = (!hasLocalOrder || (hasLocalOrder && isLocalCanPay)) && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() && model.getOrderState().equals("03");
                                    boolean orderComplete = ((!hasLocalOrder || (hasLocalOrder && isLocalCanPay)) && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() && (model.getOrderState().equals("05") || model.getOrderState().equals("04")));

                                    isNeedAutoPrint = autoOrderWXMiNi || orderComplete;
                                    newOrderVoice = (!hasLocalOrder || isPayWithoutAutoOrder || autoOrderWXMiNi || orderComplete) && !model.isNotPay();

                                    DeviceLogUtils.packageLog(logBuffer, "小程序轻餐渠道订单，payFinish=" + isPay + " 自动接单=" + autoOrderWXMiNi + " 自动完成=" + orderComplete);
                                }
                                break;
                        }

                        //判断是否终端号正确
                        if (isNeedAutoPrint) {
                            // Mini-program orders are printed only by the store's default device.
                            // Heavy orders check the meal-confirm channel and light orders the
                            // order channel. All other orders print only on the terminal recorded
                            // in tmTalvatiaId.
                            boolean checkDefaultTerm = (isHeavyOrder && DataConstants.ChannelType.FyMinApp.contains(model.getMealConfirmChannel()))
                                    || (!isHeavyOrder && DataConstants.ChannelType.FyMinApp.contains(model.getChannelType()));

                            if (checkDefaultTerm) {
                                isNeedAutoPrint = LoginCtrl.getInstance().getUserModel().isDefaultDevice();
                                DeviceLogUtils.packageLog(logBuffer, " 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId() + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
                            } else {
                                isNeedAutoPrint = model.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());
                            }
                        }

                        //旧油品业务：只打印绑定油枪的订单
                        if (!LoginCtrl.getInstance().getUserModel().isBusiNewGas() && LoginCtrl.getInstance().getUserModel().isBusiGas() && LMAppConfig.isPhonePosProject() && DataConstants.ChannelType.FyChannels.contains(model.getChannelType())) {
                            if (model.getOrderState().equals("03") || model.getOrderState().equals("05")) {
                                String bindGasGunIdStr = MmkvUtil.get("bind_gas_gun", "");
                                DeviceLogUtils.packageLog(logBuffer, "该设备 绑定的油枪 bindGasGunIdStr ： " + bindGasGunIdStr);
                                boolean isTempOrder = false;

                                //订单只有一个商品
                                if (model.getDetailList().size() == 1) {
                                    OrderProductModel product = model.getDetailList().get(0);
                                    if (product != null) {
                                        ProductModel goodModel = SqliteProductManager.getInstance().findProduct(product.getGoodsId());
                                        if (goodModel != null && goodModel.isTempGood()) {
                                            DeviceLogUtils.packageLog(logBuffer, "该设备 有临时商品 ");
                                            isTempOrder = true;
                                        }
                                    }
                                }

                                if (!isTempOrder) {
                                    if (!TextUtils.isEmpty(bindGasGunIdStr)) {
                                        boolean isPayBindGasGun = false;

                                        //遍历商品编号
                                        for (OrderProductModel product : model.getDetailList()) {
                                            // This is substring matching on the stored string. An
                                            // id that appears inside a longer id in the string
                                            // will also match.
                                            if (bindGasGunIdStr.contains("" + product.getGoodsId())) {
                                                DeviceLogUtils.packageLog(logBuffer, "该订单有 绑定的油枪 商品 ： " + product.getGoodsName());
                                                newOrderVoice = true;
                                                isNeedAutoPrint = true;
                                                isPayBindGasGun = true;

                                                break;
                                            }
                                        }

                                        if (!isPayBindGasGun) {
                                            isNeedAutoPrint = false;
                                            newOrderVoice = false;
                                        }
                                    } else {
                                        newOrderVoice = isNeedAutoPrint;
                                    }
                                }

                            }
                        }

                        boolean outSourceOrder = model.isThirdOrder() || model.isFyThirdOrder();

                        //全单退款
                        boolean isCancelOrderPrint;
                        if (outSourceOrder) {
                            // A refund ticket is printed only for orders already stored locally.
                            // Third-party orders use the refund state set, and own orders need
                            // both the stored and the new state to be "99".
                            isCancelOrderPrint = !hasLocalOrder ? false : DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState());
                        } else {
                            isCancelOrderPrint = !hasLocalOrder ? false : lastModel.getOrderState().equals("99") && model.getOrderState().equals("99");
                        }

                        // On the desk project, only the order cached under "dcb_print_order" may
                        // print or speak. A non-POS device never prints. Refund and kitchen
                        // tickets are always off.
                        if (LMAppConfig.isDeskProject()) {
                            String cacheOrderNo = MmkvUtil.get("dcb_print_order", "");
                            boolean isTheLastTimeOrder = !TextUtils.isEmpty(cacheOrderNo) && model.getOrderNoStr().equals(cacheOrderNo);

                            //点餐宝
                            if (isSinglePush && !isTheLastTimeOrder) {
                                DeviceLogUtils.packageLog(logBuffer, "   点餐宝 推送订单不打印 不语音播报 ");
                                isNeedAutoPrint = false;
                                newOrderVoice = false;
                            } else if (!CustomApplicaiton.isPosDevice) {
                                isNeedAutoPrint = false;
                            }

                            if (!isTheLastTimeOrder) {
                                isNeedAutoPrint = false;
                                newOrderVoice = false;
                            }

                            DeviceLogUtils.packageLog(logBuffer, "该设备  print ： " + isNeedAutoPrint + "  newOrderVoice ： " + newOrderVoice + "  isPrintBack : false  dcb cacheOrderNo " + cacheOrderNo + " CustomApplicaiton.isPosDevice  :" + CustomApplicaiton.isPosDevice);

                            //点餐宝不打印退款单和后厨单
                            isCancelOrderPrint = false;
                            newPrintState = false;
                        }

                        // The cached desk order number is cleared after it prints, so later pushes
                        // of the same order do not print again.
                        if (isNeedAutoPrint) {
                            MmkvUtil.remove("dcb_print_order");
                        }

                        // These flags are written onto the model because the print and voice
                        // managers read them from it instead of from these locals.
                        model.needPrint = isNeedAutoPrint;
                        model.newOrderVoice = newOrderVoice;

                        boolean isPrintTriggerOrder = model.isThirdOrder();

                        DeskInfoModel deskInfoModel = null;

                        if (isCancelOrderPrint) {
                            DeviceLogUtils.packageLog(logBuffer, "退款订单，执行打印退款小票 autoPrint=" + isPrintTriggerOrder + " needPrint=" + model.needPrint + " newOrderVoice=" + model.newOrderVoice + " isThirdOrder=" + outSourceOrder);
                            //打印退款小票
                            PrintManager.getInstance().printRefundTicket(model, true);
                            //订单取消后打印后厨小票
                            if (outSourceOrder) {
                                PrintManager.getInstance().printHeavyOrder(CartAction.ORDER_CANCEL, model);
                            }
                        } else {
                            // Desk printing is marked only for single pushes. Heavy orders also
                            // need this mark for the pad-cancel kitchen print below.
                            model.useDeskPrint = isSinglePush;
                            // Only heavy orders bound to a table, meaning a non-empty table id,
                            // update desk state. A null table id would throw here, and the catch
                            // would turn that into a parse failure.
                            if (isHeavyOrder && model.getTableTalvatiaId().length() > 0) {

                                deskInfoModel = orderInfoUpdateDeskInfo(lastModel, model);

                                DeviceLogUtils.packageLog(logBuffer, "model.isCanPay ：" + model.isCanPay());

                                if (model.isCanPay() && OrderUtils.isPayLevelProduct(model)) {
                                    DeviceLogUtils.packageLog(logBuffer, "有餐标");
                                    PrintManager.getInstance().printLevelProductPayTicket(model);
                                }
                                DeviceLogUtils.packageLog(logBuffer, "桌台订单，deskInfoModel=" + (deskInfoModel));

                                //自动删除挂单待提交的重餐商品
                                CartHelps.autoClearPeedingHeavyProducts(deskInfoModel);

                                if (!isBarOrder) {
                                    boolean oldNotCancelOrder = hasLocalOrder && !lastModel.isCancelOrder();
                                    // A cancellation still prints to the kitchen when it comes as
                                    // a desk-print push from this terminal and the stored copy was
                                    // not yet cancelled.
                                    boolean isPadReceiveCancel = model.useDeskPrint && isOrderCancel && oldNotCancelOrder && tmFid;

                                    boolean printHeavyOrder = false;
                                    if (newPrintState && (!isOrderCancel || isPadReceiveCancel)) {
                                        printHeavyOrder = true;
                                        PrintManager.getInstance().printHeavyOrder(model);
                                    }
                                    DeviceLogUtils.packageLog(logBuffer, "重餐订单：发起后厨/客单打印 lastNotCancel=" + oldNotCancelOrder + " isPadCancel=" + isPadReceiveCancel + " printHeavyOrder=" + printHeavyOrder);
                                } else {
                                    boolean printHeavy = false;
                                    // A bar order prints only when it is done and has a desk.
                                    // Otherwise needPrint is cleared, so printOrder below skips it
                                    // too.
                                    if (deskInfoModel != null && model.isDoneOrder()) {
                                        if (newPrintState && model.needPrint) {
                                            printHeavy = true;
                                            PrintManager.getInstance().printHeavyOrder("ca_5", model);
                                        }
                                    } else {
                                        model.needPrint = false;
                                    }
                                    DeviceLogUtils.packageLog(logBuffer, "酒吧订单：发起后厨/客单打印 printHeavyOrder=" + printHeavy);
                                }

                            } else {
                                //轻餐打印后厨单
                                boolean printLightBack = false;
                                if (model.needPrint && newPrintState) {
                                    printLightBack = true;
                                    PrintManager.getInstance().printHeavyOrder("ca_5", model);
                                }
                                DeviceLogUtils.packageLog(logBuffer, "轻餐订单，发起后厨/客单打印 printHeavyOrder=" + printLightBack + " 发起打印押金单=false");
                            }

                            if (model.getNotConfirmDishCount() > 0) {
                                DeviceLogUtils.packageLog(logBuffer, "有未确认的菜品，提示确认菜品");
                                VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                            }

                            if (model.getNotConfirmDishCount() > 0) {
                                VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                            }

                            DeviceLogUtils.packageLog(logBuffer, "正常订单 autoPrint=" + isPrintTriggerOrder + " needPrint=" + model.needPrint + " newOrderVoice=" + model.newOrderVoice + " useDeskPrint=" + model.useDeskPrint);
                            PrintManager.getInstance().printOrder(model, isPrintTriggerOrder);
                        }

                        VoiceSpeaker.getInstance().speak(model);
                        if (model.isCustomerCancel()) {
                            DeviceLogUtils.packageLog(logBuffer, "第三方订单取消，需要确认，语音播报和提示框通知");
                            VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                            OrderManager.getInstance().sendRefundConfirmMsg();
                        }

                        // When a desk was updated, the order is saved again through the forced
                        // path so desk state and the database stay consistent. Otherwise a normal
                        // save stores the flags set above.
                        if (deskInfoModel != null) {
                            DeskStateManager.getInstance().updateOrderModel(model, true);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                        } else {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        }
                    }
                }


                //充电订单被删除且未到期时，停止对应充电口充电（含双联/左/右口）
                if (LMAppConfig.isZZTQProject() && model.getDetailList() != null) {
                    Map<String, OrderProductModel> latestProductByPort = new HashMap<>();
                    for (OrderProductModel product : model.getDetailList()) {
                        if (!product.isChargeProduct()) {
                            continue;
                        }
                        ChargingMemoUtils.ChargingMemoInfo memoInfo = ChargingMemoUtils.parse(product.getChargingMemo());
                        if (memoInfo == null) {
                            continue;
                        }
                        List<String> targetPorts = new ArrayList<>();
                        if ("BOTH".equals(memoInfo.port)) {
                            targetPorts.add("LEFT");
                            targetPorts.add("RIGHT");
                        } else {
                            targetPorts.add(memoInfo.port);
                        }

                        for (String port : targetPorts) {
                            OrderProductModel latestInPort = latestProductByPort.get(port);
                            if (latestInPort == null) {
                                latestProductByPort.put(port, product);
                                continue;
                            }
                            ChargingMemoUtils.ChargingMemoInfo latestInfo = ChargingMemoUtils.parse(latestInPort.getChargingMemo());
                            // If the current holder's memo cannot be parsed, it is kept, and the
                            // newer product does not replace it.
                            if (latestInfo != null && memoInfo.orderTimestampMs > latestInfo.orderTimestampMs) {
                                latestProductByPort.put(port, product);
                            }
                        }
                    }

                    Set<String> stopPorts = new HashSet<>();
                    for (Map.Entry<String, OrderProductModel> entry : latestProductByPort.entrySet()) {
                        String port = entry.getKey();
                        OrderProductModel latestProduct = entry.getValue();
                        if (!latestProduct.isDelete()) {
                            continue;
                        }
                        ChargingMemoUtils.ChargingMemoInfo memoInfo = ChargingMemoUtils.parse(latestProduct.getChargingMemo());
                        if (memoInfo == null) {
                            continue;
                        }
                        // The end time is the order time plus the duration in minutes. For
                        // example, 30 minutes adds 1,800,000 ms. Only deleted products that are
                        // still within this window stop their port.
                        long endTimeMs = memoInfo.orderTimestampMs + (memoInfo.durationMinutes * 60L * 1000L);
                        if (endTimeMs > System.currentTimeMillis()) {
                            String refundMessageKey = buildZztqStopChargingRefundKey(model, latestProduct, port);
                            // The refund key makes sure each stop is sent once, even when the same
                            // order is pushed or parsed again.
                            if (!tryMarkHandledZztqStopChargingRefund(refundMessageKey)) {
                                XLog.i("充电订单退单停止消息已处理，跳过重复发送：" + refundMessageKey);
                                continue;
                            }
                            stopPorts.add(port);
                        }
                    }

                    if (!stopPorts.isEmpty()) {
                        // LEFT and RIGHT together are sent as one "BOTH" event. Otherwise the one
                        // remaining port is sent.
                        String stopPort = stopPorts.contains("LEFT") && stopPorts.contains("RIGHT")
                                ? "BOTH"
                                : stopPorts.iterator().next();
                        XLog.i("充电订单被删除且未到期，停止充电口：" + stopPort);
                        EventBusHelp.post(new ModelMessage(MessageType.STOP_CHARGING_PORT, stopPort));
                    }
                }

                // On success, callers get the parsed model in place of the raw JSON.
                status.obj = model;
            } catch (Exception e) {
                DeviceLogUtils.packageLog(logBuffer, "解析订单失败：" + e.getMessage());
                status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                status.success = false;
            }

            // The log block is closed on both success and failure, so each order's log entry is
            // always ended.
            DeviceLogUtils.packageLogEnd(logBuffer);

        } else {
            ActivityManager.getInstance().handleHttpError(status);
        }
    }


    /**
     * Builds the persistence key for one stop-charging refund. The detail part prefers the numeric
     * detail number when it is positive, then the third-party detail number when it is non-empty,
     * then the goods id. For example, order 123, detail 5, memo "m", reason "r" gives
     * "zztq_stop_charging_refund_123_detail_5_m_r". Changing this format makes earlier marks
     * unreachable, so refunds already handled would be handled again.
     */
    private String buildZztqStopChargingRefundKey(OrderModel orderModel, OrderProductModel op, String reson) {
        String detailId = op.getDetailNo() > 0 ? "detail_" + op.getDetailNo()
                : !TextUtils.isEmpty(op.getThirdDetailNo()) ? "third_" + op.getThirdDetailNo() : "goods_" + op.getGoodsId();
        return "zztq_stop_charging_refund_" + orderModel.getOrderNo() + "_" + detailId + "_" + op.getChargingMemo() + "_" + reson;
    }

    /**
     * Marks a refund key as handled at most once. It returns true only for the first caller with a
     * given key. The check runs against both the in-memory set and MMKV, so the once-only rule
     * holds across app restarts. It is synchronized so that two threads cannot both see the key as
     * unmarked.
     */
    private synchronized boolean tryMarkHandledZztqStopChargingRefund(String key) {
        // An empty key is never marked and always returns false, so a caller with no usable key
        // never proceeds.
        if (TextUtils.isEmpty(key) || zztqStopChargingRefundKeys.contains(key) || MmkvUtil.get(key,false)) {
            return false;
        }
        // The key is added to memory and then written to MMKV. Both writes happen under the lock,
        // before true is returned.
        zztqStopChargingRefundKeys.add(key);
        MmkvUtil.put(key,true);
        return true;
    }

    /**
     * 卡卡查询油卡信息
     *
     * @param timesCardId
     * @param openId
     * @param onDataListener
     */
    public void queryGasCardInfo(String timesCardId, String openId, final OnDataListener<GasTimeCardInfoModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("timesCardId", timesCardId);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_OIL_CARD_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // On a parse failure the stack trace is printed and obj keeps the raw
                        // response while success stays true. Listeners should therefore check the
                        // type of obj.
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), GasTimeCardInfoModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 卡卡累计数据
     *
     * @param listener
     */
    public void queryOrderTotal(final OnDataListener<OilMainInfoModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The query window is today from 00:00:00 to 23:59:59 in device local time. The variable
        // named tomorrow holds the end of today, not a date on the next day.
        Calendar calendar = Calendar.getInstance();
        String today = DateFormatCacher.getSDF10().format(calendar.getTime());
        String tomorrow = today + " 23:59:59";
        today += " 00:00:00";
        httpParams.put("queryDateStart", today);
        httpParams.put("queryDateEnd", tomorrow);
        httpParams.put("queryOrderListType", "01");
        HttpUtils.asyncWithUri(HttpUri.QUERY_ORDER_TOTAL, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Unlike queryGasCardInfo, a parse failure here leaves obj null while success
                    // stays true.
                    OilMainInfoModel mainInfoModel = null;
                    try {
                        mainInfoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OilMainInfoModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = mainInfoModel;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 添加会员
     *
     * @param phone
     * @param smsCode
     * @param listener
     */
    public void verifySmsCode(final String phone, String smsCode, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("smsCode", smsCode);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_SMS_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 通过精简手机号查询会员信息
     *
     * @param shortPhone
     * @param listener
     */
    public void queryByShortPhone(final String shortPhone, final OnDataListener listener) {
        queryByShortPhone(shortPhone, "01", listener);
    }

    /**
     * 通过精简手机号查询会员信息
     *
     * @param shortPhone
     * @param queryByPayType 查询方式, 为 name 时按名称查询
     * @param onDataListener
     */
    public void queryByShortPhone(final String shortPhone, String queryByPayType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("shortPhone", shortPhone);
        // A null query type falls back to "01", because switch on a null String would throw
        // NullPointerException.
        if (queryByPayType == null) queryByPayType = "01";
        switch (queryByPayType) {
            case "name": {
                httpParams.put("queryByName", "1");
                httpParams.putSignParam("shortPhone", shortPhone);
                break;
            }
            default: {
                httpParams.putSignParam("shortPhone", shortPhone);
                break;
            }
        }
        httpParams.put("morePhoneVer", "1");
        HttpUtils.asyncWithUri(HttpUri.QUERY_BY_SHORYT_PHONE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed here even though this method never shows it. A caller is
                // expected to have shown it.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // This parse is not wrapped in try/catch. A malformed body throws inside the
                    // callback, and then the listener is never called.
                    List<QueryShortPhoneVipInfoModel> infoModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<QueryShortPhoneVipInfoModel>>() {
                            }
                    );
                    httpStatus.obj = infoModels;
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取推广员列表
     *
     * @param listener
     */
    public void loadShopPromoterList(final OnDataListener<List<PromoterModel>> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_PROMOTER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<PromoterModel> promoterModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<PromoterModel>>() {
                    });
                    // Each promoter's name and number are copied into its key/value pair, which
                    // display code reads. This loop assumes parseJsonList returned a non-null
                    // list.
                    for (PromoterModel promoterModel : promoterModels) {
                        promoterModel.setKeyAndValue(promoterModel.promoterName, promoterModel.promoterNo);
                    }
                    httpStatus.obj = promoterModels;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 确定核销
     *
     * @param orderModel
     * @param chargeOffDisAmt
     * @param onDataListener
     */
    public void orderCreditConfirm(OrderModel orderModel, long chargeOffDisAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        httpParams.put("chargeOffDisAmt", chargeOffDisAmt);
        HttpUtils.asyncWithUri(HttpUri.ORDER_CREDIT_CONFIRM, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 批量核销
     *
     * @param orderNos
     * @param disAmt          改单实收金额
     * @param chargeOffDisAmt 核销实收金额
     * @param onDataListener
     */
    public void orderCreditConfirm(List<String> orderNos, long disAmt, long chargeOffDisAmt, final OnDataListener onDataListener) {
        // Batch write-off is sent as a new order with one line. That line is the local temporary
        // product, renamed and priced at disAmt. Without a temporary product the call fails at
        // once with code 600002 and no request is made.
        ProductModel productModel = SqliteProductManager.getInstance().findTempProduct();
        if (productModel == null) {
            if (onDataListener != null) {
                onDataListener.callBack(new HttpStatus("600002", I18nUtils.getString(R.string.bu_zhi_chi_pi_liang_xiao_zhang_lin_shi_shang_pin_bu_cun_zai_i)));
            }
            return;
        }
        productModel.setGoodsName(I18nUtils.getString(R.string.pi_liang_xiao_zhang));
        productModel.setDiscountPrice(disAmt);
        // A discount of 100.0 on both the line and the order means disAmt is charged unchanged.
        // For example, disAmt 5000 gives a cashier amount, order amount and cash received of 5000
        // each.
        productModel.setCashierDiscount(100.0);
        // The UUID is refreshed so that the reused temporary product gets a new line identity for
        // this order.
        productModel.refreshUUID(0);
        List<CartProductModel> cartProductModels = new ArrayList<>(1);
        cartProductModels.add(new CartProductModel(1.0, productModel));
        OrderParams orderParams = new OrderParams();
        CartHelps.orderProductToParams(cartProductModels, orderParams);
        orderParams.setCashierDisAmt(disAmt);
        orderParams.setOrderDisAmt(disAmt);
        orderParams.setCashierDiscount(100.0);
        orderParams.setCashReceivedAmt(orderParams.getCashierDisAmt());
        // An empty pay type with mustOnline set keeps this order from being treated as a local or
        // offline payment. The order numbers being written off travel in orderNos.
        orderParams.setPayType("");
        orderParams.orderNos = orderNos;
        orderParams.mustOnline = true;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("chargeOffDisAmt", chargeOffDisAmt);
        httpParams.put("subOrderType", "00");
        HttpUtils.getHttpParamJSON(httpParams, orderParams);
        HttpUtils.asyncWithUri(HttpUri.SAAS_CREATE_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    try {
                        String json = rsp.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        // The raw JSON is kept on the model before it is saved locally, so later
                        // reads can get the full server payload.
                        orderModel.setJson(json);
                        rsp.obj = orderModel;
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A response that succeeds but cannot be parsed is turned into a failure
                        // with a localized message. The listener therefore never receives success
                        // with an unparsed obj.
                        rsp.success = false;
                        rsp.msg = I18nUtils.getString(R.string.pi_liang_he_xiao_shu_ju_jie_xi_shi_bai_i);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 根据openId多支付查询会员信息[支付订单 主扫支付]
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param openId       openId 会员openId[为收银主动查询时传值,其他传空字符串]
     * @param onDataListener
     */
    public void queryCustomerMultiPayWithOpenId(boolean isPayOrder, long orderNo, String openId, OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(true, isPayOrder, orderNo, "", openId, onDataListener);
    }

    /**
     * 根据手机号多支付查询会员信息[支付订单 主扫支付]
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param phone        phone  手机号:收银主动查询时填,有手机号时不传openId
     * @param onDataListener
     */
    public void queryCustomerMultiPayWithPhone(boolean isPayOrder,long orderNo, String phone, OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(true,isPayOrder,orderNo, phone, "", onDataListener);
    }

    /**
     * 根据openId多支付查询会员信息[非支付订单【只查询会员信息】]
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param openId       openId 会员openId,有值时优先按openId查询
     * @param phone        phone  手机号:openId为空时按手机号查询
     */
    public HttpStatus<MemberInfoModel> queryMemberInfo(long orderNo, String openId, String phone) {
        // This call is synchronous and must not run on the main thread. With neither openId nor
        // phone it returns a failure without a request.
        if (TextUtils.isEmpty(openId) && TextUtils.isEmpty(phone)) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.can_shu_you_wu);
            return httpStatus;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // openId takes priority. The other field is sent as an empty string rather than left out,
        // so both signed keys are always present.
        if (!TextUtils.isEmpty(openId)) {
            httpParams.putSignParam("openId", openId);
            httpParams.putSignParam("phone", "");
        } else {
            httpParams.putSignParam("openId", "");
            httpParams.putSignParam("phone", phone);
        }
        httpParams.put("orderNo", orderNo);
        httpParams.put("mergeCouponFlag", "1");
        httpParams.put("morePhoneVer", "1");
       HttpStatus httpStatus= HttpUtils.syncWithUri(HttpUri.QUERY_CUSTOMER_BY_MULTI_PAY, httpParams);
        // If the request failed and obj is null, toString throws. The catch then turns the result
        // into a "processing failed" status, replacing the server's message.
        try {
            List<MemberInfoModel> modelList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
            });
            httpStatus.obj=modelList;
            if (modelList != null && modelList.size() > 0) {
                TableCacheManager.getInstance().saveMemberInfo(modelList.get(0),  orderNo, null);
                // obj ends as the first member only. The full list is stored only for a moment,
                // and an empty list becomes a failure.
                httpStatus.obj=modelList.get(0);
            } else {
                httpStatus.success=false ;
                httpStatus.msg= I18nUtils.getString(R.string.mei_you_cha_xun_dao_hui_yuan_xin_xi);

            }
        } catch (Exception e) {
            httpStatus.success=false ;
            httpStatus.msg= I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);

            e.printStackTrace();
        }
        return httpStatus;
    }

    /**
     * 根据openId多支付查询会员信息
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param phone        phone  手机号:收银主动查询时填,有手机号时不传openId
     * @param openId       openId 会员openId[为收银主动查询时传值,其他传空字符串]
     * @param onDataListener
     */
    public void queryCustomerMultiPay(boolean showProgress, boolean isPayOrder, long orderNo, String phone, String openId, OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(showProgress,isPayOrder,orderNo,phone,openId,null,onDataListener);
    }

    /**
     * 根据openId多支付查询会员信息
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param phone        phone  手机号:收银主动查询时填,有手机号时不传openId
     * @param openId       openId 会员openId[为收银主动查询时传值,其他传空字符串]
     * @param qryUserType  查询用户类型
     * @param onDataListener
     */
    public void queryCustomerMultiPay(boolean showProgress, final boolean isPayOrder, long orderNo, String phone, String openId, String qryUserType, OnDataListener<List<MemberInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.QUERY_CUSTOMER_BY_MULTI_PAY;
        //如果是非支付，手机号查询远程主动查询，直接走普通手机号查询
        if (!isPayOrder && orderNo <= 1 && !TextUtils.isEmpty(phone)) {
            httpUri = HttpUri.QUERY_CUSTOMER_BY_PHONE;
            httpParams.put("ver", "3");
            httpParams.putSignParam("phone", phone);
        } else {
            if (orderNo > 0) {
                httpParams.put("orderNo", orderNo);
            }
            httpParams.putSignParam("openId", openId);
            httpParams.putSignParam("phone", phone);
        }
        // qryUserType is sent only when it is non-empty and the phone value is not a yfk code.
        if(!StringHelp.isYfkCode(phone)&&!TextUtils.isEmpty(qryUserType)){
            httpParams.put("qryUserType",qryUserType);
        }
        httpParams.put("morePhoneVer", "1");
        httpParams.put("mergeCouponFlag", "1");
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.cha_xun_zhong));
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        List<MemberInfoModel> modelList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                        httpStatus.obj = modelList;
                        if (modelList != null && modelList.size() > 0 && isPayOrder) {
                            TableCacheManager.getInstance().saveMemberInfo(modelList.get(0), orderNo, null);
                        }
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed only when it was shown, so the shared dialog stays
                // balanced.
                if (showProgress) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 多支付退出会员据openId多支付查询会员信息
     *
     * @param orderModel
     * @param memberOpenId memberOpenId 会员openid
     * @param onDataListener
     */
    public void customerExit(boolean showProgress, OrderModel orderModel, String memberOpenId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("memberOpenId", memberOpenId);
        httpParams.put("memberOpenIdChange", "1");
        if (orderModel != null)
            httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        HttpUtils.asyncWithUri(HttpUri.ORDER_EXIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) ActivityManager.getInstance().showDialog("");
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // Here the parse is unguarded. A malformed order body throws before the order is
                // saved to SQLite or pushed to the desk state.
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    String json = httpStatus.obj.toString();
                    OrderModel oTemp = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                    oTemp.setJson(json);
                    // The returned order is written both to local storage and to the desk state,
                    // so both reflect the member who has left.
                    SqliteProductManager.getInstance().saveOrUpdateOrder(oTemp);
                    DeskStateManager.getInstance().updateOrderModel(oTemp);
                    httpStatus.obj = oTemp;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showProgress) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 多支付记录会员openId
     *
     * @param orderNo      当前订单
     * @param memberOpenId 用户openId
     * @param onDataListener
     */
    public void customerRecord(long orderNo, String memberOpenId, final OnDataListener onDataListener) {
        // Order numbers below 100 are ignored without any callback, so a listener is never called
        // for them.
        if (orderNo < 100) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("memberOpenId", memberOpenId);
        httpParams.putSignParam("orderNo", orderNo + "");
        HttpUtils.asyncWithUri(HttpUri.ORDER_CUSTOMER_RECORD, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 查询会员余额等信息
     *
     * @param memberInfoModel
     * @param onDataListener
     */
    public void queryCustomerBalance(final boolean showProgress, final MemberInfoModel memberInfoModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // memberInfoModel must not be null. It is read here and changed in place when the response
        // arrives.
        httpParams.put("openId", memberInfoModel.getOpenId());
        HttpUtils.asyncWithUri(HttpUri.QUERY_USER_INFO_BY_OPEN_ID, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_cha_xun_zhong));
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // The cast assumes obj is a JSONObject. Missing fields become 0 or ""
                        // through the opt* getters and overwrite the model's values.
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        memberInfoModel.setBalance(jsonObject.optLong("userBalance"));
                        memberInfoModel.setLevelValue(jsonObject.optInt("memberLevel"));
                        memberInfoModel.setNickName(jsonObject.optString("memberName"));
                    } catch (Exception E) {
                        E.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showProgress) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 删除分类
     *
     * @param deleteTypeModel
     * @param onDataListener
     */
    public void deleteGoodsType(final DeleteTypeModel deleteTypeModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        Gson gson = new Gson();
        // The model goes through JSON into a Gson Map, so it is sent as a nested object rather
        // than a string.
        Map map = gson.fromJson(ObjectJsonMapper.toJson(deleteTypeModel), Map.class);
        httpParams.put("goodsTypeData", map);
        HttpUtils.asyncWithUri(HttpUri.DELETE_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // The local goods type is deleted only after the server confirms, which keeps
                    // local data from running ahead of the server.
                    SqliteProductManager.getInstance().deleteProductType(deleteTypeModel.typeId);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取备注信息, 已缓存时直接返回缓存
     *
     * @param remarkType
     * @param onDataListener
     */
    public void getCommonRemarkList(final String remarkType, final OnDataListener onDataListener) {
        // The cache is per remarkType and lives as long as this instance. Only non-empty results
        // are cached, so an empty list is fetched again on each call. The cached list is returned
        // directly, so callers share the same instance.
        final List<String> stringList = remarkMap.get(remarkType);
        if (stringList != null) {
            if (onDataListener != null) {
                HttpStatus httpStatus = new HttpStatus();
                httpStatus.success = true;
                httpStatus.obj = stringList;
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("remarkType", remarkType);
        HttpUtils.asyncWithUri(HttpUri.GET_COMMON_REMARK_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The listener always receives a list, never null, even when the request fails.
                // Descriptions are kept in first-seen order with empties and duplicates removed.
                final List<String> remarkList = new ArrayList<>();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        StockRemarkModel stockRemarkModel;
                        Set<String> stringSet = new HashSet<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            stockRemarkModel = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), StockRemarkModel.class);
                            if (stockRemarkModel != null && !TextUtils.isEmpty(stockRemarkModel.remarkDesc) && stringSet.add(stockRemarkModel.remarkDesc)) {
                                remarkList.add(stockRemarkModel.remarkDesc);
                            }
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                if (remarkList.size() > 0) {
                    remarkMap.put(remarkType, remarkList);
                }
                httpStatus.obj = remarkList;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
                // The dialog is dismissed after the listener runs, so a dialog the listener opens
                // may be closed here.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 扫描打开人脸支付接口转换
     *
     * @param qrData
     * @param onDataListener
     */
    public void getWxAuthInfo(String qrData, String payCategory, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("rawdata", qrData);
        httpParams.put("wxFaceConsumeType", "02");
        HttpUtils.asyncWithUri(HttpUri.GET_WX_AUTH_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                boolean b = rsp.success;
                // onDataListener must not be null here, unlike the other methods, which check it.
                // payCategory is not sent.
                onDataListener.callBack(rsp);
            }
        });
    }


    /**
     * The listener is ignored and the request always goes out as a non-back ticket.
     */
    public void advanceOrderCouldPrint(OrderModel orderModel, OnDataListener onStatusLinstener) {
        orderCouldPrint(orderModel, false);
    }

    /**
     * Runs on a single-thread executor because the heavy-order path makes a blocking pay-code
     * request before the print request.
     */
    public void orderCouldPrint(OrderModel orderModel, boolean isBackTicket) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getHttpParams();
                httpParams.put("orderNo", orderModel.getOrderNoStr());

                String printTicketTypeStr;
                // Print type: refund orders use 2 for a back ticket and 99 otherwise; normal
                // orders use 0 for a back ticket, 6 for a payable heavy order and 7 for the rest.
                if (orderModel.isRefundOrder()) {
                    printTicketTypeStr = isBackTicket ? "2" : "99";
                } else {
                    if (isBackTicket) {
                        printTicketTypeStr = "0";
                    } else {
                        if (orderModel.isCanPay() && orderModel.isHeavyOrder()) {
                            // If the pay code request fails, type 6 is still sent, just without
                            // payByCardUrl.
                            HttpStatus<String> httpStatus = getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), false);
                            if (httpStatus.success) {
                                httpParams.put("payByCardUrl", httpStatus.obj);
                            }
                            printTicketTypeStr = "6";
                        } else {
                            printTicketTypeStr = "7";
                        }
                    }
                }
                httpParams.put("printType", printTicketTypeStr);

                HttpUtils.asyncWithUri(HttpUri.ORDER_COULD_PRINT, httpParams, new HttpCallback(){
                    @Override
                    public void onResponse(HttpStatus httpStatus) {

                    }
                });

            }
        });
    }

    public void loadGasTermList(OnDataListener onStatusLinstener) {
        HttpUtils.asyncWithUri(HttpUri.GET_GAS_TERM_LIST, HttpUtils.getHttpParams(), new HttpCallback(){
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On success the listener is not called; the parsed list is only written to the
                // database.
                if (httpStatus.success) {
                    List<GasTermModel> list = null;
                    try {
                        list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<GasTermModel>>() {
                        });
                        SqliteProductManager.getInstance().saveOrUpdateGasTermList(list);

                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (onStatusLinstener != null) {
                    onStatusLinstener.callBack(httpStatus);
                }
            }
        });
    }

    private HttpParams xmfPayParams(String qrTp, String orderNo) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo);
        // For this merchant type a DIGICCY payment is sent as the isDcPay flag with an empty
        // payType.
        if ("DIGICCY".equals(qrTp) && LoginCtrl.getInstance().getUserModel().isMerTypeHzg()) {
            // 合作馆数字货币支付
            httpParams.put("isDcPay", "01");
            qrTp = "";
        }

        httpParams.put("payType", qrTp);
        return httpParams;
    }

    /**
     * 生成支付二维码
     *
     * @param qrTp 支付类型
     * @param orderNo 订单号
     */
    public HttpStatus xmfPayScancode(String qrTp, String orderNo) {
        HttpParams httpParams = xmfPayParams(qrTp, orderNo);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.XMF_PAY_SCANCODE, httpParams);
        parsePaycode(orderNo, httpStatus);
        // Returns null on any failure, including a payUrl that could not be decoded.
        return httpStatus.success ? httpStatus : null;
    }

    /**
     * 生成支付二维码
     *
     * @param qrTp 支付类型
     * @param orderNo 订单号
     * @param onStatusLinstener 回调
     */
    public void xmfPayScancode(String qrTp, String orderNo, OnDataListener onStatusLinstener) {
        xmfPayScancode(false, qrTp, orderNo, onStatusLinstener);
    }

    /**
     * 生成支付二维码
     *
     * @param qrTp 支付类型
     * @param orderNo 订单号
     * @param onStatusLinstener 回调
     */
    public void xmfPayScancode(boolean isShowProgress, String qrTp, String orderNo, OnDataListener onStatusLinstener) {
        HttpParams httpParams = xmfPayParams(qrTp, orderNo);

        HttpUtils.asyncWithUri(HttpUri.XMF_PAY_SCANCODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isShowProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (isShowProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                parsePaycode(orderNo, httpStatus);
                if (onStatusLinstener != null) {
                    onStatusLinstener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * On success obj changes from the response JSONObject to the decoded payUrl string; a decode
     * failure turns the status into a failure with a data-error message.
     */
    private HttpStatus parsePaycode(String orderNo, HttpStatus httpStatus) {
        if (httpStatus.success) {
            try {
                String decode = URLDecoder.decode(((JSONObject) httpStatus.obj).optString("payUrl"), "utf-8");
                httpStatus.obj = decode;
                XLog.d("生成支付二维码 orderNo=" + orderNo + " url=" + decode);
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = I18nUtils.getString(R.string.toast_data_error);
                httpStatus.success = false;
            }
        }
        return httpStatus;
    }

    public void mqttConfig(boolean showProgress, OnDataListener onDataListener) {
        // When MQTT is disabled, neither the request nor the listener callback happens.
        if (!LMAppConfig.MQTT_ENABLE) return;

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.MQTT_CONFIG, httpParams, new HttpCallback(){
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog("");
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    String mqttConfigInfo = httpStatus.obj.toString();
                    MQTTManager.getInstance().changeMqttInfo(mqttConfigInfo);
                } else {
                    MQTTManager.getInstance().requestConnect();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
    /**
     * 商品分类信息
     */
    public HttpStatus<List<ProductTypeModel>> productTypeList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.addGoodsParams(httpParams);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_TYPE_LIST, httpParams);
        if (httpStatus.success) {
            List<ProductTypeModel> list = new ArrayList<ProductTypeModel>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductTypeModel productType = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                    productType.setJson(json);
                    list.add(productType);

                    // Only types that carry language entries write a type-1 language row keyed by
                    // type id.
                    parseGoodsTypeLangInfo(productType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    private void parseGoodsTypeLangInfo(ProductTypeModel productType) {
        if (productType.getGoodsTypeLangList() == null || productType.getGoodsTypeLangList().isEmpty()) {
            return;
        }
        LanguageInfoModel languageInfo = new LanguageInfoModel();
        languageInfo.setType(1);
        languageInfo.setRelateId(productType.getTypeId());
        for (ProductTypeLangInfo typeLangInfo : productType.getGoodsTypeLangList()) {
            languageInfo.setLanguage(typeLangInfo.getLang(), typeLangInfo.getTypeName());
        }
        SqliteProductManager.getInstance().saveLanguageInfo(languageInfo);
    }

    /**
     * 拉取商品多语言数据并保存到本地
     *
     * @param lastUpdTime 上次拉取时间，空则拉取所有
     */
    public void getGoodsLangInfo(String lastUpdTime) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(lastUpdTime)) {
            httpParams.put("lastUpdTimeStr", lastUpdTime);
        }

        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_ALL_GOODS_LANG_INFO, httpParams);
        Map<Long, Map<Integer, LanguageInfoModel>> allMap = new HashMap<>();
        parseGoodsLangInfo(httpStatus, allMap);

        saveLanguageData(allMap);
    }

    /**
     * {@linkplain com.talvatia.pay.saas.model.ProductLangInfo}
     *
     * @param httpStatus
     * @param allMap     {key: 商品id, value: {key:语言类型 value:LanguageInfoModel} }
     */
    private void parseGoodsLangInfo(HttpStatus httpStatus, Map<Long, Map<Integer, LanguageInfoModel>> allMap) {
        // On failure nothing is added and the caller still saves the empty map.
        if (!httpStatus.success) return;

        // Any parse error stops the loop, but entries gathered before it are kept and saved.
        try {
            JSONArray jsonArray = (JSONArray) httpStatus.obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                String json = jsonArray.opt(i).toString();
                ProductLangInfo productLangInfo = ObjectJsonMapper.parseJsonObject(json, ProductLangInfo.class);

                // 按关联id查找本地商品
                ProductModel relateProduct = SqliteProductManager.getInstance().findProductByRelateId(productLangInfo.getGoodsId());
                long relateId;
                long relateParentId;
                if (relateProduct != null) {
                    relateId = relateProduct.getGoodsId();
                    relateParentId = productLangInfo.getGoodsId();
                } else {
                    relateId = productLangInfo.getGoodsId();
                    relateParentId = 0;
                }

                Map<Integer, LanguageInfoModel> langInfoModelMap;
                if (allMap.containsKey(relateId)) {
                    langInfoModelMap = allMap.get(relateId);
                } else {
                    langInfoModelMap = new HashMap<>();
                    allMap.put(relateId, langInfoModelMap);
                }

                // Types 2, 3 and 5 hold the goods name, spec name and stock unit; entries for one
                // goods id and type merge all languages into one LanguageInfoModel.
                handleProductLanguage(langInfoModelMap, 2, relateId, relateParentId, productLangInfo.getLang(), productLangInfo.getGoodsName());
                handleProductLanguage(langInfoModelMap, 3, relateId, relateParentId, productLangInfo.getLang(), productLangInfo.getSpecName());
                handleProductLanguage(langInfoModelMap, 5, relateId, relateParentId, productLangInfo.getLang(), productLangInfo.getStockUnit());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the model for this type if one exists so several languages land in one row; empty
     * values are skipped, so a type with no text in any language produces no row.
     */
    private static void handleProductLanguage(Map<Integer, LanguageInfoModel> langInfoModelMap, int type, long relateId, long relateParentId, String lang, String languageValue) {
        if (TextUtils.isEmpty(languageValue)) return;

        LanguageInfoModel languageInfoModel;
        if (langInfoModelMap.containsKey(type)) {
            languageInfoModel = langInfoModelMap.get(type);
        } else {
            languageInfoModel = new LanguageInfoModel();
            languageInfoModel.setType(type);
            languageInfoModel.setRelateId(relateId);
            languageInfoModel.setRelateParentId(relateParentId);
            langInfoModelMap.put(type, languageInfoModel);
        }

        // A later record with the same language replaces the earlier value.
        languageInfoModel.setLanguage(lang, languageValue);
    }

    /**
     * Flattens every per-type model of every id into one list for a single batch save.
     */
    private static void saveLanguageData(Map<Long, Map<Integer, LanguageInfoModel>> allMap) {
        List<LanguageInfoModel> list = new ArrayList<>();
        for (Map<Integer, LanguageInfoModel> map : allMap.values()) {
            list.addAll(map.values());
        }
        SqliteProductManager.getInstance().saveLanguageInfos(list);
    }

    public void getGoodsSpecDetailLangInfo(List<ProductSpecModel> list, String lastUpdTime) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(lastUpdTime)) {
            httpParams.put("lastUpdTimeStr", lastUpdTime);
        }

        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_ALL_GOODS_SPEC_LANG_INFO, httpParams);
        Map<Long, Map<Integer, LanguageInfoModel>> allMap = new HashMap<>();
        List<ProductSpecModel> productSpecModels = null;
        // The local spec list is only loaded when the caller passes null, to avoid a database read
        // when specs are already in hand.
        if (list == null) {
            productSpecModels = SqliteProductManager.getInstance().findAllProductSpec();
        }
        parseGoodsSpecDetailLangInfo(list != null ? list : productSpecModels, httpStatus, allMap);

        saveLanguageData(allMap);
    }

    /**
     * {@linkplain com.talvatia.pay.saas.model.ProductSpecLangInfo}
     *
     * @param productSpecModels
     * @param httpStatus
     * @param allMap {key: 规格值id, value: {key:语言类型 value:LanguageInfoModel} }
     */
    private void parseGoodsSpecDetailLangInfo(List<ProductSpecModel> productSpecModels, HttpStatus httpStatus, Map<Long, Map<Integer, LanguageInfoModel>> allMap) {
        if (!httpStatus.success) return;

        try {
            JSONArray jsonArray = (JSONArray) httpStatus.obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                String json = jsonArray.opt(i).toString();
                ProductSpecLangInfo productSpecLangInfo = ObjectJsonMapper.parseJsonObject(json, ProductSpecLangInfo.class);

                long relateId = productSpecLangInfo.getDetailTempId();
                long relateParentId = 0;
                if (productSpecModels != null) {
                    boolean isFind = false;
                    for (ProductSpecModel model : productSpecModels) {
                        // Spec items are filled from the model's stored JSON on first use; this
                        // mutates the list passed in or loaded from the database.
                        if (model.getSpecItemList() == null || model.getSpecItemList().isEmpty()) {
                            model.parseWithJSON();
                        }

                        // 先找规格，再找规格值
                        if (model.getSpecId() == productSpecLangInfo.getSpecTempId()) {
                            isFind = true;
                        } else {
                            // Every item of the model is scanned even after a match, so when
                            // several items share the same relate detail id the last one wins.
                            for (SpecItemModel specItemModel : model.getSpecItemList()) {
                                if (specItemModel.getRelateDetailTempId() == productSpecLangInfo.getDetailTempId()) {
                                    isFind = true;
                                    relateId = specItemModel.getDetailTempId();
                                    relateParentId = specItemModel.getRelateDetailTempId();
                                }
                            }
                        }
                        if (isFind) break;
                    }
                }

                Map<Integer, LanguageInfoModel> langInfoModelMap;
                if (allMap.containsKey(relateId)) {
                    langInfoModelMap = allMap.get(relateId);
                } else {
                    langInfoModelMap = new HashMap<>();
                    allMap.put(relateId, langInfoModelMap);
                }

                // Types 6 and 7 hold the spec name and spec detail name.
                handleProductLanguage(langInfoModelMap, 6, relateId, relateParentId, productSpecLangInfo.getLang(), productSpecLangInfo.getSpecName());
                handleProductLanguage(langInfoModelMap, 7, relateId, relateParentId, productSpecLangInfo.getLang(), productSpecLangInfo.getDetailName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HttpStatus<PageObjectModel<ProductModel>> productListWithPage(int pageNum, int pageSize) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        HttpUtils.addGoodsParams(httpParams);

        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_PAGE, httpParams);
        if (httpStatus.success) {
            PageObjectModel<ProductModel> page = new PageObjectModel<ProductModel>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                // list2 holds only products with spec relations, a subset of list.
                page.list = new ArrayList<ProductModel>(jsonArray.length());
                page.list2 = new ArrayList<ProductModel>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductModel product = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    product.setJson(json);
                    page.list.add(product);
                    if (product.isHasSpecRelate()) {
                        page.list2.add(product);
                    }
                }

                page.pageNum = pageNum;
                page.pageSize = pageSize;
                // Total pages and count come from the top-level response, not from obj.
                page.totalPages = httpStatus.rspJSONObject.optInt("totalPages");
                page.totalCount = httpStatus.rspJSONObject.optInt("totalCount");

            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.shang_pin_lie_biao_shu_ju_huo_qu_shi_bai);
            }
            System.gc();
            httpStatus.obj = page;
        }
        return httpStatus;
    }

    /**
     * 商品信息ZIP包下载
     */
    public HttpStatus<JSONObject> productListWithZip(boolean forceReZip) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("forceReZip", forceReZip);
        // Page size and number are fixed at 1; only the zip response is used.
        httpParams.put("pageSize", 1);
        httpParams.put("pageNum", 1);
        HttpUtils.addGoodsParams(httpParams);

        HttpStatus<JSONObject> httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_ZIP, httpParams);
        return httpStatus;
    }

    /**
     * 查询商品库存
     *
     * @param params
     * @return
     */
    @Override
    public HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(ChangeProductCountParams params) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.GET_GOODS_STOCK, httpParams);
        if (httpStatus.success) {
            List<ChangeProductCountParams.CountProduct> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    // Missing fields fall back to optLong and optDouble defaults of 0 and NaN.
                    list.add(new ChangeProductCountParams.CountProduct(jsonObject.optLong("goodsId"), jsonObject.optDouble("goodsCount")));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    /**
     * 拉取所有规格详情信息
     */
    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList() {
        return getAllProductSpecList("", true);
    }

    /**
     * 拉取所有规格详情信息
     */
    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList(String fouSpecType, boolean isSaveDb) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.QUERY_SPEC_SELL_OUT, httpParams);
        if (httpStatus.success) {
            List<ShopSpecModel> list = new ArrayList<ShopSpecModel>();
            List<ShopSpecModel> list2 = new ArrayList<ShopSpecModel>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ShopSpecModel shopSpecModel = ObjectJsonMapper.parseJsonObject(json, ShopSpecModel.class);
                    shopSpecModel.setJson(json);

                    // With a type filter, every spec is still parsed and saved, but only matching
                    // ones are returned; an empty filter returns all.
                    if (!TextUtils.isEmpty(fouSpecType) && fouSpecType.equals(shopSpecModel.getSpecType())) {
                        list2.add(shopSpecModel);
                    }

                    list.add(shopSpecModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty result is never saved, so a failed parse leaves the stored specs as they
            // were.
            if (isSaveDb && !list.isEmpty()) {
                SqliteProductManager.getInstance().saveOrUpdateShopSpecs(list);
            }
            if (!TextUtils.isEmpty(fouSpecType)) {
                httpStatus.obj = list2;
            } else {
                httpStatus.obj = list;
            }
        }
        return httpStatus;
    }

    /**
     * 检查终端绑定状态
     *
     * @param query2 绑定到门店
     * @param isMchntQry 绑定到商户
     * @param isQrOrderRleate 扫码点单相关
     * @param onDataListener 回调
     */
    public void checkTermBinding(boolean query2, boolean isMchntQry, boolean isQrOrderRleate, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("bindToMer", isMchntQry);
        httpParams.put("bindToShop", query2);
        if (isQrOrderRleate) {
            // orderReq is 0 for scan-order checks and 1 otherwise.
            httpParams.put("orderReq", "0");
        } else {
            httpParams.put("orderReq", "1");
        }
        HttpUtils.asyncWithUri(HttpUri.CHECK_TERM_BINDNG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                switch (httpStatus.code) {
                    case "000000":
                        UserModel user = LoginCtrl.getInstance().getUserModel();
                        if (user != null) {
                            // On a POS build not logged in on mobile, a shift record is stored
                            // when binding to shop or merchant, or when the cashier has not
                            // shifted in.
                            if (LMAppConfig.isPosProjectForMoblie() && !user.isMoblieLogin()) {
                                if (query2 || isMchntQry || !LoginCtrl.getInstance().getUserModel().getCashierShiftIn()) {
                                    spCashierShift();
                                }
                            }
                        }
                        break;
                    case "SAAS100003":
                    // These two codes carry bind details; obj becomes a BindTermIndoModel with the
                    // code attached.
                    case "SAAS100006":
                        BindTermIndoModel bindTermIndoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),BindTermIndoModel.class);
                        bindTermIndoModel.setErrorCode(httpStatus.code);
                        httpStatus.obj = bindTermIndoModel;
                        break;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 상점에 바인드된 KDS 디스플레이 리스트
     * @param onDataListener
     */
    public void kdsGetKdsInfoList(OnDataListener<List<KeyValueModel>> onDataListener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.KDS_GET_BIND_KDS_INFO_LIST, httpParams, new HttpCallback() {


            @Override
            public void onParseRspData(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    List<KeyValueModel> list =new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.opt(i).toString();
                           PrintDeviceModel printDeviceModel = ObjectJsonMapper.parseJsonObject(json, PrintDeviceModel.class);
                            // Each entry maps the device's Chinese name to its serial number.
                            KeyValueModel keyValueModel = new KeyValueModel(printDeviceModel.getTmNameCn(),printDeviceModel.getTmSerialNo());
                            list.add(keyValueModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj =list;
                }
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取添加商品打印机列表
     */
    public void loadAddProductPrintDevices(final OnDataListener onDataListener) {
        // Clearing the shared printer list before the request means it stays empty until the
        // response is parsed, and stays empty if both the request and the cache fail.
        if (SSDeviceManager.getInstance().getAllPrintDeviceList() != null) {
            SSDeviceManager.getInstance().getAllPrintDeviceList().clear();
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("type", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ADD_PRINT_DEVICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                String obj = "";
                // A successful response is cached; on failure the last cached list is used
                // instead, and success is set to true once it parses, so callers see cached data
                // as a normal success.
                if (rsp.success) {
                    obj = rsp.obj.toString();
                    MmkvUtil.put("networkDeviceList2", rsp.obj.toString());
                } else {
                    obj = MmkvUtil.get("networkDeviceList2", "");
                }
                if (!TextUtils.isEmpty(obj)) {
                    try {
                        List<PrintDeviceModel> deviceModelList = ObjectJsonMapper.parseJsonList(obj, new TypeToken<List<PrintDeviceModel>>() {
                        });
                        SSDeviceManager.getInstance().setDeviceModelList(deviceModelList);
                        rsp.success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) onDataListener.callBack(rsp);
            }
        });
    }

    /**
     * 存酒
     */
    public void keepWine(KeepWineParams keepWineParams, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), keepWineParams);

        HttpUtils.asyncWithUri(HttpUri.KEEP_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(rsp.obj.toString());
                        WineStoreRecordModel recordModel = null;
                        // The server returns an array, but only its first record is kept; an empty
                        // array gives a null obj while success stays true.
                        if (jsonArray.length() > 0) {
                            recordModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(0), WineStoreRecordModel.class);
                        }
                        rsp.obj = recordModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) listener.callBack(rsp);
            }
        });
    }

    /**
     * 获取存酒位置列表
     */
    public void loadKeepWinePositionList(OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_POSITION, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<KeepWinePositionModel> data = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            KeepWinePositionModel o = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), KeepWinePositionModel.class);
                            data.add(o);
                        }
                        httpStatus.obj = data;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) listener.callBack(httpStatus);
            }
        });
    }

    /**
     * 取酒
     */
    public void takeWine(TakeWineParams keepWineParams, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), keepWineParams);

        HttpUtils.asyncWithUri(HttpUri.TAKE_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {

                }
                if (listener != null) listener.callBack(rsp);
            }
        });
    }

    /**
     * 批量创建酒柜位置
     */
    public void createWinePlace(List<String> cabinetNameList, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cabinetNameList", cabinetNameList);
        HttpUtils.asyncWithUri(HttpUri.CREATE_WINE_CABINET, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    List<KeepWinePositionModel> data = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                    rsp.obj = data;
                }
                if (listener != null) listener.callBack(rsp);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 删除酒柜位置
     */
    public void deleteWinePlace(int cabinetNo, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cabinetNo", cabinetNo);
        HttpUtils.asyncWithUri(HttpUri.DETELE_WINE_CABINET, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    List<KeepWinePositionModel> data = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                    rsp.obj = data;
                }
                if (listener != null) listener.callBack(rsp);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }


    @Override
    public HttpStatus<List<ProductModel>> productList(long updTm) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.addGoodsParams(httpParams);

        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST, httpParams);

        if (status.success) {
            List<ProductModel> dataList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(status.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The raw JSON of each item is kept on the model, so fields not mapped by the
                    // model are still there when it is stored.
                    String result = jsonArray.opt(i).toString();
                    ProductModel productModel = ObjectJsonMapper.parseJsonObject(result, ProductModel.class);
                    productModel.setJson(result);
                    dataList.add(productModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When parsing fails partway, obj holds the items parsed so far, and success is left
            // true.
            status.obj = dataList;
        }
        return status;
    }

    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(List<Long> goodsIdList) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        HttpUtils.addGoodsParams(httpParams);

        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PRODUCT_SPEC_LIST, httpParams);

        if (status.success) {
            List<ProductSpecModel> dataList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(status.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String result = jsonArray.opt(i).toString();
                    ProductSpecModel specModel = ObjectJsonMapper.parseJsonObject(result, ProductSpecModel.class);
                    specModel.setJson(result);
                    dataList.add(specModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            status.obj = dataList;
        } else {
            XLog.e("productSpecList goodsIdList=" + goodsIdList + " 获取商品属性信息异常");
        }
        return status;
    }

    /**
     * 商品本地更新
     */
    @Override
    public HttpStatus<List<ProductModel>> productUpdate(String saasStoreId) {
        // The store id is sent as the last-update-time parameter; null becomes an empty string so
        // the key is always present.
        if (saasStoreId == null) saasStoreId = "";
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("lastUpdTimeStr", saasStoreId);
        HttpUtils.addGoodsParams(httpParams);

        return HttpUtils.syncWithUri(HttpUri.PRODUCT_UPDATE, httpParams);
    }


    /**
     * 识别次数
     */
    public void recognizeMenuTimes(OnDataListener<Integer> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.RECOGNIZE_MENU_TIMES, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // This cast assumes the parsed body is already an Integer; any other type
                    // throws ClassCastException here.
                    httpStatus.obj = (int) httpStatus.obj;
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 图片识别计数
     */

    public void recognitionCount(String filePath, OnDataListener<List<CoordXY>> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("objectType", 14);

        HttpFile httpFile1 = new HttpFile();
        httpFile1.setKey("file");
        httpFile1.setFilePath(filePath);

        httpParams.httpFiles = Arrays.asList(httpFile1);
        HttpUtils.asyncWithUri(HttpUri.RECOGNITION_COUNT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_shi_bie_zhong));
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(rsp.obj.toString());
                        List<CoordXY> coordXYS = ObjectJsonMapper.parseJsonList(jsonObject.optString("coordList"), new TypeToken<List<CoordXY>>() {
                        });
                        rsp.obj = coordXYS;
                    } catch (JSONException e) {
                        rsp.success = false;
                        // On malformed JSON, success is cleared first and then the exception is
                        // rethrown, so whether onResponse still runs depends on HttpCallback.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) listener.callBack(rsp);
                // The dialog is dismissed after the listener so it stays up while the listener
                // handles the coordinates.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * OCR菜单识别 (优先 LLM，失败降级为老接口)
     */
    public void ocrRecognizeDish(String filePath, List<Long> typeIds, final OnDataListener<Pair<List<OCRDishModel>, String>> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(filePath);
        httpParams.httpFiles = Arrays.asList(httpFile);
        // 读取超时设置为 120s
        httpParams.readTimeoutSecond = 120;

        // 优先调用 LLM 接口
        HttpUtils.asyncWithUri(HttpUri.OCR_RECOGNIZE_DISH_LLM, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    // Parsing happens in onParseRspData so onResponse already receives a Pair of
                    // models and JSON text; parseOcrDishResult never clears success, so a
                    // malformed body still reaches the listener as success with an empty list.
                    parseOcrDishResult(rsp, typeIds);
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // Only a failed LLM call triggers the fallback, and the dialog is dismissed on
                // exactly one path: here on success, or in the fallback's onResponse otherwise.
                if (rsp.success) {
                    ActivityManager.getInstance().dismissDialog();
                    if (listener != null) {
                        listener.callBack(rsp);
                    }
                } else {
                    // LLM 失败，降级调用老接口
                    XLog.i("LLM recognize failed, fallback to OCR. msg: " + rsp.msg);
                    // The fallback builds fresh params rather than reusing the first ones,
                    // carrying only the file and the 120 s timeout; typeIds are reused only for
                    // parsing the result.
                    HttpParams oldParams = HttpUtils.getHttpParams();
                    HttpFile oldFile = new HttpFile();
                    oldFile.setKey("file");
                    oldFile.setFilePath(filePath);
                    oldParams.httpFiles = Arrays.asList(oldFile);
                    // 保持 120s 读超时
                    oldParams.readTimeoutSecond = 120;
                    HttpUtils.asyncWithUri(HttpUri.OCR_RECOGNIZE_DISH, oldParams, new HttpCallback() {
                        @Override
                        public void onParseRspData(HttpStatus rsp2) {
                            super.onParseRspData(rsp2);
                            if (rsp2.success) {
                                parseOcrDishResult(rsp2, typeIds);
                            }
                        }

                        @Override
                        public void onResponse(HttpStatus rsp2) {
                            ActivityManager.getInstance().dismissDialog();
                            if (listener != null) {
                                listener.callBack(rsp2);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 解析OCR结果的公共方法
     */
    private void parseOcrDishResult(HttpStatus rsp, List<Long> typeIds) {
        // A null body leaves rsp.obj null instead of a Pair, so callers must handle that case as
        // well as the Pair.
        if (rsp.obj == null) {
            return;
        }
        List<OCRDishModel> ocrDishModels = new ArrayList<>();
        String dishJson = rsp.obj.toString();
        try {
            JSONArray jsonArray = new JSONArray(rsp.obj.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String typeName = jsonObject.optString("typeName", "");
                // Dishes that come back without a type name are given the caller's typeIds, so
                // they can still be filed under the selected categories.
                if (TextUtils.isEmpty(typeName)) {
                    jsonObject.put("typeIds", new JSONArray(typeIds));
                }

                OCRDishModel dishModel = new OCRDishModel();
                dishModel.parseWithJSON(jsonObject);
                ocrDishModels.add(dishModel);
            }
            // The returned JSON text includes the injected typeIds; if parsing fails partway, it
            // stays the raw body and the model list holds only the entries parsed before the
            // error.
            dishJson = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            XLog.i("  JSONException   " + e.getMessage());
        }
        rsp.obj = new Pair<List<OCRDishModel>, String>(ocrDishModels, dishJson);
    }

    /**
     * 获取商品图片压缩包
     */
    @Override
    public void productPicZip(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.asyncWithUri(HttpUri.PRODUCT_PIC_ZIP, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    FileModel fileModel = ObjectJsonMapper.parseJsonObject(rsp.obj.toString(), FileModel.class);
                    rsp.obj = fileModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }


    /**
     * 开台
     *
     * @param forceOpenTable 是否忽略警告
     */
    public void saasOpenDesk(boolean forceOpenTable, DeskInfoModel model, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        long curSeatingNum = model.getCurSeatNum();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        httpParams.put("guestsCount", curSeatingNum);
        httpParams.put("forceOpenTable", forceOpenTable);
        if (!TextUtils.isEmpty(model.hasNormalStandard)) {
            httpParams.put("hasNormalStandard", model.hasNormalStandard);
        }

        // The seating number is generated once, before the request, and the same value is both
        // sent and written back into the model on success, so client and server agree on it.
        String nextSeatingNo = ServerUtils.getNextSeatingNo();
        httpParams.put("seatingNo", nextSeatingNo);

        if (!TextUtils.isEmpty(model.openCashierId)) {
            httpParams.put("openCashierId", model.openCashierId);
        }

        if (model.getReserveNo() > 0) {
            httpParams.put("reserveNo", model.getReserveNo());
        }
        DeskReserveModel deskReserveModel = model.getDeskReserveModel();
        if (deskReserveModel != null && deskReserveModel.getOrderNo() > 0) {
            //押金订单id
            httpParams.put("cashPledgeOrderNo", deskReserveModel.getOrderNo());
        }
        if (LoginCtrl.getInstance().getUserModel().isCanOpenTableRule() || LMAppConfig.isZZTQProject()) {
            //需要将带开台规则的菜品点上
            httpParams.put("supportBillingGoods", "1");
        }

        String tableRemarks = model.getTableRemarks();
        if (!TextUtils.isEmpty(tableRemarks)) {
            httpParams.put("tableRemarks", tableRemarks);
        }

        if (model.getEatEndTime() > 0) {
            httpParams.put("eatEndTime", model.getEatEndTime());
        }

        // Marked as an offline request, so it can be handled when the network is down; the success
        // path in onParseRspData still runs and updates the local desk store.
        httpParams.offlineRequest = true;

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_OPEN_DESK, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    try {
                        // reset() wipes the desk model first, so the values captured before the
                        // request (seat count, seating number, remarks) must be re-applied after
                        // it; reading them from the model at this point would give the reset
                        // values.
                        model.reset();
                        model.setCurSeatNum(curSeatingNum);
                        model.setTableState("01");
                        model.setIsOrderLocked("0");
                        model.setSeatingNo(nextSeatingNo);
                        model.setTableRemarks(tableRemarks);
                        // rsp.obj is cast straight to JSONObject, so a success response whose body
                        // is not a JSON object throws here; the catch turns that into a failed
                        // status, but only after reset() and the seat/state setters have already
                        // changed the shared model.
                        model.setOpenTm(((JSONObject) rsp.obj).optString("openTmStr"));
                        // The local store is saved before the in-memory desk state is updated, and
                        // both happen before onResponse, so listeners already see the opened desk.
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        DeskStateManager.getInstance().updateDeskModel(model);
                        // The table QR code is printed only when the local config asks for it, and
                        // only after the desk state has been saved.
                        if (SSAppConfig.getLocalConfig().isPrintTableCode()) {
                            PrintManager.getInstance().printTableCustomQrCode(model);
                        }
                        rsp.obj = model;

                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.i("  saasOpenDesk  异常错误 : " + e.getMessage());
                        rsp.success = false;
                    }

                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(rsp);
            }
        });
    }

    /**
     * 按订单的桌台清台
     */

    public void saasClearDeskWithOrderDone(boolean showWaitDialog, OrderModel orderModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getTableTermName());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showWaitDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is dismissed even when showWaitDialog is false, unlike saasClearDesk,
                // which dismisses only the dialog it showed.
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    try {
                        // The desk is reloaded from the local store and saved back unchanged, then
                        // pushed to the in-memory state; a desk that is not found would reach
                        // those calls as null, and any exception is turned into a failed response.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        rsp.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 清台
     */
    public void saasClearDesk(boolean showWaitDialog, DeskInfoModel model, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showWaitDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (showWaitDialog)
                    ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    try {
                        // The model is reset in place, so any screen holding the same instance
                        // sees the cleared desk at once.
                        model.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        DeskStateManager.getInstance().updateDeskModel(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.i("  saasClearDesk  异常错误 : " + e.getMessage());
                        rsp.success = false;
                    }
                }
                // 2002: 清台动作
                AppActionManager.getInstance().actionTable(AppConst.AppActionType.TABLE_CLEAR, model, null, rsp);
                if (onDataListener != null) onDataListener.callBack(rsp);
            }
        });
    }


    //存酒  取酒.查询所有存酒取酒记录
    public void getKeepWineRecords( final String queryParams, final OnDataListener listener ){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put( "queryParams", queryParams );
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse( HttpStatus status ) {

                if( status.success ){
                    try {
                        // If the array cannot be parsed, obj keeps the raw response while success
                        // stays true, so callers may receive either a list or the raw value.
                        JSONArray jsonArray = new JSONArray( status.obj.toString() );
                        List<WineStoreRecordModel> models = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++){
                            WineStoreRecordModel  recordModel =ObjectJsonMapper.parseJsonObject(
                                    jsonArray.optString(i),WineStoreRecordModel.class);
                            models.add(recordModel);
                        }
                        status.obj = models;
                    }catch ( JSONException e){
                        e.printStackTrace();
                    }
                }

                if( listener != null ) listener.callBack( status );
            }
        });
    }

    /**
     * 同步SaasCloud桌态
     */
    public void saasDeskState(final OnDataListener listener ) {
        saasDeskState(null , listener );
    }

    /**
     * 同步SaasCloud桌态
     * @param tableTalvatiaId 查询某一张食桌，如果为空，则查询该门店的所有食桌桌态
     * @param onDataListener
     */
    public void saasDeskState(String tableTalvatiaId , final OnDataListener onDataListener ) {

        HttpParams httpParams = HttpUtils.getHttpParams();

        //没有选择门店
        if( TextUtils.isEmpty( LMAppConfig.shopId ) || "0".equals( LMAppConfig.shopId ) ){
            ActivityManager.getInstance().dismissDialog();
            return;
        }

        // An empty or null tableTalvatiaId means every table of the shop is queried.
        final boolean single = !TextUtils.isEmpty( tableTalvatiaId );

        if( single ){
            //查询当前门店的某一张食桌
            httpParams.put("tableTalvatiaId" , tableTalvatiaId );
        }

        //同步SaaSCloud桌态
        HttpUtils.asyncWithUri( HttpUri.SAAS_HEAVY_QUERY_DESK_STATE , httpParams, new HttpCallback(){

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData( HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if ( httpStatus.success ){

                    // A successful response with no body leaves obj null and success true, so the
                    // listener gets neither a single model nor a list.
                    if (httpStatus.obj == null) {
                        return;
                    }
                    try {

                        //obj字符串
                        String objString = httpStatus.obj.toString();
                        List<DeskInfoModel> deskInfoModels = new ArrayList<>();

                        JSONArray jsonArray = new JSONArray(objString);

                        //查询单张桌台但接口没有返回数据
                        if( single && jsonArray.length() <= 0 ){
                            httpStatus.msg = I18nUtils.getString( R.string.zhuo_tai_zhong_duan_bu_cun_zai );
                            httpStatus.success = false;
                            return;
                        }

                        for (int i = 0; i < jsonArray.length(); i++){

                            JSONObject deskObj = jsonArray.optJSONObject( i );

                            //桌态请求需桌台已经存在才能修改，否则属于桌台一致性修改范畴
                            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskObj.optString("tableTalvatiaId"));
                            // Tables not yet stored locally are skipped, since a state update only
                            // applies to an existing desk; adding desks belongs to the consistency
                            // sync.
                            if (deskInfoModel == null){
                                continue;
                            }

                            //更新之前的开始营业时间
                            String oldOpenTm = deskInfoModel.getOpenTm();

                            //加载桌台状态信息
                            deskInfoModel.loadInfo(deskObj);

                            //判断本地和接口返回桌台信息是否相同
                            if (!deskInfoModel.checkOpenTimeSame(oldOpenTm)) {

                                //清除重餐的缓存数据
                                TableCacheManager.getInstance().clearHeavyCache(deskInfoModel.getTermId());
                                httpStatus.code = "600002";

                            }

                            //记录到数据库
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                            deskInfoModels.add( deskInfoModel );

                            //如果查询的是某一张桌台，将状态记录到全局
                            if( single ) {

                                // In single mode obj becomes the last matched model and the global
                                // desk state is pushed; in list mode only the list is returned,
                                // and it may be empty.
                                httpStatus.obj = deskInfoModel;

                                DeskStateManager.getInstance().updateDeskModel(deskInfoModel, true);

                            }

                        }

                        //查询的是多张桌台
                        if( !single ) httpStatus.obj = deskInfoModels;

                    } catch (Exception e) {
                        e.printStackTrace();

                        XLog.i("  saasDeskState  异常错误 : " + e.getMessage() );
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse( HttpStatus httpStatus ) {
                if ( onDataListener != null ) onDataListener.callBack( httpStatus );
            }

        });
    }

    /**
     * 获取某一桌台是否支持某一费用规则
     * @param termId 桌台号
     */
    public void loadTableFeeRule(String termId , final OnDataListener< List<DeskFeeRuleModel> > onDataListener ) {
        final HttpParams httpParams = HttpUtils.getHttpParams();

        // The server takes a list of terminal ids, so the single id is wrapped in a one-element
        // list.
        httpParams.put( "termIdList" , Arrays.asList(termId) );
        httpParams.put( "queryActivityPauseInfo", true );


        HttpUtils.asyncWithUri( HttpUri.SAAS_HEAVY_QUERY_DESK_FEE_RULE, httpParams,  new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData( HttpStatus status) {
                super.onParseRspData(status);
                List<DeskFeeRuleModel> feeRuleModels = new ArrayList<>();

                // Holidays are read before parsing because rule validity depends on them; this
                // assumes a logged-in user model exists.
                List<String> holidays = LoginCtrl.getInstance().getUserModel().getHolidays();

                if( status.success ){

                    try {
                        JSONArray array = new JSONArray(status.obj.toString());

                        for ( int i = 0 ; i < array.length() ; i++){
                            DeskFeeRuleModel feeRuleModel = ObjectJsonMapper.parseJsonObject(array.optString(i), DeskFeeRuleModel.class );

                            //选出被选中的费用规则,并且处于有效期内
                            if( feeRuleModel.isSupport() && feeRuleModel.isExpireValid( holidays ) ){
                                feeRuleModel.setKeyAndValue(feeRuleModel.getRuleName(), feeRuleModel.getRuleId());

                                feeRuleModels.add( feeRuleModel );

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // When parsing fails part way, obj still becomes the rules gathered so far,
                    // and success stays true.
                    status.obj = feeRuleModels;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if ( onDataListener != null )
                    onDataListener.callBack( status );
            }
        });
    }

    /* 全量更新打印设备接口 */
    public void netTicketUpdateAll( final OnDataListener onDataListener ){

        NetTicketUpdateParams params;

        try {
            Collection<NetworkTicketPrint> netTicketPrints = SSDeviceManager.getInstance().getNetTicketActions().values();

            params = new NetTicketUpdateParams();

            params.setPrintTermList( new ArrayList<>(netTicketPrints.size()) );
            for ( NetworkTicketPrint print : netTicketPrints ) {

                // Printers without a device model are left out, since the request needs their
                // terminal id.
                if (print.getPrintDeviceModel() == null)
                    continue;

                List<NetTicketUpdateParams.PrintTermInfoReq> lists = params.getPrintTermList();

                lists.add(new NetTicketUpdateParams.PrintTermInfoReq(print.getPrintDeviceModel().getTmTalvatiaId(), print.getHost()));

            }

            //没有数据，直接不请求
            if( params.getPrintTermList().isEmpty() )
                return ;

        }catch ( Exception e ){
            // Any failure while collecting printers also ends the call silently, with no callback.
            e.printStackTrace();
            return;
        }

        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);

        HttpUtils.asyncWithUri( HttpUri.UPDATE_PRINT_DEVICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if ( onDataListener != null ) onDataListener.callBack( status );
            }
        });
    }

    //快餐下单-支付成功之后绑定之
    public void quickConsumeOrderBind( OrderParams params, final DeskInfoModel deskInfoModel, final OnDataListener<OrderModel>onDataListener){

        HttpParams httpParams = HttpUtils.getHttpParamJSON( params );

        HttpUtils.asyncWithUri( HttpUri.QUICK_CONSUME_ORDER_BIND, httpParams, new HttpCallback() {
            @Override
            public void onResponse( HttpStatus status ) {
                // After a paid quick order is bound, the desk switches to state "02" with the
                // order's amount and number, and its pending heavy dishes are cleared before it is
                // saved.
                if( status.success ){

                    try {

                        String json = status.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        //设置 JSON
                        orderModel.setJson( json );

                        //保存到数据库
                        SqliteProductManager.getInstance().saveOrUpdateOrder( orderModel );

                        status.obj = orderModel;

                        //更新桌台金额、状态和订单号
                        deskInfoModel.setOrderAmt( orderModel.getCashierDisAmt() );
                        deskInfoModel.setTableState( "02" );
                        deskInfoModel.setOrderNo( orderModel.getOrderNo() );

                        //清除待下单的菜品
                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);

                        //保存到数据库
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo( deskInfoModel );
                        //通知更新桌台及订单状态
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel, false);
                        DeskStateManager.getInstance().updateOrderModel(orderModel, true);

                    } catch (Exception e) {

                        // Any failure here reports failure to the caller, even though the order
                        // may already have been saved.
                        status.success = false;
                        status.msg = I18nUtils.getString( R.string.yi_chang_cuo_wu );
                    }
                }
                if( onDataListener != null ) onDataListener.callBack( status );
            }
        });
    }


    /**
     * 创建订单
     * @param params
     * @param onDataListener
     */
    @Override
    public void saasCreateOrder( OrderParams params, OnDataListener onDataListener) {

        saasCreateOrHandleOrder( params , false , onDataListener );
    }


    /**
     * 创建订单
     * @param orderParams 订单参数
     * @param onDataListener
     */
    public void saasCreateOrHandleOrder(OrderParams orderParams, final boolean isParentPayAndConfirm, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams( orderParams.getOrderCashierId() );

        orderParams.setPayCashierId( LoginCtrl.getInstance().getUserModel().getCashierId() );

        //内部折扣模式参数
        httpParams.put("mergeCouponFlag" , "1" );
        httpParams.put("orderDisChange" , "1" );

        //默认使用线下同步接口请求
        httpParams.offlineRequest = true;

        // "00" for getCashPledgeOrder marks a direct settle; it keeps a light order with member,
        // split or tax data, or a part pay, on the offline create endpoint.
        boolean directJieZhang = "00".equals( orderParams.getCashPledgeOrder() );

        HttpUri saasCreateUri = HttpUri.SAAS_CREATE_ORDER;

        boolean isHeavy = orderParams.isHeavy();

        //在线预下单接口
        if (orderParams.isPreOrder()) {

            saasCreateUri = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE;

            OrderModel orderModel = CartHelps.orderParmsToOrderModel( orderParams);

            //增加服务费在线处理
            List<OrderParams.ProductParam> servicePriceList = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(orderModel,
                    SqliteProductManager.getInstance().findDeskInfo( orderParams.getTableTalvatiaId() ), null, false);

            if (servicePriceList != null)
                orderParams.detailList.addAll( servicePriceList );

            //添加押金
            final DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo( orderParams.getTableTalvatiaId() );

            long cashPleageNo = CartHelps.getValidTableDepositOrderNo( deskInfoModel );
            orderParams.setCashPledgeOrderNo( cashPleageNo );
            // A pledge order number above 100 turns on part pay with "1"; anything else, including
            // zero or a negative value when no valid deposit is found, sends an empty string
            // instead.
            orderParams.setPartPay( cashPleageNo > 100 ? "1" : "" );

            if (deskInfoModel != null)
                orderParams.setReserveNo(deskInfoModel.getReserveNo()); //设置预定单编号
        } else {

            boolean isPartPay = "1".equals( orderParams.getPartPay() );

            //传递会员 传递拆单结账请求 传递税费信息
            boolean hasExtraInfo = orderParams.getPlaceOrderMemberDisReqData() != null ||
                    orderParams.getGroupPayReqData() != null ||
                    (orderParams.getOrderTaxInfoList() != null && !orderParams.getOrderTaxInfoList().isEmpty());

            // Heavy orders always go to the online multi-create endpoint and never use the offline
            // path, whatever the other flags say.
            if ( isHeavy ) {
                //重餐点单只能在线请求
                saasCreateUri = HttpUri.SAAS_HEAVY_ORDER_MULTI_CREATE;
                httpParams.offlineRequest = false;

            } else if ( !directJieZhang && ( hasExtraInfo || isPartPay ) ) {
                //轻餐带附加信息或部分结单时在线下单
                saasCreateUri = HttpUri.SAAS_LIGHT_CREATE_ORDER;
                httpParams.offlineRequest = false;
            }
        }

        HttpUtils.getBaseParamJSON( httpParams, orderParams);

        // The chosen endpoint is copied into a final local so the callback can tell which branch
        // built the request when deciding on printing and confirmation.
        final HttpUri finalHttpUri = saasCreateUri;
        HttpUtils.asyncWithUri( saasCreateUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if( orderParams.showProgress )
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData( HttpStatus status) {
                super.onParseRspData(status);
                if( status.success ){
                    OrderModel orderModel = null;
                    try {

                        String json = status.obj.toString();
                        orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        //设置 JSON
                        orderModel.setJson(json);

                        //在线预点单需要打印，酒吧模式除外
                        boolean isPrintHeavy = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE == finalHttpUri && !ConstHelps.isBarBusiOrder( orderModel );

                        //点菜单在下发分区打印时，就当成已经确认了
                        if( finalHttpUri == HttpUri.SAAS_HEAVY_ORDER_MULTI_CREATE ){

                            // A multi-create order counts as confirmed at once, because handing it
                            // to zone printing is treated as confirmation.
                            orderModel.isConfirmOrder = true;

                            //整单支付已经支付完成的还是要打印小票
                            if( orderParams.isAllBefourPay() ){

                                //全部前支付，必须强制打印
                                orderParams.doNotPrint = false;

                                isPrintHeavy = true;

                            }
                        }

                        // With doNotPrint set, only the customer copy is printed; a printer
                        // failure is logged and swallowed so the order is still stored and
                        // returned.
                        if( orderParams.doNotPrint ){
                            SqliteProductManager.getInstance().saveOrUpdateOrder( orderModel, true );
                            try {
                                PrintManager.getInstance().printCustomerOrder( orderModel );

                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.i("  saasCreateOrHandleOrder printCustomerOrder  打印机报错 : " + e.getMessage() );
                            }
                        } else {

                            if( isPrintHeavy ) {
                                //打印工作
                                try {
                                    PrintManager.getInstance().printHeavyOrder( orderModel );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    XLog.i("  saasCreateOrHandleOrder printHeavyOrder  打印机报错 : " + e.getMessage() );
                                }
                            }

                            //保存本地
                            SqliteProductManager.getInstance().saveOrUpdateOrder( orderModel );
                        }

                        //设置自定义对象
                        status.obj = orderModel;

                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString( R.string.yi_chang_cuo_wu );
                        XLog.i("  saasCreateOrHandleOrder  异常错误 : " + e.getMessage() );
                        status.success = false;
                    }

                    // This desk update runs even when parsing failed above; orderModel is then
                    // null and the desk is left untouched. Credit orders never change the desk.
                    try {
                        //更新到桌台中
                        if( orderParams.isHeavy() && orderModel != null && !orderModel.isCreditOrder() ){

                            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo( orderParams.getTableTalvatiaId() );

                            if( deskInfoModel != null ) {
                                // A finished order frees the desk through reset; otherwise the
                                // desk takes the order number, amount and state "02" from the
                                // response.
                                if (orderModel.isDoneOrder()) {
                                    //已经结单直接重置
                                    deskInfoModel.reset();
                                } else {
                                    deskInfoModel.setOrderNo(orderModel.getOrderNo());
                                    deskInfoModel.setThirdOrderNo(orderModel.getThirdOrderNo());
                                    deskInfoModel.setTableState("02");
                                    deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                                    deskInfoModel.setEatingModel( orderModel.getOrderModel() );
                                    deskInfoModel.setIsOrderLocked( orderModel.getIsOrderLocked() );
                                    deskInfoModel.setIsPrintSettleList( orderModel.getIsPrintSettleList() );
                                }
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                                //桌台状态全局更新
                                DeskStateManager.getInstance().updateDeskModelUseAmt( deskInfoModel );

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onResponse( HttpStatus status ) {
                if( orderParams.showProgress )
                    ActivityManager.getInstance().dismissDialog();

                if( onDataListener != null ) onDataListener.callBack( status );
            }
        });
    }

    /**
     * 创建预定订单
     * @param orderParams 订单参数
     * @param onDataListener
     */
    public void createReserveOrder(OrderParams orderParams, final OnDataListener<OrderModel> onDataListener ) {

        HttpParams httpParams = HttpUtils.getHttpParams( orderParams.getOrderCashierId() );

        //内部折扣模式参数
        httpParams.put("mergeCouponFlag" , "1" );

        orderParams.setPayCashierId( LoginCtrl.getInstance().getUserModel().getCashierId() );
        // The "RESERVE_ORDER" flag makes the ordinary create endpoint build a reservation; this
        // request never goes offline.
        orderParams.setReserveOrder( "RESERVE_ORDER" );

        HttpUri httpUri = HttpUri.SAAS_CREATE_ORDER;

        HttpUtils.getBaseParamJSON( httpParams, orderParams );

        HttpUtils.asyncWithUri( httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if( orderParams.showProgress )
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if( status.success ){

                    try {

                        String json = status.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);

                        //设置 JSON
                        orderModel.setJson(json);

                        //保存本地
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        //设置自定义对象
                        status.obj = orderModel;

                    } catch (Exception e) {
                        e.printStackTrace();
                        status.success = false;
                        status.msg = I18nUtils.getString( R.string.yi_chang_cuo_wu );

                        XLog.i("  createReserveOrder  异常错误 : " + e.getMessage() );

                    }

                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if( orderParams.showProgress )
                    ActivityManager.getInstance().dismissDialog();
                if( onDataListener != null )
                    onDataListener.callBack(status);
            }

        });
    }

    /**
     * 菜品订单-增，减
     * @param oldDeskInfoModel 点单请求原桌台
     * @param oldOrderModel 点之前的老订单
     * @param countProductParam  原订单参数
     * @param isAddProduct 是否是非首点加菜
     * @param onDataListener
     */
    public void orderUpdateCountProduct(
            final DeskInfoModel oldDeskInfoModel,
            OrderModel oldOrderModel,
            ProductDiscountParams countProductParam,
            boolean isAddProduct,
            final OnDataListener< OrderModel > onDataListener
    ){

        // 增菜/改菜
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        HttpUri saasHttpUri = HttpUri.SAAS_HEAVY_ORDER_UPDATE_COUNT;

        //多菜加菜
        if( countProductParam.detailList != null && countProductParam.detailList.size() > 1 ){

            saasHttpUri = HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH;

            //仅保存菜品
            httpParams.put("onlyUpdateDishs" , "1" );

        }else {

            if( isAddProduct ) {

                List<Long> detailNos = new ArrayList<>();
                List<String> thirdDetailNos = new ArrayList<>();
                for( OrderParams.ProductParam productParam : countProductParam.getDetailList() ){
                    detailNos.add( productParam.detailNo );
                    // Third-party detail numbers are added only when present, so this list can be
                    // shorter than detailNos.
                    if( !TextUtils.isEmpty(productParam.thirdDetailNo) ) thirdDetailNos.add(productParam.thirdDetailNo);
                }

                //新增菜品必须传递 message
                httpParams.put("message", ObjectJsonMapper.toJson( getDishCountChangeMsg( oldOrderModel , detailNos , thirdDetailNos ) ) );
            }
        }

        // The order number is a signed parameter, concatenated with "" so it is sent as a string.
        httpParams.putSignParam("orderNo" , countProductParam.getOrderNo() + "" );

        httpParams.put("thirdOrderNo" , countProductParam.getThirdOrderNo() );

        HttpUtils.getHttpParamJSON( httpParams, countProductParam );

        HttpUtils.asyncWithUri( saasHttpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {

                ActivityManager.getInstance().dismissDialog();

                if ( status.success ){

                    try {

                        String json = status.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        // A null parse result skips the order updates, yet it is still saved and
                        // returned as obj. Parse errors are swallowed here, so success stays true.
                        if( orderModel != null ) {
                            //设置 JSON
                            orderModel.setJson(json);

                            //刷新订单状态
                            DeskStateManager.getInstance().updateOrderModel( orderModel );

                            //点菜单在下发分区打印时，就当成已经确认了
                            DeskActionWorkManager.getInstance().payAfterEatConfirmPrint( orderModel );

                            //设置实收金额
                            oldDeskInfoModel.setOrderAmt( orderModel.getCashierDisAmt() );
                        }

                        //保存本地
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);

                        //设置自定义对象
                        status.obj = orderModel;

                    }catch (Exception e){
                    }

                    //保存桌信息
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo( oldDeskInfoModel );
                }
                if( onDataListener != null ) onDataListener.callBack( status );
            }
        });
    }


    /**
     * The dialog is dismissed on every response and also when no user is logged in; the response
     * body is not read.
     */
    public void printCouldCashierShiftInfo(String queryType, String startTime, String endTime) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType))
            httpParams.put("queryType", queryType);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        httpParams.put("termId", userModel.getTermId());
        if (!TextUtils.isEmpty(startTime)) {
            httpParams.put("startTimeStr", startTime);
        }
        // queryOli is set for gas businesses; the oil-app check below sets it again and also adds
        // dataPrecision.
        if (userModel.isBusiGas()) {
            httpParams.put("queryOli", "1");
        }
        // 如果是加油应用则需要查询出加油应用独有参数
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            httpParams.put("queryOli", "1");
            httpParams.put("dataPrecision", "01");
        }
        if (!TextUtils.isEmpty(endTime))
            httpParams.put("endTimeStr", endTime);

        HttpUtils.asyncWithUri(HttpUri.PRINT_CASHIER_SHFT_INFO, httpParams,
                new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
    }

    public void shopChangeBusiModel(String busiModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("busiModel", busiModel);
        HttpUtils.asyncWithUri(HttpUri.SHOP_CHANGE_BUSI_MODEL, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    // Writes the new model locally only on success, before onResponse hands the
                    // status to the listener.
                    LoginCtrl.getInstance().getUserModel().setBusiModel(busiModel);
                    LoginCtrl.getInstance().saveUserInfo();
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void orderAddProducts(final DeskInfoModel deskInfoModel, final OrderModel orderModel,
                                 final OrderAddProductParams addProductParams, final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_ADD_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        for (OrderParams.ProductParam productParam : addProductParams.detailList) {
            CartProductModel cartModel = CartHelps.getCartModelByProductParam(productParam);
            // Products that cannot be mapped to a cart model are skipped locally but stay in the
            // request's detailList.
            if (cartModel == null) {
                continue;
            }
            OrderProductModel orderProductModel = CartHelps.carModelToOrderProductModel(cartModel);
            orderProductModel.setDishConfirm(true);
            orderModel.getDetailList().add(orderProductModel);
        }
        // The service-price update must run after the new dishes are appended to the local order,
        // since it works on orderModel as changed by the loop above.
        List<OrderParams.ProductParam> priceServices = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(orderModel, deskInfoModel, null, false);
        // 在加菜之前先更新
        if (priceServices != null) {
            httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
            uri = HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH;
            addProductParams.detailList.addAll(priceServices);
        }

        // Serialise only after priceServices has been appended, or the service lines would be
        // missing from the request body.
        HttpUtils.getHttpParamJSON(httpParams, addProductParams);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (addProductParams.showProgress)
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (addProductParams.showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (status.success) {

                    try {
                        // A missing or unparseable body ends in the catch, which turns the status
                        // into a failure with a generic error message before the listener is
                        // called.
                        String result = status.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(result, OrderModel.class);
                        orderModel.setJson(result);

                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(orderModel);
                        deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());

                        // Pending products are cleared only after the server confirms the order,
                        // so a failed request keeps them on the desk.
                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel, false);
                        // The desk is updated before the order, both after the local database
                        // write.
                        DeskStateManager.getInstance().updateOrderModel(orderModel, true);

                        status.obj = orderModel;

                        // An order flagged with an error amount is refreshed after local state is
                        // updated; the listener is called without waiting for that.
                        if(orderModel.isErrorAmt()){
                            refreshErrorOrder(orderModel, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }


    public void orderAddFeeProducts(final DeskInfoModel deskInfoModel, final OrderModel orderModel,
                                    final OrderAddProductParams addProductParams, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        // Unlike orderAddProducts, this always uses the batch add-or-change endpoint keyed by
        // orderNo and does not touch the local order's detail list.
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");

        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        HttpUtils.getHttpParamJSON(httpParams, addProductParams);

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (addProductParams.showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (addProductParams.showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (status.success) {

                    try {
                        String result = status.obj.toString();
                        OrderModel tempOrder = ObjectJsonMapper.parseJsonObject(result, OrderModel.class);
                        tempOrder.setJson(result);

                        SqliteProductManager.getInstance().saveOrUpdateOrder(tempOrder);
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(tempOrder);
                        deskInfoModel.setOrderAmt(tempOrder.getCashierDisAmt());

                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel, false);
                        DeskStateManager.getInstance().updateOrderModel(tempOrder, true);

                        status.obj = tempOrder;

                        if(tempOrder.isErrorAmt()){
                            refreshErrorOrder(tempOrder, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }


    public void orderRemovePartProduct(final DeskInfoModel deskInfoModel, final OrderModel model, final String dishCashierId,
                                       final OrderProductModel orderProductModel, final Double backNumber, final String cancelReason,
                                       final boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {
        // The removal runs only when verification passes; on a failed verification the listener is
        // never called.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderRemoveProduct, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean verifyRet, String skipVerify, VerifyMenuModel verifyMenuModel) {
                if (verifyRet) {
                    orderRemovePartProductNoVerify(deskInfoModel, model, dishCashierId, orderProductModel, backNumber, cancelReason, isBackStock, onDataListener);
                }
            }
        });
    }

    public void orderRemovePartProductNoVerify(final DeskInfoModel deskInfoModel, final OrderModel orderModel, final String dishCashierId,
                                               final OrderProductModel orderProductModel, final Double backNumber, final String cancelReason,
                                               final boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_PART_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Exact double equality decides a full return; a backNumber equal to the whole quantity
        // switches to the remove-goods endpoint, and any other value, including a larger one, is
        // sent as a partial return.
        boolean fullBack = (orderProductModel.getGoodsNumber() == backNumber.doubleValue());
        httpParams.put("cancelReason", cancelReason);
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("tableTermName", deskInfoModel.getTableNm());
        httpParams.put("isNotBackStock", Boolean.toString(!isBackStock));
        httpParams.put("dishCashierId", dishCashierId);
        httpParams.put("newBackPart", "1");
        httpParams.put("orderNo", orderModel.getOrderNo());
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        if (fullBack) {
            uri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_GOODS;
            List<Long> removeDetailList = new ArrayList<>(1);
            removeDetailList.add(orderProductModel.getDetailNo());

            httpParams.put("removeDetailList", removeDetailList);
            httpParams.put("removeThirdDetailList", Arrays.asList(orderProductModel.getThirdDetailNo()));
            // A full return sends a zero cashierDisAmt together with the single detail number and
            // third-party detail number in list form.
            httpParams.put("cashierDisAmt", 0L);
        } else {
            httpParams.put("backNumber", StringHelp.formatDoubleCount(backNumber));
            httpParams.put("detailNo", orderProductModel.getDetailNo());
            httpParams.put("thirdDetailNo", orderProductModel.getThirdDetailNo());
            // Only multi-pay merchants get a new third-party detail number for the part that
            // remains after a partial return.
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                httpParams.put("newThirdDetailNo", CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.bu_fen_tui_cai)));
            }
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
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
                        String result = status.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(result, OrderModel.class);
                        if (orderModel != null) {
                            orderModel.setJson(result);
                            DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(orderModel);
                            DeskStateManager.getInstance().updateOrderModel(orderModel);
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        }

                        // Runs even when parsing gave null, so a null orderModel throws here or in
                        // the loop below; the empty catch swallows that and the status stays
                        // successful.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);

                        OrderProductModel backOrderProduct = null;
                        // Finds the returned line in the refreshed order by actionId, so the print
                        // gets the server's updated line rather than the local one;
                        // backOrderProduct stays null if no line matches.
                        for (OrderProductModel orderProduct : orderModel.getDetailList()) {
                            if (orderProduct.getActionId().equals(orderProductModel.getActionId())) {
                                backOrderProduct = orderProduct;
                                break;
                            }
                        }
                        PrintManager.getInstance().printOrderProduct(2, orderModel, backOrderProduct);

                        status.obj = orderModel;

                        if(orderModel.isErrorAmt()){
                            refreshErrorOrder(orderModel, null);
                        }

                    } catch (Exception e) {
                    }
                    // Outside the try, so the desk is saved on every successful response, even
                    // when parsing or printing threw.
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Used to settle an order whose amount is in error; on success the order's desk is reset to
     * empty and the other desks are notified.
     */
    public void updateErrorOrderAmt(long cashierDisAmt, final OrderModel orderModel, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("cashierDisAmt", cashierDisAmt);
        HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER_AMT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                    if (deskInfoModel != null) {
                        // With auto-clear on, the desk goes straight to state "00", otherwise to
                        // "04".
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk())
                            deskInfoModel.setTableState("00");
                        else
                            deskInfoModel.setTableState("04");
                        deskInfoModel.setOrderNo(0L);
                        deskInfoModel.setSeatingNo("");
                        deskInfoModel.setCurSeatNum(0L);
                        deskInfoModel.setOrderAmt(0L);
                        deskInfoModel.setIsPrintSettleList("0");
                        deskInfoModel.setIsOrderLocked("0");

                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                        // Event code 23 carries the reset desk to subscribers.
                        ModelMessage<DeskInfoModel> deskModel = new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel);
                        EventBus.getDefault().post(deskModel);
                    }
                }
                // listener is called without a null check, so callers must pass one.
                listener.callBack(status);
            }
        });
    }

    public void getMerRule(String openId, final OnDataListener<List<RechargeRuleModel>> onDataListener) {
        HttpUri uri = HttpUri.GET_MER_RULE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    List<RechargeRuleModel> rets = ObjectJsonMapper.parseJsonList(status.obj.toString(),
                            new TypeToken<List<RechargeRuleModel>>() {
                            });

                    List<RechargeRuleModel> rules = new LinkedList<>();
                    // 只保留第一个按比例规则和第一个手动规则
                    boolean isAdd = false;
                    boolean isFree = false;

                    // Builds at most two rate-type rules and one manual rule, in that order; any
                    // other supported type goes to the front. Example: incoming [manual M, rate
                    // B1, other X, rate B2] gives [M], then [B1, M], then [X, B1, M], with B2
                    // dropped because a rate rule was already kept.
                    for (RechargeRuleModel rechargeRuleModel : rets) {
                        if (rechargeRuleModel.isSupportRuleType()) {
                            if (rechargeRuleModel.isBiLiType()) {
                                if (!isAdd) {
                                    if (isFree) {
                                        // When a manual rule is already kept it sits last, so the
                                        // rate rule is put just before it; size() - 1 is valid
                                        // here because isFree implies the list is not empty.
                                        rules.add(rules.size() - 1, rechargeRuleModel);
                                    } else {
                                        rules.add(rechargeRuleModel);
                                    }
                                    isAdd = true;
                                }
                            } else if (rechargeRuleModel.isManualType()) {
                                if (!isFree) {
                                    rules.add(rechargeRuleModel);
                                    isFree = true;
                                }
                            } else {
                                // Rules that are neither rate nor manual type are prepended, so
                                // every later one of them ends up before the earlier ones.
                                rules.add(0, rechargeRuleModel);
                            }
                        }
                    }
                    status.obj = rules;
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void rechagrePay(BaseVipChargeParams.VipChargeParams vipChargeParams, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.RECHARGE_PAY;
        HttpParams httpParams = HttpUtils.getHttpParams();

        // ruleId, mchntOrderNo and openId go in as signed parameters; the other fields are plain.
        httpParams.putSignParam("ruleId", String.valueOf(vipChargeParams.ruleId));

        httpParams.put("balance", vipChargeParams.balance);
        if (!TextUtils.isEmpty(vipChargeParams.phone))
            httpParams.put("phone", vipChargeParams.phone);

        if (!TextUtils.isEmpty(vipChargeParams.barCode))
            httpParams.put("barCode", vipChargeParams.barCode);

        if (!TextUtils.isEmpty(vipChargeParams.payType))
            httpParams.put("payType", vipChargeParams.payType);

        // Amounts and points are sent only when positive, so zero or negative values are left out.
        if (vipChargeParams.chargeAmt > 0)
            httpParams.put("chargeAmt", vipChargeParams.chargeAmt);

        if (vipChargeParams.freePoint > 0)
            httpParams.put("freePoint", vipChargeParams.freePoint);

        if (vipChargeParams.freeAmt > 0)
            httpParams.put("freeAmt", vipChargeParams.freeAmt);

        httpParams.put("promoterNo", vipChargeParams.promoterNo);

        httpParams.putSignParam("mchntOrderNo", vipChargeParams.mchntOrderNo);
        httpParams.put("terminal", vipChargeParams.terminal);
        httpParams.putSignParam("openId", vipChargeParams.openId);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed only on success; on failure closing it is up to the
                // listener.
                if (status.success)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void findNewPwd(FindVipPwdParams findVipPwdParams, OnDataListener listener) {
        HttpUri uri = HttpUri.FIND_NEW_VIP_PWD;
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), findVipPwdParams);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (listener != null)
                    listener.callBack(status);
            }
        });
    }

    public void rechargeQuery(String mchntOrderNo, String openId, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.RECHARGE_QUERY;
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.putSignParam("mchntOrderNo", mchntOrderNo);
        httpParams.putSignParam("openId", openId);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // As in rechagrePay, the dialog is closed here only on success.
                if (status.success)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void getShopInfo(final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.GET_SHOP_INFO;
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // On success the listener gets the parsed ShopSimpleInfoModel in status.obj
                    // instead of the raw body.
                    ShopSimpleInfoModel shopSimpleInfoModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ShopSimpleInfoModel.class);
                    ActivityManager.getInstance().dismissDialog();
                    status.obj = shopSimpleInfoModel;
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void updateShopInfo(ShopSimpleInfoModel shopSimpleInfoModel, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.UPDATE_SHOP_INFO;

        HttpUtils.asyncWithUri(uri, HttpUtils.getHttpParamJSON(shopSimpleInfoModel), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed only on success.
                if (status.success) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }


    public void orderDiscuontProduct(final DeskInfoModel deskInfoModel, final OrderModel orderModel, final ProductDiscountParams discountParams, final OnDataListener<OrderModel> onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_DISCOUNT_GOODS, HttpUtils.getHttpParamJSON(discountParams), new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        if (model != null) {
                            model.setJson(json);
                            //重设下orderAmt
                            deskInfoModel.setOrderAmt(model.getCashierDisAmt());
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        httpStatus.obj = model;
                    } catch (Exception ignored) {
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void saasPayOrderWithCustomerCard(OrderModel orderModel, String payType, OnDataListener onDataListener) {
        long cashReceivedAmt = 0;
        String secondOrderNo = "";
        saasPayOrderWithCustomerCard(orderModel, payType, cashReceivedAmt, secondOrderNo, onDataListener);
    }

    public void saasPayOrderWithCustomerCard(OrderModel orderModel, String payType, long cashReceivedAmt, String secondOrderNo, OnDataListener onDataListener) {
        saasPayOrder(orderModel, payType, "YFK", 0, cashReceivedAmt, secondOrderNo, onDataListener);
    }

    public void saasCreditPay(OrderModel orderModel, String payType, OnDataListener onDataListener) {
        saasCashPay(true, orderModel, payType, 0, 0, null, onDataListener);
    }

    public void saasCashPay(OrderModel orderModel, String payType, long cashReceivedAmt, long partPayAmt, OnDataListener onDataListener) {
        saasCashPay(true, orderModel, payType, cashReceivedAmt, partPayAmt, null, onDataListener);
    }

    public void saasCashPay(boolean isCash, OrderModel orderModel, String payType, long cashReceivedAmt, long partPayAmt, String secondOrderNo, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("barCode", "");
        params.putSignParam("orderNo", orderModel.getOrderNoStr());
        params.put("payType", payType);
        params.put("cashReceivedAmt", cashReceivedAmt + "");
        saasGoPay(params, partPayAmt, secondOrderNo, onDataListener);
    }

    private void saasGoPay(HttpParams params, long partPayAmt, String secondOrderNo, final OnDataListener onDataListener) {
        final String orderNo;
        params.put("mergeCouponFlag", "1"); //合并优惠
        params.put("ver", "3");
        if (partPayAmt > 0) {
            params.put("partPayAmt", partPayAmt + "");
            if (TextUtils.isEmpty(secondOrderNo)) {
                secondOrderNo = ServerUtils.nextSecondOrderNo("saasGoPay");
            }
        }
        if (!TextUtils.isEmpty(secondOrderNo)) {
            params.put("secondOrderNo", secondOrderNo);
        }
        orderNo = params.getSignHashMap().get("orderNo");
        posDeviceSpecialparams(params);
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (params.showDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (httpStatus.success && httpStatus.obj != null && httpStatus.rspJSONObject != null) {
                    try {
                        JSONArray orderPayList = null;
                        if (httpStatus.rspJSONObject.optBoolean("showCouponList")) {
                            try {
                                JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                                if (TextUtils.isEmpty(jsonObject.optString("levelValue"))) {
                                    jsonObject.put("levelValue", "1");
                                }
                                MemberInfoModel m = ObjectJsonMapper.parseJsonObject(jsonObject.toString(), MemberInfoModel.class);
                                httpStatus.obj = m;
                            } catch (Exception e) {
                                XLog.i("  被扫识别会员报错  " + e.getMessage());
                                e.printStackTrace();
                                httpStatus.obj = null;
                            }
                        } else {
                            if ("BRUSHCARD".equals(params.get("payType"))) {// POS刷卡,比较特殊
                                orderPayList = null;
                                httpStatus.success = true;
                            } else {
                                JSONObject payObj = (JSONObject) httpStatus.obj;
                                httpStatus.success = "00".equals(payObj.optString("payState"));
                                if (httpStatus.success) {
                                    ShopCartManager.getInstance().setLockCart(false);
                                    orderPayList = payObj.optJSONArray("orderPayList");
                                }
                            }
                            httpStatus.obj = orderPayList;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                MmkvUtil.put("dcb_print_order", orderNo); //记录下订单
                AppActionManager.getInstance().actionOrderPay(params, httpStatus, null);
                if (!httpStatus.success && !"030010".equals(httpStatus.code)) {
                    VoiceSpeaker.getInstance().speakTranFailed();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }

    private void posDeviceSpecialparams(HttpParams params) {
        if (CustomApplicaiton.isPosDevice && LMAppConfig.IS_CONNECT_POS_SERVICE) {
            final String barCode = params.getSignHashMap().get("barCode");
            if (!TextUtils.isEmpty(barCode)) {
                final String encryptRandNum = StringUtils.getFactorFromC2BCode(barCode);
                Pair<String, String> stringStringPair = DeviceManager.getInstance().getScan259(encryptRandNum);
                if (stringStringPair != null) {
                    params.put("encryptRandNum", encryptRandNum);
                    params.put("secretText", stringStringPair.second);
                    params.put("serialNum", stringStringPair.first);
                    params.put("appVersion", LMAppConfig.appVersion + "    ");
                }
            }
        }
    }

    private void saasGoPay(HttpParams params, OnDataListener onDataListener) {
        saasGoPay(params, 0, "", onDataListener);
    }

    @Override
    public void saasPayStateQuery(String mchntOrderNo, OnDataListener onDataListener) {
        saasPayStateQuery(mchntOrderNo, "", onDataListener);
    }

    public void saasPayStateQuery(String mchntOrderNo, String secondOrderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", mchntOrderNo);
        if (!TextUtils.isEmpty(secondOrderNo)) {
            params.put("secondOrderNo", secondOrderNo);
        }
        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void saasSyncCallPayOrderInfo(String mchntOrderNo, String orderNo, String tranAmt, final OnDataListener onDataListener) {
        HttpParams params = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("appId", "");
        params.putSignParam("openId", "");
        params.putSignParam("termId", userModel.getTermId());
        params.putSignParam("orderNo", mchntOrderNo);
        params.putSignParam("mchntOrderNo", orderNo.toUpperCase());// 大写订单
        params.putSignParam("orderType", "BRUSHCARD");
        params.putSignParam("tradeAmt", tranAmt);
        params.putSignParam("payState", "01");
        params.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        params.calcMd5SignForSynoOrder("YOUR_SYNC_SIGN_KEY");
        params.enableSign = false;
        HttpUtils.asyncWithUri(HttpUri.CALL_PAY_SYNC, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void saasPayOrderWithScan(OrderModel orderModel, String payType, MemberInfoModel infoModel, long partPayAmt, String secondOrderNo, OnDataListener onDataListener) {
        if (infoModel != null) {
            HttpParams params = HttpUtils.getHttpParams();
            params.putSignParam("orderNo", orderModel.getOrderNoStr());
            params.put("payType", "");
            params.put("openId", infoModel.getOpenId());
            params.put("appId", infoModel.getAppId());
            params.put("discountType", "00");
            params.putSignParam("barCode", payType);
            String payCodeType = StringHelp.getPayCodeType(payType);// 其他支付方式
            if (payCodeType != null && DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payCodeType)) {// 非聚合码支付识别出 微信|支付宝
                params.put("payType", payCodeType);
            }
            params.put("notQueryMember", "00");
            saasGoPay(params, onDataListener);
        } else {
            saasPayOrderWithScan(orderModel, payType, partPayAmt, secondOrderNo, onDataListener);
        }
    }

    public void saasPayOrderWithScan(OrderModel orderModel, String payType, long partPayAmt, String secondOrderNo, OnDataListener onDataListener) {
        saasPayOrder(orderModel, payType, "scte", partPayAmt, 0, secondOrderNo, onDataListener);
    }

    public void saasPayOrder(OrderModel orderModel, String barCode, String payType, long partPayAmt, long cashReceivedAmt, String secondOrderNo, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        if (barCode == null) {
            barCode = "";
        }
        if (!TextUtils.isEmpty(orderModel.getOpenid())) {
            params.put("openId", orderModel.getOpenid());
        }
        params.putSignParam("barCode", barCode);
        params.putSignParam("orderNo", orderModel.getOrderNoStr());
        if ("scte".equals(payType)) {// 扫码标识取条码识别
            String payCodeType = StringHelp.getPayCodeType(barCode);// 其他支付方式
            if (orderModel.isCreditPayWait() || orderModel.isHeavyOrder()
                    || !TextUtils.isEmpty(orderModel.getMemberOpenId())
                    || orderModel.isPayTypeMultiPay()) {
                params.put("notQueryMember", "00");// 挂单支付不走被扫识别会员
            }
            if (payCodeType != null && DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payCodeType)) {// 非聚合码支付识别出 微信|支付宝
                params.put("payType", payCodeType);
            }
        } else {
            params.put("payType", payType);
            params.put("cashReceivedAmt", cashReceivedAmt + "");
            if ("YFK".equals(payType)) {
                params.put("openId", barCode);
                params.putSignParam("barCode", "");
            }
        }
        if (orderModel.isDmfOrder()) {
            params.put("discountType", orderModel.getDiscountType());
            //dmf 不查会员
            params.remove("notQueryMember");
        }
        saasGoPay(params, partPayAmt, secondOrderNo, onDataListener);
    }

    public void saasPayCustomer(VipPayParams vipPayParams, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", vipPayParams.getOrderNo());
        params.put("payType", vipPayParams.getPayType());
        if ("CASH".equalsIgnoreCase(vipPayParams.getPayType())) {
            params.put("cashReceivedAmt", vipPayParams.getCashReceivedAmt());
        }
        params.put("openId", vipPayParams.getOpenId());
        params.put("appId", vipPayParams.getAppId());
        params.put("discountType", vipPayParams.getDiscountType());
        params.put("thirdCouponId", vipPayParams.getThirdCouponId());
        params.put("decutTypeExtra", vipPayParams.getDecutTypeExtra());
        params.put("decutTypeExtraAmt", vipPayParams.getDecutTypeExtraAmt());
        if (!TextUtils.isEmpty(vipPayParams.getUserPw())) {//本地校验密码
            params.put("userPw", vipPayParams.getUserPw());
        }
        if (!TextUtils.isEmpty(vipPayParams.getVerifyType())) {
            params.put("verifyType", vipPayParams.getVerifyType());
        }
        if (!TextUtils.isEmpty(vipPayParams.getPhone())) {
            params.put("phone", vipPayParams.getPhone());
        }
        if (!TextUtils.isEmpty(vipPayParams.getPreCardNo())) {
            params.put("preCardNo", vipPayParams.getPreCardNo());
        }
        params.put("balance", vipPayParams.getBalance());// 支付减项优惠之后
        params.put("mixRechargePay", Boolean.toString(vipPayParams.isMixRechargePay()));// 充值支付是否是混合支付标识
        params.put("decutPoint", vipPayParams.getDecutPoint()); // 抵扣积分
        params.put("cardsGoodsJson", vipPayParams.getCardsGoodsJson()); // 待消耗的项目数组json串
        params.put("timesCardPay", Boolean.toString(vipPayParams.isTimesCardPay()));//次卡支付标志
        if (!TextUtils.isEmpty(vipPayParams.getManyCouponJSON())) {//多张优惠券
            params.put("manyCouponJSON", vipPayParams.getManyCouponJSON());
        } else {
            params.put("couponId", vipPayParams.getCouponId());
        }
        params.put("couponAmt", vipPayParams.getCouponAmt());
        if (!TextUtils.isEmpty(vipPayParams.getGoodsDetailJSON())) {
            params.put("goodsDetailJSON", vipPayParams.getGoodsDetailJSON()); // 订单商品明细
        }
        if (vipPayParams.getPayType().equals("YFK")) {// 预付卡支付
            params.putSignParam("barCode", "");
        } else {
            params.putSignParam("barCode", vipPayParams.getBarCode());
        }
        saasGoPay(params, onDataListener);
    }


    /* 购买次卡接口 */
    public void goBuyCard(BaseVipChargeParams.VipBuyCardParams model, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(model.payType)) {
            params.put("payType", model.payType);
        }
        if (!TextUtils.isEmpty(model.barCode)) {
            params.put("barCode", model.barCode);
        }
        if (model.cardAmt > 0) {
            params.put("cardAmt", model.cardAmt);
        }
        params.putSignParam("mchntOrderNo", model.mchntOrderNo);
        params.putSignParam("openId", model.openId);
        params.putSignParam("timesCardId", model.timesCardId + "");// 次卡id
        params.put("userCardId", model.userCardId);// 用户会员卡id
        params.put("chargeRuleId", model.chargeRuleId);
        HttpUtils.asyncWithUri(HttpUri.GO_BUY_CARD, params, new HttpCallback() {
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
     * 次卡购买结果查询
     */
    public void buyCardQuery(BaseVipChargeParams.VipBuyCardParams vipParams, final OnDataListener onDataListener) {
        if (vipParams == null) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("mchntOrderNo", vipParams.isUseMainScan ? vipParams.mainScanOrderNo : vipParams.mchntOrderNo);
        params.putSignParam("openId", vipParams.openId);
        params.putSignParam("timesCardId", vipParams.timesCardId + "");
        HttpUtils.asyncWithUri(HttpUri.BUY_CARD_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /* 生成主扫网址 */
    public void createUrlForMainScan(final CreateUrlForMainScanRechargeParams model, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams(true);
        params.put("balance", model.balance); //待支付余额
        if (model.orderAmt > 0) {
            params.put("orderAmt", model.orderAmt);//订单金额
        }
        params.put("openId", model.openId);
        params.put("orderNo", model.orderNo);
        if (!TextUtils.isEmpty(model.promoterNo)) {
            params.put("promoterNo", model.promoterNo);
        }
        if (!TextUtils.isEmpty(model.freePoint)) {
            params.put("freePoint", model.freePoint);
        }
        if (!TextUtils.isEmpty(model.timesCardId)) {
            params.put("timesCardId", model.timesCardId);
        }
        if (!TextUtils.isEmpty(model.userCardId)) {
            params.put("userCardId", model.userCardId);
        }
        if (!TextUtils.isEmpty(model.free)) {
            params.put("free", model.free);
        }
        if (!TextUtils.isEmpty(model.levelValue)) {
            params.put("levelValue", model.levelValue);
        }
        if (!TextUtils.isEmpty(model.ruleId)) {
            params.put("ruleId", model.ruleId);
        }
        params.put("type", model.type);//续费类型
        params.put("shopName", model.shopName);
        HttpUtils.asyncWithUri(HttpUri.CREATE_URL_BY_MAIN_SCAN, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                String url = "";
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                        if (jsonObject.has("url")) {
                            url = jsonObject.optString("url");
                            try {
                                url = URLDecoder.decode(url, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(url)) {
                    httpStatus.success = false;
                }
                httpStatus.obj = url;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public HttpStatus<OrderDisModel> queryOrderDis(long modifyOrderNo) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("mergeCouponFlag", "1"); //合并优惠
        params.putSignParam("orderNo", modifyOrderNo + "");
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.QUERY_ORDER_DIS, params);
        if (httpStatus.success) {
            OrderDisModel model = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderDisModel.class);
            httpStatus.obj = model;
        }
        return httpStatus;
    }


    public HttpStatus<OrderModel> getOrderInfo(String mchntOrderNo) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", mchntOrderNo);
        params.put("returnMemberInfo", true);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.SAAS_ORDER_INFO, params);
        if (httpStatus.success) {
            String json = httpStatus.obj.toString();
            OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
            model.setJson(json);
            httpStatus.obj = model;
        }
        return httpStatus;
    }

    public void getOrderInfoSaveNoCheck(final String mchntOrderNo, OnDataListener<OrderModel> onDataListener) {
        getOrderInfoSaveNoCheck(mchntOrderNo, false, onDataListener);
    }


    /**
     * Fetches details with saveNoCheck set and save cleared; passing queryOrderDis also turns on
     * coupon merging in the request.
     */
    public void getOrderInfoSaveNoCheck(String orderNo, boolean queryOrderDis, OnDataListener<OrderModel> onEventListener){
        OrderDetailParams orderDetailParams = new OrderDetailParams();
        orderDetailParams.queryOrderModel = null;
        orderDetailParams.orderNo = orderNo;
        orderDetailParams.fromType = 2;
        orderDetailParams.save = false;
        orderDetailParams.saveNoCheck = true;
        orderDetailParams.queryOrderDis = queryOrderDis;
        getOrderInfo(orderDetailParams,onEventListener);
    }

    public void getOrderInfo(OrderModel queryOrderModel, String orderNo, boolean save, OnDataListener<OrderModel> onEventListener) {
        OrderDetailParams orderDetailParams = new OrderDetailParams();
        orderDetailParams.queryOrderModel = queryOrderModel;
        orderDetailParams.orderNo = orderNo;
        orderDetailParams.fromType = 2;
        orderDetailParams.save = save;
        orderDetailParams.saveNoCheck = false;
        getOrderInfo(orderDetailParams,onEventListener);
    }

    /**
     * 查询订单详情并保存
     * @param orderNo
     */
    public void getOrderInfo(final String orderNo, final int fromType, OnDataListener<OrderModel> onEventListener) {
        getOrderInfo(orderNo,fromType,true,onEventListener);
    }

    private void getOrderInfo(final String orderNo, final int fromType, final boolean save, OnDataListener<OrderModel> onEventListener) {
        OrderDetailParams orderDetailParams = new OrderDetailParams();
        orderDetailParams.orderNo = orderNo;
        orderDetailParams.fromType = fromType;
        orderDetailParams.save = save;
        orderDetailParams.saveNoCheck = false;

        getOrderInfo(orderDetailParams,onEventListener);

    }

    /**
     * 查询订单详情
     * @param orderDetailParams
     */
    public void getOrderInfo(final OrderDetailParams orderDetailParams, OnDataListener<OrderModel> onEventListener) {
        String orderNo = orderDetailParams.orderNo;
        // When no order number is given the one from queryOrderModel is used instead.
        if (orderDetailParams.queryOrderModel != null && TextUtils.isEmpty(orderNo)){
            orderNo = orderDetailParams.queryOrderModel.getOrderNoStr();
        }
        // Numbers shorter than two characters are rejected locally with status code "0" and no
        // request is sent; without a listener the call silently does nothing.
        if (orderNo == null || orderNo.length() < 2) {
            if (onEventListener != null) {
                HttpStatus httpStatus = new HttpStatus("0", I18nUtils.getString(R.string.qing_qiu_de_ding_dan_hao_bu_cun_zai));
                onEventListener.callBack(httpStatus);
            }
            return;
        }

        final int fromType = orderDetailParams.fromType;
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(orderDetailParams.shopId)){
            params.putSignParam("shopId", orderDetailParams.shopId);
        }
        // Creation time and the credit flag are only sent when a model is supplied, so a bare
        // order number query carries neither.
        if (orderDetailParams.queryOrderModel != null){
            params.put("orderCrtTm", orderDetailParams.queryOrderModel.getCrtTmStr());
            if (orderDetailParams.queryOrderModel.isCreditOrder()){
                params.put("accountOrder", "1");
            }
        }
        params.putSignParam("orderNo", orderNo);
        // queryOrderDis is a boxed Boolean; null means the discount fields are omitted entirely
        // rather than sent as false.
        if (orderDetailParams.queryOrderDis != null){
            params.put("queryOrderDis", orderDetailParams.queryOrderDis);
            params.put("mergeCouponFlag", "1");
        }
        params.put("returnMemberInfo", true);//返回会员信息
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // Parsing and saving run in onParseRspData so the listener in onResponse sees the
                // already processed status.
                parseOrderInfo(null,httpStatus,orderDetailParams.saveNoCheck,orderDetailParams.save,fromType);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onEventListener != null){
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Reconciles the local table record with an order's payment state and returns the table that
     * changed or should be shown, or null when nothing applies.
     */
    private DeskInfoModel orderInfoUpdateDeskInfo(OrderModel lastOrderModel, OrderModel orderModel){
        try {
            DeskInfoModel deskInfoModel = null;
            {
                String deskId = orderModel.getTableTalvatiaId();
                deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskId);
                if (deskInfoModel != null) {
                    // "04" (cleared) table holding a different order number may be taken over by a
                    // payable order; note getOrderNo() is compared as a primitive here, so != is a
                    // value comparison.
                    boolean onlyUpDeskId = "04".equals(deskInfoModel.getTableState()) && deskInfoModel.getOrderNo() != orderModel.getOrderNo();

                    boolean needUpdate = true;
                    if (orderModel.isCanPay() && !orderModel.isCreditOrder()) {
                        //订单是否是可支付的，可支付则为占用  占用时 如果 没订单号 或者 原本订单号相同 直接更新
                        if (deskInfoModel.getOrderNo() == 0 || deskInfoModel.getOrderNo() == orderModel.getOrderNo() || onlyUpDeskId) {
                            deskInfoModel.setOrderNo(orderModel.getOrderNo());
                            deskInfoModel.setCurSeatNum(orderModel.getGuestsCount());
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                            deskInfoModel.setTotalGoodsNum((long) orderModel.getProductCount());
                            deskInfoModel.setTableState("02");//占用
                            deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                            deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                        } else {
                            //传入订单占用其他单号不更新
                            needUpdate = false;
                        }
                    } else {
                        //订单是否是可支付的，可支付则为占用  不可支付时(包括已支付和挂账) 如果 原本订单号与支付订单号相同
                        if (deskInfoModel.getOrderNo() == orderModel.getOrderNo()) {
                            // With auto-clear enabled the table is reset outright; otherwise a
                            // table already in "04" is left alone and null is returned, and only
                            // "02" moves to "04".
                            if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()){
                                deskInfoModel.reset();//清空桌台
                            }else{
                                if ("04".equals(deskInfoModel.getTableState())) {//if 加入判断为已清台  不做处理
                                    return null;
                                }
                                if ("02".equals(deskInfoModel.getTableState())) {
                                    deskInfoModel.setTableState("04");//清台
                                }
                            }
                        } else {
                            //桌台无订单号 且订单在5分钟内完成支付时 直接返回桌台 不更新
                            if (deskInfoModel.getOrderNo() < 1 && (lastOrderModel == null
                                    || !orderModel.isAntiCheckouted() && lastOrderModel != null
                                            && lastOrderModel.isCanPay()
                                            && orderModel.isDoneOrder()
                            )) {
                                // getPayTm() must match the yyyy-MM-dd HH:mm:ss pattern; a parse
                                // failure or null falls to the catch and the method returns null.
                                Date payTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(orderModel.getPayTm());
                                Date currTime = new Date(System.currentTimeMillis());
                                long diffTime = currTime.getTime() - payTime.getTime();
                                // 5 * 60 * 1000 = 300000 ms; a payment exactly five minutes old
                                // still counts. A future pay time gives a negative difference and
                                // also returns the table.
                                if (diffTime <= 5 * 60 * 1000) {//5分钟内返回
                                    return deskInfoModel;
                                }
                            }
                            // Any other mismatch between table and order leaves the stored table
                            // untouched.
                            needUpdate = false;
                        }
                    }

                    // The local database is written before the in-memory desk state is refreshed,
                    // so both end up holding the same model.
                    if (needUpdate) {
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel);//刷新桌台

                        return deskInfoModel;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void refreshErrorOrder(OrderModel orderModel, OnDataListener onEventListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onEventListener != null) {
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadErrorOrderList(OnDataListener<List<OrderModel>> onEventListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_ERROR_ORDER_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<OrderModel> errorOrderList = new ArrayList<>();
                    try {
                        // Each element is parsed twice: once as ErrorOrderModel and once for its
                        // raw "orderInfo" JSON, which is kept on the order model.
                        String rsp = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(rsp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object dataInfo = jsonArray.opt(i);
                            ErrorOrderModel model = ObjectJsonMapper.parseJsonObject(dataInfo.toString(), ErrorOrderModel.class);

                            String orderInfoJson = jsonArray.getJSONObject(i).optString("orderInfo");
                            OrderModel orderModel = model.getOrderInfo();
                            // The embedded order is detached from the error model and then linked
                            // back the other way, so the order owns the error and not the reverse.
                            model.setOrderInfo(null);

                            orderModel.setErrorModel(model);
                            orderModel.setHasPckList(true);
                            orderModel.setJson(orderInfoJson);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            errorOrderList.add(orderModel);
                        }
                        // On a JSON error obj keeps the raw response while success stays true, so
                        // listeners must check the type of obj.
                        httpStatus.obj = errorOrderList;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (onEventListener != null) {
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }

    public void rechargeVipInvoince(SingleRechargeModel model, MemberInfoModel MemberInfoModel, OnDataListener onEventListener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success){
                   String invoiceJson = status.obj.toString();
                   PrintManager.getInstance().printRechargeInvoice(model,MemberInfoModel,invoiceJson);
                }
                if (onEventListener != null){
                    onEventListener.callBack(status);
                }
            }
        });
    }

    public void queryRechargeVipInvoinceStatus(SingleRechargeModel model, OnDataListener onEventListener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success){
                    // On success obj is replaced by the status object itself.
                    status.obj = status;
                }
                if (onEventListener != null){
                    onEventListener.callBack(status);
                }
            }
        });
    }

    /**
     * ORDER_LIST
     */
    @Override
    public void getOrderList(OrderQueryParams orderQueryParams, OnDataListener<List<OrderModel>> onEventListener) {
        // Without a logged-in user no request is made and the listener gets a failure with a
        // re-login message.
        if (LoginCtrl.getInstance().getUserModel() != null){
            String orderCasiherId = LoginCtrl.getInstance().getUserModel().getCashierId();//结算员id
            // An explicit cashier id in the query overrides the logged-in cashier's id.
            if (!TextUtils.isEmpty(orderQueryParams.orderCasiherId)){
                orderCasiherId = orderQueryParams.orderCasiherId;
            }
            getOrderList(orderQueryParams, orderCasiherId, onEventListener);
        }else{
            HttpStatus httpStatus = new HttpStatus<>();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.yong_hu_xin_xi_you_wu_dqing_zhong_xin_deng_lu_i);
            if (onEventListener != null){
                onEventListener.callBack(httpStatus);
            }
        }

    }

    /**
     * 查询未完成的订单
     * @param onEventListener
     */
    public void getNoCompleteOrders(OnDataListener<List<OrderModel>> onEventListener){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("queryLightMorePayOrder", "1");
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // orders is always assigned to obj, so a failed request yields an empty list;
                // onEventListener must be non-null here since it is called without a check.
                List<OrderModel> orders = new ArrayList<>();
                if (httpStatus.success) {
                    try {
                        String rsp = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(rsp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object jsonObj = jsonArray.optJSONObject(i);
                            String json = jsonObj.toString();

                            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            orderModel.setHasPckList(false);
                            orderModel.setJson(json);
                            orderModel.parseWithJSON();

                            orders.add(orderModel);
                        }

                        //保存到本地
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orders);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                httpStatus.obj = orders;
                onEventListener.callBack(httpStatus);
            }
        });
    }


    /**
     * ORDER_LIST
     */
    public void getOrderList(final OrderQueryParams orderQueryParams, String orderCasiherId, OnDataListener<List<OrderModel>> onEventListener) {
        HttpParams httpParams = HttpUtils.getHttpParams(orderCasiherId, false);
        // queryDateCurr takes precedence; a start/end range is sent only when both ends are
        // non-empty. These string fields must be non-null, as length() is called directly.
        if (orderQueryParams.queryDateCurr.length() > 0) {
            httpParams.put("queryDateCurr", orderQueryParams.queryDateCurr);
        }else if (orderQueryParams.queryDateStart.length() > 0 && orderQueryParams.queryDateEnd.length() > 0){
            httpParams.put("queryDateStart", orderQueryParams.queryDateStart);
            httpParams.put("queryDateEnd", orderQueryParams.queryDateEnd);
        }
        if (orderQueryParams.orderStateCoalition.length() > 0) {
            httpParams.put("orderStateCoalition", orderQueryParams.orderStateCoalition);
        }

        if (!TextUtils.isEmpty(orderQueryParams.queryRefundApply)){
            httpParams.put("queryRefundApply", orderQueryParams.queryRefundApply);
        }
        if (!TextUtils.isEmpty(orderQueryParams.paySsn)){
            httpParams.put("paySsn", orderQueryParams.paySsn);
        }

        // selectChannelType excludes the list form, and the order type filters are only sent
        // together with the channel list.
        if (!TextUtils.isEmpty(orderQueryParams.selectChannelType)){
            httpParams.put("selectChannelType", orderQueryParams.selectChannelType);//支付渠道类型
        }else if (orderQueryParams.selectChannelTypeList != null && !orderQueryParams.selectChannelTypeList.isEmpty()){
            httpParams.put("selectChannelTypeList", orderQueryParams.selectChannelTypeList);//支付类型列表
            if (!TextUtils.isEmpty(orderQueryParams.orderType)){
                httpParams.put("orderType", orderQueryParams.orderType);//C端订单类型
            }else if (!TextUtils.isEmpty(orderQueryParams.selectOrderType)){
                httpParams.put("selectOrderType", orderQueryParams.selectOrderType);//C端订单类型
            }
        }

        if (!TextUtils.isEmpty(orderQueryParams.payType)){
            httpParams.put("payType", orderQueryParams.payType);
        }else if (!TextUtils.isEmpty(orderQueryParams.payTypeCoalition)){
            httpParams.put("payTypeCoalition", orderQueryParams.payTypeCoalition);
        }


        if (!TextUtils.isEmpty(orderQueryParams.orderStatus)){
            httpParams.put("orderState", orderQueryParams.orderStatus);
        }

        if (orderQueryParams.phone.length() > 0) {
            httpParams.put("phone", orderQueryParams.phone);
        }
        if (orderQueryParams.orderNo.length() > 0) {
            httpParams.put("orderNo", orderQueryParams.orderNo);
        }
        if (orderQueryParams.mealCode.length() > 0) {
            httpParams.put("mealCode", orderQueryParams.mealCode);
        }
        if (orderQueryParams.tableTalvatiaId.length() > 0){
            httpParams.put("tableTalvatiaId", orderQueryParams.tableTalvatiaId);
        }

        // Requires a logged-in user; a null user model throws here.
        httpParams.put("needAudit", LoginCtrl.getInstance().getUserModel().isOrderRefundAudit());

        httpParams.put("unhideAccountType", Boolean.toString(orderQueryParams.unhideAccountType));
        httpParams.put("onlyQueryChargeOffOrder", Boolean.toString(orderQueryParams.onlyQueryChargeOffOrder));

        httpParams.put("accountMemo", orderQueryParams.accountMemo);

        // Page index is 1-based: page 3 with pageSize 20 gives startIndex 40.
        httpParams.put("startIndex", (orderQueryParams.pageIndex - 1) * orderQueryParams.pageSize);
        httpParams.put("pageSize", orderQueryParams.pageSize);

        httpParams.put("queryOrderListType", orderQueryParams.queryOrderListType);//订单列表类型
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    List<OrderModel> orders = new ArrayList<>();
                    try {
                        String rsp = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(rsp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object jsonObj = jsonArray.optJSONObject(i);
                            String json = jsonObj.toString();

                            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            orderModel.setHasPckList(false);
                            orderModel.setJson(json);

                            // Orders are saved only when the query asks for it and the order is
                            // not heavy; a customer-cancelled order is always saved and also
                            // triggers a refund confirmation message.
                            boolean save = orderQueryParams.save;
                            if (save && !orderModel.isHeavyOrder()) {
                                save = true;
                            } else {
                                save = false;
                            }

                            if (orderModel.isCustomerCancel()) {
                                OrderManager.getInstance().sendRefundConfirmMsg();
                                save = true;
                            }

                            if (save) {//保存最新状态
                                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            }

                            orders.add(orderModel);
                        }
                    }catch (Exception e) {
                        XLog.e("DataManager 订单列表失败",e);
                        httpStatus.msg = ConfigResHelper.getString(R.string.toast_excption_error);
                        httpStatus.success = false;
                    }
                    httpStatus.obj = orders;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onEventListener != null) {
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }


    public void getSmsCode(String phone, OnDataListener onEventListener){
        getSmsCode(phone,"normal",onEventListener);
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     * @param sendType 验证码发送类型，普通短信为 normal
     */
    public void getSmsCode(String phone, String sendType, OnDataListener onEventListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("sendType", sendType);
        HttpUtils.asyncWithUri(HttpUri.GET_SMS_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onEventListener != null) {
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * mqtt 获取未下发的订单
     */
    public void getMqttNoSendOrder(OnDataListener<List<String>> onEventListener){
        // With MQTT disabled the method returns without ever calling the listener.
        if (!LMAppConfig.MQTT_ENABLE){
            return;
        }
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_NO_SEND_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success){
                    List<String> list = new ArrayList<>();
                    try {
                        String rsp = httpStatus.obj.toString();

                        JSONArray jsonArray = new JSONArray(rsp);
                        // optString yields "" for null entries instead of throwing, so the list
                        // keeps one entry per array element.
                        for (int i = 0,len = jsonArray.length();i < len;i++){
                            list.add(jsonArray.optString(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e("DataManager getMqttNoSendOrder 订单详情解析失败" + e.getMessage());
                        httpStatus.success = false;
                    }
                    httpStatus.obj = list;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onEventListener != null){
                    onEventListener.callBack(status);
                }
            }
        });
    }

    /**
     * mqtt 订单推送成功
     */
    public void mqttSendSuccess(String orderNo, OnDataListener onEventListener){
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo",orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_SEND_SUCCESS, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                if (onEventListener != null){
                    onEventListener.callBack(status);
                }
            }
        });
    }

    /**
     * 上报设备状态并查询待补推的 mqtt 消息ID 列表
     */
    public HttpStatus getMqttWaitList(boolean autoRefresh) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Without a shop id there is nothing to report, so this returns success false with an
        // empty msg. Callers can tell this apart from the server error path, which sets a
        // localized message.
        if (userModel == null || TextUtils.isEmpty(userModel.getShopId())) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = "";
            return httpStatus;
        }
        // When the caller passes autoRefresh false and LMAppConfig.MQTT_MAKEUP is off, no request
        // is sent and a fresh HttpStatus is returned. Callers must not read its obj as an id list
        // in that case.
        if (!autoRefresh && !LMAppConfig.MQTT_MAKEUP) {//自动补单功能 关闭状态下 不调用接口
            return new HttpStatus();
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showDialog = false;
        try {
            // deviceStateParams is kept across calls and filled in again each time. The project
            // branches below only set fields for their own project type, so values from an earlier
            // call can remain in fields a later call does not touch.
            if (deviceStateParams == null) {
                deviceStateParams = new DeviceStateParams();
            }
            StringBuilder version = new StringBuilder();
            // Exactly one of desk, stock or phone POS sets the app version prefix and appSn. For
            // any other project type the version string stays empty and appSn keeps whatever it
            // held before.
            if (LMAppConfig.isDeskProject()) {
                version.append(I18nUtils.getString(R.string.dian_can_bao_4));
                version.append(AppInfoUtils.VERSION_NAME);
                deviceStateParams.setAppSn(LMAppConfig.padAppSn);//业务标识
                if (userModel != null) {
                    // EthIp is used here to carry the bound cashier label plus the user's appSn,
                    // not an IP address. The userModel != null check always holds here, because of
                    // the early return above.
                    deviceStateParams.setEthIp(I18nUtils.getString(R.string.bang_ding_shou_yin_ji_b) + userModel.getAppSn());//绑定的收银机
                }
            } else if (LMAppConfig.isStockProject()) {
                deviceStateParams.setAppSn(LMAppConfig.padAppSn);//业务标识
                version.append(I18nUtils.getString(R.string.gong_ying_lian_app));
                version.append(AppInfoUtils.VERSION_NAME);
            } else if (LMAppConfig.isPhonePosProject()) {
                version.append(FyRes.INSTANCE.getString(R.string.app_name));
                version.append(AppInfoUtils.VERSION_NAME);
                deviceStateParams.setAppSn(LMAppConfig.appSn);//业务标识
            }
            deviceStateParams.setAppVersion(version.toString());

            StringBuilder phone = new StringBuilder();
            if (userModel != null && !TextUtils.isEmpty(userModel.getPhone())) {
                phone.append(I18nUtils.getString(R.string.order_print_shop_phone));
                phone.append(userModel.getPhone());
            }
            // The shop phone goes into the centerHost field, as the label plus the number. It is
            // an empty string when the user has no phone.
            deviceStateParams.setCenterHost(phone.toString());//门店电话
            deviceStateParams.setAppCode(AppInfoUtils.VERSION_CODE + "");//版本号
            if (userModel != null) {
                deviceStateParams.setCashierId(userModel.getCashierId() + "");//收银员编号
            }
            deviceStateParams.setDeviceTime(System.currentTimeMillis());//设备当前时间戳
            deviceStateParams.setEthConnect(HttpManager.getInstance().isHasETH());//以太网是否连接
            deviceStateParams.setWifiConnect(HttpManager.getInstance().useWifiNetwork());//wifi是否连接
            deviceStateParams.setWifiIp(AppInfoUtils.getIPAddress(AppGlobals.INSTANCE.get()));//WIFI IP
            // The network type is written as "01" for wifi and "00" otherwise. useWifiNetwork is
            // read a second time here, so this value and wifiConnect can disagree if the network
            // changes between the two calls.
            deviceStateParams.setHttpType(HttpManager.getInstance().useWifiNetwork() ? "01" : "00");//网络 00 eth 01 wifi
            // With MQTT disabled, the registration state from FyAbility is reported in the
            // mqttConnect slot instead, so the server always gets "1" or "0".
            if (LMAppConfig.MQTT_ENABLE) {
                deviceStateParams.setMqttConnect(MQTTManager.getInstance().isConnected() ? "1" : "0");//mqtt 是否连接 正常
            } else {
                deviceStateParams.setMqttConnect(FyAbility.INSTANCE.isRegisterSuccess() ? "1" : "0");//mqtt 是否连接 正常
            }
            if (userModel != null) {
                deviceStateParams.setControllerHost(userModel.isDefaultDevice() ? "1" : "0");//是否主机
            }

            SSDeviceManager ssDeviceManager = SSDeviceManager.getInstance();
            BaseAction inTicketAction = ssDeviceManager.getInTicketAction();
            // A missing built-in ticket action counts as having no built-in printer.
            boolean inTicket = inTicketAction != null ? inTicketAction.isCanTask() : false;
            deviceStateParams.setHasInTicket(inTicket);//是否安装内置小票机
            // The USB and ticket-machine fields are always reported as false or 0, whatever
            // hardware is attached.
            deviceStateParams.setHasUsbLabel(false);//usb是否连接 标签打印
            deviceStateParams.setHasUsbTicket(false);//USB是否连接 小票打印机
            deviceStateParams.setTicketInternet(false);//小票机是否连接
            deviceStateParams.setTicketType(0);//小票机类型

            Collection<NetworkTicketPrint> tickets = ssDeviceManager.getNetTicketActions().values();
            // The list is cleared before it is refilled. Without the clear, the shared
            // deviceStateParams would pile up duplicate printer entries on every call.
            deviceStateParams.getNetTicketStateParams().clear();
            NetPrintStatusManager netPrintStatusManager = NetPrintStatusManager.getInstance();
            // One ping start time is taken once and shared by every printer entry, so all entries
            // in one report carry the same timestamp.
            long startTime = netPrintStatusManager.getStartPingTime();
            if (tickets != null && !tickets.isEmpty()) {
                for (NetworkTicketPrint ticketPrint : tickets) {
                    if (ticketPrint != null) {
                        String termId = null;
                        // Printers without a term id are left out of the report.
                        if ((termId = ticketPrint.getTermId()) != null) {
                            deviceStateParams.getNetTicketStateParams().add(new DeviceStateParams.NetTicketStateParams(termId,
                                    ticketPrint.getHost(), startTime, netPrintStatusManager.getPrintCanUse(ticketPrint)));
                        }
                    }
                }
            }
            httpParams.put("data", ObjectJsonMapper.toJson(deviceStateParams));
        } catch (Exception e) {
            e.printStackTrace();
            httpParams.put("msg", e.getMessage());
        }
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.MQTT_QUERY_WAIT_LIST, httpParams);
        if (httpStatus.success) {
            //获取到数据
            List<String> mqttIds = new ArrayList<>();
            try {
                // A successful response is expected to hold a JSON array. Each element is read
                // with optString, so a non-string element turns into its text form and a JSON null
                // element turns into an empty string.
                String jsonStr = httpStatus.obj.toString();
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    mqttIds.add(jsonArray.optString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                httpStatus.success = false;
            }
            httpStatus.obj = mqttIds;
        }
        return httpStatus;
    }

    /**
     * 更新收到的 mqtt 消息状态
     *
     * @param mqttId
     * @param onDataListener
     */
    public void mqttUpdateMsgState(String mqttId, OnDataListener onDataListener) {
        // An empty or null id does nothing, and the listener is not called.
        if (TextUtils.isEmpty(mqttId)) {
            return;
        }
        mqttUpdateMsgState(Arrays.asList(mqttId), onDataListener);
    }

    /**
     * 更新收到的 mqtt 消息状态
     *
     * @param mqttIds mqtt id 列表
     */
    public void mqttUpdateMsgState(List<String> mqttIds, OnDataListener onDataListener) {
        // An empty or null list returns without calling the listener, as does a missing shop id
        // below. Callers waiting on the callback will never hear back in these cases.
        if (mqttIds == null || mqttIds.isEmpty()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())) {
            XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
            return;
        }
        httpParams.put("mqttIdList", mqttIds);

        HttpUtils.asyncWithUri(HttpUri.MQTT_UPDATE_MSG_STATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * @param orderModel
     * @param dealType
     * @param onDataListener
     */
    @Override
    public void orderHandle(OrderModel orderModel, String dealType, OnDataListener onDataListener) {
        orderHandle(orderModel, false, dealType, onDataListener);
    }


    /**
     * Chooses the endpoint from channelType and dealType. channelType and dealType must be
     * non-null, or the equals calls throw. Any pair with no mapping leaves httpUri null and
     * reports the unsupported-operation message instead.
     */
    public void orderHandle(OrderModel orderModel, boolean changePrintState, String dealType, OnDataListener onDataListener) {
        String channelType = orderModel.getChannelType();
        String url;
        HttpParams httpParams;
        HttpUri httpUri = null;
        // Channel "01" orders use the signed SaaS params with no scan-app base url, and only
        // completion ("03") is supported for them.
        if (channelType.equals("01")) {//APP原单处理
            //商家完单
            httpParams = HttpUtils.getHttpParams(true);
            httpParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
            if (dealType.equals("03")) {
                httpUri = HttpUri.SAAS_ORDER_FINISH;
            }
            url = null;
        } else {//第三方的订单
            // Every other channel goes to the scan-app host with the scan-app base params.
            url = LMAppConfig.getScanAppUrl();

            httpParams = HttpUtils.getScanAppBaseParams();
            httpParams.put("orderNo", "" + orderModel.getOrderNo());
            switch (channelType) {
                case "02"://饿了么
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.ELE_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.ELE_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.ELE_ORDER_SELF_FINFISH;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.ELE_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "03"://美团
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.MT_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.MT_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.MT_ORDER_CONFIRM_FINISH;
                            break;
                    }
                    break;
                case "04":
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.JBP_ORDER_CONFIRM;
                            break;
                        case "02"://配送
                            httpUri = HttpUri.JBP_ORDER_DISPATCH;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.JBP_ORDER_COMPLETED;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.JBP_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                // Channels "05" and "06" share one endpoint and pass dealType through to it.
                case "05":
                case "06":
                    httpUri = HttpUri.FM_ORDER_DEAL;
                    httpParams.put("dealType", dealType);
                    break;
                case "09"://抖音
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.DOUYIN_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.DOUYIN_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.DOUYIN_ORDER_SELF_FINFISH;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.DOUYIN_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "14":
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.AM_ORDER_CONFIRM;
                            break;
                        case "02"://配送
                            httpUri = HttpUri.AM_ORDER_DISPATCH;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.AM_ORDER_COMPLETED;
                            break;
                        case "04"://订单备餐
                            httpUri = HttpUri.AM_PREPARE_ORDER;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.AM_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "15":
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.DOUYIN_HOUR_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.DOUYIN_HOUR_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.DOUYIN_HOUR_ORDER_SELF_FINFISH;
                            // For channel "15", completion also needs status "200" in the request.
                            httpParams.put("status", "200");
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.DOUYIN_HOUR_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "16"://京东到家
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.JD_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.JD_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.JD_ORDER_SELF_FINFISH;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.JD_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "17":
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.MTSG_ORDER_CONFIRM;
                            break;
                        case "02"://配送
                            httpUri = HttpUri.MTSG_ORDER_DISPATCH;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.MTSG_ORDER_COMPLETED;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.MTSG_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                // Unlisted channels fall back to the generic scan-app endpoints. "03" finishes the
                // order, and any other dealType is passed as dealType.
                default:
                    if (dealType.equals("03")) {//完单
                        httpUri = HttpUri.SCANAPP_ORDER_FINISH;
                    } else {
                        httpUri = HttpUri.SCANAPP_ORDER_DEAL;
                        httpParams.put("dealType", dealType);
                    }
                    break;
            }
        }
        if (httpUri != null) {
            // Copies are needed because the anonymous callback can only capture effectively final
            // locals.
            HttpUri finalHttpUri = httpUri;
            String finalUrl = url;
            HttpUtils.asyncWithUri(finalUrl, finalHttpUri, httpParams, new HttpCallback() {
                @Override
                public void onHttpStart() {
                    super.onHttpStart();
                    ActivityManager.getInstance().showDialog();
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    // This dismiss pairs with the dialog shown in onHttpStart.
                    ActivityManager.getInstance().dismissDialog();
                    if (httpStatus.success) {
                        try {
                            String jsonStr = httpStatus.obj.toString();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // The local order state is overwritten with whatever the server
                            // returns. If the key is missing, optString gives an empty string.
                            orderModel.setOrderState(jsonObject.optString("orderState"));//返回的订单状态
                            // Accepting an order stores the meal code and forces printing through
                            // needPrint before the order and heavy-order prints. changePrintState
                            // is passed through to printOrder.
                            if (dealType.equals("01")) {//接单
                                String mealCode = jsonObject.optString("mealCode");
                                orderModel.setMealCode(mealCode);
                                orderModel.needPrint = true;
                                PrintManager.getInstance().printOrder(orderModel, changePrintState);
                                PrintManager.getInstance().printHeavyOrder(orderModel);
                            }
                            if (dealType.equals("02")) {//呼叫配送
                                String expressState = jsonObject.optString("expressState");//配送状态
                                // A missing delivery state is stored as "0".
                                if (expressState == null || expressState.length() < 1) {
                                    expressState = "0";
                                }
                                orderModel.setExpressState(expressState);
                            }
                            //保存订单
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            httpStatus.obj = orderModel;

                        } catch (Exception e) {
                            e.printStackTrace();
                            httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                            XLog.e(" orderHandle 异常错误" + e.getMessage());
                            httpStatus.success = false;
                        }
                    }
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        } else {
            // When the pair is unsupported, no request is made and the failure is delivered to the
            // listener right away, on the calling thread.
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
        }
    }

    /**
     * 异常订单退款
     *
     * @param orderModel
     * @param paySsn
     * @param onDataListener
     */
    public void errorOrderRefundAmt(OrderModel orderModel, String paySsn, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // orderNo is a signed parameter, while paySsn is sent unsigned.
        httpParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParams.put("paySsn", paySsn);
        HttpUtils.asyncWithUri(HttpUri.SAAS_ERROR_ORDER_REFUND, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 加载网图
     *
     * @param pageParams
     * @param goodsName
     * @param onDataListener
     */
    public void loadNetPics(PageParams pageParams, String goodsName, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsName", goodsName);
        // The paging fields are merged into the params. The reassignment matters because later
        // code uses the returned object.
        httpParams = HttpUtils.getHttpParamJSON(httpParams, pageParams);
        HttpUtils.asyncWithUri(HttpUri.GET_NET_PIC, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // On success, obj becomes a list of picture strings. On failure, obj is set to
                    // null so callers never see raw response data.
                    List<String> netPics = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<String>>() {
                    });
                    httpStatus.obj = netPics;
                } else {
                    httpStatus.obj = null;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 部分退款 需先校验权限
     *
     * @param rufendOrderParams
     * @param onDataListener
     */
    public void orderRefundAmt(RufendOrderParams rufendOrderParams, OnDataListener onDataListener) {
        // The refund only runs after the RefundOrderAmt permission check passes. When it is
        // refused, the listener gets code "-2" with the verify error text. onDataListener must be
        // non-null on that path, or the call throws.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean authFul, String errStr, VerifyMenuModel menuModel) {
                if (authFul) {
                    orderRefundAmtNoVerify(rufendOrderParams, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<Object>("-2", errStr));
                }
            }
        });
    }

    /**
     * Local order data operations: cancelling orders, issuing invoices and anti-checkout, each ending
     * with a callback to the caller's OnDataListener.
     */
    /**
     * 订单取消
     *
     * @param type 取消类型
     * @param orderModel 订单实体
     * @param cancelReason 取消原因
     * @param onDataListener 回调监听
     */
    @Override
    public void orderCancel(DataConstants.CancelType type, OrderModel orderModel,
                            String cancelReason, OnDataListener onDataListener) {
        //重餐直接取消
        boolean heavyOrder = DataConstants.CancelType.OrderCancel.equals(type) && orderModel.isHeavyOrder();
        // A heavy order is checked before the null type check, so a null type never reaches this
        // branch. CancelType.OrderCancel.equals(null) is false, so a null type falls through to
        // the early return below.
        if(heavyOrder) {
            getInstance().deskCancel(orderModel, cancelReason, onDataListener);
            return;
        }
        // With a null type the method returns without invoking onDataListener, so the caller gets
        // no callback at all.
        if(type == null){
            return;
        }
        String channelType = orderModel.getChannelType();
        HttpParams httpParam = null;
        HttpUri httpUri = null;
        String baseUrl = null;
        // Channel "01" uses the signed SaaS endpoint, and only OrderCancel is mapped here.
        // CancelAgree or CancelReject leave httpUri null and end in the "not supported" callback.
        if ("01".equals(channelType)) {
            httpParam = HttpUtils.getHttpParams();
            httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
            switch (type) {
                case OrderCancel:
                    httpUri = HttpUri.SAAS_ORDER_CANCEL;
                    break;
            }
        }else if (DataConstants.ChannelType.FyMinApp.contains(channelType) && orderModel.isCustomerCancel()) {
            httpParam = HttpUtils.getHttpParams();
            httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
            httpParam.put("refundSsn", orderModel.getOrderRefundApply().getRefundSsn());
            httpParam.put("refundAmt", orderModel.getOrderRefundApply().getApplyRefundAmt());
            httpUri = HttpUri.REFUND_APPROVAL;
            // OrderCancel and ExpressCancel are not handled in this switch. The URI is already
            // set, so the request still goes out without an approvalState.
            switch (type) {
                case CancelAgree:
                    httpParam.put("approvalState", "1");
                    break;
                case CancelReject:
                    // 0-申请不通过,1-申请通过
                    httpParam.put("refuseReason", cancelReason);
                    httpParam.put("approvalState", "0");
                    break;
            }
        }else{
            // All other channels go to the scan-app base URL with unsigned base params. baseUrl
            // stays null for the two branches above.
            baseUrl = LMAppConfig.getScanAppUrl();
            httpParam = HttpUtils.getScanAppBaseParams();
            httpParam.put("orderNo", "" + orderModel.getOrderNo());
            // The outer switch on a String throws NullPointerException if channelType is null. The
            // two branches above use equals/contains, so they avoid that.
            switch (channelType) {
                case "02":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.ELE_ORDER_CANCEL;
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.ELE_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.ELE_CANCEL_REJECT;
                            break;
                    }
                    break;
                case "03":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.MT_ORDER_CANCEL;
                            break;
                    }
                    break;
                case "17":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.MTSG_ORDER_CANCEL;
                            break;
                    }
                    break;
                case "04":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.JBP_ORDER_CANCEL;
                            break;
                    }
                    break;
                case "05":
                case "06":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.FM_ORDER_CANCEL;
                            break;
                        case CancelReject:
                            //参数type
                            httpUri = HttpUri.FM_ORDER_CANCEL_REJECT;
                            //拒绝传值2
                            httpParam.put("type", "2");
                            break;
                        case CancelAgree:
                            //参数type
                            httpUri = HttpUri.FM_ORDER_CANCEL_REJECT;
                            //同意传值1
                            httpParam.put("type", "1");
                            break;
                    }
                    break;
                case "09":
                    switch (type) {
                        case OrderCancel:
                            // 订单状态02时走单独的取消接口
                            if("02".equals(orderModel.getOrderState())) {
                                httpUri = HttpUri.DOUYIN_ORDER_CANCEL_WITH_02;
                                httpParam.put("reasonCodes", "502");
                            }else{
                                httpUri = HttpUri.DOUYIN_ORDER_CANCEL;
                                httpParam.put("reasonCodes","507");
                            }
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.DOUYIN_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.DOUYIN_CANCEL_REJECT;
                            httpParam.put("reasonCodes","103");
                            break;
                    }
                    break;
                case "14":
                    // reasonId is added for every action on channel 14, not only for OrderCancel,
                    // and before the action is known.
                    httpParam.put("reasonId",6);
                    switch (type) {
                        case OrderCancel:
                            // 订单状态02时走单独的取消接口
                            if("02".equals(orderModel.getOrderState())) {
                                httpUri = HttpUri.AM_ORDER_CANCEL_WITH_02;
                                httpParam.put("reasonCodes", "502");
                            }else{
                                httpUri = HttpUri.AM_ORDER_CANCEL;
                                httpParam.put("reasonCodes","507");
                            }
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.AM_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.AM_CANCEL_REJECT;
                            break;
                    }
                    break;
                case "15":
                    switch (type) {
                        case OrderCancel:
                            // 订单状态02时走单独的取消接口
                            if("02".equals(orderModel.getOrderState())) {
                                httpUri = HttpUri.DOUYIN_HOUR_ORDER_CANCEL_WITH_02;
                                httpParam.put("reasonCodes", "502");
                            }else{
                                httpUri = HttpUri.DOUYIN_HOUR_ORDER_CANCEL;
                                httpParam.put("reasonCodes","507");
                            }
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.DOUYIN_HOUR_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.DOUYIN_HOUR_CANCEL_REJECT;
                            httpParam.put("reasonCodes","103");
                            break;
                    }
                    break;
                case "16":
                    switch (type) {
                        case OrderCancel:
                            // 订单状态02时走单独的取消接口
                            if("02".equals(orderModel.getOrderState())) {
                                httpUri = HttpUri.JD_ORDER_CANCEL_WITH_02;
                                httpParam.put("reasonCodes", "502");
                            }else{
                                httpUri = HttpUri.JD_ORDER_CANCEL;
                                httpParam.put("reasonCodes","507");
                            }
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.JD_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.JD_CANCEL_REJECT;
                            httpParam.put("reasonCodes","103");
                            break;
                    }
                    break;
                default:
                    //扫码点餐
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.SCANAPP_ORDER_CANCEL;
                            break;
                        case ExpressCancel:
                            httpUri = HttpUri.SCANAPP_ORDER_COURIER_CANCEL;
                            break;
                    }
                    break;
            }

        }

        // The null reason is normalised to "" only after the switch, so CancelReject on the
        // mini-app branch has already put a possibly null refuseReason.
        if (cancelReason == null) {
            cancelReason = "";
        }
        // An unsupported channel/action pair is reported as a failed HttpStatus with a localized
        // message and no request is sent.
        if (httpUri == null) {
            HttpStatus<OrderModel> httpStatus = new HttpStatus<>();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        // 原因
        httpParam.put("cancelReason", cancelReason);
        // The lambda-style anonymous class needs an effectively final copy, because cancelReason
        // was reassigned above.
        String finalCancelReason = cancelReason;
        HttpUtils.asyncWithUri(baseUrl, httpUri, httpParam, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The loading dialog is dismissed before any parsing, so an exception below cannot
                // leave it showing.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        // orderState is set from the response unconditionally, and optString
                        // yields "" if the key is missing. The other fields are only overwritten
                        // when present.
                        orderModel.setOrderState(jsonObject.optString("orderState"));
                        if (jsonObject.has("expressState")) {
                            orderModel.setExpressState(jsonObject.optString("expressState"));
                        }
                        if (jsonObject.has("recUpdTm")) {
                            orderModel.setRecUpdTm(jsonObject.optString("recUpdTm"));
                        }
                        // A reason returned by the server wins over the locally supplied one. The
                        // local reason is used only when non-empty.
                        if (jsonObject.has("orderCancelReason")) {
                            orderModel.setOrderCancelReason(jsonObject.optString("orderCancelReason"));
                        } else if (!TextUtils.isEmpty(finalCancelReason)) {
                            // 设置取消原因
                            orderModel.setOrderCancelReason(finalCancelReason);
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        // On a parse failure success is cleared, but the order detail refresh
                        // below still runs. Its callback replaces this status with its own.
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" orderCancel 异常错误" + e.getMessage());
                        httpStatus.success = false;
                    }
                    // After a successful cancel the full order is refetched. The caller only
                    // receives that fetch's status, not the cancel response.
                    getInstance().getOrderInfo(orderModel, "" + orderModel.getOrderNo(), true, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            if (httpStatus.success) {
                                OrderModel model = httpStatus.obj;
                                orderModel.setJson(model.getJson());
                                orderModel.setRecUpdTm(model.getRecUpdTm());
                                orderModel.setExpressState(model.getExpressState());
                                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            }
                            if (onDataListener != null) {
                                onDataListener.callBack(httpStatus);
                            }
                        }
                    });
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    /**
     * 获取发票列表
     */
    public void getInvoinceTypeList(OrderModel orderModel, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.GET_INVOICE_TYPE_LIST;
        HttpParams httpParam = HttpUtils.getHttpParams();
        httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
        HttpUtils.asyncWithUri(httpUri, httpParam, new HttpCallback() {

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        // On success obj is replaced with the parsed list. On failure obj is
                        // passed through unchanged.
                        if (httpStatus.success) {
                            List<InvoinceTypeModel> invoinceTypes = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<InvoinceTypeModel>>() {
                            });
                            httpStatus.obj = invoinceTypes;
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }

                }
        );
    }

    /**
     * 查询并开发票
     */
    public void queryDrawInvoinceAndDraw(OrderModel orderModel, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.QUERY_INVOICE;
        HttpParams httpParam = HttpUtils.getHttpParams();
        // A null order returns silently without calling onDataListener. The params object created
        // above is discarded.
        if (orderModel == null) {
            return;
        }
        httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
        HttpUtils.asyncWithUri(httpUri, httpParam, new HttpCallback() {

                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            String invoinceState = httpStatus.obj.toString();
                            // "0" means invoice details must be filled in by hand, "1" means
                            // already invoiced, and any other state issues an invoice directly
                            // using the last saved details.
                            switch (invoinceState) {
                                case "0": //弹框填写后开票
                                    // Returning here skips the failure handling below. The dialog
                                    // result drives getDrawInvoice, and onDataListener is only
                                    // called from there. If the dialog is dismissed, the caller
                                    // never gets a callback.
                                    ActivityManager.getInstance().dismissDialog();
                                    DialogUtils.showDrawInvoice(ActivityManager.getInstance().getCurrentActivity(), orderModel, new OrderInvoiceDialog.OnInvoiceDialogListener() {
                                        @Override
                                        public void onInvoiceConfirm(long invoiceAmt, OrderInvoiceParams params) {
                                            // These values are remembered in MMKV so that later
                                            // orders in the default branch can be invoiced without
                                            // the dialog.
                                            MmkvUtil.put("invoice_cashier", params.cashier);
                                            MmkvUtil.put("invoice_checker", params.checker);
                                            MmkvUtil.put("invoice_drawer", params.drawer);

                                            MmkvUtil.put("invoice_FySpbm", params.invoiceFySpbm);
                                            MmkvUtil.put("invoice_rate", params.invoiceRate);

                                            getDrawInvoice(orderModel,params, onDataListener);
                                        }
                                    });
                                    return;
                                case "1": //当前订单已开票
                                    // "Already invoiced" is reported as a failure so the shared
                                    // block below dismisses the dialog and notifies the caller.
                                    // The local order is still updated to state "1".
                                    httpStatus.success = false;
                                    httpStatus.msg = I18nUtils.getString(R.string.dang_qian_ding_dan_yi_kai_piao);
                                    orderModel.setInvoiceState(invoinceState);
                                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                                    break;
                                default:
                                    String invoice_cashier = MmkvUtil.get("invoice_cashier", "");
                                    String invoice_checker = MmkvUtil.get("invoice_checker", "");
                                    String invoice_drawer = MmkvUtil.get("invoice_drawer", "");
                                    String invoice_FySpbm = MmkvUtil.get("invoice_FySpbm", "");
                                    String invoice_FyRate = MmkvUtil.get("invoice_rate", "");
                                    OrderInvoiceParams params = new OrderInvoiceParams();
                                    // The invoice amount is the displayed paid amount minus
                                    // refunds. For example, 5000 paid with 1200 refunded gives
                                    // 3800.
                                    params.invoiceAmt = orderModel.displayPayAmt() - orderModel.getRefundAmt();
                                    params.cashier = invoice_cashier;
                                    params.checker = invoice_checker;
                                    params.drawer = invoice_drawer;
                                    params.invoiceFySpbm = invoice_FySpbm;
                                    params.invoiceRate = invoice_FyRate;
                                    //直接开票
                                    getDrawInvoice(orderModel,params, onDataListener);
                                    break;
                            }
                        }
                        // The default branch leaves success true, so the dialog and the callback
                        // are handled by getDrawInvoice. Only failures are finished here.
                        if (!httpStatus.success) {
                            ActivityManager.getInstance().dismissDialog();
                            if (onDataListener != null) {
                                onDataListener.callBack(httpStatus);
                            }
                        }
                    }

                }
        );
    }

    /**
     * 反结账
     */
    public void antiCheckout(OrderModel orderModel, OnDataListener onDataListener) {
        // Anti-checkout needs the OrderAntiCheckOut menu permission first. Without it the caller
        // receives code "-2" with the verify password string as message.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderAntiCheckOut, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean havePermission, String verifyPwd, VerifyMenuModel verifyMenuModel) {
                if(havePermission) {
                    antiCheckoutNoVerify(orderModel,onDataListener);
                }else {
                    // Unlike the other paths, onDataListener is not null-checked here.
                    onDataListener.callBack(new HttpStatus<>("-2", verifyPwd));
                }
            }
        });
    }

    /**
     * 后台反结账
     * 改为桌态进行中，更新桌台实体并保存订单
     */
    public void antiCheckoutNoVerify(OrderModel orderModel, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_ORDER_ANTI_CHECKOUT;
        HttpParams httpParam = HttpUtils.getHttpParams();
        httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParam.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        HttpUtils.asyncWithUri(httpUri, httpParam, new HttpCallback() {

                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        // The desk update and the order save are in separate try blocks, so a
                        // failure updating the desk does not stop the order from being saved.
                        if (httpStatus.success) {
                            try {
                                DeskInfoModel oldDesk = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                                if (oldDesk != null) {
                                    oldDesk.setOrderNo(orderModel.getOrderNo());
                                    oldDesk.setThirdOrderNo(orderModel.getThirdOrderNo());
                                    // "02" marks the table as in progress again, carrying the
                                    // reopened order number and its cashier discount amount.
                                    oldDesk.setTableState("02");
                                    oldDesk.setEatingModel(orderModel.getOrderModel());
                                    oldDesk.setOrderAmt(orderModel.getCashierDisAmt());
                                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(oldDesk);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String json = httpStatus.obj.toString();
                                OrderModel reqOrder = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                                reqOrder.setJson(json);
                                // These three setters copy the server's values onto the caller's order.
                                // The server's version is stored through reqOrder, not orderModel.
                                orderModel.setOrderState(reqOrder.getOrderState());
                                orderModel.setRecUpdTm(reqOrder.getRecUpdTm());
                                orderModel.setJson(reqOrder.getJson());
                                // allTicketPrint is set on orderModel, which is the object passed
                                // to OrderDisManager below, not on the saved reqOrder.
                                orderModel.allTicketPrint = true;
                                SqliteProductManager.getInstance().saveOrUpdateOrder(reqOrder);
                            } catch (Exception e) {

                            }
                            OrderDisManager.getInstance().addWork(orderModel);
                            // The stored print state for this order is cleared so that its tickets
                            // can be printed again after reopening.
                            SqliteProductManager.getInstance().deletePrintState(orderModel.getOrderNo(), 0);
                            // Other screens listen for BooleanMessage with code 20 to refresh
                            // after an anti-checkout.
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }

                }
        );
    }

    /**
     * 直接开票
     */
    public void getDrawInvoice(OrderModel orderModel, OrderInvoiceParams params, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.GET_DRAW_INVOICE;
        HttpParams httpParam = HttpUtils.getHttpParams();
        httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParam.put("invoiceAmt", params.invoiceAmt);
        // The goods code and tax rate are optional and are only sent when non-empty. The cashier,
        // checker and drawer are always sent, even when empty.
        if(!TextUtils.isEmpty(params.invoiceFySpbm)){
            httpParam.put("invoiceFySpbm", params.invoiceFySpbm);
        }
        if(!TextUtils.isEmpty(params.invoiceRate)) {
            httpParam.put("invoiceRate", params.invoiceRate);
        }

        httpParam.put("cashier", params.cashier);
        httpParam.put("checker", params.checker);
        httpParam.put("drawer", params.drawer);

        HttpUtils.asyncWithUri(httpUri, httpParam, new HttpCallback() {

                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        if(httpStatus.success){
                            try {
                                String invoiceJson = httpStatus.obj.toString();
                                // A non-positive amount leaves the order's stored invoice amount
                                // unchanged, but the state is still marked "8".
                                if(params.invoiceAmt > 0){
                                    orderModel.setInvoiceAmt(params.invoiceAmt);
                                }
                                orderModel.setInvoiceState("8");
                                // The invoice is printed before the order is saved. If printing
                                // throws, the exception is swallowed and the "8" state is not
                                // persisted, although the caller still sees success.
                                PrintManager.getInstance().printOrderInvoice(orderModel, invoiceJson);
                                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            } catch (Exception e) {

                            }
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }

                }
        );
    }


    public void deskCancel(OrderModel orderModel, final String cancelReason, final OnDataListener onDataListener) {
        // A null reason skips the permission check and cancels at once. Any non-null reason, even
        // an empty one, goes through the OrderDeskCancel verification first.
        if (cancelReason == null) {
            deskCancelNoVerify(orderModel, cancelReason, onDataListener);
        } else {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isClick, String verifyStr, VerifyMenuModel verifyMenuModel) {
                    if (isClick) {
                        deskCancelNoVerify(orderModel, cancelReason, onDataListener);
                    } else {
                        // A refused verification never reaches the server. The listener gets
                        // status "-2" with the verifier's text, so onDataListener must not be null
                        // on this path.
                        HttpStatus httpStatus = new HttpStatus<>("-2", verifyStr);
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        }
    }

    public void orderUpdateAccountMemo(String orderNo, String accountMemo, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // orderNo goes into the signature, but accountMemo is sent unsigned.
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.put("accountMemo", accountMemo);
        HttpUri uri = HttpUri.SAAS_ORDER_UPDATE_ACCOUNT_MEMO;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog opened here is closed in onResponse, so both must stay paired.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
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

    /**
     * 获取收银员信息
     *
     * @return
     */
    public List<CashierInfoModel> getCashierInfoList() {
        List<CashierInfoModel> cashierInfoModels = new ArrayList<>(cashierInfoMap.values());
        return cashierInfoModels;
    }

    /**
     * 获取技师
     *
     * @return
     */
    public List<MechanicModel> getMechanicList() {
        // This copies the map the same way: insertion order, never null, and safe for the caller
        // to change.
        List<MechanicModel> mechanicModels = new ArrayList<>(mechanicMap.values());
        return mechanicModels;
    }

    /**
     * 获取技师或收银员姓名
     *
     * @param id
     * @return
     */
    public String getShowName(String id) {
        // Cashiers are checked first. If an id exists both as a cashier and as a mechanic, the
        // cashier name wins. Null means neither map has the id, or the id is empty.
        String name = null;
        CashierInfoModel cashierInfoModel = getCashierInfoById(id);
        if (cashierInfoModel != null) {
            name = cashierInfoModel.getCashierName();
        } else {
            MechanicModel mechanicModel = getMechanicModelById(id);
            if (mechanicModel != null) {
                name = mechanicModel.getUserName();
            }
        }
        return name;
    }

    /**
     * 根据收银员编号获取收银员信息
     *
     * @param cashierId
     * @return
     */
    public CashierInfoModel getCashierInfoById(String cashierId) {
        // An empty or null id returns null without touching the map.
        if (TextUtils.isEmpty(cashierId)) {
            return null;
        }
        try {
            if (cashierInfoMap.isEmpty()) {
                return null;
            }
            return cashierInfoMap.get(cashierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据技师编号获取技师信息
     *
     * @param mechanicId
     * @return
     */
    public MechanicModel getMechanicModelById(String mechanicId) {
        if (TextUtils.isEmpty(mechanicId)) {
            return null;
        }
        try {
            if (mechanicMap.isEmpty()) {
                return null;
            }
            return mechanicMap.get(mechanicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取收银员信息
     *
     * @param showLoad
     * @param onDataListener
     */
    public void shopCashierList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.SHOP_CASHIER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                // If the request fails, the last saved cashier JSON is used instead. When that
                // cache parses, success is set back to true, so callers cannot tell offline data
                // from fresh data.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    MmkvUtil.put("shopCashierJson", json);
                } else {
                    json = MmkvUtil.get("shopCashierJson", null);
                }
                try {
                    // The map is cleared before parsing. A parse failure or an empty list leaves
                    // no cashiers in memory, not the previous set.
                    cashierInfoMap.clear();
                    List<CashierInfoModel> infoModels = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<CashierInfoModel>>() {
                    });
                    // An empty list counts as a failure even when the request itself succeeded.
                    if (infoModels == null || infoModels.isEmpty()) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.shou_yin_yuan_lie_biao_wei_kong);
                    } else {
                        httpStatus.obj = infoModels;
                        httpStatus.success = true;
                        for (CashierInfoModel infoModel : infoModels) {
                            // Entries are keyed by cashier id. A repeated id keeps its first
                            // position, but its value is replaced by the later entry.
                            cashierInfoMap.put(infoModel.getCashierId(), infoModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.shou_yin_yuan_lie_biao_shu_ju_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取团购券列表
     *
     * @param showLoad
     * @param onDataListener
     */
    public void shopGroupCouponData(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri uri = HttpUri.SHOP_GROUP_COUPON_DATA;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // This only runs on success; there is no cache fallback here. A null parse
                        // result makes list.size throw, and that is reported as a parse failure.
                        List<PayTypeModel> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<PayTypeModel>>() {
                        });
                        // The pay types are only stored when a user is logged in. clearPayTypes
                        // must run before getPayTypeList so the list is rebuilt from the saved
                        // user info.
                        if (LoginCtrl.getInstance().isLogin()) {
                            LoginCtrl.getInstance().getUserModel().setPayTypeList(list);
                            LoginCtrl.getInstance().saveUserInfo();
                            clearPayTypes();
                            getPayTypeList();
                        }
                        XLog.d("更新支付方式信息，list.size=" + list.size());
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.tuan_gou_quan_lie_biao_shu_ju_jie_xi_shi_bai);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取技师列表
     *
     * @param showLoad
     * @param employeeType
     * @param onDataListener
     */
    public void shopMechanicList(final boolean showLoad, final String employeeType, final OnDataListener<List<MechanicModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // employeeType is sent as given. Unlike the cashier list, a mechanic query depends on this
        // filter.
        httpParams.put("queryShopEmployeeType", employeeType);
        HttpUri uri = HttpUri.SHOP_MECHANIC_LIST;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                // This uses the same cache key and offline fallback as the cashier list. Here too,
                // a cached result parsing correctly turns a failed request back into success.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    MmkvUtil.put("shopMechanicJson", json);
                } else {
                    json = MmkvUtil.get("shopMechanicJson", null);
                }
                try {
                    // Cleared before parsing, so a failure leaves mechanicMap empty.
                    mechanicMap.clear();
                    List<MechanicModel> dataList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<MechanicModel>>() {
                    });
                    if (dataList == null || dataList.isEmpty()) {
                        httpStatus.success = false;
                        httpStatus.msg = LanguageUtils
                                .getString(R.string.app_data_dg_list_null);
                    } else {
                        httpStatus.obj = dataList;
                        httpStatus.success = true;
                        for (MechanicModel model : dataList) {
                            mechanicMap.put(model.getMechanicId(), model);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = LanguageUtils
                            .getString(R.string.app_data_dg_parse_fail);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 根据技师类型筛选技师
     *
     * @param showLoad
     * @param employeeType
     * @param goodsId 为 -1 时不按商品筛选
     * @param onDataListener
     */
    public void queryMechanicListByType(final boolean showLoad, final String employeeType, final long goodsId, final OnDataListener<List<MechanicModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("queryShopEmployeeType", employeeType);
        // -1 is the marker for "no product filter"; any other value, including 0, is sent as
        // goodsId.
        if (goodsId != -1) {
            httpParams.put("goodsId", goodsId);
        }
        HttpUri uri = HttpUri.SHOP_MECHANIC_LIST;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    // The filtered result is saved under the same key as the full list and
                    // replaces mechanicMap. After a call filtered by goodsId, getMechanicModelById
                    // and the offline fallback only see that subset.
                    MmkvUtil.put("shopMechanicJson", json);
                } else {
                    json = MmkvUtil.get("shopMechanicJson", null);
                }
                try {
                    mechanicMap.clear();
                    List<MechanicModel> dataList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<MechanicModel>>() {
                    });
                    if (dataList == null || dataList.isEmpty()) {
                        httpStatus.success = false;
                        httpStatus.msg = LanguageUtils
                                .getString(R.string.app_data_dg_list_null);
                    } else {
                        httpStatus.obj = dataList;
                        httpStatus.success = true;
                        for (MechanicModel model : dataList) {
                            mechanicMap.put(model.getMechanicId(), model);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = LanguageUtils
                            .getString(R.string.app_data_dg_parse_fail);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取挂账人员列表
     *
     * @param onDataListener
     */
    public void getOrderAccountList(final OnDataListener<List<OrderAccountModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        //查询类型 04 挂账模板
        httpParams.put("templateType", "04");
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_PRINT_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    // The raw response is cached as a whole, and on failure it is read back. The
                    // cast assumes only a String was ever saved under this key.
                    FyStorage.INSTANCE.saveCache("cache_shop_print_config", json);
                } else {
                    json = (String) FyStorage.INSTANCE.getCache("cache_shop_print_config");
                }
                try {
                    List<OrderAccountModel> accountList = null;
                    if (json != null) {
                        JSONArray jsonArray = new JSONArray(json);
                        if (jsonArray.length() > 0) {
                            //取04 挂账
                            JSONArray templateList = null;
                            // Only the first entry with templateType 04 is used; later 04 entries
                            // are ignored.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                if (!"04".equals(jsonObject.optString("templateType"))) {
                                    continue;
                                }
                                templateList = jsonObject.optJSONArray("templateList");
                                break;
                            }
                            if (templateList != null && templateList.length() > 0) {
                                accountList = new ArrayList<>(templateList.length());
                                for (int i = 0; i < templateList.length(); i++) {
                                    //配置信息列表
                                    JSONArray configList = templateList.optJSONObject(i).optJSONArray("configList");
                                    long templateId = templateList.optJSONObject(i).optLong("templateId");
                                    OrderAccountModel accountModel = new OrderAccountModel();
                                    accountModel.setId(templateId);
                                    for (int j = 0; j < configList.length(); j++) {
                                        JSONObject optJSONObject = configList.optJSONObject(j);
                                        //chargeName 挂账人名称 chargePhone 电话 chargeInfo 备注
                                        String fieldId = optJSONObject.optString("fieldId");
                                        String defaultValue = optJSONObject.optString("defaultValue");
                                        // Unknown fieldIds are ignored. If a field appears twice,
                                        // the last value wins.
                                        switch (fieldId) {
                                            case "chargeName":
                                                accountModel.setAccountName(defaultValue);
                                                break;
                                            case "chargePhone":
                                                accountModel.setAccountPhone(defaultValue);
                                                break;
                                            case "chargeInfo":
                                                accountModel.setRemark(defaultValue);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    accountList.add(accountModel);
                                }
                            }
                        }
                    }
                    // obj stays null when there is no cache, no 04 entry or no templates. success
                    // is not cleared in that case, so callers must handle a successful null.
                    httpStatus.obj = accountList;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.jie_xi_gua_zhang_ren_lie_biao_shu_ju_yi_chang);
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

    public void deskCancelNoVerify(final OrderModel orderModel, String cancelReason, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_CANCEL;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cancelReason", cancelReason);
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getDeskName());
        // isNotPrintOrder 为 true 时取消后不打印
        httpParams.put("isNotPrintOrder", !SSAppConfig.getTicketConfig().isCancelPrintReceipt());

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // The desk is found through the order number. If no local desk matches,
                        // only the order record is updated.
                        DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfoWithOrderNo(orderModel.getOrderNo());
                        if (model != null) {
                            // The desk is reset to state "00" with no order, seats or seating
                            // number. Both the database and DeskStateManager are updated so they
                            // stay in step.
                            model.setTableState("00");
                            model.setOrderNo(0L);
                            model.setCurSeatNum(0L);
                            model.setSeatingNo("");
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                            DeskStateManager.getInstance().updateDeskModel(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A local desk failure marks the call as failed even though the server
                        // already cancelled. The order update below still runs.
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" deskCancelNoVerify 异常错误" + e.getMessage());
                        httpStatus.success = false;
                    }
                    // Failures here are swallowed. The listener still gets the server's status,
                    // and the local order may be left unchanged.
                    try {
                        String string = httpStatus.obj.toString();
                        OrderModel resultOrder = ObjectJsonMapper.parseJsonObject(string, OrderModel.class);
                        resultOrder.setJson(string);
                        // The stored ticket for the returned actionId is deleted before the order
                        // is saved.
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(resultOrder.getActionId());
                        //更新本地订单model
                        orderModel.setOrderState(resultOrder.getOrderState());
                        orderModel.setRecUpdTm(resultOrder.getRecUpdTm());
                        orderModel.setJson(resultOrder.getJson());
                        SqliteProductManager.getInstance().saveOrUpdateOrder(resultOrder);
                    } catch (Exception e) {
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void deskCancel(final DeskInfoModel model, String cancelReason, final OnDataListener onDataListener) {
        if (cancelReason == null) {
            deskCancelNoVerify(model, cancelReason, onDataListener);
        } else {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isClick, String verifyStr, VerifyMenuModel verifyMenuModel) {
                    if (isClick) {
                        deskCancelNoVerify(model, cancelReason, onDataListener);
                    } else {
                        HttpStatus httpStatus = new HttpStatus<>("-2", verifyStr);
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        }
    }

    /**
     * This is the desk-based version. The desk's own termId and name are sent, not order fields,
     * and the caller's DeskInfoModel is changed directly.
     */
    public void deskCancelNoVerify(final DeskInfoModel model, String cancelReason, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_CANCEL;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cancelReason", cancelReason);
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        // isNotPrintOrder 为 true 时取消后不打印
        httpParams.put("isNotPrintOrder", !SSAppConfig.getTicketConfig().isCancelPrintReceipt());

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is closed before any local work, so it closes on both success and
                // failure.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        model.setTableState("00");
                        model.setOrderNo(0L);
                        model.setCurSeatNum(0L);
                        model.setSeatingNo("");
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        DeskStateManager.getInstance().updateDeskModel(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" deskCancelNoVerify 异常错误" + e.getMessage());
                        httpStatus.success = false;
                    }
                    try {
                        String string = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(string, OrderModel.class);
                        orderModel.setJson(string);
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(orderModel.getActionId());
                        // The returned order is printed before it is saved. A print exception
                        // skips the save, because this block swallows errors.
                        PrintManager.getInstance().printHeavyOrder(orderModel);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void updateOneDishFinishState(final OrderModel orderModel, OrderProductModel productModel, final OnDataListener onDataListener) {
        ArrayList<Long> listDetailNo = new ArrayList<>();
        // The product's detailNo is sent as a one-element list, and the second list is empty.
        listDetailNo.add(productModel.getDetailNo());
        // Arrays.asList with a single String gives a fixed-size list of one element, even when
        // that element is null.
        List<String> listThirdDetailNo = Arrays.asList(productModel.getThirdDetailNo());
        updateDishFinishState(orderModel, listDetailNo, new ArrayList<>(), listThirdDetailNo, onDataListener);
    }

    public void updateDishFinishState(final OrderModel orderModel, ArrayList<Long> finishDetailIds, ArrayList<Long> finishPackageDetailIds, List<String> finishThirdDetailNoList,final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_DISH_FINISH_STATE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        // orderNo is added as a signed parameter, and the +"" turns it into the string form the
        // signature needs.
        httpParams.putSignParam("orderNo", orderModel.getOrderNo()+"");
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        httpParams.put("finishDetailList", finishDetailIds);
        httpParams.put("finishThirdDetailList", finishThirdDetailNoList);
        httpParams.put("finishPackageDetailList", finishPackageDetailIds);
        httpParams.put("thirdOrderNo",orderModel.getThirdOrderNo());
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is closed before the result is checked, so it also closes on failure.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    // A response that fails to parse is ignored. The listener still receives the
                    // original successful status, and the local order stays at its old version.
                    try {
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void splitDish(OrderModel orderModel, OrderProductModel productModel, double dishNumber,
                          final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_SPLIT_DISH;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("orderNo", orderModel.getOrderNo());
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        httpParams.put("detailNo", productModel.getDetailNo());
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("thirdDetailNo", productModel.getThirdDetailNo());
        // A new third detail number is sent only for multi-pay users, so the split-off part gets
        // its own third-party identity.
        if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
            httpParams.put("newThirdDetailNo", CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.action_cai_dish)));
        }
        httpParams.put("dishNumber", dishNumber);
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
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
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        // The extra true flag is passed only by the split and table-change paths.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order, true);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void dishChangeTable(DeskInfoModel deskInfoModel, DeskInfoModel deskInfoModel2, List<OrderProductModel> selectedProducts, boolean cancelSrcTable, double dishNumber,  boolean isHasSubProduct,final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE;
        GoodChangeDeskParams params = new GoodChangeDeskParams();
        params.tableTalvatiaId = deskInfoModel.getTermId();
        params.newTableTalvatiaId = deskInfoModel2.getTermId();
        params.orderNo = deskInfoModel.getOrderNo();
        params.thirdOrderNo = deskInfoModel.getThirdOrderNo();
        // Both lists are filled in the same loop, so index i of one always matches index i of the
        // other.
        List<Long> detailNo=new ArrayList<>(selectedProducts.size());
        List<String> ThirdDetailNo=new ArrayList<>(selectedProducts.size());
        for (OrderProductModel model:selectedProducts) {
            detailNo.add(model.getDetailNo());
            ThirdDetailNo.add(model.getThirdDetailNo());
        }
        // A single plain dish is sent as one detail number. Several dishes, or any dish with
        // sub-products, are sent as sets, and identical numbers collapse into one entry.
        if (!isHasSubProduct&&detailNo.size()==1){
            params.srcDetailNo=detailNo.get(0);
            params.srcThirdDetailNo=ThirdDetailNo.get(0);
        }else {
            params.srcDetailSet = new HashSet<>(detailNo);
            params.srcThirdDetailSet = new HashSet<>(ThirdDetailNo);
        }
        params.isChangePart = cancelSrcTable;
        params.dishNumber = dishNumber;
        // An order request is attached only when the target desk's state equals "01"; for any
        // other state the server receives no OrderReq. A null table state throws here before any
        // request is sent.
        if (deskInfoModel2.getTableState().equals("01")) {//空台的情况
            GoodChangeDeskParams.OrderReq orderReq = new GoodChangeDeskParams.OrderReq();
            orderReq.setIsPrintSettleList("1");
            orderReq.setHeavy(true);
            orderReq.setTableTermName(deskInfoModel2.getTableNm());
            orderReq.setTableTalvatiaId(deskInfoModel2.getTermId());
            orderReq.setPreOrder(false);
            orderReq.setGuestsCount(deskInfoModel2.getCurSeatNum());
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                // For multi-pay users the third order number is copied from the parent order
                // number of this freshly created request.
                orderReq.setThirdOrderNo(orderReq.getParentOrderNo());
            }
            orderReq.cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
            params.orderReq = orderReq;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The print message is built from params before the params are serialized into httpParams,
        // so it sees exactly the fields that will be sent.
        httpParams.put("message", getPrintTranferDishMsg(params, deskInfoModel.getTableNm(), isHasSubProduct));
        HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            // The local order and desk rows are written here, during response parsing, so they are
            // already stored before onResponse reaches the listener; onResponse only closes the
            // dialog and reports.
            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    JSONObject jsonObject = (JSONObject) status.obj;
                    // The source and target orders are parsed in separate try blocks, so a missing
                    // or malformed "srcOrderData" still lets "destOrderData" be saved, and the
                    // reverse.
                    try {
                        String json = jsonObject.optString("srcOrderData");
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order, true);
                        // The source desk keeps its order after some dishes move, so its amount is
                        // refreshed from the remaining order.
                        deskInfoModel.setOrderAmt(order.getCashierDisAmt());//菜肴转台后 原桌台仍有订单的处理
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json2 = jsonObject.optString("destOrderData");
                        OrderModel order2 = ObjectJsonMapper.parseJsonObject(json2, OrderModel.class);
                        order2.setJson(json2);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order2, true);
                        // The target desk is marked "02" only after its order has parsed and been
                        // stored; if parsing throws, the desk model keeps its previous state.
                        deskInfoModel2.setTableState("02");
                        deskInfoModel2.setOrderAmt(order2.getCashierDisAmt());//菜肴转台若目标桌台存在订单则处理
                        deskInfoModel2.setEatingModel(order2.getOrderModel());
                        deskInfoModel2.setOrderNo(order2.getOrderNo());
                        deskInfoModel2.setThirdOrderNo(order2.getThirdOrderNo());
                        DeskStateManager.getInstance().updateOrderModel(order2, true);
                        //转台空台的处理
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void deskLock(DeskInfoModel deskInfoModel, boolean isLock, OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, 0, isLock ? "1" : "0", null,onDataListener);
    }

    public void deskPrintSettle(DeskInfoModel deskInfoModel, boolean isPrintSettle, OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, 0, null, isPrintSettle ? "1" : "0",onDataListener);
    }

    public void modifyOrderGuestsCount(DeskInfoModel deskInfoModel, long guestsCount,final OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, guestsCount, null, null, onDataListener);
    }

    /**
     * Desk lock, print-settle and guest-count changes all go through this one request. A null flag
     * leaves that field out of the request. guestsCount is always sent, and the lock and
     * print-settle wrappers send 0.
     */
    public void updateDeskInfo(final DeskInfoModel deskInfoModel, final long guestsCount, final String isOrderLocked, final String isPrintSettleList,final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("orderNo", deskInfoModel.getOrderNo());
        httpParams.put("guestsCount", guestsCount);
        if (isOrderLocked != null) {
            httpParams.put("isOrderLocked", isOrderLocked);
        }
        if (isPrintSettleList != null) {
            httpParams.put("isPrintSettleList", isPrintSettleList);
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
                // The desk row is saved and pushed to DeskStateManager on every success, even when
                // the order body fails to parse. In that case only the flags copied from the order
                // are skipped.
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
                        //更新deskInfoModel状态
                        deskInfoModel.setIsOrderLocked(order.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(order.getIsPrintSettleList());

                    } catch (Exception e) {
                    }
                    // Only a positive count overwrites the seat number, so the 0 sent by the lock
                    // and print-settle wrappers keeps the current value.
                    if (guestsCount > 0) {
                        //更新
                        deskInfoModel.setCurSeatNum(guestsCount);
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void replaceOrderStandard(final DeskInfoModel deskInfoModel, OrderChangeStandardParams changeStandardParams, final OnDataListener<OrderModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Both standard-change requests force online mode no matter what ENABLE_OFFLINE is set to.
        httpParams.offlineRequest = false;
        httpParams.putSignParam("orderNo", changeStandardParams.orderNo + "");
        HttpUtils.getHttpParamJSON(httpParams, changeStandardParams);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // This handler has no dialog and no null check, so the caller must always supply a
                // listener.
                saveStandardChangeResponse(status,deskInfoModel);
                listener.callBack(status);
            }
        });
    }

    public void updateOrderStandardTime(final DeskInfoModel deskInfoModel, OrderModel order, String limitStart, String limitEnd, String limitFlag, final OnDataListener<OrderModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = false;
        httpParams.put("tableTalvatiaId",deskInfoModel.getTermId());
        httpParams.putSignParam("orderNo", order.getOrderNoStr());
        httpParams.put("openCashierId", order.getOpenCashierId());
        httpParams.put("buffetStartTimeLimit", limitStart);
        httpParams.put("buffetEndTimeLimit", limitEnd);
        httpParams.put("hasNormalStandard", limitFlag);

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MODIFY_CASHIER_ID, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                saveStandardChangeResponse(status,deskInfoModel);
                listener.callBack(status);
            }
        });
    }

    /**
     * Shared result handler for the standard-change calls. On success, status.obj is replaced by
     * the parsed OrderModel so listeners typed OnDataListener<OrderModel> receive a model instead
     * of raw JSON. If parsing or saving throws, the call is turned into a failure with a localized
     * message.
     */
    private void saveStandardChangeResponse(HttpStatus status, DeskInfoModel deskInfoModel) {
        // On failure the desk model and local storage stay untouched, and status is passed on
        // unchanged.
        if (!status.success){
            return;
        }
        try {
            String json = status.obj.toString();
            OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
            order.setJson(json);
            SqliteProductManager.getInstance().saveOrUpdateOrder(order);
            //更新deskInfoModel状态
            deskInfoModel.setOrderAmt(order.getCashierDisAmt());
            // The flag and the end time both come from the server's order, so the desk model
            // matches what was stored.
            deskInfoModel.hasNormalStandard=order.getHasNormalStandard();
            deskInfoModel.setEatEndTime(order.getEndTimeLimit());
            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
            DeskStateManager.getInstance().updateOrderModel(order, true);
            status.obj=order;
        } catch (Exception e) {
            e.printStackTrace();
            status.success=false;
            status.msg= I18nUtils.getString(R.string.yi_chang_cuo_wu);
        }
    }


    public void updateCashierID(DeskInfoModel mDeskInfoModel, String cashierId,final OnDataListener onDataListener) {
        // -1 means "leave guest count unchanged"; it leaves guestsCount out of the request and
        // skips the seat update.
        updateCashierID(mDeskInfoModel,cashierId,-1,onDataListener);

    }

    public void updateCashierID(final DeskInfoModel deskInfoModel, String cashierId, long guestsCount,final OnDataListener onDataListener) {
        // With no desk there is nothing to send, so the listener is never called.
        if (deskInfoModel == null) return;
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_MODIFY_CASHIER_ID;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.putSignParam("orderNo", deskInfoModel.getOrderNo()+"");
        httpParams.put("openCashierId", cashierId);
        // -1 is the only value that leaves guestsCount out of the request; 0 is still sent.
        if (guestsCount != -1) {
            httpParams.put("guestsCount", guestsCount);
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
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
                    } catch (Exception e) {
                    }
                    // The desk row is saved only when the guest count changes; a cashier-only
                    // change updates just the stored order.
                    if (guestsCount > 0) {
                        //更新
                        deskInfoModel.setCurSeatNum(guestsCount);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
                    }


                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 版本更新检查请求
     * @param responseListener
     */
    public void checkVersion(final OnDataListener<UpgradeAppVersionModel> responseListener) {
        HttpParams params=new HttpParams();
        String appSn= AppInfoUtils.getAppSN();;
        String time=System.currentTimeMillis()+"";
        // The signature is the MD5 hex of "appSn=<sn>&randomStr=<millis>" followed by a fixed
        // suffix. randomStr is the same millisecond string, so the server can rebuild the
        // signature from the sent fields.
        String sign="appSn="+appSn+"&randomStr="+time+"YOUR_SIGN_SALT";
        sign= Convert.MD5EncodeToHex(sign);
        params.put("appSn",appSn);
        params.put("randomStr",time);
        params.put("sign",sign);
        params.put("version", LMAppConfig.appVersion);
        params.put("systemType","Android");
        // The first matching app flavor wins, in this order: OEM, then Qsb, then retail, then the
        // default.
        params.put("versionType",LMAppConfig.isOEMKMApp()?"27":LMAppConfig.isQsbApp()?"12":LMAppConfig.isRetailApp()?"14":"01");
        params.put("appType",LMAppConfig.appTypeParam);
        HttpUtils.asyncWithUri(HttpUri.VERSION_CHECK,params,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
             if(status.success){
                 // A successful reply with no body is reported as a failure carrying the "already
                 // latest version" message, so callers only ever treat success as "an update
                 // exists".
                 if(null!=status.obj) {
                     UpgradeAppVersionModel model = ObjectJsonMapper.parseJsonObject(status.obj.toString(), UpgradeAppVersionModel.class);
                     status.obj = model;
                 }else{
                     status.success=false;
                     status.msg= I18nUtils.getString(R.string.dang_qian_shi_zui_xin_ban_ben);
                 }
             }
             if (responseListener!=null){
                 responseListener.callBack(status);
             }
            }
        });


    }

    /**
     * 催菜/叫起
     */
    public void hurryOrCallDish(final HurryDishParam hurryDishParam, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_HURRY_DISH;
        // The same parameters serve both actions; only the endpoint and the print message type
        // differ.
        if (!hurryDishParam.isHurriyDish){
            httpUri = HttpUri.SAAS_HEAVY_ORDER_CALL_DISH;
        }
        OrderModel orderModel = hurryDishParam.orderModel;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("orderNo", orderModel.getOrderNo());
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        httpParams.put("hurryDetailList", hurryDishParam.detailNos);
        httpParams.put("hurryThirdDetailList", hurryDishParam.thirdDetailNos);
        // The package sub-dish list is optional; it is left out of the request when null.
        if (hurryDishParam.packageSubProductDetailNos != null) {
            httpParams.put("hurryPackageDetailList", hurryDishParam.packageSubProductDetailNos);
        }
        // The print message is attached only when the builder returns a map; with null, the
        // request goes out without "message".
        HashMap<String, Object> map = sendPrintHurryOrQIJIAOMsg(orderModel, hurryDishParam.detailNos, hurryDishParam.thirdDetailNos, hurryDishParam.packageSubProductDetailNos, hurryDishParam.isHurriyDish ? "06" : "102");
        if (map != null) {
            httpParams.put("message", ObjectJsonMapper.toJson(map));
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
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    // 换桌
    public void changeTable(final DeskInfoModel oldTableModel, final DeskInfoModel newTableModel, final boolean needPrint,
                            final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAA_HEAVY_ORDER_CHANGE_TABLE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (newTableModel != null && oldTableModel != null) {
            httpParams.put("newTableTalvatiaId", newTableModel.getTermId());
            httpParams.put("newTableTermName", newTableModel.getTableNm());
            httpParams.put("tableTalvatiaId", oldTableModel.getTermId());
            httpParams.put("tableTermName", oldTableModel.getTableNm());
            httpParams.put("orderNo", oldTableModel.getOrderNo());
            httpParams.put("thirdOrderNo", oldTableModel.getThirdOrderNo());
        }
        if (LMAppConfig.isDeskProject()) {
            // Dereferences both tables without a null check, so on a desk project a null old or
            // new table throws here, before any request is sent, even though the parameter block
            // above tolerates nulls.
            String message = DataManager.getInstance().getdPrintChangeTableMsg(oldTableModel.getActionId(), oldTableModel.getTableNm(), needPrint, oldTableModel.getTermId(), newTableModel);
            httpParams.put("message", message);
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {

                    // 更新桌台信息到本地
                    try {
                        // The new table takes over the old table's state, order numbers, amount,
                        // seat count and eating model before the old one is reset, so the order
                        // must stay copy first and reset second.
                        newTableModel.setTableState(oldTableModel.getTableState());
                        newTableModel.setOrderNo(oldTableModel.getOrderNo());
                        newTableModel.setThirdOrderNo(oldTableModel.getThirdOrderNo());
                        newTableModel.setOrderAmt(oldTableModel.getOrderAmt());
                        newTableModel.setCurSeatNum(oldTableModel.getCurSeatNum());
                        newTableModel.setEatingModel(oldTableModel.getEatingModel());
                        // The open time is taken from the device clock when the response arrives,
                        // not from the server.
                        newTableModel.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));

                        oldTableModel.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(oldTableModel);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(newTableModel);
                        DeskStateManager.getInstance().updateDeskModel(newTableModel);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A failure while saving the tables marks the whole call as failed, but
                        // the order parsing and the screen updates below still run.
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }

                    // 保存本地订单数据，按需打印换桌单
                    try {
                        // Any parse or save failure here is swallowed, so the callback can still
                        // report success while httpStatus.obj remains the raw response instead of
                        // an OrderModel.
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        httpStatus.obj = orderModel;
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        if (needPrint) {
                            PrintManager.getInstance().printChangeDeskTicket(oldTableModel.getTableNm(), orderModel);
                        }

                    } catch (Exception ex) {

                    }

                    // 更新桌台界面数据
                    DeskStateManager.getInstance().updateDeskModel(oldTableModel, false);
                    DeskStateManager.getInstance().updateDeskModel(newTableModel);
                } else {
                    // The null tables only reach this branch on non-desk projects; they are sent
                    // as a request with no table parameters, and the server's failure is reported
                    // as a changed table state.
                    if (oldTableModel == null || newTableModel == null) {
                        // 可能和点餐中的桌台状态冲突了
                        httpStatus.msg = I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_bian);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 合台
     */
    public void mergeOrder(final OrderModel orderModel, final DeskInfoModel tagertModel,
                           final List<DeskInfoModel> deskInfoModels, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskMerge, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean verify, String message, VerifyMenuModel verifyMenuModel) {

                if (verify) {
                    mergeOrderNoVerify(orderModel, tagertModel, deskInfoModels, onDataListener);
                } else {
                    // 没有权限，直接返回数据
                    onDataListener.callBack(new HttpStatus<OrderModel>("-2", message));
                }
            }
        });
    }

    /**
     * 新增或更新商品分类
     *
     * @param update :是否为更新商品分类
     */
    public void updateAndUpdateGoodsType(boolean update, GoodsTypeData goodsTypeData, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Serializes the data with ObjectJsonMapper and reads it back with Gson as a Map, so the
        // request carries a plain JSON object rather than the model instance.
        httpParams.put("goodsTypeData", new Gson().fromJson(ObjectJsonMapper.toJson(goodsTypeData), Map.class));
        HttpUtils.asyncWithUri(update ? HttpUri.UPDATE_GOODS_TYPE : HttpUri.ADD_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // Runs while the response is being parsed, before onResponse; on success obj is
                // always replaced with a list, which stays empty or partial if parsing throws.
                if (httpStatus.success) {
                    List<ProductTypeModel> productTypeModels = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.opt(i).toString();
                            ProductTypeModel typeModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                            typeModel.setJson(json);
                            productTypeModels.add(typeModel);
                        }
                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(productTypeModels);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = productTypeModels;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Dismisses a dialog this request never shows, since onHttpStart is not
                // overridden.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 合台（不做权限验证）
     */
    public void mergeOrderNoVerify(final OrderModel orderModel, final DeskInfoModel tagertModel,
                                   final List<DeskInfoModel> mergedTables, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAA_HEAVY_ORDER_MERGE_ORDER;
        HttpParams httpParams = HttpUtils.getHttpParams();
        final List<String> mergedTableIds = new ArrayList<>();
        final List<Long> mergedOrderNos = new ArrayList<>();

        if (tagertModel != null) {
            httpParams.put("tableTalvatiaId", tagertModel.getTermId());
            httpParams.put("tableTermName", tagertModel.getTableNm());
            httpParams.put("orderNo", tagertModel.getOrderNo());
            httpParams.put("thirdOrderNo", tagertModel.getThirdOrderNo());

            List<String> thirdOrders = new ArrayList<>();
            // Removes the target table from the caller's list in place, so the caller's list no
            // longer contains it after this call, and the merged id, order and third-order lists
            // are built from what remains.
            mergedTables.remove(tagertModel);
            for (DeskInfoModel mergedTableModel : mergedTables) {
                mergedOrderNos.add(mergedTableModel.getOrderNo());
                thirdOrders.add(mergedTableModel.getThirdOrderNo());
                mergedTableIds.add(mergedTableModel.getTermId());
            }
            httpParams.put("mergedOrderList", mergedOrderNos);
            httpParams.put("mergedTableList", mergedTableIds);
            httpParams.put("mergedThirdOrderList", thirdOrders);
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (LMAppConfig.isDeskProject()) {
                        // The merge message goes out before the local data is updated, and it is
                        // sent even if the local update later fails.
                        DataManager.getInstance().sendMergeOrderMsg(mergedTableIds, mergedOrderNos, tagertModel, null);
                    }
                    try {
                        List<OrderModel> orderModelList = new ArrayList<>(mergedTableIds.size());
                        // These totals are read but never used; the target's amount and seat count
                        // are set from the server's order further down.
                        int seatCount = (int) tagertModel.getCurSeatNum();
                        long amt = tagertModel.getOrderAmt();
                        // 处理本地订单数据
                        for (DeskInfoModel mergedTableModel : mergedTables) {
                            // Compares the two ids with != rather than equals, so a merged table
                            // is skipped only when both ids are the same reference or equal
                            // primitives; the target itself was already removed from the list
                            // before the request.
                            if (mergedTableModel.getTermId() != tagertModel.getTermId()) {
                                // "00" is written both as the merged table's state and as its
                                // order's state, before the table is reset.
                                mergedTableModel.setTableState("00");

                                OrderModel mergedOrderModel = SqliteProductManager.getInstance().findOrder(mergedTableModel.getActionId());
                                if (mergedOrderModel != null) {
                                    mergedOrderModel.setOrderState("00");
                                    orderModelList.add(mergedOrderModel);
                                }

                                mergedTableModel.reset();

                                CartHelps.clearPeedingHeavyProducts(mergedTableModel);
                                DeskStateManager.getInstance().updateDeskModel(mergedTableModel, false);
                            }
                        }
                        // Orders and tables are saved in batches after the loop, so an exception
                        // inside the loop saves neither.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelList);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfos(mergedTables);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }

                    // json --> orderModel
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);

                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true); // 保存最新订单数据

                        httpStatus.obj = orderModel;

                        // The target table's amount comes from the order's cashier discount
                        // amount, and its seat count from the guest count.
                        tagertModel.setOrderAmt(orderModel.getCashierDisAmt());
                        tagertModel.setCurSeatNum(orderModel.getGuestsCount());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(tagertModel);

                        DeskStateManager.getInstance().updateOrderModel(orderModel);
                    } catch (Exception ex) {
                        // This replaces any message set by the first block's failure, so only the
                        // last failure's text reaches the caller.
                        httpStatus.msg = I18nUtils.getString(R.string.he_dan_yi_chang);
                        httpStatus.success = false;
                    }
                } else {
                    // A null target means no table parameters were sent, so the failure is
                    // reported as a changed table state.
                    if (tagertModel == null) {// 可能和点餐中的桌台状态冲突了
                        httpStatus.msg = I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_bian);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 点单接口（确认下单）
     */
    public void orderDishConfirm(OrderModel orderModel, List<Long> excuteDetailList, List<Long> cancelDetailList, final OnDataListener onDataListener) {

        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DISH_CONFIRM;
        final HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is added as a signed parameter and sent as a string; the ""
        // concatenation also turns a null Long into "null".
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getDeskName());
        if (cancelDetailList != null) {
            httpParams.put("cancelDetailList", cancelDetailList);
        }
        if (excuteDetailList != null) {
            httpParams.put("confirmDetailList", excuteDetailList);
        }

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel1 = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel1.setJson(json);

                        // Printing happens before the order is saved; if printing throws, the
                        // order is not saved and the cart event is not posted, with no error
                        // reported.
                        PrintManager.getInstance().printHeavyOrder(orderModel1);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel1, true);

                        // 更新购物车
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    } catch (Exception e) {

                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 桌台点餐订单打印状态更新
     *
     * @param orderNo        订单
     * @param printDetailIds 明细id
     */
    public void orderUpdatePrintState(long orderNo, List<Long> printDetailIds, final OnDataListener h5Listener) {
        HttpUri httpUri = HttpUri.ORDER_UPDATE_DISH_PRINT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("detailList", printDetailIds);
        httpParams.putSignParam("orderNo", orderNo + "");

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {

                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel1 = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel1.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel1, true);
                    } catch (Exception e) {

                    }
                }

                if (h5Listener != null) {
                    h5Listener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderCourierLog(final OrderModel orderModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo", orderModel.getOrderNo() + "");

        String channelType = orderModel.getChannelType();

        // 按订单渠道选择查询接口
        HttpUri httpUri;
        // A switch on a String throws NullPointerException when the channel type is null.
        switch (channelType) {
            // Channels "03", "04" and "17" share one courier log endpoint, "05" and "06" another,
            // and "02" a third; every other channel uses the default query.
            case "03":
            case "04":
            case "17": {
                httpUri = HttpUri.MT_ORDER_COURIER_LOG;
                break;
            }
            case "05":
            case "06": {
                httpUri = HttpUri.FM_ORDER_COURIER_LOG;
                break;
            }
            case "02": {
                httpUri = HttpUri.ELE_ORDER_COURIER_LOG;
                break;
            }
            default: {
                //默认查询
                httpUri = HttpUri.SCANAPP_ORDER_COURIER_LOG;
                break;
            }
        }

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        List<CellStatusModel> cellStatusList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CellStatusModel>>() {
                        });
                        // The courier log is attached to the caller's order object; httpStatus.obj
                        // stays as the raw response.
                        orderModel.setCellStatusList(cellStatusList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void orderCourierLocation(String orderNum, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo", orderNum);

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SCANAPP_COURIER_LOCATION, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        OrderCourierModel courierModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderCourierModel.class);
                        httpStatus.obj = courierModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadSystemConfig(String version, final OnDataListener<NetConfigModel> onDataListener) {
        // Returns without calling the listener, so callers get no callback when nobody is logged
        // in or the user has no shop id.
        if (!LoginCtrl.getInstance().isLogin()) {
            // 没有登录的情况下，不能去获取设置信息
            return;
        }

        if (LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())) {
            return;
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        // An empty version or "0" is sent as "01".
        if (TextUtils.isEmpty(version) || "0".equals(version)) {
            version = "01";
        }
        httpParams.put("configVersion", version);
        HttpUtils.asyncWithUri(HttpUri.GET_SETTING_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    NetConfigModel configModel = null;
                    try {
                        String json = httpStatus.obj.toString();
                        configModel = ObjectJsonMapper.parseJsonObject(json, NetConfigModel.class);
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.jie_xi_yi_chang);
                        XLog.i(HttpUri.GET_SETTING_CONFIG + " 异常：  " + e.getMessage() + " " + httpStatus.obj.toString());
                        e.printStackTrace();
                    }
                    // obj is set to null when parsing fails, so the listener gets success false
                    // with a null obj.
                    httpStatus.obj = configModel;
                    if (configModel != null && configModel.getCashierDis() != null) {
                        CashierDisConfig cashierDis = configModel.getCashierDis();
                        // Only a non-null cashier discount section overwrites the shared cashier
                        // discount config.
                        SSAppConfig.getCashierDisConfig().setData(cashierDis);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }

    // 上传系统设置到服务器
    @Override
    public void uploadSystemConfig(NetConfigModel netConfigModel, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParamJSON(netConfigModel);
        HttpUtils.asyncWithUri(HttpUri.SAVE_SETTING_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        NetConfigModel configModel = ObjectJsonMapper.parseJsonObject(json, NetConfigModel.class);
                        httpStatus.obj = configModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void cashierShiftInfo(String queryType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        cashierShiftInfo(queryType, null, null, onDataListener);
    }

    /**
     * @param queryType 查询类型
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @Override
    public void cashierShiftInfo(String queryType, String startTime, String endTime, final OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        // Reads the user model without a null check, unlike loadSystemConfig.
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());

        if (!TextUtils.isEmpty(startTime)) {
            httpParams.put("startTimeStr", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            httpParams.put("endTimeStr", endTime);
        }

        // 油站业务的附加查询参数
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            httpParams.put("queryOli", "1");
            httpParams.put("dataPrecision", "01");
        }

        HttpUtils.asyncWithUri(HttpUri.CASHIER_SHIFT_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        CashierShiftStatisticsModel cashierShiftInfoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        httpStatus.obj = cashierShiftInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" cashierShiftInfo 异常错误    " + e.getMessage());
                        httpStatus.success = false;
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void logout(final OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        // Delegates to a three-argument logout that takes a local-query shift type and "2".
        logout(DataConstants.ShiftChangeType.LOCAL_QUERY.param, "2", onDataListener);
    }


    @Override
    public void logout(String queryType, String shiftLogoutType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        LoginCtrl.getInstance().getUserModel();
        HttpParams httpParams = null;
        HttpUri httpUri = HttpUri.CASHIER_LOGOUT;
        // The mobile POS build uses the SP logout endpoint with deviceId. Other builds send termId
        // and go through the plain request path.
        if (LMAppConfig.isPosProjectForMoblie()) {
            httpParams = HttpUtils.getSPHttpParams();
            httpUri = HttpUri.SP_LOGOUT;
            if (!TextUtils.isEmpty(FyAbility.INSTANCE.getDeviceId())) {
                httpParams.put("deviceId", FyAbility.INSTANCE.getDeviceId());
            }
        } else {
            httpParams = HttpUtils.getHttpParams(true);
            httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        }
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(shiftLogoutType)) {
            httpParams.put("shiftLogoutType", shiftLogoutType);
        }
        // Oil and retail apps also request oil data at precision "01".
        if (LMAppConfig.isOilApp() || LMAppConfig.isRetailApp()) {
            httpParams.put("queryOli", "1");
            httpParams.put("dataPrecision", "01");

        }

        // The endpoint chosen above also selects the request helper, so the URI and params must
        // stay paired.
        if (httpUri == HttpUri.SP_LOGOUT) {
            HttpUtils.asyncWithUriForSP(httpUri, httpParams, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus httpStatus) {
                    // Closes the dialog on every response, success or not; no dialog is opened
                    // here, so the caller is expected to show one.
                    ActivityManager.getInstance().dismissDialog();
                    if (httpStatus.success) {
                        try {
                            // A response that cannot be parsed is turned into a failure with a
                            // general error message, so the listener always gets either a parsed
                            // model or success false.
                            httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                            XLog.e(" logout 异常错误    " + e.getMessage());
                            httpStatus.success = false;
                        }
                    }
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        } else {
            HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus httpStatus) {
                    ActivityManager.getInstance().dismissDialog();
                    if (httpStatus.success) {
                        try {
                            httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                            XLog.e(" logout 异常错误    " + e.getMessage());
                            httpStatus.success = false;
                        }
                    }
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        }
    }


    @Override
    public void getSalesGoodsList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        httpParams.put("dataPrecision", "01");
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {

                        String json = httpStatus.obj.toString();
                        JSONObject goodsDataObj = new JSONObject(json);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = goodsDataObj.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = goodsDataObj.optString("logoutTimeStr");
                        salesGoodsStatisModel.totalNumber = goodsDataObj.optDouble("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = goodsDataObj.optLong("totalSaleAmt");
                        List<SalesGoodsModel> salesGoodsModels = new ArrayList<>();
                        // A missing goodsDataList throws, and the whole response is reported as
                        // failed.
                        JSONArray jsonArray = goodsDataObj.getJSONArray("goodsDataList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each item must be a JSON object; a null entry throws and fails the
                            // whole response.
                            String item = jsonArray.optJSONObject(i).toString();
                            SalesGoodsModel salesGoodsModel = ObjectJsonMapper.parseJsonObject(item, SalesGoodsModel.class);
                            salesGoodsModels.add(salesGoodsModel);
                        }
                        salesGoodsStatisModel.goodsDataList = salesGoodsModels;
                        httpStatus.obj = salesGoodsStatisModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" logout 异常错误    " + e.getMessage());
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void getSalesGoodsSpacList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        // Runs with no start or end time, so the server's default range applies.
        getSalesGoodsSpacList(queryType, null, null, onDataListener);
    }


    @Override
    public void getSalesGoodsSpacList(String queryType, String start, String end, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(start)) {
            httpParams.put("startTimeStr", start);
        }
        if (!TextUtils.isEmpty(end)) {
            httpParams.put("endTimeStr", end);
        }

        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_SPAC_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject goodsDataObj = new JSONObject(json);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = goodsDataObj.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = goodsDataObj.optString("logoutTimeStr");
                        salesGoodsStatisModel.totalNumber = goodsDataObj.optDouble("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = goodsDataObj.optLong("totalSaleAmt");
                        List<SalesGoodsSpacModel> salesGoodsSpacList = new ArrayList<>();
                        JSONArray jsonArray = goodsDataObj.getJSONArray("specDataList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String item = jsonArray.optJSONObject(i).toString();
                            SalesGoodsSpacModel salesGoodsSpacModel = ObjectJsonMapper.parseJsonObject(item, SalesGoodsSpacModel.class);
                            salesGoodsSpacList.add(salesGoodsSpacModel);
                        }
                        salesGoodsStatisModel.specDataList = salesGoodsSpacList;

                        //汇总赠送和退货的金额与数量
                        for (SalesGoodsSpacModel salesGoodsSpacModel : salesGoodsSpacList) {
                            salesGoodsStatisModel.totalFreeAmt += salesGoodsSpacModel.freeGoodsPrice;
                            salesGoodsStatisModel.totalBackAmt += salesGoodsSpacModel.backGoodsPrice;
                            salesGoodsStatisModel.totalFreeNum = StringHelp.getDoubleNum(salesGoodsStatisModel.totalFreeNum, salesGoodsSpacModel.freeGoodsNumber);
                            salesGoodsStatisModel.totalBackNum = StringHelp.getDoubleNum(salesGoodsStatisModel.totalBackNum, salesGoodsSpacModel.backGoodsNumber);
                        }
                        // Retail apps load product types through the scene-type query with -1 and
                        // default params; other apps load every type.
                        if (LMAppConfig.isRetailApp()) {
                            List<ProductTypeModel> typeModels = SqliteProductManager.getInstance().findProductTypesWithSceneType(-1L, new ProductQueryParams());
                            salesGoodsStatisModel.productTypeModels = typeModels;
                        } else {
                            List<ProductTypeModel> typeModels = SqliteProductManager.getInstance().findProductTypes();
                            salesGoodsStatisModel.productTypeModels = typeModels;
                        }

                        if (salesGoodsStatisModel.specDataList != null && salesGoodsStatisModel.specDataList.size() > 0) {
                            for (SalesGoodsSpacModel salesGoodsSpacModel : salesGoodsStatisModel.specDataList) {
                                // goodsId must be numeric text; anything else throws and fails the
                                // whole response.
                                List<ProductTypeModel> productTypeModels = SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(salesGoodsSpacModel.goodsId));
                                String groupStr = "";
                                // Type names are joined with "/" and no trailing slash. Example:
                                // types A and B give "A/B"; a product with no types gives "".
                                if (NullCheck.listNotEmpty(productTypeModels)) {
                                    int temI = productTypeModels.size();
                                    for (int i = 0; i < temI; i++) {
                                        if (i < temI - 1) {
                                            groupStr += productTypeModels.get(i).getTypeName() + "/";
                                        } else {
                                            groupStr += productTypeModels.get(i).getTypeName();
                                        }
                                    }
                                }
                                salesGoodsSpacModel.groupDescList = groupStr;
                                salesGoodsSpacModel.productTypeModels = productTypeModels;
                            }
                        }
                        httpStatus.obj = salesGoodsStatisModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" logout 异常错误    " + e.getMessage());
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    @Override
    public void takeStock(boolean strap, String memo, ChangeProductCountParams changeProductCountParams, OnDataListener onDataListener) {
        // The action checked depends on the type: scrap needs ProductAcrap and a stock count needs
        // UpdateProductCount.
        ActivityManager.getInstance().verifyMenuAction(strap ? VerifyAction.ProductAcrap : VerifyAction.UpdateProductCount, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean allowed, String msg, VerifyMenuModel verifyMenuModel) {
                if (allowed) {
                    takeStockNoVerify(strap, memo, changeProductCountParams, onDataListener);
                } else {
                    // When the check is refused the listener gets code "-2" with the refusal
                    // message; this path does not check for a null listener.
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    /**
     * Sends the request without the permission check, for callers that have already been allowed.
     */
    public void takeStockNoVerify(boolean strap, String memo, ChangeProductCountParams changeProductCountParams, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, changeProductCountParams);


        HttpUtils.asyncWithUri(strap ? HttpUri.PRODUCT_SCRAP : HttpUri.TAKE_STOCK, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Local counts follow the server only when checkState is "12" or "02"; any other
                // state leaves local data as it is.
                if (httpStatus.success && ("12".equals(changeProductCountParams.checkState) || "02".equals(changeProductCountParams.checkState))) {
                    List<Long> goodsIds = new ArrayList<>();
                    List<Double> goodsCounts = new ArrayList<>();
                    for (ChangeProductCountParams.CountProduct countProduct : changeProductCountParams.detailList) {
                        goodsIds.add(countProduct.goodsId);
                        // Scrap quantities are negated and added to the current stock, while a
                        // stock count replaces the stored value with the counted number.
                        goodsCounts.add(strap ? -countProduct.incomeCount : countProduct.incomeCount);
                    }
                    if (strap) {
                        //报损减
                        SqliteProductManager.getInstance().addProductCount(goodsIds, goodsCounts);
                    } else {
                        SqliteProductManager.getInstance().updateProductCount(goodsIds, goodsCounts);
                    }
                    // Sent after the local database is updated, so listeners read the new counts.
                    EventBus.getDefault().post(new ProductCountMessage(goodsIds, goodsCounts));
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 售罄
     */
    public void sellOutProduct(List<Long> goodsIdList, String sellOutState, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Sends the state for all listed goods at once, with no dialog and no local database
        // update.
        httpParams.put("goodsIdList", goodsIdList);
        httpParams.put("sellOutState", sellOutState);
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 商品估清
     */
    public void sellOutProduct(ProductModel productModel, String sellOutState, double saleCopiesLimit, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", Arrays.asList(productModel.getGoodsId()));

        if (sellOutState != null) {
            httpParams.put("sellOutState", sellOutState);
        }
        // A limit of 0 means no change and is not sent. A positive limit sets sellOutState to "1"
        // and -1 sets it to "0", overriding the value passed in.
        if (saleCopiesLimit != 0) {
            httpParams.put("saleCopiesLimit", saleCopiesLimit);
            if (saleCopiesLimit > 0) {
                httpParams.put("sellOutState", "1");
            }
            if (saleCopiesLimit == -1) {
                httpParams.put("sellOutState", "0");
            }

        }
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The local product is updated whatever the server answers; local errors are only
                // printed and the listener is still called.
                try {
                    if (saleCopiesLimit != 0) {
                        // Only the values passed in are written back to the model; a sellOutState
                        // forced above by the limit is not copied to it.
                        productModel.setSaleCopiesLimit(saleCopiesLimit);
                    }
                    if (sellOutState != null) {
                        productModel.setIsSellOut(sellOutState);
                    }
                    SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * 批量售罄或取消售罄
     */
    public void batchSellOutOrCancelProduct(List<Long> goodsIdList, List<Long> sellGoodsIdList, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        // The server receives two separate lists, goodsIdList and sellGoodsIdList; nothing local
        // is changed here.
        httpParams.put("sellGoodsIdList", sellGoodsIdList);
        HttpUtils.asyncWithUri(HttpUri.BATCH_SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 商品出入库
     */
    public void prouctStock(StockProductParams stockProductParams, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, stockProductParams);
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_STOCK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The local count changes only when the server accepts and no manual confirmation
                // is pending; otherwise only the listener is told.
                if (httpStatus.success && stockProductParams.isManualConfirm.equals("0")) {//无需手工确认时才同步到本地
                    boolean isStockIntoCome = stockProductParams.orderType.equals("01");//入货订单
                    List<Long> goodsIds = new ArrayList<>();
                    List<Double> goodsCounts = new ArrayList<>();
                    for (StockProductParams.StockProduct stockProduct : stockProductParams.detailList) {
                        // Each detail line can touch two goods: goodsId with incomeCount when it
                        // differs from tmpGoodsId, and tmpGoodsId with tmpGoodsCount in every
                        // case.
                        if (stockProduct.tmpGoodsId != stockProduct.goodsId) {
                            goodsIds.add(stockProduct.goodsId);
                            double countOne = stockProduct.incomeCount;
                            // Only order type "01" adds stock; every other type subtracts.
                            // Example: incomeCount 3 on a non-"01" order records -3.
                            if (!isStockIntoCome) {
                                countOne = -countOne;
                            }
                            goodsCounts.add(countOne);
                        }
                        goodsIds.add(stockProduct.tmpGoodsId);
                        double countTwo = stockProduct.tmpGoodsCount;
                        if (!isStockIntoCome) {
                            countTwo = -countTwo;
                        }
                        goodsCounts.add(countTwo);
                    }
                    // goodsIds and goodsCounts are filled in step, so index i in one list matches
                    // index i in the other.
                    SqliteProductManager.getInstance().addProductCount(goodsIds, goodsCounts);
                    EventBus.getDefault().post(new ProductCountMessage(goodsIds, goodsCounts));
                }
                // Unlike the other calls here, there is no null check on the listener, so callers
                // must pass one.
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 带照片上传的
     */
    public void prouctStock(StockProductParams stockProductParams, List<HttpFile> httpFiles, OnDataListener onDataListener) {
        // With no files this is the plain stock request, with paidPic left as it was.
        if (httpFiles == null || httpFiles.isEmpty()) {
            prouctStock(stockProductParams, onDataListener);
        } else {
            // Released once per file, success or failure, so the wait below can end early only
            // when every upload has answered; it is never re-armed.
            CountDownLatch countDownLatch = new CountDownLatch(httpFiles.size());
            // One-element array so the anonymous callback can increment the failure count; it is
            // only read after the latch wait.
            int[] fails = {0};
            StringBuilder pics = new StringBuilder();
            // The latch wait blocks, so uploads and the follow-up stock request run on a separate
            // thread rather than the caller's.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < httpFiles.size(); i++) {
                            HttpFile httpFile = httpFiles.get(i);
                            uploadFile(Arrays.asList(httpFile), new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus httpStatus) {
                                    if (httpStatus.success) {
                                        String url = (String) httpStatus.obj;
                                        // Upload URLs are kept as one comma-separated string; a
                                        // URL already present is skipped but still counts down the
                                        // latch, so duplicates never stall the wait.
                                        if (!TextUtils.isEmpty(pics.toString())) {
                                            if (pics.toString().contains(url)) {
                                                countDownLatch.countDown();
                                                return;
                                            }
                                            pics.append(",");
                                        }
                                        pics.append(url);

                                    } else {
                                        fails[0]++;
                                    }
                                    countDownLatch.countDown();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        countDownLatch.notify();
                    }
                    try {
                        // Waits at most one minute; on timeout the stock request still goes out
                        // with whatever URLs have arrived so far.
                        countDownLatch.await(1, TimeUnit.MINUTES);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        if (fails[0] != 0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.dialog_have_str) + fails[0] + I18nUtils.getString(R.string.zhang_tu_pian_shang_chuan_shi_bai_ii));
                        }
                        // Example: two successful uploads returning a and b give paidPic "a,b"; if
                        // every upload fails, paidPic is set to the empty string.
                        stockProductParams.paidPic = pics.toString();
                        prouctStock(stockProductParams, onDataListener);
                    }
                }
            }).start();
        }
    }


    public void makeProuct(MakeProductParams makeProductParams, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), makeProductParams);
        HttpUtils.asyncWithUri(HttpUri.MAKE_PRODUCT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(status);
            }
        });
    }

    @Override
    public void getGoodsPurchaseList(PageParams pageParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), pageParams);
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PURCHASE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    // Page index 1 or lower is a fresh query, so the shared order-number list is
                    // reset; later pages append to it.
                    if (pageParams.pageIndex <= 1) {
                        stockOrderList.clear();
                    }
                    List<LogisticsManageOrderModel> list = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        LogisticsManageOrderModel orderModel;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            orderModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), LogisticsManageOrderModel.class);
                            list.add(orderModel);
                            // Only orders with state "02" or "15", or that pass either shift
                            // check, are recorded; Long.valueOf throws on a non-numeric orderNo,
                            // which the catch below absorbs and which stops the rest of the page.
                            if ("02".equals(orderModel.orderState)
                                    || orderModel.isSelfShopCheckShift()
                                    || orderModel.isTransShopCheckShift()
                                    || "15".equals(orderModel.orderState)) {
                                stockOrderList.add(Long.valueOf(orderModel.orderNo));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // status.obj becomes the list even when parsing fails partway, so callers may
                    // get a partial or empty list with success still true.
                    status.obj = list;
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void dealGoodsPurchase(final DealGoodsPurchaseParams params, double curCount, boolean isModify, final OnDataListener onDataListener) {
        if (isModify) {
            // Modifying a count needs a menu verification first; on refusal the listener gets code
            // "-2" with the verify message and no request is sent.
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockUpdateCountConfirm, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean verifyStatus, String msg, VerifyMenuModel verifyMenuModel) {
                    if (verifyStatus) {
                        // curCount is passed along but the request is built from params alone.
                        dealGoodsPurchaseNoVerify(params, curCount, onDataListener);
                    } else {
                        onDataListener.callBack(new HttpStatus<Object>("-2", msg));
                    }
                }
            });
        } else {
            dealGoodsPurchaseNoVerify(params, curCount, onDataListener);
        }
    }

    public void dealGoodsPurchaseNoVerify(final DealGoodsPurchaseParams params, double curCount, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);
        HttpUtils.asyncWithUri(HttpUri.DEAL_GOODS_PURCHASE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(status);
            }
        });
    }

    @Override
    public void getManufacturerList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_MANUFACTURER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // No dialog is shown on start here, so this dismiss only closes one opened
                // elsewhere.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        List<ManufacturerModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ManufacturerModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ManufacturerModel.class);
                            // Manufacturers are keyed by name and valued by id so the list can
                            // feed key/value pickers.
                            model.setKeyAndValue(model.mftName, model.id);
                            list.add(model);
                        }
                        status.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void getRepositoryGoodsList(long transShopId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("transShopId", transShopId);
        HttpUtils.asyncWithUri(HttpUri.GET_REPOSITORY_GOODS_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        BookModel bookModel = new BookModel();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SimpleGoodInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), SimpleGoodInfoModel.class);
                            ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
                            // Goods missing from the local product table or marked temporary are
                            // skipped, so the result can hold fewer entries than the response.
                            if (productModel != null && !productModel.isTempGood()) {
                                productModel.setTmpStockCount(model.getTransGoodsCount());
                                bookModel.map.put(productModel.getGoodsId(), model.getTransGoodsCount());
                                // The over-order flag ends up as the value of the last accepted
                                // item, not a combination of all items.
                                bookModel.isOverOrdering = model.isOverOrder();
                            }
                        }
                        status.obj = bookModel;
                        // The listener is only called on success with valid JSON; on a failed
                        // request or parse error it is never called.
                        if (onDataListener != null)
                            onDataListener.callBack(status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getShopList(boolean showAllShop, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // showAllShop and shopType are exclusive: either every shop or only shops of type "03" are
        // requested.
        if (showAllShop) {
            httpParams.put("showAllShop", true);
        } else {
            httpParams.put("shopType", "03");
        }
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_LIST, httpParams, new HttpCallback() {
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
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        List<ShopInfoModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel userModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            userModel.setKeyAndValue(userModel.getShopName(), userModel.getShopId());
                            list.add(userModel);
                        }
                        status.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void queryCustomerInfosNoOrder(PageParams pageParams, String phone, String openId, OnDataListener onDataListener) {
        // An order number of -1 selects the by-phone member query with no order coupons, and a
        // missing page is replaced by a default one.
        queryCustomerInfos(null == pageParams ? new PageParams() : pageParams, -1, phone, openId, onDataListener);
    }

    public void queryCustomerInfos(long orderNo, final String phone, String openId, OnDataListener onDataListener) {
        queryCustomerInfos(null, orderNo, phone, openId, null, onDataListener);
    }

    public void queryCustomerInfos(long orderNo, String phone, String openId, String phoneQryType, OnDataListener onDataListener) {
        queryCustomerInfos(null, orderNo, phone, openId, phoneQryType, onDataListener);
    }

    public void queryCustomerInfos(PageParams pageParams, long orderNo, final String phone, String openId, OnDataListener onDataListener) {
        queryCustomerInfos(pageParams, orderNo, phone, openId, null, onDataListener);
    }

    /**
     * @param orderNo -1: query members by phone without order coupons
     */
    public void queryCustomerInfos(PageParams pageParams, final long orderNo, final String phone, String openId, String phoneQryType, final OnDataListener onDataListener) {
        HttpUri uri;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // An openId takes priority; the phone is sent only when openId is empty, and is placed
        // among the signed parameters.
        if (!TextUtils.isEmpty(openId)) {
            httpParams.put("openId", openId);
        } else {
            httpParams.putSignParam("phone", phone);
            // The query type is skipped for phone values that StringHelp.isYfkCode accepts.
            if (!StringHelp.isYfkCode(phone) && !TextUtils.isEmpty(phoneQryType)) {
                httpParams.put("qryUserType", phoneQryType);
            }

        }
        // Paging is only sent for the phone query; any other order number asks for coupons merged
        // for that order instead.
        if (orderNo == -1) {
            uri = HttpUri.QUERY_CUSTOMER_BY_PHONE;
            if (null != pageParams) {
                httpParams.put("pageSize", pageParams.pageSize);
                httpParams.put("pageNum", pageParams.pageIndex);
            }
        } else {
            uri = HttpUri.QUERY_CUSTOMER_COUPON_BY_PHONE;
            httpParams.put("mergeCouponFlag", "1");
            httpParams.put("orderNo", orderNo + "");
        }
        httpParams.put("morePhoneVer", "1");
        httpParams.put("ver", "3");
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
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
                        List<MemberInfoModel> list = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                        status.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != onDataListener)
                    onDataListener.callBack(status);
            }
        });
    }

    public void getGoodsBatchList(long goodsId, OnDataListener onDataListener) {
        ArrayList<Long> goodsIdList = new ArrayList<>();
        goodsIdList.add(goodsId);
        getGoodsBatchList(goodsIdList, onDataListener);
    }

    public void getGoodsBatchList(final ArrayList<Long> goodsIdList, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.GET_GOODS_BATCH_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // Maps goods id to its batch list; a duplicate goods id in the response keeps
                    // the last list.
                    Map map = new HashMap<>();
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // opt(i).toString() throws NullPointerException on an out-of-range
                            // slot; this catch only handles JSONException.
                            BatchModel batchModel = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), BatchModel.class);
                            map.put(batchModel.getGoodsId(), batchModel.getList());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    status.obj = map;
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void queryShopListInfos(QueryShopProductParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        List<ShopInfoModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel userModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            userModel.setKeyAndValue(userModel.getShopName(), userModel.getShopId());
                            list.add(userModel);
                        }
                        status.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Same flow as getShopList, but no dialog is shown on start.
                OnDataListener onDataListener1 = onDataListener;
                if (onDataListener1 != null)
                    onDataListener1.callBack(status);
            }
        });
    }

    public void syncShopInfo(boolean syncOtherAll, final OnDataListener onDataListener) {
        // Equivalent to a full sync: both shopFirstConfig and simpleSyncShop are fixed, and only
        // syncOtherAll varies.
        syncShopInfo(true, false, syncOtherAll, onDataListener);
    }

    public void syncShopInfo(boolean simpleSyncShop, boolean syncOtherAll, final OnDataListener onDataListener) {
        syncShopInfo(true, simpleSyncShop, syncOtherAll, onDataListener);
    }

    /**
     * Synchronized only covers building and sending the request; the callbacks run later, so two
     * syncs can still overlap in their responses.
     */
    public synchronized void syncShopInfo(boolean shopFirstConfig, final boolean simpleSyncShop, final boolean syncOtherAll, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        List<String> configList = new ArrayList<>();
        configList.add("showNewCoupon");
        httpParams.put("queryMarkList", configList);
        if (LMAppConfig.isYeahPayDevice) {
            httpParams.put("payLink", "01");
        }
        HttpUtils.asyncWithUri(HttpUri.SHOP_SYNC_DATA, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                ShopDataModel shopModel;
                String shopJson = "";
                // on failure fall back to the cached shop data
                if (status.success) {
                    // A success response overwrites the cached shop data, and that cache is only
                    // read back here when a later sync fails.
                    shopJson = status.obj.toString();
                    if (shopJson != null) {
                        FyStorage.INSTANCE.saveCache("cache_shop_data", shopJson);
                    }
                } else {
                    shopJson = (String) FyStorage.INSTANCE.getCache("cache_shop_data");
                }

                if (!TextUtils.isEmpty(shopJson)) {
                    // From here on the model can come from either the fresh response or the cache,
                    // so every later check must go by status.success and not assume fresh data.
                    shopModel = ObjectJsonMapper.parseJsonObject(shopJson, ShopDataModel.class);
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (null != userModel) {
                        if (!status.success) {
                            // On failure, if the cached shop matches the logged-in shop, the
                            // "shopJson" value is blanked and the method returns before
                            // status.success is set, so onResponse takes the failure branch.
                            if (TextUtils.equals(shopModel.getShopId(), userModel.getShopId())) {
                                MmkvUtil.put("shopJson", "");
                                return;
                            }
                        }
                        userModel.setShopDataModel(shopModel);
                        if (LMAppConfig.isYeahPayDevice) {
                            OrderPayManager.updateYeahPayParams();
                            ThirdOrderPayManager.getInstance().updatePayConfig();
                        }
                        LoginCtrl.getInstance().saveUserInfo();
                        // These global flags are rebuilt from the user model on every sync;
                        // country codes other than "ID" and "VN" leave both flags false.
                        SettingConst.isCountryID = "ID".equals(userModel.getCountry());
                        SettingConst.isCountryVN = "VN".equals(userModel.getCountry());
                        SettingConst.isNewGasBusi = userModel.isBusiNewGas();
                        SettingConst.isGasBusi = userModel.isBusiGas();
                        SettingConst.isBarBusi = userModel.isBarBusi();
                        SettingConst.isHeavyBusi = userModel.isHeavyBusi();
                        if (userModel.isBusiNewGas()) {
                            DataManager.this.loadGasTermList(null);
                        }
                        PrintManager.getInstance().loadTicketQrcode();
                        DownloadManager.getInstance().addDownloadBean(userModel.getReceiptLogo(), ProductConst.ShopPicType.logo.getTag(), FileUtils.shopPicParent);
                        // Called through getInstance() and not DataManager.this, unlike the calls
                        // around it; this only matters if the two can be different instances.
                        DataManager.getInstance().productCustomProcticeInfos();
                    }
                    if (LoginCtrl.getInstance().isLogin()) {
                        // Payment types are cleared before reloading so stale entries from the
                        // previous shop data do not survive; this runs only while logged in.
                        DataManager.this.clearPayTypes();
                        DataManager.this.getPayTypeList();
                    }
                    // Forcing success means a failed request whose cached shop differs from the
                    // user's shop (or with no user logged in) still reaches the full reload chain
                    // in onResponse.
                    status.success = true;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // A simple sync reports straight back; a full sync hands the listener to
                    // loadProductUnitList instead of calling it here.
                    if (simpleSyncShop) {
                        if (onDataListener != null)
                            onDataListener.callBack(status);
                    } else {
                        SqliteProductManager.getInstance().refreshSpecData();
                        DataManager.this.getGoodsExpireList(false, null);
                        DataManager.this.getGoodsPromotionList(false, null);
                        // This is the only reload in the chain that gets the caller's listener, so
                        // the caller hears back when product units finish, not when the other
                        // loads do.
                        DataManager.this.loadProductUnitList(true, syncOtherAll, onDataListener);
                        DataManager.this.loadNetPrintAndPdTypes(null);
                        DataManager.this.queryPrintTemplate(false, null, null);
                        DataManager.this.shopCashierList(false, null);
                        DataManager.this.shopMechanicList(false, "01", null);
                        DataManager.this.loadSystemConfig(SettingSharedPrefenceUtil.getInstance(AppGlobals.INSTANCE.get()).getVersionId(), null);
                        DataManager.this.loadFormulaList(null);
                    }
                } else {
                    // On failure the open-time and eat-in fields are cleared and saved, so stale
                    // hours are not kept after a sync that could not confirm them.
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (userModel != null) {
                        userModel.setEatInOpenTime("");
                        userModel.setTakeOutOpenTime("");
                        userModel.setEatInDays("");
                        LoginCtrl.getInstance().setUserModel(userModel);
                        LoginCtrl.getInstance().saveUserInfo();
                    }
                    if (onDataListener != null)
                        onDataListener.callBack(status);
                }

                // This event is posted on every response, success or failure, after the listener
                // or reload chain has been started.
                EventBus.getDefault().post(new BaseMessage(MessageType.SYNC_SHOP_DATA));
            }
        });
    }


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
                            EventBusHelp.post(new BaseMessage(MessageType.TQ_CONFIG_REFRESH));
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

    /**
     * Gets an Aliyun verification code, then requests the login SMS code with it. A failed
     * verification shows a toast and returns without calling the listener.
     */
    private void loginGetAuthCodeAliyunVerity(final boolean isRetry, final HttpParams httpParams, final OnDataListener listener) {
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean success, String errorMsg) {
                if (!success) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(errorMsg);
                    return;
                }

                ActivityManager.getInstance().showDialog();
                // The Aliyun callback reuses its errorMsg argument to pass the verification code
                // when success is true. The same HttpParams object is changed on every retry, so
                // each resend carries only the newest code.
                httpParams.setAliyunVerityCode(errorMsg);

                HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_SMS_CODE, httpParams, new HttpCallback() {

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        if (httpStatus.success) {
                            try {
                                JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                                // On success, obj is replaced with the bizId string, or "" when
                                // the reply has no bizId. If parsing throws, obj keeps the raw
                                // response and the listener still gets a success status.
                                httpStatus.obj = jsonObject.has("bizId") ? jsonObject.optString("bizId") : "";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On "100165" the request is sent again through a fresh Aliyun
                            // verification, and the listener is not called for this response. The
                            // loop can repeat with no bound because isRetry is never read.
                            if ("100165".equals(httpStatus.code)) {
                                loginGetAuthCodeAliyunVerity(true, httpParams, listener);
                                return;
                            }
                            // On "100166" the verification page is refreshed, but the failed
                            // status still goes on to the listener below.
                            if ("100166".equals(httpStatus.code)) {
                                AliyunVerityCodeManager.getInstance().refreshPage();
                            }
                        }

                        if (listener != null) {
                            listener.callBack(httpStatus);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void updateProductPrice(AddProductData product, final OnDataListener onDataListener) {
        JSONObject jsonArray = null;
        try {
            String json = ObjectJsonMapper.toJson(product);
            jsonArray = new JSONObject(json);
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            // Serialisation failure is reported straight to the listener, and this call throws if
            // onDataListener is null.
            onDataListener.callBack(new HttpStatus<Boolean>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)));

            return;
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsInfoData", jsonArray);

        HttpUtils.asyncWithUri(HttpUri.EDIT_PRODUCT_PRICE, httpParams, new HttpCallback() {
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


    @Override
    public void batchProductTypesSort(List<ProductTypeSortModel> productList, final OnDataListener onDataListener) {


        HttpParams httpParams = HttpUtils.getHttpParams();

        JSONArray jsonArray = null;
        try {
            String json = ObjectJsonMapper.toJson(productList);
            jsonArray = new JSONArray(json);
        } catch (Exception e) {
            XLog.e("batchProductTypesSort 处理失败", e);
            // Same local-failure path as above, code "-1", with no request sent.
            onDataListener.callBack(new HttpStatus<Boolean>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)));

            return;
        }

        httpParams.put("goodsTypeDataList", jsonArray);

        HttpUtils.asyncWithUri(HttpUri.UPDATE_PRODUCT_TYPE_SORT, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);


                // On success, the returned type list replaces the local copies, and obj becomes a
                // list of models, each keeping its raw JSON. If parsing fails partway, obj holds
                // only the models parsed so far and the SQLite save is skipped.
                if (httpStatus.success) {

                    List<ProductTypeModel> productTypeModelList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.opt(i).toString();
                            ProductTypeModel productTypeModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                            productTypeModel.setJson(json);
                            productTypeModelList.add(productTypeModel);
                        }

                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(productTypeModelList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    httpStatus.obj = productTypeModelList;
                }

            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // There is no onHttpStart override here, so this dismissal closes a dialog this
                // method did not open.
                ActivityManager.getInstance().dismissDialog();

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void querySpProductInfo(long goodsId, final OnDataListener<AddProductData> onDataListener) {
        HttpParams httpParams = HttpUtils.getSPHttpParams();

        httpParams.put("goodsId", goodsId);

        HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_QUERY_GOODS_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        AddProductData addProductData = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), AddProductData.class);
                        httpStatus.obj = addProductData;
                    } catch (Exception e) {
                        XLog.e("selectSpProduct 处理失败", e);
                        // A parse failure turns the status into a failure with a localised
                        // message, so the listener never gets raw JSON on success.
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.shang_pin_shu_ju_chu_li_shi_bai);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    @Override
    public void queryShopCashierMenuList(final OnDataListener<List<FuncMenuModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getSPHttpParams();

        // The single value "03" is sent as menuTypeList.
        httpParams.put("menuTypeList", "03");

        HttpUtils.asyncWithUriForSP(HttpUri.SHOP_CASHIER_MENU_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        // A cast, not a parse: this step requires obj to already be a JSONObject.
                        // Any other type, or a missing "menus" array, marks the status as failed.
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        List<FuncMenuModel> addProductData = ObjectJsonMapper.parseJsonList(jsonObject.getJSONArray("menus").toString(), new TypeToken<List<FuncMenuModel>>() {
                        });
                        httpStatus.obj = addProductData;
                    } catch (Exception e) {
                        XLog.e("selectSpProduct 处理失败", e);
                        httpStatus.success = false;
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 保存添加商品信息
     *
     * @param isEdit
     * @param addProductData
     * @param onDataListener
     */
    public void saveProductInfo(boolean isEdit, AddProductData addProductData, final OnDataListener onDataListener) {
        JSONObject jsonArray = null;
        try {

            String json = ObjectJsonMapper.toJson(addProductData);
            jsonArray = new JSONObject(json);

            //提交前去掉各规格明细的售罄标记
            JSONArray cashierPracticeInfoList = jsonArray.getJSONObject("cashierInfo").getJSONArray("practiceSpecInfoList");
            for (int i = 0; i < cashierPracticeInfoList.length(); i++) {
               JSONArray cashierPracticeInfo = cashierPracticeInfoList.getJSONObject(i).getJSONArray("detailList");
                for (int j = 0; j < cashierPracticeInfo.length(); j++) {
                 cashierPracticeInfo.getJSONObject(j).remove("isSellOut");
                }
            }


            JSONArray cashierSpecInfoList = jsonArray.getJSONObject("cashierInfo").getJSONArray("specInfoList");
            for (int i = 0; i < cashierSpecInfoList.length(); i++) {
                JSONArray cashierSpecInfo = cashierSpecInfoList.getJSONObject(i).getJSONArray("detailList");
                for (int j = 0; j < cashierSpecInfo.length(); j++) {
                    cashierSpecInfo.getJSONObject(j).remove("isSellOut");
                }
            }

            JSONArray goodsPracticeInfoList = jsonArray.getJSONObject("goodsInfo").getJSONArray("practiceSpecInfoList");
            for (int i = 0; i < goodsPracticeInfoList.length(); i++) {
                JSONArray goodsPracticeInfoArr = goodsPracticeInfoList.getJSONObject(i).getJSONArray("detailList");
                for (int j = 0; j < goodsPracticeInfoArr.length(); j++) {
                    goodsPracticeInfoArr.getJSONObject(j).remove("isSellOut");
                }
            }


            JSONArray goodsInfoList = jsonArray.getJSONObject("goodsInfo").getJSONArray("specInfoList");
            for (int i = 0; i < goodsInfoList.length(); i++) {
                JSONArray goodsInfo = goodsInfoList.getJSONObject(i).getJSONArray("detailList");
                for (int j = 0; j < goodsInfo.length(); j++) {
                    goodsInfo.getJSONObject(j).remove("isSellOut");
                }
            }
            // For this merchant flag, the sync and cover options are removed from the payload
            // entirely rather than sent. The null check here does not protect the getUserModel
            // call on the next statement.
            if (LoginCtrl.getInstance().getUserModel()!=null && LoginCtrl.getInstance().getUserModel().is31WhiteMchntFlag()){
                jsonArray.remove("isSyncShop");
                jsonArray.remove("isCoverCostPrice");
                jsonArray.remove("isCoverDefGoods");
                jsonArray.remove("isCoverGoodsCnt");
                jsonArray.remove("isCoverSalePrice");
                jsonArray.remove("isCoverSn");
            }
            // Throws a NullPointerException, caught below, when there is no user model or
            // getIsOpenBatch returns null.
            if (LoginCtrl.getInstance().getUserModel().getIsOpenBatch().equals("0")) {
                jsonArray.remove("isOpenBatch");
            }
            XLog.i("  AddProductData  参数 : " + addProductData.toString());
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            // Local failures are reported to the listener directly, with code "-1", and no request
            // is sent. This line requires onDataListener to be non-null, unlike the response path.
            onDataListener.callBack(new HttpStatus<Boolean>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)));
            return;
        }

        HttpParams httpParams = HttpUtils.getSPHttpParams();
        // isShopView is "1" whenever a shopId is set in the app config, and "0" otherwise.
        if (!TextUtils.isEmpty(LMAppConfig.shopId)) {
            httpParams.put("isShopView", "1");
        } else {
            httpParams.put("isShopView", "0");
        }

        httpParams.put("data", jsonArray);

        // isEdit only chooses between the update and create endpoints; the payload is the same for
        // both.
        HttpUtils.asyncWithUriForSP(isEdit ? HttpUri.SP_PRODUCT_UPDATE_GOODS : HttpUri.SP_PRODUCT_CREATE_GOODS, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                // Runs in onParseRspData whatever the response's success flag. The local
                // type-to-product binding is updated from the submitted data, not from the server
                // reply.
                if (addProductData != null && addProductData.getCashierInfo() != null) {
                    SqliteProductManager.getInstance().updateBindProductTypeProductId(addProductData.getGoodsId(), addProductData.getCashierInfo().getTypeIdArr());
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

    @Override
    public void productSeachBarcode(String barcode, final OnDataListener<List<SearchBarcodeProductModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("barcode", barcode);

        HttpUtils.asyncWithUri(HttpUri.PRODUCT_QUERY_BARCODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The listener always gets a list, with zero entries when the request or the parse
                // fails and one entry otherwise. obj is replaced even on failure.
                List<SearchBarcodeProductModel> productModelList = new ArrayList<>(1);

                if (httpStatus.success) {
                    try {
                        SearchBarcodeProductModel product = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SearchBarcodeProductModel.class);
                        productModelList.add(product);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                httpStatus.obj = productModelList;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void addGoodsType(String goodsTypeName, OnDataListener onDataListener) {
        // This overload uses goodsType "0" with no parent. The five-argument version below adds
        // twoType "00".
        addGoodsType(goodsTypeName, "0", null, onDataListener);
    }

    public void addGoodsType(String goodsTypeName, String goodsType, Long pid, String twoType, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        AddTypeParams addTypeParams = new AddTypeParams(twoType, goodsType, goodsTypeName);
        // A null pid, or one of 0 or less, is left out, so the type is created without a parent.
        if (pid != null && pid > 0) {
            addTypeParams.pid = pid;
        }
        Gson gson = new Gson();
        // The JSON is round-tripped through a Map, so the params hold a plain map rather than the
        // params object.
        httpParams.put("goodsTypeData", gson.fromJson(ObjectJsonMapper.toJson(addTypeParams), Map.class));

        HttpUtils.asyncWithUri(HttpUri.ADD_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                if (httpStatus.success) {

                    List<ProductTypeModel> productTypeModelList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.opt(i).toString();
                            ProductTypeModel productTypeModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                            productTypeModel.setJson(json);
                            productTypeModelList.add(productTypeModel);
                        }

                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(productTypeModelList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    httpStatus.obj = productTypeModelList;
                }else {
                    // Failures are passed to the shared HTTP error handler here, and the listener
                    // still receives the status afterwards.
                    ActivityManager.getInstance().handleHttpError(httpStatus);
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

    public void addGoodsType(String goodsTypeName, String goodsType, Long pid, final OnDataListener onDataListener) {
        addGoodsType(goodsTypeName, goodsType, pid, "00", onDataListener);
    }

    /**
     * 查看补充信息内容
     */
    public void isShouldCompleteInfo(final String mobile, final OnDataListener listener) {
        HttpParams registerHttpParams = HttpUtils.getRegisterHttpParams();
        // With an empty mobile this returns without calling the listener.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        registerHttpParams.put("mobile", mobile.toString());
        if (TextUtils.isEmpty(LMAppConfig.mchntCd)) {
            // Fills in the missing merchant code from the logged-in user. This throws if there is
            // no user model.
            LMAppConfig.mchntCd = LoginCtrl.getInstance().getUserModel().getMchntCd();
        }
        registerHttpParams.put("mchntCd", LMAppConfig.mchntCd);
        HttpUtils.asyncAppStore(HttpUri.isShouldCompleteInfo, registerHttpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ShouldCompleteInfo bea = null;
                // The cached value is cleared before every check, so a failed request leaves it
                // null rather than stale.
                CustomApplicaiton.shouldCompleteInfo = null;
                if (httpStatus.success) {
                    bea = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShouldCompleteInfo.class);
                    if (bea != null) {
                        CustomApplicaiton.shouldCompleteInfo = bea;
                    }
                }
                httpStatus.obj = bea;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 更新商户的邀请人
     */
    public void changeInViteOperate(final String userId, final OnDataListener listener) {
        HttpParams registerHttpParams = HttpUtils.getRegisterHttpParams();
        registerHttpParams.put("userId", userId);
        registerHttpParams.put("mchntCd", LMAppConfig.mchntCd);
        HttpUtils.asyncAppStore(HttpUri.CHANG_INVITE_OPERATE, registerHttpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取邀请码
     *
     * @param mobile
     * @param contactName
     * @param shopName
     * @param address
     * @param listener
     */
    public void getInviteCode(final String mobile, final String contactName, final String shopName, final String address, final OnDataListener listener) {

        HttpParams registerHttpParams = HttpUtils.getRegisterHttpParams();

        registerHttpParams.put("mobile", mobile);
        registerHttpParams.put("contactName", contactName);
        registerHttpParams.put("shopName", shopName);
        registerHttpParams.put("address", address);

        getInviteCodeAliyunVerity(false,registerHttpParams,listener);
    }

    /**
     * Same verify-then-send flow as the login SMS request, but for the invite code endpoint. A
     * failed verification toasts and never calls the listener.
     */
    private void getInviteCodeAliyunVerity(final boolean isRetry, final HttpParams registerHttpParams, final OnDataListener listener){
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean success, String errorMsg) {
                if (!success){
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(errorMsg);
                    return;
                }

                ActivityManager.getInstance().showDialog();
                registerHttpParams.setAliyunVerityCode(errorMsg);

                HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_INIVITE_CODE, registerHttpParams, new HttpCallback() {

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        // Here the retry codes are checked before success, unlike the login and
                        // register flows. A "100165" reply therefore restarts verification and
                        // suppresses the callback whatever the success flag is.
                        if ("100165".equals(httpStatus.code)) {
                            getInviteCodeAliyunVerity(true,registerHttpParams,listener);
                            return;
                        }
                        if ("100166".equals(httpStatus.code)){
                            AliyunVerityCodeManager.getInstance().refreshPage();
                        }

                        if (listener != null) {
                            listener.callBack(httpStatus);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void registerShop(RegisterParams registerParams, final OnDataListener listener) {
        HttpParams registerHttpParams = HttpUtils.getRegisterHttpParams();


        // Mobile takes precedence, and email is sent only when mobile is empty. The optional
        // fields fcInsCd and country are omitted when empty.
        if (!TextUtils.isEmpty(registerParams.mobile)) {
            registerHttpParams.put("mobile", registerParams.mobile);
        } else {
            registerHttpParams.put("email", registerParams.email);
        }

        registerHttpParams.put("bizId", registerParams.bizId);
        registerHttpParams.put("authCode", registerParams.authCode);
        registerHttpParams.put("mchntName", registerParams.mchntName);
        registerHttpParams.put("inviteCode", registerParams.inviteCode);
        registerHttpParams.put("userName", registerParams.userName);//联系人
        registerHttpParams.put("userId", registerParams.userId);
        registerHttpParams.put("busiModel", registerParams.busiModel);
        if (!TextUtils.isEmpty(registerParams.fcInsCd)) {
            registerHttpParams.put("fcInsCd", registerParams.fcInsCd);
        }
        if (!TextUtils.isEmpty(registerParams.country)) {
            registerHttpParams.put("country", registerParams.country);
        }

        registerShopAliyunVerity(false,registerHttpParams,listener);
    }


    /**
     * Verify-then-send flow for shop registration. On success, obj becomes the parsed
     * RegisterModel; any other outcome that reaches the listener carries a null obj.
     */
    private void registerShopAliyunVerity(final boolean isRetry, final HttpParams registerHttpParams, final OnDataListener listener){
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean success, String errorMsg) {
                if (!success){
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(errorMsg);
                    return;
                }

                ActivityManager.getInstance().showDialog();
                registerHttpParams.setAliyunVerityCode(errorMsg);

                HttpUtils.asyncAppStore(HttpUri.REGISITER, registerHttpParams, new HttpCallback() {


                    @Override
                    public void onParseRspData(HttpStatus httpStatus) {
                        super.onParseRspData(httpStatus);
                        try {
                            // Runs inside onParseRspData, before onResponse, so every register
                            // response reaches the listener about two seconds later than it
                            // arrived. An interrupt ends the wait early and the response is still
                            // delivered.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        RegisterModel model = null;
                        if (httpStatus.success) {
                            model = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), RegisterModel.class);

                        }else {
                            // A "100165" reply restarts verification and sends the request again
                            // without calling the listener. "100166" refreshes the verification
                            // page and then reports the failure.
                            if ("100165".equals(httpStatus.code)) {
                                registerShopAliyunVerity(true,registerHttpParams,listener);
                                return;
                            }
                            if ("100166".equals(httpStatus.code)){
                                AliyunVerityCodeManager.getInstance().refreshPage();
                            }
                        }


                        httpStatus.obj = model;
                        if (listener != null) {
                            listener.callBack(httpStatus);
                        }
                    }
                });
            }
        });

    }


	/**
	 * 加载桌位区域 一对多 所有桌位
	 * @param sycnDesk 是否同步 桌号
	 * @param dataListener
     */
	public void loadDeskArea(final  boolean sycnDesk, final OnDataListener<List<DeskAreaModel>> dataListener) {
		// Loads areas, then, when sycnDesk is true, chains into loadDeskInfoList. In that case the
		// listener is answered by the desk state refresh, not here.
		HttpParams params = HttpUtils.getHttpParams();
		HttpUtils.asyncWithUri(HttpUri.DESK_AREA_LIST, params,
				new HttpCallback() {
					@Override
					public void onResponse(HttpStatus httpStatus) {
						if (httpStatus.success) {
							// 成功后清空
						try {
							// Local desk data is cleared only after a successful response, so a
							// failed request leaves the cached desks in place.
							SqliteProductManager.getInstance().clearDeskData();
							JSONArray responseJson = (JSONArray) httpStatus.obj;
							// Stays null for an empty array, so saveOrUpdateDeskAreas receives
							// null rather than an empty list.
							List<DeskAreaModel> list = null;
							if (responseJson != null && responseJson.length() > 0){
								list = new ArrayList<>(responseJson.length());
								for (int i = 0; i < responseJson.length(); i++) {
									JSONObject obj =  responseJson.optJSONObject(i);
									DeskAreaModel deskModel = new DeskAreaModel();
									deskModel.parseResponse(obj);
									list.add(deskModel);
								}
							}

							// 强制重新刷新桌台数据
							 SqliteProductManager.getInstance().saveOrUpdateDeskAreas(list);
							 httpStatus.obj = list;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// With sycnDesk true and a failed area request, neither branch calls the
						// listener, so the caller gets no callback.
						if (sycnDesk) {
							loadDeskInfoList(dataListener);
						}
						}
						if (!sycnDesk && dataListener != null) {
							dataListener.callBack(httpStatus);
						}
					}
				});
	}

	/**加载所有的桌号
	 * 
	 * @param dataListener
	 */
	public void loadDeskInfoList(final OnDataListener dataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		HttpUtils.asyncWithUri(HttpUri.DESK_INFO_LIST, params,
				new HttpCallback() {
					@Override
					public void onResponse(HttpStatus httpStatus) {
					if(httpStatus.success){
						try {
							JSONArray responseJson = (JSONArray)httpStatus.obj;
							// responseJson.length() runs before the null check below, so a null
							// body throws here and is caught. obj is then left unconverted, but
							// the desk refresh still runs.
							ArrayList<DeskInfoModel> list = new ArrayList<>(responseJson.length());
							if (responseJson != null && responseJson.length() > 0){
								for (int i = 0; i < responseJson.length(); i++) {
									JSONObject obj = responseJson.optJSONObject(i);
									// An existing local desk with the same termId is reused and
									// overwritten by the JSON, which keeps its local-only fields.
									DeskInfoModel deskModel = SqliteProductManager.getInstance().findDeskInfo(obj.optString("termId"));
									if (deskModel == null) {
										deskModel = new DeskInfoModel();
									}
									deskModel.parseWithJSON(obj);
									list.add(deskModel);
								}
							}
							SqliteProductManager.getInstance().saveOrUpdateDeskInfos(list);
							httpStatus.obj = list;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// On success the listener is passed on to the refresh rather than called
						// directly.
						DeskStateManager.getInstance().refreshAllDesk(false,"loadDeskInfoList",dataListener);
					} else {
						if (dataListener != null){
							dataListener.callBack(httpStatus);
						}
					}
					}
				});
	}


	/**
	 * 匹配合管桌位 添加或更新子桌位信息
	 */
	public void getSubTableListOrAdd(DeskInfoModel parentModle, final OnDataListener dataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		String termId = parentModle.getTermId();
		// The server expects the parent's id. For a child desk this is its parent, otherwise the
		// desk itself.
		String parentTermId = parentModle.isChildDeskModel() ? parentModle.getParentTermId() : termId;
		params.put("parentTableTalvatiaId", parentTermId);//这里需要传父桌台id
		HttpUtils.asyncWithUri(HttpUri.DESK_SUB_ADD_OR_LIST, params,new HttpCallback() {
			@Override
			public void onResponse(HttpStatus httpStatus) {
				if (httpStatus.success) {
					try {
						String body = httpStatus.obj.toString();
						DeskInfoModel jsonModel = ObjectJsonMapper.parseJsonObject(body,
								DeskInfoModel.class);// 只会返回一个
						// The server returns a single desk, which is reset before it is stored
						// locally.
						jsonModel.reset();
						SqliteProductManager.getInstance().saveOrUpdateDeskInfo(jsonModel);
						httpStatus.obj = jsonModel;

					} catch (Exception e) {
						XLog.e("添加子桌台异常！" , e);
						httpStatus.success = false;
						httpStatus.msg = I18nUtils.getString(R.string.tian_jia_zi_zhuo_tai_yi_chang_i);
					}
				}

				if (dataListener != null){
					dataListener.callBack(httpStatus);
				}
			}
		});
	}

	/**加载网络打印机以及支持打印的类型.
	 * @param dataListener
	 */
	public void loadNetPrintAndPdTypes(final OnDataListener dataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		params.put("type", "1");//类型：1网络
		HttpUtils.asyncWithUri(HttpUri.GET_PRINT_DEVICE_PD_TYPES, params,
				new HttpCallback() {

					// Parsing runs in onParseRspData, before onResponse, so the printer maps are
					// ready when the listener fires.
					@Override
					public void onParseRspData(HttpStatus httpStatus) {
						super.onParseRspData(httpStatus);
						String list = "";
						if (httpStatus.success){
							list = httpStatus.obj.toString();
							// Successful lists are cached under "networkDeviceList" so
							// handlePrintList can fall back to them when a request fails.
							MmkvUtil.put("networkDeviceList",list);

						}
						// Overwrites the HTTP result. A failed request that has a usable cached
						// list is still reported as a success.
						httpStatus.success = handlePrintList(list);
					}

					@Override
					public void onResponse(HttpStatus httpStatus) {
						if(dataListener!=null) {
							dataListener.callBack(httpStatus);
						}
					}
				});

	}

	private boolean handlePrintList(String responseJson) {
		// Tells SSDeviceManager whether the list is fresh from the server or comes from the cache.
		boolean isFromRequest = true;
		if (TextUtils.isEmpty(responseJson)) {
			isFromRequest = false;
			responseJson = MmkvUtil.get("networkDeviceList", "");
		}
		if (!TextUtils.isEmpty(responseJson)) {
			try {
				// The maps are cleared before parsing. If parsing then throws, they stay empty and
				// the method returns false.
				printTicketDeviceHash.clear();
				printBackDeviceHash.clear();
				printCloudBackDeviceHash.clear();
				printCellDeviceHash.clear();
				List<PrintDeviceModel> list = ObjectJsonMapper
						.parseJsonList(responseJson,
								new TypeToken<List<PrintDeviceModel>>() {
								});
				if (list != null && !list.isEmpty()) {
					for (PrintDeviceModel deviceModel : list) {
						if (deviceModel.isCloud() && deviceModel.isBindBack()) {
							// A device can fall into several non-cloud maps at once, for example
							// one that is bound to the desk and is also a cell printer.
							printCloudBackDeviceHash.put(deviceModel.getUUID(), deviceModel);
						} else {

							if (deviceModel.isBindDesk()) {
								printTicketDeviceHash.put(deviceModel.getUUID(), deviceModel);
							}

							if (deviceModel.isBindBack()) {
								printBackDeviceHash.put(deviceModel.getUUID(), deviceModel);
							}

							if (deviceModel.isCellPrint()) {
								printCellDeviceHash.put(deviceModel.getUUID(), deviceModel);
							}
						}
					}
				}
				// 打印机名称缓存
				SSDeviceManager.getInstance().loadNetTickets(list,isFromRequest);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;

	}


	/**
	 * 正常或异常 菜品整单退/部分退(非核销)
	 * @param wxRufendModel
	 * @param dataListener
     */
	public void orderRefundAmtNoVerify(final RufendOrderParams wxRufendModel, final OnDataListener dataListener) {

		// Orders that can still be paid and have more than one payment record take the separate
		// multi-pay refund endpoint and stop here.
		if(wxRufendModel.orderModel != null && wxRufendModel.orderModel.isCanPay()&&wxRufendModel.orderModel.isMorePayList()){
			orderMultiPayRefundAmt(wxRufendModel,dataListener);
			return;
		}

		HttpParams params = HttpUtils.getHttpParams();
		params.putSignParam("orderNo", wxRufendModel.orderNo + "");
		HttpUri uri = HttpUri.SAAS_ORDER_REFUND;
		// Parent orders that are payable or not yet paid successfully use the multi-order refund
		// endpoint.
		if(wxRufendModel.orderModel != null && wxRufendModel.orderModel.isParentOrder() && (wxRufendModel.orderModel.isCanPay() || wxRufendModel.orderModel.isPayNotSuccess())){
			uri = HttpUri.SAAS_MULIT_ORDER_REFUND;
		}

		if(uri == null){
			HttpStatus httpStatus = new HttpStatus<>();
			httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
			if (dataListener != null) {
				dataListener.callBack(httpStatus);
			}
			return ;
		}

		// isOnlyRefund is sent only when there is no batch refund list; otherwise the batch list
		// is sent in its place.
		if (wxRufendModel.batchRefundList.isEmpty()) {
			params.put("isOnlyRefund", Boolean.toString(wxRufendModel.isOnlyRefund));
		}else{
			try {
				JSONArray batchRefundArray = new JSONArray(ObjectJsonMapper.toJson(wxRufendModel.batchRefundList));
				params.put("batchRefundList", batchRefundArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		params.put("refundAmt", Long.valueOf(wxRufendModel.refundAmt));
		params.put("aggregationCoupon", "1");
		params.put("cancelReason", wxRufendModel.cancelReason);
		params.put("needAudit", Boolean.valueOf(wxRufendModel.needAudit));
		params.put("supportMultiRefund",wxRufendModel.supportMultiRefund);
		params.put("supportMobileMultiPayRefund","1");


		// Print type codes sent to the server: "2" is added for the back-ticket flag and "99" for
		// the ticket flag.
		List<String> printTypeList = new ArrayList<>();
		if (wxRufendModel.isPrintBackTicket) {
			printTypeList.add("2");
		}

		if (wxRufendModel.isPrintTicket) {
			printTypeList.add("99");
		}

		if (!TextUtils.isEmpty(wxRufendModel.message)) {
			params.put("message", wxRufendModel.message);
		}
		params.put("printTypeList", printTypeList);
		params.put("canBackStock", Boolean.toString(wxRufendModel.canBackStock));
		// Detail numbers used for the cancel kitchen print. These are the removed details on a
		// partial refund, or every detail of the order when the whole order is refunded.
		final List<Long> pckDetailNoList = new ArrayList<Long>();
		// 是否部分退款
		if (! wxRufendModel.removeDetailList.isEmpty() ) {
			try {
				JSONArray openidShowTipsJSON = new JSONArray(ObjectJsonMapper.toJson(wxRufendModel.removeDetailList));
				params.put("removeDetailList",openidShowTipsJSON);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			for (RemoveDetail removeDetail : wxRufendModel.removeDetailList) {
				pckDetailNoList.add(removeDetail.detailNo);
			}

		}else{

			if(wxRufendModel.orderModel != null) {
				List<OrderProductModel> orderProductModels = wxRufendModel.orderModel.getDetailList();

				for (OrderProductModel orderProductModel : orderProductModels) {
					pckDetailNoList.add(orderProductModel.getDetailNo());
				}
			}
		}

		HttpUtils.asyncWithUri(null, uri, params, new HttpCallback() {

			@Override
			public void onHttpStart() {
				super.onHttpStart();
				ActivityManager.getInstance().showDialog();
			}

			@Override
			public void onResponse(HttpStatus httpStatus) {
				ActivityManager.getInstance().dismissDialog();
				if (httpStatus.success) {
					try {
						String orderString = httpStatus.obj.toString();
						// The caller's OrderModel is updated in place with state, refund amount,
						// reason, update time and JSON, so any screen holding it sees the refund.
						OrderModel originalOrderModel = wxRufendModel.orderModel;
						if (originalOrderModel != null && originalOrderModel.isDeposit()) {
							// Deposit orders release the table's deposit order number once the
							// refund succeeds.
							CartHelps.resetTableDepositOrderNo(originalOrderModel.getTableTalvatiaId());
						}
						OrderModel tempOrderModel = ObjectJsonMapper
								.parseJsonObject(orderString,
										OrderModel.class);
						// The response is treated as carrying the product list and is stored with
						// its raw JSON.
						tempOrderModel.setHasPckList(true);
						tempOrderModel.setJson(orderString);
						if (originalOrderModel != null) {
							originalOrderModel.setOrderState(tempOrderModel.getOrderState());//有部分退款和全部退款
							originalOrderModel.setRefundAmt(tempOrderModel.getRefundAmt());
							originalOrderModel.setOrderCancelReason(tempOrderModel.getOrderCancelReason());
							originalOrderModel.setRecUpdTm(tempOrderModel.getRecUpdTm());
							originalOrderModel.setJson(orderString);
						}
						tempOrderModel.needPrint = true;
						VoiceSpeaker.getInstance().speakRefundAmt(wxRufendModel.refundAmt);

						// 本地打印
						if (SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket() && tempOrderModel.isRefundOrder() && wxRufendModel.isPrintTicket) {
							PrintManager.getInstance().printOrder(tempOrderModel,false);
						}

						// Kitchen cancel tickets are printed here only outside the desk project.
						if(!LMAppConfig.isDeskProject()){
							if (wxRufendModel.isPrintBackTicket) {
								if (!pckDetailNoList.isEmpty()) {
									// 厨打 一个订单可能分退多个菜品
									PrintManager.getInstance().printHeavyOrder(
											CartAction.ORDER_CANCEL, tempOrderModel,pckDetailNoList,true);
								}
							}
						}
						SqliteProductManager.getInstance().saveOrUpdateOrder(
								tempOrderModel);
						httpStatus.obj = tempOrderModel;
					} catch (Exception e) {
						XLog.e("DataManager orderRefundAmtNoVerify 异常错误", e);
						httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
						httpStatus.success = false;
					}
				}else{
					// Server code "300001" also clears the table's deposit order number, the same
					// as on success.
					if("300001".equals(httpStatus.code)){
						OrderModel originalOrderModel = wxRufendModel.orderModel;
						if (originalOrderModel != null && originalOrderModel.isDeposit()) {
							CartHelps.resetTableDepositOrderNo(originalOrderModel.getTableTalvatiaId());
						}
					}
				}

				if (dataListener != null) {
					dataListener.callBack(httpStatus);
				}

			}
		});

	}

	/**
	 * 待支付订单 多次支付 部分退
	 * @param wxRufendModel
	 * @param httpDataListener
     */
	public void orderMultiPayRefundAmt(RufendOrderParams wxRufendModel, final OnDataListener httpDataListener){
		HttpParams params = HttpUtils.getHttpParams();
		params.putSignParam("orderNo",""+wxRufendModel.orderNo);
		params.put("refundAmt", Long.valueOf(wxRufendModel.refundAmt));
		params.put("cancelReason", wxRufendModel.cancelReason);
		// Unlike the single-payment path, the batch list is always sent here, even when it is
		// empty.
		params.put("isCaclBalGoods", wxRufendModel.isCaclBalGoods);
		try {
			JSONArray batchRefundArry = new JSONArray(ObjectJsonMapper.toJson(wxRufendModel.batchRefundList));
			params.put("batchRefundList", batchRefundArry);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_REFUND, params, new HttpCallback() {
			@Override
			public void onHttpStart() {
				super.onHttpStart();
				ActivityManager.getInstance().showDialog();
			}

			@Override
			public void onResponse(HttpStatus httpStatus) {
				ActivityManager.getInstance().dismissDialog();
				if(httpStatus.success){
					try {
						String orderString = httpStatus.obj.toString();
						OrderModel tempOrderModel = ObjectJsonMapper.parseJsonObject(orderString,
								OrderModel.class);
						tempOrderModel.setJson(orderString);
						SqliteProductManager.getInstance().saveOrUpdateOrder(tempOrderModel);
						httpStatus.obj = tempOrderModel;
					} catch (Exception e) {
						XLog.e("DataManager orderMultiPayRefundAmt 异常错误", e);
						httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
						httpStatus.success = false;
					}
				}

				if(httpDataListener != null){
					httpDataListener.callBack(httpStatus);
				}
			}
		});
	}

	/**
	 * 发起订单支付，扫码方式弹出付款码对话框
	 */
	public void gotoPayOrder(String payType, final OrderModel orderModel, long payAmt, String payCode, boolean extraFlag,
			BaseActivity activity, final Callback<HttpStatus> callback) {
		// Every pay type except "SCAN" is sent to the server directly. "SCAN" only shows the pay
		// code dialog and makes no request.
		if (!"SCAN".equals(payType)) {
			ActivityManager.getInstance().showDialog();
			getInstance().saasPayOrder(orderModel, orderModel.getOpenid(), payType, payAmt,
					orderModel.getCashReceivedAmt(), payCode, new OnDataListener() {
				@Override
				public void callBack(HttpStatus httpStatus) {
					// The cart is cleared after every reply when auto clear is on, whether the
					// payment succeeded or failed.
					if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
						ShopCartManager.getInstance().clearProducts();
					}
					callback.onCallback(httpStatus.success, httpStatus.msg, httpStatus);
					if (httpStatus.success) {
						OrderManager.getInstance().insertOrderNoSuccess(
								httpStatus.offlineRequest ? orderModel.getActionId() : orderModel.getOrderNoStr());
					}
				}
			});
		} else {
			DialogUtils.showPayCodeDialog(activity, orderModel);
		}
	}

	/**
	 * 查询商户预留字段
	 * @param openId
	 * @param dataListener
	 */
	public void queryMchntReserveFieldsBack(String openId, final OnDataListener dataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		if (!TextUtils.isEmpty(openId)) {
			params.put("openId", openId);
		}
		HttpUtils.asyncWithUri(HttpUri.QUERY_MCHNT_RESERVE_FIELDS_BACK, params, new HttpCallback() {
			@Override
			public void onResponse(HttpStatus httpStatus) {
				if (httpStatus.success) {
					try {
						httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
								new TypeToken<List<MemberRmkValue>>() {
								});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (dataListener != null) {
					dataListener.callBack(httpStatus);
				}
			}
		});
	}

	/**
	 * 会员支付
	 */
	public void saasPayMember(VipPayParams vipPayParams, final OrderModel orderModel, final Callback<HttpStatus> callback) {
		ActivityManager.getInstance().showDialog();
		getInstance().saasPayCustomer(vipPayParams, new OnDataListener() {
			@Override
			public void callBack(HttpStatus httpStatus) {
				boolean success = httpStatus.success;
				if (httpStatus.success) {
					OrderManager.getInstance().insertOrderNo("" + orderModel.getOrderNo());
				}
				if (callback != null) {
					// The message is always empty. Callers read details from httpStatus.
					callback.onCallback(success, "", httpStatus);
				}
			}
		});
	}

	/**
	 * 获取支付二维码地址
	 */
	public HttpStatus<String> getPayQrcode(OrderModel orderModel, long payAmt, boolean cpFlag) {
		UserModel userModel = LoginCtrl.getInstance().getUserModel();
		// Merchants set to create pay barcodes get a server-side scan code instead of a locally
		// built URL.
		if (userModel != null && userModel.isCreatePayBarcode()) {
			return xmfPayScancode("", orderModel.getOrderNoStr());
		}
		return getPayQrcode(orderModel,
				orderModel.isVaildOrderNo() ? orderModel.getOrderNoStr() : orderModel.getThirdOrderNo(), payAmt, cpFlag);
	}

	/**
	 * 拼接支付二维码地址
	 * @param orderModel
	 * @param orderNo
	 * @param payAmt
	 * @param cpFlag
     */
	private HttpStatus<String> getPayQrcode(OrderModel orderModel, String orderNo, long payAmt, boolean cpFlag) {
		UserModel userModel = LoginCtrl.getInstance().getUserModel();
		if (userModel == null) {
			HttpStatus<String> status = new HttpStatus<>();
			status.success = false;
			// On failure obj holds the error text, not a URL, and msg is left unset.
			status.obj = I18nUtils.getString(R.string.xin_xi_you_wu_dqing_zhong_xin_deng_lu);// 信息有误！请重新登录！
			return status;
		}
		StringBuffer buffer = new StringBuffer(LMAppConfig.payUrl);
		String termId = userModel.getTermId();
		String mchtCd = userModel.getMchntCd();
		String mchtCd7;
		// Uses the last 7 characters of the merchant code. For example "12345678901" gives
		// "5678901". Shorter or empty codes are used as they are.
		if (TextUtils.isEmpty(mchtCd) || mchtCd.length() < 7) {
			mchtCd7 = mchtCd;
		} else {
			mchtCd7 = mchtCd.substring(mchtCd.length() - 7);
		}

		// t is a random value from 0 to 99 appended to the URL.
		Random random = new Random();
		buffer.append(String.format("%s?rmk=%s&v=%s&t=%d&cp=%s", mchtCd7 + "_" + termId, orderNo,
				AppInfoUtils.VERSION_NAME, random.nextInt(100), cpFlag ? "1" : "0"));

		if(!TextUtils.isEmpty(orderModel.secondOrderNo)){
			// The pay amount is added only when there is a second order number.
			buffer.append("&eo=").append(orderModel.secondOrderNo).append("&a=").append(payAmt);
		}

		if (!TextUtils.isEmpty(orderModel.memberBalanceCanDis)) {
			// 可用的 会员储值卡金额
			buffer.append("&bl=").append(orderModel.memberBalanceCanDis);
		}
		String payUrl = buffer.toString();
		XLog.i("DataManager  getPayQrcode  payUrl="+payUrl);
		HttpStatus<String> status = new HttpStatus<>();
		status.success = true;
		status.obj = payUrl;
		return status;
	}

	/**
	 * 根据单位编号获取单位名称
	 *
	 * @param unitCode
	 * @return
     */
	public String getUnitName(String unitCode) {
		if (TextUtils.isEmpty(unitCode)) {
			return "";
		}
		if(unitHash.isEmpty()){
			// Loads the unit list when the cache is empty. Whether unitHash holds data by the next
			// line depends on getUnitList.
			getUnitList();
		}
		String unitName = unitHash.get(unitCode);
		// An unknown or empty name falls back to the code itself, so the result is never null.
		if(unitName == null || unitName.length() < 1){
			unitName = unitCode;
		}
		return unitName;
	}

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

    
    public void getTableListForQRCode(String areaId, final OnDataListener<List<TableInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // An empty or null areaId is left out, so the request covers all areas.
        if (!TextUtils.isEmpty(areaId)){
            httpParams.put("areaId", areaId);
        }
        HttpUtils.asyncWithUri(HttpUri.GET_TABLE_QR_CODE_LIST,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success){
                    status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(),new TypeToken<List<TableInfoModel>>(){});
                }
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void getTableListForQRCode(String areaId, int pageIndex, int pageSize,OnDataListener<List<TableInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(areaId)){
            httpParams.put("areaId", areaId);
        }
        httpParams.put("pageIndex", pageIndex);
        httpParams.put("pageSize", pageSize);
        HttpUtils.asyncWithUri(HttpUri.GET_TABLE_QR_CODE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // 解析数据
                if (status.success) {
                    status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<TableInfoModel>>() {});
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void changeTableQrCode(TableInfoModel mode,final OnDataListener onDataListener) {
     
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tableNm",mode.getTableNm());
            jsonObject.put("seatNum",mode.getSeatNum());
            jsonObject.put("areaId",mode.getAreaId());
            jsonObject.put("tableId",mode.getTableId());
            // If building the JSON fails, the request still goes out without a "qrcode" field.
            httpParams.put("qrcode",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(HttpUri.TABLE_BAR_CODE_EDIT,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success){
                    status.obj = ObjectJsonMapper.parseJsonObject(status.obj.toString(),TableInfoModel.class);
                }
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void scanLogin(String verifyCode, String loginAppSn, String loginState, final OnDataListener<Object> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("verifyCode",verifyCode);
        httpParams.put("loginState",loginState);
        httpParams.put("loginAppSn",loginAppSn);
        HttpUtils.asyncWithUri(HttpUri.HANDLE_SCAN_LOGIN_INFO,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void generateQRCode(String tableNm, long tableSn, long areaId,final OnDataListener<TableInfoModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableNm", tableNm);
        // Only this one table id is wrapped in a single-element list for the batch delete
        // endpoint.
        httpParams.put("tableSn", Long.valueOf(tableSn));
        // areaId is sent only when positive, so zero or a negative value means no area.
        if (areaId > 0){
            httpParams.put("areaId", Long.valueOf(areaId));
        }
        HttpUtils.asyncWithUri(HttpUri.TABLE_QR_CODE_CREATE,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success){
                    status.obj = ObjectJsonMapper.parseJsonObject(status.obj.toString(), TableInfoModel.class);
                }
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void tableDelete(long tableId, final OnDataListener<TableInfoModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableIdList", Arrays.asList(tableId));

        HttpUtils.asyncWithUri(HttpUri.TABLE_DELETE,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Runs synchronously on the calling thread, so it must not be called from the UI thread.
     * openId, orderNo and tmTalvatiaId go into the signature, while the amounts are sent unsigned.
     */
    @Override
    public HttpStatus countOrderPoint(CountPointParams p) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("openId",p.openId);
        httpParams.putSignParam("orderNo",""+p.orderNo);
        httpParams.put("paySsn",p.paySsn);
        httpParams.put("payAmt",""+p.payAmt);
        // The mixed-pay type and amount are sent together, and only when a mixed-pay type is
        // present.
        if(!TextUtils.isEmpty(p.mixedPayType)){
            httpParams.put("mixedPayType",p.mixedPayType);
            httpParams.put("mixedPayAmt",""+p.mixedPayAmt);
        }
        httpParams.putSignParam("tmTalvatiaId",p.tmTalvatiaId);

        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRINT_ORDER_ADD_VIP_POINT,httpParams);
        PointModel re = null;
        if(httpStatus.success){
            JSONObject jsonObject = httpStatus.rspJSONObject;
            if(jsonObject !=null){
                re = ObjectJsonMapper.parseJsonObject(jsonObject.toString(),PointModel.class);
                // If the response has no canAddPoint field, points are treated as addable ("1").
                // An explicit value from the server is kept as is. `re` would be null here only if
                // parsing failed.
                if(!jsonObject.has("canAddPoint")){
                    re.canAddPoint = "1";
                }
            }
        }
        // On failure, or when there is no response object, obj is set to null, so callers must
        // check success before reading the PointModel.
        httpStatus.obj = re;
        return httpStatus;
    }

    @Override
    public void getTodayReserveList(OnDataListener onDataListener) {
        getTodayReserveList(null, onDataListener);
    }

    @Override
    public void getTodayReserveList(String reserveId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        DeskReserveListParams params = new DeskReserveListParams();
        // With no reserveId, the page size is 1000, large enough to fetch the whole window in one
        // call. With a reserveId only one record is wanted.
        params.setPageSize(TextUtils.isEmpty(reserveId) ? 1000 : 1);
        // Only reservations in state "01" are requested from the server.
        params.setReserveState("01");
        if (!TextUtils.isEmpty(reserveId)) {
            params.setReserveNo(reserveId);
        } else {
            // The window runs from two hours before now to twelve hours after. For example, a call
            // at 14:00 queries 12:00:00 to 02:00:00 the next day. Each bound is taken from a fresh
            // Calendar so the two offsets do not add up.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, -2);
            String beginTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(calendar.getTime());
            calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, 12);
            String endTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(calendar.getTime());
            params.setBeginTime(beginTime);
            params.setEndTime(endTime);
        }
        HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.DESK_RESERVE_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // 解析数据
                if (httpStatus.success) {
                    Map<String, List<DeskReserveModel>> mReserveTables = new LinkedHashMap<>();
                    DeskReserveModel model = null;
                    int length = 0;
                    try {
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        length = jsonArray.length();
                        Gson gson = new Gson();
                        // Iterates from the last array element to the first, so within each
                        // table's list the reservations appear in reverse server order. The
                        // LinkedHashMap keeps table keys in the order they are first seen during
                        // this reverse walk.
                        for (int i = length - 1; i >= 0; i--) {
                            JSONObject contentObject = jsonArray.optJSONObject(i);
                            model = gson.fromJson(contentObject.toString(), DeskReserveModel.class);
                            // A reservation whose state is "00" is skipped for grouping but still
                            // becomes `model`. So in single-reservation lookup it can still be
                            // returned as the result.
                            if ("00".equals(model.getReserveState())){ // 状态为00的预订不按桌台归类
                                continue;
                            }
                            String tableId;
                            List<DeskReserveModel.DeskReserveTableModel> tables = model.getReserveTables();
                            if (null != tables && !tables.isEmpty()) {
                                for (DeskReserveModel.DeskReserveTableModel table : tables) {
                                    tableId = table.getTableId();
                                    List<DeskReserveModel> modes = mReserveTables.get(tableId);
                                    if (modes == null) {
                                        modes = new ArrayList<DeskReserveModel>(6);
                                        mReserveTables.put(tableId, modes);
                                    }
                                    modes.add(model);
                                }
                            }
                        }
                        httpStatus.obj = mReserveTables;
                    } catch (Exception e) {
                        httpStatus.msg = I18nUtils.getString(R.string.huo_qu_zhuo_tai_yu_ding_chu_li_cuo_wu);
                        XLog.e(httpStatus.msg, e);
                        httpStatus.success = false;
                    }
                    // `length` counts raw array entries, including skipped "00" ones, and `model`
                    // is the last parsed element, at index 0. With a reserveId the page size is 1,
                    // so `model` is that one reservation. If the array is empty, or the cast or
                    // parse threw before `length` was set, the call fails with the not-found
                    // message.
                    if (!TextUtils.isEmpty(reserveId)) {
                        if (length > 0) {
                            httpStatus.obj = model;
                        } else {
                            httpStatus.success = false;
                            httpStatus.msg = I18nUtils.getString(R.string.wei_cha_xun_dao_yu_ding_xin_xi);
                        }
                    } else {
                        DeskStateManager.getInstance().setReserveTableMap(mReserveTables);
                        EventBusHelp.post(new BaseMessage(MessageType.UPDATE_DESK_TYPE_LIST));
                    }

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

    @Override
    public void deskReverveUpdateStatus(DeskReserveStatusParams params, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpUri httpUri = HttpUri.DESK_UPDATE_RESERVE;
        try {
            // Reparses the JSON built from params so that tableId can be added when the serializer
            // omitted it, for example when it was null. If parsing fails, the original JSON is
            // sent unchanged.
            JSONObject jsonObject = new JSONObject(httpParams.getJSON());
            if (!jsonObject.has("tableId")){
                jsonObject.put("tableId",params.getTableId());
            }
            httpParams.setJson(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog shown here is dismissed in onResponse, which is expected to run for
                // every request that started.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // 解析数据
                if (httpStatus.success) {
                    Object obj = httpStatus.obj;
                    // obj is cleared first, so a parse failure leaves null rather than the raw
                    // response.
                    httpStatus.obj = null;
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonList(obj.toString(), new TypeToken<List<DeskReserveModel>>() {
                        });
                    } catch (Exception e) {
                        XLog.e("解析预定状态更新数据失败", e);
                    }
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

    // *************************************************************************
    // >>>>>>>>>>>>>>>>>>>>>>>>>>app向cashier发送消息<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    // *************************************************************************
    public void sendMsgToCashier(Map<String, Object> params, OnDataListener onDataListener) {
        // Null or empty params send nothing, and the listener is never called in that case.
        if (params == null || params.isEmpty()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The whole map is serialized into one JSON string under "message". Nested lists and maps
        // become JSON arrays and objects.
        httpParams.put("message", new JSONObject(params).toString());

        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_TO_CASHIER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (null != onDataListener) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 发送存酒请求
     *
     * @param info
     * @param onDataListener
     */
    @Override
    public void sendKeepWineMsg(PrintTakeWineModel info, OnDataListener onDataListener) {
        // 只有桌台项目才发送
        if (info == null || !LMAppConfig.isDeskProject()) {
            return;
        }
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("ticketType", "101");
        params.put("type", 1);
        // Every cashier message carries this device's serial as phoneSn and, as bindAppSn, the
        // logged-in user's app serial, falling back to the app's own serial when that is empty.
        // The target is always "08".
        params.put("phoneSn", LMAppConfig.padAppSn);
        if (info != null){
            // The model is round-tripped through JSON into a Map so it nests as an object inside
            // the outgoing message instead of as a string.
            Map jsMap = (new Gson()).fromJson(ObjectJsonMapper.toJson(info),Map.class);
            params.put("printJson",jsMap);
        }
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("toObject", "08");

        sendMsgToCashier(params, onDataListener);
    }

    /**
     * 构建修改数量通知消息
     *
     * @param info
     * @param orderDetailList
     * @param thrOrderDetailList
     */
    private HashMap<String, Object> getDishCountChangeMsg(OrderModel info,
                                                          List<Long> orderDetailList, List<String> thrOrderDetailList) {
        // Returns null outside the desk project, so callers must handle a null map.
        if (!LMAppConfig.isDeskProject()) {
            return null;
        }
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", info.getOrderNo());
        params.put("thirdOrderNo", info.getThirdOrderNo());
        params.put("ticketType", "104");
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        // The key here is "bindAppsn" with a lowercase s, unlike "bindAppSn" in the messages sent
        // directly.
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("detailNoList", orderDetailList);
        params.put("thirdDetailNoList", thrOrderDetailList);
        params.put("toObject", "08");
        return (HashMap<String, Object>) params;
    }

    /**
     * 构建催菜/起叫通知消息
     *
     * @param info
     * @param detailNoList
     * @param threDetailNoList
     * @param packSubDetailNoList
     * @param ticketType
     */
    private HashMap<String, Object> sendPrintHurryOrQIJIAOMsg(OrderModel info,
                                                              List<Long> detailNoList, List<String> threDetailNoList,
                                                              List<Long> packSubDetailNoList, String ticketType) {
        // Returns null outside the desk project. detailNoList and threDetailNoList must not be
        // null, because their sizes are read.
        if (!LMAppConfig.isDeskProject()) {
            return null;
        }
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", info.getOrderNo());
        params.put("actionId", info.getOrderNo());
        params.put("ticketType", ticketType);
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        // When exactly one detail is given, it is also sent as a single detailNo, alongside the
        // full list.
        if (detailNoList.size() == 1) {
            params.put("detailNo", detailNoList.get(0));
        }
        if (threDetailNoList.size() == 1) {
            params.put("thirdDetailNo", threDetailNoList.get(0));
        }
        params.put("detailNoList", detailNoList);
        params.put("thirdDetailNoList", threDetailNoList);
        params.put("packageSubProductDetailNos", packSubDetailNoList);
        params.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        params.put("toObject", "08");
        return (HashMap<String, Object>) params;
    }

    /**
     * 发送打印消息通知（第三方明细号为空）
     *
     * @param orderData
     * @param detailNo
     * @param type
     * @param message
     * @param isPrintTicket
     * @param onDataListener
     */
    public void sendPrintMsg(OrderModel orderData, long detailNo, String type, String message, boolean isPrintTicket, OnDataListener onDataListener) {
        // The third-party detail number is passed as an empty string.
        sendPrintMsg(orderData, detailNo, type, "", message, isPrintTicket, onDataListener);
    }

    /**
     * 发送打印消息通知
     *
     * @param orderData
     * @param message
     * @param isPrintTicket
     * @param onDataListener
     */
    public void sendPrintMsg(OrderModel orderData, String message, boolean isPrintTicket, OnDataListener onDataListener) {
        // Passes 0L as the detail number, meaning no specific dish, with an empty type.
        sendPrintMsg(orderData, 0L, "", message, isPrintTicket, onDataListener);
    }


    /**
     * 发送合单消息
     *
     * @param formTableList
     * @param orderNoList
     * @param info
     */
    public void sendMergeOrderMsg(List<String> formTableList, List<Long> orderNoList, DeskInfoModel info, OnDataListener onDataListener) {
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("ticketType", "11");
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("isPrintTicket", true);
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("message", I18nUtils.getString(R.string.dian_can_bao_cao_zuo_he_dan));
        // The source table list is sent as a JSON string, while orderNoList is sent as a list.
        params.put("formTableTalvatiaIdList", ObjectJsonMapper.toJson(formTableList));
        params.put("toTableTalvatiaId", info.getTermId());
        params.put("orderNoList", orderNoList);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

    @Override
    public void sendRecreationTempTurnLightMsg(DeskInfoModel info, int actionType, OnDataListener onDataListener) {
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("ticketType", "200");
        params.put("tableTalvatiaId", info.getTermId());
        params.put("actionType", actionType);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

    @Override
    public void sendBackTicketNotifyMsg(DeskInfoModel info, long orderNo, String notifyMsg, OnDataListener onDataListener) {
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("ticketType", "17");
        params.put("tableTalvatiaId", info.getTermId());
        params.put("orderNo", orderNo);
        params.put("notifyMsg", notifyMsg);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

    /**
     * 获取菜品转台打印消息
     *
     * @param changeInfo
     * @return
     */
    public String getPrintTranferDishMsg(GoodChangeDeskParams changeInfo, String oldTableNm, boolean isAllDish) {
        // Returns an empty string, not null, outside the desk project.
        if (!LMAppConfig.isDeskProject()) {
            return "";
        }
        TranferDishMsgParams params = new TranferDishMsgParams();
        params.setOrderNo(changeInfo.orderNo);
        params.setThirdOrderNo(changeInfo.thirdOrderNo);
        params.setOldTableNm(oldTableNm);
        params.setPhoneSn(LMAppConfig.padAppSn);
        params.setFromTableTalvatiaId(changeInfo.tableTalvatiaId);
        params.setToTableTalvatiaId(changeInfo.newTableTalvatiaId);
        // A partial transfer sends a single source detail and a quantity. A whole transfer sends
        // the full detail sets instead.
        if (!isAllDish) {
            params.setSrcDetailNo(changeInfo.srcDetailNo);
            params.setSrcThirdDetailNo(changeInfo.srcThirdDetailNo);
            params.setDishNumber(changeInfo.dishNumber);
        } else {
            params.setSrcDetailSet(changeInfo.srcDetailSet);
            params.setSrcThirdDetailSet(changeInfo.srcThirdDetailSet);
        }
        return ObjectJsonMapper.toJson(params);
    }

    /**
     * 获取桌台转台打印消息
     *
     * @param orderNo
     * @param oldTableNm
     * @param isPrintTicket
     * @param fromTableId
     * @param tableInfo
     * @return
     */
    public String getdPrintChangeTableMsg(String orderNo, String oldTableNm, boolean isPrintTicket, String fromTableId, DeskInfoModel tableInfo) {
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", orderNo);
        params.put("actionId", orderNo);
        params.put("ticketType", "08");
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("oldTableNm", oldTableNm);
        params.put("message", I18nUtils.getString(R.string.dian_can_bao_cao_zuo_huan_zhuo));
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("isPrintTicket", isPrintTicket);
        params.put("formTableTalvatiaId", fromTableId);
        params.put("toTableTalvatiaId", tableInfo.getTermId());
        params.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        params.put("toObject", "08");
        // Only builds the message JSON and does not send it. Callers send the returned string
        // themselves.
        return ObjectJsonMapper.toJson(params);
    }


    // Builds a member-recharge print notice, ticketType "10", and sends it to the cashier with
    // toObject "08".
    public void sendVipChargeMsg(RechargePrintModel model, OnDataListener listener) {

        // Recharge notices go to the cashier only in the desk build. In any other build this
        // returns without calling the listener.
        if (!LMAppConfig.isDeskProject()) return;

        HashMap<String, Object> map = new HashMap<>(3);
        // The logged-in user's app serial is preferred. When it is empty, the device's own
        // LMAppConfig.appSn is sent as the bound client.
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();

        map.put("ticketType", "10");                       // 07:点餐打印、08:请买单提醒、09:外卖订单打印、10:会员充值订单、11:会员消费打印、021:加菜打印 退单打印
        map.put("type", 1);                                // 0 请求打印  1应答 打印   默认0
        map.put("message", I18nUtils.getString(R.string.dian_can_bao_chong_zhi));                          // 信息模板
        map.put("phoneSn", LMAppConfig.padAppSn);          // 手机端序列号
        map.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn); // 客户端序列号

        map.put("isPrintTicket", true);                   // true:正常打印票据  false:不打印
        // The model is turned into JSON and read back as a plain Map, so printJson travels as a
        // nested object rather than a string. A null model leaves the key out.
        if (model != null) {
            map.put("printJson", new Gson().fromJson(ObjectJsonMapper.toJson(model), Map.class));  // 打印内容
        }
        map.put("toObject", "08");                         //定向投送类型  "08"：通知收银

        sendMsgToCashier(map, listener);
    }


    // Asks the cashier to print the order ticket, ticketType "07", for a fast-pay order identified
    // only by its order number string.
    public void sendFastPayMsg(OrderModel orderModel, OnDataListener listener) {
        HashMap<String, Object> map = new HashMap<>(3);

        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();

        map.put("ticketType", "07");                       // 07:点餐打印、08:请买单提醒、09:外卖订单打印、10:会员充值订单、11:会员消费打印、021:加菜打印 退单打印
        map.put("type", 1);                                // 0 请求打印  1应答 打印   默认0
        map.put("phoneSn", LMAppConfig.padAppSn);          // 手机端序列号
        map.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn); // 客户端序列号
        map.put("isPrintTicket", true);                   // true:正常打印票据  false:不打印
        map.put("orderNo", orderModel.getOrderNoStr());
        map.put("toObject", "08");                         //定向投送类型  "08"：通知收银

        sendMsgToCashier(map, listener);
    }

    // Sends a print request to the cashier for the order, or for a single dish when detailNo and
    // thirdDetailNo are set.
    public void sendPrintMsg(OrderModel orderModel, long detailNo, String thirdDetailNo, String oldTableNm, String ticketType, boolean isPrintTicket, OnDataListener listener) {
        HashMap<String, Object> map = new HashMap<>(3);

        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();

        map.put("orderNo", orderModel.getOrderNo());
        map.put("ticketType", ticketType);                     // 07:点餐打印、08:请买单提醒  021:加菜打印 退单打印
        // The outstanding amount is only attached to an order-print ("07") ticket of a multi-pay
        // order. Other ticket types omit waitPayAmt.
        if (orderModel.isPayTypeMultiPay() && "07".equals(ticketType)) {
            map.put("waitPayAmt", orderModel.getWaitPayAmt());
        }
        map.put("type", 1);                                // 0 请求打印  1应答 打印   默认0
        map.put("phoneSn", LMAppConfig.padAppSn);          // 手机端序列号
        map.put("oldTableNm", oldTableNm);
        map.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn); // 客户端序列号
        map.put("detailNo", detailNo);                       // 指定打印某条菜品的主键值
        map.put("isPrintTicket", isPrintTicket);
        map.put("thirdDetailNo", thirdDetailNo);           // 打印指定菜品时的第三方流水号
        // Tells the cashier whether this device is working offline, mirroring the flag used for
        // offline HTTP requests.
        map.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        map.put("toObject", "08");                         //定向投送类型  "08"：通知收银

        sendMsgToCashier(map, listener);
    }

    // Removes the given dishes from a heavy order without a cancel reason. On success the listener
    // receives the updated OrderModel in httpStatus.obj.
    public void orderDeleteProductListNoVerify(OrderModel orderModel, List<OrderProductModel> orderItems, OnDataListener<OrderModel> listener) {

        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DELETE_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.put("cancelReason", "");// 退单原因 非必传
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getTermName());
        httpParams.put("orderNo", Long.valueOf(orderModel.getOrderNo()));
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());

        // Sets drop repeated detail numbers, so passing the same dish twice sends one removal
        // entry.
        HashSet detailNoList = new HashSet<>(orderItems.size());
        HashSet thirdDetailNoList = new HashSet<>(orderItems.size());
        for (OrderProductModel orderProductModel : orderItems) {
            detailNoList.add(orderProductModel.getDetailNo());
            thirdDetailNoList.add(orderProductModel.getThirdDetailNo());
        }
        httpParams.put("removeDetailList", detailNoList);
        httpParams.put("removeThirdDetailList", thirdDetailNoList);

        // Lets HttpUtils route this removal through the offline path when offline mode is on.
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String orderStr = httpStatus.obj.toString();
                        // The desk is read before the order is replaced, so its stored amount can
                        // be refreshed from the new order below.
                        DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                        OrderModel newOrder = ObjectJsonMapper.parseJsonObject(orderStr, OrderModel.class);
                        if (newOrder != null) {
                            newOrder.setJson(orderStr);
                            DeskStateManager.getInstance().updateOrderModel(newOrder);
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(newOrder);
                        if (deskInfo != null) {
                            // The desk's displayed amount follows the server's cashier discount
                            // amount after removal.
                            deskInfo.setOrderAmt(newOrder.getCashierDisAmt());
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);
                        }
                        // When parsing throws, obj keeps the raw response and success stays true.
                        // Listeners must cope with both shapes.
                        httpStatus.obj = newOrder;
                    } catch (Exception e) {
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Binds a deposit order to a dine-in order. Orders numbered below 100 are treated as not yet
    // created, and the listener gets a failure status without any request.
    public void orderBindDeposit(long orderNo, long cashPledgeOrderNo, String tableTalvatiaId, OnDataListener listener) {
        if (orderNo < 100) {
            if (listener != null) {
                listener.callBack(new HttpStatus<>(I18nUtils.getString(R.string.ding_dan_xin_xi_bu_cun_zai_dqing_shao_hou_zhong_shi_i)));
            }
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // orderNo goes in as a signed parameter, while the deposit order number is a plain
        // parameter.
        httpParams.putSignParam("orderNo", orderNo + "");
        httpParams.put("cashPledgeOrderNo", cashPledgeOrderNo + "");

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_BIND_DEPOSIT, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    OrderModel orderModel = null;
                    if (httpStatus.success) {
                        //绑定成功 清理缓存的orderNo
                        CartHelps.resetTableDepositOrderNo(tableTalvatiaId);
                        String json = httpStatus.obj.toString();
                        orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        //绑定成功，直接打印订单
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(orderModel);
                        DeskStateManager.getInstance().updateOrderModel(orderModel);
                    }else {
                        //120003 已绑定了订单  清理暂存的桌码号
                        if ("120003".equals(httpStatus.code)){
                            CartHelps.resetTableDepositOrderNo(tableTalvatiaId);
                        }
                    }
                    // On every non-exception path obj is replaced, so a failed bind delivers obj
                    // null to the listener.
                    httpStatus.obj = orderModel;
                } catch (Exception e) {
                    // Any parse, save or print exception turns the result into a failure with a
                    // generic deposit-binding message.
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.bang_ding_ya_jin_yi_chang_yi_chang_dqing_shao_hou_zhong_shi);
                }

            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Loads the list of order account holders. The last successful response is kept in MMKV under
    // "getNewOrderAccountList".
    public void getNewOrderAccountList(OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_ACCOUNTS_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    MmkvUtil.put("getNewOrderAccountList", json);
                } else {
                    // On request failure the cached copy is parsed instead. Success stays false,
                    // but obj may still carry the cached list. With no cache, json is null.
                    json = MmkvUtil.get("getNewOrderAccountList", null);
                }
                try {
                    List<OrderAccountModel> list = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<OrderAccountModel>>() {
                    });
                    httpStatus.obj = list;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.jie_xi_gua_zhang_ren_lie_biao_shu_ju_yi_chang);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    // Fetches detail for one account holder and fills the same model from its "shopRelate" object.
    // The model's id must parse as a long.
    public void getOrderAccountDetail(OrderAccountModel model, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("accountId", Long.valueOf(model.getId()));

        HttpUtils.asyncWithUri(HttpUri.QUERY_ACCOUNTS_DETAIL_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    // A non-object response body or a null obj throws here and is reported as a
                    // detail-parse failure.
                    JSONObject obj = (JSONObject) httpStatus.obj;
                    JSONObject shopJson = obj.optJSONObject("shopRelate");
                    model.parseWithDetail(shopJson);
                    httpStatus.obj = model;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.gua_zhang_ren_xiang_qing_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Updates whether the order supports a deposit for the given payment serial. "1" means
    // supported and "0" means not.
    public void orderUpdateDeposit(long orderNo, String paySsn, boolean isDepositSupport, OnDataListener<OrderModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo + "");
        httpParams.put("paySsn", paySsn);
        httpParams.put("supportDeposit", isDepositSupport ? "1" : "0");
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_PAY_UPDATE_DEPOSIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {

                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Parses shop membership info on success. A parse error leaves the raw response in obj while
    // still reporting success.
    public void loadShopMemberInfo(OnDataListener<ShopVipInfoModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_MEMBER_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        ShopVipInfoModel shopVipInfoModel = ObjectJsonMapper.parseJsonObject(json, ShopVipInfoModel.class);
                        httpStatus.obj = shopVipInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }

        });
    }

    // Loads the payment records of a multi-pay order into the given model, which is then returned
    // as obj. paySsn is only sent when non-empty.
    public void getOrderPayList(boolean needDialog, OrderModel model, String paySsn, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", model.getOrderNoStr());
        if (!TextUtils.isEmpty(paySsn)) {
            httpParams.put("paySsn", paySsn);
        }
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_PAY_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (needDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // The response is expected to be a JSONArray. Any other shape fails the
                        // cast and is reported as an error.
                        JSONArray array = (JSONArray) httpStatus.obj;
                        model.parsePayList(array);
                        httpStatus.obj = model;
                    } catch (Exception e) {
                        XLog.e("DataManager getOrderPayList 异常错误", e);
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (needDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Loads the formula list, caching the raw JSON under "formulaList" and updating the shared
    // formulaList field and the SQLite cache.
    public synchronized void loadFormulaList(OnDataListener listener) {
        //获取配方数据
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.asyncWithUri(HttpUri.GET_FORMULA_INFO_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    MmkvUtil.put("formulaList", json);
                } else {
                    // A failed request falls back to the last cached JSON.
                    json = MmkvUtil.get("formulaList", null);
                }
                try {
                    formulaList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<FormulaInfoModel>>() {
                    });
                    // Success is decided by the parsed list, not the request. A cached, non-empty
                    // list reports success even after a network failure, while an empty list
                    // reports failure.
                    if (formulaList != null && !formulaList.isEmpty()) {
                        httpStatus.obj = formulaList;
                        httpStatus.success = true;
                    } else {
                        httpStatus.success = false;
                    }
                    // The SQLite cache is updated even with a null or empty list, so it always
                    // mirrors the field.
                    SqliteProductManager.getInstance().setFormulaListCache(formulaList);
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.pei_fang_lie_biao_shu_ju_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    // Returns formulas from memory, else from the MMKV cache, else from the bundled "formula.json"
    // asset. The result may be null when none of these yields JSON.
    public List<FormulaInfoModel> getFormulaList() {
        if (formulaList == null || formulaList.isEmpty()) {
            String formulaJson = MmkvUtil.get("formulaList", "");
            try {
                if (TextUtils.isEmpty(formulaJson)) {
                    formulaJson = StringUtil.getJson(CustomApplicaiton.applicaiton, "formula.json");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (formulaJson != null && formulaJson.length() > 0) {
                formulaList = ObjectJsonMapper.parseJsonList(formulaJson, new TypeToken<List<FormulaInfoModel>>() {
                });
            }
        }
        return formulaList;

    }

    //创建
    public void createStockPlan(String planNo, String takeStockDate, boolean isLockStock, String remark, final OnDataListener listener) {
        HttpUri httpUri = HttpUri.MT_STOCK_PLAN_CREATE;
        HttpParams httpParams = HttpUtils.getHttpParams();

        // Holders of permission "501125" create plans anyone can operate ("02"). Everyone else
        // creates plans only the creator may operate ("01").
        boolean hasGlobalOperatePermission = AppPermissionHelps.actionCheckPermission("501125");
        httpParams.put("planMode", hasGlobalOperatePermission ? "02" : "01");      //01：开单人只能操作自己的盘点单，02：所有人都可以操作所有盘点单
        httpParams.put("planNo", planNo);
        httpParams.put("takeStockDate", takeStockDate);
        httpParams.put("lockStock", isLockStock ? "1" : "0");      //1锁定 0不锁定
        // Plans are always created over all goods. planTypeValue "0" goes with type "00".
        httpParams.put("planType", "00");       //盘点单计划类型(00:全部商品;01:大类;02:小类;03:品牌)默认全部
        httpParams.put("planTypeName", I18nUtils.getString(R.string.productlist_all_goods));   //全部商品
        httpParams.put("planTypeValue", "0");
        httpParams.put("crtUser", LoginCtrl.getInstance().getUserModel().getCashierId());    //创建人员
        httpParams.put("shopName", LoginCtrl.getInstance().getUserModel().getShopName());   //商户名称
        if (!TextUtils.isEmpty(remark)) {
            httpParams.put("remark", remark);   //备注
        }

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    //查询盘点单
    public void getPlanDetailSheets(StockPlanModel stockPlanModel, StockPageParams params, OnDataListener<List<StockSheetModel>> listener) {

        HttpUri httpUri = HttpUri.MT_STOCK_SHEET_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();


        httpParams.put("planNo", stockPlanModel.getPlanNo());   //获取盘点单计划编号
        httpParams.put("pageNum", params.getPageNum());
        httpParams.put("pageSize", params.getPageSize());
        //选择盘点单号
        if (params.getPlanNo() != null && !params.getPlanNo().isEmpty()) {
            httpParams.put("takeStockNo", params.getPlanNo());
        }
        //选择时间检索
        if (!params.getStartTime().isEmpty()) {
            httpParams.put("startTime", params.getStartTime());
            httpParams.put("endTime", params.getEndTime());
        }


        // Paging calls run without the loading dialog.
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {


            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        List<StockSheetModel> areaModelList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<StockSheetModel>>() {
                        });
                        httpStatus.obj = areaModelList;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure keeps success true but delivers obj null, so listeners
                        // must null-check the list.
                        httpStatus.obj = null;
                    }
                }


            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    //查询盘点计划的商品列表
    public void getPlanDetailGoods(StockPlanModel model, StockPageParams params, OnDataListener<List<StockSheetGoods>> listener) {

        HttpUri httpUri = HttpUri.MT_STOCK_PLAN_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("planNo", model.getPlanNo());   //获取盘点单计划编号
        httpParams.put("pageNum", params.getPageNum());
        httpParams.put("pageSize", params.getPageSize());
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        List<StockSheetGoods> areaModelList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<StockSheetGoods>>() {
                        });
                        httpStatus.obj = areaModelList;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.obj = null;
                    }
                }


            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * Each request in this class builds its params from HttpUtils.getHttpParams(), shows the
     * blocking dialog in onHttpStart and dismisses it in onResponse before notifying the listener.
     * The dismiss has to stay ahead of the null check on the listener, so the dialog closes even
     * when no listener is given.
     */
    public void auditStockPlan(StockPlanModel stockPlanModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", stockPlanModel.getId());
        httpParams.put("planNo", stockPlanModel.getPlanNo());
        // updUser comes from the logged-in user, so a user model must be present before this is
        // called.
        httpParams.put("updUser", LoginCtrl.getInstance().getUserModel().getCashierId());

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_PLAN_AUDIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void deleteStockPlan(final StockPlanModel stockPlanModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", stockPlanModel.getId());
        httpParams.put("planNo", stockPlanModel.getPlanNo());
        httpParams.put("updUser", LoginCtrl.getInstance().getUserModel().getCashierId());

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_PLAN_DELETE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void getCurrentStockPlan(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_PLAN_DETAIL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {
                    try {
                        String bodyStr = hs.obj.toString();
                        // The parsed model replaces the raw body only when parsing returns
                        // non-null. Otherwise hs.obj keeps the raw response and success stays
                        // true, so listeners must check the type of hs.obj.
                        StockPlanModel stockPlanModel = ObjectJsonMapper.parseJsonObject(bodyStr, StockPlanModel.class);
                        if (stockPlanModel != null) {
                            hs.obj = stockPlanModel;
                        }
                    } catch (Exception e) {
                        XLog.e("DataManager getCurrentStockPlan 异常错误", e);
                        hs.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        hs.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Fetches one page of plans. The dialog is switched off, so list refreshes and paging show no
     * blocking dialog. On a parse failure success stays true and hs.obj is null.
     */
    public void getStockPlanList(StockPageParams stockPageParams, final OnDataListener<List<StockPlanModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", stockPageParams.getPageNum());
        httpParams.put("pageSize", stockPageParams.getPageSize());
        httpParams.put("startTime", stockPageParams.getStartTime());
        httpParams.put("endTime", stockPageParams.getEndTime());
        // planNo is sent only when it is non-empty, so an empty string means "no filter" rather
        // than matching an empty plan number.
        if (stockPageParams.getPlanNo() != null && !stockPageParams.getPlanNo().isEmpty()) {
            httpParams.put("planNo", stockPageParams.getPlanNo());
        }

        httpParams.showDialog = false;

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_PLAN_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {
                    try {
                        hs.obj = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<StockPlanModel>>() {
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        hs.obj = null;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void createStockSheet(StockPlanModel stockPlanModel, String operator, String remark, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("shopName", LoginCtrl.getInstance().getUserModel().getShopName());
        httpParams.put("planNo", stockPlanModel.getPlanNo());
        // The sheet number is generated on the client as an online-sheet serial, so each call
        // yields a new takeStockNo, and a retried call creates a separate sheet.
        httpParams.put("takeStockNo", StockUtils.generateSerialCode(StockUtils.StockSheetType.ONLINE_SHEET));
        // crtUser is the operator passed in by the caller, while updUser is always the logged-in
        // cashier; the two can differ.
        httpParams.put("crtUser", operator);
        httpParams.put("updUser", LoginCtrl.getInstance().getUserModel().getCashierId());
        if (remark != null && !remark.isEmpty()) {
            httpParams.put("remark", remark);
        }

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_CREATE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void deleteStockSheet(StockSheetModel stockSheetModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", stockSheetModel.getId());
        httpParams.put("planNo", stockSheetModel.getPlanNo());
        httpParams.put("takeStockNo", stockSheetModel.getTakeStockNo());
        httpParams.put("updUser", LoginCtrl.getInstance().getUserModel().getCashierId());

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_DELETE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void revertStockSheetStatus(StockSheetModel stockSheetModel, final OnDataListener onDataListener) throws JSONException {
        HttpParams httpParams = HttpUtils.getHttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.put("shopName", userModel.getShopName());
        httpParams.put("planNo", stockSheetModel.getPlanNo());
        httpParams.put("takeStockNo", stockSheetModel.getTakeStockNo());
        httpParams.put("updUser", userModel.getCashierId());
        httpParams.put("id", stockSheetModel.getId());
        // crtUser is set to the current cashier, not to the sheet's original creator.
        httpParams.put("crtUser", userModel.getCashierId());
        // This uses the same endpoint as submitStockSheet. Only status "0" and the missing detail
        // list make it a revert rather than a confirm, so those two must stay in step with
        // submitStockSheet.
        httpParams.put("status", "0");

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_SUBMIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Confirms a sheet with status "1" and sends each goods line's counted and book stock. A null
     * or empty goods list still submits, with an empty detailReqList. Creating the JSON objects
     * can throw JSONException before any request is sent.
     */
    public void submitStockSheet(StockSheetModel stockSheetModel, final OnDataListener onDataListener) throws JSONException {
        HttpParams httpParams = HttpUtils.getHttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();

        httpParams.put("shopName", userModel.getShopName());
        httpParams.put("planNo", stockSheetModel.getPlanNo());
        httpParams.put("takeStockNo", stockSheetModel.getTakeStockNo());
        httpParams.put("updUser", userModel.getCashierId());
        httpParams.put("id", stockSheetModel.getId());
        httpParams.put("crtUser", userModel.getCashierId());
        //1：确定提交
        httpParams.put("status", "1");
        List<JSONObject> jsonObjectList = new ArrayList<>();
        List<StockCheckGoods> goodsList = stockSheetModel.getGoodsList();
        if (goodsList != null && !goodsList.isEmpty()) {
            for (StockCheckGoods stockCheckGoods : goodsList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goodsId", stockCheckGoods.getGoodsId());
                jsonObject.put("goodsName", stockCheckGoods.getGoodsName());
                jsonObject.put("checkStock", stockCheckGoods.getCheckStock());
                jsonObject.put("stock", stockCheckGoods.getStock());

                jsonObjectList.add(jsonObject);
            }
        }
        // The list is always put, even when empty, so the server gets an explicit empty detail
        // list rather than no field at all.
        httpParams.put("detailReqList", jsonObjectList);

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_SUBMIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Loads a sheet's goods lines into hs.obj as List<StockCheckGoods>. No dialog is shown, and
     * the listener is called directly, so the caller must pass a non-null listener.
     */
    public void loadTakeStockDetail(StockSheetModel stockSheetModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", stockSheetModel.getId());
        httpParams.put("planNo", stockSheetModel.getPlanNo());
        // Page 0 of up to 1000 rows is fetched in one call; any lines beyond 1000 are not
        // requested.
        httpParams.put("pageNum", 0);
        httpParams.put("pageSize", 1000);
        httpParams.put("takeStockNo", stockSheetModel.getTakeStockNo());

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_DETAIL, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {
                    hs.obj = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<StockCheckGoods>>() {
                    });
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                onDataListener.callBack(hs);
            }
        });
    }

    /**
     * Builds a local-only pre-count sheet and stores it through SqliteProductManager. The returned
     * value is whatever saveOrUpdateStockSheetModel returns. No network call is made.
     */
    public long createPreStockSheet(String operator, String remark) {
        StockSheetModel stockSheetModel = new StockSheetModel();
        stockSheetModel.setShopName(LoginCtrl.getInstance().getUserModel().getShopName());
        //本地预盘点没有planNo
        stockSheetModel.setTakeStockNo(StockUtils.generateSerialCode(StockUtils.StockSheetType.LOCAL_PRE));
        stockSheetModel.setCrtUser(operator);
        // The creation time is the device's local time in the default time zone, formatted like
        // "2024-01-31 09:05:00".
        stockSheetModel.setCreateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        stockSheetModel.setUpdUser(LoginCtrl.getInstance().getUserModel().getCashierId());

        if (remark != null && !remark.isEmpty()) {
            stockSheetModel.setRemark(remark);
        }

        // The sheet is saved without a planNo. That number is attached only when it is uploaded
        // through addPreStockSheets.
        return SqliteProductManager.getInstance().saveOrUpdateStockSheetModel(stockSheetModel);
    }

    /**
     * Uploads locally saved pre-count sheets under one plan in a single request. An empty or null
     * models list still sends the request, with an empty takeStockReqList. On success, hs.obj
     * becomes the parsed result list; a parse failure leaves success true with a null obj.
     */
    public void addPreStockSheets(StockPlanModel stockPlanModel, List<StockSheetModel> models, final OnDataListener<List<PreSheetAddResult>> onDataListener) throws JSONException {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("shopName", LoginCtrl.getInstance().getUserModel().getShopName());
        httpParams.put("planNo", stockPlanModel.getPlanNo());

        List<JSONObject> jsonObjectList = new ArrayList<>();
        if (models != null && !models.isEmpty()) {
            for (StockSheetModel stockSheetModel : models) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("crtUser", stockSheetModel.getCrtUser());
                jsonObject.put("updUser", stockSheetModel.getUpdUser());
                jsonObject.put("takeStockNo", stockSheetModel.getTakeStockNo());
                // Every local pre-sheet is uploaded with status "1", the same value
                // submitStockSheet uses to confirm a submission, so uploaded sheets arrive already
                // submitted.
                jsonObject.put("status", "1");
                jsonObject.put("remark", stockSheetModel.getRemark());

                //json解析并赋值
                stockSheetModel.parseWithJSON();

                JSONArray jsonArray = new JSONArray();
                //构建goodsList
                List<StockCheckGoods> goodsList = stockSheetModel.getGoodsList();
                // There is no null check here, unlike submitStockSheet, so after parseWithJSON
                // every sheet passed in is expected to have a non-null goods list.
                for (StockCheckGoods stockCheckGoods : goodsList) {
                    JSONObject reqJO = new JSONObject();
                    reqJO.put("goodsId", stockCheckGoods.getGoodsId());
                    reqJO.put("goodsName", stockCheckGoods.getGoodsName());
                    reqJO.put("checkStock", stockCheckGoods.getCheckStock());
                    reqJO.put("stock", stockCheckGoods.getStock());

                    jsonArray.put(reqJO);
                }
                jsonObject.put("detailReqList", jsonArray);

                jsonObjectList.add(jsonObject);
            }
        }

        httpParams.put("takeStockReqList", jsonObjectList);

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_ADD_PRE_SHEET, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {
                    try {
                        hs.obj = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<PreSheetAddResult>>() {
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        hs.obj = null;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Sends a call-for-assistance message for a table. contentType "01" and toObject "16" are
     * fixed codes expected by the message service. The map is created with capacity 3 but holds
     * six entries, and simply grows.
     */
    public void callAssit(DeskInfoModel deskInfoModel, OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("shopId", LoginCtrl.getInstance().getUserModel().getShopId());
        map.put("serNo", deskInfoModel.getTmSerialNo());
        map.put("tableName", deskInfoModel.getTableNm());
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.put("contentType", "01");
        map.put("toObject", "16");
        sendMsgCallAssit(map, onDataListener);
    }

    /**
     * A null or empty map returns without any request and without calling the listener, so the
     * caller gets no callback in that case.
     */
    public void sendMsgCallAssit(Map<String, Object> map, OnDataListener onDataListener) {
        if (map == null || map.isEmpty()) {
            return;
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        // The whole map is sent as one JSON string in the single "message" field, not as separate
        // parameters.
        String jsonStr = new JSONObject(map).toString();
        httpParams.put("message", jsonStr);
        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_CALL_ASSIT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * 获取图形验证码
     */
    public void getImgCode(final OnDataListener<Pair<String, String>> onDataListener) {
        // Uses the SP param and URI helpers rather than the store ones, since this runs from the
        // password-reset flow, where there is no store session.
        HttpParams httpParams = HttpUtils.getSPHttpParams(true);
        HttpUtils.asyncWithUriForSP(HttpUri.GET_IMGCODE, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);
                if (hs.success) {
                    try {
                        // On success the response must contain a "data" object. If it is missing,
                        // the JSONException marks the call failed. Missing keys inside it give
                        // empty strings through optString.
                        JSONObject jsonObject = hs.rspJSONObject.getJSONObject("data");
                        String imgCodeKey = jsonObject.optString("imgCodeKey");
                        String imgCodeVal = jsonObject.optString("img");
                        // first is the key to send back as imgCodeKey, and second is the image
                        // content.
                        hs.obj = new Pair<>(imgCodeKey, imgCodeVal);
                    } catch (JSONException e) {
                        hs.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * loginNo is sent as mobileNo when isPhoneMsg is true (checkCodeType "0"), otherwise as email
     * (checkCodeType "1"). imgCode and imgCodeKey must come from the same getImgCode response.
     */
    public void sendSms(String loginId, String loginNo, boolean isPhoneMsg, String imgCode, String imgCodeKey, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPHttpParams();
        httpParams.put("loginId", loginId);
        if (isPhoneMsg) {
            httpParams.put("checkCodeType", "0");
            httpParams.put("mobileNo", loginNo);
        } else {
            httpParams.put("checkCodeType", "1");
            httpParams.put("email", loginNo);
        }
        httpParams.put("imgCode", imgCode);
        httpParams.put("imgCodeKey", imgCodeKey);

        HttpUtils.asyncWithUriForSP(HttpUri.SEND_SMS, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Needs the code received from sendSms (smsCode) plus the same image code pair used to request
     * it. Both loginPwd and resetPwd are sent as given.
     */
    public void resetPassword(String loginId, String loginPwd, String resetPwd, String loginNo, boolean isPhoneMsg, String msgCode, String imgCode,
                              String imgCodeKey, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPHttpParams();
        httpParams.put("loginId", loginId);
        httpParams.put("loginPwd", loginPwd);
        httpParams.put("resetPwd", resetPwd);
        if (isPhoneMsg) {
            httpParams.put("mobileNo", loginNo);
        } else {
            httpParams.put("email", loginNo);
        }
        // checkCodeType must match the field chosen above: "0" with mobileNo, "1" with email.
        httpParams.put("checkCodeType", isPhoneMsg ? "0" : "1");
        httpParams.put("smsCode", msgCode);
        httpParams.put("imgCode", imgCode);
        httpParams.put("imgCodeKey", imgCodeKey);

        HttpUtils.asyncWithUriForSP(HttpUri.RESET_PWD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Pushes the order to the cashier device on the local network so it can print. The three flags
     * choose the ticket, back and label prints independently. The caller's callback is used
     * unchanged, with no dialog.
     */
    public void pushOrderToCashierPrint(OrderModel orderModel, boolean printTicket, boolean printBack, boolean printLabel, HttpCallback httpCallback) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("actionType", "1");
        httpParams.put("json", orderModel.getJson());
        httpParams.put("orderNo", orderModel.getOrderNo());
        httpParams.put("printTicket", printTicket);
        httpParams.put("printLabel", printLabel);
        httpParams.put("printBack", printBack);

        asyncWithUriForCashier(HttpUri.OFFLINE_PUSH_ORDER_INFO, httpParams, httpCallback);
    }

    /**
     * Tests the connection to the offline server saved in LMAppConfig.offlineHost.
     */
    public void offlineTestState(final OnDataListener onDataListener) {
        offlineTestStateWithIp(LMAppConfig.offlineHost, onDataListener);
    }

    /**
     * Asks the cashier device at ip whether its offline server answers. On success obj is an
     * OfflineSeverInfoModel when the server sends its details as an object, otherwise the data as
     * text (the server's name). No dialog is shown, so it can be sent to many addresses at once.
     */
    public void offlineTestStateWithIp(String ip, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showDialog = false;
        String baseUrl = "http://" + ip + ":" + AppConst.OFFINE_SERVER_PORT + "/";
        HttpUtils.asyncWithUri(baseUrl, HttpUri.OFFLINE_TEST_STATE, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus status) {
                if (status.obj == null) {
                    return;
                }
                OfflineSeverInfoModel infoModel = status.obj instanceof JSONObject
                        ? ObjectJsonMapper.parseJsonObject(status.obj.toString(), OfflineSeverInfoModel.class) : null;
                status.obj = infoModel != null ? infoModel : status.obj.toString();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Fetches the messages the server kept since lastTimeStamp (offline message make-up), as the
     * raw JSON text of each message; the response's lastTimeStamp is where the next request
     * starts. Runs on the calling thread.
     */
    public HttpStatus<List<String>> getOfflineNotifyMessageList(long lastTimeStamp) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showDialog = false;
        httpParams.put("lastTimeStamp", lastTimeStamp);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.OFFLINE_NOTIFY_MESSAGE_LIST, httpParams);
        if (httpStatus.success) {
            List<String> messages = new ArrayList<>();
            try {
                // A missing data field gives an empty list.
                if (httpStatus.obj != null) {
                    JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        messages.add(jsonArray.optString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                httpStatus.success = false;
            }
            httpStatus.obj = messages;
        }
        return httpStatus;
    }

    private void asyncWithUriForCashier(HttpUri uri, HttpParams params, HttpCallback httpCallback) {
        String baseUrl = "http://" + SSAppConfig.getDeviceConfig().getCashierDeviceIp() + ":16868/";
        HttpUtils.asyncWithUri(baseUrl, uri, params, httpCallback);
    }
}
