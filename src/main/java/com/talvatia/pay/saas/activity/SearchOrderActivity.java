/*
 * Runs an order search screen: the user types or scans a value, and 800 ms after the last edit the
 * handler builds a fresh OrderQueryParams filter and loads matching orders, page by page, into a
 * list. The selected search type (order number, phone, meal code or table name) decides which
 * filter the text fills. A value that OrderUtils recognises as a payment serial number goes to
 * paySsn whatever the type is. In phone mode, exactly four digits start a member lookup by phone
 * suffix. That lookup picks the only match, shows a list to choose from, or falls back to a
 * meal-code search. Camera scans and input-scanner scans both just fill the search box, so the
 * same debounced search runs.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderListAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.OrderScreenFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements Handler.Callback so the debounce messages posted to its own handler come back to
 * handleMessage, and implements OnScannerListener so scanner input arrives through
 * onScannerResult.
 */
public class SearchOrderActivity extends BaseActivity implements Handler.Callback, EasyPermissions.PermissionCallbacks, OnScannerListener {

    private static final String TAG = "SearchOrderActivity";
    /**
     * 订单开始日期
     */
    public static final String START_TIME = "order_start_time";
    /**
     * 订单结束时间
     */
    public static final String END_TIME = "order_end_time";

    /**
     * 搜索类型：订单号、手机号、取餐号、桌台名
     */
    private static final int SEARCH_TYPE_ORDER_NO = 0;
    /**
     * The search type values double as indexes into SEARCH_TYPE_LABELS and select the branches in
     * handleMessage and updateSearchTypeUI.
     */
    private static final int SEARCH_TYPE_PHONE = 1;
    private static final int SEARCH_TYPE_MEAL_CODE = 2;
    private static final int SEARCH_TYPE_TABLE_NAME = 3;

    /**
     * Indexed by searchType, so the entries must stay in the same order as the SEARCH_TYPE_*
     * values 0 to 3; they are resolved once, during static initialization.
     */
    private static final String[] SEARCH_TYPE_LABELS = {
            I18nUtils.getString(R.string.ding_dan_hao),
            I18nUtils.getString(R.string.shou_ji_hao),
            I18nUtils.getString(R.string.meal_code),
            I18nUtils.getString(R.string.zhuo_tai)
    };

    NoDataView noDataView;
    /**
     * 扫描条码的按钮
     */
    View scanIv;
    /**
     * 输入框
     */
    AutoCompleteTextView searchEt;
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    /* --------- 数据成员 ----------*/
    private Handler handler = new Handler(this);
    /**
     * 当前搜索类型，默认为订单号
     */
    private int searchType = SEARCH_TYPE_ORDER_NO;

    /**
     * One mutable query shared by every request; handleMessage resets it for each new search,
     * while load-more and adapter-triggered reloads reuse it as it stands, including its paging
     * state.
     */
    OrderQueryParams params = new OrderQueryParams();
    /**
     * Passed to the adapter with setList, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<OrderModel> dataList = new ArrayList<>();
    OrderListAdapter adapter;

    protected boolean queryShop = false;

    /**
     * Desk records loaded once in initViews; they feed the autocomplete names and map a typed
     * table name to its term id.
     */
    List<DeskInfoModel> list = null;

    /* ------ 权限 ----*/

    private String[] permissions = {Manifest.permission.CAMERA};

    private OrderScreenFragment.OrderScreenParams orderScreenParams;

    private TextView filterTypeTv;
    private PopupWindow filterPopupWindow;

