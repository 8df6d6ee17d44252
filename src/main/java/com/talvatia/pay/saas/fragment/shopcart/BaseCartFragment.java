/*
 * Shared base for fragments that show a shopping cart in a ListView, keeping the list, the clear
 * button and the row total in step with ShopCartManager. initView registers on the event bus and
 * wires up the adapter; each SHOP_CART event then re-reads the manager's list through
 * updateShopCart. Other bus events, and deletes in the sell-out scene, go to protected hooks that
 * are empty here, so subclasses decide what adding, removing and sell-out handling do. Subclasses
 * also supply getCartType, which selects the adapter mode, the manager scene and the
 * clear-confirmation text, and onItemClick for taps.
 */
package com.talvatia.pay.saas.fragment.shopcart;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 展示购物车的公共组件
 */
public abstract class BaseCartFragment extends BaseFragment implements OnItemClickListener {

    protected ShopCartAdapter adapter;

    protected ListView cartListView;

    protected Button clearBtn;

    /**
     * A snapshot from ShopCartManager taken in updateShopCart. Click and delete positions index
     * into this list, so it must match what the adapter shows.
     */
    protected List<CartProductModel> cartProductList;

    protected double rowCount;

    /**
     * The last row tapped in the ListView, null until the first tap; getSelectCartModel returns
     * it.
     */
    protected CartProductModel cartProductModel;

    /**
     * Starts false and, within this class, is only ever set to true, by a VERIFY_SHOP_PWD event.
     */
    protected boolean isVerify = false;//是否验证成功

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroyView, so this fragment stops receiving bus events
        // once its view is gone.
        EventBusHelp.register(this);
        clearBtn = (Button) findViewById(R.id.clearBtn);
        clearBtn.setOnClickListener(this);

        cartListView = (ListView) findViewById(R.id.cartListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ShopCartAdapter(requireContext(), getCartType());
        adapter.setDeleteListener(deleteCartItemListener);
        // The manager's scene is set to this cart type before updateShopCart reads the manager's
        // list and total.
        ShopCartManager.getInstance().setSceneType(getCartType());
        // This call must follow the clearBtn lookup and the adapter creation, because
        // updateShopCart uses both.
        updateShopCart();
        cartListView.setAdapter(adapter);
        cartListView.setOnItemClickListener(listener);
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
    }

