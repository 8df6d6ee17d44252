/*
 * Backs a refund selection list whose rows are either payment-group headers (type 0) or ordered
 * products (type 1), tracking which row positions are selected and turning that selection into a
 * running refund total and request data. Checkbox and quantity clicks in the row holders call
 * setSelectIndex or caleTotalRufendAmt. These update the selection set, the group and product
 * models and the set of selected payment batches, report the total to a SelectItemListener, and
 * the list is then redrawn. For multi-payment groups the header row offers per-payment amount
 * fields edited through a shared KeyBoardDialog. getRemoveDetailList and getBackPartDishesReqs
 * read the same shared state, so they reflect whatever the last recompute and edits left behind.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.OrderPayGroupModel;
import com.talvatia.pay.saas.model.RemoveDetail;
import com.talvatia.pay.saas.model.refund.RefundBaseModel;
import com.talvatia.pay.saas.model.refund.RefundProductModel;
import com.talvatia.pay.saas.model.refund.RefundTitleModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RefundProductAdapter extends BaseAdapter {

    private List<RefundBaseModel> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Positions into mList of the selected rows, of either type; setList does not clear it, so
     * positions stay meaningful only while the row order is unchanged.
     */
    private Set<Integer> selectProductIndexSet = new HashSet<>();
    /**
     * Payment batch numbers that can only be refunded as a whole: for these batches the header
     * checkbox is shown and clickable, while product checkboxes are hidden and their clicks
     * ignored.
     */
    private Set<String> noCanPartRefundSet = new HashSet<>();
    /**
     * Batch numbers touched by the current selection, rebuilt on each recompute; it decides which
     * batches produce refund requests and which headers show their per-payment breakdown.
     */
    private Set<String> selectPayBatchNoSet = new HashSet<>(10);
    /**
     * Payment groups keyed by batch number; setOrderPayGroupModelMap replaces this map rather than
     * merging into it.
     */
    Map<String, OrderPayGroupModel> orderPayGroupModelMap = new HashMap<>(1);
    private SelectItemListener listener;
    /**
     * Result of the last recompute, also passed to the listener.
     */
    private long totalAmt = 0;
    /**
     * Passed to getCanRefundAmt when capping per-payment refund amounts.
     */
    private boolean isMultiRefund;
    /**
     * Shared custom keyboard for the header amount fields; it must be set before a header amount
     * field is touched, because the touch handler calls it directly.
     */
    KeyBoardDialog keyBoardDialog;

    public RefundProductAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setKeyBoardDialog(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;
    }

    public void setList(List<RefundBaseModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    /**
     * A null or empty set is ignored and leaves the current selection as it is; otherwise the set
     * is copied in and a full recompute runs with index -1, which flags the products checked and
     * resets every group's refund split.
     */
    public void setSelectProductIndexSet(Set<Integer> selectIndexSet) {
        if (selectIndexSet == null || selectIndexSet.size() < 1) return;
        this.selectProductIndexSet.clear();
        this.selectProductIndexSet.addAll(selectIndexSet);
        caleTotalRufendAmt(-1, false);
    }

    /**
     * Toggles one row: a position not yet selected becomes selected, a selected one is deselected,
     * and the total is then recomputed.
     */
    public void setSelectIndex(int selectIndex) {
        caleTotalRufendAmt(selectIndex, false);

    }

    public void setOrderPayGroupModelMap(Map<String, OrderPayGroupModel> model) {
        this.orderPayGroupModelMap = model;
    }

    public void setMultiRefund(boolean multiRefund) {
        isMultiRefund = multiRefund;
    }

    /**
     * A non-negative selectIndex changes only that row through singleChange, with count passed on
     * as its keep-selected flag; a negative one treats the whole set as freshly selected. Either
     * way the total and selectPayBatchNoSet are then rebuilt from scratch.
     */
    public void caleTotalRufendAmt(int selectIndex, boolean count) {
        if (selectIndex >= 0) {
            singleChange(selectIndex, count);
        } else {
            // Bulk path: header rows need no preparation here, while product rows are flagged
            // checked.
            for (int productIndex : selectProductIndexSet) {
                RefundBaseModel base = mList.get(productIndex);
                switch (base.getType()) {
                    case 0: {

                    }
                    break;
                    case 1: {
                        RefundProductModel productModel = (RefundProductModel) base;
                        productModel.check = true;
                    }
                    break;
                }
            }

            // Every group, selected or not, has its refund split reset before totals are summed.
            if (orderPayGroupModelMap != null) {
                Iterator<OrderPayGroupModel> payIterator = orderPayGroupModelMap.values().iterator();
                while (payIterator.hasNext()) {
                    OrderPayGroupModel next = payIterator.next();
                    next.resetRefund();
                }
            }
        }


        //单品退+多次退
        totalAmt = 0;
        // The total restarts at zero so it covers only rows selected now; for example a selected
        // header whose group refundPayAmt is 500 plus one product whose refund goods amount is 300
        // gives 800.
        selectPayBatchNoSet.clear();
        for (int productIndex : selectProductIndexSet) {
            RefundBaseModel base = mList.get(productIndex);
            switch (base.getType()) {
                case 0: {
                    RefundTitleModel titleModel = (RefundTitleModel) base;
                    OrderPayGroupModel groupModel = titleModel.getModel();
                    if (groupModel != null) {
                        totalAmt += groupModel.refundPayAmt;
                        selectPayBatchNoSet.add(groupModel.payBatchNo);
                    }
                }
                break;
                case 1: {
                    RefundProductModel productModel = (RefundProductModel) base;
                    productModel.check = true;
                    long amt = productModel.caleTotalRefundGoodsAmt();
                    totalAmt += (amt);
                    if (productModel.getOrderPayModel() != null) {
                        // A product row contributes its payment's batch, looked up through the
                        // group map by that payment's batch number.
                        OrderPayGroupModel payGroup = orderPayGroupModelMap.get(productModel.getOrderPayModel().getPayBatchNo());
                        selectPayBatchNoSet.add(payGroup.payBatchNo);
                    }
                }
                break;
            }
        }

        // The listener gets the fresh total on every recompute, whether one row or the whole set
        // changed.
        if (listener != null) {
            listener.callBack(totalAmt);
        }

    }

    /**
     * Toggles the selection of one row, or keeps it selected when targetCount is true.
     * A product row also updates the refund amounts of its payment group.
     */
    private void singleChange(int selectIndex, boolean targetCount) {
        RefundBaseModel base = mList.get(selectIndex);
        //选中>>非选中状态改变
        boolean needCheck = (targetCount) ? true : selectProductIndexSet.add(selectIndex);
        // Set.add returns false when the position was already present, so a second click on a
        // selected row removes it; with targetCount true the row is treated as checked and the set
        // is left untouched.
        if (!needCheck) {
            selectProductIndexSet.remove(selectIndex);
        }
        switch (base.getType()) {
            case 0: {
                RefundTitleModel titleModel = (RefundTitleModel) base;
                OrderPayGroupModel group = titleModel.getModel();
                if (group != null) {
                    // A selected header restores its group's refund split, while a deselected one
                    // zeroes it.
                    if (needCheck) {
                        group.resetRefund();
                    } else {
                        group.resetZeroRefund();
                    }
                }
            }
            break;
            case 1: {
                RefundProductModel productModel = (RefundProductModel) base;
                OrderPayModel payModel = productModel.getOrderPayModel();
                // A checkbox toggle resets the quantity to the full goods number; the quantity
                // buttons pass targetCount true so the count they chose survives.
                if (!targetCount) {//全选退
                    productModel.setCount(productModel.getModel().getGoodsNumber());
                }
                productModel.check = needCheck;
                // The owning group, found by the payment's batch number, has customerRefundAmt
                // called on it only after the row's check state and count are set.
                if (payModel != null && orderPayGroupModelMap != null) {
                    OrderPayGroupModel group = orderPayGroupModelMap.get(payModel.getPayBatchNo());
                    group.customerRefundAmt();
                }
            }
            break;
        }
    }


    /**
     * With allSelect, every product row whose product is paid successfully is included, selected
     * or not; otherwise only selected product rows are included, without that paid check. Header
     * rows are skipped in both cases, and each detail carries the row's current count as
     * backNumber.
     */
    public List<RemoveDetail> getRemoveDetailList(boolean allSelect) {
        List<RemoveDetail> removeDetails = new ArrayList();
        if (allSelect) {
            for (int selectIndex = 0; selectIndex < mList.size(); selectIndex++) {
                switch (mList.get(selectIndex).getType()) {
                    case 1: {
                        RefundProductModel productModel = (RefundProductModel) mList.get(selectIndex);
                        if (productModel.getModel().isProductPaySuc()) {
                            RemoveDetail detail = new RemoveDetail();
                            detail.detailNo = productModel.getModel().getDetailNo();
                            detail.backNumber = productModel.getCount();
                            removeDetails.add(detail);
                        }
                    }
                }
            }
        } else {
            for (int selectIndex : selectProductIndexSet) {
                RefundBaseModel base = mList.get(selectIndex);
                switch (base.getType()) {
                    case 1: {
                        RefundProductModel productModel = (RefundProductModel) base;
                        RemoveDetail detail = new RemoveDetail();
                        detail.detailNo = productModel.getModel().getDetailNo();
                        detail.backNumber = productModel.getCount();
                        removeDetails.add(detail);
                    }
                }
            }
        }

        return removeDetails;
    }

    /**
     * Builds one request per payment of every selected batch, keyed by paySsn so a payment seen
     * twice yields one entry. A first pass copies the customer amount and the real paid amount; a
     * second pass flags zero-amount entries isOnlyRefund and caps the rest at
     * getCanRefundAmt(isMultiRefund).
     */
    public List<RufendOrderParams.BackPartDishesReq> getBackPartDishesReqs(String reason) {
        ArrayMap<String, RufendOrderParams.BackPartDishesReq> map = new ArrayMap<>();
        for (String payBatchNo : selectPayBatchNoSet) {
            OrderPayGroupModel group = orderPayGroupModelMap.get(payBatchNo);
            for (OrderPayModel payModel : group.payMap.values()) {
                RufendOrderParams.BackPartDishesReq partDishesReq = new RufendOrderParams.BackPartDishesReq();
                partDishesReq.payBatchNo = payModel.getPayBatchNo();
                partDishesReq.paySnn = payModel.getPaySsn();
                partDishesReq.payType = payModel.getPayType();
                partDishesReq.cancelReason = reason;
                partDishesReq.refundAmt = payModel.customerRefundAmt;
                partDishesReq.canRefundAmt = payModel.getRealPayAmt();
                map.put(partDishesReq.paySnn, partDishesReq);
                XLog.i("[多次支付] " + payBatchNo + " " + payModel.getPayName() + "  partDishesReq.refundAmt : " + partDishesReq.refundAmt);
            }
        }
        for (RufendOrderParams.BackPartDishesReq partDishesReq : map.values()) {
            // A zero amount skips the cap and is flagged isOnlyRefund instead.
            if (partDishesReq.refundAmt == 0) {
                partDishesReq.isOnlyRefund = true;
                continue;
            }
            if (orderPayGroupModelMap != null) {
                OrderPayGroupModel group = orderPayGroupModelMap.get(partDishesReq.payBatchNo);
                if (group != null) {
                    OrderPayModel payModel = group.payMap.get(partDishesReq.paySnn);
                    if (payModel != null) {
                        long canRefundAmt = payModel.getCanRefundAmt(isMultiRefund);
                        // Example: a customer amount of 1500 against a refundable 1200 is sent as
                        // 1200, while 1000 against 1200 stays 1000.
                        if (partDishesReq.refundAmt > canRefundAmt) {
                            partDishesReq.refundAmt = canRefundAmt;
                        }
                    }
                }
            }
        }
        // The list is built after capping, so callers see the adjusted amounts.
        return new ArrayList(map.values());
    }

    public void setNoCanPartRefundSet(Set<String> noCanPartRefundSet) {
        this.noCanPartRefundSet = noCanPartRefundSet;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Headers use type 0 and products type 1, matching the two types here; ListView recycling
        // expects getItemViewType to stay within 0 to this count minus one.
        return 2;
    }

    @Override
    public RefundBaseModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view is passed in only for the same view type, so its tag can be cast to the
        // matching holder.
        final RefundBaseModel base = mList.get(position);
        BaseHolderView holder = null;
        switch (base.getType()) {
            case 0:
                if (view == null) {
                    view = inflater.inflate(R.layout.item_more_pay_refund_title, null);
                    holder = new TitleHoderView(view);
                } else {
                    holder = (TitleHoderView) view.getTag();
                }
                break;
            case 1:
                if (view == null) {
                    view = inflater.inflate(R.layout.item_seclect_product_new, null);
                    holder = new MyHolderView(view);
                } else {
                    holder = (MyHolderView) view.getTag();
                }
                break;
        }
        // Holders are reused across positions, so model and index are reassigned on every bind
        // before update redraws from them.
        holder.model = base;
        holder.index = position;
        holder.update();
        return view;
    }

    /**
     * Holder base used only as a container for itemView; getView sets model and index on each
     * bind.
     */
    private abstract class BaseHolderView<T> extends RecyclerView.ViewHolder {


        public BaseHolderView(View itemView) {
            super(itemView);
        }

        abstract void update();

        public CheckBox checkBox;
        protected T model = null;
        protected int index = 0;
    }


    /**
     * Header row for one payment batch; its checkbox acts only for batches refunded as a whole,
     * and for a selected batch with more than one payment it shows editable refund amounts for the
     * first two payments.
     */
    private class TitleHoderView extends BaseHolderView<RefundTitleModel> {


        public TextView paySsnTv;
        public TextView payTypeTv;
        public TextView totalAmtTv;

        //第一支付
        View firstPayLayout;
        TextView firstPayTypeTv;
        TextView firstPayAmtTv;
        TextView firstPayTimeTv;
        EditText firstRefundAmtEt;
        TextView firstMinMaxTv;

        //第二支付
        View secondPayLayout;
        TextView secondPayTypeTv;
        TextView secondPayAmtTv;
        TextView secondPayTimeTv;
        EditText secondRefundAmtEt;
        TextView secondMinMaxTv;


        public TitleHoderView(View view) {
            super(view);
            this.itemView.setTag(this);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkRb);
            paySsnTv = (TextView) view.findViewById(R.id.paySsnTv);
            payTypeTv = (TextView) view.findViewById(R.id.payTypeTv);
            totalAmtTv = (TextView) view.findViewById(R.id.totalAmtTv);

            firstPayLayout = view.findViewById(R.id.firstPayLayout);
            firstPayTypeTv = (TextView) view.findViewById(R.id.firstPayTypeTv);
            firstPayAmtTv = (TextView) view.findViewById(R.id.firstPayAmtTv);
            firstPayTimeTv = (TextView) view.findViewById(R.id.firstPayTimeTv);
            firstRefundAmtEt = (EditText) view.findViewById(R.id.firstRefundAmtEt);
            firstMinMaxTv = (TextView) view.findViewById(R.id.firstMinMaxTv);

            secondPayLayout = view.findViewById(R.id.secondPayLayout);
            secondPayTypeTv = (TextView) view.findViewById(R.id.secondPayTypeTv);
            secondPayAmtTv = (TextView) view.findViewById(R.id.secondPayAmtTv);
            secondPayTimeTv = (TextView) view.findViewById(R.id.secondPayTimeTv);
            secondRefundAmtEt = (EditText) view.findViewById(R.id.secondRefundAmtEt);
            secondMinMaxTv = (TextView) view.findViewById(R.id.secondMinMaxTv);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click changes the selection only for batches in noCanPartRefundSet, the
                    // only case where update makes this checkbox visible.
                    if (noCanPartRefundSet.contains(model.getPayBatchNo())) {
                        setSelectIndex(index);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Binds the first two payments, in payMap iteration order, to the first and second amount
         * fields; any further payment gets no field.
         */
        private void addEvent() {
            long refundAmt = model.getModel().refundPayAmt;
            int index = 0;
            for (OrderPayModel payModel : model.getModel().payMap.values()) {
                if (index == 0) {
                    addRefundEvent(refundAmt, payModel, firstRefundAmtEt);
                } else if (index == 1) {
                    addRefundEvent(refundAmt, payModel, secondRefundAmtEt);
                }
                index++;
            }
        }

        /**
         * On ACTION_DOWN the system keyboard is hidden and the shared KeyBoardDialog opens as a
         * bubble, bounded by the payment's min and max amounts, with payModel stored as its
         * object. Returning false leaves the touch unconsumed. update re-runs this on every bind,
         * so the listeners always point at the current row's payments.
         */
        private void addRefundEvent(long refundAmt, OrderPayModel payModel, EditText editText) {
            if (payModel == null) return;
            editText.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ActivityManager.getInstance().hideSoftKeyBoard(editText, ActivityManager.getInstance().getCurrentActivity());
                    keyBoardDialog.setObject(payModel)
                            .setEtCurrentShow(editText)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(DisplayUtil.dp2px(3))
                            .setMaxNumber(StringHelp.formatMoneyFen(payModel.maxPayAmt))
                            .setMinNumber(StringHelp.formatMoneyFen(payModel.minPayAmt))
                            .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                @Override
                                public void onClick(KeyBoardDialog dialog) {
                                    // The entered text is parsed back to an amount and applied to
                                    // the payment stored on the dialog.
                                    long amt = AmtHelps.strToAmt(dialog.getEtCurrentShow().getText().toString()).longValue();
                                    OrderPayModel payModel = (OrderPayModel) dialog.getObject();
                                    changeRefundAmt(amt, payModel);
                                }
                            }).show();
                }
                return false;
            });
        }

        /**
         * Sets the edited payment's amount and gives the rest of the group's refund amount to
         * another payment, then redraws. Example: group refund 1000 and minimum 100; an entry of
         * 50 is raised to 100 with a toast, and the other payment gets 900.
         */
        private void changeRefundAmt(long amt, OrderPayModel payModel) {
            if (amt < payModel.minPayAmt) {
                amt = payModel.minPayAmt;
                AppInfoUtils.toast(I18nUtils.getString(R.string.zui_xiao_tui_kuan_jin_e_b) + StringHelp.formatSymbolMoneyFen(payModel.minPayAmt));
            }
            payModel.customerRefundAmt = amt;
            long otherStillAmt = model.getModel().refundPayAmt - amt;
            Iterator<OrderPayModel> iterator = model.getModel().payMap.values().iterator();
            while (iterator.hasNext()) {
                OrderPayModel next = iterator.next();
                // Payments are matched by paySsn; only the first one that differs is changed, so a
                // third payment keeps its amount.
                if (!payModel.getPaySsn().equals(next.getPaySsn())) {
                    next.customerRefundAmt = otherStillAmt;
                    break;
                }
            }
            update();
        }

        /**
         * 刷新标题状态
         */
        @Override
        void update() {
            // Listeners are attached before the fields are refilled.
            addEvent();
            checkBox.setChecked(selectProductIndexSet.contains(index));
            paySsnTv.setText(I18nUtils.getString(R.string.liu_shui_hao_b) + model.getPayBatchNo());
            payTypeTv.setText(model.getPayTypeStr());
            // For batches that allow partial refunds the header checkbox keeps its place in the
            // layout but stays invisible.
            if (noCanPartRefundSet.contains(model.getPayBatchNo())) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.INVISIBLE);
            }
            OrderPayGroupModel groupModel = model.getModel();

            StringBuffer stringBuffer = new StringBuffer(I18nUtils.getString(R.string.zong_zhi_fu_b) + StringHelp.formatMoneyFen(groupModel.totalPayAmt));
            // The refunded part is appended only when the group's refundPayAmt is positive.
            if (groupModel.refundPayAmt > 0) {
                stringBuffer.append(I18nUtils.getString(R.string.yi_tui_kuan_b) + StringHelp.formatSymbolMoneyFen(groupModel.refundPayAmt));
            }
            totalAmtTv.setText(stringBuffer.toString());

            // The per-payment breakdown appears only for a selected batch with more than one
            // payment; otherwise both blocks collapse.
            if (groupModel.payMap.size() > 1 && selectPayBatchNoSet.contains(groupModel.payBatchNo)) {
                firstPayLayout.setVisibility(View.VISIBLE);
                secondPayLayout.setVisibility(View.VISIBLE);

                firstMinMaxTv.setText("");
                secondMinMaxTv.setText("");

                int index = 0;
                for (OrderPayModel payModel : groupModel.payMap.values()) {
                    if (index == 0) {
                        firstPayTypeTv.setText(payModel.getPayName());
                        firstPayAmtTv.setText(I18nUtils.getString(R.string.zhi_fu_b) + StringHelp.formatSymbolMoneyFen(payModel.getPayAmt()));
                        firstPayTimeTv.setText(payModel.getPayTm());
                        // Each field shows that payment's customerRefundAmt, and the hint gives
                        // its allowed range from minPayAmt to maxPayAmt.
                        firstRefundAmtEt.setText(StringHelp.formatMoneyFen(payModel.customerRefundAmt));
                        firstRefundAmtEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_tui_kuan_jin_e_dfan_wei_b) + StringHelp.formatMoneyFen(payModel.minPayAmt) + I18nUtils.getString(R.string.tui_kuan_6) + StringHelp.formatSymbolMoneyFen(payModel.maxPayAmt));
                    } else if (index == 1) {
                        secondPayTypeTv.setText(payModel.getPayName());
                        secondPayAmtTv.setText(I18nUtils.getString(R.string.zhi_fu_b) + StringHelp.formatSymbolMoneyFen(payModel.getPayAmt()));
                        secondPayTimeTv.setText(payModel.getPayTm());
                        secondRefundAmtEt.setText(StringHelp.formatMoneyFen(payModel.customerRefundAmt));
                        secondRefundAmtEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_tui_kuan_jin_e_dfan_wei_b) + StringHelp.formatMoneyFen(payModel.minPayAmt) + I18nUtils.getString(R.string.tui_kuan_6) + StringHelp.formatSymbolMoneyFen(payModel.maxPayAmt));
                    }

                    index++;
                }
            } else {
                firstPayLayout.setVisibility(View.GONE);
                secondPayLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Product row: its checkbox toggles selection unless the batch is refundable only as a whole,
     * and while selected the plus and minus buttons change the refund quantity.
     */
    private class MyHolderView extends BaseHolderView<RefundProductModel> {
        public TextView productNameTv;
        public TextView productDisAmtTv;

        //counts 修改
        public ImageView addCountTv;
        public ImageView removeCountTv;
        public EditText countEt;
        public View changeCountLl;

        public View rlItem;
        public TextView countTv;
        public ImageView noUseIv;


        public MyHolderView(View view) {
            super(view);
            view.setTag(this);
            checkBox = (CheckBox) view.findViewById(R.id.checkRb);
            productDisAmtTv = view.findViewById(R.id.productDisAmtTv);
            productNameTv = (TextView) view.findViewById(R.id.productNameTv);
            countTv = view.findViewById(R.id.countTv);
            rlItem = view.findViewById(R.id.rlCuspon);
            changeCountLl = view.findViewById(R.id.changeCountLl);
            noUseIv = view.findViewById(R.id.noUseIv);
            addCountTv = view.findViewById(R.id.addCountTv);
            removeCountTv = view.findViewById(R.id.removeCountTv);
            countEt = view.findViewById(R.id.countEt);

            addCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quantities may be fractional: plus adds 1, or only the remaining fraction
                    // when less than 1 is left. Example: goods number 2.5 and count 2 give 2.5; a
                    // count at or above the goods number is set to it.
                    if (model.getCount() < model.getGoodsNumber()) {
                        double a = model.getGoodsNumber() - model.getCount();
                        if (a >= 1) {
                            model.setCount(model.getCount() + 1);
                        } else {
                            model.setCount(model.getCount() + a);
                        }
                    } else {
                        model.setCount(model.getGoodsNumber());
                    }
                    // targetCount true keeps the row selected with its new count while the group
                    // and total are recomputed.
                    caleTotalRufendAmt(index, true);
                    notifyDataSetChanged();
                }
            });


            removeCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus subtracts 1 while at least 1 is left and drops any smaller remainder
                    // to 0. Example: 1.5 goes to 0.5, then to 0; a count of 0 stays 0.
                    if (model.getCount() >= 1) {
                        model.setCount(model.getCount() - 1);
                    } else if (model.getCount() < 1 && model.getCount() > 0) {
                        model.setCount(0);
                    } else {
                        model.setCount(0);
                    }
                    caleTotalRufendAmt(index, true);
                    notifyDataSetChanged();
                }
            });
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A product without payment info is always selectable; one with payment info
                    // is selectable only when its batch allows partial refunds.
                    OrderPayModel payModel = model.getOrderPayModel();
                    if (payModel != null) {
                        String payBatchNo = payModel.getPayBatchNo();
                        if (!noCanPartRefundSet.contains(payBatchNo)) {
                            setSelectIndex(index);
                            notifyDataSetChanged();
                        }
                    } else {
                        //没有支付信息
                        setSelectIndex(index);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void update() {
            // The enabled state is decided below: it ends enabled only for rows with no payment or
            // whose batch allows partial refunds.
            itemView.setEnabled(false);
            OrderProductModel order = model.getModel();
            OrderPayModel payModel = model.getOrderPayModel();
            if (payModel != null && noCanPartRefundSet.contains(payModel.getPayBatchNo())) {
                checkBox.setVisibility(View.INVISIBLE);
                itemView.setEnabled(false);
            } else {
                itemView.setEnabled(true);
                checkBox.setVisibility(View.VISIBLE);
            }
            productNameTv.setText(order.getGoodsNameMainLanguage());
            countTv.setText("x" + StringHelp.formatDoubleCount(model.getGoodsNumber()));//商品数量
            productDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(order.getGoodsPayAmt()));
            checkBox.setChecked(selectProductIndexSet.contains(index));

            // An unchecked row resets its count to the full goods number, so reselecting it starts
            // from the whole quantity; the quantity controls show only while checked.
            if (checkBox.isChecked()) {
                changeCountLl.setVisibility(View.VISIBLE);
            } else {
                changeCountLl.setVisibility(View.GONE);
                model.setCount(model.getGoodsNumber());
            }

            countEt.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
    }


    public void setListener(SelectItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the refund total after each recompute, in the same units as the model amounts.
     */
    public interface SelectItemListener {
        void callBack(long total);
    }
}
