/*
 * Shows cashier shift-change statistics for a chosen time range and lets the cashier print them or
 * hand over the shift. initViews sets the query mode and the default times, then initData asks
 * DataManager for statistics. A change to the begin or end time, the preset shift selector or the
 * query mode calls initData again, and each result is cached in mCashierShiftStatisticsModel for
 * rendering and printing. Printing and logout both pass the model through handleGroupStaticData,
 * which fills group data and free/returned totals on a background pool before the print call.
 * Logout ends by opening the login screen in a cleared task and wiping session and local product
 * data.
 */
package com.talvatia.pay.saas.activity.shiftchange;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.SalesGoodsListActivity;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.LogoutMessage;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ShiftTimeSelectView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.MenuId;

/**
 * Screen built on ShiftChangeBaseActivity, whose views and queryType field this class drives.
 * Picking a begin time more than seven days back needs a menu verification first.
 */
public class CustomTimeShiftChangeActivity extends ShiftChangeBaseActivity {
    /**
     * Intent extra keys; initViews reads BENGIN_TIME to seed the begin field.
     */
    public static final String BENGIN_TIME = "beginTime";
    public static final String END_TIME = "endTime";
    /**
     * 时间选择模式 1:开始时间的时间选择 2:结束时间的时间选择
     */
    private static final int TIMER_PICKER_MODEL_BEGIN = 1;
    private static final int TIMER_PICKER_MODEL_END = 2;

    //是否已通过密码校验
    public boolean isVerify = false;

    /**
     * The begin-time picker is built once, on first use, so its allowed range and its seven-day
     * reference point stay fixed after that. The end picker is rebuilt every time it opens.
     */
    protected CustomDatePicker mTimerPicker;
    protected CustomDatePicker mEndTimerPicker;
    /**
     * Latest statistics returned by initData. They are reused when the base class radio buttons
     * change, and by the print button, which does nothing while this is null.
     */
    private CashierShiftStatisticsModel mCashierShiftStatisticsModel;
    //标识是否修改时间
    private boolean isCheckedTime;
    //最大可查询天数
    private int maxRecordDay = 0;

    /**
     * Three-thread pool that handleGroupStaticData uses for the database work in doGroupStatic.
     */
    private ExecutorService threadExecutors = Executors.newFixedThreadPool(3);

    /**
     * Set by loadPrintData when a pinged network ticket printer is usable or a Bluetooth printer
     * address is saved.
     */
    boolean isCanUsePrint = false;

    /**
     * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000, which still fits an int before
     * widening to long.
     */
    private final long MAX_TIME_VERIFY = 7 * 24 * 60 * 60 * 1000;

    /**
     * Records which picker was opened last, TIMER_PICKER_MODEL_BEGIN or TIMER_PICKER_MODEL_END; it
     * is 0 before any picker opens.
     */
    private int timerPickerModel = 0;

