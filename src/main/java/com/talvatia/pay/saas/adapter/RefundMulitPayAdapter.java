/*
 * Lists the payments of an order so the user can refund part of each one; every row has a checkbox
 * and an amount field. Ticking a row, or confirming an amount in the shared KeyBoardDialog,
 * changes the row's OrderPayModel and calls notifyDataSetChanged. That method is overridden to
 * also sum customerRefundAmt over checked rows and pass the sum to SelectItemListener.
 * getBackPartDishesReqs turns the checked rows into request objects and caps each amount at what
 * the payment can still refund. setList must supply a non-null list before any redraw, and
 * setKeyBoardDialog must run before an amount field is touched.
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
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多次支付退款Adapter
 */
public class RefundMulitPayAdapter extends BaseAdapter {


    /**
     * Rows change these models in place (checked, customerRefundAmt), so whoever owns the list
     * sees the user's edits.
     */
    List<OrderPayModel> list;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * One dialog shared by all rows; the touch handler uses it without a null check.
     */
    KeyBoardDialog keyBoardDialog;


    /**
     * Sum of customerRefundAmt over checked rows, rebuilt on every notifyDataSetChanged.
     */
    private long totalAmt = 0L;

    public interface SelectItemListener {
        /**
         * Called with the new total after each recalculation.
         */
        void callBack(long totalPrice);
    }

    private SelectItemListener listener;

    public RefundMulitPayAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setKeyBoardDialog(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;
    }

    public void setList(List<OrderPayModel> list) {
        // The list must not be null: the recalculation that follows loops over it without a check.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(SelectItemListener listener) {
        this.listener = listener;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Every data change, including the row click and amount handlers, refreshes the total.
        // Example: checked rows holding 500 and 300 and an unchecked one holding 200 report 800.
        caleTotalRufendAmt();
    }

    /**
     * 算计需要退款的总金额
     */
    public void caleTotalRufendAmt() {
        // Reset before summing so repeated calls do not add up earlier totals.
        totalAmt = 0;
        for (OrderPayModel model : list) {
            if (!model.checked) {
                continue;
            }
            totalAmt = totalAmt + model.customerRefundAmt;
        }

        // The total is stored in totalAmt either way; it is only pushed out when a listener is
        // set.
        if (listener != null) {
            listener.callBack(totalAmt);
        }
    }

    /**
     * 将退款的表单分成数组
     */
    public List<RufendOrderParams.BackPartDishesReq> getBackPartDishesReqs(String cancelReason) {
        // Keyed by paySnn, so if two checked rows share a pay serial the later one replaces the
        // earlier one; the result comes out in the map's order, not necessarily the list's.
        ArrayMap<String, RufendOrderParams.BackPartDishesReq> map = new ArrayMap<>();
        for (OrderPayModel model : list) {
            if (!model.checked) {
                continue;
            }
            RufendOrderParams.BackPartDishesReq partDishesReq = new RufendOrderParams.BackPartDishesReq();
            partDishesReq.payBatchNo = model.getPayBatchNo();
            partDishesReq.paySnn = model.getPaySsn();
            partDishesReq.payType = model.getPayType();
            partDishesReq.cancelReason = cancelReason;

            //这里将退款金额分配下去
            // 1 . 先以用户输入的为准
            partDishesReq.refundAmt = model.customerRefundAmt;
            // canRefundAmt on the request comes from the real paid amount, while the cap below
            // uses getCanRefundAmt.
            partDishesReq.canRefundAmt = model.getRealPayAmt();

            //2. 获取当前用户能退款的最大金额， 以实际金额能退的金额为准
            if (partDishesReq.refundAmt > model.getCanRefundAmt()) {
                // Example: the user entered 1000 but 600 can still be refunded, so the request
                // carries 600. There is no lower bound here; changeRefundAmt applies the minimum.
                partDishesReq.refundAmt = model.getCanRefundAmt();
            }
            map.put(partDishesReq.paySnn, partDishesReq);

            XLog.i("[多次支付] " + model.getPayBatchNo() + " " + model.getPayName() + "  partDishesReq.refundAmt : " + partDishesReq.refundAmt);
        }

        // Copies the values into a new list; it is empty when no row is checked.
        return new ArrayList<>(map.values());
    }


    @Override
    public int getCount() {
        // A null list shows zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public OrderPayModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        OrderPayModel mode = list.get(index);
        BaseHolderView holder = null;
        // A new row's holder tags itself in its constructor; a reused row reads that holder back.
        if (view == null) {
            view = inflater.inflate(R.layout.item_multi_pay_refund, null);
            holder = new TitleHoderView(view);
        } else {
            holder = (BaseHolderView) view.getTag();
        }
        // The model and index are rebound on every call, so the click and touch handlers act on
        // the model this row now shows.
        holder.model = mode;
        holder.index = index;
        holder.update();
        return view;
    }

    /**
     * ViewHolder
     *
     * @param <T>
     */
    private abstract class BaseHolderView<T> extends RecyclerView.ViewHolder {
        /**
         * Assigned in the subclass constructor.
         */
        public CheckBox checkBox;
        protected T model = null;
        protected int index = 0;

