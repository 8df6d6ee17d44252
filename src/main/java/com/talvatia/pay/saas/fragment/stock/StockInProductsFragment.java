/*
 * Product picker for the stock-in flow. It extends SupplyChainProductFragment and adds the chosen
 * products to the shared ShopCartManager cart. The product query is narrowed to the supplier held
 * in BaseStockActivity.inStockSupplier. Tapping a product that is not yet in the cart opens the
 * quantity and price keyboard. For a product already in the cart, the stored STOCK_OPERTE option
 * decides: 0 adds one unit, and any other value reopens the keyboard. A confirmed price that
 * differs from the product's stock price must pass a StockInSubmit verification, unless the static
 * StockInConfrimActivity.priceVerify flag is already true; that verification also sets the flag.
 */
package com.talvatia.pay.saas.fragment.stock;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.activity.stock.StockInConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

public class StockInProductsFragment extends SupplyChainProductFragment {


    @Override
    protected void initView() {
        super.initView();
        // INVISIBLE rather than GONE keeps the header's space, so the layout does not shift.
        binding.backBtn.setVisibility(View.INVISIBLE);
        binding.titleTv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected ProductQueryParams getProductQueryParams(long queryId, String sort) {
        // The parent call fills the productQueryParams field; the supplier filter is set on that
        // same object before returning it.
        super.getProductQueryParams(queryId, sort);
        productQueryParams.supplier = BaseStockActivity.inStockSupplier;
        return productQueryParams;
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Taps are ignored while the keyboard dialog is showing, so two dialogs never stack.
        if (keyBoardDialog != null && keyBoardDialog.isShown()) return;

        // Unset defaults to 0, the one-tap increment mode.
        int optionType = MmkvUtil.get("STOCK_OPERTE", 0);

        CartProductModel cartProductModel = ShopCartManager.getInstance().findByProductId(model.getGoodsId());
        if (cartProductModel == null) {
            // The temporary price and unit are seeded from the product's defaults before the
            // keyboard opens.
            model.setTmpStockPrice(model.getStockPriceByLoginInfo(isStoreLogin));
            model.setTmpUnit(model.getStockUnit());
            keyBoard(model);
        } else {
            if (optionType == 0) {
                //限制判断
                if (model.hasStockLimit()
                        && model.getStockLimit() < (cartProductModel.getCount() + 1 + model.getGoodsCount())) {
                    toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.yi_da_dao_ku_cun_shang_xian));
                    return;
                }

                // Reached only when the limit check passes. With a limit of 10, a goods count of 5
                // and 4 in the cart, the sum is 4 + 1 + 5 = 10, which is not above the limit, so
                // the count becomes 5. The next tap gives a sum of 11 and shows the limit toast
                // instead.
                cartProductModel.setCount(cartProductModel.getCount() + 1);
                // Changing the count does not notify anyone by itself, so notifyChange must
                // follow.
                ShopCartManager.getInstance().notifyChange(model);
            } else {
                // In non-increment mode, the keyboard opens for a product already in the cart, and
                // a confirm adds a new cart line through handleKeyBoardCallBack.
                keyBoard(model);
            }
        }
    }

    @Override
    protected void onClickModel(ProductModel model, boolean realStock) {
    }

    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }


    @Override
    protected void keyBoard(ProductModel model) {
        super.keyBoard(model);
        // super.keyBoard runs before this check, so its effects happen even when the quota is zero
        // or less and the dialog is not shown.
        double inStockNum = model.getCanInStockNum(getScenesType(), false);
        if (inStockNum <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.toast_commodity_inventory_overrun));
            return;
        }

        // The price field is prefilled from the product's stock price for the current login type,
        // formatted from fen.
        String inPrice = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));

        // The default quantity is the remaining quota, except that a quota of exactly
        // Integer.MAX_VALUE defaults to 1; the maximum quantity is always the quota.
        DialogUtils.keyBoardDialogEventForUnit(new KeyBoardDialog(requireActivity())
                        .changeSceneType(SceneType.IN_PRODUCT)
                        .creat(KeyBoardDialogType.POP)
                        .setFirstTitleLeftName(I18nUtils.getString(com.talvatia.pay.saas.R.string.qing_shu_ru_shu_liang_he_jin_huo_jia))
                        .showFirstTitleRightLayout(false)
                        .showSecondTitleRightLayout(showPrice)
                        .setSecondTitleLeftTopUnit(
                                I18nUtils.getString(com.talvatia.pay.saas.R.string.shu_liang_13) + StringHelp.getUnitName(model.getStockUnit()) + ")")
                        .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(inStockNum == Integer.MAX_VALUE ? 1 : inStockNum))
                        .setMaxNumber(StringHelp.formatDoubleCount(inStockNum))
                        .setSecondTitleRithtBottomInPrice(inPrice)
                        .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog kbd) {
                                String number = kbd.getSecondTitleLeftBottomNum();
                                String price = kbd.getSecondTitleRithtBottomInPrice();
                                // The unit picked in the dialog is kept as the tag of the top
                                // title; if it is empty, the product's stock unit is used.
                                String modelUnit = (String) kbd.getTvSecondTitleLeftTop().getTag();
                                String selectUnit = TextUtils.isEmpty(modelUnit) ? model.getStockUnit() : modelUnit;

                                // An empty quantity just closes the dialog and changes nothing.
                                if (!StringHelp.isEmpty(number)) {
                                    double count = AmtHelps.strToBigDecimal(number).doubleValue();
                                    double priceFen = AmtHelps.strToAmt(price).doubleValue();

                                    if (count <= 0) {
                                        toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.toast_stock_product_not_zero));
                                    } else {

                                        // The typed price is compared as an exact double with the
                                        // default price. A change needs verification unless the
                                        // static priceVerify flag is already true from an earlier
                                        // success.
                                        if (model.getStockPriceByLoginInfo(isStoreLogin) != priceFen
                                                && !StockInConfrimActivity.priceVerify) {
                                            verifyShop(model, count, priceFen, selectUnit);
                                        } else {
                                            handleKeyBoardCallBack(model, count, priceFen, selectUnit);
                                        }
                                    }
                                }
                                // The dialog closes on every confirm, including a zero count and a
                                // pending verification; verifyShop completes later through its
                                // callback.
                                kbd.dismissWithAnimation();
                            }
                        })
                        .showWithDialog()
                , model, getScenesType(), true);
    }

    /**
     * Stores the typed price and unit as temporary values on the product, then adds a new cart
     * line with the typed count. Adding a new line rather than editing one is what separates this
     * fragment from the red-in editor.
     */
    private void handleKeyBoardCallBack(ProductModel model, double count, double priceFen, String selectUnit) {
        model.setTmpStockPrice(priceFen);
        model.setTmpUnit(selectUnit);

        CartProductModel cartProductModel = new CartProductModel(0, model);
        cartProductModel.setCount(count);
        ShopCartManager.getInstance().addProduct(cartProductModel);
    }


    //非正常商品操作
    private void verifyShop(ProductModel model, double count, double priceFen, String selectUnit) {
        // On success the line is added, VERIFY_SHOP_PWD is posted and the static flag is set, so
        // later price changes skip the check. On failure the flag is cleared and the typed values
        // are dropped.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String msg, VerifyMenuModel verifyMenuModel) {
                if (success) {
                    handleKeyBoardCallBack(model, count, priceFen, selectUnit);
                    EventBus.getDefault().post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));

                    StockInConfrimActivity.priceVerify = true;
                } else {
                    StockInConfrimActivity.priceVerify = false;
                }
            }
        });
    }

    @Override
    public int getScenesType() {
        // This scene type feeds getCanInStockNum and the keyboard helper, which fixes the stock-in
        // quota rules.
        return AppConst.ShopCartScenes.STOCK_SCENES;
    }
}
