/*
 * Shows the stock menu as a three-column grid, keeps only the entries the user has permission for,
 * and opens the matching stock screen when an entry is tapped. The grid is filled only when a
 * successful UPDATE_MAIN_MENU message arrives over EventBus; the fragment registers in initView
 * and unregisters in onDestroy. A failed message shows its text in the error view, and LOGOUT
 * empties the grid and shows the splash view again. Pull-to-refresh calls
 * DataManager.syncShopInfo, and its callback posts a successful UPDATE_MAIN_MENU whatever the sync
 * status, so the menu is rebuilt through the same event path. Each tap clears the shared
 * ShopCartManager cart before routing.
 */
package com.talvatia.pay.saas.fragment.stock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LogisticsManageActivity;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.activity.stock.MultiStockHomeActivity;
import com.talvatia.pay.saas.activity.stock.StockCheckActivity;
import com.talvatia.pay.saas.activity.stock.StockInConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockShiftConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockStrapActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectCheckProductDialog;
import com.talvatia.pay.saas.dialog.SelectReturnPlaceDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.message.UpdateMainMenuMessage;
import com.talvatia.pay.saas.model.StockMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainStockFragment extends BaseFragment {

    private View splashIv;
    private SmartRefreshLayout refreshRl;
    private RecyclerView stockMenuRw;
    private View showLoadingRl;
    /**
     * The adapter keeps this exact list, so getPermissionData clears and refills it in place
     * instead of assigning a new one; replacing the reference would leave the adapter showing the
     * old list.
     */
    private List<StockMenuModel> menuModels = new ArrayList<>();
    private QuickAdapter<StockMenuModel> adapter;
    private TextView errorTv;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_main_stock;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any dialog shown through ActivityManager, such as the stock sync dialog from
        // itemClick, so none is left over this screen when the fragment comes back to the front.
        ActivityManager.getInstance().dismissDialog();
    }

    @Override
    protected void initView() {
        // Events are delivered only after registration, so UPDATE_MAIN_MENU and LOGOUT messages
        // posted before initView runs never reach this fragment.
        EventBusHelp.register(this);
        splashIv = findViewById(R.id.splashIv);
        // The splash view covers the empty grid until the first successful menu update hides it.
        splashIv.setVisibility(View.VISIBLE);
        errorTv = findViewById(R.id.errorTv);
        refreshRl = findViewById(R.id.refreshRl);
        stockMenuRw = findViewById(R.id.stoMenuRw);
        showLoadingRl = findViewById(R.id.showLoadRl);
        refreshRl.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        RecyclerViewUitl.setGrid(stockMenuRw, 3);
        adapter = new QuickAdapter<StockMenuModel>(menuModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_stock_menu;
            }

            @Override
            public void convert(VH vh, StockMenuModel data, int position) {
                // The icon is set as a background resource, so getImgResId must return a drawable
                // id.
                vh.getView(R.id.picIv).setBackgroundResource(data.getImgResId());
                vh.setText(R.id.nameTv, data.getName());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each bound row captures its own model, so a tap routes by the entry that
                        // is shown at that position.
                        itemClick(data);
                    }
                });
            }
        };

        stockMenuRw.setAdapter(adapter);
        // Only pull-to-refresh is used; the listener's onLoadMore is empty, so load-more stays
        // off.
        refreshRl.setEnableLoadMore(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        switch (baseMessage.what) {
            case MessageType.UPDATE_MAIN_MENU:
                UpdateMainMenuMessage msg = (UpdateMainMenuMessage) baseMessage;
                if (msg.isSuccess) {
                    // The list is rebuilt before notifyDataSetChanged so the adapter redraws from
                    // the filtered entries.
                    getPermissionData();
                    adapter.notifyDataSetChanged();
                    showLoadingRl.setVisibility(View.GONE);
                    splashIv.setVisibility(View.GONE);
                    errorTv.setVisibility(View.GONE);
                } else if (!msg.isSuccess) {
                    // On failure the loading view stays visible and the message text replaces the
                    // splash view.
                    showLoadingRl.setVisibility(View.VISIBLE);
                    splashIv.setVisibility(View.GONE);
                    errorTv.setVisibility(View.VISIBLE);
                    errorTv.setText(msg.msg);
                }
                break;
            case MessageType.LOGOUT:
                // Logout empties the grid at once; it fills again only on the next successful menu
                // update.
                menuModels.clear();
                adapter.notifyDataSetChanged();
                splashIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Walks StockMenuModel.getList() in order and keeps each entry whose permission key passes
     * actionCheckPermission, so the grid order follows getList(). For example, if three entries
     * exist and only the first and third pass, the grid shows those two in that order.
     */
    private List<StockMenuModel> getPermissionData() {
        menuModels.clear();
        List<StockMenuModel> allMenu = StockMenuModel.getList();
        for (int i = 0; i < allMenu.size(); i++) {
            StockMenuModel menuModel = allMenu.get(i);
            boolean hasAuth = AppPermissionHelps.actionCheckPermission(allMenu.get(i).getPermissionKey());
            if (hasAuth) {
                LoginCtrl.getInstance().getUserModel();
                menuModels.add(allMenu.get(i));
            }
        }
        return menuModels;
    }


    /**
     * 下拉刷新
     */
    private long mRefreskTime = 0;
    /**
     * Minimum gap in milliseconds between accepted pull-to-refresh requests: 10 * 1000 = 10,000.
     */
    private final long UPDATE_TIME = 10 * 1000;
    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(final RefreshLayout refreshLayout) {
            // Pull-to-refresh is throttled: a second pull within 10 s of the last accepted one
            // finishes the spinner and returns early.
            if ((System.currentTimeMillis() - mRefreskTime) < UPDATE_TIME) {
                Log.i(TAG, "  onRefresh  请求频次高 ");
                refreshLayout.finishRefresh();
                return;
            }
            // The time is stored when a pull is accepted, not when the sync ends. A pull at t=0 s
            // is accepted, one at t=6 s is rejected, and one at t=11 s is accepted.
            mRefreskTime = System.currentTimeMillis();
            DataManager.getInstance().syncShopInfo(true, false, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // The success message is posted even when status.success is false, so the menu
                    // is always rebuilt from the local permission check; the sync error is only
                    // toasted afterwards.
                    EventBus.getDefault().post(new UpdateMainMenuMessage(true, ""));
                    refreshRl.finishRefresh();
                    refreshRl.finishLoadMore();
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg);
                    }
                }
            });
        }
    };


    /**
     * Routes by the enum constant of the tapped entry. The cart is cleared first so each stock
     * flow starts with an empty ShopCartManager cart rather than items left by a previous flow.
     */
    private void itemClick(StockMenuModel registerMenu) {
        ShopCartManager.getInstance().clearProducts();
        switch (registerMenu) {
            case ORDER_PRODUCT:
                startActivity(BookStockConfrimActivity.class);
                break;
            case SHFIT_PRODUCT:
                startActivity(StockShiftConfrimActivity.class);
                break;
            case STOCK_MANAGE:
                startActivity(LogisticsManageActivity.class);
                break;
            case STOCK_IN:
                startActivity(StockInConfrimActivity.class);
                break;
            case RETURN_PRODUCT:
                //单门店直接退货，总店需要判断前台下单退货
                if (LoginCtrl.getInstance().getUserModel().isSingleShop()) {
                    //单门店不需要选择退货地点，直接跳转
                    StockReturnConfrimActivity.toThere(getMainActivity(), false);
                } else {
                    // A multi-shop user first picks the return place, and that choice is passed to
                    // the return screen as returnToStore.
                    DialogUtils.showSelectReturnPlaceDialog(getMainActivity(), new SelectReturnPlaceDialog.SelectPlaceListener() {
                        @Override
                        public void selectReturnPlace(boolean returnToStore) {
                            StockReturnConfrimActivity.toThere(getMainActivity(), returnToStore);
                        }
                    });
                }

                break;
            case STOCK_CHECK:
                // Stock check asks for a product type, then shows a progress dialog while product
                // counts sync. The check screen opens once the sync callback fires, whether or not
                // it reports success.
                DialogUtils.showSelectCheckProductDialog(getMainActivity(), new SelectCheckProductDialog.SelectProductListener() {
                    @Override
                    public void selectProductType(DataConstants.SCREEN_PRODUCT product) {
                        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.tong_bu_ku_cun_zhong));
                        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
                            @Override
                            public void onProductCountChange(boolean success, String msg) {
                                ActivityManager.getInstance().dismissDialog();
                                StockCheckActivity.toThere(getMainActivity(), product);
                            }
                        });
                    }
                });

                break;
            case MULTI_CHECK:
                startActivity(MultiStockHomeActivity.class);
                break;
            case STOCK_STRAP:
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.tong_bu_ku_cun_zhong));
                // Like stock check but without a type choice: it syncs counts under a progress
                // dialog, then opens the strap screen whatever the callback's success flag.
                ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
                    @Override
                    public void onProductCountChange(boolean success, String msg) {
                        ActivityManager.getInstance().dismissDialog();
                        startActivity(StockStrapActivity.class);
                    }
                });


                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus holds no reference to this fragment
        // after it is destroyed.
        EventBusHelp.unregister(this);
    }
}
