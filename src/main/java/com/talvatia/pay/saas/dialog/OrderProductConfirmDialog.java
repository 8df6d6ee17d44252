/*
 * Full-screen dialog for confirming the order lines that an OrderModel lists as not yet confirmed.
 * init wraps each such line in a pre-checked CartProductModel and shows it in a grid. Taps on an
 * item toggle its check state, and the select-all checkbox is kept in step with the items.
 * onSubmit splits the lines by check state into two lists of detail numbers and sends both, with
 * the order, through DataManager.orderDishConfirm. On success it posts a DESK_SELECT message
 * carrying the desk model on EventBus and dismisses; in both cases it toasts the result message.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SelectOrderProductAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderProductConfirmDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = OrderProductConfirmDialog.class.getSimpleName();
    private SelectOrderProductAdapter productAdapter;
    /**
     * A LinkedList makes the front inserts in init cheap, but get(i) in the item click walks the
     * list.
     */
    protected List<CartProductModel> productList = new LinkedList<>();
    private GridView productListView;
    private CheckBox allCheckBox;
    OrderModel orderModel;
    private Activity activity;
    private DeskInfoModel deskInfoModel;

    public OrderProductConfirmDialog(Context context, OrderModel orderModel ,DeskInfoModel deskInfoModel) {
        super(context, R.style.fullDialog);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        this.orderModel = orderModel;
        this.deskInfoModel = deskInfoModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_order_product_layout);
        init();
    }

    private void init() {
        productListView = findViewById(R.id.productGridView);
        allCheckBox = findViewById(R.id.allCheckBox);
        productAdapter = new SelectOrderProductAdapter(getContext());
        productAdapter.setDataList(productList);
        productListView.setAdapter(productAdapter);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        for (OrderProductModel orderProductModel : orderModel.getNoConfirmDetailList()) {
            CartProductModel cartProductModel = new CartProductModel(orderProductModel);
            cartProductModel.checked = true;
            // Inserting at index 0 reverses the source order; for example, lines A, B, C show as
            // C, B, A.
            productList.add(0, cartProductModel);
        }
        // An empty list only shows a toast, and the dialog still opens.
        if (productList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_xu_yao_que_ren_de_shang_pin_xin_xi_i));
        }
        // Starts checked to match the items, which are all checked above; the listener is not
        // attached yet, so this call changes no items.
        allCheckBox.setChecked(true);
        productAdapter.notifyDataSetChanged();
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CartProductModel productModel = productList.get(i);
                // Flips this one item, redraws, and then brings the select-all box into line.
                productModel.checked = !productModel.checked;
                productAdapter.notifyDataSetChanged();
                syncAllCheckBox();
            }
        });

        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked from syncAllCheckBox also fires this listener. Without the pressed
                // check, unchecking one item would turn the box off and uncheck every item. Only a
                // real tap on the box changes the items.
                if (!compoundButton.isPressed()) {
                    return;
                }
                for (CartProductModel model : productList) {
                    model.checked = b;
                }
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 同步全选框状态
     */
    private void syncAllCheckBox() {
        // An empty list counts as all checked, so the box turns on.
        boolean checkedAll = true;

        for (CartProductModel model : productList) {
            if (!model.checked) {
                checkedAll = false;
                break;
            }
        }
        allCheckBox.setChecked(checkedAll);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            this.dismiss();
        } else if (i == R.id.confirmBtn) {
            onSubmit();
        }
    }

    private void onSubmit() {
        // With no order there is nothing to send, so submitting does nothing.
        if (orderModel == null) {
            return;
        }
        List<Long> detailNoList = new ArrayList<>(productList.size());
        List<Long> confirmList = new ArrayList<>(productList.size());
        for (CartProductModel model : productList) {
            // Items without an order product model have no detail number and are left out of both
            // lists.
            if (model.getOrderProductModel() == null) {
                continue;
            }
            if (model.checked) {
                detailNoList.add(model.getOrderProductModel().getDetailNo());
            } else {
                confirmList.add(model.getOrderProductModel().getDetailNo());
            }
        }
        DataManager.getInstance().orderDishConfirm(orderModel, detailNoList, confirmList, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                if (result.success){
                    EventBus.getDefault().post(new ModelMessage<>(MessageType.DESK_SELECT,deskInfoModel));
                    dismiss();
                }
                // Runs on both outcomes; on failure the dialog stays open with the selection
                // unchanged.
                AppInfoUtils.toast(result.msg);
            }
        });
    }
    
}
