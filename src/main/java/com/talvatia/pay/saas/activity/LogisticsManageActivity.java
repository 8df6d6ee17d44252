/*
 * Lists logistics orders in a paged RecyclerView with pull-to-refresh and load-more.
 * loadGoodsPurchaseList fetches a page through DataManager using the shared pageParams. A refresh
 * replaces the list, load-more appends to it, and a fresh load also checks the first order and
 * resets its goods counts. Tapping an order opens LogisticsModelDetailActivity with the order as
 * the "_model" extra. When that screen returns result code RESULT_BACK, the list reloads from page
 * one.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.LogisticsManageOrderAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LogisticsManageActivity extends BaseActivity {
    /**
     * Serves both as the request code for the detail screen and as the result code that triggers a
     * reload.
     */
    public static final int RESULT_BACK = 99;
    private RecyclerView orderRv;
    private SmartRefreshLayout refreshRl;
    private LogisticsManageOrderAdapter  logisticsManageOrderAdapter;
    /**
     * Paging state shared by refresh and load-more; pageIndex starts at 1.
     */
    private PageParams pageParams;
    private PageParams updateSingleParams;
    private LogisticsManageOrderModel currentModel;
    private Button rejectBtn;
    private Button printeBtn;
    private Button submitOrCancelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_manage);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        pageParams = new PageParams();

        updateSingleParams = new PageParams();
        updateSingleParams.pageSize = 1;
        refreshRl = findViewById(R.id.refreshRl);
        orderRv = findViewById(R.id.orderRv);

        rejectBtn = findViewById(R.id.rejectBtn);
        printeBtn = findViewById(R.id.printeBtn);
        submitOrCancelBtn = findViewById(R.id.submitOrCancelBtn);
        titleBarLayout.setTitle(getString(R.string.title_logistics_manage));
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        orderRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this, R.color.black)));
        // The adapter starts with no data; the first page fills it through initEvent.
        logisticsManageOrderAdapter = new LogisticsManageOrderAdapter(this, null, R.layout.item_layout_logistics_manage_order);
        orderRv.setAdapter(logisticsManageOrderAdapter);
        initEvent();
    }

    private void initEvent() {
        logisticsManageOrderAdapter.setOutOnItemClickListener(onItemClickListener);
        refreshRl.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Listeners are attached before the first fetch, so the refresh layout and item taps are
        // wired by the time data arrives.
        loadGoodsPurchaseList(false);
    }

    private void loadGoodsPurchaseList(boolean isLoadMore) {
        if (isLoadMore) {
            // The index moves before the request and a failed load-more rolls it back. For
            // example, with page 3 shown, load-more asks for 4; on failure pageIndex returns to 3,
            // so the next try asks for 4 again.
            pageParams.pageIndex += 1;
        } else {
            pageParams.pageIndex = 1;
        }
        DataManager.getInstance().getGoodsPurchaseList(pageParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    List<LogisticsManageOrderModel> goodsPurchaseModelList = (List<LogisticsManageOrderModel>) status.obj;
                    if (isLoadMore) {
                        logisticsManageOrderAdapter.addMore(goodsPurchaseModelList);
                    } else {
                        // A refresh replaces the whole list. When the result is non-empty, the
                        // first row is checked and passed to updateGoodsUI; an empty or null
                        // result leaves currentModel as it was.
                        logisticsManageOrderAdapter.setData(goodsPurchaseModelList);
                        if (goodsPurchaseModelList != null && !goodsPurchaseModelList.isEmpty()) {
                            logisticsManageOrderAdapter.setCheckedIndex(0);
                            updateGoodsUI(logisticsManageOrderAdapter.getData().get(0));
                        }
                    }
                } else {
                    if (isLoadMore) {
                        pageParams.pageIndex -= 1;
                    }
                    ActivityManager.getInstance().handleHttpError(status);
                }
                // Both end calls run after success and failure alike, so the refresh and load-more
                // indicators always stop.
                refreshRl.finishRefresh();
                refreshRl.finishLoadMore();
            }
        });
    }

    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadGoodsPurchaseList(true);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadGoodsPurchaseList(false);
        }
    };

    BaseAdapter.OnItemClickListener onItemClickListener = new BaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view, Object o) {
            // Taps in quick succession are dropped so the detail screen is not started twice.
            if (ClickUtils.isFastDoubleClick()) return;
            currentModel = (LogisticsManageOrderModel) o;
            Intent intent = new Intent(LogisticsManageActivity.this, LogisticsModelDetailActivity.class);
            intent.putExtra("_model", currentModel);
            startActivityForResult(intent, RESULT_BACK);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.history_tv_title:
                finish();
                break;
        }
    }

    /**
     * 更新商品显示数据
     *
     * @param model
     */
    private void updateGoodsUI(LogisticsManageOrderModel model) {
        // A null model is ignored. Otherwise it becomes currentModel, and each goods entry's
        // temporary confirmed count is reset to its stored confirmed count.
        if (model == null) return;
        this.currentModel = model;
        for (LogistiscManageGoodsModel goodsModel : model.detailList) {
            goodsModel.tmpCfmOrderGoodsCount = goodsModel.cfmOrderGoodsCount;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: RESULT_BACK reloads page one, and any other result
        // keeps the current list.
        if (resultCode == RESULT_BACK) {
            loadGoodsPurchaseList(false);
        }
    }

}
