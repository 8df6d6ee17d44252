/*
 * Lets the user edit the quantity and purchase price of a scanned stock-in item in a keypad
 * dialog, then writes the result back into the cart item. The dialog is preset with the product's
 * remaining inbound allowance and the stock price for the current login type. If the confirmed
 * price differs from that default and the shared StockInConfrimActivity.priceVerify flag is false,
 * the edit waits for a StockInSubmit verification. Success applies it and sets the flag so later
 * price changes skip the check. Failure drops the edit and clears the flag.
 */
package com.talvatia.pay.saas.activity.stock;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

public class StockInScanInActivity  extends BaseStockCameraScanActivity {
    @Override
    protected void showKeyBoard(final CartProductModel cModel) {

        final ProductModel model = cModel.getProductModel();
        double canInStockNum = model.getCanInStockNum(getScenesType(),false);

        // A zero or negative allowance means nothing more can be stocked in, so only a toast is
        // shown and no dialog opens.
        if (canInStockNum <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }


        final String priceStr = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));

        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(this);

        // Integer.MAX_VALUE is treated as no limit, so the count field defaults to 1 instead;
        // otherwise it defaults to the whole allowance. For example, an allowance of 12 presets 12
        // with a maximum of 12.
        keyBoardDialog.changeSceneType(SceneType.IN_PRODUCT).creat(KeyBoardDialogType.POP).setFirstTitleLeftName(I18nUtils.getString(R.string.qing_shu_ru_shu_liang_he_jin_huo_jia)) // 初始化显示的键盘的类型
                .showFirstTitleRightLayout(false)
                .showSecondTitleRightLayout(showPrice) // 第二行键盘客单部分显示的是否要显示；false 隐藏
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(model.getStockUnit()) + ")").setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(canInStockNum == Integer.MAX_VALUE ? 1 : canInStockNum)) // 默认的第二行的数量 的输入值
                .setMaxNumber(StringHelp.formatDoubleCount(canInStockNum))//最大库存限制
                .setSecondTitleRithtBottomInPrice(priceStr) // 默认的第二行的金额 的输入值
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {

                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        String count = dialog.getSecondTitleLeftBottomNum();// 数量
                        String price = dialog.getSecondTitleRithtBottomInPrice();// 金额


                        // The unit picked in the dialog is carried as the tag of the unit title
                        // view; when it is empty the product's stock unit is used.
                        String unitName = (String) dialog.getTvSecondTitleLeftTop().getTag();

                        if(TextUtils.isEmpty(unitName)) {
                            unitName = model.getStockUnit();
                        }

                        // An empty count applies nothing, but the dialog is still dismissed below.
                        if (!StringHelp.isEmpty(count)) {

                            double countDb = AmtHelps.strToBigDecimal(count).doubleValue();
                            double priceDb = AmtHelps.strToAmt(price).doubleValue();

                            // The prices are compared as exact doubles. With a default of 5.0,
                            // entering 5.0 applies at once, while entering 4.5 with the flag false
                            // goes to verification.
                            if (countDb <= 0) {
                                toast(I18nUtils.getString(R.string.toast_stock_product_not_zero));
                            } else if (model.getStockPriceByLoginInfo(isStoreLogin) != priceDb && !StockInConfrimActivity.priceVerify) {
                                //如果结算金额和默认生成的相同，则不需要身份验证
                                verifyShop(cModel,countDb, priceDb, unitName);
                            } else {
                                handleKeyBoardCallBack(cModel,countDb, priceDb, unitName);
                            }
                        }
                        // Dismissal happens in every branch, including the zero-count toast and
                        // while verification is pending.
                        dialog.dismissWithAnimation();
                    }
                });
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog.showWithDialog(), model, getScenesType(), true);
    }

    /**
     * Saves the price and unit as temporary values on the product, sets the cart count, and
     * notifies the cart manager so listeners refresh.
     */
    private void handleKeyBoardCallBack(CartProductModel model, double countDb, double priceDb,String unitName) {
        model.getProductModel().setTmpStockPrice(priceDb);
        model.getProductModel().setTmpUnit(unitName);
        model.setCount(countDb);
        ShopCartManager.getInstance().notifyChange(model.getProductModel());
    }

    /**
     * The count, price and unit are captured here and applied only if verification succeeds.
     * Success also posts VERIFY_SHOP_PWD on the EventBus.
     */
    private void verifyShop(final CartProductModel model, final double countDb, final double priceDb, String unit) {

        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isVerifySuccess, String loginAction, VerifyMenuModel verifyMenuModel) {

                if (isVerifySuccess) {
                    handleKeyBoardCallBack(model, countDb, priceDb, unit);
                    EventBus.getDefault().post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));
                    StockInConfrimActivity.priceVerify = true;
                } else {
                    StockInConfrimActivity.priceVerify = false;
                }
            }
        });
    }

    /**
     * This scene type drives both the allowance calculation and the unit handling of the dialog.
     */
    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.STOCK_SCENES;
    }
}
