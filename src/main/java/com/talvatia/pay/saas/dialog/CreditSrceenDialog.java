/*
 * A bottom popup filter that lets the user pick at most one entry from the credit list and one
 * from the cashier list, shown in one shared list under two tabs. Both adapters read selectType.
 * Switching tabs refills peopleList from the matching source list and refreshes both adapters.
 * Tapping a person toggles that tab's selection string, with the empty string meaning no
 * selection. Every call to dismiss, whether from the close button, a tap above the bottom panel,
 * or elsewhere, reports the current pair to the ScreenListener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class CreditSrceenDialog extends PopupWindow {
    private View view;
    /**
     * These empty lists are replaced by the constructor's arguments, which are stored as given,
     * not copied.
     */
    private List<String> creditList = new ArrayList<>();
    private List<String> cashierList = new ArrayList<>();
    /**
     * Backing list of the people adapter; it is only cleared and refilled, never reassigned, so
     * the adapter keeps reading the same list.
     */
    private List<String> peopleList = new ArrayList<>();
    private List<String> peopleTypeList = new ArrayList<>();
    private QuickAdapter<String> peopleTypeAdapter;
    private QuickAdapter<String> peopleListAdapter;
    private RecyclerView peopleTypeRw, peopleRw;
    private int maxHeight, itemHegiht;
    /**
     * Index of the active tab: 0 shows creditList, any other value shows cashierList.
     */
    private int selectType = 0;
    private Context mContext;
    /**
     * An empty string means nothing is chosen. Selections are matched by value, so duplicate names
     * in a list all appear selected together.
     */
    private String selectCredit = "", selectCashier = "";
    ScreenListener listener;

    public CreditSrceenDialog(Context context, List<String> cashierList, List<String> creditList) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_bottom_screen_cerdit, null);
        mContext = context;
        peopleTypeRw = (RecyclerView) view.findViewById(R.id.peopleTypeRw);
        peopleRw = (RecyclerView) view.findViewById(R.id.peopleRw);
        RecyclerViewUitl.setVertcal(peopleRw);
        RecyclerViewUitl.setVertcal(peopleTypeRw);
        this.cashierList = cashierList;
        this.creditList = creditList;
        // Tab order fixes selectType's meaning: index 0 is the credit tab and index 1 is the
        // cashier tab.
        peopleTypeList.add(I18nUtils.getString(R.string.hangbill_hang_man));
        peopleTypeList.add(I18nUtils.getString(R.string.shou_yin_yuan));
        peopleTypeAdapter = new QuickAdapter<String>(peopleTypeList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_layout_credit_screen_people_type;
            }

            @Override
            public void convert(VH holder, final String data, final int position) {
                TextView typeTv = (TextView) holder.getView(R.id.typeTv);
                typeTv.setText(data);
                View lineView = holder.getView(R.id.line);
                // Only the tab at selectType is highlighted and gets a visible underline;
                // INVISIBLE keeps the underline's space so tab heights stay equal.
                typeTv.setSelected(selectType == position);
                lineView.setVisibility(selectType == position ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeated taps are ignored.
                        if (ClickUtils.isFastDoubleClick()) return;
                        selectPeopleType(position);
                    }
                });

            }
        };
        peopleTypeRw.setAdapter(peopleTypeAdapter);

        peopleListAdapter = new QuickAdapter<String>(peopleList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_people;
            }

            @Override
            public void convert(VH holder, final String data, int position) {
                TextView peopleTv = (TextView) holder.getView(R.id.peopleTv);
                ImageView selectIv = (ImageView) holder.getView(R.id.selectIv);
                peopleTv.setText(data);
                // A row is marked selected when its text equals the stored selection of the active
                // tab.
                if (selectType == 0) {
                    if (data.equals(selectCredit)) {
                        peopleTv.setSelected(true);
                        selectIv.setVisibility(View.VISIBLE);
                    } else {
                        peopleTv.setSelected(false);
                        selectIv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (data.equals(selectCashier)) {
                        peopleTv.setSelected(true);
                        selectIv.setVisibility(View.VISIBLE);
                    } else {
                        peopleTv.setSelected(false);
                        selectIv.setVisibility(View.INVISIBLE);
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) return;
                        if (selectType == 0) {
                            // Tapping the selected entry clears it and tapping another replaces
                            // it, so each tab holds at most one selection.
                            if (data.equals(selectCredit)) {
                                selectCredit = "";
                            } else {
                                selectCredit = data;
                            }
                        } else {
                            if (data.equals(selectCashier)) {
                                selectCashier = "";
                            } else {
                                selectCashier = data;
                            }
                        }
                        // A full refresh is needed because the previously selected row must also
                        // be redrawn as unselected.
                        peopleListAdapter.notifyDataSetChanged();

                    }
                });
            }
        };
        peopleRw.setAdapter(peopleListAdapter);

        itemHegiht = 40;
        maxHeight = ViewHelps.heightPs / 2;
        setPopWindows();
        view.findViewById(R.id.closeBtn).setOnClickListener(onClickListener);
    }

    /**
     * @param listener 关闭弹窗时回调当前选中的挂账人和收银员
     */
    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    /**
     * Presets the selections. No refresh is done here; showAtLocation redraws the lists through
     * selectPeopleType.
     */
    public void setScreen(String selectCredit, String selectCashier) {
        this.selectCashier = selectCashier;
        this.selectCredit = selectCredit;
    }


    private void selectPeopleType(int position) {
        selectType = position;
        // Clears and refills the list instead of replacing it, so the adapter's list reference
        // stays valid.
        peopleList.clear();
        if (selectType == 0) {
            peopleList.addAll(creditList);
        } else {
            peopleList.addAll(cashierList);
        }
        peopleListAdapter.notifyDataSetChanged();
        peopleTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Every show resets to the first tab and rebuilds the list from creditList.
        selectPeopleType(0);
        // The popup fills from y down to the screen bottom; e.g. heightPs 1920 and y 300 gives
        // 1620 px. The y offset then adds the navigation bar height, which requires mContext to be
        // an Activity.
        setHeight(ViewHelps.heightPs - y);
        super.showAtLocation(parent, gravity, x, y + ViewHelps.getCurrentNavigationBarHeight((Activity) mContext));
    }

    private void setPopWindows() {
        // A translucent black backdrop (alpha 0xb0) covers the area around the panel.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setContentView(view);
        // With clipping disabled the popup may extend past the screen edges, which the offset y
        // position relies on.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        /** 外部点击事件 */
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch y is relative to the root view. Releasing above the top of bottomLy
                // dismisses. Returning true consumes every touch on the root, including those
                // inside the panel.
                int height = view.findViewById(R.id.bottomLy).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 关闭弹窗触发回调
     */
    @Override
    public void dismiss() {
        // The listener runs before super.dismiss on every dismiss. With nothing chosen, both
        // arguments are "".
        if (listener != null) {
            listener.callback(selectCredit, selectCashier);
        }
        super.dismiss();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.closeBtn:
                    dismiss();
                    break;
            }
        }
    };

    public interface ScreenListener {
        void callback(String selectCredit, String selectCashier);
    }
}
