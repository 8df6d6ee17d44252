/*
 * Lets the user pick products for a return. Tapping a product either adds to its existing cart
 * line or opens a numeric keypad dialog, and confirming the keypad adds a cart line with the typed
 * count, return price, unit and chosen batch. keyBoard, the batch popup listener and loadBatchList
 * share goodsBatchModels and curBatchGoodsId. keyBoard fills the list from the confirm activity's
 * cached batch map or starts an async load, and that load writes into the list only if the keypad
 * is still open for the same goods id. Product queries add the return-to-supplier flag to the base
 * class's shared query parameters.
 */
package com.talvatia.pay.saas.fragment.StockReturnProduct;

import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Map;
import com.talvatia.pay.saas.constants.AppConst;

public class StockReturnProductsFragment extends SupplyChainProductFragment {

    /**
     * Batches offered in the batch popup for the product whose keypad is open. keyBoard clears and
     * refills it each time, and loadBatchList may fill it later.
     */
    private ArrayList<GoodsBatchModel> goodsBatchModels = new ArrayList<>();
    /** Goods id whose batches goodsBatchModels currently belongs to. */
    private long curBatchGoodsId = -1;
    private GoodsBatchModel curBatchModel = null;
    @Override
    public int getScenesType() {
        // The base class reads this to pick the scan activity, to choose unit and price defaults
        // in handleProduct, and to set the scene on the product query parameters.
        return AppConst.ShopCartScenes.RETURN_PRODUCT;
    }


    @Override
    protected void initView() {
        super.initView();
        binding.backBtn.setVisibility(View.INVISIBLE);
        binding.titleTv.setVisibility(View.INVISIBLE);
        binding.topLayout.setVisibility(View.GONE);
        // Created here so that onClickModel's isShown check has a dialog to test. keyBoard creates
        // one again only if this is null.
        keyBoardDialog = new KeyBoardDialog(requireActivity());
    }

    @Override
    protected void onClickModel(ProductModel model) {

        // Taps are ignored while the keypad is open, so a second tap cannot open another keypad or
        // change a count underneath it.
        if (keyBoardDialog != null && keyBoardDialog.isShown()) {
            return;
        }
        int stockOper =  MmkvUtil.get("STOCK_OPERTE", 0);

        CartProductModel cartProductModel = ShopCartManager.getInstance().findByProductId(model.getGoodsId());
        // Room left below the cap of 9999999.999, which is also the keypad's maximum. Example: a
        // cart count of 3 leaves 9999996.999, which is clamped to 1 below. A count of 9999999.5
        // leaves about 0.499, which is kept, so the increment never pushes the count past the cap.
        double curCount= 9999999.999;
        if(cartProductModel!=null){
            curCount-=cartProductModel.getCount();
        }
        // At or above the cap the tap is refused with a toast, and the cart is left as it is.
        if(curCount<=0){
            toast(I18nUtils.getString (R.string.ci_tui_huo_shang_pin_ku_cun_bu_zu_iii));

            return;
        }else if(curCount>=1){
            curCount=1;
        }
        // A product not yet in the cart always goes through the keypad. An existing line is bumped
        // directly only when the stored STOCK_OPERTE setting is 0.
        if (cartProductModel == null) {
            keyBoard(model);
        } else {
            //已存在
            if (stockOper == 0) {
                cartProductModel.setCount(cartProductModel.getCount() + curCount);
                ShopCartManager.getInstance().notifyChange(model);
            }else{
                keyBoard(model);
            }
        }
    }


