/*
 * Shows the parked orders as selectable rows and acts on the one picked. initViews wires the list
 * and both buttons, then loadPendingOrders refills pendingList, the list the adapter reads, from
 * SqliteProductManager and settles selectModel. Each row's click changes selectModel and redraws
 * every row, and the two buttons read selectModel: taking an order hands it to OrderCacheManager
 * and closes, while deleting asks for confirmation, clears the order through TableCacheManager and
 * reloads. onClick drops taps that come too fast after the last one.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PendingProductAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.databinding.ActivityPendingDishsBinding;
import com.talvatia.pay.saas.databinding.ItemPendingDishsGroupBinding;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.manager.OrderCacheManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单列表
 * <p>
 * Lists the orders parked on this device with the pending-order button of the product list
 * (saved by TableCacheManager.saveLightCache as type 0). One order is picked at a time: "get
 * order" loads it back into the cart and returns to the product list, "delete" drops it.
 */
public class PendingDishsActivity extends BaseActivity {

    private ActivityPendingDishsBinding binding;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, never replaced, so the
     * adapter always reads the latest load.
     */
    private final List<DBOrderModel> pendingList = new ArrayList<>();
    private PendingOrderAdapter adapter;
    /**
     * The picked order, or null. It is kept by object, so a reload that no longer holds it clears
     * the pick.
     */
    private DBOrderModel selectModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        binding = ActivityPendingDishsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.gua_dan_lie_biao));
        binding.noDataView.setNoDataTv(getString(R.string.hangbill_no_data));
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set up before the first load because loadPendingOrders ends by notifying
        // it.
        adapter = new PendingOrderAdapter();
        binding.listView.setAdapter(adapter);
        // Both buttons route to this activity's onClick, which dispatches on the view id.
        binding.getOrderTv.setOnClickListener(this);
        binding.deleteTv.setOnClickListener(this);
        loadPendingOrders();
    }

    private void loadPendingOrders() {
        pendingList.clear();
        List<DBOrderModel> list = SqliteProductManager.getInstance().getPendingOrderList();
        // A null result from the store is treated as no parked orders.
        if (list != null) {
            pendingList.addAll(list);
        }
        if (selectModel != null && !pendingList.contains(selectModel)) {
            selectModel = null;
        }
        // A single parked order is picked at once, so it can be taken with one tap.
        if (selectModel == null && pendingList.size() == 1) {
            selectModel = pendingList.get(0);
        }
        boolean empty = pendingList.isEmpty();
        // With nothing parked, the buttons and divider are hidden with the list, leaving only the
        // no-data view.
        binding.noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.bottomBtnLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.line.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap that ClickUtils reports as too fast after the last one is ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.getOrderTv) {
            getPendingOrder();
        } else if (id == R.id.deleteTv) {
            deletePendingOrder();
        }
    }

    /**
     * Loads the picked order into the cart, with its member, discounts and mechanic, and removes
     * it from the parked list; the product list below this screen then shows it.
     */
    private void getPendingOrder() {
        // Both actions need a picked order; with none they only show a prompt.
        if (selectModel == null) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_gua_dan));
            return;
        }
        OrderCacheManager.INSTANCE.loadCacheBefour();
        OrderCacheManager.INSTANCE.loadOrderCache(true, selectModel, null);
        // No reload is needed here, since the screen closes right after the order is handed over.
        finish();
    }

    private void deletePendingOrder() {
        if (selectModel == null) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_gua_dan));
            return;
        }
        // Captured so the dialog acts on the order picked when delete was tapped, even if
        // selectModel changes before the answer.
        final DBOrderModel model = selectModel;
        new CommomDialog(this, R.style.Dialog, I18nUtils.getString(R.string.que_ding_shan_chu_xuan_zhong_de_gua_dan_ma), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The dialog closes on either answer; only confirm removes anything.
                dialog.dismiss();
                if (confirm) {
                    // The discount cache of the order goes with it.
                    TableCacheManager.getInstance().clearLightCache(model);
                    // Cleared before reloading so the reload may auto-pick: with two orders
                    // parked, deleting one leaves one, which is picked at once.
                    selectModel = null;
                    loadPendingOrders();
                }
            }
        }).setTitle(BaseLanguage.tips)
                .setNegativeButton(I18nUtils.getString(R.string.cancel))
                .setPositiveButton(I18nUtils.getString(R.string.confirm))
                .show();
    }

    private class PendingOrderAdapter extends RecyclerView.Adapter<PendingOrderHolder> {

        @NonNull
        @Override
        public PendingOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the row view itself.
            return new PendingOrderHolder(ItemPendingDishsGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PendingOrderHolder holder, int position) {
            holder.bind(pendingList.get(position));
        }

        @Override
        public int getItemCount() {
            return pendingList.size();
        }
    }

    private class PendingOrderHolder extends RecyclerView.ViewHolder {
        private final ItemPendingDishsGroupBinding itemBinding;

        PendingOrderHolder(ItemPendingDishsGroupBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        /**
         * Fills one row from a parked order and makes a tap on it toggle the pick.
         */
        void bind(final DBOrderModel model) {
            // Products are rebuilt from the stored order on every bind; null becomes an empty
            // list, giving a count and sum of zero.
            List<CartProductModel> products = CartHelps.getPeedingOrder(model, true);
            if (products == null) {
                products = new ArrayList<>();
            }
            // The order's name fills the order-number field, and a missing cashier shows as blank
            // text.
            itemBinding.orderNoTv.setText(model.getName());
            itemBinding.timeTv.setText(StringHelp.formatDateSDF10(model.getTimeCrt()));
            itemBinding.carishNameTv.setText(TextUtils.isEmpty(model.getCashier()) ? "" : model.getCashier());
            double count = 0;
            // Sums the products' cashier amounts, e.g. 1200 and 800 give 2000; a stored total
            // above zero, say 1800, replaces that sum.
            long totalAmt = 0;
            for (CartProductModel product : products) {
                count += product.getCount();
                if (product.getProductModel() != null) {
                    totalAmt += product.getProductModel().getCashierDisAmt();
                }
            }
            // The stored total is used when the order carries one.
            if (model.getTotalAmt() > 0) {
                totalAmt = model.getTotalAmt();
            }
            itemBinding.productCountTv.setText(I18nUtils.getString(R.string.gong_yis_jian, StringHelp.formatDoubleCount(count)));
            itemBinding.productTotalAmtTv.setText(StringHelp.formatSymbolMoneyFen(totalAmt));
            itemBinding.productListView.setAdapter(new PendingProductAdapter(PendingDishsActivity.this, products));
            // Compared by reference, matching how selectModel is kept.
            itemBinding.selectIv.setSelected(model == selectModel);
            itemBinding.getRoot().setOnClickListener(v -> {
                // A second tap on the picked order unpicks it.
                selectModel = model == selectModel ? null : model;
                // The whole list is redrawn so the mark leaves the previously picked row as well.
                adapter.notifyDataSetChanged();
            });
        }
    }
}
