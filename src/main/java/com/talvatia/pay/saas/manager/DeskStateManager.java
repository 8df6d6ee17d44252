/*
 * Keeps a process-wide, in-memory picture of the dining tables: table info by terminal id, derived
 * per-table state (order figures, member, level, amounts due), area settings, reservations and
 * service-call notices. A Handler on the main looper drives it: each finished refreshAllDesk posts
 * MSG_UPDATE_ALL_DESK a minute later, so the refresh repeats, and each table or order update posts
 * a debounced MSG_REFRESH_UI that resets the statistics half a second later. refreshAllDesk
 * fetches states through DataManager, then queues an order reload for each table whose local order
 * is missing or older than the server's update time. Single-table and order updates go through
 * updateStateModel and copyOrderState, which run the discount calculation and cache the order by
 * action id. exit drops pending messages and the singleton, so the next getInstance builds a fresh
 * manager.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.DeskStatisData;
import com.talvatia.pay.saas.model.NotifyDeskModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 桌台状态管理、计算、刷新管理
 */
public class DeskStateManager implements Handler.Callback {

    private static final String TAG = "DeskStateManager";
    /**
     * 60000 ms, the same one-minute interval that waitRefreshAllDesk and the throttle in
     * refreshAllDesk write as literals.
     */
    private static final long AUTO_REFRESH_ALL_DESK = 60000L;
    private static final long OFFLINE_DESK_TIME = 20L;
    /**
     * 5 and 30 match the second windows that isCanRefresh and isCanResumeRefresh write as
     * literals.
     */
    private static final long REFRES_DESK_TIME = 5L;
    private static final long RESUME_REFRES_DESK_TIME = 30L;
    /**
     * Created lazily by getInstance and cleared by exit.
     */
    private static DeskStateManager instance;

    /**
     * Message codes read in handleMessage; the handler only acts on the first and third.
     */
    public static final int MSG_UPDATE_ALL_DESK = 0x01;
    public static final int MSG_UPDATE_CALC_DESK = 0x02;
    public static final int MSG_REFRESH_UI = 0x03;

    /**
     * Keyed by the table id of each notice; a second notice for the same table replaces the first
     * but keeps its original position in iteration order.
     */
    private Map<String, NotifyDeskModel> notifyMap = new LinkedHashMap<>();
    /**
     * When true, refreshAllDesk refuses every refresh, even a manual one, and only reschedules the
     * timer.
     */
    private boolean isStop = false;
    // 上一次手动刷新桌台的时间 ，用于频繁刷新判断
    private long lastDeskRefreshTime = 0;

    private DeskStateManager() {
    }

    // 桌台状态刷新的回调
    public interface DeskStateListener {
        /**
         * On failure or on an exception while handling the result, isSuc is false and the list is
         * null.
         */
        void stateCallBack(boolean isSuc, List<DeskInfoModel> list);
    }

    /**
     * Only one listener is held; setListener replaces any earlier one.
     */
    private DeskStateListener listener;

    public void setListener(DeskStateListener listener) {
        this.listener = listener;
    }


    /**
     * Synchronized so two threads racing on first use cannot build two managers.
     */
    public static synchronized DeskStateManager getInstance() {
        if (instance == null) {
            instance = new DeskStateManager();
        }
        return instance;
    }

    private long syncOfflineTime = 0;
    /**
     * count, amt and noConfirmCount are filled only by calcDeskList and stay zero until it runs.
     */
    private long count = 0;
    private long amt = 0;
    private long noConfirmCount = 0;
    private int syncErrorCount = 0;

    /**
     * Reservations per table id, replaced as a whole by setReserveTableMap.
     */
    private Map<String, List<DeskReserveModel>> reserveTableMap = new LinkedHashMap<>();
    private boolean reserveChange = false;

