/*
 * Lets the user choose which gas products are bound and saves the choice as a comma-separated id
 * list in MMKV under SH_BIND_GAS_GUN. On create it loads gas products from SqliteProductManager
 * into a grid. It then restores the saved selection by matching ids against the loaded products,
 * and forwards item taps to the adapter's setSelectIndex. Submit writes the adapter's selected set
 * back to MMKV; cancel closes without saving.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.GasProductAdapter;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BindGasGunDialog extends BaseDialog {
    public static final String SH_BIND_GAS_GUN = "bind_gas_gun";
    GridView gasGv;
    View emptyRl;
    GasProductAdapter gasProductAdapter;
    List<ProductModel> productModelList = new ArrayList<>();
    Context mContext;

    public BindGasGunDialog(Context context) {
        super(context, R.style.fullDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_gas_gun);
        initView();
    }

    private void initView() {
        gasGv = findViewById(R.id.gasGv);
        emptyRl = findViewById(R.id.emptyRl);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        initData();
    }

    private void initData() {
        gasProductAdapter = new GasProductAdapter(mContext);
        gasGv.setAdapter(gasProductAdapter);

        String savedGunId = MmkvUtil.get(SH_BIND_GAS_GUN, "");

        productModelList = SqliteProductManager.getInstance().findGasProducts();
        // With no gas products the grid is made INVISIBLE rather than GONE, so it keeps its layout
        // space behind the empty view.
        if (!productModelList.isEmpty()) {
            emptyRl.setVisibility(View.GONE);
            gasGv.setVisibility(View.VISIBLE);
        } else {
            //empty
            emptyRl.setVisibility(View.VISIBLE);
            gasGv.setVisibility(View.INVISIBLE);
        }
        gasProductAdapter.setList(productModelList);

        if (!TextUtils.isEmpty(savedGunId)) {
            // Saved ids are compared as strings against goodsId + "". An id with no matching
            // loaded product is skipped, so products missing from the current list drop out of the
            // selection on the next submit.
            String[] array = savedGunId.split(",");
            for (String idArray : array) {
                for (ProductModel productModel : productModelList) {
                    if (idArray.equals(productModel.getGoodsId() + "")) {
                        gasProductAdapter.setSelectIndex(productModel.getGoodsId());
                        break;
                    }
                }
            }
        }

        gasGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gasProductAdapter.setSelectIndex(gasProductAdapter.getItem(position).getGoodsId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks flagged by ClickUtils.isFastDoubleClick are dropped before either button is
        // handled; super.onClick is the empty BaseDialog handler.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // For ids 12 and 34, Arrays.toString gives "[12, 34]"; stripping the brackets and
                // spaces leaves "12,34", the form initData splits on commas.
                MmkvUtil.put(SH_BIND_GAS_GUN, Arrays.toString(gasProductAdapter.getSelectSet().toArray()).
                        replace("[", "").replace("]", "").replace(" ", ""));
                dismiss();
                break;
        }
    }
}
