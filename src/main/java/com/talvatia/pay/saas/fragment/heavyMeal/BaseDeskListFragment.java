/*
 * Shows restaurant tables as a three-column grid grouped by area tabs. Cached table info is loaded
 * through heavyActionDelegate, then area tabs are built from SQLite with an "all" entry at index
 * 0. The selected area's tables are filtered by status and by which tables the staff member may
 * see, and child tables are merged into their parents. Tab changes, the status filter, event-bus
 * messages and DeskStateManager callbacks all end in getDataList, mostly through onPositionClick,
 * which rebuilds deskList in place. A Handler reruns updateUI every ten seconds to refresh dining
 * times. Subclasses decide what a tap on a table does.
 */
package com.talvatia.pay.saas.fragment.heavyMeal;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskInfoAdapter;
import com.talvatia.pay.saas.adapter.DeskTypeAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.databinding.FragmentDeskListBinding;
import com.talvatia.pay.saas.delegate.HeavyActionDelegate;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.tab.common.IFyTabLayout;
import com.talvatia.pay.ui.tab.top.FyTabTopInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDeskListFragment extends BaseFragment implements OnItemClickListener, DeskTypeAdapter.OnPositionClickListener {
    protected FragmentDeskListBinding binding;
    protected HeavyActionDelegate heavyActionDelegate;
    /**
     * Area list behind the tabs; after getDeskTypes its index 0 is the "all" model, so its indices
     * match mTopTabList and areaPostion.
     */
    List<DeskAreaModel> deskTypelList = new ArrayList<>();
    DeskAreaModel allTypeModel;
    /**
     * The same list instance is handed to the adapter, so getDataList clears and refills it rather
     * than replacing it.
     */
    List<DeskInfoModel> deskList = new ArrayList<>();
    private boolean hasRefreshTypes = true;
    DeskInfoAdapter deskInfoAdapter;
    /**
     * Guards getDataList against nested calls while the list is being rebuilt; it is set and
     * cleared inside that one method.
     */
    private boolean refresh;
    /**
     * Drives the ten-second updateUI loop; nulled in onDestroyView so updateUI stops posting.
     */
    private Handler handler;

    public boolean needTopView = true;
    List<FyTabTopInfo<?>> mTopTabList = new ArrayList<>();
    /**
     * Index into deskTypelList and mTopTabList; 0 means the "all" tab.
     */
    public int areaPostion = 0;
    /**
     * Makes only the first onResume select position 0 instead of checking whether a resume refresh
     * is allowed.
     */
    public boolean firstLoad = true;


    @Override
    protected Object contentViewId() {
        binding = FragmentDeskListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initView() {
        // The delegate holds the activity only through a weak reference.
        heavyActionDelegate = new HeavyActionDelegate(new WeakReference<>(getMainActivity()), false);

        // Every message calls updateUI, which posts message 0 again after ten seconds, so one
        // message keeps the loop going until the handler is cleared.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                updateUI();
                return false;
            }
        });

        if (needTopView) {
            binding.view.setVisibility(View.VISIBLE);
        } else {
            binding.view.setVisibility(View.GONE);
        }
        binding.customerCareIv.setOnClickListener(this);
        // Three tables per row.
        binding.deskGridView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.deskGridView.addItemDecoration(new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.desk_grid_spacing)));
        binding.deskGridView.setAdapter(deskInfoAdapter = new DeskInfoAdapter(getContext()));
        deskInfoAdapter.setOnItemClickListener(this);
        // Adapter reads deskList directly; changes show after notifyDataSetChanged.
        deskInfoAdapter.setDataList(deskList);
        // Paired with the unregister in onDestroyView.
        EventBusHelp.register(this);
        binding.srf.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When isCanRefresh returns true the pull is dropped: a toast appears only if the
                // fragment is in front, and the spinner is closed at once.
                if (DeskStateManager.getInstance().isCanRefresh()) {
                    if (isFront) {
                        toast(I18nUtils.getString(R.string.toast_please_five_s_refresh));
                    }
                    binding.srf.finishRefresh(true);
                } else {
                    // refreshAllDesk reports whether it showed a dialog; if it did, the spinner
                    // stays open until stateCallBack below calls finishRefresh.
                    boolean showDialog = DeskStateManager.getInstance().refreshAllDesk(isFront,"pull refresh");
                    if (!showDialog) {
                        binding.srf.finishRefresh(true);
                    }
                }
            }
        });
        binding.srf.setEnableRefresh(true);
        binding.srf.setEnableLoadMore(false);

        if (LMAppConfig.isDeskProject()) {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            if (userModel != null) {
                userModel.isShowRechargeBarcode();
            }
        }
        binding.customerCareIv.setVisibility(View.GONE);
        // Retry from the empty view: sync shop info, start a product sync, and re-queue dispatch
        // work for tables in state 02 that have an action id. Then rebuild the tabs. The loading
        // dialog is dismissed on both success and failure.
        binding.noDataView.setListener(() -> {
            ActivityManager.getInstance().showDialog();
            DataManager.getInstance().syncShopInfo(false, false, rspInfo -> {
                if (rspInfo.success) {
                    syncProduct();
                    List<DeskInfoModel> list = SqliteProductManager.getInstance().findDeskInfoList(0L, new String[]{"02"});
                    //桌台状态为02且有操作ID时 重新添加上发等待工作
                    for (DeskInfoModel deskInfoModel : list) {
                        if (!TextUtils.isEmpty(deskInfoModel.getActionId())) {
                            OrderDisManager.getInstance().addWork(Long.valueOf(deskInfoModel.getOrderNo()), deskInfoModel.getTermId());
                        }
                    }
                    getDeskTypes();
                    ActivityManager.getInstance().dismissDialog();
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(rspInfo.msg);
                }
            });

        });


        // Starts before the listeners below are registered; its callback builds the tabs.
        loadData();


        //注册监听选择某个桌台的状态
        binding.selectDeskStatusView.setMListener(() -> {
            getDataList();
        });

        binding.areaTabLy.addTabSelectedChangeListener(new IFyTabLayout.OnTabSelectedListener<FyTabTopInfo<?>>() {
            @Override
            public void onTabSelectedChange(int index, @Nullable FyTabTopInfo<?> prevInfo, @NonNull FyTabTopInfo<?> nextInfo) {
                // Tab index equals the deskTypelList index because both lists are built from the
                // same loop in getDeskTypes.
                areaPostion = index;
                onPositionClick(areaPostion);

            }
        });
        // Only network results trigger a re-query, but the pull spinner is finished in every case.
        DeskStateManager.getInstance().setListener(new DeskStateManager.DeskStateListener() {
            @Override
            public void stateCallBack(boolean isNetWork, List<DeskInfoModel> refreshModel) {
                if (isNetWork) {
                    onPositionClick(areaPostion);
                }
                //结束刷新
                binding.srf.finishRefresh();
            }
        });
    }

    //获取本地数据
    private void loadData() {
        // Once the cache is loaded, the visible table and area sets go to the filter view.
        // updateUI then starts the timer loop and getDeskTypes rebuilds the tabs.
        heavyActionDelegate.loadCacheTableInfo(() -> {
            binding.selectDeskStatusView.setMCanVisibleList(heavyActionDelegate.getCanVisibleList());
            binding.selectDeskStatusView.setMCanVisibleAreaSet(heavyActionDelegate.getCanVisibleAreaSet());
            updateUI();
            getDeskTypes();
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.customerCareIv:
                // Throttles double taps so only one dialog opens.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                DialogUtils.showCustomerCareDialog(requireActivity());
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面暂停时 清除扫码监听
        InputScannerManager.getInstance().setOnScannerListener(null);
        //设置页面停止，不允许桌台网络刷新
        DeskStateManager.getInstance().setStop(true);
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed and the handler nulled, so updateUI's null check stops any
        // further posting.
        handler.removeMessages(0);
        handler = null;
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        // UPDATE_DESK and UPDATE_DESK_INFO re-query only while in front. A type-list change
        // reloads the cache and tabs. DESK_RESERVE must arrive as a ModelMessage holding a
        // DeskInfoModel, or the casts throw.
        switch (baseMessage.what) {
            case MessageType.UPDATE_DESK: //更新桌台界面
            case MessageType.UPDATE_DESK_INFO:
                if (isFront) {
                    onPositionClick(areaPostion);
                }
                break;
            case MessageType.UPDATE_DESK_TYPE_LIST:
                loadData();
                break;
            case MessageType.DESK_RESERVE: {
                DeskInfoModel deskInfoModel = (DeskInfoModel) ((ModelMessage) baseMessage).model;
                heavyActionDelegate.selectDesk(false, LoginCtrl.getInstance().getUserModel(), deskInfoModel);
            }
            break;

        }
    }

    /**
     * 获取全部类型
     */
    public DeskAreaModel getAllTypeModel() {
        // Created once and reused. deskCount -1 and areaId 0 mark the synthetic entry; 0 is also
        // the area id getDataList uses for position 0.
        if (allTypeModel == null) {
            allTypeModel = new DeskAreaModel();
            allTypeModel.setAreaName(I18nUtils.getString(R.string.reserve_desk_total));
            allTypeModel.setDeskCount(-1L);
            allTypeModel.setAreaId(0L);
        }
        return allTypeModel;
    }


    private void getDeskTypes() {

        // Called from async callbacks, so it bails out once the fragment is detached.
        if (!isAdded()) return;
        deskTypelList = SqliteProductManager.getInstance().findDeskAreas(false, heavyActionDelegate.getCanVisibleAreaSet(), heavyActionDelegate.getCanVisibleList());
        // The manager gets the list before the "all" model is inserted at index 0.
        DeskStateManager.getInstance().refreshDeskTypeList(deskTypelList);
        deskTypelList.add(0, getAllTypeModel());
        if (hasRefreshTypes) {
            ActivityManager.getInstance().updateMainProduct = false;

        }
        mTopTabList.clear();


        for (DeskAreaModel deskAreaModel : deskTypelList) {
            FyTabTopInfo<?> info = new FyTabTopInfo<>(deskAreaModel.getAreaName(),
                    FyRes.INSTANCE.getColor(R.color.white),
                    FyRes.INSTANCE.getColor(R.color.white),
                    FyRes.INSTANCE.getColor(R.color.white),
                    14,
                    18);
            mTopTabList.add(info);
        }
        binding.areaTabLy.inflateInfo(mTopTabList);
        if (!mTopTabList.isEmpty()) {
            // areaPostion falls back to the "all" tab when it is past the end of the rebuilt tab
            // list.
            if (areaPostion >= mTopTabList.size()) {
                areaPostion = 0;
            }
            // Selecting the default tab uses the index kept (or reset) just above, so a reload
            // keeps the user on the same area when it still exists.
            binding.areaTabLy.defaultSelected(mTopTabList.get(areaPostion));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, getClass().getSimpleName() + "===onResume");
        //设置页面可点击，允许桌台网络刷新
        DeskStateManager.getInstance().setStop(false);
        // First resume shows all areas; only non-desk projects also pull a network refresh.
        if (firstLoad) {
            onPositionClick(0);
            firstLoad = false;
            if (!LMAppConfig.isDeskProject()) {
                binding.srf.autoRefresh();
            }
        } else {
            //判断是否可以刷新桌台状态
            if (DeskStateManager.getInstance().isCanResumeRefresh()) {
                binding.srf.autoRefresh();
            } else {
                XLog.i("DeskStateManager.getInstance().isCanResumeRefresh() false, 不刷新桌台状态");
            }
        }
    }

    @Override
    public void onPositionClick(int position) {
        this.areaPostion = position;
        getDataList();
    }

    private void getDataList() {
        // Returns silently until the tabs exist. For example, position 0 with an empty
        // deskTypelList does nothing, and the callback in loadData fills it later.
        if (areaPostion >= deskTypelList.size()) {
            return;
        }
        if (refresh) {
            return;
        }
        ActivityManager.getInstance().showDialog();

        refresh = true;
        // Position 0 is the "all" tab, so area id 0L is passed instead of an area's id.
        if (areaPostion > 0) {
            binding.selectDeskStatusView.setAreaId(deskTypelList.get(areaPostion).getId());
        } else {
            binding.selectDeskStatusView.setAreaId(0L);
        }
        // handleTableList reads the area id and status list set on the filter view, so the
        // setAreaId above must come first.
        List<DeskInfoModel> list = handleTableList();
        deskList.clear();
        deskList.addAll(list);

        // The empty view depends on whether any table exists at all, not on the filtered result. A
        // filter that matches nothing shows an empty grid rather than noDataView.
        List<DeskInfoModel> deskInfoList = SqliteProductManager.getInstance().findDeskInfoList();
        if (deskInfoList.isEmpty()) {
            binding.deskGridView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        } else {
            binding.deskGridView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        }
        // Dining times are recomputed before the adapter redraws.
        heavyActionDelegate.updateTime(deskList);
        refresh = false;
        deskInfoAdapter.notifyDataSetChanged();
        binding.srf.finishRefresh();
        ActivityManager.getInstance().dismissDialog();
    }

    /**
     * 处理数据
     */
    private List<DeskInfoModel> handleTableList() {
        // Queries tables for the selected area and statuses, then makes two passes: filtering,
        // then folding child tables into their parents.
        List<DeskInfoModel> models = SqliteProductManager.getInstance().findDeskInfoList(true, binding.selectDeskStatusView.getAreaId(), null, null, binding.selectDeskStatusView.getSelectStatusList().toArray(new String[]{}));
        Iterator<DeskInfoModel> iterator = models.listIterator();
        // Holds only top-level tables that survived filtering, keyed by termId, for parent lookup
        // in the second pass.
        Map<String, DeskInfoModel> map = new HashMap<>(models.size());

        while (iterator.hasNext()) {
            DeskInfoModel tableModel = iterator.next();
            //过滤 桌台状态
            if (!isFilterTable(tableModel)) {
                iterator.remove();
                continue;
            }

            //过滤员工可操作桌台
            if (heavyActionDelegate.getCanVisibleList() != null &&
                    !heavyActionDelegate.getCanVisibleList().contains(tableModel.getParentTermId()) &&
                    !heavyActionDelegate.getCanVisibleList().contains(tableModel.getTermId())) {
                iterator.remove();
                continue;
            }
            if (!tableModel.isChildDeskModel()) {
                map.put(tableModel.getTermId(), tableModel);
            }
        }
        //处理子桌信息
        iterator = models.listIterator();
        while (iterator.hasNext()) {
            DeskInfoModel tableModel = iterator.next();
            if (!tableModel.isChildDeskModel()) {
                continue;

            }
            // Child tables that are not opened are dropped entirely.
            if (tableModel.isFreeStatus()) {
                //没开台的删除跳过
                iterator.remove();
                continue;
            }

            DeskInfoModel parentModel = map.get(tableModel.getParentTermId());
            // A child whose parent was filtered out stays in the list as a standalone table.
            if (parentModel == null) {
                continue;
            }
            // A merged child leaves the top-level list; its seat count and order amount are added
            // to the parent.
            parentModel.subTableList.add(tableModel);
            iterator.remove();
            //计算处理后的 人数,都资金,桌台状态
            parentModel.setCurSeatNum(parentModel.getCurSeatNum() + tableModel.getCurSeatNum());
            parentModel.setOrderAmt(parentModel.getOrderAmt() + tableModel.getOrderAmt());
            //订单状态 02->01->00
            if (!"02".equals(parentModel.getTableState())) {
                if ("02".equals(tableModel.getTableState())) {
                    parentModel.setTableState(tableModel.getTableState());
                } else if ("01".equals(tableModel.getTableState())) {
                    parentModel.setTableState(tableModel.getTableState());
                }
            }
        }
        // The manager receives the filtered, merged list, not the raw query result.
        DeskStateManager.getInstance().updateDeskList(models);
        return models;
    }

    /**
     * 根据选择的状态过滤桌台
     */
    private boolean isFilterTable(DeskInfoModel tableModel) {


        // No selected status means no filtering, and tables without an order status always pass.
        if (binding.selectDeskStatusView.getSelectStatusList().isEmpty()) {
            return true;
        }
        if (!tableModel.isOrderStatus()) {
            return true;
        }
        boolean isPayDone = DeskStateManager.getInstance().isPayDone(tableModel);

        // With both pay-done and eating selected every order table passes. With only one of them,
        // only paid or only unpaid tables pass. With neither (other statuses only), order tables
        // are rejected.
        if (binding.selectDeskStatusView.hasPayDoneState() && binding.selectDeskStatusView.hasEatState()) {
            return true;
        } else if (binding.selectDeskStatusView.hasPayDoneState()) {
            return isPayDone;
        } else if (binding.selectDeskStatusView.hasEatState()) {
            return !isPayDone;
        }
        return false;
    }

    /**
     * Called from the handler tick and from the loadData callback. Removing message 0 before
     * posting keeps at most one pending tick.
     */
    private synchronized void updateUI() {
        Log.d(TAG, "更新桌台就餐时间信息 ");
        if (deskInfoAdapter != null) {
            heavyActionDelegate.updateTime(deskList);
            deskInfoAdapter.notifyDataSetChanged();
        }

        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 10 * 1000);
        }
    }

    @Override
    public void onItemClick(int itemPosition, RecyclerView.Adapter adapter) {
        // Ignores taps on positions beyond the current list, which can happen after the list
        // shrinks.
        if (itemPosition >= deskList.size()) return;
        DeskInfoModel deskInfoModel = deskList.get(itemPosition);
        onClickModel(deskInfoModel);
    }

    /**
     * Subclass hook for a tapped table.
     */
    protected abstract void onClickModel(DeskInfoModel deskInfoModel);

    void syncProduct() {
        // No second sync starts while one is running. The completion toast is shown whatever
        // isSuccess reports.
        if (ProductSyncManager.getInstance().isSync()) {
            toast(I18nUtils.getString(R.string.toast_product_is_sync));
        } else {
            DialogUtils.updateProduct(getMainActivity(), true, new Callback() {
                @Override
                public void onCallback(boolean isSuccess, String msg, Object obj) {
                    toast(I18nUtils.getString(R.string.tong_bu_wan_cheng));
                }
            });
        }
    }
}
