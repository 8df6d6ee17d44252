/*
 * Shows how an order's products split into two groups and what each group adds up to, either for a
 * service charge or tax rule (feeType "01" or "02") or for a table's minimum spend (any other
 * feeType). show() calls super.show() first, then branches on feeType. The fee branch runs
 * parseFeeData and then showFeeData; the minimum-spend branch runs parseMinFeeData and then
 * showMinData. Both parse steps add amounts into the shared fields useAmt and unUseAmt and pass
 * the product text through setStrData before anything is drawn.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算和最低低消时候的提示框
 */
public class FeeDetailDialog extends BaseDialog {
    /**
     * Kept so showFeeData can resolve the highlight colour resource.
     */
    private Context mContext;
    private TextView orderAmtTv, feeTitleTv, orderAmtStr, useFeeTitleTv, unUseFeeTitleTv, useFeeAmtTv, unUseFeeAmtTv,
            feeDetailDescTv, useFeeStrTv, unUseFeeStrTv, serviceNoticeTv;
    private Button confirmTv;
    private ImageView noticeIv;
    private OrderModel orderModel;
    /**
     * Running sums for the two product groups, passed to formatSymbolMoneyFen for display; they
     * start at zero and are only added to or overwritten by the parse methods.
     */
    private long unUseAmt, useAmt;
    /**
     * Fallback list text; setStrData overwrites it only when a group produced some text, so an
     * empty group keeps this value.
     */
    private String unUseStr = I18nUtils.getString(R.string.empty), useStr = I18nUtils.getString(R.string.empty);
    /**
     * "01" selects the service charge branch in show(), "02" tax, and any other value the
     * minimum-spend branch.
     */
    private String feeType = "01";
    /**
     * Loaded in parseMinFeeData and used by showMinData to work out the shortfall.
     */
    private long totalMinAmt;

