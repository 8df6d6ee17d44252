/*
 * Drives a list of member coupons in a payment screen. Each row is either a title row
 * (isNoneModel) or a coupon row, and each row kind uses its own layout and holder. Coupon rows
 * read three pieces of shared state: the selected-coupon map, the amount still open to coupon
 * discount, and the order products grouped by goods id. From these they work out whether the
 * coupon can be picked and how many copies still fit. Taps, the plus and minus buttons and
 * keyboard input write model.currentUseCount and report the row index and count through
 * CheckListener.itemCheck. Selection changes reach the adapter only through setSelectCouponList,
 * which replaces the shared state and redraws.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.model.vip.OrderProduct;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.vip.CouponActionDelegate;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;

//VIP 可优先选择的优惠券Adapter
public class UseCouponAdapter extends BaseAdapter {
    /**
     * Rows to show, held by reference. This is null until setList is called; getCount treats null
     * as zero, while getItem and getView index it directly.
     */
    private List<MemberCouponInfo> mList;

    //保存标选的券(无上一层)
    private LinkedHashMap<String, VipPayParams.CouponParam> selectCouponList = new LinkedHashMap<>();
    /**
     * Order products grouped by goods id, read by coupons limited to certain products.
     * setSelectCouponList copies entries into this map, while the selection map is kept by
     * reference.
     */
    public ArrayMap<Long, List<OrderProduct>> goodsIdMap = new ArrayMap<>();
    //可以使用优惠券抵扣的金额
    private long canUseCouponToDisAmt = 10000;
    /**
     * Obtained once in the constructor and used for both row layouts.
     */
    private LayoutInflater inflater;
    /**
     * Only the row-tap path checks this for null; the plus, minus and keyboard paths call it
     * directly, so it must be set before those controls are used.
     */
    private CheckListener checkListener;
    private Context mContext;
    public CouponActionDelegate delegate;

    /**
     * Stores the context for colours, inflation and the keyboard dialog, and stores the delegate
     * in a public field.
     */
    public UseCouponAdapter(Context mContext,CouponActionDelegate delegate) {
        this.mContext = mContext;
        this.delegate = delegate;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Raw map types are accepted, so the caller must supply String keys with CouponParam values,
     * and Long keys with List<OrderProduct> values. Any exception raised while scanning mList is
     * printed and swallowed, so the redraw at the end still runs.
     */
    public void setSelectCouponList(LinkedHashMap selectCouponList, long canUseCouponToDisAmt, ArrayMap goodsIdMap) {
        this.selectCouponList = selectCouponList;
        this.canUseCouponToDisAmt = canUseCouponToDisAmt;
        // Clearing before putAll drops goods ids left over from the previous call, so limited
        // coupons only sum products in the current order.
        this.goodsIdMap.clear();
        this.goodsIdMap.putAll(goodsIdMap);
        // The scan over multi-use coupons runs only when something is selected, and only visits
        // coupons whose id is a key in the selection map.
        if (!selectCouponList.isEmpty()) {
            try {
                for (MemberCouponInfo model : mList) {
                    if (model.isCanMultiUse() && selectCouponList.containsKey(model.getCouponId())) {
                        switch (model.favbType) {
                            case "01":
                                break;
                            case "02":
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rebinds every visible row, so each unselected multi-use coupon recomputes its usable
        // count from the new discountable amount.
        notifyDataSetChanged();
    }

    /**
     * Redraws at once. Counts computed earlier are stored on each MemberCouponInfo, so they travel
     * with the models and are not kept by the adapter.
     */
    public void setList(List<MemberCouponInfo> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public int getCount() {
        // A null list yields an empty adapter, not an exception.
        return mList != null ? mList.size() : 0;
    }

    public MemberCouponInfo getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    /**
     * Picks the layout from model.isNoneModel(). A recycled view is reused only when its tag
     * holder matches the row kind, because the adapter does not declare separate view types.
     */
    public View getView(int index, View v, ViewGroup parent) {
        MemberCouponInfo model = mList.get(index);
        // Inflation is needed when there is no view, or the recycled view's holder is of the wrong
        // kind. For example, a title view handed back for a coupon row is discarded and a coupon
        // layout is inflated.
        if (v == null || (v.getTag() instanceof TitleHolderView && !model.isNoneModel()) || (v.getTag() instanceof MyHolderView && model.isNoneModel())) {
            if (!model.isNoneModel()) {
                // Inflating with a null parent means the layout's root layout params are not
                // resolved against the list.
                v = inflater.inflate(R.layout.item_layout_member_coupon_new, null);
                // The holder constructor already tags the root view with itself; this call sets
                // the same holder again.
                v.setTag(new MyHolderView(v));
            } else {
                v = inflater.inflate(R.layout.item_vip_coupon_title, null);
                v.setTag(new TitleHolderView(v));
            }
        }
        // The casts cannot fail, because the check above guarantees the tag's holder kind matches
        // the row kind.
        BaseHolderView holder = null;
        if (!model.isNoneModel()) {
            holder = (MyHolderView) v.getTag();
        } else {
            holder = (TitleHolderView) v.getTag();
        }
        // model and index are rebound on every call because views are recycled; the listeners read
        // these fields when they fire, not when they were attached.
        holder.model = model;
        holder.index = index;
        holder.update();
        return v;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * One dialog is shared by all rows. It is created lazily on the first touch of a count field
     * and reused afterwards.
     */
    KeyBoardDialog keyBoardDialog;

    /**
     * Holder for a coupon row. It adds the multi-use badge and the plus, minus and count-input
     * controls to the shared fields.
     */
    private class MyHolderView extends BaseHolderView {
        View canCombinationUseView;
        View inputCountLl;
        EditText inputCountEt;
        TextView addCountTv;
        TextView removeCountTv;

        public MyHolderView(View rootView) {
            super(rootView);
            canCombinationUseView = rootView.findViewById(R.id.canCombinationUseView);
            inputCountLl = rootView.findViewById(R.id.inputCountLl);
            inputCountEt = (EditText) rootView.findViewById(R.id.inputCountEt);
            addCountTv = (TextView) rootView.findViewById(R.id.addCountTv);
            removeCountTv = (TextView) rootView.findViewById(R.id.removeCountTv);
            // The plus and minus listeners are attached once here and attached again in update for
            // multi-count coupons.
            removeCountTv.setOnClickListener(onClickListener);
            addCountTv.setOnClickListener(onClickListener);
        }

        /**
         * Sets the texts first, then colours and enables the row by usability, selection and, for
         * unselected multi-use coupons, how many copies still fit. Several branches end with an
         * early return, which leaves the row disabled and keeps the texts set at the top.
         */
        @Override
        public void update() {
            // A positive getOrderAmt shows a minimum-spend label built from the amount in fen;
            // zero or less shows the no-threshold text.
            if (model.getOrderAmt() > 0) {
                cusponTxtTv.setText(I18nUtils.getString(R.string.man) + StringHelp.formatSimpleSymbolFen(model.getOrderAmt()) + I18nUtils.getString(R.string.ke_yong));
            } else {
                cusponTxtTv.setText(I18nUtils.getString(R.string.wu_men_jian));
            }
            // Types "00" and "03" show getCouponFee as money. Type "01" shows getDiscount divided
            // by 10, so a discount of 85 displays as 8.5. Any other type clears the amount and
            // shows "--".
            if ("00".equals(model.favbType)) {
                amountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));
            } else if ("01".equals(model.favbType)) {
                amountTv.setText(I18nUtils.getString(R.string.da_1) + StringHelp.formatDoubleCount(Double.valueOf(model.getDiscount()) / 10) + I18nUtils.getString(R.string.zhe_5));
            } else if ("03".equals(model.favbType)) {
                amountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));
            } else {
                amountTv.setText("");
                cusponTxtTv.setText("--");
            }
            // Appends the copy count when positive; for example, a coupon with getTotalSum 3 shows
            // its name followed by "(3)".
            if (model.getTotalSum() > 0) {
                cusponNameTv.setText(model.getCouponName() + "(" + model.getTotalSum() + ")");
            } else {
                cusponNameTv.setText(model.getCouponName());
            }
            cusponDateTv.setText(model.showUseUntilTime());
            // Usable coupons get red text and a visible checkbox; the badge shows only for
            // multi-use coupons.
            if (model.isCanUse()) {
                cusponNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_red));
                amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_red));
                cusponTxtTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_red));
                cusponDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_red));
                checkBox.setVisibility(View.VISIBLE);
                canCombinationUseView.setVisibility(model.isCanMultiUse() ? View.VISIBLE : View.GONE);
                rlItem.setEnabled(true);
                // Clears the touch listener first, so a recycled row that last showed a
                // multi-count coupon does not keep opening the keyboard.
                inputCountEt.setOnTouchListener(null);
                // A multi-use coupon with more than one copy is driven by the count controls, not
                // a row tap, so the row click listener is removed and the field shows
                // currentUseCount.
                if (model.isCanMultiUse() && model.getTotalSum() > 1) {
                    addCountTv.setOnClickListener(onClickListener);
                    removeCountTv.setOnClickListener(onClickListener);
                    inputCountEt.setOnTouchListener(onTouchListener);
                    rlItem.setOnClickListener(null);
                    inputCountEt.setText(model.currentUseCount + "");
                } else {
                    rlItem.setOnClickListener(onClickListener);
                }
                //每项可以使用的张数等于 使用优惠券金额的总量 / 里面减去这一项优惠券金额
                //前优惠的金额。   这里传递商品的时候 使用前优惠的金额。
                if (model.isCanMultiUse() && model.getTotalSum() > 1) {
                    //显示可以输入张数的功能
                    inputCountLl.setVisibility(View.VISIBLE);
                    // The checkbox becomes INVISIBLE, not GONE, so it still takes up its space
                    // while the count controls replace it.
                    checkBox.setVisibility(View.INVISIBLE);
                } else {
                    checkBox.setVisibility(View.VISIBLE);
                    inputCountLl.setVisibility(View.GONE);//先隐藏
                }
                // A coupon already in the selection map is always shown enabled, with the usable
                // background and a checked box.
                if (selectCouponList.containsKey(model.getCouponId())) {
                    rlItem.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
                    checkBox.setChecked(true);
                    rlItem.setEnabled(true);
                    addCountTv.setEnabled(true);
                    removeCountTv.setEnabled(true);
                    inputCountEt.setEnabled(true);
                } else {
                    // Unselected coupons start unchecked with the unusable background; only
                    // multi-use ones are then checked for remaining room.
                    checkBox.setChecked(false);
                    rlItem.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
                    //覆盖层可以显示优惠金额的逻辑。。。
                    if (model.isCanMultiUse()) {
                        // Disabled by default; the steps below re-enable the row only when some
                        // discountable amount remains.
                        rlItem.setEnabled(false);
                        addCountTv.setEnabled(false);
                        removeCountTv.setEnabled(false);
                        inputCountEt.setEnabled(false);
                        // With no amount left to discount, the row stays disabled and canUserCount
                        // is not recomputed.
                        if (canUseCouponToDisAmt <= 0) {
                            return;
                        }
                        // For product-limited coupons, the amounts of matching order products are
                        // summed from goodsIdMap, keyed by each goods id in the coupon's set.
                        if (model.isLimitProductToUse()) {
                            // This sums getSingleCouponDisCount over the matching products; it is
                            // used only by type "02".
                            long singleGoodsCount = 0;
                            long tempCouponAmt = 0;
                            for (Long goodsId : model.getGoodsIdSet()) {
                                if (goodsIdMap.containsKey(goodsId)) {
                                    for (OrderProduct s : goodsIdMap.get(goodsId)) {
                                        // Fixed-price products add nothing to either sum.
                                        if (s.isFixPrice) continue;
                                        tempCouponAmt += s.getLoacelHandleAmt();
                                        singleGoodsCount += s.getSingleCouponDisCount();
                                    }
                                }
                            }
                            long count = 0;
                            // The row is re-enabled only when the matching products carry a
                            // positive amount.
                            if (tempCouponAmt > 0) {
                                rlItem.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
                                rlItem.setEnabled(true);
                                addCountTv.setEnabled(true);
                                removeCountTv.setEnabled(true);
                                inputCountEt.setEnabled(true);
                                switch (model.favbType) {
                                    case "00":
                                    case "03": {
                                        // Subtracts one fee per copy from canUseCouponToDisAmt,
                                        // stopping once the total reaches zero or below, or after
                                        // getTotalSum copies. For example, 2500 with a fee of 1000
                                        // and five copies gives 1500, 500, then -500, so the count
                                        // is 3.
                                        long couponCount = canUseCouponToDisAmt;
                                        for (int i = 0; i < model.getTotalSum(); i++) {
                                            couponCount -= model.getCouponFee();
                                            count += 1;
                                            if (couponCount <=0){
                                                break;
                                            }
                                        }
                                        // Stored on the model, so the plus button and the keyboard
                                        // ceiling can read it later.
                                        model.canUserCount = count;
                                        cusponTxtTv.setText(I18nUtils.getString(R.string.ci_quan_ke_yong) + count + I18nUtils.getString(R.string.zhang));
                                    }
                                    break;
                                    // Discount coupons start from the matched product amount, and
                                    // each copy discounts what the previous copies left.
                                    case "01": {
                                        //折扣类型的券
                                        for (int i = 0; i < model.getTotalSum(); i++) {
                                            //折扣要基于前面的折扣进行计算。
                                            long usedAmt = AmtHelps.preCouponAmt(BigDecimal.valueOf(tempCouponAmt), BigDecimal.valueOf(model.getDiscount())).longValue();
                                            // Each copy lowers the remaining amount by that amount
                                            // minus the preCouponAmt result, capped at
                                            // getCouponFee. The loop ends when nothing remains or
                                            // every copy is counted.
                                            tempCouponAmt -= Math.min(tempCouponAmt - usedAmt, model.getCouponFee());
                                            count += 1;
                                            if (tempCouponAmt <= 0) {
                                                break;
                                            }
                                        }
                                        model.canUserCount = count;
                                        cusponTxtTv.setText(I18nUtils.getString(R.string.ci_quan_ke_yong) + count + I18nUtils.getString(R.string.zhang));
                                    }
                                    break;
                                    // Type "02" can use at most the copies not yet in use or the
                                    // summed per-product count, whichever is smaller, and none if
                                    // that sum is zero. For example, 5 copies, 1 in use and a sum
                                    // of 3 give min(4, 3) = 3. No usable-count text is set for
                                    // this type.
                                    case "02": {
                                        Log.i("devtag_e", "   model name :  " + model.getCouponName() + "    " + model.canUserCount + "   singleGoodsCount  : " + singleGoodsCount + "  currentUseCount ： " + model.currentUseCount);
                                        count = singleGoodsCount > 0 ? Math.min(model.getTotalSum() - model.currentUseCount, singleGoodsCount) : 0;
                                        model.canUserCount = count;
                                        break;
                                    }
                                }
                            }
                            // The ceiling is recorded only while no copies are in use, so it
                            // reflects the state before selection and does not shrink as copies
                            // are applied.
                            if (model.currentUseCount==0) {
                                model.maxUseCount = count;
                            }
                        } else {
                            // This repeats the check made before branching on isLimitProductToUse.
                            if (canUseCouponToDisAmt <= 0) {
                                return;
                            }
                            // Coupons not limited to products are enabled as soon as any
                            // discountable amount remains.
                            rlItem.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
                            rlItem.setEnabled(true);
                            addCountTv.setEnabled(true);
                            removeCountTv.setEnabled(true);
                            inputCountEt.setEnabled(true);
                            long count = 0;
                            // This switch has no "02" case, so a type "02" coupon that is not
                            // product-limited gets a count of 0 and keeps its earlier
                            // canUserCount.
                            switch (model.favbType) {
                                case "01": {
                                    // Same step-by-step discount loop as above, but starting from
                                    // the whole discountable amount instead of matched products.
                                    long tempCouponAmt = canUseCouponToDisAmt;
                                    //折扣类型的券
                                    for (int i = 0; i < model.getTotalSum(); i++) {
                                        //折扣要基于前面的折扣进行计算。
                                        long usedAmt = AmtHelps.preCouponAmt(BigDecimal.valueOf(tempCouponAmt), BigDecimal.valueOf(model.getDiscount())).longValue();
                                        tempCouponAmt -= Math.min(tempCouponAmt - usedAmt, model.getCouponFee());
                                        count += 1;
                                        if (tempCouponAmt <= 0) {
                                            break;
                                        }
                                    }
                                    model.canUserCount = count;
                                    cusponTxtTv.setText(I18nUtils.getString(R.string.ci_quan_ke_yong) + count + I18nUtils.getString(R.string.zhang));
                                }
                                break;
                                case "00":
                                case "03": {
                                    // Same fee-subtraction loop as above; for example, 3000 with a
                                    // fee of 1000 reaches zero after 3 copies.
                                    long couponCount = canUseCouponToDisAmt;
                                    for (int i = 0; i < model.getTotalSum(); i++) {
                                        couponCount -= model.getCouponFee();
                                        count += 1;
                                        if (couponCount <=0){
                                            break;
                                        }
                                    }
                                    model.canUserCount = count;
                                    cusponTxtTv.setText(I18nUtils.getString(R.string.ci_quan_ke_yong) + count + I18nUtils.getString(R.string.zhang));
                                }
                                break;
                            }

                            // As above, the ceiling is fixed only while currentUseCount is zero.
                            if (model.currentUseCount==0) {
                                model.maxUseCount = count;
                            }
                        }
                    } else {
                        // An unselected single-use coupon is simply shown enabled so it can be
                        // picked.
                        rlItem.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
                        rlItem.setEnabled(true);
                        addCountTv.setEnabled(true);
                        removeCountTv.setEnabled(true);
                        inputCountEt.setEnabled(true);
                    }
                }
            } else {
                // Unusable coupons get black text, a hidden checkbox and count controls, and a
                // disabled row.
                cusponNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_black));
                amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_black));
                cusponTxtTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_black));
                cusponDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_black));
                rlItem.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
                checkBox.setVisibility(View.INVISIBLE);
                rlItem.setEnabled(false);
                inputCountLl.setVisibility(View.GONE);
            }
        }

        /**
         * Acts only on ACTION_UP and returns true, so that event does not reach the EditText's own
         * touch handling. Earlier events return false and pass through.
         */
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
                    if (keyBoardDialog == null) {
                        keyBoardDialog = new KeyBoardDialog(AppUtils.unwrap(mContext));
                    }
                    // Copies model and index into locals now, because recycling may rebind the
                    // holder's fields before the dialog is dismissed.
                    MemberCouponInfo couponModel = model;
                    int couponIndex = index;
                    // Zero decimal digits keeps the entry a whole count, and the dialog writes its
                    // result into inputCountEt.
                    keyBoardDialog.changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            //绑定要显示或者改变数量的控件
                            .setEtCurrentShow(inputCountEt)
                            //判断数量控件的第一次显示时是否要清空控件数据,默认为true清空，false为不清空，携带已有的值
                            .setEtFirstSelected(true)
                            //设置要保留几位有效小数
                            .setDecimalDigits(0)
                            .setFirstTitleLeftName("")
                            .setFirstTitleRightOldStockNum("")
                            //折扣率 显示样式
                            .setSecondTitleLeftBottomNum("")
                            //此处为提交数据时的回调监听
                            .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                @Override
                                public void onClick(KeyBoardDialog dialog) {
                                    // Reads the count the keyboard wrote into the field when the
                                    // dialog was dismissed.
                                    String ret = inputCountEt.getText().toString();
                                    // Empty input restores the previous count and skips the
                                    // listener.
                                    if (TextUtils.isEmpty(ret)) {
                                        //设置不成功，依然显示原来的张数
                                        inputCountEt.setText(couponModel.currentUseCount + "");
                                        return;
                                    }
                                    // longValueExact throws ArithmeticException if the value has a
                                    // fractional part or does not fit in a long.
                                    long iCount = AmtHelps.strToBigDecimal(ret).longValueExact();
                                    couponModel.currentUseCount = iCount;
                                    switch (couponModel.favbType) {
                                        case "00":

                                            break;
                                        case "01":

                                            break;
                                        case "02":

                                            break;
                                        case "03":

                                            break;
                                    }
                                    Log.i("devtag_e", " keyBoardDialog    index : " + couponIndex + "   count  : " + iCount);
                                    // The listener receives the row captured at touch time, not
                                    // the holder's current index.
                                    checkListener.itemCheck(couponIndex, iCount);
                                }
                            });
                    Log.i("devtag_e", "   model name :  " + model.getCouponName() + "    " + model.canUserCount + "   singleGoodsCount  : " + model.maxUseCount + "  currentUseCount ： " + model.currentUseCount);
                    // The ceiling is the current count plus what still fits, capped by
                    // maxUseCount. For example, 2 in use, 3 more fitting and a ceiling of 4 give
                    // min(5, 4) = 4.
                    long maxCount = Math.min(model.currentUseCount+model.canUserCount, model.maxUseCount);
                    keyBoardDialog.setMaxNumber(maxCount + "");
                    keyBoardDialog.showWithDialog();
                    return true;
                }
                return false;
            }
        };

        /**
         * One listener serves the minus button, the plus button and the whole row, told apart by
         * view id.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus does nothing at zero; otherwise it lowers the count by one and reports it
                // without redrawing.
                if (view.getId() == R.id.removeCountTv) {
                    long count = model.currentUseCount;
                    if (count <= 0){
                        return;
                    }
                    count = count -1 >= 0 ? count -1 : 0;
                    model.currentUseCount = count;
                    com.talvatia.pay.device.utils.Log.i("devtag_e", "   removeCountTv  :  count : " + model.currentUseCount);
                    checkListener.itemCheck(index, count);
                } else if (view.getId() == R.id.addCountTv) {
                    long count = model.currentUseCount ;
                    // Plus is blocked once the count reaches canUserCount, then capped at
                    // getTotalSum. For example, 2 in use, canUserCount 3 and 2 copies give min(3,
                    // 2) = 2, which equals the current count, so nothing is reported.
                    if (count>= model.canUserCount){
                        return;
                    }
                    count = Math.min(count +1, model.getTotalSum());
                    if (model.currentUseCount == count){
                        return;
                    }
                    model.currentUseCount = count;
                    checkListener.itemCheck(index, count);
                } else if (view.getId() == R.id.rlCuspon) {
                    if (checkListener != null) {
                        model.currentUseCount = checkBox.isChecked() ? 0 : 1;
                        checkListener.itemCheck(index, model.currentUseCount);
                    }
                    // Runs even when no listener is set, so every row rebinds from the current
                    // selection map.
                    notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Holder for a section heading, showing the model's coupon name as the title.
     */
    private class TitleHolderView extends BaseHolderView {
        TextView couponTitle;

        public TitleHolderView(View rootView) {
            // Uses the constructor that skips the coupon-row lookups, since the title layout is
            // only expected to provide couponTitleTv.
            super(rootView, true);
            couponTitle = (TextView) rootView.findViewById(R.id.couponTitleTv);
        }

        @Override
        public void update() {
            couponTitle.setText(model.getCouponName());
        }
    }

    /**
     * Tags its root view with itself so getView can recover it from a recycled view. In this
     * adapter it serves only as a tag holder, with no RecyclerView involved.
     */
    private class BaseHolderView extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView amountTv;
        public TextView cusponTxtTv;
        public TextView cusponDateTv;
        public TextView cusponNameTv;
        public View rlItem;
        protected MemberCouponInfo model;
        protected int index = 0;

        /**
         * Looks up the fields shared by coupon rows; any id missing from the layout leaves its
         * field null.
         */
        public BaseHolderView(View rootView) {
            super(rootView);
            rootView.setTag(this);
            checkBox = (CheckBox) rootView.findViewById(R.id.checkRb);
            amountTv = (TextView) rootView.findViewById(R.id.amountTv);
            cusponTxtTv = (TextView) rootView.findViewById(R.id.cusponTxt);
            cusponDateTv = (TextView) rootView.findViewById(R.id.cusponDateTv);
            cusponNameTv = (TextView) rootView.findViewById(R.id.cusponName);
            rlItem = rootView.findViewById(R.id.rlCuspon);
        }

        /**
         * The flag's value is ignored. This constructor only tags the view and leaves every shared
         * field null, so subclasses using it must not touch them.
         */
        public BaseHolderView(View rootView, boolean notInit) {
            super(rootView);
            rootView.setTag(this);
        }

        /**
         * Default does nothing; each subclass redraws its row from model.
         */
        public void update() {
        }
    }

    /**
     * itemCheck carries the row position and the coupon count chosen for that row: 0 or 1 from a
     * row tap, or any whole count from the count controls.
     */
    public interface CheckListener {
        void itemCheck(int index, long count);

        void handCoupon(int index, long couponCount, String handCoupon);
    }
}
