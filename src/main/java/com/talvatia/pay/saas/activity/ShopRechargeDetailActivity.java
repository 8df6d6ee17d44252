/*
 * Shows a member's recharge records for a date range and an optional search text, with
 * pull-to-refresh and load-more. The two date TextViews and the search field feed one shared
 * VipChargeListParams. Before each request, loadRechargeDetailList copies the dates into it and
 * resets or advances its page index; the result then replaces or extends the list that the
 * QuickAdapter draws. Picking a date, the search action, the query button, clearing the search
 * text, refreshing and a successful invoice request all reload from page one. The print, invoice
 * and refund actions show ActivityManager's progress dialog before their request and dismiss it
 * from the callback.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.params.vip.VipChargeListParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopRechargeDetailActivity extends BaseActivity {
    private TextView beginTimeTv;
    private TextView endTimeTv;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mEndTimerPicker;
    /**
     * Shared query state for every list request: search text, date strings and the 1-based page
     * index. It is changed in place, not rebuilt for each request.
     */
    private VipChargeListParams rechargeDetailpageParams = new VipChargeListParams();
    /**
     * Backing list given to the adapter by reference. It is cleared and refilled in place, so
     * notifyDataSetChanged picks up the new rows.
     */
    private List<RechargeModel> rechargeDetailList = new ArrayList<>();
    private QuickAdapter<RechargeModel> adapter;
    private RecyclerView rechargeRw;
    private SmartRefreshLayout smartRefreshLayout;
    private View emptyView;
    /**
     * Member from getModel(); toThere attaches it to the launching intent. It is needed for the
     * openId in refunds and is passed to the invoice request.
     */
    private MemberInfoModel vipModel;
    private EditText searchEt;
    private View queryRl;
    private CommomDialog refundDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_recharge_detail);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cast assumes the screen was started with a MemberInfoModel, as toThere supplies.
        vipModel = (MemberInfoModel) getModel();
        rechargeRw = findViewById(R.id.rechargeRw);
        emptyView = findViewById(R.id.emptyDataView);
        searchEt = findViewById(R.id.search_et);
        queryRl = findViewById(R.id.queryRl);
        beginTimeTv = findViewById(R.id.beginTimeTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        // default range starts two days back
        beginTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis() - 172800000L, false));
        endTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
        endTimeTv.setOnClickListener(this);
        beginTimeTv.setOnClickListener(this);
        queryRl.setOnClickListener(this);
        // Typing only stores the text in queryParam. The list reloads when the field becomes
        // empty, which drops the filter, or on the keyboard search action.
        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    rechargeDetailpageParams.queryParam = "";
                    loadRechargeDetailList(false);
                } else {
                    rechargeDetailpageParams.queryParam = s;
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadRechargeDetailList(false);
                    return true;
                }
                return false;
            }
        });

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Load-more fetches the next page and refresh restarts at page one. Both spinners are
        // stopped in the load callback.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRechargeDetailList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRechargeDetailList(false);
            }
        });
        RecyclerViewUitl.setVertcal(rechargeRw);
        // One row per RechargeModel, bound from rechargeDetailList.
        adapter = new QuickAdapter<RechargeModel>(rechargeDetailList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_shop_recharge_detail;
            }

            @Override
            public void convert(VH holder, RechargeModel model, int position) {
                // The amount shows the charge with a currency symbol, and adds the free amount as
                // "(+x)" only when that amount is positive. A row with freeAmt 0 shows just the
                // formatted charge.
                StringBuilder sb = new StringBuilder();
                sb.append(StringHelp.formatSymbolMoneyFen(model.getChargeAmt()));
                if (model.getFreeAmt() > 0) {
                    sb.append("(+").append(StringHelp.formatMoneyFen(model.getFreeAmt())).append(")");
                }
                holder.setText(R.id.chargeAmtTv, sb.toString());
                holder.setText(R.id.payTypeTv, model.getPayTypeStr());
                holder.setText(R.id.chagreOrderStateTv, model.getPayStateTxt());
                holder.setText(R.id.orderNoTv, model.getMchntOrderNo());
                holder.setText(R.id.payTmTv, model.getPayTimeStr());
                holder.setText(R.id.freePointTv, String.valueOf(model.getFreeFoint()));
                View phoneRl = holder.getView(R.id.phoneNoLl);
                View cardRl = holder.getView(R.id.cardNoLl);
                // Phone wins over offline card number. If both are empty, both rows are hidden.
                if (!TextUtils.isEmpty(model.getPhone())) {
                    phoneRl.setVisibility(View.VISIBLE);
                    cardRl.setVisibility(View.GONE);
                    holder.setText(R.id.phoneNoTv, StringHelp.keepPhoneScreat(model.getPhone(), true));
                } else if (!TextUtils.isEmpty(model.getOfflineCardNo())) {
                    phoneRl.setVisibility(View.GONE);
                    cardRl.setVisibility(View.VISIBLE);
                    holder.setText(R.id.cardNoTv, StringHelp.keepPhoneScreat(model.getOfflineCardNo(), true));
                } else {
                    phoneRl.setVisibility(View.GONE);
                    cardRl.setVisibility(View.GONE);
                }
                TextView makeInvoiceBtn = (TextView) holder.getView(R.id.makeInvoiceBtn);
                TextView refundBtn = (TextView) holder.getView(R.id.refundBtnTv);
                holder.getView(R.id.refundAmtLl);
                // The print label is visible only when LMAppConfig.isPhonePosProject() is true.
                holder.getView(R.id.bPrintTv).setVisibility(LMAppConfig.isPhonePosProject()?View.VISIBLE:View.GONE);
                refundBtn.setVisibility(View.GONE);
            }
        };
        rechargeRw.setAdapter(adapter);
        // First load of page one, once the views and adapter exist.
        loadRechargeDetailList(false);
    }

    /**
     * Fetches the full order by its merchant order number, then prints it. status.obj is cast to
     * RechargeModel, so the data layer must return that type on success.
     */
    public void print(SingleRechargeModel model) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getChargeOrderDetail(model.mchntOrderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // On failure a toast is shown and the progress dialog opened above is dismissed.
                if (status.success) {
                    PrintManager.getInstance().printRechargeInfo((RechargeModel) status.obj);
                    ActivityManager.getInstance().dismissDialog();
                } else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().dismissDialog();
                }
            }
        });
    }


    /**
     * Asks the server for this recharge's invoice status. A value of "1" only clears isInvoiceFlag
     * and sets invoiceState to "0" on the model, with no reload. Any other value chains into
     * getRechargeVipInvoiceUrl, which keeps the progress dialog open until that second request
     * returns.
     */
    public void makeInvoice(SingleRechargeModel model) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().queryRechargeVipInvoinceStatus(model, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    String invoiceStatus = status.obj.toString();
                    if (model == null) {
                        return;
                    }
                    switch (invoiceStatus) {
                        case "1":
                            ActivityManager.getInstance().dismissDialog();
                            model.isInvoiceFlag = false;
                            model.invoiceState = "0";
                            break;
                        default:
                            getRechargeVipInvoiceUrl(model);
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().dismissDialog();
                }

            }
        });
    }

    /**
     * 申请会员充值电子发票
     */
    private void getRechargeVipInvoiceUrl(SingleRechargeModel model) {
        // On success the list reloads from page one. In both branches this callback closes the
        // dialog that makeInvoice opened.
        DataManager.getInstance().rechargeVipInvoince(model, vipModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    loadRechargeDetailList(false);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 充值退款
     */
    private void rechargeRefund(SingleRechargeModel model) {
        ActivityManager.getInstance().showDialog();
        // On success an EventBus VipUpdateMessage tells listeners to refresh this member, then the
        // list reloads.
        DataManager.getInstance().rechargeRefund(vipModel.getOpenId(), model, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    EventBus.getDefault().post(new VipUpdateMessage(vipModel.getQueryTxt(), vipModel.getOpenId()));
                    AppInfoUtils.toast(getString(R.string.refune_success));
                    // The response's refundAmt, balance and refundFreeAmt are copied onto the
                    // tapped model, so the refund receipt printed below shows the amounts after
                    // the refund.
                    SingleRechargeModel afterRefuneModel = (SingleRechargeModel) status.obj;
                    loadRechargeDetailList(false);
                    model.orderAmt = afterRefuneModel.refundAmt;
                    model.balance = afterRefuneModel.balance;
                    model.refundFreeAmt = afterRefuneModel.refundFreeAmt;
                    //打印退单小票信息
                    PrintManager.getInstance().printRechargeRufundInfo(model, vipModel);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                // Dismissed on both success and failure.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 获取充值流水
     */
    private void loadRechargeDetailList(boolean isLoadMore) {
        // The keyboard is hidden first, so a search submit does not leave it covering the results.
        KeyboardUtils.hideInput(searchEt, this);
        // Dates are read from the TextViews on every call, so the range sent is whatever the
        // pickers last wrote.
        rechargeDetailpageParams.beginTimeStr = String.valueOf(beginTimeTv.getText());
        rechargeDetailpageParams.endTimeStr = String.valueOf(endTimeTv.getText());
        // The page index moves before the request and is rolled back on failure below, so a failed
        // load-more retries the same page. On page 3, load-more asks for 4; if that fails, the
        // index returns to 3.
        if (isLoadMore) {
            rechargeDetailpageParams.pageIndex++;
        } else {
            rechargeDetailpageParams.pageIndex = 1;
        }
        DataManager.getInstance().rechargeDetail(rechargeDetailpageParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // Unchecked cast: on success the data layer must deliver a List of
                    // RechargeModel.
                    List<RechargeModel> rewardRecordList = (List<RechargeModel>) status.obj;
                    // A refresh replaces the rows; a load-more appends them.
                    if (!isLoadMore) {
                        rechargeDetailList.clear();
                    }
                    rechargeDetailList.addAll(rewardRecordList);

                } else {
                    if (isLoadMore) {
                        rechargeDetailpageParams.pageIndex--;
                    }
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
                // The empty state is judged from the whole accumulated list. After a failed
                // refresh the old rows are not cleared, so they stay visible.
                if (rechargeDetailList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    rechargeRw.setVisibility(View.INVISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rechargeRw.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls run on every outcome, so whichever indicator started is
                // stopped.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Starts this screen with the member attached under the "_model" extra.
     */
    public static void toThere(Context mContext, MemberInfoModel vipModel) {
        Intent intent = new Intent();
        intent.putExtra("_model", vipModel);
        intent.setClass(mContext, ShopRechargeDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils judges too soon after the previous one are ignored, so a double tap
        // cannot open two pickers or send two queries.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.beginTimeTv) {
            showTimerPicker();
        } else if (i == R.id.endTimeTv) {
            showEndTimerPicker();
        } else if (i == R.id.queryRl) {
            loadRechargeDetailList(false);
        }
    }


    /**
     * 开始时间选择
     */
    private void showTimerPicker() {
        // The picker's upper bound is the current time; its lower bound is a fixed earliest value.
        String curTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String needTime = DateFormatUtils.long2Str(timestamp, false);
                beginTimeTv.setText(needTime);
                // The formatted strings are compared as text. When the new begin sorts after the
                // current end, the end is set equal to it so the range does not invert.
                if (needTime.compareTo(endTimeTv.getText().toString()) > 0) {
                    endTimeTv.setText(needTime);
                }
                loadRechargeDetailList(false);
            }
        }, "2016-10-17 10:00", curTime);
        mTimerPicker.setCancelable(false);
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(false);
        // The picker opens at the current begin date, parsed back from its TextView.
        mTimerPicker.show(DateFormatUtils.str2Long(beginTimeTv.getText().toString(), false, false));
    }

    /**
     * 结束时间选择
     */
    private void showEndTimerPicker() {
        // The lower bound is the shown begin date at 18:00, or a fixed fallback when the begin
        // text is empty. The upper bound is the current time.
        String beginTimeStr = beginTimeTv.getText().toString();
        String minTime = "1979-10-17 18:00";
        if (!TextUtils.isEmpty(beginTimeStr)) {
            minTime = beginTimeStr + " 18:00";
        }
        String maxTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mEndTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Only the end text changes here. It is not compared with the begin date; the
                // picker's minimum keeps it from falling before the begin date.
                endTimeTv.setText(DateFormatUtils.long2Str(timestamp, false));
                loadRechargeDetailList(false);
            }
        }, minTime, maxTime);
        mEndTimerPicker.setCancelable(false);
        mEndTimerPicker.setCanShowPreciseTime(false);
        mEndTimerPicker.setScrollLoop(false);
        mEndTimerPicker.setCanShowAnim(false);
        // The picker opens at the current time, not at the end date currently shown.
        mEndTimerPicker.show(maxTime);
    }

}
