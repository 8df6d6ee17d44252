/*
 * Shows whether the coupon attached to a chosen pay type can be used on the current order, and
 * lets the cashier pick how many to apply. updateInfo runs from initView and reads the coupon from
 * the PayTypeModel. It works out the usable count from the shop cart for goods coupons, or from
 * the calculated order pay amount for other coupons. It then switches the layout between a count
 * picker and a message-only view. The plus and minus controls ask the
 * DiscountListDialog.OnDiscountListener before changing count, and confirming passes the coupon
 * with its chosen count to the same listener. setCallback must therefore be called before the
 * dialog is used.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CouponView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收银台支付选择新的优惠券的信息展示界面
 */
public class OrderNewCouponInfoDialog extends BaseDialogFragment implements View.OnClickListener {


    /**
     * 验券使用的商品id
     */
    long dishGoodsId;
    /**
     * 对话框标题
     */
    TextView titleTv;
    /**
     * 对话框消息标题显示内容
     */
    TextView infoMsgTv;
    /**
     * 当前优惠券实体
     */
    DiscountItemModel itemModel;
    /**
     * 选中的支付方式实体
     */
    PayTypeModel payTypeModel;
    /**
     * 团购券验券信息回调实体
     */
    CheckGrouponDisResp resp;
    /**
     * 当前对话框的回调
     */
    DiscountListDialog.OnDiscountListener callback;
    /**
     * 是否是重构单
     */
    boolean isHeavy;
    /**
     * 优惠券显示布局
     */
    View couponLayout;
    /**
     * 优惠券视图框
     */
    CouponView couponView;
    /**
     * 优惠券折扣金额
     */
    TextView disAmtTv;
    /**
     * 优惠券使用数量
     */
    TextView buyCountTv;
    /**
     * 优惠券使用数量减按钮
     */
    TextView removeCountTv;
    /**
     * 优惠券使用数量加按钮
     */
    TextView addCountTv;
    /**
     * 确认按钮
     */
    Button confirmBtn;
    /**
     * 取消按钮
     */
    Button cancelBtn;

    /**
     * 选择的优惠券数量
     */
    int count = 1;
    /**
     * 是否可用
     */
    boolean isCanUse = false;

    /**
     * Turns off the inherited isCanKeyBoard flag. The pay type carries the coupon and the error
     * message that updateInfo reads.
     */
    public OrderNewCouponInfoDialog(boolean isHeavy, PayTypeModel payTypeModel) {
        this.payTypeModel = payTypeModel;
        this.isHeavy = isHeavy;
        isCanKeyBoard = false;
    }

