/*
 * Product-grid screen for switching goods between sold out and on sale. A tap on a product picks
 * the opposite state and passes it to singleSellOut, which wraps that one product into an id list
 * and a model list for moreSellOut. moreSellOut sends the change to the server through DataManager
 * and shows a blocking dialog until the callback runs. On success the local product records are
 * saved to SQLite, the search results are rebuilt if the search panel is visible, and the adapter
 * redraws. The server message is toasted whether or not the request succeeded.
 */
package com.talvatia.pay.saas.fragment.sellOut;

import android.view.View;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;
import com.talvatia.pay.saas.constants.AppConst;

public class SellOutFragment extends BaseProductTypeFragment {

    private List<Long> goodsIdList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        binding.titleTv.setText("沽清");
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // If model.isNotSell() is true the request sends "0", otherwise "1", so each tap asks for
        // the other state.
        singleSellOut(model, model.isNotSell() ? "0" : "1");
    }

    @Override
    protected void onClickModel(ProductModel model, boolean isTemp) {

    }

    @Override
    public void onItemInputCountClick(int count) {

    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.SELL_OUT;
    }

    @Override
    public boolean onBackAction() {
        // The host activity is finished only when the base class returns true; this method returns
        // true either way, so the press counts as handled.
        if (super.onBackAction()) {
            try {
                getMainActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void singleSellOut(ProductModel model, String isSellOut) {
        // goodsIdList is a field reused across calls, so it is emptied before the single id is
        // added.
        goodsIdList.clear();
        // The flag is set locally before the request is sent; the callback sets the same value
        // again, but only on success.
        model.setIsSellOut(isSellOut);
        goodsIdList.add(Long.valueOf(model.getGoodsId()));
        ArrayList<ProductModel> list = new ArrayList<>();
        list.add(model);
        moreSellOut(goodsIdList, list, isSellOut);
    }

    public void moreSellOut(final List<Long> goodsIds, final List<ProductModel> productModels, final String isSellOut) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().sellOutProduct(goodsIds , isSellOut, new OnDataListener() {
            @Override
            public void callBack(HttpStatus hs) {
                if (hs.success) {
                    if (productModels != null && !productModels.isEmpty()){
                        for (ProductModel model : productModels) {
                            model.setIsSellOut(isSellOut);
                            SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(model);
                        }
                    }
                    // A visible search panel holds its own result list, so the search is run again
                    // with the current text to show the new state.
                    if(binding.searchProductLy.getVisibility() == View.VISIBLE){
                        searchProduct(binding.searchEt.getText().toString());
                    }
                    productAdapter.notifyDataSetChanged();
                }
                // The dialog is dismissed and the message shown on success and on failure alike.
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(hs.msg);
                // The shared id list is emptied once the reply has been handled.
                goodsIdList.clear();
            }
        });
    }
}
