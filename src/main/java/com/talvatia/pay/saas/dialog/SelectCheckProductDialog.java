/*
 * Asks which products to check — raw materials, non-raw products, or all products — and passes the
 * choice to a listener. Cancel only closes the dialog. Submit reads the radio buttons, calls the
 * listener when one is set, and then closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;

public class SelectCheckProductDialog extends BaseDialog implements View.OnClickListener {


    public SelectCheckProductDialog(Context context, int theme) {
        super(context, theme);
    }


    public SelectCheckProductDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    RadioButton allProductRb;
    RadioButton productRb;
    RadioButton rawMaterialRb;
    /**
     * Optional; without a listener, submit just closes the dialog.
     */
    SelectProductListener listener;

    public void setListener(SelectProductListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_check_product);
        initView();
    }

    private void initView() {
        allProductRb = findViewById(R.id.allProductRb);
        productRb = findViewById(R.id.productsRb);
        rawMaterialRb = findViewById(R.id.rawMaterialRb);
        rawMaterialRb.setOnCheckedChangeListener(onCheckedChangeListener);
        productRb.setOnCheckedChangeListener(onCheckedChangeListener);
        allProductRb.setOnCheckedChangeListener(onCheckedChangeListener);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int i1 = buttonView.getId();
            if (i1 == R.id.allProductRb || i1 == R.id.productsRb) {
            } else if (i1 == R.id.rawMaterialRb) {
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (listener != null) {
                // Raw material is tested first and products second, so if neither is checked the
                // result falls back to ALL_PRODUCT.
                if (rawMaterialRb.isChecked()) {
                    listener.selectProductType(DataConstants.SCREEN_PRODUCT.RAW_MARERIAL);
                } else if (productRb.isChecked()) {
                    listener.selectProductType(DataConstants.SCREEN_PRODUCT.NO_MARERIAL);
                } else {
                    listener.selectProductType(DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
                }
            }
            // The dialog closes after submit whether or not a listener received the choice.
            dismiss();
        }
    }

    public interface SelectProductListener {
        void selectProductType(DataConstants.SCREEN_PRODUCT productItem);
    }
}
