/*
 * Shows a tabbed list of the new coupon pay types from the given PayTypeModel and hands the tapped
 * entry back to the caller. initView keeps only entries whose coupon model reports a new coupon.
 * It sorts them into a goods list and a plain coupon list, runs each through
 * AppCalcUtils.filterCouponList with false, and binds each list to its own adapter and ListView.
 * The tab layout decides which ListView is visible through updateListView. A tap on either list
 * goes to notifyModel, which either shows the entry's errorMsg and keeps the dialog open, or
 * reports the entry to the callback and dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.constraintlayout.helper.widget.Flow;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewCouponAdapter;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderNewCouponListDialog extends BaseDialogFragment {
    /**
     * Receives the chosen entry; when null, a valid tap only dismisses the dialog.
     */
    Callback<PayTypeModel> callBack;
    /**
     * Must hold a non-null coupon pay type list by the time initView runs, since that list is read
     * without a null check.
     */
    PayTypeModel payTypeModel;
    NewCouponAdapter couponAdapter;
    NewCouponAdapter goodsAdapter;
    ListView couponListView;
    ListView goodsListView;
    CommonTabLayout typeTabLayout;
    public OrderNewCouponListDialog(PayTypeModel payTypeModel, Callback<PayTypeModel> callBack){
        this.payTypeModel = payTypeModel;
        this.callBack = callBack;
        isCanKeyBoard = false;
    }
    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_new_coupon_list_layout;
    }

    @Override
    protected void initView() {
        Flow f = findViewById(R.id.contentLayout);
        // The content height is 85% of ViewHelps.heightPs, truncated by the int cast; for example
        // 1000 gives 850.
        f.getLayoutParams().height = (int) (ViewHelps.heightPs * 0.85);
        couponListView = findViewById(R.id.couponListView);
        goodsListView = findViewById(R.id.goodsListView);
        couponAdapter = new NewCouponAdapter(getContext());
        goodsAdapter = new NewCouponAdapter(getContext());
        couponListView.setAdapter(couponAdapter);
        goodsListView.setAdapter(goodsAdapter);
        // Both lists are sized to the full count because either one may end up with every entry.
        int size = payTypeModel.getCouponPayTypeList().size();
        List<PayTypeModel> goodsList = new ArrayList<>(size);
        List<PayTypeModel> couponList = new ArrayList<>(size);
        for (PayTypeModel model:payTypeModel.getCouponPayTypeList()) {
            // Entries that are not new coupons appear in neither tab.
            if (!model.getCouponModel().isNewCoupon()){
                continue;
            }
            if (model.getCouponModel().isGoodsCoupon()){
                goodsList.add(model);
            }else{
                couponList.add(model);
            }
        }
        // The results are reassigned, so the adapters get whatever list the filter returns, not
        // the one built above.
        couponList = AppCalcUtils.filterCouponList(false,couponList);
        goodsList = AppCalcUtils.filterCouponList(false,goodsList);
        couponAdapter.setDataList(couponList);
        goodsAdapter.setDataList(goodsList);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(2);
        // Tab index 0 is the coupon list and index 1 is the goods list, and updateListView relies
        // on this order.
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.dai_jin_quan),"00"));
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.cai_pin_quan),"01"));
        typeTabLayout = findViewById(R.id.typeTabLayout);
        typeTabLayout.setTabData(tabEntities);
        typeTabLayout.setCurrentTab(0);
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // The tab index passed in is ignored; updateListView reads the current tab from
                // the layout itself.
                updateListView();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each ListView reads from its own adapter, because position i only indexes that
                // adapter's data.
                PayTypeModel payTypeModel = goodsAdapter.getItem(i);
                notifyModel(payTypeModel);
            }
        });
        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PayTypeModel payTypeModel = couponAdapter.getItem(i);
                notifyModel(payTypeModel);
            }
        });
        // Sets the visibility for the initial tab 0 so that the goods list starts hidden.
        updateListView();
    }

    private void updateListView(){
        // Any tab other than 0 shows the goods list, and exactly two tabs are added in initView.
        if (typeTabLayout.getCurrentTab()==0){
            couponListView.setVisibility(View.VISIBLE);
            goodsListView.setVisibility(View.GONE);
        }else{
            couponListView.setVisibility(View.GONE);
            goodsListView.setVisibility(View.VISIBLE);
        }
    }

    private void notifyModel(PayTypeModel model){
        // A non-empty errorMsg marks an unusable entry: it is toasted and the dialog stays open so
        // another entry can be picked.
        if (!TextUtils.isEmpty(model.errorMsg)){
            AppInfoUtils.toast(model.errorMsg);
            return;
        }
        if (callBack!=null){
            // Reports success as true, with BaseLanguage.success as the message and the tapped
            // model as the data.
            callBack.onCallback(true, BaseLanguage.success,model);
        }
        dismiss();
    }

}