        public BaseHolderView(View itemView) {
            super(itemView);
        }

        /**
         * Called by getView after model and index are set; refreshes the widgets from the model.
         */
        abstract void update();


    }

    /**
     * One payment row: serial, pay name, totals, checkbox and refund amount field.
     */
    private class TitleHoderView extends BaseHolderView<OrderPayModel> {
        public TextView paySsnTv, totalAmtTv, payTypeTv;
        EditText firstRefundAmtEt;

        public TitleHoderView(View view) {
            super(view);
            itemView.setTag(this);
            checkBox = itemView.findViewById(R.id.checkRb);
            paySsnTv = view.findViewById(R.id.paySsnTv);
            payTypeTv = view.findViewById(R.id.payTypeTv);
            totalAmtTv = view.findViewById(R.id.totalAmtTv);
            firstRefundAmtEt = view.findViewById(R.id.firstRefundAmtEt);

            // Reads the holder's model field at click time, so a reused row toggles its current
            // payment. The redraw shows or hides the amount field and updates the total.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.checked = !model.checked;
                    RefundMulitPayAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Runs on every update, so the touch listener is replaced and always holds the row's
         * current model.
         */
        private void addEvent() {
            addRefundEvent(0, model, firstRefundAmtEt);
        }

        /**
         * 触摸输入框时弹出金额键盘
         */
        private void addRefundEvent(long index, OrderPayModel model, EditText et) {
            // With no model, no listener is attached.
            if (model == null) {
                return;
            }
            et.setOnTouchListener((view, event) -> {
                switch (event.getAction()) {
                    // The keypad opens only on ACTION_DOWN. Returning false leaves the event
                    // unconsumed, so the EditText still handles the touch itself.
                    case MotionEvent.ACTION_DOWN:
                        // Hides the system soft keyboard so the custom amount keypad appears in
                        // its place.
                        ActivityManager.getInstance().hideSoftKeyBoard(et, ActivityManager.getInstance().getCurrentActivity());
                        // Bounds the keypad by maxPayAmt and minPayAmt, formatted as money
                        // strings. On dismiss, the entered text is parsed with AmtHelps.strToAmt
                        // and applied to the model.
                        keyBoardDialog.setObject(model).setEtCurrentShow(et).setEtFirstSelected(true)
                                .changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(DisplayUtil.dp2px(3)).setMaxNumber(StringHelp.formatMoneyFen(model.maxPayAmt))
                                .setMinNumber(StringHelp.formatMoneyFen(model.minPayAmt)).setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog dialog) {
                                        String priceShow = dialog.getEtCurrentShow().getText().toString();
                                        long price = AmtHelps.strToAmt(priceShow).longValue();
                                        // Takes the model from the dialog rather than the captured
                                        // one; the shared dialog was given this model through
                                        // setObject when it opened.
                                        OrderPayModel model = (OrderPayModel) dialog.getObject();
                                        changeRefundAmt(price, model);
                                    }
                                }).show();
                        break;
                }
                return false;
            });
        }


        /**
         * 修改退款  价格
         */
        private void changeRefundAmt(long price, OrderPayModel model) {
            // An amount below minPayAmt is raised to it and a toast is shown. Example: minimum
            // 100, entered 50, stored 100. Nothing caps the top here; getBackPartDishesReqs does
            // that when building requests.
            if (price < model.minPayAmt) {
                price = model.minPayAmt;
                AppInfoUtils.toast(I18nUtils.getString(R.string.zui_xiao_tui_kuan_jin_e_b) + StringHelp.formatSymbolMoneyFen(model.minPayAmt));
            }
            model.customerRefundAmt = price;
            // Redraws the rows and recalculates the total through the overridden
            // notifyDataSetChanged.
            RefundMulitPayAdapter.this.notifyDataSetChanged();
        }


        @Override
        void update() {
            addEvent();
            // Restores the checkbox from the model because the row view may be reused.
            checkBox.setChecked(model.checked);
            paySsnTv.setText(I18nUtils.getString(R.string.liu_shui_hao_b) + model.getPayBatchNo());
            payTypeTv.setText(model.getPayName());
            checkBox.setVisibility(View.VISIBLE);


            StringBuffer totalBuilder = new StringBuffer(I18nUtils.getString(R.string.zong_zhi_fu_b) + StringHelp.formatMoneyFen(model.getPayAmt()));
            // The refunded part is appended only when something has already been refunded.
            if (model.getRefundAmt() > 0) {
                totalBuilder.append(I18nUtils.getString(R.string.yi_tui_b_2) + StringHelp.formatSymbolMoneyFen(model.getRefundAmt()));
            }
            totalAmtTv.setText(totalBuilder.toString());


            // The amount field appears only for checked rows, matching which rows count toward the
            // total.
            if (checkBox.isChecked()) {
                firstRefundAmtEt.setVisibility(View.VISIBLE);
            } else {
                firstRefundAmtEt.setVisibility(View.GONE);
            }
            firstRefundAmtEt.setText(StringHelp.formatMoneyFen(model.customerRefundAmt));
            firstRefundAmtEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_tui_kuan_jin_e));

        }
    }

}
