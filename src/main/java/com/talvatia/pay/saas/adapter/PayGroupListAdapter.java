/*
 * Shows the group-buy coupon entries applied to an order and handles removing them. setDataList
 * flattens the detail lists of every GroupPayDisInfo into one row list and keeps the OrderModel
 * that later refund requests and logs use. Tapping a row's remove button picks one of three
 * confirmation flows: a voucher query followed by a multi-coupon refund, a single coupon refund,
 * or a plain confirmation. Network or server failures lead to follow-up dialogs. Every flow that
 * ends in removal reports the entry through OnPayGroupListener.onPayGroupRemove, and the error
 * action reports it through onPayGroupAddProduct.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OneCouponPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;

import java.util.LinkedList;
import java.util.List;

public class PayGroupListAdapter extends BaseAdapter {
    /**
     * Created once and refilled in place by setDataList, so the list returned by getDataList is
     * the same object the adapter displays.
     */
    List<GroupPayDetail> dataList = new LinkedList<>();
    private Context context;
    private LayoutInflater inflater;

    public PayGroupListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Set by setDataList and read later by the holders' refund requests and logs; it may be null,
     * as the guard in the manual-refund log shows.
     */
    OrderModel orderModel ;
    /**
     * Null or empty input leaves zero rows but still refreshes the view. For example, two infos
     * holding 2 and 1 details produce 3 rows, in input order.
     */
    public void setDataList(List<GroupPayDisInfo> payTypeModelList,OrderModel orderModel) {
        this.orderModel = orderModel ;
        dataList.clear();
        if (payTypeModelList != null && !payTypeModelList.isEmpty()) {
            for (GroupPayDisInfo info : payTypeModelList) {
                dataList.addAll(info.getGroupPayDetailList());
            }
        }
        notifyDataSetChanged();
    }

    private OnPayGroupListener onPayGroupListener;

    public void setOnPayGroupListener(OnPayGroupListener onPayGroupListener) {
        this.onPayGroupListener = onPayGroupListener;
    }

    public List<GroupPayDetail> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList!=null?dataList.size():0;
    }

    @Override
    public GroupPayDetail getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = null;
        PayTypeHolder holder = null;
        GroupPayDetail bean = dataList.get(position);

        // A new row's holder stores itself in the row's tag from its constructor, which is what
        // lets the else branch recover it from a recycled view.
        if (convertView == null) {
            rootView = inflater.inflate(R.layout.item_pay_group_list_layout, null);
            holder = new PayTypeHolder(rootView);
        } else {
            rootView = convertView;
            holder = (PayTypeHolder) rootView.getTag();
        }
        // Index and model are reassigned on every bind because a recycled row still carries the
        // previous row's holder; the click handlers read model at click time.
        holder.index = position;
        holder.model = bean;
        holder.update();

        return rootView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to keep itemView, although the holder is used inside a
     * BaseAdapter.
     */
    private class PayTypeHolder extends RecyclerView.ViewHolder {

        GroupPayDetail model;
        int index;

        TextView nameTv;
        TextView countTv;
        TextView priceTv;
        TextView removeBtn;
        TextView errorAlertTv;
        TextView errorActionTv;
        /**
         * Holds the coupon list taken from the voucher query once the multi-coupon refund is
         * confirmed; it is cleared at the start of every remove attempt.
         */
        List<String> refundCouponList ;

        public PayTypeHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            nameTv = itemView.findViewById(R.id.nameTv);
            countTv = itemView.findViewById(R.id.countTv);
            priceTv = itemView.findViewById(R.id.priceTv);

            removeBtn = itemView.findViewById(R.id.removeBtn);
            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated fast taps are ignored, and without a registered listener the remove
                    // button does nothing at all.
                    if (!ClickUtils.isFastDoubleClick()) {
                        if (onPayGroupListener != null) {
                            refundCouponAlert();
                        }
                    }
                }
            });

            errorAlertTv = itemView.findViewById(R.id.errorAlertTv);
            errorActionTv = itemView.findViewById(R.id.errorActionTv);
            errorActionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        if (onPayGroupListener != null) {
                            onPayGroupListener.onPayGroupAddProduct(model);
                        }
                    }
                }
            });
        }

        private void refundCouponAlert() {
            // Copies model into a local so that asynchronous callbacks and dialogs act on the
            // tapped entry even if this holder is rebound to another row meanwhile.
            GroupPayDetail currentModel = model ;
            refundCouponList = null;
            // The multi-coupon check comes first; refundable coupons are handled next, and
            // anything else only needs a local confirmation.
            if(AppCalcUtils.isOneCouponPay(currentModel)){
                //一品多券 处理
                AppCouponManager.getInstance().queryGroupVoucher(orderModel, currentModel.getCashierCouponId(), new OnDataListener<OneCouponPayModel>() {
                    @Override
                    public void callBack(HttpStatus<OneCouponPayModel> status) {
                        // Timeouts and network errors are checked before the success flag, so an
                        // unknown outcome gets the "state unknown" dialog rather than the failure
                        // dialog.
                        if(status.isTimeOut()|| status.isNetworkError()){
                            refundResultNetwork(currentModel,status);
                            return;
                        }
                        if(!status.success){
                            refundResultError(currentModel,status);
                            return;
                        }
                        // Only a successful query reaches the confirmation, with the queried model
                        // supplying both the message and the coupons to refund.
                        oneCouponPayAlert(currentModel, status.obj);
                    }
                });
            }else  if(AppCalcUtils.isCanRefundCoupon(currentModel)) {
                thirdAlert(currentModel);
            }else{
                defaultAlert(currentModel);
            }
        }

        private void oneCouponPayAlert(GroupPayDetail currentModel,OneCouponPayModel oneCouponPayModel){
            CharSequence charSequence = AppCalcUtils.getOneCouponPayRefundMsg(oneCouponPayModel);
            XLog.d("oneCouponPayAlert orderModel="+orderModel+" "+charSequence);
            // The dialog is shown on whichever activity ActivityManager reports as current, not on
            // the adapter's own context.
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), "", charSequence, I18nUtils.getString(R.string.que_ren_che_xiao), I18nUtils.getString(R.string.zan_bu_che_xiao), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    refundCouponList = oneCouponPayModel.getCouponList();
                    // The refund sends the coupon list from the earlier query together with the
                    // entry's coupon id; only a successful response removes the entry through the
                    // listener.
                    AppCouponManager.getInstance().couponRefund(orderModel, currentModel.getMetuanCouponId(),refundCouponList, true, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> status) {
                            if(status.isTimeOut()|| status.isNetworkError()){
                                ActivityManager.getInstance().dismissDialog();
                                refundResultNetwork(currentModel,status);

                                return;
                            }
                            if(!status.success){
                                ActivityManager.getInstance().dismissDialog();
                                refundResultError(currentModel,status);
                                return;
                            }
                            // Calls the listener without a null check, so it must still be
                            // registered when the response arrives.
                            onPayGroupListener.onPayGroupRemove(currentModel);
                        }
                    });
                }
            });
        }

        private void thirdAlert(GroupPayDetail currentModel) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The message is assembled as prompt, coupon name and suffix, then a red-highlighted
            // warning, then a closing instruction, in that order.
            spannableStringBuilder.append(I18nUtils.getString(R.string.shi_fou_que_ren_qu_xiao) + currentModel.getCashierDiscountName() + I18nUtils.getString(R.string.yan_quan_j));
            StringHelp.hignStr(spannableStringBuilder, I18nUtils.getString(R.string.ngai_tuan_gou_quan_hui_shi_shi_che_xiao_bing_tui_ji_gu_ke_i), Color.RED);
            spannableStringBuilder.append(I18nUtils.getString(R.string.nru_xu_ji_xu_xiao_fei_dqing_rang_gu_ke_zhong_xin_chu_shi_quan_ma_he_xiao));
            XLog.d("thirdAlert orderModel="+orderModel+" "+spannableStringBuilder);
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),spannableStringBuilder,
                     new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirmation is closed before the loading dialog is shown; both
                            // failure branches below close the loading dialog before showing their
                            // own dialog.
                            dialog.dismiss();
                            //如果退卷
                            ActivityManager.getInstance().showDialog();
                            XLog.d("用户手动退券,订单号："+(orderModel!=null?orderModel.getOrderNo():"")+"，券码："+currentModel.getCashierCouponId()+"，券名称："+currentModel.getCashierDiscountName());
                            //将退卷的结果
                            AppCouponManager.getInstance().couponRefund(orderModel, currentModel, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    // Same order of checks as the query flow: an unknown network
                                    // outcome first, then a server-side failure, and otherwise
                                    // success removes the entry.
                                    if(status.isTimeOut()|| status.isNetworkError()){
                                        ActivityManager.getInstance().dismissDialog();
                                        refundResultNetwork(currentModel,status);
                                        return;
                                    }
                                    if(!status.success){
                                        ActivityManager.getInstance().dismissDialog();
                                        refundResultError(currentModel,status);
                                        return;
                                    }
                                    onPayGroupListener.onPayGroupRemove(currentModel);
                                }
                            });
                        }
                    });
        }


        /**
         * No server call is made here: confirming removes the entry locally right away.
         */
        private void defaultAlert(GroupPayDetail currentModel) {
            String message = I18nUtils.getString(R.string.shi_fou_que_ren_qu_xiao) + currentModel.getCashierDiscountName() + I18nUtils.getString(R.string.yan_quan_j);

            XLog.d("thirdAlert orderModel="+orderModel+" "+message);
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //如果退卷
                            onPayGroupListener.onPayGroupRemove(currentModel);

                        }
                    });
        }

        /**
         * Used when the refund state is unknown; the dialog only offers acknowledgement, and
         * acknowledging still removes the entry locally.
         */
        private void refundResultNetwork(GroupPayDetail currentModel, HttpStatus status) {
            SpannableStringBuilder stringBuffer = new SpannableStringBuilder();
            stringBuffer.append(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_zhi_fu_ji_lu_yi_qu_xiao_i));
            StringHelp.hignStr(stringBuffer, I18nUtils.getString(R.string.ntuan_gou_quan_che_xiao_zhuang_tai_bu_ming_dqing_zhi_tuan_gou_quan_ping_tai_he_shi_i), Color.RED);
            XLog.d("thirdAlert orderModel="+orderModel+" "+stringBuffer);
            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), stringBuffer,  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onPayGroupListener.onPayGroupRemove(currentModel);
                }
            });
        }
        /**
         * The server's message is appended in full-width parentheses after the red failure text;
         * confirming removes the entry locally even though the refund failed.
         */
        private void refundResultError(GroupPayDetail currentModel, HttpStatus status) {
            SpannableStringBuilder stringBuffer = new SpannableStringBuilder();
            StringHelp.hignStr(stringBuffer, I18nUtils.getString(R.string.tuan_gou_quan_che_xiao_shi_bai), Color.RED);
            stringBuffer.append("（" + status.msg + "）");
            stringBuffer.append(I18nUtils.getString(R.string.nshi_fou_ji_xu_qu_xiao_dang_qian_quan_zhi_fu_ji_lu_jruo_ji_xu_dqing_zhi_tuan_gou_quan_ping_tai_che_xiao));
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), "", stringBuffer,
                    I18nUtils.getString(R.string.goon),
                    I18nUtils.getString(R.string.cancel),
                    null,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onPayGroupListener.onPayGroupRemove(currentModel);
                }
            });
        }

        /**
         * Count is shown with an "X" prefix (3 becomes "X3"), and the amount goes through
         * formatSymbolMoneyFen.
         */
        public void update() {
            nameTv.setText(model.getCashierDiscountName());
            countTv.setText("X" + model.getCashierDiscountNum());
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDiscountAmt()));
            // The warning appears when a coupon has a face value but contributed no discount
            // amount, e.g. face value 5000 with amount 0. The action appears only when the dish
            // group type is "2" and goodsId is positive. Both branches set both views, so a
            // recycled row never keeps the previous row's visibility.
            if (model.getFaceValue() > 0 && model.getCashierDiscountAmt() <= 0) {
                errorAlertTv.setVisibility(View.VISIBLE);
                if ("2".equals(model.getDishGroupType())&&model.getGoodsId()>0) {
                    errorActionTv.setVisibility(View.VISIBLE);
                } else {
                    errorActionTv.setVisibility(View.GONE);
                }
            } else {
                errorAlertTv.setVisibility(View.GONE);
                errorActionTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the screen that owns the list; the adapter only reports entries and never
     * removes them from dataList itself.
     */
    public interface OnPayGroupListener {
        void onPayGroupRemove(GroupPayDetail model);

        void onPayGroupAddProduct(GroupPayDetail model);

    }


}
