/*
 * Lists a member's recharge orders in pages and lets staff print, invoice or refund them per row.
 * toThere passes the member in, and initViews reads it back via getModel, wires pull-to-refresh
 * and load-more, and loads page 1. loadRechargeDetailList owns the paging state and fills
 * rechargeDetailList, which backs the adapter. Each row's buttons go to print, makeInvoice or
 * rechargeRefund, each a DataManager call behind a shared loading dialog. A refund or issued
 * invoice ends by reloading page 1, so rows show server state.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.MenuId;

public class RechargeDetailActivity extends BaseActivity {

    /**
     * Used for its balance in the refund rule and its openId in list and refund requests; it must
     * be set before any load.
     */
    private MemberInfoModel vipModel;

    private RecyclerView rechargeRw;
    private SmartRefreshLayout smartRefreshLayout;
    private View emptyView;

    /**
     * pageIndex is reset to 1 on refresh, raised by one on load-more, and lowered again if that
     * load-more fails.
     */
    private PageParams rechargeDetailpageParams = new PageParams();
    /**
     * Shared by reference with the adapter and changed in place, followed by notifyDataSetChanged.
     * It must be declared above adapter: field initializers run in text order, so moving it below
     * would pass null to QuickAdapter.
     */
    private List<SingleRechargeModel> rechargeDetailList = new ArrayList<>();

    /**
     * Created once on the first refund click and reused for every row; its listener is replaced
     * per click, so confirming refunds the row clicked last.
     */
    private CommomDialog refundDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this,true, Color.WHITE,false);
        setContentView(R.layout.activity_recharge_detail);
    }


    @Override
    protected void initViews() {
        // The cast assumes getModel yields a MemberInfoModel; any other type throws
        // ClassCastException here.
        vipModel = (MemberInfoModel) getModel();
        rechargeRw = (RecyclerView) findViewById(R.id.rechargeRw);
        emptyView = findViewById(R.id.emptyDataView);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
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
        // adapter already exists because field initializers run before initViews can be called.
        rechargeRw.setAdapter(adapter);
        loadRechargeDetailList(false);


    }

    private QuickAdapter<SingleRechargeModel> adapter = new QuickAdapter<SingleRechargeModel>(rechargeDetailList) {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_customer_recharge_detial;
        }

        @Override
        public void convert(VH holder, final SingleRechargeModel data, int position) {

            // Amounts are in fen and formatted with a currency symbol.
            holder.setText(R.id.chargeAmtTv, StringHelp.formatSymbolMoneyFen(data.orderAmt));
            holder.setText(R.id.payTypeTv, data.getPayTypeTxt());
            holder.setText(R.id.chagreOrderStateTv, data.getPayStateTxt());
            // Both branches set the color, since recycled rows keep the last color set.
            if (data.isReturnAuditing()) {
                ((TextView) holder.getView(R.id.chagreOrderStateTv)).setTextColor(getResources().getColor(R.color.fast_cashier_orange));
            } else {
                ((TextView) holder.getView(R.id.chagreOrderStateTv)).setTextColor(getResources().getColor(R.color.color_c11));

            }

            holder.setText(R.id.orderNoTv, data.mchntOrderNo);
            holder.setText(R.id.payTmTv, data.payTime);

            TextView makeInvoiceBtn = (TextView) holder.getView(R.id.makeInvoiceBtn);
            TextView refundBtn = (TextView) holder.getView(R.id.refundBtnTv);

            View refundAmtLl = holder.getView(R.id.refundAmtLl);
            View bPrintTv = holder.getView(R.id.bPrintTv);

            // Printing is offered only on the phone POS build.
            bPrintTv.setVisibility(LMAppConfig.isPhonePosProject() ? View.VISIBLE : View.GONE);


            // Refund is allowed only on the first row (position 0), when it is paid and the
            // member's balance is above 0. It must also not be under return audit, and its
            // pay-type text must not equal the POS payment string, compared ignoring case. For
            // example, a paid second row never shows refund.
            boolean isCanRefund = position == 0 && data.isPaySuccess() && vipModel.getBalance() > 0
                    && !I18nUtils.getString(R.string.poszhi_fu).equalsIgnoreCase(data.getPayTypeTxt()) && !data.isReturnAuditing();


            if (isCanRefund) {

                // When allowed, visibility is decided by the permission check, which uses a MenuId
                // constant on phone POS and a literal menu id otherwise.
                AppPermissionHelps.viewCheckPermission(refundBtn, LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_VIP_CHARGE_REFUND_ID : "501129");
            } else {
                // Hidden explicitly because the recycled view may have been shown for another row.
                refundBtn.setVisibility(View.GONE);
            }

            if (data.isPaySuccess()) {

                refundAmtLl.setVisibility(View.GONE);

                // Only paid rows get a print action; the refund-amount line is hidden for them.
                bPrintTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }

                        print(data);
                    }
                });

            } else {
                // Clears any listener a recycled row held, so an unpaid row can't print, and shows
                // the refunded amount instead.
                bPrintTv.setOnClickListener(null);
                refundAmtLl.setVisibility(View.VISIBLE);
                holder.setText(R.id.refundAmtTv, StringHelp.formatSymbolMoneyFen(data.refundAmt));
            }


            if (data.isCanPrintInvoiceBarcode()) {
                makeInvoiceBtn.setVisibility(View.VISIBLE);
                makeInvoiceBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        makeInvoice(data);
                    }
                });
            } else {
                makeInvoiceBtn.setVisibility(View.GONE);
            }

            // Attached on every row, even where the button is hidden; the fast-double-click guard
            // drops repeat taps.
            refundBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }



                    if (refundDialog == null) {
                        refundDialog = new CommomDialog(RechargeDetailActivity.this, getString(R.string.refun_confim_hint));
                    }

                    refundDialog.setPositiveButton(getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only a confirm dismisses and refunds; the listener does nothing on a
                            // cancel.
                            if (confirm) {
                                dialog.dismiss();
                                rechargeRefund(data);
                            }
                        }
                    });
                    refundDialog.show();


                }
            });
        }
    };


    //打印
    public void print(SingleRechargeModel singleRechargeModel) {
        ActivityManager.getInstance().showDialog();
        // The loading dialog is dismissed on both outcomes. On success, obj is cast to
        // RechargeModel and sent to the printer.
        DataManager.getInstance().getChargeOrderDetail(singleRechargeModel.mchntOrderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    PrintManager.getInstance().printRechargeInfo((RechargeModel) httpStatus.obj);
                    ActivityManager.getInstance().dismissDialog();
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }


    //开发票
    public void makeInvoice(SingleRechargeModel singleRechargeModel) {

        ActivityManager.getInstance().showDialog();
        // Checks invoice status first. A status of "1" only updates this row's fields in place and
        // closes the dialog, with no reload. Any other value goes to getRechargeVipInvoiceUrl,
        // which keeps the dialog up until its own callback.
        DataManager.getInstance().queryRechargeVipInvoinceStatus(singleRechargeModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Assumes a successful response always carries a non-null obj.
                    String status = httpStatus.obj.toString();

                    if (singleRechargeModel == null) {
                        return;
                    }
                    switch (status) {
                        case "1":
                            ActivityManager.getInstance().dismissDialog();
                            singleRechargeModel.isInvoiceFlag = false;
                            singleRechargeModel.invoiceState = "0";

                            break;
                        default:
                            getRechargeVipInvoiceUrl(singleRechargeModel);
                            break;
                    }

                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }


    /**
     * 充值记录开发票
     */
    private void getRechargeVipInvoiceUrl(final SingleRechargeModel singleRechargeModel) {
        DataManager.getInstance().rechargeVipInvoince(singleRechargeModel, vipModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // Dismissed before the outcome is checked, so the dialog closes either way.
                // Success reloads page 1 so the row shows its new invoice state.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    loadRechargeDetailList(false);
                } else {

                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    private void rechargeRefund(SingleRechargeModel rechargeOrder) {

        ActivityManager.getInstance().showDialog();
        // On success, a VipUpdateMessage is posted on the default EventBus so listeners can
        // refresh this member. The refund details from the response are copied into the row, which
        // is then printed.
        DataManager.getInstance().rechargeRefund(vipModel.getOpenId(), rechargeOrder, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {

                    EventBus.getDefault().post(new VipUpdateMessage(vipModel.getQueryTxt(), vipModel.getOpenId()));

                    AppInfoUtils.toast(getString(R.string.refune_success));

                    SingleRechargeModel newOrder = (SingleRechargeModel) httpStatus.obj;

                    // The receipt's order amount becomes the refunded amount: the row's orderAmt
                    // is overwritten with newOrder.refundAmt before printing.
                    rechargeOrder.orderAmt = newOrder.refundAmt;
                    rechargeOrder.balance = newOrder.balance;
                    rechargeOrder.refundFreeAmt=newOrder.refundFreeAmt;
                    PrintManager.getInstance().printRechargeRufundInfo(rechargeOrder, vipModel);

                } else {

                    AppInfoUtils.toast(httpStatus.msg);
                }


                // Reloads page 1 on both outcomes, replacing the changed row object, and only then
                // dismisses the dialog.
                loadRechargeDetailList(false);

                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    private void loadRechargeDetailList(final boolean isLoadMore) {
        if (isLoadMore) {
            // Raised before the request: from page 1, load-more asks for page 2, and a failure
            // puts it back to 1 so the next load-more retries page 2.
            rechargeDetailpageParams.pageIndex++;
        } else {
            rechargeDetailpageParams.pageIndex = 1;
        }


        // The type argument "01" is passed unchanged on every request.
        DataManager.getInstance().rechargeDetailWithOpenId(rechargeDetailpageParams, vipModel.getOpenId(), "01", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    List<SingleRechargeModel> list = (List<SingleRechargeModel>) httpStatus.obj;

                    if (!isLoadMore) {
                        // The list is cleared only once a refresh succeeds, so a failed refresh
                        // keeps the old rows.
                        rechargeDetailList.clear();
                    }
                    rechargeDetailList.addAll(list);
                } else {
                    if (isLoadMore) {
                        rechargeDetailpageParams.pageIndex--;
                    }

                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }


                if (rechargeDetailList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    // INVISIBLE instead of GONE keeps the list's space in the layout while the
                    // empty view shows.
                    rechargeRw.setVisibility(View.INVISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rechargeRw.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
                // Both finish calls are made whichever action started the load, so neither the
                // refresh nor the load-more indicator is left spinning.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    public static void toThere(Context context, MemberInfoModel vipModel) {
        Intent intent = new Intent();
        // The member travels under the "_model" extra key.
        intent.putExtra("_model", vipModel);
        intent.setClass(context, RechargeDetailActivity.class);
        context.startActivity(intent);

    }
}
