/*
 * Shows a paged order list filtered by state tab, a start/end time range and screen options, plus
 * a separate error-order list, order-code lookup and order settlement. Tab changes, screen changes
 * and pull-to-refresh reset the inherited params object to page 1 and call refreshData, while
 * load-more moves to the next page; date picks write the range into params and then start a
 * pull-to-refresh. refreshData merges the screen choices from orderScreenParams into params and
 * fills the shared dataList that the adapter renders. The isRequest flag blocks overlapping list
 * loads and is cleared in each response. Scanned or typed codes go through queryOrderInfo, which
 * settles orders in state "03" through finshOrder and then reloads, and a "400001" response runs
 * handleError and checkTermBinding before the failed call is retried.
 */
package com.talvatia.pay.saas.fragment.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.elvishew.xlog.XLog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderListAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.dialog.BindTermHitDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.OrderScreenFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.talvatia.pay.saas.constants.MenuId;

/**
 * @Description 订单列表
 */
public class OrderListFragment extends OrderBaseFragment {

    /**
     * Static slot shared by all instances; the only thing this fragment does with it is set it
     * back to null in onDestroy.
     */
    public static OrderModel orderListOrderModel;
    ListView listView;
    OrderListAdapter adapter;
    SmartRefreshLayout smartRefreshLayout;
    NoDataView noDataView;
    private NoDataView noPerimissionView;
    private Group hasPermissionGroup;
    CommonTabLayout typeTabLayout;
    /**
     * Parallel arrays indexed by tab position: menuTitles labels the tabs, and
     * menuValues[position] becomes params.orderStateCoalition for positions 0 to 3;
     * setMenuPosition handles positions 4 and 5 without reading menuValues.
     */
    private String[] menuTitles, menuValues;
    /**
     * Index of the selected tab; the value 5 makes refreshData load the error-order list instead
     * of the paged list.
     */
    private int menuPosition = 0;
    /**
     * True while a list request is in flight; refreshData returns at once when it is set, and
     * every response path clears it so later loads are not blocked.
     */
    private boolean isRequest = false;

    /**
     * Read from the "_index" argument in initView; true keeps the top bar and hides the back
     * arrow, false shows the back arrow, hides the top bar and loads at once.
     */
    private Boolean isMainAct = true;
    ImageView scanCodeIv;
    private ImageView backIv;
    private TextView screenTv;
    private EditText editText;
    private TextView startTmTv;
    private TextView endTmTv;
    private View topView, selectTimeView;
    private CustomDatePicker mStartTimerPicker, mEndTimerPicker;
    /**
     * A value of zero or less counts as no limit; positive values shorten the default range in
     * setCurDay and bound the earliest date in both pickers.
     */
    private int maxRecordDay = 0;  //商户最大限制查询的天数