    /**
     * Runs on the main looper; returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_UPDATE_ALL_DESK) {
            // The timer path passes showToast false, so it is subject to the one-minute throttle,
            // then rebuilds the nearest-reservation map.
            refreshAllDesk(false, "auto timer");
            soonReserveMap();
        } else if (msg.what == MSG_UPDATE_CALC_DESK) {

        } else if (msg.what == MSG_REFRESH_UI) {
            workStatisData();
        }
        return false;
    }

    private void workStatisData() {
        deskStatisData.reset();
    }

    public long getCount() {
        return count;
    }

    public long getAmt() {
        return amt;
    }

    public long getNoConfirmCount() {
        return noConfirmCount;
    }

    /**
     * Removing first keeps at most one pending refresh, so repeated calls push the next refresh a
     * full minute out instead of stacking.
     */
    public void waitRefreshAllDesk() {
        Log.i(" waitRefreshAllDesk ");
        // handler is null after exit, so no further refresh is scheduled.
        if (null == handler) {
            return;
        }
        handler.removeMessages(MSG_UPDATE_ALL_DESK);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_ALL_DESK, 60000);
    }

    public void updateDeskModel(DeskInfoModel deskInfoModel) {
        updateDeskModel(deskInfoModel, true, false);
    }

    public void updateDeskModelUseAmt(DeskInfoModel deskInfoModel) {
        updateDeskModel(deskInfoModel, true, true);
    }

    public void updateDeskModel(DeskInfoModel deskInfoModel, boolean isStatis) {
        updateDeskModel(deskInfoModel, isStatis, false);
    }

    /**
     * Unlike updateDeskModel, each model here replaces the stored entry instead of being copied
     * into it, and the statistics are scheduled once for the whole list.
     */
    public void updateDeskList(List<DeskInfoModel> deskList) {
        if (deskList.size() > 0) {
            for (DeskInfoModel model : deskList) {
                updateStateModel(model);
                deskListMap.put(model.getTermId(), model);
            }
        }
        notifyStatisData();
    }

    /**
     * Brings the cached DeskStateModel in line with a table: tables with an order take figures
     * from the local order, and other tables react only when their state string changes.
     */
    private void updateStateModel(DeskInfoModel deskInfoModel) {
        DeskStateModel deskStateModel = getDeskStateModel(deskInfoModel.getTermId());
        // 重置状态，如果是锁台，只会触发这个方法，那么等级时间状态就没有了，所以需要强制重置这些状态
        deskStateModel.tableLevelName = "";
        deskStateModel.isTableLevelTimeLimit = false;
        // 就餐
        if (deskInfoModel.isOrderStatus()) {
            String orderNo = deskInfoModel.getActionId();
            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(orderNo);
            if (orderModel == null) {
                // 直接加入抓取订单
                OrderManager.getInstance().insertOrderNo(orderNo);
            } else {
                copyOrderState(orderModel, deskStateModel, true);
            }
            deskStateModel.tableState = deskInfoModel.getTableState();
            // 因为如果无人桌台，是不会有订单号的，那么就不会查询订单，所以要在这里置为false
        } else {
            deskStateModel.firstLoad = false;
            // Early return on an unchanged state means cart cleanup, cache clearing and
            // eating-model lookup run only on a transition.
            if (deskStateModel.tableState.equals(deskInfoModel.getTableState())) {
                return;
            }
            deskStateModel.tableState = deskInfoModel.getTableState();
            // On becoming free, the deposit order number, heavy-goods cache and pending heavy
            // products are cleared before the state is reset.
            if (deskInfoModel.isFreeStatus()) {
                CartHelps.resetTableDepositOrderNo(deskInfoModel.getTermId());
                TableCacheManager.getInstance().clearHeavyCache(deskInfoModel.getTermId());
                CartHelps.clearPeedingHeavyProducts(deskInfoModel);
                deskStateModel.resetState();
                deskStateModel.changeTable = false;
                deskInfoModel.setEatingModel(getEatingModelByAreaId(deskInfoModel.getAreaId()));
            } else if (deskInfoModel.isOpenStatus()) {
                deskStateModel.resetState();
                deskInfoModel.setEatingModel(getEatingModelByAreaId(deskInfoModel.getAreaId()));
            }
            deskStateModel.eatingModel = deskInfoModel.getEatingModel();
            // 动过桌台、重开过桌台 需要判断是否 重量商品待加入购物车
            CartHelps.autoClearPeedingHeavyProducts(deskInfoModel);
        }
    }

    /**
     * isStatis decides whether statistics and the UI event follow; useAmt makes the server's order
     * amount the amount still due.
     */
    public void updateDeskModel(DeskInfoModel deskInfoModel, boolean isStatis, boolean useAmt) {

        Log.d("DeskStateManager updateDeskModel isStatis=" + isStatis + " 桌台信息=" + deskInfoModel);
        if (deskInfoModel == null) {
            return;
        }
        updateStateModel(deskInfoModel);
        if (useAmt) {
            // Runs after updateStateModel, so the server amount overrides any waitPayAmt that
            // copyOrderState computed.
            DeskStateModel deskStateModel = getDeskStateModel(deskInfoModel.getTermId());
            deskStateModel.waitPayAmt = deskInfoModel.getOrderAmt();
        }

        // 先保存一下
        DeskInfoModel temp = deskListMap.get(deskInfoModel.getTermId());
        // Copying into the stored object keeps references held elsewhere current; a table not yet
        // in the map is only logged and not added.
        if (temp != null) {
            temp.copyDeskInfoModel(deskInfoModel);
        } else {
            Log.d("updateDeskModel 原桌台 deskInfoModel=" + temp);
        }

        if (isStatis) {
            notifyStatisData();
            // 最后更新UI 便于更加流畅体验
            EventBusHelp.post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
        }
    }

    /**
     * Never returns null: a missing state is created and cached under its own tableId.
     */
    public DeskStateModel getDeskStateModel(String termId) {
        DeskStateModel deskStateModel = deskStateMap.get(termId);
        if (deskStateModel == null) {
            deskStateModel = new DeskStateModel(termId);
            deskStateMap.put(deskStateModel.tableId, deskStateModel);
        }
        return deskStateModel;
    }

    /**
     * True once the amount still due is zero or less, as last set by copyOrderState or
     * updateDeskModelUseAmt.
     */
    public boolean isPayDone(DeskInfoModel deskInfoModel) {
        DeskStateModel deskStateModel = getDeskStateModel(deskInfoModel.getTermId());
        return deskStateModel.waitPayAmt <= 0;
    }

    /**
     * @param orderModel 更新桌号状态信息
     */
    public void updateOrderModel(OrderModel orderModel) {
        updateOrderModel(orderModel, true);
    }

    /**
     * 拿到最新订单更新到桌号中，并进行通知
     */
    public void updateOrderModel(OrderModel orderModel, boolean calc) {
        // Only heavy orders that are neither cancelled nor done change a table, and only a table
        // already in deskListMap.
        if (orderModel == null || !orderModel.isHeavyOrder() || orderModel.isCancelOrder() || orderModel.isDoneOrder()) {
            return;
        }
        DeskStateModel deskStateModel = getDeskStateModel(orderModel.getTableTalvatiaId());

        DeskInfoModel deskInfoModel = deskListMap.get(deskStateModel.tableId);
        if (deskInfoModel == null) {
            return;
        }
        // Set from the area first; copyOrderState replaces it with the order's model when the
        // order can be paid.
        deskStateModel.eatingModel = getEatingModelByAreaId(deskInfoModel.getAreaId());
        // A payable order is written into the table info with state "02" and posted to the UI;
        // statistics are scheduled whether or not it was payable.
        if (orderModel.isCanPay()) {
            copyOrderState(orderModel, deskStateModel, calc);
            DeskInfoModel clazz = deskInfoModel;
            clazz.setEatingModel(orderModel.getOrderModel());
            clazz.setOrderAmt(orderModel.getOrderDisAmt());
            clazz.setOrderNo(orderModel.getOrderNo());
            clazz.setThirdOrderNo(orderModel.getThirdOrderNo());
            clazz.setTableState("02");
            EventBusHelp.post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
            saveTempOrder(orderModel);
        }
        notifyStatisData();
    }

    /**
     * Debounce: three updates within 500 ms produce a single reset 500 ms after the last one.
     */
    private void notifyStatisData() {
        handler.removeMessages(MSG_REFRESH_UI);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_UI, 500);
    }


    public DeskInfoModel getDeskInfoModel(String termId) {
        DeskInfoModel deskInfoModel = deskListMap.get(termId);
        return deskInfoModel;
    }

    /**
     * Copies display figures from an order into the table state and, when calc is true, fills the
     * paid and due amounts from the discount calculation.
     */
    private void copyOrderState(OrderModel orderModel, DeskStateModel deskStateModel, boolean calc) {
        if (deskStateModel == null || orderModel == null) {
            return;
        }
        deskStateModel.firstLoad = false;
        deskStateModel.depositAmt = orderModel.getOrderDepositAmt();
        deskStateModel.eatingModel = orderModel.getOrderModel();
        deskStateModel.hasNotConfirm = orderModel.hasNotConfirmDish();
        deskStateModel.isCompleteDish = orderModel.isAllFinshDish();
        deskStateModel.wxNotPayCount = orderModel.getWxAppNotPayDetailList().size();
        deskStateModel.finishedDishCount = orderModel.getFinishedDishCount();
        deskStateModel.totalDishCount = orderModel.getTotalDishCount();
        deskStateModel.vipName = "";
        deskStateModel.vipLogoUrl = "";

        // 每次都重置VIP信息
        if (orderModel.memberInfo != null) {
            deskStateModel.vipName = orderModel.memberInfo.getDisplayName();
            deskStateModel.vipLogoUrl = orderModel.memberInfo.getAvatar();
        }
        // With no member info, or an empty display name, the order's member nickname is used.
        if (TextUtils.isEmpty(deskStateModel.vipName)) {
            deskStateModel.vipName = orderModel.getMemberNickName();
        }

        deskStateModel.tableLevelName = ConstHelps.getOrderStandardStr(orderModel);
        deskStateModel.isTableLevelTimeLimit = orderModel.isTableLevelTimeLimit();

        // Example: a calculated pay amount of 1200 gives waitPayAmt 1200, while -500 or 0 gives 0;
        // on an exception the earlier amounts stay and the error is logged.
        if (calc) {
            try {
                // 计算优惠信息
                OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().tableOrderCalc(orderModel);
                if (orderDisCalcRspData != null) {
                    deskStateModel.totalPayAmt = orderDisCalcRspData.getRealPayedAmt();

                    if (orderDisCalcRspData.getOrderPayAmt() > 0) {
                        deskStateModel.waitPayAmt = Math.abs(orderDisCalcRspData.getOrderPayAmt());
                    } else {
                        deskStateModel.waitPayAmt = 0;
                    }
                }

            } catch (Exception e) {
                Log.e("桌台计算优惠错误", e);
            }
        }
        // 更新进缓存
        saveTempOrder(orderModel);
    }

    /**
     * Orders by action id; a later order with the same action id replaces the earlier one.
     */
    private HashMap<String, OrderModel> tempOrderMap = new HashMap<>();

    public void saveTempOrder(OrderModel orderModel) {
        // Orders without an account id are not cached, so getTempOrder returns null for them.
        if (orderModel == null || TextUtils.isEmpty(orderModel.getAccountId())) {
            return;
        }
        Log.i("saveTempOrder ActionId : " + orderModel.getActionId());
        tempOrderMap.put(orderModel.getActionId(), orderModel);
    }

    public OrderModel getTempOrder(String actionId) {
        if (TextUtils.isEmpty(actionId)) {
            return null;
        }
        return tempOrderMap.get(actionId);
    }

    private OnDeskCalcListener onDeskCalcListener;

    public interface OnDeskCalcListener {
        public void onDeskCalcDone();
    }

    /**
     * Rebuilds the counters from the database. Example: tables in states "00", "01", "02" with
     * amounts 0, 1500, 2500 give count 2 and amt 4000; noConfirmCount is the length of the array
     * of orders found by dish confirmation.
     */
    public void calcDeskList() {
        amt = 0;
        noConfirmCount = 0;
        count = 0;
        List<DeskInfoModel> list = SqliteProductManager.getInstance().findDeskInfoList();
        for (DeskInfoModel state : list) {
            if (state.getTableState().equals("00")) {
                continue;
            }
            count++;
            amt += state.getOrderAmt();
        }
        noConfirmCount = SqliteProductManager.getInstance().findOrderCountByDishConfirm().length;
    }

    // ============桌台仓库开始===============/
    private Map<String, DeskInfoModel> deskListMap = new LinkedHashMap<>();
    /**
     * First reservation of each table's list, keyed by the reservation's own table id.
     */
    private Map<String, DeskReserveModel> soonReserveTableMap = new LinkedHashMap<>();
    /**
     * Area settings by area id, used for eating model and minimum spend.
     */
    private Map<Long, DeskAreaModel> areaTypeMap = new LinkedHashMap<>();
    private DeskStatisData deskStatisData = new DeskStatisData();

    //桌台状态信息
    private HashMap<String, DeskStateModel> deskStateMap = new HashMap<>();
    /**
     * Named Log, so the Log.i/d/e calls in this class go to this XLog logger.
     */
    private Logger Log = XLog.tag(DeskStateManager.TAG).build();
    /**
     * Bound to the main looper, so handleMessage and the delayed refreshes run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * 刷新全部桌台列表
     */
    public boolean refreshAllDesk(boolean showToast, String msg) {
        return refreshAllDesk(showToast, msg, null);
    }

    /**
     * 刷新全部桌台列表
     */
    public boolean refreshAllDesk(boolean showToast, String msg, OnDataListener syncDataListener) {

        Log.i(" refreshAllDesk  isStop ： " + isStop + "  showToast : " + showToast + "  msg : " + msg);
        // Proceeds only when not stopped and either showToast is true or a minute has passed since
        // the last response. Example: the timer firing 40 s after the last response is refused,
        // told success with a "too soon" message, and rescheduled.
        if (!isStop && (showToast || (System.currentTimeMillis() - lastDeskRefreshTime >= 60 * 1000))) {

        } else {
            if (syncDataListener != null) {
                syncDataListener.callBack(new HttpStatus("00000", true, I18nUtils.getString(R.string.zi_dong_shua_xin_de_shi_jian_jia_ge_tai_jin_le)));
            }
            waitRefreshAllDesk();
            return false;
        }
        // When logged out, every pending message is removed, which ends the timer loop until
        // something schedules it again; the caller's listener gets no callback.
        if (!LoginCtrl.getInstance().isLogin()) {
            handler.removeCallbacksAndMessages(null);
            return false;
        }
        Log.i("===自动更新全部桌台状态===");
        DataManager.getInstance().saasDeskState(new OnDataListener() {

            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                // Set when the response arrives, so the throttle counts from the last reply, not
                // the last request.
                lastDeskRefreshTime = System.currentTimeMillis();//保存刷新桌台的时间
                if (null != syncDataListener) {
                    syncDataListener.callBack(status);
                }

                if (status.success) {
                    // With a watched table set, only that table is reloaded from the database and
                    // posted; otherwise the whole-list event is posted.
                    if (listenerDeskInfo != null) {
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(listenerDeskInfo.getTermId());
                        EventBus.getDefault().post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                    } else {
                        EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_DESK_INFO_LIST));
                    }
                    try {
                        // Order comparison runs only when a state listener is set; a failed cast
                        // or comparison reports failure to it.
                        if (null != listener) {
                            List<DeskInfoModel> list = (List<DeskInfoModel>) status.obj;
                            // 更新部分桌台
                            compareAndRefresh(list);
                            listener.stateCallBack(true, list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null != listener) {
                            listener.stateCallBack(false, null);
                        }
                    }

                } else {
                    if (showToast) {
                        AppInfoUtils.toast(status.msg);
                    }
                    if (null != listener) {
                        listener.stateCallBack(false, null);
                    }
                }
                // Reached on success and on failure, so the one-minute cycle keeps going.
                waitRefreshAllDesk();
            }
        });
        return true;
    }

    /**
     * True within 5 s of the last response; false before any refresh, as the time starts at 0.
     */
    public boolean isCanRefresh() {
        return System.currentTimeMillis() - lastDeskRefreshTime < 5 * 1000;
    }

    /**
     * 距上次刷新桌台是否不足30s
     */
    public boolean isCanResumeRefresh() {
        return System.currentTimeMillis() - lastDeskRefreshTime < 30 * 1000;
    }


    /**
     * Stores the caller's map itself, flags reserveChange and rebuilds the nearest-reservation map
     * at once.
     */
    public void setReserveTableMap(Map<String, List<DeskReserveModel>> reserveTableMap) {
        this.reserveTableMap = reserveTableMap;
        this.reserveChange = true;
        soonReserveMap();
    }

    /**
     * 更新最近订单时间的，map
     */
    private void soonReserveMap() {
        // Takes element 0 of each list without sorting; because getReserveTableList sorts those
        // same lists in place, a list already sorted there yields its earliest reservation.
        try {
            soonReserveTableMap.clear();
            if (reserveTableMap == null || reserveTableMap.isEmpty()) {
                return;
            }
            for (List<DeskReserveModel> deskReserveModels : reserveTableMap.values()) {

                if (!deskReserveModels.isEmpty()) {
                    DeskReserveModel deskReserve = deskReserveModels.get(0);
                    soonReserveTableMap.put(deskReserve.getTableId(), deskReserve);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the stored list itself by reserve time ascending and returns it; null for no
     * reservations, an empty id or an unknown table.
     */
    public List<DeskReserveModel> getReserveTableList(String tableTalvatiaId) {
        if (reserveTableMap == null || reserveTableMap.isEmpty()) {
            return null;
        }
        try {
            if (TextUtils.isEmpty(tableTalvatiaId)) {
                return null;
            }
            List<DeskReserveModel> deskReserveModels = reserveTableMap.get(tableTalvatiaId);
            if (deskReserveModels != null) {
                Collections.sort(deskReserveModels, (o1, o2) -> o1.getReserveTime().compareTo(o2.getReserveTime()));
            }
            return deskReserveModels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getReserveTableCount(String tableTalvatiaId) {
        List<DeskReserveModel> reserveTableList = getReserveTableList(tableTalvatiaId);
        return reserveTableList != null ? reserveTableList.size() : 0;
    }


    /**
     * When set, a successful refresh posts only this table's updated info.
     */
    private DeskInfoModel listenerDeskInfo;

    public void setListenerDeskInfo(DeskInfoModel listenerDeskInfo) {
        this.listenerDeskInfo = listenerDeskInfo;
    }

    /**
     * Returns the live map, rebuilt on each timer tick and reservation update.
     */
    public Map<String, DeskReserveModel> getSoonReserveTableMap() {
        return soonReserveTableMap;
    }

    public DeskInfoModel getListenerDeskInfo() {
        return listenerDeskInfo;
    }


    /**
     * 设置状态栏回调接口
     */
    public void setOnDeskCalcListener(OnDeskCalcListener onDeskCalcListener) {
        this.onDeskCalcListener = onDeskCalcListener;
    }

    public void exit() {
        // Removing all messages stops the refresh timer and any pending statistics reset.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        instance = null;
    }

    /**
     * 发送桌台通知，用来对象状态 顾客请求服务
     */
    public void applyDeskNotify(NotifyDeskModel notifyDeskModel) {
        if (notifyDeskModel == null) {
            return;
        }
        try {
            // Keyed by table id, so one pending notice per table; each call posts a service-call
            // event.
            String accountId = notifyDeskModel.getTableTalvatiaId();
            notifyMap.put(accountId, notifyDeskModel);
            XLog.i("DeskStateManager 发送桌台通知顾客请求服务 ");
            EventBusHelp.post(new BaseMessage(MessageType.SMALL_ORDER_CALL));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, NotifyDeskModel> getNotifyMap() {
        return notifyMap;
    }

    /**
     * 刷新桌台区域用餐方式，和最低消费数据的，目的是读取某个桌台所在区域的用餐方式，与最低消费金额
     */
    public void refreshDeskTypeList(List<DeskAreaModel> models) {
        // Merges by area id; areas missing from the new list keep their earlier settings.
        if (models == null || models.isEmpty()) {
            return;
        }
        for (DeskAreaModel areaModel : models) {
            areaTypeMap.put(areaModel.getAreaId(), areaModel);
        }
    }

    /**
     * 从桌台区域中，读取用餐方式
     */
    public String getEatingModelByAreaId(long areaId) {
        DeskAreaModel deskAreaModel = areaTypeMap.get(areaId);
        String eatingModel = null;
        if (deskAreaModel != null) {
            eatingModel = deskAreaModel.getEatingModel();
        }
        // A missing area or an empty value both fall back to "00".
        if (TextUtils.isEmpty(eatingModel)) {
            eatingModel = "00";
        }
        return eatingModel;
    }

    public DeskAreaModel getAreaModel(String tableId) {
        // Null when the table is not cached or its area has not been loaded.
        DeskAreaModel deskAreaModel = null;
        try {
            DeskInfoModel deskInfoModel = deskListMap.get(tableId);
            if (deskInfoModel != null) {
                deskAreaModel = areaTypeMap.get(deskInfoModel.getAreaId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deskAreaModel;
    }

    public long getMinPayAmt(String tableId) {
        DeskAreaModel deskAreaModel = getAreaModel(tableId);
        DeskInfoModel info = getDeskInfoModel(tableId);
        if (deskAreaModel != null) {
            long minCostAmt = deskAreaModel.getMinCostAmt();
            // Type "01" means a per-seat amount: 3000 with 4 seats gives 12000; any other type
            // returns the stored amount as is, and no area gives 0.
            if ("01".equals(deskAreaModel.getMinCostType())) {
                // 计算出最低消费
                minCostAmt = minCostAmt * info.getCurSeatNum();
            }
            return minCostAmt;
        }
        return 0L;
    }


    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * 计算当最低消费商品不足的时候，剩余额度
     */
    public long getMinPayDetailInfo(OrderModel model) {
        // 获取最低消费
        long minCostAmt = getMinPayAmt(model.getTableTalvatiaId());
        DeskAreaModel areaModel = getAreaModel(model.getTableTalvatiaId());
        long disTotalAmt = 0;
        // Subtracts from the minimum the discounted totals of items that are not deleted, not fee
        // items and not in the area's minimum-spend goods list. Example: minimum 10000 with
        // counted items of 3000 and 2000 leaves 5000; counted items of 12000 give -2000.
        if (minCostAmt > 0) {
            List<OrderProductModel> detailList = model.getDetailList();
            if (detailList == null || detailList.isEmpty()) {
                // No items means the whole minimum is still owed.
                return minCostAmt;
            }
            List<Long> idLists = areaModel.getMinCostGoodIds();
            if (idLists == null) {
                idLists = new ArrayList<>();
            }

            for (OrderProductModel detailProduct : detailList) {
                if (detailProduct.isDelete()) {
                    continue;
                }
                if (detailProduct.isFeeProduct()) {
                    continue;
                }
                if (idLists.contains(detailProduct.getGoodsId())) {
                    continue;
                }
                // 可以支付的商品
                disTotalAmt += detailProduct.getTotalDisAmt();

            }
            minCostAmt -= disTotalAmt;
        } else {
            return 0L;
        }
        return minCostAmt;
    }

    /**
     * 检查订单并决定是否刷新
     */
    private void compareAndRefresh(List<DeskInfoModel> list) {
        if (list != null && !list.isEmpty()) {
            // Counts how many tables had an order reload queued, for the log only.
            int refreshCount = 0;
            for (DeskInfoModel deskInfoModel : list) {
                boolean isReload = needRefreshDeskOrder(deskInfoModel);
                if (isReload) {
                    refreshCount++;
                }
            }
            Log.i("DeskStateManager 同步桌台订单完成，处理 " + list.size() + " 个桌台，刷新 " + refreshCount + " 个订单");
        } else {
            Log.d("DeskStateManager 桌台列表为空，跳过");
        }
    }

    /**
     * 分析桌台信息，返回是否需要刷新订单数据
     * @return 是否需要刷新
     */
    private boolean needRefreshDeskOrder(DeskInfoModel deskInfoModel) {
        // Order numbers of 100 or below are skipped without a lookup.
        if (deskInfoModel.getOrderNo() <= 100L) {
            return false;
        }
        String orderNo = String.valueOf(deskInfoModel.getOrderNo());
        OrderModel orderModel = SqliteProductManager.getInstance().findOrder(orderNo);
        boolean isReload = false;
        if (orderModel != null) {
            // A missing server update time never triggers a reload; a missing local time always
            // does.
            String recUpdTm = deskInfoModel.getRecUpdTm();
            if (TextUtils.isEmpty(recUpdTm)) {
                return false;
            }
            String dbTime = orderModel.getRecUpdTm();
            if (TextUtils.isEmpty(dbTime)) {
                isReload = true;
            } else {
                // Plain string comparison: a reload is queued when the local time sorts before the
                // server's.
                int compare = dbTime.compareTo(recUpdTm);
                isReload = compare < 0;
            }
        } else {
            // An order absent from the local database is always reloaded.
            isReload  = true;
        }
        if (isReload) {
            OrderDisManager.getInstance().addWork(deskInfoModel.getOrderNo(), deskInfoModel.getTermId());
        }
        return isReload;
    }
    // ============桌台仓库结束===============/
}
