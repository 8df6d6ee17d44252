/*
 * Shows today's reservations for one table in a dialog 90% of the screen wide, and lets the user
 * turn one of them into an opened table. show() fills the list from DeskStateManager's cached
 * reservations for the table's term id. Pull-to-refresh and the adapter's refresh callback first
 * fetch today's list from the server, then reload from that cache. Picking a reservation asks for
 * confirmation, fetches its linked order when it has one, sets its state to "03" on the server,
 * and opens the table only if the local record is still free. The submit button hands the table to
 * OnDeskReserveListener instead, and every dismiss starts another fetch of today's reservations.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskReserveInfoAdapter;
import com.talvatia.pay.saas.adapter.OrderListAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:桌台预定列表弹框
 */
public class DeskRevserListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "DeskRevserListDialog";
    TextView titleTv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView reserveListView;
    DeskReserveInfoAdapter deskReserveInfoAdapter;
    /**
     * Replaced on every loadList call, so this initial list only matters before the first load.
     */
    List<DeskReserveModel> reserveList = new ArrayList<>(50);
    /**
     * Must be set through setDeskInfoModel before show(), because loadList reads its term id and
     * name at once.
     */
    DeskInfoModel deskInfoModel;
    Activity activity;

    public DeskRevserListDialog(Context context) {
        super(context, R.style.Dialog);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        this.activity = (Activity) context;
    }

    /**
     * Called by the adapter when a reservation row is chosen.
     */
    DeskReserveInfoAdapter.SelectDeskReserveInfoListener reserveInfoListener = new DeskReserveInfoAdapter.SelectDeskReserveInfoListener() {
        @Override
        public void doReserve(DeskReserveModel reserveModel) {
            if (reserveModel == null) {
                return;
            }

            // The table is looked up locally by the reservation's table id, not taken from
            // deskInfoModel.
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(reserveModel.getTableId());
            // Only a table that exists and is free gets the confirmation dialog; loading the order
            // and opening the table wait until the user confirms.
            if (deskInfoModel != null && deskInfoModel.isFreeStatus()) {
                //可以开台 而且状态是空闲状态
                DialogUtils.showWarnDialog(activity, activity.getString(R.string.reserve_toast_confirm_complete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //执行开台
                                loadReserveOrder(reserveModel);

                            }
                        });
            } else {
                // Messages are checked in order: missing table record, then empty table id on the
                // reservation, otherwise the table is occupied.
                if (deskInfoModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_bu_cun_zai));
                } else if (TextUtils.isEmpty(reserveModel.getTableId())) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_zhuo_tai_xin_xi_bu_cun_zai));
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhuo_tai_yi_bei_zhan_yong));
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_desk_revser_list);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the width is set, to 90% of ViewHelps.widthPs; the height comes from the layout.
        params.width = (int) (ViewHelps.widthPs * 0.9);
        getWindow().setAttributes(params);
        init();

    }

    private void init() {

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        titleTv = findViewById(R.id.titleTv);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Load-more is switched off, so pull-down refresh is the only gesture that reaches
        // refreshReserveList.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshReserveList();
            }
        });
        reserveListView = findViewById(R.id.reserveListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reserveListView.setLayoutManager(layoutManager);

        // The adapter starts with no data; loadList supplies the list once the dialog is shown.
        deskReserveInfoAdapter = new DeskReserveInfoAdapter(activity, null, true);
        deskReserveInfoAdapter.setDeskDialog(true);
        reserveListView.setAdapter(deskReserveInfoAdapter);
        deskReserveInfoAdapter.setListener(reserveInfoListener);
        // The adapter's refresh request goes through the same server fetch as pull-down.
        deskReserveInfoAdapter.setRefreshDataListener(new OrderListAdapter.OnRefreshDataListener() {
            @Override
            public void updateData() {
                refreshReserveList();
            }
        });
    }


    public void setDeskInfoModel(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show() runs onCreate the first time, so the views and adapter exist before
        // loadList uses them.
        loadList();
    }

    private void refreshReserveList() {
        // A blocking progress dialog stays up until the callback dismisses it.
        ActivityManager.getInstance().showDialog();
        //刷新预定列表
        DataManager.getInstance().getTodayReserveList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus o) {
                // Both refresh and load-more are finished, so the spinner stops whichever one
                // started it.
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
                ActivityManager.getInstance().dismissDialog();
                if (!o.success) {
                    AppInfoUtils.toast(o.msg);
                }
                // The list reloads even after a failed request, showing whatever the cache holds.
                loadList();
            }
        });
    }

    private void loadList() {
        //UI加载 列表
        this.reserveList = DeskStateManager.getInstance().getReserveTableList(deskInfoModel.getTermId());
        deskReserveInfoAdapter.setDataList(reserveList);
        int count = 0;
        // A null list from the cache is shown with a count of 0.
        if (reserveList != null) {
            count = reserveList.size();
        }
        titleTv.setText(String.format(I18nUtils.getString(R.string.msnjin_qi_dtiao_yu_ding_ji_lu), deskInfoModel.getTableNm(), count));
    }

    private void loadReserveOrder(final DeskReserveModel reserveModel) {
        // An order number of zero or below means no linked order, so the table opens without a
        // fetch.
        if (reserveModel.getReserveOrderNo() <= 0) {
            //无订单就开台
            doReserveDesk(reserveModel);
            return;
        }

        //拉取订单 然后开台
        ActivityManager.getInstance().showDialog();
        // The numeric order number is sent as a string built by concatenation.
        DataManager.getInstance().getOrderInfoSaveNoCheck(reserveModel.getReserveOrderNo() + "", new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> o) {
                ActivityManager.getInstance().dismissDialog();
                // On failure or an empty result the flow stops and the reservation state is left
                // unchanged.
                if (!o.success || o.obj == null) {
                    AppInfoUtils.toast(o.msg);
                    return;
                }
                // The fetched order travels on the reservation into doReserveDesk and on to
                // deskRevserOpen.
                reserveModel.setOrderModel(o.obj);
                //执行开台
                doReserveDesk(reserveModel);

            }
        });

    }

    /**
     * 执行开台逻辑
     *
     * @param reserveModel
     */
    private void doReserveDesk(final DeskReserveModel reserveModel) {
        DeskReserveStatusParams params = new DeskReserveStatusParams();
        params.setReserveNo(reserveModel.getReserveNo());
        params.setTableId(reserveModel.getTableId());
        //修改预定状态
        params.setReserveState("03");
        //保存预定
        DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener<List<DeskReserveModel>>() {
            @Override
            public void callBack(HttpStatus<List<DeskReserveModel>> o) {
                if (o.success) {
                    DeskReserveModel tmp = reserveModel;
                    // The first returned reservation replaces the local one when present, and the
                    // order attached earlier is copied onto it.
                    if (o.obj != null && !o.obj.isEmpty() && o.obj.get(0) != null) {
                        //使用返回的预定数据 并带上原来的订单
                        tmp = o.obj.get(0);
                        tmp.setOrderModel(reserveModel.getOrderModel());
                    }
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(tmp.getTableId());
                    // The table state is checked again because it may have changed while the
                    // requests were running.
                    if (deskInfoModel != null && deskInfoModel.isFreeStatus()) {
                        //再次再判断是否可以开台状态
                        //点击开台
                        DeskActionWorkManager.getInstance().deskRevserOpen(deskInfoModel, tmp);
                        //关闭列表弹框
                        dismiss();
                    } else {
                        //刷新预定列表
                        refreshReserveList();
                    }

                } else {
                    // Failed status updates are handed to ActivityManager's shared HTTP error
                    // handling.
                    ActivityManager.getInstance().handleHttpError(o);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            // The open-cashier id is cleared before the table goes to the listener for a plain
            // open.
            DeskActionWorkManager.getInstance().clearOpenCashierId(deskInfoModel);
            if (onDeskReserveListener != null) {
                onDeskReserveListener.onOpenDesk(deskInfoModel);
            }

            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Every close, including cancel, submit and a successful open, fires a refresh of today's
        // reservations with no callback.
        super.dismiss();
        //刷新预定列表
        DataManager.getInstance().getTodayReserveList(null);
    }

    /**
     * Receives the table when the user opens it without using a reservation.
     */
    public interface OnDeskReserveListener {
        void onOpenDesk(DeskInfoModel deskInfoModel);
    }

    private OnDeskReserveListener onDeskReserveListener;

    public void setOnDeskReserveListener(OnDeskReserveListener onDeskReserveListener) {
        this.onDeskReserveListener = onDeskReserveListener;
    }
}
