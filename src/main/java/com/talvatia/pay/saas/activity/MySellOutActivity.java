/*
 * Lists the products that the local database marks as sold out and puts them back on sale. A row
 * button or the all button builds a product list for cancelSellOut, which sends the ids to the
 * server through DataManager. On success it rewrites each local row, posts a
 * ProductSellStatusMessage and calls loadData to rebuild the list from the database. A loading
 * dialog covers the request and is dismissed in the callback on both success and failure.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityMySellOutBinding;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ProductSellStatusMessage;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已沽清商品
 * <p>
 * Lists the products sold out in the local database. Each row can be put back on sale, or all of
 * them at once; on success the local rows are updated, other screens are told through
 * ProductSellStatusMessage, and the list is reloaded.
 */
public class MySellOutActivity extends BaseActivity {

    private ActivityMySellOutBinding binding;
    /**
     * The adapter holds this same list instance, so loadData refills it in place instead of
     * replacing it.
     */
    private final List<ProductModel> productModelList = new ArrayList<>();
    private QuickAdapter<ProductModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        binding = ActivityMySellOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.yi_gu_qing));
        binding.noDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_yi_gu_qing_shang_pin));
        binding.selloutRw.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuickAdapter<ProductModel>(productModelList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_sell_out_product;
            }

            @Override
            public void convert(VH holder, ProductModel data, int position) {
                holder.setText(R.id.productNameTv, data.getGoodsName());
                holder.setText(R.id.productBarcodeTv, data.getBarCode());
                // The barcode row is shown only in the retail app, for products that have one.
                boolean showBarCode = LMAppConfig.isRetailApp() && data.getBarCode() != null && !data.getBarCode().isEmpty();
                holder.getView(R.id.productBarcodeTv).setVisibility(showBarCode ? View.VISIBLE : View.GONE);
                holder.setText(R.id.countTv, StringHelp.formatDoubleCount(data.getGoodsCount()));
                holder.setText(R.id.unintTv, StringHelp.getUnitName(data.getStockZhUnit()));
                // Each row sends a one-item list, so a single product takes the same path as the
                // all button.
                holder.getView(R.id.cancelTv).setOnClickListener(v -> {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    List<ProductModel> models = new ArrayList<>();
                    models.add(data);
                    cancelSellOut(models);
                });
                // Even positions use white_f9 and odd ones white, so rows 0 and 2 share one shade
                // and row 1 the other.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(MySellOutActivity.this,
                        position % 2 == 0 ? R.color.white_f9 : R.color.white));
            }
        };
        binding.selloutRw.setAdapter(adapter);
        binding.allCancelBtn.setOnClickListener(this);
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.allCancelBtn) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // With nothing listed there is no dialog and no request, only a toast.
            if (productModelList.isEmpty()) {
                toast(I18nUtils.getString(R.string.mei_you_ke_qu_xiao_gu_qing_de_shang_pin_i));
                return;
            }
            new CommomDialog(this, R.style.Dialog, I18nUtils.getString(R.string.shi_fou_quan_bu_gu_qing_j), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        // A copy is passed so the models the request works on stay fixed even if
                        // productModelList is refilled before the reply.
                        cancelSellOut(new ArrayList<>(productModelList));
                    }
                }
            }).setPositiveButton(I18nUtils.getString(R.string.confirm))
                    .setNegativeButton(I18nUtils.getString(R.string.cancel))
                    .show();
        }
    }

    private void loadData() {
        productModelList.clear();
        // The list is always rebuilt from the database, never edited row by row, so it reflects
        // the saved sell-out flags.
        productModelList.addAll(SqliteProductManager.getInstance().findSellOutProducts());
        boolean empty = productModelList.isEmpty();
        // The empty flag picks either the empty view or the list and hides the all button, so no
        // empty request can be started from there.
        binding.noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.selloutRw.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.allCancelBtn.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the given products back on sale ("0"). A product's single-shop copy, when it has one,
     * is sent with it so both records are cleared together.
     */
    private void cancelSellOut(final List<ProductModel> models) {
        // There can be more ids than models: two products, one with a single-shop copy id above 0,
        // give three ids.
        final List<Long> goodsIds = new ArrayList<>();
        for (ProductModel model : models) {
            goodsIds.add(model.getGoodsId());
            if (model.tmpSingleShopGoodsId > 0) {
                goodsIds.add(model.tmpSingleShopGoodsId);
            }
        }
        // Reached only when models is empty, because every product adds at least its own goods id.
        if (goodsIds.isEmpty()) {
            toast(I18nUtils.getString(R.string.mei_you_ke_qu_xiao_gu_qing_de_shang_pin_i));
            return;
        }
        ActivityManager.getInstance().showDialog();
        // "0" is the on-sale status, the same value written to the local rows and sent in the
        // message.
        DataManager.getInstance().sellOutProduct(goodsIds, "0", new OnDataListener() {
            @Override
            public void callBack(HttpStatus hs) {
                // On failure nothing local changes and the list stays as it was; only the message
                // text is shown.
                if (hs.success) {
                    // Only the products passed in are saved locally; single-shop copy ids go to
                    // the server and into the message but get no local row update here.
                    for (ProductModel model : models) {
                        model.setIsSellOut("0");
                        SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(model);
                    }
                    // The message carries every id sent, single-shop copies included, so other
                    // screens can update both records.
                    EventBus.getDefault().post(new ProductSellStatusMessage(goodsIds, "0"));
                    loadData();
                }
                // Dismissed on both paths, after loadData on success, so the dialog never stays
                // open after the reply.
                ActivityManager.getInstance().dismissDialog();
                // hs.msg is toasted whatever the outcome, so the server's text is what the user
                // sees on success and on failure.
                AppInfoUtils.toast(hs.msg);
            }
        });
    }
}
