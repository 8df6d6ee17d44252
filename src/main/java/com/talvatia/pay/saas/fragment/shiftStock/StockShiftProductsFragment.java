/*
 * Shows the product list for the SHIFT_PRODUCT cart scene and turns taps on products into cart
 * changes. onClickModel decides what each tap does. A product not yet in the cart gets a default
 * temporary price and unit and opens keyBoard. A product already in the cart is either raised by
 * one, within its stock limit, or reopens the keyboard, depending on a stored setting. keyBoard
 * checks how much quantity remains, fills a keyboard dialog and, on confirm, adds a new
 * CartProductModel through ShopCartManager.
 */
package com.talvatia.pay.saas.fragment.shiftStock;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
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

public class StockShiftProductsFragment extends SupplyChainProductFragment {

    @Override
    protected void initView() {
        super.initView();
        // The inherited back button and title are hidden after super.initView has set up the
        // binding.
        this.binding.backBtn.setVisibility(View.INVISIBLE);
        this.binding.titleTv.setVisibility(View.INVISIBLE);
    }


    @Override
    protected ProductQueryParams getProductQueryParams(long type, String category) {
        // The value returned by the superclass is discarded and the inherited productQueryParams
        // field is returned instead, so this override relies on the superclass call having filled
        // that field.
        super.getProductQueryParams(type, category);
        return productQueryParams;
    }

    /**
     * 点击产品：购物车中没有时弹出键盘；
     * 已有时按库存操作设置，为 0 时数量加一，否则弹出键盘
     *
     * @param model
     */
    @Override
    protected void onClickModel(ProductModel model) {
        // A tap while the keyboard dialog is already showing is ignored, so a second dialog is not
        // stacked on the first.
        if (keyBoardDialog != null && keyBoardDialog.isShown()) {
            return;
        }

        // The STOCK_OPERTE setting (default 0) chooses what a tap does for a product already in
        // the cart: 0 adds one directly, and any other value opens the keyboard.
        int skipKeyBoard = MmkvUtil.get("STOCK_OPERTE", 0);
        CartProductModel cartProductModel = ShopCartManager.getInstance().findByProductId(model.getGoodsId());
        if (cartProductModel == null) {
            // A product new to the cart starts with the default stock price for this login kind
            // and its own stock unit as temporary values, before the keyboard shows them.
            model.setTmpStockPrice(model.getStockPriceByLoginInfo(isStoreLogin));
            model.setTmpUnit(model.getStockUnit());
            keyBoard(model);
        } else if (skipKeyBoard == 0) {
            //点击添加一
            if (model.hasStockLimit()) {
                // The new cart count plus the product's goods count must not exceed the stock
                // limit. For example, with limit 10, goods count 8 and cart count 2, the new total
                // is 3 + 8 = 11, which is over 10, so the tap is refused with a toast and the
                // count stays 2.
                double newCount = cartProductModel.getCount() + 1;
                if (model.getStockLimit() < newCount + model.getGoodsCount()) {
                    toast(I18nUtils.getString(R.string.yi_da_dao_ku_cun_shang_xian));
                    return;
                }
            }
            // Only the count of the existing entry changes; its price and unit stay as they were
            // entered. notifyChange publishes the update.
            cartProductModel.setCount(cartProductModel.getCount() + 1);
            ShopCartManager.getInstance().notifyChange(model);
        } else {
            keyBoard(model);
        }
    }


    /**
     * 键盘框
     *
     * @param model
     */
    @Override
    protected void keyBoard(final ProductModel model) {
        // The superclass version runs first, then this override builds its own dialog. A zero or
        // negative remaining quantity stops here with a toast.
        super.keyBoard(model);
        double canInStockNum = model.getCanInStockNum(getScenesType(), false);
        if (canInStockNum <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }

        String defaultPrice = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));

        DialogUtils.keyBoardDialogEventForUnit(new KeyBoardDialog(requireActivity())
                        .changeSceneType(SceneType.IN_PRODUCT)
                        .creat(KeyBoardDialogType.POP)
                        .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                        .showFirstTitleRightLayout(false)
                        .setTvSecondTitleRithtTop(I18nUtils.getString(R.string.logistics_refect_shift_price))
                        .setEtFirstSelected(true)
                        .showSecondTitleRightLayout(showPrice)
                        .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(model.getStockUnit()) + ")")
                        .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(canInStockNum == Integer.MAX_VALUE ? 1 : canInStockNum))
                        .setMaxNumber(StringHelp.formatDoubleCount(canInStockNum))
                        .setSecondTitleRithtBottomInPrice(defaultPrice)
                        .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {

                                String num = dialog.getSecondTitleLeftBottomNum();
                                String price = dialog.getSecondTitleRithtBottomInPrice();
                                // The unit chosen in the dialog is kept as the tag of the unit
                                // label. When that tag is empty, the product's stock unit is used.
                                String unitName = (String) dialog.getTvSecondTitleLeftTop().getTag();
                                if (TextUtils.isEmpty(unitName)) {
                                    unitName = model.getStockUnit();
                                }
                                // An empty quantity adds nothing and a zero or negative one only
                                // shows a toast. In both cases the dialog still closes at the end
                                // of the listener.
                                if (!StringHelp.isEmpty(num)) {
                                    double numInt = AmtHelps.strToBigDecimal(num).doubleValue();
                                    double priceInt = AmtHelps.strToAmt(price).doubleValue();
                                    if (numInt <= 0) {
                                        toast(I18nUtils.getString(R.string.toast_shift_product_not_zero));
                                    } else {
                                        //设置临时价格
                                        model.setTmpStockPrice(priceInt);

                                        model.setTmpUnit(unitName);
                                        // Confirming builds a fresh cart entry with the entered
                                        // count and hands it to addProduct. The temporary price
                                        // and unit are stored on the same ProductModel instance
                                        // the entry wraps.
                                        CartProductModel cartProductModel = new CartProductModel(0,model);
                                        cartProductModel.setCount(numInt);
                                        ShopCartManager.getInstance().addProduct(cartProductModel);

                                    }
                                }
                                dialog.dismissWithAnimation();

                            }
                        }).showWithDialog(), model,
                getScenesType(),
                true);
    }

    /**
     * 按数量、价格、单位加入购物车
     *
     * @param model
     * @param num
     * @param price
     * @param unit
     */
    private void handleKeyBoardCallBack(final ProductModel model, double num, double price, String unit) {

        model.setTmpStockPrice(price);

        model.setTmpUnit(unit);
        CartProductModel cartProductModel = new CartProductModel(0,model);
        cartProductModel.setCount(num);
        ShopCartManager.getInstance().addProduct(cartProductModel);
    }

    @Override
    protected void onClickModel(ProductModel model, boolean isShift) {
    }

    private void verifyShop(final ProductModel model, final double count, final double price, final String unit) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit,
                new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean isSuc, String msg, VerifyMenuModel verifyMenuModel) {
                        if (isSuc) {
                            handleKeyBoardCallBack(model, count, price, unit);
                            //验证通过
                            EventBus.getDefault().post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));
                            StockInConfrimActivity.priceVerify = true;
                        } else {
                            StockInConfrimActivity.priceVerify = false;
                        }
                    }
                });
    }

    @Override
    public boolean onBackAction() {

        return super.onBackAction();
    }


    @Override
    public int getScenesType() {
        // This scene value is passed to getCanInStockNum and keyBoardDialogEventForUnit, so both
        // the quantity limit and the dialog setup use SHIFT_PRODUCT.
        return AppConst.ShopCartScenes.SHIFT_PRODUCT;
    }


}