    @Override
    protected void keyBoard(ProductModel mode) {
        super.keyBoard(mode);
        CartProductModel cartProductModel = ShopCartManager.getInstance().findByProductId(mode.getGoodsId());
        // For a product already in the cart, the tapped model takes the date, batch number and
        // price held by the cart's copy, so the keypad opens with the values entered last time.
        if (cartProductModel != null) {
            mode.setTmpDate(cartProductModel.getProductModel().getTmpDate());
            mode.setTmpGoodsSn(cartProductModel.getProductModel().getTmpGoodsSn());
            mode.setTmpStockPrice(cartProductModel.getProductModel().getTmpStockPrice(isStoreLogin,getScenesType()));
        }

        if (keyBoardDialog == null)
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        goodsBatchModels.clear();
        long goodsId=mode.getGoodsId();
        // Batches are keyed by the main-spec goods id, so a non-main-spec product looks up and
        // loads the batches of its main spec.
        if(mode.isNoMainSpcProduct()){
            goodsId=mode.getMainSpecGoodsId();
        }
        // Set before any load starts. loadBatchList compares its response against this value to
        // drop results for a product the keypad no longer shows.
        curBatchGoodsId = goodsId;
        if(StockReturnConfrimActivity.returnProductBatchMap!=null&&StockReturnConfrimActivity.returnProductBatchMap.containsKey(goodsId)){
            goodsBatchModels.addAll(StockReturnConfrimActivity.returnProductBatchMap.get(goodsId));
        }
        // The network load runs only for shelf-life products with no cached batches. Its result
        // arrives after the dialog below is already on screen.
        if(mode.hasShelfLife()&&goodsBatchModels.isEmpty()){
            loadBatchList(goodsId);
        }

        // A product not in the cart shows the login-dependent stock price. A product in the cart
        // shows the temporary price copied onto the model above.
        String finalSecondTitleRithtBottom = StringHelp.formatMoneyFen(cartProductModel == null ? mode.getStockPriceByLoginInfo(isStoreLogin) : mode.getTmpStockPrice(isStoreLogin,getScenesType()));
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(mode.getGoodsName())
                .setFirstTitleRightOldStockNum(mode.isNoMainSpcProduct()? "":StringHelp.formatDoubleCount(mode.getGoodsCount()))
                .setSecondTitleLeftBottomNum(cartProductModel == null ? "0" :  cartProductModel.getCount()+"")
                .setEtFirstSelected(true)
                .setTvSecondTitleRithtTop(I18nUtils.getString (R.string.logistics_return_price))
                .showSecondTitleRightLayout(!StockReturnConfrimActivity.isStore&&showPrice)
                .setMaxNumber(StringHelp.formatDoubleCount(9999999.999))
                .setMaxLength(11)
                .showSecondTitleRightCountLayout(mode.hasShelfLife())
                .setSecondTitleRightCount(mode.getTmpDate())
                .setSecondTitleRithtBottomInPrice(finalSecondTitleRithtBottom)
                .hideSoftInputMethod()
                .setSecondTitleRightCountListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // Passes the shared list, so the popup shows whatever batches have loaded
                        // at the moment it opens.
                        DialogUtils.showBatchPopWindow(dialog, mode, goodsBatchModels, new PopBatchSelectListener() {
                            @Override
                            public void updateGoodsBatch(GoodsBatchModel bathModel) {
                                mode.setTmpGoodsSn(bathModel.getBatchSsn());
                                mode.setTmpDate(bathModel.getDueDate());
                                String finalSecondTitleRithtBottom=dialog.getSecondTitleRithtBottomInPrice();
                                // Stores the price currently typed in the dialog together with the
                                // chosen batch. An empty field is read as 0, so the temporary
                                // price becomes 0.0.
                                finalSecondTitleRithtBottom=AmtHelps.strToAmt("".equals(finalSecondTitleRithtBottom)?"0":finalSecondTitleRithtBottom).doubleValue()+"";
                                mode.setTmpStockPrice(Double.parseDouble(finalSecondTitleRithtBottom));
                            }
                        });
                    }
                })
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // Dismissed first, so the dialog closes even when the entry below is
                        // rejected or ignored.
                        dialog.dismissWithAnimation();
                        String strCount = dialog.getSecondTitleLeftBottomNum();
                        String strPrice = dialog.getSecondTitleRithtBottomInPrice();
                        String strUnitName = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        // An empty count adds nothing and shows no message.
                        if (!StringHelp.isEmpty(strCount)) {
                            double count = AmtHelps.strToBigDecimal(strCount).doubleValue();
                            strPrice=   AmtHelps.strToAmt(strPrice).doubleValue()+"";
                            double price = Double.parseDouble(strPrice);
                            if (count <= 0) {
                                toast(getString(R.string.toast_return_product_not_zero));
                            } else {
                                mode.setTmpStockPrice(price);
                                mode.setTmpUnit(strUnitName);
                                // The new line is built from the model, whose temporary fields
                                // carry the chosen batch, date, price and unit.
                                CartProductModel cartProductModel = new CartProductModel(count, mode);
                                ShopCartManager.getInstance().addProduct(cartProductModel);
                            }
                        }

                    }
                }).showWithDialog();
    }


    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }

    @Override
    protected ProductQueryParams getProductQueryParams(long typeId, String seachText) {
        super.getProductQueryParams(typeId, seachText);
        // Runs after super, so the flag is set on the shared params object that the base class has
        // just reset.
        productQueryParams.isRuternStockToSupplier = BaseStockActivity.isReturnStockToSupplier;
        return productQueryParams;
    }

    private void loadBatchList(long goodsId) {
        // The progress dialog is dismissed in the callback before the success check, so it also
        // closes when the request fails.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getGoodsBatchList(goodsId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                // On failure, or for a product no longer shown, the list is left unchanged. On
                // success, a map with no entry for the id clears the list.
                if (data.success && goodsId == curBatchGoodsId) {
                    // data.obj is treated as a map from goods id to that product's batch list.
                    Map<Long, ArrayList<GoodsBatchModel>> goodsBatchMap = (Map<Long, ArrayList<GoodsBatchModel>>) data.obj;
                    if (goodsBatchMap.containsKey(goodsId)) {
                        goodsBatchModels.clear();
                        goodsBatchModels.addAll(goodsBatchMap.get(goodsId));
                    } else {
                        goodsBatchModels.clear();
                    }
                }
            }
        });
    }

    /**
     * Left empty, so this two-argument click does nothing in the return scene.
     */
    @Override
    protected void onClickModel(ProductModel model, boolean flag) {
    }
}
