/*
 * Shows a member's profile card: a header with photo, name, birthday and level, a horizontal row
 * of labels, and a stack of CustomerFromItem rows for phone, card number, balance, coupons,
 * points, address and registration time. A caller fills it from one of two models:
 * updateCustomerInfo takes a CustomerModel, and updateFMACustomerInfo takes an FMACustomerModel,
 * hides the balance row and renames the address row. Click handlers for the apply-info icon and
 * the balance row's button are attached separately, and updateCouponTxt changes only the coupon
 * count after a fill.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CustomerLabelAdapter;
import com.talvatia.pay.saas.model.CustomerLabelModel;
import com.talvatia.pay.saas.model.FMACustomerModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoFrom extends LinearLayout {
    private View rootView;
    private TextView nameTv, levelTv, birdayTv;
    private CustomerFromItem vipMobileCfm, vipIdCfm, vipBlanceCfm, vipCouponCfm, vipPointCfm, vipAddressCfm, vipRegistDataCfm;
    private RecyclerView markListView;
    private View markLL;
    private ImageView logoIv, applyCustomerInfoIv;
    private Context mContext;
    private View lineMark, lineBlance;
    private CustomerLabelAdapter labelAdapter;
    private List<CustomerLabelModel> labelList = new ArrayList<>();
    private CustomerModel customerModel;
    private FMACustomerModel fmaCustomerModel;

    public CustomerInfoFrom(Context context) {
        this(context, null);
    }

    public CustomerInfoFrom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerInfoFrom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout is attached to this view, so findViewById and rootView.findViewById search
        // the same tree.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_from, this);
        initView();
        setGravity(Gravity.CENTER);
    }

    public void initView() {
        vipMobileCfm = (CustomerFromItem) findViewById(R.id.vipMobileCfm);
        vipIdCfm = (CustomerFromItem) findViewById(R.id.vipIdCfm);
        vipBlanceCfm = (CustomerFromItem) findViewById(R.id.vipBlanceCfm);
        vipMobileCfm = (CustomerFromItem) findViewById(R.id.vipMobileCfm);
        vipCouponCfm = (CustomerFromItem) findViewById(R.id.vipCouponCfm);
        vipPointCfm = (CustomerFromItem) findViewById(R.id.vipPointCfm);
        vipAddressCfm = (CustomerFromItem) findViewById(R.id.vipAddressCfm);
        vipRegistDataCfm = (CustomerFromItem) findViewById(R.id.vipRegistDataCfm);
        markLL = findViewById(R.id.markLL);
        lineMark = findViewById(R.id.lineMark);
        lineBlance = findViewById(R.id.lineBlance);
        logoIv = (ImageView) rootView.findViewById(R.id.logoIv);
        applyCustomerInfoIv = (ImageView) rootView.findViewById(R.id.applyCustomerInfoIv);
        nameTv = (TextView) rootView.findViewById(R.id.nameTv);
        levelTv = (TextView) rootView.findViewById(R.id.levelTv);
        birdayTv = (TextView) rootView.findViewById(R.id.birdayTv);
        markListView = (RecyclerView) rootView.findViewById(R.id.markListView1);
        // Labels scroll sideways in a single row; the adapter is created once here and later given
        // the same labelList on each update.
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        markListView.setLayoutManager(mgr);
        markListView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        labelAdapter = new CustomerLabelAdapter();
        markListView.setAdapter(labelAdapter);
    }

    public void updateCustomerInfo(CustomerModel model) {
        // A null model leaves every field showing its previous values.
        if (model == null) return;
        customerModel = model;
        // The list is cleared and refilled in place, so a model with a null label list shows no
        // labels instead of keeping the old ones.
        labelList.clear();
        if (customerModel.getLabelList() != null)
            labelList.addAll(customerModel.getLabelList());
        labelAdapter.setDataList(labelList);
        nameTv.setText(customerModel.getShowName());
        // Birthday and sex go into the card_birday string resource as its first and second format
        // arguments.
        birdayTv.setText(mContext.getString(R.string.card_birday, customerModel.getUserBirth(), customerModel.getSex()));
        levelTv.setText(customerModel.getLevelName());
        vipIdCfm.setContextTxt(customerModel.getPreCardNo());
        // Concatenating with an empty string turns the numeric point total into text.
        vipPointCfm.setContextTxt("" + customerModel.getTotalPoint());
        vipBlanceCfm.setContextTxt(StringHelp.formatSymbolMoneyFen(customerModel.getBalance()));
        vipRegistDataCfm.setContextTxt(customerModel.getRegistTime());
        // The coupon count is converted to a string before it is passed to the card_coupon_count
        // format.
        vipCouponCfm.setContextTxt(mContext.getString(R.string.card_coupon_count, String.valueOf(customerModel.getCouponSum())));
        vipMobileCfm.setContextTxt(customerModel.getPhone());
        vipAddressCfm.setContextTxt(customerModel.getAddress());
        applyCustomerInfoIv.setVisibility(customerModel.isCanApplyCustomerInfo() ? View.VISIBLE : View.GONE);
        // Glide shows the placeholder until the photo loads, and dontAnimate makes it swap in
        // without a fade; the FMA fill uses the same setup.
        GlideHelp.requestManager()
                .load(customerModel.getImgUrl())
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate()
                .into(logoIv);
    }

    /**
     * 更新FMA客户信息
     *
     * @param model
     */
    public void updateFMACustomerInfo(FMACustomerModel model) {
        // Unlike updateCustomerInfo this method has no null check, and memberCoupons must also be
        // non-null. It hides the balance row and its divider but leaves the level and labels
        // alone, so they keep whatever an earlier updateCustomerInfo set.
        vipBlanceCfm.setVisibility(GONE);
        lineBlance.setVisibility(GONE);
        nameTv.setText(model.nickName);
        birdayTv.setText(mContext.getString(R.string.card_birday, model.getBirthday(), model.getSexTxt()));
        vipIdCfm.setContextTxt(model.memberId);
        vipPointCfm.setContextTxt("" + model.usedScore);
        vipRegistDataCfm.setContextTxt(model.getRegisterTm());
        vipCouponCfm.setContextTxt(mContext.getString(R.string.card_coupon_count, String.valueOf(model.memberCoupons.size())));
        vipMobileCfm.setContextTxt(model.mobile);
        // This title change and the hidden balance row persist: a later updateCustomerInfo does
        // not restore either, so filling one instance from both model types leaves a CustomerModel
        // shown with the FMA title and no balance row.
        vipAddressCfm.setTitle("注册门店");
        vipAddressCfm.setContextTxt(model.getRegisterStoreCode());
        applyCustomerInfoIv.setVisibility(GONE);
        GlideHelp.requestManager()
                .load(model.photoUrl)
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate()
                .into(logoIv);
    }

    public void applyCustomerInfo(OnClickListener clickListener) {
        // Clicks matter only while the icon is visible, which updateCustomerInfo decides from
        // isCanApplyCustomerInfo and the FMA fill always turns off.
        applyCustomerInfoIv.setOnClickListener(clickListener);
    }

    public void rechargeVip(OnClickListener clickListener) {
        // The handler goes to the balance row's button, which shows only when that row's hide
        // attribute is false and is hidden along with the whole row by the FMA fill.
        vipBlanceCfm.setBtnClick(clickListener);
    }

    public void updateCouponTxt(int couponSize) {
        // This uses the same format as both fills, so it can refresh the count after a coupon
        // change without touching the rest of the card.
        vipCouponCfm.setContextTxt(mContext.getString(R.string.card_coupon_count, String.valueOf(couponSize)));
    }
}
