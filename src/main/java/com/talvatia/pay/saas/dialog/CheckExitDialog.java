/*
 * Bottom sheet shown when leaving a stock check, offering three choices: save progress and exit,
 * exit without saving, or stay. Saving turns the shop cart's products into goodsId and count pairs
 * and stores them as JSON under the "STOCK_DATA" key in MMKV. Exiting without saving overwrites
 * that key with an empty string. Both exit paths finish the owning activity.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.StockCheckProductModel;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CheckExitDialog extends Dialog implements View.OnClickListener {
    /**
     * The activity that is finished on exit.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_check_stock);

        // 获取Dialog的Window对象
        Window window = getWindow();

        // 设置Dialog在窗口中的显示位置
        window.setGravity(Gravity.BOTTOM);

        WindowManager windowManager = activity.getWindowManager();

        // 获取Dialog的WindowManager.LayoutParams对象
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // 设置Dialog的宽度为铺满窗口
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 将设置好的参数添加到Window对象
        window.setAttributes(params);

        // Click handlers are attached after setContentView, because the views exist only from then
        // on.
        findViewById(R.id.storgeAndExitTv).setOnClickListener(this);
        findViewById(R.id.noStorgeAndExitTv).setOnClickListener(this);
        findViewById(R.id.noExitTv).setOnClickListener(this);
    }

    public CheckExitDialog(Context context) {
        this(context, R.style.bottom_dialog);
    }

    public CheckExitDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity; any other context fails this cast with
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.storgeAndExitTv) {
            //退出并暂存
            Gson gson = new Gson();
            List<StockCheckProductModel> stockCheckProductModels = new ArrayList<>();
            for (CartProductModel cartProductModel : ShopCartManager.getInstance().getProductList()) {
                StockCheckProductModel stockCheckProductModel = new StockCheckProductModel(cartProductModel.getProductModel().getGoodsId(), cartProductModel.getCount());
                stockCheckProductModels.add(stockCheckProductModel);
            }
            // An empty cart stores "" rather than "[]", the same value the discard path writes.
            MmkvUtil.put("STOCK_DATA", stockCheckProductModels.size() > 0 ? gson.toJson(stockCheckProductModels) : "");
            activity.finish();

        } else if (id == R.id.noStorgeAndExitTv) {
            //直接退出
            MmkvUtil.put("STOCK_DATA", "");
            activity.finish();
        } else if (id == R.id.noExitTv) {
            //关闭选择退出页面
            dismiss();

        }
    }
}
