/*
 * Lists credit (on-account) orders or, when built with isHangBill false, charge-off orders,
 * filtered by a day range, an account-memo filter, a cashier filter and an optional external
 * search box. refreshData resets to page 1 and loadMoreData moves to the next page. Both go
 * through loadData, which rebuilds the shared OrderQueryParams from the views and filter fields
 * before calling DataManager.getOrderList. For an unpaid row, the handle button fetches the order
 * again, checks that it is still waiting for credit payment and opens the credit-pay dialog, whose
 * success triggers a refresh. The date pickers and the filter popup store their choice in a view
 * or field and then refresh.
 */
package com.talvatia.pay.saas.fragment.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CreditSrceenDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderCreditPayDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.talvatia.pay.saas.constants.MenuId;

@SuppressLint("ValidFragment")
public class CreditOrderFragment extends BaseFragment {
    //判断当前界面是否为挂账列表   false的情况为销账列表
    private boolean isHangeBill = true;

    private CustomDatePicker mTimerPicker, mEndTimerPicker;
    private TextView srceenPropleTv, beginTimeTv, endTimeTv;

    private CreditSrceenDialog srceenDialog;
    /**
     * Cashier ids offered by the filter popup, filled once in initView from DataManager's cashier
     * list.
     */
    private List<String> screenCashierList = new ArrayList<>();
    /**
     * Distinct account memos seen in loaded rows. Entries are only added, never removed, so
     * options stay after a refresh narrows the list.
     */
    private List<String> screenOperatorList = new ArrayList<>();

    private RecyclerView listView;
    private SmartRefreshLayout smartRefreshLayout;
    private NoDataView noDataViewListView;
    private QuickAdapter<OrderModel> adapter;
    /**
     * One params object is reused for every request. loadData overwrites its filter fields each
     * time, and pageIndex carries the paging state between refresh and load-more.
     */
    private OrderQueryParams params = new OrderQueryParams();

    /**
     * Backing list of the adapter. loadData clears it when page 1 arrives and appends to it for
     * later pages.
     */
    List<OrderModel> dataList = new ArrayList<>();

