/*
 * Shows the shopping cart's products in a full-width popup over a translucent backdrop, taking the
 * list from ShopCartManager both at construction and on every showAtLocation or updateData call.
 * The list grows with the row count, up to half of ViewHelps.heightPs. Releasing a touch above the
 * bottom panel closes the popup. Tapping a change-price or temporary product opens its edit
 * dialog. The clear button asks for confirmation, then empties the cart, removes the stored entry
 * keyed by the desk id and sometimes resets member info.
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
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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

/**
 * 商品列表
 */
public class TQBottomProductDialog extends PopupWindow {

    private View view;
    private Context mContext;

    private LinearLayout clearTv;
    private ShopCartAdapter shopCartAdapter;
    private ListView listView;
    private int scenesType;
    private View topLayout;

    public TQBottomProductDialog(Context context, int scenType, long deskInfoId) {
        super();
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_bottom_cart_list, null);
        clearTv = view.findViewById(R.id.clearTv);
        listView = view.findViewById(R.id.productListView);
        topLayout = view.findViewById(R.id.topLayout);
        scenesType = scenType;
        this.deskInfoId = deskInfoId;
        shopCartAdapter = new ShopCartAdapter(context, scenType);
        listView.setAdapter(shopCartAdapter);
        shopCartAdapter.setShowAdd(true);
        List<CartProductModel> orderProductModelList = ShopCartManager.getInstance().getNewProductList();
        shopCartAdapter.setDataList(orderProductModelList);
        list = orderProductModelList;
        // Renders row 0 with measure(0, 0), which is UNSPECIFIED in both dimensions, and uses its
        // natural height as the fixed height of every row when sizing the list.
        View convertView = shopCartAdapter.getView(0, null, listView);
        convertView.measure(0, 0);
        itemHegiht = convertView.getMeasuredHeight();
        maxHeight = ViewHelps.heightPs / 2;
        setPopWindows();
        initEvent();

    }

    /**
     * The field initializer runs before the constructor body, so the constructor argument always
     * replaces this -1.
     */
    private long deskInfoId = -1;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 计算高度
        setHeight(ViewHelps.heightPs - y);

        updateData();

        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(parent);
        // Bottom system-bar inset, or 0 when the parent has no root insets yet, for example when
        // it is not attached.
        int bottom = insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

        // Moves the popup down by that inset. For example, y 300 with a 120 px bar is shown at
        // 420.
        super.showAtLocation(parent, gravity, x, y + bottom);
    }

    private void setPopWindows() {
        // 设置弹出窗体的背景
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(cd);
        setContentView(view);
        // Lets the window extend past the screen edges, so its full height is not cut off.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Top edge of the bottom panel, compared with the touch y in the root view's
                // coordinates.
                int height = view.findViewById(R.id.bottomLy).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch on the root, including those inside the panel's area.
                return true;
            }
        });
    }

    /**
     * 更新数据
     */
    public void updateData() {
        list = ShopCartManager.getInstance().getNewProductList();
        // An empty cart closes the popup and skips resizing.
        if (list.size() <= 0) {
            dismiss();
            return;
        }

        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, with rows of 150 px and maxHeight 1000, 4 rows give 600, while 8 rows
        // (1200) are capped at 1000 and the list scrolls.
        if (itemHegiht * list.size() > maxHeight) {
            lp.height = maxHeight;
        } else {
            lp.height = itemHegiht * list.size();
        }
        listView.setLayoutParams(lp);
        shopCartAdapter.notifyDataSetChanged();
    }

    private List<CartProductModel> list;
    private int itemHegiht;
    private int maxHeight;

    private void initEvent() {
        clearTv.setOnClickListener(onClickListener);
        listView.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores taps whose position is past the list fetched last.
            if (list == null || position >= list.size()) {
                return;
            }
            CartProductModel productCartModel = list.get(position);
            // Products flagged isPreAmt cannot be edited from here.
            if (productCartModel.getProductModel().isPreAmt()) {
                return;
            }
            // Set on the shared manager before the type checks, so items of any other type are
            // also recorded even though no dialog opens for them.
            ShopCartManager.getInstance().cartProductModel = productCartModel;
            if (productCartModel.getProductModel().isChangePriceProduct()) {
                // 改价商品
                DialogUtils.showTimeProductDialog((Activity) mContext, productCartModel, position);
            } else if (productCartModel.getProductModel().isTempGood()) {
                DialogUtils.showTempProductDialog((AppCompatActivity) mContext, productCartModel, position);
            }
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.clearTv) {
                // When this returns true, the warning dialog is skipped; the same clear listener
                // is passed to it.
                if (CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), null, null, onClearClickListener)) {
                    return;
                }
                // Clearing happens only in onClearClickListener, after the user confirms.
                DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.clear_cart_shops), onClearClickListener);
            }
        }
    };
    private final DialogInterface.OnClickListener onClearClickListener = (dialog, which) -> {
        // Member info is dropped only for the phone POS project, a user without desk business, and
        // the cart-clear-member config flag all together.
        if (LMAppConfig.isPhonePosProject() && !LoginCtrl.getInstance().getUserModel().isDeskBusi() && SSAppConfig.getLocalConfig().isCartClearNeedClearMember()) {
            AppCalcManager.getInstance().setMemberInfoModel(null);
        }
        ShopCartManager.getInstance().clearProducts();
        // The key is the desk id as text, for example "-1" when the popup was created with -1.
        MmkvUtil.remove(deskInfoId + "");
        dismiss();
    };

}
