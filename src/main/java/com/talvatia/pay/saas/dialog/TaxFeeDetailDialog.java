/*
 * Shows one tax's per-item breakdown and lets the cashier mark items as exempt from it. Rows are
 * rebuilt from the current TaxInfo, the cart products matched by third detail number, the charge
 * configuration looked up by tax type id, and the saved exemption lists held in AppCalcManager.
 * The adapter renders rowItems directly and reads a shared edit-mode flag. The exempt button
 * either enters edit mode or saves; saving writes the checked detail numbers back under this tax
 * type id, posts a recalculation event and rebuilds the rows. refreshUI(OrderModel) swaps in the
 * recalculated TaxInfo with the same type id, and show() creates the views before the first
 * refresh.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.tax.model.TaxDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 税费明细弹窗
 * - 表头：税费名称 + 操作按钮（进入编辑模式 / 应用修改）
 * - 说明：红色高亮的计算说明文字
 * - 列表：每行一个 CheckBox + 商品名 + 商品详情 + 金额 + 公式
 *   已免税行以删除线显示金额
 * - 已保存的免税细项行默认勾选
 * - 进入编辑模式：每行可点击切换免税状态
 * - 应用修改：将选中的行写入 AppCalcManager 的免税数据，通知外层刷新界面
 */
public class TaxFeeDetailDialog extends BaseDialog {

    private final Context mContext;
    /**
     * refreshUI(OrderModel) replaces this when the latest calculation holds a tax with the same
     * type id. While it is null, the dialog shows no rows and no description.
     */
    private TaxInfo taxInfo;
    private OrderModel orderModel;
    /**
     * Fixed at construction, and -1 when no TaxInfo is given. It keys both the charge
     * configuration lookup and the saved exemption list, so a later TaxInfo with another id is
     * never picked up.
     */
    private final long taxTypeId;
    //当前使用的手续费配置
   private ServiceChargeModel chargeModel;


    private TextView feeTitleTv;
    private TextView orderAmtStr;
    private TextView feeDetailDescTv;

    private Button taxExemptBtn;
    private Button confirmTv;
    private GoodsAdapter adapter;

    /**
     * Backing list for the adapter, which buildRowItems clears and refills. Each row's isExempt is
     * only a working selection until applyExemptAndConfirm saves it.
     */
    private final List<RowItem> rowItems = new ArrayList<>();

    /** 是否处于免税编辑模式 */
    private boolean isExemptEditMode = false;

    /** 全选 CheckBox，仅编辑模式时显示 */
    private CheckBox headerSelectAllCheckBox;

    // ======================================================================
    // 数据结构
    // ======================================================================
    private static class RowItem {
        /** 细项编号 */
        final String thirdDetailNo;
        /**
         * Gets the unit price and count suffix only when calcItemPrice is positive.
         */
        final String goodsName;        // "商品名" 或 "商品名（¥X） x N"
        final long   goodsAmt;         // 商品金额（分）
        final BigDecimal taxableAmt;          // 可计税金额（分）
        final String formula;          // 公式字符串
        /**
         * Non-empty only for whole-order tax rows, which bind marks with a red tax label in front
         * of the name.
         */
        final String taxTypeId;         //税费id,商品行则为空
        /**
         * Starts from the saved exemption list and is flipped in place by row clicks or by the
         * select-all box.
         */
        boolean isExempt;              // 是否免税（编辑模式下可切换）

        RowItem(String thirdDetailNo, String goodsName, long goodsAmt,
                BigDecimal taxableAmt, String formula, String taxTypeId,boolean isExempt) {
            this.thirdDetailNo = thirdDetailNo;
            this.goodsName = goodsName;
            this.goodsAmt  = goodsAmt;
            this.taxableAmt   = taxableAmt;
            this.formula   = formula;
            this.taxTypeId   = taxTypeId;
            this.isExempt  = isExempt;
        }
    }

    // ======================================================================
    // 构造：直接传入 TaxInfo
    // ======================================================================
    public TaxFeeDetailDialog(Context mContext, TaxInfo taxInfo, OrderModel orderModel) {
        super(mContext);
        this.mContext   = mContext;
        this.taxInfo    = taxInfo;
        this.orderModel = orderModel;
        this.taxTypeId  = taxInfo!=null?taxInfo.getTaxTypeId():-1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.tax_fee_detail_dialog);