    /**
     * mSelectCredit is the account-memo filter and mSelectCashier the cashier filter, both chosen
     * in the popup; an empty string means no filter was chosen.
     */
    private String mSelectCredit = "", mSelectCashier = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments isHangeBill keeps its default of true and the fragment lists credit
        // orders.
        if (getArguments() != null)
            isHangeBill = getArguments().getBoolean("hangBill");

        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the mode in the fragment arguments under the key that onCreate reads back, so the
     * mode survives recreation of the fragment.
     */
    public static CreditOrderFragment newInstance(boolean isHangBill) {

        CreditOrderFragment fragment = new CreditOrderFragment();
        Bundle args = new Bundle();
        args.putBoolean("hangBill", isHangBill);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected Object contentViewId() {
        return R.layout.fragment_hang_bill;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more starts disabled; each successful response enables it only when hasNextPage
        // reports more rows.
        smartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView = findViewById(R.id.listView);
        srceenPropleTv = findViewById(R.id.srceenPropleTv);
        noDataViewListView = findViewById(R.id.noDataViewListView);
        noDataViewListView.setNoDataTv(getString(R.string.hangbill_no_data));
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new RecycleViewDivider(requireActivity(), RecyclerView.VERTICAL));

        beginTimeTv = findViewById(R.id.beginTimeTv);//开始时间
        endTimeTv = findViewById(R.id.endTimeTv);//结束时间
        // 默认从两天前开始
        beginTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis() - 172800000L, false));
        endTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
        //收银员列表
        for (CashierInfoModel cashierInfoModel : DataManager.getInstance().getCashierInfoList()) {
            screenCashierList.add(cashierInfoModel.getCashierId());
        }
        adapter = new QuickAdapter<OrderModel>(dataList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_charge_account;
            }

            @Override
            public void convert(final VH holder, final OrderModel data, int position) {
                TextView operatorTv = holder.getView(R.id.operatorTv);
                holder.setText(R.id.orderNoTv, data.getOrderNoStr());
                TextView accountDomeTv = holder.getView(R.id.accountDomeTv);
                // The memo line is hidden when the memo is empty, so rows without one take no
                // extra space.
                if (!TextUtils.isEmpty(data.getUserMemo())) {
                    accountDomeTv.setVisibility(View.VISIBLE);
                    accountDomeTv.setText(I18nUtils.getString(R.string.gua_zhang_bei_zhu_b) + data.getUserMemo());
                } else {
                    accountDomeTv.setVisibility(View.GONE);
                }
                holder.setText(R.id.orderAmtTv, StringHelp.formatSymbolMoneyFen(data.getOrderDisAmt()));
                holder.setText(R.id.cashierTv, data.getCashierId());
                holder.setText(R.id.operatorTv, data.getAccountMemo());
                TextView handleOrderBtn = holder.getView(R.id.handleOrderBtn);
                TextView timeTv = holder.getView(R.id.timeTv);
                timeTv.setText(data.getFinshTm());
                View secondRl = holder.getView(R.id.secondRl);
                View bottomBtnLy = holder.getView(R.id.bottomBtnLy);
                holder.setText(R.id.payAmtTv, StringHelp.formatSymbolMoneyFen(data.getPayAmt()));
                // Paid credit orders show the payment section (pay time, update time, pay type)
                // and hide the action buttons. Unpaid ones show the buttons and the finish time
                // instead.
                if (data.isCreditPayDone()) {
                    secondRl.setVisibility(View.VISIBLE);
                    bottomBtnLy.setVisibility(View.GONE);
                    timeTv.setVisibility(View.GONE);
                    holder.setText(R.id.createTimeTv, data.getPayTm());
                    holder.getView(R.id.payTypeTv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.payTimeTv, data.getRecUpdTm());
                    holder.setText(R.id.payTypeTv, ConstHelps.getPayTypeStr(data.getPayType(), data.getChannelType()));
                } else {
                    secondRl.setVisibility(View.GONE);
                    bottomBtnLy.setVisibility(View.VISIBLE);
                    timeTv.setVisibility(View.VISIBLE);
                    // In desk-service mode the handle button is gated by a menu permission whose
                    // id depends on whether this is the phone POS project.
                    if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                        AppPermissionHelps.viewCheckPermission(handleOrderBtn, LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_GO_PAY_ID : "501117");
                    }
                    holder.getView(R.id.payTypeTv).setVisibility(View.GONE);
                }
                operatorTv.setTag(data.getAccountMemo());
                operatorTv.setText(data.getAccountMemo());
                holder.getView(R.id.printOrderBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rapid repeat taps are ignored, so one click prints one ticket.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        try {
                            // An exception from printing is logged and stays inside this handler
                            // instead of propagating out of the click.
                            PrintManager.getInstance().printTicket(data, 1, false);
                        } catch (Exception e) {
                            XLog.i("  打印挂账单 异常  ： " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
                //删除账挂账操作
                handleOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String orderNoStr = data.getOrderNoStr();
                        // The order is fetched again from the server, and that fresh copy, not the
                        // row data, decides whether the order can still be handled.
                        DataManager.getInstance().getOrderInfoSaveNoCheck(orderNoStr, new OnDataListener<OrderModel>() {
                            @Override
                            public void callBack(HttpStatus<OrderModel> result) {
                                // The callback can arrive after the fragment is detached.
                                // Returning then avoids getString and toast calls that need an
                                // attached fragment.
                                if (!isAdded()) return;
                                String msg = result.msg;
                                if (result.success) {
                                    //检查订单是否挂账中
                                    OrderModel resultModel = result.obj;
                                    if (resultModel.isCreditPayWait()) {
                                        //操作台如果是重单，从挂账界面，可直接调用 挂账 付款界面
                                        if(!resultModel.isHeavyOrder() && resultModel.isCanComplete()){
                                            DataManager.getInstance().orderHandle(resultModel, "03", new OnDataListener() {
                                                @Override
                                                public void callBack(HttpStatus result) {
                                                    if (!isAdded()) return;
                                                    if (result.success) {
                                                        showCreditPayDialog(resultModel);

                                                    } else {
                                                        toast(result.msg);
                                                    }
                                                }
                                            });
                                        }else {
                                            showCreditPayDialog(resultModel);
                                        }

                                        // Returning skips the final toast, which otherwise shows
                                        // the server message or the status-error text.
                                        return;
                                    } else {
                                        msg = getString(R.string.hangbill_status_error);
                                    }
                                }
                                toast(msg);
                            }
                        });
                    }
                });
            }

        };

        listView.setAdapter(adapter);
        initListener();
        onResumeCommon();
    }

    private void showCreditPayDialog(OrderModel orderModel) {
        // The success callback calls autoRefresh, which fires onRefresh and so refreshData,
        // reloading page 1 with the paid order in its new state.
        DialogUtils.showOrderCreditPayDialog(orderModel, getMainActivity(), new OrderCreditPayDialog.OnCreditPayListener() {
            @Override
            public void onCreditPay(OrderModel orderModel) {
                //刷新列表 支付成功
                smartRefreshLayout.autoRefresh();
            }
        });
    }


    /** 刷新列表 */
    public void queryOrderList(){
        refreshData();
    }


    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        // Only reloads while attached, because loadData reads the date views and updates the list
        // views.
        if(isAdded()){
            refreshData();
        }
    }

    /** 绑定监听器 */
    private void initListener() {

        // The fragment itself is the click listener for these views; onClick dispatches on the
        // view id.
        srceenPropleTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        beginTimeTv.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.beginTimeTv) {
            showTimerPicker();

        } else if (i == R.id.endTimeTv) {
            showEndTimerPicker();
        } else if (i == R.id.srceenPropleTv) {
            screen();

        }
    }

    EditText searchEt;

    public void setSearchEt(EditText searchEt) {
        this.searchEt = searchEt;
        // Clearing the search text reloads the list without a search term; typing non-empty text
        // does not query from here. Changes are ignored while the fragment is hidden or detached.
        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                if (isFragmentHide || !isAdded()) return;
                if (TextUtils.isEmpty(s))
                    refreshData();
            }
        });
    }

    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            loadMoreData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            refreshData();
        }
    };



    private void loadMoreData() {
        // The page advances before the request and is rolled back if the request fails. The
        // next load-more then asks for the failed page again.
        params.pageIndex++;
        loadData();
    }

    private void refreshData() {
        params.pageIndex = 1;
        loadData();
    }
    //获取列表数据
    private void loadData() {
        ActivityManager.getInstance().showDialog();
        // The date views hold day strings, widened here to cover the whole of each day: a begin
        // day D becomes "D 00:00:00" and an end day E becomes "E 23:59:59".
        params.queryDateStart = beginTimeTv.getText().toString() + " 00:00:00";
        params.queryDateEnd = endTimeTv.getText().toString() + " 23:59:59";
        params.accountMemo = "";
        params.accountMemo = mSelectCredit;
        String mSearchString = this.searchEt != null ? this.searchEt.getText().toString() : "";
        // The popup's memo filter takes priority; the search box text is used only when no memo
        // was chosen. Example: with no memo and the search text "A1", accountMemo becomes "A1".
        if(TextUtils.isEmpty(params.accountMemo))  params.accountMemo = mSearchString;
        // Credit mode asks for pay type "account" and sets unhideAccountType. Charge-off mode
        // clears the pay type and asks only for charge-off orders.
        if (isHangeBill) {
            params.payType = "account";
            params.unhideAccountType = true;
        } else {
            params.payType = "";
            params.onlyQueryChargeOffOrder = true;
        }
        // Without a cashier filter the request uses the logged-in cashier and list type "01". With
        // a filter, the chosen cashier replaces the logged-in one and the list type is cleared.
        String selectCashier = LoginCtrl.getInstance().getUserModel().getCashierId();
        if (TextUtils.isEmpty(mSelectCashier)) {
            params.queryOrderListType = "01";
        } else {
            params.queryOrderListType = "";
            selectCashier = mSelectCashier;
        }
        DataManager.getInstance().getOrderList(params, selectCashier, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> result) {
                if (result.success) {
                    XLog.i( isHangeBill?" ==挂账列表==  ": "  ==销账列表==   桌台模式  ： " + LoginCtrl.getInstance().getUserModel().isDeskBusi());
                    // Page 1 replaces the current rows; later pages append to them.
                    if (params.pageIndex == 1)
                        dataList.clear();
                    smartRefreshLayout.setEnableLoadMore(params.hasNextPage(result.obj));
                    if (result.obj != null)
                        if (isHangeBill) {
                            for (OrderModel orderModel:result.obj)
                                if (orderModel.isCreditPayType() ) dataList.add(orderModel);
                        } else {
                            dataList.addAll(result.obj);
                        }
                    // The empty-state view and the list are swapped on the total row count, not on
                    // the size of this page.
                    if(dataList.size() > 0){
                        noDataViewListView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }else {
                        noDataViewListView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    //刷新筛选列表数据
                    for(OrderModel orderModel : dataList){
                        if(!screenOperatorList.contains(orderModel.getAccountMemo())){
                            screenOperatorList.add(orderModel.getAccountMemo());
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Rolls back the page number that loadMoreData advanced; a failed page 1 keeps
                    // its index.
                    if (params.pageIndex > 1) {
                        params.pageIndex--;
                    }
                    ActivityManager.getInstance().handleHttpError(result);
                }
                // Reached on success and on failure alike, so the progress dialog and both refresh
                // spinners close after every response.
                ActivityManager.getInstance().dismissDialog();
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    //筛选对话框
    private void screen() {
        // The popup is created on demand and dropped on dismiss, so each opening builds a new one
        // from the same cashier and operator lists.
        if (srceenDialog == null) {

            srceenDialog = new CreditSrceenDialog(requireContext(), screenCashierList, screenOperatorList);
            srceenDialog.setListener(new CreditSrceenDialog.ScreenListener() {
                @Override
                public void callback(String operator, String staffName) {
                    mSelectCredit = operator;
                    mSelectCashier = staffName;
                    // The filter label shows as selected while either filter is set.
                    if (TextUtils.isEmpty(mSelectCashier) && TextUtils.isEmpty(mSelectCredit)) {
                        srceenPropleTv.setSelected(false);
                    } else {
                        srceenPropleTv.setSelected(true);
                    }
                    refreshData();
                }
            });
            srceenDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    srceenDialog = null;
                }
            });
        }
        // Seeds the popup with the current filters so it opens showing what is already applied.
        srceenDialog.setScreen(mSelectCredit, mSelectCashier);
        // A tap while the popup is showing closes it instead of opening it again.
        if (srceenDialog.isShowing()) {
            srceenDialog.dismiss();
            srceenDialog = null;
        } else {
            srceenDialog.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /** 时间选择器 */
    private void showTimerPicker() {
        // The start picker is built once and then reused, so its upper bound stays at the time of
        // first use.
        if (mTimerPicker == null)
            initTimerPicker();
        mTimerPicker.show(System.currentTimeMillis());
    }

    /** 结束时间选择器 */
    private void showEndTimerPicker() {
        String beginTimeStr = beginTimeTv.getText().toString();
        // The end picker is rebuilt on every opening, so its lower bound follows the current begin
        // day and its upper bound is the current time.
        String minTm = TextUtils.isEmpty(beginTimeStr) ? "1979-10-17 18:00" : beginTimeStr + " 18:00";
        String maxTm = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mEndTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTimeTv.setText(DateFormatUtils.long2Str(timestamp, false));
                refreshData();
            }
        }, minTm, maxTm);
        mEndTimerPicker.setCancelable(false);
        mEndTimerPicker.setCanShowPreciseTime(false);
        mEndTimerPicker.setScrollLoop(false);
        mEndTimerPicker.setCanShowAnim(false);
        mEndTimerPicker.show(maxTm);
    }

    /** 选择开始时间 */
    private void initTimerPicker() {

        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mTimerPicker = new CustomDatePicker(requireActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                String selectedTimeStr = DateFormatUtils.long2Str(timestamp, false);
                beginTimeTv.setText(selectedTimeStr);
                // If the new begin day sorts after the end day as text, the end day is set to the
                // same day before the reload.
                if(selectedTimeStr.compareTo(endTimeTv.getText().toString()) > 0){
                    endTimeTv.setText(selectedTimeStr);
                }
                refreshData();
            }
        }, "2016-10-17 10:00", beginTime);
        mTimerPicker.setCancelable(false);
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(false);
    }
}
