/*
 * Lets the user enter a return quantity, a return price and, for shelf-life goods, a batch for a
 * product on the stock-return screen, then adds the product to the shared cart. showKeyBoard fills
 * goodsBatchModels from the batch map cached by StockReturnConfrimActivity or, when that has
 * nothing and the product has a shelf life, starts loadBatchList on a background executor. The
 * batch popup is handed that same list and writes the chosen batch and price into the
 * ProductModel's temporary fields. The confirm handler writes the price and unit there too, before
 * building a CartProductModel. curBatchGoodsId ties each asynchronous batch reply to the product
 * whose keypad was opened last.
 */
package com.talvatia.pay.saas.fragment.StockReturnProduct;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.talvatia.pay.saas.constants.AppConst;

public class StockReturnRedInFragment extends BaseStockRedInFragment {

    /**
     * Batches offered in the batch popup; shared by showKeyBoard, the loadBatchList callback and
     * the popup, and cleared each time a keypad opens so batches of the previous product are not
     * offered.
     */
    private ArrayList<GoodsBatchModel> goodsBatchModels = new ArrayList<>();
    private GoodsBatchModel curBatchModel = null;
    /** Goods id whose batches goodsBatchModels currently belongs to. */
    private volatile long curBatchGoodsId = -1;

    /**
     * One worker thread, so loadBatchList calls run one at a time and off the calling thread.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();

    @Override
    protected void showKeyBoard(CartProductModel cartModel) {
        // Final so the popup and confirm listeners below can capture it; both write the user's
        // choices into its temporary fields.
        final ProductModel model = cartModel.getProductModel();
        // The dialog is created once and reused for later products; each call reconfigures it
        // through the chain below.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        }
        goodsBatchModels.clear();
        // For a non-main spec product, both the cache lookup and the request use the main spec's
        // goods id, e.g. a variant whose main spec id is 1001 uses 1001.
        long goodsId = model.getGoodsId();
        if (model.isNoMainSpcProduct())
            goodsId = model.getMainSpecGoodsId();
        // Set before any load starts, so the reply check in loadBatchList compares against this
        // product.
        curBatchGoodsId = goodsId;
        // 优先使用退货确认界面已缓存的批次，没有缓存且有保质期时再加载
        if (StockReturnConfrimActivity.returnProductBatchMap != null && StockReturnConfrimActivity.returnProductBatchMap.containsKey(goodsId))
            goodsBatchModels.addAll(StockReturnConfrimActivity.returnProductBatchMap.get(goodsId));

        if (model.hasShelfLife() && goodsBatchModels.isEmpty()) {
            // Copied because goodsId is reassigned above, and the Runnable can only capture an
            // effectively final variable.
            long finalGoodsId = goodsId;
            threadExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    loadBatchList(finalGoodsId);
                }
            });
        }


        // Default return price is the stock price chosen by isStoreLogin, formatted by
        // formatMoneyFen.
        String stockPriceText = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));
        // Non-main spec products show an empty old-stock field; the quantity starts at 1; the
        // price area shows only outside store mode and when showPrice is set. The quantity is
        // capped at 9999999.999 with at most 11 characters, and the batch selector appears only
        // for shelf-life goods, prefilled with the product's temporary due date.
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT)//
                .creat(KeyBoardDialogType.POP)//
                .setFirstTitleLeftName(model.getGoodsName())
                .setFirstTitleRightOldStockNum(model.isNoMainSpcProduct() ? "" : StringHelp.formatDoubleCount(model.getGoodsCount()))//

                .setSecondTitleLeftBottomNum("1")//
                .setEtFirstSelected(true)//
                .hideSoftInputMethod()//
                .setTvSecondTitleRithtTop(I18nUtils.getString(R.string.logistics_return_price))//
                .showSecondTitleRightLayout(!StockReturnConfrimActivity.isStore && showPrice)//
                .setMaxNumber(StringHelp.formatDoubleCount(9999999.999))//
                .setMaxLength(11)
                .showSecondTitleRightCountLayout(model.hasShelfLife())
                .setSecondTitleRightCount(model.getTmpDate())
                .setSecondTitleRithtBottomInPrice(stockPriceText)
                .setSecondTitleRightCountListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        // The popup gets goodsBatchModels as it stands at tap time, so it can
                        // still be empty while a load is pending.
                        DialogUtils.showBatchPopWindow(keyBoardDialog, model, goodsBatchModels, new PopBatchSelectListener() {
                            @Override
                            public void updateGoodsBatch(GoodsBatchModel batchModel) {
                                // The chosen batch's serial and due date go into the model,
                                // together with the price typed so far; an empty price field
                                // counts as 0.
                                model.setTmpGoodsSn(batchModel.getBatchSsn());
                                model.setTmpDate(batchModel.getDueDate());
                                String strPrice = keyBoardDialog.getSecondTitleRithtBottomInPrice();
                                double price = AmtHelps.strToAmt("".equals(strPrice) ? "0" : strPrice).doubleValue();
                                model.setTmpStockPrice(price);
                            }
                        });
                    }
                })
                .hideSoftInputMethod()//
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // The dialog is dismissed before validation, so an empty quantity closes
                        // the keypad silently and adds nothing.
                        dialog.dismissWithAnimation();
                        String inputAmt = dialog.getSecondTitleLeftBottomNum();
                        String strPrice = dialog.getSecondTitleRithtBottomInPrice();
                        // The unit id is kept as the tag of the left-top title view, not as its
                        // text.
                        String unitId = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        if (StringHelp.isEmpty(inputAmt))
                            return;

                        double amt = AmtHelps.strToBigDecimal(inputAmt).doubleValue();
                        // Zero or negative quantities, e.g. "0", only show a toast; "2.5" becomes
                        // 2.5 and is added.
                        if (amt <= 0) {
                            toast(getString(R.string.toast_return_product_not_zero));
                        } else {
                            double price = AmtHelps.strToAmt(strPrice).doubleValue();
                            // Price and unit are set on the model before it is handed to the new
                            // cart entry.
                            model.setTmpStockPrice(price);
                            model.setTmpUnit(unitId);
                            // 价格+数量 添加购物车
                            CartProductModel cart = new CartProductModel(amt, model);
                            ShopCartManager.getInstance().addProduct(cart);
                        }
                    }
                }).showWithDialog();
    }


    /**
     * Requests the batches of goodsId through DataManager while a loading dialog is shown; called
     * on the threadExecutors worker.
     */
    private void loadBatchList(long goodsId) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getGoodsBatchList(goodsId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The loading dialog is dismissed whatever the result; a failed call, or a reply
                // for a product no longer shown, leaves the list as it was.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success && goodsId == curBatchGoodsId) {
                    Map<Long, ArrayList<GoodsBatchModel>> obj = (Map<Long, ArrayList<GoodsBatchModel>>) httpStatus.obj;
                    // A successful reply with no entry for this id empties the list, so no batches
                    // from an earlier product remain.
                    if (obj.containsKey(goodsId)){
                        goodsBatchModels.clear();
                        goodsBatchModels.addAll(obj.get(goodsId));
                    }else {
                        goodsBatchModels.clear();
                    }
                }
            }
        });
    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.RETURN_PRODUCT;
    }
}
