/*
 * Lets the user pick a product's specification options and then confirm, remove, or close without
 * changes. setModel records the product's current cart parameters in productParam and fills the
 * header. After a short delay it hands the model to the adapter. Selections from the adapter
 * change the model directly and refresh the spec name. Close restores the model from productParam,
 * while confirm and remove report to the caller's listener with which 0 or 1 before dismissing.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductSpecAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 商品规格
 */
public class ProductSpecDialog extends BaseDialog implements ProductSpecAdapter.OnProductSpecListener, View.OnClickListener {

    public ProductSpecDialog(Context context) {
        super(context);
    }

    public ProductSpecDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProductSpecDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    TextView nameTv;
    TextView countTv;
    RecyclerView productSpecListView;
    TextView productSpecTv;
    TextView removeBtn;
    ProductSpecAdapter adapter;
    TextView confirmBtn;
    private DialogInterface.OnClickListener onClickListener;
    private ProductModel model;
    /**
     * Read only inside setModel, so setShowRemove must be called before it.
     */
    private boolean showRemove = false;
    /**
     * Snapshot of the model's specs and count when setModel ran; the close button restores the
     * model from it.
     */
    OrderParams.ProductParam productParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window to 60 percent of the height and 80 percent of the width given by
        // ViewHelps.
        lp.height = (int) (ViewHelps.heightPs * 0.6);
        lp.width = (int) (ViewHelps.widthPs * 0.8);
        getWindow().setAttributes(lp);

        setContentView(R.layout.dialog_product_spec);

        nameTv = findViewById(R.id.nameTv);
        countTv = findViewById(R.id.countTv);
        productSpecTv = findViewById(R.id.productSpecTv);
        productSpecListView = findViewById(R.id.productSpecListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productSpecListView.setLayoutManager(layoutManager);
        productSpecListView.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL));
        adapter = new ProductSpecAdapter();
        adapter.setOnProductSpecListener(this);
        productSpecListView.setAdapter(adapter);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        removeBtn = findViewById(R.id.removeBtn);
        removeBtn.setOnClickListener(this);
        findViewById(R.id.closeBtn).setOnClickListener(this);
        // Back and outside taps cannot dismiss the dialog, so leaving it goes through one of the
        // three buttons.
        setCancelable(false);
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {
    }

    @Override
    public void onProductSpecSelect(int productSpecIndex, int mainIndex, int specIndex) {
        // Changes the selection on the shared model right away; only the close button undoes it.
        model.specSelect(mainIndex, specIndex);
        updateName();
    }

    @Override
    public void onProductSpecChange() {
        updateName();
    }

    private void updateName() {
        // Refreshes the model's UUID with -1 before reading the spec name, so the id follows the
        // current selection.
        model.refreshUUID(-1);
        productSpecTv.setText(model.getProductSpecName());
    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }

    /**
     * 关闭按钮后 product对象会被复原
     */
    public void setModel(ProductModel model) {
        // Uses views found in onCreate, so it must be called after the dialog has been shown.
        this.model = model;
        productParam = CartHelps.cartProductToParam(model,model.getGoodsCount());
        nameTv.setText(model.getGoodsNameMainLanguage());
        countTv.setText(I18nUtils.getString(R.string.dialogs_store_m) + StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsCount())));
        removeBtn.setVisibility(showRemove ? View.VISIBLE : View.INVISIBLE);
        // The 200 ms delay gives the list time to be measured before its width is passed to the
        // adapter as the maximum item width.
        productSpecListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateName();
                adapter.setMaxWidth(productSpecListView.getMeasuredWidth());
                adapter.setProductModel(model);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.removeBtn || id == R.id.confirmBtn) {
            if (onClickListener != null) {
                // Passes 0 for remove and 1 for confirm as the which argument; the dialog closes
                // even when no listener is set.
                onClickListener.onClick(this, v.getId() == R.id.removeBtn ? 0 : 1);
            }
            dismiss();
        } else if (id == R.id.closeBtn) {
            // Rolls the model back to the snapshot taken in setModel and refreshes the name before
            // closing, without notifying the listener.
            CartHelps.productSpceFormParams(model, productParam);
            updateName();
            dismiss();
        }
    }
}
