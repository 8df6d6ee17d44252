/*
 * The layout is inflated into this view at construction and filled from the DiscountItemModel
 * passed to setModel. setErrorMsg shows or hides the reason line independently of the model, and
 * that line starts hidden. The model is kept only so callers can read it back.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ViewCouponLayoutBinding;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * A group-buying coupon drawn as a ticket: face value on the stub, name on the body, and the
 * reason it cannot be used (if any) under the name.
 */
public class CouponView extends FrameLayout {

    private final ViewCouponLayoutBinding binding;
    private DiscountItemModel model;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the parent attaches the layout's views directly to it.
        binding = ViewCouponLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.errorMsgTv.setVisibility(GONE);
    }

    public DiscountItemModel getModel() {
        return model;
    }

    public void setModel(DiscountItemModel model) {
        this.model = model;
        // A null model blanks the name and value but leaves the title text as it was.
        if (model == null) {
            binding.nameTv.setText("");
            binding.faceAmtTv.setText("");
            return;
        }
        // The coupon name is used first, otherwise the discount name. For example, an empty coupon
        // name with a discount name set shows the discount name.
        String name = !TextUtils.isEmpty(model.getCouponName()) ? model.getCouponName() : model.getDisName();
        binding.nameTv.setText(name == null ? "" : name);
        binding.faceAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getFaceValue()));
        // The title text depends only on whether the model is a goods coupon.
        binding.amtTitleTv.setText(I18nUtils.getString(model.isGoodsCoupon() ? R.string.dui_huan_quan : R.string.dai_jin_quan));
    }

    /**
     * Shows why the coupon cannot be used; empty hides the line.
     */
    public void setErrorMsg(String errorMsg) {
        binding.errorMsgTv.setText(errorMsg);
        binding.errorMsgTv.setVisibility(TextUtils.isEmpty(errorMsg) ? View.GONE : View.VISIBLE);
    }
}
