/*
 * Pops up the shared cart list from ShopCartManager over a translucent backdrop, with a clear-all
 * action and taps that open the edit dialogs. Each showAtLocation sizes the window from the given
 * y to the bottom of the screen, then reloads the list. An empty cart dismisses the window at that
 * point. Clearing empties the cart and removes the stored MMKV entry keyed by the desk id.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.views.cashier.CashierActionWork;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ProductListBottomDialog extends PopupWindow {
    /**
     * Half the screen height, taken from ViewHelps.heightPs in the constructor.
     */
    private int maxHeight;

    private LinearLayout clearTv;
    private ListView listView;
    private Context mContext;

    private View topLayout;
    private View view;

    /**
     * Height of one row, measured once by building row 0 and measuring it with unspecified width
     * and height.
     */
    private int itemHegiht;

    private ShopCartAdapter shopCartAdapter;
    private int scenesType;
    /**
     * Key of the per-desk MMKV entry removed on clear; defaults to -1.
     */
    private long deskInfoId = -1l;

    private List<CartProductModel> list;

    public ProductListBottomDialog(Context context, int type, long deskInfoId) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_bottom_cart_list, null);
        mContext = context;

        clearTv = view.findViewById(R.id.clearTv);
        listView = view.findViewById(R.id.productListView);
        topLayout = view.findViewById(R.id.topLayout);
        this.scenesType = type;
        this.deskInfoId = deskInfoId;
        shopCartAdapter = new ShopCartAdapter(context, this.scenesType);
        listView.setAdapter(shopCartAdapter);
        shopCartAdapter.setShowAdd(true);
        // Holds ShopCartManager's list for this window; updateData fetches it again and item
        // clicks index into it.
        list = ShopCartManager.getInstance().getProductList();
        shopCartAdapter.setDataList(list);

        View item = shopCartAdapter.getView(0, null, listView);
        item.measure(0, 0);
        itemHegiht = item.getMeasuredHeight();
        maxHeight = ViewHelps.heightPs / 2;

        setPopWindows();
        initEvent();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window spans from y to the bottom of the screen and is then drawn lower by the
        // navigation bar height; mContext must be an Activity for that cast.
        setHeight(ViewHelps.heightPs - y);
        updateData();
        super.showAtLocation(parent, gravity, x, y + ViewHelps.getCurrentNavigationBarHeight((Activity) mContext));
    }

    private void setPopWindows() {
        // Translucent black backdrop behind the list.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setContentView(view);
        // Turning clipping off lets the window extend past the screen edges, which the navigation
        // bar offset can require.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Releasing a touch above the top of bottomLy dismisses the window; every touch on the
        // root view is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.bottomLy)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;

            }
        });
    }

    /**
     * Called on every show; an empty cart dismisses immediately without touching the layout.
     */
    public void updateData() {
        list = ShopCartManager.getInstance().getProductList();
        if (list.size() <= 0) {
            dismiss();
            return;
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The list height is set to maxHeight whatever row total this gives.
        int size = itemHegiht * list.size();
        if (size > maxHeight) {
            layoutParams.height = maxHeight;
        } else {
            layoutParams.height = maxHeight;
        }
        listView.setLayoutParams(layoutParams);
        shopCartAdapter.notifyDataSetChanged();
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Guards against a click on a position the current list no longer has.
            if (list == null || position >= list.size()) {
                return;
            }
            CartProductModel model = list.get(position);
            if (model.getProductModel().isPreAmt()) {
                //预售商不可以修改商品
                return;
            }
            // The tapped line is stored in ShopCartManager before a dialog opens; lines that are
            // neither price-change nor temporary products open nothing.
            ShopCartManager.getInstance().cartProductModel = model;
            if (model.getProductModel().isChangePriceProduct()) {//商品信息修改
                DialogUtils.showTimeProductDialog((Activity) mContext, model, position);
            } else if (model.getProductModel().isTempGood()) {//临时商品
                DialogUtils.showTempProductDialog((AppCompatActivity) mContext, model, position);
            }
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.clearTv) {
                // The warning dialog is shown only when checkGroupPayAlert returns false; both
                // paths share onClearClickListener.
                if (!CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), null, null, onClearClickListener)) {
                    DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                            I18nUtils.getString(R.string.clear_cart_shops), onClearClickListener);
                }

            }
        }
    };

    private final DialogInterface.OnClickListener onClearClickListener = (di, which) -> {

        // The member is cleared only on phone POS builds for users who are not desk-business
        // users, and only when the config asks for it.
        if (LMAppConfig.isPhonePosProject() && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            if (SSAppConfig.getLocalConfig().isCartClearNeedClearMember()) {
                AppCalcManager.getInstance().setMemberInfoModel(null);
            }
        }
        ShopCartManager.getInstance().clearProducts();
        // The key is the desk id as text, for example "-1" for the default.
        MmkvUtil.remove("" + deskInfoId);
        dismiss();
    };

    private void initEvent() {
        clearTv.setOnClickListener(onClickListener);
        listView.setOnItemClickListener(onItemClickListener);
    }

}
