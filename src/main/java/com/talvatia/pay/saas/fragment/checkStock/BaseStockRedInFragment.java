/*
 * Shows the stock-check cart as a StockProductListView and looks up product codes from three
 * sources. The first is the Enter or Focus key in the text field. The second is a RedScanReceiver
 * that is given this fragment as its OnScannerListener. The third is EventBus messages. Every
 * lookup goes through productListView.findProduct and then clears the text field. Tapping or
 * adding a list item calls the subclass's showKeyBoard, and the subclass also supplies the scene
 * type handed to the list. initView registers the receiver and the EventBus subscriber, and
 * onDestroy removes both; the list is refilled from ShopCartManager when the view is created and
 * each time the fragment is shown again.
 */
package com.talvatia.pay.saas.fragment.checkStock;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockConfrimActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.message.PosScannerCodeMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.receiver.RedScanReceiver;
import com.talvatia.pay.saas.views.StockProductListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseStockRedInFragment extends BaseFragment implements OnScannerListener {
    /**
     * Created in initView and used by subclasses in showKeyBoard, so it is non-null once initView
     * has run.
     */
    protected KeyBoardDialog keyBoardDialog;
    private StockProductListView productListView;
    private EditText editText;
    /**
     * Default for whether stock counts appear in the keypad; subclasses may switch it off in their
     * initView.
     */
    protected boolean isShowStockTxt = true;
    /**
     * Tracks window focus through onWindowFocusChanged; while false, onScannerResult ignores
     * codes.
     */
    protected boolean hasFocus = true;
    /**
     * Set by onHiddenChanged; while true, scan messages arriving over EventBus are dropped.
     */
    private boolean isHide = false;
    /**
     * Built together with the fragment instance, so it exists before initView registers it on the
     * host activity.
     */
    protected RedScanReceiver mReceiver = new RedScanReceiver(this);
    //查看成本价权限
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_check_red;
    }

    @Override
    protected void initView() {
        keyBoardDialog = new KeyBoardDialog(requireActivity());
        productListView = (StockProductListView) findViewById(R.id.checkProductLv);
        productListView.setReutrnStore(BaseStockConfrimActivity.isStore);
        productListView.setScenseType(getScenesType());
        editText = (EditText) findViewById(R.id.editText);
        EventBusHelp.register(this);
        // On devices whose manufacturer matches this string, the field gets no key listener, so
        // pressing Enter in it does not look anything up.
        if (!"SUNMI".equalsIgnoreCase(Build.MANUFACTURER)) {
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Reacting only to ACTION_DOWN makes one key press trigger one lookup rather
                    // than one for the down event and one for the up event.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (!TextUtils.isEmpty(editText.getText().toString())) {
                                productListView.findProduct(editText.getText().toString());
                            }
                            editText.setText("");
                        }
                    }
                    // Returning false lets the key event carry on to the field's default handling.
                    return false;
                }
            });
        }
        // Registered on the host activity, so onDestroy must unregister it from the same activity.
        getMainActivity().registerReceiver(mReceiver, RedScanReceiver.newIntentFilter());
        productListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void onItemOnClick(CartProductModel cartProductModel) {
                showKeyBoard(cartProductModel);
            }

            @Override
            public void addProduct(CartProductModel cartProductModel) {
                showKeyBoard(cartProductModel);
            }
        });
    }

    protected abstract void showKeyBoard(CartProductModel product);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on initView having already assigned productListView; fills the list with the
        // current cart contents.
        productListView.setCheckData(ShopCartManager.getInstance().getProductList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage messaage) {
        switch (messaage.what) {
            case 45:
                // Hidden or finished fragments skip the message so they neither look it up nor
                // clear their field.
                if (isHide || !isAlive()) return;
                PosScannerCodeMessage message = (PosScannerCodeMessage) messaage;
                if (!TextUtils.isEmpty(message.barCode)) {
                    productListView.findProduct(message.barCode);
                }
                editText.setText("");
                break;
            // A cart change refreshes the list only for the goods id carried in the message.
            case MessageType.SHOP_CART:
                ShopCartMessage shopCartMessage = (ShopCartMessage) messaage;
                productListView.updateUI(shopCartMessage.goodsId);
                break;
        }
    }

    public abstract int getScenesType();

    @Override
    public void onDestroy() {
        getMainActivity().unregisterReceiver(mReceiver);
        EventBusHelp.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHide = hidden;
        // The null check covers calls that arrive before initView has assigned the list view.
        if (!hidden && productListView != null) {
            productListView.setCheckData(ShopCartManager.getInstance().getProductList());
        }
    }

    @Override
    public void onScannerResult(String code) {
        // Codes are dropped while the window lacks focus, for example while another window such as
        // a dialog is in front.
        if (!isAlive() || !hasFocus) return;
        if (!TextUtils.isEmpty(code)) {
            productListView.findProduct(code);
        }
        editText.setText("");
    }

    /**
     * Not a Fragment callback: the host has to forward window focus changes here, otherwise
     * hasFocus stays true.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }
}
