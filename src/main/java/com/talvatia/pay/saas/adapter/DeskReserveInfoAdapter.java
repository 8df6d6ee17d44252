/*
 * Lists table reservations, one item per reservation, with its number, desk, guests, contact,
 * time, remark and status. Each holder keeps the model it was last bound to in a field. The button
 * listeners are set once in the constructor and read that field at click time, so they act on the
 * row currently shown. Confirming or cancelling sends a status update through DataManager and, on
 * success, asks refreshDataListener to reload the list. The done button only hands the model to
 * SelectDeskReserveInfoListener, and the reservation state code decides which buttons appear.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DeskReserveConfirmDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 桌台预定
 */

public class DeskReserveInfoAdapter extends RecyclerView.Adapter<DeskReserveInfoAdapter.DeskNameViewHolder> {
    List<DeskReserveModel> dataList;
    private Activity mContext;

    private OnItemClickListener onItemClickListener;
    /**
     * Notified through updateData only after a status update reports success. It is null until
     * setRefreshDataListener is called, and in that case no reload happens.
     */
    private OrderListAdapter.OnRefreshDataListener refreshDataListener;

    private boolean isSingleSelect;//是否单选

    public void setListener(SelectDeskReserveInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bound reservation when the done button is tapped; with no listener set the tap
     * does nothing.
     */
    private SelectDeskReserveInfoListener listener;

    public interface SelectDeskReserveInfoListener {
        void doReserve(DeskReserveModel reserveModel);
    }

    public DeskReserveInfoAdapter(Activity context, List<DeskReserveModel> dataList, boolean isSingleSelect) {
        this.mContext = context;
        this.dataList = dataList;
        this.isSingleSelect = isSingleSelect;
    }

    /**
     * Chooses the done button label in state "01": kai_tai_1 when true, wan_cheng_yu_ding_1
     * otherwise. Like the other setters it does not rebind items already shown.
     */
    private boolean deskDialog;

    public void setDeskDialog(boolean deskDialog) {
        this.deskDialog = deskDialog;
    }

    public void setRefreshDataListener(OrderListAdapter.OnRefreshDataListener refreshDataListener) {
        this.refreshDataListener = refreshDataListener;
    }

    /**
     * Replaces the list reference and rebinds every item; passing null leaves the adapter with
     * zero rows.
     */
    public void setDataList(List<DeskReserveModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DeskNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desk_reserve_info, parent, false);

        return new DeskNameViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull DeskNameViewHolder holder, final int position) {
        // All view filling happens in the holder's update method, so the holder's model field
        // stays in step with what is displayed.
        DeskReserveModel model = dataList.get(position);
        holder.update(model);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class DeskNameViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by update on each bind and read by the three button listeners, which are attached
         * once and reused across recycled rows.
         */
        DeskReserveModel model;
        private TextView noTv, deskNameTv, guestTv, tyeTv, timeTv, phoneTv, accountInfoTv, cashierTv,
                remakeTv, statusTv, msgTv;
        TextView confirmOrderTv, cancelOrderTv, doneOrderTv;

        public DeskNameViewHolder(@NonNull View inflate) {
            super(inflate);
            noTv = inflate.findViewById(R.id.noTv);
            deskNameTv = inflate.findViewById(R.id.deskNameTv);
            guestTv = inflate.findViewById(R.id.guestTv);
            tyeTv = inflate.findViewById(R.id.tyeTv);
            timeTv = inflate.findViewById(R.id.timeTv);
            phoneTv = inflate.findViewById(R.id.phoneTv);
            accountInfoTv = inflate.findViewById(R.id.accountInfoTv);
            cashierTv = inflate.findViewById(R.id.cashierTv);
            remakeTv = inflate.findViewById(R.id.remakeTv);
            statusTv = inflate.findViewById(R.id.statusTv);
            msgTv = inflate.findViewById(R.id.msgTv);

            confirmOrderTv = inflate.findViewById(R.id.confirmOrderTv);
            cancelOrderTv = inflate.findViewById(R.id.cancelOrderTv);
            doneOrderTv = inflate.findViewById(R.id.doneOrderTv);

            // The confirm dialog returns whether the reservation was accepted, the chosen table
            // ids and a reason code. Accepting sends state "01" and declining sends "02", and both
            // send the reason and table ids in the same request.
            confirmOrderTv.setOnClickListener(view -> {
                // Copied to a local so the dialog callback works on the reservation that was
                // tapped, even if the holder is rebound to another row before the dialog closes.
                DeskReserveModel reserveModel = model;
                DialogUtils.showDeskReserveConfirmDialog(mContext, reserveModel,
                        new DeskReserveConfirmDialog.OnDeskReserveConfirmListener() {
                            @Override
                            public void callBack(boolean isConfirm, String tableIds, String reasonCode) {
                                //提交确认结果
                                DeskReserveStatusParams params = new DeskReserveStatusParams();
                                params.setReserveNo(reserveModel.getReserveNo());
                                params.setReserveState(isConfirm ? "01" : "02");
                                params.setCancelReason(reasonCode);
                                params.setTableId(tableIds);
                                DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus status) {
                                        if (status.success) {
                                            if (refreshDataListener != null) {
                                                refreshDataListener.updateData();
                                            }
                                        }
                                        // Called for every response, successful or not, after the
                                        // optional reload; the reload itself runs only on success.
                                        ActivityManager.getInstance().handleHttpError(status);
                                    }
                                });
                            }
                        });

            });

            doneOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //开台
                    DeskReserveModel reserveModel = model;
                    if (listener != null)
                        listener.doReserve(reserveModel);
                }
            });

            cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //取消预定
                    DeskReserveModel reserveModel = model;
                    // Inside this anonymous class the name listener means this local cancel-reason
                    // listener, which hides the adapter's SelectDeskReserveInfoListener field.
                    OnCancelReasonListener listener = new OnCancelReasonListener() {
                        @Override
                        public void onDialogClick(String reason, DialogInterface dialog) {
                            // The dialog closes before the request is sent, so a failed update is
                            // reported only through handleHttpError.
                            dialog.dismiss();
                            //提交取消操作
                            DeskReserveStatusParams params = new DeskReserveStatusParams();
                            params.setReserveNo(reserveModel.getReserveNo());
                            // Unlike the confirm path, no table id is set here; only the
                            // reservation number, the state and the typed reason are sent.
                            params.setReserveState("02");//已取消
                            params.setCancelReason(reason);
                            DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if (status.success) {
                                        //更新成功后刷新列表
                                        if (refreshDataListener != null) {
                                            refreshDataListener.updateData();
                                        }
                                    }
                                    ActivityManager.getInstance().handleHttpError(status);
                                }
                            });
                        }
                    };
                    DialogUtils.showCancelDeskReserveDialog(mContext, listener);
                }
            });
        }

        /**
         * Rewrites the texts, the phone click handling and the button row on each call because
         * holders are recycled. The state switch runs last, so its visibility choices override the
         * default hidden button row set just before it.
         */
        void update(DeskReserveModel model) {
            this.model = model;
            noTv.setText("#" + model.getReserveNo());
            // A reservation without desk info shows an empty desk name instead of failing.
            String tableName = model.deskInfoModel != null ? model.deskInfoModel.getTableNm() : "";
            deskNameTv.setText(tableName);

            // An empty remark shows the bei_zhu_bwu_2 text alone; otherwise the bei_zhu_b label is
            // put in front of the remark.
            if (TextUtils.isEmpty(model.getRemark())) {
                remakeTv.setText(I18nUtils.getString(R.string.bei_zhu_bwu_2));
            } else {
                remakeTv.setText(I18nUtils.getString(R.string.bei_zhu_b) + model.getRemark());
            }
            guestTv.setText(model.getGuestsNum() + I18nUtils.getString(R.string.day_order_people_unit));
            // The demand code is turned into a label by ConstHelps and wrapped in parentheses.
            // With no demand the field is cleared, so a recycled row shows nothing.
            if (!TextUtils.isEmpty(model.getDemand())) {
                tyeTv.setText("(" + ConstHelps.getDeskReserveTypeStr(model.getDemand()) + ")");
            } else {
                tyeTv.setText("");
            }

            cashierTv.setText(I18nUtils.getString(R.string.cao_zuo_ren_b) + model.getReserveUsr());

            // The contact label is added only when there is a non-empty name, so a reservation
            // without one leaves accountInfoTv blank.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(model.getContactName())) {
                builder.append(I18nUtils.getString(R.string.gu_ke_b));
                builder.append(model.getContactName());
            }
            accountInfoTv.setText(builder.toString());
            // Placeholder shown when the reservation has no phone number.
            String phone = "--";
            if (!TextUtils.isEmpty(model.getPhone())) {
                phone = model.getPhone();
                // The underline flags and the click listener are set only when a phone number
                // exists. Otherwise both are cleared, so a recycled holder showing "--" does not
                // keep the previous row's underline or click action.
                phoneTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                phoneTv.getPaint().setAntiAlias(true);
                // Copied into an effectively final variable because the anonymous click listener
                // below cannot read the reassigned phone variable.
                String finalPhone = phone;
                phoneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early when ClickUtils.isFastDoubleClick reports true, so no
                        // dialog opens for that tap.
                        if (ClickUtils.isFastDoubleClick()) return;
                        // On a POS device the number is only shown in an alert. On other devices a
                        // confirmation dialog appears, and dialling starts only after the user
                        // confirms.
                        if (CustomApplicaiton.isPosDevice) {
                            DialogUtils.showAlert(AppUtils.unwrap(mContext), I18nUtils.getString(R.string.gu_ke_dian_hua_b) + finalPhone, null);
                        } else {
                            DialogUtils.showWarnDialog(AppUtils.unwrap(mContext), I18nUtils.getString(R.string.dialog_customer_phone_comfirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 拨打电话
                                    AppInfoUtils.callPhoneNoPermission(finalPhone, AppUtils.unwrap(mContext));
                                }
                            });
                        }

                    }
                });

            } else {
                phoneTv.getPaint().setUnderlineText(false);
                phoneTv.setOnClickListener(null);
            }
            phoneTv.setText(phone);

            timeTv.setText(StringHelp.getSimpleDate(model.getReserveTime()));
            statusTv.setText(ConstHelps.getDeskReserveStatusStr(model.getReserveState()));
            ((View) confirmOrderTv.getParent()).setVisibility(View.GONE);
            // The cancel reason text is always filled in, but it is made visible only in state
            // "02".
            msgTv.setText(I18nUtils.getString(R.string.qu_xiao_yuan_yin_b) + model.getCancelReason());
            switch (model.getReserveState()) {
                // State "00" offers only the confirm button and hides the reason message.
                case "00":
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                    ((View) confirmOrderTv.getParent()).setVisibility(View.VISIBLE);
                    confirmOrderTv.setVisibility(View.VISIBLE);//确定预定
                    cancelOrderTv.setVisibility(View.GONE);
                    doneOrderTv.setVisibility(View.GONE);
                    msgTv.setVisibility(View.GONE);
                    break;
                // State "01" offers cancel and done, and deskDialog picks the done label.
                case "01":
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.green));
                    ((View) confirmOrderTv.getParent()).setVisibility(View.VISIBLE);
                    confirmOrderTv.setVisibility(View.GONE);//确定预定
                    cancelOrderTv.setVisibility(View.VISIBLE);
                    doneOrderTv.setVisibility(View.VISIBLE);
                    doneOrderTv.setText(I18nUtils.getString(deskDialog ? R.string.kai_tai_1 : R.string.wan_cheng_yu_ding_1));
                    msgTv.setVisibility(View.GONE);
                    break;
                // State "02" hides all three buttons, shows the cancel reason and makes the button
                // row visible again.
                case "02"://已取消
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    confirmOrderTv.setVisibility(View.GONE);//确定预定
                    cancelOrderTv.setVisibility(View.GONE);
                    doneOrderTv.setVisibility(View.GONE);
                    msgTv.setVisibility(View.VISIBLE);
                    ((View) confirmOrderTv.getParent()).setVisibility(View.VISIBLE);
                    break;
                // State "03" only colors the status text; the button row stays hidden from the
                // default set above.
                case "03":
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.black));
                    break;
            }
        }
    }

}
