/*
 * Runs the production-making cart screen, where products and quantities are gathered and then
 * submitted as one production request. Each quantity confirmed in the keypad dialog goes to the
 * base cart through super.addProductStock and is also recorded in makeMap, with one MakeProduct
 * per product uuid. "Next step" asks for confirmation, then createCheck copies every makeMap value
 * into makeProductParams and sends it through DataManager. On success the shared cart is cleared
 * and the activity finishes. Going back with items in the cart asks for confirmation before
 * discarding makeMap and finishing.
 */
package com.talvatia.pay.saas.fragment.makeProduct;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

public class MakeProductCartFragment extends BaseCartFragment {
    TextView number;
    /**
     * One keypad dialog is built in initView and reused for every cart item click.
     */
    KeyBoardDialog keyBoardDialog;
    LinearLayout nextStep;
    /**
     * Keyed by product uuid, so each product has one entry holding its goodsId and latest
     * quantity. Entries are removed on delete and cleared on clearData and on a confirmed back.
     */
    Map<String, MakeProductParams.MakeProduct> makeMap = new HashMap<>();

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_make_product_list;
    }

    @Override
    protected void initView() {
        keyBoardDialog = new KeyBoardDialog(requireActivity());
        nextStep = findViewById(R.id.next_step);
        nextStep.setOnClickListener(this);
        number = findViewById(R.id.number);
        // titleBarLayout, clearBtn and cartProductList are inherited, and titleBarLayout is used
        // only after the base initView has run.
        super.initView();
        titleBarLayout.setLeftTitle("生产制作");
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakeProductCartFragment.this.onBackAction();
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

    /**
     * Returns true in both branches, so back is always handled here. With a non-empty cart the
     * activity finishes only after confirmation, and cancelling leaves the cart and makeMap as
     * they were.
     */
    @Override
    public boolean onBackAction() {
        if (cartProductList.size() > 0) {
            CommomDialog dialog = new CommomDialog(requireActivity(), getResources().getString(R.string.clear_cart_produce_shops));
            dialog.setPositiveButton("确定").setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        makeMap.clear();

                        requireActivity().finish();
                    }
                }
            });
            dialog.show();
        } else {
            requireActivity().finish();
        }
        return true;
    }

    @Override
    public int getCartType() {
        return AppConst.ShopCartScenes.MAKE_PRODUCT;
    }

    @Override
    public void onItemClick(int position, CartProductModel model) {
        // Pre-fills the product name, its stored stock (goodsCount) and the current cart quantity
        // as the editable value.
        keyBoardDialog.changeSceneType(SceneType.STOCK_QUERY).creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true).hideSoftInputMethod()
                .setFirstTitleLeftName(model.getProductModel().getGoodsName())
                .setFirstTitleRightOldStockNum(StringHelp.formatDoubleCount(model.getProductModel().getGoodsCount()))
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(model.getCount()))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        dialog.dismissWithAnimation();
                        String countText = dialog.getSecondTitleLeftBottomNum();
                        // Empty input is ignored silently because the dialog is already dismissed.
                        // A value of "0" parses to 0 and is rejected by the count check, just like
                        // a negative value.
                        if (!StringHelp.isEmpty(countText)) {
                            double count = AmtHelps.strToBigDecimal(countText).doubleValue();
                            if (count <= 0) {
                                toast("生产制作的数量不能小于0");
                            } else {
                                // Updates the existing cart model in place, then notifies
                                // listeners by goodsId and refreshes the makeMap entry through
                                // addProductStock.
                                model.setCount(count);
                                ShopCartManager.getInstance().notifyChange(model.getProductModel().getGoodsId());
                                addProductStock(model);
                            }
                        }
                    }
                }).showWithDialog();
    }

    /**
     * The first call for a uuid creates a MakeProduct whose goodsId is taken from getId(). Later
     * calls reuse that entry and overwrite incomeCount, so quantities replace each other rather
     * than adding up: 3 then 5 leaves incomeCount at 5.
     */
    @Override
    protected void addProductStock(CartProductModel model) {
        super.addProductStock(model);

        MakeProductParams.MakeProduct makeProduct = null;
        if (makeMap.containsKey(model.getProductModel().getUuid())) {
            makeProduct = makeMap.get(model.getProductModel().getUuid());
        } else {
            makeProduct = new MakeProductParams.MakeProduct();
            makeProduct.goodsId = model.getProductModel().getId();
            makeMap.put(model.getProductModel().getUuid(), makeProduct);
        }
        makeProduct.incomeCount = model.getCount();
    }

    @Override
    protected void deleteProductStock(CartProductModel model) {
        // Removing the entry keeps a deleted product out of the submitted request.
        super.deleteProductStock(model);
        makeMap.remove(model.getProductModel().getUuid());
    }

    @Override
    protected void clearData() {
        super.clearData();
        makeMap.clear();
    }

    @Override
    public void updateShopCart() {
        super.updateShopCart();
        // Shows cart size over the product count for the current scene, e.g. "2/40".
        number.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));
        // The clear button label is changed here only for a non-empty cart. For an empty cart this
        // override leaves it as the base class set it.
        if (cartProductList.size() > 0) {
            clearBtn.setText("清空（" + cartProductList.size() + "）");
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles all other views, and only next_step is acted on here.
        super.onClick(v);
        if (v.getId() == R.id.next_step) {
            // An empty makeMap blocks submission before any dialog is shown.
            if (makeMap.isEmpty()) {
                toast("制作的商品不能为空");
            } else {
                CommomDialog dialog = new CommomDialog(requireActivity(), getResources().getString(R.string.confirm_tips_produce));
                dialog.setPositiveButton("确认").setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            createCheck();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * A single params instance is reused, and createCheck calls clear() on it before refilling
     * detailList on every attempt.
     */
    MakeProductParams makeProductParams = new MakeProductParams();

    public void createCheck() {
        makeProductParams.clear();
        // HashMap iteration order is unspecified, so detailList does not follow the order in which
        // products were added.
        for (String key : makeMap.keySet()) {
            MakeProductParams.MakeProduct makeProduct = makeMap.get(key);
            makeProductParams.detailList.add(makeProduct);
        }
        DataManager.getInstance().makeProuct(makeProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus dataObject) {
                if (dataObject.success) {
                    toast(dataObject.msg);
                    ShopCartManager.getInstance().clearProducts();
                    // requireActivity throws IllegalStateException when the fragment is no longer
                    // attached by the time the callback arrives, hence the catch.
                    try {
                        requireActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure the cart and makeMap are kept, so the user can submit again.
                    ActivityManager.getInstance().handleHttpError(dataObject);
                }
            }
        });
    }
}