    /**
     * 刷新购物车
     */
    public void updateShopCart() {
        cartProductList = ShopCartManager.getInstance().getProductList();
        rowCount = ShopCartManager.getInstance().getTotalCount();
        // An empty cart hides the clear button. Otherwise the button's label includes rowCount as
        // formatted by formatDoubleCount.
        if (cartProductList.size() > 0) {
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, StringHelp.formatDoubleCount(rowCount)));
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }
        // The adapter gets the same list object that the click and delete listeners index into,
        // keeping positions aligned.
        adapter.setDataList(cartProductList);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {

        // Each message kind casts its payload to the type it expects. The ADD and DELETE cart
        // messages carry a CartProductModel and ADD_SELL_OUT_RPODUCT carries a ProductModel, each
        // inside a ModelMessage. A SHOP_CART message triggers a full refresh.
        switch (baseMessage.what) {
            case MessageType.SHOP_CART:
                ShopCartMessage shopCartMessage = (ShopCartMessage) baseMessage;
                updateShopCart();
                break;
            //盘库添加产品
            case MessageType.ADD_CART_MODEl:
                addProductStock((CartProductModel) ((ModelMessage) baseMessage).model);
                break;
            case MessageType.DELETE_CART_MODEl:
                deleteProductStock((CartProductModel) ((ModelMessage) baseMessage).model);
                break;

            case MessageType.ADD_SELL_OUT_RPODUCT:
                addSellOutProduct((ProductModel) ((ModelMessage) baseMessage).model);
                break;
            case MessageType.VERIFY_SHOP_PWD:
                isVerify = true;
                break;
        }
    }

    /**
     * 增加到库存扫描
     */
    protected void addProductStock(CartProductModel model) {
        //空方法
    }

    /**
     * 从库存中删除产品
     */
    protected void deleteProductStock(CartProductModel model) {
        //空方法
    }

    /**
     * 添加清货产品
     */
    protected void addSellOutProduct(ProductModel model) {
        //空方法
    }

    /**
     * 删除清货产品
     */
    protected void removeSellOutProduct(ProductModel cartProductModel) {
        //空方法
    }

    ShopCartAdapter.DeleteCartItemListener deleteCartItemListener = new ShopCartAdapter.DeleteCartItemListener() {
        @Override
        public void deleteItem(int index) {
            // In the SELL_OUT scene, removal goes to the removeSellOutProduct hook with that row's
            // product. Every other scene removes by position straight from ShopCartManager, so the
            // index must match cartProductList.
            if (AppConst.ShopCartScenes.SELL_OUT == getCartType()) {
                removeSellOutProduct(cartProductList.get(index).getProductModel());
            } else {
                ShopCartManager.getInstance().removeIndexProduct(index);
            }
        }
    };

    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row is stored before the abstract onItemClick runs, so getSelectCartModel
            // returns it from then on.
            cartProductModel = cartProductList.get(position);
            BaseCartFragment.this.onItemClick(position, cartProductModel);
        }
    };

    @Override
    public void onClick(View v) {

        super.onClick(v);
        if (v.getId() == R.id.clearBtn) {
            //清空购物车
            int stringId = 0;
            // Each listed cart type picks its own confirmation message for the clear dialog.
            switch (getCartType()) {
                case AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES:
                    stringId = R.string.clear_cart_shops;
                    break;
                case AppConst.ShopCartScenes.MAKE_PRODUCT:
                    stringId = R.string.clear_cart_produce_shops;
                    break;
                case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                    stringId = R.string.clear_cart_check_shops;
                    break;
                case AppConst.ShopCartScenes.STOCK_SCENES:
                    stringId = R.string.clear_cart_stock_shops;
                    break;
                case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                    stringId = R.string.clear_cart_shfit_product;
                    break;
                case AppConst.ShopCartScenes.SELL_OUT:
                    stringId = R.string.clear_cart_sell_out_product;
                    break;
                case AppConst.ShopCartScenes.LABEL_PRINT_SCENES:
                    stringId = R.string.clear_cart_label_shops;
                    break;

                case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS://产品报损
                    stringId = R.string.clear_cart_loss_shops;
                    break;
                case AppConst.ShopCartScenes.BOOK_PRODUCT:
                    stringId = R.string.clear_cart_order_product;
                    break;
                case AppConst.ShopCartScenes.RETURN_PRODUCT:
                    stringId = R.string.clear_cart_return_product;
                    break;
            }
            CommomDialog dialog = new CommomDialog(requireActivity(), getResources().getString(stringId));
            dialog.setPositiveButton(getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Cancelling does nothing here; only confirming dismisses the dialog and
                    // clears the cart.
                    if (confirm) {
                        dialog.dismiss();
                        clearData();
                    }
                }
            });
            dialog.show();

        }
    }

    /**
     * 清空购物车逻辑
     */
    protected void clearData() {
        // By default, clearing empties ShopCartManager; subclasses may override clearData.
        ShopCartManager.getInstance().clearProducts();
    }

    @Override
    public void onItemClick(int updatePosition, RecyclerView.Adapter adapter) {
        // A position outside cartProductList is caught and printed rather than thrown. Unlike the
        // ListView path, this route does not update cartProductModel.
        try {
            onItemClick(updatePosition, cartProductList.get(updatePosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 商品单击
     *
     * @param position
     * @param model
     */
    public abstract void onItemClick(int position, CartProductModel model);

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass teardown, matching the registration made in initView.
        EventBusHelp.unregister(this);
        super.onDestroyView();

    }

    /**
     * 当前购物车类型 售卖  盘库  清货等
     *
     * @return
     */
    public abstract int getCartType();


    protected CartProductModel getSelectCartModel() {
        // Returns the last row tapped in the ListView, or null if no row has been tapped yet.
        return cartProductModel;
    }

}