    /* ------- 会员列表相关 -------*/
    /**
     * 按手机号后四位查询到的会员列表
     */
    private RecyclerView memberListRw;
    private QuickAdapter<QueryShortPhoneVipInfoModel> memberAdapter;
    /**
     * Backing list of memberAdapter; hideMemberList empties it every time the member list is
     * hidden.
     */
    private List<QueryShortPhoneVipInfoModel> memberInfoModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
    }

    @Override
    protected void initViews() {
        // On a device whose Build.MODEL matches this string, the inherited useScannerKey flag is
        // set and the camera scan button is hidden below.
        if (Build.MODEL.equalsIgnoreCase("APOS A9")) {
            useScannerKey = true;
        }
        params.showProgress = false;
        queryShop = getIntent().getBooleanExtra("queryShop", true);
        orderScreenParams = (OrderScreenFragment.OrderScreenParams) getModel();
        XLog.i(" 查询订单 orderScreenParams： " + orderScreenParams.toString());

        // The screen-level filters from OrderScreenParams are copied here and again after each
        // reset in handleMessage, so every search keeps them.
        params.queryOrderListType = orderScreenParams.isQueryShopOrder() ? "01" : "";
        params.orderCasiherId = orderScreenParams.getCasiherId();
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter = new OrderListAdapter(this));
        adapter.setList(dataList);
        adapter.setRefreshDataListener(listener);

        noDataView = findViewById(R.id.noDataView);
        listView.setEmptyView(noDataView);

        scanIv = findViewById(R.id.scanIv);
        noDataView.setNoDataInfo(I18nUtils.getString(R.string.day_order_type_list_empty), R.mipmap.od_no_orders);
        findViewById(R.id.backTv).setOnClickListener(this);
        if (!Build.MODEL.equalsIgnoreCase("APOS A9")) {
            scanIv.setOnClickListener(this);
            scanIv.setVisibility(View.VISIBLE);
        } else {
            scanIv.setVisibility(View.GONE);
        }
        searchEt = findViewById(R.id.searchEt);
        list = SqliteProductManager.getInstance().findDeskInfoList();
        // When no desk list is returned the array has length zero and the autocomplete offers
        // nothing.
        String[] deskInfos = new String[list != null ? list.size() : 0];
        for (int i = 0; i < deskInfos.length; i++) {
            deskInfos[i] = list.get(i).getTableNm();
        }
        searchEt.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, deskInfos));
        filterTypeTv = findViewById(R.id.filterTypeTv);
        filterTypeTv.setOnClickListener(v -> showSearchTypePopup());
        // Called before the text watcher is attached, so the setText("") inside it does not
        // schedule a search on start-up.
        updateSearchTypeUI();
        searchEt.addTextChangedListener(new OnTextChangeListener() {

            @Override
            public void onTextChange(String content) {
                // Each edit hides the member list and restarts an 800 ms timer; removing the
                // pending message means only the last edit in a burst searches, so typing "1234"
                // quickly sends a single query for "1234".
                hideMemberList();
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 800);
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A focus key press clears the box; returning false lets the key event continue to
                // its normal handling.
                if (keyCode == KeyEvent.KEYCODE_FOCUS && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchEt.setText("");
                }
                return false;
            }
        });
        String time = getIntent().getStringExtra(START_TIME);
        String endTime = getIntent().getStringExtra(END_TIME);
        // Both extras must be non-empty to be used; otherwise the range ends today at 23:59:59 and
        // starts 30 days earlier at 00:00:00, covering 31 calendar days.
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(endTime)) {
            params.queryDateStart = time;
            params.queryDateEnd = endTime;
        } else {
            Calendar c = Calendar.getInstance();
            params.queryDateEnd = DateFormatCacher.getSDF10().format(c.getTime()) + " 23:59:59";
            c.add(Calendar.DATE, -30);
            params.queryDateStart = DateFormatCacher.getSDF10().format(c.getTime()) + " 00:00:00";
        }
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                params.pageIndex = 1;
                refreshData();
            }
        });
        // Asks once for the back-printer list and tells the adapter whether any printer was
        // returned.
        DataManager.getInstance().loadBackPrinterList(new OnDataListener<List<PrintDeviceModel>>() {
            @Override
            public void callBack(HttpStatus<List<PrintDeviceModel>> httpStatus) {
                if (httpStatus.success && adapter != null) {
                    adapter.setPrintBack(!httpStatus.obj.isEmpty());
                }
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Both gestures start off; refreshData later enables load-more only when
        // params.hasNextPage reports another page.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        initMemberList();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            String searchTxt = searchEt.getText().toString();
            // An empty box clears the results without a request; the watcher has already hidden
            // the member list.
            if (searchTxt.length() < 1) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                return false;
            }
            // 重置查询参数，只查询当前输入相关的
            params.reset();
            params.queryOrderListType = orderScreenParams.isQueryShopOrder() ? "01" : "";
            params.orderCasiherId = orderScreenParams.getCasiherId();

            // 首先检查是否是支付流水号
            if (OrderUtils.isPaySsn(searchTxt)) {
                params.paySsn = searchTxt;
            } else {
                // 根据当前选择的搜索类型设置对应参数
                switch (searchType) {
                    case SEARCH_TYPE_ORDER_NO:
                        params.orderNo = searchTxt;
                        break;
                    case SEARCH_TYPE_PHONE:
                        // In phone mode "1234" starts a member lookup and returns without an order
                        // query, while "12345" or "12a4" is sent as the phone filter.
                        if (StringHelp.isDigit(searchTxt) && searchTxt.length() == 4) {
                            // 4 位手机号后缀，查询会员列表供选择（不作为 phone 过滤）
                            queryMemberByShortPhone(searchTxt);
                            return false;
                        }
                        params.phone = searchTxt;
                        break;
                    case SEARCH_TYPE_MEAL_CODE:
                        params.mealCode = searchTxt;
                        break;
                    case SEARCH_TYPE_TABLE_NAME:
                        // Starts empty and takes the term id of the first desk whose name equals
                        // the text exactly; with no match the search runs with an empty table id.
                        params.tableTalvatiaId = "";
                        if (list != null && !list.isEmpty()) {
                            for (DeskInfoModel infoModel : list) {
                                if (searchTxt.equals(infoModel.getTableNm())) {
                                    params.tableTalvatiaId = infoModel.getTermId();
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
            refreshData();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        KeyboardUtils.hideInput(searchEt, getActivity());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.scanIv) {
            // The scan button first requests the camera permission with a rationale text; scanning
            // starts in onPermissionsGranted.
            appRequestPermissions(permissions, I18nUtils.getString(R.string.wei_le_sao_ding_dan_tiao_ma_cha_xun_ding_dan_xin_xi_dxu_yao_kai_qi_pai_zhao_quan_xian), REQUEST_CAMERA);
        } else if (id == R.id.backTv) {
            onBackAction();
        }
    }

    /**
     * Loads orders asynchronously with the current params. On success, page 1 replaces the list
     * and later pages are appended, and the text is passed to the adapter as the search term. On
     * failure the error goes to ActivityManager. Both refresh and load-more indicators are
     * finished in every case.
     */
    private void refreshData() {
        DataManager.getInstance().getOrderList(params, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> httpStatus) {
                if (httpStatus.success) {
                    if (params.pageIndex == 1) {
                        dataList.clear();
                    }
                    // Load-more is enabled or disabled after each response from the page just
                    // received.
                    smartRefreshLayout.setEnableLoadMore(params.hasNextPage(httpStatus.obj));
                    if (httpStatus.obj != null) {
                        dataList.addAll(httpStatus.obj);
                    }
                    adapter.setSearchTxt(searchEt.getText().toString());
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the top after every successful load, appended pages
                    // included.
                    listView.setSelectionAfterHeaderView();

                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Lets the adapter reload the list with the current params, for example after it changes an
     * order.
     */
    OrderListAdapter.OnRefreshDataListener listener = new OrderListAdapter.OnRefreshDataListener() {

        @Override
        public void updateData() {
            refreshData();
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the camera scanner once permission is granted; its result reaches onScannerResult
        // through the observer.
        FyAbility.INSTANCE.openHmsScanActivity(this, observer,
                I18nUtils.getString(R.string.jiang_tiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao));
    }

    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            onScannerResult(s);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The input scanner is registered only while this window has focus and is removed when
            // focus leaves, so scans made while another window is in front are not routed here.
            InputScannerManager.getInstance().setOnScannerListener(this::onScannerResult);
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }

    /**
     * 扫码结果回调
     */
    @Override
    public void onScannerResult(String content) {
        // Empty scans are ignored; setting the text fires the text watcher, so a scan runs the
        // same debounced search as typing, with the cursor moved to the end.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        searchEt.setText(content);
        searchEt.setSelection(content.length());
    }

    /**
     * 根据 4 位手机号后缀查询会员列表，供用户在弹出的会员列表中选择
     */
    private void queryMemberByShortPhone(String shortPhone) {
        // Clears the order list and shows a blocking dialog, which the callback dismisses before
        // it branches on the result.
        hideMemberList();
        dataList.clear();
        adapter.notifyDataSetChanged();
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().queryByShortPhone(shortPhone, httpStatus -> {
            ActivityManager.getInstance().dismissDialog();
            if (httpStatus.success && httpStatus.obj != null) {
                java.util.List<QueryShortPhoneVipInfoModel> shortPhoneModels = (java.util.List<QueryShortPhoneVipInfoModel>) httpStatus.obj;
                // With no matching member the same four digits are searched as a meal code, e.g.
                // "0042" becomes mealCode "0042" on the params just reset.
                if (shortPhoneModels.isEmpty()) {
                    // 没有匹配的会员，按取餐号查询
                    params.mealCode = shortPhone;
                    refreshData();
                } else if (shortPhoneModels.size() == 1) {
                    // 只有一个会员，直接查询订单
                    onMemberSelected(shortPhoneModels.get(0));
                } else {
                    // 多个结果，显示列表供选择
                    memberInfoModels.clear();
                    memberInfoModels.addAll(shortPhoneModels);
                    showMemberList();
                }
            } else {
                // A failed lookup also falls back to a meal-code search and shows no error.
                params.mealCode = shortPhone;
                refreshData();
            }
        });
    }

    /**
     * 用户在列表中选择会员后，用真实手机号查询订单
     */
    private void onMemberSelected(QueryShortPhoneVipInfoModel model) {
        hideMemberList();
        // Filters by the member's full phone number; the box still holds the four digits, which
        // refreshData passes to the adapter as the search text.
        params.phone = model.phone;
        refreshData();
    }

    /**
     * 初始化会员搜索结果列表
     */
    private void initMemberList() {
        memberListRw = findViewById(R.id.memberListRw);
        RecyclerViewUitl.setVertcal(memberListRw);
        memberAdapter = new QuickAdapter<QueryShortPhoneVipInfoModel>(memberInfoModels) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_query_short_phone_vip_info;
            }

            @Override
            public void convert(VH hf, QueryShortPhoneVipInfoModel model, int position) {
                hf.setText(R.id.vipNameTv, model.getShowVipName());
                // The phone number is shown masked by keepPhoneScreat.
                hf.setText(R.id.vipPhoneTv, StringHelp.keepPhoneScreat(model.phone, true));
                TextView levelNameTv = hf.getView(R.id.levelNameTv);
                // The level label is shown only when it is non-empty and not the "--" placeholder.
                if (!TextUtils.isEmpty(model.levelName) && !"--".equals(model.levelName)) {
                    levelNameTv.setText(model.levelName);
                    levelNameTv.setVisibility(View.VISIBLE);
                } else {
                    levelNameTv.setVisibility(View.GONE);
                }
                TextView balanceTv = hf.getView(R.id.balanceTv);
                // The balance is shown only when present and above zero.
                if (model.balance != null && model.balance > 0) {
                    balanceTv.setText(StringHelp.formatSymbolMoneyFen(model.balance));
                    balanceTv.setVisibility(View.VISIBLE);
                } else {
                    balanceTv.setVisibility(View.GONE);
                }
                ImageView imgIv = hf.getView(R.id.imgIv);
                GlideHelp.requestManager().load(model.imgUrl)
                        .placeholder(R.mipmap.default_head)
                        .circleCrop()
                        .dontAnimate()
                        .into(imgIv);
                hf.itemView.setOnClickListener(v -> {
                    // Fast repeated taps are ignored so one tap issues one order query.
                    if (ClickUtils.isFastDoubleClick() || model == null) {
                        return;
                    }
                    onMemberSelected(model);
                });
            }
        };
        memberListRw.setAdapter(memberAdapter);
    }

    /**
     * 显示会员搜索结果列表
     */
    private void showMemberList() {
        memberListRw.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = memberListRw.getLayoutParams();
        // More than five members caps the list at a fixed height of 400 px so it scrolls; five or
        // fewer wrap their content.
        if (memberInfoModels.size() > 5) {
            layoutParams.height = 400;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        memberListRw.setLayoutParams(layoutParams);
        memberAdapter.notifyDataSetChanged();
        // Hides the keyboard so the member list is not covered.
        KeyboardUtils.hideInput(searchEt, getActivity());
    }

    /**
     * 隐藏会员搜索结果列表
     */
    private void hideMemberList() {
        // The null check is needed because updateSearchTypeUI calls this from initViews before
        // initMemberList has found the view.
        if (memberListRw != null) {
            memberListRw.setVisibility(View.GONE);
        }
        memberInfoModels.clear();
    }

    // ── 搜索类型切换 ──────────────────────────────────────

    /**
     * 根据当前 searchType 更新输入框提示文字和 TextView 标签
     */
    private void updateSearchTypeUI() {
        // Switching type clears the box; once the watcher is attached this schedules an empty
        // search, which clears the order list.
        searchEt.setText("");
        hideMemberList();
        filterTypeTv.setText(SEARCH_TYPE_LABELS[searchType]);
        switch (searchType) {
            case SEARCH_TYPE_ORDER_NO:
                searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_ding_dan_hao));
                // A threshold of 100 characters keeps the table-name dropdown from appearing for
                // the other types; table mode shows suggestions after one character.
                searchEt.setThreshold(100);
                break;
            case SEARCH_TYPE_PHONE:
                searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao_ozhi_chi_hou_siwei_cha_xun_p));
                searchEt.setThreshold(100);
                break;
            case SEARCH_TYPE_MEAL_CODE:
                searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_qu_dan_hao));
                searchEt.setThreshold(100);
                break;
            case SEARCH_TYPE_TABLE_NAME:
                searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_huo_xuan_ze_zhuo_tai));
                searchEt.setThreshold(1);
                break;
        }
    }

    /**
     * 显示搜索类型选择弹窗
     */
    private void showSearchTypePopup() {
        View popView = View.inflate(this, R.layout.layout_search_type_popup, null);

        TextView itemOrderNo = popView.findViewById(R.id.itemOrderNo);
        TextView itemPhone = popView.findViewById(R.id.itemPhone);
        TextView itemMealCode = popView.findViewById(R.id.itemMealCode);
        TextView itemTableName = popView.findViewById(R.id.itemTableName);

        // The selected type is drawn in the navigation colour and the others in dark grey.
        int primary = getResources().getColor(R.color.nav_color);
        int black = 0xFF333333;
        itemOrderNo.setTextColor(this.searchType == SEARCH_TYPE_ORDER_NO ? primary : black);
        itemPhone.setTextColor(this.searchType == SEARCH_TYPE_PHONE ? primary : black);
        itemMealCode.setTextColor(this.searchType == SEARCH_TYPE_MEAL_CODE ? primary : black);
        itemTableName.setTextColor(this.searchType == SEARCH_TYPE_TABLE_NAME ? primary : black);

        // The popup is one third of the screen width and focusable, so it takes touches until it
        // is dismissed.
        int width = DisplayUtil.getDisplayWidthInPx(this) / 3;
        filterPopupWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with setOutsideTouchable lets a tap outside dismiss
        // the popup.
        filterPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        filterPopupWindow.setElevation(16);
        filterPopupWindow.setOutsideTouchable(true);

        // Dismisses the popup, stores the tapped type and refreshes the UI even if the same type
        // was chosen again, which also clears the box.
        View.OnClickListener listener = v -> {
            filterPopupWindow.dismiss();
            if (v.getId() == R.id.itemOrderNo) {
                this.searchType = SEARCH_TYPE_ORDER_NO;
            } else if (v.getId() == R.id.itemPhone) {
                this.searchType = SEARCH_TYPE_PHONE;
            } else if (v.getId() == R.id.itemMealCode) {
                this.searchType = SEARCH_TYPE_MEAL_CODE;
            } else if (v.getId() == R.id.itemTableName) {
                this.searchType = SEARCH_TYPE_TABLE_NAME;
            }
            updateSearchTypeUI();
        };
        itemOrderNo.setOnClickListener(listener);
        itemPhone.setOnClickListener(listener);
        itemMealCode.setOnClickListener(listener);
        itemTableName.setOnClickListener(listener);

        filterPopupWindow.showAsDropDown(filterTypeTv, 0, 4);
    }

    /**
     * Starts the screen. Null or empty dates make it fall back to the 30-day default, and the
     * screen params travel under the "_model" extra.
     */
    public static void toThere(AppCompatActivity activity, String startTime, String endTime, OrderScreenFragment.OrderScreenParams orderScreenParams) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchOrderActivity.class);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(END_TIME, endTime);
        intent.putExtra("_model", orderScreenParams);
        activity.startActivity(intent);
    }
}