    /**
     * Only stores the context and order; views are bound later in onCreate.
     */
    public FeeDetailDialog(Context paramContext, OrderModel orderModel) {
        super(paramContext, R.style.fullDialog);
        this.mContext = paramContext;
        this.orderModel = orderModel;
    }


    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Decor padding is cleared so the width set below is the real content width, e.g. a
        // widthPs of 1000 gives 800 after the int cast truncates.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.width = (int) (ViewHelps.widthPs * 0.8);
        getWindow().setAttributes(localLayoutParams);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.fee_detail_dialog);
        orderAmtTv = (TextView) findViewById(R.id.orderAmtTv);
        feeTitleTv = (TextView) findViewById(R.id.feeTitleTv);
        orderAmtStr = (TextView) findViewById(R.id.orderAmtStr);
        useFeeTitleTv = (TextView) findViewById(R.id.useFeeTitleTv);
        unUseFeeTitleTv = (TextView) findViewById(R.id.unUseFeeTitleTv);
        useFeeAmtTv = (TextView) findViewById(R.id.useFeeAmtTv);
        unUseFeeAmtTv = (TextView) findViewById(R.id.unUseFeeAmtTv);
        feeDetailDescTv = (TextView) findViewById(R.id.feeDetailDescTv);
        noticeIv = (ImageView) findViewById(R.id.noticeIv);
        useFeeStrTv = (TextView) findViewById(R.id.useFeeStrTv);
        unUseFeeStrTv = (TextView) findViewById(R.id.usUseFeeStrTv);
        serviceNoticeTv = (TextView) findViewById(R.id.serviceNoticeTv);
        confirmTv = (Button) findViewById(R.id.confirmTv);
        // Confirm and close both just dismiss the dialog; no result is reported back.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Picks the charge rule for the order's table, sorts each live product into the counted or
     * not-counted group, then hands the totals to showFeeData.
     */
    private void parseFeeData() {
        String sessionId = orderModel.getTableTalvatiaId();

        DeskInfoModel deskInfoModel = DeskStateManager.getInstance().getDeskInfoModel(sessionId);

        // A child desk takes its charge rules from its parent desk; if the parent cannot be found,
        // the null check below makes the method return.
        if (deskInfoModel != null && deskInfoModel.isChildDeskModel())
            deskInfoModel = DeskStateManager.getInstance().getDeskInfoModel(deskInfoModel.getParentTermId());

        List<OrderProductModel> detailList = orderModel.getDetailList();
        // An early return here skips showFeeData, so the views keep their layout defaults.
        if (deskInfoModel == null || detailList == null)
            return;

        List<ServiceChargeModel> serviceChargeModels = deskInfoModel.getServiceChargeList();
        if (serviceChargeModels == null || serviceChargeModels.isEmpty())
            return;
        // The holiday list goes to isServiceChargeSupport together with each rule.
        List<String> holidays = LoginCtrl.getInstance().getUserModel().getHolidays();

        ServiceChargeModel serviceChargeModel = null;
        // The loop never breaks, so when several rules pass both checks the last one in list order
        // is used.
        for (ServiceChargeModel serviceChargeModel1 : serviceChargeModels) {
            if (!PromotionHelp.isServiceChargeSupport(serviceChargeModel1, holidays)) {
                continue;
            }
            if (!feeType.equals(serviceChargeModel1.getFeeType()))
                continue;

            serviceChargeModel = serviceChargeModel1;
        }

        if (serviceChargeModel == null) {
            return;
        }
        boolean isBeforeFee = serviceChargeModel.isBefourAmt();
        boolean isProductType = serviceChargeModel.isProductTypeMode();

        StringBuilder useStrBuilder = new StringBuilder();
        StringBuilder unUseStrBuilder = new StringBuilder();
        // Works on a copy, so adding the minimum-fee line does not change the order's own list.
        ArrayList<OrderProductModel> products = new ArrayList<>(detailList);
        if (orderModel.minFeeModel != null) {
            products.add(orderModel.minFeeModel);
        }
        long allTotalAmt = 0;
        // Deleted lines are skipped; every other line is added to allTotalAmt and to exactly one
        // of the two groups.
        for (OrderProductModel orderProduct : products) {
            if (orderProduct.isDelete())
                continue;

            //折前取原价合计，折后取折后合计
            long oldPrice = isBeforeFee ? orderProduct.getTotalAmt() : orderProduct.getTotalDisAmt();

            StringBuilder oneStr = new StringBuilder();
            // Each entry reads "name[unit price]xcount" followed by a full-width comma; setStrData
            // later removes the final comma.
            oneStr.append(orderProduct.getGoodsNameMainLanguage())
                    .append("[").append(StringHelp.formatMoneyFen(isBeforeFee ? orderProduct.getGoodsPrice() + orderProduct.getGoodsExtraPrice() : orderProduct.getCashierDisPrice() + orderProduct.getGoodsExtraDisPrice())).append("]")
                    .append("x").append(StringHelp.formatDoubleCount(Double.valueOf(orderProduct.getGoodsNumber()))).append("，");
            allTotalAmt += oldPrice;


            // The group is decided by isUseProductList on the line's goodsId under the chosen
            // rule.
            if (ProductUtils.isUseProductList(serviceChargeModel, orderProduct.getGoodsId())) {
                useAmt += oldPrice;
                useStrBuilder.append(oneStr);
            } else {
                unUseAmt += oldPrice;
                unUseStrBuilder.append(oneStr);
            }
        }
        /**
         * 判断是不是分摊低消，如果是低消，要判断不足低消部分，算在可用商品里面
         */
        long minPayAmt = DeskStateManager.getInstance().getMinPayAmt(sessionId);
        // When the order is below the table minimum and goodsScope is not "01", useAmt is replaced
        // rather than added to, e.g. allTotalAmt 8000, minimum 10000 and useAmt 3000 give useAmt
        // 10000 while unUseAmt stays as summed.
        if (allTotalAmt < minPayAmt) {
            if (!"01".equals(serviceChargeModel.getGoodsScope())) {//不是针对全部商品
                useAmt = minPayAmt;
            }
        }

        // The list strings must be set before showFeeData, which reads useStr and unUseStr.
        setStrData(useStrBuilder.toString(), unUseStrBuilder.toString());
        showFeeData(serviceChargeModel);
    }


    /**
     * 显示服务费计算和分摊低消的
     *
     * @param serviceChargeModel
     */
    private void showFeeData(ServiceChargeModel serviceChargeModel) {
        // Only "01" gets the service charge label; every other value gets the tax label.
        String feeTypeStr = "01".equals(feeType) ? "服务费" : "税费";

        // The fee shown is the figure already stored on the order; it is not recomputed here from
        // useAmt and chargeScale.
        long feeAmt = "01".equals(feeType) ? orderModel.serviceFree : orderModel.taxOutFee;
        boolean isBeforeFee = serviceChargeModel.isBefourAmt();

        // The order total is hidden in the fee view; only the minimum-spend view fills orderAmtTv.
        orderAmtStr.setVisibility(View.GONE);
        orderAmtTv.setVisibility(View.GONE);

        useFeeTitleTv.setText(I18nUtils.getString(R.string.can_yu) + feeTypeStr + I18nUtils.getString(R.string.product));
        unUseFeeTitleTv.setText(I18nUtils.getString(R.string.bu_can_yu) + feeTypeStr + I18nUtils.getString(R.string.product));

        useFeeStrTv.setText(useStr);
        unUseFeeStrTv.setText(unUseStr);

        useFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(useAmt));
        unUseFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(unUseAmt));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String goodsScope = serviceChargeModel.getGoodsScope();
        String first = I18nUtils.getString(R.string.suo_you_shang_pin_ke_yong_d);
        // goodsScope must not be null, since a switch on a null String throws
        // NullPointerException; values other than "01" and "02" keep the all-products text.
        switch (goodsScope) {
            case "01":
                first = I18nUtils.getString(R.string.zhi_ding_shang_pin_ke_yong_d);
                break;
            case "02":
                first = I18nUtils.getString(R.string.zhi_ding_shang_pin_bu_ke_yong_d);
                break;
        }
        StringHelp.hignStr(builder, first, Color.RED);
        StringHelp.hignStr(builder, isBeforeFee ? I18nUtils.getString(R.string.an_shang_pin_zhe_qian_jia) : I18nUtils.getString(R.string.an_shang_pin_zhe_hou_jia), Color.RED);

        // Builds the formula line, e.g. useAmt 10000 with chargeScale 10 gives the formatted
        // 10000, " x ", the formatted 10, "%  = " and the fee label, followed by the stored fee in
        // red.
        StringHelp.hignStr(builder, StringHelp.formatMoneyFen(useAmt) + " x " + StringHelp.formatDoubleCount(Double.valueOf(serviceChargeModel.getChargeScale())) + "%  = "
                + feeTypeStr, mContext.getResources().getColor(R.color.style_color_end));

        StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(feeAmt), Color.RED);
        feeDetailDescTv.setText(builder);

        // The notice names the other fee type as not counted toward this one.
        serviceNoticeTv.setText(("01".equals(feeType) ? "税费" : "服务费") + I18nUtils.getString(R.string.bu_can_yu) + feeTypeStr + I18nUtils.getString(R.string.ji_suan));
    }

    /**
     * 解析低消信息
     */
    private void parseMinFeeData() {
        // Splits live, non-fee products by the area's minimum-cost goods ids and then always calls
        // showMinData, even when the area or detail list is missing.
        String sessionId = orderModel.getTableTalvatiaId();
        totalMinAmt = DeskStateManager.getInstance().getMinPayAmt(sessionId);

        DeskAreaModel areaModel = DeskStateManager.getInstance().getAreaModel(sessionId);
        List<OrderProductModel> detailList = orderModel.getDetailList();
        if (areaModel != null && detailList != null) {
            List<Long> minCostGoodIds = areaModel.getMinCostGoodIds();
            // A null id list is treated as empty, so every product lands in the counted group.
            if (minCostGoodIds == null)
                minCostGoodIds = new ArrayList<>();
            //服务费和税费单品不参与可用的计算
            StringBuilder useStrBuilder = new StringBuilder();
            StringBuilder unUseStrBuilder = new StringBuilder();
            for (OrderProductModel orderProduct : detailList) {
                if (orderProduct.isDelete())
                    continue;
                if (ProductUtils.isFeeProduct(orderProduct.getDetailType()))
                    continue;
                StringBuilder oneStr = new StringBuilder();
                oneStr.append(orderProduct.getGoodsNameMainLanguage())
                        .append("[").append(StringHelp.formatMoneyFen(orderProduct.getCashierDisPrice())).append("]")
                        .append("x").append(StringHelp.formatDoubleCount(Double.valueOf(orderProduct.getGoodsNumber()))).append("，");
                // Goods whose id is in minCostGoodIds go to the not-counted group; all others
                // count toward the minimum.
                if (minCostGoodIds.contains(orderProduct.getGoodsId())) {
                    // Unlike parseFeeData, this branch always uses the discounted total.
                    unUseAmt += orderProduct.getTotalDisAmt();
                    unUseStrBuilder.append(oneStr);
                    XLog.d("不参与低消的商品 ： " + orderProduct.getGoodsName() + " orderProduct.getTotalDisAmt() :  " + StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt()));
                    continue;
                }
                useAmt += orderProduct.getTotalDisAmt();
                useStrBuilder.append(oneStr);
                XLog.d("参与低消的商品 ： " + orderProduct.getGoodsName() + " orderProduct.getTotalDisAmt() :  " + StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt()));
            }

            setStrData(useStrBuilder.toString(), unUseStrBuilder.toString());
        }
        showMinData();
    }

    /**
     * 显示分摊低消的数据
     */
    private void showMinData() {
        // The order amount shown is the sum of both groups, so fee lines skipped above are left
        // out of it.
        orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(unUseAmt + useAmt));
        unUseFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(unUseAmt));
        useFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(useAmt));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.dang_qian_zhuo_tai_zui_di_xiao_fei));
        StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(totalMinAmt), Color.RED);
        builder.append("，");

        // There is no clamp, e.g. a minimum of 10000 with useAmt 12000 shows -2000.
        long notEnough = totalMinAmt - useAmt;
        builder.append(I18nUtils.getString(R.string.bu_zu_di_xiao_bu_fen));

        StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(notEnough), Color.RED);

        feeDetailDescTv.setText(builder);

        useFeeStrTv.setText(useStr);
        unUseFeeStrTv.setText(unUseStr);

        // The notice row and its icon are shown only when the order carries a service charge or
        // tax greater than zero.
        if (orderModel.serviceFree > 0 || orderModel.taxOutFee > 0) {
            serviceNoticeTv.setVisibility(View.VISIBLE);
            noticeIv.setVisibility(View.VISIBLE);
        } else {
            serviceNoticeTv.setVisibility(View.GONE);
            noticeIv.setVisibility(View.GONE);
        }

        SpannableStringBuilder serviceStr = new SpannableStringBuilder();
        if (orderModel.serviceFree > 0) {
            builder.clear();
            serviceStr.append(I18nUtils.getString(R.string.product_serviceFree));
            StringHelp.hignStr(serviceStr, StringHelp.formatSymbolMoneyFen(orderModel.serviceFree), Color.RED);
        }
        // Tax is appended after the service charge, so both can appear in one sentence.
        if (orderModel.taxOutFee > 0) {
            serviceStr.append(I18nUtils.getString(R.string.dshui_fei));
            StringHelp.hignStr(serviceStr, StringHelp.formatSymbolMoneyFen(orderModel.taxOutFee), Color.RED);
        }
        // The closing phrase is appended even when both fees are zero; in that case the row is
        // already hidden.
        serviceStr.append(I18nUtils.getString(R.string.bu_can_yu_di_xiao));
        serviceNoticeTv.setText(serviceStr);
    }

    /**
     * 去掉可用和不可用商品列表末尾的分隔符
     *
     * @param useStr
     * @param unUseStr
     */
    private void setStrData(String useStr, String unUseStr) {
        // Drops the last character, the comma added after each entry, e.g. "A[1.00]x1，" becomes
        // "A[1.00]x1".
        if (!TextUtils.isEmpty(useStr)) {
            this.useStr = useStr.substring(0, useStr.length() - 1);
        }
        if (!TextUtils.isEmpty(unUseStr)) {
            this.unUseStr = unUseStr.substring(0, unUseStr.length() - 1);
        }
    }


    @Override
    public void show() {
        // super.show() runs onCreate on first display, so the views exist before the parse methods
        // write to them.
        super.show();
        // Tax ("02") uses the same parsing as the service charge; only the title and the selected
        // rule type differ.
        switch (feeType) {
            case "01":
                feeTitleTv.setText("服务费" + I18nUtils.getString(R.string.xiang_qing));
                parseFeeData();
                break;
            case "02":
                feeTitleTv.setText("税费" + I18nUtils.getString(R.string.xiang_qing));
                parseFeeData();
                break;
            default:
                feeTitleTv.setText("不足低消部分" + I18nUtils.getString(R.string.xiang_qing));
                parseMinFeeData();
                break;
        }

    }

    /**
     * Must be called before show(); a later change does not redraw an open dialog.
     */
    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

}
