/*
 * Binds one row per stored wine item in a RecyclerView-style list and lets the user pick how much
 * of each item to take out. Each row shows the item's kept, taken and takeable counts. When the
 * shared record is expired, or the item has nothing left, the picking controls are hidden and a
 * status text is shown instead. The add and minus buttons and a pop-up numeric keyboard all write
 * the chosen amount into the item's tmpTakeNumber. Each then rebinds every row and calls
 * SelectProductListener, so the owner can read the new selections. setModel must be called before
 * any row is bound, because binding reads the record's expiry.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class WineDetailAdapter extends BaseAdapter<WineInfoModel> {


    /**
     * Record shared by every row. Only its expiry flag is read, and it is dereferenced on each
     * bind without a null check, so it has to be set before the first bind.
     */
    private WineStoreRecordModel model;

    public WineDetailAdapter(List<WineInfoModel> mDatas, int resId) {
        super(mDatas, resId);
    }


    /**
     * Only takes effect on the next bind, because this setter does not refresh rows that are
     * already shown.
     */
    public void setModel(WineStoreRecordModel model) {
        this.model = model;
    }

    @Override
    protected void bindItemView(final int position, BaseHolder<WineInfoModel> holder, final WineInfoModel wineInfoModel) {
        holder.getView(R.id.itemRootView);
        TextView numTv = (TextView) holder.getView(R.id.numTv);
        TextView productNameTv = (TextView) holder.getView(R.id.productNameTv);
        TextView unitTv = (TextView) holder.getView(R.id.unitTv);
        TextView keepNumTv = (TextView) holder.getView(R.id.keepNumTv);
        TextView alreadyGetTv = (TextView) holder.getView(R.id.alreadyGetTv);
        TextView canGetCountTv = (TextView) holder.getView(R.id.canGetCountTv);
        final EditText selectCountTv = (EditText) holder.getView(R.id.selectCountTv);
        TextView statusTv = (TextView) holder.getView(R.id.statusTv);
        View countLy = holder.getView(R.id.countLy);

        View viewMinus = holder.getView(R.id.decFl);
        View viewAdd = holder.getView(R.id.addFl);

        // Row numbers are 1-based: position 0 shows "1".
        numTv.setText((position + 1) + "");
        productNameTv.setText(wineInfoModel.getGoodsName());
        unitTv.setText(wineInfoModel.getGoodsUnitSb());
        keepNumTv.setText(StringHelp.formatDoubleCount(wineInfoModel.getKeepNumber()));
        canGetCountTv.setText(StringHelp.formatDoubleCount(wineInfoModel.getCanTakeWineCount()));
        alreadyGetTv.setText(wineInfoModel.getAlreadyTakeWineCountStr());

        if (model.isExpired() || wineInfoModel.getRemainNumber() <= 0) {//判断过期，或者剩余数量是0
            countLy.setVisibility(View.INVISIBLE);
            statusTv.setVisibility(View.VISIBLE);

            if (model.isExpired()) {//已过期
                statusTv.setText(I18nUtils.getString(R.string.wine_out_time));
                // Expired rows show zero takeable, replacing the value set above, even when the
                // item still has stock.
                canGetCountTv.setText(StringHelp.formatDoubleCount((double)0));
            } else {//已取完
                statusTv.setText(I18nUtils.getString(R.string.wine_finished));
            }
        } else {
            // Both visibilities are set in each branch because a bound row can be reused for an
            // item in the other state.
            statusTv.setVisibility(View.GONE);
            countLy.setVisibility(View.VISIBLE);

            canGetCountTv.setText(StringHelp.formatDoubleCount(wineInfoModel.getCanTakeWineCount()));

            // Until something is selected, only the add button is shown. The edit box and minus
            // button appear once tmpTakeNumber is non-zero.
            if (wineInfoModel.getTmpTakeNumber()==0) {
                selectCountTv.setVisibility(View.GONE);
                viewMinus.setVisibility(View.GONE);
            } else {
                selectCountTv.setVisibility(View.VISIBLE);
                viewMinus.setVisibility(View.VISIBLE);
                selectCountTv.setText(StringHelp.formatDoubleCount(wineInfoModel.getTmpTakeNumber()));
            }

            // Steps the selection up by one, or by the remainder when less than one is left, so it
            // never passes the takeable count. Example with 2.5 takeable: 0 to 1, then 2, then
            // 2.5. After that the guard below ignores further taps.
            viewAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wineInfoModel.getCanTakeWineCount() <= 0 || wineInfoModel.getCanTakeWineCount()<= wineInfoModel.getTmpTakeNumber()) {
                        return;
                    }

                    double tmp = wineInfoModel.getCanTakeWineCount()-wineInfoModel.getTmpTakeNumber();
                    double show = wineInfoModel.getTmpTakeNumber();
                    if (tmp > 1) {
                        show += 1;
                    } else {
                        show += tmp;
                    }
                    wineInfoModel.setTmpTakeNumber(show);

                    // Rebinds every row so the edit box and minus button show or hide for the new
                    // value, then tells the listener.
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.notifyChangle();
                    }
                }
            });

            // Steps down by one, or to zero from a fraction: 2.5 to 1.5, then 0.5, then 0. Taps at
            // zero, or with nothing takeable, are ignored.
            viewMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wineInfoModel.getCanTakeWineCount() <= 0 ||wineInfoModel.getTmpTakeNumber() <= 0) {
                        return;
                    }

                    double count = wineInfoModel.getTmpTakeNumber();
                    if (count>=1) {
                        count -= 1;
                    } else if (count > 0 && count < 1) {
                        count = 0;
                    }

                    wineInfoModel.setTmpTakeNumber(count);

                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.notifyChangle();
                    }
                }
            });

            // Opens the pop-up keyboard on ACTION_DOWN, limited to the takeable count and allowing
            // decimals. The entered text is read back when the dialog is dismissed.
            selectCountTv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (v.hashCode() == selectCountTv.hashCode()) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            new KeyBoardDialog((Activity) v.getContext(), selectCountTv, SceneType.NORMAL)
                                    .creat(KeyBoardDialogType.POP_BUBBLE)
                                    .setEtFirstSelected(true).setGravity(Gravity.BOTTOM)
                                    .setMaxNumber(StringHelp.formatDoubleCount(wineInfoModel.getCanTakeWineCount()))
                                    .setBubbleOffset(0)
                                    .setIsDecimalInput(true)
                                    .setStockInput(true)
                                    .show().setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                @Override
                                public void onClick(KeyBoardDialog dialog) {

                                    String value = dialog.getEtCurrentShow().getText().toString().trim();
                                    // An empty entry restores the previous selection instead of
                                    // storing zero. A typed value refreshes the rows and notifies
                                    // the listener, as the buttons do.
                                    if (value.length() < 1) {
                                        dialog.getEtCurrentShow().setText(StringHelp.formatDoubleCount(wineInfoModel.getTmpTakeNumber()));
                                    } else {
                                        // The text is parsed through BigDecimal and stored as a
                                        // double. The upper bound comes from setMaxNumber on the
                                        // dialog above.
                                        double amount = AmtHelps.strToBigDecimal(value).doubleValue();
                                        wineInfoModel.setTmpTakeNumber(amount);

                                        notifyDataSetChanged();

                                        if (listener != null) {
                                            listener.notifyChangle();
                                        }
                                    }

                                }
                            });
                        }
                    }


                    // Returning false leaves the touch unconsumed, so the EditText still handles
                    // it as usual.
                    return false;
                }
            });
        }
    }

    /**
     * Optional. Each change of a selection calls it after the rows are refreshed, and a null
     * listener is skipped.
     */
    public SelectProductListener listener;

    public void setListener(SelectProductListener listener) {
        this.listener = listener;
    }

    /**
     * Fired after any row's selected amount changes through add, minus or the keyboard.
     */
    public interface SelectProductListener{
        void notifyChangle();
    }
}
