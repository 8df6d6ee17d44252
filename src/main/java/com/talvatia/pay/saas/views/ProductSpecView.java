/*
 * Lays out one product specification's options as checkable SpecItemView chips in a wrapping
 * FlexboxLayout and reports taps to an OnProductSpecListener. setProductModel must come before
 * setSpecIndex, which picks the spec at that index and rebuilds the chips. The current selection
 * is read from the product's getSelectSpecItems map, keyed by spec id. The view never changes the
 * selection itself: the listener updates the product, then updateSpecSelect refreshes labels and
 * check states of the existing chips. Those chips stay in the same order as the spec's item list.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 产品规格
 */
public class ProductSpecView extends FlexboxLayout {
    private ProductSpecModel model;
    private ProductModel productModel;
    private OnProductSpecListener onProductSpecListener;
    private int specIndex;

    public ProductSpecView(Context context) {
        super(context);
        init();
    }

    public ProductSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public void setSpecIndex(int index) {
        this.specIndex = index;
        // productModel must already be set and index must be valid for its spec list.
        this.model = productModel.getSpecList().get(index);
        updateNew();
    }

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    private void updateNew() {
        removeAllViews();
        int size = model.getSpecItemList().size();
        // Items chosen for this spec; null or empty means nothing has been chosen yet.
        List<SpecItemModel> selectItem = productModel.getSelectSpecItems().get(this.model.getSpecId());
        for (int i = 0; i < size; i++) {
            SpecItemModel itemModel = model.getSpecItemList().get(i);
            String name = itemModel.getDetailDescMainLanguage();
            SpecItemView view = new SpecItemView(getContext());
            // Each chip's checkbox gets id 1000 plus the item index; the click handler subtracts
            // 1000 from the clicked view's id to get an index back, e.g. 1002 gives item 2.
            view.getSpecItemCb().setId(i + 1000);
            view.setText(name);
            // For package products, chips of a mandatory spec are disabled so they cannot be
            // toggled; other chips keep their default enabled state.
            if (productModel.isPackage()) {
                if (model.isMust()) {
                    //当前产品是套餐，并且必选
                    view.setEnabled(false);
                } else {
                    view.setEnabled(true);
                }
            }
            FlexboxLayout.LayoutParams lpChild = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lpChild);
            addView(view);
            view.setOnClickListener(onClickListener);
            if (selectItem != null && selectItem.size() > 0) {
                // Membership is tested with indexOf, so it relies on SpecItemModel equality.
                view.setChecked(selectItem.indexOf(itemModel) >= 0);
            } else {
                //当前没有任何选择
                view.setChecked(false);
            }
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int specItemIndex = v.getId() - 1000;
            if (onProductSpecListener != null) {
                // Taps from this view always report fromType 0.
                onProductSpecListener.onProductSpecSelect(0, specIndex, specItemIndex);
            }
        }
    };

    public interface OnProductSpecListener {
        void onProductSpecSelect(int fromType, int specIndex, int specItemIndex);
    }

    public void updateSpecSelect() {
        updateSpecSelect(null);
    }

    /**
     * With null, the selection for this spec is read again from the product model.
     */
    public void updateSpecSelect(List<SpecItemModel> selectItem) {
        if (selectItem == null) {
            selectItem = productModel.getSelectSpecItems().get(this.model.getSpecId());
        }
        for (int i = 0; i < getChildCount(); i++) {
            SpecItemView child = (SpecItemView) getChildAt(i);
            int index = child.getId();
            // Child i is paired with item i, which holds because updateNew adds chips in item-list
            // order.
            SpecItemModel itemModel = model.getSpecItemList().get(i);
            String name = itemModel.getDetailDescMainLanguage();
            // Mandatory items that carry a product get a bold "  x" suffix with their package
            // number, drawn at 30 pixels.
            if (itemModel.productModel != null && itemModel.isMust()) {
                String count = "  x" + StringHelp.formatDoubleCount(itemModel.getPackageNumber());
                SpannableString ss = new SpannableString(name + count);
                ss.setSpan(new AbsoluteSizeSpan(30), name.length(), ss.length(), 0);
                ss.setSpan(new StyleSpan(Typeface.BOLD), name.length(), ss.length(), 0);
                child.setText(ss);
            } else {
                child.setText(name);
            }
            // Unlike updateNew, the check state here is matched by spec detail id through
            // ProductUtils rather than by object equality.
            if (ProductUtils.isSpecItemsExists(selectItem, itemModel.getSpecDetailId())) {
                child.setChecked(true);
            } else {
                child.setChecked(false);
            }
        }
    }
}
