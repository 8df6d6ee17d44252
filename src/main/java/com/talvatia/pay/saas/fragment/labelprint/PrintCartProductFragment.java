/*
 * Shows the shared shopping cart in its label-printing scene: the base cart fragment supplies the
 * product list and the clear button, and this subclass adds a counter, a search shortcut and
 * title-bar actions. Each cart refresh goes through updateShopCart, which rewrites the counter and
 * the clear-button label. The back arrow and the next button both just close the hosting activity.
 * The search icon only posts an event bus message, so whichever subscriber handles it decides what
 * search looks like.
 */
package com.talvatia.pay.saas.fragment.labelprint;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

public class PrintCartProductFragment extends BaseCartFragment {
    TextView numberTv;

    @Override
    protected void initView() {
        numberTv = (TextView) findViewById(R.id.numberTv);
        findViewById(R.id.nextLayout).setOnClickListener(this);
        super.initView();

        titleBarLayout.setLeftTitle(I18nUtils.getString(R.string.label_print_activity_title));
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        titleBarLayout.setRightBackViewVisible(View.VISIBLE);
        titleBarLayout.setRightIconRes(R.mipmap.icon_white_search);
        titleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseMessage(MessageType.SEARCH_PRODUCT_SHOW));
            }
        });
    }

    @Override
    public void updateShopCart() {
        super.updateShopCart();
        // The counter reads as cart size over the product count stored for the cart's current
        // scene type; for example, 3 items in the cart and 120 stored products give "3/120".
        numberTv.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));
        // The clear button is rewritten only for a non-empty cart, as the resource text followed
        // by the count and a full-width closing parenthesis, e.g. count 3 ends in "3）". An empty
        // cart keeps whatever label the base class set.
        if (cartProductList.size() > 0) {
            clearBtn.setText(I18nUtils.getString(R.string.qing_kong_13) + cartProductList.size() + "）");
        }
    }

    /**
     * Left empty, so tapping a cart row does nothing in this scene.
     */
    @Override
    public void onItemClick(int position, final CartProductModel cartProductModel) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.nextLayout) {
            requireActivity().finish();
        }
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_label_print_cart;
    }

    @Override
    public int getCartType() {
        // The base cart uses this scene constant to pick which cart contents this fragment shows.
        return AppConst.ShopCartScenes.LABEL_PRINT_SCENES;
    }
}