        // Removes the decor padding and sizes the window to 90% of ViewHelps.widthPs, with a
        // height that follows the content.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width  = (int)(ViewHelps.widthPs * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        feeTitleTv = findViewById(R.id.feeTitleTv);
        orderAmtStr = findViewById(R.id.orderAmtStr);
        feeDetailDescTv = findViewById(R.id.feeDetailDescTv);

        taxExemptBtn = findViewById(R.id.taxExemptBtn);
        confirmTv = findViewById(R.id.confirmTv);
        headerSelectAllCheckBox = findViewById(R.id.headerSelectAllCheckBox);
        // Select-all sets every row to the box's new checked state. It then rebinds all rows so
        // their checkboxes and strike-through follow.
        headerSelectAllCheckBox.setOnClickListener(v -> {
            boolean isAllChecked = headerSelectAllCheckBox.isChecked();
            for (RowItem item  : rowItems) {
                item.isExempt = isAllChecked;
            }
            adapter.refreshAll();
        });

        // This can be null when no charge configuration is stored for this type id. In that case
        // buildRowItems and updateDescText return early and the list stays empty.
        chargeModel = AppCalcManager.getInstance().getShopTaxFreeMap().get(taxTypeId);

        RecyclerView recyclerView = findViewById(R.id.goodsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GoodsAdapter();
        recyclerView.setAdapter(adapter);


        // For type "01" taxes the exempt button is hidden with INVISIBLE, which keeps its space,
        // so edit mode cannot be entered for them.
        boolean isItemizedTax = taxInfo!=null&&"01".equals(taxInfo.getTaxType());
        taxExemptBtn.setVisibility(isItemizedTax?View.INVISIBLE:View.VISIBLE);

        // Ignores fast double taps. The same button enters edit mode the first time and saves the
        // selection the second time.
        taxExemptBtn.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (isExemptEditMode) {
                applyExemptAndConfirm();
            } else {
                enterExemptEditMode();
            }
        });

        // In the warning dialog, "save" applies the changes and "don't save" dismisses without
        // saving. showWarnDialog takes the cancel listener before the ok listener.
        confirmTv.setOnClickListener(v -> {
            // Unsaved edits raise a prompt first. Each prompt action closes the prompt before it
            // acts.
            if (isExemptEditMode) {
                // 编辑模式下点确认，询问是否保存
                DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                        I18nUtils.getString(R.string.tips),
                        I18nUtils.getString(R.string.shi_fou_bao_cun_dang_qian_bian_ji_de_mian_shui_xin_xi_j),
                        I18nUtils.getString(R.string.bao_cun), I18nUtils.getString(R.string.bu_bao_cun), (DialogInterface.OnClickListener) (dialog, which) -> {
                            dialog.dismiss();
                            // This path drops the edits, because the row flags live only in this
                            // dialog until they are saved.
                            dismiss();
                        }, (DialogInterface.OnClickListener) (dialog, which) -> {
                            dialog.dismiss();
                            // Saving keeps this dialog open. It leaves edit mode and rebuilds the
                            // rows from the saved list.
                            applyExemptAndConfirm();
                        });
            } else {
                dismiss();
            }
        });
        findViewById(R.id.closeIv).setOnClickListener(v->{
            dismiss();
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views and the adapter exist before
        // refreshUI uses them.
        super.show();
        feeTitleTv.setText(I18nUtils.getString(R.string.shang_pin_shui_fei_xiang_qing));
        refreshUI();
    }

    /**
     * Looks up the tax with this dialog's type id in the latest calculation result. If none
     * matches, the previous TaxInfo stays in place. The order model is only stored.
     */
    public void refreshUI(OrderModel orderModel){
        this.orderModel = orderModel;
        OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if(orderDisCalcRspData!=null&&orderDisCalcRspData.getTaxList()!=null){
            for (TaxInfo taxInfo : orderDisCalcRspData.getTaxList() ){
                if(taxInfo.getTaxTypeId() == this.taxTypeId){
                    this.taxInfo = taxInfo;
                    break;
                }
            }
        }
        refreshUI();
    }

    /**
     * Rows must be rebuilt before the adapter is notified, because the adapter reads rowItems
     * directly.
     */
    protected void refreshUI() {
        buildRowItems();
        updateDescText();
        adapter.refreshAll();
    }

    // ======================================================================
    // 构建行数据（基于 TaxInfo.taxDetailInfoList + taxRate）
    // ======================================================================
    private void buildRowItems() {
        // Clearing first means a null TaxInfo or charge configuration leaves an empty list rather
        // than stale rows.
        rowItems.clear();
        if (taxInfo == null || chargeModel == null) return;
        //服务费的禁用数据[此类税费，商品可选]
        List<String> handlingChargeFreeDetailNoList = AppCalcManager.getInstance().getFreeTaxData().get(taxTypeId);
        //收集商品累计税率（来自主 taxList）
        //key = 商品 goodsId，value = 累计税率
        Map<Long, BigDecimal> itemAccumulatedTaxRates = new HashMap<>();
        // Only for type "01" taxes, this sums the rates of every "01" tax in the calculation for
        // each id in that tax's goods id list. For example, a 5% tax and a 10% itemized tax that
        // both list id 7 give the entry 7 → 15.
        if("01".equals(taxInfo.getTaxType())){
            OrderDisCalcRspData rspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
            // 分项税：从主 taxList 遍历，找所有分项税，收集每个商品的累计税率
            List<TaxInfo> allTaxList = rspData != null ? rspData.getTaxList() : new ArrayList<>();
            for (TaxInfo t : allTaxList) {
                if (!"01".equals(t.getTaxType())) continue;
                if (t.getGoodsIdList() == null || t.getGoodsIdList().isEmpty()) continue;
                for (Long detailNo : t.getGoodsIdList()) {
                    BigDecimal acc = itemAccumulatedTaxRates.get(detailNo);
                    if (acc == null) acc = BigDecimal.ZERO;
                    itemAccumulatedTaxRates.put(detailNo, acc.add(t.getTaxRate()));
                }
            }
        }
        // Builds one row per detail. Details with no matching cart product are treated as
        // whole-order tax entries.
        for (TaxDetailInfo detail : taxInfo.getTaxDetailInfoList()) {
            CartProductModel product = ShopCartManager.getInstance().getCartProductByThirdDetailNo(detail.getThirdDetailNo());
            // The displayed taxable amount comes from the detail's free-tax amount, not from the
            // goods amount worked out below.
            BigDecimal taxableAmt = new BigDecimal(detail.getFreeTaxAmount());
            // 构建公式字符串
            StringBuilder formula = new StringBuilder();
            if(product ==null ){
                //处理全单税费的
                if(detail.getTaxTypeId() ==null ){
                    // A detail with no cart product and no tax type id has nothing to show, so it
                    // is skipped.
                    continue;
                }
                TaxInfo allTaxInfo= null;
                // Finds the referenced tax in the current calculation and skips the row when it is
                // absent. This reads the calculation result without a null check.
                for(TaxInfo temp :AppCalcManager.getInstance().getOrderDisCalcRspData().getTaxList()){
                    if(temp.getTaxTypeId() == detail.getTaxTypeId().longValue()){
                        allTaxInfo = temp;
                        break;
                    }
                }
                if(allTaxInfo == null){
                    continue;
                }

                String goodsName = detail.getGoodsName();
                // The amount shown is that tax's total. The non-empty type id string marks the row
                // as a tax row.
                long goodsAmt = allTaxInfo.getTaxAmount();
                String taxTypeId = allTaxInfo.getTaxTypeId()+"";
                //全单税直接展示：税额 x 税率
                formula.append(StringHelp.formatMoneyFen(goodsAmt));
                formula.append(" x ");
                // The rate printed here is this dialog's tax rate, not the rate of the referenced
                // tax.
                formula.append(StringHelp.formatDoubleCount(taxInfo.getTaxRate().doubleValue()));
                formula.append("%");

                // The row starts checked when the saved exemption list for this tax type contains
                // the detail number.
                rowItems.add(new RowItem(detail.getThirdDetailNo(),goodsName, goodsAmt, taxableAmt,
                        formula.toString(), taxTypeId, handlingChargeFreeDetailNoList != null && handlingChargeFreeDetailNoList.contains(detail.getThirdDetailNo())));
            }else{

                String goodsName = product.getGoodsName();
                // A price of -1 (charge type "03") or of zero leaves the name without the
                // price-and-count suffix.
                if(calcItemPrice(product)>0){
                    goodsName+="（"+StringHelp.formatSymbolMoneyFen(calcItemPrice(product))+"） x "+StringHelp.formatDoubleCount(product.getCount()) ;
                }
                String taxTypeId = "";
                // The amount basis follows the configured charge type; see calcItemAmt.
                long goodsAmt = calcItemAmt(product);
                BigDecimal taxRate = taxInfo.getTaxRate();
                if ("01".equals(taxInfo.getTaxType())) {
                    // 分项税公式：商品金额 / (100 + 商品累计税率) x 本税率
                    // 累计税率已包含自身及其他分项税
                    BigDecimal accumulatedRate = itemAccumulatedTaxRates.get(product.getGoodsId());
                    // The map is keyed by ids from the goods id lists and read here by the
                    // product's goods id. A missing entry falls back to this tax's own rate.
                    if (accumulatedRate == null) accumulatedRate = taxRate; // 未被其他税覆盖时，用自身税率兜底
                    // For example, an accumulated 15% with an own rate of 5% gives a divisor shown
                    // as 115%. The text then reads "amount / 115% x 5%".
                    BigDecimal plusBase = BigDecimal.valueOf(100L).add(accumulatedRate);
                    formula.append(StringHelp.formatMoneyFen(goodsAmt));
                    formula.append(" / ");
                    formula.append(StringHelp.formatDoubleCount(plusBase.doubleValue()));
                    formula.append("% x ");
                    formula.append(StringHelp.formatDoubleCount(taxRate.doubleValue()));
                    formula.append("%");
                } else {
                    // 全单税公式：商品金额 x 本税率
                    formula.append(StringHelp.formatMoneyFen(goodsAmt));
                    formula.append(" x ");
                    formula.append(StringHelp.formatDoubleCount(taxRate.doubleValue()));
                    formula.append("%");
                }
                // 根据已保存的免税细项判断，默认勾选
                rowItems.add(new RowItem(detail.getThirdDetailNo(),goodsName, goodsAmt, taxableAmt,
                        formula.toString(), taxTypeId, handlingChargeFreeDetailNoList != null && handlingChargeFreeDetailNoList.contains(detail.getThirdDetailNo())));
            }
        }
    }

    /**
     * 根据收费项类型计算该商品的可计税金额（分）
     */
    private long calcItemAmt(CartProductModel product) {
        // Without a configuration the amount is 0. Charge types other than "01", "02" and "03"
        // fall back to the discounted total.
        if (chargeModel == null) return 0;
        if ("01".equals(chargeModel.getChargeType())) {
            // 按商品最终金额（商品折后价）
            return product.getTotalDisAmt();
        } else if ("02".equals(chargeModel.getChargeType())) {
            return product.getTotalAmt();
        } else if ("03".equals(chargeModel.getChargeType())) {
            // 按商品实收金额（商品支付折后价）
            return product.getCurrentGoodsPayAmt();
        }
        return product.getTotalDisAmt();
    }
    /**
     * 根据收费项类型计算该商品的单价（分），按实收价时返回 -1
     */
    private long calcItemPrice(CartProductModel product) {
        // The unit price always includes the extra-price part. It uses the discounted prices for
        // "01", for unknown types and when the configuration is missing, and the original prices
        // for "02".
        if (chargeModel == null) return product.getCashierDisPrice() + product.getGoodsExtraDisPrice();
        if ("01".equals(chargeModel.getChargeType())) {
            // 按商品折后价
            return    product.getCashierDisPrice() + product.getGoodsExtraDisPrice();
        }else if ("03".equals(chargeModel.getChargeType())) {
            // -1 means there is no unit price, which drops the price suffix from the row name.
            return -1;
        } else if ("02".equals(chargeModel.getChargeType())) {
            return    product.getGoodsPrice()+ product.getGoodsExtraPrice();
        }
        return   product.getCashierDisPrice() + product.getGoodsExtraDisPrice();
    }
    // ======================================================================
    // 刷新说明文字
    // ======================================================================
    private void updateDescText() {
        // Leaves the previous text untouched when either input is missing.
        if (taxInfo == null || chargeModel == null) return;
        long feeAmt = taxInfo.getTaxAmount();
        //拼接标题文本
        SpannableStringBuilder sb = new SpannableStringBuilder();
        //商品计算范围
        String calScope = chargeModel.getGoodsScope();
        int color = Color.RED;
        String calScopeAlert = I18nUtils.getString(R.string.suo_you_shang_pin_ke_yong_d);
        // Scopes "01" and "02" pick the included-goods and excluded-goods wording. Any other scope
        // keeps the all-goods wording.
        if ("01".equals(calScope)) {
            calScopeAlert =I18nUtils.getString(R.string.zhi_ding_shang_pin_ke_yong_d);
        } else if ("02".equals(calScope)) {
            calScopeAlert =I18nUtils.getString(R.string.zhi_ding_shang_pin_bu_ke_yong_d);
        }
        StringHelp.hignStr(sb, calScopeAlert, color);
        //计算类型
        String chargeType = "";
        // An unknown charge type adds an empty segment.
        if ("01".equals(chargeModel.getChargeType())) {
            chargeType =I18nUtils.getString(R.string.an_shang_pin_zhe_hou_jia);
        } else if ("02".equals(chargeModel.getChargeType())) {
            chargeType =I18nUtils.getString(R.string.an_shang_pin_yuan_jia);
        } else if ("03".equals(chargeModel.getChargeType())) {
            chargeType =I18nUtils.getString(R.string.an_shang_pin_shi_shou_jia);
        }
        StringHelp.hignStr(sb, chargeType, color);

        // "00" picks one rounding wording, and any other value picks the other.
        String dicalMethod = "00".equals(chargeModel.getZeroWipingMethod())? I18nUtils.getString(R.string.dwu_tiao_jian_mo_qu):I18nUtils.getString(R.string.dsi_she_wu_ru);

        // An empty or "0" decimal count reads as "keep integers". Otherwise the count is placed
        // between the "keep" and "decimal places" strings.
        if (!TextUtils.isEmpty(chargeModel.getDecimalNum()) && !"0".equalsIgnoreCase(chargeModel.getDecimalNum())) {
            dicalMethod += I18nUtils.getString(R.string.bao_liu)+chargeModel.getDecimalNum()+I18nUtils.getString(R.string.wei_xiao_shu);
        }else{
            dicalMethod += I18nUtils.getString(R.string.bao_liu_zheng_shu);
        }
        StringHelp.hignStr(sb, dicalMethod, color);
        StringHelp.hignStr(sb, "，", color);
        StringHelp.hignStr(sb, I18nUtils.getString(R.string.shui_fei), color);
        // The tax total from TaxInfo is appended last, in the same red as the rest.
        StringHelp.hignStr(sb, StringHelp.formatSymbolMoneyFen(feeAmt), color);

        feeDetailDescTv.setText(sb);
        //拼接税费名称
        String taxName =I18nUtils.getString(R.string.shui_lu_ming_cheng_b) + "[" + ConstHelps.getTaxFreeTypePrintStr(taxInfo.getTaxType()) + "]" + taxInfo.getTaxTypeName()
                + "(" + StringHelp.formatDoubleCount(taxInfo.getTaxRate().doubleValue()) + "%)";
        orderAmtStr.setText(taxName);
    }
    /**
     * Returns false on an empty list, so the select-all box is not checked when there are no rows.
     */
    private boolean allRowsExempt() {
        if (rowItems.isEmpty()) {
            return false;
        }
        for (RowItem item : rowItems) {
            if (!item.isExempt) {
                return false; // 发现一行没打钩，直接返回 false
            }
        }
        // 程序能走到这里，说明所有行都打了钩
        return true;
    }
    // ======================================================================
    // 进入免税编辑模式
    // ======================================================================
    private void enterExemptEditMode() {
        isExemptEditMode = true;
        taxExemptBtn.setText(I18nUtils.getString(R.string.confirm));
        // 显示全选 checkbox
        headerSelectAllCheckBox.setVisibility(View.VISIBLE);
        // On entry, the select-all box reflects the rows' current flags, which come from the saved
        // list.
        headerSelectAllCheckBox.setChecked(allRowsExempt());
        // Rebinds the rows so the checkboxes appear and row clicks become active.
        adapter.setEditMode(true);
    }

    // ======================================================================
    // 应用免税：保存勾选的免税细项
    // ======================================================================
    private void applyExemptAndConfirm() {
        // Collects the checked detail numbers in row order. An empty list is still saved, which
        // clears this tax's exemptions.
        List<String> freeDetailNoList = new ArrayList<>();
        for (RowItem item : rowItems) {
            if (item.isExempt){
                freeDetailNoList.add(item.thirdDetailNo);
            }
        }

        XLog.d("保存免税信息，taxName=" + (taxInfo!=null?taxInfo.getTaxTypeName():null) + ",taxTypeId=" + taxTypeId + ", freeDetailNoList=" + freeDetailNoList);
        // 保存并通知外层刷新
        AppCalcManager.getInstance().getFreeTaxData().put(taxTypeId,freeDetailNoList);
        EventBusHelp.post(new BaseMessage(MessageType.ORDER_REFRESH_ALL_CALC_AMT));
        // Runs right after the event is posted. The rows are rebuilt from the list just saved,
        // while the amounts still come from the current TaxInfo until refreshUI(OrderModel)
        // supplies a new one.
        onApplySuccess();
    }

    // ======================================================================
    // 应用成功后退出编辑模式
    // ======================================================================
    private void onApplySuccess() {
        isExemptEditMode = false;
        taxExemptBtn.setText(I18nUtils.getString(R.string.mian_shui));
        // Hidden with INVISIBLE and unchecked. The next entry sets it again from allRowsExempt.
        headerSelectAllCheckBox.setVisibility(View.INVISIBLE);
        headerSelectAllCheckBox.setChecked(false);
        adapter.setEditMode(false);
        // 重新构建行（重新读取已保存的免税细项）
        buildRowItems();
        updateDescText();
        adapter.refreshAll();
    }

    // ======================================================================
    // Adapter
    // ======================================================================
    private class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.VH> {

        /**
         * Read in onBindViewHolder. setEditMode rebinds every row, so checkbox visibility and
         * click handling change together.
         */
        private boolean editMode = false;

        void setEditMode(boolean editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
        }

        void refreshAll() {
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tax_fee_goods, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            RowItem item = rowItems.get(position);
            holder.bind(item, editMode);
        }

        @Override
        public int getItemCount() {
            return rowItems.size();
        }

        class VH extends RecyclerView.ViewHolder {

            final CheckBox checkBox;
            final TextView nameTv;
            final TextView goodsAmtTv;
            final TextView taxAmtTv;
            final TextView formulaTv;

            VH(View v) {
                super(v);
                checkBox   = v.findViewById(R.id.exemptCheckBox);
                nameTv     = v.findViewById(R.id.goodsNameTv);
                goodsAmtTv = v.findViewById(R.id.goodsAmtTv);
                taxAmtTv   = v.findViewById(R.id.taxAmtTv);
                formulaTv  = v.findViewById(R.id.formulaTv);
            }

            /**
             * Everything is reset on each bind because holders are reused across rows.
             */
            void bind(RowItem item, boolean editMode) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(item.taxTypeId)) {
                    StringHelp.hignStr(sb, I18nUtils.getString(R.string.shui), ContextCompat.getColor(mContext, R.color.red));
                }
                sb.append(item.goodsName);
                nameTv.setText(sb);
                goodsAmtTv.setText(StringHelp.formatSymbolMoneyFen(item.goodsAmt));
                // 可计税金额
                taxAmtTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol() +StringHelp.threeFormatMoneyFen(item.taxableAmt));
                formulaTv.setText(item.formula);

                // CheckBox
                checkBox.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
                checkBox.setChecked(item.isExempt);

                // 根据是否免税设置可计税金额的显示（免税时加红色“免”标识和删除线）
                updateStatus(item);

                // 编辑模式点击整行可切换免税状态
                if (editMode) {
                    // A toggle updates only this row's views. It then recomputes the select-all
                    // box over all rows.
                    itemView.setOnClickListener(v -> {
                        item.isExempt = !item.isExempt;
                        checkBox.setChecked(item.isExempt);
                        updateStatus(item);
                        headerSelectAllCheckBox.setChecked( allRowsExempt());
                    });
                } else {
                    // Clears a handler that a reused holder may still carry from edit mode.
                    itemView.setOnClickListener(null);
                }
            }
            /**
             * Strike-through is set on the paint in both branches, so a reused view does not keep
             * it from an earlier exempt row.
             */
            void updateStatus( RowItem item){
                SpannableStringBuilder sb = new SpannableStringBuilder();
                if (item.isExempt) {
                    StringHelp.hignStr(sb, I18nUtils.getString(R.string.mian), ContextCompat.getColor(mContext, R.color.red));
                    taxAmtTv.getPaint().setStrikeThruText(true);
                    taxAmtTv.invalidate();
                } else {
                    taxAmtTv.getPaint().setStrikeThruText(false);
                    taxAmtTv.invalidate();
                }
                sb.append(SSAppConfig.getLocalConfig().getMoneySymbol());
                sb.append(StringHelp.threeFormatMoneyFen(item.taxableAmt));
                taxAmtTv.setText(sb);
            }
        }
    }
}
