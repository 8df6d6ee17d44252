/*
 * Product grid for the sell-out scene. A tap on a product becomes an UPDATE_SELL_OUT_PRODUCT
 * EventBus message carrying the model, and the status change is left to whatever subscriber
 * handles that message. The other click callbacks do nothing.
 */
package com.talvatia.pay.saas.fragment.sellOut;

import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

public class SellOutProductRightFragment extends BaseProductTypeFragment {
    @Override
    protected void initView() {
        super.initView();

    }


    @Override
    protected void onClickModel(ProductModel model) {
        // Taps that ClickUtils reports as a fast double click are dropped, so one tap posts one
        // message.
        if (ClickUtils.isFastDoubleClick()){
            return;
        }
        EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_SELL_OUT_PRODUCT, model));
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


}