    @Override
    protected void initViews() {
        FyRoute.INSTANCE.inject(this);
        super.initViews();
        setTitle(I18nUtils.getString(R.string.jiao_jie_ban));
        // The print row stays hidden until loadPrintData shows it. It also stays hidden when the
        // user lacks shift-data permission.
        printLl.setVisibility(View.GONE);
        String beginTime = getIntent().getStringExtra(BENGIN_TIME);
        // Without the shift-data permission only the no-permission view shows, and no times or
        // printer state are loaded. The selector listener and initData below still run in both
        // cases.
        if (AppPermissionHelps.actionCheckPermission(Long.valueOf(MenuId.PA_SHIFT_DATA_ID))) {
            // The label shows the name of the mode a tap would switch to, not the current mode.
            // With shop permission, queryType starts as shop query and the label reads local; the
            // queryShopOrLoaclTypeLl branch in onClick keeps the same pairing when toggling.
            // Without shop permission the mode is fixed to local and the toggle is hidden.
            if (AppPermissionHelps.actionCheckPermission(Long.valueOf(MenuId.CASHIER_PA_SHIFT_CHANGE_ID))) { //门店查询
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.LOCAL_QUERY.name);
                queryType = DataConstants.ShiftChangeType.SHOP_QUERY.param;
                queryShopOrLoaclTypeLl.setVisibility(View.VISIBLE);
            } else {  //本地销售查询
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.SHOP_QUERY.name);
                queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;
                queryShopOrLoaclTypeLl.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(beginTime)) {
                // Parses and reformats the passed begin time so the field uses the same text
                // format as the pickers. Without the extra, the begin field starts at the current
                // time.
                beginTime = DateFormatUtils.long2Str(DateFormatUtils.str2Long(beginTime, true, true), true, true);
                beginTimeEt.setText(beginTime);
            } else {
                beginTimeEt.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), true, true));
            }
            // The end field always starts at the current time.
            endTimeEt.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), true, true));
            loadPrintData();
        } else {
            queryShopOrLoaclTypeLl.setVisibility(View.GONE);
            hasShiftPermissionGroup.setVisibility(View.GONE);
            noPermissionView.setVisibility(View.VISIBLE);
        }
        // Ranges picked from the preset shift selector mark the times as user-chosen, so initData
        // sends them instead of nulls.
        shiftTimeSelectView.setOnSelectListener(new ShiftTimeSelectView.OnSelectListener() {
            @Override
            public void onShiftTimeSelect(boolean isByLogout, String beginTime, String endTime) {
                isCheckedTime = true;

                beginTimeEt.setText(beginTime);
                endTimeEt.setText(endTime);

                initData();
            }
        });
        // getLimitDate must run before the begin picker is first built, because initTimerPicker
        // reads maxRecordDay for its earliest date.
        getLimitDate();
        initData();
    }

    /**
     * Reads the account's query day limit. A limit of 0 means no limit and hides the notice; any
     * other value is shown in the notice as a number of days.
     */
    private void getLimitDate() {
        maxRecordDay = LoginCtrl.getInstance().getUserModel().getDataLimit();
        if (dayLimitTv == null) return;
        if (maxRecordDay == 0) {
            dayLimitTv.setVisibility(View.GONE);
        } else {
            dayLimitTv.setVisibility(View.VISIBLE);
            dayLimitTv.setText(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin) + maxRecordDay + I18nUtils.getString(R.string.tian_shu_ju));
        }
    }

    private void initTimerPicker() {
        String beginTimestr;
        // With a limit of N days, the earliest selectable date is whatever DateUtil.getBeforeDate
        // returns for N-1, for example 6 for a 7-day limit. With no limit, a fixed early date is
        // the lower bound.
        if (maxRecordDay != 0) {
            beginTimestr = DateUtil.getBeforeDate(maxRecordDay - 1);
        } else {
            beginTimestr = "1979-10-17 18:00:00";
        }
        // Captured once when the picker is built, so the seven-day check measures from when the
        // picker was created, not from when the time is picked.
        final long endTimeStamp = System.currentTimeMillis();
        String endTimestr = DateFormatUtils.long2Str(System.currentTimeMillis(), true, true);
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                isCheckedTime = true;
                // 超过7天需先校验密码
                if (endTimeStamp - timestamp < MAX_TIME_VERIFY || isVerify) {
                    handleTiemStamp(timestamp);
                } else {
                    verifyShopPwd(timestamp);
                }
            }
        }, beginTimestr, endTimestr, true);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 显示秒
        mTimerPicker.setCanShowSecondTime(true);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }

    /**
     * Applies a chosen begin time. The formatted strings are compared as text; if the begin sorts
     * after the end, the end field is moved up to match. Statistics are then reloaded.
     */
    private void handleTiemStamp(long timestamp) {
        String timeFormat = DateFormatUtils.long2Str(timestamp, true, true);
        beginTimeEt.setText(timeFormat);
        String endFormat = endTimeEt.getText().toString();
        if (timeFormat.compareTo(endFormat) > 0) {
            endTimeEt.setText(timeFormat);
        }
        initData();
    }

    /**
     * On success, applies the pending time and sets isVerify so later far-back picks skip the
     * check. On failure, the field keeps its old value and isVerify is cleared.
     */
    private void verifyShopPwd(final long timestamp) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.QueryLogoutDate, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isSuccess, String travelId, VerifyMenuModel model) {
                if (isSuccess) {
                    handleTiemStamp(timestamp);
                    isVerify = true;
                } else {
                    isVerify = false;
                }
            }
        });
    }

    private void showTimerPicker() {
        if (mTimerPicker == null) {
            initTimerPicker();
        }
        // Opens at the time currently in the begin field.
        mTimerPicker.show(beginTimeEt.getText().toString());
    }

    /**
     * The end picker's lower bound is the current begin text, so an end before the begin cannot be
     * picked. An empty begin falls back to the fixed early bound.
     */
    private void showEndTimerPicker() {
        String beginTimestr = beginTimeEt.getText().toString();
        if (TextUtils.isEmpty(beginTimestr)) {
            beginTimestr = "1979-10-17 18:00:00";
        }
        String endTimestr = DateFormatUtils.long2Str(System.currentTimeMillis(), true, true);
        mEndTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Unlike begin times, end times need no verification.
                endTimeEt.setText(DateFormatUtils.long2Str(timestamp, true, true));
                isCheckedTime = true;
                initData();
            }
        }, beginTimestr, endTimestr, true);
        // 不允许点击屏幕或物理返回键关闭
        mEndTimerPicker.setCancelable(false);
        // 显示时和分
        mEndTimerPicker.setCanShowPreciseTime(true);
        // 显示秒
        mEndTimerPicker.setCanShowSecondTime(true);
        // 不允许循环滚动
        mEndTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mEndTimerPicker.setCanShowAnim(false);
        mEndTimerPicker.show(endTimeEt.getText().toString());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.beginTimeEt) {
            timerPickerModel = TIMER_PICKER_MODEL_BEGIN;
            showTimerPicker();
        } else if (id == R.id.endTimeEt) {
            timerPickerModel = TIMER_PICKER_MODEL_END;
            showEndTimerPicker();
        } else if (id == R.id.logoutShift) {
            // Each guarded action returns early unless Tools.isFastClick returns true for the
            // given interval in milliseconds.
            if (!Tools.isFastClick(500)) {
                return;
            }
            logout();
        } else if (id == R.id.buttonTv) {
            if (!Tools.isFastClick(500)) {
                return;
            }
            logout();
        } else if (id == R.id.printLl) {
            if (!Tools.isFastClick(1000)) {
                return;
            }
            if (mCashierShiftStatisticsModel != null) {
                String beginTime = beginTimeEt.getText().toString();
                String endTime = endTimeEt.getText().toString();
                // The current field range is sent for cloud printing first. The local print runs
                // only after handleGroupStaticData has filled the group data on the cached model.
                DataManager.getInstance().printCouldCashierShiftInfo(queryType, beginTime, endTime);
                if (mCashierShiftStatisticsModel != null) {
                    handleGroupStaticData(mCashierShiftStatisticsModel, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            UserModel userModel = LoginCtrl.getInstance().getUserModel();
                            PrintManager.getInstance().printCashierShiftInfo(getActivity(),
                                    mCashierShiftStatisticsModel,
                                    userModel,
                                    queryType == DataConstants.ShiftChangeType.LOCAL_QUERY.param);
                        }
                    });
                }
            }
        } else if (id == R.id.goodsListShift) {
            // Opens the goods list for the same range and query mode.
            SalesGoodsListActivity.toThere(CustomTimeShiftChangeActivity.this, beginTimeEt.getText().toString(), endTimeEt.getText().toString(), queryType);
        } else if (id == R.id.queryShopOrLoaclTypeLl) {
            if (!Tools.isFastClick(500)) {
                return;
            }
            // Toggles the mode by the label text. A label reading local switches to local query
            // and relabels to shop, and the reverse; then statistics reload.
            if (DataConstants.ShiftChangeType.LOCAL_QUERY.name.equals(queryShopOrLoaclTv.getText().toString())) {
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.SHOP_QUERY.name);
                queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;
            } else {
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.LOCAL_QUERY.name);
                queryType = DataConstants.ShiftChangeType.SHOP_QUERY.param;
            }
            initData();
        }
    }

    /**
     * Fills the grouping data that print template "09" needs, then calls onDataListener with a
     * successful status. When the template shows none of group statistics, commodity, free or
     * refund items, the callback runs at once on the calling thread. Otherwise a dialog shows,
     * doGroupStatic runs on threadExecutors, and the dialog closes and the callback fires on the
     * UI thread. An exception in doGroupStatic is only printed, so the callback still reports
     * success.
     */
    protected void handleGroupStaticData(final CashierShiftStatisticsModel cashierShiftStatisticsModel, final OnDataListener onDataListener) {
        BaseTemplate temp = PrintTemplateManager.getTemplast().getTemplate("09");

        XLog.i(TAG + " handleGroupStaticData()-打印分组统计数据：" + temp.isShow("groupStatistics"));
        XLog.i(TAG + " handleGroupStaticData()-打印赠菜数据：" + temp.isShow("feeAmt"));
        XLog.i(TAG + " handleGroupStaticData()-打印退菜数据：" + temp.isShow("refundAmt"));
        if (!temp.isShow("groupStatistics") &&
                !temp.isShow("commodity") &&
                !temp.isShow("feeAmt") &&
                !temp.isShow("refundAmt")) {
            if (onDataListener != null) {
                HttpStatus httpStatus = new HttpStatus<>();
                httpStatus.success = true;
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.toast_ready_to_print));
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doGroupStatic(cashierShiftStatisticsModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().dismissDialog();
                        XLog.i(TAG + " handleGroupStaticData()-分组统计数据处理完毕，开始打印");
                        if (onDataListener != null) {
                            HttpStatus httpStatus = new HttpStatus<>();
                            httpStatus.success = true;
                            onDataListener.callBack(httpStatus);
                        }
                    }
                });
            }
        });
    }

    /**
     * Mutates the passed model in place: it sets the totals, the group names for each item and the
     * list to print.
     */
    private void doGroupStatic(CashierShiftStatisticsModel cashierShiftStatisticsModel) throws Exception{
        if (cashierShiftStatisticsModel != null &&
                cashierShiftStatisticsModel.shiftGoodsSpecData != null &&
                cashierShiftStatisticsModel.shiftGoodsSpecData.specDataList != null) {
            List<SalesGoodsSpacModel> specDataList = cashierShiftStatisticsModel.shiftGoodsSpecData.specDataList;
            // Totals are reset first, so calling this again on the same cached model, as repeated
            // print taps do, does not add to earlier sums.
            cashierShiftStatisticsModel.shiftGoodsSpecData.totalFreeNum = 0;
            cashierShiftStatisticsModel.shiftGoodsSpecData.totalFreeAmt = 0;
            cashierShiftStatisticsModel.shiftGoodsSpecData.totalBackNum = 0;
            cashierShiftStatisticsModel.shiftGoodsSpecData.totalBackAmt = 0;
            //累计赠送、退货的数量和金额
            for (SalesGoodsSpacModel model : specDataList) {
                // Counts are accumulated through StringHelp.getDoubleNum, while amounts are plain
                // double sums.
                cashierShiftStatisticsModel.shiftGoodsSpecData.totalFreeNum = StringHelp.getDoubleNum(cashierShiftStatisticsModel.shiftGoodsSpecData
                        .totalFreeNum, model.freeGoodsNumber);
                cashierShiftStatisticsModel.shiftGoodsSpecData.totalFreeAmt = (cashierShiftStatisticsModel.shiftGoodsSpecData
                        .totalFreeAmt + model.freeGoodsPrice);
                cashierShiftStatisticsModel.shiftGoodsSpecData.totalBackNum = StringHelp.getDoubleNum(cashierShiftStatisticsModel.shiftGoodsSpecData
                        .totalBackNum, model.backGoodsNumber);
                cashierShiftStatisticsModel.shiftGoodsSpecData.totalBackAmt = (cashierShiftStatisticsModel.shiftGoodsSpecData
                        .totalBackAmt + model.backGoodsPrice);
            }

            cashierShiftStatisticsModel.shiftGoodsSpecData.productTypeModels = SqliteProductManager.getInstance().findProductTypes();
            if (cashierShiftStatisticsModel.shiftGoodsSpecData.specDataList.size() > 0) {
                for (SalesGoodsSpacModel model : cashierShiftStatisticsModel.shiftGoodsSpecData.specDataList) {
                    String productName = "";
                    // goodsId must parse as a long. A NumberFormatException propagates out of this
                    // method and is caught in handleGroupStaticData.
                    List<ProductTypeModel> productTypeModelList = SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(model.goodsId));
                    if (NullCheck.listNotEmpty(productTypeModelList)) {
                        // Joins the product type names with slashes; for example, types Drinks and
                        // Tea give "Drinks/Tea". Goods with no types get an empty string.
                        int size = productTypeModelList.size();
                        for (int i = 0; i < size; i++) {
                            if (i < size - 1) {
                                productName += productTypeModelList.get(i).getTypeName() + "/";
                            } else {
                                productName += productTypeModelList.get(i).getTypeName();
                            }
                        }
                    }
                    model.groupDescList = productName;
                    model.productTypeModels = productTypeModelList;
                }
            }
        }

        // Picks the item list the printer uses. Oil or new-gas businesses follow the template:
        // group plus commodity gives the grouped list with its first flag true, group alone gives
        // the plain grouped list, commodity alone gives the raw spec list, and neither leaves the
        // list null. All other businesses get the grouped list.
        if (cashierShiftStatisticsModel.shiftGoodsSpecData != null && cashierShiftStatisticsModel.shiftGoodsSpecData.specDataList != null &&
                cashierShiftStatisticsModel.shiftGoodsSpecData.specDataList.size() > 0) {
            List<SalesGoodsSpacModel> specDataList = null;
            if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
                BaseTemplate temp = PrintTemplateManager.getTemplast().getTemplate("09");
                //分组统计和商品规格统计
                if (temp.isShow("groupStatistics") && temp.isShow("commodity")) {
                    specDataList = cashierShiftStatisticsModel.shiftGoodsSpecData.getGroupSpecDataList(true, false, true);
                } else if (temp.isShow("groupStatistics")) { //分组统计
                    specDataList = cashierShiftStatisticsModel.shiftGoodsSpecData.getGroupSpecDataList(false, false, true);
                } else if (temp.isShow("commodity")) { //商品规格统计
                    specDataList = cashierShiftStatisticsModel.shiftGoodsSpecData.specDataList;
                }
            } else {
                specDataList = cashierShiftStatisticsModel.shiftGoodsSpecData.getGroupSpecDataList(false, false, true);
            }
            cashierShiftStatisticsModel.specDataList = specDataList;
        }
    }

    /**
     * Only the network ticket printer is pinged and checked by its host. If that leaves printing
     * unusable, a saved Bluetooth printer address counts as usable. The print row is shown in
     * either case.
     */
    private void loadPrintData() {
        boolean isPrintersUsing = (!TicketPrintHelps.getTicketPrintDatas(CustomApplicaiton.isPosDevice).isEmpty());
        if (isPrintersUsing) {
            NetPrintSatusModel netTicketPrintStatus = NetPrintSatusModel.getNetTicketPrintStatus();
            NetPrintStatusManager.getInstance().pingPrintIp(netTicketPrintStatus);
            if (netTicketPrintStatus.networkTicketPrint != null) {
                isCanUsePrint = NetPrintStatusManager.getInstance().getPrintCanUse(netTicketPrintStatus.networkTicketPrint.getHost());
            }
        }
        //已保存蓝牙打印机地址时视为可用
        if (!isCanUsePrint) {
            Object object = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC);
            if (object != null) {
                isCanUsePrint = true;
            }
        }
        printLl.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the shift on the server with queryType and "1". On success it uploads the shift's own
     * login and logout times for cloud printing, prints the returned statistics locally after
     * group processing, and runs doLogout 200 ms after the print call. A failed request goes to
     * the shared HTTP error handler, and the user stays logged in.
     */
    private void logout() {
        final UserModel userModel = LoginCtrl.getInstance().getUserModel();
        DataManager.getInstance().logout(queryType, "1", new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> status) {
                if (status.success) {
                    CashierShiftStatisticsModel statisticsModel = status.obj;
                    if (statisticsModel != null) {
                        //上传本班次登录、登出时间用于云端打印
                        DataManager.getInstance().printCouldCashierShiftInfo(queryType, statisticsModel.loginTimeStr, statisticsModel.logoutTimeStr);
                    }
                    handleGroupStaticData(status.obj, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            PrintManager.getInstance().printCashierShiftInfo(CustomTimeShiftChangeActivity.this, status.obj,
                                    userModel, queryType == DataConstants.ShiftChangeType.LOCAL_QUERY.param);
                            mRootView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doLogout();
                                }
                            }, 200);
                        }
                    });
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    /**
     * The login screen starts with NEW_TASK and CLEAR_TASK so it replaces this task. This activity
     * then finishes and LogoutMessage is posted to EventBus subscribers. Finally the login flag is
     * cleared and saved, and the synced product, desk, other and print data are cleared.
     */
    private void doLogout() {
        Intent intent = new Intent(getActivity(), AppGlobals.INSTANCE.getLoginAct());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
        EventBus.getDefault().post(new LogoutMessage());

        LoginCtrl.getInstance().setLogin(false);
        LoginCtrl.getInstance().saveUserInfo();
        ProductSyncManager.getInstance().clearData();
        SqliteProductManager.getInstance().clearDeskData();
        SqliteProductManager.getInstance().clearOtherData();
        SqliteProductManager.getInstance().clearPrintData();
    }

    /**
     * 交接班查询
     */
    protected void initData() {
        // Until the user picks a time, both times are sent as null and the server's response
        // decides the range. The response's loginTimeStr then fills the begin field and reveals
        // the shift selector set to that time.
        String beginTime = beginTimeEt.getText().toString();
        String endTime = endTimeEt.getText().toString();
        if (!isCheckedTime) {
            beginTime = null;
            endTime = null;
        }
        DataManager.getInstance().cashierShiftInfo(queryType, beginTime, endTime, new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> httpStatus) {
                if (httpStatus.success) {
                    mCashierShiftStatisticsModel = httpStatus.obj;
                    // This only runs while no time has been chosen, so a later response never
                    // overwrites a choice the user made.
                    if (!isCheckedTime && mCashierShiftStatisticsModel != null && mCashierShiftStatisticsModel.loginTimeStr != null) {
                        String temp = DateFormatUtils.long2Str(DateFormatUtils.str2Long(mCashierShiftStatisticsModel.loginTimeStr, true, true), true, true);
                        beginTimeEt.setText(temp);
                        shiftTimeSelectView.setVisibility(View.VISIBLE);
                        shiftTimeSelectView.setCurrentBeginTime(temp);
                    }

                    showCashierShiftInfo(mCashierShiftStatisticsModel);
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    /**
     * Builds the launch intent and leaves out empty values, so an empty begin time makes initViews
     * default the field to now.
     */
    public static void toThere(Context context, String beginTime, String endTime) {
        Intent intent = new Intent(context, CustomTimeShiftChangeActivity.class);
        if (!TextUtils.isEmpty(beginTime)) {
            intent.putExtra(BENGIN_TIME, beginTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            intent.putExtra(QUERY_TYPE, endTime);
        }
        context.startActivity(intent);
    }

    /**
     * The base class calls these when its radio buttons change. The cached model is re-rendered
     * without a request, and a fetch happens only when nothing is cached yet.
     */
    @Override
    protected void onCheckedShiftChangeRb() {
        if (mCashierShiftStatisticsModel != null) {
            showCashierShiftInfo(mCashierShiftStatisticsModel);
        } else {
            initData();
        }
    }

    @Override
    protected void onCheckedChannelRb() {
        if (mCashierShiftStatisticsModel != null) {
            showCashierShiftInfo(mCashierShiftStatisticsModel);
        } else {
            initData();
        }
    }
}