    public void setCallback(DiscountListDialog.OnDiscountListener callback) {
        this.callback = callback;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_new_coupon_info_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        infoMsgTv = findViewById(R.id.infoMsgTv);
        couponLayout = findViewById(R.id.couponLayout);
        confirmBtn = findViewById(R.id.confirmBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn.setText(I18nUtils.getString(R.string.que_ren_yan_quan));
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        disAmtTv = findViewById(R.id.disAmtTv);
        buyCountTv = findViewById(R.id.buyCountTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        findViewById(R.id.removeView).setOnClickListener(onCountClickListener);
        findViewById(R.id.addView).setOnClickListener(onCountClickListener);
        couponView = findViewById(R.id.couponView);


        // Runs after all views are bound, because it writes to them.
        updateInfo();
    }

    /**
     * Stores the groupon check response and calls updateResp.
     */
    public void setResp(CheckGrouponDisResp resp) {
        this.resp = resp;
        updateResp();
    }

    /**
     * 刷新UI
     */
    private void updateInfo() {
        // Starts as usable; each check below can only turn it off.
        isCanUse = true;
        itemModel = payTypeModel.getCouponModel();
        couponView.setModel(itemModel);
        couponView.setErrorMsg(payTypeModel.errorMsg);
        // Clears any earlier selection count before the count is recomputed.
        itemModel.setSelectCount(0);
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // For goods coupons, the usable count is summed over cart products whose goods id is in
        // the coupon's getUnDiscountGoodsIdList.
        if (itemModel.isGoodsCoupon()) {// 商品券
            dishGoodsId = itemModel.getGoodsId();
            count = 0;
            // A rebuilt order uses the order's product list without extras; otherwise the new cart
            // list is used.
            List<CartProductModel> productList = new ArrayList<>(
                    isHeavy ? ShopCartManager.getInstance().getOrderProductNoExtList() :
                            ShopCartManager.getInstance().getNewProductList());
            List<Long> productIds = new ArrayList<>(itemModel.getUnDiscountGoodsIdList());
            List<CartProductModel> temp = new ArrayList<>();
            for (CartProductModel product : productList) {

                // In rebuilt orders, products with no order product model, or marked deleted, are
                // skipped.
                if (isHeavy) {
                    if (product.getOrderProductModel() == null || product.getOrderProductModel().isDelete()) {
                        continue;
                    }
                }

                // For example, two matching products with getCouponNoDisNum of 2 and 1 give count
                // 3. The face value is overwritten on each match, so the last matched product sets
                // it.
                if (productIds.contains(product.getGoodsId())) {
                    temp.add(product);
                    int num = ShopCartManager.getInstance().getCouponNoDisNum(isHeavy, product);
                    itemModel.setFaceValue(product.getCouponFaceValue());
                    count += num;
                }
            }

            isCanUse = !temp.isEmpty();

            // With no matching product, the message names the goods the coupon needs.
            if (!isCanUse) {// 当前没有商品可以使用
                titleTv.setText(I18nUtils.getString(R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin));
                infoMsgTv.setText("【" + itemModel.getCouponName() + "】" + CartHelps.getGoodsCouponCannotUseInfo(productIds));
            }

            // Matching products with no remaining deductible quantity also make the coupon
            // unusable, and show the maximum-reached message.
            if (count <= 0) {
                isCanUse = false;
            }

            if (count <= 0 && !temp.isEmpty()) {
                titleTv.setText(I18nUtils.getString(R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin));
                String zongxiand = "【" + itemModel.getCouponName() + I18nUtils.getString(R.string.nyi_da_dao_zui_da_di_kou_shu_liang_le);
                infoMsgTv.setText(zongxiand);
            }
            // maxCount is the cap that updateCount applies to the picker.
            itemModel.maxCount = count;

            // 折扣金额：
            ssb.append(I18nUtils.getString(R.string.zui_duo_yong));
            StringHelp.hignStr(ssb, itemModel.maxCount + " ", Color.RED);
            ssb.append(I18nUtils.getString(R.string.zhang));
        } else {
            // Other coupons depend on the order pay amount from the calculation manager. Zero or
            // less means the order is already paid in full.
            long realAmt = AppCalcManager.getInstance().getOrderDisCalcRspData().getOrderPayAmt();

            if (realAmt <= 0) {
                isCanUse = false;
                count = 0;
                titleTv.setText(I18nUtils.getString(R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin));
                infoMsgTv.setText(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_le_i));
            } else {
                // Here the count starts at the coupon's preset maxCount, which this class does not
                // compute.
                count = itemModel.maxCount;
                if (count <= 0) {// 可用张数为0时不允许使用
                    titleTv.setText(I18nUtils.getString(R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin));
                    infoMsgTv.setText(
                            "【" + itemModel.getCouponName() + "】" + CartHelps.getCashCouponCannotUseInfo(count,
                                    isHeavy,
                                    itemModel));
                    isCanUse = false;
                }
            }

            ssb.append(I18nUtils.getString(R.string.zui_da_di_kou));
            StringHelp.hignStr(ssb, StringHelp.formatSymbolMoneyFen(itemModel.maxDiscountAmt), Color.BLACK);
            ssb.append(I18nUtils.getString(R.string.dyong));
            StringHelp.hignStr(ssb, itemModel.maxCount + " ", Color.RED);
            ssb.append(I18nUtils.getString(R.string.zhang_zui_hua_suan));

        }


        // When unusable, the picker and cancel button are hidden, and confirm becomes an
        // acknowledge button that only closes the dialog.
        if (!isCanUse) {
            findViewById(R.id.lineView).setVisibility(View.GONE);
            infoMsgTv.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            confirmBtn.setBackgroundResource(R.drawable.style_round_bg);
            confirmBtn.setText(I18nUtils.getString(R.string.wo_zhi_dao_le));
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            infoMsgTv.setVisibility(View.GONE);
            confirmBtn.setText(I18nUtils.getString(R.string.que_ren_xiao_fei));
        }
        // Clamps count before it is shown. For a usable goods coupon, count already equals
        // maxCount.
        updateCount();
        disAmtTv.setText(ssb);
    }

    private void updateResp() {


    }

    /**
     * 刷新选择张数
     */
    private void updateCount() {
        // Count is clamped to 1..maxCount, with the upper bound applied last. Count 0 with
        // maxCount 3 becomes 1, count 5 becomes 3, and maxCount 0 leaves 0.
        if (count < 1) {
            count = 1;
        }
        if (count > itemModel.maxCount) {
            count = itemModel.maxCount;
        }
        buyCountTv.setText("" + count);
        // Minus dims at 1 or below; plus dims once maxCount is reached.
        removeCountTv.setAlpha(count <= 1 ? 0.2f : 1f);
        addCountTv.setAlpha(count < itemModel.maxCount ? 1f : 0.2f);
    }

    View.OnClickListener onCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.addView) {
                // The listener gets the current and proposed counts, and can refuse the change by
                // returning false.
                if (!callback.onDiscountWillClick(itemModel, count, count + 1)) {
                    return;
                }

                count++;
                updateCount();
            } else if (i == R.id.removeView) {
                if (!callback.onDiscountWillClick(itemModel, count, count - 1)) {
                    return;
                }
                count--;
                updateCount();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Quick repeat taps on cancel or confirm are ignored.
        if (ClickUtils.isFastDoubleClick()) return;
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            //取消
            dismiss();
        } else if (i == R.id.confirmBtn) {
            onConfirm();
        }
    }

    private void onConfirm() {
        //确认付款列表
        if (isCanUse) {
            // Even when usable, a count under 1 is rejected with a toast, and the dialog stays
            // open.
            if (count < 1) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tuan_gou_quan_shu_liang_bi_xu_da_yu_ling));
                return;
            }
            itemModel.setSelectCount(count);
            // The coupon is sent as a one-element list carrying the chosen select count, with
            // false as the second argument.
            callback.onDiscountList(Arrays.asList(itemModel), false);
        }
        // Closes after a confirm, and also when the coupon was unusable.
        dismiss();
    }

}
