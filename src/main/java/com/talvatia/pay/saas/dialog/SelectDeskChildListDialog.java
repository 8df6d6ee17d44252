/*
 * Shows the child desks in a three-column grid and reports the tapped desk to a listener. init
 * builds the RecyclerView and adapter in onCreate. setList then stores the list, puts the desk
 * count in the title and hands the list to the adapter. A tap looks the desk up by position in
 * that same list, notifies the listener and closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskInfoAdapter;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class SelectDeskChildListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SelectDeskChildListDialog";
    RecyclerView recyclerView;
    List<DeskInfoModel> list;
    DeskInfoAdapter deskInfoAdapter;
    TextView titleTv;


    public SelectDeskChildListDialog(Context context) {
        super(context, R.style.fullDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_desk_child_list_layout);
        init();
    }

    private void init() {
        titleTv = this.findViewById(R.id.titleTv);
        recyclerView = this.findViewById(R.id.recyclerView);
        findViewById(R.id.closeIv).setOnClickListener(this);
        // Three desks per row; the item decoration draws the spacing drawable between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.desk_grid_spacing)));
        deskInfoAdapter = new DeskInfoAdapter(getContext());
        recyclerView.setAdapter(deskInfoAdapter);
        deskInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // A tap that comes right after another is dropped, so a fast double tap cannot
                // report a desk twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The position indexes the list from setList, which is the same list given to the
                // adapter, so tap positions match.
                DeskInfoModel model = list.get(position);
                if (onSelectDeskListener != null) {
                    onSelectDeskListener.onSelectDesk(model);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * titleTv and deskInfoAdapter are created in onCreate, so this must be called after the dialog
     * has been shown; a null list fails at list.size().
     */
    public void setList(List<DeskInfoModel> list) {
        this.list = list;
        // The title is the total prefix, then the count, then the desk suffix; for example 6 desks
        // put 6 between the two translated strings.
        titleTv.setText(I18nUtils.getString(R.string.history_order_goods_num_all) + list.size() + I18nUtils.getString(R.string.ge_zi_zhuo_tai));
        deskInfoAdapter.setDataList(list);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeIv) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnSelectDeskListener {
        void onSelectDesk(DeskInfoModel model);
    }

    private OnSelectDeskListener onSelectDeskListener;

    public void setOnSelectDeskListener(OnSelectDeskListener listener) {
        onSelectDeskListener = listener;
    }
}
