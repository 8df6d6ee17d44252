/*
 * Lets the user change the quantity, price and unit of a product that is already in the
 * SHIFT_PRODUCT cart, using a pop-up numeric keyboard. showKeyBoard works out how much can still
 * be taken in and fills the dialog with defaults. On confirm it writes the entered values onto the
 * product and its existing cart entry, then asks ShopCartManager to publish the change.
 * getScenesType fixes the scene, which sets both the quantity limit and the scene passed to the
 * dialog helper.
 */
package com.talvatia.pay.saas.fragment.shiftStock;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.AppConst;

public class StockShfitRedInFragment extends BaseStockRedInFragment {

    @Override
    protected void showKeyBoard(final CartProductModel cartModel) {
        final ProductModel model = cartModel.getProductModel();
        // The limit is computed for this fragment's scene. When it is zero or negative nothing
        // more can be taken in, so a toast is shown and the dialog is never opened.
        double canInStockNum = model.getCanInStockNum(getScenesType(), false);
        if (canInStockNum <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }

        // The default price is the product's stock price for the current login kind
        // (isStoreLogin), formatted by formatMoneyFen before it is shown.
        String defaultPrice = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));

        DialogUtils.keyBoardDialogEventForUnit(new KeyBoardDialog(requireActivity())
                        .changeSceneType(SceneType.IN_PRODUCT)
                        .creat(KeyBoardDialogType.POP)
                        .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                        .setTvSecondTitleRithtTop(I18nUtils.getString(R.string.logistics_refect_shift_price))
                        .showFirstTitleRightLayout(false)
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
                                // The unit picked in the dialog is kept as the tag of the unit
                                // label. An empty or unset tag falls back to the product's stock
                                // unit.
                                String unitName = (String) dialog.getTvSecondTitleLeftTop().getTag();
                                if (TextUtils.isEmpty(unitName)) {
                                    unitName = model.getStockUnit();
                                }
                                // An empty quantity skips every update, so the cart entry keeps
                                // its old count, price and unit.
                                if (!StringHelp.isEmpty(num)) {
                                    double numInt = AmtHelps.strToBigDecimal(num).doubleValue();
                                    double priceInt = AmtHelps.strToAmt(price).doubleValue();
                                    // A zero or negative quantity only raises a toast. The dialog
                                    // still closes below, so the entry is left as it was.
                                    if (numInt <= 0) {
                                        toast(I18nUtils.getString(R.string.toast_shift_product_not_zero));
                                    } else {
                                        // The count is replaced, not added to. The same
                                        // ProductModel instance carries the temporary price and
                                        // unit, and notifyChange is then called with it so the
                                        // change is published.
                                        model.setTmpStockPrice(priceInt);
                                        model.setTmpUnit(unitName);
                                        cartModel.setProductModel(model);
                                        cartModel.setCount(numInt);
                                        ShopCartManager.getInstance().notifyChange(model);

                                    }
                                }
                                // Runs on every path through the listener, including empty or
                                // rejected input, so the dialog always closes after confirm.
                                dialog.dismissWithAnimation();

                            }
                        }).showWithDialog(),
                model,
                getScenesType(),
                true);
    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.SHIFT_PRODUCT;
    }



}
