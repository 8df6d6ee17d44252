/*
 * Lists orders for the order-receiving screen under seven status tabs. menuPosition picks the tab,
 * and refreshData reads that tab's OrderReceiveType and passes it to the adapter. For the error
 * tab it loads orders from the server through DataManager; for every other tab it queries local
 * SQLite filtered by queryShop and that type. Results replace the contents of dataList, which is
 * the list the adapter holds, and the pull-to-refresh indicator is finished. A reload is triggered
 * by tab selection, pull-down, autoRefresh on resume or in showError, a NEW_ORDER event, a shop
 * query change and the adapter's refresh callback.
 */
package com.talvatia.pay.saas.fragment.order;

import android.util.Log;
import android.widget.ListView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderListAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnDBDataListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单
 */
public class ReceiveOrderFragment extends OrderBaseFragment {
    CommonTabLayout typeTabLayout;
    private TabEntity tabEntity;
    ArrayList<CustomTabEntity> tabEntitys;
    /**
     * Index into tabEntitys, so it stays valid only while the tab list keeps its order and size.
     */
    private int menuPosition = 0;
    ListView listView;
    OrderListAdapter adapter;
    NoDataView noDataView;
    /**
     * The adapter holds this same instance, so refreshes clear and refill it in place rather than
     * assigning a new list.
     */
    List<OrderModel> dataList = new ArrayList<>();

    OrderListAdapter.OnRefreshDataListener listener = new OrderListAdapter.OnRefreshDataListener() {
        @Override
        public void updateData() {
            refreshData();
        }
    };

    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected Object contentViewId() {
        return R.layout.od_fragment_receive_order;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.od_receive_order);
        typeTabLayout = findViewById(R.id.typeTabLayout);
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d(TAG, "onTabSelect " + position);
                // The position must be stored before refreshData, because refreshData reads
                // menuPosition to pick the tab.
                setMenuPosition(position);
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        listView = findViewById(R.id.listView);
        adapter = new OrderListAdapter(getMainActivity());
        listView.setAdapter(adapter);
        adapter.setList(dataList);
        noDataView = findViewById(R.id.noDataView);
        listView.setEmptyView(noDataView);

        // Tab order defines the positions, and showError assumes ERROR is the last entry.
        tabEntitys = new ArrayList<>();
        tabEntitys.add(new TabEntity("新订单", DataConstants.OrderReceiveType.NEW_ORDER));
        tabEntitys.add(new TabEntity("待支付", DataConstants.OrderReceiveType.WAIT_PAY));
        tabEntitys.add(new TabEntity("骑手未接单", DataConstants.OrderReceiveType.EXPRESS_NOT_ORDER));
        tabEntitys.add(new TabEntity("配送中", DataConstants.OrderReceiveType.EXPRESS_SENDING));
        tabEntitys.add(new TabEntity("已完成", DataConstants.OrderReceiveType.FINISH));
        tabEntitys.add(new TabEntity("取消单", DataConstants.OrderReceiveType.CANCEL));
        tabEntitys.add(new TabEntity("异常订单", DataConstants.OrderReceiveType.ERROR));
        typeTabLayout.setTabData(tabEntitys);
        adapter.setRefreshDataListener(listener);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        // Only pull-to-refresh is enabled, with no paging.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Jumps to the last tab (the error list), syncs menuPosition from the tab layout, then
     * autoRefresh fires the refresh listener, which reloads.
     */
    public void showError(){
        typeTabLayout.setCurrentTab(tabEntitys.size()-1);
        setMenuPosition(typeTabLayout.getCurrentTab());
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        // Every resume reloads the current tab through the refresh listener.
        smartRefreshLayout.autoRefresh();
    }

    public void setMenuPosition(int position) {
        if (menuPosition == position) return;
        menuPosition = position;
    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        if (event.what == MessageType.NEW_ORDER) {
            refreshData();
        }
    }

    @Override
    public void onShopQueryChange(boolean isCityShopParent) {
        super.onShopQueryChange(isCityShopParent);
        refreshData();
    }

    private void refreshData() {
        // Returns when the tabs have not been built yet, because menuPosition cannot be resolved
        // before then.
        if (tabEntitys == null || tabEntitys.isEmpty()) return;
        // TabEntity.value holds the OrderReceiveType that drives both the adapter and the query.
        tabEntity = (TabEntity) tabEntitys.get(menuPosition);
        adapter.setOrderType((DataConstants.OrderReceiveType) tabEntity.value);
        if (DataConstants.OrderReceiveType.ERROR.equals(tabEntity.value)) {
            DataManager.getInstance().loadErrorOrderList(new OnDataListener() {
                @Override
                public void callBack(HttpStatus dataObject) {
                    // If the server call fails, dataList and the adapter are left untouched, but
                    // the refresh indicator is still finished.
                    if (dataObject.success) {
                        dataList.clear();
                        // dataObject.obj is cast unchecked to a list of orders.
                        List<OrderModel> list = (List<OrderModel>) dataObject.obj;
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.finishRefresh(true);
                }
            });
        } else {
            // queryShop comes from OrderBaseFragment and restricts the local query to the selected
            // shop.
            SqliteProductManager.getInstance().findOrderList(queryShop, (DataConstants.OrderReceiveType) tabEntity.value, new OnDBDataListener<List<OrderModel>>() {
                @Override
                public void onDbResult(boolean isSuccess, List<OrderModel> result) {
                    if (isSuccess) {
                        dataList.clear();
                        dataList.addAll(result);
                    } else {
                        // A database failure shows a toast but still notifies the adapter and
                        // finishes the refresh, so the previous rows stay visible.
                        toast("查询错误");
                    }
                    adapter.notifyDataSetChanged();
                    // After each local reload the list scrolls back to the first item.
                    listView.setSelectionAfterHeaderView();
                    smartRefreshLayout.finishRefresh(true);
                }
            });
        }
    }
}