    /**
     * Requested by toScanOrderCode only when no device scanner is available; a grant reaches
     * onPermissionsGranted, which opens the camera scan.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
    };

    /**
     * Stores the flag under "_index", the key initView reads back with a default of true when the
     * argument is missing.
     */
    public static OrderListFragment getInstance(boolean isMainAct) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("_index", isMainAct);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.od_fragment_order_type;
    }


    @Override
    protected void initView() {
        // Views are looked up in dependency order here: menuValues, screenTv, scanCodeIv and
        // selectTimeView must all exist before setMenuPosition runs further down.
        super.initView();
        this.setTitle("");
        adapter = new OrderListAdapter(getMainActivity());
        isMainAct = getArguments().getBoolean("_index", true);
        isRequest = false;
        params.save = false;
        editText = findViewById(R.id.editText);
        startTmTv = findViewById(R.id.startTimeTv);
        endTmTv = findViewById(R.id.endTimeTv);
        backIv = findViewById(R.id.backIv);
        screenTv = findViewById(R.id.screenTv);
        selectTimeView = findViewById(R.id.selectTimeView);
        startTmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                showStartTimerPicker();
            }
        });
        endTmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                showEndTimerPicker();
            }
        });

        // TYPE_NULL keeps the soft keyboard from opening for this field, so its text arrives only
        // through key events.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // A press of key code 80 empties the field; returning false lets the event
                // continue to the view's normal key handling.
                if (keyCode == 80 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    editText.setText("");
                }
                return false;
            }
        });


        // Each change that leaves non-empty text starts an order lookup with the whole current
        // text; clearing the field triggers nothing.
        editText.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                if (!TextUtils.isEmpty(text)) {
                    queryOrderInfo(text);
                }
            }
        });

        // Opens the screen dialog on the shared orderScreenParams, so the dialog edits the same
        // object refreshData reads later.
        screenTv.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            OrderScreenFragment screenFragment = OrderScreenFragment.Companion.newInstance();
            screenFragment.mParams = orderScreenParams;
            screenFragment.showNow(getChildFragmentManager(), "order_screen");
            screenFragment.setMListener(new OrderScreenFragment.ScreenListener() {
                @Override
                public void callBack(OrderScreenFragment.OrderScreenParams params) {
                    OrderListFragment.this.params.pageIndex = 1;
                    // White label means the filters are back at their initial state, orange means
                    // some filter is active.
                    if (params.isInitData()) {
                        screenTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    } else {
                        screenTv.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                    }
                    ActivityManager.getInstance().showDialog();
                    // Cleared before reloading so a request still marked in flight cannot make
                    // refreshData drop the new filter.
                    isRequest = false;
                    refreshData();
                }
            });
        });


        typeTabLayout = findViewById(R.id.typeTabLayout);
        // A new tab restarts at page 1, updates params for that tab, reloads and scrolls back to
        // the top; selecting the current tab again does nothing.
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                params.pageIndex = 1;
                setMenuPosition(position);
                refreshData();
                listView.smoothScrollToPosition(0);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The desk build gets four tabs, so positions 4 and 5 never exist there and the after-sale
        // and error tabs are never built.
        if (LMAppConfig.isDeskProject()) {
            // 前台精简版 订单列表只显示 全部 进行中 完成/已退款 出错
            menuTitles = new String[]{
                    I18nUtils.getString(R.string.all),// 0 全部
                    I18nUtils.getString(R.string.day_order_type_going),// 1 进行中
                    I18nUtils.getString(R.string.day_order_receive_finish),// 2 完成/已退款
                    I18nUtils.getString(R.string.history_order_status_error),// 3 出错
            };
            menuValues = new String[]{"", "1", "2", "3"};
        } else {
            menuTitles = new String[]{
                    I18nUtils.getString(R.string.all),// 0 全部
                    I18nUtils.getString(R.string.day_order_type_going),// 1 进行中
                    I18nUtils.getString(R.string.day_order_receive_finish),// 2 完成/已退款
                    I18nUtils.getString(R.string.history_order_status_error),// 3 异常
                    I18nUtils.getString(R.string.shou_hou),// 4 售后 退款申请
                    I18nUtils.getString(R.string.yi_chang_dan),// 5 异常单
            };
            // Entries 4 and 5 are not used as state filters, since setMenuPosition sets
            // queryRefundApply for position 4 and branches away for position 5 before menuValues
            // is read.
            menuValues = new String[]{"", "1", "2", "3", "", I18nUtils.getString(R.string.yi_chang_dan)};
        }

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < menuTitles.length; i++) {
            tabEntities.add(new TabEntity(menuTitles[i]));
        }

        typeTabLayout.setTabData(tabEntities);
        // The badge labels are only captured in the six-tab layout; in the four-tab layout they
        // stay null and the badge updates in refreshData and loadErrorList are skipped.
        if (tabEntities.size() > 4) {
            sellAfterTab = typeTabLayout.getTitleView(4);
        }
        if (tabEntities.size() > 5) {
            errorOrderTab = typeTabLayout.getTitleView(5);
        }
        listView = findViewById(R.id.listView);
        noPerimissionView = findViewById(R.id.noPermissionView);
        hasPermissionGroup = findViewById(R.id.havePerimissonGroup);
        listView.setAdapter(adapter);
        // The adapter is given the dataList reference itself, so the later clear and add calls
        // followed by notifyDataSetChanged are what update the rows.
        adapter.setList(dataList);
        adapter.setRefreshDataListener(onRefreshDataListener);

        dayLimitTv = findViewById(R.id.dayLimitTv);
        scanCodeIv = findViewById(R.id.scanCodeIv);
        scanCodeIv.setOnClickListener(this);

        topView = findViewById(R.id.topView);
        noDataView = findViewById(R.id.noDataView);
        // The empty view is shown whenever the adapter has no rows, including after a filter that
        // matches nothing.
        listView.setEmptyView(noDataView);
        noDataView.setNoDataInfo(I18nUtils.getString(R.string.day_order_type_list_empty), R.mipmap.od_no_orders);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh, and every autoRefresh call elsewhere in this class, lands here and
        // reloads from page 1.
        smartRefreshLayout.setOnRefreshListener((refreshLayout -> {
            params.pageIndex = 1;
            refreshData();
        }));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skipped while a load is running so the page number is not advanced twice;
                // otherwise the next page is requested and, since pageIndex is no longer 1,
                // refreshData appends instead of replacing.
                if (isRequest) return;
                params.pageIndex++;
                refreshData();
            }
        });

        topView.setVisibility(View.VISIBLE);
        // With no logged-in user maxRecordDay stays 0, which hides the limit label and leaves the
        // pickers at their 365-day bound.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            maxRecordDay = userModel.getDataLimit();
        }
        if (maxRecordDay <= 0) {
            dayLimitTv.setVisibility(View.GONE);
        } else {
            dayLimitTv.setVisibility(View.VISIBLE);
            dayLimitTv.setText(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin) + maxRecordDay + I18nUtils.getString(R.string.tian_shu_ju));
        }
        // Sets the default time range before the first tab is applied, so the first query already
        // carries queryDateStart and queryDateEnd.
        setCurDay();
        setMenuPosition(menuPosition);

        if (isMainAct) {
            findViewById(R.id.backIv).setVisibility(View.GONE);
        } else {
            backIv.setVisibility(View.VISIBLE);
            topView.setVisibility(View.GONE);
            // In embedded mode the permission check and first load start right here instead of
            // waiting for the resume path.
            onResumeCommon();
        }
        findViewById(R.id.backIv).setOnClickListener(this);

        // && binds tighter than ||, so the key is fetched when a user exists with an empty term
        // id, or when the sign key is empty whether or not a user exists.
        if (userModel != null && TextUtils.isEmpty(userModel.getTermId()) || TextUtils.isEmpty(LMAppConfig.signKey)) {
            UserLoginManager.INSTANCE.getKeyNoCheck(false, null);
        }
    }

    /**
     * @Description 点击事件
     */
    @Override
    public void onClick(View v) {
        // Both clicks are debounced; the scan icon starts an order-code scan and the back arrow
        // finishes the hosting activity if there is one.
        super.onClick(v);
        if (v.getId() == R.id.scanCodeIv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            toScanOrderCode();
        } else if (v.getId() == R.id.backIv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    /**
     * @Description Fragment 展示隐藏状态变化时清空扫码状态
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Clearing isScan means a camera result that arrives after the fragment is hidden or shown
        // again is ignored by the observer.
        super.onHiddenChanged(hidden);
        isScan = false;
    }

    /**
     * Acts only while isScan is set, and clears it first so a result delivered twice is handled
     * once; payment serial numbers filter the list by paySsn, and any other code goes through
     * queryOrderInfo.
     */
    Observer<String> observer = scanResult -> {
        if (!TextUtils.isEmpty(scanResult) && this.isScan) {
            isScan = false;
            //如果扫描的是收款码，则设置收款码查询条件
            if (OrderUtils.isPaySsn(scanResult)) {
                refreshData(scanResult);
            } else {
                queryOrderInfo(scanResult);
            }
        }
    };

    /**
     * @Description 生命周期恢复时调用
     */

    @Override
    public void onResumeCommon() {
        // On each resume the order manager's refund-confirm query runs first, then either the
        // no-permission view is shown or the printer flag, time range, list and error badge are
        // refreshed.
        super.onResumeCommon();

        OrderManager.getInstance().queryRefundOrderConfirm();
        // 交易权限控制 前台不过验证订单权限
        if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_PAGE_ID) && !LMAppConfig.isDeskProject()) {
            if (hasPermissionGroup != null) {
                hasPermissionGroup.setVisibility(View.GONE);
            }
            if (noPerimissionView != null) {
                noPerimissionView.setVisibility(View.VISIBLE);
            }
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        } else {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            // Retail and gas users always get print-back turned off without a request; for other
            // users it is turned on only when the printer list call succeeds with a non-empty
            // list.
            if (userModel != null && (userModel.isRetailBusi() || userModel.isBusiGas())) {
                if (adapter != null) {
                    adapter.setPrintBack(false);
                }
            } else {
                DataManager.getInstance().loadBackPrinterList(new OnDataListener<List<PrintDeviceModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<PrintDeviceModel>> data) {
                        if (data.success && adapter != null) {
                            adapter.setPrintBack(!data.obj.isEmpty());
                        }
                    }
                });
            }
            // Resets the range to the default and loads page 1 directly; the pull-to-refresh
            // started next reaches refreshData through the listener and returns early if the first
            // request is still running.
            refreshCurDayData();
            if (smartRefreshLayout != null) {
                params.pageIndex = 1;
                smartRefreshLayout.autoRefresh();
            }
            // false means only the error-tab badge is updated here and the shown rows are left
            // alone.
            loadErrorList(false);
        }
    }

    /**
     * Only updates params and control visibility; callers load data themselves afterwards. For
     * example, position 2 gives orderStateCoalition "2" and an empty queryRefundApply, while
     * position 4 gives queryRefundApply "1" and an empty state filter.
     */
    public void setMenuPosition(int position) {
        this.menuPosition = position;
        // The error tab hides the screen, scan, search and time controls and clears both filters,
        // because its rows come from loadErrorList and not from the paged query.
        if (position == 5) { // 异常单 获取异常单的列表
            // 异常单tab 不显示 时间段 扫码 筛选
            screenTv.setVisibility(View.INVISIBLE);
            scanCodeIv.setVisibility(View.INVISIBLE);
            searchIv.setVisibility(View.INVISIBLE);
            selectTimeView.setVisibility(View.INVISIBLE);

            params.queryRefundApply = "";
            params.orderStateCoalition = "";
        } else {
            searchIv.setVisibility(View.VISIBLE);
            selectTimeView.setVisibility(View.VISIBLE);
            scanCodeIv.setVisibility(View.VISIBLE);
            screenTv.setVisibility(View.VISIBLE);
            if (position != 4) // 售后
            {
                params.orderStateCoalition = menuValues[position];
                params.queryRefundApply = "";
            } else {
                params.queryRefundApply = "1";
                params.orderStateCoalition = "";
            }
        }


    }

    /**
     * @Description 公共消息处理
     */
    @Override
    public void onEventMainThread(BaseMessage msg) {
        // New-order and network-status messages reload the list only when the fragment is attached
        // and the app reports a network connection.
        super.onEventMainThread(msg);
        int what = msg.what;
        switch (what) {
            case MessageType.NEW_ORDER:
            case MessageType.NETWORK_STATUS:
                if (isAdded()) {
                    if (CustomApplicaiton.applicaiton.isNetworkConnect()) {
                        smartRefreshLayout.autoRefresh();
                    }
                }
                break;
            case MessageType.SYNC_SHOP_DATA:
                // After shop data syncs, losing the shop-data permission also turns off the
                // shop-order flag and clears the cashier filter; in both cases the screen params
                // are re-initialised and the screen label goes back to white.
                if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_QUERY_SHOP_DATA)) {
                    orderScreenParams.setHasQueryShopDataPermission(true);
                } else {
                    orderScreenParams.setQueryShopOrder(false);
                    orderScreenParams.setCasiherId("");
                    orderScreenParams.setHasQueryShopDataPermission(false);
                }
                orderScreenParams.init();
                screenTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            default:
                break;
        }
    }

    /**
     * Turns the label format "yyyy.MM.dd" newline "HH:mm" into "yyyy-MM-dd HH:mm"; any label that
     * does not split into exactly two lines falls back to the current time from long2Str.
     */
    private String getStartTimeStr() {
        String s = startTmTv.getText().toString();
        String times[] = s.split("\n");
        if (times.length == 2) {
            return times[0].replace(".", "-") + " " + times[1];
        } else {
            return DateFormatUtils.long2Str(System.currentTimeMillis(), true, false);
        }
    }

    /**
     * Same conversion as getStartTimeStr, applied to the end label.
     */
    private String getEndTimeStr() {
        String s = endTmTv.getText().toString();
        String times[] = s.split("\n");
        if (times.length == 2) {
            return times[0].replace(".", "-") + " " + times[1];
        } else {
            return DateFormatUtils.long2Str(System.currentTimeMillis(), true, false);
        }
    }

    /**
     * Reverse of getStartTimeStr: a "date time" string split on its single space is shown as a
     * dotted date over the time; input without exactly one space leaves the label as it was.
     */
    private void setStartTimeDisplay(String startTime) {
        String times[] = startTime.split(" ");
        if (times.length == 2) {
            startTmTv.setText(times[0].replace("-", ".") + "\n" + times[1]);
        }
    }

    private void setEndTimeDisplay(String endTime) {
        String times[] = endTime.split(" ");
        if (times.length == 2) {
            endTmTv.setText(times[0].replace("-", ".") + "\n" + times[1]);
        }
    }

    /**
     * The earliest selectable start is limitDay - 1 days back, where limitDay is maxRecordDay when
     * that is between 1 and 364 and 365 otherwise; for example, maxRecordDay 7 allows starts from
     * six days back. A limit of 1 shows the limit label as a toast and opens no picker, since
     * setCurDay already pins the start to today.
     */
    private void showStartTimerPicker() {
        int limitDay = 365;
        if (maxRecordDay > 0 && maxRecordDay < 365) {
            limitDay = maxRecordDay;
        }

        if (limitDay == 1) {
            AppInfoUtils.toast(dayLimitTv.getText().toString());
            return;
        }

        String minDay = DateFormatUtils.getBeforeTime(limitDay - 1, true, false);
        String endTimeString = getEndTimeStr();

        // 16 is the length of a "yyyy-MM-dd HH:mm" string, the form getEndTimeStr returns;
        // anything shorter is replaced by the current time as the latest selectable start.
        if (endTimeString.length() < 16) {
            endTimeString = DateFormatUtils.long2Str(System.currentTimeMillis(), true, false);
        }

        mStartTimerPicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {

            @Override
            public void onTimeSelected(long timestamp) {
                String timeStr = DateFormatUtils.long2Str(timestamp, true, false);
                // The start gets ":00" seconds; if it is later than the current end, the end moves
                // to the same minute with ":59", so the range never becomes inverted.
                params.queryDateStart = timeStr + ":00";
                setStartTimeDisplay(timeStr);

                String timeEndStr = getEndTimeStr();
                if (timeEndStr.length() >= 16 && timeStr.compareTo(timeEndStr) > 0) {
                    params.queryDateEnd = timeStr + ":59";
                    setEndTimeDisplay(timeStr);
                }
                smartRefreshLayout.autoRefresh();
            }
        }, minDay, endTimeString, false);
        mStartTimerPicker.setCancelable(true);
        mStartTimerPicker.setCanShowPreciseTime(true);
        mStartTimerPicker.setScrollLoop(false);
        mStartTimerPicker.setCanShowAnim(false);
        mStartTimerPicker.show(getStartTimeStr());
    }

    /**
     * The end picker is bounded below by the current start, or when that string is shorter than 16
     * characters, by maxRecordDay - 1 days back (2 days with no limit). It is bounded above by the
     * current end or now, and opens on the raw end label value.
     */
    private void showEndTimerPicker() {
        String startTimeString = getStartTimeStr();
        if (startTimeString.length() < 16) {
            int limitDay = 2;
            if (maxRecordDay > 0) {
                limitDay = maxRecordDay - 1;
            }
            startTimeString = DateFormatUtils.getBeforeTime(limitDay, true, false);
        }

        String endTimeString = getEndTimeStr();
        String timeEndStr = endTimeString;
        if (timeEndStr.length() < 16) {
            timeEndStr = DateFormatUtils.long2Str(System.currentTimeMillis(), true, false);
        }

        mEndTimerPicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {

            @Override
            public void onTimeSelected(long timestamp) {
                String timeStr = DateFormatUtils.long2Str(timestamp, true, false);
                // The end gets ":59" seconds so the whole selected minute falls inside the range,
                // and the list then reloads through pull-to-refresh.
                params.queryDateEnd = timeStr + ":59";
                setEndTimeDisplay(timeStr);
                smartRefreshLayout.autoRefresh();
            }
        }, startTimeString, timeEndStr, false);
        mEndTimerPicker.setCancelable(true);
        mEndTimerPicker.setCanShowPreciseTime(true);
        mEndTimerPicker.setScrollLoop(false);
        mEndTimerPicker.setCanShowAnim(false);
        mEndTimerPicker.show(endTimeString);
    }


    /**
     * @Description 设置当前日期
     */
    void setCurDay() {
        // The end is today at 23:59:59 and the start is at 00:00:00 two days earlier. A
        // maxRecordDay of 1 or 2 shortens this to maxRecordDay - 1 days back, so 1 gives today
        // only and 2 starts yesterday, while 0 or 5 both start two days back.
        if (endTmTv == null || startTmTv == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        params.queryDateCurr = "";

        String curDayStr = DateFormatCacher.getSDF10().format(calendar.getTime());
        params.queryDateEnd = curDayStr + " 23:59:59";

        String timeTemp = curDayStr.replace("-", ".") + "\n23:59";
        endTmTv.setText(timeTemp);
        // The tag keeps the full end string with seconds, which the two-line label cannot hold.
        endTmTv.setTag(params.queryDateEnd);

        if (maxRecordDay > 0 && maxRecordDay <= 2) {
            calendar.add(Calendar.DAY_OF_MONTH, -(maxRecordDay - 1));
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -2);
        }
        String startDayStr = DateFormatCacher.getSDF10().format(calendar.getTime());
        params.queryDateStart = startDayStr + " 00:00:00";
        timeTemp = startDayStr.replace("-", ".") + "\n00:00";
        startTmTv.setText(timeTemp);
    }

    /**
     * @Description 重置为当前日期范围并刷新数据
     */
    void refreshCurDayData() {
        // The range has to be reset before pageIndex and the load so the first page uses the
        // default dates.
        setCurDay();
        params.pageIndex = 1;
        refreshData();
    }


    /**
     * @Description 刷新数据
     */
    private void refreshData() {
        // Loads with no payment serial number, which clears any paySsn filter left by an earlier
        // scan.
        refreshData(null);
    }

    /**
     * @Description 刷新数据
     */
    private void refreshData(String paySSN) {
        // The error tab hands off to loadErrorList(true), whose response clears isRequest; every
        // other tab rebuilds the derived query fields from orderScreenParams so that values from
        // an earlier filter do not carry over.
        if (isRequest) {
            return;
        }
        isRequest = true;
        if (menuPosition == 5) {
            loadErrorList(true);
            return;
        }
        params.selectOrderType = "";
        params.selectChannelType = "";
        params.orderType = "";
        if (params.selectChannelTypeList != null) {
            params.selectChannelTypeList.clear();
        }

        if (!TextUtils.isEmpty(paySSN)) {
            params.paySsn = paySSN;
        } else {
            params.paySsn = "";
        }
        String selectChannelType = orderScreenParams.getSelectChannelType();

        if (!TextUtils.isEmpty(selectChannelType)) {
            // The two special channel codes replace the single channel filter with the full
            // FyThirdChannels list, adding selectOrderType "1" for "05__01" or orderType "02" for
            // "05__02"; any other code is passed through as selectChannelType.
            if (selectChannelType.equals("05__01")) {
                if (params.selectChannelTypeList == null) {
                    params.selectChannelTypeList = new ArrayList<>();
                }
                params.selectChannelTypeList.clear();
                params.selectChannelTypeList.addAll(DataConstants.ChannelType.FyThirdChannels);
                params.selectOrderType = "1";

            } else if (selectChannelType.equals("05__02")) {
                if (params.selectChannelTypeList == null) {
                    params.selectChannelTypeList = new ArrayList<>();
                }
                params.selectChannelTypeList.clear();
                params.selectChannelTypeList.addAll(DataConstants.ChannelType.FyThirdChannels);
                params.orderType = "02";

            } else {
                params.selectChannelType = orderScreenParams.getSelectChannelType();
            }

        } else {
            params.selectChannelType = orderScreenParams.getSelectChannelType();
        }

        // Pay types "1", "2" and "3" go into payTypeCoalition with payType empty; any other value,
        // including empty, goes into payType directly.
        if ("1".equals(orderScreenParams.getSelectPayType()) || "2".equalsIgnoreCase(orderScreenParams.getSelectPayType()) || "3".equalsIgnoreCase(orderScreenParams.getSelectPayType())) {
            params.payTypeCoalition = orderScreenParams.getSelectPayType();
            params.payType = "";
        } else {
            params.payTypeCoalition = "";
            params.payType = orderScreenParams.getSelectPayType();
        }
        params.orderCasiherId = orderScreenParams.getCasiherId();
        // A chosen cashier takes priority, so the "01" shop-order list type is sent only when no
        // cashier filter is set and the shop-order flag is on.
        if (!TextUtils.isEmpty(params.orderCasiherId)) {
            params.queryOrderListType = "";
        } else {
            params.queryOrderListType = orderScreenParams.isQueryShopOrder() ? "01" : "";
        }
        DataManager.getInstance().getOrderList(params, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> data) {
                // Cleared before the isAlive check so a response that reaches a detached fragment
                // still leaves loading unblocked.
                isRequest = false;
                if (!isAlive()) {
                    XLog.i("   isAlive  :  " + isAlive());
                    return;
                }
                if (sellAfterTab != null) {
                    List<OrderModel> refundModels = SqliteProductManager.getInstance().getRefundMiniAppOrderConfirmIds();
                    if (refundModels != null && !refundModels.isEmpty()) {
                        SpannableString spannableString = new SpannableString(I18nUtils.getString(R.string.shou_hou_1));
                        // When local refund confirmations exist, the alternate after-sale label is
                        // shown with the character at index 2 coloured red; otherwise the plain
                        // label is restored.
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sellAfterTab.setText(spannableString);
                    } else {
                        sellAfterTab.setText(I18nUtils.getString(R.string.shou_hou));
                    }
                }
                if (data.success) {
                    // Page 1 replaces the rows and later pages append, which is how load-more
                    // extends the list.
                    if (params.pageIndex == 1) {
                        dataList.clear();
                    }
                    if (data.obj != null) {
                        // 过滤掉其他的订单
                        for (OrderModel orderModel : data.obj) {
                            // A row is dropped only when the order is payable and neither a heavy
                            // order nor a Dmf order; every non-payable order is kept.
                            if (!orderModel.isCanPay() || ((orderModel.isCanPay() && orderModel.isHeavyOrder())) || orderModel.isDmfOrder()) {
                                dataList.add(orderModel);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // For "400001" the session is restored through handleError and the list is
                    // then reloaded with the same params and page.
                    if ("400001".equals(data.code)) { //登录已过期
                        handleError(new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus data) {
                                refreshData();
                            }
                        });

                    } else {
                        ActivityManager.getInstance().handleHttpError(data);
                    }
                }
                // Both spinners are stopped whatever the outcome, as long as the fragment is still
                // alive.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * Always rebuilds errorList and the error-tab badge from the response. Only when isToShow is
     * true does it also replace the visible rows, clear isRequest and stop the spinners; a false
     * call on success returns before the spinners are touched.
     */
    public void loadErrorList(boolean isToShow) {
        DataManager.getInstance().loadErrorOrderList(new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> data) {
                if (data.success) {
                    errorList.clear();
                    if (data != null && data.obj != null) {
                        errorList.addAll(data.obj);
                    }
                    if (errorOrderTab != null) {
                        if (!errorList.isEmpty()) {
                            // The badge appends getNumberSmybol(count) to the label and colours
                            // the character at index 3 red; for example, four errors append the
                            // symbol returned for 4.
                            SpannableString spannableString = new SpannableString(I18nUtils.getString(R.string.yi_chang_dan)+getNumberSmybol(errorList.size()));
                            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            errorOrderTab.setText(spannableString);
                        } else {
                            errorOrderTab.setText(I18nUtils.getString(R.string.yi_chang_dan));
                        }
                    }
                    if (!isToShow) {
                        return;
                    }
                    isRequest = false;
                    dataList.clear();
                    dataList.addAll(errorList);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isToShow) {
                        return;
                    }
                    isRequest = false;

                    // Session expiry on the error tab reloads through refreshData, which sends
                    // menuPosition 5 back into loadErrorList(true).
                    if ("400001".equals(data.code)) { //登录已过期
                        handleError(new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus data) {
                                refreshData();
                            }
                        });

                    } else {
                        ActivityManager.getInstance().handleHttpError(data);
                    }
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                }

            }
        });
    }

    /**
     * isScan is set before the camera scan opens so the observer accepts the result it later
     * delivers.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (!isAlive()) {
            return;
        }
        isScan = true;
        FyAbility.INSTANCE.openHmsScanActivity(getMainActivity(), observer, I18nUtils.getString(R.string.jiang_er_wei_ma_gtiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Marks a request in flight and shows a blocking dialog while the code is looked up. State
     * "03" leads to settlement; any other state reloads page 1 and shows an invalid-order toast.
     * Clearing isRequest before that reload keeps it from being dropped.
     */
    public void queryOrderInfo(String ssn) {
        isRequest = true;
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getOrderInfoSaveNoCheck(ssn, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> data) {
                ActivityManager.getInstance().dismissDialog();
                isRequest = false;
                if (data.success) {
                    OrderModel orderModel = data.obj;
                    if ("03".equals(orderModel.getOrderState())) {
                        finshOrder(orderModel);

                    } else {
                        params.pageIndex = 1;
                        refreshData();
                        AppInfoUtils.toast(I18nUtils.getString(R.string.wu_xiao_ding_dan_i));
                    }
                } else {
                    // On failure the server message is shown and any running spinner is stopped;
                    // the list itself is not reloaded.
                    AppInfoUtils.toast(data.msg);
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }

                }
            }
        });
    }

    //核销订单并播报语音
    private void finshOrder(final OrderModel orderModel) {
        // Sends the order with state "03", and whatever the response, schedules a page-1 reload
        // one second later with isRequest cleared so the reload runs.
        DataManager.getInstance().orderHandle(orderModel, "03", new OnDataListener() {

            @Override
            public void callBack(HttpStatus data) {
                if (!isAdded()) {
                    return;
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRequest = false;
                            params.pageIndex = 1;
                            refreshData();
                        }
                    }, 1000);
                }
                if (data.success) { //请求成功
                    // A successful response without an order object ends here, with no voice
                    // played.
                    OrderModel returnOrderModel = ((OrderModel) data.obj);
                    if (returnOrderModel == null) {
                        return;
                    }
                    boolean mInpark = false;
                    List<OrderProductModel> detailList = returnOrderModel.getDetailList();
                    // Any goods name containing one of the AdmissionTicketType ticket names picks
                    // the ticket announcement; the scan stops at the first match. Both
                    // announcements are given the order that was sent, not the returned one.
                    for (OrderProductModel model : detailList
                    ) {
                        if (model == null) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(model.getGoodsName())) {
                            DataConstants.AdmissionTicketType[] ticketTypes = DataConstants.AdmissionTicketType.values();
                            String goodsName = model.getGoodsName();
                            for (DataConstants.AdmissionTicketType type : ticketTypes) {
                                if (goodsName.contains(type.ticketName)) {
                                    mInpark = true;
                                    break;
                                }
                            }
                            if (mInpark) {
                                break;
                            }
                        }
                    }
                    if (mInpark) {
                        VoiceSpeaker.getInstance().playTicketVoice(orderModel);
                    } else {
                        VoiceSpeaker.getInstance().orderDoneSpeaker(orderModel);
                    }
                } else {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }

                    // After session expiry the same order is settled again once handleError
                    // completes.
                    if ("400001".equals(data.code)) { //登录已过期
                        handleError(new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus data) {
                                finshOrder(orderModel); //重新调用
                            }
                        });

                    } else {
                        ActivityManager.getInstance().handleHttpError(data);
                        AppInfoUtils.toast(data.msg);
                    }

                }
            }
        });
    }

    /**
     * When the term id or sign key is missing, the key is fetched first and binding is checked
     * only if that fetch succeeds; otherwise binding is checked directly. The caller's listener
     * runs with null only after binding succeeds, so a failed key fetch leaves the original action
     * without a retry.
     */
    private void handleError(OnDataListener onDataListener) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if ((userModel != null && TextUtils.isEmpty(userModel.getTermId())) || TextUtils.isEmpty(LMAppConfig.signKey)) {
            UserLoginManager.INSTANCE.getKeyNoCheck(false, new OnDataListener<Object>() {
                @Override
                public void callBack(HttpStatus<Object> data) {
                    if (data.success) {
                        checkTermBinding(true, true, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus data) {
                                if (onDataListener != null) {
                                    onDataListener.callBack(null);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            checkTermBinding(true, true, new OnDataListener() {
                @Override
                public void callBack(HttpStatus data) {
                    if (onDataListener != null) {
                        onDataListener.callBack(null);
                    }
                }
            });
        }
    }

    /**
     * On success the response is passed to the listener. Failures either show a dialog that calls
     * this method again with new flags, or end with a toast for any other code, so the retry only
     * continues while the user keeps confirming dialogs.
     */
    private void checkTermBinding(Boolean checkTerm, Boolean isBind, OnDataListener onDataListener) {
        DataManager.getInstance().checkTermBinding(checkTerm, isBind, true, new OnDataListener() {
            @Override
            public void callBack(HttpStatus data) {
                if (data.success) {
                    if (onDataListener != null) {
                        onDataListener.callBack(data);
                    }
                } else {
                    if (data.obj instanceof BindTermIndoModel) {
                        DialogUtils.showBindTermDialog(requireActivity(), (BindTermIndoModel) data.obj, new BindTermHitDialog.BindTermCallBack() {
                            @Override
                            public void continueBind(BaseDialog dialog, boolean isBind, boolean isCheckTerm) {
                                checkTermBinding(isCheckTerm, isBind, onDataListener);
                            }
                        });
                    } else if ("SAAS100002".equals(data.code)) {
                        DialogUtils.showWarnDialog(getActivity(), BaseLanguage.tips, data.msg, null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After this warning the check is repeated with checkTerm false
                                // and isBind kept true.
                                checkTermBinding(false, true, onDataListener);
                            }
                        });
                    } else if ("SAAS100001".equals(data.code)) {
                        DialogUtils.showWarnDialog(getActivity(), BaseLanguage.tips, data.msg, null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After this warning the check is repeated with checkTerm true and
                                // isBind false.
                                checkTermBinding(true, false, onDataListener);
                            }
                        });
                    } else {
                        AppInfoUtils.toast(data.msg);
                    }
                }
            }
        });
    }

    /**
     * @Description 扫描订单条码
     */
    protected void toScanOrderCode() {
        // A device scanner from DeviceManager is tried first when the POS service flag is on;
        // scanned text goes straight to queryOrderInfo, and an error only dismisses the dialog.
        // With no such scanner the camera permission is requested with code 2, and a grant opens
        // the camera scan.
        if (!isAlive()) {
            return;
        }
        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            ScannerHelper scannerHelper = DeviceManager.getInstance().getScannerHelper(2);
            if (scannerHelper != null) {
                scannerHelper.startScan(200, I18nUtils.getString(R.string.sao_ding_dan_tiao_ma), "", new DeviceCallback<String>() {
                    @Override
                    public void onResult(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            /*扫描到的订单编号直接进入核销流程*/
                            queryOrderInfo(data);

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
                return;
            }
        }

        appRequestPermissions(permissions, I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian), 2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hides the input method for editText with the attaching context.
        KeyboardUtils.hideInput(editText, context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static order when the fragment is destroyed.
        orderListOrderModel = null;
    }

    /**
     * Rows ask for a reload through this listener, and it goes through pull-to-refresh only when
     * the app reports a network connection.
     */
    OrderListAdapter.OnRefreshDataListener onRefreshDataListener = new OrderListAdapter.OnRefreshDataListener() {
        @Override
        public void updateData() {
            if (CustomApplicaiton.applicaiton.isNetworkConnect()) {
                smartRefreshLayout.autoRefresh();
            }
        }
    };

    /**
     * Set just before the camera scan opens and cleared when a result is handled or the fragment's
     * visibility changes.
     */
    boolean isScan = false;
    TextView sellAfterTab = null, errorOrderTab = null;
    private TextView dayLimitTv;

    /**
     * Backs the adapter directly; refreshData and loadErrorList change it in place and then notify
     * the adapter.
     */
    List<OrderModel> dataList = new ArrayList<>();
    List<OrderModel> errorList = new ArrayList<>();//错误列表

    public static String getNumberSmybol(int number) { //自定义数值icon
        if (number > 10 || number < 1) {
            return "\u25cf";
        }

        String numString = "\u25cf";
        switch (number) {
            case (1):
                numString = "\u2776";
                break;
            case (2):
                numString = "\u2777";
                break;
            case (3):
                numString = "\u2778";
                break;
            case (4):
                numString = "\u2779";
                break;
            case (5):
                numString = "\u277a";
                break;
            case (6):
                numString = "\u277b";
                break;
            case (7):
                numString = "\u277c";
                break;
            case (8):
                numString = "\u277d";
                break;
            case (9):
                numString = "\u277e";
                break;
            case (10):
                numString = "\u277f";
                break;
            default:
                break;
        }
        return numString;
    }
}
