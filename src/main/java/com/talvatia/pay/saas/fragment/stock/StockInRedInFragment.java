/*
 * Edits a line already in the stock-in cart (quantity, stock-in price and unit) for the red-in
 * list supplied by BaseStockRedInFragment. It uses the same keyboard dialog, quota check and price
 * verification as the stock-in product picker. The confirmed values overwrite the existing cart
 * line with setCount and notifyChange instead of adding a new line. The static
 * StockInConfrimActivity.priceVerify flag is shared with the picker, so a verification passed in
 * either place lets the other skip it.
 */
package com.talvatia.pay.saas.fragment.stock;

import android.text.TextUtils;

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
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

public class StockInRedInFragment extends BaseStockRedInFragment {

    @Override
    protected void showKeyBoard(CartProductModel cartProductModel) {
        ProductModel model = cartProductModel.getProductModel();
        double inStockNum = model.getCanInStockNum(getScenesType(), false);
        if (inStockNum <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }

        // The price field starts from the product's default stock price, not from a temporary
        // price set by an earlier edit.
        String inPrice = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));

        // The default quantity is the quota, or 1 when the quota equals Integer.MAX_VALUE; the
        // maximum is the quota.
        DialogUtils.keyBoardDialogEventForUnit(new KeyBoardDialog(requireActivity())
                        .changeSceneType(SceneType.IN_PRODUCT)
                        .creat(KeyBoardDialogType.POP)
                        .setFirstTitleLeftName(I18nUtils.getString(R.string.qing_shu_ru_shu_liang_he_jin_huo_jia))
                        .showFirstTitleRightLayout(false)
                        .showSecondTitleRightLayout(showPrice)
                        .setSecondTitleLeftTopUnit(
                                I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(model.getStockUnit()) + ")")
                        .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(inStockNum == Integer.MAX_VALUE ? 1 : inStockNum))
                        .setMaxNumber(StringHelp.formatDoubleCount(inStockNum))
                        .setSecondTitleRithtBottomInPrice(inPrice)
                        .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog kbd) {
                                String number = kbd.getSecondTitleLeftBottomNum();
                                String price = kbd.getSecondTitleRithtBottomInPrice();
                                // The unit picked in the dialog is read from the top title's tag
                                // and falls back to the product's stock unit.
                                String modelUnit = (String) kbd.getTvSecondTitleLeftTop().getTag();
                                String selectUnit = TextUtils.isEmpty(modelUnit) ? model.getStockUnit() : modelUnit;

                                // An empty quantity closes the dialog without touching the cart
                                // line.
                                if (!StringHelp.isEmpty(number)) {
                                    double count = AmtHelps.strToBigDecimal(number).doubleValue();
                                    double priceFen = AmtHelps.strToAmt(price).doubleValue();

                                    if (count <= 0) {
                                        toast(I18nUtils.getString(R.string.toast_stock_product_not_zero));
                                    } else {

                                        // A price that differs, as an exact double, from the
                                        // default price goes through verification unless the
                                        // shared static flag is already set.
                                        if (model.getStockPriceByLoginInfo(isStoreLogin) != priceFen
                                                && !StockInConfrimActivity.priceVerify) {
                                            verifyShop(cartProductModel, count, priceFen, selectUnit);
                                        } else {
                                            handleKeyBoardCallBack(cartProductModel, count, priceFen, selectUnit);
                                        }
                                    }
                                }
                                // The dialog closes on every confirm; any verification finishes
                                // afterwards through its callback.
                                kbd.dismissWithAnimation();
                            }
                        })
                        .showWithDialog()
                , model, getScenesType(), true);
    }

    /**
     * Replaces the line's count rather than adding to it: editing 3 to 5 leaves 5, not 8. The
     * typed price and unit are written to the line's own product model before listeners are
     * notified.
     */
    private void handleKeyBoardCallBack(CartProductModel cartProductModel, double count, double priceFen, String selectUnit) {
        cartProductModel.getProductModel().setTmpStockPrice(priceFen);
        cartProductModel.getProductModel().setTmpUnit(selectUnit);

        cartProductModel.setCount(count);
        ShopCartManager.getInstance().notifyChange(cartProductModel.getProductModel());
    }


    //非正常商品操作
    private void verifyShop(CartProductModel cartProductModel, double count, double priceFen, String selectUnit) {
        // On success the line is updated, VERIFY_SHOP_PWD is posted and the shared flag is set. On
        // failure the flag is cleared and the line keeps its old values.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String msg, VerifyMenuModel verifyMenuModel) {
                if (success) {
                    handleKeyBoardCallBack(cartProductModel, count, priceFen, selectUnit);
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
        // Uses the same stock scene as the picker, so quota and keyboard behaviour match it.
        return AppConst.ShopCartScenes.STOCK_SCENES;
    }
}
