/*
 * Switches a product dialog between its spec list and its practice options. Tab 0 of a
 * SegmentTabLayout shows the RecyclerView of specs, and tab 1 shows the ProductPracticeView. init
 * must run first. If the practice view is not found, init returns before storing anything, and
 * every later call then does nothing or returns an empty string. The controller also forwards
 * count changes and release to the practice view, and it formats the model's extra practice
 * amount.
 */
package com.talvatia.pay.saas.views.ctrlview.pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ProductPracticeView;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 商品做法视图与规格列表的切换控制
 */
public class ProductProcticeViewCtrl {
    ProductModel infoProductModel;
    ProductPracticeView productProcticeView;
    RecyclerView productSpecListView;
    SegmentTabLayout productTabLayout;

    private OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            updateProductTab();
        }

        @Override
        public void onTabReselect(int position) {

        }
    };



    /**
     * The early return leaves every field null, which is what the null checks in the other methods
     * rely on.
     */
    public void init(View group, RecyclerView specLsitView, int inUse, ProductModel productModel) {
        productProcticeView = group.findViewById(R.id.productPracticeView);
        if (productProcticeView == null) {
            return;
        }
        this.infoProductModel = productModel;
        this.productSpecListView = specLsitView;
        productProcticeView.initView();
        productProcticeView.setProductModel(inUse, infoProductModel);
        productTabLayout = group.findViewById(R.id.productTabLayout);
        if (productTabLayout != null) {
            productTabLayout.setTabData(new String[]{
                    I18nUtils.getString(R.string.xuan_ze_shu_xing), I18nUtils.getString(R.string.product_add_make_way_select)
            });
            productTabLayout.setOnTabSelectListener(onTabSelectListener);
            //套餐或没有做法时不显示标签
            if (infoProductModel.isPackage() || !productProcticeView.hasProctice()) {
                productTabLayout.setCurrentTab(0);
                productTabLayout.setVisibility(View.GONE);
            } else {
                // With practices but no specs (no spec relation and not a parent product), the
                // tabs are hidden and the practice tab is forced on.
                if (!infoProductModel.getHasSpecRelate() && !infoProductModel.isParentProduct()) {
                    productTabLayout.setVisibility(View.GONE);
                    //必须存在做法，而且已经没有规格
                    productTabLayout.setCurrentTab(1);
                } else {
                    productTabLayout.setVisibility(View.VISIBLE);
                    productTabLayout.setCurrentTab(0);
                }
            }

            // Applies the chosen tab to the two views' visibility, because setting the current tab
            // in code is not routed through onTabSelectListener here.
            updateProductTab();
        } else {
            // Without a tab layout, only the practice view's visibility is set, based on whether
            // it has practices, and the spec list is left as it is.
            productProcticeView.setVisibility(productProcticeView.hasProctice() ? View.VISIBLE : View.GONE);
        }
    }

   public void setOnChangePracitceListener(ProductPracticeView.OnChangePracitceListener onChangePracitceListener){
       if(productProcticeView ==null){
           return;
       }
       productProcticeView.setOnChangePracitceListener(onChangePracitceListener);
   }

    private void updateProductTab() {
        if (productTabLayout == null) {
            return;
        }
        if (productTabLayout.getCurrentTab() == 1) {
            productSpecListView.setVisibility(View.GONE);
            productProcticeView.setVisibility(View.VISIBLE);

        } else {
            productSpecListView.setVisibility(View.VISIBLE);
            productProcticeView.setVisibility(View.GONE);
        }
    }

    public void setProductCount(double count) {
        if (productProcticeView == null) {
            return;
        }
        productProcticeView.setProductCount(count);
        // A count change can alter the practice surcharge, so the model's extra amount is
        // recomputed right after.
        if (productProcticeView.getInfoProductModel() != null) {
            productProcticeView.getInfoProductModel().updateGoodsExtraDisPrice();
        }
    }

    public void release() {
        if (productProcticeView != null) {
            productProcticeView.release();
        }
    }

    public String getAmtStr() {
        String extraStr = "";
        if (infoProductModel == null) {
            return extraStr;
        }
        long extraAmt = infoProductModel.getGoodsExtraDisPrice();
        // A zero or negative extra amount yields an empty string. A positive amount is formatted
        // by formatMoneyFen, prefixed with "+" and followed by the zuo_fa_3 string.
        if (extraAmt > 0) {
            extraStr = "+" + StringHelp.formatMoneyFen(extraAmt) + I18nUtils.getString(R.string.zuo_fa_3);
        }
        return extraStr;
    }
}
